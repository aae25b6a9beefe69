/*
 * Composite that shows a call tree built from an edge data object in a five-column TreeViewer, and
 * opens the call site source of a double-clicked function. initGUI installs
 * CallTreeContentProvider and CallTreeLabelProvider, caches the maximum call stack and sets a root
 * Function from getInitalInput as the input. From then on the providers expand the tree by asking
 * each Function for its children. Those children read this viewer's maxCallStack to decide whether
 * they are highlighted. The source browser is created on the first double click and reused
 * afterwards.
 */
package com.elnerix.analysis.editors.calltree;

import com.elnerix.analysis.editors.cbrowser.CBrowserAnalysis;
import com.elnerix.analysis.editors.cbrowser.CBrowserServerInf;
import com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.CallStackRec;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.EdgeRec;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ExceptionM.FileNotFoundException;
import com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;
import com.elnerix.analysis.stubs.TraceDataMgrModule.noSourceFileInfoError;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;

public class CallTreeViewer extends Composite implements CBrowserServerInf
{
	private EditorPart parentEditor;

	private Edge_DataObjDef edgeObj;
	
	/**
	 * Root node built by getInitalInput; it is left unchanged when no edge records come back.
	 */
	Function root;
	
	TreeViewer tree;
	
	private CBrowserAnalysis srcCodeBrowser;
	
	/**
	 * Cached by initGUI before the tree input is set, because every Function built with a parent
	 * indexes into it.
	 */
	CallStackRec maxCallStack[] = null;
	
	/**
	 * Stores the editor and the data object before initGUI runs, because initGUI reads edgeObj
	 * straight away.
	 */
	public CallTreeViewer(EditorPart parentEditor, Composite parent, Edge_DataObjDef edgeObj) {
		super(parent, SWT.V_SCROLL);

		this.parentEditor = parentEditor;
		this.edgeObj = edgeObj;

		initGUI();
	}
	
	protected Edge_DataObjDef getEdgeObj()
	{
		return edgeObj;
	}

	protected DataObjDef getDataObj()
	{
		return edgeObj;
	}

	/**
	 * Only replaces the field; Function nodes that were already built keep the data object they
	 * were given.
	 */
	public void setEdgeObj(Edge_DataObjDef edgeObj)  {
		this.edgeObj = edgeObj;
	}

	/**
	 * Show the source code of the call site of the selected function
	 * in the source code browser.
	 */
	protected void showSource() {
		// Create a source code browser if one doesn't exist.
		if(srcCodeBrowser == null)
		{
			// try to get a reference to the currently active page
			try
			{
				// Creating the browser needs the active workbench page. Failures are swallowed, so
				// srcCodeBrowser stays null, nothing is shown and the next double click tries
				// again.
				IWorkbench workBench = PlatformUI.getWorkbench();
				IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
				IWorkbenchPage wbPage = wbWindow.getActivePage();
				
				// create a source code browser for the call tree data object
				srcCodeBrowser = new CBrowserAnalysis(this,wbPage);
			}
			catch(Exception ex)
			{
			}
		}
		
		// get the selected function from the tree
		IStructuredSelection selection = (IStructuredSelection) tree.getSelection();
		if(selection != null && srcCodeBrowser != null)
		{
			Function selFunction = (Function) selection.getFirstElement();
			// Opens the call site file and line that the Function copied from its matching edge
			// record.
			srcCodeBrowser.showSource(selFunction.getFuncFile(), selFunction.getFuncLineNo());
		}
	}

	private void synchronizeSource()
	{
		if(srcCodeBrowser != null && srcCodeBrowser.editorActive())
		{
			showSource();
			IWorkbench workBench = PlatformUI.getWorkbench();
			IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
			IWorkbenchPage wbPage = wbWindow.getActivePage();

            wbPage.activate(parentEditor);
		}
	}

	/* (non-Javadoc)
	 * @see com.elnerix.analysis.editors.cbrowser.CBrowserServerInf#getSourceFileInfo(int)
	 */
	@Override
	public SourceFileInfo getSourceFileInfo(int gridIndex)
        throws indexError, FileNotFoundException, noSourceFileInfoError
    {
		SourceFileInfo srcInfo = null;
		
		return srcInfo;
	}

