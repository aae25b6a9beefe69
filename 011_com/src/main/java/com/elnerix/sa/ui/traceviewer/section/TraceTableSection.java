/*
 * Builds a NatTable grid that shows the trace events of an ITraceEventModel. The grid has a
 * grouped column header, a row header, per-row styling, source-file navigation and a toolbar with
 * navigation, expand/collapse, search and CSV export actions. setInput must run before
 * doCreateMainContents, because it creates the TraceTreeImpl and TraceDataProviderImpl that the
 * body, header and row-header layers read from. setActions in turn needs the m_traceTable built by
 * doCreateMainContents. Selecting a cell or double-clicking a row resolves the row to its line
 * contents and opens that source line through a TraceSourceBrowser created on first use. Searches
 * run as a background Job guarded by the shared m_searching flag, and the found row is then
 * selected on the UI thread.
 */
package com.elnerix.sa.ui.traceviewer.section;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.morpho.sa.MorphoUtils;
import com.elnerix.sa.ui.traceviewer.models.ProgressMonitorListener;
import com.elnerix.sa.ui.AbstractSection;
import com.elnerix.sa.ui.IRefreshableDisplay;
import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.ui.editor.trace.TraceTree;
import com.elnerix.sa.ui.editor.trace.actions.TimeFormatGroup;
import com.elnerix.sa.ui.editor.trace.actions.TimeUnitGroup;
import com.elnerix.sa.ui.traceviewer.models.AbstractTraceEventModel;
import com.elnerix.sa.ui.traceviewer.models.DefaultTraceEventVisitor;
import com.elnerix.sa.ui.traceviewer.models.IStorageModel;
import com.elnerix.sa.ui.traceviewer.models.ITraceEventModel;
import com.elnerix.sa.ui.traceviewer.models.SearchDialog;
import com.elnerix.sa.ui.traceviewer.models.TraceEventData;
import com.elnerix.sa.ui.traceviewer.models.impl.TraceDataProviderImpl;
import com.elnerix.sa.ui.traceviewer.models.impl.TraceTreeImpl;
import com.elnerix.sa.ui.traceviewer.section.commands.AutoResizeCellWidthCommandHandler;
import com.elnerix.sa.ui.traceviewer.section.commands.CellMenuConfiguration;
import com.elnerix.sa.ui.traceviewer.section.commands.InitializeAutoResizeCellWidthCommandHandler;
import com.elnerix.sa.ui.traceviewer.sourcebrowser.TraceSourceBrowser;
import com.elnerix.sa.util.SourceFilesArchiver;

import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.sourceforge.nattable.NatTable;
import net.sourceforge.nattable.columnChooser.command.DisplayColumnChooserCommandHandler;
import net.sourceforge.nattable.config.DefaultNatTableStyleConfiguration;
import net.sourceforge.nattable.coordinate.PositionCoordinate;
import net.sourceforge.nattable.grid.GridRegion;
import net.sourceforge.nattable.grid.data.DefaultCornerDataProvider;
import net.sourceforge.nattable.grid.layer.ColumnHeaderLayer;
import net.sourceforge.nattable.grid.layer.CornerLayer;
import net.sourceforge.nattable.grid.layer.DefaultColumnHeaderDataLayer;
import net.sourceforge.nattable.grid.layer.DefaultRowHeaderDataLayer;
import net.sourceforge.nattable.grid.layer.GridLayer;
import net.sourceforge.nattable.grid.layer.RowHeaderLayer;
import net.sourceforge.nattable.grid.layer.config.DefaultRowStyleConfiguration;
import net.sourceforge.nattable.group.ColumnGroupHeaderLayer;
import net.sourceforge.nattable.group.ColumnGroupModel;
import net.sourceforge.nattable.layer.DataLayer;
import net.sourceforge.nattable.layer.ILayer;
import net.sourceforge.nattable.layer.ILayerListener;
import net.sourceforge.nattable.layer.event.ILayerEvent;
import net.sourceforge.nattable.layer.stack.ColumnGroupBodyLayerStack;
import net.sourceforge.nattable.resize.command.ColumnResizeCommand;
import net.sourceforge.nattable.selection.SelectionLayer;
import net.sourceforge.nattable.selection.command.MoveSelectionCommand;
import net.sourceforge.nattable.selection.command.SelectCellCommand;
import net.sourceforge.nattable.selection.event.CellSelectionEvent;
import net.sourceforge.nattable.style.BorderStyle;
import net.sourceforge.nattable.ui.matcher.KeyEventMatcher;
import net.sourceforge.nattable.util.GUIHelper;
import net.sourceforge.nattable.viewport.command.ShowRowInViewportCommand;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IContributionManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.UIJob;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaProgressMonitor;

/**
 * This class is responsible for creating the trace table viewer.
 */
public class TraceTableSection extends AbstractSection implements IRefreshableDisplay {
	
	/**
	 * Logger used to record exceptions raised while starting or running a search.
	 */
	private static Logger LOGGER = Logger.getLogger(TraceTree.class);
	
