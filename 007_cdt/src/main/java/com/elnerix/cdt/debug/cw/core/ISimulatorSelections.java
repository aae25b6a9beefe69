/*
 * Defines string constants for the simulator choices, each copied from a CWMessages field when the
 * interface is first initialized, so every user reads the same values; interface fields are
 * implicitly public, static and final.
 */
package com.elnerix.cdt.debug.cw.core;

import com.elnerix.cdt.debug.cw.CWMessages;

/**
 * Values that go in the Simulator pane's processor-specific Simulator selection
 * drop-down combo box.
 * 
 */
public interface ISimulatorSelections
{
	String SIMULATOR_CCSSIM2_ISS 			= CWMessages.SimulatorSelection_CCSSIM_ISS;
	String SIMULATOR_CCSSIM2_PACC 			= CWMessages.SimulatorSelection_CCSSIM_PACC;
	String SIMULATOR_CCSSIM2_HS_ISS 		= CWMessages.SimulatorSelection_CCSSIM_HS_ISS;
	String SIMULATOR_CCSSIM2_HS_PACC 		= CWMessages.SimulatorSelection_CCSSIM_HS_PACC;

	String SIMULATOR_SFS_ISS 				= CWMessages.SimulatorSelection_SOFTSIM_ISS;
	String SIMULATOR_SFS_PACC 				= CWMessages.SimulatorSelection_SOFTSIM_PACC;
	
	String SIMULATOR_PALADIUM				= CWMessages.SimulatorSelection_Palladium;
	String SIMULATOR_SIMICS				= CWMessages.SimulatorSelection_SIMICS;
	
	/**
	 * The generic entries read message fields separate from the ISS and PACC variants above, so
	 * their values can differ from those.
	 */
	String SIMULATOR_CCSSIM2				= CWMessages.SimulatorSelection_CCSSIM_GENERIC;
	String SIMULATOR_SFS					= CWMessages.SimulatorSelection_SOFTSIM_GENERIC;
}
