/*
 * Parses a project wizard's XML description into an in-memory model. The constructor checks the
 * root wizard element and reads its identifying attributes, then walks its children. The single
 * projectGeneration element fills the file groups, contributors, configurations, settings groups,
 * file sets, launch storage, binary parsers, multi projects and referenced projects. XML found at
 * the external element locations is then merged in through loadNewProjectExtension, which adds to
 * most of the same lists; settings groups, configuration file sets and multi projects that equal
 * an earlier entry replace it. The nested classes each parse one kind of element, and the wizard
 * reads them through getters, several of which filter by conditions evaluated against a WizardUI
 * and many of which hand out the live collections.
 */
package com.elnerix.core.ide.newprojectwizard;

import com.elnerix.core.ide.wizard.ui.WizardException;
import com.elnerix.core.ide.wizard.ui.WizardUI;
import com.elnerix.core.ide.wizard.ui.WizardUtils;
import com.elnerix.core.ide.wizard.ui.WizardXMLElement;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.osgi.framework.Bundle;

public class WizardInfo {

	/**
	 * Element names recognised in the wizard XML; this class compares them with String.equals, so
	 * matching is exact and case sensitive.
	 */
	private static final String TAG_WIZARD = "wizard";
	private static final String TAG_EXTERNAL_ELEMENT_LOCATIONS = "externalElementsLocations";
	private static final String TAG_WIZARD_EXTENSION = "wizardExtension";
	private static final String TAG_NEW_PROJECT_EXTENSION = "newProjectExtension";
	private static final String TAG_PROJECT_GENERATION = "projectGeneration";
	private static final String TAG_PROJECT_FILES = "projectFiles";
	private static final String TAG_CONTRIBUTOR = "contributor";
	private static final String TAG_FILE_GROUP = "fileGroup";
	private static final String TAG_CONFIGURATIONS = "configurations";
	private static final String TAG_CONFIGURATION = "configuration";
	private static final String TAG_CREATE_FOLDER = "createFolder";
	private static final String TAG_COPY_FILE = "copyFile";
	private static final String TAG_FILE_REF = "fileRef";
	private static final String TAG_BUILD_SETTINGS = "buildSettings";
	private static final String TAG_LAUNCH_SETTINGS = "launchSettings";
	private static final String TAG_CONFIGURATION_FILE_SETS = "configurationFileSets";
	private static final String TAG_FILE_SET = "fileSet";
	private static final String TAG_CONFIG_FILE_GROUPS = "configurationFileGroups";
	private static final String TAG_CONFIG_BUILD_SETTINGS = "configurationBuildSettings";
	private static final String TAG_CONFIG_LAUNCH_SETTINGS = "configurationLaunchSettings";
	private static final String TAG_FILE_GROUP_REF = "fileGroupRef";
	private static final String TAG_SETTINGS_GROUP_REF = "settingsGroupRef";
	private static final String TAG_SETTINGS_GROUP = "settingsGroup";
	private static final String TAG_LAUNCH_SETTINGS_REF = "launchSettingsRef";
	private static final String TAG_LAUNCHCONFIG_STORAGE = "launchConfigStorage";
	private static final String TAG_FIND_REPLACE = "findReplace";
	private static final String TAG_FIND_REPLACE_REGEXP = "findReplaceRegexp";
	private static final String TAG_LINK_FILE = "linkFile";
	private static final String TAG_LINK_FOLDER = "linkFolder";
	private static final String TAG_BINARY_PARSER = "binaryParser";
	private static final String TAG_BINARY_PARSERS = "binaryParsers";
	private static final String TAG_MULTI_PROJECTS = "multiProjects";
	private static final String TAG_MULTI_PROJECT = "multiProject";
	private static final String TAG_CREATE_PROJECT = "createProject";
	private static final String TAG_REFERENCED_PROJECTS = "referencedProjects";
	private static final String TAG_REFERENCED_PROJECT = "referencedProject";

	public static final String ATTR_WIZARD_EXTENSION_ID = "wizardExtensionID";
	private static final String ATTR_WIZARD_UI_EXTENSION_ID = "uiExtensionID";
	private static final String ATTR_BASE_PROJECT_TYPE = "baseProjectType";
	private static final String ATTR_ALLOW_CLEAN = "allowClean";
	private static final String ATTR_CC_NATURE_CONDITION_ID = "ccNatureConditionId";
	private static final String ATTR_PARSER_ID = "parserId";
	/**
	 * Same value as ATTR_NAME, as ATTR_STORAGE_LOCATION is the same as ATTR_LOCATION; which one
	 * applies depends only on the element it is read from.
	 */
	private static final String ATTR_PARSER_NAME = "name";
	private static final String ATTR_NAME = "name";
	private static final String ATTR_USE_LAUNCH_CONFIG_NAME = "exeLaunchName";
	private static final String ATTR_LAUNCH_TYPE = "launchType";
	private static final String ATTR_PROJECT_TYPE = "projectType";
	private static final String ATTR_CONFIGURATION_ID = "configurationId";
	private static final String ATTR_SOURCE_PATH = "sourcePath";
	private static final String ATTR_FILE_ID = "fileId";
	private static final String ATTR_DESTINATION_PATH = "destinationPath";
	private static final String ATTR_PATH_VAR = "pathVar";
	private static final String ATTR_PATH = "path";
	private static final String ATTR_CONDITION_ID = "conditionId";
	private static final String ATTR_CLASS = "class";
	private static final String ATTR_ID = "id";
	private static final String ATTR_DIALOG_TITLE = "dialogTitle";
	private static final String ATTR_NEW_PROJECT_PAGE_HEADING = "newProjectPageHeading";
	private static final String ATTR_STORAGE_LOCATION = "location";
	private static final String ATTR_RELATIVE_PATH = "relativePath";
	private static final String ATTR_FIND = "find";
	private static final String ATTR_REPLACE_WITH = "replaceWith";
	private static final String ATTR_FIND_REGEXP = "findRegexp";
	private static final String ATTR_REPLACE_REGEXP = "replaceRegexp";
	private static final String ATTR_PROJECT_NAME = "projectName";
	private static final String ATTR_ARTIFACT_NAME = "artifactName";
	private static final String ATTR_MUST_EXIST = "mustExist";
	private static final String ATTR_IGNORE_NON_EXISTENT = "ignoreNonExistent";
	private static final String ATTR_SHOULD_REUSE_RSE_SYSTEM = "shouldReuseRSESystem";
	private static final String ATTR_REFERENCE_OTHER_BUILD_CONFIGURATIONS = "shouldReferenceOtherBuildConfigurationsId";
	private static final String ATTR_LOCATION = "location";
	private static final String ATTR_BUILD_CONFIGURATION = "buildConfiguration";

