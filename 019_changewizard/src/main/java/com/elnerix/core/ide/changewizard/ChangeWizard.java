/*
 * Creates a new project as a copy of an existing one. setOriginalProj walks the original project,
 * records each eligible file as a destination/source pair in the static files list, proposes a
 * free project name and guesses the language. performFinish then narrows that list, registers it
 * with the wizard info as a file group and a "user.files" file set, and runs the inherited finish.
 * Its finally block undoes that registration and clears the static state. SettingsContributor
 * reads the static files and include-path lists through getUserFiles and getOriginalIncludePaths.
 * addPages proposes a name and hands the original project to the wizard UI only if setOriginalProj
 * ran first.
 */
package com.elnerix.core.ide.changewizard;

import com.elnerix.core.ide.newprojectwizard.CWWizard;
import com.elnerix.core.ide.newprojectwizard.IContributor;
import com.elnerix.core.ide.newprojectwizard.IContributor2;
import com.elnerix.core.ide.newprojectwizard.NewProjectWizardPlugin;
import com.elnerix.core.ide.newprojectwizard.ProjectNamePage;
import com.elnerix.core.ide.newprojectwizard.WizardInfo;
import com.elnerix.core.ide.wizard.ui.WizardUIPlugin;

import java.io.File;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.macros.IBuildMacroProvider;
import org.eclipse.core.internal.utils.FileUtil;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;

public class ChangeWizard extends CWWizard {

	// Language definitions
	protected static final int C_LAN = 0;
	protected static final int CPP_LAN = 1;
	protected static final int ASM_LAN = 2;

	/**
	 * Name proposed by getUniqueName; addPages shows it as the initial project name.
	 */
	String projName = null;
	/**
	 * Static, so every instance sees the same original project; performFinish resets it to null.
	 */
	protected static IResource origProj = null;
	/**
	 * Why setOriginalProj could not list all the original project's files; doRun throws it, so no
	 * project is made without them.
	 */
	private CoreException origProjError = null;
	/**
	 * Set by findLanguage to one of the *_LAN codes. It keeps its previous value, initially 0
	 * (C_LAN), when no file has a recognised extension.
	 */
	protected int language;

	/**
	 * The original project's generated file set, fetched by findUserFiles.
	 */
	protected IResource[] possibleFiles;
	protected WizardInfo.FileGroup fileGroup = null;
	protected WizardInfo.FileSet fileSet = null;

	/**
	 * Static list shared with SettingsContributor. destPath is project-relative and srcPath is the
	 * absolute location in the original project.
	 */
	protected static Vector<ProjectFiles> files = new Vector<ProjectFiles>();
	/**
	 * Resolved include paths gathered by retrieveOrigIncludePaths, kept free of duplicates.
	 */
	protected static Vector<String> origIncludePaths = new Vector<String>();

	/**
	 * Suffixes matched with endsWith against the full file location. A matching file is never
	 * copied, so "x.project" is skipped as well as ".project".
	 */
	String[] filterList = { ".launch", ".project", ".cproject", ".cwGeneratedFileSetLog", ".datasource" };
	/**
	 * A folder whose last location segment equals this name is not descended into.
	 */
	final String TRACE_FOLDER = "Trace_Profile_Results";

	// Overriding this method to set the original project name to this wizard.
	public void addPages() {
		setWindowTitle(Messages.getString("CWWizard_windowTitle", null));
		namePage = new ProjectNamePage(Messages.getString("CWWizard_pageTitle", null), Messages.getString(
				"CWWizard_pageDescription", null), null);
		addPage(namePage);

		// Without wizard info only the name page is shown, with the default title.
		if (wizardInfo != null) {
			String title = wizardInfo.getDialogTitle();
			if (title != null)
				setWindowTitle(title);

			// Set the page title to the heading from the wizard info, if any.
			title = wizardInfo.getNewProjectNamePageHeading();
			if (title != null)
				namePage.setTitle(title);

			if (projName != null) {
				namePage.setInitialProjectName(projName);
			}

			// Get the wizardUI, if any.
			wizardUI = WizardUIPlugin.createWizardUI(wizardInfo.getUIExtensionID());

			if (wizardUI != null) {
				wizardUI.addPages(this);
				// Pass the original project reference on to the wizard UI.
				wizardUI.setOriginalProject(origProj);
			}

			// Call the wizardAboutToLaunch() for each contributor that
			// implements the
			// IContributor2 interface.
			for (IContributor contributor : wizardInfo.getContributors(wizardUI)) {
				if (contributor instanceof IContributor2) {
					((IContributor2) contributor).wizardAboutToLaunch(this);
				}
			}
		}
	}

