/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class DisassemblyOptions implements org.omg.CORBA.portable.IDLEntity
{
  public int flags = (int)0;

  public DisassemblyOptions ()
  {
  } // ctor

  public DisassemblyOptions (int _flags)
  {
    flags = _flags;
  } // ctor

} // class DisassemblyOptions
