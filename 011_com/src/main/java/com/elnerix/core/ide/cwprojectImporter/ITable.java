package com.elnerix.core.ide.cwprojectImporter;

import com.elnerix.core.ide.cwprojectImporter.mcpReader.ICWTarget;

import org.eclipse.core.resources.IProject;

/**
 * The variables of one evaluation of an importer configuration, as the variable classes see
 * them.
 */
public interface ITable {

	String getValue(String name);

	void setValue(String name, String newValue);

	/** Sets the value in this evaluation and in the following ones. */
	void setGlobalValue(String name, String newValue);

	boolean isFileIncludedInTarget(String path, ICWTarget target);

	/** The project being made, or null before it exists. */
	IProject getProject();
}
