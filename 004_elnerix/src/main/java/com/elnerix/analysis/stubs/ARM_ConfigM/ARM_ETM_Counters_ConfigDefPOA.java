/*
 * Receives remote requests for the ETM counters configuration interface and hands each one to an
 * abstract implementation. A request enters _invoke with an operation name. The static methods
 * table turns that name into an index, and the matching case reads the arguments from the input
 * stream in their declared order. That case then calls the operation a subclass supplies and
 * writes either the result or a declared user exception into a reply stream obtained from the
 * ResponseHandler. _all_interfaces reports the repository IDs this servant answers for, and _this
 * turns the servant into a typed object reference.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper;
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

/**
 * Abstract because none of the operations are defined here: a concrete subclass implements
 * ARM_ETM_Counters_ConfigDefOperations, and this class only does the unmarshal, call and marshal
 * around each of them.
 */
public abstract class ARM_ETM_Counters_ConfigDefPOA extends org.omg.PortableServer.Servant implements ARM_ETM_Counters_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler{
    
    // operation name -> dispatch index
    private static java.util.Hashtable methods = new java.util.Hashtable();
    static {
        // Each index must equal the case label in _invoke that handles the same name. Adding an
        // operation needs both an entry here and a case there, or the request fails with
        // BAD_OPERATION at the default branch.
        methods.put ("setLoadVal", new java.lang.Integer (0));
        methods.put ("getLoadVal", new java.lang.Integer (1));
        methods.put ("setENEvtFCN", new java.lang.Integer (2));
        methods.put ("getENEvtFCN", new java.lang.Integer (3));
        methods.put ("setENEvtResourceA", new java.lang.Integer (4));
        methods.put ("getENEvtResourceA", new java.lang.Integer (5));
        methods.put ("setENEvtResourceB", new java.lang.Integer (6));
        methods.put ("getENEvtResourceB", new java.lang.Integer (7));
        methods.put ("setRELEvtFCN", new java.lang.Integer (8));
        methods.put ("getRELEvtFCN", new java.lang.Integer (9));
        methods.put ("setRELEvtResourceA", new java.lang.Integer (10));
        methods.put ("getRELEvtResourceA", new java.lang.Integer (11));
        methods.put ("setRELEvtResourceB", new java.lang.Integer (12));
        methods.put ("getRELEvtResourceB", new java.lang.Integer (13));
        // These four names are dispatched by the context ID comparator skeleton too, so they are
        // common operations rather than counter-specific ones; their indices here (14 to 17)
        // differ from the ones there (4 to 7).
        methods.put ("getGUID", new java.lang.Integer (14));
        methods.put ("getOwner", new java.lang.Integer (15));
        methods.put ("validate", new java.lang.Integer (16));
        methods.put ("subscribe", new java.lang.Integer (17));
    }
    /**
     * Repository IDs with the most derived interface first; the two later entries are the base
     * interfaces that clients may also ask this object about.
     */
    private static String[] ids = {"IDL:ARM_ConfigM/ARM_ETM_Counters_ConfigDef:1.0", "IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0"};
    
    
    //Methods
    public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh)
    {
        org.omg.CORBA.portable.OutputStream out = null;
        // Operation names are matched exactly, so an unknown or misspelled name gives null here.
        java.lang.Integer __method = (java.lang.Integer)methods.get (opName);
        if (__method == null) {
            // A system exception is thrown to the ORB instead of being written into a reply, so
            // the caller sees BAD_OPERATION for any name missing from the table.
            throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }
        switch (__method.intValue ()) {
            case 0: //setLoadVal
                try {
                    // The counter ID is read before the load value; this order has to match the
                    // order in which the client wrote the arguments, or the short would be read
                    // from the wrong bytes.
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cnt = CNTIDHelper.read (in);
                    short loadval = in.read_short ();
                    this.setLoadVal (cnt, loadval);
                    // The normal reply is created only after the operation returns, so an
                    // operation that throws leaves no half-built reply and the catch blocks create
                    // an exception reply instead.
                    out = rh.createReply ();
                } catch (DataException ex) {
                    // Only DataException and NotStopped are turned into exception replies; any
                    // other exception thrown by the implementation leaves _invoke and is handled
                    // by the ORB.
                    out = rh.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);
                } catch (NotStopped ex) {
                    out = rh.createExceptionReply ();
                    NotStoppedHelper.write (out, ex);
                }
                break;
            case 1: //getLoadVal
                try {
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cnt = CNTIDHelper.read (in);
                    // The zero is only a default; it is overwritten by the call on the next line
                    // before anything is written.
                    short $result = (short) 0;
                    $result = this.getLoadVal (cnt);
                    out = rh.createReply ();
                    // The result is written after createReply, into the body of that reply stream.
                    out.write_short ($result);
                } catch (DataException ex) {
                    out = rh.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);
                } catch (NotStopped ex) {
                    out = rh.createExceptionReply ();
                    NotStoppedHelper.write (out, ex);
                }
                break;
            case 2: //setENEvtFCN
                try {
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cnt = CNTIDHelper.read (in);
                    // The event expression is read through its helper right after the counter ID,
                    // in the same argument order the call uses.
                    com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR expr = EVTEXPRHelper.read (in);
                    this.setENEvtFCN (cnt, expr);
                    out = rh.createReply ();
                } catch (DataException ex) {
                    out = rh.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);
                } catch (NotStopped ex) {
                    out = rh.createExceptionReply ();
                    NotStoppedHelper.write (out, ex);
                }
                break;
            case 3: //getENEvtFCN
                try {
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cnt = CNTIDHelper.read (in);
                    com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR $result = null;
                    $result = this.getENEvtFCN (cnt);
                    out = rh.createReply ();
                    // The returned expression is marshaled through its helper, so the value the
                    // implementation returns must be one that helper can write.
                    EVTEXPRHelper.write (out, $result);
                } catch (DataException ex) {
                    out = rh.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);
                } catch (NotStopped ex) {
                    out = rh.createExceptionReply ();
                    NotStoppedHelper.write (out, ex);
                }
                break;
            case 4: //setENEvtResourceA
                try {
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cnt = CNTIDHelper.read (in);
                    // Resource A and resource B have separate operations and indices but the same
                    // argument layout: a counter ID followed by a RES value.
                    com.elnerix.analysis.stubs.ARM_ConfigM.RES resa = RESHelper.read (in);
                    this.setENEvtResourceA (cnt, resa);
                    out = rh.createReply ();
                } catch (DataException ex) {
                    out = rh.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);
                } catch (NotStopped ex) {
                    out = rh.createExceptionReply ();
                    NotStoppedHelper.write (out, ex);
                }
                break;
            case 5: //getENEvtResourceA
                try {
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cnt = CNTIDHelper.read (in);
                    com.elnerix.analysis.stubs.ARM_ConfigM.RES $result = null;
                    $result = this.getENEvtResourceA (cnt);
                    out = rh.createReply ();
                    RESHelper.write (out, $result);
                } catch (DataException ex) {
                    out = rh.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);
                } catch (NotStopped ex) {
                    out = rh.createExceptionReply ();
                    NotStoppedHelper.write (out, ex);
                }
                break;
            case 6: //setENEvtResourceB
                try {
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cnt = CNTIDHelper.read (in);
                    com.elnerix.analysis.stubs.ARM_ConfigM.RES resb = RESHelper.read (in);
                    this.setENEvtResourceB (cnt, resb);
                    out = rh.createReply ();
                } catch (DataException ex) {
                    out = rh.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);
                } catch (NotStopped ex) {
                    out = rh.createExceptionReply ();
                    NotStoppedHelper.write (out, ex);
                }
                break;
            case 7: //getENEvtResourceB
                try {
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cnt = CNTIDHelper.read (in);
                    com.elnerix.analysis.stubs.ARM_ConfigM.RES $result = null;
                    $result = this.getENEvtResourceB (cnt);
                    out = rh.createReply ();
                    RESHelper.write (out, $result);
                } catch (DataException ex) {
                    out = rh.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);
                } catch (NotStopped ex) {
                    out = rh.createExceptionReply ();
                    NotStoppedHelper.write (out, ex);
                }
                break;
            case 8: //setRELEvtFCN
                try {
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cnt = CNTIDHelper.read (in);
                    // The REL operations from here to case 13 mirror the EN ones in cases 2 to 7,
                    // with the same argument layouts and the same two user exceptions.
                    com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR expr = EVTEXPRHelper.read (in);
                    this.setRELEvtFCN (cnt, expr);
                    out = rh.createReply ();
                } catch (DataException ex) {
                    out = rh.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);
                } catch (NotStopped ex) {
                    out = rh.createExceptionReply ();
                    NotStoppedHelper.write (out, ex);
                }
                break;
            case 9: //getRELEvtFCN
                try {
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cnt = CNTIDHelper.read (in);
                    com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR $result = null;
                    $result = this.getRELEvtFCN (cnt);
                    out = rh.createReply ();
                    EVTEXPRHelper.write (out, $result);
                } catch (DataException ex) {
                    out = rh.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);
                } catch (NotStopped ex) {
                    out = rh.createExceptionReply ();
                    NotStoppedHelper.write (out, ex);
                }
                break;
            case 10: //setRELEvtResourceA
                try {
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cnt = CNTIDHelper.read (in);
                    com.elnerix.analysis.stubs.ARM_ConfigM.RES resa = RESHelper.read (in);
                    this.setRELEvtResourceA (cnt, resa);
                    out = rh.createReply ();
                } catch (DataException ex) {
                    out = rh.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);
                } catch (NotStopped ex) {
                    out = rh.createExceptionReply ();
                    NotStoppedHelper.write (out, ex);
                }
                break;
            case 11: //getRELEvtResourceA
                try {
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cnt = CNTIDHelper.read (in);
                    com.elnerix.analysis.stubs.ARM_ConfigM.RES $result = null;
                    $result = this.getRELEvtResourceA (cnt);
                    out = rh.createReply ();
                    RESHelper.write (out, $result);
                } catch (DataException ex) {
                    out = rh.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);
                } catch (NotStopped ex) {
                    out = rh.createExceptionReply ();
                    NotStoppedHelper.write (out, ex);
                }
                break;
            case 12: //setRELEvtResourceB
                try {
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cnt = CNTIDHelper.read (in);
                    com.elnerix.analysis.stubs.ARM_ConfigM.RES resb = RESHelper.read (in);
                    this.setRELEvtResourceB (cnt, resb);
                    out = rh.createReply ();
                } catch (DataException ex) {
                    out = rh.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);
                } catch (NotStopped ex) {
                    out = rh.createExceptionReply ();
                    NotStoppedHelper.write (out, ex);
                }
                break;
            case 13: //getRELEvtResourceB
                try {
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cnt = CNTIDHelper.read (in);
                    com.elnerix.analysis.stubs.ARM_ConfigM.RES $result = null;
                    $result = this.getRELEvtResourceB (cnt);
                    out = rh.createReply ();
                    RESHelper.write (out, $result);
                } catch (DataException ex) {
                    out = rh.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);
                } catch (NotStopped ex) {
                    out = rh.createExceptionReply ();
                    NotStoppedHelper.write (out, ex);
                }
                break;
            // No try block: getGUID declares no user exceptions, so anything it throws goes
            // straight to the ORB.
            case 14: //getGUID
                {
                    java.lang.String $result = null;
                    $result = this.getGUID ();
                    out = rh.createReply ();
                    // The GUID is written as a CORBA string.
                    out.write_string ($result);
                }
                break;
            case 15: //getOwner
                {
                    DataSourceDef $result = null;
                    $result = this.getOwner ();
                    out = rh.createReply ();
                    // The owner travels as an object reference written by DataSourceDefHelper.
                    DataSourceDefHelper.write (out, $result);
                }
                break;
            case 16: //validate
                {
                    // validate takes one boolean argument, log, and returns a boolean result; like
                    // getGUID, it has no user-exception handling.
                    boolean log = in.read_boolean ();
                    boolean $result = false;
                    $result = this.validate (log);
                    out = rh.createReply ();
                    out.write_boolean ($result);
                }
                break;
            case 17: //subscribe
                try {
                    CallbackObjDef callback = CallbackObjDefHelper.read (in);
                    // The observer types arrive as a short array read by StatusBitListHelper,
                    // after the callback reference.
                    short observerTypes[] = StatusBitListHelper.read (in);
                    this.subscribe (callback, observerTypes);
                    out = rh.createReply ();
                } catch (BadObserveTypeException ex) {
                    out = rh.createExceptionReply ();
                    BadObserveTypeExceptionHelper.write (out, ex);
                }
                break;
            default:
                // Reached only if the table holds an index with no matching case; it is reported
                // the same way as an unknown name.
                throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        } // switch
        // Every case either assigns out or throws, so the stream returned here always belongs to a
        // reply the handler created.
        return out;
    }
    public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
    {
        // A copy is returned so that callers cannot change the shared static array.
        return (String[]) ids.clone ();
    }
    public ARM_ETM_Counters_ConfigDef _this() {
        // Gets the reference for this servant from its POA context and narrows it to the typed
        // interface.
        return ARM_ETM_Counters_ConfigDefHelper.narrow(super._this_object());
    }
    public ARM_ETM_Counters_ConfigDef _this(org.omg.CORBA.ORB orb) {
        // Same as the method above, but uses the given ORB to obtain the reference.
        return ARM_ETM_Counters_ConfigDefHelper.narrow(super._this_object(orb));
    }
}
