/*
 * Shows a profile file in two linked trees: the upper one lists the rows of table 0 from a
 * FlatProfilerFileInput, and the lower one shows the table a clicked row links to. Clicking a Link
 * in the upper tree calls updateDetailsTable. That method records the visit in a back/forward
 * history, loads the linked table, finds per-column maxima and hands the rows to the lower viewer,
 * whose EraseItem listener draws proportional bars. Toolbar items for search, navigation, CSV
 * export, column setup, bar toggling and code mode all share the widget fields and the history
 * fields. The constructor loads data, and draw must run before any update method, because those
 * methods use the widgets draw creates.
 */
package com.elnerix.sa.ui.editor.flatprofiler;

import com.elnerix.sa.flatdata.editors.FlatDataProvider;
import com.elnerix.sa.ui.FlatProfilerFileInput;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Vector;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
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
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Holds the widgets created by draw, together with the history and the cached tables that the
 * anonymous listeners read and change after draw returns.
 */
public class FlatProfilerInput {

	/**
	 * Upper tree; each item's data is a FlatProfilerTableCell[] row, filled through
	 * m_summaryViewer.
	 */
	private Tree m_summary;
	private TreeViewer m_summaryViewer;
	/**
	 * Lower tree; it is rebuilt by updateDetailsTable whenever a function is opened, the code mode
	 * changes or bars are toggled.
	 */
	private Tree m_details;
	private TreeViewer m_detailsViewer;
	
	private SashForm m_sash;
	private Text m_searchText;
	private ToolItem m_findNextLine;
	private ToolItem m_backButton;
	private ToolItem m_forwardButton;
	
	/**
	 * Picks which detail rows updateDetailsTable shows: MIXED passes every row, and ASSEMBLY keeps
	 * rows whose first cell is not a source line.
	 */
	private enum SHOW_CODE_TYPE {
		ASSEMBLY, SOURCE, MIXED;
	}
	
	/**
	 * Created in draw from the lower tree's font, and given to source rows in getDetailsTableItem.
	 */
	private Font m_boldFont = null;
	
	/**
	 * Editors that lay the summary Links over tree cells; reloadTree empties this list through
	 * disposeEditors and then fills it again.
	 */
	private Vector<TreeEditor> m_treeEditors = null;
	private Vector<Link> m_summaryLinks = null;

	/**
	 * True until the first details table loads; that first load enables the search box and the
	 * find button and clears the hint text.
	 */
	private boolean m_firstDetailsTable;
	/**
	 * Table ids opened so far, in visit order. m_summarySelectionHistory holds the matching
	 * summary row data at the same index, and m_detailsHistoryPosition marks the current entry, or
	 * -1 before any.
	 */
	private Vector<Integer> m_detailsHistory;
	private Vector<Object> m_summarySelectionHistory;
	private int m_detailsHistoryPosition;

	/**
	 * Lower-tree column indexes whose cells paintTable draws as bars; setGraphics adds one index
	 * per enable and removes every copy on disable.
	 */
	private Vector<Integer> m_graphics;

	/**
	 * Table 0, read once in the constructor; m_detailsData is replaced on each updateDetailsTable
	 * call and is read by getDetailsTableItemsCount and getDetailsTableItem.
	 */
	private FlatDataProvider.TableData m_summaryData = null;
	private FlatDataProvider.TableData m_detailsData = null;

	/**
	 * Formats coverage with at most two decimals, so 45.678 shows as 45.68.
	 */
	private DecimalFormat m_coverageFormatter = null;
	private SHOW_CODE_TYPE m_showCode;

	/**
	 * Source of every table and of the record configurations looked up by getDetailsTableItem.
	 */
	FlatProfilerFileInput fileInput = null;
	
	/**
	 * Loads the configuration and the summary table right away, so draw can fill the upper tree
	 * without loading anything; no widgets are created here.
	 */
	public FlatProfilerInput(String fileName){
		m_treeEditors = new Vector<TreeEditor>();
		m_summaryLinks = new Vector<Link>();
		m_firstDetailsTable = true;
		m_detailsHistory = new Vector<Integer>();
		m_summarySelectionHistory = new Vector<Object>();
		m_detailsHistoryPosition = -1;
		m_graphics = new Vector<Integer>();
		// Time column graphics enabled by default
		m_graphics.add(3);
		
		fileInput = new FlatProfilerFileInput(fileName);
		fileInput.initializeConfiguration();

		// Table 0 is treated as the function list, and its name cells may link to other table ids.
		m_summaryData = fileInput.getTableData(0);
		m_coverageFormatter = new DecimalFormat("###.##");
		m_showCode = SHOW_CODE_TYPE.MIXED;
	}
	
	/**
	 * Called before every link rebuild and when the summary tree is disposed, so no Link stays on
	 * top of a row that a refresh has moved or removed.
	 */
	private void disposeEditors() {
		
		// First clear all TreeEditors (which have Links as children)
		if (m_treeEditors != null) {
			for (TreeEditor editor: m_treeEditors) {
				editor.dispose();
			}
			m_treeEditors.clear();
		}
		
		// Explicitly dispose all Links
		if (m_summaryLinks != null) {
			for (Link link: m_summaryLinks) {
				link.dispose();
			}
			m_summaryLinks.clear();
		}
	}
	
	/**
	 * Runs from the summary tree's dispose listener registered in draw.
	 */
	private void dispose()
	{
		disposeEditors();
	}
	
