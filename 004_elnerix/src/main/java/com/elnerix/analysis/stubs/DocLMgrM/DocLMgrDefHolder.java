/*
 * Holds one DocLMgrDef reference for CORBA out and inout parameters. It marshals the reference,
 * and supplies its type code, through DocLMgrDefHelper.
 */
package com.elnerix.analysis.stubs.DocLMgrM;

final public class DocLMgrDefHolder implements org.omg.CORBA.portable.Streamable
{
  public DocLMgrDef value = null;

  public DocLMgrDefHolder() {
  }

  public DocLMgrDefHolder(DocLMgrDef initial) {
    value = initial;
  }

  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = DocLMgrDefHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o) {
    DocLMgrDefHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return DocLMgrDefHelper.type();
  }

}
