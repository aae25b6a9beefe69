/*
 * Checks that refreshing the Registers view rereads a register that the engine changed without the
 * debugger's caches knowing. The test launches a target on a board host, stops it and reads the
 * first register of the top frame. It then writes a new value through the engine's CORBA command
 * line and checks that the cached value is unchanged. Finally it makes the frame the debug
 * context, shows the Registers view, runs the refresh command and polls until the register reads
 * the new value. The board is kept in a field so that cleanUp can dispose of it even when the test
 * fails partway.
 */
package com.elnerix.tests.dbgui;

import static org.junit.Assert.assertEquals;

import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IRegister;
import org.eclipse.debug.core.model.IStackFrame;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.IDebugUIConstants;
import org.eclipse.debug.ui.IDebugView;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;
import org.junit.After;
import org.omg.CORBA.Any;
import org.omg.CORBA.ObjectHelper;
import org.omg.CORBA.StringHolder;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.cdi.model.Thread;

import cwdbg.CommandLine;

/**
 * Refresh debug views: a register that the engine's command line changed behind the
 * debugger's caches shows its new value once Refresh This View runs on the Registers view of the
 * board's frame.
 */
public class RefreshTest {
	private Board board;

	@After
	public void cleanUp() throws Exception {
		// The field stays null when the test fails before the board is made, so there is nothing
		// to dispose.
		if (board != null)
			board.dispose();
	}

	@Test
	public void refreshingTheRegistersViewReadsTheBoardAgain() throws Exception {
		board = new Board("refresh");
		// The host is stored on the board and also passed to launch, which receives it as its
		// argument.
		board.host = (CWHost) RSECorePlugin.getTheSystemRegistry().createHost(
				RSECorePlugin.getTheCoreRegistry().getSystemTypeById(Board.HARDWARE), "refresh board", "refresh board", "");
		IDebugTarget target = board.launch((CWHost) board.host);
		target.suspend();
		// Registers can only be read from a stopped target, and suspend returns before the target
		// reports that it is suspended, so the test polls.
		Board.waitFor("the board does not stop", target::isSuspended);
		IStackFrame frame = target.getThreads()[0].getTopStackFrame();
		IRegister r0 = frame.getRegisterGroups()[0].getRegisters()[0];
		// The value before the change, or -1 if the string cannot be decoded.
		long before = value(r0);

		// the engine's command line changes the register behind the debugger's caches
		Target engine = (Target) target.getAdapter(ICDITarget.class);
		// The command line belongs to the engine interface of the target's CORBA context and is
		// disposed once its single command has run.
		CommandLine commandLine = CWCorbaMgr.getDebuggerEngineInterface(engine.getCorbaContext()).CreateCommandLine();
		Any context = CWCorbaMgr.nullAny(engine.getCorbaContext());
		// The context names the engine thread behind the first CDI thread, so the command acts on
		// the same registers the frame shows.
		ObjectHelper.insert(context, ((Thread) engine.getThreads()[0]).getCwdbgThread());
		commandLine.AddContext(context);
		// The long is concatenated in decimal: if before is 0x10 (16), the command is "reg <name>
		// = 135", which is 0x87. The output holder is not read.
		commandLine.Execute("reg " + r0.getName() + " = " + (before + 0x77), new StringHolder());
		commandLine.Dispose();
		// The model still reports the old value, which shows that a reread is needed.
		assertEquals("the debugger's cache", before, value(r0));

		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		IDebugView debugView = (IDebugView) page.showView(IDebugUIConstants.ID_DEBUG_VIEW);
		// The path follows the Debug view's tree from launch to target, thread and frame.
		TreeSelection selection = new TreeSelection(new TreePath(new Object[] { target.getLaunch(), target, frame.getThread(), frame }));
		Board.waitFor("the frame is not the debug context", () -> {
			// The selection is set again on each poll, in case the viewer has not yet shown the
			// frame when the first attempt is made.
			debugView.getViewer().setSelection(selection);
			return DebugUITools.getDebugContext() == frame;
		});
		page.showView(IDebugUIConstants.ID_REGISTER_VIEW);
		// The refresh command is run through the workbench window's handler service with no
		// triggering event, right after the Registers view has been shown.
		page.getWorkbenchWindow().getService(IHandlerService.class).executeCommand("com.elnerix.cdt.debug.cw.core.ui.refreshView", null);
		// This succeeds only when the refreshed view reads the value the engine wrote.
		Board.waitFor("the register is not read again", () -> value(r0) == before + 0x77);
		target.terminate();
	}

	/**
	 * Long.decode accepts hex with a 0x prefix, so "0x87" gives 135. Any failure, whether reading
	 * the value or decoding it, gives -1.
	 */
	private static long value(IRegister register) {
		try {
			return Long.decode(register.getValue().getValueString());
		} catch (Exception e) {
			return -1;
		}
	}
}
