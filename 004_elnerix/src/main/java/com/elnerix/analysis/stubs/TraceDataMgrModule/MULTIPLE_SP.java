/*
 * Publishes the short constant 1 through an interface field named value.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

public interface MULTIPLE_SP
{
  public static final short value = (short)(1);
}
