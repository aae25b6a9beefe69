/*
 * Runs two main() harnesses and checks what they print. The search dialog runs in this workbench's
 * display, so its input is filled and confirmed by a timer. It prints to a captured System.out,
 * and any shells it leaves behind are disposed. The syntax tester runs in a separate JVM whose
 * working directory holds the command file it reads.
 */
package com.elnerix.tests.dbgtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;
import org.osgi.framework.FrameworkUtil;

import com.elnerix.core.debugger.cacheviewer.CWMessages;
import com.elnerix.core.debugger.cacheviewer.views.SearchDialog;
import com.elnerix.debuggershell.preferences.syntaxparser.CommandSyntaxTester;

/**
 * The main() harnesses as they are: the cache viewer's search dialog prints what the
 * user entered; the command syntax tester prints each command of its fixed file.
 */
public class HarnessesTest {

	@Test
	public void theSearchDialogPrintsTheEnteredTerm() throws Exception {
		final Display display = Display.getCurrent();
		// Every 100 ms, the timer looks for the visible dialog by its title and reschedules itself
		// until it finds it. It searches only the dialog's direct children: every Text gets "
		// 0x1000 ", every check box is checked, and the OK button is pressed.
		display.timerExec(100, new Runnable() {
			public void run() {
				for (Shell s : display.getShells())
					if (s.isVisible() && CWMessages.SearchDialog_DialogTitle.equals(s.getText())) {
						for (Control c : s.getChildren())
							if (c instanceof Text)
								((Text) c).setText(" 0x1000 ");
							else if (c instanceof Button && (c.getStyle() & SWT.CHECK) != 0)
								((Button) c).setSelection(true);
						for (Control c : s.getChildren())
							if (c instanceof Button && CWMessages.SearchDialog_Ok.equals(((Button) c).getText())) {
								c.notifyListeners(SWT.Selection, new Event());
								return;
							}
					}
				display.timerExec(100, this);
			}
		});
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// The stream flushes automatically, and the original System.out is restored in finally
		// even if main throws.
		System.setOut(new PrintStream(out, true));
		// Shells that exist before the harness runs are kept, and any shell it adds is disposed
		// afterwards.
		java.util.List<Shell> before = Arrays.asList(display.getShells());
		try {
			SearchDialog.main(new String[0]);
		} finally {
			System.setOut(stdout);
			// the harness leaves its parent shell open; the workbench window gets the focus back
			for (Shell s : display.getShells())
				if (!before.contains(s))
					s.dispose();
			PlatformUI.getWorkbench().getWorkbenchWindows()[0].getShell().forceActive();
		}
		// The term was entered with surrounding spaces, so this assertion expects the printed
		// result to have none.
		assertTrue(out.toString(), out.toString().contains("Result = 0x1000 address = true"));
	}

	@Test
	public void theSyntaxTesterPrintsTheCommandsOfItsFile() throws Exception {
		// Creates parent directories in case DEFAULT_FILE_NAME includes a subdirectory.
		File dir = Files.createTempDirectory("syntax").toFile();
		File file = new File(dir, CommandSyntaxTester.DEFAULT_FILE_NAME);
		file.getParentFile().mkdirs();
		// A single command in the file's format: a tab-separated COMMAND line followed by its
		// SYNTAX line.
		Files.write(file.toPath(), "COMMAND\tMD - Makes a directory.\nSYNTAX MD path\n".getBytes(StandardCharsets.UTF_8));
		File jar = FileLocator.getBundleFile(FrameworkUtil.getBundle(CommandSyntaxTester.class));
		// The classpath is the tester's bundle file, and the working directory is dir so that the
		// file is found there by its relative default name.
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", jar.getPath(),
				CommandSyntaxTester.class.getName()).directory(dir).redirectErrorStream(true).start();
		// The output, including stderr, is read to the end before waitFor, so a full pipe cannot
		// block the child.
		String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(output, 0, p.waitFor());
		assertTrue(output, output.contains("Command[1]=name=MD, shortName=MD, description=Makes a directory.\n  syntax: MD path\n"));
		// The file holds only one command, so no second entry may be printed.
		assertFalse(output, output.contains("Command[2]"));
	}
}
