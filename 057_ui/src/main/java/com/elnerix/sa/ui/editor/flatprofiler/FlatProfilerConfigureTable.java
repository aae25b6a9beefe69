package com.elnerix.sa.ui.editor.flatprofiler;

import com.elnerix.sa.ui.utils.TimeUnitUtils;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;

/**
 * This dialog is a specialized dialog that allows a user
 * to change the settings for a FlatProfilerColumn.
 *
 */
public class FlatProfilerConfigureTable extends Dialog {
  private TableViewer m_columnsTableViewer = null;

  /**
   * Table row being dragged, or -1 when no drag is in progress; reset after every drop.
   */
  private int m_dragItemIndex = -1;

  /**
   * m_columnOrder maps table row (display position) to tree column index; the other arrays are
   * indexed by tree column. Order {2,0,1} lists column 2 first.
   */
  private int[] m_columnOrder;
  private boolean[] m_showColumns;
  private int[] m_columnWidths;
  private String[] m_columnNames;
  private Tree m_tree;
  private FlatProfilerColumn[] m_defaultConfiguration;

  /** Constructor for FlatProfilerConfigureTable
   *
   * @param tree is the Tree that the columns that we are
   * configuring live in.
   * @param defaultConfiguration is an array that holds the
   * default data for each of the columns in the Tree
   */
  public FlatProfilerConfigureTable(Tree tree, FlatProfilerColumn[] defaultConfiguration)
  {
    super(tree.getShell());
    m_tree = tree;
    m_defaultConfiguration = defaultConfiguration;
    // Arrays take the tree's column count; the default configuration must have an entry for each
    // column, as okPressed reads it by column index.
    m_columnOrder = new int[m_tree.getColumnCount()];
    m_showColumns = new boolean[m_tree.getColumnCount()];
    m_columnWidths = new int[m_tree.getColumnCount()];
    m_columnNames = new String[m_tree.getColumnCount()];

    for (int i = 0; i < m_columnOrder.length; i++)
    {
      m_columnOrder[i] = m_tree.getColumnOrder()[i];
      // A column counts as shown when its width is above zero; okPressed hides columns by setting
      // width 0.
      m_showColumns[i] = (m_tree.getColumn(i).getWidth() > 0) ? true : false;
      m_columnNames[i] = m_tree.getColumn(i).getText();
      m_columnWidths[i] = m_tree.getColumn(i).getWidth();
    }
  }

  /** Constructor for FlatProfilerConfigureTable whose column names carry the description of
   * the selected time unit and frequency, as the tree headers do
   * (TimeUnitUtils.getTimeColumnNameWithDescription of each default column name).
   *
   * @param tree is the Tree that the columns that we are configuring live in.
   * @param defaultConfiguration holds the default data for each of the columns in the Tree
   * @param timeUnit the selected time unit
   * @param freq the selected frequency
   */
  public FlatProfilerConfigureTable(Tree tree, FlatProfilerColumn[] defaultConfiguration, String timeUnit, double freq)
  {
    this(tree, defaultConfiguration);
    for (int i = 0; i < m_columnNames.length && i < defaultConfiguration.length; i++)
    {
      m_columnNames[i] = TimeUnitUtils.getTimeColumnNameWithDescription(defaultConfiguration[i].getName(), timeUnit, freq);
    }
  }

  /**
   * @return the name of each column of the Tree, by column index
   */
  public String[] getColumnNames()
  {
    return m_columnNames;
  }

  /**
   * @param columnIndex a column index of the Tree
   * @return true if that column is displayed
   */
  public boolean isColumnShown(int columnIndex)
  {
    return m_showColumns[columnIndex];
  }

  /** This method returns the columns order that we are changing in the Tree
   *
   * @return an array of ints that represent what order the columns appear in the
   * Tree
   */
  public int[] getColumnOrder()
  {
    return m_columnOrder;
  }

  /** This method returns the an array that shows whether each
   * of the columns in the Tree should or should not be displayed
   *
   * @return a boolean array with each true if the corresponding
   * column in the Tree should be displayed
   */
  public boolean[] getShowColumns()
  {
    return m_showColumns;
  }

