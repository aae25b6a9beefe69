/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class GroupInstallationError extends org.omg.CORBA.UserException
{
  public String message = null;

  public GroupInstallationError ()
  {
    super(GroupInstallationErrorHelper.id());
  } // ctor

  public GroupInstallationError (String _message)
  {
    super(GroupInstallationErrorHelper.id());
    message = _message;
  } // ctor


  public GroupInstallationError (String $reason, String _message)
  {
    super(GroupInstallationErrorHelper.id() + "  " + $reason);
    message = _message;
  } // ctor

} // class GroupInstallationError
