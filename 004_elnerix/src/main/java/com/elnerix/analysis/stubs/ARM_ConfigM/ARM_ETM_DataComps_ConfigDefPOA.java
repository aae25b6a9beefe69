/*
 * Server-side skeleton for the data trace comparator configuration object: a concrete servant
 * subclasses it and implements the operations. The ORB calls _invoke with an operation name, and
 * the name is looked up in a static table to pick a case. Each case reads the arguments from the
 * request stream in order, calls the servant method, and writes either a normal reply with the
 * result or an exception reply with a declared exception. _all_interfaces reports the repository
 * IDs the servant supports, and _this turns the servant into a typed reference through the
 * Helper's narrow.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDefPackage.DataCompID;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDefPackage.DataCompIDHelper;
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

public abstract class ARM_ETM_DataComps_ConfigDefPOA extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, ARM_ETM_DataComps_ConfigDefOperations {
    /**
     * Shared by all instances and filled once when the class loads. It maps each operation name to
     * a case index in _invoke: the four comparator operations plus getGUID, getOwner, validate and
     * subscribe from the base interfaces.
     */
    private static Hashtable _methods = new Hashtable();
    static {
        _methods.put("setDataValue",new Integer(0));
        _methods.put("getDataValue",new Integer(1));
        _methods.put("setDataMask",new Integer(2));
        _methods.put("getDataMask",new Integer(3));
        _methods.put("getGUID",new Integer(4));
        _methods.put("getOwner",new Integer(5));
        _methods.put("validate",new Integer(6));
        _methods.put("subscribe",new Integer(7));
    }
    public OutputStream _invoke(String $method,InputStream in,ResponseHandler $rh) {
        OutputStream out = null;
        Integer __method = (Integer)_methods.get($method);
        // A name missing from the table is rejected before any argument is read, with
        // BAD_OPERATION and COMPLETED_MAYBE.
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        switch (__method.intValue()) {
            case 0: {
                try {
                    /** @param RegNum Data Trace Comparator */
                    DataCompID data = DataCompIDHelper.read(in);
                    // Arguments must be read in the order the client wrote them: the comparator ID
                    // first, then the 32-bit value read as an IDL long.
                    int val = in.read_long();
                    setDataValue(data, val);
                    // The reply is created only after setDataValue returns. If it throws
                    // DataException or NotStopped, an exception reply carrying that exception is
                    // sent instead.
                    out = $rh.createReply();
                    // Every path in every case ends in break, which leaves the switch. Without it,
                    // control would fall into the next case and run a second operation on the same
                    // stream.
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
                    /** @param RegNum Data Trace Comparator */
                    DataCompID data = DataCompIDHelper.read(in);
                    int $result = 0;
                    // The result is written only after createReply, since the reply stream does
                    // not exist before that.
                    $result = getDataValue(data);
                    out = $rh.createReply();
                    out.write_long($result);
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
                    /** @param RegNum Data Trace Comparator */
                    DataCompID data = DataCompIDHelper.read(in);
                    // As in setDataValue, the comparator ID precedes the mask on the wire, and
                    // both are read before the servant is called.
                    int mask = in.read_long();
                    setDataMask(data, mask);
                    out = $rh.createReply();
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
                    /** @param RegNum Data Trace Comparator */
                    DataCompID data = DataCompIDHelper.read(in);
                    int $result = 0;
                    // Same pattern as getDataValue: on success the mask goes back as an IDL long,
                    // and on a declared exception no value is written.
                    $result = getDataMask(data);
                    out = $rh.createReply();
                    out.write_long($result);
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
                // getGUID, getOwner and validate have no try block, so any exception they throw
                // leaves _invoke to the ORB, not as an exception reply.
                String $result = null;
                $result = getGUID();
                out = $rh.createReply();
                out.write_string($result);
                break;
                }
            case 5: {
                DataSourceDef $result = null;
                $result = getOwner();
                out = $rh.createReply();
                // The owner reference is marshalled through DataSourceDefHelper, which handles a
                // remote object reference rather than a plain value.
                DataSourceDefHelper.write(out,$result);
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
                    // The callback reference is read before the list of notification types,
                    // matching the argument order of subscribe.
                    CallbackObjDef callback = CallbackObjDefHelper.read(in);
                    /** @param observerTypes Types of Notifications */
                    short[] observerTypes = StatusBitListHelper.read(in);
                    subscribe(callback,observerTypes);
                    out = $rh.createReply();
                    break;
                } catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex) {
                    out = $rh.createExceptionReply();
                    BadObserveTypeExceptionHelper.write(out, $ex);
                    break;
                }
                }
            default:
                // Reached only if the table held an index outside 0 to 7, which the static block
                // never puts there.
                throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }
        return out;
    }
    /**
     * Repository IDs of this interface and of the base interfaces it inherits, most derived first.
     */
    private static String[] __ids = {
        "IDL:ARM_ConfigM/ARM_ETM_DataComps_ConfigDef:1.0",
        "IDL:ConfigM/ConfigDef:1.0",
        "IDL:ObserveM/RegisterDef:1.0"
    };
    public String[] _all_interfaces(org.omg.PortableServer.POA poa,byte[] objectId) {
        // A clone is returned so that callers cannot change the shared static array.
        return(String[])__ids.clone();
    }
    public ARM_ETM_DataComps_ConfigDef _this() {
        // narrow checks the activated reference against this interface's ID and wraps it in a stub
        // when needed.
        return ARM_ETM_DataComps_ConfigDefHelper.narrow(super._this_object());
    }
    public ARM_ETM_DataComps_ConfigDef _this(org.omg.CORBA.ORB orb) {
        return ARM_ETM_DataComps_ConfigDefHelper.narrow(super._this_object(orb));
    }
}