	private String wizardExtensionID = null;
	private String uiExtensionID = null;
	private String baseProjectType = null;
	/**
	 * Stays false until parseProjectGeneration runs, where a missing allowClean attribute counts
	 * as true.
	 */
	private boolean allowClean;
	private String ccNatureConditionId = null;

	/**
	 * These lists are filled first from projectGeneration and then from external extensions, each
	 * in document order.
	 */
	private Vector<FileGroup> fileGroups = new Vector<FileGroup>();
	private Vector<Contributor> contributors = new Vector<Contributor>();
	private ArrayList<CWConfiguration> configurations =
			new ArrayList<CWConfiguration>();
	private ArrayList<SettingsGroup> buildSettings =
			new ArrayList<SettingsGroup>();
	private ArrayList<SettingsGroup> launchSettings =
			new ArrayList<SettingsGroup>();
	private ArrayList<FileSet> configFileSets = new ArrayList<FileSet>();
	private String extensionName;
	private String wizardNamePageHeading;
	private String wizardDialogTitle;
	/**
	 * Null until a launchConfigStorage element is parsed; a later one replaces it.
	 */
	private LaunchConfigStorageInfo launchConfigStorageInfo = null;
	private VariablesGroup variables;
	/**
	 * Null until a projectGeneration element is parsed; afterwards an array, possibly empty, that
	 * each further parse extends.
	 */
	private BinaryParser[] binaryParsers = null;

	private ArrayList<MultiProject> multiProjects =
			new ArrayList<MultiProject>();
	private Vector<ReferencedProject> referencedProjects = new Vector<ReferencedProject>();
	private String shouldReferenceOtherBuildConfigurationsId = null;

	/**
	 * An existing project (by its location, path variables allowed) that the new project's
	 * configurations reference, with the configuration of it they build.
	 */
	public static class ReferencedProject {
		private final String location;
		private final String buildConfiguration;
		private final String conditionID;

		/**
		 * checkTag rejects any other element; location is required, while the build configuration
		 * and condition are null when absent.
		 */
		ReferencedProject(WizardXMLElement element) throws WizardException {
			element.checkTag(TAG_REFERENCED_PROJECT);
			location = element.getRequiredAttribute(ATTR_LOCATION);
			buildConfiguration = element.getOptionalAttribute(ATTR_BUILD_CONFIGURATION, null);
			conditionID = element.getOptionalAttribute(ATTR_CONDITION_ID, null);
		}

		public String getLocation() {
			return location;
		}

		public String getBuildConfiguration() {
			return buildConfiguration;
		}

		public String getConditionID() {
			return conditionID;
		}
	}

	/**
	 * Every child becomes a ReferencedProject, so a child with another tag fails in that
	 * constructor's checkTag; the wrapper's own tag is not checked here.
	 */
	private static void addReferencedProjects(Vector<ReferencedProject> projects, WizardXMLElement element) throws WizardException {
		for (WizardXMLElement e : element.getChildren())
			projects.add(new ReferencedProject(e));
	}
	/**
	 *	Class for managing the required information of a binary parser in the manifest xml
	 */
	public static class BinaryParser {
		public String name;
		public String conditionId;
		public String parserId;

		/**
		 * All three attributes are optional, so any of them may be null.
		 */
		public BinaryParser(WizardXMLElement element) throws WizardException {
			element.checkTag(TAG_BINARY_PARSER);

			conditionId = element.getOptionalAttribute(ATTR_CONDITION_ID, null);
			name = element.getOptionalAttribute(ATTR_PARSER_NAME, null);
			parserId = element.getOptionalAttribute(ATTR_PARSER_ID, null);
		}

		public String getConditionID() {
			return conditionId;
		}

		public String getParserID() {
			return parserId;
		}

		public String getParserName() {
			return name;
		}
	}
	/**
	 * @param element
	 * @param extensionName
	 * @throws WizardException
	 */
	WizardInfo(WizardXMLElement element, String extensionName)
			throws WizardException {
		// The root must be the wizard element and must carry wizardExtensionID; the UI extension
		// ID, dialog title and page heading stay null when absent.
		element.checkTag(TAG_WIZARD);

		this.extensionName = extensionName;
		wizardExtensionID = element.getRequiredAttribute(ATTR_WIZARD_EXTENSION_ID);
		uiExtensionID = element.getOptionalAttribute(ATTR_WIZARD_UI_EXTENSION_ID, null);
		wizardDialogTitle = element.getOptionalAttribute(ATTR_DIALOG_TITLE, null);
		wizardNamePageHeading = element.getOptionalAttribute(ATTR_NEW_PROJECT_PAGE_HEADING, null);
		// Must exist before loadAdditionallElements runs, since that method adds the wizard's
		// variables elements into this group.
		variables = new VariablesGroup();

		loadAdditionallElements(element);

	} // end method WizardInfo

	/**
	 * @param element
	 */
	public void loadAdditionallElements(WizardXMLElement element)
			throws WizardException {
		// the project generation tag must be specified exactly once
		WizardXMLElement[] children = element.getChildren();
		// Counted rather than stopped at the first hit, so checkElementCount can tell a missing
		// projectGeneration apart from a repeated one.
		int generationCount = 0;
		File[] externalLocations = null;
		for (WizardXMLElement e : children) {
			// Each occurrence is parsed before the count is checked, so with two of them the
			// second overrides the scalar settings and adds to the lists before the exception is
			// thrown.
			if (e.getName().equals(TAG_PROJECT_GENERATION)) {
				generationCount++;
				parseProjectGeneration(e);
			}
			else if (e.getName().equals("variables")) { //$NON-NLS-1$
				variables.addElement(e);
			}
			else if (e.getName().equals(TAG_EXTERNAL_ELEMENT_LOCATIONS)) {
				// A later externalElementsLocations element replaces the locations of an earlier
				// one; stays null when there is none.
				externalLocations = WizardUtils.parseExternalLocations(e);
			}
			else
				e.throwIllegalElementException();
		} // end for

		// Example: two projectGeneration children give an actual count of 2 against an expected 1,
		// which raises the mismatch message.
		checkElementCount(element, TAG_PROJECT_GENERATION, 1, generationCount);

		// Runs only after the count check passes, handing each external XML element to
		// loadNewProjectExtension; extension entries therefore land after the wizard's own, which
		// is what lets the replace-by-equality helpers override them.
		WizardUtils.loadExternalElements(externalLocations,
			new WizardUtils.IExternalXMLLoader() {
				@Override
				public void loadExternalXML(WizardXMLElement element)
						throws WizardException {
					loadNewProjectExtension(element);
				} // end loadExternalXML
			});

	} // end loadAdditionallElements

