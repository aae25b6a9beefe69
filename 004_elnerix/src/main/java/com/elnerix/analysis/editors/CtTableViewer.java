/*
 * Shows the records of a data object in an SWT table inside an Eclipse editor, one page at a time,
 * and lets the user sort by column, find, filter, copy cells, hide columns and print. Subclasses
 * supply the data object, its field descriptions, the label and content providers and the paging.
 * initGUI calls these in a fixed order: columns, comparators, the modify listener, the table data,
 * then the focus cell manager and the context menu. Header clicks keep the sort column and
 * direction in shared fields that cycle on repeated clicks. The page handlers move currentPage
 * within the pageCount that updatePageCount refreshes.
 */
package com.elnerix.analysis.editors;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.DataObjEvent;
import com.elnerix.analysis.ICtDataObjModifyListener;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.dialogs.DataFilterDialog;
import com.elnerix.analysis.dialogs.DataFindDialog;
import com.elnerix.analysis.dialogs.GridFilterDialog;
import com.elnerix.analysis.dialogs.GridFindDialog;
import com.elnerix.analysis.dialogs.GridWinClause;
import com.elnerix.analysis.dialogs.PrintPreviewDialog;
import com.elnerix.analysis.editors.cbrowser.CBrowserServerInf;
import com.elnerix.analysis.printing.PrintBox;
import com.elnerix.analysis.printing.PrintDocument;
import com.elnerix.analysis.printing.PrintHLine;
import com.elnerix.analysis.printing.PrintTable;
import com.elnerix.analysis.printing.PrintTableBoxProvider;
import com.elnerix.analysis.printing.PrintTextBox;
import com.elnerix.analysis.printing.PrintVSpace;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldType;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Comparator;

import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.FocusCellHighlighter;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerFocusCellManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.part.EditorPart;

/**
 * Abstract base for the paged table views; a subclass must call initGUI to create any widgets,
 * because the constructor only stores its arguments.
 */
public abstract class CtTableViewer extends Composite implements CBrowserServerInf, ICtDataObjModifyListener
{
	public static final int GRID_HEIGHT = 400;
	public static final int GRID_WIDTH = 750;
	public static final int BIG_GRID_WIDTH = 950;

	/* Common fields */
	protected boolean addRowNumberColFlag;
	protected boolean bigGrid;
	protected EditorPart parentEditor;
	protected Composite parent;
	
	/* Fields for table viewer */
	public TableViewer dataObjTableViewer;
	protected TableViewerFocusCellManager focusCellManager;
	/**
	 * Direction of the current sort, one of SWT.NONE, SWT.DOWN or SWT.UP; together with sortColumn
	 * it lets a repeated click on the same header move to the next direction.
	 */
	protected int sortOrder = SWT.NONE;
	protected TableColumn sortColumn = null;
	/**
	 * One comparator per column, indexed by creation position and filled by initComparators; each
	 * cell holds a Comparator<Object> and is cast where it is used.
	 */
	protected Object[] ascComparators = null;
	protected Object[] descComparators = null;

	protected boolean useLongFuncNames = false;	/* currently applied mangling */

	/* Fields for paged data */
	protected int pageCount = 0;			/* total number of pages */
	/**
	 * handlePrevPage selects row pageSize - 1, so this value also decides which row is highlighted
	 * after stepping back.
	 */
	protected int pageSize = 1000;			/* maximum records per page */
	protected int currentPage = 0;			/* current page in view */
	
	/* Sort and Filters */
	protected String sortField = new String("");
	protected int filterID = 0;
	/**
	 * Replaced by doFilter before the table data is reloaded; it stays empty until a filter is
	 * applied.
	 */
	protected String filterExpr = "";

	
	/* Action Items */
	protected ContextMenuCopyAction copyCellAction;
	protected ContextMenuCopyAction copyLineAction;

	protected DataFindDialog findDialog = null;
	protected DataFilterDialog filterDialog = null;
		
	/**
	 * Only stores its arguments; initGUI builds the table later and calls the abstract methods, so
	 * subclass state they need must be ready before that call.
	 */
	public CtTableViewer(EditorPart parentED, Composite parent, boolean bigwin, boolean addRowCol)
	{
		super(parent, SWT.NONE);
		this.parent = parent;
		this.parentEditor = parentED;
		this.bigGrid = bigwin;
		this.addRowNumberColFlag = addRowCol;
	}
	
	protected TableViewer getTableViewer()
	{
		return this.dataObjTableViewer;
	}

