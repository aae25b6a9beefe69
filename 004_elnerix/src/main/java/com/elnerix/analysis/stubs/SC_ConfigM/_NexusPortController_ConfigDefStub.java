/*
 * Client-side proxy for NexusPortController_ConfigDef in which each method makes one remote call
 * through the ObjectImpl delegate. It creates a request under the operation name, writes the
 * argument if there is one, calls _invoke, and reads the result from the reply. The setters and
 * getters for the port-controller fields all accept DataException and NotStopped from the server.
 * The inherited operations getGUID, getOwner, validate and subscribe handle user exceptions as
 * their own declarations allow, and every other id becomes MARSHAL. RemarshalException repeats the
 * call, finally releases the reply stream, and the class ends with repository ids and
 * serialization through a stringified reference.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;


/**
 * Client-side proxy for the NexusPortController_ConfigDef remote interface: each method marshals its arguments,
 * sends the request and unmarshals the reply or rethrows the user exception it carries.
 */
public class _NexusPortController_ConfigDefStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnerix.analysis.stubs.SC_ConfigM.NexusPortController_ConfigDef
{

  /**
   * Sends bSEN as one CDR boolean and expects an empty reply.
   */
  public void setSEN (boolean bSEN) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       // true asks the ORB for a reply, which is needed for DataException or NotStopped to reach
       // the caller.
       org.omg.CORBA.portable.OutputStream $out = _request ("setSEN", true);
       $out.write_boolean (bSEN);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       // The exception's stream is kept in $in so the finally block releases it once the helper
       // has read the exception body.
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // A re-marshal request is answered by calling setSEN again, which builds a new request from
       // the same argument.
       setSEN (bSEN);
       return;
    } finally {
        // $in is still null when _invoke throws before a reply; _releaseReply receives it either
        // way.
        _releaseReply ($in);
    }
  } // setSEN

  /**
   * No arguments; the reply holds a single boolean.
   */
  public boolean getSEN () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getSEN", true);
       $in = _invoke ($out);
       // This read happens only after a normal reply, because a user exception jumps straight to
       // the catch block.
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
       return getSEN ();
    } finally {
        _releaseReply ($in);
    }
  } // getSEN

  /**
   * Same pattern as setSEN, with bTEN written as one boolean.
   */
  public void setTEN (boolean bTEN) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setTEN", true);
       $out.write_boolean (bTEN);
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
       // The retry repeats the call with the same flag.
       setTEN (bTEN);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setTEN

  /**
   * Reads one boolean from the reply of a request with no arguments.
   */
  public boolean getTEN () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getTEN", true);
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
       return getTEN ();
    } finally {
        _releaseReply ($in);
    }
  } // getTEN

  /**
   * Encodes the byte through TrigBitsHelper; getTSS decodes the reply as one raw octet.
   */
  public void setTSS (byte tss) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setTSS", true);
       // The helper comes from the Nexus_ConfigM package, so its encoding must match what getTSS
       // reads back.
       com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.TrigBitsHelper.write ($out, tss);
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
       setTSS (tss);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setTSS

  /**
   * Returns the value read as a single CDR octet; it fails with the same two user exceptions as
   * setTSS.
   */
  public byte getTSS () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getTSS", true);
       $in = _invoke ($out);
       // read_octet returns a signed Java byte, so values above 127 appear negative; for example
       // 200 is read as -56.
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
       // The retry returns the octet decoded by the repeated call.
       return getTSS ();
    } finally {
        _releaseReply ($in);
    }
  } // getTSS

  /**
   * Same layout as setTSS: one byte encoded through TrigBitsHelper under the operation name
   * setTSE.
   */
  public void setTSE (byte tse) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setTSE", true);
       // Uses the same helper as setTSS, so both fields share one wire encoding.
       com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.TrigBitsHelper.write ($out, tse);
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
       setTSE (tse);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setTSE

  /**
   * Decodes one octet from the reply, the counterpart of setTSE.
   */
  public byte getTSE () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getTSE", true);
       $in = _invoke ($out);
       // As in getTSS, the octet comes back as a signed byte.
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
       return getTSE ();
    } finally {
        _releaseReply ($in);
    }
  } // getTSE

  /**
   * Writes bTSM as one CDR boolean and returns on an empty reply.
   */
  public void setTSM (boolean bTSM) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setTSM", true);
       $out.write_boolean (bTSM);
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
       // A re-marshal request repeats setTSM with the same flag.
       setTSM (bTSM);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setTSM

  /**
   * Reads a boolean reply for a request with no arguments.
   */
  public boolean getTSM () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getTSM", true);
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
       // The retry returns the flag read by the repeated call.
       return getTSM ();
    } finally {
        _releaseReply ($in);
    }
  } // getTSM

  /**
   * Writes bTSCE as a CDR boolean; the reply carries no body.
   */
  public void setTSCE (boolean bTSCE) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setTSCE", true);
       $out.write_boolean (bTSCE);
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
       // Repeats the whole call when the ORB asks for the request to be built again.
       setTSCE (bTSCE);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setTSCE

  /**
   * Sends no arguments and reads back one boolean.
   */
  public boolean getTSCE () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getTSCE", true);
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
       return getTSCE ();
    } finally {
        _releaseReply ($in);
    }
  } // getTSCE

  /**
   * The OPCMode value is written by its helper, and getOPC reads it back with the same helper.
   */
  public void setOPC (com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCMode opc) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setOPC", true);
       // The helper comes from Nexus_ConfigM, matching the package of the OPCMode parameter type.
       com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCModeHelper.write ($out, opc);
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
       setOPC (opc);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setOPC

  /**
   * Decodes the reply with OPCModeHelper.read and returns the resulting OPCMode object.
   */
  public com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCMode getOPC () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getOPC", true);
       $in = _invoke ($out);
       // Read only after a normal reply; a user exception sends control to the catch block
       // instead.
       com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCMode $result = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCModeHelper.read ($in);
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
       return getOPC ();
    } finally {
        _releaseReply ($in);
    }
  } // getOPC

  /**
   * Writes bMCKEN as a single CDR boolean and expects an empty reply.
   */
  public void setMCKEN (boolean bMCKEN) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setMCKEN", true);
       $out.write_boolean (bMCKEN);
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
       // Repeats setMCKEN with the same flag on a re-marshal request.
       setMCKEN (bMCKEN);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setMCKEN

  /**
   * Reads one boolean from the reply; the request has no arguments.
   */
  public boolean getMCKEN () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getMCKEN", true);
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
       return getMCKEN ();
    } finally {
        _releaseReply ($in);
    }
  } // getMCKEN

  /**
   * Encodes the MCKDiv value through MCKDivHelper, the same helper getMCKDIV uses to decode it.
   */
  public void setMCKDIV (com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv div) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setMCKDIV", true);
       // The helper's encoding must match the MCKDiv type the operation declares, or the server
       // cannot decode the argument.
       com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDivHelper.write ($out, div);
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
       setMCKDIV (div);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setMCKDIV

  /**
   * Decodes an MCKDiv from the reply through MCKDivHelper.read.
   */
  public com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv getMCKDIV () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getMCKDIV", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv $result = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDivHelper.read ($in);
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
       // The retry returns the value decoded by the repeated call.
       return getMCKDIV ();
    } finally {
        _releaseReply ($in);
    }
  } // getMCKDIV

  /**
   * Sends bMSC as one CDR boolean and returns when the empty reply arrives.
   */
  public void setMSC (boolean bMSC) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setMSC", true);
       $out.write_boolean (bMSC);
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
       // A re-marshal request makes setMSC repeat itself with the same flag.
       setMSC (bMSC);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setMSC

  /**
   * Reads a single boolean from the reply.
   */
  public boolean getMSC () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getMSC", true);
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
       return getMSC ();
    } finally {
        _releaseReply ($in);
    }
  } // getMSC

  /**
   * Writes bDDREN as one boolean; the reply has no body.
   */
  public void setDDREN (boolean bDDREN) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setDDREN", true);
       $out.write_boolean (bDDREN);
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
       // Repeats setDDREN when the ORB asks for the request to be built again.
       setDDREN (bDDREN);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setDDREN

  /**
   * Request with no arguments; the reply holds one boolean.
   */
  public boolean getDDREN () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getDDREN", true);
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
       // The retry returns the flag read by the repeated call.
       return getDDREN ();
    } finally {
        _releaseReply ($in);
    }
  } // getDDREN

  /**
   * Declares no user exceptions, so an ApplicationException with any id is turned into MARSHAL.
   */
  public String getGUID ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getGUID", true);
       $in = _invoke ($out);
       // The identifier arrives as one CDR string.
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
   * Reads an object reference from the reply and converts it with DataSourceDefHelper; there are
   * no user exceptions to match.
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
   * Sends the silent flag and reads a boolean result; any user exception becomes MARSHAL.
   */
  public boolean validate (boolean silent)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("validate", true);
       // The single boolean argument is the whole request body.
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
   * Sends a callback reference and a list of short ids in one request; only
   * BadObserveTypeException is recognised, and any other id becomes MARSHAL.
   */
  public void subscribe (com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback, short[] ids) throws com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("subscribe", true);
       // The callback is written before the ids, in the operation's parameter order.
       com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.write ($out, callback);
       // StatusBitListHelper decides how the short array and its length are laid out on the wire.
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
       // The retry resends both the callback and the ids.
       subscribe (callback, ids);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // subscribe

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:SC_ConfigM/NexusPortController_ConfigDef:1.0", 
    "IDL:Nexus_ConfigM/NexusPortController_ConfigDef:1.0", 
    "IDL:ConfigM/ConfigDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * __ids lists both the SC_ConfigM and the Nexus_ConfigM forms of NexusPortController_ConfigDef,
   * followed by ConfigDef and RegisterDef; a clone is returned so the static array cannot be
   * changed through it.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  /**
   * Restores the stub from the string stored by writeObject: a temporary ORB parses it, and the
   * parsed object's delegate becomes this stub's delegate, so calls reach the same remote object.
   */
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
     String str = s.readUTF ();
     String[] args = null;
     java.util.Properties props = null;
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     org.omg.CORBA.Object obj = orb.string_to_object (str);
     // The cast expects string_to_object to return an ObjectImpl, the type that offers
     // _get_delegate.
     org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
     _set_delegate (delegate);
   } finally {
     // The temporary ORB is destroyed in finally, also when parsing fails.
     orb.destroy() ;
   }
  }

  /**
   * Writes the stub as its stringified object reference in one writeUTF record, which holds at
   * most 65535 encoded bytes, using an ORB created only for this call.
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
     // Destroying the ORB in finally releases it even if object_to_string or writeUTF throws.
     orb.destroy() ;
   }
  }
} // class _NexusPortController_ConfigDefStub