  /** This method uses the order, show, and name
   * information that is stored locally to populate the
   * Table that is showing the columns
   */
  private void populateTable()
  {
    for (int i = 0; i < m_columnOrder.length; i++)
    {      
      // Row i shows the column at position i, so name and check are looked up through the order.
      // The table must already hold that many items.
      m_columnsTableViewer.getTable().getItem(i).setText(m_columnNames[m_columnOrder[i]]);
      m_columnsTableViewer.getTable().getItem(i).setChecked(m_showColumns[m_columnOrder[i]]);
    }
  }

  /** This method reads the checked state of the items in the Table
   * and changes the local show values to reflect those changes
   */
  private void updateShowColumns()
  {
    for (int i = 0; i < m_columnWidths.length; i++)
    {
      // Saves each row's check to its column; this must run before the order changes, or checks
      // land on the wrong columns.
      m_showColumns[m_columnOrder[i]] = m_columnsTableViewer.getTable().getItem(i).getChecked();
    }
  }

  @Override
  protected Control createDialogArea(Composite parent) {
    parent.getShell().setText("Drag and drop to order columns");
    parent.setLayoutData(new GridData(GridData.FILL_BOTH));
    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 2;
    gridLayout.makeColumnsEqualWidth = false;
    parent.setLayout(gridLayout);

    /** Creates the table viewer and its model */
    m_columnsTableViewer = new TableViewer(parent, SWT.SINGLE
        | SWT.FULL_SELECTION | SWT.CHECK | SWT.BORDER);

    // Create composite for buttons
    Composite buttonsComposite = new Composite(parent, SWT.NONE);
    buttonsComposite.setLayout(new GridLayout());
    buttonsComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

    Composite selectButtonsComposite = new Composite(buttonsComposite, SWT.NONE);
    selectButtonsComposite.setLayout(new GridLayout());
    selectButtonsComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

    Composite restoreButtonsComposite = new Composite(buttonsComposite, SWT.NONE);
    restoreButtonsComposite.setLayout(new GridLayout());
    restoreButtonsComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

    Button selectAllButton = new Button(selectButtonsComposite, SWT.NONE);
    selectAllButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
    selectAllButton.setText("Select all");
    selectAllButton.addSelectionListener(new SelectionListener()
    {
      public void widgetSelected(SelectionEvent e)
      {
        // select all

        /* set every checkbox */
        for (int i = 0; i < m_columnsTableViewer.getTable().getItemCount(); i++)
        {
          m_columnsTableViewer.getTable().getItem(i).setChecked(true);
        }
      }
      public void widgetDefaultSelected(SelectionEvent e)
      {}
    });

    Button deselectAllButton = new Button(selectButtonsComposite, SWT.NONE);
    deselectAllButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
    deselectAllButton.setText("Deselect all");
    deselectAllButton.addSelectionListener(new SelectionListener()
    {
      public void widgetSelected(SelectionEvent e)
      {
        // deselect all

        /* clear every checkbox */
        for (int i = 0; i < m_columnsTableViewer.getTable().getItemCount(); i++)
        {
          m_columnsTableViewer.getTable().getItem(i).setChecked(false);
        }
      }
      public void widgetDefaultSelected(SelectionEvent e)
      {}
    });

    Button restoreDefaultsButton = new Button(restoreButtonsComposite, SWT.NONE);
    restoreDefaultsButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_END));
    restoreDefaultsButton.setText("Restore defaults");
    restoreDefaultsButton.addSelectionListener(new SelectionListener()
    {
      public void widgetSelected(SelectionEvent e)
      {
        // restore defaults

        /* set every checkbox */
        for (int i = 0; i < m_columnsTableViewer.getTable().getItemCount(); i++)
        {
          m_columnsTableViewer.getTable().getItem(i).setChecked(true);
        }

        // Restore means natural order with every column shown; widths return to defaults when OK
        // applies them.
        for (int i = 0; i < m_columnWidths.length; i++)
        {
          m_columnOrder[i] = i;
          m_showColumns[i] = true;
        }

        populateTable();
      }
      public void widgetDefaultSelected(SelectionEvent e)
      {}
    });

    // Items must exist before populateTable, which addresses rows by index.
    m_columnsTableViewer.setItemCount(m_columnWidths.length);

    Transfer[] types = new Transfer[] {TextTransfer.getInstance()};

    m_columnsTableViewer.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));

    populateTable();
    m_columnsTableViewer.addDragSupport(DND.DROP_COPY | DND.DROP_MOVE,
        types,
        new DragSourceAdapter()
    {
      /**
          * Method declared on DragSourceListener
          */
      public void dragSetData(DragSourceEvent event)
      {
        // remember which item is being dragged
        m_dragItemIndex = m_columnsTableViewer.getTable().getSelectionIndex();
        // The text payload only satisfies the transfer; drop works from m_dragItemIndex, not
        // event.data.
        event.data = m_columnsTableViewer.getTable().getSelection()[0].toString();
      }
    });

    m_columnsTableViewer.addDropSupport(DND.DROP_DEFAULT | DND.DROP_COPY | DND.DROP_MOVE,
        types,
        new DropTargetAdapter()
    {
      public void dragOver(DropTargetEvent event)
      {
        event.feedback = DND.FEEDBACK_SCROLL | DND.FEEDBACK_SELECT;
      }
      public void drop(DropTargetEvent event)
      {
        // when the user drops something:

        if (m_dragItemIndex >= 0)
        {
          int dropItemIndex = -1;

          // find index of column to swap with
          if (event.item != null)
          {
            // The drop row is found by matching text; if two columns share a name, the last match
            // wins.
            String dropItem = ((TableItem) event.item).getText();
            for (int i = 0; i < m_columnsTableViewer.getTable().getItemCount(); i++)
            {
              if (dropItem.equals(m_columnsTableViewer.getTable().getItem(i).getText()))
              {
                dropItemIndex = i;
              }
            }
          }
          else // NULL means dropped at the end of the list
          {
            dropItemIndex = m_columnsTableViewer.getTable().getItemCount() - 1;
          }
          if (dropItemIndex == -1) // invalid spot, do not process drop
          {
            m_dragItemIndex = -1;
            return;
          }

          // update for checkbox status
          updateShowColumns();

          // remember order for dragged column
          int tempOrder = m_columnOrder[m_dragItemIndex];

          // move everything over
          if (m_dragItemIndex > dropItemIndex)
          {
            // Moving up shifts the rows between down by one. Example: order {0,1,2,3}, row 3
            // dropped on row 1 gives {0,3,1,2}.
            for (int i = m_dragItemIndex-1; i >= dropItemIndex; i--)
            {
              m_columnOrder[i+1] = m_columnOrder[i];
            }
            m_columnOrder[dropItemIndex] = tempOrder;
          }
          else if (m_dragItemIndex < dropItemIndex)
          {
            // Moving down shifts the rows between up by one. Example: order {0,1,2,3}, row 0
            // dropped on row 2 gives {1,2,0,3}. Equal rows leave the order as it is.
            for (int i = m_dragItemIndex; i < dropItemIndex; i++)
            {
              m_columnOrder[i] = m_columnOrder[i+1];
            }
            m_columnOrder[dropItemIndex] = tempOrder;
          }

          // clear drag selection
          m_dragItemIndex = -1;

          // refresh table contents
          populateTable();

          // select item dropped, but not dragged
          m_columnsTableViewer.getTable().select(dropItemIndex);
        }
      }
    });
    
    return parent;
  }

  @Override
  protected void okPressed() {
    updateShowColumns();
    // Tree.setColumnOrder takes the same position-to-column mapping as m_columnOrder.
    m_tree.setColumnOrder(m_columnOrder);
    for (int i = 0; i < m_tree.getColumnCount(); i++)
    {
      // Since the order is a permutation, every column is visited once. Shown columns get their
      // default width, replacing any width set by dragging.
      if (!m_showColumns[m_columnOrder[i]])
      {
        // hide here
        m_tree.getColumn(m_columnOrder[i]).setWidth(0);
      }
      else
      {
        // set the column to proper width, based on defaults (or stored values if implemented)
        m_tree.getColumn(m_columnOrder[i]).setWidth(m_defaultConfiguration[m_columnOrder[i]].width);
      }
    }
    super.okPressed();
  }
}
