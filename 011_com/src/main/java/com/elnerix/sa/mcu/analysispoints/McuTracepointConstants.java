package com.elnerix.sa.mcu.analysispoints;

import com.elnerix.sa.analysispoints.AnalysispointsConstants;

import java.util.Arrays;
import java.util.Vector;

/**
 * Registers the trace action labels of the MCU analysis points managers: their trace actions are
 * the triggers A to D and the data and register visualization triggers (AnalysispointsConstants.TRG_LABELS).
 */
public class McuTracepointConstants {

	private static final String[] MANAGERS = { AnalysispointsConstants.HCS08_ANALYSISPOINTS_MANAGER_NAME,
			AnalysispointsConstants.CFV1_ANALYSISPOINTS_MANAGER_NAME, AnalysispointsConstants.DSC_ANALYSISPOINTS_MANAGER_NAME,
			AnalysispointsConstants.S12_ANALYSISPOINTS_MANAGER_NAME };

	public static void init() {
		for (String manager : MANAGERS)
			// each manager gets its own vector, since the labels are kept by reference
			AnalysispointsConstants.setTraceActionLabels(manager, new Vector<String>(Arrays.asList(AnalysispointsConstants.TRG_LABELS)));
	}
}
