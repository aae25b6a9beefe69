/*
 * Displays a VTB trace data object in a virtual SWT table with a bookmark gutter, context menus,
 * find, filter, paging and source browsing, and keeps column order, widths, visibility and counter
 * format in the sa.properties preference file. The constructor reads those preferences and, when
 * it is given a data object, initGUI builds the table. The table's SetData listener asks the data
 * object for just the rows in view through setDataInterval and getData, and stores each record at
 * its absolute row in traceRecs. Filtering and finding go through traceFindFilterData, and a
 * filter result resets the row count through refreshTable, while server progress arrives through a
 * CORBA callback servant kept per data object GUID in a static map, which schedules Eclipse
 * progress jobs and posts table updates to the display thread with asyncExec. The page methods
 * instead replace traceRecs with a single page from getData, so both paths share traceRecs,
 * currentPage, pageCount and the filter and find state.
 */
package com.elnerix.analysis.editors.trace.vtb;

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
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBTraceRec;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException;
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

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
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

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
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
import org.eclipse.swt.events.SelectionAdapter;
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
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Shell;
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
 * Serves both as the trace table control and as the CBrowserServerInf peer of the source browser.
 * The interface methods further down answer the browser with the selected record's addresses, the
 * stored program trace range, or fixed values for features this view does not offer.
 */
