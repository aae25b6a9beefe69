/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class UnsupportedProcessor extends org.omg.CORBA.UserException
{

  public UnsupportedProcessor ()
  {
    super(UnsupportedProcessorHelper.id());
  } // ctor


  public UnsupportedProcessor (String $reason)
  {
    super(UnsupportedProcessorHelper.id() + "  " + $reason);
  } // ctor

} // class UnsupportedProcessor
