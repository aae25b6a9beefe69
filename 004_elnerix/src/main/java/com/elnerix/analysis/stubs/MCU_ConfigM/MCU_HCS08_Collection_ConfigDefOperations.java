/*
 * Declares get and set operations for an HCS08 collection configuration on top of the inherited
 * MCU_Collection_ConfigDefOperations. They cover continuous trace, trigger type, trigger data
 * value, trigger usage, memory access, loop-1 mode and a user-config flag, each of which can be
 * both set and read. Every operation may throw DataException or NotStopped, so callers must handle
 * both on each call.
 */
package com.elnerix.analysis.stubs.MCU_ConfigM;

import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerExec;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerUsage;

public interface MCU_HCS08_Collection_ConfigDefOperations extends MCU_Collection_ConfigDefOperations {
  void setContinuousTrace(boolean inFlag) throws DataException, NotStopped;

  boolean getContinuousTrace() throws DataException, NotStopped;

  void setTriggerType(HCS08TriggerType inTriggerType) throws DataException, NotStopped;

  HCS08TriggerType getTriggerType() throws DataException, NotStopped;

  /**
   * Takes a long, unlike the int arguments of the register setters below.
   */
  void setTriggerDataValue(long inValue) throws DataException, NotStopped;

  long getTriggerDataValue() throws DataException, NotStopped;

  void setTriggerUsage(HCS08TriggerUsage inTriggerUsage) throws DataException, NotStopped;

  HCS08TriggerUsage getTriggerUsage() throws DataException, NotStopped;

  void setInstMemoryAccess(HCS08TriggerExec inMemoryAccess) throws DataException, NotStopped;

  HCS08TriggerExec getInstMemoryAccess() throws DataException, NotStopped;

  void setLoop1Mode(boolean inLoop1Mode) throws DataException, NotStopped;

  boolean getLoop1Mode() throws DataException, NotStopped;

  /**
   * setDBGCT, setComparators and setExtensions have no matching getters here, so values passed
   * through them can't be read back through this interface.
   */
  void setDBGCT(int inDBGCT) throws DataException, NotStopped;

  void setComparators(int inAHI, int ATLO, int inCOMPB) throws DataException, NotStopped;

  void setExtensions(int inAMHI, int AMLO, int inDATAH) throws DataException, NotStopped;

  void setUserConfig(boolean inFlag) throws DataException, NotStopped;

  boolean getUserConfig() throws DataException, NotStopped;

}
