/*
 * Declares the NexusCoreTrace_ConfigDef operations that stubs call and servants implement, layered
 * on the inherited ConfigDefOperations. Every setting comes as a set/get pair over the same Java
 * type. Every method, getters included, declares DataException and NotStopped, so callers must
 * handle both even when only reading. Most settings are single values, while RWT, RC, DTSA and
 * DTEA take a Channel first to pick which instance is addressed. Values are boolean flags, signed
 * bytes, byte arrays, signed shorts, or the imported EVTOCtrl, OVCCtrl, EVTICtrl and WorkMode
 * types.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.Channel;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTICtrl;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTOCtrl;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.OVCCtrl;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WorkMode;

public interface NexusCoreTrace_ConfigDefOperations
    extends com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations
{

  /**
   * SEN, VEN, WEN and PRIV are plain boolean switches, and this interface fixes no default value
   * for any of them.
   */
  void setSEN(boolean enable) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  boolean getSEN() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  void setVEN(boolean enable) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  boolean getVEN() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * EOC, OVC and EIC take and return the imported EVTOCtrl, OVCCtrl and EVTICtrl types, whose
   * layout is defined outside this interface.
   */
  void setEOC(EVTOCtrl ctrl) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  EVTOCtrl getEOC() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  void setWEN(boolean enable) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  boolean getWEN() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  void setOVC(OVCCtrl ctrl) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  OVCCtrl getOVC() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  void setEIC(EVTICtrl ctrl) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  EVTICtrl getEIC() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * TM and EWC travel as single bytes. Java bytes are signed, so values above 127 arrive negative;
   * for example, 0x80 reads back as -128, and masking with 0xFF recovers the unsigned value.
   */
  void setTM(byte val) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  byte getTM() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  void setEWC(byte mask) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  byte getEWC() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * UBA is passed as a byte array whose length this signature does not fix, so any length check
   * happens in the implementation.
   */
  void setUBA(byte[] UBA) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  byte[] getUBA() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * The 1 and 2 numbered groups of PTS, PTE, DTS and DTE each take a single byte, unlike the
   * Channel-indexed DTSA and DTEA, which take byte arrays.
   */
  void setPTS1(byte address) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  byte getPTS1() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  void setPTE1(byte address) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  byte getPTE1() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  void setDTS1(byte address) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  byte getDTS1() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  void setDTE1(byte address) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  byte getDTE1() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  void setPTS2(byte address) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  byte getPTS2() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  void setPTE2(byte address) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  byte getPTE2() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  void setDTS2(byte address) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  byte getDTS2() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  void setDTE2(byte address) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  byte getDTE2() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * The Channel argument selects which instance of RWT, RC, DTSA or DTEA is written, and each
   * matching getter takes the same Channel argument. getRWT returns a byte per Channel, while
   * getRC returns a boolean.
   */
  void setRWT(Channel ch, byte type) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  byte getRWT(Channel ch) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  void setRC(Channel ch, boolean enable) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  boolean getRC(Channel ch) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * DTSA and DTEA addresses are byte arrays per Channel, and nothing in the signatures ties the
   * start and end arrays to equal lengths.
   */
  void setDTSA(Channel ch, byte[] address) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  byte[] getDTSA(Channel ch) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  void setDTEA(Channel ch, byte[] address) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  byte[] getDTEA(Channel ch) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * PID, DID and PMSK are Java shorts, which are signed 16-bit, so 0xFFFF is passed as -1.
   */
  void setPID(short pid) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  short getPID() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  void setDID(short did) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  short getDID() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * PMSK shares the short type with PID and DID, so the types alone do not stop a caller from
   * passing one where another is meant.
   */
  void setPMSK(short pmsk) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  short getPMSK() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  void setPRIV(boolean priv) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  boolean getPRIV() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * WorkMode, like Channel and the control types, is imported from
   * NexusCoreTrace_ConfigDefPackage.
   */
  void setWMD(WorkMode mode) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  WorkMode getWMD() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

}
