/* Stand-in for the analysis engine: the decoded trace of an HCS08 or ColdFire V1 trace data object, written to the
 * binary files the trace viewer reads (<base>.trace, .tracetimeline, .source, .assembly).
 * Its input is what the object holds: the program's functions, object.N.function.K = name, with their
 * instructions, object.N.function.K.insn.I = address, disassembly, raw bytes (hex), source file, first line, last line;
 * and the trace collected, object.N.trace.M = kind (insn, branch, call, return, read, write), address, cycles. An
 * instruction of no known function is written as a break in the trace; a filter writes the trace again with the lines
 * it keeps. The files go to the engine's temporary
 * folder and are deleted when it ends. */
package analysisengine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionDisassemblyInfoRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec;

class TraceFiles {
	private static final int FUNC_ID_SIZE = 2;
	/** the event kinds of a trace line, as the viewer decodes them */
	private static final Map<String, Integer> KINDS = Map.of("insn", 5, "call", 1, "return", 2, "branch", 3, "read", 0x10, "write", 0x08);
	final String base;
	int lines;
	FunctionRec[] functions;
	FunctionDisassemblyInfoRec[] infos;
	/** per function its instructions (address, disassembly, raw bytes, ...) by address, and how often and in
	 * how many cycles each ran */
	final List<String[][]> code = new ArrayList<>();
	long[][] passes, cycles;
	/** per trace line its address, function, event kind and cycles, and its fields as the viewer's find and filter
	 * name them (getFieldInfo) */
	private final List<long[]> trace = new ArrayList<>();
	final List<Map<String, Object>> records = new ArrayList<>();

	TraceFiles(Properties p, String key, File dir) throws IOException {
		base = new File(dir, "trace-" + p.getProperty(key + "guid", "")).getPath();
		for (String ext : new String[] { ".source", ".assembly", ".trace", ".tracetimeline" })
			new File(base + ext).deleteOnExit();
		for (int k = 0; p.getProperty(key + "function." + k) != null; k++) {
			List<String[]> insns = new ArrayList<>();
			for (int i = 0; p.getProperty(key + "function." + k + ".insn." + i) != null; i++)
				insns.add(Records.values(p.getProperty(key + "function." + k + ".insn." + i), 6));
			insns.sort(Comparator.comparingLong(v -> Long.decode(v[0])));
			code.add(insns.toArray(new String[0][]));
		}
		functions = new FunctionRec[code.size()];
		passes = new long[code.size()][];
		cycles = new long[code.size()][];
		infos = new FunctionDisassemblyInfoRec[code.size()];
		try (OutputStream source = new FileOutputStream(base + ".source"); OutputStream assembly = new FileOutputStream(base + ".assembly")) {
			int sourcePos = 0, assemblyPos = 0;
			for (int k = 0; k < code.size(); k++) {
				String[][] insns = code.get(k);
				passes[k] = new long[insns.length];
				cycles[k] = new long[insns.length];
				List<String> files = new ArrayList<>();
				long start = insns.length == 0 ? 0 : Long.decode(insns[0][0]), end = start;
				infos[k] = new FunctionDisassemblyInfoRec("", sourcePos, assemblyPos, insns.length);
				for (String[] v : insns) {
					byte[] asm = v[1].getBytes(StandardCharsets.ISO_8859_1), raw = new BigInteger("01" + v[2].replace(" ", ""), 16).toByteArray();
					raw = java.util.Arrays.copyOfRange(raw, 1, raw.length);
					if (!files.contains(v[3]))
						files.add(v[3]);
					long address = Long.decode(v[0]);
					end = Math.max(end, address + raw.length);
					source.write(le(asm.length, 1));
					source.write(le(raw.length, 1));
					source.write(le(address, 4));
					source.write(le(files.indexOf(v[3]), 1));
					source.write(le(Long.parseLong(v[4]), 4));
					source.write(le(Long.parseLong(v[5]), 4));
					assembly.write(asm);
					assembly.write(raw);
					sourcePos += 15;
					assemblyPos += asm.length + raw.length;
				}
				infos[k].sourceFileNames = String.join(";", files);
				functions[k] = new FunctionRec(k + 1, BigInteger.valueOf(start).toByteArray(), p.getProperty(key + "function." + k), (int) (end - start), 0);
			}
		}
		for (int m = 0; p.getProperty(key + "trace." + m) != null; m++) {
			String[] v = Records.values(p.getProperty(key + "trace." + m), 3);
			long address = Long.decode(v[1]), cycles = Long.parseLong(v[2]);
			int kind = KINDS.getOrDefault(v[0], 0), function = 0;
			Map<String, Object> r = new LinkedHashMap<>(Map.of("Function", "", "Idx", (long) m, "Address", address, "Assembly", "",
					"RawBytes", "", "Cycles", cycles));
			if (kind < 8) {
				int[] at = instructionAt(address);
				function = at[0];
				if (function < 0) {
					kind = 0;
					function = 0;
				} else {
					functions[function].count++;
					passes[function][at[1]]++;
					this.cycles[function][at[1]] += cycles;
					r.put("Function", functions[function].funcName);
					r.put("Assembly", code.get(function)[at[1]][1]);
					r.put("RawBytes", code.get(function)[at[1]][2]);
				}
			}
			trace.add(new long[] { address, function, kind, cycles });
			records.add(r);
		}
		write(null);
	}

	/** Writes the trace lines of the rows (all where null), in order, to the trace files; lines is their count. */
	void write(List<Integer> rows) throws IOException {
		try (OutputStream out = new FileOutputStream(base + ".trace"); OutputStream timeline = new FileOutputStream(base + ".tracetimeline")) {
			long previous = -1;
			for (lines = 0; lines < (rows == null ? trace.size() : rows.size()); lines++) {
				long[] t = trace.get(rows == null ? lines : rows.get(lines));
				if (t[2] != 0 && t[2] < 8 && t[1] != previous) {
					timeline.write(le(t[1], FUNC_ID_SIZE));
					timeline.write(le(lines, 4));
					previous = t[1];
				}
				out.write(le(t[0], 3));
				out.write(le(t[1], FUNC_ID_SIZE));
				out.write(new byte[3 + FUNC_ID_SIZE]);
				out.write(le(t[2], 1));
				out.write(new byte[4 + 1 + 1]);
				out.write(le(t[3], 2));
			}
		}
	}

	/** The function and the instruction of it at the address; -1 where no function has one there. */
	private int[] instructionAt(long address) {
		for (int k = 0; k < code.size(); k++)
			for (int i = 0; i < code.get(k).length; i++)
				if (Long.decode(code.get(k)[i][0]) == address)
					return new int[] { k, i };
		return new int[] { -1, -1 };
	}

	/** The number in size bytes, little-endian; three bytes hold the high byte first, then the low two. */
	private static byte[] le(long value, int size) {
		if (size == 3)
			return new byte[] { (byte) (value >> 16), (byte) value, (byte) (value >> 8) };
		byte[] b = new byte[size];
		for (int i = 0; i < size; i++)
			b[i] = (byte) (value >> (8 * i));
		return b;
	}
}
