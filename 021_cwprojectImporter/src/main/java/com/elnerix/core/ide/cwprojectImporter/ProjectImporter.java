/*
 * Converts a parsed project (ICWProject) into an Eclipse CDT project. setProject wraps the parsed
 * project in a Project model and picks a main target. The main target's linker selects the
 * ConfigurationFile, whose preferences, source trees and tool options drive everything later.
 * createUIFileStructure mirrors the project's UI tree as folders and copied or linked files, and
 * records old-to-new location maps. configureMakeProject then uses those maps and the per-target
 * preferences to set macros, tool options, artifact names, file exclusions, file-level options and
 * launch configurations. setProject must come first, and createUIFileStructure before
 * configureMakeProject, so the location maps exist when file options are applied.
 */
package com.elnerix.core.ide.cwprojectImporter;

import com.elnerix.core.ide.cwprojectImporter.mcpReader.ICWProject;
import com.elnerix.core.ide.cwprojectImporter.mcpReader.ICWProject.IUIElement;
import com.elnerix.core.ide.cwprojectImporter.mcpReader.ICWTarget;
import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;
import com.elnerix.core.ide.util.fs.FileLocator;
import com.elnerix.core.ide.util.fs.ShieldedFolder;
import com.elnerix.core.ide.util.fs.SourceTreeResolver;
import com.elnerix.core.ide.wizard.ui.WizardUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import org.eclipse.cdt.core.cdtvariables.CdtVariableException;
import org.eclipse.cdt.core.cdtvariables.ICdtVariable;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.internal.core.cdtvariables.CdtVariableManager;
import org.eclipse.cdt.internal.core.cdtvariables.EclipseVariablesVariableSupplier;
import org.eclipse.cdt.internal.core.cdtvariables.UserDefinedVariableSupplier;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IHoldsOptions;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IProjectType;
import org.eclipse.cdt.managedbuilder.core.IResourceConfiguration;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.internal.core.Configuration;
import org.eclipse.core.filesystem.URIUtil;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IPathVariableManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.variables.IDynamicVariable;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.osgi.util.NLS;
import org.eclipse.rse.core.model.IHost;

/**
 * 
 * An importer assumes importing a metrowerks cw project. To import other types you have to create another importer.
 * The importer is key class in the import process. See other classes of this package for further informatin of its work.
 * 
 */
public class ProjectImporter {


	/**
	 * Lowercase keywords that pickBestTargets looks for inside lowercased target and build
	 * configuration names, for example "debug" inside "app debug".
	 */
	static final private String RELEASE = "release";
	//|=======================================================================================
	//|Constants that are accessed by preferences
	//|---------------------------------------------------------------------------------------
	static final private String DEBUG = "debug";

	/**
	 * Combined in generateLaunchConfiguration with the SupportLinkedResourceTargetOutput
	 * preference. When both hold, an output program outside the project is named relative to the
	 * build configuration directory.
	 */
	static final private boolean LAUNCH_CONFIGURATION_SUPPORTS_RELATIVE_PATH = true;
	
	/**
	 * Suffix for the path variable that holds the directory of the project file. Combined with
	 * CW_IMPORTER_ it gives CW_IMPORTER_ProjectDir.
	 */
	static final private String PROJECT_DIR = "ProjectDir";
	/**
	 * Prefix of every path variable created by createPathVariables and createVariablePath. For
	 * example, a source tree named X becomes CW_IMPORTER_X.
	 */
	static final private String CW_IMPORTER_ = "CW_IMPORTER_";
	//|=======================================================================================
	//|Public constants and interfaces
	//|---------------------------------------------------------------------------------------
	public interface ChangeListener {
		/**
		 * Receives the same flags value that was passed to notifyChange, unchanged.
		 */
		public void importerChanged(int flags);
	}
	/**
	 * Launch configuration type looked up by generateLaunchConfiguration. If the launch manager
	 * does not know it, no launch configuration is created and the error is logged.
	 */
	static final String TYPE_CW_LAUNCH = "com.elnerix.cdt.launch.cw.download";
	
	/**
	 * The change flags are distinct bits. notifyChange refreshes the project's access paths only
	 * when the value equals ACCESSPATH_CHANGED exactly, not when that bit is combined with others.
	 */
	public static int
		PROJECT_CHANGED 		= 1,
		GLOBALS_CHANGED 		= 2,
		ACCESSPATH_CHANGED		= 4,
		OPTIONS_CHANGED			= 8,
		MAINTARGET_CHANGED		= 0x10;

	/**
	 * Only stored and returned here. Its default is true.
	 */
	boolean fShouldImportSubProjects = true;
	
	public boolean shouldImportSubProjects() {
		return fShouldImportSubProjects;
	}
	public void setShouldImportSubProjects(boolean shouldImportSubProjects) {
		this.fShouldImportSubProjects = shouldImportSubProjects;
	}
	/**
	 * Set and cleared through pushHostComboSelection and popHostComboSelection. The RSE_HOST_COMBO
	 * name and systemTypeId variables call methods on it directly, so it must be set before those
	 * variables are resolved.
	 */
	private IHost rseObject; // remote system explorer host target object for current project
	/**
	 * Listeners are called in the order they were added, each time notifyChange runs.
	 */
	Vector<ChangeListener> m_changeListeners = new Vector<ChangeListener>();
	
	/**
	 * Compared by equality in isSupported, not as bits, so the values 0 and 1 cannot be combined.
	 */
	public static int 
		FLAG_SUPPORT_MANAGED_MAKE = 0, 
		FLAG_SUPPORT_STANDARD_MAKE= 1;
	
	/**
	 * Bit flags that setOption ORs into m_importOptions and getOption tests with AND. For example,
	 * COPY_FILES plus FLATEN gives 8 | 16 = 24.
	 */
	public static int
		IMPORT_OPTION_RECURSE_SUB_PROJECTS= 1, 
		IMPORT_OPTION_STANDARD_MAKE		= 2,
		IMPORT_OPTION_MANAGED_MAKE		= 4, 
		IMPORT_OPTION_COPY_FILES		= 8,
		IMPORT_OPTION_FLATEN_RECURSIVE_ACCESSPATHS = 16,
		IMPORT_OPTION_USE_EXISTING_SYSTEM = 32; // If false autogenerate system 

	/**
	 * By default only the flattening of recursive access paths is enabled.
	 */
	int
		m_importOptions = IMPORT_OPTION_FLATEN_RECURSIVE_ACCESSPATHS;

	/**
	 * setProject replaces this reporter before it builds the new Project, so the Project and the
	 * importer share the same reporter.
	 */
	ErrorReporter
		m_errorReporter	= new ErrorReporter();
	
	//|=======================================================================================
	//|Importer specific members
	//|---------------------------------------------------------------------------------------
	FileResolver					m_fileResolver = null;
	/**
	 * Set in configureMakeProject. The ECLIPSE_PROJECT_PATH variable returns an empty string until
	 * then.
	 */
	Project							m_newProject = null;
	IProject						m_destinationProject = null;

	/**
	 * Maps the lowercased original file-system path to the new workspace location.
	 * registerStructureMapping fills it, and setupPreferences hands it to the preferences.
	 */
	Hashtable<String, String>
		fOldToNewLocations = new Hashtable<String, String>();
	
	/**
	 * Reverse map, keyed by the lowercased new location. hasFileLevelOptions and
	 * setFileLevelOptions look up a resource's original path here.
	 */
	Hashtable<String, String>
		fNewToOldLocations = new Hashtable<String, String>();

	/**
	 * Replaced with a fresh instance by setProject and by every loadConfigurationFile call.
	 * Anything that held the old preferences object no longer sees current values.
	 */
	ConfigurationFile				m_configurationFile = new ConfigurationFile();

	
	/**
	 * Parent step that convertPathRelativeTo writes once for each unmatched base segment.
	 */
	private static String sParentDirectory = "..";
	
	/**
	 * Target configuration table contains an association between a target number and a name of a build configuration.
	 *  
	 */
	Hashtable<Integer, String>
		m_targetConfigurationMapping = new Hashtable<Integer, String>();

	/**
	 * Target configuration active table contains a flag that shows if an associated target is active
	 */
	Hashtable<Integer, Boolean>
		m_targetConfigurationActive = new Hashtable<Integer, Boolean>();

	/**
	 * Creates its own FileResolver. The Project built here wraps no parsed project; setProject
	 * replaces it with one that does.
	 */
	public ProjectImporter() {
		this(new FileResolver());
		m_newProject = new Project(m_fileResolver, m_errorReporter);
	}
	/**
	 * The given resolver is shared with every Project built later. Its VFS cache is reset at the
	 * start of each setProject.
	 */
	public ProjectImporter(FileResolver fileResolver) {
		
		m_fileResolver = fileResolver;
		m_newProject = new Project(m_fileResolver, m_errorReporter);
	}
	
	public Project getNewProject() {
		return m_newProject;
	}
	
	/**
	 * Resets the error reporter, the Project model and the configuration file before any target is
	 * examined. Results of an earlier project therefore never mix with the new one.
	 */
	public void setProject(ICWProject project) {
		// Clear the vfs cache
		m_fileResolver.resetVfsCache();
		m_errorReporter = new ErrorReporter();
		m_newProject = new Project(m_fileResolver, project, m_errorReporter);
		m_configurationFile =  new ConfigurationFile();
		// Tries targets in order as the main target and stops at the first one whose configuration
		// has a ManagedMake section and a resolvable project type. For example, with three targets
		// where only target 1 qualifies, target 1 stays main. If none qualifies, the last target
		// tried stays main. setMainTarget acts only when the index differs from the current one.
		int count = m_newProject.getTargetList().size();
		for(int i = 0; i < count; i++) {
			// Set main target
			setMainTarget(i);
			if (isSupported(FLAG_SUPPORT_MANAGED_MAKE) && getSelectedProjectType() != null) {
				// we assume that the first target with a valid projecttype is ok.
				break;
			}
		}

		// Must run after the main target is fixed, because pickBestTargets reads the project type
		// from the main target's configuration file.
		setupBuildConfigurationMapping();
		notifyChange(PROJECT_CHANGED);
	}

	/**
	 * Replaces the PROJECT_BRANCH of the shared SourceTreeTable singleton with the main target's
	 * user source trees. The branch is cleared before the null check, so a target without user
	 * trees leaves it empty.
	 */
	private void setupProjectSourceTrees() {
		// Do nothing, if the project property is not yet set
		if(m_newProject.getProject() == null)
			return;
		// setup project defined source trees
		SourceTreeTable.getInstance().remove(SourceTreeTable.PROJECT_BRANCH);
		ICWTarget.ISourceTree[] sourceTreesFromTarget =  getMainTargetObj().getUserSourceTrees();
		if(sourceTreesFromTarget == null)
			return;
		for(int i = 0; i < sourceTreesFromTarget.length; i++) {
			// Add  new source tree
			SourceTreeTable.getInstance().add(new SourceTree(sourceTreesFromTarget[i]), SourceTreeTable.PROJECT_BRANCH);
		}
	}
	
	public ICWProject getProject() {
		return m_newProject.getProject();
	}
		
