/*
 * Turns off workspace parallel build for each configuration of a managed project that has a
 * pre-build step. It clears the flag through the configuration's builder. The build info is saved
 * once, and only if at least one configuration was changed.
 */
package com.elnerix.core.ide.util;

import com.elnerix.core.ide.cdt.toolchain.IProjectHotFix;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.internal.core.Builder;
import org.eclipse.cdt.managedbuilder.internal.core.Configuration;
import org.eclipse.core.resources.IProject;

/**
 * Turns off workspace parallel build for configurations that have a pre-build step.
 *
 */
public class PreBuildHotFix implements IProjectHotFix {

    public void apply(IProject project, IManagedBuildInfo buildInfo) {

        IManagedProject mProj = buildInfo.getManagedProject();
        IConfiguration[] configurations = mProj.getConfigurations();
        
        boolean doSave = false;
        
        for (IConfiguration icon : configurations) {
            // A null or empty pre-build command both count as having no step.
            boolean hasPreBuiStep = (icon.getPrebuildStep() != null && icon.getPrebuildStep().length() > 0);

            if (hasPreBuiStep) {
                // Disable parallel build for configurations with pre-build steps
                Configuration cfg = (Configuration)icon;
                // This assumes the internal Configuration and Builder classes; any other
                // implementation would throw ClassCastException. Only configurations that have the
                // flag set are reset, so doSave marks a real change.
                if (cfg.getWorkspaceParallelBuild()) {
                    ((Builder)cfg.getBuilder()).resetWorkspaceParallelBuildOnVar();
                    doSave = true;
                }
            }
        }
        
        if (doSave) {
            // A single save after the loop covers every configuration that was reset.
            ManagedBuildManager.saveBuildInfo(project, false);
        }
    }

}
