/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class ThreadInfo implements org.omg.CORBA.portable.IDLEntity
{
  public long threadId = (long)0;
  public long threadKind = (long)0;
  public String name = null;

  public ThreadInfo ()
  {
  } // ctor

  public ThreadInfo (long _threadId, long _threadKind, String _name)
  {
    threadId = _threadId;
    threadKind = _threadKind;
    name = _name;
  } // ctor

} // class ThreadInfo
