/*
 * Plain data record for the memory attributes of a trace point, with public fields and no checks.
 * TracepointMemoryAttributesRecHelper encodes and decodes it field by field in declaration order.
 */
package com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage;

public final class TracepointMemoryAttributesRec implements org.omg.CORBA.portable.IDLEntity
{        
  /**
   * The three enumeration fields start null and the primitives start false or 0.
   * TracepointMemoryAttributesRecHelper.read builds an empty record this way and then assigns
   * every field.
   */
  public com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessType memoryAccess = null;
  public com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessSize accessSize = null;
  public boolean enableRange = false;
  public int range = 0;
  public boolean insideRange = false;
  public boolean enableDataCompare = false;
  public int dataCompare = 0;
  public int dataMask = 0;
  public com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode dataCompareMode = null;

  public TracepointMemoryAttributesRec () {
  } 

  /**
   * Stores each argument exactly as given, with no null check or range validation.
   */
  public TracepointMemoryAttributesRec (
     com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessType _memoryAccess,
     com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessSize _accessSize,
    boolean _enableRange,
    int _range,
    boolean _insideRange,
    boolean _enableDataCompare,
    int _dataCompare,
    int _dataMask,
    com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode _dataCompareMode)
  {
    memoryAccess = _memoryAccess;
    accessSize = _accessSize;
    enableRange = _enableRange;
    range = _range;
    insideRange = _insideRange;
    enableDataCompare = _enableDataCompare;
    dataCompare = _dataCompare;
    dataMask = _dataMask;
    dataCompareMode = _dataCompareMode;
  }

} // class TracepointMemoryAttributesRec
