/*
 * Shows the records of a remote view in a table that can be sorted, filtered and searched, and
 * lets the user pick one record with OK or leave with Cancel. The constructor passes the view to
 * setViewStore, which subscribes a callback servant, sends an initial sort and filter request for
 * a non-null view, and derives the column info that the filter, table and action panes are built
 * from. Find, sort and filter requests run on plain threads and post their UI work back through
 * the display. Server notifications reach ViewDataListener and are also handed to the display
 * thread. After OK, selectedID holds the chosen record's ID; after Cancel it is null.
 */
package com.elnerix.analysis.tablesearch;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ColumnInfo;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.editors.cbrowser.CBrowserServerInf;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefPOA;
import com.elnerix.analysis.stubs.ViewGenDef.View;
import com.elnerix.analysis.utils.Util;

import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.HelpEvent;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;
import org.omg.CORBA.Any;
import org.omg.PortableServer.POA;

/**
  Composite that shows the records of a view in a table.

  The table can be sorted by column, filtered and searched, and a
  record can be selected with the OK button.
*/

class ViewCore extends Composite implements CBrowserServerInf {
  /**
   * POA that activates the ViewDataListener servant; when it is null, addViewCallBack does nothing
   * and no notifications from the view arrive.
   */
  private POA rootPOA = null;
  private Text filterExpr = null;
  private TableViewer tableViewer = null;
  private ColumnInfo[] colInfo = null;
  /**
   * Column IDs of all view fields in label order, sent as the visible-column list with every
   * sortFilterColumn request.
   */
  private short[] visibleOrderIDs = null;
  /**
   * Row indexes returned by the last find, which doNext and doPrevious select; FilterJob resets it
   * to null.
   */
  private int[] searchResult = null;
  /**
   * Position inside searchResult of the hit now selected; -1 means before the first hit, so the
   * next doNext moves to index 0.
   */
  private int currentViewIndex = -1;
  /**
   * Static, so every ViewCore instance shares one filter string; the constructor resets it to
   * empty and Apply and Reset overwrite it.
   */
  private static String regExpFilter = "";
  private Button findButton;
  private Button preButton;
  private Button nextButton;
  private Button okButton;
  private Button cancelButton;
  private Button applyButton;
  private Button resetButton;

  private View viewStore = null;
  /**
   * Index of the sort column. It starts at 1, which the first request sends as the column ID and
   * the column combo selects as its item.
   */
  private int sortedCol = 1;

  /**
   * Null after Cancel or before any choice; otherwise the first user string of the row chosen with
   * OK, or empty if the view returned none.
   */
  private String selectedID = null;
  private boolean displayDialogCBrowser = false;
  private ViewDataListener listener = null;
  private CCombo columnJCombox;
  private ScrolledComposite tablePane = null;
  private Composite actionPane = null;
  private Composite filterPane = null;
  private TableSource tableSource = null;
  private SortedColumnInfo[] sortedInfo = null;

  /**
   * Assigned at the end of the constructor and again before each background job; while it is null,
   * setViewDataSource does nothing.
   */
  private Display display = null;
  /**
   * Wait cursor created before a find or filter job and disposed on the display thread when that
   * job finishes.
   */
  private Cursor cursor;
  /**
   * Column name copied on the display thread inside sortFilterColumn, so the worker thread can
   * read it without touching SWT widgets.
   */
  private String colName;

  ViewCore(Composite parent, View values, POA rootPOA) {
    super(parent, SWT.NONE);
    ResourceManager.registerResourceUser(this);

    this.rootPOA = rootPOA;
    regExpFilter = "";
    // setViewStore must run before the panes are built, because createFilterPane and
    // createTablePane read colInfo. display is still null at this point, so its setViewDataSource
    // call returns at once and createTablePane loads the rows itself.
    setViewStore(values);
    this.setLayout(new GridLayout());
    filterPane = createFilterPane();
    GridData filterPaneData = new GridData();
    filterPaneData.grabExcessHorizontalSpace = true;
    filterPaneData.horizontalAlignment = GridData.FILL;
    filterPaneData.verticalAlignment = GridData.BEGINNING;
    filterPane.setLayoutData(filterPaneData);

    GridData tablePaneData = new GridData();
    tablePaneData.grabExcessHorizontalSpace = true;
    tablePaneData.horizontalAlignment = GridData.FILL;
    tablePaneData.verticalAlignment = GridData.FILL;
    tablePaneData.grabExcessVerticalSpace = true;
    tablePane = createTablePane(this);
    tablePane.setLayoutData(tablePaneData);
    tablePane.pack();
    tablePane.layout();


    actionPane = createActionPane();
    GridData actionPaneData = new GridData();
    actionPaneData.grabExcessHorizontalSpace = true;
    actionPaneData.horizontalAlignment = GridData.FILL;
    actionPaneData.verticalAlignment = GridData.END;
    actionPane.setLayoutData(actionPaneData);

    // Add a help listener.
    addHelpListener(new HelpListener() {
      // Help was requested.
      public void helpRequested(HelpEvent e) {
        // Get the help system.
        IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();

        // Get the context ID.
        String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.tablesearch");

        // Display help.
        whs.displayHelp(contextID);
      }
    });

    // Must run after both button panes exist, because it attaches help contexts to the widgets
    // they create.
    setHelpContextIds();

    pack();
    layout();
    // Assigned last; setViewDataSource and the background jobs post their UI updates through this
    // display.
    display = getShell().getDisplay();
  } // ViewCore(Composite parent, View values, POA rootPOA)

