package com.elnerix.analysis.stubs.DocLMgrM;

/**
 * Holds a DocLMgrException for CORBA out and inout parameters. It reads, writes and reports the
 * type code through DocLMgrExceptionHelper, so the value is replaced on each _read.
 */
final public class DocLMgrExceptionHolder implements org.omg.CORBA.portable.Streamable
{
  public DocLMgrException value = null;

  public DocLMgrExceptionHolder() {
  }

  public DocLMgrExceptionHolder(DocLMgrException initial) {
    value = initial;
  }

  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = DocLMgrExceptionHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o) {
    DocLMgrExceptionHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return DocLMgrExceptionHelper.type();
  }

}