	/**
	 * Appends _1, _2, and so on to the original project's file-system location until a path that
	 * does not exist is found, and returns its last segment. For example, if /ws/demo_1 exists,
	 * /ws/demo gives demo_2. The loop body runs at least once, so newFile is set by the time it
	 * returns.
	 */
	private String getUniqueName(IResource resource) {
		boolean done = true;
		int cnt = 1;
		File newFile = null;
		String oldPath = resource.getLocation().toString();
		File oldFile = new File(oldPath);
		while (done) {
			String newPath = oldPath + "_" + cnt;
			newFile = new File(newPath);
			// done stays true while the candidate already exists, so the loop keeps counting.
			done = (newFile.exists()) ? true : false;
			++cnt;
		}

		return newFile.getName();
	}

	/**
	 * Sets the original project to this wizard.
	 */
	public void setOriginalProj(IResource mProj) {
		// Stores the original project, proposes a free name and collects every non-derived,
		// non-filtered file into the emptied static files list.
		origProj = mProj;
		// The list is static, so without clearing it entries from a previously chosen project
		// would be copied too.
		files.clear();
		// A failure left from an earlier call must not block doRun for this project.
		origProjError = null;

		if (origProj.getName() != null) {
			projName = getUniqueName(origProj);
		}

		try {
			// Returning false from visit stops the walk from entering that resource's members;
			// returning true lets it continue below.
			origProj.accept(new IResourceVisitor() {
				public boolean visit(IResource resource) {
					// Files are recorded here. The pruning checks below matter only for
					// containers, because files have no members.
					if ((resource.getType() == IResource.FILE) && (!resource.isDerived())) {
						String resPath = resource.getLocation().toString();
						boolean toAdd = true;
						for (String filter : filterList) {
							if (resPath.endsWith(filter)) {
								toAdd = false;
								break;
							}
						}

						if (toAdd) {
							// Keeping the project-relative path (for example src/main.c) puts the
							// copy at the same place in the new project.
							String dest = resource.getProjectRelativePath().toString();
							files.add(new ProjectFiles(dest, resPath));
						}
					}

					// Check if the resource is derived. If true, then return
					// false.
					if (resource.isDerived())
						return false;

					// Check if the resource is a folder
					if ((resource.getType() == IResource.FOLDER) && (resource.getLocation().lastSegment().equals(TRACE_FOLDER)))
						return false;

					// Skip folders that are the build location of one of the
					// configurations of the original project.
					if (resource.getType() == IResource.FOLDER) {

						// Without managed build info the array is empty, so no folder is pruned as
						// a build folder.
						IManagedBuildInfo mbsInfo = ManagedBuildManager.getBuildInfo(origProj);
						IConfiguration[] configs = mbsInfo != null ? mbsInfo.getManagedProject().getConfigurations() : new IConfiguration[0];
						if (configs.length > 0) {
							Vector<IPath> buildFolders = new Vector<IPath>();
							for (int i = 0; i < configs.length; i++) {
								buildFolders.add(configs[i].getBuilder().getBuildLocation());
							}
							IPath l = resource.getLocation();
							// For a linked folder, the parent of its location is compared instead
							// of the folder itself.
							if (resource.getType() == IResource.FOLDER && resource.isLinked())
								l = resource.getLocation().removeLastSegments(1);
							for (Iterator<IPath> itr = buildFolders.iterator(); itr.hasNext();) {
								// Both sides go through FileUtil.canonicalPath before comparing. A
								// match means the folder is a configuration's build output and is
								// skipped.
								if (FileUtil.canonicalPath(itr.next()).equals(FileUtil.canonicalPath(l))) {
									return false;
								}
							}
						}
					}
					return true;
				}
			});
		} catch (CoreException e) {
			// The error is stored rather than thrown so the wizard can still open; doRun rethrows
			// it.
			origProjError = e;
		}

		// Find C,CPP Project
		if (files.size() > 0) {
			// With no files collected, the language keeps its previous value.
			findLanguage();
		}
	}

