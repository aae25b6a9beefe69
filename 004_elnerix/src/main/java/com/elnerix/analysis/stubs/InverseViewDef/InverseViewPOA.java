package com.elnerix.analysis.stubs.InverseViewDef;

import java.util.Hashtable;

/**
 * Servant base class for an <code> InverseViewDef::InverseView </code> object
 * in a server application. It dispatches incoming requests to the
 * operations of this interface.
 * @see com.elnerix.analysis.stubs.InverseViewDef.InverseView */

public abstract class InverseViewPOA
    extends org.omg.PortableServer.Servant
    implements com.elnerix.analysis.stubs.InverseViewDef.InverseViewOperations,org.omg.CORBA.portable.InvokeHandler
{

    /*************************************************************************
      * Maps operation names to their dispatch index in _invoke.
     ************************************************************************/

    static private Hashtable _methods = new Hashtable ();
    /**
     * Each index here must match a case label in _invoke; adding an operation needs a new entry in
     * this table and a new case.
     */
    static
    {
	_methods.put ("getID", new Integer (0));
	_methods.put ("subscribe", new Integer (1));
    }

    /*************************************************************************
      * Returns a list of interfaces that this servant implements. 
     ************************************************************************/

    private static String[] __ids = 
    {
	 "IDL:InverseViewDef/InverseView:1.0",
	 "IDL:ObserveM/RegisterDef:1.0"
    };

    /*************************************************************************
      * Dispatches the request to the appropriate method by examining the
      * integer contained in the hash table.
     ************************************************************************/
	 
    public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
    {
        org.omg.CORBA.portable.OutputStream out = null;
        // The lookup is by exact operation name, so any name not listed here is rejected before
        // any arguments are read.
        Integer methodIndex = (Integer)_methods.get (method);
        if (methodIndex == null)
            throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        switch (methodIndex.intValue ())
        {
        case 0: 
            try
            {
                // Arguments must be read in IDL order, the data group first and then the search
                // string.
                com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnum dataGroup = com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnumHelper.read (_input);
                String searchString = _input.read_string ();
                int result = 0;
                result = getID (dataGroup, searchString);
                // The reply is created only after getID returns, so an idbError thrown by getID
                // produces an exception reply with no result written.
                out = handler.createReply ();
                // An IDL long maps to a Java int, a 32-bit value.
                out.write_long (result);
            }
            catch (com.elnerix.analysis.stubs.InverseViewDef.idbError ex)
            {
                // Only idbError is turned into a user exception reply; any other exception leaves
                // this method.
                out = handler.createExceptionReply ();
                com.elnerix.analysis.stubs.InverseViewDef.idbErrorHelper.write (out, ex);
            }
            break;
        case 1: 
            try
            {
                // The callback reference is read before the status-bit list, matching the IDL
                // parameter order.
                com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (_input);
                short [] observerTypes = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (_input);
                subscribe (callback, observerTypes);
                // subscribe returns nothing, so the normal reply carries no body.
                out = handler.createReply ();
            }
            catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException ex)
            {
                out = handler.createExceptionReply ();
                com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, ex);
            }
            break;
        default:
            // Reached only when the table holds an index that has no case label.
            throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }
        return out;
    }

    /*************************************************************************
      * @return a list of interfaces this servant is known to implement.
     ************************************************************************/

    public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte [] objectId)
    {
        // Returns a copy, so callers cannot change the shared list of ids.
        return (String[])__ids.clone ();
    }

    /*************************************************************************
      * @return a CORBA Object reference to this servant.
     ************************************************************************/

    public InverseView _this ()
    {
        // The servant's object reference is passed through the checked narrow to give it the
        // InverseView type.
        return com.elnerix.analysis.stubs.InverseViewDef.InverseViewHelper.narrow (super._this_object ());
    }

    /*************************************************************************
      * @return a CORBA Object reference to this servant.
     ************************************************************************/

    public InverseView _this (org.omg.CORBA.ORB orb)
    {
        return com.elnerix.analysis.stubs.InverseViewDef.InverseViewHelper.narrow (super._this_object (orb));
    }

} // class InverseViewPOA
