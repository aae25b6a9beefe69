/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class Signal implements org.omg.CORBA.portable.IDLEntity
{
  public String name = null;
  public String description = null;
  public int number = (int)0;
  public boolean ignore = false;
  public boolean stop = false;

  public Signal ()
  {
  } // ctor

  public Signal (String _name, String _description, int _number, boolean _ignore, boolean _stop)
  {
    name = _name;
    description = _description;
    number = _number;
    ignore = _ignore;
    stop = _stop;
  } // ctor

} // class Signal
