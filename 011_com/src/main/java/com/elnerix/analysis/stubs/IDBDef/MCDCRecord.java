package com.elnerix.analysis.stubs.IDBDef;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Shares its first eight fields with CoverageRecord, but carries condition locations where
 * CoverageRecord has its branch and statement fields.
 */
public final class MCDCRecord implements IDLEntity {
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
	/* ExpressionRec associated with the statement */
	public int n_choices_expr_idx = 0;
	public OffsetLocationRec contextLoc = null;
	/**
	 * One location per condition. It is null after the no-argument constructor.
	 */
	public OffsetLocationRec conditions[] = null;

	public MCDCRecord() {
	}

	public MCDCRecord(int _covnum, int _basefilenum, int _funcnum, int _type,
			int _firstline, int _lastline, int _fileoffset, int _width,
			int _n_choices_expr_idx, OffsetLocationRec _contextLoc,
			OffsetLocationRec _conditions[]) {
		covnum = _covnum;
		basefilenum = _basefilenum;
		funcnum = _funcnum;
		type = _type;
		firstline = _firstline;
		lastline = _lastline;
		fileoffset = _fileoffset;
		width = _width;
		n_choices_expr_idx = _n_choices_expr_idx;
		// contextLoc and conditions are stored by reference, not copied, so the caller must not
		// reuse them for another record.
		contextLoc = _contextLoc;
		conditions = _conditions;
	}
}
