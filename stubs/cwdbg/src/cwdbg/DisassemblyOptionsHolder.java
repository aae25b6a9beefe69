/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class DisassemblyOptionsHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.DisassemblyOptions value = null;

  public DisassemblyOptionsHolder ()
  {
  }

  public DisassemblyOptionsHolder (cwdbg.DisassemblyOptions initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.DisassemblyOptionsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.DisassemblyOptionsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.DisassemblyOptionsHelper.type ();
  }

}
