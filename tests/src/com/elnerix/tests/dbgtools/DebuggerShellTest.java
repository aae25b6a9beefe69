/*
 * Drives the Debugger Shell view against a live Board session. Commands are pasted into the view,
 * and the test waits for its document to contain the engine's answers. dispatchUntil is also used
 * by CacheViewerTest to wait while UI events are dispatched.
 */
package com.elnerix.tests.dbgtools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

import com.elnerix.debuggershell.DebuggerShellPlugin;
import com.elnerix.debuggershell.views.DebuggerShell;

/**
 * The Debugger Shell: commands typed in the view go to the debugger
 * engine's command line, and its answers about the simulated board are printed.
 */
public class DebuggerShellTest {

	/**
	 * Must run on the UI thread, since elsewhere Display.getCurrent() is null. It dispatches
	 * events, sleeps 10 ms only when none are queued, and stops after 20 seconds; a final check
	 * then decides the result.
	 */
	static void dispatchUntil(String what, BooleanSupplier condition) throws InterruptedException {
		Display display = Display.getCurrent();
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			if (!display.readAndDispatch())
				Thread.sleep(10);
		}
		assertTrue(what, condition.getAsBoolean());
	}

	@Test
	public void typedCommandsPrintTheEnginesAnswers() throws Exception {
		try (Board board = new Board("shell")) {
			DebuggerShell shell = (DebuggerShell) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.showView(DebuggerShellPlugin.VIEW_ID);
			// A client area wider than 100 pixels is taken as the sign that the view has been laid
			// out.
			dispatchUntil("the view is not laid out", () -> shell.getTextViewer().getTextWidget().getClientArea().width > 100);
			shell.executePastedCommands("reg PC\n");
			// With (?s), the dot also matches line breaks, so the PC line may appear anywhere in
			// the output.
			dispatchUntil("no register value in " + output(shell), () -> output(shell).matches("(?s).*PC = 0x[0-9A-F]+.*"));
			// One paste holds two commands: it writes 0x12 0x34 to 0x3000, then reads the two
			// bytes back.
			shell.executePastedCommands("mem 0x3000 = 0x12 0x34\nmem 0x3000 2\n");
			dispatchUntil("no memory in " + output(shell), () -> output(shell).contains("00003000: 12 34"));
			shell.executePastedCommands("reg NOPE\n");
			dispatchUntil("no error in " + output(shell), () -> output(shell).contains("no such register: NOPE"));
		}
	}

	/** A script run after the view was closed gets the view opened again, not the closed one. */
	@Test
	public void aClosedShellIsOpenedAgainForAScript() throws Exception {
		// A view is opened and hidden, and getDebuggerShell must then give a different view with a
		// live widget.
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		DebuggerShell closed = (DebuggerShell) page.showView(DebuggerShellPlugin.VIEW_ID);
		page.hideView(closed);
		DebuggerShell shell = DebuggerShell.getDebuggerShell();
		assertNotSame(closed, shell);
		assertFalse(shell.getTextViewer().getTextWidget().isDisposed());
	}

	/**
	 * The whole document accumulates over the session, so each check searches everything printed
	 * so far.
	 */
	private static String output(DebuggerShell shell) {
		return shell.getTextViewer().getDocument().get();
	}
}
