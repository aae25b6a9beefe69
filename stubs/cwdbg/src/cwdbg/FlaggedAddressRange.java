/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class FlaggedAddressRange implements org.omg.CORBA.portable.IDLEntity
{
  public cwdbg.Address start = null;
  public long length = (long)0;
  public int flags = (int)0;

  public FlaggedAddressRange ()
  {
  } // ctor

  public FlaggedAddressRange (cwdbg.Address _start, long _length, int _flags)
  {
    start = _start;
    length = _length;
    flags = _flags;
  } // ctor

} // class FlaggedAddressRange
