/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

public final class UIConfigSettings implements org.omg.CORBA.portable.IDLEntity
{
  public hwdiag.ActionType m_actionType = null;
  public hwdiag.ConfSettings m_confSettings = null;
  public hwdiag.AccessSettings m_accessSettings = null;
  public hwdiag.LoopSpeed m_loopSpeed = null;
  public hwdiag.MemoryTestSettings m_memoryTestSettings = null;

  public UIConfigSettings ()
  {
  } // ctor

  public UIConfigSettings (hwdiag.ActionType _m_actionType, hwdiag.ConfSettings _m_confSettings, hwdiag.AccessSettings _m_accessSettings, hwdiag.LoopSpeed _m_loopSpeed, hwdiag.MemoryTestSettings _m_memoryTestSettings)
  {
    m_actionType = _m_actionType;
    m_confSettings = _m_confSettings;
    m_accessSettings = _m_accessSettings;
    m_loopSpeed = _m_loopSpeed;
    m_memoryTestSettings = _m_memoryTestSettings;
  } // ctor

} // class UIConfigSettings
