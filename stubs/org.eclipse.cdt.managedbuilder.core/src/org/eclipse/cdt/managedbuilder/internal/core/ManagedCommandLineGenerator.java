/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.internal.core;

import org.eclipse.cdt.managedbuilder.core.IManagedCommandLineGenerator;
import org.eclipse.cdt.managedbuilder.core.IManagedCommandLineInfo;
import org.eclipse.cdt.managedbuilder.core.ITool;

/** Fills a tool's command line pattern: ${COMMAND}, ${FLAGS}, ${OUTPUT_FLAG}, ${OUTPUT_PREFIX}, ${OUTPUT}, ${INPUTS}. */
public class ManagedCommandLineGenerator implements IManagedCommandLineGenerator {
	public IManagedCommandLineInfo generateCommandLineInfo(ITool tool, String commandName, String[] flags,
			String outputFlag, String outputPrefix, String outputName, String[] inputResources, String commandLinePattern) {
		final String pattern = commandLinePattern != null && commandLinePattern.length() > 0 ? commandLinePattern : Tool.DEFAULT_PATTERN;
		final String command = commandName;
		final String flagText = join(flags);
		final String outFlag = outputFlag != null ? outputFlag : ""; //$NON-NLS-1$
		final String prefix = outputPrefix != null ? outputPrefix : ""; //$NON-NLS-1$
		final String output = outputName != null ? outputName : ""; //$NON-NLS-1$
		final String inputs = join(inputResources);
		final String line = pattern.replace("${COMMAND}", command).replace("${FLAGS}", flagText) //$NON-NLS-1$ //$NON-NLS-2$
				.replace("${OUTPUT_FLAG}", outFlag).replace("${OUTPUT_PREFIX}", prefix) //$NON-NLS-1$ //$NON-NLS-2$
				.replace("${OUTPUT}", output).replace("${INPUTS}", inputs).trim().replaceAll(" +", " "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		return new IManagedCommandLineInfo() {
			public String getCommandLine() {
				return line;
			}

			public String getCommandLinePattern() {
				return pattern;
			}

			public String getCommandName() {
				return command;
			}

			public String getFlags() {
				return flagText;
			}

			public String getOutputFlag() {
				return outFlag;
			}

			public String getOutputPrefix() {
				return prefix;
			}

			public String getOutput() {
				return output;
			}

			public String getInputs() {
				return inputs;
			}
		};
	}

	private static String join(String[] parts) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; parts != null && i < parts.length; i++) {
			if (parts[i] == null || parts[i].length() == 0)
				continue;
			if (s.length() > 0)
				s.append(' ');
			s.append(parts[i]);
		}
		return s.toString();
	}
}