  private void setHelpContextIds() {
    // Get the help system.
   IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();

   String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.tablesearch.filterexpression");
   whs.setHelp(filterExpr, contextID);

   contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.tablesearch.column");
   whs.setHelp(columnJCombox, contextID);

   contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.tablesearch.find");
   whs.setHelp(findButton, contextID);

   contextID =AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.tablesearch.next");
   whs.setHelp(nextButton, contextID);

   contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.tablesearch.previous");
   whs.setHelp(preButton, contextID);

   contextID =AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.tablesearch.ok");
   whs.setHelp(okButton, contextID);

   contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.tablesearch.cancel");
   whs.setHelp(cancelButton, contextID);

   contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.tablesearch.apply");
   whs.setHelp(applyButton, contextID);
  }

 /**
  * Specify the view store for the dialog. <br>
  * The dialog will NOT dispose the view store when it closes - the owner
  * of the view store is responsible for its disposition.
  *
  * @param newView
  *            the new view store
  * @return true if successful, else false
  */
  @SuppressWarnings("static-access")
  public synchronized boolean setViewStore(View newView) {
   this.viewStore = newView;
   if (viewStore != null) {
    // Subscribes for notifications before the initial request; with a null POA this step is
    // skipped.
    addViewCallBack(rootPOA);
    try {
     short[] l = viewStore.labelsToIDs(viewStore.getFieldLabels());
     // The initial sort order has a single entry, sortedCol cast to short (1 unless doSort has
     // changed it), and every field ID is listed as visible.
     short[] order = { (short) sortedCol };
     if (regExpFilter == null) {
      regExpFilter = "";
     }
     byte[] regBytes = regExpFilter.getBytes();
     viewStore.setSortFilter(order, l, regBytes);
    } catch (com.elnerix.analysis.stubs.ViewGenDef.error ex) {
     // On a failed request an error dialog appears and false is returned, before the data source
     // and column info are refreshed.
     MessageDialog.openError(getShell(), new String(ex.msg),
       AnalysisPlugin
         .getMessageResourceBundle().getString("viewgen.failed.label"));
     return false;
    }
   }
   // Column info and IDs are recomputed even for a null view, in which case both become null.
   setViewDataSource();
   this.colInfo = getColumnInfoFromViewSource(this.viewStore);
   this.visibleOrderIDs = getViewColumnIDsFromSource(this.viewStore);
   return true;

  } // public synchronized boolean setViewStore(View newView)

 /**
  * Set the table's data source from the view storage object.
  * Ensures that operation is in the display thread. <br>
  *
  * We need this method because the View callback object runs in a different
  * thread from the one that we want. <br>
  *
 */
 public void setViewDataSource() {
   // Returns while display is unset, as it is during construction. Otherwise the TableSource,
   // which pulls every record from the view, is built inside the posted runnable on the display
   // thread.
   if (display == null) return;
   display.asyncExec(new Runnable () {
     public void run () {
       tableSource = new TableSource();
       if (tableViewer != null) {
         tableViewer.setInput(tableSource.getRecords());
       }
     }
   });
 } // setViewDataSource()

 public String getSelectedID() {
  return this.selectedID;
 }

 public void setSelectedID(String id) {
  this.selectedID = id;
 }



 public void cleanup() {
  // Deletes the remote view at most once. Any exception from delete() is discarded, and the field
  // is cleared so later calls do nothing.
  if (viewStore != null) {
   try {
    viewStore.delete();
   } catch (Exception ex) {
   }
   viewStore = null;
  } // if (viewStore != null)
 } // cleanup()

