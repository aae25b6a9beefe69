package com.elnerix.sa.ui.editor.calltree;

import java.util.Vector;

/**
 * One level of a marked call stack: the function called at that level and the call site it was
 * called from. Entry 0 is the function called by the root (level 1), entry n-1 the deepest one.
 */
public class CallStackRec {
	public final int funcId;
	public final int callSiteId;

	public CallStackRec(int funcId, int callSiteId) {
		this.funcId = funcId;
		this.callSiteId = callSiteId;
	}

	/** The stack with the largest accumulated time: the call pairs flagged "Max Call Stack". */
	public static Vector<CallStackRec> getMaxCallStack(Vector<EdgeRec> edges) {
		Vector<EdgeRec> marked = new Vector<EdgeRec>();
		for (EdgeRec e : edges)
			if (e.inMaxCallStack)
				marked.add(e);
		return chain(marked);
	}

	/** The deepest stack: the call pairs flagged "Max Size Stack". */
	public static Vector<CallStackRec> getMaxSizeStack(Vector<EdgeRec> edges) {
		Vector<EdgeRec> marked = new Vector<EdgeRec>();
		for (EdgeRec e : edges)
			if (e.inMaxSizeStack)
				marked.add(e);
		return chain(marked);
	}

	/**
	 * Orders the marked pairs into one chain: it starts at the pair whose caller no other marked
	 * pair calls and follows each callee to the pair it calls. A pair is used once, so a recursive
	 * mark ends the chain.
	 */
	private static Vector<CallStackRec> chain(Vector<EdgeRec> marked) {
		Vector<CallStackRec> stack = new Vector<CallStackRec>();
		EdgeRec current = null;
		for (EdgeRec e : marked) {
			boolean called = false;
			for (EdgeRec o : marked)
				if (o != e && o.calleeId == e.callerId)
					called = true;
			if (!called) {
				current = e;
				break;
			}
		}
		if (current == null && !marked.isEmpty())
			current = marked.get(0);
		Vector<EdgeRec> left = new Vector<EdgeRec>(marked);
		while (current != null) {
			left.remove(current);
			stack.add(new CallStackRec(current.calleeId, current.callSite));
			EdgeRec next = null;
			for (EdgeRec o : left)
				if (o.callerId == current.calleeId) {
					next = o;
					break;
				}
			current = next;
		}
		return stack;
	}
}
