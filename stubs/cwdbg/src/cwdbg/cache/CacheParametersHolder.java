/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::cache), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.cache;

public final class CacheParametersHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.cache.CacheParameters value = null;

  public CacheParametersHolder ()
  {
  }

  public CacheParametersHolder (cwdbg.cache.CacheParameters initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.cache.CacheParametersHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.cache.CacheParametersHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.cache.CacheParametersHelper.type ();
  }

}
