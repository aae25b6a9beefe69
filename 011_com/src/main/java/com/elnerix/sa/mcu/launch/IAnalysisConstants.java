package com.elnerix.sa.mcu.launch;

/**
 * Interface that defines constantes required for Tracing
 * 
 */
public interface IAnalysisConstants {
	
	
	/**
	 * PluginId for internal use within the Tracing plugin
	 */
	final String PLUGIN_ID 					= "com.elnerix.sa.mcu.launch";
	
	/**
	 * Attribute key. Include <code>ENABLE_ANALYSIS</code> in launch configuration to declare the global enablement of the Trace plugin 
	 */
	final String ATTR_ENABLE_ANALYSIS 		= PLUGIN_ID + ".ENABLE_ANALYSIS";
	
	/**
	 * Attribute key. Include <code>ENABLE_DATA_VISUALIZATION</code> in launch configuration to declare the global enablement data visualization plugin
	 */
	final String ATTR_ENABLE_DATA_VISUALIZATION	= PLUGIN_ID + ".ENABLE_DATA_VISUALIZATION";
	
	
	/**
	 * Attribute key. Include <code>ENABLE_LOGGING</code> in launch configuration to declare the global Logging state
	 */
	final String ATTR_ENABLE_LOGGING        = PLUGIN_ID + ".ENABLE_LOGGING";
	
	
	/**
	 * Attribute key. Include <code>USER_CONFIG</code> in launch configuration to declare the global enablement of the Trace settings editing
	 */
	final String ATTR_USER_CONFIG 			= PLUGIN_ID + ".USER_CONFIG";
	
	/**
	 * Attribute key. Include <code>TRACE_ALL</code> in launch configuration to declare the enablement data trace
	 */
	final String ATTR_TRACE_ALL 			= PLUGIN_ID + ".TRACE_ALL";
	
	/**
	 * Attribute key. Include <code>TRACE_FUNCTIONS</code> in launch configuration to declare the enablement of the function trace
	 */
	final String ATTR_TRACE_FUNCTIONS		= PLUGIN_ID + ".TRACE_FUNCTIONS";
	
	/**
	 * Attribute key. Include <code>AUTO_PERFORMANCE</code> in launch configuration to declare the enablement of the performance measure
	 */
	final String ATTR_AUTO_PERFORMANCE		= PLUGIN_ID + ".AUTO_PERFORMANCE";
	
	
	/**
	 * Attribute key. Include <code>BACKUP_ELD</code> in launch configuration.
	 */
	final String ATTR_BACKUP_ELD		= PLUGIN_ID + ".BACKUP_ELD";
	
	/**
	 * Attribute key. Include <code>PROGRAM_TRACE</code> in launch configuration to declare the enablement of the global Program Trace
	 */
	final String ATTR_PROGRAM_TRACE			= PLUGIN_ID + ".PROGRAM_TRACE";
 
	/**
	 * Attribute key. Include <code>INST_MEMORY_ACCESS</code> in launch configuration to declare the enablement of viewing instruction or memory access
	 */
	final String ATTR_INST_MEMORY_ACCESS	= PLUGIN_ID + ".INST_MEMORY_ACCESS";
	
	/**
	 * Attribute key. Include <code>LOOP1_MODE</code> in launch configuration to declare the enablement of the Loop1 mode
	 */
	final String ATTR_LOOP1_MODE		    = PLUGIN_ID + ".LOOP1_MODE";
	
	/**
	 * Attribute key. Include <code>CONTINUOUS_TRACE</code> in launch configuration to declare the enablement of continuous trace
	 */
	final String ATTR_CONTINUOUS_TRACE		= PLUGIN_ID + ".CONTINUOUS_TRACE";
	
	
	/**
	 * Attribute key. Include <code>DATA_TRACE</code> in launch configuration to declare the enablement of Data Trace
	 */
	final String ATTR_DATA_TRACE			= PLUGIN_ID + ".DATA_TRACE";
	
	
	/**
	 * Attribute key. Include <code>EXPERT_SETTINGS</code> in launch configuration to declare the enablement of CDT Debugger settings
	 */
	final String ATTR_EXPERT_SETTINGS		= PLUGIN_ID + ".EXPERT_SETTINGS";
	
