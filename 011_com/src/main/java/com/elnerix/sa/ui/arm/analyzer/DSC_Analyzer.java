package com.elnerix.sa.ui.arm.analyzer;

import com.elnerix.sa.model.IAnalyzer;

public class DSC_Analyzer extends McuAnalyzer {

	private static final String ARCH_NAME = "DSC"; //$NON-NLS-1$
	private static final String[] SUPPORTED_PROCESSORS = { ARCH_NAME }; // DO NOT EDIT UNLESS YOU KNOW WHAT YOU'RE DOING
	private static final String DATAPRODUCER_FILEPROBE_NAME = "DSC Trace Probe File"; 	// trace decoder plug-in; e.g., "Ppc56xx Trace Probe File"
    private static final String DECODER_PLUGIN_NAME = "Trace Decoder";
    private static final String CONFIGURATION_PROVIDER = "DSC Config Provider";	// trace decoder configuration provider plug-in; e.g., "Ppc56xx Config Provider"
    private static final String FILEPROBE_PLUGIN_NAME = "Trace Probe File";	// file probe plug-in name; e.g., "Trace Probe File"
    private static final int    CORE_COUNT = 1;	// number of cores in the architecture; e.g., 2 (0, 1, and Multi-core)
    

	public DSC_Analyzer() {
		setSupportedProcessors(SUPPORTED_PROCESSORS);
        super.setDataProducerFileProbeName(DATAPRODUCER_FILEPROBE_NAME);
        super.setFileprobePluginName(FILEPROBE_PLUGIN_NAME);
        super.setDecoderPluginName(DECODER_PLUGIN_NAME);
        super.setConfigurationProvider(CONFIGURATION_PROVIDER);
        super.setCoreCount(CORE_COUNT);
        setArchName(ARCH_NAME);
	}
	
	/**
	 * IAnalyzer features can be disabled here, or for the entire architecture.  this can be done at different levels:
	 * platform (e.g., Trend), chip family (e.g., 56xx), probe family (e.g., Nexus), probe type (e.g., JTAG vs. OnCE)
	 */
	public boolean supports(IAnalyzer.Feature feature) {
		switch (feature) {
		case TRACE:			// true if architecture has Trace view
		case TIMELINE:		// true if architecture has Timeline view
		case CRITICAL_CODE:	// true if architecture has Critical Code view
		case START_STOP:	// true if start/stop triggers are implemented
		case DBG_LOG:
			return true;
		}
		return false;
	}
}
