package com.elnerix.core.ide.cwprojectImporter.mcpReader;

import java.io.File;

/**
 * A project file that a target builds, with the targets of it that it builds.
 */
public interface ICWSubProject {

	/** A target of the sub-project. */
	public interface Target {
		String getName();

		/**
		 * @param flagSet 0: built with the project; 1: its output is linked against
		 */
		boolean getFlag(int flagSet);
	}

	String getName();

	/** The project file, when the reader located it; else null. */
	File getFile();

	Target[] getTargets();

	/** The target of the main project that builds this project. */
	ICWTarget getTarget();
}
