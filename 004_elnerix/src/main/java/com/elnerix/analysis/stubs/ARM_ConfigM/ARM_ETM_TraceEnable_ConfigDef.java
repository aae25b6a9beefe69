package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDef;

import org.omg.CORBA.portable.IDLEntity;

/**
 *  Provides an Interface to the trace enable configuration as required by the ETM Spec
 * <b>Preconditions</b> : The underlying object is in the Stopped state;
 * <b>Postconditions</b> : While the state shall not change, the changed value shall persist after configuration
 */
public interface ARM_ETM_TraceEnable_ConfigDef extends ARM_ETM_TraceEnable_ConfigDefOperations , ConfigDef, IDLEntity
{
  /**
   * One-hot bit masks, one per position in a byte. SAC8 needs a cast because 0x80 is above the
   * byte range, so it holds -128.
   */
  final byte	SAC1	= 0x01;
  final byte	SAC2	= 0x02;
  final byte	SAC3	= 0x04;
  final byte	SAC4	= 0x08;
  final byte	SAC5	= 0x10;
  final byte	SAC6	= 0x20;
  final byte	SAC7	= 0x40;
  final byte	SAC8	= ((byte) 0x80);
  /**
   * ARC masks reuse the low four bit values of SAC, so combine each only with its own field.
   */
  final byte	ARC1	= 0x01;
  final byte	ARC2	= 0x02;
  final byte	ARC3	= 0x04;
  final byte	ARC4	= 0x08;
  
 
} // End Interface
