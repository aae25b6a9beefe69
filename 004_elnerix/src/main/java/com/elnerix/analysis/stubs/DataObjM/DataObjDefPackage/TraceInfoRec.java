/*
 * Plain IDL struct value holding a database file name, a count of trace lines and a
 * function-identifier size. All three start as null or zero.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class TraceInfoRec
	implements org.omg.CORBA.portable.IDLEntity
{
	public TraceInfoRec(){
	}
	public String dataBaseFileName = null;
	public int countLinesOfTrace = 0;
	public int funcIdSize = 0;
	public TraceInfoRec (String _dataBaseFileName, int _countLinesOfTrace, int _funcIdSize)
	{
		this.dataBaseFileName = _dataBaseFileName;
		this.countLinesOfTrace = _countLinesOfTrace;
		this.funcIdSize = _funcIdSize;
	}
}
