/*
 * Serves remote calls for a bus trace configuration object over CORBA by turning each incoming
 * request into a call on an abstract operation that a concrete subclass implements. A request
 * reaches _invoke with its operation name, which the static _methods table maps to a case number.
 * That case reads the arguments from the request stream in wire order, calls the operation, and
 * writes the return value, or a declared user exception, into a reply stream obtained from the
 * ResponseHandler. The _methods table and the __ids array are static, filled once at class load,
 * and only read afterwards, so every instance shares them. _all_interfaces reports the supported
 * repository IDs, and the two _this methods give the typed reference for the activated servant.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

import com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WT;
import com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WTHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BRWMode;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BRWModeHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWDMBitsHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWDataHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1Mode;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1ModeHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO2Mode;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO2ModeHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTICtrl;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTICtrlHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOBitsHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOCtrl;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOCtrlHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.RWTBitsHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.TraceBitsHelper;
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
 * Abstract servant base: a subclass supplies every method of NexusAHBBusTrace_ConfigDefOperations,
 * and the ORB calls _invoke through InvokeHandler for each request aimed at the object, so the
 * subclass never handles streams itself.
 */
public abstract class NexusAHBBusTrace_ConfigDefPOA extends Servant implements NexusAHBBusTrace_ConfigDefOperations, InvokeHandler {
    
    /**
     * Maps each operation name to the case label in _invoke that handles it, with 48 entries
     * numbered 0 through 47; lookups are by exact, case-sensitive name, so "getTM" finds 13 while
     * "gettm" finds nothing.
     */
    private static Hashtable _methods = new Hashtable();
    static {
        // Each number here must equal a case label below: an entry with no matching case falls to
        // the default branch, and a case with no entry can never be reached because the lookup
        // returns null first; a new operation needs both.
        _methods.put("setDTS", new java.lang.Integer(0));
        _methods.put("getDTS", new java.lang.Integer(1));
        _methods.put("setDTE", new java.lang.Integer(2));
        _methods.put("getDTE", new java.lang.Integer(3));
        _methods.put("setSEN", new java.lang.Integer(4));
        _methods.put("getSEN", new java.lang.Integer(5));
        _methods.put("setEOC", new java.lang.Integer(6));
        _methods.put("getEOC", new java.lang.Integer(7));
        _methods.put("setWEN", new java.lang.Integer(8));
        _methods.put("getWEN", new java.lang.Integer(9));
        _methods.put("setEIC", new java.lang.Integer(10));
        _methods.put("getEIC", new java.lang.Integer(11));
        _methods.put("setTM", new java.lang.Integer(12));
        _methods.put("getTM", new java.lang.Integer(13));
        _methods.put("setEWC", new java.lang.Integer(14));
        _methods.put("getEWC", new java.lang.Integer(15));
        _methods.put("setRWT", new java.lang.Integer(16));
        _methods.put("getRWT", new java.lang.Integer(17));
        _methods.put("setRC", new java.lang.Integer(18));
        _methods.put("getRC", new java.lang.Integer(19));
        _methods.put("setDI", new java.lang.Integer(20));
        _methods.put("getDI", new java.lang.Integer(21));
        _methods.put("setDTSA", new java.lang.Integer(22));
        _methods.put("getDTSA", new java.lang.Integer(23));
        _methods.put("setDTEA", new java.lang.Integer(24));
        _methods.put("getDTEA", new java.lang.Integer(25));
        _methods.put("setBWE", new java.lang.Integer(26));
        _methods.put("getBWE", new java.lang.Integer(27));
        _methods.put("setBRW", new java.lang.Integer(28));
        _methods.put("getBRW", new java.lang.Integer(29));
        _methods.put("setBWO1", new java.lang.Integer(30));
        _methods.put("getBWO1", new java.lang.Integer(31));
        _methods.put("setBWO2", new java.lang.Integer(32));
        _methods.put("getBWO2", new java.lang.Integer(33));
        _methods.put("setBWI", new java.lang.Integer(34));
        _methods.put("getBWI", new java.lang.Integer(35));
        _methods.put("setBWA", new java.lang.Integer(36));
        _methods.put("getBWA", new java.lang.Integer(37));
        _methods.put("setBWAM", new java.lang.Integer(38));
        _methods.put("getBWAM", new java.lang.Integer(39));
        _methods.put("setBWD", new java.lang.Integer(40));
        _methods.put("getBWD", new java.lang.Integer(41));
        _methods.put("setBWDM", new java.lang.Integer(42));
        _methods.put("getBWDM", new java.lang.Integer(43));
        _methods.put("getGUID", new java.lang.Integer(44));
        _methods.put("getOwner", new java.lang.Integer(45));
        _methods.put("validate", new java.lang.Integer(46));
        _methods.put("subscribe", new java.lang.Integer(47));
    }
    
