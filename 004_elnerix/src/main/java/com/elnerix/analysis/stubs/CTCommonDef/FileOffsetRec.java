package com.elnerix.analysis.stubs.CTCommonDef;

import org.omg.CORBA.portable.IDLEntity;

//! Defines file offset record.<br>
public final class FileOffsetRec implements IDLEntity
{
  //! Offset to start of this object in file.<br>
  public int beginOffset = (int)0;

  //! Length of this object in file.<br>
  public int width = (int)0;

  //! Decision table.<br>
  public byte[] decisionTable = null;

  //! Logic of the coverage.<br>
  public short coverageLogic = (short)0;

  /**
   * Leaves both ints at 0, coverageLogic at 0 and decisionTable null.
   */
  public FileOffsetRec ()
  {
  } // ctor

  /**
   * Stores the caller's decisionTable array itself, so later changes to it show here.
   */
  public FileOffsetRec (int _beginOffset, int _width, byte[] _decisionTable, short _coverageLogic)
  {
    beginOffset = _beginOffset;
    width = _width;
    decisionTable = _decisionTable;
    coverageLogic = _coverageLogic;
  } // ctor

} // class FileOffsetRec
