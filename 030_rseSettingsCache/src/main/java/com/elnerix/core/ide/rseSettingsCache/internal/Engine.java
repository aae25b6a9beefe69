package com.elnerix.core.ide.rseSettingsCache.internal;

import com.elnerix.core.ide.applyToProject.ApplicationEngine;
import com.elnerix.core.ide.applyToProject.IApplicator;
import com.elnerix.core.ide.rseSettingsCache.Activator;
import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.LinkedList;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Status;
import org.eclipse.rse.core.IRSEInitListener;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.events.ISystemModelChangeEvent;
import org.eclipse.rse.core.events.ISystemModelChangeListener;
import org.eclipse.rse.core.events.ISystemResourceChangeEvent;
import org.eclipse.rse.core.events.ISystemResourceChangeListener;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.subsystems.ISubSystem;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * This class is responsible for keeping track of the settings that
 * are used and for applying these settings automatically to a new
 * workspace.
 */
public class Engine implements IResourceChangeListener {

	private static final String RSE_HOST_SETTINGS_CACHE_FILE = "rseHostSettingsCache.xml"; //$NON-NLS-1$
	
	protected static Engine sInstance = null;
	public static Engine getInstance() {
		if(sInstance == null)
			sInstance = new Engine();
		return sInstance;
	}
	
	protected Engine() {
	}
	
	/**
	 * Called when the plugin has been started.
	 */
	public void startup() {
		// Before a project is closed or deleted, run all pending tasks
		ResourcesPlugin.getWorkspace().addResourceChangeListener(new IResourceChangeListener() {
			public void resourceChanged(IResourceChangeEvent event) {
				// Only project close or delete events flush pending tasks, so they run while the
				// project and its cache file still exist.
				if(event.getResource() == null || event.getResource().getType() != IResource.PROJECT) return;
				
				UpdateScheduler.performPendingTasks();
			}
		}, IResourceChangeEvent.PRE_CLOSE | IResourceChangeEvent.PRE_DELETE);

		// Now we need also to listen to resource changes
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
		
		// Add also a host change listener, as this will allow us to treat
		// the scenario when a host was changed.
		RSECorePlugin.getTheSystemRegistry().addSystemModelChangeListener(new ISystemModelChangeListener() {
			public void systemModelResourceChanged(ISystemModelChangeEvent event) {
				// event type 4 on resource type 2 (host)
				if(event.getEventType() == 4) {
					if(event.getResourceType() == 2) {
						IHost host = (IHost)event.getResource();
						hostModified(host);
					}
				}
			}
		});
		// Host and subsystem changes reported as system resource change events
		RSECorePlugin.getTheSystemRegistry().addSystemResourceChangeListener(new ISystemResourceChangeListener() {
			public void systemResourceChanged(
					ISystemResourceChangeEvent event) {
				Object source = null;
				// Every listed type falls through to the same assignment. Any other type leaves
				// source null and is ignored.
				switch(event.getType()) {
				case 50:
				case 53:
				case 55:
				case 65:
				case 86:
					source = event.getSource();
				}
				if(source != null) {
					if(source instanceof IHost)
						hostModified((IHost)source);
					// A subsystem change is treated as a change of its host.
					if(source instanceof ISubSystem)
						hostModified(((ISubSystem)source).getHost());
				}
			}
		});
		// Lastly, this needs to run after RSE was initialized
		RSECorePlugin.addInitListener(new IRSEInitListener() {
			public void phaseComplete(int phase) {
				if(phase == 0)
					runAfterRSEInitialization();
			}
		});
		// This covers the case where RSE finished phase 0 before the listener was added, because
		// then phaseComplete is not called for it.
		if(RSECorePlugin.isInitComplete(0))
			runAfterRSEInitialization();
	}
	
	private void hostModified(IHost host) {
		// update timestamp
		RSESettingsCachePlugin.setHostTimeStamp(host);
		// now enqueue an update for this host's projects
		UpdateScheduler.schedule(host);
	}
	
	private void runAfterRSEInitialization() {
		// Valid projects in workspace can only be determined AFTER RSE
		// was initialized
		UpdateScheduler.scheduleVerify(ResourcesPlugin.getWorkspace().getRoot().getProjects());
	}
	
