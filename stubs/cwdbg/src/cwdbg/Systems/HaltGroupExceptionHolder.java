/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class HaltGroupExceptionHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Systems.HaltGroupException value = null;

  public HaltGroupExceptionHolder ()
  {
  }

  public HaltGroupExceptionHolder (cwdbg.Systems.HaltGroupException initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.Systems.HaltGroupExceptionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.Systems.HaltGroupExceptionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.Systems.HaltGroupExceptionHelper.type ();
  }

}
