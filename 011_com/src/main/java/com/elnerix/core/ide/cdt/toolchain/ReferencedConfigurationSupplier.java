/*
 * Supplies the CDT variable ReferencedConfigurationsOutput for context type 3 when the context is
 * a configuration description. The value is worked out on every getStringValue call. For each
 * referenced project that is accessible, it takes the configurations the reference lists, or the
 * default one when none are listed. It asks the managed build system for each configuration's
 * generated files and joins the quoted paths with single spaces. With no references or no outputs,
 * the value is an empty string.
 */
package com.elnerix.core.ide.cdt.toolchain;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.cdtvariables.CdtVariable;
import org.eclipse.cdt.core.cdtvariables.CdtVariableException;
import org.eclipse.cdt.core.cdtvariables.ICdtVariable;
import org.eclipse.cdt.core.cdtvariables.ICdtVariableMacroSupplier;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription.MultipleReferenceInfo;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;

/**
 * Defines the variable ReferencedConfigurationsOutput
 * which allows a target to access the output from a
 * referenced target.
 *
 */
public class ReferencedConfigurationSupplier implements
		ICdtVariableMacroSupplier
{

	public static final String REFERENCED_CONFIGURATION_OUTPUT = "ReferencedConfigurationsOutput";

	public ReferencedConfigurationSupplier()
	{
	
	}

	public ICdtVariable getMacro(String name, int type, Object context)
	{
		// A null or empty name yields no variable.
		if (name == null || name.length() == 0) {
			return null;
		}

		// Only context type 3 is served; every other type yields null.
		switch (type) {
		case 3:
			if (context instanceof ICConfigurationDescription && name.equals("ReferencedConfigurationsOutput")) {
				ICdtVariable var = new ReferencedConfigurationOutputMacro((ICConfigurationDescription) context);
				return var;
			}
			break;
		default:
			break;
		}

		return null;
	}

	public ICdtVariable[] getMacros(int type, Object context)
	{
		
		switch (type) {
		case 3:
			// Unlike getMacro, this offers the variable only when the configuration's project
			// description exists and has a project.
			if (context instanceof ICConfigurationDescription) {
				ICProjectDescription projectDescription = ((ICConfigurationDescription)context).getProjectDescription();
				if (projectDescription != null && projectDescription.getProject() != null) {
					return new ICdtVariable[] {
							new ReferencedConfigurationOutputMacro((ICConfigurationDescription)context)
					};
				}
			}
			break;
		default:
			break;
		}

		return null;
	}

	/**
	 * The value is not cached, so later edits to the references show up on the next read.
	 */
	public class ReferencedConfigurationOutputMacro extends CdtVariable
	{
		private ICConfigurationDescription configurationDescription;

		public ReferencedConfigurationOutputMacro(ICConfigurationDescription cfgDesc)
		{
			configurationDescription = cfgDesc;
		}

		public String getName()
		{
			return REFERENCED_CONFIGURATION_OUTPUT;
		}

		public String getStringValue() throws CdtVariableException
		{
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			StringBuilder sb = new StringBuilder();
			List<MultipleReferenceInfo> refInfo = configurationDescription.getMultipleReferenceInfo();
			for (MultipleReferenceInfo ref : refInfo) {
				IProject refProject = root.getProject(ref.projectName);
				// Closed or missing referenced projects are skipped without error.
				if (!refProject.isAccessible())
					continue;
				// Passing true loads the build info if it is not already loaded; projects without
				// managed build info add nothing.
				IManagedBuildInfo bi = ManagedBuildManager.getBuildInfo(refProject, true);
				if (bi != null) {
					ArrayList<IConfiguration> configurations = new ArrayList<IConfiguration>();
					// For example, a reference listing Debug and an unknown id yields only Debug,
					// since unknown ids return null and are dropped. An empty list falls back to
					// the default configuration.
					if (ref.configurationIds.size() != 0) {
						for (String cfgId : ref.configurationIds) {
							IConfiguration target = bi.getManagedProject().getConfiguration(cfgId);
							if (target != null)
								configurations.add(target);
						}
					} else {
						configurations.add(bi.getDefaultConfiguration());
					}
					for (IConfiguration config : configurations) {
						String[] generatedFiles = ManagedBuildManager.getGeneratedFiles(config.getBuilder(), config);
						if (generatedFiles != null) {
							for (String outputFile : generatedFiles) {
								// The separator is keyed on the whole buffer, so files from
								// different projects and configurations are also separated by
								// exactly one space.
								if (sb.length() > 0)
									sb.append(" ");
								sb.append(PathUtil.quotePath(outputFile));
							}
						}
					}
				}
			}
			return sb.toString();
		}

		public int getValueType()
		{
			return VALUE_TEXT;
		}

	}

}
