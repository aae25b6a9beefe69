/*
 * Wraps one ARM_ETM_ETB_DataSourceDef in the public value field as a CORBA Streamable, passing
 * reading, writing and type lookup straight to ARM_ETM_ETB_DataSourceDefHelper.
 */
package com.elnerix.analysis.stubs.ARM_DataSourceM;

/** The ETM_ETB DataSource defines the default configuration 
  * and the publically available operations.
  */

public final class ARM_ETM_ETB_DataSourceDefHolder implements org.omg.CORBA.portable.Streamable{
  /**
   * Starts null unless the constructor sets it, and _write hands whatever it holds, null included,
   * to the helper.
   */
  public ARM_ETM_ETB_DataSourceDef value = null;

  public ARM_ETM_ETB_DataSourceDefHolder() {
  }

  public ARM_ETM_ETB_DataSourceDefHolder(ARM_ETM_ETB_DataSourceDef initialValue) {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = ARM_ETM_ETB_DataSourceDefHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o) {
    ARM_ETM_ETB_DataSourceDefHelper.write(o,value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return ARM_ETM_ETB_DataSourceDefHelper.type();
  }

}
