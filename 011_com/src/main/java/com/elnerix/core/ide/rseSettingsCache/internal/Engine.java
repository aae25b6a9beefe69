package com.elnerix.core.ide.rseSettingsCache.internal;

import com.elnerix.core.ide.applyToProject.ApplicationEngine;
import com.elnerix.core.ide.applyToProject.IApplicator;
import com.elnerix.core.ide.rseSettingsCache.Activator;
import com.elnerix.core.ide.rseSettingsCache.ApplicatorCache;
import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;
import com.elnerix.core.ide.util.WorkspaceUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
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
 * Engine that saves system profiles data for external systems that are in
 * project references
 */
public class Engine implements IResourceChangeListener {
	/*
	 * Memento tag of the cache dump file; the file comments are inserted
	 * right before it.
	 */
	private static final String APSC_MEMENTO_TAG = "<APSC_Memento>"; //$NON-NLS-1$

	/** Filename of the XML file containing the cached store */
	private static final String RSE_HOST_SETTINGS_CACHE_FILE = "rseHostSettingsCache.xml"; //$NON-NLS-1$
	/** Filename of the new XML file containing the cached store */
	private static final String RSE_HOST_SETTINGS_CACHE_FILE_RENAMED = "ReferencedRSESystems.xml"; //$NON-NLS-1$

	/**
	 * The shared instance is created lazily by getInstance; the constructor is protected to keep
	 * callers on that accessor.
	 */
	protected static Engine sInstance = null;

	/**
	 * Standard singleton accessor
	 */
	public static Engine getInstance() {
		if (sInstance == null) {
			sInstance = new Engine();
		}
		return sInstance;
	}

	/**
	 * Default constructor (singleton)
	 */
	protected Engine() {
	}

	/**
	 * Starts the RSE settings cache mechanism
	 */
	public void startup() {
		/*
		 * Perform any pending updates before a project is closed or deleted
		 */
		ResourcesPlugin.getWorkspace().addResourceChangeListener(new IResourceChangeListener() {
			@Override
			public void resourceChanged(IResourceChangeEvent event) {
				// Pending scheduled updates are flushed before a project closes or is deleted,
				// while its cache file can still be written.
				if (event.getResource() != null
						&& event.getResource().getType() == IResource.PROJECT) {
					UpdateScheduler.performPendingTasks();
				}
			}
		}, IResourceChangeEvent.PRE_CLOSE | IResourceChangeEvent.PRE_DELETE);
		
		/*
		 * Register as resource delta visitor for new projects/project modification events
		 */
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
		
		/*
		 * Register as RSE model change listener for RSE system change events
		 */
		RSECorePlugin.getTheSystemRegistry().addSystemModelChangeListener(
				new ISystemModelChangeListener() {
					@Override
					public void systemModelResourceChanged(ISystemModelChangeEvent e) {
						boolean change = false;
						// Only two event types are handled. Type 4 also refreshes the host time
						// stamp, type 1 only schedules an update, and all other types are ignored.
						switch (e.getEventType()) {
						case 1:
							break;
						case 4:
							change = true;
							break;
						default:
							return;
						}

						// Resource type 2: connection (host)
						if (e.getResourceType() == 2) {
							hostModified((IHost) e.getResource(), change);
						}
					}
				});
		
		/*
		 * Register as RSE resource change listener for subsystem change events
		 */
		RSECorePlugin.getTheSystemRegistry().addSystemResourceChangeListener(
				new ISystemResourceChangeListener() {
					@Override
					public void systemResourceChanged(ISystemResourceChangeEvent e) {
						boolean change = false;
						// Types 50, 53 and 55 only schedule an update, types 65 and 86 also
						// refresh the time stamp, and all other types are ignored.
						switch (e.getType()) {

						case 50:
						case 53:
						case 55:
							break;

						case 65:
						case 86:
							change = true;
							break;

						default:
							return;
						}

						Object source = e.getSource();
						if (source instanceof IHost) {
							hostModified((IHost) source, change);
						} else if (source instanceof ISubSystem) {
							// A subsystem event is attributed to the host that owns the subsystem.
							hostModified(((ISubSystem) source).getHost(), change);
						}
					}
				});
		
		/*
		 * Register as RSE init listener to perform synchronization after the RSE has re-initialized
		 */
		RSECorePlugin.addInitListener(new IRSEInitListener() {
			@Override
			public void phaseComplete(int phaseId) {
				if (phaseId == 0)
					runAfterRSEInitialization();
			}
		});
		// This covers the case where phase 0 had already completed before the listener was
		// registered.
		if (RSECorePlugin.isInitComplete(0))
			runAfterRSEInitialization();
	}

