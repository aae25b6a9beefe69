package com.elnerix.sa.ui.editor.calltree;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Node of the call tree. Statistics come from the call pair whose callee is this function and
 * whose call site is the one this node was created for; children are made on demand from the
 * pairs this function calls.
 */
public class Function {
	private final int funcId;
	private String name;
	private final List<Function> functions = new ArrayList<Function>();
	private final Function parent;
	private final CallTreeInput input;
	private final int callSite;
	private final int level;
	private boolean recursive = false;
	/** The parentless root is on both marked stacks; every child works it out. */
	private boolean onMaxCallStack = true;
	private boolean onMaxSizeStack = true;

	private int numCalls = 0;
	private double pctTotalCallsOfParent;
	private double pctTotalTimesItWasCalled;
	private double inclusiveTime = 0;
	private String funcFile = "unknown"; //$NON-NLS-1$
	private int funcLineNo = 0;

	public Function(String name, int id, Function parent, int callSite, CallTreeInput input, int level) {
		this.name = name;
		this.funcId = id;
		this.parent = parent;
		this.callSite = callSite;
		this.input = input;
		this.level = level;

		if (parent != null) {
			for (EdgeRec e : input.allElements) {
				if (e.calleeId == funcId && e.callSite == callSite && e.callerId == parent.funcId) {
					numCalls = e.numCalls;
					pctTotalCallsOfParent = e.pctCallerTime;
					pctTotalTimesItWasCalled = e.pctCalleeTime;
					inclusiveTime = e.hierTicks;
					funcFile = e.callSiteFile;
					funcLineNo = e.callSiteLineNo;
				}
			}
			onMaxCallStack = parent.onMaxCallStack && onStack(input.maxCallStack);
			onMaxSizeStack = parent.onMaxSizeStack && onStack(input.maxSizeStack);
		}
	}

	/** Level n lies on the stack when entry n-1 is this function called from this call site. */
	private boolean onStack(Vector<CallStackRec> stack) {
		if (stack == null || level < 1 || level > stack.size())
			return false;
		CallStackRec rec = stack.get(level - 1);
		return rec.funcId == funcId && rec.callSiteId == callSite;
	}

	public void changeName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getId() {
		return funcId;
	}

	public Function getParentFunc() {
		return parent;
	}

	public void addFunction(Function f) {
		functions.add(f);
	}

	public boolean isRecursive() {
		return recursive;
	}

	public boolean isOnMaxCallStack() {
		return onMaxCallStack;
	}

	public boolean isOnMaxSizeStack() {
		return onMaxSizeStack;
	}

	public int getNumCalls() {
		return numCalls;
	}

	public double getPctTotalCallsOfParent() {
		return pctTotalCallsOfParent;
	}

	public double getPctTotalTimesItWasCalled() {
		return pctTotalTimesItWasCalled;
	}

	public double getInclusiveTime() {
		return inclusiveTime;
	}

	public String getFuncFile() {
		return funcFile;
	}

	public int getFuncLineNo() {
		return funcLineNo;
	}

	/**
	 * New nodes for the functions that function id calls, one per call site. Once a pair calls
	 * itself this node counts as recursive (and is shown as a leaf).
	 */
	public List<Function> getChildren(int id) {
		List<Function> children = new ArrayList<Function>();
		for (EdgeRec e : input.allElements) {
			if (e.callerId == id) {
				if (e.calleeId == e.callerId)
					recursive = true;
				else
					children.add(new Function(e.calleeShortName, e.calleeId, this, e.callSite, input, level + 1));
			}
		}
		return children;
	}

	/** Two nodes are equal when they stand for the same call: same function, call site and path. */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof Function))
			return false;
		Function other = (Function) obj;
		if (other.funcId != funcId || other.callSite != callSite || other.level != level)
			return false;
		return parent == null ? other.parent == null : parent.equals(other.parent);
	}

	@Override
	public int hashCode() {
		return funcId * 31 + callSite * 7 + level;
	}
}
