/*
 * Applies one extension's option rewrites to a project. Each configuration element of the
 * extension gives an option id, an old value and a new value. For every configuration of the
 * project's managed build, the code collects the matching options from each tool and from the tool
 * chain. It then rewrites each enumerated option whose current value equals the old value. The
 * build info is saved once at the end, and only if something changed.
 */
package com.elnerix.core.ide.cdt.toolchain;

import java.util.ArrayList;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IHoldsOptions;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;

class ToolOptionHotFix implements IProjectHotFix2 {
	private IExtension extension;

	public ToolOptionHotFix(IExtension extension) {
		this.extension = extension;
	}

	public void apply(IProject project, IManagedBuildInfo buildInfo) {
		boolean saveFlag = false;
		IConfigurationElement elements[] = extension.getConfigurationElements();
		for (IConfigurationElement element : elements) {
			String	optionId = element.getAttribute("optionId"); //$NON-NLS-1$
			String	oldValue = element.getAttribute("oldValue"); //$NON-NLS-1$
			String	newValue = element.getAttribute("newValue"); //$NON-NLS-1$
			for (IConfiguration config : buildInfo.getManagedProject().getConfigurations()) {
				// The list is rebuilt for each configuration, so an option found in one
				// configuration is never set in another.
				ArrayList<ApplicableOptions> list = new ArrayList<ApplicableOptions>();
				
				ITool tools[] = config.getTools();
				for (ITool tool : tools) {
					IOption option = tool.getOptionBySuperClassId(optionId);
					if (option != null) {
						list.add(new ApplicableOptions(option, tool));
					}
				}
				IToolChain toolChain = config.getToolChain();
				if (toolChain != null) {
					IOption option = toolChain.getOptionBySuperClassId(optionId);
					if (option != null) {
						list.add(new ApplicableOptions(option, toolChain));
					}
				}
				
				if (list.size() > 0) {
					for (ApplicableOptions item : list) {
						try {
							// Only enumerated options are rewritten; options of other value types
							// are skipped even when their id matches.
							if (item.option.getValueType() != IOption.ENUMERATED) {
								continue;
							}
							if (item.option.getStringValue().equals(oldValue)) {
								// The value is set through the configuration, using the tool or
								// tool chain the option was found in.
								config.setOption(item.holder, item.option, newValue);
								saveFlag = true;
							}
						} catch (BuildException e) {
							// A failure on one option is only printed, so the remaining options
							// and configurations are still processed.
							e.printStackTrace();
						}
					}
				}
			}
		}
		
		// One save covers all changes, and no save happens when no option matched its old value.
		if (saveFlag) {
			ManagedBuildManager.saveBuildInfo(project, false);
		}
	}

	public String getUniquePersistentID() {
		String uid = extension.getUniqueIdentifier();
		// Falls back to the namespace id when the extension has no unique id.
		if (uid == null) {
			uid = extension.getNamespaceIdentifier();
		}
		return uid;
	}

	public IProjectHotFix2[] getAggregatedHotFixes() {
		return null;
	}
	
	/**
	 * Pairs an option with the tool or tool chain it was found in, since setOption needs both.
	 */
	class ApplicableOptions {
		IOption option;
		IHoldsOptions holder;
		
		ApplicableOptions(IOption option, IHoldsOptions holder) {
			this.option = option;
			this.holder = holder;
		}
	}
}
