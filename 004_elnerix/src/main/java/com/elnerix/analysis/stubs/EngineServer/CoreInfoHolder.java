package com.elnerix.analysis.stubs.EngineServer;

/**
 * Holds one CoreInfo for CORBA out and inout parameters. It reads, writes and reports the type
 * through CoreInfoHelper.
 */
final public class CoreInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public CoreInfo value = null;

  public CoreInfoHolder() {
  }

  public CoreInfoHolder(CoreInfo initial) {
    value = initial;
  }

  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = CoreInfoHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o) {
    CoreInfoHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return CoreInfoHelper.type();
  }

}
