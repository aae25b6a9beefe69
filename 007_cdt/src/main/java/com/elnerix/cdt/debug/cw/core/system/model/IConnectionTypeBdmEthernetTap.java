package com.elnerix.cdt.debug.cw.core.system.model;

/**
 * Parent class for all ethernet TAP devices connected through BDM.
 *
 */
public interface IConnectionTypeBdmEthernetTap extends IConnectionTypeJtagTap
{
	static final String PROPERTY_SET_NAME_ETAP	= "cw.dbg.ct.etap"; //$NON-NLS-1$

	/**
	 * Same "hostname" key as the other TAP interfaces, but kept under PROPERTY_SET_NAME_ETAP.
	 */
	static final RsePropertyDefinition<String> HOSTNAME	= new RsePropertyDefinition<String>(RseResources.CCS_HOSTNAME_LABEL, RseResources.CCS_HOSTNAME_TIP, PROPERTY_SET_NAME_ETAP, "hostname", "");//$NON-NLS-1$//$NON-NLS-2$
}
