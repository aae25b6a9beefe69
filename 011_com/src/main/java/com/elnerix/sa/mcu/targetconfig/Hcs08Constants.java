/*
 * Holds the attribute keys, attribute values, trigger mode names and DBG register names that the
 * HCS08 trace settings code uses to read and write a target configuration. Attribute paths are
 * built as a block prefix, a colon and a key, for example TARGET_CONFIG + ":" + TRACE_TYPE. The
 * order of entries in each array is significant. The trigger mode arrays give the combo indices
 * that the settings manager converts to and from mode names. The register arrays fix which slot of
 * the manager's register value arrays each register uses.
 */
package com.elnerix.sa.mcu.targetconfig;

public class Hcs08Constants {

    public static final String HCS08   = "HCS08";
    /**
     * The settings manager compares a target configuration's name with HCS08V3 to decide whether
     * the DBG version 3 extras are read and written, so a configuration with any other name gets
     * only the base registers.
     */
    public static final String HCS08V2 = "Hcs08 Target Config";
    public static final String HCS08V3 = "Hcs08 DbgVer3 Target Config";
    /**
     * These are the only two values the manager's getDBGVersion returns: 3 when the platform
     * reports DBG version 3, and 2 for every other processor.
     */
    public static final int DBG_VER3            = 3;                   //Version 3 of DBG
    public static final int DBG_VER2            = 2;                   //Version 2 of DBG
    
    /**
     * Prefix of the block that holds the editable trace settings; every key below it is joined to
     * it with a colon.
     */
    public static final String TARGET_CONFIG 	  = "TargetConfig"; //$NON-NLS-1$
    public static final String TRACE_TYPE         = "TraceType";           //$NON-NLS-1$
    public static final String CONTINUOUS         = "Continuous";          //$NON-NLS-1$
    public static final String TRIGGER_TYPE		  = "TriggerType";         //$NON-NLS-1$
    public static final String TRIGGER_USAGE	  = "TriggerUsage";         //$NON-NLS-1$
    public static final String TRIGGER_BREAK      = "TriggerBreak";        //$NON-NLS-1$
    public static final String TRIGGER_MODE		  = "TriggerMode";         //$NON-NLS-1$
    public static final String IGNORE_ALL		  = "IgnoreAll";           //$NON-NLS-1$
    public static final String DATA_BUS_VALUE     = "DataBusValue";        //$NON-NLS-1$
    public static final String LOOP1			  = "LOOP1";               //$NON-NLS-1$
        
    /**
     * This name is in neither trigger mode array, so looking up its index gives -1.
     */
    public static final String TRG_NO_TRIGGER        = "NO_TRIGGER";           //$NON-NLS-1$ 
    public static final String TRG_A_ONLY            = "TRG_A_ONLY";         //$NON-NLS-1$
    public static final String TRG_A_OR_B            = "TRG_A_OR_B";         //$NON-NLS-1$
    public static final String TRG_A_THEN_B          = "TRG_A_THEN_B";       //$NON-NLS-1$
    public static final String TRG_EVENT_ONLY_B      = "TRG_EVENT_ONLY_B";    //$NON-NLS-1$
    public static final String TRG_A_THEN_EVENT_ONLY_B = "TRG_A_THEN_EVENT_ONLY_B"; //$NON-NLS-1$
    public static final String TRG_A_AND_DATA_B      = "TRG_A_AND_DATA_B";          //$NON-NLS-1$
    public static final String TRG_A_AND_NOT_DATA_B      = "TRG_A_AND_NOT_DATA_B";     //$NON-NLS-1$
    public static final String TRG_INSIDE_RANGE    = "TRG_INSIDE_RANGE";            //$NON-NLS-1$
    public static final String TRG_OUTSIDE_RANGE   = "TRG_OUTSIDE_RANGE";           //$NON-NLS-1$
    /**
     * Neither of these two trigger names is used by the settings manager.
     */
    public static final String TRG_START  = "TRIGGER_START";           //$NON-NLS-1$
    public static final String TRG_END    = "TRIGGER_END";          //$NON-NLS-1$

