/*
 * Plain IDL struct value pairing an address, kept as raw bytes, with a cycle count.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class TimelineRec
	implements org.omg.CORBA.portable.IDLEntity
{
	public TimelineRec(){
	}
	public byte addr[] = null;
	public int cycles = 0;
	public TimelineRec (byte[] _addr, int _cycles)
	{
		this.addr = _addr;
		this.cycles = _cycles;
	}
}
