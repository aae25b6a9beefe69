/*
 * Receives remote requests for the context ID comparator configuration and passes them to an
 * abstract implementation. _invoke maps the operation name to an index through the static table.
 * The matching case reads any int or boolean argument, calls the operation the subclass provides,
 * and writes the result or a declared user exception into the reply. The value and mask operations
 * report DataException and NotStopped, and subscribe reports BadObserveTypeException. getGUID,
 * getOwner and validate have no user-exception handling.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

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
 * Abstract: a subclass must implement ARM_ETM_CtxIDComp_ConfigDefOperations together with the
 * inherited ConfigDef operations dispatched below.
 */
public abstract class ARM_ETM_CtxIDComp_ConfigDefPOA extends org.omg.PortableServer.Servant implements ARM_ETM_CtxIDComp_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler{
    
    // operation name -> dispatch index
    private static java.util.Hashtable methods = new java.util.Hashtable();
    static {
        // Indices must match the case labels in _invoke; an entry without a case ends in the
        // default BAD_OPERATION.
        methods.put ("setValue", new java.lang.Integer (0));
        methods.put ("getValue", new java.lang.Integer (1));
        methods.put ("setMask", new java.lang.Integer (2));
        methods.put ("getMask", new java.lang.Integer (3));
        methods.put ("getGUID", new java.lang.Integer (4));
        methods.put ("getOwner", new java.lang.Integer (5));
        methods.put ("validate", new java.lang.Integer (6));
        methods.put ("subscribe", new java.lang.Integer (7));
    }
    /**
     * The most derived interface comes first, followed by the base interfaces this object also
     * answers for.
     */
    private static String[] ids = {"IDL:ARM_ConfigM/ARM_ETM_CtxIDComp_ConfigDef:1.0", "IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0"};
    
    
    //Methods
    public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh)
    {
        org.omg.CORBA.portable.OutputStream out = null;
        // An unknown operation name yields null and is rejected below.
        java.lang.Integer __method = (java.lang.Integer)methods.get (opName);
        if (__method == null) {
            throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }
        switch (__method.intValue ()) {
            case 0: //setValue 
                try {
                    // read_long reads a 32-bit value into a Java int.
                    int value = in.read_long ();
                    this.setValue (value);
                    // The reply is created only after setValue returns, so a thrown user exception
                    // leads to an exception reply instead.
                    out = rh.createReply ();
                } catch (DataException ex) {
                    // Only the two declared user exceptions are written into the reply; any other
                    // exception escapes to the ORB.
                    out = rh.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);
                } catch (NotStopped ex) {
                    out = rh.createExceptionReply ();
                    NotStoppedHelper.write (out, ex);
                }
                break;
            case 1: //getValue
                try {
                    // The zero is replaced by the call's result before it is written.
                    int $result = (int) 0;
                    $result = this.getValue ();
                    out = rh.createReply ();
                    out.write_long ($result);
                } catch (DataException ex) {
                    out = rh.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);
                } catch (NotStopped ex) {
                    out = rh.createExceptionReply ();
                    NotStoppedHelper.write (out, ex);
                }
                break;
            case 2: //setMask 
                try {
                    int mask = in.read_long ();
                    this.setMask (mask);
                    out = rh.createReply ();
                } catch (DataException ex) {
                    out = rh.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);
                } catch (NotStopped ex) {
                    out = rh.createExceptionReply ();
                    NotStoppedHelper.write (out, ex);
                }
                break;
            case 3: //getMask
                try {
                    int $result = (int) 0;
                    $result = this.getMask ();
                    out = rh.createReply ();
                    out.write_long ($result);
                } catch (DataException ex) {
                    out = rh.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);
                } catch (NotStopped ex) {
                    out = rh.createExceptionReply ();
                    NotStoppedHelper.write (out, ex);
                }
                break;
            case 4: //getGUID
                {
                    java.lang.String $result = null;
                    $result = this.getGUID ();
                    out = rh.createReply ();
                    out.write_string ($result);
                }
                break;
            case 5: //getOwner
                {
                    DataSourceDef $result = null;
                    $result = this.getOwner ();
                    out = rh.createReply ();
                    DataSourceDefHelper.write (out, $result);
                }
                break;
            case 6: //validate
                {
                    // The log flag is the only argument, and the boolean result is written after
                    // the reply is created.
                    boolean log = in.read_boolean ();
                    boolean $result = false;
                    $result = this.validate (log);
                    out = rh.createReply ();
                    out.write_boolean ($result);
                }
                break;
            case 7: //subscribe
                try {
                    CallbackObjDef callback = CallbackObjDefHelper.read (in);
                    // The callback reference is read first, then the short array of observer
                    // types, matching the argument order of subscribe.
                    short observerTypes[] = StatusBitListHelper.read (in);
                    this.subscribe (callback, observerTypes);
                    out = rh.createReply ();
                } catch (BadObserveTypeException ex) {
                    out = rh.createExceptionReply ();
                    BadObserveTypeExceptionHelper.write (out, ex);
                }
                break;
            default:
                // Reached only if an index has no matching case, and reported the same way as an
                // unknown name.
                throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        } // switch
        // Every case either sets out or throws, so a reply stream is returned whenever this line
        // is reached.
        return out;
    }
    public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
    {
        // Returns a copy so the shared static array cannot be changed by callers.
        return (String[]) ids.clone ();
    }
    public ARM_ETM_CtxIDComp_ConfigDef _this() {
        // Gets the servant's object reference and narrows it through the helper, which throws
        // BAD_PARAM if the reference does not support this interface.
        return ARM_ETM_CtxIDComp_ConfigDefHelper.narrow(super._this_object());
    }
    public ARM_ETM_CtxIDComp_ConfigDef _this(org.omg.CORBA.ORB orb) {
        return ARM_ETM_CtxIDComp_ConfigDefHelper.narrow(super._this_object(orb));
    }
}
