/*
 * Forwards each View operation to a remote object through the stub's delegate, using one pattern
 * throughout: _request opens a request with the operation name, the arguments are written in
 * declaration order with the CTCommonDef and ObserveM helpers, _invoke sends it and waits, and the
 * reply is read with the matching helper. In every method the finally block releases whatever
 * reply stream was obtained, normal or exceptional. A user exception is decoded only when the
 * operation declares it; any other arrives as MARSHAL carrying its repository ID.
 * RemarshalException makes the method call itself again with the same arguments, and Java
 * serialization stores the stub as a stringified object reference.
 */
package com.elnerix.analysis.stubs.ViewGenDef;


/**
 * Client-side proxy for the View remote interface: each method marshals its arguments,
 * sends the request and unmarshals the reply or rethrows the user exception it carries.
 */
public class _ViewStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnerix.analysis.stubs.ViewGenDef.View
{

  /**
   * Sends no arguments and reads the reply as a sequence of byte strings, one byte[] per element.
   */
  public byte[][] getFieldLabels ()
  {
    // Declared outside the try and starting at null so the finally block can release it; when the
    // call fails before a reply exists, null is what gets released.
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       // The true flag marks the request as expecting a reply, so _invoke waits for the server's
       // answer instead of returning at once.
       org.omg.CORBA.portable.OutputStream $out = _request ("getFieldLabels", true);
       $in = _invoke ($out);
       byte[][] $result = com.elnerix.analysis.stubs.CTCommonDef.UStringListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       // The exception's stream is stored in $in so the finally block releases it even though a
       // new exception is thrown below.
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // This operation declares no user exception, so any the server raises is reported as
       // MARSHAL with the exception's repository ID as its message.
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // RemarshalException asks for the request to be rebuilt and sent again; calling the method
       // again does that with a fresh output stream.
       return getFieldLabels ();
    } finally {
        _releaseReply ($in);
    }
  } // getFieldLabels

  public short[] labelsToIDs (byte[][] fieldLabels)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("labelsToIDs", true);
       // Arguments go onto the stream after _request and before _invoke, in the order the server
       // reads them.
       com.elnerix.analysis.stubs.CTCommonDef.UStringListHelper.write ($out, fieldLabels);
       $in = _invoke ($out);
       // The reply is a sequence of 16-bit IDL shorts.
       short[] $result = com.elnerix.analysis.stubs.CTCommonDef.ShortListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return labelsToIDs (fieldLabels);
    } finally {
        _releaseReply ($in);
    }
  } // labelsToIDs

  /**
   * Writes two short sequences and one byte string, in that order; there is no result, so a normal
   * reply only confirms completion.
   */
  public void setSortFilter (short[] sortByIDs, short[] visibleOrderIDs, byte[] regExpFilter) throws com.elnerix.analysis.stubs.ViewGenDef.error
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setSortFilter", true);
       com.elnerix.analysis.stubs.CTCommonDef.ShortListHelper.write ($out, sortByIDs);
       com.elnerix.analysis.stubs.CTCommonDef.ShortListHelper.write ($out, visibleOrderIDs);
       com.elnerix.analysis.stubs.CTCommonDef.UStringHelper.write ($out, regExpFilter);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // Only the ViewGenDef error ID is decoded; errorHelper.read begins by reading that same ID,
       // so the stream is passed on unread.
       if (_id.equals ("IDL:ViewGenDef/error:1.0"))
          throw com.elnerix.analysis.stubs.ViewGenDef.errorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // The void operations retry the same way, then return.
       setSortFilter (sortByIDs, visibleOrderIDs, regExpFilter);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setSortFilter

  /**
   * Same as setSortFilter without the byte-string filter argument, with the same declared error.
   */
  public void setSort (short[] sortByIDs, short[] visibleOrderIDs) throws com.elnerix.analysis.stubs.ViewGenDef.error
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setSort", true);
       com.elnerix.analysis.stubs.CTCommonDef.ShortListHelper.write ($out, sortByIDs);
       com.elnerix.analysis.stubs.CTCommonDef.ShortListHelper.write ($out, visibleOrderIDs);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ViewGenDef/error:1.0"))
          throw com.elnerix.analysis.stubs.ViewGenDef.errorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setSort (sortByIDs, visibleOrderIDs);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setSort

  public int getSize ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getSize", true);
       $in = _invoke ($out);
       // An IDL long is 32 bits, so it maps to a Java int.
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getSize ();
    } finally {
        _releaseReply ($in);
    }
  } // getSize

  /**
   * Sends one byte string and reads back a single 32-bit value.
   */
  public int find (byte[] userString)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("find", true);
       com.elnerix.analysis.stubs.CTCommonDef.UStringHelper.write ($out, userString);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return find (userString);
    } finally {
        _releaseReply ($in);
    }
  } // find

  public int[] findAll (byte[] userString)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("findAll", true);
       com.elnerix.analysis.stubs.CTCommonDef.UStringHelper.write ($out, userString);
       $in = _invoke ($out);
       // LongListHelper reads a sequence of IDL longs into an int array.
       int[] $result = com.elnerix.analysis.stubs.CTCommonDef.LongListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return findAll (userString);
    } finally {
        _releaseReply ($in);
    }
  } // findAll

  /**
   * start and numRecs go out as two 32-bit longs; the reply is a sequence of byte-string
   * sequences, read by UStringList2DHelper into three nested levels of byte arrays.
   */
  public byte[][][] getRecList (int start, int numRecs)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getRecList", true);
       $out.write_long (start);
       $out.write_long (numRecs);
       $in = _invoke ($out);
       byte[][][] $result = com.elnerix.analysis.stubs.CTCommonDef.UStringList2DHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getRecList (start, numRecs);
    } finally {
        _releaseReply ($in);
    }
  } // getRecList

  /**
   * Takes the same start and count pair as getRecList but reads back a flat sequence of byte
   * strings.
   */
  public byte[][] getUserStringList (int start, int numRecs)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getUserStringList", true);
       $out.write_long (start);
       $out.write_long (numRecs);
       $in = _invoke ($out);
       byte[][] $result = com.elnerix.analysis.stubs.CTCommonDef.UStringListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getUserStringList (start, numRecs);
    } finally {
        _releaseReply ($in);
    }
  } // getUserStringList

  /**
   * Same range pair, with the count named numIDs; the reply is a sequence of 32-bit values.
   */
  public int[] getIDList (int start, int numIDs)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getIDList", true);
       $out.write_long (start);
       $out.write_long (numIDs);
       $in = _invoke ($out);
       int[] $result = com.elnerix.analysis.stubs.CTCommonDef.LongListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getIDList (start, numIDs);
    } finally {
        _releaseReply ($in);
    }
  } // getIDList

  /**
   * Among the range queries this one alone declares the ViewGenDef error; its reply is a sequence
   * of SourceFileInfo structures read by SourceFileInfoListHelper.
   */
  public com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo[] getSourceFileInfoList (int start, int numRecs) throws com.elnerix.analysis.stubs.ViewGenDef.error
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getSourceFileInfoList", true);
       $out.write_long (start);
       $out.write_long (numRecs);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo[] $result = com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfoListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ViewGenDef/error:1.0"))
          throw com.elnerix.analysis.stubs.ViewGenDef.errorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getSourceFileInfoList (start, numRecs);
    } finally {
        _releaseReply ($in);
    }
  } // getSourceFileInfoList

  /**
   * Carries no arguments and no result; a reply only confirms that the server handled the request.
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
   * Writes the callback as an object reference through CallbackObjDefHelper, then the ids as a
   * StatusBitList of shorts.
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
       // The declared exception here comes from the ExceptionM module, so its repository ID, not
       // the ViewGenDef one, selects the decoder.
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
    "IDL:ViewGenDef/View:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Returns a copy so callers can't change the shared static array; the two IDs name the View and
   * ObserveM RegisterDef interfaces this stub reports.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  /**
   * Rebuilds the stub from the single UTF string that writeObject stores.
   */
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
     String str = s.readUTF ();
     String[] args = null;
     java.util.Properties props = null;
     // Null arguments and properties give an ORB with default settings, made for this call alone.
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     org.omg.CORBA.Object obj = orb.string_to_object (str);
     // Only the parsed reference's delegate is kept, so later calls on this stub go through it.
     org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
     _set_delegate (delegate);
   } finally {
     // The temporary ORB is destroyed whether or not the string parsed.
     orb.destroy() ;
   }
  }

  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
     String[] args = null;
     java.util.Properties props = null;
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     // object_to_string turns this stub's reference into its stringified form.
     String str = orb.object_to_string (this);
     // writeUTF holds at most 65535 encoded bytes, which bounds the reference string.
     s.writeUTF (str);
   } finally {
     orb.destroy() ;
   }
  }
} // class _ViewStub
