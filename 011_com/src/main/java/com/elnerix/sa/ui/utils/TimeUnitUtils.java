/*
 * Converts cycle counts into the chosen time unit and formats them, keeps the CPU clock frequency
 * and time unit in a decoded trace config file, and builds column headers that show the unit and
 * frequency. The save and load methods each read the file through SaUiUtils.getStorageConfig, and
 * the savers write it back with archiveConfig. loadFrequency's fallback of -1 is the value
 * convertCycles treats as no frequency.
 */
package com.elnerix.sa.ui.utils;

import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.util.AttrNotFoundException;
import com.elnerix.sa.util.ConfigurationUtils;
import com.ibm.icu.text.MessageFormat;

import java.text.DecimalFormat;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Path;
import org.mozilla.interfaces.IsaConfiguration;

public class TimeUnitUtils {

	private static Logger LOGGER = Logger.getLogger(TimeUnitUtils.class);
	/**
	 * Up to three decimals, shown only when present, with thousands grouping: 1234567.5 becomes
	 * "1,234,567.5".
	 */
	private final static DecimalFormat FORMAT_INT = new java.text.DecimalFormat(",##0.###");
	/**
	 * Always four decimals with grouping: 2.5 becomes "2.5000".
	 */
	private final static DecimalFormat FORMAT_DOUBLE = new java.text.DecimalFormat(",##0.0000");
	
	/**
	 * Parses the cycle text, then converts and formats it; text that is not a number throws
	 * NumberFormatException.
	 */
	public static String convertCycles(String cycles, String newTimeUnit, double cpuFreq) {
			Double tsVal = 0.0d;
			if (cycles != null && !cycles.equals(""))                  // empty or missing values count as zero
				tsVal = Double.parseDouble(cycles);

	        double tsConverted = convertCycles(tsVal, newTimeUnit, cpuFreq);

	        return formatTimeValue(tsConverted, newTimeUnit);
	}
	
	/**
	 * Dividing cycles by the frequency gives microseconds, so the frequency is taken in cycles per
	 * microsecond (MHz): 2,000,000 cycles at 1000 gives 2000 microseconds, 2 milliseconds or
	 * 2,000,000 nanoseconds. A frequency of 0 or -1, or an unknown unit, returns the cycles
	 * unchanged.
	 */
	public static double convertCycles(double cycles, String newTimeUnit, double cpuFreq) {
		Double tsConverted = cycles;
		//check if frequency is available
		if (cpuFreq == -1 || cpuFreq == 0) {
			LOGGER.debug("[convertTime]: invalid frequency");
			return tsConverted;
		}
		
        if (newTimeUnit.equals("Cycles"))
        	tsConverted = cycles;
        else if (newTimeUnit.equals("Milliseconds"))
        	tsConverted = cycles/cpuFreq/(1e6/1e3);
        else if (newTimeUnit.equals("Microseconds"))
        	tsConverted = cycles/cpuFreq;
        else if (newTimeUnit.equals("Nanoseconds"))
        	tsConverted = cycles/cpuFreq*(1e6/1e3);

		return tsConverted;
	}
	
	/**
	 * Does nothing if the file is missing. The frequency is stored as a float, so it may lose
	 * precision; if the attribute is absent the file is not rewritten.
	 */
	public static void saveFrequency(String decodedTraceConfigPath, double cpuClockFreq) {
       	if ((new Path(decodedTraceConfigPath)).toFile().exists()) {
       		IsaConfiguration config = SaUiUtils.getStorageConfig(decodedTraceConfigPath);
       		try {
       			ConfigurationUtils.setFloatAttrValue(config, "General Config:CPU clock frequency", (float)cpuClockFreq);
       			ConfigurationUtils.archiveConfig(config, decodedTraceConfigPath); 
       		} catch (AttrNotFoundException e) {
           		e.printStackTrace();
           		return;
       		}
       	} 
	}
	
	/**
	 * Returns -1 when the file or the attribute is missing.
	 */
	public static double loadFrequency(String decodedTraceConfigPath) {
		double freq = -1.0;
       	if ((new Path(decodedTraceConfigPath)).toFile().exists()) {
       		IsaConfiguration config = SaUiUtils.getStorageConfig(decodedTraceConfigPath);
       		try {
       			freq = ConfigurationUtils.getFloatAttrValue(config, "General Config:CPU clock frequency");
       		} catch (AttrNotFoundException e) {
           		e.printStackTrace();
       		}
       	} 
		return freq;
	}	

