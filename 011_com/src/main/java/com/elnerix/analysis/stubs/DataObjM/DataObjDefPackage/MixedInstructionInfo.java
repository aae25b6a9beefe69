package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class MixedInstructionInfo
    implements IDLEntity
{
    /** Instruction address. */
    public byte[] addr = null;

    /** Instruction disassembly. */
    public String disassembly = null;
    
    /** Line type. */
    public int type = 2;
    
    /** Instruction line. */
    public int line = 2;
    
    /** source file path. */
    public String name = "";

    /** Default mixed instruction info constructor. */
    public MixedInstructionInfo()
    {
    }
    /** Mixed instruction info constructor. */
    public MixedInstructionInfo( byte[] _addr, String _disassembly )
    {
        // Only the address and disassembly are set. type and line keep their default of 2, and
        // name stays empty rather than null.
        addr = _addr;
        disassembly = _disassembly;
    }
} // class MixedInstructionInfo
