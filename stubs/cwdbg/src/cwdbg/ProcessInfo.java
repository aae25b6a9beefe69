/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class ProcessInfo implements org.omg.CORBA.portable.IDLEntity
{
  public long processId = (long)0;
  public String name = null;

  public ProcessInfo ()
  {
  } // ctor

  public ProcessInfo (long _processId, String _name)
  {
    processId = _processId;
    name = _name;
  } // ctor

} // class ProcessInfo
