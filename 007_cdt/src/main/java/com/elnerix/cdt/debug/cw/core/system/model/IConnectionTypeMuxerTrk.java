package com.elnerix.cdt.debug.cw.core.system.model;

/**
 * Property definitions for Muxer (TRK).
 * 
 */
public interface IConnectionTypeMuxerTrk extends IConnectionTypeMuxer
{
	/** Old connection type property set name */
	public static final String PROPERTY_SET_NAME_MUXER_TRK = "cw.dbg.ct.muxer.trk"; //$NON-NLS-1$
}
