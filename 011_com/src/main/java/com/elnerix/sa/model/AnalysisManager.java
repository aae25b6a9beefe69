package com.elnerix.sa.model;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.sa.LaunchConfigUtils;
import com.elnerix.sa.Messages;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * Manages all currently supported {@link IAnalyzer}s.
 */
public class AnalysisManager {
	
	/**
	 * The instance is created as soon as the class loads, so the extension registry is read only
	 * once. Analyzers contributed after that are never added.
	 */
	private static AnalysisManager instance = new AnalysisManager();
	private List<IAnalyzer> analyzers = new ArrayList<IAnalyzer>();
	
	private AnalysisManager() {
		IExtensionPoint ep = Platform.getExtensionRegistry()
			.getExtensionPoint("com.elnerix.sa", "analyzer");
		// Without the extension point the list stays empty, and every getAnalyzer(String) call
		// ends in the CoreException below.
		if (ep == null) {
			// No analyzers defined
			CWExceptionLogger.logAssert(false, "No analyzers have been defined.");
			return;
		}
		
		IConfigurationElement[] elements = ep.getConfigurationElements();
		for (IConfigurationElement element : elements) {
			// A contribution whose class cannot be created is logged and skipped, so the remaining
			// analyzers still load.
			try {
				IAnalyzer analyzer = (IAnalyzer) element.createExecutableExtension("class");
				analyzers.add(analyzer);
			} catch (CoreException e) {
				CWExceptionLogger.log(e);
			}
		}
	}
	
	/**
	 * @return The default instance
	 */
	public static AnalysisManager getDefault() {
		return instance;
	}
	
	/**
	 * @param launch
	 * @return The analyzer configured for the given launch
	 * @throws CoreException If no analyzer is configured for the given launch
	 * or the launch's configuration cannot be accessed.
	 */
	public IAnalyzer getAnalyzer(ILaunch launch) throws CoreException {
		return getAnalyzer(launch.getLaunchConfiguration());
	}
	
	/**
	 * @param config
	 * @return The analyzer configured for the given launch configuration
	 * @throws CoreException If no analyzer is configured for the given config
	 * or the config cannot be accessed.
	 */
	public IAnalyzer getAnalyzer(ILaunchConfiguration config) throws CoreException {
		String processor = LaunchConfigUtils.getProcessor(config);
		return getAnalyzer(processor);
	}
	
	/**
	 * @param processor
	 * @return The analyzer configured for the given processor name
	 * @throws CoreException If no analyzer is configured for the given processor
	 */
	public IAnalyzer getAnalyzer(String processor) throws CoreException {
		// getPlatformType never returns null. An unknown or null processor name gives "INVALID".
		String platform = PlatformType.getPlatformType(processor).toString();
		
		// Analyzers are tried in registry order. The first one listing either the exact processor
		// name or its platform string wins, for example "Kinetis" for a part mapped to TYPE_ARM. A
		// later analyzer that lists the exact name loses to it.
		for (IAnalyzer analyzer : getAllAnalyzers()) {
			for (String cur : analyzer.getProcessors()) {
				if (cur.equals(processor) || cur.equals(platform)) {
					return analyzer;					
				}
			}
		}
		String msg = MessageFormat.format(
				Messages.AnalysisManager_ArchitectureNotSupported, 
					processor != null ? processor : "null");
		IStatus status = new Status(IStatus.ERROR, "com.elnerix.sa", msg);
		throw new CoreException(status);
	}
	
	/**
	 * @return A List of all supported analyzers
	 */
	public List<IAnalyzer> getAllAnalyzers() {
		// This is the internal list itself, not a copy.
		return analyzers;
	}
	
	/**
	 * @return All processor names currently supported
	 * @see IAnalyzer#getProcessors()
	 */
	public String[] getProcessors() {
		// A name listed by more than one analyzer appears more than once, in analyzer order.
		List<String> processors = new ArrayList<String>();
		for (IAnalyzer analyzer : analyzers) {
			for (String processor : analyzer.getProcessors()) {
				processors.add(processor);
			}
		}
		return processors.toArray(new String[processors.size()]);
	}
	
	/**
	 * Determines whether the user is licensed for the given launch configuration
	 * and feature.
	 * @param config
	 * @param feature
	 * @return false if a license is required but not present, true otherwise
	 * @throws CoreException If the config is invalid, or if no analyzer is
	 * configured for the given config
	 */
	public boolean isUserLicensed(ILaunchConfiguration config, IAnalyzer.Feature feature) throws CoreException {
		// A null license means the feature is unprotected. Only a license that is both required
		// and absent yields false.
		ILicenseSupport license = getLicense(config, feature);
		if (license != null) {
			if (license.isRequired() &&
				(!license.isExtant())) {
				return false;
			}
		}
		return true;
	}
	
	public ILicenseSupport getLicense(ILaunchConfiguration config, IAnalyzer.Feature feature) throws CoreException {
		IAnalyzer analyzer = AnalysisManager.getDefault().getAnalyzer(config);
		if (! (analyzer instanceof ILicenseAccessor)) {
			return null; // analyzer provides no license = no protection
		}
		ILicenseAccessor licenseAccessor = (ILicenseAccessor) analyzer;
		String processor = LaunchConfigUtils.getProcessor(config);
		return licenseAccessor.getLicense(feature, processor);
	}
}
