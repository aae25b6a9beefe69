package com.elnerix.analysis.stubs.ObserveM;

/**
 * The RegisterDef provides the client the functionality to subscribe to watching of Observe Code.
 */
public interface RegisterDefOperations 
{
  /**
   * Register the client for callbacks
   */
  void subscribe (CallbackObjDef callback, short[] ids) throws com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
}
