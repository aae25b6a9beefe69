/*
 * Mutable value record of ten int fields and a decisionTable string: ids for the entry, file and
 * function, a first and last line, an offset, a width, a statement count, and the covLevel and
 * covLogic ints. CovDataRecHelper reads and writes these fields in this declared order.
 */
package com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage;

/**
 *	Generated from IDL definition of struct "CovDataRec"
 */

public final class CovDataRec
	implements org.omg.CORBA.portable.IDLEntity
{
	public int covID = (int)0;
	public int fileID = (int)0;
	public int funcID = (int)0;
	public int firstLine = (int)0;
	public int lastLine = (int)0;
	public int fileOffset = (int)0;
	public int width = (int)0;
	public int statements = (int)0;
	public int covLevel = (int)0;
	public int covLogic = (int)0;
	public String decisionTable = null;

	public CovDataRec ()
	{
	} // ctor

	public CovDataRec (int _covID, int _fileID, int _funcID, int _firstLine, int _lastLine, int _fileOffset, int _width, int _statements, int _covLevel, int _covLogic, String _decisionTable)
	{
		covID = _covID;
		fileID = _fileID;
		funcID = _funcID;
		firstLine = _firstLine;
		lastLine = _lastLine;
		fileOffset = _fileOffset;
		width = _width;
		statements = _statements;
		covLevel = _covLevel;
		covLogic = _covLogic;
		decisionTable = _decisionTable;
	} // ctor

} // class CovDataRec
