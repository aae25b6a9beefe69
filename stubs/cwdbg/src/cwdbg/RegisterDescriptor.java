/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class RegisterDescriptor implements org.omg.CORBA.portable.IDLEntity
{
  public String name = null;
  public int size = (int)0;
  public String detailsDDDPath = null;

  public RegisterDescriptor ()
  {
  } // ctor

  public RegisterDescriptor (String _name, int _size, String _detailsDDDPath)
  {
    name = _name;
    size = _size;
    detailsDDDPath = _detailsDDDPath;
  } // ctor

} // class RegisterDescriptor
