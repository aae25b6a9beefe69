/*
 * Acts as the server-side CORBA skeleton for the object container: each incoming request names an
 * operation, which is turned into an integer index through a static table filled once when the
 * class loads. `_invoke` switches on that index, reads the arguments from the request stream in a
 * fixed order and calls the matching operation, which is left to a concrete subclass. It then
 * writes the result, or a declared exception, into a reply created by the response handler.
 * `_all_interfaces` reports the repository IDs this servant supports, and both `_this` methods
 * turn the servant's object reference into a typed `ObjectContainer`.
 */
package com.elnerix.analysis.stubs.EngineServer;

import com.elnerix.analysis.stubs.CTCommonDef.StringListHelper;
import com.elnerix.analysis.stubs.ConfigM.ConfigDef;
import com.elnerix.analysis.stubs.ConfigM.ConfigDefHelper;
import com.elnerix.analysis.stubs.CtUtilDef.CtUtil;
import com.elnerix.analysis.stubs.CtUtilDef.CtUtilHelper;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataFileM.DataFileDefHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.DocLMgrM.DocLMgrDef;
import com.elnerix.analysis.stubs.DocLMgrM.DocLMgrDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.CreateObjectException;
import com.elnerix.analysis.stubs.ExceptionM.CreateObjectExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.FindObjectException;
import com.elnerix.analysis.stubs.ExceptionM.FindObjectExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.RegExprException;
import com.elnerix.analysis.stubs.ExceptionM.RegExprExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.RemoveObjectException;
import com.elnerix.analysis.stubs.ExceptionM.RemoveObjectExceptionHelper;
import com.elnerix.analysis.stubs.LogDef.Log;
import com.elnerix.analysis.stubs.LogDef.LogHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Subclasses supply every operation declared in `ObjectContainerOperations`; this class only
 * handles marshaling and dispatch.
 */
