/*
 * Adds a per-core reset answer, read from the processor's per_core_reset property, and sends every
 * other key to the base customization.
 */
package com.elnerix.cdt.debug.cw.eppc;

public class ConnectionTypeConfigurationCustomizationForAuroraConnections
    extends ConnectionTypeConfigurationCustomization {
  public ConnectionTypeConfigurationCustomizationForAuroraConnections() {
  }

  @Override
  public boolean getAttribute(String procName, String connectionTypeId, String key) {
    if ("enablePerCoreReset".equals(key)) {
      return PaDddHandler.processorHasProperty(procName, "per_core_reset");
    }
    return super.getAttribute(procName, connectionTypeId, key);
  }
}
