/*
 * Builds one applicator for each Eclipse launch configuration that a subclass accepts and that is
 * stored in a given project, and reports launch configuration changes to the RSE settings cache.
 * The constructor registers a launch configuration listener on the debug plugin's launch manager.
 * When a saved, non-local, accepted configuration changes, the listener schedules a background
 * system job that reports the configuration's project and host to the cache plugin, unless the
 * volatile flag has turned this off. getApplicators scans every launch configuration, finds its
 * owning project through an optional name-to-project map that it fills on misses, and passes the
 * collected applicators through the overridable sort.
 */
package com.elnerix.core.ide.applyToProject.util;

import com.elnerix.core.ide.applyToProject.IApplicator;
import com.elnerix.core.ide.applyToProject.IApplicatorFactory2;
import com.elnerix.core.ide.applyToProject.IApplicatorFactory3;
import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationListener;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.rse.core.model.IHost;

public abstract class LaunchConfigurationApplicatorFactory implements
        IApplicatorFactory2, IApplicatorFactory3 {

    /**
     * Written by setNotificationEnablement and read by listener callbacks, which may run on
     * another thread, so it is volatile; when false, change events are ignored.
     */
    protected volatile boolean notificationEnabled = true;

    protected abstract boolean isApplicable(ILaunchConfiguration launchConfiguration);

    protected abstract boolean isApplicable(Object releatedObject);

    protected abstract IHost getHost(ILaunchConfiguration launchConfiguration);

    protected abstract IApplicator createApplicator(Object relatedObject,
            IProject containerProject, ILaunchConfiguration launchConfiguration);

    /**
     * The default keeps the collection order; subclasses may reorder before getApplicators
     * converts the list to an array.
     */
    protected List<IApplicator> sort(List<IApplicator> applicators) {
        return applicators;
    }

    public LaunchConfigurationApplicatorFactory() {
        DebugPlugin.getDefault().getLaunchManager()
                .addLaunchConfigurationListener(new ILaunchConfigurationListener() {
                    public void launchConfigurationAdded(ILaunchConfiguration launchConfiguration) {
                    }

                    public void launchConfigurationChanged(
                            ILaunchConfiguration launchConfiguration) {
                        if (!notificationEnabled) {
                            return;
                        }

                        // Working copies are skipped, so only saved changes reach the cache.
                        if (launchConfiguration.isWorkingCopy()) {
                            return;
                        }
                        
                        if (launchConfiguration.isLocal()) {
                            return;
                        }
                        
                        if (!isApplicable(launchConfiguration)) {
                            return;
                        }

                        // A configuration without a workspace file has no project to report, so it
                        // is dropped here.
                        IFile file = launchConfiguration.getFile();
                        if (file == null) {
                            return;
                        }

                        // Project and host are resolved on the listener thread and captured as
                        // finals, so the job only forwards them.
                        final IProject project = file.getProject();
                        final IHost host = getHost(launchConfiguration);

                        Job job = new Job("Caching RSE settings.") {
                            protected IStatus run(IProgressMonitor monitor) {
                                RSESettingsCachePlugin.getDefault().reportProjectSettingUsage(
                                        project, host);
                                return Status.OK_STATUS;
                            }
                        };

                        // A system job is hidden from the normal progress views.
                        job.setSystem(true);
                        job.schedule();
                    }

                    public void launchConfigurationRemoved(ILaunchConfiguration launchConfiguration) {
                    }
                });
    }

    /**
     * The map maps configuration names to project names and is both read and updated here; pass
     * null to resolve every configuration from its file without caching.
     */
    public IApplicator[] getApplicators(Object relatedObject, IProject container,
            Map<String, String> launchName2ProjectName) {
        if (!isApplicable(relatedObject)) {
            return new IApplicator[0];
        }

        ILaunchManager lManager = DebugPlugin.getDefault().getLaunchManager();

        List<IApplicator> result = new ArrayList<IApplicator>();

        try {
            launchloop: for (ILaunchConfiguration launch : lManager.getLaunchConfigurations()) {
                if (!isApplicable(launch)) {
                    continue;
                }

                String key = launch.getName();
                String projectName = launchName2ProjectName != null ? launchName2ProjectName.get(key) : null;

                // On a cache hit, the project is compared by name only, and the file is not read.
                if (projectName != null) {
                    //the record was found

                    if (container.getName().equals(projectName)) {
                        result.add(createApplicator(relatedObject, container, launch));
                    }

                    continue launchloop;
                }

                //the record was not found

                IFile configurationFile = launch.getFile();

                //update the cache:
                if (launchName2ProjectName != null) {
                    // A configuration with no file is cached as an empty name, which never equals
                    // a project name. For example, "Run A" stored in project P is cached as "Run
                    // A"->"P", and a later call with container P matches it on the hit path.
                    String cachedValue = configurationFile != null ? configurationFile.getProject().getName() : new String();

                    launchName2ProjectName.put(key, cachedValue);
                }

                // On a miss, the file's project is compared with the container as an IProject, not
                // by name.
                if (configurationFile == null || !configurationFile.getProject().equals(container)) {
                    continue launchloop;
                }

                result.add(createApplicator(relatedObject, container, launch));
            }
        } catch (CoreException ex) {
            ex.printStackTrace();
        }

        result = sort(result);

        return result.toArray(new IApplicator[result.size()]);
    }

    /**
     * Uses no cache, so each configuration's file is read.
     */
    public IApplicator[] getApplicators(Object releatedObject, IProject container) {
        return getApplicators(releatedObject, container, null);
    }

    /**
     * Affects only the change listener and not getApplicators.
     */
    public void setNotificationEnablement(boolean enabled) {
        notificationEnabled = enabled;
    }

}
