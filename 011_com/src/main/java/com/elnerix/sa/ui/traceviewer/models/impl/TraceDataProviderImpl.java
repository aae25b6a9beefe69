/*
 * Supplies the cells of a seven-column, read-only trace table. Each row is a line of the
 * TraceTreeImpl, and a line either carries its own description text or points at an event index
 * that is fetched from the ITraceEventModel. Column positions are tied to data fields, labels and
 * widths through the parallel tables in RowDataFixture, and getCellContent reads the event bean by
 * the field name of its column. The timestamp column is reformatted by convertTime using the unit,
 * clock frequency, radix and absolute/delta mode set through configure; unit and frequency changes
 * are also written to a config file beside the model's storage. Search calls pass straight to the
 * model when it supports searching.
 */
package com.elnerix.sa.ui.traceviewer.models.impl;

import com.elnerix.sa.ui.IConfigurableDisplay;
import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.ui.traceviewer.models.ISearchEventModel;
import com.elnerix.sa.ui.traceviewer.models.IStorageModel;
import com.elnerix.sa.ui.traceviewer.models.ITraceEventModel;
import com.elnerix.sa.ui.traceviewer.models.TraceEventData;
import com.elnerix.sa.ui.utils.TimeUnitUtils;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.sourceforge.nattable.data.IDataProvider;

import org.apache.log4j.Logger;
import org.mozilla.interfaces.IsaProgressMonitor;

public class TraceDataProviderImpl implements IDataProvider, IConfigurableDisplay {

    /**
     * Event source for rows of type 0, and also the storage and search back end when it implements
     * IStorageModel or ISearchEventModel; dispose() disposes it too.
     */
    protected ITraceEventModel m_model = null;
    
    /**
     * Gives the table its rows: the row count and each row's contents come from the tree lines,
     * not from the model's event count.
     */
    protected TraceTreeImpl m_traceTree;

    /**
     * Field names matched case-insensitively in queryEventDataBean; COL_IDX_TO_DATA lists them in
     * column order.
     */
    protected static final String INDEX_FIELD = "index"; //$NON-NLS-1$
    protected static final String SOURCE_FIELD = "source"; //$NON-NLS-1$
    protected static final String SRC_FUNCNAME_FIELD = "srcFuncname"; //$NON-NLS-1$
    protected static final String TARGET_FUNCNAME_FIELD = "targetFuncname"; //$NON-NLS-1$
    protected static final String LABEL_FIELD = "label"; //$NON-NLS-1$
    protected static final String DESCR_FIELD = "desc"; //$NON-NLS-1$
    protected static final String TIMESTAMP_FIELD = "timestamp"; //$NON-NLS-1$

    /**
     * Must equal the length of each RowDataFixture table, since getCellContent indexes
     * COL_IDX_TO_DATA by column.
     */
    public static final int COLUMN_COUNT = 7;

    public static final int INDEX_COL_SIZE = 45;
    public static final int DEFAULT_COL_SIZE = 80;
    public static final int DESCR_COL_SIZE = 300;

    /**
     * Property keys in column order; they are also the keys of PROP_TO_LABEL and PROP_TO_SIZE.
     */
    public static final String INDEX_PROP_NAME = "event_index";
    public static final String SOURCE_PROP_NAME = "event_source";
    public static final String CALLBR_SOURCE_PROP_NAME = "callbr_source";
    public static final String CALLBR_TARGET_PROP_NAME = "callbr_target";
    public static final String TYPE_PROP_NAME = "event_type";
    public static final String DESCR_PROP_NAME = "event_description";
    public static final String TSTAMP_PROP_NAME = "event_timestamp";

    protected static final int LINE_WRAP_LENGTH = 50;

    private static Logger LOGGER = Logger.getLogger(TraceDataProviderImpl.class);

    /**
     * Display settings read by convertTime; "Cycles" for the unit, "Hex" for the radix and "Delta"
     * for the value mode are the strings the code tests for.
     */
    private String m_timeUnit = "Cycles";
    /**
     * -1.0 is also what configureFrequency stores when its value does not parse.
     */
    private double m_cpuFreq = -1.0;
    private String m_timeRadix = "Decimal";
    private String m_timeValue = "Absolute";
    
