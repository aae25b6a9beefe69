/*
 * Details of one instruction: address, disassembly text, size and source location, with an isNil
 * test.
 */
package org.mozilla.interfaces;

public interface IsaAsmInstructionInfo extends nsISupports {

	public boolean isNil();

	public IsaAddress getAddress();

	public String getDisassembly();

	public long getSize();

	public IsaSourceLocation getSourceLocation();
}
