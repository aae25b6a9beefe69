/* Stand-in for the analysis engine: a hierarchical performance data object of a data file
 * (DataObjM::Edge_DataObjDef). Its input is the function entries and exits the collection recorded, in order:
 * object.N.event.M = enter or exit, function, tick. From them it computes per function the calls, the inclusive
 * and exclusive ticks (with their least, most and mean) and their shares of all ticks and calls, and per caller and
 * callee pair (edge) the calls, the inclusive ticks and their share of the caller's and of the callee's time. The
 * functions, numbered from 0 in the order they were first entered, can be narrowed by a filter expression and
 * searched with a find expression (Expr). */
package analysisengine;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPOA;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.CallStackRec;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.EdgeRec;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.FuncRec;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper;

class EdgeObj extends Edge_DataObjDefPOA implements DataObj {
	private static final String[] METRICS = { "Ticks" };
	private static final String[] FIELDS = { "Function", "Calls#", "Inclusive#", "MinInclusive#", "MaxInclusive#", "AvgInclusive.", "Exclusive#",
			"MinExclusive#", "MaxExclusive#", "AvgExclusive.", "PctInclusive.", "PctExclusive.", "PctCalls.", "CodeSize#" };
	private final Properties p;
	final String key;
	private final Progress progress = new Progress();
	/** The filters and finds made so far, by id (from 1): the indexes of the functions that meet them. */
	private final List<List<Integer>> filters = new ArrayList<>(), finds = new ArrayList<>();
	private int activeMetric;
	private List<FuncRec> funcs;
	private List<EdgeRec> edges;
	private long totalTicks, totalCalls;
	private CallStackRec[] maxCallStack;

	EdgeObj(Properties p, String key) {
		this.p = p;
		this.key = key;
	}

	public Properties props() {
		return p;
	}

	public String key() {
		return key;
	}

	private synchronized void compute() throws DataObjException {
		if (funcs != null)
			return;
		Map<String, FuncRec> byName = new LinkedHashMap<>();
		Map<String, EdgeRec> byPair = new LinkedHashMap<>();
		// open calls: function, entry tick, ticks spent in its callees
		Deque<Object[]> stack = new ArrayDeque<>();
		List<FuncRec> funcList = new ArrayList<>();
		List<CallStackRec> deepest = new ArrayList<>();
		long first = -1, last = 0;
		for (int i = 0; p.getProperty(key + "event." + i) != null; i++) {
			String line = p.getProperty(key + "event." + i);
			String[] v;
			long tick;
			try {
				v = Records.values(line, 3);
				tick = Long.parseLong(v[2]);
			} catch (RuntimeException e) {
				throw new DataObjException("bad event " + line);
			}
			if (first < 0)
				first = tick;
			last = tick;
			if (v[0].equals("enter")) {
				if (!byName.containsKey(v[1])) {
					FuncRec f = new FuncRec(funcList.size(), MemCalls.shortName(v[1]), v[1], "", 0, 0, 0, 0, 0, 0, Long.MAX_VALUE, 0, 0, Long.MAX_VALUE, 0, 0,
							0, 0, 0, 0);
					byName.put(v[1], f);
					funcList.add(f);
				}
				stack.push(new Object[] { v[1], tick, 0L });
				if (stack.size() > deepest.size()) {
					deepest.clear();
					stack.descendingIterator().forEachRemaining(c -> deepest.add(new CallStackRec(byName.get(c[0]).funcId, 0)));
				}
				continue;
			}
			Object[] call = stack.poll();
			if (!v[0].equals("exit") || call == null || !call[0].equals(v[1]))
				throw new DataObjException("exit without its entry: " + line);
			long inclusive = tick - (Long) call[1], exclusive = inclusive - (Long) call[2];
			FuncRec f = byName.get(v[1]);
			f.numCalls++;
			f.hierTicks += inclusive;
			f.selfTicks += exclusive;
			f.minHierTicks = Math.min(f.minHierTicks, inclusive);
			f.maxHierTicks = Math.max(f.maxHierTicks, inclusive);
			f.minSelfTicks = Math.min(f.minSelfTicks, exclusive);
			f.maxSelfTicks = Math.max(f.maxSelfTicks, exclusive);
			Object[] parent = stack.peek();
			if (parent != null) {
				parent[2] = (Long) parent[2] + inclusive;
				FuncRec caller = byName.get(parent[0]);
				EdgeRec e = byPair.computeIfAbsent(parent[0] + "\n" + v[1], k -> new EdgeRec(caller.funcId, caller.funcShortName, caller.funcLongName,
						f.funcId, f.funcShortName, f.funcLongName, 0, "", 0, 0, 0, Long.MAX_VALUE, 0, 0, 0, 0));
				e.numCalls++;
				e.hierTicks += inclusive;
				e.minHierTicks = Math.min(e.minHierTicks, inclusive);
				e.maxHierTicks = Math.max(e.maxHierTicks, inclusive);
			}
		}
		totalTicks = Math.max(0, last - first);
		totalCalls = 0;
		for (FuncRec f : funcList)
			totalCalls += f.numCalls;
		for (FuncRec f : funcList) {
			if (f.numCalls == 0)
				f.minHierTicks = f.minSelfTicks = 0;
			f.partialHierTicks = f.hierTicks;
			f.partialSelfTicks = f.selfTicks;
			f.avgHierTicks = f.numCalls == 0 ? 0 : (double) f.hierTicks / f.numCalls;
			f.avgSelfTicks = f.numCalls == 0 ? 0 : (double) f.selfTicks / f.numCalls;
			f.pctInclusiveTime = totalTicks == 0 ? 0 : 100.0 * f.hierTicks / totalTicks;
			f.pctExclusiveTime = totalTicks == 0 ? 0 : 100.0 * f.selfTicks / totalTicks;
			f.pctTotalCalls = totalCalls == 0 ? 0 : 100.0 * f.numCalls / totalCalls;
		}
		for (EdgeRec e : byPair.values()) {
			e.avgHierTicks = (double) e.hierTicks / e.numCalls;
			e.pctCallerTime = 100.0 * e.hierTicks / Math.max(1, funcList.get(e.callerId).hierTicks);
			e.pctCalleeTime = 100.0 * e.hierTicks / Math.max(1, funcList.get(e.calleeId).hierTicks);
		}
		funcs = funcList;
		edges = new ArrayList<>(byPair.values());
		maxCallStack = deepest.toArray(new CallStackRec[0]);
	}

