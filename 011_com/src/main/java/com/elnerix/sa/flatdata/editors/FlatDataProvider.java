package com.elnerix.sa.flatdata.editors;

import com.elnerix.sa.flatdata.IDataFormDrawer;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.forms.widgets.Form;

/**
 * A data provider is designed to represent a part of visual window that can
 * display one or several tables of data.
 * 
 */
public abstract class FlatDataProvider {

	/** The data form drawer. */
	private IDataFormDrawer m_drawer = null;
	
	/** All the names of actions are listed here */
	public static final String homeAction = "home";
	public static final String refreshAction = "refresh";
	public static final String exportAction = "export";
	public static final String expandAllAction = "expandAll";
	public static final String collapseAllAction = "collapseAll";
	public static final String showGridAction = "showGrid";

	public static class TableData
	{
		public TableData(int id)
		{
			// The auto-expand level defaults to 0.
			this(id, 0);
		}


		public TableData(int id, int autoExpandLevel)
		{
			this.id = id;
			this.autoExpandLevel = autoExpandLevel;
			// Records start empty rather than null, so callers can add to them right away.
			records = new Vector<TableRecordData>();
		}


		public int id;				/**< unique for whole provider */
		public Vector<TableRecordData> records;
		public int autoExpandLevel;
	}
	
	/**
	 * Static constant values for possible cell types. Knowing a cell type may
	 * facilitate processing the cell by a table viewer.
	 */
	public static final int TEXT_CELL = 1;
	public static final int LINK_CELL = 2;
	public static final int BUTTON_CELL_VISIBLE = 3; //!< always visible push button
	public static final int BUTTON_CELL_INVISIBLE = 4; //!< invisible push button (visible only on mouse hover)
	
	/**
	 * Represents a single cell of a table. Some of cells (namely, link cells)
	 * can refer to another tables.
	 */
	public static class TableCellData
	{
		public String value;
		public String readSourceFile = null;
		public int type;
		public int linkToAnotherTable;
		public String externalAction; //!< free-form string to manage cell-specific behavior
		public String launchName;
		public Image image;
		public boolean enabled = true;

		public TableCellData(String value, int linkToAnotherTable)
		{
			this(value, linkToAnotherTable, "");
		}


		public TableCellData(String value, int linkToAnotherTable, String externalAction)
		{
			// A cell is TEXT_CELL only when the link index is negative and the action is null or
			// empty. For example (-1, "") gives TEXT_CELL, while (0, "") and (-1, "open") give
			// LINK_CELL. The two-argument constructor passes "", so any link index of 0 or more
			// makes a link.
			this(value, linkToAnotherTable < 0 && (externalAction == null || externalAction.length() <= 0) ?
					TEXT_CELL : LINK_CELL, linkToAnotherTable, externalAction, null);
		}


		/**
		 * This constructor never sets linkToAnotherTable, so it stays 0, a value the link/text
		 * rule above treats as a link. readSourceFile stays null.
		 */
		public TableCellData(String value, int type, String externalAction, String launchName, Image image)
		{
			this.value = value;
			this.type = type;
			this.externalAction = externalAction;
			this.launchName = launchName;
			this.image = image;
		}


		public TableCellData(String value, int type, boolean enabled, String externalAction, String launchName, Image image)
		{
			this(value, type, externalAction, launchName, image);
			// enabled is assigned after the delegated call so that it overrides the field's
			// default of true.
			this.enabled = enabled;
		}


		/**
		 * Instead of creating distinct cell classes for link cells (or other
		 * types) the class is maintained to be relatively general: a cell of any
		 * type can have a link to another table.
		 */
		public TableCellData(String value, int type, int linkToAnotherTable, String externalAction, Image image)
		{
			// launchName stays null and enabled stays true here, because updateCell does not touch
			// them.
			updateCell(value, type, linkToAnotherTable, externalAction, image);
		}


		/**
		 * Only these five fields are replaced. launchName, enabled and readSourceFile keep their
		 * current values.
		 */
		public void updateCell(String value, int type, int linkToAnotherTable, String externalAction, Image image) 
		{		
			this.value = value;
			this.type = type;
			this.linkToAnotherTable = linkToAnotherTable;
			this.externalAction = externalAction;
			this.image = image;		
		}
	}

