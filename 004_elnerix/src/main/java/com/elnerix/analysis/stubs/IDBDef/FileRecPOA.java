/*
 * Server-side base for FileRec objects. The ORB hands each incoming request to _invoke, which
 * looks the operation name up in the static _methods table. _all_interfaces and both _this methods
 * report the IDL:IDBDef/FileRec id and turn the activated servant into a FileRec reference through
 * FileRecHelper.narrow.
 */
package com.elnerix.analysis.stubs.IDBDef;

import java.util.Hashtable;

import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * Generated from IDL interface "FileRec".
 */


public abstract class FileRecPOA extends org.omg.PortableServer.Servant
	implements FileRecOperations, InvokeHandler
{

    public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream _input, ResponseHandler handler)
	throws org.omg.CORBA.SystemException
    {
        org.omg.CORBA.portable.OutputStream out = null; 
        // An operation name absent from _methods is answered with BAD_OPERATION, completion status
        // COMPLETED_MAYBE.
        Integer __method = (Integer)_methods.get (method); 
        if ( __method == null) 
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE); 
        return out; 
	} 


    private static String [] __ids = { "IDL:IDBDef/FileRec:1.0"}; 

    /**
     * Returns a clone so callers cannot alter the shared static id array.
     */
    public String [] _all_interfaces (org.omg.PortableServer.POA poa, byte [] objectId) 
    { return (String [])__ids.clone (); 
    } 


    public FileRec _this() 
    { 
        return FileRecHelper.narrow(super._this_object()); 
    } 

    public FileRec _this(org.omg.CORBA.ORB orb) 
    { 
        return FileRecHelper.narrow(super._this_object(orb)); 
    } 



	private static Hashtable _methods = new Hashtable(); 

} // class FileRecPOA