    public TraceDataProviderImpl(ITraceEventModel model, TraceTreeImpl traceTree)
    {
        m_model = model;
    	m_traceTree = traceTree;
    }

    public void dispose() {
    	if (m_model != null) {
    		m_model.dispose();
    	}
    }

    public int getColumnCount() {
        return COLUMN_COUNT;
    }

    /**
     * NatTable passes (column, row), and that order is kept when calling getCellContent.
     */
    public Object getDataValue(int columnIndex, int rowIndex) {
        return getCellContent(columnIndex, rowIndex);
    }

    public int getRowCount() {
        return m_traceTree.getTotalLineCount();
    }

    /**
     * The table is display-only, so any edit attempt throws.
     */
    public void setDataValue(int columnIndex, int rowIndex, Object newValue) {
        throw new UnsupportedOperationException();
    }
    
    public String[] getPropertyNames() {
        return RowDataFixture.PROP_NAMES;
    }

    public Map<String, String> getPropertyToLabelMap() {
        return RowDataFixture.PROP_TO_LABEL;
    }

    /**
     * PROP_TO_LABEL is a LinkedHashMap, so its values come out in insertion order, which is the
     * column order.
     */
    public String[] getColumnHeaders() {
        return RowDataFixture.PROP_TO_LABEL.values().toArray(new String[RowDataFixture.PROP_TO_LABEL.size()]);
    }

    /**
     * The same insertion order gives one width per column, e.g. 45 for the index column and 300
     * for the description column.
     */
    public Integer[] getColumnWidths() {
        return RowDataFixture.PROP_TO_SIZE.values().toArray(new Integer[RowDataFixture.PROP_TO_SIZE.size()]);
    }

    /**
     * Any exception, such as a missing tree line or an unparsable timestamp, is printed, and the
     * cell then shows whatever cellContent held when it was thrown: empty before the event was
     * read, or the raw field text after it.
     */
    protected String getCellContent(long colIndex, long rowIndex) {

    	String cellContent = "";
        
        try {
        	
        	TraceTreeImpl.LineContents lContents = (TraceTreeImpl.LineContents)m_traceTree.getTraceLine((int)rowIndex).getContents();
        	
        	if (lContents != null) {
		        // The description column comes from the tree line itself for every line type; the
		        // other columns are filled only for lines of type 0 and stay empty for other
		        // types.
		        if (RowDataFixture.COL_IDX_TO_DATA.get((int)colIndex).equals(DESCR_FIELD)) {
		            cellContent = lContents.description;
		        } else if (lContents.type == 0) {
		        	
		        	// The tree line holds an event index, which need not equal the row index.
		        	TraceEventData eventData = m_model.getEventData(m_traceTree.getTraceLine((int)rowIndex).getTraceEventIndex());
		        	cellContent = queryEventDataBean(eventData, RowDataFixture.COL_IDX_TO_DATA.get((int)colIndex));

		            if (RowDataFixture.COL_IDX_TO_DATA.get((int)colIndex).compareToIgnoreCase(TIMESTAMP_FIELD) == 0) {

		            	if ("Delta".equals(m_timeValue)) {
		            		
		            		// Delta mode walks back through earlier rows to the nearest one whose
		            		// event has the same source and subtracts its timestamp. Example: with
		            		// row 5 from source A, row 4 from B and row 3 from A, row 4 is read
		            		// first, its source differs, then row 3 is read and matches, so row
		            		// 3's timestamp is used.
		            		String timestamp = eventData.getTimestamp();
		            		String timestampPrev = null;
		            		TraceEventData prevEventData = null;
		            		int prevRowIndex = (int)rowIndex - 1; 
		            		if (prevRowIndex >= 0) {
		            			prevEventData = m_model.getEventData(m_traceTree.getTraceLine(prevRowIndex--).getTraceEventIndex());
		            		}
		            		while (prevEventData != null && !prevEventData.getSource().equals(eventData.getSource()) && prevRowIndex >= 0) {
		            			prevEventData = m_model.getEventData(m_traceTree.getTraceLine(prevRowIndex--).getTraceEventIndex());
		            		}
		            		// If the walk reaches row 0 without a match, or starts at row 0,
		            		// timestampPrev stays null; convertTime then treats it as 0, so the
		            		// delta equals the converted absolute value.
		            		if (prevEventData != null && prevEventData.getSource().equals(eventData.getSource())) {
		            			timestampPrev = prevEventData.getTimestamp();
		            		}
			            	cellContent = convertTime(timestamp, timestampPrev, true);
		            		
			            } else {
			            	// Absolute mode converts the raw timestamp text already placed in
			            	// cellContent.
			            	cellContent = convertTime(cellContent, null, false);
			            }
		            }
		        }
	        }
        } catch (Exception e) {
        	e.printStackTrace();
        }
        
        return cellContent;
    }

