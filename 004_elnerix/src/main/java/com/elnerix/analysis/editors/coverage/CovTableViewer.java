/*
 * Shows a coverage data object as an SWT table inside an editor, one row per function summary or
 * per file summary record at a chosen coverage level. The constructor picks function mode and the
 * first valid level, then builds the GUI and a double-click listener that opens the source
 * browser. initTableData asks the data object for a page count, then loads the record array for
 * the current mode into one of two cached arrays, which getRecord indexes and sort reorders. Each
 * mode or level handler disposes every column, rebuilds columns from the field info for the new
 * mode and level, and reloads the data. The nested find and filter dialogs turn their non-empty
 * rows into clauses and pass them to the grid.
 */
package com.elnerix.analysis.editors.coverage;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.dialogs.GridFilterDialog;
import com.elnerix.analysis.dialogs.GridFindDialog;
import com.elnerix.analysis.dialogs.GridWinClause;
import com.elnerix.analysis.editors.ColumnInfo;
import com.elnerix.analysis.editors.CtTableContentProvider;
import com.elnerix.analysis.editors.CtTableViewer;
import com.elnerix.analysis.editors.cbrowser.CBrowserCoverage;
import com.elnerix.analysis.editors.cbrowser.CBrowserServerInf;
import com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CoverageLevel;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CoverageMode;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.FileCovSummaryRec;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.FuncCovSummaryRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException;
import com.elnerix.analysis.stubs.ExceptionM.FileNotFoundException;
import com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;
import com.elnerix.analysis.stubs.TraceDataMgrModule.noSourceFileInfoError;

import java.util.Comparator;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;

