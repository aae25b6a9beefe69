/*
 * Indexed, sized list of instruction details.
 */
package org.mozilla.interfaces;

public interface IsaAsmInstructionInfoVector extends nsISupports {

	public int size();

	public IsaAsmInstructionInfo get(long index);
}
