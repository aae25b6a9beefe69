/*
 * Level is a remote object type that joins the empty LevelOperations with CORBA Object and adds
 * the short level codes DEBUG 0 through ERASED 4.
 */
package com.elnerix.analysis.stubs.LogDef;

public interface Level extends LevelOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{   
    final static short DEBUG = (short) (0);
    final static short INFO = (short) (1);
    final static short WARN = (short) (2);
    final static short ERROR = (short) (3);
    final static short ERASED = (short) (4);
}
