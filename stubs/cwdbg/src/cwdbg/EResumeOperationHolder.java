/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class EResumeOperationHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.EResumeOperation value = null;

  public EResumeOperationHolder ()
  {
  }

  public EResumeOperationHolder (cwdbg.EResumeOperation initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.EResumeOperationHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.EResumeOperationHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.EResumeOperationHelper.type ();
  }

}
