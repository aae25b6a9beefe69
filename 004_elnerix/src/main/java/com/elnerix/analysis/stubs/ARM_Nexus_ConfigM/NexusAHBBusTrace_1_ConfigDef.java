/*
 * Typed CORBA interface that joins its operations interface with NexusAHBBusTrace_ConfigDef and
 * defines three byte constants with the values 0, 1 and 2.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

public interface NexusAHBBusTrace_1_ConfigDef extends com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_1_ConfigDefOperations, com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_ConfigDef, org.omg.CORBA.portable.IDLEntity 
{
  public static final byte PAHB = (byte)(0);
  public static final byte L2CCI = (byte)(1);
  public static final byte L2CCD = (byte)(2);
} // interface NexusAHBBusTrace_1_ConfigDef
