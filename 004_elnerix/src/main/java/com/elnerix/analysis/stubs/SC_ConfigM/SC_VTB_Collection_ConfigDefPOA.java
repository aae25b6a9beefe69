/*
 * Serves one configuration object on the CORBA server side by turning each incoming request into a
 * call on the abstract operations a subclass supplies. The ORB calls _invoke with the operation
 * name, which _methods maps to a case number. That case reads the arguments from the request
 * stream in wire order, calls the matching operation, and writes either the result or a declared
 * user exception into a reply obtained from the response handler. The name table and the switch
 * must stay in step. _this binds the servant to an object reference, and _all_interfaces reports
 * the repository ids the object answers to.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

import com.elnerix.analysis.stubs.CTCommonDef.StringListHelper;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethodHelper;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicyHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;

/**
 * A subclass only needs to implement the operations interface, because the request decoding and
 * reply encoding all happen here. All instances share the static name table and the id list, and
 * neither is changed after the class loads.
 */
public abstract class SC_VTB_Collection_ConfigDefPOA extends org.omg.PortableServer.Servant
 implements SC_VTB_Collection_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{
  /**
   * Gets the object reference for this servant from the servant's current POA context and narrows
   * it to the typed interface, so callers can hand it out as a remote reference instead of the
   * servant itself.
   */
  public SC_VTB_Collection_ConfigDef _this()
  {
    return SC_VTB_Collection_ConfigDefHelper.narrow(super._this_object());
  }

  /**
   * Does the same as the no-argument form but ties the reference to the given ORB, which lets a
   * servant that is not yet running under a request get its reference.
   */
  public SC_VTB_Collection_ConfigDef _this(org.omg.CORBA.ORB orb)
  {
    return SC_VTB_Collection_ConfigDefHelper.narrow(super._this_object(orb));
  }

  /**
   * Maps each operation name as it arrives on the wire to the case number that _invoke switches
   * on. Names are case-sensitive. A name missing from the table is rejected before any argument is
   * read. A second put with the same name would silently replace the earlier index.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable();
  /**
   * Fills the table once when the class loads. Each number here must equal the case label that
   * decodes that operation, so adding an operation means adding both an entry and a case.
   */
  static
  {
    _methods.put("setSeparateInterrupts", new java.lang.Integer(0));
    _methods.put("getSeparateInterrupts", new java.lang.Integer(1));
    _methods.put("setDisableInternalLibs", new java.lang.Integer(2));
    _methods.put("getDisableInternalLibs", new java.lang.Integer(3));
    _methods.put("setJTAG", new java.lang.Integer(4));
    _methods.put("getJTAG", new java.lang.Integer(5));
    _methods.put("setHSST", new java.lang.Integer(6));
    _methods.put("getHSST", new java.lang.Integer(7));
    _methods.put("setHEAT", new java.lang.Integer(8));
    _methods.put("getHEAT", new java.lang.Integer(9));
    _methods.put("setCustom", new java.lang.Integer(10));
    _methods.put("getCustom", new java.lang.Integer(11));
    _methods.put("setBackupEld", new java.lang.Integer(12));
    _methods.put("getBackupEld", new java.lang.Integer(13));
    _methods.put("setCollectEventTraceData", new java.lang.Integer(14));
    _methods.put("getCollectEventTraceData", new java.lang.Integer(15));
    _methods.put("setCollectPerformanceData", new java.lang.Integer(16));
    _methods.put("getCollectPerformanceData", new java.lang.Integer(17));
    _methods.put("setCollectTaskData", new java.lang.Integer(18));
    _methods.put("getCollectTaskData", new java.lang.Integer(19));
    _methods.put("setCollectCoverageData", new java.lang.Integer(20));
    _methods.put("getCollectCoverageData", new java.lang.Integer(21));
    _methods.put("setUpdatePolicy", new java.lang.Integer(22));
    _methods.put("getUpdatePolicy", new java.lang.Integer(23));
    _methods.put("setUpdateMethod", new java.lang.Integer(24));
    _methods.put("getUpdateMethod", new java.lang.Integer(25));
    _methods.put("setAutoUpdateInterval", new java.lang.Integer(26));
    _methods.put("getAutoUpdateInterval", new java.lang.Integer(27));
    _methods.put("setAutoUploadMeasurement", new java.lang.Integer(28));
    _methods.put("getAutoUploadMeasurement", new java.lang.Integer(29));
    _methods.put("setTargetImages", new java.lang.Integer(30));
    _methods.put("getTargetImages", new java.lang.Integer(31));
    _methods.put("validateTargetImages", new java.lang.Integer(32));
    _methods.put("setTgtConfigureOnRun", new java.lang.Integer(33));
    _methods.put("setStartMeasurementOnRun", new java.lang.Integer(34));
    _methods.put("setConfigClockRate", new java.lang.Integer(35));
    _methods.put("getConfigClockRate", new java.lang.Integer(36));
    _methods.put("setExeFile", new java.lang.Integer(37));
    _methods.put("setAutoCollect", new java.lang.Integer(38));
    _methods.put("getAutoCollect", new java.lang.Integer(39));
    _methods.put("getGUID", new java.lang.Integer(40));
    _methods.put("getOwner", new java.lang.Integer(41));
    _methods.put("validate", new java.lang.Integer(42));
    _methods.put("subscribe", new java.lang.Integer(43));
  }

  /**
   * Dispatches one request. The result is the reply stream the ORB sends back, and it is null only
   * if an exception leaves this method. Checked exceptions that a case does not catch, and all
   * runtime exceptions, propagate to the ORB, which turns them into a system exception reply. Only
   * the user exceptions listed for each operation go into an exception reply.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // The lookup costs one hash probe. For example, "getJTAG" yields 5, and then only case 5 runs.
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // The completion status is reported as maybe, which leaves the client unable to assume the
    // call had no effect. The minor code 0 carries no further detail.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    // Each case runs in its own braces so it can reuse local names such as $result and onoff
    // without clashing with other cases.
    switch (__method.intValue ())
    {
       case 0:
       {
         // The argument is read inside the try block as well, but the only handlers are for the
         // two declared user exceptions. A stream decoding failure therefore still escapes to the
         // ORB rather than becoming an exception reply.
         try {
           boolean onOff = in.read_boolean();
           this.setSeparateInterrupts(onOff);
           // The normal reply is created only after the setter returns. If the setter throws, a
           // single exception reply is built instead, and no half-written normal reply exists.
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
         }
         break;
       }

       case 1:
       {
         try {
           boolean $result = false;
           // The getter runs before createReply. A thrown DataException or NotStopped therefore
           // reaches the handlers while no normal reply has been started, and the boolean is
           // written only on success.
           $result = this.getSeparateInterrupts();
           out = $rh.createReply();
           out.write_boolean($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
         }
         break;
       }

       case 2:
       {
         try {
           boolean onOff = in.read_boolean();
           this.setDisableInternalLibs(onOff);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
         }
         break;
       }

       case 3:
       {
         try {
           boolean $result = false;
           $result = this.getDisableInternalLibs();
           out = $rh.createReply();
           out.write_boolean($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
         }
         break;
       }

       case 4:
       {
         try {
           boolean jtagm = in.read_boolean();
           this.setJTAG(jtagm);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
         }
         break;
       }

       case 5:
       {
         try {
           boolean $result = false;
           $result = this.getJTAG();
           out = $rh.createReply();
           out.write_boolean($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
         }
         break;
       }

       case 6:
       {
         try {
           boolean hsstm = in.read_boolean();
           this.setHSST(hsstm);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
         }
         break;
       }

       case 7:
       {
         try {
           boolean $result = false;
           $result = this.getHSST();
           out = $rh.createReply();
           out.write_boolean($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
         }
         break;
       }

       case 8:
       {
         try {
           boolean heatm = in.read_boolean();
           this.setHEAT(heatm);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
         }
         break;
       }

       case 9:
       {
         try {
           boolean $result = false;
           $result = this.getHEAT();
           out = $rh.createReply();
           out.write_boolean($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
         }
         break;
       }

       case 10:
       {
         try {
           boolean customm = in.read_boolean();
           this.setCustom(customm);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
         }
         break;
       }

       case 11:
       {
         try {
           boolean $result = false;
           $result = this.getCustom();
           out = $rh.createReply();
           out.write_boolean($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
         }
         break;
       }

       case 12:
       {
         try {
           boolean backup = in.read_boolean();
           this.setBackupEld(backup);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
         }
         break;
       }

       case 13:
       {
         try {
           boolean $result = false;
           $result = this.getBackupEld();
           out = $rh.createReply();
           out.write_boolean($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
         }
         break;
       }

       case 14:
       {
         try {
           // From here on, the setters declare only NotStopped and the getters declare only
           // DataException. A DataException thrown by this setter would fall outside these
           // handlers.
           boolean onoff = in.read_boolean();
           this.setCollectEventTraceData(onoff);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
         }
         break;
       }

       case 15:
       {
         try {
           boolean $result = false;
           // Only DataException is encoded for this getter. NotStopped is not listed for it, so
           // the catch clauses must match what the operation declares.
           $result = this.getCollectEventTraceData();
           out = $rh.createReply();
           out.write_boolean($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
         }
         break;
       }

       case 16:
       {
         try {
           boolean onoff = in.read_boolean();
           this.setCollectPerformanceData(onoff);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
         }
         break;
       }

       case 17:
       {
         try {
           boolean $result = false;
           $result = this.getCollectPerformanceData();
           out = $rh.createReply();
           out.write_boolean($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
         }
         break;
       }

       case 18:
       {
         try {
           boolean onoff = in.read_boolean();
           this.setCollectTaskData(onoff);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
         }
         break;
       }

       case 19:
       {
         try {
           boolean $result = false;
           $result = this.getCollectTaskData();
           out = $rh.createReply();
           out.write_boolean($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
         }
         break;
       }

       case 20:
       {
         try {
           boolean onoff = in.read_boolean();
           this.setCollectCoverageData(onoff);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
         }
         break;
       }

       case 21:
       {
         try {
           boolean $result = false;
           $result = this.getCollectCoverageData();
           out = $rh.createReply();
           out.write_boolean($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
         }
         break;
       }

       case 22:
       {
         // This operation declares no user exceptions, so there is no try block. Any exception the
         // setter throws goes straight to the ORB.
         UpdatePolicy policy = UpdatePolicyHelper.read(in);
         this.setUpdatePolicy(policy);
         out = $rh.createReply();
         break;
       }

       case 23:
       {
         UpdatePolicy $result = null;
         $result = this.getUpdatePolicy();
         out = $rh.createReply();
         // The enum value is encoded through its helper. That means the getter's result must be a
         // valid UpdatePolicy value for the write to succeed.
         UpdatePolicyHelper.write(out,$result);
         break;
       }

       case 24:
       {
         try {
           // The update method is read inside the try block, so only a DataException from
           // setUpdateMethod becomes an exception reply.
           UpdateMethod updMethod = UpdateMethodHelper.read(in);
           this.setUpdateMethod(updMethod);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
         }
         break;
       }

       case 25:
       {
         UpdateMethod $result = null;
         $result = this.getUpdateMethod();
         out = $rh.createReply();
         UpdateMethodHelper.write(out,$result);
         break;
       }

       case 26:
       {
         try {
           // An IDL long is 32 bits wide and maps to a Java int. For that reason the interval is
           // read with read_long into an int, and it is not a 64-bit value.
           int interval = in.read_long();
           this.setAutoUpdateInterval(interval);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
         }
         break;
       }

       case 27:
       {
         // Written back with write_long, which uses 32 bits for the same reason. This getter
         // declares no exceptions, so the case has no try block.
         int $result = (int)0;
         $result = this.getAutoUpdateInterval();
         out = $rh.createReply();
         out.write_long($result);
         break;
       }

       case 28:
       {
         try {
           boolean onoff = in.read_boolean();
           this.setAutoUploadMeasurement(onoff);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
         }
         break;
       }

       case 29:
       {
         try {
           boolean $result = false;
           $result = this.getAutoUploadMeasurement();
           out = $rh.createReply();
           out.write_boolean($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
         }
         break;
       }

       case 30:
       {
         try {
           // The helper reads a length-prefixed sequence into a new String array. An empty
           // sequence arrives as a zero-length array.
           String filenames[] = StringListHelper.read(in);
           this.setTargetImages(filenames);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
         }
         break;
       }

       case 31:
       {
         try {
           String $result[] = null;
           $result = this.getTargetImages();
           out = $rh.createReply();
           StringListHelper.write(out,$result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
         }
         break;
       }

       case 32:
       {
         try {
           // Uses the same list encoding as setTargetImages. A successful check produces an empty
           // normal reply, and a failed check shows up only as a DataException reply.
           String filenames[] = StringListHelper.read(in);
           this.validateTargetImages(filenames);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
         }
         break;
       }

       case 33:
       {
         try {
           // The two flags are read in the order the client wrote them, applyTgtConfig first and
           // then firstRunOnly. Swapping these two reads would swap the meanings of the arguments.
           boolean applyTgtConfig = in.read_boolean();
           boolean firstRunOnly = in.read_boolean();
           this.setTgtConfigureOnRun(applyTgtConfig, firstRunOnly);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
         }
         break;
       }

       case 34:
       {
         try {
           boolean startMeasurement = in.read_boolean();
           // Like the previous case, this case reads two booleans in order: startMeasurement
           // first, then firstRunOnly.
           boolean firstRunOnly = in.read_boolean();
           this.setStartMeasurementOnRun(startMeasurement, firstRunOnly);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
         }
         break;
       }

       case 35:
       {
         try {
           // The clock rate travels as a 32-bit IDL long, so it is limited to the Java int range.
           int freq = in.read_long();
           this.setConfigClockRate(freq);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
         }
         break;
       }

       case 36:
       {
         int $result = (int)0;
         $result = this.getConfigClockRate();
         out = $rh.createReply();
         out.write_long($result);
         break;
       }

       case 37:
       {
         try {
           // The string is unmarshalled from the request before setExeFile runs. Only a
           // DataException from the setter becomes an exception reply.
           String exefile = in.read_string();
           this.setExeFile(exefile);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
         }
         break;
       }

       case 38:
       {
         try {
           boolean collect = in.read_boolean();
           this.setAutoCollect(collect);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
         }
         break;
       }

       case 39:
       {
         // This getter declares no exceptions, so the result is written straight after the reply
         // is created.
         boolean $result = false;
         $result = this.getAutoCollect();
         out = $rh.createReply();
         out.write_boolean($result);
         break;
       }

       case 40:
       {
         // The identifier string returned by getGUID goes into the reply as an IDL string.
         String $result = null;
         $result = this.getGUID();
         out = $rh.createReply();
         out.write_string($result);
         break;
       }

       case 41:
       {
         // Writes back an object reference to the owning data source rather than a copy of its
         // state.
         DataSourceDef $result = null;
         $result = this.getOwner();
         out = $rh.createReply();
         DataSourceDefHelper.write(out,$result);
         break;
       }

       case 42:
       {
         // The log flag is the only argument. The boolean result of validate travels in a normal
         // reply, and validate declares no user exception.
         boolean log = in.read_boolean();
         boolean $result = false;
         $result = this.validate(log);
         out = $rh.createReply();
         out.write_boolean($result);
         break;
       }

       case 43:
       {
         try {
           // The callback reference is read before the status bit list, and the client must send
           // them in that order. The list decodes into a short array. A BadObserveTypeException
           // from subscribe becomes an exception reply.
           CallbackObjDef callback = CallbackObjDefHelper.read(in);
           short observerTypes[] = StatusBitListHelper.read(in);
           this.subscribe(callback, observerTypes);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException ex) {
           out = $rh.createExceptionReply();
           com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write(out, ex);
         }
         break;
       }

       default:
         // Reached only if _methods holds an index that has no case here, and it answers the same
         // way as an unknown name.
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // Hands the single reply stream built by the chosen case back to the ORB.
    return out;
  }

  /**
   * Lists the repository ids of this interface and of the interfaces it extends, starting with the
   * most derived. _all_interfaces reports exactly this list.
   */
  private static String[] __ids = {
    "IDL:SC_ConfigM/SC_VTB_Collection_ConfigDef:1.0", 
    "IDL:ConfigM/Collection_ConfigDef:1.0", 
    "IDL:ConfigM/ConfigDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Ignores both arguments, because the supported interfaces are the same for every POA and object
   * id.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // Returns a clone so that a caller changing the returned array cannot change the shared static
    // list.
    return (String[])__ids.clone ();
  }


}
