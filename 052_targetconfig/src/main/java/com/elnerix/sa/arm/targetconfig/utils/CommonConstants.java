/*
 * Defines shared constants for the ARM target-configuration plugins and, in a static initializer,
 * builds lookup tables that translate between fixed identifier keys and the localized display
 * strings held in UI. Each forward map, from identifier to display string, is filled in the static
 * block and then inverted into a reverse map, so a display string chosen in a combo box can be
 * turned back into its identifier. The combo arrays list the same display strings in a fixed
 * order. All of this state is static and built once when the class is initialized, and the
 * blank-final reverse maps are assigned only inside the static block. Field initializers and the
 * static block run in textual order, so the combo arrays and maps capture whatever values the UI
 * fields hold at that moment.
 */
package com.elnerix.sa.arm.targetconfig.utils;

import com.elnerix.sa.arm.targetconfig.nls.UI;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.swt.graphics.RGB;

/**
 * This is a Constants class that is used by all the ARM targetconfig plugins. This class
 * contains all the constants and static values that are used by other modules/classes.
 */
public class CommonConstants 
{
	// ************************************************************************
	// Public Constants.
	// ************************************************************************
	
	// DWT Constants.
    // DWT HW has only 4 comparators.
    public final static int NUM_DWT_COMPARATORS = 4;
    /**
     * 0x1e0 is 480 and COLLECT_BEFORE_COUNT is 0x20, or 32, so the two add up to 512, which is
     * twice COLLECT_ABOUT_COUNT.
     */
    public final static int COLLECT_AFTER_COUNT = 0x1e0;
    public final static int COLLECT_BEFORE_COUNT = 0x20;
    public final static int COLLECT_ABOUT_COUNT = 256 ;
    
    // ITM Constants.
    // ITM HW has 32 stimulus registers.
    public final static int NUM_ITM_STIMULUS_REGS = 32; 
    /**
     * Tick counts of the four prescaler settings, each four times the one before (1, 4, 16, 64);
     * the static block pairs each one with the matching _STR name in ITM_TSP_VALUES.
     */
    public final static int TSP_1_TICK_INT = 1;
    public final static int TSP_4_TICKS_INT = 4;
    public final static int TSP_16_TICKS_INT = 16;
    public final static int TSP_64_TICKS_INT = 64;
    /**
     * These names are the shared keys of TS_PRESCALER_TYPES_MAP and ITM_TSP_VALUES, so a prescaler
     * display string resolves in two steps: the reverse map gives, for example, TSP_16_TICKS, and
     * ITM_TSP_VALUES then gives 16.
     */
    public final static String TSP_1_TICK_STR = "TSP_1_TICK"; 
    public final static String TSP_4_TICKS_STR = "TSP_4_TICKS"; 
    public final static String TSP_16_TICKS_STR = "TSP_16_TICKS"; 
    public final static String TSP_64_TICKS_STR = "TSP_64_TICKS"; 
    
    /**
     * An RGB only holds colour components; to paint a widget it must first be turned into a Color
     * bound to a Display. This one is full red with green and blue at about half strength, which
     * gives a pale red.
     */
    public final static RGB RGB_RED_ERROR = new RGB(255, 127, 127); // Colour to be used for drawing hex fields with error.
    public final static RGB RGB_WHITE = new RGB(255, 255, 255); // White is used to draw all the non-error colour items.
    
    public final static String DP_NAME = "ARM Haps Trace";
    // Trace Consumer Definitions.
    public final static String DC_FILE_NAME = "Trace Consumer File";
    public final static String DC_STORAGE_NAME = "Trace Consumer Binary";
    public final static String DC_CRITICAL_CODE_NAME = "Trace Consumer Critical Code";

    public final static String DP_ARCHIVE_EXT = "traceConfig";
    
    public final static String TRACE_PROBE_ETB_ENGINE_PLUGIN_ID = "Trace Probe";
    public final static String TRACE_DECODER_ENGINE_PLUGIN_ID = "Trace Decoder";
    
