/*
 * Dispatches incoming CORBA requests for AddrComps_ConfigDef to a servant subclass that implements
 * the operations. _invoke looks up the operation name in the static _methods table and decodes the
 * arguments from the request stream in parameter order. It then calls the matching operation on
 * this and encodes the result, or a caught user exception, into a reply stream from the
 * ResponseHandler. _all_interfaces reports the repository ids this servant supports, and the _this
 * methods turn the servant into a typed object reference through the Helper's narrow.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

public abstract class AddrComps_ConfigDefPOA extends org.omg.PortableServer.Servant
 implements com.elnerix.analysis.stubs.ARM11_ETM_ConfigM.AddrComps_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Maps each operation name to the case number used by the switch in _invoke. The numbers must
   * stay in step with the case labels, or a request is decoded by the wrong case. The table is
   * filled once in the static initializer and only read afterward.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("setAddress", new java.lang.Integer (0));
    _methods.put ("getAddress", new java.lang.Integer (1));
    _methods.put ("setCTX", new java.lang.Integer (2));
    _methods.put ("getCTX", new java.lang.Integer (3));
    _methods.put ("setExact", new java.lang.Integer (4));
    _methods.put ("getExact", new java.lang.Integer (5));
    _methods.put ("setData", new java.lang.Integer (6));
    _methods.put ("getData", new java.lang.Integer (7));
    _methods.put ("setSize", new java.lang.Integer (8));
    _methods.put ("getSize", new java.lang.Integer (9));
    _methods.put ("setType", new java.lang.Integer (10));
    _methods.put ("getType", new java.lang.Integer (11));
    _methods.put ("getGUID", new java.lang.Integer (12));
    _methods.put ("getOwner", new java.lang.Integer (13));
    _methods.put ("validate", new java.lang.Integer (14));
    _methods.put ("subscribe", new java.lang.Integer (15));
  }

  /**
   * Repository ids of this interface and of the interfaces it inherits from. The first entry
   * matches the id that AddrComps_ConfigDefHelper uses.
   */
  private static String[] __ids = {
    "IDL:ARM11_ETM_ConfigM/AddrComps_ConfigDef:1.0",
    "IDL:ARM_ConfigM/ARM_ETM_AddrComps_ConfigDef:1.0",
    "IDL:ConfigM/ConfigDef:1.0",
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Returns the reply stream for one request, where $method is the operation name and in holds its
   * arguments. For example, a getExact request maps to 5: the case reads an AddrCompID, calls
   * getExact, and writes the boolean result into a normal reply.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    // Each case that completes assigns either a normal or an exception reply here.
    org.omg.CORBA.portable.OutputStream out = null;
    // A name missing from _methods yields null and is rejected with BAD_OPERATION, marked
    // COMPLETED_MAYBE, before any argument is read.
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    // The switch runs on the number from _methods, so cases 0 to 15 must line up with the entries
    // put into the table.
    switch (__method.intValue ())
    {
       case 0:  // ARM11_ETM_ConfigM/AddrComps_ConfigDef/setAddress
       {
         try {
           // Arguments are read in parameter order because the stream is positional. Reading the
           // address before the comparator id would decode the wrong bytes.
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID addrCompId = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.read (in);
           byte address[] = com.elnerix.analysis.stubs.ARM_ConfigM.AddressHelper.read (in);
           this.setAddress (addrCompId, address);
           // The reply is created only after setAddress returns, so a failing call never leaves a
           // half-written normal reply. Setters write nothing after the reply header.
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           // Only DataException and NotStopped are caught. Each is encoded into an exception reply
           // by its Helper, and any other exception propagates out of _invoke.
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 1:  // ARM11_ETM_ConfigM/AddrComps_ConfigDef/getAddress
       {
         try {
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID addrCompId = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.read (in);
           // The result is written only after createReply, so the reply header comes before the
           // encoded address bytes.
           byte $result[] = null;
           $result = this.getAddress (addrCompId);
           out = $rh.createReply();
           com.elnerix.analysis.stubs.ARM_ConfigM.AddressHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 2:  // ARM11_ETM_ConfigM/AddrComps_ConfigDef/setCTX
       {
         try {
           // setCTX reads the comparator id first and then the context-id control value, matching
           // the order of its parameters.
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID addrCompId = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.read (in);
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.CTXIdCompCtrl CTXCtrl = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.CTXIdCompCtrlHelper.read (in);
           this.setCTX (addrCompId, CTXCtrl);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 3:  // ARM11_ETM_ConfigM/AddrComps_ConfigDef/getCTX
       {
         try {
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID addrCompId = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.read (in);
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.CTXIdCompCtrl $result = null;
           $result = this.getCTX (addrCompId);
           out = $rh.createReply();
           // The returned CTXIdCompCtrl is encoded by CTXIdCompCtrlHelper after the reply header.
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.CTXIdCompCtrlHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 4:  // ARM11_ETM_ConfigM/AddrComps_ConfigDef/setExact
       {
         try {
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID addrCompId = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.read (in);
           // The exact flag is a single primitive boolean read straight from the stream, with no
           // Helper.
           boolean exact = in.read_boolean ();
           this.setExact (addrCompId, exact);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 5:  // ARM11_ETM_ConfigM/AddrComps_ConfigDef/getExact
       {
         try {
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID addrCompId = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.read (in);
           boolean $result = false;
           $result = this.getExact (addrCompId);
           out = $rh.createReply();
           // The result goes out as a bare boolean right after the reply header.
           out.write_boolean ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 6:  // ARM11_ETM_ConfigM/AddrComps_ConfigDef/setData
       {
         try {
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID addrCompId = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.read (in);
           // setData decodes a DCompCtrl after the comparator id and, like the other setters,
           // sends back an empty normal reply on success.
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.DCompCtrl dctrl = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.DCompCtrlHelper.read (in);
           this.setData (addrCompId, dctrl);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 7:  // ARM11_ETM_ConfigM/AddrComps_ConfigDef/getData
       {
         try {
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID addrCompId = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.read (in);
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.DCompCtrl $result = null;
           $result = this.getData (addrCompId);
           out = $rh.createReply();
           // getData's returned DCompCtrl is encoded through DCompCtrlHelper.
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.DCompCtrlHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 8:  // ARM11_ETM_ConfigM/AddrComps_ConfigDef/setSize
       {
         try {
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID addrCompId = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.read (in);
           // setSize takes an AccessSize decoded by AccessSizeHelper after the comparator id.
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessSize size = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessSizeHelper.read (in);
           this.setSize (addrCompId, size);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 9:  // ARM11_ETM_ConfigM/AddrComps_ConfigDef/getSize
       {
         try {
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID addrCompId = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.read (in);
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessSize $result = null;
           $result = this.getSize (addrCompId);
           out = $rh.createReply();
           // The AccessSize result is encoded by AccessSizeHelper into the normal reply.
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessSizeHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 10:  // ARM11_ETM_ConfigM/AddrComps_ConfigDef/setType
       {
         try {
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID addrCompId = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.read (in);
           // setType takes an AccessType decoded by AccessTypeHelper after the comparator id.
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessType accessType = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessTypeHelper.read (in);
           this.setType (addrCompId, accessType);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 11:  // ARM11_ETM_ConfigM/AddrComps_ConfigDef/getType
       {
         try {
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID addrCompId = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.read (in);
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessType $result = null;
           $result = this.getType (addrCompId);
           out = $rh.createReply();
           // The AccessType result is encoded by AccessTypeHelper into the normal reply.
           com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessTypeHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // getGUID, getOwner and validate are inherited from ConfigM/ConfigDef and have no try
       // block. No exception is caught for them, so anything they throw propagates out of _invoke.
       case 12:  // ConfigM/ConfigDef/getGUID
       {
         String $result = null;
         $result = this.getGUID ();
         out = $rh.createReply();
         // The GUID is written as a CORBA string.
         out.write_string ($result);
         break;
       }

       case 13:  // ConfigM/ConfigDef/getOwner
       {
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = null;
         $result = this.getOwner ();
         out = $rh.createReply();
         // The owner is a DataSourceDef reference, encoded by its Helper.
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write (out, $result);
         break;
       }

       case 14:  // ConfigM/ConfigDef/validate
       {
         // validate's only argument is the log flag, and its boolean result is written after the
         // reply header.
         boolean log = in.read_boolean ();
         boolean $result = false;
         $result = this.validate (log);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 15:  // ObserveM/RegisterDef/subscribe
       {
         try {
           // subscribe, from ObserveM/RegisterDef, reads a callback reference and then a
           // status-bit list as a short array.
           com.elnerix.analysis.stubs.ObserveM.CallbackObjDef sub = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
           short observeList[] = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);
           this.subscribe (sub, observeList);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex) {
           // BadObserveTypeException is the only exception turned into an exception reply for
           // subscribe.
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, $ex);
         }
         break;
       }


       default:
         // Reachable only if _methods maps a name to a number that has no case here. It raises the
         // same BAD_OPERATION as an unknown name.
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // The stream returned is the normal or exception reply created by the case that ran.
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // Returns a copy so callers cannot alter the shared static __ids array. The poa and objectId
    // arguments are not used.
    return (String[])__ids.clone ();
  }

  public AddrComps_ConfigDef _this ()
  {
    // Gets this servant's object reference from the Servant base and narrows it to
    // AddrComps_ConfigDef through the Helper.
    return AddrComps_ConfigDefHelper.narrow (
    super._this_object());
  }

  public AddrComps_ConfigDef _this (org.omg.CORBA.ORB orb)
  {
    // Same as _this(), but the reference is obtained with the given ORB.
    return AddrComps_ConfigDefHelper.narrow (
    super._this_object(orb));
  }


} // class AddrComps_ConfigDefPOA
