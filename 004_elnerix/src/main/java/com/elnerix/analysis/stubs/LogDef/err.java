/*
 * CORBA user exception carrying a text msg field; every constructor passes errHelper.id() to
 * UserException, and the two-argument form appends two spaces and the given reason.
 */
package com.elnerix.analysis.stubs.LogDef;

import org.omg.CORBA.UserException;

public final class err extends UserException {

  public String msg = null;

//---------------------------------------------------------------------
// Constructors
//---------------------------------------------------------------------

  public err () {super(errHelper.id ());}

  public err (String _msg)
    {
      super (errHelper.id ());
      msg = _msg;
    }

  public err (String reason, String _msg) {
    super(errHelper.id()  + "  " + reason);
    msg = _msg;
  }


} // End of err.Java