public abstract class ObjectContainerPOA extends Servant
  implements ObjectContainerOperations, InvokeHandler
{
  // Maps each operation name to its dispatch index in _invoke
  private static Hashtable methods = new Hashtable();

  /**
   * Called by the ORB for each request; the caller has already written the arguments into `in`,
   * and the returned stream is sent back as the reply.
   */
  @Override
  public OutputStream _invoke(String opName, InputStream in, ResponseHandler rh)
  {
    OutputStream out = null;
    // Yields null for any name absent from the static table, including names that differ only in
    // letter case.
    Integer __method = (Integer)methods.get(opName);
    // An unknown operation never reaches the switch; `BAD_OPERATION` with minor code 0 and
    // `COMPLETED_MAYBE` is thrown and no reply stream is created.
    if (__method == null)
      throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);

    // Each case number must equal the index that the static block stores for the operation name,
    // so renumbering one side without the other sends requests to the wrong method.
    switch (__method.intValue()) { case 0:
    {
      // Arguments must be read in exactly the order and types the client wrote them, because the
      // stream is read in sequence and a mismatch shifts every later value.
      String product = in.read_string();
      refreshTargetDefInfo(product);
      // The reply is created only after the call returns, so an unchecked exception from the
      // operation leaves no half-built reply behind.
      out = rh.createReply();
      break;
    }
    case 1:
    {
      String[] __result = (String[])null;
      __result = getTargets();
      out = rh.createReply();
      StringListHelper.write(out, __result);
      break;
    }
    case 2:
    {
      String target = in.read_string();

      String[] __result = (String[])null;
      __result = getCoreTypes(target);
      out = rh.createReply();
      StringListHelper.write(out, __result);
      break;
    }
    case 3:
    {
      String target = in.read_string();
      String coreType = in.read_string();

      CoreInfo[] __result = (CoreInfo[])null;
      // Two strings are read in order, `target` then `coreType`, and a `CoreInfo` array comes
      // back, marshaled as a sequence by its list helper.
      __result = getCoreInfo(target, coreType);
      out = rh.createReply();
      CoreInfoListHelper.write(out, __result);
      break;
    }
    case 4:
    {
      String target = in.read_string();
      String coreType = in.read_string();

      String[] __result = (String[])null;
      __result = getCollectionSources(target, coreType);
      out = rh.createReply();
      StringListHelper.write(out, __result);
      break;
    }
    case 5:
    {
      String target = in.read_string();
      String coreType = in.read_string();
      String collectionSource = in.read_string();

      String __result = null;
      // The three selector strings arrive in the order `target`, `coreType`, `collectionSource`,
      // matching the parameter order of the call.
      __result = getDataSourceType(target, coreType, collectionSource);
      out = rh.createReply();
      out.write_string(__result); break;
    }
    case 6:
    {
      String dsType = in.read_string();

      String __result = null;
      __result = getDataSourceUIPlugin(dsType);
      out = rh.createReply();
      out.write_string(__result); break;
    }
    case 7:
    {
      String dsType = in.read_string();

      String[] __result = (String[])null;
      __result = getDataSourceConfigurations(dsType);
      out = rh.createReply();
      StringListHelper.write(out, __result);
      break;
    }
    case 8:
    {
      String dsType = in.read_string();

      String[] __result = (String[])null;
      __result = getConfigBlockTypes(dsType);
      out = rh.createReply();
      StringListHelper.write(out, __result);
      break;
    }
    case 9:
    {
      String dsType = in.read_string();
      String dsConfiguration = in.read_string();
      String configBlockType = in.read_string();

      ConfigDef __result = null;
      // The result is a configuration object reference, which `ConfigDefHelper` writes into the
      // reply.
      __result = getDefaultConfigBlock(dsType, dsConfiguration, configBlockType);
      out = rh.createReply();
      ConfigDefHelper.write(out, __result);
      break;
    }
    case 10:
      // The try also covers the argument reads, but only `createDataSource` can throw the checked
      // `CreateObjectException` that is caught here.
      try {
        String dsTypeKey = in.read_string();
        String dsConfiguration = in.read_string();
        // Reads a whole `CoreInfo` value from the stream at this position, between the
        // configuration string and the object name.
        CoreInfo dsCore = CoreInfoHelper.read(in);
        String objName = in.read_string();

        DataSourceDef __result = null;
        __result = createDataSource(dsTypeKey, dsConfiguration, dsCore, objName);
        out = rh.createReply();
        DataSourceDefHelper.write(out, __result); break;
      }
      catch (CreateObjectException ex) {
        // An exception reply tells the client that the body holds a user exception rather than a
        // normal result.
        out = rh.createExceptionReply();
        // Both the try path and the catch path end in `break`, so neither falls through into case
        // 11.
        CreateObjectExceptionHelper.write(out, ex); break;
      }
    case 11:
      try
      {
        String fileName = in.read_string();

        DataSourceDef __result = null;
        __result = loadDataSource(fileName);
        out = rh.createReply();
        DataSourceDefHelper.write(out, __result); break;
      }
      catch (CreateObjectException ex) {
        out = rh.createExceptionReply();
        CreateObjectExceptionHelper.write(out, ex); break;
      }
    case 12:
      try {
        String fileName = in.read_string();

        DataFileDef __result = null;
        __result = loadDataFile(fileName);
        out = rh.createReply();
        DataFileDefHelper.write(out, __result); break;
      }
      catch (CreateObjectException ex) {
        out = rh.createExceptionReply();
        CreateObjectExceptionHelper.write(out, ex); break;
      }
    case 13:
    {
      DataSourceDef[] __result = (DataSourceDef[])null;
      __result = getDataSources();
      out = rh.createReply();
      DataSourceListHelper.write(out, __result);
      break;
    }
    case 14:
    {
      String type = in.read_string();

      DataSourceDef[] __result = (DataSourceDef[])null;
      // `type` filters which data sources are returned; the result is marshaled the same way as
      // the unfiltered list in case 13.
      __result = getTypedDataSources(type);
      out = rh.createReply();
      DataSourceListHelper.write(out, __result);
      break;
    }
    case 15:
    {
      String[] __result = (String[])null;
      __result = getDataSourceNames();
      out = rh.createReply();
      StringListHelper.write(out, __result);
      break;
    }
    case 16:
    {
      String type = in.read_string();

      String[] __result = (String[])null;
      __result = getTypedDataSourceNames(type);
      out = rh.createReply();
      StringListHelper.write(out, __result);
      break;
    }
    case 17:
      try {
        String regex = in.read_string();

        DataSourceDef[] __result = (DataSourceDef[])null;
        // The pattern string is passed through unchanged; a `RegExprException` from the
        // implementation becomes an exception reply instead of a result.
        __result = getDataSourceByRE(regex);
        out = rh.createReply();
        DataSourceListHelper.write(out, __result); break;
      }
      catch (RegExprException ex) {
        out = rh.createExceptionReply();
        RegExprExceptionHelper.write(out, ex); break;
      }
    case 18:
      try {
        String guid = in.read_string();

        DataSourceDef __result = null;
        // Lookup by GUID reports a missing match through `FindObjectException` rather than through
        // a null result.
        __result = getDataSourceByGUID(guid);
        out = rh.createReply();
        DataSourceDefHelper.write(out, __result); break;
      }
      catch (FindObjectException ex) {
        out = rh.createExceptionReply();
        FindObjectExceptionHelper.write(out, ex); break;
      }
    case 19:
      try {
        // Takes no arguments, and its reply carries no body when it succeeds.
        removeAllDataSources();
        out = rh.createReply(); break;
      }
      catch (RemoveObjectException ex) {
        out = rh.createExceptionReply();
        RemoveObjectExceptionHelper.write(out, ex); break;
      }
    case 20:
    {
      // The names arrive as a single string sequence, and the reply sends back a sequence built by
      // `getUnmangledName`.
      String[] funcNameList = StringListHelper.read(in);

      String[] __result = (String[])null;
      __result = getUnmangledName(funcNameList);
      out = rh.createReply();
      StringListHelper.write(out, __result);
      break;
    }
    case 21:
    {
      CtUtil __result = null;
      // Returns an object reference that `CtUtilHelper` marshals, so the client receives a
      // reference rather than a copy of the object.
      __result = ut();
      out = rh.createReply();
      CtUtilHelper.write(out, __result);
      break;
    }
    case 22:
    {
      Log __result = null;
      __result = log();
      out = rh.createReply();
      LogHelper.write(out, __result);
      break;
    }
    case 23:
    {
      DocLMgrDef __result = null;
      __result = docLMgr();
      out = rh.createReply();
      DocLMgrDefHelper.write(out, __result);
      break;
    }
    case 24:
      try {
        // A `RemoveObjectException` raised during deletion is sent back to the client instead of
        // an empty reply.
        delete();
        out = rh.createReply(); break;
      }
      catch (RemoveObjectException ex) {
        out = rh.createExceptionReply();
        RemoveObjectExceptionHelper.write(out, ex); break;
      }
    case 25:
      try {
        // A CORBA long is 32 bits wide and maps onto a Java `int`, so `pid` is read as an `int`
        // before the IOR string.
        int pid = in.read_long();
        String ior = in.read_string();

        setDePidIORScs(pid, ior);
        out = rh.createReply(); break;
      }
      catch (CreateObjectException ex) {
        out = rh.createExceptionReply();
        CreateObjectExceptionHelper.write(out, ex); break;
      }
    case 26:
      try {
        String __result = null;
        __result = getIor();
        out = rh.createReply();
        out.write_string(__result); break;
      }
      catch (CreateObjectException ex) {
        out = rh.createExceptionReply();
        CreateObjectExceptionHelper.write(out, ex); break;
      }
    case 27:
      try {
        int __result = 0;
        __result = getPid();
        out = rh.createReply();
        // Written as a 32-bit CORBA long, matching how case 25 reads the process id.
        out.write_long(__result); break;
      }
      catch (CreateObjectException ex) {
        out = rh.createExceptionReply();
        CreateObjectExceptionHelper.write(out, ex); break;
      }
    case 28:
      try {
        // The callback reference is read first and then the sequence of short status bits;
        // `BadObserveTypeException` covers observer types the implementation rejects.
        CallbackObjDef callback = CallbackObjDefHelper.read(in);
        short[] observerTypes = StatusBitListHelper.read(in);

        subscribe(callback, observerTypes);
        out = rh.createReply(); break;
      }
      catch (BadObserveTypeException ex) {
        out = rh.createExceptionReply();
        BadObserveTypeExceptionHelper.write(out, ex); break;
      }
    // Can be reached only if the table holds an index with no case here, for example an entry
    // mapped to 29.
    default:
      throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
    }

    // Holds either a normal reply or an exception reply, because every case assigns `out` before
    // breaking.
    return out;
  }

  /**
   * In CORBA the first ID names the most derived interface, and the others name the interfaces it
   * inherits.
   */
  private static String[] ids = { "IDL:EngineServer/ObjectContainer:1.0", "IDL:ObserveM/RegisterDef:1.0" };

  @Override
  public String[] _all_interfaces(POA poa, byte[] objectId)
  {
    // Returns a clone, so a caller that changes the returned array cannot alter the shared static
    // list.
    return (String[])ids.clone();
  }

  public ObjectContainer _this()
  {
    // Obtains the reference through the servant's default POA and narrows it via the helper; this
    // fails if the object reference does not support the interface.
    return ObjectContainerHelper.narrow(super._this_object());
  }

  /**
   * Same as the no-argument form, except the servant is tied to the given ORB to obtain its
   * reference.
   */
  public ObjectContainer _this(ORB orb) {
    return ObjectContainerHelper.narrow(super._this_object(orb));
  }

  /**
   * Runs once at class load, before any request is dispatched; each key must match the operation
   * name that clients send.
   */
  static
  {
    // Example: a request named `getCoreInfo` maps to 3, so case 3 reads `target` and `coreType`
    // and replies with a `CoreInfo` list.
    methods.put("refreshTargetDefInfo", new Integer(0));
    methods.put("getTargets", new Integer(1));
    methods.put("getCoreTypes", new Integer(2));
    methods.put("getCoreInfo", new Integer(3));
    methods.put("getCollectionSources", new Integer(4));
    methods.put("getDataSourceType", new Integer(5));
    methods.put("getDataSourceUIPlugin", new Integer(6));
    methods.put("getDataSourceConfigurations", new Integer(7));
    methods.put("getConfigBlockTypes", new Integer(8));
    methods.put("getDefaultConfigBlock", new Integer(9));
    methods.put("createDataSource", new Integer(10));
    methods.put("loadDataSource", new Integer(11));
    methods.put("loadDataFile", new Integer(12));
    methods.put("getDataSources", new Integer(13));
    methods.put("getTypedDataSources", new Integer(14));
    methods.put("getDataSourceNames", new Integer(15));
    methods.put("getTypedDataSourceNames", new Integer(16));
    methods.put("getDataSourceByRE", new Integer(17));
    methods.put("getDataSourceByGUID", new Integer(18));
    methods.put("removeAllDataSources", new Integer(19));
    methods.put("getUnmangledName", new Integer(20));
    methods.put("ut", new Integer(21));
    methods.put("log", new Integer(22));
    methods.put("docLMgr", new Integer(23));
    methods.put("delete", new Integer(24));
    methods.put("setDePidIORScs", new Integer(25));
    methods.put("getIor", new Integer(26));
    methods.put("getPid", new Integer(27));
    methods.put("subscribe", new Integer(28));
  }
}
