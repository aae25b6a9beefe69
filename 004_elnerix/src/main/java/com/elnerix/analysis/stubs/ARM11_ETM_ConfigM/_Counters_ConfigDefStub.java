/*
 * The remote object configures counters by counter id. It holds a short load value and, for both
 * ENEvt and RELEvt, an event expression and two resources A and B, each with a setter and a
 * getter. It also offers getGUID, getOwner, validate and subscribe. Every method runs the same
 * steps in order: open a request that expects a reply, write the arguments in signature order,
 * invoke, read the result, then release the reply stream in finally. The only state is the
 * delegate inherited from ObjectImpl, which readObject rebuilds from a stringified reference.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;


/**
 * Client-side proxy for the Counters_ConfigDef remote interface: each method marshals its arguments,
 * sends the request and unmarshals the reply or rethrows the user exception it carries.
 */
public class _Counters_ConfigDefStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnerix.analysis.stubs.ARM11_ETM_ConfigM.Counters_ConfigDef
{

  /**
   * The counter id goes first through its helper and the short second; the server reads them in
   * that order, so swapping the writes would misread both.
   */
  public void setLoadVal (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cntId, short loadVal) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    // Stays null until a reply or exception stream exists; the finally block passes whatever it
    // holds to _releaseReply.
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       // The true flag marks a request that expects a response, so _invoke waits for the reply
       // even though this setter returns nothing.
       org.omg.CORBA.portable.OutputStream $out = _request ("setLoadVal", true);
       com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper.write ($out, cntId);
       $out.write_short (loadVal);
       // Sends the request. A normal reply returns its stream; a user exception raised by the
       // server arrives as ApplicationException instead.
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       // The exception's stream holds the marshalled user exception; keeping it in $in lets the
       // finally block release it after the helper has read it.
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // Repository ids are matched exactly, version suffix included. Only the two declared
       // exceptions are rebuilt; any other id is thrown as MARSHAL with the id as its message.
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // RemarshalException asks for the request to be sent again. The method calls itself with
       // the same arguments and builds a fresh request, so each retry adds a stack frame.
       setLoadVal (cntId, loadVal);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setLoadVal

