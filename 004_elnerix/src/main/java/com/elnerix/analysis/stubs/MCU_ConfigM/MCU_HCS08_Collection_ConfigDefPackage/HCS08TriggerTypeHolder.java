/*
 * Carries an HCS08TriggerType through CORBA out and inout parameters, passing reading, writing and
 * the type code on to HCS08TriggerTypeHelper.
 */
package com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage;

public final class HCS08TriggerTypeHolder implements org.omg.CORBA.portable.Streamable{
    /**
     * Null until it is set by the constructor argument or by _read, which overwrites it with the
     * decoded value.
     */
    public HCS08TriggerType value = null;

  public HCS08TriggerTypeHolder (){
  }

  public HCS08TriggerTypeHolder (HCS08TriggerType initialValue){
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i){
    value = com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o){
    com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type (){
    return com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerTypeHelper.type ();
  }
}
