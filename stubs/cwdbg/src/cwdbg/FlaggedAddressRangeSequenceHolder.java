/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class FlaggedAddressRangeSequenceHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.FlaggedAddressRange value[] = null;

  public FlaggedAddressRangeSequenceHolder ()
  {
  }

  public FlaggedAddressRangeSequenceHolder (cwdbg.FlaggedAddressRange[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.FlaggedAddressRangeSequenceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.FlaggedAddressRangeSequenceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.FlaggedAddressRangeSequenceHelper.type ();
  }

}
