/*
 * Decodes remote calls on a configuration object and sends back replies, acting as a CORBA servant
 * skeleton that concrete subclasses extend with the real operation bodies. The ORB hands each
 * incoming request to _invoke with the operation name and an argument stream. _invoke maps the
 * name to an index through the static _methods table, reads the arguments in a fixed order, calls
 * the abstract operation on this object, and writes either the result or a declared exception into
 * the reply stream. The __ids list feeds _all_interfaces, and the _this overloads turn the servant
 * into a typed object reference.
 */
package com.elnerix.analysis.stubs.MCU_ConfigM;

import com.elnerix.analysis.stubs.CTCommonDef.StringListHelper;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethodHelper;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicyHelper;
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
 * Subclasses supply every operation named in MCU_CFv1_Collection_ConfigDefOperations; this class
 * only routes requests to them and never holds configuration state of its own.
 */
public abstract class MCU_CFv1_Collection_ConfigDefPOA extends Servant
	implements MCU_CFv1_Collection_ConfigDefOperations, InvokeHandler
{
    /**
     * Static, so one table is shared by every servant instance; it is filled once in the static
     * block and afterwards only read by _invoke.
     */
    private static Hashtable _methods = new Hashtable();

    static {
	// Keys are the operation names exactly as they arrive on the wire, and the values run without
	// gaps from 0 to 51, each matched by one case in _invoke's switch; adding an operation needs
	// both a new entry here and a case with the same number.
	_methods.put("setContinuousTrace", new Integer(0));
	_methods.put("getContinuousTrace", new Integer(1));
	_methods.put("setPcsyncTrace", new Integer(2));
	_methods.put("getPcsyncTrace", new Integer(3));
	_methods.put("setStartStopCondition", new Integer(4));
	_methods.put("getStartStopCondition", new Integer(5));
	_methods.put("setHaltWhenBufferFull", new Integer(6));
	_methods.put("getHaltWhenBufferFull", new Integer(7));
	_methods.put("setDataTrace", new Integer(8));
	_methods.put("setPcWidth", new Integer(9));
	_methods.put("setExpertSettings", new Integer(10));
	_methods.put("getExpertSettings", new Integer(11));
	_methods.put("setExpertRegs", new Integer(12));
	_methods.put("setUserConfig", new Integer(13));
	_methods.put("getUserConfig", new Integer(14));
	_methods.put("setProfilerEnabled", new Integer(15));
	_methods.put("getProfilerEnabled", new Integer(16));
	_methods.put("setLoggingEnabled", new Integer(17));
	_methods.put("getLoggingEnabled", new Integer(18));
	_methods.put("setSeparateInterrupts", new Integer(19));
	_methods.put("getSeparateInterrupts", new Integer(20));
	_methods.put("setDisableInternalLibs", new Integer(21));
	_methods.put("getDisableInternalLibs", new Integer(22));
	_methods.put("setAutoAcquireImage", new Integer(23));
	_methods.put("getAutoAcquireImage", new Integer(24));
	_methods.put("setBackupEld", new Integer(25));
	_methods.put("getBackupEld", new Integer(26));
	_methods.put("setTraceMode", new Integer(27));
	_methods.put("getTraceMode", new Integer(28));
	_methods.put("hasProfessionalLicense", new Integer(29));
	_methods.put("setUpdatePolicy", new Integer(30));
	_methods.put("getUpdatePolicy", new Integer(31));
	_methods.put("setUpdateMethod", new Integer(32));
	_methods.put("getUpdateMethod", new Integer(33));
	_methods.put("setAutoUpdateInterval", new Integer(34));
	_methods.put("getAutoUpdateInterval", new Integer(35));
	_methods.put("setAutoUploadMeasurement", new Integer(36));
	_methods.put("getAutoUploadMeasurement", new Integer(37));
	_methods.put("setTargetImages", new Integer(38));
	_methods.put("getTargetImages", new Integer(39));
	_methods.put("validateTargetImages", new Integer(40));
	_methods.put("setTgtConfigureOnRun", new Integer(41));
	_methods.put("setStartMeasurementOnRun", new Integer(42));
	_methods.put("setConfigClockRate", new Integer(43));
	_methods.put("getConfigClockRate", new Integer(44));
	_methods.put("setExeFile", new Integer(45));
	_methods.put("setAutoCollect", new Integer(46));
	_methods.put("getAutoCollect", new Integer(47));
	_methods.put("getGUID", new Integer(48));
	_methods.put("getOwner", new Integer(49));
	_methods.put("validate", new Integer(50));
	_methods.put("subscribe", new Integer(51));
    }

    /**
     * Repository IDs this servant reports, most specific first, followed by the interfaces it
     * inherits from; their order and spelling must match what clients narrow against.
     */
    private static String[] __ids = {
	"IDL:MCU_ConfigM/MCU_CFv1_Collection_ConfigDef:1.0",
	"IDL:MCU_ConfigM/MCU_Collection_ConfigDef:1.0",
	"IDL:ConfigM/Collection_ConfigDef:1.0",
	"IDL:ConfigM/ConfigDef:1.0",
	"IDL:ObserveM/RegisterDef:1.0"};

    /**
     * Entry point the ORB calls for each request; it returns the stream that becomes the reply.
     * For example, a request named setPcsyncTrace looks up 2, reads a boolean and then a 32-bit
     * int from in, calls setPcsyncTrace with them, and returns an empty normal reply.
     */
    public OutputStream _invoke(String $method, InputStream in,
				ResponseHandler $rh)
    {
	// Every case either assigns out before its break or throws, so a null is never returned for a
	// known operation.
	OutputStream out = null;
	// Hashtable.get returns null for a name not in the table, such as a misspelled operation or
	// one from a different interface.
	java.lang.Integer __method = (java.lang.Integer)_methods.get($method);
	// An unknown name is reported to the caller as a BAD_OPERATION system exception with minor
	// code 0, saying the call may or may not have completed.
	if (__method == null)
	    throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);

	switch (__method.intValue())
	{

	    // Setter cases follow one pattern: decode the arguments, call the operation, then create
	    // the reply; the operation must run before createReply so that a thrown user exception can
	    // still produce an exception reply instead.
	    case 0:
	    {
		try {
		    boolean cont = in.read_boolean();
		    this.setContinuousTrace(cont);
		    // A normal reply with no body, since the operation returns void.
		    out = $rh.createReply();
		} catch (DataException ex) {
		    // The exception reply replaces the normal one, and the helper writes the exception's
		    // repository ID and fields so the client stub can rethrow the same type.
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 1:
	    {
		try {
		    boolean $result = false;
		    // The false default is never sent; if the call throws, control jumps to a catch block
		    // before anything is written.
		    $result = this.getContinuousTrace();
		    out = $rh.createReply();
		    // Results are written only after createReply, because the reply stream does not exist
		    // until then.
		    out.write_boolean($result);
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 2:
	    {
		try {
		    boolean pcsync = in.read_boolean();
		    // Arguments must be read in the order the client wrote them: the boolean first, then
		    // the IDL long, which arrives as a Java int.
		    int pcsyncCycles = in.read_long();
		    this.setPcsyncTrace(pcsync, pcsyncCycles);
		    out = $rh.createReply();
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 3:
	    {
		try {
		    boolean $result = false;
		    $result = this.getPcsyncTrace();
		    out = $rh.createReply();
		    out.write_boolean($result);
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 4:
	    {
		try {
		    // read_long reads a 32-bit value, so the full int range passes through unchanged.
		    int startStopCondition = in.read_long();
		    this.setStartStopCondition(startStopCondition);
		    out = $rh.createReply();
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 5:
	    {
		try {
		    int $result = 0;
		    $result = this.getStartStopCondition();
		    out = $rh.createReply();
		    out.write_long($result);
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 6:
	    {
		try {
		    boolean haltWhenBufferFull = in.read_boolean();
		    this.setHaltWhenBufferFull(haltWhenBufferFull);
		    out = $rh.createReply();
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 7:
	    {
		try {
		    int $result = 0;
		    $result = this.getHaltWhenBufferFull();
		    out = $rh.createReply();
		    // The getter's int result goes out as an IDL long, so the client side must read an int
		    // here, not a boolean, even though the matching setter in case 6 takes a boolean.
		    out.write_long($result);
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 8:
	    {
		try {
		    // The read flag comes before the write flag; swapping these two reads would silently
		    // exchange their meanings.
		    boolean traceReadData = in.read_boolean();
		    boolean traceWriteData = in.read_boolean();
		    this.setDataTrace(traceReadData, traceWriteData);
		    out = $rh.createReply();
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 9:
	    {
		try {
		    int pcWidth = in.read_long();
		    this.setPcWidth(pcWidth);
		    out = $rh.createReply();
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 10:
	    {
		try {
		    boolean cont = in.read_boolean();
		    this.setExpertSettings(cont);
		    out = $rh.createReply();
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 11:
	    {
		try {
		    boolean $result = false;
		    $result = this.getExpertSettings();
		    out = $rh.createReply();
		    out.write_boolean($result);
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 12:
	    {
		try {
		    // The register name string is read before its int value.
		    String regName = in.read_string();
		    int value = in.read_long();
		    this.setExpertRegs(regName, value);
		    out = $rh.createReply();
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 13:
	    {
		try {
		    boolean userCfg = in.read_boolean();
		    this.setUserConfig(userCfg);
		    out = $rh.createReply();
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 14:
	    {
		try {
		    boolean $result = false;
		    $result = this.getUserConfig();
		    out = $rh.createReply();
		    out.write_boolean($result);
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 15:
	    {
		try {
		    boolean onOff = in.read_boolean();
		    this.setProfilerEnabled(onOff);
		    out = $rh.createReply();
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 16:
	    {
		try {
		    boolean $result = false;
		    $result = this.getProfilerEnabled();
		    out = $rh.createReply();
		    out.write_boolean($result);
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 17:
	    {
		try {
		    boolean onOff = in.read_boolean();
		    this.setLoggingEnabled(onOff);
		    out = $rh.createReply();
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 18:
	    {
		try {
		    boolean $result = false;
		    $result = this.getLoggingEnabled();
		    out = $rh.createReply();
		    out.write_boolean($result);
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 19:
	    {
		try {
		    boolean onOff = in.read_boolean();
		    this.setSeparateInterrupts(onOff);
		    out = $rh.createReply();
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 20:
	    {
		try {
		    boolean $result = false;
		    $result = this.getSeparateInterrupts();
		    out = $rh.createReply();
		    out.write_boolean($result);
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 21:
	    {
		try {
		    boolean onOff = in.read_boolean();
		    this.setDisableInternalLibs(onOff);
		    out = $rh.createReply();
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 22:
	    {
		try {
		    boolean $result = false;
		    $result = this.getDisableInternalLibs();
		    out = $rh.createReply();
		    out.write_boolean($result);
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 23:
	    {
		try {
		    boolean onOff = in.read_boolean();
		    this.setAutoAcquireImage(onOff);
		    out = $rh.createReply();
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 24:
	    {
		try {
		    boolean $result = false;
		    $result = this.getAutoAcquireImage();
		    out = $rh.createReply();
		    out.write_boolean($result);
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 25:
	    {
		try {
		    boolean backup = in.read_boolean();
		    this.setBackupEld(backup);
		    out = $rh.createReply();
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 26:
	    {
		try {
		    boolean $result = false;
		    $result = this.getBackupEld();
		    out = $rh.createReply();
		    out.write_boolean($result);
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 27:
	    {
		try {
		    // The helper decodes the enum as its ordinal on the wire and turns it back into a
		    // TraceMode instance.
		    TraceMode mode = TraceModeHelper.read(in);
		    this.setTraceMode(mode);
		    out = $rh.createReply();
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 28:
	    {
		try {
		    TraceMode $result = null;
		    $result = this.getTraceMode();
		    out = $rh.createReply();
		    TraceModeHelper.write(out, $result);
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 29:
	    {
		try {
		    boolean $result = false;
		    $result = this.hasProfessionalLicense();
		    out = $rh.createReply();
		    out.write_boolean($result);
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 30:
	    {
		// This case has no try block, so only unchecked exceptions can leave setUpdatePolicy; they
		// propagate out of _invoke to the ORB instead of becoming a typed exception reply.
		UpdatePolicy policy = UpdatePolicyHelper.read(in);
		this.setUpdatePolicy(policy);
		out = $rh.createReply();
		break;
	    }

	    case 31:
	    {
		UpdatePolicy $result = null;
		$result = this.getUpdatePolicy();
		out = $rh.createReply();
		UpdatePolicyHelper.write(out, $result);
		break;
	    }

	    case 32:
	    {
		try {
		    // Only DataException is turned into an exception reply here; these update-related
		    // cases do not catch NotStopped.
		    UpdateMethod updMethod = UpdateMethodHelper.read(in);
		    this.setUpdateMethod(updMethod);
		    out = $rh.createReply();
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		}
		break;
	    }

	    case 33:
	    {
		UpdateMethod $result = null;
		$result = this.getUpdateMethod();
		out = $rh.createReply();
		UpdateMethodHelper.write(out, $result);
		break;
	    }

	    case 34:
	    {
		try {
		    int interval = in.read_long();
		    this.setAutoUpdateInterval(interval);
		    out = $rh.createReply();
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		}
		break;
	    }

	    case 35:
	    {
		int $result = 0;
		$result = this.getAutoUpdateInterval();
		out = $rh.createReply();
		out.write_long($result);
		break;
	    }

	    case 36:
	    {
		try {
		    // Unlike its neighbours, this setter catches only NotStopped, while the getter below
		    // catches only DataException.
		    boolean onoff = in.read_boolean();
		    this.setAutoUploadMeasurement(onoff);
		    out = $rh.createReply();
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 37:
	    {
		try {
		    boolean $result = false;
		    $result = this.getAutoUploadMeasurement();
		    out = $rh.createReply();
		    out.write_boolean($result);
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		}
		break;
	    }

	    case 38:
	    {
		try {
		    // Reads a length-prefixed sequence of strings into a new array; an empty sequence
		    // gives a zero-length array.
		    String filenames[] = StringListHelper.read(in);
		    this.setTargetImages(filenames);
		    out = $rh.createReply();
		} catch (NotStopped ex) {
		    out = $rh.createExceptionReply();
		    NotStoppedHelper.write(out, ex);
		}
		break;
	    }

	    case 39:
	    {
		try {
		    String $result[] = null;
		    $result = this.getTargetImages();
		    out = $rh.createReply();
		    // The whole array is written as one sequence, its length followed by each element in
		    // order.
		    StringListHelper.write(out, $result);
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		}
		break;
	    }

	    case 40:
	    {
		try {
		    String filenames[] = StringListHelper.read(in);
		    // Validation returns nothing; a problem is signalled only by DataException, which
		    // becomes the exception reply below.
		    this.validateTargetImages(filenames);
		    out = $rh.createReply();
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		}
		break;
	    }

	    case 41:
	    {
		try {
		    // Both flags are read in order, the configure flag first and then the first-run-only
		    // flag; case 42 uses the same layout.
		    boolean applyTgtConfig = in.read_boolean();
		    boolean firstRunOnly = in.read_boolean();
		    this.setTgtConfigureOnRun(applyTgtConfig, firstRunOnly);
		    out = $rh.createReply();
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		}
		break;
	    }

	    case 42:
	    {
		try {
		    boolean startMeasurement = in.read_boolean();
		    boolean firstRunOnly = in.read_boolean();
		    this.setStartMeasurementOnRun(startMeasurement, firstRunOnly);
		    out = $rh.createReply();
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		}
		break;
	    }

	    case 43:
	    {
		try {
		    // The clock rate arrives as a 32-bit int; no range check is done at this layer, so the
		    // implementation sees any value the client sent.
		    int freq = in.read_long();
		    this.setConfigClockRate(freq);
		    out = $rh.createReply();
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		}
		break;
	    }

	    case 44:
	    {
		int $result = 0;
		// No user exceptions are declared for this getter, so the result is written straight into
		// a normal reply.
		$result = this.getConfigClockRate();
		out = $rh.createReply();
		out.write_long($result);
		break;
	    }

	    case 45:
	    {
		try {
		    String exefile = in.read_string();
		    this.setExeFile(exefile);
		    out = $rh.createReply();
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		}
		break;
	    }

	    case 46:
	    {
		try {
		    boolean collect = in.read_boolean();
		    this.setAutoCollect(collect);
		    out = $rh.createReply();
		} catch (DataException ex) {
		    out = $rh.createExceptionReply();
		    DataExceptionHelper.write(out, ex);
		}
		break;
	    }

	    case 47:
	    {
		boolean $result = false;
		$result = this.getAutoCollect();
		out = $rh.createReply();
		out.write_boolean($result);
		break;
	    }

	    case 48:
	    {
		String $result = null;
		$result = this.getGUID();
		out = $rh.createReply();
		// The identifier string is sent as is; no formatting is applied at this layer.
		out.write_string($result);
		break;
	    }

	    case 49:
	    {
		DataSourceDef $result = null;
		$result = this.getOwner();
		out = $rh.createReply();
		// The helper writes an object reference to the owning data source, not a copy of its
		// state.
		DataSourceDefHelper.write(out, $result);
		break;
	    }

	    case 50:
	    {
		// The single boolean argument is decoded before validate runs, and its boolean result is
		// returned in the reply.
		boolean log = in.read_boolean();
		boolean $result = false;
		$result = this.validate(log);
		out = $rh.createReply();
		out.write_boolean($result);
		break;
	    }

	    case 51:
	    {
		try {
		    // The callback arrives as an object reference and is read before the list of short
		    // status codes, matching the order of subscribe's parameters.
		    CallbackObjDef callback = CallbackObjDefHelper.read(in);
		    short observerTypes[] = StatusBitListHelper.read(in);
		    this.subscribe(callback, observerTypes);
		    out = $rh.createReply();
		} catch (BadObserveTypeException ex) {
		    // Only BadObserveTypeException is reported as a typed reply; subscribe is the one
		    // operation here that uses this exception.
		    out = $rh.createExceptionReply();
		    BadObserveTypeExceptionHelper.write(out, ex);
		}
		break;
	    }

	    // Reached only if a table entry had no matching case; at present every value from 0 to 51
	    // has one.
	    default:
	       throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
	} //switch

	// Either a normal or an exception reply; the ORB sends whichever stream was created.
	return out;
    } // _invoke

    /**
     * Reports the same ID list for every POA and object ID, since both arguments are ignored.
     */
    public String[] _all_interfaces(POA poa, byte[] objId)
    {
	// A copy is returned so callers cannot alter the shared static array.
	return (String[]) __ids.clone();
    }

    /**
     * Returns a typed reference to this servant; narrow checks the reference against the interface
     * before casting it.
     */
    public MCU_CFv1_Collection_ConfigDef _this()
    {
	// _this_object with no argument relies on the servant already being tied to an ORB, for
	// example while it serves a request.
	return MCU_CFv1_Collection_ConfigDefHelper.narrow(super._this_object());
    }

    /**
     * Variant for use outside a request, where the servant still has to be bound to the given ORB.
     */
    public MCU_CFv1_Collection_ConfigDef _this(ORB orb)
    {
	// Passing the ORB lets _this_object associate the servant with that ORB before the reference
	// is obtained and narrowed.
	return MCU_CFv1_Collection_ConfigDefHelper.narrow(super._this_object(orb));
    }

}
