/*
 * Sends update calls from a client to a remote CallbackObjDef, writing the arguments in the order
 * the server skeleton reads them and releasing the reply stream whatever the outcome. A serialized
 * stub stores its object reference as a string and rebuilds its delegate from it.
 */
package com.elnerix.analysis.stubs.ObserveM;


/**
 * Client-side proxy for the CallbackObjDef remote interface: each method marshals its arguments,
 * sends the request and unmarshals the reply or rethrows the user exception it carries.
 */
public class _CallbackObjDefStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnerix.analysis.stubs.ObserveM.CallbackObjDef
{

  public void update (org.omg.CORBA.Any data, short[] ids)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       // The true flag asks for a reply, so _invoke waits for the call to finish.
       org.omg.CORBA.portable.OutputStream $out = _request ("update", true);
       $out.write_any (data);
       com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.write ($out, ids);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // update declares no user exceptions, so one arriving in the reply surfaces as MARSHAL with
       // its repository id.
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // The ORB asks for the request to be sent again; the call is repeated with the same
       // arguments.
       update (data, ids);
       return;
    } finally {
        // Runs on every path, the retry included, so each reply stream is released.
        _releaseReply ($in);
    }
  } // update

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:ObserveM/CallbackObjDef:1.0"};

  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
     String str = s.readUTF ();
     String[] args = null;
     java.util.Properties props = null;
     // A temporary ORB only turns the string back into a reference; its delegate is kept and the
     // ORB is destroyed.
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     org.omg.CORBA.Object obj = orb.string_to_object (str);
     org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
     _set_delegate (delegate);
   } finally {
     orb.destroy() ;
   }
  }

  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
     String[] args = null;
     java.util.Properties props = null;
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     // The reference is written in its string form, which readObject converts back.
     String str = orb.object_to_string (this);
     s.writeUTF (str);
   } finally {
     orb.destroy() ;
   }
  }
} // class _CallbackObjDefStub
