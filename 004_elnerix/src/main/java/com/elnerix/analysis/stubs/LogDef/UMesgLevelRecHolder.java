/*
 * Holds a single UMesgLevelRec so it can be passed as an out or inout CORBA argument. Every stream
 * and type operation forwards to UMesgLevelRecHelper: _read overwrites value with the decoded
 * record, _write hands the current value to the helper, and _type returns the helper's TypeCode.
 */
package com.elnerix.analysis.stubs.LogDef;

public final class UMesgLevelRecHolder implements org.omg.CORBA.portable.Streamable {

//---------------------------------------------------------------------
// instance variables
//---------------------------------------------------------------------

  public UMesgLevelRec value = null;

//---------------------------------------------------------------------
// Constructors
//---------------------------------------------------------------------

  public UMesgLevelRecHolder () {;}
  /**
   * Keeps the given record by reference; the default constructor leaves value null until it is set
   * or _read runs.
   */
  public UMesgLevelRecHolder (UMesgLevelRec __arg) {value = __arg;}

//---------------------------------------------------------------------
// Public Methods
//---------------------------------------------------------------------

  public void _read (org.omg.CORBA.portable.InputStream in) {

    value = UMesgLevelRecHelper.read (in);

  }

  public void _write (org.omg.CORBA.portable.OutputStream __out) {

    UMesgLevelRecHelper.write (__out, value);

  }

  public org.omg.CORBA.TypeCode _type () {

    return UMesgLevelRecHelper.type ();

  }

} // End of UMesgLevelRecHolder.Java