	/**
	 * For each given option superclass ID, searches every tool of every configuration of the
	 * original project. Each listed path is resolved to makefile format with build macros, in the
	 * context of the default configuration, and appended if not yet present. A null or empty ID
	 * list does nothing. An exception on one option skips the rest of that option's paths.
	 */
	protected void retrieveOrigIncludePaths(Vector<String> csIncludePathIds) {
		if ((csIncludePathIds != null) && (csIncludePathIds.size() > 0)) {
			if (origIncludePaths == null)
				origIncludePaths = new Vector<String>();

			IManagedBuildInfo mbsInfo = ManagedBuildManager.getBuildInfo(origProj);
			if (mbsInfo != null) {
				IConfiguration[] cfig = mbsInfo.getManagedProject().getConfigurations();

				for (String option : csIncludePathIds) {
					for (IConfiguration con : cfig) {
						ITool[] children = con.getTools();
						for (ITool element : children) {
							IOption compilerOption = element.getOptionBySuperClassId(option);

							if (compilerOption != null) {
								try {
									// include paths
									String[] paths = compilerOption.getBasicStringListValue();

									if (paths.length > 0) {
										for (String p : paths) {
											String includePath = ManagedBuildManager.getBuildMacroProvider()
													.resolveValueToMakefileFormat(p, "", " ", //$NON-NLS-1$
													IBuildMacroProvider.CONTEXT_CONFIGURATION, mbsInfo.getDefaultConfiguration());
											if (!origIncludePaths.contains(includePath))
												origIncludePaths.add(includePath);
										}
									}
								} catch (Exception e) {

								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Precedence is .cpp, then .c, then .asm. For example, with Sources/start.s and src/main.c,
	 * Sources_containsASM is true and Sources_containsC is false. useC is therefore cleared and
	 * the language becomes ASM_LAN, unless a .cpp file is also present.
	 */
	private void findLanguage() {
		boolean useCPP = false;
		boolean useC = false;
		boolean useASM = false;

		boolean Sources_containsC = false;
		boolean Sources_containsASM = false;

		for (ProjectFiles pf : files) {
			if (pf.destPath.endsWith(".cpp")) {
				useCPP = true;
			} else if (pf.destPath.endsWith(".asm")) {
				useASM = true;
			} else if (pf.destPath.endsWith(".c")) {
				useC = true;
				// Compares the upper-cased project-relative path, so any top-level name beginning
				// with "sources" in any case counts.
				if (pf.destPath.toUpperCase().startsWith("SOURCES"))
					Sources_containsC = true;
			} else if (pf.destPath.endsWith(".s") && (pf.destPath.toUpperCase().startsWith("SOURCES"))) {
				Sources_containsASM = true;
			}
		}

		if (Sources_containsASM && !Sources_containsC) {
			useASM = true;
			useC = false;
		}

		if (useCPP) {
			language = CPP_LAN;
		} else if (useC) {
			language = C_LAN;
		} else if (useASM) {
			language = ASM_LAN;
		}
	}

	/**
	 * Returns the static vector itself, so callers see later changes and the clearing done by
	 * performFinish.
	 */
	public static Vector<String> getOriginalIncludePaths() {
		return origIncludePaths;
	}

	/**
	 * Narrows the file list and registers it before the inherited finish runs. The finally block
	 * always unregisters it from the wizard info and clears the static state, even when the
	 * inherited finish throws.
	 */
	public boolean performFinish() {
		try {
			findUserFiles();
			if (files.size() > 0) {
				// With no files left, no file group or file set is added.
				createFileGroup();
			}
			boolean retValue = super.performFinish();
			return retValue;
		} finally {
			cleanupWizardInfo();
			origProj = null;
			if (files != null && files.size() > 0)
				files.removeAllElements();
			if (origIncludePaths != null && origIncludePaths.size() > 0)
				origIncludePaths.removeAllElements();
		}
	}

	protected void doRun(IProgressMonitor monitor) throws CoreException {
		// Aborts before anything is created if the original project could not be fully listed.
		if (origProjError != null)
			throw origProjError;
		super.doRun(monitor);
	}

	/**
	 * For each generated resource, collects every entry whose destPath contains that resource's
	 * project-relative path. This is a substring test, so src/a.c also matches lib/src/a.c.
	 * checkSpecialFiles then picks which candidates are removed from files; by default all are
	 * removed, leaving only non-generated files.
	 */
	public void findUserFiles() {
		Vector<ProjectFiles> possibleUserFiles = new Vector<ProjectFiles>();
		possibleFiles = NewProjectWizardPlugin.getDefault().getGeneratedFileSet(origProj.getProject());
		if (possibleFiles != null && possibleFiles.length > 0)
		{
			for (IResource res : possibleFiles) {
				String fParms = res.getProjectRelativePath().toString();
				for (ProjectFiles s : files) {
					if ((s.destPath).contains(fParms))
						possibleUserFiles.add(s);
				}
			}
		}
		Vector<ProjectFiles> removeElements = checkSpecialFiles(possibleUserFiles);
		if (removeElements != null && removeElements.size() > 0) {
			for (ProjectFiles value : removeElements) {
				if (files.contains(value))
					files.remove(value);
			}
		}

		retrieveOrigIncludePaths(null);
	}

	/**
	 * Builds a new list of the absolute source locations of the remaining entries, in list order.
	 */
	public static Vector<String> getUserFiles() {
		Vector<String> result = new Vector<String>();
		for (ProjectFiles s : files) {
			result.add(s.srcPath);
		}
		return result;
	}

	public IResource getOrigProject() {
		return origProj;
	}

	/**
	 * Hook that returns the candidates to remove from files. The default removes all of them; an
	 * override can return a subset to keep some generated files.
	 */
	protected Vector<ProjectFiles> checkSpecialFiles(Vector<ProjectFiles> possibleUserFiles) {
		return possibleUserFiles;

	}

	/**
	 * Each entry becomes a file operation from srcPath to destPath. Its destination is also
	 * listed, with a "./" prefix (for example ./src/main.c), in the user file set.
	 */
	private void createFileGroup() {
		fileGroup = new WizardInfo.FileGroup();

		// Add user files to file group
		Iterator<ProjectFiles> iterator = files.iterator();
		Vector<String> userFiles = new Vector<String>();
		while (iterator.hasNext()) {
			ProjectFiles pf = iterator.next();
			fileGroup.addFileOps(pf.srcPath, pf.destPath, true);
			userFiles.add("./" + pf.destPath);
		}
		wizardInfo.addFileGroup(fileGroup);
		if (userFiles.size() > 0)
			createFileSet(userFiles);
	}

	/**
	 * Removes only what createFileGroup and createFileSet added, so the wizard info keeps no trace
	 * of this run.
	 */
	private void cleanupWizardInfo() {
		if (fileGroup != null)
			wizardInfo.removeFileGroup(fileGroup);

		if (fileSet != null)
			wizardInfo.removeConfigurationFileSet(fileSet);
	}

	/**
	 * Adds the "user.files" ID to every configuration and registers the same file set with the
	 * wizard info once per configuration.
	 */
	private void createFileSet(Vector<String> userFiles) {
		String fileSetId = "user.files"; //$NON-NLS-1$
		WizardInfo.CWConfiguration[] configs = wizardInfo.getConfigurations();
		fileSet = new WizardInfo.FileSet(fileSetId, userFiles);
		for (WizardInfo.CWConfiguration config : configs) {
			config.addFileSetID(fileSetId);
			wizardInfo.addConfigurationFileSet(fileSet);
		}
	}

	/**
	 * Pairs a file's project-relative destination in the new project with its absolute location in
	 * the original project.
	 */
	public static class ProjectFiles {

		public String destPath;
		public String srcPath;

		public ProjectFiles(String inDestPath, String inSrcPath) {
			destPath = inDestPath;
			srcPath = inSrcPath;
		}
	}

}