	public String getProjectName() {
		if (m_newProject.getProject() != null)
			return m_newProject.getProject().getName();
		return "";

	}
	
	public void addChangeListener(ChangeListener listener) {
		m_changeListeners.add(listener);
	}
	
	/**
	 * Only an exact ACCESSPATH_CHANGED value makes the Project recompute its access paths. This
	 * happens before the listeners run, so they see the updated paths.
	 */
	public void notifyChange(int flags) {
		
		if(flags == ACCESSPATH_CHANGED) {
			m_newProject.accessPathChanged();
		}
		
		for(Iterator<ChangeListener> iter = m_changeListeners.iterator(); iter.hasNext(); )
			iter.next().importerChanged(flags);
	}
	
	/**
	 * A make style counts as supported when the loaded configuration file has a section of that
	 * name. Any other flag value returns false.
	 */
	public boolean isSupported(int flag) {
		if (flag == FLAG_SUPPORT_STANDARD_MAKE) {
			if (m_configurationFile.getConfiguration("StandardMake") != null)
				return true;
			
		} else if (flag == FLAG_SUPPORT_MANAGED_MAKE) {
			if (m_configurationFile.getConfiguration("ManagedMake") != null)
				return true;	
		}
		return false;
	}
	
	/**
	 * Example: with m_importOptions = 24, getOption(8) is true and getOption(2) is false.
	 */
	public boolean getOption(int flag) {
		if ((m_importOptions & flag) != 0)
			return true;
		return false;		
	}
	
	/**
	 * Example: starting from 16, setOption(8, true) gives 24, and then setOption(16, false) gives
	 * 8.
	 */
	public void setOption(int flag, boolean enabled) {
		if (enabled)
			m_importOptions |= flag;
		else
			m_importOptions &= ~flag;
	}
	
	public ICWTarget getTarget(int index) {
		return m_newProject.getTarget(index);
	}

	public int getTargetIndex(ICWTarget target) {
		return m_newProject.getTargetIndex(target);
	}
	
	public ErrorReporter getErrorReporter() {
		return m_errorReporter;
	}
	
	public int getMainTarget() {
		return m_newProject.getMainTarget();
	}
	/**
	 * Order matters. The configuration file depends on the new target's linker. Source trees and
	 * preference variables are then rebuilt on the new preferences object, because
	 * loadConfigurationFile discards the old one.
	 */
	public void setMainTarget(int index) {
		if (m_newProject.getMainTarget() != index) {
			m_newProject.setMainTarget(index);
			// Target change impacts configuration file. So we have to re-load
			loadConfigurationFile();
			// setup project defined source trees
			setupProjectSourceTrees();
			// We should re setup the preferences again after switching targets
			setupPreferences(m_configurationFile.getPreferences());
			notifyChange(MAINTARGET_CHANGED);
		}
	}
	
	public void setShieldedFolders(ShieldedFolder folders) {
		m_fileResolver.setShieldedFolders(folders);
	}
	
	public ShieldedFolder getShieldedFolders() {
		return m_fileResolver.getShieldedFolders();
	}
	
	/**
	 * Gives the resolver the current singleton table first, so the access paths that are
	 * recomputed next resolve against the changed source trees.
	 */
	public void sourceTreeChanged() {
		
		m_fileResolver.setSourceTrees(SourceTreeTable.getInstance());

		// Notify access path changed
		m_newProject.accessPathChanged();
	}
	
	public Vector<String> getTargetList() {
		return m_newProject.getTargetList();
	}
			
	// Copies the structure based on the tree structure that can be traversed with the WalkTree interface
	// we use that to recreate the UI structure
	public void createUIFileStructure(IProject eclipseProject) {
		
		// Without a parsed project or UI tree, nothing is created.
		if(m_newProject.getProject() == null)
			return;
		IUIElement rootElement = m_newProject.getProject().getUIStructure();
		// objects should never be null, but you never know
		if(rootElement == null)
			return;
		
		try {
			// Path variables must exist before the files are linked, because createVariablePath
			// expresses each link location through the variables defined on the project. Any
			// exception is logged and stops the rest of the structure.
			createPathVariables(eclipseProject);
			
			recreateFileStructure(rootElement, eclipseProject);
		} catch(Exception e) {
			m_errorReporter.logError(e);
		}
	}
	
	/**
	 * Case-insensitive suffix check. For example, "Demo.MCP" becomes "Demo" and "Demo.txt" is
	 * unchanged.
	 */
	static String removeMCP(String name) {
		
		if(name.toLowerCase().endsWith(".mcp"))
			return name.substring(0, name.length() - 4);
		else return name;
	}
	
	@SuppressWarnings("unchecked")
	private void createPathVariables(IProject eclipseProject) {
		// Create path variable for each source tree
		// and one for the directory of the project file
		
    	try
    	{
    		// Creates one CW_IMPORTER_<name> variable for each source tree and one for the project
    		// file's directory. Each value is expressed relative to the variables already defined,
    		// so a variable set here can serve as the base for the ones set after it.
    		IPathVariableManager pathVarMgr = eclipseProject.getPathVariableManager();
    		for(Enumeration<?> e = SourceTreeTable.getInstance().elements(); e.hasMoreElements(); )
    		{
    			SourceTree sourceTree = (SourceTree)e.nextElement();
    			
    			pathVarMgr.setValue(CW_IMPORTER_ + sourceTree.getName(), createRelativePathValue(eclipseProject,
    					Path.fromOSString(sourceTree.getValue())));
    		}
    		
    		
    		// The directory comes from the VFS cache of the Project's own resolver.
    		String fullPath = m_newProject.getProject().getFilePath();
    		// Path variable for the directory where the project file resides
    		pathVarMgr.setValue(CW_IMPORTER_ + PROJECT_DIR, createRelativePathValue(eclipseProject,
    				Path.fromOSString(m_newProject.m_fileResolver.m_vfsCache.getParentDirectory(fullPath))));
    	} catch(CoreException e) {
    		m_errorReporter.logError(e);
    	}
	}

	/**
	 * Returns ${VAR}/rest for the variable whose value is the longest prefix of the given path. If
	 * none is a prefix, it returns ${PARENT-n-VAR} for a variable whose value lies n segments
	 * below the path, with the smallest n. Failing both, it returns the absolute path unchanged.
	 * Matching uses convertToProperCase.
	 */
	private IPath createRelativePathValue(IProject eclipseProject, IPath variableValue) {
		// Variable value is an absolute path; prefixes are compared in proper case
		
		IPath properCaseValue = convertToProperCase(variableValue);

		// Starting at -1 lets even a zero-segment value match in the first pass.
		int segmentCount 		= -1,
			equalElementCount 	= Integer.MAX_VALUE;

		IPath 	bestPath = null;
		// Get list of known variables
		IPathVariableManager pathVarMgr = eclipseProject.getPathVariableManager();
		String[] variables = getDefinedVariableNames(pathVarMgr);
		// Check, if we have variable with a longer matching prefix than the currently best candidate
		for (String variable : variables) {
			IPath valuePath = 
				convertToProperCase(pathVarMgr.resolvePath(pathVarMgr.getValue(variable)));
			
			// value is a prefix of variableValue
			if(valuePath.isPrefixOf(properCaseValue)) {
				
				// Strictly greater, so among values of equal length the first one listed wins.
				if(valuePath.segmentCount() > segmentCount) {
					segmentCount = valuePath.segmentCount();
					
					// Example: ROOT = /w/src and value /w/src/lib/a give ${ROOT}/lib/a. The
					// appended segments come from the original path, so their case is kept.
					IPath variablePath = Path.fromOSString("${" + variable + "}");
					
					for(int i = segmentCount; i < variableValue.segmentCount(); i++) 
						variablePath = variablePath.append(variableValue.segment(i));
					
					bestPath = variablePath;

				}
				
			}
		}
		if(bestPath != null)
			return bestPath;
		// Create the value relative to the known variables
		// Choose a good value, try to keep all parts after removing the longest equal components of the variable
		equalElementCount = Integer.MAX_VALUE;

		// Check, if we have variable with a longer matching postfix than the currently best candidate
		for (String variable : variables) {
			// Second pass: the path is an ancestor of a variable's value. Example: ROOT =
			// /w/src/app and value /w/src give 3 - 2 = 1, so the result is ${PARENT-1-ROOT}.
			IPath valuePath = 
				convertToProperCase(pathVarMgr.resolvePath(pathVarMgr.getValue(variable)));
			// variableValue is a prefix of value
			if(properCaseValue.isPrefixOf(valuePath)) {

				int equalElementCountTmp = valuePath.segmentCount() 
					- variableValue.segmentCount();
				// A smaller difference means a closer ancestor, so the variable needing the fewest
				// parent steps wins.
				if(equalElementCountTmp < equalElementCount) {
					equalElementCount = equalElementCountTmp;
					bestPath = Path.fromOSString(buildParentPathVariable(variable, equalElementCountTmp));
				}
			}
		}
		if(bestPath != null)
			return bestPath;
		
		return variableValue;
	}
	
	/** The path variables that have a value: a project's manager also lists PARENT, which has none. */
	private static String[] getDefinedVariableNames(IPathVariableManager pathVarMgr) {
		// Variables without a value are dropped, so resolving their values in the callers never
		// starts from null.
		List<String> names = new ArrayList<String>();
		for (String variable : pathVarMgr.getPathVariableNames())
			if (pathVarMgr.getValue(variable) != null)
				names.add(variable);
		return names.toArray(new String[names.size()]);
	}

	/**
	 * On Windows the whole path is lowercased, so prefix tests ignore case there. On other systems
	 * paths are compared exactly as given.
	 */
	private IPath convertToProperCase(IPath source) {
		if(Platform.getOS().equals(Platform.OS_WIN32)) {
			// Convert to lower case
			return Path.fromPortableString(source.toPortableString().toLowerCase());
		}
		return source;
	}

	/**
	 * Example: ("ROOT", 2) gives "${PARENT-2-ROOT}", the PARENT form that Eclipse path variables
	 * resolve to ROOT's value with two trailing segments removed.
	 */
	private String buildParentPathVariable(String origVariable, int parentCount) {
		String variableName = origVariable;
		
 		return new StringBuilder().append("${PARENT-").append(
			parentCount).append("-").append(
			variableName).append("}").toString();
	}

	@SuppressWarnings("deprecation")
	private void recreateFileStructure(IUIElement parent, IProject project)    
		throws CoreException		
	{
		// Elements of kind 1 become folders and all other elements become files. Each child has
		// its own try block, so one failure is logged and the remaining siblings are still
		// created.
		IUIElement[] children = parent.getSubElements();
		if(children == null)
				return;
		
		for(int i = 0; i < children.length; i++) {
			try {
				if(children[i].getKind() == 1) 
				{
					// Create subfolder in the specified project
					IFolder folder = project.getFolder(
							convertToValidDirectoryName(children[i].getName()));
					// Real folders are created when files are copied, virtual folders when files
					// are linked.
					if(getOption(IMPORT_OPTION_COPY_FILES))
						folder.create(true, true, null);
					else
						folder.create(IResource.VIRTUAL, true, null);
					recreateFileStructure(children[i], folder);
				}
				else 
				{
					// The configuration file maps the element name for the main target. A null
					// result skips the element.
					String tmpName = m_configurationFile.convertProjectFileName(
							getMainTargetObj(), children[i].getName());
					if(tmpName != null)

					{
						// Only the last segment is used, so a converted name containing
						// directories lands directly in the current container.
						tmpName = new Path(tmpName).lastSegment();
						IFile file = project.getFile(tmpName);
						// A name already taken in this container is replaced by a numbered one,
						// such as main1.c.
						if(file.exists())
							file = chooseUniqueFileName(project,
								tmpName);
							// Create file
						recreateFile(children[i], file);

					}

				}
			} catch (Exception e) {
					m_errorReporter.logError(e);
			}
		}
	}

