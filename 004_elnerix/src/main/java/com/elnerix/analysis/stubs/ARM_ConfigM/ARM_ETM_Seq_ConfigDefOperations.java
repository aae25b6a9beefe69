package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.Transition;
import com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;

/**
 *  Provides an Interface to the sequencer Ctrl and PCR Registers as required by the ETM Spec
 * <b>Preconditions</b> : The underlying object is in the Stopped state;
 * <b>Postconditions</b> : While the state shall not change, the changed value shall persist after configuration
 */
public interface ARM_ETM_Seq_ConfigDefOperations  extends ConfigDefOperations
{
  /**
   * Every accessor is keyed by a Transition, so each sequencer transition has its own function and
   * resource settings. NotStopped reports a call made outside the Stopped precondition.
   */
  void setFCN(Transition trans,EVTEXPR fcn) throws DataException,NotStopped;
 // EVTEXPR - first 8 Bits find Comparator - following 8 bits resource
  EVTEXPR getFCN(Transition trans)  throws DataException,NotStopped; 
  void setResourceA(Transition trans,RES resa) throws DataException,NotStopped; 
  RES getResourceA(Transition trans )  throws DataException,NotStopped; 
  void setResourceB(Transition trans,RES resb) throws DataException,NotStopped; 
  RES getResourceB(Transition trans)  throws DataException,NotStopped; 
 

} // End Interface
