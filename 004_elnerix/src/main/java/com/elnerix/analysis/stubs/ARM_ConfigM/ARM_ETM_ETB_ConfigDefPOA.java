/*
 * Server-side skeleton for the ETB configuration object, which a concrete servant extends by
 * implementing the operations. _invoke maps the requested operation name to a case through a
 * static table, reads any arguments from the request stream, calls the servant, and writes a
 * normal reply or, for declared exceptions, an exception reply. _all_interfaces lists the
 * supported repository IDs, and _this returns a typed reference through
 * ARM_ETM_ETB_ConfigDefHelper.narrow.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;

import java.util.Hashtable;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public abstract class ARM_ETM_ETB_ConfigDefPOA extends org.omg.PortableServer.Servant implements
    org.omg.CORBA.portable.InvokeHandler, ARM_ETM_ETB_ConfigDefOperations {
    /**
     * Filled once at class load and shared by all servants. It covers the four ETB operations and
     * the four inherited ones, getGUID, getOwner, validate and subscribe.
     */
    private static Hashtable _methods = new Hashtable();
    static {
        _methods.put("setETBEnable", new Integer(0));
        _methods.put("getETBEnable", new Integer(1));
        _methods.put("getETBStartAddress", new Integer(2));
        _methods.put("getETBEndAddress", new Integer(3));
        _methods.put("getGUID", new Integer(4));
        _methods.put("getOwner", new Integer(5));
        _methods.put("validate", new Integer(6));
        _methods.put("subscribe", new Integer(7));
    }
    public OutputStream _invoke(String $method, InputStream in, ResponseHandler $rh) {
        OutputStream out = null;
        Integer __method = (Integer) _methods.get($method);
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        switch (__method.intValue()) {
            case 0: {
                try {
                    /** @param ntben enable the ETB */
                    boolean ntben = in.read_boolean();
                    // The single boolean argument is read before the call, and the empty reply is
                    // created only after setETBEnable returns normally.
                    setETBEnable(ntben);
                    out = $rh.createReply();
                    // Each break exits the switch; leaving one out would fall through into the
                    // next case and run another operation.
                    break;
                } catch (DataException $ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex);
                    break;
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, $ex);
                    break;
                }
                }
            case 1: {
                try {
                    /** check if the ETB is enabled */
                    boolean $result = false;
                    // On success the flag is the only value in the reply. If DataException or
                    // NotStopped is thrown, the matching Helper writes it into an exception reply.
                    $result = getETBEnable();
                    out = $rh.createReply();
                    out.write_boolean($result);
                    break;
                } catch (DataException $ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex);
                    break;
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, $ex);
                    break;
                }
                }
            case 2: {
                try {
                    /** get the ETB start address */
                    byte[] $result = null;
                    $result = getETBStartAddress();
                    out = $rh.createReply();
                    // The address bytes are marshalled with AddressHelper after createReply, which
                    // means they are written only when getETBStartAddress succeeds.
                    AddressHelper.write(out, $result);
                    break;
                } catch (DataException $ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex);
                    break;
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, $ex);
                    break;
                }
                }
            case 3: {
                try {
                    /** get the ETB end address */
                    byte[] $result = null;
                    $result = getETBEndAddress();
                    out = $rh.createReply();
                    // Same as the start address: AddressHelper writes the byte array, and declared
                    // exceptions become exception replies.
                    AddressHelper.write(out, $result);
                    break;
                } catch (DataException $ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex);
                    break;
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, $ex);
                    break;
                }
                }
            case 4: {
                String $result = null;
                // These three inherited operations have no try block, so whatever they throw
                // propagates out of _invoke to the ORB.
                $result = getGUID();
                out = $rh.createReply();
                out.write_string($result);
                break;
                }
            case 5: {
                DataSourceDef $result = null;
                $result = getOwner();
                out = $rh.createReply();
                DataSourceDefHelper.write(out, $result);
                break;
                }
            case 6: {
                /** @param log If Wrong with the config, broadcast what's wrong */
                boolean log = in.read_boolean();
                boolean $result = false;
                $result = validate(log);
                out = $rh.createReply();
                out.write_boolean($result);
                break;
                }
            case 7: {
                try {
                    // The callback reference comes before the short list of notification types on
                    // the wire, and the order must match the client.
                    CallbackObjDef callback = CallbackObjDefHelper.read(in);
                    /** @param observerTypes Types of Notifications */
                    short[] observerTypes = StatusBitListHelper.read(in);
                    subscribe(callback, observerTypes);
                    out = $rh.createReply();
                    break;
                } catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex) {
                    out = $rh.createExceptionReply();
                    BadObserveTypeExceptionHelper.write(out, $ex);
                    break;
                }
                }
            default:
                // Not reachable through the table, whose indices are 0 to 7.
                throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }
        return out;
    }
    /**
     * Most-derived repository ID first, followed by the base interfaces.
     */
    private static String[] __ids = { "IDL:ARM_ConfigM/ARM_ETM_ETB_ConfigDef:1.0",
        "IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0" };
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
        // The clone keeps callers from altering the shared static array.
        return (String[]) __ids.clone();
    }
    public ARM_ETM_ETB_ConfigDef _this() {
        return ARM_ETM_ETB_ConfigDefHelper.narrow(super._this_object());
    }
    public ARM_ETM_ETB_ConfigDef _this(org.omg.CORBA.ORB orb) {
        return ARM_ETM_ETB_ConfigDefHelper.narrow(super._this_object(orb));
    }
}
