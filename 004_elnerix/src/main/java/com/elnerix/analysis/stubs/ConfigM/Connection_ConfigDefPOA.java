/*
 * Server-side dispatch base for Connection_ConfigDef: a subclass implements getGUID, getOwner,
 * validate and subscribe, and the ORB calls _invoke with an operation name and an argument stream.
 * _invoke maps the name through _methods to a case, decodes the arguments, calls the method and
 * writes either the result or a declared user exception into a reply from the response handler.
 * __ids lists the repository ids the servant answers to, and _this turns the servant into a typed
 * reference.
 */
package com.elnerix.analysis.stubs.ConfigM;

public abstract class Connection_ConfigDefPOA extends org.omg.PortableServer.Servant
  implements com.elnerix.analysis.stubs.ConfigM.Connection_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Maps operation names to case indices; each number must match a case label in _invoke or the
   * call falls to the default branch.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("getGUID", new java.lang.Integer (0));
    _methods.put ("getOwner", new java.lang.Integer (1));
    _methods.put ("validate", new java.lang.Integer (2));
    _methods.put ("subscribe", new java.lang.Integer (3));
  }
  public org.omg.CORBA.portable.OutputStream _invoke (String $method, 
				org.omg.CORBA.portable.InputStream in, 
				org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {
       case 0:  // ConfigM/ConfigDef/getGUID
       {
         String $result = null;
         $result = this.getGUID ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 1:  // ConfigM/ConfigDef/getOwner
       {
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = null;
         $result = this.getOwner ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write (out, $result);
         break;
       }

       case 2:  // ConfigM/ConfigDef/validate
       {
         // Arguments are read in the order the caller wrote them; validate takes one boolean and
         // answers with one boolean, so validate(true) yields a reply holding only the returned
         // flag.
         boolean log = in.read_boolean ();
         boolean $result = false;
         $result = this.validate (log);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 3:  // ObserveM/RegisterDef/subscribe
       {
         // Only BadObserveTypeException becomes an exception reply; any other exception leaves
         // _invoke before a reply stream exists.
         try {
           com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
           short observerTypes[] = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);
           this.subscribe (callback, observerTypes);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, $ex);
         }
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = { 
    "IDL:ConfigM/Connection_ConfigDef:1.0", "IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // Returns a clone so that callers cannot alter the shared static array; the most derived id
    // comes first.
    return (String[])__ids.clone ();
  }

  public Connection_ConfigDef _this() 
  {
    // _this_object supplies this servant's reference, and narrow converts it to the typed
    // interface.
    return Connection_ConfigDefHelper.narrow(
    super._this_object());
  }

  public Connection_ConfigDef _this(org.omg.CORBA.ORB orb) 
  {
    return Connection_ConfigDefHelper.narrow(
    super._this_object(orb));
  }


}
