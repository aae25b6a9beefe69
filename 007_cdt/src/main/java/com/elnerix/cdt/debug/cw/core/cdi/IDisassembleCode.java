package com.elnerix.cdt.debug.cw.core.cdi;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIInstruction;

/**
 * Disassembles code that is not read from the target's memory (for example a cache line).
 */
public interface IDisassembleCode
{
	/**
	 * The instructions of the code, as if it were at the given address.
	 */
	ICDIInstruction[] getInstructionsForCode(IAddress address, byte[] code) throws CDIException;
}