	private void checkElementCount(WizardXMLElement element, String name,
			int expectedCount, int actualCount) throws WizardException {
		// Zero occurrences gets its own message naming the element and its parent; any other count
		// that differs gets a message with both the expected and actual numbers.
		if (actualCount == 0) {
			String message =
					Messages.getString(
						"WizardInfo_wizardException0",
						new Object[] { name, element.getName() });
			throw new WizardException(message);
		} else if (actualCount != expectedCount) {
			String message =
					Messages.getString(
						"WizardInfo_wizardException1",
						new Object[] { name, Integer.valueOf(expectedCount),
								Integer.valueOf(actualCount), element.getName() });
			throw new WizardException(message);
		}

	} // end checkElementCount
	private void parseProjectGeneration(WizardXMLElement element)
			throws WizardException {

		// The current value serves as the default, so an absent attribute keeps what was there
		// before, which is null on the first parse.
		baseProjectType =
				element.getOptionalAttribute(
					ATTR_BASE_PROJECT_TYPE,
					baseProjectType);
		// Only the exact string "true" enables cleaning; an absent attribute also enables it,
		// while "TRUE" or "yes" disables it.
		allowClean =
				element.getOptionalAttribute(ATTR_ALLOW_CLEAN, "true").equals("true");
		String ccNatureId = element.getOptionalAttribute(ATTR_CC_NATURE_CONDITION_ID, null);
		// An absent attribute leaves any earlier value in place rather than clearing it.
		if (ccNatureId != null) {
			this.ccNatureConditionId = ccNatureId;
		}
		shouldReferenceOtherBuildConfigurationsId =
				element.getOptionalAttribute(ATTR_REFERENCE_OTHER_BUILD_CONFIGURATIONS, shouldReferenceOtherBuildConfigurationsId);

		ArrayList<BinaryParser> newParsers;
		// Starts from the parsers already held, so parsers from a repeated projectGeneration are
		// appended rather than lost.
		if (binaryParsers != null) {
			newParsers = new ArrayList<BinaryParser>(Arrays.asList(binaryParsers));
		} else {
			newParsers = new ArrayList<BinaryParser>();
		}

		// Children are dispatched by name, and each add helper checks the wrapper tag again before
		// reading the wrapper's children; any other name is rejected.
		for (WizardXMLElement e : element.getChildren()) {
			if (e.getName().equals(TAG_PROJECT_FILES)) {
				addFileGroup(fileGroups, e);
			} else if (e.getName().equals(TAG_CONTRIBUTOR)) {
				contributors.add(new Contributor(e));
			} else if (e.getName().equals(TAG_CONFIGURATIONS)) {
				addConfigurations(configurations, e);
			} else if (e.getName().equals(TAG_CONFIGURATION_FILE_SETS)) {
				addConfigFileSet(configFileSets, e);
			} else if (e.getName().equals(TAG_BUILD_SETTINGS)) {
				addBuildSettings(buildSettings, e);
			} else if (e.getName().equals(TAG_LAUNCH_SETTINGS)) {
				addLaunchSettings(launchSettings, e);
			} else if (e.getName().equals(TAG_LAUNCHCONFIG_STORAGE)) {
				// The storage location is required and relativePath may be null; the string is
				// mapped to ROOT_PROJECT or ROOT_WORKSPACE.
				String location = e.getRequiredAttribute(ATTR_STORAGE_LOCATION);
				launchConfigStorageInfo = new LaunchConfigStorageInfo();
				launchConfigStorageInfo.storageRoot = getLaunchConfigStorageRootFromString(location);
				launchConfigStorageInfo.relativePath =
						e.getOptionalAttribute(ATTR_RELATIVE_PATH, null);
			} else if (e.getName().equals(TAG_BINARY_PARSERS)) {
				// Each child must be a binaryParser element, which the BinaryParser constructor
				// checks.
				for (WizardXMLElement bParser : e.getChildren()) {
					newParsers.add(new BinaryParser(bParser));
				}
			}
			else if (e.getName().equals(TAG_MULTI_PROJECTS)) {
				addMultiProjects(multiProjects, e);
			} else if (e.getName().equals(TAG_REFERENCED_PROJECTS)) {
				addReferencedProjects(referencedProjects, e);
			} else
				e.throwIllegalElementException();
		} // end for
		// The array is rebuilt even when no binaryParsers child appeared, so after any parse
		// getBinaryParsers returns a non-null array.
		binaryParsers = newParsers.toArray(new BinaryParser[newParsers.size()]);
	}
	private void loadNewProjectExtension(WizardXMLElement element)
			throws WizardException {
		// Roots other than wizardExtension and children other than newProjectExtension are skipped
		// silently, but inside newProjectExtension any unknown child is an error; contributors,
		// binary parsers, referenced projects and launch storage are not accepted there.
		if (!element.getName().equals(TAG_WIZARD_EXTENSION))
			return;
		for (WizardXMLElement wizardExtension : element.getChildren()) {
			if (!wizardExtension.getName().equals(TAG_NEW_PROJECT_EXTENSION))
				continue;
			for (WizardXMLElement e : wizardExtension.getChildren()) {
				if (e.getName().equals("variables")) { //$NON-NLS-1$
					// Extension variables go through addVariables, not the addElement used for the
					// wizard's own variables elements.
					variables.addVariables(e);
				} else if (e.getName().equals(TAG_LAUNCH_SETTINGS)) {
					addLaunchSettings(launchSettings, e);
				} else if (e.getName().equals(TAG_BUILD_SETTINGS)) {
					addBuildSettings(buildSettings, e);
				} else if (e.getName().equals(TAG_PROJECT_FILES)) {
					addFileGroup(fileGroups, e);
				} else if (e.getName().equals(TAG_CONFIGURATION_FILE_SETS)) {
					addConfigFileSet(configFileSets, e);
				} // end if
				else if (e.getName().equals(TAG_CONFIGURATIONS)) {
					addConfigurations(configurations, e);
				}
				else if(e.getName().equals(TAG_MULTI_PROJECTS)) {
					addMultiProjects(multiProjects, e);
				}
				else {
					e.throwIllegalElementException();
				} // end else

			} // end for

		} // end for

	}

