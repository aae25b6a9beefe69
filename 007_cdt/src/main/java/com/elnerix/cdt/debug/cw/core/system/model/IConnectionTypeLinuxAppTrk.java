package com.elnerix.cdt.debug.cw.core.system.model;

/**
 * Property definitions for Linux App (TRK).
 * 
 */
public interface IConnectionTypeLinuxAppTrk extends IConnectionTypeLinuxApp
{
	/** Old connection type property set name */
	public static final String PROPERTY_SET_NAME_LINUXAPP_TRK = "cw.dbg.ct.linuxapp.trk"; //$NON-NLS-1$
}
