/*
 * Forwards each configuration call on a probe to a remote object through the CORBA portable stub
 * layer, carrying almost every setting as a string in both directions. Each setter writes one
 * string argument, invokes synchronously and maps two declared user exceptions by repository id.
 * The paired getters send an empty request and read one string back. getOwner, validate and
 * subscribe follow the same request, invoke and release sequence with other argument and result
 * types. The only state is the delegate inherited from ObjectImpl and a static list of repository
 * ids; readObject and writeObject save and rebuild that delegate as a stringified reference.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;


/**
 * Client-side proxy for the SLI_Probe_ConfigDef remote interface: each method marshals its arguments,
 * sends the request and unmarshals the reply or rethrows the user exception it carries.
 */
public class _SLI_Probe_ConfigDefStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Probe_ConfigDef
{

  /**
   * Setter sequence shared by every set method below: _request opens an outgoing request for the
   * named operation with a reply expected, the argument is written, and _invoke blocks until the
   * reply arrives. A normal reply carries no data, so the method just returns. A user-exception
   * reply is decoded by its repository id into DataException or NotStopped, and any other id
   * becomes MARSHAL carrying that id. A remarshal signal from the ORB repeats the whole call.
   */
  public void setPredefinedConfig (String value) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    // Starts null and is filled only by _invoke or by the exception's stream, so the finally block
    // passes null when _request, write_string or _invoke fails with a system exception before any
    // reply exists.
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       // The operation name string, not the Java method name, is what travels to the server, so
       // renaming the method leaves the wire call unchanged while editing this literal changes
       // which server operation runs. The true flag asks for a reply, which is what lets _invoke
       // report the server's exceptions.
       org.omg.CORBA.portable.OutputStream $out = _request ("setPredefinedConfig", true);
       // Arguments must be written in IDL parameter order; this operation has exactly one string.
       $out.write_string (value);
       $in = _invoke ($out);
       // The reply stream is held in $in only so finally can release it; a void operation reads
       // nothing from it.
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       // Repointing $in at the exception's reply stream makes the finally block release that
       // stream rather than a null.
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // The repository id is the only thing identifying which user exception the server raised,
       // and the comparison is exact, so an id differing in any character, including its version
       // suffix, falls through to MARSHAL.
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // RemarshalException means the ORB wants the request sent again, for example after the
       // target reference was forwarded; the method calls itself with the same argument, which
       // builds a fresh request, and each further remarshal adds another nested call.
       setPredefinedConfig (value);
       return;
    } finally {
        // Runs on every exit path, including after the recursive retry, so each reply stream this
        // call opened is handed back to the ORB after any exception helper has finished reading
        // from it.
        _releaseReply ($in);
    }
  } // setPredefinedConfig

  /**
   * Getter sequence shared by the string get methods below: an argument-free request is invoked
   * and one string is read from the reply. No user exceptions are declared, so any
   * ApplicationException surfaces as a MARSHAL system exception whose message is the unexpected
   * repository id.
   */
  public String getPredefinedConfig ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getPredefinedConfig", true);
       $in = _invoke ($out);
       // The result must be read here, before finally releases the reply stream it comes from.
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // The exception body in $in is never decoded; finally only releases it.
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // Retries by recursion and returns the retried call's result as its own.
       return getPredefinedConfig ();
    } finally {
        _releaseReply ($in);
    }
  } // getPredefinedConfig

  /**
   * Sends value unchanged as the single string argument of setConfigTemplate; the stub does no
   * checking of its own, so a malformed template can only be reported back as DataException from
   * the reply.
   */
  public void setConfigTemplate (String value) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setConfigTemplate", true);
       $out.write_string (value);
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
       setConfigTemplate (value);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setConfigTemplate

  /**
   * Fetches the string returned by operation getConfigTemplate and passes it through exactly as
   * read.
   */
  public String getConfigTemplate ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getConfigTemplate", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getConfigTemplate ();
    } finally {
        _releaseReply ($in);
    }
  } // getConfigTemplate

  /**
   * Transmits the bus type as text; the client never interprets it, so whatever spelling the
   * caller chooses goes out unchanged, and rejection can only arrive as DataException or
   * NotStopped.
   */
  public void setBusType (String value) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setBusType", true);
       $out.write_string (value);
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
       setBusType (value);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setBusType

  /**
   * Reads the bus type back as a string through the shared getter sequence; after a remarshal, the
   * value returned is the one from the repeated attempt.
   */
  public String getBusType ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getBusType", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getBusType ();
    } finally {
        _releaseReply ($in);
    }
  } // getBusType

  /**
   * Port size travels as a string, so a numeric size such as 32 must be formatted by the caller,
   * for example as "32"; the stub converts nothing.
   */
  public void setPortSize (String value) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setPortSize", true);
       $out.write_string (value);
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
       setPortSize (value);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setPortSize

  /**
   * Returns the port size as text; callers wanting a number must parse it themselves, and any
   * parse failure happens in their code, not here.
   */
  public String getPortSize ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getPortSize", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getPortSize ();
    } finally {
        _releaseReply ($in);
    }
  } // getPortSize

  /**
   * Passes the reset mask string through untouched; its notation is entirely the caller's choice
   * as far as this stub is concerned.
   */
  public void setResetMask (String value) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setResetMask", true);
       $out.write_string (value);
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
       setResetMask (value);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setResetMask

  /**
   * Reads the reset mask back as a string under operation getResetMask.
   */
  public String getResetMask ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getResetMask", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getResetMask ();
    } finally {
        _releaseReply ($in);
    }
  } // getResetMask

  /**
   * Sends the strobe type; like the other setters it declares NotStopped, which NotStoppedHelper
   * decodes from the reply before it is thrown to the caller.
   */
  public void setStrobeType (String value) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setStrobeType", true);
       $out.write_string (value);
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
       setStrobeType (value);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setStrobeType

  /**
   * Returns the strobe type string; only the operation name literal links this method to the
   * server side, so it must stay in step with the interface definition.
   */
  public String getStrobeType ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getStrobeType", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getStrobeType ();
    } finally {
        _releaseReply ($in);
    }
  } // getStrobeType

  /**
   * The operation name setEndianessType is sent exactly as spelled, so the literal must keep that
   * spelling to reach the matching operation.
   */
  public void setEndianessType (String value) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setEndianessType", true);
       $out.write_string (value);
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
       setEndianessType (value);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setEndianessType

  /**
   * Reads the endianness setting as a string under the operation name spelled getEndianessType.
   */
  public String getEndianessType ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getEndianessType", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getEndianessType ();
    } finally {
        _releaseReply ($in);
    }
  } // getEndianessType

  /**
   * Sends the word swap setting as text; a reply with an unknown exception id reaches callers as
   * org.omg.CORBA.MARSHAL, an unchecked exception that the throws clause does not list.
   */
  public void setWordSwap (String value) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setWordSwap", true);
       $out.write_string (value);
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
       setWordSwap (value);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setWordSwap

  /**
   * Fetches the word swap setting; like the plain getters here it has no checked exceptions, so
   * failures reach callers only as unchecked CORBA system exceptions.
   */
  public String getWordSwap ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getWordSwap", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getWordSwap ();
    } finally {
        _releaseReply ($in);
    }
  } // getWordSwap

  /**
   * The range is one string argument; the stub neither splits it nor checks bounds, so both ends
   * of a range go out inside whatever text the caller builds.
   */
  public void setFrequencyRange (String range) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setFrequencyRange", true);
       $out.write_string (range);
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
       setFrequencyRange (range);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setFrequencyRange

  /**
   * Returns the frequency range as one string; splitting it into parts is left to the caller.
   */
  public String getFrequencyRange ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getFrequencyRange", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getFrequencyRange ();
    } finally {
        _releaseReply ($in);
    }
  } // getFrequencyRange

  /**
   * Sends shift as text, so a phase given as a number must be formatted before the call.
   */
  public void setPhaseShift (String shift) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setPhaseShift", true);
       $out.write_string (shift);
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
       setPhaseShift (shift);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setPhaseShift

  /**
   * Reads the phase shift string back through operation getPhaseShift.
   */
  public String getPhaseShift ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getPhaseShift", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getPhaseShift ();
    } finally {
        _releaseReply ($in);
    }
  } // getPhaseShift

  /**
   * Sends the clock inversion flag as a string rather than a boolean, unlike validate, which
   * marshals its flag with write_boolean.
   */
  public void setInvertClock (String invert) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setInvertClock", true);
       $out.write_string (invert);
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
       setInvertClock (invert);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setInvertClock

  /**
   * Returns the clock inversion flag as a string, so callers must compare text rather than test a
   * boolean.
   */
  public String getInvertClock ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getInvertClock", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getInvertClock ();
    } finally {
        _releaseReply ($in);
    }
  } // getInvertClock

  /**
   * Sends the address strobe polarity text; on remarshal the same polarity argument is resent.
   */
  public void setAddressStrobePolarity (String polarity) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setAddressStrobePolarity", true);
       $out.write_string (polarity);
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
       setAddressStrobePolarity (polarity);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setAddressStrobePolarity

  /**
   * Reads the address strobe polarity string.
   */
  public String getAddressStrobePolarity ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getAddressStrobePolarity", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getAddressStrobePolarity ();
    } finally {
        _releaseReply ($in);
    }
  } // getAddressStrobePolarity

  /**
   * Sends the write strobe polarity, with the same two-exception mapping as the other setters.
   */
  public void setWriteStrobePolarity (String polarity) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setWriteStrobePolarity", true);
       $out.write_string (polarity);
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
       setWriteStrobePolarity (polarity);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setWriteStrobePolarity

  /**
   * Reads the write strobe polarity string.
   */
  public String getWriteStrobePolarity ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getWriteStrobePolarity", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getWriteStrobePolarity ();
    } finally {
        _releaseReply ($in);
    }
  } // getWriteStrobePolarity

  /**
   * Sends the bus arbitration polarity text under operation setBusArbitrationPolarity.
   */
  public void setBusArbitrationPolarity (String polarity) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setBusArbitrationPolarity", true);
       $out.write_string (polarity);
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
       setBusArbitrationPolarity (polarity);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setBusArbitrationPolarity

  /**
   * Reads the bus arbitration polarity string.
   */
  public String getBusArbitrationPolarity ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getBusArbitrationPolarity", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getBusArbitrationPolarity ();
    } finally {
        _releaseReply ($in);
    }
  } // getBusArbitrationPolarity

  /**
   * Port address is sent as text that the caller must already have formatted; the stub adds no
   * base or prefix.
   */
  public void setPortAddress (String value) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setPortAddress", true);
       $out.write_string (value);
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
       setPortAddress (value);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setPortAddress

  /**
   * Returns the port address exactly as the text held in the reply, with no numeric conversion.
   */
  public String getPortAddress ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getPortAddress", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getPortAddress ();
    } finally {
        _releaseReply ($in);
    }
  } // getPortAddress

  /**
   * Sends the port address mask string; it and setPortAddress are separate round trips, and
   * nothing in the stub ties them together or fixes their order.
   */
  public void setPortAddressMask (String value) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setPortAddressMask", true);
       $out.write_string (value);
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
       setPortAddressMask (value);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setPortAddressMask

  /**
   * Reads the port address mask string.
   */
  public String getPortAddressMask ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getPortAddressMask", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getPortAddressMask ();
    } finally {
        _releaseReply ($in);
    }
  } // getPortAddressMask

  /**
   * Sends the extended bus setting as text.
   */
  public void setExtendedBus (String value) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setExtendedBus", true);
       $out.write_string (value);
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
       setExtendedBus (value);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setExtendedBus

  /**
   * Reads the extended bus setting string.
   */
  public String getExtendedBus ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getExtendedBus", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getExtendedBus ();
    } finally {
        _releaseReply ($in);
    }
  } // getExtendedBus

  /**
   * Sends the extended bus mask; like setPortAddressMask it is a separate request from the value
   * it pairs with by name.
   */
  public void setExtendedBusMask (String value) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setExtendedBusMask", true);
       $out.write_string (value);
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
       setExtendedBusMask (value);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setExtendedBusMask

  /**
   * Reads the extended bus mask string.
   */
  public String getExtendedBusMask ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getExtendedBusMask", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getExtendedBusMask ();
    } finally {
        _releaseReply ($in);
    }
  } // getExtendedBusMask

  /**
   * Sends filename as a plain string; the stub neither opens nor checks the file, and only the
   * name crosses the wire.
   */
  public void setRouterImageFile (String filename) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setRouterImageFile", true);
       $out.write_string (filename);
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
       setRouterImageFile (filename);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setRouterImageFile

  /**
   * Returns the router image file name string from the reply.
   */
  public String getRouterImageFile ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getRouterImageFile", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getRouterImageFile ();
    } finally {
        _releaseReply ($in);
    }
  } // getRouterImageFile

  /**
   * Sends the file name for operation setLCAImageFile as text; as with the other image setters, no
   * file content is transferred by this call.
   */
  public void setLCAImageFile (String filename) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setLCAImageFile", true);
       $out.write_string (filename);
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
       setLCAImageFile (filename);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setLCAImageFile

  /**
   * Reads an image file name string under operation getLCAImageFile.
   */
  public String getLCAImageFile ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getLCAImageFile", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getLCAImageFile ();
    } finally {
        _releaseReply ($in);
    }
  } // getLCAImageFile

  /**
   * Sends an Elf image file name under operation setElfImageFile; only the name string is
   * marshalled.
   */
  public void setElfImageFile (String filename) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setElfImageFile", true);
       $out.write_string (filename);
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
       setElfImageFile (filename);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setElfImageFile

  /**
   * Reads the Elf image file name string.
   */
  public String getElfImageFile ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getElfImageFile", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getElfImageFile ();
    } finally {
        _releaseReply ($in);
    }
  } // getElfImageFile

  /**
   * Sends the trigger type; the parameter is a String, so the stub places no limit on which values
   * can be sent.
   */
  public void setTriggerType (String type) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setTriggerType", true);
       $out.write_string (type);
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
       setTriggerType (type);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setTriggerType

  /**
   * Reads the trigger type string.
   */
  public String getTriggerType ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getTriggerType", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getTriggerType ();
    } finally {
        _releaseReply ($in);
    }
  } // getTriggerType

  /**
   * Has no matching setter in this stub; it only reads one string from the remote object and
   * declares no checked exceptions.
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
   * The result is decoded by DataSourceDefHelper.read rather than a primitive read, so its wire
   * form is whatever that helper defines; otherwise it follows the getter sequence.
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
   * Sends silent as a CORBA boolean and reads a boolean result; the client only transmits silent,
   * and no user exceptions are declared, so any server-raised one becomes MARSHAL.
   */
  public boolean validate (boolean silent)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("validate", true);
       $out.write_boolean (silent);
       $in = _invoke ($out);
       // Read here, before the finally block releases the reply stream.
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
   * Registers a callback object together with a list of short ids; unlike the setters, its only
   * declared user exception is BadObserveTypeException.
   */
  public void subscribe (com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback, short[] ids) throws com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("subscribe", true);
       // The callback is written first and the id list second, matching the parameter order that
       // the receiving side unmarshals.
       com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.write ($out, callback);
       // ids goes through StatusBitListHelper rather than raw short writes, so its encoding is
       // defined by that helper.
       com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.write ($out, ids);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // Only one user exception is checked here, so NotStopped or DataException ids in this reply
       // would not match and would surface as MARSHAL.
       if (_id.equals ("IDL:ExceptionM/BadObserveTypeException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // A remarshal resends both the same callback and the same ids array.
       subscribe (callback, ids);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // subscribe

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:SLI_ConfigM/SLI_Probe_ConfigDef:1.0", 
    "IDL:ConfigM/ConfigDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Reports the repository ids this stub answers for: first the SLI_Probe_ConfigDef interface
   * itself, then two further types this reference can also be matched against.
   */
  public String[] _ids ()
  {
    // Returns a clone so a caller that modifies the array cannot alter the static list shared by
    // every instance.
    return (String[])__ids.clone ();
  }

  /**
   * Custom Java deserialization: the stub is rebuilt from the stringified object reference that
   * writeObject wrote, not from field data.
   */
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
     // Reads the modified-UTF string written by writeObject, so the two methods must keep using
     // writeUTF and readUTF as a pair.
     String str = s.readUTF ();
     String[] args = null;
     java.util.Properties props = null;
     // A new ORB is created with null arguments and properties, so it runs on default settings,
     // purely to turn the string back into a reference.
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     // string_to_object parses the reference text; the cast on the next line assumes the result is
     // an ObjectImpl so that its delegate can be taken.
     org.omg.CORBA.Object obj = orb.string_to_object (str);
     org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
     // Installing the delegate connects this freshly deserialized stub to the remote object;
     // without it the stub has no delegate to send requests through.
     _set_delegate (delegate);
   } finally {
     // The temporary ORB is destroyed on every exit, including when string_to_object or the cast
     // throws.
     orb.destroy() ;
   }
  }

  /**
   * Custom Java serialization writes only the stringified reference, not any ObjectImpl state.
   */
  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
     String[] args = null;
     java.util.Properties props = null;
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     // object_to_string encodes this stub's reference as text; writeUTF then throws
     // UTFDataFormatException if that text's encoded form exceeds 65535 bytes.
     String str = orb.object_to_string (this);
     s.writeUTF (str);
   } finally {
     // Destroyed in finally so the temporary ORB is released even when writing to the stream
     // fails.
     orb.destroy() ;
   }
  }
} // class _SLI_Probe_ConfigDefStub
