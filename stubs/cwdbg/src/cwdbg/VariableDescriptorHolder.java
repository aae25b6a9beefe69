/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class VariableDescriptorHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.VariableDescriptor value = null;

  public VariableDescriptorHolder ()
  {
  }

  public VariableDescriptorHolder (cwdbg.VariableDescriptor initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.VariableDescriptorHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.VariableDescriptorHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.VariableDescriptorHelper.type ();
  }

}
