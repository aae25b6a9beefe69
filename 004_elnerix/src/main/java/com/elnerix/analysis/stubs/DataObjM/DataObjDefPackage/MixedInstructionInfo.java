/*
 * Plain IDL struct value. It holds a kind code, an address kept as raw bytes, a line number and a
 * name.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class MixedInstructionInfo
	implements org.omg.CORBA.portable.IDLEntity
{
	public MixedInstructionInfo(){
	}
	public int type = 0;
	/**
	 * Holds the given array reference itself, not a copy of it.
	 */
	public byte addr[] = null;
	public int line = 0;
	public String name = null;
	public MixedInstructionInfo (int _type, byte[] _addr, int _line, String _name)
	{
		this.type = _type;
		this.addr = _addr;
		this.line = _line;
		this.name = _name;
	}
}
