package com.elnerix.sa.model;

/**
 * An analyzer whose features are licensed (AnalysisManager.getLicense).
 */
public interface ILicenseAccessor {
	/**
	 * @param feature the feature to be used
	 * @param processor the processor of the launch configuration
	 * @return the licence of the feature for that processor, or null when the feature needs none
	 */
	ILicenseSupport getLicense(IAnalyzer.Feature feature, String processor);
}