 private void addViewCallBack(POA rootPOA) {
  if ((rootPOA == null) || (viewStore == null)) {
   return;
  }
  try {
   // Each call creates a new servant, activates it on the POA, and narrows its reference to the
   // callback type that subscribe takes.
   listener = new ViewDataListener();
   rootPOA.activate_object(listener);
   CallbackObjDef esObserverRef = CallbackObjDefHelper.narrow(rootPOA
     .servant_to_reference(listener));
   // Subscribe to the notifications handled by ViewDataListener.
   short[] types = { 6, 1 };
   viewStore.subscribe(esObserverRef, types);
  } catch (Exception ex) {
   MessageDialog.openError(getShell(), new String(ex.getMessage()),
     AnalysisPlugin
       .getMessageResourceBundle().getString("viewgen.failed.label"));
  }
 } // addViewCallBack()

 /**
  * Get the view's column information for a view storage object. <br>
  *
  */
 private ColumnInfo[] getColumnInfoFromViewSource(View source) {
  if (source == null) {
   return null;
  }
  byte[][] labels = source.getFieldLabels();
  if ((labels == null) || (labels.length < 1)) {
   return null;
  }
  // Builds one ColumnInfo per field label, holding the label text, its ID as a string, and a third
  // argument that grows by 50 per column (50, 100, 150 for three fields).
  ColumnInfo[] info = new ColumnInfo[labels.length];
  short[] ids = source.labelsToIDs(labels);
  for (int i = 0; i < labels.length; i++) {
   info[i] = new ColumnInfo(new String(labels[i]), "" + ids[i],
     (50 * (i + 1)));
  }
  return info;
 } // getColumnInfoFromViewSource()

 /**
  * Get the view's column IDs. <br>
  *
 */
 private short[] getViewColumnIDsFromSource(View source) {
  // Same label lookup as getColumnInfoFromViewSource, but it returns only the IDs; null for a null
  // view or a view without labels.
  if (source == null) {
   return null;
  }
  byte[][] labels = source.getFieldLabels();
  if ((labels == null) || (labels.length < 1)) {
   return null;
  }
  return source.labelsToIDs(labels);
 } // getViewColumnIDsFromSource()

 /**
  * Return the selected row index. <br> Returns -1 if none is selected.
  *
  */
 private int getSelectedRowIndex() {
  // Gives -1 both when no table exists and when the table has no selection.
  return (tableViewer == null) ? -1 : tableViewer.getTable()
    .getSelectionIndex();
 } // getSelectedRowIndex()

 private Composite createFilterPane() {
  Composite pane = new Composite(this, SWT.BORDER);
  RowLayout layout = new RowLayout(SWT.HORIZONTAL);
  GridData paneLData = new GridData();
  paneLData.grabExcessHorizontalSpace = true;
  paneLData.horizontalAlignment = GridData.FILL;
  pane.setLayoutData(paneLData);
  pane.setLayout(layout);

  CLabel label = new CLabel(pane, SWT.NONE);
  label.setSize(6, 20);
  label.setText(AnalysisPlugin.getUIResourceBundle().getString("viewgen.filterexpr.label"));
  filterExpr = new Text(pane, SWT.SINGLE | SWT.BORDER);
  filterExpr.setEditable(true);
  filterExpr.setText("");
  filterExpr.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("viewgen.filterexpr.tooltip"));
  RowData filterExprLData = new RowData();
  filterExprLData.width = 102;
  filterExprLData.height = 14;
  filterExpr.setLayoutData(filterExprLData);

