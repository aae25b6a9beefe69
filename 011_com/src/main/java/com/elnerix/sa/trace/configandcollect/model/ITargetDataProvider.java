package com.elnerix.sa.trace.configandcollect.model;

/**
 * Names, per processor, the analysis engine plug-ins that serve a target architecture: its
 * configuration provider, viewer data producer, trace probe file plug-in and decoder, and its
 * number of cores. Contributed through the TargetDataProvider extension point (element TargetData)
 * or adapted from the analyzers; a provider answers null (or -1 cores) for processors it does not
 * serve.
 */
public interface ITargetDataProvider {
	String[] getProcessors();

	String getConfigProviderName(String processor);

	String getViewerDataProducerName(String processor);

	String getTraceProbeFilePluginName(String processor);

	String getDecoderPluginName(String processor);

	int getCoreCount(String processor);
}
