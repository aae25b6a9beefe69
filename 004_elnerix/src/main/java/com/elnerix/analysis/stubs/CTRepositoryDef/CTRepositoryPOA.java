/*
 * Server-side base for a CTRepository servant; a subclass supplies the operations. _invoke
 * receives each request by operation name, reads its arguments from the input stream in
 * declaration order and calls the matching method. It then writes the result, or a declared user
 * exception, into a reply from the ResponseHandler. The static _methods table maps the fifteen
 * operation names to switch cases, and __ids lists the two repository ids reported by
 * _all_interfaces.
 */
package com.elnerix.analysis.stubs.CTRepositoryDef;

import com.elnerix.analysis.stubs.EventSelectorDef.EventExpr;
import com.elnerix.analysis.stubs.EventSelectorDef.EventExprHelper;
import com.elnerix.analysis.stubs.EventSelectorDef.FieldDefn;
import com.elnerix.analysis.stubs.EventSelectorDef.FieldTypeListHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.InverseViewDef.InverseView;
import com.elnerix.analysis.stubs.InverseViewDef.InverseViewHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;
import com.elnerix.analysis.stubs.ViewGenDef.VGen;
import com.elnerix.analysis.stubs.ViewGenDef.VGenHelper;

abstract public class CTRepositoryPOA extends org.omg.PortableServer.Servant
    implements CTRepositoryOperations, org.omg.CORBA.portable.InvokeHandler
{
    /**
     * Narrows this servant's object reference to CTRepository; narrow wraps the reference's
     * delegate in a _CTRepositoryStub when the reference is not already a CTRepository.
     */
    public CTRepository _this()
    {
        return CTRepositoryHelper.narrow(super._this_object());
    }

    /**
     * Same as _this(), except that the caller names the ORB used to obtain the reference.
     */
    public CTRepository _this(org.omg.CORBA.ORB orb)
    {
        return CTRepositoryHelper.narrow(super._this_object(orb));
    }

    /**
     * Maps each operation name to its case number in _invoke. A name must match the incoming
     * operation name exactly, and its number must match a case label, so adding an operation means
     * updating both this table and the switch.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable ();
    static
    {
        _methods.put ("getEventFields", new java.lang.Integer (0));
        _methods.put ("getEventTypes", new java.lang.Integer (1));
        _methods.put ("getEventTypeHandle", new java.lang.Integer (2));
        _methods.put ("getTriggerEventTypes", new java.lang.Integer (3));
        _methods.put ("getEventTypeDesc", new java.lang.Integer (4));
        _methods.put ("getEventExprDesc", new java.lang.Integer (5));
        _methods.put ("getFunctionName", new java.lang.Integer (6));
        _methods.put ("getInverseView", new java.lang.Integer (7));
        _methods.put ("getViewGen", new java.lang.Integer (8));
        _methods.put ("mapStringToInt", new java.lang.Integer (9));
        _methods.put ("mapIntToString", new java.lang.Integer (10));
        _methods.put ("mapStringToString", new java.lang.Integer (11));
        _methods.put ("deregisterMap", new java.lang.Integer (12));
        _methods.put ("registerMap", new java.lang.Integer (13));
        _methods.put ("subscribe", new java.lang.Integer (14));
    }

        public org.omg.CORBA.portable.OutputStream _invoke (String method,
                                org.omg.CORBA.portable.InputStream _input,
                                org.omg.CORBA.portable.ResponseHandler handler)
        {
        org.omg.CORBA.portable.OutputStream out = null;
        // An operation name with no entry, such as "getEventTypeName", is rejected with
        // BAD_OPERATION before any argument is read.
        java.lang.Integer __method = (java.lang.Integer)_methods.get (method);
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        switch (__method.intValue ())
        {

        // Each case reads its arguments in the same order the caller wrote them; reading them in
        // any other order would misread the stream.
        case 0: // CTRepositoryDef/CTRepository/getEventFields
        {
            try {
                short eventType = _input.read_short ();
                FieldDefn[] __result = null;
                __result = this.getEventFields (eventType);
                // The reply is created only after the method returns. A thrown indexError
                // therefore skips this line, and the catch below builds an exception reply
                // instead.
                out = handler.createReply();
                FieldTypeListHelper.write (out, __result);
            }catch (indexError ex) {
                out = handler.createExceptionReply ();
                indexErrorHelper.write (out, ex);
            }
        }
        break;

        case 1: // CTRepositoryDef/CTRepository/getEventTypes
        {
            try {
                EventTypeMap[] __result = null;
                __result = this.getEventTypes ();
                out = handler.createReply();
                EventTypeListHelper.write (out, __result);
            }catch (indexError ex) {
                out = handler.createExceptionReply ();
                indexErrorHelper.write (out, ex);
            }
        }
        break;

        // getEventTypeHandle declares no user exception, so it has no try block and any failure
        // propagates straight out of _invoke.
        case 2: // CTRepositoryDef/CTRepository/getEventTypeHandle
        {
            String eventTypeName = _input.read_string ();
            short __result = (short)0;
            __result = this.getEventTypeHandle (eventTypeName);
            out = handler.createReply();
            out.write_short (__result);
        }
        break;

        case 3: // CTRepositoryDef/CTRepository/getTriggerEventTypes
        {
            try {
                boolean hwTriggerableOnly = _input.read_boolean ();
                EventTypeMap[] __result = null;
                __result = this.getTriggerEventTypes (hwTriggerableOnly);
                out = handler.createReply();
                EventTypeListHelper.write (out, __result);
            }catch (indexError ex) {
                out = handler.createExceptionReply ();
                indexErrorHelper.write (out, ex);
            }
        }
        break;

        case 4: // CTRepositoryDef/CTRepository/getEventTypeDesc
        {
            try {
                short eventType = _input.read_short ();
                String __result = null;
                __result = this.getEventTypeDesc (eventType);
                out = handler.createReply();
                out.write_string (__result);
            }catch (indexError ex) {
                out = handler.createExceptionReply ();
                indexErrorHelper.write (out, ex);
            }
        }
        break;

        case 5: // CTRepositoryDef/CTRepository/getEventExprDesc
        {
            // EventExprHelper.read decodes the whole expression structure from the stream before
            // the implementation sees it.
            EventExpr eventExpr = EventExprHelper.read (_input);
            String __result = null;
            __result = this.getEventExprDesc (eventExpr);
            out = handler.createReply();
            out.write_string (__result);
        }
        break;

        case 6: // CTRepositoryDef/CTRepository/getFunctionName
        {
            try {
                // IDL long maps to Java int, so read_long supplies the 32-bit funcHandle, and
                // longForm is read after it.
                int funcHandle = _input.read_long ();
                boolean longForm = _input.read_boolean ();
                String __result = null;
                __result = this.getFunctionName (funcHandle, longForm);
                out = handler.createReply();
                out.write_string (__result);
            }catch (indexError ex) {
                out = handler.createExceptionReply ();
                indexErrorHelper.write (out, ex);
            }
        }
        break;

        // No arguments are read; InverseViewHelper marshals the returned object reference.
        case 7: // CTRepositoryDef/CTRepository/getInverseView
        {
            InverseView __result = null;
            __result = this.getInverseView ();
            out = handler.createReply();
            InverseViewHelper.write (out, __result);
        }
        break;

        case 8: // CTRepositoryDef/CTRepository/getViewGen
        {
            VGen __result = null;
            __result = this.getViewGen ();
            out = handler.createReply();
            VGenHelper.write (out, __result);
        }
        break;

        case 9: // CTRepositoryDef/CTRepository/mapStringToInt
        {
            try {
                // The mapping operations report mappingDoesNotExist rather than indexError, and
                // each writes it with its own helper.
                int mapHandle = _input.read_long ();
                String mapDesc = _input.read_string ();
                int __result = (int)0;
                __result = this.mapStringToInt (mapHandle, mapDesc);
                out = handler.createReply();
                out.write_long (__result);
            }catch (mappingDoesNotExist ex) {
                out = handler.createExceptionReply ();
                mappingDoesNotExistHelper.write (out, ex);
            }
        }
        break;

        case 10: // CTRepositoryDef/CTRepository/mapIntToString
        {
            try {
                int mapHandle = _input.read_long ();
                int mapIndex = _input.read_long ();
                boolean longForm = _input.read_boolean ();
                String __result = null;
                __result = this.mapIntToString (mapHandle, mapIndex, longForm);
                out = handler.createReply();
                out.write_string (__result);
            }catch (mappingDoesNotExist ex) {
                out = handler.createExceptionReply ();
                mappingDoesNotExistHelper.write (out, ex);
            }
        }
        break;

        case 11: // CTRepositoryDef/CTRepository/mapStringToString
        {
            try {
                int mapHandle = _input.read_long ();
                String mapDesc = _input.read_string ();
                boolean longForm = _input.read_boolean ();
                String __result = null;
                __result = this.mapStringToString (mapHandle, mapDesc, longForm);
                out = handler.createReply();
                out.write_string (__result);
            }catch (mappingDoesNotExist ex) {
                out = handler.createExceptionReply ();
                mappingDoesNotExistHelper.write (out, ex);
            }
        }
        break;

        case 12: // CTRepositoryDef/CTRepository/deregisterMap
        {
            try {
                int mapHandle = _input.read_long ();
                this.deregisterMap (mapHandle);
                // A void operation still needs an empty normal reply, so that the caller learns
                // the call completed.
                out = handler.createReply();
            }catch (mappingDoesNotExist ex) {
                out = handler.createExceptionReply ();
                mappingDoesNotExistHelper.write (out, ex);
            }
        }
        break;

        case 13: // CTRepositoryDef/CTRepository/registerMap
        {
            try {
                int mapHandle = _input.read_long ();
                String scriptName = _input.read_string ();
                this.registerMap (mapHandle, scriptName);
                out = handler.createReply();
            }catch (mappingExists ex) {
                out = handler.createExceptionReply ();
                mappingExistsHelper.write (out, ex);
            }
        }
        break;

        // subscribe comes from the inherited RegisterDef operations. It reads a callback reference
        // followed by a status-bit list of observer types, and turns a BadObserveTypeException
        // into an exception reply.
        case 14: // CTRepositoryDef/CTRepository/subscribe
        {
            try {
                CallbackObjDef callback = CallbackObjDefHelper.read (_input);
                short observerTypes[] = StatusBitListHelper.read (_input);
                this.subscribe (callback, observerTypes);
                out = handler.createReply();
            }catch (BadObserveTypeException ex) {
                out = handler.createExceptionReply ();
                BadObserveTypeExceptionHelper.write (out, ex);
            }
        }
        break;

            // Not reached while every table value has a case; it guards against a table entry
            // added without a matching case.
            default:
                throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        // Every case that does not throw assigns out, so the method returns either a normal reply
        // or an exception reply.
        return out;
    }

    /**
     * Repository ids for this interface and for the RegisterDef interface it extends, most derived
     * first.
     */
    private static String[] __ids = {
        "IDL:CTRepositoryDef/CTRepository:1.0",
        "IDL:ObserveM/RegisterDef:1.0"    };

    public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
    {
        // Returns a copy, so a caller cannot change the shared static array.
        return (String[])__ids.clone ();
    }

} // class CTRepositoryPOA