	/**
	 * Builds the sash, the search and tool bars, both trees and their columns, and fills the upper
	 * tree last. It must run once before any method that touches m_summary or m_details.
	 */
	public void draw(Composite parent) {
		
		disposeEditors();

		parent.setLayout(new GridLayout());
		parent.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Create the sash form
		m_sash = new SashForm(parent, SWT.VERTICAL|SWT.BORDER);
		m_sash.setLayout(new GridLayout());
		m_sash.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		// SWT.SINGLE keeps at most one selected row, which the history, findNext and the Link
		// handler rely on when they read getSelection()[0].
		m_summary = new Tree(m_sash, SWT.FULL_SELECTION|SWT.BORDER|SWT.SINGLE);
		m_summaryViewer = new TreeViewer(m_summary);
		m_summaryViewer.setContentProvider(new FlatProfilerContentProvider());
		m_summaryViewer.setLabelProvider(new FlatProfilerLabelProvider());
		m_summaryViewer.setSorter(new FlatProfilerSorter());

		Composite details = new Composite(m_sash, SWT.NONE);
		GridLayout detailsLayout = new GridLayout();
		detailsLayout.marginBottom = 0;
		detailsLayout.marginTop = 0;
		detailsLayout.marginHeight = 0;
		details.setLayout(detailsLayout);
		details.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		// The upper tree gets one third of the height and the details area two thirds; setWeights
		// needs one weight per child, so it follows creating both.
		m_sash.setWeights(new int[] {1, 2});
		
		Composite search = new Composite(details, SWT.NONE);
		GridLayout searchLayout = new GridLayout();
		searchLayout.marginBottom = 0;
		searchLayout.marginTop = 0;
		searchLayout.marginHeight = 0;
		searchLayout.numColumns = 4;		
		search.setLayout(searchLayout);
		
		GridData searchLayoutData = new GridData(GridData.FILL_HORIZONTAL);
		searchLayoutData.grabExcessHorizontalSpace = true;
		search.setLayoutData(searchLayoutData);
		Label searchLabel = new Label(search, SWT.NONE);
		searchLabel.setText("Search: ");
		// Starts disabled with a hint; updateDetailsTable enables it the first time a function is
		// opened.
		m_searchText = new Text(search, SWT.SEARCH|SWT.MULTI);
		m_searchText.setEnabled(false);
		m_searchText.setText("CLICK ON A FUNCTION ABOVE");
		m_searchText.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Only Enter starts a search; other keys just edit the query.
				if (e.character == '\r') {
					findNext();
				}
			}
		});
		ToolBar toolBarFind = new ToolBar(search, SWT.FLAT|SWT.RIGHT|SWT.WRAP);
		m_findNextLine = new ToolItem(toolBarFind, SWT.PUSH);
		// Each toolbar icon is found in the bundle and turned into a new Image when draw runs.
		URL findNextLineUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/search-icon.png"), null); //$NON-NLS-1$
		m_findNextLine.setImage(ImageDescriptor.createFromURL(findNextLineUrl).createImage());
		m_findNextLine.setToolTipText("Find Next Line");
		m_findNextLine.setEnabled(false);
		m_findNextLine.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				findNext();
			}
		});
		
		ToolBar toolBar = new ToolBar(search, SWT.FLAT|SWT.RIGHT|SWT.WRAP);
		GridLayout toolBarLayout = new GridLayout();
		
		GridData toolBarGridData = new GridData(SWT.RIGHT, SWT.CENTER, true, true);
		
		toolBar.setLayout(toolBarLayout);
		toolBar.setLayoutData(toolBarGridData);
		
		m_backButton = new ToolItem (toolBar, SWT.PUSH);
		URL backUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/bt-left-icon.png"), null); //$NON-NLS-1$
		m_backButton.setImage(ImageDescriptor.createFromURL(backUrl).createImage());
		m_backButton.setToolTipText("Previous function");
		m_backButton.setEnabled(false);
		m_backButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Steps one entry back, selects the top-level summary item whose data is the same
				// object (identity, not equals) as the stored row, rebuilds links, and shows that
				// entry's table without changing the history.
				if (m_detailsHistoryPosition > 0) {
					m_detailsHistoryPosition--;

					TreeItem selectItem = null;
					Object selectRow = m_summarySelectionHistory.elementAt(m_detailsHistoryPosition);

					for (TreeItem item: m_summary.getItems()) {
						if (item.getData() == selectRow) {
							selectItem = item;
							break;
						}
					}
					
					if (selectItem != null) {
						m_summary.select(selectItem);
						m_summary.showItem(selectItem);
					}
					// Rebuilding through reloadTree also re-places the Link editors over the
					// current rows.
					reloadTree(m_summaryViewer);
					// Passing false moves within the history without trimming or appending
					// entries.
					updateDetailsTable(m_detailsHistory.elementAt(m_detailsHistoryPosition), false);
				}
			}
		});
		m_forwardButton = new ToolItem (toolBar, SWT.PUSH);
		URL forwardUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/bt-right-icon.png"), null); //$NON-NLS-1$
		m_forwardButton.setImage(ImageDescriptor.createFromURL(forwardUrl).createImage());
		m_forwardButton.setToolTipText("Next function");
		m_forwardButton.setEnabled(false);
		m_forwardButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Moves one entry forward when a later entry exists; if no summary item matches
				// the stored row, the old selection stays and only the lower tree changes.
				if (m_detailsHistoryPosition < m_detailsHistory.size() - 1) {
					m_detailsHistoryPosition++;

					Object selectRow = m_summarySelectionHistory.elementAt(m_detailsHistoryPosition);

					for (TreeItem item: m_summary.getItems()) {
						if (item.getData() == selectRow) {
							m_summary.select(item);
							break;
						}
					}					
					m_summary.showSelection();
					m_summaryViewer.refresh();
					updateDetailsTable(m_detailsHistory.elementAt(m_detailsHistoryPosition), false);
				}
			}
		});
		new ToolItem(toolBar, SWT.SEPARATOR);
		final ToolItem export = new ToolItem(toolBar, SWT.DROP_DOWN);
		URL exportUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/Excel-icon.png"), null); //$NON-NLS-1$
		export.setImage(ImageDescriptor.createFromURL(exportUrl).createImage());
		export.setToolTipText("Export");
		// The popup is rebuilt on every click, so each item's enabled state reflects the current
		// row counts of both trees.
		export.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// Get the bounds of the item that triggered the event
				Rectangle bounds = export.getBounds();
				
				// Convert the bottom corner of the button into display coordinates
				Point point = toolBar.toDisplay(bounds.x, bounds.y + bounds.height);
				
				// Create and open the menu
				Menu menu = new Menu(toolBar.getShell(), SWT.POP_UP);
				
				final MenuItem exportSummary = new MenuItem(menu, SWT.PUSH);
				exportSummary.setText("Export the statistics above");
				URL exportSummaryUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/bt-up-icon.png"), null); //$NON-NLS-1$
				exportSummary.setImage(ImageDescriptor.createFromURL(exportSummaryUrl).createImage());
				// Disabled when the upper tree has no rows; the lower-tree item below does the
				// same for the lower tree.
				exportSummary.setEnabled(m_summary.getItemCount() > 0);
				exportSummary.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						exportToCSV(m_summary);
					}
				});
				
				final MenuItem exportDetails = new MenuItem(menu, SWT.PUSH);
				exportDetails.setText("Export the statistics below");
				URL exportDetailsUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/bt-down-icon.png"), null); //$NON-NLS-1$
				exportDetails.setImage(ImageDescriptor.createFromURL(exportDetailsUrl).createImage());
				exportDetails.setEnabled(m_details.getItemCount() > 0);
				exportDetails.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						exportToCSV(m_details);
					}
				});

				menu.setLocation(point);
				menu.setVisible(true);
			}
		});
		
		new ToolItem(toolBar, SWT.SEPARATOR);
		final ToolItem showHideColumns = new ToolItem(toolBar, SWT.DROP_DOWN);
		URL showHideUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/settings-icon.png"), null); //$NON-NLS-1$
		showHideColumns.setImage(ImageDescriptor.createFromURL(showHideUrl).createImage());
		showHideColumns.setToolTipText("Configure table");
		// Opens a popup that starts a FlatProfilerConfigureTable dialog for either tree, built
		// from a fresh column list.
		showHideColumns.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// Get the bounds of the item that triggered the event
				Rectangle bounds = showHideColumns.getBounds();
				
				// Convert the bottom corner of the button into display coordinates
				Point point = toolBar.toDisplay(bounds.x, bounds.y + bounds.height);
				
				// Create and open the menu
				Menu menu = new Menu(toolBar.getShell(), SWT.POP_UP);
				
				MenuItem configureSummary = new MenuItem(menu, SWT.PUSH);
				configureSummary.setText("Configure the table above");
				URL configureSummaryUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/bt-up-icon.png"), null); //$NON-NLS-1$
				configureSummary.setImage(ImageDescriptor.createFromURL(configureSummaryUrl).createImage());
				configureSummary.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						new FlatProfilerConfigureTable(m_summary, getSummaryConfiguration()).open();
					}
				});
				
				MenuItem configureDetails = new MenuItem(menu, SWT.PUSH);
				configureDetails.setText("Configure the table below");
				URL configureDetailsUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/bt-down-icon.png"), null); //$NON-NLS-1$
				configureDetails.setImage(ImageDescriptor.createFromURL(configureDetailsUrl).createImage());
				configureDetails.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						new FlatProfilerConfigureTable(m_details, getDetailsConfiguration()).open();
					}
				});

				menu.setLocation(point);
				menu.setVisible(true);
			}
		});

		final ToolItem graphics = new ToolItem(toolBar, SWT.DROP_DOWN);
		URL graphicsUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/bar-chart-icon.png"), null); //$NON-NLS-1$
		graphics.setImage(ImageDescriptor.createFromURL(graphicsUrl).createImage());
		graphics.setToolTipText("Graphics");
		// Popup with a check item per bar-capable column; toggling one calls setGraphics, which
		// redraws the current table.
		graphics.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// Get the bounds of the item that triggered the event
				Rectangle bounds = graphics.getBounds();
				
				// Convert the bottom corner of the button into display coordinates
				Point point = toolBar.toDisplay(bounds.x, bounds.y + bounds.height);
				
				// Create and open the menu
				Menu menu = new Menu(toolBar.getShell(), SWT.POP_UP);
				
				final MenuItem count = new MenuItem(menu, SWT.CHECK);
				count.setText("Count");
				count.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						// 2 and 3 are the Count and Time column indexes of the lower tree, as laid
						// out by getDetailsConfiguration.
						setGraphics(count.getSelection(), 2);
					}
				});
				
				final MenuItem time = new MenuItem(menu, SWT.CHECK);
				time.setText("Time");
				time.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						setGraphics(time.getSelection(), 3);
					}
				});
				
				// Checks are set after the listeners are added; SWT does not fire selection events
				// for setSelection calls, so this does not toggle anything.
				for (Integer i: m_graphics) {
					switch (i) {
					case 2:
						count.setSelection(true);
						break;
					case 3:
						time.setSelection(true);
						break;
					}
				}

				menu.setLocation(point);
				menu.setVisible(true);
			}
		});
		
		final ToolItem showCode = new ToolItem(toolBar, SWT.DROP_DOWN);
		URL showCodeUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/source-c-icon.png"), null); //$NON-NLS-1$
		showCode.setImage(ImageDescriptor.createFromURL(showCodeUrl).createImage());
		showCode.setToolTipText("Show Code");
		// Radio popup for the code mode; picking a mode stores it and re-renders the current
		// entry.
		showCode.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// Get the bounds of the item that triggered the event
				Rectangle bounds = showCode.getBounds();
				
				// Convert the bottom corner of the button into display coordinates
				Point point = toolBar.toDisplay(bounds.x, bounds.y + bounds.height);
				
				// Create and open the menu
				Menu menu = new Menu(toolBar.getShell(), SWT.POP_UP);
				
				final MenuItem assembly = new MenuItem(menu, SWT.RADIO);
				assembly.setText("Assembly");
				URL assemblyUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/Letter-A-icon.png"), null); //$NON-NLS-1$
				assembly.setImage(ImageDescriptor.createFromURL(assemblyUrl).createImage());
				assembly.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						m_showCode = SHOW_CODE_TYPE.ASSEMBLY;
						// Re-rendering happens only once a function has been opened; position -1
						// means nothing is loaded yet.
						if (m_detailsHistoryPosition >= 0) {
							updateDetailsTable(m_detailsHistory.elementAt(m_detailsHistoryPosition), false);
						}
					}
				});
				
				final MenuItem mixed = new MenuItem(menu, SWT.RADIO);
				mixed.setText("Mixed");
				URL mixedUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.ui"), new Path("icons/Letter-M-icon.png"), null); //$NON-NLS-1$
				mixed.setImage(ImageDescriptor.createFromURL(mixedUrl).createImage());
				mixed.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						m_showCode = SHOW_CODE_TYPE.MIXED;
						if (m_detailsHistoryPosition >= 0) {
							updateDetailsTable(m_detailsHistory.elementAt(m_detailsHistoryPosition), false);
						}
					}
				});

				// Marks the radio item of the current mode, so the popup opens with the active
				// choice shown.
				if (m_showCode == SHOW_CODE_TYPE.ASSEMBLY) {
					assembly.setSelection(true);
				}
				if (m_showCode == SHOW_CODE_TYPE.MIXED) {
					mixed.setSelection(true);
				}
				
				menu.setLocation(point);
				menu.setVisible(true);
			}
		});
		// Lower tree; it has no sorter, so rows stay in the order the table data gives.
		m_details = new Tree(details, SWT.FULL_SELECTION|SWT.BORDER|SWT.SINGLE);

		m_detailsViewer = new TreeViewer(m_details);
		m_detailsViewer.setContentProvider(new FlatProfilerContentProvider());
		m_detailsViewer.setLabelProvider(new FlatProfilerLabelProvider());

		m_details.setLayout(new GridLayout());
		m_details.setLayoutData(new GridData(GridData.FILL_BOTH));

		{
			// Only the first FontData entry is used; its bold copy becomes m_boldFont.
			FontData[] fontData = m_details.getFont().getFontData();
			FontData boldFontData = fontData.clone()[0];
			boldFontData.setStyle(SWT.BOLD);
			m_boldFont = new Font(Display.getCurrent(), boldFontData);
		}

		m_summary.setLinesVisible(true);
		m_details.setLinesVisible(false);

		m_summary.setHeaderVisible(true);
		m_details.setHeaderVisible(true);

		FlatProfilerColumn[] summaryTableColumns = getSummaryConfiguration();

		// One column per definition, each keeping its FlatProfilerColumn as data; the order here
		// is the index order getSummaryTableItem switches on.
		for (int i = 0; i < summaryTableColumns.length; i++) {
			final TreeColumn column = new TreeColumn(m_summary, SWT.LEFT);

			column.setData(summaryTableColumns[i]);
			column.setText(summaryTableColumns[i].name);
			column.setWidth(summaryTableColumns[i].width);
			column.setMoveable(true);
			column.setResizable(true);

			// A click on a new column sorts it DOWN; repeated clicks on the sort column cycle
			// DOWN, UP, NONE, DOWN. Example: three clicks on Time give DOWN, then UP, then NONE.
			column.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					if (m_summary.getSortColumn() != column) {
						m_summary.setSortColumn(column);
						m_summary.setSortDirection(SWT.DOWN);

					} else {
						if (m_summary.getSortDirection() == SWT.NONE) {
							m_summary.setSortDirection(SWT.DOWN);
						} else if (m_summary.getSortDirection() == SWT.UP) {
							m_summary.setSortDirection(SWT.NONE);
						} else {
							m_summary.setSortDirection(SWT.UP);
						}
					}

					// Sorting reorders the items, so the Link editors must be rebuilt, not only
					// refreshed.
					reloadTree(m_summaryViewer);
				}
			});
		}

		FlatProfilerColumn[] detailsTableColumns = getDetailsConfiguration();

		for (int i = 0; i < detailsTableColumns.length; i++) {
			final TreeColumn column = new TreeColumn(m_details, SWT.LEFT);

			column.setData(detailsTableColumns[i]);
			column.setText(detailsTableColumns[i].name);
			column.setWidth(detailsTableColumns[i].width);
			column.setMoveable(true);
			column.setResizable(true);
		}

		m_summary.addListener(SWT.EraseItem, new Listener() {
			public void handleEvent(Event event) {
			}
		});

		// event.index is the column being erased; for columns listed in m_graphics, paintTable
		// draws both the bar and the text and cancels native drawing, and the other columns paint
		// normally.
		m_details.addListener(SWT.EraseItem, new Listener() {
			public void handleEvent(Event event) {
				for (Integer i: m_graphics) {
					if (i == event.index) {
						paintTable(m_details, event);
						break;
					}
				}
			}
		});

		// Tying cleanup to the summary tree makes the Link editors go when the view's widgets are
		// disposed.
		m_summary.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				dispose();
			}
		});

		// Filled last because updateSummaryTableData sizes each row by m_summary.getColumnCount(),
		// which is zero until the columns above exist.
		updateSummaryTableData();
	}

	/**
	 * Enabling appends the column index; disabling removes every occurrence, scanning backwards so
	 * removals do not shift indexes not yet visited. The open table is then rebuilt so the
	 * EraseItem painting picks up the change.
	 */
	private void setGraphics(boolean wantEnable, int type) {
		if (!wantEnable) {
			for (int i = m_graphics.size() - 1; i >= 0; i--) {
				if (m_graphics.elementAt(i) == type) {
					m_graphics.remove(i);
				}
			}
		} else {
			m_graphics.add(type);
		}
		
		// Skipped before the first function is opened, when the position is still -1.
		if (m_detailsHistoryPosition >= 0 && m_detailsHistory.size() > m_detailsHistoryPosition) {
			updateDetailsTable(m_detailsHistory.elementAt(m_detailsHistoryPosition), false);
		}
		m_details.layout();
	}

	/**
	 * The bar width is the cell's share of its column maximum; graphicsValue 30 with maximum 120
	 * in a 200-pixel cell gives 50 pixels, inset 2 pixels at top and bottom. With a maximum of 0
	 * and a value of 0 the ratio is NaN, which casts to a width of 0. The text is then drawn
	 * transparently, 5 pixels in and centred vertically.
	 */
	private void paintTable(Tree details, Event event) {
		TreeItem item = (TreeItem) event.item;
		// Each item's data is its row's cell array, as built by updateDetailsTable.
		FlatProfilerTableCell cell = ((FlatProfilerTableCell[])item.getData())[event.index];
		GC gc = event.gc;
		Color oldBackground = gc.getBackground();
		Color oldForeground = gc.getForeground();
		gc.setBackground(cell.graphicsColor);
		gc.fillRectangle(event.x, event.y + 2, (int) (((double) cell.graphicsValue / cell.maximumGraphicsValue) * event.width), event.height - 4);
		gc.setBackground(oldBackground);
		gc.setForeground(oldForeground);
		FontMetrics fontMetrics = gc.getFontMetrics();
		int stringHeight = fontMetrics.getHeight();
		int x = item.getBounds(event.index).x + 5;
		int y = item.getBounds(event.index).y + item.getBounds(event.index).height / 2;
		gc.drawText(cell.text, x, y - (stringHeight / 2) - 1, true);
		gc.setBackground(oldBackground);
		gc.setForeground(oldForeground);
		// Clearing doit stops SWT from painting the cell itself, which would cover the bar.
		event.doit = false;
	}

	/**
	 * Removes the old links, refreshes the viewer, then walks the top-level items and places a
	 * Link over each cell that has a link target.
	 */
	private void reloadTree(TreeViewer treeViewer) {
		disposeEditors();
		
		treeViewer.refresh();

		for (TreeItem item: treeViewer.getTree().getItems()) {
			FlatProfilerTableCell[] cells = (FlatProfilerTableCell[]) item.getData();
			if (cells != null) {
				for (int columnIdx = 0; columnIdx < cells.length; columnIdx++) {
					// A negative link value means the cell does not point at another table.
					if (cells[columnIdx].link >= 0) {
						setLink(cells[columnIdx], item, columnIdx);
					}					
				}
			}
		}		
	}
	
	/**
	 * Builds a rows × columns grid of cells for table 0, one cell per created column, and sets it
	 * as input before the links are placed.
	 */
	private void updateSummaryTableData() {
		FlatProfilerTableCell[][] cells = new FlatProfilerTableCell[getSummmaryTableItemsCount()][];

		for (int lineIdx = 0; lineIdx < getSummmaryTableItemsCount(); lineIdx++) {
			cells[lineIdx] = new FlatProfilerTableCell[m_summary.getColumnCount()];

			for (int columnIdx = 0; columnIdx < m_summary.getColumnCount(); columnIdx++) {
				cells[lineIdx][columnIdx] = getSummaryTableItem(lineIdx, columnIdx);
			}
		}

		m_summaryViewer.setInput(cells);

		reloadTree(m_summaryViewer);
	}

	/**
	 * With updateHistory true, entries after the current position are dropped before appending.
	 * Example: visiting A, B and C, going back twice to A, then opening D leaves [A, D] with the
	 * position at 1. The back and forward buttons are then enabled from the position.
	 */
	private void updateDetailsTable(int summaryLine, boolean updateHistory) {
		if (updateHistory) {
			for (int i = m_detailsHistory.size() - 1; i > m_detailsHistoryPosition; i--) {
				m_detailsHistory.remove(i);
				m_summarySelectionHistory.remove(i);
			}
			m_detailsHistory.add(summaryLine);
			// The stored row data is what back and forward later match by identity; it is null
			// when nothing was selected.
			m_summarySelectionHistory.add(m_summary.getSelectionCount() > 0 ? m_summary.getSelection()[0].getData() : null);
			m_detailsHistoryPosition = m_detailsHistory.size() - 1;
		}
		m_backButton.setEnabled(m_detailsHistoryPosition > 0);
		m_forwardButton.setEnabled(m_detailsHistoryPosition < m_detailsHistory.size() - 1);

		// Clears the old rows before the new table is loaded, since getDetailsTableItemsCount
		// reads m_detailsData, which is replaced next.
		m_details.removeAll();

		m_detailsData = fileInput.getTableData(summaryLine);

		if (m_firstDetailsTable) {
			m_searchText.setEnabled(true);
			m_searchText.setText("");
			m_findNextLine.setEnabled(true);
		}
		m_firstDetailsTable = false;

		FlatProfilerTableCell[][] cells = new FlatProfilerTableCell[getDetailsTableItemsCount(summaryLine)][];

		// Maxima are kept per column and separately for source and assembly rows, so source-line
		// totals do not shrink the instruction bars. Example: Time values 40 and 10 on assembly
		// rows and 200 on a source row give 40 for assembly and 200 for source. The maxima start
		// at 0.
		float[] maximumSourceValues = new float[m_details.getColumnCount()];
		float[] maximumAssemblyValues = new float[m_details.getColumnCount()];

		for (int lineIdx = 0; lineIdx < getDetailsTableItemsCount(summaryLine); lineIdx++) {
			cells[lineIdx] = new FlatProfilerTableCell[m_details.getColumnCount()];

			for (int columnIdx = 0; columnIdx < m_details.getColumnCount(); columnIdx++) {
				cells[lineIdx][columnIdx] = getDetailsTableItem(summaryLine, lineIdx, columnIdx);
				if (cells[lineIdx][columnIdx].isSource) {
					maximumSourceValues[columnIdx] = Math.max(cells[lineIdx][columnIdx].graphicsValue, maximumSourceValues[columnIdx]);
				} else {
					maximumAssemblyValues[columnIdx] = Math.max(cells[lineIdx][columnIdx].graphicsValue, maximumAssemblyValues[columnIdx]);
				}
			}
		}

		// A second pass is needed because each cell's maximum is known only after every row has
		// been read.
		for (int lineIdx = 0; lineIdx < getDetailsTableItemsCount(summaryLine); lineIdx++) {
			for (int columnIdx = 0; columnIdx < m_details.getColumnCount(); columnIdx++) {
				if (cells[lineIdx][columnIdx].isSource) {
					cells[lineIdx][columnIdx].maximumGraphicsValue = maximumSourceValues[columnIdx];
				} else {
					cells[lineIdx][columnIdx].maximumGraphicsValue = maximumAssemblyValues[columnIdx];
				}
			}
		}

		// MIXED hands over the full grid; ASSEMBLY keeps the rows whose first cell is not a source
		// line and copies them into a new, shorter grid.
		if (m_showCode == SHOW_CODE_TYPE.MIXED) {
			m_detailsViewer.setInput(cells);
		} else if (m_showCode == SHOW_CODE_TYPE.ASSEMBLY) {
			Vector<FlatProfilerTableCell[]> assemblyCells = new Vector<FlatProfilerTableCell[]>();

			for (int lineIdx = 0; lineIdx < getDetailsTableItemsCount(summaryLine); lineIdx++) {
				if (!cells[lineIdx][0].isSource) {
					assemblyCells.add(cells[lineIdx]);
				}
			}

			cells = new FlatProfilerTableCell[assemblyCells.size()][];

			for (int lineIdx = 0; lineIdx < assemblyCells.size(); lineIdx++) {
				cells[lineIdx] = new FlatProfilerTableCell[m_details.getColumnCount()];

				for (int columnIdx = 0; columnIdx < m_details.getColumnCount(); columnIdx++) {
					cells[lineIdx][columnIdx] = assemblyCells.elementAt(lineIdx)[columnIdx];
				}
			}

			m_detailsViewer.setInput(cells);
		}

	}
	
	/**
	 * A Link is stretched over the cell by a TreeEditor, and both go into the lists so
	 * disposeEditors can remove them; a cell with no link target only gets its text set.
	 */
	private void setLink(FlatProfilerTableCell cell, TreeItem item, int columnIdx) {
		if (cell.link >= 0) {
			Link link = newSummaryLink(cell, item);
			m_summaryLinks.add(link);
			m_treeEditors.add(new TreeEditor(item.getParent()));
			m_treeEditors.lastElement().grabHorizontal = true;
			m_treeEditors.lastElement().setEditor(link, item, columnIdx);
		} else {
			item.setText(columnIdx, cell.text);
		}
	}

	/**
	 * Case-sensitive substring search over columns with nonzero width. It starts after the
	 * selected row and wraps, and the selected row itself is not checked. Example: five rows with
	 * row 3 selected checks rows 4, 0, 1, 2. With nothing selected, rows 0 to 4 are checked. On no
	 * match, the selection is cleared.
	 */
	private void findNext() {
		String text = m_searchText.getText();
		
		// An empty query returns at once, leaving the current selection as it is.
		if (text == null) return;
		if (text.length() == 0) return;

		int start = 0;
		int pos = 0;

		if (m_details.getSelectionCount() == 0) {
			start = pos = 0;
		} else {
			start = m_details.indexOf(m_details.getSelection()[0]);
			pos = start + 1;
			if (pos == m_details.getItemCount()) {
				pos = 0;
			}
		}

		do {
			for (int columnIdx = 0; columnIdx < m_details.getColumnCount(); columnIdx++) {
				if (m_details.getColumn(columnIdx).getWidth() > 0 && m_details.getItem(pos).getText(columnIdx).indexOf(text) >= 0) {
					m_details.select(m_details.getItem(pos));
					m_details.showSelection();
					return;
				}
			}

			pos++;

			if (pos == m_details.getItemCount()) {
				pos = 0;
			}
		} while (pos != start);

		// The tree is single-select, so this removes at most the one selected row.
		for (int i = 0; i < m_details.getSelectionCount(); i++) {
			m_details.deselect(m_details.getSelection()[i]);
		}

		return;
	}
	
	/**
	 * Repeats the save dialog while the user answers No to the overwrite question, and keeps the
	 * chosen filter between rounds; Cancel in the overwrite box, or closing the file dialog,
	 * leaves without writing.
	 */
	private void exportToCSV(Tree tree) {
		int response = SWT.NO;
		int filterIndex = 0;

		String selected = null;

		// Answering "No" to the overwrite question lets the user pick another file
		while (response == SWT.NO) {
			response = SWT.YES;
	
			FileDialog fileDialog = new FileDialog(tree.getShell(), SWT.SAVE);
			fileDialog.setText("Export");
			fileDialog.setFilterPath("");
			fileDialog.setFilterIndex(filterIndex);
			String[] filterExt = { "*.csv", "*.*" }; 
			fileDialog.setFilterExtensions(filterExt);
			selected = fileDialog.open();
			filterIndex = fileDialog.getFilterIndex();
	
			if (selected == null) {
				return;
			}
	
			File file = new File(selected);
			if (file.exists()) {
				MessageBox messageBox = new MessageBox(tree.getShell(),
						SWT.ICON_QUESTION | SWT.YES | SWT.NO | SWT.CANCEL);
				messageBox.setMessage("File already exists. Overwrite?");
				messageBox.setText("File exists");
				response = messageBox.open();
				if (response == SWT.CANCEL) {
					return;
				}
			}
		}

		try {
			BufferedWriter out = new BufferedWriter(new FileWriter(selected));

			if (tree.getColumnCount() == 0) {
				return;
			}

			String line = "";
			// getColumnOrder gives display order after the user moves columns, so the CSV columns
			// match the screen; zero-width columns are treated as hidden and skipped.
			for (int index: tree.getColumnOrder()) {
				if (tree.getColumn(index).getWidth() > 0) {
					line = line + formatForCSV(tree.getColumn(index).getText()) + ",";
				}
			}
			// The last comma is replaced by the line break.
			line = line.substring(0, line.length() - 1) + "\n";
			out.write(line);

			writeItemsToFile(out, tree, tree.getItems());

			out.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes one CSV line per item in display column order, and recurses into children only for
	 * expanded items, so the file holds what the tree currently shows.
	 */
	private void writeItemsToFile(BufferedWriter out, Tree tree, TreeItem[] items) {
		try {
			for (TreeItem item: items) {
				String line = "";
				for (int index: tree.getColumnOrder()) {
					if (tree.getColumn(index).getWidth() > 0) {
						line = line + formatForCSV(item.getText(index)) + ",";
					}
				}
				line = line.substring(0, line.length() - 1) + "\n";
				out.write(line);
				if (item.getExpanded() && item.getItemCount() > 0) {
					writeItemsToFile(out, tree, item.getItems());
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Doubles any quote first, then wraps the field in quotes when it holds a comma, newline or
	 * quote, or starts or ends with a space or tab. Example: a"b,c becomes "a""b,c".
	 */
	private static String formatForCSV(String text) {
		text = text.replaceAll("\"", "\"\"");
		if (text.contains(",") || text.contains("\n") || text.contains("\"") || text.startsWith(" ") || text.startsWith("\t") || text.endsWith(" ") || text.endsWith("\t")) {
			text = "\"" + text + "\"";
		}
		return text;
	}

	/**
	 * Returns new column definitions on each call. Index 0 is the row number and indexes 1 to 6
	 * follow the cases in getSummaryTableItem, so the order here and the cases there must change
	 * together.
	 */
	private FlatProfilerColumn[] getSummaryConfiguration() {
		FlatProfilerColumn[] columns = new FlatProfilerColumn[8];

		for (int i = 0; i < columns.length; i++) {
			columns[i] = new FlatProfilerColumn();
		}

		columns[0].name = "Index";
		columns[1].name = "Name";
		columns[2].name = "Start Address";
		columns[3].name = "Coverage";
		columns[4].name = "Count";
		columns[5].name = "Time";
		columns[6].name = "Size";
		columns[0].width = 50;
		columns[1].width = 200;
		columns[2].width = 80;
		columns[3].width = 60;
		columns[4].width = 70;
		columns[5].width = 80;
		columns[6].width = 80;

		return columns;
	}

	/**
	 * Indexes 2 and 3 (Count, Time) are the ones getDetailsTableItem gives bar values and
	 * m_graphics can name.
	 */
	private FlatProfilerColumn[] getDetailsConfiguration() {
		FlatProfilerColumn[] columns = new FlatProfilerColumn[4];

		for (int i = 0; i < columns.length; i++) {
			columns[i] = new FlatProfilerColumn();
		}

		columns[0].name = "Address / Line";
		columns[1].name = "Instruction";
		columns[2].name = "Count";
		columns[3].name = "Time";
		columns[0].width = 80;
		columns[1].width = 300;
		columns[2].width = 80;
		columns[3].width = 80;

		return columns;
	}

	protected int getSummmaryTableItemsCount() {
		return m_summaryData.records.size();
	}

	/**
	 * Maps display columns to record cells: Name is cell 0, Start Address cell 1, Size cell 2,
	 * Count cell 3 and Time cell 4. Column 0 is the row index, and value holds a typed form of the
	 * text.
	 */
	protected FlatProfilerTableCell getSummaryTableItem(int lineNum, int columnNum) {
		FlatProfilerTableCell ret = new FlatProfilerTableCell();

		switch (columnNum) {
		case 0: 
			ret.text = Integer.toString(lineNum);
			ret.value = new Integer(lineNum);
			break;
		case 1:
			ret.text = m_summaryData.records.elementAt(lineNum).cells.elementAt(0).value;
			ret.value = ret.text;
			// Only the name cell can carry a link; its target table id goes into ret.link, which
			// reloadTree turns into a Link.
			if (m_summaryData.records.elementAt(lineNum).cells.elementAt(0).linkToAnotherTable >= 0) {
				ret.text = m_summaryData.records.elementAt(lineNum).cells.elementAt(0).value;
				if (m_summaryData.records.elementAt(lineNum).cells.elementAt(0).linkToAnotherTable >= 0) {
					ret.link = m_summaryData.records.elementAt(lineNum).cells.elementAt(0).linkToAnotherTable;
				}
			}
			break;
		case 2:
			ret.text = m_summaryData.records.elementAt(lineNum).cells.elementAt(1).value;
			// getLong reads hex first, so an address of 1A gives 26, and a decimal-looking 100
			// also gives 256.
			ret.value = getLong(ret.text);
			break;
		case 3:
			// Values just under 100 show as 99.99 rather than being rounded up by the formatter;
			// 99.996 would otherwise print as 100.
			if (m_summaryData.records.elementAt(lineNum).coverage > 99.99 && m_summaryData.records.elementAt(lineNum).coverage < 100) {
				ret.text = "99.99"; //$NON-NLS-1$
			} else {
				ret.text = m_coverageFormatter.format(m_summaryData.records.elementAt(lineNum).coverage);
			}
			String text = ret.text;
			ret.text = text + " %"; //$NON-NLS-1$
			// The cast applies before the multiplication, so a coverage of 45.67 gives 4500.
			ret.value = (long) m_summaryData.records.elementAt(lineNum).coverage * 100L;
			break;
		case 4:
			ret.text = m_summaryData.records.elementAt(lineNum).cells.elementAt(3).value;
			ret.value = getLong(ret.text);
			break;
		case 5:
			ret.text = m_summaryData.records.elementAt(lineNum).cells.elementAt(4).value;
			ret.value = getLong(ret.text);
			break;
		case 6:
			ret.text = m_summaryData.records.elementAt(lineNum).cells.elementAt(2).value;
			ret.value = getLong(ret.text);
			break;
		default:
			break;
		}

		return ret;
	}

	/**
	 * Returns 0 for null or empty text, tries base 16, then base 10, and returns 0 if both fail.
	 * Examples: ff gives 255, 12 gives 18, n/a gives 0.
	 */
	private Long getLong(String text) {
		if (text == null) {
			return new Long(0);
		}
		
		if (text.length() == 0) {
			return new Long(0);
		}
		
		try {
			return Long.parseLong(text, 16);
		} catch (NumberFormatException ex) {
			try {
				return Long.parseLong(text, 10);
			} catch (NumberFormatException ex2) {
				return new Long(0);
			}
		} catch (Exception ex) {
			return new Long(0);
		}
	}

	/**
	 * The Link's data packs the summary item and the target table id. A click reads both back,
	 * selects that row and opens the table, recording it in the history.
	 */
	private Link newSummaryLink(FlatProfilerTableCell cell, TreeItem item) {
		Link link = new Link(m_summary, SWT.NONE);

		link.setText(" <A>" + cell.text + "</A>"); //$NON-NLS-1$ //$NON-NLS-2$
		link.setData(new Object[] {item, cell.link});
		link.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		link.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				m_summary.select((TreeItem) ((Object[])e.widget.getData())[0]);
				updateDetailsTable((Integer) ((Object[])e.widget.getData())[1], true); 
			}
		});

		return link;
	}

	/**
	 * Counts the rows of m_detailsData, which updateDetailsTable loads before calling this.
	 */
	protected int getDetailsTableItemsCount(int tableId) {
		return m_detailsData.records.size();
	}

	/**
	 * A row counts as source when its record configuration has boldFont set; such cells get the
	 * bold font and green bars. Exceptions while reading cells are caught and ignored, leaving the
	 * cell's default fields.
	 */
	protected FlatProfilerTableCell getDetailsTableItem(int tableId, int lineNum, int columnNum) {
		FlatProfilerTableCell ret = new FlatProfilerTableCell();

		ret.isSource = fileInput.tableRecordsConfigurations.get(m_detailsData.records.elementAt(lineNum).recordConfigurationName).boldFont;
		if (ret.isSource) {
			ret.font = m_boldFont;
			ret.graphicsColor = Display.getCurrent().getSystemColor(SWT.COLOR_GREEN);
		}
		try {
		switch (columnNum) {
		case 0:
			ret.text = m_detailsData.records.elementAt(lineNum).cells.elementAt(0).value;
			break;
		case 1:
			ret.text = m_detailsData.records.elementAt(lineNum).cells.elementAt(1).value;
			// Tabs become four spaces so instruction text lines up in the tree cell.
			ret.text = ret.text.replaceAll("\t", "    ");
			break;
		case 2:
			ret.text = m_detailsData.records.elementAt(lineNum).cells.elementAt(2).value;
			// Count and Time also get a numeric bar value; since getLong tries hex first, a text
			// such as 10 becomes 16.
			ret.graphicsValue = getLong(ret.text);
			break;
		case 3:
			ret.text = m_detailsData.records.elementAt(lineNum).cells.elementAt(3).value;
			ret.graphicsValue = getLong(ret.text);
			break;
		default:
			break;
		}
		} catch (Exception e) {

		}

		return ret;
	}
}
