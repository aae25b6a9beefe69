/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

public final class AccessSettings implements org.omg.CORBA.portable.IDLEntity
{
  public hwdiag.eAccessType m_accessType = null;
  public hwdiag.eAccessSize m_accessSize = null;
  public long m_targetAddress = (long)0;
  public long m_valueToWrite = (long)0;
  public boolean m_verifyWrites = false;
  public boolean m_dirty = false;

  public AccessSettings ()
  {
  } // ctor

  public AccessSettings (hwdiag.eAccessType _m_accessType, hwdiag.eAccessSize _m_accessSize, long _m_targetAddress, long _m_valueToWrite, boolean _m_verifyWrites, boolean _m_dirty)
  {
    m_accessType = _m_accessType;
    m_accessSize = _m_accessSize;
    m_targetAddress = _m_targetAddress;
    m_valueToWrite = _m_valueToWrite;
    m_verifyWrites = _m_verifyWrites;
    m_dirty = _m_dirty;
  } // ctor

} // class AccessSettings
