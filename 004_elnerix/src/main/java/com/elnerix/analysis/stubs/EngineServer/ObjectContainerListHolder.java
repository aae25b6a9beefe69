package com.elnerix.analysis.stubs.EngineServer;

/**
 * Wraps an ObjectContainer array so it can travel as a CORBA out or inout holder. Each _read
 * replaces the array with the one decoded by ObjectContainerListHelper.
 */
final public class ObjectContainerListHolder implements org.omg.CORBA.portable.Streamable
{
  public ObjectContainer value[] = null;

  public ObjectContainerListHolder() {
  }

  public ObjectContainerListHolder(ObjectContainer[] initial) {
    value = initial;
  }

  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = ObjectContainerListHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o) {
    ObjectContainerListHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return ObjectContainerListHelper.type();
  }

}
