/*
 * Server-side dispatcher for SourceFilePath_ConfigDef requests. The ORB passes each incoming
 * request to _invoke, which looks up the operation name to get an index, reads the arguments from
 * the request stream in order, calls the abstract operation that a concrete subclass implements,
 * and writes any result into a reply. The method table and the repository id list are static, so
 * every servant of this class shares them. _this then gives a typed reference to the running
 * servant.
 */
package com.elnerix.analysis.stubs.ConfigM;

import com.elnerix.analysis.stubs.CTCommonDef.StringListHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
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

public abstract class SourceFilePath_ConfigDefPOA extends Servant
        implements SourceFilePath_ConfigDefOperations, InvokeHandler {

    /**
     * Maps each operation name to its dispatch index. It is filled once in the static block and
     * only read after that, so the index each name gets must match the case labels in _invoke.
     */
    private static Hashtable methods = new Hashtable();
    /**
     * Repository ids that _all_interfaces reports for this servant.
     */
    private static String[] repositoryIds = {
            "IDL:ConfigM/SourceFilePath_ConfigDef:1.0",
            "IDL:ConfigM/ConfigDef:1.0",
            "IDL:ObserveM/RegisterDef:1.0",
    };

    static {
        // Indexes run from 0 to 7 in insertion order. For example, getGUID is the fifth name put
        // and so maps to 4, which matches case 4 below.
        int i = 0;
        methods.put("addSourceFilePath", new Integer(i++));
        methods.put("removeSourceFilePath", new Integer(i++));
        methods.put("setSourceFilePaths", new Integer(i++));
        methods.put("getSourceFilePaths", new Integer(i++));
        methods.put("getGUID", new Integer(i++));
        methods.put("getOwner", new Integer(i++));
        methods.put("validate", new Integer(i++));
        methods.put("subscribe", new Integer(i++));
    }

    @Override
    public OutputStream _invoke(String operation, InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        Integer methodIndex = (Integer) methods.get(operation);
        // An unknown operation name is rejected before any argument is read.
        if (methodIndex == null) {
            throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }
        switch (methodIndex) {
            case 0: /* addSourceFilePath */ {
                String path = in.read_string();
                addSourceFilePath(path);
                out = handler.createReply();
                break;
            }
            case 1: /* removeSourceFilePath */ {
                String path = in.read_string();
                removeSourceFilePath(path);
                out = handler.createReply();
                break;
            }
            case 2: /* setSourceFilePaths */ {
                String[] path = StringListHelper.read(in);
                setSourceFilePaths(path);
                out = handler.createReply();
                break;
            }
            case 3: /* getSourceFilePaths */ {
                String[] result = null;
                result = getSourceFilePaths();
                // The reply is created only after the operation returns, and the result is then
                // written into it. A runtime exception from the operation therefore leaves _invoke
                // before any reply is built.
                out = handler.createReply();
                StringListHelper.write(out, result);
                break;
            }
            case 4: /* getGUID */ {
                String result = null;
                result = getGUID();
                out = handler.createReply();
                out.write_string(result);
                break;
            }
            case 5: /* getOwner */ {
                DataSourceDef result = null;
                result = getOwner();
                out = handler.createReply();
                DataSourceDefHelper.write(out, result);
                break;
            }
            case 6: /* validate */ {
                // The log flag is read before validate runs, and the boolean that validate returns
                // is the only content of the reply.
                boolean log = in.read_boolean();
                boolean result = false;
                result = validate(log);
                out = handler.createReply();
                out.write_boolean(result);
                break;
            }
            case 7: /* subscribe */ {
                // Only BadObserveTypeException becomes an exception reply here. Any other
                // exception from reading the arguments or from subscribe leaves _invoke.
                try {
                    CallbackObjDef callback = CallbackObjDefHelper.read(in);
                    short[] observerTypes = StatusBitListHelper.read(in);
                    subscribe(callback, observerTypes);
                    out = handler.createReply();
                }
                catch (BadObserveTypeException $ex) {
                    // An exception reply replaces the normal one, and the helper writes the
                    // exception into it so the caller can rebuild it.
                    out = handler.createExceptionReply();
                    BadObserveTypeExceptionHelper.write(out, $ex);
                }
                break;
            }
            // This is reached only if the table holds an index that has no matching case.
            default:
                throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }
        return out;
    }

    @Override
    public String[] _all_interfaces(POA poa, byte[] objectId) {
        // Returning a clone keeps callers from changing the shared static array.
        return (String[]) repositoryIds.clone();
    }

    /**
     * Narrows this servant's object reference to the typed interface through the helper.
     */
    public SourceFilePath_ConfigDef _this() {
        return SourceFilePath_ConfigDefHelper.narrow(
                super._this_object());
    }

    /**
     * Same as above, but gets the reference through the given ORB.
     */
    public SourceFilePath_ConfigDef _this(ORB orb) {
        return SourceFilePath_ConfigDefHelper.narrow(
                super._this_object(orb));
    }
}
