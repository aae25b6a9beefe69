/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class SourceLocation implements org.omg.CORBA.portable.IDLEntity
{
  public String function = null;
  public String file = null;
  public int lineno = (int)0;
  public cwdbg.Address addr = null;

  public SourceLocation ()
  {
  } // ctor

  public SourceLocation (String _function, String _file, int _lineno, cwdbg.Address _addr)
  {
    function = _function;
    file = _file;
    lineno = _lineno;
    addr = _addr;
  } // ctor

} // class SourceLocation
