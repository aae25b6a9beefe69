/*
 * Forwards each configuration operation of a remote simulator collection object over CORBA. Each
 * method opens a request named after itself, writes its arguments in declared order, invokes it
 * and reads the typed reply. A user exception raised by the server arrives as an
 * ApplicationException, and its repository ID picks the helper that rebuilds the matching Java
 * exception; any ID a method does not list becomes an unchecked MARSHAL. A RemarshalException
 * makes the method call itself again with the same arguments, and every path releases the reply
 * stream in finally. The stub can also be Java-serialized as the text form of its object
 * reference.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;


/**
 * Client-side proxy for the SC_Sim_Collection_ConfigDef remote interface: each method marshals its arguments,
 * sends the request and unmarshals the reply or rethrows the user exception it carries.
 */
public class _SC_Sim_Collection_ConfigDefStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnerix.analysis.stubs.SC_ConfigM.SC_Sim_Collection_ConfigDef
{

  /**
   * Sends the flag as a single CORBA boolean and reads nothing back. DataException and NotStopped
   * are the two user exceptions this setter decodes from a failed reply.
   */
  public void setProfilerEnabled (boolean profilerEnabled) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    // $in starts as null so the finally block can release whichever reply stream was obtained,
    // whether from _invoke or from the exception, without tracking which path set it.
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       // Passing true asks for a response, so _invoke waits for the server's reply and exceptions
       // raised remotely reach this caller instead of being dropped.
       org.omg.CORBA.portable.OutputStream $out = _request ("setProfilerEnabled", true);
       $out.write_boolean (profilerEnabled);
       // The method returns nothing, but the reply stream is still kept in $in so that finally can
       // release it.
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       // The exception's stream holds the marshalled body of the user exception, so the helper
       // below reads its fields directly from it.
       $in = $ex.getInputStream ();
       // The repository ID chooses the branch. For example, "IDL:ExceptionM/NotStopped:1.0"
       // selects NotStoppedHelper, while any other ID is rethrown as MARSHAL with that ID as its
       // message.
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // On a remarshal request the method recurses with the same argument, which rebuilds and
       // resends the whole request. Retries continue for as long as the ORB keeps signalling
       // remarshal.
       setProfilerEnabled (profilerEnabled);
       return;
    } finally {
        // Runs after success, after each rethrow and after a retry returns, so the stream obtained
        // on this attempt is handed back to the ORB exactly once.
        _releaseReply ($in);
    }
  } // setProfilerEnabled

  /**
   * Sends no arguments and decodes one boolean from the reply. Although it only reads, this query
   * can still fail with DataException or NotStopped.
   */
  public boolean getProfilerEnabled () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getProfilerEnabled", true);
       $in = _invoke ($out);
       // The value has to be read before finally releases the stream, so it is stored in a local
       // first and then returned.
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
       // The retry's result is returned directly, so the caller receives the value from whichever
       // attempt succeeded.
       return getProfilerEnabled ();
    } finally {
        _releaseReply ($in);
    }
  } // getProfilerEnabled

  /**
   * Uses the same request shape as the profiler setter: one boolean goes out, nothing comes back,
   * and DataException or NotStopped is decoded on failure.
   */
  public void setSeparateInterrupts (boolean separateInterrupts) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setSeparateInterrupts", true);
       // The server reads arguments in declared order, and here the single boolean is the whole
       // request body.
       $out.write_boolean (separateInterrupts);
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
       // Recursing re-marshals separateInterrupts from scratch, because the previous output stream
       // cannot be reused.
       setSeparateInterrupts (separateInterrupts);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setSeparateInterrupts

  /**
   * Returns the server's current value of this flag, read as the only item in the reply.
   */
  public boolean getSeparateInterrupts () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getSeparateInterrupts", true);
       $in = _invoke ($out);
       // The boolean is taken from the reply before finally releases the stream.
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
       return getSeparateInterrupts ();
    } finally {
        _releaseReply ($in);
    }
  } // getSeparateInterrupts

  /**
   * Sends one boolean and, like the other boolean setters above, decodes DataException and
   * NotStopped.
   */
  public void setDisableInternalLibs (boolean disableInternalLibs) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setDisableInternalLibs", true);
       // The flag is written as-is, and no inversion happens on this side of the wire.
       $out.write_boolean (disableInternalLibs);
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
       // A retry sends the same disableInternalLibs value again.
       setDisableInternalLibs (disableInternalLibs);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setDisableInternalLibs

  /**
   * Reads the flag back, or fails with one of the two decoded user exceptions or with MARSHAL for
   * any other ID.
   */
  public boolean getDisableInternalLibs () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getDisableInternalLibs", true);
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
       return getDisableInternalLibs ();
    } finally {
        _releaseReply ($in);
    }
  } // getDisableInternalLibs

  /**
   * One boolean goes out and nothing comes back. DataException and NotStopped are the decoded
   * failures.
   */
  public void setAutoAcquireImage (boolean autoAcquireImage) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setAutoAcquireImage", true);
       // The whole payload is this one boolean.
       $out.write_boolean (autoAcquireImage);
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
       setAutoAcquireImage (autoAcquireImage);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setAutoAcquireImage

  /**
   * Returns the stored flag as a boolean decoded from the reply.
   */
  public boolean getAutoAcquireImage () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getAutoAcquireImage", true);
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
       return getAutoAcquireImage ();
    } finally {
        _releaseReply ($in);
    }
  } // getAutoAcquireImage

  /**
   * Sends one boolean, and failures are decoded the same way as in the other flag setters.
   */
  public void setBackupEld (boolean backupEld) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setBackupEld", true);
       // The flag is the only argument, written before _invoke sends the request.
       $out.write_boolean (backupEld);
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
       setBackupEld (backupEld);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setBackupEld

  /**
   * Reads one boolean back. Because this getter declares DataException and NotStopped, those IDs
   * are decoded rather than turned into MARSHAL.
   */
  public boolean getBackupEld () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getBackupEld", true);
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
       return getBackupEld ();
    } finally {
        _releaseReply ($in);
    }
  } // getBackupEld

  /**
   * Declares no checked exceptions, so any user exception the server returns cannot map to a Java
   * type here and always surfaces as MARSHAL.
   */
  public void setUpdatePolicy (com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy policy)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setUpdatePolicy", true);
       // The policy is an IDL-defined type rather than a primitive, so its encoding is delegated
       // to UpdatePolicyHelper.
       com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicyHelper.write ($out, policy);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // No ID is compared here, so every user exception reply becomes MARSHAL carrying the
       // received ID.
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setUpdatePolicy (policy);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setUpdatePolicy

  /**
   * Decodes the reply with UpdatePolicyHelper, which must mirror the write used by
   * setUpdatePolicy.
   */
  public com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy getUpdatePolicy ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getUpdatePolicy", true);
       $in = _invoke ($out);
       // Decoding has to finish before finally releases the reply stream.
       com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy $result = com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicyHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getUpdatePolicy ();
    } finally {
        _releaseReply ($in);
    }
  } // getUpdatePolicy

  /**
   * Only DataException is decoded. A NotStopped reply would reach the caller as MARSHAL, because
   * this method does not check for that ID.
   */
  public void setUpdateMethod (com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod updMethod) throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setUpdateMethod", true);
       // The method value is encoded by its helper, just as the policy is in setUpdatePolicy.
       com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethodHelper.write ($out, updMethod);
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
       setUpdateMethod (updMethod);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setUpdateMethod

  /**
   * Reads the update method back with the matching helper. Any user exception becomes MARSHAL.
   */
  public com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod getUpdateMethod ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getUpdateMethod", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod $result = com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethodHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getUpdateMethod ();
    } finally {
        _releaseReply ($in);
    }
  } // getUpdateMethod

  /**
   * Sends one integer. Only DataException is decoded.
   */
  public void setAutoUpdateInterval (int interval) throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setAutoUpdateInterval", true);
       // A Java int maps to the 32-bit IDL long, so write_long carries the full int range without
       // narrowing; for example, 5000 goes out as the same 32-bit integer.
       $out.write_long (interval);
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
       setAutoUpdateInterval (interval);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setAutoUpdateInterval

  /**
   * Declares no user exceptions, so every failed reply becomes MARSHAL.
   */
  public int getAutoUpdateInterval ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getAutoUpdateInterval", true);
       $in = _invoke ($out);
       // read_long returns the 32-bit IDL long as a Java int, which mirrors the write_long in the
       // setter.
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getAutoUpdateInterval ();
    } finally {
        _releaseReply ($in);
    }
  } // getAutoUpdateInterval

  /**
   * NotStopped is the only decoded exception here, while the matching getter decodes only
   * DataException.
   */
  public void setAutoUploadMeasurement (boolean onoff) throws com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setAutoUploadMeasurement", true);
       // onoff is sent as one boolean.
       $out.write_boolean (onoff);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setAutoUploadMeasurement (onoff);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setAutoUploadMeasurement

  /**
   * Any user exception other than DataException is reported as MARSHAL.
   */
  public boolean getAutoUploadMeasurement () throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getAutoUploadMeasurement", true);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getAutoUploadMeasurement ();
    } finally {
        _releaseReply ($in);
    }
  } // getAutoUploadMeasurement

  /**
   * Sends the whole list of file names in one request. Only NotStopped is decoded.
   */
  public void setTargetImages (String[] filenames) throws com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setTargetImages", true);
       // The String[] is encoded by StringListHelper, whose read in getTargetImages must mirror
       // this write.
       com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.write ($out, filenames);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setTargetImages (filenames);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setTargetImages

  /**
   * Returns the list decoded by StringListHelper. DataException is the only decoded failure.
   */
  public String[] getTargetImages () throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getTargetImages", true);
       $in = _invoke ($out);
       // The array is built from the reply stream before that stream is released.
       String[] $result = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getTargetImages ();
    } finally {
        _releaseReply ($in);
    }
  } // getTargetImages

  /**
   * Returns nothing, so a rejection reaches the caller only as a thrown DataException, or as
   * MARSHAL for an unknown ID.
   */
  public void validateTargetImages (String[] filenames) throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("validateTargetImages", true);
       // The list is encoded the same way as in setTargetImages.
       com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.write ($out, filenames);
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
       validateTargetImages (filenames);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // validateTargetImages

  /**
   * Writes two booleans: applyTgtConfig first, then firstRunOnly.
   */
  public void setTgtConfigureOnRun (boolean applyTgtConfig, boolean firstRunOnly) throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setTgtConfigureOnRun", true);
       $out.write_boolean (applyTgtConfig);
       // Both arguments share the same wire type, so swapping these two writes would silently swap
       // their meaning on the server without any marshalling error.
       $out.write_boolean (firstRunOnly);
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
       // The retry preserves the argument order of the original call.
       setTgtConfigureOnRun (applyTgtConfig, firstRunOnly);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setTgtConfigureOnRun

  /**
   * Also writes two booleans in parameter order, startMeasurement then firstRunOnly. Only
   * DataException is decoded.
   */
  public void setStartMeasurementOnRun (boolean startMeasurement, boolean firstRunOnly) throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setStartMeasurementOnRun", true);
       $out.write_boolean (startMeasurement);
       // As in setTgtConfigureOnRun, the server can tell these values apart only by their
       // position.
       $out.write_boolean (firstRunOnly);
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
       setStartMeasurementOnRun (startMeasurement, firstRunOnly);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setStartMeasurementOnRun

  /**
   * Sends freq as a 32-bit IDL long. DataException is the only decoded failure.
   */
  public void setConfigClockRate (int freq) throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setConfigClockRate", true);
       // The int value is written unchanged, with no unit conversion here.
       $out.write_long (freq);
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
       setConfigClockRate (freq);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setConfigClockRate

  /**
   * Has no declared exceptions, so all user exceptions become MARSHAL.
   */
  public int getConfigClockRate ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getConfigClockRate", true);
       $in = _invoke ($out);
       // Reads the 32-bit value that mirrors the write in setConfigClockRate.
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getConfigClockRate ();
    } finally {
        _releaseReply ($in);
    }
  } // getConfigClockRate

  /**
   * Sends one string. Only DataException is decoded.
   */
  public void setExeFile (String exefile) throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setExeFile", true);
       // The file name travels as an IDL string, the only argument of this request.
       $out.write_string (exefile);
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
       setExeFile (exefile);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setExeFile

  /**
   * Sends one boolean. DataException is decoded, and anything else becomes MARSHAL.
   */
  public void setAutoCollect (boolean collect) throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setAutoCollect", true);
       $out.write_boolean (collect);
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
       setAutoCollect (collect);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setAutoCollect

  /**
   * Unlike its setter, this getter declares no user exceptions, so every failed reply becomes
   * MARSHAL.
   */
  public boolean getAutoCollect ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getAutoCollect", true);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getAutoCollect ();
    } finally {
        _releaseReply ($in);
    }
  } // getAutoCollect

  /**
   * Reads a single string from the reply. Any user exception becomes MARSHAL.
   */
  public String getGUID ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getGUID", true);
       $in = _invoke ($out);
       // read_string consumes the string from the reply before the stream is released.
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
   * Returns the owner as decoded by DataSourceDefHelper from the reply. This method declares no
   * user exceptions.
   */
  public com.elnerix.analysis.stubs.DataSourceM.DataSourceDef getOwner ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getOwner", true);
       $in = _invoke ($out);
       // Decoding is delegated to the helper because the result is an IDL-defined type.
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
   * Sends the silent flag and returns the boolean the server replies with. Every user exception is
   * reported as MARSHAL.
   */
  public boolean validate (boolean silent)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("validate", true);
       // silent is the only argument written before the request is sent.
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
   * Registers a callback for a list of ids. BadObserveTypeException is the only user exception
   * decoded.
   */
  public void subscribe (com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback, short[] ids) throws com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("subscribe", true);
       // The callback is written before the id list, to match the operation's parameter order.
       com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.write ($out, callback);
       // The short[] is encoded by StatusBitListHelper.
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
       // A retry sends the same callback and id array again.
       subscribe (callback, ids);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // subscribe

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:SC_ConfigM/SC_Sim_Collection_ConfigDef:1.0", 
    "IDL:ConfigM/Collection_ConfigDef:1.0", 
    "IDL:ConfigM/ConfigDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Returns the four repository IDs listed in __ids, this interface's own first. A clone is
   * returned so callers cannot change the shared static array.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  /**
   * Java deserialization hook that rebuilds the stub from the text written by writeObject.
   */
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
     // The stream must hold the string written by writeUTF in writeObject, because the two methods
     // are paired.
     String str = s.readUTF ();
     String[] args = null;
     java.util.Properties props = null;
     // A fresh ORB is initialized with no arguments or properties to turn the string back into an
     // object.
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     org.omg.CORBA.Object obj = orb.string_to_object (str);
     // The parsed object is cast to ObjectImpl and its delegate is adopted, so calls on this
     // instance go through that delegate.
     org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
     _set_delegate (delegate);
   } finally {
     // The temporary ORB is destroyed in finally whether or not parsing succeeded.
     orb.destroy() ;
   }
  }

  /**
   * Java serialization hook that stores the stub as the text form of its object reference, not as
   * its fields.
   */
  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
     String[] args = null;
     java.util.Properties props = null;
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     // object_to_string encodes this stub's reference. The result is written with writeUTF so
     // readObject can read it back with readUTF.
     String str = orb.object_to_string (this);
     s.writeUTF (str);
   } finally {
     orb.destroy() ;
   }
  }
} // class _SC_Sim_Collection_ConfigDefStub
