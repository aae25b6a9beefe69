/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

public final class ConfSettings implements org.omg.CORBA.portable.IDLEntity
{
  public boolean m_useCustomSettings = false;
  public String m_connection = null;
  public String m_targetProcessor = null;
  public boolean m_useTargetInitFile = false;
  public String m_targetInitFile = null;
  public boolean m_dirty = false;

  public ConfSettings ()
  {
  } // ctor

  public ConfSettings (boolean _m_useCustomSettings, String _m_connection, String _m_targetProcessor, boolean _m_useTargetInitFile, String _m_targetInitFile, boolean _m_dirty)
  {
    m_useCustomSettings = _m_useCustomSettings;
    m_connection = _m_connection;
    m_targetProcessor = _m_targetProcessor;
    m_useTargetInitFile = _m_useTargetInitFile;
    m_targetInitFile = _m_targetInitFile;
    m_dirty = _m_dirty;
  } // ctor

} // class ConfSettings
