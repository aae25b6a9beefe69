/*
 * Mutable container that lets a context ID comparator configuration reference be passed as an out
 * or inout argument. Its stream and type methods delegate to the helper.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

public final class ARM_ETM_CtxIDComp_ConfigDefHolder implements org.omg.CORBA.portable.Streamable{
    
    //Constructors
    public ARM_ETM_CtxIDComp_ConfigDef value = null;
    public ARM_ETM_CtxIDComp_ConfigDefHolder () {
    }
    public ARM_ETM_CtxIDComp_ConfigDefHolder (ARM_ETM_CtxIDComp_ConfigDef initialValue) {
        value = initialValue;
    }
    
    
    //Methods
    public void _read (org.omg.CORBA.portable.InputStream i) {
        // Replaces value with the reference read from the stream.
        value = ARM_ETM_CtxIDComp_ConfigDefHelper.read (i);
    }
    public void _write (org.omg.CORBA.portable.OutputStream o) {
        ARM_ETM_CtxIDComp_ConfigDefHelper.write (o, value);
    }
    public org.omg.CORBA.TypeCode _type () {
        return ARM_ETM_CtxIDComp_ConfigDefHelper.type ();
    }
}
