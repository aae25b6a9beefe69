/* Stand-in for the analysis engine: the memory calls a collection recorded, replayed. Each is
 * object.N.call.M = call type, function, pool, block size, block address, task id, task name, caller, caller's
 * caller; a call whose type ends in "free" gives back the block at its address, any other takes one. The replay
 * yields the usage per call type, function and pool (MemCallRec) and the errors (MemErrRec): a free of a block
 * that is not taken, and each block still taken at the end (a leak). */
package analysisengine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.elnerix.analysis.stubs.DataObjM.MemCall_DataObjDefPackage.MemCallRec;
import com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDefPackage.MemErrRec;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;

class MemCalls {
	final List<MemCallRec> usage = new ArrayList<>();
	final List<MemErrRec> errors = new ArrayList<>();

	MemCalls(Properties p, String key) throws DataObjException {
		Map<String, MemCallRec> groups = new LinkedHashMap<>();
		Map<String, long[]> totals = new HashMap<>();
		// the blocks taken: address -> the call that took it and its group
		Map<String, String[]> taken = new LinkedHashMap<>();
		Map<String, MemCallRec> takenBy = new HashMap<>();
		for (int i = 0; p.getProperty(key + "call." + i) != null; i++) {
			String line = p.getProperty(key + "call." + i);
			String[] v;
			int size;
			try {
				v = Records.values(line, 9);
				size = Integer.parseInt(v[3]);
				Integer.parseInt(v[5]);
			} catch (RuntimeException e) {
				throw new DataObjException("bad memory call " + line);
			}
			String group = v[0] + "\n" + v[1] + "\n" + v[2];
			MemCallRec r = groups.get(group);
			if (r == null)
				groups.put(group, r = new MemCallRec(v[0], shortName(v[1]), v[1], Integer.parseInt(v[2]), 0, size, size, 0, 0, 0, 0, 0, 0));
			r.numCalls++;
			r.minBlock = Math.min(r.minBlock, size);
			r.maxBlock = Math.max(r.maxBlock, size);
			r.totalMem += size;
			r.avgBlock = r.totalMem / r.numCalls;
			if (v[0].endsWith("free")) {
				String[] call = taken.remove(v[4]);
				if (call == null) {
					errors.add(error("Invalid free", v));
				} else {
					takenBy.remove(v[4]).currentMem -= Integer.parseInt(call[3]);
				}
			} else {
				taken.put(v[4], v);
				takenBy.put(v[4], r);
				r.currentMem += size;
				r.maxMem = Math.max(r.maxMem, r.currentMem);
			}
		}
		for (String[] call : taken.values())
			errors.add(error("Memory leak", call));
		long current = 0, max = 0;
		for (MemCallRec r : groups.values()) {
			current += r.currentMem;
			max += r.maxMem;
		}
		for (MemCallRec r : groups.values()) {
			r.pctCurrentMem = current == 0 ? 0 : 100.0 * r.currentMem / current;
			r.pctMaxMem = max == 0 ? 0 : 100.0 * r.maxMem / max;
			usage.add(r);
		}
	}

	private static MemErrRec error(String kind, String[] call) {
		return new MemErrRec(kind, call[0], Integer.parseInt(call[3]), Integer.parseInt(call[5]), call[6], shortName(call[1]), shortName(call[7]),
				shortName(call[8]));
	}

	/** A function's name without its scope and parameters: ns::f(int) is f. */
	static String shortName(String name) {
		int paren = name.indexOf('(');
		String n = paren < 0 ? name : name.substring(0, paren);
		return n.substring(n.lastIndexOf(':') + 1);
	}
}
