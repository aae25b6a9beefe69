package com.elnerix.sa.ui.arm.analyzer;

/**
 * Analyzer of the ColdFire family. Its cores share the trace probe file plug-in and decoder of
 * the MCU analyzers and have one core; the V1 core's data producer and configuration provider are
 * the family's default, which the CFv2 to CFv4 analyzers replace with their own.
 */
public class CF_Analyzer extends McuAnalyzer {

	private static final String DATAPRODUCER_FILEPROBE_NAME = "CFv1 Trace Probe File"; //$NON-NLS-1$
	private static final String DECODER_PLUGIN_NAME = "Trace Decoder"; //$NON-NLS-1$
	private static final String CONFIGURATION_PROVIDER = "CFv1 Config Provider"; //$NON-NLS-1$
	private static final String FILEPROBE_PLUGIN_NAME = "Trace Probe File"; //$NON-NLS-1$
	private static final int CORE_COUNT = 1;

	CF_Analyzer() {
		super();
		setDataProducerFileProbeName(DATAPRODUCER_FILEPROBE_NAME);
		setFileprobePluginName(FILEPROBE_PLUGIN_NAME);
		setDecoderPluginName(DECODER_PLUGIN_NAME);
		setConfigurationProvider(CONFIGURATION_PROVIDER);
		setCoreCount(CORE_COUNT);
	}
}
