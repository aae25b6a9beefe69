/*
 * Answers per-core reset from the processor's per_core_reset property, checked for the Simics
 * simulator selection. Other keys, including the fixed enable flags, fall through to the base
 * customization.
 */
package com.elnerix.cdt.debug.cw.eppc;

import com.elnerix.cdt.debug.cw.core.ISimulatorSelections;

public class ConnectionTypeConfigurationCustomizationForSimicsConnections
    extends ConnectionTypeConfigurationCustomization {
  public ConnectionTypeConfigurationCustomizationForSimicsConnections() {
  }

  @Override
  public boolean getAttribute(String procName, String connectionTypeId, String key) {
    if ("enablePerCoreReset".equals(key)) {
      return PaDddHandler.processorHasProperty(procName, "per_core_reset",
          ISimulatorSelections.SIMULATOR_SIMICS);
    }
    return super.getAttribute(procName, connectionTypeId, key);
  }
}
