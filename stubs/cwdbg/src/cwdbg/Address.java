/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class Address implements org.omg.CORBA.portable.IDLEntity
{
  public long nAddress = (long)0;
  public int nMemSpace = (int)0;

  public Address ()
  {
  } // ctor

  public Address (long _nAddress, int _nMemSpace)
  {
    nAddress = _nAddress;
    nMemSpace = _nMemSpace;
  } // ctor

} // class Address
