/*
 * Forwards CtUtil operations to a remote object through the delegate inherited from ObjectImpl.
 * Each call opens a request by operation name, writes any argument, invokes, decodes the reply and
 * releases the reply stream in a finally block. Only subscribe maps a server exception ID to a
 * checked exception; every other operation reports any server exception as a MARSHAL carrying its
 * ID, and a RemarshalException repeats the same call. GuiObj references pass through GuiObjHelper
 * and GuiListHelper, and serialization keeps only the stringified reference.
 */
package com.elnerix.analysis.stubs.CtUtilDef;


/**
 * Client-side proxy for the CtUtil remote interface: each method marshals its arguments,
 * sends the request and unmarshals the reply or rethrows the user exception it carries.
 */
public class _CtUtilStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnerix.analysis.stubs.CtUtilDef.CtUtil
{

  /**
   * Takes no arguments; the result is the single string in the reply body.
   */
  public String hostPath ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("hostPath", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // hostPath declares no user exceptions, so whatever exception ID the server returns
       // surfaces as MARSHAL with that ID as its reason.
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // The retry calls the method again, so each attempt builds a new request and obtains its
       // own reply.
       return hostPath ();
    } finally {
        // _releaseReply receives null when _invoke failed before a reply stream was assigned.
        _releaseReply ($in);
    }
  } // hostPath

  public String pythonExecutable ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("pythonExecutable", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return pythonExecutable ();
    } finally {
        _releaseReply ($in);
    }
  } // pythonExecutable

  public String serverVersion ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("serverVersion", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return serverVersion ();
    } finally {
        _releaseReply ($in);
    }
  } // serverVersion

  /**
   * The exit code goes out as a CORBA long, which is 32 bits like the Java int, so no value is
   * truncated.
   */
  public void serverExit (int code)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("serverExit", true);
       $out.write_long (code);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       serverExit (code);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // serverExit

  /**
   * Returns an object reference decoded with GuiObjHelper; calls on it go to a separate remote
   * GuiObj.
   */
  public com.elnerix.analysis.stubs.CtUtilDef.GuiObj gui ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("gui", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.CtUtilDef.GuiObj $result = com.elnerix.analysis.stubs.CtUtilDef.GuiObjHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return gui ();
    } finally {
        _releaseReply ($in);
    }
  } // gui

  /**
   * The reply is decoded as a GuiList sequence, so the array length equals the count the server
   * wrote, and an empty list yields a zero-length array rather than null.
   */
  public com.elnerix.analysis.stubs.CtUtilDef.GuiObj[] getGuiList ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getGuiList", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.CtUtilDef.GuiObj[] $result = com.elnerix.analysis.stubs.CtUtilDef.GuiListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getGuiList ();
    } finally {
        _releaseReply ($in);
    }
  } // getGuiList

  /**
   * The callback GuiObj reference is written as the only argument, and the reply carries another
   * GuiObj reference; both pass through GuiObjHelper.
   */
  public com.elnerix.analysis.stubs.CtUtilDef.GuiObj createGuiObj (com.elnerix.analysis.stubs.CtUtilDef.GuiObj callback)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("createGuiObj", true);
       com.elnerix.analysis.stubs.CtUtilDef.GuiObjHelper.write ($out, callback);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.CtUtilDef.GuiObj $result = com.elnerix.analysis.stubs.CtUtilDef.GuiObjHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return createGuiObj (callback);
    } finally {
        _releaseReply ($in);
    }
  } // createGuiObj

  public void subscribe (com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback, short[] ids) throws com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("subscribe", true);
       com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.write ($out, callback);
       // Arguments are written in the declared order, callback first and then the status-bit list,
       // which is the order the server reads them.
       com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.write ($out, ids);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // Only BadObserveTypeException is decoded from the reply and thrown; any other ID is
       // reported as MARSHAL.
       if (_id.equals ("IDL:ExceptionM/BadObserveTypeException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       subscribe (callback, ids);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // subscribe

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:CtUtilDef/CtUtil:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Returns a copy of the repository IDs, this interface's and then RegisterDef's, so callers
   * cannot modify the shared array.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  /**
   * Rebuilds the stub after deserialization by resolving the saved string through a temporary
   * default ORB and adopting the resolved reference's delegate.
   */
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
   * Writes only the stringified reference; readObject must read it back with readUTF.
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
} // class _CtUtilStub
