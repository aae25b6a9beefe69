/*
 * Shows one function's source lines and assembly instructions in an SWT table; subclasses supply
 * the rows through abstract queries (row kind, code text, address, graphics value), and
 * initTableData loads them into a virtual table. Display state is kept in public fields: the show
 * type (1..5), whether source or assembly rows get bar graphics, and each column's order,
 * visibility and width. initGUI loads this state from a shared properties file, and it is written
 * back whenever a menu choice, column drag, resize or dialog change alters it. Custom EraseItem
 * and PaintItem listeners draw the address column, draw the code column on a fixed-width character
 * grid and draw the graphics column as bars scaled to the largest value. A context menu switches
 * show type and graphics, jumps to the function's source, copies and exports rows, and opens a
 * dialog that reorders and hides every column except the first.
 */
package com.elnerix.analysis.editors;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.editors.cbrowser.CBrowserServerInf;
import com.elnerix.analysis.editors.cbrowser.CBrowserTrace;
import com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.ExceptionM.FileNotFoundException;
import com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;
import com.elnerix.analysis.stubs.TraceDataMgrModule.noSourceFileInfoError;
import com.elnerix.analysis.utils.Address;
import com.elnerix.analysis.utils.TableUtils;

import java.io.FileOutputStream;
import java.io.IOException;

import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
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
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.part.EditorPart;

/**
 * Base table viewer showing source and assembly code.
 * 
 */

public abstract class CodeTableViewer extends CtTableViewer implements CBrowserServerInf, IAnalysisTableViewer
{
	/**
	 * Header text per table column; its length sets how many columns initGUI labels, sizes and
	 * wires listeners for.
	 */
	public String[] columnNames;

	/**
	 * Indexed by model column; its length drives every per-column loop and the preference key
	 * arrays, so the other column arrays need at least as many entries.
	 */
	public int[] columnWidths;// must be initialized by subclass

	/**
	 * Maps display position to model column, in the form Table.setColumnOrder takes; the move
	 * listener keeps model column 0 at position 0.
	 */
	public int[] columnOrder;

	/**
	 * Indexed by model column; a false entry makes updateColumnOrder set that column to width 0
	 * and lock its size, which is how columns are hidden.
	 */
	public boolean[] showColumns;

	/**
	 * Returned unchanged by getDefaultColumnAlignments, whatever field info is passed.
	 */
	public int[] COLUMN_ALIGNMENTS;// initialized by subclass in setColumnsInfo

	//Note all this variables must be initialized before initGUI(), as they are used there.
	public int currentFuncId = -1;

	/**
	 * syncToSource uses this address unless currentFuncId is 0, in which case it uses the selected
	 * row's address instead.
	 */
	public Address currentFuncStartAddr = null;// used to sync to source location from the function level

	public String currentFuncName = null;

	//Fonts used by various kinds of DataTableViewer
	Font normalFont;

	Font progressFont;

	/**
	 * Copy of the table font with bold style, built in initGUI; used for source-row addresses and
	 * the value labels on source bars.
	 */
	Font boldFont;

	/**
	 * Fixed-pitch font used to draw source rows in the code column.
	 */
	Font sourceFont;

	/**
	 * Fixed-pitch font one point smaller than sourceFont, used for assembly rows in the code
	 * column.
	 */
	Font assemblyFont;

	public Color functionsColor;

	/**
	 * Background of assembly rows, also painted behind the cyan assembly bars.
	 */
	public Color assemblyColor;

	/**
	 * Background of source rows, also painted behind the green source bars.
	 */
	public Color sourceColor;

	public Color assemblyForegroundColor;

	/**
	 * Background of highlighted source rows; getCellBackgroundColor prefers it over sourceColor.
	 */
	public Color highlightSourceColor;

	/**
	 * Background of highlighted assembly rows; getCellBackgroundColor prefers it over
	 * assemblyColor.
	 */
	public Color highlightAssemblyColor;

	/**
	 * Handed to TableUtils.syncToSource when jumping to a function's source.
	 */
	private CBrowserTrace srcCodeBrowser = null;

	/**
	 * Popup menu built in initGUI and attached to the table.
	 */
	Menu tableMenu;

	// remember to initialize these menu items
	public MenuItem menuItemShowSource;

	/**
	 * Radio item for show type 2; unlike the source items it is always created, so setMenuItems
	 * updates it without a guard.
	 */
	public MenuItem menuItemShowAssembly;

	/**
	 * Created only when allowShowBySourceMenu returns true; otherwise it stays null and every use
	 * is behind the same check.
	 */
	public MenuItem menuItemShowMixedSource;

	public MenuItem menuItemShowMixedAssembly;

	public MenuItem menuItemShowMixedBoth;

	/**
	 * Created, together with menuItemGraphicsAssembly, only when allowGraphicsByMenu returns true.
	 */
	public MenuItem menuItemGraphicsSource;

	public MenuItem menuItemGraphicsAssembly;

	/**
	 * Backed by sa.properties in the local settings directory; keys are prefixed with
	 * getComponentName, so each subclass keeps its own settings in the shared file.
	 */
	PreferenceStore preferenceStore;

	/**
	 * Full path of sa.properties; every save opens a new output stream on it.
	 */
	String saPropertiesLocation;

	/**
	 * Preference keys per model column; e.g. a component named Src gives SrcColumnOrder_2,
	 * SrcShowColumn_2 and SrcColumnWidth_2 for column 2. They are built in initGUI and needed by
	 * updateColumnOrder and the column listeners.
	 */
	String[] columnOrderString, showColumnString, columnWidthString;

	/*
	 * The following abstract functions need to be implemented by the children.
	 */
	protected abstract String getComponentName();

	/**
	 * Must fill columnNames, columnWidths, columnOrder, showColumns and COLUMN_ALIGNMENTS; the
	 * constructor calls it right after the superclass constructor.
	 */
	protected abstract void setColumnsInfo();

	protected abstract void resetHighlightedPcs();

	/**
	 * Row classifiers take a row index into the current data; isSource selects source colors and
	 * fonts in the paint and erase listeners.
	 */
	protected abstract boolean isSource(int item);

	/**
	 * Source rows without assembly never get a bar in the graphics column.
	 */
	protected abstract boolean isSourceWithoutAssembly(int item);

	/**
	 * Only these rows count towards maxBarValueSource in initTableData.
	 */
	protected abstract boolean isSourceWithAssembly(int item);

	protected abstract boolean isAssembly(int item);

	protected abstract boolean isHighlight(int item);

	/**
	 * initTableData checks row 0 with this to decide whether to show the file search links.
	 */
	protected abstract boolean isUnknownSource(int item);

