/*
 * Visitor for analysis data, with one method for each kind: trace and profile data items, the four
 * COF events (function call, function return, branch, interrupt), linear events, data reads and
 * writes, hardware and software context, signal, profile counter, custom, error and info events.
 */
package org.mozilla.interfaces;

public interface IsaTraceEventVisitor extends nsISupports {

	public static final String ISATRACEEVENTVISITOR_IID = "{865a9f95-8d2c-4c54-bc94-b29dfbc73581}";

	/**
	 * IsaAnalysisDataVector.accept takes this visitor, so a reader handles each kind in its own
	 * method without casts.
	 */
	public void visitTraceData(IsaTraceData object);

	public void visitProfileData(IsaProfileData object);

	public void visitFunctionCall(IsaFunctionCallEvent object);

	public void visitFunctionReturn(IsaFunctionReturnEvent object);

	public void visitBranch(IsaBranchEvent object);

	public void visitInterrupt(IsaInterruptEvent object);

	public void visitLinear(IsaLinearEvent object);

	public void visitDataRead(IsaDataReadEvent object);

	public void visitDataWrite(IsaDataWriteEvent object);

	public void visitHardwareContext(IsaHardwareContextEvent object);

	public void visitSoftwareContext(IsaSoftwareContextEvent object);

	public void visitSignal(IsaSignalEvent object);

	public void visitProfileCounter(IsaProfileCounterEvent object);

	public void visitCustom(IsaCustomEvent object);

	public void visitError(IsaErrorEvent object);

	public void visitInfo(IsaInfoEvent object);
}
