/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class GroupNameNotUnique extends org.omg.CORBA.UserException
{

  public GroupNameNotUnique ()
  {
    super(GroupNameNotUniqueHelper.id());
  } // ctor


  public GroupNameNotUnique (String $reason)
  {
    super(GroupNameNotUniqueHelper.id() + "  " + $reason);
  } // ctor

} // class GroupNameNotUnique
