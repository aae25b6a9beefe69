package com.elnerix.analysis.stubs.MCU_ConfigM;

 /** Configuration Table interface provides
  * general configuration methods for the
  * specified MCU types
  */
public interface CFv1_ConfigDef extends CFv1_ConfigDefOperations, com.elnerix.analysis.stubs.ConfigM.ConfigDef, org.omg.CORBA.portable.IDLEntity
{
} // interface CFv1_ConfigDef
