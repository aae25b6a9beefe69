/*
 * Wraps one disassembled instruction from the engine for the CDI model: each getter reads a field
 * of the engine's record as it stands, and getInstruction and toString join the opcode and
 * arguments into the text shown.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model;

import com.elnerix.cdt.debug.cw.core.utils.AddressUtils;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.debug.core.cdi.model.ICDIInstruction;

/**
 * A disassembled instruction as the engine gives it (cwdbg.Instruction).
 */
public class Instruction extends CObject implements ICDIInstruction
{
	private final cwdbg.Instruction m_cwInstruction;

	public Instruction( Target target, cwdbg.Instruction cwInstruction )
	{
		super( target );
		m_cwInstruction = cwInstruction;
	}

	public IAddress getAdress()
	{
		return AddressUtils.getAddress( m_cwInstruction.addr, this );
	}

	public String getFuntionName()
	{
		return m_cwInstruction.function;
	}

	public long getOffset()
	{
		return m_cwInstruction.offset;
	}

	public String getOpcode()
	{
		return m_cwInstruction.opcode;
	}

	public String getArgs()
	{
		return m_cwInstruction.args;
	}

	/**
	 * The instruction text: the opcode and its arguments.
	 */
	@Override
	public String getInstruction()
	{
		String args = getArgs();
		// Null or empty arguments give the opcode alone; otherwise one space joins them, so opcode
		// "mov" with args "r1, r2" gives "mov r1, r2".
		return args == null || args.length() == 0 ? getOpcode() : getOpcode() + " " + args; //$NON-NLS-1$
	}

	@Override
	public String toString()
	{
		return getInstruction();
	}
}
