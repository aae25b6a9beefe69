/*
 * Turns incoming CORBA requests for the user-defined-event configuration interface into calls on
 * the abstract operations a subclass implements. A static table maps each operation name to a case
 * number. `_invoke` looks the name up, reads the arguments from the request stream in their
 * declared order, calls the operation, and writes the result into a reply stream created by the
 * response handler. The declared user exceptions `DataException` and `BadObserveTypeException` are
 * caught and written into an exception reply instead. Besides its own operations, the skeleton
 * also serves those of the two base interfaces named in the repository id list, and `_this` gives
 * back a typed reference to the servant.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.EventSelectorDef.FieldDefn;
import com.elnerix.analysis.stubs.EventSelectorDef.FieldTypeListHelper;
import com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnum;
import com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnumHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;
import com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDefPackage.UDEvent;
import com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDefPackage.UserDefinedEventListHelper;

import java.util.Hashtable;

/**
 * Servant skeleton for the User Defined Event configuration interface.
 * <p>
 * Dispatches incoming requests by operation name to the matching
 * {@link UDE_ConfigDefOperations} method and writes the reply.
 */
public abstract class UDE_ConfigDefPOA extends org.omg.PortableServer.Servant
        implements UDE_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler {
    /**
     * Maps operation name to case number, shared by all instances and filled once by the static
     * initializer before any request arrives. A name not in the table yields null, which `_invoke`
     * rejects.
     */
    private static Hashtable _methods = new Hashtable();

    static {
        // Each number must equal the case label in `_invoke` that handles that name. Changing one
        // without the other sends requests to the wrong operation and misreads their arguments.
        _methods.put("addUserEvent", new Integer(0));
        _methods.put("updateEventsName", new Integer(1));
        _methods.put("isUserEventInUse", new Integer(2));
        _methods.put("deleteUserEvent", new Integer(3));
        _methods.put("getUserDefinedEvents", new Integer(4));
        _methods.put("addUserEventField", new Integer(5));
        _methods.put("isUserEventFieldInUse", new Integer(6));
        _methods.put("deleteUserEventField", new Integer(7));
        _methods.put("deleteAllFields", new Integer(8));
        _methods.put("getUserEventFields", new Integer(9));
        _methods.put("registerUserEvent", new Integer(10));
        _methods.put("isUserEventRegistered", new Integer(11));
        _methods.put("getGUID", new Integer(12));
        _methods.put("getOwner", new Integer(13));
        _methods.put("validate", new Integer(14));
        _methods.put("subscribe", new Integer(15));
    }

    /**
     * Repository ids with the most derived interface first, followed by the `ConfigM/ConfigDef`
     * and `ObserveM/RegisterDef` bases whose operations are handled in cases 12 to 15.
     */
    private static String[] __ids = {
            "IDL:SLI_ConfigM/UDE_ConfigDef:1.0",
            "IDL:ConfigM/ConfigDef:1.0",
            "IDL:ObserveM/RegisterDef:1.0"};

    /**
     * Called by the ORB for each request. It returns the reply stream to send, or throws
     * `BAD_OPERATION` for an operation name this skeleton does not know.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String $method,
                                                       org.omg.CORBA.portable.InputStream in,
                                                       org.omg.CORBA.portable.ResponseHandler $rh) {
        org.omg.CORBA.portable.OutputStream out = null;
        Integer __method = (Integer) _methods.get($method);
        // An unknown name fails before any argument is read or any reply is created.
        // `COMPLETED_MAYBE` tells the caller the outcome is uncertain.
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION(0,
                    org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        switch (__method.intValue()) {
            case 0: // SLI_ConfigM/UDE_ConfigDef/addUserEvent
            {
                // Arguments must be read in exactly the order the client wrote them. Reading the
                // string before the short would take bytes from the wrong position in the stream.
                short userEventID = in.read_short();
                String userEventName = in.read_string();
                boolean _result = false;
                _result = this.addUserEvent(userEventID, userEventName);
                // The reply is created only after the operation returns. Any exception from the
                // operation that this case does not catch propagates out of `_invoke` to the ORB.
                out = $rh.createReply();
                out.write_boolean(_result);
                break;
            }

            case 1: // SLI_ConfigM/UDE_ConfigDef/updateEventsName
            {
                short userEventID = in.read_short();
                String userEventName = in.read_string();
                boolean _result = false;
                _result = this.updateEventsName(userEventID, userEventName);
                out = $rh.createReply();
                out.write_boolean(_result);
                break;
            }

            case 2: // SLI_ConfigM/UDE_ConfigDef/isUserEventInUse
            {
                short userEventID = in.read_short();
                boolean _result = false;
                _result = this.isUserEventInUse(userEventID);
                out = $rh.createReply();
                out.write_boolean(_result);
                break;
            }

            case 3: // SLI_ConfigM/UDE_ConfigDef/deleteUserEvent
            {
                // The try covers both argument reads and the call. If `deleteUserEvent` throws
                // `DataException`, `createReply` is never reached and the exception reply is sent
                // in its place.
                try {
                    short eventID = in.read_short();
                    this.deleteUserEvent(eventID);
                    out = $rh.createReply();
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                }
                break;
            }

            case 4: // SLI_ConfigM/UDE_ConfigDef/getUserDefinedEvents
            {
                UDEvent[] _result = null;
                _result = this.getUserDefinedEvents();
                out = $rh.createReply();
                UserDefinedEventListHelper.write(out, _result);
                break;
            }

            case 5: // SLI_ConfigM/UDE_ConfigDef/addUserEventField
            {
                short userEventID = in.read_short();
                String fieldName = in.read_string();
                // The field type is an IDL enum, so its helper reads it from the stream rather
                // than a primitive read call.
                FieldTypesEnum fieldType = FieldTypesEnumHelper.read(in);
                short fieldLength = in.read_short();
                // The zero is only a placeholder and is always overwritten by the short returned
                // from `addUserEventField`.
                short _result = (short) 0;
                _result = this.addUserEventField(userEventID, fieldName, fieldType, fieldLength);
                out = $rh.createReply();
                out.write_short(_result);
                break;
            }

            case 6: // SLI_ConfigM/UDE_ConfigDef/isUserEventFieldInUse
            {
                short userEventID = in.read_short();
                String fieldName = in.read_string();
                boolean _result = false;
                _result = this.isUserEventFieldInUse(userEventID, fieldName);
                out = $rh.createReply();
                out.write_boolean(_result);
                break;
            }

            case 7: // SLI_ConfigM/UDE_ConfigDef/deleteUserEventField
            {
                // Same pattern as case 3, but on success the short result is written after the
                // normal reply is created.
                try {
                    short userEventID = in.read_short();
                    String fieldName = in.read_string();
                    short _result = (short) 0;
                    _result = this.deleteUserEventField(userEventID, fieldName);
                    out = $rh.createReply();
                    out.write_short(_result);
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                }
                break;
            }

            case 8: // SLI_ConfigM/UDE_ConfigDef/deleteAllFields
            {
                // This operation returns nothing, so a successful call produces an empty normal
                // reply.
                try {
                    short userEventID = in.read_short();
                    this.deleteAllFields(userEventID);
                    out = $rh.createReply();
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                }
                break;
            }

            case 9: // SLI_ConfigM/UDE_ConfigDef/getUserEventFields
            {
                short userEventID = in.read_short();
                FieldDefn[] _result = null;
                _result = this.getUserEventFields(userEventID);
                out = $rh.createReply();
                // The `FieldDefn` array is written through the list helper, which handles its
                // length and elements.
                FieldTypeListHelper.write(out, _result);
                break;
            }

            case 10: // SLI_ConfigM/UDE_ConfigDef/registerUserEvent
            {
                short userEventID = in.read_short();
                boolean _result = false;
                _result = this.registerUserEvent(userEventID);
                out = $rh.createReply();
                out.write_boolean(_result);
                break;
            }

            case 11: // SLI_ConfigM/UDE_ConfigDef/isUserEventRegistered
            {
                // Although the local is named differently from the other cases, it is the same
                // single short event id argument.
                short userEvent = in.read_short();
                boolean _result = false;
                _result = this.isUserEventRegistered(userEvent);
                out = $rh.createReply();
                out.write_boolean(_result);
                break;
            }

            // Cases 12 to 14 serve operations inherited from `ConfigM/ConfigDef`. `getGUID` takes
            // no arguments, so nothing is read from `in`.
            case 12: // ConfigM/ConfigDef/getGUID
            {
                String _result = null;
                _result = this.getGUID();
                out = $rh.createReply();
                out.write_string(_result);
                break;
            }

            case 13: // ConfigM/ConfigDef/getOwner
            {
                DataSourceDef _result = null;
                _result = this.getOwner();
                out = $rh.createReply();
                // The owning data source is written through its helper, which marshals the object
                // reference.
                DataSourceDefHelper.write(out, _result);
                break;
            }

            case 14: // ConfigM/ConfigDef/validate
            {
                // The single boolean argument is passed straight to `validate`, and the boolean
                // result is echoed back.
                boolean log = in.read_boolean();
                boolean _result = false;
                _result = this.validate(log);
                out = $rh.createReply();
                out.write_boolean(_result);
                break;
            }

            case 15: // ObserveM/RegisterDef/subscribe
            {
                try {
                    // The callback object reference is read first, then the status bit list,
                    // matching the order of `subscribe`'s parameters. Only
                    // `BadObserveTypeException` becomes an exception reply.
                    CallbackObjDef callback = CallbackObjDefHelper.read(in);
                    short[] observerTypes = StatusBitListHelper.read(in);
                    this.subscribe(callback, observerTypes);
                    out = $rh.createReply();
                } catch (BadObserveTypeException ex) {
                    out = $rh.createExceptionReply();
                    BadObserveTypeExceptionHelper.write(out, ex);
                }
                break;
            }

            // This is reached only if the name table holds a number with no matching case label
            // here.
            default:
                throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        // Every case that does not throw assigns either a normal or an exception reply to `out`,
        // so the ORB receives a stream to send.
        return out;
    } // _invoke

    public String[] _all_interfaces(org.omg.PortableServer.POA poa,
                                    byte[] objectId) {
        // The result is the same regardless of the POA or object id. It is a clone, so callers
        // cannot alter the shared static id array.
        return (String[]) __ids.clone();
    }

    public UDE_ConfigDef _this() {
        // Narrows the generic object reference obtained for this servant to the typed
        // `UDE_ConfigDef` interface.
        return UDE_ConfigDefHelper.narrow(super._this_object());
    }

    /**
     * Same as the no-argument form, but obtains the reference through the given ORB.
     */
    public UDE_ConfigDef _this(org.omg.CORBA.ORB orb) {
        return UDE_ConfigDefHelper.narrow(super._this_object(orb));
    }

} // class UDE_ConfigDefPOA
