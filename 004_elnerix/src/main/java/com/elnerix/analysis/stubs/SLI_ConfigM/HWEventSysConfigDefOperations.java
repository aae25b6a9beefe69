/*
 * Declares the single operation this config type adds to ConfigDefOperations. It sets a hardware
 * trigger from two EventEnable settings and two event expressions, and it can fail with
 * DataException or NotStopped.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations;
import com.elnerix.analysis.stubs.EventSelectorDef.EventExpr;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.SLI_ConfigM.HWEventSysConfigDefPackage.EventEnable;

public interface HWEventSysConfigDefOperations extends ConfigDefOperations
{
  void setHWTriggerEvent (EventEnable trace, EventEnable trigOut, EventExpr event1, EventExpr event2) throws DataException, NotStopped;
}