	/**
	 * A host/subsystem was changed externally
	 * 
	 * @param host RSE host that changed
	 * @param nameAffected Whether the host's time stamp has to be updated
	 */
	private void hostModified(IHost host, boolean nameAffected) {
		// Every event schedules a cache update; only events that affect the name also refresh the
		// time stamp.
		if (nameAffected)
			RSESettingsCachePlugin.setHostTimeStamp(host);
		UpdateScheduler.schedule(host);
	}

	/**
	 * The RSE has been re-initialized, perform tasks that have to run after
	 * that operation
	 */
	private void runAfterRSEInitialization() {
		/*
		 * Schedule a verification of all accessible projects
		 */
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot()
				.getProjects();
		ArrayList<IProject> ac = new ArrayList<IProject>();
		// Closed or missing projects are skipped because their cache files cannot be read.
		for (int i = 0; i < projects.length; i++) {
			if (projects[i].isAccessible())
				ac.add(projects[i]);
		}
		UpdateScheduler.scheduleVerify(ac.toArray(new IProject[0]));
	}

	/**
	 * Implementation of
	 * {@link IResourceChangeListener#resourceChanged(IResourceChangeEvent)}
	 * interface
	 */
	@Override
	public void resourceChanged(IResourceChangeEvent event) {
		IResourceDelta delta = event.getDelta();
		if (delta != null) {
			// Project deltas are children of the workspace root delta, so the root and its direct
			// children are checked; deeper file and folder deltas are not visited.
			processDelta(delta);
			final IResourceDelta[] deltas = delta.getAffectedChildren();
			for (final IResourceDelta d : deltas)
				processDelta(d);
		}
	}

	/**
	 * Processes a single resource delta, just to see whether it's a project
	 * addition or modification. If so, schedules a verification of the
	 * project.
	 * 
	 * @param delta
	 *            Delta to verify
	 */
	private void processDelta(IResourceDelta delta) {
		if ((delta.getFlags() & IResourceDelta.OPEN) != 0
				|| (delta.getKind() & IResourceDelta.ADDED) != 0) {
			IResource resource = delta.getResource();
			if (resource.getType() == IResource.PROJECT
					&& resource.isAccessible())
				UpdateScheduler
						.scheduleVerify(new IProject[] { (IProject) resource });
		}
	}

	/**
	 * Loads the remote system profiles and compares to the local ones. Creates
	 * or updates system profiles if requested. Should be called from the UI
	 * thread, since operations may trigger a user message
	 * 
	 * @param project
	 *            Project to operate on
	 * @return Whether the cache was modified by the operation
	 */
	boolean updateHostsFromCache(IProject project) {
		// With no cache file, or one that could not be read, nothing happens and false is
		// returned.
		String xmlCache = readCache(project);
		boolean modified = false;
		if (xmlCache != null) {
			try {
				HostAbstract[] haArr = HostAbstract.loadFrom(xmlCache);
				for (HostAbstract ha : haArr) {
					IHost h = ha.getMostSimilarHost();
					if (h != null) {
						// Generate a similar host abstract from the found host
						HostAbstract curHa = new HostAbstract(h);
						// An abstract equal to the live host needs nothing. If only the content
						// matches, the cache entry is dropped and the recorded applicators are
						// reapplied. Any other difference is left to the user through the merge
						// dialog.
						if (!ha.equals(curHa)) {
							// The result counts as modified as soon as a difference or a missing
							// host is found, whatever the user decides afterwards.
							modified = true;
							if (ha.contentEquals(curHa)) {
								// Same in content, discard
								discardHostAbstractFromProject(project, ha);
								updateApplicators(project, ha, h);
							} else {
								// Not same in content, merge
								mergeWithExistingHost(project, ha, h);
							}
						}
					} else {
						modified = true;
						createNewHost(project, ha);
					}
				}
			} catch (WorkbenchException e) {
				IStatus errStatus = new Status(IStatus.ERROR,
						"com.elnerix.core.ide.rseSettingsCache", //$NON-NLS-1$
						e.getMessage(), e);
				// Errors are shown to the user in a blocking dialog, not only logged.
				StatusManager.getManager().handle(errStatus,
						StatusManager.SHOW | StatusManager.BLOCK);
			}
		}
		return modified;
	}