    /**
     * Breaks text into lines of about maxLineLength characters. Within each window it first uses
     * an existing newline; otherwise it turns the last whitespace in the window into a newline, or
     * inserts a hard break at the window end if there is none. Whitespace right after an inserted
     * break is then removed. Example with length 5: "aaaa bbbb cc" becomes "aaaa\nbbbb\ncc", the
     * spaces at index 4 and then 9 each becoming newlines.
     */
    protected String wrap(String line, int maxLineLength) {

        StringBuilder cellContent = new StringBuilder(line);
        int i = 0;
        int j = maxLineLength;
        for (; j < cellContent.length(); i = j, j = j + maxLineLength) {
        	// first try to update where prev was to within the next maxLineLength part so that
        	// an empty line is not added to the cell contents with length maxLineLength
        	boolean foundNewline = false;
        	for (int k = j-1; k > i; --k) {
        		if (cellContent.charAt(k) == '\n') {
        			j = k+1;
        			foundNewline = true;
        			break;
        		}
        	}
        	
        	// if there was no line break, find a space from the end of the 
        	// maxLineLength range
        	if (!foundNewline) {
        		
        		// j is always an index, thus -1
        		for (int k = j-1; k > i; --k) {
        			if (Character.isWhitespace(cellContent.charAt(k))) {
        				cellContent.deleteCharAt(k);
        				j = k;
        				break;
        			}
        		}
        	        		
	        	// and finally replace the space with a newline character
	        	cellContent.insert(j++, '\n');
	        
	        	// remove any possible following spaces
	        	while (j < cellContent.length() && Character.isWhitespace(cellContent.charAt(j))) {
	        		cellContent.deleteCharAt(j);
	        	}
        	}
        }

        return cellContent.toString();
    }

    /**
     * Returns the model's search result, or "-1" when the model cannot search, the same value
     * TraceEventModelImpl returns when its accessor has no search support.
     */
    public String search(IsaProgressMonitor progressMonitor, String searchString, String filterString, String currentIndex, long flags) {
    	
    	if (m_model instanceof ISearchEventModel) {
    		return ((ISearchEventModel)m_model).search(progressMonitor, searchString, filterString, currentIndex, flags);
    	} else {
    		return "-1";
    	}
    }
    
    public void cancelSearch() {
    	
    	if (m_model instanceof ISearchEventModel) {
    		((ISearchEventModel)m_model).cancelSearch();
    	}
    }
    
