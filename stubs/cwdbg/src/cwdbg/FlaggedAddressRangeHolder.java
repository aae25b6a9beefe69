/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class FlaggedAddressRangeHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.FlaggedAddressRange value = null;

  public FlaggedAddressRangeHolder ()
  {
  }

  public FlaggedAddressRangeHolder (cwdbg.FlaggedAddressRange initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.FlaggedAddressRangeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.FlaggedAddressRangeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.FlaggedAddressRangeHelper.type ();
  }

}