	/**
	 * A bar's width is this value divided by the largest value among rows of the same kind, times
	 * the cell width.
	 */
	protected abstract long getValueForGraphics(int item);

	protected abstract int getIndexOfGraphicsColumn();

	/**
	 * Receives a directory the user picked in addSourceLocation or a path returned by
	 * syncToSource.
	 */
	protected abstract void addSourceLocationPath(String location);

	/**
	 * For an unknown-source row 0, the text is taken as a file name or path and split at its last
	 * separator.
	 */
	protected abstract String getCode(int item);

	/**
	 * Bytes are wrapped in Address to draw the address column and to find the source location in
	 * syncToSource.
	 */
	protected abstract byte[] getAddress(int item);

	protected abstract int getNumRecords();

	/**
	 * Called first in initTableData, so the row count and row queries that follow see data for the
	 * current function.
	 */
	protected abstract void getCurrentData();

	protected abstract void setCurrentInput();

	/**
	 * Called as the last step of a successful initTableData.
	 */
	protected abstract void pageInfoChanged();

	public CodeTableViewer(EditorPart parentEditor, Composite parent)
	{
		// Colors below are created on the current display; the RGB values give light grays for
		// plain rows and yellows for highlighted rows.
		super(parentEditor, parent, false, true);
		setColumnsInfo();
		functionsColor = new Color(Display.getCurrent(), 244, 244, 244);
		assemblyColor = new Color(Display.getCurrent(), 248, 248, 248);
		sourceColor = new Color(Display.getCurrent(), 225, 225, 225);
		assemblyForegroundColor = new Color(Display.getCurrent(), 80, 80, 80);
		highlightSourceColor = new Color(Display.getCurrent(), 255, 255, 100);
		highlightAssemblyColor = new Color(Display.getCurrent(), 255, 255, 200);
	}

	/** Can be overwritten by subclasses. 
	*/
	public int getIndexOfCode()
	{
		// Column 1 is taken as the code column; the paint and erase listeners draw it themselves.
		return 1;
	}

	public Color getCellBackgroundColor(int i)
	{
		// Highlighting decides first and row kind second: a highlighted source row gets the bright
		// yellow, a highlighted assembly row the pale yellow, an unhighlighted source row the
		// darker gray and any other row the lighter gray.
		if (isHighlight(i))
		{
			if (isSource(i))
			{
				return highlightSourceColor;
			}
			else
			{
				return highlightAssemblyColor;
			}
		}
		else
		{
			if (isSource(i))
			{
				return sourceColor;
			}
			else
			{
				return assemblyColor;
			}
		}
	}

	@Override
	public TableViewer getTableViewer()
	{
		return dataObjTableViewer;
	}

	/** Can be overwritten by subclasses.
	*  If showMenuItems are allowed by source, the initialization of
	*  menuItemShowSource and menuItemShowMixedSource is done in initGUI.
	*/
	protected boolean allowShowBySourceMenu()
	{
		// Returning false leaves menuItemShowSource and menuItemShowMixedSource null, and show
		// types 1 and 3 then have no menu item.
		return true;
	}

	/** Can be overwritten by subclasses.
	    If graphics are allowed by menu, the initialization of
	    menuItemGraphicsSource, menuItemGraphicsAssembly is done in initGUI.
	*/
	protected boolean allowGraphicsByMenu()
	{
		return true;
	}

	/** Can be overwritten by subclasses. Initialization code prior to initGUI().
	*  The default values should be changed to meet every component's needs.
	*/
	protected void assignInitialValues()
	{
		// These defaults apply only until initGUI finds stored values for this component.
		showType = 1;
		graphicsSource = true;
		graphicsAssembly =  false;
	}

	/**
	 * Set around every setWidth the code performs itself, so controlResized does not save widths
	 * while columns are being laid out.
	 */
	private boolean widthInternalCall = false;

	/**
	 * 1 source, 2 assembly, 3 mixed by source, 4 mixed by assembly, 5 mixed by both, matching the
	 * radio items setMenuItems selects.
	 */
	public int showType = 1;

	/**
	 * Each menu toggle leaves at most one of graphicsSource and graphicsAssembly true; see
	 * menuItemSelected.
	 */
	public boolean graphicsSource = true;

	public boolean graphicsAssembly = false;

	/**
	 * Largest graphics values among assembly rows and among source-with-assembly rows;
	 * initTableData recomputes both before the bars are drawn.
	 */
	long maxBarValueAssembly = 0;

	long maxBarValueSource = 0;

	/**
	 * Persists the show type and graphics flags, then clears every radio item and selects the one
	 * matching showType; with source items disabled, a showType of 1 or 3 selects nothing.
	 */
	private void setMenuItems()
	{
		// Store the current state and set the menu items selection accordingly
		preferenceStore.setValue(getComponentName().concat("ShowType"), showType);
		preferenceStore.setValue(getComponentName().concat("GraphicsSource"), graphicsSource);
		preferenceStore.setValue(getComponentName().concat("GraphicsAssembly"), graphicsAssembly);
		try
		{
			// A failed save is only logged, so the menu items are still updated.
			preferenceStore.save(new FileOutputStream(saPropertiesLocation), "");
		}
		catch (IOException e1)
		{
			PluginLog.printStackTrace(e1);
		}

		if(allowShowBySourceMenu())
		{
		menuItemShowSource.setSelection(false);
		}
		menuItemShowAssembly.setSelection(false);
		if(allowShowBySourceMenu())
		{
		menuItemShowMixedSource.setSelection(false);
		}
		menuItemShowMixedAssembly.setSelection(false);
		menuItemShowMixedBoth.setSelection(false);
		if (allowShowBySourceMenu() && showType == 1)
		{
			menuItemShowSource.setSelection(true);
		}
		else if (showType == 2)
		{
			menuItemShowAssembly.setSelection(true);
		}
		else if (allowShowBySourceMenu() && showType == 3)
		{
			menuItemShowMixedSource.setSelection(true);
		}
		else if (showType == 4)
		{
			menuItemShowMixedAssembly.setSelection(true);
		}
		else if (showType == 5)
		{
			menuItemShowMixedBoth.setSelection(true);
		}

		// Both graphics items follow the flags directly, so both can show as unselected.
		if(allowGraphicsByMenu())
		{
		menuItemGraphicsSource.setSelection(graphicsSource);
		menuItemGraphicsAssembly.setSelection(graphicsAssembly);
		}
	}

