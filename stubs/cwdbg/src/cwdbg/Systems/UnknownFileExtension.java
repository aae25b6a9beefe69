/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class UnknownFileExtension extends org.omg.CORBA.UserException
{

  public UnknownFileExtension ()
  {
    super(UnknownFileExtensionHelper.id());
  } // ctor


  public UnknownFileExtension (String $reason)
  {
    super(UnknownFileExtensionHelper.id() + "  " + $reason);
  } // ctor

} // class UnknownFileExtension