	/**
	 * Created in setInput; supplies the body cells, property names, header labels, time unit,
	 * clock frequency and column widths, and runs the searches.
	 */
	protected TraceDataProviderImpl m_dataProvider;
	/**
	 * Created on the first showSourceFile call and reused after that, so its base file name is the
	 * one in effect at that first call.
	 */
	protected TraceSourceBrowser sourceBrowser;
	protected ITraceEventModel m_model;
	protected NatTable m_traceTable;
	/**
	 * Maps viewer line indices to trace lines and event indices; calling getTraceLine is also how
	 * this class loads lines before they are shown, in selectRow and after Expand All.
	 */
	protected TraceTreeImpl m_traceTree;
	/**
	 * True while a search is pending; it is read and written only while synchronized on
	 * m_traceTableSection, so repeated F3 or Ctrl+F presses start no second search until the
	 * current one clears it.
	 */
	private boolean m_searching = false;
	/**
	 * Holds this section so anonymous inner classes can lock the same object, where "this" would
	 * mean the inner instance.
	 */
	private TraceTableSection m_traceTableSection;
	private CustomizableColumnHeaderDataProvider m_defaultColumnHeaderDataProvider;
	private DefaultColumnHeaderDataLayer m_columnHeaderDataLayer;
	private ColumnHeaderLayer m_columnHeaderLayer;
	private ColumnGroupHeaderLayer m_columnGroupHeaderLayer;
	private ColumnGroupModel m_columnGroupModel;
	/**
	 * Original labels are kept unchanged, so each refresh adds the current time-unit suffix to the
	 * plain label rather than to one that already carries a suffix.
	 */
	private String[] m_propertyNames;
	private Map<String, String> m_propertyToLabelMap;
	protected GridLayer m_gridLayer;
	/**
	 * Created on the first search request and reused afterwards, so the last search and filter
	 * text stay available to F3.
	 */
	protected SearchDialog m_searchDialog = null;
	/**
	 * Number of lines loaded around a target: selectRow loads up to 99 lines before the found row,
	 * and Expand All loads up to 99 lines at the end of the tree.
	 */
	protected final int LINES_VISIBLE = 100;
	protected TimeUnitGroup m_timeUnitGroup;
	protected TimeFormatGroup m_timeFormatGroup;
	/**
	 * Light blue for odd trace-event rows, white for even rows, and a light red for error events.
	 */
	private final RGB oddBgColor = new RGB(0xD7, 0xF2, 0xFB);
	private final RGB evenBgColor = new RGB(0xFF, 0xFF, 0xFF);
	private final RGB errorColor = new RGB(0xFF, 0x7a, 0x7a);
	/**
	 * SWT colours allocated by the getters below; they are kept in fields so dispose can release
	 * them.
	 */
	private Color traceEventOddBgColor;
	private Color traceEventEvenBgColor;
	/**
	 * Body stack built over the data provider, with column grouping, column hide/show and
	 * selection layers.
	 */
	ColumnGroupBodyLayerStack m_bodyLayer;

	public TraceTableSection() {
		m_traceTableSection = this;
		
		// Called once per section instance, before any input is set.
		MorphoUtils.startDE();
	}

	/**
	 * Override in order to use our custom TraceNatTable
	 * @param parent
	 * 			parent - The parent widget of the NatTable control
	 * @return The NatTable instance
	 */
	protected NatTable createNatTable(Composite parent) {
		// Passing false as the third argument turns off NatTable's automatic default
		// configuration, so doCreateMainContents adds each configuration itself before calling
		// configure(). Subclasses may return a TraceNatTable, which the expand/collapse action
		// checks for.
		return new NatTable(parent, m_gridLayer, false);
	}
	
	/**
	 * Create any colors or fonts associated with the configuration
	 * @param styleConfig UniqueIndexStyleConfiguration
	 */
	protected void createColorsAndFonts(UniqueIndexStyleConfiguration styleConfig) {
		// Create Colors
		styleConfig.traceEventOddBgColor = getTraceEventOddBgColor();
		styleConfig.traceEventEvenBgColor = getTraceEventEvenBgColor();
		styleConfig.locationBgColor = GUIHelper.COLOR_WHITE;
		styleConfig.sourceBgColor = GUIHelper.COLOR_WHITE;
		styleConfig.sourceFgColor = GUIHelper.COLOR_BLUE;
		styleConfig.asmBgColor = GUIHelper.COLOR_WHITE;
		styleConfig.asmFgColor = GUIHelper.COLOR_BLACK;
		styleConfig.rawFifoBgColor = GUIHelper.COLOR_WHITE;
		styleConfig.rawFifoFgColor = GUIHelper.COLOR_DARK_GRAY;
		// Error rows take their colour from GUIHelper's shared colours, unlike the two row
		// colours, which are new Color objects owned by this section.
		styleConfig.traceErrorEventBgColor = GUIHelper.getColor(errorColor);
		
        // Create Fonts
        FontData sourceFontData = GUIHelper.DEFAULT_FONT.getFontData()[0];
        // getFontData returns new FontData copies, so renaming and restyling them here leaves the
        // default font itself unchanged; source text uses bold Courier, while assembly and raw
        // FIFO text use plain Courier.
        sourceFontData.setName("COURIER");
        sourceFontData.setStyle(SWT.BOLD);
        styleConfig.sourceFont = GUIHelper.getFont(new FontData[] {sourceFontData});
        
        FontData asmFontData = GUIHelper.DEFAULT_FONT.getFontData()[0];
        asmFontData.setName("COURIER");
        styleConfig.asmFont = GUIHelper.getFont(new FontData[] {asmFontData});
        
        FontData rawFontData = GUIHelper.DEFAULT_FONT.getFontData()[0];
        rawFontData.setName("COURIER");
        styleConfig.rawFifoFont = GUIHelper.getFont(new FontData[] {rawFontData});
        
        // A one-pixel solid white border, which merges into the white cell backgrounds.
        styleConfig.noBorder = new BorderStyle(1, GUIHelper.COLOR_WHITE, BorderStyle.LineStyleEnum.SOLID);
        
	}
	
	protected Color getTraceEventOddBgColor() {
		// Each call allocates a new Color on the current display and overwrites the field, and
		// dispose releases only the colour held last; in this class the getter is called once,
		// from createColorsAndFonts, on the UI thread, where Display.getCurrent is not null.
		traceEventOddBgColor = new Color(Display.getCurrent(), oddBgColor);
		return traceEventOddBgColor;
	}
	
	protected Color getTraceEventEvenBgColor() {
		// Same rule as the odd-row colour: it is allocated on each call, and only the latest
		// colour is released in dispose.
		traceEventEvenBgColor = new Color(Display.getCurrent(), evenBgColor);
		return traceEventEvenBgColor;
	}
	
