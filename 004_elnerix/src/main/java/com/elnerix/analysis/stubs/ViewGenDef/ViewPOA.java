/*
 * Server-side base for a data view. _invoke maps the operation name to a case number through
 * _methods and decodes the arguments in the order the client wrote them. It then calls the
 * matching abstract operation and encodes the result into the reply. Only setSortFilter, setSort,
 * getSourceFileInfoList and subscribe turn declared user exceptions into exception replies; any
 * other exception leaves _invoke unhandled. Subclasses implement ViewOperations and subscribe, and
 * _this yields a View reference.
 */
package com.elnerix.analysis.stubs.ViewGenDef;

// 用来数据细化的符号管理接口符号管理器的定义
public abstract class ViewPOA extends org.omg.PortableServer.Servant
 implements ViewOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Name-to-case table, filled once in the static block and only read afterwards; each number must
   * match its case below, so "getSize" dispatches to case 4.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("getFieldLabels", new java.lang.Integer (0));
    _methods.put ("labelsToIDs", new java.lang.Integer (1));
    _methods.put ("setSortFilter", new java.lang.Integer (2));
    _methods.put ("setSort", new java.lang.Integer (3));
    _methods.put ("getSize", new java.lang.Integer (4));
    _methods.put ("find", new java.lang.Integer (5));
    _methods.put ("findAll", new java.lang.Integer (6));
    _methods.put ("getRecList", new java.lang.Integer (7));
    _methods.put ("getUserStringList", new java.lang.Integer (8));
    _methods.put ("getIDList", new java.lang.Integer (9));
    _methods.put ("getSourceFileInfoList", new java.lang.Integer (10));
    _methods.put ("delete", new java.lang.Integer (11));
    _methods.put ("subscribe", new java.lang.Integer (12));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // A name not in the table fails with BAD_OPERATION before the request body is read.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {

  // 获取按顺序排列的列标签
       case 0:
       {
         // No user exception is declared for this operation, so there is no try; the labels are
         // written back as a sequence of byte strings.
         byte $result[][] = null;
         $result = this.getFieldLabels ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.CTCommonDef.UStringListHelper.write (out, $result);
         break;
       }

  // 把列标签转换为列id. 此函数会把列label转换为列id。传入参数为由getFieldLalbe的列标签名按指定顺序排列的数组。返回值是一个由id号组成的数组.
       case 1:
       {
         // The labels arrive in the same encoding that getFieldLabels uses for its reply, and the
         // ids go back as a short list.
         byte fieldLabels[][] = com.elnerix.analysis.stubs.CTCommonDef.UStringListHelper.read (in);
         short $result[] = null;
         $result = this.labelsToIDs (fieldLabels);
         out = $rh.createReply();
         com.elnerix.analysis.stubs.CTCommonDef.ShortListHelper.write (out, $result);
         break;
       }

  // setSortFilter 可以设置排序方式，设置哪些列在前哪些列在后（显示时），设置过滤器。对前两个列表类在每一个排序 id号在列表中出现不能超过一次。如果列表所有项未出现在前两个列表中，那么未出现的项会附加在排序id列表的最后，按它们在数组中的顺序。在第三个列表中的在正则表达式所规定的外的记录不会在列表中出现。
       case 2:
       {
         try {
           // The read order fixes the wire layout: sort ids, then visible order ids, then the
           // filter bytes; swapping these lines would decode the wrong fields.
           short sortByIDs[] = com.elnerix.analysis.stubs.CTCommonDef.ShortListHelper.read (in);
           short visibleOrderIDs[] = com.elnerix.analysis.stubs.CTCommonDef.ShortListHelper.read (in);
           byte[] regExpFilter = com.elnerix.analysis.stubs.CTCommonDef.UStringHelper.read (in);
           this.setSortFilter (sortByIDs, visibleOrderIDs, regExpFilter);
           // The reply is made only once setSortFilter returns, so an error thrown partway through
           // yields just the exception reply.
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ViewGenDef.error $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ViewGenDef.errorHelper.write (out, $ex);
         }
         break;
       }


  // 与setSortFilter 类似，只不过是对记录按指定顺序。
       case 3:
       {
         try {
           // Same layout as setSortFilter, without the trailing filter string.
           short sortByIDs[] = com.elnerix.analysis.stubs.CTCommonDef.ShortListHelper.read (in);
           short visibleOrderIDs[] = com.elnerix.analysis.stubs.CTCommonDef.ShortListHelper.read (in);
           this.setSort (sortByIDs, visibleOrderIDs);
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ViewGenDef.error $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ViewGenDef.errorHelper.write (out, $ex);
         }
         break;
       }


  // 获取符号表长度
       case 4:
       {
         // The zero is always replaced by getSize's result before it is written as a 32-bit long.
         int $result = (int)0;
         $result = this.getSize ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

  // 查找指定记录在符号表中的位置
       case 5:
       {
         byte[] userString = com.elnerix.analysis.stubs.CTCommonDef.UStringHelper.read (in);
         int $result = (int)0;
         $result = this.find (userString);
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

  // 查找所有指定记录并返回位置。
       case 6:
       {
         byte[] userString = com.elnerix.analysis.stubs.CTCommonDef.UStringHelper.read (in);
         int $result[] = null;
         $result = this.findAll (userString);
         out = $rh.createReply();
         // Every matching position goes back as a sequence of 32-bit longs, in whatever order
         // findAll produces.
         com.elnerix.analysis.stubs.CTCommonDef.LongListHelper.write (out, $result);
         break;
       }

  // 获取选定的纪录及用户字符串. 获取从start开始的，指定数目 的用户定义的字符串和符号表中相应的序号。基于0记数。
       case 7:
       {
         // start and numRecs are decoded as 32-bit ints and passed on unchecked, so a negative
         // value reaches getRecList as is.
         int start = in.read_long ();
         int numRecs = in.read_long ();
         byte $result[][][] = null;
         $result = this.getRecList (start, numRecs);
         out = $rh.createReply();
         // Each record is itself a list of byte strings, so the result is written as a two-level
         // list.
         com.elnerix.analysis.stubs.CTCommonDef.UStringList2DHelper.write (out, $result);
         break;
       }


       case 8:
       {
         int start = in.read_long ();
         int numRecs = in.read_long ();
         byte $result[][] = null;
         $result = this.getUserStringList (start, numRecs);
         out = $rh.createReply();
         com.elnerix.analysis.stubs.CTCommonDef.UStringListHelper.write (out, $result);
         break;
       }

  // 获取指定符号在符号表中的序号。如果新建了一个符号Record，那么它的ID号会追加到符号表后面。
       case 9:
       {
         // Reads the start position and the count, then writes the ids back as a sequence of
         // 32-bit longs.
         int start = in.read_long ();
         int numIDs = in.read_long ();
         int $result[] = null;
         $result = this.getIDList (start, numIDs);
         out = $rh.createReply();
         com.elnerix.analysis.stubs.CTCommonDef.LongListHelper.write (out, $result);
         break;
       }

  // 获取源文件信息
       case 10:
       {
         try {
           int start = in.read_long ();
           int numRecs = in.read_long ();
           com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo $result[] = null;
           // The source file records are encoded by SourceFileInfoListHelper; an error from the
           // call replaces the normal reply.
           $result = this.getSourceFileInfoList (start, numRecs);
           out = $rh.createReply();
           com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfoListHelper.write (out, $result);
         }
         catch (com.elnerix.analysis.stubs.ViewGenDef.error $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ViewGenDef.errorHelper.write (out, $ex);
         }
         break;
       }


       case 11:
       {
         // delete takes no arguments and sends an empty reply once it completes.
         this.delete ();
         out = $rh.createReply();
         break;
       }


       case 12:  // ObserveM/RegisterDef/subscribe
       {
         try {
           com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
           short observerTypes[] = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);
           // Same handling as in the generator servant: a callback and a list of status bits come
           // in, and a BadObserveTypeException is sent back as an exception reply.
           this.subscribe (callback, observerTypes);
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Reached only if the table maps a name to a number that has no case here.
       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:ViewGenDef/View:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // The view's own id comes first, then the inherited RegisterDef id; the clone keeps callers
    // from changing the static array.
    return (String[])__ids.clone ();
  }

  public View _this() 
  {
    // Obtains this servant's object reference from the ORB runtime and narrows it to View.
    return ViewHelper.narrow(
    super._this_object());
  }

  public View _this(org.omg.CORBA.ORB orb) 
  {
    return ViewHelper.narrow(
    super._this_object(orb));
  }

} // class ViewPOA
