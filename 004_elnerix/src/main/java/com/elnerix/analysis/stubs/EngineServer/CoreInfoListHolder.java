package com.elnerix.analysis.stubs.EngineServer;

/**
 * Wraps a CoreInfo array so it can be passed as a CORBA out or inout holder. Marshalling and the
 * type code are handed to CoreInfoListHelper.
 */
final public class CoreInfoListHolder implements org.omg.CORBA.portable.Streamable
{
  public CoreInfo value[] = null;

  public CoreInfoListHolder() {
  }

  public CoreInfoListHolder(CoreInfo[] initial) {
    value = initial;
  }

  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = CoreInfoListHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o) {
    CoreInfoListHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return CoreInfoListHelper.type();
  }

}
