/*
 * Server-side dispatcher for GuiObj requests. The ORB passes each request to _invoke, which looks
 * up the operation name to get an index, calls the abstract operation that a subclass implements,
 * and builds the reply. The method table and the repository ids are static and shared by all
 * servants of this class.
 */
package com.elnerix.analysis.stubs.CtUtilDef;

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

public abstract class GuiObjPOA extends Servant
        implements GuiObjOperations, InvokeHandler {

    /**
     * Maps each operation name to its dispatch index, and its order must match the case labels in
     * _invoke.
     */
    private static Hashtable methods = new Hashtable();
    private static String[] repositoryIds = {
            "IDL:CtUtilDef/GuiObj:1.0",
            "IDL:ObserveM/RegisterDef:1.0",
    };

    static {
        // Indexes run from 0 to 4. For example, delete is the fourth name put and so maps to 3.
        int i = 0;
        methods.put("start", new Integer(i++));
        methods.put("stop", new Integer(i++));
        methods.put("running", new Integer(i++));
        methods.put("delete", new Integer(i++));
        methods.put("subscribe", new Integer(i++));
    }

    @Override
    public OutputStream _invoke(String operation, InputStream in, ResponseHandler handler) {
        OutputStream out = null;
        Integer methodIndex = (Integer) methods.get(operation);
        if (methodIndex == null) {
            // An unknown operation name is rejected before any argument is read.
            throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }

        switch (methodIndex.intValue()) {
            case 0: /* start */ {
                // The start, stop and delete operations take no arguments, so their replies stay
                // empty and are created only after each call returns.
                this.start();
                out = handler.createReply();
                break;
            }
            case 1: /* stop */ {
                this.stop();
                out = handler.createReply();
                break;
            }
            case 2: /* running */ {
                boolean result = false;
                // The single boolean that running returns is the only content of the reply.
                result = this.running();
                out = handler.createReply();
                out.write_boolean(result);
                break;
            }
            case 3: /* delete */ {
                this.delete();
                out = handler.createReply();
                break;
            }
            case 4: /* subscribe */ {
                // Only BadObserveTypeException becomes an exception reply, and any other exception
                // leaves _invoke.
                try {
                    CallbackObjDef callback = CallbackObjDefHelper.read(in);
                    short[] observerTypes = StatusBitListHelper.read(in);
                    this.subscribe(callback, observerTypes);
                    out = handler.createReply();
                }
                catch (BadObserveTypeException $ex) {
                    // An exception reply replaces the normal one, and the helper writes the
                    // exception into it.
                    out = handler.createExceptionReply();
                    BadObserveTypeExceptionHelper.write(out, $ex);
                }
                break;
            }
            default:
                // This is reached only if the table holds an index that has no matching case.
                throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }

        return out;
    } // _invoke

    public String[] _all_interfaces(POA poa, byte[] objectId) {
        // Returning a clone keeps callers from changing the shared static array.
        return (String[]) repositoryIds.clone();
    }

    /**
     * Narrows this servant's own reference to GuiObj through the helper. The overload below does
     * the same through a given ORB.
     */
    public GuiObj _this() {
        return GuiObjHelper.narrow(
                super._this_object());
    }

    public GuiObj _this(ORB orb) {
        return GuiObjHelper.narrow(
                super._this_object(orb));
    }

}
