/*
 * Builds the linker command line. On hosts other than Windows, it first escapes the parentheses
 * around the -Add input list in the command pattern, then delegates to the base generator.
 */
package com.elnerix.s12z.cdt.toolchain;

import com.elnerix.core.ide.cdt.toolchain.BaseCommandLineGenerator;

import org.eclipse.cdt.managedbuilder.core.IManagedCommandLineInfo;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.core.runtime.Platform;

public class LinkerCommandLineGenerator extends BaseCommandLineGenerator {

    @Override
    public IManagedCommandLineInfo generateCommandLineInfo(
            ITool tool, String commandLineAll, String[] flags,
            String outputFlag, String outputPrefix, String outputName,
            String[] inputResources, String commandLinePattern) {
        // Only this exact substring is rewritten: -Add($(strip ${INPUTS})) becomes -Add\($(strip
        // ${INPUTS})\), so a Unix shell passes the parentheses through literally. On win32 the
        // pattern stays unchanged.
        if (!Platform.getOS().equals("win32")) {
            commandLinePattern = commandLinePattern.replace("-Add($(strip ${INPUTS}))", "-Add\\($(strip ${INPUTS})\\)");
        }

        IManagedCommandLineInfo mcli = super.generateCommandLineInfo(tool, commandLineAll, flags, outputFlag, outputPrefix, outputName, inputResources, commandLinePattern);
        return mcli;
    }
}
