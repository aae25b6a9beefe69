/*
 * Client-side proxy for a remote configuration object: each public method packs its arguments into
 * a request named after itself, sends it through the delegate it inherits, and turns the reply
 * back into a Java value or exception. A setter writes one value and reads nothing back. A getter
 * writes nothing and reads one value from the reply. Every call resets the reply stream to null,
 * keeps it in a local variable and hands it back to the ORB in a finally block, so no state is
 * shared between calls beyond the delegate. Java serialization stores the stub as a stringified
 * object reference and rebuilds its delegate from that string.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

/**
 * Holds no fields of its own besides the static id list; the target object, transport and
 * connection all live in the delegate reached through the inherited _request, _invoke and
 * _releaseReply calls, so a stub without a delegate cannot make any of these calls.
 */
public class _VTB_ConfigDefStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnerix.analysis.stubs.SC3400_ConfigM.VTB_ConfigDef
{

  /**
   * Sends the boolean to the remote object and waits for the server to finish, even though nothing
   * comes back; the server can refuse with DataException or NotStopped, which arrive as user
   * exceptions and are rethrown as their Java types.
   */
  public void setVTBEnable (boolean vtben) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
{
    // Starts as null so the finally block can release safely when the request fails before any
    // reply stream exists.
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      // The second argument true asks for a two-way call, so the invoke below blocks until the
      // server replies or raises an exception.
      org.omg.CORBA.portable.OutputStream $out = _request ("setVTBEnable", true);
      $out.write_boolean (vtben);
      // The argument must be fully written before this call, because invoking sends the buffer as
      // it stands; a reply that carries a user exception comes back as ApplicationException
      // instead of a normal return.
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      // The reply stream is now positioned at the exception body, and it is stored in $in so the
      // finally block releases this stream too.
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      // The repository id picks the helper that can decode the body; an id matching neither
      // declared exception cannot be read into a Java type, so it surfaces as MARSHAL carrying
      // that id as its message.
      if ($id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
      else if ($id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL (
          $id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      // RemarshalException means the ORB wants the same request built and sent again, so the
      // method calls itself with the unchanged argument; each retry is a new stack frame and
      // nothing in this code caps how many happen.
      setVTBEnable (vtben);
      return; 
    } finally {
      // Runs on success, on every thrown exception and after a retry returns, handing the reply
      // buffer back to the ORB; $in is still null if invoke threw before a reply arrived.
      _releaseReply ($in);
    }
  } // setVTBEnable

  /**
   * Reads the current flag from the remote object; the request body is empty, so the whole
   * exchange rests on the operation name alone.
   */
  public boolean getVTBEnable () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
{
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getVTBEnable", true);
      $in = _invoke ($out);
      // The value must be read before returning, because the finally block releases the reply
      // stream right after.
      boolean $result = $in.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if ($id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
      else if ($id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL (
          $id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      // The retried call's own result is returned, so a getter that needed a resend still yields
      // the server's value.
      return getVTBEnable ();
    } finally {
      _releaseReply ($in);
    }
  } // getVTBEnable

  /**
   * Sends a string to the remote object under the same declared exceptions as the other setters.
   */
  public void setTargetProc (String targetProc) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
{
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("setTargetProc", true);
      // Written as an IDL string, so its encoding on the wire follows the output stream's rules.
      $out.write_string (targetProc);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if ($id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
      else if ($id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL (
          $id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      setTargetProc (targetProc);
      return; 
    } finally {
      _releaseReply ($in);
    }
  } // setTargetProc

  /**
   * Returns the string the server writes back.
   */
  public String getTargetProc () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
{
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getTargetProc", true);
      $in = _invoke ($out);
      // read_string decodes the IDL string the server wrote into a Java String.
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if ($id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
      else if ($id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL (
          $id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getTargetProc ();
    } finally {
      _releaseReply ($in);
    }
  } // getTargetProc

  /**
   * Sends the start address in the Address form defined by AddressHelper; the stub does not check
   * the array's length or contents, so any check is left to the helper or the server.
   */
  public void setVTBStartAddress (byte[] addr) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
{
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("setVTBStartAddress", true);
      // AddressHelper decides how the byte array is laid out on the wire, and the getter uses the
      // same helper to read it back, so both must agree.
      com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper.write ($out, addr);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if ($id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
      else if ($id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL (
          $id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      setVTBStartAddress (addr);
      return; 
    } finally {
      _releaseReply ($in);
    }
  } // setVTBStartAddress

  /**
   * Returns a new byte array decoded from the reply, not a view shared with other calls.
   */
  public byte[] getVTBStartAddress () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
{
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getVTBStartAddress", true);
      $in = _invoke ($out);
      // Decoded with the same helper the setter uses to write, so the two sides round-trip.
      byte[] $result = com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if ($id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
      else if ($id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL (
          $id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getVTBStartAddress ();
    } finally {
      _releaseReply ($in);
    }
  } // getVTBStartAddress

  /**
   * Same exchange as the start-address setter under a different operation name; the stub does not
   * compare the end address with the start.
   */
  public void setVTBEndAddress (byte[] addr) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
{
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("setVTBEndAddress", true);
      // The end address is written with AddressHelper, just like the start address.
      com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper.write ($out, addr);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if ($id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
      else if ($id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL (
          $id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      setVTBEndAddress (addr);
      return; 
    } finally {
      _releaseReply ($in);
    }
  } // setVTBEndAddress

  /**
   * Reads back the end address in the Address form.
   */
  public byte[] getVTBEndAddress () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
{
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getVTBEndAddress", true);
      $in = _invoke ($out);
      byte[] $result = com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if ($id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
      else if ($id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL (
          $id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getVTBEndAddress ();
    } finally {
      _releaseReply ($in);
    }
  } // getVTBEndAddress

  /**
   * The GlobalOp value is written by its helper, so how it is encoded depends on that helper.
   */
  public void setVTBGlobalOp (com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.GlobalOp gop) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
{
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("setVTBGlobalOp", true);
      // Passing a value the helper cannot write fails here, before anything is sent.
      com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.GlobalOpHelper.write ($out, gop);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if ($id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
      else if ($id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL (
          $id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      setVTBGlobalOp (gop);
      return; 
    } finally {
      _releaseReply ($in);
    }
  } // setVTBGlobalOp

  /**
   * Decodes the reply into a GlobalOp through the matching helper.
   */
  public com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.GlobalOp getVTBGlobalOp () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
{
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getVTBGlobalOp", true);
      $in = _invoke ($out);
      com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.GlobalOp $result = com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.GlobalOpHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if ($id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
      else if ($id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL (
          $id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getVTBGlobalOp ();
    } finally {
      _releaseReply ($in);
    }
  } // getVTBGlobalOp

  /**
   * Sends a BurstSize value through its helper; which sizes are valid is left to the server, which
   * can reply with DataException.
   */
  public void setVTBBurstSize (com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.BurstSize bs) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
{
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("setVTBBurstSize", true);
      com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.BurstSizeHelper.write ($out, bs);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if ($id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
      else if ($id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL (
          $id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      setVTBBurstSize (bs);
      return; 
    } finally {
      _releaseReply ($in);
    }
  } // setVTBBurstSize

  /**
   * Returns the burst size the server reports, decoded by BurstSizeHelper.
   */
  public com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.BurstSize getVTBBurstSize () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
{
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getVTBBurstSize", true);
      $in = _invoke ($out);
      com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.BurstSize $result = com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.BurstSizeHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if ($id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
      else if ($id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL (
          $id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getVTBBurstSize ();
    } finally {
      _releaseReply ($in);
    }
  } // getVTBBurstSize

  /**
   * Sends a WriteMode value, following the same setter pattern as the other enumerated settings.
   */
  public void setWriteMode (com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.WriteMode wm) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
{
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("setWriteMode", true);
      com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.WriteModeHelper.write ($out, wm);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if ($id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
      else if ($id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL (
          $id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      setWriteMode (wm);
      return; 
    } finally {
      _releaseReply ($in);
    }
  } // setWriteMode

  /**
   * Returns the write mode decoded by WriteModeHelper from the reply.
   */
  public com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.WriteMode getWriteMode () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
{
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getWriteMode", true);
      $in = _invoke ($out);
      com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.WriteMode $result = com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.WriteModeHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if ($id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
      else if ($id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL (
          $id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getWriteMode ();
    } finally {
      _releaseReply ($in);
    }
  } // getWriteMode

  /**
   * Sends a third address using the same AddressHelper encoding as the start and end addresses.
   */
  public void setVTBTraceEventRequestAddress (byte[] addr) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
{
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("setVTBTraceEventRequestAddress", true);
      com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper.write ($out, addr);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if ($id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
      else if ($id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL (
          $id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      setVTBTraceEventRequestAddress (addr);
      return; 
    } finally {
      _releaseReply ($in);
    }
  } // setVTBTraceEventRequestAddress

  /**
   * Reads the trace-event request address back in Address form.
   */
  public byte[] getVTBTraceEventRequestAddress () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
{
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getVTBTraceEventRequestAddress", true);
      $in = _invoke ($out);
      byte[] $result = com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if ($id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
      else if ($id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL (
          $id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getVTBTraceEventRequestAddress ();
    } finally {
      _releaseReply ($in);
    }
  } // getVTBTraceEventRequestAddress

  /**
   * Sends a single boolean, just like setVTBEnable, under its own operation name.
   */
  public void setVTBPrivilegeMode (boolean pm) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
{
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("setVTBPrivilegeMode", true);
      $out.write_boolean (pm);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if ($id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
      else if ($id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL (
          $id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      setVTBPrivilegeMode (pm);
      return; 
    } finally {
      _releaseReply ($in);
    }
  } // setVTBPrivilegeMode

  /**
   * Reads a single boolean from the reply.
   */
  public boolean getVTBPrivilegeMode () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
{
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getVTBPrivilegeMode", true);
      $in = _invoke ($out);
      boolean $result = $in.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if ($id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
      else if ($id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL (
          $id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getVTBPrivilegeMode ();
    } finally {
      _releaseReply ($in);
    }
  } // getVTBPrivilegeMode

  /**
   * Writes the ChipSelect value through its helper before invoking.
   */
  public void setVTBChipSelect (com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.ChipSelect cs) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
{
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("setVTBChipSelect", true);
      com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.ChipSelectHelper.write ($out, cs);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if ($id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
      else if ($id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL (
          $id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      setVTBChipSelect (cs);
      return; 
    } finally {
      _releaseReply ($in);
    }
  } // setVTBChipSelect

  /**
   * Decodes a ChipSelect from the reply with the matching helper.
   */
  public com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.ChipSelect getVTBChipSelect () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
{
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getVTBChipSelect", true);
      $in = _invoke ($out);
      com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.ChipSelect $result = com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.ChipSelectHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if ($id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
      else if ($id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL (
          $id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getVTBChipSelect ();
    } finally {
      _releaseReply ($in);
    }
  } // getVTBChipSelect

  /**
   * Sends one boolean flag under the operation name setVTBShare.
   */
  public void setVTBShare (boolean sh) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
{
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("setVTBShare", true);
      $out.write_boolean (sh);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if ($id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
      else if ($id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL (
          $id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      setVTBShare (sh);
      return; 
    } finally {
      _releaseReply ($in);
    }
  } // setVTBShare

  /**
   * Returns the boolean the server writes back for this flag.
   */
  public boolean getVTBShare () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
{
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getVTBShare", true);
      $in = _invoke ($out);
      boolean $result = $in.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if ($id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
      else if ($id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL (
          $id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getVTBShare ();
    } finally {
      _releaseReply ($in);
    }
  } // getVTBShare

  /**
   * Declares no user exceptions, so every ApplicationException, whatever its id, becomes MARSHAL;
   * callers see only system exceptions.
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
      // The id is kept only to label the MARSHAL exception; the exception body in $in is not
      // decoded.
      String $id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (
        $id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getGUID ();
    } finally {
      _releaseReply ($in);
    }
  } // getGUID

  /**
   * Returns a reference to another remote object, built by DataSourceDefHelper from the object
   * reference in the reply; calls on the result are further remote calls.
   */
  public com.elnerix.analysis.stubs.DataSourceM.DataSourceDef getOwner ()
{
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getOwner", true);
      $in = _invoke ($out);
      // The helper decodes an object reference, not a copy of its state.
      com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (
        $id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getOwner ();
    } finally {
      _releaseReply ($in);
    }
  } // getOwner

  /**
   * Sends the log flag and returns the boolean the server computes; like getGUID, no user
   * exception is declared, so any server-side exception reaches the caller as MARSHAL.
   */
  public boolean validate (boolean log)
{
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("validate", true);
      // The flag is the only argument and is written before the call, just as the other setters
      // write theirs.
      $out.write_boolean (log);
      $in = _invoke ($out);
      boolean $result = $in.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (
        $id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return validate (log);
    } finally {
      _releaseReply ($in);
    }
  } // validate

  /**
   * Registers a callback object with the server for the given observer types; the callback goes
   * over as an object reference, so the server calls back into it remotely.
   */
  public void subscribe (com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback, short[] observerTypes) throws com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException
{
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("subscribe", true);
      // The callback must be written first and the type list second, because the server reads
      // arguments in declared order.
      com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.write ($out, callback);
      // StatusBitListHelper writes the short array as a sequence, so an empty array sends an empty
      // list.
      com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.write ($out, observerTypes);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      // BadObserveTypeException is the only user exception this operation decodes; any other id
      // becomes MARSHAL.
      if ($id.equals ("IDL:ExceptionM/BadObserveTypeException:1.0"))
        throw com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL (
          $id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      // On a resend the same callback reference and the same array are written again from the
      // start.
      subscribe (callback, observerTypes);
      return; 
    } finally {
      _releaseReply ($in);
    }
  } // subscribe

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:SC3400_ConfigM/VTB_ConfigDef:1.0", 
    "IDL:SC_ConfigM/VTB_ConfigDef:1.0", 
    "IDL:ConfigM/ConfigDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0",
    };

  /**
   * Returns a clone so a caller that changes the returned array cannot alter the shared static
   * list other stubs rely on.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  /**
   * Rebuilds the stub during Java deserialization by reading the stringified reference that
   * writeObject wrote and taking the delegate of the object it resolves to.
   */
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
     // Must read exactly what writeObject wrote: one modified-UTF string and nothing else.
     String str = s.readUTF ();
     String[] args = null;
     java.util.Properties props = null;
     // Null args and properties start an ORB with default configuration, used just for this
     // conversion.
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     // Converts the string back into an object reference; a malformed string fails here, and the
     // finally block still destroys the ORB.
     org.omg.CORBA.Object obj = orb.string_to_object (str);
     // The cast assumes the ORB returns an ObjectImpl, so the stub can take its delegate directly.
     org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
     // Only the delegate is copied; the static id list is shared, so nothing else needs restoring.
     _set_delegate (delegate);
   } finally {
     orb.destroy() ;
   }
  }

  /**
   * Serializes the stub as its stringified object reference, so the stream holds a text reference
   * instead of the delegate or any connection state.
   */
  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
     String[] args = null;
     java.util.Properties props = null;
     // A temporary ORB with default settings performs the conversion and is destroyed afterwards.
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     // object_to_string needs this stub to already have a delegate; a stub that was never
     // connected cannot be turned into a string here.
     String str = orb.object_to_string (this);
     // writeUTF accepts at most 65535 bytes of encoded text, so a longer reference string throws
     // UTFDataFormatException.
     s.writeUTF (str);
   } finally {
     orb.destroy() ;
   }
  }
} // class _VTB_ConfigDefStub