	/**
	 * Conflicting host abstract found, ask the user what to do and merge host
	 * and host abstract accordingly
	 * 
	 * @param project
	 *            Project owner
	 * @param ha
	 *            Conflicting host abstract
	 * @param h
	 *            Conflicting host
	 */
	private void mergeWithExistingHost(IProject project, HostAbstract ha,
			IHost h) {
		// A result other than the three known ones leaves both the cache and the host unchanged.
		String result = MergeHostsDialog.shouldMergeHosts(project, ha, h);
		if (result.equals(MergeHostsDialog.RESULT_DISCARD)) {
			// Discard host-to-be and stop caching, but keep the application
			// information
			discardHostAbstractFromProject(project, ha);
			updateApplicators(project, ha, h);
		} else if (result.equals(MergeHostsDialog.RESULT_UPDATE)) {
			// Update differs from discard only by first calling ha.update(h); both then drop the
			// cache entry and reapply the applicators.
			ha.update(h);
			discardHostAbstractFromProject(project, ha);
			updateApplicators(project, ha, h);
		} else if (result.equals(MergeHostsDialog.RESULT_RECREATE)) {
			try {
				// Recreate keeps the cache entry and reapplies the applicators to the new host; if
				// recreation throws, nothing is reapplied.
				updateApplicators(project, ha, ha.recreate());
			} catch (Exception e) {
				IStatus errStatus = new Status(IStatus.ERROR,
						"com.elnerix.core.ide.rseSettingsCache", //$NON-NLS-1$
						e.getMessage(), e);
				StatusManager.getManager().handle(errStatus,
						StatusManager.SHOW | StatusManager.BLOCK);
			}
		}
	}

	/**
	 * Re-applies to the host the applicators that were applied according to
	 * the host abstract
	 */
	private void updateApplicators(IProject project, HostAbstract ha, IHost h) {
		// Of the applicators available for this host and project, only those recorded in the
		// abstract are run again; the rest are left alone.
		IApplicator[] appArr = new ApplicationEngine(true).getApplicators(h,
				project);
		String[] appliedArr = ha.getApplicators();
		for (IApplicator a : appArr) {
			if (wasApplied(a.getId(), appliedArr))
				a.apply(h);
		}
	}

	private boolean wasApplied(String id, String[] appliedArr) {
		for (String a : appliedArr) {
			// IDs must match exactly, using String.equals.
			if (a.equals(id))
				return true;
		}
		return false;
	}

	/**
	 * Discards a single host abstract from the project cache
	 * 
	 * @param project
	 *            Project to use
	 * @param ha
	 *            Host abstract to discard
	 */
	public void discardHostAbstractFromProject(IProject project,
			HostAbstract ha) {
		// The file is read, filtered and written back: every entry equal to ha is removed, and the
		// others keep their order. An empty result is still serialized and saved.
		String xmlCache = readCache(project);
		if (xmlCache != null) {
			try {
				HostAbstract[] haArr = HostAbstract.loadFrom(xmlCache);
				LinkedList<HostAbstract> l = new LinkedList<HostAbstract>();
				for (HostAbstract mha : haArr) {
					if (!mha.equals(ha))
						l.add(mha);
				}
				xmlCache = HostAbstract.serialize(l.toArray(new HostAbstract[0]));
				if (xmlCache != null)
					saveCache(project, xmlCache);
			} catch (WorkbenchException e) {
				IStatus errStatus = new Status(IStatus.ERROR,
						"com.elnerix.core.ide.rseSettingsCache", //$NON-NLS-1$
						e.getMessage(), e);
				StatusManager.getManager().handle(errStatus,
						StatusManager.SHOW | StatusManager.BLOCK);
			}
		}
	}

