/*
 * Answers yes-or-no feature queries for a given processor and connection type. Six fixed keys
 * always answer true. Four keys depend on named processor properties that PaDddHandler reports.
 * One key asks whether the processor supports the connection type found by id. Any other key
 * answers false. Subclasses override the three-argument getAttribute, handle their own keys and
 * pass everything else back to this logic.
 */
package com.elnerix.cdt.debug.cw.eppc;

import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationCustomizationBase;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeExtension;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeManager;

public class ConnectionTypeConfigurationCustomization extends ConnectionTypeConfigurationCustomizationBase {

  @Override
  public boolean getAttribute(String procName, String ctid, String key) {
    if ("enableReset".equals(key) || "enableRunOutOfReset".equals(key)
        || "enableInitTarget".equals(key) || "enableMemoryConfig".equals(key)
        || "customEnableJtagDiags".equals(key) || "enableInitOnAttach".equals(key)) {
      return true;
    } else if ("customEnableMemDelay".equals(key)) {
      return PaDddHandler.processorHasProperty(procName, "memory_timing");
    } else if ("customEnableTapBuffer".equals(key)) {
      return PaDddHandler.processorHasProperty(procName, "tap_memory_buffer");
    } else if ("customEnableSecureDbgKey".equals(key)) {
      return PaDddHandler.processorHasProperty(procName, "secure_debug");
    } else if ("customEnableAsyncMulticore".equals(key)) {
      return PaDddHandler.processorHasProperty(procName, "sync_multicore");
    } else if ("customEnableConnectionType".equals(key)) {
      // The connection is matched by the name of the extension that ConnectionTypeManager finds
      // for ctid, not by the id itself.
      ConnectionTypeExtension ext = ConnectionTypeManager.findType(ctid);
      String connName = ext.getName();
      return PaDddHandler.processorSupportsConnection(procName, connName);
    } else {
      return false;
    }
  }

  @Override
  public String getStringAttribute(String procName, String connectionTypeId, String key,
      String defaultValue) {
    return defaultValue;
  }

  @Override
  public boolean getAttribute(String procName, String coreName, String ctid, String key) {
    // The core name is ignored, so a per-core query gets the same answer as the processor-wide
    // form, including any subclass override of it.
    return getAttribute(procName, ctid, key);
  }
}
