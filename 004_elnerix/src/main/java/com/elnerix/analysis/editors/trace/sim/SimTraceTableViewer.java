/*
 * Shows a simulator trace data object as a virtual SWT table with a bookmark gutter, configurable
 * columns, find, filter and code-browser synchronization. The table's SetData listener fetches
 * only the visible window of records from the trace object and caches them in traceRecs, one slot
 * per row, leaving the other slots null. Selection changes go through handleNewSelection, which
 * records the row's source location, refreshes step actions, resets the delta time and moves an
 * open code browser. Column order, visibility and widths persist in a properties file that is
 * rewritten on each change. Engine find and filter progress arrives through a CORBA callback
 * servant that drives an Eclipse Job and posts refreshes to the UI thread.
 */
package com.elnerix.analysis.editors.trace.sim;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.EngineServerRegistry;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.TraceEvent;
import com.elnerix.analysis.dialogs.TraceAddressRangeDialog;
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
import com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.Bookmark;
import com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.SimTraceRec;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ExceptionM.FileNotFoundException;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefPOA;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefPackage.TaskType;
import com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;
import com.elnerix.analysis.stubs.TraceDataMgrModule.noSourceFileInfoError;
import com.elnerix.analysis.utils.Address;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.FocusCellHighlighter;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerFocusCellManager;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Slider;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.omg.CORBA.Any;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * Besides showing the table, this class is passed as the server object when showSource builds a
 * CBrowserTrace, so the browser can call back through the CBrowserServerInf methods near the end
 * of the class, such as setSelection and traceViewChanged.
 */
public class SimTraceTableViewer extends TraceTableViewer implements CBrowserServerInf {
	// Instance Variables
	private SimTraceEditor parentEditor; // Editor we are contained in.
	private Composite traceContent; // Parent composite for the viewer.
	private TableViewer traceTableViewer; // Table Viewer.
	private TableViewerFocusCellManager focusCellManager;
	private IGutter traceGutter; // Ruler on the left side of the viewer
	private boolean fIsVerticalRulerVisible = true; // Is ruler visible?
	private Menu nextBookmarkMenu;
	private Menu prevBookmarkMenu;
	private boolean ctrlDown = false;
	private boolean shiftDown = false;
	private int triggerIndex = -1;
	private int viewTriggerIndex = -1;
	/**
	 * Timestamp of the last intermediate filter refresh that actually ran; updateFilterInfo
	 * compares against it to drop intermediate progress refreshes that come within 500 ms of each
	 * other.
	 */
	private long lastFilterUpdate = System.currentTimeMillis();
	/**
	 * Sparse row cache sized to totalRecCount, indexed by table row. Only rows in the inclusive
	 * window tableSetStart..tableSetEnd hold records; every other slot is null, so any code that
	 * indexes it must expect null outside the loaded window. performFilter replaces the whole
	 * array when the row count changes.
	 */
	private SimTraceRec[] traceRecs = null;
	private BookmarkAnnotationModel bookmarkModel;
	private BookmarkGutterColumn bookmarkColumn;
	private SimTrace_DataObjDef traceObj;
	private BookmarkModelListener bookmarkListener = new BookmarkModelListener();
	private DefaultMarkerAnnotationAccess bookmarkAnnotationAccess = new DefaultMarkerAnnotationAccess();
	private CBrowserTrace srcCodeBrowser; // communicates with CodeBrowser
	/**
	 * The branch fields are filled from the selected record by handleNewSelection; showSource
	 * sends them to the code browser when Ctrl was not held at the last mouse press, and the
	 * target fields when it was.
	 */
	private String branchFilename = "";
	private int branchLineNo = 0;
	private Address branchAddr = null;
	private String targetFilename = "";
	private int targetLineNo = 0;
	private Address targetAddr = null;
	// Dialogs
	private TraceFilterDialog filterDialog;
	private TraceFindDialog findDialog;
	private TraceAddressRangeDialog addressRangeDialog = null;

	private boolean pcTraceHighlight = false;
	private Address pcTraceStartAddr = null;
	private Address pcTraceEndAddr = null;

	private boolean dataTraceHighlight = false;
	private Address dataTraceStartAddr = null;
	private Address dataTraceEndAddr = null;

	/**
	 * Pending view index left by setSelection; traceViewChanged consumes it on the UI thread and
	 * puts it back to -1, so each stored index is acted on once.
	 */
	private int selection = -1;
	private int pageSize = 0;
	private int currentPage = -1;
	private int pageCount = 0;
	private int lastPageCount = 0;

	/**
	 * Already formatted text, such as a number plus unit, that the parent editor reads through
	 * getDeltaTime after deltaTimeChanged tells it to.
	 */
	private String deltaTime = "0.0";

	private ProgressJob filterJob = null;
	private ProgressJob findJob = null;
	/**
	 * Static, so it is shared by every viewer: one callback servant per data object GUID.
	 * monitorProgress reuses an existing entry by pointing it at the calling viewer instead of
	 * activating a second servant for the same object.
	 */
	private static HashMap<String, ProgressMonitorObserver> pmObservers = null;
	private CallbackObjDef dobjPMObserverRef = null;

