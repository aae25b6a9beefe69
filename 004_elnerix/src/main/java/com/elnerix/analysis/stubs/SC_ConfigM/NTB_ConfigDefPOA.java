/*
 * Server-side skeleton for NTB_ConfigDef. The ORB hands each incoming request to _invoke, which
 * looks the operation name up in a static table, unmarshals the arguments from the request stream,
 * calls the abstract operation a subclass implements, and marshals either the result or a declared
 * user exception into the reply. The eight names in that table cover the four NTB operations plus
 * getGUID, getOwner, validate and subscribe from the parent interfaces. _all_interfaces and _this
 * let the POA and local code treat the servant as an NTB_ConfigDef reference.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

public abstract class NTB_ConfigDefPOA extends org.omg.PortableServer.Servant
 implements com.elnerix.analysis.stubs.SC_ConfigM.NTB_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Maps operation names to the case numbers in _invoke's switch. A name and its case must change
   * together, or requests will run the wrong branch or be rejected as unknown.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("setNTBEnable", new java.lang.Integer (0));
    _methods.put ("getNTBEnable", new java.lang.Integer (1));
    _methods.put ("getNTBStartAddress", new java.lang.Integer (2));
    _methods.put ("getNTBEndAddress", new java.lang.Integer (3));
    _methods.put ("getGUID", new java.lang.Integer (4));
    _methods.put ("getOwner", new java.lang.Integer (5));
    _methods.put ("validate", new java.lang.Integer (6));
    _methods.put ("subscribe", new java.lang.Integer (7));
  }
  /**
   * Repository ids this servant reports, most derived first; the first entry equals
   * NTB_ConfigDefHelper's id.
   */
  private static String[] __ids = {
    "IDL:SC_ConfigM/NTB_ConfigDef:1.0","IDL:ConfigM/ConfigDef:1.0","IDL:ObserveM/RegisterDef:1.0"  };

  public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get (method);
    // An operation name missing from the table is rejected with BAD_OPERATION before any argument
    // is read, with completion status COMPLETED_MAYBE.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {

       // void setNTBEnable(in boolean ntben) raises (DataException, NotStopped)
       case 0:
       {
         try {
           // The argument is read before the servant call, and createReply runs only after that
           // call returns. If DataException or NotStopped is thrown, an exception reply is built
           // instead and no normal reply is written.
           boolean ntben = in.read_boolean ();
           this.setNTBEnable (ntben);
           out = handler.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = handler.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out,ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = handler.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out,ex);
         }
         break;
       }


       // boolean getNTBEnable() raises (DataException, NotStopped)
       case 1:
       {
         try {
           boolean __result = false;
           __result = this.getNTBEnable ();
           out = handler.createReply();
           out.write_boolean (__result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = handler.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out,ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = handler.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out,ex);
         }
         break;
       }


       // Address getNTBStartAddress() raises (DataException, NotStopped)
       case 2:
       {
         try {
           byte[] __result = null;
           __result = this.getNTBStartAddress ();
           out = handler.createReply();
           // The result is marshalled through AddressHelper, matching the IDL Address type named
           // in the case comment, rather than with a direct stream call.
           com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper.write (out,__result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = handler.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out,ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = handler.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out,ex);
         }
         break;
       }


       // Address getNTBEndAddress() raises (DataException, NotStopped)
       case 3:
       {
         try {
           byte[] __result = null;
           __result = this.getNTBEndAddress ();
           out = handler.createReply();
           com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper.write (out,__result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = handler.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out,ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = handler.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out,ex);
         }
         break;
       }


       // string getGUID()
       case 4:
       {
         // getGUID, getOwner and validate declare no user exceptions, so these cases have no try
         // block; anything they throw propagates out of _invoke to the ORB.
         String __result = null;
         __result = this.getGUID ();
         out = handler.createReply();
         out.write_string (__result);
         break;
       }


       // DataSourceDef getOwner()
       case 5:
       {
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDef __result = null;
         __result = this.getOwner ();
         out = handler.createReply();
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write (out,__result);
         break;
       }


       // boolean validate(in boolean log)
       case 6:
       {
         boolean log = in.read_boolean ();
         boolean __result = false;
         __result = this.validate (log);
         out = handler.createReply();
         out.write_boolean (__result);
         break;
       }


       // void subscribe(in CallbackObjDef callback, in StatusBitList observerTypes) raises (BadObserveTypeException)
       case 7:
       {
         try {
           // subscribe's arguments must be read in IDL order, callback first and then the observer
           // type list, because they sit back to back in the request stream.
           com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
           short[] observerTypes = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);
           this.subscribe (callback, observerTypes);
           out = handler.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException ex) {
           out = handler.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out,ex);
         }
         break;
       }

       default:
         // Not reached for names in the table, since every stored value from 0 to 7 has a case. It
         // fires only if the table gains an entry without a matching case.
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] obj_id)
  {
    // Returns a clone, so callers cannot alter the shared static id array.
    return (String[])__ids.clone ();
  }

  public com.elnerix.analysis.stubs.SC_ConfigM.NTB_ConfigDef _this ()
  {
    // Gets this servant's object reference from _this_object and narrows it to NTB_ConfigDef. The
    // overload below does the same using the supplied ORB.
    return com.elnerix.analysis.stubs.SC_ConfigM.NTB_ConfigDefHelper.narrow(super._this_object());
  }

  public com.elnerix.analysis.stubs.SC_ConfigM.NTB_ConfigDef _this (org.omg.CORBA.ORB orb)
  {
    return com.elnerix.analysis.stubs.SC_ConfigM.NTB_ConfigDefHelper.narrow(super._this_object(orb));
  }

}
