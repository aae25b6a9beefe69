/*
 * Acts as a local proxy whose only state is the delegate inherited from ObjectImpl, which every
 * operation uses through _request, _invoke and _releaseReply. Arguments go onto the request stream
 * in declaration order, and results or user exceptions come back through the helper classes of
 * their types, so the order of writes must match what the server reads. A user exception whose
 * repository ID a method does not list becomes MARSHAL carrying that ID. A RemarshalException is
 * handled by calling the same method again with the same arguments. Java serialization stores the
 * stub as one stringified object reference and restores its delegate from it.
 */
package com.elnerix.analysis.stubs.EngineServer;


/**
 * Client-side proxy for the ObjectContainer remote interface: each method marshals its arguments,
 * sends the request and unmarshals the reply or rethrows the user exception it carries.
 */
public class _ObjectContainerStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnerix.analysis.stubs.EngineServer.ObjectContainer
{

  /**
   * Sends refreshType and waits for an empty reply; the method returns only once the server
   * answers, because the request expects a response.
   */
  public void refreshTargetDefInfo (String refreshType)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       // The second argument true asks for a reply, which is what lets _invoke return a reply
       // stream and report server exceptions synchronously.
       org.omg.CORBA.portable.OutputStream $out = _request ("refreshTargetDefInfo", true);
       $out.write_string (refreshType);
       // _invoke sends the request and returns the reply stream. On a user exception it throws
       // ApplicationException instead, leaving $in null until the handler below takes the
       // exception's stream.
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       // Keeping the exception's stream in $in lets the finally block release it on this path too.
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // This operation declares no user exceptions, so any reply carrying one is reported as
       // MARSHAL with the unexpected repository ID as its message.
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // The ORB requires the request to be marshalled again; the method calls itself with the
       // same argument, which starts a new request through the delegate.
       refreshTargetDefInfo (refreshType);
       return;
    } finally {
        // Runs on every path, including when $in may still be null because _invoke threw, so the
        // reply stream is handed back to the ORB after reading or after an exception.
        _releaseReply ($in);
    }
  } // refreshTargetDefInfo

  /**
   * Takes no arguments, so the request carries only the operation name; StringListHelper decodes
   * the reply as a string array.
   */
  public String[] getTargets ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getTargets", true);
       $in = _invoke ($out);
       // Decoding happens inside the try, so the reply stream is still held while the helper reads
       // it and is released only afterwards in finally.
       String[] $result = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getTargets ();
    } finally {
        _releaseReply ($in);
    }
  } // getTargets

  /**
   * Sends one target name and returns the string array the server replies with.
   */
  public String[] getCoreTypes (String targetName)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       // The operation name passed to _request selects the server method, so it must match the IDL
       // operation exactly.
       org.omg.CORBA.portable.OutputStream $out = _request ("getCoreTypes", true);
       $out.write_string (targetName);
       $in = _invoke ($out);
       String[] $result = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getCoreTypes (targetName);
    } finally {
        _releaseReply ($in);
    }
  } // getCoreTypes

  /**
   * Sends targetName then coreType and reads a CoreInfo array through CoreInfoListHelper, so each
   * element arrives as a name string followed by an id string.
   */
  public com.elnerix.analysis.stubs.EngineServer.CoreInfo[] getCoreInfo (String targetName, String coreType)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getCoreInfo", true);
       $out.write_string (targetName);
       $out.write_string (coreType);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.EngineServer.CoreInfo[] $result = com.elnerix.analysis.stubs.EngineServer.CoreInfoListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getCoreInfo (targetName, coreType);
    } finally {
        _releaseReply ($in);
    }
  } // getCoreInfo

  /**
   * Uses the same argument layout as getCoreInfo, with targetName before coreType, but the reply
   * is a plain string array.
   */
  public String[] getCollectionSources (String targetName, String coreType)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getCollectionSources", true);
       $out.write_string (targetName);
       $out.write_string (coreType);
       $in = _invoke ($out);
       String[] $result = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getCollectionSources (targetName, coreType);
    } finally {
        _releaseReply ($in);
    }
  } // getCollectionSources

  /**
   * Writes three strings in the order collectionSource, targetName, coreType. The other lookups
   * put targetName first, so swapping values at a call site still marshals without error but puts
   * them in the wrong slots.
   */
  public String getDataSourceType (String collectionSource, String targetName, String coreType)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getDataSourceType", true);
       $out.write_string (collectionSource);
       $out.write_string (targetName);
       $out.write_string (coreType);
       $in = _invoke ($out);
       // A single string is read straight from the reply; a plain IDL string needs no helper.
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getDataSourceType (collectionSource, targetName, coreType);
    } finally {
        _releaseReply ($in);
    }
  } // getDataSourceType

  /**
   * Sends only dataSourceType and reads back one string, with no target or core context.
   */
  public String getDataSourceUIPlugin (String dataSourceType)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getDataSourceUIPlugin", true);
       $out.write_string (dataSourceType);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getDataSourceUIPlugin (dataSourceType);
    } finally {
        _releaseReply ($in);
    }
  } // getDataSourceUIPlugin

  /**
   * Sends targetName and decodes a string array through StringListHelper.
   */
  public String[] getDataSourceConfigurations (String targetName)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getDataSourceConfigurations", true);
       $out.write_string (targetName);
       $in = _invoke ($out);
       String[] $result = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getDataSourceConfigurations (targetName);
    } finally {
        _releaseReply ($in);
    }
  } // getDataSourceConfigurations

  /**
   * Marshals exactly like getDataSourceConfigurations; the server tells the two apart only by the
   * operation name given to _request.
   */
  public String[] getConfigBlockTypes (String targetName)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getConfigBlockTypes", true);
       $out.write_string (targetName);
       $in = _invoke ($out);
       String[] $result = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getConfigBlockTypes (targetName);
    } finally {
        _releaseReply ($in);
    }
  } // getConfigBlockTypes

  /**
   * Argument order is configBlockType, targetName, coreID, and the reply is one ConfigDef decoded
   * by ConfigDefHelper.
   */
  public com.elnerix.analysis.stubs.ConfigM.ConfigDef getDefaultConfigBlock (String configBlockType, String targetName, String coreID)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getDefaultConfigBlock", true);
       $out.write_string (configBlockType);
       $out.write_string (targetName);
       $out.write_string (coreID);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.ConfigM.ConfigDef $result = com.elnerix.analysis.stubs.ConfigM.ConfigDefHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getDefaultConfigBlock (configBlockType, targetName, coreID);
    } finally {
        _releaseReply ($in);
    }
  } // getDefaultConfigBlock

  /**
   * Mixes plain strings with a struct: name and type, then coreInfo encoded inline by
   * CoreInfoHelper as its name and id strings, then initDefType. On the wire the request body is
   * therefore five strings in a row, and reordering the writes changes what each slot holds.
   */
  public com.elnerix.analysis.stubs.DataSourceM.DataSourceDef createDataSource (String name, String type, com.elnerix.analysis.stubs.EngineServer.CoreInfo coreInfo, String initDefType) throws com.elnerix.analysis.stubs.ExceptionM.CreateObjectException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("createDataSource", true);
       $out.write_string (name);
       $out.write_string (type);
       // The struct is written inline with no count or tag, just its two strings.
       com.elnerix.analysis.stubs.EngineServer.CoreInfoHelper.write ($out, coreInfo);
       $out.write_string (initDefType);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // Only CreateObjectException is declared here. When the reply's repository ID matches it,
       // the exception body is unmarshalled from the reply stream and thrown as the checked Java
       // exception; every other ID becomes MARSHAL.
       if (_id.equals ("IDL:ExceptionM/CreateObjectException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.CreateObjectExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return createDataSource (name, type, coreInfo, initDefType);
    } finally {
        _releaseReply ($in);
    }
  } // createDataSource

  /**
   * Sends a file path string and reads back a DataSourceDef. A CreateObjectException reported by
   * the server reaches the caller as that checked exception.
   */
  public com.elnerix.analysis.stubs.DataSourceM.DataSourceDef loadDataSource (String dataSourceFilePath) throws com.elnerix.analysis.stubs.ExceptionM.CreateObjectException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("loadDataSource", true);
       $out.write_string (dataSourceFilePath);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // Uses the same dispatch as createDataSource. The ID string must match the exception's
       // repository ID exactly, because equals compares case-sensitively.
       if (_id.equals ("IDL:ExceptionM/CreateObjectException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.CreateObjectExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return loadDataSource (dataSourceFilePath);
    } finally {
        _releaseReply ($in);
    }
  } // loadDataSource

  /**
   * Mirrors loadDataSource, but DataFileDefHelper decodes the result as a DataFileDef.
   */
  public com.elnerix.analysis.stubs.DataFileM.DataFileDef loadDataFile (String dataFileFilePath) throws com.elnerix.analysis.stubs.ExceptionM.CreateObjectException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("loadDataFile", true);
       $out.write_string (dataFileFilePath);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.DataFileM.DataFileDef $result = com.elnerix.analysis.stubs.DataFileM.DataFileDefHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/CreateObjectException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.CreateObjectExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return loadDataFile (dataFileFilePath);
    } finally {
        _releaseReply ($in);
    }
  } // loadDataFile

  /**
   * Returns the data sources listed in the reply, decoded through DataSourceListHelper as a count
   * followed by that many DataSourceDef elements.
   */
  public com.elnerix.analysis.stubs.DataSourceM.DataSourceDef[] getDataSources ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getDataSources", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.DataSourceM.DataSourceDef[] $result = com.elnerix.analysis.stubs.EngineServer.DataSourceListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getDataSources ();
    } finally {
        _releaseReply ($in);
    }
  } // getDataSources

  /**
   * Sends the type string and decodes the reply with the same list encoding as getDataSources.
   */
  public com.elnerix.analysis.stubs.DataSourceM.DataSourceDef[] getTypedDataSources (String type)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getTypedDataSources", true);
       $out.write_string (type);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.DataSourceM.DataSourceDef[] $result = com.elnerix.analysis.stubs.EngineServer.DataSourceListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getTypedDataSources (type);
    } finally {
        _releaseReply ($in);
    }
  } // getTypedDataSources

  /**
   * Returns names only, as a string array, rather than full DataSourceDef values.
   */
  public String[] getDataSourceNames ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getDataSourceNames", true);
       $in = _invoke ($out);
       String[] $result = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getDataSourceNames ();
    } finally {
        _releaseReply ($in);
    }
  } // getDataSourceNames

  /**
   * Sends type and reads a string array. Any user exception in the reply becomes MARSHAL because
   * none is declared.
   */
  public String[] getTypedDataSourceNames (String type)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getTypedDataSourceNames", true);
       $out.write_string (type);
       $in = _invoke ($out);
       String[] $result = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getTypedDataSourceNames (type);
    } finally {
        _releaseReply ($in);
    }
  } // getTypedDataSourceNames

  /**
   * The pattern string is sent as given. The reply ID is checked against RegExprException, the
   * only user exception this method rethrows as itself.
   */
  public com.elnerix.analysis.stubs.DataSourceM.DataSourceDef[] getDataSourceByRE (String uninterpretedRegExp) throws com.elnerix.analysis.stubs.ExceptionM.RegExprException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getDataSourceByRE", true);
       $out.write_string (uninterpretedRegExp);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.DataSourceM.DataSourceDef[] $result = com.elnerix.analysis.stubs.EngineServer.DataSourceListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/RegExprException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.RegExprExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getDataSourceByRE (uninterpretedRegExp);
    } finally {
        _releaseReply ($in);
    }
  } // getDataSourceByRE

  /**
   * Looks up a single DataSourceDef by guid. A FindObjectException in the reply is decoded and
   * thrown to the caller.
   */
  public com.elnerix.analysis.stubs.DataSourceM.DataSourceDef getDataSourceByGUID (String guid) throws com.elnerix.analysis.stubs.ExceptionM.FindObjectException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getDataSourceByGUID", true);
       $out.write_string (guid);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/FindObjectException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.FindObjectExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getDataSourceByGUID (guid);
    } finally {
        _releaseReply ($in);
    }
  } // getDataSourceByGUID

  /**
   * Sends no arguments and expects an empty reply; a RemoveObjectException reported by the server
   * is rethrown to the caller.
   */
  public void removeAllDataSources () throws com.elnerix.analysis.stubs.ExceptionM.RemoveObjectException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("removeAllDataSources", true);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // Compared with equals, so an ID with a different version suffix would not match and would
       // fall through to MARSHAL.
       if (_id.equals ("IDL:ExceptionM/RemoveObjectException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.RemoveObjectExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // A void operation retries and then returns normally, so the caller cannot tell a retried
       // call from a first-time success.
       removeAllDataSources ();
       return;
    } finally {
        _releaseReply ($in);
    }
  } // removeAllDataSources

  /**
   * Writes the iORs array as a single string-list argument and returns the string array the server
   * sends back.
   */
  public String[] getUnmangledName (String[] iORs)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getUnmangledName", true);
       com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.write ($out, iORs);
       $in = _invoke ($out);
       String[] $result = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getUnmangledName (iORs);
    } finally {
        _releaseReply ($in);
    }
  } // getUnmangledName

  /**
   * Sends no arguments and returns the CtUtil value that CtUtilHelper decodes from the reply.
   */
  public com.elnerix.analysis.stubs.CtUtilDef.CtUtil ut ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("ut", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.CtUtilDef.CtUtil $result = com.elnerix.analysis.stubs.CtUtilDef.CtUtilHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // Recursion is the retry mechanism here, as in every operation method; each retry builds a
       // fresh request.
       return ut ();
    } finally {
        _releaseReply ($in);
    }
  } // ut

  /**
   * Same shape as ut, returning a Log decoded by LogHelper.
   */
  public com.elnerix.analysis.stubs.LogDef.Log log ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("log", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.LogDef.Log $result = com.elnerix.analysis.stubs.LogDef.LogHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return log ();
    } finally {
        _releaseReply ($in);
    }
  } // log

  /**
   * Same shape again, with the result decoded by DocLMgrDefHelper.
   */
  public com.elnerix.analysis.stubs.DocLMgrM.DocLMgrDef docLMgr ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("docLMgr", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.DocLMgrM.DocLMgrDef $result = com.elnerix.analysis.stubs.DocLMgrM.DocLMgrDefHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return docLMgr ();
    } finally {
        _releaseReply ($in);
    }
  } // docLMgr

  /**
   * Sends an empty request named delete and, like removeAllDataSources, rethrows only
   * RemoveObjectException.
   */
  public void delete () throws com.elnerix.analysis.stubs.ExceptionM.RemoveObjectException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("delete", true);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/RemoveObjectException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.RemoveObjectExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       delete ();
       return;
    } finally {
        _releaseReply ($in);
    }
  } // delete

  /**
   * pid goes out as an IDL long, a 32-bit signed value matching Java int, followed by the port
   * string.
   */
  public void setDePidIORScs (int pid, String port) throws com.elnerix.analysis.stubs.ExceptionM.CreateObjectException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setDePidIORScs", true);
       $out.write_long (pid);
       $out.write_string (port);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/CreateObjectException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.CreateObjectExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setDePidIORScs (pid, port);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setDePidIORScs

  /**
   * Returns one string from the reply and can fail with CreateObjectException, which is decoded
   * from the reply stream before being thrown.
   */
  public String getIor () throws com.elnerix.analysis.stubs.ExceptionM.CreateObjectException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getIor", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/CreateObjectException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.CreateObjectExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getIor ();
    } finally {
        _releaseReply ($in);
    }
  } // getIor

  public int getPid () throws com.elnerix.analysis.stubs.ExceptionM.CreateObjectException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getPid", true);
       $in = _invoke ($out);
       // The pid comes back as an IDL long and maps directly onto a Java int without conversion.
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/CreateObjectException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.CreateObjectExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getPid ();
    } finally {
        _releaseReply ($in);
    }
  } // getPid

  /**
   * CallbackObjDefHelper writes callback first, then StatusBitListHelper writes ids as a short
   * sequence. BadObserveTypeException is the one user exception rethrown as itself.
   */
  public void subscribe (com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback, short[] ids) throws com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("subscribe", true);
       // The callback argument is sent before ids, matching the parameter order as in every
       // operation here.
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
    "IDL:EngineServer/ObjectContainer:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Returns a copy of the two repository IDs this stub claims, ObjectContainer and RegisterDef, so
   * a caller who changes the result cannot alter the shared static array.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  /**
   * Restores a deserialized stub. A newly initialised ORB turns the stored string into an object,
   * and that object's delegate is installed on this instance so later calls go through it.
   */
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
     // The whole reference must fit in the one UTF string written by writeObject.
     String str = s.readUTF ();
     String[] args = null;
     java.util.Properties props = null;
     // Null args and properties leave the ORB to its default configuration.
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     org.omg.CORBA.Object obj = orb.string_to_object (str);
     // The cast requires string_to_object to yield an ObjectImpl; any other object type throws
     // ClassCastException here.
     org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
     _set_delegate (delegate);
   } finally {
     // The temporary ORB is destroyed on both success and failure.
     orb.destroy() ;
   }
  }

  /**
   * Writes the stub as a single stringified reference with writeUTF, which readObject reads back
   * with readUTF, so the two must keep this one-string format.
   */
  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
     String[] args = null;
     java.util.Properties props = null;
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     // Converts this stub to its stringified object reference form.
     String str = orb.object_to_string (this);
     s.writeUTF (str);
   } finally {
     orb.destroy() ;
   }
  }
} // class _ObjectContainerStub
