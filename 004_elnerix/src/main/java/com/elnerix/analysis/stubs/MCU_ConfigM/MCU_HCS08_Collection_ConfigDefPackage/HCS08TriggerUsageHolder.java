/*
 * Carries an HCS08TriggerUsage through CORBA out and inout parameters, passing reading, writing
 * and the type code on to HCS08TriggerUsageHelper.
 */
package com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage;

public final class HCS08TriggerUsageHolder implements org.omg.CORBA.portable.Streamable{
    /**
     * Null when built with no argument, until _read replaces it with whatever the helper decodes
     * from the stream.
     */
    public HCS08TriggerUsage value = null;

  public HCS08TriggerUsageHolder (){
  }

  public HCS08TriggerUsageHolder (HCS08TriggerUsage initialValue){
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i){
    value = com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerUsageHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o){
    com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerUsageHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type (){
    return com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerUsageHelper.type ();
  }
}
