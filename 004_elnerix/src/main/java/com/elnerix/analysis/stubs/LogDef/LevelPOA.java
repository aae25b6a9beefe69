package com.elnerix.analysis.stubs.LogDef;

/**
 * Base servant for Level objects. _invoke dispatches requests by name through a table,
 * _all_interfaces reports the Level repository id, and _this returns a narrowed reference.
 */
public abstract class LevelPOA extends org.omg.PortableServer.Servant
        implements LevelOperations, org.omg.CORBA.portable.InvokeHandler {

     /**
      * The table is left empty, so the lookup in _invoke finds nothing for any name.
      */
     private static java.util.Hashtable _methods = new java.util.Hashtable();

     // Level has no operations, so every request is rejected
     public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
         {
           org.omg.CORBA.portable.OutputStream _output = null;
           Integer __method = (Integer)_methods.get (method);
           if (__method == null)
             throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
           
           return _output;
         } // _invoke   
    private static String[] __ids = {
        "IDL:LogDef/Level:1.0"};

    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
    {
        // A copy is returned so callers cannot alter the shared id array.
        return (String[])__ids.clone ();
    }

    public Level _this() 
    {
        return LevelHelper.narrow(super._this_object());
    }
    
    /**
     * This form names the ORB explicitly, for a servant that is not yet tied to one.
     */
    public Level _this(org.omg.CORBA.ORB orb) 
    {
        return LevelHelper.narrow(super._this_object(orb));
    }

  }
