/*
 * Wraps a DocLRec array so it can be passed where CORBA needs a mutable out or inout holder.
 * Reading, writing and the type code are all handed to DocLListHelper.
 */
package com.elnerix.analysis.stubs.DocLMgrM;

final public class DocLListHolder implements org.omg.CORBA.portable.Streamable
{
  public DocLRec value[] = null;

  public DocLListHolder() {
  }

  public DocLListHolder(DocLRec[] initial) {
    value = initial;
  }

  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = DocLListHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o) {
    DocLListHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return DocLListHelper.type();
  }

}
