/*
 * Server-side skeleton for Log. The ORB hands each incoming request to _invoke, which maps the
 * operation name to an index through the static _methods table and unmarshals the arguments from
 * _input in their declared order. It then calls the matching abstract LogOperations or RegisterDef
 * method that a subclass implements, and writes the result into a reply obtained from handler.
 * Declared user exceptions from the path-taking calls and from subscribe are caught and sent back
 * as exception replies, while unknown names raise BAD_OPERATION. _all_interfaces and _this give
 * the ORB and callers the Log identity, including the inherited RegisterDef id.
 */
package com.elnerix.analysis.stubs.LogDef;

import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.IOErrorException;
import com.elnerix.analysis.stubs.ExceptionM.IOErrorExceptionHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;

public abstract class LogPOA extends org.omg.PortableServer.Servant
        implements LogOperations, org.omg.CORBA.portable.InvokeHandler {

    /**
     * Shared by all servants and filled once in the static block. Each key is an operation name as
     * sent by clients, and each index must equal the case label that handles it, or requests reach
     * the wrong code.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();

    static {
        // Log
        _methods.put("setDestinationList", new java.lang.Integer(0));
        _methods.put("getDestinationList", new java.lang.Integer(1));
        _methods.put("setDestinationFilename", new java.lang.Integer(2));
        _methods.put("getDestinationFilename", new java.lang.Integer(3));
        _methods.put("getDestinationFileSize", new java.lang.Integer(4));
        _methods.put("error", new java.lang.Integer(5));
        _methods.put("info", new java.lang.Integer(6));
        _methods.put("warn", new java.lang.Integer(7));
        _methods.put("debug", new java.lang.Integer(8));
        _methods.put("numMessageInLog", new java.lang.Integer(9));
        _methods.put("getMessageList", new java.lang.Integer(10));
        _methods.put("deleteContents", new java.lang.Integer(11));
        _methods.put("setFileKind", new java.lang.Integer(12));
        _methods.put("getFileKind", new java.lang.Integer(13));
        _methods.put("saveToFilename", new java.lang.Integer(14));
        _methods.put("setLevelFilterList", new java.lang.Integer(15));
        _methods.put("getLevelFilterList", new java.lang.Integer(16));
        _methods.put("setNumMessageLimit", new java.lang.Integer(17));
        _methods.put("getNumMessageLimit", new java.lang.Integer(18));
        _methods.put("saveMessageList", new java.lang.Integer(19));
        // subscribe belongs to RegisterDef, which Log extends, so this one table and switch serve
        // both interfaces.
        _methods.put("subscribe", new java.lang.Integer(20));
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input,
            org.omg.CORBA.portable.ResponseHandler handler) {
        org.omg.CORBA.portable.OutputStream _output = null;
        // The raw Hashtable returns Object, hence the cast; a name absent from the table yields
        // null.
        java.lang.Integer __method = (java.lang.Integer)_methods.get(method);
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        // Every case follows the same order: read all arguments, call the operation, create the
        // reply, then write any result, because results must follow the reply header.
        switch (__method.intValue()) {
        case 0: // LogDef/Log/setDestinationList
        {
            DestType destinations[] = DestListHelper.read(_input);
            setDestinationList(destinations);
            _output = handler.createReply();
            break;
        }

        case 1: // LogDef/Log/getDestinationList
        {
            DestType result[] = null;
            result = getDestinationList();
            _output = handler.createReply();
            DestListHelper.write(_output, result);
            break;
        }

        case 2: // LogDef/Log/setDestinationFilename
        {
            // Only IOErrorException is turned into an exception reply; other exceptions, including
            // CORBA system exceptions raised while reading the string, leave _invoke for the ORB
            // to handle.
            try {
                String path = _input.read_string();
                setDestinationFilename(path);
                _output = handler.createReply();
            } catch (IOErrorException ex) {
                // The exception reply takes the place of the normal one, because the throw happens
                // before createReply is reached.
                _output = handler.createExceptionReply();
                IOErrorExceptionHelper.write(_output, ex);
            }
            break;
        }

        case 3: // LogDef/Log/getDestinationFilename
        {
            String result = null;
            result = getDestinationFilename();
            _output = handler.createReply();
            _output.write_string(result);
            break;
        }

        case 4: // LogDef/Log/getDestinationFileSize
        {
            int result = (int) 0;
            // IDL unsigned long maps to Java int, so a size above 2147483647 travels with the same
            // 32 bits but reads as negative here; for example, 3000000000 appears as -1294967296.
            result = getDestinationFileSize();
            _output = handler.createReply();
            _output.write_ulong(result);
            break;
        }

        case 5: // LogDef/Log/error
        {
            String format = _input.read_string();
            // The arguments arrive as an array of byte arrays, and the format string comes before
            // them on the wire, so it must be read first.
            byte argList[][] = UMesgListHelper.read(_input);
            UMesgLevelRec result = null;
            result = error(format, argList);
            _output = handler.createReply();
            UMesgLevelRecHelper.write(_output, result);
            break;
        }

        case 6: // LogDef/Log/info
        {
            // Same wire layout as error; only the called method differs, and it also returns a
            // UMesgLevelRec for the reply.
            String format = _input.read_string();
            byte argList[][] = UMesgListHelper.read(_input);
            UMesgLevelRec result = null;
            result = info(format, argList);
            _output = handler.createReply();
            UMesgLevelRecHelper.write(_output, result);
            break;
        }

        case 7: // LogDef/Log/warn
        {
            String format = _input.read_string();
            byte argList[][] = UMesgListHelper.read(_input);
            UMesgLevelRec result = null;
            result = warn(format, argList);
            _output = handler.createReply();
            UMesgLevelRecHelper.write(_output, result);
            break;
        }

        case 8: // LogDef/Log/debug
        {
            String format = _input.read_string();
            byte argList[][] = UMesgListHelper.read(_input);
            UMesgLevelRec result = null;
            result = debug(format, argList);
            _output = handler.createReply();
            UMesgLevelRecHelper.write(_output, result);
            break;
        }

        case 9: // LogDef/Log/numMessageInLog
        {
            int result = (int) 0;
            result = numMessageInLog();
            _output = handler.createReply();
            _output.write_ulong(result);
            break;
        }

        case 10: // LogDef/Log/getMessageList
        {
            // The offset is read before the count, matching the order in which the client writes
            // them.
            int firstMesgOffset = _input.read_ulong();
            int maxNumMesg = _input.read_ulong();
            UMesgLevelRec result[] = null;
            result = getMessageList(firstMesgOffset, maxNumMesg);
            _output = handler.createReply();
            UMesgLevelListHelper.write(_output, result);
            break;
        }

        case 11: // LogDef/Log/deleteContents
        {
            // Takes no arguments and returns nothing, so the reply carries only its header.
            deleteContents();
            _output = handler.createReply();
            break;
        }

        case 12: // LogDef/Log/setFileKind
        {
            FileKind kind = FileKindHelper.read(_input);
            setFileKind(kind);
            _output = handler.createReply();
            break;
        }

        case 13: // LogDef/Log/getFileKind
        {
            FileKind result = null;
            result = getFileKind();
            _output = handler.createReply();
            FileKindHelper.write(_output, result);
            break;
        }

        case 14: // LogDef/Log/saveToFilename
        {
            try {
                String path = _input.read_string();
                saveToFilename(path);
                _output = handler.createReply();
            } catch (IOErrorException ex) {
                _output = handler.createExceptionReply();
                IOErrorExceptionHelper.write(_output, ex);
            }
            break;
        }

        case 15: // LogDef/Log/setLevelFilterList
        {
            // The short array read here is handed to the implementation unchanged.
            short excludeList[] = LevelListHelper.read(_input);
            setLevelFilterList(excludeList);
            _output = handler.createReply();
            break;
        }

        case 16: // LogDef/Log/getLevelFilterList
        {
            short result[] = null;
            result = getLevelFilterList();
            _output = handler.createReply();
            LevelListHelper.write(_output, result);
            break;
        }

        case 17: // LogDef/Log/setNumMessageLimit
        {

            // Read as a signed long, unlike the unsigned values in getMessageList, so a negative
            // Java int is passed through as it is.
            int num = _input.read_long();
            setNumMessageLimit(num);
            _output = handler.createReply();
            break;
        }

        case 18: // LogDef/Log/getNumMessageLimit
        {
            int result = (int) 0;
            result = getNumMessageLimit();
            _output = handler.createReply();
            // Written back as a signed long, matching how setNumMessageLimit reads it.
            _output.write_long(result);
            break;
        }

        case 19: // LogDef/Log/saveMessageList
        {
            try {
                // Path, offset and count are read in that order inside the try, so an
                // IOErrorException from the save becomes an exception reply.
                String messageFilePath = _input.read_string();
                int firstMesgOffset = _input.read_ulong();
                int maxNumMesg = _input.read_ulong();
                saveMessageList(messageFilePath, firstMesgOffset, maxNumMesg);
                _output = handler.createReply();
            } catch (IOErrorException ex) {
                _output = handler.createExceptionReply();
                IOErrorExceptionHelper.write(_output, ex);
            }
            break;
        }

        case 20: // ObserveM/RegisterDef/subscribe
        {
            try {
                // The callback reference is read first and the status ids after it; only
                // BadObserveTypeException from subscribe is turned into an exception reply.
                CallbackObjDef callback = CallbackObjDefHelper.read(_input);
                short stIds[] = StatusBitListHelper.read(_input);
                subscribe(callback, stIds);
                _output = handler.createReply();
            } catch (BadObserveTypeException ex) {
                _output = handler.createExceptionReply();
                BadObserveTypeExceptionHelper.write(_output, ex);
            }
            break;
        }

        // Reached only if a table index has no case, and it rejects the call the same way as an
        // unknown name.
        default:
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }
        // A matched case never leaves this null, since each one assigns either a normal or an
        // exception reply.
        return _output;
    } // _invoke

    /**
     * Log's own id comes first, then RegisterDef's, which the servant also supports through
     * inheritance.
     */
    private static String[] __ids = {
            "IDL:LogDef/Log:1.0", "IDL:ObserveM/RegisterDef:1.0"};

    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
        // Cloned so the ORB gets its own copy and the shared array stays intact.
        return (String[])__ids.clone();
    }

    public Log _this() {
        // narrow checks the reference against the Log id and wraps it in a _LogStub if needed.
        return LogHelper.narrow(super._this_object());
    }

    public Log _this(org.omg.CORBA.ORB orb) {
        return LogHelper.narrow(super._this_object(orb));
    }

}
