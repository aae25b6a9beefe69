package com.elnerix.analysis.stubs.IDBDef;

import com.elnerix.analysis.stubs.CTCommonDef.CovPackage.CoverageLevel;
import com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnum;
import com.elnerix.analysis.stubs.ExceptionM.IOErrorException;
import com.elnerix.analysis.stubs.IDBDef.InstPackage.InstType;
import com.elnerix.analysis.stubs.ObserveM.RegisterDefOperations;

/**
 * Operations on an IDB object. The size methods bound the offsets the list getters accept. An
 * offset at or past the size turns the offset filter off instead of giving an empty result, and a
 * number of 0 asks for every record. So a caller paging with offset += number must stop by itself.
 * For example, with sizeFunctions() at 250 and number 100, read at offsets 0, 100 and 200 and then
 * stop: offset 300 would return the list again from the start. The single-record getters throw
 * recordNotFound for an unknown number or ID rather than returning null. setFile can throw
 * partialLoad even though the file did open, so a caller catching it must decide whether to keep
 * the partly loaded records. getCategoryTagCountForFile returns one count per filter entry in the
 * same order. For example, the filter {DG_FUNCTION_ID_E, DG_COVERAGE_ID_E} gives a two-element
 * array.
 */
public interface AIdbOperations extends RegisterDefOperations {
	/**
	 * Opens (and loads, if necessary) the provided file; and updates the RegisterDef objects and ITDB object registry according to then
	 * current DF file list, Func, Cov and Mem definition record arrays (e.g. provides a method to update/peg the current IDB object to a
	 * specific IDB file).
	 * 
	 * @param IDBPathName - path to IDB (maybe relative to CWD)
	 * @throws fileOpenFailed
	 *             file fails to open
	 * @throws fileNotFound
	 *             file to open is not found
	 * @throws corruptIDB
	 *             file to open is corrupt
	 * @throws error
	 *             a generic error occurred
	 * @throws oldFormatIDB
	 *             file open was denied because of out-of-date format
	 * @throws newFormatIDB
	 *             file open was denied because of future format
	 * @throws incompatibleIDB
	 *             file open was denied because file is incompatible
	 * @throws badState
	 *             open failed becuase IDB was in a bad state
	 * @throws partialLoad
	 *             open succeeded but partially (maybe corrupted)
	 */
	public boolean setFile(String IDBPathName) throws fileOpenFailed,
			fileNotFound, corruptIDB, error, oldFormatIDB, newFormatIDB,
			incompatibleIDB, badState, partialLoad;

	/**
	 * Retrieves an array of strings with all the filenames that belong in this solution, specifically aimed at supporting
	 * MultiIDB/MultipleIDB solution configurations.
	 * 
	 * @return Collection of ordered filenames (with paths relative to master file).
	 */
	public /* @ properties pure; */String[] getFilenameList();

	/**
	 * Closes and disposes of the current IDB
	 */
	public void delete() throws error;

	/**
	 * @return current interface version i.e. the release/daily version.
	 */
	public String version();

	/**
	 * Returns the number of file records available for read.
	 */
	public int sizeFiles();

	/**
	 * Returns the number of function records available for read.
	 */
	public int sizeFunctions();

	/**
	 * Returns the number of coverage records available for read.
	 */
	public int sizeCoverage();

	/**
	 * Returns the number of memory records available for read.
	 */
	public int sizeMemory();

	/**
	 * Returns an array of HeaderRecords.
	 */
	public /* @ properties pure; */HeaderRecord[] getHeaderRecList();

	/**
	 * Returns an array of File records. A slice of the file list can be requested by specifying the filenum_offset and the number
	 * (count) of records.
	 * 
	 * @param filenum_offset
	 *            - first record's offset (value < 0 or >= sizeFiles() indicate filter is disabled). The first entry's offset in the
	 *            file list is 0.
	 * @param sourceIDlist
	 *            - array of source ID's the user wants to match. Values outside of [0;0xFFFFFFFF] disable this match.
	 * @param number
	 *            - maximum number of file records to read. 0 mean "all"
	 * @return - List of file records that match selection.
	 */
	public //@ properties pure;
	FileRecord[] getFileRecList(short[] sourceIDlist, int filenum_offset,
			int number);

	/**
	 * Returns an array of Function records. A slice of the function list can be requested by specifying the funcnum_offset and the
	 * number (count) of records.
	 * 
	 * @param sourceIDlist
	 *            - array of source ID's the user wants to match. Values outside of [0;0xFFFFFFFF] disable this match.
	 * @param funcnum_offset
	 *            - first record's offset (>= sizeFunction() indicates filter is disabled). First entry's offset in the function
	 *            list is 0.
	 * @param number
	 *            - maximum number of function records to read. 0 means "all"
	 * @return - List of function records that match selection.
	 */
	public /* @ properties pure; */FunctionRecord[] getFuncRecList(
			short[] sourceIDlist, int funcnum_offset, int number);

	/**
	 * Returns an array of Function records belonging to the specified file. A slice of the function list can be requested by
	 * specifying the funcnum_offset and the number (count) of records.
	 * 
	 * @param filenum
	 * @param sourceIDlist
	 *            - array of source ID's the user wants to match. Values outside of [0;0xFFFFFFFF] disable this match.
	 * @param funcnum_offset
	 *            - offset i.e. the first record number, if value >= sizeFunction() then filter is disabled. The first entry's offset
	 *            in the function list is 0.
	 * @param number
	 *            - maximum number of records to return. 0 means "all"
	 * @return - List of function records that match the specified file and other filters.
	 */
	public /* @ properties pure; */FunctionRecord[] getFuncRecListByFileNum(
			int filenum, short[] sourceIDlist, int funcnum_offset, int number);

