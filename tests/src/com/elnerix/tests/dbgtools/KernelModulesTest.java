/*
 * Runs the configure-modules command on a Board session and answers its dialog from a timer. Every
 * multi-line text gets a module list with a blank line and padded entries, then the update-launch
 * button is pressed. The test then reads the launch configuration's module list and expects the
 * trimmed entries, with the blank one dropped.
 */
package com.elnerix.tests.dbgtools;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.settings.LinuxKernelModulesData;
import com.elnerix.debugger.kernel.aware.linux.KernelAwareResources;
import com.elnerix.debugger.kernel.aware.linux.actions.ConfigModulesCommand;

/**
 * Configuring the kernel modules of a kernel debug session: the command opens the
 * modules of the session's launch configuration, and what the user enters there is written back to
 * the configuration before the debugger is told to configure them.
 */
public class KernelModulesTest {

	/**
	 * Collects every control of the type, depth-first and including nested composites.
	 */
	private static void find(Composite parent, Class<?> type, java.util.List<Control> found) {
		for (Control c : parent.getChildren()) {
			if (type.isInstance(c))
				found.add(c);
			if (c instanceof Composite)
				find((Composite) c, type, found);
		}
	}

	@Test
	public void theEnteredModulesAreWrittenToTheLaunchConfiguration() throws Exception {
		try (Board board = new Board("kernelModules")) {
			final Display display = Display.getCurrent();
			// Polls every 100 ms until the dialog is visible, fills its controls once, and then
			// stops rescheduling.
			display.timerExec(100, new Runnable() {
				public void run() {
					for (Shell s : display.getShells())
						if (s.isVisible() && KernelAwareResources.LinuxKernelModulesDialog_Desc_ModulesDialog.equals(s.getText())) {
							java.util.List<Control> controls = new java.util.ArrayList<Control>();
							find(s, Text.class, controls);
							for (Control c : controls)
								if ((c.getStyle() & SWT.MULTI) != 0)
									((Text) c).setText("/lib/modules/a.ko\n\n  /lib/modules/b.o \n");
							controls.clear();
							find(s, Button.class, controls);
							for (Control c : controls)
								if (KernelAwareResources.LinuxKernelModulesDialog_Desc_UpdateLaunch.equals(((Button) c).getText()))
									c.notifyListeners(SWT.Selection, new Event());
							return;
						}
					display.timerExec(100, this);
				}
			});
			// The timer is scheduled before run, so the poller is already waiting when the command
			// opens its dialog. The command reaches the session through the supplied target.
			new ConfigModulesCommand(() -> board.target).run();
			// If the attribute was never written, the empty default list makes the comparison
			// fail.
			assertEquals(Arrays.asList("/lib/modules/a.ko", "/lib/modules/b.o"),
					board.launch.getLaunchConfiguration().getAttribute(LinuxKernelModulesData.Modules, Collections.<String>emptyList()));
		}
	}
}
