/*
 * IDL struct pairing a short level with a message byte array; both fields are public and start as
 * 0 and null.
 */
package com.elnerix.analysis.stubs.LogDef;

public final class UMesgLevelRec implements org.omg.CORBA.portable.IDLEntity {

  public short  level = 0;
  public byte[] mesg  = null;

//---------------------------------------------------------------------
// Constructors
//---------------------------------------------------------------------

  public UMesgLevelRec () {;}

  public UMesgLevelRec (short _level, byte[] _mesg)
    {
      level = _level;
      mesg  = _mesg;
    }

} // End of UMesgLevelRec.Java
