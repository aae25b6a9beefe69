/*
 * Mutable record of fourteen public fields for one code entry. It is filled either field by field
 * after the no-argument constructor or all at once by the full constructor; VTBCodeRecHelper reads
 * and writes these fields in declaration order.
 */
package com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage;


/**
 * IDL struct VTBCodeRec.
 */
public final class VTBCodeRec implements org.omg.CORBA.portable.IDLEntity
{
  public int type = 0;
  public byte[] pc = null;
  public String disassembly = null;
  public long count = 0;
  public long codeSize = 0;
  public int oceCyclesValid = 0;
  public long oceCycles = 0;
  public int cntValid = 0;
  public long cnt1 = 0;
  public long cnt2 = 0;
  public long cnt3 = 0;
  public long cnt4 = 0;
  public long cnt5 = 0;
  public long cnt6 = 0;

  public VTBCodeRec ()
  {
  } // ctor

  /**
   * Stores the _pc array reference as given, so later changes to that array show through this
   * record.
   */
  public VTBCodeRec (int _type, byte[] _pc, String _disassembly, long _count, long _codeSize, int _oceCyclesValid, long _oceCycles, int _cntValid, long _cnt1, long _cnt2, long _cnt3, long _cnt4, long _cnt5, long _cnt6)
  {
    type = _type;
    pc = _pc;
    disassembly = _disassembly;
    count = _count;
    codeSize = _codeSize;
    oceCyclesValid = _oceCyclesValid;
    oceCycles = _oceCycles;
    cntValid = _cntValid;
    cnt1 = _cnt1;
    cnt2 = _cnt2;
    cnt3 = _cnt3;
    cnt4 = _cnt4;
    cnt5 = _cnt5;
    cnt6 = _cnt6;
  } // ctor

} // class VTBCodeRec