	/*
	 * Resource change listener for POST_CHANGE. Checks the delta and its
	 * direct children for opened or changed projects and schedules
	 * their verification.
	 * @see org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org.eclipse.core.resources.IResourceChangeEvent)
	 */
	public void resourceChanged(IResourceChangeEvent event) {
		IResourceDelta delta = event.getDelta();
		if (delta == null)
			return;
		processDelta(delta);
		// Only the root delta and its direct children are examined, which is where project deltas
		// appear in a POST_CHANGE event.
		IResourceDelta[] deltas = delta.getAffectedChildren();
		for(int i = 0; i < deltas.length; i++)
			processDelta(deltas[i]);
	}
	
	private void processDelta(IResourceDelta delta) {
		if((delta.getFlags() & IResourceDelta.OPEN) != 0 || (delta.getKind() & IResourceDelta.ADDED) != 0) {
			// this could have changed the validation result, so enqueue the complete validation
			// again
			IResource res = delta.getResource();
			// OPEN is also set when a project closes; the accessibility check keeps closed
			// projects out of the verification.
			if(res.getType() == IResource.PROJECT && res.isAccessible())
				UpdateScheduler.scheduleVerify(new IProject[] { (IProject)res });
		}
	}
	
	/**
	 * Returns false only when a cached abstract matches an existing host exactly. That return
	 * stops the loop, so later abstracts are not checked. It returns true when there is no cache,
	 * when every abstract was handled, or when loading failed.
	 */
	boolean verifyHostExistForProject(IProject project, ApplicationEngine engine) {
		boolean ok = false;
		String serializedAbstracts = readCache(project);
		if(serializedAbstracts != null) {
			try {
				HostAbstract[] abstracts = HostAbstract.loadFrom(serializedAbstracts);

				for(HostAbstract a : abstracts) {
					// there are two options:
					// 1. no host was found that at all resembles the stored data, so
					//    the host can be assumed gone for good. In this case we
					//    ask the user if he wants to create the host.
					// 2. a host resembles this stored data. We have two choices here.
					//    a) we verify if it is equal to what we stored. If so, 
					//       then we are good and have nothing to do.
					//    b) if it is not equal, we update the applicators or ask the
					//       user if we should merge with the found host, or recreate
					//       the deleted host.
					IHost existingHost = a.getMostSimilarHost();
					if(existingHost != null) {
						if(a.equals(existingHost)) {
							// good: this host exists, all is as we like it. Assume other
							// hosts are okay as well and shortcut here.
							return false;
						} else if(a.contentEquals(existingHost)) {
							// Content matches, so the stale abstract is dropped and its
							// applicators are reapplied without asking the user.
							discardHostAbstractFromProject(project, a);
							updateApplicators(project, a, existingHost);
						} else {
							// ask the user if he wants to use the found host
							// or recreate it (or cancel)
							mergeWithExistingHost(project, a, existingHost);
						}
					} else {
						// this host was deleted since we wrote it, so ask the user if
						// he wants to perhaps recreate it (or cancel)
						createNewHost(project, a);
					}
				}
				ok = true;
			} catch(WorkbenchException e) {
				// couldn't verify: assume it is okay
				Status status = new Status(Status.ERROR, Activator.PLUGIN_ID, e.getMessage(), e);
				StatusManager.getManager().handle(status, StatusManager.SHOW | StatusManager.BLOCK);
				// A load failure is shown in a blocking dialog but still counts as verified.
				ok = true;
			}
		} else {
			// if there is no cache to verify, then everything is okay.
			ok = true;
		}
		return ok;
	}
	
	private void mergeWithExistingHost(IProject project, HostAbstract cachedAbstract, IHost existingHost) {
		String response = MergeHostsDialog.shouldMergeHosts(project, cachedAbstract, existingHost);
		// Any response other than these three leaves both the cache and the hosts untouched.
		if(response.equals(MergeHostsDialog.RESULT_DISCARD)) {
			// remove the cached abstract from our cache
			discardHostAbstractFromProject(project, cachedAbstract);
			// and apply the cached applicators to the existing host
			updateApplicators(project, cachedAbstract, existingHost);
		} else if(response.equals(MergeHostsDialog.RESULT_UPDATE)) {
			// update the host to resemble what we have stored
			cachedAbstract.update(existingHost);
			discardHostAbstractFromProject(project, cachedAbstract);
			updateApplicators(project, cachedAbstract, existingHost);
		} else if(response.equals(MergeHostsDialog.RESULT_RECREATE)) {
			// recreate the stored host
			try {
				// Unlike the other two choices, this branch leaves the abstract in the cache.
				IHost newHost = cachedAbstract.recreate();
				updateApplicators(project, cachedAbstract, newHost);
			} catch(Exception e) {
				Status status = new Status(Status.ERROR, Activator.PLUGIN_ID, e.getMessage(), e);
				StatusManager.getManager().handle(status, StatusManager.SHOW | StatusManager.BLOCK);
			}
		}
	}
	
