package com.elnerix.tests.dbgtools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;

import java.math.BigInteger;

import org.eclipse.cdt.debug.core.CDIDebugModel;
import org.eclipse.cdt.debug.core.model.ICAddressBreakpoint;
import org.eclipse.cdt.utils.Addr32;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.debug.core.model.IMemoryBlockExtension;
import org.eclipse.debug.core.model.IMemoryBlockRetrievalExtension;
import org.eclipse.debug.core.model.IRegister;
import org.eclipse.debug.core.model.IRegisterGroup;
import org.eclipse.debug.core.model.IStackFrame;
import org.junit.Test;

/**
 * The debugger over the engine (007 job 1, 011 job 2): an address breakpoint set in the workspace
 * stops the running program on the simulated board at its address; bytes written to memory as the
 * Memory view writes them read back from the board.
 */
public class BoardSessionTest {

	private static long pc(IStackFrame frame) throws Exception {
		for (IRegisterGroup g : frame.getRegisterGroups())
			for (IRegister r : g.getRegisters())
				if (r.getName().equals("PC")) {
					String v = r.getValue().getValueString().trim();
					return v.startsWith("0x") ? Long.parseLong(v.substring(2), 16) : Long.parseLong(v);
				}
		return -1;
	}

	@Test
	public void aBreakpointStopsTheProgramAndWrittenMemoryReadsBack() throws Exception {
		try (Board board = new Board("session")) {
			long stop = pc(board.target.getThreads()[0].getTopStackFrame()) + 0x100;
			ICAddressBreakpoint bp = CDIDebugModel.createAddressBreakpoint(null, null, ResourcesPlugin.getWorkspace().getRoot(), 0, -1,
					new Addr32(stop), true, 0, "", null, true);
			try {
				board.target.resume();
				Board.waitFor("the program does not stop at the breakpoint", () -> {
					try {
						return board.target.isSuspended() && pc(board.target.getThreads()[0].getTopStackFrame()) == stop;
					} catch (Exception e) {
						throw new AssertionError(e);
					}
				});
			} finally {
				bp.delete();
			}

			IMemoryBlockRetrievalExtension retrieval = (IMemoryBlockRetrievalExtension) board.target
					.getAdapter(org.eclipse.debug.core.model.IMemoryBlockRetrieval.class);
			assertNotNull(retrieval);
			byte[] data = { 0x12, 0x34, 0x56, 0x78 };
			IMemoryBlockExtension block = retrieval.getExtendedMemoryBlock("0x3000", board.target);
			block.setValue(BigInteger.ZERO, data);
			IMemoryBlockExtension again = retrieval.getExtendedMemoryBlock("0x3000", board.target);
			assertArrayEquals(data, toBytes(again.getBytesFromOffset(BigInteger.ZERO, data.length)));
		}
	}

	private static byte[] toBytes(org.eclipse.debug.core.model.MemoryByte[] bytes) {
		byte[] b = new byte[bytes.length];
		for (int i = 0; i < b.length; i++)
			b[i] = bytes[i].getValue();
		return b;
	}
}
