/*
 * A server-side CORBA skeleton that turns incoming requests for the configuration view interface
 * into calls on abstract operations that a subclass must implement. _invoke looks the operation
 * name up in a static table and unmarshals any arguments from the request stream. It then calls
 * the matching operation and marshals either a normal reply with the result or an exception reply
 * carrying a user exception. The static name table and the switch cases share one numbering, so
 * the two must be kept in step. The repository id list and the _this methods give the POA and
 * callers the supported interfaces and a typed reference to this servant.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ViewData_ConfigDefPackage.ARCBitsHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ViewData_ConfigDefPackage.SACBitsHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR;
import com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPRHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.RES;
import com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * The subclass supplies every operation of ViewData_ConfigDefOperations. Implementing
 * InvokeHandler makes _invoke the single entry point through which the ORB delivers requests to
 * those operations.
 */
public abstract class ViewData_ConfigDefPOA extends Servant implements ViewData_ConfigDefOperations, InvokeHandler {
    /**
     * Maps each operation name to the case number used in _invoke. It is filled once in the static
     * block and only read afterwards, so concurrent requests share it without writing to it. A
     * name missing here is rejected before the switch runs.
     */
    private static Hashtable _methods = new Hashtable();
    /**
     * Repository ids this servant answers for, with the most derived interface first and the
     * inherited interfaces after it. _all_interfaces hands out copies of this array, never the
     * array itself.
     */
    private static String[] __ids = {
        "IDL:ARM11_ETM_ConfigM/ViewData_ConfigDef:1.0",
        "IDL:ARM_ConfigM/ARM_ETM_ViewData_ConfigDef:1.0",
        "IDL:ConfigM/ConfigDef:1.0",
        "IDL:ObserveM/RegisterDef:1.0"
    };

    static {
        // Numbers run from 0 to 19 without gaps, and each one must equal the case label in _invoke
        // that handles that name. Adding an operation means adding an entry here and a case with
        // the same number.
        _methods.put("setFCN", new Integer(0));
        _methods.put("getFCN", new Integer(1));
        _methods.put("setResourceA", new Integer(2));
        _methods.put("getResourceA", new Integer(3));
        _methods.put("setResourceB", new Integer(4));
        _methods.put("getResourceB", new Integer(5));
        _methods.put("setEXCADDRS", new Integer(6));
        _methods.put("getEXCADDRS", new Integer(7));
        _methods.put("setINCADDRS", new Integer(8));
        _methods.put("getINCADDRS", new Integer(9));
        _methods.put("setEXC", new Integer(10));
        _methods.put("getEXC", new Integer(11));
        _methods.put("setEXCRanges", new Integer(12));
        _methods.put("getEXCRanges", new Integer(13));
        _methods.put("setINCRanges", new Integer(14));
        _methods.put("getINCRanges", new Integer(15));
        _methods.put("getGUID", new Integer(16));
        _methods.put("getOwner", new Integer(17));
        _methods.put("validate", new Integer(18));
        _methods.put("subscribe", new Integer(19));
    }

