/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class ObjectLocationHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.ObjectLocation value = null;

  public ObjectLocationHolder ()
  {
  }

  public ObjectLocationHolder (cwdbg.ObjectLocation initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.ObjectLocationHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.ObjectLocationHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.ObjectLocationHelper.type ();
  }

}