	/** Per caller and callee pair the recorded calls, in the order the pairs were first seen. */
	synchronized List<EdgeRec> edges() throws DataObjException {
		compute();
		return edges;
	}

	/** The functions, numbered from 0 in the order first entered. */
	synchronized List<FuncRec> functions() throws DataObjException {
		compute();
		return funcs;
	}

	/** The function numbered id (from 0, in the order first entered). */
	synchronized FuncRec function(int id) throws DataObjException {
		compute();
		return funcs.get(id);
	}

	private static Map<String, Object> fields(FuncRec f) {
		Object[] values = { f.funcShortName, (long) f.numCalls, f.hierTicks, f.minHierTicks, f.maxHierTicks, f.avgHierTicks, f.selfTicks, f.minSelfTicks,
				f.maxSelfTicks, f.avgSelfTicks, f.pctInclusiveTime, f.pctExclusiveTime, f.pctTotalCalls, (long) f.codeSizeInfo };
		Map<String, Object> m = new HashMap<>();
		for (int i = 0; i < FIELDS.length; i++)
			m.put(FIELDS[i].replaceAll("[#.]$", ""), values[i]);
		return m;
	}

	/** The functions a filter keeps (0: all), in their order. */
	private synchronized List<FuncRec> view(int filter) throws DataObjException {
		compute();
		if (filter <= 0 || filter > filters.size())
			return funcs;
		List<FuncRec> out = new ArrayList<>();
		for (int i : filters.get(filter - 1))
			out.add(funcs.get(i));
		return out;
	}

	private List<Integer> matching(String expression, List<FuncRec> among) throws DataObjException {
		List<Integer> rows = new ArrayList<>();
		try {
			Expr expr = new Expr(expression);
			for (int i = 0; i < among.size(); i++)
				if (expr.matches(fields(among.get(i))))
					rows.add(i);
		} catch (ExpSyntaxException e) {
			throw new DataObjException(e.msg);
		}
		return rows;
	}

