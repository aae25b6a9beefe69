/*
 * Record pairing a short number with an lstr string; getList returns arrays of these.
 */
package com.elnerix.analysis.stubs.DocLMgrM;

final public class DocLRec
	implements org.omg.CORBA.portable.IDLEntity
{
  public short number = 0;
  public String lstr = null;
  public DocLRec () { }
  public DocLRec (short _number, String _lstr) {
    number = _number;
    lstr = _lstr;
  }
}
