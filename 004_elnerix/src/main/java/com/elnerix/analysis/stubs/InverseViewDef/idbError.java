package com.elnerix.analysis.stubs.InverseViewDef;

/**
 * This exception contains as its public <code> msg </code> a human-readable
 * reason string for the exception having been thrown on the server-side.
 */
public final class idbError
    extends org.omg.CORBA.UserException
{

    /** A message which describes the exception. */
    public String msg = null;

    /**
      * Creates a blank exception. Contains no message.
     */

    public idbError ()
    {
        // The repository id is passed to UserException as the exception message; msg stays null.
        super (idbErrorHelper.id ());
    }

    /**
      * Creates an exception with a message associated. Suitable
      * for throwing.
     */

    public idbError (String message)
    {
        super (idbErrorHelper.id ());
        msg = message;
    }

    /**
      * The long form of the exception, the reason + optional message.
     */

    public idbError (String reason, String message)
    {
        // The reason follows the id after two spaces, for example "IDL:X:1.0" and "timeout" give
        // "IDL:X:1.0  timeout".
        super (idbErrorHelper.id () + "  " + reason);
        msg = message;
    }
}
