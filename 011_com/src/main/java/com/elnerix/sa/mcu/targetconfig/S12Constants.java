package com.elnerix.sa.mcu.targetconfig;

/**
 * Values of the S12 trace target configuration's enumerations, in the order of the launch tab's
 * combos (an index of a combo selects the value at that index).
 */
public class S12Constants {

	/** TargetConfig:TraceType: Normal, Loop1, Detail, Pure PC. */
	public static final String[] TRACE_MODES = { "NORMAL", "LOOP1", "DETAIL", "PURE_PC" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	/** TargetConfig:TriggerUsage: end, start and middle trigger. */
	public static final String[] TRIGGER_MODES = { "TRIGGER_END", "TRIGGER_START", "TRIGGER_MIDDLE" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
}
