/*
 * Dispatches incoming CORBA requests for the CallbackObjDef interface to a servant's update
 * implementation. _invoke looks the operation name up in the static _methods table, reads the
 * arguments in the order the client stub writes them, calls update and creates an empty reply.
 * _all_interfaces and _this give the repository id and the object reference for the servant.
 */
package com.elnerix.analysis.stubs.ObserveM;


/**
 * Server-side skeleton for CallbackObjDef: a servant extends it and implements the operations.
 */
public abstract class CallbackObjDefPOA extends org.omg.PortableServer.Servant
 implements com.elnerix.analysis.stubs.ObserveM.CallbackObjDefOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Maps each operation name to its switch case; filled once when the class loads.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("update", new java.lang.Integer (0));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // An operation name not in the table is rejected before any argument is read.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {
       case 0:  // ObserveM/CallbackObjDef/update
       {
         // Arguments must be read in the stub's order: the Any first, then the length-prefixed
         // short sequence.
         org.omg.CORBA.Any data = in.read_any ();
         short[] ids = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);
         this.update (data, ids);
         // update returns nothing, so the reply carries no values.
         out = $rh.createReply();
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:ObserveM/CallbackObjDef:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // Returns a copy, so callers cannot change the shared id array.
    return (String[])__ids.clone ();
  }

  public CallbackObjDef _this() 
  {
    return CallbackObjDefHelper.narrow(
    super._this_object());
  }

  public CallbackObjDef _this(org.omg.CORBA.ORB orb) 
  {
    return CallbackObjDefHelper.narrow(
    super._this_object(orb));
  }


} // class CallbackObjDefPOA
