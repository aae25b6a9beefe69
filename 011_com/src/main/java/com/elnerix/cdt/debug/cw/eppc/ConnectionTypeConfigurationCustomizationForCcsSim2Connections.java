/*
 * Adds a per-core reset answer for this simulator connection. It asks PaDddHandler for the
 * per_core_reset property under the CCSSim2 ISS selection, and all other keys go to the base
 * class.
 */
package com.elnerix.cdt.debug.cw.eppc;

import com.elnerix.cdt.debug.cw.core.ISimulatorSelections;

public class ConnectionTypeConfigurationCustomizationForCcsSim2Connections
    extends ConnectionTypeConfigurationCustomization {

  public ConnectionTypeConfigurationCustomizationForCcsSim2Connections() {
  }

  @Override
  public boolean getAttribute(String procName, String connectionTypeId, String key) {
    if ("enablePerCoreReset".equals(key)) {
      return PaDddHandler.processorHasProperty(procName, "per_core_reset",
          ISimulatorSelections.SIMULATOR_CCSSIM2_ISS);
    }
    return super.getAttribute(procName, connectionTypeId, key);
  }
}
