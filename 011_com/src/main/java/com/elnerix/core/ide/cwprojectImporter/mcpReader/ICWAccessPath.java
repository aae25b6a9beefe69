package com.elnerix.core.ide.cwprojectImporter.mcpReader;

/**
 * An access path of a target: a folder searched for included files.
 */
public interface ICWAccessPath {

	/** How the path is given: absolute, relative to the project, the compiler, the system, or to a source tree. */
	int getType();

	int getPathFormat();

	String getPath();

	/** The source tree the path is relative to, for paths of that kind. */
	String getUserTreeName();

	int getID();

	boolean isUser();

	boolean isSystem();

	/**
	 * @param flagSet 1: recursive; 2: framework
	 */
	boolean getFlag(int flagSet);
}
