package com.elnerix.analysis.editors.trace.cfv1;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.DataFileRegistry;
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
import com.elnerix.analysis.editors.trace.TraceGraph;
import com.elnerix.analysis.editors.trace.TraceGraphCFv1;
import com.elnerix.analysis.editors.trace.TraceTableViewer;
import com.elnerix.analysis.editors.trace.UIBookmark;
import com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefPackage.CFv1TraceRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.SourceLocation;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TimelineRec;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ExceptionM.FileNotFoundException;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_CFv1_DataSourceDefHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefPOA;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefPackage.TaskType;
import com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;
import com.elnerix.analysis.stubs.TraceDataMgrModule.noSourceFileInfoError;
import com.elnerix.analysis.utils.Address;
import com.elnerix.analysis.utils.TableUtils;
import com.elnerix.analysis.utils.plot.Plot;
import com.elnerix.analysis.utils.plot.Point;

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
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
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
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.TableEditor;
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
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.ColorDialog;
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
 * Trace view which is shown in the Trace Editor.
 */
public class CFv1TraceTableViewer extends TraceTableViewer implements CBrowserServerInf {

    // --------------------------------------
    // Private members
    // --------------------------------------
    private TableViewerFocusCellManager focusCellManager;
    private ViewerCell focusCell;
    private CFv1TraceEditor parentEditor;
    private Composite traceContent;
    private TableViewer traceTableViewer;
    private IGutter traceGutter;
    private boolean fIsVerticalRulerVisible = true;
    private Menu nextBookmarkMenu;
    private Menu prevBookmarkMenu;
    private boolean ctrlDown = false;
    private boolean shiftDown = false;
    private int triggerIndex = -1;
    private int viewTriggerIndex = -1;
    private long lastFilterUpdate = System.currentTimeMillis();

    // Holds an array of trace records for display in the viewer.
    private CFv1TraceRec[] traceRecs = null;

    // Holds a model of the bookmarks in the trace model.
    private BookmarkAnnotationModel bookmarkModel;

    // Bookmark gutter column
    private BookmarkGutterColumn bookmarkColumn;

    // Holds a reference to the Corba trace data model.
    private CFv1Trace_DataObjDef traceObj;

    // Listens for bookmark model changes -- to propagate update to data model.
    private BookmarkModelListener bookmarkListener = new BookmarkModelListener();

    //
    // Used for the bookmark ruler
    //
    private DefaultMarkerAnnotationAccess bookmarkAnnotationAccess = new DefaultMarkerAnnotationAccess();

    // Source code browser server implementation.
    private CBrowserTrace srcCodeBrowser;

    // Currently selected Branch row.
    private String branchFilename = "";
    private int branchLineNo = 0;
    private Address branchAddr = null;

    // Currently selected Target row.
    private String targetFilename = "";
    private int targetLineNo = 0;
    private Address targetAddr = null;

    // Filter
    private TraceFilterDialog filterDialog;

    // Find
    private TraceFindDialog findDialog;

    // Highlight address range
    private TraceAddressRangeDialog addressRangeDialog = null;

    // program trace
    private boolean prgTraceHighlight = false;
    private Address prgTraceStartAddr = null;
    private Address prgTraceEndAddr = null;

    // Data trace
    private boolean dataTraceHighlight = false;
    private Address dataTraceStartAddr = null;
    private Address dataTraceEndAddr = null;

    // Viewer cookie
    private int selection = -1;
    private int pageSize = 0;
    private int currentPage = -1;
    private int pageCount = 0;
    private int lastPageCount = 0;

    private String deltaTime = "0.0";

    private ProgressJob filterJob = null;
    private ProgressJob findJob = null;

    // Progress monitor observers, keyed by data object GUID.
    private static HashMap<String, ProgressMonitorObserver> pmObservers = null;
    private CallbackObjDef dobjPMObserverRef;

    // Cookies
    private int filterID = 0;
    private String filterExpr = "";
    private int findID = 0;
    private String findExpr = "";
    private String wrapSearch = "1";
    private Vector<Integer> findMatches = null;
    private int findIndex = 0;
    private int findPage = -1;
    private boolean reloadPage = false;
    private boolean viewClosing = false;

    private CFv1TraceTableContextMenuAction hexConversionAction;
    private CFv1TraceTableContextMenuAction cyclesAction;
    private CFv1TraceTableContextMenuAction timeUnitinnsAction;
    private CFv1TraceTableContextMenuAction timeUnitinmicrosecAction;
    private CFv1TraceTableContextMenuAction timeUnitinmillisecAction;
    private CFv1TraceTableContextMenuAction timeUnitinsecAction;

    private CFv1TraceTableLabelProvider tracelblProvider;

    TraceGraphCFv1 traceGraph;
    private int totalRecCount;
    private int selectedLine = -1;
    private int prevTime = 0;
    private int showStartIndex, showEndIndex, showPageSize;
    private boolean widthInternalCall = false;
    private boolean mouseWheelScrolled = false;
    private int tableSetStart = -1;
    private int tableSetEnd = -1;
    private boolean paintListenersAdded = false;

    private SashForm sf1;

    String columnNames[] = {"Function", "Idx", "Address", "Assembly", "Raw Bytes", "Cycles"};
    int columnWidths[] = {100, 50, 200, 300, 150, 80};
    int columnAlignments[] = {SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT};
    int columnOrder[] = {0, 1, 2, 3, 4, 5};
    boolean showColumns[] = {true, true, true, true, true, true};
    PreferenceStore preferenceStore;
    String[] columnOrderString;
    String[] showColumnString;
    String[] columnWidthString;
    public String saPropertiesLocation;

    MenuItem hexItem, decItem;
    boolean showHexCounters = true;
    MenuItem absoluteValueItem, variationValueItem;
    int showAbsoluteValueCounters = 1;

    Font sourceFont, assemblyFont, functionFont;
    Color sourceForegroundColor, assemblyForegroundColor, functionForegroundColor,
            sourceBackgroundColor, assemblyBackgroundColor, dataBackgroundColor, errorBackgroundColor;

    TraceGraph.TraceDisplayRec[] traceDisplayRecs = null;
    int selectedPixel = -1;
    boolean traceCorrelated, firstOpeningTrace = true;
    Table tempTimeTable = null;
    boolean[][] pixelBlue;
    private Plot timelinePlot;
    Vector<Group> groups = new Vector<Group>();
    int[] showGroups;
    Range completeRange = null;
    static final Comparator<Range> START_ADDRESS_ORDER = new Comparator<Range>() {
        public int compare(Range r1, Range r2) {
            int result = Long.valueOf(r1.getStartAddress()).compareTo(r2.getStartAddress());
            if (result == 0) {
                return 1;
            }
            return result;
        }
    };
    static final Comparator<Range> END_ADDRESS_ORDER = new Comparator<Range>() {
        public int compare(Range r1, Range r2) {
            return Long.valueOf(r1.getEndAddress()).compareTo(r2.getEndAddress());
        }
    };
    TreeSet<Range> rangesOrderedByStartAddress = null;
    TreeSet<Range> rangesOrderedByEndAddress = null;

    // ---------------------------------------------------------------------
    // Methods
    // ---------------------------------------------------------------------
    /**
     * CFv1TraceTableViewer Constructor
     *
     * @param parent SWT Parent Component
     */
    public CFv1TraceTableViewer(CFv1TraceEditor parentEditor, Composite parent, CFv1Trace_DataObjDef traceObj) {
        // Call default implementation of parent.
        super(parent, SWT.NONE);

        // Register this viewer instance with the resource manager.
        ResourceManager.registerResourceUser(this);

        // Save instance of parent editor.
        this.parentEditor = parentEditor;

        if (traceObj != null) {
            // Initialize the trace data model.
            this.traceObj = traceObj;
            traceGraph = new TraceGraphCFv1(traceObj);
        }

        completeRange = new Range(0, 0xFFFFFFFFL, -1);

        // Set initial column order values via the preference store.
        columnOrder = new int[columnNames.length];
        for (int i = 0; i < columnNames.length; i++) {
            columnOrder[i] = i;
        }

        saPropertiesLocation = AnalysisPlugin.getInstance().getSALocalSettingsDir();
        saPropertiesLocation = saPropertiesLocation.concat("/sa.properties");
        preferenceStore = new PreferenceStore(saPropertiesLocation);

        try {
            preferenceStore.load();
        } catch (IOException e) {
            try {
                preferenceStore.save();
            } catch (IOException ex) {
                PluginLog.printStackTrace(ex);
            }
        }

        columnOrderString = new String[columnNames.length];
        showColumnString = new String[columnNames.length];
        columnWidthString = new String[columnNames.length];

        for (int k = 0; k < columnNames.length; k++) {
            columnOrderString[k] = "cfv1TraceColumnOrder_".concat((new Integer(k)).toString());
            showColumnString[k] = "cfv1TraceShowColumn_".concat((new Integer(k)).toString());
            columnWidthString[k] = "cfv1TraceColumnWidth_".concat((new Integer(k)).toString());

            if (preferenceStore.contains(columnOrderString[k])) {
                columnOrder[k] = preferenceStore.getInt(columnOrderString[k]);
            } else {
                preferenceStore.setValue(columnOrderString[k], columnOrder[k]);
            }

            if (preferenceStore.contains(showColumnString[k])) {
                showColumns[k] = preferenceStore.getBoolean(showColumnString[k]);
            } else {
                preferenceStore.setValue(showColumnString[k], showColumns[k]);
            }

            if (preferenceStore.contains(columnWidthString[k])) {
                columnWidths[k] = preferenceStore.getInt(columnWidthString[k]);
            } else {
                preferenceStore.setValue(columnWidthString[k], columnWidths[k]);
            }
        }

        if (preferenceStore.contains("cfv1TraceShowHexCounters")) {
            showHexCounters = preferenceStore.getBoolean("cfv1TraceShowHexCounters");
        } else {
            preferenceStore.setValue("cfv1TraceShowHexCounters", showHexCounters);
        }

        if (preferenceStore.contains("cfv1TraceShowAbsoluteValueCounters")) {
            showAbsoluteValueCounters = preferenceStore.getInt("cfv1TraceShowAbsoluteValueCounters");
        } else {
            preferenceStore.setValue("cfv1TraceShowAbsoluteValueCounters", showAbsoluteValueCounters);
        }

        try {
            preferenceStore.save(new FileOutputStream(saPropertiesLocation), "SA CFv1 Trace Table Properties");
        } catch (IOException e1) {
            PluginLog.printStackTrace(e1);
        }

        // Initialize the GUI.
        if (traceObj != null) {
            this.initGUI();
            changeTable(false);
        }
    }

    private void startPageThread() {
    }

