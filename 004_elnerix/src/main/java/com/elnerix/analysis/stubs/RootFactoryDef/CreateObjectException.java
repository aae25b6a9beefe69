/*
 * User exception carrying an optional msg text, which stays null unless a constructor sets it. The
 * base message is the repository id, and the third constructor appends two spaces and s, giving id
 * + "  " + s.
 */
package com.elnerix.analysis.stubs.RootFactoryDef;

/**
 * Generated from IDL exception "CreateObjectException".
*/
public final class CreateObjectException
    extends org.omg.CORBA.UserException
{
    //  data members
    public String msg = null;

    //  constructors
    public CreateObjectException()
    {
        super(CreateObjectExceptionHelper.id());
    }

    public CreateObjectException(final String _msg)
    {
        super(CreateObjectExceptionHelper.id());
        msg = _msg;
    }

    public CreateObjectException(String s, final String _msg)
    {
        super(CreateObjectExceptionHelper.id() + "  " + s);
        msg = _msg;
    }
}