	@Override
	protected void doCreateMainContents(Composite parent) {
		// Column Grouping
		m_columnGroupModel = new ColumnGroupModel();
		// The column group model is shared by this body stack, the column group header layer and
		// the column chooser handler, so they all see the same groups.
		m_bodyLayer = new ColumnGroupBodyLayerStack(new DataLayer(m_dataProvider), m_columnGroupModel);
		
		// On each cell selection, the selected row's line contents are looked up. If they have a
		// non-empty file name and a line number other than -1, the source is shown with
		// focusSource false, so focus stays in the table, unlike a double-click, which passes
		// true.
		m_bodyLayer.addLayerListener(new ILayerListener() {
			public void handleLayerEvent(ILayerEvent event) {
				if (event instanceof CellSelectionEvent) {
					int lineNo = -1;
					String fileName = null;
					TraceTreeImpl.LineContents lineContents = getlineContentsFromCellEvent((CellSelectionEvent) event);
					if (lineContents != null) {
						lineNo = (int) lineContents.lineNo;
						fileName = lineContents.fileName;
						if ((fileName != null) && (!fileName.isEmpty())) {
							if (lineNo != -1) showSourceFile(fileName, lineNo, false);
						}
					}
				}
			}
		});
	
		// Build the column header layer
		m_propertyNames = m_dataProvider.getPropertyNames();
		// The column header provider and setTimeUnitInHeader read these names and labels.
		m_propertyToLabelMap = m_dataProvider.getPropertyToLabelMap();
		
		// Create table header
		createTableHeader();
		
		// Row labels come from the same data provider as the body; RowHeaderLayer links them to
		// the body's selection layer so the row header follows the selected rows.
		TraceRowHeaderDataProvider rowHeaderDataProvider = new TraceRowHeaderDataProvider(this.m_dataProvider);
		DefaultRowHeaderDataLayer rowHeaderDataLayer = new DefaultRowHeaderDataLayer(rowHeaderDataProvider);
		ILayer rowHeaderLayer = new RowHeaderLayer(rowHeaderDataLayer, m_bodyLayer, m_bodyLayer.getSelectionLayer());
		
		// Build the corner layer
		DefaultCornerDataProvider cornerDataProvider = new DefaultCornerDataProvider(m_defaultColumnHeaderDataProvider, rowHeaderDataProvider);
		// The corner cell is sized from the column header provider's rows and the row header
		// provider's columns.
		DataLayer cornerDataLayer = new DataLayer(cornerDataProvider);
		// The column group header layer, which wraps m_columnHeaderLayer, is the top header here
		// and also in the grid layer built next.
		ILayer cornerLayer = new CornerLayer(cornerDataLayer, rowHeaderLayer, m_columnGroupHeaderLayer);
		
		// Build the grid layer
		m_gridLayer = new GridLayer(m_bodyLayer, m_columnGroupHeaderLayer, rowHeaderLayer, cornerLayer);
		
		// Create NatTable
		m_traceTable = createNatTable(parent);
		
		// Set up the label accumulator
		m_gridLayer.setConfigLabelAccumulatorForRegion(GridRegion.BODY, 
				new UniqueIndexConfigLabelAccumulator(m_bodyLayer, m_traceTree));
		
		// Add mouse listener
		addMouseListener();
		
		// Row style configuration
		DefaultRowStyleConfiguration rowStyleConfiguration = new DefaultRowStyleConfiguration();
		rowStyleConfiguration.oddRowBgColor = GUIHelper.COLOR_WHITE;
		rowStyleConfiguration.evenRowBgColor =  GUIHelper.COLOR_WHITE;
		
		// Unique Index style configuration
		UniqueIndexStyleConfiguration uniqueIndexConfig = new UniqueIndexStyleConfiguration();
		// Fills the style object's colours and fonts before it is added, so they are set when
		// configure() later applies it.
		createColorsAndFonts(uniqueIndexConfig);
		m_traceTable.addConfiguration(uniqueIndexConfig);
		
		// Add DisplayColumnChooserCommandHandler into the body layer. This
		// enables cascading popup menus for adding/ hiding/showing columns
		DisplayColumnChooserCommandHandler columnChooserCommandHandler = 
			new DisplayColumnChooserCommandHandler(
				m_bodyLayer.getSelectionLayer(), 
				m_bodyLayer.getColumnHideShowLayer(),
				m_columnHeaderLayer, 
				m_columnHeaderDataLayer,
				m_columnGroupHeaderLayer, 
				m_columnGroupModel);
		// The column chooser needs every header and group layer so it can rebuild column
		// visibility and groups; it is registered on the body so the command reaches it.
		m_bodyLayer.registerCommandHandler(columnChooserCommandHandler);
		
		// Register command for performing auto resize on cell width
		m_gridLayer.registerCommandHandler(new AutoResizeCellWidthCommandHandler(m_gridLayer));
		
		// Register command for initializing auto resize on cell width
		SelectionLayer selectionLayer = m_bodyLayer.getSelectionLayer();
		// The auto-resize handlers sit at two depths of the stack: the initializing handler on the
		// selection layer and the resizing handler on the grid layer.
		selectionLayer.registerCommandHandler(
			new InitializeAutoResizeCellWidthCommandHandler(selectionLayer));
		
		// NatTable default style configuration
		m_traceTable.addConfiguration(new DefaultNatTableStyleConfiguration());
		
		// Header menu configuration
		m_traceTable.addConfiguration(new SAHeaderMenuConfiguration(m_traceTable));
		
		// Adding RC menu configuration
		addRightClickMenu();
		
		// Set layout data
		m_traceTable.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		m_traceTable.setBackgroundMode(SWT.INHERIT_DEFAULT);
		m_traceTable.setBackground(GUIHelper.COLOR_WHITE);
		// The table starts with the parent's bounds; the GridData set above then lets it fill and
		// grow with the parent.
		m_traceTable.setBounds(parent.getBounds());
		// Runs after all the addConfiguration calls above, including the cell menu and mouse
		// setup, so each of them is applied.
		m_traceTable.configure();
		m_traceTable.layout();
		
		// Runs after configure and layout; the i-th width from the provider is applied to body
		// column i.
		setColumnWidths();
	}
	
	public void addRightClickMenu() {
		// Called from doCreateMainContents before configure(), so the cell right-click menu
		// configuration is applied together with the others.
		m_traceTable.addConfiguration(new CellMenuConfiguration(m_traceTable));
	}
	