	// Reapplies to the host every applicator that the HostAbstract records as applied
	private void updateApplicators(IProject project, HostAbstract hostAbstract, IHost host) {
		ApplicationEngine applyTo = new ApplicationEngine(true);
		IApplicator[] applicators = applyTo.getApplicators(host, project);
		String[] knownApplicators = hostAbstract.getApplicators();
		
		for(IApplicator applicator : applicators) {
			// Only applicators that are offered for this host and project now, and that are also
			// recorded in the abstract, are applied. Recorded IDs that are no longer offered are
			// skipped.
			if(wasApplied(applicator.getId(), knownApplicators)) {
				applicator.apply(host);
			}
		}
	}
	
	private boolean wasApplied(String ID, String[] IDs) {
		for(String testId : IDs)
			if(testId.equals(ID))
				return true;
		return false;
	}
	
	/**
	 * Removes a HostAbstract from the cache associated with the given project.
	 * @param project The project to remove the HostAbstract from.
	 * @param hostAbstract The HostAbstract to remove.
	 */
	public void discardHostAbstractFromProject(IProject project, HostAbstract hostAbstract) {
		// We read in all abstracts, remove the given one and save them again.
		String serializedAbstracts = readCache(project);
		if(serializedAbstracts != null) {
			try {
				HostAbstract[] abstracts = HostAbstract.loadFrom(serializedAbstracts);
				LinkedList<HostAbstract> toSerialize = new LinkedList<HostAbstract>();
				for(HostAbstract a : abstracts) {
					// Every abstract equal to the given one is dropped, including duplicates.
					if(!a.equals(hostAbstract))
						toSerialize.add(a);
				}
				// and write the remaining abstracts
				serializedAbstracts = HostAbstract.serialize(toSerialize.toArray(new HostAbstract[0]));
				// When nothing remains, the serialized empty array is still written unless
				// serialize returned null.
				if(serializedAbstracts != null)
					saveCache(project, serializedAbstracts);
			} catch(WorkbenchException e) {
				Status status = new Status(Status.ERROR, Activator.PLUGIN_ID, e.getMessage(), e);
				StatusManager.getManager().handle(status, StatusManager.SHOW | StatusManager.BLOCK);
			}
		}
	}
	
	/**
	 * Asks the user if a new host should be created using the given
	 * HostAbstract. If so, the new host is created how it once
	 * was defined.
	 * @param project The project the HostAbstract belongs to.
	 * @param hostAbstract The HostAbstract that defines the host
	 * to be created.
	 */
	public void createNewHost(IProject project, HostAbstract hostAbstract) {
		if(CreateNewHostDialog.shouldCreateHost(project, hostAbstract)) {
			try {
				hostAbstract.createHost();
			} catch(Exception e) {
				Status status = new Status(Status.ERROR, Activator.PLUGIN_ID, e.getMessage(), e);
				StatusManager.getManager().handle(status, StatusManager.SHOW | StatusManager.BLOCK);
			}
		}
	}

	/**
	 * Updates the stored project settings for the given project.
	 * Replaces any old settings associated with that project.
	 * @param project The project to store the settings for.
	 */
	public void updateProjectSettings(IProject project) {
		updateProjectSettings(project, new ApplicationEngine(true));
	}
	
	/**
	 * Updates the stored project settings for the given project.
	 * Replaces any old settings associated with that project.
	 * @param project The project to store the settings for.
	 * @param applyTo A working set of applicators for this
	 * project. Use {@link ApplicationEngine#ApplicationEngine(boolean)} with
	 * a parameter of true to create such an ApplicationEngine. Use this
	 * if you already have the applicators for this project.
	 */
	public void updateProjectSettings(IProject project, ApplicationEngine applyTo) {
		// Now ask all applicators if they were used on that project
		LinkedList<HostAbstract> developerSettings = new LinkedList<HostAbstract>();
		for(IHost host : RSECorePlugin.getTheSystemRegistry().getHosts()) {
			HostAbstract developerSetting = null;
			// ask every applicator if it is applied to host
			IApplicator[] applicators = applyTo.getApplicators(host, project);
			if(applicators != null) {
				for(IApplicator applicator : applicators) {
					// One HostAbstract is built per host, and only when at least one applicator is
					// applied to that host.
					if(applicator.isApplied(host)) {
						if(developerSetting == null)
							developerSetting = new HostAbstract(host);
						developerSetting.registerApplicator(applicator.getId());
					}
				}
			}
			if(developerSetting != null)
				developerSettings.add(developerSetting);
		}
		// Write data to file
		if(developerSettings.size() > 0) {
			// write the xml file (even when it already exists)
			String serialized = HostAbstract.serialize(developerSettings.toArray(new HostAbstract[0])); 
			if(serialized != null)
				saveCache(project, serialized);
		}
	}
	
