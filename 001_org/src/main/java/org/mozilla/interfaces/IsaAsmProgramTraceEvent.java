/*
 * Instruction-level program trace event: its address, source instruction details, and an execution
 * history of a given size with instruction details and, by int index, time stamps.
 */
package org.mozilla.interfaces;

public interface IsaAsmProgramTraceEvent extends IsaTraceEvent {

	public static final String ISAASMPROGRAMTRACEEVENT_IID = "{aa7bb312-3034-4b48-8cad-43447277cef8}";

	public IsaAddress getAddress();

	public IsaAsmInstructionInfo getSrcInstInfo();

	public int getExecHistSize();

	public IsaAsmInstructionInfoVector getExecHistInstInfo();

	public IsaUInt64 getExecHistTimeStamp(int index);
}