	/**
	 * Table record data (that is what is changed during I/O operations) is
	 * grouped by record configurations -- configurations represent what is the
	 * same in every table record.
	 */
	public static class TableRecordData
	{
		public TableRecordData(String recordConfigurationName)
		{
			this(recordConfigurationName, "");
		}

		public TableRecordData(String recordConfigurationName, String background)
		{
			// Both indices are -1 and there is no config file. These records stand outside any
			// index hierarchy until they are assigned.
			this(-1, -1, recordConfigurationName, background, false, null);
		}

		public TableRecordData(int index, int parentIndex, String recordName, String background,
				boolean isRawTrace, IFile configFile)
		{
			this.index = index;
			this.parentIndex = parentIndex;
			this.configFile = configFile;
			this.recordConfigurationName = recordName;
			cells = new Vector<TableCellData>();
			// A null background is stored as "", so background is never null after construction.
			if (background == null)
				this.background = "";
			else
				this.background = background;
			// fileName "" and fileLine -1 are the initial values until a caller fills in the
			// source location.
			fileName = "";
			fileLine = -1;
			this.isRawTrace = isRawTrace;	
		}

		public TableRecordData(int index, int parentIndex,boolean isTraceCfg, String recordName, String background,
				boolean isRawTrace)
		{
			this(index, parentIndex, recordName, background, isRawTrace,null);
			// Set after delegation. Every other constructor leaves isTraceConfig false.
			isTraceConfig=isTraceCfg;
		}
		
		public String recordConfigurationName;
		public Vector<TableCellData> cells;
		public String background;
		/**
		 * No constructor sets coverage, so it starts at 0.
		 */
		public float coverage;
		public String fileName;
		public int fileLine;
		public int index;			//!< unique within the table (see TableData)
		public int parentIndex;		//!< nesting hierarchy
		public IFile configFile;
		public boolean isTraceConfig=false;
		private boolean isRawTrace = false;

		public boolean isRawTrace() {
			return isRawTrace;
		}

		public void setRawTrace(boolean isRawTrace) {
			this.isRawTrace = isRawTrace;
		}
	}

	
	public static class TableRecordConfiguration
	{
		public TableRecordConfiguration(String name, boolean boldFont, boolean italicFont)
		{
			this(name, boldFont, italicFont, false);
		}


		public TableRecordConfiguration(String name, boolean boldFont, boolean italicFont, boolean courier)
		{
			this.name = name;
			this.boldFont = boldFont;
			this.italicFont = italicFont;
			this.courier = courier;
			this.cells = new Vector<TableCellConfiguration>();
			// A null cellsOrder means cells are shown in the order of the cells vector.
			this.cellsOrder = null;
		}

		public String name; /**< the name must be unique within a single table (otherwise it is useless) */
		public boolean boldFont;
		public boolean italicFont;
		public boolean courier;
		public Vector<TableCellConfiguration> cells;
		/** defines the order cells should be displayed in (if changed) */
		public int[] cellsOrder;
	}


	/**
	 * Cell configuration is static within a table, it is present for each row of
	 * the table (and configuration of cells is important when displaying rows).
	 * <p>
	 * Indeed, cell configuration can be understood in terms of columns. However,
	 * natural configuration of cell data separately from row index provides no
	 * issues that can be identified.
	 */
	public static class TableCellConfiguration
	{
		public TableCellConfiguration(String name, boolean allowMove, boolean allowHide,
				int width, int ident)
		{
			this(name, allowMove, allowHide, width, ident, false);
		}


		public TableCellConfiguration(String allowName, boolean allowMove, boolean allowHide,
				int width, int ident, boolean allowSort)
		{
			// allowName is used as the cell name. Graphics are off and the type is "string".
			this(allowName, allowMove, allowHide,
				width, ident, false/*graphics*/, false/*graphics*/, allowSort, "string");
		}
		
		public TableCellConfiguration(String name, boolean allowMove, boolean allowHide,
				int width, int ident, boolean allowGraphics, boolean showGraphics, boolean allowSort,String type)
		{
			this(name, allowMove, allowHide,
					width, ident, allowGraphics, showGraphics, allowSort, type, false, false, false,false);
		}