	/**
	 * Comparison is exact, so "project" maps to ROOT_PROJECT, while "Project" or any other unknown
	 * value is logged and falls back to ROOT_WORKSPACE.
	 */
	private static final int getLaunchConfigStorageRootFromString(String str) {
		if (str.equals(LaunchConfigStorageInfo.ROOT_PROJECT_STR))
			return LaunchConfigStorageInfo.ROOT_PROJECT;
		else if (str.equals(LaunchConfigStorageInfo.ROOT_WORKSPACE_STR))
			return LaunchConfigStorageInfo.ROOT_WORKSPACE;
		else {
			Logger.logError(
				"Unknown launch configuration storage location root " + str,
				null); //$NON-NLS-1$
			return LaunchConfigStorageInfo.ROOT_WORKSPACE;
		}

	}private static void addConfigurations(ArrayList<CWConfiguration> configs,
			WizardXMLElement element) throws WizardException {
		// Configurations are appended without replacement, so an extension configuration that
		// repeats an id sits beside the first one even though CWConfiguration.equals would match
		// them.
		element.checkTag(TAG_CONFIGURATIONS);
		for (WizardXMLElement e : element.getChildren()) {
			configs.add(new CWConfiguration(e));
		}

	}
	private static void addFileGroup(Vector<FileGroup> fileGroups,
			WizardXMLElement element) throws WizardException {
		// File groups are appended as parsed, with no check for duplicates.
		element.checkTag(TAG_PROJECT_FILES);
		for (WizardXMLElement e : element.getChildren()) {
			fileGroups.add(new FileGroup(e));
		}
	}
	private static void addConfigFileSet(ArrayList<FileSet> configFileSets,
			WizardXMLElement element) throws WizardException {
		element.checkTag(TAG_CONFIGURATION_FILE_SETS);
		for (WizardXMLElement e : element.getChildren()) {
			FileSet fs = new FileSet(e);
			// FileSet equality is by id, so a set with an existing id replaces the old one and
			// moves to the end; for example, ids a, b followed by a new b give a, then the new b.
			if (configFileSets.contains(fs)) {
				configFileSets.remove(fs);
			}
			configFileSets.add(fs);
		}
	}private static void addLaunchSettings(
			ArrayList<SettingsGroup> launchSettings, WizardXMLElement element)
			throws WizardException {
		element.checkTag(TAG_LAUNCH_SETTINGS);
		for (WizardXMLElement e : element.getChildren()) {
			// Each child must be a settingsGroup; the contains/remove pair replaces an entry that
			// SettingsGroup.equals matches, moving the new group to the end.
			e.checkTag(TAG_SETTINGS_GROUP);
			SettingsGroup sg = new SettingsGroup(e);
			if (launchSettings.contains(sg)) {
				launchSettings.remove(sg);
			}
			launchSettings.add(sg);
		}
	}
	private static void addBuildSettings(
			ArrayList<SettingsGroup> buildSettings, WizardXMLElement element)
			throws WizardException {
		// Works like addLaunchSettings, but on the build settings list and under the buildSettings
		// wrapper tag.
		element.checkTag(TAG_BUILD_SETTINGS);
		for (WizardXMLElement e : element.getChildren()) {
			e.checkTag(TAG_SETTINGS_GROUP);
			SettingsGroup sg = new SettingsGroup(e);
			if (buildSettings.contains(sg)) {
				buildSettings.remove(sg);
			}
			buildSettings.add(sg);
		}
	}

	/**
	 * @param multiProjects
	 * @param element
	 * @throws WizardException
	 */
	private static void addMultiProjects(ArrayList<MultiProject> multiProjects,
		WizardXMLElement element) throws WizardException {
		element.checkTag(TAG_MULTI_PROJECTS);
		for (WizardXMLElement e : element.getChildren()) {
			e.checkTag(TAG_MULTI_PROJECT);
			MultiProject mp= new MultiProject(e);
			// MultiProject equality is by id, so one without an id never equals another instance
			// and is always appended.
			if (multiProjects.contains(mp)) {
				multiProjects.remove(mp);
			}
			multiProjects.add(mp);
		}
	}

	String getBaseProjectType() {
		return baseProjectType;
	}
	boolean allowsClean() {
		return allowClean;
	}
	public String getCCNatureCondition() {
		return ccNatureConditionId;
	}
	/**
	 * Returns the live vector, so callers see and can change this wizard's state.
	 */
	public Vector<ReferencedProject> getReferencedProjects() {
		return referencedProjects;
	}
	/**
	 * The condition under which the configurations of the new projects build each other in a
	 * chain; null when they don't.
	 */
	public String getShouldReferenceOtherBuildConfigurationsId() {
		return shouldReferenceOtherBuildConfigurationsId;
	}
	/**
	 * Builds a new array on each call, in list order; changing the array does not change the
	 * stored list.
	 */
	public CWConfiguration[] getConfigurations() {
		return configurations.toArray(new CWConfiguration[configurations.size()]);
	}
	/**
	 * Returns the live vector that addFileGroup and removeFileGroup change.
	 */
	Vector<FileGroup> getFileGroups() {
		return fileGroups;
	}
	public void addFileGroup(FileGroup fg) {
		fileGroups.add(fg);
	}
	/**
	 * FileGroup does not override equals, so only the same instance is removed.
	 */
	public void removeFileGroup(FileGroup fg) {
		fileGroups.remove(fg);
	}
	String getExtensionName() {
		return extensionName;
	}
	/**
	 * Linear search returning the first group whose id equals sgID, or null if none; a null sgID
	 * throws NullPointerException.
	 */
	SettingsGroup getBuildSettings(String sgID) {
		Iterator<SettingsGroup> iter = buildSettings.iterator();
		while (iter.hasNext()) {
			SettingsGroup sg = iter.next();
			if (sgID.equals(sg.getId())) {
				return sg;
			}
		}

		return null;
	}
	SettingsGroup getLaunchConfigSettings(String sgId) {
		Iterator<SettingsGroup> iter = launchSettings.iterator();
		while (iter.hasNext()) {
			SettingsGroup sg = iter.next();
			if (sgId.equals(sg.getId())) {
				return sg;
			}

		}

		return null;
	}

