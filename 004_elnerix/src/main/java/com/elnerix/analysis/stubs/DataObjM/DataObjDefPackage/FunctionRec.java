/*
 * Plain IDL struct value. It holds an integer identifier, a start address kept as raw bytes of
 * unfixed length, a name, a code size and a count.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class FunctionRec
	implements org.omg.CORBA.portable.IDLEntity
{
	public FunctionRec(){
	}
	public int funcId = 0;
	/**
	 * Holds the given array reference itself, so later changes made through the caller's array
	 * show up here.
	 */
	public byte startAddr[] = null;
	public String funcName = null;
	public int codeSize = 0;
	public int count = 0;
	public FunctionRec (int _funcId, byte[] _startAddr, String _funcName, int _codeSize, int _count)
	{
		this.funcId = _funcId;
		this.startAddr = _startAddr;
		this.funcName = _funcName;
		this.codeSize = _codeSize;
		this.count = _count;
	}
}