	/** Values 1..5 select the show type, 61 and 62 toggle source and assembly graphics. */
	private void menuItemSelected(int selectedItem)
	{
		// Any value up to 5 becomes the show type as it is.
		if (selectedItem <= 5)
			showType = selectedItem;
		else if (selectedItem == 61)
		{
			// Choosing source graphics first clears assembly graphics and then flips source; e.g.
			// source off and assembly on becomes source on and assembly off, while choosing it
			// again turns source off.
			if (graphicsAssembly)
				graphicsAssembly = false;
			graphicsSource = !graphicsSource;
		}
		else if (selectedItem == 62)
		{
			if (graphicsSource)
				graphicsSource = false;
			graphicsAssembly = !graphicsAssembly;
		}

		// The state is saved and the menu synced before the table is rebuilt, so rows and bars
		// reflect the new mode.
		setMenuItems();
		initTableData(getTableViewer());
	}

	public void updateColumnOrder()
	{
		// Writes all three column arrays to the store before applying them to the table.
		for (int i = columnWidths.length - 1; i >= 0; i--)
		{
			preferenceStore.setValue(columnOrderString[i], columnOrder[i]);
			preferenceStore.setValue(showColumnString[i], showColumns[i]);
			preferenceStore.setValue(columnWidthString[i], columnWidths[i]);
		}

		// Redraw and visibility stay off while the order and widths change, so the table shows
		// only the final layout.
		dataObjTableViewer.getTable().setRedraw(false);
		dataObjTableViewer.getTable().setVisible(false);
		dataObjTableViewer.getTable().setColumnOrder(columnOrder);
		// Walks display positions; a visible column gets its stored width and stays resizable,
		// while a hidden one gets width 0 and cannot be resized.
		for (int i = columnWidths.length - 1; i >= 0; i--)
		{
			if (showColumns[columnOrder[i]] == true)
			{
				widthInternalCall = true;
				dataObjTableViewer.getTable().getColumn(columnOrder[i]).setWidth(columnWidths[columnOrder[i]]);
				widthInternalCall = false;
				dataObjTableViewer.getTable().getColumn(columnOrder[i]).setResizable(true);
			}
			else
			{
				widthInternalCall = true;
				dataObjTableViewer.getTable().getColumn(columnOrder[i]).setWidth(0);
				widthInternalCall = false;
				dataObjTableViewer.getTable().getColumn(columnOrder[i]).setResizable(false);
			}
		}

		try
		{
			// Save failures are logged and the table is still made visible again below.
			preferenceStore.save(new FileOutputStream(saPropertiesLocation), "");
		}
		catch (IOException e1)
		{
			PluginLog.printStackTrace(e1);
		}
		dataObjTableViewer.getTable().setVisible(true);
		dataObjTableViewer.getTable().setRedraw(true);
	}

