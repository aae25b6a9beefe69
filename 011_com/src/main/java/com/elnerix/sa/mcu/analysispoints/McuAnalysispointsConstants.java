package com.elnerix.sa.mcu.analysispoints;

import com.elnerix.sa.mcu.analysispoints.nls.UI;

/**
 * Class used to store various constants used by the MCU analysis points
 */
public class McuAnalysispointsConstants {
	/**
	 * Array containing the String representations of the values of the Access Type 
	 * 
	 */
	public static final String [] DATA_ACCESS_TYPES = {
		UI.McuAnalysispointsConstants_0,
		UI.McuAnalysispointsConstants_1,
		UI.McuAnalysispointsConstants_2
	};
	
	/**
	 * Array containing the String representations of the values of the Access Size 
	 * 
	 */
	public static final String[]  DATA_ACCESS_SIZE = {
		UI.McuAnalysispointsConstants_3,
		UI.McuAnalysispointsConstants_4,
		UI.McuAnalysispointsConstants_5
	};
	
	/**
	 * Array containing the String representations of the data compare modes
	 */
	public static final String[] DATA_COMPARE_MODE = {
		UI.McuAnalysispointsConstants_6,
		UI.McuAnalysispointsConstants_7,
		UI.McuAnalysispointsConstants_8,
		UI.McuAnalysispointsConstants_9,
		UI.McuAnalysispointsConstants_10,
		UI.McuAnalysispointsConstants_11,
		UI.McuAnalysispointsConstants_12
	};
}
