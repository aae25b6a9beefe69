package com.elnerix.tests.debugger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;

import org.eclipse.cdt.debug.core.CDIDebugModel;
import org.eclipse.cdt.debug.core.model.ICAddressBreakpoint;
import org.eclipse.cdt.utils.Addr32;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.debug.core.model.IMemoryBlockExtension;
import org.eclipse.debug.core.model.IMemoryBlockRetrievalExtension;
import org.eclipse.debug.core.model.IRegister;
import org.eclipse.debug.core.model.IRegisterGroup;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IThread;
import org.eclipse.debug.core.model.MemoryByte;
import org.junit.After;
import org.junit.Test;

import com.elnerix.tests.ttf.BoardSession;

/**
 * The debugger over the engine (009 and 011 ColdFire): a debug launch on the
 * simulated board shows its thread, frame and registers, stops at an address breakpoint set in
 * the workspace, and a value written to a memory block as the Memory view writes it reads back.
 */
public class BreakpointMemoryTest {
	private BoardSession board;
	private ICAddressBreakpoint breakpoint;

	@After
	public void cleanUp() throws Exception {
		if (breakpoint != null)
			breakpoint.delete();
		if (board != null) {
			board.dispose();
			board.closeNewViews();
		}
	}

	@Test
	public void theProgramStopsAtABreakpointAndWrittenMemoryReadsBack() throws Exception {
		board = new BoardSession("breakpointMemory");
		IThread[] threads = board.target.getThreads();
		assertEquals(1, threads.length);
		assertTrue(threads[0].getStackFrames().length > 0);
		long entry = pc(board.target);
		assertTrue("no PC register", entry >= 0);

		long stop = entry + 0x100;
		breakpoint = CDIDebugModel.createAddressBreakpoint(null, null, ResourcesPlugin.getWorkspace().getRoot(), 0, -1,
				new Addr32(stop), true, 0, "", null, true);
		board.target.resume();
		BoardSession.waitFor("the program does not stop at the breakpoint",
				() -> board.target.isSuspended() && pc(board.target) == stop);

		IMemoryBlockRetrievalExtension retrieval = board.target.getAdapter(IMemoryBlockRetrievalExtension.class);
		byte[] data = { 0x12, 0x34, 0x56, 0x78 };
		retrieval.getExtendedMemoryBlock("0x3000", board.target).setValue(BigInteger.ZERO, data);
		IMemoryBlockExtension again = retrieval.getExtendedMemoryBlock("0x3000", board.target);
		MemoryByte[] read = again.getBytesFromOffset(BigInteger.ZERO, data.length);
		byte[] values = new byte[read.length];
		for (int i = 0; i < read.length; i++)
			values[i] = read[i].getValue();
		assertArrayEquals(data, values);
	}

	@Test
	public void theProgramsConsoleTextIsReadWhole() throws Exception {
		DebuggerCore.assumeInBuild();
		Class<?> target = DebuggerCore.load(DebuggerCore.CORE_BUNDLE, "com.elnerix.cdt.debug.cw.core.cdi.model.Target");
		Process process = (Process) DebuggerCore.load(DebuggerCore.CORE_BUNDLE, "com.elnerix.cdt.debug.cw.core.CWProcess")
				.getConstructor(target).newInstance(new Object[] { null });
		Class<?>[] text = { String.class };
		DebuggerCore.call(process, "pushOntoInputStream", text, "ab");
		byte[] b = new byte[4];
		// a read that takes all the text there is, into the middle of the buffer
		assertEquals(2, process.getInputStream().read(b, 1, 2));
		assertEquals("ab", new String(b, 1, 2));
		// the next read waits for more text rather than ending the stream
		Thread writer = new Thread(() -> {
			try {
				Thread.sleep(300);
				DebuggerCore.call(process, "pushOntoInputStream", text, "cd");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		writer.start();
		assertEquals(2, process.getInputStream().read(b, 0, 4));
		assertEquals("cd", new String(b, 0, 2));
		writer.join();
	}

	/** The PC register of the top frame as the Registers view shows it, or -1. */
	private static long pc(IDebugTarget target) {
		try {
			for (IRegisterGroup group : target.getThreads()[0].getTopStackFrame().getRegisterGroups())
				for (IRegister register : group.getRegisters())
					if (register.getName().equals("PC"))
						return Long.decode(register.getValue().getValueString().trim());
		} catch (Exception e) {
			// not readable now
		}
		return -1;
	}
}