	public LaunchConfigStorageInfo getLaunchConfigStorageInfo() {
		return launchConfigStorageInfo;
	}
	public VariablesGroup getVariables() {
		return variables;
	}

	/**
	 * Same search as getBuildSettings, but over the configuration file sets and matched by their
	 * id.
	 */
	public FileSet getConfigurationFileSet(String fileSetID) {
		Iterator<FileSet> iter = configFileSets.iterator();
		while (iter.hasNext()) {
			FileSet fs = iter.next();
			if (fileSetID.equals(fs.getId())) {
				return fs;
			}

		}

		return null;
	}
	/**
	 * Appends without the replace-by-id step that addConfigFileSet uses; removal matches by id
	 * through FileSet.equals.
	 */
	public void addConfigurationFileSet(FileSet fileSet) {
		configFileSets.add(fileSet);
	}

	public void removeConfigurationFileSet(FileSet fileSet) {
		configFileSets.remove(fileSet);
	}

	public String getDialogTitle() {
		return wizardDialogTitle;
	}
	/**
	 * Null until a projectGeneration element has been parsed.
	 */
	public BinaryParser[] getBinaryParsers() {
		return binaryParsers;
	}

	public String getNewProjectNamePageHeading() {
		return wizardNamePageHeading;
	}

	public String getWizardID() {
		return wizardExtensionID;
	}

	public String getUIExtensionID() {
		return uiExtensionID;
	}

	/**
	 * Returns the contributors whose condition (if any) holds in the given UI.
	 */
	public IContributor[] getContributors(WizardUI ui) {
		// A contributor with no condition is always included; one whose condition the UI rejects
		// is skipped before its class is loaded.
		ArrayList<IContributor> result = new ArrayList<IContributor>();
		for (Contributor c : contributors) {
			if (c.getConditionID() != null && !ui.evaluateConditionID(c.getConditionID()))
				continue;
			IContributor contributor = c.getContributor();
			// getContributor returns null when its class could not be loaded or created, so such
			// contributors are left out.
			if (contributor != null) {
				result.add(contributor);
			}
		}
		return result.toArray(new IContributor[0]);
	}

	/**
	 * Returns the multi projects whose condition (if any) holds in the given UI.
	 */
	public ArrayList<MultiProject> getMultiProjects(WizardUI ui) {
		// Builds a new list each call; a null condition means the multi project is always
		// included.
		ArrayList<MultiProject> result = new ArrayList<MultiProject>();
		for (MultiProject mp : multiProjects) {
			if (mp.getConditionId() != null && !ui.evaluateConditionID(mp.getConditionId()))
				continue;
			result.add(mp);
		}
		return result;
	}

	/**
	 * Where created launch configurations are stored, with relativePath, which may be null, read
	 * from the same element.
	 */
	public static final class LaunchConfigStorageInfo {
		public static final int ROOT_WORKSPACE = 0;
		public static final int ROOT_PROJECT = 1;
		public static final String ROOT_WORKSPACE_STR = "workspace"; //$NON-NLS-1$
		public static final String ROOT_PROJECT_STR = "project"; //$NON-NLS-1$

		/**
		 * Set through getLaunchConfigStorageRootFromString, so it is ROOT_WORKSPACE or
		 * ROOT_PROJECT.
		 */
		int storageRoot;
		String relativePath;
	}
	/**
	 * One build configuration of the new project, holding the ids of the settings groups, launch
	 * settings and file sets that it refers to.
	 */
	public static class CWConfiguration {
		private final String projectType;
		private final String configurationID;
		private final String conditionID;
		private final String[] buildSettingIDs;
		private final LaunchConfigRef[] launchSettingIDs;
		private final Vector<String> fileSetIDs = new Vector<String>();
		private final String configName;
		private final VariablesGroup variables;
		private final String artifactName;
		private final boolean shouldReuseRSESystem;

		/**
		 * @param e
		 * 
		 */
		public CWConfiguration(WizardXMLElement e) throws WizardException {
			e.checkTag(TAG_CONFIGURATION);

			// projectType and configurationId are required; the name, condition and artifact name
			// stay null when absent.
			projectType = e.getRequiredAttribute(ATTR_PROJECT_TYPE);
			configurationID = e.getRequiredAttribute(ATTR_CONFIGURATION_ID);
			conditionID = e.getOptionalAttribute(ATTR_CONDITION_ID, null);
			configName = e.getOptionalAttribute(ATTR_NAME, null);
			artifactName = e.getOptionalAttribute(ATTR_ARTIFACT_NAME, null);
			// Only the exact string "true" turns this on; an absent attribute turns it off.
			shouldReuseRSESystem = e.getOptionalAttribute(ATTR_SHOULD_REUSE_RSE_SYSTEM, "false").equals("true");

			// Each variables child makes a new group, so the last one wins; stays null when the
			// configuration has none.
			VariablesGroup v = null;
			ArrayList<String> bIDs = new ArrayList<String>();
			ArrayList<LaunchConfigRef> lIDs = new ArrayList<LaunchConfigRef>();
			for (WizardXMLElement element : e.getChildren()) {
				if (element.getName().equals("variables")) { //$NON-NLS-1$
					v = new VariablesGroup();
					v.addElement(element);
				}
				else if (element.getName().equals(TAG_CONFIG_FILE_GROUPS)) {
					// The fileGroupRef ids are stored in fileSetIDs.
					for (WizardXMLElement ref : element.getChildren()) {
						ref.checkTag(TAG_FILE_GROUP_REF);
						String id = ref.getRequiredAttribute(ATTR_ID);
						fileSetIDs.add(id);
					}

				} else if (element.getName().equals(TAG_CONFIG_BUILD_SETTINGS)) {
					for (WizardXMLElement ref : element.getChildren()) {
						ref.checkTag(TAG_SETTINGS_GROUP_REF);
						String id = ref.getRequiredAttribute(ATTR_ID);
						bIDs.add(id);
					}

				} else if (element.getName().equals(TAG_CONFIG_LAUNCH_SETTINGS)) {

					for (WizardXMLElement ref : element.getChildren()) {
						ref.checkTag(TAG_LAUNCH_SETTINGS_REF);
						// Only the id is required; the name, exeLaunchName, launch type and
						// condition may be null.
						String launchConfRefID =
								ref.getRequiredAttribute(ATTR_ID);
						String baseLaunchConfigName =
								ref.getOptionalAttribute(ATTR_NAME, null);
						String launchExeName =
								ref.getOptionalAttribute(
									ATTR_USE_LAUNCH_CONFIG_NAME,
									null);
						String launchType =
								ref.getOptionalAttribute(ATTR_LAUNCH_TYPE, null);
						String conditionID =
								ref.getOptionalAttribute(ATTR_CONDITION_ID, null);
						LaunchConfigRef launchRef =
								new LaunchConfigRef(
									launchConfRefID,
									baseLaunchConfigName,
									launchExeName,
									launchType,
									conditionID);
						lIDs.add(launchRef);
					}

				} else
					element.throwIllegalElementException();

			}
			// Arrays are filled once here after all children are read, so their order follows the
			// reference elements' order.
			this.buildSettingIDs = new String[bIDs.size()];
			bIDs.toArray(buildSettingIDs);

			launchSettingIDs = new LaunchConfigRef[lIDs.size()];
			lIDs.toArray(launchSettingIDs);

			variables = v;
		}

