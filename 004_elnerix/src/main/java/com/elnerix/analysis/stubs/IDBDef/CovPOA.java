/*
 * Server-side base for Cov servants: _this narrows the servant's reference through CovHelper, and
 * _invoke looks the operation name up in a method table. The table gets no entries, so each
 * incoming request raises BAD_OPERATION.
 */
package com.elnerix.analysis.stubs.IDBDef;

public abstract class CovPOA extends org.omg.PortableServer.Servant
 implements CovOperations, org.omg.CORBA.portable.InvokeHandler
{
  public Cov _this() 
  {
    return CovHelper.narrow(super._this_object());
  }

  public Cov _this(org.omg.CORBA.ORB orb) 
  {
    return CovHelper.narrow(super._this_object(orb));
  }

  /**
   * Left empty, matching CovOperations, which declares no operations.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();

  public org.omg.CORBA.portable.OutputStream _invoke (String method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get (method);
    if (__method == null)
    throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    return out;
  }  // _invoke

  // Type strings for this class and its superclases
  private static final String[] __ids = 
  {
    "IDL:IDBDef/Cov:1.0"
  };

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // Returns a copy so callers cannot change the shared id array.
    return (String[])__ids.clone ();
  }

}
