/*
 * IDL struct for one function record, as returned by getFuncRecList, getFuncRecListByFileNum and
 * getFunctionRecord in AIdbOperations. It holds numbering, short and long names, a short uType,
 * and declaration and body offsets, lengths and lines.
 */
package com.elnerix.analysis.stubs.IDBDef;

import org.omg.CORBA.portable.IDLEntity;

public final class FunctionRecord implements
		IDLEntity {
	public int funcnum = 0;
	public int basefilenum = 0;
	public int filenum = 0;
	public String short_name = null;
	public String long_name = null;
	public short uType = 0;
	public int declofs = 0;
	public int decllen = 0;
	public int funclen = 0;
	public int firstline = 0;
	public int decllastline = 0;
	public int funclastline = 0;

	public FunctionRecord() {
	}

	/**
	 * Assigns all twelve arguments straight to their fields with no validation, so the caller must
	 * keep the numbering and line values consistent.
	 */
	public FunctionRecord(int _funcnum, int _basefilenum, int _filenum,
			String _short_name, String _long_name, short _uType, int _declofs,
			int _decllen, int _funclen, int _firstline, int _decllastline,
			int _funclastline) {
		funcnum = _funcnum;
		basefilenum = _basefilenum;
		filenum = _filenum;
		short_name = _short_name;
		long_name = _long_name;
		uType = _uType;
		declofs = _declofs;
		decllen = _decllen;
		funclen = _funclen;
		firstline = _firstline;
		decllastline = _decllastline;
		funclastline = _funclastline;
	}
}
