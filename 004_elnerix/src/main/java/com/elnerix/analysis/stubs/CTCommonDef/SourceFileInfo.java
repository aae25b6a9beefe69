package com.elnerix.analysis.stubs.CTCommonDef;

import org.omg.CORBA.portable.IDLEntity;

//! Information about parsed source files.<br>
public final class SourceFileInfo implements IDLEntity
{
  //! The name of the source file.<br>
  public String sourceFile = null;

  //! Offset begin line.<br>
  public int beginLine = (int)0;

  //! How many lines in this source file.<br>
  public int numLines = (int)0;

  //! Defines file offset record.<br>
  public FileOffsetRec offsets[] = null;

  //! True, if checksum error found in the source.<br>
  //! For interop .NET case,<br>
  //! is true, if checksum error found in the source i.e.,<br>
  //! if target architecture do not have SRC_CHECKSUM, always true.<br>
  public boolean checksumError = false;

  /**
   * Leaves sourceFile and offsets null, both counts at 0 and checksumError false.
   */
  public SourceFileInfo ()
  {
  } // ctor

  /**
   * Keeps the caller's offsets array and its records rather than copying them.
   */
  public SourceFileInfo (String _sourceFile, int _beginLine, int _numLines, FileOffsetRec[] _offsets, boolean _checksumError)
  {
    sourceFile = _sourceFile;
    beginLine = _beginLine;
    numLines = _numLines;
    offsets = _offsets;
    checksumError = _checksumError;
  } // ctor

} // class SourceFileInfo
