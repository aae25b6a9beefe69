/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;


// Objects of the IDE that the engine keeps for it beside its own objects.
public final class HostDataHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.HostData value = null;

  public HostDataHolder ()
  {
  }

  public HostDataHolder (cwdbg.HostData initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.HostDataHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.HostDataHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.HostDataHelper.type ();
  }

}