	/**
	 * Filter selector passed to every page-count, record-count, data and bookmark query this class
	 * makes against the trace object.
	 */
	private int filterID = 0;
	private String filterExpr = "";
	private int findID = 0;
	private String findExpr = "";
	/**
	 * One-character flag, "1" or "0", mirroring the useCached argument of the last performFind. F3
	 * turns it back into a boolean, and getFindExpr appends it to the expression.
	 */
	private String wrapSearch = "1"; // Set to "1" to default to using cached
										// results.
	private Vector<Integer> findMatches = null;
	/**
	 * Position in findMatches of the match now shown. performFind sets it to -1 so that the next
	 * updateFindInfo selects the first match instead of only refreshing the dialog.
	 */
	private int findIndex = 0;
	private int findPage = -1;
	private boolean reloadPage = false;
	/**
	 * Set by cleanup; the page-polling thread checks it on every pass so it stops once the view
	 * closes.
	 */
	private boolean viewClosing = false;
	private SimTraceTableContextMenuAction hexConversionAction;
	private SimTraceTableContextMenuAction cyclesAction;
	private SimTraceTableContextMenuAction timeUnitinnsAction;
	private SimTraceTableContextMenuAction timeUnitinmicrosecAction;
	private SimTraceTableContextMenuAction timeUnitinmillisecAction;
	private SimTraceTableContextMenuCopyAction copyCellAction;
	private SimTraceTableContextMenuCopyAction copyLineAction;
	private SimTraceTableLabelProvider tracelblProvider;
	/**
	 * Snapshot of the focus cell taken on each mouse press in the table, and handed out by
	 * getFocusCell.
	 */
	private ViewerCell focusCell = null;
	private Slider slider;
	private Lock lockLoadRecords;
	private Lock lockPageUp;
	private Lock lockMouseWheelScroll;
	private boolean recordsLocked = false;
	private boolean pageUpLocked = false;
	/**
	 * Number of rows for the current filter. It sizes both the virtual table's item count and
	 * traceRecs, and clamps the last visible row in the SetData listener and in performFilter.
	 */
	private int totalRecCount;
	private int selectedLine = -1;
	private int prevTime = 0;
	private int showStartIndex;
	private int showEndIndex;
	private int showPageSize;
	private boolean widthInternalCall = false;
	private boolean mouseWheelScrolled = false;
	/**
	 * Inclusive range of rows now cached in traceRecs and written to the table. Equal bounds are
	 * read by the SetData listener as nothing loaded, which is why performFilter resets both to 0
	 * to force a full reload.
	 */
	private int tableSetStart = 0;
	private int tableSetEnd = 0;
	/**
	 * Model column index is the position in this array; the same index selects the label
	 * provider's column text, the cell editor and the preference keys. The last two names come
	 * from the UI resource bundle.
	 */
	String[] columnNames = { "EvtIdx", "Disassembly", "Description", "PC Value", "noPCUBubble", "pipeFlush",
			"COForException", "progMemStarv", "nineWordStarv", "unalignStarv", "interlockBubble", "dataMemBHRBubble",
			"dataMemNBHRBubble", "twoCyclesInstr", "BTB Event", "SP", "Nops", "Alu/Agu Units", "Mac/Mpy Units",
			"Work Mode", "Privilege Mode", "Exception bit", "T-bit",
			AnalysisPlugin.getUIResourceBundle().getString("trace.eventdeltatime.timeincycles.label"),
			AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeincycles.label") };

	/**
	 * Default width in pixels per model column, replaced from the preference store in the
	 * constructor and kept current by the column resize listener.
	 */
	int[] columnWidths = { 60, 150, 300, 75, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 200, 75, 50, 100, 50, 125, 125,
			30, 30, 115, 115 };
	/**
	 * Display position to model column mapping in the form Table.setColumnOrder takes. It starts
	 * as the identity, is loaded from preferences, and element 0 is kept on model column 0 by the
	 * column move listener.
	 */
	int[] columnOrder = null;
	/**
	 * Hidden columns are not removed; updateColumnOrder gives them width 0 and makes them
	 * non-resizable.
	 */
	boolean[] showColumns = { true, true, true, true, true, true, true, true, true, true, true, true, true, true, true,
			true, true, true, true, true, true, true, true, true, true };
	int[] columnAlignments = { SWT.RIGHT, SWT.LEFT, SWT.LEFT, SWT.RIGHT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT,
			SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT,
			SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT };
	/**
	 * Backed by sa.properties in the local settings directory, with keys built in the constructor
	 * as columnOrder_i, showColumn_i and columnWidth_i for each model column i.
	 */
	PreferenceStore preferenceStore;
	String[] columnOrderString;
	String[] showColumnString;
	String[] columnWidthString;
	public String saPropertiesLocation;

	private boolean resizeTableViewer = false;
	private int prevPage = 0;

	// Constructor

	public SimTraceTableViewer(SimTraceEditor parentEditor, final Composite parent,
			final SimTrace_DataObjDef traceObj) {
		super(parent, SWT.NONE);
		ResourceManager.registerResourceUser(this);

		// Final copy so the anonymous dispose listener can reach the trace object.
		final SimTrace_DataObjDef finalTraceObj = traceObj;
		parent.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				// Clear find/filter data.
				try {
					// Sends a blank expression as a filter request when the parent goes away, the
					// same kind of request performFilter makes for an empty expression. Any
					// exception is swallowed because the widgets are already being disposed.
					finalTraceObj.traceFindFilterData("  ", false, 0, true);
				} catch (Exception e2) {
				}
			}
		});

		this.parentEditor = parentEditor;
		lockLoadRecords = new ReentrantLock();
		lockPageUp = new ReentrantLock();
		lockMouseWheelScroll = new ReentrantLock();
		// Identity order 0..24 is the default, which preference values override below.
		columnOrder = new int[columnNames.length];
		for (int i = 0; i < columnNames.length; i++)
			columnOrder[i] = i;

		saPropertiesLocation = AnalysisPlugin.getInstance().getSALocalSettingsDir();
		saPropertiesLocation = saPropertiesLocation.concat("/sa.properties");
		preferenceStore = new PreferenceStore(saPropertiesLocation);
		// If the file cannot be read, saving it once creates it, so the saves that follow write to
		// an existing file.
		try {
			preferenceStore.load();
		} catch (IOException e) {
			try {
				preferenceStore.save();
			} catch (IOException e1) {
				PluginLog.printStackTrace(e1);
			}
		}

		columnOrderString = new String[columnNames.length];
		showColumnString = new String[columnNames.length];
		columnWidthString = new String[columnNames.length];
		// For each column i, three keys are built, for example columnOrder_3, showColumn_3 and
		// columnWidth_3. A key already in the store overrides the default; a missing key is seeded
		// with the default so that the file holds every key after the first run.
		for (int i = 0; i < columnNames.length; i++) {
			columnOrderString[i] = "columnOrder_";
			columnOrderString[i] = columnOrderString[i].concat(new Integer(i).toString());
			showColumnString[i] = "showColumn_";
			showColumnString[i] = showColumnString[i].concat(new Integer(i).toString());
			columnWidthString[i] = "columnWidth_";
			columnWidthString[i] = columnWidthString[i].concat(new Integer(i).toString());

			if (preferenceStore.contains(columnOrderString[i]))
				columnOrder[i] = preferenceStore.getInt(columnOrderString[i]);
			else
				preferenceStore.setValue(columnOrderString[i], columnOrder[i]);
			if (preferenceStore.contains(showColumnString[i]))
				showColumns[i] = preferenceStore.getBoolean(showColumnString[i]);
			else
				preferenceStore.setValue(showColumnString[i], showColumns[i]);
			if (preferenceStore.contains(columnWidthString[i]))
				columnWidths[i] = preferenceStore.getInt(columnWidthString[i]);
			else
				preferenceStore.setValue(columnWidthString[i], columnWidths[i]);
		}
		try {
			// Writes the merged defaults and loaded values back at once.
			preferenceStore.save(new FileOutputStream(saPropertiesLocation), "SA Sim Trace Table Properties");
		} catch (IOException e1) {
			PluginLog.printStackTrace(e1);
		}

		// With a null trace object no widgets are built, and setTraceObj only stores the reference
		// without calling initGUI.
		if (traceObj != null) {
			this.traceObj = traceObj;
			initGUI();
		}
	}

	/**
	 * Stores the current order, visibility and widths in the preference store, applies them to the
	 * table and saves the file. It is called once from initGUI after the columns are made and
	 * again when the configuration dialog is confirmed.
	 */
	public void updateColumnOrder() {
		for (int i = columnNames.length - 1; i >= 0; i--) {
			preferenceStore.setValue(columnOrderString[i], columnOrder[i]);
			preferenceStore.setValue(showColumnString[i], showColumns[i]);
			preferenceStore.setValue(columnWidthString[i], columnWidths[i]);
		}

		// Drawing is turned off and the table hidden while the columns change, so the user never
		// sees the in-between states.
		traceTableViewer.getTable().setRedraw(false);
		traceTableViewer.getTable().setVisible(false);
		traceTableViewer.getTable().setColumnOrder(columnOrder);

		for (int i = columnNames.length - 1; i >= 0; i--) {
			if (showColumns[columnOrder[i]]) {
				// widthInternalCall brackets each programmatic width change so the column resize
				// listener returns early, instead of copying this width back into columnWidths and
				// saving the file once per column.
				widthInternalCall = true;
				traceTableViewer.getTable().getColumn(columnOrder[i]).setWidth(columnWidths[columnOrder[i]]);
				widthInternalCall = false;
				traceTableViewer.getTable().getColumn(columnOrder[i]).setResizable(true);
			} else {
				widthInternalCall = true;
				traceTableViewer.getTable().getColumn(columnOrder[i]).setWidth(0);
				widthInternalCall = false;
				traceTableViewer.getTable().getColumn(columnOrder[i]).setResizable(false);
			}
		}
		try {
			preferenceStore.save(new FileOutputStream(saPropertiesLocation), "SA Sim Trace Table Properties");
		} catch (IOException e1) {
			PluginLog.printStackTrace(e1);
		}
		traceTableViewer.getTable().setVisible(true);
		traceTableViewer.getTable().setRedraw(true);
	}

	/**
	 * Start a thread that polls the page count until processing is done and
	 * keeps the page buttons and the find/filter dialogs up to date.
	 */
	@SuppressWarnings("unused")
	private void startPageThread() {
		Thread tr = new Thread() {
			public void run() {
				// Background poll that runs every 3 seconds until the trace object reports
				// processing done or the view starts closing. It reads the page count and reacts
				// only when that count has changed since the last pass.
				while ((traceObj != null) && (!traceObj.isDoneProcessing()) && (viewClosing == false)) {
					try {
						pageCount = traceObj.getPageCount(filterID);
						if (lastPageCount != pageCount) {
							lastPageCount = pageCount;
							// update current page and buttons
							Display display = getDisplay();
							// Page count grew past the current page: page -1, meaning no page yet,
							// becomes page 0. The page needs reloading unless the cache already
							// holds at least pageSize records. Otherwise there is nothing to
							// reload.
							if (pageCount > 0 && pageCount > currentPage) {
								if (currentPage == -1)
									currentPage = 0;
								if ((traceRecs != null) && (traceRecs.length >= pageSize)) {
									reloadPage = false;
								} else
									reloadPage = true;
							} else
								reloadPage = false;
							// Widgets may only be touched on the UI thread, so the button and
							// page-info refresh is posted there and skipped when a reload is
							// pending.
							display.asyncExec(new Runnable() {
								public void run() {
									if (!reloadPage) {
										updatePageButtons();
										parentEditor.pageInfoChanged();
									}
								}
							});
						}
					} catch (DataObjException e) {
						PluginLog.printStackTrace(e);
					} catch (Exception e) {
						PluginLog.printStackTrace(e);
					}
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						PluginLog.printStackTrace(e);
					}
				}

				// Once polling ends, the dialogs are enabled or disabled by asking the engine
				// whether a find or filter is still running, so neither dialog can start an
				// operation while the other is active.
				Display display = getDisplay();
				display.asyncExec(new Runnable() {
					public void run() {
						if (filterDialog != null) {
							boolean canFilter = (!traceObj.filterInProgress()) && (!traceObj.findInProgress());
							filterDialog.enableFilter(canFilter);
						}
						if (findDialog != null) {
							boolean canFind = (!traceObj.findInProgress()) && (!traceObj.filterInProgress());
							findDialog.enableFind(canFind);
							findDialog.enableFindAgain(canFindAgain());
						}
					}
				});

			}
		};
		tr.start();
	}

	// Event Handlers

	/**
	 * Handler called whenever the user selects a new record in the table.
	 */
	private void handleNewSelection(SimTraceRec selection) {
		// Null records are skipped, since rows outside the loaded window have no cached record.
		if (selection != null) {
			branchFilename = selection.srcFileName;
			branchLineNo = selection.srcLine;
			branchAddr = new Address(selection.pc);

			// Step actions are refreshed first, then the delta time is reset, then the code
			// browser is moved; synchronizeSource does nothing until a browser has been created by
			// a double-click.
			updateStepButtons();
			clearDeltaTime();
			synchronizeSource();
		}
	}

	/**
	 * Writes the label provider's text for every column of each row in the loaded window directly
	 * into the table items; the SetData listener calls it after each window change. Every row in
	 * the window must have a non-null record in traceRecs.
	 */
	public void writeTraceRecsToTable() {
		for (int i = tableSetStart; i <= tableSetEnd; i++) {
			for (int j = 0; j < columnNames.length; j++)
				traceTableViewer.getTable().getItem(i).setText(j, tracelblProvider.getColumnText(traceRecs[i], j));
		}
	}

	// Initialization methods

	/**
	 * Create the table and its ruler and initialize their contents.
	 */
	private void initGUI() {
		try {
			// Create the overall layout.
			GridLayout viewLayout = new GridLayout();
			this.setLayout(viewLayout);

			// Create the layout for the ruler and text on the right.
			Composite traceTableComposite = new Composite(this, SWT.NONE);
			GridLayout contentLayout = new GridLayout();
			traceTableComposite.setLayout(contentLayout);
			GridData contentLayoutData = new GridData(GridData.FILL_BOTH);
			traceTableComposite.setLayoutData(contentLayoutData);

			// Create the table that will fill the right part of the section.
			traceTableViewer = new TableViewer(traceTableComposite, SWT.VIRTUAL | SWT.SINGLE | SWT.FULL_SELECTION);

			final Table traceTable = traceTableViewer.getTable();
			GridData traceTableLayoutData = new GridData(GridData.FILL_BOTH);

			traceTable.setLayoutData(traceTableLayoutData);

			// Load only the records in the visible range of the virtual table.
			traceTable.addListener(SWT.SetData, new Listener() {
				public void handleEvent(Event event) {
					// When the row just above the top of the view is selected, the window is
					// extended by one row so the selected record stays loaded.
					int visibleStart = traceTable.getTopIndex();
					if (visibleStart > 0 && traceTable.isSelected(visibleStart - 1))
						visibleStart--;

					// Rows that fit below the header, plus one for a partly shown row. Example:
					// client height 420, header 20, item height 20 and top row 100 gives 100 +
					// 400/20 + 1 = 121, then clamped to totalRecCount - 1.
					int visibleEnd = visibleStart + (traceTable.getSize().y - traceTable.getHeaderHeight())
							/ traceTable.getItemHeight() + 1;
					if (visibleEnd >= totalRecCount)
						visibleEnd = totalRecCount - 1;

					// Equal bounds mean nothing is loaded, so the whole window comes in one
					// request. The trace object is given the interval first, and the copy loop
					// assumes element 0 of getData's result is the record for visibleStart.
					if (tableSetStart == tableSetEnd) {
						tableSetStart = visibleStart;
						tableSetEnd = visibleEnd;
						traceObj.setDataInterval(visibleStart, visibleEnd);
						SimTraceRec[] traceRecs2 = null;
						try {
							traceRecs2 = traceObj.getData(0, filterID);
						} catch (Exception e) {
							PluginLog.printStackTrace(e);
						}
						for (int i = visibleStart; i <= visibleEnd; i++)
							traceRecs[i] = traceRecs2[i - visibleStart];
					} else if (visibleStart == tableSetStart && visibleEnd == tableSetEnd)
						return;
					else if (visibleStart >= tableSetStart && visibleEnd <= tableSetEnd) {
						if (visibleStart > tableSetStart) {
							for (int i = tableSetStart; i < visibleStart; i++) {
								traceRecs[i] = null;
								traceTable.clear(i);
							}
						}
						if (tableSetEnd > visibleEnd) {
							for (int i = visibleEnd + 1; i <= tableSetEnd; i++) {
								traceRecs[i] = null;
								traceTable.clear(i);
							}
						}
					} else if (tableSetEnd >= visibleStart && tableSetStart <= visibleEnd) {
						// Scrolled up. Example: loaded 100..121 and now visible 95..116, so rows
						// below the new end are cleared and only 95..99 are fetched, with element
						// 0 of the reply mapping to row 95.
						if (visibleStart <= tableSetStart && visibleEnd < tableSetEnd) {
							for (int i = visibleEnd + 1; i < tableSetEnd; i++) {
								traceRecs[i] = null;
								traceTable.clear(i);
							}
							SimTraceRec[] traceRecs2 = null;
							if (visibleStart < tableSetStart) {
								traceObj.setDataInterval(visibleStart, tableSetStart - 1);
								try {
									traceRecs2 = traceObj.getData(0, filterID);
								} catch (Exception e) {
									PluginLog.printStackTrace(e);
								}
							}
							if (visibleStart < tableSetStart) {
								for (int i = visibleStart; i < tableSetStart; i++)
									traceRecs[i] = traceRecs2[i - visibleStart];
							}
						} else if (visibleStart > tableSetStart && visibleEnd >= tableSetEnd) {
							for (int i = tableSetStart; i < visibleStart; i++) {
								traceRecs[i] = null;
								traceTable.clear(i);
							}
							SimTraceRec[] traceRecs2 = null;
							if (tableSetEnd < visibleEnd) {
								traceObj.setDataInterval(tableSetEnd + 1, visibleEnd);
								try {
									traceRecs2 = traceObj.getData(0, filterID);
								} catch (Exception e) {
									PluginLog.printStackTrace(e);
								}
							}
							if (tableSetEnd < visibleEnd) {
								for (int i = tableSetEnd + 1; i <= visibleEnd; i++)
									traceRecs[i] = traceRecs2[i - (tableSetEnd + 1)];
							}
						} else if (visibleStart <= tableSetStart && visibleEnd >= tableSetEnd) {
							SimTraceRec[] traceRecs1 = null;
							if (visibleStart < tableSetStart) {
								traceObj.setDataInterval(visibleStart, tableSetStart - 1);
								try {
									traceRecs1 = traceObj.getData(0, filterID);
								} catch (Exception e) {
									PluginLog.printStackTrace(e);
								}
							}
							SimTraceRec[] traceRecs2 = null;
							if (visibleEnd > tableSetEnd) {
								traceObj.setDataInterval(tableSetEnd + 1, visibleEnd);
								try {
									traceRecs2 = traceObj.getData(0, filterID);
								} catch (Exception e) {
									PluginLog.printStackTrace(e);
								}
							}
							if (visibleStart < tableSetStart) {
								for (int i = visibleStart; i < tableSetStart; i++)
									traceRecs[i] = traceRecs1[i - visibleStart];
							}
							if (visibleEnd > tableSetEnd) {
								for (int i = tableSetEnd + 1; i <= visibleEnd; i++)
									traceRecs[i] = traceRecs2[i - (tableSetEnd + 1)];
							}
						}
					} else {
						for (int i = tableSetStart; i <= tableSetEnd; i++) {
							traceRecs[i] = null;
							traceTable.clear(i);
						}
						traceObj.setDataInterval(visibleStart, visibleEnd);
						SimTraceRec[] traceRecs2 = null;
						try {
							traceRecs2 = traceObj.getData(0, filterID);
						} catch (Exception e) {
							PluginLog.printStackTrace(e);
						}
						for (int i = visibleStart; i <= visibleEnd; i++)
							traceRecs[i] = traceRecs2[i - visibleStart];
					}
					// The new bounds are recorded before writing, because writeTraceRecsToTable
					// reads tableSetStart and tableSetEnd.
					tableSetStart = visibleStart;
					tableSetEnd = visibleEnd;
					writeTraceRecsToTable();
				}

			});

			// Create thin vertical ruler with bookmarks and then put it on the
			// left side.
			CompositeGutter gutter = new CompositeGutter();
			// The gutter holds a single decorator, the bookmark column, fed by an annotation model
			// tied to this viewer.
			bookmarkModel = new BookmarkAnnotationModel(this);
			bookmarkColumn = new BookmarkGutterColumn(bookmarkModel, 10, bookmarkAnnotationAccess);
			gutter.addDecorator(1, bookmarkColumn);
			traceGutter = gutter;

			bookmarkColumn.addAnnotationType("com.elnerix.analysis.trace.bookmark");

			// The row count must be known before the item count is set and traceRecs is sized
			// below.
			totalRecCount = traceObj.getTotalRecCount(filterID);

			traceTable.setHeaderVisible(true);
			traceTable.setLinesVisible(true);

			// EvtIdx, model column 0, is the only column the user cannot drag; every column gets a
			// listener that keeps moves and resizes in the preference file.
			for (int i = 0; i < columnNames.length; i++) {
				TableColumn tableColumn = new TableColumn(traceTable, columnAlignments[i]);
				tableColumn.setText(columnNames[i]);
				widthInternalCall = true;
				tableColumn.setWidth(columnWidths[i]);
				widthInternalCall = false;
				if (i > 0)
					tableColumn.setMoveable(true);
				else
					tableColumn.setMoveable(false);
				tableColumn.setResizable(true);
				tableColumn.addControlListener(new ControlListener() {
					public void controlMoved(ControlEvent e) {
						// If a drag has put some other column first, the previous order is put
						// back so EvtIdx stays leftmost. Otherwise the new order is copied into
						// columnOrder and saved.
						if (traceTableViewer.getTable().getColumnOrder()[0] != 0) {
							traceTableViewer.getTable().setColumnOrder(columnOrder);
						} else {
							for (int i = 0; i < columnNames.length; i++) {
								columnOrder[i] = traceTableViewer.getTable().getColumnOrder()[i];
								preferenceStore.setValue(columnOrderString[i], columnOrder[i]);
							}
							try {
								preferenceStore.save(new FileOutputStream(saPropertiesLocation),
										"SA Sim Trace Table Properties");
							} catch (IOException e1) {
								PluginLog.printStackTrace(e1);
							}
						}
					}

					// Only user resizes are recorded. Widths are copied just for visible columns,
					// so the width 0 given to hidden columns never replaces their stored width.
					public void controlResized(ControlEvent e) {
						if (widthInternalCall)
							return;
						for (int i = 0; i < columnNames.length; i++) {
							if (showColumns[i]) {
								columnWidths[i] = traceTableViewer.getTable().getColumn(i).getWidth();
								preferenceStore.setValue(columnWidthString[i], columnWidths[i]);
							}
						}
						try {
							FileOutputStream out = new FileOutputStream(saPropertiesLocation);
							try {
								preferenceStore.save(out, "SA Sim Trace Table Properties");
							} finally {
								out.close();
							}
						} catch (IOException e1) {
							PluginLog.printStackTrace(e1);
						}
					}
				});
			}

			// The column names double as the viewer's column property ids, which pair each cell
			// editor below with its column.
			traceTableViewer.setColumnProperties(columnNames);

			// Applies the loaded order, visibility and widths before any row is shown.
			updateColumnOrder();
			// The cache gets exactly one slot per virtual row, matching the item count.
			traceTableViewer.getTable().setItemCount(totalRecCount);
			traceRecs = new SimTraceRec[totalRecCount];

			layout();

			// Define table cell editors.
			CellEditor[] editors = new CellEditor[columnNames.length];
			// Columns 1..24 share one text editor limited to 60 characters; column 0 gets its own
			// instance.
			TextCellEditor textEditor = new TextCellEditor(traceTable);
			((Text) textEditor.getControl()).setTextLimit(60);

			editors[0] = new TextCellEditor(traceTable);
			editors[1] = textEditor;
			editors[2] = textEditor;
			editors[3] = textEditor;
			editors[4] = textEditor;
			editors[5] = textEditor;
			editors[6] = textEditor;
			editors[7] = textEditor;
			editors[8] = textEditor;
			editors[9] = textEditor;
			editors[10] = textEditor;
			editors[11] = textEditor;
			editors[12] = textEditor;
			editors[13] = textEditor;
			editors[14] = textEditor;
			editors[15] = textEditor;
			editors[16] = textEditor;
			editors[17] = textEditor;
			editors[18] = textEditor;
			editors[19] = textEditor;
			editors[20] = textEditor;

			editors[21] = textEditor;
			editors[22] = textEditor;
			editors[23] = textEditor;
			editors[24] = textEditor;
			traceTableViewer.setCellEditors(editors);

			// Define label provider for table.
			double clockRate = traceObj.getClockRate();
			// The label provider is built with the trace's clock rate. Besides serving the viewer,
			// it is called directly by writeTraceRecsToTable and queried for the current time unit
			// by the delta-time methods.
			tracelblProvider = new SimTraceTableLabelProvider(this, clockRate);
			traceTableViewer.setLabelProvider(tracelblProvider);

			focusCellManager = new TableViewerFocusCellManager(traceTableViewer, new FocusCellHighlighter(
					traceTableViewer) {
			});

			// Add the listeners for the table.
			traceTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
				public void selectionChanged(SelectionChangedEvent event) {
					updateStepButtons();
					// With SWT.SINGLE the count is 0 or 1, so only a real selection reaches
					// handleNewSelection; the record may still be null if its row is not loaded.
					if (traceTable.getSelectionCount() == 1) {
						// Call the method that can also be called by the code
						// browser.
						handleNewSelection(traceRecs[traceTable.getSelectionIndex()]);
					} else if (shiftDown || ctrlDown) {
					}
				}
			});

			traceTableViewer.getTable().addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent event) {
					// F3 repeats the last find with the cached flag kept in wrapSearch; Ctrl+F
					// opens the find dialog and Ctrl+R opens the filter dialog.
					switch (event.keyCode) {
					case SWT.F3: {
						// Before any find, findExpr is empty, so performFind only resets its state
						// and searches nothing.
						performFind(findExpr, (wrapSearch.charAt(0) == '1'));
						break;
					}
					case 'f':
					case 'F': {
						if ((event.stateMask & SWT.CTRL) != 0)
							handleFind();
						break;
					}
					case 'r':
					case 'R': {
						if ((event.stateMask & SWT.CTRL) != 0)
							handleFilter();
						break;
					}

					}
				}
			});

			traceTableViewer.addDoubleClickListener(new IDoubleClickListener() {
				public void doubleClick(DoubleClickEvent evt) {
					showSource();
				}
			});

			// keep track when ctrl or shift is down to determine what items to
			// look at.
			traceTable.addMouseListener(new MouseAdapter() {
				// The modifiers are recorded at mouse down; showSource later reads ctrlDown to
				// choose between the branch and target locations on double-click.
				public void mouseDown(MouseEvent e) {
					ctrlDown = ((e.stateMask & SWT.CTRL) != 0);
					shiftDown = ((e.stateMask & SWT.SHIFT) != 0);
				}
			});

			traceTable.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent event) {
					// Losing focus is reported to the editor's action-bar contributor when one is
					// installed.
					SimTraceEditorContributor actionBarContributor = (SimTraceEditorContributor) parentEditor
							.getEditorSite().getActionBarContributor();
					if (actionBarContributor != null) {
						actionBarContributor.focusLost();
					}
				}
			});

			traceTableViewer.getTable().addMouseListener(new MouseListener() {
				public void mouseDoubleClick(MouseEvent e) {
				}

				public void mouseDown(MouseEvent e) {
					// Read here because the focus cell manager has already updated its focus cell
					// by the time of a mouse press.
					focusCell = focusCellManager.getFocusCell();
				}

				public void mouseUp(MouseEvent e) {
				}
			});

			// Both menus are parented to the shell and are filled by the bookmark menu updates
			// that run whenever bookmarks change.
			nextBookmarkMenu = new Menu(getParent().getShell());
			prevBookmarkMenu = new Menu(getParent().getShell());

			// Bookmark additions and removals in the gutter are mirrored into BookmarkManager; the
			// listener is removed when this viewer is disposed.
			bookmarkModel.addAnnotationModelListener(bookmarkListener);

			// remove all bookmark listener stuff here.
			this.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					bookmarkModel.removeAnnotationModelListener(bookmarkListener);
				}
			});

			createContextMenu();
		} catch (Exception exc) {
			// Any failure while building the widgets is only logged, leaving the viewer partly
			// built.
			PluginLog.printStackTrace(exc);
		}
	}

	public void configureTable() {
		// The dialog edits copies of the column settings; only okPressed writes them back and
		// reapplies them.
		configureTableDialog dialog = new configureTableDialog(getShell());
		dialog.open();
	}

	/**
	 * Create the context menu for this view.
	 *
	 */
	private void createContextMenu() {
		createActions();
		// Create menu manager.
		MenuManager menuMgr = new MenuManager();
		// The menu is emptied before each showing and rebuilt by fillContextMenu, so every popup
		// reflects the current actions.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager mgr) {
				fillContextMenu(mgr);
			}
		});

		// Create menu.
		Menu menu = menuMgr.createContextMenu(traceTableViewer.getControl());
		traceTableViewer.getControl().setMenu(menu);

		// Register menu for extension.
		parentEditor.getSite().registerContextMenu(menuMgr, traceTableViewer);

	}

	/**
	 * Column-arrangement dialog. List row r stands for display position r + 1, so EvtIdx at
	 * display position 0 is never shown and can be neither moved nor hidden. tempColumnOrder is
	 * indexed by display position, tempShowColumns by model column.
	 */
	private class configureTableDialog extends Dialog {
		TableViewer columnsTableViewer = null;
		int dragItemIndex = -1;
		int[] tempColumnOrder;
		boolean[] tempShowColumns;

		configureTableDialog(Shell parent) {
			super(parent);
			tempColumnOrder = new int[columnOrder.length];
			tempShowColumns = new boolean[columnOrder.length];
			for (int i = 0; i < tempColumnOrder.length; i++) {
				tempColumnOrder[i] = columnOrder[i];
				tempShowColumns[i] = showColumns[i];
			}
		}

		/**
		 * Row i - 1 shows the name of the model column at display position i, checked when that
		 * model column is visible.
		 */
		private void populateTable() {
			for (int i = 1; i < columnNames.length; i++) {
				columnsTableViewer.getTable().getItem(i - 1).setText(columnNames[tempColumnOrder[i]]);
				columnsTableViewer.getTable().getItem(i - 1).setChecked(tempShowColumns[tempColumnOrder[i]]);
			}
		}

		/**
		 * Reads the checkboxes back into the model-indexed visibility copy, using the same
		 * position mapping as populateTable.
		 */
		private void updateTempShowColumns() {
			for (int i = 1; i < columnNames.length; i++)
				tempShowColumns[tempColumnOrder[i]] = columnsTableViewer.getTable().getItem(i - 1).getChecked();
		}

		@Override
		protected Control createDialogArea(Composite parent) {
			parent.getShell().setText("Drag and drop to order columns");
			parent.setLayoutData(new GridData(GridData.FILL_BOTH));
			GridLayout gl = new GridLayout();
			gl.numColumns = 2;
			gl.makeColumnsEqualWidth = false;
			parent.setLayout(gl);

			// SWT.CHECK puts a checkbox on each row, which stands for the column's visibility.
			columnsTableViewer = new TableViewer(parent, SWT.CHECK | SWT.BORDER | SWT.SINGLE | SWT.FULL_SELECTION);

			Composite buttonsComposite = new Composite(parent, SWT.NONE);
			buttonsComposite.setLayout(new GridLayout());
			GridData gd = new GridData(GridData.FILL_BOTH);
			buttonsComposite.setLayoutData(gd);

			Composite buttonsComposite1 = new Composite(buttonsComposite, SWT.NONE);
			buttonsComposite1.setLayout(new GridLayout());
			GridData gd1 = new GridData(GridData.FILL_BOTH);
			buttonsComposite1.setLayoutData(gd1);

			Composite buttonsComposite2 = new Composite(buttonsComposite, SWT.NONE);
			buttonsComposite2.setLayout(new GridLayout());
			GridData gd2 = new GridData(GridData.FILL_HORIZONTAL);
			buttonsComposite2.setLayoutData(gd2);

			Button selectAllButton = new Button(buttonsComposite1, SWT.NONE);
			GridData gd5 = new GridData(GridData.FILL_HORIZONTAL | GridData.HORIZONTAL_ALIGN_BEGINNING);
			selectAllButton.setLayoutData(gd5);
			selectAllButton.setText("Select all");
			selectAllButton.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
				}

				public void widgetSelected(SelectionEvent e) {
					for (int i = 0; i < columnsTableViewer.getTable().getItemCount(); i++)
						columnsTableViewer.getTable().getItem(i).setChecked(true);
				}
			});

			Button deselectAllButton = new Button(buttonsComposite1, SWT.NONE);
			GridData gd6 = new GridData(GridData.FILL_HORIZONTAL | GridData.HORIZONTAL_ALIGN_BEGINNING);
			deselectAllButton.setLayoutData(gd6);
			deselectAllButton.setText("Deselect all");
			deselectAllButton.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
				}

				public void widgetSelected(SelectionEvent e) {
					for (int i = 0; i < columnsTableViewer.getTable().getItemCount(); i++)
						columnsTableViewer.getTable().getItem(i).setChecked(false);
				}
			});

			Button restoreDefaultsButton = new Button(buttonsComposite2, SWT.NONE);
			GridData gd7 = new GridData(GridData.FILL_HORIZONTAL | GridData.HORIZONTAL_ALIGN_END);
			restoreDefaultsButton.setLayoutData(gd7);
			restoreDefaultsButton.setText("Restore defaults");
			restoreDefaultsButton.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
				}

				// Identity order with every column visible, then the list is redrawn from those
				// values.
				public void widgetSelected(SelectionEvent e) {
					for (int i = 0; i < columnsTableViewer.getTable().getItemCount(); i++)
						columnsTableViewer.getTable().getItem(i).setChecked(true);
					for (int i = 0; i < columnNames.length; i++) {
						tempColumnOrder[i] = i;
						tempShowColumns[i] = true;
					}
					populateTable();
				}
			});
			// One row per column except EvtIdx: 24 rows for 25 columns.
			columnsTableViewer.setItemCount(columnNames.length - 1);
			Transfer[] types = new Transfer[] { TextTransfer.getInstance() };

			columnsTableViewer.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));
			populateTable();
			columnsTableViewer.addDragSupport(DND.DROP_COPY | DND.DROP_MOVE, types, new DragSourceAdapter() {
				public void dragSetData(DragSourceEvent event) {
					// Only the dragged row index is used on drop; the text payload exists because
					// SWT needs transfer data to run a drag.
					dragItemIndex = columnsTableViewer.getTable().getSelectionIndex();
					event.data = columnsTableViewer.getTable().getSelection()[0].toString();
				}
			});
			columnsTableViewer.addDropSupport(DND.DROP_MOVE | DND.DROP_COPY | DND.DROP_DEFAULT, types,
					new DropTargetAdapter() {
						public void dragOver(DropTargetEvent event) {
							event.feedback = DND.FEEDBACK_SELECT | DND.FEEDBACK_SCROLL;
						}

						// The drop row is found by matching item text, which works because column
						// names are unique. Dropping below the last item, where no item is under
						// the cursor, counts as dropping on the last row.
						public void drop(DropTargetEvent event) {
							if (dragItemIndex >= 0) {
								int dropItemIndex = -1;
								if (event.item == null)
									dropItemIndex = columnsTableViewer.getTable().getItemCount() - 1;
								else {
									String dropItem = ((TableItem) event.item).getText();
									for (int i = 0; i < columnsTableViewer.getTable().getItemCount(); i++)
										if (dropItem.equals(columnsTableViewer.getTable().getItem(i).getText()))
											dropItemIndex = i;
								}

								// A target that matches no row ends the drag with no change.
								if (dropItemIndex == -1) {
									dragItemIndex = -1;
									return;
								}

								// Checkbox states are saved first because populateTable rewrites
								// every checkbox from the temporary arrays.
								updateTempShowColumns();

								int tempOrder = tempColumnOrder[dragItemIndex + 1];

								// Dragging up shifts the rows in between down one. Example: row 5
								// dropped on row 2 (display positions 6 and 3) moves positions
								// 3..5 to 4..6 and puts the dragged column at position 3.
								if (dragItemIndex > dropItemIndex) {
									for (int i = dragItemIndex - 1; i >= dropItemIndex; i--)
										tempColumnOrder[i + 2] = tempColumnOrder[i + 1];
									tempColumnOrder[dropItemIndex + 1] = tempOrder;
								} else if (dragItemIndex < dropItemIndex) {
									for (int i = dragItemIndex; i < dropItemIndex; i++)
										tempColumnOrder[i + 1] = tempColumnOrder[i + 2];
									tempColumnOrder[dropItemIndex + 1] = tempOrder;
								}
								dragItemIndex = -1;
								populateTable();
								columnsTableViewer.getTable().select(dropItemIndex);
							}
						}
					});

			return parent;
		}

		@Override
		protected void okPressed() {
			// Copies only from index 1, so EvtIdx keeps display position 0 and its visibility,
			// then updateColumnOrder saves and applies the result.
			updateTempShowColumns();
			for (int i = 1; i < columnNames.length; i++) {
				showColumns[i] = tempShowColumns[i];
				columnOrder[i] = tempColumnOrder[i];
			}
			updateColumnOrder();
			super.okPressed();
		}
	}

	/**
	 * Create the actions for this view.
	 *
	 */
	private void createActions() {
		// Four time-unit choices with cycles checked at start; together with the two copy actions,
		// each one is given this viewer.
		cyclesAction = new SimTraceTableContextMenuAction(true, AnalysisPlugin.getUIResourceBundle().getString(
				"trace.contextmenu.timeincycles.label"), this, traceObj);
		cyclesAction.setChecked(true);

		timeUnitinnsAction = new SimTraceTableContextMenuAction(true, AnalysisPlugin.getUIResourceBundle().getString(
				"trace.contextmenu.timeinns.label"), this, traceObj);
		timeUnitinmicrosecAction = new SimTraceTableContextMenuAction(true, AnalysisPlugin.getUIResourceBundle()
				.getString("trace.contextmenu.timeinmicrosec.label"), this, traceObj);
		timeUnitinmillisecAction = new SimTraceTableContextMenuAction(true, AnalysisPlugin.getUIResourceBundle()
				.getString("trace.contextmenu.timeinmillisec.label"), this, traceObj);
		copyCellAction = new SimTraceTableContextMenuCopyAction(AnalysisPlugin.getUIResourceBundle().getString(
				"common.contextmenu.copycell.label"), this);
		copyLineAction = new SimTraceTableContextMenuCopyAction(AnalysisPlugin.getUIResourceBundle().getString(
				"common.contextmenu.copyline.label"), this);
	}

	/**
	 * Fill the context menu for this view.
	 *
	 * @param mgr
	 *            IMenuManager
	 */
	private void fillContextMenu(IMenuManager mgr) {
		// The "additions" marker is where contributions from the menu registered in
		// createContextMenu are placed; the time-unit submenu follows the copy actions after a
		// separator.
		mgr.add(new GroupMarker("additions"));
		MenuManager timeUnitMenu = new MenuManager("Time Unit");
		timeUnitMenu.add(cyclesAction);
		timeUnitMenu.add(timeUnitinnsAction);
		timeUnitMenu.add(timeUnitinmicrosecAction);
		timeUnitMenu.add(timeUnitinmillisecAction);
		mgr.add(copyCellAction);
		mgr.add(copyLineAction);
		mgr.add(new Separator());
		mgr.add(timeUnitMenu);
	}

	/**
	 * Getter for the focusCell.
	 *
	 * @return viewerCell.
	 */
	public ViewerCell getFocusCell() {
		return focusCell;
	}

	// Access methods used by the editor to get the page info.

	public int getCurrentPage() {
		return currentPage;
	}

	public int getPageCount() {
		return pageCount;
	}

	/**
	 * viewIndex must be a row in the loaded window, since every other slot of traceRecs is null.
	 */
	public int getEventIndex(int viewIndex) {
		return traceRecs[viewIndex].evtIdx;
	}

	public PagedPosition getBookmarkPosition(UIBookmark bm) {
		return bm.getPosition();
	}

	public int getBookmarkEvtIdx(String name) {
		// Stays -1 when the engine lookup fails.
		int idx = -1;

		try {
			idx = traceObj.getBookmarkIdx(name);
		} catch (DataObjException e) {
			e.printStackTrace();
		}

		return idx;
	}

	public void setBookmark(int evtIdx, String name) {
	}

	public void deleteBookmarkByIdx(int evtIdx) {
	}

	public void deleteBookmarkByName(String name) {
	}

	public void setPrgTraceAddrRange(Address startAddr, Address endAddr) {
		pcTraceStartAddr = startAddr;
		pcTraceEndAddr = endAddr;
	}

	public void enablePrgTraceHighlight(boolean b) {
		b = false; // Highlighting is always disabled.

		if (b == false)
			return;

		pcTraceHighlight = b;
		// Set or remove the highlight range.
		try {
			if (b == true) {
				traceObj.setHighlightRange("pc", getPrgTraceStartAddr().toBigInteger().longValue(), getPrgTraceEndAddr()
						.toBigInteger().longValue());
			} else {
				traceObj.deleteHighlightRange("pc");
			}
		} catch (DataObjException e) {
			PluginLog.printStackTrace(e);
		} catch (Exception e) {
			PluginLog.printStackTrace(e);
		}
		traceTableViewer.refresh();
	}

	public boolean getPrgTraceHighlight() {
		return pcTraceHighlight;
	}

	public Address getPrgTraceStartAddr() {
		return pcTraceStartAddr;
	}

	public Address getPrgTraceEndAddr() {
		return pcTraceEndAddr;
	}

	public void setDataTraceAddrRange(Address startAddr, Address endAddr) {
	}

	public void enableDataTraceHighlight(boolean b) {
	}

	public boolean getDataTraceHighlight() {
		return false;
	}

	public Address getDataTraceStartAddr() {
		return null;
	}

	public Address getDataTraceEndAddr() {
		return null;
	}

	// Access methods used by the viewer

	public void setTraceObj(SimTrace_DataObjDef traceObj) {
		this.traceObj = traceObj;
	}

	/**
	 * Empties both the gutter's annotation model and the bookmark list the manager keeps for this
	 * trace object.
	 */
	private void clearBookmarks() {
		bookmarkModel.removeAllAnnotations();
		BookmarkManager.clearAllBookmarks(traceObj);
	}

	/**
	 * Rebuilds the gutter from the engine's bookmarks for the given filter: each is turned into a
	 * page and offset, the manager's list is replaced, and every bookmark in the manager's list is
	 * added back as an annotation.
	 */
	private void loadBookmarks(int filterID) {
		ArrayList<UIBookmark> ubms = new ArrayList<UIBookmark>();

		// Remove any/all current bookmarks.
		bookmarkModel.removeAllAnnotations();

		// Load the bookmarks for the current filter.
		try {
			Bookmark[] bookmarks = traceObj.getBookmarks(filterID);
			if (bookmarks.length > 0) {
				for (int j = 0; j < bookmarks.length; j++) {
					Bookmark bm = bookmarks[j];
					// Only do this if it's a real bookmark.
					if (bm.absIdx > 0 && pageSize > 0) {
						// absIdx is 1-based. Example: pageSize 1000 and absIdx 2500 gives page 2
						// and offset 499. Entries with absIdx 0 or below, or any entry while
						// pageSize is 0, are skipped.
						int page = (bm.absIdx - 1) / pageSize;
						int offset = (bm.absIdx - 1) % pageSize;
						PagedPosition ubmPosition = new PagedPosition(page, offset);

						UIBookmark ubm = new UIBookmark(bm.evtIdx, bm.name, ubmPosition);
						ubms.add(ubm);
					}
				}
			}

			// Replace current bookmarks with the new ones.
			BookmarkManager.replaceBookmarks(traceObj, ubms);

			// Add the new bookmarks into current view.
			List bookmarkList = BookmarkManager.getBookmarks(traceObj);

			if (bookmarkList != null) {
				Iterator i = bookmarkList.iterator();
				while (i.hasNext()) {
					UIBookmark bm = (UIBookmark) i.next();
					BookmarkAnnotation bookmark = new BookmarkAnnotation(bm.getEvtIdx(), bm.getName());
					bookmarkModel.addAnnotation(bookmark, bm.getPosition());
				}
			}
		} catch (DataObjException e) {
			PluginLog.printStackTrace(e);
		} catch (Exception e) {
			PluginLog.printStackTrace(e);
		}
	}

	/**
	 * Returns null for an index at or past the end and for rows not loaded; the index must not be
	 * negative.
	 */
	SimTraceRec getTraceEvent(int index) {
		if (index < traceRecs.length) {
			return traceRecs[index];
		}
		return null;
	}

	/**
	 * Places the gutter on the left of the table, with its top pushed down by the table's top trim
	 * and header height plus 2 pixels and its bottom raised by the horizontal scrollbar, so that
	 * gutter marks line up with table rows.
	 */
	protected class RulerLayout extends Layout {

		/**
		 * The gap between the ruler and the table.
		 * 
		 */
		protected int fGap;

		/**
		 * Constructor for RulerLayout.
		 * 
		 * @param gap
		 *            gap
		 */
		public RulerLayout(int gap) {
			fGap = gap;
		}

		/*
		 * @see Layout#computeSize(Composite, int, int, boolean)
		 */
		@Override
		protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
			Control[] children = composite.getChildren();
			// Preferred size is that of the last child, widened by the gutter width and gap when
			// the gutter is shown.
			Point s = children[children.length - 1].computeSize(SWT.DEFAULT, SWT.DEFAULT, flushCache);
			if (traceGutter != null && fIsVerticalRulerVisible) {
				s.x += traceGutter.getWidth() + fGap;
			}
			return s;
		}

		/*
		 * @see Layout#layout(Composite, boolean)
		 */
		@Override
		protected void layout(Composite composite, boolean flushCache) {

			Rectangle clArea = composite.getClientArea();

			Rectangle trim = traceTableViewer.getTable().computeTrim(0, 0, 0, 0);
			// computeTrim reports the top border as a negative y, so negating it gives the top
			// trim in pixels.
			int topTrim = -trim.y;

			int scrollbarHeight = 0;
			ScrollBar sb = traceTableViewer.getTable().getHorizontalBar();
			if (sb != null && sb.getVisible() && sb.isEnabled())
				scrollbarHeight = trim.height - topTrim;

			if (traceTableViewer.getTable().getHeaderVisible()) {
				topTrim += traceTableViewer.getTable().getHeaderHeight() + 2;
			}

			int x = clArea.x;
			int width = clArea.width;

			// Place the ruler to the left of the table.
			if (traceGutter != null && fIsVerticalRulerVisible) {
				final int verticalRulerWidth = traceGutter.getWidth();
				traceGutter.getControl().setBounds(clArea.x, clArea.y + topTrim, verticalRulerWidth,
						clArea.height - scrollbarHeight - topTrim);
				x += verticalRulerWidth + fGap;
				width -= verticalRulerWidth + fGap;
			}

			// The table keeps the full client height; only the gutter is trimmed to the row area.
			traceTableViewer.getTable().setBounds(x, clArea.y, width, clArea.height);
		}
	}

	/**
	 * Creates a layout manager that arranges the viewer's table and
	 * optionally its vertical ruler.
	 * 
	 * @return the layout manager for this viewer
	 */
	protected Layout createLayout() {
		// Gap of 2 pixels between gutter and table.
		return new RulerLayout(2);
	}

	/**
	 * Implemented to handle annotations being added or removed.
	 * 
	 */
	private class BookmarkModelListener implements IAnnotationModelListener, IAnnotationModelListenerExtension {

		public void modelChanged(IAnnotationModel model) {
		}

		/**
		 * Mirrors gutter changes into BookmarkManager. Bookmark menus are refreshed for an
		 * addition only when the manager accepts it, and for a removal only when the removed
		 * annotation had a position.
		 */
		public void modelChanged(final AnnotationModelEvent event) {

			// Handle Additions
			Annotation[] added = event.getAddedAnnotations();
			Annotation[] removed = event.getRemovedAnnotations();

			for (int i = 0; i < added.length; i++) {
				if (added[i] instanceof BookmarkAnnotation) {
					BookmarkAnnotation bookmarkAnnotation = (BookmarkAnnotation) added[i];
					PagedPosition bookmarkPos = (PagedPosition) event.getAnnotationModel().getPosition(
							bookmarkAnnotation);
					if (bookmarkPos != null) {
						UIBookmark bookmark = new UIBookmark(bookmarkAnnotation.getEvtIdx(),
								bookmarkAnnotation.getText(), bookmarkPos);
						if (BookmarkManager.addBookmark(traceObj, bookmark) == true) {
							updateNextBookmarkMenu();
							updatePrevBookmarkMenu();
						}
					}
				}
			}

			// Handle Removals
			for (int i = 0; i < removed.length; i++) {
				if (removed[i] instanceof BookmarkAnnotation) {
					BookmarkAnnotation bookmarkAnnotation = (BookmarkAnnotation) removed[i];
					// A removed annotation is no longer in the model, so its position comes from
					// the event itself.
					PagedPosition bookmarkPos = (PagedPosition) event.getPositionOfRemovedAnnotation(bookmarkAnnotation);
					UIBookmark ubm = new UIBookmark(bookmarkAnnotation.getEvtIdx(), bookmarkAnnotation.getText(),
							bookmarkPos);

					if (bookmarkPos != null) {
						BookmarkManager.removeBookmark(traceObj, ubm);
						updateNextBookmarkMenu();
						updatePrevBookmarkMenu();
					}
				}
			}
		}
	}

	// Specific methods used by the editor to update state of various controls.

	public void updateActions() {
		// Step actions are refreshed for no selection and for one selection, then bookmark menus,
		// page buttons and the editor's page and delta-time displays.
		IStructuredSelection selection = (IStructuredSelection) traceTableViewer.getSelection();
		if ((selection == null) || (selection.size() == 0)) {
			updateStepButtons();
		}
		if ((selection.size() == 1)) {
			updateStepButtons();
		}
		updateNextBookmarkMenu();
		updatePrevBookmarkMenu();
		updatePageButtons();
		parentEditor.pageInfoChanged();
		parentEditor.deltaTimeChanged();
	}

	// Event Handlers

	public void handleHighlightAddrRange() {
		addressRangeDialog = new TraceAddressRangeDialog(this, AnalysisPlugin.getUIResourceBundle().getString(
				"highlightaddressrange.dialog.title"), true);
		addressRangeDialog.open();
	}

	// specific methods used by the viewer and other classes

	/**
	 * Select the last record of a page and update the buttons and page info.
	 * 
	 * @param page
	 *            - the page to go to.
	 */
	protected void gotoPage(int page) {
		// Rereads the page count, selects row pageSize - 1, syncs the selection and refreshes the
		// step and page controls. The wait cursor is cleared in the finally block, so a failure
		// does not leave it set.
		try {
			pageCount = traceObj.getPageCount(filterID);

			Table traceTable = traceTableViewer.getTable();
			traceTable.setSelection(pageSize - 1);

			handleNewSelection(traceRecs[traceTable.getSelectionIndex()]);

			updateStepButtons();
			traceTableViewer.refresh();
			updatePageButtons();
			parentEditor.pageInfoChanged();
			clearDeltaTime();
		} catch (DataObjException e) {
			PluginLog.printStackTrace(e);
		} catch (Exception e) {
			PluginLog.printStackTrace(e);
		} finally {
			getShell().setCursor(null);
		}
	}

	/**
	 * ProgressJob is used to track the progress from Find/Filter, monitoring
	 * the events sent through the progressMonitorObserver
	 * 
	 */
	class ProgressJob extends Job {

		/**
		 * Eclipse Job that shows engine progress for one find or filter. The callback thread sets
		 * percentDone, and run polls it every 50 ms.
		 */
		private int lastPercentDone = 0;
		private int percentDone;
		private DataObjDef dataObj = null;
		private SimTraceTableViewer traceViewer = null;

		public ProgressJob(SimTraceTableViewer tv, DataObjDef dobj, String taskStr) {
			super(taskStr);
			dataObj = dobj;
			percentDone = 0;
			traceViewer = tv;
		}

		public void setPercentage(int percent) {
			percentDone = percent;
		}

		public void setTraceViewer(SimTraceTableViewer tv) {
			traceViewer = tv;
		}

		/**
		 * Reports the progress until it reaches 100 percent and cancels the
		 * find or filter when the user cancels the job.
		 */
		public IStatus run(IProgressMonitor monitor) {
			monitor.beginTask("", 100);
			while (percentDone < 100) {
				try {
					// Reports only the increase since the last poll. Example: 30 then 55 adds 25
					// of the 100 units begun above.
					monitor.worked(percentDone - lastPercentDone);
					lastPercentDone = percentDone;
					Thread.sleep(50);
				} catch (InterruptedException e) {
				}
				if (monitor.isCanceled()) {
					// A user cancel forces the loop to end.
					percentDone = 100;
				}
			}
			monitor.done();

			// On cancel, whichever operation the engine reports as running is stopped, filter
			// checked first, and the viewer gets a final update so the dialogs are enabled again.
			if (monitor.isCanceled()) {
				// Stop the running find/filter.
				if (dataObj.filterInProgress()) {
					dataObj.cancelFilter();
					if (traceViewer != null) {
						traceViewer.updateFilterInfo(true);
					}
				} else if (dataObj.findInProgress()) {
					dataObj.cancelFind();
					if (traceViewer != null) {
						traceViewer.updateFindInfo(true);
					}
				}
				return Status.CANCEL_STATUS;
			}
			return Status.OK_STATUS;
		}
	}

	/**
	 * Update the view with information about the current find.
	 */
	private void updateFindInfo(boolean complete) {
		// Runs on the UI thread. It fetches only the matches not yet held, in batches of up to
		// 100000 event indexes, and on the first update after performFind selects the first match.
		getDisplay().asyncExec(new Runnable() {
			public void run() {
				try {
					int numFound = traceObj.getFindCount(findID);
					if (numFound > 0) {
						if (findMatches == null) {
							findMatches = new Vector<Integer>(numFound);
						}

						int startIndex = 0;
						if (findMatches.size() > 0) {
							startIndex = findMatches.size();
						}
						// Example: 250000 found and none held asks for indexes 0..99999; when the
						// batch would run past the end, it is clamped to numFound - 1.
						int endIndex = startIndex + 100000 - 1;
						if (endIndex > numFound) {
							endIndex = numFound - 1;
						}

						if (numFound > findMatches.size()) {
							int[] eventIndexes = traceObj.getFindData(findID, startIndex, endIndex);
							int numNew = eventIndexes.length;
							for (int i = 0; i < numNew; i++) {
								findMatches.add(new Integer(eventIndexes[i]));
							}
						}

						// The first batch selects the first match (event index 42 selects row 41)
						// and returns at once, so the dialog is refreshed only on later updates.
						if (findIndex == -1) {
							findIndex = 0;
							int traceIndex = findMatches.get(findIndex).intValue();
							traceTableViewer.getTable().setSelection(traceIndex - 1);

							handleNewSelection(traceRecs[traceTableViewer.getTable().getSelectionIndex()]);
							updateStepButtons();
							traceTableViewer.getTable().showSelection();

							return;
						}

						// Update the dialog if it is still active.
						if (findDialog != null) {
							findDialog.enableFindAgain(true);
						}
						if (!traceObj.findInProgress() && findDialog != null) {
							findDialog.enableFind(true);
						}
					} else if (!traceObj.findInProgress()) {
						if (findDialog != null) {
							findDialog.enableFind(true);
							findDialog.enableFindAgain(true);
						}
						MessageDialog.openInformation(getShell(), "Find Info", "No matches were found.");
					}
				} catch (DataObjException e) {
					PluginLog.printStackTrace(e);
				} catch (Exception e) {
					PluginLog.printStackTrace(e);
				}
			}
		});

		// A completed find enables both dialogs in a separate UI runnable, whether or not anything
		// matched.
		if (complete) {
			getDisplay().asyncExec(new Runnable() {
				public void run() {
					try {
						// Can re-enable the filter and find buttons now that
						// find is complete.
						if (filterDialog != null) {
							filterDialog.enableFilter(true);
						}
						if (findDialog != null) {
							findDialog.enableFind(true);
						}
					} catch (Exception e) {
						PluginLog.printStackTrace(e);
					}
				}
			});
		}
	}

	/**
	 * Update the view after a filter call is completed.
	 */
	private void updateFilterInfo(boolean complete) {
		// Intermediate updates are dropped within 500 ms of the last refresh that ran. Example: a
		// refresh ran at t=1000, so an update at t=1300 is dropped and one at t=1600 is queued.
		// Final updates always go through.
		if (complete == false) {
			long now = System.currentTimeMillis();
			if (now - lastFilterUpdate < 500)
				return;
		}

		getDisplay().asyncExec(new Runnable() {
			public void run() {
				try {
					lastFilterUpdate = System.currentTimeMillis();
					// Rereads the row count for the current filter and resizes the virtual table
					// to it, then refreshes page controls.
					totalRecCount = traceObj.getTotalRecCount(filterID);
					traceTableViewer.setItemCount(totalRecCount);
					updatePageButtons();
					parentEditor.pageInfoChanged();
				} catch (DataObjException e) {
					PluginLog.printStackTrace(e);
				} catch (Exception e) {
					PluginLog.printStackTrace(e);
				}
			}
		});

		if (complete) {
			getDisplay().asyncExec(new Runnable() {
				public void run() {
					try {
						// Can re-enable the filter and find buttons now that
						// filter is complete.
						if (filterDialog != null) {
							filterDialog.enableFilter(true);
						}
						if (findDialog != null) {
							findDialog.enableFind(true);
						}
					} catch (Exception e) {
						PluginLog.printStackTrace(e);
					}
				}
			});
		}
	}

	/**
	 * CORBA servant the engine calls with progress events for one data object. Being a non-static
	 * inner class, it drives the find and filter jobs of the viewer that created it, while
	 * traceViewer may be pointed elsewhere or set to null.
	 */
	private class ProgressMonitorObserver extends CallbackObjDefPOA {
		private DataObjDef dataObj = null;
		private SimTraceTableViewer traceViewer = null;

		/**
		 * Creates an observer that forwards ProgressMonitor updates of a data
		 * object to a viewer.
		 * 
		 * @param tv
		 *            - the viewer to update
		 * @param dobj
		 *            - the DataObjDef for the data object to attach
		 *            ProgressMonitor updates to
		 */
		public ProgressMonitorObserver(SimTraceTableViewer tv, DataObjDef dobj) {
			dataObj = dobj;
			traceViewer = tv;
		}

		/**
		 * Also redirects any running jobs, so that after cleanup neither late callbacks nor
		 * cancelled jobs call into a closed viewer.
		 */
		public void setTraceViewer(SimTraceTableViewer tv) {
			traceViewer = tv;
			if (findJob != null)
				findJob.setTraceViewer(tv);
			if (filterJob != null)
				filterJob.setTraceViewer(tv);
		}

		/**
		 * implements the update() method for ObserverOperations to receive
		 * updates from the engine through the callback function
		 * 
		 * @param anyObj
		 *            - contains the actual progress monitor updates
		 * @param types
		 *            - array of type identifiers
		 */
		public void update(Any anyObj, short[] types) {
			// If no types, just return.
			if (types == null || types.length == 0)
				return;

			ProgressMonitorDef dobjPM = null;
			try {
				// The progress monitor reference travels inside the Any; if it is missing or
				// cannot be narrowed, the event is dropped.
				dobjPM = ProgressMonitorDefHelper.narrow(anyObj.extract_Object());
				if (dobjPM == null) {
					return;
				}
			} catch (Exception e) {
				PluginLog.outputError("Exception occurred while accessing progress monitor.\n");
				return;
			}

			// Bit 1: task started, bit 4: progress update, bit 2: task stopped.
			if ((types[0] & 1) == 1) {
				try {
					TaskType taskType = dobjPM.getTaskType();
					// A job is created only when none of that kind is running, so repeated start
					// events do not stack progress jobs. Start is tested first, so an event
					// flagged as both start and progress is handled only as a start.
					if (taskType == TaskType.FILTER_DATA) {
						String taskStr = "Filtering trace data";
						if (filterJob == null) {
							filterJob = new ProgressJob(traceViewer, dataObj, taskStr);
							filterJob.schedule();
						}
					} else if (taskType == TaskType.FIND_DATA) {
						String taskStr = "Finding trace data";
						if (findJob == null) {
							findJob = new ProgressJob(traceViewer, dataObj, taskStr);
							findJob.schedule();
						}
					}
				} catch (Exception e) {
					PluginLog.outputError("Exception occurred while starting new progress monitor.\n");
				}
			} else if ((types[0] & 4) == 4) {
				try {
					TaskType taskType = dobjPM.getTaskType();
					if (taskType == TaskType.FILTER_DATA) {
						if (filterJob != null) {
							int percentage = dobjPM.getPercentage();
							filterJob.setPercentage(percentage);
							if (traceViewer != null) {
								traceViewer.updateFilterInfo(false);
							}
						}
					} else if (taskType == TaskType.FIND_DATA) {
						if (findJob != null) {
							int percentage = dobjPM.getPercentage();
							findJob.setPercentage(percentage);
							if (traceViewer != null) {
								traceViewer.updateFindInfo(false);
							}
						}
					}
				} catch (Exception e) {
					PluginLog.outputError("Exception occurred while starting new progress monitor.\n");
				}
			} else if ((types[0] & 2) == 2) {
				try {
					TaskType taskType = dobjPM.getTaskType();
					if (taskType == TaskType.FILTER_DATA) {
						if (filterJob != null) {
							int percentage = dobjPM.getPercentage();
							filterJob.setPercentage(percentage);
							if (traceViewer != null) {
								traceViewer.updateFilterInfo(true);
							}
							filterJob = null;
						}
					} else if (taskType == TaskType.FIND_DATA) {
						if (findJob != null) {
							int percentage = dobjPM.getPercentage();
							findJob.setPercentage(percentage);
							if (traceViewer != null) {
								traceViewer.updateFindInfo(true);
							}
							findJob = null;
						}
					}
				} catch (Exception e) {
					PluginLog.outputError("Exception occurred while accessing progress monitor.\n");
				}
			}
		}
	}

	/**
	 * Returns the engine key that this client should be using to talk to a
	 * server in the engine.
	 *
	 * @return The engine key to use.
	 */
	private String getEngineKey() {
		// Builds "host::user" in lower case. Example: canonical host "Lab-PC.local" and user "Dev"
		// give "lab-pc.local::dev". If the local host cannot be resolved, the empty key is
		// returned.
		String engineKey = "";

		// Get the local address for this machine.
		InetAddress localHostAddr;
		try {
			localHostAddr = InetAddress.getLocalHost();
			String serverHostname = localHostAddr.getCanonicalHostName().toLowerCase();
			String startingUser = System.getProperty("user.name").toLowerCase();
			engineKey = serverHostname + "::" + startingUser;
		} catch (UnknownHostException e) {
			PluginLog.outputError("UnknownHostException trying to get localhost address.\n");
		}
		return engineKey;
	}

	/**
	 * Cancels the current Filter/Find ongoing on the DataObjDef and detaches
	 * this viewer from the ProgressMonitor observer of the DataObjDef
	 * 
	 * @param dataObj
	 *            - the DataObjDef being stopped and cleaned up
	 */
	private void cancelFindFilter(DataObjDef dataObj) {
		// Detaches the shared observer from this viewer first, which also detaches its jobs, then
		// cancels at most one operation, the filter if one is running, otherwise the find.
		ProgressMonitorObserver dobjPMObserver = null;

		String dobjGUID = dataObj.getGUID();
		if (pmObservers != null && pmObservers.containsKey(dobjGUID)) {
			dobjPMObserver = pmObservers.get(dobjGUID);
			dobjPMObserver.setTraceViewer(null);
		}

		if (traceObj.filterInProgress()) {
			traceObj.cancelFilter();
			if (filterJob != null) {
				filterJob.cancel();
				filterJob = null;
			}
		} else if (traceObj.findInProgress()) {
			traceObj.cancelFind();
			if (findJob != null) {
				findJob.cancel();
				findJob = null;
			}
		}

	}

	/**
	 * Turns on tracking for progress updates to Filter/Find from the engine to
	 * allow incremental page updates for the long running task. It does this by
	 * subscribing to a callback object defined by the DataObjM interface.
	 * 
	 * @param dataObj
	 *            - the DataObjDef for the desired DataObj being filtered or
	 *            found
	 */
	private void monitorProgress(DataObjDef dataObj) {
		// The first call for a data object activates a new servant on the root POA, takes its
		// object reference and subscribes it to the object's progress monitor with the single
		// event type -1. Later calls only point the existing servant at this viewer.
		try {
			// POA based on engineKey and use it.
			POA rootPOA = EngineServerRegistry.getInstance().getRootPOA(getEngineKey());

			// The shared map is created on first use.
			if (pmObservers == null)
				pmObservers = new HashMap<String, ProgressMonitorObserver>();

			ProgressMonitorObserver dobjPMObserver = null;
			String dobjGUID = dataObj.getGUID();
			if (pmObservers.containsKey(dobjGUID)) {
				dobjPMObserver = pmObservers.get(dobjGUID);
				dobjPMObserver.setTraceViewer(this);
			} else {
				// register with a tracefile progress monitor
				dobjPMObserver = new ProgressMonitorObserver(this, dataObj);
				pmObservers.put(dobjGUID, dobjPMObserver);
				rootPOA.activate_object(dobjPMObserver);
				dobjPMObserverRef = CallbackObjDefHelper.narrow(rootPOA.servant_to_reference(dobjPMObserver));
				short[] eventTypes = { -1 };
				ProgressMonitorDef dobjPM = dataObj.getProgressMonitor();
				dobjPM.subscribe(dobjPMObserverRef, eventTypes);
			}
		} catch (BadObserveTypeException e) {
			PluginLog.printStackTrace(e);
		} catch (WrongPolicy e) {
			PluginLog.printStackTrace(e);
		} catch (ServantAlreadyActive e) {
			PluginLog.printStackTrace(e);
		} catch (ServantNotActive e) {
			PluginLog.printStackTrace(e);
		}
	}

	/**
	 * Getter for the String filterExpr
	 *
	 * @return filterExpr
	 */
	public String getFilterExpr() {
		return filterExpr;
	}

	/**
	 * Getter for the SimTrace_DataObjDef
	 *
	 * @return traceObj
	 */
	public SimTrace_DataObjDef getTraceObj() {
		return traceObj;
	}

	/**
	 * Method called to handle the filter request by opening the filter dialog,
	 * or activating it if it is already open.
	 */
	public void handleFilter() {
		// A filter is allowed only once the trace is fully processed and no find or filter is
		// running.
		boolean canFilter = traceObj.isDoneProcessing() && (!traceObj.filterInProgress())
				&& (!traceObj.findInProgress());

		if (filterDialog == null) {
			filterDialog = new TraceFilterDialog(this, AnalysisPlugin.getUIResourceBundle()
					.getString("tracefilter.title"), canFilter, traceObj.getFieldInfo());
			// filterDialog is non-null only from construction until open() returns; while it is
			// set, a new request brings that dialog forward instead of creating a second one.
			filterDialog.open();
			filterDialog = null;
		} else {
			filterDialog.dialogShell.forceActive();
		}
	}

	/**
	 * Method called to perform the filter based on the filter expression.
	 * 
	 * @param filterExpr
	 *            the filter string.
	 * @param useCached
	 *            not used; the filter always requests cached results.
	 */
	public void performFilter(String filterExpr, boolean useCached) {
		try {
			// The untrimmed expression is kept for getFilterExpr.
			this.filterExpr = filterExpr;

			filterExpr = filterExpr.trim();
			int filterLen = filterExpr.length();
			if (filterLen == 0) {
				// An empty expression is sent as a single space.
				filterExpr = " ";
			}

			// Filter request: find flag false, start row 0, cached results on. A reply starting
			// with "ok" carries the new row count after a four-character prefix.
			String countFilter = traceObj.traceFindFilterData(filterExpr, false, 0, true);
			System.out.println(countFilter);
			if (countFilter.startsWith("ok")) {
				int visibleStart = traceTableViewer.getTable().getTopIndex();
				if (visibleStart > 0 && traceTableViewer.getTable().isSelected(visibleStart - 1))
					visibleStart--;

				int visibleEnd = visibleStart
						+ (traceTableViewer.getTable().getSize().y - traceTableViewer.getTable().getHeaderHeight())
						/ traceTableViewer.getTable().getItemHeight() + 1;
				if (visibleEnd >= totalRecCount)
					visibleEnd = totalRecCount - 1;

				// Drops the cached visible rows and sets the loaded window to 0..0, which the
				// SetData listener reads as nothing loaded, so the next paint fetches a full
				// window from the filtered data.
				for (int i = visibleStart; i <= visibleEnd; i++)
					traceRecs[i] = null;
				tableSetStart = 0;
				tableSetEnd = 0;

				// Example: "ok: 1234" gives "1234", so the table and a new cache are both sized to
				// 1234 rows.
				String s = countFilter.substring(4, countFilter.length());

				totalRecCount = new Integer(s);
				traceRecs = new SimTraceRec[totalRecCount];

				for (int i = visibleStart; i <= visibleEnd; i++)
					traceTableViewer.getTable().clear(i);
				traceTableViewer.getTable().setItemCount(totalRecCount);

			} else {
				// Any other reply is shown as the error text.
				Status status = new Status(IStatus.ERROR, "My Plug-in ID", 0, countFilter, null);
				ErrorDialog.openError(Display.getCurrent().getActiveShell(), "Error", "Error filtering trace", status);
			}
			parentEditor.pageInfoChanged();
		} catch (Exception e) {
			PluginLog.printStackTrace(e);
		} finally {
			getShell().setCursor(null);
		}
	}

	/**
	 * At least two matches are needed for stepping to move the selection.
	 */
	public boolean canFindAgain() {
		if (findMatches == null) {
			return false;
		} else {
			return (findMatches.size() > 1);
		}
	}

	/**
	 * Method called to load the results of a find (all the find indexes) from
	 * the engine.
	 */
	private void loadFindData(int findID) {
		// Pulls the whole match list from the engine in batches of up to 100000 event indexes,
		// then selects the first match's row, its event index minus one; with no matches the user
		// is told.
		try {
			pageCount = traceObj.getPageCount(filterID);

			int numFound = traceObj.getFindCount(findID);
			if (numFound > 0) {
				if (findMatches == null) {
					findMatches = new Vector<Integer>(numFound);
				} else {
					findMatches.clear();
					findMatches.setSize(numFound);
				}

				int startIndex = 0;
				if (findMatches.size() > 0) {
					startIndex = findMatches.size();
				}
				int endIndex = startIndex + 100000 - 1;
				if (endIndex > numFound) {
					endIndex = numFound - 1;
				}

				while (numFound > findMatches.size()) {
					int[] eventIndexes = traceObj.getFindData(findID, startIndex, endIndex);
					int numNew = eventIndexes.length;
					for (int i = 0; i < numNew; i++) {
						findMatches.add(new Integer(eventIndexes[i]));
					}

					startIndex = findMatches.size();
					endIndex = startIndex + 100000 - 1;
					if (endIndex > numFound) {
						endIndex = numFound - 1;
					}
				}

				findIndex = 0;
				int traceIndex = findMatches.get(findIndex).intValue();
				traceTableViewer.getTable().setSelection(traceIndex - 1);

				handleNewSelection(traceRecs[traceTableViewer.getTable().getSelectionIndex()]);
				updateStepButtons();
				traceTableViewer.getTable().showSelection();

				return;
			}

			MessageDialog.openInformation(getShell(), "Find Info", "No matches were found.");
		} catch (DataObjException e) {
			PluginLog.printStackTrace(e);
		} catch (Exception e) {
			PluginLog.printStackTrace(e);
		}
	}

	/**
	 * Method called to perform the find for the given expression by calling
	 * traceFindFilterData() and selecting the matching row.
	 * 
	 * @return status of finding.
	 */
	public boolean performFind(String findExpr, boolean useCached) {
		boolean status;

		try {
			// The expression and cached flag are remembered for F3 and getFindExpr; findIndex -1
			// makes the next updateFindInfo select the first match.
			this.findExpr = findExpr;
			if (useCached) {
				wrapSearch = "1";
			} else {
				wrapSearch = "0";
			}
			findIndex = -1;

			findExpr = findExpr.trim();
			int findLen = findExpr.length();
			if (findLen > 0) {
				int currentSelection = traceTableViewer.getTable().getSelectionIndex();

				// Find request from the selected row, or -1 with no selection. A reply starting
				// "ok: -" means no row was found, in which case an uncached search with a
				// selection is retried from the row before.
				String result = traceObj.traceFindFilterData(findExpr, true, currentSelection, useCached);
				// If nothing was found from the current selection, search
				// again starting from the row before it.
				if (result.startsWith("ok: -") && (useCached == false) && currentSelection >= 0) {
					result = traceObj.traceFindFilterData(findExpr, true, currentSelection - 1, useCached);
				}
				if (result.startsWith("ok")) {
					// Example: "ok: 57" selects row 57.
					String s = result.substring(4, result.length());
					traceTableViewer.getTable().setSelection(new Integer(s).intValue());
				} else {
					Status status2 = new Status(IStatus.ERROR, "My Plug-in ID", 0, result, null);
					ErrorDialog.openError(Display.getCurrent().getActiveShell(), "Error", "Error finding in trace",
							status2);
				}
			}
			// Returns false only when an exception is thrown; an empty expression searches nothing
			// and returns true.
			status = true;
		} catch (Exception e) {
			status = false;
		} finally {
			getShell().setCursor(null);
		}
		return status;
	}

	/**
	 * Getter for the find expression
	 *
	 * @return findExpr
	 */
	public String getFindExpr() {
		// The wrap flag is appended, so "abc" with cached results gives "abc1" and the reader must
		// strip the last character.
		return findExpr.concat(wrapSearch);
	}

	/**
	 * Method called to handle the find request by opening the find dialog, or
	 * activating it if it is already open.
	 */
	public void handleFind() {
		// Same gate as handleFilter, plus whether more than one match is held for Find Again.
		boolean canFind = traceObj.isDoneProcessing() && (!traceObj.findInProgress())
				&& (!traceObj.filterInProgress());
		boolean canFindAgain = canFindAgain();

		if (findDialog == null) {
			findDialog = new TraceFindDialog(this, AnalysisPlugin.getUIResourceBundle().getString("tracesearch.title"),
					canFind, canFindAgain, traceObj.getFieldInfo());
			// findDialog is set only while open() runs; a further request in that time activates
			// the existing shell instead.
			findDialog.open();
			findDialog = null;
		} else {
			findDialog.dialogShell.setActive();
		}
	}

	/**
	 * Method called to look for another match to the found string.
	 * 
	 * @param dir
	 *            1 searches forward, any other value searches backwards.
	 */
	public void performFindAgain(int dir) {
		try {
			if (findMatches == null || findMatches.size() == 0) {
				return;
			}

			// Cycles through the matches with wraparound. Example: with 3 matches, forward from
			// index 2 goes to 0 and backward from index 0 goes to 2.
			if (dir == 1) {
				findIndex++;
				if (findIndex == findMatches.size()) {
					findIndex = 0;
				}
			} else {
				findIndex--;
				if (findIndex < 0) {
					findIndex = findMatches.size() - 1;
				}
			}

			int traceIndex = findMatches.get(findIndex).intValue();
			// Table.setSelection does not fire selection events, so this method and the other
			// navigation methods call handleNewSelection and updateStepButtons themselves.
			traceTableViewer.getTable().setSelection(traceIndex - 1);

			handleNewSelection(traceRecs[traceTableViewer.getTable().getSelectionIndex()]);
			updateStepButtons();
			traceTableViewer.getTable().showSelection();

		} catch (Exception e) {
			PluginLog.printStackTrace(e);
		}
	}

	// Specific utility methods

	/**
	 * Tells the action contributor to disable the step versions of various
	 * routines used to move the selection around in a trace file.
	 * 
	 */
	private void disableStepButtons() {
		// Step actions are switched through the editor's action-bar contributor, and nothing
		// happens when none is installed.
		SimTraceEditorContributor actionBarContributor = (SimTraceEditorContributor) parentEditor.getEditorSite()
				.getActionBarContributor();
		if (actionBarContributor != null) {
			actionBarContributor.disableStepActions();
		}
	}

	/**
	 * Tells the action contributor to enable the step versions of various
	 * routines used to move the selection around in a trace file.
	 * 
	 */
	private void enableStepButtons() {
		SimTraceEditorContributor actionBarContributor = (SimTraceEditorContributor) parentEditor.getEditorSite()
				.getActionBarContributor();
		if (actionBarContributor != null) {
			actionBarContributor.enableStepActions();
		}
	}

	/**
	 * Tells the action contributor to update the buttons related to the page
	 * navigation and information.
	 * 
	 */
	private void updatePageButtons() {
		SimTraceEditorContributor actionBarContributor = (SimTraceEditorContributor) parentEditor.getEditorSite()
				.getActionBarContributor();
		if (actionBarContributor != null) {
			actionBarContributor.updatePageActions();
		}
	}

	/**
	 * Method to handle the first page request.
	 */
	public void handleFirstPage() {
		try {
			// Nothing to do when already on page 0. Otherwise an empty trace sets the page to -1
			// and the item count to 0, and the controls, bookmark menus, gutter and delta time are
			// refreshed.
			if (currentPage == 0)
				return;

			currentPage = 0;
			pageCount = traceObj.getPageCount(filterID);
			if (pageCount > 0) {
				Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
				getShell().setCursor(waitCursor);
			} else {
				currentPage = -1;
				traceTableViewer.setItemCount(0);
			}

			traceTableViewer.getTable();

			traceTableViewer.refresh();
			updatePageButtons();
			parentEditor.pageInfoChanged();

			updateNextBookmarkMenu();
			updatePrevBookmarkMenu();
			bookmarkColumn.redraw(); // Force redraw.

			clearDeltaTime();

			getShell().setCursor(null);
		} catch (DataObjException e) {
			PluginLog.printStackTrace(e);
		} catch (Exception e) {
			PluginLog.printStackTrace(e);
		}
	}

	/**
	 * Method to handle the previous page request by selecting the line before
	 * selectedLine.
	 */
	public void handlePrevPage() {
		// Remembers the current row in selectedLine, then moves up one row while one exists.
		selectedLine = traceTableViewer.getTable().getSelectionIndex();
		// Stays on the first row; there is nothing before it to select.
		if (selectedLine > 0) {
			traceTableViewer.getTable().setSelection(selectedLine - 1);

			handleNewSelection(traceRecs[traceTableViewer.getTable().getSelectionIndex()]);
			updateStepButtons();
			traceTableViewer.getTable().showSelection();
		}
	}

	/**
	 * Method to handle the next page request by selecting the line after
	 * selectedLine.
	 */
	public void handleNextPage() {

		// Moves to the row after selectedLine as long as that is not the last row.
		if (selectedLine < totalRecCount - 1) {
			traceTableViewer.getTable().setSelection(selectedLine + 1);

			handleNewSelection(traceRecs[traceTableViewer.getTable().getSelectionIndex()]);
			updateStepButtons();
			traceTableViewer.getTable().showSelection();
		}
	}

	/**
	 * Method to handle the last page request.
	 */
	public void handleLastPage() {
		try {
			// Makes the last page current, or -1 when there are no pages, then refreshes the same
			// controls as handleFirstPage.
			pageCount = traceObj.getPageCount(filterID);

			if (pageCount > 0) {
				currentPage = pageCount - 1;
				Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
				getShell().setCursor(waitCursor);
			} else
				currentPage = -1;

			traceTableViewer.getTable();
			traceTableViewer.refresh();
			updatePageButtons();
			parentEditor.pageInfoChanged();

			updateNextBookmarkMenu();
			updatePrevBookmarkMenu();
			bookmarkColumn.redraw(); // Force redraw.

			clearDeltaTime();

			getShell().setCursor(null);
		} catch (DataObjException e) {
			PluginLog.printStackTrace(e);
		} catch (Exception e) {
			PluginLog.printStackTrace(e);
		}
	}

	/**
	 * Tells the action contributor to update the buttons related to stepping
	 * through individual records on a page.
	 * 
	 */
	private void updateStepButtons() {
		SimTraceEditorContributor actionBarContributor = (SimTraceEditorContributor) parentEditor.getEditorSite()
				.getActionBarContributor();
		if (actionBarContributor != null) {
			// Passes the selected row, -1 when none, and the row count so the contributor can
			// enable or disable stepping at each end.
			actionBarContributor.updateStepActions(traceTableViewer.getTable().getSelectionIndex(), traceTableViewer
					.getTable().getItemCount());
		}
	}

	/**
	 * Select the first record in the table.
	 * 
	 */
	public void handleFirstRecord() {
		traceTableViewer.getTable().setSelection(0);

		handleNewSelection(traceRecs[traceTableViewer.getTable().getSelectionIndex()]);
		updateStepButtons();
	}

	/**
	 * Select the last record in the table.
	 * 
	 */
	public void handleLastRecord() {
		traceTableViewer.getTable().setSelection(traceTableViewer.getTable().getItemCount() - 1);

		handleNewSelection(traceRecs[traceTableViewer.getTable().getSelectionIndex()]);
		updateStepButtons();
	}

	/**
	 * Step back to the previous record.
	 * 
	 */
	public void handleStepBack() {
		// Stepping is bounded by the first row here and by the last row in handleStep.
		if (traceTableViewer.getTable().getSelectionIndex() > 0) {
			traceTableViewer.getTable().setSelection(traceTableViewer.getTable().getSelectionIndex() - 1);

			handleNewSelection(traceRecs[traceTableViewer.getTable().getSelectionIndex()]);
			updateStepButtons();
		}
	}

	/**
	 * Step to the next record.
	 * 
	 */
	public void handleStep() {
		if (traceTableViewer.getTable().getSelectionIndex() < traceTableViewer.getTable().getItemCount() - 1) {
			traceTableViewer.getTable().setSelection(traceTableViewer.getTable().getSelectionIndex() + 1);

			handleNewSelection(traceRecs[traceTableViewer.getTable().getSelectionIndex()]);
			updateStepButtons();
		}
	}

	public boolean setFocus() {
		boolean result = traceTableViewer.getTable().setFocus();
		return result;
	}

	/**
	 * Creates the code browser on the active workbench page the first time it is needed. Ctrl held
	 * at the last mouse press selects the target location, otherwise the branch location. Source
	 * is shown only for a line above 0, disassembly only when an address is set.
	 */
	protected void showSource() {

		// lazily create and bind a code browser

		if (srcCodeBrowser == null) {
			try {
				IWorkbench workBench = PlatformUI.getWorkbench();
				IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
				IWorkbenchPage wbPage = wbWindow.getActivePage();

				srcCodeBrowser = new CBrowserTrace(this, wbPage);
			} catch (Exception e) {
				// could not get a source client!
				PluginLog.printStackTrace(e);
			}
		}

		// send the browser the file & line number
		// update the source and disassembly
		if (ctrlDown) {
			if (targetLineNo > 0) {
				srcCodeBrowser.showSource(targetFilename, targetLineNo);
			}
			if (targetAddr != null) {
				srcCodeBrowser.showDisassembly(traceObj, targetAddr, targetFilename);
			}
		} else {
			if (branchLineNo > 0) {
				srcCodeBrowser.showSource(branchFilename, branchLineNo);
			}
			if (branchAddr != null) {
				srcCodeBrowser.showDisassembly(traceObj, branchAddr, branchFilename);
			}
		}

	}

	/**
	 * Runs only once a browser exists, so selection alone never opens one; afterwards the parent
	 * editor is activated again so focus returns to the trace.
	 */
	private void synchronizeSource() {
		// if we have a browser, send it the file & line number
		// update the source and disassembly
		if (srcCodeBrowser != null) {
			showSource();

			IWorkbench workBench = PlatformUI.getWorkbench();
			IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
			IWorkbenchPage wbPage = wbWindow.getActivePage();
			wbPage.activate(parentEditor);
		}
	}

	/**
	 * Source file lookup for a record.
	 * 
	 * @param index
	 *            - index of the record being checked for source file
	 * @return always null.
	 */
	public SourceFileInfo getSourceFileInfo(int index) throws indexError, FileNotFoundException, noSourceFileInfoError {
		// Not implemented.
		return null;
	}

	public String getDeltaTime() {
		return deltaTime;
	}

	/**
	 * Every change is pushed to the parent editor for display.
	 */
	public void setDeltaTime(String deltaTime) {
		this.deltaTime = deltaTime;
		parentEditor.deltaTimeChanged();
	}

	/**
	 * Formats a zero difference, "0.0000", with the unit of the label provider's current time
	 * setting. A unit label that matches none of the three time labels keeps "cycles".
	 */
	private void clearDeltaTime() {
		double diff = 0.0;
		DecimalFormat format = new DecimalFormat(",##0.0000");
		Object[] args = new Object[2];
		args[0] = format.format(diff);
		args[1] = "cycles";

		String strTime = tracelblProvider.getTimeUnit();
		if (tracelblProvider.isCycles() == false) {
			if (strTime.trim().equalsIgnoreCase(
					AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinns.label")))
				args[1] = "ns";
			else if (strTime.trim().equalsIgnoreCase(
					AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmicrosec.label")))
				args[1] = "us";
			else if (strTime.trim().equalsIgnoreCase(
					AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmillisec.label")))
				args[1] = "ms";
		}

		String deltaTime = AnalysisPlugin.getMessageResourceBundle().getFormatString("trace.info.deltaTime2", args);

		setDeltaTime(deltaTime);
	}

	/**
	 * Formats the absolute tick difference. For non-cycle units it is multiplied by the clock rate
	 * and treated as nanoseconds, then divided by 1000 for microseconds or 1000000 for
	 * milliseconds. Example: 250 ticks at rate 2.5 gives "625.0000" ns or "0.6250" us.
	 */
	private void computeTimeDifference(long startTicks, long endTicks) {
		double diff = 0.0;
		double clockRate = 0.0;
		// The ",##0.0000" pattern groups thousands and keeps four decimals, so 12345.5 becomes
		// "12,345.5000".
		DecimalFormat format = new DecimalFormat(",##0.0000");

		try {
			// If the rate cannot be read, it stays 0.0, so every non-cycle time comes out as zero.
			clockRate = traceObj.getClockRate();
		} catch (DataObjException e) {
		}

		// The time shown is the absolute difference in ticks.
		if (endTicks == startTicks) {
			diff = 0.0;
		} else if (endTicks > startTicks) {
			diff = endTicks - startTicks;
		} else {
			diff = startTicks - endTicks;
		}

		Object[] args = new Object[2];
		String strTime = tracelblProvider.getTimeUnit();
		args[0] = format.format(diff);
		args[1] = "cycles";

		if (tracelblProvider.isCycles() == false) {
			diff = diff * clockRate;
			double dbResult = new Double(diff);
			if (strTime.trim().equalsIgnoreCase(
					AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinns.label"))) {
				args[0] = format.format(dbResult);
				args[1] = "ns";
			} else if (strTime.trim().equalsIgnoreCase(
					AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmicrosec.label"))) {
				args[0] = format.format(dbResult / 1000);
				args[1] = "us";
			} else if (strTime.trim().equalsIgnoreCase(
					AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmillisec.label"))) {
				args[0] = format.format(dbResult / 1000000);
				args[1] = "ms";
			}
		}

		String deltaTime = AnalysisPlugin.getMessageResourceBundle().getFormatString("trace.info.deltaTime2", args);

		setDeltaTime(deltaTime);
	}

	public int getDataObjType() {
		return 9;
	}

	/**
	 * Clean up menus and sub-dialogs associated with this object.
	 */
	public void cleanup() {
		// Set the viewClosing flag to true so all other background threads know
		// that they need to shut down.
		viewClosing = true;

		cancelFindFilter(traceObj);

		if (srcCodeBrowser != null) {
			srcCodeBrowser.cleanup();
		}

		if (filterDialog != null)
			filterDialog.forceClose();
		if (findDialog != null)
			findDialog.forceClose();
	}

	protected POA getRootPOA() {
		try {
			// Prefers the engine key registered for the trace's data source. The fallback builds
			// host::user without lower-casing, and with an empty host part if the local host
			// cannot be resolved.
			DataSourceDef datasource = traceObj.getParent();
			String engineKey = DataSourceRegistry.getInstance().getEngineKeyFromGUID(datasource.getGUID());
			if (engineKey == null) {
				String nameServer = "";
				try {
					InetAddress localHostAddr = InetAddress.getLocalHost();
					nameServer = localHostAddr.getCanonicalHostName();
				} catch (UnknownHostException e) {
				}
				String startingUser = System.getProperty("user.name");
				engineKey = nameServer + "::" + startingUser;
			}
			return EngineServerRegistry.getInstance().getRootPOA(engineKey);
		} catch (DataObjException e) {
			PluginLog.printStackTrace(e);
		} catch (Exception e) {
			PluginLog.printStackTrace(e);
		}

		return null;
	}

	// CBrowserServerInf requirements

	public void setSelection(int viewIndex) {
		selection = viewIndex;
	}

	public void setRowSelected(int rowEventIndex) {
	}

	/**
	 * Posted to the UI thread, where a pending index from setSelection is applied once and then
	 * cleared.
	 */
	public void traceViewChanged(TraceEvent ev) {
		getDisplay().asyncExec(new Runnable() {
			public void run() {
				if (selection >= 0) {
					setRowSelected(selection);
					selection = -1;
				}
			}
		});
	}

	public boolean isRawModeDesc() {
		boolean rawMode = false;
		return rawMode;
	}

	public void handleDescMode(boolean rawMode) {
	}

	public TableViewer getTraceTableViewer() {
		return traceTableViewer;
	}

	protected StructuredSelection generateSelection(int row) {
		// Wraps the cached record for the row, which is null when that row is not loaded.
		return new StructuredSelection(getTraceEvent(row));
	}

	protected BookmarkGutterColumn getBookmarkColumn() {
		return bookmarkColumn;
	}

	protected List getBookmarks() {
		return BookmarkManager.getBookmarks(traceObj);
	}

	protected Menu getNextBookmarkMenu() {
		return nextBookmarkMenu;
	}

	protected Menu getPrevBookmarkMenu() {
		return prevBookmarkMenu;
	}

	protected void enableNextBookmarkAction(boolean enable) {
		// Bookmark navigation actions are enabled through the contributor when one is installed.
		SimTraceEditorContributor actionBarContributor = (SimTraceEditorContributor) parentEditor.getEditorSite()
				.getActionBarContributor();
		if (actionBarContributor != null) {
			actionBarContributor.enableNextBookmarkAction(enable);
		}
	}

	protected void enablePrevBookmarkAction(boolean enable) {
		SimTraceEditorContributor actionBarContributor = (SimTraceEditorContributor) parentEditor.getEditorSite()
				.getActionBarContributor();
		if (actionBarContributor != null) {
			actionBarContributor.enablePrevBookmarkAction(enable);
		}
	}

	/**
	 * Counts the visible columns first to size the result, then fills it with their names in model
	 * index order, not display order. Example: with two of the 25 columns hidden, 23 names are
	 * returned.
	 */
	public String[] ColToBeExported() {
		int nrOfCol = 0;

		for (int h = 0; h < showColumns.length; h++) {
			if (showColumns[h])
				nrOfCol++;
		}

		String[] columnsToBeExported = new String[nrOfCol];

		for (int i = 0, j = 0; i <= columnNames.length - 1;) {
			if (showColumns[i]) {
				columnsToBeExported[j] = columnNames[i];
				j++;
				i++;
			} else {
				i++;
			}
		}

		return columnsToBeExported;
	}
}