	public void addMouseListener() {
		// The listener handles double-clicks, which open the source line with focus.
		m_traceTable.addMouseListener(new TraceTableMouseListener());
	}
	
	public TraceEventData getTraceEventDataFromCellEvent(CellSelectionEvent event) {
		TraceEventData traceEvent = null;
		int rowPos = event.getRowPosition();
		// Converts the event's row position through the NatTable into a row index, then reads that
		// row's event data from the tree's model.
		int row = m_traceTable.getRowIndexByPosition(rowPos);
		
		traceEvent = m_traceTree.getModel().getEventData(row);
		return traceEvent;
	}
	
	public TraceEventData getTraceEventData(MouseEvent e) {
		TraceEventData traceEvent = null;
		// Converts the mouse y coordinate into a row position, then into a row index, for the
		// double-clicked row.
		int rowPos = m_traceTable.getRowPositionByY(e.y);
		int row = m_traceTable.getRowIndexByPosition(rowPos);
		
		traceEvent = m_traceTree.getModel().getEventData(row);
		return traceEvent;
	}
	
	public TraceTreeImpl.LineContents getLineContentFromMouseEvent(MouseEvent e) {
		TraceTreeImpl.LineContents lineContents = null;
		int rowPos = m_traceTable.getRowPositionByY(e.y);
		int row = m_traceTable.getRowIndexByPosition(rowPos);
		// A negative index, for a point that maps to no row, returns null, which the double-click
		// handler treats as "no source line".
		if (row < 0) return lineContents;
		
		TraceTree.TraceLine line = m_traceTree.getTraceLine(row);
		lineContents = (TraceTreeImpl.LineContents) line.getContents();
		return lineContents;
	}
	
	public TraceTreeImpl.LineContents getlineContentsFromCellEvent(CellSelectionEvent cellEvent) {
		TraceTreeImpl.LineContents lineContents = null;
		// Converts the row position with the body layer, then reads the line contents stored on
		// that trace line.
		int row = m_bodyLayer.getRowIndexByPosition(cellEvent.getRowPosition());
		
		TraceTree.TraceLine line = m_traceTree.getTraceLine(row);
		lineContents = (TraceTreeImpl.LineContents) line.getContents();
		return lineContents;
	}
	
	public void showSourceFile(String fileName, int lineNo, boolean focusSource) {
		IWorkbench workBench = PlatformUI.getWorkbench();
		IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
		IWorkbenchPage wbPage = wbWindow.getActivePage();

		IStorageModel model = (IStorageModel) m_traceTree.getModel();
		String baseFileName = model.getBaseFileName();
		// The browser is created once, with the base file name of the model in use at that time.
		if (sourceBrowser == null) sourceBrowser = new TraceSourceBrowser(wbPage, baseFileName);
		
		// The archive path is the storage directory, a slash, the base name and ".sa_sources"; for
		// example, directory "/data/run" and base "trace1" give "/data/run/trace1.sa_sources". The
		// requested file name is resolved against that archive before the browser opens it at
		// lineNo.
		String archiveName = model.getStorageDir() + "/" + baseFileName + ".sa_sources";
		fileName = SourceFilesArchiver.getSourceFile(archiveName, fileName);
		sourceBrowser.showSource(fileName, lineNo, focusSource);
	}
	
	private void createTableHeader() {
		// Build the column header layers and group the call and branch columns
		Map<String, String> propertyToLabelMapWithTimeUnit = setTimeUnitInHeader(m_propertyToLabelMap);
		// The header is built from the suffixed copy of the labels, while m_propertyToLabelMap
		// keeps the plain labels.
		m_defaultColumnHeaderDataProvider = new CustomizableColumnHeaderDataProvider(m_propertyNames, propertyToLabelMapWithTimeUnit);
		m_columnHeaderDataLayer = new DefaultColumnHeaderDataLayer(m_defaultColumnHeaderDataProvider);
		m_columnHeaderLayer = new ColumnHeaderLayer(m_columnHeaderDataLayer, m_bodyLayer,  m_bodyLayer.getSelectionLayer());
		m_columnGroupHeaderLayer = new ColumnGroupHeaderLayer(m_columnHeaderLayer, m_bodyLayer.getSelectionLayer(), m_columnGroupModel);
		// Body columns at indices 3 and 4 are placed under the call/branch group header, so this
		// depends on the provider's property order.
		m_columnGroupHeaderLayer.addColumnsIndexesToGroup(UIMessages.TraceTable_Column_CallBr_Group, new int[]{3,4});
	}
	
	private Map<String, String> setTimeUnitInHeader(Map<String, String> propertyToLabelMap) {
		// Copies the map so the caller's labels stay unchanged; LinkedHashMap keeps the column
		// order of the original.
		Map<String, String> newMap = new LinkedHashMap<String, String>(propertyToLabelMap);
        Iterator<Map.Entry<String, String>> it = newMap.entrySet().iterator();
        while (it.hasNext()) {
        	Map.Entry<String, String> entry = it.next();
        	String key = entry.getKey();
        	String value = entry.getValue();
        	StringBuilder sb = new StringBuilder(value);
        	// The timestamp column needs a label containing information about what
        	// the timestamp units and whether it is in actual time units.
            if (key.equals("event_timestamp")) {
            	String timeUnit = m_dataProvider.getTimeUnit();
            	if (timeUnit.equals("Cycles")) {
            		sb.append(" (Cycles)");
            	} else {
            		sb.append(" (" + m_dataProvider.getTimeUnit());
            		double freq = m_dataProvider.getCpuClockFreq();
            		if (freq != -1.0) {
            			sb.append("; " + freq + "MHz)");
            		} else {
            			sb.append(")");
            		}
            	}
            	// Replacing the value of an existing key is not a structural change, so the open
            	// iterator stays valid; the break stops the scan because no other label changes.
            	newMap.put(key, sb.toString());
            	break;
            }
    	}
        
        return newMap;
	}

	@Override
	public Object getInput() {
		return null;
	}

