/* Stand-in for the analysis engine: a simulator trace data object of a data file (DataObjM::SimTrace_DataObjDef).
 * Its input is the instructions the simulator ran, in order: object.N.insn.M = pc, disassembly, cycle count after
 * the instruction, source file, source line, description and, where the simulator measured them, its ten stall
 * counters (noPCUBubble ... twoCyclesInstr). It hands out the rows the viewer asks for (setDataInterval, then
 * getData), narrows them to a filter expression, finds the next row that meets one and writes rows to a CSV file. */
package analysisengine;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPOA;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.Bookmark;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.SimTraceRec;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;

class SimTraceObj extends SimTrace_DataObjDefPOA implements DataObj {
	static final String[] STALLS = { "noPCUBubble", "pipeFlush", "COForException", "progMemStarv", "nineWordStarv", "unalignStarv",
			"interlockBubble", "dataMemBHRBubble", "dataMemNBHRBubble", "twoCyclesInstr" };
	/** The trace viewer's column names and the fields they show; the first "Time in cycles" is the delta. */
	private static final String[][] COLUMNS = { { "EvtIdx", "EvtIdx" }, { "Disassembly", "Disassembly" }, { "Description", "Description" },
			{ "PC Value", "PC" }, { "Time in cycles", "DeltaCycles" }, { "Time in cycles", "Cycles" } };
	private final Properties p;
	final String key;
	private final TraceView view = new TraceView();
	private int from, to;

	SimTraceObj(Properties p, String key) {
		this.p = p;
		this.key = key;
	}

	public Properties props() {
		return p;
	}

	public String key() {
		return key;
	}

	/** The recorded instructions as the viewer's fields, by name. */
	List<Map<String, Object>> instructions() throws DataObjException {
		List<Map<String, Object>> recs = new ArrayList<>();
		long before = 0;
		for (int i = 0; p.getProperty(key + "insn." + i) != null; i++) {
			String line = p.getProperty(key + "insn." + i);
			Map<String, Object> r = new LinkedHashMap<>();
			try {
				String[] v = Records.values(line, 6);
				r.put("EvtIdx", (long) i + 1);
				r.put("PC", Long.decode(v[0]));
				r.put("Disassembly", v[1]);
				long cycles = Long.parseLong(v[2]);
				r.put("Cycles", cycles);
				r.put("DeltaCycles", cycles - before);
				before = cycles;
				r.put("SrcFile", v[3]);
				r.put("SrcLine", Long.parseLong(v[4]));
				r.put("Description", v[5]);
				for (int s = 0; s < STALLS.length && v.length > 6; s++)
					r.put(STALLS[s], Long.parseLong(v[6 + s]));
			} catch (RuntimeException e) {
				throw new DataObjException("bad instruction " + line);
			}
			recs.add(r);
		}
		return recs;
	}

	/** The rows shown: the indexes of the records that meet the filter, all without one. */
	private List<Integer> view() throws DataObjException {
		return view.rows(instructions().size());
	}

	private static SimTraceRec rec(Map<String, Object> r) {
		SimTraceRec t = new SimTraceRec();
		t.evtIdx = ((Long) r.get("EvtIdx")).intValue();
		t.disassembly = (String) r.get("Disassembly");
		t.codeDesc = (String) r.get("Description");
		t.pc = java.nio.ByteBuffer.allocate(4).putInt(((Long) r.get("PC")).intValue()).array();
		t.sp = new byte[4];
		t.cycles = (Long) r.get("Cycles");
		t.deltaCycles = (Long) r.get("DeltaCycles");
		t.srcFileName = (String) r.get("SrcFile");
		t.srcLine = ((Long) r.get("SrcLine")).intValue();
		t.destFileName = "";
		if (r.containsKey(STALLS[0])) {
			t.stallsValid = 1;
			t.noPCUBubble = ((Long) r.get("noPCUBubble")).intValue();
			t.pipeFlush = ((Long) r.get("pipeFlush")).intValue();
			t.COForException = ((Long) r.get("COForException")).intValue();
			t.progMemStarv = ((Long) r.get("progMemStarv")).intValue();
			t.nineWordStarv = ((Long) r.get("nineWordStarv")).intValue();
			t.unalignStarv = ((Long) r.get("unalignStarv")).intValue();
			t.interlockBubble = ((Long) r.get("interlockBubble")).intValue();
			t.dataMemBHRBubble = ((Long) r.get("dataMemBHRBubble")).intValue();
			t.dataMemNBHRBubble = ((Long) r.get("dataMemNBHRBubble")).intValue();
			t.twoCyclesInstr = ((Long) r.get("twoCyclesInstr")).intValue();
		}
		return t;
	}