		/**
		 * An inner class of CWConfiguration, so each instance belongs to the configuration that
		 * created it.
		 */
		class LaunchConfigRef {
			LaunchConfigRef(String id, String configName,
					String useLaunchConfigName, String launchType,
					String conditionID) {
				this.id = id;
				this.baseName = configName;
				this.exeLaunchName = useLaunchConfigName;
				this.launchType = launchType;
				this.conditionID = conditionID;
			}

			String id;
			String baseName;
			String exeLaunchName;
			String launchType;
			String conditionID;

			public String getConditionID() {
				return conditionID;
			}
		} // end class LaunchConfigRef

		@Override
		public boolean equals(Object o) {
			// Two configurations are equal when their configurationIDs match; the id is required
			// when parsing, so it is never null for parsed ones.
			if (o instanceof CWConfiguration) {
				return configurationID.equals(((CWConfiguration) o).configurationID);
			}
			return super.equals(o);
		}
		public String getConditionID() {
			return this.conditionID;
		}
		public String getConfigurationID() {
			return this.configurationID;
		}
		public String getProjectType() {
			return this.projectType;
		}

		/**
		 * Returns the internal array itself, not a copy.
		 */
		public String[] getBuildSettingsGroupIDs() {
			return this.buildSettingIDs;
		}
		public String getConfigurationName() {
			return this.configName;
		}
		public LaunchConfigRef[] getLaunchSettingsIDs() {
			return launchSettingIDs;
		}
		/**
		 * Returns the live vector that addFileSetID and removeFileSetID change.
		 */
		public Vector<String> getFileSetIDs() {
			return fileSetIDs;
		}

		public VariablesGroup getVariables() {
			return variables;
		}
		public void addFileSetID(String groupID) {
			if (fileSetIDs != null) {
				fileSetIDs.add(groupID);
			}
		}
		public void removeFileSetID(String groupID) {
			fileSetIDs.remove(groupID);
		}
		/**
		 * Whether the launch configurations of this configuration keep the remote system the
		 * ones made before them used.
		 */
		public boolean shouldReuseRSESystem() {
			return shouldReuseRSESystem;
		}

		public String getArtifactName() {
			return artifactName;
		}
	}
	
	/*
	 * Linked files may name a path variable (pathVar) for locating the source file.
	 */
	public static class FileGroup {
		/**
		 * Null for groups made with the no-argument constructor.
		 */
		private final String conditionID;
		/**
		 * One folder or file step to perform in the new project; fields are read straight by
		 * classes of the same package.
		 */
		public class FileCreationOp {
			boolean isFolder;
			boolean isLinked;
			String srcPath;
			String destPath;
			String fileID;
			FindReplace[] findReplace;
			// path variable for locating the source of a linked file
			String variable;
			// a file of the wizard's own (recorded in the project's generated file set), not a
			// user file added to it
			boolean isWizardFile;
			// a copied file whose source is missing stops the project creation
			boolean mustExist;
			// a linked file whose source is missing is reported instead of stopping the creation
			boolean ignoreNonExistent;
		}
		/**
		 * Steps kept in document order, or in the order addFileOps was called.
		 */
		private final Vector<FileCreationOp> fileOps;

		/**
		 * A group with no condition and no steps, to be filled through addFileOps.
		 */
		public FileGroup() {
			this.conditionID = null;
			fileOps = new Vector<FileCreationOp>();

		}

		public FileGroup(WizardXMLElement e) throws WizardException {
			e.checkTag(TAG_FILE_GROUP);
			conditionID = e.getOptionalAttribute(ATTR_CONDITION_ID, null);
			fileOps = new Vector<FileCreationOp>();
			for (WizardXMLElement innerElement : e.getChildren()) {
				FileCreationOp op = null;

				String tagName = innerElement.getName();
				// Folder steps carry only a destination; linkFolder is marked as linked, while
				// createFolder is not.
				if (tagName.equals(TAG_CREATE_FOLDER)
						|| tagName.equals(TAG_LINK_FOLDER)) {
					op = new FileCreationOp();
					op.isFolder = true;
					op.isLinked = tagName.equals(TAG_LINK_FOLDER);
					op.destPath =
							innerElement.getRequiredAttribute(ATTR_DESTINATION_PATH);
				}
				else if (tagName.equals(TAG_COPY_FILE)
						|| tagName.equals(TAG_LINK_FILE)) {
					op = new FileCreationOp();
					op.isFolder = false;
					op.isLinked = tagName.equals(TAG_LINK_FILE);

					// The path variable is read only for linkFile, so it stays null for copied
					// files.
					if (tagName.equals(TAG_LINK_FILE))
						op.variable = innerElement.getOptionalAttribute(ATTR_PATH_VAR, null);
					op.srcPath =
							innerElement.getRequiredAttribute(ATTR_SOURCE_PATH);
					op.destPath =
							innerElement.getRequiredAttribute(ATTR_DESTINATION_PATH);
					op.fileID = innerElement.getRequiredAttribute(ATTR_FILE_ID);
					// Steps parsed from the XML are marked as wizard files; ones added through
					// addFileOps keep the default false.
					op.isWizardFile = true;
					// mustExist and ignoreNonExistent are on only for the exact string "true".
					op.mustExist = innerElement.getOptionalAttribute(ATTR_MUST_EXIST, "false").equals("true");
					op.ignoreNonExistent = innerElement.getOptionalAttribute(ATTR_IGNORE_NON_EXISTENT, "false").equals("true");

					WizardXMLElement[] children = innerElement.getChildren();
					// findReplace stays null when the file element has no children.
					if (children.length > 0) {
						ArrayList<FindReplace> arr = new ArrayList<FindReplace>();
						for (WizardXMLElement findReplaceElement : children) {
							// Children with any other name are skipped without an error, so
							// findReplace can be an empty array.
							if (findReplaceElement.getName().equals(TAG_FIND_REPLACE)) {
								FindReplace fr = new FindReplace();
								fr.find = findReplaceElement.getRequiredAttribute(ATTR_FIND);
								fr.replaceWith =
										findReplaceElement.getRequiredAttribute(ATTR_REPLACE_WITH);
								// Plain and regular-expression pairs share one class and are told
								// apart by this flag.
								fr.regexp = false;
								arr.add(fr);
							} else if (findReplaceElement.getName().equals(
								TAG_FIND_REPLACE_REGEXP)) {
								FindReplace fr = new FindReplace();

								fr.find =
										findReplaceElement.getRequiredAttribute(ATTR_FIND_REGEXP);
								fr.replaceWith =
										findReplaceElement.getRequiredAttribute(ATTR_REPLACE_REGEXP);
								fr.regexp = true;
								arr.add(fr);
							}
						}
						op.findReplace = new FindReplace[arr.size()];
						arr.toArray(op.findReplace);
					}
				}
				else {
					innerElement.throwIllegalElementException();
				}

				fileOps.add(op);
			} // end for
		};
		public String getConditionID() {
			return conditionID;
		}