    private void writeTraceRecsToTable() {
        if (traceDisplayRecs == null) {
            traceDisplayRecs = new TraceGraph.TraceDisplayRec[1000];
        }

        traceGraph.setTableSelectionIndex(traceTableViewer.getTable().getSelectionIndex());
        String prevFunc = "";
        int prevIdx = 0;

        try {
            traceGraph.startBulkTraceReads();
            for (int i = tableSetStart; i <= tableSetEnd; i++) {
                TraceGraph.TraceDisplayRec traceRec = traceGraph.getLine(i);
                // Record type: 1 = source, 2 = assembly, 0 = error, otherwise data
                if (i != traceTableViewer.getTable().getSelectionIndex()) {
                    if (traceRec.type == '\u0001') {
                        traceTableViewer.getTable().getItem(i).setBackground(sourceBackgroundColor);
                    } else if (traceRec.type == '\u0002') {
                        traceTableViewer.getTable().getItem(i).setBackground(assemblyBackgroundColor);
                    } else if (traceRec.type == '\0') {
                        traceTableViewer.getTable().getItem(i).setBackground(errorBackgroundColor);
                    } else {
                        traceTableViewer.getTable().getItem(i).setBackground(dataBackgroundColor);
                    }
                } else {
                    traceTableViewer.getTable().getItem(i).setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_LIST_SELECTION));
                }

                traceDisplayRecs[i - tableSetStart] = traceRec;

                if (prevFunc != traceRec.funcName) {
                    traceTableViewer.getTable().getItem(i).setFont(0, functionFont);
                    traceTableViewer.getTable().getItem(i).setForeground(0, functionForegroundColor);
                    traceTableViewer.getTable().getItem(i).setText(0, traceRec.funcName);
                } else {
                    traceTableViewer.getTable().getItem(i).setText(0, "");
                }
                prevFunc = traceRec.funcName;

                if (prevIdx != traceRec.evtIdx && traceRec.evtIdx > 0) {
                    traceTableViewer.getTable().getItem(i).setFont(1, functionFont);
                    traceTableViewer.getTable().getItem(i).setForeground(1, functionForegroundColor);
                    traceTableViewer.getTable().getItem(i).setText(1, Integer.toString(traceRec.evtIdx - 1));
                } else {
                    traceTableViewer.getTable().getItem(i).setText(1, "");
                }
                prevIdx = traceRec.evtIdx;

                if (traceRec.type == '\u0001') {
                    for (int j = 2; j < traceTableViewer.getTable().getColumnCount(); j++) {
                        traceTableViewer.getTable().getItem(i).setFont(j, sourceFont);
                        traceTableViewer.getTable().getItem(i).setForeground(j, sourceForegroundColor);
                    }
                } else {
                    for (int j = 2; j < traceTableViewer.getTable().getColumnCount(); j++) {
                        traceTableViewer.getTable().getItem(i).setFont(j, assemblyFont);
                        traceTableViewer.getTable().getItem(i).setForeground(j, assemblyForegroundColor);
                    }
                }
                if (traceRec.type == '\u0002') {
                    traceTableViewer.getTable().getItem(i).setText(2, traceRec.address);
                    traceTableViewer.getTable().getItem(i).setText(3, traceRec.assembly);
                    traceTableViewer.getTable().getItem(i).setText(4, traceRec.rawBytes);
                    if (traceRec.cycles.equals("0")) {
                        traceTableViewer.getTable().getItem(i).setText(5, "");
                    } else {
                        traceTableViewer.getTable().getItem(i).setText(5, traceRec.cycles);
                    }
                } else {
                    traceTableViewer.getTable().getItem(i).setText(3, "");
                    traceTableViewer.getTable().getItem(i).setText(4, "");
                    traceTableViewer.getTable().getItem(i).setText(5, "");
                    traceTableViewer.getTable().getItem(i).setText(2, traceRec.line);
                }
            }

        } catch (Exception e) {
            System.out.println(e.getStackTrace());
        }
        traceGraph.endBulkTraceReads();
        totalRecCount = traceGraph.getLineCount();
        this.getTraceTableViewer().setItemCount(traceGraph.getLineCount());
        if (traceGraph.getTableSelectionIndex() != traceTableViewer.getTable().getSelectionIndex()) {
            int topIndex = traceTableViewer.getTable().getTopIndex();
            traceTableViewer.getTable().select(traceGraph.getTableSelectionIndex());
            traceTableViewer.getTable().setTopIndex(topIndex);
        }

    }

    private void changeTableRefreshed(boolean syncTimeline) {
        IWorkbench workBench = PlatformUI.getWorkbench();
        workBench.getDisplay().syncExec(
                new Runnable() {
                    public void run() {
                        Table traceTable = traceTableViewer.getTable();
                        totalRecCount = traceGraph.getLineCount();
                        CFv1TraceTableViewer.this.getTraceTableViewer().setItemCount(traceGraph.getLineCount());
                        int visibleStart = traceTable.getTopIndex();
                        if (visibleStart > 0 && traceTable.isSelected(visibleStart - 1)) {
                            visibleStart--;
                        }
                        int visibleEnd = visibleStart + ((traceTable.getSize().y - traceTable.getHeaderHeight()) / traceTable.getItemHeight()) + 1;
                        if (visibleEnd >= totalRecCount) {
                            visibleEnd = totalRecCount - 1;
                        }
                        tableSetStart = visibleStart;
                        tableSetEnd = visibleEnd;
                        writeTraceRecsToTable();

                    }
                });
    }

    private void changeTable(boolean syncTimeline) {
        Table traceTable = traceTableViewer.getTable();
        totalRecCount = traceGraph.getLineCount();
        this.getTraceTableViewer().setItemCount(traceGraph.getLineCount());
        int visibleStart = traceTable.getTopIndex();
        if (visibleStart > 0 && traceTable.isSelected(visibleStart - 1)) {
            visibleStart--;
        }
        // The table scrolls no further than its last row, whatever top index was set (GTK answers that one)
        visibleStart = Math.max(0, Math.min(visibleStart,
                totalRecCount - (traceTable.getSize().y - traceTable.getHeaderHeight()) / traceTable.getItemHeight()));
        int visibleEnd = visibleStart + ((traceTable.getSize().y - traceTable.getHeaderHeight()) / traceTable.getItemHeight()) + 1;
        if (visibleEnd >= totalRecCount) {
            visibleEnd = totalRecCount - 1;
        }
        tableSetStart = visibleStart;
        tableSetEnd = visibleEnd;
        writeTraceRecsToTable();
    }

    private void createRangesFromGroups() {
        rangesOrderedByStartAddress = new TreeSet<Range>(START_ADDRESS_ORDER);
        rangesOrderedByEndAddress = new TreeSet<Range>(END_ADDRESS_ORDER);
        for (int i = 0; i < groups.size(); i++) {
            // Groups with unparsable addresses have no ranges
            if (groups.elementAt(i).startAddress != null && groups.elementAt(i).startAddress.length > 0) {
                for (int j = 0; j < groups.elementAt(i).startAddress.length; j++) {
                    Range range = new Range(groups.elementAt(i).startAddress[j], groups.elementAt(i).endAddress[j], i);
                    rangesOrderedByStartAddress.add(range);
                    rangesOrderedByEndAddress.add(range);
                }
            }
        }
    }

    /**
     * Rebuilds the timeline plot: consecutive trace records that fall into the
     * same group ranges are merged into one bar per group.
     *
     * @param firstTime assign show indexes to the groups in order of appearance
     */
    private void reinitTimelinePlot(boolean firstTime) {
        createRangesFromGroups();
        Map<Integer, String> yLabels = new TreeMap<Integer, String>();
        Vector<Point> Data;
        if (traceGraph.getLineCount() <= 1000000) {
            Data = new Vector<Point>(traceGraph.getLineCount() + 1);
        } else if (traceGraph.getLineCount() <= 10000000) {
            Data = new Vector<Point>(traceGraph.getLineCount() / 5, traceGraph.getLineCount() / 5);
        } else if (traceGraph.getLineCount() <= 100000000) {
            Data = new Vector<Point>(traceGraph.getLineCount() / 20, traceGraph.getLineCount() / 20);
        } else {
            Data = new Vector<Point>(traceGraph.getLineCount() / 80, traceGraph.getLineCount() / 80);
        }
        int countX = 0;
        int prevCount = 0;
        int countVisibleGroups = 0;
        int startIndex = 0;
        Vector<Range> prevRanges = null;
        try {
            traceGraph.startBulkTraceReads();
            Vector<Integer> cycles = new Vector<Integer>();
            for (int i = 0; i < traceGraph.getLineCount(); i++) {
                TimelineRec timelineRec = traceGraph.getTimeline(i);
                long recAddr = new Address(timelineRec.addr).longValue();
                int recCycles = timelineRec.cycles;
                cycles.add(countX + recCycles);
                Vector<Range> ranges = null;
                if (recAddr != -1L) {
                    Iterator<Range> it = rangesOrderedByStartAddress.iterator();
                    ranges = new Vector<Range>();
                    while (it.hasNext()) {
                        Range element = it.next();
                        if (element.startAddress > recAddr) {
                            break;
                        }
                        if (element.endAddress >= recAddr) {
                            ranges.add(element);
                        }
                    }
                }
                if (ranges != null && ranges.size() > 0) {
                    if (prevRanges == null) {
                        prevRanges = ranges;
                        prevCount = countX;
                        startIndex = i;
                    } else {
                        boolean rangesAreEqual = true;
                        if (prevRanges.size() == ranges.size()) {
                            Iterator<Range> it1 = ranges.iterator();
                            Iterator<Range> it2 = prevRanges.iterator();
                            while (it1.hasNext()) {
                                if (it1.next() != it2.next()) {
                                    rangesAreEqual = false;
                                    break;
                                }
                            }
                        } else {
                            rangesAreEqual = false;
                        }
                        if (countX - prevCount >= 100 || !rangesAreEqual) {
                            for (Range r : prevRanges) {
                                if (prevRanges.size() > 1) {
                                    int a = 1;
                                }
                                if (firstTime && groups.elementAt(r.getGroup()).showIndex < 0) {
                                    groups.elementAt(r.getGroup()).showIndex = countVisibleGroups;
                                    countVisibleGroups++;
                                }
                                if (groups.elementAt(r.getGroup()).showIndex >= 0) {
                                    Data.add(new Point(prevCount, groups.elementAt(r.getGroup()).showIndex,
                                            Math.max(countX - prevCount - 1, 0), startIndex, cycles));
                                    startIndex = i;
                                    cycles = new Vector<Integer>();
                                    cycles.add(countX + recCycles);
                                }
                            }
                            prevRanges = ranges;
                            prevCount = countX;
                        }
                    }
                    countX += recCycles;
                } else {
                    if (prevRanges != null) {
                        for (Range r : prevRanges) {
                            if (firstTime && groups.elementAt(r.getGroup()).showIndex < 0) {
                                groups.elementAt(r.getGroup()).showIndex = countVisibleGroups;
                                countVisibleGroups++;
                            }
                            if (groups.elementAt(r.getGroup()).showIndex >= 0) {
                                Data.add(new Point(prevCount, groups.elementAt(r.getGroup()).showIndex,
                                        Math.max(countX - prevCount - 1, 1), startIndex, cycles));
                                cycles = new Vector<Integer>();
                                cycles.add(countX + recCycles);
                            }
                        }
                    }
                    prevRanges = null;
                    if (ranges != null) {
                        countX += recCycles;
                    }
                }
            }
            if (prevRanges != null) {
                for (Range r : prevRanges) {
                    if (firstTime && groups.elementAt(r.getGroup()).showIndex < 0) {
                        groups.elementAt(r.getGroup()).showIndex = countVisibleGroups;
                        countVisibleGroups++;
                    }
                    if (groups.elementAt(r.getGroup()).showIndex >= 0) {
                        Data.add(new Point(prevCount, groups.elementAt(r.getGroup()).showIndex,
                                Math.max(countX - prevCount - 1, 1), startIndex, cycles));
                    }
                }
            }
        } catch (Exception e) {
            System.out.println(e.getStackTrace());
        }
        traceGraph.endBulkTraceReads();
        if (firstTime) {
            // Drop groups that never appear in the trace
            for (int i = groups.size() - 1; i >= 0; i--) {
                if (groups.elementAt(i).showIndex < 0) {
                    groups.removeElementAt(i);
                }
            }
            // Sort the groups by show index
            boolean invert = true;
            while (invert) {
                invert = false;
                for (int i = 0; i < groups.size() - 1; i++) {
                    if (groups.elementAt(i).showIndex > groups.elementAt(i + 1).showIndex) {
                        Group temp = groups.elementAt(i);
                        groups.set(i, groups.elementAt(i + 1));
                        groups.set(i + 1, temp);
                        invert = true;
                    }
                }
            }
        }
        showGroups = new int[groups.size()];
        for (int i = 0; i < groups.size(); i++) {
            if (groups.elementAt(i).showIndex >= 0) {
                showGroups[groups.elementAt(i).showIndex] = i;
            }
        }
        for (Group g : groups) {
            if (g.showIndex >= 0) {
                yLabels.put(g.showIndex, g.name);
            }
        }
        timelinePlot.setTitle("");
        timelinePlot.setCountElementsX(countX);
        timelinePlot.setYLabels(yLabels.keySet().toArray(new Integer[0]), yLabels.values().toArray(new String[0]));
        try {
            timelinePlot.setData(Data);
        } catch (Exception e) {
        }
        timelinePlot.update();
        timelinePlot.redraw();
    }

    private void initGUI() {
        try {
            FontData sourceFontData = new FontData ("Courier", 10, SWT.BOLD);
            sourceFont = new Font (Display.getCurrent(), sourceFontData);
            FontData assemblyFontData = new FontData ("Courier", 8, SWT.NORMAL);
            assemblyFont = new Font (Display.getCurrent(), assemblyFontData);
            FontData functionFontData = new FontData ("Courier", 9, SWT.NORMAL);
            functionFont = new Font (Display.getCurrent(), functionFontData);
            sourceForegroundColor = new Color(Display.getCurrent(), 0, 0, 0);
            assemblyForegroundColor = new Color(Display.getCurrent(), 80, 80, 80);
            functionForegroundColor = new Color(Display.getCurrent(), 0, 0, 0);
            sourceBackgroundColor = new Color(Display.getCurrent(), 240, 240, 255);
            assemblyBackgroundColor = new Color(Display.getCurrent(), 255, 255, 255);
            dataBackgroundColor = new Color(Display.getCurrent(), 215, 255, 215);
            errorBackgroundColor = new Color(Display.getCurrent(), 255, 50, 50);

            GridLayout thisLayout = new GridLayout();
            this.setLayout(thisLayout);
            this.setSize(464, 164);

            GridData traceContentLData = new GridData();
            traceContentLData.grabExcessVerticalSpace = true;
            traceContentLData.grabExcessHorizontalSpace = true;
            traceContentLData.horizontalAlignment = GridData.FILL;
            traceContentLData.verticalAlignment = GridData.FILL;
            traceContent = new Composite(this, SWT.NULL);
            traceContent.setLayoutData(traceContentLData);

            sf1 = new SashForm(this, SWT.VERTICAL | SWT.BORDER);
            GridLayout sfLayout1 = new GridLayout();
            sf1.setLayout(sfLayout1);
            sf1.setLayoutData(new GridData(GridData.FILL_BOTH));
            CompositeGutter gutter = new CompositeGutter();
            traceTableViewer = new TableViewer(sf1, SWT.SINGLE | SWT.FULL_SELECTION | SWT.VIRTUAL);

            for (int i = 0; i < traceGraph.getFunctionCount(); i++) {
                groups.add(new Group(traceGraph.getFunction(i).getName(), "0x" + Long.toHexString(traceGraph.getFunction(i).getStartAddr()) + " - " + "0x" + Long.toHexString(traceGraph.getFunction(i).getStartAddr() + traceGraph.getFunction(i).getCodeSize() - 1L)));
            }
            SashForm sf2 = new SashForm(sf1, SWT.HORIZONTAL);
            Canvas yLabels = new Canvas(sf2, SWT.NONE);
            timelinePlot = new Plot(sf2, SWT.NONE, yLabels) {
                @Override
                public void editGroups() {
                    EditGroups editGroupsDialog = new EditGroups(this.getShell());
                    editGroupsDialog.open();
                }

                @Override
                public void syncCursorToTrace(int cursorX, int linkCursorXToTrace) {
                    if (cursorX != -1 && linkCursorXToTrace != -1) {
                        try {
                            traceGraph.startBulkTraceReads();
                            for (int i = 0; i <= 100; i++) {
                                if (traceGraph.getTableLine(linkCursorXToTrace) + i < traceGraph.getLineCount()) {
                                    traceGraph.getLine(traceGraph.getTableLine(linkCursorXToTrace) + i);
                                }
                                if (traceGraph.getTableLine(linkCursorXToTrace) - i >= 0) {
                                    traceGraph.getLine(traceGraph.getTableLine(linkCursorXToTrace) - i);
                                }
                            }
                        } catch (Exception e) {
                            System.out.println(e.getStackTrace());
                        }
                        traceGraph.endBulkTraceReads();

                        traceTableViewer.getTable().setSelection(traceGraph.getTableLine(linkCursorXToTrace + 1));
                        traceTableViewer.getTable().showSelection();
                        traceTableViewer.getTable().setTopIndex(Math.max(0, traceTableViewer.getTable().getSelectionIndex() - 1));
                        changeTable(false);
                        traceTableViewer.getTable().setSelection(Math.max(0, traceGraph.getTableLine(linkCursorXToTrace + 1) - 1));
                    }
                }

                public Color getColor(int y) {
                    try {
                        return groups.elementAt(showGroups[y]).color;
                    } catch (Exception e) {
                        return getDisplay().getSystemColor(SWT.COLOR_BLUE);
                    }
                }
            };
            sf2.setWeights(new int[] {1, 5});
            reinitTimelinePlot(true);

            Table traceTable = traceTableViewer.getTable();
            traceTable.addSelectionListener(new SelectionListener() {

                public void widgetDefaultSelected(SelectionEvent e) {
                }

                public void widgetSelected(SelectionEvent e) {
                    changeTable(true);
                }
            });

            traceTable.addControlListener(new ControlListener() {

                public void controlMoved(ControlEvent e) {
                }

                public void controlResized(ControlEvent e) {
                    if (firstOpeningTrace) {
                        firstTimeView();
                    }
                    changeTable(false);
                }
            });
            sf1.setWeights(new int[] {1, 1});

            bookmarkModel = new BookmarkAnnotationModel(this);
            bookmarkColumn = new BookmarkGutterColumn(bookmarkModel, 10, bookmarkAnnotationAccess);
            traceGutter = gutter;

            //
            // Add bookmark marker to viewer
            //
            bookmarkColumn.addAnnotationType("com.elnerix.analysis.trace.bookmark");

            traceTable.getVerticalBar().addSelectionListener(new SelectionListener() {

                public void widgetDefaultSelected(SelectionEvent e) {
                }

                public void widgetSelected(SelectionEvent e) {
                    changeTable(false);
                }
            });

            traceTable.addListener(SWT.EraseItem, new Listener() {
                public void handleEvent(Event event) {
                    if ((event.detail & SWT.SELECTED) != 0) {
                        Rectangle rect = event.getBounds();
                        event.gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT));
                        event.gc.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_LIST_SELECTION));
                        event.gc.fillRectangle(rect);
                        event.detail &= ~SWT.SELECTED;
                    }
                }
            });
            traceTable.addListener(SWT.SetData, new Listener() {
                public void handleEvent(Event event) {
                }
            });

            traceTable.setHeaderVisible(true);
            traceTable.setLinesVisible(false);

            for (int i = 0; i < columnNames.length; ++i) {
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
            }

            for (int i = 0; i < columnNames.length; i++) {
                final TableColumn tableColumn = traceTable.getColumn(i);
                tableColumn.addControlListener(new ControlListener() {
                    public void controlMoved(ControlEvent e) {
                        if (traceTableViewer.getTable().getColumnOrder()[0] != 0) {
                            traceTableViewer.getTable().setColumnOrder(columnOrder);
                        } else {
                            for (int k = 0; k < columnNames.length; k++) {
                                columnOrder[k] = traceTableViewer.getTable().getColumnOrder()[k];
                                preferenceStore.setValue(columnOrderString[k], columnOrder[k]);
                            }
                            try {
                                preferenceStore.save(new FileOutputStream(saPropertiesLocation), "SA Sim Trace Table Properties");
                            } catch (IOException e1) {
                                PluginLog.printStackTrace(e1);
                            }
                        }
                    }

                    public void controlResized(ControlEvent e) {
                        if (widthInternalCall)
                            return;
                        for (int k = 0; k < columnNames.length; k++) {
                            if (showColumns[k]) {
                                columnWidths[k] = traceTableViewer.getTable().getColumn(k).getWidth();
                                preferenceStore.setValue(columnWidthString[k], columnWidths[k]);
                            }
                        }
                        try {
                            preferenceStore.save(new FileOutputStream(saPropertiesLocation), "SA Sim Trace Table Properties");
                        } catch (IOException e1) {
                            PluginLog.printStackTrace(e1);
                        }
                    }
                });
            }
            traceTableViewer.setColumnProperties(columnNames);
            updateColumnOrder();
            traceTableViewer.getTable().setItemCount(traceGraph.getLineCount());

            layout();

            CellEditor[] editors = new CellEditor[columnNames.length];
            TextCellEditor textEditor = new TextCellEditor(traceTable);
            ((Text)textEditor.getControl()).setTextLimit(60);
            editors[0] =  new TextCellEditor(traceTable);
            if(columnNames.length> 1) {
                for (int i = 1; i < columnNames.length; i++){
                    editors[i] = textEditor;
                }
            }
            focusCellManager = new TableViewerFocusCellManager(traceTableViewer, new FocusCellHighlighter(traceTableViewer) {
            });

            traceTableViewer.setCellEditors(editors);

            double clockRate = 0;

            if (traceGutter != null) {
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
            traceTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {

                public void selectionChanged(SelectionChangedEvent event) {
                }
            });
            traceTableViewer.addDoubleClickListener(new IDoubleClickListener() {

                public void doubleClick(DoubleClickEvent evt) {
                    showSource();
                }
            });
            Menu menu = new Menu(traceTableViewer.getTable().getShell(), SWT.POP_UP);
            MenuItem copyCellItem = new MenuItem(menu, SWT.PUSH);
            copyCellItem.setText(AnalysisPlugin.getUIResourceBundle().getString("common.contextmenu.copycell.label"));
            copyCellItem.addSelectionListener(new SelectionAdapter() {

                public void widgetSelected(SelectionEvent event) {
                    StringSelection ss = new StringSelection(focusCell.getText());
                    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, new ClipboardOwner() {

                        public void lostOwnership(Clipboard c, Transferable t) {
                        }
                    });
                }
            });

            MenuItem copyLineItem = new MenuItem(menu, SWT.PUSH);
            copyLineItem.setText(AnalysisPlugin.getUIResourceBundle().getString("common.contextmenu.copyline.label"));
            copyLineItem.addSelectionListener(new SelectionAdapter() {

                public void widgetSelected(SelectionEvent event) {
                    TableUtils.copyLineAction(traceTableViewer.getTable());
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

            MenuItem showRawFifoItem = new MenuItem(menu, SWT.PUSH);
            showRawFifoItem.setText("Show Raw Fifo");
            traceGraph.setShowRawFifo(false);
            showRawFifoItem.addSelectionListener(new SelectionAdapter() {
                public void widgetSelected(SelectionEvent event) {
                    traceGraph.setShowRawFifo(!traceGraph.getShowRawFifo());
                    if (traceGraph.getShowRawFifo()) {
                        showRawFifoItem.setText("Hide Raw Fifo");
                    } else {
                        showRawFifoItem.setText("Show Raw Fifo");
                    }
                    firstTimeView();
                }
            });

            new MenuItem(menu, SWT.SEPARATOR);

            MenuItem exportItem = new MenuItem(menu, SWT.PUSH);
            exportItem.setText("Export...");
            exportItem.addSelectionListener(new SelectionAdapter() {
                public void widgetSelected(SelectionEvent event) {
                    String projectLocation = parentEditor.getProjectFullPath();
                    Shell parentShell = parentEditor.getViewer().getShell();
                    CFv1TraceTableViewer traceTbViewer = parentEditor.getViewer();
                    CFv1Trace_DataObjDef traceObj = parentEditor.getViewer().getTraceObj();
                    CFv1TraceDataExporter cfv1TD = new CFv1TraceDataExporter(parentShell, projectLocation, traceObj, traceTbViewer);
                    cfv1TD.export2CSV();
                }
            });

            traceTableViewer.getTable().setMenu(menu);

            traceTableViewer.getTable().addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent event) {
                }
            });

            traceTable.addMouseListener(new MouseAdapter() {
                public void mouseDown(MouseEvent e) {
                    ctrlDown = (e.stateMask & SWT.CTRL) != 0;
                    shiftDown = (e.stateMask & SWT.SHIFT) != 0;
                }
            });
            traceTable.addFocusListener(new FocusAdapter() {
                public void focusLost(FocusEvent event) {
                    CFv1TraceEditorContributor actionBarContributor =
                            (CFv1TraceEditorContributor)parentEditor.getEditorSite().getActionBarContributor();
                    if (actionBarContributor != null)
                        actionBarContributor.focusLost();
                }
            });

            nextBookmarkMenu = new Menu(this.getParent().getShell());
            prevBookmarkMenu = new Menu(this.getParent().getShell());

            bookmarkModel.addAnnotationModelListener(bookmarkListener);

            this.addDisposeListener(new DisposeListener() {

                public void widgetDisposed(DisposeEvent e) {
                    bookmarkModel.removeAnnotationModelListener(bookmarkListener);
                }
            });

            String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID(
                    "editors.dataobj.cfv1traceviewer");
            PlatformUI.getWorkbench().getHelpSystem().setHelp(this, contextID);

        } catch (Exception e) {

            PluginLog.printStackTrace(e);
        }
    }

    public void configureTable() {
        configureTableDialog dialog = new configureTableDialog(this.getShell());
        dialog.open();
    }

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

        parentEditor.getSite().registerContextMenu(menuMgr, traceTableViewer);

    }

    private void createActions() {

       // for the context menu in the viewer
        cyclesAction = new CFv1TraceTableContextMenuAction(true,
                AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeincycles.label"), this, traceObj);
        cyclesAction.setChecked(true);

        timeUnitinnsAction = new CFv1TraceTableContextMenuAction(true,
                AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinns.label"), this, traceObj);

        timeUnitinmicrosecAction = new CFv1TraceTableContextMenuAction(true,
                AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmicrosec.label"), this, traceObj);

        timeUnitinmillisecAction = new CFv1TraceTableContextMenuAction(true,
                AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmillisec.label"), this, traceObj);


    }
    private void fillContextMenu(IMenuManager mgr) {

        // For the context menu in the viewer
        mgr.add(new GroupMarker("additions"));
        mgr.add(cyclesAction);
        mgr.add(timeUnitinnsAction);
        mgr.add(timeUnitinmicrosecAction);
        mgr.add(timeUnitinmillisecAction);

      }

    //
    // TraceViewer methods
    //
    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }


    public int getEventIndex(int viewIndex) {
        return traceRecs[viewIndex].evtIdx;
    }


    public PagedPosition getBookmarkPosition(UIBookmark bm) {
        return bm.getPosition();
    }


    public int getBookmarkEvtIdx(String name) {
        int idx = -1;
        return idx;
    }

    public void setBookmark(int evtIdx, String name) {
    }
    public void deleteBookmarkByIdx(int evtIdx) {
    }
    public void deleteBookmarkByName(String name) {
    }
    public void setPrgTraceAddrRange(Address startAddr, Address endAddr) {
        prgTraceStartAddr = startAddr;
        prgTraceEndAddr = endAddr;
    }
    public void enablePrgTraceHighlight(boolean b) {
    }
    public boolean getPrgTraceHighlight() {
        return prgTraceHighlight;
    }
    public Address getPrgTraceStartAddr() {
        return prgTraceStartAddr;
    }
    public Address getPrgTraceEndAddr() {
        return prgTraceEndAddr;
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

    public void setTraceObj(CFv1Trace_DataObjDef traceObj) {
        this.traceObj = traceObj;
    }

    private void loadRecords() {
    }

    private void clearBookmarks() {
        bookmarkModel.removeAllAnnotations();
        BookmarkManager.clearAllBookmarks(traceObj);
    }

    private void loadBookmarks(int filterID) {

    }

    CFv1TraceRec getTraceEvent(int index)
    {
        if (index < traceRecs.length)
            return traceRecs[index];
        else
            return null;
    }

    protected Layout createLayout() {
        return new RulerLayout(2);
    }

    public void updateActions() {
        IStructuredSelection selection = (IStructuredSelection)traceTableViewer.getSelection();
        if (selection == null || selection.size() == 0) {
            updateStepButtons();
        }
        if (selection.size() == 1) {
            CFv1TraceRec selectedTraceRec = (CFv1TraceRec)selection.getFirstElement();
            updateStepButtons();
        }
        updateNextBookmarkMenu();
        updatePrevBookmarkMenu();
        updatePageButtons();
        parentEditor.pageInfoChanged();
        parentEditor.deltaTimeChanged();

    }

    public void handleHighlightAddrRange()
    {
        // Create and open the trace address range dialog
        addressRangeDialog = new TraceAddressRangeDialog(this,
            AnalysisPlugin.getUIResourceBundle().getString("highlightaddressrange.dialog.title"), true);
        addressRangeDialog.open();
    }

    private void refreshPage(int page) {
    }

    protected void gotoPage(int page) {
    }

    private void updateFindInfo(boolean complete) {
    }

    private void updateFilterInfo(boolean complete) {
    }

    /**
     * Identify the engine key to be used for communication between this trace
     * viewer instance and the server side.
     *
     * @return engine key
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

    private void cancelFindFilter(DataObjDef dataObj) {
    }

    private void monitorProgress(DataObjDef dataObj) {
        // Add this object as an observer on the trace north-side proxy
        // object.
        try {
            POA rootPOA = EngineServerRegistry.getInstance().getRootPOA(getEngineKey());

            // Is progress monitor object already created and active for this dobj?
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

                short[] eventTypes = { -1 };

                // Subscribe to all events of the data object's progress monitor.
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

    public String getFilterExpr() {
        return filterExpr;
    }

    public CFv1Trace_DataObjDef getTraceObj() {
        return traceObj;
    }

    public void handleFilter() {
        filterDialog = new TraceFilterDialog(this, AnalysisPlugin.getUIResourceBundle().getString("tracefilter.title"),
            traceObj.isDoneProcessing() && !traceObj.filterInProgress() && !traceObj.findInProgress(), traceObj.getFieldInfo());
        filterDialog.open();
    }

    /**
     * Clears the visible rows and resets the table item count.
     *
     * @param newTotalRecCount new record count, ignored when negative
     */
    private void refreshTable(int newTotalRecCount)
    {
        int visibleStart = traceTableViewer.getTable().getTopIndex();
        if (visibleStart > 0 && traceTableViewer.getTable().isSelected(visibleStart - 1)) {
            visibleStart--;
        }
        int visibleEnd = visibleStart + ((traceTableViewer.getTable().getSize().y - traceTableViewer.getTable().getHeaderHeight()) / traceTableViewer.getTable().getItemHeight()) + 1;
        if (visibleEnd >= totalRecCount) {
            visibleEnd = totalRecCount - 1;
        }

        for (int i = visibleStart; i <= visibleEnd; i++) {
            traceRecs[i] = null;
        }

        tableSetStart = 0;
        tableSetEnd = 0;

        for (int i = visibleStart; i <= visibleEnd; i++) {
            traceTableViewer.getTable().clear(i);
        }

        if (newTotalRecCount >= 0) {
            totalRecCount = newTotalRecCount;
        }

        traceTableViewer.getTable().setItemCount(totalRecCount);
    }

    /**
     * The engine narrows the trace it decoded to the lines that meet the filter (an empty one goes as a
     * space and keeps all); the trace graph then reads the trace again, as after a debug event.
     */
    public void performFilter(String filterExpr, boolean useCached)
    {
        this.filterExpr = filterExpr;
        String countFilter = traceObj.traceFindFilterData(filterExpr.trim().length() == 0 ? " " : filterExpr.trim(), false, 0, true);
        if (countFilter.startsWith("ok"))
            refreshTables();
        else
            MessageDialog.openError(getShell(), "Error filtering trace", countFilter);
    }

    public boolean canFindAgain()
    {
        if (findMatches == null) {
            return false;
        }
        else {
            return findMatches.size() > 1;
        }
    }

    private void loadFindData(int findID)
    {
    }

    /**
     * Selects the row of the next trace line after the selected one that meets the expression, going
     * round to the first when useCached (the dialog's wrap) is set.
     */
    public boolean performFind(String findExpr, boolean useCached) {
        this.findExpr = findExpr;
        wrapSearch = useCached ? "1" : "0";
        Table table = traceTableViewer.getTable();
        if (findExpr.trim().length() == 0)
            return true;
        String result = traceObj.traceFindFilterData(findExpr.trim(), true,
            table.getSelectionIndex() < 0 ? -1 : traceGraph.getLine(table.getSelectionIndex()).traceLine, useCached);
        if (!result.startsWith("ok"))
            MessageDialog.openError(getShell(), "Error finding in trace", result);
        else if (result.equals("ok: -1"))
            MessageDialog.openInformation(getShell(), "Find Info", "No matches were found.");
        else {
            table.setSelection(traceGraph.getTableLine(Integer.parseInt(result.substring(4))));
            table.showSelection();
            changeTable(true);
            updateStepButtons();
        }
        return true;
    }

    public String getFindExpr() {
        return findExpr.concat(wrapSearch);
    }

    public void handleFind() {
        findDialog = new TraceFindDialog(this, AnalysisPlugin.getUIResourceBundle().getString("tracesearch.title"),
            traceObj.isDoneProcessing() && !traceObj.findInProgress() && !traceObj.filterInProgress(), canFindAgain(),
            traceObj.getFieldInfo());
        findDialog.open();
    }

    public void performFindAgain(int dir) {
    }

    private void disableStepButtons()
    {
        CFv1TraceEditorContributor actionBarContributor =
            (CFv1TraceEditorContributor)parentEditor.getEditorSite().getActionBarContributor();
        if (actionBarContributor != null)
            actionBarContributor.disableStepActions();
    }

    private void enableStepButtons()
    {
        CFv1TraceEditorContributor actionBarContributor =
            (CFv1TraceEditorContributor)parentEditor.getEditorSite().getActionBarContributor();
        if (actionBarContributor != null)
            actionBarContributor.enableStepActions();
    }

    private void updatePageButtons()
    {
        CFv1TraceEditorContributor actionBarContributor =
            (CFv1TraceEditorContributor)parentEditor.getEditorSite().getActionBarContributor();
        if (actionBarContributor != null)
            actionBarContributor.updatePageActions();
    }

    public void handleFirstPage()
    {
    }

    public void handlePrevPage()
    {
    }

    public void handleNextPage()
    {
    }

    public void handleLastPage()
    {
    }

    private void updateStepButtons()
    {
           CFv1TraceEditorContributor actionBarContributor =
            (CFv1TraceEditorContributor)parentEditor.getEditorSite().getActionBarContributor();
        if (actionBarContributor != null)
            actionBarContributor.updateStepActions(traceTableViewer.getTable().getSelectionIndex(),
                traceTableViewer.getTable().getItemCount());
    }


    public void handleFirstRecord()
    {
        traceTableViewer.getTable().setSelection(0);
        changeTable(true);
        updateStepButtons();
    }

    public void handleLastRecord()
    {
        traceTableViewer.getTable().setSelection(traceTableViewer.getTable().getItemCount() - 1);
        changeTable(true);
        updateStepButtons();
    }

    public void handleStepBack()
    {
        if (traceTableViewer.getTable().getSelectionIndex() > 0) {
            traceTableViewer.getTable().setSelection(traceTableViewer.getTable().getSelectionIndex() - 1);
            changeTable(true);
            updateStepButtons();
        }
    }

    public void handleStep()
    {
        if (traceTableViewer.getTable().getSelectionIndex() < traceTableViewer.getTable().getItemCount() - 1) {
            traceTableViewer.getTable().setSelection(traceTableViewer.getTable().getSelectionIndex() + 1);
            changeTable(true);
            updateStepButtons();
        }
    }

    private void firstTimeView() {
        firstOpeningTrace = false;

        // Preload the last lines of the trace
        int countLastLines = Math.min(200, traceGraph.getLineCount());
        try {
            traceGraph.startBulkTraceReads();
            for (int i = countLastLines - 1; i >= 0; i--) {
                traceGraph.getLine(traceGraph.getLineCount() - i - 1);
            }
        } catch (Exception e) {
            System.out.println(e.getStackTrace());
        }
        traceGraph.endBulkTraceReads();

        Table traceTable = traceTableViewer.getTable();
        traceTable.setItemCount(traceGraph.getLineCount());
        traceTable.setTopIndex(traceGraph.getLineCount() - 1);
        totalRecCount = traceGraph.getLineCount();
        traceTable.setSelection(traceGraph.getLineCount() - 1);
        traceTable.showSelection();
        changeTable(false);
        traceTable.setSelection(traceGraph.getLineCount() - 1);
        traceTable.showSelection();
        changeTable(false);
        traceTable.update();
        traceTable.redraw();

        // Source lines are drawn across the columns starting at the address column
        Listener paintListener = new Listener() {
            public void handleEvent(Event event) {
                switch (event.type) {
                    case SWT.EraseItem:
                        if (event.index >= 2 && event.index < columnNames.length) {
                            TableItem item = (TableItem) event.item;
                            if (item.getFont(2) == assemblyFont) {
                                return;
                            }
                            event.doit = false;
                        }
                        break;
                    case SWT.PaintItem:
                        if (event.index >= 2 && event.index < columnNames.length) {
                            TableItem item = (TableItem) event.item;
                            if (item.getFont(2) == assemblyFont) {
                                return;
                            }
                            String string;
                            try {
                                string = item.getText(2);
                            } catch (Exception e) {
                                return;
                            }
                            if (string.length() == 0) {
                                return;
                            }
                            GC gc = new GC(traceTableViewer.getTable());
                            org.eclipse.swt.graphics.Point extent = gc.stringExtent(string);
                            gc.dispose();
                            int offset = 0;
                            if (event.index > 2) {
                                for (int i = 2; i < event.index; i++) {
                                    TableColumn column = traceTableViewer.getTable().getColumn(i);
                                    offset += column.getWidth();
                                }
                            }
                            int y = event.y + (event.height - extent.y) / 2;
                            if ((event.detail & SWT.SELECTED) == 0) {
                                event.gc.setBackground(item.getBackground());
                                event.gc.setForeground(item.getForeground());
                            } else {
                                event.gc.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_LIST_SELECTION));
                                event.gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT));
                            }
                            event.gc.drawString(string, event.x - offset, y);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        if (!paintListenersAdded) {
            paintListenersAdded = true;
            traceTableViewer.getTable().addListener(SWT.PaintItem, paintListener);
            traceTableViewer.getTable().addListener(SWT.EraseItem, paintListener);
        }
    }

    public synchronized void handleLastRecordfromRefresh()
    {
        IWorkbench workBench = PlatformUI.getWorkbench();
        workBench.getDisplay().syncExec(
                new Runnable() {
                    public void run() {
                        int itemCount = traceTableViewer.getTable().getItemCount();
                        if (itemCount > 0) {
                            traceTableViewer.getTable().setSelection(itemCount-1);
                            changeTableRefreshed(false);
                            updateStepButtons();
                        }
                    }
                }
        );
    }
    @Override
    public boolean setFocus() {
        boolean result = traceTableViewer.getTable().setFocus();
        return result;
    }

    public synchronized void handleDbgEvent()
    {
        IWorkbench workBench = PlatformUI.getWorkbench();
        workBench.getDisplay().syncExec(
                new Runnable() {
                    public void run() {
                        refreshTables();
                    }
                }
        );
    }


    public void refreshTables()
    {
        IWorkbench workBench = PlatformUI.getWorkbench();
        workBench.getDisplay().syncExec(
                new Runnable() {
                    public void run() {

                        if (traceObj.reInit() == 2)
                        {
                            int itemCount = traceTableViewer.getTable().getItemCount();
                            boolean showRawFifo = false;
                            if (traceGraph != null) {
                                showRawFifo = traceGraph.getShowRawFifo();
                            }
                            traceGraph = new TraceGraphCFv1(traceObj);
                            traceGraph.setShowRawFifo(showRawFifo);
                            changeTable(false);
                            Vector<Point> Data = new Vector<Point>(traceGraph.getLineCount() + 1);

                            Map<Integer, String> yLabels = new TreeMap<Integer, String>();
                            yLabels.clear();
                            timelinePlot.setTitle("");
                            timelinePlot.setYLabels(yLabels.keySet().toArray(new Integer[0]), yLabels.values().toArray(new String[0]));
                            try {
                                timelinePlot.setData(Data);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            timelinePlot.HideScrollBars();
                            timelinePlot.update();
                            timelinePlot.redraw();

                        } else {
                            int loopCnt = 0;
                            boolean showRawFifo = false;
                            if (traceGraph != null) {
                                showRawFifo = traceGraph.getShowRawFifo();
                            }
                            traceGraph = new TraceGraphCFv1(traceObj);
                            traceGraph.setShowRawFifo(showRawFifo);
                            handleLastRecord();
                            firstTimeView();

                            for (loopCnt = 0; loopCnt < groups.size(); loopCnt++) {
                                groups.elementAt(loopCnt).color.dispose();
                            }
                            groups.removeAllElements();

                            int totalFunctionsCount = traceGraph.getFunctionCount();

                            for (loopCnt = 0; loopCnt < totalFunctionsCount; loopCnt++) {
                                groups.add(new Group(traceGraph.getFunction(loopCnt).getName(), "0x"
                                        + Long.toHexString(traceGraph.getFunction(loopCnt).getStartAddr()) + " - " + "0x"
                                        + Long.toHexString(traceGraph.getFunction(loopCnt).getStartAddr()
                                                + traceGraph.getFunction(loopCnt).getCodeSize() - 1L)));
                            }

                            reinitTimelinePlot(true);
                        }
                    }
                });

    }

    protected void addSourceLocationPath(String path) {
        try {
            String datafilePath = ((CFv1TraceEditorInput) parentEditor.getEditorInput()).getFile().getFullPath()
                    .toPortableString();
            DataFileDef datafile = DataFileRegistry.getInstance().getDataFile(datafilePath);
            DataSourceDef datasource = DataSourceRegistry.getInstance().getDataSourceFromGUID(
                    datafile.getDataSourceGUID());
            DataObjDef dataObj = datafile.getDataObjectByName("CFv1 Trace Data");
            String dsName = datasource.getName();
            String projName = (((CFv1TraceEditorInput) parentEditor.getEditorInput()).getFile().getProject()
                    .getLocation())
                    .toOSString();

            MCU_CFv1_DataSourceDefHelper.narrow(datasource).getSourceFilePathConfig().addSourceFilePath(path);
            MCU_CFv1_DataSourceDefHelper.narrow(datasource).save(
                    projName.concat("\\").concat(dsName));

            String[] filePaths = CFv1Trace_DataObjDefHelper.narrow(dataObj).getSourceFilePaths();
            String[] newFilePaths = new String[filePaths.length + 1];
            for (int i = 0; i < filePaths.length; i++) {
                newFilePaths[i] = filePaths[i];
            }
            newFilePaths[filePaths.length] = path;
            CFv1Trace_DataObjDefHelper.narrow(dataObj).setSourceFilePaths(newFilePaths);
            datafile.save();
        } catch (Exception e) {
            PluginLog.printStackTrace(e);
        }
    }

    protected void showSource()
    {
      branchFilename = traceDisplayRecs[traceTableViewer.getTable().getSelectionIndex() - tableSetStart].fileName;
      branchLineNo = traceDisplayRecs[traceTableViewer.getTable().getSelectionIndex() - tableSetStart].lineNumber;
      Path newPath = TableUtils.syncToSource(new SourceLocation(branchFilename, branchLineNo), srcCodeBrowser, getShell(), this);
      if (newPath != null) {
          addSourceLocationPath(newPath.toOSString());
      }
    }

    private void synchronizeSource()
    {
        if (srcCodeBrowser != null)
        {
            showSource();
            // bring focus to Trace Analyzer editor
            IWorkbench workBench = PlatformUI.getWorkbench();
            IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
            IWorkbenchPage wbPage = wbWindow.getActivePage();

            wbPage.activate(parentEditor);
        }
    }

    public SourceFileInfo getSourceFileInfo(int traceIndex)
        throws indexError, FileNotFoundException, noSourceFileInfoError {
        return null;
    }

    @Override
    public String getDeltaTime()
    {
       return deltaTime;
    }
    public void setDeltaTime(String deltaTime) {
        this.deltaTime = deltaTime;
        parentEditor.deltaTimeChanged();
    }
    private void clearDeltaTime() {
    	String strTime;
    	double diff = 0.0;

        DecimalFormat format = new DecimalFormat(",##0.0000");
        strTime=tracelblProvider.getTimeUnit();

        Object[] args = new Object[2];

        args[0] = format.format(diff);
        args[1] = "cycles";

        if (!tracelblProvider.isCycles())
        	{

        	if (strTime.trim().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinns.label"))) {
              args[1] = "ns";
        	} else if (strTime.trim().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmicrosec.label"))) {
              args[1] = "us";
        	} else if (strTime.trim().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmillisec.label"))) {
                args[1] = "ms";
        	}
        }

        String deltaTime = AnalysisPlugin.getMessageResourceBundle().getFormatString(
            "trace.info.deltaTime2", args);
        setDeltaTime(deltaTime);
    }
    private void computeTimeDifference(long startTicks, long endTicks)
    {
    }
    public int getDataObjType() {
        return 9;
    }
    public void cleanup()
    {
        viewClosing = true;

        cancelFindFilter(traceObj);

        // End the source browser.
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
                engineKey = nameServer + "::" +startingUser;
            }
            return EngineServerRegistry.getInstance().getRootPOA(engineKey);
        } catch (DataObjException e) {
            PluginLog.printStackTrace(e);
        } catch (Exception e) {
            PluginLog.printStackTrace(e);
        }
        return null;
    }

    public void setSelection(int viewIndex)
    {
        selection =  viewIndex;
    }

    public void setRowSelected(int rowEventIndex)
    {
    }

    public void traceViewChanged(TraceEvent ev)
    {
        getDisplay().asyncExec(new Runnable() {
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
    @Override
    protected StructuredSelection generateSelection(int row) {
        return new StructuredSelection(getTraceEvent(row));
    }
    @Override
    protected BookmarkGutterColumn getBookmarkColumn() {
        return bookmarkColumn;
    }
    @SuppressWarnings("unchecked")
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
    @Override
    protected void enableNextBookmarkAction(boolean enable)
    {
        CFv1TraceEditorContributor actionBarContributor =
            (CFv1TraceEditorContributor)parentEditor.getEditorSite().getActionBarContributor();
        if (actionBarContributor != null)
            actionBarContributor.enableNextBookmarkAction(enable);
    }
    @Override
    protected void enablePrevBookmarkAction(boolean enable)
    {
        CFv1TraceEditorContributor actionBarContributor =
            (CFv1TraceEditorContributor)parentEditor.getEditorSite().getActionBarContributor();
        if (actionBarContributor != null)
            actionBarContributor.enablePrevBookmarkAction(enable);
    }
    public String[] ColToBeExported() {

        int nrOfCol = 0;
        for (int h = 0; h < showColumns.length; h++) {
            if (showColumns[h] == true) {
                nrOfCol++;
            }
        }
        String[] columnsToBeExported = new String[nrOfCol];
        int i = 0;
        int j = 0;
        while (i <= columnNames.length - 1) {
            if (showColumns[i] == true) {
                columnsToBeExported[j] = columnNames[i];
                j++;
                i++;
            } else i++;
        }
        return(columnsToBeExported);
    }

    public void updateColumnOrder() {
        for (int i = columnNames.length - 1; i >= 0; i--) {
            preferenceStore.setValue(columnOrderString[i], columnOrder[i]);
            preferenceStore.setValue(showColumnString[i], showColumns[i]);
            preferenceStore.setValue(columnWidthString[i], columnWidths[i]);
        }
        traceTableViewer.getTable().setRedraw(false);
        traceTableViewer.getTable().setVisible(false);
        traceTableViewer.getTable().setColumnOrder(columnOrder);
        for (int i = columnNames.length - 1; i >= 0; i--) {
            if (showColumns[columnOrder[i]]) {
                widthInternalCall = true;
                traceTableViewer.getTable().getColumn(columnOrder[i]).setWidth(columnWidths[columnOrder[i]]);
                widthInternalCall = false;
                traceTableViewer.getTable().getColumn(columnOrder[i]).setResizable(true);
            } else {
                // Hidden columns get zero width and cannot be resized
                widthInternalCall = true;
                traceTableViewer.getTable().getColumn(columnOrder[i]).setWidth(0);
                widthInternalCall = false;
                traceTableViewer.getTable().getColumn(columnOrder[i]).setResizable(false);
            }
        }
        try {
            preferenceStore.save(new FileOutputStream(saPropertiesLocation), "SA CFv1 Trace Table Properties");
        } catch (IOException e1) {
            PluginLog.printStackTrace(e1);
        }
        traceTableViewer.getTable().setVisible(true);
        traceTableViewer.getTable().setRedraw(true);
    }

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

        // The first column is fixed and not listed
        private void populateTable() {
            for (int i = 1; i < columnNames.length; i++) {
                columnsTableViewer.getTable().getItem(i - 1).setText(columnNames[tempColumnOrder[i]]);
                columnsTableViewer.getTable().getItem(i - 1).setChecked(tempShowColumns[tempColumnOrder[i]]);
            }
        }

        private void updateTempShowColumns() {
            for (int i = 1; i < columnNames.length; i++) {
                tempShowColumns[tempColumnOrder[i]] = columnsTableViewer.getTable().getItem(i - 1).getChecked();
            }
        }

        @Override
        protected Control createDialogArea(Composite parent) {
            parent.getShell().setText("Drag and drop to order columns");
            parent.setLayoutData(new GridData(GridData.FILL_BOTH));
            GridLayout gl = new GridLayout();
            gl.numColumns = 2;
            gl.makeColumnsEqualWidth = false;
            parent.setLayout(gl);

            columnsTableViewer = new TableViewer(parent, SWT.SINGLE | SWT.CHECK | SWT.BORDER | SWT.FULL_SELECTION);

            Composite buttonsComposite = new Composite(parent, SWT.NONE);
            buttonsComposite.setLayout(new GridLayout());
            buttonsComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
            Composite buttonsComposite1 = new Composite(buttonsComposite, SWT.NONE);
            buttonsComposite1.setLayout(new GridLayout());
            buttonsComposite1.setLayoutData(new GridData(GridData.FILL_BOTH));
            Composite buttonsComposite2 = new Composite(buttonsComposite, SWT.NONE);
            buttonsComposite2.setLayout(new GridLayout());
            buttonsComposite2.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

            Button selectAllButton = new Button(buttonsComposite1, SWT.NONE);
            selectAllButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
            selectAllButton.setText("Select all");
            selectAllButton.addSelectionListener(new SelectionListener() {
                public void widgetSelected(SelectionEvent e) {
                    for (int i = 0; i < columnsTableViewer.getTable().getItemCount(); i++) {
                        columnsTableViewer.getTable().getItem(i).setChecked(true);
                    }
                }

                public void widgetDefaultSelected(SelectionEvent e) {
                }
            });

            Button deselectAllButton = new Button(buttonsComposite1, SWT.NONE);
            deselectAllButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
            deselectAllButton.setText("Deselect all");
            deselectAllButton.addSelectionListener(new SelectionListener() {
                public void widgetSelected(SelectionEvent e) {
                    for (int i = 0; i < columnsTableViewer.getTable().getItemCount(); i++) {
                        columnsTableViewer.getTable().getItem(i).setChecked(false);
                    }
                }

                public void widgetDefaultSelected(SelectionEvent e) {
                }
            });

            Button restoreDefaultsButton = new Button(buttonsComposite2, SWT.NONE);
            restoreDefaultsButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_END));
            restoreDefaultsButton.setText("Restore defaults");
            restoreDefaultsButton.addSelectionListener(new SelectionListener() {
                public void widgetSelected(SelectionEvent e) {
                    for (int i = 0; i < columnsTableViewer.getTable().getItemCount(); i++) {
                        columnsTableViewer.getTable().getItem(i).setChecked(true);
                    }
                    for (int i = 0; i < columnNames.length; i++) {
                        tempColumnOrder[i] = i;
                        tempShowColumns[i] = true;
                    }
                    populateTable();
                }

                public void widgetDefaultSelected(SelectionEvent e) {
                }
            });

            columnsTableViewer.setItemCount(columnNames.length - 1);
            Transfer[] types = new Transfer[] {TextTransfer.getInstance()};
            columnsTableViewer.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));
            populateTable();

            columnsTableViewer.addDragSupport(DND.DROP_COPY | DND.DROP_MOVE, types, new DragSourceAdapter() {
                public void dragSetData(DragSourceEvent event) {
                    dragItemIndex = columnsTableViewer.getTable().getSelectionIndex();
                    event.data = columnsTableViewer.getTable().getSelection()[0].toString();
                }
            });
            columnsTableViewer.addDropSupport(DND.DROP_DEFAULT | DND.DROP_MOVE | DND.DROP_COPY, types, new DropTargetAdapter() {
                public void dragOver(DropTargetEvent event) {
                    event.feedback = DND.FEEDBACK_SCROLL | DND.FEEDBACK_SELECT;
                }

                public void drop(DropTargetEvent event) {
                    if (dragItemIndex >= 0) {
                        int dropItemIndex = -1;
                        if (event.item == null) {
                            dropItemIndex = columnsTableViewer.getTable().getItemCount() - 1;
                        } else {
                            String dropItem = ((TableItem) event.item).getText();
                            for (int i = 0; i < columnsTableViewer.getTable().getItemCount(); i++) {
                                if (dropItem.equals(columnsTableViewer.getTable().getItem(i).getText())) {
                                    dropItemIndex = i;
                                }
                            }
                        }
                        if (dropItemIndex == -1) {
                            dragItemIndex = -1;
                            return;
                        }
                        updateTempShowColumns();
                        // Table rows are offset by one from the column order (first column fixed)
                        int tempOrder = tempColumnOrder[dragItemIndex + 1];
                        if (dragItemIndex > dropItemIndex) {
                            for (int i = dragItemIndex - 1; i >= dropItemIndex; i--) {
                                tempColumnOrder[i + 2] = tempColumnOrder[i + 1];
                            }
                            tempColumnOrder[dropItemIndex + 1] = tempOrder;
                        } else if (dragItemIndex < dropItemIndex) {
                            for (int i = dragItemIndex; i < dropItemIndex; i++) {
                                tempColumnOrder[i + 1] = tempColumnOrder[i + 2];
                            }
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
            updateTempShowColumns();
            for (int i = 1; i < columnNames.length; i++) {
                showColumns[i] = tempShowColumns[i];
                columnOrder[i] = tempColumnOrder[i];
            }
            updateColumnOrder();
            super.okPressed();
        }
    }

    private class Range {

        private long startAddress, endAddress;
        private int groupIndex;

        public Range(long startAddress, long endAddress, int groupIndex) {
            this.startAddress = startAddress;
            this.endAddress = endAddress;
            this.groupIndex = groupIndex;
        }

        public long getStartAddress() {
            return startAddress;
        }

        public long getEndAddress() {
            return endAddress;
        }

        public int getGroup() {
            return groupIndex;
        }

    }

    private class Group {

        int showIndex;
        String name, addresses;
        long[] startAddress, endAddress;
        Color color;

        public Group(String name, String addresses) {
            this(name, addresses, Plot.getDefaultPointColor(), -1);
        }

        public Group(String name, String addresses, Color color, int showIndex) {
            this.name = name;
            this.addresses = addresses;
            this.color = color;
            this.showIndex = showIndex;
            parseAddresses();
        }

        private void parseAddresses() {
            startAddress = null;
            endAddress = null;
            String[] ranges = addresses.replace(" ", "").replace(";", ",").split(",");
            if (ranges.length == 0) {
                return;
            }
            startAddress = new long[ranges.length];
            endAddress = new long[ranges.length];
            for (int i = 0; i < ranges.length; i++) {
                String[] parts = ranges[i].split("-");
                if (parts.length == 0 || parts.length > 2) {
                    startAddress = null;
                    endAddress = null;
                    return;
                }
                try {
                    startAddress[i] = Long.decode(parts[0]);
                    if (parts.length == 1) {
                        endAddress[i] = Long.decode(parts[0]);
                    } else {
                        endAddress[i] = Long.decode(parts[1]);
                    }
                } catch (NumberFormatException e) {
                    startAddress = null;
                    endAddress = null;
                    return;
                }
                if (endAddress[i] < startAddress[i]) {
                    startAddress = null;
                    endAddress = null;
                    return;
                }
            }
        }

    }

    private class BookmarkModelListener implements IAnnotationModelListener, IAnnotationModelListenerExtension {

        public void modelChanged(IAnnotationModel model) {
        }

        public void modelChanged(AnnotationModelEvent event) {
            Annotation[] added = event.getAddedAnnotations();
            Annotation[] removed = event.getRemovedAnnotations();

            BookmarkAnnotation bookmarkAnnotation = null;
            PagedPosition bookmarkPos = null;

            // Propagate updated and new annotation additions to the data model.
            for (int i = 0; i < added.length; i++) {
                if (added[i] instanceof BookmarkAnnotation) {
                    bookmarkAnnotation = (BookmarkAnnotation)added[i];
                    bookmarkPos = (PagedPosition)event.getAnnotationModel().getPosition(bookmarkAnnotation);
                    if (bookmarkPos != null) {

                        UIBookmark bookmark = new UIBookmark(
                                bookmarkAnnotation.getEvtIdx(),
                                bookmarkAnnotation.getText(), bookmarkPos);
                        if (BookmarkManager.addBookmark(traceObj, bookmark)) {
                            updateNextBookmarkMenu();
                            updatePrevBookmarkMenu();
                        }
                    }
                }
            }

            // Remove deleted annotations
            for (int i = 0; i < removed.length; i++) {
                if (removed[i] instanceof BookmarkAnnotation) {
                    bookmarkAnnotation = (BookmarkAnnotation)removed[i];
                    bookmarkPos = (PagedPosition)event.getPositionOfRemovedAnnotation(bookmarkAnnotation);
                    UIBookmark ubm = new UIBookmark(bookmarkAnnotation.getEvtIdx(),bookmarkAnnotation.getText(), bookmarkPos);

                    if (bookmarkPos != null) {
                        BookmarkManager.removeBookmark(traceObj, ubm);
                        updateNextBookmarkMenu();
                        updatePrevBookmarkMenu();
                    }

                }
            }
        }

    }

    protected class RulerLayout extends Layout {

        protected int fGap;

        public RulerLayout(int gap) {
            fGap = gap;
        }

        protected org.eclipse.swt.graphics.Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
            Control[] children = composite.getChildren();
            org.eclipse.swt.graphics.Point s = children[children.length - 1].computeSize(SWT.DEFAULT, SWT.DEFAULT, flushCache);
            if (traceGutter != null && fIsVerticalRulerVisible) {
                s.x = s.x + traceGutter.getWidth() + fGap;
            }
            return s;
        }

        protected void layout(Composite composite, boolean flushCache) {
            Rectangle clArea = composite.getClientArea();

            int topTrim = 0;
            Rectangle trim = traceTableViewer.getTable().computeTrim(0, 0, 0, 0);
            topTrim = -trim.y;

            int scrollbarHeight = 0;
            ScrollBar sb = traceTableViewer.getTable().getHorizontalBar();
            if (sb != null && sb.getVisible() && sb.isEnabled())
                scrollbarHeight = trim.height - topTrim;

            if (traceTableViewer.getTable().getHeaderVisible()) {
                topTrim += traceTableViewer.getTable().getHeaderHeight() + 2;
            }

            int x = clArea.x;
            int width = clArea.width;

            if (traceGutter != null && fIsVerticalRulerVisible) {
                int verticalRulerWidth = traceGutter.getWidth();
                traceGutter.getControl().setBounds(clArea.x, clArea.y + topTrim, verticalRulerWidth, clArea.height - scrollbarHeight - topTrim);
                x += verticalRulerWidth + fGap;
                width -= verticalRulerWidth + fGap;
            }
            traceTableViewer.getTable().setBounds(x, clArea.y, width, clArea.height);
        }

    }

    private class EditGroups extends Dialog {

        TableViewer groupsTableViewer;
        Table groupsTable;
        Vector<TableEditor> colorEditors;
        Vector<Button> colorButtons;
        Vector<Image> img;
        Vector<Color> colors;

        private class AddFunctionDialog extends Dialog {
            List<Integer> selectedFuncs = new ArrayList<Integer>();

            public void addSelectedFunctionIndex(int idx) {
                selectedFuncs.add(idx);
            }

            public int getSelectedFunctionIndex(int idx) {
                return selectedFuncs.get(idx);
            }

            public void setSelectedItems(int [] indices) {
                for (int loopcnt = 0; loopcnt < indices.length; loopcnt++) {
                    selectedFuncs.add(indices[loopcnt]);
                }
            }

            public void clearListItems() {
                selectedFuncs.clear();
            }

            public AddFunctionDialog(Shell parent) {
                super(parent);
            }
            @Override
            protected Control createDialogArea(Composite parent) {

                parent.setLayout(new GridLayout());
                parent.setLayoutData(new GridData(GridData.FILL_BOTH));

                final Table functions = new Table(parent, SWT.MULTI | SWT.FULL_SELECTION);
                functions.setHeaderVisible(true);
                functions.setLayoutData(new GridData(GridData.FILL_BOTH));

                TableColumn name = new TableColumn(functions, SWT.LEFT);
                name.setText("Name");
                name.setWidth(150);

                TableColumn startAddress = new TableColumn(functions, SWT.LEFT);
                startAddress.setText("Start");
                startAddress.setWidth(80);

                TableColumn endAddress = new TableColumn(functions, SWT.LEFT);
                endAddress.setText("End");
                endAddress.setWidth(80);

                for (int i = 0; i < traceGraph.getFunctionCount(); i++) {
                    TableItem item = new TableItem(functions, SWT.NONE);
                    item.setText(0, traceGraph.getFunction(i).getName());
                    item.setText(1, "0x" + Long.toHexString(traceGraph.getFunction(i).getStartAddr()));
                    item.setText(2, "0x" + Long.toHexString(traceGraph.getFunction(i).getStartAddr() + traceGraph.getFunction(i).getCodeSize() - 1L));
                }
                functions.addMouseListener(new MouseAdapter() {

                    @Override
                    public void mouseDoubleClick(MouseEvent event) {

                        org.eclipse.swt.graphics.Point pt = new org.eclipse.swt.graphics.Point(event.x, event.y);
                        final TableItem item = functions.getItem(pt);
                        if (item != null) {
                            clearListItems();
                            addSelectedFunctionIndex(functions.getSelectionIndex());
                            okPressed();
                        }

                    }
                });
                functions.addSelectionListener(new SelectionAdapter() {
                    @Override
                     public void widgetSelected(SelectionEvent e) {
                        clearListItems();
                        setSelectedItems(functions.getSelectionIndices());
                    }
                 });

                return parent;
            }

        }

        public EditGroups(Shell parent) {
            super(parent);
            setShellStyle(getShellStyle() | SWT.RESIZE);
        }

        boolean Ctrl = false;
        int dragItemIndex[] = null;
        int dropItemIndex = -1;

        private int addTableItem(String name, String addresses, boolean checked, Color color) {
            int i = groupsTable.getItemCount();
            final TableItem item = new TableItem(groupsTable, SWT.NONE, i);
            item.setText(0, name);
            item.setText(1, addresses);
            groupsTable.getItem(i).setChecked(checked);
            colorEditors.add(i, new TableEditor(groupsTable));
            colorButtons.add(i, new Button(groupsTable, SWT.PUSH));
            colors.add(i, color);

            colorButtons.elementAt(i).computeSize(SWT.DEFAULT, groupsTable.getItemHeight());
            colorEditors.elementAt(i).grabHorizontal = true;

            colorEditors.elementAt(i).minimumHeight = colorButtons.elementAt(i).getSize().y;
            colorEditors.elementAt(i).minimumWidth = colorButtons.elementAt(i).getSize().x;

            colorEditors.elementAt(i).setEditor(colorButtons.elementAt(i), groupsTable.getItem(i), 2);

            try {
                img.add(i, new Image(getShell().getDisplay(),
                    groupsTable.getColumn(2).getWidth() - 8, groupsTable.getItemHeight() - 8));
                GC gc = new GC(img.elementAt(i));
                gc.setBackground(colors.elementAt(i));
                gc.fillRectangle(img.elementAt(i).getBounds());
                gc.dispose();
                colorButtons.elementAt(i).setImage(img.elementAt(i));
            } catch (Exception e) {
                System.out.println(e.getStackTrace());
            }

            final int index = i;
            colorButtons.elementAt(i).addSelectionListener(
                new SelectionAdapter() {
                    @Override
                    public void widgetSelected(SelectionEvent event) {
                        ColorDialog dialog = new ColorDialog(getShell());
                        if (colors.elementAt(index) != null)
                            dialog.setRGB(colors.elementAt(index).getRGB());
                        RGB rgb = dialog.open();

                        if (rgb != null) {
                            if (colors.elementAt(index) != null)
                                colors.elementAt(index).dispose();
                            colors.set(index, new Color(getShell().getDisplay(), rgb));

                            if (img.elementAt(index) != null)
                                img.elementAt(index).dispose();
                            img.set(index, new Image(getShell().getDisplay(),
                                groupsTable.getColumn(2).getWidth() - 8, groupsTable.getItemHeight() - 8));
                            GC gc = new GC(img.elementAt(index));
                            gc.setBackground(colors.elementAt(index));
                            gc.fillRectangle(img.elementAt(index).getBounds());
                            gc.dispose();
                            colorButtons.elementAt(index).setImage(img.elementAt(index));
                        }

                    }
                }
            );
            groupsTable.redraw();
            return i;
        }

        private void deleteTableItem(int i) {
            for (; i < groupsTable.getItemCount() - 1; i++) {
                swapHandler(i, i+1);
            }
            groupsTable.remove(groupsTable.getItemCount() - 1);
            colorEditors.elementAt(colorEditors.size() - 1).dispose();
            colorButtons.elementAt(colorButtons.size() - 1).dispose();
            img.elementAt(img.size() - 1).dispose();
            colors.elementAt(colors.size() - 1).dispose();
            colorEditors.remove(colorEditors.size() - 1);
            colorButtons.remove(colorButtons.size() - 1);
            img.remove(img.size() - 1);
            colors.remove(colors.size() - 1);
            groupsTable.redraw();
        }

        private void insertFunctionHandler() {
            AddFunctionDialog addFunction = new AddFunctionDialog(getShell());
            if (addFunction.open() != Window.OK) {
                return;
            }

            int insertIndex = 0;
            if (groupsTable.getSelectionCount() == 0) {
                insertIndex = groupsTable.getItemCount();
            } else {
                insertIndex = groupsTable.getSelectionIndex();
            }

            for (int loopcnt = 0; loopcnt < addFunction.selectedFuncs.size(); loopcnt++) {
                int funcIdx = addFunction.getSelectedFunctionIndex(loopcnt);
                if (funcIdx < 0) {
                    return;
                } else {
                    int tableItemsCnt = groupsTable.getItemCount();
                    boolean boFound = false;
                    for (int cnt = 0; cnt < tableItemsCnt; cnt++) {
                        if (groupsTable.getItem(cnt).getText().equals(traceGraph.getFunction(funcIdx).getName())) {
                            boFound = true;
                            break;
                        }
                    }
                    if (!boFound) {
                        int added = addTableItem(traceGraph.getFunction(funcIdx).getName(), "0x" + Long.toHexString(traceGraph.getFunction(funcIdx).getStartAddr()) + " - " + "0x" + Long.toHexString(traceGraph.getFunction(funcIdx).getStartAddr() + traceGraph.getFunction(funcIdx).getCodeSize() - 1L), true, Plot.getDefaultPointColor());
                        for (int i = added; i > insertIndex; i--) {
                            swapHandler(i, i - 1);
                        }
                    }
                }
            }
            groupsTable.setSelection(insertIndex);
        }

        private void insertGroupHandler() {
            int insertIndex = 0;
            if (groupsTable.getSelectionCount() == 0) {
                insertIndex = groupsTable.getItemCount();
            } else {
                insertIndex = groupsTable.getSelectionIndex();
            }
            int added = addTableItem("new", "0x0 - 0xFFFFFFFF", true, Plot.getDefaultPointColor());
            for (int i = added; i > insertIndex; i--) {
                swapHandler(i, i - 1);
            }
            groupsTable.setSelection(insertIndex);
        }

        private void deleteGroupsHandler() {
            int[] delete = groupsTable.getSelectionIndices().clone();
            int max = -1;
            int position = 0;
            // Delete from the highest index down so the remaining indexes stay valid
            for (int i = 0; i < delete.length; i++) {
                max = -1;
                for (int j = 0; j < delete.length; j++) {
                    if (delete[j] > max) {
                        position = j;
                        max = delete[j];
                    }
                }
                deleteTableItem(delete[position]);
                delete[position] = -1;
            }
            groupsTable.setSelection(-1);
        }

        private void mergeHandler(int[] sources, int destination) {
            TableItem destinationItem = groupsTable.getItem(destination);
            mergeHandler(sources, destinationItem);
        }
        private void mergeHandler(int[] sources, TableItem destinationItem) {
            TableItem[] sourceItems = new TableItem[sources.length];
            for (int i = 0; i < sources.length; i++) {
                sourceItems[i] = groupsTable.getItem(sources[i]);
            }
            for (int i = 0; i < sources.length; i++) {
                destinationItem.setText(1, destinationItem.getText(1) + ", " + sourceItems[i].getText(1));
                destinationItem.setChecked(destinationItem.getChecked() || sourceItems[i].getChecked());
            }
            groupsTable.setSelection(sources);
            deleteGroupsHandler();
            groupsTable.setSelection(destinationItem);
            groupsTable.redraw();
        }
        private void swapHandler(int item1, int item2) {
            TableItem startItem = groupsTable.getItem(item1);
            TableItem endItem = groupsTable.getItem(item2);
            boolean checked1 = startItem.getChecked();
            boolean checked2 = endItem.getChecked();
            String name1 = startItem.getText(0);
            String name2 = endItem.getText(0);
            String addresses1 = startItem.getText(1);
            String addresses2 = endItem.getText(1);
            startItem.setChecked(checked2);
            startItem.setText(0, name2);
            startItem.setText(1, addresses2);
            endItem.setChecked(checked1);
            endItem.setText(0, name1);
            endItem.setText(1, addresses1);

            Image img1 = img.elementAt(item1);
            Image img2 = img.elementAt(item2);
            img.remove(item1);
            img.add(item1, img2);
            img.remove(item2);
            img.add(item2, img1);

            Color colors1 = colors.elementAt(item1);
            Color colors2 = colors.elementAt(item2);
            colors.remove(item1);
            colors.add(item1, colors2);
            colors.remove(item2);
            colors.add(item2, colors1);

            colorButtons.elementAt(item1).setImage(img.elementAt(item1));
            colorButtons.elementAt(item2).setImage(img.elementAt(item2));
            groupsTable.setSelection(item2);
        }

        @Override
        protected Control createDialogArea(Composite parent) {

            parent.setLayout(new GridLayout());
            parent.setLayoutData(new GridData(GridData.FILL_BOTH));
            getShell().setText("Edit Groups");

            groupsTableViewer = new TableViewer(parent, SWT.MULTI | SWT.CHECK | SWT.FULL_SELECTION);
            groupsTable = groupsTableViewer.getTable();
            GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
            groupsTable.setLayoutData(data);
            groupsTable.setHeaderVisible(true);
            groupsTable.setLinesVisible(true);
            groupsTable.addSelectionListener(new SelectionAdapter() {
               @Override
               public void widgetSelected(SelectionEvent event) {
                  int countChecked = 0;
                  for (int i = 0; i < groupsTable.getItemCount(); i++) {
                     if (groupsTable.getItem(i).getChecked()) countChecked++;
                  }
                  getButton(IDialogConstants.OK_ID).setEnabled(countChecked > 0);
               }
            });

            colorEditors = new Vector<TableEditor>();
            colorButtons = new Vector<Button>();
            img = new Vector<Image>();
            colors = new Vector<Color>();

            TableColumn name = new TableColumn(groupsTable, SWT.LEFT);
            name.setText("Name");
            name.setWidth(150);

            TableColumn addresses = new TableColumn(groupsTable, SWT.LEFT);
            addresses.setText("Addresses");
            addresses.setWidth(400);

            TableColumn color = new TableColumn(groupsTable, SWT.LEFT);
            color.setText("Color");
            color.setWidth(50);
            color.setResizable(false);

            TableEditor editor = new TableEditor(groupsTable);

            editor.horizontalAlignment = SWT.LEFT;
            editor.grabHorizontal = true;

            for (int i = groups.size() - 1; i >= 0; i--) {
                addTableItem(groups.elementAt(i).name, groups.elementAt(i).addresses, groups.elementAt(i).showIndex >= 0, new Color(getDisplay(), groups.elementAt(i).color.getRGB()));
            }

            Transfer[] transferTypes = new Transfer[] {TextTransfer.getInstance()};

            groupsTableViewer.addDragSupport(DND.DROP_COPY | DND.DROP_MOVE, transferTypes, new DragSourceAdapter() {
                @Override
                 public void dragSetData (DragSourceEvent event) {
                    if (groupsTable.getSelectionCount() > 0) {
                        dragItemIndex = groupsTable.getSelectionIndices().clone();
                        event.data = groupsTable.getSelection()[0].getText();
                    }
                 }
             });
             groupsTableViewer.addDropSupport(DND.DROP_DEFAULT | DND.DROP_MOVE | DND.DROP_COPY, transferTypes, new DropTargetAdapter() {
                @Override
                 public void dragOver(DropTargetEvent event) {
                    event.feedback = DND.FEEDBACK_SCROLL | DND.FEEDBACK_SELECT;
                 }
                 @Override
                 public void drop(DropTargetEvent event) {
                     if (dragItemIndex != null) {
                         if (event.item != null) {
                             int position = -1;
                             for (int i = 0; i < dragItemIndex.length; i++) {
                                 if (groupsTable.getItem(dragItemIndex[i]) == event.item) {
                                     position = i;
                                     break;
                                 }
                             }
                             int[] items;
                             if (position == -1) {
                                 items = dragItemIndex;
                             } else {
                                 items = new int[dragItemIndex.length - 1];
                                 int count = 0;
                                 for (int i = 0; i < dragItemIndex.length; i++) {
                                     if (i != position) {
                                         items[count] = dragItemIndex[i];
                                         count++;
                                     }
                                 }
                             }
                             mergeHandler(items, (TableItem)event.item);
                         }
                         dragItemIndex = null;
                     }
                 }
             });

            groupsTable.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent e) {
                    char ch = 0;
                    if (e.keyCode < 256) {
                        ch = Character.toLowerCase((char)e.keyCode);
                    }
                    if (e.keyCode == SWT.DEL) {
                        deleteGroupsHandler();
                    } else if (e.keyCode == SWT.CONTROL) {
                        Ctrl = true;
                    } else if (e.keyCode == SWT.ARROW_UP && Ctrl && groupsTable.getSelectionCount() > 0 && groupsTable.getSelectionIndex() > 0) {
                        swapHandler(groupsTable.getSelectionIndex(), groupsTable.getSelectionIndex() - 1);
                    } else if (e.keyCode == SWT.ARROW_DOWN && Ctrl && groupsTable.getSelectionCount() > 0 && groupsTable.getSelectionIndex() < groupsTable.getItemCount() - 1) {
                        swapHandler(groupsTable.getSelectionIndex(), groupsTable.getSelectionIndex() + 1);
                    } else if (ch == 'g' && Ctrl) {
                        insertGroupHandler();
                    } else if (ch == 'f' && Ctrl) {
                        insertFunctionHandler();
                    }
                }
                @Override
                public void keyReleased(KeyEvent e) {
                    if (e.keyCode == SWT.CONTROL) {
                        Ctrl = false;
                    }
                }
            });

            groupsTable.addMouseListener(new MouseAdapter() {
                @Override
                 public void mouseDown(MouseEvent event) {

                    Control old = editor.getEditor();
                    if (old != null) {
                        old.dispose();
                    }
                    if (event.button == 3) {

                        org.eclipse.swt.graphics.Point pt = new org.eclipse.swt.graphics.Point(event.x, event.y);
                        final TableItem item = groupsTable.getItem(pt);
                        if (item == null) groupsTable.setSelection(-1);

                        Menu menu = new Menu(getShell());

                        MenuItem insertGroup = new MenuItem(menu, SWT.PUSH);
                        insertGroup.setText("Insert Group (Ctrl-G)");
                        insertGroup.addListener(SWT.Selection, new Listener() {
                            public void handleEvent (Event e) {
                                insertGroupHandler();
                            }
                        });
                        MenuItem insertFunction = new MenuItem(menu, SWT.PUSH);
                        insertFunction.setText("Insert Function (Ctrl-F)");
                        insertFunction.addListener(SWT.Selection, new Listener() {
                            public void handleEvent (Event e) {
                                insertFunctionHandler();
                            }
                        });

                        new MenuItem(menu, SWT.SEPARATOR);
                        MenuItem deleteGroup = new MenuItem(menu, SWT.PUSH);
                        deleteGroup.setText("Delete Selected (Del)");
                        deleteGroup.setEnabled(groupsTable.getSelectionCount() > 0);
                        deleteGroup.addListener(SWT.Selection, new Listener() {
                            public void handleEvent (Event e) {
                                deleteGroupsHandler();
                            }
                        });

                        new MenuItem(menu, SWT.SEPARATOR);
                        MenuItem moveUp = new MenuItem(menu, SWT.PUSH);
                        moveUp.setText("Move Up (Ctrl-Up)");
                        moveUp.setEnabled(groupsTable.getSelectionCount() > 0 && groupsTable.getSelectionIndex() > 0);
                        moveUp.addListener(SWT.Selection, new Listener() {
                            public void handleEvent (Event e) {
                                swapHandler(groupsTable.getSelectionIndex(), groupsTable.getSelectionIndex() - 1);
                            }
                        });
                        MenuItem moveDown = new MenuItem(menu, SWT.PUSH);
                        moveDown.setText("Move Down (Ctrl-Down)");
                        moveDown.setEnabled(groupsTable.getSelectionCount() > 0 && groupsTable.getSelectionIndex() < groupsTable.getItemCount() - 1);
                        moveDown.addListener(SWT.Selection, new Listener() {
                            public void handleEvent (Event e) {
                                swapHandler(groupsTable.getSelectionIndex(), groupsTable.getSelectionIndex() + 1);
                            }
                        });

                        new MenuItem(menu, SWT.SEPARATOR);
                        MenuItem merge = new MenuItem(menu, SWT.PUSH);
                        merge.setText("Merge Selected (Drag&&Drop)");
                        merge.setEnabled(groupsTable.getSelectionCount() > 1);
                        merge.addListener(SWT.Selection, new Listener() {
                            public void handleEvent (Event e) {
                                int[] sources = new int[groupsTable.getSelectionCount() - 1];
                                int count = 0;
                                for (int i = 0; i < groupsTable.getSelectionCount(); i++) {
                                    if (groupsTable.getSelectionIndices()[i] != groupsTable.getSelectionIndex()) {
                                        sources[count] = groupsTable.getSelectionIndices()[i];
                                        count++;
                                    }
                                }
                                mergeHandler(sources, groupsTable.getSelectionIndex());
                            }
                        });

                        getShell().setMenu(menu);
                        menu.setVisible(true);
                        while (!menu.isDisposed() && menu.isVisible()) {
                            if (!getShell().getDisplay().readAndDispatch())
                                getShell().getDisplay().sleep();
                        }
                        menu.dispose();
                    }
                }

                @Override
                public void mouseDoubleClick(MouseEvent event) {
                    Control old = editor.getEditor();
                    if (old != null) {
                        old.dispose();
                    }
                    org.eclipse.swt.graphics.Point pt = new org.eclipse.swt.graphics.Point(event.x, event.y);
                    final TableItem item = groupsTable.getItem(pt);
                    if (item != null) {

                        int column = -1;
                        int n = groupsTable.getColumnCount();
                        for (int i = 0; i < n; i++) {
                            Rectangle rect = item.getBounds(i);
                            if (rect.contains(pt)) {
                                column = i;
                                break;
                            }
                        }

                        final Text text = new Text(groupsTable, SWT.NONE);
                        text.setForeground(item.getForeground());
                        text.setText(item.getText(column));
                        text.setForeground(item.getForeground());
                        text.selectAll();
                        text.setFocus();
                        editor.minimumWidth = text.getBounds().width;
                        editor.setEditor(text, item, column);

                        final int col = column;
                        text.addModifyListener(new ModifyListener() {
                            public void modifyText(ModifyEvent event) {
                                item.setText(col, text.getText());
                            }
                        });
                    }
                }
            });

            parent.addDisposeListener(new DisposeListener() {

                public void widgetDisposed(DisposeEvent e) {
                    for (int i = 0; i < groupsTable.getItemCount(); i++) {
                        if (img.elementAt(i) != null)
                            img.elementAt(i).dispose();
                        if (colors.elementAt(i) != null)
                            colors.elementAt(i).dispose();
                    }
                }
            });

            return parent;

        }

      @Override
      protected void okPressed() {
         for (int i = 0; i < groups.size(); i++) {
             groups.elementAt(i).color.dispose();
         }
         groups.removeAllElements();
         int countShow = 0;
         for (int i = groupsTable.getItemCount() - 1; i >= 0; i--) {
             groups.add(new Group(groupsTable.getItem(i).getText(0), groupsTable.getItem(i).getText(1), new Color(getShell().getDisplay(), colors.elementAt(i).getRGB()), groupsTable.getItem(i).getChecked() ? countShow : -1));
             if (groupsTable.getItem(i).getChecked()) {
                 countShow++;
             }
         }
         reinitTimelinePlot(false);
         super.okPressed();
      }

    }

    private class ProgressMonitorObserver extends CallbackObjDefPOA {
        private DataObjDef dataObj = null;
        private CFv1TraceTableViewer traceViewer = null;

        public ProgressMonitorObserver(CFv1TraceTableViewer tv, DataObjDef dobj) {
            dataObj = dobj;
            traceViewer = tv;
        }

        public void setTraceViewer(CFv1TraceTableViewer tv) {
            traceViewer = tv;
            if (findJob != null) {
                findJob.setTraceViewer(tv);
            }
            if (filterJob != null) {
                filterJob.setTraceViewer(tv);
            }
        }
        public void update(Any anyObj, short[] types) {
            ProgressMonitorDef dobjPM = null;

            if (types == null || types.length == 0) return;

            // Act on event that has been broadcast.
            try {
                dobjPM = ProgressMonitorDefHelper.narrow(anyObj.extract_Object());
                if (dobjPM == null) return;
            } catch (Exception e) {
                PluginLog.outputError("Exception occurred while accessing progress monitor.\n");
                return;
            }

            // Bit 1: task started, bit 4: progress changed, bit 2: task complete
            if ((types[0] & 1) == 1) {
                try {
                    TaskType taskType = dobjPM.getTaskType();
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

    class ProgressJob extends Job {

        private int lastPercentDone = 0;
        private int percentDone;
        private DataObjDef dataObj = null;
        private CFv1TraceTableViewer traceViewer = null;

        public ProgressJob(CFv1TraceTableViewer tv, DataObjDef dobj, String taskStr) {
            super(taskStr);
            dataObj = dobj;
            percentDone = 0;
            traceViewer = tv;
        }

        public void setPercentage(int percent) {
            percentDone = percent;
        }

        public void setTraceViewer(CFv1TraceTableViewer tv) {
            traceViewer = tv;
        }
        public IStatus run(IProgressMonitor monitor) {
            // Start the progress monitor
            monitor.beginTask("",100);
            while (percentDone < 100) {
                try {
                    // Advance the progress bar by the progress reported since the last check.
                    monitor.worked(percentDone - lastPercentDone);
                    lastPercentDone = percentDone;
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                }
                if (monitor.isCanceled())
                    percentDone = 100;
            }
            monitor.done();

            if (monitor.isCanceled()) {
                // Can react to Filter vs. Find cancellation.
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
            } else {
                return Status.OK_STATUS;
            }
        }
    }
}
