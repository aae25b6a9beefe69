/*
 * Tests the welcome page links and Help menu commands against a browser support that records URLs
 * instead of showing pages. Every browser that Browsers hands out appends each URL it is asked to
 * open to the shared static list opened. tearDown empties that list and removes the variable a
 * test defines, so no test sees another's state. The import test reads the folder the dialog shows
 * through a timer that runs while the dialog is open.
 */
package com.elnerix.tests.ide;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.variables.IStringVariableManager;
import org.eclipse.core.variables.IValueVariable;
import org.eclipse.core.variables.VariablesPlugin;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.AbstractWebBrowser;
import org.eclipse.ui.browser.AbstractWorkbenchBrowserSupport;
import org.eclipse.ui.browser.IWebBrowser;
import org.eclipse.ui.handlers.IHandlerService;
import org.junit.After;
import org.junit.Test;

import com.elnerix.core.ide.EPIAction;
import com.elnerix.core.ide.LaunchExternalFile;

/**
 * The Welcome page's links import example projects and open the installation, the Help menu's
 * documentation commands open their pages; paths name variables.
 */
public class WelcomeActionsTest {

	/**
	 * Static so that Browsers instances, which hold no reference to a test, can add to it; shared
	 * by all tests and cleared after each one.
	 */
	static List<String> opened = new ArrayList<String>();

	/** The browser support of the tests: notes what it is asked to open. */
	public static class Browsers extends AbstractWorkbenchBrowserSupport {
		public IWebBrowser createBrowser(int style, String id, String name, String tooltip) {
			return getExternalBrowser();
		}

		public IWebBrowser createBrowser(String id) {
			return getExternalBrowser();
		}

		/**
		 * Every browser from this support only records the URL it is given, and both createBrowser
		 * methods return one of these.
		 */
		public IWebBrowser getExternalBrowser() {
			return new AbstractWebBrowser("bench") {
				public void openURL(URL url) {
					opened.add(url.toString());
				}
			};
		}
	}

	private IValueVariable toolsHome;

	@After
	public void tearDown() {
		opened.clear();
		if (toolsHome != null)
			VariablesPlugin.getDefault().getStringVariableManager().removeVariables(new IValueVariable[] { toolsHome });
	}

	/**
	 * Turns the install location URL into an absolute file path, so it can be compared with the
	 * paths that ${eclipse_home} produces.
	 */
	private static String installFolder() {
		return new File(Platform.getInstallLocation().getURL().getPath()).getAbsolutePath();
	}

	/**
	 * Depth-first search that returns the first Combo among the descendants, or null when there is
	 * none.
	 */
	private static Combo findCombo(Composite c) {
		for (Control child : c.getChildren()) {
			if (child instanceof Combo)
				return (Combo) child;
			if (child instanceof Composite) {
				Combo found = findCombo((Composite) child);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	@Test
	public void exampleProjectsLinkOpensTheImportAtTheFolder() {
		Display display = Display.getCurrent();
		final String[] root = new String[1];
		// The import dialog opens inside run below, so a timer reads the first combo of the active
		// shell and then closes that shell; until such a shell is active, the timer re-arms every
		// 200 ms.
		display.timerExec(500, new Runnable() {
			public void run() {
				Shell shell = display.getActiveShell();
				if (shell != null && findCombo(shell) != null) {
					root[0] = findCombo(shell).getText();
					shell.close();
				} else {
					display.timerExec(200, this);
				}
			}
		});
		Properties params = new Properties();
		// The action resolves the variable, so the expected folder is the installation's own
		// folder.
		params.setProperty("path", "${eclipse_home}");
		new EPIAction().run(null, params);
		assertEquals(installFolder(), new File(root[0]).getAbsolutePath());
	}

	@Test
	public void installationLinkOpensTheFolderInTheBrowser() {
		Properties params = new Properties();
		params.setProperty("path", "${eclipse_home}");
		params.setProperty("useBrowser", "true");
		new LaunchExternalFile().run(null, params);
		assertEquals(1, opened.size());
		// Replaces the file: scheme and all slashes after it with a single slash, then compares as
		// File objects so that trailing separators do not matter.
		assertEquals(new File(installFolder()), new File(opened.get(0).replaceFirst("^file:/*", "/")));
	}

	@Test
	public void documentationOverviewOpensTheToolsHelp() throws Exception {
		IStringVariableManager manager = VariablesPlugin.getDefault().getStringVariableManager();
		// The value contains a space, so the expected URL shows it encoded as %20.
		toolsHome = manager.newValueVariable("MCU_TOOLS_HOME", null, false, "/opt/mcu tools");
		manager.addVariables(new IValueVariable[] { toolsHome });
		IHandlerService handlers = PlatformUI.getWorkbench().getService(IHandlerService.class);
		handlers.executeCommand("com.elnerix.core.ide.util.command.cwdocoverview", null);
		assertEquals("[file:////opt/mcu%20tools/Help/START_HERE.html]", opened.toString());
	}
}