  /**
   * Sends the counter id and reads the load value back as one short.
   */
  public short getLoadVal (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cntId) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       // The operation name selects the server method and must equal the name the server uses,
       // letter case included.
       org.omg.CORBA.portable.OutputStream $out = _request ("getLoadVal", true);
       com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper.write ($out, cntId);
       $in = _invoke ($out);
       // The result is read inside the try, before finally releases the stream, so a failed read
       // still frees the reply.
       short $result = $in.read_short ();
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
       // The retry's result is returned directly.
       return getLoadVal (cntId);
    } finally {
        _releaseReply ($in);
    }
  } // getLoadVal

  /**
   * Same pattern as setLoadVal, with the event expression marshalled by EVTEXPRHelper after the
   * counter id.
   */
  public void setENEvtFCN (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cntId, com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR evtFcn) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setENEvtFCN", true);
       com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper.write ($out, cntId);
       com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPRHelper.write ($out, evtFcn);
       $in = _invoke ($out);
       // Reaching this return means the server finished without a user exception; the empty reply
       // is still released in finally.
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
       setENEvtFCN (cntId, evtFcn);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setENEvtFCN

  /**
   * Reads the ENEvt expression of a counter; EVTEXPRHelper rebuilds it from the reply stream.
   */
  public com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR getENEvtFCN (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cntId) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getENEvtFCN", true);
       com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper.write ($out, cntId);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR $result = com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPRHelper.read ($in);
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
       // A retried getter returns whatever the new call reads.
       return getENEvtFCN (cntId);
    } finally {
        _releaseReply ($in);
    }
  } // getENEvtFCN

  /**
   * Writes resource A of the ENEvt setting; RESHelper marshals the resource after the counter id.
   */
  public void setENEvtResourceA (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cntId, com.elnerix.analysis.stubs.ARM_ConfigM.RES resource) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setENEvtResourceA", true);
       com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper.write ($out, cntId);
       com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper.write ($out, resource);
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
       setENEvtResourceA (cntId, resource);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setENEvtResourceA

  /**
   * Reads resource A of the ENEvt setting back through RESHelper.
   */
  public com.elnerix.analysis.stubs.ARM_ConfigM.RES getENEvtResourceA (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cntId) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getENEvtResourceA", true);
       com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper.write ($out, cntId);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.ARM_ConfigM.RES $result = com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper.read ($in);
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
       return getENEvtResourceA (cntId);
    } finally {
        _releaseReply ($in);
    }
  } // getENEvtResourceA

  /**
   * Like setENEvtResourceA but for resource B. Only the operation name in the request differs, and
   * it must match the server's name exactly.
   */
  public void setENEvtResourceB (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cntId, com.elnerix.analysis.stubs.ARM_ConfigM.RES resource) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setENEvtResourceB", true);
       com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper.write ($out, cntId);
       com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper.write ($out, resource);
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
       setENEvtResourceB (cntId, resource);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setENEvtResourceB

  /**
   * Reads resource B of the ENEvt setting.
   */
  public com.elnerix.analysis.stubs.ARM_ConfigM.RES getENEvtResourceB (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cntId) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getENEvtResourceB", true);
       com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper.write ($out, cntId);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.ARM_ConfigM.RES $result = com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper.read ($in);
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
       return getENEvtResourceB (cntId);
    } finally {
        _releaseReply ($in);
    }
  } // getENEvtResourceB

  /**
   * RELEvt counterpart of setENEvtFCN: the same arguments in the same order under another
   * operation name.
   */
  public void setRELEvtFCN (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cntId, com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR evtFcn) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setRELEvtFCN", true);
       com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper.write ($out, cntId);
       com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPRHelper.write ($out, evtFcn);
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
       setRELEvtFCN (cntId, evtFcn);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setRELEvtFCN

  /**
   * Reads the RELEvt expression of a counter.
   */
  public com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR getRELEvtFCN (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cntId) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getRELEvtFCN", true);
       com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper.write ($out, cntId);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR $result = com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPRHelper.read ($in);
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
       return getRELEvtFCN (cntId);
    } finally {
        _releaseReply ($in);
    }
  } // getRELEvtFCN

  /**
   * Writes resource A of the RELEvt setting.
   */
  public void setRELEvtResourceA (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cntId, com.elnerix.analysis.stubs.ARM_ConfigM.RES resource) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setRELEvtResourceA", true);
       com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper.write ($out, cntId);
       com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper.write ($out, resource);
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
       setRELEvtResourceA (cntId, resource);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setRELEvtResourceA

  /**
   * Reads resource A of the RELEvt setting.
   */
  public com.elnerix.analysis.stubs.ARM_ConfigM.RES getRELEvtResourceA (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cntId) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getRELEvtResourceA", true);
       com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper.write ($out, cntId);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.ARM_ConfigM.RES $result = com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper.read ($in);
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
       return getRELEvtResourceA (cntId);
    } finally {
        _releaseReply ($in);
    }
  } // getRELEvtResourceA

  /**
   * Writes resource B of the RELEvt setting.
   */
  public void setRELEvtResourceB (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cntId, com.elnerix.analysis.stubs.ARM_ConfigM.RES resource) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setRELEvtResourceB", true);
       com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper.write ($out, cntId);
       com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper.write ($out, resource);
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
       setRELEvtResourceB (cntId, resource);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setRELEvtResourceB

  /**
   * Reads resource B of the RELEvt setting.
   */
  public com.elnerix.analysis.stubs.ARM_ConfigM.RES getRELEvtResourceB (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID cntId) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getRELEvtResourceB", true);
       com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper.write ($out, cntId);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.ARM_ConfigM.RES $result = com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper.read ($in);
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
       return getRELEvtResourceB (cntId);
    } finally {
        _releaseReply ($in);
    }
  } // getRELEvtResourceB

  /**
   * Takes no arguments and returns the string read from the reply; the method declares no user
   * exceptions.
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
       // With no declared exceptions, every application exception becomes MARSHAL carrying its
       // repository id.
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getGUID ();
    } finally {
        _releaseReply ($in);
    }
  } // getGUID

  /**
   * Returns the owning data source as an object reference read by DataSourceDefHelper.
   */
  public com.elnerix.analysis.stubs.DataSourceM.DataSourceDef getOwner ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getOwner", true);
       $in = _invoke ($out);
       // The helper reads an object reference, so the result is a proxy for the remote data source
       // rather than a copy of its data.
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
   * Sends the silent flag as a boolean and returns the boolean the server answers.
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
       // A retry sends the same silent flag again.
       return validate (silent);
    } finally {
        _releaseReply ($in);
    }
  } // validate

  /**
   * Registers a callback object for a list of ids. The callback reference is written first, then
   * the ids as a sequence of shorts through StatusBitListHelper.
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
       // BadObserveTypeException is the only user exception mapped here; any other id is thrown as
       // MARSHAL.
       if (_id.equals ("IDL:ExceptionM/BadObserveTypeException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // The retry sends the same callback and the same id array again.
       subscribe (callback, ids);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // subscribe

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:ARM11_ETM_ConfigM/Counters_ConfigDef:1.0", 
    "IDL:ARM_ConfigM/ARM_ETM_Counters_ConfigDef:1.0", 
    "IDL:ConfigM/ConfigDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Lists the repository ids of this interface and of the interfaces it extends; returning a copy
   * keeps callers from changing the shared static array.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  /**
   * Restores the stub from the string that writeObject stored: a temporary ORB turns it back into
   * an object reference, and that reference's delegate becomes this stub's.
   */
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
     // Must be read with readUTF to match the writeUTF in writeObject.
     String str = s.readUTF ();
     String[] args = null;
     java.util.Properties props = null;
     // Null arguments and properties start an ORB with its default configuration.
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     org.omg.CORBA.Object obj = orb.string_to_object (str);
     // Only the delegate is taken over; the temporary object itself is dropped.
     org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
     _set_delegate (delegate);
   } finally {
     orb.destroy() ;
   }
  }

  /**
   * Serializes only the stringified object reference, written with writeUTF so that readObject can
   * read it back with readUTF.
   */
  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
     String[] args = null;
     java.util.Properties props = null;
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     // object_to_string gives the reference text of this stub, which an ORB in the reading process
     // can turn back into a reference.
     String str = orb.object_to_string (this);
     s.writeUTF (str);
   } finally {
     orb.destroy() ;
   }
  }
} // class _Counters_ConfigDefStub
