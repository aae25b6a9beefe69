/*
 * Offers typed access to a remote configuration object whose settings are a boolean, a single byte
 * and an int, each with a setter and a getter. The methods share nothing on the client; every call
 * writes a request, waits for the reply and decodes it, so each read reflects what the server
 * reports at that moment. Setters and getters may raise DataException or NotStopped, which are
 * rebuilt from the reply; the inherited operations raise none except BadObserveTypeException from
 * subscribe. Any other exception id surfaces as MARSHAL, and a remarshal request repeats the call
 * with the same arguments.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;


/**
 * Client-side proxy for the ARM_ETM_FIFOFULL_ConfigDef remote interface: each method marshals its arguments,
 * sends the request and unmarshals the reply or rethrows the user exception it carries.
 */
public class _ARM_ETM_FIFOFULL_ConfigDefStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_FIFOFULL_ConfigDef
{

  /**
   * The flag goes out as a single boolean octet, and the empty reply only confirms that the server
   * accepted it.
   */
  public void setEXC (boolean exc) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setEXC", true);
       $out.write_boolean (exc);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // The id must match exactly, including the version suffix, for the helper to rebuild the
       // exception; otherwise MARSHAL is thrown with the unmatched id.
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // On a remarshal the call is issued again from scratch with the same flag, then returns.
       setEXC (exc);
       return;
    } finally {
        // Always releases the reply stream, which is still null when no reply was read.
        _releaseReply ($in);
    }
  } // setEXC

  /**
   * Returns the boolean decoded from a single octet in the reply.
   */
  public boolean getEXC () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getEXC", true);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getEXC ();
    } finally {
        _releaseReply ($in);
    }
  } // getEXC

  /**
   * The byte is marshalled through ARCBitsHelper rather than written directly, so its wire form is
   * whatever that helper defines.
   */
  public void setRanges (byte ranges) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setRanges", true);
       com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_FIFOFULL_ConfigDefPackage.ARCBitsHelper.write ($out, ranges);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // Repeats the call with the same byte when the ORB asks for the request to be built again.
       setRanges (ranges);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setRanges

  /**
   * The reply is read as a single octet, which Java holds as a signed byte, so an octet of 200
   * comes back as -56.
   */
  public byte getRanges () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getRanges", true);
       $in = _invoke ($out);
       byte $result = $in.read_octet ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getRanges ();
    } finally {
        _releaseReply ($in);
    }
  } // getRanges

  /**
   * The level goes out as a four-byte IDL long, so the full Java int range passes unchanged.
   */
  public void setLevel (int level) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setLevel", true);
       $out.write_long (level);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // Repeats the call with the same level on a remarshal request.
       setLevel (level);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setLevel

  /**
   * Reads one four-byte IDL long from the reply and returns it as an int.
   */
  public int getLevel () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getLevel", true);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // Returns the result of the fresh call; each remarshal recurses one level deeper.
       return getLevel ();
    } finally {
        _releaseReply ($in);
    }
  } // getLevel

  /**
   * Declares no user exceptions, so any ApplicationException here is reported as MARSHAL with the
   * id that arrived.
   */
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
   * Returns the owning data source as an object reference decoded by its helper.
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
   * Sends the silent flag and returns the server's boolean answer; no user exceptions are
   * declared, so an unexpected one becomes MARSHAL.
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
   * Writes the callback reference before the id list, matching the order in which the server reads
   * them.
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
       // BadObserveTypeException is the only user exception this operation expects.
       if (_id.equals ("IDL:ExceptionM/BadObserveTypeException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // Retries with the same callback and array on a remarshal request.
       subscribe (callback, ids);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // subscribe

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:ARM_ConfigM/ARM_ETM_FIFOFULL_ConfigDef:1.0", 
    "IDL:ConfigM/ConfigDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Returns a copy so callers cannot alter the static id array that every instance shares.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  /**
   * Rebuilds this stub from the stringified reference written by writeObject, taking over the
   * delegate of the reference it names.
   */
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
     String str = s.readUTF ();
     String[] args = null;
     java.util.Properties props = null;
     // A default ORB, made with null arguments and properties, is created just for this
     // conversion.
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     org.omg.CORBA.Object obj = orb.string_to_object (str);
     org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
     _set_delegate (delegate);
   } finally {
     // The temporary ORB is destroyed even if the string cannot be turned into a reference.
     orb.destroy() ;
   }
  }

  /**
   * Stores the remote reference as one UTF string instead of the object's fields; the stub must
   * already have a delegate when it is serialized.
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
} // class _ARM_ETM_FIFOFULL_ConfigDefStub
