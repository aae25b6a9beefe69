/*
 * Carries an array of UMesgLevelRec through CORBA streams as a holder, whose public value field a
 * stub or skeleton fills or reads for out and inout arguments. _read replaces value with whatever
 * UMesgLevelListHelper decodes, _write hands value to that helper as it stands, and _type reports
 * the helper's TypeCode.
 */
package com.elnerix.analysis.stubs.LogDef;

public final class UMesgLevelListHolder implements org.omg.CORBA.portable.Streamable {

//---------------------------------------------------------------------
// instance variables
//---------------------------------------------------------------------

  public UMesgLevelRec value[] = null;

//---------------------------------------------------------------------
// Constructors
//---------------------------------------------------------------------

  public UMesgLevelListHolder () {;}
  /**
   * Keeps the caller's array reference itself, so later changes to that array show through value.
   */
  public UMesgLevelListHolder (UMesgLevelRec[] __arg) {value = __arg;}

//---------------------------------------------------------------------
// Public Methods
//---------------------------------------------------------------------

  public void _read (org.omg.CORBA.portable.InputStream in) {

    value = UMesgLevelListHelper.read (in);

  }

  public void _write (org.omg.CORBA.portable.OutputStream __out) {

    UMesgLevelListHelper.write (__out, value);

  }

  public org.omg.CORBA.TypeCode _type () {

    return UMesgLevelListHelper.type ();

  }

}   // End of UMesgLevelListHolder.Java