public class VTBTraceTableViewer extends TraceTableViewer
        implements CBrowserServerInf {
    /**
     * Tracks which cell has keyboard focus. The table's mouseDown handler copies its current focus
     * cell into focusCell, which tells the Copy Cell menu item what to copy.
     */
    private TableViewerFocusCellManager focusCellManager;
    /**
     * Cell focused at the last mouse press, read by Copy Cell. It stays null until the first press
     * on the table, and it is not cleared when the page or the visible rows change.
     */
    private ViewerCell focusCell = null;
    private VTBTraceEditor parentEditor;
    private Composite traceContent;
    private TableViewer traceTableViewer;
    private IGutter traceGutter;
    /**
     * Read by RulerLayout. While it is true, the gutter's width plus the layout gap is taken from
     * the left of the content area before the table is placed.
     */
    private boolean fIsVerticalRulerVisible = true;
    private Menu nextBookmarkMenu;
    private Menu prevBookmarkMenu;
    /**
     * Modifier state of the latest mouse press on the table, recorded by a separate mouse
     * listener. showSource reads ctrlDown to show the destination of the selected record instead
     * of its source; shiftDown is only stored.
     */
    private boolean ctrlDown = false;
    private boolean shiftDown = false;
    private int triggerIndex = -1;
    private int viewTriggerIndex = -1;
    /**
     * Time in milliseconds of the last filter display update. updateFilterInfo compares against it
     * so that intermediate updates arrive at most once every 2000 ms, while a final update always
     * goes through.
     */
    private long lastFilterUpdate = System.currentTimeMillis();
    // Objects for supporting Trace
    private VTBTraceRec[] traceRecs = null;
    /**
     * Annotation model drawn by bookmarkColumn. bookmarkListener mirrors every bookmark annotation
     * added to or removed from it into BookmarkManager, keyed by traceObj.
     */
    private BookmarkAnnotationModel bookmarkModel;
    private BookmarkGutterColumn bookmarkColumn;
    private VTBTrace_DataObjDef traceObj;
    private BookmarkModelListener bookmarkListener = new BookmarkModelListener();
    private DefaultMarkerAnnotationAccess bookmarkAnnotationAccess = new DefaultMarkerAnnotationAccess();
    /**
     * Source and disassembly browser, created the first time showSource runs. Once it exists,
     * every selection change calls showSource again through synchronizeSource, so the browser
     * follows the table.
     */
    private CBrowserTrace srcCodeBrowser;
    /**
     * Source and destination of the selected record, copied from its srcFileName, srcLine, src,
     * destFileName, destLine and dest on each selection change and in showSource. A line number of
     * 0 or less means no source line is opened.
     */
    private String branchFilename = "";
    private int branchLineNo = 0;
    private Address branchAddr = null;
    private String targetFilename = "";
    private int targetLineNo = 0;
    private Address targetAddr = null;
    /**
     * Open dialogs. handleFilter and handleFind set the field, call open() and reset it to null
     * when open() returns. While it is set, another request activates the existing dialog shell
     * instead of creating a second one, and progress updates enable or disable its buttons.
     */
    private TraceFilterDialog filterDialog;
    private TraceFindDialog findDialog;
    private TraceAddressRangeDialog addressRangeDialog = null;
    /**
     * Program trace range stored by setPrgTraceAddrRange and returned by the matching getters;
     * prgTraceHighlight is the value getPrgTraceHighlight reports.
     */
    private boolean prgTraceHighlight = false;
    private Address prgTraceStartAddr = null;
    private Address prgTraceEndAddr = null;
    private boolean dataTraceHighlight = false;
    private Address dataTraceStartAddr = null;
    private Address dataTraceEndAddr = null;
    private int selection = -1;
    /**
     * Paging state. pageSize is the number of records per page read from the data object,
     * currentPage is the zero-based loaded page or -1 when none is loaded, pageCount is the last
     * count fetched, and lastPageCount lets the polling thread notice when the count changes.
     */
    private int pageSize = 0;
    private int currentPage = -1;
    private int pageCount = 0;
    private int lastPageCount = 0;
    /**
     * Formatted delta-time text handed to the editor through getDeltaTime. clearDeltaTime and
     * computeTimeDifference rebuild it and notify the editor through setDeltaTime.
     */
    private String deltaTime = "0.0";
    /**
     * Eclipse jobs that show filter and find progress. The progress observer creates each one on a
     * new-task event, feeds it percentages and drops it on completion; cancelFindFilter also
     * cancels and drops it. At most one of each exists at a time.
     */
    private ProgressJob filterJob = null;
    private ProgressJob findJob = null;
    /**
     * Static, so it is shared by every viewer in the plug-in. It maps a data object's GUID to the
     * progress observer already activated and subscribed for it, so a later viewer of the same
     * data object rebinds that observer instead of activating a second servant.
     */
    private static HashMap<String, ProgressMonitorObserver> pmObservers = null;
    private CallbackObjDef dobjPMObserverRef;
    /**
     * Selects the filtered view of the data. Every page count, total count, getData and
     * getBookmarks call passes it, and findID plays the same part for find result queries.
     */
    private int filterID = 0;
    private String filterExpr = "";
    private int findID = 0;
    private String findExpr = "";
    /**
     * Wrap flag as a one-character string, '1' or '0', taken from useCached in performFind.
     * getFindExpr appends it to the expression, and F3 and Find Next turn it back into the
     * useCached argument by testing its first character.
     */
    private String wrapSearch = "1";
    /**
     * Event indexes of find matches, in the order the data object returned them; null until a
     * search has produced matches. findIndex is the position of the match shown, with -1 meaning
     * no match has been shown for the current search, and findPage is the page holding that match.
     */
    private Vector<Integer> findMatches = null;
    private int findIndex = 0;
    private int findPage = -1;
    /**
     * Set when the page last loaded held fewer than pageSize records, so it may still grow while
     * the server works. updateFilterInfo then reloads the current page on its next run instead of
     * leaving it as it is.
     */
    private boolean reloadPage = false;
    /**
     * Set by cleanup. The page polling loop checks it on each pass and stops once it is true.
     */
    private boolean viewClosing = false;

    private VTBTraceTableContextMenuAction hexConversionAction;
    private VTBTraceTableContextMenuAction cyclesAction;
    private VTBTraceTableContextMenuAction timeUnitinnsAction;
    private VTBTraceTableContextMenuAction timeUnitinmicrosecAction;
    private VTBTraceTableContextMenuAction timeUnitinmillisecAction;
    private VTBTraceTableContextMenuAction timeUnitinsecAction;
    /**
     * Formats each cell and holds the chosen time unit. clearDeltaTime and computeTimeDifference
     * ask it whether times are in cycles and which unit label is current.
     */
    private VTBTraceTableLabelProvider tracelblProvider;

    /**
     * Number of rows in the virtual table and length of traceRecs at setup. It starts as the data
     * object's total for filterID and is replaced by the match count after a filter.
     */
    private int totalRecCount;
    private int selectedLine = -1;
    private int prevTime = 0;
    private int showStartIndex;
    private int showEndIndex;
    private int showPageSize;
    /**
     * Set around each setWidth call made by this class, so the column controlResized listener
     * ignores those events and saves only the widths the user drags.
     */
    private boolean widthInternalCall = false;
    private boolean mouseWheelScrolled = false;
    // variables to track which portion of the trace is shown in the table
    // 0 for the first trace record, total # of records -1 for last.
    private int tableSetStart = 0;
    /**
     * When tableSetStart equals tableSetEnd, the SetData handler treats nothing as loaded and
     * fetches the whole visible range; refreshTable sets both to 0 to force that path. A loaded
     * range of a single row therefore also looks empty to the handler.
     */
    private int tableSetEnd = 0;

    // variables to configure the trace table
    String[] columnNames = new String[] {
            AnalysisPlugin.getUIResourceBundle().getString("trace.eventindex.label"),
            AnalysisPlugin.getUIResourceBundle().getString("trace.eventsource.hex.label"),
            AnalysisPlugin.getUIResourceBundle().getString("trace.eventdestination.hex.label"), "Tcode", "Description", "Iterations",
            "Program ID", "Data ID", "Counter A0",
            "Counter A1", "Counter A2", "Counter B0", "Counter B1", "Counter B2", "Work Mode",
            AnalysisPlugin.getUIResourceBundle().getString("trace.eventdeltatime.timeincycles.label"),
            AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeincycles.label") };
    /**
     * Default pixel width of each column, one entry per columnNames index. The constructor
     * replaces each entry with the stored width when the preference file has one, and
     * controlResized writes user changes back.
     */
    int[] columnWidths = new int[] { 75, 125, 145, 150, 230, 75, 75, 50, 80, 80, 80, 80, 80, 80, 70, 115, 115 };
    int[] columnAlignments = new int[] { SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT,
            SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.RIGHT, SWT.RIGHT };
    /**
     * Maps display position to column index: entry i names the column shown in position i. The
     * constructor rebuilds it as the identity order and then overwrites it from the stored
     * preferences; column 0 is kept in position 0.
     */
    int[] columnOrder = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16 };
    /**
     * Default visibility per column index: only columns 0, 1, 4, 15 and 16 start visible. Hidden
     * columns get width 0 and cannot be resized, and ColToBeExported_VTB leaves them out.
     */
    boolean[] showColumns = new boolean[] { true, true, false, false, true, false, false, false, false, false, false, false, false, false,
            false, true, true };
    /**
     * Backed by sa.properties in the plug-in's local settings directory. Each column has three
     * keys built from a prefix and its index, such as vtbTraceColumnWidth_4, and two more keys
     * hold the counter radix and the value mode.
     */
    PreferenceStore preferenceStore;
    String[] columnOrderString;
    String[] showColumnString;
    String[] columnWidthString;
    public String saPropertiesLocation;

    MenuItem hexItem;
    MenuItem decItem;
    /**
     * Counter display options mirrored by the Radix and Value radio items.
     * showAbsoluteValueCounters is 1 for absolute values and 0 for variations and is passed to
     * every getData call, so changing it needs the rows fetched again.
     */
    boolean showHexCounters = true;
    MenuItem absoluteValueItem;
    MenuItem variationValueItem;
    int showAbsoluteValueCounters = 1;

    /**
     * Loads the column and counter preferences, writes back any defaults the file lacked, and
     * builds the controls only when a data object is given. With null the viewer has no table,
     * since initGUI is called only from here.
     */
    public VTBTraceTableViewer(VTBTraceEditor parentEditor, Composite parent, VTBTrace_DataObjDef traceObj) {
        super(parent, 0);
        ResourceManager.registerResourceUser(this);
        this.parentEditor = parentEditor;
        if (traceObj != null) {
            this.traceObj = traceObj;
        }
        // The order array is rebuilt as 0, 1, ..., n-1 with one entry per column name before
        // stored values override it, so its length always matches columnNames.
        columnOrder = new int[columnNames.length];
        for (int i = 0; i < columnNames.length; i++)
        {
            columnOrder[i] = i;
        }
        saPropertiesLocation = AnalysisPlugin.getInstance().getSALocalSettingsDir();
        saPropertiesLocation = saPropertiesLocation.concat("/sa.properties");

        preferenceStore = new PreferenceStore(saPropertiesLocation);
        // Reading fails when the file cannot be read, for example before it has ever been written.
        // Saving the empty store then creates the file, so later saves have a target.
        try {
            preferenceStore.load();
        } catch (IOException e) {
            try {
                preferenceStore.save();
            } catch (IOException saveEx) {
                PluginLog.printStackTrace(saveEx);
            }
        }
        columnOrderString = new String[columnNames.length];
        showColumnString = new String[columnNames.length];
        columnWidthString = new String[columnNames.length];
        // For each column, the stored order, visibility and width win when their key exists;
        // otherwise the current default is written into the store, so after this loop the store
        // holds all three keys for every column. For column 2, for example, a file without
        // vtbTraceShowColumn_2 gets the default false.
        for (int i = 0; i < columnNames.length; i++)
        {
            columnOrderString[i] = "vtbTraceColumnOrder_".concat(new Integer(i).toString());
            showColumnString[i] = "vtbTraceShowColumn_".concat(new Integer(i).toString());
            columnWidthString[i] = "vtbTraceColumnWidth_".concat(new Integer(i).toString());

            if (preferenceStore.contains(columnOrderString[i]))
            {
                columnOrder[i] = preferenceStore.getInt(columnOrderString[i]);
            } else
            {
                preferenceStore.setValue(columnOrderString[i], columnOrder[i]);
            }

            if (preferenceStore.contains(showColumnString[i]))
            {
                showColumns[i] = preferenceStore.getBoolean(showColumnString[i]);
            } else
            {
                preferenceStore.setValue(showColumnString[i], showColumns[i]);
            }

            if (preferenceStore.contains(columnWidthString[i]))
            {
                columnWidths[i] = preferenceStore.getInt(columnWidthString[i]);
            } else
            {
                preferenceStore.setValue(columnWidthString[i], columnWidths[i]);
            }
        }

        // The counter radix and value mode follow the same rule: a stored value wins, otherwise
        // the default, true for hex and 1 for absolute, is written into the store.
        if (preferenceStore.contains("vtbTraceShowHexCounters"))
        {
            showHexCounters = preferenceStore.getBoolean("vtbTraceShowHexCounters");
        } else
        {
            preferenceStore.setValue("vtbTraceShowHexCounters", showHexCounters);
        }

        if (preferenceStore.contains("vtbTraceShowAbsoluteValueCounters"))
        {
            showAbsoluteValueCounters = preferenceStore.getInt("vtbTraceShowAbsoluteValueCounters");
        } else
        {
            preferenceStore.setValue("vtbTraceShowAbsoluteValueCounters", showAbsoluteValueCounters);
        }

        // Writes the merged preferences to the same file through an explicit stream with a header
        // comment, so the defaults added above persist.
        try {
            preferenceStore.save(new FileOutputStream(saPropertiesLocation), "SA VTB Trace Table Properties");
        } catch (IOException saveEx) {
            PluginLog.printStackTrace(saveEx);
        }

        if (traceObj != null) {
            initGUI();
        }
    }

    private void startPageThread() {
        // Background poller. Every 3 seconds, until the data object reports it is done processing
        // or the view is closing, it reads the page count for filterID and, on a change, decides
        // whether the current page must be reloaded. Widget work is handed to the display thread
        // with asyncExec because SWT only allows widget access there.
        Thread tr = new Thread() {
            public void run() {
                while (traceObj != null && !traceObj.isDoneProcessing()
                        && !viewClosing) {
                    try {
                        // getPageCount
                        pageCount = traceObj.getPageCount(filterID);
                        if (lastPageCount != pageCount) {
                            lastPageCount = pageCount;
                            Display display = getDisplay();
                            // A first page appears when the count grows past currentPage:
                            // currentPage moves from -1 to 0, and reloadPage is set when no page
                            // is loaded or the loaded one is partial. With pageSize 1000 and 400
                            // records loaded, for example, the page will be reloaded.
                            if (pageCount > 0
                                    && pageCount > currentPage) {
                                if (currentPage == -1)
                                    currentPage = 0;
                                if (traceRecs == null
                                        || traceRecs.length < pageSize) {
                                    reloadPage = true;
                                } else {
                                    reloadPage = false;
                                }
                            } else {
                                reloadPage = false;
                            }
                            display.asyncExec(new Runnable() {
                                public void run() {
                                    // Page buttons and page info are refreshed here only when no
                                    // reload is pending; a pending reload is left to
                                    // updateFilterInfo.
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
                // After polling ends, any open filter or find dialog has its buttons enabled
                // according to whether a filter or find is still running, and Find Again according
                // to canFindAgain.
                Display display = getDisplay();
                display.asyncExec(new Runnable() {
                    public void run() {
                        if (filterDialog != null) {
                            boolean canFilter = !traceObj.filterInProgress()
                                    && !traceObj.filterInProgress();
                            filterDialog.enableFilter(canFilter);
                        }
                        if (findDialog != null) {
                            boolean canFind = !traceObj.findInProgress()
                                    && !traceObj.filterInProgress();
                            findDialog.enableFind(canFind);
                            findDialog.enableFindAgain(canFindAgain());
                        }
                    }
                });
            }
        };
        tr.start();
    }

    /**
     * Writes the text of every column for rows tableSetStart through tableSetEnd, taking it from
     * the label provider for the record in the same traceRecs slot. The SetData handler calls it
     * last, after those slots have been filled for the new range.
     */
    private void writeTraceRecsToTable() {

        for (int i = tableSetStart; i <= tableSetEnd; i++) {
            for (int j = 0; j < columnNames.length; j++) {
                traceTableViewer.getTable().getItem(i).setText(j, tracelblProvider.getColumnText(traceRecs[i], j));
            }
        }
    }

    /**
     * Builds the content composite, the virtual table, the bookmark gutter, the columns, the
     * listeners and the context menu. Any exception on the way is logged and stops the setup,
     * leaving whatever was built so far.
     */
    private void initGUI() {

        try {
            GridLayout thisLayout = new GridLayout();
            this.setLayout(thisLayout);
            this.setSize(464, 164);
            GridData traceContentLData = new GridData();
            traceContentLData.grabExcessVerticalSpace = true;
            traceContentLData.grabExcessHorizontalSpace = true;
            traceContentLData.horizontalAlignment = GridData.FILL;
            traceContentLData.verticalAlignment = GridData.FILL;
            traceContent = new Composite(this, SWT.NONE);
            traceContent.setLayoutData(traceContentLData);

            CompositeGutter gutter = new CompositeGutter();
            // SWT.VIRTUAL means table items have no data until SWT.SetData asks for them. This
            // lets the table show a trace with many records while holding only the visible ones.
            traceTableViewer = new TableViewer(traceContent,
                    SWT.SINGLE | SWT.FULL_SELECTION | SWT.H_SCROLL
                    | SWT.V_SCROLL | SWT.VIRTUAL);
            bookmarkModel = new BookmarkAnnotationModel(this);
            bookmarkColumn = new BookmarkGutterColumn(bookmarkModel, 10,
                    bookmarkAnnotationAccess);
            traceGutter = gutter;
            bookmarkColumn.addAnnotationType("com.elnerix.analysis.trace.bookmark");
            final Table traceTable = traceTableViewer.getTable();
            // fill the virtual table rows on demand
            traceTable.addListener(SWT.SetData, new Listener() {

                // Ignores the index in the event. It works out the whole range in view, compares
                // it with the range loaded last time and fetches only the rows newly in view,
                // clearing the rows scrolled away so SWT asks for them again when they return.
                // traceRecs thus holds records only for the rows in view.
                public void handleEvent(Event event) {
                    int visibleStart = traceTable.getTopIndex();
                    /* to account for partially shown rows at the top and bottom */
                    if (visibleStart > 0 && traceTable.isSelected(visibleStart - 1)) {
                        visibleStart = visibleStart - 1;
                    }
                    // Counts the rows that fit below the header, plus one for a partly shown row.
                    // A 400-pixel table with a 20-pixel header and 19-pixel rows fits 380 / 19 =
                    // 20 rows, so a top index of 100 gives visibleEnd 121; with only 110 records
                    // it is clamped to 109.
                    int visibleEnd = visibleStart + (traceTable.getSize().y - traceTable.getHeaderHeight()) / traceTable.getItemHeight() + 1;
                    if (visibleEnd >= totalRecCount) {
                        visibleEnd = totalRecCount - 1;
                    }

                    // if first time we are showing the table
                    if (tableSetStart == tableSetEnd) {
                        tableSetStart = visibleStart;
                        tableSetEnd = visibleEnd;
                        // The interval is set first, and getData then returns exactly that
                        // interval, with element 0 belonging to its first row. That is why
                        // fetchedRecs[row - visibleStart] lines up with the absolute row.
                        traceObj.setDataInterval(visibleStart, visibleEnd);
                        VTBTraceRec fetchedRecs[] = null;
                        try {
                            fetchedRecs = traceObj.getData(0, filterID, showAbsoluteValueCounters);
                        } catch (Exception e) {
                            PluginLog.printStackTrace(e);
                        }
                        for (int row = visibleStart; row <= visibleEnd; row++) {
                            traceRecs[row] = fetchedRecs[row - visibleStart];
                        }
                    } // if no update needed
                    else if (visibleStart == tableSetStart && visibleEnd == tableSetEnd) {
                        return;
                    } // if the visible rows were all set already
                    else if (visibleStart >= tableSetStart && visibleEnd <= tableSetEnd) {
                        // changes to be made: only discard invisible rows
                        if (visibleStart > tableSetStart) {
                            for (int row = tableSetStart; row < visibleStart; row++) {
                                traceRecs[row] = null;
                                traceTable.clear(row);
                            }
                        }
                        if (tableSetEnd > visibleEnd) {

                            for (int row = visibleEnd + 1; row <= tableSetEnd; row++) {
                                traceRecs[row] = null;
                                traceTable.clear(row);
                            }
                        }
                    } // some of the visible rows were already set
                    else if (tableSetEnd >= visibleStart && tableSetStart <= visibleEnd) {
                        // Scrolled up with overlap: rows past the new end are cleared, and only
                        // the rows above the old start are fetched. With rows 100 to 121 loaded
                        // and 95 to 116 in view, rows 117 to 120 are cleared and rows 95 to 99
                        // come from one interval request.
                        if (visibleStart <= tableSetStart && visibleEnd < tableSetEnd) {
                            // discard last rows and get first set
                            for (int row = visibleEnd + 1; row < tableSetEnd; row++) {
                                traceRecs[row] = null;
                                traceTable.clear(row);
                            }
                            // get new records

                            VTBTraceRec fetchedRecs[] = null;
                            if (visibleStart < tableSetStart) {
                                traceObj.setDataInterval(visibleStart, tableSetStart - 1);
                                try {
                                    fetchedRecs = traceObj.getData(0, filterID, showAbsoluteValueCounters);
                                } catch (Exception e) {
                                    PluginLog.printStackTrace(e);
                                }
                            }

                            if (visibleStart < tableSetStart) {
                                for (int row = visibleStart; row < tableSetStart; row++) {
                                    traceRecs[row] = fetchedRecs[row - visibleStart];
                                }
                            }
                        } // last rows were already set
                        else if (visibleStart > tableSetStart && visibleEnd >= tableSetEnd) {
                            // discard first records only
                            for (int row = tableSetStart; row < visibleStart; row++) {
                                traceRecs[row] = null;
                                traceTable.clear(row);
                            }
                            // get last set of new ones

                            VTBTraceRec fetchedRecs[] = null;
                            if (tableSetEnd < visibleEnd) {
                                traceObj.setDataInterval(tableSetEnd + 1, visibleEnd);
                                try {
                                    fetchedRecs = traceObj.getData(0, filterID, showAbsoluteValueCounters);
                                } catch (Exception e) {
                                    PluginLog.printStackTrace(e);
                                }
                            }

                            if (tableSetEnd < visibleEnd) {
                                for (int row = tableSetEnd + 1; row <= visibleEnd; row++) {
                                    traceRecs[row] = fetchedRecs[row - (tableSetEnd + 1)];
                                }
                            }
                        } // if the set rows lie inside the visible ones, don't discard anything, just add around them
                        else if (visibleStart <= tableSetStart && visibleEnd >= tableSetEnd) {
                            // add the new first and last record sets
                            VTBTraceRec startRecs[] = null;
                            if (visibleStart < tableSetStart) {
                                traceObj.setDataInterval(visibleStart, tableSetStart - 1);
                                try {
                                    startRecs = traceObj.getData(0, filterID, showAbsoluteValueCounters);
                                } catch (Exception e) {
                                    PluginLog.printStackTrace(e);
                                }
                            }
                            VTBTraceRec fetchedRecs[] = null;
                            if (visibleEnd > tableSetEnd) {
                                traceObj.setDataInterval(tableSetEnd + 1, visibleEnd);
                                try {
                                    fetchedRecs = traceObj.getData(0, filterID, showAbsoluteValueCounters);
                                } catch (Exception e) {
                                    PluginLog.printStackTrace(e);
                                }
                            }

                            if (visibleStart < tableSetStart) {
                                for (int row = visibleStart; row < tableSetStart; row++) {
                                    traceRecs[row] = startRecs[row - visibleStart];
                                }
                            }
                            if (visibleEnd > tableSetEnd) {
                                for (int row = tableSetEnd + 1; row <= visibleEnd; row++) {
                                    traceRecs[row] = fetchedRecs[row - (tableSetEnd + 1)];
                                }
                            }
                        }
                    } // none of the things that were already set are visible
                    else {
                        // remove all
                        for (int row = tableSetStart; row <= tableSetEnd; row++) {
                            traceRecs[row] = null;
                            traceTable.clear(row);
                        }
                        // reload all
                        traceObj.setDataInterval(visibleStart, visibleEnd);
                        VTBTraceRec fetchedRecs[] = null;
                        try {
                            fetchedRecs = traceObj.getData(0, filterID, showAbsoluteValueCounters);
                        } catch (Exception e) {
                            PluginLog.printStackTrace(e);
                        }
                        for (int row = visibleStart; row <= visibleEnd; row++) {
                            traceRecs[row] = fetchedRecs[row - visibleStart];
                        }
                    }

                    // The new range is recorded before writing, because writeTraceRecsToTable
                    // reads these two fields to know which rows to fill.
                    tableSetStart = visibleStart;
                    tableSetEnd = visibleEnd;
                    writeTraceRecsToTable();
                }
            });

            traceTable.setHeaderVisible(true);
            traceTable.setLinesVisible(true);
            totalRecCount = traceObj.getTotalRecCount(filterID);
            // Creates one column per name with its alignment and stored width. Every column except
            // the first may be dragged, and controlMoved also guards the first column's place.
            for (int i = 0; i < columnNames.length; i++) {
                TableColumn tableColumn = new TableColumn(traceTable, columnAlignments[i]);
                tableColumn.setText(columnNames[i]);
                widthInternalCall = true;
                tableColumn.setWidth(columnWidths[i]);
                widthInternalCall = false;
                if (i > 0) {
                    tableColumn.setMoveable(true);
                } else {
                    tableColumn.setMoveable(false);
                }
                tableColumn.setResizable(true);
                tableColumn.addControlListener(new ControlListener() {

                    // If a drag moved another column into position 0, the saved order is put back,
                    // undoing the move. Otherwise the table's new order is copied into columnOrder
                    // and saved, so the order survives a restart.
                    public void controlMoved(ControlEvent e) {
                        // the first column must stay in place
                        if (traceTableViewer.getTable().getColumnOrder()[0] != 0) {
                            traceTableViewer.getTable().setColumnOrder(columnOrder);
                        } // if because of move command, update to reflect it
                        else {
                            for (int i = 0; i < columnNames.length; i++) {
                                columnOrder[i] = traceTableViewer.getTable().getColumnOrder()[i];
                                preferenceStore.setValue(columnOrderString[i], columnOrder[i]);
                            }
                            try {
                                preferenceStore.save(new FileOutputStream(saPropertiesLocation),
                                        "SA Sim Trace Table Properties");
                            } catch (IOException saveEx) {
                                PluginLog.printStackTrace(saveEx);
                            }
                        }
                    }

                    // Saves the widths the user set. Hidden columns are skipped because their
                    // width is 0, which keeps the stored width for when they are shown again;
                    // widths set by this class are ignored through widthInternalCall.
                    public void controlResized(ControlEvent e) {
                        // don't do anything on internal width change calls
                        if (widthInternalCall) {
                            return;
                        }
                        // update preference store to reflect new column widths and save
                        for (int i = 0; i < columnNames.length; i++) {
                            // if column is hidden, don't save UI width value
                            if (!showColumns[i]) {
                                continue;
                            }

                            columnWidths[i] = traceTableViewer.getTable().getColumn(i).getWidth();

                            preferenceStore.setValue(columnWidthString[i], columnWidths[i]);
                        }
                        try {
                            preferenceStore.save(new FileOutputStream(saPropertiesLocation),
                                    "SA Sim Trace Table Properties");
                        } catch (IOException saveEx) {
                            PluginLog.printStackTrace(saveEx);
                        }
                    }
                });

            }
            traceTableViewer.setColumnProperties(columnNames);
            updateColumnOrder();
            // The virtual table gets one row per record, and traceRecs gets the same length, so
            // the SetData handler can store each record at its absolute row.
            traceTableViewer.getTable().setItemCount(totalRecCount);
            traceRecs = new VTBTraceRec[totalRecCount];

            this.layout();

            CellEditor[] editors = new CellEditor[columnNames.length];
            // One text editor limited to 60 characters is shared by columns 1 to 16, while column
            // 0 gets its own editor without a limit.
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

            // FocusCellHighlighter is abstract, so an empty anonymous subclass is passed. The
            // manager then tracks the focus cell without extra painting.
            focusCellManager = new TableViewerFocusCellManager(traceTableViewer,
                    new FocusCellHighlighter(traceTableViewer) {
            });

            traceTableViewer.setCellEditors(editors);
            double clockRate = traceObj.getClockRate();
            // The clock rate read from the data object is handed to the label provider, which uses
            // it when showing times instead of cycle counts.
            tracelblProvider = new VTBTraceTableLabelProvider(this, clockRate);
            traceTableViewer.setLabelProvider(tracelblProvider);

            if (traceGutter != null) {
                // RulerLayout places the gutter control at the left of traceContent, starting
                // below the table header, and puts the table to its right.
                traceContent.setLayout(createLayout());
            }
            traceGutter.createControl(traceContent, traceTableViewer);

            traceTableViewer.getTable().addMouseListener(new MouseListener() {

                public void mouseDoubleClick(MouseEvent e) {
                }

                public void mouseDown(MouseEvent e) {
                    focusCell = focusCellManager.getFocusCell();
                }

                public void mouseUp(MouseEvent e) {
                }
            });

            // On each selection, the record at the selected row is read from traceRecs, so that
            // row must be loaded. Its source and destination are stored, the bookmark menus are
            // refreshed, the delta time is reset to zero, and an already open source browser is
            // moved to the new record.
            traceTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {

                public void selectionChanged(SelectionChangedEvent event) {
                    updateStepButtons();
                    VTBTraceRec selectedTraceRec = traceRecs[traceTableViewer.getTable().getSelectionIndex()];
                    branchFilename = selectedTraceRec.srcFileName;
                    branchLineNo = selectedTraceRec.srcLine;
                    branchAddr = new Address(selectedTraceRec.src);
                    targetFilename = selectedTraceRec.destFileName;
                    targetLineNo = selectedTraceRec.destLine;
                    targetAddr = new Address(selectedTraceRec.dest);

                    updateNextBookmarkMenu();
                    updatePrevBookmarkMenu();
                    clearDeltaTime();
                    synchronizeSource();

                }
            });

            traceTableViewer.addDoubleClickListener(new IDoubleClickListener() {

                public void doubleClick(DoubleClickEvent evt) {
                    showSource();
                }
            });


            Menu menu = new Menu(traceTableViewer.getTable().getShell(), SWT.POP_UP);
            /* Append "Copy Cell" menu to popup list */
            MenuItem copyCellItem = new MenuItem(menu, SWT.PUSH);
            copyCellItem.setText(AnalysisPlugin.getUIResourceBundle().getString("common.contextmenu.copycell.label"));
            copyCellItem.addSelectionListener(new SelectionAdapter() {

                public void widgetSelected(SelectionEvent event) {
                    // Copies the text of the cell focused at the last mouse press to the system
                    // clipboard through AWT; the clipboard owner callback does nothing.
                    StringSelection ss = new StringSelection(focusCell.getText());
                    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(
                            ss,
                            new ClipboardOwner() {

                                public void lostOwnership(Clipboard c, Transferable t) {
                                }
                            });
                }
            });

            /* Append "Copy Row" menu to popup list */
            MenuItem copyLineItem = new MenuItem(menu, SWT.PUSH);
            copyLineItem.setText(AnalysisPlugin.getUIResourceBundle().getString("common.contextmenu.copyline.label"));
            copyLineItem.addSelectionListener(new SelectionAdapter() {

                public void widgetSelected(SelectionEvent event) {
                    // Joins the cells of the selected row with tabs in column index order, not
                    // display order, and puts the line on the clipboard. Hidden columns still hold
                    // text, so they appear in the copied line; with no selection nothing is
                    // copied.
                    String line = null;
                    Table table = traceTableViewer.getTable();
                    TableItem[] items = table.getSelection();
                    if (items.length > 0) {
                        line = items[0].getText(0);
                        for (int i = 1; i < table.getColumnCount(); i++) {
                            line += '\t' + items[0].getText(i);
                        }
                        StringSelection ss = new StringSelection(line);
                        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(
                                ss,
                                new ClipboardOwner() {

                                    public void lostOwnership(Clipboard c, Transferable t) {
                                    }
                                });
                    }
                }
            });


			new MenuItem(menu, SWT.SEPARATOR);

            MenuItem allFieldsItem = new MenuItem(menu, SWT.PUSH);
            allFieldsItem.setText("Display All Columns");
            allFieldsItem.addSelectionListener(new SelectionAdapter() {

                public void widgetSelected(SelectionEvent event) {
                    configureTable();
                }
            });


			new MenuItem(menu, SWT.SEPARATOR);

            // Counters submenu with two radio groups. Radix chooses hex or decimal text, and Value
            // chooses absolute or variation values, which changes the request sent to the data
            // object.
            MenuItem countersItem = new MenuItem(menu, SWT.CASCADE);
            countersItem.setText("Counters");
            Menu countersMenu = new Menu(menu);
            countersItem.setMenu(countersMenu);

            MenuItem radixItem = new MenuItem(countersMenu, SWT.CASCADE);
            radixItem.setText("Radix");
            
            Menu radixMenu = new Menu(countersMenu);
            radixItem.setMenu(radixMenu);
            
            MenuItem countersValueItem = new MenuItem(countersMenu, SWT.CASCADE);
            countersValueItem.setText("Value");
            
            Menu countersValueMenu = new Menu(countersMenu);
            countersValueItem.setMenu(countersValueMenu);
            
            hexItem = new MenuItem(radixMenu, SWT.RADIO);
			decItem = new MenuItem(radixMenu, SWT.RADIO);

            hexItem.setText("Hex");
            hexItem.setSelection(showHexCounters);
            // Radio state is set explicitly for both items, and the choice is saved at once.
            // refreshTable(-1) then discards the visible rows so they are fetched and written
            // again, while the row count stays the same.
            hexItem.addSelectionListener(new SelectionAdapter() {
            	public void widgetSelected(SelectionEvent event) {
            		hexItem.setSelection(true);
            		decItem.setSelection(false);
            		showHexCounters = true;
                    preferenceStore.setValue("vtbTraceShowHexCounters", showHexCounters);
                    try {
                        preferenceStore.save(new FileOutputStream(saPropertiesLocation),
                                "SA VTB Trace Table Properties");
                    } catch (IOException saveEx) {
                        PluginLog.printStackTrace(saveEx);
                    }
            		refreshTable(-1);
            	}
            });
            
            decItem.setText("Dec");
            decItem.setSelection(!showHexCounters);
            decItem.addSelectionListener(new SelectionAdapter() {
            	public void widgetSelected(SelectionEvent event) {
            		hexItem.setSelection(false);
            		decItem.setSelection(true);
            		showHexCounters = false;
                    preferenceStore.setValue("vtbTraceShowHexCounters", showHexCounters);
                    try {
                        preferenceStore.save(new FileOutputStream(saPropertiesLocation),
                                "SA VTB Trace Table Properties");
                    } catch (IOException saveEx) {
                        PluginLog.printStackTrace(saveEx);
                    }
            		refreshTable(-1);
            	}
            });
            
            absoluteValueItem = new MenuItem(countersValueMenu, SWT.RADIO);
            variationValueItem = new MenuItem(countersValueMenu, SWT.RADIO);
            absoluteValueItem.setText("Absolute");
            absoluteValueItem.setSelection(showAbsoluteValueCounters == 1);
            variationValueItem.setText("Variation");
            variationValueItem.setSelection(showAbsoluteValueCounters == 0);
            // Switching to absolute values stores 1, which later getData calls pass to the data
            // object. The rows in view are then refetched through refreshTable(-1).
            absoluteValueItem.addSelectionListener(new SelectionAdapter() {
            	public void widgetSelected(SelectionEvent event) {
            		absoluteValueItem.setSelection(true);
            		variationValueItem.setSelection(false);
            		showAbsoluteValueCounters = 1;
                    preferenceStore.setValue("vtbTraceShowAbsoluteValueCounters", showAbsoluteValueCounters);
                    try {
                        preferenceStore.save(new FileOutputStream(saPropertiesLocation),
                                "SA VTB Trace Table Properties");
                    } catch (IOException saveEx) {
                        PluginLog.printStackTrace(saveEx);
                    }
            		refreshTable(-1);
            	}
            });
            
            variationValueItem.addSelectionListener(new SelectionAdapter() {
            	public void widgetSelected(SelectionEvent event) {
            		absoluteValueItem.setSelection(false);
            		variationValueItem.setSelection(true);
            		showAbsoluteValueCounters = 0;
                    preferenceStore.setValue("vtbTraceShowAbsoluteValueCounters", showAbsoluteValueCounters);
                    try {
                        preferenceStore.save(new FileOutputStream(saPropertiesLocation),
                                "SA VTB Trace Table Properties");
                    } catch (IOException saveEx) {
                        PluginLog.printStackTrace(saveEx);
                    }
            		refreshTable(-1);
            	}
            });
            
			new MenuItem(menu, SWT.SEPARATOR);

            MenuItem startItem = new MenuItem(menu, SWT.PUSH);
            startItem.setText("Go to Start");
            startItem.addSelectionListener(new SelectionAdapter() {

                public void widgetSelected(SelectionEvent event) {
                    handleFirstRecord();
                }
            });

            MenuItem endItem = new MenuItem(menu, SWT.PUSH);
            endItem.setText("Go to End");
            endItem.addSelectionListener(new SelectionAdapter() {

                public void widgetSelected(SelectionEvent event) {
                    handleLastRecord();
                }
            });

			new MenuItem(menu, SWT.SEPARATOR);

            MenuItem findItem = new MenuItem(menu, SWT.PUSH);
            findItem.setText("Find (Ctrl-F)");
            findItem.addSelectionListener(new SelectionAdapter() {

                public void widgetSelected(SelectionEvent event) {
                    handleFind();
                }
            });

            // Repeats the last search with its stored expression and the wrap flag kept as '1' or
            // '0'.
            MenuItem findNextItem = new MenuItem(menu, SWT.PUSH);
            findNextItem.setText("Find Next (F3)");
            findNextItem.addSelectionListener(new SelectionAdapter() {

                public void widgetSelected(SelectionEvent event) {
                    performFind(findExpr, (wrapSearch.charAt(0) == '1'));
                }
            });

            MenuItem filterItem = new MenuItem(menu, SWT.PUSH);
            filterItem.setText("Filter (Ctrl-R)");
            filterItem.addSelectionListener(new SelectionAdapter() {

                public void widgetSelected(SelectionEvent event) {
                    handleFilter();
                }
            });

			new MenuItem(menu, SWT.SEPARATOR);

            MenuItem exportItem = new MenuItem(menu, SWT.PUSH);
            exportItem.setText("Export...");
            exportItem.addSelectionListener(new SelectionAdapter() {

                // Hands the trace object and the parent editor's project path to
                // VTBTraceDataExporter, whose export2CSV does the writing.
                public void widgetSelected(SelectionEvent event) {
                    String projectLocation = parentEditor.getProjectFullPath();
                    Shell parentShell = parentEditor.getViewer().getShell();
                    VTBTraceDataExporter vtbTD = new VTBTraceDataExporter(parentShell,
                            projectLocation, traceObj);
                    vtbTD.export2CSV();
                }
            });
            traceTableViewer.getTable().setMenu(menu);

            traceTableViewer.getTable().addKeyListener(new KeyAdapter() {

                // Keyboard shortcuts: Ctrl with F or R opens find or filter, and F3 repeats the
                // last search. Both letter cases are listed so the test does not depend on the
                // case reported in keyCode.
                public void keyPressed(KeyEvent event) {
                    switch (event.keyCode) {
                        case 'F':
                        case 'f':
                            if ((event.stateMask & SWT.CTRL) != 0) {
                                handleFind();
                            }
                            break;

                        case 'R':
                        case 'r':
                            if ((event.stateMask & SWT.CTRL) != 0) {
                                handleFilter();
                            }
                            break;

                        case SWT.F3:
                            performFind(findExpr, (wrapSearch.charAt(0) == '1'));
                            break;
                        default:
                    }
                }
            });
            traceTable.addMouseListener(new MouseAdapter() {

                public void mouseDown(MouseEvent e) {
                    ctrlDown = ((e.stateMask & SWT.CTRL) != 0);
                    shiftDown = ((e.stateMask & SWT.SHIFT) != 0);
                }
            });
            
            // Tells the editor's action bar contributor that the table lost focus, when the editor
            // has one.
            traceTable.addFocusListener(new FocusAdapter() {
            	@Override
            	public void focusLost(FocusEvent event)
            	{
            		VTBTraceEditorContributor actionBarContributor = (VTBTraceEditorContributor)parentEditor.getEditorSite().getActionBarContributor();
            		if (actionBarContributor != null) actionBarContributor.focusLost();
            	}
            });

           // Menus for jumping to the next and previous bookmark, handed out by
           // getNextBookmarkMenu and getPrevBookmarkMenu and refreshed whenever the selection, the
           // page or the bookmarks change.
           nextBookmarkMenu = new Menu(getParent().getShell());
            prevBookmarkMenu = new Menu(getParent().getShell());
            bookmarkModel.addAnnotationModelListener(bookmarkListener);
            // The bookmark listener is removed when this control is disposed, so the model does
            // not call into a disposed viewer.
            this.addDisposeListener(new DisposeListener() {

                public void widgetDisposed(DisposeEvent e) {
                    bookmarkModel.removeAnnotationModelListener(bookmarkListener);
                }
            });

            // Selects the first row and updates the step actions to match.
            traceTable.select(0);
            updateStepButtons();
        } catch (Exception e) {
            PluginLog.printStackTrace(e);
        }
    } // init GUI

    public void configureTable() {

        configureTableDialog dialog = new configureTableDialog(getShell());
        dialog.open();
    }

    /**
     * Builds a JFace context menu whose items are recreated by fillContextMenu every time it is
     * shown. The menu is registered with the editor site, so contributions can be added to its
     * additions group.
     */
    private void createContextMenu() {
        createActions();
        MenuManager menuMgr = new MenuManager();
        menuMgr.setRemoveAllWhenShown(true);
        menuMgr.addMenuListener(new IMenuListener() {

            public void menuAboutToShow(IMenuManager mgr) {
                fillContextMenu(mgr);
            }
        });
        Menu menu = menuMgr.createContextMenu(traceTableViewer.getControl());
        traceTableViewer.getControl().setMenu(menu);

        // Register menu for extension.
        parentEditor.getSite().registerContextMenu(menuMgr, traceTableViewer);
    }

    /**
     * Time unit actions for the JFace context menu; cycles starts checked.
     */
    private void createActions() {
        cyclesAction = new VTBTraceTableContextMenuAction(true,
                AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeincycles.label"),
                this, traceObj);
        cyclesAction.setChecked(true);
        timeUnitinnsAction = new VTBTraceTableContextMenuAction(true,
                AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinns.label"),
                this, traceObj);

        timeUnitinmicrosecAction = new VTBTraceTableContextMenuAction(true,
                AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmicrosec.label"),
                this, traceObj);

        timeUnitinmillisecAction = new VTBTraceTableContextMenuAction(true,
                AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmillisec.label"),
                this, traceObj);
    }

    private void fillContextMenu(IMenuManager mgr) {
        mgr.add(new GroupMarker("additions"));
        mgr.add(cyclesAction);
        mgr.add(timeUnitinnsAction);
        mgr.add(timeUnitinmicrosecAction);
        mgr.add(timeUnitinmillisecAction);

    } // fillContextMenu

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public int getPageCount() {
        return pageCount;
    }

    /**
     * Event index of the record in a row of traceRecs. The row must be loaded, because a cleared
     * slot holds null.
     */
    @Override
    public int getEventIndex(int viewIndex) {
        return traceRecs[viewIndex].evtIdx;
    }

    @Override
    public PagedPosition getBookmarkPosition(UIBookmark bm) {
        return bm.getPosition();
    }

    /**
     * Looks a bookmark up by name in the data object; -1 comes back when the lookup throws.
     */
    @Override
    public int getBookmarkEvtIdx(String name) {
        int idx = -1;
        try {
            idx = traceObj.getBookmarkIdx(name);
        } catch (DataObjException e) {
            e.printStackTrace();
        }
        return idx;
    }

    @Override
    public void setBookmark(int evtIdx, String name) {
    }

    @Override
    public void deleteBookmarkByIdx(int evtIdx) {
    }

    @Override
    public void deleteBookmarkByName(String name) {
    }

    /**
     * Only stores the range; highlighting is not switched on here.
     */
    @Override
    public void setPrgTraceAddrRange(Address startAddr, Address endAddr) {
        prgTraceStartAddr = startAddr;
        prgTraceEndAddr = endAddr;
    }

    @Override
    public void enablePrgTraceHighlight(boolean b) {
    } // not implemented in trace view

    @Override
    public boolean getPrgTraceHighlight() {
        return prgTraceHighlight;
    }

    @Override
    public Address getPrgTraceStartAddr() {
        return prgTraceStartAddr;
    }

    @Override
    public Address getPrgTraceEndAddr() {
        return prgTraceEndAddr;
    }

    @Override
    public void setDataTraceAddrRange(Address startAddr, Address endAddr) {
    } // not implemented in trace view

    @Override
    public void enableDataTraceHighlight(boolean b) {
    } // not implemented in trace view

    @Override
    public boolean getDataTraceHighlight() {
        return false;
    }

    @Override
    public Address getDataTraceStartAddr() {
        return null;
    }

    @Override
    public Address getDataTraceEndAddr() {
        return null;
    }

    /**
     * Replaces the data object reference only. The table, the listeners and the record arrays
     * built for the old object stay as they are.
     */
    public void setTraceObj(VTBTrace_DataObjDef traceObj) {
        this.traceObj = traceObj;
    }

    /**
     * Page path: loads page 0 for filterID when the count is positive, otherwise empties the table
     * and sets currentPage to -1. It then reads pageSize, hands the records to the viewer and
     * selects the first row.
     */
    private void loadRecords() {
        try {
            pageCount = traceObj.getPageCount(filterID);
            if (pageCount > 0) {
                currentPage = 0;
                traceRecs = traceObj.getData(currentPage, filterID, showAbsoluteValueCounters);
                traceTableViewer.setItemCount(traceRecs.length);
            } else {
                currentPage = -1;
                traceTableViewer.setItemCount(0);
                traceRecs = null;
            }
            pageSize = traceObj.getPageSize();
            traceTableViewer.setInput(traceRecs);
            Table traceTable = traceTableViewer.getTable();
            traceTable.select(0);
            traceTableViewer.refresh();
        } catch (DataObjException e) {
            PluginLog.printStackTrace(e);
        } catch (Exception e) {
            PluginLog.printStackTrace(e);
        }
    }

    /**
     * Removes every annotation from the gutter model and every bookmark kept by BookmarkManager
     * for this data object.
     */
    private void clearBookmarks() {
        bookmarkModel.removeAllAnnotations();
        BookmarkManager.clearAllBookmarks(traceObj);
    }

    /**
     * Rebuilds the bookmarks of the given filter view. Server bookmarks are converted to page
     * positions and replace the list in BookmarkManager, and the gutter annotations are then
     * recreated from that list.
     */
    private void loadBookmarks(int filterID) {
        ArrayList<UIBookmark> ubms = new ArrayList<UIBookmark>();
        bookmarkModel.removeAllAnnotations();
        try {
            Bookmark bookmarks[] = traceObj.getBookmarks(filterID);
            if (bookmarks.length > 0) {
                for (int j = 0; j < bookmarks.length; j++) {
                    Bookmark bm = bookmarks[j];
                    // Absolute indexes count from 1, so the index minus one is split into page and
                    // row. With pageSize 1000, index 1 gives page 0, row 0, and index 2500 gives
                    // page 2, row 499. Bookmarks with an index of 0 or below are skipped, as is
                    // every bookmark while pageSize is still 0.
                    if (bm.absIdx > 0 && pageSize > 0) {
                        int page = (bm.absIdx - 1) / pageSize;
                        int offset = (bm.absIdx - 1) % pageSize;
                        PagedPosition ubmPosition = new PagedPosition(page, offset);
                        UIBookmark ubm = new UIBookmark(bm.evtIdx, bm.name, ubmPosition);
                        ubms.add(ubm);
                    }
                }
            }
            BookmarkManager.replaceBookmarks(traceObj, ubms);
            List bookmarkList = BookmarkManager.getBookmarks(traceObj);
            if (bookmarkList != null) {
                Iterator i = bookmarkList.iterator();
                while (i.hasNext()) {
                    UIBookmark bm = (UIBookmark) i.next();
                    BookmarkAnnotation bookmark = new BookmarkAnnotation(
                            bm.getEvtIdx(), bm.getName());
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
     * Returns the record in a row of traceRecs, or null for a row past its end or for a cleared
     * slot.
     */
    VTBTraceRec getTraceEvent(int index) {
        if (index < traceRecs.length) {
            return traceRecs[index];
        }
        return null;
    }

    /**
     * Lays out traceContent with the gutter on the left and the table filling the rest, keeping
     * the gutter aligned with the table rows.
     */
    protected class RulerLayout extends Layout {

        protected int fGap;

        public RulerLayout(int gap) {
            fGap = gap;
        }

        protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
            Control[] children = composite.getChildren();
            // The preferred size is that of the last child, the table, widened by the gutter and
            // the gap when the gutter is shown.
            Point s = children[children.length - 1].computeSize(SWT.DEFAULT, SWT.DEFAULT, flushCache);
            if (traceGutter != null && fIsVerticalRulerVisible) {
                s.x += traceGutter.getWidth() + fGap;
            }
            return s;
        }

        protected void layout(Composite composite, boolean flushCache) {
            Rectangle clArea = composite.getClientArea();
            // computeTrim of an empty area gives the table's borders: a negative y for the top
            // border and a height holding the top and bottom trim, the bottom including a visible
            // horizontal scroll bar. For example, a trim y of -2 and a height of 19 give a top
            // trim of 2 and 17 pixels for the scroll bar.
            Rectangle trim = traceTableViewer.getTable().computeTrim(0, 0, 0, 0);
            int topTrim = -trim.y;
            int scrollbarHeight = 0;
            ScrollBar sb = traceTableViewer.getTable().getHorizontalBar();
            if (sb != null && sb.getVisible() && sb.isEnabled()) {
                scrollbarHeight = trim.height - topTrim;
            }
            // The gutter starts below the header so its marks line up with the rows; with a
            // 20-pixel header, a top trim of 2 becomes 24.
            if (traceTableViewer.getTable().getHeaderVisible()) {
                // +2 like in AbstractTextEditor
                topTrim += (traceTableViewer.getTable().getHeaderHeight() + 2);
            }
            int x = clArea.x;
            int width = clArea.width;
            if (traceGutter != null && fIsVerticalRulerVisible) {
                int verticalRulerWidth = traceGutter.getWidth();
                // The gutter gets the left strip from the top trim down to the scroll bar. The
                // table keeps the full height and the width left over after the gutter and the
                // gap.
                traceGutter.getControl().setBounds(clArea.x, clArea.y + topTrim, verticalRulerWidth, clArea.height - scrollbarHeight - topTrim);
                x += verticalRulerWidth + fGap;
                width -= (verticalRulerWidth + fGap);
            }
            traceTableViewer.getTable().setBounds(x, clArea.y, width, clArea.height);
        }
    }

    protected Layout createLayout() {
        // Two pixels separate the gutter from the table.
        return new RulerLayout(2);
    }

    /**
     * Keeps BookmarkManager in step with the gutter model. Only the event-based modelChanged does
     * any work; the other one is empty.
     */
    private class BookmarkModelListener implements IAnnotationModelListener,
            IAnnotationModelListenerExtension {

        @Override
        public void modelChanged(IAnnotationModel model) {
        }

        @Override
        public void modelChanged(AnnotationModelEvent event) {
            // added annotations
            Annotation[] added = event.getAddedAnnotations();
            // removed annotations
            Annotation[] removed = event.getRemovedAnnotations();
            // process added annotations
            for (int i = 0; i < added.length; i++) {
                // An added bookmark needs a position in the model, and the bookmark menus are
                // refreshed only when BookmarkManager accepts the bookmark.
                if (added[i] instanceof BookmarkAnnotation) {
                    BookmarkAnnotation bookmarkAnnotation = (BookmarkAnnotation) added[i];
                    PagedPosition bookmarkPos = (PagedPosition) event.getAnnotationModel().getPosition(bookmarkAnnotation);
                    if (bookmarkPos != null) {
                        UIBookmark bookmark = new UIBookmark(bookmarkAnnotation.getEvtIdx(), bookmarkAnnotation.getText(), bookmarkPos);
                        if (BookmarkManager.addBookmark(traceObj, bookmark)) {
                            updateNextBookmarkMenu();
                            updatePrevBookmarkMenu();
                        }
                    }
                }
            }
            // process removed annotations
            for (int i = 0; i < removed.length; i++) {
                if (removed[i] instanceof BookmarkAnnotation) {
                    BookmarkAnnotation bookmarkAnnotation = (BookmarkAnnotation) removed[i];
                    // A removed annotation's position comes from the event, because the model no
                    // longer holds it. Without a position, nothing is removed from
                    // BookmarkManager.
                    PagedPosition bookmarkPos = (PagedPosition) event.getPositionOfRemovedAnnotation(bookmarkAnnotation);

                    UIBookmark ubm = new UIBookmark(bookmarkAnnotation.getEvtIdx(), bookmarkAnnotation.getText(), bookmarkPos);
                    if (bookmarkPos != null) {
                        BookmarkManager.removeBookmark(traceObj, ubm);
                        updateNextBookmarkMenu();
                        updatePrevBookmarkMenu();
                    }
                }
            }
        }
    }

    /**
     * Refreshes the step, bookmark and page actions, and tells the editor that its page info and
     * delta time may have changed.
     */
    public void updateActions() {
        // update actions
        IStructuredSelection selection = (IStructuredSelection) traceTableViewer.getSelection();
        if (selection == null || selection.size() == 0) {
            updateStepButtons();
        }
        if (selection.size() == 1) {
            VTBTraceRec selectedTraceRec = (VTBTraceRec) selection.getFirstElement();
            updateStepButtons();
        }
        updateNextBookmarkMenu();
        updatePrevBookmarkMenu();
        updatePageButtons();
        parentEditor.pageInfoChanged();
        parentEditor.deltaTimeChanged();
    }

    /**
     * Opens the address range dialog for highlighting, with this viewer as its owner.
     */
    public void handleHighlightAddrRange() {
        addressRangeDialog = new TraceAddressRangeDialog(this,
                AnalysisPlugin.getUIResourceBundle().getString("highlightaddressrange.dialog.title"),
                true);
        addressRangeDialog.open();
    }

    /**
     * Loads the given page when it exists and keeps the same row index selected. The wait cursor
     * shown during the fetch is reset in finally. A page number at or past pageCount leaves the
     * records as they are but still refreshes the display.
     */
    private void refreshPage(int page) {
        try {
            Table traceTable = traceTableViewer.getTable();
            int selIndex = traceTable.getSelectionIndex();
            if (pageCount > page) {
                currentPage = page;
                Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
                getShell().setCursor(waitCursor);
                traceRecs = traceObj.getData(currentPage, filterID, showAbsoluteValueCounters);
                traceTableViewer.setItemCount(traceRecs.length);
                traceTableViewer.setInput(traceRecs);
            }
            traceTable.setSelection(selIndex);
            traceTableViewer.refresh();
            updatePageButtons();
            parentEditor.pageInfoChanged();
            bookmarkColumn.redraw();
            clearDeltaTime();
        } catch (DataObjException e) {
            PluginLog.printStackTrace(e);
        } catch (Exception e) {
            PluginLog.printStackTrace(e);
        } finally {
            getShell().setCursor(null);
        }
    } // refreshPage

    /**
     * Fetches the page count again, loads the page when it exists, and selects row pageSize - 1,
     * the last row of a full page.
     */
    @Override
    protected void gotoPage(int page) {
        try {
            pageCount = traceObj.getPageCount(filterID);
            if (pageCount > 0) {
                if (pageCount > page) {
                    currentPage = page;
                    Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
                    getShell().setCursor(waitCursor);
                    traceRecs = traceObj.getData(currentPage, filterID, showAbsoluteValueCounters);
                    traceTableViewer.setItemCount(traceRecs.length);
                    traceTableViewer.setInput(traceRecs);
                }
            }
            Table traceTable = traceTableViewer.getTable();
            traceTable.setSelection(pageSize - 1);
            traceTableViewer.refresh();
            updatePageButtons();
            parentEditor.pageInfoChanged();
            bookmarkColumn.redraw();
            clearDeltaTime();
        } catch (DataObjException e) {
            PluginLog.printStackTrace(e);
        } catch (ExpSyntaxException e) {
            PluginLog.printStackTrace(e);
        } catch (Exception e) {
            PluginLog.printStackTrace(e);
        } finally {
            getShell().setCursor(null);
        }
    } // gotoPage

    /**
     * Eclipse job that shows the progress of a server filter or find. The progress observer calls
     * setPercentage from its own thread, and run polls that value every 50 ms and reports the
     * growth to the monitor, ending once it reaches 100.
     */
    class ProgressJob extends Job {

        private int lastPercentDone = 0;
        private int percentDone;
        private DataObjDef dataObj = null;
        private VTBTraceTableViewer traceViewer = null;

        public ProgressJob(VTBTraceTableViewer tv, DataObjDef dobj, String taskStr) {
            super(taskStr);
            dataObj = dobj;
            percentDone = 0;
            traceViewer = tv;
        }

        public void setPercentage(int percent) {
            percentDone = percent;
        }

        public void setTraceViewer(VTBTraceTableViewer tv) {
            traceViewer = tv;
        }

        public IStatus run(IProgressMonitor monitor) {
            // The monitor is begun with 100 units, so percentages map one to one onto work units.
            monitor.beginTask("", 100);
            while (percentDone < 100) {
                try {
                    // worked takes an increment, so only the change since the last poll is passed:
                    // a move from 10 to 30 percent reports 20 of the 100 units.
                    monitor.worked(percentDone - lastPercentDone);
                    lastPercentDone = percentDone;
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                }
                // A cancel from the progress dialog sets the value to 100 to leave the loop, and
                // the running server operation is cancelled after it.
                if (monitor.isCanceled()) {
                    percentDone = 100;
                }
            }
            monitor.done();
            // Only the operation still running is cancelled, with filter checked first. The
            // viewer, when still attached, gets a final update so its dialogs are enabled again.
            if (monitor.isCanceled()) {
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

    // the updates run on the display thread
    private void updateFindInfo(boolean complete) {
        // Posts a refresh of the find results to the display thread. It fetches the matches not
        // yet held and, on the first pass of a search, shows the first match, moving to its page
        // when needed. When complete is true, a second runnable follows to enable the dialogs.
        getDisplay().asyncExec(new Runnable() {

            @Override
            public void run() {
                try {
                    // match count
                    int numFound = traceObj.getFindCount(findID);
                    // Matches are fetched from the count already held, in chunks of at most
                    // 100000. With 250000 found and 100000 held, this pass asks for 100000 to
                    // 199999; with 50 found and none held, the end is clamped to 49.
                    if (numFound > 0) {
                        // first time, or refresh
                        if (findMatches == null) {
                            findMatches = new Vector<Integer>(numFound);
                        }
                        int startIndex = 0;
                        if (findMatches.size() > 0) {
                            startIndex = findMatches.size();
                        }
                        int endIndex = startIndex + 100000 - 1;
                        if (endIndex > numFound) {
                            endIndex = numFound - 1;
                        }
                        // get new ones
                        if (numFound > findMatches.size()) {
                            int[] eventIndexes = traceObj.getFindData(findID, startIndex, endIndex);
                            int numNew = eventIndexes.length;
                            for (int i = 0; i < numNew; i++) {
                                findMatches.add(new Integer(eventIndexes[i]));
                            }
                        }
                        // first time
                        if (findIndex == -1) {
                            findIndex = 0;
                            int traceIndex = findMatches.get(findIndex).intValue();
                            // Trace indexes count from 1: the page of a match is its index minus
                            // one divided by the page size, and the row is the remainder. For example,
                            // with pageSize 1000 a match at 2500 lands on page 2, row 499.
                            findPage = (traceIndex - 1) / pageSize;
                            pageCount = traceObj.getPageCount(filterID);
                            // move to find page
                            if (pageCount > 0 && findPage < pageCount) {
                                // A different page is fetched under a wait cursor that is reset in
                                // finally, and the row within the page is then selected.
                                if (currentPage != findPage) {
                                    currentPage = findPage;
                                    try {
                                        Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
                                        getShell().setCursor(waitCursor);
                                        traceRecs = traceObj.getData(currentPage, filterID, showAbsoluteValueCounters);
                                        traceTableViewer.setItemCount(traceRecs.length);
                                        traceTableViewer.setInput(traceRecs);
                                    } finally {
                                        getShell().setCursor(null);
                                    }
                                }
                                Table traceTable = traceTableViewer.getTable();
                                int selIndex = (traceIndex - 1) % pageSize;
                                traceTable.setSelection(selIndex);
                                traceTableViewer.refresh();
                                updatePageButtons();
                                parentEditor.pageInfoChanged();
                                bookmarkColumn.redraw();
                            }
                        }
                        // Find Again is offered as soon as any match exists; Find itself is
                        // enabled again only once the server has finished searching.
                        if (findDialog != null) {
                            findDialog.enableFindAgain(true);
                        }
                        if (!traceObj.findInProgress()) {
                            if (findDialog != null) {
                                findDialog.enableFind(true);
                            }
                        }
                    } else {
                        // With no matches, the message is shown only when the search has ended, so
                        // progress updates that arrive before any match do not report failure
                        // early.
                        if (!traceObj.findInProgress()) {
                            if (findDialog != null) {
                                findDialog.enableFind(true);
                                findDialog.enableFindAgain(true);
                            }
                            MessageDialog.openInformation(getShell(), "Find Info", "No matches were found.");
                        }
                    }
                } catch (DataObjException e) {
                    PluginLog.printStackTrace(e);
                } catch (Exception e) {
                    PluginLog.printStackTrace(e);
                }
            }
        });
        if (complete) {
            // Posted after the first runnable, so the dialogs are enabled after the match list
            // update has run.
            getDisplay().asyncExec(new Runnable() {

                @Override
                public void run() {
                    try {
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

    private void updateFilterInfo(boolean complete) {
        // if an update is not complete, don't do it more than once in 2 seconds
        if (!complete) {
            long now = System.currentTimeMillis();
            if (now - lastFilterUpdate < 2000) {
                return;
            }
        }
        // On the display thread, reads the page count for the filter view. It then loads page 0
        // when no page was loaded, or reloads the current page while it was partial, keeping the
        // selected row, and refreshes the page buttons either way.
        getDisplay().asyncExec(new Runnable() {

            @Override
            public void run() {
                try {
                    lastFilterUpdate = System.currentTimeMillis();
                    pageCount = traceObj.getPageCount(filterID);
                    if (pageCount > 0) {
                        if (currentPage == -1) {
                            currentPage = 0;
                            traceRecs = traceObj.getData(currentPage, filterID, showAbsoluteValueCounters);
                            traceTableViewer.setItemCount(traceRecs.length);
                            traceTableViewer.setInput(traceRecs);
                            Table traceTable = traceTableViewer.getTable();
                            traceTable.select(0);
                            traceTableViewer.refresh();
                        } else if (reloadPage) {
                            Table traceTable = traceTableViewer.getTable();
                            int selIndex = traceTable.getSelectionIndex();
                            // if first page, or refresh
                            traceRecs = traceObj.getData(currentPage, filterID, showAbsoluteValueCounters);
                            traceTableViewer.setItemCount(traceRecs.length);
                            traceTableViewer.setInput(traceRecs);
                            traceTable.select(selIndex);
                            traceTableViewer.refresh();
                        }
                        if (traceRecs != null && traceRecs.length < pageSize) {
                            // last page is partial, reload it on the next update
                            reloadPage = true;
                        } else {
                            reloadPage = false;
                        }
                    }
                    // always do these in case
                    updatePageButtons();
                    parentEditor.pageInfoChanged();

                } catch (DataObjException e) {
                    PluginLog.printStackTrace(e);
                } catch (Exception e) {
                    PluginLog.printStackTrace(e);
                }
            }
        });
        // At completion, the bookmarks are reloaded for the filter view, the bookmark menus and
        // the gutter are redrawn, and the dialogs are enabled again.
        if (complete) {
            getDisplay().asyncExec(new Runnable() {

                @Override
                public void run() {
                    try {
                        loadBookmarks(filterID);
                        updateNextBookmarkMenu();
                        updatePrevBookmarkMenu();
                        bookmarkColumn.redraw();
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
    } // updateFilterInfo

    /**
     * CORBA servant that receives progress events from a data object's progress monitor. The ORB
     * calls its update method rather than the display thread, so it only feeds percentages to jobs
     * and calls viewer methods that post their widget work with asyncExec.
     */
    private class ProgressMonitorObserver extends CallbackObjDefPOA {

        private DataObjDef dataObj = null;
        private VTBTraceTableViewer traceViewer = null;

        public ProgressMonitorObserver(VTBTraceTableViewer tv, DataObjDef dobj) {
            dataObj = dobj;
            traceViewer = tv;
        }

        /**
         * Rebinds the observer and its running jobs to another viewer, or to null to detach them
         * from a viewer being closed, so later events do not reach that viewer.
         */
        public void setTraceViewer(VTBTraceTableViewer tv) {
            traceViewer = tv;
            if (findJob != null) {
                findJob.setTraceViewer(tv);
            }
            if (filterJob != null) {
                filterJob.setTraceViewer(tv);
            }
        }

        /**
         * Only the first element of types is examined, and its bits are tested in the order new
         * task, progress, completed, so one event takes only one branch; a value of 5, for
         * example, is treated as a new task only. An empty array, or an object that does not
         * narrow to a progress monitor, is ignored.
         */
        @Override
        public void update(Any anyObj, short[] types) {

            if (types == null || types.length == 0) {
                return;
            }

            ProgressMonitorDef dobjPM = null;
            try {
                dobjPM = ProgressMonitorDefHelper.narrow(anyObj.extract_Object());
                if (dobjPM == null) {
                    return;
                }
            } catch (Exception e) {
                PluginLog.outputError("Exception occurred while accessing progress monitor.\n");
                return;
            }

            // event type bits: 1 = new task, 4 = progress update, 2 = completed
            if ((types[0] & 1) == 1) {
                try {
                    TaskType taskType = dobjPM.getTaskType();
                    if (taskType == TaskType.FILTER_DATA) {
                        String taskStr = "Filtering trace data";
                        // A job is started only when none exists for that task type, so repeated
                        // new-task events do not open more progress dialogs.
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

                    // update job progress
                    TaskType taskType = dobjPM.getTaskType();
                    // A progress update sets the job's percentage and asks the viewer for an
                    // intermediate update, which updateFilterInfo throttles.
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
                    // Completion passes the last percentage, sends a final update and drops the
                    // job reference, so the next new-task event starts a new job.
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
     * Builds the engine key from the canonical local host name and the user name, both lowercased
     * and joined by '::'. Host Build01 with user Dev gives 'build01::dev'. When the host cannot be
     * resolved, the key is empty.
     */
    private String getEngineKey() {
        String engineKey = "";
        try {
            InetAddress localHostAddr = InetAddress.getLocalHost();
            String serverHostname = localHostAddr.getCanonicalHostName().toLowerCase();
            String startingUser = System.getProperty("user.name").toLowerCase();
            engineKey = serverHostname + "::" + startingUser;

        } catch (UnknownHostException e) {
            PluginLog.outputError("UnknownHostException trying to get localhost address.\n");
        }
        return engineKey;
    }

    /**
     * Detaches this data object's observer from the viewer, then cancels whichever server
     * operation is running, filter first, together with its progress job.
     */
    private void cancelFindFilter(DataObjDef dataObj) {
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
        } // can only do one at a time, still
        else if (traceObj.findInProgress()) {
            traceObj.cancelFind();
            if (findJob != null) {
                findJob.cancel();
                findJob = null;
            }
        }
    }

    /**
     * The first viewer of a data object activates a new observer in the engine's root POA, turns
     * it into a callback reference and subscribes it to the data object's progress monitor. Later
     * viewers find the observer by GUID and only rebind it.
     */
    private void monitorProgress(DataObjDef dataObj) {
        try {
            POA rootPOA = EngineServerRegistry.getInstance().getRootPOA(getEngineKey());
            if (pmObservers == null) {
                pmObservers = new HashMap<String, ProgressMonitorObserver>();
            }
            ProgressMonitorObserver dobjPMObserver = null;
            String dobjGUID = dataObj.getGUID();
            if (pmObservers.containsKey(dobjGUID)) {
                dobjPMObserver = pmObservers.get(dobjGUID);
                dobjPMObserver.setTraceViewer(this);
            } else {
                dobjPMObserver = new ProgressMonitorObserver(this, dataObj);
                pmObservers.put(dobjGUID, dobjPMObserver);
                rootPOA.activate_object(dobjPMObserver);
                dobjPMObserverRef = CallbackObjDefHelper.narrow(rootPOA.servant_to_reference(dobjPMObserver));

                // observer interests - observe all
                short[] eventTypes = {-1};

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
     * Returns the filter expression as the user entered it, before trimming.
     */
    @Override
    public String getFilterExpr() {
        return filterExpr;
    }

    public VTBTrace_DataObjDef getTraceObj() {
        return traceObj;
    }

    /**
     * Filtering is offered only when the data object has finished processing and neither a filter
     * nor a find is running.
     */
    @Override
    public void handleFilter() {
        boolean canFilter = traceObj.isDoneProcessing()
                && !traceObj.filterInProgress()
                && !traceObj.findInProgress();
        if (filterDialog == null) {
            filterDialog = new TraceFilterDialog(this,
                    AnalysisPlugin.getUIResourceBundle().getString("tracefilter.title"),
                    canFilter,
                    traceObj.getFieldInfo());
            filterDialog.open();
            filterDialog = null;
        } else {
            filterDialog.dialogShell.setActive();
        }
    }

    /**
     * Forces the visible rows to be fetched again. Their traceRecs slots and table items are
     * cleared, and the loaded range is reset to 0 and 0 so the SetData handler takes its
     * first-time branch. A count of 0 or more replaces totalRecCount, and -1 keeps it.
     */
    private void refreshTable(int newTotalRecCount)
    {
        int visibleStart = traceTableViewer.getTable().getTopIndex();

        /* to account for partially shown rows at the top and bottom */
        if (visibleStart > 0 && traceTableViewer.getTable().isSelected(visibleStart - 1))
        {
            visibleStart = visibleStart - 1;
        }
        // Uses the same visible range computation as the SetData handler, so the rows cleared here
        // are the ones the handler fetches next.
        int visibleEnd = visibleStart + (traceTableViewer.getTable().getSize().y - traceTableViewer.getTable().getHeaderHeight()) / traceTableViewer.getTable().getItemHeight() + 1;
        if (visibleEnd >= totalRecCount)
        {
            visibleEnd = totalRecCount - 1;
        }
        for (int i = visibleStart; i <= visibleEnd; i++)
        {
            traceRecs[i] = null;
        }

        tableSetStart = 0;
        tableSetEnd = 0;

        for (int i = visibleStart; i <= visibleEnd; i++)
        {
            traceTableViewer.getTable().clear(i);
        }
        if (newTotalRecCount >= 0)
        {
            totalRecCount = newTotalRecCount;
        }
        traceTableViewer.getTable().setItemCount(totalRecCount);
    }

    /**
     * Sends the filter to the data object and resizes the table to the number of matching records.
     * The field keeps the untrimmed text, and an expression that is empty after trimming is sent
     * as a single space.
     */
    @Override
    public void performFilter(String filterExpr, boolean useCached) {
        try {
            this.filterExpr = filterExpr;
            filterExpr = filterExpr.trim();
            int filterLen = filterExpr.length();
            if (filterLen == 0) {
                filterExpr = " ";
            }
            // result = "ok: #"
            String countFilter = traceObj.traceFindFilterData(filterExpr, false, 0, true);
            // The second argument here is false, where performFind passes true.
            System.out.println(countFilter);
            if (countFilter.startsWith("ok")) {
                // get the number of matches
                String s = countFilter.substring(4, countFilter.length());
                // substring(4) drops the 'ok: ' prefix, so 'ok: 1234' gives 1234 rows. A reply
                // that does not start with 'ok' is shown as an error carrying the server's text.
                refreshTable(new Integer(s).intValue());



            } else {
                Status status = new Status(IStatus.ERROR, "My Plug-in ID", 0, countFilter, null);
                ErrorDialog.openError(Display.getCurrent().getActiveShell(), "Error",
                        "Error filtering trace", status);

            }
            parentEditor.pageInfoChanged();
        } catch (Exception e) {
            PluginLog.printStackTrace(e);
        } finally {
            getShell().setCursor(null);

        }
    } // performFilter

    /**
     * Find Again needs more than one match to move; with no search or no match it stays off.
     */
    @Override
    public boolean canFindAgain() {
        // not searched or not succesful
        if (findMatches == null) {
            return false;
        } else {
            return (findMatches.size() > 1);
        }
    }

    /**
     * Loads the matches in chunks of at most 100000 until the vector holds the match count, then
     * shows the first match, moving to its page when needed, or reports that nothing was found.
     */
    private void loadFindData(int findID) {
        try {
            // total count
            pageCount = traceObj.getPageCount(filterID);
            // match count
            int numFound = traceObj.getFindCount(findID);
            if (numFound > 0) {
                // first time, or refresh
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
                    // get new ones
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
                // first time
                findIndex = 0;
                int traceIndex = findMatches.get(findIndex).intValue();
                findPage = (traceIndex - 1) / pageSize;
                pageCount = traceObj.getPageCount(filterID);
                // move to find page
                if (pageCount > 0 && findPage < pageCount) {
                    if (currentPage != findPage) {
                        currentPage = findPage;
                        try {
                            Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
                            getShell().setCursor(waitCursor);
                            traceRecs = traceObj.getData(currentPage, filterID, showAbsoluteValueCounters);
                            traceTableViewer.setItemCount(traceRecs.length);
                            traceTableViewer.setInput(traceRecs);
                        } finally {
                            getShell().setCursor(null);
                        }
                    }
                    Table traceTable = traceTableViewer.getTable();
                    int selIndex = (traceIndex - 1) % pageSize;
                    traceTable.setSelection(selIndex);
                    traceTableViewer.refresh();
                    updatePageButtons();
                    parentEditor.pageInfoChanged();
                    bookmarkColumn.redraw();
                }
            } else {
                MessageDialog.openInformation(getShell(), "Find Info", "No matches were found.");
            }

        } catch (DataObjException e) {
            PluginLog.printStackTrace(e);
        } catch (Exception e) {
            PluginLog.printStackTrace(e);
        }
    }

    /**
     * Starts a search from the selected row and selects the row named in the reply. findIndex is
     * set to -1 first, so the progress updates treat the next match list as a new search. Returns
     * false only when an exception was thrown; a blank expression does nothing and returns true.
     */
    @Override
    public boolean performFind(String findExpr, boolean useCached) {
        try {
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
                String result = null;
                result = traceObj.traceFindFilterData(findExpr, true, currentSelection, useCached);
                // A reply starting with 'ok: -' carries a negative row. A non-wrapping search with
                // a selected row is then retried once from the row above.
                if (result.startsWith("ok: -")) {
                    if (!useCached && currentSelection >= 0) {
                        // try one row up
                        result = traceObj.traceFindFilterData(findExpr, true, currentSelection - 1, useCached);
                    }
                }
                // A reply of 'ok: 57' selects row 57; any other reply is shown as an error dialog
                // carrying the server's text.
                if (result.startsWith("ok")) {
                    String s = result.substring(4, result.length());
                    traceTableViewer.getTable().setSelection(new Integer(s).intValue());
                } else {
                    Status status = new Status(IStatus.ERROR, "My Plug-in ID", 0, result, null);
                    ErrorDialog.openError(Display.getCurrent().getActiveShell(), "Error",
                            "Error finding in trace", status);
                }

            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            getShell().setCursor(null);
        }
    }

    @Override
    public String getFindExpr() {
        return findExpr.concat(wrapSearch);
    }

    @Override
    public void handleFind() {
        boolean canFind = traceObj.isDoneProcessing()
                && !traceObj.findInProgress()
                && !traceObj.filterInProgress();
        boolean canFindAgain = canFindAgain();
        if (findDialog == null) {
            findDialog = new TraceFindDialog(this, AnalysisPlugin.getUIResourceBundle().getString("tracesearch.title"),
                    canFind, canFindAgain, traceObj.getFieldInfo());
            findDialog.open();
            findDialog = null;
        } else {
            findDialog.dialogShell.setActive();
        }
    }

    @Override
    public void performFindAgain(int dir) {
        try {
            // return immediately, if there are none to display
            // or not searched or not succesful
            if (findMatches == null || findMatches.size() == 0) {
                return;
            }
            // FindNext
            if (dir == 1) {
                findIndex++;
                if (findIndex == findMatches.size()) {
                    findIndex = 0;
                }
            } // FindPrev
            else {
                findIndex--;
                if (findIndex < 0) {
                    findIndex = findMatches.size() - 1;
                }
            }
            // move to next match
            int traceIndex = findMatches.get(findIndex).intValue();
            findPage = (traceIndex - 1) / pageSize;
            pageCount = traceObj.getPageCount(filterID);
            if (pageCount > 0 && findPage < pageCount) {
                if (currentPage != findPage) {
                    currentPage = findPage;
                    Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
                    getShell().setCursor(waitCursor);
                    traceRecs = traceObj.getData(currentPage, filterID, showAbsoluteValueCounters);
                    traceTableViewer.setItemCount(traceRecs.length);
                    traceTableViewer.setInput(traceRecs);
                }
                Table traceTable = traceTableViewer.getTable();
                int selIndex = (traceIndex - 1) % pageSize;
                traceTable.setSelection(selIndex);
                traceTableViewer.refresh();
                updatePageButtons();
                parentEditor.pageInfoChanged();
                bookmarkColumn.redraw();
                getShell().setCursor(null);
            }

        } catch (DataObjException e) {
            PluginLog.printStackTrace(e);
        } catch (ExpSyntaxException e) {
            PluginLog.printStackTrace(e);
        } catch (Exception e) {
            PluginLog.printStackTrace(e);
        }
    } //	performFindAgain

    /**
     * The step, page and bookmark actions live in the editor's action bar contributor, which may
     * be absent; these helpers then do nothing.
     */
    private void disableStepButtons() {
        VTBTraceEditorContributor actionBarContributor =
                (VTBTraceEditorContributor) parentEditor.getEditorSite().getActionBarContributor();
        if (actionBarContributor != null) {
            actionBarContributor.disableStepActions();
        }
    }

    private void enableStepButtons() {
        VTBTraceEditorContributor actionBarContributor =
                (VTBTraceEditorContributor) parentEditor.getEditorSite().getActionBarContributor();
        if (actionBarContributor != null) {
            actionBarContributor.enableStepActions();
        }
    }

    private void updatePageButtons() {
        VTBTraceEditorContributor actionBarContributor =
                (VTBTraceEditorContributor) parentEditor.getEditorSite().getActionBarContributor();
        if (actionBarContributor != null) {
            actionBarContributor.updatePageActions();
        }
    }

    /**
     * Does nothing when page 0 is already loaded; otherwise it loads page 0 and selects its first
     * row.
     */
    public void handleFirstPage() {
        try {
            if (currentPage == 0) {
                return;
            }
            currentPage = 0;
            pageCount = traceObj.getPageCount(filterID);
            if (pageCount > 0) {
                Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
                getShell().setCursor(waitCursor);
                traceRecs = traceObj.getData(currentPage, filterID, showAbsoluteValueCounters);
            } else {
                currentPage = -1;
                traceTableViewer.setItemCount(0);
                traceRecs = null;
            }
            traceTableViewer.setItemCount(traceRecs.length);
            traceTableViewer.setInput(traceRecs);
            Table traceTable = traceTableViewer.getTable();
            traceTable.setSelection(0);
            traceTableViewer.refresh();
            updatePageButtons();
            parentEditor.pageInfoChanged();
            updateNextBookmarkMenu();
            updatePrevBookmarkMenu();
            bookmarkColumn.redraw();
            clearDeltaTime();
            getShell().setCursor(null);
        } catch (DataObjException e) {
            PluginLog.printStackTrace(e);
        } catch (ExpSyntaxException e) {
            PluginLog.printStackTrace(e);
        } catch (Exception e) {
            PluginLog.printStackTrace(e);
        }
    }

    public void handlePrevPage() {
        try {
            // Going back selects row pageSize - 1, the bottom of the previous page, so stepping
            // continues across the page boundary. When page 0 or no page is loaded, it returns
            // without change.
            pageCount = traceObj.getPageCount(filterID);
            if (pageCount > 0) {
                // in case you can't move to this page, or illegal page
                if (currentPage <= 0 || pageCount <= 0) {
                    return;
                }
                currentPage--;
                Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
                getShell().setCursor(waitCursor);
                traceRecs = traceObj.getData(currentPage, filterID, showAbsoluteValueCounters);
                traceTableViewer.setItemCount(traceRecs.length);
                traceTableViewer.setInput(traceRecs);
            } else {
                currentPage = -1;
                traceTableViewer.setItemCount(0);
                traceTableViewer.setInput(null);
            }
            Table traceTable = traceTableViewer.getTable();
            traceTable.setSelection(pageSize - 1);
            traceTableViewer.refresh();
            updatePageButtons();
            parentEditor.pageInfoChanged();
            updateNextBookmarkMenu();
            updatePrevBookmarkMenu();
            bookmarkColumn.redraw();
            clearDeltaTime();
            getShell().setCursor(null);
        } catch (DataObjException e) {
            PluginLog.printStackTrace(e);
        } catch (ExpSyntaxException e) {
            PluginLog.printStackTrace(e);
        } catch (Exception e) {
            PluginLog.printStackTrace(e);
        }
    }

    public void handleNextPage() {
        try {
            pageCount = traceObj.getPageCount(filterID);
            if (pageCount > 0) {
                // A currentPage past the end is first pulled back to the last page, and on the
                // last page the method returns without moving. With 5 pages and currentPage 7,
                // currentPage becomes 4 and nothing is loaded.
                if (currentPage > pageCount - 1) {
                    currentPage = pageCount - 1;
                }
                // in case you can't move to this page
                if (pageCount - 1 <= currentPage) {
                    return;
                }
                currentPage++;
                Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
                getShell().setCursor(waitCursor);
                traceRecs = traceObj.getData(currentPage, filterID, showAbsoluteValueCounters);
                traceTableViewer.setItemCount(traceRecs.length);
                traceTableViewer.setInput(traceRecs);
            } else {
                currentPage = -1;
                traceTableViewer.setItemCount(0);
                traceTableViewer.setInput(null);
            }
            Table traceTable = traceTableViewer.getTable();
            traceTable.setSelection(0);
            traceTableViewer.refresh();
            updatePageButtons();
            parentEditor.pageInfoChanged();
            updateNextBookmarkMenu();
            updatePrevBookmarkMenu();
            bookmarkColumn.redraw();
            clearDeltaTime();
            getShell().setCursor(null);
        } catch (DataObjException e) {
            PluginLog.printStackTrace(e);
        } catch (ExpSyntaxException e) {
            PluginLog.printStackTrace(e);
        } catch (Exception e) {
            PluginLog.printStackTrace(e);
        }
    }

    /**
     * Loads the last page for the filter view and selects its first row.
     */
    public void handleLastPage() {
        try {
            pageCount = traceObj.getPageCount(filterID);
            if (pageCount > 0) {
                currentPage = pageCount - 1;
                Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
                getShell().setCursor(waitCursor);
                traceRecs = traceObj.getData(currentPage, filterID, showAbsoluteValueCounters);
            } else {
                currentPage = -1;
                traceTableViewer.setItemCount(0);
                traceRecs = null;
            }
            traceTableViewer.setItemCount(traceRecs.length);
            traceTableViewer.setInput(traceRecs);
            Table traceTable = traceTableViewer.getTable();
            traceTable.setSelection(0);
            traceTableViewer.refresh();
            updatePageButtons();
            parentEditor.pageInfoChanged();
            updateNextBookmarkMenu();
            updatePrevBookmarkMenu();
            bookmarkColumn.redraw();
            clearDeltaTime();
            getShell().setCursor(null);
        } catch (DataObjException e) {
            PluginLog.printStackTrace(e);
        } catch (ExpSyntaxException e) {
            PluginLog.printStackTrace(e);
        } catch (Exception e) {
            PluginLog.printStackTrace(e);
        }
    }

    /**
     * Passes the selected row, -1 when none, and the row count to the contributor, which decides
     * which step actions are enabled.
     */
    private void updateStepButtons() {
        VTBTraceEditorContributor actionBarContributor =
                (VTBTraceEditorContributor) parentEditor.getEditorSite().getActionBarContributor();
        if (actionBarContributor != null) {
            actionBarContributor.updateStepActions(traceTableViewer.getTable().getSelectionIndex(),
                    traceTableViewer.getTable().getItemCount());
        }
    }

    /**
     * Selects the first or last row of the table and updates the step actions; in the virtual path
     * these are row 0 and row totalRecCount - 1.
     */
    public void handleFirstRecord() {
        traceTableViewer.getTable().setSelection(0);
        updateStepButtons();
    }

    public void handleLastRecord() {
        traceTableViewer.getTable().setSelection(traceTableViewer.getTable().getItemCount() - 1);
        updateStepButtons();
    }

    /**
     * Steps stay within the table: back only from row 1 onward, forward only before the last row.
     * With 10 rows and row 9 selected, handleStep does nothing.
     */
    public void handleStepBack() {
        if (traceTableViewer.getTable().getSelectionIndex() > 0) {
            traceTableViewer.getTable().setSelection(traceTableViewer.getTable().getSelectionIndex() - 1);
            updateStepButtons();
        }
    }

    public void handleStep() {
        if (traceTableViewer.getTable().getSelectionIndex() < traceTableViewer.getTable().getItemCount() - 1) {
            traceTableViewer.getTable().setSelection(traceTableViewer.getTable().getSelectionIndex() + 1);
            updateStepButtons();
        }
    }

    @Override
    public boolean setFocus() {
        boolean result = traceTableViewer.getTable().setFocus();
        return result;
    }

    /**
     * Shows the selected record in the source browser, creating the browser for the active
     * workbench page the first time. Ctrl held at the last mouse press selects the destination,
     * otherwise the source. A source line is opened only when it is greater than 0, and
     * disassembly is shown whenever there is an address.
     */
    protected void showSource() {
        VTBTraceRec selection = traceRecs[traceTableViewer.getTable().getSelectionIndex()];
        branchFilename = selection.srcFileName;
        branchLineNo = selection.srcLine;
        branchAddr = new Address(selection.src);
        targetFilename = selection.destFileName;
        targetLineNo = selection.destLine;
        targetAddr = new Address(selection.dest);

        if (srcCodeBrowser == null) {
            try {
                IWorkbench workBench = PlatformUI.getWorkbench();
                IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
                IWorkbenchPage wbPage = wbWindow.getActivePage();
                srcCodeBrowser = new CBrowserTrace(this, wbPage);
            } catch (Exception e) {
                PluginLog.printStackTrace(e);
            }
        }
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
     * Runs only once a browser exists. Showing source may activate another part, so the parent
     * editor is activated again to keep focus with the trace.
     */
    private void synchronizeSource() {
        if (srcCodeBrowser != null) {
            showSource();
            IWorkbench workBench = PlatformUI.getWorkbench();
            IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
            IWorkbenchPage wbPage = wbWindow.getActivePage();
            wbPage.activate(parentEditor);
        }
    }

    @Override
    public SourceFileInfo getSourceFileInfo(int index) throws indexError, FileNotFoundException, noSourceFileInfoError {
        return null;
    }

    @Override
    public String getDeltaTime() {
        return deltaTime;
    }

    /**
     * Stores the text and tells the editor to update its delta time display.
     */
    public void setDeltaTime(String deltaTime) {
        this.deltaTime = deltaTime;
        parentEditor.deltaTimeChanged();
    }

    /**
     * Resets the delta time to zero in the unit now chosen: ns, us or ms when the label provider's
     * unit matches that label, and cycles otherwise. The value and the unit fill the
     * trace.info.deltaTime2 message.
     */
    private void clearDeltaTime() {
        double diff = 0;
        // The pattern groups thousands and keeps four decimals, so 0 shows as 0.0000 and 1234.5 as
        // 1,234.5000.
        DecimalFormat format = new DecimalFormat(",##0.0000");
        Object[] args = new Object[2];

        args[0] = format.format(diff);
        args[1] = "cycles";
        String strTime = tracelblProvider.getTimeUnit();
        if (!tracelblProvider.isCycles()) {
            if (strTime.trim().equalsIgnoreCase(
                    AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinns.label")) == true) {
                args[1] = "ns";
            } else if (strTime.trim().equalsIgnoreCase(
                    AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmicrosec.label")) == true) {
                args[1] = "us";
            } else if (strTime.trim().equalsIgnoreCase(
                    AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmillisec.label")) == true) {
                args[1] = "ms";
            }
        }
        String deltaTime = AnalysisPlugin.getMessageResourceBundle().getFormatString("trace.info.deltaTime2", args);
        setDeltaTime(deltaTime);
    }

    /**
     * Converts a tick difference into the unit chosen in the label provider. The difference is
     * multiplied by the clock rate, which gives nanoseconds, and then divided by 1000 for
     * microseconds or by 1,000,000 for milliseconds. For example, 2000 ticks at a rate of 2.5 give
     * 5000 ns, shown as "5.0000" us. Equal tick values show zero.
     */
    private void computeTimeDifference(long startTicks, long endTicks) {
        // When the clock rate cannot be read, it stays 0, so times in ns, us or ms then show
        // 0.0000.
        double diff = 0;
        double clockRate = 0;
        DecimalFormat format = new DecimalFormat(",##0.0000");
        try {
            clockRate = traceObj.getClockRate();
        } catch (DataObjException e) {
        }
        // The difference is taken without sign, so 500 and 200 give 300 in either order.
        if (endTicks == startTicks) {
            diff = 0.0;
        } else if (endTicks > startTicks) {
            diff = endTicks - startTicks;
        } else {
            diff = startTicks - endTicks;
        }

        // default to cycles
        Object[] args = new Object[2];
        String strTime = tracelblProvider.getTimeUnit();
        args[0] = format.format(diff);
        args[1] = "cycles";
        // In cycles mode the plain difference is shown. A unit label matching none of the three
        // branches keeps the unscaled difference and the unit 'cycles'.
        if (!tracelblProvider.isCycles()) {
            diff = diff * clockRate;
            double dbResult = new Double(diff).doubleValue();
            if (strTime.trim().equalsIgnoreCase(
                    AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinns.label")) == true) {
                // Show the result in 'nano sec'
                args[0] = format.format(dbResult);
                args[1] = "ns";
            } else if (strTime.trim().equalsIgnoreCase(
                    AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmicrosec.label")) == true) {
                // Show the result in 'micro sec'
                dbResult = (dbResult) / 1000;
                args[0] = format.format(dbResult);
                args[1] = "us";
            } else if (strTime.trim().equalsIgnoreCase(
                    AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmillisec.label")) == true) {
                // Show the result in 'milli sec'
                dbResult = (dbResult) / (1000 * 1000);
                args[0] = format.format(dbResult);
                args[1] = "ms";
            }
        }
        String deltaTime = AnalysisPlugin.getMessageResourceBundle().getFormatString("trace.info.deltaTime2", args);
        setDeltaTime(deltaTime);
    }

    @Override
    public int getDataObjType() {
        return 9;
    }

    /**
     * Sets viewClosing first so the polling loop stops, cancels any running filter or find and
     * detaches the observer, then closes the source browser and any open dialog.
     */
    public void cleanup() {

        viewClosing = true;
        cancelFindFilter(traceObj);
        if (srcCodeBrowser != null) {
            srcCodeBrowser.cleanup();
        }
        if (filterDialog != null) {
            filterDialog.forceClose();
        }
        if (findDialog != null) {
            findDialog.forceClose();
        }
    }

    /**
     * Finds the root POA of the engine serving this data object's data source, using the key the
     * registry holds for the data source GUID. When the registry has no key, it falls back to host
     * '::' user, keeping their original case, unlike getEngineKey. Returns null when the lookup
     * throws.
     */
    protected POA getRootPOA() {
        try {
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

    /**
     * Only records the index; the table selection is not changed.
     */
    public void setSelection(int viewIndex) {
        selection = viewIndex;
    }

    @Override
    public void setRowSelected(int rowEventIndex) {
        // not implemented in trace view
    }

    public void traceViewChanged(TraceEvent ev) {
        getDisplay().asyncExec(new Runnable() {

            @Override
            public void run() {
            }
        });

    }

    public boolean isRawModeDesc() {
        boolean rawMode = false;
        return rawMode;
    }

    public void handleDescMode(boolean rawMode) {
    }

    @Override
    public TableViewer getTraceTableViewer() {
        return traceTableViewer;
    }

    /**
     * Wraps the record in the given row of traceRecs for selection handling in the base class.
     */
    @Override
    protected StructuredSelection generateSelection(int row) {
        return new StructuredSelection(getTraceEvent(row));
    }

    @Override
    protected BookmarkGutterColumn getBookmarkColumn() {
        return bookmarkColumn;
    }

    @Override
    protected List getBookmarks() {
        return BookmarkManager.getBookmarks(traceObj);
    }

    @Override
    protected Menu getNextBookmarkMenu() {
        return nextBookmarkMenu;
    }

    @Override
    protected Menu getPrevBookmarkMenu() {
        return prevBookmarkMenu;
    }

    /**
     * Bookmark navigation actions are enabled or disabled through the contributor when the editor
     * has one.
     */
    @Override
    protected void enableNextBookmarkAction(boolean enable) {
		VTBTraceEditorContributor actionBarContributor =
				(VTBTraceEditorContributor)parentEditor.getEditorSite().getActionBarContributor();
		if (actionBarContributor != null)
			actionBarContributor.enableNextBookmarkAction(enable);
    }

    @Override
    protected void enablePrevBookmarkAction(boolean enable) {
		VTBTraceEditorContributor actionBarContributor =
				(VTBTraceEditorContributor)parentEditor.getEditorSite().getActionBarContributor();
		if (actionBarContributor != null)
			actionBarContributor.enablePrevBookmarkAction(enable);
    }

    // class to open and manage the config menu
    private class configureTableDialog extends Dialog {

        TableViewer columnsTableViewer = null;
        int dragItemIndex = -1;
        // to hold moves in display, letting all at the end
        int[] tempColumnOrder;
        /**
         * Lists columns 1 to n-1, because column 0 always stays first, so list row r stands for
         * display position r + 1. Changes go to these copies of the order and visibility arrays
         * and reach the table only when OK is pressed, so Cancel leaves everything as it was.
         */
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
         * Fills list row i - 1 with the name and check mark of the column in display position i.
         * With tempColumnOrder starting 0, 3, 1, row 0 shows columnNames[3].
         */
        private void populateTable() {
            // append to table
            for (int i = 1; i < columnNames.length; i++) {
                columnsTableViewer.getTable().getItem(i - 1).setText(columnNames[tempColumnOrder[i]]);
                columnsTableViewer.getTable().getItem(i - 1).setChecked(tempShowColumns[tempColumnOrder[i]]);
            }
        }

        /**
         * Reads the check marks back into visibility by column index. The drop handler and OK call
         * it before using the arrays, since the buttons and clicks change only the marks.
         */
        private void updateTempShowColumns() {
            for (int i = 1; i < columnNames.length; i++) {
                // item checked, so update display
                tempShowColumns[tempColumnOrder[i]] = columnsTableViewer.getTable().getItem(i - 1).getChecked();
            }
        }

        @Override
        protected Control createDialogArea(final Composite parent) {

            // Two grid columns: the column list on the left and the buttons on the right, with
            // select and deselect at the top and restore at the bottom.
            parent.getShell().setText("Drag and drop to order columns");
            parent.setLayoutData(new GridData(GridData.FILL_BOTH));
            GridLayout gl = new GridLayout();
            gl.numColumns = 2;
            gl.makeColumnsEqualWidth = false;
            parent.setLayout(gl);

            // table for Drag and Drop
            columnsTableViewer = new TableViewer(parent, SWT.SINGLE | SWT.CHECK | SWT.BORDER
                    | SWT.FULL_SELECTION);

            // buttons for handling columns
            Composite buttonsComposite = new Composite(parent, SWT.NONE);
            buttonsComposite.setLayout(new GridLayout());
            buttonsComposite.setLayoutData(new GridData(
                    GridData.FILL_HORIZONTAL | GridData.HORIZONTAL_ALIGN_FILL
                    | GridData.FILL_VERTICAL));
            Composite buttonsComposite1 = new Composite(buttonsComposite, SWT.NONE);
            buttonsComposite1.setLayout(new GridLayout());
            buttonsComposite1.setLayoutData(new GridData(
                    GridData.FILL_HORIZONTAL | GridData.HORIZONTAL_ALIGN_FILL
                    | GridData.FILL_VERTICAL));
            Composite buttonsComposite2 = new Composite(buttonsComposite, SWT.NONE);
            buttonsComposite2.setLayout(new GridLayout());
            buttonsComposite2.setLayoutData(new GridData(
                    GridData.FILL_HORIZONTAL));

            final Button selectAllButton = new Button(buttonsComposite1, SWT.NONE);
            selectAllButton.setLayoutData(new GridData(
                    GridData.FILL_HORIZONTAL
                    | GridData.VERTICAL_ALIGN_BEGINNING));
            selectAllButton.setText("Select all");
            selectAllButton.addSelectionListener(new SelectionListener() {

                public void widgetSelected(SelectionEvent e) {
                    // select all
                    for (int i = 0; i < columnsTableViewer.getTable().getItemCount(); i++) {
                        columnsTableViewer.getTable().getItem(i).setChecked(true);
                    }
                }

                public void widgetDefaultSelected(SelectionEvent e) {
                }
            });

            final Button deselectAllButton = new Button(buttonsComposite1, SWT.NONE);
            deselectAllButton.setLayoutData(new GridData(
                    GridData.FILL_HORIZONTAL
                    | GridData.VERTICAL_ALIGN_BEGINNING));
            deselectAllButton.setText("Deselect all");
            deselectAllButton.addSelectionListener(new SelectionListener() {

                public void widgetSelected(SelectionEvent e) {
                    // deselect all
                    for (int i = 0; i < columnsTableViewer.getTable().getItemCount(); i++) {
                        columnsTableViewer.getTable().getItem(i).setChecked(false);
                    }
                }

                public void widgetDefaultSelected(SelectionEvent e) {
                }
            });

            final Button restoreDefaultsButton = new Button(buttonsComposite2, SWT.NONE);
            restoreDefaultsButton.setLayoutData(new GridData(
                    GridData.FILL_HORIZONTAL
                    | GridData.VERTICAL_ALIGN_END));
            restoreDefaultsButton.setText("Restore defaults");
            restoreDefaultsButton.addSelectionListener(new SelectionListener() {

                // Restore defaults checks every row and resets to the identity order with all
                // columns shown, then refills the list.
                public void widgetSelected(SelectionEvent e) {
                    for (int i = 0; i < columnsTableViewer.getTable().getItemCount(); i++) {
                        columnsTableViewer.getTable().getItem(i).setChecked(true);
                    }
                    // reset column order
                    for (int i = 0; i < columnNames.length; i++) {
                        tempColumnOrder[i] = i;
                        tempShowColumns[i] = true;
                    }
                    // set correct order
                    populateTable();
                }

                public void widgetDefaultSelected(SelectionEvent e) {
                }
            });

            // One list row per column except column 0.
            columnsTableViewer.setItemCount(columnNames.length - 1);

            Transfer[] types = new Transfer[]{TextTransfer.getInstance()};

            columnsTableViewer.getTable().setLayoutData(new GridData(
                    GridData.FILL_HORIZONTAL | GridData.HORIZONTAL_ALIGN_FILL
                    | GridData.FILL_VERTICAL));

            populateTable();

            columnsTableViewer.addDragSupport(DND.DROP_COPY | DND.DROP_MOVE,
                    types,
                    new DragSourceAdapter() {

                        // The drag remembers which row is dragged; the transferred text only
                        // carries the drag, since the drop handler uses dragItemIndex.
                        public void dragSetData(DragSourceEvent event) {
                            dragItemIndex = columnsTableViewer.getTable().getSelectionIndex();
                            event.data = columnsTableViewer.getTable().getSelection()[0].toString();
                        }
                    });
            columnsTableViewer.addDropSupport(DND.DROP_COPY | DND.DROP_MOVE | DND.DROP_DEFAULT,
                    types,
                    new DropTargetAdapter() {

                        public void dragOver(DropTargetEvent event) {
                            event.feedback = DND.FEEDBACK_SELECT | DND.FEEDBACK_SCROLL;
                        }

                        // Moves the dragged column to the drop row, shifting the rows in between
                        // by one. The drop row is found by matching item text, and a drop below
                        // the last row targets the last row.
                        public void drop(DropTargetEvent event) {
                            // dragItemIndex is reset to -1 after each drop, so another drop event
                            // for the same drag is ignored.
                            if (dragItemIndex >= 0) {
                                int dropItemIndex = -1;
                                // Get drop item index
                                if (event.item == null) {
                                    // dropped below to end of Table
                                    dropItemIndex = columnsTableViewer.getTable().getItemCount() - 1;
                                } else {
                                    String dropItem = ((TableItem) event.item).getText();
                                    for (int i = 0; i < columnsTableViewer.getTable().getItemCount(); i++) {
                                        String tableItem = columnsTableViewer.getTable().getItem(i).getText();
                                        if (dropItem.equals(tableItem)) {
                                            dropItemIndex = i;
                                        }
                                    }
                                }
                                // drop target not found
                                if (dropItemIndex == -1) {
                                    dragItemIndex = -1;
                                    return;
                                }

                                // update to default Show Cols for all columns
                                updateTempShowColumns();
                                // record the dragged column
                                int tempOrder = tempColumnOrder[dragItemIndex + 1];

                                // With rows A, B, C, D, dragging row 3 to row 1 copies positions 3
                                // and 2 down one place and puts D at position 2, giving A, D, B,
                                // C. Dragging row 0 to row 2 shifts B and C up and gives B, C, A,
                                // D.
                                if (dragItemIndex > dropItemIndex) {
                                    // dragged up, so move the intermediate elements back
                                    for (int i = dragItemIndex - 1; i >= dropItemIndex; i--) {
                                        tempColumnOrder[i + 2] = tempColumnOrder[i + 1];
                                    }
                                    // set above spot
                                    tempColumnOrder[dropItemIndex + 1] = tempOrder;
                                } else if (dragItemIndex < dropItemIndex) {
                                    // dragged down, so move the intermediate elements up
                                    for (int i = dragItemIndex; i < dropItemIndex; i++) {
                                        tempColumnOrder[i + 1] = tempColumnOrder[i + 2];
                                    }
                                    // set below spot
                                    tempColumnOrder[dropItemIndex + 1] = tempOrder;
                                }

                                // reset it here to avoid dropping infinite number of times
                                dragItemIndex = -1;
                                populateTable();
                                columnsTableViewer.getTable().select(dropItemIndex);
                            }
                        }
                    });
            return parent;
        }

        /**
         * Copies visibility and order for index 1 onward, leaving column 0 shown and first, then
         * applies and saves them through updateColumnOrder.
         */
        @Override
        protected void okPressed() {
            // update to default Show Cols for all columns
            updateTempShowColumns();
            // copy over to center array
            for (int i = 1; i < columnNames.length; i++) {
                showColumns[i] = tempShowColumns[i];
                columnOrder[i] = tempColumnOrder[i];
            }
            updateColumnOrder();
            super.okPressed();
        }
    }

    /**
     * Writes the order, visibility and width of every column into the store and applies the order
     * to the table. Shown columns then get their stored width, hidden ones width 0 and no
     * resizing, and the file is saved. The table is hidden with redraw paused meanwhile, so the
     * steps appear as one change.
     */
    public void updateColumnOrder() {
        // copy into preference store
        for (int i = columnNames.length - 1; i >= 0; i--) {
            preferenceStore.setValue(columnOrderString[i], columnOrder[i]);
            preferenceStore.setValue(showColumnString[i], showColumns[i]);
            preferenceStore.setValue(columnWidthString[i], columnWidths[i]);
        }

        traceTableViewer.getTable().setRedraw(false);
        traceTableViewer.getTable().setVisible(false);

        // set order on GUI
        traceTableViewer.getTable().setColumnOrder(columnOrder);
        // and now width or it will resize on next action

        for (int i = columnNames.length - 1; i >= 0; i--) {
            // Each display position is visited from last to first, and both arrays are read at the
            // column shown there. widthInternalCall brackets each setWidth, so the resize listener
            // does not save a hidden column's zero width.
            if (showColumns[columnOrder[i]]) {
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
            preferenceStore.save(new FileOutputStream(saPropertiesLocation), "SA VTB Trace Table Properties");
        } catch (IOException saveEx) {
            PluginLog.printStackTrace(saveEx);
        }
        traceTableViewer.getTable().setVisible(true);
        traceTableViewer.getTable().setRedraw(true);

    }

    /**
     * Names of the shown columns in column index order, not display order. With the default
     * visibility this gives five names, those of columns 0, 1, 4, 15 and 16.
     */
    public String[] ColToBeExported_VTB() {

        int nrOfCol = 0;
        for (int h = 0; h < showColumns.length; h++) {
            if (showColumns[h]) {
                nrOfCol++;
            }
        }
        String[] columnsToBeExported = new String[nrOfCol];
        int i = 0;
        int j = 0;
        while (i <= columnNames.length - 1) {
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
