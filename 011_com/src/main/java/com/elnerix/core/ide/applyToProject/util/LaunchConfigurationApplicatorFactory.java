package com.elnerix.core.ide.applyToProject.util;

import com.elnerix.core.ide.applyToProject.IApplicator;
import com.elnerix.core.ide.applyToProject.IApplicatorFactory2;
import com.elnerix.core.ide.applyToProject.IApplicatorFactory3;
import com.elnerix.core.ide.applyToProject.IApplicatorFactory4;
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

/**
 * An applicator factory that creates applicators from the existing launch configurations
 * that belong to a given project.
 */
public abstract class LaunchConfigurationApplicatorFactory implements
		IApplicatorFactory2, IApplicatorFactory3, IApplicatorFactory4 {

	/**
	 * When notificationEnabled is <code>false</code>, the launch configuration listener that was
	 * installed in the 0-parameter constructor will ignore notifications.
	 */
	protected volatile boolean notificationEnabled = true;
	
	/**
	 * @param launchConfiguration
	 * @return <code>true</code> if this applicator factory is interested in the given launch configuration.
	 * Clients can implement this method to filter a list of launch configurations.
	 */
	protected abstract boolean isApplicable( ILaunchConfiguration launchConfiguration );
	
	/**
	 * @param project
	 * @return <code>true</code> if this applicator factory could apply to the given project.
	 * Clients can implement this method to filter projects.
	 */
	protected abstract boolean isApplicable( Object project );
	
	/**
	 * @param launchConfiguration
	 * @return the hosts used by this launch configuration
	 */
	protected abstract IHost[] getHosts( ILaunchConfiguration launchConfiguration);
	
	/**
	 * @param object
	 * @param project
	 * @param launchConfiguration
	 * @return a newly created applicator
	 */
	protected abstract IApplicator createApplicator(Object object, IProject project, ILaunchConfiguration launchConfiguration );
	
	/**
	 * @param list
	 * @return orders and possibly filters the given applicators to be returned to clients.
	 *  The base implementation returns the given list without modification.
	 */
	protected List<IApplicator> sort( List<IApplicator> list ){
		// Subclasses may reorder or drop entries; the result becomes the returned array.
		return list;
	}
		
	public LaunchConfigurationApplicatorFactory() {
		DebugPlugin.getDefault().getLaunchManager().addLaunchConfigurationListener(new ILaunchConfigurationListener() {
			
			public void launchConfigurationRemoved(ILaunchConfiguration launchConfiguration) {
			}
			
			public void launchConfigurationChanged(ILaunchConfiguration launchConfiguration) {
				if( !notificationEnabled) return;
				// Working copies and local configs are ignored, so only saved, workspace-shared
				// configs report settings usage.
				if( launchConfiguration.isWorkingCopy() || launchConfiguration.isLocal() ){
					return;
				}
				if( isApplicable(launchConfiguration)){
					final IFile file = launchConfiguration.getFile();
					if( file == null ){
						return;
					}
					final IProject project = file.getProject();
					final IHost[] hosts = getHosts(launchConfiguration);
					
					// The project and hosts are read now, on the listener's thread, and the report
					// runs later in a background job hidden from the user.
					Job job = new Job("Caching RSE settings."){
						protected IStatus run(IProgressMonitor monitor) {
							RSESettingsCachePlugin.getDefault().reportProjectSettingUsage(project, hosts);
							return Status.OK_STATUS;
						}}; 
					job.setSystem(true);
					job.schedule();
				}
			}
			
			public void launchConfigurationAdded(ILaunchConfiguration launchConfiguration) {
			}
		});
	}

	public IApplicator[] getApplicators(IProject project,
			Map<String, String> launchConfigToProjectMap) {
		
		// Passes no source object, so isApplicable(Object) is never checked.
		return getApplicators( null, project, launchConfigToProjectMap);
	}
	/**
	 * @see #getApplicators(IProject, Map)
	 */
	public IApplicator[] getApplicators(Object project, IProject targetProject, Map<String, String> launchConfigToProjectMap) {
		// A null source object skips this filter and applies to every project.
		if( project != null && !isApplicable(project)){
			return new IApplicator[0];
		}
		ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager(); 
		List<IApplicator> list = new ArrayList<IApplicator>();
		try {
			String targetProjectName = targetProject.getName();
			for( ILaunchConfiguration lc : launchManager.getLaunchConfigurations()){
				
				String launchConfigName = lc.getName();
				boolean done = false;
				// The map works as a cache across calls. Once a config name has an entry, later
				// calls go only by the recorded project name and skip isApplicable and the file
				// lookup.
				if( launchConfigToProjectMap != null ){
					String mappedProjectName = launchConfigToProjectMap.get(launchConfigName);
					if( mappedProjectName != null ){
						if( targetProjectName.equals(mappedProjectName)){
							IApplicator applicator = createApplicator( project, targetProject, lc);
							list.add(applicator);
						}
						done = true;
					}
				}
				if( !done ){
					// Only configs not yet in the map are filtered here; a mapped config is used
					// whenever its recorded name matches.
					if( !isApplicable(lc)){
						continue;
					}
					IFile source = lc.getFile();
					IProject sourceProject = null;
					if( source != null ){
						sourceProject = source.getProject();
					}
					if( launchConfigToProjectMap != null ){
						// The entry is recorded before the null check, so configs without a
						// project file are cached too and skipped quickly next time.
						launchConfigToProjectMap.put(launchConfigName, sourceProject != null ? sourceProject.getName() : "" );
					}
					if( sourceProject == null ){
						continue;
					}	
					if( sourceProject.equals(targetProject)){
						IApplicator applicator = createApplicator( project, targetProject, lc);
						list.add(applicator);
					}
				}
				
			}
		}
		catch( CoreException e ){
			// On failure, the applicators gathered so far are still sorted and returned.
			e.printStackTrace();
		}
		List<IApplicator> sorted = sort(list);
		return sorted.toArray( new IApplicator[sorted.size()]);
	}

	public IApplicator[] getApplicators(Object project, IProject targetProject) {
		return getApplicators(project, targetProject, null);
	}
	
	/**
	 * The field is volatile, so notifications arriving after this write see the new value.
	 */
	public void setNotificationEnablement( boolean enable ){
		notificationEnabled = enable;
	}
}
