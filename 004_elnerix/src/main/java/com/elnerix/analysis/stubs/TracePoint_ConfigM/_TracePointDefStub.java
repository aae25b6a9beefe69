/*
 * Acts as the caller's local handle on one remote trace point, and its only state is the delegate
 * inherited from ObjectImpl, which every operation goes through. Setters send their arguments and
 * read nothing back. Getters send nothing and read one value from the reply. Every method has the
 * same shape: build a two-way request named after the operation, invoke it, turn the reply or user
 * exception into Java, and release the reply in a finally block. Java serialization keeps the
 * proxy as a stringified object reference and rebuilds the delegate from it when read back.
 */
package com.elnerix.analysis.stubs.TracePoint_ConfigM;


/**
 * Client-side proxy for the TracePointDef remote interface: each method marshals its arguments,
 * sends the request and unmarshals the reply or rethrows the user exception it carries.
 */
public class _TracePointDefStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef
{

  public String getGUID ()
  {
    // Stays null until _invoke returns or an ApplicationException hands over its reply stream, so
    // the finally block passes null to _releaseReply when the request fails before either point.
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       // The true flag asks for a two-way request, so _invoke blocks until the server replies; the
       // operation name string is what the server dispatches on and must match the IDL operation
       // exactly.
       org.omg.CORBA.portable.OutputStream $out = _request ("getGUID", true);
       $in = _invoke ($out);
       // The reply body of getGUID is a single IDL string, read in the same order the server wrote
       // it.
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       // An ApplicationException means the server raised a user exception; its stream is kept in
       // $in so the finally block releases that buffer too.
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // getGUID declares no user exceptions, so any exception id that comes back is reported as a
       // MARSHAL system exception carrying that id.
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // A RemarshalException is the ORB's signal that the request must be sent again, for example
       // after a location forward; the method simply calls itself, so the retry repeats for as
       // long as the ORB keeps signalling.
       return getGUID ();
    } finally {
        // Runs on every exit path, including after the recursive retry, so the reply buffer of
        // this attempt is handed back before the method returns or throws.
        _releaseReply ($in);
    }
  } // getGUID

  /**
   * Sends the whole memory attributes record as a single argument; the record's helper fixes its
   * wire layout, and the call returns once the server acknowledges it with an empty reply.
   */
  public void setMemoryAttributes (com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointMemoryAttributesRec newVals) throws com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setMemoryAttributes", true);
       // Arguments must be written before _invoke and in IDL parameter order, because the server
       // reads them positionally from the request body.
       com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointMemoryAttributesRecHelper.write ($out, newVals);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // UpdateTracePointException is the only user exception declared for this operation, so only
       // its repository id is decoded into the Java exception; any other id becomes MARSHAL.
       if (_id.equals ("IDL:ExceptionM/UpdateTracePointException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // Resends the same record and then returns plainly, since a void operation has no result to
       // pass on.
       setMemoryAttributes (newVals);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setMemoryAttributes

  /**
   * Reads a complete record from the reply through its helper; each call is its own round trip, so
   * a caller needing several fields should keep the returned record instead of calling again.
   */
  public com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointMemoryAttributesRec getMemoryAttributes ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getMemoryAttributes", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointMemoryAttributesRec $result = com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointMemoryAttributesRecHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getMemoryAttributes ();
    } finally {
        _releaseReply ($in);
    }
  } // getMemoryAttributes

  /**
   * Same round trip as the other setters, with the action encoded by TraceActionHelper and the
   * same single declared user exception.
   */
  public void setTraceAction (com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction newVal) throws com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setTraceAction", true);
       com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceActionHelper.write ($out, newVal);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/UpdateTracePointException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setTraceAction (newVal);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setTraceAction

  public com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction getTraceAction ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getTraceAction", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction $result = com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceActionHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getTraceAction ();
    } finally {
        _releaseReply ($in);
    }
  } // getTraceAction

  /**
   * Changes the trace point type on the server; a rejected change arrives as
   * UpdateTracePointException rather than a return value.
   */
  public void setType (com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointType newVal) throws com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setType", true);
       com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointTypeHelper.write ($out, newVal);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/UpdateTracePointException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setType (newVal);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setType

  public com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointType getType ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getType", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointType $result = com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointTypeHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getType ();
    } finally {
        _releaseReply ($in);
    }
  } // getType

  /**
   * The address travels as a byte sequence written by AddressHelper; the stub itself neither
   * checks nor copies the array before writing it.
   */
  public void setAddress (byte[] newVal) throws com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setAddress", true);
       com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.AddressHelper.write ($out, newVal);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/UpdateTracePointException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setAddress (newVal);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setAddress

  public byte[] getAddress ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getAddress", true);
       $in = _invoke ($out);
       // The address comes back through the same helper used by setAddress, so both directions
       // share one encoding.
       byte[] $result = com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.AddressHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getAddress ();
    } finally {
        _releaseReply ($in);
    }
  } // getAddress

  /**
   * Sends file name and line number in one request so the server receives both together; the name
   * is written first and the line second, matching the IDL parameter order.
   */
  public void setFileAndLine (String fileName, int lineNumber) throws com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setFileAndLine", true);
       $out.write_string (fileName);
       // write_long puts a Java int on the wire as a 32-bit IDL long.
       $out.write_long (lineNumber);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/UpdateTracePointException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setFileAndLine (fileName, lineNumber);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setFileAndLine

  /**
   * File name and line number are read by two separate requests; there is no single call here that
   * returns both as one pair.
   */
  public String getFileName ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getFileName", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getFileName ();
    } finally {
        _releaseReply ($in);
    }
  } // getFileName

  public int getLineNumber ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getLineNumber", true);
       $in = _invoke ($out);
       // read_long yields a Java int, the same 32-bit IDL long that setFileAndLine sends.
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getLineNumber ();
    } finally {
        _releaseReply ($in);
    }
  } // getLineNumber

  /**
   * Sends the flag as an IDL boolean; like the other setters it reports rejection only through
   * UpdateTracePointException.
   */
  public void setEnabled (boolean enabled) throws com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setEnabled", true);
       $out.write_boolean (enabled);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/UpdateTracePointException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setEnabled (enabled);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setEnabled

  public boolean isEnabled ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("isEnabled", true);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return isEnabled ();
    } finally {
        _releaseReply ($in);
    }
  } // isEnabled

  /**
   * isInstalled and wasInstalled are read-only queries with no declared user exceptions, so a
   * server-side failure reaches the caller only as a system exception.
   */
  public boolean isInstalled ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("isInstalled", true);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return isInstalled ();
    } finally {
        _releaseReply ($in);
    }
  } // isInstalled

  public boolean wasInstalled ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("wasInstalled", true);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return wasInstalled ();
    } finally {
        _releaseReply ($in);
    }
  } // wasInstalled

  /**
   * Registers a callback for the status bits listed in ids; the callback goes out as an object
   * reference, so the server calls back into whichever object that reference names.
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
       // BadObserveTypeException is the one user exception decoded here, unlike the setters, which
       // decode UpdateTracePointException.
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
    "IDL:TracePoint_ConfigM/TracePointDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Returns a copy of the repository ids, this interface first and then the inherited ObserveM
   * RegisterDef, so callers cannot alter the shared static array.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  /**
   * Restores a deserialized proxy by reading back the stringified reference and adopting the
   * delegate of the object a temporary ORB builds from it; the cast assumes that object is an
   * ObjectImpl.
   */
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
     String str = s.readUTF ();
     String[] args = null;
     java.util.Properties props = null;
     // Null arguments and properties make ORB.init start with its default configuration.
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     org.omg.CORBA.Object obj = orb.string_to_object (str);
     org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
     _set_delegate (delegate);
   } finally {
     // Destroys the temporary ORB whether or not conversion of the string succeeded.
     orb.destroy() ;
   }
  }

  /**
   * Writes only the stringified object reference, never the delegate itself; readObject must read
   * it back with readUTF, and writeUTF throws if the encoded string exceeds 65535 bytes.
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
} // class _TracePointDefStub
