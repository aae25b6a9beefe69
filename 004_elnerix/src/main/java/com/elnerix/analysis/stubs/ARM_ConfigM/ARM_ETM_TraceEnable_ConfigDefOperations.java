package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;

/**
 *  Provides an Interface to the trace enable configuration as required by the ETM Spec
 * <b>Preconditions</b> : The underlying object is in the Stopped state;
 * <b>Postconditions</b> : While the state shall not change, the changed value shall persist after configuration
 */
public interface ARM_ETM_TraceEnable_ConfigDefOperations  extends ConfigDefOperations
{
// Methods for every Field of the TraceEnable Register (see ETM Spec - alt Names)

  void setTSSStart(byte comp) throws DataException,NotStopped;
  // value comprised of mask BITS 0-6 of 0x1000 -- input selectors 0..6; bit 7 is for counters
  byte getTSSStart() throws DataException,NotStopped;
  /**
   * Start and stop are separate selector masks. Unlike the sequencer, these take no Transition,
   * because there is one TraceEnable register.
   */
  void setTSSStop(byte value) throws DataException,NotStopped;
  // value comprised of mask BITS 0-6 of 0x1000 -- input selectors 0..6; bit 7 is for counters
  byte getTSSStop() throws DataException,NotStopped;
  /**
   * TSSEN and EXC are single-bit fields exposed as boolean.
   */
  void setTSSEN(boolean value) throws DataException,NotStopped;
  boolean getTSSEN() throws DataException,NotStopped;
  void setEXC(boolean value) throws DataException,NotStopped;
  boolean getEXC() throws DataException,NotStopped;
  /**
   * Ranges and COMP are raw byte masks. Java bytes are signed, so a mask with bit 7 set reads back
   * negative.
   */
  void setRanges(byte value) throws DataException,NotStopped;
  byte getRanges() throws DataException,NotStopped;
  void setCOMP(byte value) throws DataException,NotStopped;
  byte getCOMP() throws DataException,NotStopped;
  /**
   * Uses the same EVTEXPR and RES types as the sequencer, but holds one value for the whole
   * register rather than one per Transition.
   */
  void setFCN(EVTEXPR value) throws DataException,NotStopped;
 // EVTEXPR - first 8 Bits find Comparator - following 8 bits resource
  EVTEXPR getFCN()  throws DataException,NotStopped; 
  void setResourceA(RES value) throws DataException,NotStopped; 
  RES getResourceA()  throws DataException,NotStopped; 
  void setResourceB(RES value) throws DataException,NotStopped; 
  RES getResourceB()  throws DataException,NotStopped; 

} // End Interface
