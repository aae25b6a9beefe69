/*
 * Server-side base for a view generator. The ORB calls _invoke with an operation name, which is
 * looked up in _methods. The arguments are then decoded from the request stream in the order the
 * client wrote them, and the subclass's implementation runs. Finally the result, or a declared
 * user exception, is encoded into the reply. Subclasses supply createView, getUserString and
 * subscribe, and _this turns the servant into a VGen reference.
 */
package com.elnerix.analysis.stubs.ViewGenDef;

// 生成数据视图的对象引用
public abstract class VGenPOA extends org.omg.PortableServer.Servant
 implements VGenOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Maps each operation name to its switch case, and the numbers here must match the cases in
   * _invoke; for example, "subscribe" selects case 2.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("createView", new java.lang.Integer (0));
    _methods.put ("getUserString", new java.lang.Integer (1));
    _methods.put ("subscribe", new java.lang.Integer (2));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // An unknown name is rejected before any argument is read, with completion status
    // COMPLETED_MAYBE.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {

  // 创建并返回数据视图的对象
       case 0:
       {
         try {
           com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnum category = com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnumHelper.read (in);
           short eventTypeHandleList[] = com.elnerix.analysis.stubs.CTCommonDef.ShortListHelper.read (in);
           com.elnerix.analysis.stubs.ViewGenDef.View $result = null;
           $result = this.createView (category, eventTypeHandleList);
           // The reply is created only after the call returns, so a thrown error leads to an
           // exception reply instead of a half-written normal one.
           out = $rh.createReply();
           com.elnerix.analysis.stubs.ViewGenDef.ViewHelper.write (out, $result);
         }
         catch (com.elnerix.analysis.stubs.ViewGenDef.error $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ViewGenDef.errorHelper.write (out, $ex);
         }
         break;
       }


  // 获取某一目录下指定序号的userString
       case 1:
       {
         try {
           com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnum category = com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnumHelper.read (in);
           // An IDL long is 32 bits and is read straight into a Java int.
           int record_id = in.read_long ();
           byte[] $result = null;
           $result = this.getUserString (category, record_id);
           out = $rh.createReply();
           com.elnerix.analysis.stubs.CTCommonDef.UStringHelper.write (out, $result);
         }
         catch (com.elnerix.analysis.stubs.ViewGenDef.error $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ViewGenDef.errorHelper.write (out, $ex);
         }
         break;
       }


       case 2:  // ObserveM/RegisterDef/subscribe
       {
         try {
           com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
           short observerTypes[] = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);
           this.subscribe (callback, observerTypes);
           // subscribe returns nothing, so the reply carries no body.
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Reached only if _methods holds a number that has no case here.
       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:ViewGenDef/VGen:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // The first id is the most derived interface; a copy is returned so callers cannot change the
    // shared array.
    return (String[])__ids.clone ();
  }

  public VGen _this() 
  {
    // Gets this servant's object reference from the ORB runtime and narrows it to VGen.
    return VGenHelper.narrow(
    super._this_object());
  }

  public VGen _this(org.omg.CORBA.ORB orb) 
  {
    return VGenHelper.narrow(
    super._this_object(orb));
  }

} // class VGenPOA
