package com.elnerix.core.ide.cdt.toolchain;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IBuildObject;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IHoldsOptions;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IOptionApplicability;
import org.eclipse.cdt.managedbuilder.core.IResourceConfiguration;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

/**
 * This is the option applicability calculator class that allows the user
 * to incorporate the proxy option into the makefile if the shared
 * option has the value expected by the proxy option
 */
public class SharedSettingsProxyOptionApplicabilityCalculator implements IOptionApplicability, IExecutableExtension {
	private static final String TOOLCHAIN_MARKER = ".toolchain.";  //$NON-NLS-1$
	private static final String PROXY_OPTION_MARKER = ".proxyoption."; //$NON-NLS-1$
	private static final String SHARED_OPTION_MARKER = ".sharedoption."; //$NON-NLS-1$
	
	String proxyOptionId;
	String sharedOptionId;
	String expectedValue;

	/* (non-Javadoc)
	 * @see org.eclipse.cdt.managedbuilder.core.IOptionApplicability#isOptionEnabled(org.eclipse.cdt.managedbuilder.core.IBuildObject, org.eclipse.cdt.managedbuilder.core.IHoldsOptions, org.eclipse.cdt.managedbuilder.core.IOption)
	 */
	public boolean isOptionEnabled(IBuildObject configuration, IHoldsOptions holder,
			IOption option) {
		return true;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.cdt.managedbuilder.core.IOptionApplicability#isOptionUsedInCommandLine(org.eclipse.cdt.managedbuilder.core.IBuildObject, org.eclipse.cdt.managedbuilder.core.IHoldsOptions, org.eclipse.cdt.managedbuilder.core.IOption)
	 */
	public boolean isOptionUsedInCommandLine(IBuildObject configuration,
			IHoldsOptions holder, IOption option) {
		IOption shared = findGlobalOption(configuration, sharedOptionId);
		if (shared == null) {
			logError(NLS.bind(Messages.getString("SharedSettingsProxyOptionApplicabilityCalculator.1"), sharedOptionId, proxyOptionId), null); //$NON-NLS-1$
			return false;
		}

		try {
			int type = shared.getValueType();
			switch (type) {
			case IOption.BOOLEAN:
				boolean flag = shared.getBooleanValue();
				
				int idx = 0;
				// For a boolean shared option only the last segment of expectedValue counts, and
				// it should be "true" or "false".
				if ((idx = expectedValue.lastIndexOf('.')) == -1) 
					return false;

				String trailingID = expectedValue.substring(idx+1);
				boolean expFlag = trailingID.equals("true"); //$NON-NLS-1$

				// Any other segment is logged and then handled as false.
				if (!expFlag && !trailingID.equals("false")) { //$NON-NLS-1$
					logError(NLS.bind(Messages.getString("SharedSettingsProxyOptionApplicabilityCalculator.badBoolValue"), proxyOptionId), null); //$NON-NLS-1$
				}

				if (flag != expFlag)
					return false;
				
				// When the values match, the shared option's own calculator still has the final
				// say. It is asked with the holder that belongs to this configuration.
				if (shared.getApplicabilityCalculator() != null) {
					return shared.getApplicabilityCalculator().isOptionUsedInCommandLine(configuration, getOptionHolder(configuration, shared), shared);
				}
				return true;
				
			case IOption.ENUMERATED:
				// An enumerated value is the id of the selected entry, so it must equal the whole
				// expectedValue, e.g. "a.toolchain.sharedoption.opt.fast".
				String val1 = (String)shared.getValue();
				if (!val1.equals(expectedValue)) 
					return false;
				if (shared.getApplicabilityCalculator() != null) {
					return shared.getApplicabilityCalculator().isOptionUsedInCommandLine(configuration, getOptionHolder(configuration, shared), shared);
				}
				return true;
				
				
			case IOption.STRING:
				// The proxy option takes over the value of the shared string option
				String val2 = (String)shared.getValue();
				int strsize = val2.length();
				// An empty shared string leaves the proxy value as it was.
				if (strsize > 0)
					option.setValue(val2);
				// A calculator on the shared option decides even when the string is empty. Without
				// one, only a non-empty string puts the proxy on the command line.
				if (shared.getApplicabilityCalculator() != null) {
					return shared.getApplicabilityCalculator().isOptionUsedInCommandLine(configuration, getOptionHolder(configuration, shared), shared);
				}
				
				if(strsize > 0)
					return true;
				else return false;
				
			default:
				logError(NLS.bind(Messages.getString("SharedSettingsProxyOptionApplicabilityCalculator.unsupportedType"), sharedOptionId), null); //$NON-NLS-1$
				return false;
			}

		} catch (BuildException e) {
			logError(NLS.bind(Messages.getString("SharedSettingsProxyOptionApplicabilityCalculator.0"), sharedOptionId), e); //$NON-NLS-1$
			return false;
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.cdt.managedbuilder.core.IOptionApplicability#isOptionVisible(org.eclipse.cdt.managedbuilder.core.IBuildObject, org.eclipse.cdt.managedbuilder.core.IHoldsOptions, org.eclipse.cdt.managedbuilder.core.IOption)
	 */
	public boolean isOptionVisible(IBuildObject configuration,
			IHoldsOptions holder, IOption option) {
		// The proxy never appears in the option pages; it only follows the shared option.
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IExecutableExtension#setInitializationData(org.eclipse.core.runtime.IConfigurationElement, java.lang.String, java.lang.Object)
	 */
	public void setInitializationData(IConfigurationElement config,
			String propertyName, Object data) throws CoreException {
		proxyOptionId = config.getAttribute("id"); //$NON-NLS-1$
		int poFound = proxyOptionId.indexOf(PROXY_OPTION_MARKER);
		int tcFound = proxyOptionId.indexOf(TOOLCHAIN_MARKER);

		// On this return, on the next one, and when no dot follows the option name, sharedOptionId
		// and expectedValue stay null.
		if (tcFound == -1) {
			logError(NLS.bind(Messages.getString("SharedSettingsProxyOptionApplicabilityCalculator.4"), proxyOptionId), null); //$NON-NLS-1$
			return;
		}
		if (poFound == -1) {
			logError(NLS.bind(Messages.getString("SharedSettingsProxyOptionApplicabilityCalculator.3"), proxyOptionId), null); //$NON-NLS-1$
			return;
		}
			
		// Keeps everything up to and including ".toolchain" but not the trailing dot. For the id
		// "a.toolchain.proxyoption.opt.true" this gives "a.toolchain".
		String tcPrefix = proxyOptionId.substring(0, tcFound + TOOLCHAIN_MARKER.length() - 1);
		
		// Skip past the option marker
		int optStart = poFound + PROXY_OPTION_MARKER.length();
		// With the id above, optStart is 24, nextDot is 27 and optName is "opt". sharedOptionId
		// becomes "a.toolchain.sharedoption.opt" and expectedValue becomes
		// "a.toolchain.sharedoption.opt.true".
		int nextDot = proxyOptionId.indexOf('.', optStart);
		if (nextDot != -1) {
			String optName = proxyOptionId.substring(optStart, nextDot);
			sharedOptionId = tcPrefix + SHARED_OPTION_MARKER + optName;
			expectedValue = tcPrefix + SHARED_OPTION_MARKER + optName + proxyOptionId.substring(nextDot);
		} else {
			logError(NLS.bind(Messages.getString("SharedSettingsProxyOptionApplicabilityCalculator.2"), proxyOptionId), null); //$NON-NLS-1$
		}
	}

	/** 
	 * Find the shared option that is in the toolchain
	 * @param configuration  The build object that's being checked
	 * @param optionId  The ID of the shared option
	 * @return The IOption representing the shared option
	 */
	private IOption findGlobalOption(IBuildObject configuration, String optionId) {
		// Only configurations and resource configurations are resolved. Any other build object, or
		// a configuration without a tool chain, yields null.
		IConfiguration cfg = null;
		if (configuration instanceof IConfiguration) {
			cfg = (IConfiguration)configuration;
		} else if (configuration instanceof IResourceConfiguration) {
			cfg = ((IResourceConfiguration)configuration).getParent();
		}
		
		if (cfg != null) {
			IToolChain toolChain = cfg.getToolChain();
			if (toolChain != null) {
				return toolChain.getOptionBySuperClassId(optionId);
			}
		}
		return null;
	}

	/**
	 * Finds the holder of the option within the configuration of the build object
	 * @param configuration  The build object that's being checked
	 * @param option  The option whose holder is wanted
	 * @return The holder of the option
	 */
	private IHoldsOptions getOptionHolder(IBuildObject configuration, IOption option) {
		IConfiguration cfg = null;
		if (configuration instanceof IConfiguration) {
			cfg = (IConfiguration)configuration;
		} else if (configuration instanceof IResourceConfiguration) {
			cfg = ((IResourceConfiguration)configuration).getParent();
		}

		// Reached only after findGlobalOption found the option, which needs cfg to resolve from
		// the same build object. The defining holder is swapped for this configuration's tool
		// chain, or for the first of its tools derived from that tool. With no such tool the
		// original holder is kept.
		IHoldsOptions holder = option.getOptionHolder();
		// Update this holder to a proper holder for the configuration
        if (holder instanceof IToolChain) holder = cfg.getToolChain();
        else if (holder instanceof ITool) {
        	ITool filterTool[] = cfg.getToolsBySuperClassId(holder.getId());
        	if (filterTool.length > 0)
        		holder = filterTool[0];
        }
		return holder;
	}


	/**
	 * Log any error to Eclipse log
	 * 
	 * @param reason
	 *            The message to log.
	 * @param e
	 *            The exception causing the error, may be null.
	 */
	private static void logError(String reason, Exception e) {
		// Logged under this plug-in's id with severity ERROR; e may be null.
		IStatus status = new Status(IStatus.ERROR, "com.elnerix.core.ide.cdt.toolchain", //$NON-NLS-1$
				IStatus.OK, "ProxyOptionHandler: " + reason, e); //$NON-NLS-1$
		Activator.getDefault().getLog().log(status);
	}

}
