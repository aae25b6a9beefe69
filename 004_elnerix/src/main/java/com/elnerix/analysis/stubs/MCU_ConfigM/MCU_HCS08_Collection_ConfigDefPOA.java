/*
 * Dispatches incoming CORBA requests for the MCU_HCS08_Collection_ConfigDef interface to
 * operations that a concrete subclass implements. A static table maps each operation name to a
 * case number. _invoke looks the name up, reads the arguments from the request stream in
 * declaration order, and calls the matching abstract operation. It then writes either the result
 * into a normal reply or a caught user exception into an exception reply. The table and the switch
 * must stay in step: a name missing from the table fails the request with BAD_OPERATION. The last
 * methods report the supported repository IDs and turn the servant into a typed object reference.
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
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerExec;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerExecHelper;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerTypeHelper;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerUsage;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerUsageHelper;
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
 * Abstract skeleton. A subclass supplies every operation of
 * MCU_HCS08_Collection_ConfigDefOperations, and the ORB calls _invoke through InvokeHandler for
 * each request the POA routes to this servant. The class holds no per-instance state; everything
 * it shares is static and fixed once the class is loaded.
 */
public abstract class MCU_HCS08_Collection_ConfigDefPOA extends Servant
        implements MCU_HCS08_Collection_ConfigDefOperations, InvokeHandler {
    // Map of int constants indicating the method name
    private static Hashtable _methods = new Hashtable();

    static {
        // Each number is a case label in _invoke's switch, and each key must match the operation
        // name exactly as it arrives in the request, spelling and case included. For example, a
        // request named getTriggerType looks up 3 and runs case 3. Adding an operation needs both
        // a new entry here and a case with the same number. The table is filled once at class load
        // and afterwards only read by _invoke, so concurrent requests perform lookups only.
        _methods.put("setContinuousTrace", new Integer(0));
        _methods.put("getContinuousTrace", new Integer(1));
        _methods.put("setTriggerType", new Integer(2));
        _methods.put("getTriggerType", new Integer(3));
        _methods.put("setTriggerDataValue", new Integer(4));
        _methods.put("getTriggerDataValue", new Integer(5));
        _methods.put("setTriggerUsage", new Integer(6));
        _methods.put("getTriggerUsage", new Integer(7));
        _methods.put("setInstMemoryAccess", new Integer(8));
        _methods.put("getInstMemoryAccess", new Integer(9));
        _methods.put("setLoop1Mode", new Integer(10));
        _methods.put("getLoop1Mode", new Integer(11));
        // setDBGCT, setComparators and setExtensions (12 to 14) have no get entries in this table,
        // so those values can be written through this servant but not read back through it.
        _methods.put("setDBGCT", new Integer(12));
        _methods.put("setComparators", new Integer(13));
        _methods.put("setExtensions", new Integer(14));
        _methods.put("setUserConfig", new Integer(15));
        _methods.put("getUserConfig", new Integer(16));
        _methods.put("setProfilerEnabled", new Integer(17));
        _methods.put("getProfilerEnabled", new Integer(18));
        _methods.put("setLoggingEnabled", new Integer(19));
        _methods.put("getLoggingEnabled", new Integer(20));
        _methods.put("setSeparateInterrupts", new Integer(21));
        _methods.put("getSeparateInterrupts", new Integer(22));
        _methods.put("setDisableInternalLibs", new Integer(23));
        _methods.put("getDisableInternalLibs", new Integer(24));
        _methods.put("setAutoAcquireImage", new Integer(25));
        _methods.put("getAutoAcquireImage", new Integer(26));
        _methods.put("setBackupEld", new Integer(27));
        _methods.put("getBackupEld", new Integer(28));
        _methods.put("setTraceMode", new Integer(29));
        _methods.put("getTraceMode", new Integer(30));
        // hasProfessionalLicense is a query with no arguments and no matching setter entry.
        _methods.put("hasProfessionalLicense", new Integer(31));
        _methods.put("setUpdatePolicy", new Integer(32));
        _methods.put("getUpdatePolicy", new Integer(33));
        _methods.put("setUpdateMethod", new Integer(34));
        _methods.put("getUpdateMethod", new Integer(35));
        _methods.put("setAutoUpdateInterval", new Integer(36));
        _methods.put("getAutoUpdateInterval", new Integer(37));
        _methods.put("setAutoUploadMeasurement", new Integer(38));
        _methods.put("getAutoUploadMeasurement", new Integer(39));
        _methods.put("setTargetImages", new Integer(40));
        _methods.put("getTargetImages", new Integer(41));
        // validateTargetImages takes the same kind of argument as setTargetImages (40) but is
        // dispatched separately and has its own exception handling.
        _methods.put("validateTargetImages", new Integer(42));
        _methods.put("setTgtConfigureOnRun", new Integer(43));
        _methods.put("setStartMeasurementOnRun", new Integer(44));
        _methods.put("setConfigClockRate", new Integer(45));
        _methods.put("getConfigClockRate", new Integer(46));
        _methods.put("setExeFile", new Integer(47));
        _methods.put("setAutoCollect", new Integer(48));
        _methods.put("getAutoCollect", new Integer(49));
        // getGUID and getOwner (50 and 51) are read-only, with no set counterparts in the table.
        _methods.put("getGUID", new Integer(50));
        _methods.put("getOwner", new Integer(51));
        _methods.put("validate", new Integer(52));
        // subscribe is the highest number, 53, so the table holds 54 entries, 0 through 53. Each
        // of them has a case in the switch below.
        _methods.put("subscribe", new Integer(53));
    }

    // Type strings for this class and its superclasses
    private static final String[] __ids = {
            "IDL:MCU_ConfigM/MCU_HCS08_Collection_ConfigDef:1.0",
            "IDL:MCU_ConfigM/MCU_Collection_ConfigDef:1.0",
            "IDL:ConfigM/Collection_ConfigDef:1.0",
            "IDL:ConfigM/ConfigDef:1.0",
            "IDL:ObserveM/RegisterDef:1.0"
    };

    /**
     * $method is the operation name taken from the request, in is positioned at the first
     * marshalled argument, and $rh builds the reply. The returned stream carries the reply the ORB
     * sends back. An exception not caught by a case leaves this method with no return value and is
     * handled by the ORB.
     */
    @Override
    public OutputStream _invoke(String $method, InputStream in,
                                ResponseHandler $rh) {
        // Every case assigns out on both its normal path and each of its catch paths before break.
        // So whenever a case completes, the value returned below is a reply stream.
        OutputStream out = null;
        // Hashtable.get returns null for a name that was never put in the table, which is the only
        // way __method can be null here.
        java.lang.Integer __method = (java.lang.Integer) _methods.get($method);
        // An unknown operation name ends the request with a BAD_OPERATION system exception, minor
        // code 0 and completion status COMPLETED_MAYBE. No subclass operation is called on this
        // path.
        if (__method == null)
            throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);

        // Dispatch is by the number found in the table, not by the name. Renumbering an entry
        // without moving its case would route requests to the wrong operation.
        switch (__method.intValue()) {

            // void setContinuousTrace(in boolean value)
            //    raises(DataException, NotStopped);
            case 0: // setContinuousTrace
            {
                try {
                    // Arguments must be read in exactly the order the client wrote them. A CDR
                    // boolean occupies one octet, so reading any other type here would misalign
                    // every later read.
                    boolean cont = in.read_boolean();
                    // The operation runs before any reply exists. If it throws, the catch blocks
                    // can still open an exception reply instead of a normal one, which would not
                    // be possible if createReply had already been called.
                    setContinuousTrace(cont);
                    out = $rh.createReply();
                } catch (DataException ex) {
                    // createExceptionReply starts a reply whose status tells the client that a
                    // user exception follows. The helper then writes that exception's repository
                    // ID and members into the same stream.
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    // NotStopped is handled the same way as DataException but through its own
                    // helper, so the client can tell the two apart by repository ID.
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                // Without this break, control would fall into the next case block and read
                // arguments that belong to a different operation.
                break;
            }

            // boolean getContinuousTrace()
            //     raises(DataException, NotStopped);
            case 1: // getContinuousTrace
            {
                try {
                    boolean $result = false;
                    // The operation is called before createReply for the same reason as in
                    // setters: a thrown user exception must still be able to produce an exception
                    // reply.
                    $result = getContinuousTrace();
                    out = $rh.createReply();
                    // The return value is written only after createReply because the reply header
                    // has to come before the result in the stream.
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

            // void setTriggerType(in HCS08TriggerType triggerType)
            //     raises(DataException, NotStopped);
            case 2: // setTriggerType
            {
                try {
                    // The enum value is decoded by its generated helper. Any runtime exception
                    // from the read or from the call escapes this try, because only DataException
                    // and NotStopped are caught here.
                    HCS08TriggerType triggerType = HCS08TriggerTypeHelper.read(in);
                    setTriggerType(triggerType);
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

            // HCS08TriggerType getTriggerType()
            //     raises (DataException, NotStopped);
            case 3: //getTriggerType
            {
                try {
                    HCS08TriggerType $result = null;
                    $result = getTriggerType();
                    out = $rh.createReply();
                    // The helper writes the enum value the operation returned; the client decodes
                    // it with the same helper type.
                    HCS08TriggerTypeHelper.write(out, $result);
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;

            }

            // void setTriggerDataValue(in long long dataValue)
            //     raises (DataException, NotStopped);
            case 4: //setTriggerDataValue
            {
                try {
                    // IDL long long maps to a 64-bit Java long, so read_longlong consumes eight
                    // bytes and keeps the full range, including negative values.
                    long dataValue = in.read_longlong();
                    setTriggerDataValue(dataValue);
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

            // long long getTriggerDataValue()
            //     raises (DataException, NotStopped);
            case 5: // getTriggerDataValue
            {
                try {
                    long $result = 0;
                    $result = getTriggerDataValue();
                    out = $rh.createReply();
                    // The 64-bit result goes back with write_longlong, matching the long long
                    // return type.
                    out.write_longlong($result);
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            }

            // void setTriggerUsage(in HCS08TriggerUsage triggerUsage)
            //     raises (DataException, NotStopped);
            case 6: // setTriggerUsage
            {
                try {
                    // HCS08TriggerUsage is decoded by its own helper, in the same way as
                    // HCS08TriggerType in case 2.
                    HCS08TriggerUsage triggerUsage = HCS08TriggerUsageHelper
                            .read(in);
                    setTriggerUsage(triggerUsage);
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

            // HCS08TriggerUsage getTriggerUsage()
            //     raises (DataException, NotStopped);
            case 7: // getTriggerUsage
            {
                try {
                    HCS08TriggerUsage $result = null;
                    $result = getTriggerUsage();
                    out = $rh.createReply();
                    // Marshals the HCS08TriggerUsage returned by the subclass as the only body of
                    // the reply.
                    HCS08TriggerUsageHelper.write(out, $result);
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;

            }

            // void setInstMemoryAccess(in HCS08TriggerExec instMemAcc)
            //     raises (DataException, NotStopped);
            case 8: // setInstMemoryAccess
            {
                try {
                    // The HCS08TriggerExec value arrives in the argument named instMemAcc and is
                    // passed straight through to setInstMemoryAccess.
                    HCS08TriggerExec instMemAcc = HCS08TriggerExecHelper
                            .read(in);
                    setInstMemoryAccess(instMemAcc);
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

            // HCS08TriggerExec getInstMemoryAccess()
            //     raises (DataException, NotStopped);
            case 9: // getInstMemoryAccess
            {
                try {
                    HCS08TriggerExec $result = null;
                    $result = getInstMemoryAccess();
                    out = $rh.createReply();
                    // The getter returns the same HCS08TriggerExec type that setInstMemoryAccess
                    // accepts, written with the matching helper.
                    HCS08TriggerExecHelper.write(out, $result);
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;

            }

            // void setLoop1Mode(in boolean loop1)
            //     raises (DataException, NotStopped);
            case 10: // setLoop1Mode
            {
                try {
                    // A single boolean flag is read and forwarded unchanged; no range check
                    // happens in the dispatcher.
                    boolean loop1 = in.read_boolean();
                    setLoop1Mode(loop1);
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

            // boolean getLoop1Mode()
            //     raises (DataException, NotStopped);
            case 11: // getLoop1Mode
            {
                try {
                    boolean $result = false;
                    $result = getLoop1Mode();
                    out = $rh.createReply();
                    // Writes the boolean result as one octet after the reply header.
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

            // void setDBGCT(in long value)
            //     raises (DataException, NotStopped);
            case 12: // setDBGCT
            {
                try {
                    // IDL long maps to a 32-bit Java int, read with read_long. A wire value with
                    // the top bit set, such as 0xFFFFFFFF, therefore arrives as -1, and the
                    // subclass sees the signed value.
                    int val = in.read_long();
                    setDBGCT(val);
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

            // void setComparators(in long comparatorA, in long comparatorB,
            // in long comparatorC)
            //     raises (DataException, NotStopped);
            case 13: // setComparators
            {
                try {
                    // The three 32-bit values are read in A, B, C order and passed positionally.
                    // Swapping two of these reads would silently hand each comparator another
                    // one's value.
                    int valA = in.read_long();
                    int valB = in.read_long();
                    int valC = in.read_long();
                    setComparators(valA, valB, valC);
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

            // void setExtensions(in long value0, in long value1, in long
            // value2)
            //     raises (DataException, NotStopped);
            case 14: // setExtensions
            {
                try {
                    // Same shape as setComparators: three 32-bit values read in order and passed
                    // positionally as the first, second and third argument of setExtensions.
                    int valA = in.read_long();
                    int valB = in.read_long();
                    int valC = in.read_long();
                    setExtensions(valA, valB, valC);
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

            // void setUserConfig(in boolean userCfg)
            //     raises (DataException, NotStopped);
            case 15: // setUserConfig
            {
                try {
                    boolean userCfg = in.read_boolean();
                    // The dispatcher forwards the flag as-is; any check on whether it may be
                    // applied now lives in setUserConfig.
                    setUserConfig(userCfg);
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

            // boolean getUserConfig()
            //     raises (DataException, NotStopped);
            case 16: // getUserConfig
            {
                try {
                    boolean $result = false;
                    $result = getUserConfig();
                    out = $rh.createReply();
                    // Writes the current user-config flag back to the caller as a single boolean.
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

            // void setProfilerEnabled(boolean onOff)
            //     raises (DataException, NotStopped);
            case 17: // setProfilerEnabled
            {
                try {
                    boolean onOff = in.read_boolean();
                    // Both DataException and NotStopped are declared for this setter. Which one is
                    // thrown, if any, is decided by the subclass.
                    setProfilerEnabled(onOff);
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

            // boolean getProfilerEnabled()
            //    raises (DataException, NotStopped);
            case 18: // getProfilerEnabled
            {
                try {
                    boolean $result = false;
                    $result = getProfilerEnabled();
                    out = $rh.createReply();
                    // Only after getProfilerEnabled returns without throwing is a normal reply
                    // opened and the flag written.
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

            // void setLoggingEnabled(boolean onOff)
            //     raises (DataException, NotStopped);
            case 19: // setLoggingEnabled
            {
                try {
                    boolean onOff = in.read_boolean();
                    // Reads the on/off flag and passes it to setLoggingEnabled; the reply carries
                    // no body on success.
                    setLoggingEnabled(onOff);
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

            // boolean getLoggingEnabled()
            //     raises (DataException, NotStopped);
            case 20: // getLoggingEnabled
            {
                try {
                    boolean $result = false;
                    $result = getLoggingEnabled();
                    out = $rh.createReply();
                    // The boolean result follows the reply header, as in every getter here.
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

            // void setSeparateInterrupts(boolean onOff)
            //     raises (DataException, NotStopped);
            case 21: // setSeparateInterrupts
            {
                try {
                    boolean onOff = in.read_boolean();
                    // One boolean argument, read before the call and not needed afterwards.
                    setSeparateInterrupts(onOff);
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

            // boolean getSeparateInterrupts()
            //     raises (DataException, NotStopped);
            case 22: // getSeparateInterrupts
            {
                try {
                    boolean $result = false;
                    $result = getSeparateInterrupts();
                    out = $rh.createReply();
                    // Returns the separate-interrupts flag as a single boolean.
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


            // void setDisableInternalLibs(boolean onOff)
            //     raises (DataException, NotStopped);
            case 23: // setDisableInternalLibs
            {
                try {
                    boolean onOff = in.read_boolean();
                    // Forwards the disable flag unchanged to setDisableInternalLibs.
                    setDisableInternalLibs(onOff);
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

            // boolean getDisableInternalLibs()
            //     raises (DataException, NotStopped);
            case 24: // getDisableInternalLibs
            {
                try {
                    boolean $result = false;
                    $result = getDisableInternalLibs();
                    out = $rh.createReply();
                    // Writes the flag returned by getDisableInternalLibs after a successful call.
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

            // void setAutoAcquireImage(in boolean onOff)
            //     raises (DataException, NotStopped);
            case 25: // setAutoAcquireImage
            {
                try {
                    boolean onOff = in.read_boolean();
                    // The flag is read from the request and forwarded unchanged to
                    // setAutoAcquireImage.
                    setAutoAcquireImage(onOff);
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

            // boolean getAutoAcquireImage()
            //     raises (DataException, NotStopped);
            case 26: // getAutoAcquireImage
            {
                try {
                    boolean $result = false;
                    $result = getAutoAcquireImage();
                    out = $rh.createReply();
                    // Returns the auto-acquire flag after a successful call.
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

            // void setBackupEld(in boolean backup)
            //     raises (DataException, NotStopped);
            case 27: // setBackupEld
            {
                try {
                    boolean backup = in.read_boolean();
                    // Reads the backup flag and forwards it to setBackupEld.
                    setBackupEld(backup);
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

            // boolean getBackupEld()
            //     raises (DataException, NotStopped);
            case 28: // getBackupEld
            {
                try {
                    boolean $result = false;
                    $result = getBackupEld();
                    out = $rh.createReply();
                    // Returns the current backup setting as one boolean.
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

            // void setTraceMode(in TraceMode mode)
            //     raises (DataException, NotStopped);
            case 29: //setTraceMode
            {
                try {
                    // TraceMode comes from the MCU_Collection_ConfigDef package, one of the base
                    // interfaces listed in __ids, and is decoded with its own helper.
                    TraceMode mode = TraceModeHelper.read(in);
                    setTraceMode(mode);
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

            // TraceMode getTraceMode()
            //     raises (DataException, NotStopped);
            case 30: // getTraceMode
            {
                try {
                    TraceMode $result = null;
                    $result = getTraceMode();
                    out = $rh.createReply();
                    // Marshals the returned TraceMode with the helper matching the decode in case
                    // 29.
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

            // boolean hasProfessionalLicense()
            //     raises (DataException, NotStopped);
            case 31: //hasProfessionalLicense
            {
                try {
                    boolean $result = false;
                    // No arguments are read: the request body is empty and only the boolean answer
                    // is written back.
                    $result = hasProfessionalLicense();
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

            // void setUpdatePolicy(in UpdatePolicy policy);
            case 32: // setUpdatePolicy
            {
                // There is no try block here, so setUpdatePolicy is dispatched with no user
                // exceptions mapped. Anything it throws leaves _invoke and is handled by the ORB
                // rather than written as a user exception reply.
                UpdatePolicy policy = UpdatePolicyHelper.read(in);
                setUpdatePolicy(policy);
                out = $rh.createReply();
                break;
            }

            // UpdatePolicy getUpdatePolicy();
            case 33: // getUpdatePolicy
            {
                UpdatePolicy $result = null;
                $result = getUpdatePolicy();
                out = $rh.createReply();
                // The UpdatePolicy returned by the subclass is written with its helper; with no
                // try around it, any exception from the call also leaves _invoke.
                UpdatePolicyHelper.write(out, $result);
                break;
            }

            // void setUpdateMethod(in UpdateMethod updMethod)
            //     raises(DataException);
            case 34: // setUpdateMethod
            {
                try {
                    // Only DataException is caught for this operation. A NotStopped or any other
                    // exception is not turned into a user exception reply here.
                    UpdateMethod updMethod = UpdateMethodHelper.read(in);
                    setUpdateMethod(updMethod);
                    out = $rh.createReply();
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                }
                break;

            }

            // UpdateMethod getUpdateMethod();
            case 35: // getUpdateMethod
            {
                UpdateMethod $result = null;
                $result = getUpdateMethod();
                out = $rh.createReply();
                // The result is written with UpdateMethodHelper; the call is not wrapped in a try.
                UpdateMethodHelper.write(out, $result);
                break;
            }

            // void setAutoUpdateInterval(in long interval)
            //     raises (DataException);
            case 36: // setAutoUpdateInterval
            {
                try {
                    // The interval arrives as a 32-bit IDL long and is passed as a signed int,
                    // with no bounds applied by the dispatcher.
                    int interval = in.read_long();
                    setAutoUpdateInterval(interval);
                    out = $rh.createReply();
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                }
                break;
            }

            // long getAutoUpdateInterval();
            case 37: // getAutoUpdateInterval
            {
                int $result = 0;
                $result = getAutoUpdateInterval();
                out = $rh.createReply();
                // Writes the interval back with write_long, matching the 32-bit read in case 36.
                out.write_long($result);
                break;
            }

            // void setAutoUploadMeasurement(in boolean onoff)
            //     raises (NotStopped);
            case 38: // setAutoUploadMeasurement
            {
                try {
                    // Only NotStopped is caught for this setter; a DataException would not be
                    // mapped to a user exception reply.
                    boolean onoff = in.read_boolean();
                    setAutoUploadMeasurement(onoff);
                    out = $rh.createReply();
                } catch (NotStopped ex) {
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            }

            // boolean getAutoUploadMeasurement()
            //     raises (DataException);
            case 39: // getAutoUploadMeasurement
            {
                try {
                    boolean $result = false;
                    $result = getAutoUploadMeasurement();
                    out = $rh.createReply();
                    // This getter catches DataException only, unlike most getters above, which
                    // also map NotStopped.
                    out.write_boolean($result);
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                }
                break;
            }

            // void setTargetImages(in StringList image_paths)
            //     raises (NotStopped);
            case 40: // setTargetImages
            {
                try {
                    // A string sequence arrives as a length followed by that many strings and is
                    // decoded into a String[]. An empty sequence gives a zero-length array, which
                    // is still passed to setTargetImages.
                    String[] filenames = StringListHelper.read(in);
                    setTargetImages(filenames);
                    out = $rh.createReply();
                } catch (NotStopped ex) {
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            }

            // StringList getTargetImages()
            //     raises (DataException);
            case 41: //getTargetImages;
            {
                try {
                    String[] $result = null;
                    $result = getTargetImages();
                    out = $rh.createReply();
                    // The String[] returned by getTargetImages is written back as a sequence using
                    // the same helper that decodes it in case 40.
                    StringListHelper.write(out, $result);
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                }
                break;
            }

            // void validateTargetImages(in StringList image_paths)
            //     raises(DataException);
            case 42: //validateTargetImages
            {
                try {
                    // Same decoding as setTargetImages, but only DataException is caught. An
                    // invalid list is reported through that exception rather than through a return
                    // value, since the operation returns nothing.
                    String[] filenames = StringListHelper.read(in);
                    validateTargetImages(filenames);
                    out = $rh.createReply();
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                }
                break;
            }

            // void setTgtConfigureOnRun(in boolean applyConfig,
            //                       	  in boolean firstRunOnly);
            case 43: //setTgtConfigureOnRun
            {
                try {
                    // The two booleans are read in declaration order, the apply flag first and the
                    // first-run-only flag second. The client must write them in that order too.
                    boolean applyTgtConfig = in.read_boolean();
                    boolean firstRunOnly = in.read_boolean();
                    // DataException is caught for this operation, so a failure from
                    // setTgtConfigureOnRun reaches the client as a DataException reply.
                    setTgtConfigureOnRun(applyTgtConfig, firstRunOnly);
                    out = $rh.createReply();
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                }
                break;
            }

            // void setStartMeasurementOnRun(in boolean startMeasure,
            //                               in boolean firstRunOnly);
            case 44: //setStartMeasurementOnRun
            {
                try {
                    // The start flag is read first and the first-run-only flag second, mirroring
                    // the parameter order of setStartMeasurementOnRun.
                    boolean startMeasurement = in.read_boolean();
                    boolean firstRunOnly = in.read_boolean();
                    setStartMeasurementOnRun(
                            startMeasurement,
                            firstRunOnly);
                    out = $rh.createReply();
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                }
                break;
            }

            // void setConfigClockRate(in long freq);
            case 45: //setConfigClockRate
            {
                try {
                    // The frequency is read as a signed 32-bit value, so the largest value it can
                    // carry is 2147483647.
                    int freq = in.read_long();
                    setConfigClockRate(freq);
                    out = $rh.createReply();
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                }
                break;
            }

            // long getConfigClockRate();
            case 46: //getConfigClockRate;
            {
                int $result = 0;
                $result = getConfigClockRate();
                out = $rh.createReply();
                // Writes the 32-bit clock rate returned by getConfigClockRate; the call is not
                // wrapped in a try.
                out.write_long($result);
                break;
            }

            // void setExeFile(in string exefile);
            case 47: //setExeFile
            {
                try {
                    // read_string decodes a CDR string, whose length on the wire includes the
                    // terminating null, and yields a Java String.
                    String exefile = in.read_string();
                    setExeFile(exefile);
                    out = $rh.createReply();
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                }
                break;
            }

            // void setAutoCollect(in boolean collect);
            case 48: //setAutoCollect
            {
                try {
                    boolean collect = in.read_boolean();
                    // Forwards the collect flag; a DataException from setAutoCollect becomes an
                    // exception reply.
                    setAutoCollect(collect);
                    out = $rh.createReply();
                } catch (DataException ex) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                }
                break;
            }

            // boolean getAutoCollect();
            case 49: //getAutoCollect;
            {
                boolean $result = false;
                $result = getAutoCollect();
                out = $rh.createReply();
                // Returns the auto-collect flag; exceptions from getAutoCollect are not caught
                // here.
                out.write_boolean($result);
                break;
            }

            // GUID getGUID()
            case 50: // getGUID
            {
                String $result = null;
                $result = getGUID();
                out = $rh.createReply();
                // The GUID travels as a plain IDL string written with write_string; no dedicated
                // helper is involved.
                out.write_string($result);
                break;
            }

            // DataSourceDef getOwner()
            case 51: // getOwner
            {
                DataSourceDef $result = null;
                $result = getOwner();
                out = $rh.createReply();
                // The owner is sent as a DataSourceDef object reference through its helper, so the
                // client receives a reference to call rather than a copy of the object.
                DataSourceDefHelper.write(out, $result);
                break;
            }

            // boolean validate(in boolean spew)
            case 52: // validate
            {
                // The single boolean argument is named log here and passed as validate's only
                // parameter. Its value decides nothing in the dispatcher; only the boolean result
                // of validate is returned.
                boolean log = in.read_boolean();
                boolean $result = false;
                $result = validate(log);
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }

            // void subscribe(in CallbackObjDef observer,
            //                in StatusBitList statusList)
            //     raises(BadObserveType);
            case 53: // subscribe
            {
                try {
                    // The callback object reference is read first and the short[] status list
                    // second, matching subscribe's parameter order. Reading them the other way
                    // round would misinterpret the stream.
                    CallbackObjDef callback = CallbackObjDefHelper.read(in);
                    short[] observerTypes = StatusBitListHelper.read(in);
                    subscribe(callback, observerTypes);
                    out = $rh.createReply();
                } catch (BadObserveTypeException ex) {
                    out = $rh.createExceptionReply();
                    BadObserveTypeExceptionHelper.write(out, ex);
                }
                break;
            }

            // This branch is never reached while every number in the table has a case, because
            // unknown names are already rejected above. It also guards against a table entry added
            // without its case.
            default:
                throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }

        // Returns the normal or exception reply built by the case that ran.
        return out;
    } // _invoke

    // Type-specific CORBA::Object operations
    @Override
    public String[] _all_interfaces(POA poa, byte[] objectId) {
        // Returns the repository IDs, most derived interface first and then each base interface.
        // The clone gives the caller a new array, so changes to it leave the static __ids
        // untouched.
        return (String[]) __ids.clone();
    }

    public MCU_HCS08_Collection_ConfigDef _this() {
        // _this_object yields the object reference for this servant through its POA. The helper's
        // narrow gives it back typed as MCU_HCS08_Collection_ConfigDef so callers can invoke
        // operations directly.
        return MCU_HCS08_Collection_ConfigDefHelper.narrow(super._this_object());
    }

    public MCU_HCS08_Collection_ConfigDef _this(ORB orb) {
        // Same as _this(), but the servant is first associated with the given ORB, which matters
        // when it is not yet connected to one.
        return MCU_HCS08_Collection_ConfigDefHelper.narrow(super._this_object(orb));
    }
} // class MCU_HCS08_Collection_ConfigDefPOA
