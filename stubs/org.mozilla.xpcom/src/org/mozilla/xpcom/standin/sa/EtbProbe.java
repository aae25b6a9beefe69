/*
 * Stand-in for the native ARM trace probe's reading of the target's embedded trace buffer: through the
 * debugger engine's secondary client API (its IOR is the one the DE API manager was given), it reads the
 * trace buffer of each process being debugged from where its last read ended (the engine stand-in's
 * board keeps at 0xE0042000 the count of addresses written, the buffer's depth in words, then the
 * circular buffer of the addresses the core ran), and decodes the addresses into program records
 * (TraceEvents): an address that follows the one before it is a linear record, any other a branch; the
 * instruction of each is the 4-byte word at its address, as the engine stand-in disassembles it. Each
 * record names the function of the target image (the ELF file the decoder is given) that holds its
 * address: the function symbols of the ELF's symbol table, as the engine stand-in loads them. It names the
 * records of a raw trace file by the same symbols.
 */
package org.mozilla.xpcom.standin.sa;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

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
	private String mImage;
	private long mImageTime;
	private TreeMap<Long, String[]> mFunctions = new TreeMap<Long, String[]>();

	/**
	 * The records of the addresses written since the last read (none when no engine is reached), their
	 * functions those of the given ELF file.
	 */
	synchronized List<String> read(String targetImage) {
		load(targetImage);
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
				Map<Long, String> code = new HashMap<Long, String>();
				for (long n = Math.max(mRead, written - depth); n < written; n++) {
					long address = word(buffer, (int) (4 * (n % depth)));
					if (!code.containsKey(address))
						code.put(address, String.format(".word 0x%08x", word(memory(p, address, 4), 0)));
					records.add((mLast < 0 || address == mLast + 4 ? "linear" : "branch") + "\t" + n + "\t0x"
							+ Long.toHexString(address) + "\t" + function(address) + "\t\t\t" + code.get(address));
					mLast = address;
				}
				mRead = written;
			}
		} catch (RuntimeException e) {
			// the engine is gone
		}
		return records;
	}

	/** The name of the function of the given ELF file whose code holds the address, or "" for none. */
	synchronized String function(String targetImage, long address) {
		load(targetImage);
		return function(address);
	}

	/** The name of the function symbol whose code holds the address, or "" for none. */
	private String function(long address) {
		Map.Entry<Long, String[]> f = mFunctions.floorEntry(address);
		return f != null && address < f.getKey() + Math.max(1, Long.parseLong(f.getValue()[1])) ? f.getValue()[0] : "";
	}

	/** Reads the defined function symbols (STT_FUNC of SHT_SYMTAB: name, value, size) of the ELF file, once. */
	private void load(String image) {
		File file = image == null || image.length() == 0 ? null : new File(image);
		if (file == null || (image.equals(mImage) && file.lastModified() == mImageTime))
			return;
		mImage = image;
		mImageTime = file.lastModified();
		mFunctions = new TreeMap<Long, String[]>();
		try {
			byte[] bytes = Files.readAllBytes(file.toPath());
			if (bytes.length < 52 || bytes[0] != 0x7f || bytes[1] != 'E' || bytes[2] != 'L' || bytes[3] != 'F')
				return;
			ByteBuffer b = ByteBuffer.wrap(bytes).order(bytes[5] == 2 ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
			boolean wide = bytes[4] == 2;
			int shoff = (int) word(b, wide ? 40 : 32, wide);
			int shentsize = b.getShort(wide ? 58 : 46) & 0xFFFF, shnum = b.getShort(wide ? 60 : 48) & 0xFFFF;
			for (int i = 0; i < shnum; i++) {
				int s = shoff + i * shentsize;
				if (b.getInt(s + 4) != 2) // SHT_SYMTAB
					continue;
				long offset = word(b, s + (wide ? 24 : 16), wide), size = word(b, s + (wide ? 32 : 20), wide);
				long entsize = word(b, s + (wide ? 56 : 36), wide);
				int strs = (int) word(b, shoff + b.getInt(s + (wide ? 40 : 24)) * shentsize + (wide ? 24 : 16), wide);
				for (long e = offset; e + entsize <= offset + size; e += entsize) {
					int sym = (int) e;
					if ((b.get(sym + (wide ? 4 : 12)) & 0xF) != 2 || b.getShort(sym + (wide ? 6 : 14)) == 0) // STT_FUNC, defined
						continue;
					StringBuilder name = new StringBuilder();
					for (int c = strs + b.getInt(sym); b.get(c) != 0; c++)
						name.append((char) b.get(c));
					mFunctions.put(word(b, sym + (wide ? 8 : 4), wide),
							new String[] { name.toString(), Long.toString(word(b, sym + (wide ? 16 : 8), wide)) });
				}
			}
		} catch (IOException | RuntimeException e) {
			// not a readable ELF file: no functions
		}
	}

	private static long word(ByteBuffer b, int offset, boolean wide) {
		return wide ? b.getLong(offset) : b.getInt(offset) & 0xFFFFFFFFL;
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