    public final static String EMPTY_STRING = "";
    
    // ************************************************************************
    // Public Static Mappings.
    // ************************************************************************
    // DWT Constants.
    // Resource Types HashMap.
    public final static HashMap<String, String> RESOURCE_TYPES_MAP = new HashMap<String, String>();  
    /**
     * Inverse of RESOURCE_TYPES_MAP, from display string back to identifier key; it is declared
     * blank final, so the static block must assign it exactly once, after the forward map has been
     * filled.
     */
    public final static HashMap<String, String> RESOURCE_TYPES_REVERSE_MAP;
    
    // Resource Types Combo-Items.
    public final static String[] RESOURCE_TYPES_COMBO_VALUES;
    
    // Resource Function Types HashMap.
    public final static HashMap<String, String> RESOURCE_FUNCTION_TYPES_MAP = new HashMap<String, String>(); 
    /**
     * Built the same way as RESOURCE_TYPES_REVERSE_MAP, from the eight function-type entries that
     * the static block puts into the forward map.
     */
    public final static HashMap<String, String> RESOURCE_FUNCTION_TYPES_REVERSE_MAP;
    
    // Resource Function Types Combo-Items.
    public final static String[] RESOURCE_FUNCTION_TYPES_COMBO_VALUES;
    
    // HashMap For Enabling/Disabling the Comparators based on the resource type.
    public final static HashMap<String, IndexRange> RESOURCE_TYPES_INDEXES_MAP = new HashMap<String, IndexRange>();
    
    public static final String CONTINUOUS = "CONTINUOUS";
    public static final String OVERWRITE = "OVERWRITE";
    
    // ITM Stimulus Ports Update Frequency.
    // TS Prescaler Types Map.
    public final static HashMap<String, String> TS_PRESCALER_TYPES_MAP = new HashMap<String, String>();
    /**
     * Inverse of TS_PRESCALER_TYPES_MAP; its values are the TSP_*_STR names, which are also the
     * keys of ITM_TSP_VALUES.
     */
    public final static HashMap<String, String> TS_PRESCALER_TYPES_REVERSE_MAP;
    
    // TS Prescaler Combo-Items.
    public final static String[] SYNC_ITM_TS_PRESCALER_COMBO_VALUES = {
        UI.arm_itm_prefpage_tsprescaler_1_tick, 
        UI.arm_itm_prefpage_tsprescaler_4_ticks, 
        UI.arm_itm_prefpage_tsprescaler_16_ticks,
        UI.arm_itm_prefpage_tsprescaler_64_ticks 
    };	
    
    // DWT Sync Packet Rate Section.
    public final static HashMap<String, String> SYNC_PACKET_RATE_TYPES_MAP = new HashMap<String, String>();
    /**
     * Maps each sync-packet-rate display string back to one of the four TAP_ identifiers set in
     * the static block.
     */
    public final static HashMap<String, String> SYNC_PACKET_RATE_TYPES_REVERSE_MAP;
    
    // DWT Sync Packet Rate Combo-Items.
    public final static String[] SYNC_PACKET_RATE_COMBO_VALUES = {
        UI.arm_dwt_prefpage_synckpacketrate_tap_disabled, 
        UI.arm_dwt_prefpage_synckpacketrate_tap_cycnt_b24, 
        UI.arm_dwt_prefpage_synckpacketrate_tap_cycnt_b26,
        UI.arm_dwt_prefpage_synckpacketrate_tap_cycnt_b28 
    };
    
    // DWT Comp Function Types Map.
    public final static HashMap<String, String> DWT_COMP_FUNCTION_TYPES_MAP = new HashMap<String, String>();
    public final static HashMap<String, String> DWT_COMP_FUNCTION_TYPES_REVERSE_MAP;
    