    /**
     * Dispatches one request and returns the stream the ORB sends back, which is either a normal
     * reply or an exception reply. For example, "getEXC" maps to 11, so case 11 reads no
     * arguments, calls getEXC and writes its boolean into a normal reply. Exceptions that a case
     * does not catch leave this method and are handled by the ORB.
     */
    public OutputStream _invoke(String method, InputStream input, ResponseHandler rh_object) {
        OutputStream out = null;
        Integer index = (Integer) _methods.get(method);
        // Unknown operation names raise BAD_OPERATION with completion status maybe, so the client
        // is not told whether anything ran.
        if (index == null) {
            throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }
        // The Integer is unboxed here, and the null check above is what keeps this from throwing a
        // NullPointerException.
        switch (index) {
            case 0:
                EVTEXPR evt;
                // Setter pattern: read the argument, call the operation, and only then create the
                // reply. A DataException or NotStopped thrown by the operation therefore produces
                // an exception reply, and no normal reply is ever started.
                try {
                    evt = EVTEXPRHelper.read(input);
                    setFCN(evt);
                    out = rh_object.createReply();
                } catch (DataException ex) {
                    // The caught exception is marshalled into the exception reply by its helper,
                    // so the client side can rebuild the same exception type.
                    out = rh_object.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = rh_object.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 1:
                EVTEXPR evt_r = null;
                // Getter pattern: the reply is created only after the operation returns, so a
                // failing getter yields just the exception reply. On success the result is then
                // written into the new reply.
                try {
                    evt_r = getFCN();
                    out = rh_object.createReply();
                    EVTEXPRHelper.write(out, evt_r);
                } catch (DataException ex) {
                    out = rh_object.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = rh_object.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 2:
                RES res;
                try {
                    res = RESHelper.read(input);
                    setResourceA(res);
                    out = rh_object.createReply();
                } catch (DataException ex) {
                    out = rh_object.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = rh_object.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 3:
                RES res_r = null;
                try {
                    res_r = getResourceA();
                    out = rh_object.createReply();
                    RESHelper.write(out, res_r);
                } catch (DataException ex) {
                    out = rh_object.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = rh_object.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 4:
                RES res2;
                try {
                    // Resource A and resource B setters unmarshal the same RES type; only the
                    // operation called differs.
                    res2 = RESHelper.read(input);
                    setResourceB(res2);
                    out = rh_object.createReply();
                } catch (DataException ex) {
                    out = rh_object.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = rh_object.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 5:
                RES res2_r = null;
                try {
                    res2_r = getResourceB();
                    out = rh_object.createReply();
                    RESHelper.write(out, res2_r);
                } catch (DataException ex) {
                    out = rh_object.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = rh_object.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 6:
                byte excAddrs;
                try {
                    // The argument arrives through the SACBits helper, while the matching getter
                    // in case 7 writes its result as a single octet.
                    excAddrs = SACBitsHelper.read(input);
                    setEXCADDRS(excAddrs);
                    out = rh_object.createReply();
                } catch (DataException ex) {
                    out = rh_object.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = rh_object.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 7:
                byte excAddrs_r = 0;
                try {
                    excAddrs_r = getEXCADDRS();
                    out = rh_object.createReply();
                    // The byte result goes on the wire as one octet, unchanged.
                    out.write_octet(excAddrs_r);
                } catch (DataException ex) {
                    out = rh_object.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = rh_object.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 8:
                byte incAddrs;
                try {
                    incAddrs = SACBitsHelper.read(input);
                    setINCADDRS(incAddrs);
                    out = rh_object.createReply();
                } catch (DataException ex) {
                    out = rh_object.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = rh_object.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 9:
                byte incAddrs_r = 0;
                try {
                    incAddrs_r = getINCADDRS();
                    out = rh_object.createReply();
                    out.write_octet(incAddrs_r);
                } catch (DataException ex) {
                    out = rh_object.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = rh_object.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 10:
                boolean exc;
                try {
                    // A bare boolean argument is read straight from the stream without a helper,
                    // and getEXC below answers with a bare boolean the same way.
                    exc = input.read_boolean();
                    setEXC(exc);
                    out = rh_object.createReply();
                } catch (DataException ex) {
                    out = rh_object.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = rh_object.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 11:
                boolean exc_r = false;
                try {
                    exc_r = getEXC();
                    out = rh_object.createReply();
                    out.write_boolean(exc_r);
                } catch (DataException ex) {
                    out = rh_object.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = rh_object.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 12:
                byte excRanges;
                try {
                    // Values for both the exclude and include range setters are read through the
                    // same ARCBits helper, and their getters write a single octet back.
                    excRanges = ARCBitsHelper.read(input);
                    setEXCRanges(excRanges);
                    out = rh_object.createReply();
                } catch (DataException ex) {
                    out = rh_object.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = rh_object.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 13:
                byte excRanges_r = 0;
                try {
                    excRanges_r = getEXCRanges();
                    out = rh_object.createReply();
                    out.write_octet(excRanges_r);
                } catch (DataException ex) {
                    out = rh_object.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = rh_object.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 14:
                byte incRanges;
                try {
                    incRanges = ARCBitsHelper.read(input);
                    setINCRanges(incRanges);
                    out = rh_object.createReply();
                } catch (DataException ex) {
                    out = rh_object.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = rh_object.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 15:
                byte incRanges_r = 0;
                try {
                    incRanges_r = getINCRanges();
                    out = rh_object.createReply();
                    out.write_octet(incRanges_r);
                } catch (DataException ex) {
                    out = rh_object.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = rh_object.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 16:
                // Cases 16 to 18 catch nothing. Any exception thrown by getGUID, getOwner or
                // validate therefore propagates out of _invoke to the ORB instead of becoming an
                // exception reply written here.
                String str = null;
                str = getGUID();
                out = rh_object.createReply();
                out.write_string(str);
                break;
            case 17:
                DataSourceDef dsd = null;
                dsd = getOwner();
                out = rh_object.createReply();
                DataSourceDefHelper.write(out, dsd);
                break;
            case 18:
                // The boolean argument must be read before validate is called. Its meaning is left
                // to the implementation, and the boolean result is sent back as is.
                boolean b_val = input.read_boolean();
                boolean val = false;
                val = validate(b_val);
                out = rh_object.createReply();
                out.write_boolean(val);
                break;
            case 19:
                CallbackObjDef cbo;
                short[] bits;
                // The two arguments are read in the order the client writes them: callback object
                // first, then status bit list. Swapping the reads would misparse the request
                // stream.
                try {
                    cbo = CallbackObjDefHelper.read(input);
                    bits = StatusBitListHelper.read(input);
                    subscribe(cbo, bits);
                    out = rh_object.createReply();
                } catch (BadObserveTypeException ex) {
                    out = rh_object.createExceptionReply();
                    BadObserveTypeExceptionHelper.write(out, ex);
                }
                break;
            // Reachable only if the table holds a number that has no case; it raises the same
            // BAD_OPERATION as an unknown name.
            default:
                throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }

        // Not null on every path that reaches here, since each case assigns either a reply or an
        // exception reply before breaking.
        return out;
    }

    public String[] _all_interfaces(POA poa, byte[] objectId) {
        // The POA and objectId arguments are not used, so the same list comes back for every
        // object. Cloning keeps callers from altering the shared static array.
        return (String[]) __ids.clone();
    }

    public ViewData_ConfigDef _this() {
        // Gets this servant's object reference from the Servant base and narrows it to the typed
        // interface through the helper.
        return ViewData_ConfigDefHelper.narrow(super._this_object());
    }

    public ViewData_ConfigDef _this(ORB orb) {
        // Works like the method above, but passes the given ORB to the base class when obtaining
        // the reference.
        return ViewData_ConfigDefHelper.narrow(super._this_object(orb));
    }

}
