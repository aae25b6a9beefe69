/*
 * User exception declared by registerMap, carrying its text in msg. The two-argument form appends
 * the reason to the repository id after two spaces.
 */
package com.elnerix.analysis.stubs.CTRepositoryDef;

final public class mappingExists extends org.omg.CORBA.UserException
{
    public String msg = null;

    public mappingExists ()
    {
        super(mappingExistsHelper.id ());
    } // ctor

    public mappingExists (String _msg)
    {
        super(mappingExistsHelper.id ());
        msg = _msg;
    } // ctor

    public mappingExists (String reason, String _msg)
    {
        super(mappingExistsHelper.id () + "  " + reason);
        msg = _msg;
    } // ctor

} // class mappingExists
