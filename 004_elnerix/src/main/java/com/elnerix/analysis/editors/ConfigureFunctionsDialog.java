/*
 * An abstract dialog that lists function names in a table, which can be narrowed by a substring
 * filter. When findOnly is false, each row has a check box whose state is kept in
 * tempShowFunctions; when findOnly is true, rows have no checks and a double-click confirms the
 * dialog. Subclasses fill functionNames and tempShowFunctions in assignFunctionNames and act on
 * the result in showFunctions, which okPressed calls. The constructor calls assignFunctionNames
 * before any subclass field initializers have run. functionsShown links each visible row back to
 * its index in the full lists.
 */
package com.elnerix.analysis.editors;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public abstract class ConfigureFunctionsDialog extends Dialog {
  protected TableViewer functionsTableViewer = null;
  
  protected boolean findOnly = false;

  abstract public void assignFunctionNames();

  abstract public void showFunctions();

  /**
   * Indexed like functionNames. populateTable and filterFunctions read it even in find mode, so it
   * must be at least as long as functionNames then too.
   */
  protected boolean[] tempShowFunctions = null;

  /**
   * functionsShown[row] is the functionNames index shown at that table row. After filtering, only
   * the first getItemCount() entries are meaningful.
   */
  protected int[] functionsShown = null;

  protected String[] functionNames = null;


  public ConfigureFunctionsDialog(Shell parent, boolean findOnly) {
    super(parent);
    this.findOnly = findOnly;
    assignFunctionNames();
  }

  /**
   * Shows every name in its original order, so the row map starts as the identity. It needs the
   * table viewer, so it runs only at the end of createDialogArea.
   */
  private void populateTable() {
    functionsShown = new int[functionNames.length];
    functionsTableViewer.setItemCount(functionNames.length);
    for (int i = 0; i < functionNames.length; i++) {
      functionsTableViewer.getTable().getItem(i).setText(functionNames[i]);
      functionsTableViewer.getTable().getItem(i).setChecked(
          tempShowFunctions[i]);
      functionsShown[i] = i;
    }
  }

  /**
   * Writes the checks of the visible rows back to their original indices, so rows hidden by the
   * current filter keep their earlier state. Find mode is skipped because its rows have no check
   * boxes.
   */
  private void updateShowFunctions() {
    if (!findOnly) {
      for (int i = 0; i < functionsTableViewer.getTable().getItemCount(); i++) {
        tempShowFunctions[functionsShown[i]] = functionsTableViewer.getTable()
            .getItem(i).getChecked();
      }
    }
  }

  /**
   * Saves the current checks first, then writes the matches into rows 0..n-1 and truncates the
   * table to n. For example, with names {"read","write","Ready"}, filter "rea" and matchCase
   * false, the rows become "read" (index 0) and "Ready" (index 2). With matchCase true, only
   * "read" matches. An empty filter matches every name because indexOf("") is 0.
   */
  public void filterFunctions(final String filterText, boolean matchCase) {
    int tempCurrentFunction = 0;

    updateShowFunctions();
    // A previous filter may have shrunk the table, so it is grown back to full size before getItem
    // is called with indices up to the match count.
    functionsTableViewer.getTable().setItemCount(functionNames.length);
    String filterTextLocal = filterText;
    if (!matchCase) {
      filterTextLocal = filterTextLocal.toLowerCase();
    }
    for (int i = 0; i < functionNames.length; i++) {
      boolean isMatching;
      if (matchCase) {
        isMatching = functionNames[i].indexOf(filterTextLocal) >= 0;
      } else {
        isMatching = functionNames[i].toLowerCase().indexOf(filterTextLocal) >= 0;
      }
      if (isMatching) {
        functionsTableViewer.getTable().getItem(tempCurrentFunction).setText(
            functionNames[i]);
        functionsTableViewer.getTable()
            .getItem(tempCurrentFunction)
            .setChecked(tempShowFunctions[i]);
        functionsShown[tempCurrentFunction] = i;
        tempCurrentFunction++;
      }
    }
    // Map entries past this count keep stale values but are never read.
    functionsTableViewer.getTable().setItemCount(tempCurrentFunction);
  }

  protected Control createDialogArea(Composite parent) {
    if(!findOnly) {
      parent.getShell().setText("Select what functions should be displayed");
    }
    else {
      parent.getShell().setText("Double-click to find a function");
    }

    parent.setLayoutData(new GridData(GridData.FILL_BOTH));

    GridLayout parentLayout = new GridLayout();
    parentLayout.numColumns = 2;
    parentLayout.makeColumnsEqualWidth = false;
    parent.setLayout(parentLayout);

    final Text filterFunctionsText = new Text(parent, SWT.BORDER);
    filterFunctionsText.setLayoutData(new GridData(
        GridData.FILL_HORIZONTAL));
    final Button matchCase = new Button(parent, SWT.CHECK);
    matchCase.setText("match case");
    matchCase.setSelection(false);
    filterFunctionsText.addKeyListener(new KeyListener() {
      public void keyReleased(KeyEvent e) {
        filterFunctions(filterFunctionsText.getText(), matchCase.getSelection());
      }

      public void keyPressed(KeyEvent e) {
        return;
      }
    });

    matchCase.addSelectionListener(new SelectionListener() {
      public void widgetSelected(SelectionEvent e) {
        filterFunctions(filterFunctionsText.getText(), matchCase.getSelection());
      }

      public void widgetDefaultSelected(SelectionEvent e) {
        return;
      }
    });

    // The two empty labels fill the second grid row, so the table and the buttons composite share
    // the third row.
    new Label(parent, SWT.NONE);
    new Label(parent, SWT.NONE);

    if(findOnly)
      functionsTableViewer = new TableViewer(parent, SWT.BORDER | SWT.SINGLE
                                                      | SWT.FULL_SELECTION);
    else
      functionsTableViewer = new TableViewer(parent, SWT.BORDER | SWT.SINGLE
                                             | SWT.FULL_SELECTION | SWT.CHECK);

    Composite buttonsComposite = new Composite(parent, SWT.NONE);
    buttonsComposite.setLayout(new GridLayout());
    buttonsComposite.setLayoutData(new GridData(
        GridData.FILL_BOTH));

    if(!findOnly) {

      Composite buttonsComposite1 = new Composite(buttonsComposite, SWT.NONE);
      buttonsComposite1.setLayout(new GridLayout());
      buttonsComposite1.setLayoutData(new GridData(
          GridData.FILL_BOTH));


      Composite buttonsComposite2 = new Composite(buttonsComposite, SWT.NONE);
      buttonsComposite2.setLayout(new GridLayout());
      buttonsComposite2
          .setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

      Button selectAllButton = new Button(buttonsComposite1, SWT.NONE);
      selectAllButton.setLayoutData(new GridData(
          GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
      selectAllButton.setText("Select all");
      // Only the rows currently visible are checked. States of filtered-out rows change only
      // through a later updateShowFunctions.
      selectAllButton.addSelectionListener(new SelectionListener() {
        public void widgetSelected(SelectionEvent e) {
          for (int i = 0; i < functionsTableViewer.getTable().getItemCount(); i++) {
            functionsTableViewer.getTable().getItem(i).setChecked(true);
          }
        }

        public void widgetDefaultSelected(SelectionEvent e) {
          return;
        }
      });

      Button deselectAllButton = new Button(buttonsComposite1, SWT.NONE);
      deselectAllButton.setLayoutData(new GridData(
          GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
      deselectAllButton.setText("Deselect all");
      deselectAllButton.addSelectionListener(new SelectionListener() {
        public void widgetSelected(SelectionEvent e) {
          for (int i = 0; i < functionsTableViewer.getTable().getItemCount(); i++) {
            functionsTableViewer.getTable().getItem(i).setChecked(false);
          }
        }

        public void widgetDefaultSelected(SelectionEvent e) {
          return;
        }
      });

    }
    functionsTableViewer.getTable().setLayoutData(new GridData(
        GridData.FILL_BOTH));
    // In find mode, a double-click runs okPressed, so showFunctions can act on the selected row.
    if(findOnly)
      functionsTableViewer.addDoubleClickListener(new IDoubleClickListener() {
        public void doubleClick(DoubleClickEvent e) {

          okPressed();
        }
      });

    populateTable();
    return parent;
  }

  /**
   * The visible checks are saved before showFunctions, so the subclass sees the final states
   * before the base class closes the dialog with OK.
   */
  protected void okPressed() {
    updateShowFunctions();
    showFunctions();
    super.okPressed();
  }
}
