package com.elnerix.analysis.editors.memerr;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.editors.CtTableContentProvider;
import com.elnerix.analysis.editors.CtTableViewer;
import com.elnerix.analysis.editors.cbrowser.CBrowserMemErr;
import com.elnerix.analysis.editors.cbrowser.CBrowserServerInf;
import com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDefPackage.MemErrRec;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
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
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;

/**
 * This is a helper class for displaying a memory error data object in a SWT
 * Composite using a Table Viewer
 */
public class MemErrTableViewer extends CtTableViewer implements
        CBrowserServerInf {
	
    private MemErr_DataObjDef memErrObj = null;
    private MemErrRec[] memErrRecs = null;
    
    private CBrowserMemErr srcCodeBrowser;

    /**
     * There are eight entries, one per column in MemErrLabelProvider.getColumnText order. These
     * arrays are returned whatever fieldInfo holds, so they must stay in step with the columns.
     */
    private final int[] COLUMN_WIDTHS = {100,80,80,80,130,130,130,130};
    private final int[] COLUMN_ALIGNMENTS = {SWT.LEFT,SWT.RIGHT,SWT.RIGHT,SWT.RIGHT,
    										SWT.LEFT,SWT.LEFT,SWT.LEFT,SWT.LEFT};

	
	/**
	 * Creates a table viewer to display the data object
	 *
	 * @param parentEditor the editor hosting the viewer
	 * @param parent the parent composite for the created control
	 * @param memErrObj the memory error data object
	 */
    public MemErrTableViewer(EditorPart parentEditor, Composite parent, 
    							MemErr_DataObjDef memErrObj) {
        super(parentEditor, parent,false,true);
        // With a null data object, neither the GUI nor the double-click listener is built.
        if (memErrObj != null) {
            this.memErrObj = memErrObj;            
            try {
                initGUI();
                initListeners();
            } catch (Exception e) {
                PluginLog.outputError(e.getMessage());
                PluginLog.printStackTrace(e);
            }
        }
    }

    protected DataObjDef getDataObj() {
		return memErrObj;
	}
    
    public void setMemErrObj(MemErr_DataObjDef memErrObj) {
        this.memErrObj = memErrObj;
        initDataObjListeners();
    }
        
    /**
     * Calls its inherited method initGUI() defined in the inherited CtTableViewer class
     *
     */
    protected void initGUI() {
        // The viewer composite fills its parent both ways, with a 1-pixel left and right margin.
        GridLayout viewerLayout = new GridLayout();
        viewerLayout.marginLeft = 1;
        viewerLayout.marginRight = 1;
        this.setLayout(viewerLayout);
        GridData viewerLData = new GridData();
        viewerLData.grabExcessVerticalSpace = true;
        viewerLData.grabExcessHorizontalSpace = true;
        viewerLData.horizontalAlignment = GridData.FILL;
        viewerLData.verticalAlignment = GridData.FILL;
        this.setLayoutData(viewerLData);

        super.initGUI();

        Table dataObjTable = dataObjTableViewer.getTable();
                 	
    	 // When the table loses focus, the contributor makes the workbench Edit menu's find item
    	 // visible again, undoing the hiding done in setActiveEditor. The cast assumes the
    	 // editor's contributor is a MemErrEditorActionBarContributor.
    	 FocusAdapter focusAdapter=new FocusAdapter(){
    		public void focusLost(FocusEvent e) {
    			MemErrEditorActionBarContributor actionBarContributor=(MemErrEditorActionBarContributor)parentEditor.getEditorSite().getActionBarContributor();
    			if(actionBarContributor!=null){
    					actionBarContributor.focusLost();
    			}
        	}
      	};
      	
     	dataObjTable.addFocusListener(focusAdapter);
     	
        String contextID =  AnalysisPlugin.getHelpResourceBundle().
        						getContextID("editors.dataobj.memoryerrorviewer");
        PlatformUI.getWorkbench().getHelpSystem().setHelp(this, contextID);
             	
    }

    /**
     * Shows the source of a record when it is double clicked
     */
    private void initListeners() {
    	
    	getTableViewer().addDoubleClickListener(new IDoubleClickListener(){


			public void doubleClick(DoubleClickEvent evt) {					
				showSource();			
			}    		
    	});
    	
	}

	// --------------------HelperMethods----------------------------------//

	/**
	 * Returns an array of info describing the fields of a data object       
	 * definition in the superclass
	 */
    protected FieldInfo[] getFieldInfo() {
         FieldInfo[] fieldInfo = memErrObj.getFieldInfo();
         return fieldInfo;	
    }

    protected int[] getDefaultColumnWidths(FieldInfo[] fieldInfo) {	
		return COLUMN_WIDTHS;
	}
	
    protected int[] getDefaultColumnAlignments(FieldInfo[] fieldInfo) {
		return COLUMN_ALIGNMENTS;
	}

	// --------------------Interface Table Code---------------------------//

	
    /**
	 * To be called when a column has been selected to be the new sort column by
	 * the user definition in the superclass
	 * 
	 * @param tc
	 *            the table column instance to be selected as the sort column
	 * @param sortOrder
	 *            the sort order, 0 for unsorted
	 * @param asc
	 *            the comparator instance used to sort ascending
	 * @param desc
	 *            the comparator instance used to sort descending
	 * @param reloadData
	 *            whether the current page is reloaded when unsorted
	 */
	protected void sort(TableColumn tc,	int sortOrder, Comparator<Object> asc,
			Comparator<Object> desc, boolean reloadData) {
		
		// Only an unsorted request with reloadData refetches the current page, which restores the
		// data object's own order. Otherwise the records already held are handed to the sort.
		if (sortOrder == 0 && reloadData) {
			try {
				memErrRecs = memErrObj.getData(currentPage, filterID);
			} catch (Exception e) {
				PluginLog.outputError(e.getStackTrace().toString());
			}
		}		
		sort(tc,sortOrder,asc,desc,memErrRecs);
	}


	/**
	 * Initializes the label provider for the table definition in the superclass
	 */
    protected void initTableLabelProvider(TableViewer tableViewer) {
        tableViewer.setLabelProvider(new MemErrLabelProvider(this));	
    }
        
    /**
     * Initializes the content provider for the table definition in the superclass
     */
    protected void initTableContentProvider(TableViewer tableViewer) {
    	tableViewer.setContentProvider(new CtTableContentProvider(this,getDataObj())); 
    }

    /**
     * Retrieves table data from the DataObject and initializes the table definition in the 
     * superclass
     * 
     * @param tableViewer the TableViewer containing the data
     */
    public void initTableData(TableViewer tableViewer) {
        try {
            // currentPage is zero-based, and -1 marks a data set with no pages.
            int pageCount = memErrObj.getPageCount(filterID);
            if(pageCount>0){
                currentPage = 0;
            }else{
                currentPage = -1;
            }
    
            pageSize = memErrObj.getPageSize();
    
            memErrRecs = memErrObj.getData(currentPage, filterID);
            // The item count comes from the fetched page, so it is the number of records on this
            // page and not the whole data set.
            tableViewer.setItemCount(memErrRecs.length);
            tableViewer.setInput(memErrRecs);	
            tableViewer.refresh();
        } catch (DataObjException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
	/**
	 * Returns the record at the specified row for the data object      
	 * definition in the superclass
	 * 
	 * @return one row of the data viewed
	 */
    public Object getRecord(int index) {
		// index must lie within the page fetched last. memErrRecs is null until data has been
		// loaded.
		return memErrRecs[index];
	}
	
	/**
	 * Retrieves the page count from the data object and stores it in the 
	 * pageCount field definition in the superclass
	 */
	public void updatePageCount() {
        try {
            pageCount = memErrObj.getPageCount(filterID);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
    
	/**
	 * Gets the data object's records for the specified page and inputs it into the table viewer
	 * definition in the superclass
	 *  
     * @param tableViewer the TableViewer containing the data
     * @param page the target page number
	 */
	public void setTablePageData(TableViewer tableViewer, int page) {  		
        		try {
        			// memErrRecs is replaced so that getRecord and sort see the new page.
        			// currentPage is not changed here.
        			memErrRecs = memErrObj.getData(page, filterID);
                                dataObjTableViewer.setItemCount(memErrRecs.length);
        			dataObjTableViewer.setInput(memErrRecs);
        		} catch (DataObjException e) {
        			e.printStackTrace();
        		} catch (Exception e) {
        			e.printStackTrace();
        		}
	}

 	/**
 	 * Enable/disable the scroll to page actions depending on the current page
 	 * definition in Superclass
 	 */
 	public void updateActions(){
 		
		// The contributor owns the paging actions, so changes of page reach the menu and toolbar
		// only through this call.
		MemErrEditorActionBarContributor actionBarContributor=(MemErrEditorActionBarContributor)parentEditor.getEditorSite().getActionBarContributor();
		if(actionBarContributor!=null){
				actionBarContributor.updatePageActions();
		}
 	}

        // definition in the superclass
        public boolean setFocus(){
             return(  this.getTableViewer().getTable().setFocus());
        }
        
      /**
		 * Shows the source of the selected record in a source browser
		 */
        protected void showSource(){
        	
        	// The source browser is created on the first double click. If creation fails it stays
        	// null and the next double click tries again.
        	if(srcCodeBrowser==null){
        		try{
				IWorkbench workBench=PlatformUI.getWorkbench();
				IWorkbenchWindow wbWindow=workBench.getActiveWorkbenchWindow();
				IWorkbenchPage wbPage=wbWindow.getActivePage();
        		srcCodeBrowser=new CBrowserMemErr(this,wbPage);
        		}catch(Exception ex){
				//Nothing to do, continue on
			 }
			}
			
			
        	int viewIndex=getTableViewer().getTable().getSelectionIndex();
			// A selection index of -1 means no row is selected, and then no source is shown.
			if(viewIndex>=0 && srcCodeBrowser!=null){		
				srcCodeBrowser.showSource(viewIndex);		
			}
	}

	/**
	 * Shows the selected record's source code in the browser if a source code
	 * browser instance has been created   
	 */
	private void synchronizeSource(){
		
		// This acts only when a browser exists and its editor is active. After the source is
		// shown, this editor is activated again so that it stays in front.
		if(srcCodeBrowser!=null && srcCodeBrowser.editorActive()){
		
		 showSource();
	
		//Bring editor to front
		IWorkbench workBench=PlatformUI.getWorkbench();
		IWorkbenchWindow wbWindow=workBench.getActiveWorkbenchWindow();
		IWorkbenchPage wbPage=wbWindow.getActivePage();	
		wbPage.activate(parentEditor);
		}
	}
 	
	// --------------------CBrowserServerInf Code--------------------//
	// no source file info is provided for memory error records
	public SourceFileInfo getSourceFileInfo(int gridIndex)
			throws indexError, FileNotFoundException, noSourceFileInfoError {
		SourceFileInfo srcInfo = null;
		return srcInfo;
	}

	// --------------------Implemented code per abstract from Plugin---------------------//
	public int getDataObjType() {
		return 8;
	}

	public Image getIcon() { 
		return ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().
					getPath("analysis.memoryerror.iconfile"));
	}
	
}
