/*
 * Server-side base class that turns incoming CORBA requests into calls on an implementation's
 * operation methods. _invoke looks the operation name up in the static _methods table and
 * unmarshals the arguments from the request stream. It then calls the matching abstract method and
 * writes a normal reply or an exception reply through the ResponseHandler. _all_interfaces reports
 * the repository ids this servant answers to, and both _this methods narrow the servant's own
 * reference with ABTimer_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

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
import com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDefPackage.ABTimer;
import com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDefPackage.ABTimerListHelper;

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

public abstract class ABTimer_ConfigDefPOA extends Servant implements ABTimer_ConfigDefOperations, InvokeHandler
{
  /**
   * Maps each operation name to a case number in _invoke. These numbers must match the case
   * labels, so a new operation needs both an entry here and a case below.
   */
  private static Hashtable _methods = new Hashtable ();
  static
  {
    _methods.put ("setABTimers", new java.lang.Integer (0));
    _methods.put ("getABTimers", new java.lang.Integer (1));
    _methods.put ("getGUID", new java.lang.Integer (2));
    _methods.put ("getOwner", new java.lang.Integer (3));
    _methods.put ("validate", new java.lang.Integer (4));
    _methods.put ("subscribe", new java.lang.Integer (5));
  }
  public OutputStream _invoke (String $method,
                                InputStream in,
                                ResponseHandler $rh)
  {
    OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // An unknown operation name is rejected with BAD_OPERATION before any argument is read.
    if (__method == null)
      throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {
       case 0:  // SLI_ConfigM/ABTimer_ConfigDef/setABTimers
       {
         try {
           ABTimer[] list = ABTimerListHelper.read (in);
           this.setABTimers (list);
           // The reply is created only after setABTimers returns. If setABTimers throws
           // DataException or NotStopped, this line is skipped and that exception is sent back as
           // an exception reply instead.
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

       case 1:  // SLI_ConfigM/ABTimer_ConfigDef/getABTimers
       {
         try {
           ABTimer[] $result = null;
           $result = this.getABTimers ();
           // The result can be written only after createReply, because the reply stream exists
           // only from that point.
           out = $rh.createReply();
           ABTimerListHelper.write (out, $result);
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 2:  // ConfigM/ConfigDef/getGUID
       {
         // getGUID, getOwner and validate are not wrapped in a try block, so anything they throw
         // propagates out of _invoke rather than becoming an exception reply.
         String $result = null;
         $result = this.getGUID ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 3:  // ConfigM/ConfigDef/getOwner
       {
         DataSourceDef $result = null;
         $result = this.getOwner ();
         out = $rh.createReply();
         DataSourceDefHelper.write (out, $result);
         break;
       }

       case 4:  // ConfigM/ConfigDef/validate
       {
         // The log flag is the only argument, so it is read before validate is called.
         boolean log = in.read_boolean ();
         boolean $result = false;
         $result = this.validate (log);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 5:  // ObserveM/RegisterDef/subscribe
       {
         try {
           // The callback reference is read before the status bit list, matching the order in
           // which the arguments appear in the request.
           CallbackObjDef callback = CallbackObjDefHelper.read (in);
           short[] observerTypes = StatusBitListHelper.read (in);
           this.subscribe (callback, observerTypes);
           out = $rh.createReply();
         } catch (BadObserveTypeException $ex) {
           // BadObserveTypeException is the only exception that this case turns into an exception
           // reply.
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
   * Lists the most-derived id first, followed by the ConfigM and ObserveM interfaces it inherits.
   */
  private static String[] __ids = {
    "IDL:SLI_ConfigM/ABTimer_ConfigDef:1.0",
    "IDL:ConfigM/ConfigDef:1.0",
    "IDL:ObserveM/RegisterDef:1.0"};

  public String[] _all_interfaces (POA poa, byte[] objectId)
  {
    // Returns a clone so that callers cannot alter the shared static array.
    return (String[])__ids.clone ();
  }

  public ABTimer_ConfigDef _this()
  {
    // The no-argument form relies on the servant's current ORB context. The other form takes the
    // ORB explicitly.
    return ABTimer_ConfigDefHelper.narrow(super._this_object());
  }

  public ABTimer_ConfigDef _this(ORB orb)
  {
    return ABTimer_ConfigDefHelper.narrow(super._this_object(orb));
  }


}
