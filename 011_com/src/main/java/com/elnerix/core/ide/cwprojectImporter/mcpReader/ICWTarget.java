package com.elnerix.core.ide.cwprojectImporter.mcpReader;

/**
 * A target (build configuration) of a legacy project: its files, access paths, settings panels
 * and the other targets and projects it builds.
 */
public interface ICWTarget {

	/** A target of the same project that this one builds first. */
	public interface SubTarget {
		ICWTarget getTarget();
	}

	/** A user-defined source tree: a named root that paths are relative to. */
	public interface ISourceTree {
		String getName();

		/** 2 for a path; else an environment variable or registry key name. */
		int getType();

		String getValue();
	}

	/** Where the target's output goes. */
	public interface IOutput {
		String getName();

		int getKind();

		int getFormat();

		String getUserDefinedTree();
	}

	String getName();

	ICWProject getProject();

	ISourceTree[] getUserSourceTrees();

	SubTarget[] getSubTargets();

	ICWSubProject[] getSubProjects();

	/** The target's files, with their access path roots (see {@link ICWProject.IUIElement#getQualifiedName()}). */
	String[] getQualifiedFiles();

	String[] getFiles();

	/** The user paths, then the system paths; null when there are none. */
	ICWAccessPath[] getAccessPaths();

	/**
	 * @param flagSet 0: always search the user paths; 1: source-relative includes
	 */
	boolean getAccessPathFlag(int flagSet);

	/**
	 * @return the data of the settings panel of that name, or null
	 */
	byte[] getPreferenceData(String name);

	IOutput getOutput();

	String getLinkerName();

	/**
	 * @param flagSet 1: the files' compiler flags
	 */
	int[] getFileFlags(int flagSet);

	/** A string of the project's string table, such as a source tree name a setting refers to by id. */
	String getStringForID(int id);
}