    /**
     * obj must be non-null, since getClass() is called before the try, and only TraceEventData
     * objects are read; anything else yields "". The seven known names map to their getters. Any
     * other name is read by reflection from a field declared on obj's own class: integral
     * primitives are widened to long, and text fields are returned as they are. A missing field, a
     * primitive that cannot widen to long such as a double, or an access failure is printed and
     * gives an empty string.
     */
    protected String queryEventDataBean(Object obj, String fieldName) {
    	
    	String content = "";
    	
    	Class<?> clazz = obj.getClass();
    	
    	try {
    		if (obj instanceof TraceEventData) {
    			TraceEventData ted = (TraceEventData)obj;
    			
    			if (fieldName.compareToIgnoreCase(INDEX_FIELD) == 0) {
    				content = Long.toString(ted.getIndex());
    			} else if (fieldName.compareToIgnoreCase(SOURCE_FIELD) == 0) {
    				content = ted.getSource();
    			} else if (fieldName.compareToIgnoreCase(SRC_FUNCNAME_FIELD) == 0) {
    				content = ted.getSrcFuncname();
    			} else if (fieldName.compareToIgnoreCase(TARGET_FUNCNAME_FIELD) == 0) {
    				content = ted.getTargetFuncname();
    			} else if (fieldName.compareToIgnoreCase(LABEL_FIELD) == 0) {
    				content = ted.getLabel();
    			} else if (fieldName.compareToIgnoreCase(DESCR_FIELD) == 0) {
    				content = ted.getDesc();
    			} else if (fieldName.compareToIgnoreCase(TIMESTAMP_FIELD) == 0) {
    				content = ted.getTimestamp();
    			} else {
    				Field theField = clazz.getDeclaredField(fieldName);
    				Class<?> fieldType = theField.getType();
    				if (fieldType.isPrimitive()) {
    					long value = theField.getLong(obj);
    					content = Long.toString(value);
    				} else {
    					String value = (String)theField.get(obj);
    					content = value;
    				}
    			}
    		}

    	} catch (SecurityException e) {
    		e.printStackTrace();
    	} catch (NoSuchFieldException e) {
    		e.printStackTrace();
    	} catch (IllegalArgumentException e) {
    		e.printStackTrace();
    	} catch (IllegalAccessException e) {
    		e.printStackTrace();
    	} catch (ClassCastException cce) {
    		// non-string field: leave the content empty
    	}
    	
    	return content;
    }
    
    /* (non-Javadoc)
	 * @see com.elnerix.sa.ui.IConfigurableDisplay#configure(com.elnerix.sa.ui.IConfigurableDisplay.CONFIG_ELEMENT, java.lang.String)
	 */
	@Override
	public void configure(CONFIG_ELEMENT elementType, String value) {
		// Unit and frequency are saved to the config file as well as stored, while radix and value
		// mode are kept only in memory. Unknown elements are logged and ignored.
		switch(elementType){
			case TIME_UNIT_ELM:
				configureTimeUnit(value);		
				break;
			case FREQ_ELM:
				configureFrequency(value);
				break;
			case TIME_FORMAT_RADIX_ELM:
				configureTimeFormatRadix(value);
				break;
			case TIME_FORMAT_VALUE_ELM:
				configureTimeFormatValue(value);
				break;
			default: 
				LOGGER.error("[configure]: unknown CONFIG_ELEMENT: " + elementType);	
		}
	}
	
	private void configureTimeUnit(String timeUnit)
	{
		m_timeUnit = timeUnit;	
		saveTimeUnit();
	}

    public String getTimeUnit() {
        return m_timeUnit;
	}
	
	/**
	 * Unlike configureTimeUnit, this setter never writes the config file.
	 */
	public void setTimeUnit(String timeUnit) {
		m_timeUnit = timeUnit;
	}
	
	private void configureFrequency(String value)
	{
		// A value that does not parse leaves freq at -1.0, and that -1.0 is still stored and
		// saved.
		double freq = -1.0;
		try{
			freq = Double.parseDouble(value);
		}catch(NumberFormatException e){
			e.printStackTrace();
		}
		m_cpuFreq = freq;
		saveFrequency(freq);
	}
	
	private void configureTimeFormatRadix(String timeRadix)
	{
		m_timeRadix = timeRadix;
	}

	public String getTimeFormatRadix()
	{
		return m_timeRadix;	
	}
	
	private void configureTimeFormatValue(String timeValue)
	{
		m_timeValue = timeValue;	
	}
	
    public String getTimeFormatValue()
    {
    	return m_timeValue;	
    }    

    public double getCpuClockFreq() {
    	return m_cpuFreq;
	}
	