    // Methods
    
    public OutputStream _invoke(String method, InputStream in, ResponseHandler handler) {
        // Every case either assigns out or throws, so the null start value is never returned for a
        // known operation.
        OutputStream out = null;
        // Turns the wire operation name into its case number, for example "setRWT" gives 16 and
        // runs the channel plus bits branch.
        java.lang.Integer _method = (java.lang.Integer)_methods.get(method);
        // An operation name not in the table becomes a BAD_OPERATION system exception with minor
        // code 0 and status COMPLETED_MAYBE, raised before any argument is read from the stream.
        if (_method == null) throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        switch (_method.intValue()) {
            // Setter cases share one shape: read the argument, call the operation, then create an
            // empty normal reply; createReply runs only after the call returns, so a thrown
            // DataException or NotStopped never leaves a half-built normal reply.
            case 0:
                try {
                    // Reading consumes bytes from the request stream, so arguments must be read in
                    // the same order and with the same types as the client wrote them.
                    WT dts = WTHelper.read(in);
                    setDTS(dts);
                    out = handler.createReply();
                } catch (DataException ex) {
                    // The exception reply is created first and the helper then writes the
                    // exception into it; the client's stub reads this back and rethrows the
                    // matching user exception.
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    // NotStopped is marshalled the same way as DataException; these two are the
                    // only user exceptions the attribute cases pass back, and any other exception
                    // leaves _invoke unhandled.
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            // Getter cases call the operation before creating the reply, so if it throws, the
            // exception reply replaces the normal one and no result is written.
            case 1:
                try {
                    WT result = null;
                    result = getDTS();
                    out = handler.createReply();
                    // The result is written after createReply because the reply header must
                    // precede the return value in the stream.
                    WTHelper.write(out, result);
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 2:
                try {
                    WT dte = WTHelper.read(in);
                    setDTE(dte);
                    out = handler.createReply();
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 3:
                try {
                    WT result = null;
                    result = getDTE();
                    out = handler.createReply();
                    WTHelper.write(out, result);
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 4:
                try {
                    // Plain booleans need no helper; read_boolean takes one boolean straight from
                    // the stream.
                    boolean sen = in.read_boolean();
                    setSEN(sen);
                    out = handler.createReply();
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 5:
                try {
                    boolean result = false;
                    result = getSEN();
                    out = handler.createReply();
                    // The boolean result is written straight into the reply body with no helper.
                    out.write_boolean(result);
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 6:
                try {
                    // EVTOCtrl is a structured value, so its helper both reads it here and writes
                    // it in getEOC's reply.
                    EVTOCtrl eoc = EVTOCtrlHelper.read(in);
                    setEOC(eoc);
                    out = handler.createReply();
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 7:
                try {
                    EVTOCtrl result = null;
                    result = getEOC();
                    out = handler.createReply();
                    EVTOCtrlHelper.write(out, result);
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 8:
                try {
                    boolean wen = in.read_boolean();
                    setWEN(wen);
                    out = handler.createReply();
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 9:
                try {
                    boolean result = false;
                    result = getWEN();
                    out = handler.createReply();
                    out.write_boolean(result);
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 10:
                try {
                    // EVTICtrl is read and written through its own helper in the same way as the
                    // EVTOCtrl value in the EOC cases.
                    EVTICtrl eic = EVTICtrlHelper.read(in);
                    setEIC(eic);
                    out = handler.createReply();
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 11:
                try {
                    EVTICtrl result = null;
                    result = getEIC();
                    out = handler.createReply();
                    EVTICtrlHelper.write(out, result);
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 12:
                try {
                    // The value arrives through TraceBitsHelper as a Java byte; getTM sends it
                    // back with write_octet, so TM travels as a single octet both ways.
                    byte tm = TraceBitsHelper.read(in);
                    setTM(tm);
                    out = handler.createReply();
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 13:
                try {
                    byte result = (byte)0;
                    result = getTM();
                    out = handler.createReply();
                    // write_octet sends the byte unchanged, so a value such as (byte)0x80, which
                    // Java holds as -128, arrives as the same eight bits.
                    out.write_octet(result);
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 14:
                try {
                    // The EWC value uses EVTOBitsHelper for reading, while getEWC writes it back
                    // as a raw octet.
                    byte ewc = EVTOBitsHelper.read(in);
                    setEWC(ewc);
                    out = handler.createReply();
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 15:
                try {
                    byte result = (byte)0;
                    result = getEWC();
                    out = handler.createReply();
                    out.write_octet(result);
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 16:
                try {
                    // Per-channel operations read the Channel selector first and the value second,
                    // matching the order of the operation's parameters; swapping these reads would
                    // misparse the request.
                    Channel ch = ChannelHelper.read(in);
                    byte rwt = RWTBitsHelper.read(in);
                    setRWT(ch, rwt);
                    out = handler.createReply();
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 17:
                try {
                    // Channel-indexed getters read only the selector, so the request body holds
                    // just the channel and the reply holds just the value.
                    Channel ch = ChannelHelper.read(in);
                    byte result = (byte)0;
                    result = getRWT(ch);
                    out = handler.createReply();
                    out.write_octet(result);
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 18:
                try {
                    Channel ch = ChannelHelper.read(in);
                    // The flag for the chosen channel is read only after the channel selector, so
                    // both values reach setRC from the same request.
                    boolean rc = in.read_boolean();
                    setRC(ch, rc);
                    out = handler.createReply();
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 19:
                try {
                    Channel ch = ChannelHelper.read(in);
                    boolean result = false;
                    result = getRC(ch);
                    out = handler.createReply();
                    out.write_boolean(result);
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 20:
                try {
                    Channel ch = ChannelHelper.read(in);
                    boolean di = in.read_boolean();
                    setDI(ch, di);
                    out = handler.createReply();
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 21:
                try {
                    Channel ch = ChannelHelper.read(in);
                    boolean result = false;
                    result = getDI(ch);
                    out = handler.createReply();
                    out.write_boolean(result);
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 22:
                try {
                    Channel ch = ChannelHelper.read(in);
                    // Addresses are carried as byte arrays through AddressHelper, which both reads
                    // them here and writes them in the matching getter.
                    byte[] dtsa = AddressHelper.read(in);
                    setDTSA(ch, dtsa);
                    out = handler.createReply();
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 23:
                try {
                    Channel ch = ChannelHelper.read(in);
                    byte[] result = null;
                    result = getDTSA(ch);
                    out = handler.createReply();
                    // The address returned by getDTSA goes back through the same helper that
                    // setDTSA reads with, so a value set and then read back keeps the same
                    // encoding.
                    AddressHelper.write(out, result);
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 24:
                try {
                    Channel ch = ChannelHelper.read(in);
                    byte[] dtea = AddressHelper.read(in);
                    setDTEA(ch, dtea);
                    out = handler.createReply();
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 25:
                try {
                    Channel ch = ChannelHelper.read(in);
                    byte[] result = null;
                    result = getDTEA(ch);
                    out = handler.createReply();
                    AddressHelper.write(out, result);
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 26:
                try {
                    // Breakpoint or watchpoint operations select their unit with a BW value read
                    // first, then the setting for that unit.
                    BW bw = BWHelper.read(in);
                    boolean bwe = in.read_boolean();
                    setBWE(bw, bwe);
                    out = handler.createReply();
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 27:
                try {
                    BW bw = BWHelper.read(in);
                    boolean result = false;
                    result = getBWE(bw);
                    out = handler.createReply();
                    out.write_boolean(result);
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 28:
                try {
                    BW bw = BWHelper.read(in);
                    // The mode is an enumerated value, read with BRWModeHelper; getBRW writes it
                    // back with the same helper.
                    BRWMode brw = BRWModeHelper.read(in);
                    setBRW(bw, brw);
                    out = handler.createReply();
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 29:
                try {
                    BW bw = BWHelper.read(in);
                    BRWMode result = null;
                    result = getBRW(bw);
                    out = handler.createReply();
                    BRWModeHelper.write(out, result);
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 30:
                try {
                    // BWO1 and BWO2 are single settings with no BW selector, so only the mode
                    // value is read.
                    BWO1Mode bwo1 = BWO1ModeHelper.read(in);
                    setBWO1(bwo1);
                    out = handler.createReply();
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 31:
                try {
                    BWO1Mode result = null;
                    result = getBWO1();
                    out = handler.createReply();
                    BWO1ModeHelper.write(out, result);
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 32:
                try {
                    BWO2Mode bwo2 = BWO2ModeHelper.read(in);
                    setBWO2(bwo2);
                    out = handler.createReply();
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 33:
                try {
                    BWO2Mode result = null;
                    result = getBWO2();
                    out = handler.createReply();
                    BWO2ModeHelper.write(out, result);
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 34:
                try {
                    BW bw = BWHelper.read(in);
                    boolean bwi = in.read_boolean();
                    setBWI(bw, bwi);
                    out = handler.createReply();
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 35:
                try {
                    BW bw = BWHelper.read(in);
                    boolean result = false;
                    result = getBWI(bw);
                    out = handler.createReply();
                    out.write_boolean(result);
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 36:
                try {
                    BW bw = BWHelper.read(in);
                    byte[] bwa = AddressHelper.read(in);
                    setBWA(bw, bwa);
                    out = handler.createReply();
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 37:
                try {
                    BW bw = BWHelper.read(in);
                    byte[] result = null;
                    result = getBWA(bw);
                    out = handler.createReply();
                    AddressHelper.write(out, result);
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 38:
                try {
                    BW bw = BWHelper.read(in);
                    // The mask is read with BWDataHelper, the same helper used for the data value
                    // in setBWD, and getBWAM writes it with write_long, which carries a 32-bit
                    // Java int.
                    int bwam = BWDataHelper.read(in);
                    setBWAM(bw, bwam);
                    out = handler.createReply();
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 39:
                try {
                    BW bw = BWHelper.read(in);
                    int result = (int)0;
                    result = getBWAM(bw);
                    out = handler.createReply();
                    // write_long sends a 32-bit value, so negative ints such as -1 go out as all
                    // bits set.
                    out.write_long(result);
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 40:
                try {
                    BW bw = BWHelper.read(in);
                    // setBWD reads its data word with BWDataHelper, as the mask in setBWAM does;
                    // getBWD returns it through write_long.
                    int bwd = BWDataHelper.read(in);
                    setBWD(bw, bwd);
                    out = handler.createReply();
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 41:
                try {
                    BW bw = BWHelper.read(in);
                    int result = (int)0;
                    result = getBWD(bw);
                    out = handler.createReply();
                    out.write_long(result);
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 42:
                try {
                    BW bw = BWHelper.read(in);
                    // The data mask bits come in through BWDMBitsHelper as one byte and go back
                    // out in getBWDM as a raw octet.
                    byte bwdm = BWDMBitsHelper.read(in);
                    setBWDM(bw, bwdm);
                    out = handler.createReply();
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            case 43:
                try {
                    BW bw = BWHelper.read(in);
                    byte result = (byte)0;
                    result = getBWDM(bw);
                    out = handler.createReply();
                    out.write_octet(result);
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            // Cases 44 to 46 have no try block because these operations declare no user exceptions
            // here; anything they throw leaves _invoke unhandled.
            case 44:
                // These locals sit directly in the switch block, which is one scope for all cases,
                // so each needs a distinct name; result, result_ and result_0 avoid redeclaring a
                // name.
                String result = null;
                result = getGUID();
                out = handler.createReply();
                // write_string marshals the returned text directly.
                out.write_string(result);
                break;
            case 45:
                DataSourceDef result_ = null;
                result_ = getOwner();
                out = handler.createReply();
                // The owner is sent through DataSourceDefHelper, which writes the owning data
                // source's reference into the reply.
                DataSourceDefHelper.write(out, result_);
                break;
            case 46:
                // The log flag is the only argument; validate's boolean answer is the whole reply
                // body.
                boolean log = in.read_boolean();
                boolean result_0 = false;
                result_0 = validate(log);
                out = handler.createReply();
                out.write_boolean(result_0);
                break;
            case 47:
                // subscribe declares only BadObserveTypeException, so unlike the attribute cases
                // it does not catch DataException or NotStopped.
                try {
                    // The callback object reference is read first, then the list of status bit
                    // types to observe, matching the parameter order of subscribe.
                    CallbackObjDef callback = CallbackObjDefHelper.read(in);
                    // The observe types arrive as a sequence of shorts; the subclass's subscribe
                    // decides which types are acceptable and throws BadObserveTypeException for
                    // the rest.
                    short[] observerTypes = StatusBitListHelper.read(in);
                    subscribe(callback, observerTypes);
                    out = handler.createReply();
                } catch (BadObserveTypeException ex) {
                    out = handler.createExceptionReply();
                    BadObserveTypeExceptionHelper.write(out, ex);
                }
                break;
            // Every number in _methods, 0 through 47, has its own case, so this branch is reached
            // only if a table entry is added without a matching case.
            default:
                throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }
        // The filled reply stream goes back to the ORB, which sends it to the client.
        return out;
    }
    
    /**
     * Repository IDs this servant supports; the first names this servant's own interface and the
     * remaining three are the other interfaces it answers for, so _is_a checks against any of the
     * four succeed.
     */
    private static String[] __ids = {
        "IDL:ARM_Nexus_ConfigM/NexusAHBBusTrace_ConfigDef:1.0", "IDL:Nexus_ConfigM/NexusBusTrace_ConfigDef:1.0", "IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0"
    };
    
    /**
     * The same list is returned for every POA and object ID, and cloning keeps callers from
     * altering the shared static array.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return (String[])__ids.clone();
    }
    
    /**
     * Gets the object reference for this servant from the POA machinery and narrows it through the
     * helper to the typed interface, so callers receive a NexusAHBBusTrace_ConfigDef rather than a
     * plain CORBA Object.
     */
    public NexusAHBBusTrace_ConfigDef _this() {
        return NexusAHBBusTrace_ConfigDefHelper.narrow(super._this_object());
    }
    
    /**
     * Binds the servant to the given ORB before obtaining the reference, then narrows it in the
     * same way as the no-argument form.
     */
    public NexusAHBBusTrace_ConfigDef _this(ORB orb) {
        return NexusAHBBusTrace_ConfigDefHelper.narrow(super._this_object(orb));
    }
}
