package com.elnerix.analysis.stubs.DocLMgrM;

/**
 * Holds one DocLRec for CORBA out and inout parameters. All marshalling and the type code come
 * from DocLRecHelper.
 */
final public class DocLRecHolder implements org.omg.CORBA.portable.Streamable
{
  public DocLRec value = null;

  public DocLRecHolder() {
  }

  public DocLRecHolder(DocLRec initial) {
    value = initial;
  }

  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = DocLRecHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o) {
    DocLRecHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return DocLRecHelper.type();
  }

}