	protected void initGUI()
	{
		GridLayout thisLayout = new GridLayout();
		this.setLayout(thisLayout);

		{
			// SWT.VIRTUAL creates rows on demand, so the item count must be set explicitly, as
			// sort does before setInput; SWT.SINGLE limits selection to one row, the one doFind
			// reads with getSelectionIndex.
			dataObjTableViewer = new TableViewer(this, SWT.VIRTUAL | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.SINGLE);

			Table dataObjTable = dataObjTableViewer.getTable();
			
			/* Layout table */
			GridData dataObjTableLData = new GridData();
			dataObjTableLData.grabExcessVerticalSpace = true;
			dataObjTableLData.grabExcessHorizontalSpace = true;
			dataObjTableLData.horizontalAlignment = SWT.FILL;
			dataObjTableLData.verticalAlignment = SWT.FILL;
			dataObjTable.setLayoutData(dataObjTableLData);

			/* Initialize columns */
			initTable(dataObjTableViewer);
			/* Initialize sorters */
			initComparators(dataObjTableViewer);
			
			/* Setup the listener after we setup the table. */
			try {
				// The listener is registered only after the columns and comparators exist, and a
				// failure is logged so the table is still filled.
				DataObjDef dataObj = getDataObj();
				if (dataObj != null)
				{
					DataFileRegistry.getInstance().addCtDataObjModifyListener(getDataObj(), this);
				}
			} catch (Exception ex)
			{
				PluginLog.outputError(ex.getMessage());
			}
			
			/* Populate the table data */
			initTableData(dataObjTableViewer);
		}
		
		// Must come before createContextMenu, because createActions passes this field to both copy
		// actions; swapping the two calls would hand them null.
		focusCellManager = new TableViewerFocusCellManager(getTableViewer(), new FocusCellHighlighter(getTableViewer()) {});
		
		
		createContextMenu();
	}
		
	protected abstract DataObjDef getDataObj();
	protected abstract void initTableLabelProvider(TableViewer tv);
	protected abstract void initTableContentProvider(TableViewer tv);
	protected abstract void initTableData(TableViewer tv);
	protected abstract Object getRecord(int idx);
	protected abstract void updatePageCount();
	protected abstract void setTablePageData(TableViewer tv, int pageNum);
	public abstract void updateActions();
	
	protected abstract FieldInfo[] getFieldInfo();

	public boolean enableSort = true;
	/**
	 * Chooses the next direction for a header click and passes it to the abstract five-argument
	 * sort with refresh set. A new column starts at SWT.DOWN. Clicking the same column again
	 * cycles DOWN, UP, NONE, then DOWN again, so two clicks on column A give DOWN and then UP.
	 * With enableSort false, every click sorts with SWT.NONE.
	 */
	protected void sort(TableColumn tc, Comparator<Object> asc, Comparator<Object> desc)
	{
		if (enableSort)
		{
			if (sortColumn == tc) 
			{
				if (sortOrder == SWT.NONE) 
					sort(tc, SWT.DOWN, asc, desc, true);
				else if (sortOrder == SWT.DOWN) 
					sort(tc, SWT.UP, asc, desc, true);
				else 
					sort(tc, SWT.NONE, asc, desc, true);
			}
			else 
			{
				// always start descending
				sort(tc, SWT.DOWN, asc, desc, true);
			}
		}
		else
		{
			sort(tc, SWT.NONE, asc, desc, true);		
		}
}
	
	protected abstract void sort(TableColumn tc, int dir, Comparator<Object> asc, Comparator<Object> desc, boolean refresh);
	
