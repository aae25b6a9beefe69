package com.elnerix.sa.ui.editor.calltree;

/**
 * One "Call Pair" record of a profiler results file: a caller calling a callee from one call site,
 * with the call statistics of that pair and whether the pair lies on the stack with the largest
 * accumulated time (max call stack) or the deepest stack (max size stack).
 */
public class EdgeRec {
	public final int callerId;
	public final String callerShortName;
	public final int callSite;
	public final String callSiteFile;
	public final int callSiteLineNo;
	public final int calleeId;
	public final String calleeShortName;
	public final int numCalls;
	public final boolean inMaxCallStack;
	public final boolean inMaxSizeStack;
	/** Percent of the caller's calls made to this callee here. */
	public final float pctCallerTime;
	/** Percent of all calls of the callee made from here. */
	public final float pctCalleeTime;
	/** Inclusive time of the callee called from here, in the display's time unit. */
	public final double hierTicks;

	public EdgeRec(int callerId, String callerShortName, int callSite, String callSiteFile, int callSiteLineNo,
			int calleeId, String calleeShortName, int numCalls, String inMaxCallStack, String inMaxSizeStack,
			float pctCallerTime, float pctCalleeTime, double hierTicks) {
		this.callerId = callerId;
		this.callerShortName = callerShortName;
		this.callSite = callSite;
		this.callSiteFile = callSiteFile;
		this.callSiteLineNo = callSiteLineNo;
		this.calleeId = calleeId;
		this.calleeShortName = calleeShortName;
		this.numCalls = numCalls;
		this.inMaxCallStack = isSet(inMaxCallStack);
		this.inMaxSizeStack = isSet(inMaxSizeStack);
		this.pctCallerTime = pctCallerTime;
		this.pctCalleeTime = pctCalleeTime;
		this.hierTicks = hierTicks;
	}

	/** A flag cell is set when it reads 1, true, yes, y or x (any case); empty or 0 is unset. */
	static boolean isSet(String flag) {
		if (flag == null)
			return false;
		String f = flag.trim().toLowerCase();
		return f.equals("1") || f.equals("true") || f.equals("yes") || f.equals("y") || f.equals("x"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}
}
