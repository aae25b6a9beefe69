/*
 * Proxies a remote view generator. createView asks the server for a View built from a data group
 * and a list of event type handles, getUserString fetches the raw bytes stored for one record of a
 * data group, and subscribe registers an observer callback. Each call is one blocking two-way
 * request through the inherited delegate, and a remarshal signal makes it call itself again.
 * Serialization stores only the stringified reference.
 */
package com.elnerix.analysis.stubs.ViewGenDef;


/**
 * Client-side proxy for the VGen remote interface: each method marshals its arguments,
 * sends the request and unmarshals the reply or rethrows the user exception it carries.
 */
public class _VGenStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnerix.analysis.stubs.ViewGenDef.VGen
{

  /**
   * Writes the category before the handle list, matching the IDL order; the reply's object
   * reference is decoded by ViewHelper into a View proxy, and the module's error exception is the
   * only user exception decoded.
   */
  public com.elnerix.analysis.stubs.ViewGenDef.View createView (com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnum category, short[] eventTypeHandleList) throws com.elnerix.analysis.stubs.ViewGenDef.error
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("createView", true);
       com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnumHelper.write ($out, category);
       com.elnerix.analysis.stubs.CTCommonDef.ShortListHelper.write ($out, eventTypeHandleList);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.ViewGenDef.View $result = com.elnerix.analysis.stubs.ViewGenDef.ViewHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ViewGenDef/error:1.0"))
          throw com.elnerix.analysis.stubs.ViewGenDef.errorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // Resends the same category and handle list and returns the View from that later attempt.
       return createView (category, eventTypeHandleList);
    } finally {
        _releaseReply ($in);
    }
  } // createView

  /**
   * Returns the bytes exactly as UStringHelper reads them, with no conversion to a Java String;
   * record_id travels as a 32-bit IDL long after the category.
   */
  public byte[] getUserString (com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnum category, int record_id) throws com.elnerix.analysis.stubs.ViewGenDef.error
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getUserString", true);
       com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnumHelper.write ($out, category);
       $out.write_long (record_id);
       $in = _invoke ($out);
       byte[] $result = com.elnerix.analysis.stubs.CTCommonDef.UStringHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ViewGenDef/error:1.0"))
          throw com.elnerix.analysis.stubs.ViewGenDef.errorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getUserString (category, record_id);
    } finally {
        _releaseReply ($in);
    }
  } // getUserString

  /**
   * Registers the callback for the listed status bits; only BadObserveTypeException is decoded,
   * and other ids become MARSHAL.
   */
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
    "IDL:ViewGenDef/VGen:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Returns a copy of the repository ids, VGen first and then the inherited ObserveM RegisterDef.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  /**
   * Rebuilds the delegate from the stringified reference using a temporary ORB that is always
   * destroyed afterwards.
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
   * Serializes the proxy as its stringified object reference only, which readObject reads back in
   * the same order.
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
} // class _VGenStub