	public synchronized void setDataInterval(int from, int to) {
		this.from = from;
		this.to = to;
	}

	/** The rows of the interval set last. */
	public synchronized SimTraceRec[] getData(int start, int filter) throws DataObjException {
		List<Map<String, Object>> recs = instructions();
		List<Integer> rows = view();
		List<SimTraceRec> out = new ArrayList<>();
		for (int i = Math.max(0, from); i <= to && i < rows.size(); i++)
			out.add(rec(recs.get(rows.get(i))));
		return out.toArray(new SimTraceRec[0]);
	}

	public int getTotalRecCount(int filter) throws DataObjException {
		return view().size();
	}

	public int getPageCount(int filter) throws DataObjException {
		return (view().size() + getPageSize() - 1) / getPageSize();
	}

	/** The viewer's find and filter requests on the rows shown (TraceView). */
	public synchronized String traceFindFilterData(String expression, boolean find, int start, boolean wrap) {
		try {
			return view.findFilter(instructions(), expression, find, start, wrap);
		} catch (DataObjException e) {
			return "error: " + e.msg;
		}
	}

	public FieldInfo[] getFieldInfo() {
		String[] names = new String[8 + STALLS.length];
		String[] first = { "EvtIdx#", "Disassembly", "Description", "PC#", "Cycles#", "DeltaCycles#", "SrcFile", "SrcLine#" };
		System.arraycopy(first, 0, names, 0, first.length);
		for (int i = 0; i < STALLS.length; i++)
			names[first.length + i] = STALLS[i] + "#";
		return Records.fields(names);
	}

	/** Appends count rows from row start, the named columns of each, to the CSV file; the first rows start it. */
	public synchronized void exportData2CSV(String file, String[] columns, long start, long count) {
		try (Writer w = new FileWriter(file, start > 0)) {
			if (start == 0)
				w.write(String.join(",", columns) + "\n");
			List<Map<String, Object>> recs = instructions();
			List<Integer> rows = view();
			for (long i = start; i < start + count && i < rows.size(); i++) {
				Map<String, Object> r = recs.get(rows.get((int) i));
				StringBuilder line = new StringBuilder();
				boolean[] used = new boolean[COLUMNS.length];
				for (int c = 0; c < columns.length; c++) {
					Object value = r.get(columns[c]);
					for (int k = 0; value == null && k < COLUMNS.length; k++)
						if (!used[k] && COLUMNS[k][0].equals(columns[c])) {
							used[k] = true;
							value = r.get(COLUMNS[k][1]);
						}
					if (value instanceof Long && columns[c].equals("PC Value"))
						value = String.format("0x%08X", value);
					line.append(c > 0 ? "," : "").append(value == null ? "" : value);
				}
				w.write(line + "\n");
			}
		} catch (IOException | DataObjException e) {
			System.err.println("cannot export to " + file + ": " + e);
		}
	}

	public boolean isDoneProcessing() {
		return true;
	}

	public boolean filterInProgress() {
		return false;
	}

	public boolean findInProgress() {
		return false;
	}

	public void cancelFilter() {
	}

	public void cancelFind() {
	}

	public Bookmark[] getBookmarks(int filter) {
		return new Bookmark[0];
	}

	public int getPageSizeResetPrev() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.InstructionInfo[] getDisassembly(byte[] a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.MixedInstructionInfo[] getMixed(byte[] a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	/** What was recorded is read once from the file: nothing new arrives (0); 2 when nothing was recorded. */
	public int reInit() {
		return p.getProperty(key + "insn.0") == null ? 2 : 0;
	}

	public java.lang.String getFileName(byte[] a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}
}
