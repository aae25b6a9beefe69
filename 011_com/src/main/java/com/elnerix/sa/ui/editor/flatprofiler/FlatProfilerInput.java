/*
 * Shows profiling results in two stacked trees: a summary tree filled from table 0 of a
 * FlatProfilerFileInput, and a details tree filled from whichever table a summary link cell points
 * to. draw builds the sash, fonts, summary columns and toolbars, then fills the summary. A link
 * click or selectFunction calls updateDetailsTable, which loads the target table, attaches
 * source-file text to its records, filters the rows by the show-code mode and records the visit in
 * a back/forward history. Shared state includes the loaded details table, a per-file cache of
 * source lines, the per-column bar graphics map and a TimeUnitGroup that calls back through
 * configure and refreshDisplay. draw must run before any details update, because that path uses
 * the widgets, fonts and time-unit group that draw creates.
 */
package com.elnerix.sa.ui.editor.flatprofiler;

import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableCellConfiguration;
import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableCellData;
import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableData;
import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableRecordConfiguration;
import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableRecordData;
import com.elnerix.sa.trace.configandcollect.utils.ScsUtils;
import com.elnerix.sa.ui.FlatProfilerFileInput;
import com.elnerix.sa.ui.IConfigurableDisplay;
import com.elnerix.sa.ui.IRefreshableDisplay;
import com.elnerix.sa.ui.ISection;
import com.elnerix.sa.ui.NLSUtils;
import com.elnerix.sa.ui.SAUIPlugin;
import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.ui.editor.trace.actions.TimeUnitGroup;
import com.elnerix.sa.ui.traceviewer.sourcebrowser.TraceSourceBrowser;
import com.elnerix.sa.ui.utils.SaUiUtils;
import com.elnerix.sa.ui.utils.TimeUnitUtils;
import com.elnerix.sa.util.SourceFilesArchiver;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.TreeMap;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class FlatProfilerInput implements IConfigurableDisplay,
		IRefreshableDisplay
{

	/**
	 * Upper tree. Each item's data is a FlatProfilerTableCell[] row, and its column texts are also
	 * matched by getColumnIndex and updatePercentColumns.
	 */
	private Tree						m_summary;
	private TreeViewer					m_summaryViewer;
	/**
	 * Lower tree. Its rows are rebuilt from m_detailsData on every updateDetailsTable call.
	 */
	private Tree						m_details;
	private TreeViewer					m_detailsViewer;
	private SashForm					m_sash;
	private Text						m_searchText;
	private ToolItem					m_findNextLine;
	private ToolItem					m_backButton;
	private ToolItem					m_forwardButton;

	/**
	 * m_normalFont is borrowed from the summary tree in draw and is not disposed here. The other
	 * three fonts are created in draw and released in dispose.
	 */
	private Font						m_normalFont			= null;
	private Font						m_normalBoldFont		= null;
	private Font						m_courierFont			= null;
	private Font						m_courierBoldFont		= null;

	private CallerCalleePieChartViewer	pieChart;
	/**
	 * Each summary cell with a link gets one Link widget plus one TreeEditor that positions it.
	 * setLink fills both vectors together, and disposeEditors empties both before any rebuild.
	 */
	private Vector<TreeEditor>			m_treeEditors			= null;
	private Vector<Link>				m_summaryLinks			= null;
	/**
	 * True until the first details load. It gates the one-time registration of the details mouse
	 * listener and the enabling of the search box.
	 */
	private boolean						m_firstDetailsTable;
	/**
	 * m_detailsHistory holds the table indices shown. m_summarySelectionHistory holds, at the same
	 * index, the summary row data that was selected at that time, so the two vectors stay the same
	 * length.
	 */
	private Vector<Integer>				m_detailsHistory;
	private Vector<Object>				m_summarySelectionHistory;
	/**
	 * Index of the current history entry. -1 means no details table has been shown yet, and the
	 * show-code, graphics and refresh paths check for that.
	 */
	private int							m_detailsHistoryPosition;
	private TableData					m_summaryData			= null;
	/**
	 * The table most recently loaded for the details tree. It is reused as long as the same table
	 * index is requested again.
	 */
	private TableData					m_detailsData			= null;
	/**
	 * Table index that m_detailsData came from. updateDetailsTable compares against it to decide
	 * whether to reload.
	 */
	private int							m_loadedDetailsLine;
	/**
	 * Prints at most two decimals, so 12.3456 becomes "12.35" and 5.0 becomes "5".
	 */
	private DecimalFormat				m_doubleFormatter		= null;
	/**
	 * Decides which details rows are kept: Assembly records only, one row per source line, or
	 * everything in data order.
	 */
	private SHOW_CODE_TYPE				m_showCode;

	FlatProfilerFileInput fileInput = null;
	
	private enum SHOW_CODE_TYPE	{ASSEMBLY, SOURCE, MIXED};
	
	/**
	 * Rebuilt whenever a configure action or the copy-line menu item runs. tableWasReconfigured
	 * compares their column names with a tree to tell which tree a table belongs to.
	 */
	FlatProfilerConfigureTable	m_configuredSummaryTable	= null;
    FlatProfilerConfigureTable  m_configuredDetailsTable	= null;
	
	/**
	 * Values parsed from the text of a decision-coverage cell in getAsmDecisionCoverageCell.
	 */
	private static final int	IS_NOT_CONDITIONAL_BRANCH	= 0;
	private static final int	BRANCH_ALWAYS_TAKEN			= 1;
	private static final int	BRANCH_NEVER_TAKEN			= 2;
	private static final int	BRANCH_TAKEN_AND_NOT_TAKEN	= 3;

	/**
	 * Matched against a cell's columnType to find the address that ScsUtils resolves to a source
	 * location.
	 */
	private static final String CALL_SITE					= "Call Site"; //$NON-NLS-1$

	private static Logger		LOGGER						= Logger.getLogger(
																	FlatProfilerInput.class);
	private String				m_fileName;
	private boolean				showPerformance				= false;
	private boolean				showFileCoverage			= false;
	private boolean				showFlatProfiler			= false;
	public int                  callerNameIndex             = 0;
    public int                  calleeNameIndex             = 1;
    public int                  percentCalleeIndex          = 7;
    public int                  percentCallerIndex          = 8;
    /**
     * Index of the summary cell whose value selectFunction compares with a function name, and
     * whose linkToAnotherTable gives the details table to open.
     */
    public int                  functionNameIndex           = 0;
	/**
	 * Maps file name to (line number to text). After a details load, each value is that source
	 * line's text, or the simplified file name when the file cannot be read.
	 */
	TreeMap<String, TreeMap<Integer, String>> m_sources					= null;

	/**
	 * Colors handed out round robin to Graphics entries, so with seven colors the eighth entry
	 * reuses the first color.
	 */
	private static int[]		colors						= new int[] {
			SWT.COLOR_CYAN, SWT.COLOR_GREEN, SWT.COLOR_YELLOW, 
			SWT.COLOR_GRAY, SWT.COLOR_DARK_YELLOW, SWT.COLOR_BLUE,
			SWT.COLOR_RED};

	private int					m_nextGraphicsColorIdx		= 0;
	
	/**
	 * Shared per config file path and set in drawHideColumnsButton. It supplies the time unit and
	 * frequency used for column titles and for converting time values.
	 */
	protected TimeUnitGroup 	m_timeUnitGroup;

	/**
	 * @param fileName - name of the input
	 * @param _showPerformance - if true, shows call colleration table
	 * @param _showFileCoverage
	 * @param _showFlatProfiler
	 */
	public FlatProfilerInput(String fileName, boolean _showPerformance,
			boolean _showFileCoverage, boolean _showFlatProfiler)
	{
		m_fileName = fileName;
		showPerformance = _showPerformance;
		showFileCoverage = _showFileCoverage;
		showFlatProfiler = _showFlatProfiler;

		m_treeEditors = new Vector<TreeEditor>();
		m_summaryLinks = new Vector<Link>();
		m_firstDetailsTable = true;
		m_detailsHistory = new Vector<Integer>();
		m_summarySelectionHistory = new Vector<Object>();
		// No history entry yet. The back, forward, show-code and refresh handlers test for a
		// non-negative position.
		m_detailsHistoryPosition = -1;
		fileInput = new FlatProfilerFileInput(fileName);
		// Called before the record configurations and table data below are read.
		fileInput.initializeConfiguration();

		m_graphics = new TreeMap<String, Graphics>();

		// Bar graphics are offered only in flat-profiler mode. There is one entry per
		// graphics-enabled cell of the Source and Assembly records, keyed "Record > Cell" using
		// the translated names. paintItem and updateDetailsTable rebuild the same key to find the
		// entry.
		if (showFlatProfiler)
		{
			for (String lineName : new String[] {"Source", "Assembly"}) //$NON-NLS-1$ //$NON-NLS-2$
			{
				TableRecordConfiguration config = fileInput.tableRecordsConfigurations.
					get( lineName );
				for ( TableCellConfiguration cell : config.cells )
				{
					if ( !cell.allowGraphics )
						continue;
					String name = NLSUtils.getTranslatedString(config.name) + " > "
							+ NLSUtils.getTranslatedString(cell.name);
					// A name that occurs in both record types shares one entry, and so one color
					// and one maximum.
					if ( !m_graphics.containsKey( name ) )
						m_graphics.put( name, new Graphics( name ) );
				}
			}
		}

		// Table 0 is the summary. Details tables are fetched later by the indices stored in
		// summary link cells.
		m_summaryData = fileInput.getTableData(0);

		m_doubleFormatter = new DecimalFormat("###.##"); //$NON-NLS-1$

		m_showCode = SHOW_CODE_TYPE.MIXED;
	}
	
	/**
	 * Releases every Link and TreeEditor placed on the summary. Without this, old links would stay
	 * painted over the items that a refresh recreates.
	 */
	private void disposeEditors()
	{
		if (m_treeEditors != null)
		{
			for (TreeEditor editor : m_treeEditors)
				editor.dispose();
			m_treeEditors.clear();
		}

		if (m_summaryLinks != null)
		{
			for (Link link : m_summaryLinks)
			{
				link.dispose();
			}
			m_summaryLinks.clear();
		}
	}
	
	/**
	 * Runs from the summary tree's dispose listener. Because the display was added to the
	 * time-unit group under both interfaces, it is removed under both.
	 */
	private void dispose()
	{
		disposeEditors();
		if (m_normalBoldFont != null)
			m_normalBoldFont.dispose();
		if (m_courierFont != null)
			m_courierFont.dispose();
		if (m_courierBoldFont != null)
			m_courierBoldFont.dispose();
		
		if (m_timeUnitGroup != null) {
			m_timeUnitGroup.removeParent((IConfigurableDisplay)this);
			m_timeUnitGroup.removeParent((IRefreshableDisplay)this);
		}
	}
	
	/**
	 * Per-column bar state: whether the menu switched it on, its system color, and the largest
	 * value seen. Bars are scaled against that largest value.
	 */
	class Graphics
	{
		String	name;
		boolean	show;
		Color	color;
		/**
		 * Only raised, never reset, by updateDetailsTable. Bars are therefore scaled against the
		 * largest value of any details table loaded since construction.
		 */
		double	maximumValue	= 0;

		Graphics(String name)
		{
			this.name = name;
			show = false;
			// Display.getCurrent returns null off the UI thread, so in flat-profiler mode this
			// object must be built on the UI thread.
			color = Display.getCurrent().getSystemColor( colors[m_nextGraphicsColorIdx] );
			m_nextGraphicsColorIdx++;
			if ( m_nextGraphicsColorIdx == colors.length )
				m_nextGraphicsColorIdx = 0;
		}
	}

	private TreeMap<String, Graphics>	m_graphics;


	/**
	 * Adds a drop-down whose menu is rebuilt on each click, so every check item reflects the
	 * current show flag. The menu is positioned under the show/hide-columns item, not under this
	 * item.
	 */
	public void drawGraphicsButton(final ToolBar _toolBar,
			final ToolItem _showHideColumns)
	{
		ToolBar toolBar = _toolBar;
		ToolItem showHideColumns = _showHideColumns;

		final ToolItem graphics = new ToolItem(toolBar, SWT.DROP_DOWN);
		URL graphicsUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/bar-chart-icon.png"),null); //$NON-NLS-1$ //$NON-NLS-2$
		graphics.setImage(ImageDescriptor.createFromURL(graphicsUrl).createImage());
		graphics.setToolTipText(UIMessages.FlatProfilerInput_3);
		graphics.addListener(SWT.Selection, new Listener () {
			public void handleEvent(Event event) {
				Rectangle bounds = showHideColumns.getBounds();
				Point point = toolBar.toDisplay(bounds.x, bounds.y + bounds.height);
				Menu menu = new Menu(toolBar.getShell(), SWT.POP_UP);
				for (String name : m_graphics.keySet())
				{
					MenuItem item = new MenuItem(menu, SWT.CHECK);
					final String itemName = name;
					item.setText(NLSUtils.getTranslatedString(itemName));
					item.setSelection(m_graphics.get(name).show);
					item.addSelectionListener( new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							// Flips the flag and redraws the current details entry.
							setGraphics(itemName);
						}
					});
				}
				menu.setLocation(point);
				menu.setVisible(true);
			}
		});
	}

	/**
	 * Adds a drop-down with three radio items for the details row filter. Each item stores the
	 * mode and redraws the current history entry without adding a new one.
	 */
	public void drawShowCodeButton(final ToolBar _toolBar,
			final ToolItem _showHideColumns)
	{
		ToolBar toolBar = _toolBar;
		ToolItem showHideColumns = _showHideColumns;
		
		final ToolItem showCode = new ToolItem(toolBar, SWT.DROP_DOWN);
		URL showCodeUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/source-c-icon.png"),null); //$NON-NLS-1$ //$NON-NLS-2$
		showCode.setImage(ImageDescriptor.createFromURL(showCodeUrl).createImage());
		showCode.setToolTipText(UIMessages.FlatProfilerInput_4);
		showCode.addListener(SWT.Selection, new Listener () {
		public void handleEvent(Event event) {
			Rectangle bounds = showHideColumns.getBounds();
			Point point = toolBar.toDisplay (bounds.x, bounds.y + bounds.height);
			Menu menu = new Menu (toolBar.getShell (), SWT.POP_UP);
			
			MenuItem assembly = new MenuItem (menu, SWT.RADIO);
			assembly.setText (UIMessages.FlatProfilerInput_2);
			URL assemblyUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/Letter-A-icon.png"),null); //$NON-NLS-1$ //$NON-NLS-2$
			assembly.setImage(ImageDescriptor.createFromURL(assemblyUrl).createImage());
			assembly.addSelectionListener (new SelectionAdapter () {
				@Override
				public void widgetSelected(SelectionEvent e)
				{
					m_showCode = SHOW_CODE_TYPE.ASSEMBLY;
					// The table index is unchanged, so updateDetailsTable reuses the loaded data
					// and only the row filtering differs.
					if (m_detailsHistoryPosition >= 0)
						updateDetailsTable(m_detailsHistory.elementAt(m_detailsHistoryPosition), false);
				}
			});
			MenuItem source = new MenuItem (menu, SWT.RADIO);
			source.setText (UIMessages.FlatProfilerInput_5);
			URL sourceUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/Letter-S-icon.png"),null); //$NON-NLS-1$ //$NON-NLS-2$
			source.setImage(ImageDescriptor.createFromURL(sourceUrl).createImage());
			source.addSelectionListener (new SelectionAdapter () {
				@Override
				public void widgetSelected(SelectionEvent e)
				{
					m_showCode = SHOW_CODE_TYPE.SOURCE;
					if (m_detailsHistoryPosition >= 0)
						updateDetailsTable(m_detailsHistory.elementAt(m_detailsHistoryPosition), false);
				}
			});
			MenuItem mixed = new MenuItem (menu, SWT.RADIO);
			mixed.setText (UIMessages.FlatProfilerInput_6);
			URL mixedUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/Letter-M-icon.png"),null); //$NON-NLS-1$ //$NON-NLS-2$
			mixed.setImage(ImageDescriptor.createFromURL(mixedUrl).createImage());
			mixed.addSelectionListener (new SelectionAdapter () {
				@Override
				public void widgetSelected(SelectionEvent e)
				{
					m_showCode = SHOW_CODE_TYPE.MIXED;
					if (m_detailsHistoryPosition >= 0)
						updateDetailsTable(m_detailsHistory.elementAt(m_detailsHistoryPosition), false);
				}
			});
			// Preselects the radio item that matches the current mode so the menu shows the active
			// filter.
			switch(m_showCode)
			{
			case ASSEMBLY:
				assembly.setSelection(true);
				break;
			case SOURCE:
				source.setSelection(true);
				break;
			case MIXED:
				mixed.setSelection(true);
				break;
			}
			
			menu.setLocation(point);
			menu.setVisible(true);
			}
		});
	}

	/**
	 * Adds the search text field and the find-next button. Both stay disabled until the first
	 * details table is shown, which also clears the placeholder text.
	 */
	public void drawFindBox(Composite search) {
		Label searchLabel = new Label(search, SWT.NONE);
		searchLabel.setText(UIMessages.FlatProfilerInput_7);
		m_searchText = new Text(search, SWT.SEARCH | SWT.MULTI);
		m_searchText.setEnabled(false);
		m_searchText.setText(UIMessages.FlatProfilerInput_8);
		m_searchText.addKeyListener( new KeyAdapter()
		{
			@Override
			public void keyPressed(KeyEvent e)
			{
				// Enter in the text field arrives as '\r' and triggers the same search as the
				// button.
				if (e.character == '\r')
				{
					findNext();
				}
			}
		} );
		ToolBar toolBarFind = new ToolBar(search, SWT.FLAT | SWT.RIGHT | SWT.WRAP);
		m_findNextLine = new ToolItem(toolBarFind, SWT.PUSH);
		URL findNextLineUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/search-icon.png"),null); //$NON-NLS-1$ //$NON-NLS-2$
		m_findNextLine.setImage(ImageDescriptor.createFromURL(findNextLineUrl).createImage());
		m_findNextLine.setToolTipText(UIMessages.FlatProfilerInput_9);
		m_findNextLine.setEnabled(false);
		m_findNextLine.addSelectionListener( new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				findNext();
			}
		} );

	}
	
	/**
	 * Adds a back button, disabled until the history has two entries.
	 */
	public void drawBackButton(ToolBar toolBar) {
		m_backButton = new ToolItem(toolBar, SWT.PUSH);
		URL backUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/bt-left-icon.png"),null); //$NON-NLS-1$ //$NON-NLS-2$
		m_backButton.setImage(ImageDescriptor.createFromURL(backUrl).createImage());
		m_backButton.setToolTipText(UIMessages.FlatProfilerInput_0);
		m_backButton.setEnabled(false);
		m_backButton.addSelectionListener( new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// Stepping back is possible only from position 1 or later.
				if (m_detailsHistoryPosition > 0)
				{
					m_detailsHistoryPosition--;
					TreeItem selectItem = null;

					Object selectRow = m_summarySelectionHistory
							.elementAt(m_detailsHistoryPosition);
					for (TreeItem item : m_summary.getItems())
					{
						// The row is found by object identity with the stored data array.
						// updateSummaryTableData creates new arrays, so after a refresh no row
						// matches and the summary selection is left as it is.
						if (item.getData() == selectRow)
						{
							selectItem = item;
							break;
						}
					}
					if (selectItem != null)
					{
						m_summary.select(selectItem);
						m_summary.showItem(selectItem);
					}
					// Rebuilding re-creates the link widgets after the selection change.
					reloadTree(m_summaryViewer);

					// Passing false moves through the history without truncating or appending to
					// it.
					updateDetailsTable(m_detailsHistory
							.elementAt(m_detailsHistoryPosition), false);

				}
			}
		});
	}
	
	public void drawForwardButton(ToolBar toolBar) {
		m_forwardButton = new ToolItem(toolBar, SWT.PUSH);
		URL forwardUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/bt-right-icon.png"),null); //$NON-NLS-1$ //$NON-NLS-2$
		m_forwardButton.setImage(ImageDescriptor.createFromURL(forwardUrl).createImage());
		m_forwardButton.setToolTipText(UIMessages.FlatProfilerInput_27);
		m_forwardButton.setEnabled(false);
		m_forwardButton.addSelectionListener( new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// Stepping forward is possible only while entries exist beyond the current
				// position.
				if (m_detailsHistoryPosition < m_detailsHistory.size() - 1)
				{
					m_detailsHistoryPosition++;
					Object selectRow = m_summarySelectionHistory
							.elementAt(m_detailsHistoryPosition);
					for (TreeItem item : m_summary.getItems())
					{
						if (item.getData() == selectRow)
						{
							m_summary.select(item);
							break;
						}
					}
					m_summary.showSelection();
					m_summaryViewer.refresh();

					updateDetailsTable(m_detailsHistory
							.elementAt(m_detailsHistoryPosition), false);

				}
			}
		});
	}
	
	/**
	 * Adds the export drop-down. Summary export is enabled only when the summary has rows. Details
	 * export is offered only outside file-coverage mode, where the details tree exists, and is
	 * enabled only when it has rows.
	 */
	public void drawExportButton(final ToolBar _toolBar) {
	
		final ToolBar toolBar = _toolBar;
		final ToolItem export = new ToolItem(toolBar, SWT.DROP_DOWN);
		URL exportUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/Excel-icon.png"),null); //$NON-NLS-1$ //$NON-NLS-2$
		export.setImage(ImageDescriptor.createFromURL(exportUrl).createImage());
		export.setToolTipText(UIMessages.FlatProfilerInput_30);
		export.addListener(SWT.Selection, new Listener () {
		public void handleEvent(Event event) {
			Rectangle bounds = export.getBounds();
			Point point = toolBar.toDisplay (bounds.x, bounds.y + bounds.height);
			Menu menu = new Menu (toolBar.getShell (), SWT.POP_UP);
			
			MenuItem exportSummary = new MenuItem (menu, SWT.PUSH);
			exportSummary.setText (UIMessages.FlatProfilerInput_31);
			URL exportSummaryUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/bt-up-icon.png"),null); //$NON-NLS-1$ //$NON-NLS-2$
			exportSummary.setImage(ImageDescriptor.createFromURL(exportSummaryUrl).createImage());
			exportSummary.setEnabled(m_summary.getItemCount() > 0);
			exportSummary.addSelectionListener (new SelectionAdapter () {
				@Override
				public void widgetSelected(SelectionEvent e)
				{
					exportToCSV(m_summary);
				}
			});
			
			if (!showFileCoverage)
			{
				MenuItem exportDetails = new MenuItem (menu, SWT.PUSH);		
				exportDetails.setText (UIMessages.FlatProfilerInput_1);
				URL exportDetailsUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/bt-down-icon.png"),null); //$NON-NLS-1$ //$NON-NLS-2$
				exportDetails.setImage(ImageDescriptor.createFromURL(exportDetailsUrl).createImage());
				exportDetails.setEnabled(m_details.getItemCount() > 0);
				exportDetails.addSelectionListener (new SelectionAdapter () {
					@Override
					public void widgetSelected(SelectionEvent e)
					{
						exportToCSV(m_details);
					}
				});
			}	
				
			menu.setLocation(point);
			menu.setVisible(true);

			}
		});
	}
		
	/**
	 * Joins the TimeUnitGroup for "<results path>/<base name>.config", for example "/r/run.config"
	 * for folder "/r" and base "run", as both a configurable and a refreshable display. Then it
	 * adds the settings drop-down. The returned item is used as the anchor for the graphics and
	 * show-code menus.
	 */
	public ToolItem drawHideColumnsButton(ToolBar _toolBar)
	{
		ToolBar toolBar = _toolBar;
		final ToolItem showHideColumns = new ToolItem(toolBar, SWT.DROP_DOWN);
		URL showHideUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/settings-icon.png"),null); //$NON-NLS-1$ //$NON-NLS-2$
		final String storageFolder = fileInput.getAnalysisResultsPath().toOSString();
		final String baseFileName = fileInput.getBaseName();
		String decodedTraceConfigPath = storageFolder + '/' + baseFileName + "." + "config"; //$NON-NLS-1$ //$NON-NLS-2$
		
		m_timeUnitGroup = TimeUnitGroup.getGroupForConfig(decodedTraceConfigPath);
		m_timeUnitGroup.addParent((IConfigurableDisplay) this);
		m_timeUnitGroup.addParent((IRefreshableDisplay) this);
		
		showHideColumns.setImage(ImageDescriptor.createFromURL(showHideUrl).createImage());
		showHideColumns.setToolTipText(UIMessages.CriticalCode_Configure_Table);
		showHideColumns.addListener(SWT.Selection, new Listener() {
		public void handleEvent(Event event) {
		
			// A new Shell hosts each context menu. The menu always has the summary configure
			// action, and outside file-coverage mode it also has the details configure action and
			// the time-unit entries.
			Shell shell = new Shell(event.display);
 			MenuManager menuMgr= new MenuManager();
 			Menu menu = menuMgr.createContextMenu(shell);
	  		menuMgr.add(new ConfigureSummaryAction(null, null));
	  		if (!showFileCoverage)
	  		{
	  			menuMgr.add(new ConfigureDetailsAction(null, null));
	  			menuMgr.add(new Separator());
	  			addTimeUnitMenu(menuMgr);
	  		}
	  		menu.setVisible(true);

			}
		});
		return showHideColumns;
	}
	
	private void addTimeUnitMenu(IMenuManager menuManager) {
		m_timeUnitGroup.fillContextMenu(menuManager);
	}

	/**
	 * Builds a four-column row for the search label, search field, find toolbar and main toolbar.
	 * In file-coverage mode the search box and the history buttons are left out.
	 */
	public void createSearchToolBar(Composite parent) {

		/*** search ***/

		Composite search = new Composite(parent, SWT.NONE);
		GridLayout searchLayout = new GridLayout();
		searchLayout.marginBottom = searchLayout.marginTop = searchLayout.marginHeight = 0;
		searchLayout.numColumns = 4;
		search.setLayout(searchLayout);
		GridData searchLayoutData = new GridData(GridData.FILL_HORIZONTAL);
		searchLayoutData.grabExcessHorizontalSpace = true;
		search.setLayoutData(searchLayoutData);
		if (!showFileCoverage)
		{
			drawFindBox(search);
		}
		
		/*** ToolBar ***/
	   
		ToolBar toolBar = new ToolBar(search, SWT.FLAT | SWT.RIGHT | SWT.WRAP);
		GridLayout toolBarLayout = new GridLayout();
		GridData toolBarGridData = new GridData(SWT.RIGHT, SWT.CENTER, true, true);
		toolBar.setLayout(toolBarLayout);
		toolBar.setLayoutData(toolBarGridData);
		if (!showFileCoverage)
		{
			drawBackButton(toolBar);
			drawForwardButton(toolBar);
		}	
	    // spacer
	    new ToolItem(toolBar, SWT.SEPARATOR);	    
	    drawExportButton(toolBar);
	    // Must run before the summary is filled, since it sets m_timeUnitGroup, which
	    // updateColumnNames and float time cells read.
	    ToolItem showHideColumns = drawHideColumnsButton(toolBar);
	    if (showFlatProfiler) 
	    {
  			drawGraphicsButton(toolBar, showHideColumns);
  			drawShowCodeButton(toolBar, showHideColumns);
  		}
	}
	
    /**
     * In flat-profiler mode the details tree stands alone. Otherwise it sits in a horizontal sash
     * to the right of the caller/callee pie chart. Its columns come from getDetailsConfiguration
     * for the show-code mode at the moment this runs.
     */
    public void createDetailsTable(Composite parent) {
        
        SashForm callPairForm = null;
        if ( showFlatProfiler )
        {
        	// Source / assembly details table
        	m_details = new Tree( parent, SWT.SINGLE | SWT.BORDER
        			| SWT.FULL_SELECTION );
        }
        else
        {
        	// Call pair details table next to the caller/callee pie chart
        	callPairForm = new SashForm( parent, SWT.HORIZONTAL );
        	callPairForm.setLayoutData( new GridData( GridData.FILL_BOTH ) );
        	pieChart = new CallerCalleePieChartViewer( callPairForm, this );
        	GridLayout ccLayout = new GridLayout();
        	pieChart.setLayout( ccLayout );
        	m_details = new Tree( callPairForm, SWT.SINGLE | SWT.BORDER
        			| SWT.FULL_SELECTION );
        }
		m_detailsViewer = new TreeViewer(m_details);
		m_detailsViewer.setContentProvider(new FlatProfilerContentProvider());
		m_detailsViewer.setLabelProvider(new FlatProfilerLabelProvider());
		m_details.setLayout( new GridLayout() );
		m_details.setLayoutData( new GridData( GridData.FILL_BOTH ) );
		
		if(showPerformance)
		{
		    // Weights 1:5 give the pie chart one sixth of the width. callPairForm is created only
		    // in the non-flat-profiler branch.
		    callPairForm.setWeights( new int[] {1, 5 } );
		}

		m_details.setLinesVisible(false);
		m_details.setHeaderVisible(true);
        
		FlatProfilerColumn[] detailsTableColumns = getDetailsConfiguration();
		for (int i = 0; i < detailsTableColumns.length; i++)
		{
			TreeColumn column = new TreeColumn(m_details, SWT.LEFT);
			column.setData(detailsTableColumns[i]);
			column.setText(detailsTableColumns[i].getName());
			column.setWidth(detailsTableColumns[i].getWidth());
			column.setMoveable(true);
			column.setResizable(true);
		}

		// Each cell is offered to paintItem before drawing, so enabled graphics can draw a bar
		// behind the text.
		m_details.addListener( SWT.EraseItem, new Listener()
		{
			public void handleEvent(Event event)
			{
				paintItem(m_details, event);
			}
		} );

	}


	/**
	 * Builds the whole view into parent and returns the sash. Summary rows are filled at the end,
	 * after the toolbars and details table exist.
	 */
	public Composite draw(Composite parent)
	{
		// Clears links left over if draw runs again on the same object.
		disposeEditors();

		parent.setLayout(new GridLayout());
		parent.setLayoutData(new GridData(GridData.FILL_BOTH));

		m_sash = new SashForm(parent, SWT.VERTICAL | SWT.BORDER);
		m_sash.setLayout(new GridLayout());
		m_sash.setLayoutData(new GridData(GridData.FILL_BOTH));

		m_summary = new Tree(m_sash, SWT.SINGLE
				| SWT.BORDER | SWT.FULL_SELECTION);
		m_summaryViewer = new TreeViewer(m_summary);
		m_summaryViewer.setContentProvider(new FlatProfilerContentProvider());
		m_summaryViewer.setLabelProvider(new FlatProfilerLabelProvider());
		m_summaryViewer.setSorter(new FlatProfilerSorter());
		
		m_summary.addMouseListener( new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e)
			{
				addRightClickMenu(e, m_summary);
			}
		} );
		
		
		m_normalFont = m_summary.getFont();
		// getFontData returns copies, so changing the style here does not alter the tree's font.
		FontData tempFontData = m_normalFont.getFontData()[0];
		tempFontData.setStyle(SWT.BOLD);
		m_normalBoldFont = new Font(Display.getCurrent(),tempFontData);
		
		// Fetches a fresh copy so the courier fonts do not inherit the bold style set above. The
		// same copy is then made bold for m_courierBoldFont.
		tempFontData = m_normalFont.getFontData()[0];
		tempFontData.setName("Courier New"); //$NON-NLS-1$
		m_courierFont = new Font(Display.getCurrent(),tempFontData);
		tempFontData.setStyle(SWT.BOLD);
		m_courierBoldFont = new Font(Display.getCurrent(),tempFontData);
		
		Composite details = new Composite(m_sash, SWT.NONE);

		GridLayout detailsLayout = new GridLayout();
		detailsLayout.marginBottom = detailsLayout.marginTop = detailsLayout.marginHeight = 0;
		details.setLayout(detailsLayout);
		details.setLayoutData(new GridData(GridData.FILL_BOTH));

		// With a details table, the summary gets one third of the height. In file-coverage mode
		// there is no details table, and the summary gets two thirds.
		if (!showFileCoverage)
		{
			m_sash.setWeights(new int[] { 1, 2 });
			createSearchToolBar(details);
			createDetailsTable(details);
		}
		else
		{
			m_sash.setWeights(new int[] { 2, 1 });
			createSearchToolBar(details);
		}

		m_summary.setLinesVisible(true);
		m_summary.setHeaderVisible(true);

		FlatProfilerColumn[] summaryTableColumns = getSummaryConfiguration();
		for (int i = 0; i < summaryTableColumns.length; i++)
		{
			TreeColumn column = new TreeColumn(m_summary, SWT.LEFT);
			column.setData(summaryTableColumns[i]);
			column.setText(summaryTableColumns[i].getName());
			column.setWidth(summaryTableColumns[i].getWidth());
			column.setMoveable(true);
			column.setResizable(true);
			column.addSelectionListener(new SelectionAdapter()
			{
				@Override
				public void widgetSelected(SelectionEvent e)
				{

					// Clicking a new column sorts it DOWN. Clicking the same column again cycles
					// DOWN to UP to NONE and back to DOWN, so the third click on one column
					// removes sorting.
					if (m_summary.getSortColumn() != e.widget)
					{
						m_summary.setSortColumn((TreeColumn) e.widget);
						m_summary.setSortDirection(SWT.DOWN);
					}
					else if (m_summary.getSortDirection() == SWT.NONE)
					{
						m_summary.setSortDirection(SWT.DOWN);
					}
					else if (m_summary.getSortDirection() == SWT.UP)
					{
						m_summary.setSortDirection(SWT.NONE);
					}
					else
					{
						m_summary.setSortDirection(SWT.UP);
					}
					// The sorter reorders the items, so the link editors are rebuilt to follow
					// them.
					reloadTree(m_summaryViewer);
				}
			});
		}

		m_summary.addListener(SWT.EraseItem, new Listener()
		{
			public void handleEvent(Event event)
			{
			}
		});

		m_summary.addDisposeListener( new DisposeListener()
		{
			
			public void widgetDisposed(DisposeEvent e)
			{
				dispose();
			}
		} );
		
		// Filled last because the columns and m_timeUnitGroup must already exist.
		updateSummaryTableData();
		return m_sash;
	}

	


	/**
	 * Right click on a line of a tree
	 * @param e 
	 * 			mouse event
	 * @param tree
	 * 			tree that was clicked
	 */
	protected void addRightClickMenu(MouseEvent e, Tree tree) {
		
		// Only the right button (3) opens the menu.
		if (e.button == 3)
		{
			Menu popupMenu = new Menu(tree);
			
			Point selectionPoint;
			TreeItem treeItem = null;
			
			StringBuffer line = new StringBuffer();
			Vector<String> cellsInLine = new Vector<String>();
			int columnSelected = 0;
			String cell = null;
			
			// Find the cell/option where the right click was made.
			selectionPoint = new Point(e.x, e.y);
			treeItem = tree.getItem(selectionPoint);
			// Finds the column under the pointer by testing each cell's bounds. If no item is
			// under the pointer, or no cell contains it, column 0 is used.
			for (int i = 0; i < tree.getColumnCount();i++)
			{
				if (treeItem != null)
				{	
					Rectangle rect = treeItem.getBounds(i);
					if (rect.contains(selectionPoint))
					{
						columnSelected = i;
						break;
					}
				}
			}
	
			// Get the complete selected line content.
			if (tree.getSelectionCount() > 0)
			{
				FlatProfilerTableCell[] cells = (FlatProfilerTableCell[]) tree.getSelection()[0].getData();
				for (int i =0; i < cells.length; i++)
				{
					line.append(cells[i].text + " ");
					cellsInLine.add(cells[i].text + " ");
					if (columnSelected == i)
					{
						// retrieve the cell where the mouse right click was made
						cell = cells[i].text;
					}
				}
			}
			
			final Vector<String> cellsInFullLine = cellsInLine;
			final String singleCell = cell;
			final String fullLine = line.toString();
			
	
			// Copy cell to clip-board
			MenuItem copyCellItem = new MenuItem(popupMenu, SWT.NONE);
			copyCellItem.setText(UIMessages.CriticalCode_Copy_Cell_Menu);
			copyCellItem.addSelectionListener(new SelectionListener() {
			    public void widgetSelected(SelectionEvent sel){
		    		// Nothing is copied when the selection had no cell at the chosen column.
		    		if (singleCell == null)
		    		{
		    			// TODO display a window saying that the operation cannot be performed
		    			return;
		    		}
		    		
		    		// Copy selected test in the clipboard
	    			StringSelection clipString = new StringSelection(singleCell);
	                Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
	                clipboard.setContents(clipString, clipString);	  
		    	}
			    public void widgetDefaultSelected(SelectionEvent e){
			    	//not used
			    }
		 	});
	
			// Copy line to clip-board
			MenuItem copyLineItem = new MenuItem(popupMenu, SWT.NONE);
			copyLineItem.setText(UIMessages.CriticalCode_Copy_Line_Menu);
			copyLineItem.addSelectionListener(new SelectionListener()
			{
				public void widgetSelected (SelectionEvent sel)
				{
					if (fullLine == null)
		    		{
		    			// TODO display a window saying that the operation cannot be performed
		    			return;
		    		}
					FlatProfilerConfigureTable configuredTable = null;
					StringBuffer createLine = new StringBuffer();
					
					// Rebuilds both configure tables and keeps the one whose column names match
					// the clicked tree. The summary is tried first, then the details.
					m_configuredSummaryTable = new FlatProfilerConfigureTable(m_summary, getSummaryConfiguration(), m_timeUnitGroup.getTimeUnitSelection(), m_timeUnitGroup.getFreqSelection());
					configuredTable = tableWasReconfigured(tree, m_configuredSummaryTable);
					m_configuredDetailsTable = new FlatProfilerConfigureTable(m_details, getDetailsConfiguration(), m_timeUnitGroup.getTimeUnitSelection(), m_timeUnitGroup.getFreqSelection());
					if ( configuredTable == null)	
						configuredTable = tableWasReconfigured(tree, m_configuredDetailsTable);

					StringSelection clipString;
					// Retrieve the column order from the original table
					if ( configuredTable != null )
					{
			    		// Rebuilds the line in the configured display order, skipping hidden
			    		// columns. For example, order [2,0,1] with column 1 hidden copies cell 2
			    		// then cell 0.
			    		for ( int i =0; i < configuredTable.getColumnOrder().length; i++ )
			    		{
			    			int columnIndex = configuredTable.getColumnOrder()[i];
	    					if (configuredTable.isColumnShown(columnIndex) )
	    					{
	    						String text = cellsInFullLine.elementAt(columnIndex);
	    						createLine.append(text);
	    					}
			    		}
		    			
		    			clipString = new StringSelection(createLine.toString());
					}
					else
		    			clipString = new StringSelection(fullLine);
					Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
				    clipboard.setContents(clipString, clipString);	
				}
						
				public void widgetDefaultSelected(SelectionEvent e)
				{
				}
			});
	
			// Display the menu
			tree.setMenu( popupMenu );
			tree.getShell( ).open();
		}
	}
	
	/**
	 * Check if a table contains same cells
	 * @param finalTree
	 * 			tree contained in table that may be reconfigured 
	 * @param table
	 * 			table that may have been reconfigured
	 * @return the table if its column names match the tree columns, null otherwise
	 */
	private FlatProfilerConfigureTable tableWasReconfigured(Tree finalTree, FlatProfilerConfigureTable table)
	{
		// Returns null for a null table. Otherwise it compares the tree's column titles one by one
		// with the table's column names.
		if ( table == null )
			return null;
		TreeColumn[] crtTreeColumns = finalTree.getColumns();
		String[] recTable =  table.getColumnNames();
		for (int i = 0; i < finalTree.getColumnCount(); i++)
		{
			if (! recTable[i].equals(crtTreeColumns[i].getText()))
				return null;
		}
		return table;
	}

	/**
	 * Toggles the bar graphics of the given column and redraws the details table.
	 */
	private void setGraphics(String name)
	{
		// Toggles the flag. The redraw recomputes maximums, and layout makes the tree repaint.
		m_graphics.get( name ).show = !m_graphics.get( name ).show;
		if (m_detailsHistoryPosition >= 0)
		{
			updateDetailsTable(m_detailsHistory
					.elementAt(m_detailsHistoryPosition), false);
		}
		m_details.layout();
	}

	/**
	 * Draws a bar proportional to the cell value behind the cell text.
	 */
	private void paintItem(Tree tree, Event event)
	{
		// The cell is taken from the row's data array at the painted column. Cells without
		// graphics are left to default painting.
		FlatProfilerTableCell cell = ((FlatProfilerTableCell[]) ((TreeItem) event.item)
				.getData())[event.index];
		if (!cell.hasGraphics)
			return;
		String name = NLSUtils.getTranslatedString(cell.lineType) + " > "
				+ NLSUtils.getTranslatedString(cell.columnType);
		if (m_graphics.containsKey( name ) && m_graphics.get( name ).show)
		{
			GC gc = event.gc;
			Color oldBackground = gc.getBackground();
			Color oldForeground = gc.getForeground();
			gc.setBackground( m_graphics.get( name ).color );
			// The bar width is value / maximum * column width. For example, 25 against a maximum
			// of 100 in a 200-pixel column fills 50 pixels, inset 2 pixels top and bottom.
			gc.fillRectangle( event.x, event.y + 2, ( int ) ( cell.graphicsValue
					/ m_graphics.get( name ).maximumValue * event.width ), event.height - 4 );
			gc.setBackground( oldBackground );
			gc.setForeground( oldForeground );
			FontMetrics fontMetrics = gc.getFontMetrics();
			int stringHeight = fontMetrics.getHeight();

			// Redraws the text 5 pixels in from the left and centered vertically, with a
			// transparent background so the bar stays visible.
			int x = ( ( TreeItem ) event.item ).getBounds( event.index ).x + 5;
			int y = ( ( TreeItem ) event.item ).getBounds( event.index ).y
					+ ( ( TreeItem ) event.item ).getBounds( event.index ).height / 2;
			gc.drawText( cell.text, x, y - stringHeight / 2 - 1, true );
			gc.setBackground( oldBackground );
			gc.setForeground( oldForeground );
			// Tells the tree that this handler has drawn the background.
			event.doit = false;
		}
	}

	/**
	 * refresh re-creates the tree items, so links are disposed first and then recreated for every
	 * top-level cell whose link is 0 or more.
	 */
	private void reloadTree(final TreeViewer treeViewer)
	{
		disposeEditors();
		treeViewer.refresh();

		for (TreeItem item : treeViewer.getTree().getItems())
		{
			FlatProfilerTableCell[] cells = (FlatProfilerTableCell[]) item
					.getData();
			if (cells != null)
				for (int cellIdx = 0; cellIdx < cells.length; cellIdx++)
				{
					if (cells[cellIdx].link >= 0)
						setLink(cells[cellIdx], item, cellIdx);
				}
		}
	}

	private void updateSummaryTableData()
	{
		// Column titles are refreshed first so any time-unit suffix matches the current selection.
		updateColumnNames(getSummaryConfiguration(), m_summary
				.getColumns());

		// Builds one FlatProfilerTableCell per record and column. The row width follows the tree's
		// column count.
		FlatProfilerTableCell[][] cells = new FlatProfilerTableCell[getSummmaryTableItemsCount()][];
		for (int lineIdx = 0; lineIdx < getSummmaryTableItemsCount(); lineIdx++)
		{
			cells[lineIdx] = new FlatProfilerTableCell[m_summary
					.getColumnCount()];
			for (int columnIdx = 0; columnIdx < m_summary.getColumnCount(); columnIdx++)
			{
				cells[lineIdx][columnIdx] = getSummaryTableItem(lineIdx,
						columnIdx);
			}
		}

		m_summaryViewer.setInput(cells);
		reloadTree(m_summaryViewer);
	}

	/**
	 * Opens a source browser for the launch configuration named after m_fileName, which must
	 * contain a dot.
	 */
	private TraceSourceBrowser getSourceBrowser()
	{
		IWorkbench workBench = PlatformUI.getWorkbench();
		IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
		IWorkbenchPage wbPage = wbWindow.getActivePage();
		// The launch configuration name is the file name without its
		// extension(s).
		int lastDot = m_fileName.lastIndexOf('.');
		String launchConfigName = m_fileName.substring(0, lastDot);
		// A second extension of exactly four letters is also removed. For example, "run.trce.sa"
		// becomes "run.trce", then "run".
		if (launchConfigName.lastIndexOf('.') >= 0
				&& launchConfigName.lastIndexOf('.') == launchConfigName.length() - 5)
		launchConfigName = launchConfigName.substring(0,
				launchConfigName.length() - 5);

		launchConfigName = SaUiUtils.simplifiedFileName(launchConfigName, true);
		TraceSourceBrowser traceSourceBrowser = new TraceSourceBrowser(wbPage,
				launchConfigName);
		return traceSourceBrowser;
	}

	/**
	 * For example, "/d/run.sa" gives "/d/run.sa_sources".
	 */
	private String getArchiveName()
	{
		// The archive name is the file name with its extension replaced by
		// .sa_sources
		int lastDot = m_fileName.lastIndexOf('.');
		StringBuilder archiveName = new StringBuilder();
		archiveName.append(m_fileName.substring(0, lastDot));
		archiveName.append(".sa_sources");
		return archiveName.toString();
	}

	private String getArchivedFile(String fileName)
	{
		String archiveName = getArchiveName();
		File archivefile = new File(archiveName);
		// Only when the archive exists is the name resolved through it. Otherwise the name is
		// returned unchanged.
		if (archivefile.exists())
			fileName = SourceFilesArchiver
					.getSourceFile(archiveName, fileName);
		return fileName;
	}

	private void updateDetailsTable(int summaryLine, boolean updateHistory)
	{
		// Old rows are removed before the new cell grid is set.
		m_details.removeAll();

		// Data is reloaded only when summaryLine differs from the entry loaded last. Otherwise
		// m_detailsData and m_sources from the last load are reused, and only the cell grid below
		// is rebuilt. The show-code and graphics toggles rely on that.
		if (m_detailsData == null
				|| m_loadedDetailsLine != summaryLine)
		{
			m_detailsData = fileInput.getTableData(summaryLine);
			m_loadedDetailsLine = summaryLine;
			// Runs once per load. It also skips values that already end in "%", so a value never
			// gets two suffixes.
			updatePercentColumns();

			// Registered only on the first load. Otherwise each reload would add another
			// double-click and right-click handler.
			if (m_firstDetailsTable)
			m_details.addMouseListener( new MouseAdapter()
			{
				@Override
				public void mouseDoubleClick(MouseEvent e)
				{
					if (m_details.getSelectionCount() > 0)
					{
						try
						{
							FlatProfilerTableCell[] cells = (FlatProfilerTableCell[]) m_details
									.getSelection()[0].getData();
							TableRecordData recordData = cells[0].tableDataReference;
							if (recordData == null)
								return;

							/*
							 * see if source file name and line number info is
							 * available
							 */
							if (recordData.fileName != null
									&& !recordData.fileName.isEmpty()
									&& recordData.fileLine >= 0)
							{
								/* Show source code based on source line info */

								int line = recordData.fileLine;
								String name = recordData.fileName;

								name = getArchivedFile(name);

								getSourceBrowser().showSource(name, line);
							}
							else if (showPerformance)
							{
								String execPath = fileInput.getExecutableFilePath();

								if (execPath == null)
									return;

								/* Show source code based on call site address */

								String callSiteAddress = null;
								for (FlatProfilerTableCell fPTCell : cells)
									if (fPTCell.columnType.equals(CALL_SITE))
									{
										callSiteAddress = String
												.valueOf(fPTCell.value);
										break;
									}
								if (callSiteAddress == null)
									return;
								ScsUtils.SourceInfo sourceInfo = ScsUtils
										.getSourceInfo(execPath, callSiteAddress);
								// The resolved location is stored in the record, so the next
								// double-click on it takes the first branch.
								recordData.fileLine = sourceInfo.getLineNumber();
								recordData.fileName = getArchivedFile(
										sourceInfo.getSourceFile());

								getSourceBrowser().showSource(
										recordData.fileName,
										recordData.fileLine);
							}
						}
						catch (Exception exception)
						{
							exception.printStackTrace();
						}
					}
				}

				@Override
				public void mouseDown(MouseEvent e)
				{
					addRightClickMenu(e, m_details);
				}

			});

			// First pass: the file name and line are carried forward. A record without a non-empty
			// file cell keeps the last file seen, and one without a line cell keeps the last line.
			// Each (file, line) pair is registered once with a placeholder value.
			String lastFile = "";
			int lastLine = -1;
			m_sources = new TreeMap<String, TreeMap<Integer, String>>();
			for (int i = 0; i < m_detailsData.records.size(); i++)
			{
				String lineName = m_detailsData.records.elementAt(i).recordConfigurationName;
				TableRecordConfiguration config = 
					fileInput.tableRecordsConfigurations.get( lineName );
				int lineIdx = -1;
				int fileIdx = -1;
				for (int j = 0; j < config.cells.size(); j++)
				{
					// A cell flagged as a source line is never taken as the file cell. If several
					// cells qualify, the last one wins.
					if ( config.cells.elementAt(j).sourceLine )
						lineIdx = j;
					else if ( config.cells.elementAt(j).sourceFile && !m_detailsData.records
							.elementAt( i ).cells.elementAt( j ).value.isEmpty() )
					{
						fileIdx = j;
					}
				}
				if ( fileIdx >= 0 )
				{
					lastFile = m_detailsData.records
							.elementAt( i ).cells.elementAt( fileIdx ).value;
				}
				if ( lineIdx >= 0 )
				{
					try
					{
						// A line value that does not parse leaves lastLine at the previous
						// record's value.
						lastLine = Integer.parseInt( m_detailsData.records
								.elementAt( i ).cells.elementAt( lineIdx ).value );
					}
					catch( Exception e )
					{
						e.printStackTrace();
					}
					if ( lastFile != null && !lastFile.isEmpty() )
					{
						if ( !m_sources.containsKey( lastFile ) )
							m_sources.put( lastFile, new TreeMap<Integer, String>() );
						TreeMap<Integer, String> crtSourceFile = m_sources
								.get( lastFile );
						if ( !crtSourceFile.containsKey( lastLine ) )
							crtSourceFile.put( lastLine, lastFile );
					}
				}
				// Every record gets a location: -1 and "" until some record provides one.
				m_detailsData.records.elementAt( i ).fileLine = lastLine;
				m_detailsData.records.elementAt( i ).fileName = lastFile;
			}
			// Second pass: each file is mapped through the archive and the browser's path mapping.
			// Then only the requested lines are read, in ascending order, in one pass.
			for ( String sourceFile : m_sources.keySet() )
			{
				TreeMap<Integer, String> source = m_sources.get( sourceFile );
				sourceFile = getArchivedFile( sourceFile );
				String mappedSourceFile = getSourceBrowser()
						.lookupMappedSourceFilename( sourceFile );
				File file = new File( mappedSourceFile );
				if ( file != null && file.isFile() )
				{
					Integer line = source.ceilingKey( 0 );
					try
					{
						FileInputStream fstream = new FileInputStream(
								mappedSourceFile );
						DataInputStream in = new DataInputStream( fstream );
						BufferedReader br = new BufferedReader(
								new InputStreamReader( in ) );
						String strLine = mappedSourceFile;
						int index = 1;
						while ( line != null )
						{
							for ( ; ( strLine = br.readLine() ) != null
									&& index < line; index++ )
								;
							source.remove( line );
							// Tabs become four spaces so the columns line up in the tree.
							strLine = strLine.replaceAll("\t", "    ");
							source.put( line, strLine );
							line = source.ceilingKey( line + 1 );
							index++;
						}
						in.close();

					}
					catch ( Exception e )
					{
						e.printStackTrace();
					}
				}
				else
				{
					// When the file cannot be read, each requested line shows the simplified file
					// name instead.
					Integer line = source.ceilingKey( 0 );
					while ( line != null )
					{
						source.remove( line );
						source.put( line, SaUiUtils.simplifiedFileName(mappedSourceFile, true) );
						line = source.ceilingKey( line + 1 );
					}
				}
			}
			// Third pass: stores the source text in the record's first file-flagged cell.
			// getTableItem shows readSourceFile in place of the raw value.
			if ( m_sources != null )
				for ( int i = 0; i < m_detailsData.records.size(); i++ )
				{
					String lineName = m_detailsData.records.elementAt( i ).recordConfigurationName;
					TableRecordConfiguration config = fileInput.tableRecordsConfigurations.
						get( lineName );
					int fileIdx = -1;
					for ( int j = 0; j < config.cells.size(); j++ )
					{
						if ( config.cells.elementAt( j ).sourceFile )
						{
							fileIdx = j;
							break;
						}
					}
					if ( fileIdx >= 0 )
					{
						int line = m_detailsData.records.elementAt( i ).fileLine;
						String file = m_detailsData.records.elementAt( i ).fileName;
						if ( line >= 0 && file != null && !file.isEmpty() )
							m_detailsData.records.elementAt( i ).cells.elementAt( fileIdx ).readSourceFile = m_sources
									.get( file ).get( line );
					}
				}
		}
		// The cell grid is rebuilt even when the data was reused. Bar maximums are raised here.
		FlatProfilerTableCell[][] cells = new FlatProfilerTableCell[getDetailsTableItemsCount(summaryLine)][];
		for (int lineIdx = 0; lineIdx < getDetailsTableItemsCount(summaryLine); lineIdx++)
		{
			cells[lineIdx] = new FlatProfilerTableCell[m_details
					.getColumnCount()];
			for (int columnIdx = 0; columnIdx < m_details.getColumnCount(); columnIdx++)
			{
				cells[lineIdx][columnIdx] = getDetailsTableItem(summaryLine,
						lineIdx, columnIdx);
				if (cells[lineIdx][columnIdx].hasGraphics)
				{
					String name = NLSUtils.getTranslatedString(cells[lineIdx][columnIdx].lineType) + " > "
							+ NLSUtils.getTranslatedString(cells[lineIdx][columnIdx].columnType);
					if (m_graphics.containsKey(name))
						m_graphics.get(name).maximumValue = Math.max(
								m_graphics.get(name).maximumValue,
								((Double) cells[lineIdx][columnIdx].graphicsValue) );
				}
			}
		}
		if (m_showCode != SHOW_CODE_TYPE.MIXED)
		{
			// Assembly mode keeps only rows from records named "Assembly", in data order.
			if (m_showCode == SHOW_CODE_TYPE.ASSEMBLY)
			{
				Vector<FlatProfilerTableCell[]> assemblyCells = new Vector<FlatProfilerTableCell[]>();
			
				for (int lineIdx = 0; lineIdx < getDetailsTableItemsCount(summaryLine); lineIdx++)
				{
					if (m_detailsData.records.elementAt(lineIdx).recordConfigurationName.compareTo("Assembly") == 0) //$NON-NLS-1$
								assemblyCells.add(cells[lineIdx]);
				}
			
				cells = new FlatProfilerTableCell[assemblyCells.size()][];
				for (int lineIdx = 0; lineIdx < assemblyCells.size(); lineIdx++)
				{
					cells[lineIdx] = new FlatProfilerTableCell[m_details
							.getColumnCount()];
					for (int columnIdx = 0; columnIdx < m_details.getColumnCount(); columnIdx++)
					{
						cells[lineIdx][columnIdx] = assemblyCells.elementAt(lineIdx)[columnIdx];
					}
				}
			}
			else if (m_showCode == SHOW_CODE_TYPE.SOURCE)
			{
				// Source mode walks m_sources in sorted file and line order and keeps the first
				// record for each pair. Rows are therefore ordered by file then line, and repeated
				// lines appear once.
				Vector<FlatProfilerTableCell[]> sourceCells = new Vector<FlatProfilerTableCell[]>();
				for (String fileName : m_sources.keySet())
				{
					for (Integer fileLine :  m_sources.get(fileName).keySet())
					{
						for (int i = 0; i < m_detailsData.records.size(); i++)
						{
							if (m_detailsData.records.elementAt(i).fileName.equals(fileName) &&
								m_detailsData.records.elementAt(i).fileLine == fileLine)
							{
								sourceCells.add(cells[i]);
								break;
							}
						}
					}
				}
				
				cells = new FlatProfilerTableCell[sourceCells.size()][];
				for (int lineIdx = 0; lineIdx < sourceCells.size(); lineIdx++)
				{
					cells[lineIdx] = new FlatProfilerTableCell[m_details
							.getColumnCount()];
					for (int columnIdx = 0; columnIdx < m_details.getColumnCount(); columnIdx++)
					{
						cells[lineIdx][columnIdx] = sourceCells.elementAt(lineIdx)[columnIdx];
					}
				}
			}			
		}
		
		m_detailsViewer.setInput(cells);

		// With updateHistory false, the history is left alone and only the buttons are refreshed.
		// With true, the entry is skipped when it equals the last one; otherwise entries after the
		// current position are dropped before appending. For example, [4,7,9] at position 1,
		// opening 12, gives [4,7,12] at position 2.
		if (!updateHistory || m_detailsHistory.isEmpty()
				|| m_detailsHistory.lastElement() != summaryLine)
		{
			if (updateHistory)
			{
				for (int i = m_detailsHistory.size() - 1; i > m_detailsHistoryPosition; i--)
				{
					m_detailsHistory.remove(i);
					m_summarySelectionHistory.remove(i);
				}
				m_detailsHistory.add(summaryLine);
				m_summarySelectionHistory
						.add(m_summary.getSelectionCount() > 0 ? m_summary
								.getSelection()[0].getData() : null);
				m_detailsHistoryPosition = m_detailsHistory.size() - 1;
			}

			m_backButton.setEnabled(m_detailsHistoryPosition > 0);
			m_forwardButton
					.setEnabled(m_detailsHistoryPosition < m_detailsHistory
							.size() - 1);

			// The first shown table enables searching and clears the placeholder text.
			if (m_firstDetailsTable)
			{
				m_searchText.setEnabled(true);
				m_searchText.setText( "" ); //$NON-NLS-1$
				m_findNextLine.setEnabled(true);
			}
			m_firstDetailsTable = false;
		}

		updateColumnNames(getDetailsConfiguration(), 
				m_details.getColumns());
	}

	/**
	 * Renames the tree columns using the configuration's names with the current time unit and
	 * frequency. Nothing changes if either array is null or their lengths differ.
	 */
	private void updateColumnNames(FlatProfilerColumn[] flatProfilerColumns, TreeColumn[] treeColumns) {
		if (flatProfilerColumns == null || treeColumns == null)
		{
			return;
		}
		
		if (flatProfilerColumns.length != treeColumns.length)
		{
			return;
		}
		
		for (int i=0; i<treeColumns.length; i++)
		{
			String columnName = flatProfilerColumns[i].getName();
			treeColumns[i].setText(TimeUnitUtils.getTimeColumnNameWithDescription(columnName, m_timeUnitGroup.getTimeUnitSelection(), m_timeUnitGroup.getFreqSelection()));
		}
		
	}

	
	/**
	 * append % to % columns
	 */
	private void updatePercentColumns()
	{
		// Adds " %" to non-empty Source cells whose position matches a summary column ending in
		// "%". For example, summary column 3 "Self %" turns Source cell 3 "12.5" into "12.5 %".
		int noOfRecords =  m_detailsData.records.size();
		
		for (int j=0; j <noOfRecords; j++) {
			TableRecordData element = m_detailsData.records.elementAt(j);
			if (element.recordConfigurationName.equals("Source")) { //$NON-NLS-1$
				
				int noOfCells =  element.cells.size();
				for (int i=0; i<noOfCells; i++) {
					TableCellData cell = element.cells.elementAt(i);
				
					for (int k=0; k< m_summary.getColumnCount(); k++)
					{
						if((m_summary.getColumn(k).getText().toString().endsWith("%")) //$NON-NLS-1$
								&& (i==k) 
								&& (!cell.value.toString().isEmpty())
							&& (!(cell.value.toString().endsWith("%")))) //$NON-NLS-1$
							cell.value += " %"; //$NON-NLS-1$ 
					}
				
				}
			}
		}
	}

	private void setLink(FlatProfilerTableCell cell, TreeItem item,
			int columnIdx)
	{
		// A non-negative link gets a Link widget hosted by a TreeEditor that stretches across the
		// cell. Otherwise the plain text is set.
		if (cell.link >= 0)
		{
			Link link = newSummaryLink(cell, item);
			m_summaryLinks.add(link);
			m_treeEditors.add(new TreeEditor(item.getParent()));
			m_treeEditors.lastElement().grabHorizontal = true;
			m_treeEditors.lastElement().setEditor(link, item, columnIdx);
		} else
		{
			item.setText(columnIdx, cell.text);
		}
	}

	private void findNext()
	{
		String text = m_searchText.getText();
		if (text == null || text.length() == 0)
			return;

		// The search starts on the row after the selection and wraps around. The selected row
		// itself is checked last only when nothing is selected. For example, with five rows and
		// row 4 selected, rows 0 to 3 are checked.
		int start = 0;
		int pos = 0;

		if (m_details.getSelectionCount() == 0)
		{
			start = 0;
			pos = 0;
		} else
		{
			start = m_details.indexOf(m_details.getSelection()[0]);

			pos = start + 1;
			if (pos == m_details.getItemCount())
				pos = 0;
		}

		do
		{
			for (int columnIdx = 0; columnIdx < m_details.getColumnCount(); columnIdx++)
			{
				// Only visible columns (width above 0) are searched, and the substring match is
				// case-sensitive.
				if (m_details.getColumn(columnIdx).getWidth() > 0
						&& m_details.getItem(pos).getText(columnIdx).indexOf(
								text) >= 0)
				{
					m_details.select(m_details.getItem(pos));
					m_details.showSelection();
					return;
				}
			}

			pos++;
			if (pos == m_details.getItemCount())
				pos = 0;

		} while (pos != start);

		// No match clears the selection.
		for (int i = 0; i < m_details.getSelectionCount(); i++)
			m_details.deselect(m_details.getSelection()[i]);
	}
	
	/**
	 * Export summary and details tables
	 * 
	 */
	private void exportToCSV(Tree tree) {
		int response = SWT.NO;
		int filterIndex = 0;		
		String selected = null;
		
		// Answering No to the overwrite prompt reopens the dialog with the last filter kept. Yes
		// overwrites the file. Cancel, or closing the dialog, aborts the export.
		while (response == SWT.NO)
		{
			response = SWT.YES;
		 	FileDialog fileDialog = new FileDialog(tree.getShell(), SWT.SAVE);
		    fileDialog.setText(UIMessages.FlatProfilerInput_50);
		    fileDialog.setFilterPath("");
		    fileDialog.setFilterIndex(filterIndex);
		    String[] filterExt = { "*.csv", "*.*" };	 //$NON-NLS-1$ //$NON-NLS-2$
		    fileDialog.setFilterExtensions(filterExt);
		    selected = fileDialog.open();
		    filterIndex = fileDialog.getFilterIndex();
		    
		    if (selected == null)
		    {
				return;
		    }
		    else
		    {
		    	File file = new File(selected);
		    	if(file.exists()) {
		    		MessageBox messageBox = new MessageBox(tree.getShell(), SWT.ICON_QUESTION | SWT.YES | SWT.NO | SWT.CANCEL);
		    		messageBox.setMessage(UIMessages.FlatProfilerInput_54);
		    		messageBox.setText(UIMessages.FlatProfilerInput_55);
		    		response = messageBox.open();
		    		if (response == SWT.CANCEL)
		    		{
		    			return;
		    		}	
		    	}
		    }
		}
		    
	 	// open the file
	    try {
	        // The file is created before the column check, so a tree with no columns leaves an
	        // empty file.
	        BufferedWriter out = new BufferedWriter(new FileWriter(selected));
	        try {
			    if(tree.getColumnCount() == 0)
			    {
			    	return;
			    }
	
				StringBuilder line = new StringBuilder();
				// The header and rows follow the on-screen column order and skip hidden
				// (zero-width) columns.
				for (int index : tree.getColumnOrder()) {
					if (tree.getColumn(index).getWidth() > 0) {
					    if (line.length() > 0)
					    {
					    	line.append(',');		
					    }
					    line.append(formatForCSV(tree.getColumn(index).getText()));
					 }
					}
				line.append('\n');
			    out.write(line.toString());
			    
			    writeItemsToFile(out , tree, tree.getItems());
			    
	        } finally {
	        	out.close();
	        }
	    } catch (IOException e) {
	    	// TODO: display message to user and ask him to save file
	    	e.printStackTrace();
	    }
	}

	private void writeItemsToFile( BufferedWriter out, Tree tree, TreeItem[] items)
	{
		try
		{
			for (TreeItem item : items)
			{					
				StringBuilder line = new StringBuilder();
				for (int index : tree.getColumnOrder())
				{
					if (tree.getColumn(index).getWidth() > 0)
					{
						if (line.length() > 0)
							line.append(","); //$NON-NLS-1$
						line.append(formatForCSV(item.getText( index )));
					}
				}
				line.append('\n');
				out.write(line.toString());
				// Children are written only for expanded items, depth first under their parent.
				if (item.getExpanded() && item.getItemCount() > 0 )
				{			
					writeItemsToFile(out, tree, item.getItems());
				}
			}
		}
	    catch ( IOException e )
	    {
	    	// TODO: display message to user and ask him to save file
			e.printStackTrace();
	    }	
	}

	private static String formatForCSV(String text)
	{
		// Quotes are doubled, then the field is wrapped if it contains a comma, newline or quote,
		// or starts or ends with a space or tab. For example, a,b becomes "a,b".
		text = text.replaceAll("\"", "\"\""); //$NON-NLS-1$ //$NON-NLS-2$
		if (text.contains(",") || text.contains("\n") || text.contains("\"") || text.startsWith( " " ) || text.startsWith( "\t" ) || text.endsWith( " " ) || text.endsWith( "\t" )) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			text = "\"" + text + "\""; //$NON-NLS-1$ //$NON-NLS-2$
	    return text;
	}


	/**
	 * Merges the named record types into one column list, as wide as the longest record. Column i
	 * takes the largest width among them, and its name joins differing names with " / ". For
	 * example, "Line" and "Address" give "Line / Address".
	 */
	private FlatProfilerColumn[] getTableConfiguration(String[] lineName)
	{
		int numCells = 0;
		@SuppressWarnings("unchecked")
		TableRecordConfiguration[] config = new TableRecordConfiguration[lineName.length];
		for ( int i = 0; i < config.length; i++ )
		{
			config[i] = fileInput.tableRecordsConfigurations.
				get( lineName[i] );
			numCells = Math.max( numCells, config[i].cells.size() );
		}
		
		FlatProfilerColumn[] columns = new FlatProfilerColumn[numCells];
		for ( int i = 0; i < columns.length; i++ )
		{
			columns[i] = new FlatProfilerColumn();
			columns[i].setName( "" ); //$NON-NLS-1$
			columns[i].setWidth( 0 );
			for ( int j = 0; j < config.length; j++ )
			{
				if ( i < config[j].cells.size() )
				{
                    @SuppressWarnings("unchecked")                
                    TableCellConfiguration cell = config[j].cells.get( i );
					if ( columns[i].getName().isEmpty() || columns[i].getName()
							.compareToIgnoreCase( cell.name ) == 0 )
					{
						columns[i].setName( NLSUtils.getTranslatedString(cell.name ));
					}
					else
					{
						columns[i].setName( columns[i].getName() + " / " + NLSUtils.getTranslatedString(cell.name) );
					}
					columns[i].setWidth( Math.max( columns[i].getWidth(),
							cell.width ) );
				}
			}
		}
		return columns;
	}
	
	private FlatProfilerColumn[] getSummaryConfiguration()
	{
		if (showFileCoverage) {
			return getTableConfiguration(new String[] { "File" }); //$NON-NLS-1$
		} else {
			return getTableConfiguration(new String[] { "Function" }); //$NON-NLS-1$
		}
	}
	
	private FlatProfilerColumn[] getDetailsConfiguration()
	{
		// Performance mode takes precedence over flat-profiler mode. With neither mode set, null
		// is returned.
		if (showPerformance) {
			return getTableConfiguration(new String[] { "Call Pair" }); //$NON-NLS-1$
		}
		if (showFlatProfiler) {
			if (m_showCode == SHOW_CODE_TYPE.MIXED) {
				return getTableConfiguration(new String[] { "Source", "Assembly" }); //$NON-NLS-1$ //$NON-NLS-2$	
			} else if (m_showCode == SHOW_CODE_TYPE.SOURCE) {
				return getTableConfiguration(new String[] { "Source" }); //$NON-NLS-1$
			} else if (m_showCode == SHOW_CODE_TYPE.ASSEMBLY) {
				return getTableConfiguration(new String[] { "Assembly" }); //$NON-NLS-1$
			}
		}
		return null;
	}
	
	protected int getSummmaryTableItemsCount()
	{
		return m_summaryData.records.size();
	}

	/**
	 * Turns one record cell into a display cell. The text is the read source line if present,
	 * otherwise the raw value. It is then shaped by the cell type, indented, and given a font from
	 * the record configuration.
	 */
	private FlatProfilerTableCell getTableItem(TableData tableData, int lineNum, int columnNum)
	{
		FlatProfilerTableCell ret = new FlatProfilerTableCell();
		
		TableRecordData recordData = tableData.records.elementAt( lineNum );
		ret.tableDataReference = recordData;
		if (recordData.cells.elementAt( columnNum ).readSourceFile == null)
		{
			ret.text = recordData.cells.elementAt( columnNum ).value;
		}
		else
		{
			ret.text = recordData.cells.elementAt( columnNum ).readSourceFile;
		}
		ret.lineType = recordData.recordConfigurationName;
		
		String lineName = recordData.recordConfigurationName;
		TableRecordConfiguration config = fileInput.tableRecordsConfigurations.
			get( lineName );
		
		TableCellConfiguration cell = config.cells.get( columnNum );
		ret.columnType = cell.name;
			if ( cell.coverage )
			{
				ret = getDetailsCoverageCell( ret );
			}
			else if ( cell.decisionCoverage )
			{
				ret = getAsmDecisionCoverageCell(ret);
			}
			else if ( cell.type.equals( "string" ) ) //$NON-NLS-1$
			{
			    // replace tabs with spaces
				ret.text = ret.text.replaceAll("\t", "    ");
				ret.value = ret.text;
	
				// Link cells show the raw value and keep the target table index, which reloadTree
				// turns into a Link.
				if ( recordData.cells.elementAt( columnNum ).linkToAnotherTable >= 0 )
				{
					ret.text = recordData.cells.elementAt( columnNum ).value;
					if ( recordData.cells.elementAt( columnNum ).linkToAnotherTable >= 0 )
						ret.link = recordData.cells.elementAt( columnNum ).linkToAnotherTable;
				}
			}
			else if ( cell.type.equals( "integer" ) ) //$NON-NLS-1$
			{
				// Integer cells accept decimal or 0x hex and feed bars with the parsed value.
				ret.value = getLong( ret.text );
				ret.graphicsValue = ( ( Long ) ret.value ).longValue();
				ret.hasGraphics = true;
			}
			else if ( cell.type.equals( "float" ) ) //$NON-NLS-1$
			{
				ret.value = getDouble( ret.text );
				ret.graphicsValue = ( Double ) ret.value;
				ret.hasGraphics = true;
				String text;
				// Values between 99.99 and 100 would round to "100" with two decimals, so they are
				// shown as 99.99.
				if ((((Double) ret.value) > 99.99) && (((Double) ret.value) < 100.0)) {
					text = "99.99"; //$NON-NLS-1$
				}
				else {
					text = m_doubleFormatter.format( ( Double ) ret.value );
				}
				// These column indices come from the summary columns, even when the cell belongs
				// to a details row.
				if ( columnNum == getColumnIndex( UIMessages.CriticalCode_Summary_Coverage_Column ) ||
					 columnNum == getColumnIndex( UIMessages.CriticalCode_Asm_Decision_Coverage ))
				{ 
					ret.text = text + " %"; //$NON-NLS-1$
				}
				else
				{
					ret.text = text;
				}
				
				// Time columns are converted from cycles using the group's unit and frequency.
				if(isTimeColumn(columnNum))
				{
					ret.text = TimeUnitUtils.convertCycles(ret.text, m_timeUnitGroup.getTimeUnitSelection(), m_timeUnitGroup.getFreqSelection());
				}
			}
    
		String ident = ""; //$NON-NLS-1$
		// Adds cell.ident spaces in front of the text. For example, an ident of 2 gives "  text".
		for (int i = 0; i < cell.ident; i++)
		{
			ident += ' ';
		}
		ret.text = ident + ret.text;
		
	    // Courier and bold flags combine into one of the four fonts created in draw.
	    if ( config.courier && !config.boldFont )
	    {
	        ret.font = m_courierFont;
	    }
	    else if ( config.courier && config.boldFont )
	    {
	    	ret.font = m_courierBoldFont;
	    }
	    else if ( config.boldFont )
	    {
	        ret.font = m_normalBoldFont;
	    }
	    else
	    {
	        ret.font = m_normalFont;
	    }
		return ret;
	}

	
	/**
	 * Tests the column position against a fixed set of summary column names, including the
	 * localized time column.
	 */
	private boolean isTimeColumn(int columnNum) {
		boolean timeColumn = false;
		if (columnNum == getColumnIndex( UIMessages.CriticalCode_Time_Column ) ||
			 columnNum == getColumnIndex( "Inclusive" ) ||
				 columnNum == getColumnIndex( "Min Inclusive" ) ||
					 columnNum == getColumnIndex( "Max Inclusive" ) ||
						 columnNum == getColumnIndex( "Avg Inclusive" ) ||
							 columnNum == getColumnIndex( "Exclusive" ) ||
								 columnNum == getColumnIndex( "Min Exclusive" ) ||
									 columnNum == getColumnIndex( "Max Exclusive" ) ||
										 columnNum == getColumnIndex( "Avg Exclusive" ) )
		{
			timeColumn = true;
		}
		return timeColumn;
	}

	protected int getColumnIndex(String text)
	{
		// Matches either the displayed title, which may carry a time-unit description, or the
		// configured name. It returns -1 if nothing matches or the summary tree does not exist
		// yet.
		FlatProfilerColumn[] flatProfilerColumns = getSummaryConfiguration();
		if (m_summary != null)
		{
			for (int i = 0; i < m_summary.getColumnCount(); i++)
			{
				if (m_summary.getColumn(i).getText().equals(text)
						|| flatProfilerColumns[i].getName().equals(text))
				{
					return i;
				}
			}
			return -1;
		}
		return -1;
	}

	protected FlatProfilerTableCell getSummaryTableItem(int lineNum,
			int columnNum)
	{
		return getTableItem(m_summaryData, lineNum, columnNum);
	}

	private Double getDouble(String text)
	{
		// Empty or unparseable text gives 0.
		if (text == null || text.length() == 0)
		{
			return new Double(0);
		}				
		
		try
		{
			return Double.parseDouble(text);
		} catch (Exception e)
		{
			return new Double(0);
		}
	}

	private Long getLong(String text)
	{
		if (text == null || text.length() == 0)
			return 0l;

		// "0x1F" gives 31. Any parse failure gives 0.
		if (text.startsWith("0x") || text.startsWith("0X")) //$NON-NLS-1$ //$NON-NLS-2$
		{
			try
			{
				return Long.parseLong(text.substring(2), 16);
			} catch (NumberFormatException e)
			{
				return 0l;
			}
		}

		try
		{
			return Long.parseLong(text, 10);
		} catch (NumberFormatException e)
		{
			return 0l;
		}
	}

	public void selectFunction(String functionName)
	{
		// Every record with a matching name triggers a load, and the pie chart reloads when it
		// exists.
		for (int i = 0; i < m_summaryData.records.size(); i++)
		{
			TableRecordData record = m_summaryData.records.get(i);
			if (record.cells.get( functionNameIndex ).value.equals(functionName))
			{
				int index = record.cells.get( functionNameIndex ).linkToAnotherTable;
				updateDetailsTable(index, true);

				if ( pieChart != null )
				{
					pieChart.loadRecords( fileInput.getTableData( index ), functionName );
				}
			}
		}
	}

	public void selectCallPair(int index)
	{
		m_details.select(m_details.getItem(index));
	}

	private Link newSummaryLink(FlatProfilerTableCell cell, TreeItem item)
	{
		Link link = new Link(m_summary, SWT.NONE);
		String text = " <A>" + cell.text + "</A>"; //$NON-NLS-1$ //$NON-NLS-2$
		link.setText(text);
		// The data keeps the owning summary item and the target table index for the click handler.
		link.setData(new Object[] { item, cell.link });
		link.setBackground(Display.getCurrent()
				.getSystemColor(SWT.COLOR_WHITE));
		link.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// Selects the row before loading, so the history records this row as the
				// selection.
				m_summary.select((TreeItem) ((Object[]) e.widget.getData())[0]);
				updateDetailsTable((Integer) ((Object[]) e.widget.getData())[1],
						true);

				if ( pieChart != null )
				{
					pieChart.loadRecords( fileInput.getTableData( ( ( Integer ) ( ( Object[] ) e.widget
							.getData() )[1] ).intValue() ), e.text );
				}
			}
		});
		return link;
	}

	protected int getDetailsTableItemsCount(int tableId)
	{
		// The count comes from the table loaded last, whatever tableId is.
		return m_detailsData.records.size();
	}
	
	protected FlatProfilerTableCell getDetailsTableItem(int tableId, int lineNum,
			int columnNum)
	{
		return getTableItem( m_detailsData, lineNum, columnNum );
	}

	FlatProfilerTableCell getDetailsCoverageCell(FlatProfilerTableCell covCell)
	{
		Image imgCovered = PlatformUI.getWorkbench().getSharedImages().getImage(
				"IMG_OBJS_TASK_TSK"); //$NON-NLS-1$
		Image imgNotCovered = PlatformUI.getWorkbench().getSharedImages().getImage(
				"IMG_OBJS_ERROR_TSK"); //$NON-NLS-1$
		
		if (covCell.text.isEmpty()) {
			return covCell;
		}

		// "covered" in any letter case shows the covered text and image. Any other non-empty text
		// counts as not covered, and empty text is left unchanged.
		if (covCell.text.compareToIgnoreCase("covered") == 0) //$NON-NLS-1$
		{
			covCell.text = UIMessages.CriticalCode_Covered_Text;
			covCell.image = imgCovered;
		}
		else
		{
			covCell.text = UIMessages.CriticalCode_NotCovered_Text;
			covCell.image = imgNotCovered;
		}
		return covCell;
	}
	
	FlatProfilerTableCell getAsmDecisionCoverageCell(FlatProfilerTableCell covCell) {
		if (covCell.text.isEmpty()) {
			return covCell;
		}
		
		// Non-empty text must parse as an integer. 0 blanks the cell, 1 and 2 get a warning image,
		// and 3 gets the task image. Other numbers keep their text.
		int asmDecisionCovType = Integer.parseInt(covCell.text);
		
		Image imgTaken = PlatformUI.getWorkbench().getSharedImages()
				.getImage("IMG_OBJS_WARN_TSK"); //$NON-NLS-1$
		Image imgNotTaken = PlatformUI.getWorkbench().getSharedImages()
				.getImage("IMG_OBJS_WARN_TSK"); //$NON-NLS-1$
		Image imgTakenAndNotTaken = PlatformUI.getWorkbench().getSharedImages()
				.getImage("IMG_OBJS_TASK_TSK"); //$NON-NLS-1$
		
		switch (asmDecisionCovType){
		
		case IS_NOT_CONDITIONAL_BRANCH :
			covCell.text = "";
			break;
		
		case BRANCH_ALWAYS_TAKEN :
			covCell.text = UIMessages.CriticalCode_Branch_Taken;
			covCell.image = imgTaken;
			break;

		case BRANCH_NEVER_TAKEN :
			covCell.text = UIMessages.CriticalCode_Branch_Not_Taken;
			covCell.image = imgNotTaken;
			break;

		case BRANCH_TAKEN_AND_NOT_TAKEN :
			covCell.text = UIMessages.CriticalCode_Branch_Taken_And_Not_Taken;
			covCell.image = imgTakenAndNotTaken;
			break;
		default:
			break;
		}
		
		return covCell;
	}
	
	public void refresh() {
		disposeEditors();
		m_treeEditors.removeAllElements();
		m_summaryLinks.removeAllElements();

		// Reloads the configuration and summary. The current details entry is then redrawn, and
		// since its index equals m_loadedDetailsLine, the details data loaded earlier is reused.
		fileInput.initializeConfiguration();
		m_summaryData.records.removeAllElements();
		m_summaryData = fileInput.getTableData(0);
		updateSummaryTableData();
		
		reloadTree(m_summaryViewer);
		
		if (m_detailsHistoryPosition != -1) {
			updateDetailsTable(m_detailsHistory
					.elementAt(m_detailsHistoryPosition), false);
		}
	}

	@Override
	public void configure(CONFIG_ELEMENT elementType, String value)
	{
		switch (elementType)
		{
		case TIME_UNIT_ELM:
			configureTimeUnit(value);
			break;
		case FREQ_ELM:
			configureFrequency(value);
			break;
		default:
			LOGGER.error("[configure]: unknown CONFIG_ELEMENT: " + elementType); //$NON-NLS-1$
			break;
		}
	}
	
	private void configureTimeUnit(String timeUnit)
	{
		final String storageFolder = fileInput.getAnalysisResultsPath().toOSString();
		final String baseFileName = fileInput.getBaseName();
		// Saves to the same config path that drawHideColumnsButton joined.
		if (storageFolder != null && baseFileName != null) {
			String decodedTraceConfigPath = storageFolder + '/' + baseFileName + "." + "config"; //$NON-NLS-1$ //$NON-NLS-2$
			TimeUnitUtils.saveTimeUnit(decodedTraceConfigPath, timeUnit);		
		}
	}
	
	private void configureFrequency(String value)
	{
		// A frequency that does not parse is saved as -1.
		double freq = -1;
		try {
			freq = Double.parseDouble(value);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		final String storageFolder = fileInput.getAnalysisResultsPath().toOSString();
		final String baseFileName = fileInput.getBaseName();
		if (storageFolder != null && baseFileName != null) {
			String decodedTraceConfigPath = storageFolder + '/' + baseFileName + "." + "config"; //$NON-NLS-1$ //$NON-NLS-2$
			TimeUnitUtils.saveFrequency(decodedTraceConfigPath, freq);
		}
	}
	
	@Override
	public void refreshDisplay() {
		refresh();
	}
	
	@Override
	public String getDisplayId() {
		return "CriticalCodeDisplay"; //$NON-NLS-1$
	}

	
	class ConfigureDetailsAction extends Action{	
		
		public ConfigureDetailsAction (IConfigurableDisplay parentTraceTree, ISection parentSection)
		{
			super(UIMessages.CriticalCode_Configure_Table_Below, IAction.AS_PUSH_BUTTON);	
			setImageDescriptor(SAUIPlugin.getImageDescriptor("icons/bt-down-icon.png")); //$NON-NLS-1$
		}
		
		@Override
		public void run() 
		{	
            // Opens the column configuration for the details tree, using the columns of the
            // current show-code mode and the current time unit and frequency.
            m_configuredDetailsTable = new FlatProfilerConfigureTable(m_details, getDetailsConfiguration(), m_timeUnitGroup.getTimeUnitSelection(), m_timeUnitGroup.getFreqSelection());
            m_configuredDetailsTable.open();		
		} 
    };

	class ConfigureSummaryAction extends Action{	
		
		public ConfigureSummaryAction (IConfigurableDisplay parentTraceTree, ISection parentSection)
		{
			super(UIMessages.CriticalCode_Configure_Table_Above, IAction.AS_PUSH_BUTTON);	
			setImageDescriptor(SAUIPlugin.getImageDescriptor("icons/bt-up-icon.png")); //$NON-NLS-1$
		}
		
		@Override
		public void run() 
		{	
            // Opens the column configuration for the summary tree, using the current time unit and
            // frequency.
            m_configuredSummaryTable = new FlatProfilerConfigureTable(m_summary, getSummaryConfiguration(), m_timeUnitGroup.getTimeUnitSelection(), m_timeUnitGroup.getFreqSelection());
            m_configuredSummaryTable.open();		
		} 
    };

}
