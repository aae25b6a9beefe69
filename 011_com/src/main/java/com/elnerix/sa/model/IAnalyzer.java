package com.elnerix.sa.model;

import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunch;

/**
 * Defines the service provider that allows additional types of data (at the moment, processor architectures)
 * to be decoded and displayed in graphical visualizations.
 */
public interface IAnalyzer {
	
	/**
	 * BaseAnalyzer.supports() walks these constants in declaration order, so reordering them
	 * changes the order of that list. A new constant is queried through supports(Feature) on every
	 * analyzer. A Feature is also passed, together with the processor name, to
	 * ILicenseAccessor.getLicense when AnalysisManager checks whether the user is licensed.
	 */
	public enum Feature {
		TRACE, TIMELINE, CRITICAL_CODE, PERFORMANCE, CALL_TREE, START_STOP,
		DBG_LOG
	}
	
	/**
	 * Determines whether this extension supports the given Feature.
	 * @param feature
	 * @return true if the feature is supported
	 */
	public boolean supports(Feature feature);
	
	/**
	 * @return A List containing all supported Analyzer.Features
	 * @see Feature
	 */
	public List<Feature> supports();
	
	/**
	 * @return A human-readable name describing the target device architecture
	 */
	public String getArchName();

	/**
	 * @return The set of processor names supported
	 * 
	 * User can create configurations to launch a particular processor.
	 * The name is known to the user.
	 */
	public String[] getProcessors();
	
	/**
	 * @return Symbolic name of plugin that provides a Configuration Provider for this architecture
	 */
	public String getConfigProviderName(String procName);

	/**
	 * @return Symbolic name of plugin that provides a Viewer Data Producer for this architecture
	 */
	public String getViewerDataProducerName(String procName);

	/**
	 * @return Symbolic name of plugin that provides a Probe controller for this architecture.
	 * The probe controls the on/off of the probe
	 */
	public String getTraceProbeFilePluginName(String procName);

	/**
	 * @return Symbolic name of plugin that provides a Decoder for this architecture
	 */
	public String getDecoderPluginName(String procName);

	/**
	 * @return How many cores for this architecture.
	 */
	public int getCoreCount(String procName);

	/**
	 * @return IAnalysisSession for this analyzer to use with the given launch
	 */
	IAnalysisSession createAnalysisSession(ILaunch launch) throws CoreException;
}