	/**
	 * Stores the value without saving it, unlike configureFrequency.
	 */
	public void setCpuClockFreq(double cpuFreq) {
		m_cpuFreq = cpuFreq;
	}
	
	/**
	 * Parses ts as cycles (null or empty counts as 0) and converts it with
	 * TimeUnitUtils.convertCycles for the current unit and frequency. It then rounds to four
	 * decimals by formatting with US symbols and parsing the text back; the US symbols keep '.' as
	 * the decimal point and add no grouping, so Double.parseDouble accepts the text in any default
	 * locale.
	 */
	private String convertTime(String ts, String tsPrev, boolean delta) 
	{
        DecimalFormat formatInt = new DecimalFormat(",##0.###");
        DecimalFormat formatDouble = new DecimalFormat(",##0.0000");
        DecimalFormat formatAproxDouble = new DecimalFormat("##0.0000", new DecimalFormatSymbols(Locale.US));
		Double tsVal = 0.0;
		if (ts != null) {
			if (!ts.equals(""))
				tsVal = Double.parseDouble(ts);
		}
		String tsConverted = "";
		tsVal = Double.parseDouble(formatAproxDouble.format(TimeUnitUtils.convertCycles(tsVal, m_timeUnit, m_cpuFreq)));
		
		// In delta mode both values are rounded the same way before subtracting, and a negative
		// difference is shown as 0.
		if (delta) {
			Double tsPrevVal = 0.0;
			if (tsPrev != null) {
				if (!tsPrev.equals(""))
					tsPrevVal = Double.parseDouble(tsPrev);
			}
			tsPrevVal = Double.parseDouble(formatAproxDouble.format(TimeUnitUtils.convertCycles(tsPrevVal, m_timeUnit, m_cpuFreq)));
			tsVal = tsVal - tsPrevVal;
			tsVal = tsVal > 0.0 ? tsVal : 0.0;
		}
		
		
		// Cycles use grouping and up to three decimals, so 1234567 shows as "1,234,567" in a
		// locale that groups with commas; other units always show four decimals in the default
		// locale's format.
		if (m_timeUnit.equals("Cycles")) {
			tsConverted = formatInt.format(tsVal);
			if ("Hex".equals(m_timeRadix)) {
				// longValue drops the fraction, so 255 shows as
				// "0xff".
				tsConverted = "0x" + Long.toHexString(tsVal.longValue());
			}
		} else {
			tsConverted = formatDouble.format(tsVal);
		}
		return tsConverted;
	}
	
	public ITraceEventModel get_model()
	{
		return m_model;
	}
    
    /* IConfigurableDisplay interface methods */
    
    @Override
    public String getDisplayId()
    {
    	return "TraceDisplay";
    }

    /**
     * Writes the unit only when the model can supply a config path; otherwise the change lives
     * only in m_timeUnit.
     */
    private void saveTimeUnit() 
    {
    	String decodedTraceConfigPath = getConfigPathFromModel();
		if(null!=decodedTraceConfigPath)
		{
			//save the time unit with ui elements config
			TimeUnitUtils.saveTimeUnit(decodedTraceConfigPath, m_timeUnit);
		}
    }
    
    /**
     * Like saveTimeUnit, this is skipped when there is no config path, leaving the frequency only
     * in m_cpuFreq.
     */
    private void saveFrequency(double freq)
    {     	
    	String decodedTraceConfigPath = getConfigPathFromModel();
		if(null!=decodedTraceConfigPath)
		{
			//save the frequency for converter 	
			TimeUnitUtils.saveFrequency(decodedTraceConfigPath, freq);
		}
    }

    /**
     * @return the string of config path got from model
     */
    private String getConfigPathFromModel() {

		// The path is storageDir + "/" + baseFileName + ".config", e.g. "dir/base.config". It is
		// null when the model is not an IStorageModel or either part is null, which makes both
		// save methods skip writing.
		String path = null;
		if (this.m_model instanceof IStorageModel) {

			IStorageModel storageModel = (IStorageModel) this.m_model;

			String storageFolder = storageModel.getStorageDir();
			String baseFileName = storageModel.getBaseFileName();
			
			if (storageFolder != null && baseFileName != null) {
				path = storageFolder + '/' + baseFileName + "." + "config";
			}// -end-if(storageFolder != null && baseFileName != null)
		}// -end-if(this.m_model instanceof IStorageModel)
		
		return path;
	}
    
