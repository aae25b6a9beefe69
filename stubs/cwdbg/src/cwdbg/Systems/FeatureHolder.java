/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class FeatureHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Systems.Feature value = null;

  public FeatureHolder ()
  {
  }

  public FeatureHolder (cwdbg.Systems.Feature initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.Systems.FeatureHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.Systems.FeatureHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.Systems.FeatureHelper.type ();
  }

}