		public TableCellConfiguration(String name,
				boolean allowMove, boolean allowHide,
				int width, int ident,
				boolean allowGraphics, boolean showGraphics, boolean allowSort,String type,
				boolean isCoverage, boolean isDecitionCoverage, boolean isSourceLine, boolean isSourceFile)
		{
			this.name = name; //!< user-visible name of this cell (a part of a header)
			this.allowMove = allowMove; //!< if the user is allowed to change cell order
			this.allowHide = allowHide; //!< if the user may well be allowed to hide the cell
			this.allowSort = allowSort;
			// The type is trimmed and lowercased. Null, blank and "str" become "string", and "int"
			// becomes "integer". Anything else is kept in lowercase: " Float " becomes "float",
			// and "Double" becomes "double" with no further mapping.
			if(type == null)
				type = "";
			type = type.trim().toLowerCase();
			if(type.isEmpty() || type.equals("str"))
				type = "string";
			else if(type.equals("int"))
				type = "integer";
			else if(type.equals("float"))
				type = "float";
			this.type = type;
			this.allowGraphics = allowGraphics; //!< if this cell has a image column switch
			this.showGraphics = showGraphics; //!< if the image column is shown
			this.width = width;
			// actualWidth starts equal to the default width and is changed separately later.
			this.actualWidth = width;
			this.ident = ident;
			this.coverage = isCoverage;
			this.decisionCoverage = isDecitionCoverage;
			this.sourceLine = isSourceLine;
			this.sourceFile = isSourceFile;
		}


		public String name;
		public boolean allowMove;
		public boolean allowHide;
		public boolean allowSort;
		public String type; //string, integer, float
		public boolean allowGraphics;
		public boolean showGraphics;
		public int width; //!< default
		public int actualWidth; //!< actual (could be arbitrary changed by user)
		public int ident; //!< for a spaced content like call-tree table
		public boolean coverage;
		public boolean decisionCoverage;
		public boolean sourceLine;
		public boolean sourceFile;
	}


	/* A list of event listeners for this component. */
	protected EventListenerList listenerList;
	
	protected static final int DEFAULT_CELL_WIDTH = 100;
	
	/** Sets the form drawer. */
	public void setDrawer(IDataFormDrawer drawer) {
		m_drawer = drawer;
	}
	
	/** Returns the form drawer. */
	public IDataFormDrawer getDrawer() {
		return m_drawer;
	}

	public abstract String getName();
	
	public abstract void initializeConfiguration();

	public abstract TableData getTableData(int tableId);

	/**
	 * The default does nothing. Providers that handle cell actions override this.
	 */
	public void executeAction(String cellValue, String action)
	{
	}

	public abstract void closeProvider();
	
	public Vector<String> getMainMenuActions()
	{
		// A new vector is built on each call, so callers may modify it. showGridAction is not in
		// the default list; subclasses override this method to add it.
		Vector<String> actions = new Vector<String>();
		actions.add(homeAction);
		actions.add(refreshAction);
		actions.add(exportAction);
		actions.add(expandAllAction);
		actions.add(collapseAllAction);
		return actions;		
	}
	
	public void setupCustomMenuActions(Form form, MenuManager manager)
	{
		
	}
	
	public void makeCustomActions()
	{
		
	}
	
	/**
	 * This class never creates listenerList, so it must be assigned before addListener or
	 * removeListener is called.
	 */
	public void addListener(ChangeListener listener)
	{
		this.listenerList.add(ChangeListener.class, listener);
	}
	public void removeListener(ChangeListener listener)
	{
		this.listenerList.remove(ChangeListener.class, listener);
	}

	public Map<String, TableRecordConfiguration> tableRecordsConfigurations = null;
	
	public FlatDataProvider()
	{	
		// Record configurations start empty and are filled by initializeConfiguration
		// implementations.
		tableRecordsConfigurations = new HashMap<String, TableRecordConfiguration>();
	}
	
	/**
	 * These trace button defaults return null. Subclasses that offer trace controls override them.
	 */
	public Image getStartTraceImage(){
		return null;
	}
	public Image getStopTraceImage(){
		return null;
	}
	public String getStartTraceBtnText(){
		return null;
	}
	public String getStopTraceBtnText(){
		return null;
		
	}
}
