/*
 * Publishes the short constant 2 through an interface field named value.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

public interface SYNCHRONIZATION_EVENTS
{
  public static final short value = (short)(2);
}
