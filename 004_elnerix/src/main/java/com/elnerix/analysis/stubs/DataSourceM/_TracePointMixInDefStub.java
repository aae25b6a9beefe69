/*
 * Proxies remote TracePointMixInDef calls with the same request, invoke and reply pattern.
 * getTracePointConfig returns a TracePoint_ConfigDef read from the reply. subscribe sends a
 * callback and a short array and may get back a BadObserveTypeException. Each reply stream is
 * released in finally, and serialization goes through a stringified object reference.
 */
package com.elnerix.analysis.stubs.DataSourceM;


/**
 * Client-side proxy for the TracePointMixInDef remote interface: each method marshals its arguments,
 * sends the request and unmarshals the reply or rethrows the user exception it carries.
 */
public class _TracePointMixInDefStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnerix.analysis.stubs.DataSourceM.TracePointMixInDef
{

  public com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef getTracePointConfig ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       // The true flag asks for a reply, so _invoke waits until the server answers or fails.
       org.omg.CORBA.portable.OutputStream $out = _request ("getTracePointConfig", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef $result = com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDefHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // Resending after RemarshalException repeats the whole call, including building a new
       // request stream.
       return getTracePointConfig ();
    } finally {
        _releaseReply ($in);
    }
  } // getTracePointConfig

  public void subscribe (com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback, short[] ids) throws com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("subscribe", true);
       com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.write ($out, callback);
       com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.write ($out, ids);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // Ids are compared exactly, version suffix included. A reply with any other id becomes
       // MARSHAL.
       if (_id.equals ("IDL:ExceptionM/BadObserveTypeException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // The retry passes the same callback and ids, so they are marshalled again from scratch.
       subscribe (callback, ids);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // subscribe

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:DataSourceM/TracePointMixInDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * The list holds this interface's repository id and RegisterDef's; these are the ids this proxy
   * reports for itself. Returning a copy keeps callers from changing the shared static array.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
     String str = s.readUTF ();
     String[] args = null;
     java.util.Properties props = null;
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     org.omg.CORBA.Object obj = orb.string_to_object (str);
     org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
     _set_delegate (delegate);
   } finally {
     orb.destroy() ;
   }
  }

  /**
   * Stores the reference as the string from object_to_string, made on a short-lived ORB that is
   * destroyed even if writing fails. writeUTF limits that string to 65535 encoded bytes.
   */
  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
     String[] args = null;
     java.util.Properties props = null;
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     String str = orb.object_to_string (this);
     s.writeUTF (str);
   } finally {
     orb.destroy() ;
   }
  }
} // class _TracePointMixInDefStub
