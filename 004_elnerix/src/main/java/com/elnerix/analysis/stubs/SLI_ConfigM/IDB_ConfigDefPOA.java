/*
 * Server-side dispatch skeleton for the SLI_ConfigM IDB_ConfigDef interface: a subclass supplies
 * the IDB_ConfigDefOperations methods, and the ORB calls _invoke with an operation name and a
 * request stream. The name is looked up in a static table to get an index. The switch then reads
 * that operation's arguments in their declared order and calls the abstract method. It writes
 * either a normal reply with the result or an exception reply for the user exceptions that
 * operation declares. _all_interfaces and the two _this methods report the supported repository
 * ids and hand out a narrowed object reference for this servant.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;
import com.elnerix.analysis.stubs.IDBDef.AIdb;
import com.elnerix.analysis.stubs.IDBDef.AIdbHelper;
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

public abstract class IDB_ConfigDefPOA extends Servant implements com.elnerix.analysis.stubs.SLI_ConfigM.IDB_ConfigDefOperations,InvokeHandler {

    /**
     * Maps each operation name the ORB may pass to _invoke onto the case number of the switch
     * below; it is filled once in the static block and only read afterwards.
     */
    private static Hashtable _methods = new Hashtable();

    static {
        _methods.put("setIDBFilename",new Integer(0));
        _methods.put("getIDBFilename",new Integer(1));
        _methods.put("setIDBAutoReload",new Integer(2));
        _methods.put("getIDBAutoReload",new Integer(3));
        _methods.put("setELFFilename",new Integer(4));
        _methods.put("getELFFilename",new Integer(5));
        _methods.put("getIDB",new Integer(6));
        _methods.put("getGUID",new Integer(7));
        _methods.put("getOwner",new Integer(8));
        _methods.put("validate",new Integer(9));
        _methods.put("subscribe",new Integer(10));
    }


    public OutputStream _invoke(String method,final InputStream in,ResponseHandler rh){
        OutputStream out = null;
	    // Lookup is by exact name, so an operation missing from the table gets null here and
	    // BAD_OPERATION is raised before any argument is read.
	    Integer __method = (Integer)_methods.get(method);
	    if (__method == null)
	        throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        // Each case number must match the number stored for its name in _methods; renumbering only
        // one side would route requests to the wrong method.
        switch (__method.intValue()) {
            // SLI_ConfigM::IDB_ConfigDef.setIDBFilename
            case 0:       // SLI_ConfigM/IDB_ConfigDef/setIDBFilename
            {
                // The reply stream is created only after the call returns, so if setIDBFilename
                // throws DataException or NotStopped no normal reply has been started and an
                // exception reply is built instead; every branch ends in break, so control never
                // falls into the next case.
                try {
                    String filename = (String)in.read_string();
                    this.setIDBFilename(filename);
                    out = rh.createReply();
                    break;
                } catch(com.elnerix.analysis.stubs.ExceptionM.DataException e) {
                    out = rh.createExceptionReply();
                    DataExceptionHelper.write(out, e);
                    break;
                } catch(com.elnerix.analysis.stubs.ExceptionM.NotStopped e) {
                    out = rh.createExceptionReply();
                    NotStoppedHelper.write(out, e);
                    break;
                }
            }
            // SLI_ConfigM::IDB_ConfigDef.getIDBFilename
            case 1:       // SLI_ConfigM/IDB_ConfigDef/getIDBFilename
            {
                // Getters take no arguments, so nothing is read from the input stream; the result
                // is written into the reply after createReply.
                String ret =
                this.getIDBFilename(
                );
                out = rh.createReply();
                out.write_string(ret);
                break;
            }
            // SLI_ConfigM::IDB_ConfigDef.setIDBAutoReload
            case 2:       // SLI_ConfigM/IDB_ConfigDef/setIDBAutoReload
            {
                // The cast changes nothing, since read_boolean already returns a boolean.
                boolean onoff = (boolean)in.read_boolean();
                this.setIDBAutoReload(onoff);
                out = rh.createReply();
                break;
            }
            // SLI_ConfigM::IDB_ConfigDef.getIDBAutoReload
            case 3:       // SLI_ConfigM/IDB_ConfigDef/getIDBAutoReload
            {
                boolean ret =
                this.getIDBAutoReload(
                );
                out = rh.createReply();
                out.write_boolean(ret);
                break;
            }
            // SLI_ConfigM::IDB_ConfigDef.setELFFilename
            case 4:       // SLI_ConfigM/IDB_ConfigDef/setELFFilename
            {
                try {
                    String filename = (String)in.read_string();
                    this.setELFFilename(filename);
                    out = rh.createReply();
                    break;
                } catch(com.elnerix.analysis.stubs.ExceptionM.DataException e) {
                    out = rh.createExceptionReply();
                    DataExceptionHelper.write(out, e);
                    break;
                } catch(com.elnerix.analysis.stubs.ExceptionM.NotStopped e) {
                    out = rh.createExceptionReply();
                    NotStoppedHelper.write(out, e);
                    break;
                }
            }
            // SLI_ConfigM::IDB_ConfigDef.getELFFilename
            case 5:       // SLI_ConfigM/IDB_ConfigDef/getELFFilename
            {
                String ret =
                this.getELFFilename(
                );
                out = rh.createReply();
                out.write_string(ret);
                break;
            }
            // SLI_ConfigM::IDB_ConfigDef.getIDB
            case 6:       // SLI_ConfigM/IDB_ConfigDef/getIDB
            {
                // Object-typed results go through AIdbHelper.write rather than a primitive write
                // call on the reply stream.
                AIdb ret =
                this.getIDB(
                );
                out = rh.createReply();
                AIdbHelper.write(out,ret);
                break;
            }
            // SLI_ConfigM::IDB_ConfigDef.getGUID
            case 7:       // SLI_ConfigM/IDB_ConfigDef/getGUID
            {
                String ret =
                this.getGUID(
                );
                out = rh.createReply();
                out.write_string(ret);
                break;
            }
            // SLI_ConfigM::IDB_ConfigDef.getOwner
            case 8:       // SLI_ConfigM/IDB_ConfigDef/getOwner
            {
                DataSourceDef ret =
                this.getOwner(
                );
                out = rh.createReply();
                DataSourceDefHelper.write(out,ret);
                break;
            }
            // SLI_ConfigM::IDB_ConfigDef.validate
            case 9:       // SLI_ConfigM/IDB_ConfigDef/validate
            {
                // The log flag is the only argument, and validate's boolean result becomes the
                // whole reply body.
                boolean log = (boolean)in.read_boolean();
                boolean ret =
                this.validate(log);
                out = rh.createReply();
                out.write_boolean(ret);
                break;
            }
            // ObserveM::RegisterDef.subscribe
            case 10:       // ObserveM/RegisterDef/subscribe
            {
                // subscribe comes from the inherited ObserveM RegisterDef interface, which is why
                // its name is also in the table; the callback reference is read before the list of
                // notification types, so the caller must send them in that same order.
                try {
                    CallbackObjDef callback = CallbackObjDefHelper.read(in);
                    short notificationTypes[] = StatusBitListHelper.read(in);
                    this.subscribe(callback,notificationTypes);
                    out = rh.createReply();
                    break;
                } catch(com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException e) {
                    out = rh.createExceptionReply();
                    BadObserveTypeExceptionHelper.write(out, e);
                    break;
                }
            }
            // Reached only for a table index that has no matching case.
            default:
                throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
            }
    	// Every case assigns out before its break, so any path that reaches this return hands back
    	// a reply stream.
    	return out;
    }


    /**
     * Repository ids this servant supports: the most-derived interface first, then the inherited
     * ConfigM ConfigDef and ObserveM RegisterDef.
     */
    private static String[] __ids = {
        "IDL:SLI_ConfigM/IDB_ConfigDef:1.0",
        "IDL:ConfigM/ConfigDef:1.0",
        "IDL:ObserveM/RegisterDef:1.0"};

    /**
     * Ignores poa and objectId and returns a copy of the array, so a caller that alters the result
     * cannot change the shared ids.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return (String[])__ids.clone();
    }

    /**
     * Obtains this servant's object reference from the base class and narrows it to the
     * IDB_ConfigDef type.
     */
    public IDB_ConfigDef _this() {
        return IDB_ConfigDefHelper.narrow(super._this_object());
    }

    /**
     * Same as _this(), but passes the given ORB to the base class when obtaining the reference.
     */
    public IDB_ConfigDef _this(ORB orb) {
        return IDB_ConfigDefHelper.narrow(super._this_object(orb));
    }


}
