package com.elnerix.analysis.editors.datasource.MCU;

/**
 * Fields are implicitly public static final. Each core defines the same five keys, and both cores
 * share the group name "MCU", so only the type and core ID tell them apart.
 */
public interface IMCUConstants {
	/**
	 * The plugin ID (value <code>"com.elnerix.analysis.mcu"</code>).
	 */
	String PLUGIN_ID = "com.elnerix.analysis.mcu"; //$NON-NLS-1$
	
	////////////////////////////
	// HCS08 Data Source Info //
	////////////////////////////
	/** Name of configuration file for HCS08 data source */
	String MCU_HCS08_DATASOURCE_FILE_NAME = "analysis_hcs08_setup";
	/** Type name of HCS08 data source */
	String MCU_HCS08_DATASOURCE_TYPE = ("MCU:HCS08:HCS08");
	/** Configuration name of HCS08 Program Trace data source */
	String MCU_HCS08_DATASOURCE_CONFIGURATION = ("HCS08 Program Trace");
	/** Group name of MCU cores */
	String MCU_HCS08_CORE_NAME = "MCU";
	/** CPU name of HCS08 core */
	String MCU_HCS08_CORE_ID = "cpuHC08";
	
	////////////////////////////
	// CFv1 Data Source Info  //
	////////////////////////////
	/** Name of configuration file for CFv1 data source */
	String MCU_CFv1_DATASOURCE_FILE_NAME = "analysis_cfv1_setup";
	/** Type name of CFv1 data source */
	String MCU_CFv1_DATASOURCE_TYPE = ("MCU:CFv1:CFv1");
	/** Configuration name of CFv1 Program Trace data source */
	String MCU_CFv1_DATASOURCE_CONFIGURATION = ("CFv1 Program Trace");
	/** Group name of MCU cores */
	String MCU_CFv1_CORE_NAME = "MCU";
	/** CPU name of CFv1 core */
	String MCU_CFv1_CORE_ID = "cpu68K";

}
