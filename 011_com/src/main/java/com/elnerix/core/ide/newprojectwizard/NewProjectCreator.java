/*
 * Builds CDT managed-build projects in the workspace from a WizardInfo description and the answers
 * held by the wizard UI, and can also work out which files a wizard generated in an existing
 * project. createProjects drives creation: for each project it makes the resource and natures,
 * copies or links the file groups, and creates build configurations with their option settings,
 * launch configurations and excluded files. It then adds project references and, when the wizard
 * asks for it, a build-order chain across all configurations. getGeneratedFileSet instead replays
 * every UI possibility, scores each one against the project's existing configurations and options,
 * and collects the files those possibilities would produce. All string evaluation goes through one
 * VariablesScope whose nested scopes are entered and left in pairs, and RSE system choices are
 * cached across the launch configurations made by one instance.
 */
package com.elnerix.core.ide.newprojectwizard;

import com.elnerix.core.ide.newprojectwizard.ApplySetting.ConditionalValue;
import com.elnerix.core.ide.newprojectwizard.WizardInfo.BinaryParser;
import com.elnerix.core.ide.newprojectwizard.WizardInfo.CWConfiguration;
import com.elnerix.core.ide.newprojectwizard.WizardInfo.CWConfiguration.LaunchConfigRef;
import com.elnerix.core.ide.newprojectwizard.WizardInfo.CreateProject;
import com.elnerix.core.ide.newprojectwizard.WizardInfo.FileGroup;
import com.elnerix.core.ide.newprojectwizard.WizardInfo.FileSet;
import com.elnerix.core.ide.newprojectwizard.WizardInfo.FindReplace;
import com.elnerix.core.ide.newprojectwizard.WizardInfo.LaunchConfigStorageInfo;
import com.elnerix.core.ide.newprojectwizard.WizardInfo.MultiProject;
import com.elnerix.core.ide.newprojectwizard.WizardInfo.ReferencedProject;
import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;
import com.elnerix.core.ide.util.WorkspaceUtil;
import com.elnerix.core.ide.wizard.ui.WizardException;
import com.elnerix.core.ide.wizard.ui.WizardUI;
import com.elnerix.core.ide.wizard.ui.WizardUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import org.eclipse.cdt.core.CCProjectNature;
import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.ICDescriptor;
import org.eclipse.cdt.launch.ICDTLaunchConfigurationConstants;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IHoldsOptions;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IProjectType;
import org.eclipse.cdt.managedbuilder.core.IResourceConfiguration;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.core.ManagedBuilderCorePlugin;
import org.eclipse.cdt.managedbuilder.core.ManagedCProjectNature;
import org.eclipse.core.filesystem.URIUtil;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.UIJob;
import org.eclipse.ui.statushandlers.StatusManager;
import org.osgi.framework.Bundle;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * One instance holds state across a whole run (created projects, RSE caches), so a fresh creator
 * per wizard finish keeps the caches from leaking between runs.
 */
public class NewProjectCreator {
	/**
	 * Prefixes matched against the start of the wizard ID by isMCU, isSC and isPA; the MCU and PA
	 * checks change how the RSE host attributes of launch configurations are filled.
	 */
	private static final String MCU="com.elnerix.mcu";
	private static final String SC="starcore.projectWizard";
	private static final String PA="com.elnerix.pa";
    /**
     * Projects created so far, indexed in creation order across all multi-project entries;
     * createProjectResource returns an entry that is already set instead of creating it again, so
     * calling createProjects twice on one instance reuses the same projects.
     */
    private IProject[] newProjects = null;
    /**
     * Null when built from the UI-only or no-argument constructor; createProjectResource calls
     * into it without a check, so project creation needs the CWWizard constructor.
     */
    private CWWizard wizard = null;
    /**
     * When set, a wizard-generated file is written to the file-set log only if its
     * project-relative path is already in this list; when null every wizard-generated file is
     * written.
     */
    private List<String> existingCwFileSetLog = null;
    private WizardInfo wizardInfo = null;
	/**
	 * Stack of variable scopes used by every evaluateString call here; each enterNestedScope in
	 * this class is matched by leaveNestedScope in a finally block, so an exception or continue
	 * never leaves a scope open.
	 */
	protected VariablesScope variables = null; 
    
    /**
     * Delegates with the wizard's current UI for condition evaluation, then keeps the wizard so
     * getWizardUI and createProjectResource can reach it later.
     */
    public NewProjectCreator(CWWizard wizard, WizardInfo wizardInfo) {
        this(wizard != null ? wizard.getUI() : null, wizardInfo);
        this.wizard = wizard;
    }

    /**
     * The wizard field stays null here, so getWizardUI falls back to the UI stored in the variable
     * scope.
     */
    public NewProjectCreator(WizardUI ui, WizardInfo wizardInfo) {
        this.wizardInfo = wizardInfo;
        variables = new VariablesScope(ui);
    }

    /**
     * Leaves wizardInfo and wizard null and builds a scope with no UI, so only members that read
     * neither can be used on such an instance.
     */
    public NewProjectCreator() {
        variables = new VariablesScope(null);
    }

    /**
     * Both loggers are switched off for the whole lookup and switched back on in finally, even
     * when reading the log or replaying possibilities throws.
     */
    public IResource[] getGeneratedFileSet(IProject project) throws IOException {
    	try {
    		Logger.disable();
    		com.elnerix.core.ide.wizard.ui.Logger.disable();
        // A recorded file-set log wins outright; the replay below runs only when the project has
        // no log.
        IResource[] result = WorkspaceUtil.readFileSetLog(project);
        if (result != null) {
            return result;
        }

        return getGeneratedFileSetInternal(project);
    	}
    	finally {
    		Logger.enable();
    		com.elnerix.core.ide.wizard.ui.Logger.enable();
    	}
    }

    /**
     * Paths are stored project-relative, so the log stays valid if the project is moved.
     */
    void writeFileSetLog(IProject project, IResource resList[]) {
        ArrayList<IPath> pathList = new ArrayList<IPath>();
        for (IResource resource : resList) {
            pathList.add(resource.getProjectRelativePath());
        }
        
        // The prefs file written by createProjectResource is checked on disk rather than as a
        // workspace resource, and is added to the log whenever it exists.
        if (project.getLocation().append(".settings/com.elnerix.core.ide.newprojectwizard.prefs").toFile().exists()) {
            pathList.add(new Path(".settings/com.elnerix.core.ide.newprojectwizard.prefs"));
        }

        WorkspaceUtil.addEntryToFileLog(pathList.toArray(new Path[pathList.size()]), project, true);

    }

    /**
     * Returns null when the project has no managed build info; otherwise every possibility is
     * replayed and the union of matching file paths is resolved against the project. The result is
     * sorted by path because the TreeMap orders its keys.
     */
    private IResource[] getGeneratedFileSetInternal(IProject project) throws IOException {
        IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project, true);
        if (buildInfo == null || buildInfo.getManagedProject() == null) {
            return null;
        }

        // The project type stored in the existing build info; a replayed possibility is used only
        // when its calculated type equals this type's base ID.
        IProjectType toFind = buildInfo.getManagedProject().getProjectType();
        
        WizardUI wizardUI = getWizardUI();
        // The list is consumed from the front, and generateRemainingDefaults below sees only the
        // possibilities not yet taken.
        LinkedList<WizardUI.UIPossibility> initialPossibilities = wizardUI.getInitialPossibilities();
        TreeMap<String, String> generatedFileSet = new TreeMap<String, String>();
        
        int numPoss = 0;
        // Best-scoring possibility so far; it is handed to generatePossibility when the next
        // initial possibility is expanded, so later groups are expanded on top of the best earlier
        // choice.
        WizardUI.Possibility chosen = new WizardUI.Possibility();
        while (!initialPossibilities.isEmpty()) {
            // Reset for each initial possibility, so chosen is picked only among the expansions of
            // the current one.
            int maxHits = Integer.MIN_VALUE;
            WizardUI.UIPossibility poss = initialPossibilities.getFirst();
            initialPossibilities.removeFirst();

            ArrayList<WizardUI.Possibility> posIds = new ArrayList<WizardUI.Possibility>();
            wizardUI.generatePossibility(chosen, posIds, poss);
            for (WizardUI.Possibility posId : posIds) {
                WizardUI.Possibility resolvedPossibility = new WizardUI.Possibility(posId);
                wizardUI.generateRemainingDefaults(resolvedPossibility, initialPossibilities);
                // Applying the possibility sets the UI answers that all later evaluateConditionID
                // calls in this pass read.
                wizardUI.apply(resolvedPossibility);
            
                numPoss++;
                LinkedList<IResource> matchingFiles = null;
                try {
                    // The finally below leaves this scope even when a continue skips the rest of
                    // the pass.
                    variables.enterNestedScope(wizardInfo.getVariables());
                    
                    // This runs before the type check and ignores file-group conditions, so every
                    // destination path of every possibility is added, even for possibilities that
                    // are skipped next.
                    complementWithPossibleFileGroups(generatedFileSet);
                    try {
                    	// A possibility whose active configurations yield another project type, or
                    	// none at all, is dropped without being scored.
                    	String type = this.calculateProjectType();
                    	if (!type.equals(toFind.getBaseId()))
                    		continue;
                    }
                    catch(WizardException exc) {
                    	continue;
                    }

                    // how well does this possibility fit?
                    int hits = getCompatiblePoints(wizardUI, buildInfo);
                    
                    matchingFiles = new LinkedList<IResource>();
                    // Only files whose conditions hold for this possibility and that actually
                    // exist in the project are counted; the map is used as a sorted set with key
                    // equal to value.
                    for (String file : getGeneratedFiles()) {
                        IResource member = project.findMember(Path.fromOSString(file));
                        if (member != null) {
                            matchingFiles.add(member);
                            if (!generatedFileSet.containsKey(file))
                                generatedFileSet.put(file, file);
                        }
                    }
                    
                    // Strictly greater, so on a tie the earlier expansion stays chosen.
                    if (hits > maxHits) {
                        maxHits = hits;
                        chosen = posId;
                    }
                } catch (WizardException wde) {
                    wde.printStackTrace();
                } catch (BuildException e) {
                	e.printStackTrace();
    			} finally{
                    variables.leaveNestedScope();
                } 
            }
        }
        
