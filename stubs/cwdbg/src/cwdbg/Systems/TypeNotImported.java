/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class TypeNotImported extends org.omg.CORBA.UserException
{

  public TypeNotImported ()
  {
    super(TypeNotImportedHelper.id());
  } // ctor


  public TypeNotImported (String $reason)
  {
    super(TypeNotImportedHelper.id() + "  " + $reason);
  } // ctor

} // class TypeNotImported