	/**
	 * Attribute key. Include <code>PCSYNC_TRACE</code> in launch configuration to declare the enablement of PCSYNC feature of Debugger settings
	 */
	final String ATTR_PCSYNC_TRACE			= PLUGIN_ID + ".PCSYNC_TRACE";
	
	
	/**
	 * Attribute key. Include <code>READ_DATA_TRACE</code> in launch configuration to declare the enablement of read DATA_TRACE feature of Debugger settings
	 */
	final String ATTR_READ_DATA_TRACE		= PLUGIN_ID + ".READ_DATA_TRACE";
	
	
	/**
	 * Attribute key. Include <code>WRITE_DATA_TRACE</code> in launch configuration to declare the enablement of write DATA_TRACE feature of Debugger settings
	 */
	final String ATTR_WRITE_DATA_TRACE		= PLUGIN_ID + ".WRITE_DATA_TRACE";
	
	
	/**
	 * Attribute key. Include <code>PC_VALUE</code> in launch configuration to define the PC value restriction in Value in Debugger settings
	 */
	final String ATTR_PC_VALUE				= PLUGIN_ID + ".PC_VALUE";
	
	
	/**
	 * Attribute key. Include <code>PC_2_BYTES</code> in launch configuration to declare the PC size of 2 bytes
	 */
	final String ATTR_PC_2_BYTES			= PLUGIN_ID + ".PC_2_BYTES";
	
	
	/**
	 * Attribute key. Include <code>PC_3_BYTES</code> in launch configuration to declare the PC size of 3 bytes
	 */
	final String ATTR_PC_3_BYTES			= PLUGIN_ID + ".PC_3_BYTES";
	
	
	/**
	 * Attribute key. Include <code>KEEP_BUFFERS</code> in launch configuration to declare that the content of the ELOG buffer will NOT be reset at target launch
	 */
	final String ATTR_KEEP_BUFFERS			= PLUGIN_ID + ".KEEP_BUFFERS";
	
	
	
	/** 
	 * Attribute key. Include <code>STATE</code> in launch configuration to retireve Target P&E Multilink State  
	 */
	final String ATTR_S12_STATE				= PLUGIN_ID + ".STATE";
	
	
	/**
	 * Attribute key. Include <code>TRACE_MODE</code> in launch configuration to retireve Target P&E Multilink Trace Mode  
	 */
	final String ATTR_S12_TRACE_MODE		= PLUGIN_ID + ".TRACE_MODE";
	
	/**
	 * Attribute key. Include <code>TRIGGER_MODE</code> in launch configuration to retireve Target P&E Multilink Trigger Mode  
	 */
	final String ATTR_S12_TRIGGER_MODE		= PLUGIN_ID + ".TRIGGER_MODE";
	
	
	/**
	 * Attribute key. Include <code>TIMESTAMPS</code> in launch configuration to declare if timestamp is used or not   
	 */
	final String ATTR_S12_TIMESTAMPS		= PLUGIN_ID + ".TIMESTAMPS";
	
	
	/**
	 * Attribute key. Include <code>TRACE_FROM</code> in launch configuration to declare Address from Trace will be processed     
	 */
	final String ATTR_S12_TRACE_FROM		= PLUGIN_ID + ".TRACE_FROM";
	
	
	/**
	 * Attribute key. Include <code>TRACE_TO</code> in launch configuration to declare Address to which Trace will be processed  
	 */
	final String ATTR_S12_TRACE_TO			= PLUGIN_ID + ".TRACE_TO";
	
	/**
	 * Attribute key. Include <code>STOP_BUFFER_FULL</code> in launch configuration to declare that target will be halted if trace buffer is full
	 */
	final String ATTR_S12_STOP_ON_BUFFER_FULL	= PLUGIN_ID + ".STOP_BUFFER_FULL";
	
	/**
	 * Attribute key. Include <code>TRACE_START_STOP_CONDITION</code> in launch configuration to declare the appropriate start/stop trace condition
	 */
	final String ATTR_CFv1_TRACE_START_STOP_CONDITION	= PLUGIN_ID + ".CFv1_TRACE_START_STOP_CONDITION";
	
	/**
	 * Key for the CFv1 stop-at-buffer-full flag. Its boolean default is
	 * CFv1_STOP_TARGET_AT_BUFFER_FULL (false). It is stored under its own key, separate from
	 * ATTR_S12_STOP_ON_BUFFER_FULL and ATTR_HCS08_STOP_ON_BUFFER_FULL.
	 */
	final String ATTR_CFv1_STOP_TARGET_AT_BUFFER_FULL = PLUGIN_ID + ".CFv1_STOP_TARGET_AT_BUFFER_FULL";
	
