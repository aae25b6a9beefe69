package com.elnerix.analysis.editors.memory;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.editors.CtTableContentProvider;
import com.elnerix.analysis.editors.CtTableViewer;
import com.elnerix.analysis.editors.cbrowser.CBrowserMemory;
import com.elnerix.analysis.editors.cbrowser.CBrowserServerInf;
import com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.MemCall_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.MemCall_DataObjDefPackage.MemCallRec;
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
 * Table viewer for the memory-call records of one data object. Through CBrowserServerInf it also
 * hands rows to the source code browser by row index.
 */
public class MemTableViewer extends CtTableViewer implements CBrowserServerInf{

	private MemCall_DataObjDef memCallObj = null;
	
	// Strongly typed array of CDT objects.
	private MemCallRec[] memCallRecs = null;
	
	// the source code browser for mem table viewer
    private CBrowserMemory      srcCodeBrowser;

    /**
     * Column widths (in pixels) for the various columns in this table.
     */
    private final int[] COLUMN_WIDTHS = {
            120, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80
    };
    
    /**
     * Column alignment values for the various columns in this table.
     */
    private final int[] COLUMN_ALIGNMENTS = {
            SWT.LEFT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT,
            SWT.RIGHT, SWT.RIGHT, SWT.RIGHT
    };

	/**
	 * The GUI and listeners are built only when memCallObj is non-null, because getFieldInfo and
	 * the data loaders dereference it. Setup exceptions are logged and not rethrown, so
	 * construction always completes.
	 */
	public MemTableViewer(EditorPart parentEditor, Composite parent, MemCall_DataObjDef memCallObj) {
		super(parentEditor, parent, false, true);
        if ( memCallObj != null) {
        	this.memCallObj = memCallObj;
            try {
                initGUI();
                initListeners();
            }
            catch (Exception e) {
                PluginLog.outputError(e.getMessage());
                PluginLog.printStackTrace(e);
            }
        }
	}

	protected DataObjDef getDataObj() {
		return memCallObj;
	}
	
	/**
	 * Swaps the data object and re-registers its listeners. The table rows are not reloaded here.
	 */
	public void setMemCallObj(MemCall_DataObjDef memCallObj) {
		this.memCallObj = memCallObj;
		initDataObjListeners();
	}

	/**
     * Initialize the GUI elements for this table viewer.
     */
	protected void initGUI() {
		// Layout data is set before super.initGUI() so the viewer fills its parent with 1-pixel
		// side margins.
		GridLayout viewerLayout = new org.eclipse.swt.layout.GridLayout();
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
        
        // add event handler to handle the focus issue
        Table dataObjTable = dataObjTableViewer.getTable();
  	  	// The cast requires the editor's contributor to be a MemEditorActionBarContributor. Any
  	  	// other contributor type raises ClassCastException on every focus loss.
  	  	dataObjTable.addFocusListener(new FocusAdapter() {

			public void focusLost(FocusEvent event) {
				MemEditorActionBarContributor actionBarContributor = (MemEditorActionBarContributor) parentEditor.getEditorSite().getActionBarContributor();
		            	
		        if(actionBarContributor != null) {
		          actionBarContributor.focusLost();
		        }
			}
			
        	
        });
  	  	
  	  	 // Add F1 Help Support
  	  	 String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("editors.dataobj.memorycallviewer");
  	  	 IWorkbench workBench = PlatformUI.getWorkbench();  
  	     workBench.getHelpSystem().setHelp(this, contextID);
  	  	
	}

