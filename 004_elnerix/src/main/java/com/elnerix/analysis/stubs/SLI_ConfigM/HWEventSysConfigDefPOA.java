/*
 * Server-side base class that dispatches incoming CORBA requests to an implementation's
 * HWEventSysConfigDefOperations and inherited methods. _invoke maps the operation name to a case
 * through the static _methods table and reads the arguments from the request stream. It then calls
 * the abstract method and writes either a normal reply or an exception reply via the
 * ResponseHandler. _all_interfaces reports the supported repository ids, and both _this methods
 * narrow the servant's own reference with HWEventSysConfigDefHelper.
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
import com.elnerix.analysis.stubs.SLI_ConfigM.HWEventSysConfigDefPackage.EventEnable;
import com.elnerix.analysis.stubs.SLI_ConfigM.HWEventSysConfigDefPackage.EventEnableHelper;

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

public abstract class HWEventSysConfigDefPOA extends Servant implements HWEventSysConfigDefOperations, InvokeHandler
{
  /**
   * Maps each operation name to its case label in _invoke. The numbers must stay in step with the
   * switch, so a new operation needs an entry here and a matching case.
   */
  private static Hashtable _methods = new Hashtable ();
  static
  {
    _methods.put ("setHWTriggerEvent", new java.lang.Integer (0));
    _methods.put ("getGUID", new java.lang.Integer (1));
    _methods.put ("getOwner", new java.lang.Integer (2));
    _methods.put ("validate", new java.lang.Integer (3));
    _methods.put ("subscribe", new java.lang.Integer (4));
  }
  public OutputStream _invoke (String $method,
                                InputStream in,
                                ResponseHandler $rh)
  {
    OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // An unknown operation name is rejected with BAD_OPERATION before anything is read from the
    // request.
    if (__method == null)
      throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {
       case 0:  // SLI_ConfigM/HWEventSysConfigDef/setHWTriggerEvent
       {
         try {
           // The four arguments are read in the order trace, trigOut, event1, event2. Reading them
           // in a different order would mix up the values because each is consumed from the same
           // stream.
           EventEnable trace = EventEnableHelper.read (in);
           EventEnable trigOut = EventEnableHelper.read (in);
           EventExpr event1 = EventExprHelper.read (in);
           EventExpr event2 = EventExprHelper.read (in);
           this.setHWTriggerEvent (trace, trigOut, event1, event2);
           // The reply is created only after setHWTriggerEvent returns. If it throws DataException
           // or NotStopped, this line is skipped and an exception reply carrying that exception is
           // built instead.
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

       case 1:  // ConfigM/ConfigDef/getGUID
       {
         // getGUID, getOwner and validate have no catch blocks, so any exception they raise
         // propagates out of _invoke instead of becoming an exception reply.
         String $result = null;
         $result = this.getGUID ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 2:  // ConfigM/ConfigDef/getOwner
       {
         DataSourceDef $result = null;
         $result = this.getOwner ();
         out = $rh.createReply();
         DataSourceDefHelper.write (out, $result);
         break;
       }

       case 3:  // ConfigM/ConfigDef/validate
       {
         // The boolean log flag is the only argument that validate takes from the request.
         boolean log = in.read_boolean ();
         boolean $result = false;
         $result = this.validate (log);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 4:  // ObserveM/RegisterDef/subscribe
       {
         try {
           // The callback is read before the status bit list, following the argument order of
           // subscribe.
           CallbackObjDef callback = CallbackObjDefHelper.read (in);
           short[] observerTypes = StatusBitListHelper.read (in);
           this.subscribe (callback, observerTypes);
           out = $rh.createReply();
         } catch (BadObserveTypeException $ex) {
           // BadObserveTypeException is the only exception that this case converts into an
           // exception reply.
           out = $rh.createExceptionReply ();
           BadObserveTypeExceptionHelper.write (out, $ex);
         }
         break;
       }

       default:
         throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  }

  /**
   * Lists the most-derived id first, followed by the ConfigM and ObserveM ids it inherits.
   */
  private static String[] __ids = {
    "IDL:SLI_ConfigM/HWEventSysConfigDef:1.0",
    "IDL:ConfigM/ConfigDef:1.0",
    "IDL:ObserveM/RegisterDef:1.0"};

  public String[] _all_interfaces (POA poa, byte[] objectId)
  {
    // Returns a clone so that callers cannot modify the shared static array.
    return (String[])__ids.clone ();
  }

  public HWEventSysConfigDef _this()
  {
    // The no-argument form uses the servant's current ORB context. The overload takes the ORB
    // explicitly.
    return HWEventSysConfigDefHelper.narrow(super._this_object());
  }

  public HWEventSysConfigDef _this(ORB orb)
  {
    return HWEventSysConfigDefHelper.narrow(super._this_object(orb));
  }


}
