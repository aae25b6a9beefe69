/*
 * Server-side skeleton for the trace point configuration interface. The ORB calls _invoke with an
 * operation name and a request stream, and the name is turned into a case number through a static
 * table. That case decodes the arguments in order, calls the matching operation supplied by a
 * subclass, and encodes the result or a declared exception into the reply. _all_interfaces and
 * _this expose the repository IDs and a typed reference for the servant.
 */
package com.elnerix.analysis.stubs.TracePoint_ConfigM;

public abstract class TracePoint_ConfigDefPOA extends org.omg.PortableServer.Servant
 implements com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
 {
  /**
   * Maps each operation name to its switch case. It is filled once in the static block below and
   * only read afterwards.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable();
  static
  {
    _methods.put("setIgnoreAll", new java.lang.Integer(0));
    _methods.put("getIgnoreAll", new java.lang.Integer(1));
    _methods.put("addSrcLineTracePoint", new java.lang.Integer(2));
    _methods.put("addAddressTracePoint", new java.lang.Integer(3));
    _methods.put("removeTracePoint", new java.lang.Integer(4));
    _methods.put("getTracePoints", new java.lang.Integer(5));
    _methods.put("getGUID", new java.lang.Integer(6));
    _methods.put("getOwner", new java.lang.Integer(7));
    _methods.put("validate", new java.lang.Integer(8));
    _methods.put("subscribe", new java.lang.Integer(9));
  }
  /**
   * Repository IDs of this interface, followed by the two interfaces it inherits from;
   * _all_interfaces reports them.
   */
  private static String [] __ids = {
    "IDL:TracePoint_ConfigM/TracePoint_ConfigDef:1.0", 
    "IDL:ConfigM/ConfigDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get (method);
    // An operation name missing from the table fails with BAD_OPERATION before any argument is
    // read.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {

       case 0:  // TracePoint_ConfigM/TracePoint_ConfigDef/setIgnoreAll
       {
         try {
           boolean ignoreAll = in.read_boolean ();
           this.setIgnoreAll (ignoreAll);
           // The reply is created only after the operation returns. That way a DataException
           // thrown by the operation can still be turned into an exception reply instead.
           out = rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException __ex) {
           // A declared user exception becomes an exception reply carrying the encoded exception.
           // Any other exception is not caught here and leaves _invoke.
           out = rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, __ex);
         }
         break;
       }

       case 1:  // TracePoint_ConfigM/TracePoint_ConfigDef/getIgnoreAll
       {
         // getIgnoreAll declares no exception, so any failure propagates out of _invoke to the
         // ORB.
         boolean $result = false;
         $result = this.getIgnoreAll ();
         out = rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 2:  // TracePoint_ConfigM/TracePoint_ConfigDef/addSrcLineTracePoint
       {
         try {
           // Decoding follows the operation's parameter order: the file name string, then the
           // 32-bit line number, then the TraceAction.
           String filename = in.read_string ();
           int lineNo = in.read_long ();
           com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction tpAction = com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceActionHelper.read (in);
           com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef $result = null;
           $result = this.addSrcLineTracePoint (filename, lineNo, tpAction);
           out = rh.createReply();
           com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.InstallTracePointException __ex) {
           out = rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.InstallTracePointExceptionHelper.write (out, __ex);
         }
         break;
       }

       case 3:  // TracePoint_ConfigM/TracePoint_ConfigDef/addAddressTracePoint
       {
         try {
           // The address arrives as a byte sequence decoded by AddressHelper, ahead of the action.
           byte address[] = com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.AddressHelper.read (in);
           com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction tpAction = com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceActionHelper.read (in);
           com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef $result = null;
           $result = this.addAddressTracePoint (address, tpAction);
           out = rh.createReply();
           com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.InstallTracePointException __ex) {
           out = rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.InstallTracePointExceptionHelper.write (out, __ex);
         }
         break;
       }

       case 4:  // TracePoint_ConfigM/TracePoint_ConfigDef/removeTracePoint
       {
         try {
           // The trace point to remove is decoded through TracePointDefHelper.
           com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef TP = com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefHelper.read (in);
           this.removeTracePoint (TP);
           out = rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.InstallTracePointException __ex) {
           out = rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.InstallTracePointExceptionHelper.write (out, __ex);
         }
         break;
       }

       case 5:  // TracePoint_ConfigM/TracePoint_ConfigDef/getTracePoints
       {
         try {
           com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef $result[] = null;
           $result = this.getTracePoints ();
           out = rh.createReply();
           // The array result is written through TracePointListHelper.
           com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointListHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException __ex) {
           out = rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, __ex);
         }
         break;
       }

       case 6:  // TracePoint_ConfigM/TracePoint_ConfigDef/getGUID
       {
         String $result = null;
         $result = this.getGUID ();
         out = rh.createReply();
         out.write_string ($result);
         break;
       }

       case 7:  // TracePoint_ConfigM/TracePoint_ConfigDef/getOwner
       {
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = null;
         $result = this.getOwner ();
         out = rh.createReply();
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write (out, $result);
         break;
       }

       case 8:  // TracePoint_ConfigM/TracePoint_ConfigDef/validate
       {
         // validate takes one boolean and answers with a boolean. It declares no exception, so
         // nothing is caught here.
         boolean log = in.read_boolean ();
         boolean $result = false;
         $result = this.validate (log);
         out = rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 9:  // ObserveM/RegisterDef/subscribe
       {
         try {
           com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
           // Observer types arrive as a sequence of shorts after the callback reference, matching
           // the parameter order.
           short[] observerTypes = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);
           this.subscribe (callback, observerTypes);
           out = rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException __ex) {
           out = rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, __ex);
         }
         break;
       }

       // Reached only if the table held a number without a case. With the ten entries 0 to 9
       // above, every lookup hits a case.
       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // Each case assigns out from either createReply or createExceptionReply before reaching here.
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // Returns a copy so that callers cannot alter the shared static ID array.
    return (String[])__ids.clone ();
  }

  public TracePoint_ConfigDef _this() 
  {
    // Narrows the reference obtained from super._this_object() to the typed TracePoint_ConfigDef
    // interface.
    return TracePoint_ConfigDefHelper.narrow(super._this_object());
  }

  public TracePoint_ConfigDef _this(org.omg.CORBA.ORB orb) 
  {
    // Same as _this(), but obtains the reference through the given ORB.
    return TracePoint_ConfigDefHelper.narrow(super._this_object(orb));
  }


}
