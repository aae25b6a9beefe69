/*
 * Client proxy for the remote Log interface. Every operation opens a two-way request named after
 * the operation, marshals its arguments in declaration order with stream calls or the LogDef and
 * ObserveM helpers, invokes it, and decodes the reply with the matching helper. A user exception
 * in the reply becomes either the declared Java exception or a MARSHAL carrying its repository id.
 * A RemarshalException resends the call by re-entering the method, and the finally block hands the
 * reply stream back to the ORB.
 */
package com.elnerix.analysis.stubs.LogDef;


/**
 * Client-side proxy for the Log remote interface: each method marshals its arguments,
 * sends the request and unmarshals the reply or rethrows the user exception it carries.
 */
public class _LogStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnerix.analysis.stubs.LogDef.Log
{

  /**
   * Sends the destinations as a DestList sequence and blocks until the empty reply arrives. A
   * remote failure therefore surfaces here as an exception rather than being lost.
   */
  public void setDestinationList (com.elnerix.analysis.stubs.LogDef.DestType[] destinations)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       // The true flag asks for a reply, which is why _invoke waits and why even void operations
       // can receive exceptions.
       org.omg.CORBA.portable.OutputStream $out = _request ("setDestinationList", true);
       com.elnerix.analysis.stubs.LogDef.DestListHelper.write ($out, destinations);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       // This operation declares no user exception, so a user exception from the server cannot be
       // decoded and its repository id becomes the MARSHAL message. $in is set first so that the
       // finally block releases the exception's reply stream.
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // The ORB has asked for the request to be sent again. Re-entering the method builds a fresh
       // request from the same argument instead of reusing $out.
       setDestinationList (destinations);
       return;
    } finally {
        // Runs on every exit path, including the retry, so each reply stream obtained here is
        // returned to the ORB.
        _releaseReply ($in);
    }
  } // setDestinationList

  public com.elnerix.analysis.stubs.LogDef.DestType[] getDestinationList ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getDestinationList", true);
       $in = _invoke ($out);
       // The whole sequence is decoded while the reply stream is still held; the finally block
       // releases it only after the result is built.
       com.elnerix.analysis.stubs.LogDef.DestType[] $result = com.elnerix.analysis.stubs.LogDef.DestListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // The retried call's result is returned directly, so after a chain of remarshals the caller
       // gets the last attempt's answer.
       return getDestinationList ();
    } finally {
        _releaseReply ($in);
    }
  } // getDestinationList

  /**
   * Unlike most operations here, this one declares IOErrorException, so the exception id in the
   * reply is checked before falling back to MARSHAL.
   */
  public void setDestinationFilename (String path) throws com.elnerix.analysis.stubs.ExceptionM.IOErrorException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setDestinationFilename", true);
       $out.write_string (path);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // Only an exact match on the repository id is decoded. The helper reads the exception body
       // from the same reply stream that supplied the id.
       if (_id.equals ("IDL:ExceptionM/IOErrorException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.IOErrorExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setDestinationFilename (path);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setDestinationFilename

  public String getDestinationFilename ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getDestinationFilename", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getDestinationFilename ();
    } finally {
        _releaseReply ($in);
    }
  } // getDestinationFilename

  public int getDestinationFileSize ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getDestinationFileSize", true);
       $in = _invoke ($out);
       // The size arrives as an unsigned long mapped onto a Java int. Sizes of 2147483648 and
       // above therefore read back as negative, for example 2147483648 appears as -2147483648.
       int $result = $in.read_ulong ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getDestinationFileSize ();
    } finally {
        _releaseReply ($in);
    }
  } // getDestinationFileSize

  /**
   * Sends the format string followed by the arguments as a UMesgList, and returns the record the
   * server builds. info, warn and debug use exactly this wire layout and differ only in the
   * operation name.
   */
  public com.elnerix.analysis.stubs.LogDef.UMesgLevelRec error (String format, byte[][] argList)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("error", true);
       $out.write_string (format);
       // argList must not be null, since UMesgListHelper.write reads its length before sending any
       // element.
       com.elnerix.analysis.stubs.LogDef.UMesgListHelper.write ($out, argList);
       $in = _invoke ($out);
       // The reply is a single UMesgLevelRec, decoded as a short level followed by the message.
       com.elnerix.analysis.stubs.LogDef.UMesgLevelRec $result = com.elnerix.analysis.stubs.LogDef.UMesgLevelRecHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return error (format, argList);
    } finally {
        _releaseReply ($in);
    }
  } // error

  public com.elnerix.analysis.stubs.LogDef.UMesgLevelRec info (String format, byte[][] argList)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       // Same layout as error, sent under the operation name info.
       org.omg.CORBA.portable.OutputStream $out = _request ("info", true);
       $out.write_string (format);
       com.elnerix.analysis.stubs.LogDef.UMesgListHelper.write ($out, argList);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.LogDef.UMesgLevelRec $result = com.elnerix.analysis.stubs.LogDef.UMesgLevelRecHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return info (format, argList);
    } finally {
        _releaseReply ($in);
    }
  } // info

  public com.elnerix.analysis.stubs.LogDef.UMesgLevelRec warn (String format, byte[][] argList)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       // Same layout as error, sent under the operation name warn.
       org.omg.CORBA.portable.OutputStream $out = _request ("warn", true);
       $out.write_string (format);
       com.elnerix.analysis.stubs.LogDef.UMesgListHelper.write ($out, argList);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.LogDef.UMesgLevelRec $result = com.elnerix.analysis.stubs.LogDef.UMesgLevelRecHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return warn (format, argList);
    } finally {
        _releaseReply ($in);
    }
  } // warn

  public com.elnerix.analysis.stubs.LogDef.UMesgLevelRec debug (String format, byte[][] argList)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       // Same layout as error, sent under the operation name debug.
       org.omg.CORBA.portable.OutputStream $out = _request ("debug", true);
       $out.write_string (format);
       com.elnerix.analysis.stubs.LogDef.UMesgListHelper.write ($out, argList);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.LogDef.UMesgLevelRec $result = com.elnerix.analysis.stubs.LogDef.UMesgLevelRecHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return debug (format, argList);
    } finally {
        _releaseReply ($in);
    }
  } // debug

  public int numMessageInLog ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("numMessageInLog", true);
       $in = _invoke ($out);
       // The count is unsigned on the wire, so, as with getDestinationFileSize, the Java int turns
       // negative above 2147483647.
       int $result = $in.read_ulong ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return numMessageInLog ();
    } finally {
        _releaseReply ($in);
    }
  } // numMessageInLog

  public com.elnerix.analysis.stubs.LogDef.UMesgLevelRec[] getMessageList (int firstMesgOffset, int maxNumMesg)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getMessageList", true);
       // Both bounds go out as unsigned longs, so a negative Java int is sent as its unsigned bit
       // pattern; for example, -1 travels as 4294967295.
       $out.write_ulong (firstMesgOffset);
       $out.write_ulong (maxNumMesg);
       $in = _invoke ($out);
       // The reply is a counted UMesgLevelList, and an empty list decodes to a zero-length array.
       com.elnerix.analysis.stubs.LogDef.UMesgLevelRec[] $result = com.elnerix.analysis.stubs.LogDef.UMesgLevelListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getMessageList (firstMesgOffset, maxNumMesg);
    } finally {
        _releaseReply ($in);
    }
  } // getMessageList

  public void deleteContents ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       // There are no arguments and no result. Only the reply status matters, so an exception is
       // the sole sign of failure.
       org.omg.CORBA.portable.OutputStream $out = _request ("deleteContents", true);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       deleteContents ();
       return;
    } finally {
        _releaseReply ($in);
    }
  } // deleteContents

  public void setFileKind (com.elnerix.analysis.stubs.LogDef.FileKind kind)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setFileKind", true);
       // FileKindHelper encodes the kind. getFileKind decodes its reply with the same helper, so
       // the two operations stay consistent on the wire.
       com.elnerix.analysis.stubs.LogDef.FileKindHelper.write ($out, kind);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setFileKind (kind);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setFileKind

  public com.elnerix.analysis.stubs.LogDef.FileKind getFileKind ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getFileKind", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.LogDef.FileKind $result = com.elnerix.analysis.stubs.LogDef.FileKindHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getFileKind ();
    } finally {
        _releaseReply ($in);
    }
  } // getFileKind

  /**
   * Declares IOErrorException like setDestinationFilename and decodes it from the reply in the
   * same way.
   */
  public void saveToFilename (String path) throws com.elnerix.analysis.stubs.ExceptionM.IOErrorException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("saveToFilename", true);
       $out.write_string (path);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/IOErrorException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.IOErrorExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       saveToFilename (path);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // saveToFilename

  public void setLevelFilterList (short[] excludeList)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setLevelFilterList", true);
       // The exclude list goes out as a LevelList of shorts, and getLevelFilterList reads back the
       // same type.
       com.elnerix.analysis.stubs.LogDef.LevelListHelper.write ($out, excludeList);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setLevelFilterList (excludeList);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setLevelFilterList

  public short[] getLevelFilterList ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getLevelFilterList", true);
       $in = _invoke ($out);
       short[] $result = com.elnerix.analysis.stubs.LogDef.LevelListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getLevelFilterList ();
    } finally {
        _releaseReply ($in);
    }
  } // getLevelFilterList

  public void setNumMessageLimit (int num)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setNumMessageLimit", true);
       // Unlike the unsigned counts elsewhere, the limit is a signed long, so negative values
       // travel unchanged. getNumMessageLimit reads it back with read_long to match.
       $out.write_long (num);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setNumMessageLimit (num);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setNumMessageLimit

  public int getNumMessageLimit ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getNumMessageLimit", true);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getNumMessageLimit ();
    } finally {
        _releaseReply ($in);
    }
  } // getNumMessageLimit

  public void saveMessageList (String messageFilePath, int firstMesgOffset, int maxNumMesg) throws com.elnerix.analysis.stubs.ExceptionM.IOErrorException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       // Sends the file path followed by the same offset-and-count pair as getMessageList, in that
       // order. It decodes IOErrorException from the reply when the id matches.
       org.omg.CORBA.portable.OutputStream $out = _request ("saveMessageList", true);
       $out.write_string (messageFilePath);
       $out.write_ulong (firstMesgOffset);
       $out.write_ulong (maxNumMesg);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/IOErrorException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.IOErrorExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       saveMessageList (messageFilePath, firstMesgOffset, maxNumMesg);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // saveMessageList

  public void subscribe (com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback, short[] ids) throws com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("subscribe", true);
       // The callback travels as an object reference, followed by the ids as a StatusBitList of
       // shorts. A BadObserveTypeException from the server is decoded; any other user exception
       // becomes MARSHAL.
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
    "IDL:LogDef/Log:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  public String[] _ids ()
  {
    // Returns a copy so callers cannot alter the shared static array. The array lists both the Log
    // id and the RegisterDef id.
    return (String[])__ids.clone ();
  }

  /**
   * Restores a deserialized proxy from the string written by writeObject. A temporary ORB turns
   * the string back into an object, this proxy adopts that object's delegate, and the finally
   * block destroys the ORB even if the conversion fails.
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
   * Serializes the proxy as its stringified object reference. writeUTF limits that string to 65535
   * encoded bytes, and the temporary ORB used for the conversion is destroyed afterwards.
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
} // class _LogStub