    /**
     * Four parallel tables indexed by column position. An entry added or moved in one must be
     * added or moved in all, and COLUMN_COUNT kept equal to their length.
     */
    protected static final class RowDataFixture
    {
        public static final String[] PROP_NAMES = {
            TraceDataProviderImpl.INDEX_PROP_NAME,
            TraceDataProviderImpl.SOURCE_PROP_NAME,
            TraceDataProviderImpl.DESCR_PROP_NAME,
            TraceDataProviderImpl.CALLBR_SOURCE_PROP_NAME,
            TraceDataProviderImpl.CALLBR_TARGET_PROP_NAME,
            TraceDataProviderImpl.TYPE_PROP_NAME,           
            TraceDataProviderImpl.TSTAMP_PROP_NAME,
        };

        /**
         * The anonymous LinkedHashMap subclass keeps insertion order, which getColumnHeaders
         * relies on.
         */
        public static final Map<String, String> PROP_TO_LABEL = new LinkedHashMap<String,String>() {
            {
                put(TraceDataProviderImpl.INDEX_PROP_NAME, UIMessages.TraceTable_Column_Index);
                put(TraceDataProviderImpl.SOURCE_PROP_NAME, UIMessages.TraceTable_Column_Source);
                put(TraceDataProviderImpl.DESCR_PROP_NAME, UIMessages.TraceTable_Column_Descr);
                put(TraceDataProviderImpl.CALLBR_SOURCE_PROP_NAME, UIMessages.TraceTable_Column_CallBr_Source);
                put(TraceDataProviderImpl.CALLBR_TARGET_PROP_NAME, UIMessages.TraceTable_Column_CallBr_Target);
                put(TraceDataProviderImpl.TYPE_PROP_NAME, UIMessages.TraceTable_Column_Type);
                put(TraceDataProviderImpl.TSTAMP_PROP_NAME, UIMessages.TraceTable_Column_Tstamp);
            }
        };

        /**
         * Insertion order here must match PROP_TO_LABEL so that getColumnWidths lines up with
         * getColumnHeaders.
         */
        public static final Map<String,Integer> PROP_TO_SIZE = new LinkedHashMap<String,Integer>() {
            {
                put(TraceDataProviderImpl.INDEX_PROP_NAME, INDEX_COL_SIZE);
                put(TraceDataProviderImpl.SOURCE_PROP_NAME, DEFAULT_COL_SIZE);
                put(TraceDataProviderImpl.DESCR_PROP_NAME, DESCR_COL_SIZE);
                put(TraceDataProviderImpl.CALLBR_SOURCE_PROP_NAME, DEFAULT_COL_SIZE);
                put(TraceDataProviderImpl.CALLBR_TARGET_PROP_NAME, DEFAULT_COL_SIZE);
                put(TraceDataProviderImpl.TYPE_PROP_NAME, DEFAULT_COL_SIZE);
                put(TraceDataProviderImpl.TSTAMP_PROP_NAME, DEFAULT_COL_SIZE);
            }
        };

        
        /**
         * List index refers to the column index, the value of the element refers to the field name of the data bean.
         */
        public static final List<String> COL_IDX_TO_DATA = new ArrayList<String>() {
            {
            	// Column 2 is the description column, which getCellContent takes from the tree
            	// line; the call/branch columns read the source and target function names, and the
            	// type column reads the label.
            	add(INDEX_FIELD);
            	add(SOURCE_FIELD);
            	add(DESCR_FIELD);
            	add(SRC_FUNCNAME_FIELD);
            	add(TARGET_FUNCNAME_FIELD);
            	add(LABEL_FIELD);
            	add(TIMESTAMP_FIELD);
            }
        };
    }
}
