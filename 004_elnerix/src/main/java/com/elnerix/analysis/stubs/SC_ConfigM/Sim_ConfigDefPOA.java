/*
 * Server-side skeleton for Sim_ConfigDef: a subclass supplies the operation bodies, and the ORB
 * hands each incoming request to _invoke. _invoke maps the operation name to an index through the
 * static _methods table, reads the arguments from the request stream, and calls the matching
 * abstract method. It then writes either the result or a declared exception into a reply obtained
 * from the ResponseHandler. Besides the ten trace settings it also dispatches getGUID, getOwner,
 * validate and subscribe, which come from the inherited interfaces, while _this and
 * _all_interfaces expose the servant's typed reference and repository IDs.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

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
 * Interface definition : Sim_ConfigDef
 */
public abstract class Sim_ConfigDefPOA
    extends Servant
    implements Sim_ConfigDefOperations, InvokeHandler 
{

    /**
     * Obtains the CORBA object reference for this servant through Servant._this_object and narrows
     * it with Sim_ConfigDefHelper, so callers get the typed Sim_ConfigDef interface instead of a
     * plain org.omg.CORBA.Object.
     */
    public Sim_ConfigDef _this()
    {
        return Sim_ConfigDefHelper.narrow(_this_object());
    }

    /**
     * Same as _this(), but hands the given ORB to _this_object so the reference is produced in
     * that ORB's context, which matters for a servant not yet tied to an ORB.
     */
    public Sim_ConfigDef _this(ORB orb)
    {
        return Sim_ConfigDefHelper.narrow(_this_object(orb));
    }

    /**
     * Maps each operation name the ORB may pass to _invoke onto the case label that handles it.
     * The numbers here and the case labels must stay in step, so a new operation needs both an
     * entry and a case. The table is filled once by the static block and afterwards only read.
     */
    private static Hashtable _methods = new Hashtable ();
    static 
    {
        _methods.put ("setSimTraceEnabled",new Integer(0));
        _methods.put ("getSimTraceEnabled",new Integer(1));
        _methods.put ("setTraceCache",new Integer(2));
        _methods.put ("getTraceCache",new Integer(3));
        _methods.put ("setTraceAluAgu",new Integer(4));
        _methods.put ("getTraceAluAgu",new Integer(5));
        _methods.put ("setTraceBtb",new Integer(6));
        _methods.put ("getTraceBtb",new Integer(7));
        _methods.put ("setTraceStalls",new Integer(8));
        _methods.put ("getTraceStalls",new Integer(9));
        _methods.put ("getGUID",new Integer(10));
        _methods.put ("getOwner",new Integer(11));
        _methods.put ("validate",new Integer(12));
        _methods.put ("subscribe",new Integer(13));
    }
    /**  * Return the IDs of all the interfaces implemented by this servant
     **/
    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        // Returns a copy of the static ID array, so a caller that changes the result cannot alter
        // what later calls, or other servants of this class, report.
        return (String[])__ids.clone ();
    }

    /**
     * Repository IDs this servant answers to, most derived first: the Sim_ConfigDef interface
     * itself, then the ConfigDef and RegisterDef interfaces it inherits from.
     */
    private static String[] __ids = {
        "IDL:SC_ConfigM/Sim_ConfigDef:1.0",
        "IDL:ConfigM/ConfigDef:1.0",
        "IDL:ObserveM/RegisterDef:1.0"};
    /**
     * Dispatches an incoming request to the matching operation.
     * @param opName The name of the requested operation.
     * @param _in The incoming stream. 
     * @param handler The ResponseHandler object to be used to create the 
     * reply. 
     * @return The reply. 
     */
    public OutputStream _invoke(String opName, InputStream _in,
        ResponseHandler handler)
    {
        OutputStream _out = null;
        // Looks the name up in the table. For example "getTraceCache" yields 3 and selects case 3.
        // A name missing from the table raises BAD_OPERATION with COMPLETED_MAYBE before any
        // argument is read.
        Integer __method = (Integer)_methods.get (opName);
        if (__method == null)
            throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);

        // Each case must leave _out holding the reply stream before it breaks, because that stream
        // is what _invoke hands back to the ORB.
        switch (__method.intValue ())
        {
            
            /**
               * Operation setSimTraceEnabled
               * @param simTraceEnabled The incoming argument (in)
               */
            case 0:
            {
                try
                {
                    // The single boolean argument is read from the request stream before the call,
                    // in the order the client wrote its parameters.
                    boolean simTraceEnabled = _in.read_boolean();
                    setSimTraceEnabled (simTraceEnabled);
                    // The normal reply is created only after the operation returns, so when the
                    // operation throws no reply has been started and a catch block can create an
                    // exception reply instead.
                    _out = handler.createReply();
                }
            catch (DataException _exception)
                {
                    // A DataException from the implementation is not propagated; it is written
                    // into an exception reply so that the client receives it as the declared user
                    // exception.
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write (_out, _exception);
                }
            catch (NotStopped _exception)
                {
                    _out = handler.createExceptionReply();
                    // NotStopped is handled the same way with its own helper. Any other runtime
                    // exception is not caught here and escapes _invoke to the ORB.
                    NotStoppedHelper.write (_out, _exception);}                break;
            }


             
            
            /**
               * Operation getSimTraceEnabled
               * @return The return value.
               */
            case 1:
            {
                try
                {
                    boolean _result = false;
                    // A getter case calls the implementation first and writes the boolean only
                    // after createReply, so the result lands in the stream the handler prepared
                    // for the normal reply.
                    _result = getSimTraceEnabled();
                    _out = handler.createReply();
                    _out.write_boolean (_result);
                }
            catch (DataException _exception)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write (_out, _exception);
                }
            catch (NotStopped _exception)
                {
                    _out = handler.createExceptionReply();
                    NotStoppedHelper.write (_out, _exception);}                break;
            }


             
            
            /**
               * Operation setTraceCache
               * @param traceCache The incoming argument (in)
               */
            case 2:
            {
                try
                {
                    // setTraceCache follows the same read, call and reply sequence as case 0; only
                    // the setter that is invoked differs.
                    boolean traceCache = _in.read_boolean();
                    setTraceCache (traceCache);
                    _out = handler.createReply();
                }
            catch (DataException _exception)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write (_out, _exception);
                }
            catch (NotStopped _exception)
                {
                    _out = handler.createExceptionReply();
                    NotStoppedHelper.write (_out, _exception);}                break;
            }


             
            
            /**
               * Operation getTraceCache
               * @return The return value.
               */
            case 3:
            {
                try
                {
                    boolean _result = false;
                    // Same pattern as case 1: if getTraceCache throws, the boolean is never
                    // written and the caught exception becomes the reply.
                    _result = getTraceCache();
                    _out = handler.createReply();
                    _out.write_boolean (_result);
                }
            catch (DataException _exception)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write (_out, _exception);
                }
            catch (NotStopped _exception)
                {
                    _out = handler.createExceptionReply();
                    NotStoppedHelper.write (_out, _exception);}                break;
            }


             
            
            /**
               * Operation setTraceAluAgu
               * @param traceAluAgu The incoming argument (in)
               */
            case 4:
            {
                try
                {
                    // The setTraceAluAgu argument is a single boolean; a request carrying true
                    // results in setTraceAluAgu(true) and an empty normal reply.
                    boolean traceAluAgu = _in.read_boolean();
                    setTraceAluAgu (traceAluAgu);
                    _out = handler.createReply();
                }
            catch (DataException _exception)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write (_out, _exception);
                }
            catch (NotStopped _exception)
                {
                    _out = handler.createExceptionReply();
                    NotStoppedHelper.write (_out, _exception);}                break;
            }


             
            
            /**
               * Operation getTraceAluAgu
               * @return The return value.
               */
            case 5:
            {
                try
                {
                    boolean _result = false;
                    _result = getTraceAluAgu();
                    _out = handler.createReply();
                    _out.write_boolean (_result);
                }
            catch (DataException _exception)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write (_out, _exception);
                }
            catch (NotStopped _exception)
                {
                    _out = handler.createExceptionReply();
                    NotStoppedHelper.write (_out, _exception);}                break;
            }


             
            
            /**
               * Operation setTraceBtb
               * @param traceBtb The incoming argument (in)
               */
            case 6:
            {
                try
                {
                    // The setTraceBtb case reads its flag, calls the setter and creates an empty
                    // reply, with the same two declared exceptions mapped to exception replies.
                    boolean traceBtb = _in.read_boolean();
                    setTraceBtb (traceBtb);
                    _out = handler.createReply();
                }
            catch (DataException _exception)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write (_out, _exception);
                }
            catch (NotStopped _exception)
                {
                    _out = handler.createExceptionReply();
                    NotStoppedHelper.write (_out, _exception);}                break;
            }


             
            
            /**
               * Operation getTraceBtb
               * @return The return value.
               */
            case 7:
            {
                try
                {
                    boolean _result = false;
                    // The getTraceBtb case writes the returned flag after createReply, exactly
                    // like the other boolean getters.
                    _result = getTraceBtb();
                    _out = handler.createReply();
                    _out.write_boolean (_result);
                }
            catch (DataException _exception)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write (_out, _exception);
                }
            catch (NotStopped _exception)
                {
                    _out = handler.createExceptionReply();
                    NotStoppedHelper.write (_out, _exception);}                break;
            }


             
            
            /**
               * Operation setTraceStalls
               * @param traceStalls The incoming argument (in)
               */
            case 8:
            {
                try
                {
                    // setTraceStalls is the last of the trace setters and follows the same read,
                    // call and reply order.
                    boolean traceStalls = _in.read_boolean();
                    setTraceStalls (traceStalls);
                    _out = handler.createReply();
                }
            catch (DataException _exception)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write (_out, _exception);
                }
            catch (NotStopped _exception)
                {
                    _out = handler.createExceptionReply();
                    NotStoppedHelper.write (_out, _exception);}                break;
            }


             
            
            /**
               * Operation getTraceStalls
               * @return The return value.
               */
            case 9:
            {
                try
                {
                    boolean _result = false;
                    // getTraceStalls is the last of the trace getters; the boolean it returns is
                    // written after createReply.
                    _result = getTraceStalls();
                    _out = handler.createReply();
                    _out.write_boolean (_result);
                }
            catch (DataException _exception)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write (_out, _exception);
                }
            catch (NotStopped _exception)
                {
                    _out = handler.createExceptionReply();
                    NotStoppedHelper.write (_out, _exception);}                break;
            }


             
            
            /**
               * Operation getGUID
               * @return The return value.
               */
            case 10:
            {
                // getGUID, getOwner and validate declare no user exceptions, so their cases have
                // no try block, and anything the implementation throws propagates out of _invoke.
                String _result = null;
                _result = getGUID();
                _out = handler.createReply();
                // The identifier returned by getGUID is written into the reply as a CORBA string.
                _out.write_string (_result);
                break;
            }


             
            
            /**
               * Operation getOwner
               * @return The return value.
               */
            case 11:
            {
                DataSourceDef _result = null;
                _result = getOwner();
                _out = handler.createReply();
                // The owner is marshalled by DataSourceDefHelper, so its wire form is whatever
                // that helper writes for a DataSourceDef.
                DataSourceDefHelper.write (_out, _result);
                break;
            }


             
            
            /**
               * Operation validate
               * @param log The incoming argument (in)
               * @return The return value.
               */
            case 12:
            {
                // validate takes one boolean argument, read before the call, and its boolean
                // result is written after createReply. For example, a request carrying false calls
                // validate(false) and sends back whatever that call returns.
                boolean log = _in.read_boolean();
                boolean _result = false;
                _result = validate(log);
                _out = handler.createReply();
                _out.write_boolean (_result);
                break;
            }


             
            
            /**
               * Operation subscribe
               * @param callback The incoming argument (in)
               * @param statusBits The incoming argument (in)
               */
            case 13:
            {
                try
                {
                    // subscribe reads the callback reference first and then the status bits as a
                    // short array, matching its parameter order. Only BadObserveTypeException is
                    // turned into an exception reply here; DataException and NotStopped are not
                    // caught in this case.
                    CallbackObjDef callback = CallbackObjDefHelper.read (_in);
                    short statusBits[] = StatusBitListHelper.read (_in);
                    subscribe (callback,statusBits);
                    _out = handler.createReply();
                }
            catch (BadObserveTypeException _exception)
                {
                    _out = handler.createExceptionReply();
                    BadObserveTypeExceptionHelper.write (_out, _exception);}
                break;
            }


            default:
                throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
        }

        // Returns the stream built by the selected case, either a normal reply or an exception
        // reply, for the ORB to send back to the client.
        return _out;
    } // _invoke
}
