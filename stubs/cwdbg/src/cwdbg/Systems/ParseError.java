/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class ParseError extends org.omg.CORBA.UserException
{

  public ParseError ()
  {
    super(ParseErrorHelper.id());
  } // ctor


  public ParseError (String $reason)
  {
    super(ParseErrorHelper.id() + "  " + $reason);
  } // ctor

} // class ParseError
