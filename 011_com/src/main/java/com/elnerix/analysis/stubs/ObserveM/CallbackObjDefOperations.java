/*
 * Declares the single callback, which receives an Any payload and short identifiers.
 */
package com.elnerix.analysis.stubs.ObserveM;

public interface CallbackObjDefOperations 
{
  void update (org.omg.CORBA.Any data, short[] ids);
}
