package com.elnerix.tests;

import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * Runs the JUnit 4 tests of this bundle inside the OSGi runtime, in the UI thread of a workbench
 * (tests run under Xvfb in CI), and prints "N passed, N failed" as its last line. Arguments: test
 * class names to run only those (by simple or full name); no arguments runs every *Test class.
 */
public class TestApplication implements IApplication {

	private Result result;

	public Object start(IApplicationContext context) throws Exception {
		String[] args = (String[]) context.getArguments().get(IApplicationContext.APPLICATION_ARGS);
		List<Class<?>> classes = testClasses(args);
		// A debug session that launches or stops asks nothing about the Debug perspective.
		IEclipsePreferences debugUI = InstanceScope.INSTANCE.getNode("org.eclipse.debug.ui"); //$NON-NLS-1$
		debugUI.put("org.eclipse.debug.ui.switch_to_perspective", "never"); //$NON-NLS-1$ //$NON-NLS-2$
		debugUI.put("org.eclipse.debug.ui.switch_perspective_on_suspend", "never"); //$NON-NLS-1$ //$NON-NLS-2$
		Display display = PlatformUI.createDisplay();
		try {
			PlatformUI.createAndRunWorkbench(display, new WorkbenchAdvisor() {
				public String getInitialWindowPerspectiveId() {
					return "org.eclipse.ui.resourcePerspective";
				}

				public void postStartup() {
					display.asyncExec(() -> {
						result = new JUnitCore().run(Request.classes(classes.toArray(new Class<?>[0])));
						PlatformUI.getWorkbench().close();
					});
				}
			});
		} finally {
			display.dispose();
		}
		if (result == null) {
			System.out.println("0 passed, 1 failed");
			return Integer.valueOf(1);
		}
		for (Failure f : result.getFailures()) {
			System.out.println("FAILED " + f.getTestHeader());
			System.out.println(f.getTrace());
		}
		int failed = result.getFailureCount();
		System.out.println((result.getRunCount() - failed) + " passed, " + failed + " failed");
		return Integer.valueOf(failed == 0 ? 0 : 1);
	}

	private List<Class<?>> testClasses(String[] args) throws ClassNotFoundException {
		Bundle bundle = FrameworkUtil.getBundle(getClass());
		List<Class<?>> classes = new ArrayList<>();
		Enumeration<URL> entries = bundle.findEntries("/", "*Test.class", true);
		while (entries != null && entries.hasMoreElements()) {
			String path = entries.nextElement().getPath();
			String name = path.substring(1, path.length() - ".class".length()).replace('/', '.');
			if (name.contains("$") || !selected(name, args)) {
				continue;
			}
			classes.add(bundle.loadClass(name));
		}
		classes.sort((a, b) -> a.getName().compareTo(b.getName()));
		return classes;
	}

	private static boolean selected(String name, String[] args) {
		if (args == null || args.length == 0) {
			return true;
		}
		for (String a : args) {
			if (name.equals(a) || name.endsWith("." + a)) {
				return true;
			}
		}
		return false;
	}

	public void stop() {
	}
}
