/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

public final class MemoryTestSettings implements org.omg.CORBA.portable.IDLEntity
{
  public boolean m_runWalkingOnes = false;
  public boolean m_runAddress = false;
  public boolean m_runBusNoise = false;
  public boolean m_useTargetCPU = false;
  public long m_targetScratchMemStart = (long)0;
  public long m_targetScratchMemEnd = (long)0;
  public long m_addressOffset = (long)0;
  public int m_passes = (int)0;
  public boolean m_dirty = false;

  public MemoryTestSettings ()
  {
  } // ctor

  public MemoryTestSettings (boolean _m_runWalkingOnes, boolean _m_runAddress, boolean _m_runBusNoise, boolean _m_useTargetCPU, long _m_targetScratchMemStart, long _m_targetScratchMemEnd, long _m_addressOffset, int _m_passes, boolean _m_dirty)
  {
    m_runWalkingOnes = _m_runWalkingOnes;
    m_runAddress = _m_runAddress;
    m_runBusNoise = _m_runBusNoise;
    m_useTargetCPU = _m_useTargetCPU;
    m_targetScratchMemStart = _m_targetScratchMemStart;
    m_targetScratchMemEnd = _m_targetScratchMemEnd;
    m_addressOffset = _m_addressOffset;
    m_passes = _m_passes;
    m_dirty = _m_dirty;
  } // ctor

} // class MemoryTestSettings