	/**
	 * Key for the DSC start/stop condition. Its int default DSC_TRACE_START_STOP_CONDITION is 0.
	 */
	final String ATTR_DSC_TRACE_START_STOP_CONDITION	= PLUGIN_ID + ".DSC_TRACE_START_STOP_CONDITION";
	
	/**
	 * Each of the three HCS08 collect keys holds one boolean. The defaults set exactly one of them
	 * (ALWAYS) to true, so change those defaults as a group to keep a single mode selected.
	 */
	final String ATTR_HCS08_COLLECT_ALWAYS			= PLUGIN_ID + ".HCS08_COLLECT_ALWAYS";
	
	
	final String ATTR_HCS08_COLLECT_UNTIL_TRIGGER	= PLUGIN_ID + ".HCS08_COLLECT_UNTIL_TRIGGER";
	
	
	final String ATTR_HCS08_COLLECT_FROM_TRIGGER	= PLUGIN_ID + ".HCS08_COLLECT_FROM_TRIGGER";
	
	
	/**
	 * Int-valued key; its default HCS08_TRIGGER_TYPE is 0.
	 */
	final String ATTR_HCS08_TRIGGER_TYPE			= PLUGIN_ID + ".HCS08_TRIGGER_TYPE";
	
	/**
	 * This key stores text, not a number: its default HCS08_TRIGGER_DATA_COMPARE is the string
	 * "0xFFFFFFFF".
	 */
	final String ATTR_HCS08_TRIGGER_DATA_COMPARE	= PLUGIN_ID + ".HCS08_TRIGGER_DATA_COMPARE";
	/**
	 * Both HCS08 stop flags below default to true.
	 */
	final String ATTR_HCS08_STOP_ON_TRIGGER	        = PLUGIN_ID + ".HCS08_STOP_ON_TRIGGER";
	final String ATTR_HCS08_STOP_ON_BUFFER_FULL   = PLUGIN_ID + ".HCS08_STOP_ON_BUFFER_FULL";
	
	
	/**Data Collect Debugger Settings*/
	final String ATTR_VAL_PCSYNC_CYCLES_INDEX		= PLUGIN_ID + ".VAL_PCSYNC_CYCLES_INDEX";
	
	/**
	 * Keys for the Data Collect Debugger Settings values. Each has a same-named VAL_ int default
	 * of 0 further down. Key strings are matched exactly and are case-sensitive, so keep spellings
	 * such as VAL_ABxR as they are.
	 */
	final String ATTR_VAL_DBGCT   = PLUGIN_ID + ".VAL_DBGCT";           
	final String ATTR_VAL_DBGCA   = PLUGIN_ID + ".VAL_DBGCA";           
	final String ATTR_VAL_DBGCB   = PLUGIN_ID + ".VAL_DBGCB";           
	final String ATTR_VAL_DBGCC   = PLUGIN_ID + ".VAL_DBGCC";           
	final String ATTR_VAL_DBGCAX  = PLUGIN_ID + ".VAL_DBGCAX";          
	final String ATTR_VAL_DBGCBX  = PLUGIN_ID + ".VAL_DBGCBX";          
	final String ATTR_VAL_DBGCCX  = PLUGIN_ID + ".VAL_DBGCCX";          
	final String ATTR_VAL_PBR0    = PLUGIN_ID + ".VAL_PBR0";            
	final String ATTR_VAL_PBR1    = PLUGIN_ID + ".VAL_PBR1";            
	final String ATTR_VAL_PBR2    = PLUGIN_ID + ".VAL_PBR2";            
	final String ATTR_VAL_PBR3    = PLUGIN_ID + ".VAL_PBR3";            
	final String ATTR_VAL_PBMR    = PLUGIN_ID + ".VAL_PBMR";            
	final String ATTR_VAL_ABxR    = PLUGIN_ID + ".VAL_ABxR";            
	final String ATTR_VAL_AATR    = PLUGIN_ID + ".VAL_AATR";            
	final String ATTR_VAL_DBR     = PLUGIN_ID + ".VAL_DBR";             
	final String ATTR_VAL_DBMR    = PLUGIN_ID + ".VAL_DBMR";            
	final String ATTR_VAL_XCSR    = PLUGIN_ID + ".VAL_XCSR";            
	final String ATTR_VAL_TDR     = PLUGIN_ID + ".VAL_TDR";             
	final String ATTR_VAL_CSR     = PLUGIN_ID + ".VAL_CSR";             
	final String ATTR_VAL_CSR2    = PLUGIN_ID + ".VAL_CSR2";            
	
	
	/**
	 * Attribute key. Include <code>EXCLUDE_INTERNAL_LIBS</code> in launch configuration to declare that libs content will NOT be displayed in ELOG Viewer
	 */
	final String ATTR_EXCLUDE_INTERNAL_LIBS			= PLUGIN_ID + ".EXCLUDE_INTERNAL_LIBS";
	