    // DWT Comp Function Types Combo-Items.
    public final static String[] DWT_COMP_FUNC_COMBO_VALUES = {
        UI.arm_dwt_prefpage_compfunc_disabled, 
        UI.arm_dwt_prefpage_compfunc_cmpmatch_iaddr, 
        UI.arm_dwt_prefpage_compfunc_cmpmatch_daddr_ro,
        UI.arm_dwt_prefpage_compfunc_cmpmatch_daddr_wo,
        UI.arm_dwt_prefpage_compfunc_cmpmatch_daddr_rw 
    };	
    
    // DWT Matching Data Size.
    public final static HashMap<String, String> DWT_MATCH_DATA_SIZE_MAP = new HashMap<String, String>();
    public final static HashMap<String, String> DWT_MATCH_DATA_SIZE_REVERSE_MAP;
    
    // DWT Matching Data Size Combo-Items.
    public final static String[] DWT_MATCH_DATA_SIZE_COMBO_VALUES = {
        UI.arm_dwt_prefpage_comparatorsettings_matchsize_byte, 
        UI.arm_dwt_prefpage_comparatorsettings_matchsize_halfword, 
        UI.arm_dwt_prefpage_comparatorsettings_matchsize_word 
    };	
    
    // ITM Global Timestamp.
    public final static HashMap<String, String> ITM_GLOBAL_TSTAMP_MAP = new HashMap<String, String>();
    public final static HashMap<String, String> ITM_GLOBAL_TSTAMP_REVERSE_MAP;
    
    /**
     * Maps each TSP_*_STR name to its tick count as an Integer; it is filled last in the static
     * block from the int and string constants above, so its keys match those of
     * TS_PRESCALER_TYPES_MAP.
     */
    public final static HashMap<String, Integer> ITM_TSP_VALUES = new HashMap<String, Integer>();
    
    // ITM Global Timestamp Combo-Items.
    public final static String[] ITM_GLOBAL_TSTAMP_COMBO_VALUES = {
        UI.arm_itmp_prefpage_global_tstamp_freq_disabled, 
        UI.arm_itmp_prefpage_global_tstamp_freq_every_128, 
        UI.arm_itmp_prefpage_global_tstamp_freq_every_8192,
        UI.arm_itmp_prefpage_global_tstamp_freq_every_packet
    };	
    
    // DWT Cycle Tap Types Map.
    public final static HashMap<Short, String> DWT_CYCLE_TAP_MAP = new HashMap<Short, String>();
    /**
     * Unlike the other reverse maps, this one changes value type: its keys are display strings and
     * its values are the Short codes 0 and 1 that key DWT_CYCLE_TAP_MAP.
     */
    public final static HashMap<String, Short> DWT_CYCLE_TAP_REVERSE_MAP;
    
    // DWT Cycle Tap Types Combo-Items.
    public final static String[] DWT_CYC_TAP_COMBO_VALUES = {UI.arm_dwt_prefpage_cyc_tap_b6, UI.arm_dwt_prefpage_cyc_tap_b10};	
    
    // DWT Comparator's Index combo-items.
    public final static String[] DWT_COMP_INDEX_COMBO_VALUES = {
        UI.arm_dwt_prefpage_comparatorsettings_index_1, 
        UI.arm_dwt_prefpage_comparatorsettings_index_2, 
        UI.arm_dwt_prefpage_comparatorsettings_index_3,
        UI.arm_dwt_prefpage_comparatorsettings_index_4 
    };	

