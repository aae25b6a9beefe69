package com.elnerix.sa.ui.arm.analyzer;

public class KinetisItmOnly_Analyzer extends McuAnalyzer {

	private static final String ARCH_NAME = "KinetisItmOnly"; //$NON-NLS-1$
	private static final String[] SUPPORTED_PROCESSORS = { ARCH_NAME }; // DO NOT EDIT UNLESS YOU KNOW WHAT YOU'RE DOING
	private static final String DATAPRODUCER_FILEPROBE_NAME = "ARM Trace Probe File"; 	// trace decoder plug-in; e.g., "Ppc56xx Trace Probe File"
    private static final String DECODER_PLUGIN_NAME = "Trace Decoder";
    private static final String CONFIGURATION_PROVIDER = "ARM Config Provider";	// trace decoder configuration provider plug-in; e.g., "Ppc56xx Config Provider"
    private static final String FILEPROBE_PLUGIN_NAME = "Trace Probe File";	// file probe plug-in name; e.g., "Trace Probe File"
    private static final int    CORE_COUNT = 1;	// number of cores in the architecture; e.g., 2 (0, 1, and Multi-core)
	

	public KinetisItmOnly_Analyzer() {
		setSupportedProcessors(SUPPORTED_PROCESSORS);
        super.setDataProducerFileProbeName(DATAPRODUCER_FILEPROBE_NAME);
        super.setFileprobePluginName(FILEPROBE_PLUGIN_NAME);
        super.setDecoderPluginName(DECODER_PLUGIN_NAME);
        super.setConfigurationProvider(CONFIGURATION_PROVIDER);
        super.setCoreCount(CORE_COUNT);
        setArchName(ARCH_NAME);
	}
	
}
