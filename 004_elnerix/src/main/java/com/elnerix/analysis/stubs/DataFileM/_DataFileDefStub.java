/*
 * Forwards DataFileDef operations to a remote data-file object through the delegate inherited from
 * ObjectImpl. Each method opens a two-way request named after the operation, writes its string
 * argument if it has one, invokes, decodes the reply and releases the reply stream in a finally
 * block. Operations that declare DataException rebuild it from the reply when the ID matches, and
 * subscribe does the same for BadObserveTypeException; every other exception ID becomes MARSHAL. A
 * RemarshalException repeats the whole call, and serialization stores the reference as a string
 * that is resolved again on read.
 */
package com.elnerix.analysis.stubs.DataFileM;


/**
 * Client-side proxy for the DataFileDef remote interface: each method marshals its arguments,
 * sends the request and unmarshals the reply or rethrows the user exception it carries.
 */
public class _DataFileDefStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnerix.analysis.stubs.DataFileM.DataFileDef
{

  /**
   * The reply is decoded by StringPropListHelper into a two-dimensional string array, so its shape
   * is whatever the server encoded.
   */
  public String[][] info ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("info", true);
       $in = _invoke ($out);
       String[][] $result = com.elnerix.analysis.stubs.CTCommonDef.StringPropListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       // info declares no user exceptions, so any ID the server sends is wrapped in MARSHAL.
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return info ();
    } finally {
        _releaseReply ($in);
    }
  } // info

  /**
   * The new name is the only argument; nothing is returned, so a call that completes without an
   * exception is the only sign it was accepted.
   */
  public void setName (String name)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setName", true);
       $out.write_string (name);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setName (name);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setName

  /**
   * Reads back a single string from the reply body.
   */
  public String getName ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getName", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getName ();
    } finally {
        _releaseReply ($in);
    }
  } // getName

  /**
   * Unlike getName, this operation can raise DataException, which is decoded from the reply when
   * its ID matches.
   */
  public String getFilename () throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getFilename", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // The ID test decides whether the reply stream holds a DataException body to decode; for
       // any other ID the body is left unread and MARSHAL is thrown, while the stream is still
       // released in finally.
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getFilename ();
    } finally {
        _releaseReply ($in);
    }
  } // getFilename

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
   * Follows the same pattern as getFilename: one string result, DataException decoded from the
   * reply, and other IDs reported as MARSHAL.
   */
  public String getDataSourceGUID () throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getDataSourceGUID", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getDataSourceGUID ();
    } finally {
        _releaseReply ($in);
    }
  } // getDataSourceGUID

  public String getUIPlugin ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getUIPlugin", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getUIPlugin ();
    } finally {
        _releaseReply ($in);
    }
  } // getUIPlugin

  /**
   * The name goes out as the single string argument; the reply holds a DataObjDef reference
   * decoded by DataObjDefHelper, or a DataException when the server raises one.
   */
  public com.elnerix.analysis.stubs.DataObjM.DataObjDef getDataObjectByName (String aName) throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getDataObjectByName", true);
       $out.write_string (aName);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.DataObjM.DataObjDef $result = com.elnerix.analysis.stubs.DataObjM.DataObjDefHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getDataObjectByName (aName);
    } finally {
        _releaseReply ($in);
    }
  } // getDataObjectByName

  /**
   * Works like getDataObjectByName, except that the operation name and argument select the object
   * by GUID.
   */
  public com.elnerix.analysis.stubs.DataObjM.DataObjDef getDataObjectByGUID (String aGUID) throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getDataObjectByGUID", true);
       $out.write_string (aGUID);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.DataObjM.DataObjDef $result = com.elnerix.analysis.stubs.DataObjM.DataObjDefHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getDataObjectByGUID (aGUID);
    } finally {
        _releaseReply ($in);
    }
  } // getDataObjectByGUID

  /**
   * The reply is decoded with DataObjListHelper as a count followed by that many references, so a
   * count of 0 yields an empty array.
   */
  public com.elnerix.analysis.stubs.DataObjM.DataObjDef[] getDataObjs ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getDataObjs", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.DataObjM.DataObjDef[] $result = com.elnerix.analysis.stubs.DataFileM.DataFileDefPackage.DataObjListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getDataObjs ();
    } finally {
        _releaseReply ($in);
    }
  } // getDataObjs

  /**
   * Sends only the GUID; the operation declares no user exceptions, so any server failure surfaces
   * as MARSHAL.
   */
  public void deleteDataObject (String aGUID)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("deleteDataObject", true);
       $out.write_string (aGUID);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       deleteDataObject (aGUID);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // deleteDataObject

  /**
   * Takes no arguments and returns no result; completion is known only from _invoke returning.
   */
  public void delete ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("delete", true);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       delete ();
       return;
    } finally {
        _releaseReply ($in);
    }
  } // delete

  /**
   * Has no result but can raise DataException, which is decoded and thrown instead of MARSHAL.
   */
  public void save () throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("save", true);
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
       save ();
       return;
    } finally {
        _releaseReply ($in);
    }
  } // save

  /**
   * Returns a SourceLineInfoDef reference decoded from the reply; DataException is rebuilt from
   * the reply when its ID matches.
   */
  public com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDef getSourceLineInfoObj () throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getSourceLineInfoObj", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDef $result = com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // The whole call is repeated on remarshal, so a retried request is marshalled anew.
       return getSourceLineInfoObj ();
    } finally {
        _releaseReply ($in);
    }
  } // getSourceLineInfoObj

  public void subscribe (com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback, short[] ids) throws com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("subscribe", true);
       // Writes the callback and then the status-bit ID list, the order in which the server
       // decodes them.
       com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.write ($out, callback);
       com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.write ($out, ids);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // Only BadObserveTypeException is decoded here; any other ID, DataException included,
       // becomes MARSHAL.
       if (_id.equals ("IDL:ExceptionM/BadObserveTypeException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       subscribe (callback, ids);
       return;
    } finally {
        // Runs on every exit path, releasing the reply or the exception's stream; it receives null
        // if no reply was obtained.
        _releaseReply ($in);
    }
  } // subscribe

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:DataFileM/DataFileDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Returns a clone of the two repository IDs, DataFileDef then RegisterDef, so the static array
   * stays unchanged.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  /**
   * Rebuilds the stub from the string written by writeObject: a temporary ORB resolves it, the
   * resolved reference's delegate is adopted, and the ORB is destroyed in finally.
   */
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
     String str = s.readUTF ();
     String[] args = null;
     java.util.Properties props = null;
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     org.omg.CORBA.Object obj = orb.string_to_object (str);
     // The resolved object is cast to ObjectImpl only to reach its delegate, since the delegate is
     // the only state this stub keeps.
     org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
     _set_delegate (delegate);
   } finally {
     orb.destroy() ;
   }
  }

  /**
   * Writes the reference in string form with writeUTF, the format readObject expects.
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
     // Because it sits in finally, the temporary ORB is destroyed even when writeUTF throws an
     // IOException.
     orb.destroy() ;
   }
  }
} // class _DataFileDefStub
