/*
 * Tests the scripting Session against one simulated board that all tests share. startSession opens
 * the board and the session once, sets the launch context and searches its tree for the first
 * thread context; endSession closes the board. The session's mem, reg and rc members read, write
 * and step, each given a context. Since the board, session and thread are shared, memory,
 * registers and run state changed by one test are what later tests see.
 */
package com.elnerix.tests.dbgtools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.Launch;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elnerix.debug.scripting.IContext;
import com.elnerix.debug.scripting.IContextTypes;
import com.elnerix.debug.scripting.ScriptingException;
import com.elnerix.debug.scripting.Session;

/**
 * The debugger scripting API: a script finds the contexts of a launch and
 * reads and writes the simulated board's memory and registers through them.
 */
public class ScriptingTest {
	private static Board board;
	private static Session session;
	/**
	 * The first THREAD context found depth-first under the launch context.
	 */
	private static IContext thread;

	@BeforeClass
	public static void startSession() throws Exception {
		board = new Board("scripting");
		session = new Session();
		// setLaunchContext returns the launch's top context, which must be of type LAUNCH.
		IContext launch = session.setLaunchContext(board.launch);
		assertEquals(IContextTypes.LAUNCH, launch.getType());
		thread = find(launch, IContextTypes.THREAD);
		assertTrue("no thread context", thread != null);
	}

	@AfterClass
	public static void endSession() throws Exception {
		board.close();
	}

	/**
	 * Depth-first, pre-order: parent itself is returned when it has the type, so the first match
	 * in child order wins, and null comes back when none exists.
	 */
	private static IContext find(IContext parent, int type) throws ScriptingException {
		if (parent.getType() == type)
			return parent;
		for (IContext c : parent.getChildren()) {
			IContext found = find(c, type);
			if (found != null)
				return found;
		}
		return null;
	}

	@Test
	public void aScriptReadsAndWritesTheBoard() throws Exception {
		byte[] data = { 1, 2, 3, 4, 5, 6, 7, 8 };
		session.mem.write(thread, "0x2000", null, data, 0, data.length, true);
		// The eight bytes written at address 0x2000 must read back the same, with the same length.
		assertArrayEquals(data, session.mem.read(thread, "0x2000", null, data.length));

		session.reg.set(thread, "General Purpose Registers", "R3", "0x1234");
		// The register comes back as a string; Long.decode takes the 0x prefix, so "0x1234" gives
		// 4660.
		assertEquals(0x1234, Long.decode(session.reg.get(thread, "General Purpose Registers", "R3")).longValue());
	}

	@Test
	public void aNewSessionGivenNoLaunchHasNoContext() throws Exception {
		assertNull(new Session().setLaunchContext(null));
	}

	@Test
	public void aBlockingStepOfAFrameEndsWhenItsThreadStops() throws Exception {
		// The first STACKFRAME context under the shared thread.
		IContext frame = find(thread, IContextTypes.STACKFRAME);
		assertTrue("no frame context", frame != null);
		session.rc.setModeBlocking(true);
		try {
			// The frame is looked up again for the line step below, since the thread has moved
			// after this step.
			session.rc.stepIn(frame, 1);
			// a line step of the frame the thread stopped in
			session.rc.stepInLine(find(thread, IContextTypes.STACKFRAME), 1);
		} finally {
			// Reset in finally, so a failing step cannot leave the shared session blocking for the
			// tests after it.
			session.rc.setModeBlocking(false);
		}
	}

	@Test
	public void aRunLaunchOfAProgramHasNoContextsBelowIt() throws Exception {
		// the board's configuration run as a plain program: a process, no debug target
		ILaunch launch = new Launch(board.launch.getLaunchConfiguration(), ILaunchManager.RUN_MODE, null);
		// An external sleep gives the launch a live process; this needs a sleep command on the
		// host.
		Process program = new ProcessBuilder("sleep", "30").start();
		try {
			DebugPlugin.newProcess(launch, program, "sleep");
			IContext context = new Session().setLaunchContext(launch);
			assertEquals(0, context.getChildren().length);
		} finally {
			// Destroyed in finally, so the process does not outlive a failed assertion.
			program.destroy();
		}
	}

	@Test
	public void callsWithoutAContextOrWithABadSliceFail() throws Exception {
		try {
			// Each call below must throw ScriptingException with exactly the given message; fail
			// is reached only if nothing is thrown.
			session.mem.read(null, "0x2000", null, 4);
			fail("read without a context");
		} catch (ScriptingException e) {
			assertEquals("A context is needed", e.getMessage());
		}
		try {
			// Offset 2 plus length 4 ends at 6, past the four-byte array, so the slice must be
			// rejected.
			session.mem.write(thread, "0x2000", null, new byte[4], 2, 4, false);
			fail("a slice outside the data");
		} catch (ScriptingException e) {
			assertEquals("The offset and the length must lie within the data", e.getMessage());
		}
		try {
			session.reg.get(thread, "General Purpose Registers", "NOPE");
			fail("a register the target lacks");
		} catch (ScriptingException e) {
			assertEquals("No such register", e.getMessage());
		}
	}
}
