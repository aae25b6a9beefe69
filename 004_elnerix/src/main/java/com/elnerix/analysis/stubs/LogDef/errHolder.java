/*
 * Lets an err exception be passed as an out or inout CORBA argument. _read replaces value with the
 * exception errHelper decodes, _write passes the current value to errHelper, and _type returns
 * errHelper's TypeCode.
 */
package com.elnerix.analysis.stubs.LogDef;

public final class errHolder implements org.omg.CORBA.portable.Streamable {

  public err value = null;

  //---------------------------------------------------------------------
  // Constructors
  //---------------------------------------------------------------------

  public errHolder () {;}
  public errHolder (err value) {this.value = value;}

  //---------------------------------------------------------------------
  // Public Methods
  //---------------------------------------------------------------------

  public void _read (org.omg.CORBA.portable.InputStream in) {
    value = errHelper.read (in);
  }

  public void _write (org.omg.CORBA.portable.OutputStream out) {
    errHelper.write (out, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return errHelper.type ();
  }

} // End of errHolder.Java
