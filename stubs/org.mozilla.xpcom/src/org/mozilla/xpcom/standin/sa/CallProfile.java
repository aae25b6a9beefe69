/*
 * Stand-in for the native critical code consumer's performance and call tree results: the calls that a
 * program trace (TraceEvents records) made, found from the functions its records ran in. Entering a
 * function that is not on the call stack is a call from the function on top (the first from <root>);
 * reaching a function lower on the stack returns to it. A record lasts until the next one's timestamp
 * (the last one tick). Written as flat profiler files: <base>.perf, the functions (calls, inclusive and
 * exclusive time) each linked to the table of its call pairs, and <base>.calltree, the call pairs with
 * their function ids, call site, source, share of the caller's and the callee's calls, and marks of the
 * stack of the largest time and of the deepest stack.
 */
package org.mozilla.xpcom.standin.sa;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CallProfile {

	static final String ROOT = "<root>";

	static class Pair {
		final String caller, callee;
		long calls, inclusive, callSite = -1;
		String file = "unknown", line = "0";
		boolean maxTime, maxDepth;

		Pair(String caller, String callee) {
			this.caller = caller;
			this.callee = callee;
		}
	}

	private final Map<String, Integer> mIds = new LinkedHashMap<String, Integer>();
	private final Map<String, long[]> mFunctions = new LinkedHashMap<String, long[]>(); // calls, inclusive, exclusive
	private final Map<String, Pair> mPairs = new LinkedHashMap<String, Pair>();

	CallProfile(List<String> records) {
		mIds.put(ROOT, 0);
		List<String[]> program = new ArrayList<String[]>();
		for (String r : records)
			if (TraceEvents.isProgram(r)) {
				String[] f = (r + "\t\t\t\t\t\t\t").split("\t", -1);
				if (f[3].trim().length() > 0)
					program.add(f);
			}
		List<Pair> stack = new ArrayList<Pair>();
		List<Long> entries = new ArrayList<Long>();
		List<Pair> deepest = new ArrayList<Pair>();
		for (int i = 0; i < program.size(); i++) {
			String[] f = program.get(i);
			String function = f[3].trim();
			long time = time(f, i), end = i + 1 < program.size() ? time(program.get(i + 1), i + 1) : time + 1;
			int at = stack.size() - 1;
			while (at >= 0 && !stack.get(at).callee.equals(function))
				at--;
			if (at >= 0) {
				close(stack, entries, at + 1, time);
			} else {
				String caller = stack.isEmpty() ? ROOT : stack.get(stack.size() - 1).callee;
				Pair pair = mPairs.get(caller + "\t" + function);
				if (pair == null) {
					mPairs.put(caller + "\t" + function, pair = new Pair(caller, function));
					if (!mIds.containsKey(function))
						mIds.put(function, mIds.size());
				}
				pair.calls++;
				if (i > 0 && pair.callSite < 0) {
					String[] site = program.get(i - 1);
					pair.callSite = address(site[2]);
					int colon = site[4].lastIndexOf(':');
					if (colon > 0) {
						pair.file = site[4].substring(0, colon).trim();
						pair.line = site[4].substring(colon + 1).trim();
					}
				}
				function(function)[0]++;
				stack.add(pair);
				entries.add(time);
				if (stack.size() > deepest.size())
					deepest = new ArrayList<Pair>(stack);
			}
			function(function)[2] += end - time;
			if (i + 1 == program.size())
				close(stack, entries, 0, end);
		}
		for (Pair p : deepest)
			p.maxDepth = true;
		// the stack of the largest time: from the root, the call pair of the largest inclusive time at each level
		List<String> path = new ArrayList<String>();
		for (String caller = ROOT; caller != null;) {
			path.add(caller);
			Pair heaviest = null;
			for (Pair p : mPairs.values())
				if (p.caller.equals(caller) && !path.contains(p.callee) && (heaviest == null || p.inclusive > heaviest.inclusive))
					heaviest = p;
			caller = heaviest == null ? null : heaviest.callee;
			if (heaviest != null)
				heaviest.maxTime = true;
		}
	}

	private long[] function(String name) {
		long[] f = mFunctions.get(name);
		if (f == null)
			mFunctions.put(name, f = new long[3]);
		return f;
	}

	/** Returns from the calls on the stack from the given depth up, at the given time. */
	private void close(List<Pair> stack, List<Long> entries, int depth, long time) {
		while (stack.size() > depth) {
			Pair p = stack.remove(stack.size() - 1);
			long spent = time - entries.remove(entries.size() - 1);
			p.inclusive += spent;
			function(p.callee)[1] += spent;
		}
	}

	private static long time(String[] f, int index) {
		try {
			return Long.parseLong(f[1].trim());
		} catch (NumberFormatException e) {
			return index;
		}
	}

	private static long address(String text) {
		try {
			return Long.parseLong(text.trim().replaceFirst("^0[xX]", ""), 16);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static String cell(Object value) {
		return "\"" + String.valueOf(value).replace("\"", "\\\"") + "\"";
	}

	/** The share of the pair's calls in the given total, in percent. */
	private static String percent(long calls, long total) {
		return String.format(java.util.Locale.ROOT, "%.2f", total == 0 ? 0.0 : 100.0 * calls / total);
	}

	private long callsBy(String caller) {
		long n = 0;
		for (Pair p : mPairs.values())
			n += p.caller.equals(caller) ? p.calls : 0;
		return n;
	}

	/** Writes the performance results: the functions, each linked to the table of its call pairs. */
	void writePerformance(File file, String executablePath) {
		List<String> lines = new ArrayList<String>();
		lines.add("**1 performance of " + executablePath);
		lines.add("**lines");
		lines.add("\"Function\": \"Name\"(width 200); \"Number of calls\"(int); \"Inclusive Time\"(int); \"Exclusive Time\"(int)");
		lines.add("\"Call Pair\": \"Caller Name\"; \"Callee Name\"; \"Caller ID\"(int); \"Callee ID\"(int); \"Call Site\"; "
				+ "\"Number of calls\"(int); \"Inclusive Time\"(int); \"%% Total times it was called\"(float); \"%% Total calls of parent\"(float)");
		lines.add("**data");
		lines.add("*0");
		List<String> tables = new ArrayList<String>();
		int table = 0;
		for (Map.Entry<String, long[]> f : mFunctions.entrySet()) {
			long[] v = f.getValue();
			lines.add("\"Function\": " + cell(f.getKey()) + "(link " + ++table + "); " + cell(v[0]) + "; " + cell(v[1]) + "; " + cell(v[2]));
			tables.add("*" + table);
			for (Pair p : mPairs.values())
				if (p.caller.equals(f.getKey()) || p.callee.equals(f.getKey()))
					tables.add("\"Call Pair\": " + cell(p.caller) + "; " + cell(p.callee) + "; " + cell(mIds.get(p.caller)) + "; "
							+ cell(mIds.get(p.callee)) + "; " + cell(String.format("0x%08X", Math.max(0, p.callSite))) + "; " + cell(p.calls) + "; "
							+ cell(p.inclusive) + "; " + cell(percent(p.calls, mFunctions.get(p.callee)[0])) + "; "
							+ cell(percent(p.calls, callsBy(p.caller))));
		}
		lines.addAll(tables);
		DataConsumer.write(file, lines);
	}

	/** Writes the call tree: the call pairs, the root's first. */
	void writeCallTree(File file, String executablePath) {
		List<String> lines = new ArrayList<String>();
		lines.add("**1 call tree of " + executablePath);
		lines.add("**lines");
		lines.add("\"Call Pair\": \"Caller Name\"; \"Callee Name\"; \"Caller ID\"(int); \"Callee ID\"(int); \"Call Site\"(int);"
				+ " \"Number of calls\"(int); \"Source File Path\"; \"Line Number\"(int); \"Max Call Stack\"; \"Max Size Stack\";"
				+ " \"%% Total calls of parent\"(float); \"%% Total times it was called\"(float); \"Inclusive Time\"(int)");
		lines.add("**data");
		lines.add("*0");
		for (Pair p : mPairs.values())
			lines.add("\"Call Pair\": " + cell(p.caller) + "; " + cell(p.callee) + "; " + cell(mIds.get(p.caller)) + "; " + cell(mIds.get(p.callee))
					+ "; " + cell(Math.max(0, p.callSite)) + "; " + cell(p.calls) + "; " + cell(p.file) + "; " + cell(p.line) + "; "
					+ cell(p.maxTime ? 1 : 0) + "; " + cell(p.maxDepth ? 1 : 0) + "; " + cell(percent(p.calls, callsBy(p.caller))) + "; "
					+ cell(percent(p.calls, mFunctions.get(p.callee)[0])) + "; " + cell(p.inclusive));
		DataConsumer.write(file, lines);
	}
}
