/*
 * Server-side dispatcher for the trace-enable configuration interface. The ORB hands each incoming
 * request to _invoke with its operation name, and a static table turns that name into a case
 * number. The case reads the arguments from the request stream in declaration order and calls the
 * matching operation, which a concrete subclass implements. It then marshals either the result or
 * a declared user exception into the reply stream that _invoke returns. The name table and the
 * repository ID list are static, shared by every instance and filled only at class loading, and
 * _this turns a servant into a typed object reference for clients.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_TraceEnable_ConfigDefPackage.ARCBitsHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_TraceEnable_ConfigDefPackage.SACBitsHelper;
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

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.Servant;

/**
 * Abstract because the operations of TraceEnable_ConfigDefOperations are left to a subclass; this
 * class supplies only request dispatch and the interface identity it reports to the POA.
 */
public abstract class TraceEnable_ConfigDefPOA
    extends Servant
    implements TraceEnable_ConfigDefOperations,
               InvokeHandler
{

    /**
     * Maps each operation name a client may send to the case number used in _invoke, so a name
     * missing here is rejected before any argument is read. Adding an operation needs both an
     * entry here and a case below with the same number.
     */
    private static Hashtable _methods = new Hashtable();
    /**
     * Numbers 0 to 17 pair each setter with the getter that follows it, and 18 to 21 are the four
     * operations that have no partner; the switch cases use the same numbering.
     */
    static
    {
        _methods.put ("setTSSStart", 
                new java.lang.Integer (0));
        _methods.put ("getTSSStart", 
                new java.lang.Integer (1));
        _methods.put ("setTSSStop", 
                new java.lang.Integer (2));
        _methods.put ("getTSSStop", 
                new java.lang.Integer (3));
        _methods.put ("setTSSEN", 
                new java.lang.Integer (4));
        _methods.put ("getTSSEN", 
                new java.lang.Integer (5));
        _methods.put ("setEXC", 
                new java.lang.Integer (6));
        _methods.put ("getEXC", 
                new java.lang.Integer (7));
        _methods.put ("setRanges", 
                new java.lang.Integer (8));
        _methods.put ("getRanges", 
                new java.lang.Integer (9));
        _methods.put ("setCOMP", 
                new java.lang.Integer (10));
        _methods.put ("getCOMP", 
                new java.lang.Integer (11));
        _methods.put ("setFCN", 
                new java.lang.Integer (12));
        _methods.put ("getFCN", 
                new java.lang.Integer (13));
        _methods.put ("setResourceA", 
                new java.lang.Integer (14));
        _methods.put ("getResourceA", 
                new java.lang.Integer (15));
        _methods.put ("setResourceB", 
                new java.lang.Integer (16));
        _methods.put ("getResourceB", 
                new java.lang.Integer (17));
        _methods.put ("getGUID", 
                new java.lang.Integer (18));
        _methods.put ("getOwner", 
                new java.lang.Integer (19));
        _methods.put ("validate", 
                new java.lang.Integer (20));
        _methods.put ("subscribe", 
                new java.lang.Integer (21));
    }

    /**
     * Repository IDs this servant answers for, with the most specific interface first and then the
     * three more general ones; _all_interfaces hands out copies of this array.
     */
    private static String[] _ids_list = 
    {
        "IDL:ARM11_ETM_ConfigM/TraceEnable_ConfigDef:1.0", 
        "IDL:ARM_ConfigM/ARM_ETM_TraceEnable_ConfigDef:1.0", 
        "IDL:ConfigM/ConfigDef:1.0", 
        "IDL:ObserveM/RegisterDef:1.0"
    };

    /**
     * Returns the reply stream, holding either the normal result or a marshalled user exception;
     * system exceptions such as BAD_OPERATION are thrown rather than returned.
     */
    public org.omg.CORBA.portable.OutputStream _invoke (String method,
                                org.omg.CORBA.portable.InputStream _input,
                                               ResponseHandler handler)
    {
        org.omg.CORBA.portable.OutputStream out = null;
        // Names are matched exactly, case included, so for example "gettssstart" finds no entry
        // and ends in BAD_OPERATION.
        java.lang.Integer __method = (java.lang.Integer) _methods.get (method);
        // COMPLETED_MAYBE is the reported completion status, even though at this point no argument
        // has been read and no operation has been called.
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION
                    (0, CompletionStatus.COMPLETED_MAYBE);
        switch (__method.intValue ())
        {
           // Setter cases read their one argument with the reader for its type, call the subclass
           // and only then create the reply. When the call throws DataException or NotStopped, the
           // handler therefore builds only an exception reply.
           case 0:
            {
                try {
                    // The start value is decoded as a byte by SACBitsHelper; the stop and COMP
                    // values in cases 2 and 10 use the same reader, while ranges in case 8 use
                    // ARCBitsHelper.
                    byte start = SACBitsHelper.read(_input);
                    this.setTSSStart (start);
                    out = handler.createReply();
                }catch (DataException ex)
                {
                    // Both declared user exceptions are sent back as exception replies carrying
                    // the marshalled exception instead of a normal reply; any other exception
                    // leaves _invoke unhandled.
                    out = handler.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);
                }catch (NotStopped ex)
                {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write (out,ex);
                   
                }

            }
           break;

           case 1:
            {
                try {
                    // Getter cases follow one shape: call the subclass first, then create the
                    // reply and write the returned value with the writer for its type, here a
                    // single octet.
                    byte _result = (byte)0;
                    _result = this.getTSSStart ();
                    out = handler.createReply();
                    out.write_octet (_result);
                } catch (DataException ex)
                {
                    out = handler.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);
                }catch (NotStopped ex)
                {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write (out,ex);
                   
                }
               
            }
           break;

           case 2:
            {
                try {
                    byte stop = SACBitsHelper.read(_input);
                    this.setTSSStop (stop);
                    out = handler.createReply();
                } catch (DataException ex)
                {
                    out = handler.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);
                }catch (NotStopped ex)
                {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write (out,ex);
                   
                }
            }
           break;

           case 3:
            {
                try {
                    byte _result = (byte)0;
                    _result = this.getTSSStop ();
                    out = handler.createReply();
                    out.write_octet (_result);
                }catch (DataException ex)
                {
                    out = handler.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);                   
                }catch (NotStopped ex)
                {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write (out,ex);
                   
                } 
            }
           break;

           case 4:
            {
                try {
                    // Flags travel as plain booleans, read and written directly on the stream
                    // without a helper, as do the flags in cases 5 to 7.
                    boolean tssen = _input.read_boolean ();
                    this.setTSSEN (tssen);
                    out = handler.createReply();
                }catch (DataException ex)
                {
                    out = handler.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);                   
                }catch (NotStopped ex)
                {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write (out,ex);
                   
                } 
            }
           break;

           case 5:
            {
                try {
                    boolean _result = false;
                    _result = this.getTSSEN ();
                    out = handler.createReply();
                    out.write_boolean (_result);
                }catch (DataException ex)
                {
                    out = handler.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);                   
                }catch (NotStopped ex)
                {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write (out,ex);
                   
                } 
            }
           break;

           case 6:
            {
                try {
                    boolean exc = _input.read_boolean ();
                    this.setEXC (exc);
                    out = handler.createReply();
                }catch (DataException ex)
                {
                    out = handler.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);                   
                }catch (NotStopped ex)
                {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write (out,ex);
                   
                } 
            }
           break;

           case 7:
            {
                try {
                    boolean _result = false;
                    _result = this.getEXC ();
                    out = handler.createReply();
                    out.write_boolean (_result);
                }catch (DataException ex)
                {
                    out = handler.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);                   
                }catch (NotStopped ex)
                {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write (out,ex);
                   
                } 
            }
           break;

           case 8:
            {
                try {
                    byte ranges = ARCBitsHelper.read (_input);
                    this.setRanges (ranges);
                    out = handler.createReply();
                }catch (DataException ex)
                {
                    out = handler.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);                   
                }catch (NotStopped ex)
                {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write (out,ex);
                   
                } 
            }
           break;

           case 9:
            {
                try {
                    byte _result = (byte)0;
                    _result = this.getRanges ();
                    out = handler.createReply();
                    out.write_octet (_result);
                }catch (DataException ex)
                {
                    out = handler.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);                   
                }catch (NotStopped ex)
                {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write (out,ex);
                   
                } 
            }
           break;

           case 10:
            {
                try {
                    byte comp = SACBitsHelper.read (_input);
                    this.setCOMP (comp);
                    out = handler.createReply();
                }catch (DataException ex)
                {
                    out = handler.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);                   
                }catch (NotStopped ex)
                {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write (out,ex);
                   
                } 
            }
           break;

           case 11:
            {
                try {
                    byte _result = (byte)0;
                    _result = this.getCOMP ();
                    out = handler.createReply();
                    out.write_octet (_result);
                }catch (DataException ex)
                {
                    out = handler.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);                   
                }catch (NotStopped ex)
                {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write (out,ex);
                   
                } 
            }
           break;

           case 12:
            {
                try {
                    // EVTEXPR values are read here and written in case 13 only through
                    // EVTEXPRHelper, so their stream layout is whatever that helper defines.
                    EVTEXPR fcn = EVTEXPRHelper.read (_input);
                    this.setFCN (fcn);
                    out = handler.createReply();
                }catch (DataException ex)
                {
                    out = handler.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);                   
                }catch (NotStopped ex)
                {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write (out,ex);
                   
                } 
            }
           break;

           case 13:
            {
                try {
                    EVTEXPR _result = null;
                    _result = this.getFCN ();
                    out = handler.createReply();
                    EVTEXPRHelper.write (out, _result);
                }catch (DataException ex)
                {
                    out = handler.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);                   
                }catch (NotStopped ex)
                {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write (out,ex);
                   
                } 
            }
           break;

           case 14:
            {
                try {
                    // Resources A and B share the RES type and helper; cases 14 to 17 differ only
                    // in which subclass method receives or supplies the value.
                    RES resa = RESHelper.read (_input);
                    this.setResourceA (resa);
                    out = handler.createReply();
                }catch (DataException ex)
                {
                    out = handler.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);                   
                }catch (NotStopped ex)
                {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write (out,ex);
                   
                } 
            }
           break;

           case 15:
            {
                try {
                    RES _result = null;
                    _result = this.getResourceA ();
                    out = handler.createReply();
                    RESHelper.write (out, _result);
                }catch (DataException ex)
                {
                    out = handler.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);                   
                }catch (NotStopped ex)
                {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write (out,ex);
                   
                } 
            }
           break;

           case 16:
            {
                try {
                    RES resb = RESHelper.read (_input);
                    this.setResourceB (resb);
                    out = handler.createReply();
                }catch (DataException ex)
                {
                    out = handler.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);                   
                }catch (NotStopped ex)
                {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write (out,ex);
                   
                } 
            }
           break;

           case 17:
            {
                try {
                    RES _result = null;
                    _result = this.getResourceB ();
                    out = handler.createReply();
                    RESHelper.write (out, _result);
                }catch (DataException ex)
                {
                    out = handler.createExceptionReply ();
                    DataExceptionHelper.write (out, ex);                   
                }catch (NotStopped ex)
                {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write (out,ex);
                   
                } 
            }
           break;

           case 18:
            {
                // Cases 18 to 20 catch nothing, so any exception thrown by getGUID, getOwner or
                // validate leaves _invoke without a reply stream being returned.
                String _result = null;
                _result = this.getGUID ();
                out = handler.createReply();
                out.write_string (_result);
            }
           break;

           case 19:
            {
                // The owning data source is written to the reply through DataSourceDefHelper.
                DataSourceDef _result = null;
                _result = this.getOwner ();
                out = handler.createReply();
                DataSourceDefHelper.write (out, _result);
            }
           break;

           case 20:
            {
                // The log flag is the only argument and must be read before validate runs; the
                // boolean verdict is the whole reply.
                boolean log = _input.read_boolean ();
                boolean _result = false;
                _result = this.validate (log);
                out = handler.createReply();
                out.write_boolean (_result);
            }
           break;

           case 21:
            {
                try {
                    // Arguments are read in declaration order, first the callback and then the
                    // list of observe types as shorts; swapping the two reads would misparse the
                    // request.
                    CallbackObjDef callback = CallbackObjDefHelper.read (_input);
                    short[] observerTypes = StatusBitListHelper.read (_input);
                    this.subscribe (callback, observerTypes);
                    out = handler.createReply();
                }catch (BadObserveTypeException ex)
                {
                    // Only BadObserveTypeException becomes an exception reply here; DataException
                    // and NotStopped are not caught in this case.
                    out = handler.createExceptionReply ();
                    BadObserveTypeExceptionHelper.write (out,ex);
                }
                
            }
           break;

           // Reached only if _methods yields a number that has no case; like an unknown name, it
           // is refused with BAD_OPERATION.
           default:
            throw new org.omg.CORBA.BAD_OPERATION
               (0, CompletionStatus.COMPLETED_MAYBE);
        }

        // Every case either assigns out on its normal or exception path or leaves by a thrown
        // exception, so the value returned here is never null.
        return out;
    }

    // Type-specific CORBA::Object operations
    public String[] _all_interfaces (org.omg.PortableServer.POA poa, 
        byte[] objectId)
    {
        // Returns a copy so that a caller who alters the array cannot change the IDs seen by later
        // calls. The poa and objectId arguments are ignored because the list is the same for every
        // object.
        return (String[])_ids_list.clone ();
    }

    public TraceEnable_ConfigDef _this() 
    {
        // Asks the Servant base class for this servant's object reference and narrows it with the
        // helper, so callers get a TraceEnable_ConfigDef rather than a plain CORBA object.
        return TraceEnable_ConfigDefHelper.narrow(super._this_object());
    }

    public TraceEnable_ConfigDef _this(org.omg.CORBA.ORB orb) 
    {
        // Same as above, except that the given ORB is passed to the base class when the reference
        // is obtained.
        return TraceEnable_ConfigDefHelper.narrow(super._this_object(orb));
    }
}
