package com.elnerix.analysis.stubs.EngineServer;

/**
 * Holds one ObjectContainer reference for CORBA out and inout parameters. Marshalling and the type
 * code are delegated to ObjectContainerHelper.
 */
final public class ObjectContainerHolder implements org.omg.CORBA.portable.Streamable
{
  public ObjectContainer value = null;

  public ObjectContainerHolder() {
  }

  public ObjectContainerHolder(ObjectContainer initial) {
    value = initial;
  }

  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = ObjectContainerHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o) {
    ObjectContainerHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return ObjectContainerHelper.type();
  }

}
