/*
 * Server-side dispatcher for CtxIDComp_ConfigDef servants, built the same way as
 * Counters_ConfigDefPOA. _invoke resolves the operation name through the static _methods table to
 * a case index, unmarshals the arguments, and calls the abstract operation a subclass provides. It
 * then writes either the result or a declared exception into the reply. setValue, getValue,
 * setMask and getMask each move one 32-bit integer, either as argument or as result. The other
 * four cases serve the inherited getGUID, getOwner, validate and subscribe.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

import java.util.Hashtable;

public abstract class CtxIDComp_ConfigDefPOA extends org.omg.PortableServer.Servant
 implements com.elnerix.analysis.stubs.ARM11_ETM_ConfigM.CtxIDComp_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{
  /**
   * Narrows through CtxIDComp_ConfigDefHelper.narrow, which throws BAD_PARAM if the activated
   * reference does not claim the CtxIDComp_ConfigDef repository ID.
   */
  public CtxIDComp_ConfigDef _this()
  {
    return CtxIDComp_ConfigDefHelper.narrow(super._this_object());
  }

  public CtxIDComp_ConfigDef _this(org.omg.CORBA.ORB orb)
  {
    return CtxIDComp_ConfigDefHelper.narrow(super._this_object(orb));
  }

  /**
   * Indices 0 to 3 are this interface's own operations and 4 to 7 the inherited ones. Each index
   * must equal a case label in _invoke, or the request falls to default and fails with
   * BAD_OPERATION.
   */
  private static Hashtable _methods = new Hashtable();
  static
  {
    _methods.put("setValue", new java.lang.Integer(0));
    _methods.put("getValue", new java.lang.Integer(1));
    _methods.put("setMask", new java.lang.Integer(2));
    _methods.put("getMask", new java.lang.Integer(3));
    _methods.put("getGUID", new java.lang.Integer(4));
    _methods.put("getOwner", new java.lang.Integer(5));
    _methods.put("validate", new java.lang.Integer(6));
    _methods.put("subscribe", new java.lang.Integer(7));
  }

  /**
   * Arguments are read before the call, and the reply is created only after the call returns. That
   * order lets a DataException or NotStopped replace the normal reply with an exception reply.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get(method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue())
    {
       case 0: // ARM11_ETM_ConfigM/CtxIDComp_ConfigDef/setValue
       {
         try {
           // IDL long maps to Java int, so read_long consumes exactly 32 bits. A client sending
           // 0xFFFFFFFF arrives here as -1.
           int value = in.read_long();
           this.setValue(value);
           out = rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
         }
         break;
       }

       case 1: // ARM11_ETM_ConfigM/CtxIDComp_ConfigDef/getValue
       {
         try {
           // getValue has no arguments, so nothing is read from in. The initial 0 is never sent,
           // because a throw from getValue goes straight to a catch.
           int $result = (int)0;
           $result = this.getValue();
           out = rh.createReply();
           out.write_long($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
         }
         break;
       }

       case 2: // ARM11_ETM_ConfigM/CtxIDComp_ConfigDef/setMask
       {
         try {
           int mask = in.read_long();
           this.setMask(mask);
           out = rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
         }
         break;
       }

       case 3: // ARM11_ETM_ConfigM/CtxIDComp_ConfigDef/getMask
       {
         try {
           int $result = (int)0;
           $result = this.getMask();
           out = rh.createReply();
           out.write_long($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
         }
         break;
       }

       case 4: // ConfigM/ConfigDef/getGUID
       {
         // These inherited operations declare no user exceptions, so there is no try block. Any
         // runtime exception leaves _invoke for the ORB.
         String $result = null;
         $result = this.getGUID();
         out = rh.createReply();
         out.write_string($result);
         break;
       }

       case 5: // ConfigM/ConfigDef/getOwner
       {
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = null;
         $result = this.getOwner();
         out = rh.createReply();
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write(out, $result);
         break;
       }

       case 6: // ConfigM/ConfigDef/validate
       {
         boolean log = in.read_boolean();
         boolean $result = false;
         $result = this.validate(log);
         out = rh.createReply();
         out.write_boolean($result);
         break;
       }

       // Only BadObserveTypeException is turned into an exception reply for subscribe. The
       // callback reference is read before the StatusBitList.
       case 7: // ObserveM/RegisterDef/subscribe
       {
         try {
           com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read(in);
           short[] observerTypes = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read(in);
           this.subscribe(callback, observerTypes);
           out = rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex) {
           out = rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write(out, $ex);
         }
         break;
       }

       // Entries 0 to 7 all have cases, so default is reached only if _methods and the switch
       // drift apart.
       default:
         throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  }

  /**
   * The first entry is the primary interface. Servant._is_a checks requested IDs against this
   * list.
   */
  private static String [] __ids = {
    "IDL:ARM11_ETM_ConfigM/CtxIDComp_ConfigDef:1.0",
    "IDL:ARM_ConfigM/ARM_ETM_CtxIDComp_ConfigDef:1.0",
    "IDL:ConfigM/ConfigDef:1.0",
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Returns a copy so callers cannot alter the shared static list. The arguments are ignored, so
   * every object reports the same IDs.
   */
  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone();
  }

} // class CtxIDComp_ConfigDefPOA
