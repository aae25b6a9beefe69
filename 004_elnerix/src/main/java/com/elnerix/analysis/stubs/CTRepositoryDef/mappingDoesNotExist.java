/*
 * User exception declared by the map lookups and deregisterMap, carrying its text in msg. Its
 * detail message starts with the repository id from mappingDoesNotExistHelper, and the
 * two-argument form adds a reason after two spaces.
 */
package com.elnerix.analysis.stubs.CTRepositoryDef;

final public class mappingDoesNotExist extends org.omg.CORBA.UserException
{
    public String msg = null;

    public mappingDoesNotExist ()
    {
        super(mappingDoesNotExistHelper.id ());
    } // ctor

    public mappingDoesNotExist (String _msg)
    {
        super(mappingDoesNotExistHelper.id ());
        msg = _msg;
    } // ctor

    public mappingDoesNotExist (String reason, String _msg)
    {
        super(mappingDoesNotExistHelper.id () + "  " + reason);
        msg = _msg;
    } // ctor

} // class mappingDoesNotExist
