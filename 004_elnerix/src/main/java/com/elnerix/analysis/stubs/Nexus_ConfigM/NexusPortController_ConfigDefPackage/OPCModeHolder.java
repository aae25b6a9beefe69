/*
 * Wraps an OPCMode for out and inout arguments. Reading, writing and the type code are all taken
 * from OPCModeHelper.
 */
package com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage;

public final class OPCModeHolder
    implements org.omg.CORBA.portable.Streamable
{



    /**
     * Stays null until it is set by the constructor or filled in by _read.
     */
    public com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCMode value = null;

    public OPCModeHolder (){
    }
    public OPCModeHolder (com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCMode initialValue){
        value = initialValue;
    }
    public void _read (org.omg.CORBA.portable.InputStream i){
        value = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCModeHelper.read (i);
    }
    public void _write (org.omg.CORBA.portable.OutputStream o){
        com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCModeHelper.write (o, value);
    }
    public org.omg.CORBA.TypeCode _type (){
        return com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCModeHelper.type ();
    }
}
