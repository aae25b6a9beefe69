/*
 * Maps a project's managed-build project type to the include-path option ids that the change
 * wizard copies from the template and that the settings contributor applies to the new project.
 * The first family marker found as a substring of the type's base id decides which ids are
 * returned.
 */
package com.elnerix.mcu.changewizard;

import com.elnerix.core.ide.changewizard.SettingsContributor;

import java.util.Vector;

import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;

/**
 * Holds only a static method, so callers use it without creating an instance.
 */
public class WizardUtil
{

	/**
	 * Utility to gather all the include paths and return a vector of the IDs. This includes
	 * all tool types.
	 * @param project The specified project.
	 * @return the include path option IDs for the project's toolchain, empty if none apply.
	 */
	public static Vector<SettingsContributor.IncludePathIdSet> getIncludePathIDs(IProject project)
	{
		// First get a handle to the original build information.
	    IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(project);
	    // Created before the null check so a project without managed build info yields an empty
	    // vector rather than null.
	    Vector<SettingsContributor.IncludePathIdSet> includePaths = new Vector<SettingsContributor.IncludePathIdSet>();
	    
	    if (info != null)
	    {
			// The base id is searched with contains, so a marker anywhere in the id selects the
			// branch.
			String baseId = info.getManagedProject().getProjectType().getBaseId();
			
			// Branch order matters because the first match wins. For example,
			// "toolchain.hcs08.executable" contains "hcs08" and takes the HCS08 branch, while
			// "toolchain.rs08.executable" lacks "hcs08" and falls through to RS08.
			if(baseId.contains(IMCUWizardConstant.CF_TYPE))
			{
				// Each entry pairs an option id with a flag: true for the recursive include
				// variant, false for the plain list.
				includePaths.add(new SettingsContributor.IncludePathIdSet(IMCUWizardConstant.CF_Compiler_IncludePaths_ID, false));
				includePaths.add(new SettingsContributor.IncludePathIdSet(IMCUWizardConstant.CF_Compiler_IncludePathsRecursive_ID, true));
				includePaths.add(new SettingsContributor.IncludePathIdSet(IMCUWizardConstant.CF_Asm_IncludePaths_ID, false));
				includePaths.add(new SettingsContributor.IncludePathIdSet(IMCUWizardConstant.CF_Asm_IncludePathsRecursive_ID, true));
			}
			else if (baseId.contains(IMCUWizardConstant.HCS08_TYPE))
			{
				// HCS08 gets only two entries, a compiler and an assembler list, with no recursive
				// variants.
				includePaths.add(new SettingsContributor.IncludePathIdSet(IMCUWizardConstant.S08_Compiler_IncludePaths_ID, false));
				includePaths.add(new SettingsContributor.IncludePathIdSet(IMCUWizardConstant.S08_Asm_IncludePaths_ID, false));
			} 
			else if(baseId.contains(IMCUWizardConstant.RS08_TYPE))
			{
				// This id holds the same string as the HCS08 compiler id, so RS08 ends up with the
				// same two entries as HCS08.
				includePaths.add(new SettingsContributor.IncludePathIdSet(IMCUWizardConstant.RS08_Compiler_IncludePaths_ID, false));
				includePaths.add(new SettingsContributor.IncludePathIdSet(IMCUWizardConstant.S08_Asm_IncludePaths_ID, false));
			} 
			else if(baseId.contains(IMCUWizardConstant.EPPC_TYPE)) // this is ppc
			{
				includePaths.add(new SettingsContributor.IncludePathIdSet(IMCUWizardConstant.EPPC_Compiler_IncludePaths_ID, false));
				includePaths.add(new SettingsContributor.IncludePathIdSet(IMCUWizardConstant.EPPC_Compiler_IncludePathsRecursive_ID, true));
				includePaths.add(new SettingsContributor.IncludePathIdSet(IMCUWizardConstant.EPPC_Asm_IncludePaths_ID, false));
				includePaths.add(new SettingsContributor.IncludePathIdSet(IMCUWizardConstant.EPPC_Asm_IncludePathsRecursive_ID, true));
			}
			else if(baseId.contains(IMCUWizardConstant.S12Z_TYPE))
			{
				// Only three entries here, since no recursive assembler include id is defined for
				// S12Z.
				includePaths.add(new SettingsContributor.IncludePathIdSet(IMCUWizardConstant.S12Z_Compiler_IncludePaths_ID, false));
				includePaths.add(new SettingsContributor.IncludePathIdSet(IMCUWizardConstant.S12Z_Compiler_IncludePathsRecursive_ID, true));
				includePaths.add(new SettingsContributor.IncludePathIdSet(IMCUWizardConstant.S12Z_Asm_IncludePaths_ID, false));
			}
			else if(baseId.contains(IMCUWizardConstant.DSC_TYPE))
			{
				includePaths.add(new SettingsContributor.IncludePathIdSet(IMCUWizardConstant.DSC_Compiler_IncludePaths_ID, false));
				includePaths.add(new SettingsContributor.IncludePathIdSet(IMCUWizardConstant.DSC_Compiler_IncludePathsRecursive_ID, true));
				includePaths.add(new SettingsContributor.IncludePathIdSet(IMCUWizardConstant.DSC_Asm_IncludePaths_ID, false));
				includePaths.add(new SettingsContributor.IncludePathIdSet(IMCUWizardConstant.DSC_Asm_IncludePathsRecursive_ID, true));
			}
			else if(baseId.contains(IMCUWizardConstant.ARM_TYPE))
			{
				// Reached only when no earlier marker matched, since "arm" is tested last.
				includePaths.add(new SettingsContributor.IncludePathIdSet(IMCUWizardConstant.ARM_Compiler_IncludePaths_ID, false));
				includePaths.add(new SettingsContributor.IncludePathIdSet(IMCUWizardConstant.ARM_Compiler_IncludePathsRecursive_ID, true));
				includePaths.add(new SettingsContributor.IncludePathIdSet(IMCUWizardConstant.ARM_Asm_IncludePaths_ID, false));
				includePaths.add(new SettingsContributor.IncludePathIdSet(IMCUWizardConstant.ARM_Asm_IncludePathsRecursive_ID, true));
			}
	    }
		// When no marker matches, the vector is empty and no include-path options are carried
		// over.
		return includePaths;
	}
}
