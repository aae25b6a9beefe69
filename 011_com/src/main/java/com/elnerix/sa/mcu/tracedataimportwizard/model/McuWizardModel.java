package com.elnerix.sa.mcu.tracedataimportwizard.model;

/**
 * Model of an MCU trace data import: how many bytes one trace record takes in the imported data
 * and which probe plug-in of the analysis engine reads it.
 */
public class McuWizardModel {

	private int dataChunkSize;
	private String probePluginName;

	protected void setDataChunkSize(int size) {
		dataChunkSize = size;
	}

	protected void setProbePluginName(String name) {
		probePluginName = name;
	}
}
