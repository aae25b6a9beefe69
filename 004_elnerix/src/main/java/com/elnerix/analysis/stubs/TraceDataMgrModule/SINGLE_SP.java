/*
 * Publishes the short constant 0 through an interface field named value.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

public interface SINGLE_SP
{
  public static final short value = (short)(0);
}