	/**
	 * Sorts objlist in place with the comparator for dir, or leaves its order as it is for
	 * SWT.NONE. It records dir and tc as the current sort, marks the header, and hands the array
	 * to the viewer as its new input.
	 */
	protected void sort(TableColumn tc, int dir, Comparator<Object> asc, Comparator<Object> desc, Object[] objlist)
	{
		sortOrder = dir;
		sortColumn = tc;
		String oSName=System.getProperty("os.name");
		if(oSName.equalsIgnoreCase("Linux"))
		{
		  Image image = null;
		  // On Linux the arrow is drawn as a header image, so every column's image is cleared
		  // first and only tc gets an arrow; with SWT.NONE no column shows one.
		  for(int loopCnt=0;loopCnt<getTableViewer().getTable().getColumnCount();loopCnt++)
		    {
		      getTableViewer().getTable().getColumn(loopCnt).setImage(image);
		    }
		  if(dir == SWT.DOWN )
		    {
		      image = ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("common.arrowdown.iconfile")); //downarrow
		    }
		  else if(dir == SWT.UP)
		    {
		      image = ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("common.arrowup.iconfile"));   //uparrow
		    }
		  if(null != tc)
		    tc.setImage(image);
		}  
		if (dir == SWT.DOWN)
		{
			Arrays.sort(objlist, desc);
		}
		else if (dir == SWT.UP)
		{
			Arrays.sort(objlist, asc);
		}
		
		if (dir == SWT.NONE) 
		{
			getTableViewer().getTable().setSortColumn(null);
		}
		else
		{
			getTableViewer().getTable().setSortColumn(tc);
		}
		// Also given SWT.NONE, which removes the platform's sort indicator.
		getTableViewer().getTable().setSortDirection(dir);
		// The virtual table needs the item count set to the array length before the new input is
		// shown.
		getTableViewer().setItemCount(objlist.length);
		getTableViewer().setInput(objlist);
	}
	
	/**
	 * For each column present at call time, builds comparators on the cells' label text. Text
	 * starting with 0x or 0X is read as hexadecimal, and any other text is read through a
	 * DecimalFormat for the default locale. If either parse throws, plain String order is used.
	 * For example, 0x1F against 0xA compares 31 with 10, and 10 against 9 compares as numbers
	 * rather than as strings.
	 */
	protected void initComparators(TableViewer tableViewer)
	{
		int columnNo = tableViewer.getTable().getColumnCount();
		ascComparators = new Object[columnNo];
		descComparators = new Object[columnNo];
		for(int i = 0; i < columnNo; i++)
		{
			// The anonymous comparators need a final copy of the column index; the loop variable
			// changes and can't be captured.
			final int fi = i;
			ascComparators[i] = new Comparator<Object>()
			{
				@Override
				public int compare(Object o1, Object o2)
				{
					// The provider is looked up at each comparison, so sorting uses the label
					// provider the viewer has at that moment.
					ITableLabelProvider labelProvider = (ITableLabelProvider)getTableViewer().getLabelProvider();
					String s1 = labelProvider.getColumnText(o1, fi);
					String s2 = labelProvider.getColumnText(o2, fi);
					
					try
					{
						// hex value
						if (s1.startsWith("0x") || s1.startsWith("0X"))
						{
							// Both cells are parsed as hex once s1 starts with 0x; a non-hex s2
							// throws and falls to the String comparison.
							long l1 = Long.parseLong(s1.substring(2), 16);
							long l2 = Long.parseLong(s2.substring(2), 16);
							if (l1 > l2)
							{
								return 1;
							}
							else if (l2 > l1)
							{
								return -1;
							}
							else
							{
								return 0;
							}
						}
						// Number datatype
						else
						{
							// make sure we're okay across various locales
							DecimalFormat format = new DecimalFormat();
							// DecimalFormat.parse reads the longest leading number and honours
							// grouping, so 1,234 parses as 1234 in a US locale and 12abc as 12.
							// Text with no leading number throws ParseException and falls back to
							// compareTo.
							Number n1 = format.parse(s1);
							Number n2 = format.parse(s2);
							
							return Double.compare(n1.doubleValue(), n2.doubleValue());	
						}
					}
					catch (Exception e)
					{
						return s1.compareTo(s2);
					}					
				}					
			};
			// Mirror of the ascending comparator with every result reversed; sort uses it for
			// SWT.DOWN.
			descComparators[i] = new Comparator<Object>()
			{
				@Override
				public int compare(Object o1, Object o2)
				{
					ITableLabelProvider labelProvider = (ITableLabelProvider)getTableViewer().getLabelProvider();
					String s1 = labelProvider.getColumnText(o1, fi);
					String s2 = labelProvider.getColumnText(o2, fi);
					
					try
					{
						// hex strings
						if (s1.startsWith("0x") || s1.startsWith("0X"))
						{
							long l1 = Long.parseLong(s1.substring(2), 16);
							long l2 = Long.parseLong(s2.substring(2), 16);
							if (l1 > l2)
							{
								return -1;
							}
							else if (l2 > l1)
							{
								return 1;
							}
							else
							{
								return 0;
							}
						}
						// Number datatype
						else
						{
							// make sure we're okay across various locales
							DecimalFormat format = new DecimalFormat();
							Number n1 = format.parse(s1);
							Number n2 = format.parse(s2);
							
							return Double.compare(n2.doubleValue(), n1.doubleValue());	
						}
					}
					catch (Exception e)
					{
						return s2.compareTo(s1);
					}					
				}					
			};
		}
	}
	
	/**
	 * Creates one column per field, with its name, width and alignment derived from getFieldInfo,
	 * and makes each header click call sort with that column's comparators. It then installs the
	 * label and content providers. getColumnWidths returns null unless getDefaultColumnWidths is
	 * overridden, so subclasses must supply widths. Any exception is printed and leaves only the
	 * columns made so far.
	 */
	protected void initTable(TableViewer tableViewer)
	{
		Table dataObjTable = tableViewer.getTable();
		
		dataObjTable.setHeaderVisible(true);
		dataObjTable.setLinesVisible(true);
		
		try
		{
			FieldInfo[] fieldInfo = getFieldInfo();
			String[] columnNames = getColumnNames(fieldInfo);
			int[] columnWidths   = getColumnWidths(fieldInfo);
			int[] columnAlignments = getColumnAlignments(fieldInfo);

			// Checked only when the JVM runs with assertions enabled.
			assert columnNames.length == columnWidths.length;
			assert columnNames.length == columnAlignments.length;

			//Setup the columns
			for(int i = 0; i < columnNames.length; i++)
			{
				TableColumn tableColumn = new TableColumn(dataObjTable, columnAlignments[i]);
				final int fi = i;
				tableColumn.setText(columnNames[i]);
				tableColumn.setWidth(columnWidths[i]);
				tableColumn.setResizable(true);
				tableColumn.setMoveable(true);
				// The listener reads the comparator arrays at click time, so the arrays that
				// initComparators fills after this method are in place by then.
				tableColumn.addListener(SWT.Selection, new Listener()
				{
					@SuppressWarnings("unchecked")
					public void handleEvent(Event e)
					{
						TableColumn tc = (TableColumn) e.widget;
						sort(tc, (Comparator<Object>) ascComparators[fi], (Comparator<Object>) descComparators[fi]);
					}
				});
			}
	        // Column properties are the same strings as the header texts.
	        dataObjTableViewer.setColumnProperties(columnNames);
			
			/* Initialize the label provider and content provider */
			initTableLabelProvider(dataObjTableViewer);
			initTableContentProvider(dataObjTableViewer);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}		
	}


	/**
	 * Registers this viewer for modification events of its data object in the same way initGUI
	 * does, logging rather than throwing on failure.
	 */
	protected void initDataObjListeners()
	{
		try
		{
			DataObjDef dataObj = getDataObj();
			if (dataObj != null)
			{
				DataFileRegistry.getInstance().addCtDataObjModifyListener(getDataObj(), this);	
			} 
		} catch (Exception ex)
		{
			PluginLog.outputError(ex.getMessage());
		}
	}
	
	/**
	 * The manager empties itself before each showing and rebuilds through fillContextMenu, so an
	 * override of that method can change the items. Registering with the editor site lets other
	 * contributions be added to this menu.
	 */
	protected void createContextMenu()
	{
		createActions();
		MenuManager menuMgr = new MenuManager();

		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener()
		{
			/**
			* {@inheritDoc}
			*/
			public void menuAboutToShow(IMenuManager mgr)
			{
				fillContextMenu(mgr);
			}
		});

		Menu menu = menuMgr.createContextMenu(getTableViewer().getControl());
		getTableViewer().getControl().setMenu(menu);
		parentEditor.getSite().registerContextMenu(menuMgr, getTableViewer());
	}
	/**
	 * Runs inside createContextMenu, after initGUI has set focusCellManager, which both actions
	 * use to find the cell or row to copy.
	 */
	protected void createActions()
	{
		copyCellAction = new ContextMenuCopyAction(
			AnalysisPlugin.getUIResourceBundle().getString("common.contextmenu.copycell.label"),
			dataObjTableViewer,
			focusCellManager);

		copyLineAction = new ContextMenuCopyAction(
			AnalysisPlugin.getUIResourceBundle().getString("common.contextmenu.copyline.label"),
			dataObjTableViewer,
			focusCellManager);	
	}

	protected void fillContextMenu(IMenuManager mgr)
	{
		// The marker named additions is where contributions registered through the editor site are
		// placed.
		mgr.add(new GroupMarker("additions"));
		mgr.add(copyCellAction);
		mgr.add(copyLineAction);
		mgr.add(new Separator());
	}

	public int getPageSize()
	{
		return pageSize;
	}

	public int getPageCount()
	{
		return pageCount;
	}
	
	public int getCurrentPage()
	{
		return currentPage;
	}
	
	
	/**
	 * Takes each name from the member of the field union that matches its discriminator; any type
	 * other than int, float or string is read as an enum. Returns null, not an empty array, when
	 * fieldInfo is null or empty.
	 */
	public String[] getColumnNames(FieldInfo[] fieldInfo)
	{
		String[] columnNames = null;
		if (fieldInfo != null) {

			if (fieldInfo.length > 0)
			{
				columnNames = new String[fieldInfo.length];
			
				for (int i=0; i < fieldInfo.length; i++)
				{
					String colName;
			
					if (fieldInfo[i].discriminator() == FieldType.FieldInt)
					{
						colName = fieldInfo[i].intInfo().name;
					} 
					else if (fieldInfo[i].discriminator() == FieldType.FieldFloat)
					{
						colName = fieldInfo[i].floatInfo().name;
					} 
					else if (fieldInfo[i].discriminator() == FieldType.FieldStr)
					{
						colName = fieldInfo[i].strInfo().name;
					} 
					else
					{
						colName = fieldInfo[i].enumInfo().name;
					}
				
					columnNames[i] = colName;
				}
			}
		}
		
		return columnNames;
	}
	
	/**
	 * Override to give column widths in pixels; null means none are given.
	 */
	protected int[] getDefaultColumnWidths(FieldInfo[] fieldInfo)
	{
		return null;
	}
	
	
	/**
	 * Fits the default widths to the number of fields. Equal lengths return the default array
	 * itself, a shorter list is padded with 100, and a longer one is cut to the field count. Five
	 * fields with defaults {80, 120} give {80, 120, 100, 100, 100}. With no defaults the result is
	 * null.
	 */
	public int[] getColumnWidths(FieldInfo[] fieldInfo)
	{
		assert fieldInfo != null;

		int[] columnWidths = null;
		int[] defaultColumnWidths = getDefaultColumnWidths(fieldInfo);

		if (defaultColumnWidths != null)
		{
			if (fieldInfo.length == defaultColumnWidths.length)
			{
				columnWidths = defaultColumnWidths;
			} 
			else if (fieldInfo.length > defaultColumnWidths.length)
			{
				// Copy the default column widths that were specified
				columnWidths = new int[fieldInfo.length];
				int i = 0;
				for (; i < defaultColumnWidths.length; i++) {
					columnWidths[i] = defaultColumnWidths[i];
				}
				
				// And set the remaining columns to be 100 wide
				for (; i < columnWidths.length; i++) {
					columnWidths[i] = 100;
				}
			}
			else
			{
				columnWidths = new int[fieldInfo.length];

				for (int i=0; i < columnWidths.length; i++)
				{
					columnWidths[i] = defaultColumnWidths[i];
				}
			}
		}
		
		return columnWidths;
	}


	/**
	 * Override to give SWT alignment styles per column; null means every column is left aligned.
	 */
	protected int[] getDefaultColumnAlignments(FieldInfo[] fieldInfo)
	{
		return null;
	}


	/**
	 * Fits the defaults like getColumnWidths but pads with SWT.LEFT; three fields with defaults
	 * {SWT.RIGHT} give {RIGHT, LEFT, LEFT}. With equal lengths the array from the first branch is
	 * replaced in the else branch by a new array with the same values.
	 */
	public int[] getColumnAlignments(FieldInfo[] fieldInfo)
	{
		assert fieldInfo != null;

		int[] columnAlignments = null;
		int[] defaultColumnAlignments = getDefaultColumnAlignments(fieldInfo);

		if (defaultColumnAlignments != null)
		{
			if (fieldInfo.length == defaultColumnAlignments.length)
			{
				columnAlignments = defaultColumnAlignments;
			} 

			if (fieldInfo.length > defaultColumnAlignments.length)
			{
				// Copy the default column alignments that were specified
				columnAlignments = new int[fieldInfo.length];
				int i;
				for (i=0; i < defaultColumnAlignments.length; i++) {
					columnAlignments[i] = defaultColumnAlignments[i];
				}

				// And for remaining columns, just use the default alignment (left)
				for (; i < columnAlignments.length; i++) {
					columnAlignments[i] = SWT.LEFT;
				}
			}
			else
			{
				columnAlignments = new int[fieldInfo.length];

				for (int i=0; i < columnAlignments.length; i++)
				{
					columnAlignments[i] = defaultColumnAlignments[i];
				}
			}
		}
		else
		{
			// By default all just left justify
			columnAlignments = new int[fieldInfo.length];
			
			for (int i=0; i < columnAlignments.length; i++)
			{
				columnAlignments[i] = SWT.LEFT;
			}
		}
		
		return columnAlignments;
	}
	

	/**
	 * Called with clauses from the find dialog. Mode 1 (find next) starts after the selected row
	 * and turns into a find first when no row is selected, which gives an index of -1. A hit is
	 * selected and scrolled into view; a miss leaves the selection as it was.
	 */
	public void doFind(GridWinClause[] cl, String op, short mode, short direction)
	{
		int rown;
		int curIdx = 0;

		/* mode 1: find next, mode 0: find first */
		if (mode == 1)
		{
			curIdx = dataObjTableViewer.getTable().getSelectionIndex();

			/* if no rows selected then just start from the beginning */
			if (curIdx < 0) {
				mode = 0;
				curIdx = 0;
			}
		}

		if ((rown = findRecord(cl, op, mode, direction, curIdx)) >= 0)
		{
			selectAndShow(rown);
		}
	}

	/**
	 * Narrows the table to the records that meet the clauses, joined by qual (AND or OR): the data object gets them
	 * as its filter expression, as the expression filter dialog writes them.
	 */
	public void doFilter(GridWinClause [] cl, String qual)
	{
		// Builds one expression from the clauses. CONTAINS wraps the value in % and becomes LIKE,
		// and DOESN'T CONTAIN becomes NOT LIKE. For example, name CONTAINS abc with size > 10
		// under AND gives "name" LIKE "%abc%" AND "size" > 10.
		String expr = "";
		for (GridWinClause clause : cl)
		{
			String value = clause.getOperand();
			String op = clause.getOperator();
			if (op.equals("LIKE"))
				value = "\"" + value + "\"";
			else if (op.equals("CONTAINS") || op.equals("DOESN'T CONTAIN"))
			{
				value = "\"%" + value + "%\"";
				op = op.equals("CONTAINS") ? "LIKE" : "NOT LIKE";
			}
			// qual is written only between clauses, never before the first one.
			expr += (expr.length() > 0 ? " " + qual + " " : "") + "\"" + clause.getColIdent() + "\" " + op + " " + value;
		}
		// Replaces any earlier filter rather than adding to it; an empty clause array sets it to
		// the empty string.
		filterExpr = expr;
		initTableData(dataObjTableViewer);
		updateActions();
	}

	/** Whether the text of a cell meets the operator and value of a find clause; numbers compare as numbers. */
	private static boolean meets(String text, String op, String value)
	{
		// The value is quoted as a literal regex and each % reopens the quote as .*, so a%z
		// matches any whole text that starts with a and ends with z.
		if (op.equals("LIKE"))
			return text.matches(("\\Q" + value + "\\E").replace("%", "\\E.*\\Q"));
		if (op.equals("CONTAINS") || op.equals("DOESN'T CONTAIN"))
			return text.contains(value) == op.equals("CONTAINS");
		int c;
		try {
			// Commas are stripped from the cell before parsing, so 1,234 compares as 1234; if
			// either side isn't a number the strings compare lexically.
			c = Double.compare(Double.parseDouble(text.replace(",", "")), Double.parseDouble(value));
		} catch (NumberFormatException e) {
			c = text.compareTo(value);
		}
		// Any operator not named here is treated as <=.
		return op.equals("=") ? c == 0 : op.equals("!=") ? c != 0 : op.equals(">") ? c > 0 : op.equals(">=") ? c >= 0
				: op.equals("<") ? c < 0 : c <= 0;
	}

	/** The columns of the table as the find and filter dialogs offer them, after the row number column they leave out. */
	protected ColumnInfo[] getColumnInfo()
	{
		FieldInfo[] fieldInfo = getFieldInfo();
		String[] columnNames = getColumnNames(fieldInfo);
		// Slot 0 is the row number column named #, so field i lands at index i + 1, and slot 0
		// gets no operators set.
		ColumnInfo[] colInfo = new ColumnInfo[columnNames.length + 1];
		colInfo[0] = new ColumnInfo("#", "#", 0);
		for (int i = 0; i < columnNames.length; i++)
		{
			colInfo[i + 1] = new ColumnInfo(columnNames[i], columnNames[i], 0);
			// String fields get the string operators, and every other field type gets the numeric
			// ones.
			colInfo[i + 1].setValidOperators(fieldInfo[i].discriminator() == FieldType.FieldStr ? DataFilterDialog.strOps : DataFilterDialog.intOps);
		}
		return colInfo;
	}


	protected void selectAndShow(int idx)
	{
		// check range
		if ((idx >= 0) && (idx < dataObjTableViewer.getTable().getItemCount()))
		{
			try {
				dataObjTableViewer.getTable().select(idx);
				dataObjTableViewer.getTable().showSelection();	
			} catch (Exception ex) {
				// Just catch the return, and move on
			}
		}
	}		

	/* Returns record number or -1 if not found */
	public int findRecord(GridWinClause [] cl, String op, 
            			  short mode, short direction, int curidx)
	{
		// Find (mode 0) starts at the first row in the direction, Find Next after the selected one; the rows
		// are read as the table shows them.
		Table table = dataObjTableViewer.getTable();
		// Direction 0 searches down and any other value searches up.
		int step = (direction == 0) ? 1 : -1;
		// With direction 1 and mode 0 on 50 rows the search starts at row 49; with mode 1,
		// direction 0 and row 10 selected it starts at row 11.
		int row = (mode == 1) ? curidx + step : (direction == 0 ? 0 : table.getItemCount() - 1);
		for (; row >= 0 && row < table.getItemCount(); row += step)
		{
			// For AND, found starts true and a clause can only clear it; for OR, it starts false
			// and a match sets it. Any op other than AND acts as OR.
			boolean and = op.equals("AND"), found = and;
			for (GridWinClause clause : cl)
			{
				int col = 0;
				// A clause's column is found by header text, and a clause whose column isn't found
				// counts as not met.
				while (col < table.getColumnCount() && !table.getColumn(col).getText().equals(clause.getColIdent()))
					col++;
				boolean m = col < table.getColumnCount() && meets(table.getItem(row).getText(col), clause.getOperator(), clause.getOperand());
				found = and ? found && m : found || m;
			}
			// An empty clause list never matches, even under AND where found stays true.
			if (found && cl.length > 0)
				return row;
		}
		return -1;
	}

	
	/*
	 * This function will be called when the grid is disposed by the
	 * parent window. (Such as you're closing a window, and its parent
	 * view is going down)
	 */
	public void cleanup()
	{
		try
		{
			// Unregisters from the registry and disposes any open dialogs; the dialog fields are
			// set to null so a second call skips them.
			DataObjDef dataObj = getDataObj();
			if (dataObj != null)
			{
				DataFileRegistry.getInstance().removeCtDataObjModifyListener(dataObj, this);
			}

			if (findDialog != null) {
				findDialog.dispose();
				findDialog = null;
			}
			
			if (filterDialog != null) {
				filterDialog.dispose();
				filterDialog = null;
			}
		} catch (Exception ex)
		{
			PluginLog.outputError(ex.getMessage());
		}
	}

	public Image getIcon()
	{
		return ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("gridfind.dialog.icon"));
	}

	/**
	 * Returns at once when already on page 0. Otherwise it refreshes pageCount and loads page 0
	 * under a wait cursor. With no pages it sets currentPage to -1 and empties the table. It then
	 * selects the first row and refreshes the actions.
	 */
	public void handleFirstPage()
	{
		/* If we're already at the first page, then return */
		if (currentPage == 0) {
			return;
		}
		
		currentPage = 0;

		/* Update page count data */
		updatePageCount();
	
		if (pageCount > 0) 
		{
			Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
			getShell().setCursor(waitCursor);
			
			setTablePageData(dataObjTableViewer, currentPage);
		} 
		else
		{
			// -1 marks that no page exists; handleNextPage later clamps nothing and steps from -1
			// to page 0 once pages exist.
			currentPage = -1;
			dataObjTableViewer.setItemCount(0);
			dataObjTableViewer.setInput(null);
		}
	
		Table traceTable = dataObjTableViewer.getTable();
		traceTable.setSelection(0);
		dataObjTableViewer.refresh();	

		updateActions();
		// Resetting to null restores the default cursor even on paths that never set the wait
		// cursor.
		getShell().setCursor(null);
	}
	
	
	/**
	 * Steps back and reloads only when past page 0; on page 0 the current rows are kept. It then
	 * selects the last row of a full page, row 999 with the default size, next to the page the
	 * user came from.
	 */
	public void handlePrevPage()
	{
		/* Update page count data */
		updatePageCount();
		
		if (pageCount > 0) 
		{	
			//avoids this from being called if we're on the first page already
			if (currentPage > 0 && pageCount > 0)
			{
				currentPage--;
			
				Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
				getShell().setCursor(waitCursor);
				
				setTablePageData(dataObjTableViewer, currentPage);	
			}
		} 
		else
		{
			currentPage = -1;
			dataObjTableViewer.setItemCount(0);
			dataObjTableViewer.setInput(null);
		}

		Table traceTable = dataObjTableViewer.getTable();
		traceTable.setSelection(pageSize - 1);
		dataObjTableViewer.refresh();		
		
		updateActions();

		getShell().setCursor(null);
	}
	
	public void handleNextPage()
	{
		/* Update page count data */
		updatePageCount();
		
		if (pageCount > 0) 
		{	
			//if our current page excedes the last page, sets current
			//page to be the last page.  THis will mean 
			//that we already at the last page
			if (currentPage > (pageCount-1))
			{
				currentPage = pageCount-1;
			}
	
			//avoids this from being called if we're on the last page already
			if (pageCount-1 > currentPage)
			{
				currentPage++;
			}
			
			Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
			getShell().setCursor(waitCursor);
			
			setTablePageData(dataObjTableViewer, currentPage);
		} 
		else
		{
			currentPage = -1;
			dataObjTableViewer.setItemCount(0);
			dataObjTableViewer.setInput(null);
		}
		
		Table traceTable = dataObjTableViewer.getTable();
		traceTable.setSelection(0);
		dataObjTableViewer.refresh();	

		updateActions();
		getShell().setCursor(null);
	}
	

	public void handleLastPage()
	{
		/* Update page count data */
		updatePageCount();
		
		if (pageCount > 0) 
		{	
			// Always reloads the last page, even when it is already shown.
			currentPage = pageCount-1;
			
			Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
			getShell().setCursor(waitCursor);
			
			setTablePageData(dataObjTableViewer, currentPage);	
		} 
		else
		{
			currentPage = -1;
			dataObjTableViewer.setItemCount(0);
			dataObjTableViewer.setInput(null);
		}

		Table traceTable = dataObjTableViewer.getTable();
		traceTable.setSelection(0);
		dataObjTableViewer.refresh();		
		
		updateActions();

		getShell().setCursor(null);
	}
	
	/**
	 * SWT table columns have no visibility switch, so hiding sets the width to 0 and locks
	 * resizing. Showing restores the width that getColumnWidths gives the field of the same name,
	 * or 100 when that name or its width is missing. Only the first column with that header text
	 * is changed. If names or widths are null, a shown column keeps its current width.
	 */
	public void handleColumnShowHide(String colName, boolean isColumnShown)
	{
		Table t = dataObjTableViewer.getTable();
		TableColumn[] tableColumns = t.getColumns();
		
		TableColumn foundColumn = null;
		
		if (tableColumns.length > 0)
		{
			for (int i=0; i < tableColumns.length; i++)
			{
				if (tableColumns[i].getText().equals(colName))
				{
					foundColumn = tableColumns[i];
					break;
				}
			}
			
			if (foundColumn != null)
			{
				if (isColumnShown)
				{
					// Show the column based on default width
					FieldInfo[] fieldInfo = getFieldInfo();
					String[] columnNames = getColumnNames(fieldInfo);
					int[] columnWidths   = getColumnWidths(fieldInfo);
					
					if (columnNames != null && columnWidths != null)
					{
						int i=0;
						for (; (i<columnNames.length) && (!columnNames[i].equals(colName)); i++);
						
						if (i < columnNames.length) 
						{
							if (i < columnWidths.length)
							{
								foundColumn.setWidth(columnWidths[i]);
								foundColumn.setResizable(true);
							} 
							else 
							{
								foundColumn.setWidth(100);
								foundColumn.setResizable(true);
							}
						}
						else
						{
							foundColumn.setWidth(100);
							foundColumn.setResizable(true);
						}
					}
				}
				else
				{
					foundColumn.setWidth(0);
					foundColumn.setResizable(false);
				}
			}
		}
	}
	

	/**
	 * Lays out a document holding the editor's part name, a rule with spacing, and the table's
	 * cells as print boxes, then opens it in the preview dialog.
	 */
	public void handlePrintPreview()
	{
		// Open up print preview dialog
		PrintDocument doc = new PrintDocument( "Profiling Data" );

		// Title text:
		PrintTextBox t = new PrintTextBox( doc );
		t.setText(parentEditor.getPartName());

		// Some white space:
		new PrintVSpace( doc, 0.1 );

		// Draw a line under the title:
		new PrintHLine( doc, 0.02, 2 );

		// Some white space:
		new PrintVSpace( doc, 0.5 );


		Table table_swt = dataObjTableViewer.getTable();
		PrintTable table = new PrintTable( doc );
		table.setTable( table_swt );

		// Set the box provider for the table cells
		table.setBoxProvider( new PrintTableBoxProvider() );

		// Initialize and open the standard print preview dialog:
		String printPreviewTitle = AnalysisPlugin.getUIResourceBundle().getString("printpreview.title");
		PrintPreviewDialog pr=new PrintPreviewDialog(getShell(),
			printPreviewTitle,
			ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("common.filter.enabled.iconfile")),
			doc
			);
		pr.open();	
	}

	/**
	 * Builds the same document as the preview, then prints it after the user picks a printer.
	 */
	public void handlePrint()
	{
		// Build the document to print
		PrintDocument doc = new PrintDocument( "Profiling Data" );

		// Title text:
		PrintTextBox t = new PrintTextBox( doc );
		t.setText(parentEditor.getPartName());

		// Some white space:
		new PrintVSpace( doc, 0.1 );

		// Draw a line under the title:
		new PrintHLine( doc, 0.02, 2 );

		// Some white space:
		new PrintVSpace( doc, 0.5 );


		Table table_swt = dataObjTableViewer.getTable();
		PrintTable table = new PrintTable( doc );
		table.setTable( table_swt );

		// Set the box provider for the table cells
		table.setBoxProvider( new PrintTableBoxProvider() );

		PrintDialog dialog = new PrintDialog( getShell(), SWT.BORDER );
		PrinterData data = dialog.open();
		// A cancelled print dialog returns null and nothing is printed.
		if( data == null ) {
			return;
		}
		// When printing to a file, the user also picks the target, and cancelling that dialog
		// stops the print.
		if( data.printToFile ) {
			FileDialog d = new FileDialog( getShell(), SWT.SAVE );
			d.setFilterNames( new String[] { "All Files (*.*)" } );
			d.setFilterExtensions( new String[] { "*.*" } );
			d.setFilterPath("c:\\");
			d.setFileName("");
			String fileName = d.open();
			if( fileName == null ) {
				return;
			}
			data.fileName = fileName;
		}
		Printer printer = new Printer( data );  

		GC gc = new GC( printer );

		// The scale is passed as a percentage, so a document scale of 0.75 gives 75. Layout runs
		// after PrintBox has the printer's GC and DPI, and the page count below is read after
		// layout.
		PrintBox.setParameters( gc,printer,printer.getDPI(),(int)( 100*doc.getScale() ) );
		doc.layout();

		if( printer.startJob( doc.getTitle() ) ) {
			// ALL_PAGES prints from 1 to the page count, and SELECTION prints page 1 only.
			// PAGE_RANGE keeps the dialog's pages but clips both ends to the page count, so 3-9 on
			// a 5-page document prints pages 3 to 5.
			if( data.scope == PrinterData.ALL_PAGES ) {
				data.startPage = 1;
				data.endPage = doc.getNumOfPages();
			} else if(data.scope == PrinterData.PAGE_RANGE) {
				;   // the print dialog has set these, nothing to do
			} else if(data.scope == PrinterData.SELECTION) {
				//it would be nice to deal with this sometime
				data.startPage = 1;
				data.endPage = 1 ;    
			}
			if (data.scope == PrinterData.PAGE_RANGE) {
				if(data.startPage > doc.getNumOfPages()) {
					data.startPage = doc.getNumOfPages(); 
				}
				if(data.endPage > doc.getNumOfPages()) {
					data.endPage = doc.getNumOfPages(); 
				}
			}
			for( int page = data.startPage; page <= data.endPage; page++ ) {
				printer.startPage();
				doc.draw( page );
				printer.endPage();
			}
			printer.endJob();
		}
		// The GC and printer are disposed whether or not the job started.
		gc.dispose();
		printer.dispose();
	}

	/**
	 * Only sets the flag; the refresh redraws the rows so that labels depending on
	 * usingLongFuncNames pick up the change.
	 */
	public void handleFunctionNameShort()
	{
		useLongFuncNames = false;
		dataObjTableViewer.refresh();
	}
	public void handleFunctionNameLong()
	{
		useLongFuncNames = true;
		dataObjTableViewer.refresh();
	}

	public boolean usingLongFuncNames()
	{
		return this.useLongFuncNames;
	}
	

	/**
	 * Each call opens a new dialog with the columns from getColumnInfo and passes this viewer so
	 * the dialog can call it back.
	 */
	public void handleFilter()
	{
		new GridFilterDialog(this, getColumnInfo()).open();
	}
	
	public void handleFind()
	{
		new GridFindDialog(this, getColumnInfo()).open();
	}
			
	@Override
	public void ctDataObjModified(final DataObjEvent ev)
	{
		/* 
		 * Modifications can be reported from various threads, so any
		 * GUI work is posted to the display thread
		 */
		parent.getDisplay().asyncExec(new Runnable() 
		{
			public void run()
			{
			}
		});	
	}	
}
