/*
 * Client proxy for the remote AIdb object. Each method opens a request with its operation name,
 * writes its arguments in a fixed order, sends them with _invoke and decodes the reply with the
 * helper for its return type. A user exception arrives as ApplicationException and is rebuilt as
 * the matching typed exception by its repository ID, while any other ID becomes MARSHAL; a
 * RemarshalException repeats the whole call. Every reply stream goes back through _releaseReply in
 * finally. The class also reports its repository IDs and serialises itself as a stringified object
 * reference.
 */
package com.elnerix.analysis.stubs.IDBDef;


/**
 * Client-side proxy for the AIdb remote interface: each method marshals its arguments,
 * sends the request and unmarshals the reply or rethrows the user exception it carries.
 */
public class _AIdbStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnerix.analysis.stubs.IDBDef.AIdb
{

  /**
   * Sends IDBPathName as a CORBA string and returns the boolean from the reply; of the operations
   * here, this is the one that declares nine user exceptions.
   */
  public boolean setFile (String IDBPathName) throws com.elnerix.analysis.stubs.IDBDef.fileOpenFailed, com.elnerix.analysis.stubs.IDBDef.fileNotFound, com.elnerix.analysis.stubs.IDBDef.corruptIDB, com.elnerix.analysis.stubs.IDBDef.error, com.elnerix.analysis.stubs.IDBDef.oldFormatIDB, com.elnerix.analysis.stubs.IDBDef.newFormatIDB, com.elnerix.analysis.stubs.IDBDef.incompatibleIDB, com.elnerix.analysis.stubs.IDBDef.badState, com.elnerix.analysis.stubs.IDBDef.partialLoad
  {
    // $in stays null until a reply or exception stream is obtained; that variable is what the
    // finally block hands to _releaseReply.
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       // Passing true to _request asks for a reply; every operation in this class does so, so even
       // void calls wait for the server to answer.
       org.omg.CORBA.portable.OutputStream $out = _request ("setFile", true);
       $out.write_string (IDBPathName);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       // A user exception's body is read from the exception's own stream, so $in is reassigned to
       // keep the release in finally pointed at it.
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // The repository ID chooses which helper rebuilds the exception; an ID not among the nine
       // declared for setFile is reported as MARSHAL carrying that ID.
       if (_id.equals ("IDL:IDBDef/fileOpenFailed:1.0"))
          throw com.elnerix.analysis.stubs.IDBDef.fileOpenFailedHelper.read ($in);
       else if (_id.equals ("IDL:IDBDef/fileNotFound:1.0"))
          throw com.elnerix.analysis.stubs.IDBDef.fileNotFoundHelper.read ($in);
       else if (_id.equals ("IDL:IDBDef/corruptIDB:1.0"))
          throw com.elnerix.analysis.stubs.IDBDef.corruptIDBHelper.read ($in);
       else if (_id.equals ("IDL:IDBDef/error:1.0"))
          throw com.elnerix.analysis.stubs.IDBDef.errorHelper.read ($in);
       else if (_id.equals ("IDL:IDBDef/oldFormatIDB:1.0"))
          throw com.elnerix.analysis.stubs.IDBDef.oldFormatIDBHelper.read ($in);
       else if (_id.equals ("IDL:IDBDef/newFormatIDB:1.0"))
          throw com.elnerix.analysis.stubs.IDBDef.newFormatIDBHelper.read ($in);
       else if (_id.equals ("IDL:IDBDef/incompatibleIDB:1.0"))
          throw com.elnerix.analysis.stubs.IDBDef.incompatibleIDBHelper.read ($in);
       else if (_id.equals ("IDL:IDBDef/badState:1.0"))
          throw com.elnerix.analysis.stubs.IDBDef.badStateHelper.read ($in);
       else if (_id.equals ("IDL:IDBDef/partialLoad:1.0"))
          throw com.elnerix.analysis.stubs.IDBDef.partialLoadHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // RemarshalException asks for the request to be sent again; the method calls itself with
       // the same argument, adding one stack frame per retry.
       return setFile (IDBPathName);
    } finally {
        // Runs on every exit path: after a normal reply, after a user exception is rethrown, and
        // after the retry returns.
        _releaseReply ($in);
    }
  } // setFile

  /**
   * Takes no arguments; the reply is a sequence of strings decoded by StringListHelper.
   */
  public String[] getFilenameList ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getFilenameList", true);
       $in = _invoke ($out);
       String[] $result = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // No user exception is declared for this operation, so whatever ID arrives becomes MARSHAL.
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getFilenameList ();
    } finally {
        _releaseReply ($in);
    }
  } // getFilenameList

  /**
   * Void operation whose one declared user exception is error; nothing is read from the reply
   * after _invoke.
   */
  public void delete () throws com.elnerix.analysis.stubs.IDBDef.error
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("delete", true);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:IDBDef/error:1.0"))
          throw com.elnerix.analysis.stubs.IDBDef.errorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // The retry of a void call is made only for its effect, and the method then returns.
       delete ();
       return;
    } finally {
        _releaseReply ($in);
    }
  } // delete

  /**
   * Returns the reply's single CORBA string; any ApplicationException is turned into MARSHAL.
   */
  public String version ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("version", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return version ();
    } finally {
        _releaseReply ($in);
    }
  } // version

  /**
   * read_long yields a 32-bit signed int, the Java mapping of IDL long, so the count stays within
   * int range.
   */
  public int sizeFiles ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("sizeFiles", true);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return sizeFiles ();
    } finally {
        _releaseReply ($in);
    }
  } // sizeFiles

  /**
   * Same shape as sizeFiles under a different operation name: no arguments, one 32-bit integer in
   * the reply.
   */
  public int sizeFunctions ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("sizeFunctions", true);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return sizeFunctions ();
    } finally {
        _releaseReply ($in);
    }
  } // sizeFunctions

  /**
   * Same no-argument pattern; the integer result is read straight from the reply stream.
   */
  public int sizeCoverage ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("sizeCoverage", true);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return sizeCoverage ();
    } finally {
        _releaseReply ($in);
    }
  } // sizeCoverage

  /**
   * Same no-argument pattern as the other size operations, with the memory operation name.
   */
  public int sizeMemory ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("sizeMemory", true);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return sizeMemory ();
    } finally {
        _releaseReply ($in);
    }
  } // sizeMemory

  /**
   * The reply is decoded as a sequence of HeaderRecord values by HeaderRecordListHelper.
   */
  public com.elnerix.analysis.stubs.IDBDef.HeaderRecord[] getHeaderRecList ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getHeaderRecList", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.IDBDef.HeaderRecord[] $result = com.elnerix.analysis.stubs.IDBDef.HeaderRecordListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getHeaderRecList ();
    } finally {
        _releaseReply ($in);
    }
  } // getHeaderRecList

  /**
   * Arguments go out as sourceIDlist through FileRecPackage.SortSeqHelper, then filenum_offset,
   * then number; the server reads them in this order, so they cannot be reordered on one side
   * alone.
   */
  public com.elnerix.analysis.stubs.IDBDef.FileRecord[] getFileRecList (short[] sourceIDlist, int filenum_offset, int number)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getFileRecList", true);
       com.elnerix.analysis.stubs.IDBDef.FileRecPackage.SortSeqHelper.write ($out, sourceIDlist);
       $out.write_long (filenum_offset);
       $out.write_long (number);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.IDBDef.FileRecord[] $result = com.elnerix.analysis.stubs.IDBDef.FileRecordListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getFileRecList (sourceIDlist, filenum_offset, number);
    } finally {
        _releaseReply ($in);
    }
  } // getFileRecList

  /**
   * Uses FuncPackage.SortSeqHelper for the ID list and FunctionRecordListHelper for the reply;
   * argument order is list, offset, count.
   */
  public com.elnerix.analysis.stubs.IDBDef.FunctionRecord[] getFuncRecList (short[] sourceIDlist, int funcnum_offset, int number)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getFuncRecList", true);
       com.elnerix.analysis.stubs.IDBDef.FuncPackage.SortSeqHelper.write ($out, sourceIDlist);
       $out.write_long (funcnum_offset);
       $out.write_long (number);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.IDBDef.FunctionRecord[] $result = com.elnerix.analysis.stubs.IDBDef.FunctionRecordListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getFuncRecList (sourceIDlist, funcnum_offset, number);
    } finally {
        _releaseReply ($in);
    }
  } // getFuncRecList

  /**
   * filenum is written before the ID list here, unlike getFuncRecList; the other two arguments
   * follow in the same order as there.
   */
  public com.elnerix.analysis.stubs.IDBDef.FunctionRecord[] getFuncRecListByFileNum (int filenum, short[] sourceIDlist, int funcnum_offset, int number)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getFuncRecListByFileNum", true);
       $out.write_long (filenum);
       com.elnerix.analysis.stubs.IDBDef.FuncPackage.SortSeqHelper.write ($out, sourceIDlist);
       $out.write_long (funcnum_offset);
       $out.write_long (number);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.IDBDef.FunctionRecord[] $result = com.elnerix.analysis.stubs.IDBDef.FunctionRecordListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getFuncRecListByFileNum (filenum, sourceIDlist, funcnum_offset, number);
    } finally {
        _releaseReply ($in);
    }
  } // getFuncRecListByFileNum

  /**
   * Writes filenum, the ID list through CovPackage.SortSeqHelper, covnum_offset and number, then
   * decodes a CoverageRecord sequence.
   */
  public com.elnerix.analysis.stubs.IDBDef.CoverageRecord[] getCovRecListByFileNum (int filenum, short[] sourceIDlist, int covnum_offset, int number)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getCovRecListByFileNum", true);
       $out.write_long (filenum);
       com.elnerix.analysis.stubs.IDBDef.CovPackage.SortSeqHelper.write ($out, sourceIDlist);
       $out.write_long (covnum_offset);
       $out.write_long (number);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.IDBDef.CoverageRecord[] $result = com.elnerix.analysis.stubs.IDBDef.CoverageRecordListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getCovRecListByFileNum (filenum, sourceIDlist, covnum_offset, number);
    } finally {
        _releaseReply ($in);
    }
  } // getCovRecListByFileNum

  /**
   * sourceIDlist goes out through MCDCPackage.SortSeqHelper as a count plus shorts, so an empty
   * array sends just a zero count. The reply is a count of MCDCRecord values, each 14 + 4n
   * integers long for n conditions.
   */
  public com.elnerix.analysis.stubs.IDBDef.MCDCRecord[] getMCDCRecListByFileNum (int filenum, short[] sourceIDlist, int covnum_offset, int number)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getMCDCRecListByFileNum", true);
       $out.write_long (filenum);
       com.elnerix.analysis.stubs.IDBDef.MCDCPackage.SortSeqHelper.write ($out, sourceIDlist);
       $out.write_long (covnum_offset);
       $out.write_long (number);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.IDBDef.MCDCRecord[] $result = com.elnerix.analysis.stubs.IDBDef.MCDCRecordListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getMCDCRecListByFileNum (filenum, sourceIDlist, covnum_offset, number);
    } finally {
        _releaseReply ($in);
    }
  } // getMCDCRecListByFileNum

  /**
   * Takes only an offset and a count, with no file number or ID list, and decodes ExpressionRec
   * values with ExpressionRecListHelper.
   */
  public com.elnerix.analysis.stubs.IDBDef.ExpressionRec[] getExpressionRecList (int covnum_offset, int number)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getExpressionRecList", true);
       $out.write_long (covnum_offset);
       $out.write_long (number);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.IDBDef.ExpressionRec[] $result = com.elnerix.analysis.stubs.IDBDef.ExpressionRecListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getExpressionRecList (covnum_offset, number);
    } finally {
        _releaseReply ($in);
    }
  } // getExpressionRecList

  /**
   * The ID list is written through MemPackage.SortSeqHelper, which encodes it as a count and
   * shorts, and the reply goes through MemoryRecordListHelper.
   */
  public com.elnerix.analysis.stubs.IDBDef.MemoryRecord[] getMemRecListByFileNum (int filenum, short[] sourceIDlist, int memnum_offset, int number)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getMemRecListByFileNum", true);
       $out.write_long (filenum);
       com.elnerix.analysis.stubs.IDBDef.MemPackage.SortSeqHelper.write ($out, sourceIDlist);
       $out.write_long (memnum_offset);
       $out.write_long (number);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.IDBDef.MemoryRecord[] $result = com.elnerix.analysis.stubs.IDBDef.MemoryRecordListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getMemRecListByFileNum (filenum, sourceIDlist, memnum_offset, number);
    } finally {
        _releaseReply ($in);
    }
  } // getMemRecListByFileNum

  /**
   * Looks up one file record by number; recordNotFound is the one user exception rebuilt, and any
   * other ID becomes MARSHAL.
   */
  public com.elnerix.analysis.stubs.IDBDef.FileRecord getFileRecord (int fileNum) throws com.elnerix.analysis.stubs.IDBDef.recordNotFound
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getFileRecord", true);
       $out.write_long (fileNum);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.IDBDef.FileRecord $result = com.elnerix.analysis.stubs.IDBDef.FileRecordHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:IDBDef/recordNotFound:1.0"))
          throw com.elnerix.analysis.stubs.IDBDef.recordNotFoundHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getFileRecord (fileNum);
    } finally {
        _releaseReply ($in);
    }
  } // getFileRecord

  /**
   * Same single-record pattern as getFileRecord, decoding a FunctionRecord and mapping
   * recordNotFound.
   */
  public com.elnerix.analysis.stubs.IDBDef.FunctionRecord getFunctionRecord (int funcNum) throws com.elnerix.analysis.stubs.IDBDef.recordNotFound
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getFunctionRecord", true);
       $out.write_long (funcNum);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.IDBDef.FunctionRecord $result = com.elnerix.analysis.stubs.IDBDef.FunctionRecordHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:IDBDef/recordNotFound:1.0"))
          throw com.elnerix.analysis.stubs.IDBDef.recordNotFoundHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getFunctionRecord (funcNum);
    } finally {
        _releaseReply ($in);
    }
  } // getFunctionRecord

  /**
   * Single CoverageRecord lookup by covID, with the same recordNotFound handling as the other
   * single-record operations.
   */
  public com.elnerix.analysis.stubs.IDBDef.CoverageRecord getCoverageRecord (int covID) throws com.elnerix.analysis.stubs.IDBDef.recordNotFound
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getCoverageRecord", true);
       $out.write_long (covID);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.IDBDef.CoverageRecord $result = com.elnerix.analysis.stubs.IDBDef.CoverageRecordHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:IDBDef/recordNotFound:1.0"))
          throw com.elnerix.analysis.stubs.IDBDef.recordNotFoundHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getCoverageRecord (covID);
    } finally {
        _releaseReply ($in);
    }
  } // getCoverageRecord

  /**
   * Decodes one MCDCRecord through MCDCRecordHelper, so the reply carries the nine integers, the
   * context location and its condition list.
   */
  public com.elnerix.analysis.stubs.IDBDef.MCDCRecord getMCDCRecord (int covID) throws com.elnerix.analysis.stubs.IDBDef.recordNotFound
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getMCDCRecord", true);
       $out.write_long (covID);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.IDBDef.MCDCRecord $result = com.elnerix.analysis.stubs.IDBDef.MCDCRecordHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:IDBDef/recordNotFound:1.0"))
          throw com.elnerix.analysis.stubs.IDBDef.recordNotFoundHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getMCDCRecord (covID);
    } finally {
        _releaseReply ($in);
    }
  } // getMCDCRecord

  /**
   * Single MemoryRecord lookup by memID; recordNotFound is rebuilt by its helper, and any other ID
   * is reported as MARSHAL.
   */
  public com.elnerix.analysis.stubs.IDBDef.MemoryRecord getMemoryRecord (int memID) throws com.elnerix.analysis.stubs.IDBDef.recordNotFound
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getMemoryRecord", true);
       $out.write_long (memID);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.IDBDef.MemoryRecord $result = com.elnerix.analysis.stubs.IDBDef.MemoryRecordHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:IDBDef/recordNotFound:1.0"))
          throw com.elnerix.analysis.stubs.IDBDef.recordNotFoundHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getMemoryRecord (memID);
    } finally {
        _releaseReply ($in);
    }
  } // getMemoryRecord

  /**
   * Writes fileNum and then the filter sequence through DataGroupEnumListHelper; the reply is a
   * sequence of 32-bit integers decoded by LongListHelper.
   */
  public int[] getCategoryTagCountForFile (int fileNum, com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnum[] filter)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getCategoryTagCountForFile", true);
       $out.write_long (fileNum);
       com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnumListHelper.write ($out, filter);
       $in = _invoke ($out);
       int[] $result = com.elnerix.analysis.stubs.CTCommonDef.LongListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getCategoryTagCountForFile (fileNum, filter);
    } finally {
        _releaseReply ($in);
    }
  } // getCategoryTagCountForFile

  /**
   * Returns CoverageLevel values decoded by CoverageLevelListHelper, and rebuilds recordNotFound
   * for an unknown file number.
   */
  public com.elnerix.analysis.stubs.CTCommonDef.CovPackage.CoverageLevel[] getCoverageEnumListForFile (int fileNum) throws com.elnerix.analysis.stubs.IDBDef.recordNotFound
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getCoverageEnumListForFile", true);
       $out.write_long (fileNum);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.CTCommonDef.CovPackage.CoverageLevel[] $result = com.elnerix.analysis.stubs.CTCommonDef.CovPackage.CoverageLevelListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:IDBDef/recordNotFound:1.0"))
          throw com.elnerix.analysis.stubs.IDBDef.recordNotFoundHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getCoverageEnumListForFile (fileNum);
    } finally {
        _releaseReply ($in);
    }
  } // getCoverageEnumListForFile

  /**
   * The reply is decoded by InstListHelper into InstType values, the enum whose single values
   * InstTypeHelper handles.
   */
  public com.elnerix.analysis.stubs.IDBDef.InstPackage.InstType[] getInstListForFile (int fileNum) throws com.elnerix.analysis.stubs.IDBDef.recordNotFound
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getInstListForFile", true);
       $out.write_long (fileNum);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.IDBDef.InstPackage.InstType[] $result = com.elnerix.analysis.stubs.IDBDef.InstPackage.InstListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:IDBDef/recordNotFound:1.0"))
          throw com.elnerix.analysis.stubs.IDBDef.recordNotFoundHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getInstListForFile (fileNum);
    } finally {
        _releaseReply ($in);
    }
  } // getInstListForFile

  /**
   * No arguments; fileOpenFailed is the one user exception mapped, and the result is one 32-bit
   * integer.
   */
  public int getChecksumAll () throws com.elnerix.analysis.stubs.IDBDef.fileOpenFailed
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getChecksumAll", true);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:IDBDef/fileOpenFailed:1.0"))
          throw com.elnerix.analysis.stubs.IDBDef.fileOpenFailedHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getChecksumAll ();
    } finally {
        _releaseReply ($in);
    }
  } // getChecksumAll

  /**
   * path is sent as a byte array through UStringHelper; the declared exception comes from the
   * ExceptionM module, so its repository ID has that prefix.
   */
  public int getChecksumPath (byte[] path) throws com.elnerix.analysis.stubs.ExceptionM.IOErrorException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getChecksumPath", true);
       com.elnerix.analysis.stubs.CTCommonDef.UStringHelper.write ($out, path);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/IOErrorException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.IOErrorExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getChecksumPath (path);
    } finally {
        _releaseReply ($in);
    }
  } // getChecksumPath

  /**
   * Writes the callback object reference first and then the ids sequence through
   * StatusBitListHelper; the reply has no body, and BadObserveTypeException is the one user
   * exception mapped.
   */
  public void subscribe (com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback, short[] ids) throws com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("subscribe", true);
       com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.write ($out, callback);
       com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.write ($out, ids);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/BadObserveTypeException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // Retries the void call with the same callback and ids, then returns.
       subscribe (callback, ids);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // subscribe

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:IDBDef/AIdb:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Lists the repository IDs this proxy claims, AIdb first and then ObserveM RegisterDef; cloning
   * the array means callers cannot alter the shared static copy.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  /**
   * Restores the proxy during Java deserialisation: it reads the reference string that writeObject
   * stored, resolves it with a temporary ORB and takes over that object's delegate, so later calls
   * reach the same remote object.
   */
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
     String str = s.readUTF ();
     String[] args = null;
     java.util.Properties props = null;
     // ORB.init with an argument array and properties creates a new ORB instance rather than
     // returning the singleton; this one is destroyed in finally once the conversion is done.
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     org.omg.CORBA.Object obj = orb.string_to_object (str);
     // The cast requires string_to_object to return an ObjectImpl, or it throws
     // ClassCastException; the delegate it yields is what _request and _invoke use afterwards.
     org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
     _set_delegate (delegate);
   } finally {
     orb.destroy() ;
   }
  }

  /**
   * Serialises the proxy as its stringified object reference, made with a temporary ORB that is
   * destroyed afterwards.
   */
  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
     String[] args = null;
     java.util.Properties props = null;
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     String str = orb.object_to_string (this);
     // writeUTF limits the encoded string to 65535 bytes and throws UTFDataFormatException for a
     // longer reference.
     s.writeUTF (str);
   } finally {
     orb.destroy() ;
   }
  }
} // class _AIdbStub