	/**
	 * Attribute key. Include <code>JTAG</code> in launch configuration to declare that JTAG interface will be selected on multilink
	 */
	final String ATTR_JTAG							= PLUGIN_ID + ".JTAG";
	
	/**
	 * Attribute key. Include <code>HSST</code> in launch configuration to declare that HSST interface will be selected on multilink
	 */
	final String ATTR_HSST							= PLUGIN_ID + ".HSST";
	
	/**
	 * Attribute key. Include <code>HEAT</code> in launch configuration to declare that HEAT interface will be selected on multilink
	 */
	final String ATTR_HEAT							= PLUGIN_ID + ".HEAT";
	
	/**
	 * Attribute key. Include <code>CUSTOM</code> in launch configuration to declare that CUSTOM interface will be selected on multilink
	 */
	final String ATTR_CUSTOM						= PLUGIN_ID + ".CUSTOM";
	
	
	/**
	 * Attribute key. Include <code>SEPARATE_INTERRUPTS</code> in launch configuration to declare that ISR function will be displayed in ELOG Viewer
	 */
	final String ATTR_SEPARATE_INTERRUPTS					= PLUGIN_ID + ".SEPARATE_INTERRUPTS";
	
	
	/**
	 * Both run flags default to true, through SET_TGT_SETTING_ON_RUN_DEFAULT and
	 * SET_TGT_ONLY_ON_FIRST_RUN_DEFAULT.
	 */
	final String ATTR_SET_TGT_SETTING_ON_RUN               = PLUGIN_ID + ".SET_TGT_SETTING_ON_RUN";
	final String ATTR_SET_TGT_ONLY_ON_FIRST_RUN            = PLUGIN_ID + ".SET_TGT_ONLY_ON_FIRST_RUN";
	
	
	
	/**
	 * Attribute key. Include <code>DATASOURCE_FULLPATH</code> in launch configuration to declare the Full Path of the datafile
	 */
	final String ATTR_DATASOURCE_FULLPATH      = PLUGIN_ID + ".DATASOURCE_FULLPATH";
	
	
	/**
	 * Attribute key. Include  <code>OVERWRITE</code> in launch configuration to declare if previous datafile will be overwritten on new runs
	 */
	final String ATTR_OVERWRITE                   = PLUGIN_ID + ".OVERWRITE";
	
	/**
	 * Attribute key. Include  <code>OVERWRITE_DATAFILE_PATH</code> in launch configuration to declare the datafile path used when overwriting
	 */
	final String ATTR_OVERWRITE_DATAFILE_PATH     = PLUGIN_ID + ".OVERWRITE_DATAFILE_PATH";
	
	
	/**
	 * Attribute key. Include <code>COLLECT_DATA_ON_EXEC</code> in launch configuration to declare if measurement starts when the target runs
	 */
	final String ATTR_START_MEASUREMENT            = PLUGIN_ID + ".COLLECT_DATA_ON_EXEC";
	/**
	 * The key string of ATTR_START_MEASUREMENT above is ".COLLECT_DATA_ON_EXEC", not its field
	 * name. Values are looked up by the string, so renaming a field is harmless, but changing a
	 * key string leaves values saved under the old one unread.
	 */
	final String ATTR_START_MEASUREMENT_ON_FIRST_RUN = PLUGIN_ID + ".START_MEASUREMENT_ON_FIRST_RUN";
	
	/**
	 * LaunchType id for download
	 */
	final String LAUNCH_DOWNLOAD		= "com.elnerix.cdt.launch.cw.download";
	
	/**
	 * LaunchType id for attach
	 */
	final String LAUNCH_ATTACH	= "com.elnerix.cdt.launch.cw.attach";
		
	/**
	 * LaunchType id for connect
	 */
	final String LAUNCH_CONNECT	= "com.elnerix.cdt.launch.cw.connect";
	
	
	/**
	 * Key in the Debugger tab that indicates the Simulator Type.
	 */
	final String LAUNCH_SIM_TYPE_ATTR	= "com.elnerix.cdt.debug.cw.CW_SHADOWED_PREF.Embedded Initialization.simulator"; 
   
    
         /**
          * Key in the Debugger tab that indicates the Connection Type.
          */
	final String LAUNCH_CONNECTION_TYPE	= "com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type";
 