	/**
	 * Updates all projects that would use a new host automatically
	 * with the correct applicators.
	 */
	public void updateHostSettings(IHost host) {
		ApplicationEngine applyTo = new ApplicationEngine(true);

		// find all projects it applies to
		for(IProject project : applyTo.getApplicableProjects(host))
			updateProjectSettings(project, applyTo);
	}
	
	/**
	 * Reads the cache for the given project, that holds the most
	 * recently committed cache data.
	 * @param project The project to read the cache for.
	 * @return The cache data. Returns null if no cache could
	 * be loaded.
	 */
	public String readCache(IProject project) {
		IPath hostCacheFileLocation = project.getLocation().append(RSE_HOST_SETTINGS_CACHE_FILE);
		File file = new File(hostCacheFileLocation.toOSString());
		if(file.exists()) {
			try {
				FileInputStream f = new FileInputStream(file);
				InputStreamReader reader = null;
				try {
					reader = new InputStreamReader(f, "UTF-8");
				} catch(UnsupportedEncodingException e) {
					// this cannot really happen, but if it happens, we load it without this format
					reader = new InputStreamReader(f);
					Status status = new Status(Status.WARNING, Activator.PLUGIN_ID, "UTF-8 encoding not supported", e); //$NON-NLS-1$
					Activator.getDefault().getLog().log(status);
				}
				BufferedReader br = new BufferedReader(reader);
				StringBuilder sb = new StringBuilder();
				// Lines are joined with '\n' and no trailing newline is kept. For example,
				// "a\r\nb\n" is read back as "a\nb".
				String line = br.readLine();
				while(line != null) {
					sb.append(line);
					line = br.readLine();
					if(line != null)
						sb.append('\n');
				}
				// Closing the reader also closes the underlying file stream.
				reader.close();
				return sb.toString();
			} catch(IOException e) {
				// log this error
				Status status = new Status(Status.ERROR, Activator.PLUGIN_ID, e.getMessage(), e);
				// An I/O failure is only logged, and the caller gets null as if no cache existed.
				StatusManager.getManager().handle(status, StatusManager.LOG);
			}
		}
		// no error or cache, so we just return that we have nothing
		return null;
	}	
	
	/**
	 * Save a new cache state for the given project. Overwrites
	 * a possibly existing cache.
	 * @param project The project to set the cache of.
	 * @param cache The cache data to set.
	 */
	public void saveCache(IProject project, String cache) {
		IPath hostCacheFileLocation = project.getLocation().append(RSE_HOST_SETTINGS_CACHE_FILE);
		try {
			File file = new File(hostCacheFileLocation.toOSString());
			if(!file.exists())
				file.createNewFile();
			// Opening the stream truncates an existing file, so the whole cache is replaced.
			FileOutputStream f = new FileOutputStream(file);
			OutputStreamWriter writer = null;
			try {
				writer = new OutputStreamWriter(f, "UTF-8");	 //$NON-NLS-1$
			} catch(UnsupportedEncodingException e) {
				// this cannot really happen, but if it happens, we save it without this format
				writer = new OutputStreamWriter(f);
				Status status = new Status(Status.WARNING, Activator.PLUGIN_ID, "UTF-8 encoding not supported", e); //$NON-NLS-1$
				Activator.getDefault().getLog().log(status);
			}
			writer.write(cache);
			// Closing the writer flushes the buffered text; without it the file may stay empty or
			// partial.
			writer.close();
		} catch(IOException e) {
			// log this error
			Status status = new Status(Status.ERROR, Activator.PLUGIN_ID, e.getMessage(), e);
			StatusManager.getManager().handle(status, StatusManager.LOG);
		}
	}
}
