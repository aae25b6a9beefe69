/*
 * Data record of trace settings: an Address byte array vba and eight short fields.
 * SimTraceConfigsHelper marshals them field by field in declaration order.
 */
package com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage;

public final class SimTraceConfigs implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Null after the no-argument constructor; the helper's write hands it to AddressHelper
   * unchanged.
   */
  public byte vba[] = null;
  /**
   * The eight shorts start at 0 and are stored without any range check, either here or in the
   * helper.
   */
  public short separateISR = (short)0;
  public short excludeLibs = (short)0;
  public short measureCache = (short)0;
  public short measureMemAccess = (short)0;
  public short measureBTB = (short)0;
  public short measureStalls = (short)0;
  public short aluagu = (short)0;
  public short macmpy = (short)0;

  public SimTraceConfigs ()
  {
  } // ctor

  public SimTraceConfigs (byte[] _vba, short _separateISR, short _excludeLibs, short _measureCache, short _measureMemAccess, short _measureBTB, short _measureStalls, short _aluagu, short _macmpy)
  {
    vba = _vba;
    separateISR = _separateISR;
    excludeLibs = _excludeLibs;
    measureCache = _measureCache;
    measureMemAccess = _measureMemAccess;
    measureBTB = _measureBTB;
    measureStalls = _measureStalls;
    aluagu = _aluagu;
    macmpy = _macmpy;
  } // ctor

} // class SimTraceConfigs
