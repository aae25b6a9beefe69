package com.elnerix.analysis.stubs.EngineServer;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;

/**
 * Wraps an array of DataSourceDef references from the DataSourceM package so it can be passed as a
 * CORBA out or inout holder. Reading, writing and the type code all go through
 * DataSourceListHelper.
 */
final public class DataSourceListHolder implements org.omg.CORBA.portable.Streamable
{
  public DataSourceDef value[] = null;

  public DataSourceListHolder() {
  }

  public DataSourceListHolder(DataSourceDef[] initial) {
    value = initial;
  }

  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = DataSourceListHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o) {
    DataSourceListHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return DataSourceListHelper.type();
  }

}
