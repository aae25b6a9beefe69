/*
 * Shows profiler call-pair data as an expandable call tree in an SWT composite, and opens the
 * source of a double-clicked function in an editor. draw builds the toolbar first, which loads the
 * time-unit group for the profile's .config file. It then builds the tree viewer, which reads the
 * "Call Pair" records through getDataFromFile, turns them into EdgeRec edges and gives the content
 * provider a root Function built by getInitalInput. The instance is registered with the time-unit
 * group as both a configurable and a refreshable display. refreshDisplay runs refresh, which
 * reloads configuration and data so that times and the time column header follow the current unit;
 * disposing the tree detaches the instance from the group.
 */
package com.elnerix.sa.ui.editor.calltree;

import com.elnerix.sa.flatdata.editors.FlatDataProvider;
import com.elnerix.sa.ui.FlatProfilerFileInput;
import com.elnerix.sa.ui.IConfigurableDisplay;
import com.elnerix.sa.ui.IRefreshableDisplay;
import com.elnerix.sa.ui.ResourceManager;
import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.ui.editor.trace.actions.TimeUnitGroup;
import com.elnerix.sa.ui.utils.TimeUnitUtils;
import com.elnerix.sa.util.SourceFilesArchiver;
import com.elnerix.swt.CWSwtUtils;

import java.io.File;
import java.net.URL;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.eclipse.cdt.internal.ui.util.EditorUtility;
import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.texteditor.AbstractTextEditor;

/**
 * Owns one tree viewer and the data behind it; the fields below are filled by draw and refilled by
 * refresh, so draw must run before refresh, showSource or the menu handlers.
 */
public class CallTreeInput implements IConfigurableDisplay,IRefreshableDisplay
{
	public static final String ID = "com.elnerix.sa.ui.callTreeEditor"; //$NON-NLS-1$
	
	/**
	 * Editor ID passed to openEditor in showSource when the source file is a workspace resource.
	 */
	private static String CEditorID = "org.eclipse.cdt.ui.editor.CEditor";
	
	/**
	 * Derived from allElements by CallStackRec and recomputed whenever allElements is reloaded, so
	 * the three vectors always describe the same data.
	 */
	Vector<CallStackRec> maxCallStack;
	Vector<CallStackRec> maxSizeStack;
	/**
	 * One EdgeRec per "Call Pair" record, in file order; getInitalInput searches it for the root
	 * caller.
	 */
	Vector<EdgeRec> allElements;
	Menu calltreeMenu = null;
	/**
	 * The single bookmark this display places; showSource deletes the previous one before placing
	 * a new one, so at most one exists at a time.
	 */
	IMarker bookmark = null;
	FlatProfilerFileInput flatProfiler = null;
	
	/**
	 * Last root built by getInitalInput; it keeps its old value when a search finds no matching
	 * caller.
	 */
	private Function root;
	private TreeViewer tree;
	private CallTreeLabelProvider m_labelProvider = new CallTreeLabelProvider();
	private CallTreeContentProvider m_contentProvider = new CallTreeContentProvider();
	
    /**
     * Set by showSource to the editor that was opened, and used there to jump to the bookmarked
     * line.
     */
    private AbstractTextEditor editor = null;
    private String sourceFileName = null;
    private int lineNumber=0;
    private static Logger LOGGER = Logger.getLogger(CallTreeInput.class);
    
    /**
     * Created in drawConfigureTableButton, so it stays null until draw has built the toolbar; the
     * null checks below cover use before that.
     */
    protected TimeUnitGroup m_timeUnitGroup;
	
    /**
     * Creates the input and loads the profiler configuration of the given file.
     * @param fileName
     */
	public CallTreeInput(String fileName) {
		flatProfiler = new FlatProfilerFileInput(fileName);
		flatProfiler.initializeConfiguration();
	}
	