	private void initListeners() {
		getTableViewer().addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent evt) {
				showSource();
			}
		});			
	}

    protected FieldInfo[] getFieldInfo() {
    	FieldInfo[] fieldInfo = memCallObj.getFieldInfo();
        return fieldInfo;
    }

	/**
     * Get the default column widths for this table viewer.
     */
    protected int[] getDefaultColumnWidths(FieldInfo[] fieldInfo) {
        // Widths are fixed whatever fieldInfo holds: 11 columns, 120 pixels for the first and 80
        // for each other. The same array instance is returned every time.
        return COLUMN_WIDTHS;
    }

    /**
     * Get the default column alignments for this table viewer.
     */
    protected int[] getDefaultColumnAlignments(FieldInfo[] fieldInfo) {
        // There are 11 entries, matching COLUMN_WIDTHS: the first column is left-aligned and the
        // rest are right-aligned.
        return COLUMN_ALIGNMENTS;
    }

    /**
     * Provides custom sorting based on the column's data type.
     * 
     * @param tc
     * @param sortOrder
     * @param asc
     * @param desc
     * @param reloadData
     */
    protected void sort(TableColumn tc, int sortOrder, Comparator<Object> asc, Comparator<Object> desc,
            boolean reloadData) {

        // Note: The array of data objects (memCallRecs) for this table viewer has
        // already been loaded.  However, we may need to re-load data if reloadData
        // is defined as 'true' on entry.
        if ((sortOrder == 0) && reloadData) {
            // restore original ordering of data objects
            try {
				// reset to intial unsorted order of current page (in unfiltered view).
            	memCallRecs = memCallObj.getData(currentPage, filterID);
			} catch (Exception e) {
	            // If the reload fails, only the error is logged, and the sort runs on the records
	            // already loaded.
	            PluginLog.outputError(e.getStackTrace().toString());			
			}
        }

        // Perform the actual sorting.
        sort(tc, sortOrder, asc, desc, memCallRecs);
        
    }

	/* (non-Javadoc)
	 * @see com.elnerix.analysis.editors.CtTableViewer#initTableLabelProvider(org.eclipse.jface.viewers.TableViewer)
	 */
	protected void initTableLabelProvider(TableViewer tableViewer) {
		tableViewer.setLabelProvider(new MemLabelProvider(this));
	}

	/* (non-Javadoc)
	 * @see com.elnerix.analysis.editors.CtTableViewer#initTableContentProvider(org.eclipse.jface.viewers.TableViewer)
	 */
	protected void initTableContentProvider(TableViewer tableViewer) {
		tableViewer.setContentProvider(new CtTableContentProvider(this, getDataObj()));		
	}

	/* (non-Javadoc)
	 * @see com.elnerix.analysis.editors.CtTableViewer#initTableData(org.eclipse.jface.viewers.TableViewer)
	 */
	public void initTableData(TableViewer tableViewer) {
		try {
			// With no pages, currentPage becomes -1, and that value is still passed to getData
			// below.
			int pageCount = memCallObj.getPageCount(filterID);			
            if (pageCount > 0) {
                currentPage = 0;
            } else {
                currentPage = -1;
            }
            
            pageSize = memCallObj.getPageSize();
            memCallRecs = memCallObj.getData(currentPage, filterID);
            				
		    // The item count is set from the same array that becomes the input, so row i always
		    // maps to memCallRecs[i], which getRecord relies on.
		    tableViewer.setItemCount(memCallRecs.length);
			tableViewer.setInput(memCallRecs);
			tableViewer.refresh();
		} catch (DataObjException e) {
			e.printStackTrace();
		}	catch (Exception e) {
			e.printStackTrace();
		}
	}

	/* (non-Javadoc)
	 * @see com.elnerix.analysis.editors.cbrowser.CBrowserServerInf#getRecord(int)
	 */
	public Object getRecord(int index) {
		// The index is a row on the current page. An index outside 0..length-1 throws
		// ArrayIndexOutOfBoundsException.
		return memCallRecs[index];
	}

	public void updatePageCount() {
		String filterExpr = "";
		try {
			pageCount = memCallObj.getPageCount(filterID);
		} catch (DataObjException e) {
			e.printStackTrace();
		}	catch (Exception e) {
			e.printStackTrace();
		}
	}

	/* (non-Javadoc)
	 * @see com.elnerix.analysis.editors.CtTableViewer#setTablePageData(org.eclipse.jface.viewers.TableViewer, int)
	 */
	public void setTablePageData(TableViewer tableViewer, int page) {
		try {
			// Rows go to dataObjTableViewer rather than the tableViewer argument. Unlike
			// initTableData, currentPage is left to the caller and no refresh is issued.
			memCallRecs = memCallObj.getData(page, filterID);
			dataObjTableViewer.setItemCount(memCallRecs.length);
			dataObjTableViewer.setInput(memCallRecs);
		} catch (DataObjException e) {
			e.printStackTrace();
		}	catch (Exception e) {
			e.printStackTrace();
		}
	}

	/* (non-Javadoc)
	 * @see com.elnerix.analysis.editors.CtTableViewer#updateActions()
	 */
	public void updateActions() {
        // The same contributor cast as in the focus listener applies here.
        MemEditorActionBarContributor actionBarContributor  = (MemEditorActionBarContributor) parentEditor.getEditorSite().getActionBarContributor();
        if(actionBarContributor != null) {
        	actionBarContributor.updatePageActions();
        }
	}

	/* (non-Javadoc)
	 * @see com.elnerix.analysis.editors.CtTableViewer#setFocus()
	 */
	public boolean setFocus() {
		return getTableViewer().getTable().setFocus();
	}

	protected void showSource (){
	
		// The browser is created on first use and then reused for later double-clicks.
		if(srcCodeBrowser == null) {
			try {
			    IWorkbench workBench = PlatformUI.getWorkbench();  
			    IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
			    IWorkbenchPage wbPage = wbWindow.getActivePage();  
		    		srcCodeBrowser = new CBrowserMemory(this, wbPage);
			} catch (Exception ex) {
			}
		}
		// getSelectionIndex returns -1 when nothing is selected, and then no source is shown.
		int viewIndex = getTableViewer().getTable().getSelectionIndex();
	    if (viewIndex >= 0 && srcCodeBrowser != null) {
	    		srcCodeBrowser.showSource(viewIndex);
	    }
	}

    /**
     * Follows the table selection only while a browser exists and its editor is active. Nothing is
     * opened here.
     */
    private void synchronizeSource() {
    	    //Dont Do anything if Browser not open
    		if (srcCodeBrowser != null && srcCodeBrowser.editorActive()) {
    			showSource();
    			
    			// showSource may move the focus to the source code browser,
    			// so make this editor active again
    			IWorkbench workBench = PlatformUI.getWorkbench();  
    		    IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
    		    IWorkbenchPage wbPage = wbWindow.getActivePage();
    		    wbPage.activate(parentEditor); 
    		}
    }
    public SourceFileInfo getSourceFileInfo(int gridIndex)
			throws indexError, FileNotFoundException, noSourceFileInfoError {
			SourceFileInfo srcInfo=null;
			return srcInfo;
	}

    /* 
     * (non-Javadoc)
     * 
     * @see com.elnerix.analysis.editors.cbrowser.CBrowserServerInf#getDataObjType()
     */
	public int getDataObjType(){
	    	return 7;
	}

    /* (non-Javadoc)
     * @see com.elnerix.analysis.editors.CtTableViewer#getIcon()
     */
    public Image getIcon() {
        return ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("analysis.memory.iconfile"));
    }
}
