/*
 * Presets the inherited McuWizardModel settings at construction, fixing the data chunk size at 3
 * and the probe plugin name.
 */
package com.elnerix.sa.mcu.tracedataimportwizard.model;

public class HCS08_DBGFX_WizardModel extends McuWizardModel {

	private static final int DATA_CHUNK_SIZE = 3;
	private static final String PROBE_PLUGIN_NAME = "Trace Probe File";
	
	public HCS08_DBGFX_WizardModel(){

		setDataChunkSize(DATA_CHUNK_SIZE);
		setProbePluginName(PROBE_PLUGIN_NAME);
	}
	
}
