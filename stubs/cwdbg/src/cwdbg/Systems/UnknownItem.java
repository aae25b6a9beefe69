/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class UnknownItem extends org.omg.CORBA.UserException
{
  public String item = null;

  public UnknownItem ()
  {
    super(UnknownItemHelper.id());
  } // ctor

  public UnknownItem (String _item)
  {
    super(UnknownItemHelper.id());
    item = _item;
  } // ctor


  public UnknownItem (String $reason, String _item)
  {
    super(UnknownItemHelper.id() + "  " + $reason);
    item = _item;
  } // ctor

} // class UnknownItem