	/* (non-Javadoc)
	 * @see com.elnerix.analysis.editors.cbrowser.CBrowserServerInf#getDataObjType()
	 */
	@Override
	public int getDataObjType()
	{
		return 1;
	}


	protected void initGUI()
	{
		// The fill layout data below lets the tree take the whole cell of this one-column
		// composite.
		setLayout(new GridLayout(1, false));

		tree = new TreeViewer(this, SWT.NULL);

		// set Layout to our gridlayout
		
		GridLayout viewerLayout = new GridLayout();
		viewerLayout.marginLeft = 1;
		viewerLayout.marginRight = 1;
		tree.getTree().setLayout(viewerLayout);

	
		GridData viewerLData = new GridData();
		viewerLData.grabExcessVerticalSpace = true;
		viewerLData.grabExcessHorizontalSpace = true;
		viewerLData.horizontalAlignment = GridData.FILL;
		viewerLData.verticalAlignment = GridData.FILL;

		tree.getTree().setLayoutData(viewerLData);

			tree.setContentProvider(new CallTreeContentProvider());
			tree.setLabelProvider(new CallTreeLabelProvider());
			
			// Must run before any child Function is built, because the Function constructor reads
			// viewer.maxCallStack.
			maxCallStack = edgeObj.getMaxCallStack();
			
			// The root comes from the edge data for ID 0, and the content provider renames it to
			// <START> the first time the tree asks for elements.
			tree.setInput(getInitalInput(0));
		
            
		// The column order must match cases 0 to 4 in CallTreeLabelProvider.getColumnText.
		new TreeColumn(tree.getTree(), SWT.LEFT).setText("Function Name");
		new TreeColumn(tree.getTree(), SWT.RIGHT).setText("Num Calls");
		new TreeColumn(tree.getTree(), SWT.RIGHT).setText("% Total calls of parent");
		new TreeColumn(tree.getTree(), SWT.RIGHT).setText("% Total times it was called");
		new TreeColumn(tree.getTree(), SWT.RIGHT).setText("Inclusive Time");
		
		// Each column is first packed to its content, then the name column is widened to 350
		// pixels.
		int n = tree.getTree().getColumnCount();
		for (int i=0; i<n; i++)
			tree.getTree().getColumn(i).pack();
		
		tree.getTree().getColumn(0).setWidth(350);
		
		tree.getTree().setHeaderVisible(true);
		tree.getTree().setLinesVisible(true);
		
		tree.addDoubleClickListener(new IDoubleClickListener()

		{
			// add double clicks handler
			public void doubleClick(DoubleClickEvent evt)
			{
				showSource();
			}
		});	
	}
	
	/**
	 * Queries the edge data for the given ID and, if any record comes back, builds a parentless
	 * Function from the first record's caller. Because it has no parent, the root keeps
	 * onMaxCallStack true and skips the metric lookup; it also adds itself to its own function
	 * list. On a DataObjException or an empty result, the previous root is returned, which is null
	 * at first.
	 */
	public Function getInitalInput(int id)
	{
		
		EdgeRec[] elements = null;
		
		try {
			elements = edgeObj.getEdgeData(id, 0, 0);
		}  catch (DataObjException e) {
			e.printStackTrace();
		} 

		if(elements != null && elements.length >0) {
			root = new Function(edgeObj, elements[0].callerShortName, elements[0].callerId,null, -1, this,0);
			root.addFunction(root);
		}
		
		return root;
	}

	@Override
	public boolean setFocus() {
		return true;
	}

	public void cleanup() {
		
	}

	public void handlePrint() {
		
	}

	public void handlePrintPreview() {
		
	}

	public void handleCallTree() {
		
	}
	
	public void handleFilter() {
		
	}

	public void handleFind() {
		
	}
	
	public void handleColumnShowHide(String colName, boolean show){
	}

	public void updateActions() {
		
	}
}
