/*
 * Server-side base class for ConfigDef servants. _invoke maps the operation name through a static
 * table to a case, reads the arguments from the request, calls the subclass's method, and writes
 * the result or a declared exception into the reply. The ids array covers ConfigDef and its
 * RegisterDef base.
 */
package com.elnerix.analysis.stubs.ConfigM;

public abstract class ConfigDefPOA extends org.omg.PortableServer.Servant
 implements com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * This table is shared by all servants and filled once at class load. Its numbers apply only to
   * this class, because Collection_ConfigDefPOA numbers the same names from 18 upward.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("getGUID", new java.lang.Integer (0));
    _methods.put ("getOwner", new java.lang.Integer (1));
    _methods.put ("validate", new java.lang.Integer (2));
    _methods.put ("subscribe", new java.lang.Integer (3));
  }

  /**
   * ConfigDef's own id first, then the base interface id.
   */
  private String[] ids = {"IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0"};
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // An unknown name gives null and is answered with BAD_OPERATION before the request body is
    // read.
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {

  /**
   * 
   *   返回GUID的字符串形式
   * @return string
   *   GUID字符串形式
   */
       case 0:  // ConfigM/ConfigDef/getGUID
       {
         String $result = null;
         $result = this.getGUID ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

  /**
   * <br>获取该配置对象所属的对象信息<br><b>返回值</b>
   *   DataSourceDef
   */
       case 1:  // ConfigM/ConfigDef/getOwner
       {
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = null;
         $result = this.getOwner ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write (out, $result);
         break;
       }

  /**
   * <br>校验配置的有效性
   * @return boolean
   *    true:校验通过
   */
       case 2:  // ConfigM/ConfigDef/validate
       {
         // The single boolean argument is read before the call, and the boolean result becomes the
         // reply body.
         boolean log = in.read_boolean ();
         boolean $result = false;
         $result = this.validate (log);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

  /**
   * <br>订阅状态码<br><b>参数</b>
   *   callback:
   *    订阅方的回调入口
   *   observerTypes:
   *    所要订阅的状态码类型
   * @exception BadObserveTypeException
   *    指定的订阅状态码类型无效
   */
       case 3:  // ObserveM/RegisterDef/subscribe
       {
         // The callback reference comes first and the status code list second. Only
         // BadObserveTypeException is turned into an exception reply; anything else propagates out
         // of _invoke.
         try {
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

       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // The clone keeps callers from changing the ids array.
    return (String[])ids.clone ();
  }

  public ConfigDef _this() 
  {
    // The servant's reference from _this_object goes through ConfigDefHelper.narrow, so the caller
    // gets a typed ConfigDef.
    return ConfigDefHelper.narrow(
    super._this_object());
  }

  public ConfigDef _this(org.omg.CORBA.ORB orb) 
  {
    return ConfigDefHelper.narrow(
    super._this_object(orb));
  }


} // class ConfigDefPOA
