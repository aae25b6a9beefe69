/*
 * Server-side skeleton that turns incoming CORBA requests for a profiling configuration object
 * into calls on the Operations methods a subclass implements. _invoke looks up the operation name
 * in a static table and reads the arguments from the request stream with the matching Helper. It
 * then calls the method on this servant and writes either the result or a declared user exception
 * into the reply. The table covers the six profiling accessors plus getGUID, getOwner, validate
 * and subscribe from the base interfaces, while _all_interfaces and _this give the ORB the
 * repository ids and a typed reference.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.EventSelectorDef.EventExpr;
import com.elnerix.analysis.stubs.EventSelectorDef.EventExprHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;
import com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Profiling_ConfigDefPackage.ProfilingStartState;
import com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Profiling_ConfigDefPackage.ProfilingStartStateHelper;

public abstract class SLI_Profiling_ConfigDefPOA extends org.omg.PortableServer.Servant
 implements SLI_Profiling_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Maps each operation name to the case number used by the switch in _invoke and is filled once
   * in the static block, so a name added here also needs a matching case or the request falls to
   * the default BAD_OPERATION.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("setProfilingStartState", new java.lang.Integer (0));
    _methods.put ("getProfilingStartState", new java.lang.Integer (1));
    _methods.put ("setProfilingEnableEvent", new java.lang.Integer (2));
    _methods.put ("getProfilingEnableEvent", new java.lang.Integer (3));
    _methods.put ("setProfilingDisableEvent", new java.lang.Integer (4));
    _methods.put ("getProfilingDisableEvent", new java.lang.Integer (5));
    _methods.put ("getGUID", new java.lang.Integer (6));
    _methods.put ("getOwner", new java.lang.Integer (7));
    _methods.put ("validate", new java.lang.Integer (8));
    _methods.put ("subscribe", new java.lang.Integer (9));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
				org.omg.CORBA.portable.InputStream in,
				org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // An unknown operation name gives null from the table and is rejected here before any argument
    // is read from the stream.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {
       case 0:  // SLI_ConfigM/SLI_Profiling_ConfigDef/setProfilingStartState
       {
         try {
           // The argument is read before the call and the reply is created only after the method
           // returns, so a thrown user exception leads to an exception reply instead of a normal
           // one.
           ProfilingStartState arg = ProfilingStartStateHelper.read (in);
           this.setProfilingStartState (arg);
           out = $rh.createReply();
         } catch (DataException $ex) {
           // Declared user exceptions are marshalled back to the caller through their Helper, and
           // any other exception is not caught here and propagates out of _invoke.
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         } catch (NotStopped $ex) {
           out = $rh.createExceptionReply ();
           NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 1:  // SLI_ConfigM/SLI_Profiling_ConfigDef/getProfilingStartState
       {
         try {
           // The result is written only after createReply, so if the getter throws, the normal
           // reply is never created.
           ProfilingStartState $result = null;
           $result = this.getProfilingStartState ();
           out = $rh.createReply();
           ProfilingStartStateHelper.write (out, $result);
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 2:  // SLI_ConfigM/SLI_Profiling_ConfigDef/setProfilingEnableEvent
       {
         try {
           EventExpr expr = EventExprHelper.read (in);
           this.setProfilingEnableEvent (expr);
           out = $rh.createReply();
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         } catch (NotStopped $ex) {
           out = $rh.createExceptionReply ();
           NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 3:  // SLI_ConfigM/SLI_Profiling_ConfigDef/getProfilingEnableEvent
       {
         try {
           EventExpr $result = null;
           $result = this.getProfilingEnableEvent ();
           out = $rh.createReply();
           EventExprHelper.write (out, $result);
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 4:  // SLI_ConfigM/SLI_Profiling_ConfigDef/setProfilingDisableEvent
       {
         try {
           EventExpr expr = EventExprHelper.read (in);
           this.setProfilingDisableEvent (expr);
           out = $rh.createReply();
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         } catch (NotStopped $ex) {
           out = $rh.createExceptionReply ();
           NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 5:  // SLI_ConfigM/SLI_Profiling_ConfigDef/getProfilingDisableEvent
       {
         try {
           EventExpr $result = null;
           $result = this.getProfilingDisableEvent ();
           out = $rh.createReply();
           EventExprHelper.write (out, $result);
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       // getGUID, getOwner and validate declare no user exceptions, so they run without a try
       // block.
       case 6:  // SLI_ConfigM/SLI_Profiling_ConfigDef/getGUID
       {
         String $result = null;
         $result = this.getGUID ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 7:  // SLI_ConfigM/SLI_Profiling_ConfigDef/getOwner
       {
         DataSourceDef $result = null;
         $result = this.getOwner ();
         out = $rh.createReply();
         DataSourceDefHelper.write (out, $result);
         break;
       }

       case 8:  // SLI_ConfigM/SLI_Profiling_ConfigDef/validate
       {
         // validate takes one boolean argument, read directly from the stream, and its boolean
         // result is written straight back.
         boolean log = in.read_boolean ();
         boolean $result = false;
         $result = this.validate (log);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 9:  // SLI_ConfigM/SLI_Profiling_ConfigDef/subscribe
       {
         try {
           // subscribe reads the callback object first and then the status bit list as a short
           // array, and this order must match the caller's marshalling.
           CallbackObjDef obj = CallbackObjDefHelper.read (in);
           short bits[] = StatusBitListHelper.read (in);
           this.subscribe (obj, bits);
           out = $rh.createReply();
         } catch (BadObserveTypeException $ex) {
           out = $rh.createExceptionReply ();
           BadObserveTypeExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Reached only when a table entry carries a number that has no case.
       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:SLI_ConfigM/SLI_Profiling_ConfigDef:1.0", 
    "IDL:ConfigM/ConfigDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Returns the repository ids this servant supports, most derived first, as a clone so callers
   * cannot change the shared array.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  /**
   * Narrows the reference the ORB associates with this servant to the typed interface, and the
   * overload below does the same through the given ORB.
   */
  public SLI_Profiling_ConfigDef _this() 
  {
    return SLI_Profiling_ConfigDefHelper.narrow(
    super._this_object());
  }

  public SLI_Profiling_ConfigDef _this(org.omg.CORBA.ORB orb) 
  {
    return SLI_Profiling_ConfigDefHelper.narrow(
    super._this_object(orb));
  }


} // class SLI_Profiling_ConfigDefPOA
