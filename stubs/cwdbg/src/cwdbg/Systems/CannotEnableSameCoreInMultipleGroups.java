/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class CannotEnableSameCoreInMultipleGroups extends org.omg.CORBA.UserException
{

  public CannotEnableSameCoreInMultipleGroups ()
  {
    super(CannotEnableSameCoreInMultipleGroupsHelper.id());
  } // ctor


  public CannotEnableSameCoreInMultipleGroups (String $reason)
  {
    super(CannotEnableSameCoreInMultipleGroupsHelper.id() + "  " + $reason);
  } // ctor

} // class CannotEnableSameCoreInMultipleGroups
