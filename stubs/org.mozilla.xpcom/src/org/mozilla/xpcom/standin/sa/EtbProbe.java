/*
 * Stand-in for the native ARM trace probe's reading of the target's embedded trace buffer: through the
 * debugger engine's secondary client API (its IOR is the one the DE API manager was given), it reads the
 * trace buffer of each process being debugged from where its last read ended (the engine stand-in's
 * board keeps at 0xE0042000 the count of addresses written, the buffer's depth in words, then the
 * circular buffer of the addresses the core ran), and decodes the addresses into program records
 * (TraceEvents): an address that follows the one before it is a linear record, any other a branch.
 */
package org.mozilla.xpcom.standin.sa;

import java.util.ArrayList;
import java.util.List;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;

import cwdbg.Address;
import cwdbg.ByteSequenceHolder;
import cwdbg.DebuggerEngineScs;
import cwdbg.DebuggerEngineScsHelper;
import cwdbg.ProcessScs;

class EtbProbe {
	private static final long BASE = 0xE0042000L;
	private long mRead;
	private long mLast = -1;

	/** The records of the addresses written since the last read (none when no engine is reached). */
	synchronized List<String> read() {
		String ior = Services.DeapiManager.sIor;
		List<String> records = new ArrayList<String>();
		if (ior == null)
			return records;
		try {
			DebuggerEngineScs scs = DebuggerEngineScsHelper.narrow(CWCorbaMgr.iorToObject(ior));
			for (ProcessScs p : scs.GetProcessesBeingDebugged()) {
				byte[] head = memory(p, BASE, 8);
				long written = word(head, 0), depth = word(head, 4);
				if (depth == 0)
					continue;
				if (written < mRead)
					mRead = 0; // a new board
				byte[] buffer = memory(p, BASE + 8, (int) (4 * depth));
				for (long n = Math.max(mRead, written - depth); n < written; n++) {
					long address = word(buffer, (int) (4 * (n % depth)));
					records.add((mLast < 0 || address == mLast + 4 ? "linear" : "branch") + "\t" + n + "\t0x"
							+ Long.toHexString(address) + "\t\t\t\t");
					mLast = address;
				}
				mRead = written;
			}
		} catch (RuntimeException e) {
			// the engine is gone
		}
		return records;
	}

	private static byte[] memory(ProcessScs p, long address, int length) {
		ByteSequenceHolder data = new ByteSequenceHolder();
		if (p.ReadMemory(new Address(address, 0), 4, length, data) != null)
			throw new IllegalStateException("Cannot read the trace buffer");
		return data.value;
	}

	private static long word(byte[] b, int at) {
		return (b[at] & 0xFFL) | (b[at + 1] & 0xFFL) << 8 | (b[at + 2] & 0xFFL) << 16 | (b[at + 3] & 0xFFL) << 24;
	}
}
