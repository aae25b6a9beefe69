/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class ProcessorInfoScs implements org.omg.CORBA.portable.IDLEntity
{
  public String procName = null;
  public String coreName = null;
  public String procType = null;

  public ProcessorInfoScs ()
  {
  } // ctor

  public ProcessorInfoScs (String _procName, String _coreName, String _procType)
  {
    procName = _procName;
    coreName = _coreName;
    procType = _procType;
  } // ctor

} // class ProcessorInfoScs