		public Vector<FileCreationOp> getFileOps() {
			return fileOps;
		}
		public void addFileOps(String srcPath, String destPath, boolean isLink,
				boolean isFolder) {
			FileCreationOp op = new FileCreationOp();
			op.srcPath = srcPath;
			op.destPath = destPath;
			op.isLinked = isLink;
			op.isFolder = isFolder;
			// The file ID is the destination with slashes turned to dots, so "src/main.c" gets the
			// ID "src.main.c".
			op.fileID = destPath.replace("/", "."); //$NON-NLS-1$ //$NON-NLS-2$
			fileOps.add(op);
		}
		/**
		 * Shorthand that adds a file, not a folder, step.
		 */
		public void addFileOps(String srcPath, String destPath, boolean isLink) {
			addFileOps(srcPath, destPath, isLink, false);
		}

	}
	/**
	 * One text replacement, where regexp tells whether find and replaceWith are regular
	 * expressions or plain text.
	 */
	public static class FindReplace {
		public String find;
		public String replaceWith;
		public boolean regexp;

	}

	/**
	 * A class named in the XML that is loaded from the declaring bundle only when first needed.
	 */
	public static class Contributor {
		private String conditionID;
		private IContributor contributor = null;
		private String contributorID = null;
		private Bundle bundle = null;

		/**
		 * Built without XML, with a ready contributor whose performChange does nothing and whose
		 * getExtraSourcePaths returns null, so nothing is ever loaded for it.
		 */
		public Contributor() {
			this.conditionID = null;
			this.contributor = new IContributor2() {

				@Override
				public void performChange(IProject project) {
				}

				@Override
				public String[] getExtraSourcePaths(IProject project) {
					return null;
				}
			};
		}

		/**
		 * The element's tag is not checked here; the class name is required and the bundle comes
		 * from the element.
		 */
		public Contributor(WizardXMLElement element) throws WizardException {
			this.conditionID =
					element.getOptionalAttribute(ATTR_CONDITION_ID, null);
			this.contributor = null;
			this.contributorID = element.getRequiredAttribute(ATTR_CLASS);
			this.bundle = element.getBundle();
		}

		public String getConditionID() {
			return conditionID;
		}

		public IContributor getContributor() {
			// The instance is cached after the first successful load; while it stays null, each
			// call tries again.
			if (contributor == null) {
				Class<?> cls = null;
				try {
					cls = bundle.loadClass(contributorID);
					if (cls != null) {
						// newInstance needs an accessible no-argument constructor.
						Object obj = cls.newInstance();
						// Both branches store into the same field; an object that is not an
						// IContributor makes the cast throw ClassCastException, which is not
						// caught here.
						if (obj instanceof IContributor2) {
							contributor = (IContributor2) obj;
						} else
							contributor = (IContributor) obj;
					}
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}

			} // end if
			return contributor;
		}
	}

	/**
	 * A named set of file paths that a configuration refers to by id.
	 */
	public static class FileSet {
		private final String id;
		private final String conditionID;
		/**
		 * A set, so repeated paths collapse into one and order is not kept.
		 */
		private final HashSet<String> filePaths = new HashSet<String>();

		FileSet(WizardXMLElement e) throws WizardException {
			e.checkTag(TAG_FILE_SET);
			this.id = e.getRequiredAttribute(ATTR_ID);
			this.conditionID = e.getOptionalAttribute(ATTR_CONDITION_ID, null);
			for (WizardXMLElement ref : e.getChildren()) {
				ref.checkTag(TAG_FILE_REF);
				String filePath = ref.getRequiredAttribute(ATTR_PATH);
				filePaths.add(filePath);
			}
		}

		@Override
		public boolean equals(Object o) {
			if (o instanceof FileSet) {
				return id.equals(((FileSet) o).id);
			}
			return super.equals(o);
		}

		/**
		 * Built from code with no condition; the given paths are copied into this set's own
		 * HashSet.
		 */
		public FileSet(String fileSetID, Vector<String> filePaths) {
			this.id = fileSetID;
			this.conditionID = null;
			this.filePaths.addAll(filePaths);
		}

		/**
		 * Returns the live set.
		 */
		public HashSet<String> getFileSet() {
			return filePaths;
		}
		public String getId() {
			return id;
		}
		public String getConditionID() {
			return conditionID;
		}
	}
	/**
	 * A group of projects to be created together.
	 */
	public static class MultiProject {
		private String id;
		private String conditionId;
		private ArrayList<CreateProject> createProjects=new ArrayList<CreateProject>();

		public MultiProject() {
			//EMPTY
		}

