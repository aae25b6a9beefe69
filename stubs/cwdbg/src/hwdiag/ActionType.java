/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

public final class ActionType implements org.omg.CORBA.portable.IDLEntity
{
  public hwdiag.eActionType m_actionType = null;
  public boolean m_dirty = false;

  public ActionType ()
  {
  } // ctor

  public ActionType (hwdiag.eActionType _m_actionType, boolean _m_dirty)
  {
    m_actionType = _m_actionType;
    m_dirty = _m_dirty;
  } // ctor

} // class ActionType
