/*
 * Serves incoming requests for a GPIO data source: a subclass supplies the operations, and the ORB
 * hands each request to _invoke by operation name. _invoke looks the name up in a static table to
 * get an index and reads any arguments from the request stream in declared order. It then calls
 * the matching method on this servant and writes the result, or a declared user exception, into a
 * reply made by the response handler. _all_interfaces reports the repository ids the servant
 * answers to, and _this turns it into a typed reference through the Helper.
 */
package com.elnerix.analysis.stubs.GPIO_DataSourceM;

import com.elnerix.analysis.stubs.CTCommonDef.StringPropListHelper;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefHelper;
import com.elnerix.analysis.stubs.ConfigM.Probe_ConfigDef;
import com.elnerix.analysis.stubs.ConfigM.Probe_ConfigDefHelper;
import com.elnerix.analysis.stubs.ConfigM.SocketConnection_ConfigDef;
import com.elnerix.analysis.stubs.ConfigM.SocketConnection_ConfigDefHelper;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataFileM.DataFileDefHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItem;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItemHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistListHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed;
import com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;
import com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDef;
import com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDefHelper;

public abstract class GPIO_DataSourceDefPOA extends org.omg.PortableServer.Servant
 implements GPIO_DataSourceDefOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Maps operation names to their dispatch index in _invoke
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  /**
   * Fills the table once at class load. Each index must equal the case label that handles that
   * operation in _invoke, so adding or renaming an operation means changing both places. Keys
   * match exactly, so a name differing only in letter case is not found.
   */
  static
  {
    _methods.put ("getCollectionConfig", new java.lang.Integer (0));
    _methods.put ("info", new java.lang.Integer (1));
    _methods.put ("configModified", new java.lang.Integer (2));
    _methods.put ("setName", new java.lang.Integer (3));
    _methods.put ("getName", new java.lang.Integer (4));
    _methods.put ("getCore", new java.lang.Integer (5));
    _methods.put ("getGUID", new java.lang.Integer (6));
    _methods.put ("getUIPlugin", new java.lang.Integer (7));
    _methods.put ("getTargetConfigPlugin", new java.lang.Integer (8));
    _methods.put ("getProgressMonitor", new java.lang.Integer (9));
    _methods.put ("setDataFile", new java.lang.Integer (10));
    _methods.put ("getDataFile", new java.lang.Integer (11));
    _methods.put ("configureMeasurement", new java.lang.Integer (12));
    _methods.put ("applyTargetConfig", new java.lang.Integer (13));
    _methods.put ("startMeasurement", new java.lang.Integer (14));
    _methods.put ("stopMeasurement", new java.lang.Integer (15));
    _methods.put ("collectData", new java.lang.Integer (16));
    _methods.put ("isCollecting", new java.lang.Integer (17));
    _methods.put ("isProcessing", new java.lang.Integer (18));
    _methods.put ("cancelProcessing", new java.lang.Integer (19));
    _methods.put ("getBaseCollectionConfig", new java.lang.Integer (20));
    _methods.put ("getConfigFile", new java.lang.Integer (21));
    _methods.put ("save", new java.lang.Integer (22));
    _methods.put ("saveAs", new java.lang.Integer (23));
    _methods.put ("delete", new java.lang.Integer (24));
    _methods.put ("getCycleCount", new java.lang.Integer (25));
    _methods.put ("getCycleHistory", new java.lang.Integer (26));
    _methods.put ("createDatafile", new java.lang.Integer (27));
    _methods.put ("closeSession", new java.lang.Integer (28));
    _methods.put ("resetTrace", new java.lang.Integer (29));
    _methods.put ("setTraceEnabled", new java.lang.Integer (30));
    _methods.put ("getTraceEnabled", new java.lang.Integer (31));
    _methods.put ("subscribe", new java.lang.Integer (32));
    _methods.put ("getTracePointConfig", new java.lang.Integer (33));
    _methods.put ("getSocketConnectionConfig", new java.lang.Integer (34));
    _methods.put ("getProbeConfig", new java.lang.Integer (35));
  }

  /**
   * Called by the ORB for each request on this servant: $method is the operation name from the
   * request, in carries its arguments, and $rh creates the normal or exception reply that is
   * returned for the ORB to send.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    // Every case that does not throw assigns a reply before the switch ends, so a null is never
    // returned from a handled operation.
    org.omg.CORBA.portable.OutputStream out = null;
    // An operation name missing from the table yields null here and is rejected as BAD_OPERATION
    // before any argument is read, reported with completion status COMPLETED_MAYBE.
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {

       // Config Methods 
       case 0:  // GPIO_DataSourceM/GPIO_DataSourceDef/getCollectionConfig
       {
         // Operations without arguments read nothing from in. The result is written only after the
         // call returns, so a runtime exception from the implementation leaves no reply started
         // and propagates out of _invoke.
         GPIO_Collection_ConfigDef $result = null;
         $result = this.getCollectionConfig ();
         out = $rh.createReply();
         GPIO_Collection_ConfigDefHelper.write (out, $result);
         break;
       }

       case 1:  // GPIO_DataSourceM/GPIO_DataSourceDef/info
       {
         // Serialized as a property list of string rows through its helper.
         String $result[][] = null;
         $result = this.info ();
         out = $rh.createReply();
         StringPropListHelper.write (out, $result);
         break;
       }

       case 2:  // GPIO_DataSourceM/GPIO_DataSourceDef/configModified
       {
         boolean $result = false;
         $result = this.configModified ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 3:  // GPIO_DataSourceM/GPIO_DataSourceDef/setName
       {
         // The single string argument is taken from in before the call; the void reply carries no
         // body.
         String name = in.read_string ();
         this.setName (name);
         out = $rh.createReply();
         break;
       }

       case 4:  // GPIO_DataSourceM/GPIO_DataSourceDef/getName
       {
         String $result = null;
         $result = this.getName ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 5:  // GPIO_DataSourceM/GPIO_DataSourceDef/getCore
       {
         String $result = null;
         $result = this.getCore ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 6:  // GPIO_DataSourceM/GPIO_DataSourceDef/getGUID
       {
         String $result = null;
         $result = this.getGUID ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 7:  // GPIO_DataSourceM/GPIO_DataSourceDef/getUIPlugin
       {
         String $result = null;
         $result = this.getUIPlugin ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 8:  // GPIO_DataSourceM/GPIO_DataSourceDef/getTargetConfigPlugin
       {
         String $result = null;
         $result = this.getTargetConfigPlugin ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 9:  // GPIO_DataSourceM/GPIO_DataSourceDef/getProgressMonitor
       {
         ProgressMonitorDef $result = null;
         $result = this.getProgressMonitor ();
         out = $rh.createReply();
         ProgressMonitorDefHelper.write (out, $result);
         break;
       }

       case 10:  // GPIO_DataSourceM/GPIO_DataSourceDef/setDataFile
       {
         // Only the declared NotStopped is turned into an exception reply. Reading the filename
         // sits inside the try, but stream errors are not caught here.
         try {
           String filename = in.read_string ();
           this.setDataFile (filename);
           out = $rh.createReply();
         } catch (NotStopped $ex) {
           // Because createReply follows the call, no normal reply has been started when the
           // exception arrives, so this exception reply is the only one created for the request.
           out = $rh.createExceptionReply ();
           NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 11:  // GPIO_DataSourceM/GPIO_DataSourceDef/getDataFile
       {
         String $result = null;
         $result = this.getDataFile ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 12:  // GPIO_DataSourceM/GPIO_DataSourceDef/configureMeasurement
       {
         try {
           String procname = in.read_string ();
           this.configureMeasurement (procname);
           out = $rh.createReply();
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 13:  // GPIO_DataSourceM/GPIO_DataSourceDef/applyTargetConfig
       {
         try {
           this.applyTargetConfig ();
           out = $rh.createReply();
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 14:  // GPIO_DataSourceM/GPIO_DataSourceDef/startMeasurement
       {
         // Two user exceptions are declared. A DataException or a ConnectionFailed from
         // startMeasurement each becomes an exception reply marshalled by its own helper, so the
         // client can tell which was raised.
         try {
           this.startMeasurement ();
           out = $rh.createReply();
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         } catch (ConnectionFailed $ex) {
           out = $rh.createExceptionReply ();
           ConnectionFailedHelper.write (out, $ex);
         }
         break;
       }

       case 15:  // GPIO_DataSourceM/GPIO_DataSourceDef/stopMeasurement
       {
         try {
           this.stopMeasurement ();
           out = $rh.createReply();
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         } catch (ConnectionFailed $ex) {
           out = $rh.createExceptionReply ();
           ConnectionFailedHelper.write (out, $ex);
         }
         break;
       }

       case 16:  // GPIO_DataSourceM/GPIO_DataSourceDef/collectData
       {
         try {
           // A result reference is written only on success; on either declared exception the
           // client receives an exception reply instead of a data file.
           DataFileDef $result = null;
           $result = this.collectData ();
           out = $rh.createReply();
           DataFileDefHelper.write (out, $result);
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         } catch (ConnectionFailed $ex) {
           out = $rh.createExceptionReply ();
           ConnectionFailedHelper.write (out, $ex);
         }
         break;
       }

       case 17:  // GPIO_DataSourceM/GPIO_DataSourceDef/isCollecting
       {
         try {
           // Unlike isProcessing below, this status query can fail with the same two exceptions as
           // the measurement calls, so callers must handle an exception reply as well as a
           // boolean.
           boolean $result = false;
           $result = this.isCollecting ();
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         } catch (ConnectionFailed $ex) {
           out = $rh.createExceptionReply ();
           ConnectionFailedHelper.write (out, $ex);
         }
         break;
       }

       case 18:  // GPIO_DataSourceM/GPIO_DataSourceDef/isProcessing
       {
         // No exceptions are declared for this query, so any failure in the implementation
         // propagates out of _invoke instead of becoming a user exception reply.
         boolean $result = false;
         $result = this.isProcessing ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 19:  // GPIO_DataSourceM/GPIO_DataSourceDef/cancelProcessing
       {
         this.cancelProcessing ();
         out = $rh.createReply();
         break;
       }

       case 20:  // GPIO_DataSourceM/GPIO_DataSourceDef/getBaseCollectionConfig
       {
         Collection_ConfigDef $result = null;
         $result = this.getBaseCollectionConfig ();
         out = $rh.createReply();
         Collection_ConfigDefHelper.write (out, $result);
         break;
       }

       case 21:  // GPIO_DataSourceM/GPIO_DataSourceDef/getConfigFile
       {
         String $result = null;
         $result = this.getConfigFile ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 22:  // GPIO_DataSourceM/GPIO_DataSourceDef/save
       {
         try {
           // The file name is read first and the boolean result written after the call; a
           // DataException replaces the boolean with an exception reply.
           String fileName = in.read_string ();
           boolean $result = false;
           $result = this.save (fileName);
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 23:  // GPIO_DataSourceM/GPIO_DataSourceDef/saveAs
       {
         try {
           String fileName = in.read_string ();
           boolean $result = false;
           $result = this.saveAs (fileName);
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 24:  // GPIO_DataSourceM/GPIO_DataSourceDef/delete
       {
         this.delete ();
         out = $rh.createReply();
         break;
       }

       case 25:  // GPIO_DataSourceM/GPIO_DataSourceDef/getCycleCount
       {
         // Sends one cycle history item through the item helper, whereas getCycleHistory below
         // sends an array through the list helper.
         CycleHistItem $result = null;
         $result = this.getCycleCount ();
         out = $rh.createReply();
         CycleHistItemHelper.write (out, $result);
         break;
       }

       case 26:  // GPIO_DataSourceM/GPIO_DataSourceDef/getCycleHistory
       {
         CycleHistItem $result[] = null;
         $result = this.getCycleHistory ();
         out = $rh.createReply();
         CycleHistListHelper.write (out, $result);
         break;
       }

       case 27:  // GPIO_DataSourceM/GPIO_DataSourceDef/createDatafile
       {
         this.createDatafile ();
         out = $rh.createReply();
         break;
       }

       case 28:  // GPIO_DataSourceM/GPIO_DataSourceDef/closeSession
       {
         this.closeSession ();
         out = $rh.createReply();
         break;
       }

       case 29:  // GPIO_DataSourceM/GPIO_DataSourceDef/resetTrace
       {
         this.resetTrace ();
         out = $rh.createReply();
         break;
       }

       case 30:  // GPIO_DataSourceM/GPIO_DataSourceDef/setTraceEnabled
       {
         // The flag is read as a CORBA boolean before setTraceEnabled runs; the reply has no body.
         boolean enabled = in.read_boolean ();
         this.setTraceEnabled (enabled);
         out = $rh.createReply();
         break;
       }

       case 31:  // GPIO_DataSourceM/GPIO_DataSourceDef/getTraceEnabled
       {
         boolean $result = false;
         $result = this.getTraceEnabled ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 32:  // GPIO_DataSourceM/GPIO_DataSourceDef/subscribe
       {
         // Arguments are read in declared order, the callback reference first and then the
         // observer status bits as shorts; swapping the reads would misparse the request. A
         // BadObserveTypeException from subscribe becomes an exception reply.
         try {
           CallbackObjDef callback = CallbackObjDefHelper.read (in);
           short observerTypes[] = StatusBitListHelper.read (in);
           this.subscribe (callback, observerTypes);
           out = $rh.createReply();
         } catch (BadObserveTypeException $ex) {
           out = $rh.createExceptionReply ();
           BadObserveTypeExceptionHelper.write (out, $ex);
         }
         break;
       }

       //  Returns the TracePoint Config Object
       case 33:  // GPIO_DataSourceM/GPIO_DataSourceDef/getTracePointConfig
       {
         TracePoint_ConfigDef $result = null;
         $result = this.getTracePointConfig ();
         out = $rh.createReply();
         TracePoint_ConfigDefHelper.write (out, $result);
         break;
       }

       //  Returns the SocketConnection Config Object
       case 34:  // GPIO_DataSourceM/GPIO_DataSourceDef/getSocketConnectionConfig
       {
         SocketConnection_ConfigDef $result = null;
         $result = this.getSocketConnectionConfig ();
         out = $rh.createReply();
         SocketConnection_ConfigDefHelper.write (out, $result);
         break;
       }

       //  Returns the Probe Config Object
       case 35:  // GPIO_DataSourceM/GPIO_DataSourceDef/getProbeConfig
       {
         Probe_ConfigDef $result = null;
         $result = this.getProbeConfig ();
         out = $rh.createReply();
         Probe_ConfigDefHelper.write (out, $result);
         break;
       }

       // Reached only if the table held an index with no case above; each of the 36 table entries,
       // 0 through 35, has a matching case.
       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // The reply stream goes back to the ORB, which sends it to the caller.
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:GPIO_DataSourceM/GPIO_DataSourceDef:1.0",
    "IDL:DataSourceM/DataSourceDef:1.0",
    "IDL:ObserveM/RegisterDef:1.0",
    "IDL:DataSourceM/TracePointMixInDef:1.0",
    "IDL:DataSourceM/ProbeMixInDef:1.0"};

  /**
   * Returns a copy of the supported repository ids, this interface first, so a caller that changes
   * the array cannot alter the shared static list; poa and objectId are not consulted.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  /**
   * Takes the servant's object reference from the base class and applies the Helper's checked
   * narrow, so a reference failing the id check raises BAD_PARAM.
   */
  public GPIO_DataSourceDef _this() 
  {
    return GPIO_DataSourceDefHelper.narrow(
    super._this_object());
  }

  /**
   * Same conversion, with the given ORB passed to the base class when it obtains the reference.
   */
  public GPIO_DataSourceDef _this(org.omg.CORBA.ORB orb) 
  {
    return GPIO_DataSourceDefHelper.narrow(
    super._this_object(orb));
  }


} // class GPIO_DataSourceDefPOA
