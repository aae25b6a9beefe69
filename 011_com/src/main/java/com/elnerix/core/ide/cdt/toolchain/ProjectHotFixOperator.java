/*
 * At workbench startup, and whenever a project is opened or added, prepares each accessible
 * project for building. It warns when a C/C++ project lacks its .cproject file, marks the default
 * configuration for rebuild, and runs the hot fixes contributed through the ProjectHotFix
 * extension point. Each hot fix id runs at most once per project, because applied ids are recorded
 * in the project-scoped "hotfix" preference node. Aggregator fixes expand into nested fixes, which
 * are processed in the same queue. Resource changes are handled by scheduling a UI job rather than
 * working inside the notification.
 */
package com.elnerix.core.ide.cdt.toolchain;

import java.util.Arrays;
import java.util.LinkedList;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IHoldsOptions;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.UIJob;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

public class ProjectHotFixOperator implements IStartup, IResourceChangeListener
{

	class ApplicableOptions
	{
		IOption option;
		IHoldsOptions holder;
		
		ApplicableOptions(IOption anOption, IHoldsOptions aHolder)
		{
			option = anOption;
			holder = aHolder;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IStartup#earlyStartup()
	 */
	public void earlyStartup()
	{
		// This loop covers only the projects that are accessible now; later openings and additions
		// arrive through resourceChanged.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);

		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		for (IProject project : projects) {
			if (project.isAccessible())
				initializeBuilderState(project);
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org.eclipse.core.resources.IResourceChangeEvent)
	 */
	public void resourceChanged(IResourceChangeEvent event)
	{
		// Only the root delta and its direct children are examined, which is the level where
		// project deltas appear.
		IResourceDelta delta = event.getDelta();
		if (delta != null) {
			processDelta(delta);
			for (IResourceDelta child : delta.getAffectedChildren()) {
				processDelta(child);
			}
		}
	}

	private void processDelta(IResourceDelta delta)
	{
		// Acts on deltas whose flags carry the OPEN bit or whose kind is ADDED.
		if (((delta.getFlags() & IResourceDelta.OPEN) != 0) || (delta.getKind() == IResourceDelta.ADDED)) {
			IResource res = delta.getResource();
			// Anything other than an existing, accessible project is ignored.
			if (res.getType() == IResource.PROJECT && res.exists() && res.isAccessible()) {
				final IProject project = (IProject) res;
				// The work is deferred because the workspace cannot be modified during POST_CHANGE
				// notification, and initializeBuilderState refreshes and runs a workspace
				// operation.
				UIJob job = new UIJob(new String()) {
					
					/* (non-Javadoc)
					 * @see org.eclipse.ui.progress.UIJob#runInUIThread(org.eclipse.core.runtime.IProgressMonitor)
					 */
					@Override
					public IStatus runInUIThread(IProgressMonitor monitor)
					{
						// The project is checked again because it may have been closed or deleted
						// between scheduling and running.
						if (res.exists() && res.isAccessible())
							initializeBuilderState(project);
						return Status.OK_STATUS;
					}

					/* (non-Javadoc)
					 * @see org.eclipse.core.runtime.jobs.Job#shouldBeRunInTopLevelLoopsOnly()
					 */
					protected boolean shouldBeRunInTopLevelLoopsOnly()
					{
						// Keeps the job out of nested event loops such as open modal dialogs.
						return true;
					}};
				job.schedule();
			}
		}
	}

	protected void initializeBuilderState(IProject project)
	{
		// This runs outside the workspace runnable and may schedule an error dialog. Setup
		// continues either way, but the build steps below need .cproject to exist.
		verifyProjectFilesAreNotMissing(project);
		
		try {
			IWorkspaceRunnable runnable = new IWorkspaceRunnable() {
				public void run(IProgressMonitor monitor) throws CoreException
				{

					try {
						// The project is refreshed first so that the .cproject check sees a file
						// that is on disk but not yet known to the workspace.
						project.refreshLocal(IResource.DEPTH_ONE, new NullProgressMonitor());
					} catch (CoreException e) {
						e.printStackTrace();
					}

					if (project.getFile(".cproject").exists()) {
						IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project, false);
						if (buildInfo != null) {
							IConfiguration cfg = buildInfo.getDefaultConfiguration();
							if (!cfg.initialRebuildNeeded()) {
								// Discard the saved build state of the project
								cfg.setRebuildState(true);
							}
							// Hot fixes run only for projects that have both a .cproject file and
							// loaded managed build info.
							runProjectHotFixes(project, buildInfo);
						}
					}
				}
			};
			// The workspace root is locked for the whole runnable, and AVOID_UPDATE batches the
			// resulting change notifications.
			ResourcesPlugin.getWorkspace().run(runnable, ResourcesPlugin.getWorkspace().getRoot(), IWorkspace.AVOID_UPDATE, null);
		} catch (CoreException e) {
			e.printStackTrace();
		}
		
	}

	protected void runProjectHotFixes(IProject p, IManagedBuildInfo bi)
	{
		// Project-scoped preferences are stored with the project, so the record of applied fixes
		// stays with it.
		Preferences prefs = new ProjectScope(p).getNode("com.elnerix.core.ide.cdt.toolchain").node("hotfix");
		IConfigurationElement[] elements = null;
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint noteElement = pluginRegistry.getExtensionPoint("com.elnerix.core.ide.cdt.toolchain", "ProjectHotFix");
		IExtension[] elementExtensions = noteElement.getExtensions();
		for (IExtension extension : elementExtensions) {
			elements = extension.getConfigurationElements();
			for (IConfigurationElement element : elements) {
				// The element name is compared case-insensitively.
				if (element.getName().equalsIgnoreCase("hotfix")) {
					LinkedList<IProjectHotFix2> hotfixes = new LinkedList<IProjectHotFix2>();
					String aggregator = element.getAttribute("aggregator");
					// When aggregator is "true", the class itself implements IProjectHotFix2 and
					// may return nested fixes. Otherwise the element is wrapped, and its "id"
					// attribute becomes the persistent key.
					if (aggregator != null && Boolean.parseBoolean(aggregator)) { 
						try {
							// If creation fails, the queue stays empty and this element is
							// skipped.
							hotfixes.add((IProjectHotFix2) element.createExecutableExtension("class"));
						} catch (CoreException e) {
							e.printStackTrace();
						}
					} else {
  						hotfixes.add(new ProjectHotFix2Wrapper(element));
					}
					// Nested fixes are expanded even when their parent was applied earlier. For
					// example, if aggregator A lists B and C, and both are already recorded, a new
					// entry D added to A still runs once on the next pass.
					while (!hotfixes.isEmpty()) {
						IProjectHotFix2 aHotfix = hotfixes.removeFirst();
						String uniqueId = aHotfix.getUniquePersistentID();
						if (!prefs.getBoolean(uniqueId, false)) {
							aHotfix.apply(p, bi);
							// The id is recorded only after apply returns. The wrapper catches a
							// CoreException itself, so that kind of failure is still recorded as
							// applied.
							prefs.putBoolean(uniqueId, true);
						}
						IProjectHotFix2 aggregated[] = aHotfix.getAggregatedHotFixes();
						if (aggregated != null)
							hotfixes.addAll(Arrays.asList(aggregated));
					}
				}
			}
		}
		try {
			// Without the flush, the applied marks would not be saved.
			prefs.flush();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adapts a plain hot fix element. Its class is created only when apply is called, and a new
	 * instance is made on every apply.
	 */
	private class ProjectHotFix2Wrapper implements IProjectHotFix2
	{
		
		private IConfigurationElement element;

		public ProjectHotFix2Wrapper(IConfigurationElement anElement)
		{
			element = anElement;
		}

		/* (non-Javadoc)
		 * @see com.elnerix.core.ide.cdt.toolchain.IProjectHotFix2#apply(org.eclipse.core.resources.IProject, org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo)
		 */
		public void apply(IProject p, IManagedBuildInfo bi)
		{
			try {
				((IProjectHotFix) element.createExecutableExtension("class")).apply(p, bi);
			} catch (CoreException e) {
				e.printStackTrace();
			}
		}

		/* (non-Javadoc)
		 * @see com.elnerix.core.ide.cdt.toolchain.IProjectHotFix2#getUniquePersistentID()
		 */
		public String getUniquePersistentID()
		{
			// Changing this attribute makes the fix run again on projects that already had it.
			return element.getAttribute("id");
		}

		/* (non-Javadoc)
		 * @see com.elnerix.core.ide.cdt.toolchain.IProjectHotFix2#getAggregatedHotFixes()
		 */
		public IProjectHotFix2[] getAggregatedHotFixes()
		{
			// Not an aggregate
			return null;
		}
	}
	
	/**
	 * Only projects with a C or C++ nature are checked. The file is refreshed first so that a
	 * deletion made outside the workspace is noticed. A CoreException, for example from a closed
	 * project, is printed and the check is skipped.
	 */
	private void verifyProjectFilesAreNotMissing(IProject project)
	{
		try {
			if (project.hasNature("org.eclipse.cdt.core.cnature") || project.hasNature("org.eclipse.cdt.core.ccnature")) {
				IFile cProjectFile = project.getFile(".cproject");
				cProjectFile.refreshLocal(IResource.DEPTH_ONE, new NullProgressMonitor());
				if (!cProjectFile.exists()) {
					// The error dialog is shown on the UI thread, since this method can be called
					// from other threads.
					UIJob job = new UIJob("") {

						/* (non-Javadoc)
						 * @see org.eclipse.ui.progress.UIJob#runInUIThread(org.eclipse.core.runtime.IProgressMonitor)
						 */
						@Override
						public IStatus runInUIThread(IProgressMonitor monitor)
						{
							MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
									Messages.getString("ProjectFileVerifier_title"), 
									Messages.getString("ProjectFileVerifier_missing", project.getName())); 
							return Status.OK_STATUS;
						}
					};
					job.schedule();
				}
			}
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}
	
}
