/*
 * Drives the Flash File to Target dialog through its command. It checks the message and disabled
 * buttons when there is no run configuration, and that a setting naming an unknown run
 * configuration is refused. It then saves an MCF52259 launch configuration and a ColdFire flash
 * task for the S29GL128N device in the product's import folder. The dialog must offer exactly that
 * flash configuration for the run configuration, ask for a file before programming, and show the
 * run configuration again when reopened. Both created files are deleted after each test.
 */
package com.elnerix.tests.ttf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;

import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;
import org.junit.After;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData;
import com.elnerix.flashprogrammer.FlashTask;
import com.elnerix.flashprogrammer.FlashTaskManagement;
import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.editor.FlashXMLParser;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.control.RunConfigurationManager;
import com.elnerix.targettaskframework.model.IRunConfiguration;

/**
 * Run > Flash File to Target: the dialog offers the run configurations and, for the
 * processor of the chosen one, the flash configurations installed with the product; it refuses
 * to flash without a run configuration or without a file.
 */
public class SimpleFlashTest {
	/**
	 * The command id run through the handler service to open the dialog.
	 */
	private static final String COMMAND = "com.elnerix.flashprogrammer.simpleFlash";

	/**
	 * Must equal the dialog shell's text exactly, since onShell matches shells by title.
	 */
	private static final String TITLE = "Flash File to Target";

	/**
	 * The launch configuration saved by a test, deleted afterwards; it stays null in tests that
	 * save none.
	 */
	private ILaunchConfiguration config;

	/**
	 * The flash configuration file written into the product's import folder, deleted afterwards.
	 */
	private File installed;

	@After
	public void remove() throws Exception {
		if (config != null)
			config.delete();
		if (installed != null)
			installed.delete();
		new TargetTasksViewTest().clear();
	}

	/**
	 * True if any Label or Text in the shell, trimmed of surrounding whitespace, equals the
	 * message exactly; a partial match does not count.
	 */
	private static boolean shows(Shell shell, String message) {
		for (Label label : Robot.all(shell, Label.class, new ArrayList<Label>()))
			if (message.equals(label.getText().trim()))
				return true;
		for (Text text : Robot.all(shell, Text.class, new ArrayList<Text>()))
			if (message.equals(text.getText().trim()))
				return true;
		return false;
	}

	private static void runCommand() throws Exception {
		// the command runs on the workbench window's shell, which a closed dialog may have left inactive
		PlatformUI.getWorkbench().getWorkbenchWindows()[0].getShell().forceActive();
		// Dispatches pending events so the activation takes effect before the command runs.
		Robot.flush();
		IHandlerService handlers = PlatformUI.getWorkbench().getService(IHandlerService.class);
		// Returns only after the dialog closes, so each onShell must already be queued when this
		// is called.
		handlers.executeCommand(COMMAND, null);
	}

	@Test
	public void withoutARunConfigurationNothingIsFlashed() throws Throwable {
		Robot.onShell(TITLE, dialog -> {
			assertTrue(shows(dialog, "There is no run configuration for this file."));
			assertFalse(Robot.button(dialog, "Erase All").isEnabled());
			assertFalse(Robot.button(dialog, "Erase and Program").isEnabled());
			Robot.push(dialog, "Close");
		});
		runCommand();
		Robot.rethrow();
	}

	/** A run configuration name that no run configuration has leaves the task's own, and says so. */
	@Test
	public void anUnknownRunConfigurationIsNotSet() {
		FlashTask task = FlashTaskEditorTest.newFlashTask(FlashTaskEditorTest.COLDFIRE, "Flash CF");
		IRunConfiguration before = task.getRunConfiguration();
		// The name matches no run configuration, so the call returns false and the task keeps the
		// object it had before.
		assertFalse(new FlashTaskManagement(task).setRunConfiguration("no such configuration"));
		assertSame(before, task.getRunConfiguration());
	}

	@Test
	public void theFlashConfigurationsOfTheProcessorAreOffered() throws Throwable {
		// a launch configuration of an MCF52259
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, "board");
		// Marks the launch configuration as a ColdFire debugger configuration.
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", "com.elnerix.cdt.debug.cw.coldfire.ColdFireDebugger");
		DebuggerCommonData.setProcessorName(wc, "MCF52259");
		config = wc.doSave();
		// Reloads the run configurations so the dialog's list includes the launch configuration
		// just saved.
		RunConfigurationManager.getInstance().loadConfigurations();

		// a flash configuration installed for it: a ColdFire flash task with its flash device
		File folder = new File(ArrangementProxy.getInstance().getDefaultImportPath(), "Flash_Programmer/ColdFire");
		folder.mkdirs();
		installed = new File(folder, "MCF52259_S29GL128N.xml");
		FlashTask task = FlashTaskEditorTest.newFlashTask(FlashTaskEditorTest.COLDFIRE, "MCF52259_S29GL128N");
		FlashDevice device = null;
		// Takes the ColdFire flash device named S29GL128N from the parser's list; if more than one
		// matches, the last one wins.
		for (FlashDevice each : new FlashXMLParser().getFlashNamesAndOrganizations("FP_COLDFIRE"))
			if (each.getName().equals("S29GL128N"))
				device = each;
		task.getWorkingCopyConfiguration().getFlashTableProvider().addDevice(device);
		// Stores the device in the task's configuration before the task is saved to the installed
		// file.
		task.getWorkingCopyConfiguration().storeTaskConfiguration();
		task.setFile(installed);
		assertTrue(task.save());

		Robot.onShell(TITLE, dialog -> {
			Combo runConfigs = Robot.all(dialog, Combo.class, new ArrayList<Combo>()).get(0);
			Combo flashConfigs = Robot.all(dialog, Combo.class, new ArrayList<Combo>()).get(1);
			runConfigs.select(runConfigs.indexOf("board"));
			// Combo.select raises no event, so Selection is sent by hand to make the dialog reload
			// the flash configurations for "board".
			runConfigs.notifyListeners(org.eclipse.swt.SWT.Selection, null);
			// Only the installed file matches the MCF52259, so the list holds exactly one entry.
			assertEquals(1, flashConfigs.getItemCount());
			assertTrue(flashConfigs.getItem(0), flashConfigs.getItem(0).contains("S29GL128N"));
			assertTrue(Robot.button(dialog, "Erase and Program").isEnabled());
			// programming needs a file
			Robot.push(dialog, "Erase and Program");
			assertTrue(shows(dialog, "Choose the file to program."));
			Robot.push(dialog, "Close");
		});
		runCommand();
		Robot.rethrow();
		// the dialog remembers the choice
		Robot.onShell(TITLE, dialog -> {
			Combo runConfigs = Robot.all(dialog, Combo.class, new ArrayList<Combo>()).get(0);
			assertEquals("board", runConfigs.getText());
			Robot.push(dialog, "Close");
		});
		runCommand();
		Robot.rethrow();
	}
}
