/*
 * Server-side skeleton that receives a request by operation name, decodes its arguments, calls the
 * matching operation implemented by a subclass, and encodes the outcome into a reply. Two
 * configuration getters take no arguments and return a value; subscribe takes a callback and a
 * list of status bits and can answer with a user exception. _this narrows the servant's object
 * reference to the typed interface.
 */
package com.elnerix.analysis.stubs.DataSourceM;

public abstract class ProbeMixInDefPOA extends org.omg.PortableServer.Servant
        implements ProbeMixInDefOperations, org.omg.CORBA.portable.InvokeHandler {
    public ProbeMixInDef _this() {
        return ProbeMixInDefHelper.narrow(super._this_object());
    }

    public ProbeMixInDef _this(org.omg.CORBA.ORB orb) {
        return ProbeMixInDefHelper.narrow(super._this_object(orb));
    }

    /**
     * Maps each operation name to the case number used in _invoke; it is filled once when the
     * class loads and is only read afterwards.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();

    static {
        _methods.put("getSocketConnectionConfig", new Integer(0));
        _methods.put("getProbeConfig", new Integer(1));
        _methods.put("subscribe", new Integer(2));
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String $method, org.omg.CORBA.portable.InputStream in,
                                                       org.omg.CORBA.portable.ResponseHandler $rh) {
        org.omg.CORBA.portable.OutputStream out = null;
        java.lang.Integer __method = (java.lang.Integer) _methods.get($method);
        // An operation name missing from the table, such as a misspelled one, is rejected before
        // any argument is read or any servant method runs.
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        switch (__method.intValue()) {

            //DataSourceM.ProbeMixInDef.getSocketConnectionConfig
            case 0: {
                //GetSocketConnectionConfig
                com.elnerix.analysis.stubs.ConfigM.SocketConnection_ConfigDef $result = null;
                // The reply stream is created only after the getter returns, so an exception
                // thrown by the getter propagates without a reply being started.
                $result = this.getSocketConnectionConfig();
                out = $rh.createReply();
                com.elnerix.analysis.stubs.ConfigM.SocketConnection_ConfigDefHelper.write(out, $result);
                break;
            }

            //DataSourceM.ProbeMixInDef.getProbeConfig
            case 1: {
                //GetProbeConfig
                com.elnerix.analysis.stubs.ConfigM.Probe_ConfigDef $result = null;
                $result = this.getProbeConfig();
                out = $rh.createReply();
                com.elnerix.analysis.stubs.ConfigM.Probe_ConfigDefHelper.write(out, $result);
                break;
            }

            //DataSourceM.ProbeMixInDef.subscribe
            case 2: {
                //Subscribe
                try {
                    // Arguments are read in the order they were marshalled, callback reference
                    // first and then the status bit list; reversing these reads would misdecode
                    // the request.
                    com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback
                            = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read(in);
                    short[] observerTypes
                            = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read(in);
                    this.subscribe(callback, observerTypes);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write(out, $ex);
                }
                break;
            }

            // Every index in the table has a case, so this branch is reached only if a table entry
            // is added without a matching case.
            default:
                throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }
        return out;
    }

    /**
     * Repository ids this servant supports, with the most derived first; the second is the
     * inherited observer-registration interface.
     */
    private static String[] __ids = {
            "IDL:DataSourceM/ProbeMixInDef:1.0",
            "IDL:ObserveM/RegisterDef:1.0"
    };

    /**
     * Returns a copy so a caller can't alter the shared static array.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
        return (String[]) __ids.clone();
    }
}