	/**
	 * Asks whether the user wants to create a new host. Creates the host if she
	 * desires it
	 * 
	 * @param project
	 *            Project owner
	 * @param ha
	 *            Host abstract of the missing host
	 */
	public void createNewHost(IProject project, HostAbstract ha) {
		if (CreateNewHostDialog.shouldCreateHost(project, ha)) {
			try {
				// If host creation fails, the error is reported and the cache entry stays in
				// place.
				ha.createHost();
			} catch (Exception e) {
				IStatus errStatus = new Status(IStatus.ERROR,
						"com.elnerix.core.ide.rseSettingsCache", //$NON-NLS-1$
						e.getMessage(), e);
				StatusManager.getManager().handle(errStatus,
						StatusManager.SHOW | StatusManager.BLOCK);
			}
		}
	}

	/**
	 * Updates the RSE settings cache for the supplied project. Gets the list of
	 * hosts from the RSE registry. Dangling host references are being discarded
	 * later as needed.
	 * 
	 * @param project
	 *            Project to synchronize
	 */
	public void updateCache(IProject project) {
		updateCache(project, new ApplicatorCache());
	}

	/**
	 * Updates the RSE settings cache for the supplied project. Gets the list of
	 * hosts from the RSE registry. Dangling host references are being discarded
	 * later as needed.
	 * 
	 * @param project
	 *            Project to synchronize
	 * @param c
	 *            Cache instance to load from
	 */
	public void updateCache(IProject project, ApplicatorCache c) {
		/*
		 * Determine the applied host(s) for this project
		 */
		ArrayList<HostAbstract> haList = new ArrayList<HostAbstract>();

		HashMap<String, List<String>> appliedHosts = c.getAppliedHostApplicatorIDMap(project.getName());
		for (String id : c.getAllAppliedHostIDs(project.getName())) {
			IHost h = RSESettingsCachePlugin.getHost(id);
			// Host IDs that are not found in the registry are skipped, which drops them from the
			// rewritten cache.
			if (h == null)
				continue;
			HostAbstract ha = new HostAbstract(h);
			haList.add(ha);
			List<String> applicators = appliedHosts.get(id);
			if (applicators != null) {
				for (String applicator : applicators)
					ha.registerApplicator(applicator);
			}
		}
		
		int size = haList.size();
		// When no applied host resolves, the existing file is left as it is rather than emptied.
		if (size > 0) {
			// Only do effective updates
			String xml = HostAbstract.serialize(haList.toArray(new HostAbstract[size]));
			if (xml != null)
				saveCache(project, xml);
		}
	}

	/**
	 * Updates the RSE settings cache for each project that links to the
	 * supplied host. Gets the list of hosts from the RSE registry. Dangling
	 * host references are being discarded later as needed.
	 * 
	 * @param host
	 *            Host to synchronize
	 */
	public void updateCaches(IHost host) {
		/*
		 * Determine all projects that link to the host's ID
		 */
		IWorkspaceRoot wsRoot = ResourcesPlugin.getWorkspace().getRoot();
		// One ApplicatorCache instance is shared by every project that is updated here.
		ApplicatorCache c = new ApplicatorCache();
		for (String pName : c.getAllProjectsForHostID(RSESettingsCachePlugin.getHostID(host)))
			updateCache(wsRoot.getProject(pName), c);
	}

	/**
	 * Reads the cached RSE host table from the project.
	 * 
	 * @param project
	 *            Project to load from
	 * @return The cache contents, or null if there is none or it could not be
	 *         read
	 */
	public String readCache(IProject project) {
		IPath projectPath = project.getLocation();
		if (projectPath == null)
			return null;

		// Try the new file name first
		IPath cachePath = projectPath.append(RSE_HOST_SETTINGS_CACHE_FILE_RENAMED);
		File cacheFile = new File(cachePath.toOSString());

		if (!cacheFile.exists()) {
			// File not found? Try the old file name then
			cachePath = projectPath.append(RSE_HOST_SETTINGS_CACHE_FILE);
			cacheFile = new File(cachePath.toOSString());
		}

		// File exists? Attempt to read it
		if (cacheFile.exists()) {
			try {
				FileInputStream in = new FileInputStream(cacheFile);
				InputStreamReader inr;
				try {
					inr = new InputStreamReader(in, "UTF-8"); //$NON-NLS-1$
				} catch (UnsupportedEncodingException e) {
					IStatus status = new Status(IStatus.WARNING,
							"com.elnerix.core.ide.rseSettingsCache", //$NON-NLS-1$
							"UTF-8 encoding not supported", e); //$NON-NLS-1$
					Activator.getDefault().getLog().log(status);
					// Here the reader falls back to the platform default charset.
					inr = new InputStreamReader(in);
				}
				BufferedReader inbr = new BufferedReader(inr);
				StringBuilder loadedCacheContents = new StringBuilder();
				{
					String curLine = inbr.readLine();
					// Lines are joined with '\n' and have no trailing newline, so "a\r\nb\r\n" is
					// read as "a\nb".
					while (curLine != null) {
						loadedCacheContents.append(curLine);
						curLine = inbr.readLine();
						if (curLine != null)
							loadedCacheContents.append('\n');
					}
				}
				inr.close();
				return loadedCacheContents.toString();
			} catch (IOException e) {
				IStatus errStatus = new Status(IStatus.ERROR,
						"com.elnerix.core.ide.rseSettingsCache", //$NON-NLS-1$
						e.getMessage(), e);
				// Read errors are only logged; the caller gets null, the same as for a missing
				// file.
				StatusManager.getManager().handle(errStatus,
						StatusManager.LOG);
			}
		}
		return null;
	}

