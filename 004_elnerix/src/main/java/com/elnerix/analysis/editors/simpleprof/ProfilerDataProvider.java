package com.elnerix.analysis.editors.simpleprof;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * Abstract class of data provider for ProfilerDataFormDrawer<br>
 * 3 methods must be supported: <br><br>
 *   - public void initializeConfiguration();<br>
 *     public TableData getTableData(int id);<br>
 *     public void closeProvider();<br><br> 
 * 
 *         making listener list for data providers
 */
						  
public abstract class ProfilerDataProvider {
	
	// making listener list for data providers
	protected EventListenerList listenerList;

	protected static final int DEFAULT_CELL_WIDTH = 100;
			
	/**
	 * Initialize(parse) table data from profiler file
	 */
	public abstract void initializeConfiguration(); 

	/**
	 * @return Returns structured data from file (table data)
	 */
	public abstract TableData getTableData(int id);
	
	/**
	 * 	Close data provider.
	 */	
	public abstract void closeProvider();
	
	/**
	 * Adds ChangeEvent listener of ProfilerDataProvider
	 * @param listener
	 */
	public void addListener(ChangeListener listener) {
		// Registered listeners receive the ChangeEvent that tells the form to reload.
		this.listenerList.add(ChangeListener.class, listener);
	}

	/**
	 * Removes ChangeEvent listener of ProfilerDataProvider
	 * @param listener
	 */
	public void removeListener(ChangeListener listener) {
		this.listenerList.remove(ChangeListener.class, listener);		
	}
	
	/**
	 * 	Structures describes table record  configuration
	 */
	public class TableRecordConfiguration {
		
		public String name;
		public boolean boldFont;
		public boolean italicFont;

		/**
		 * Cell i describes column i. Its width and name feed the merged header.
		 */
		public Vector<TableCellConfiguration> cells;
		
		public TableRecordConfiguration(String name, boolean boldFont, boolean italicFont) {
			this.name = name;		
			this.boldFont = boldFont;
			this.italicFont = italicFont;
			this.cells = new Vector<TableCellConfiguration>();
		}		
	}
		
	/**
	 * 	Structures describes configuration of column cell
	 */
	@SuppressWarnings("unused")
	public class TableCellConfiguration {
		public String name;
		public boolean movable;
		public boolean hideable;
		/**
		 * Column width in pixels. When several configurations share a column, the widest one is
		 * used.
		 */
		public int width;
		/**
		 * Number of spaces placed before the cell value.
		 */
		public int ident;

		public TableCellConfiguration(String name, boolean movable, boolean hidable, int width, int ident) {
			this.name = name;		
			this.movable = movable;
			this.hideable = hidable;
			this.width = width;
			this.ident = ident;
		}		
	}

	/**
	 * 	Structures describes data of column cell
	 */
	@SuppressWarnings("unused")
	public class TableCellData {
		public String value;
		/**
		 * A negative value means no link. Otherwise it is the table id passed to getTableData.
		 */
		public int link;

		public TableCellData(String value, int link) {
			this.value = value;
			this.link = link;
		}		
	}

	/**
	 * 	Structures describes data of table record
	 */
	@SuppressWarnings("unused")
	public class TableRecordData {
		/**
		 * Must be a key in tableRecordsConfigurations, which the label provider looks up for every
		 * cell.
		 */
		public String recordConfigurationName;
		public Vector<TableCellData> cells;
		public String background;
		/**
		 * index -1 means the record has no children. parentIndex -1 places it at the root.
		 */
		public int index;
		public int parentIndex;

		public TableRecordData(String recordConfigurationName) {
			this(recordConfigurationName, "");
		}

		public TableRecordData(String recordConfigurationName,	String background) {
			this(-1, -1, recordConfigurationName, background);
		}
		
		public TableRecordData(int index, int parentIndex, String recordConfigurationName,	String background) {
			this.index = index;			
			this.parentIndex = parentIndex;
			this.recordConfigurationName = recordConfigurationName;
			this.cells = new Vector<TableCellData>();
			// Null is stored as an empty string, so comparisons on background never meet null.
			if (background == null) {
				this.background = "";	
			} else {
				this.background = background;
			}
		}
	}

	/**
	 * Structures describes table data (stracture of ProfilerDataFormDrawer form)
	 */
	@SuppressWarnings("unused")
	public class TableData {
		
		public Vector<TableRecordData> records;
		int id;

		public TableData(int id) {
			this.id = id;
			this.records = new Vector<TableRecordData>();
		}
	}
	
	
	// List of all configurations of tables
	public Map<String, TableRecordConfiguration> tableRecordsConfigurations = null;

	/**
	 * Constructor initializes map with table records configuration
	 */
	public ProfilerDataProvider() {
		this.tableRecordsConfigurations = new HashMap<String, TableRecordConfiguration>();
	}

	
}
