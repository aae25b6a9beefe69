package com.elnerix.core.ide.cdt.toolchain;

import java.util.HashMap;

import org.eclipse.cdt.managedbuilder.core.IOutputType;
import org.eclipse.cdt.managedbuilder.core.ITool;

/**
 * A makefile contributor that writes a tool's build command and the target "all" of the makefile.
 * Either step may be left to the generator by throwing NotImplementedException.
 */
public interface IMakefileGeneratorContributor5 extends IMakefileGeneratorContributor {

	/**
	 * @param line the tool's command line without its input files
	 * @param bcmd the argument file of the command, whose fileArguments the contributor may extend
	 * @param cmdMacroMap the files of the command by macro (OBJS_QUOTED, USER_OBJS_QUOTED, LIBS):
	 *            lists of paths
	 * @return the command line to write
	 */
	String convertBuildCmd(ITool tool, String line, ArgumentFileBuilder.BuildCommand bcmd, HashMap cmdMacroMap,
			HashMap addInfo, CoreIDEMakefileGenerator generator) throws NotImplementedException;

	/**
	 * Writes the rule of the target "all" to the buffer.
	 * @return the output types the rule makes
	 */
	IOutputType[] generateAllTarget(CoreIDEMakefileGenerator generator, StringBuffer buffer, String target,
			ITool tool) throws NotImplementedException;
}
