/*
 * Each remote operation method here follows one shape: it gets an output stream tagged with the
 * operation name from the delegate inherited from ObjectImpl, writes the parameters in declaration
 * order, invokes, and reads the result with a primitive reader or a generated Helper. The only
 * per-instance state is that delegate, so a stub works only after the delegate is set, either by
 * the ORB when a reference is narrowed or by readObject during deserialization. A failure reply
 * arrives as ApplicationException, and its repository ID chooses which declared user exception is
 * read back; any ID not listed becomes an unchecked MARSHAL. A RemarshalException makes the method
 * call itself again with the same arguments, and every path ends by releasing the reply stream.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;


/**
 * Client-side proxy for the SC_Nexus_DataSourceDef remote interface: each method marshals its arguments,
 * sends the request and unmarshals the reply or rethrows the user exception it carries.
 */
public class _SC_Nexus_DataSourceDefStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_DataSourceDef
{

  /**
   * Sends one string under the operation name "setPCPredefinedConfig". A reply carrying
   * DataException or NotStopped reaches the caller as that checked type, not as a generic CORBA
   * error.
   */
  public void setPCPredefinedConfig (String predefinedConfig) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    // Starts as null so the finally block can run even when _request or _invoke fails before any
    // reply stream exists.
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       // The second argument true asks for a response, so _invoke waits for the server's reply.
       // With false the call would be one-way, and neither a result nor a user exception could
       // come back.
       org.omg.CORBA.portable.OutputStream $out = _request ("setPCPredefinedConfig", true);
       // Arguments must be written in the exact order and types of the IDL signature, because the
       // server reads them back positionally. Here the single string is the whole argument list.
       $out.write_string (predefinedConfig);
       // A normal reply returns the stream to read from. A user exception comes back as
       // ApplicationException instead, and a request that must be re-sent comes back as
       // RemarshalException.
       $in = _invoke ($out);
       // The operation is void, so nothing is read. $in still holds the reply so that finally can
       // release it.
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       // The exception's own stream is positioned at the marshalled exception body. Assigning it
       // to $in makes the finally block release this stream as well.
       $in = $ex.getInputStream ();
       // The ID is compared by exact string equality, version suffix included. For example,
       // "IDL:ExceptionM/NotStopped:1.0" matches, but the same name ending in ":1.1" would not.
       String _id = $ex.getId ();
       // Only the IDs tested in this chain become typed exceptions. Any other ID falls through to
       // MARSHAL, with the ID as its message so the unexpected exception can still be identified.
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // The request must be sent again, so the method re-enters itself with the original argument
       // and builds a fresh request. The return that follows stops control from falling through
       // once the retry has finished.
       setPCPredefinedConfig (predefinedConfig);
       return;
    } finally {
        // Runs after success, after each thrown exception and after a retry, handing the reply
        // stream back to the ORB. Each recursive retry releases its own stream in its own stack
        // frame.
        _releaseReply ($in);
    }
  } // setPCPredefinedConfig

  /**
   * Reads back the value that setPCPredefinedConfig sends, and declares the same exception pair,
   * so even this read can raise NotStopped.
   */
  public String getPCPredefinedConfig () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       // No arguments are written; only the operation name identifies the request.
       org.omg.CORBA.portable.OutputStream $out = _request ("getPCPredefinedConfig", true);
       $in = _invoke ($out);
       // Reached only on a normal reply. The string comes straight from the reply, and the stub
       // keeps no copy of it.
       String $result = $in.read_string ();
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
       // The retry's value is returned directly, so the caller receives the result of whichever
       // attempt finally succeeds.
       return getPCPredefinedConfig ();
    } finally {
        _releaseReply ($in);
    }
  } // getPCPredefinedConfig

  /**
   * Same contract as setPCPredefinedConfig; only the operation-name literal tells the two apart on
   * the wire. That literal must match the IDL operation exactly, or the server will not find it.
   */
  public void setOCEPredefinedConfig (String predefinedConfig) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       // The name string is the server-side dispatch key, so changing it redirects the call even
       // though the Java method name stays the same.
       org.omg.CORBA.portable.OutputStream $out = _request ("setOCEPredefinedConfig", true);
       $out.write_string (predefinedConfig);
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
       setOCEPredefinedConfig (predefinedConfig);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setOCEPredefinedConfig

  /**
   * Read-side partner of setOCEPredefinedConfig. It uses the same DataException/NotStopped
   * mapping, with the result taken as one string.
   */
  public String getOCEPredefinedConfig () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getOCEPredefinedConfig", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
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
       // Retries by recursion like the other getters, returning whatever the repeated call yields.
       return getOCEPredefinedConfig ();
    } finally {
        _releaseReply ($in);
    }
  } // getOCEPredefinedConfig

  /**
   * Third string-valued setting with the identical exception pair. The argument is written
   * unchanged, and any check on its content happens on the server.
   */
  public void setChofPredefinedConfig (String predefinedConfig) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setChofPredefinedConfig", true);
       $out.write_string (predefinedConfig);
       // Success is signalled only by _invoke returning normally; the reply carries no status
       // value to inspect.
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
       setChofPredefinedConfig (predefinedConfig);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setChofPredefinedConfig

  /**
   * Returns the setting stored by setChofPredefinedConfig, using the same two typed exceptions.
   */
  public String getChofPredefinedConfig () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getChofPredefinedConfig", true);
       $in = _invoke ($out);
       // A single string is the entire reply body for this operation.
       String $result = $in.read_string ();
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
       return getChofPredefinedConfig ();
    } finally {
        _releaseReply ($in);
    }
  } // getChofPredefinedConfig

  /**
   * No user exceptions are declared, so every ApplicationException becomes MARSHAL. The returned
   * struct is decoded entirely by NexusBusTrace_ConfigDefHelper.read.
   */
  public com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDef getSCNexusBusTraceConfig ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getSCNexusBusTraceConfig", true);
       $in = _invoke ($out);
       // The Helper consumes the struct's fields from the reply in IDL order; the stub itself
       // knows nothing of the layout.
       com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDef $result = com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDefHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // With no declared exceptions there is no ID chain to test, but the ID is still passed into
       // MARSHAL as its message.
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getSCNexusBusTraceConfig ();
    } finally {
        _releaseReply ($in);
    }
  } // getSCNexusBusTraceConfig

  /**
   * Same pattern as getSCNexusBusTraceConfig, but decoding through NexusCoreTrace_ConfigDefHelper.
   * It has no typed failures, so every server-side error surfaces as MARSHAL.
   */
  public com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDef getNexusCoreTraceConfig ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getNexusCoreTraceConfig", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDef $result = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getNexusCoreTraceConfig ();
    } finally {
        _releaseReply ($in);
    }
  } // getNexusCoreTraceConfig

  /**
   * Sends a configuration name under "setNexusPredefinedConfig", with the same
   * DataException/NotStopped pair as the other predefined-configuration setters.
   */
  public void setNexusPredefinedConfig (String configName) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setNexusPredefinedConfig", true);
       // The name is the only argument; this stub does no check on empty or unknown names.
       $out.write_string (configName);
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
       setNexusPredefinedConfig (configName);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setNexusPredefinedConfig

  /**
   * Returns the name last accepted by setNexusPredefinedConfig on the server side, using the
   * shared exception mapping.
   */
  public String getNexusPredefinedConfig () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getNexusPredefinedConfig", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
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
       return getNexusPredefinedConfig ();
    } finally {
        _releaseReply ($in);
    }
  } // getNexusPredefinedConfig

  /**
   * Fetches a structure decoded by NexusPortController_ConfigDefHelper from the Nexus_ConfigM
   * module rather than SC_ConfigM. There are no typed failures.
   */
  public com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDef getNexusPortControllerConfig ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getNexusPortControllerConfig", true);
       $in = _invoke ($out);
       // The return type and the Helper must change together if the IDL type changes, because the
       // Helper defines how the bytes are read.
       com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDef $result = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getNexusPortControllerConfig ();
    } finally {
        _releaseReply ($in);
    }
  } // getNexusPortControllerConfig

  /**
   * Returns the source-path configuration structure; any application-level failure appears as
   * MARSHAL, since none is declared.
   */
  public com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDef getSourceFilePathConfig ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getSourceFilePathConfig", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDef $result = com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDefHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getSourceFilePathConfig ();
    } finally {
        _releaseReply ($in);
    }
  } // getSourceFilePathConfig

  /**
   * Same shape as getSourceFilePathConfig, decoding a map-file configuration through
   * MapFile_ConfigDefHelper.
   */
  public com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDef getMapFileConfig ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getMapFileConfig", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDef $result = com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDefHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getMapFileConfig ();
    } finally {
        _releaseReply ($in);
    }
  } // getMapFileConfig

  /**
   * Returns a two-level string array read by StringPropListHelper, meaning a sequence whose
   * elements are themselves string sequences. For example, a reply with two inner lists yields an
   * outer array of length two.
   */
  public String[][] info ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("info", true);
       $in = _invoke ($out);
       // The Helper decides both array lengths from counts in the reply, so the caller should not
       // assume the inner arrays share one size.
       String[][] $result = com.elnerix.analysis.stubs.CTCommonDef.StringPropListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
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
   * Asks the server for a single boolean, read with read_boolean, and declares no user exceptions.
   */
  public boolean configModified ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("configModified", true);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return configModified ();
    } finally {
        _releaseReply ($in);
    }
  } // configModified

  /**
   * Unlike the predefined-configuration setters, this setter declares no user exceptions, so a
   * server-side rejection can only arrive as MARSHAL.
   */
  public void setName (String name)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setName", true);
       // The name is the only argument sent.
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
   * Returns the name string as held by the server; nothing is cached, so each call is a round
   * trip.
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
   * A plain string getter with no typed exceptions; its retry path re-sends the parameterless
   * request.
   */
  public String getCore ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getCore", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getCore ();
    } finally {
        _releaseReply ($in);
    }
  } // getCore

  /**
   * Returns a string from the server under "getGUID". The stub treats it as an ordinary string and
   * does not parse it.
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
   * Another string getter; each call triggers a fresh remote request and reply.
   */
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
   * Same string-getter shape; every failure other than a retry becomes MARSHAL.
   */
  public String getTargetConfigPlugin ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getTargetConfigPlugin", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getTargetConfigPlugin ();
    } finally {
        _releaseReply ($in);
    }
  } // getTargetConfigPlugin

  /**
   * The reply holds an object reference, which ProgressMonitorDefHelper.read turns into a typed
   * value, so the result is itself a remote proxy rather than local data.
   */
  public com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef getProgressMonitor ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getProgressMonitor", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef $result = com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getProgressMonitor ();
    } finally {
        _releaseReply ($in);
    }
  } // getProgressMonitor

  /**
   * Declares only NotStopped, so the chain tests a single ID and any other user exception,
   * including DataException, becomes MARSHAL.
   */
  public void setDataFile (String datafile) throws com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setDataFile", true);
       // The file name is written verbatim; path handling, if any, happens on the server.
       $out.write_string (datafile);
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
       setDataFile (datafile);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setDataFile

  /**
   * Read side of setDataFile, with no declared exceptions, unlike its setter.
   */
  public String getDataFile ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getDataFile", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getDataFile ();
    } finally {
        _releaseReply ($in);
    }
  } // getDataFile

  /**
   * Sends one string argument and maps only DataException. Its ID is checked before falling back
   * to MARSHAL.
   */
  public void configureMeasurement (String configured_by) throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("configureMeasurement", true);
       $out.write_string (configured_by);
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
       configureMeasurement (configured_by);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // configureMeasurement

  /**
   * A parameterless command; success means _invoke returned, and a DataException reply is rethrown
   * with its body read by DataExceptionHelper.
   */
  public void applyTargetConfig () throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("applyTargetConfig", true);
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
       applyTargetConfig ();
       return;
    } finally {
        _releaseReply ($in);
    }
  } // applyTargetConfig

  /**
   * Adds ConnectionFailed to the exception set. Its ID is tested after DataException's, though the
   * order matters only for speed because the IDs are distinct.
   */
  public void startMeasurement () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("startMeasurement", true);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else if (_id.equals ("IDL:ExceptionM/ConnectionFailed:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       startMeasurement ();
       return;
    } finally {
        _releaseReply ($in);
    }
  } // startMeasurement

  /**
   * Mirrors startMeasurement, with the same two typed exceptions and no arguments.
   */
  public void stopMeasurement () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("stopMeasurement", true);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else if (_id.equals ("IDL:ExceptionM/ConnectionFailed:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       stopMeasurement ();
       return;
    } finally {
        _releaseReply ($in);
    }
  } // stopMeasurement

  /**
   * The result structure is decoded by DataFileDefHelper. Both DataException and ConnectionFailed
   * can replace it, and then no result is read.
   */
  public com.elnerix.analysis.stubs.DataFileM.DataFileDef collectData () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("collectData", true);
       $in = _invoke ($out);
       // Reading happens only after a normal reply; on an ApplicationException this line is
       // skipped and the exception stream is read instead.
       com.elnerix.analysis.stubs.DataFileM.DataFileDef $result = com.elnerix.analysis.stubs.DataFileM.DataFileDefHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else if (_id.equals ("IDL:ExceptionM/ConnectionFailed:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return collectData ();
    } finally {
        _releaseReply ($in);
    }
  } // collectData

  /**
   * A boolean query that can still fail with DataException or ConnectionFailed, unlike
   * isProcessing, which declares none.
   */
  public boolean isCollecting () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("isCollecting", true);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else if (_id.equals ("IDL:ExceptionM/ConnectionFailed:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return isCollecting ();
    } finally {
        _releaseReply ($in);
    }
  } // isCollecting

  /**
   * Boolean query with no declared exceptions; any ApplicationException becomes MARSHAL.
   */
  public boolean isProcessing ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("isProcessing", true);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return isProcessing ();
    } finally {
        _releaseReply ($in);
    }
  } // isProcessing

  /**
   * Parameterless void command; nothing is written or read, but the request is still two-way, so
   * the caller waits for the server's reply.
   */
  public void cancelProcessing ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("cancelProcessing", true);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       cancelProcessing ();
       return;
    } finally {
        _releaseReply ($in);
    }
  } // cancelProcessing

  /**
   * Decodes a collection configuration through Collection_ConfigDefHelper, with no typed failures.
   */
  public com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef getBaseCollectionConfig ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getBaseCollectionConfig", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef $result = com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getBaseCollectionConfig ();
    } finally {
        _releaseReply ($in);
    }
  } // getBaseCollectionConfig

  /**
   * Returns the configuration file name as a single string.
   */
  public String getConfigFile ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getConfigFile", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getConfigFile ();
    } finally {
        _releaseReply ($in);
    }
  } // getConfigFile

  /**
   * Sends the path and reads back a boolean. The boolean and a DataException are separate
   * outcomes: false is a normal reply, while the exception replaces the reply entirely.
   */
  public boolean save (String path) throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("save", true);
       // The path is the only argument, sent as is.
       $out.write_string (path);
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
       return save (path);
    } finally {
        _releaseReply ($in);
    }
  } // save

  /**
   * Same wire shape as save, differing only in the operation name "saveAs".
   */
  public boolean saveAs (String path) throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("saveAs", true);
       $out.write_string (path);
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
       return saveAs (path);
    } finally {
        _releaseReply ($in);
    }
  } // saveAs

  /**
   * Void, parameterless and declaring no user exceptions. As with the other commands, a retry
   * re-sends the whole request.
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
   * Returns one CycleHistItem struct decoded by its Helper from the DataSourceM module's package.
   */
  public com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItem getCycleCount ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getCycleCount", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItem $result = com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItemHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getCycleCount ();
    } finally {
        _releaseReply ($in);
    }
  } // getCycleCount

  /**
   * The array is read by CycleHistListHelper, not CycleHistItemHelper, because the reply is an IDL
   * sequence whose length comes first. An empty sequence gives a zero-length array.
   */
  public com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItem[] getCycleHistory ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getCycleHistory", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItem[] $result = com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getCycleHistory ();
    } finally {
        _releaseReply ($in);
    }
  } // getCycleHistory

  /**
   * Parameterless command whose only success signal is a normal return from _invoke.
   */
  public void createDatafile ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("createDatafile", true);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       createDatafile ();
       return;
    } finally {
        _releaseReply ($in);
    }
  } // createDatafile

  /**
   * Void command with no arguments and no typed exceptions; any failure other than a retry
   * surfaces as MARSHAL.
   */
  public void closeSession ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("closeSession", true);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       closeSession ();
       return;
    } finally {
        _releaseReply ($in);
    }
  } // closeSession

  /**
   * Same command shape as closeSession, under the operation name "resetTrace".
   */
  public void resetTrace ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("resetTrace", true);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       resetTrace ();
       return;
    } finally {
        _releaseReply ($in);
    }
  } // resetTrace

  /**
   * The flag is written with write_boolean, the one boolean argument in this stub.
   */
  public void setTraceEnabled (boolean enabled)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setTraceEnabled", true);
       $out.write_boolean (enabled);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setTraceEnabled (enabled);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setTraceEnabled

  /**
   * Reads back a single boolean from the reply.
   */
  public boolean getTraceEnabled ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getTraceEnabled", true);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getTraceEnabled ();
    } finally {
        _releaseReply ($in);
    }
  } // getTraceEnabled

  /**
   * Declares only BadObserveTypeException. Both arguments are written by their Helpers, and no
   * result is read.
   */
  public void subscribe (com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback, short[] ids) throws com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("subscribe", true);
       // The callback reference is marshalled first; it must precede ids to match the IDL
       // parameter order.
       com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.write ($out, callback);
       // StatusBitListHelper writes the short array as a sequence, so its length travels with it;
       // an empty array sends a zero-length list.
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
       // The retry passes the same callback and array references on to the repeated call.
       subscribe (callback, ids);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // subscribe

  /**
   * Decodes a trace-point configuration from a separate module's Helper, with no typed failures.
   */
  public com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef getTracePointConfig ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getTracePointConfig", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef $result = com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDefHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getTracePointConfig ();
    } finally {
        _releaseReply ($in);
    }
  } // getTracePointConfig

  /**
   * Last operation in the stub: a structure read by EOnCE_ConfigDefHelper, with the usual MARSHAL
   * fallback.
   */
  public com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDef getEOnCEConfig ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getEOnCEConfig", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDef $result = com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getEOnCEConfig ();
    } finally {
        _releaseReply ($in);
    }
  } // getEOnCEConfig

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:SC_DataSourceM/SC_Nexus_DataSourceDef:1.0", 
    "IDL:Nexus_DataSourceM/Nexus_DataSourceDef:1.0", 
    "IDL:DataSourceM/DataSourceDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0", 
    "IDL:DataSourceM/TracePointMixInDef:1.0", 
    "IDL:SC_DataSourceM/EOnCEMixInDef:1.0"};

  /**
   * Lists the repository IDs this stub answers for, most specific first, followed by those it
   * inherits. The clone gives each caller its own array, so the shared static list cannot be
   * changed through the returned value.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  /**
   * Rebuilds the remote reference during Java deserialization from the string written by
   * writeObject, so a serialized stub still points at the same remote object.
   */
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
     // The string must be read first because it is the only data writeObject stores.
     String str = s.readUTF ();
     String[] args = null;
     java.util.Properties props = null;
     // Null arguments and null properties give a default-configured ORB, created just for this
     // conversion.
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     // string_to_object turns the stored reference string back into a CORBA object.
     org.omg.CORBA.Object obj = orb.string_to_object (str);
     // The cast requires the returned object to be an ObjectImpl; otherwise ClassCastException
     // stops deserialization.
     org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
     // Installing the delegate is what makes every operation method usable on the deserialized
     // stub.
     _set_delegate (delegate);
   } finally {
     // Runs even if the conversion throws, so the temporary ORB does not outlive this method.
     orb.destroy() ;
   }
  }

  /**
   * Serializes the stub as a reference string only; no other state is written, matching what
   * readObject reads.
   */
  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
     String[] args = null;
     java.util.Properties props = null;
     // A fresh default ORB is created solely to produce the string form of this reference.
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     // object_to_string uses this stub's delegate, so the stub must already be connected when it
     // is serialized.
     String str = orb.object_to_string (this);
     // writeUTF fails with UTFDataFormatException if the encoded string exceeds 65535 bytes, which
     // limits how long the reference string can be.
     s.writeUTF (str);
   } finally {
     // Destroys the temporary ORB whether or not the write succeeded.
     orb.destroy() ;
   }
  }
} // class _SC_Nexus_DataSourceDefStub
