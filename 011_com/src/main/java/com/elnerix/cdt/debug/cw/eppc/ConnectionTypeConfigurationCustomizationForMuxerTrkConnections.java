/*
 * Turns reset off for this connection kind, overriding the base class's fixed true. Per-core reset
 * is read from the processor property, and every other key is answered by the base class.
 */
package com.elnerix.cdt.debug.cw.eppc;

public class ConnectionTypeConfigurationCustomizationForMuxerTrkConnections
    extends ConnectionTypeConfigurationCustomization {

  public ConnectionTypeConfigurationCustomizationForMuxerTrkConnections() {
  }

  @Override
  public boolean getAttribute(String procName, String connectionTypeId, String key) {
    if ("enableReset".equals(key)) {
      return false;
    } else if ("enablePerCoreReset".equals(key)) {
      return PaDddHandler.processorHasProperty(procName, "per_core_reset");
    } else {
      return super.getAttribute(procName, connectionTypeId, key);
    }
  }
}