/**
 * This class is a customized CtTableViewer to display a Coverage data
 * object in a tabular form.
*/
public class CovTableViewer extends CtTableViewer
                            implements CBrowserServerInf
{
    // data object
    private Cov_DataObjDef covObj = null;
    /**
     * Function summary records for the current level, filter and sort field; read only while
     * currentCovMode is FUNCTION_COVERAGE, and set to null when the page count is zero.
     */
    private FuncCovSummaryRec[] funcCovSummaryRecs = null;
    /**
     * File summary records, filled and cleared the same way as funcCovSummaryRecs but read only
     * while the mode is not FUNCTION_COVERAGE.
     */
    private FileCovSummaryRec[] fileCovSummaryRecs = null;

    // current coverage mode func/file
    private CoverageMode currentCovMode;

    // current coverage level
    private CoverageLevel currentCovLevel;

    // reference to Source Code Browser
    private CBrowserCoverage srcCodeBrowser;

    // default column data
    private final int COLUMN_WIDTHS [] = new int [] { 120, 100, 100, 100};
    /**
     * Four alignments that run parallel to COLUMN_WIDTHS, first column left and the other three
     * right; both arrays are returned unchanged whatever field info the caller passes.
     */
    private final int COLUMN_ALIGNMENTS [] = new int [] { SWT.LEFT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT };

    /**
     * This constructor initializes the <code>CovTableViewer</code>.
     * @param parentEditor EditorPart that embeds this viewer.
     * @param parent Composite in which this table viewer should be created.
     * @param covObj Cov_DataObjDef to be displayed.
     */
    public CovTableViewer( EditorPart parentEditor, Composite parent,
                           Cov_DataObjDef covObj )
    {

        super( parentEditor, parent, false, true );
        // With a null data object the mode and level stay null and neither initGUI nor
        // initListeners runs.
        if (covObj != null)
        {
            this.covObj = covObj;

            // Function coverage is the starting mode; handleCovModeFile switches it later.
            currentCovMode = CoverageMode.FUNCTION_COVERAGE;

            // By default, select the first valid coverage level, else "No Cov"
            try
            {
                // The first entry of the valid levels becomes the default; for example, if the
                // object reports block then statement, block is shown first, and an empty array
                // falls back to NO_COVERAGE.
                CoverageLevel[] validLevels = covObj.getValidCoverageLevels();

                if (validLevels.length > 0)
                {
                    currentCovLevel = validLevels[0]; // default is the first valid level
                }
                else
                {
                    currentCovLevel = CoverageLevel.NO_COVERAGE;
                }
            }
            catch (DataObjException e)
            {
                // will use no coverage as the default level
                currentCovLevel = CoverageLevel.NO_COVERAGE;
            }

            // A failure while building the GUI or listeners is logged and not rethrown, so the
            // constructor still returns a viewer.
            try
            {
                initGUI();
                initListeners();
            }
            catch (Exception e)
            {
                PluginLog.outputError(e.getMessage());
                PluginLog.printStackTrace(e);
            }
        }
    }
    
    protected Cov_DataObjDef getCovObj()
    {
        return covObj;
    }

    /**
     * Returns the same coverage object under its base type; the content provider built in
     * initTableContentProvider receives it through this method.
     */
    protected DataObjDef getDataObj()
    {
        return covObj;
    }

    protected CoverageMode getCoverageMode()
    {
        return currentCovMode;
    }

    protected CoverageLevel getCoverageLevel()
    {
        return currentCovLevel;
    }

    /**
     * Initialize the GUI components of this class.
     */
    protected void initGUI()
    {
        // create layout
        GridLayout viewerLayout = new GridLayout();
        // One-pixel side margins on the viewer composite.
        viewerLayout.marginLeft = 1;
        viewerLayout.marginRight = 1;
        setLayout(viewerLayout);

        // Fill both directions and take all spare space, so the table grows with the editor area.
        GridData viewerLData = new GridData();
        viewerLData.grabExcessVerticalSpace = true;
        viewerLData.grabExcessHorizontalSpace = true;
        viewerLData.horizontalAlignment = GridData.FILL;
        viewerLData.verticalAlignment = GridData.FILL;
        setLayoutData(viewerLData);

        // The layout is set first; the focus listener below is attached to the table obtained once
        // the superclass setup has run.
        super.initGUI();

        Table dataObjTable = dataObjTableViewer.getTable();
        dataObjTable.addFocusListener(new FocusAdapter () 
        {
            // Forwards focus loss to the editor's action bar contributor; the cast needs that
            // contributor to be a CovEditorActionBarContributor, otherwise it throws
            // ClassCastException.
            public void focusLost(FocusEvent event) 
            {
                IEditorPart part = parentEditor;
                CovEditorActionBarContributor actionBarContributor = 
                  (CovEditorActionBarContributor) part.getEditorSite().getActionBarContributor();
                // can be null
                if (actionBarContributor != null)
                {
                    actionBarContributor.focusLost();
                }
            }
        });
        
        // The help context ID is looked up by key in the help bundle and bound to this composite.
        String contextID =
            AnalysisPlugin.getHelpResourceBundle().getContextID("editors.dataobj.coverageviewer");
        PlatformUI.getWorkbench().getHelpSystem().setHelp(this, contextID);
    }
    
    private void initListeners()
    {
        // show the source of the selected record when double clicked
        this.getTableViewer().addDoubleClickListener(new IDoubleClickListener ()
        {        
           // A double click opens the source of the selected row; showSource reads the selection
           // index itself.
           public void doubleClick(DoubleClickEvent evt)
           {
             showSource();
           }
        }
        );    
    }

    /**
     * Columns depend on both mode and level, so changing either one changes the field info and
     * thus the columns.
     */
    protected FieldInfo[] getFieldInfo()
    {
        FieldInfo [] fieldInfo = covObj.getFieldInfo(currentCovMode, 
                                                     currentCovLevel);
        return fieldInfo;
    }

    protected int[] getDefaultColumnWidths(FieldInfo[] fieldInfo)
    {
        return COLUMN_WIDTHS;
    }

    protected int[] getDefaultColumnAlignments(FieldInfo[] fieldInfo)
    {
        return COLUMN_ALIGNMENTS;
    }

    /**
     * When no sort order is set and cache is true, the current mode's array is fetched again from
     * index 0 with the current filter and sort field, restoring the order the data object returns;
     * in every case the array for the current mode is then passed to the array overload of sort.
     */
    protected void sort(TableColumn tc, int sortOrder, Comparator<Object> asc, Comparator<Object> desc,
                        boolean cache)
    {
        // With any other sort order, or cache false, the cached array is reused without a new
        // query.
        if (sortOrder == SWT.NONE && cache) // load all data if not sorting.
        {
            try
            {
                if (currentCovMode == CoverageMode.FUNCTION_COVERAGE)
                {
                    this.funcCovSummaryRecs = covObj.getFuncCovSummaryData(currentCovLevel, 0, 
                                                                           this.filterExpr, 
                                                                           this.sortField);
                }
                else
                {
                    this.fileCovSummaryRecs = covObj.getFileCovSummaryData(currentCovLevel, 0, 
                                                                           this.filterExpr, 
                                                                           this.sortField);
                }
            }
            catch (Exception e)
            {
                PluginLog.outputError(e.getStackTrace().toString());
            }
        }
        if (currentCovMode == CoverageMode.FUNCTION_COVERAGE)
        {
            sort(tc, sortOrder, asc, desc, funcCovSummaryRecs);
        }
        else
        {
            sort(tc, sortOrder, asc, desc, fileCovSummaryRecs);
        }
    }

    // Initializes the LabelProvider for the coverage data viewer
    protected void initTableLabelProvider(TableViewer tableViewer)
    {
        // The label provider is given this viewer so it can read the current mode, level and
        // records.
        tableViewer.setLabelProvider(new CovLabelProvider(this));
    }

    // Initializes the ContentProvider for the coverage data viewer
    protected void initTableContentProvider(TableViewer tableViewer)
    {
        tableViewer.setContentProvider(new CtTableContentProvider(this, getDataObj()));
    }

    /**
     * Loads the records for the current mode and level into the matching array and makes it the
     * viewer's input; with a zero page count both arrays are cleared and the input is set to null.
     */
    public void initTableData(TableViewer tableViewer)
    {
        int pageCount;
        try
        {
            // The page size is stored in the inherited field before any data is read.
            pageSize = this.covObj.getPageSize();
            if (currentCovMode == CoverageMode.FUNCTION_COVERAGE) // function coverage
            {
                pageCount = covObj.getFuncCovSummaryPageCount(currentCovLevel, 
                                                              filterExpr);
            }
            else // file coverage
            {
                pageCount = covObj.getFileCovSummaryPageCount(currentCovLevel, 
                                                              filterExpr);
            }
            // The page count only decides between loading and clearing; the records themselves are
            // fetched with page index 0, and their array length becomes the item count.
            if (pageCount > 0)
            {
                currentPage = 0;
                if (currentCovMode == CoverageMode.FUNCTION_COVERAGE) // function coverage
                {
                    funcCovSummaryRecs = covObj.getFuncCovSummaryData(currentCovLevel, 0,
                                                                      filterExpr, sortField);
                    // The item count is set from the array length before the same array becomes
                    // the input, so row count and content agree.
                    tableViewer.setItemCount(this.funcCovSummaryRecs.length);
                    tableViewer.setInput(this.funcCovSummaryRecs);
                }
                else // file coverage
                {
                    fileCovSummaryRecs = covObj.getFileCovSummaryData(currentCovLevel, 0,
                                                                      filterExpr, sortField);
                    tableViewer.setItemCount(this.fileCovSummaryRecs.length);
                    tableViewer.setInput(this.fileCovSummaryRecs);
                }
            }
            else
            {
                // currentPage -1 marks an empty view; both arrays are null here, so getRecord must
                // not be called until data is loaded again.
                currentPage = -1;
                funcCovSummaryRecs = null;
                fileCovSummaryRecs = null;
                tableViewer.setInput(null);
            }
            // Refresh runs after both the loaded and the empty branch so the table shows the new
            // input either way.
            tableViewer.refresh();
        }
        catch (DataObjException e)
        {
            e.printStackTrace();
        }
        catch (ExpSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns the record at a table row index from the array for the current mode, with no bounds
     * check; for example, in file mode index 3 returns fileCovSummaryRecs[3], and an index past
     * the end throws ArrayIndexOutOfBoundsException.
     */
    public Object getRecord(int index)
    {
        if (currentCovMode == CoverageMode.FUNCTION_COVERAGE)
        {
            return this.funcCovSummaryRecs[index];
        }
        else
        {
            return this.fileCovSummaryRecs[index];
        }
    }

    public void updatePageCount()
    {
        String filterExpr = "";
        try
        {
            // The count for the inherited filterID is written to the inherited pageCount field;
            // the local of the same name in initTableData does not touch this field.
            pageCount = covObj.getPageCount(filterID);
        }
        catch (DataObjException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The page argument is not used: each call fetches the full record set for the current mode
     * and level from index 0 with the current filter and sort field.
     */
    public void setTablePageData(TableViewer tableViewer, int page)
    {
        // Coverage viewer won't require pagination,
        // it loads all data in initTableData, unless there are coverage level or mode changes
        // after initTableData
        try
        {
            if (currentCovMode == CoverageMode.FUNCTION_COVERAGE) // function coverage
            {
                this.funcCovSummaryRecs = covObj.getFuncCovSummaryData(currentCovLevel, 0,
                                                                       filterExpr, sortField);
                // Item count and input are replaced together, as in initTableData, so the row
                // count matches the new array.
                tableViewer.setItemCount(this.funcCovSummaryRecs.length);
                tableViewer.setInput(this.funcCovSummaryRecs);
            }
            else // file coverage
            {
                this.fileCovSummaryRecs = covObj.getFileCovSummaryData(currentCovLevel, 0,
                                                                       filterExpr, sortField);
                tableViewer.setItemCount(this.fileCovSummaryRecs.length);
                tableViewer.setInput(this.fileCovSummaryRecs);
            }
        }
        catch (DataObjException e)
        {
            e.printStackTrace();
        }
        catch (ExpSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Updates push button actions.
     */
    public void updateActions()
    {
        // Asks the editor's action bar contributor to refresh its page actions; the contributor
        // may be absent, and the cast needs it to be a CovEditorActionBarContributor.
        IEditorPart part = parentEditor;
        CovEditorActionBarContributor actionBarContributor = 
              (CovEditorActionBarContributor) part.getEditorSite().getActionBarContributor();
        // can be null
        if (actionBarContributor != null)
        {
            actionBarContributor.updatePageActions();
        }
    }

    /**
     * Sets the focus to this view.
     */
    public boolean setFocus()
    {
        // Focus goes to the inner table, not the composite, so keyboard input reaches the rows.
        return getTableViewer().getTable().setFocus();
    }

    /**
     * Shows View in the Source Code Browser.
     */
    protected void showSource()
    {
      // The source browser is created on first use from the active workbench page; if creation
      // throws, the field stays null, nothing is shown, and the next call tries again.
      if (srcCodeBrowser == null)  // initialize on first call
      {
          try
          {
              IWorkbench workBench = PlatformUI.getWorkbench();
              IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
              IWorkbenchPage wbPage = wbWindow.getActivePage(); 
              srcCodeBrowser = new CBrowserCoverage(this, wbPage);
          }
          catch (Exception ex)
          {
          }
      }
      // getSelectionIndex returns -1 when no row is selected, so the browser is asked only for a
      // real row.
      int viewIndex = getTableViewer().getTable().getSelectionIndex();
      if (viewIndex >= 0 && srcCodeBrowser != null)
      {
          srcCodeBrowser.showSource(viewIndex);
      }
    }

    /**
     * Only when the browser exists and its editor is open does this show the selected row's
     * source, then reactivate the coverage editor so focus returns to the table.
     */
    private void synchronizeSource()
    {
        if (srcCodeBrowser != null && srcCodeBrowser.editorActive())
        {
            showSource();
            IWorkbench workBench = PlatformUI.getWorkbench();
            IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
            IWorkbenchPage wbPage = wbWindow.getActivePage();
            wbPage.activate(parentEditor);
        }
    }

    public SourceFileInfo getSourceFileInfo(int gridIndex) 
        throws indexError, FileNotFoundException, noSourceFileInfoError
    {
        // Returns null for every grid index.
        SourceFileInfo srcInfo = null;
        return srcInfo;
    }
    /**
     * Get Coverage Viewer Image
     * @see com.elnerix.analysis.editors.cbrowser.CBrowserServerInf#getIcon()
     */
    public Image getIcon() 
    {
        // The icon path is read from the UI resource bundle by key and the image is loaded through
        // ResourceManager.
        return ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("analysis.coverage.iconfile"));   
    }
    
    /**
     * Find records: opens the coverage find dialog on the columns of the current mode and level.
     * @see com.elnerix.analysis.editors.cbrowser.CBrowserServerInf#handleFind()
     */
    public void handleFind()
    {
        // getColumnInfo is read at open time, so the dialog lists the columns of the current mode
        // and level.
        new CovGridFindDialog(this, getColumnInfo()).open();
    }

    /**
     * Filter records: opens the coverage filter dialog on the columns of the current mode and level.
     */
    public void handleFilter()
    {
        // Like handleFind, the dialog gets the columns present when it opens.
        new CovGridFilterDialog(this, getColumnInfo()).open();
    }
  
    /**
     * Return Valid Object Type
     * @return coverage data object type
     */
    public int getDataObjType() 
    {        
         return 5;
    }
    
    class CovGridFindDialog extends GridFindDialog 
    {  
    	CovGridFindDialog(CtTableViewer owner, ColumnInfo[] colInfo) 
        {
    		    super(owner, colInfo);
        }
    	/**
  	   * Process find action
  	   */
  	  public void doFind(short findMode) 
  	  {
  	    // Rows missing a column, operator or value are skipped, and the rest are packed into an
  	    // exact-length array; for example, three rows with an empty value in the second give two
  	    // clauses.
  	    GridWinClause[] tmpCl= new GridWinClause[rowOpInfo.length]; 
  	    int nrow = 0;
  	    //remove all empty Clauses.
  	    for (int i=0;i<rowOpInfo.length; i++)
  	    {
  	      String colId = rowOpInfo[i].getSelectedColIdent();
  	      String op    = rowOpInfo[i].getSelectedOp();
  	      String value = rowOpInfo[i].getTxtFieldValue();
  	      if (colId == null || colId.length() <= 0 ||
  	          op == null || op.length() <= 0  ||
  	          value == null || value.length() <= 0 ) continue;
  	      tmpCl[nrow++] = new GridWinClause(colId,op, value);
  	    }
  	    GridWinClause[] clauses = new GridWinClause[nrow];
  	    for (int i=0;i<nrow; i++)
  	    {
  	      clauses[i] = tmpCl[i];
  	    }
  	    // Direction 0 means forward and 1 means backward; the value is passed unchanged to the
  	    // grid's doFind.
  	    short dir = 1;
  	    if (isFindForwardMode()) dir = 0;
  	    // Clauses are joined with OR unless the dialog is in AND mode.
  	    String logOp = "OR";
  	    if (isLogicalAndMode()) logOp = "AND";
  	    // The grid runs the search using the clauses, the join operator, the find mode given by
  	    // the caller, and the direction.
  	    gridWin.doFind(clauses, logOp, findMode, dir);
  	    clauses = null;
  	  }
   }
      
   class CovGridFilterDialog extends GridFilterDialog 
   {  
 	   CovGridFilterDialog(CtTableViewer owner, ColumnInfo[] colInfo) 
     {
 		    super(owner, colInfo);
     }
 	   /**
	    * Process filter action
	    */
	   public void doFilter() 
	   {
	     // Same compaction as doFind: rows missing a column, operator or value are dropped, and
	     // the remaining clauses keep their order.
	     GridWinClause[] tmpCl = new GridWinClause[rowOpInfo.length];
	     //remove all empty Clauses.
	     int nrow = 0;
	     for (int i=0;i<rowOpInfo.length; i++)
	     {
	       String colId = rowOpInfo[i].getSelectedColIdent();
	       String op = rowOpInfo[i].getSelectedOp();     
	       String value = rowOpInfo[i].getTxtFieldValue();
	       if (colId == null || colId.length() <= 0 ||
	           op == null || op.length() <= 0 ||
	           value == null || value.length() <= 0 )  continue;
	       tmpCl[nrow++] = new GridWinClause(colId,op, value);
	     }    
	     GridWinClause[] clauses = new GridWinClause[nrow];
	     for (int i=0;i<nrow; i++)
	     {
	       clauses[i] = tmpCl[i];
	     }
	     // Clauses are joined with OR unless AND mode is selected; the grid applies the filter
	     // with that operator.
	     String logOp = "OR"; 
	     if (isLogicalAndMode()) logOp = "AND";     
	     gridWin.doFilter(clauses,logOp);
	    
	     clauses = null;
	   }
	 }  
    
   /**
    * Switches to function mode, then rebuilds the columns and reloads the data; the same steps
    * follow in each mode and level handler below, which differ only in the field they set.
    */
   public void handleCovModeFunction()
   {
       this.currentCovMode = CoverageMode.FUNCTION_COVERAGE;

       Table dataObjTable = dataObjTableViewer.getTable();
       // Index 0 is disposed each time because the remaining columns shift left after a dispose;
       // the loop stops once the count reaches zero.
       while (dataObjTable.getColumnCount() > 0)
       {
           TableColumn tableColumn = dataObjTable.getColumn(0);
           // this makes sure there are no events on this column
           tableColumn.dispose();
       }

       // Field info is read after the mode is set, so the new columns match the new mode and the
       // unchanged level.
       FieldInfo [] fieldInfo = covObj.getFieldInfo(currentCovMode, 
                                                    currentCovLevel);
       String [] columnNames = getColumnNames(fieldInfo);
       int [] columnWidths = getColumnWidths(fieldInfo);
       int [] columnAlignments = getColumnAlignments(fieldInfo);

       // create table columns
       for (int i=0; i< columnNames.length; i++)
       {
           TableColumn tableColumn = new TableColumn(dataObjTable,
                                                     columnAlignments[i]);
           tableColumn.setText(columnNames[i]);
           tableColumn.setResizable(true);
           tableColumn.setMoveable(true);
           tableColumn.setWidth(columnWidths[i]);
       }
       // The column properties take the new names so cell access uses the rebuilt columns.
       dataObjTableViewer.setColumnProperties(columnNames);

       // Data must reload after the rebuild, because the array for the new mode may be stale or
       // null.
       this.initTableData(dataObjTableViewer);
   }

   /**
    * Switches to file mode; afterwards getRecord and sort read fileCovSummaryRecs.
    */
   public void handleCovModeFile()
   {
       this.currentCovMode = CoverageMode.FILE_COVERAGE;

       Table dataObjTable = dataObjTableViewer.getTable();
       while (dataObjTable.getColumnCount() > 0)
       {
           TableColumn tableColumn = dataObjTable.getColumn(0);
           // this makes sure there are no events on this column
           tableColumn.dispose();
       }

       FieldInfo [] fieldInfo = covObj.getFieldInfo(currentCovMode, 
                                                    currentCovLevel);
       String [] columnNames = getColumnNames(fieldInfo);
       int [] columnWidths = getColumnWidths(fieldInfo);
       int [] columnAlignments = getColumnAlignments(fieldInfo);

       // create table columns
       for (int i=0; i< columnNames.length; i++)
       {
           TableColumn tableColumn = new TableColumn(dataObjTable,
                                                     columnAlignments[i]);
           tableColumn.setText(columnNames[i]);
           tableColumn.setResizable(true);
           tableColumn.setMoveable(true);
           tableColumn.setWidth(columnWidths[i]);
       }
       dataObjTableViewer.setColumnProperties(columnNames);

       this.initTableData(dataObjTableViewer);
   }

   /**
    * Sets statement coverage as the level and keeps the mode; the field info changes with the
    * level, so the columns are rebuilt and the data reloaded.
    */
   public void handleCovLevelStatement()
   {
       this.currentCovLevel = CoverageLevel.SC_STATEMENT_COVERAGE;

       Table dataObjTable = dataObjTableViewer.getTable();
       while (dataObjTable.getColumnCount() > 0)
       {
           TableColumn tableColumn = dataObjTable.getColumn(0);
           // this makes sure there are no events on this column
           tableColumn.dispose();
       }

       FieldInfo [] fieldInfo = covObj.getFieldInfo(currentCovMode, 
                                                    currentCovLevel);
       String [] columnNames = getColumnNames(fieldInfo);
       int [] columnWidths = getColumnWidths(fieldInfo);
       int [] columnAlignments = getColumnAlignments(fieldInfo);

       // create table columns
       for (int i=0; i< columnNames.length; i++)
       {
           TableColumn tableColumn = new TableColumn(dataObjTable,
                                                     columnAlignments[i]);
           tableColumn.setText(columnNames[i]);
           tableColumn.setResizable(true);
           tableColumn.setMoveable(true);
           tableColumn.setWidth(columnWidths[i]);
       }
       dataObjTableViewer.setColumnProperties(columnNames);

       this.initTableData(dataObjTableViewer);
   }

   /**
    * Sets block coverage as the level, keeping the mode, then follows the same rebuild and reload
    * steps.
    */
   public void handleCovLevelBlock()
   {
       this.currentCovLevel = CoverageLevel.SC_BLOCK_COVERAGE;

       Table dataObjTable = dataObjTableViewer.getTable();
       while (dataObjTable.getColumnCount() > 0)
       {
           TableColumn tableColumn = dataObjTable.getColumn(0);
           // this makes sure there are no events on this column
           tableColumn.dispose();
       }

       FieldInfo [] fieldInfo = covObj.getFieldInfo(currentCovMode, 
                                                    currentCovLevel);
       String [] columnNames = getColumnNames(fieldInfo);
       int [] columnWidths = getColumnWidths(fieldInfo);
       int [] columnAlignments = getColumnAlignments(fieldInfo);

       // create table columns
       for (int i=0; i< columnNames.length; i++)
       {
           TableColumn tableColumn = new TableColumn(dataObjTable,
                                                     columnAlignments[i]);
           tableColumn.setText(columnNames[i]);
           tableColumn.setResizable(true);
           tableColumn.setMoveable(true);
           tableColumn.setWidth(columnWidths[i]);
       }
       dataObjTableViewer.setColumnProperties(columnNames);

       this.initTableData(dataObjTableViewer);
   }

   /**
    * Sets DC coverage as the level, then rebuilds the columns and reloads.
    */
   public void handleCovLevelDC()
   {
       this.currentCovLevel = CoverageLevel.DC_COVERAGE;

       Table dataObjTable = dataObjTableViewer.getTable();
       while (dataObjTable.getColumnCount() > 0)
       {
           TableColumn tableColumn = dataObjTable.getColumn(0);
           // this makes sure there are no events on this column
           tableColumn.dispose();
       }

       FieldInfo [] fieldInfo = covObj.getFieldInfo(currentCovMode, 
                                                    currentCovLevel);
       String [] columnNames = getColumnNames(fieldInfo);
       int [] columnWidths = getColumnWidths(fieldInfo);
       int [] columnAlignments = getColumnAlignments(fieldInfo);

       // create table columns
       for (int i=0; i< columnNames.length; i++)
       {
           TableColumn tableColumn = new TableColumn(dataObjTable,
                                                     columnAlignments[i]);
           tableColumn.setText(columnNames[i]);
           tableColumn.setResizable(true);
           tableColumn.setMoveable(true);
           tableColumn.setWidth(columnWidths[i]);
       }
       dataObjTableViewer.setColumnProperties(columnNames);

       this.initTableData(dataObjTableViewer);
   }

   /**
    * Sets MCDC coverage as the level, then rebuilds the columns and reloads.
    */
   public void handleCovLevelMCDC()
   {
       this.currentCovLevel = CoverageLevel.MCDC_COVERAGE;

       Table dataObjTable = dataObjTableViewer.getTable();
       while (dataObjTable.getColumnCount() > 0)
       {
           TableColumn tableColumn = dataObjTable.getColumn(0);
           // this makes sure there are no events on this column
           tableColumn.dispose();
       }

       FieldInfo [] fieldInfo = covObj.getFieldInfo(currentCovMode, 
                                                    currentCovLevel);
       String [] columnNames = getColumnNames(fieldInfo);
       int [] columnWidths = getColumnWidths(fieldInfo);
       int [] columnAlignments = getColumnAlignments(fieldInfo);

       // create table columns
       for (int i=0; i< columnNames.length; i++)
       {
           TableColumn tableColumn = new TableColumn(dataObjTable,
                                                     columnAlignments[i]);
           tableColumn.setText(columnNames[i]);
           tableColumn.setResizable(true);
           tableColumn.setMoveable(true);
           tableColumn.setWidth(columnWidths[i]);
       }
       dataObjTableViewer.setColumnProperties(columnNames);

       this.initTableData(dataObjTableViewer);
   }

   /**
    * Sets MCDC with masking as the level, then rebuilds the columns for the current mode and
    * reloads the records.
    */
   public void handleCovLevelMCDCwithMasking()
   {
       this.currentCovLevel = CoverageLevel.MCDC_MASK_COVERAGE;

       Table dataObjTable = dataObjTableViewer.getTable();
       while (dataObjTable.getColumnCount() > 0)
       {
           TableColumn tableColumn = dataObjTable.getColumn(0);
           // this makes sure there are no events on this column
           tableColumn.dispose();
       }

       FieldInfo [] fieldInfo = covObj.getFieldInfo(currentCovMode, 
                                                    currentCovLevel);
       String [] columnNames = getColumnNames(fieldInfo);
       int [] columnWidths = getColumnWidths(fieldInfo);
       int [] columnAlignments = getColumnAlignments(fieldInfo);

       // create table columns
       for (int i=0; i< columnNames.length; i++)
       {
           TableColumn tableColumn = new TableColumn(dataObjTable,
                                                     columnAlignments[i]);
           tableColumn.setText(columnNames[i]);
           tableColumn.setResizable(true);
           tableColumn.setMoveable(true);
           tableColumn.setWidth(columnWidths[i]);
       }
       dataObjTableViewer.setColumnProperties(columnNames);

       this.initTableData(dataObjTableViewer);
   }
}
