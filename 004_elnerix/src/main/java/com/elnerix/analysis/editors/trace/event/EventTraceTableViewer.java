/*
 * Shows one page of an event trace at a time in a virtual SWT table, with a bookmark gutter beside
 * it, and ties that table to paging, filtering, finding, stepping, source display and printing.
 * loadRecords fetches a page from the trace data object, wraps each record in an event class
 * chosen by its type, and makes the array the viewer input. The fields currentPage, pageSize,
 * pageCount, filterID and filterExpr are the shared state that every paging, find and step method
 * reads and updates. Bookmarks flow from the data object into BookmarkManager and the gutter's
 * annotation model, and edits in that model flow back through BookmarkModelListener. A background
 * thread polls the page count while the trace is still being processed and posts toolbar updates
 * to the UI thread.
 */
package com.elnerix.analysis.editors.trace.event;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.EngineServerRegistry;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.dialogs.PrintPreviewDialog;
import com.elnerix.analysis.dialogs.TraceFilterDialog;
import com.elnerix.analysis.dialogs.TraceFindDialog;
import com.elnerix.analysis.editors.cbrowser.CBrowserServerInf;
import com.elnerix.analysis.editors.cbrowser.CBrowserTrace;
import com.elnerix.analysis.editors.etc.gutter.Annotation;
import com.elnerix.analysis.editors.etc.gutter.AnnotationModelEvent;
import com.elnerix.analysis.editors.etc.gutter.CompositeGutter;
import com.elnerix.analysis.editors.etc.gutter.DefaultMarkerAnnotationAccess;
import com.elnerix.analysis.editors.etc.gutter.IAnnotationModel;
import com.elnerix.analysis.editors.etc.gutter.IAnnotationModelListener;
import com.elnerix.analysis.editors.etc.gutter.IAnnotationModelListenerExtension;
import com.elnerix.analysis.editors.etc.gutter.IGutter;
import com.elnerix.analysis.editors.etc.gutter.PagedPosition;
import com.elnerix.analysis.editors.trace.BookmarkAnnotation;
import com.elnerix.analysis.editors.trace.BookmarkAnnotationModel;
import com.elnerix.analysis.editors.trace.BookmarkGutterColumn;
import com.elnerix.analysis.editors.trace.BookmarkManager;
import com.elnerix.analysis.editors.trace.TraceTableViewer;
import com.elnerix.analysis.editors.trace.UIBookmark;
import com.elnerix.analysis.printing.PrintBox;
import com.elnerix.analysis.printing.PrintDocument;
import com.elnerix.analysis.printing.PrintHLine;
import com.elnerix.analysis.printing.PrintTable;
import com.elnerix.analysis.printing.PrintTableBoxProvider;
import com.elnerix.analysis.printing.PrintTextBox;
import com.elnerix.analysis.printing.PrintVSpace;
import com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo;
import com.elnerix.analysis.stubs.CTRepositoryDef.CTRepository;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.Bookmark;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.CoverageEventDetail;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.EventTraceRec;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.FunctionContextEventDetail;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.ISREventDetail;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.MemCallEventDetail;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.MemErrorEventDetail;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.TaskEventDetail;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException;
import com.elnerix.analysis.stubs.ExceptionM.FileNotFoundException;
import com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;
import com.elnerix.analysis.stubs.TraceDataMgrModule.noSourceFileInfoError;
import com.elnerix.analysis.utils.Address;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.omg.PortableServer.POA;

/**
 * Extends the trace viewer base and also answers the source-browser callback interface; most
 * highlighting and bookmark callbacks from that interface return fixed defaults here.
 */
public class EventTraceTableViewer extends TraceTableViewer implements CBrowserServerInf 
{
	private EventTraceEditor 	parentEditor;
	private Composite 			traceContent;
	private TableViewer			traceTableViewer;
	private IGutter 			traceGutter;
	/**
	 * Read by RulerLayout: when false the gutter gets no bounds and the table takes the full width
	 * of the content composite.
	 */
	private boolean 			fIsVerticalRulerVisible = true;
	private Menu                nextBookmarkMenu;
	private Menu				prevBookmarkMenu;
	private EventTrace_DataObjDef  traceObj;
	protected CTRepository 		ctRepository;	
	/**
	 * Row i of the table shows eventRecs[i]; the array is rebuilt by each loadRecords call and
	 * stays null until the first page loads.
	 */
	private TraceEvent[] eventRecs = null; // records on current trace page
	/**
	 * Modifier state from the last mouse press, read by the selection listener to pick which two
	 * events bound the delta time; key presses do not update these flags.
	 */
	private boolean ctrlDown = false;
	private boolean shiftDown = false;
	private int triggerIndex = -1;		// trace index where trigger occurred
 	private int viewTriggerIndex = -1;	// view index where trigger occurred

	// Bookmark stuff
	private BookmarkAnnotationModel bookmarkModel;
	private BookmarkGutterColumn bookmarkColumn;
	private BookmarkModelListener bookmarkListener = new BookmarkModelListener();
	private DefaultMarkerAnnotationAccess bookmarkAnnotationAccess = new DefaultMarkerAnnotationAccess();

	// Source stuff
	private CBrowserTrace srcCodeBrowser;
	
	// Dialogs
	private TraceFilterDialog filterDialog = null;    
	private TraceFindDialog findDialog = null;
	
	// selection
	private int selection = -1;

	// Paging/Filter/Find stuff
	private int pageSize = 0;
	private int currentPage = -1;	// Index of current trace page in DB starting from 0
	/**
	 * Written both on the UI thread and by the polling thread in startPageThread.
	 */
	private int pageCount = 0;
	private int lastPageCount = 0;	// Used to monitor for changes
	private String deltaTime = "0.0";
	private int filterID = 0;			// filter ID passed to page, bookmark and find queries
	private String filterExpr = "";		// filter expression for initial load and paging
	private String findExpr = "";		// find expression for find-again action
	private int    findMatches[] = null;// trace row indices that matches find criteria
	/**
	 * Position in findMatches of the match currently shown; performFindAgain wraps it at both
	 * ends.
	 */
	private int    findIndex = 0;       // index into find matches
	private int    findPage = -1;

	/** Actions - Trace Table Context Menu **/
	private EventTraceTableContextMenuAction hexConversionAction;
	private EventTraceTableContextMenuAction cyclesAction;
	private EventTraceTableContextMenuAction timeUnitinnsAction;
	private EventTraceTableContextMenuAction timeUnitinmicrosecAction;
	private EventTraceTableContextMenuAction timeUnitinmillisecAction;
	private EventTraceTableContextMenuAction timeUnitinsecAction;

	/**
	 * With a null trace object nothing is built and no polling thread starts, so the table, gutter
	 * and bookmark fields stay null.
	 */
	public EventTraceTableViewer(EventTraceEditor parentEditor, Composite parent, EventTrace_DataObjDef traceObj) 
	{
		super(parent, SWT.NONE);
		ResourceManager.registerResourceUser(this);
		this.parentEditor = parentEditor;
		if (traceObj != null)
		{
			this.traceObj = traceObj;
			initGUI();
			startPageThread();
		}
	}

	/**
	 * Polls the data object every three seconds until it reports processing done, so the page
	 * toolbar and page info keep pace with a trace that is still growing.
	 */
	private void startPageThread()
	{
		// start a background thread to monitor pageCount while events are retrieved
		Thread tr = new Thread()
		{
			public void run()
			{
				while (traceObj.isDoneProcessing() == false)
				{
					try
					{
						pageCount = traceObj.getPageCount(filterID);
						// Only a change in the count triggers an update, so the UI thread is not
						// woken on every poll.
						if (lastPageCount != pageCount)
						{
							lastPageCount = pageCount;
							Display display = getDisplay();
	            			// SWT widgets may only be touched on the display thread, so the
	            			// toolbar and editor updates are posted with asyncExec instead of run
	            			// on this thread.
	            			display.asyncExec ( new Runnable() {
								public void run() 
								{
									updatePageButtons();
									parentEditor.pageInfoChanged();
								}
	            			});
						}

					}
					catch (DataObjException e)
					{
						PluginLog.printStackTrace(e);
					}
					catch (Exception e)
					{
						PluginLog.printStackTrace(e);
					}						
					try
					{
						// Errors and interrupts are only logged; the loop keeps polling until
						// isDoneProcessing returns true.
						Thread.sleep(3000);	// 3 seconds
					}
					catch (InterruptedException e)
					{
						PluginLog.printStackTrace(e);
					}
				}
			}
		};

		tr.start();
	}

