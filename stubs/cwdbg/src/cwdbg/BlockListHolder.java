/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class BlockListHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.BlockList value = null;

  public BlockListHolder ()
  {
  }

  public BlockListHolder (cwdbg.BlockList initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.BlockListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.BlockListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.BlockListHelper.type ();
  }

}
