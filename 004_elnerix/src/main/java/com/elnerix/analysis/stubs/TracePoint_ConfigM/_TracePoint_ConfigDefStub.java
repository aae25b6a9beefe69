/*
 * Gives clients a local proxy for a remote trace point configuration: it toggles an ignore-all
 * flag, creates trace points by source line or by address, removes them, lists them, and reports a
 * GUID, the owning data source and a validation result. Creating and listing return further
 * TracePointDef proxies, decoded through TracePointDefHelper, which the caller then drives with
 * that stub's own round trips. All state lives in the inherited delegate, every operation is one
 * blocking two-way request, and serialization keeps only the stringified reference.
 */
package com.elnerix.analysis.stubs.TracePoint_ConfigM;


/**
 * Client-side proxy for the TracePoint_ConfigDef remote interface: each method marshals its arguments,
 * sends the request and unmarshals the reply or rethrows the user exception it carries.
 */
public class _TracePoint_ConfigDefStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef
{

  /**
   * Sends the flag; a DataException from the server is decoded and rethrown, and any other user
   * exception id becomes MARSHAL.
   */
  public void setIgnoreAll (boolean newVal) throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setIgnoreAll", true);
       $out.write_boolean (newVal);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setIgnoreAll (newVal);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setIgnoreAll

  /**
   * Each read is a fresh request, so the value reflects the server at the time of the call rather
   * than a locally cached setting.
   */
  public boolean getIgnoreAll ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getIgnoreAll", true);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getIgnoreAll ();
    } finally {
        _releaseReply ($in);
    }
  } // getIgnoreAll

  /**
   * Writes file, line and action in that order to match the IDL signature; the reply holds an
   * object reference that TracePointDefHelper turns into a TracePointDef proxy for the trace point
   * the server returns.
   */
  public com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef addSrcLineTracePoint (String fileName, int lineNo, com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction action) throws com.elnerix.analysis.stubs.ExceptionM.InstallTracePointException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("addSrcLineTracePoint", true);
       $out.write_string (fileName);
       // The line number goes out as a 32-bit IDL long.
       $out.write_long (lineNo);
       com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceActionHelper.write ($out, action);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef $result = com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // InstallTracePointException is the declared failure for creating a trace point; its id is
       // checked by exact string match before decoding.
       if (_id.equals ("IDL:ExceptionM/InstallTracePointException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.InstallTracePointExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // The retry resends all three arguments unchanged and returns the proxy from that later
       // attempt.
       return addSrcLineTracePoint (fileName, lineNo, action);
    } finally {
        _releaseReply ($in);
    }
  } // addSrcLineTracePoint

  /**
   * Works like the source-line form, except the location is an address byte sequence written
   * through AddressHelper before the action.
   */
  public com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef addAddressTracePoint (byte[] address, com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction action) throws com.elnerix.analysis.stubs.ExceptionM.InstallTracePointException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("addAddressTracePoint", true);
       com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.AddressHelper.write ($out, address);
       com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceActionHelper.write ($out, action);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef $result = com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/InstallTracePointException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.InstallTracePointExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return addAddressTracePoint (address, action);
    } finally {
        _releaseReply ($in);
    }
  } // addAddressTracePoint

  /**
   * Passes the trace point back as an object reference, so the server identifies it by reference
   * rather than by file, line or address; failure is reported with the same
   * InstallTracePointException as the add operations.
   */
  public void removeTracePoint (com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef tracePoint) throws com.elnerix.analysis.stubs.ExceptionM.InstallTracePointException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("removeTracePoint", true);
       com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefHelper.write ($out, tracePoint);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/InstallTracePointException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.InstallTracePointExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       removeTracePoint (tracePoint);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // removeTracePoint

  /**
   * Reads the whole list in one reply through TracePointListHelper; each element is a proxy whose
   * own getters each cost another round trip.
   */
  public com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef[] getTracePoints () throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getTracePoints", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef[] $result = com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getTracePoints ();
    } finally {
        _releaseReply ($in);
    }
  } // getTracePoints

  public String getGUID ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getGUID", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getGUID ();
    } finally {
        _releaseReply ($in);
    }
  } // getGUID

  /**
   * Returns a DataSourceDef proxy decoded from the object reference in the reply.
   */
  public com.elnerix.analysis.stubs.DataSourceM.DataSourceDef getOwner ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getOwner", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getOwner ();
    } finally {
        _releaseReply ($in);
    }
  } // getOwner

  /**
   * silent is the only argument, and the server's boolean verdict is returned; with no declared
   * user exception, any unexpected id surfaces as MARSHAL.
   */
  public boolean validate (boolean silent)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("validate", true);
       $out.write_boolean (silent);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return validate (silent);
    } finally {
        _releaseReply ($in);
    }
  } // validate

  /**
   * Same subscription round trip as the other stubs, decoding only BadObserveTypeException.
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
    "IDL:TracePoint_ConfigM/TracePoint_ConfigDef:1.0", 
    "IDL:ConfigM/ConfigDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Returns a copy of the three repository ids, this interface first and then the inherited
   * ConfigM ConfigDef and ObserveM RegisterDef, so the shared static array stays unchanged.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  /**
   * Rebuilds the delegate from the stringified reference through a temporary ORB, which is
   * destroyed in the finally block even if parsing fails.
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
   * Stores only the stringified reference; readUTF in readObject must consume exactly this one
   * string.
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
} // class _TracePoint_ConfigDefStub
