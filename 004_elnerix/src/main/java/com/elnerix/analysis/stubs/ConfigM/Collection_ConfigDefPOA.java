/*
 * Server-side base class for Collection_ConfigDef: a subclass supplies the operations, and _invoke
 * handles each request the ORB passes in. _invoke finds the operation name in a static table to
 * get a case number and reads the arguments from the request stream in declaration order. It then
 * calls the matching method on this servant and writes either a normal reply holding the result or
 * an exception reply holding a declared user exception. The table and ids also cover the inherited
 * ConfigDef and RegisterDef operations, so one servant answers all of them.
 */
package com.elnerix.analysis.stubs.ConfigM;

public abstract class Collection_ConfigDefPOA extends org.omg.PortableServer.Servant
 implements com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Maps each operation name, exactly as the client sends it, to a case label in _invoke. The
   * table is static and filled once when the class loads, so all servants share it. Keys and case
   * labels must stay in step; for example "getOwner" maps to 19, the case that reads no arguments
   * and writes a DataSourceDef.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("setUpdatePolicy", new java.lang.Integer (0));
    _methods.put ("getUpdatePolicy", new java.lang.Integer (1));
    _methods.put ("setUpdateMethod", new java.lang.Integer (2));
    _methods.put ("getUpdateMethod", new java.lang.Integer (3));
    _methods.put ("setAutoUpdateInterval", new java.lang.Integer (4));
    _methods.put ("getAutoUpdateInterval", new java.lang.Integer (5));
    _methods.put ("setAutoUploadMeasurement", new java.lang.Integer (6));
    _methods.put ("getAutoUploadMeasurement", new java.lang.Integer (7));
    _methods.put ("setTargetImages", new java.lang.Integer (8));
    _methods.put ("getTargetImages", new java.lang.Integer (9));
    _methods.put ("validateTargetImages", new java.lang.Integer (10));
    _methods.put ("setTgtConfigureOnRun", new java.lang.Integer (11));
    _methods.put ("setStartMeasurementOnRun", new java.lang.Integer (12));
    _methods.put ("setConfigClockRate", new java.lang.Integer (13));
    _methods.put ("getConfigClockRate", new java.lang.Integer (14));
    _methods.put ("setExeFile", new java.lang.Integer (15));
    _methods.put ("setAutoCollect", new java.lang.Integer (16));
    _methods.put ("getAutoCollect", new java.lang.Integer (17));
    _methods.put ("getGUID", new java.lang.Integer (18));
    _methods.put ("getOwner", new java.lang.Integer (19));
    _methods.put ("validate", new java.lang.Integer (20));
    _methods.put ("subscribe", new java.lang.Integer (21));
  }

  /**
   * Repository ids of this interface and its base interfaces, with the most derived first.
   * _all_interfaces reports them.
   */
  private String[] ids = {"IDL:ConfigM/Collection_ConfigDef:1.0", "IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0"};
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // An unknown operation name gives null from the Hashtable. That is answered with BAD_OPERATION
    // before anything is read from in.
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {

  /**
   * <br>设置数据源的采集更新策略
   */
       case 0:  // ConfigM/Collection_ConfigDef/setUpdatePolicy
       {
         // Arguments must be read in the same order, and with the same helpers, that the client
         // used to write them; otherwise the rest of the stream is misread.
         com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy policy = com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicyHelper.read (in);
         this.setUpdatePolicy (policy);
         // createReply is called only after the call returns. If setUpdatePolicy throws, no reply
         // is started and the exception propagates out of _invoke.
         out = $rh.createReply();
         break;
       }

  /**
   * <br>获取数据源的采集更新策略
   */
       case 1:  // ConfigM/Collection_ConfigDef/getUpdatePolicy
       {
         com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy $result = null;
         $result = this.getUpdatePolicy ();
         out = $rh.createReply();
         // The result is written after createReply, into the stream that the method returns.
         com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicyHelper.write (out, $result);
         break;
       }

  /**
   * <br>设置数据源更新的采集方式
   * @exception DataException
   */
       case 2:  // ConfigM/Collection_ConfigDef/setUpdateMethod
       {
         // Only DataException is caught, and it becomes an exception reply so the client receives
         // the declared user exception. Any other exception propagates out of _invoke.
         try {
           com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod updMethod = com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethodHelper.read (in);
           this.setUpdateMethod (updMethod);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

  /**
   * <br>获取数据源更新的采集方式
   */
       case 3:  // ConfigM/Collection_ConfigDef/getUpdateMethod
       {
         com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod $result = null;
         $result = this.getUpdateMethod ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethodHelper.write (out, $result);
         break;
       }

  /**
   * <br>设置数据源自动更新时间间隔
   * @exception DataException
   */
       case 4:  // ConfigM/Collection_ConfigDef/setAutoUpdateInterval
       {
         try {
           // An IDL long maps to a 32-bit Java int, so the whole int range passes through
           // unchanged.
           int interval = in.read_long ();
           this.setAutoUpdateInterval (interval);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

  /**
   * <br>获取数据源自动更新时间间隔
   */
       case 5:  // ConfigM/Collection_ConfigDef/getAutoUpdateInterval
       {
         // The starting 0 is always overwritten by the call.
         int $result = (int)0;
         $result = this.getAutoUpdateInterval ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

  /**
   * <br>设置数据源是否上传数据服务器
   * @exception NotStopped
   */
       case 6:  // ConfigM/Collection_ConfigDef/setAutoUploadMeasurement
       {
         // The exception caught here is NotStopped, which matches the declaration of this
         // operation, so NotStoppedHelper writes it rather than DataExceptionHelper.
         try {
           boolean onoff = in.read_boolean ();
           this.setAutoUploadMeasurement (onoff);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

  /**
   * <br>获取数据源是否上传数据服务器的状态
   * @exception DataException
   */
       case 7:  // ConfigM/Collection_ConfigDef/getAutoUploadMeasurement
       {
         // The reply is created inside the try. So when getAutoUploadMeasurement throws
         // DataException, no normal reply is begun and only the exception reply is written.
         try {
           boolean $result = false;
           $result = this.getAutoUploadMeasurement ();
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

  /**
   * <br>设置数据源的Target镜像文件集合
   * @exception NotStopped
   */
       case 8:  // ConfigM/Collection_ConfigDef/setTargetImages
       {
         try {
           // The file names are read into a String[] by StringListHelper, the same helper that
           // case 9 uses to write them back and that case 10 uses to read them.
           String filenames[] = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read (in);
           this.setTargetImages (filenames);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

  /**
   * <br>获取数据源设置的Target镜像文件集合
   * @exception DataException
   */
       case 9:  // ConfigM/Collection_ConfigDef/getTargetImages
       {
         try {
           String $result[] = null;
           $result = this.getTargetImages ();
           out = $rh.createReply();
           // The returned array goes out through the same StringListHelper that case 8 reads with,
           // so both directions share one format.
           com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

  /**
   * <br>检验Target镜像文件集合是否有效
   * @exception DataException
   */
       case 10:  // ConfigM/Collection_ConfigDef/validateTargetImages
       {
         try {
           // The names are only passed to validateTargetImages. A valid set gets an empty normal
           // reply, and a rejected set gets a DataException reply.
           String filenames[] = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read (in);
           this.validateTargetImages (filenames);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 11:  // ConfigM/Collection_ConfigDef/setTgtConfigureOnRun
       {
         try {
           // applyTgtConfig is read first, then firstRunOnly. Both are booleans, so swapping the
           // reads would quietly swap their meanings.
           boolean applyTgtConfig = in.read_boolean ();
           boolean firstRunOnly = in.read_boolean ();
           this.setTgtConfigureOnRun (applyTgtConfig, firstRunOnly);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 12:  // ConfigM/Collection_ConfigDef/setStartMeasurementOnRun
       {
         try {
           // The order is the same as in case 11: startMeasurement first, then firstRunOnly.
           boolean startMeasurement = in.read_boolean ();
           boolean firstRunOnly = in.read_boolean ();
           this.setStartMeasurementOnRun (startMeasurement, firstRunOnly);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 13:  // ConfigM/Collection_ConfigDef/setConfigClockRate
       {
         try {
           // freq arrives as a CORBA long and is passed on as a Java int, with no range check
           // here.
           int freq = in.read_long ();
           this.setConfigClockRate (freq);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 14:  // ConfigM/Collection_ConfigDef/getConfigClockRate
       {
         int $result = (int)0;
         $result = this.getConfigClockRate ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 15:  // ConfigM/Collection_ConfigDef/setExeFile
       {
         try {
           // The executable file name is passed on as it was sent. No check is made here; any
           // rejection comes from setExeFile as a DataException.
           String exefile = in.read_string ();
           this.setExeFile (exefile);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 16:  // ConfigM/Collection_ConfigDef/setAutoCollect
       {
         try {
           boolean collect = in.read_boolean ();
           this.setAutoCollect (collect);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 17:  // ConfigM/Collection_ConfigDef/getAutoCollect
       {
         boolean $result = false;
         $result = this.getAutoCollect ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       // Cases 18 to 21 serve the operations inherited from ConfigDef and RegisterDef. They decode
       // as ConfigDefPOA does, but under the case numbers from this class's table.
       case 18:  // ConfigM/Collection_ConfigDef/getGUID
       {
         String $result = null;
         $result = this.getGUID ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 19:  // ConfigM/Collection_ConfigDef/getOwner
       {
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = null;
         $result = this.getOwner ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write (out, $result);
         break;
       }

       case 20:  // ConfigM/Collection_ConfigDef/validate
       {
         // log is the only argument, and the boolean result of validate is the whole reply body.
         // validate declares no exception, so there is no try.
         boolean log = in.read_boolean ();
         boolean $result = false;
         $result = this.validate (log);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 21:  // ObserveM/RegisterDef/subscribe
       {
         try {
           // The callback reference is read first, then the status codes as shorts, in the order
           // of the subscribe signature.
           com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
           short observerTypes[] = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);
           this.subscribe (callback, observerTypes);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Any table number that has no case here also ends in BAD_OPERATION.
       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // out is the reply stream from the ResponseHandler, whether a normal reply or an exception
    // reply, and _invoke returns it.
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // A copy is returned, so a caller that changes the array does not change ids for later calls.
    return (String[])ids.clone ();
  }

  public Collection_ConfigDef _this() 
  {
    // _this_object gets this servant's object reference from the POA. narrow then types it as a
    // Collection_ConfigDef, returning it directly if it already is one, or otherwise wrapping its
    // delegate in a stub.
    return Collection_ConfigDefHelper.narrow(
    super._this_object());
  }

  public Collection_ConfigDef _this(org.omg.CORBA.ORB orb) 
  {
    // Works like _this(), but passes the given ORB to _this_object.
    return Collection_ConfigDefHelper.narrow(
    super._this_object(orb));
  }


} // class Collection_ConfigDefPOA
