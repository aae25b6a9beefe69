/*
 * Server-side CORBA skeleton for the trace-enable configuration interface. The ORB calls _invoke
 * with an operation name, a request stream and a ResponseHandler. The static _methods table turns
 * the name into a case number. That case unmarshals the arguments, calls the abstract operation a
 * subclass implements, and writes either the result or a declared user exception into the reply.
 * _all_interfaces reports the fixed repository ids in __ids, and _this narrows the servant's own
 * reference to the typed interface.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_TraceEnable_ConfigDefPackage.ARCBitsHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_TraceEnable_ConfigDefPackage.SACBitsHelper;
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
 * Subclasses supply the operation bodies from ARM_ETM_TraceEnable_ConfigDefOperations. This class
 * only routes incoming requests to them, and the ORB reaches it through the InvokeHandler callback
 * _invoke.
 */
public abstract class ARM_ETM_TraceEnable_ConfigDefPOA extends Servant
        implements ARM_ETM_TraceEnable_ConfigDefOperations, InvokeHandler {
    /**
     * Maps each operation name the ORB may deliver to the case number used in _invoke. It is
     * filled once in the static initializer and only read afterwards, so a new operation needs
     * both an entry here and a matching case below.
     */
    private static Hashtable _methods = new Hashtable();

    static {
        // Keys are case sensitive and must equal the operation names clients send; for example a
        // request named "getTSSStart" resolves to 1 and runs the getTSSStart case.
        _methods.put("setTSSStart", new Integer(0));
        _methods.put("getTSSStart", new Integer(1));
        _methods.put("setTSSStop", new Integer(2));
        _methods.put("getTSSStop", new Integer(3));
        _methods.put("setTSSEN", new Integer(4));
        _methods.put("getTSSEN", new Integer(5));
        _methods.put("setEXC", new Integer(6));
        _methods.put("getEXC", new Integer(7));
        _methods.put("setRanges", new Integer(8));
        _methods.put("getRanges", new Integer(9));
        _methods.put("setCOMP", new Integer(10));
        _methods.put("getCOMP", new Integer(11));
        _methods.put("setFCN", new Integer(12));
        _methods.put("getFCN", new Integer(13));
        _methods.put("setResourceA", new Integer(14));
        _methods.put("getResourceA", new Integer(15));
        _methods.put("setResourceB", new Integer(16));
        _methods.put("getResourceB", new Integer(17));
        _methods.put("getGUID", new Integer(18));
        _methods.put("getOwner", new Integer(19));
        _methods.put("validate", new Integer(20));
        _methods.put("subscribe", new Integer(21));
    }

    /**
     * Called by the ORB for each request: $method is the operation name, in holds the marshalled
     * arguments, $rh builds the reply, and the returned stream is what goes back to the client.
     */
    public OutputStream _invoke(String $method, InputStream in,
                                ResponseHandler $rh) {
        OutputStream out = null;
        // A name that is not in the table gives null here.
        java.lang.Integer __method = (java.lang.Integer) _methods.get($method);
        // Unknown names are rejected with the system exception BAD_OPERATION before anything is
        // read from the input stream.
        if (__method == null)
            throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);

        switch (__method.intValue()) {
            // Each setter case keeps the same order: unmarshal the argument, call the
            // implementation, and only then create a normal reply. If the call throws a declared
            // exception, no normal reply has been started, and an exception reply is created
            // instead.
            case 0: // ARM_ConfigM/ARM_ETM_TraceEnable_ConfigDef/setTSSStart
            {
                try {
                    // The byte is read through SACBitsHelper, the same helper used for setTSSStop
                    // and setCOMP, so the client must marshal it with that matching helper.
                    byte start = SACBitsHelper.read(in);
                    this.setTSSStart(start);
                    out = $rh.createReply();
                } catch (DataException ex) {
                    // DataException and NotStopped are the user exceptions these operations
                    // declare, and they are written into an exception reply so the client receives
                    // them typed. Any other runtime exception is not caught and leaves _invoke.
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
            }
            break;

            case 1: // ARM_ConfigM/ARM_ETM_TraceEnable_ConfigDef/getTSSStart
            {
                try {
                    // Getter cases call the implementation before creating the reply and then
                    // marshal the result; the initial value 0 is overwritten whenever the call
                    // returns normally.
                    byte $result = 0;
                    $result = this.getTSSStart();
                    out = $rh.createReply();
                    out.write_octet($result);
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
            }
            break;

            case 2: // ARM_ConfigM/ARM_ETM_TraceEnable_ConfigDef/setTSSStop
            {
                try {
                    byte stop = SACBitsHelper.read(in);
                    this.setTSSStop(stop);
                    out = $rh.createReply();
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
            }
            break;

            case 3: // ARM_ConfigM/ARM_ETM_TraceEnable_ConfigDef/getTSSStop
            {
                try {
                    byte $result = 0;
                    $result = this.getTSSStop();
                    out = $rh.createReply();
                    out.write_octet($result);
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
            }
            break;


            case 4: // ARM_ConfigM/ARM_ETM_TraceEnable_ConfigDef/setTSSEN
            {
                try {
                    // Boolean flags are read as plain CORBA booleans, with no helper involved.
                    boolean tssen = in.read_boolean();
                    this.setTSSEN(tssen);
                    out = $rh.createReply();
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
            }
            break;

            case 5: // ARM_ConfigM/ARM_ETM_TraceEnable_ConfigDef/getTSSEN
            {
                try {
                    boolean $result = false;
                    $result = this.getTSSEN();
                    out = $rh.createReply();
                    out.write_boolean($result);
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
            }
            break;


            case 6: // ARM_ConfigM/ARM_ETM_TraceEnable_ConfigDef/setEXC
            {
                try {
                    boolean exc = in.read_boolean();
                    this.setEXC(exc);
                    out = $rh.createReply();
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
            }
            break;

            case 7: // ARM_ConfigM/ARM_ETM_TraceEnable_ConfigDef/getEXC
            {
                try {
                    boolean $result = false;
                    $result = this.getEXC();
                    out = $rh.createReply();
                    out.write_boolean($result);
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
            }
            break;


            case 8: // ARM_ConfigM/ARM_ETM_TraceEnable_ConfigDef/setRanges
            {
                try {
                    // Unlike the other byte arguments, the ranges value is read through
                    // ARCBitsHelper rather than SACBitsHelper.
                    byte ranges = ARCBitsHelper.read(in);
                    this.setRanges(ranges);
                    out = $rh.createReply();
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
            }
            break;

            case 9: // ARM_ConfigM/ARM_ETM_TraceEnable_ConfigDef/getRanges
            {
                try {
                    byte $result = 0;
                    $result = this.getRanges();
                    out = $rh.createReply();
                    out.write_octet($result);
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
            }
            break;


            case 10: // ARM_ConfigM/ARM_ETM_TraceEnable_ConfigDef/setCOMP
            {
                try {
                    byte comp = SACBitsHelper.read(in);
                    this.setCOMP(comp);
                    out = $rh.createReply();
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
            }
            break;

            case 11: // ARM_ConfigM/ARM_ETM_TraceEnable_ConfigDef/getCOMP
            {
                try {
                    byte $result = 0;
                    $result = this.getCOMP();
                    out = $rh.createReply();
                    out.write_octet($result);
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
            }
            break;


            case 12: // ARM_ConfigM/ARM_ETM_TraceEnable_ConfigDef/setFCN
            {
                try {
                    // EVTEXPR values are read and written whole through EVTEXPRHelper, so that
                    // helper defines their layout on both sides of the call.
                    EVTEXPR expr = EVTEXPRHelper.read(in);
                    this.setFCN(expr);
                    out = $rh.createReply();
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
            }
            break;

            case 13: // ARM_ConfigM/ARM_ETM_TraceEnable_ConfigDef/getFCN
            {
                try {
                    EVTEXPR $result = null;
                    $result = this.getFCN();
                    out = $rh.createReply();
                    EVTEXPRHelper.write(out, $result);
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
            }
            break;


            case 14: // ARM_ConfigM/ARM_ETM_TraceEnable_ConfigDef/setResourceA
            {
                try {
                    // setResourceA and setResourceB share the RES type and its helper and differ
                    // only in which implementation method receives the value.
                    RES resa = RESHelper.read(in);
                    this.setResourceA(resa);
                    out = $rh.createReply();
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
            }
            break;

            case 15: // ARM_ConfigM/ARM_ETM_TraceEnable_ConfigDef/getResourceA
            {
                try {
                    RES $result = null;
                    $result = this.getResourceA();
                    out = $rh.createReply();
                    RESHelper.write(out, $result);
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
            }
            break;

            case 16: // ARM_ConfigM/ARM_ETM_TraceEnable_ConfigDef/setResourceB
            {
                try {
                    RES resb = RESHelper.read(in);
                    this.setResourceB(resb);
                    out = $rh.createReply();
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
            }
            break;

            case 17: // ARM_ConfigM/ARM_ETM_TraceEnable_ConfigDef/getResourceB
            {
                try {
                    RES $result = null;
                    $result = this.getResourceB();
                    out = $rh.createReply();
                    RESHelper.write(out, $result);
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
            }
            break;


            // getGUID, getOwner and validate declare no user exceptions, so their cases have no
            // try block and anything they throw propagates out of _invoke to the ORB.
            case 18: // ARM_ConfigM/ARM_ETM_TraceEnable_ConfigDef/getGUID
            {
                String $result = null;
                $result = this.getGUID();
                out = $rh.createReply();
                out.write_string($result);
            }
            break;

            case 19: // ARM_ConfigM/ARM_ETM_TraceEnable_ConfigDef/getOwner
            {
                DataSourceDef $result = null;
                $result = this.getOwner();
                out = $rh.createReply();
                DataSourceDefHelper.write(out, $result);
            }
            break;

            case 20: // ARM_ConfigM/ARM_ETM_TraceEnable_ConfigDef/validate
            {
                // The single boolean argument is read before the call and passed unchanged as the
                // log flag; the boolean result is then written into the reply.
                boolean log = in.read_boolean();
                boolean $result = false;
                $result = this.validate(log);
                out = $rh.createReply();
                out.write_boolean($result);
            }
            break;

            case 21: // ARM_ConfigM/ARM_ETM_TraceEnable_ConfigDef/subscribe
            {
                try {
                    // Both arguments share one sequential input stream, so they must be read in
                    // declaration order, the callback first and then the list of observer types.
                    CallbackObjDef callback = CallbackObjDefHelper.read(in);
                    short[] observerTypes = StatusBitListHelper.read(in);
                    this.subscribe(callback, observerTypes);
                    out = $rh.createReply();
                } catch (BadObserveTypeException ex) {
                    out = $rh.createExceptionReply();
                    BadObserveTypeExceptionHelper.write(out, ex);
                }
            }
            break;


            // Every value stored in _methods has its own case, so with the current table this
            // branch is reached only if an entry is added without a case; it reports the same
            // error as an unknown name.
            default:
                throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }

        // When no exception escapes, every case has assigned out, so it holds either a normal
        // reply or an exception reply created by $rh.
        return out;
    } // _invoke


    /**
     * Ignores both arguments and reports the fixed list of repository ids. Cloning gives each
     * caller its own array, so a caller changing it cannot alter __ids.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId) {

        return (String[]) __ids.clone();

    }

    /**
     * Obtains this servant's object reference through Servant._this_object and narrows it to the
     * typed interface with the generated helper.
     */
    public ARM_ETM_TraceEnable_ConfigDef _this() {
        return ARM_ETM_TraceEnable_ConfigDefHelper.narrow(
                super._this_object());
    }

    /**
     * Same as _this(), but passes the given ORB to _this_object so that the reference is obtained
     * through it.
     */
    public ARM_ETM_TraceEnable_ConfigDef _this(org.omg.CORBA.ORB orb) {
        return ARM_ETM_TraceEnable_ConfigDefHelper.narrow(
                super._this_object(orb));
    }

    /**
     * The first entry is this interface's own repository id, followed by the ConfigDef and
     * RegisterDef ids. This list is what _all_interfaces returns.
     */
    private static String[] __ids = {    // Repository Ids
            "IDL:ARM_ConfigM/ARM_ETM_TraceEnable_ConfigDef:1.0",
            "IDL:ConfigM/ConfigDef:1.0",
            "IDL:ObserveM/RegisterDef:1.0"};
} // class ARM_ETM_TraceEnable_ConfigDefPOA
