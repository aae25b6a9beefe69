/*
 * Instruction-level program trace event that adds instruction details for its target.
 */
package org.mozilla.interfaces;

public interface IsaAsmCOFEvent extends IsaAsmProgramTraceEvent {

	public static final String ISAASMCOFEVENT_IID = "{1d698c24-6794-4773-a24f-d76829fccf64}";

	public IsaAsmInstructionInfo getTargInstInfo();
}
