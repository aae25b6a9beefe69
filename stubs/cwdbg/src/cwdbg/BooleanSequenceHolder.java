/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class BooleanSequenceHolder implements org.omg.CORBA.portable.Streamable
{
  public boolean value[] = null;

  public BooleanSequenceHolder ()
  {
  }

  public BooleanSequenceHolder (boolean[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.BooleanSequenceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.BooleanSequenceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.BooleanSequenceHelper.type ();
  }

}
