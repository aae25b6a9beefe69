/*
 * Every operation follows one pattern. _request opens an output stream for the named operation
 * with a reply expected, and the arguments are written in declaration order. _invoke sends the
 * request and returns the reply stream, and the result, if any, is decoded with the matching
 * helper. A user exception arrives as ApplicationException, and its repository id selects the
 * helper that rebuilds it; any id the operation does not declare becomes MARSHAL. A
 * RemarshalException makes the method call itself again with the same arguments. The finally block
 * releases whatever reply stream $in holds. The stub keeps no state beyond the delegate inherited
 * from ObjectImpl, which readObject and writeObject persist as a stringified reference.
 */
package com.elnerix.analysis.stubs.CTRepositoryDef;


/**
 * Client-side proxy for the CTRepository remote interface: each method marshals its arguments,
 * sends the request and unmarshals the reply or rethrows the user exception it carries.
 */
public class _CTRepositoryStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnerix.analysis.stubs.CTRepositoryDef.CTRepository
{

  /**
   * Sends eventType as a CDR short and decodes the reply with FieldTypeListHelper from
   * EventSelectorDef; indexError is the only user exception it recognises.
   */
  public com.elnerix.analysis.stubs.EventSelectorDef.FieldDefn[] getEventFields (short eventType) throws com.elnerix.analysis.stubs.CTRepositoryDef.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       // The true argument marks the request as expecting a response, which is what lets _invoke
       // return a reply stream or throw ApplicationException.
       org.omg.CORBA.portable.OutputStream $out = _request ("getEventFields", true);
       $out.write_short (eventType);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.EventSelectorDef.FieldDefn[] $result = com.elnerix.analysis.stubs.EventSelectorDef.FieldTypeListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       // The exception body is read from this stream, and storing it in $in lets the finally block
       // release it as well.
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:CTRepositoryDef/indexError:1.0"))
          throw com.elnerix.analysis.stubs.CTRepositoryDef.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // The retry is a recursive call with the same argument, so each successive remarshal adds
       // one stack frame until a call completes.
       return getEventFields (eventType);
    } finally {
        _releaseReply ($in);
    }
  } // getEventFields

  /**
   * The request carries no arguments. The reply is a length-prefixed list of EventTypeMap decoded
   * by EventTypeListHelper.
   */
  public com.elnerix.analysis.stubs.CTRepositoryDef.EventTypeMap[] getEventTypes () throws com.elnerix.analysis.stubs.CTRepositoryDef.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getEventTypes", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.CTRepositoryDef.EventTypeMap[] $result = com.elnerix.analysis.stubs.CTRepositoryDef.EventTypeListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:CTRepositoryDef/indexError:1.0"))
          throw com.elnerix.analysis.stubs.CTRepositoryDef.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getEventTypes ();
    } finally {
        _releaseReply ($in);
    }
  } // getEventTypes

  /**
   * This operation declares no user exception, so any ApplicationException is turned into MARSHAL
   * carrying the received id as its message. The result is a single CDR short.
   */
  public short getEventTypeHandle (String eventTypeName)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getEventTypeHandle", true);
       $out.write_string (eventTypeName);
       $in = _invoke ($out);
       short $result = $in.read_short ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getEventTypeHandle (eventTypeName);
    } finally {
        _releaseReply ($in);
    }
  } // getEventTypeHandle

  /**
   * The flag goes out as a one-octet CDR boolean, and the reply is decoded exactly as in
   * getEventTypes.
   */
  public com.elnerix.analysis.stubs.CTRepositoryDef.EventTypeMap[] getTriggerEventTypes (boolean hwTriggerableOnly) throws com.elnerix.analysis.stubs.CTRepositoryDef.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getTriggerEventTypes", true);
       $out.write_boolean (hwTriggerableOnly);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.CTRepositoryDef.EventTypeMap[] $result = com.elnerix.analysis.stubs.CTRepositoryDef.EventTypeListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:CTRepositoryDef/indexError:1.0"))
          throw com.elnerix.analysis.stubs.CTRepositoryDef.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getTriggerEventTypes (hwTriggerableOnly);
    } finally {
        _releaseReply ($in);
    }
  } // getTriggerEventTypes

  /**
   * Takes a short handle and returns one string; an indexError reply is rebuilt by
   * indexErrorHelper.
   */
  public String getEventTypeDesc (short eventTypeHandle) throws com.elnerix.analysis.stubs.CTRepositoryDef.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getEventTypeDesc", true);
       $out.write_short (eventTypeHandle);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:CTRepositoryDef/indexError:1.0"))
          throw com.elnerix.analysis.stubs.CTRepositoryDef.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getEventTypeDesc (eventTypeHandle);
    } finally {
        _releaseReply ($in);
    }
  } // getEventTypeDesc

  /**
   * The whole expression struct is marshalled by EventExprHelper before invoking. No user
   * exceptions are declared, so every ApplicationException becomes MARSHAL.
   */
  public String getEventExprDesc (com.elnerix.analysis.stubs.EventSelectorDef.EventExpr eventExpr)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getEventExprDesc", true);
       com.elnerix.analysis.stubs.EventSelectorDef.EventExprHelper.write ($out, eventExpr);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getEventExprDesc (eventExpr);
    } finally {
        _releaseReply ($in);
    }
  } // getEventExprDesc

  /**
   * funcHandle is sent as a 32-bit CDR long, matching Java int, followed by longForm. The server
   * reads them in that same order.
   */
  public String getFunctionName (int funcHandle, boolean longForm) throws com.elnerix.analysis.stubs.CTRepositoryDef.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getFunctionName", true);
       $out.write_long (funcHandle);
       $out.write_boolean (longForm);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:CTRepositoryDef/indexError:1.0"))
          throw com.elnerix.analysis.stubs.CTRepositoryDef.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getFunctionName (funcHandle, longForm);
    } finally {
        _releaseReply ($in);
    }
  } // getFunctionName

  /**
   * The reply carries an object reference that InverseViewHelper turns into a typed proxy. No user
   * exceptions are mapped.
   */
  public com.elnerix.analysis.stubs.InverseViewDef.InverseView getInverseView ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getInverseView", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.InverseViewDef.InverseView $result = com.elnerix.analysis.stubs.InverseViewDef.InverseViewHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getInverseView ();
    } finally {
        _releaseReply ($in);
    }
  } // getInverseView

  /**
   * As with getInverseView, only an object reference comes back, decoded here by VGenHelper.
   */
  public com.elnerix.analysis.stubs.ViewGenDef.VGen getViewGen ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getViewGen", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.ViewGenDef.VGen $result = com.elnerix.analysis.stubs.ViewGenDef.VGenHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getViewGen ();
    } finally {
        _releaseReply ($in);
    }
  } // getViewGen

  /**
   * mapHandle and mapDesc are written as a long and a string, and the integer result is read as a
   * CDR long. A missing mapping surfaces as mappingDoesNotExist.
   */
  public int mapStringToInt (int mapHandle, String mapDesc) throws com.elnerix.analysis.stubs.CTRepositoryDef.mappingDoesNotExist
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("mapStringToInt", true);
       $out.write_long (mapHandle);
       $out.write_string (mapDesc);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:CTRepositoryDef/mappingDoesNotExist:1.0"))
          throw com.elnerix.analysis.stubs.CTRepositoryDef.mappingDoesNotExistHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return mapStringToInt (mapHandle, mapDesc);
    } finally {
        _releaseReply ($in);
    }
  } // mapStringToInt

  /**
   * Three arguments are written in this order: two longs and then a boolean. The reply is a single
   * string.
   */
  public String mapIntToString (int mapHandle, int mapIndex, boolean longForm) throws com.elnerix.analysis.stubs.CTRepositoryDef.mappingDoesNotExist
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("mapIntToString", true);
       $out.write_long (mapHandle);
       $out.write_long (mapIndex);
       $out.write_boolean (longForm);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:CTRepositoryDef/mappingDoesNotExist:1.0"))
          throw com.elnerix.analysis.stubs.CTRepositoryDef.mappingDoesNotExistHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return mapIntToString (mapHandle, mapIndex, longForm);
    } finally {
        _releaseReply ($in);
    }
  } // mapIntToString

  /**
   * Same argument order and exception mapping as mapStringToInt, with longForm appended and a
   * string reply.
   */
  public String mapStringToString (int mapHandle, String mapDesc, boolean longForm) throws com.elnerix.analysis.stubs.CTRepositoryDef.mappingDoesNotExist
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("mapStringToString", true);
       $out.write_long (mapHandle);
       $out.write_string (mapDesc);
       $out.write_boolean (longForm);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:CTRepositoryDef/mappingDoesNotExist:1.0"))
          throw com.elnerix.analysis.stubs.CTRepositoryDef.mappingDoesNotExistHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return mapStringToString (mapHandle, mapDesc, longForm);
    } finally {
        _releaseReply ($in);
    }
  } // mapStringToString

  /**
   * Nothing is read from the reply of this void operation, yet $in is still assigned so the
   * finally block releases it.
   */
  public void deregisterMap (int mapHandle) throws com.elnerix.analysis.stubs.CTRepositoryDef.mappingDoesNotExist
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("deregisterMap", true);
       $out.write_long (mapHandle);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:CTRepositoryDef/mappingDoesNotExist:1.0"))
          throw com.elnerix.analysis.stubs.CTRepositoryDef.mappingDoesNotExistHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // After the recursive retry completes, the method returns explicitly because it has no
       // value to pass back.
       deregisterMap (mapHandle);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // deregisterMap

  /**
   * Unlike the other mapping calls, this one maps mappingExists rather than mappingDoesNotExist.
   */
  public void registerMap (int mapHandle, String scriptName) throws com.elnerix.analysis.stubs.CTRepositoryDef.mappingExists
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("registerMap", true);
       $out.write_long (mapHandle);
       $out.write_string (scriptName);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:CTRepositoryDef/mappingExists:1.0"))
          throw com.elnerix.analysis.stubs.CTRepositoryDef.mappingExistsHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       registerMap (mapHandle, scriptName);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // registerMap

  /**
   * The callback is marshalled as an object reference through CallbackObjDefHelper and ids through
   * StatusBitListHelper. The declared exception comes from the ExceptionM module, not
   * CTRepositoryDef.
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
    "IDL:CTRepositoryDef/CTRepository:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  public String[] _ids ()
  {
    // A clone is returned so callers cannot alter the shared static array. The array lists the
    // CTRepository id and also the ObserveM RegisterDef id.
    return (String[])__ids.clone ();
  }

  /**
   * Reverses writeObject by reading the stringified reference, resolving it with a temporary ORB
   * and adopting the resolved object's delegate.
   */
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
     String str = s.readUTF ();
     String[] args = null;
     java.util.Properties props = null;
     // Null args and properties make ORB.init use its default configuration; the ORB is destroyed
     // in finally even if resolution throws.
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
     // object_to_string encodes this stub's reference as a string, which readObject later turns
     // back into a delegate.
     String str = orb.object_to_string (this);
     s.writeUTF (str);
   } finally {
     orb.destroy() ;
   }
  }
} // class _CTRepositoryStub
