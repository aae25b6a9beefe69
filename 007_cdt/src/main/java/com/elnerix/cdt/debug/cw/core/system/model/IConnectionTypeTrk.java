/*
 * Adds a TRK property set name to the inherited debug agent interface.
 */
package com.elnerix.cdt.debug.cw.core.system.model;

public interface IConnectionTypeTrk extends IConnectionTypeDebugAgent
{
	static final String PROPERTY_SET_NAME_TRK = "cw.dbg.ct.trk"; //$NON-NLS-1$
}
