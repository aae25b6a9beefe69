/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class SourceFileInfo implements org.omg.CORBA.portable.IDLEntity
{
  public String filePath = null;

  public SourceFileInfo ()
  {
  } // ctor

  public SourceFileInfo (String _filePath)
  {
    filePath = _filePath;
  } // ctor

} // class SourceFileInfo