        // complete the fileset through match by name
        LinkedList<IResource> fileSet = new LinkedList<IResource>();
        // Second pass: a path not found where expected is searched by file name anywhere in the
        // project. For example, a logged "Sources/main.c" that was moved to "src/main.c" is still
        // found through its name "main.c".
        for (String file : generatedFileSet.values()) {
            IPath path = Path.fromOSString(file);
            IResource member = project.findMember(path);
            if (member != null) 
                fileSet.add(member);
            else {
                String filename = path.lastSegment();
                // The visitor keeps the first non-derived resource with that name in visiting
                // order, so with duplicate names only one is returned.
                ResourceVisitor visitor = new ResourceVisitor(filename);
                try {
                    project.accept(visitor);
                } catch (CoreException e) {
                    
                    e.printStackTrace();
                }
                if (visitor.res != null) 
                    fileSet.add(visitor.res);
            }
        }
        
        return fileSet.toArray(new IResource[0]);
    }


	/**
	 * The try wraps the whole loop, so an evaluation error prints its trace and skips every
	 * remaining file operation and group.
	 */
	private void complementWithPossibleFileGroups(
			TreeMap<String, String> generatedFileSet) {
        try {
			Vector<FileGroup> fileGroups = wizardInfo.getFileGroups();
			for (FileGroup fileGroup : fileGroups) {
                Vector<FileGroup.FileCreationOp> fileOps = fileGroup.getFileOps();
                for (FileGroup.FileCreationOp fileOp : fileOps) {
                    String destPath = variables.evaluateString(fileOp.destPath);
                    if (!fileOp.isFolder && !generatedFileSet.containsKey(destPath)) 
                        generatedFileSet.put(destPath, destPath);
                }
            }
		} catch (WizardException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike complementWithPossibleFileGroups, group conditions are honoured here; with no UI
	 * every group counts. Folders are skipped, and duplicate destinations keep their first
	 * position in the list.
	 */
	private LinkedList<String> getGeneratedFiles() throws WizardException {
		LinkedList<String> generatedFilesSet = new LinkedList<String>();
        Vector<FileGroup>  fileGroups = wizardInfo.getFileGroups();
        final WizardUI wizardUI = getWizardUI();

        for (FileGroup fileGroup : fileGroups) {
            if (wizardUI == null || wizardUI.evaluateConditionID(fileGroup.getConditionID())) {
                Vector<FileGroup.FileCreationOp> fileOps = fileGroup.getFileOps();
                for (FileGroup.FileCreationOp fileOp : fileOps) {
                    String destPath = variables.evaluateString(fileOp.destPath);
                    if (fileOp.isFolder)
                        continue;
                    if (!generatedFilesSet.contains(destPath)) 
                        generatedFilesSet.add(destPath);
                }
            }
        }
		return generatedFilesSet;
	}

	/**
	 * Score = one point for every project configuration whose name equals the evaluated name of an
	 * active wizard configuration, plus the matchingSettings points of that configuration's build
	 * settings groups. For example, active wizard configurations "Debug" and "Release" against a
	 * project holding both give 2 points before settings. A project with no configurations scores
	 * 0.
	 */
	private int getCompatiblePoints(WizardUI ui, IManagedBuildInfo buildInfo)
			throws WizardException, BuildException {
		
		// +1 per config found
		// +1 per lib selection found
        CWConfiguration[] cwConfigs = wizardInfo.getConfigurations();
        IConfiguration[] buildConfigs = buildInfo.getManagedProject().getConfigurations();
        
        if (buildConfigs == null ||  buildConfigs.length == 0)
        	return 0;
        
        int result = 0;
        int numPoss = 0;
        for (CWConfiguration cfg : cwConfigs) {
            variables.enterNestedScope(cfg.getVariables());
            try {
                if (ui == null || ui.evaluateConditionID(cfg.getConditionID())) {
                    String configName = variables.evaluateString(cfg.getConfigurationName());
                    IConfiguration matchingConfig = null;
                    for (IConfiguration configuration : buildConfigs) {
                        if (configuration.getName().equals(configName)) {
                            // If several project configurations share the name, each adds a point
                            // and the last one is used for settings matching.
                            matchingConfig = configuration;
                            result++;
                        }
                    }
                    
                    if (matchingConfig != null) {
                        String[] buildSettingsGroupIDs = cfg.getBuildSettingsGroupIDs();
                        for (String settingsID : buildSettingsGroupIDs) {
                            SettingsGroup buildSettings = wizardInfo.getBuildSettings(settingsID);
                            // Unknown settings group IDs are skipped here, whereas
                            // createConfigurations throws for them.
                            if (buildSettings != null) {
                                result += matchingSettings(buildSettings, matchingConfig);
                            }
                        }
                    }
                }
            }
            finally {
                variables.leaveNestedScope();
            }
            numPoss++;
        }
        
		return result;
	}

	/**
	 * Mirrors applySettings but only compares: each option value that matches what the setting
	 * would have written adds one point. Type 10000 recurses into inline sub-settings and type
	 * 10001 into the group named by the string value; a missing referenced group scores nothing.
	 */
	private int matchingSettings(SettingsGroup buildSettings,
			IConfiguration configuration) throws WizardException, BuildException {
		int result = 0;
        String conditionID = buildSettings.getConditionID();
        WizardUI wizardUI = this.getWizardUI();
        if (wizardUI == null || wizardUI.evaluateConditionID(conditionID)) {
            variables.enterNestedScope(buildSettings.getVariables());
            try {
                ArrayList<ApplySetting> applySettings = buildSettings.getApplySettings();
                // Local holder for each matching option found in a tool or the tool chain.
                class FindOptions {
                    IOption option;
                }
                
                ITool[] tools = configuration.getTools();
                for (ApplySetting apSetting : applySettings) {
                    // recursive alert...
                    if (apSetting.getType() == 10000) {
                        result += matchingSettings(apSetting.getSubSettings(), configuration);
                        continue;
                    }
                    else if (apSetting.getType() == 10001) {
                        String id = apSetting.getStringValue();
                        SettingsGroup buildSettings2 = wizardInfo.getBuildSettings(id);
                        if (buildSettings2 != null) {
                            result += matchingSettings(buildSettings2, configuration);
                        }
                        continue;
                    }
                    
                    String optionId = apSetting.getSettingID();
                    ArrayList<FindOptions> foundOps = new ArrayList<FindOptions>();
                    // Every tool and the tool chain are searched, and each match is scored on its
                    // own, so an option present in two tools can add two points.
                    for (ITool t : tools) {
                        IHoldsOptions ho = t;
                        IOption op = ho.getOptionBySuperClassId(optionId);
                        if (op != null) {
                            foundOps.add(new FindOptions());
                            FindOptions fop = foundOps.get(foundOps.size()-1);
                            fop.option = op;
                        }
                    }
                    
                    IToolChain toolchain = configuration.getToolChain();
                    if (toolchain != null) {
                        IOption op = toolchain.getOptionBySuperClassId(optionId);
                        if (op != null) {
                            foundOps.add(new FindOptions());
                            FindOptions fop = foundOps.get(foundOps.size()-1);
                            fop.option = op;
                        }
                    }
                    
                    // An option the configuration does not have adds nothing.
                    if (foundOps.isEmpty())
                        continue;
                    
                    String value = variables.evaluateString(apSetting.getStringValue());
                    for (FindOptions fop : foundOps) {
                        int valueType = fop.option.getValueType();
                        switch (valueType) {
                        case IOption.BOOLEAN:
                            // A point when the stored boolean equals whether the setting's text is
                            // exactly "true".
                            result += fop.option.getBooleanValue() == value.equals("true") ? 1 : 0;
                            break;
                        
                        case IOption.ENUMERATED :
                        case IOption.STRING :
                            String existing_value = fop.option.getStringValue();
                            if (existing_value != null) {
                                // Each mode checks the shape applySettings produces: 1 equals, 2
                                // appended, 3 prepended, 4 appended after a space, 5 prepended
                                // before a space. For example, existing "-O2 -g" with value "-g"
                                // in mode 4 matches endsWith(" -g") and scores 1; other modes
                                // score nothing.
                                switch (apSetting.getMode()) {
                                case 1:
                                    result += existing_value.equals(value) ? 1 : 0;
                                    break;
                                case 2:
                                    result += existing_value.endsWith(value) ? 1 : 0;
                                    break;
                                case 3:
                                    result += existing_value.startsWith(value) ? 1 : 0;
                                    break;
                                case 4:
                                    result += existing_value.endsWith(" " + value) ? 1 : 0;
                                    break;
                                case 5:
                                    result += existing_value.startsWith(value + " ") ? 1 : 0;
                                    break;
                                }
                            }
                            break;
                        case IOption.STRING_LIST:
                        case IOption.INCLUDE_PATH:
                        case IOption.PREPROCESSOR_SYMBOLS:
                        case IOption.LIBRARIES:
                        case IOption.OBJECTS:
                        case IOption.INCLUDE_FILES:
                        case IOption.LIBRARY_PATHS:
                        case IOption.LIBRARY_FILES:
                        case IOption.MACRO_FILES:
                            String[] selectionList = getOptionValueArray(apSetting);
                            // List options score only in append mode: one point per selected entry
                            // found in the existing list. For example, existing [a, b] with
                            // selection [b, c] gives 1.
                            if (apSetting.getMode() == 2) {
                                String[] existing_values = fop.option.getBasicStringListValue();
                                if (existing_values != null) {
                                    List<String> asList = Arrays.asList(existing_values);
                                    for (String sel : selectionList) {
                                        if (asList.contains(sel)) 
                                            result++;
                                    }
                                }
                            }
                            break;
                        } 
                    }
                }
            }
            finally {
                variables.leaveNestedScope();
            }
        }
        
        return result;
	}

	/**
	 * Prefers the wizard's current UI, otherwise the UI the scope was built with; the result can
	 * be null, and most callers then treat every condition as holding.
	 */
	private WizardUI getWizardUI() {
		return wizard != null ? wizard.getUI() : variables.ui;
	}

	/**
	 * The first active wizard configuration decides the type; a different type in a later active
	 * configuration is only logged and does not change the result. Throws when no configuration's
	 * condition holds.
	 */
	private String calculateProjectType() throws WizardException {
		String result = null;
        CWConfiguration[] cwConfigs = wizardInfo.getConfigurations();
        WizardUI wizardUI = getWizardUI();
        for (CWConfiguration cfg : cwConfigs) {
            variables.enterNestedScope(cfg.getVariables());
            try {
                if (wizardUI == null || wizardUI.evaluateConditionID(cfg.getConditionID())) {
                    String projectType = cfg.getProjectType();
                    if (result == null)
                        result = projectType;
                    else if (!result.equals(projectType)) {
                        Logger.logError(Messages.getString("NewProjectCreator_multiProjType", new Object[] { result, projectType }), null); //$NON-NLS-1$		
                    }
                }
            }
            finally {
                variables.leaveNestedScope();
            }
        }
        
        if (result == null) {
        	throw new WizardException(Messages.getString("NewProjectCreator_wizardException1", null));
        }
        
        return result;
	}

	/**
	 * Makes one project when there are no multi-project entries or no UI, otherwise one per
	 * CreateProject of every MultiProject, numbered across all of them in order. It then adds
	 * referenced projects per configuration and, when requested, chains build configurations. Null
	 * entries in the result mark projects whose creation failed.
	 */
	public IProject[] createProjects(IProgressMonitor monitor) throws CoreException {
	    WizardUI ui = getWizardUI();
		ArrayList<MultiProject> mps = wizardInfo.getMultiProjects(ui);
		HashMap<String, CreateProject> multiProjectMap = new HashMap<String, CreateProject>();
		
		if (mps.size() == 0 || ui == null) {
            // An existing array is kept, so createProjectResource can return projects already made
            // at the same index.
            if (newProjects == null)
                newProjects = new IProject[1];
			newProjects[0] = createProject(0, monitor, null);
		} else {
    		int numProjects = 0;
		    for (MultiProject multiProject : mps) {
    			// getCreateProjects is called once here for counting and again below for creation,
    			// so both calls must yield lists of the same length for the indexes to fit.
    			numProjects += multiProject.getCreateProjects(ui).size();
    		}
            if (newProjects == null || newProjects.length != numProjects)
                newProjects = new IProject[numProjects];
    		int index = 0;
    		for (MultiProject multiProject : mps) {
    			ArrayList<CreateProject> cps = multiProject.getCreateProjects(ui);
    			
    			for (int i = 0; i < cps.size(); i++, index++) {
    				newProjects[index] = createProject(index, monitor, cps.get(i));
    				// Only successful projects are mapped by name, which later selects their
    				// project-specific referenced projects.
    				if (newProjects[index]!= null)
    					multiProjectMap.put(newProjects[index].getName(), cps.get(i));
    			}
    		}
    	}
		
		for (int i = 0; i < newProjects.length; i++) {
		    if (newProjects[i] == null)
		        continue;
		    // References are added for each configuration; in the single-project case the map
		    // lookup returns null, so the wizard-level referenced projects are used.
		    IConfiguration[] configs = ManagedBuildManager.getBuildInfo(newProjects[i]).getManagedProject().getConfigurations();
		    for (IConfiguration iConfiguration : configs) {
		        try {
                    createReferencedProjects(newProjects[i], iConfiguration, multiProjectMap.get(newProjects[i].getName()), monitor);
                } catch (IOException e) {
                    Logger.logError(Messages.getString("NewProjectCreator_logError4", null), e);
                    e.printStackTrace();
                }
            }
		}
		
		// Builds one chain: within a project each configuration references the next, and the last
		// configuration of a project references the first configuration of the next project. For
		// example, projects A (Debug, Release) and B (Debug) give A/Debug to A/Release and
		// A/Release to B/Debug.
		String createTargetBuildDependency = wizardInfo.getShouldReferenceOtherBuildConfigurationsId();
		if (ui != null && createTargetBuildDependency != null && ui.evaluateConditionID(createTargetBuildDependency)) {
		    // iterate through each project
		    IConfiguration lastConfig = null;
		    for (int i = 0; i < newProjects.length; i++) {
		        if (newProjects[i] == null)
	                continue;
		        IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(newProjects[i]);
		        if (buildInfo == null)
		            continue;
	            IConfiguration[] configs = buildInfo.getManagedProject().getConfigurations();
		        // Links the previous project's last configuration to this project's first
		        // configuration.
		        if (lastConfig != null) {
		            // there is a build config dependency from the last project to the first config of the current project
	                WorkspaceUtil.createProjectReferences(newProjects[i-1], lastConfig, new IResource[] {newProjects[i]}, new String[]{configs[0].getName()});
		        }
		        // iterate through each config in a project
		        for (int j = 0; j < configs.length-1; j++) {
		            configs[j].setShouldBuildReferencingConfigurations(true);
	                WorkspaceUtil.createProjectReferences(newProjects[i], configs[j], new IResource[] {newProjects[i]}, new String[]{configs[j+1].getName()});
		        }
		        lastConfig = configs[configs.length-1];
		        lastConfig.setShouldBuildReferencingConfigurations(true);
		        // Saved per project so the reference and build-referencing flags persist.
		        ManagedBuildManager.saveBuildInfo(newProjects[i], true);
		    }
		}
		
		return newProjects;
	}

	/**
	 * Steps in order: project resource, natures, build info, a managed project of the calculated
	 * type, files, configurations, scanner info provider, save, then contributors. Any failure is
	 * logged and reported through StatusManager, the half-made project is deleted, and null is
	 * returned instead of throwing.
	 */
	private IProject createProject(int index, IProgressMonitor monitor, CreateProject createProject) throws CoreException {
	    IProject newProject = null;
		variables.enterNestedScope(wizardInfo.getVariables());
		try {
			String name = null;
			if (createProject != null)
			    name = variables.evaluateString(createProject.getProjectName());
	        newProject = createProjectResource(index, name, monitor);
			IManagedBuildInfo info = null;
			IManagedProject proj = null;
			try {
			    addNature(newProject, new SubProgressMonitor(monitor, 2));
			} catch (CoreException e) {
			    // Nature failures are rethrown as WizardException so they reach the shared
			    // handlers below.
			    throw new WizardException(Messages.getString("NewProjectCreator_coreException1", new Object[] { e.getMessage() })); //$NON-NLS-1$		
			}
			info = ManagedBuildManager.createBuildInfo(newProject);
			
			// The type from the first active wizard configuration; it must be known to the managed
			// build manager.
			String ptype = calculateProjectType();
            IProjectType pt = ManagedBuildManager.getProjectType(ptype);
            if (pt == null) {
                throw new WizardException(Messages.getString("NewProjectCreator_typeNotFound", new Object[] { ptype })); //$NON-NLS-1$		
            } 
            proj = ManagedBuildManager.createManagedProject(newProject, pt);
            IConfiguration[] configs = null;
            if (proj != null) {
                // Files come before configurations because createConfigurations needs the copied
                // paths to exclude those outside each configuration's file set.
                HashSet<String> referencedFiles = this.createFileGroups(newProject, createProject, monitor);
                configs =  createConfigurations(newProject, proj, referencedFiles, createProject);
                // A project with no configurations counts as a failure and is deleted by the
                // handlers below.
                if (configs.length == 0) {
                    throw new WizardException(Messages.getString("NewProjectCreator_wizardException2", null)); //$NON-NLS-1$		
                }
                ManagedBuildManager.setNewProjectVersion(newProject);
                
                ICDescriptor desc = null;
                try {
                    desc = CCorePlugin.getDefault().getCProjectDescription(newProject, true);
                	// The active binary parser declared by the wizard if any, otherwise the
                	// managed-build interface identity, is registered under the scanner info
                	// provider extension ID.
                	String binParser = getBinaryParser();
                	if (binParser != null)
                		desc.create("org.eclipse.cdt.core.ScannerInfoProvider", binParser);
                	else
                		desc.create("org.eclipse.cdt.core.ScannerInfoProvider", ManagedBuildManager.INTERFACE_IDENTITY);
                    for (int i = 0; i < configs.length; i++) {
                    }
                } catch (CoreException e) {
                    throw new WizardException(Messages.getString("NewProjectCreator_coreException2", new Object[] { e.getMessage() })); //$NON-NLS-1$
                }

            }
            monitor.subTask(Messages.getString("NewProjectCreator_saveOptions", null)); //$NON-NLS-1$		
            if (info != null) {
                // Build info is marked valid before it is saved.
                info.setValid(true);
            }
			ManagedBuildManager.saveBuildInfo(newProject, true); 

			// Contributors run after the build info is saved; an exception from one is logged and
			// neither stops the others nor fails the project.
			IContributor[] contributors = wizardInfo.getContributors(this.getWizardUI());

            for (IContributor iContributor : contributors) {
            
                try {
                    iContributor.projectWasCreated(newProject, this.getWizardUI(), wizardInfo);
                }
                catch (Exception exc) {
                    Logger.logError(exc.getLocalizedMessage(), exc);
                }
            }
			
			monitor.done();
		} catch (CoreException coreExc) {
		    Logger.logError(coreExc.getLocalizedMessage(), coreExc);
            StatusManager.getManager().handle(coreExc, "com.elnerix.core.ide.newprojectwizard");
            // Delete is forced; if the delete itself throws, that CoreException leaves the method.
            if (newProject != null)
                newProject.delete(true, new NullProgressMonitor());
            return null;

		} catch (BuildException bExp) {
		    Logger.logError(bExp.getLocalizedMessage(), bExp);
            StatusManager.getManager().handle(new Status(Status.ERROR, "com.elnerix.core.ide.newprojectwizard", bExp.getMessage()));
            if (newProject != null)
                newProject.delete(true, new NullProgressMonitor());        
            return null;
		} catch (IOException ioExc) {
		    Logger.logError(ioExc.getLocalizedMessage(), ioExc);
            StatusManager.getManager().handle(new Status(Status.ERROR, "com.elnerix.core.ide.newprojectwizard", ioExc.getMessage()));
            if (newProject != null)
                newProject.delete(true, new NullProgressMonitor());
            return null;
		} catch (Exception ex) {
		    Logger.logError(ex.getLocalizedMessage(), ex);
            StatusManager.getManager().handle(new Status(Status.ERROR, "com.elnerix.core.ide.newprojectwizard", ex.getMessage()));
            if (newProject != null)
                newProject.delete(true, new NullProgressMonitor());
            return null;
		} finally {
	        // The wizard-level scope entered at the start is left on every path, including the
	        // null returns.
	        variables.leaveNestedScope();
		}	
		
		return newProject;
	}

	
	/**
	 * Returns the project already stored at this index, otherwise creates it through the wizard's
	 * project handle and location. Stores the result in newProjects, so the array must already be
	 * sized for the index.
	 */
	private IProject createProjectResource(int index, String name, IProgressMonitor monitor) throws CoreException {
	    if (newProjects != null && index < newProjects.length && newProjects[index] != null)
	        return newProjects[index];

	    IProject newProjectHandle = null;
        try {
            newProjectHandle = wizard.getProjectHandle(name);
        } catch (UnsupportedOperationException exc) {
            throw new CoreException(new Status(Status.ERROR, "com.elnerix.core.ide.newprojectwizard", 0, exc.getMessage(), null));
        }
        IPath location = Platform.getLocation();
        IPath projectLocation = wizard.getLocationPath();
        // A location equal to the workspace root is replaced by null, which makes the platform use
        // the default location inside the workspace.
        if (location.equals(projectLocation)) {
            projectLocation = null;
        }
        
        // Create new project
        IProjectDescription description = ResourcesPlugin.getWorkspace().newProjectDescription(newProjectHandle.getName());
        description.setLocation(projectLocation);

        // Created as a C project with the managed-make project ID.
        newProjects[index] = CCorePlugin.getDefault().createCProject(description, newProjectHandle, monitor,
               ManagedBuilderCorePlugin.MANAGED_MAKE_PROJECT_ID);   
        
        // The C++ nature is added only when the wizard declares a condition for it and that
        // condition holds; the UI is used here without a null check.
        String ccnature = wizardInfo.getCCNatureCondition();
        if (ccnature != null && getWizardUI().evaluateConditionID(ccnature)) {
            CCProjectNature.addCCNature(newProjects[index], new SubProgressMonitor(monitor, 1));
        }
    
        // Records the bundle version of this plugin in the project's preferences; this is the
        // prefs file that writeFileSetLog adds to the log. A flush failure is only printed.
        Preferences pref = new ProjectScope(newProjects[index]).getNode("com.elnerix.core.ide.newprojectwizard").node("versionGenerated"); //$NON-NLS-1$
        if (pref != null) {
            pref.put("versionGenerated",NewProjectWizardPlugin.getDefault().getBundle().getVersion().toString()); //$NON-NLS-1$
            try {
                pref.flush();
            }
            catch (BackingStoreException bse) {
                bse.printStackTrace();
            }
        }
        
        return newProjects[index];
		
	}

		
    /**
     * A project-specific referenced-project list replaces the wizard-level one instead of adding
     * to it. Each active entry's location is resolved through the project's path variables and
     * imported; import failures are logged and that entry is skipped.
     */
    private void createReferencedProjects(IProject project, IConfiguration config, CreateProject createProjectInfo, IProgressMonitor monitor) throws WizardException, CoreException, IOException {
        boolean debugSettings = "TRUE".equalsIgnoreCase(Platform.getDebugOption(NewProjectWizardPlugin.getDefault().getBundle().getSymbolicName() + "/settings")); //$NON-NLS-1$
        Vector<ReferencedProject> referencedProjects = wizardInfo.getReferencedProjects();
        if (createProjectInfo != null && createProjectInfo.getReferencedProjects() != null)
            referencedProjects = createProjectInfo.getReferencedProjects();
        ArrayList<IResource> projects = new ArrayList<IResource>();
        ArrayList<String> buildConfigIds = new ArrayList<String>();
        WizardUI wizardUI = getWizardUI();
        for (ReferencedProject r : referencedProjects) {
            if (wizardUI == null || wizardUI.evaluateConditionID(r.getConditionID())) {
                IPath location = Path.fromPortableString(r.getLocation());
                IPath resolvedLocation = project.getPathVariableManager().resolvePath(location);
                try {
                    // Only projects that exist after import are kept, and each is paired by
                    // position with its build configuration in the two lists.
                    IProject referencedProject = WorkspaceUtil.createExistingProject(resolvedLocation, true, new NullProgressMonitor());
                    if (referencedProject != null && referencedProject.exists()) {
                        projects.add(referencedProject);
                        buildConfigIds.add(r.getBuildConfiguration());
                    }
                } catch (FileNotFoundException e) {
                    Logger.logError(Messages.getString("NewProjectCreator_logError4", null), e);
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    Logger.logError(Messages.getString("NewProjectCreator_logError4", null), e);
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    Logger.logError(Messages.getString("NewProjectCreator_logError4", null), e);
                    e.printStackTrace();
                }
            }
        }
        
        // References are created only when at least one referenced project was found.
        if (projects.size() > 0) {
            WorkspaceUtil.createProjectReferences(project, config, projects.toArray(new IResource[0]), buildConfigIds.toArray(new String[0]));
        }
    }
    
	/**
	 * Creates folders and files of the active file groups: non-linked files are copied, optionally
	 * with find/replace, and linked ones become links relative to a path variable. Returns the
	 * destination paths of copied files only, writes the file-set log, and warns once about
	 * missing sources.
	 */
	private HashSet<String> createFileGroups(IProject project, CreateProject createProjectInfo, IProgressMonitor monitor) throws WizardException, CoreException,
			IOException {
        boolean debugSettings = "TRUE".equalsIgnoreCase(Platform.getDebugOption(NewProjectWizardPlugin.getDefault().getBundle().getSymbolicName() + "/settings")); //$NON-NLS-1$
        HashSet<String> referencedFiles = new HashSet<String>();
        Bundle bundle = Platform.getBundle(wizardInfo.getExtensionName());
        ArrayList<IFile> generatedFileSet = new ArrayList<IFile>();
        Vector<FileGroup>  fileGroups = wizardInfo.getFileGroups();
        // Project-specific file groups replace the wizard-level ones rather than adding to them.
        if (createProjectInfo != null && createProjectInfo.getFileGroups() != null)
            fileGroups = createProjectInfo.getFileGroups();
        final WizardUI wizardUI = getWizardUI();
        List<String> missingFiles = new ArrayList<String>();
        for (FileGroup fileGroup : fileGroups) {
            if (wizardUI == null || wizardUI.evaluateConditionID(fileGroup.getConditionID())) {
                if (debugSettings)
                    System.out.println("createFileGroup  condition id:" + fileGroup.getConditionID());
                Vector<FileGroup.FileCreationOp> fileOps = fileGroup.getFileOps();
                for (FileGroup.FileCreationOp fileOp : fileOps) {
                    if (debugSettings)
                        System.out.println("\t source Path: " + fileOp.srcPath + " dest Path: " + fileOp.destPath);
                    String destPath = variables.evaluateString(fileOp.destPath);

                    if (fileOp.isFolder) {
                        IFolder createdFolder = project.getFolder(destPath);
                        if (!fileOp.isLinked) {
                            // Linked folders are created virtual, with no file-system directory
                            // behind them.
                            createdFolder.create(true, true, monitor);
                        } else {
                            createdFolder.create(IResource.VIRTUAL, true, monitor);
                        }
                    } else {
                        String srcPath = variables.evaluateString(fileOp.srcPath);
                        InputStream stream = null;
                        IFile file = project.getFile(destPath);
                        boolean generatedFile = fileOp.isWizardFile;
                        // Parent folders are made first, virtual when the file is linked.
                        ensureParentFolderExist(file, monitor, fileOp.isLinked);
                        if (!fileOp.isLinked) {
						    stream = null;
                            try {
                                // The source is looked up relative to the wizard's bundle first;
                                // an IOException there is ignored and the path is then tried as a
                                // plain file-system path.
                                stream = FileLocator.openStream(bundle, new Path(srcPath), false);
                            } catch (IOException e) { /* Swallow */ }
                            if (stream == null) {
                                try {
                               	 	stream = new FileInputStream(srcPath);

								} catch (FileNotFoundException ioExc) {
									// A required source aborts the whole project through
									// createProject's handlers; an optional one is listed for the
									// warning and not logged as generated.
									if (fileOp.mustExist)
										throw ioExc;
									generatedFile = false;
									missingFiles.add(srcPath);
									ioExc.printStackTrace();
								}
                            }
                            if (stream != null) {
                            	// With find/replace rules the stream is replaced by a fully
                            	// buffered, rewritten copy.
                            	if (fileOp.findReplace != null && fileOp.findReplace.length > 0) {
                            		stream = processFindReplace(stream, fileOp.findReplace);
								}
                                file.create(stream, true, monitor);
                                stream.close();
                                // Only copied files are returned; linked files are never excluded
                                // per configuration.
                                referencedFiles.add(destPath);
                            }
                        }
                        else {
                            IPath relativePathToFile = null;
                            try {
                                // The link target is stored relative to the named path variable;
                                // any conversion error is printed and no link is made.
                                URI locationURI = URIUtil.toURI(srcPath);
                                relativePathToFile = URIUtil.toPath(
                                        project.getPathVariableManager().convertToRelative(locationURI, true, fileOp.variable)
                                );
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (relativePathToFile != null) {
                                // With ignoreNonExistent a failed link is listed as missing
                                // instead of aborting the project.
                                if (!fileOp.ignoreNonExistent)
                                    file.createLink(relativePathToFile, IResource.ALLOW_MISSING_LOCAL, monitor);
                                else {
                                    try {
                                        file.createLink(relativePathToFile, IResource.ALLOW_MISSING_LOCAL, monitor);
                                    } catch (CoreException exc) {
                                        missingFiles.add(srcPath);
                                        exc.printStackTrace();
                                    }
                                }
                            }
                        }
                        
                        // Only files flagged as wizard files go to the log, and when an existing
                        // log was given, only those already in it.
                        if (generatedFile) {
                        	if (this.existingCwFileSetLog == null || this.existingCwFileSetLog != null && this.existingCwFileSetLog.contains(file.getProjectRelativePath().toString()))
                        		generatedFileSet.add(file);
                        }
                    }
                }
            }
         }
        // The log is written even when no generated file qualifies.
        this.writeFileSetLog(project, generatedFileSet.toArray(new IResource[0]));
        
        // The warning lists each missing source on its own line and is shown later in the UI
        // thread through a job, because this method may run outside it.
        if (missingFiles.size() > 0) {
            String message = Messages.getString("NewProjectCreator_userFilesNotFound", null); //$NON-NLS-1$
            for (String missing : missingFiles) {
                message = message.concat("\n").concat(missing); //$NON-NLS-1$
            }
            final String message1 = message;
            UIJob job = new UIJob(new String() /*empty string*/) {
                public IStatus runInUIThread(IProgressMonitor monitor2) {
                    MessageDialog.openWarning(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.getString("NewProjectCreator_warningTitleFilesNotFound", null), //$NON-NLS-1$
                            message1);
                    return Status.OK_STATUS;
                }

                protected boolean shouldBeRunInTopLevelLoopsOnly() {
                    return true;
                }
            };
            job.schedule();
        }
            
        return referencedFiles;
	}
    
    /**
     * Creates missing ancestors top-down, stopping at the project. The recursion uses the
     * two-argument overload, which passes false, so only the file's immediate parent follows
     * isLinked; higher ancestors become ordinary folders.
     */
    private void ensureParentFolderExist(IResource file, IProgressMonitor monitor, boolean isLinked) throws CoreException {
        IContainer parentFolder = file.getParent();
        if (parentFolder.getType() != IResource.PROJECT) {
            ensureParentFolderExist(parentFolder, monitor);
            if (!parentFolder.exists()) {
                if (!isLinked)
                    ((IFolder) parentFolder).create(true, true, monitor);
                else
                    ((IFolder) parentFolder).create(IResource.VIRTUAL, true, null);
            }
        }
    }

    /**
     * Overload for non-linked folders, used by the recursion above.
     */
    private void ensureParentFolderExist(IResource file, IProgressMonitor monitor) throws CoreException {
        ensureParentFolderExist(file, monitor, false);
     }

    /**
     * Replaces contents of input stream using the processing instructions.
     * @param inputStream
     * @param findReplace
     * @return java.io.InputStream
     */
	public InputStream processFindReplace(final InputStream inputStream, FindReplace[] findReplace) 
			throws WizardException{
		
		// The whole input is read line by line into memory and returned as a new in-memory stream.
		StringBuffer outputBuffer = new StringBuffer();
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
		try {
			String line = reader.readLine();
			while (line != null) {
				// Rules run in order on each line, so later rules see earlier replacements: rules
				// a to b then b to c turn "a" into "c". Find and replacement are evaluated again
				// for every line.
				for (FindReplace findreplace : findReplace) {
					String find = variables.evaluateString(findreplace.find);
					String replaceWith = variables.evaluateString(findreplace.replaceWith);
					
					if (findreplace.regexp) {
						// regular expression replacement is skipped while the replacement still holds variables
						if (replaceWith.indexOf("${") == -1)
							line = line.replaceAll(find, replaceWith);
					}
					else {
						// Literal replacement of every occurrence, with no pattern characters
						// interpreted.
						line = line.replace(find, replaceWith);
					}
				}

				outputBuffer.append(line);
				// Every line, including the last, ends with a single newline, so CRLF endings are
				// normalised and a final newline is always added.
				outputBuffer.append("\n");
				line = reader.readLine();
			}
		}
		catch (IOException ioEx) {
			// A read error only prints its message; the lines read so far are still returned.
			System.out.println(ioEx.toString());
		}

		// Both decoding above and encoding here use the platform default charset.
		return new ByteArrayInputStream(outputBuffer.toString().getBytes());
	}

	/**
	 * For each active wizard configuration, creates a project configuration from the project
	 * type's template, names it, applies build settings, creates launch configurations and
	 * excludes files outside its file sets. Then picks the default configuration. Any missing
	 * type, template or settings group throws.
	 */
	private IConfiguration[] createConfigurations(IProject project, IManagedProject proj, HashSet<String> referencedFiles, CreateProject createProjectInfo) 
			throws WizardException, BuildException, CoreException {
 
        CWConfiguration[] cwConfigs = wizardInfo.getConfigurations();
        // Project-specific configurations replace the wizard-level ones only when the list is
        // non-empty.
        if (createProjectInfo != null && createProjectInfo.getConfigurations().size() > 0)
            cwConfigs = createProjectInfo.getConfigurations().toArray(new CWConfiguration[createProjectInfo.getConfigurations().size()]);
        WizardUI wizardUI = getWizardUI();
        for (CWConfiguration cfg : cwConfigs) {
            variables.enterNestedScope(cfg.getVariables());
            try {
                if (wizardUI == null || wizardUI.evaluateConditionID(cfg.getConditionID())) {
                    
                    IProjectType projectType = ManagedBuildManager.getProjectType(cfg.getProjectType());
                    if (projectType == null) {
                        throw new WizardException(Messages.getString("NewProjectCreator_cantLocateType", new Object[] { cfg.getProjectType() })); //$NON-NLS-1$
                    }
                    IConfiguration projectTypeConfig = projectType.getConfiguration(cfg.getConfigurationID());
                    if (projectTypeConfig == null) {
                        throw new WizardException(Messages.getString("NewProjectCreator_wizardException6", new Object[] { cfg.getConfigurationID(), cfg.getProjectType() })); //$NON-NLS-1$	
                    }
                 
                    // A random suffix makes the new configuration ID differ from the template's
                    // ID.
                    int random = ManagedBuildManager.getRandomNumber();
                    IConfiguration config = proj.createConfiguration(projectTypeConfig, projectTypeConfig.getId() + "." + random); //$NON-NLS-1$
                    // The ${ProjName} token is replaced after variable evaluation with the
                    // project's default artifact name; for example "${ProjName}_lib" in project
                    // "Blinky" gives "Blinky_lib".
                    if (cfg.getArtifactName() != null) 
                	    config.setArtifactName(  
                	            WizardUtils.replaceVariableWithValue( 
                	                    variables.evaluateString(cfg.getArtifactName()), 
                	        			"${ProjName}", proj.getDefaultArtifactName()) //$NON-NLS-1$
                	        			);
                     else
                    	 config.setArtifactName(proj.getDefaultArtifactName());

                    
                    String name = variables.evaluateString(cfg.getConfigurationName());
                    if (name != null)
                        config.setName(name);
                    
                    String[] buildSettingsGroupIDs = cfg.getBuildSettingsGroupIDs();
                    for (String buildSettingID : buildSettingsGroupIDs) {
                        SettingsGroup buildSettings = wizardInfo.getBuildSettings(buildSettingID);
                        if (buildSettings == null) {
                            throw new WizardException(Messages.getString("NewProjectCreator_wizardException7", new Object[] { buildSettingID })); //$NON-NLS-1$	
                        }
                        // The wizard group is applied first and a project-specific group with the
                        // same ID second, so its values win for options both set.
                        applySettings(config, buildSettings);
                        if (createProjectInfo != null && createProjectInfo.getBuildSettings(buildSettingID) != null) {
                            buildSettings = createProjectInfo.getBuildSettings(buildSettingID);
                            applySettings(config, buildSettings);
                        }
                    }
					// The RSE caches are cleared at most once per configuration, just before its
					// first launch configuration, unless the configuration asks to reuse RSE
					// systems.
					boolean resetRSECache = true;
                    LaunchConfigRef[] launchConfigIDs = cfg.getLaunchSettingsIDs();
                    for (LaunchConfigRef ref : launchConfigIDs) {
                    	if(ref == null)
							continue;
						// Each reference is checked twice: its own condition here and the
						// condition of the settings group it names.
						boolean valid = wizardUI == null || wizardUI.evaluateConditionID(ref.getConditionID());
                    	if (valid) {
	                        SettingsGroup launchSettings = wizardInfo.getLaunchConfigSettings(ref.id);
	                        if (launchSettings == null) {
	                            throw new WizardException(Messages.getString("NewProjectCreator_wizardException8", new Object[] { ref.id })); //$NON-NLS-1$		
	                        }
							// The evaluated hint becomes part of the launch configuration name and
							// the key of the RSE id cache.
							String launchNameHint = ref.baseName;
							launchNameHint = variables.evaluateString(launchNameHint);
							if (wizardUI == null || wizardUI.evaluateConditionID(launchSettings.getConditionID())) {
								if (resetRSECache) {
									resetRSECache = false;
									if (!cfg.shouldReuseRSESystem()) {
										lastRSESystemID = null;
										rseIdsCache.clear();
									}
								}
								
								createLaunchConfiguration(project, launchSettings, createProjectInfo, config, launchNameHint,  ref.exeLaunchName, ref.launchType);
	                        }
                    	}
                    }

                    // The union of all active file sets of this configuration; a project-specific
                    // file set replaces the wizard's for the same ID.
                    Vector<String> fileSetIDs = cfg.getFileSetIDs();
                    HashSet<String> configurationFileSet = new HashSet<String>();
                    for (String fileSetID : fileSetIDs) {
                        FileSet fileSet = wizardInfo.getConfigurationFileSet(fileSetID);
                        if (createProjectInfo != null && createProjectInfo.getConfigurationFileSet(fileSetID) != null)
                            fileSet = createProjectInfo.getConfigurationFileSet(fileSetID);
                        if (fileSet != null && (wizardUI == null || wizardUI.evaluateConditionID(fileSet.getConditionID()))) {
	                        HashSet<String> set = evaluateStringSetVariables(fileSet.getFileSet());
	                        // Null comes back only when the file set holds no set at all.
	                        if (set == null) {
	                            throw new WizardException(Messages.getString("NewProjectCreator_wizardException9", new Object[] { fileSetID })); //$NON-NLS-1$		
	                        }
	                        configurationFileSet.addAll(set);
                        }
                    }
                    
                    // Missing copied files are only logged; they are still excluded below.
                    for (String referencedFile : referencedFiles) {
                        if (!project.getFile(referencedFile).exists()) {
                            Logger.logError("Referenced file " + referencedFile + " does not exist", null); //$NON-NLS-1$		
                        }
                    }
                    
                    // Every copied file not in this configuration's file set is excluded from it.
                    // For example, copied {a.c, b.c} with file set {a.c} excludes b.c; with no
                    // file sets at all every copied file is excluded.
                    setExcludedFiles(project, config, referencedFiles, configurationFileSet);
                }
            }
            finally {
                variables.leaveNestedScope();
            }
        }
        
        // The default and selected configuration is the first supported one, or the first one if
        // none is supported, taken over all configurations of the managed project.
        IConfiguration firstSupported = null;
        IConfiguration[] configurations = proj.getConfigurations();
        for (IConfiguration configuration : configurations) {
            if (configuration.isSupported()) {
                firstSupported = configuration;
                break;
            }
        }
        if (firstSupported == null && configurations.length > 0)
            firstSupported = configurations[0];
        
        if (firstSupported != null) {
            ManagedBuildManager.setDefaultConfiguration(project, firstSupported);
            ManagedBuildManager.setSelectedConfiguration(project, firstSupported);
        }
        
        return configurations;
	}

	/**
	 * Evaluates each entry; entries that evaluate to the same string collapse into one.
	 */
	private HashSet<String> evaluateStringSetVariables(HashSet<String> set) throws WizardException{
		if (set == null)
			return null;
		
		HashSet<String> evaluatedSet = new HashSet<String>();
        for (String object : set) {
            evaluatedSet.add(variables.evaluateString(object));
        }
        return evaluatedSet;
	}
    
    /**
     * Launch type used when a reference names no type of its own.
     */
    private static final String TYPE_CW_LAUNCH = "com.elnerix.cdt.launch.cw.download"; //$NON-NLS-1$

    /**
     * Attribute keys through which the RSE system choice is passed in the launch configuration: a
     * concrete system ID, a force flag, two reuse-last flags and an identifier shared between
     * launch configurations.
     */
    private static final String ATTR_RSE_SYSTEM_ID = "com.elnerix.cdt.debug.cw.core.settings.rseSystemId"; //$NON-NLS-1$
	private static final String ATTR_FORCE_RSE = "com.elnerix.cdt.debug.cw.core.settings.forceRSE";  //$NON-NLS-1$
	private static final String ATTR_RSE_USE_LAST_GENERATED = "com.elnerix.cdt.debug.cw.core.settings.useLastRSESystemGenerated";  //$NON-NLS-1$
	private static final String ATTR_RSE_USE_LAST_GENERATED_NEW = "com.elnerix.cdt.debug.cw.core.settings.shouldReuseRSESystem"; //$NON-NLS-1$
	private static final String ATTR_RSE_SYSTEM_IDENTIFIER  = "com.elnerix.cdt.debug.cw.core.settings.RSESystemIdentifier"; //$NON-NLS-1$
	
	/**
	 * Attributes filled here with the system the wizard asks for and with the launch name hint.
	 */
	private static final String ATTR_WIZARD_REQUESTED_SYSTEM = "com.elnerix.cdt.debug.cw.core.settings.wizardRequestedSystem"; //$NON-NLS-1$
	private static final String ATTR_WIZARD_SYSTEM_NAME_HINT = "com.elnerix.cdt.debug.cw.core.settings.wizardSystemNameHint"; //$NON-NLS-1$

	/**
	 * A system ID with this value is treated as naming no existing system by
	 * shouldUseExistingSystem.
	 */
	private static final String CREATE_NEW_ITEM = "com.elnerix.hostCombo.items.createNewItem"; //$NON-NLS-1$
	/**
	 * Marker for no system: the default for saved IDs and requested systems, and never recorded as
	 * created.
	 */
	private static final String NO_HOST = "none"; //$NON-NLS-1$
	/**
	 * Fallback requested system; while it is NO_HOST, the reuse case writes an empty string
	 * instead.
	 */
	private String wizardRequestedSystem = NO_HOST;
	/**
	 * Launch name hint mapped to the system ID saved by the last launch configuration with that
	 * hint; read when no last system is reused.
	 */
	private Map<String, String> rseIdsCache = new HashMap<String, String>();
    /**
     * System ID saved by the most recent launch configuration, or NO_HOST when it had none;
     * cleared with the cache and when a cached ID is used instead.
     */
    private String lastRSESystemID = null;
    /**
     * IDs saved by launch configurations that were meant to create a new system.
     */
    private HashSet<String> createdRSESystems = new HashSet<String>();
    
    /**
     * Maps an RSE system identifier to the id of the system created for it.
     */
    private HashMap<String, String> rseSystemIdenfifierMap = new HashMap<String, String>();
	/**
	 * Creates and saves one launch configuration for a build configuration: type lookup, unique
	 * name, base CDT attributes, launch settings, then the RSE system choice. Every error is
	 * logged and the configuration skipped; the hint's cache entry is updated in all cases.
	 */
	private void createLaunchConfiguration(IProject project,
			SettingsGroup launchSettings, CreateProject createProjectInfo,
			IConfiguration config, String launchNameHint, String exeLaunchName, String theLaunchType) {
		WizardUI wizardUI = getWizardUI();
		if(wizardUI != null && !wizardUI.evaluateConditionID(launchSettings.getConditionID())){
			return;	
		}		
		String savedSystemId = NO_HOST;
		int tries = 0;
		try {
			
			ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
			ILaunchConfigurationType configType = null;
			if(theLaunchType != null)
			{
				configType = launchManager.getLaunchConfigurationType(theLaunchType);
			}
			else
			{
				configType = launchManager.getLaunchConfigurationType(TYPE_CW_LAUNCH);
			}
			if (configType == null) {
				throw new WizardException(
						Messages.getString("NewProjectCreator_wizardException3", null) + theLaunchType); //$NON-NLS-1$
			}
			// Name is project, configuration and hint joined by underscores, e.g.
			// "Blinky_Debug_Flash", then made unique by the launch manager.
			String baseName = project.getName() + "_" //$NON-NLS-1$
					+ config.getName();
			if (launchNameHint != null)
				baseName += "_" + launchNameHint; //$NON-NLS-1$
			baseName = launchManager
					.generateUniqueLaunchConfigurationNameFrom(baseName);
			if (baseName == null) {
				throw new WizardException(
						Messages.getString("NewProjectCreator_wizardException4", null)); //$NON-NLS-1$
			}
			baseName = baseName.trim();
			ILaunchConfigurationWorkingCopy workingCopy = configType
					.newInstance(getLaunchConfigStorageContainer(project),
							baseName);
			if (workingCopy == null) {
				throw new WizardException(
						Messages.getString("NewProjectCreator_wizardException5", null)); //$NON-NLS-1$
			}
			Map<String, Object> attributes = new LinkedHashMap<String, Object>();
			
			attributes.put(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, project.getName());
			attributes.put(ICDTLaunchConfigurationConstants.ATTR_PROJECT_BUILD_CONFIG_ID, config.getId());
			String prog_name = null;
			// Program path relative to the project: "Debug/Blinky.elf" for configuration Debug,
			// artifact Blinky and extension elf, or "Debug/core0_Blinky.elf" with exe launch name
			// "core0".
			if (exeLaunchName != null)
				prog_name = config.getName() + "/" + exeLaunchName + "_" + config.getArtifactName() + "." + config.getArtifactExtension();  
			else
				prog_name = config.getName() + "/" + config.getArtifactName() + "." + config.getArtifactExtension();  
			attributes.put(ICDTLaunchConfigurationConstants.ATTR_PROGRAM_NAME, prog_name);

			// The project-specific group with the same ID is applied afterwards, so its attributes
			// override the wizard's.
			applyLaunchSettings(launchSettings, attributes, createProjectInfo);
			if (createProjectInfo != null && createProjectInfo.getLaunchConfigSettings(launchSettings.getId()) != null)
				applyLaunchSettings(createProjectInfo.getLaunchConfigSettings(launchSettings.getId()), attributes, null);
			
			
			IResource[] resources = new IResource[]{project};
			String hint = launchNameHint;
			attributes.put(ATTR_WIZARD_SYSTEM_NAME_HINT, hint);
			// Force comes from the settings; a non-Boolean value there ends in the generic
			// exception handler.
			Boolean force = attributes.containsKey(ATTR_FORCE_RSE) && ((Boolean) attributes.get(ATTR_FORCE_RSE)).booleanValue() ? true : false;
			// Reuse holds when the settings name a real system ID, or when reuse-last is set and a
			// last system exists.
			boolean shouldReuse = shouldUseExistingSystem(attributes);
		
			boolean shouldCreate = false;
			String RSESystemIdentifier;
			// With reuse-last and a known last system, the configuration is pinned to it.
			// Otherwise the ID cached for this hint is taken, which may be null, the last system
			// is forgotten, and a new system is wanted unless an existing one is reused.
			if (shouldUseLastRSESystemGenerated(attributes) && lastRSESystemID != null) {
				RSESystemIdentifier = lastRSESystemID;
				attributes.put(ATTR_RSE_SYSTEM_ID, RSESystemIdentifier);
			}
			else {
				RSESystemIdentifier = getRseId(hint);
				lastRSESystemID = null;
				if (!shouldReuse)
					shouldCreate = true;
			}
			
			// An identifier already mapped to a system switches to reusing that system. For
			// example, two launch configurations with identifier "board1": the first creates and
			// saves system X, the second finds board1 and gets X.
			String RSESytemIdentifier = getRSESystemIdentifier(attributes);
			if (RSESytemIdentifier != null && rseSystemIdenfifierMap.containsKey(RSESytemIdentifier)) {
				RSESystemIdentifier = rseSystemIdenfifierMap.get(RSESytemIdentifier);
				attributes.put(ATTR_RSE_SYSTEM_ID, RSESystemIdentifier);
				shouldCreate = false;
				shouldReuse = true;
			}

			// Reuse with force moves the resolved ID to the requested attribute and drops the
			// concrete ID. Reuse without force requests the resolved ID, or the fallback. Without
			// reuse, force requests the resolved ID, or an empty one with the concrete ID dropped.
			// Otherwise the concrete ID is dropped and the request is empty for MCU wizards, else
			// the resolved ID or fallback.
			if (shouldReuse) {
				if (force) {
					if (RSESystemIdentifier == null) {
						// When reuse is forced but nothing was resolved, the host named by the
						// system ID attribute is looked up and its ID used; for PA wizards the
						// host is first copied under the launch configuration's name and the
						// copy's ID used.
						IHost host = RSESettingsCachePlugin.getHost((String) attributes.get(ATTR_RSE_SYSTEM_ID));
						RSESystemIdentifier = RSESettingsCachePlugin.getHostID(host);
						// make a copy
						if (isPA()){
							IHost theNewHost = RSECorePlugin.getTheSystemRegistry().copyHost(host, host.getSystemProfile(), baseName, null);
							RSESystemIdentifier = RSESettingsCachePlugin.getHostID(theNewHost);
						}
					}
					attributes.put(ATTR_WIZARD_REQUESTED_SYSTEM, RSESystemIdentifier);
					attributes.remove(ATTR_RSE_SYSTEM_ID);
				}
				else if (RSESystemIdentifier == null) {
						attributes.put(ATTR_WIZARD_REQUESTED_SYSTEM, wizardRequestedSystem == NO_HOST ? "" : wizardRequestedSystem);
				}
				else {
					attributes.put(ATTR_WIZARD_REQUESTED_SYSTEM, RSESystemIdentifier);
				}
			} else {
				if (force) {
					if (RSESystemIdentifier == null) {
						attributes.remove(ATTR_RSE_SYSTEM_ID);
						attributes.put(ATTR_WIZARD_REQUESTED_SYSTEM, "");
					}
					else {
						attributes.put(ATTR_WIZARD_REQUESTED_SYSTEM, RSESystemIdentifier);
					}
				}
				else {
					attributes.remove(ATTR_RSE_SYSTEM_ID);
					
					if (isMCU()) {
						attributes.put(ATTR_WIZARD_REQUESTED_SYSTEM, "");
					}
					else
						attributes.put(ATTR_WIZARD_REQUESTED_SYSTEM, RSESystemIdentifier == null ? wizardRequestedSystem : RSESystemIdentifier);
				}
			}
			
			// A system created earlier by this instance is never set as a concrete ID; it is moved
			// to the requested attribute instead.
			if (systemWasCreatedByTheNewProjectWizard((String) attributes.get(ATTR_RSE_SYSTEM_ID))) {	
				attributes.put(ATTR_WIZARD_REQUESTED_SYSTEM, attributes.remove(ATTR_RSE_SYSTEM_ID));
			}

			
			
			workingCopy.setAttributes(attributes);
			workingCopy.setMappedResources(resources);
			// Migrated before saving so the saved file has the migrated form.
			workingCopy.migrate();
			ILaunchConfiguration doSave = workingCopy.doSave();
			// The saved system ID, or NO_HOST when none was saved, becomes the last system for the
			// next launch configuration.
			savedSystemId = doSave.getAttribute(ATTR_RSE_SYSTEM_ID, NO_HOST);
			lastRSESystemID = savedSystemId;
			// Only configurations meant to create a system record it and map their identifier to
			// it.
			if (shouldCreate) {
				recordSystemCreation(savedSystemId);
				if (RSESytemIdentifier != null)
					rseSystemIdenfifierMap.put(RSESytemIdentifier, savedSystemId);
			}
				
		} catch (WizardException exc) {
			Logger.logError(
					Messages.getString("NewProjectCreator_logError2", null), exc); //$NON-NLS-1$
		} catch (CoreException exc) {
			Logger.logError(
					Messages.getString("NewProjectCreator_logError3", null), exc); //$NON-NLS-1$
		} catch (Exception exc) {
			Logger.logError(
					Messages.getString("NewProjectCreator_logError3", null), exc); //$NON-NLS-1$
			exc.printStackTrace();
		}
				
		// Runs even after an error, storing NO_HOST when nothing was saved; a null hint is a valid
		// key.
		rseIdsCache.put(launchNameHint, savedSystemId);
	}

	/**
	 * The identifier attribute must be a String if present.
	 */
	private String getRSESystemIdentifier(Map<String, Object> attributes) {
		return (String) attributes.get(ATTR_RSE_SYSTEM_IDENTIFIER);
	}

	/**
	 * NO_HOST is never recorded as a created system.
	 */
	private void recordSystemCreation(String systemCreated) {
		if (!NO_HOST.equals(systemCreated))
			createdRSESystems.add(systemCreated);
	}

	/**
	 * False for null and for any ID not recorded by recordSystemCreation.
	 */
	private boolean systemWasCreatedByTheNewProjectWizard(String system) {
		if (system != null && createdRSESystems.contains(system))
			return true;
		
		return false;
	}

	/**
	 * True for a system ID other than CREATE_NEW_ITEM, or when reuse-last is set and a last system
	 * exists.
	 */
	private boolean shouldUseExistingSystem(Map<String, Object> attributes) {
		
		String systemID = (String) attributes.get(ATTR_RSE_SYSTEM_ID);
		if (systemID != null && !CREATE_NEW_ITEM.equals(systemID))
			return true;
		
    	if (shouldUseLastRSESystemGenerated(attributes)) {
    		if (lastRSESystemID != null)
    			return true;
    		else return false;
    	}
    	else return false;
	}

	/**
	 * The older attribute key is checked first and wins when both are present; the value must be a
	 * Boolean.
	 */
	private boolean shouldUseLastRSESystemGenerated(Map<String, Object> attributes) {
		if (attributes.containsKey(ATTR_RSE_USE_LAST_GENERATED)) {
			return (Boolean) attributes.get(ATTR_RSE_USE_LAST_GENERATED);
		}else if (attributes.containsKey(ATTR_RSE_USE_LAST_GENERATED_NEW)) {
			return (Boolean) attributes.get(ATTR_RSE_USE_LAST_GENERATED_NEW);
		}
		else
			return false;
	}

	/**
	 * False when the wizard has no ID; otherwise a prefix match.
	 */
	private boolean isMCU() {
		if (this.wizardInfo.getWizardID() != null) {
			if (this.wizardInfo.getWizardID().startsWith(MCU))
				return true;
		}
			
		
		return false;
	}

	/**
	 * Same prefix test as isMCU, against the PA prefix.
	 */
	private boolean isPA() {
		if (this.wizardInfo.getWizardID() != null) {
			if (this.wizardInfo.getWizardID().startsWith(PA))
				return true;
		}
			
		
		return false;
	}

	/**
	 * Same prefix test as isMCU, against the SC prefix.
	 */
	private boolean isSC() {
		if (this.wizardInfo.getWizardID() != null) {
			if (this.wizardInfo.getWizardID().startsWith(SC))
				return true;
		}
			
		
		return false;
	}

	/**
	 * Null when no launch configuration with this hint has been handled since the cache was last
	 * cleared.
	 */
	private String getRseId(String hint) {
		return rseIdsCache.get(hint);
	}

	/**
	 * Storage root 1 stores configurations in the project, or in the given project folder when it
	 * exists; a missing folder is logged and the project root used. Any other case returns null,
	 * meaning workspace storage.
	 */
	private IContainer getLaunchConfigStorageContainer(IProject project) {
		IContainer container = null;
		LaunchConfigStorageInfo storageInfo = wizardInfo.getLaunchConfigStorageInfo();
		// storage root 1 means the launch configuration is stored in the project
		if (storageInfo != null && storageInfo.storageRoot == 1) {
			container = project;
			if (storageInfo.relativePath != null) {
				IFolder folder = project.getFolder(Path.fromOSString(storageInfo.relativePath));
				if (folder.exists())
					container = folder;
				else {
					Logger.logError("Project-relative launch configuration storage location \"" + storageInfo.relativePath + "\" does not exist.", null); //$NON-NLS-1$		
				}
			}
		}
		return container;
	}

	/**
	 * Two work units, one each for the managed nature and the managed builder, added in that
	 * order.
	 */
	private void addNature(IProject project, IProgressMonitor monitor) throws CoreException {
		monitor.beginTask("", 2); //$NON-NLS-1$
		monitor.subTask(Messages.getString("NewProjectCreator_addNature", null)); //$NON-NLS-1$		
 
		// Add the managed nature
		ManagedCProjectNature.addManagedNature(project, new SubProgressMonitor(monitor, 1));
		        
		// Add the Managed Builder specific builder
		monitor.subTask(Messages.getString("NewProjectCreator_addBuilder", null)); //$NON-NLS-1$
	
		ManagedCProjectNature.addManagedBuilder(project, new SubProgressMonitor(monitor, 1));

		monitor.done();
	}
	
    /**
     * Writes the group's settings into a build configuration when its condition holds. Per-setting
     * conditions apply, with null meaning always. Types 10000 and 10001 recurse into inline or
     * referenced groups, and a missing referenced group throws. Options absent from every tool and
     * the tool chain are only warned about.
     */
    private void applySettings(IConfiguration config, SettingsGroup buildSettings) throws WizardException, BuildException {
        boolean debugSettings = "TRUE".equalsIgnoreCase(Platform.getDebugOption(NewProjectWizardPlugin.getDefault().getBundle().getSymbolicName() + "/settings")); //$NON-NLS-1$
        String conditionID = buildSettings.getConditionID();
        WizardUI wizardUI = getWizardUI();
        if (wizardUI == null || wizardUI.evaluateConditionID(conditionID)) {
            variables.enterNestedScope(buildSettings.getVariables());
            try {
                ArrayList<ApplySetting> applySettings = buildSettings.getApplySettings();
                class FindOptions {
                    IOption option;
                    IHoldsOptions holder;
                }
                if (debugSettings)
                    System.out.println("ApplySettings id:" + buildSettings.getId());
                // Each found option is set on the holder it came from, tool or tool chain, so one
                // setting can change several tools.
                ITool[] tools = config.getTools();
                for (ApplySetting apSetting : applySettings) {
                	if (wizardUI == null || apSetting.getConditionId() == null || wizardUI.evaluateConditionID(apSetting.getConditionId())) {
                        if (apSetting.getType() == 10000) {
                            applySettings(config, apSetting.getSubSettings());
                            continue;
                        }
                        else if (apSetting.getType() == 10001) {
                            String id = apSetting.getStringValue();
                            SettingsGroup buildSettings2 = wizardInfo.getBuildSettings(id);
                            if (buildSettings2 == null) 
                                throw new WizardException(Messages.getString("NewProjectCreator_settingNotFound", new Object[] { id })); 
                            applySettings(config, buildSettings2);
                            continue;
                        }
                        String optionId = apSetting.getSettingID();
                        ArrayList<FindOptions> foundOps = new ArrayList<FindOptions>();
                        for (ITool t : tools) {
                            IHoldsOptions ho = t;
                            IOption op = ho.getOptionBySuperClassId(optionId);
                            if (op != null) {
                                foundOps.add(new FindOptions());
                                FindOptions fop = foundOps.get(foundOps.size()-1);
                                fop.option = op;
                                fop.holder = ho;
                            }
                        }
                        IToolChain toolchain = config.getToolChain();
                        if (toolchain != null) {
                            IOption op = toolchain.getOptionBySuperClassId(optionId);
                            if (op != null) {
                                foundOps.add(new FindOptions());
                                FindOptions fop = foundOps.get(foundOps.size()-1);
                                fop.option = op;
                                fop.holder = toolchain;
                            }
                        }
                        
                        if (foundOps.isEmpty()) {
                            Logger.logWarning(Messages.getString("NewProjectCreator_optionNotFound", new Object[] { optionId })); //$NON-NLS-1$
                            continue;
                        }
                        
                        String baseValue = variables.evaluateString(apSetting.getStringValue());
                        for (FindOptions fop : foundOps) {
                            String value = baseValue;
                            int valueType = fop.option.getValueType();
                            switch (valueType) {
                            case IOption.BOOLEAN:
                                if (debugSettings)
                                    System.out.println("\t " + "setOption(" + fop.holder.getName() + ", option:" + fop.option.getId() + ", value:" + value + ");");
                                // Any text other than exactly "true" gives false, e.g. "TRUE" sets
                                // false.
                                boolean val = value.equals("true");
                                config.setOption(fop.holder, fop.option, val);
                                break;
                            
                            case IOption.ENUMERATED :
                            case IOption.STRING :
                                String existing_value = fop.option.getStringValue();
                                if (existing_value != null) {
                                    // Modes for existing "-O2" and value "-g": 2 gives "-O2-g", 3
                                    // gives "-g-O2", 4 gives "-O2 -g", 5 gives "-g -O2"; mode 1 or
                                    // any other sets "-g". With no existing value the new value is
                                    // set as is.
                                    switch (apSetting.getMode()) {
                                    case 1:
                                        break;
                                    case 2:
                                        value = existing_value + value;
                                        break;
                                    case 3:
                                        value = value + existing_value;
                                        break;
                                    case 4:
                                        value = existing_value + " " + value; //$NON-NLS-1$
                                        break;
                                    case 5:
                                        value = value + " " + existing_value; //$NON-NLS-1$
                                        break;
                                    }
                                }
                                if (debugSettings)
                                    System.out.println("\t " + "setOption(" + fop.holder.getName() + ", option:" + fop.option.getId() + ", value:" + value + ");");
                                config.setOption(fop.holder, fop.option, value);
                                break;
                            case IOption.STRING_LIST:
                            case IOption.INCLUDE_PATH:
                            case IOption.PREPROCESSOR_SYMBOLS:
                            case IOption.LIBRARIES:
                            case IOption.OBJECTS:
                            case IOption.INCLUDE_FILES:
                            case IOption.LIBRARY_PATHS:
                            case IOption.LIBRARY_FILES:
                            case IOption.MACRO_FILES:
                                String[] selectionList = getOptionValueArray(apSetting);
                                // Mode 2 appends and mode 3 prepends to the current list; any
                                // other mode replaces it. For existing [a, b] and selection [c]:
                                // mode 2 gives [a, b, c], mode 3 gives [c, a, b]. Duplicates are
                                // kept.
                                if (apSetting.getMode() == 2) {
                                    String[] existing_values = fop.option.getBasicStringListValue();
                                    if (existing_values != null) {
                                        ArrayList<String> l = new ArrayList<String>(existing_values.length + selectionList.length);
                                        for (String string : existing_values) {
                                            l.add(string);
                                        }
                                        for (String string : selectionList) {
                                            l.add(string);
                                        }
                                        selectionList = l.toArray(new String[l.size()]);
                                    }
                                }
                                if (apSetting.getMode() == 3) {
                                    int size = selectionList.length;
                                    String[] existing_values = fop.option.getBasicStringListValue();
                                    if (existing_values != null) {
                                        size += existing_values.length;
                                    }
                                    
                                    ArrayList<String> l = new ArrayList<String>(size);
                                    for (String string : selectionList) {
                                        l.add(string);
                                    }

                                    if (existing_values != null) {
                                        for (String string : existing_values) {
                                            l.add(string);
                                        }
                                    }
                                    selectionList = l.toArray(new String[l.size()]);
                                }
                                if (debugSettings)
                                    System.out.println("\t " + "setOption(" + fop.holder.getName() + ", option:" + fop.option.getId() + ", value:" + flattenStringList(selectionList) + ");");
                                config.setOption(fop.holder, fop.option, selectionList);
                                break;
                            // Any other option type throws, which fails the whole project.
                            default :
                                throw new WizardException(Messages.getString("NewProjectCreator_unknownOption", new Object[] { optionId, valueType }));
                            } 
                        }
                    }
                }
            }
            finally {
                variables.leaveNestedScope();
            }
        }
    }

    /**
     * Renders a list as "[a, b]" for the debug trace only.
     */
    private String flattenStringList(String[] selectionList) {
        StringBuilder builder = new StringBuilder();
        builder.append("["); //$NON-NLS-1$
        for (int i = 0; i < selectionList.length; i++) {
            builder.append(selectionList[i]);
            if (i+1 < selectionList.length)
                builder.append(", "); //$NON-NLS-1$
        }
        builder.append("]"); //$NON-NLS-1$
        return builder.toString();
    }

    /**
     * Fills the launch attribute map: type 1 stores the string, 2 a boolean true only for "true",
     * 3 an int (non-numeric text throws), and 4 a list of the values whose conditions hold. The
     * key is evaluated too, and a later setting with the same key overwrites the earlier one.
     */
    private void applyLaunchSettings(SettingsGroup launchSettings, Map<String, Object> attributes, CreateProject createProjectInfo) throws WizardException {
        WizardUI wizardUI = getWizardUI();
        if (wizardUI == null || wizardUI.evaluateConditionID(launchSettings.getConditionID())) {
            variables.enterNestedScope(launchSettings.getVariables());
            try {
                ArrayList<ApplySetting> applySettings = launchSettings.getApplySettings();
                for (ApplySetting apSetting : applySettings) {
                	if (wizardUI == null || apSetting.getConditionId() == null || wizardUI.evaluateConditionID(apSetting.getConditionId())) {
                        if (apSetting.getType() == 10000) {
                            applyLaunchSettings(apSetting.getSubSettings(), attributes, createProjectInfo);
                            continue;
                        }
                        else if (apSetting.getType() == 10001) {
                            String id = apSetting.getStringValue();
                            SettingsGroup buildSettings2 = wizardInfo.getLaunchConfigSettings(id);
                            if (buildSettings2 == null) 
                                throw new WizardException(Messages.getString("NewProjectCreator_configNotFound", new Object[] { id })); //$NON-NLS-1$		
                            applyLaunchSettings(buildSettings2, attributes, createProjectInfo);
                            // After a referenced group, its project-specific override is applied
                            // so it wins.
                            if (createProjectInfo != null && createProjectInfo.getLaunchConfigSettings(id) != null)
                                applyLaunchSettings(createProjectInfo.getLaunchConfigSettings(id), attributes, createProjectInfo);
                            continue;
                        }
                        String value = variables.evaluateString(apSetting.getStringValue());
                        String key = variables.evaluateString(apSetting.getSettingID());
                        if (apSetting.getType() == 1)
                            attributes.put(key, value);
                        else if (apSetting.getType() == 2) {
                            boolean bool = value.equals("true");
                            attributes.put(key, bool);
                        }
                        else if (apSetting.getType() == 3) {
                            int i = Integer.parseInt(value);
                            attributes.put(key, i);
                        }
                        else if (apSetting.getType() == 4) {
                            ConditionalValue[] conditionalValues = apSetting.getListValue();
                            if (conditionalValues.length > 0) {
                            	List<String> valueList = new ArrayList<String>();
                                for (ConditionalValue conditionalValue : conditionalValues) {
                                	if (wizardUI == null || wizardUI.evaluateConditionID(conditionalValue.getConditionId())) {
	                                    String eval = variables.evaluateString(conditionalValue.getValue());
	                                    valueList.add(eval);
                                	}
                                }
                                // The list is stored even when no value's condition holds, giving
                                // an empty list; an empty value array stores nothing.
                                attributes.put(key, valueList);
                            }
                        }
                    }
                }
            }
            finally {
                variables.leaveNestedScope();
            }
        }
    }

	/**
	 * Evaluates the list values whose conditions hold, in order; with no list at all an empty
	 * array is returned.
	 */
	private String[] getOptionValueArray(ApplySetting apSetting) throws WizardException {
		ConditionalValue[] values = apSetting.getListValue();
		ArrayList<String> result = new ArrayList<String>();
		// type 5 values are quoted unless already quoted or "-"
		boolean fixQuotes = apSetting.getType() == 5;
		
		if (values != null) {
		    WizardUI wizardUI = getWizardUI();
			for (int i = 0; i < values.length; i++) {
	            if (wizardUI == null || wizardUI.evaluateConditionID(values[i].getConditionId())) {
					String eval = variables.evaluateString(values[i].getValue());
		
					if (fixQuotes) {
						// Type 5 values are wrapped in double quotes unless the whole value is "-"
						// or already starts and ends with a quote: C:/My Dir becomes "C:/My Dir".
						if (!eval.matches("-|(^\".*\"$)")) //$NON-NLS-1$
							eval = "\"" + eval + "\"";
					}
					
					result.add(eval);
	            }
			}
		}
		return result.toArray(new String[result.size()]);
	}

	/**
	 * Excludes every file of allFiles missing from configurationFileSet, reusing the resource
	 * configuration found under the file's full path or creating one.
	 */
	private void setExcludedFiles(IProject currentProject, IConfiguration config, HashSet<String> allFiles, HashSet<String> configurationFileSet) {
		HashSet<String> excludedFiles = new HashSet<String>(allFiles);
		excludedFiles.removeAll(configurationFileSet);
        for (String file : excludedFiles) {
            IFile resource = currentProject.getFile(file);
            IResourceConfiguration resConfig = config.getResourceConfiguration(resource.getFullPath().toString());
            if (resConfig == null) 
                resConfig = config.createResourceConfiguration(resource);
            resConfig.setExclude(true);
        }
	}
	
	/**
	 * Walks a project looking for the first non-derived resource named fileName; derived resources
	 * and everything below them are skipped, and the project itself is visited first.
	 */
	private final class ResourceVisitor implements IResourceVisitor {
		
		private final String fileName;
		public IResource res = null; 
		
		private ResourceVisitor(String fileName){
			this.fileName = fileName;
		}

		public boolean visit(IResource resource) throws CoreException {
			if (resource.isDerived())
				return false;				
			// Once a match is stored, every later resource returns false, so no further folders
			// are entered.
			if (res == null) {
				final String fname2 = resource.getName();
				if (fname2.equals(fileName)) {
					res = resource;
				}
				return true;
			}
			return false;
		}
	}
	
    /**
     * The first active parser's ID wins and later differing ones are only logged; null when none
     * is declared or none is active.
     */
    private String getBinaryParser() {
	    String result = null;
	    BinaryParser[] parsers = wizardInfo.getBinaryParsers();
	    if (parsers.length !=0 ){
		    WizardUI wizardUI = getWizardUI();
	    	for (BinaryParser p : parsers) {
	    		 if (wizardUI == null || wizardUI.evaluateConditionID(p.getConditionID())) {
	    			 String projectType = p.getParserID();
	                    if (result == null)
	                        result = projectType;
	                    else if (!result.equals(projectType)) 
	                    	Logger.logError(Messages.getString("NewProjectCreator_multiProjType", new Object[] { result, projectType }), null); //$NON-NLS-1$		
	    			 }
	    		}
	    	 }
    	return result;
	}

	/**
	 * Must be set before createProjects to filter the written log; null turns the filter off.
	 */
	public void setExistingFileSetLog(List<String> existingFileSet) {
		this.existingCwFileSetLog = existingFileSet;
	}



}
