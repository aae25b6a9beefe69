/*
 * Server-side dispatch for a CORBA servant of Counters_ConfigDef. The ORB hands each incoming
 * request to _invoke with the operation name, an argument stream and a reply handler. _invoke
 * looks the name up in the static _methods table to get a case index and reads the arguments from
 * the stream in parameter order, using the matching Helper classes. It then calls the abstract
 * operation that a concrete subclass supplies, and writes either the return value or a declared
 * user exception into the reply. _this narrows the servant's object reference to the typed
 * interface, and _all_interfaces reports the repository IDs the servant answers to.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

import java.util.Hashtable;

/**
 * Abstract because the Counters_ConfigDefOperations methods are left to a subclass, and _invoke
 * calls those methods. InvokeHandler is the hook through which the ORB reaches _invoke.
 */
public abstract class Counters_ConfigDefPOA extends org.omg.PortableServer.Servant
 implements com.elnerix.analysis.stubs.ARM11_ETM_ConfigM.Counters_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{
  /**
   * Gets the servant's object reference from the POA machinery and narrows it through
   * Counters_ConfigDefHelper, so callers receive the typed interface rather than a plain
   * org.omg.CORBA.Object.
   */
  public Counters_ConfigDef _this()
  {
    return Counters_ConfigDefHelper.narrow(super._this_object());
  }

  /**
   * Same as the no-argument form, except that this overload first associates the servant with the
   * given ORB before the reference is produced.
   */
  public Counters_ConfigDef _this(org.omg.CORBA.ORB orb)
  {
    return Counters_ConfigDefHelper.narrow(super._this_object(orb));
  }

  /**
   * Maps each operation name the ORB may deliver to the case index used by the switch in _invoke.
   * It is filled once in the static block and only read afterwards. A name added here needs a case
   * with the same number, or the request falls to default and fails with BAD_OPERATION.
   */
  private static Hashtable _methods = new Hashtable();
  static
  {
    // Indices 0 to 13 are this interface's own operations, in set/get pairs. Each number must
    // equal its case label below: "getENEvtResourceA" maps to 5, and case 5 calls
    // getENEvtResourceA.
    _methods.put("setLoadVal", new java.lang.Integer(0));
    _methods.put("getLoadVal", new java.lang.Integer(1));
    _methods.put("setENEvtFCN", new java.lang.Integer(2));
    _methods.put("getENEvtFCN", new java.lang.Integer(3));
    _methods.put("setENEvtResourceA", new java.lang.Integer(4));
    _methods.put("getENEvtResourceA", new java.lang.Integer(5));
    _methods.put("setENEvtResourceB", new java.lang.Integer(6));
    _methods.put("getENEvtResourceB", new java.lang.Integer(7));
    _methods.put("setRELEvtFCN", new java.lang.Integer(8));
    _methods.put("getRELEvtFCN", new java.lang.Integer(9));
    _methods.put("setRELEvtResourceA", new java.lang.Integer(10));
    _methods.put("getRELEvtResourceA", new java.lang.Integer(11));
    _methods.put("setRELEvtResourceB", new java.lang.Integer(12));
    _methods.put("getRELEvtResourceB", new java.lang.Integer(13));
    // Indices 14 to 17 are the inherited operations, which the case labels trace to
    // ConfigM/ConfigDef and ObserveM/RegisterDef. Keys must be unique, because a second put with
    // the same name would replace the earlier index.
    _methods.put("getGUID", new java.lang.Integer(14));
    _methods.put("getOwner", new java.lang.Integer(15));
    _methods.put("validate", new java.lang.Integer(16));
    _methods.put("subscribe", new java.lang.Integer(17));
  }

  /**
   * Handles one request and returns the reply stream for the ORB to send back. Within each case,
   * every argument must be read from in before the operation is called. The reply must be created
   * only after the call returns, so that a thrown user exception can still get an exception reply
   * instead of a normal one.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // An unknown operation name gives a null lookup and is rejected with BAD_OPERATION before any
    // argument is read. COMPLETED_MAYBE leaves the client unable to assume whether anything ran.
    java.lang.Integer __method = (java.lang.Integer)_methods.get(method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue())
    {
       case 0: // ARM11_ETM_ConfigM/Counters_ConfigDef/setLoadVal
       {
         try {
           // The counter id is unmarshalled first and the short second, matching the parameter
           // order of setLoadVal. Swapping these reads would misparse the stream.
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cnt = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper.read(in);
           short loadval = in.read_short();
           this.setLoadVal(cnt, loadval);
           // The normal reply carries no body, because setLoadVal returns nothing.
           out = rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           // A DataException or NotStopped thrown by the implementation becomes an exception reply
           // written by its Helper. Any other exception is not caught here and leaves _invoke for
           // the ORB to handle.
           out = rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
         }
         break;
       }

       case 1: // ARM11_ETM_ConfigM/Counters_ConfigDef/getLoadVal
       {
         try {
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cnt = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper.read(in);
           // The initial 0 is never sent. If getLoadVal throws, control jumps to a catch that
           // builds an exception reply instead.
           short $result = (short)0;
           $result = this.getLoadVal(cnt);
           out = rh.createReply();
           out.write_short($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
         }
         break;
       }

       case 2: // ARM11_ETM_ConfigM/Counters_ConfigDef/setENEvtFCN
       {
         try {
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cnt = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper.read(in);
           // The event expression follows the counter id in the stream, so it must be read second.
           com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR expr = com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPRHelper.read(in);
           this.setENEvtFCN(cnt, expr);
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

       case 3: // ARM11_ETM_ConfigM/Counters_ConfigDef/getENEvtFCN
       {
         try {
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cnt = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper.read(in);
           com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR $result = null;
           $result = this.getENEvtFCN(cnt);
           out = rh.createReply();
           // The result is marshalled only after createReply, because the reply header has to
           // precede the body in out.
           com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPRHelper.write(out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
         }
         break;
       }

       case 4: // ARM11_ETM_ConfigM/Counters_ConfigDef/setENEvtResourceA
       {
         try {
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cnt = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper.read(in);
           // Resource A and resource B operations share RESHelper, so the same wire format serves
           // all four resource setters and getters.
           com.elnerix.analysis.stubs.ARM_ConfigM.RES resa = com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper.read(in);
           this.setENEvtResourceA(cnt, resa);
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

       case 5: // ARM11_ETM_ConfigM/Counters_ConfigDef/getENEvtResourceA
       {
         try {
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cnt = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper.read(in);
           com.elnerix.analysis.stubs.ARM_ConfigM.RES $result = null;
           $result = this.getENEvtResourceA(cnt);
           out = rh.createReply();
           com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper.write(out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
         }
         break;
       }

       case 6: // ARM11_ETM_ConfigM/Counters_ConfigDef/setENEvtResourceB
       {
         try {
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cnt = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper.read(in);
           com.elnerix.analysis.stubs.ARM_ConfigM.RES resb = com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper.read(in);
           this.setENEvtResourceB(cnt, resb);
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

       case 7: // ARM11_ETM_ConfigM/Counters_ConfigDef/getENEvtResourceB
       {
         try {
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cnt = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper.read(in);
           com.elnerix.analysis.stubs.ARM_ConfigM.RES $result = null;
           $result = this.getENEvtResourceB(cnt);
           out = rh.createReply();
           com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper.write(out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
         }
         break;
       }

       case 8: // ARM11_ETM_ConfigM/Counters_ConfigDef/setRELEvtFCN
       {
         try {
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cnt = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper.read(in);
           com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR expr = com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPRHelper.read(in);
           this.setRELEvtFCN(cnt, expr);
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

       case 9: // ARM11_ETM_ConfigM/Counters_ConfigDef/getRELEvtFCN
       {
         try {
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cnt = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper.read(in);
           com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR $result = null;
           $result = this.getRELEvtFCN(cnt);
           out = rh.createReply();
           com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPRHelper.write(out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
         }
         break;
       }

       case 10: // ARM11_ETM_ConfigM/Counters_ConfigDef/setRELEvtResourceA
       {
         try {
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cnt = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper.read(in);
           com.elnerix.analysis.stubs.ARM_ConfigM.RES resa = com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper.read(in);
           this.setRELEvtResourceA(cnt, resa);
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

       case 11: // ARM11_ETM_ConfigM/Counters_ConfigDef/getRELEvtResourceA
       {
         try {
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cnt = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper.read(in);
           com.elnerix.analysis.stubs.ARM_ConfigM.RES $result = null;
           $result = this.getRELEvtResourceA(cnt);
           out = rh.createReply();
           com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper.write(out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
         }
         break;
       }

       case 12: // ARM11_ETM_ConfigM/Counters_ConfigDef/setRELEvtResourceB
       {
         try {
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cnt = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper.read(in);
           com.elnerix.analysis.stubs.ARM_ConfigM.RES resb = com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper.read(in);
           this.setRELEvtResourceB(cnt, resb);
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

       case 13: // ARM11_ETM_ConfigM/Counters_ConfigDef/getRELEvtResourceB
       {
         try {
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cnt = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper.read(in);
           com.elnerix.analysis.stubs.ARM_ConfigM.RES $result = null;
           $result = this.getRELEvtResourceB(cnt);
           out = rh.createReply();
           com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper.write(out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
         }
         break;
       }

       case 14: // ConfigM/ConfigDef/getGUID
       {
         // getGUID, getOwner and validate declare no user exceptions, so these cases have no try
         // block. Any runtime exception from the implementation propagates out of _invoke to the
         // ORB.
         String $result = null;
         $result = this.getGUID();
         out = rh.createReply();
         out.write_string($result);
         break;
       }

       case 15: // ConfigM/ConfigDef/getOwner
       {
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = null;
         $result = this.getOwner();
         out = rh.createReply();
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write(out, $result);
         break;
       }

       case 16: // ConfigM/ConfigDef/validate
       {
         // validate's only argument is one boolean read from the request and passed through as
         // log. Its boolean result is written back unchanged.
         boolean log = in.read_boolean();
         boolean $result = false;
         $result = this.validate(log);
         out = rh.createReply();
         out.write_boolean($result);
         break;
       }

       case 17: // ObserveM/RegisterDef/subscribe
       {
         try {
           // subscribe reads a callback object reference and then a StatusBitList, which arrives
           // as a short array. Only BadObserveTypeException is mapped to an exception reply here,
           // unlike the configuration operations.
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

       // Entries 0 to 17 in _methods all have cases, so default is reached only if the table and
       // the switch drift apart.
       default:
         throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // out is never null here. Every path that reaches a break has assigned it through createReply
    // or createExceptionReply, and every other path throws.
    return out;
  }

  /**
   * Repository IDs for this servant, with its own interface first as the primary one.
   * Servant._is_a checks requested IDs against this list, so an interface missing here would fail
   * type checks even though _invoke handles its operations.
   */
  private static String [] __ids = {
    "IDL:ARM11_ETM_ConfigM/Counters_ConfigDef:1.0",
    "IDL:ARM_ConfigM/ARM_ETM_Counters_ConfigDef:1.0",
    "IDL:ConfigM/ConfigDef:1.0",
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Returns a copy so a caller that edits the array cannot change the shared static list. poa and
   * objectId are ignored, so every object this servant incarnates reports the same IDs.
   */
  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone();
  }

} // class Counters_ConfigDefPOA
