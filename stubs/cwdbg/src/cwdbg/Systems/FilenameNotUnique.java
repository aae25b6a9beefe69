/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class FilenameNotUnique extends org.omg.CORBA.UserException
{

  public FilenameNotUnique ()
  {
    super(FilenameNotUniqueHelper.id());
  } // ctor


  public FilenameNotUnique (String $reason)
  {
    super(FilenameNotUniqueHelper.id() + "  " + $reason);
  } // ctor

} // class FilenameNotUnique
