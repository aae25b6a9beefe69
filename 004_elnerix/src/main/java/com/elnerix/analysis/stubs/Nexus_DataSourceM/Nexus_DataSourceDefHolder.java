/*
 * Carries a Nexus_DataSourceDef reference for out and inout arguments, using
 * Nexus_DataSourceDefHelper to read, write and describe it.
 */
package com.elnerix.analysis.stubs.Nexus_DataSourceM;

public final class Nexus_DataSourceDefHolder
    implements org.omg.CORBA.portable.Streamable
{



    /**
     * Null until it is set by the constructor or replaced by _read.
     */
    public com.elnerix.analysis.stubs.Nexus_DataSourceM.Nexus_DataSourceDef value = null;

    public Nexus_DataSourceDefHolder (){
    }
    public Nexus_DataSourceDefHolder (com.elnerix.analysis.stubs.Nexus_DataSourceM.Nexus_DataSourceDef initialValue){
        value = initialValue;
    }
    public void _read (org.omg.CORBA.portable.InputStream i){
        value = com.elnerix.analysis.stubs.Nexus_DataSourceM.Nexus_DataSourceDefHelper.read (i);
    }
    public void _write (org.omg.CORBA.portable.OutputStream o){
        com.elnerix.analysis.stubs.Nexus_DataSourceM.Nexus_DataSourceDefHelper.write (o, value);
    }
    public org.omg.CORBA.TypeCode _type (){
        return com.elnerix.analysis.stubs.Nexus_DataSourceM.Nexus_DataSourceDefHelper.type ();
    }
}
