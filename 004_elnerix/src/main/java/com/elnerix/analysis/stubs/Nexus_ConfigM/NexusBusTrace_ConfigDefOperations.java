package com.elnerix.analysis.stubs.Nexus_ConfigM;

/**
 * Operation signatures of NexusBusTrace_ConfigDef, which adds its bit constants on top. Every
 * method declares the checked DataException and NotStopped, so each caller must catch or rethrow
 * both. Each setter has a getter that takes the same selector. A Channel picks the target for RWT,
 * RC, DI, DTSA and DTEA, and a BW picks it for BWE, BRW, BWI, BWA, BWAM, BWD and BWDM, so a value
 * read back belongs to the instance it was written to. Byte arguments such as channelMask, tm and
 * mdo_mask are signed in Java, so a mask with the top bit set, 0x80, arrives as -128. Test bits
 * with & rather than by comparing sizes. OR-ing byte flags gives an int that needs a cast back,
 * for example (byte) (BYTE0 | BYTE2) is 5. The BYTE0 to BYTE3 flags are documented as MDO lane
 * selections, matching the mdo_mask argument of setBWDM. Addresses for DTSA, DTEA and BWA are byte
 * arrays whose length this interface does not fix. setBWAM and setBWD take a 32-bit int, so a mask
 * with bit 31 set is negative.
 */
public interface NexusBusTrace_ConfigDefOperations extends com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations
{

  /**
   * Sets system enable.
   */
  void setSEN(boolean bSEN) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Gets system enable.
   */
  boolean getSEN() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Sets the EVTO control configuration.
   */
  void setEOC(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOCtrl eoc) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Gets the current EVTO control configuration.
   */
  com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOCtrl getEOC() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Enables or disabled watchpoint messages.
   */
  void setWEN(boolean bWEN) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Gets watchpoint message enable state.
   */
  boolean getWEN() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Set Event In controll.
   */
  void setEIC(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTICtrl eic) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Get Event In control.
   */
  com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTICtrl getEIC() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Sets the TM field.
   */
  void setTM(byte tm) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Gets the TM field.
   */
  byte getTM() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Event Watchpoint configuration.
   */
  void setEWC(byte channelMask) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Event Watchpoint configuration.
   */
  byte getEWC() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Sets the RWT field of the given channel.
   */
  void setRWT(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel channel, byte rwt) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Gets the RWT field of the given channel.
   */
  byte getRWT(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel channel) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Sets the range comparison.
   */
  void setRC(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel channel, boolean rc) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Gets the range comparison.
   */
  boolean getRC(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel channel) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Sets data inclusive or exclusive comparison.
   */
  void setDI(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel channel, boolean di) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Gets data inclusive or exclusive comparison.
   */
  boolean getDI(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel channel) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * The data tag start address.
   */
  void setDTSA(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel channel, byte[] addr) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Gets the data tag start address.
   */
  byte[] getDTSA(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel channel) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * The data tag end address.
   */
  void setDTEA(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel channel, byte[] addr) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Gets the data tag end address.
   */
  byte[] getDTEA(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel channel) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Sets extended output watchpoint messages.
   */
  void setBWE(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW bw, boolean enabled) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Gets extended output watchpoint messages.
   */
  boolean getBWE(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW bw) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Sets message encoding mode.
   */
  void setBRW(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW bw, com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BRWMode mode) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Gets message encoding mode.
   */
  com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BRWMode getBRW(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW bw) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Sets extended operand encoding mode.
   */
  void setBWO1(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1Mode mode) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Gets extended operand encoding mode.
   */
  com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1Mode getBWO1() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Sets extended &quot;W&quot; operand encoding mode.
   */
  void setBWO2(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO2Mode mode) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Gets extended &quot;W&quot; operand encoding mode.
   */
  com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO2Mode getBWO2() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Sets extended &quot;I&quot; operand encoding mode.
   */
  void setBWI(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW bw, boolean data_mask_mode) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Gets extended &quot;I&quot; operand encoding mode.
   */
  boolean getBWI(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW bw) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Sets address tag comparator. For data trace messages.
   */
  void setBWA(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW bw, byte[] addr) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Gets address tag comparator. For data trace messages.
   */
  byte[] getBWA(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW bw) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Sets the extended address mask. For data trace messages.
   */
  void setBWAM(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW bw, int mask) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Gets the extended address mask. For data trace messages.
   */
  int getBWAM(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW bw) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Sets extended data tag. For data trace messages.
   */
  void setBWD(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW bw, int dtag) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Gets extended data tag. For data trace messages.
   */
  int getBWD(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW bw) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Sets extended data maskes. For data trace messages.
   */
  void setBWDM(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW bw, byte mdo_mask) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Gets extended data maskes. For data trace messages.
   */
  byte getBWDM(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW bw) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
}
