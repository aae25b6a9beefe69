/*
 * IDL struct for one memory record, as returned by getMemRecListByFileNum and getMemoryRecord in
 * AIdbOperations. All eight fields are ints defaulting to 0: numbering, call type, line range,
 * offset and width.
 */
package com.elnerix.analysis.stubs.IDBDef;

import org.omg.CORBA.portable.IDLEntity;

public final class MemoryRecord implements
		IDLEntity {
	public int mem_num = 0;
	public int basefilenum = 0;
	public int funcnum = 0;
	public int func_call_type = 0;
	public int firstline = 0;
	public int lastline = 0;
	public int fileoffset = 0;
	public int width = 0;

	public MemoryRecord() {
	}

	/**
	 * Assigns each argument to its field without checks.
	 */
	public MemoryRecord(int _mem_num, int _basefilenum, int _funcnum,
			int _func_call_type, int _firstline, int _lastline,
			int _fileoffset, int _width) {
		mem_num = _mem_num;
		basefilenum = _basefilenum;
		funcnum = _funcnum;
		func_call_type = _func_call_type;
		firstline = _firstline;
		lastline = _lastline;
		fileoffset = _fileoffset;
		width = _width;
	}
}
