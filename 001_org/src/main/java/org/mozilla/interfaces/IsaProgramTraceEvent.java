/*
 * Program trace event that adds source function details, the base of the COF and linear events.
 */
package org.mozilla.interfaces;

public interface IsaProgramTraceEvent extends IsaTraceEvent {

	public static final String ISAPROGRAMTRACEEVENT_IID = "{59bcdf23-549b-4a65-a6d7-51b221a44901}";

	public IsaFunctionInfo getSrcFunctionInfo();
}