	/**
	 * Returns an array of Coverage records belonging to the specified file. A slice of the coverage list can be requested by specifying
	 * the covnum_offset and the number (count) of records.
	 * 
	 * @param filenum
	 * @param sourceIDlist
	 *            - array of source ID's the user wants to match. Values outside of [0;0xFFFFFFFF] disable this match.
	 * @param covnum_offset
	 *            - offset i.e. the first record number, if value >= sizeCoverage() then filter is disabled. The first entry's offset
	 *            in the coverage list is 0.
	 * @param number
	 *            - maximum number of records to return. 0 means "all"
	 * @return - List of coverage records
	 */
	public /* @ properties pure; */CoverageRecord[] getCovRecListByFileNum(
			int filenum, short[] sourceIDlist, int covnum_offset, int number);

	/**
	 * Returns an array of coverage records for MCDC belonging to the specified file. A slice of the coverage list can be requested by
	 * specifying the covnum_offset and the number (count) of records.
	 * 
	 * @param filenum
	 * @param sourceIDlist
	 *            - array of source ID's the user wants to match. Values outside of [0;0xFFFFFFFF] disable this match.
	 * @param covnum_offset
	 *            - offset i.e. the first record number, if value >= sizeCoverage() then filter is disabled. The first entry's offset
	 *            in the coverage list is 0.
	 * @param number
	 *            - maximum number of records to return. 0 means "all"
	 * @return - List of coverage records
	 */
	public /* @ properties pure; */MCDCRecord[] getMCDCRecListByFileNum(
			int filenum, short[] sourceIDlist, int covnum_offset, int number);

	/**
	 * Returns an array of Expression records offset by covnum within the specified number[=0 means all].
	 */
	public /* @ properties pure; */ExpressionRec[] getExpressionRecList(
			int covnum_offset, int number);

	/**
	 * Returns an array of memory records belonging to the specified file. A slice of the memory list can be requested by specifying
	 * the memnum_offset and the number (count) of records.
	 * 
	 * @param filenum
	 * @param sourceIDlist
	 *            - array of source ID's the user wants to match. Values outside of [0;0xFFFFFFFF] disable this match.
	 * @param memnum_offset
	 *            - offset i.e. the first record's ID, if value >= sizeMemory() then filter is disabled. The first entry's offset in the
	 *            file list is 0 meaning that value of first entry is memnum_offset.
	 * @param number
	 *            - maximum number of memory records to return.=0 means "all"
	 * @return - List of memory records
	 */
	public /* @ properties pure; */MemoryRecord[] getMemRecListByFileNum(
			int filenum, short[] sourceIDlist, int memnum_offset, int number);

	/**
	 * @return the file record for a specified fileNum (search index i.e.
	 * @throws recordNotFound
	 *             record ID)
	 */
	public /* @ properties pure; */FileRecord getFileRecord(int fileNum)
			throws recordNotFound;

	/**
	 * @return the function record for a specified funcNum (search index i.e.
	 * @throws recordNotFound
	 *             record ID)
	 */
	public /* @ properties pure; */FunctionRecord getFunctionRecord(int funcNum)
			throws recordNotFound;

	/**
	 * @return the coverage record for a specified coverage record ID
	 * @throws recordNotFound
	 */
	public /* @ properties pure; */CoverageRecord getCoverageRecord(int covID)
			throws recordNotFound;

	/**
	 * @return the MCDC record for a specified coverage record ID
	 * @throws recordNotFound
	 */
	public /* @ properties pure; */MCDCRecord getMCDCRecord(int covID)
			throws recordNotFound;

	/**
	 * @return the memory record for a specified memory record ID
	 * @throws recordNotFound
	 */
	public /* @ properties pure; */MemoryRecord getMemoryRecord(int memID)
			throws recordNotFound;

	/**
	 * Returns the number of tags for each filter in this array ordered like the filter array.<br/>
	 * This operation has been included to enable the tool to determine what are the existing sections in the file (e.g. statement,
	 * function, block, decision).<br/>
	 * The accumulator is cleared prior to computing the tag for the different filters.
	 * 
	 * @param fileNum
	 * @param filter
	 *            - ordered in the same order as the tags are required to be tallied in acum
	 * @return accum - number of tag/record per category, ordered like filter
	 */
	public int[] getCategoryTagCountForFile(int fileNum,
			DataGroupEnum filter[]);

	/**
	 * Returns the set of coverage enabled on this file.
	 * 
	 * @param fileNum
	 * @return the set of enabled coverage
	 */
	public CoverageLevel[] getCoverageEnumListForFile(int fileNum)
			throws recordNotFound;

	/**
	 * Returns the set of instrumented instructions for this file.
	 * 
	 * @param fileNum
	 * @return the set of instrumented instructions
	 */
	public InstType[] getInstListForFile(int fileNum) throws recordNotFound;

	/**
	 * Returns the checksum/digest on all the file records in the record list.
	 * 
	 * @return digest
	 * @throws fileOpenFailed
	 */
	public int getChecksumAll() throws fileOpenFailed;

	/**
	 * Returns the checksum/digest on a file record that match a specific path.
	 * 
	 * @param path
	 *            - source code path
	 * @return digest matching
	 * @throws IOErrorException
	 */
	public int getChecksumPath(byte[] path) throws IOErrorException;

}
