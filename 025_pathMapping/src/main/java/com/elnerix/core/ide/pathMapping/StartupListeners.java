/*
 * Hooks path-mapping setup into workbench startup. earlyStartup defers to the UI thread, where
 * execute registers a listener for newly added launch configurations and schedules a background
 * job over the existing ones. Both routes pass each configuration to Util.setupConfiguration.
 */
package com.elnerix.core.ide.pathMapping;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationListener;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.progress.UIJob;

public class StartupListeners implements IStartup {

    /**
     * The workbench calls earlyStartup off the UI thread, so execute is queued as a UIJob and the
     * listener is registered from the UI thread.
     */
    public void earlyStartup() {
        // start listener for lazy initialization
        UIJob job = new UIJob("") { //$NON-NLS-1$
            public IStatus runInUIThread(IProgressMonitor monitor) {
                execute();
                return Status.OK_STATUS;
            }
        };
        job.schedule();
    }

    public void execute() {
        // add launch configuration listener
        final ILaunchManager lmgr = DebugPlugin.getDefault().getLaunchManager();
        lmgr.addLaunchConfigurationListener(new ILaunchConfigurationListener() {
            
            @Override
            public void launchConfigurationAdded(final ILaunchConfiguration configuration) {
                
                // run update in the GUI thread
                if (! configuration.isWorkingCopy()) {
                    // Working copies are skipped; only saved configurations are set up, and the
                    // setup runs later in its own UIJob instead of inside the callback.
                    UIJob job = new UIJob("") { //$NON-NLS-1$
                        public IStatus runInUIThread(IProgressMonitor monitor) {
                            Util.setupConfiguration(configuration);
                            return Status.OK_STATUS;
                        }
                    }; 
                    job.schedule();
                }
            }

            // Changes and removals need no handling here.
            @Override
            public void launchConfigurationChanged(ILaunchConfiguration configuration) {
            }

            @Override
            public void launchConfigurationRemoved(ILaunchConfiguration configuration) {
            }
        });
        
        // start job to set up the existing launch configurations
        Job job = new Job("") { //$NON-NLS-1$
            // The listener is registered before this scan, so a configuration added meanwhile may
            // be set up by both. A CoreException ends the scan silently and still returns OK;
            // setSystem hides the job from the progress UI.
            protected IStatus run(IProgressMonitor monitor) {
                try {
                    for (ILaunchConfiguration configuration : lmgr.getLaunchConfigurations()) {
                        Util.setupConfiguration(configuration);
                    }
                } catch (CoreException e) {        
                }
                return Status.OK_STATUS;
            }
        };
        job.setSystem(true);
        job.schedule();     
    }
}
