/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

public final class LoopSpeed implements org.omg.CORBA.portable.IDLEntity
{
  public int m_speed = (int)0;
  public boolean m_dirty = false;

  public LoopSpeed ()
  {
  } // ctor

  public LoopSpeed (int _m_speed, boolean _m_dirty)
  {
    m_speed = _m_speed;
    m_dirty = _m_dirty;
  } // ctor

} // class LoopSpeed