	void recreateFile(ICWProject.IUIElement element, IFile file) 
		throws Exception 
	{
		// Only the first located system path is used. When nothing is found, no file is created
		// and no mapping is recorded.
		List<String> locations = 
			m_newProject.getCachedFileLocator(element.getTargetIndex()).
			locateFile(element.getQualifiedName());

		if(locations.size() > 0) {
			// We have at least one possible system location
			String mappedName = locations.get(0);
			// The Project learns the mapping from the system path to the project-relative path
			// before the file is created.
			m_newProject.associate(mappedName, file.getProjectRelativePath().toOSString());
			IPath mappedPath = new Path(mappedName);
			try {
				if(getOption(IMPORT_OPTION_COPY_FILES)){
					try {
						// IResource.FORCE is passed when creating the copy. A missing source file
						// is reported as a warning, and the location mapping is still registered
						// afterwards.
						file.create(new FileInputStream(mappedPath.toFile()),
							IResource.FORCE, null);
					} catch (FileNotFoundException e) {	
						m_errorReporter.logWarning(NLS.bind(
								Messages.ProjectImporter_CantImportFile, 
								new Object[] {mappedPath.toString()}));							
					}
				} else {//Create virtual path
					// The link location is written through path variables where possible. REPLACE
					// and ALLOW_MISSING_LOCAL let the link be created even when the target does
					// not exist on disk.
					file.createLink(toURI(
						createVariablePath(file.getProject(), mappedPath)), IResource.REPLACE |
						IResource.ALLOW_MISSING_LOCAL, null);
				}
				// Registered for copied and linked files alike, so file-level options can later
				// find the original path.
				registerStructureMapping(file.getLocation(), mappedPath);
			} catch (Exception e) {
				throw e;
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	public static URI toURI(IPath aPath) {
		if (aPath == null)
			return null;
		
		if (aPath.isAbsolute())
 			return URIUtil.toURI(aPath.toFile().getAbsolutePath());
		//Ensure that spaces and colons are escaped
		try {
 			return new URI(escapeSpace(escapeColons(aPath.toString())));
		} catch (URISyntaxException e) {
 			return URIUtil.toURI(aPath.toFile().getAbsolutePath());
		}
	}
	
	private static String escapeColons(String path) {
		// Returns the same string when there is no colon. For example, "a:b" becomes "a%3Ab".
		if (path.indexOf(':') == -1)
			return path;
		StringBuffer buf = new StringBuffer(path.length());
		for (int i = 0; i < path.length(); i++) {
			char ch = path.charAt(i);
			if (ch == ':') {
				buf.append("%3A"); //$NON-NLS-1$
			} else {
				buf.append(ch);
			}
		}
		return buf.toString();
	}
	
	private static String escapeSpace(String path) {
		// Returns the same string when there is no space. For example, "a b" becomes "a%20b".
		if (path.indexOf(' ') == -1)
			return path;
		StringBuffer buf = new StringBuffer(path.length());
		for (int i = 0; i < path.length(); i++) {
			char ch = path.charAt(i);
			if (ch == ' ') {
				buf.append("%20"); //$NON-NLS-1$
			} else {
				buf.append(ch);
			}
		}
		return buf.toString();
	}
	
	private void registerStructureMapping(IPath newPath, IPath mappedPath) {
		// Keys are lowercased on every platform, so later lookups must lowercase as well, as
		// setFileLevelOptions and hasFileLevelOptions do.
		fOldToNewLocations.put(mappedPath.toOSString().toLowerCase(), newPath.toOSString());
		fNewToOldLocations.put(newPath.toOSString().toLowerCase(), mappedPath.toOSString());
	}
	
	/*
	 * Creates a virtual file with an endoded path name
	 * which is based on the variables available to the specified file
	 */
	@SuppressWarnings("unchecked")
	private IPath createVariablePath(IProject eclipseProject, IPath location) {
		// Determine variables based on the location
		IPath properCaseLocation = convertToProperCase(location);
		
		// The result's first segment is a bare variable name with no ${}, the form this code hands
		// to toURI for a link location. First pass: the longest variable value that is a prefix.
		// Example: ROOT = /w/src and location /w/src/lib/a.c give ROOT/lib/a.c.
		int segmentCount 		= -1;

		IPath 	bestPath = null;
		// Get list of known variables
		IPathVariableManager pathVarMgr = eclipseProject.getPathVariableManager();
		String[] variables = getDefinedVariableNames(pathVarMgr);
		// Check, if we have variable with a longer matching prefix than the currently best candidate
		for (String variable : variables) {
			IPath valuePath = convertToProperCase(pathVarMgr.resolvePath(pathVarMgr.getValue(variable)));
			// value is a prefix of the location
			if(valuePath.isPrefixOf(properCaseLocation)) {
				// Strictly greater, so the first of several equally long values is kept.
				if(valuePath.segmentCount() > segmentCount) {
					segmentCount = valuePath.segmentCount();

					bestPath = Path.fromPortableString(variable).append(location.removeFirstSegments(segmentCount));
				}
			}
		}
		if(bestPath != null)
			return bestPath;

		// Create extra symbolic variables

		segmentCount = properCaseLocation.segmentCount();

		// Second pass, walking up from the nearest parent. Example: ROOT = /w/src/app and location
		// /w/src/lib/a.c. At i = 1 the parent /w/src/lib is not a prefix of any value. At i = 2
		// the parent /w/src is, so CW_IMPORTER_SRC = ${PARENT-1-ROOT} is defined and
		// CW_IMPORTER_SRC/lib/a.c is returned.
		for(int i = 1; i < segmentCount; i++) {
			IPath parentLocation = properCaseLocation.removeLastSegments(i);

			for (String variable : variables) {
				// The variable list was fetched once before the passes, so a variable defined here
				// is not seen again in this call. Later calls can match it in the first pass.
				IPath valuePath = convertToProperCase(pathVarMgr.resolvePath(pathVarMgr.getValue(variable)));
				// parent of the location is a prefix of value
				if(parentLocation.isPrefixOf(valuePath)) {
					// The new name is the uppercased parent directory name, made unique with a _n
					// suffix.
					String varName = CW_IMPORTER_ + parentLocation.lastSegment().toUpperCase();
					varName = getUniquePathVariableName(pathVarMgr, varName);
					// If setValue fails, the error is dropped and the next candidate is tried. If
					// every candidate fails, the absolute location is returned.
					try {
						pathVarMgr.setValue(varName, 
									Path.fromOSString(
										buildParentPathVariable(variable, valuePath.segmentCount() - parentLocation.segmentCount())));
						return Path.fromPortableString(varName).append(location.removeFirstSegments(segmentCount - i));
					} catch(CoreException e) {
						// discard
					}
				}
			}
		}
		// We have to resort to no variable
		return location;
	}
	
	String getUniquePathVariableName(IPathVariableManager pathVarMgr, String prefix) {
		// Example: if CW_IMPORTER_SRC and CW_IMPORTER_SRC_1 are defined, the result is
		// CW_IMPORTER_SRC_2.
		String name = prefix;
		int postfix = 1;

		while(pathVarMgr.isDefined(name)) {
			name = prefix + "_" + (postfix++);
		}

		return name;
	}
	
	private void recreateFileStructure(IUIElement parent, IFolder parentFolder)    
		throws CoreException		
	{
		// Same rules as the project-level overload, applied inside a folder so that nested UI
		// groups recurse through folders.
		IUIElement[] children = parent.getSubElements();
		if(children == null)
				return;
		
		for(int i = 0; i < children.length; i++) {
			try {
				if(children[i].getKind() == 1) 
				{
					// Create subfolder in the specified folder
					IFolder folder = parentFolder.getFolder(
							convertToValidDirectoryName(children[i].getName()));
					if(getOption(IMPORT_OPTION_COPY_FILES))
						folder.create(true, true, null);
					else
						folder.create(IResource.VIRTUAL, true, null);
					recreateFileStructure(children[i], folder);
				}
				else 
				{
					String tmpName = m_configurationFile.convertProjectFileName(
							getMainTargetObj(), children[i].getName());
					if(tmpName != null)

					{
						tmpName = new Path(tmpName).lastSegment();
						IFile file = parentFolder.getFile(tmpName);
						if(file.exists())
							file = chooseUniqueFileName(parentFolder,
								tmpName);
							// Create file
						recreateFile(children[i], file);

					}

				}
			} catch (Exception e) {
					m_errorReporter.logError(e);
			}
		}
	}

	IFile chooseUniqueFileName(IProject eclipseProject, String name) {
		// Numbering starts at 1 and counts up until a name is free. For example, main.c becomes
		// main1.c, then main2.c.
		int postfix = 1;
		IFile file = eclipseProject.getFile(generateNewName(name, postfix++));
		while(file.exists()) {
			file = eclipseProject.getFile(generateNewName(name, postfix++));
		}

		return file;
	}

	IFile chooseUniqueFileName(IFolder parentFolder, String name) {
		// Same search as the project overload, inside the given folder.
		int postfix = 1;
		IFile file = parentFolder.getFile(generateNewName(name, postfix++));
		while(file.exists()) {
			file = parentFolder.getFile(generateNewName(name, postfix++));
		}

		return file;
	}
	
	String generateNewName(String origName, int postfix) {
		// Inserts the number before the extension. For example, ("main.c", 2) gives "main2.c".
		String name = getName(origName);
		String ext = getExtension(origName);

		if(ext != null) {
			return name + postfix + "." + ext;
		}
		else return name + postfix;
	}
	
	private String convertToValidDirectoryName(String aName) {
		return NativeFileSystemNameConverter.convertToValidDirectoryName(aName);
	}
	
	public String getProjectID() {	
		// Standard make wins when both options are set and both sections exist. If neither
		// applies, the CDT managed make id is returned.
		if (getOption(IMPORT_OPTION_STANDARD_MAKE) && m_configurationFile.getConfiguration("StandardMake") != null)
			return m_configurationFile.getConfiguration("StandardMake").id;
		else if (getOption(IMPORT_OPTION_MANAGED_MAKE) && m_configurationFile.getConfiguration("ManagedMake") != null)
			return m_configurationFile.getConfiguration("ManagedMake").id;
		return "org.eclipse.cdt.managedbuilder.core.managedMake";
	}

	public IProjectType getSelectedProjectType() 
	{
		
		// The CDT project type id is tried first. If it is empty or unknown, the first defined
		// project type whose name equals the ProjectType preference is returned. Otherwise the
		// result is null.
		String tmpProjectTypeID = getProjectTypeID();

		if(!tmpProjectTypeID.equals("")) {
			IProjectType tmpProjectType = 
				ManagedBuildManager.getProjectType(tmpProjectTypeID);
			
			if(tmpProjectType != null)
				return tmpProjectType;
			
		} 

		String tmpProjectName = getProjectType();
		IProjectType projectTypes[] = ManagedBuildManager.getDefinedProjectTypes();

		for(int i = 0; i < projectTypes.length; i++) {
			if(projectTypes[i].getName().equals(tmpProjectName)) {
				return projectTypes[i];
			}
				
		}
		
		return null;
	}

	/*
	 * 
	 * Returns the best project name for the current project (found in the 
	 * configuration file). 
	 * This method picks the first value of either ProjectTypeID or ProjectType
	 * tags, considering ProjectTypeID first.
	 */
	public String getBestProjectTypeName() {
		String id = getProjectTypeID();
		if(id.equals("")) {
			id = getProjectType();
		}
		
		return id;
	}

	protected String getProjectType() {
		// Read from the preferences of the currently loaded configuration, that is, of the main
		// target.
		return
			m_configurationFile.getPreferences().getValue("ProjectType");	
	}

	/*
	 * 
	 * Returns the project type ID (cdt identifier) found in the configuration file.
	 */
	protected String getProjectTypeID() {
		return
			m_configurationFile.getPreferences().getValue("ProjectTypeID");
	}
	
	/**
	 * Returns true, if flattening of recursive paths is supported
	 */
	public boolean supportFlatteningRecursiveAccessPaths() {
	
		// An empty value counts as support. Only the exact string "true" also does, so "TRUE" or
		// "false" disable it.
		String value = m_configurationFile.getPreferences().getValue("SupportFlatteningRecursiveAccessPaths");

		if(value.length() == 0 || value.equals("true"))
			return true;
		else return false;

	}
	
	public String getErrorString() {
		// Returns the first error string defined for an active target

		int selectedTarget = m_newProject.m_mainTarget;
		
		try {
			for(Iterator<String> iterTarget = m_newProject.getTargetList().iterator(); iterTarget.hasNext(); ) {
				String targetName = iterTarget.next();
				
				// Target names from the list are mapped to target indices through
				// getTargetForConfig.
				int targetIndex = m_newProject.getTargetForConfig(targetName);

				// Check, if the target is active
				if(!getTargetActiveFlag(targetIndex))
					continue;

				Hashtable<String, String> table = new Hashtable<String, String>();
				// Preferences are loaded for each target into a scratch table, so the first
				// non-empty ErrorString among active targets wins.
				m_configurationFile.getPreferences().load(getTarget(targetIndex), table, null);
				
				String errorString = m_configurationFile.getPreferences().getValue("ErrorString", table);
				
				if(errorString != null && errorString.length() > 0)
					return errorString;
			}
		} finally {
			// Restore the current target
			m_configurationFile.getPreferences().load(getTarget(selectedTarget));
		}
		
		// Empty when no active target defines an error string.
		return new String();
		
	}
	
	void loadConfigurationFile() {
		// A fresh instance is created first, so a failed load leaves an empty configuration rather
		// than the previous target's.
		m_configurationFile = new ConfigurationFile();
        if (m_newProject.getProject() != null)
        {
        	// load configuration file that corresponds to the linker of the main target
        	String linkerID = getMainTargetObj().getLinkerName();
        	try {
        		// The configuration is chosen by the main target's linker name. Source trees are
        		// configured only if loading succeeded; any failure is logged.
        		m_configurationFile.load(m_newProject, linkerID);

        		configureSourceTrees();
        	} catch(Exception e) {
        		m_errorReporter.logError(e);
        	}
        }
	}

	private void configureSourceTrees() {
		
		// Replaces the CONFIGURATION_BRANCH of the shared table with the trees declared by the
		// configuration file.
		SourceTreeTable.getInstance().remove(SourceTreeTable.CONFIGURATION_BRANCH);
		
		// remove old configured source trees and add newly configured source trees
		for (SourceTree sourceTree : m_configurationFile.getSourceTrees()) {
			SourceTreeTable.getInstance().add(sourceTree, SourceTreeTable.CONFIGURATION_BRANCH);
		}
	}
	
	public ICWTarget getMainTargetObj() {
		return m_newProject.getMainTargetObj();
	}
	
	public void configureProject(IProject destinationProject) {
		getOption(IMPORT_OPTION_STANDARD_MAKE);
	}
	
	public boolean containsFilesWithSpaces() {
		return m_newProject.containsFilesWithSpaces();
	}
	
	public void setupPreferences(Preferences preferences) {
		// Each variable is resolved lazily against the importer's state at the time it is read.
		// For example, ECLIPSE_PROJECT_PATH is empty until configureMakeProject sets the
		// destination project.
		preferences.addVariable("ECLIPSE_PROJECT_PATH", new Preferences.IVariable() {
			public String getValue(ITable table, ICWTarget target) {
				if(m_destinationProject != null)
					return m_destinationProject.getLocation().toOSString();
				return new String();
			}
		});
		
		preferences.addVariable("MCP_PATH", new Preferences.IVariable() {
			public String getValue(ITable table, ICWTarget target) {
				return target.getProject().getFilePath();
			}
		});
		
		preferences.addVariable("LINKER_NAME", new Preferences.IVariable() {
			public String getValue(ITable table, ICWTarget target) {
				return m_configurationFile.getLinkerName();
			}
		});

		preferences.addVariable("BUILD_CONFIGURATION_NAME", new Preferences.IVariable() {
			public String getValue(ITable table, ICWTarget target) {
				// Returns the build configuration name mapped to the target's index by
				// setupBuildConfigurationMapping.
				return getConfigurationForTarget(
							m_newProject.getTargetIndex(target));
			}
		});
		
		preferences.addVariable("TARGET_NAME", new Preferences.IVariable() {
			public String getValue(ITable table, ICWTarget target) {
				return target.getName();
			}
		});
		
		preferences.addVariable("OUTPUT_DIRECTORY", new Preferences.IVariable() {
			public String getValue(ITable table, ICWTarget target) {
				
				// A target without output information resolves to an empty string.
				ICWTarget.IOutput outputObj = target.getOutput();
				
				if(outputObj == null)
					 return "";
				
				int kind = 0;
				
				// Kinds 0 to 4 and formats 0 to 3 pass through unchanged. Any other value falls
				// back to 0 before the relative path is resolved.
				switch (outputObj.getKind()) {
				case 0:
					kind = 0;
					break;
				case 1:
					kind = 1;
					break;
				case 2:
					kind = 2;
					break;
				case 3:
					kind = 3;
					break;
				case 4:
					kind = 4;
					break;
				}

				int format = 0;
				
				switch(outputObj.getFormat()) {
				case 0:
					format = 0;
					break;
				case 1:
					format = 1;
					break;
				case 2:
					format = 2;
					break;
				case 3:
					format = 3;
					break;
				}

				return (new CWRelativePath(m_newProject, 
						(short)1, 
						(byte)kind, 
						(byte)format, 
						outputObj.getUserDefinedTree(), 
						outputObj.getName())).Resolve(getNewProject());
			}
		});

		preferences.addVariable("ACCESSPATHS", new Preferences.IVariable() {
			public String getValue(ITable table, ICWTarget target) {
				// Resolve Macros
				FileLocator dotNotationLocator = m_fileResolver.getGenericLocator();
				//Since this is used from a managed build environment, anchors should be solved according
				//to this principle
				SourceTreeResolver resolver = m_fileResolver.getMacroResolver(
						dotNotationLocator, 
						getOption(IMPORT_OPTION_COPY_FILES), 
						false);
				// Flattening needs both the import option and the configuration's support. The
				// variable covers every access path kind.
				String accessPaths = 
					m_newProject.getAccessPathsStrings(
						m_newProject.getTargetIndex(target), resolver, 
						getOption(IMPORT_OPTION_FLATEN_RECURSIVE_ACCESSPATHS) &&supportFlatteningRecursiveAccessPaths(), 
						Project.FLAG_ACCESS_PATH_ALL); 

				// When files are copied, every UI folder of the project is listed before the
				// access paths.
				if (getOption(IMPORT_OPTION_COPY_FILES)){
					accessPaths = prependAllProjectDirectories(accessPaths);
				}
				return accessPaths;
			}
		});

		// Eight filtered variants of ACCESSPATHS, each registered under a name built from its
		// exclusion bits.
		int flags[] = {
			Project.FLAG_ACCESS_PATH_EXCLUDE_USER,
			Project.FLAG_ACCESS_PATH_EXCLUDE_SYSTEM,
			Project.FLAG_ACCESS_PATH_EXCLUDE_RECURSIVE,
			Project.FLAG_ACCESS_PATH_EXCLUDE_NON_RECURSIVE,
			Project.FLAG_ACCESS_PATH_EXCLUDE_USER | Project.FLAG_ACCESS_PATH_EXCLUDE_RECURSIVE,
			Project.FLAG_ACCESS_PATH_EXCLUDE_USER | Project.FLAG_ACCESS_PATH_EXCLUDE_NON_RECURSIVE,
			Project.FLAG_ACCESS_PATH_EXCLUDE_SYSTEM | Project.FLAG_ACCESS_PATH_EXCLUDE_RECURSIVE,
			Project.FLAG_ACCESS_PATH_EXCLUDE_SYSTEM | Project.FLAG_ACCESS_PATH_EXCLUDE_NON_RECURSIVE
		};
		
		for(int i = 0; i < flags.length; i++) {
			// A final copy of the flag, so each anonymous variable keeps its own filter.
			final int currentFlag = flags[i];
			String varName = "ACCESSPATHS";
			// The suffixes follow a fixed order. For example, EXCLUDE_USER | EXCLUDE_RECURSIVE
			// produces "ACCESSPATHS:system:non-recursive".
			if((flags[i] & Project.FLAG_ACCESS_PATH_EXCLUDE_USER) != 0)
				varName += ":system";
			if((flags[i] & Project.FLAG_ACCESS_PATH_EXCLUDE_SYSTEM) != 0)
				varName += ":user";
			if((flags[i] & Project.FLAG_ACCESS_PATH_EXCLUDE_NON_RECURSIVE) != 0)
				varName += ":recursive";
			if((flags[i] & Project.FLAG_ACCESS_PATH_EXCLUDE_RECURSIVE) != 0)
				varName += ":non-recursive";
			

			preferences.addVariable(varName, new Preferences.IVariable() {
				public String getValue(ITable table, ICWTarget target) {
					// Resolve Macros
					FileLocator dotNotationLocator = m_fileResolver.getGenericLocator();
					//Since this is used from a managed build environment, anchors should be solved according
					//to this principle
					SourceTreeResolver resolver = m_fileResolver.getMacroResolver(
							dotNotationLocator, getOption(IMPORT_OPTION_COPY_FILES), false);
					String accessPaths = 
						m_newProject.getAccessPathsStrings(
								m_newProject.getTargetIndex(target), resolver, 
							getOption(IMPORT_OPTION_FLATEN_RECURSIVE_ACCESSPATHS) &&supportFlatteningRecursiveAccessPaths(), 
							currentFlag);

					// Project folders are prepended only to variants that exclude system paths,
					// that is, the user-path lists.
					if (getOption(IMPORT_OPTION_COPY_FILES) &&
							(currentFlag & Project.FLAG_ACCESS_PATH_EXCLUDE_SYSTEM) != 0){
						accessPaths = prependAllProjectDirectories(accessPaths);
					}
					return accessPaths;
				}
			});
		}
		
		preferences.addVariable("ALWAYS_SEARCH_USER_PATHS", new Preferences.IVariable() {
			public String getValue(ITable table, ICWTarget target) {
				if(target.getAccessPathFlag(0))
					return "true";
				return "false";
			}
		});
		
		// Registered under both spellings, so a configuration file may write either case.
		preferences.addVariable("option:copy_files", new OptionCopyFiles());
		preferences.addVariable("OPTION:copy_files", new OptionCopyFiles());
		preferences.addVariable("OPTION:use_existing_system", new OptionUseExistingSystem());

		preferences.addVariable("RSE_HOST_COMBO:id", new Preferences.IVariable(){
			public String getValue(ITable table, ICWTarget target) {
				return RSESettingsCachePlugin.getHostID(getRseObject());
			}
		});
		
		preferences.addVariable("RSE_HOST_COMBO:name", new Preferences.IVariable(){
			public String getValue(ITable table, ICWTarget target) {
				return getRseObject().getName();
			}
		});
		
		preferences.addVariable("RSE_HOST_COMBO:systemTypeId", new Preferences.IVariable(){
			public String getValue(ITable table, ICWTarget target) {
				return getRseObject().getSystemType().getId();
			}
		});
		
		// MacroTypeVariable returns a value only after setMacro has been given a name that starts
		// with RSE_HOST_COMBO:.
		preferences.addVariable("RSE_HOST_COMBO", new MacroTypeVariable(this));
		
		preferences.addVariable("AutoDetectCppProject", new AutoDetectCppProjectVariable());
		preferences.addVariable("AUTO_DETECT_CPP_PROJECT", new AutoDetectCppProjectVariable());

		// Hands the old-to-new and new-to-old location tables to the preferences.
		preferences.setLocationMappers(fOldToNewLocations, fNewToOldLocations);
	}

	/*
	 * helper method, that gathers all folders of the project's UI structure
	 * and prepends them, quoted and relative to the project directory,
	 * to the given access paths.
	 * This information is useful for when the files are copied to the UI tree
	 * and not imported.
	 */
	@SuppressWarnings("unchecked")
	private String prependAllProjectDirectories(String accessPath){
		// Example: a UI tree with folders src and src/util produces the lines "${ProjDirPath}/src"
		// and "${ProjDirPath}/src/util", each quoted and ending in a newline, followed by the
		// original access paths.
		LinkedList projectDirectories = new LinkedList();
		/* Get the roots of the sub-structure accesspaths */
		IUIElement root = this.getProject().getUIStructure();
		if (root != null){
			prependAllFolders("${ProjDirPath}/", root, projectDirectories);
		}
		StringBuffer newPath = new StringBuffer();
		ListIterator iter = projectDirectories.listIterator();
		while(iter.hasNext()){
			String directory = (String)iter.next();
			newPath.append("\"");
			newPath.append(directory);
			newPath.append("\"");
			newPath.append("\n");
		}
		newPath.append(accessPath);
		return newPath.toString();
	}
	
	private void prependAllFolders(String parentDirectory, IUIElement parent, LinkedList projectDirectories){
		// Depth-first and pre-order: a folder is added before its subfolders. Non-folder elements
		// are skipped.
		IUIElement children[] = parent.getSubElements();
		for(int i = 0; i < children.length; i++){
			if (children[i].getKind() == 1){
				String newDirectory = parentDirectory+children[i].getName();
				projectDirectories.add(parentDirectory + children[i].getName());
				prependAllFolders(newDirectory+"/", children[i], projectDirectories);
			}
		}
	}
	
	public void configureMakeProject(IManagedProject project, IProgressMonitor monitor) {
		// The destination project must be known before any preference is loaded, because
		// ECLIPSE_PROJECT_PATH and the preferences' Eclipse project depend on it.
		setDestinationProject((IProject) project.getOwner());
		m_configurationFile.getPreferences().setEclipseProject(m_destinationProject);
		IConfiguration[] configs = project.getConfigurations();		
		
		
		// Fetched once before the loop. All macro changes go into its configuration descriptions
		// and are written back in a single setProjectDescription call.
		ICProjectDescription desc = CoreModel.getDefault().getProjectDescription((IProject)project.getOwner());		
		for (int i = 0; i < configs.length; i++) {			
			Configuration config = (Configuration) configs[i];
			// Each build configuration is tied to one target through its name, and that target's
			// preferences are loaded into a table for the configuration.
			int targetIndex = m_newProject.getTargetForConfig(config.getName());
			Hashtable<String, String> table = new Hashtable<String, String>();
			m_configurationFile.getPreferences().load(getTarget(targetIndex), table, config);
			config.clearCachedData();
			ICConfigurationDescription confdesc = config.getConfigurationDescription();
			if(confdesc  != null){
				UserDefinedVariableSupplier vars = CdtVariableManager.fUserDefinedMacroSupplier;
				// Defines one CW_<name> macro for each source tree in the shared table. Its value
				// is expressed through existing macros where createBuildMacroRelativeValue finds
				// one.
				for(@SuppressWarnings("unchecked")
				Enumeration e = SourceTreeTable.getInstance().elements(); e.hasMoreElements(); )
	    		{
	    			SourceTree sourceTree = (SourceTree)e.nextElement();
	    			//should create the user-defined macro providers for all sourceTrees
	    			vars.createMacro("CW_" + sourceTree.getName(), 5,
							createBuildMacroRelativeValue(confdesc, sourceTree.getValue()), 3, confdesc);
	    		}
				
				//create also a CW_Project macro, pointing to the .mcp and .cw project directory
				String fullPath = m_newProject.getProject().getFilePath();
				// CW_Project points to the project file's directory and is defined only when files
				// are linked, not copied.
				if(!getOption(IMPORT_OPTION_COPY_FILES))
					vars.createMacro("CW_Project",  5,
							createBuildMacroRelativeValue(confdesc, 
									m_newProject.m_fileResolver.m_vfsCache.getParentDirectory(fullPath)), 
							3, confdesc);
			}
			
		}		
		// After saving the project description and build info, a second pass over the same
		// configurations sets options, artifacts, file exclusions, launch configurations and
		// contributors.
		project.setDirty(true);
		
		//updating the descriptor has to be done in one
		//single step, not on a per config fashion
		try {
			CoreModel.getDefault().setProjectDescription((IProject)project.getOwner(), desc);
		} catch (CoreException e1) {
			m_errorReporter.logError(e1);
		}
		ManagedBuildManager.saveBuildInfo((IProject)project.getOwner(), false);
		
		for (int i = 0; i < configs.length; i++) {
			IConfiguration config = configs[i];
			// limitation according to the contributor api, which allows us to reference only
			// one target from configuration
			int targetIndex = m_newProject.getTargetForConfig(config.getName());
			Hashtable<String, String> table = new Hashtable<String, String>();
			m_configurationFile.getPreferences().load(getTarget(targetIndex), table, config);

           	// Only tools and tool chains whose options were actually written are marked dirty.
           	ITool[] tools = config.getTools();
            for (int j = 0; j < tools.length; j++) {
            	if (setOptionValues(config, table, tools[j]))
                    tools[j].setDirty(true);
            }
            // Set the TOOLCHAIN options
            if (setOptionValues(config, table, config.getToolChain()))
           		config.getToolChain().setDirty(true);

            // Worked example: OutputName C:\out\app.elf, project at C:\ws\proj and configuration
            // Debug give ..\..\..\out\app.elf. The artifact name is then ..\..\..\out\app (or app
            // when IgnoreRelativePath is true), and the extension is elf. An empty OutputName
            // leaves the artifact untouched.
            String fileName = m_configurationFile.getPreferences().getValue("OutputName", table);
            boolean ignoreRelativePath = 
                Boolean.parseBoolean(m_configurationFile.getPreferences().getValue("IgnoreRelativePath", table));
            if (!fileName.equals("")) {
            	String relativeFileName = convertToBuildConfigurationDirectoryRelative(fileName, config, project);
            	config.setArtifactName(getArtifactName(relativeFileName, ignoreRelativePath));
            	config.setArtifactExtension(getExtension(relativeFileName));
            }

            // exclude files not included in the target and apply file level options
        	IProject eclipseProject = (IProject) project.getOwner();
        	ICWTarget target = getTarget(targetIndex);
        
        	try {
        		// Visits every resource of the project. Files outside the target are excluded, and
        		// files with file options get their own resource configuration.
        		eclipseProject.accept(
        				new ConfigResourceVisitor(targetIndex, target, config, table));
        	} catch(Exception e) {
        		m_errorReporter.logError(e);
        	}
        	
            config.setDirty(true);

            // Generate launch configuration
            String generateLaunchConfiguration = m_configurationFile.getPreferences().getValue("GenerateLaunchConfiguration", table);
            // Only the exact value "true" generates launch configurations.
            // LaunchConfigurationCount defaults to 1 when empty.
            if (!generateLaunchConfiguration.equals("")) {
            	if(generateLaunchConfiguration.equals("true")) {
            		String tmp = m_configurationFile.getPreferences().getValue("LaunchConfigurationCount", table);
            		int posIndex = 1;
            		if(!tmp.equals("")) {
            			posIndex = Integer.parseInt(tmp);
            		}

            		for(int index = 0; index < posIndex; index++) {
            			Hashtable<String, String> tmpTable = 
            				(Hashtable<String, String>)table.clone();
            			tmpTable.put("LAUNCH_CONFIGURATION_INDEX", Integer.toString(index));
            			generateLaunchConfiguration(project, config, tmpTable, fileName, ignoreRelativePath);
            		}
                }
            }

            // Call the contributors
            m_configurationFile.getPreferences().call("BuildConfigurationContributor_", table);
        }
		project.setDirty(true);
        // Project contributors run once, after all configurations. Collected errors are reported
        // at the very end.
        m_configurationFile.getPreferences().call("ProjectContributor_");
		m_errorReporter.report();
	}

	public boolean shouldImportProject() {
		// Project validator checker
		String result = m_configurationFile.getPreferences().call("ProjectValidator_");
		// A validator result containing "false" anywhere rejects the import. A null result accepts
		// it.
		if(result != null && result.contains("false")) {
			return false;
		} else return true;
	}

	private void setDestinationProject(IProject owner) {
		m_destinationProject = owner;
	}

	@SuppressWarnings("unchecked")
	private void generateLaunchConfiguration(IManagedProject project, IConfiguration config, 
			Hashtable<String, String> table, String fileName, boolean ignoreRelativePath) {
        try {
            ILaunchManager manager = DebugPlugin.getDefault().getLaunchManager();
            ILaunchConfigurationType type = manager.getLaunchConfigurationType(TYPE_CW_LAUNCH);
            if (type == null)
            	throw new Exception(
            			NLS.bind(Messages.ProjectImporter_CouldNotGetLaunchConfigurationType, null) + 
            			TYPE_CW_LAUNCH);
            
            // The default name is "<project> - <configuration>". LaunchConfigurationName overrides
            // it, and the launch manager makes the final name unique.
            String name = project.getOwner().getName() + " - " + config.getName();
            String tmpString = m_configurationFile.getPreferences().getValue("LaunchConfigurationName", table);
            if(!tmpString.equals("")) {
            	name = tmpString;
            }
            name = manager.generateUniqueLaunchConfigurationNameFrom(name);
            if (name == null)
            	throw new Exception(
            			NLS.bind(Messages.ProjectImporter_CouldNotCreateLaunchConfigurationName, null));	
            IContainer container = (IContainer) project.getOwner();
            // Create container, if necessary
            tmpString = m_configurationFile.getPreferences().getValue("LaunchConfigurationFileContainer", table);
            // An optional container folder is created with any missing parents. If it cannot be
            // created, the configuration is stored in the project itself.
            if(tmpString != null && tmpString.length() > 0){
            	IFolder folder = container.getFolder(Path.fromPortableString(tmpString));
            	
            	try{
            		// Create folder and choose it, if this succeeds
            		createFolder(folder);
            		if(folder.exists()){
            			container = folder;
            		}
            	}catch(CoreException e){
            		
            	}
            }
            
            ILaunchConfigurationWorkingCopy workingCopy = type.newInstance(container, name);
            if (workingCopy == null)
            	throw new Exception(
            			NLS.bind(Messages.ProjectImporter_CountNotCreateLaunchConfigurationInstance, null));
            
            // Try to process all launch configuration settings
            String programNameKey = "org.eclipse.cdt.launch.PROGRAM_NAME";
            // Collect all attributes
            List<String> attributeNames = new LinkedList<String>();		
            for (Iterator<LaunchSetting> iter = m_configurationFile.getLaunchSettings().iterator(); iter.hasNext(); ) {
            	LaunchSetting setting = iter.next();
            	// Disabled settings are skipped. For enabled ones, both the value variable and the
            	// attribute key are resolved through the preferences with this configuration's
            	// table.
            	if(isEnabled(setting, table))
                	try 
                	{
                		String variable = m_configurationFile.getPreferences().getValue(setting.variable, table);
                		String key = m_configurationFile.getPreferences().resolve(setting.id, table);
                		// The key is recorded before conversion. A setting whose conversion fails,
                		// or whose type matches none of the four handled types, still suppresses
                		// the defaults set after the loop.
                		attributeNames.add(key);
                		// Special case for program name, we modify path to ensure that it is relative to the project directory
                		if(key.equals(programNameKey)) {
                			if(LAUNCH_CONFIGURATION_SUPPORTS_RELATIVE_PATH && 
                        			m_configurationFile.getPreferences().getValue("SupportLinkedResourceTargetOutput", table).equals("true")) {
           	    				IPath projectLocation = project.getOwner().getLocation();
           	    				if(projectLocation != null) {

           	    					// Example: project at /ws/proj and configuration Debug. The
           	    					// program /ws/proj/Debug/app.elf is kept as it is, while
           	    					// /other/app.elf becomes Debug/app.elf.
           	    					IPath programLocation = new Path(variable);
           	    					// If program location is beneath the project, keep the path
           	    					// otherwise make it relative to the build configuration name
           	    					if(projectLocation.isPrefixOf(programLocation)) ;
           	    					else variable = new Path(config.getName()).append(programLocation.lastSegment()).toOSString();
           	    				}
                			} else {
                				// Without linked-output support, an absolute program path is made
                				// relative to the project directory where the devices allow it.
                				variable = convertToProjectDirectoryRelative(variable, project);
                			}
                		}
                		// The value is converted by the setting's declared type. An integer value
                		// that does not parse throws, and the error is logged for this setting
                		// alone.
                		if (setting.type.equals("string"))
                			workingCopy.setAttribute(key, variable);
                		else if (setting.type.equals("boolean"))
                			workingCopy.setAttribute(key, variable.equals("true"));
                		else if (setting.type.equals("integer"))
                			workingCopy.setAttribute(key, Integer.parseInt(variable));				
                		else if (setting.type.equals("stringList"))
                			workingCopy.setAttribute(key, toList(variable));				
                	} catch (Exception e) { // catch errors for all elements, so there can be separate 
                		// error report for each element setting;
                		// we simply ignore the fact that the value was not set in the workingCopy
                		m_errorReporter.logError(NLS.bind(Messages.ProjectImporter_ErrorCreatingLaunchConfiguration, null), e);
                	}
            }
			// Set the project name if not explicitly specified
			String attributeKey = "org.eclipse.cdt.launch.PROJECT_ATTR";
			// The project attribute is filled in only if no launch setting supplied it.
			if (!attributeNames.contains(attributeKey)) 
				workingCopy.setAttribute(attributeKey, project.getOwner().getName());

            // Use direct programname
			if (!attributeNames.contains(programNameKey)) {
            	// Without an OutputName, or when the relative path is ignored, the program is
            	// "<configuration>/<artifact>.<extension>", for example Debug/app.elf.
            	String tmpFileName = null;
            	if(!fileName.equals("")){
            		if(ignoreRelativePath) {
            			tmpFileName = config.getName() + "/" + config.getArtifactName() + "." + config.getArtifactExtension();
            		} else {
            			tmpFileName = convertToProjectDirectoryRelative(fileName, project);
            		}
            	} else {
					tmpFileName = config.getName() + "/" + config.getArtifactName() + "." + config.getArtifactExtension();
            	}
                Object o = null;

                workingCopy.setAttribute(programNameKey, tmpFileName);
            }				
           
            // The configuration is mapped to the project resource, migrated and saved. Any failure
            // from lookup to save is logged, not thrown.
            IResource r[] = new IResource[1];
            r[0] = project.getOwner();
			workingCopy.setMappedResources(r);
            workingCopy.migrate();
            workingCopy.doSave();
		} catch (Exception e) {
			m_errorReporter.logError(NLS.bind(Messages.ProjectImporter_ErrorCreatingLaunchConfiguration, null), e);
		}
	}

	private void createFolder(IContainer container) throws CoreException {
		// Missing parents are created first, top down. A container that is not a folder is never
		// created here.
		if(!container.exists()) {
			IContainer parent = container.getParent();
			if(!parent.exists()){
				createFolder(parent);
			}
			
			// Only folders are created here
			if(container instanceof IFolder){
				((IFolder)container).create(true, true, new NullProgressMonitor());
			}
		}
	}

	private String createBuildMacroRelativeValue(ICConfigurationDescription configurationDescription, String sourceTreeValue) {

		// valueObj is a path, which is used as source tree value
		// We want to check, if we can find a macro that describes that value more accurately
		// than absolute or relative paths, we want to ensure that the selected selected macro describes
		// a path
		IPath valueObj = Path.fromOSString(sourceTreeValue);
		
		// First pass: among path-valued macros, the one whose value is the longest prefix gives
		// ${M}/rest. equalElementCount records how many segments remained after it. Dynamic
		// Eclipse variables and other value types are skipped.
		IPath properCaseValue = convertToProperCase(valueObj);

		int segmentCount 		= -1,
			equalElementCount 	= Integer.MAX_VALUE;

		IPath 	bestPath = null;
		String parentMacroName = null;

		// Get the list of macros for the specified configuration
		CdtVariableManager mgr = CdtVariableManager.getDefault();
		
        ICdtVariable[] storedMacros = mgr.getVariables(configurationDescription);

		// Check, if we have variable with a longer matching prefix than the currently best candidate
		for (ICdtVariable macro : storedMacros) {
			try {

				// We are only interested in macros that describe a path
        		if((isDynamic(macro) || macro.getValueType() != 5 &&
        				macro.getValueType() != 1))
        			continue;
        		String macroValue = macro.getStringValue();
        		if(macroValue == null)
        			continue;
        		IPath macroValueObj = Path.fromOSString(macroValue);
        		
        		macroValueObj = convertToProperCase(macroValueObj);
        		
        		// macro value is a prefix of the value
    			if(macroValueObj.isPrefixOf(properCaseValue)) {
    				
    				if(macroValueObj.segmentCount() > segmentCount) {
    					// Example: macro B = /w and value /w/src/lib give ${B}/src/lib, with 2
    					// remaining segments.
    					equalElementCount = valueObj.segmentCount() - macroValueObj.segmentCount();
    					
    					segmentCount = macroValueObj.segmentCount();
    					
    					IPath macroPath = Path.fromOSString("${" + macro.getName() + "}");
    					
    					for(int i = segmentCount; i < valueObj.segmentCount(); i++) 
    						macroPath = macroPath.append(valueObj.segment(i));
    					
    					bestPath = macroPath;
    				}
    			}
			} catch(CdtVariableException e) {
				// ignore
			}
    	}

		// Second pass: the value is an ancestor of a macro's value, giving ${M} followed by one
		// /.. per extra segment. A candidate must need fewer steps than both the best parent found
		// so far and the first pass's remainder.
		segmentCount = Integer.MAX_VALUE;

		// Check for a parent macro
		for (ICdtVariable macro : storedMacros) {
			try {

				// We are only interested in macros that describe a path
        		if(isDynamic(macro) || macro.getValueType() != 5 &&
        				macro.getValueType() != 1)
        			continue;
        		
        		String macroValue = macro.getStringValue();
        		if(macroValue == null)
        			continue;
        		IPath macroValueObj = Path.fromOSString(macroValue);

        		macroValueObj = convertToProperCase(macroValueObj);

        		// Is valueObj a prefix of the macro value
        		if(properCaseValue.isPrefixOf(macroValueObj)) {
        			
        			int equalElementCountTmp = macroValueObj.segmentCount() - valueObj.segmentCount();
					// Example: with the remainder 2 from above, macro A = /w/src/lib/x needs 1
					// step, so ${A}/.. is chosen. A macro of value type 5 returns at once, while a
					// type 1 macro is only kept as a candidate.
					if(equalElementCountTmp < segmentCount && equalElementCountTmp < equalElementCount) {
						String parentMacro = buildParentMacroVariable(macro.getName(), equalElementCountTmp);
						if (macro.getValueType() == 5)
							return parentMacro;
						parentMacroName = parentMacro;
						segmentCount = equalElementCountTmp;					
					}
    			}

			} catch(CdtVariableException e) {
				// ignore
			}
    	}

		// A parent macro is preferred over a prefix macro, and either over the raw source tree
		// value.
		if(parentMacroName != null)
			return parentMacroName;
		
		if(bestPath != null)
			return bestPath.toOSString();
		return sourceTreeValue;
	}

	private boolean isDynamic(ICdtVariable macro) {
		// Dynamic Eclipse variables are computed at resolution time and have no fixed path, so
		// they are not used as a base.
		if(macro instanceof EclipseVariablesVariableSupplier.EclipseVarMacro) {
			Object macroVar = ((EclipseVariablesVariableSupplier.EclipseVarMacro) macro).getVariable();
			if(macroVar instanceof IDynamicVariable)
				return true;
		}
		
		return false;
	}

	private String buildParentMacroVariable(String name, int parentCount) {
		// Example: ("A", 2) gives "${A}/../..", and a count of 0 gives "${A}".
		String result = "${" + name + "}";
		
		while (parentCount > 0) {
			result += "/..";
			--parentCount;
		}
		return result;
	}

	private String convertToProjectDirectoryRelative(String fileName, IManagedProject project) {
		// Relative names are returned unchanged. Absolute names are made relative to the project
		// location only when convertPathRelativeTo can relate them.
		IPath path = new Path(fileName);

		if (!path.isAbsolute())
			return fileName;
		IPath projectLocation = project.getOwner().getLocation();

		if(projectLocation != null) {
			String relative = convertPathRelativeTo(path, projectLocation);
			if(relative != null)
				return relative;
		}
		return fileName;
	}
	
	private String convertToBuildConfigurationDirectoryRelative(String fileName, IConfiguration config, IManagedProject project) {
		// Like convertToProjectDirectoryRelative, but the base is the build configuration's
		// directory inside the project.
		IPath path = new Path(fileName);
		if (!path.isAbsolute())
			return fileName;

		IPath projectLocation = project.getOwner().getLocation();

		if(projectLocation != null) {
			String relative = convertPathRelativeTo(path, projectLocation.append(config.getName()));
			if(relative != null)
				return relative;
		}
		
		return fileName;
	}
	
	public static String convertPathRelativeTo(IPath fullPath, IPath basePath) {
		int segmentCount;
		
		// Paths without devices are returned unchanged
		if(fullPath.getDevice() != null &&
			basePath.getDevice() != null) {
			// Device are different, so not convertable withou providing a device
			if(!fullPath.getDevice().equalsIgnoreCase(basePath.getDevice())) {
				return fullPath.toOSString();
			}
			
		} else return fullPath.toOSString();
		
		// Example on Windows: C:/a/b/c.txt against C:/a/d share one segment. The leftover base d
		// adds one "..", giving ..\b\c.txt.
		segmentCount = fullPath.matchingFirstSegments(basePath);

		if(segmentCount > 0) {
			// creat relative path
			fullPath = fullPath.removeFirstSegments(segmentCount);
			basePath = basePath.removeFirstSegments(segmentCount);
			
		}

		String relative = ""; 
		
		// One parent step for each remaining segment of the base path
		segmentCount = basePath.segmentCount();
		for(; segmentCount > 0; ) {
			segmentCount--;
			
			relative += sParentDirectory + File.separator; 
		}
		
		for(int i = 0, size = fullPath.segmentCount(); i < size; ) {
			relative += fullPath.segment(i++);
			if(i < size)
				relative += File.separator;
		}
		
		return relative;
	}

	@SuppressWarnings("unchecked")
	private boolean setOptionValues(
		IConfiguration config, Hashtable<String, String> table, IHoldsOptions optionContainer)
	{
		boolean changed = false;
		IOption[] options = optionContainer.getOptions();
		for (int j = 0; j < options.length; j++) {
			// An option missing from the configuration file is looked up through its superclass
			// chain. For example, an option whose own id is unknown but whose superclass x.y is
			// defined uses the x.y entry.
			String matchedSuperClassId = options[j].getId();
			ToolOption toolOption = m_configurationFile.getToolOption(matchedSuperClassId);
			IOption lastOption = options[j];
			
			// If there is no option for the particular id, iterate through the superclass chain  till there is one, that is
			// defined in the contribution file
			while(toolOption == null) {
				lastOption = lastOption.getSuperClass();
				if(lastOption == null)
					break;
				// Try again
				matchedSuperClassId = lastOption.getId();
				toolOption = m_configurationFile.getToolOption(matchedSuperClassId);
			}
			// modify for enableable
			if(toolOption != null && isEnabled(toolOption, table)) {
				String value = m_configurationFile.getPreferences().getValue(toolOption.variable, table);
				if(value != null)
			        try {
			        	if (toolOption.type.equals("string")) 
			        			ManagedBuildManager.setOption(config, optionContainer, options[j], value);
			        	else if (toolOption.type.equals("boolean"))
			        			ManagedBuildManager.setOption(config, optionContainer, options[j], value.equals("true"));
			        	else if (toolOption.type.equals("stringList"))
			        			ManagedBuildManager.setOption(config, optionContainer, options[j], toArray(value));
			        	changed = true;
			        } catch (Exception e) {
			        	m_errorReporter.logWarning("Error writing option "  + matchedSuperClassId + ", value: " + value, e);
			        }
			}
		}
		
		return changed;
	}

	@SuppressWarnings("unchecked")
	private boolean isEnabled(Enableable toolOption, Hashtable<String, String> table) {
		// Without an enabling variable, a setting is always on. Otherwise its variable must
		// resolve to exactly "true".
		if(toolOption.enabled != null) {
			return m_configurationFile.getPreferences().getValue(toolOption.enabled, table).equals("true");
		}
		return true;
	}

	/*
	 * Returns true, if an option value was set on the resource configuration.
	 */
	@SuppressWarnings({ "deprecation", "unchecked" })
	private boolean setOptionValues(IResourceConfiguration resourceConfig, 
			Hashtable<String, String> table, IHoldsOptions optionContainer
	) {
		
		// Applies every file option from the configuration whose id is a superclass of one of this
		// tool's options. These options have no enable check here, and their values come from a
		// table that holds the file's original path.
		boolean changed = false;

		for (ToolOption toolOption : m_configurationFile.getFileOptions()) {
			IOption option = optionContainer.getOptionBySuperClassId(toolOption.id);
			if(option == null)
				continue;
			String value = m_configurationFile.getPreferences().getValue(toolOption.variable, table);
			
			if(value != null)
				try {
					if (toolOption.type.equals("string"))
						ManagedBuildManager.setOption(resourceConfig, optionContainer, option, value);
					else if (toolOption.type.equals("boolean"))
						ManagedBuildManager.setOption(resourceConfig, optionContainer, option, value.equals("true"));
					else if (toolOption.type.equals("stringList"))
						ManagedBuildManager.setOption(resourceConfig, optionContainer, option, toArray(value));
					changed  = true;
				} catch (Exception e) {
					m_errorReporter.logWarning("Error writing option "  + option.getId() + ", value: " + value, e);
				}
		}

		return changed;
	}
	
	void setFileLevelOptions(IResource resource, IResourceConfiguration resourceConfig, 
			Hashtable<String, String> table) {
 		String fileFullPath;
 		String filePathKey = "file-option-path";
 		// Resources without a local location, or with no recorded original path, get no file
 		// options.
 		IPath resourceLocation = resource.getLocation();

 		if(resourceLocation == null)
 			return;

 		// keys of the location mapping are stored in lower case
 		Object result = fNewToOldLocations.get(resourceLocation.toOSString().toLowerCase());

		if(result == null)
			return;
		
		fileFullPath = (String)result;

		// We place the path into the table, under the basis of which we may search for properties
		table.remove(filePathKey);
		// The file's original path is stored under file-option-path, so preference variables can
		// produce values specific to that file.
		table.put(filePathKey, fileFullPath);

		
		// Apply the file options to each tool and mark changed tools dirty
    	ITool tools[] =	resourceConfig.getTools();
    	for(int k = 0; k < tools.length; k++) {
    		if(setOptionValues(resourceConfig, table, tools[k])) {
    			// Set the tool dirty
    			tools[k].setDirty(true);
    		}
    	}
	}

	boolean hasFileLevelOptions(IResource resource, Hashtable<String, String> table) {
		 String fileFullPath;
		 String filePathKey = "file-option-path";
 		
 		// Same lookup as setFileLevelOptions. It also leaves file-option-path in the table, which
 		// setFileLevelOptions then sets again.
 		IPath resourceLocation = resource.getLocation();
 		
 		if(resourceLocation == null)
 			return false;
 		
 		// keys of the location mapping are stored in lower case
 		Object result = fNewToOldLocations.get(resourceLocation.toOSString().toLowerCase());

		if(result == null)
			return false;
		
		fileFullPath = (String)result;
		// We place the path into the table, under the basis of which we may search for properties
		table.remove(filePathKey);
		table.put(filePathKey, fileFullPath);

		// Filter with the pre-resolved fileOption list
		Vector<HasFileOption> hasFileOptions = m_configurationFile.getHasFileOptions();
		
		// True as soon as any HasFileOption variable resolves to "true" for this file.
		for(int itemIndex = 0; itemIndex < hasFileOptions.size(); itemIndex++) {
			HasFileOption fileOption = hasFileOptions.get(itemIndex);
			String value = m_configurationFile.getPreferences().getValue(fileOption.fileVariable, table);
			
			if(value.equals("true"))
				return true;
		}
		
		return false;
	}
	
	String getArtifactName(String fileName, boolean ignoreRelativePath) {
		// Examples: ("..\out\app.elf", false) gives ..\out\app and ("..\out\app.elf", true) gives
		// app. A name without a dot returns only its last segment, whatever the flag.
		IPath fileNameObj = Path.fromOSString(fileName);
		
		String name = fileNameObj.lastSegment();
		
		int index = name.lastIndexOf(".");

		String result = null;
		
		if(index != -1) { 
			result = name.substring(0, index);
			if(!ignoreRelativePath) {
				result = fileNameObj.removeLastSegments(1).append(result).toOSString();
			}
		} else {
			result = name;
		}
			
		return result;
	}
	
	String getName(String fileName) {
		// Uses the last dot of the last segment. For example, "dir/lib.a.c" gives "lib.a".
		String fileBaseNameWithExt = Path.fromOSString(fileName).lastSegment();
		
		int index = fileBaseNameWithExt.lastIndexOf(".");

		String result = null;
		
		if(index != -1) 
			result = fileBaseNameWithExt.substring(0, index);
		else result = fileBaseNameWithExt;
			
		return result;
	}
	
	String getExtension(String fileName) {
		
		// Uses the last dot as well, so "dir/lib.a.c" gives "c". A name without a dot gives an
		// empty string, never null.
		String fileBaseNameWithExt = Path.fromOSString(fileName).lastSegment();

		int index = fileBaseNameWithExt.lastIndexOf(".");

		String result = null;
		
		if(index != -1) 
			result = fileBaseNameWithExt.substring(index + 1, fileBaseNameWithExt.length());
		else result = new String();
			
		return result;
	}
	
	public void setConfigurationForTarget(int targetNumber, String name) {
		m_targetConfigurationMapping.put(new Integer(targetNumber), name);
	}
	
	/**
	 * Appends " Build" until the name matches no top-level UI element, rescanning after every
	 * change. For example, "Debug" becomes "Debug Build", or "Debug Build Build" if that name is
	 * taken too.
	 */
	public String getAppropriateBuildConfigurationName(String wishName) {
		IUIElement root = m_newProject.getProject().getUIStructure();
		IUIElement subElements[] =  root.getSubElements();
		boolean clean;

		do {
			clean = true;
			for(int i = 0; i < subElements.length; i++) {
				if(wishName.equals(subElements[i].getName())) {
					wishName += " Build";
					clean = false;
				}
			}
		} while(clean == false);

		return wishName;
	}
	
	public void setTargetActiveFlag(int targetNumber, boolean flag) {
		m_targetConfigurationActive.put(new Integer(targetNumber), new Boolean(flag));
	}
	
	public boolean getTargetActiveFlag(int targetNumber) {
		// Targets never marked count as active.
		Object result = m_targetConfigurationActive.get(new Integer(targetNumber));
		if(result != null)
			return ((Boolean)result).booleanValue();
		else return true;
	}
	
	public String getConfigurationForTarget(int targetNumber) {
		return m_targetConfigurationMapping.get(new Integer(targetNumber));
	}
	
	void setupBuildConfigurationMapping() {
		// Every target gets a build configuration name, chosen among the selected project type's
		// configurations.
		int targetCount = getTargetList().size();
		for(int i = 0; i < targetCount; i++) {
			// Generate build configuration names 
			String name = pickBestTargets(i);
			setConfigurationForTarget(i, name);
		}
	}
	
	/**
	 * Chooses in four stages. First, a configuration whose lowercased name occurs in the target
	 * name; second, a shared "debug"/"release" keyword; third, the keyword from
	 * shouldTargetBeDebug; last, the first configuration. Without a project type the result is "".
	 */
	public String pickBestTargets(int targetIndex) {
		ICWTarget target = getTarget(targetIndex);
		String targetName = target.getName().toLowerCase();
		String result = "";
		{
			IConfiguration cfgs[] = getConfigurations();
			
			if(cfgs != null) {
				/* Try to find 'best' match for build configuration name from list of build configurations */
				boolean found = false;
				
				for(int i = 0; i < cfgs.length ; i++) {
					String configName = cfgs[i].getName().toLowerCase();
					if(result.equals(""))
						result = cfgs[i].getName();
						
					// Example: configurations Debug and Release with target "App Debug" pick Debug
					// in this first stage.
					if(targetName.indexOf(configName) != -1) {
						found = true;
						result = cfgs[i].getName();
						// Found good candidate for build configuration
						break;
					}
				}
				
				if(!found) {
					// Second try, check only for 'Release' and 'Debug' flags
					String str[] = { DEBUG, RELEASE };

					// Both keywords are checked without leaving the outer loop, so a target name
					// containing both ends up with the "release" match.
					for(String tmpStr : str) {
						if(targetName.contains(tmpStr)) {
							for(int i = 0; i < cfgs.length ; i++) {
								String configName = cfgs[i].getName().toLowerCase();
								if(configName.contains(tmpStr)) {
									found = true;
									result = cfgs[i].getName();
									// Found good candidate for build configuration
									break;
								}
							}

						}
					}
				}
				
				if(!found) {
					// third try, check for 'Release' and 'Debug keywords
					String keyword = (shouldTargetBeDebug(target)? DEBUG : RELEASE);
					for(int i = 0; i < cfgs.length ; i++) {
						String configName = cfgs[i].getName().toLowerCase();
						if(configName.contains(keyword)) {
							found = true;
							result = cfgs[i].getName();
							// Found good candidate for build configuration
							break;
						}
					}
				}
				
				if(!found) {
					// final try return the first
					result = cfgs[0].getName();
				}
			}
		}
		
		return result;
	}

	public IConfiguration[] getConfigurations() {
		
		// Null when no project type is selected, which pickBestTargets treats as having no
		// configurations.
		IProjectType projectType = getSelectedProjectType();
		if(projectType != null)
			return projectType.getConfigurations();
		else return null;
	}

	String[] toArray(String list) {
		return toList(list).toArray(new String[0]);
	}
	
	List<String> toList(String list) {
		List<String> elements = new ArrayList<String>();
		String elementStr;

		// Splits on newlines and trims each piece, skipping empty raw pieces. For example, "a\n b
		// \n\nc" gives [a, b, c].
		int index = list.indexOf("\n");

		while(index != -1) {
			elementStr = list.substring(0, index);
			if(elementStr.length() > 0)
				elements.add(elementStr.trim());

			if((index + 1) < list.length()){
				list = list.substring(index + 1, list.length());
				index = list.indexOf("\n");
			}
			else break;
		}

		if(list.length() > 0) {
			list = list.trim();
			if(list.length() > 0)
				elements.add(list);
		}
		
		return elements;
	}
	
	public boolean isCppProject() {

		// An explicit ShouldAddCppNature value decides the question, where only "true" means yes.
		// An empty value falls back to detection by the Project.
		String result = m_configurationFile.getPreferences().getValue("ShouldAddCppNature");
		if(result.length() == 0)
			return autoDetectCppProject();

		return result.equals("true");
	}

	boolean autoDetectCppProject() {
		return m_newProject.isCppProject();
	}
	
	public boolean shouldTargetBeDebug(ICWTarget target) {
		// Debug, if more than half of the files have the debug flag set
		int fileFlags[] = target.getFileFlags(1);
		
		if(fileFlags != null){
			int count = 0;;
			for(int i = 0; i < fileFlags.length; i++) {
				if((fileFlags[i] & 1) != 0)
					count++;
			}

			if(count > fileFlags.length / 2)
				return true;
			else 
				return false;
		}
			
		return true;
	}
	
	public List<String> getSubProjectList(){
		return m_newProject.getSubProjects();
	}
	
	public String getEclipseProjectName(boolean assureUnique) {
		//take the .mcp out to keep uniformity with the file structure names
		//(eg: do not call the project "ProjectName.mcp" but just "ProjectName")
		String candidateName = removeMCP(getProjectName()).trim();
		String targetName = candidateName;
		if(assureUnique) {
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			int postfix = 0;
			// Check that unique name is generated
			while(workspace.getRoot().exists(new Path(targetName))) {
				postfix++;
				targetName = candidateName + "-" + postfix;
			}
		
			return targetName;
		}
		return candidateName;
	}
	
	
	public String getEclipseProjectLocation(boolean assureUnique){
		// The location is the project file path without .mcp. When uniqueness is requested, -1, -2
		// and so on are appended until no file or directory exists there.
		String candidateLocation= removeMCP(getProject().getFilePath());
		String targetLocation = candidateLocation;
		if (assureUnique){
			int postfix = 0;
			while(new Path(targetLocation).toFile().exists()) {
				postfix++;
				targetLocation = candidateLocation + "-" + postfix;
			}

			return targetLocation;
		}
		return candidateLocation;
	}

	public ConfigurationFile getConfigurationFile() {
		return m_configurationFile;
	}

	public void setRseObject(IHost rseObject) {
		this.rseObject = rseObject;
	}

	public IHost getRseObject() {
		return rseObject;
	}
	
	/**
	 * Holds a single host only: pop clears it rather than restoring a previous one.
	 */
	public void pushHostComboSelection(IHost hostname){
		setRseObject(hostname);
	}
	
	public void popHostComboSelection(){
		setRseObject(null);
	}
	
	public Preferences getPreferences(){
		return getConfigurationFile().getPreferences();
	}
	
	public static class MacroTypeVariable implements Preferences.IVariable {
		private String macro;
		private ProjectImporter pImporter;
		
		public MacroTypeVariable(ProjectImporter pImporter) {
			this.pImporter = pImporter;
		}
		public void setMacro(String macro) {
			this.macro = macro;
		}

		/**
		 * setMacro must be called first. A name not starting with RSE_HOST_COMBO: gives an empty
		 * string; otherwise the remainder (for example "name") is queried on the current host.
		 */
		public String getValue(ITable table, ICWTarget target) {
			if (macro == null)
				throw new IllegalArgumentException("The macro cannot be null.");
			return getRseHostPropBasedValue(macro, pImporter.getRseObject());
		}
		private String getRseHostPropBasedValue(String macro, IHost rseHostObj) {
			String ritem = getCriterion(macro);
			if (ritem == null) return "";
			return WizardUtils.RseUtils.queryRseHost(rseHostObj, ritem);
		}
		
		private String getCriterion(String macro) {
			String rseHostComboString = "RSE_HOST_COMBO:";
			int index = macro.indexOf(rseHostComboString);
			if (index == 0) {
				int endIndex = index + rseHostComboString.length();
				return macro.substring(endIndex);
			} else
				return null;
		}		
	}
	
	public boolean isGeneratingLaunchConfigurations() {
		// Reads the main target's preferences with no table. Unlike configureMakeProject, "true"
		// is matched ignoring case, and an empty count means 1. The count must be positive.
		String answer = getPreferences().getValue("GenerateLaunchConfiguration");
		if (answer != null && answer.toLowerCase().equals("true")) {
			answer = getPreferences().getValue("LaunchConfigurationCount");
			if (answer != null) { 
				answer = ("".equals(answer)) ? "1" : answer; // count default: 1
				return (Integer.parseInt(answer) > 0) ? true : false;
			}
			else
				return false;
		} else
			return false;
	}

	private final class OptionCopyFiles implements Preferences.IVariable {
		public String getValue(ITable table, ICWTarget target) {
			// Exposes the copy option as "true" or "false" at the time the variable is resolved.
			if(getOption(IMPORT_OPTION_COPY_FILES)) 
				return "true";
			return "false";
		}
	}

	private final class OptionUseExistingSystem implements Preferences.IVariable {
		public String getValue(ITable table, ICWTarget target) {
			// Exposes the use-existing-system option as "true" or "false".
			if(getOption(IMPORT_OPTION_USE_EXISTING_SYSTEM)) 
				return "true";
			return "false";
		}
	}
	
	private final class AutoDetectCppProjectVariable implements Preferences.IVariable {
		public String getValue(ITable table, ICWTarget target) {
			// Reports the Project's own C++ detection, ignoring any ShouldAddCppNature preference.
			if(autoDetectCppProject())
				return "true";
			return "false";
		}
	}
	
	/**
	 * Holds one configuration, its target index and its preference table for a single pass over
	 * the project's resources.
	 */
	class ConfigResourceVisitor implements IResourceVisitor {
		IConfiguration fConfig;
		int fTargetIndex;
		Hashtable<String, String> fTable;
		
		public ConfigResourceVisitor(int targetIndex, ICWTarget target, IConfiguration config, 
				Hashtable<String, String> table) {
			fConfig = config;
			fTargetIndex = targetIndex;
			
			fTable = table;
		}
		
		public boolean visit(IResource resource) throws CoreException {
			if(resource.getType() == IResource.FILE) {
				// filter directories
				String projectRelativePath = resource.getProjectRelativePath().toOSString();
				// The inclusion check takes the project-relative path in OS form.
				boolean shouldExclude = !(m_newProject.isProjectRelativePathIncludedInTarget(fTargetIndex, 
						projectRelativePath));

				boolean hasFileOptions = hasFileLevelOptions(resource, fTable);

				// A resource configuration is created only for files that need one: excluded from
				// the target, or carrying file options, or both.
				if(shouldExclude || hasFileOptions) {
					IResourceConfiguration resConfig = fConfig.createResourceConfiguration((IFile)resource);
					if(resConfig != null) {
						if (shouldExclude) 
							resConfig.setExclude(true);
						if(hasFileOptions)
							setFileLevelOptions(resource, resConfig, fTable);
					}
				}
			}
			// Always returns true so the visit descends into every folder.
			return true;
		}

	}

}
