/*
 * Defines the launch-configuration attribute keys and default values for the trace buffer
 * settings, and writes those defaults into a configuration. Each key is built once, during class
 * initialization, by SPN from the group name and a short key. The instance method setDefaults and
 * the static setDefaultAttrs both end in the same fifteen setAttribute calls, so callers with or
 * without an instance get identical defaults.
 */
package com.elnerix.cdt.debug.cw.eppc;

import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.settings.Utils;

import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Launch preferences of the PQ3 trace buffer.
 *
 */
public class PQ3TraceBufferData implements ISettingsData {

    // $codepro.audit.disable constantUsage, useIdentityHashMap
    // $codepro.audit.disable interfaceUsage, useTypeSpecificInterface
    // $codepro.audit.disable nonSynchronizedMethodOverridesSynchronized
    // $codepro.audit.disable unnecessaryNull

    public final static String CWPrefs_Name = "PQ3 Trace Buffer";

    /**
     * Returns whatever Utils.formShadowedPrefName yields for the group name and the given short
     * key. Every key constant below is computed through it during static initialization, which
     * relies on CWPrefs_Name being a compile-time constant so that it is already set when these
     * initializers run.
     */
    public static String SPN(String cwPrefName)
    {
        return Utils.formShadowedPrefName(CWPrefs_Name, cwPrefName);
    }

    public final static String Trace_Collection
        = SPN("enableTraceCollection");
    /**
     * The byte flags use 0 for off; because no byte overload of setAttribute exists, they widen to
     * int and are stored as integer attributes rather than booleans.
     */
    public final static byte Default_Trace_Collection = 0;		// off
    public final static String Transaction_Match
        = SPN("transactionMatchDisable");
    public final static byte Default_Transaction_Match = 0;		// off
    public final static String Equal_Context
        = SPN("equalContextEnable");
    public final static byte Default_Equal_Context = 0;		// off
    public final static String Not_Equal_Context
        = SPN("notEqualContextEnable");
    public final static byte Default_Not_Equal_Context = 0;		// off
    public final static String Trace_Only_In_Trace_Event
        = SPN("traceOnlyInTraceEvent");
    public final static byte Default_Trace_Only_In_Trace_Event = 0;		// off
    public final static String Interface_Selection
        = SPN("interfaceSelection");
    /**
     * Selection and condition defaults are shorts and, like the flags, widen to int when written;
     * 0 is the only value this class ever stores for them.
     */
    public final static short Default_Interface_Selection = 0;
    public final static String Start_Conditions
        = SPN("startConditions");
    public final static short Default_Start_Conditions = 0;
    public final static String Stop_Conditions
        = SPN("stopConditions");
    public final static short Default_Stop_Conditions = 0;
    public final static String SourceID_Enable
        = SPN("sourceIDEnable");
    public final static byte Default_SourceID_Enable = 0;		// off
    public final static String Source_Selection
        = SPN("sourceSelection");
    public final static short Default_Source_Selection = 0;
    public final static String TargetID_Enable
        = SPN("targetIDEnable");
    public final static byte Default_TargetID_Enable = 0;		// off
    public final static String Target_Selection
        = SPN("targetSelection");
    public final static short Default_Target_Selection = 0;
    public final static String Address_Match_Enable
        = SPN("addressMatchEnable");
    public final static byte Default_Address_Match_Enable = 0;		// off
    public final static String Trace_Address
        = SPN("traceAddress");
    /**
     * The address and mask defaults are this literal text, not an empty string, so code reading
     * these attributes gets that text until a value is set elsewhere.
     */
    public final static String Default_Trace_Address = "Empty";
    public final static String Trace_Address_Mask
        = SPN("traceAddressMask");
    public final static String Default_Trace_Address_Mask = "Empty";

    // Implement ISettingsData:

    public void setDefaults(ILaunchConfigurationWorkingCopy configuration)
    {
        // Delegates to the static writer so that instance and static callers share one list of
        // defaults.
        setDefaultAttrs(configuration);
    }

    /**
     * Write out the defaults.
     */
    public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy configuration)
    {
        // Every key is overwritten unconditionally, so calling this on an edited configuration
        // resets all trace buffer settings; a key added above also needs a line here, or it stays
        // unset.
        configuration.setAttribute(Trace_Collection, Default_Trace_Collection);
        configuration.setAttribute(Transaction_Match, Default_Transaction_Match);
        configuration.setAttribute(Equal_Context, Default_Equal_Context);
        configuration.setAttribute(Not_Equal_Context, Default_Not_Equal_Context);
        configuration.setAttribute(Trace_Only_In_Trace_Event,
            Default_Trace_Only_In_Trace_Event);
        configuration.setAttribute(Interface_Selection, Default_Interface_Selection);
        configuration.setAttribute(Start_Conditions, Default_Start_Conditions);
        configuration.setAttribute(Stop_Conditions, Default_Stop_Conditions);
        configuration.setAttribute(SourceID_Enable, Default_SourceID_Enable);
        configuration.setAttribute(Source_Selection, Default_Source_Selection);
        configuration.setAttribute(TargetID_Enable, Default_TargetID_Enable);
        configuration.setAttribute(Target_Selection, Default_Target_Selection);
        configuration.setAttribute(Address_Match_Enable, Default_Address_Match_Enable);
        // These two go through the String overload, so they are stored as text, unlike the numeric
        // attributes above.
        configuration.setAttribute(Trace_Address, Default_Trace_Address);
        configuration.setAttribute(Trace_Address_Mask, Default_Trace_Address_Mask);
    }	// setDefaultAttrs

}	// class PQ3TraceBufferData
