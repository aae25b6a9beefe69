/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.utils.spawner;

import java.io.File;
import java.io.IOException;

public class ProcessFactory {
	private static final ProcessFactory INSTANCE = new ProcessFactory();

	public static ProcessFactory getFactory() {
		return INSTANCE;
	}

	/**
	 * Each exec goes straight to Runtime.exec; CDT uses its native Spawner where available.
	 */
	public Process exec(String cmd) throws IOException {
		return Runtime.getRuntime().exec(cmd);
	}

	public Process exec(String[] cmdarray) throws IOException {
		return Runtime.getRuntime().exec(cmdarray);
	}

	public Process exec(String[] cmdarray, String[] envp) throws IOException {
		return Runtime.getRuntime().exec(cmdarray, envp);
	}

	public Process exec(String[] cmdarray, String[] envp, File dir) throws IOException {
		return Runtime.getRuntime().exec(cmdarray, envp, dir);
	}
}
