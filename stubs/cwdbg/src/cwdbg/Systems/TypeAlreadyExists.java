/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class TypeAlreadyExists extends org.omg.CORBA.UserException
{

  public TypeAlreadyExists ()
  {
    super(TypeAlreadyExistsHelper.id());
  } // ctor


  public TypeAlreadyExists (String $reason)
  {
    super(TypeAlreadyExistsHelper.id() + "  " + $reason);
  } // ctor

} // class TypeAlreadyExists