	/**
	 * Builds the widget tree, then loads page 0 and its bookmarks. loadRecords must run before
	 * loadBookmarks because bookmark positions are divided by the pageSize it sets. Any exception
	 * is only logged and leaves the viewer partly built.
	 */
	private void initGUI() 
	{
		try 
		{
			GridLayout thisLayout = new GridLayout();
			this.setLayout(thisLayout);
			this.setSize(464, 164);
			{
				GridData traceContentLData = new GridData();
				traceContentLData.grabExcessVerticalSpace = true;
				traceContentLData.grabExcessHorizontalSpace = true;
				traceContentLData.horizontalAlignment = GridData.FILL;
				traceContentLData.verticalAlignment = GridData.FILL;
				traceContent = new Composite(this, SWT.NONE);
				traceContent.setLayoutData(traceContentLData);
				
				CompositeGutter gutter = new CompositeGutter();

				// SWT.VIRTUAL makes the table create rows on demand, which is why loadRecords sets
				// the item count before setting the input.
				traceTableViewer = new TableViewer(traceContent, SWT.VIRTUAL | SWT.FULL_SELECTION | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
				bookmarkModel = new BookmarkAnnotationModel(this);
				// The gutter column draws markers from bookmarkModel; the composite gutter holds
				// it as a decorator and later places its control beside the table.
				bookmarkColumn = new BookmarkGutterColumn(bookmarkModel, 10, bookmarkAnnotationAccess);
				gutter.addDecorator(1, bookmarkColumn);
				traceGutter = gutter;
				bookmarkColumn.addAnnotationType("com.elnerix.analysis.trace.bookmark");

				Table traceTable = traceTableViewer.getTable();
				traceTable.setHeaderVisible(true);
				traceTable.setLinesVisible(true);

				// The three arrays are parallel: entry i of each sets the header text, width and
				// alignment of column i, seven columns in all, and only the first header comes
				// from the resource bundle.
				String[] columnNames = new String[]
                {
	                AnalysisPlugin.getUIResourceBundle().getString("trace.eventindex.label"),
	                "Context","Core","Event","Description","Delta Time(ns)","Time(ns)"
                };
				int[] columnWidths = new int[]
                {
	                80,60,60,150,300,90,90
                };
				int[] columnAlignments = new int[]
				{
					SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.LEFT, SWT.LEFT, SWT.RIGHT, SWT.RIGHT
				};
				
				for (int i=0; i< columnNames.length; i++)
				{
					TableColumn tableColumn = new TableColumn(traceTable, columnAlignments[i]);
					tableColumn.setText(columnNames[i]);
					tableColumn.setWidth(columnWidths[i]);
					// Moveable columns let the user reorder them by dragging their headers.
					tableColumn.setMoveable(true);
				}

				traceTableViewer.setColumnProperties(columnNames);
				
				// Columns 1 to 5 share one text editor limited to 60 characters, column 0 has its
				// own editor with no limit set, and column 6 has no editor.
				CellEditor[] editors = new CellEditor[columnNames.length];
				TextCellEditor textEditor = new TextCellEditor(traceTable);
				((Text) textEditor.getControl()).setTextLimit(60);
				editors[0] = new TextCellEditor(traceTable);
				editors[1] = textEditor;
				editors[2] = textEditor;
				editors[3] = textEditor;
				editors[4] = textEditor;
				editors[5] = textEditor;
				traceTableViewer.setCellEditors(editors);

				// The clock rate is read once here for the label provider; computeTimeDifference
				// reads it again for each delta it computes.
				double clockRate = traceObj.getClockRate();
				traceTableViewer.setLabelProvider(new EventTraceTableLabelProvider (this, clockRate));
				traceTableViewer.setContentProvider(new EventTraceTableContentProvider(this, traceObj));
				if (traceGutter != null)
					traceContent.setLayout(createLayout());
				traceGutter.createControl(traceContent, traceTableViewer);
				// Chooses which two events bound the delta time: a single row gives zero, a shift
				// selection spans its first and last elements, and a ctrl selection uses its last
				// two elements in list order. Each case also refreshes the bookmark menus and an
				// open source browser.
				traceTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
					public void selectionChanged(SelectionChangedEvent event) {
						IStructuredSelection selection = (IStructuredSelection) event.getSelection();
						if ((selection == null) || (selection.size() == 0)) {
							disableStepButtons();
						} else {
							enableStepButtons();
							if (selection.size() == 1) {
								ITraceEvent selEventRec = (ITraceEvent)selection.getFirstElement();

								updateNextBookmarkMenu();
								updatePrevBookmarkMenu();
								synchronizeSource();
								
								// The same tick count is passed twice, so the delta is zero, for
								// example 500 and 500 give 0.0000.
								computeTimeDifference(selEventRec.getElapsedTicks(), selEventRec.getElapsedTicks());
								
							} else {
								// shiftDown and ctrlDown come from the last mouse press, so a
								// multi-row selection made from the keyboard uses whatever that
								// press recorded.
								if (shiftDown) {
									List selectedRecs = selection.toList();
									ITraceEvent firstEventRec = (ITraceEvent) selectedRecs.get(0);
									ITraceEvent lastEventRec = (ITraceEvent) selectedRecs.get(selection.size() - 1);

									updateNextBookmarkMenu();
									updatePrevBookmarkMenu();
									synchronizeSource();

									computeTimeDifference(firstEventRec.getElapsedTicks(), lastEventRec
									        .getElapsedTicks());
								} else {
									if (ctrlDown) {
										List selectedRecs = selection.toList();
										// This branch is reached only when the selection has more
										// than one element, so size() - 2 is a valid index.
										ITraceEvent nextToLastEventRec = (ITraceEvent) selectedRecs.get(selection
										        .size() - 2);
										ITraceEvent lastEventRec = (ITraceEvent) selectedRecs.get(selection.size() - 1);

										updateNextBookmarkMenu();
										updatePrevBookmarkMenu();
										synchronizeSource();
																					
										computeTimeDifference(nextToLastEventRec.getElapsedTicks(), 
			                                    lastEventRec.getElapsedTicks());												
									}
								}
							}
						}
					}					
				});

				/* Add editor on double click */
				traceTableViewer.addDoubleClickListener(new IDoubleClickListener() {
					public void doubleClick(DoubleClickEvent evt) {
						showSource();
					}
				});

				/* Add listener to handle control-click key event */
				traceTable.addMouseListener(new MouseAdapter() {
					public void mouseDown(MouseEvent e) {
						ctrlDown = (e.stateMask & SWT.CTRL) != 0;
						shiftDown = (e.stateMask & SWT.SHIFT) != 0;
					}
				});

				/* Add listener to handle page/arrow keys event */
				traceTable.addKeyListener(new KeyAdapter() {
					// selIdx is read before SWT handles the key, so it is the row the key was
					// pressed on.
					public void keyPressed(KeyEvent e) {
						int selIdx = traceTable.getSelectionIndex();
						int itemCtr = traceTable.getItemCount();

						// A down key on the last row loads the next page, which selects row 0;
						// doit=false keeps the arrow from moving one row further, while PAGE_DOWN
						// is still passed on to the table.
						if (((e.keyCode == SWT.PAGE_DOWN) || (e.keyCode == SWT.ARROW_DOWN))) {
							if (selIdx + 1 == itemCtr) {
								handleNextPage();
								if (e.keyCode == SWT.ARROW_DOWN) {
									e.doit = false;
								}
							}
						}
						
						// An up key on row 0 loads the previous page, where handlePrevPage selects
						// the last row; the up arrow is consumed the same way.
						if (((e.keyCode == SWT.PAGE_UP) || (e.keyCode == SWT.ARROW_UP))) {
							if (selIdx == 0) {
								handlePrevPage();
								if (e.keyCode == SWT.ARROW_UP) {
									e.doit = false;
								}
							}
						}
					}
				});

				// Tells the action bar contributor whenever the table loses focus.
				traceTable.addFocusListener(new FocusAdapter() {
					public void focusLost(FocusEvent event) {
						EventTraceEditorActionBarContributor actionBarContributor =
						    (EventTraceEditorActionBarContributor) parentEditor.getEditorSite()
						            .getActionBarContributor();
						if (actionBarContributor != null) {
							actionBarContributor.focusLost();
						}
					}
				});

				if (traceObj != null)
				{
					loadRecords(0);

					// The same empty sort expression is used for every data and bookmark load in
					// this class.
					String sortField = new String("");
					loadBookmarks(filterExpr, sortField);
				}
				
				// Drop-down menus for the next and previous bookmark actions, filled by the two
				// update calls below and after every bookmark change.
				nextBookmarkMenu = new Menu(getParent().getShell());
				prevBookmarkMenu = new Menu(getParent().getShell());
				
				// The listener is added after the initial bookmark load, so annotations created
				// during construction are not passed back to BookmarkManager by it.
				bookmarkModel.addAnnotationModelListener(bookmarkListener);
				// Detaches the listener on dispose so the model no longer calls into this disposed
				// viewer.
				this.addDisposeListener(new DisposeListener() {
					public void widgetDisposed(DisposeEvent e) {
						bookmarkModel.removeAnnotationModelListener(bookmarkListener);
					}
				});

				updateNextBookmarkMenu();
				updatePrevBookmarkMenu();
				// Row 0 is selected to start; SWT ignores the index when the table has no rows.
				traceTable.select(0);
				// Added for help
				String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("editors.dataobj.nexustraceviewer");
				PlatformUI.getWorkbench().getHelpSystem().setHelp(this, contextID);

				createContextMenu();

			}
		} catch (Exception e) {
			PluginLog.printStackTrace(e);
		}
	}

	/*
	 * Context menu for trace table properties is created like this: 1)
	 * createContextMenu() -> constructs the context menu with a Menu Manager 2)
	 * fillContextMenu() -> Add appropriate items to the model (model for the
	 * actual trace) 3) createActions() -> the actions added to the model
	 */

	/**
	 * Builds the trace table context menu. Its items are removed and added
	 * again each time the menu is about to be shown.
	 */
	private void createContextMenu() {
		createActions(); // create Actions
		MenuManager menuMgr = new MenuManager();
		// setRemoveAllWhenShown empties the menu before each showing, so fillContextMenu rebuilds
		// it from the same action objects every time.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager mgr) {
				fillContextMenu(mgr);
			}
		});
		Menu menu = menuMgr.createContextMenu(traceTableViewer.getControl());
		traceTableViewer.getControl().setMenu(menu);
		// Registering with the editor site lets other plug-ins contribute items at the
		// MB_ADDITIONS marker that fillContextMenu adds.
		this.parentEditor.getSite().registerContextMenu(menuMgr, traceTableViewer);
	}

	/**
	 * Register actions.
	 * 
	 */
	private void createActions() {
		// The actions are created once, so their checked state is kept on these objects across
		// every menu rebuild.
		hexConversionAction = new EventTraceTableContextMenuAction(AnalysisPlugin.getUIResourceBundle().getString(
		        "trace.contextmenu.intvalues.label"), this, traceObj);
		hexConversionAction.setChecked(true);

		// These five actions use the constructor with a leading true argument, unlike the
		// integer-value action above.
		cyclesAction = new EventTraceTableContextMenuAction(true, AnalysisPlugin.getUIResourceBundle().getString(
		        "trace.contextmenu.timeincycles.label"), this, traceObj);
		cyclesAction.setChecked(true);

		timeUnitinnsAction = new EventTraceTableContextMenuAction(true, AnalysisPlugin.getUIResourceBundle()
		        .getString(
		        "trace.contextmenu.timeinns.label"), this, traceObj);
		timeUnitinmicrosecAction = new EventTraceTableContextMenuAction(true, AnalysisPlugin.getUIResourceBundle()
		        .getString(
		        "trace.contextmenu.timeinmicrosec.label"), this, traceObj);
		timeUnitinmillisecAction = new EventTraceTableContextMenuAction(true, AnalysisPlugin.getUIResourceBundle()
		        .getString(
		        "trace.contextmenu.timeinmillisec.label"), this, traceObj);
		timeUnitinsecAction = new EventTraceTableContextMenuAction(true, AnalysisPlugin.getUIResourceBundle().getString(
		        "trace.contextmenu.timeinsec.label"), this, traceObj);
	}

	/**
	 * Fills the context menu with the EventTraceTableContextMenuActions each time
	 * the user right clicks on the trace table.
	 */
	private void fillContextMenu(IMenuManager mgr) 
	{
		mgr.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));

		mgr.add(hexConversionAction);
		mgr.add(new Separator());

		mgr.add(cyclesAction);
		mgr.add(timeUnitinnsAction);
		mgr.add(timeUnitinmicrosecAction);
		mgr.add(timeUnitinmillisecAction);
		mgr.add(timeUnitinsecAction);
	}
	
	public int getCurrentPage()
	{
		return currentPage;
	}

	public int getPageCount()
	{
		return pageCount;
	}

	/**
	 * Maps a row of the current page to its event index; a page must already be loaded and the row
	 * must lie inside eventRecs.
	 */
	public int getEventIndex(int viewIndex)
	{
		return eventRecs[viewIndex].getEventIndex();
	}

	public PagedPosition getBookmarkPosition(UIBookmark bm)
	{
		return bm.getPosition();
	}

	/**
	 * Returns -1 when the data object throws for the given name.
	 */
	public int getBookmarkEvtIdx(String name)
	{
		int idx = -1;
		
		try
		{
			idx = traceObj.getBookmarkIdx(name);
		}
		catch (DataObjException e)
		{
			e.printStackTrace();
		}
		return idx;		
	}

	/**
	 * This callback and the two delete callbacks below leave the viewer and the data object
	 * unchanged.
	 */
	public void setBookmark(int evtIdx, String name)
	{
	}

	public void deleteBookmarkByIdx(int evtIdx)
	{
	}

	public void deleteBookmarkByName(String name)
	{
	}

	/**
	 * Program and data trace highlighting are reported as off with no address range, and their
	 * setters change nothing in this viewer.
	 */
	public boolean getPrgTraceHighlight()
	{
		return false;
	}

	public Address getPrgTraceStartAddr()
	{
		return null;
	}

	public Address getPrgTraceEndAddr()
	{
		return null;
	}

	public void setPrgTraceAddrRange(Address startAddr, Address endAddr)
	{
	}

	public void enablePrgTraceHighlight(boolean b)
	{
	}

	public boolean getDataTraceHighlight()
	{
		return false;
	}

	public Address getDataTraceStartAddr()
	{
		return null;
	}

	public Address getDataTraceEndAddr()
	{
		return null;
	}

	public void setDataTraceAddrRange(Address startAddr, Address endAddr)
	{
	}

	public void enableDataTraceHighlight(boolean b)
	{
	}

	/*
	 * Set trace object and reload the first page, replacing any
	 * previous trace data
	 */
	public void setTraceObj(EventTrace_DataObjDef traceObj) 
	{
		// Only the first page is reloaded here; bookmarks and find matches are not rebuilt.
		this.traceObj = traceObj;
    	loadRecords(0);		
	}

	/**
	 * Fetches one page through the current filter and rebuilds eventRecs from it. A page past the
	 * end falls back to page 0, so with 5 pages loadRecords(7) loads page 0; a page count of 0 or
	 * less clears the table and sets currentPage to -1.
	 */
	private void loadRecords(int page)
	{
		try
		{
			String sortField = new String("");
			
			pageCount = traceObj.getPageCount(filterID); 
			if (pageCount > page)
            	currentPage = page;
            else
            {
                if (pageCount <= 0)
                {
                    currentPage = -1;
	        		traceTableViewer.setItemCount(0);
	            	traceTableViewer.setInput(null);
	            	traceTableViewer.refresh();
            		return;
                }
            	currentPage = 0;// Page count has shrunk?
            }
            pageSize = traceObj.getPageSize();
            EventTraceRec[] traceRecs = traceObj.getData(currentPage, filterExpr, sortField);
        	// In a virtual table the item count tells SWT how many rows it may request.
        	traceTableViewer.setItemCount(traceRecs.length);
            eventRecs = new TraceEvent[traceRecs.length];
        	for (int i =0; i< traceRecs.length; i++)
        	{
				/* Call to get event details */
        		int eventIndex = traceRecs[i].eventIndex;
        		EventTraceRec traceRec = traceRecs[i];
        		
        		// The record type chooses the wrapper class: types 1 and 2 get function-context
        		// and coverage detail, 4 and 5 split further by subtype, and every other type, 6
        		// and 9 included, gets a plain TraceEvent with no detail.
        		switch (traceRecs[i].type)
        		{
           			case 1:
            			FunctionContextEventDetail fcetDtlRec = traceObj.getFunctionContextDetail(eventIndex);
            			eventRecs[i] = new FunctionContextEvent(traceRec, fcetDtlRec);
               			break;

        			case 2:
            			CoverageEventDetail detailRec = traceObj.getCoverageDetail(eventIndex);
            			eventRecs[i] = new CoverageEvent(traceRec, detailRec);
            			break;

         			case 4:
         			{
            			// Masking with 0x1ff00000 keeps only those bits of the subtype, so no
            			// other bits affect the test below.
            			int subtype = traceRec.subtype & 0x1ff00000;
                		// memory call subtypes; every other subtype is a memory error
                		if ( (subtype == 0x08300000) || (subtype == 0x08400000) )
                		{
                			MemCallEventDetail memCallDetailRec = traceObj.getMemCallDetail(eventIndex);
                			eventRecs[i] = new MemCallEvent(traceRec, memCallDetailRec);
                		}
                		else
                		{
                			MemErrorEventDetail memErrDetailRec = traceObj.getMemErrorDetail(eventIndex);
                			eventRecs[i] = new MemErrorEvent(traceRec, memErrDetailRec);
                		}
         			}
           			break;

        			case 5:
        				{
        					// ISR subtypes; every other subtype is a task event
        					if ( (traceRec.subtype == 0x0A500000) || (traceRec.subtype == 0x0A600000) )
        					{
        						ISREventDetail isrDetailRec = traceObj.getISRDetail(eventIndex);
        						eventRecs[i] = new ISREvent(traceRec, isrDetailRec);
        					}
        					else
        					{
        						TaskEventDetail taskDetailRec = traceObj.getTaskDetail(eventIndex);
        						eventRecs[i] = new TaskEvent(traceRec, taskDetailRec);
        					}
        				}
            			break;

       			case 6:
        			eventRecs[i] = new TraceEvent(traceRec);
       				break;

           		case 9:
            		eventRecs[i] = new TraceEvent(traceRec);
               		break;

	       		default:
             		eventRecs[i] = new TraceEvent(traceRec);
          			break;
        		}
        	}

			// The new array replaces the previous page's events as the viewer input.
			traceTableViewer.setInput(eventRecs);
        	traceTableViewer.refresh();
		}
		catch (DataObjException e)
		{
			PluginLog.printStackTrace(e);
		}
		catch (ExpSyntaxException e)
		{
			PluginLog.printStackTrace(e);
		}
		catch (Exception e)
		{
			PluginLog.printStackTrace(e);
		}
	}

	/**
	 * Rebuilds the gutter annotations from the data object's bookmarks for the current filter ID.
	 * Each 1-based absolute index is split into a page and an offset: with pageSize 100, absIdx
	 * 250 gives page 2, offset 49. Bookmarks with absIdx 0 or less are dropped, and all are
	 * dropped while pageSize is 0.
	 */
	private void loadBookmarks(String filterExpr, String sortExpr)
	{
		ArrayList<UIBookmark> ubms = new ArrayList<UIBookmark>();

        // Annotations are cleared before the query, so if the query throws the gutter is left
        // empty.
        bookmarkModel.removeAllAnnotations();
		
		try 
		{
			Bookmark[] bookmarks = traceObj.getBookmarks(filterID);
			
			if (bookmarks.length > 0)
			{
				for (int j = 0; j < bookmarks.length; j++)
	            {
					Bookmark bm = bookmarks[j];
					if (bm.absIdx > 0 && pageSize > 0)
					{
						int page = (bm.absIdx - 1) / pageSize;
						int offset = (bm.absIdx - 1) % pageSize;
						PagedPosition ubmPosition = new PagedPosition(page, offset);
						UIBookmark ubm = new UIBookmark(bm.evtIdx, bm.name, ubmPosition);
						ubms.add(ubm);
					}
	            }
			}
			
			// BookmarkManager's list for this trace is replaced, and the annotations are then
			// built from what it returns, not from ubms directly.
			BookmarkManager.replaceBookmarks(traceObj, ubms);

			List bookmarkList = BookmarkManager.getBookmarks(traceObj);
			if (bookmarkList !=null) 
			{
				Iterator i = bookmarkList.iterator();
				while (i.hasNext()) 
				{
					UIBookmark bm = (UIBookmark) i.next();
					BookmarkAnnotation bookmark = new BookmarkAnnotation(bm.getEvtIdx(), bm.getName());
					bookmarkModel.addAnnotation(bookmark, bm.getPosition());
				}
			}
		}
		catch (DataObjException e)
		{
			PluginLog.printStackTrace(e);
		}
		catch (Exception e)
		{
			PluginLog.printStackTrace(e);
		}
	}

	/**
	 * Returns the event at the given row of the current page, or null if the
	 * row is past the end of the page.
	 */
	ITraceEvent getTraceEvent(int index)
	{
		// A page must be loaded first, since eventRecs is null before the first loadRecords call.
		if (index < eventRecs.length)
			return eventRecs[index];
		else
			return null;
	}

	/**
	 * Places the bookmark gutter left of the table and starts it at the first data row, so gutter
	 * marks sit beside the rows they belong to; fGap is the space in pixels between the gutter and
	 * the table.
	 */
	protected class RulerLayout extends Layout 
	{

		protected int fGap;

		public RulerLayout(int gap) {
			fGap = gap;
		}

		protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
			Control[] children = composite.getChildren();
			// The preferred size is the last child's preferred size, widened by the gutter width
			// and gap while the gutter is shown.
			Point s = children[children.length - 1].computeSize(SWT.DEFAULT, SWT.DEFAULT, flushCache);
			if (traceGutter != null && fIsVerticalRulerVisible)
				s.x = s.x + traceGutter.getWidth() + fGap;
			return s;
		}

		protected void layout(Composite composite, boolean flushCache) {

			Rectangle clArea = composite.getClientArea();

			Rectangle trim = traceTableViewer.getTable().computeTrim(0, 0, 0, 0);
			// computeTrim on an empty area returns only the borders; the negated y is the space
			// above the client area.
			int topTrim = -trim.y;

			int scrollbarHeight = 0;
			ScrollBar sb = traceTableViewer.getTable().getHorizontalBar();
			// When the horizontal bar shows, the trim below the client area is taken as its height
			// so the gutter ends above it.
			if (sb != null && sb.getVisible() && sb.isEnabled())
				scrollbarHeight = trim.height - topTrim;

			// Header height plus 2 pixels is added so the gutter starts beside the first data row,
			// not beside the header.
			if (traceTableViewer.getTable().getHeaderVisible())
				topTrim += traceTableViewer.getTable().getHeaderHeight() + 2;

			int x = clArea.x;
			int width = clArea.width;

			// Example: client area x 0, width 500, gutter width 10 and gap 2 give gutter bounds at
			// x 0, width 10, and the table at x 12, width 488.
			if (traceGutter != null && fIsVerticalRulerVisible) {
				int verticalRulerWidth = traceGutter.getWidth();
				traceGutter.getControl().setBounds(clArea.x, clArea.y + topTrim, verticalRulerWidth,
						clArea.height - scrollbarHeight - topTrim);
				x = x + verticalRulerWidth + fGap;
				width = width - verticalRulerWidth - fGap;
			}

			// The table always gets the full client height; only the gutter is shortened by the
			// header and the scroll bar.
			traceTableViewer.getTable().setBounds(x, clArea.y, width, clArea.height);
		}

	}

	/**
	 * Gives a 2-pixel gap between gutter and table; initGUI installs this layout on the content
	 * composite.
	 */
	protected Layout createLayout() {
		return new RulerLayout(2);
	}

	/**
	 * Keeps BookmarkManager in step with additions and removals in the gutter's annotation model,
	 * and refreshes the bookmark menus after each change that takes effect.
	 */
	private class BookmarkModelListener implements IAnnotationModelListener, IAnnotationModelListenerExtension {

		/**
		 * Only the event form of modelChanged does any work; this form is left empty.
		 */
		public void modelChanged(IAnnotationModel model) {
		}

		public void modelChanged(AnnotationModelEvent event) {
			Annotation[] added = event.getAddedAnnotations();
			Annotation[] removed = event.getRemovedAnnotations();

			for (int i = 0; i < added.length; i++) 
			{
				if (added[i] instanceof BookmarkAnnotation) 
				{
					BookmarkAnnotation bookmarkAnnotation = (BookmarkAnnotation) added[i];
					// An added annotation with no position in the model is skipped.
					PagedPosition bookmarkPos = (PagedPosition)event.getAnnotationModel().getPosition(bookmarkAnnotation);
					if (bookmarkPos != null) 
					{
						UIBookmark bookmark = new UIBookmark(bookmarkAnnotation.getEvtIdx(), bookmarkAnnotation.getText(), bookmarkPos);
						// The menus are refreshed only when BookmarkManager accepts the bookmark.
						if (BookmarkManager.addBookmark(traceObj, bookmark)) 
						{
							updateNextBookmarkMenu();
							updatePrevBookmarkMenu();
						}
					}
				}
			}
			for (int i = 0; i < removed.length; i++) 
			{
				if (removed[i] instanceof BookmarkAnnotation) 
				{
					BookmarkAnnotation bookmarkAnnotation = (BookmarkAnnotation) removed[i];
					// A removed annotation has no position left in the model, so its position is
					// read from the event.
					PagedPosition bookmarkPos = (PagedPosition) event.getPositionOfRemovedAnnotation(bookmarkAnnotation);
					UIBookmark ubm = new UIBookmark(bookmarkAnnotation.getEvtIdx(), bookmarkAnnotation.getText(), bookmarkPos);
					if (bookmarkPos != null) 
					{
						BookmarkManager.removeBookmark(traceObj, ubm);
						updateNextBookmarkMenu();
						updatePrevBookmarkMenu();
					}
				}
			}
		}

	}

	/**
	 * Update the actions that have their enable states based on the selection
	 * choice within the viewer.
	 */
	public void updateActions() 
	{
		// Refreshes the step, bookmark and page actions and the editor's page and delta-time
		// display from the current selection; a single selected event is passed to
		// updateStepButtons.
		IStructuredSelection selection = (IStructuredSelection) traceTableViewer.getSelection();
		if ((selection == null) || (selection.size() == 0)) 
		{
			disableStepButtons();
		}

		if (selection.size() == 1) 
		{
			ITraceEvent selectedTraceEvent = (ITraceEvent) selection.getFirstElement();
			updateStepButtons(selectedTraceEvent);
		}
		updateNextBookmarkMenu();
		updatePrevBookmarkMenu();
		updatePageButtons();
		parentEditor.pageInfoChanged();
		parentEditor.deltaTimeChanged();
	}

	/**
	 * gotoPage - moves the page to the specific page number
	 */
	protected void gotoPage(int page)
	{
		
		try
		{
			String sortField = new String("");
			// pageCount is refreshed first; a page out of range leaves the current page loaded,
			// and the rest of the method still runs.
			pageCount = traceObj.getPageCount(filterID);
	        if (pageCount > 0 && pageCount > page)
	        {
	        	currentPage = page;
        		Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
        		getShell().setCursor(waitCursor);
	        	loadRecords(currentPage);
	    	}
   			
    		Table traceTable = traceTableViewer.getTable();
    		// Selects the last row of a full page, row 99 when pageSize is 100.
    		traceTable.setSelection(pageSize - 1);
    		traceTableViewer.refresh();
    		updatePageButtons();
			parentEditor.pageInfoChanged();
			bookmarkColumn.redraw();
			// Paging resets the delta-time readout to zero because the rows it was measured
			// between are gone.
			clearDeltaTime();
    		getShell().setCursor(null);
		}
		catch (DataObjException e)
		{
			PluginLog.printStackTrace(e);
		}
		catch (Exception e)
		{
			PluginLog.printStackTrace(e);
		}
	}

	public String getFilterExpr()
	{
		return filterExpr;
	}
	
	/**
	 * Opens the filter dialog with a flag that is true only once the trace is fully processed and
	 * no filter or find is running.
	 */
	public void handleFilter()
	{
		boolean canFilter = traceObj.isDoneProcessing() && !traceObj.filterInProgress() && !traceObj.findInProgress();
		
    	filterDialog = new TraceFilterDialog(this, AnalysisPlugin.getUIResourceBundle().getString("tracefilter.title"), canFilter, traceObj.getFieldInfo());
		filterDialog.open();
	}

	/**
	 * Applies a new filter expression from page 0, then reloads the bookmarks and refreshes the
	 * toolbar, the bookmark menus and the gutter. Only filterExpr changes here; filterID, which
	 * the page-count and bookmark queries use, keeps its value.
	 */
	public void performFilter(String filter, boolean useCached)
	{
		try
		{
			currentPage = 0;
			String sortField = new String("");
			filterExpr = filter;
	        Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
    		getShell().setCursor(waitCursor);
    		loadRecords(currentPage);

    		Table traceTable = traceTableViewer.getTable();
    		traceTable.select(0);
    		traceTableViewer.refresh();
    		
    		loadBookmarks(filterExpr, sortField);
    		updatePageButtons();
			updateNextBookmarkMenu();
			updatePrevBookmarkMenu();
			parentEditor.pageInfoChanged();
			bookmarkColumn.redraw();
    		getShell().setCursor(null);
		}
		catch (Exception e)
		{
			PluginLog.printStackTrace(e);
		}
	}

	public String getFindExpr()
	{
		return findExpr;
	}

	/**
	 * Find is allowed only when processing is done and no find or filter is running; find-again
	 * only when the last find left more than one match.
	 */
	public void handleFind()
	{
		boolean canFind = traceObj.isDoneProcessing() && !traceObj.findInProgress() && !traceObj.filterInProgress();
		boolean canFindAgain = canFindAgain();
		
		findDialog = new TraceFindDialog(this, AnalysisPlugin.getUIResourceBundle().getString("tracesearch.title"), canFind, canFindAgain, traceObj.getFieldInfo());
		findDialog.open();
	}

	/**
	 * A single match leaves nothing new to move to, so find-again needs at least two.
	 */
	public boolean canFindAgain()
	{
		if (findMatches == null)
			return false;
			
		return (findMatches.length > 1);
	}

	/**
	 * Runs a find through the current filter ID, stores every matching 1-based trace index in
	 * findMatches, and shows the first. The page is (index-1)/pageSize and the row
	 * (index-1)%pageSize: with pageSize 100, index 1 gives page 0 row 0 and index 250 gives page 2
	 * row 49. Returns false when nothing matches.
	 */
	public boolean performFind(String findExpr, boolean useCached)
	{
		try
		{
			findIndex = 0;
			this.findExpr = findExpr;
			pageCount = traceObj.getPageCount(filterID);
		    if (pageCount > 0)
		    {
			    int findID = traceObj.findData(findExpr, filterID, useCached);
			    // The full range 0 to count-1 is requested, so all matches are held in memory at
			    // once.
			    findMatches = traceObj.getFindData(findID, 0, traceObj.getFindCount(findID) - 1);
		    }
			else
			{
				traceTableViewer.setItemCount(0);
				findMatches = null;
			}
		    if (findMatches.length == 0)
		    	return false;
		    
		    int traceIndex = findMatches[findIndex];
		    findPage = (traceIndex - 1)/pageSize; // Note: coerced to integer
		    pageCount = traceObj.getPageCount(filterID);
	        if (pageCount > 0 & findPage < pageCount)
	        {
			    // The page is reloaded only when the match lies on another page; otherwise only
			    // the selection moves.
			    if (currentPage != findPage)
			    {
		        	currentPage = findPage;
		        	Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
		    		getShell().setCursor(waitCursor);
		    		loadRecords(currentPage);
	    		}
	        	
	    		Table traceTable = traceTableViewer.getTable();
	    		int selIndex = (traceIndex - 1)%pageSize;
	    		traceTable.setSelection(selIndex);
	    		traceTableViewer.refresh();
	    		updatePageButtons();
	    		parentEditor.pageInfoChanged();
	    		bookmarkColumn.redraw();
	    		getShell().setCursor(null);
	    	}
	        return true;
		}
		catch (DataObjException e)
		{
			PluginLog.printStackTrace(e);
		}
		catch (Exception e)
		{
			PluginLog.printStackTrace(e);
		}
        return false;
	}

	/**
	 * Moves to the next match when dir is 1 and to the previous match for any other value,
	 * wrapping at both ends: with three matches, forward from 2 goes to 0 and backward from 0 goes
	 * to 2. Page and row are derived as in performFind.
	 */
	public void performFindAgain(int dir)
	{
		try
		{
			if (findMatches == null || findMatches.length == 0)
				return;
			
			if (dir == 1)
			{
				findIndex++;
				if (findIndex == findMatches.length)
					findIndex = 0;
			}
			else
			{
				findIndex--;
				if (findIndex < 0)
					findIndex = findMatches.length-1;
			}
				
		    int traceIndex = findMatches[findIndex];
		    findPage = (traceIndex - 1)/pageSize; // Note: coerced to integer
		    pageCount = traceObj.getPageCount(filterID);
	        if (pageCount > 0 & findPage < pageCount)
	        {
			    if (currentPage != findPage)
			    {
		        	currentPage = findPage;
		        	Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
		    		getShell().setCursor(waitCursor);
		    		loadRecords(currentPage);
	    		}
	        	
	    		Table traceTable = traceTableViewer.getTable();
	    		int selIndex = (traceIndex - 1)%pageSize;
	    		traceTable.setSelection(selIndex);
	    		traceTableViewer.refresh();
	    		updatePageButtons();
	    		parentEditor.pageInfoChanged();
	    		bookmarkColumn.redraw();
	    		getShell().setCursor(null);
	    	}

		}
		catch (DataObjException e)
		{
			PluginLog.printStackTrace(e);
		}
		catch (Exception e)
		{
			PluginLog.printStackTrace(e);
		}
	}


	/**
	 * Disable all of the Step buttons.
	 */
	private void disableStepButtons() 
	{
		// Each lookup of the action bar contributor in this class is null-checked before it is
		// used.
		EventTraceEditorActionBarContributor actionBarContributor =
		    (EventTraceEditorActionBarContributor) parentEditor.getEditorSite()
		            .getActionBarContributor();
		if (actionBarContributor != null) {
			actionBarContributor.disableStepActions();
		}
	}

	/**
	 * Enable all of the Step buttons.
	 */
	private void enableStepButtons() 
	{
		EventTraceEditorActionBarContributor actionBarContributor =
		    (EventTraceEditorActionBarContributor) parentEditor.getEditorSite()
		            .getActionBarContributor();
		if (actionBarContributor != null) {
			actionBarContributor.enableStepActions();
		}
	}

	/**
	 * Update Page navigation buttons
	 */
	private void updatePageButtons()
	{
		EventTraceEditorActionBarContributor actionBarContributor =
		    (EventTraceEditorActionBarContributor) parentEditor.getEditorSite()
		    .getActionBarContributor();
		if (actionBarContributor != null) 
		{
			actionBarContributor.updatePageActions();
		}
	}

	/**
	 * Does nothing when already on page 0; otherwise loads page 0 and selects its first row.
	 */
	public void handleFirstPage()
	{
	
		try
		{
			if (currentPage == 0)
				return;
			
			currentPage = 0;
        	Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
			getShell().setCursor(waitCursor);
			loadRecords(currentPage);
    		
    		// Select the first entry in the page
    		Table traceTable = traceTableViewer.getTable();
    		traceTable.setSelection(0);
    		traceTableViewer.refresh();
    		updatePageButtons();
			parentEditor.pageInfoChanged();
			bookmarkColumn.redraw();
			clearDeltaTime();
    		getShell().setCursor(null);
		}
		catch (Exception e)
		{
			PluginLog.printStackTrace(e);
		}		

	}

	/**
	 * Loads the previous page and selects its last row, so stepping back across a page boundary
	 * lands on the adjacent event.
	 */
	public void handlePrevPage()
	{
	
		try
		{
			if (currentPage <= 0)
				return;
			
			currentPage--;
        	Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
			getShell().setCursor(waitCursor);
			loadRecords(currentPage);
    		
    		Table traceTable = traceTableViewer.getTable();
    		traceTable.setSelection(pageSize - 1);
    		traceTableViewer.refresh();
    		updatePageButtons();
			parentEditor.pageInfoChanged();
			bookmarkColumn.redraw();
			clearDeltaTime();
    		getShell().setCursor(null);
		}
		catch (Exception e)
		{
			PluginLog.printStackTrace(e);
		}		
	}

	
	/**
	 * pageCount is refreshed because the trace may still be growing, currentPage is clamped into
	 * range, and the method returns when already on the last page. With 4 pages, currentPage 3
	 * returns at once, while currentPage 2 loads page 3.
	 */
	public void handleNextPage()
	{
	
		try
		{
			pageCount = traceObj.getPageCount(filterID);
			if (currentPage > pageCount - 1)
				currentPage = pageCount - 1;
			if (pageCount - 1 <= currentPage)
				return;
			
			currentPage++;
        	Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
			getShell().setCursor(waitCursor);
			loadRecords(currentPage);
    		
    		// Select the first entry in the page
    		Table traceTable = traceTableViewer.getTable();
    		traceTable.setSelection(0);
    		traceTableViewer.refresh();
    		updatePageButtons();
			parentEditor.pageInfoChanged();
			bookmarkColumn.redraw();
			clearDeltaTime();
    		getShell().setCursor(null);
		}
		catch (DataObjException e)
		{
			PluginLog.printStackTrace(e);
		}
		catch (Exception e)
		{
			PluginLog.printStackTrace(e);
		}		
	}

	/**
	 * Reloads even when already on the last page, then selects that page's first row.
	 */
	public void handleLastPage()
	{
		try
		{
			pageCount = traceObj.getPageCount(filterID);
			currentPage = pageCount - 1;
        	Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
			getShell().setCursor(waitCursor);
			loadRecords(currentPage);
    		
    		Table traceTable = traceTableViewer.getTable();
    		traceTable.setSelection(0);
    		traceTableViewer.refresh();
    		updatePageButtons();
			parentEditor.pageInfoChanged();
			bookmarkColumn.redraw();
			clearDeltaTime();
    		getShell().setCursor(null);
		}
		catch (DataObjException e)
		{
			PluginLog.printStackTrace(e);
		}
		catch (Exception e)
		{
			PluginLog.printStackTrace(e);
		}		
	}

	/**
	 * Update the Step buttons for the selected event; currently they are
	 * always enabled.
	 */
	private void updateStepButtons(ITraceEvent teSelected) 
	{
		enableStepButtons();
	}

	/**
	 * Context stepping and stepping back out have no effect in this viewer.
	 */
	public void handleStepBackContext()
	{
	}
	
	public void handleStepBackOut()
	{
	}
	
	/**
	 * Turns the selected event's 1-based index into its row on this page and selects the row
	 * above; on row 0 it goes to the previous page instead. Example: pageSize 100, currentPage 2
	 * and event index 205 give row 4, so row 3 is selected.
	 */
	public void handleStepBack()
	{
        IStructuredSelection tableSelection = (IStructuredSelection)traceTableViewer.getSelection();
        if (tableSelection.isEmpty())
            return;
		TraceEvent traceRec = (TraceEvent) tableSelection.getFirstElement();
		// A negative row means the event does not belong to the current page, and the step is
		// dropped.
		int newIndex = traceRec.getEventIndex() - 1 - currentPage*pageSize;
		if (newIndex < 0)
			return;
		if (newIndex > 0)
		{
			newIndex--;
    		Table traceTable = traceTableViewer.getTable();
    		traceTable.setSelection(newIndex);
    		traceTable.showSelection();
			// Setting the viewer selection also fires the selection listeners, so the delta time,
			// step buttons and source follow the new row.
			traceTableViewer.setSelection(new StructuredSelection(eventRecs[newIndex]), true);
		}
		else
		{
			handlePrevPage();
		}
		bookmarkColumn.redraw();
	}


	/**
	 * Same arithmetic as handleStepBack but forward: rows before the last index eventRecs.length-1
	 * move down one, and the last row goes to the next page; with 100 events on the page, row 99
	 * calls handleNextPage.
	 */
	public void handleStep()
	{
        IStructuredSelection tableSelection = (IStructuredSelection)traceTableViewer.getSelection();
        if (tableSelection.isEmpty())
            return;
		TraceEvent traceRec = (TraceEvent) tableSelection.getFirstElement();
		int newIndex = traceRec.getEventIndex() - 1 - currentPage*pageSize;
		if (newIndex < 0)
			return;
		int numRecsOnPage = eventRecs.length - 1;
		if (newIndex < numRecsOnPage)
		{
			newIndex++;
    		Table traceTable = traceTableViewer.getTable();
    		traceTable.setSelection(newIndex);
    		traceTable.showSelection();
			traceTableViewer.setSelection(new StructuredSelection(eventRecs[newIndex]), true);
		}
		else
		{
			handleNextPage();
		}
		bookmarkColumn.redraw();
	}

	/**
	 * Stepping over, out and by context have no effect in this viewer.
	 */
	public void handleStepOver()
	{
	}

	public void handleStepOut()
	{
	}

	public void handleStepContext()
	{
	}
	
	/**
	 * Set focus on the trace table viewer.
	 */
	public boolean setFocus() 
	{
		boolean result = traceTableViewer.getTable().setFocus();
		return result;
	}

	/**
	 * Invoke the Source Code Browser for the current selection, using the
	 * file name and line number of the selected trace event.
	 */
	protected void showSource() {
		// The browser is created on first use; a failure there is swallowed and the field stays
		// null.
		if (srcCodeBrowser == null) {
			try {
				IWorkbench workBench = PlatformUI.getWorkbench();
				IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
				IWorkbenchPage wbPage = wbWindow.getActivePage();
				srcCodeBrowser = new CBrowserTrace(this, wbPage);
			} catch (Exception ex) {
			}
		}
		IStructuredSelection selection = (IStructuredSelection) traceTableViewer.getSelection();
		if (selection.isEmpty())
			return;
		ITraceEvent traceEvent = (ITraceEvent) selection.getFirstElement();
		String filename = traceEvent.getFilename();
		int lineNo = traceEvent.getLineNo();
		// Events whose line number is 0 or less do not open any source.
		if (lineNo > 0)
			srcCodeBrowser.showSource(filename, lineNo);
	}

	/**
	 * Show the source of the current selection in an already open Source Code
	 * Browser and reactivate this editor.
	 */
	private void synchronizeSource() 
	{
		// Follows the selection only when a browser already exists, so clicking rows never opens
		// one; the editor is reactivated so it stays the active part after the source is shown.
		if (srcCodeBrowser != null)
		{
			showSource();
			IWorkbench workBench = PlatformUI.getWorkbench();
			IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
			IWorkbenchPage wbPage = wbWindow.getActivePage();
			wbPage.activate(parentEditor);
		}
		
	}

    /**
     * This viewer gives no source file information for any grid index.
     */
    public SourceFileInfo getSourceFileInfo(int gridIndex) throws indexError, FileNotFoundException, noSourceFileInfoError {
    	return null;
    }
    
    public String getDeltaTime() {
    	return deltaTime;
    }

	/**
	 * Each delta-time change is pushed to the parent editor so its display updates.
	 */
	public void setDeltaTime(String deltaTime) {
		this.deltaTime = deltaTime;
		parentEditor.deltaTimeChanged();
	}

	private void clearDeltaTime() 
	{
		// Zero is formatted the same way as a real delta, so the readout shows 0.0000 after
		// paging.
		double diff = 0.0;
		DecimalFormat format = new DecimalFormat(",##0.0000");
		Object[] args = new Object[1];
		args[0] = format.format(diff);
		String deltaTime = AnalysisPlugin.getMessageResourceBundle().getFormatString("trace.info.deltaTime", args);
		setDeltaTime(deltaTime);
	}
	
	/**
	 * Takes the absolute tick difference times the clock rate, so argument order does not matter:
	 * 40 and 100 ticks at rate 2.0 give 120.0, shown as 120.0000. The pattern groups thousands, so
	 * 1234.5 becomes 1,234.5000.
	 */
	private void computeTimeDifference(long startTicks, long endTicks) 
	{
		double diff = 0.0;
		// 37.5 is used only when reading the rate from the data object throws.
		double clockRate = 37.5;
		DecimalFormat format = new DecimalFormat(",##0.0000");
		try 
		{
			clockRate = traceObj.getClockRate();
		} catch (DataObjException e) {
		}
		if (endTicks > startTicks)
		{
			diff = (endTicks - startTicks) * clockRate;
		}
		else
		{
			diff = (startTicks - endTicks) * clockRate;
		}
		Object[] args = new Object[1];
		args[0] = format.format(diff);
		String deltaTime = AnalysisPlugin.getMessageResourceBundle().getFormatString("trace.info.deltaTime", args);
		setDeltaTime(deltaTime);
	}

	public int getDataObjType()
	{
		// Fixed type code this viewer reports for its data object.
		return 9;
	}
	
    /**
     * Releases the source browser and disposes any filter or find dialog this viewer still holds.
     */
    public void cleanup()
    {
        if (srcCodeBrowser != null)
        {
        	srcCodeBrowser.cleanup();
        }
        
        if (filterDialog != null)
        {
        	filterDialog.dispose();
        }
        
        if (findDialog != null)
        {
        	findDialog.dispose();
        }        
    }
      
    /**
     * Clears the held reference, so cleanup will not dispose that dialog later.
     */
    public void resetFilterDialog() 
	{
		filterDialog = null;
	}
	
    public void resetSearchDialog() 
	{
		findDialog = null;
	}
    
    /**
     * Looks up the CORBA root POA by the engine key registered for the trace's data source GUID.
     * Without a registered key it builds one as host::user from the local canonical host name and
     * the Java user.name property. Returns null when any step throws.
     */
    protected POA getRootPOA()
    {
    	DataSourceDef datasource;
		try 
		{
			datasource = traceObj.getParent();
			String engineKey = DataSourceRegistry.getInstance().getEngineKeyFromGUID(datasource.getGUID());
			if(engineKey == null)
			{				
				String nameServer = "";
				try 
				{
					InetAddress localHostAddr = InetAddress.getLocalHost();
					nameServer = localHostAddr.getCanonicalHostName();
				}
				catch (UnknownHostException ex) 
				{}
				// fall back to a key built from the local host name and user
				String startingUser = System.getProperty("user.name");
				engineKey = nameServer + "::" + startingUser; 			
			}			
			return EngineServerRegistry.getInstance().getRootPOA(engineKey);
		} 
		catch (DataObjException e) 
		{
			PluginLog.printStackTrace(e);		
		} 
		catch (Exception e) 
		{
			PluginLog.printStackTrace(e);		
		}
		return null;
    }


	/**
	 * Stores a row index that traceViewChanged applies after its next reload.
	 */
	public void setSelection(int viewIndex)
	{
		selection = viewIndex;
	}

	public void setRowSelected(int rowEventIndex)
	{
	}

	/**
	 * Reloads page 0 on the UI thread, then passes any pending row index to setRowSelected and
	 * resets it to -1, so it applies only once.
	 */
	public void traceViewChanged(TraceEvent ev) 
	{
		Display display = getDisplay();
		display.asyncExec ( new Runnable() {
			public void run() 
			{
				loadRecords(0);
              	if (selection >= 0)
				{
	              	setRowSelected(selection);
					selection = -1;
				}
			}
		});
	}

    /**
     * Raw description mode is always reported as off.
     */
    public boolean isRawModeDesc()
    {
    	boolean rawMode = false;
           
    	return rawMode;
    }

    public void handleDescMode(boolean rawMode)
    {
    }

    /**
     * Builds the same document as handlePrint, the editor part name as a title, a rule and the
     * table, and shows it in a preview dialog without printing it.
     */
    public void handlePrintPreview()
    {
	    // Create a new document for the current layout
	    PrintDocument doc = new PrintDocument ("Trace Data");

	    // Create a text box for the header
		PrintTextBox t = new PrintTextBox (doc);
		t.setText (parentEditor.getPartName());		
	    
	    // Leave a bit of space and insert a line
	    new PrintVSpace (doc, 0.1);
	    new PrintHLine (doc, 0.02, 2);
	    new PrintVSpace (doc, 0.5);
	    
	    Table table_swt = traceTableViewer.getTable();
		PrintTable table = new PrintTable (doc);
			table.setTable (table_swt);
			table.setBoxProvider (new PrintTableBoxProvider ());		   


		String printPreviewTitle = AnalysisPlugin.getUIResourceBundle().getString("printpreview.title");
		PrintPreviewDialog pr = new PrintPreviewDialog(this.getShell(), 
				printPreviewTitle,
				ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("common.filter.enabled.iconfile")),
				doc);		
		
		pr.open();	
    }


    /**
     * Lays out the document for the chosen printer and prints the requested pages; cancelling the
     * print dialog or the file dialog returns before any printer is created.
     */
    public void handlePrint()
    {
	    // Create a new document for the current layout
	    PrintDocument doc = new PrintDocument ("Trace Data");

	    // Create a text box for the title
		PrintTextBox t = new PrintTextBox (doc);
		t.setText (parentEditor.getPartName());		
	    
	    // Leave a bit of space and insert a line
	    new PrintVSpace (doc, 0.1);
	    new PrintHLine (doc, 0.02, 2);
	    new PrintVSpace (doc, 0.5);
	    
	    Table table_swt = traceTableViewer.getTable();
		PrintTable table = new PrintTable (doc);
			table.setTable (table_swt);
			table.setBoxProvider (new PrintTableBoxProvider ());		   
		    
		// Open a print dialog
	    PrintDialog dialog = new PrintDialog (getShell(), SWT.BORDER);
	    PrinterData data = dialog.open ();
	    if (data == null) return;
	    if (data.printToFile) {
	        FileDialog d = new FileDialog (getShell(), SWT.SAVE);
	        d.setFilterNames (new String [] {"All Files (*.*)"});
	        d.setFilterExtensions (new String [] {"*.*"});
	        d.setFilterPath ("c:\\");
	        d.setFileName ("");
	        String fileName = d.open();
	        if (fileName == null) return;
	        data.fileName = fileName;
	    }

	    Printer printer = new Printer (data);
	    GC gc = new GC (printer);
	    // The document scale is passed as a percentage, so a scale of 0.75 becomes 75.
	    PrintBox.setParameters (gc, printer, printer.getDPI(), (int)(doc.getScale()*100));
	    
	    // Layout runs after the printer parameters are set and before the page count is read
	    // below.
	    doc.layout();
	    
		if (printer.startJob (doc.getTitle())) {
		 	// Print the selected pages
		    if (data.scope == PrinterData.ALL_PAGES) {
		        // All pages prints 1 through the document's page count; a selection prints page 1
		        // only.
		        data.startPage = 1;
		        data.endPage = doc.getNumOfPages();
		    } else if (data.scope == PrinterData.PAGE_RANGE) {
		    } else if (data.scope == PrinterData.SELECTION) {
		        data.startPage = 1;
		        data.endPage = 1;
		    }
		    if (data.scope == PrinterData.PAGE_RANGE)
		    {
		 		// A requested range past the end is cut to the last page: with 3 pages, 2 to 9
		 		// becomes 2 to 3.
		 		if (data.startPage > doc.getNumOfPages())
		 			data.startPage = doc.getNumOfPages();
		 		if (data.endPage > doc.getNumOfPages())
		 			data.endPage = doc.getNumOfPages();
			}
		    // Each page is drawn between startPage and endPage so the printer emits it as a
		    // separate page.
		    for (int page = data.startPage; page<= data.endPage; page++) {
		    	printer.startPage ();
		    	doc.draw (page);
			    printer.endPage ();
		    }
		    printer.endJob ();
		}
	
		// The GC is disposed before the printer it was created on.
		gc.dispose ();	
		printer.dispose();
    }
    
    public TableViewer getTraceTableViewer() 
    {
		return traceTableViewer;
	}

    /**
     * Wraps the event at a row of the current page in a selection.
     */
    protected StructuredSelection generateSelection(int row) 
    {
		return new StructuredSelection(getTraceEvent(row));
	}
    
    protected BookmarkGutterColumn getBookmarkColumn() 
    {
		return bookmarkColumn;
	}    

    /**
     * The list comes from BookmarkManager, which loadBookmarks and the model listener keep filled.
     */
    protected List getBookmarks() 
    {
		return BookmarkManager.getBookmarks(traceObj);
	}
    
    protected Menu getNextBookmarkMenu() 
    {
		return nextBookmarkMenu;
	}

    protected Menu getPrevBookmarkMenu() 
    {
		return prevBookmarkMenu;
	}

    /**
     * Forwards the enable state to the next-bookmark action through the action bar contributor,
     * when there is one.
     */
    protected void enableNextBookmarkAction(boolean enable) 
    {
		EventTraceEditorActionBarContributor actionBarContributor =
		    (EventTraceEditorActionBarContributor) parentEditor.getEditorSite()
		            .getActionBarContributor();
		if (actionBarContributor != null) {
			actionBarContributor.enableNextBookmarkAction(enable);
		}
    }

    protected void enablePrevBookmarkAction(boolean enable) 
    {
		EventTraceEditorActionBarContributor actionBarContributor =
		    (EventTraceEditorActionBarContributor) parentEditor.getEditorSite()
		            .getActionBarContributor();
		if (actionBarContributor != null) {
			actionBarContributor.enablePrevBookmarkAction(enable);
		}
    }
}