  CLabel columnJLabel = new CLabel(pane, SWT.NONE);
  columnJLabel.setSize(6, 20);
  columnJCombox = new CCombo(pane, SWT.BORDER | SWT.READ_ONLY);
  // setViewStore fills colInfo before this pane is built; without it the combo stays empty and
  // gets no selection listener.
  if (colInfo != null) {
	  String[] columnJComboxSelect = new String[colInfo.length];
	  for (int i = 0; i < colInfo.length; i++) {
		  columnJComboxSelect[i] = colInfo[i].getColName();
	  }
	  columnJCombox.setItems(columnJComboxSelect);
	  columnJCombox.setBackground(ResourceManager.getColor(255, 255, 255));
	  // Preselects item sortedCol. Choosing another item re-sorts through doSort, the same path a
	  // header click takes.
	  columnJCombox.select(sortedCol);
	  columnJCombox.addSelectionListener(new SelectionListener() {
	   public void widgetSelected(SelectionEvent ev) {
		  doSort(columnJCombox.getSelectionIndex());
	   }
	   public void widgetDefaultSelected(SelectionEvent ev) {
	   }
	  });
  }
  columnJCombox.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("viewgen.column.combo.tooltip"));

  filterExpr.addModifyListener(new ModifyListener() {

    public void modifyText(ModifyEvent ev) {
     // Editing the search text disables stepping until Find runs again, so hits from an older
     // expression are not stepped through.
     currentViewIndex = -1;
     nextButton.setEnabled(false);
     preButton.setEnabled(false);
    }
   });

  preButton = new Button(pane, SWT.PUSH);
  preButton.setText(AnalysisPlugin.getUIResourceBundle().getString("utils.previous.label"));
  preButton.addMouseListener(new MouseAdapter() {
   public void mouseDown(MouseEvent e) {
    doPrevious();
   }
  });
  preButton.setEnabled(false);
  preButton.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("viewgen.previous.tooltip"));

  nextButton = new Button(pane, SWT.PUSH);
  nextButton.addMouseListener(new MouseAdapter() {
   public void mouseDown(MouseEvent e) {
    doNext();
   }
  });
  nextButton.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("viewgen.next.tooltip"));
  nextButton.setText(AnalysisPlugin.getUIResourceBundle().getString("utils.next.label"));
  nextButton.setEnabled(false);

  columnJLabel.setText(AnalysisPlugin.getUIResourceBundle().getString("viewgen.whichcolumn"));
  findButton = new Button(pane, SWT.PUSH);
  findButton.setText(AnalysisPlugin.getUIResourceBundle().getString("utils.find.label"));
  findButton.addMouseListener(new MouseAdapter() {
   public void mouseDown(MouseEvent e) {
    doFind();
   }
  });
  findButton.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("viewgen.find.tooltip"));
  return pane;
 } // private Composite createFilterPane()

 protected void doFind() {
  // Resets stepping before the search, so that when FindJob finishes its doNext call lands on the
  // first hit (index 0).
  currentViewIndex = -1;
  nextButton.setEnabled(false);
  preButton.setEnabled(false);
  String expr = filterExpr.getText();

  cursor = new Cursor(getDisplay(), SWT.CURSOR_WAIT);
  display = getShell().getDisplay();
  // The search runs on a plain thread so the remote findAll does not block the display thread.
  Thread find = new Thread(new FindJob(expr));
  find.start();
 } // private void doFind ()

 protected void doPrevious() {
  // Returns when there are no hits or the first hit is already shown.
  if (searchResult == null || currentViewIndex < 1) {
   preButton.setEnabled(false);
   return;
  }
  currentViewIndex--;
  // Example with hits {4, 9, 12}: from index 2 this selects row 9 at index 1 and enables Next; one
  // more step selects row 4 and disables Previous.
  int i = searchResult[currentViewIndex];
  tableViewer.getTable().select(i);
  if (currentViewIndex < (searchResult.length - 1)) {
   nextButton.setEnabled(true);
  }
  if (currentViewIndex == 0) {
   preButton.setEnabled(false);
  }
 } // protected void doPrevious ()

 protected void doNext() {
  // Stops at the last hit; the same guard covers a null result.
  if (searchResult == null || currentViewIndex >= (searchResult.length - 1)) {
   nextButton.setEnabled(false);
   return;
  }
  currentViewIndex++;
  // Example with hits {4, 9, 12}: the first call after a find moves from -1 to 0 and selects row
  // 4. Previous stays disabled until index 1, and Next is disabled on reaching index 2.
  int i = searchResult[currentViewIndex];
  tableViewer.getTable().select(i);
  tableViewer.getTable().showSelection();
  if (currentViewIndex == (searchResult.length - 1)) {
   nextButton.setEnabled(false);
  }
  if (currentViewIndex > 0) {
   preButton.setEnabled(true);
  }
 } // protected void doNext ()

 private ScrolledComposite createTablePane(Composite parent) {
  ScrolledComposite scPane = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
  scPane.setExpandHorizontal(true);
  GridData scPaneLData = new GridData();
  scPaneLData.horizontalAlignment = GridData.FILL;
  scPane.setLayoutData(scPaneLData);
  scPane.setExpandVertical(true);

  tableViewer = new TableViewer(scPane, SWT.FULL_SELECTION | SWT.BORDER);
   TableLayout layout = new TableLayout();
  // An empty array keeps the column loops and sortedInfo valid when the view supplied no labels.
  if (colInfo == null) {
   colInfo = new ColumnInfo[0];
  }



  // Minimum widths are chosen by column name; any unknown name gets 80.
  for (int i = 0; i < colInfo.length; i++) { 	  
	  String colName = colInfo[i].getColName();
	  int colWidth = 0;
	  if (colName.equals("directory")) {
		  colWidth = 160;
	  }else if (colName.equals("line")) {
		  colWidth = 40;
	  }else if (colName.equals("file")) {
		  colWidth = 80;
	  }else if (colName.equals("function")) {
		  colWidth = 160;
	  }else if (colName.equals("function (long)")) {
		  colWidth = 200;
	  }else if (colName.equals("path")) {
		  colWidth = 300;
	  }else if (colName.equals("description")) {
		  colWidth = 300;
	  }else if (colName.equals("mapped description")) {
		  colWidth = 200;
	  }else {
		  colWidth = 80;
	  }
   
	  // Each column gets an equal integer share of 100 as its weight (33 each for three columns)
	  // and its name-based width as the minimum. With no columns this loop never runs, so there is
	  // no division by zero.
	  layout.addColumnData(new ColumnWeightData(100/colInfo.length, colWidth, true));
  } 
  
  tableViewer.getTable().setLayout(layout);
  tableViewer.getTable().setLinesVisible(true);
  tableViewer.getTable().setHeaderVisible(true);

  // The pane loads its own rows here because setViewDataSource does nothing until display is set
  // at the end of the constructor.
  tableSource = new TableSource();

  tableViewer.setContentProvider(new IStructuredContentProvider() {
   @Override
   public Object[] getElements(Object inputElement) {
    // Only a two-dimensional array is accepted as input. TableSource records (String[][]) pass, so
    // each row reaches the label provider as a String[].
    if (!(inputElement instanceof Object[][])) {
     return new Object[0];
    }
    return (Object[]) inputElement;
   }

   @Override
   public void dispose() {
   }

   public void inputChanged(Viewer viewer, Object oldInput,
     Object newInput) {
   }

  });
  tableViewer.setLabelProvider(new CtTableLabelProvider());
  // sortedInfo uses the same indexes as colInfo and the table columns; doSort and header clicks
  // look up a column's sort state by that index.
  sortedInfo = new SortedColumnInfo[colInfo.length];
  // create the column headers
  for (int i = 0; i < colInfo.length; i++) {
   TableColumn column = new TableColumn(tableViewer.getTable(), colInfo[i].getAlign());
   sortedInfo[i] = new SortedColumnInfo(column);
   column.setText(colInfo[i].getColName());
   
   String colName = colInfo[i].getColName();
   int colWidth = 0;
   if (colName.equals("directory")) {
	   colWidth = 160;
   }else if (colName.equals("line")) {
	   colWidth = 40;
   }else if (colName.equals("file")) {
	   colWidth = 80;
   }else if (colName.equals("function")) {
	   colWidth = 160;
   }else if (colName.equals("function (long)")) {
	   colWidth = 200;
   }else if (colName.equals("path")) {
	   colWidth = 300;
   }else if (colName.equals("description")) {
	   colWidth = 300;
   }else if (colName.equals("mapped description")) {
	   colWidth = 200;
   }else {
	   colWidth = 80;
   }
   column.setWidth(colWidth);
   // Each header listener keeps its column index, so a header click syncs the combo and sorts that
   // column.
   column.addSelectionListener(new ColumnSelectionListener(i));
  } // for
  tableViewer.setInput(tableSource.getRecords());
  scPane.setContent(tableViewer.getTable());
  // The minimum size makes the scrolled composite show scroll bars once its viewport is smaller
  // than the table's size computed for a 300 by 200 hint.
  scPane.setMinSize(tableViewer.getTable().computeSize(300, 200));

  return scPane;
 } // createTablePane(Composite)

 public void closeViewer() {
	 this.dispose();
 }

 private Composite createActionPane() {
  Composite pane = new Composite(this, SWT.NONE);
  RowLayout layout = new RowLayout(SWT.HORIZONTAL);
  layout.justify = true;
  GridData paneLData1 = new GridData();
  paneLData1.horizontalAlignment = GridData.FILL;
  paneLData1.verticalAlignment = GridData.END;
  pane.setLayoutData(paneLData1);
  pane.setLayout(layout);

  okButton = new Button(pane, SWT.PUSH);
  okButton.setSize(50, 23);
  okButton.setText(AnalysisPlugin.getUIResourceBundle().getString("common.ok.label"));
  okButton.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("viewgen.ok.tooltip"));
  okButton.addMouseListener(new MouseAdapter() {
   public void mouseDown(MouseEvent e) {
    // The chosen row's first user string becomes selectedID, or empty if none came back. Without a
    // view or a selection, selectedID keeps its value. The viewer closes in every case.
    int rowIndex = getSelectedRowIndex();
    if ((viewStore != null) && (rowIndex >= 0)
      && (rowIndex <= viewStore.getSize())) {
     byte[][] t = viewStore.getUserStringList(rowIndex, 1);
     if (t != null && t.length > 0) {
      setSelectedID(new String(t[0]));
     } else {
      setSelectedID("");
     }
    }
    closeViewer();
   }
  });
  cancelButton = new Button(pane, SWT.PUSH);
  cancelButton.setSize(50, 23);
  cancelButton.setText(AnalysisPlugin.getUIResourceBundle().getString("common.cancel.label"));
  cancelButton.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("viewgen.cancel.tooltip"));
  cancelButton.addMouseListener(new MouseAdapter() {
   public void mouseDown(MouseEvent e) {
    // Null tells the caller that nothing was chosen.
    setSelectedID(null);
    closeViewer();
   }
  });

  applyButton = new Button(pane, SWT.PUSH);
  applyButton.setText(AnalysisPlugin.getUIResourceBundle().getString("viewgen.applyfilter.label"));
  applyButton.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("viewgen.apply.tooltip"));
  applyButton.addMouseListener(new MouseAdapter() {
   public void mouseDown(MouseEvent e) {
    nextButton.setEnabled(false);
    preButton.setEnabled(false);
    // The field text becomes the shared static filter, which sortFilterColumn sends along with the
    // current sort order.
    regExpFilter = filterExpr.getText();
    cursor = new Cursor(getDisplay(), SWT.CURSOR_WAIT);
    display = getShell().getDisplay();
    Thread find = new Thread(new FilterJob());
    find.start();
   }
  });
  resetButton = new Button(pane, SWT.PUSH);
  resetButton.setText(AnalysisPlugin.getUIResourceBundle().getString("viewgen.resetfilter.label"));
  resetButton.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("viewgen.reset.tooltip"));
  resetButton.addMouseListener(new MouseAdapter() {
   public void mouseDown(MouseEvent e) {
    nextButton.setEnabled(false);
    preButton.setEnabled(false);
    // Reset clears both the field and the filter, then resends the current sort with an empty
    // filter string through the same FilterJob.
    filterExpr.setText("");
    regExpFilter = filterExpr.getText();
    cursor = new Cursor(getDisplay(), SWT.CURSOR_WAIT);
    display = getShell().getDisplay();
    Thread find = new Thread(new FilterJob());
    find.start();
   }
  });

  return pane;
 } // private Composite createActionPane()

 public void doSort(int index) {
  sortedCol = index;
  // Only the chosen column toggles its direction (none or down goes to up, up goes to down); every
  // other column resets to none and loses its arrow icon.
  for (int i = 0; i < sortedInfo.length; i++) {
   if (i == index) {
    sortedInfo[i].sort(true);
   } else {
    sortedInfo[i].sort(false);
   }
  }
  // The table is re-sorted locally at once, while the same order is sent to the view on a
  // background thread.
  tableViewer.setSorter(new CustomSorter(index, sortedInfo[index]));

  Thread sort = new Thread(new Runnable() {
   public void run() {
    sortFilterColumn();
   }
  });
  sort.start();
 }

 private void sortFilterColumn() {
  // The sign of the column ID carries the direction: for ID 3, a down sort sends -3 and an up sort
  // sends 3.
  short dir = sortedInfo[sortedCol].getSortDir();
  dir = (dir == SortedColumnInfo.DIR_DOWN) ? (short) -1 : (short) 1;
  // syncExec is needed because header text may only be read on the display thread, and colName
  // must be set before the labels below are built from it.
  display.syncExec(new Runnable() {
   public void run() {
     colName = sortedInfo[sortedCol].getName();
   }
  });
  byte[][] labels = new byte[][] { colName.getBytes() };
  short[] ids = viewStore.labelsToIDs(labels);
  ids[0] *= dir;
  if (regExpFilter == null) {
   regExpFilter = "";
  }
  try {
   byte[] regBytes = regExpFilter.getBytes();
   viewStore.setSortFilter(ids, visibleOrderIDs, regBytes);
  } catch (com.elnerix.analysis.stubs.ViewGenDef.error ex) {
   final com.elnerix.analysis.stubs.ViewGenDef.error err = ex;
   // Errors are reported through asyncExec because this method runs on worker threads.
   display.asyncExec(new Runnable() {
    public void run() {
     ErrorDialog
       .openError(
         getShell(),
         AnalysisPlugin
           .getUIResourceBundle().getString("viewgen.failed.label"),
         err + "\n" + new String(err.msg), null);
    }
   });
  }
 } // private void sortFilterColumn ()

 public com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo getSourceFileInfo(
   int gridIndex)
  throws com.elnerix.analysis.stubs.ExceptionM.FileNotFoundException {
  // View errors reach the caller as FileNotFoundException with the same message; an empty result
  // gives null.
  if (viewStore == null) {
   return null;
  }
  com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo[] srcInfo = null;
  try {
   srcInfo = viewStore.getSourceFileInfoList(gridIndex, 1);
  } catch (com.elnerix.analysis.stubs.ViewGenDef.error ex) {
   throw new com.elnerix.analysis.stubs.ExceptionM.FileNotFoundException(
     new String(ex.msg));
  }
  if ((srcInfo == null) || (srcInfo.length < 1)) {
   return null;
  }
  return srcInfo[0];
 } // public com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo
   // getSourceFileInfo(int gridIndex)

 public com.elnerix.analysis.stubs.CTCommonDef.FileOffsetRec[] getSourceFileOffsets(
   int gridIndex, boolean cr) {
  // Unlike getSourceFileInfo, a view error here yields null instead of an exception.
  if (viewStore == null) {
   return null;
  }
  com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo[] srcInfo = null;
  try {
   srcInfo = viewStore.getSourceFileInfoList(gridIndex, 1);
  } catch (com.elnerix.analysis.stubs.ViewGenDef.error ex) {
   return null;
  }
  if ((srcInfo == null) || (srcInfo.length < 1)) {
   return null;
  }
  return srcInfo[0].offsets;
 } // public com.elnerix.analysis.stubs.CTCommonDef.FileOffsetRec[]
   // getSourceFileOffsets(int gridIndex, boolean cr)

 public int getDataObjType() {
  // Constant result that does not depend on the view or its state.
  return 9;
 } // public int getDataObjType()

 // Makes directly available the contents of the
 // table.
 private class TableSource {
  /**
   * Never null after construction: zero rows when there is no view or no records.
   */
  Object[][] records;

  public TableSource() {
   if (viewStore == null) {
    records = new String[0][0];
    return;
   }
   // Fetches every record, from 0 up to the view's size, in one call, then converts each record's
   // byte fields to strings.
   int count = viewStore.getSize();
   String[][] results = null;
   byte[][][] bytes = viewStore.getRecList(0, count);
   if ((bytes != null) && (bytes.length >= 1)) {
    results = new String[bytes.length][];
    for (int i = 0; i < bytes.length; i++) {
     results[i] = Util.bytesArrayToStringArray(bytes[i]);
    }
    records = results;
   } else
    records = new String[0][0];
  }

  Object[][] getRecords() {
   return records;
  }
 } // TableSource

 private class ViewDataListener extends CallbackObjDefPOA {
  /**
   * Runs outside the display thread, so any UI work is posted to the display; synchronized keeps
   * overlapping notifications from interleaving.
   */
  public synchronized void update(Any anyObj, short[] types) {
   if ((viewStore == null) || (types == null) || (types.length == 0)) {
    return;
   }
   // Only types[0] is tested, and bit 2 takes priority: for 6, bits 2 and 4 are both set, yet only
   // the close branch runs.
   if ((types[0] & 2) == 2) {
    ViewCore.this.getDisplay().asyncExec(new Runnable() {
     public void run() {
      if (!ViewCore.this.isDisposed()) {
       ViewCore.this.closeViewer();
      }
     }
    });
    // The close is queued for the display thread, while viewStore is cleared at once, so later
    // calls see the view as gone.
    viewStore = null;  cleanup();
    return;
   } else if ((types[0] & 4) == 4) {
    // A bit-4 notification refreshes the rows only when more than one type code came with it.
    if (types.length > 1) {
     setViewDataSource();
    }
   }
  } // public void update(Any anyObj, short[] types)
 } // private class ViewDataListener extends CallbackObjDefPOA

 private class CtTableLabelProvider extends LabelProvider implements
   ITableLabelProvider {

  public Image getColumnImage(Object element, int columnIndex) {
   return null;
  }

  /* Elements are expected to be String arrays. */
  public String getColumnText(Object element, int columnIndex) {
   // A row that is not a String[] shows empty cells; a column past the row's end shows placeholder
   // text naming its index.
   if ((element == null) || (!(element instanceof String[]))) {
    return "";
   }
   String[] elements = (String[]) element;
   if ((columnIndex >= 0) && (columnIndex < elements.length)) {
    return elements[columnIndex];
   } else {
    return "Invalid Column: " + columnIndex;
   }
  }

 } // private class CtTableLabelProvider extends LabelProvider implements

 private class ColumnSelectionListener implements SelectionListener {
  int index;

  public ColumnSelectionListener(int index) {
   super();
   this.index = index;
  }

  public void widgetSelected(SelectionEvent ev) {
   // Keeps the combo in step with the clicked header before sorting.
   columnJCombox.select(index);
   doSort(index);
  }

  public void widgetDefaultSelected(SelectionEvent ev) {
  }
 }

 private class SortedColumnInfo {
  public static final short DIR_NONE = 0;
  public static final short DIR_UP = 1;
  public static final short DIR_DOWN = -1;
  /**
   * Starts at DIR_NONE; its value also serves as the multiplier in compare.
   */
  short sortDir = DIR_NONE;
  TableColumn column;

  public SortedColumnInfo(TableColumn column) {
   this.column = column;
  }

  public String getName() {
   return column.getText();
  }

  public void sort(boolean sort) {
   if (!sort) {
    sortDir = DIR_NONE;
    column.setImage(null);
    return;
   }
   // Repeated sort(true) calls alternate up, down, up. The first call from none goes up, and the
   // arrow icon follows the direction.
   switch (sortDir) {
   case (DIR_UP):
    sortDir = DIR_DOWN;
    column.setImage(ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("common.arrowdown.iconfile")));
    break;
   case (DIR_DOWN):
    sortDir = DIR_UP;
    column.setImage(ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("common.arrowup.iconfile")));
    break;
   case (DIR_NONE):
    sortDir = DIR_UP;
    column.setImage(ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("common.arrowup.iconfile")));
    break;
   }
  }

  public short getSortDir() {
   return sortDir;
  }

  public int compare(String o1, String o2) {
	// The line column compares as numbers, so an up sort puts "9" before "10" (9 - 10 = -1), where
	// string order would put "10" first. If either value fails to parse, the rows compare equal.
	if(column.getText().equalsIgnoreCase("line")){
		try{
			int v1 = Integer.parseInt(o1);
			int v2 = Integer.parseInt(o2);
			return sortDir * (v1 - v2);
		}catch (Exception ex){
			
		}
		return 0;
	} else {
 		// Other columns use case-sensitive string order, reversed when sortDir is -1 and all equal
 		// when it is 0.
 		return sortDir * o1.compareTo(o2);
	}
  }
 } // private class SortedColumnInfo

 private class CustomSorter extends ViewerSorter {
  int column;
  SortedColumnInfo cInfo;

  public CustomSorter(int column, SortedColumnInfo cInfo) {
   super();
   this.column = column;
   this.cInfo = cInfo;
  }

  public int compare(Viewer viewer, Object row1, Object row2) {
   // Rows that are not String arrays, are too short for the column, or hold a null cell compare
   // equal.
   if (!(row1 instanceof String[]) || (!(row2 instanceof String[]))) {
    return 0;
   }
   if ((((String[]) row1).length <= column)
     || (((String[]) row2).length <= column)) {
    return 0;
   }
   String str1 = ((String[]) row1)[column];
   String str2 = ((String[]) row2)[column];
   if ((str1 == null) || (str2 == null)) {
    return 0;
   }
   return cInfo.compare(str1, str2);
  }
 } 

 private class FindJob implements Runnable {
  String expr;

  public FindJob(String expr) {
   this.expr = expr;
  }

  public void run() {
   if (viewStore != null) {
    if (expr == null) {
     expr = "";
    }
    // findAll runs on the worker thread. Its result, or null without a view, replaces searchResult
    // before the display update is posted.
    searchResult = viewStore.findAll(expr.getBytes());
   } else {
    searchResult = null;
   }
   display.asyncExec(new Runnable() {
    public void run() {
     if(cursor != null){
      cursor.dispose();
     }
     // With at least one hit, Next is enabled and doNext selects the first hit; with none, both
     // buttons stay disabled as doFind left them.
     if (searchResult != null && searchResult.length > 0) {
      nextButton.setEnabled(true);
      doNext();
     }
    }
   });
  }
 } // private class FindJob

 private class FilterJob implements Runnable {
  public void run() {
   // Clears find state before resending the sort and filter, so hits from before the filter change
   // cannot be stepped through.
   currentViewIndex = -1;
   searchResult = null;
   sortFilterColumn();
   display.asyncExec(new Runnable() {
    public void run() {
     // Disposes the wait cursor on the display thread after sortFilterColumn returns.
     cursor.dispose();
    }
   });
  }
 } 
}