	/**
	 * Follows saveFrequency: the file stays untouched when it is missing or lacks the attribute.
	 */
	public static void saveTimeUnit(String decodedTraceConfigPath, String timeUnit) {
       	if ((new Path(decodedTraceConfigPath)).toFile().exists()) {
       		IsaConfiguration config = SaUiUtils.getStorageConfig(decodedTraceConfigPath);
       		try {
       			ConfigurationUtils.setEnumAttrValue(config,"General Config:Time Unit", timeUnit);
       			ConfigurationUtils.archiveConfig(config, decodedTraceConfigPath); 
       		} catch (AttrNotFoundException e) {
           		e.printStackTrace();
           		return;
    		}
       	} 
	}

	/**
	 * Defaults to "Cycles" when the file or the attribute is missing.
	 */
	public static String loadTimeUnit(String decodedTraceConfigPath) {
		String timeUnit = "Cycles";
       	if ((new Path(decodedTraceConfigPath)).toFile().exists()) {
       		IsaConfiguration config = SaUiUtils.getStorageConfig(decodedTraceConfigPath);
       		try {
       			timeUnit = ConfigurationUtils.getEnumAttrValue(config, 
       					"General Config:Time Unit");
       		} catch (AttrNotFoundException e) {
           		e.printStackTrace();
    		}
       	}
		return timeUnit;
	}
	
	/**
	 * Only known time columns change. The critical-code time column gets a fixed cycles label or a
	 * pattern filled with unit and frequency. Each inclusive or exclusive performance column name
	 * is itself the pattern. Any name containing the call tree time text, ignoring case, gets the
	 * call tree pattern. Other names come back as given.
	 */
	public static String getTimeColumnNameWithDescription(String columnName, String timeUnit, double freq) {
		String columnNameWithDescription = columnName;
		
		if( columnName.equals( UIMessages.CriticalCode_Time_Column ) ) {
			if (timeUnit.equals("Cycles")) {
				columnNameWithDescription = UIMessages.CriticalCode_Time_Column_Cycles;
			}
			else {
				// The frequency is passed as Double.toString text, e.g. "1000.0", not as a number,
				// so the pattern's locale number formatting does not apply to it.
				columnNameWithDescription = MessageFormat.format( UIMessages.CriticalCode_Configurable_Time_Column, new Object[]{timeUnit, Double.toString(freq)});
			}
		} else if (columnName.equals(UIMessages.Performance_Inclusive) || 
                  columnName.equals(UIMessages.Performance_Inclusive) ||
                  columnName.equals(UIMessages.Performance_Min_Inclusive) ||
                  columnName.equals(UIMessages.Performance_Max_Inclusive) ||
                  columnName.equals(UIMessages.Performance_Avg_Inclusive) ||
                  columnName.equals(UIMessages.Performance_Inclusive) ||
                  columnName.equals(UIMessages.Performance_Exclusive) ||
                  columnName.equals(UIMessages.Performance_Min_Exclusive) ||
                  columnName.equals(UIMessages.Performance_Max_Exclusive) ||
                  columnName.equals(UIMessages.Performance_Avg_Exclusive) )   {
              columnNameWithDescription = MessageFormat.format( columnName, new Object[]{timeUnit, Double.toString(freq)});
		}else
            if (columnName.toLowerCase().contains(UIMessages.CallTreeEditor_5.toLowerCase())) {
				columnNameWithDescription =  MessageFormat.format(UIMessages.CallTreeEditor_13, new Object[]{timeUnit, Double.toString(freq)});
			}  
		
		return columnNameWithDescription;
	}
	
	/**
	 * Time units get four decimals and cycles up to three; any other unit yields an empty string.
	 */
	public static String formatTimeValue(double value, final String timeUnit) {

        String formattedTime = "";

        if (timeUnit.equals("Cycles"))
                formattedTime = FORMAT_INT.format(value);
        else if (timeUnit.equals("Microseconds")
                        || timeUnit.equals("Milliseconds")
                        || timeUnit.equals("Nanoseconds"))
                formattedTime = FORMAT_DOUBLE.format(value);

        return formattedTime;
}
	

}
