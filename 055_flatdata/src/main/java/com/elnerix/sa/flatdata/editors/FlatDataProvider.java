package com.elnerix.sa.flatdata.editors;

import com.elnerix.sa.flatdata.FlatDataFormDrawer;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

import org.eclipse.swt.graphics.Image;

/*
 * Table|TableConfiguration holds static data, expressed in relations and configuration items
 * using tableRecordsConfigurations: holds static data for all tables
 * 
 * rows hold a reference to tableRecordsConfigurations
 * 		Strings or FlatDataTables (namely by ids, the configuration is used for graphics features)
 * 		objects
 */
public abstract class FlatDataProvider {
    /**
     * Stays null until setDrawer is called.
     */
    private FlatDataFormDrawer	m_drawer = null;
    
    public void setDrawer(FlatDataFormDrawer _drawer)
    {
        m_drawer = _drawer;
    }
    
    public FlatDataFormDrawer getDrawer()
    {
        return m_drawer;
    }
    
	// should return the name of the table to be displayed
	public abstract String getName();

	// responsible of adding the static data for all tables
	// accesses (extends) tableRecordsConfigurations, cells and all kinds of not dynamic data  
	public abstract void initializeConfiguration();
	
	// returns the table data that makes the required table id
	public abstract TableData getTableData(int tableId);
	
	// when cell with 'visible button' is clicked and this button is pressed, its action is executed
	public void executeAction(String cellValue, String action) {
	}
	// closes and cleans all provider's devices
	abstract public void closeProvider();

	// menu actions are
	// home |=> fill up here with your home action values 
	// refresh |=> the obvious !!!
	// export |=> export all records
	// expandAll / collapseAll |=> expand or collapse all table levels
	public Vector<String> getMainMenuActions() {
		// A new vector is built on each call, in the order home, refresh, export, expandAll,
		// collapseAll. showGridAction is not included, so a subclass must add it to offer the grid
		// toggle.
		Vector<String> actions = new Vector<String>();
		
		actions.add(homeAction);
		actions.add(refreshAction);
		actions.add(exportAction);
		actions.add(expandAllAction);
		actions.add(collapseAllAction);
		
		return actions;
	}
	
	// main menu bar actions
	public static final String homeAction = "home"; 
	public static final String refreshAction = "refresh";
	public static final String exportAction = "export";
	// for auto-extended tables (records have at least 2 leves, both hold flat data):
	public static final String expandAllAction = "expandAll"; 
	public static final String collapseAllAction = "collapseAll"; 
	
	/*
	 * Tables may present the 'grid' action, checkbox at left in menu bar, that toggles
	 * the table grid on or off.
	 * If you want to implement it, you will have to handle this action here
	 */
	public static final String showGridAction = "showGrid"; 
	// END menu bar actions
	
	// Records configuration map: 
	// 	key: table name
	// 	value: records configuration items
	public Map<String, TableRecordConfiguration> tableRecordsConfigurations;

	/**
	 * Describes one column of a record configuration.
	 */
	public class TableCellConfiguration
	{
		// item name
		public String name; 
		// movable inside table
		public boolean allowMove; 
		// can be hidden by the user 
		public boolean allowHide; 
		// sort alowed
		public boolean allowSort; 
		// "string" (default), "integer" or another lower-case type name
		public String type; 
		// copy with clipboard graphics enabled
		public boolean allowGraphics; 
		// copy with clipboard graphics enabled for this cell
		public boolean showGraphics; 
		// width set by clients
		public int width;
		// actual width used
		public int actualWidth;
		// UI implementation detail
		public int ident; 
		
		// no graphics allowed
		public TableCellConfiguration(String name, boolean allowMove, boolean allowHide, int width, int ident)
		{
			// allowSort is false, and graphics are neither allowed nor shown.
			this(name, allowMove, allowHide, width, ident, false);
		}
		
		// string 
		public TableCellConfiguration(String name, boolean allowMove, boolean allowHide, int width, int ident, boolean allowSort)
		{
			this(name, allowMove, allowHide, width, ident, false, false, allowSort,"string"); 
		}
		
		public TableCellConfiguration(String name, boolean allowMove, boolean allowHide, int width, int ident, boolean allowGraph, boolean showGraph, boolean allowSort, String type)
		{
			this.name = name;
			
			this.allowMove = allowMove;
			this.allowHide = allowHide;
			this.allowSort = allowSort;
			
			// The type is normalised so comparisons can use lower-case names. null, "" and "str"
			// become "string", and "int" becomes "integer". Anything else is only trimmed and
			// lower-cased, so " Float " becomes "float".
			if(type == null)
				type = "";
			
			type = type.trim().toLowerCase();
			if(type.isEmpty() || type.equals("str"))
				type = "string";
			else
				if(type.equals("int"))
					type = "integer";
								
			this.type = type;
			
			this.allowGraphics = allowGraph;
			this.showGraphics = showGraph;
			
			this.width = width;
			// actualWidth starts equal to the requested width.
			this.actualWidth = width;
			
			this.ident = ident;
		}
	}
	
	public class TableRecordConfiguration
	{
		public String name; // table name (the one users are looking at...) 
		public boolean boldFont;
		public boolean italicFont;
		public Vector<TableCellConfiguration> cells; // cell configurations 
		/**
		 * Stays null until a caller sets a column order.
		 */
		public int[] cellsOrder;
		
		public TableRecordConfiguration(String name, boolean boldFont, boolean italicFont)
		{
			this.name = name;
			
			this.boldFont = boldFont;
			this.italicFont = italicFont;
			
			cells = new Vector<TableCellConfiguration>();
			cellsOrder = null;
		}
	}

