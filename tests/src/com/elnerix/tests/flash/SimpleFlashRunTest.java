/*
 * Programs a file through Run > Flash File to Target on a simulated board's launch, after that
 * launch's processor is set to MCF52259. flashFileToTarget answers the dialog by choosing the
 * launch, the file and offset 2000, then pushing the given button. It opens the dialog by running
 * the simpleFlash command through the handler service. The test then reads the board's memory back
 * through FlashTaskRunTest.command, polling until it shows the programmed bytes and later the
 * erased ones.
 */
package com.elnerix.tests.flash;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;
import org.junit.After;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData;
import com.elnerix.targettaskframework.control.RunConfigurationManager;
import com.elnerix.tests.ttf.BoardSession;
import com.elnerix.tests.ttf.Robot;
import com.elnerix.tests.ttf.TargetTasksViewTest;

/**
 * Run > Flash File to Target on a debug session: with the flash configuration
 * installed for the session's processor, Erase and Program erases the sectors the file covers and
 * programs the file at the offset into the board's flash; Erase All erases the whole device.
 */
public class SimpleFlashRunTest {
	/**
	 * Left null until a board session is started, so the cleanup disposes it only if it exists.
	 */
	private BoardSession session;

	@After
	public void end() throws Exception {
		new TargetTasksViewTest().clear();
		if (session != null)
			session.dispose();
	}

	private static void flashFileToTarget(String button, File file) throws Throwable {
		Robot.onShell("Flash File to Target", dialog -> {
			java.util.List<Combo> combos = Robot.all(dialog, Combo.class, new ArrayList<Combo>());
			// The launch is chosen when none is selected or the combo can still be changed.
			// Otherwise the launch the dialog preselected is kept.
			if (combos.get(0).getSelectionIndex() < 0 || combos.get(0).isEnabled()) {
				combos.get(0).select(combos.get(0).indexOf("simpleFlash"));
				// Fires Selection by hand, because select() does not notify listeners.
				combos.get(0).notifyListeners(SWT.Selection, null);
			}
			// Exactly one flash configuration must be offered for the chosen launch.
			assertEquals(1, combos.get(1).getItemCount());
			java.util.List<Text> texts = Robot.all(dialog, Text.class, new ArrayList<Text>());
			texts.get(0).setText(file.getPath());
			// The last text field takes the offset. 2000 shows up at address 0x2000 in the
			// read-back below.
			texts.get(texts.size() - 1).setText("2000");
			Robot.push(dialog, button);
			Robot.push(dialog, "Close");
		});
		// Runs the command that opens the dialog, which the handler registered above then answers.
		PlatformUI.getWorkbench().getService(IHandlerService.class).executeCommand("com.elnerix.flashprogrammer.simpleFlash", null);
		Robot.rethrow();
	}

	private static String flash(String range) {
		try {
			return FlashTaskRunTest.command("mem " + range);
		}
		catch (Exception e) {
			// Turns the checked exception into an AssertionError, so this can be called inside the
			// waitFor condition lambda.
			throw new AssertionError(e);
		}
	}

	@Test
	public void aFileIsProgrammedIntoTheBoardsFlash() throws Throwable {
		session = new BoardSession("simpleFlash");
		ILaunchConfigurationWorkingCopy wc = null;
		// If several launches are named simpleFlash, the last one wins. If none is, wc stays null.
		for (ILaunchConfiguration config : DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurations())
			if (config.getName().equals("simpleFlash"))
				wc = config.getWorkingCopy();
		DebuggerCommonData.setProcessorName(wc, "MCF52259");
		wc.doSave();
		// Reloads the run configurations, so the dialog offers the flash configuration for the
		// processor that was just saved.
		RunConfigurationManager.getInstance().loadConfigurations();
		File file = File.createTempFile("image", ".bin");
		file.deleteOnExit();
		Files.write(file.toPath(), new byte[] { 0x11, 0x22, 0x33, 0x44 });
		flashFileToTarget("Erase and Program", file);
		// Reads 8 bytes from 0x1ffe: two erased bytes, the four file bytes at 0x2000, then two
		// more erased bytes.
		BoardSession.waitFor("not programmed", () -> flash("0x1ffe 8").contains("00001ffe: ff ff 11 22 33 44 ff ff"));

		flashFileToTarget("Erase All", file);
		// After Erase All, the bytes that were programmed at 0x2000 read back as ff.
		BoardSession.waitFor("not erased", () -> flash("0x2000 4").contains("00002000: ff ff ff ff"));
	}
}
