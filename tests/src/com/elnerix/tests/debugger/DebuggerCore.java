package com.elnerix.tests.debugger;

import static org.junit.Assume.assumeTrue;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * Reaches the debugger's classes through their bundles, so the tests compile while the debugger
 * core is still left out of the build; the tests are skipped until it is in.
 */
final class DebuggerCore {
	static final String CORE_BUNDLE = "com.elnerix.core.debugger.cdt";

	private DebuggerCore() {
	}

	/** Skips the calling test while the debugger core is left out of the build. */
	static void assumeInBuild() {
		assumeTrue("the debugger core is left out of the build", loadable(CORE_BUNDLE, "com.elnerix.cdt.debug.cw.core.cdi.model.Target"));
	}

	static boolean loadable(String bundle, String className) {
		try {
			load(bundle, className);
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	static Class<?> load(String bundle, String className) throws ClassNotFoundException {
		Bundle b = Platform.getBundle(bundle);
		if (b == null)
			throw new ClassNotFoundException(bundle + " not installed");
		return b.loadClass(className);
	}

	/** The messages of an exception, its status (with children) and its causes. */
	static String describe(Throwable t) {
		StringBuilder sb = new StringBuilder();
		for (Throwable c = t; c != null; c = c.getCause()) {
			sb.append(c).append('\n');
			if (c instanceof CoreException)
				describe(((CoreException) c).getStatus(), sb);
		}
		return sb.toString();
	}

	private static void describe(IStatus status, StringBuilder sb) {
		sb.append(status.getMessage()).append('\n');
		if (status.getException() != null && status.getException() != status)
			sb.append(status.getException()).append('\n');
		for (IStatus child : status.getChildren())
			describe(child, sb);
	}

	/** Calls a public static method. */
	static Object callStatic(String bundle, String className, String method, Class<?>[] types, Object... args) throws Exception {
		return load(bundle, className).getMethod(method, types).invoke(null, args);
	}

	/** Calls a public method of an object. */
	static Object call(Object target, String method, Class<?>[] types, Object... args) throws Exception {
		return target.getClass().getMethod(method, types).invoke(target, args);
	}
}
