/*
 * Server-side request dispatcher for the MCU collection configuration interface. An ORB hands each
 * incoming request to _invoke with the operation name, the argument stream and a reply handler.
 * The static methods table turns the name into a case number. That case reads the arguments in
 * wire order and calls the matching abstract operation, which a concrete subclass supplies through
 * MCU_Collection_ConfigDefOperations. It then writes either the result into a normal reply or a
 * declared user exception into an exception reply. _all_interfaces reports the repository IDs this
 * servant answers to, and the _this methods turn the servant into a typed object reference through
 * the helper's narrow.
 */
package com.elnerix.analysis.stubs.MCU_ConfigM;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceMode;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceModeHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;

import java.util.Hashtable;

/**
 * Abstract because a subclass must implement every operation from
 * MCU_Collection_ConfigDefOperations; the InvokeHandler contract makes _invoke the single entry
 * point through which requests reach those operations.
 */
public abstract class MCU_Collection_ConfigDefPOA extends org.omg.PortableServer.Servant
 implements MCU_Collection_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Shared by all instances and filled once when the class loads. Keys are the exact operation
   * names as they arrive from the client, and values are the case numbers used in _invoke, 0
   * through 36 with no gaps or repeats. Adding an operation needs both an entry here and a
   * matching case.
   */
  private static Hashtable methods = new Hashtable();
  static
  {
    // Lookups are case-sensitive: getProfilerEnabled finds 1, while getprofilerenabled finds
    // nothing and is rejected before any argument is read.
    methods.put("setProfilerEnabled", new Integer(0));
    methods.put("getProfilerEnabled", new Integer(1));
    methods.put("setLoggingEnabled", new Integer(2));
    methods.put("getLoggingEnabled", new Integer(3));
    methods.put("setSeparateInterrupts", new Integer(4));
    methods.put("getSeparateInterrupts", new Integer(5));
    methods.put("setDisableInternalLibs", new Integer(6));
    methods.put("getDisableInternalLibs", new Integer(7));
    methods.put("setAutoAcquireImage", new Integer(8));
    methods.put("getAutoAcquireImage", new Integer(9));
    methods.put("setBackupEld", new Integer(10));
    methods.put("getBackupEld", new Integer(11));
    methods.put("setTraceMode", new Integer(12));
    methods.put("getTraceMode", new Integer(13));
    methods.put("hasProfessionalLicense", new Integer(14));
    methods.put("setUpdatePolicy", new Integer(15));
    methods.put("getUpdatePolicy", new Integer(16));
    methods.put("setUpdateMethod", new Integer(17));
    methods.put("getUpdateMethod", new Integer(18));
    methods.put("setAutoUpdateInterval", new Integer(19));
    methods.put("getAutoUpdateInterval", new Integer(20));
    methods.put("setAutoUploadMeasurement", new Integer(21));
    methods.put("getAutoUploadMeasurement", new Integer(22));
    methods.put("setTargetImages", new Integer(23));
    methods.put("getTargetImages", new Integer(24));
    methods.put("validateTargetImages", new Integer(25));
    methods.put("setTgtConfigureOnRun", new Integer(26));
    methods.put("setStartMeasurementOnRun", new Integer(27));
    methods.put("setConfigClockRate", new Integer(28));
    methods.put("getConfigClockRate", new Integer(29));
    methods.put("setExeFile", new Integer(30));
    methods.put("setAutoCollect", new Integer(31));
    methods.put("getAutoCollect", new Integer(32));
    methods.put("getGUID", new Integer(33));
    methods.put("getOwner", new Integer(34));
    methods.put("validate", new Integer(35));
    methods.put("subscribe", new Integer(36));
  }

  /**
   * Returns the stream holding the reply, built through rh as either a normal reply or an
   * exception reply. Arguments are read from in before the operation runs. Only exceptions named
   * in a case's catch clauses become exception replies; anything else thrown by an operation
   * leaves this method.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // A name not in the table gives null, for example a client calling an operation this interface
    // does not define.
    java.lang.Integer __method = (java.lang.Integer) methods.get(opName);
    // COMPLETED_MAYBE tells the client the server cannot say whether any work was done.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue())
    {
      // MCU_Collection_ConfigDef void setProfilerEnabled (in boolean onOff) raises (DataException, NotStopped);

      case 0:

        // Setters declaring DataException and NotStopped follow this order: read the argument,
        // call the operation, then create the reply. Because createReply comes after the call, a
        // thrown exception reaches createExceptionReply before any normal reply has been started.
        try
        {
          boolean onOff = in.read_boolean();
          this.setProfilerEnabled(onOff);
          out = rh.createReply();
        }
        catch (DataException dx)
        {
          // The helper writes the exception's contents into the exception reply so the client side
          // can raise the same exception type.
          out = rh.createExceptionReply();
          DataExceptionHelper.write(out, dx);
        }
        catch (NotStopped dx)
        {
          out = rh.createExceptionReply();
          NotStoppedHelper.write(out, dx);
        }
        break;

      // MCU_Collection_ConfigDef boolean getProfilerEnabled();

      case 1:

        try
        {
          // The false default is only a placeholder; the operation's result replaces it before
          // anything is written.
          boolean __result = false;
          __result = this.getProfilerEnabled();
          // out stays null until createReply returns, so the result can only be written after the
          // reply is created.
          out = rh.createReply();
          out.write_boolean(__result);
        }
        catch (DataException dx)
        {
          out = rh.createExceptionReply();
          DataExceptionHelper.write(out, dx);
        }
        catch (NotStopped dx)
        {
          out = rh.createExceptionReply();
          NotStoppedHelper.write(out, dx);
        }
        break;

      // MCU_Collection_ConfigDef void setLoggingEnabled (in boolean onOff) raises (DataException, NotStopped);

      case 2:

        try
        {
          boolean onOff = in.read_boolean();
          this.setLoggingEnabled(onOff);
          out = rh.createReply();
        }
        catch (DataException dx)
        {
          out = rh.createExceptionReply();
          DataExceptionHelper.write(out, dx);
        }
        catch (NotStopped dx)
        {
          out = rh.createExceptionReply();
          NotStoppedHelper.write(out, dx);
        }
        break;

      // MCU_Collection_ConfigDef boolean getLoggingEnabled();

      case 3:

        try
        {
          boolean __result = false;
          __result = this.getLoggingEnabled();
          out = rh.createReply();
          out.write_boolean(__result);
        }
        catch (DataException dx)
        {
          out = rh.createExceptionReply();
          DataExceptionHelper.write(out, dx);
        }
        catch (NotStopped dx)
        {
          out = rh.createExceptionReply();
          NotStoppedHelper.write(out, dx);
        }
        break;

      // MCU_Collection_ConfigDef void setSeparateInterrupts (in boolean onOff) raises (DataException, NotStopped);

      case 4:

        try
        {
          boolean onOff = in.read_boolean();
          this.setSeparateInterrupts(onOff);
          out = rh.createReply();
        }
        catch (DataException dx)
        {
          out = rh.createExceptionReply();
          DataExceptionHelper.write(out, dx);
        }
        catch (NotStopped dx)
        {
          out = rh.createExceptionReply();
          NotStoppedHelper.write(out, dx);
        }
        break;

      // MCU_Collection_ConfigDef boolean getSeparateInterrupts();

      case 5:

        try
        {
          boolean __result = false;
          __result = this.getSeparateInterrupts();
          out = rh.createReply();
          out.write_boolean(__result);
        }
        catch (DataException dx)
        {
          out = rh.createExceptionReply();
          DataExceptionHelper.write(out, dx);
        }
        catch (NotStopped dx)
        {
          out = rh.createExceptionReply();
          NotStoppedHelper.write(out, dx);
        }
        break;

      // MCU_Collection_ConfigDef void setDisableInternalLibs (in boolean onOff) raises (DataException, NotStopped);

      case 6:

        try
        {
          boolean onOff = in.read_boolean();
          this.setDisableInternalLibs(onOff);
          out = rh.createReply();
        }
        catch (DataException dx)
        {
          out = rh.createExceptionReply();
          DataExceptionHelper.write(out, dx);
        }
        catch (NotStopped dx)
        {
          out = rh.createExceptionReply();
          NotStoppedHelper.write(out, dx);
        }
        break;

      // MCU_Collection_ConfigDef boolean getDisableInternalLibs();

      case 7:

        try
        {
          boolean __result = false;
          __result = this.getDisableInternalLibs();
          out = rh.createReply();
          out.write_boolean(__result);
        }
        catch (DataException dx)
        {
          out = rh.createExceptionReply();
          DataExceptionHelper.write(out, dx);
        }
        catch (NotStopped dx)
        {
          out = rh.createExceptionReply();
          NotStoppedHelper.write(out, dx);
        }
        break;

      // MCU_Collection_ConfigDef void setAutoAcquireImage (in boolean onOff) raises (DataException, NotStopped);

      case 8:

        try
        {
          boolean onOff = in.read_boolean();
          this.setAutoAcquireImage(onOff);
          out = rh.createReply();
        }
        catch (DataException dx)
        {
          out = rh.createExceptionReply();
          DataExceptionHelper.write(out, dx);
        }
        catch (NotStopped dx)
        {
          out = rh.createExceptionReply();
          NotStoppedHelper.write(out, dx);
        }
        break;

      // MCU_Collection_ConfigDef boolean getAutoAcquireImage();

      case 9:

        try
        {
          boolean __result = false;
          __result = this.getAutoAcquireImage();
          out = rh.createReply();
          out.write_boolean(__result);
        }
        catch (DataException dx)
        {
          out = rh.createExceptionReply();
          DataExceptionHelper.write(out, dx);
        }
        catch (NotStopped dx)
        {
          out = rh.createExceptionReply();
          NotStoppedHelper.write(out, dx);
        }
        break;

      // MCU_Collection_ConfigDef void setBackupEld (in boolean backup) raises (DataException, NotStopped);

      case 10:

        try
        {
          boolean backup = in.read_boolean();
          this.setBackupEld(backup);
          out = rh.createReply();
        }
        catch (DataException dx)
        {
          out = rh.createExceptionReply();
          DataExceptionHelper.write(out, dx);
        }
        catch (NotStopped dx)
        {
          out = rh.createExceptionReply();
          NotStoppedHelper.write(out, dx);
        }
        break;

      // MCU_Collection_ConfigDef boolean getBackupEld();

      case 11:

        try
        {
          boolean __result = false;
          __result = this.getBackupEld();
          out = rh.createReply();
          out.write_boolean(__result);
        }
        catch (DataException dx)
        {
          out = rh.createExceptionReply();
          DataExceptionHelper.write(out, dx);
        }
        catch (NotStopped dx)
        {
          out = rh.createExceptionReply();
          NotStoppedHelper.write(out, dx);
        }
        break;

      // MCU_Collection_ConfigDef void setTraceMode (in MCU_Collection_ConfigDef::TraceMode mode) raises (DataException, NotStopped);

      case 12:

        try
        {
          // TraceModeHelper.read decodes the trace mode, and the getter below uses
          // TraceModeHelper.write, so both directions share one wire form.
          TraceMode mode = TraceModeHelper.read( in );
          this.setTraceMode(mode);
          out = rh.createReply();
        }
        catch (DataException dx)
        {
          out = rh.createExceptionReply();
          DataExceptionHelper.write(out, dx);
        }
        catch (NotStopped dx)
        {
          out = rh.createExceptionReply();
          NotStoppedHelper.write(out, dx);
        }
        break;

      // MCU_Collection_ConfigDef MCU_Collection_ConfigDef::TraceMode getTraceMode();

      case 13:

        try
        {
          // The null placeholder is always overwritten by getTraceMode's return value before it is
          // marshalled.
          TraceMode __result = null;
          __result = this.getTraceMode();
          out = rh.createReply();
          TraceModeHelper.write( out , __result );
        }
        catch (DataException dx)
        {
          out = rh.createExceptionReply();
          DataExceptionHelper.write(out, dx);
        }
        catch (NotStopped dx)
        {
          out = rh.createExceptionReply();
          NotStoppedHelper.write(out, dx);
        }
        break;

      // MCU_Collection_ConfigDef boolean hasProfessionalLicense();

      case 14:

        try
        {
          boolean __result = false;
          // A read-only query with no setter in the table; it still turns DataException and
          // NotStopped into exception replies like the other MCU-level operations.
          __result = this.hasProfessionalLicense();
          out = rh.createReply();
          out.write_boolean(__result);
        }
        catch (DataException dx)
        {
          out = rh.createExceptionReply();
          DataExceptionHelper.write(out, dx);
        }
        catch (NotStopped dx)
        {
          out = rh.createExceptionReply();
          NotStoppedHelper.write(out, dx);
        }
        break;

      // Collection_ConfigDef void setUpdatePolicy (in Collection_ConfigDef::UpdatePolicy policy);

      case 15:
      {
        // This operation declares no user exceptions, so there is no try block, and anything
        // setUpdatePolicy throws propagates out of _invoke to the ORB.
        com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy policy = com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicyHelper.read( in );
        this.setUpdatePolicy(policy);
        out = rh.createReply();
        }
        break;

      // Collection_ConfigDef Collection_ConfigDef::UpdatePolicy getUpdatePolicy();

      case 16:
      {
        com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy __result = null;
        // Same unguarded shape as setUpdatePolicy: the policy value is fetched and written with
        // UpdatePolicyHelper after the reply is created.
        __result = this.getUpdatePolicy();
        out = rh.createReply();
        com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicyHelper.write( out , __result );
      }
      break;

      // Collection_ConfigDef void setUpdateMethod (in Collection_ConfigDef::UpdateMethod updMethod) raises (DataException);

      case 17:

      try
      {
        // Only DataException is declared for this setter, so NotStopped has no catch clause here.
        com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod updMethod = com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethodHelper.read( in );
        this.setUpdateMethod(updMethod);
        out = rh.createReply();
      }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataException dx)
      {
        out = rh.createExceptionReply();
        com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, dx);
      }
      break;

      // Collection_ConfigDef Collection_ConfigDef::UpdateMethod getUpdateMethod();

      case 18:
      {
        com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod __result = null;
        __result = this.getUpdateMethod();
        out = rh.createReply();
        com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethodHelper.write( out , __result );
      }
      break;

      // Collection_ConfigDef void setAutoUpdateInterval (in long interval) raises (DataException);

      case 19:

      try
      {
        // An IDL long is 32 bits and maps to a Java int, so a value such as 3000 arrives
        // unchanged, and nothing outside the int range can be sent.
        int interval = in.read_long();
        this.setAutoUpdateInterval(interval);
        out = rh.createReply();
      }
      catch (com.elnerix.analysis.stubs.ExceptionM.DataException dx)
      {
        out = rh.createExceptionReply();
        com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, dx);
      }
      break;

      // Collection_ConfigDef long getAutoUpdateInterval();

      case 20:
        {
          int __result = (int) 0;
          __result = this.getAutoUpdateInterval();
          out = rh.createReply();
          // write_long sends the int back as a 32-bit IDL long, the same form
          // setAutoUpdateInterval reads.
          out.write_long(__result);
        }
        break;

      // Collection_ConfigDef void setAutoUploadMeasurement (in boolean onoff) raises (NotStopped);

      case 21:

        try
        {
          // For this setter only NotStopped becomes an exception reply.
          boolean onoff = in.read_boolean();
          this.setAutoUploadMeasurement(onoff);
          out = rh.createReply();
        }
        catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped dx)
        {
          out = rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, dx);
        }
        break;

      // Collection_ConfigDef boolean getAutoUploadMeasurement();

      case 22:
        // This getter catches DataException only, unlike the setter before it, which catches
        // NotStopped.
        try
        {
          boolean __result = false;
          __result = this.getAutoUploadMeasurement();
          out = rh.createReply();
          out.write_boolean(__result);
        }
        catch (DataException dx)
        {
          out = rh.createExceptionReply();
          DataExceptionHelper.write(out, dx);
        }
        break;

      // Collection_ConfigDef void setTargetImages (in CTCommonDef::StringList filenames) raises (NotStopped);

      case 23:
        try
        {
          // The StringList sequence is read into a String[] in sequence order and passed as is to
          // setTargetImages.
          String[] filenames = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read( in );
          this.setTargetImages(filenames);
          out = rh.createReply();
        }
        catch (NotStopped ex)
        {
          out = rh.createExceptionReply();
          NotStoppedHelper.write(out, ex);
        }
        break;

      // Collection_ConfigDef CTCommonDef::StringList getTargetImages();

      case 24:
        try
        {
          String[] __result = null;
          __result = this.getTargetImages();
          out = rh.createReply();
          // The array is written back with the same StringListHelper, so getTargetImages returns
          // names in the form setTargetImages accepts.
          com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.write( out , __result );
        }
        catch (com.elnerix.analysis.stubs.ExceptionM.DataException dx)
        {
          out = rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, dx);
        }
        break;

      // Collection_ConfigDef void validateTargetImages (in CTCommonDef::StringList filenames) raises (com.elnerix.analysis.stubs.ExceptionM::DataException);

      case 25:

        try
        {
          // Decoded the same way as in setTargetImages, but the names go to validateTargetImages,
          // whose failure comes back as a DataException reply.
          String[] filenames = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read( in );
          this.validateTargetImages(filenames);
          out = rh.createReply();
        }
        catch (com.elnerix.analysis.stubs.ExceptionM.DataException dx)
        {
          out = rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, dx);
        }
        break;

      // Collection_ConfigDef void setTgtConfigureOnRun (in boolean applyTgtConfig, in boolean firstRunOnly) raises (com.elnerix.analysis.stubs.ExceptionM::DataException);

      case 26:

        try
        {
          // The two booleans are read in parameter order. Swapping these reads would pass
          // firstRunOnly as applyTgtConfig, so a request for (true, false) would reach the
          // operation as (false, true).
          boolean applyTgtConfig = in.read_boolean();
          boolean firstRunOnly = in.read_boolean();
          this.setTgtConfigureOnRun(applyTgtConfig, firstRunOnly);
          out = rh.createReply();
        }
        catch (com.elnerix.analysis.stubs.ExceptionM.DataException dx)
        {
          out = rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, dx);
        }
        break;

      // Collection_ConfigDef void setStartMeasurementOnRun (in boolean startMeasurement, in boolean firstRunOnly) raises (com.elnerix.analysis.stubs.ExceptionM::DataException);

      case 27:

        try
        {
          // Same two-boolean order as setTgtConfigureOnRun: startMeasurement first, then
          // firstRunOnly.
          boolean startMeasurement = in.read_boolean();
          boolean firstRunOnly = in.read_boolean();
          this.setStartMeasurementOnRun(startMeasurement, firstRunOnly);
          out = rh.createReply();
        }
        catch (com.elnerix.analysis.stubs.ExceptionM.DataException dx)
        {
          out = rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, dx);
        }
        break;

      // MCU_Collection_ConfigDef void setConfigClockRate (in long freq) raises (DataException);

      case 28:

        try
        {
          // The frequency arrives as a 32-bit IDL long held in an int, and only DataException is
          // reported back.
          int freq = in.read_long();
          this.setConfigClockRate(freq);
          out = rh.createReply();
        }
        catch (DataException dx)
        {
          out = rh.createExceptionReply();
          DataExceptionHelper.write(out, dx);
        }
        break;

      // MCU_Collection_ConfigDef long getConfigClockRate();

      case 29:
        {
          int __result = (int) 0;
          __result = this.getConfigClockRate();
          out = rh.createReply();
          // Unguarded getter: the clock rate is sent as a 32-bit IDL long with no exception
          // handling.
          out.write_long(__result);
        }
        break;

      // MCU_Collection_ConfigDef void setExeFile( in string exefile ) raises ( DataException );

      case 30:

        try
        {
          // read_string decodes the path as an IDL string before setExeFile receives it.
          String exefile = in.read_string();
          this.setExeFile( exefile );
          out = rh.createReply();
        }
        catch (com.elnerix.analysis.stubs.ExceptionM.DataException dx)
        {
          out = rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, dx);
        }
        break;

      case 31:

        try
        {
          // Operation 31 is setAutoCollect. Its boolean is passed straight through, and only
          // DataException becomes an exception reply.
          boolean collect = in.read_boolean();
          this.setAutoCollect(collect);
          out = rh.createReply();
        }
        catch (com.elnerix.analysis.stubs.ExceptionM.DataException dx)
        {
          out = rh.createExceptionReply();
          com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, dx);
        }
        break;

      // Collection_ConfigDef boolean getAutoCollect();

      case 32:
        {
          boolean __result = false;
          __result = this.getAutoCollect();
          out = rh.createReply();
          out.write_boolean(__result);
        }
        break;

      // ConfigDef string getGUID();

      case 33:
        {
          String __result = null;
          __result = this.getGUID();
          out = rh.createReply();
          // write_string marshals the GUID as an IDL string.
          out.write_string(__result);
        }
        break;

      // ConfigDef com.elnerix.analysis.stubs.DataSourceM::DataSourceDef getOwner();

      case 34:
        {
          DataSourceDef __result = null;
          __result = this.getOwner();
          out = rh.createReply();
          // The owner is written as an object reference through DataSourceDefHelper, so the client
          // receives a reference to the data source, not a copy of its data.
          DataSourceDefHelper.write(out,__result);
        }
        break;

      // ConfigDef boolean validate(in boolean log);

      case 35:
        {
          // The log flag is read first, and validate's boolean answer goes into the reply. With no
          // declared exception there is no try block.
          boolean log = in.read_boolean();
          boolean __result = false;
          __result = this.validate(log);
          out = rh.createReply();
          out.write_boolean(__result);
        }
        break;


        // RegisterDef void subscribe(in CallbackObjDef listener, in StatusBitList types) raises (BadObserveTypeException);
        case 36:
        try
        {
          // The callback reference is read first and the status bit list second, as a short[],
          // matching the order of subscribe's parameters.
          CallbackObjDef listener = CallbackObjDefHelper.read(in);
          short[] types = StatusBitListHelper.read(in);
          this.subscribe(listener, types);
          out = rh.createReply();
        }
        catch (BadObserveTypeException dx)
        {
          // BadObserveTypeException is the only exception this operation turns into an exception
          // reply.
          out = rh.createExceptionReply();
  	      BadObserveTypeExceptionHelper.write(out, dx);
        }
        break;

      // Reached only if methods gains a name without a matching case, because every value now in
      // the table has one.
      default:
        throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }
    // Null only when the default branch threw, in which case this line is not reached.
    return out;
  }

  /**
   * Repository IDs of this interface followed by those it inherits from, with the most derived
   * type first.
   */
  private static String[] ids =
  {
    "IDL:MCU_ConfigM/MCU_Collection_ConfigDef:1.0", "IDL:ConfigM/Collection_ConfigDef:1.0", "IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0",
  };

  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // A copy is returned so callers cannot change the shared static array.
    return (String[]) ids.clone();
  }

  public MCU_Collection_ConfigDef _this()
  {
    // Gets an object reference for this servant from the Servant base class and narrows it to the
    // typed interface through the helper.
    return MCU_Collection_ConfigDefHelper.narrow(super._this_object());
  }

  public MCU_Collection_ConfigDef _this(org.omg.CORBA.ORB orb)
  {
    // Same as the no-argument form, but passes the given ORB to the base class when it obtains the
    // reference.
    return MCU_Collection_ConfigDefHelper.narrow(super._this_object(orb));
  }
}