	    /**
	     * Value for pne Kinetis connection type.
	     */
	final String PNE_KINETIS_CONNECTION_TYPE =	"com.pemicro.mcu.debug.connections.pne.arm";
      
 	    /**
	     * Value for Jlink connection type.
	     */
    final String JLINK_CONNECTION_TYPE =    "com.elnerix.mcu.debug.connections.jlink.arm";

	/**
	 * The key to the setting that indicates the type of interface selected on the Multilink.
	 */
	final String PNE_KINETIS_INTERFACE_SELECTION = "com.pemicro.mcu.debug.connections.pne.arm.STARTUP_interface_selection";
	
	
	/**
	 * The value indicating MultiLink FX (OSJTAG) is being used.
	 */
	final String PNE_KINETIS_INTERFACE_MULTILINK_FX_OSJTAG = "1";
		
	
	/**
	 * The value indicating CyclonMax serial is being used.
	 */
	final String PNE_KINETIS_INTERFACE_CYCLONMAX_SERIAL = "2";

	
	/**
	 * The value indicating CyclonMax USB is being used.
	 */
	final String PNE_KINETIS_INTERFACE_CYCLONMAX_USB = "3";
	
	/**
	 * The value indicating CyclonMax Ethernet is being used.
	 */
	final String PNE_KINETIS_INTERFACE_CYCLONMAX_ETHERNET = "4";


	/**
	 * The value indicating TraceLink USB is being used.
	 */
	final String PNE_KINETIS_INTERFACE_TRACELINK_USB = "5";

	/**
	 * The value indicating TraceLink Ethernet is being used.
	 */
	final String PNE_KINETIS_INTERFACE_TRACELINK_ETHERNET = "6";
	
	
	
	/**
	 * Key in the Debugger tab that indicates the CFv234 Connection Type.
	 */
	final String PNE_CFv234_CONNECTION_TYPE	= "com.pemicro.mcu.debug.connections.pne.cfv234";
		 
	
	/**
	 * The key to the setting that indicates the type of CFv234 interface selected on the Multilink.
	 */
	final String PNE_CFv234_INTERFACE_SELECTION = "com.pemicro.mcu.debug.connections.pne.cfv234.STARTUP_interface_selection";
	
	
	/**
	 * The value indicating MultiLink BDM is being used.
	 */
	final String PNE_CFv234_INTERFACE_MULTILINK_OSBDM = "3";
	
	/**
	 * The value indicating TraceLink USB is being used.
	 */
	final String PNE_CFv234_INTERFACE_TRACELINK_USB = "7";
	
	
	/**
	 * The value indicating TraceLink Ethernet is being used.
	 */
	final String PNE_CFv234_INTERFACE_TRACELINK_ETHERNET = "8";
	
	
	
	/**
	 * DSC Simulator Connection Type
	 */
	final String DSC_SIMULATOR_CONNECTION_TYPE = "com.elnerix.cdt.debug.cw.dsc.connectiontype.simulator";

	
	/**
	 * Default datasource full path
	 */
	final String DATASOURCE_FULLPATH_DEFAULT   = "";
	
	
	
	/**
	 * Interface fields are implicitly public static final. These primitive and String constants
	 * are compile-time constants copied into every class that uses them, so a changed default only
	 * takes effect once those classes are recompiled. The block below holds the defaults matching
	 * the ATTR_ keys of the same name.
	 */
	final boolean ENABLE_ANALYSIS			= false;
	
	final boolean ENABLE_DATA_VISUALIZATION	= false;
	
	final boolean ENABLE_LOGGING            = false;	
		
	final boolean USER_CONFIG				= false;
	
	/**
	 * Of these flags, TRACE_ALL, BACKUP_ELD, AUTO_PERFORMANCE, PROGRAM_TRACE and
	 * INST_MEMORY_ACCESS default to true; the others default to false.
	 */
	final boolean TRACE_ALL			        = true; 
	
	final boolean TRACE_FUNCTIONS			= false;
	
	final boolean BACKUP_ELD			    = true;
	
	final boolean AUTO_PERFORMANCE			= true;
	
	final boolean PROGRAM_TRACE			    = true;
	
	final boolean INST_MEMORY_ACCESS		= true;
	
	final boolean LOOP1_MODE		        = false;
	
	final boolean CONTINUOUS_TRACE			= false;
	
	final boolean DATA_TRACE				= false;
	
	final boolean EXPERT_SETTINGS			= false;
	
