/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class CannotEnableSameCoreInMultipleGroupsHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Systems.CannotEnableSameCoreInMultipleGroups value = null;

  public CannotEnableSameCoreInMultipleGroupsHolder ()
  {
  }

  public CannotEnableSameCoreInMultipleGroupsHolder (cwdbg.Systems.CannotEnableSameCoreInMultipleGroups initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.Systems.CannotEnableSameCoreInMultipleGroupsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.Systems.CannotEnableSameCoreInMultipleGroupsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.Systems.CannotEnableSameCoreInMultipleGroupsHelper.type ();
  }

}
