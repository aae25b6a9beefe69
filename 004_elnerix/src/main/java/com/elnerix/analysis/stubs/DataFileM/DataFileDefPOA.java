/*
 * Serves incoming requests for a DataFileDef object. The ORB calls _invoke with the operation
 * name, and the static _methods table maps that name to a case index. Arguments are read from the
 * request stream in declaration order, the matching abstract operation is called on the subclass,
 * and its result is marshalled into a reply. Declared user exceptions are caught and returned as
 * exception replies, and unknown names raise BAD_OPERATION. _this turns the servant into a typed
 * reference via DataFileDefHelper.narrow, and _all_interfaces reports the DataFileDef and
 * RegisterDef repository IDs.
 */
package com.elnerix.analysis.stubs.DataFileM;

public abstract class DataFileDefPOA extends org.omg.PortableServer.Servant
 implements com.elnerix.analysis.stubs.DataFileM.DataFileDefOperations, org.omg.CORBA.portable.InvokeHandler
{
  /**
   * Asks the Servant base for an object reference to this servant and narrows it; narrow returns
   * the reference as is if it already implements DataFileDef, and otherwise checks _is_a against
   * this interface's repository ID.
   */
  public DataFileDef _this()
  {
    return DataFileDefHelper.narrow(super._this_object());
  }

  /**
   * Same as _this(), but hands the ORB to the base class's reference lookup.
   */
  public DataFileDef _this(org.omg.CORBA.ORB orb)
  {
    return DataFileDefHelper.narrow(super._this_object(orb));
  }

  // Operation name -> dispatch index used by _invoke
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  /**
   * Each index must equal a case label in _invoke. subscribe, at index 14, is an inherited
   * RegisterDef operation, so inherited operations are reachable only if they are listed here as
   * well. Lookups are exact, case-sensitive string matches.
   */
  static
  {
    _methods.put ("info", new java.lang.Integer (0));
    _methods.put ("setName", new java.lang.Integer (1));
    _methods.put ("getName", new java.lang.Integer (2));
    _methods.put ("getFilename", new java.lang.Integer (3));
    _methods.put ("getGUID", new java.lang.Integer (4));
    _methods.put ("getDataSourceGUID", new java.lang.Integer (5));
    _methods.put ("getUIPlugin", new java.lang.Integer (6));
    _methods.put ("getDataObjectByName", new java.lang.Integer (7));
    _methods.put ("getDataObjectByGUID", new java.lang.Integer (8));
    _methods.put ("getDataObjs", new java.lang.Integer (9));
    _methods.put ("deleteDataObject", new java.lang.Integer (10));
    _methods.put ("delete", new java.lang.Integer (11));
    _methods.put ("save", new java.lang.Integer (12));
    _methods.put ("getSourceLineInfoObj", new java.lang.Integer (13));
    _methods.put ("subscribe", new java.lang.Integer (14));
  }

  /**
   * $method is the operation name from the request, in holds the marshalled arguments, and $rh
   * builds the reply; the stream returned here is what the ORB sends back.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // An unknown name fails with BAD_OPERATION before any argument is read; COMPLETED_MAYBE tells
    // the client the call may or may not have run.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {
       case 0:  // com/elnerix/analysis/stubs/DataFileM/DataFileDef/info
       {
         String $result[][] = null;
         // createReply runs only after the servant call returns, so a runtime exception from an
         // operation leaves _invoke before any reply stream is started.
         $result = this.info ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.CTCommonDef.StringPropListHelper.write (out, $result);
         break;
       }

       case 1:  // com/elnerix/analysis/stubs/DataFileM/DataFileDef/setName
       {
         // Arguments come off the stream before the call; a void operation still creates an empty
         // normal reply so the caller learns it finished.
         String name = in.read_string ();
         this.setName (name);
         out = $rh.createReply();
         break;
       }

       case 2:  // com/elnerix/analysis/stubs/DataFileM/DataFileDef/getName
       {
         String $result = null;
         $result = this.getName ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 3:  // com/elnerix/analysis/stubs/DataFileM/DataFileDef/getFilename
       {
         // Only DataException is caught here and turned into an exception reply carrying the
         // marshalled exception; because it is thrown before createReply, no normal reply has been
         // started.
         try {
           String $result = null;
           $result = this.getFilename ();
           out = $rh.createReply();
           out.write_string ($result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 4:  // com/elnerix/analysis/stubs/DataFileM/DataFileDef/getGUID
       {
         String $result = null;
         $result = this.getGUID ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 5:  // com/elnerix/analysis/stubs/DataFileM/DataFileDef/getDataSourceGUID
       {
         try {
           String $result = null;
           $result = this.getDataSourceGUID ();
           out = $rh.createReply();
           out.write_string ($result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 6:  // com/elnerix/analysis/stubs/DataFileM/DataFileDef/getUIPlugin
       {
         String $result = null;
         $result = this.getUIPlugin ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 7:  // com/elnerix/analysis/stubs/DataFileM/DataFileDef/getDataObjectByName
       {
         try {
           String aName = in.read_string ();
           com.elnerix.analysis.stubs.DataObjM.DataObjDef $result = null;
           $result = this.getDataObjectByName (aName);
           out = $rh.createReply();
           com.elnerix.analysis.stubs.DataObjM.DataObjDefHelper.write (out, $result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 8:  // com/elnerix/analysis/stubs/DataFileM/DataFileDef/getDataObjectByGUID
       {
         try {
           String aGUID = in.read_string ();
           com.elnerix.analysis.stubs.DataObjM.DataObjDef $result = null;
           $result = this.getDataObjectByGUID (aGUID);
           out = $rh.createReply();
           com.elnerix.analysis.stubs.DataObjM.DataObjDefHelper.write (out, $result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 9:  // com/elnerix/analysis/stubs/DataFileM/DataFileDef/getDataObjs
       {
         com.elnerix.analysis.stubs.DataObjM.DataObjDef $result[] = null;
         $result = this.getDataObjs ();
         out = $rh.createReply();
         // The array is written as a sequence by DataObjListHelper, the same helper that
         // DataObjListHolder uses.
         com.elnerix.analysis.stubs.DataFileM.DataFileDefPackage.DataObjListHelper.write (out, $result);
         break;
       }

       case 10:  // com/elnerix/analysis/stubs/DataFileM/DataFileDef/deleteDataObject
       {
         String aGUID = in.read_string ();
         this.deleteDataObject (aGUID);
         out = $rh.createReply();
         break;
       }

       case 11:  // com/elnerix/analysis/stubs/DataFileM/DataFileDef/delete
       {
         // delete and deleteDataObject declare no user exception, so anything they throw
         // propagates out of _invoke uncaught.
         this.delete ();
         out = $rh.createReply();
         break;
       }

       case 12:  // com/elnerix/analysis/stubs/DataFileM/DataFileDef/save
       {
         try {
           this.save ();
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 13:  // com/elnerix/analysis/stubs/DataFileM/DataFileDef/getSourceLineInfoObj
       {
         try {
           com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDef $result = null;
           $result = this.getSourceLineInfoObj ();
           out = $rh.createReply();
           com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefHelper.write (out, $result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 14:  // com/elnerix/analysis/stubs/DataFileM/DataFileDef/subscribe
       {
         try {
           // Arguments are read in declaration order: the callback reference first, then the short
           // array of observer types.
           com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
           short observerTypes[] = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);
           this.subscribe (callback, observerTypes);
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex)
         {
           // subscribe declares BadObserveTypeException rather than DataException, so its
           // exception reply uses that exception's own helper.
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, $ex);
         }
         break;
       }

       default:
         // Reached only if _methods holds an index that has no case here; it then fails the same
         // way as an unknown name.
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // Every case assigns out before breaking, so each request that completes returns a reply
    // stream.
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:DataFileM/DataFileDef:1.0", "IDL:ObserveM/RegisterDef:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // Returns a copy so callers cannot change the shared static array; the most derived ID comes
    // first.
    return (String[])__ids.clone ();
  }

} // class DataFileDefPOA
