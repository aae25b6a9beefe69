package com.elnerix.analysis.stubs.IDBDef;

import org.omg.CORBA.portable.IDLEntity;

/**
 * One coverage tag. Location fields use 0 when line or offset information is not available. The
 * branch_* fields describe the else part and are all 0 when there is none.
 */
public final class CoverageRecord implements IDLEntity {
	/** coverage ID */
	public int covnum = 0;
	/** refers to the "base/original" filenum */
	public int basefilenum = 0;
	/** function number */
	public int funcnum = 0;
	/**
	 * coverage type see constants defined in the IDB package with CoverageLevel enumeration
	 */
	public int type = 0;
	/**
	 * If applicable first line coverage of the procedure if procedure line information (or file offset) are not supported, value is 0
	 */
	public int firstline = 0;
	/**
	 * If applicable last line coverage the of the procedure if procedure line information (or file offset) are not supported, value is 0
	 */
	public int lastline = 0;
	/**
	 * If applicable offset in the file if procedure line information (or file offset) are not supported, value is 0
	 */
	public int fileoffset = 0;
	/**
	 * If applicable width of the code size if procedure line information (or file offset) are not supported, value is 0
	 */
	public int width = 0;
	/**
	 * Statement line and width if applicable (e.g. statement coverage) if file offset is not supported then value is 0
	 */
	public int statement_count = 0;
	/**
	 * If applicable the line and number of associated "else" code. If there's no "else" code then this value must be 0.
	 * 
	 * @see firstline
	 */
	public int branch_firstline = 0;
	/**
	 * @see lastline
	 */
	public int branch_lastline = 0;
	/**
	 * @see fileoffset
	 */
	public int branch_fileoffset = 0;
	/**
	 * @see width
	 */
	public int branch_width = 0;

	public CoverageRecord() {
	}

	/**
	 * Arguments follow field order and all thirteen are ints, so swapping two of them, such as
	 * firstline and lastline, still compiles.
	 */
	public CoverageRecord(int _covnum, int _basefilenum, int _funcnum,
			int _type, int _firstline, int _lastline, int _fileoffset,
			int _width, int _statement_count, int _branch_firstline,
			int _branch_lastline, int _branch_fileoffset, int _branch_width) {
		covnum = _covnum;
		basefilenum = _basefilenum;
		funcnum = _funcnum;
		type = _type;
		firstline = _firstline;
		lastline = _lastline;
		fileoffset = _fileoffset;
		width = _width;
		statement_count = _statement_count;
		branch_firstline = _branch_firstline;
		branch_lastline = _branch_lastline;
		branch_fileoffset = _branch_fileoffset;
		branch_width = _branch_width;
	}
}
