/*
 * View-data configuration interface that combines its operations with ConfigDef, and defines
 * single-bit masks: SAC1 to SAC8 for bits 0 to 7, and ARC1 to ARC4 for bits 0 to 3.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

public interface ARM_ETM_ViewData_ConfigDef extends ARM_ETM_ViewData_ConfigDefOperations, com.elnerix.analysis.stubs.ConfigM.ConfigDef, org.omg.CORBA.portable.IDLEntity
{
    public final static byte SAC1 = 1;
  public final static byte SAC2 = 2;
  public final static byte SAC3 = 4;
  public final static byte SAC4 = 8;
  public final static byte SAC5 = 16;
  public final static byte SAC6 = 32;
  public final static byte SAC7 = 64;
  /**
   * Bit 7 (128) does not fit in a signed byte, so it is stored as -128.
   */
  public final static byte SAC8 = -128;
  public final static byte ARC1 = 1;
  public final static byte ARC2 = 2;
  public final static byte ARC3 = 4;
  public final static byte ARC4 = 8;
}