	@Override
	public void setActionBars(IActionBars actionBars) {
	}

	@Override
	public void setActions(IToolBarManager toolbarMgr) {
		// Toolbar order: go to start, previous, next, go to end, expand/collapse, search, CSV
		// export.
		addGoToStartAction(toolbarMgr);
		addGoToPrevAction(toolbarMgr);
		addGoToNextAction(toolbarMgr);
		addGoToEndAction(toolbarMgr);
		addExpandCollapseAction(toolbarMgr);
		addFindFilterAction(toolbarMgr);
		addExportToCsvAction(toolbarMgr);
	}

	/**
	 * Subclasses may override this to supply their own dialog; the Find action creates its dialog
	 * through this method.
	 */
	protected SearchDialog createSearchDialog() {
		return new SearchDialog(m_traceTable.getShell());
	}
	
	public void addFindFilterAction(IToolBarManager toolbarMgr) {
		// Remove default CTRL+F event
		m_traceTable.getUiBindingRegistry().unregisterKeyBinding(new KeyEventMatcher(SWT.CTRL, 'f'));
		
		// Trace Find Filter Action
		final Action findFilterAction = new Action() {
			@Override
			public void run() {
				// Show the Find-Filter widget
				if (m_searchDialog == null) {
		            // The dialog is created once and reopened on each Find; findNext then searches
		            // with whatever text it holds.
		            m_searchDialog = createSearchDialog();
		        }
		        m_searchDialog.open();
		        findNext();
			}
		};
		findFilterAction.setText(UIMessages.TraceTableSection_Search);
		findFilterAction.setToolTipText(UIMessages.TraceTableSection_Search);
		// The accelerator is set on the action itself; inside the table, the key listener below
		// calls the same run(), since NatTable's own Ctrl+F binding was removed above.
		findFilterAction.setAccelerator(SWT.CTRL | 'F');
		
		// For Find-Filter: Ctrl+F opens the dialog, F3 finds the next match
		m_traceTable.addKeyListener(new KeyListener() {
			// Tracks whether Ctrl is held between keyPressed and keyReleased. Pressing Ctrl sets
			// it, pressing F while it is set runs Find, and releasing Ctrl clears it; F3 calls
			// findNext whether or not Ctrl is held.
			boolean ctrlPressed = false;
			
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CTRL) {
					ctrlPressed = true;
				} else if ((ctrlPressed) && (e.keyCode == 'f' || e.keyCode == 'F')) {
					findFilterAction.run();
					// Marks the key event as handled so it is not processed further.
					e.doit = false;
				} else if (e.keyCode == SWT.F3) {
		            findNext();
		        }
			}

			@Override
			public void keyReleased(KeyEvent e) {
				if (e.keyCode == SWT.CTRL) {
					ctrlPressed = false;
				}
			}
		});
		
		URL findFilterUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/search-icon.png"), null);
		findFilterAction.setImageDescriptor(ImageDescriptor.createFromURL(findFilterUrl));
		toolbarMgr.add(findFilterAction);
	}
	
	/**
	 * Return the index to be returned by the SearchJob. This will be different depending on
	 * whether the results are collapsed or uncollapsed.
	 * @param traceLine TraceLine to get index from
	 * @return long String index
	 */
	protected String getIndexFromTraceLine(TraceTree.TraceLine traceLine) {
		// The base form is the decimal event index; for example, event 42 gives "42", which
		// getEventIndex parses back.
		return Long.toString(traceLine.getTraceEventIndex());
	}
	
	protected String getIndexOfLastSelected() {
		// Takes the highest selected row position and uses it directly as the tree line index. The
		// search starts from that line; starting at 0 means an empty selection searches from row
		// 0.
		long lastSelected = 0;
		for (PositionCoordinate p : m_bodyLayer.getSelectionLayer().getSelectedCells()) {
			if (p.rowPosition > lastSelected) {
				lastSelected = p.rowPosition;
			}
		}
		if (lastSelected >= 0) {
			TraceTree.TraceLine traceLine = m_traceTree.getTraceLine((int) lastSelected);
			return getIndexFromTraceLine(traceLine);
		} else {
			return Long.toString(lastSelected);
		}
	}

	protected int getEventIndex(String index) {
		// Parses decimal text; anything else throws NumberFormatException.
		return Integer.parseInt(index);
	}
	
	/**
	 * Overridden by subclasses
	 * @param index Index
	 * @return Return the leaf event index
	 */
	protected int getLeafEventIndex(String index) {
		// The base table has no leaf level, so the leaf index is 0.
		return 0;
	}
	
	protected void selectRow(String index) {
		int eventIndex = getEventIndex(index);
		int leafEventIndex = getLeafEventIndex(index);
		
		// A negative result means the event is not in the current viewer lines.
		int viewerLineIndex = m_traceTree.getTraceViewerLineIndex(eventIndex, leafEventIndex);
		if (viewerLineIndex >= 0) {
			// Load the lines preceding the selected row
			int offset = 1;
			while (offset < LINES_VISIBLE) {
				// check that we are never traversing to negative lines
				if (viewerLineIndex - offset > 0) {
					m_traceTree.getTraceLine(viewerLineIndex - offset);
					viewerLineIndex = m_traceTree.getTraceViewerLineIndex(eventIndex, leafEventIndex);
				} else {
					break;
				}
				offset++;
			}
			// Select the neighbouring rows first, then the target row
			m_bodyLayer.getSelectionLayer().selectRow(0, viewerLineIndex + 1, false, false);
			m_bodyLayer.getSelectionLayer().selectRow(0, viewerLineIndex - 1, false, false);
			m_bodyLayer.getSelectionLayer().selectRow(0, viewerLineIndex, false, false);
		} else {
			// With no matching line, selection moves to row -1.
			m_bodyLayer.getSelectionLayer().selectRow(0, -1, false, false);
		}
	}
	
	/**
	 * Turns the percentage callbacks of the search monitor into incremental worked units for a
	 * 100-unit Eclipse task; the listener is stored so run() can detach it when it finishes.
	 */
	protected abstract class ProgressJob extends Job {
		protected IProgressMonitor m_monitor = null;
		private int worked = 0;
		protected ProgressMonitorListener m_listener = null;
		
		public ProgressJob(String name) {
			super(name);
		}
		
		public void setPercentComplete(float complete) {
			// Calls made before run() has stored the monitor are ignored.
			if (m_monitor == null) return;
			
			// Only the whole-number increase is reported. For example, with worked at 30, 45.7
			// reports 15 and worked becomes 45; a later 45.9 gives 0 and is ignored.
			int newWorked = (int) (complete - worked);
			if (newWorked > 0) {
				worked += newWorked;
				m_monitor.worked(newWorked);
			}
		}
		
		public void setProgressMonitorListener(ProgressMonitorListener listener) {
			m_listener = listener;
		}
	}
	
	protected void findNext() {
		// Check and set happen under the lock, so only one caller proceeds. The flag is cleared on
		// these paths: empty search text, no match, an exception in either block, and after the
		// UI-thread selection.
		synchronized(m_traceTableSection) {
			if (m_searching) return;
			m_searching = true;
		}
		
		try {
			// the dialog may not have been created, open it
			if (m_searchDialog == null) {
	        	m_searchDialog = new SearchDialog(m_traceTable.getShell());
	        	m_searchDialog.open();
	        }
			
			// With empty search text, no job is scheduled and the flag is cleared at once.
			if (!m_searchDialog.getSearchText().isEmpty()) {
				// The start index is computed here on the UI thread, before the job runs, from the
				// current selection.
				final String lastSelected = getIndexOfLastSelected();
				IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
				// Gets a progress monitor component from Morpho's registrar; the search reports
				// percentages to it, and the listener attached below forwards them to the job.
				final IsaProgressMonitor progressMonitor = (IsaProgressMonitor) registrar.createInstanceByContractID("@elnerix.com/fsl.components.sa.progressmonitor;1", null, "{34628596-6e1e-49c5-b28b-9b6e45565633}");
				final ProgressJob job = new ProgressJob(UIMessages.SearchJobName) {
					@Override
					protected IStatus run(IProgressMonitor monitor) {
						try {
							m_monitor = monitor;
							// The task has 100 units, matching the percentages passed to
							// setPercentComplete.
							m_monitor.beginTask(getName(), 100);
							// Runs on the job's worker thread; the result is "-1" when nothing
							// matches, and otherwise an index string that selectRow parses.
							final String searchResult = m_dataProvider.search(progressMonitor, m_searchDialog.getSearchText(), m_searchDialog.getFilterText(), lastSelected, 0L);
							if (!searchResult.equals("-1")) {
								// Row selection touches SWT widgets, so it is handed to a UIJob
								// that runs on the UI thread, and the flag is cleared in its
								// finally block.
								UIJob uiJob = new UIJob(UIMessages.SelectingSearchResultJobName) {
									public IStatus runInUIThread(IProgressMonitor monitor) {
										try {
											selectRow(searchResult);
											return Status.OK_STATUS;
										} finally {
											synchronized(m_traceTableSection) {
												m_searching = false;
											}
										}
									}
								};
								uiJob.schedule();
							} else {
								synchronized(m_traceTableSection) {
									m_searching = false;
								}
							}
						} catch (Exception e) {
							synchronized(m_traceTableSection) {
								m_searching = false;
							}
							LOGGER.error(e);
						} finally {
							// The progress listener is detached when the search completes, finds
							// nothing or throws.
							progressMonitor.detach(m_listener);
						}
						return Status.OK_STATUS;
					}
					
					// Cancelling the job from the progress UI asks the data provider to stop its
					// search.
					protected void canceling() {
						m_dataProvider.cancelSearch();
					}
				};
				
				final ProgressMonitorListener listener = new ProgressMonitorListener() {
					// Synchronized, so percentage reports are handed to the job one at a time.
					public synchronized void onPercentChange(float percentage) {
						job.setPercentComplete(percentage);
					}
				};
				// The listener is attached and recorded before scheduling, so it is in place when
				// the search starts reporting and run() can detach it afterwards.
				progressMonitor.attach(listener);
				job.setProgressMonitorListener(listener);
				job.schedule();
			} else {
				synchronized(m_traceTableSection) {
					m_searching = false;
				}
			}		
		} catch (Exception e) {
			synchronized(m_traceTableSection) {
				m_searching = false;
			}
			LOGGER.error(e);
		}
	}
	
	private void setExpandAction(IAction action) {
		// The button text doubles as the mode: the expand/collapse action compares its label with
		// these two messages to decide what to do.
		action.setText(UIMessages.TraceTableSection_ExpandAll);
		action.setToolTipText(UIMessages.TraceTableSection_ExpandAll);
		URL expandAllUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/expandall.gif"), null);
		action.setImageDescriptor(ImageDescriptor.createFromURL(expandAllUrl));
	}
	
	private void setCollapseAction(IAction action) {
		action.setText(UIMessages.TraceTableSection_CollapseAll);
		action.setToolTipText(UIMessages.TraceTableSection_CollapseAll);
		URL collapseAllUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/collapseall.gif"), null);
		action.setImageDescriptor(ImageDescriptor.createFromURL(collapseAllUrl));
	}
	
	protected void addExpandCollapseAction(final IContributionManager toolbarMgr) {
		// A single button toggles between Expand All and Collapse All. Its current label says
		// which one a click performs, and the click switches the tree's expand state and the label
		// together.
		Action m_expandCollapseAllAction = new Action() {
			@Override
			public void run() {
				// Look for the "Expand All" contribution item
				int firstRowIndex = m_bodyLayer.getRowIndexByPosition(0);
				// The first visible row index is recorded before the toggle so redraw can scroll
				// back to it; the toolbar items are then scanned for the action whose text is an
				// expand or collapse label.
				IContributionItem[] items = toolbarMgr.getItems();
				for (IContributionItem item : items) {
					if (item instanceof ActionContributionItem) {
						IAction action = ((ActionContributionItem) item).getAction();
						if (action.getText().equals(UIMessages.TraceTableSection_ExpandAll)) {
							// It was the "Expand All" contribution item that was selected; therefore, the viewer needs to expand all the nodes											
							if (m_traceTable instanceof TraceNatTable) ((TraceNatTable) m_traceTable).setExpand(1);
							// 1 means expanded and 0 collapsed; the tree and a TraceNatTable, if
							// present, are switched together.
							m_traceTree.setExpand(1);
							
							// Toggle the "Expand All" button into the "Collapse All" button
							setCollapseAction(action);
							
							// Loads the last lines of the expanded tree. With 1000 lines it loads
							// 999 down to 901; with 50 lines it loads 49 down to 0 and stops when
							// last - offset becomes -1.
							int last = m_traceTree.getTotalLineCount();
							int offset = 1;
							
							// Load the last lines of the expanded tree
							while (offset < LINES_VISIBLE && last - offset >= 0) {
								m_traceTree.getTraceLine(last - offset);
								offset++;
							}
						} else if (action.getText().equals(UIMessages.TraceTableSection_CollapseAll)) {
							// It was the "Collapse All" contribution item that was selected; therefore, the viewer needs to collapse all the nodes											
							if (m_traceTable instanceof TraceNatTable) ((TraceNatTable) m_traceTable).setExpand(0);
							m_traceTree.setExpand(0);
							
							// Toggle the "Collapse All" button back into the "Expand All" button
							setExpandAction(action);
						}
					}
				}
				
				redraw(firstRowIndex);
			}
		};
		setExpandAction(m_expandCollapseAllAction);
		toolbarMgr.add(m_expandCollapseAllAction);
	}
	
	protected void addExportToCsvAction(IContributionManager toolbarMgr) {
		Action m_exportToCSVAction = new Action() {
			@Override
			public void run() {
				// Exports the rows of the current tree through TraceDataExporter.
				TraceDataExporter vtbTD = new TraceDataExporter(m_traceTree);
				vtbTD.exportTraceData();
			}
		};
		m_exportToCSVAction.setText(UIMessages.TraceTableSection_ExportCsv);
		m_exportToCSVAction.setToolTipText(UIMessages.TraceTableSection_ExportCsv);
		URL exportToCSVUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/export.gif"), null);
		m_exportToCSVAction.setImageDescriptor(ImageDescriptor.createFromURL(exportToCSVUrl));
		toolbarMgr.add(m_exportToCSVAction);
	}

	protected void addGoToEndAction(IContributionManager toolbarMgr) {
		Action goToStartAction = new Action() {
			@Override
			public void runWithEvent(Event event) {
				super.runWithEvent(event);
				int columnAnchor = 0;
				// The anchor is the last row, or 0 when the table has one row or fewer; for
				// example, 120 rows give 119.
				int rowAnchor = m_traceTable.getRowCount() - 1 > 0 ? m_traceTable.getRowCount() - 1 : 0;
				m_traceTable.doCommand(new SelectCellCommand(m_traceTable, columnAnchor, rowAnchor, false, false));
				m_traceTable.doCommand(new MoveSelectionCommand(SelectionLayer.MoveDirectionEnum.DOWN, -1, false, false));
				m_traceTable.redraw();
				m_traceTable.update();
			}
		};
		goToStartAction.setText(UIMessages.TraceTableSection_GoEnd);
		goToStartAction.setToolTipText(UIMessages.TraceTableSection_GoEnd);
		URL configTableUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/lastpage.gif"), null);
		goToStartAction.setImageDescriptor(ImageDescriptor.createFromURL(configTableUrl));
		toolbarMgr.add(goToStartAction);
	}
	
	protected void addGoToStartAction(IContributionManager toolbarMgr) {
		Action goToStartAction = new Action() {
			@Override
			public void runWithEvent(Event event) {
				super.runWithEvent(event);
				int columnAnchor = 0;
				// This action anchors on the last row like Go To End, then moves the selection up.
				int rowAnchor = m_traceTable.getRowCount() - 1 > 0 ? m_traceTable.getRowCount() - 1 : 0;
				m_traceTable.doCommand(new SelectCellCommand(m_traceTable, columnAnchor, rowAnchor, false, false));
				m_traceTable.doCommand(new MoveSelectionCommand(SelectionLayer.MoveDirectionEnum.UP, -1, false, false));
				m_traceTable.redraw();
				m_traceTable.update();
			}
		};
		goToStartAction.setText(UIMessages.TraceTableSection_GoStart);
		goToStartAction.setToolTipText(UIMessages.TraceTableSection_GoStart);
		URL configTableUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/firstpage.gif"), null);
		goToStartAction.setImageDescriptor(ImageDescriptor.createFromURL(configTableUrl));
		toolbarMgr.add(goToStartAction);
	}

	protected void addGoToNextAction(IContributionManager toolbarMgr) {
		Action goToNextAction = new Action() {
			@Override
			public void runWithEvent(Event event) {
				super.runWithEvent(event);
				// Moves the selection one row down, then repaints right away.
				m_traceTable.doCommand(new MoveSelectionCommand(SelectionLayer.MoveDirectionEnum.DOWN, 1, false, false));
				m_traceTable.redraw();
				m_traceTable.update();
			}
		};
		goToNextAction.setText(UIMessages.TraceTableSection_GoNext);
		goToNextAction.setToolTipText(UIMessages.TraceTableSection_GoNext);
		URL configTableUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/nextpage.gif"), null);
		goToNextAction.setImageDescriptor(ImageDescriptor.createFromURL(configTableUrl));
		toolbarMgr.add(goToNextAction);
	}
	
	protected void addGoToPrevAction(IContributionManager toolbarMgr) {
		Action goToPrevtAction = new Action() {
			@Override
			public void runWithEvent(Event event) {
				super.runWithEvent(event);
				// Moves the selection one row up, then repaints right away.
				m_traceTable.doCommand(new MoveSelectionCommand(SelectionLayer.MoveDirectionEnum.UP, 1, false, false));
				m_traceTable.redraw();
				m_traceTable.update();
			}
		};
		goToPrevtAction.setText(UIMessages.TraceTableSection_GoPrev);
		goToPrevtAction.setToolTipText(UIMessages.TraceTableSection_GoPrev);
		URL configTableUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/prevpage.gif"), null);
		goToPrevtAction.setImageDescriptor(ImageDescriptor.createFromURL(configTableUrl));
		toolbarMgr.add(goToPrevtAction);
	}
	
	@Override
	public void setInput(Object input) {
		// Input of any other type is ignored and leaves the previous model, tree and provider in
		// place. The tree and provider share the same model, and the provider also holds the tree.
		if (input instanceof ITraceEventModel) {
			m_model = (ITraceEventModel) input;
			m_model.setVisitor(new DefaultTraceEventVisitor(m_model, true));
			m_model.setEventRequestSize(50);
			m_traceTree = new TraceTreeImpl((ITraceEventModel) input);
			m_dataProvider = new TraceDataProviderImpl((ITraceEventModel) input, m_traceTree);
		}		
	}

	@Override
	public boolean shouldUseExtraSpace() {
		return true;
	}

	@Override
	public void dispose() {
		if (m_timeUnitGroup != null) {
			// Both the data provider and this section are detached from each group that is not
			// null.
			m_timeUnitGroup.removeParent(m_dataProvider);
			m_timeUnitGroup.removeParent(this);
		}
		
		if (m_timeFormatGroup != null) {
			m_timeFormatGroup.removeParent(m_dataProvider);
			m_timeFormatGroup.removeParent(this);
		}
		
		// The table is disposed without a null check, so dispose expects doCreateMainContents to
		// have run.
		m_traceTable.dispose();
		if (m_dataProvider != null) m_dataProvider.dispose();
		
		// Dispose of colors
		if (traceEventOddBgColor != null) traceEventOddBgColor.dispose();
		if (traceEventEvenBgColor != null) traceEventEvenBgColor.dispose();
		
		super.dispose();
	}
	
	private void setColumnWidths() {
		// The number of widths comes from the provider, and width i is applied to column index i.
		Integer[] widths = m_dataProvider.getColumnWidths();
		for (int i = 0; i < widths.length; i++) {
			this.m_traceTable.doCommand(new ColumnResizeCommand(m_bodyLayer, i, widths[i]));
		}
	}
	
	public void refreshTrace(IFile configFile) {
	
	}
	
	/**
	 * Synchronizes the viewer with the model
	 */
	@Override
	public void refreshTrace() {
		// Update header
		Map<String, String> propertyToLabelMapWithTimeUnit = setTimeUnitInHeader(m_propertyToLabelMap);
		// The header labels are rebuilt from the plain labels, so the suffix matches the current
		// time unit and clock frequency.
		m_defaultColumnHeaderDataProvider.updateHeader(m_propertyNames, propertyToLabelMapWithTimeUnit);
		
		// Update contents
		int firstTraceEventIndex = m_traceTree.getTraceLine(m_bodyLayer.getRowIndexByPosition(0)).getTraceEventIndex();
		m_traceTree.refreshRoot((int) m_dataProvider.get_model().getMaxNumEvents(), 1);
		ITraceEventModel model = m_dataProvider.get_model();
		// Models derived from AbstractTraceEventModel also drop their cached event data, so rows
		// are fetched again.
		if (model instanceof AbstractTraceEventModel) {
			((AbstractTraceEventModel) model).clearDataCache();
		}
		
		// Scrolls back using the event index captured before the refresh.
		redraw(firstTraceEventIndex);
	}
	
	/**
	 * Redraw the table and scroll back to the given row
	 */
	protected void redraw(int firstTraceEventIndex) {
		m_traceTable.redraw();
		m_traceTable.update();
		// The view first scrolls to the last line and then to the requested row, so it reaches
		// that row from below.
		m_traceTable.doCommand(new ShowRowInViewportCommand(m_bodyLayer, m_traceTree.getTotalLineCount() - 1));
		m_traceTable.doCommand(new ShowRowInViewportCommand(m_bodyLayer, firstTraceEventIndex));
		// The scrollbar is set to the first visible row index times the row height, capped at the
		// total line count minus 1. For example, index 200 with height 20 gives 4000, and with
		// 1000 lines the cap gives 999.
		int lastpos = m_bodyLayer.getRowIndexByPosition(0) * m_bodyLayer.getRowHeightByPosition(0);
		m_traceTable.getVerticalBar().setSelection(lastpos < m_traceTree.getTotalLineCount() - 1 ? lastpos : m_traceTree.getTotalLineCount() - 1);
	}
	
	protected class TraceTableMouseListener extends MouseAdapter {

		@Override
		public void mouseDoubleClick(MouseEvent e) {
			// With the tree collapsed, the file and line come from the event's assembly file name
			// and line number; an empty line number leaves -1, and non-numeric text throws. With
			// it expanded, they come from the line contents. The source opens with focus only when
			// both values are usable.
			int lineNo = -1;
			String fileName = null;
			TraceTreeImpl.LineContents lineContents = getLineContentFromMouseEvent(e);
			if (lineContents != null) {
				if (!m_traceTree.isExpanded()) {
					TraceEventData eventData = getTraceEventData(e);
					if (eventData != null) {
						String lineNumStr = eventData.getAssemblyLinenum();
						if (!lineNumStr.isEmpty()) lineNo = Integer.parseInt(lineNumStr);
	            		fileName = eventData.getAssemblyFilename();
					}
				} else {
            		lineNo = (int) lineContents.lineNo;
            		fileName = lineContents.fileName;
				}
				if ((fileName != null) && (!fileName.isEmpty())) {
					if (lineNo != -1) showSourceFile(fileName, lineNo, true);
				}
			}
		}
	}

	@Override
	public void refreshDisplay() {
		// Display refreshes go through refreshTrace, which updates the header and contents and
		// restores the scroll position.
		refreshTrace();
	}

	@Override
	public String getDisplayId() {
		// Identifier returned for this display.
		return "TraceDisplay";
	}
}
