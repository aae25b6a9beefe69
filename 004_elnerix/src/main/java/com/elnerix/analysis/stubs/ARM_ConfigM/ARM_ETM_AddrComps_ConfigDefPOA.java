/*
 * Server-side skeleton that turns incoming CORBA requests into calls on the
 * ARM_ETM_AddrComps_ConfigDefOperations methods that a subclass implements. _invoke maps the
 * operation name to a number through the static _methods table and unmarshals the arguments from
 * the request stream. It then calls the matching method on this and writes either the result into
 * a normal reply or a declared user exception into an exception reply. Besides the twelve
 * comparator operations it also serves four inherited ones: getGUID, getOwner, validate and
 * subscribe.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

/**
 * Corba config interface allowing configuration of ARM ETM address access comparator addressing data
 */
public abstract class ARM_ETM_AddrComps_ConfigDefPOA extends org.omg.PortableServer.Servant
        implements org.omg.CORBA.portable.InvokeHandler, com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefOperations {

    /**
     * Maps each operation name, as it arrives on the wire, to the case number that the switch in
     * _invoke uses, so the two must be kept in step. A name added here without a matching case
     * falls to the default branch and fails with BAD_OPERATION. The table is filled once in the
     * static initializer, before any request can reach _invoke, and nothing shown changes it
     * afterwards.
     */
    static private final java.util.Hashtable _methods = new java.util.Hashtable();

    static {
        // Numbers 0 to 11 cover the comparator operations in declaration order, with each getter
        // right after its setter.
        _methods.put("setAddress", Integer.valueOf(0));
        _methods.put("getAddress", Integer.valueOf(1));
        _methods.put("setCTX", Integer.valueOf(2));
        _methods.put("getCTX", Integer.valueOf(3));
        _methods.put("setExact", Integer.valueOf(4));
        _methods.put("getExact", Integer.valueOf(5));
        _methods.put("setData", Integer.valueOf(6));
        _methods.put("getData", Integer.valueOf(7));
        _methods.put("setSize", Integer.valueOf(8));
        _methods.put("getSize", Integer.valueOf(9));
        _methods.put("setType", Integer.valueOf(10));
        _methods.put("getType", Integer.valueOf(11));
        // Numbers 12 to 15 are inherited operations; subscribe belongs to ObserveM/RegisterDef,
        // which is why that ID also appears in __ids.
        _methods.put("getGUID", Integer.valueOf(12));
        _methods.put("getOwner", Integer.valueOf(13));
        _methods.put("validate", Integer.valueOf(14));
        _methods.put("subscribe", Integer.valueOf(15));
    }

    /**
     * Repository IDs this servant answers to, most derived first, then ConfigM/ConfigDef and
     * ObserveM/RegisterDef; the first entry must equal the ID that
     * ARM_ETM_AddrComps_ConfigDefHelper.narrow checks with _is_a.
     */
    private static String[] __ids = {"IDL:ARM_ConfigM/ARM_ETM_AddrComps_ConfigDef:1.0", "IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0"};

    /**
     * Called by the ORB once per request and returns the reply stream created through _handler;
     * runtime exceptions thrown by an implementation method are not caught here and leave _invoke.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler _handler) {
        org.omg.CORBA.portable.OutputStream out = null;
        // Hashtable.get returns null for a name that was never put into the table, which the next
        // check turns into an error.
        java.lang.Integer __method = (java.lang.Integer) _methods.get(method);
        // An unknown operation name raises BAD_OPERATION with COMPLETED_MAYBE before any argument
        // is read from the stream.
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        switch (__method.intValue()) {

            case 0:  // ARM_ETM_AddrComps_ConfigDef/setAddress
            {
                try {
                    // Arguments are read in the order the client wrote them, comp first and then
                    // addr; reading them in a different order would misinterpret the bytes.
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.read(in);
                    byte[] addr = AddressHelper.read(in);
                    this.setAddress(comp, addr);
                    // The reply is created only after setAddress returns normally, so a
                    // DataException or NotStopped leads to an exception reply instead.
                    out = _handler.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                    out = _handler.createExceptionReply();
                    // Writing the exception through its Helper lets the client side rebuild the
                    // same user exception type.
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                    out = _handler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
                }

                break;
            }

            case 1:  // ARM_ETM_AddrComps_ConfigDef/getAddress
            {
                try {
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.read(in);
                    byte[] _result = null;
                    _result = this.getAddress(comp);
                    // createReply has to come before the result is written, because the stream it
                    // returns is where the return value goes.
                    out = _handler.createReply();
                    // The array goes back through AddressHelper, the same encoding setAddress
                    // reads, so a value obtained from getAddress can be passed to setAddress as it
                    // is.
                    AddressHelper.write(out, _result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                    out = _handler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                    out = _handler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
                }

                break;
            }

            case 2:  // ARM_ETM_AddrComps_ConfigDef/setCTX
            {
                try {
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.read(in);
                    // The context control value follows comp in the request and is decoded by
                    // CTXIdCompCtrlHelper.
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.CTXIdCompCtrl ctx = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.CTXIdCompCtrlHelper.read(in);
                    this.setCTX(comp, ctx);
                    out = _handler.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                    out = _handler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                    out = _handler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
                }

                break;
            }

            case 3:  // ARM_ETM_AddrComps_ConfigDef/getCTX
            {
                try {
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.read(in);
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.CTXIdCompCtrl _result = null;
                    _result = this.getCTX(comp);
                    out = _handler.createReply();
                    // Encoded with the same CTXIdCompCtrlHelper that setCTX decodes with.
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.CTXIdCompCtrlHelper.write(out, _result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                    out = _handler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                    out = _handler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
                }

                break;
            }

            case 4:  // ARM_ETM_AddrComps_ConfigDef/setExact
            {
                try {
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.read(in);
                    // Read with read_boolean straight from the stream, with no Helper in between.
                    boolean exact = in.read_boolean();
                    this.setExact(comp, exact);
                    out = _handler.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                    out = _handler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                    out = _handler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
                }

                break;
            }

            case 5:  // ARM_ETM_AddrComps_ConfigDef/getExact
            {
                try {
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.read(in);
                    boolean _result = false;
                    _result = this.getExact(comp);
                    out = _handler.createReply();
                    // write_boolean here matches the read_boolean used on the setExact side.
                    out.write_boolean(_result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                    out = _handler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                    out = _handler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
                }

                break;
            }

            case 6:  // ARM_ETM_AddrComps_ConfigDef/setData
            {
                try {
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.read(in);
                    // dctrl follows comp and is decoded by DCompCtrlHelper, the same Helper that
                    // case 7 uses to write getData results.
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.DCompCtrl dctrl = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.DCompCtrlHelper.read(in);
                    this.setData(comp, dctrl);
                    out = _handler.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                    out = _handler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                    out = _handler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
                }

                break;
            }

            case 7:  // ARM_ETM_AddrComps_ConfigDef/getData
            {
                try {
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.read(in);
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.DCompCtrl _result = null;
                    _result = this.getData(comp);
                    out = _handler.createReply();
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.DCompCtrlHelper.write(out, _result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                    out = _handler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                    out = _handler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
                }

                break;
            }

            case 8:  // ARM_ETM_AddrComps_ConfigDef/setSize
            {
                try {
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.read(in);
                    // The size is decoded by AccessSizeHelper after comp; case 10 does the same
                    // for the access type with AccessTypeHelper.
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessSize size = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessSizeHelper.read(in);
                    this.setSize(comp, size);
                    out = _handler.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                    out = _handler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                    out = _handler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
                }

                break;
            }

            case 9:  // ARM_ETM_AddrComps_ConfigDef/getSize
            {
                try {
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.read(in);
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessSize _result = null;
                    _result = this.getSize(comp);
                    out = _handler.createReply();
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessSizeHelper.write(out, _result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                    out = _handler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                    out = _handler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
                }

                break;
            }

            case 10:  // ARM_ETM_AddrComps_ConfigDef/setType
            {
                try {
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.read(in);
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessType type = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessTypeHelper.read(in);
                    this.setType(comp, type);
                    out = _handler.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                    out = _handler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                    out = _handler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
                }

                break;
            }

            case 11:  // ARM_ETM_AddrComps_ConfigDef/getType
            {
                try {
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.read(in);
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessType _result = null;
                    _result = this.getType(comp);
                    out = _handler.createReply();
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessTypeHelper.write(out, _result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                    out = _handler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                    out = _handler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
                }

                break;
            }

            case 12:  // ConfigM/ConfigDef/getGUID
            {
                // The inherited ConfigDef operations declare no user exceptions, so cases 12 to 14
                // have no try block and build a normal reply whenever the method returns.
                String _result = null;
                _result = this.getGUID();
                out = _handler.createReply();
                out.write_string(_result);
                break;
            }

            case 13:  // ConfigM/ConfigDef/getOwner
            {
                // The owner goes back as a DataSourceDef written through DataSourceDefHelper.
                com.elnerix.analysis.stubs.DataSourceM.DataSourceDef _result = null;
                _result = this.getOwner();
                out = _handler.createReply();
                com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write(out, _result);
                break;
            }

            case 14:  // ConfigM/ConfigDef/validate
            {
                // validate takes one boolean argument, log, which is read before the call, and
                // returns a boolean in the reply.
                boolean log = in.read_boolean();
                boolean _result = false;
                _result = this.validate(log);
                out = _handler.createReply();
                out.write_boolean(_result);
                break;
            }

            case 15:  // ObserveM/RegisterDef/subscribe
            {
                try {
                    // subscribe reads the callback reference first and then the list of status
                    // bits as shorts, in that order.
                    com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read(in);
                    short[] observerTypes = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read(in);
                    this.subscribe(callback, observerTypes);
                    out = _handler.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException ex) {
                    // BadObserveTypeException is the only user exception that subscribe declares,
                    // so it is the only one turned into an exception reply here.
                    out = _handler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write(out, ex);
                }

                break;
            }

            // Reached only if _methods holds a number with no case; with the table as filled
            // above, every stored number from 0 to 15 has one.
            default:
                throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        // Hands back either the normal reply or the exception reply; every case that returns
        // assigns out before it breaks.
        return out;
    }

    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
        // Returns a copy, so a caller that changes the array cannot alter the IDs this servant
        // reports to later callers.
        return (String[]) __ids.clone();
    }

    /**
     * Gets an object reference for this servant through _this_object and narrows it to the typed
     * interface with ARM_ETM_AddrComps_ConfigDefHelper.narrow.
     */
    public ARM_ETM_AddrComps_ConfigDef _this() {
        return com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefHelper.narrow(
                super._this_object());
    }

    /**
     * Same as _this(), except that _this_object(orb) uses the given ORB to obtain the reference.
     */
    public ARM_ETM_AddrComps_ConfigDef _this(org.omg.CORBA.ORB orb) {
        return com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefHelper.narrow(
                super._this_object(orb));
    }

}