    // ************************************************************************
    // Static Initializer
    // ************************************************************************
    static
    {
    	// Static initializer block.
    	// 1. Fill the Resource Types Maps and arrays.
    	RESOURCE_TYPES_MAP.put("RES_TYPE_WATCHPOINT_COMP", UI.arm_resource_type_watchpoint_comp);
    	RESOURCE_TYPES_MAP.put("RES_TYPE_COUNTER_AT_ZERO", UI.arm_resource_type_counter_at_zero);
    	RESOURCE_TYPES_MAP.put("RES_TYPE_TRACE_START_STOP", UI.arm_resource_type_start_stop_comp);
    	RESOURCE_TYPES_MAP.put("RES_TYPE_HARD_WIRED_INPUT", UI.arm_resource_type_hard_wired_input);
    	
    	// Fill the Reverse-Map.
    	RESOURCE_TYPES_REVERSE_MAP = new HashMap<String, String>();
    	// The inversion walks every key of the forward map and stores value to key, so display
    	// strings become keys. If two identifiers ever shared a display string, only one would
    	// survive, and which one depends on HashMap iteration order, which is unspecified. With
    	// four distinct UI strings the reverse map also ends up with four entries.
    	Set<String> resourceTypesKeys = RESOURCE_TYPES_MAP.keySet();
    	Iterator<String> resourceTypesIterator = resourceTypesKeys.iterator();
    	
    	while (resourceTypesIterator.hasNext())
    	{
    		String key = resourceTypesIterator.next();
    		String val = RESOURCE_TYPES_MAP.get(key);
    		RESOURCE_TYPES_REVERSE_MAP.put(val, key);
    	}
    	    	
    	// The combo order comes from this literal and not from the map, because HashMap iteration
    	// order is not defined. A combo index picks a display string here, and the reverse map
    	// turns it into its identifier: for example, index 1 gives the counter-at-zero string and
    	// then RES_TYPE_COUNTER_AT_ZERO.
    	RESOURCE_TYPES_COMBO_VALUES = new String[] {
    			UI.arm_resource_type_watchpoint_comp, 
    			UI.arm_resource_type_counter_at_zero, 
    			UI.arm_resource_type_start_stop_comp,
    			UI.arm_resource_type_hard_wired_input
    	};		
    	
    	// 2. Fill the Resource Function Types Maps and arrays.
    	RESOURCE_FUNCTION_TYPES_MAP.put("FUNC_A", UI.arm_resource_function_type_a);
    	RESOURCE_FUNCTION_TYPES_MAP.put("FUNC_NOT_A", UI.arm_resource_function_type_not_a);
    	RESOURCE_FUNCTION_TYPES_MAP.put("FUNC_A_AND_B", UI.arm_resource_function_type_a_and_b);
    	RESOURCE_FUNCTION_TYPES_MAP.put("FUNC_NOT_A_AND_B", UI.arm_resource_function_type_not_a_and_b);
    	RESOURCE_FUNCTION_TYPES_MAP.put("FUNC_NOT_A_AND_NOT_B", UI.arm_resource_function_type_not_a_and_not_b);
    	RESOURCE_FUNCTION_TYPES_MAP.put("FUNC_A_OR_B", UI.arm_resource_function_type_a_or_b);
    	RESOURCE_FUNCTION_TYPES_MAP.put("FUNC_NOT_A_OR_B", UI.arm_resource_function_type_not_a_or_b);
    	RESOURCE_FUNCTION_TYPES_MAP.put("FUNC_NOT_A_OR_NOT_B", UI.arm_resource_function_type_not_a_or_not_b);
    	
    	// Fill the reverse-map.
    	RESOURCE_FUNCTION_TYPES_REVERSE_MAP = new HashMap<String, String>();
    	// The same inversion as for resource types, here over the eight function types, so the
    	// reverse map sends, for example, the not-A-or-B display string to FUNC_NOT_A_OR_B.
    	Set<String> resourceFunctionTypesKeys = RESOURCE_FUNCTION_TYPES_MAP.keySet();
    	Iterator<String> resourceFunctionTypesIterator = resourceFunctionTypesKeys.iterator();
    	
    	while (resourceFunctionTypesIterator.hasNext())
    	{
    		String key = resourceFunctionTypesIterator.next();
    		String val = RESOURCE_FUNCTION_TYPES_MAP.get(key);
    		RESOURCE_FUNCTION_TYPES_REVERSE_MAP.put(val, key);
    	}

    	// Fill the Resource Function Types Combo Values string array.
    	RESOURCE_FUNCTION_TYPES_COMBO_VALUES = new String[] {
    			UI.arm_resource_function_type_a, 
    			UI.arm_resource_function_type_not_a, 
    			UI.arm_resource_function_type_a_and_b,
    			UI.arm_resource_function_type_not_a_and_b, 
    			UI.arm_resource_function_type_not_a_and_not_b, 
    			UI.arm_resource_function_type_a_or_b,
    			UI.arm_resource_function_type_not_a_or_b, 
    			UI.arm_resource_function_type_not_a_or_not_b
    	};		

    	// 3. Fill the HashMap for enabling/disabling the comparators based on resource type.
    	RESOURCE_TYPES_INDEXES_MAP.put(UI.arm_resource_type_watchpoint_comp, new IndexRange(0,3));
    	// These ranges, like the watchpoint entry above, are keyed by display string rather than
    	// identifier, so a combo selection can be looked up without going through the reverse map.
    	// The watchpoint pair (0,3) matches the four comparator indexes implied by
    	// NUM_DWT_COMPARATORS, the counter entry uses (0,0), and the start/stop and hard-wired
    	// entries share (15,15).
    	RESOURCE_TYPES_INDEXES_MAP.put(UI.arm_resource_type_counter_at_zero, new IndexRange(0,0));
    	RESOURCE_TYPES_INDEXES_MAP.put(UI.arm_resource_type_start_stop_comp, new IndexRange(15,15));
    	RESOURCE_TYPES_INDEXES_MAP.put(UI.arm_resource_type_hard_wired_input, new IndexRange(15,15));
    	
    	// 4. Fill the TS Prescaler Types Map and Reverse-map.
    	TS_PRESCALER_TYPES_MAP.put(TSP_1_TICK_STR, UI.arm_itm_prefpage_tsprescaler_1_tick);
    	// The keys are the TSP_*_STR constants rather than literals, so this map, its reverse and
    	// ITM_TSP_VALUES all share one key set and cannot drift apart through a typing slip.
    	TS_PRESCALER_TYPES_MAP.put(TSP_4_TICKS_STR, UI.arm_itm_prefpage_tsprescaler_4_ticks);
    	TS_PRESCALER_TYPES_MAP.put(TSP_16_TICKS_STR, UI.arm_itm_prefpage_tsprescaler_16_ticks);
    	TS_PRESCALER_TYPES_MAP.put(TSP_64_TICKS_STR, UI.arm_itm_prefpage_tsprescaler_64_ticks);
    	
    	// Fill the Reverse-map.
    	TS_PRESCALER_TYPES_REVERSE_MAP = new HashMap<String, String>();
    	// The prescaler combo array is not filled here but by its field initializer above, where
    	// it lists the same four display strings in 1, 4, 16, 64 tick order.
    	Set<String> tsPrescalerTypesKeys = TS_PRESCALER_TYPES_MAP.keySet();
    	Iterator<String> tsPrescalerIterator = tsPrescalerTypesKeys.iterator();
    	
    	while (tsPrescalerIterator.hasNext())
    	{
    		String key = tsPrescalerIterator.next();
    		String val = TS_PRESCALER_TYPES_MAP.get(key);
    		TS_PRESCALER_TYPES_REVERSE_MAP.put(val, key);
    	}
    	
    	// 5. Fill the DWT Sync Packet Rate section's items.
    	SYNC_PACKET_RATE_TYPES_MAP.put("TAP_DISABLED", UI.arm_dwt_prefpage_synckpacketrate_tap_disabled);
    	SYNC_PACKET_RATE_TYPES_MAP.put("TAP_AT_CYCNT_b24", UI.arm_dwt_prefpage_synckpacketrate_tap_cycnt_b24);
    	SYNC_PACKET_RATE_TYPES_MAP.put("TAP_AT_CYCNT_b26", UI.arm_dwt_prefpage_synckpacketrate_tap_cycnt_b26);
    	SYNC_PACKET_RATE_TYPES_MAP.put("TAP_AT_CYCNT_b28", UI.arm_dwt_prefpage_synckpacketrate_tap_cycnt_b28);
    	    	
    	// Fill the Reverse-map.
    	SYNC_PACKET_RATE_TYPES_REVERSE_MAP = new HashMap<String, String>();
    	// Inverting gives display string to TAP_ identifier; the combo array for this section was
    	// already built at field initialization, from the same UI strings in the same order as
    	// these puts.
    	Set<String> syncPacketRateKeys = SYNC_PACKET_RATE_TYPES_MAP.keySet();
    	Iterator<String> syncPacketRateIterator = syncPacketRateKeys.iterator();
    	
    	while (syncPacketRateIterator.hasNext())
    	{
    		String key = syncPacketRateIterator.next();
    		String val = SYNC_PACKET_RATE_TYPES_MAP.get(key);
    		SYNC_PACKET_RATE_TYPES_REVERSE_MAP.put(val, key);
    	}
    	
    	// 6. Fill the Comp Function Types Map and Reverse-Map.
    	DWT_COMP_FUNCTION_TYPES_MAP.put("DISABLED", UI.arm_dwt_prefpage_compfunc_disabled);
    	DWT_COMP_FUNCTION_TYPES_MAP.put("GENERATE_CMPMATCH_EVENT_IADDR", UI.arm_dwt_prefpage_compfunc_cmpmatch_iaddr);
    	DWT_COMP_FUNCTION_TYPES_MAP.put("GENERATE_CMPMATCH_EVENT_RO_DADDR", UI.arm_dwt_prefpage_compfunc_cmpmatch_daddr_ro);
    	DWT_COMP_FUNCTION_TYPES_MAP.put("GENERATE_CMPMATCH_EVENT_WO_DADDR", UI.arm_dwt_prefpage_compfunc_cmpmatch_daddr_wo);
    	DWT_COMP_FUNCTION_TYPES_MAP.put("GENERATE_CMPMATCH_EVENT_RW_DADDR", UI.arm_dwt_prefpage_compfunc_cmpmatch_daddr_rw);
    	
    	// Fill the reverse-map.
    	DWT_COMP_FUNCTION_TYPES_REVERSE_MAP = new HashMap<String, String>();
    	// Five comparator functions are inverted here; index 0 of DWT_COMP_FUNC_COMBO_VALUES is
    	// the disabled string, which this reverse map resolves to DISABLED.
    	Set<String> dwtCompFunctionTypesKeys = DWT_COMP_FUNCTION_TYPES_MAP.keySet();
    	Iterator<String> dwtCompFunctionIterator = dwtCompFunctionTypesKeys.iterator();
    	
    	while (dwtCompFunctionIterator.hasNext())
    	{
    		String key = dwtCompFunctionIterator.next();
    		String val = DWT_COMP_FUNCTION_TYPES_MAP.get(key);
    		DWT_COMP_FUNCTION_TYPES_REVERSE_MAP.put(val, key);
    	}

    	// 7. Fill the DWT Matching Data Size Map and Reverse-Map.
    	DWT_MATCH_DATA_SIZE_MAP.put("BYTE", UI.arm_dwt_prefpage_comparatorsettings_matchsize_byte);
    	DWT_MATCH_DATA_SIZE_MAP.put("HALFWORD", UI.arm_dwt_prefpage_comparatorsettings_matchsize_halfword);
    	DWT_MATCH_DATA_SIZE_MAP.put("WORD", UI.arm_dwt_prefpage_comparatorsettings_matchsize_word);
    	
    	// Fill the reverse-map.
    	DWT_MATCH_DATA_SIZE_REVERSE_MAP = new HashMap<String, String>();
    	// Three match sizes are inverted here; the reverse map turns, for example, the halfword
    	// display string into HALFWORD.
    	Set<String> dwtMatchDataSizeKeys = DWT_MATCH_DATA_SIZE_MAP.keySet();
    	Iterator<String> dwtMatchDataSizeIterator = dwtMatchDataSizeKeys.iterator();
    	
    	while (dwtMatchDataSizeIterator.hasNext())
    	{
    		String key = dwtMatchDataSizeIterator.next();
    		String val = DWT_MATCH_DATA_SIZE_MAP.get(key);
    		DWT_MATCH_DATA_SIZE_REVERSE_MAP.put(val, key);
    	}

    	// 8. Fill the DWT Cycle Tap Types Map and Reverse-Map.
    	DWT_CYCLE_TAP_MAP.put(new Short((short)0), UI.arm_dwt_prefpage_cyc_tap_b6);
    	// The keys are boxed Short values 0 and 1, so lookups must pass a Short; an Integer or
    	// Long holding the same number is not equal to a Short and finds nothing.
    	DWT_CYCLE_TAP_MAP.put(new Short((short)1), UI.arm_dwt_prefpage_cyc_tap_b10);
    	
    	DWT_CYCLE_TAP_REVERSE_MAP = new HashMap<String, Short>();
    	// The loop iterates the key set directly, and each resulting entry maps a display string
    	// to its Short code, so the b10 string yields 1.
    	Iterator<Short> dwtCycleTapIterator = DWT_CYCLE_TAP_MAP.keySet().iterator();
    	
    	while (dwtCycleTapIterator.hasNext())
    	{
    		Short key = dwtCycleTapIterator.next();
    		String val = DWT_CYCLE_TAP_MAP.get(key);
    		DWT_CYCLE_TAP_REVERSE_MAP.put(val, key);
    	}
    	
    	// Fill the ITM Global timestamp map and reverse-map.
    	ITM_GLOBAL_TSTAMP_MAP.put("TSTAMP_DISABLED", UI.arm_itmp_prefpage_global_tstamp_freq_disabled);
    	ITM_GLOBAL_TSTAMP_MAP.put("EVERY_128_CYCLES", UI.arm_itmp_prefpage_global_tstamp_freq_every_128);
    	ITM_GLOBAL_TSTAMP_MAP.put("EVERY_8192_CYCLES", UI.arm_itmp_prefpage_global_tstamp_freq_every_8192);
    	ITM_GLOBAL_TSTAMP_MAP.put("EVERY_PACKET", UI.arm_itmp_prefpage_global_tstamp_freq_every_packet);
    	
    	// Reverse-map.
    	ITM_GLOBAL_TSTAMP_REVERSE_MAP = new HashMap<String, String>();
    	// The four timestamp settings are inverted the same way; the combo array above lists them
    	// in the order disabled, every 128, every 8192, every packet.
    	Iterator<String> itmGlobalTstampIterator = ITM_GLOBAL_TSTAMP_MAP.keySet().iterator();
    	
    	while (itmGlobalTstampIterator.hasNext())
    	{
    		String key = itmGlobalTstampIterator.next();
    		String val = ITM_GLOBAL_TSTAMP_MAP.get(key);
    		ITM_GLOBAL_TSTAMP_REVERSE_MAP.put(val, key);
    	}
    	
    	// Fill the ITM TSP values map.
    	ITM_TSP_VALUES.put(TSP_1_TICK_STR, new Integer(TSP_1_TICK_INT));
    	ITM_TSP_VALUES.put(TSP_4_TICKS_STR, new Integer(TSP_4_TICKS_INT));
    	ITM_TSP_VALUES.put(TSP_16_TICKS_STR, new Integer(TSP_16_TICKS_INT));
    	ITM_TSP_VALUES.put(TSP_64_TICKS_STR, new Integer(TSP_64_TICKS_INT));
    }
}
