/*
 * Serves remote calls on a bus-trace configuration object by turning each incoming request into a
 * call on the abstract operations a subclass supplies. The ORB hands _invoke an operation name, an
 * input stream positioned at the arguments and a response handler. The name is mapped to an
 * integer through a static table filled once when the class loads, and the arguments are read in
 * their declared order. The operation is then called, and only after that is a normal or exception
 * reply stream created and the result or a declared exception written to it. The name table and
 * the repository-ID list are static, shared by every instance and only read after class
 * initialisation, while _all_interfaces and the two _this overloads give the ORB the interface
 * list and callers a typed reference to this servant.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

import com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_2_ConfigDefPackage.MUX2Helper;
import com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WT;
import com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WTHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;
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

import org.omg.PortableServer.Servant;

/**
 * Subclasses supply the operations declared by NexusAHBBusTrace_2_ConfigDefOperations, and this
 * class adapts them to the ORB through InvokeHandler. It declares no instance fields, so every
 * instance dispatches through the same static tables and differs only in the operations its
 * subclass implements.
 */
public abstract class NexusAHBBusTrace_2_ConfigDefPOA extends Servant
        implements NexusAHBBusTrace_2_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler {

    /**
     * Maps each operation name, exactly as it arrives in a request, to the case index used by the
     * switch in _invoke, and a name absent from it is answered with BAD_OPERATION. The table is
     * written only in the static block below, which runs when the class is initialised and so
     * before any instance can receive a call. Afterwards it is only read.
     */
    private static java.util.Hashtable methods = new java.util.Hashtable();

    static {
        // Indexes run from 0 to 49 with no gaps. For the register operations a setter always has
        // an even index and its getter the next odd one, from setMux 0 and getMux 1 up to setBWDM
        // 44 and getBWDM 45. Adding an operation needs both an entry here and a matching case in
        // _invoke: without the entry the name check rejects it, and without the case the default
        // branch does, in both cases with BAD_OPERATION.
        methods.put("setMux", new java.lang.Integer(0));
        methods.put("getMux", new java.lang.Integer(1));
        methods.put("setDTS", new java.lang.Integer(2));
        methods.put("getDTS", new java.lang.Integer(3));
        methods.put("setDTE", new java.lang.Integer(4));
        methods.put("getDTE", new java.lang.Integer(5));
        methods.put("setSEN", new java.lang.Integer(6));
        methods.put("getSEN", new java.lang.Integer(7));
        methods.put("setEOC", new java.lang.Integer(8));
        methods.put("getEOC", new java.lang.Integer(9));
        methods.put("setWEN", new java.lang.Integer(10));
        methods.put("getWEN", new java.lang.Integer(11));
        methods.put("setEIC", new java.lang.Integer(12));
        methods.put("getEIC", new java.lang.Integer(13));
        methods.put("setTM", new java.lang.Integer(14));
        methods.put("getTM", new java.lang.Integer(15));
        methods.put("setEWC", new java.lang.Integer(16));
        methods.put("getEWC", new java.lang.Integer(17));
        methods.put("setRWT", new java.lang.Integer(18));
        methods.put("getRWT", new java.lang.Integer(19));
        methods.put("setRC", new java.lang.Integer(20));
        methods.put("getRC", new java.lang.Integer(21));
        methods.put("setDI", new java.lang.Integer(22));
        methods.put("getDI", new java.lang.Integer(23));
        methods.put("setDTSA", new java.lang.Integer(24));
        methods.put("getDTSA", new java.lang.Integer(25));
        methods.put("setDTEA", new java.lang.Integer(26));
        methods.put("getDTEA", new java.lang.Integer(27));
        methods.put("setBWE", new java.lang.Integer(28));
        methods.put("getBWE", new java.lang.Integer(29));
        methods.put("setBRW", new java.lang.Integer(30));
        methods.put("getBRW", new java.lang.Integer(31));
        methods.put("setBWO1", new java.lang.Integer(32));
        methods.put("getBWO1", new java.lang.Integer(33));
        methods.put("setBWO2", new java.lang.Integer(34));
        methods.put("getBWO2", new java.lang.Integer(35));
        methods.put("setBWI", new java.lang.Integer(36));
        methods.put("getBWI", new java.lang.Integer(37));
        methods.put("setBWA", new java.lang.Integer(38));
        methods.put("getBWA", new java.lang.Integer(39));
        methods.put("setBWAM", new java.lang.Integer(40));
        methods.put("getBWAM", new java.lang.Integer(41));
        methods.put("setBWD", new java.lang.Integer(42));
        methods.put("getBWD", new java.lang.Integer(43));
        methods.put("setBWDM", new java.lang.Integer(44));
        methods.put("getBWDM", new java.lang.Integer(45));
        // The last four operations, 46 to 49, have no setter/getter partner, and their cases in
        // _invoke do not catch DataException or NotStopped the way the register cases do.
        methods.put("getGUID", new java.lang.Integer(46));
        methods.put("getOwner", new java.lang.Integer(47));
        methods.put("validate", new java.lang.Integer(48));
        methods.put("subscribe", new java.lang.Integer(49));
    }

    /**
     * Lists repository IDs for every interface this servant answers for, with the most specific
     * first: the second AHB bus-trace interface, then the other bus-trace and configuration
     * interfaces, down to ConfigDef and RegisterDef. The first entry is the interface type that
     * the _this methods narrow to.
     */
    private static String[] ids =
            new String[]{"IDL:ARM_Nexus_ConfigM/NexusAHBBusTrace_2_ConfigDef:1.0",
                         "IDL:ARM_Nexus_ConfigM/NexusAHBBusTrace_ConfigDef:1.0",
                         "IDL:Nexus_ConfigM/NexusBusTrace_ConfigDef:1.0",
                         "IDL:ConfigM/ConfigDef:1.0",
                         "IDL:ObserveM/RegisterDef:1.0"};

    /**
     * Dispatches one request. The method name selects a case, and each case reads its arguments
     * from _input in exactly the order the caller wrote them, calls the subclass operation, then
     * asks handler for a reply stream and writes any result into it. When a caught user exception
     * replaces the result, the returned stream is an exception reply carrying that exception.
     * Exceptions a case does not catch, and the BAD_OPERATION for an unknown name or index,
     * propagate out of _invoke to the ORB.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String method,
                                                       org.omg.CORBA.portable.InputStream _input,
                                                       org.omg.CORBA.portable.ResponseHandler handler) {
        // Stays null until a case creates a reply. Every case path that reaches the return below
        // has assigned it through createReply or createExceptionReply, so a null value never
        // reaches the caller from a completed case.
        org.omg.CORBA.portable.OutputStream _output = null;

        // call the right method according to the index e.g got by methods.get() 
        java.lang.Integer methodIndex = (java.lang.Integer) methods.get(method);
        // A name missing from the table, for example a misspelled or unsupported operation, fails
        // here before any argument is read. The caller sees minor code 0 with COMPLETED_MAYBE.
        if (methodIndex == null) {
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }
        // Every index the table can hold, 0 to 49, has a case below. Every path inside a case ends
        // in break or a thrown exception, so no case falls through into the next one.
        switch (methodIndex.intValue()) {
            // Reads one byte through MUX2Helper and hands it to setMux. Because the operation
            // returns nothing, the reply carries no body.
            case 0: // setMux 
                {
                    // The try covers both unmarshalling and the call. The reply stream is created
                    // only after setMux returns, so an exception from the operation never leaves a
                    // half-started normal reply behind the exception reply.
                    try {
                        byte mux = MUX2Helper.read(_input);
                        setMux(mux);
                        _output = handler.createReply();
                        break;
                    }
                    catch (DataException e) {
                        // createExceptionReply starts a reply marked as a user exception, and
                        // DataExceptionHelper writes the exception into it so the client side can
                        // raise the same type.
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        // NotStopped is reported the same way through its own helper. Every
                        // register case from 0 to 45 repeats these two catches unchanged, so a
                        // change to how either exception is reported has to be made in all 46 of
                        // them.
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Has no arguments to read. The byte returned by getMux is written directly as a
            // single octet with write_octet rather than through MUX2Helper.
            case 1: // getMux 
                {
                    try {
                        // The initial zero is always replaced by the call's result before anything
                        // is written, because an exception from getMux skips the write entirely.
                        byte _output_result = (byte) 0;
                        _output_result = getMux();
                        _output = handler.createReply();
                        _output.write_octet(_output_result);
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads a WT value through WTHelper. That type comes from the ARM AHB bus-trace
            // package, not from the generic Nexus bus-trace package that most of the other
            // argument types use.
            case 2: // setDTS 
                {
                    try {
                        WT dts = WTHelper.read(_input);
                        setDTS(dts);
                        _output = handler.createReply();
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Returns the WT value set by setDTS. The fully qualified type here is the same WT the
            // import names, and WTHelper.write marshals it after the reply stream exists.
            case 3: // getDTS 
                {
                    try {
                        com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WT _output_result =
                                null;
                        _output_result = getDTS();
                        _output = handler.createReply();
                        // The result is written only after createReply, because a helper writing
                        // into a stream needs a reply already started by the handler.
                        WTHelper.write(_output, _output_result);
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Follows the same path as setDTS, a single WT read by WTHelper and passed on, but
            // goes to setDTE.
            case 4: // setDTE 
                {
                    try {
                        WT dte = WTHelper.read(_input);
                        setDTE(dte);
                        _output = handler.createReply();
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Mirrors getDTS for the DTE value and writes it back with WTHelper.
            case 5: // getDTE 
                {
                    try {
                        com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WT _output_result =
                                null;
                        _output_result = getDTE();
                        _output = handler.createReply();
                        WTHelper.write(_output, _output_result);
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads a single IDL boolean straight from the stream, with no helper, and passes it
            // to setSEN.
            case 6: // setSEN 
                {
                    try {
                        boolean sen = _input.read_boolean();
                        setSEN(sen);
                        _output = handler.createReply();
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Sends getSEN's result back as one IDL boolean with write_boolean.
            case 7: // getSEN 
                {
                    try {
                        boolean _output_result = false;
                        _output_result = getSEN();
                        _output = handler.createReply();
                        _output.write_boolean(_output_result);
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads an EVTOCtrl value through EVTOCtrlHelper. The declaration is split over two
            // lines, but it is one read followed by one call.
            case 8: // setEOC 
                {
                    try {
                        EVTOCtrl eoc =
                                EVTOCtrlHelper.read(_input);
                        setEOC(eoc);
                        _output = handler.createReply();
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Writes the EVTOCtrl returned by getEOC through EVTOCtrlHelper, the same helper that
            // setEOC reads with, so both directions use one encoding.
            case 9: // getEOC 
                {
                    try {
                        EVTOCtrl _output_result =
                                null;
                        _output_result = getEOC();
                        _output = handler.createReply();
                        EVTOCtrlHelper.write(_output, _output_result);
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads a single boolean and passes it to setWEN, taking the same shape as setSEN.
            case 10: // setWEN 
                {
                    try {
                        boolean wen = _input.read_boolean();
                        setWEN(wen);
                        _output = handler.createReply();
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Returns the WEN flag as one IDL boolean.
            case 11: // getWEN 
                {
                    try {
                        boolean _output_result = false;
                        _output_result = getWEN();
                        _output = handler.createReply();
                        _output.write_boolean(_output_result);
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads an EVTICtrl value through EVTICtrlHelper for setEIC.
            case 12: // setEIC 
                {
                    try {
                        EVTICtrl eic =
                                EVTICtrlHelper.read(_input);
                        setEIC(eic);
                        _output = handler.createReply();
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Writes the EVTICtrl from getEIC with EVTICtrlHelper.
            case 13: // getEIC 
                {
                    try {
                        EVTICtrl _output_result =
                                null;
                        _output_result = getEIC();
                        _output = handler.createReply();
                        EVTICtrlHelper.write(_output, _output_result);
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads the trace-mode byte through TraceBitsHelper. The Java type is a plain byte, so
            // any bit meaning is left to the subclass operation.
            case 14: // setTM 
                {
                    try {
                        byte tm = TraceBitsHelper.read(_input);
                        setTM(tm);
                        _output = handler.createReply();
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Writes getTM's byte as a raw octet rather than through TraceBitsHelper.
            case 15: // getTM 
                {
                    try {
                        byte _output_result = (byte) 0;
                        _output_result = getTM();
                        _output = handler.createReply();
                        _output.write_octet(_output_result);
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads a byte through EVTOBitsHelper for setEWC.
            case 16: // setEWC 
                {
                    try {
                        byte ewc = EVTOBitsHelper.read(_input);
                        setEWC(ewc);
                        _output = handler.createReply();
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Writes getEWC's byte as a raw octet.
            case 17: // getEWC 
                {
                    try {
                        byte _output_result = (byte) 0;
                        _output_result = getEWC();
                        _output = handler.createReply();
                        _output.write_octet(_output_result);
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads two arguments, the Channel selector first and the RWT bits byte second.
            // Reading them in the other order would take the channel's bytes as trace bits and
            // misalign everything after them in the stream.
            case 18: // setRWT 
                {
                    try {
                        com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch =
                                ChannelHelper.read(_input);
                        byte rwt = RWTBitsHelper.read(_input);
                        setRWT(ch, rwt);
                        _output = handler.createReply();
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Even though it is a getter, this case reads an argument: the Channel picks which
            // channel's value getRWT returns, and the result goes back as one octet.
            case 19: // getRWT 
                {
                    try {
                        com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch =
                                ChannelHelper.read(_input);
                        byte _output_result = (byte) 0;
                        _output_result = getRWT(ch);
                        _output = handler.createReply();
                        _output.write_octet(_output_result);
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads a Channel then a boolean for setRC. The channel must come first because that
            // is the order the caller marshals them in.
            case 20: // setRC 
                {
                    try {
                        com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch =
                                ChannelHelper.read(_input);
                        boolean rc = _input.read_boolean();
                        setRC(ch, rc);
                        _output = handler.createReply();
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads the Channel selector, then returns that channel's RC flag as an IDL boolean.
            case 21: // getRC 
                {
                    try {
                        com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch =
                                ChannelHelper.read(_input);
                        boolean _output_result = false;
                        _output_result = getRC(ch);
                        _output = handler.createReply();
                        _output.write_boolean(_output_result);
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads a Channel then a boolean, the same layout as setRC, and calls setDI.
            case 22: // setDI 
                {
                    try {
                        com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch =
                                ChannelHelper.read(_input);
                        boolean di = _input.read_boolean();
                        setDI(ch, di);
                        _output = handler.createReply();
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads the Channel selector and returns getDI's boolean for it.
            case 23: // getDI 
                {
                    try {
                        com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch =
                                ChannelHelper.read(_input);
                        boolean _output_result = false;
                        _output_result = getDI(ch);
                        _output = handler.createReply();
                        _output.write_boolean(_output_result);
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads a Channel and then an address as a byte array through AddressHelper. The
            // helper is written with its full package name because it is not among the imports.
            case 24: // setDTSA 
                {
                    try {
                        com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch =
                                ChannelHelper.read(_input);
                        byte[] dtsa = com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read(_input);
                        setDTSA(ch, dtsa);
                        _output = handler.createReply();
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads the Channel selector and writes the address array from getDTSA back through
            // AddressHelper.
            case 25: // getDTSA 
                {
                    try {
                        com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch =
                                ChannelHelper.read(_input);
                        byte[] _output_result = null;
                        _output_result = getDTSA(ch);
                        _output = handler.createReply();
                        com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write(_output, _output_result);
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Uses the same Channel plus address layout as setDTSA, but for setDTEA.
            case 26: // setDTEA 
                {
                    try {
                        com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch =
                                ChannelHelper.read(_input);
                        byte[] dtea = com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read(_input);
                        setDTEA(ch, dtea);
                        _output = handler.createReply();
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads the Channel and returns the getDTEA address array through AddressHelper.
            case 27: // getDTEA 
                {
                    try {
                        com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch =
                                ChannelHelper.read(_input);
                        byte[] _output_result = null;
                        _output_result = getDTEA(ch);
                        _output = handler.createReply();
                        com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write(_output, _output_result);
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads the BW selector through BWHelper and then a boolean. From here on, most
            // register cases take a BW before their value in the way the earlier ones take a
            // Channel.
            case 28: // setBWE 
                {
                    try {
                        BW bw = BWHelper.read(_input);
                        boolean bwe = _input.read_boolean();
                        setBWE(bw, bwe);
                        _output = handler.createReply();
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads the BW selector and returns getBWE's boolean for it.
            case 29: // getBWE 
                {
                    try {
                        com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW bw =
                                BWHelper.read(_input);
                        boolean _output_result = false;
                        _output_result = getBWE(bw);
                        _output = handler.createReply();
                        _output.write_boolean(_output_result);
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads a BW selector and then a BRWMode value through BRWModeHelper, in that order.
            case 30: // setBRW 
                {
                    try {
                        BW bw = BWHelper.read(_input);
                        BRWMode brw = BRWModeHelper.read(_input);
                        setBRW(bw, brw);
                        _output = handler.createReply();
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads the BW selector and writes the BRWMode from getBRW through BRWModeHelper.
            case 31: // getBRW 
                {
                    try {
                        com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW bw =
                                BWHelper.read(_input);
                        com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BRWMode _output_result =
                                null;
                        _output_result = getBRW(bw);
                        _output = handler.createReply();
                        BRWModeHelper.write(_output, _output_result);
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Takes no selector: only a BWO1Mode value is read, unlike the BW-indexed cases around
            // it.
            case 32: // setBWO1 
                {
                    try {
                        BWO1Mode bwo1 = BWO1ModeHelper.read(_input);
                        setBWO1(bwo1);
                        _output = handler.createReply();
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Has no argument to read, and writes the BWO1Mode from getBWO1 through
            // BWO1ModeHelper.
            case 33: // getBWO1 
                {
                    try {
                        com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1Mode _output_result =
                                null;
                        _output_result = getBWO1();
                        _output = handler.createReply();
                        BWO1ModeHelper.write(_output, _output_result);
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads a single BWO2Mode value, again without a BW selector.
            case 34: // setBWO2 
                {
                    try {
                        BWO2Mode bwo2 = BWO2ModeHelper.read(_input);
                        setBWO2(bwo2);
                        _output = handler.createReply();
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Writes getBWO2's BWO2Mode through BWO2ModeHelper.
            case 35: // getBWO2 
                {
                    try {
                        com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO2Mode _output_result =
                                null;
                        _output_result = getBWO2();
                        _output = handler.createReply();
                        BWO2ModeHelper.write(_output, _output_result);
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads the BW selector and then a boolean for setBWI.
            case 36: // setBWI 
                {
                    try {
                        BW bw = BWHelper.read(_input);
                        boolean bwi = _input.read_boolean();
                        setBWI(bw, bwi);
                        _output = handler.createReply();
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads the BW selector and returns getBWI's boolean.
            case 37: // getBWI 
                {
                    try {
                        com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW bw =
                                BWHelper.read(_input);
                        boolean _output_result = false;
                        _output_result = getBWI(bw);
                        _output = handler.createReply();
                        _output.write_boolean(_output_result);
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads the BW selector and then an address byte array through AddressHelper for
            // setBWA.
            case 38: // setBWA 
                {
                    try {
                        BW bw = BWHelper.read(_input);
                        byte[] bwa = com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read(_input);
                        setBWA(bw, bwa);
                        _output = handler.createReply();
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads the BW selector and writes getBWA's address array back through AddressHelper.
            case 39: // getBWA 
                {
                    try {
                        com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW bw =
                                BWHelper.read(_input);
                        byte[] _output_result = null;
                        _output_result = getBWA(bw);
                        _output = handler.createReply();
                        com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write(_output, _output_result);
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads the BW selector and then a Java int through BWDataHelper for setBWAM.
            case 40: // setBWAM 
                {
                    try {
                        BW bw = BWHelper.read(_input);
                        int bwam = BWDataHelper.read(_input);
                        setBWAM(bw, bwam);
                        _output = handler.createReply();
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads the BW selector and returns getBWAM's int. write_long writes a 32-bit IDL
            // long, which matches the Java int width.
            case 41: // getBWAM 
                {
                    try {
                        com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW bw =
                                BWHelper.read(_input);
                        int _output_result = 0;
                        _output_result = getBWAM(bw);
                        _output = handler.createReply();
                        _output.write_long(_output_result);
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads the BW selector and then an int through BWDataHelper, the same layout as
            // setBWAM.
            case 42: // setBWD 
                {
                    try {
                        BW bw = BWHelper.read(_input);
                        int bwd = BWDataHelper.read(_input);
                        setBWD(bw, bwd);
                        _output = handler.createReply();
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads the BW selector and writes getBWD's int as a 32-bit IDL long.
            case 43: // getBWD 
                {
                    try {
                        com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW bw =
                                BWHelper.read(_input);
                        int _output_result = 0;
                        _output_result = getBWD(bw);
                        _output = handler.createReply();
                        _output.write_long(_output_result);
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads the BW selector and then a byte through BWDMBitsHelper for setBWDM.
            case 44: // setBWDM 
                {
                    try {
                        BW bw = BWHelper.read(_input);
                        byte bwdm = BWDMBitsHelper.read(_input);
                        setBWDM(bw, bwdm);
                        _output = handler.createReply();
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads the BW selector and writes getBWDM's byte as a raw octet, which closes the run
            // of paired register cases.
            case 45: // getBWDM 
                {
                    try {
                        com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW bw =
                                BWHelper.read(_input);
                        byte _output_result = (byte) 0;
                        _output_result = getBWDM(bw);
                        _output = handler.createReply();
                        _output.write_octet(_output_result);
                        break;
                    }
                    catch (DataException e) {
                        _output = handler.createExceptionReply();
                        DataExceptionHelper.write(_output, e);
                        break;
                    }
                    catch (NotStopped e) {
                        _output = handler.createExceptionReply();
                        NotStoppedHelper.write(_output, e);
                        break;
                    }
                }
            // Reads no arguments and has no try block, so any exception getGUID throws leaves
            // _invoke without an exception reply being built here. The string is written with
            // write_string.
            case 46: // getGUID 
                {
                    String _output_result = null;
                    _output_result = getGUID();
                    _output = handler.createReply();
                    _output.write_string(_output_result);
                    break;
                }
            // Has no arguments and no catch. The DataSourceDef returned by getOwner is written as
            // an object through DataSourceDefHelper.
            case 47: // getOwner 
                {
                    com.elnerix.analysis.stubs.DataSourceM.DataSourceDef _output_result = null;
                    _output_result = getOwner();
                    _output = handler.createReply();
                    DataSourceDefHelper.write(_output, _output_result);
                    break;
                }
            // Reads one boolean, the log flag, passes it to validate and returns its boolean
            // result. Like the two cases above, it catches nothing.
            case 48: // validate 
                {
                    boolean log = _input.read_boolean();
                    boolean _output_result = false;
                    _output_result = validate(log);
                    _output = handler.createReply();
                    _output.write_boolean(_output_result);
                    break;
                }
            // Reads the callback object reference and then the list of status types as short
            // values, in that order.
            case 49: // subscribe 
                {
                    try {
                        CallbackObjDef callback = CallbackObjDefHelper.read(_input);
                        short[] observerTypes = StatusBitListHelper.read(_input);
                        subscribe(callback, observerTypes);
                        _output = handler.createReply();
                        break;
                    }
                    catch (BadObserveTypeException e) {
                        _output = handler.createExceptionReply();
                        BadObserveTypeExceptionHelper.write(_output, e);
                        break;
                    }
                }
            // Can only be reached if the table gains an index without a matching case, because
            // every index from 0 to 49 has a case above.
            default:
                throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        return _output;
    } // _invoke 

    // Type-specific CORBA::Object operations 
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
        // Returns a copy of the shared ids array, so a caller that changes its copy cannot alter
        // the list other callers receive. The list is the same whatever POA or object ID is
        // passed.
        return (String[]) ids.clone();
    }

    /**
     * Gets the object reference for this servant from the inherited _this_object and narrows it
     * through the helper to the typed interface, so callers need no cast.
     */
    public NexusAHBBusTrace_2_ConfigDef _this() {
        return NexusAHBBusTrace_2_ConfigDefHelper.narrow(super._this_object());
    }

    /**
     * Does the same as the overload above, but obtains the reference through the ORB that is
     * passed in before narrowing it.
     */
    public NexusAHBBusTrace_2_ConfigDef _this(org.omg.CORBA.ORB orb) {
        return NexusAHBBusTrace_2_ConfigDefHelper.narrow(super._this_object(orb));
    }

} // class NexusAHBBusTrace_2_ConfigDefPOA