	/**
	 * Same loading steps as the constructor; the tree is not rebuilt here, refresh does that.
	 */
	public void setFlatProfiler(String fileName){
		flatProfiler = new FlatProfilerFileInput(fileName);
		flatProfiler.initializeConfiguration();
	}
	
	
	/**
	 * Opens the source of the first selected function. The "<START>" node and functions whose file
	 * is "unknown" are ignored. The path is first swapped for its archived copy, then resolved to
	 * a workspace file; if none exists, a local file store is used if the file is on disk, and
	 * otherwise the method returns without doing anything.
	 */
	protected void showSource()
    {
		IFileStore srcFileStore = null;
		IStructuredSelection selection = (IStructuredSelection) tree.getSelection();
		
		if (selection != null)
		{
			   Function selFunction = (Function) selection.getFirstElement();
			
		       if(!(selFunction.getName().equals("<START>")))
		       {
		    	   // sourceFileName and lineNumber are kept in fields, so they hold the values
		    	   // from the last opened function.
		    	   sourceFileName  = selFunction.getFuncFile();
		    	   lineNumber = selFunction.getFuncLineNo();
		    	   
		    	   if(!(sourceFileName.equals("unknown")))
		    	   {
		    		   IResource resourceFile = null;
					
		    		   IWorkspace workspace = ResourcesPlugin.getWorkspace();
		    		   IWorkspaceRoot wspRoot = workspace.getRoot();
					
		    		   // When a ".sa_sources" archive exists next to the profile, the path now
		    		   // points at the copy that SourceFilesArchiver returns.
		    		   sourceFileName = getArchivedFile(sourceFileName);
					
		    		   Path newFilePath = new Path(sourceFileName);
					
		    		   // Non-null only when the location lies inside the workspace; null selects
		    		   // the external file-store branch below.
		    		   Object fileForLocation = wspRoot.getFileForLocation(newFilePath);
					
		    		   try 
		    		   {
		    			   IWorkbench workBench = PlatformUI.getWorkbench();
		    			   IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
		    			   IWorkbenchPage wbPage = wbWindow.getActivePage() ;
							
		    			   if(fileForLocation == null)
		    			   {
		    				   IPath filePath = new Path(sourceFileName);
		    				   
		    				   if (!filePath.toFile().exists())
		    				   {
		    				       return;
		    				   }
		    				   
		    				   srcFileStore = EFS.getLocalFileSystem().getStore(filePath);
		    				   fileForLocation = srcFileStore;
		    			   }
							
		    			   // The old marker is removed first. For an external file no new marker
		    			   // is created, so the later exists() check is false and the editor opens
		    			   // without moving to a line.
		    			   if ((bookmark != null) && bookmark.exists()) {
		    				   bookmark.delete();
		    			   }
		    			   
		    			   if (fileForLocation instanceof IResource) {
		    				   bookmark = ((IResource) fileForLocation).createMarker(IMarker.BOOKMARK);
		    			   }
		    			   lineNumber = selFunction.getFuncLineNo();

		    			   if(fileForLocation instanceof IFileStore)
		    			   {
		    				   // External files open through the file-store editor lookup;
		    				   // workspace files go through the CDT editor input with CEditorID.
		    				   editor = ((AbstractTextEditor) IDE.openEditorOnFileStore(wbPage, srcFileStore));
		    			   }
		    			   else
		    			   {
		    				   editor = ((AbstractTextEditor) wbPage.openEditor(EditorUtility.getEditorInput(fileForLocation), CEditorID));
		    			   }

		    			   // The line number is written onto the marker before gotoMarker so the
		    			   // editor scrolls to the function's line.
		    			   if(bookmark != null && bookmark.exists())
		    			   {
		    			   bookmark.setAttribute(IMarker.LINE_NUMBER, lineNumber);
		    			   IGotoMarker gtm = editor.getAdapter(IGotoMarker.class);
		    				   gtm.gotoMarker(bookmark);
		    			   }
						
		    		   } 
		    		   catch (Exception e) 
		    		   {
		    			   // Any failure while opening the editor or handling markers is only
		    			   // printed; the selection stays as it is.
		    			   e.printStackTrace();
		    		   }		            			        
		    	   }		    	
		       }
		}
    }
	
	/**
	 * The toolbar is created before the tree because createToolBar sets m_timeUnitGroup, which
	 * createTreeViewer reads for the time column title and getDataFromFile reads for the unit
	 * conversion.
	 */
	protected void draw(final Composite parent)
	{
		final Composite composite = CWSwtUtils.createTightGridComposite(parent);
		ToolBar toolBar = createToolBar(composite);
		toolBar.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		createTreeViewer(composite);
	}
	
