package com.elnerix.cdt.debug.cw.core.system.model;

/**
 * CCS Sim2 connection type.
 *
 */
public interface IConnectionTypeCcsSim2 extends IConnectionTypeCcs
{
	/**
	 * Adds only a set name; no definitions beyond those of IConnectionTypeCcs.
	 */
	static final String PROPERTY_SET_NAME_CCS_SIM2	= "cw.dbg.ct.ccssim2"; //$NON-NLS-1$
}
