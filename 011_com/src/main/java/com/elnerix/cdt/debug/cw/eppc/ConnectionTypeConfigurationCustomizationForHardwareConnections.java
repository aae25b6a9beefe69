/*
 * Hardware connections also report whether the Palladium emulator and per-core reset are
 * available, each read from a processor property. Every other key, including the fixed ones, is
 * answered by the base class.
 */
package com.elnerix.cdt.debug.cw.eppc;

public class ConnectionTypeConfigurationCustomizationForHardwareConnections
    extends ConnectionTypeConfigurationCustomization {

  public ConnectionTypeConfigurationCustomizationForHardwareConnections() {
  }

  @Override
  public boolean getAttribute(String procName, String connectionTypeId, String key) {
    if ("enablePalladium".equals(key)) {
      return PaDddHandler.processorHasProperty(procName, "palladium_emulator");
    } else if ("enablePerCoreReset".equals(key)) {
      return PaDddHandler.processorHasProperty(procName, "per_core_reset");
    } else {
      return super.getAttribute(procName, connectionTypeId, key);
    }
  }
}