    /**
     * The position of each name is its combo index for program trace. For example, index 0 gives
     * TRG_A_ONLY and index 4 gives TRG_A_THEN_B. Reordering the array changes which stored mode a
     * saved index refers to.
     */
    public static final String[] ProgramTriggerMode = {
        TRG_A_ONLY,
        TRG_A_OR_B,
        TRG_INSIDE_RANGE,
        TRG_OUTSIDE_RANGE,
        TRG_A_THEN_B,
        TRG_A_AND_DATA_B,
        TRG_A_AND_NOT_DATA_B,
    };

    /**
     * Combo list used only when the trace type is DATA_TRACE, so index 1 here means
     * TRG_A_THEN_EVENT_ONLY_B rather than the program list's TRG_A_OR_B.
     */
    public static final String[] DataTriggerMode = {
        TRG_EVENT_ONLY_B,
        TRG_A_THEN_EVENT_ONLY_B,
    };

    /**
     * Name of the sub-block under TargetConfig whose child blocks, one per register name, hold the
     * expert register values.
     */
    public static final String EXPERT_SETTINGS    = "ExpertSettings"; //$NON-NLS-1$
    public static final String DBGCA              = "DBGCA";  //$NON-NLS-1$
    public static final String DBGCB              = "DBGCB";  //$NON-NLS-1$
    public static final String DBGCC              = "DBGCC";  //$NON-NLS-1$
    public static final String DBGCAX             = "DBGCAX"; //$NON-NLS-1$
    public static final String DBGCBX             = "DBGCBX"; //$NON-NLS-1$
    public static final String DBGCCX             = "DBGCCX"; //$NON-NLS-1$
    public static final String VALUE              = "Value";  //$NON-NLS-1$
    public static final String POSITION           = "Position"; //$NON-NLS-1$
    public static final String SIZE               = "Size"; //$NON-NLS-1$
    public static final String DBGC               = "DBGC"; //$NON-NLS-1$
    public static final String DBGEN              = "DBGEN"; //$NON-NLS-1$
    public static final int DBGEN_POS             = 7;
    public static final String ARM                = "ARM";  //$NON-NLS-1$
    public static final String TAG                = "TAG";  //$NON-NLS-1$
    public static final String BRKEN              = "BRKEN"; //$NON-NLS-1$
    public static final String RWA                = "RWA";   //$NON-NLS-1$
    public static final String RWAEN              = "RWAEN"; //$NON-NLS-1$
    public static final String RWB                = "RWB"; //$NON-NLS-1$
    public static final String RWBEN              = "RWBEN"; //$NON-NLS-1$
    public static final String DBGT               = "DBGT"; //$NON-NLS-1$
    public static final String TRGSEL             = "TRGSEL"; //$NON-NLS-1$
    public static final String BEGIN              = "BEGIN"; //$NON-NLS-1$
    //trace types
    public static final String TRACE_DATA         = "DATA_TRACE"; //$NON-NLS-1$
    public static final String TRACE_PROGRAM      = "PROGRAM_TRACE"; //$NON-NLS-1$
    public static final String TRACE_SAMPLING     = "PROFILE_ONLY"; //$NON-NLS-1$
    public static final String TRACE_EXPERT       = "EXPERT_SETTINGS"; //$NON-NLS-1$
    public static final String TRACE_USER_CONFIG  = "USER_CODE_CONFIG";  //$NON-NLS-1$

    public static final String TRG_INST_EXEC      = "INSTRUCTION_EXECUTE"; //$NON-NLS-1$
    public static final String TRG_MEMORY_ACCESS  = "MEMORY_ACCESS";    //$NON-NLS-1$
    
    //reg name
    public static final String[] HCS08_REGISTERS = {DBGCA, DBGCB, DBGC, DBGT};
    /**
     * The order of HCS08_REGISTERS (DBGCA, DBGCB, DBGC, DBGT) and of this array sets the slot of
     * each register in the manager's two value arrays. DBGCC is in this version 3 list, not the
     * base one.
     */
    public static final String[] HCS08V3_REGISTERS = {DBGCC, DBGCAX, DBGCBX, DBGCCX};
    
    /**
     * Prefix of the probe configuration block that receives copied trace settings, so the same key
     * such as TraceType exists under both prefixes.
     */
    public static final String   TARGET_INFORMATION = "Target Information";
    public static final String DBGFX              = "DBGFX"; //$NON-NLS-1$
}