	final boolean PCSYNC_TRACE				= false;
	
	
	final boolean READ_DATA_TRACE			= false;
	
	
	final boolean WRITE_DATA_TRACE			= false;
	
	
	/**
	 * PC_2_BYTES and PC_3_BYTES form a pair with exactly one true by default, giving a 3-byte PC
	 * size.
	 */
	final boolean PC_2_BYTES				= false;
	
	
	final boolean PC_3_BYTES				= true;
	
		
	/**
	 * 0 is the default for both start/stop condition keys, CFv1 and DSC.
	 */
	final int CFv1_TRACE_START_STOP_CONDITION   = 0;
	
	final int DSC_TRACE_START_STOP_CONDITION   	= 0;
	
	/**
	 * No ATTR_ key in this interface matches this default or DSC_N_VALUE.
	 */
	final int DSC_ADVANCED_TRACE_START_STOP_CONDITION = 0;
	
	/**
	 * The only int default in this interface that is not 0.
	 */
	final int DSC_N_VALUE = 1;
	
	
	/**
	 * Exactly one of the three collect modes is true by default; keep it that way when changing
	 * any of them.
	 */
	final boolean HCS08_COLLECT_ALWAYS			= true;
	
	
	final boolean HCS08_COLLECT_UNTIL_TRIGGER	= false;
	
	
	final boolean HCS08_COLLECT_FROM_TRIGGER	= false;
	
	
	final boolean HCS08_STOP_ON_TRIGGER	        = true;

	final boolean HCS08_STOP_ON_BUFFER_FULL     = true;
	
	
	/**
	 * Default for ATTR_HCS08_TRIGGER_TYPE.
	 */
	final int HCS08_TRIGGER_TYPE		        	= 0;
	
	
	/**
	 * Kept as a String to match the text-valued ATTR_HCS08_TRIGGER_DATA_COMPARE.
	 */
	final String HCS08_TRIGGER_DATA_COMPARE		= "0xFFFFFFFF"; 
	
	
	final boolean CFv1_STOP_TARGET_AT_BUFFER_FULL	= false;
	
	final boolean EXCLUDE_INTERNAL_LIBS   = false;
	
	final boolean SEPARATE_INTERRUPTS     = false;
	
	
	/**
	 * Exactly one multilink interface, JTAG, is selected by default.
	 */
	final boolean JTAG                     = true;
	final boolean HSST                     = false;
	final boolean HEAT                     = false;
	final boolean CUSTOM                   = false;
		

	/**Data Collect Debugger Settings*/
	final int VAL_PCSYNC_CYCLES_INDEX 		= 0;
	
	/**
	 * All register defaults are 0, each paired with the ATTR_VAL_ key of the same name.
	 */
	final int VAL_DBGCT    =  0;                         
	final int VAL_DBGCA    =  0;                         
	final int VAL_DBGCB    =  0;                         
	final int VAL_DBGCC    =  0;                         
	final int VAL_DBGCAX   =  0;                         
	final int VAL_DBGCBX   =  0;                         
	final int VAL_DBGCCX   =  0;                         
	final int VAL_PBR0     =  0;                         
	final int VAL_PBR1     =  0;                         
	final int VAL_PBR2     =  0;                         
	final int VAL_PBR3     =  0;                         
	final int VAL_PBMR     =  0;                         
	final int VAL_ABxR     =  0;                         
	final int VAL_AATR     =  0;                         
	final int VAL_DBR      =  0;                         
	final int VAL_DBMR     =  0;                         
	final int VAL_XCSR     =  0;                         
	final int VAL_TDR      =  0;                         
	final int VAL_CSR      =  0;                         
	final int VAL_CSR2     =  0; 
	


	final boolean SET_TGT_SETTING_ON_RUN_DEFAULT = true;
	final boolean SET_TGT_ONLY_ON_FIRST_RUN_DEFAULT = true;
	
	/**
	 * Carries the _DEFAULT suffix, unlike the flag defaults above; it pairs with ATTR_OVERWRITE.
	 */
	final boolean OVERWRITE_DEFAULT = true;
	
	/**
	 * Despite the ATTR_ prefix these two are boolean defaults, not keys. They pair with
	 * ATTR_START_MEASUREMENT and ATTR_START_MEASUREMENT_ON_FIRST_RUN.
	 */
	final boolean ATTR_START_MEASUREMENT_DEFAULT = true;
	final boolean ATTR_START_MEASUREMENT_ON_FIRST_RUN_DEFAULT = true;
	
	
}
