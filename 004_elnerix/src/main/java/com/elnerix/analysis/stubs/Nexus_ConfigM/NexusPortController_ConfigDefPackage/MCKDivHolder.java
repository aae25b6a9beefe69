/*
 * Wraps an MCKDiv so it can be passed as an out or inout argument. _read, _write and _type hand
 * the work to MCKDivHelper's read, write and type.
 */
package com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage;

public final class MCKDivHolder
    implements org.omg.CORBA.portable.Streamable
{



    /**
     * Starts as null unless the constructor is given a value, and _read replaces it with the
     * decoded value.
     */
    public com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv value = null;

    public MCKDivHolder (){
    }
    public MCKDivHolder (com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv initialValue){
        value = initialValue;
    }
    public void _read (org.omg.CORBA.portable.InputStream i){
        value = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDivHelper.read (i);
    }
    public void _write (org.omg.CORBA.portable.OutputStream o){
        com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDivHelper.write (o, value);
    }
    public org.omg.CORBA.TypeCode _type (){
        return com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDivHelper.type ();
    }
}
