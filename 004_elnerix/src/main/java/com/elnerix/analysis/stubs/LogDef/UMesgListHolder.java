/*
 * Wraps a two-dimensional byte array (an array of byte arrays) so it can travel as an out or inout
 * CORBA argument. _read, _write and _type each delegate to UMesgListHelper, and _read assigns a
 * new array to value rather than filling the existing one.
 */
package com.elnerix.analysis.stubs.LogDef;

public final class UMesgListHolder implements org.omg.CORBA.portable.Streamable {

//---------------------------------------------------------------------
// instance variables
//---------------------------------------------------------------------

  public byte value[][] = null;

//---------------------------------------------------------------------
// Constructors
//---------------------------------------------------------------------

  public UMesgListHolder () {;}
  /**
   * Stores the outer array by reference, so its inner arrays are shared with the caller.
   */
  public UMesgListHolder (byte[][] __arg) {value = __arg;}

//---------------------------------------------------------------------
// Public Methods
//---------------------------------------------------------------------

  public void _read (org.omg.CORBA.portable.InputStream in) {

    value = UMesgListHelper.read (in);

  }

  public void _write (org.omg.CORBA.portable.OutputStream __out) {

    UMesgListHelper.write (__out, value);

  }

  public org.omg.CORBA.TypeCode _type () {

    return UMesgListHelper.type ();

  }

} // End of UMesgListHolder.Java