	public FuncRec[] getFuncData(int page, int filter) throws DataObjException {
		return Records.page(view(filter).toArray(new FuncRec[0]), page, getPageSize());
	}

	public int getFuncPageCount(int filter) throws DataObjException {
		return Records.pageCount(view(filter).toArray(), getPageSize());
	}

	/** The deepest nesting of calls, from the outermost function. */
	public CallStackRec[] getMaxCallStack() {
		try {
			compute();
		} catch (DataObjException e) {
			return new CallStackRec[0];
		}
		return maxCallStack;
	}

	/** The edges into and out of the function. */
	public EdgeRec[] getEdgeData(int funcId, int page, int filter) throws DataObjException {
		compute();
		List<EdgeRec> out = new ArrayList<>();
		for (EdgeRec e : edges)
			if (e.callerId == funcId || e.calleeId == funcId)
				out.add(e);
		return Records.page(out.toArray(new EdgeRec[0]), page, getPageSize());
	}

	public int getEdgePageCount(int funcId, int filter) throws DataObjException {
		return Records.pageCount(getEdgeData(funcId, 0, filter), getPageSize());
	}

	/** Keeps the functions that meet the expression; answers the filter's id. */
	public synchronized int filterData(String expression, boolean cached) throws DataObjException {
		compute();
		List<Integer> rows = matching(expression, funcs);
		filters.add(rows);
		return filters.size();
	}

	/** Finds the functions of the filter's rows that meet the expression; answers the find's id. */
	public synchronized int findData(String expression, int filter, boolean cached) throws DataObjException {
		finds.add(matching(expression, view(filter)));
		return finds.size();
	}

	public synchronized int getFindCount(int find) throws DataObjException {
		if (find <= 0 || find > finds.size())
			throw new DataObjException("no find " + find);
		return finds.get(find - 1).size();
	}

	/** The rows found, from the from-th to the to-th match; a row counts from 1. */
	public synchronized int[] getFindData(int find, int from, int to) throws DataObjException {
		List<Integer> rows = finds.get(find - 1);
		List<Integer> out = new ArrayList<>();
		for (int i = Math.max(0, from); i <= to && i < rows.size(); i++)
			out.add(rows.get(i) + 1);
		return out.stream().mapToInt(Integer::intValue).toArray();
	}

	/** Writes the functions, a line each with the values of their columns, to a CSV file. */
	public void exportData(String file) {
		try (java.io.Writer w = new java.io.FileWriter(file)) {
			compute();
			StringBuilder head = new StringBuilder();
			for (String name : FIELDS)
				head.append(head.length() > 0 ? "," : "").append(name.replaceAll("[#.]$", ""));
			w.write(head + "\n");
			for (FuncRec f : funcs) {
				Map<String, Object> values = fields(f);
				StringBuilder line = new StringBuilder();
				for (String name : FIELDS)
					line.append(line.length() > 0 ? "," : "").append(values.get(name.replaceAll("[#.]$", "")));
				w.write(line + "\n");
			}
		} catch (java.io.IOException | DataObjException e) {
			System.err.println("cannot export to " + file + ": " + e);
		}
	}

	public FieldInfo[] getFuncFieldInfo() {
		return Records.fields(FIELDS);
	}

	public FieldInfo[] getEdgeFieldInfo() {
		return Records.fields("Caller", "Callee", "Calls#", "Inclusive#", "MinInclusive#", "MaxInclusive#", "AvgInclusive.", "PctCalleeTime.",
				"PctCallerTime.");
	}

	public int getTotalTicks() {
		try {
			compute();
		} catch (DataObjException e) {
			return 0;
		}
		return (int) totalTicks;
	}

	public int getTotalCalls() {
		try {
			compute();
		} catch (DataObjException e) {
			return 0;
		}
		return (int) totalCalls;
	}

	public String[] getMetricNames() {
		return METRICS;
	}

	public int getActiveMetric() {
		return activeMetric;
	}

	public void setActiveMetric(int metric) {
		activeMetric = metric;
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

	public ProgressMonitorDef getProgressMonitor() {
		return ProgressMonitorDefHelper.narrow(Engine.ref(progress));
	}

	/** What was recorded is read once from the file: nothing new arrives (0); 2 when nothing was recorded. */
	public int reInit() {
		return p.getProperty(key + "event.0") == null ? 2 : 0;
	}
}
