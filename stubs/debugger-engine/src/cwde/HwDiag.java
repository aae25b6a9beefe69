/* Stand-in for the debugger engine process (cwde): started by the IDE, it serves the engine's CORBA objects over a simulated target. */
package cwde;

import hwdiag.AccessSettings;
import hwdiag.HardwareDiagnosticsCallback;
import hwdiag.HardwareDiagnosticsPOA;
import hwdiag.MemoryTestSettings;
import hwdiag.UIConfigSettings;
import hwdiag.eAccessSize;
import hwdiag.eAccessType;
import hwdiag.eActionType;

/**
 * Hardware diagnostics on the simulated board: memory read/write, the scope loop and the memory
 * tests, run on the memory of a board of its own, with the settings the IDE's callback gives and
 * the results logged back to it.
 */
class HwDiag extends HardwareDiagnosticsPOA {
	/** Accesses of one scope loop at speed 0; faster speeds make fewer. */
	private static final int LOOP_ACCESSES = 1000;

	private final Memory memory = new Memory();
	private HardwareDiagnosticsCallback callback;

	public synchronized void registerCallback(HardwareDiagnosticsCallback cb) {
		callback = cb;
	}

	public void executeGUIAction() {
		HardwareDiagnosticsCallback cb;
		synchronized (this) {
			cb = callback;
		}
		if (cb == null)
			return;
		UIConfigSettings s = cb.getUIConfigSettings();
		eActionType action = s.m_actionType.m_actionType;
		if (action == eActionType.memoryReadWrite)
			cb.logMessage(access(s.m_accessSettings));
		else if (action == eActionType.scopeLoop) {
			int n = Math.max(1, LOOP_ACCESSES / (1 + Math.max(0, s.m_loopSpeed.m_speed)));
			String last = ""; //$NON-NLS-1$
			for (int i = 0; i < n; i++)
				last = access(s.m_accessSettings);
			cb.logMessage("Scope loop: " + n + " accesses, last: " + last); //$NON-NLS-1$ //$NON-NLS-2$
		}
		else if (action == eActionType.memoryTest)
			memoryTest(cb, s.m_memoryTestSettings);
	}

	private static int size(eAccessSize size) {
		return size == eAccessSize._byte ? 1 : size == eAccessSize.word ? 2 : 4;
	}

	private String access(AccessSettings a) {
		int size = size(a.m_accessSize);
		String where = String.format("0x%08X", Long.valueOf(a.m_targetAddress)); //$NON-NLS-1$
		if (a.m_accessType == eAccessType.read)
			return "Read " + where + ": " + hex(memory.readValue(a.m_targetAddress, size), size); //$NON-NLS-1$ //$NON-NLS-2$
		memory.writeValue(a.m_targetAddress, size, a.m_valueToWrite);
		String result = "Wrote " + hex(a.m_valueToWrite, size) + " to " + where; //$NON-NLS-1$ //$NON-NLS-2$
		if (a.m_verifyWrites) {
			long back = memory.readValue(a.m_targetAddress, size);
			long mask = size == 8 ? -1L : (1L << (8 * size)) - 1;
			result += (back == (a.m_valueToWrite & mask)) ? ", verified" : ", verify failed: read " + hex(back, size); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return result;
	}

	private static String hex(long value, int size) {
		return String.format("0x%0" + (2 * size) + "X", Long.valueOf(value & (size == 8 ? -1L : (1L << (8 * size)) - 1))); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** Walking ones, address and bus noise tests over the scratch range, each pass logged. */
	private void memoryTest(HardwareDiagnosticsCallback cb, MemoryTestSettings t) {
		long start = t.m_targetScratchMemStart, end = t.m_targetScratchMemEnd;
		if (end < start) {
			cb.logMessage("Memory test: the end address is below the start address"); //$NON-NLS-1$
			return;
		}
		int failures = 0;
		for (int pass = 1; pass <= Math.max(1, t.m_passes); pass++) {
			if (t.m_runWalkingOnes)
				for (long a = start; a + 4 <= end + 1; a += 4)
					for (int bit = 0; bit < 32; bit++)
						failures += check(a, 1L << bit);
			if (t.m_runAddress) {
				for (long a = start; a + 4 <= end + 1; a += 4)
					memory.writeValue(a, 4, a + t.m_addressOffset);
				for (long a = start; a + 4 <= end + 1; a += 4)
					failures += memory.readValue(a, 4) == ((a + t.m_addressOffset) & 0xFFFFFFFFL) ? 0 : 1;
			}
			if (t.m_runBusNoise)
				for (long a = start; a + 4 <= end + 1; a += 4)
					failures += check(a, 0xFFFFFFFFL) + check(a, 0) + check(a, 0xAAAAAAAAL) + check(a, 0x55555555L);
			cb.logMessage("Memory test pass " + pass + ": " + (failures == 0 ? "passed" : failures + " failures")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
	}

	private int check(long address, long pattern) {
		memory.writeValue(address, 4, pattern);
		return memory.readValue(address, 4) == pattern ? 0 : 1;
	}
}