	 /**
	  * Builds the viewer, loads the data, sets the root, adds five columns, the context menu and a
	  * dispose hook. The data is loaded here rather than in the constructor, so nothing is read
	  * until the display is drawn.
	  */
	 private void createTreeViewer(final Composite parentComposite) 
	 {
			tree = new TreeViewer(parentComposite, SWT.NONE);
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
			
			ResourceManager.registerResourceUser(parentComposite);
			
			tree.setContentProvider(m_contentProvider);
			tree.setLabelProvider(m_labelProvider);
			
			allElements = getDataFromFile();
			
	        maxCallStack = CallStackRec.getMaxCallStack(allElements); 
	        maxSizeStack = CallStackRec.getMaxSizeStack(allElements); 

	        // The provider's flag is cleared before each setInput call.
	        m_contentProvider.hasRoot = false;
            tree.setInput(getInitalInput(0));
			
			new TreeColumn(tree.getTree(), SWT.LEFT).setText(UIMessages.CallTreeEditor_1);
			new TreeColumn(tree.getTree(), SWT.RIGHT).setText(UIMessages.CallTreeEditor_2);
			new TreeColumn(tree.getTree(), SWT.RIGHT).setText(UIMessages.CallTreeEditor_3);
			new TreeColumn(tree.getTree(), SWT.RIGHT).setText(UIMessages.CallTreeEditor_4);
			
			String timeColText = UIMessages.CallTreeEditor_5;
			if(m_timeUnitGroup != null){
				timeColText = TimeUnitUtils.getTimeColumnNameWithDescription(timeColText,
						m_timeUnitGroup.getTimeUnitSelection(),m_timeUnitGroup.getFreqSelection());
			}
			// The fifth column holds inclusive time; its header carries the selected unit and
			// frequency when the group exists, and refresh later finds it by searching for the
			// CallTreeEditor_5 text.
			new TreeColumn(tree.getTree(), SWT.RIGHT).setText(timeColText);
		    
			tree.getTree().getColumn(0).setToolTipText(UIMessages.CallTreeEditor_6);
			tree.getTree().getColumn(1).setToolTipText(UIMessages.CallTreeEditor_7);
			tree.getTree().getColumn(2).setToolTipText(UIMessages.CallTreeEditor_8);
			tree.getTree().getColumn(3).setToolTipText(UIMessages.CallTreeEditor_9);
			tree.getTree().getColumn(4).setToolTipText(UIMessages.CallTreeEditor_10);
			
			final int n = tree.getTree().getColumnCount();
			
			// The loop starts at 1, so every column except the first (the function tree) can be
			// dragged to a new position.
			for(int i=1; i<n;i++)
			{
				tree.getTree().getColumn(i).setMoveable(true);
			}
			
			final int n1 = tree.getTree().getColumnCount();
			
			for(int i=0;i<n1;i++)
			{
				tree.getTree().getColumn(i).pack();
			}	
			
			// Set after pack, so the first column gets a fixed 350-pixel width while the others
			// keep their packed widths.
			tree.getTree().getColumn(0).setWidth(350);
			
			tree.getTree().setHeaderVisible(true);
			tree.getTree().setLinesVisible(true);
			
			tree.addDoubleClickListener(new IDoubleClickListener() 
			{
				public void doubleClick(DoubleClickEvent evt) 
				{
					showSource();
				}
			});
			
			calltreeMenu= new Menu(tree.getTree().getShell(), SWT.POP_UP);

			final MenuItem expandItem = new MenuItem(calltreeMenu, SWT.CASCADE);
			expandItem.setText(UIMessages.CallTreeEditor_12);

			expandItem.addListener(SWT.Selection, new Listener()
			{
				public void handleEvent(Event event) 
				{
					// Expands the whole subtree of the selected item. The viewer path is rebuilt
					// from the expanded paths because a Function can occur at several places in
					// the tree; -1 expands every level below it.
					TreeItem[] treeItemsSelection = tree.getTree().getSelection();
					if (treeItemsSelection.length == 0)
					{
						return;
					}
					TreePath[] pathsList = tree.getExpandedTreePaths();
					TreePath selectionTreePath = getSelectionPath(pathsList, treeItemsSelection[0]);
					if(selectionTreePath != null)
					{
						tree.expandToLevel(selectionTreePath, -1);
					}
					else
					{
						Function currentFunc = (Function) treeItemsSelection[0].getData();
						// Only a parentless "<START>" node falls back to expandAll; any other item
						// without a matching expanded parent path is left as it is.
						if(currentFunc.getParentFunc() == null && currentFunc.getName().equals("<START>"))
						{
							tree.expandAll();
						}
					}
				}
			});

			final MenuItem expandAllItem = new MenuItem(calltreeMenu, SWT.PUSH);
			expandAllItem.setText(UIMessages.CallTreeEditor_0);

			expandAllItem.addListener(SWT.Selection, new Listener()
			{
				public void handleEvent(Event event) 
				{
					tree.expandAll();
				}
			});
			
			new MenuItem(calltreeMenu, SWT.SEPARATOR);
			final MenuItem collapseAllItem = new MenuItem(calltreeMenu, SWT.PUSH);
			collapseAllItem.setText(UIMessages.CallTreeEditor_11);
			
			collapseAllItem.addListener(SWT.Selection, new Listener()
			{
				public void handleEvent(Event event) 
				{
					tree.collapseAll();
				}
			});

			tree.getTree().setMenu(calltreeMenu);			
			
	        m_contentProvider.hasRoot = false;
            // The input is set a second time once columns and menu exist, again with the flag
            // cleared first.
            tree.setInput(getInitalInput(0));
            
            // Ties the time-unit group registration to the widget's life, so the group holds no
            // reference to a disposed tree.
            tree.getTree().addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
				    dispose();
				}
			});
	 }
	 
	private ToolBar createToolBar(final Composite parent) 
	{
		final ToolBar toolBar = new ToolBar(parent, SWT.FLAT | SWT.WRAP | SWT.RIGHT);
		drawConfigureTableButton(toolBar);
		return toolBar;
	}
	
	/**
	 * Builds the drop-down settings button and loads the time-unit group for "<results
	 * folder>/<base name>.config", the same path configureTimeUnit and configureFrequency write
	 * to. This object is registered under both interfaces so the group can both configure and
	 * refresh it; dispose removes both registrations.
	 */
	private ToolItem drawConfigureTableButton(final ToolBar toolBar) {

		ToolItem configureColumnsToolItem = new ToolItem(toolBar, SWT.DROP_DOWN);

		URL configureColsUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"),new Path("icons/settings-icon.png"),null); 

		configureColumnsToolItem.setImage(ImageDescriptor.createFromURL(configureColsUrl).createImage());

		configureColumnsToolItem.setToolTipText(UIMessages.CriticalCode_Configure_Table);
		
		String storageFolder = flatProfiler.getAnalysisResultsPath().toOSString();
		String baseFileName = flatProfiler.getBaseName();
		String decodedTraceConfigPath = storageFolder + '/' + baseFileName + "."+ "config";
		m_timeUnitGroup = TimeUnitGroup.getGroupForConfig(decodedTraceConfigPath);
		m_timeUnitGroup.addParent((IConfigurableDisplay) this);
		m_timeUnitGroup.addParent((IRefreshableDisplay) this);

		configureColumnsToolItem.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {

				// Each click builds a new shell and context menu that the time-unit group fills
				// with its entries.
				Shell shell = new Shell(event.display);

				MenuManager menuMgr = new MenuManager();
				Menu menu = menuMgr.createContextMenu(shell);

				m_timeUnitGroup.fillContextMenu(menuMgr);

				menu.setVisible(true);
			}

		});

		return configureColumnsToolItem;
	}
	
	/**
	 * Returns a root Function for the first edge whose callerId equals id, named after that
	 * caller's short name with no parent. With edges whose caller IDs are 3, 0, 0 and id 0, the
	 * second edge is used. With no match or an empty list, the previous root is returned, which is
	 * null before any match.
	 */
	public Function getInitalInput(final int id)
	{
		if (!allElements.isEmpty())
        {
            for (int i=0; i<allElements.size();i++)
            {
                if (allElements.elementAt(i).callerId == id)
                {
                     root = new Function (allElements.elementAt(i).callerShortName, allElements.elementAt(i).callerId , null, -1, this,0);
                     root.addFunction(root);
                     break;
                }
            }
        }
		return root;
	}
	
	public void setFocus() {}

	
	/**
	 * Finds the expanded path that ends at the selected item's parent, using Function.equals, and
	 * appends the selected item's data to it; the first match wins. Returns null for top-level
	 * items or when nothing is expanded.
	 */
	public TreePath getSelectionPath(final TreePath[] expandedPaths, final TreeItem selection)
    {
        Function selectedParentFunc = null;
        
        if(selection.getParentItem() != null)
        {
            selectedParentFunc = (Function) selection.getParentItem().getData();
        }
        
        if(expandedPaths.length != 0 && selectedParentFunc != null)
        {
          for(TreePath it : expandedPaths)
            {
                Function lastSeg = (Function) it.getLastSegment();
                if(lastSeg.equals(selectedParentFunc))
                {
                    return it.createChildPath((Function) selection.getData());
                }
             }
       
            return null;
        }
        return null;
    }
	
	/**
	 * Maps each needed column name of the "Call Pair" configuration to its cell index, then reads
	 * every record of that configuration from table 0 into an EdgeRec. A name not found in the
	 * configuration leaves its index at -1. Records of other configurations are skipped.
	 */
	public Vector<EdgeRec> getDataFromFile()
    {
		Vector<EdgeRec> tempElements = new Vector<EdgeRec>();
        
		FlatDataProvider.TableData functionData = flatProfiler.getTableData(0);
		
		FlatDataProvider.TableRecordConfiguration functionConfig = flatProfiler.tableRecordsConfigurations.get("Call Pair");

		int callerNameIndex = -1;
		int calleeNameIndex = -1;
		int callerIdIndex = -1;
		int calleeIdIndex = -1;
		int callSiteIndex = -1;
		int numberOfCallsIndex = -1;
		int sourceFileIndex = -1;
		int lineNoIndex = -1;
		int maxCallStackIndex = -1;
		int maxSizeStackIndex = -1;
		int totalCallsOfParentIndex = -1;
		int totalTimeItWasCalledIndex = -1;
		int inclusiveTimeIndex = -1;
		// A cell name that occurs more than once keeps the index of its last occurrence.
		for(int i=0; i < functionConfig.cells.size(); ++i)
		{
			FlatDataProvider.TableCellConfiguration cell = functionConfig.cells.get(i);
			
			if(cell.name.equals("Caller Name"))
			{
				callerNameIndex = i;
			}
			if(cell.name.equals("Callee Name"))
			{
				calleeNameIndex = i;
			}
			if(cell.name.equals("Caller ID"))
			{
				callerIdIndex = i;
			}
			if(cell.name.equals("Callee ID"))
			{
				calleeIdIndex = i;
			}
			if(cell.name.equals("Call Site"))
			{
				callSiteIndex = i;
			}
			if(cell.name.equals("Number of calls"))
			{
				numberOfCallsIndex = i;
			}
			if(cell.name.equals("Source File Path"))
			{
				sourceFileIndex = i;
			}
			if(cell.name.equals("Line Number"))
			{
				lineNoIndex = i;
			}
			if(cell.name.equals("Max Call Stack"))
			{
				maxCallStackIndex = i;
			}
			if(cell.name.equals("Max Size Stack"))
			{
				maxSizeStackIndex = i;
			}
			if(cell.name.equals("%% Total calls of parent"))
			{
				totalCallsOfParentIndex = i;
			}
			if(cell.name.equals("%% Total times it was called"))
			{
				totalTimeItWasCalledIndex = i;
			}
			if(cell.name.equals("Inclusive Time"))
			{
				inclusiveTimeIndex = i;
			}
		}
		for(FlatDataProvider.TableRecordData record : functionData.records)
		{
			if (!record.recordConfigurationName.equals("Call Pair"))
			{
				continue;
			}
			
			final String callerName = record.cells.get(callerNameIndex).value;
			final String calleeName = record.cells.get(calleeNameIndex).value;
			final String callSiteFile = record.cells.get(sourceFileIndex).value;
			final String isInMaxCallStack = record.cells.get(maxCallStackIndex).value;
			final String isInMaxSizeStack = record.cells.get(maxSizeStackIndex).value;
			final String totalCallsOfParent = record.cells.get(totalCallsOfParentIndex).value;
			final String totalTimeItWasCalled = record.cells.get(totalTimeItWasCalledIndex).value;
			
			// IDs, call site, line number and call count that do not parse become
			// Integer.MAX_VALUE rather than 0; the two percentage cells are read with getDouble.
			final int callerId = getIntOrMaxInt(record.cells.get(callerIdIndex).value);
			final int calleeId = getIntOrMaxInt(record.cells.get(calleeIdIndex).value);
			final int callSite = getIntOrMaxInt(record.cells.get(callSiteIndex).value);
			final int callSiteLineNo = getIntOrMaxInt(record.cells.get(lineNoIndex).value);
			final int numberOfCalls = getIntOrMaxInt(record.cells.get(numberOfCallsIndex).value);
			
			// Inclusive time is read as cycles and converted to the selected unit only when the
			// time-unit group exists; before the toolbar is built the value stays in cycles.
			double inclusiveTime = getDouble(record.cells.get(inclusiveTimeIndex).value);
			
			// Convert cycles to the selected time unit
			if(m_timeUnitGroup != null){
				inclusiveTime = TimeUnitUtils.convertCycles(inclusiveTime,
						m_timeUnitGroup.getTimeUnitSelection(),
						m_timeUnitGroup.getFreqSelection());
			}
			
			// Both percentages are narrowed to float here, while inclusive time stays double.
			final EdgeRec callPair = new EdgeRec(callerId, callerName, callSite, callSiteFile, callSiteLineNo, calleeId, calleeName, numberOfCalls, isInMaxCallStack, isInMaxSizeStack,
					(float) getDouble(totalCallsOfParent), (float) getDouble(totalTimeItWasCalled), inclusiveTime);
			
			tempElements.add(callPair);
		}
		
		return tempElements;
    }
	
	/**
	 * For example, "42" gives 42, while "", "n/a" or null give Integer.MAX_VALUE, since parseInt
	 * reports all of them as NumberFormatException; the initial 0 is always overwritten.
	 */
	private int getIntOrMaxInt(String value)
	{
		int returnValue = 0; 
		try
		{
			returnValue = Integer.parseInt(value);
		}
		catch(NumberFormatException ex)
		{
			returnValue = Integer.MAX_VALUE;
		}
		return returnValue;
	}
	
	/**
	 * For example, "12.5" gives 12.5 and "n/a" gives Double.MAX_VALUE, so values that fail to
	 * parse show up as the largest double rather than as zero.
	 */
	private double getDouble(String value)
	{
		double returnValue = 0; 
		try
		{
			returnValue = Double.parseDouble(value);
		}
		catch(NumberFormatException ex)
		{
			returnValue = Double.MAX_VALUE;
		}
		return returnValue;
	}
	/**
	 * Rereads the profile configuration from scratch, reloads the edges and stacks, sets a new
	 * root and updates the time column header to the current unit. The configuration map is
	 * cleared first so initializeConfiguration starts from an empty map. The time-unit group is
	 * used without a null check, so this method needs draw to have run.
	 */
	public void refresh()
	{
	    flatProfiler.tableRecordsConfigurations.clear();
	    flatProfiler.initializeConfiguration();
	    
		tree.getTree().clearAll(true);
        
        allElements = getDataFromFile();
        maxCallStack = CallStackRec.getMaxCallStack(allElements); 
        maxSizeStack = CallStackRec.getMaxSizeStack(allElements); 

        m_contentProvider.hasRoot = false;
        tree.setInput(getInitalInput(0));
        
        TreeColumn [] columns = tree.getTree().getColumns();
        for(TreeColumn column : columns){
        	String colText = column.getText();
			// The header is matched case-insensitively on the base time-column text, so it is
			// found again after an earlier refresh has added the unit description to it.
			if(colText.toLowerCase().contains(
					UIMessages.CallTreeEditor_5.toLowerCase())){
				colText = TimeUnitUtils
						.getTimeColumnNameWithDescription(colText,
								m_timeUnitGroup.getTimeUnitSelection(),
								m_timeUnitGroup.getFreqSelection());
				column.setText(colText);
			}
        }
        // The refresh asks for the top-level elements again, so the root is wrapped once more.
        m_contentProvider.hasRoot = false;
        tree.refresh();
	}

	public FlatProfilerFileInput getFlatProfiler() {
		return flatProfiler;
	}


	/**
	 * Unlike the String overload, this neither calls initializeConfiguration nor rebuilds the
	 * tree.
	 */
	public void setFlatProfiler(FlatProfilerFileInput flatProfiler) {
		this.flatProfiler = flatProfiler;
	}

    /**
     * Replaces the extension of the profile file name with ".sa_sources", for example "run.prof"
     * gives "run.sa_sources". The name must contain a '.', since lastIndexOf would return -1 and
     * substring rejects that.
     */
    private String getArchiveName(){
        
        int lastDot = flatProfiler.m_fileName.lastIndexOf('.');
        
        StringBuilder archiveName = new StringBuilder();
        archiveName.append(flatProfiler.m_fileName.substring(0, lastDot));        
        archiveName.append(".sa_sources"); //$NON-NLS-1$
        
        return archiveName.toString();
    }
    
    /**
     * Returns the archived copy's path when the archive file exists, and otherwise the name it was
     * given, unchanged.
     */
    private String getArchivedFile(String fileName)
    {
        String archiveName = getArchiveName();
        File archivefile = new File(archiveName);
        if(archivefile.exists()){
            
            String sourceFile = SourceFilesArchiver.getSourceFile(archiveName, fileName);
            fileName = sourceFile;
            
            
        }
        return fileName;
    }

	@Override
	public void refreshDisplay() {
		refresh();
	}

	@Override
	public String getDisplayId() {
		return "CallTreeDisplay";
	}

	/**
	 * TIME_UNIT_ELM and FREQ_ELM values are written to the profile's .config file; any other
	 * element is only logged.
	 */
	@Override
	public void configure(CONFIG_ELEMENT elementType, String value) {
		switch (elementType) {
		case TIME_UNIT_ELM:
			configureTimeUnit(value);
			break;

		case FREQ_ELM:
			configureFrequency(value);
			break;
		default:
			LOGGER.error("[configure]: unknown CONFIG_ELEMENT: "+elementType); //$NON-NLS-1$
			break;
		}
	  }
	
	/**
	 * Writes the chosen unit to the .config file; the display reads it again through the time-unit
	 * group when it is refreshed.
	 */
	private void configureTimeUnit(String timeUnit) {
		//Save selection to configuration
		String storageFolder = flatProfiler.getAnalysisResultsPath().toOSString();
		String baseFileName = flatProfiler.getBaseName();
		
		if (storageFolder != null && baseFileName != null) {
			String decodedTraceConfigPath = storageFolder + '/' + baseFileName + "."+ "config";
			TimeUnitUtils.saveTimeUnit(decodedTraceConfigPath, timeUnit);
		}
	}
	  
	/**
	 * A value that does not parse is printed and saved as -1.0, the initial value of freq.
	 */
	private void configureFrequency(String value) {
		//Save selection to configuration
		double freq=-1.0d;
		try {
			freq = Double.parseDouble(value);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		String storageFolder = flatProfiler.getAnalysisResultsPath().toOSString();
		String baseFileName = flatProfiler.getBaseName();
		
		if (storageFolder != null && baseFileName != null) {
			String decodedTraceConfigPath = storageFolder + '/' + baseFileName + "."+ "config";
			TimeUnitUtils.saveFrequency(decodedTraceConfigPath, freq);
		}
	}

	/**
	 * Detaches this display from the time unit group.
	 */
	private void dispose() {
		if(m_timeUnitGroup != null){
			m_timeUnitGroup.removeParent((IConfigurableDisplay) this);
			m_timeUnitGroup.removeParent((IRefreshableDisplay) this);
		}
	}
}
