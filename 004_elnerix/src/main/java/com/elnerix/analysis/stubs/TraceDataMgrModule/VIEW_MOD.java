package com.elnerix.analysis.stubs.TraceDataMgrModule;

/** Trace View mode
 */
public interface VIEW_MOD
{
	/**
	 * Compile-time constant, so callers inline it; changing it needs them rebuilt.
	 */
	public static final short value = (short)(1);
}