		public MultiProject(WizardXMLElement e) throws WizardException {
			e.checkTag(TAG_MULTI_PROJECT);

			// The id is optional, and equals only compares sets that have one.
			id = e.getOptionalAttribute(ATTR_ID, null);
			conditionId = e.getOptionalAttribute(ATTR_CONDITION_ID, null);

			for (WizardXMLElement element : e.getChildren()) {
				// Only createProject children are allowed.
				if(TAG_CREATE_PROJECT.equals(element.getName()))	{
					createProjects.add(new CreateProject(element));
				}
				else
				{
					element.throwIllegalElementException();
				}
			}
		}

		public String getId() {
			return id;
		}
		public String getConditionId() {
			return conditionId;
		}
		/**
		 * Returns a new list each call.
		 */
		public ArrayList<CreateProject> getCreateProjects(WizardUI ui) {
			ArrayList<CreateProject> newProjects = new ArrayList<CreateProject>();
			if(ui!=null) {
				for (CreateProject createProj : createProjects) {
					// Every create project's condition is passed to the UI, even a null one,
					// unlike getMultiProjects and getContributors, which include entries with a
					// null condition without asking.
					if (ui.evaluateConditionID(createProj.getConditionId())) {
						newProjects.add(createProj);
					}
				}
				return newProjects;
			}
			else {
				// without a UI no conditions can be evaluated, so all projects are returned
				newProjects.addAll(createProjects);
				return newProjects;
			}
		}

		@Override
		public boolean equals(Object o) {
			// With an id, equality is by id; without one, equality falls back to the instance
			// itself.
			if(o instanceof MultiProject && id!=null) {
				return this.id.equals(((MultiProject)o).id);
			}
			else {
				return super.equals(o);
			}
		}
	}

	/**
	 * One project of a multi-project group, parsed with the same child elements as
	 * projectGeneration but into its own lists.
	 */
	public static class CreateProject {
		private String conditionId;
		private String projectName;
		/**
		 * Null unless a projectFiles child appears, unlike the other lists, which always exist.
		 */
		private Vector<FileGroup> fileGroups;
		private Vector<Contributor> contributors=new Vector<Contributor>();
		private ArrayList<CWConfiguration> configurations=new ArrayList<CWConfiguration>();
		private ArrayList<SettingsGroup> buildSettings=new ArrayList<SettingsGroup>();
		private ArrayList<SettingsGroup> launchSettings=new ArrayList<SettingsGroup>();
		private ArrayList<FileSet> configFileSets=new ArrayList<FileSet>();;
		/**
		 * Null unless a referencedProjects child appears.
		 */
		private Vector<ReferencedProject> referencedProjects;

		public CreateProject(WizardXMLElement element) throws WizardException {
			element.checkTag(TAG_CREATE_PROJECT);
			conditionId=element.getOptionalAttribute(ATTR_CONDITION_ID, null);
			projectName=element.getOptionalAttribute(ATTR_PROJECT_NAME, null);

			for (WizardXMLElement e : element.getChildren()) {
				if (e.getName().equals(TAG_PROJECT_FILES)) {
					// The vector is created on the first projectFiles child, and later ones add to
					// it.
					if(fileGroups==null) {
						fileGroups=new Vector<FileGroup>();
					}
					addFileGroup(fileGroups, e);
				} else if (e.getName().equals(TAG_CONTRIBUTOR)) {
					contributors.add(new Contributor(e));
				} else if (e.getName().equals(TAG_CONFIGURATIONS)) {
					addConfigurations(configurations, e);
				} else if (e.getName().equals(TAG_CONFIGURATION_FILE_SETS)) {
					addConfigFileSet(configFileSets, e);
				} else if (e.getName().equals(TAG_BUILD_SETTINGS)) {
					addBuildSettings(buildSettings, e);
				} else if (e.getName().equals(TAG_LAUNCH_SETTINGS)) {
					addLaunchSettings(launchSettings, e);
				} else if (e.getName().equals(TAG_BINARY_PARSERS)) {
					//NOT USED
				} else if (e.getName().equals(TAG_REFERENCED_PROJECTS)) {
					// Created on the first referencedProjects child, and later ones add to it.
					if (referencedProjects == null)
						referencedProjects = new Vector<ReferencedProject>();
					addReferencedProjects(referencedProjects, e);
				} else {
					e.throwIllegalElementException();
				}
			}
		}

		public String getConditionId() {
			return conditionId;
		}
		public String getProjectName() {
			return projectName;
		}
		public Vector<FileGroup> getFileGroups() {
			return fileGroups;
		}
		/**
		 * null when the element names no referenced projects of its own.
		 */
		public Vector<ReferencedProject> getReferencedProjects() {
			return referencedProjects;
		}
		public Vector<Contributor> getContributors() {
			return contributors;
		}
		public ArrayList<CWConfiguration> getConfigurations() {
			return configurations;
		}
		public ArrayList<SettingsGroup> getBuildSettings() {
			return buildSettings;
		}
		public ArrayList<SettingsGroup> getLaunchSettings() {
			return launchSettings;
		}
		public ArrayList<FileSet> getConfigFileSets() {
			return configFileSets;
		}
		/**
		 * First match by id, or null if none; a null sgID throws NullPointerException.
		 */
		public SettingsGroup getBuildSettings(String sgID) {
			Iterator<SettingsGroup> iter = buildSettings.iterator();
			while (iter.hasNext()) {
				SettingsGroup sg = iter.next();
				if (sgID.equals(sg.getId())) {
					return sg;
				}
			}
			return null;
		}
		public SettingsGroup getLaunchConfigSettings(String sgId) {
			Iterator<SettingsGroup> iter = launchSettings.iterator();
			while (iter.hasNext()) {
				SettingsGroup sg = iter.next();
				if (sgId.equals(sg.getId())) {
					return sg;
				}
			}
			return null;
		}
		public FileSet getConfigurationFileSet(String fileSetID) {
			Iterator<FileSet> iter = configFileSets.iterator();
			while (iter.hasNext()) {
				FileSet fs = iter.next();
				if (fileSetID.equals(fs.getId())) {
					return fs;
				}
			}
			return null;
		}
		/**
		 * Returns the first configuration whose id equals the given one, or null if none matches
		 * or the argument is null.
		 */
		public CWConfiguration getConfiguration(String configurationID) {
			Iterator<CWConfiguration> iter = configurations.iterator();
			while (iter.hasNext()) {
				CWConfiguration configuration = iter.next();
				if (configuration.getConfigurationID()!=null && configuration.getConfigurationID().equals(configurationID)) {
					return configuration;
				}
			}
			return null;
		}
	}
}
