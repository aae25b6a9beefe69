package com.elnerix.updater.customactions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs a program of an install step and waits for it.
 */
public class ExecuteAction {

	/**
	 * Runs the command in the working directory: a script through the command interpreter, an
	 * executable by itself.
	 * 
	 * @return 1 when the command ran and exited with 0, else 0
	 */
	public static int executeCommand(String command, String workingDirectory, String interpreter, boolean isScript) {
		List<String> cmd = new ArrayList<String>();
		if (isScript) {
			cmd.addAll(Arrays.asList(interpreter.trim().split("\\s+"))); //$NON-NLS-1$
			cmd.add(command);
		} else {
			cmd.addAll(Arrays.asList(command.trim().split("\\s+"))); //$NON-NLS-1$
		}
		try {
			Process p = new ProcessBuilder(cmd).directory(new File(workingDirectory)).inheritIO().start();
			return p.waitFor() == 0 ? 1 : 0;
		} catch (Exception e) {
			Util.logError(command + ": " + e.getMessage()); //$NON-NLS-1$
			return 0;
		}
	}
}
