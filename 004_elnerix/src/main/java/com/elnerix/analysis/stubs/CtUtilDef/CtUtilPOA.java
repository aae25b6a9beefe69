/*
 * Server-side dispatcher for CtUtil requests. The ORB passes each request to _invoke, which looks
 * up the operation name to get an index, reads any arguments, calls the abstract operation that a
 * subclass implements, and writes the result into a reply. The method table and the repository ids
 * are static and shared by every servant of this class. _this gives the typed reference to the
 * servant.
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

public abstract class CtUtilPOA extends Servant
        implements CtUtilOperations, InvokeHandler {

    /**
     * Maps each operation name to its dispatch index. It is filled once in the static block, and
     * its order must match the case labels in _invoke.
     */
    private static Hashtable methods = new Hashtable();
    private static String[] repositoryIds = {
            "IDL:CtUtilDef/CtUtil:1.0",
            "IDL:ObserveM/RegisterDef:1.0",
    };

    static {
        // Indexes run from 0 to 7 in insertion order. For example, serverExit is the fourth name
        // put and so maps to 3.
        int i = 0;
        methods.put("hostPath", new Integer(i++));
        methods.put("pythonExecutable", new Integer(i++));
        methods.put("serverVersion", new Integer(i++));
        methods.put("serverExit", new Integer(i++));
        methods.put("gui", new Integer(i++));
        methods.put("getGuiList", new Integer(i++));
        methods.put("createGuiObj", new Integer(i++));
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

        switch (methodIndex.intValue()) {
            case 0: /* hostPath */ {
                String result = null;
                // Each of the three getter cases calls its operation first and only then creates
                // the reply, so a runtime exception leaves _invoke before any reply is built.
                result = this.hostPath();
                out = handler.createReply();
                out.write_string(result);
                break;
            }
            case 1: /* pythonExecutable */ {
                String result = null;
                result = this.pythonExecutable();
                out = handler.createReply();
                out.write_string(result);
                break;
            }
            case 2: /* serverVersion */ {
                String result = null;
                result = this.serverVersion();
                out = handler.createReply();
                out.write_string(result);
                break;
            }
            case 3: /* serverExit */ {
                // Reads the exit code as a 32-bit IDL long. An empty reply is created only after
                // serverExit returns.
                int code = in.read_long();
                this.serverExit(code);
                out = handler.createReply();
                break;
            }
            case 4: /* gui */ {
                GuiObj result = null;
                result = this.gui();
                out = handler.createReply();
                GuiObjHelper.write(out, result);
                break;
            }
            case 5: /* getGuiList */ {
                GuiObj[] result = null;
                result = this.getGuiList();
                out = handler.createReply();
                // The whole list goes out as one sequence written by GuiListHelper.
                GuiListHelper.write(out, result);
                break;
            }
            case 6: /* createGuiObj */ {
                // The argument is a GuiObj reference that GuiObjHelper.read reads and narrows
                // before the call.
                GuiObj callback = GuiObjHelper.read(in);
                GuiObj result = null;
                result = this.createGuiObj(callback);
                out = handler.createReply();
                GuiObjHelper.write(out, result);
                break;
            }
            case 7: /* subscribe */ {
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
     * Narrows this servant's own reference to CtUtil through the helper. The overload below does
     * the same through a given ORB.
     */
    public CtUtil _this() {
        return CtUtilHelper.narrow(
                super._this_object());
    }

    public CtUtil _this(ORB orb) {
        return CtUtilHelper.narrow(
                super._this_object(orb));
    }

}
