/*
 * A JFace message dialog with a "Don't show this message any more." check box under its message,
 * whose state is kept in a flag the caller can read after the dialog closes. The check box exists
 * only after createCustomArea has run, which the dialog framework does when the dialog is built,
 * so getNoMessageCheckbox returns null before then.
 */
package com.elnerix.analysis.dialogs;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class ViewSourceFileMessageDialog extends MessageDialog {
  private Shell dialogShell;
  
  private Button noMessageCheckbox;
  private boolean noMessage = false;
  
  public ViewSourceFileMessageDialog(Shell parentShell, String dialogTitle, Image dialogTitleImage, String dialogMessage, int dialogImageType, String[] dialogButtonLabels, int defaultIndex) {
    super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogImageType, dialogButtonLabels, defaultIndex);
  }
  
  @Override
  protected Control createCustomArea(Composite parent) {
    noMessageCheckbox = new Button(parent, SWT.CHECK
        | SWT.LEFT);
    GridData noMessageCheckboxData = new GridData();
    noMessageCheckboxData.horizontalSpan = 2;
    noMessageCheckbox.setLayoutData(noMessageCheckboxData);

    noMessageCheckbox
        .setText("Don't show this message any more.");

    noMessageCheckbox.setSelection(false);

    noMessageCheckbox.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
         // The flag is copied on every toggle, so getNoMessage still reports the choice after the
         // dialog and its widgets are disposed.
         setNoMessage(noMessageCheckbox.getSelection());
      }
    });

    return noMessageCheckbox;
  }
  
  public Button getNoMessageCheckbox() {
    return noMessageCheckbox;
  }
  
  public void setNoMessage(boolean noMessage) {
    this.noMessage = noMessage;
  }
  
  public boolean getNoMessage() {
    return noMessage;
  }

}
