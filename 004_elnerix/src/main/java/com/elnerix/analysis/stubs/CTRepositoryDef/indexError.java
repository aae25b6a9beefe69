/*
 * User exception declared by the repository's index-based lookups, carrying its text in the public
 * msg field.
 */
package com.elnerix.analysis.stubs.CTRepositoryDef;

final public class indexError extends org.omg.CORBA.UserException
{
    public String msg = null;

    public indexError ()
    {
        super(indexErrorHelper.id ());
    } // ctor

    public indexError (String _msg)
    {
        super(indexErrorHelper.id ());
        msg = _msg;
    } // ctor

    public indexError (String reason, String _msg)
    {
        // The reason is appended to the repository id after two spaces to form the exception's
        // detail message.
        super(indexErrorHelper.id () + "  " + reason);
        msg = _msg;
    } // ctor

} // class indexError