	/** 
	 * 1. Before super.initGUI() is invoked, we loaded from the properties file 
	 * the basic informations needed to customize the GUI based on
	 * current component.
	 * 2. After super.initGUI() is invoked, takes place an initialization of the
	 * table, based on the show type and the columns options.
	 */
	@Override
	protected void initGUI()
	{
		// Defaults are set first, so stored values can override them below.
		assignInitialValues();

		saPropertiesLocation = AnalysisPlugin.getInstance().getSALocalSettingsDir().concat("/sa.properties");
		preferenceStore = new PreferenceStore(saPropertiesLocation);
		try
		{
			// If loading fails, for example because the file does not exist yet, saving creates
			// it; the in-memory defaults are used either way.
			preferenceStore.load();
		}
		catch (IOException e)
		{
			try
			{
				preferenceStore.save();
			}
			catch (IOException e1)
			{
				PluginLog.printStackTrace(e1);
			}
		}

		// Each key is read if stored and otherwise seeded with the current default, so after these
		// three steps the store holds all of them for this component.
		if (preferenceStore.contains(getComponentName().concat("ShowType")))
			showType = preferenceStore.getInt(getComponentName().concat("ShowType"));
		else
			preferenceStore.setValue(getComponentName().concat("ShowType"), showType);
		if (preferenceStore.contains(getComponentName().concat("GraphicsSource")))
			graphicsSource = preferenceStore.getBoolean(getComponentName().concat("GraphicsSource"));
		else
			preferenceStore.setValue(getComponentName().concat("GraphicsSource"), graphicsSource);
		if (preferenceStore.contains(getComponentName().concat("GraphicsAssembly")))
			graphicsAssembly = preferenceStore.getBoolean(getComponentName().concat("GraphicsAssembly"));
		else
			preferenceStore.setValue(getComponentName().concat("GraphicsAssembly"), graphicsAssembly);

		// The key arrays are sized from columnWidths, and the loop below reads and writes
		// columnOrder and showColumns at the same indices.
		columnOrderString = new String[columnWidths.length];
		showColumnString = new String[columnWidths.length];
		columnWidthString = new String[columnWidths.length];
		for (int i = 0; i < columnWidths.length; i++)
		{
			columnOrderString[i] = getComponentName().concat("ColumnOrder_").concat(new Integer(i).toString());
			showColumnString[i] = getComponentName().concat("ShowColumn_").concat(new Integer(i).toString());
			columnWidthString[i] = getComponentName().concat("ColumnWidth_").concat(new Integer(i).toString());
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
		// Persists any keys seeded above in one write.
		try
		{
			preferenceStore.save(new FileOutputStream(saPropertiesLocation), "");
		}
		catch (IOException e1)
		{
			PluginLog.printStackTrace(e1);
		}

		GridLayout viewerLayout = new GridLayout();
		viewerLayout.marginLeft = 1;
		viewerLayout.marginRight = 1;
		setLayout(viewerLayout);

		GridData viewerLData = new GridData();
		viewerLData.grabExcessVerticalSpace = true;
		viewerLData.grabExcessHorizontalSpace = true;
		viewerLData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		viewerLData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		setLayoutData(viewerLData);

		// dataObjTableViewer is used only after this call.
		super.initGUI();

		dataObjTableViewer.getTable().setLinesVisible(false);

		// Iterates over columnNames, so the table must already have that many columns.
		for (int i = 0; i < columnNames.length; i++)
		{
			TableColumn tableColumn = dataObjTableViewer.getTable().getColumn(i);
			tableColumn.setText(columnNames[i]);
			// Guarded so the resize listener added below does not react to this initial width.
			widthInternalCall = true;
			tableColumn.setWidth(columnWidths[i]);
			widthInternalCall = false;
			// Column 0 cannot be dragged; all the others can.
			if (i > 0)
				tableColumn.setMoveable(true);
			else
				tableColumn.setMoveable(false);
			tableColumn.setResizable(true);
			tableColumn.addControlListener(new ControlListener()
			{
				public void controlMoved(ControlEvent e)
				{
					// If a drag puts another column at position 0, the saved order is reapplied,
					// undoing the move; otherwise the table's new order is copied into columnOrder
					// and saved.
					if (dataObjTableViewer.getTable().getColumnOrder()[0] != 0)
						dataObjTableViewer.getTable().setColumnOrder(columnOrder);//the first column must stay in place
					else
					{
						for (int i = 0; i < columnNames.length; i++)
						{
							columnOrder[i] = dataObjTableViewer.getTable().getColumnOrder()[i];
							preferenceStore.setValue(columnOrderString[i], columnOrder[i]);
						}
						try
						{
							preferenceStore.save(new FileOutputStream(saPropertiesLocation), "");
						}
						catch (IOException e1)
						{
							PluginLog.printStackTrace(e1);
						}
					}
				}

				public void controlResized(ControlEvent e)
				{
					// Widths set by the code itself are not stored as user choices.
					if (widthInternalCall)
						return;
					// Saves only visible columns, so a hidden column's width of 0 never overwrites
					// its stored width.
					for (int i = 0; i < columnNames.length; i++)
					{
						if (showColumns[i] == true)
						{
							columnWidths[i] = dataObjTableViewer.getTable().getColumn(i).getWidth();
							preferenceStore.setValue(columnWidthString[i], columnWidths[i]);
						}
					}
					try
					{
						preferenceStore.save(new FileOutputStream(saPropertiesLocation), "");
					}
					catch (IOException e1)
					{
						PluginLog.printStackTrace(e1);
					}
				}
			});
		}

		// Applies the loaded order, visibility and widths to the labeled columns.
		updateColumnOrder();

		Table dataObjTable = dataObjTableViewer.getTable();

		//	 create default fonts (normal, bold)
		normalFont = dataObjTable.getFont();
		// Every FontData entry gets the bold style, so the bold font matches the table font in
		// face and size.
		FontData[] boldFontData = normalFont.getFontData();
		for (int i = 0; i < boldFontData.length; i++)
		{
			boldFontData[i].setStyle(SWT.BOLD);
		}
		boldFont = new Font(Display.getCurrent(), boldFontData);

		// create source font
		FontData sourceFontData = new FontData("Courier", 10, SWT.NORMAL);
		sourceFont = new Font(Display.getCurrent(), sourceFontData);
		// Assembly text uses a font one point smaller than source text.
		FontData assemblyFontData = new FontData("Courier", 9, SWT.NORMAL);
		assemblyFont = new Font(Display.getCurrent(), assemblyFontData);

		//		 table context menu: add menu items
		tableMenu = new Menu(dataObjTable.getShell(), SWT.POP_UP);
		// The menu is attached to the table, so it opens on a right click in any row.
		dataObjTable.setMenu(tableMenu);

		// Copies the selected row through TableUtils.
		MenuItem copyLineItem = new MenuItem(tableMenu, SWT.PUSH);
		copyLineItem.setText(AnalysisPlugin.getUIResourceBundle().getString("common.contextmenu.copyline.label"));//$NON-NLS-1$
		copyLineItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent event)
			{
				TableUtils.copyLineAction(getTableViewer().getTable());
			}
		});

		new MenuItem(tableMenu, SWT.SEPARATOR);

		// Submenu whose radio items map to show types 1 through 5 through menuItemSelected.
		MenuItem menuItemShow = new MenuItem(tableMenu, SWT.CASCADE);
		menuItemShow.setText("Show code");
		Menu showMenu = new Menu(tableMenu);
		menuItemShow.setMenu(showMenu);

		// The source radio items are created only when the subclass allows them.
		if(allowShowBySourceMenu())
		{
		menuItemShowSource = new MenuItem(showMenu, SWT.RADIO);
		menuItemShowSource.setText("Source");
		}
		menuItemShowAssembly = new MenuItem(showMenu, SWT.RADIO);
		menuItemShowAssembly.setText("Assembly");

		// Nested submenu for the three mixed orderings, show types 3, 4 and 5.
		MenuItem menuItemShowMixed = new MenuItem(showMenu, SWT.CASCADE);
		menuItemShowMixed.setText("Mixed");
		Menu showMixedMenu = new Menu(showMenu);
		menuItemShowMixed.setMenu(showMixedMenu);

		if(allowShowBySourceMenu())
		{
		menuItemShowMixedSource = new MenuItem(showMixedMenu, SWT.RADIO);
		menuItemShowMixedSource.setText("Ordered by Source");
		}
		menuItemShowMixedAssembly = new MenuItem(showMixedMenu, SWT.RADIO);
		menuItemShowMixedAssembly.setText("Ordered by Assembly");
		menuItemShowMixedBoth = new MenuItem(showMixedMenu, SWT.RADIO);
		menuItemShowMixedBoth.setText("Ordered by Both");

		if(allowShowBySourceMenu())
		{
		menuItemShowSource.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent event)
			{
				menuItemSelected(1);
			}
		});
		}
		menuItemShowAssembly.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent event)
			{
				menuItemSelected(2);
			}
		});
		if(allowShowBySourceMenu())
		{
		menuItemShowMixedSource.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent event)
			{
				menuItemSelected(3);
			}
		});
		}
		menuItemShowMixedAssembly.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent event)
			{
				menuItemSelected(4);
			}
		});
		menuItemShowMixedBoth.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent event)
			{
				menuItemSelected(5);
			}
		});
		// Codes 61 and 62 go through menuItemSelected, which toggles graphics flags rather than
		// setting the show type.
		if(allowGraphicsByMenu())
		{
		MenuItem menuItemGraphics = new MenuItem(tableMenu, SWT.CASCADE);
		menuItemGraphics.setText("Graphics on");
		Menu graphicsMenu = new Menu(tableMenu);
		menuItemGraphics.setMenu(graphicsMenu);
		menuItemGraphicsSource = new MenuItem(graphicsMenu, SWT.RADIO);
		menuItemGraphicsSource.setText("source");
		menuItemGraphicsAssembly = new MenuItem(graphicsMenu, SWT.RADIO);
		menuItemGraphicsAssembly.setText("assembly");

		menuItemGraphicsSource.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent event)
			{
				menuItemSelected(61);
			}
		});
		menuItemGraphicsAssembly.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent event)
			{
				menuItemSelected(62);
			}
		});
		}
		new MenuItem(tableMenu, SWT.SEPARATOR);

		// Opens the source location for the current function or, when currentFuncId is 0, for the
		// selected row.
		MenuItem menuItemGotoFunctionDefinition = new MenuItem(tableMenu, SWT.PUSH);
		menuItemGotoFunctionDefinition.setText("Sync with function definition");
		menuItemGotoFunctionDefinition.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent event)
			{
				syncToSource();
			}
		});

		new MenuItem(tableMenu, SWT.SEPARATOR);
		// Writes the table's contents to CSV through TableUtils.
		MenuItem menuItemExport = new MenuItem(tableMenu, SWT.PUSH);
		menuItemExport.setText("Export...");
		menuItemExport.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent event)
			{
				TableUtils.export2CSV(getTableViewer().getTable());
			}
		});
		
		new MenuItem(tableMenu, SWT.SEPARATOR);
		// Opens the column dialog; changes reach the table only when it is confirmed.
		MenuItem menuItemFields = new MenuItem(tableMenu, SWT.PUSH);
		menuItemFields.setText("Display All Columns");
		menuItemFields.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent event)
			{
				configureTableDialog dialog = new configureTableDialog(dataObjTableViewer.getTable().getShell());
				dialog.open();
			}
		});

		// Runs only after all menu items exist, since setMenuItems sets their selection from the
		// loaded state.
		setMenuItems();
		// Focus loss is passed on to the subclass.
		dataObjTable.addFocusListener(new FocusAdapter()
		{
			@Override
			public void focusLost(FocusEvent event)
			{
				sendFocusLost();
			}
		});
	}
	protected abstract void sendFocusLost();

	private void syncToSource()
	{
		Address addr = currentFuncStartAddr;
		// -1 means no function is loaded; 0 means the address comes from the selected row rather
		// than the function start.
		if (currentFuncId == -1)
			return;
		if (currentFuncId == 0)
		{
			if (getTableViewer().getTable().getSelectionCount() == 0)
				return;
			addr = new Address(getAddress(getTableViewer().getTable().getSelectionIndex()));
		}
		// Looks up the source location for the encoded address and asks TableUtils to open it; a
		// non-null returned path is recorded as a new source location.
		Path newPath = TableUtils.syncToSource(getDataObj().getLocationForAddress(addr.encode()), srcCodeBrowser, getShell(), this);
		if (newPath != null)
			addSourceLocationPath(newPath.toPortableString());
	}

	@Override
	protected int[] getDefaultColumnWidths(FieldInfo fieldInfo[])
	{
		// Returns the array the subclass filled, possibly updated from preferences, whatever field
		// info is passed.
		return columnWidths;
	}

	@Override
	protected int[] getDefaultColumnAlignments(FieldInfo fieldInfo[])
	{
		return COLUMN_ALIGNMENTS;
	}

	private void addSourceLocation(String fileName)
	{
		// Lets the user browse for the missing file; the filters list the exact file name first,
		// then C and C++ sources, then all files.
		FileDialog fd = new FileDialog(getTableViewer().getTable().getShell(), SWT.OPEN);
		fd.setText("Search file: ".concat(fileName));
		String[] filterExt = { fileName, "*.c", "*.cpp", "*.*" };
		fd.setFilterExtensions(filterExt);
		String selected = fd.open();
		if (selected != null)
		{
			// Splits at the last slash of either kind; e.g. C:\src\a.c gives the directory C:\src.
			// A result with the separator at index 0, such as /a.c, or with no separator at all is
			// ignored.
			int pos1 = selected.lastIndexOf("/");
			int pos2 = selected.lastIndexOf("\\");
			int pos = Math.max(pos1, pos2);
			if (pos > 0)
			{
				String path = selected.substring(0, pos);
				// The directory is handed to the subclass and the table rebuilt, so the source
				// lines can now be found.
				addSourceLocationPath(path);
				initTableData(getTableViewer());
			}
		}
	}

	@Override
	protected void initTableContentProvider(TableViewer tableViewer)
	{
		tableViewer.setContentProvider(new CtTableContentProvider(this, getDataObj()));
	}

	int countPBars = 0;

	/**
	 * Links and their editors placed over row 0 when the source file is unknown; initTableData
	 * disposes the old ones before it may create new ones.
	 */
	Link searchFileNameLink = null;

	Link searchFilePathLink = null;

	TableEditor searchFileNameEditor = null;

	TableEditor searchFilePathEditor = null;

	/**
	 * Cell pitch for code text, recomputed on every paint as the wider of W and M in the font just
	 * set.
	 */
	int maxCharWidth = 0;

	/**
	 * Remembers which table already has the paint and erase listeners, so repeated initTableData
	 * calls add them only once per table.
	 */
	private Table paintListenersTable = null;

	@Override
	public void initTableData(TableViewer tableViewer)
	{
		// With no function selected (-1) the table is left as it is.
		if (currentFuncId == -1)
			return;

		try
		{	
			// Code tables always show everything on one page.
			pageCount = 1;
			currentPage = 0;

			getCurrentData();
			
			int numData = getNumRecords();
			// Sets a virtual row count; rows are filled when they are shown.
			tableViewer.setItemCount(numData);

			maxBarValueAssembly = 0;
			maxBarValueSource = 0;
			// Maxima are kept separately for source-with-assembly rows and assembly rows, so each
			// kind scales against its own largest value; e.g. assembly values 5, 20 and 10 give
			// bars 25%, 100% and 50% as wide as the cell.
			for (int i = 0; i < numData; i++)
			{
				if (isSourceWithAssembly(i))
				{
					if (getValueForGraphics(i) > maxBarValueSource)
						maxBarValueSource = getValueForGraphics(i);
				}
				else if (isAssembly(i))
				{
					if (getValueForGraphics(i) > maxBarValueAssembly)
						maxBarValueAssembly = getValueForGraphics(i);
				}
			}

			setMenuItems();

			setCurrentInput();

			// setSelection clears the selection before selecting, so ending with -1, which matches
			// no row, leaves nothing selected.
			tableViewer.getTable().setSelection(0);

			tableViewer.getTable().setSelection(-1);

			// create link for searching file source
			if (searchFileNameLink != null)
				searchFileNameLink.dispose();
			if (searchFilePathLink != null)
				searchFilePathLink.dispose();
			if (searchFileNameEditor != null)
				searchFileNameEditor.dispose();
			if (searchFilePathEditor != null)
				searchFilePathEditor.dispose();

			// Only row 0 is checked for the unknown-source placeholder.
			if (isUnknownSource(0))
			{
				String name = getCode(0);
				// Takes the text after the last slash or backslash; e.g. src/x/main.c gives
				// main.c, while a name with no separator or with one only at index 0 is used
				// whole.
				int pos1 = name.lastIndexOf("/");
				int pos2 = name.lastIndexOf("\\");
				int pos = Math.max(pos1, pos2);
				String fileName;
				if (pos <= 0)
				{
					fileName = name;
				}
				else
				{
					fileName = name.substring(pos + 1, name.length());
				}
				if (fileName.length() > 0)//with an empty file name, show placeholder text instead of links
				{
					// Column 0 gets a clickable link showing just the file name.
					searchFileNameLink = new Link(tableViewer.getTable(), SWT.NONE);
					searchFileNameLink.setText("<A>".concat(fileName).concat(" ?</A>"));
					searchFileNameLink.setToolTipText("Search for this file: ".concat(fileName));
					searchFileNameLink.addSelectionListener(new SelectionListener()
					{
						public void widgetSelected(SelectionEvent e)
						{
							addSourceLocation(fileName);
						}

						public void widgetDefaultSelected(SelectionEvent e)
						{
						}
					});

					// The TableEditor pins the link over row 0's cell in column 0, and the cell
					// text is cleared so it does not show behind the link.
					searchFileNameEditor = new TableEditor(getTableViewer().getTable());
					searchFileNameEditor.grabHorizontal = true;
					searchFileNameEditor.grabVertical = true;
					getTableViewer().getTable().getItem(0).setText(0, "");
					searchFileNameEditor.setEditor(searchFileNameLink, getTableViewer().getTable().getItem(0), 0);

					searchFileNameLink.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
					searchFileNameLink.setFont(normalFont);
					searchFileNameEditor.layout();

					// A second link with the full name sits in column 1; both links open the same
					// file dialog for the short name.
					searchFilePathLink = new Link(tableViewer.getTable(), SWT.NONE);
					searchFilePathLink.setText("  <A>".concat(name).concat(" ?</A>"));
					searchFilePathLink.setToolTipText("Search for this file: ".concat(fileName));
					searchFilePathLink.addSelectionListener(new SelectionListener()
					{
						public void widgetSelected(SelectionEvent e)
						{
							addSourceLocation(fileName);
						}

						public void widgetDefaultSelected(SelectionEvent e)
						{
						}
					});

					searchFilePathEditor = new TableEditor(getTableViewer().getTable());
					searchFilePathEditor.grabHorizontal = true;
					searchFilePathEditor.grabVertical = true;
					getTableViewer().getTable().getItem(0).setText(0, "");
					searchFilePathEditor.setEditor(searchFilePathLink, getTableViewer().getTable().getItem(0), 1);

					searchFilePathLink.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
					searchFilePathLink.setFont(normalFont);
					searchFilePathEditor.layout();
				}
				else
				{
					// Without a file name there is nothing to search for, so both cells show
					// placeholder text instead.
					tableViewer.getTable().getItem(0).setText(0, "<unknown source file>");
					tableViewer.getTable().getItem(0).setText(1, "<unknown source file>");
				}
			}
			
			if (paintListenersTable != tableViewer.getTable())
			{
			paintListenersTable = tableViewer.getTable();
			// Draws the code column one character per fixed-width cell, so source and assembly
			// text line up whatever the font's own spacing.
			tableViewer.getTable().addListener(SWT.PaintItem, new Listener()
			{
				@Override
				public void handleEvent(Event event)
				{
					if (event.index == getIndexOfCode())
					{
						// The row index is taken from the table, since event.item is the item
						// being painted.
						int i = getTableViewer().getTable().indexOf(((TableItem) event.item));
						GC gc = event.gc;
						boolean isSelected = false;
						// A row counts as selected if it is in the table's current selection;
						// selected rows get the system selection colors.
						for (int iTable = 0; iTable < getTableViewer().getTable().getSelectionCount(); iTable++)
						{
							if (((TableItem) event.item) == getTableViewer().getTable().getSelection()[iTable])
								isSelected = true;
						}
						if (!isSelected)
						{
							gc.setBackground(getCellBackgroundColor(i));
							gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
						}
						else
						{
							gc.setBackground(gc.getDevice().getSystemColor(SWT.COLOR_LIST_SELECTION));
							gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT));
						}

						if (isSource(i))
						{
							gc.setFont(sourceFont);
						}
						else
						{
							gc.setFont(assemblyFont);
						}

						// e.g. if W is 9 pixels wide and M 8, character j is drawn at x + 9*j.
						maxCharWidth = Math.max(event.gc.getAdvanceWidth('W'), event.gc.getAdvanceWidth('M'));

						String s = ((TableItem) event.item).getText(event.index);
						char[] c = s.toCharArray();
						for (int j = 0; j < c.length; j++)
							event.gc.drawText(String.valueOf(c[j]), event.x + j * maxCharWidth, event.y);
					}
				}
			});

			// Draws the graphics, address and code cells itself and clears event.doit so the table
			// does not draw those cells.
			tableViewer.getTable().addListener(SWT.EraseItem, new Listener()
			{
				@Override
				public void handleEvent(Event event)
				{
					if (event.index == getIndexOfGraphicsColumn())
					{
						int itemIndex = getTableViewer().getTable().indexOf(((TableItem) event.item));

						// No bar is drawn when currentFuncId is 0, when graphics are off for the
						// row's kind, or for a source row without assembly.
						if (currentFuncId == 0)
							return;
						if (!graphicsAssembly && isAssembly(itemIndex))
							return;
						if (!graphicsSource && isSource(itemIndex))
							return;
						if (isSourceWithoutAssembly(itemIndex))
							return;

						// GC state is saved here and restored after drawing, since the same GC
						// goes on to draw the other cells.
						GC gc = event.gc;
						Color oldBackground = gc.getBackground();
						Color oldForeground = gc.getForeground();
						Font oldFont = gc.getFont();

						gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
						long selection = getValueForGraphics(itemIndex);
						String selString = new Long(selection).toString();
						if (isAssembly(itemIndex))
						{
							gc.setBackground(assemblyColor);
							gc.fillRectangle(event.x, event.y, event.width, event.height);
							gc.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_CYAN));
							// The bar is the value's share of the assembly maximum times the cell
							// width, inset 2 pixels top and bottom; the value is then centered,
							// its width estimated from the average character width.
							gc.fillRectangle(event.x, event.y + 2, (int) (((double) selection / maxBarValueAssembly) * event.width), event.height - 4);
							gc.drawRectangle(event.x, event.y, event.width, event.height);
							gc.setFont(normalFont);
							FontMetrics fontMetrics = gc.getFontMetrics();
							int stringWidth = fontMetrics.getAverageCharWidth() * selString.length();
							int stringHeight = fontMetrics.getHeight();
							int x = ((TableItem) event.item).getBounds(event.index).x + ((TableItem) event.item).getBounds(event.index).width / 2;
							int y = ((TableItem) event.item).getBounds(event.index).y + ((TableItem) event.item).getBounds(event.index).height / 2;
							gc.drawText(selString, x - stringWidth / 2, y - stringHeight / 2 - 1, true);
						}
						else
						{
							// Source rows get the same layout with a green bar, the source maximum
							// and a bold label.
							gc.setBackground(sourceColor);
							gc.fillRectangle(event.x, event.y, event.width, event.height);
							gc.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_GREEN));
							gc.fillRectangle(event.x, event.y + 2, (int) (((double) selection / maxBarValueSource) * event.width), event.height - 4);
							gc.drawRectangle(event.x, event.y, event.width, event.height);
							gc.setFont(boldFont);
							FontMetrics fontMetrics = gc.getFontMetrics();
							int stringWidth = fontMetrics.getAverageCharWidth() * selString.length();
							int stringHeight = fontMetrics.getHeight();
							int x = ((TableItem) event.item).getBounds(event.index).x + ((TableItem) event.item).getBounds(event.index).width / 2;
							int y = ((TableItem) event.item).getBounds(event.index).y + ((TableItem) event.item).getBounds(event.index).height / 2;
							gc.drawText(selString, x - stringWidth / 2, y - stringHeight / 2 - 1, true);
						}

						gc.setBackground(oldBackground);
						gc.setForeground(oldForeground);
						gc.setFont(oldFont);

						// Tells the table not to draw its own background for this cell.
						event.doit = false;
					}
					//draw the address column
					if ((event.detail & SWT.SELECTED) == 0 && event.index == 0)//not selected!
					{
						int i = getTableViewer().getTable().indexOf(((TableItem) event.item));
						GC gc = event.gc;
						Color oldBackground = gc.getBackground();
						Color oldForeground = gc.getForeground();
						Font oldFont = gc.getFont();
						// Only unselected rows reach here, so the cell takes the row's highlight
						// or kind color.
						gc.setBackground(getCellBackgroundColor(i));
						if (isSource(i))
						{
							gc.setFont(boldFont);
						}

						gc.fillRectangle(event.x, event.y, event.width, event.height);

						// Address text is the placeholder for an unknown-source row, hex for an
						// assembly row, and otherwise the unsigned long form with a trailing dot.
						String address;
						if (isUnknownSource(i))
							address = "<unknown source file>";
						else if (isAssembly(i))
							address = new Address(getAddress(i)).toHexString();
						else
							address = new Address(getAddress(i)).toULongString().concat(".");

						FontMetrics fontMetrics = gc.getFontMetrics();
						int stringHeight = fontMetrics.getHeight();
						// Shifting right by one halves the cell height, so the text is centered
						// vertically.
						int y = ((TableItem) event.item).getBounds(event.index).y + (((((TableItem) event.item).getBounds(event.index).height) >> 1));
						gc.drawText(address, event.x + 5, y - stringHeight / 2 - 1, true);

						gc.setBackground(oldBackground);
						gc.setForeground(oldForeground);
						gc.setFont(oldFont);

						event.doit = false;
					}

					// Fills only the code cell background; the text is drawn by the PaintItem
					// listener.
					if (event.index == getIndexOfCode())
					{
						int i = getTableViewer().getTable().indexOf(((TableItem) event.item));
						GC gc = event.gc;
						if ((event.detail & SWT.SELECTED) == 0)//not selected!
							gc.setBackground(getCellBackgroundColor(i));
						else
							gc.setBackground(gc.getDevice().getSystemColor(SWT.COLOR_LIST_SELECTION));
						gc.fillRectangle(event.x, event.y, event.width, event.height);
						event.doit = false;
					}

				}

			});
			}
			// Refresh makes the virtual rows and the custom drawing pick up the new data.
			tableViewer.refresh();

			pageInfoChanged();
		}
		catch (Exception e)
		{
			// Any failure during the rebuild is printed, and the table is left as far as it got.
			e.printStackTrace();
		}
	}

	public void metricChanged()
	{

	}

	@Override
	protected Object getRecord(int index)
	{
		return null;
	}

	@Override
	public void updatePageCount()
	{
		// Always one page, matching initTableData.
		pageCount = 1;
	}

	@Override
	public void setTablePageData(TableViewer tableViewer, int pageIndex)
	{

	}

	@Override
	public boolean setFocus()
	{
		return getTableViewer().getTable().setFocus();
	}

	@Override
	public void handleFilter()
	{

	}

	@Override
	public String getFilterExpr()
	{
		return filterExpr;
	}

	@Override
	public void performFilter(String filterCriteria, boolean ignoreUnfilteredDataSet)
	{
	}

	@Override
	public void handleFind()
	{

	}

	@Override
	public String getFindExpr()
	{
		return null;
	}

	@Override
	public boolean performFind(String findCriteria, boolean ignoreUnfilteredDataSet)
	{
		return false;
	}

	@Override
	public void performFindAgain(int direction)
	{
	}

	@Override
	public boolean canFindAgain()
	{
		return false;
	}

	@Override
	public SourceFileInfo getSourceFileInfo(int index) throws indexError, FileNotFoundException, noSourceFileInfoError
	{
		return null;
	}

	@Override
	public int getDataObjType()
	{
		return 0;
	}

	/**
	 * Edits copies of columnOrder and showColumns for display positions 1 onward; the viewer's
	 * arrays change only when OK is pressed.
	 */
	private class configureTableDialog extends Dialog
	{
		TableViewer columnsTableViewer = null;

		/**
		 * Row being dragged, or -1 when no drag is in progress.
		 */
		int dragItemIndex = -1;

		int[] tempColumnOrder;

		boolean[] tempShowColumns;

		/**
		 * Copies the current order and visibility so that cancelling leaves the viewer unchanged.
		 */
		configureTableDialog(Shell parent)
		{
			super(parent);
			tempColumnOrder = new int[columnOrder.length];
			tempShowColumns = new boolean[columnOrder.length];
			for (int i = 0; i < tempColumnOrder.length; i++)
			{
				tempColumnOrder[i] = columnOrder[i];
				tempShowColumns[i] = showColumns[i];
			}
		}

		/**
		 * Row i-1 shows the column at display position i, so model column 0 never appears and
		 * cannot be moved or hidden here; each check box follows that column's visibility.
		 */
		private void populateTable()
		{
			for (int i = 1; i < columnWidths.length; i++)
			{
				columnsTableViewer.getTable().getItem(i - 1).setText(columnNames[tempColumnOrder[i]]);
				columnsTableViewer.getTable().getItem(i - 1).setChecked(tempShowColumns[tempColumnOrder[i]]);
			}
		}

		/**
		 * Reads the check boxes back before the order changes, since after reordering the rows no
		 * longer match the old positions.
		 */
		private void updateTempShowColumns()
		{
			for (int i = 1; i < columnWidths.length; i++)
			{
				tempShowColumns[tempColumnOrder[i]] = columnsTableViewer.getTable().getItem(i - 1).getChecked();
			}
		}

		@Override
		protected Control createDialogArea(Composite parent)
		{
			parent.getShell().setText("Drag and drop to order columns");
			parent.setLayoutData(new GridData(GridData.FILL_BOTH));
			GridLayout gl = new GridLayout();
			gl.numColumns = 2;
			gl.makeColumnsEqualWidth = false;
			parent.setLayout(gl);
			// The check style gives each row a box that stands for that column's visibility.
			columnsTableViewer = new TableViewer(parent, SWT.CHECK | SWT.BORDER | SWT.FULL_SELECTION | SWT.SINGLE);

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
			selectAllButton.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.FILL_HORIZONTAL));
			selectAllButton.setText("Select all");
			selectAllButton.addSelectionListener(new SelectionListener()
			{
				public void widgetSelected(SelectionEvent e)
				{
					// Changes only the check boxes; tempShowColumns picks them up on the next drop
					// or on OK.
					for (int i = 0; i < columnsTableViewer.getTable().getItemCount(); i++)
					{
						columnsTableViewer.getTable().getItem(i).setChecked(true);
					}
				}

				public void widgetDefaultSelected(SelectionEvent e)
				{
				}
			});

			Button deselectAllButton = new Button(buttonsComposite1, SWT.NONE);
			deselectAllButton.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.FILL_HORIZONTAL));
			deselectAllButton.setText("Deselect all");
			deselectAllButton.addSelectionListener(new SelectionListener()
			{
				public void widgetSelected(SelectionEvent e)
				{
					for (int i = 0; i < columnsTableViewer.getTable().getItemCount(); i++)
					{
						columnsTableViewer.getTable().getItem(i).setChecked(false);
					}
				}

				public void widgetDefaultSelected(SelectionEvent e)
				{
				}
			});

			Button restoreDefaultsButton = new Button(buttonsComposite2, SWT.NONE);
			restoreDefaultsButton.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_END | GridData.FILL_HORIZONTAL));
			restoreDefaultsButton.setText("Restore defaults");
			restoreDefaultsButton.addSelectionListener(new SelectionListener()
			{
				public void widgetSelected(SelectionEvent e)
				{
					// Resets to the identity order with every column shown, e.g. 0,1,2,3 for four
					// columns, and refills the rows.
					for (int i = 0; i < columnsTableViewer.getTable().getItemCount(); i++)
					{
						columnsTableViewer.getTable().getItem(i).setChecked(true);
					}
					for (int i = 0; i < columnWidths.length; i++)
					{
						tempColumnOrder[i] = i;
						tempShowColumns[i] = true;
					}
					populateTable();
				}

				public void widgetDefaultSelected(SelectionEvent e)
				{
				}
			});

			// One row per column except column 0.
			columnsTableViewer.setItemCount(columnWidths.length - 1);
			Transfer[] types = new Transfer[] { TextTransfer.getInstance() };

			columnsTableViewer.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));
			populateTable();
			columnsTableViewer.addDragSupport(DND.DROP_MOVE | DND.DROP_COPY, types, new DragSourceAdapter()
			{
				public void dragSetData(DragSourceEvent event)
				{
					// Records the dragged row's index; the text set as data only lets the drag
					// start.
					dragItemIndex = columnsTableViewer.getTable().getSelectionIndex();
					event.data = columnsTableViewer.getTable().getSelection()[0].toString();
				}
			});
			columnsTableViewer.addDropSupport(DND.DROP_MOVE | DND.DROP_COPY | DND.DROP_DEFAULT, types, new DropTargetAdapter()
			{
				public void dragOver(DropTargetEvent event)
				{
					event.feedback = DND.FEEDBACK_SELECT | DND.FEEDBACK_SCROLL;
				}

				public void drop(DropTargetEvent event)
				{
					if (dragItemIndex >= 0)
					{
						int dropItemIndex = -1;
						if (event.item == null)
						{
							// A drop below the last row moves the item to the end.
							dropItemIndex = columnsTableViewer.getTable().getItemCount() - 1;
						}
						else
						{
							// The target row is found by its text; if several rows share that
							// text, the last one wins.
							String dropItem = ((TableItem) event.item).getText();
							for (int i = 0; i < columnsTableViewer.getTable().getItemCount(); i++)
							{
								if (dropItem.equals(columnsTableViewer.getTable().getItem(i).getText()) == true)
								{
									dropItemIndex = i;
								}
							}
						}

						if (dropItemIndex == -1)
						{
							dragItemIndex = -1;
							return;
						}

						updateTempShowColumns();
						// Row r stands for display position r+1, hence the +1 offsets. Moving down
						// shifts the rows in between up by one; e.g. order 0,1,2,3 with row 0
						// dropped on row 2 gives 0,2,3,1, and moving up shifts them down instead.
						int tempOrder = tempColumnOrder[dragItemIndex + 1];
						if (dragItemIndex > dropItemIndex)
						{
							for (int i = dragItemIndex - 1; i >= dropItemIndex; i--)
							{
								tempColumnOrder[i + 2] = tempColumnOrder[i + 1];
							}
							tempColumnOrder[dropItemIndex + 1] = tempOrder;
						}
						else if (dragItemIndex < dropItemIndex)
						{
							for (int i = dragItemIndex; i < dropItemIndex; i++)
							{
								tempColumnOrder[i + 1] = tempColumnOrder[i + 2];
							}
							tempColumnOrder[dropItemIndex + 1] = tempOrder;
						}

						// Clears the drag state and redraws the rows, keeping the moved row
						// selected.
						dragItemIndex = -1;
						populateTable();
						columnsTableViewer.getTable().select(dropItemIndex);
					}
				}
			});

			return parent;
		}

		@Override
		protected void okPressed()
		{
			updateTempShowColumns();
			// Copies indices 1 onward only, so index 0 of columnOrder and showColumns is left as
			// it was.
			for (int i = 1; i < columnWidths.length; i++)
			{
				showColumns[i] = tempShowColumns[i];
				columnOrder[i] = tempColumnOrder[i];
			}
			// Saves the new order and visibility and applies them to the table before the dialog
			// closes.
			updateColumnOrder();
			super.okPressed();
		}
	}
}
