/*
 * Carries a TraceMode through CORBA out and inout parameters, passing reading, writing and the
 * type code on to TraceModeHelper.
 */
package com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage;

public final class TraceModeHolder implements org.omg.CORBA.portable.Streamable{
    /**
     * Null when built with no argument, until _read replaces it with whatever the helper decodes
     * from the stream.
     */
    public com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceMode value = null;

  public TraceModeHolder (){
  }

  public TraceModeHolder (com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceMode initialValue){
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i){
    value = com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceModeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o){
    com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceModeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type (){
    return com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceModeHelper.type ();
  }
}
