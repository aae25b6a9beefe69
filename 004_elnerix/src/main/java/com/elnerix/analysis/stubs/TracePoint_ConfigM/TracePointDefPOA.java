/*
 * Serves TracePointDef calls on the server side: a subclass supplies the operations, and _invoke
 * turns each incoming request into a call on them by operation name. The static _methods table
 * maps each operation name, including subscribe inherited from RegisterDef, to a case number.
 * _invoke looks the name up, unmarshals the arguments from the request stream in declared order
 * and calls the method. It then writes either a normal reply carrying the result or an exception
 * reply. _all_interfaces reports the two repository ids this servant supports, and _this narrows
 * the servant's reference to TracePointDef.
 */
package com.elnerix.analysis.stubs.TracePoint_ConfigM;

public abstract class TracePointDefPOA extends org.omg.PortableServer.Servant
 implements com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Filled once in the static block and only read afterwards, so concurrent _invoke calls share
   * it; the numbers must match the case labels in _invoke, so a new operation needs both an entry
   * here and a case there.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("getGUID", new Integer (0));
    _methods.put ("setMemoryAttributes", new Integer (1));
    _methods.put ("getMemoryAttributes", new Integer (2));
    _methods.put ("setTraceAction", new Integer (3));
    _methods.put ("getTraceAction", new Integer (4));
    _methods.put ("setType", new Integer (5));
    _methods.put ("getType", new Integer (6));
    _methods.put ("setAddress", new Integer (7));
    _methods.put ("getAddress", new Integer (8));
    _methods.put ("setFileAndLine", new Integer (9));
    _methods.put ("getFileName", new Integer (10));
    _methods.put ("getLineNumber", new Integer (11));
    _methods.put ("setEnabled", new Integer (12));
    _methods.put ("isEnabled", new Integer (13));
    _methods.put ("isInstalled", new Integer (14));
    _methods.put ("wasInstalled", new Integer (15));
    _methods.put ("subscribe", new Integer (16));
  }

  /**
   * $method is the operation name from the request, in is positioned at its arguments, and $rh
   * builds the reply; the returned stream carries either the result or a marshalled user exception
   * back to the ORB.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // An operation name absent from the table gives null here, and the call ends with
    // BAD_OPERATION before any servant method runs.
    Integer __method = (Integer) _methods.get ($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {
       case 0:  // TracePoint_ConfigM/TracePointDef/getGUID
       {
         String $result = null;
         $result = this.getGUID ();
         // Getters create the reply only after the servant method returns, so a runtime exception
         // from it leaves out unset and propagates out of _invoke instead of sending a partial
         // reply.
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 1:  // TracePoint_ConfigM/TracePointDef/setMemoryAttributes
       {
         try {
           com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointMemoryAttributesRec attr = com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointMemoryAttributesRecHelper.read (in);
           // Only UpdateTracePointException is caught and turned into a user-exception reply; any
           // other exception from the setter leaves this method.
           this.setMemoryAttributes (attr);
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointException $ex)
         {
           // An exception reply is created in place of a normal one, and the exception is then
           // marshalled by its helper so the client side can rebuild it.
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 2:  // TracePoint_ConfigM/TracePointDef/getMemoryAttributes
       {
         com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointMemoryAttributesRec $result = null;
         $result = this.getMemoryAttributes ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointMemoryAttributesRecHelper.write (out, $result);
         break;
       }

       case 3:  // TracePoint_ConfigM/TracePointDef/setTraceAction
       {
         try {
           com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction action = com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceActionHelper.read (in);
           this.setTraceAction (action);
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointException $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 4:  // TracePoint_ConfigM/TracePointDef/getTraceAction
       {
         com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction $result = null;
         $result = this.getTraceAction ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceActionHelper.write (out, $result);
         break;
       }

       case 5:  // TracePoint_ConfigM/TracePointDef/setType
       {
         try {
           com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointType type = com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointTypeHelper.read (in);
           this.setType (type);
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointException $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 6:  // TracePoint_ConfigM/TracePointDef/getType
       {
         com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointType $result = null;
         $result = this.getType ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointTypeHelper.write (out, $result);
         break;
       }

       case 7:  // TracePoint_ConfigM/TracePointDef/setAddress
       {
         try {
           // The address is read through AddressHelper rather than as plain octets, matching how
           // case 8 writes it for getAddress.
           byte[] addrs = com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.AddressHelper.read (in);
           this.setAddress (addrs);
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointException $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 8:  // TracePoint_ConfigM/TracePointDef/getAddress
       {
         byte[] $result = null;
         $result = this.getAddress ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.AddressHelper.write (out, $result);
         break;
       }

       case 9:  // TracePoint_ConfigM/TracePointDef/setFileAndLine
       {
         try {
           // Arguments are read in the order the operation declares them, file name then line
           // number; swapping the two reads would misparse the stream.
           String filename = in.read_string ();
           // read_long reads a 32-bit IDL long, which maps to a Java int.
           int lineno = in.read_long ();
           this.setFileAndLine (filename, lineno);
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointException $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 10:  // TracePoint_ConfigM/TracePointDef/getFileName
       {
         String $result = null;
         $result = this.getFileName ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 11:  // TracePoint_ConfigM/TracePointDef/getLineNumber
       {
         // The zero and false defaults are overwritten before they are used; they only give the
         // local a starting value.
         int $result = (int)0;
         $result = this.getLineNumber ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 12:  // TracePoint_ConfigM/TracePointDef/setEnabled
       {
         try {
           boolean enabled = in.read_boolean ();
           this.setEnabled (enabled);
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointException $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 13:  // TracePoint_ConfigM/TracePointDef/isEnabled
       {
         boolean $result = (boolean)false;
         $result = this.isEnabled ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 14:  // TracePoint_ConfigM/TracePointDef/isInstalled
       {
         boolean $result = (boolean)false;
         $result = this.isInstalled ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 15:  // TracePoint_ConfigM/TracePointDef/wasInstalled
       {
         boolean $result = (boolean)false;
         $result = this.wasInstalled ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       // subscribe comes from RegisterDef, so this servant must implement it as well; the callback
       // and the status bit list are read in that order, and a BadObserveTypeException becomes an
       // exception reply.
       case 16:  // ObserveM/RegisterDef/subscribe
       {
         try {
           com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
           short observerTypes[] = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);
           this.subscribe (callback, observerTypes);
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, $ex);
         }
         break;
       }

       // With the current table every stored number has a case, so this branch is reached only if
       // the table and the cases fall out of step.
       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:TracePoint_ConfigM/TracePointDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * The ids list this interface and then its base RegisterDef, most derived first; clone hands the
   * caller a copy so the shared array cannot be altered. The poa and objectId arguments are not
   * used.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return __ids.clone ();
  }

  /**
   * Gets the servant's object reference from the base Servant and narrows it to TracePointDef,
   * which checks the reference's repository id.
   */
  public TracePointDef _this ()
  {
    return TracePointDefHelper.narrow(
    super._this_object());
  }

  /**
   * Same as _this() except that the reference is obtained through the given ORB.
   */
  public TracePointDef _this (org.omg.CORBA.ORB orb)
  {
    return TracePointDefHelper.narrow(
    super._this_object(orb));
  }


} // class TracePointDefPOA
