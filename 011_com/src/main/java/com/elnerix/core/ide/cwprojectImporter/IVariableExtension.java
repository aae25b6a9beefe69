package com.elnerix.core.ide.cwprojectImporter;

import com.elnerix.core.ide.cwprojectImporter.mcpReader.ICWTarget;

/**
 * A class an importer configuration names to compute a variable.
 */
public interface IVariableExtension {

	String getValue(ITable table, ICWTarget target);
}
