package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class InstructionInfo
    implements IDLEntity
{
    /** Instruction address. */
    public byte[] addr = null;

    /** Instruction disassembly. */
    public String disassembly = null;

    /** Default instruction info constructor. */
    public InstructionInfo()
    {
    }
    /** Instruction info constructor. */
    public InstructionInfo( byte[] _addr, String _disassembly)
    {
        // The address array is stored by reference, so later changes the caller makes to it are
        // seen here.
        addr = _addr;
        disassembly = _disassembly;
    }
} // class InstructionInfo