	public class TableData
	{		
		public Vector<TableRecordData> records;
		// table id (0, 1, 2 etc)		
		public int id;
		/**
		 * Example: 2 expands levels 0 and 1, and 0 leaves everything collapsed.
		 */
		public int autoExpandLevel; // 0 - don't expand, 1 - expand all levels 0, 2 expand levels 0 and 1 etc.  

		public TableData(int _id)
		{
			this(_id, 0);
		}

		public TableData(int _id, int _autoExpandLevel)
		{
			id = _id;
			autoExpandLevel = _autoExpandLevel; 
			records = new Vector<TableRecordData>();
		}
	}
	
	public class TableRecordData
	{
		/**
		 * TableRecordData.recordConfigurationName must equal a key of this map for the record's
		 * structure to be found.
		 */
		public String recordConfigurationName; /* key value that must match a configuration previously set
												* thus defining the record structure
												*/
		public Vector<TableCellData> cells;
		
		public String background;
		public float coverage;
		public int index; /* used for hierarchy items (IDs, basically, to maintain indexed persistance between
						   * tabs
						   */
		public int parentIndex; // used for hierarchy items
		// marks a trace configuration record
		public boolean isTraceConfig; 
		
		public TableRecordData(String _recordConfigurationName)
		{
			this(_recordConfigurationName, "");
		}
		
		public TableRecordData(String _recordConfigurationName, String _background)
		{
			// An index and parentIndex of -1 mean the record has no place in a hierarchy.
			this(-1,-1, _recordConfigurationName, _background);
		}
		
		public TableRecordData(int _index, int _parentIndex, String _recordConfigurationName, String _background)
		{
			// Stays false unless the five-argument constructor sets it.
			this.isTraceConfig = false;
			
			index = _index;
			parentIndex = _parentIndex;
			recordConfigurationName = _recordConfigurationName;						
			cells = new Vector<TableCellData>();
			// A null background is stored as an empty string, so background is never null.
			if(_background == null)
				background = "";
			else
				background = _background;
		}
		public TableRecordData(int _index, int _parentIndex, boolean _isTrace, String _recordConfigurationName, String _background)
		{
			this(_index, _parentIndex, _recordConfigurationName, _background);
			isTraceConfig = _isTrace;
		}
	}
	
	public class TableCellData
	{
		public String value;
		public int type;
		/**
		 * Only the constructor taking 'defined' sets this to anything but true.
		 */
		public boolean enabled = true;
		public int linkToAnotherTable;
		public String externalAction;
		public String launchName;
		public Image image;
		
		public TableCellData(String _value, int _linkToAnotherTable)
		{
			this(_value, _linkToAnotherTable, "");
		}
		
		public TableCellData(String _value, int _linkOrAction, String _externalAction)
		{
			// if a link or an external action exists, the cell is a link cell
			this(_value, (_linkOrAction < 0 && (_externalAction == null || _externalAction.length() <= 0)) ? TEXT_CELL : LINK_CELL, _linkOrAction, _externalAction, null);
		}

		public TableCellData(String _value, int _type, boolean defined, String _externalAction, String _launchName, Image _image)
		{
			// linkToAnotherTable keeps the int default 0 on this path and the next.
			this(_value, _type, _externalAction, _launchName, _image);
			enabled = defined;
		}
		
		public TableCellData(String _value, int _type, String _externalAction, String _launchName, Image _image)
		{
			value = _value;
			type = _type;
			externalAction = _externalAction;
			launchName = _launchName;
			image = _image;
		}
		
		public TableCellData(String _value, int _type, int _linkToAnotherTable, String _externalAction, Image _image)
		{
			// updateCell leaves launchName and enabled as they are.
			updateCell(_value, _type, _linkToAnotherTable, _externalAction, _image);
		}

		public void updateCell(String _value, int _type, int _linkToAnotherTable, String _externalAction, Image _image)
		{
			value = _value;
			type = _type;
			linkToAnotherTable = _linkToAnotherTable;
			externalAction = _externalAction;
			image = _image;
		}
	}
	
	// listeners implementation
	protected EventListenerList listenerList = new EventListenerList();
	
    public void addListener(ChangeListener listener) 
    {
        listenerList.add(ChangeListener.class, listener);
    }
    
    public void removeListener(ChangeListener listener) 
    {
        listenerList.remove(ChangeListener.class, listener);
    }
	// END listeners implementation
    
    protected static final int DEFAULT_CELL_WIDTH = 100;
    
    /**
     * The values TableCellData.type can take.
     */
    public static final int TEXT_CELL = 1;
    public static final int LINK_CELL = 2; // links to another table (on click)
    public static final int BUTTON_CELL_VISIBLE = 3;
    public static final int BUTTON_CELL_INVISIBLE = 4;
    
	public FlatDataProvider()
	{
		// Starts empty. initializeConfiguration is expected to fill it.
		tableRecordsConfigurations = new HashMap<String, TableRecordConfiguration>();
	}

    // icon representing the START TRACE menu option
    public Image getStartTraceImage()
    {
    	// These four trace getters return null unless a subclass overrides them.
    	return null;
    }

    // icon representing the STOP TRACE menu option    
    public Image getStopTraceImage()
    {
    	return null;
    }
    
    // text representing the START TRACE menu option    
    public String getStartTraceBtnText()
    {
    	return null;
    }

    // text representing the STOP TRACE menu option    
    public String getStopTraceBtnText()
    {
    	return null;
    }
}
