/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class MemorySpace implements org.omg.CORBA.portable.IDLEntity
{
  public int id = (int)0;
  public String name = null;

  public MemorySpace ()
  {
  } // ctor

  public MemorySpace (int _id, String _name)
  {
    id = _id;
    name = _name;
  } // ctor

} // class MemorySpace
