/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class ErrorOpeningFile extends org.omg.CORBA.UserException
{

  public ErrorOpeningFile ()
  {
    super(ErrorOpeningFileHelper.id());
  } // ctor


  public ErrorOpeningFile (String $reason)
  {
    super(ErrorOpeningFileHelper.id() + "  " + $reason);
  } // ctor

} // class ErrorOpeningFile