	/**
	 * Saves a cache string to the project's default cache
	 * 
	 * @param project
	 *            Project to store to
	 * @param s
	 *            String to save (containing cache-compatible XML)
	 */
	public void saveCache(IProject project, String s) {
		IPath projectPath = project.getLocation();
		IPath cachePath = projectPath
				.append(RSE_HOST_SETTINGS_CACHE_FILE_RENAMED);
		try {
			File cacheFile = new File(cachePath.toOSString());
			// An existing file with the old name is rewritten in place. Only a newly created file
			// gets the new name and an entry in the file log.
			if (!cacheFile.exists()) {
				// Not existing? But maybe there's the old filename here
				File l = new File(cacheFile.getParentFile(),
						RSE_HOST_SETTINGS_CACHE_FILE);
				if (l.exists()) {
					cacheFile = l;
				} else {
					cacheFile.createNewFile();
					// Only add to the file log if this is a new file
					WorkspaceUtil
							.addEntryToFileLog(
									new Path[] { new Path(cacheFile.getName()) },
									project, false);
				}
			}

			FileOutputStream fout = new FileOutputStream(cacheFile);
			OutputStreamWriter out;
			try {
				out = new OutputStreamWriter(fout, "UTF-8"); //$NON-NLS-1$
			} catch (UnsupportedEncodingException e) {
				IStatus status = new Status(IStatus.WARNING,
						"com.elnerix.core.ide.rseSettingsCache", //$NON-NLS-1$
						"UTF-8 encoding not supported", e); //$NON-NLS-1$
				Activator.getDefault().getLog().log(status);
				out = new OutputStreamWriter(fout);
			}
			// The comment block is inserted just before the memento tag. If the tag is missing,
			// the string is written unchanged and the problem is only logged.
			int i = s.indexOf(APSC_MEMENTO_TAG);
			if (i == -1) {
				IStatus errStatus = new Status(IStatus.ERROR,
						"com.elnerix.core.ide.rseSettingsCache", //$NON-NLS-1$
						"Unexpected memento format"); //$NON-NLS-1$
				StatusManager
						.getManager().handle(errStatus, StatusManager.LOG);
			} else {
				StringBuilder sb = new StringBuilder(s.substring(0, i));
				sb.append(MessageFormat.format(
						Messages.SettingsCacheComments,
						System.getProperty("line.separator"))); //$NON-NLS-1$
				sb.append(s.substring(i));
				s = sb.toString();
			}
			out.write(s);
			out.close();

			// Refresh the file in the project tree; failures here are only printed
			if (ResourcesPlugin.getWorkspace() != null) {
				try {
					IResource r = project.findMember(cacheFile.getName());
					if (r != null) {
						r.refreshLocal(IResource.DEPTH_ZERO, null);
					} else {
						project.refreshLocal(IResource.DEPTH_ONE, null);
					}
				} catch (Throwable t) {
					t.printStackTrace();
				}
			}
		} catch (IOException e) {
			// Write errors are only logged, never shown to the user.
			IStatus errStatus = new Status(IStatus.ERROR,
					"com.elnerix.core.ide.rseSettingsCache", //$NON-NLS-1$
					e.getMessage(), e);
			StatusManager.getManager().handle(errStatus, StatusManager.LOG);
		}
	}
}
