/*
 * Receives remote calls for a VTB configuration object and turns each one into a call on an
 * operation that a concrete subclass implements. The ORB hands _invoke an operation name, the
 * request's argument stream and a reply handler. The name is looked up in a static name-to-number
 * table, and a switch on that number reads the arguments in order. It then calls the operation and
 * writes either a normal reply with the result or an exception reply carrying the exception. Both
 * static tables are filled once when the class loads and are only read afterwards. _all_interfaces
 * and the two _this methods give the ORB the interface identity and a typed reference.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

/**
 * This abstract class is used to define the server(target) side of the VTB
 * Configuration object. This class implements the _invoke() and _all_interfaces()
 * methods required by the org.omg.PortableServer.Servant class and the
 * org.omg.CORBA.portable.InvokeHandler interface.
 * <p>
 * Since the IDL is inherited from ConfigDef and RegisterDef, their methods are
 * included.
 */

public abstract class VTB_ConfigDefPOA extends org.omg.PortableServer.Servant implements
        com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler {

    /**
     * Maps each operation name the ORB may pass to _invoke to the case number that handles it.
     * Every value here must equal a case label in the switch. An operation added on one side only
     * either fails with BAD_OPERATION or is never reached. Hashtable methods are synchronized, so
     * concurrent lookups from several request threads are fine.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();

    /**
     * Repository IDs reported by _all_interfaces: the object's own interface first, then the two
     * interfaces it inherits. _all_interfaces hands out a copy, so this shared array is never
     * altered by callers.
     */
    private static java.lang.String[] __ids = { "IDL:SC_ConfigM/VTB_ConfigDef:1.0", "IDL:ConfigM/ConfigDef:1.0",
            "IDL:ObserveM/RegisterDef:1.0" };
    static {
        // Runs once at class load, before any request can be dispatched. Numbers run 0 to 25 with
        // no gaps or repeats. Reusing a name would overwrite its earlier entry, so one case would
        // become unreachable.
        _methods.put("setVTBEnable", new java.lang.Integer(0));
        _methods.put("getVTBEnable", new java.lang.Integer(1));
        _methods.put("setTargetProc", new java.lang.Integer(2));
        _methods.put("getTargetProc", new java.lang.Integer(3));
        _methods.put("setVTBStartAddress", new java.lang.Integer(4));
        _methods.put("getVTBStartAddress", new java.lang.Integer(5));
        _methods.put("setVTBEndAddress", new java.lang.Integer(6));
        _methods.put("getVTBEndAddress", new java.lang.Integer(7));
        _methods.put("setVTBGlobalOp", new java.lang.Integer(8));
        _methods.put("getVTBGlobalOp", new java.lang.Integer(9));
        _methods.put("setVTBBurstSize", new java.lang.Integer(10));
        _methods.put("getVTBBurstSize", new java.lang.Integer(11));
        _methods.put("setWriteMode", new java.lang.Integer(12));
        _methods.put("getWriteMode", new java.lang.Integer(13));
        _methods.put("setVTBTraceEventRequestAddress", new java.lang.Integer(14));
        _methods.put("getVTBTraceEventRequestAddress", new java.lang.Integer(15));
        _methods.put("setVTBPrivilegeMode", new java.lang.Integer(16));
        _methods.put("getVTBPrivilegeMode", new java.lang.Integer(17));
        _methods.put("setVTBChipSelect", new java.lang.Integer(18));
        _methods.put("getVTBChipSelect", new java.lang.Integer(19));
        _methods.put("setVTBShare", new java.lang.Integer(20));
        _methods.put("getVTBShare", new java.lang.Integer(21));
        // The last four entries differ from the configuration accessors above. In the switch,
        // cases 22 to 24 map no user exceptions, and case 25 maps only BadObserveTypeException.
        _methods.put("getGUID", new java.lang.Integer(22));
        _methods.put("getOwner", new java.lang.Integer(23));
        _methods.put("validate", new java.lang.Integer(24));
        _methods.put("subscribe", new java.lang.Integer(25));
    }

    /**
     * This Method uses the "method-to-number" table to look up the requested
     * method, then calls the corresponding method.
     * 
     * @param $method
     *            name of the requested operation
     * @param in
     *            contains the value of the arguments in the message
     * @param $rh
     *            used to create the reply
     * @return org.omg.CORBA.portable.OutputStream - reply sent back to the
     *         caller
     */
    public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String $method,
            final org.omg.CORBA.portable.InputStream in, final org.omg.CORBA.portable.ResponseHandler $rh) {
        // Stays null only until a case assigns a reply stream. Every case either assigns it or
        // lets an exception leave _invoke, so a normal return never carries null.
        org.omg.CORBA.portable.OutputStream out = null;
        // Example: the name "getVTBShare" yields 21, so case 21 runs. A name missing from the
        // table yields null and is rejected before any argument is read from the stream.
        final java.lang.Integer __method = (java.lang.Integer) _methods.get($method);
        if (__method == null) {
            // BAD_OPERATION is a CORBA system exception, so the ORB itself reports it to the
            // caller. COMPLETED_MAYBE tells the client it cannot assume whether the request took
            // effect.
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        // Dispatch on the method number.
        switch (__method.intValue()) {
        // Shows the pattern every setter case uses: unmarshal the argument, call the subclass
        // method, and only then create the reply. DataException and NotStopped are the two user
        // exceptions these accessors may raise. Each is caught and written into an exception reply
        // instead of a normal one. Any other exception is not caught here and leaves _invoke.
        case 0: // public void setVTBEnable(boolean vtben)
        {
            try {
                final boolean vtben = in.read_boolean();
                setVTBEnable(vtben);
                // Created after the call returns, so a call that throws never leaves a half-built
                // normal reply behind. The catch blocks then create the exception reply in its
                // place.
                out = $rh.createReply();
            } catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                // The exception reply is created first and the helper marshals the exception into
                // it. The caller's stub needs both to rebuild the same typed exception on its
                // side.
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
            }
        }
            break;

        // Getter pattern: the result is fetched before the reply exists. If the getter throws,
        // only an exception reply is produced; otherwise the value is written into the normal
        // reply.
        case 1: // public boolean getVTBEnable()
        {
            try {
                boolean $result = false;
                $result = getVTBEnable();
                out = $rh.createReply();
                // The value has to be written after createReply, because the reply stream is the
                // target of the write.
                out.write_boolean($result);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
            }
        }
            break;

        case 2: // public void setTargetProc(java.lang.String targetProc)
        {
            try {
                // Reads an IDL string; the value then goes to setTargetProc exactly as received
                // from the stream.
                final java.lang.String targetProc = in.read_string();
                setTargetProc(targetProc);
                out = $rh.createReply();
            } catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
            }
        }
            break;

        case 3: // public java.lang.String getTargetProc()
        {
            try {
                java.lang.String $result = null;
                $result = getTargetProc();
                out = $rh.createReply();
                out.write_string($result);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
            }
        }
            break;

        case 4: // public void setVTBStartAddress(byte[] vtbStart)
        {
            try {
                // AddressHelper reads the address type as a byte array. The same helper writes it
                // in cases 5, 7 and 15, so the wire form is identical in both directions.
                final byte[] vtbStart = com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper.read(in);
                setVTBStartAddress(vtbStart);
                out = $rh.createReply();
            } catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
            }
        }
            break;

        case 5: // public byte[] getVTBStartAddress()
        {
            try {
                byte[] $result = null;
                // The array returned by the subclass is passed straight to AddressHelper.write.
                // What goes on the wire is whatever the implementation returned.
                $result = getVTBStartAddress();
                out = $rh.createReply();
                com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper.write(out, $result);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
            }
        }
            break;

        case 6: // public void setVTBEndAddress(byte[] vtbEnd)
        {
            try {
                final byte[] vtbEnd = com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper.read(in);
                setVTBEndAddress(vtbEnd);
                out = $rh.createReply();
            } catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
            }
        }
            break;

        case 7: // public byte[] getVTBEndAddress()
        {
            try {
                byte[] $result = null;
                $result = getVTBEndAddress();
                out = $rh.createReply();
                com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper.write(out, $result);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
            }
        }
            break;

        case 8: // public void setVTBGlobalOp(GlobalOp gop)
        {
            try {
                // GlobalOpHelper reads the argument from the request stream. Each of the value
                // types used here is read and written only through its own helper.
                final com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.GlobalOp gop = com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.GlobalOpHelper
                        .read(in);
                setVTBGlobalOp(gop);
                out = $rh.createReply();
            } catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
            }
        }
            break;

        case 9: // public GlobalOp getVTBGlobalOp()
        {
            try {
                com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.GlobalOp $result = null;
                $result = getVTBGlobalOp();
                out = $rh.createReply();
                // GlobalOpHelper.write here mirrors the read in case 8, so a value set and then
                // fetched crosses the wire in the same form.
                com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.GlobalOpHelper.write(out, $result);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
            }
        }
            break;

        case 10: // public void setVTBBurstSize(BurstSize burstSize)
        {
            try {
                // Same unmarshal, call, reply sequence as case 8, using BurstSizeHelper for the
                // argument.
                final com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.BurstSize burstSize = com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.BurstSizeHelper
                        .read(in);
                setVTBBurstSize(burstSize);
                out = $rh.createReply();
            } catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
            }
        }
            break;

        case 11: // public BurstSize getVTBBurstSize()
        {
            try {
                com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.BurstSize $result = null;
                $result = getVTBBurstSize();
                out = $rh.createReply();
                com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.BurstSizeHelper.write(out, $result);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
            }
        }
            break;

        case 12: // public void setWriteMode(WriteMode writeMode)
        {
            try {
                // WriteModeHelper decodes the argument before setWriteMode is called. Any failure
                // raised while decoding is not one of the two caught exceptions, so it leaves
                // _invoke.
                final com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.WriteMode writeMode = com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.WriteModeHelper
                        .read(in);
                setWriteMode(writeMode);
                out = $rh.createReply();
            } catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
            }
        }
            break;

        case 13: // public WriteMode getWriteMode()
        {
            try {
                com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.WriteMode $result = null;
                $result = getWriteMode();
                out = $rh.createReply();
                com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.WriteModeHelper.write(out, $result);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
            }
        }
            break;

        case 14: // public void setVTBTraceEventRequestAddress(byte[] trcEvent)
        {
            try {
                // The trace event request address uses the same address encoding as the start and
                // end addresses in cases 4 and 6.
                final byte[] trcEvent = com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper.read(in);
                setVTBTraceEventRequestAddress(trcEvent);
                out = $rh.createReply();
            } catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
            }
        }
            break;

        case 15: // public byte[] getVTBTraceEventRequestAddress()
        {
            try {
                byte[] $result = null;
                $result = getVTBTraceEventRequestAddress();
                out = $rh.createReply();
                com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper.write(out, $result);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
            }
        }
            break;

        case 16: // public void setVTBPrivilegeMode(boolean pm)
        {
            try {
                // A single boolean is the whole argument list for this operation. It is read
                // before the call, matching the order the client wrote it.
                final boolean pm = in.read_boolean();
                setVTBPrivilegeMode(pm);
                out = $rh.createReply();
            } catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
            }
        }
            break;

        case 17: // public boolean getVTBPrivilegeMode()
        {
            try {
                boolean $result = false;
                $result = getVTBPrivilegeMode();
                out = $rh.createReply();
                out.write_boolean($result);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
            }
        }
            break;

        case 18: // public void setVTBChipSelect(ChipSelect cs)
        {
            try {
                // ChipSelectHelper reads the argument; the setter and the getter in case 19 share
                // this helper.
                final com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.ChipSelect cs = com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.ChipSelectHelper
                        .read(in);
                setVTBChipSelect(cs);
                out = $rh.createReply();
            } catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
            }
        }
            break;

        case 19: // public ChipSelect getVTBChipSelect()
        {
            try {
                com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.ChipSelect $result = null;
                $result = getVTBChipSelect();
                out = $rh.createReply();
                com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.ChipSelectHelper.write(out, $result);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
            }
        }
            break;

        case 20: // public void setVTBShare(boolean sh)
        {
            try {
                // Like cases 0 and 16, this setter reads one boolean, and its getter counterpart
                // in case 21 writes one back.
                final boolean sh = in.read_boolean();
                setVTBShare(sh);
                out = $rh.createReply();
            } catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
            }
        }
            break;

        case 21: // public boolean getVTBShare()
        {
            try {
                boolean $result = false;
                $result = getVTBShare();
                out = $rh.createReply();
                out.write_boolean($result);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
            } catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
            }
        }
            break;

        case 22: // public java.lang.String getGUID()
        {
            // No try block: getGUID is dispatched without mapping any user exception. Anything it
            // throws leaves _invoke and is left to the ORB.
            java.lang.String $result = null;
            $result = this.getGUID();
            out = $rh.createReply();
            out.write_string($result);
        }
            break;

        case 23: // public DataSourceDef getOwner()
        {
            // The owner reference is written through DataSourceDefHelper, so the caller receives
            // an object reference rather than a copy of data.
            com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = null;
            $result = this.getOwner();
            out = $rh.createReply();
            com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write(out, $result);
        }
            break;

        case 24: // public boolean validate(boolean logging)
        {
            // The logging flag is read before the call; the boolean result of validate is then
            // written into the normal reply. This case also has no exception mapping.
            final boolean logging = in.read_boolean();
            boolean $result = false;
            $result = this.validate(logging);
            out = $rh.createReply();
            out.write_boolean($result);
        }
            break;

        // Two arguments are read in declaration order, the callback reference and then the list of
        // observer types. Reading them in any other order would misinterpret the stream the client
        // wrote. BadObserveTypeException is the only exception turned into an exception reply
        // here.
        case 25: // public void subscribe(CallbackObjDef callbackObj, short[]
                 // observerTypes)
        {
            try {
                final com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callbackObj = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper
                        .read(in);
                // StatusBitListHelper decodes the observer type list as a short array. An empty
                // list is passed on to subscribe unchanged.
                final short[] observerTypes = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read(in);
                this.subscribe(callbackObj, observerTypes);
                out = $rh.createReply();
            } catch (final com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException ex) {
                out = $rh.createExceptionReply();
                com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write(out, ex);
            }
        }
            break;

        default:
            // Reached only if the table holds a number that has no case. While the table and the
            // switch agree, this branch never runs.
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        // Holds either the normal reply or the exception reply, whichever the chosen case created.
        return out;
    } // _invoke()

    /**
     * This method is just required for CORBA.
     */
    public java.lang.String[] _all_interfaces(final org.omg.PortableServer.POA poa, final byte[] objectId) {
        // Returns a clone of the shared ID array, so callers never alter __ids. The POA and object
        // ID arguments do not affect the answer.
        return (java.lang.String[]) __ids.clone();
    } // _all_interfaces()

    /**
     * This method is just required for CORBA.
     */
    public com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDef _this() {
        // Gets the object reference for this servant from the base Servant class. The helper's
        // narrow then turns it into a typed VTB_ConfigDef that can be used for remote calls.
        return com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefHelper.narrow(super._this_object());
    } // _this()

    /**
     * This method is just required for CORBA.
     */
    public com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDef _this(final org.omg.CORBA.ORB orb) {
        // Uses the given ORB to obtain the reference, then narrows it the same way as the
        // no-argument version.
        return com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefHelper.narrow(super._this_object(orb));
    } // _this()

} // class VTB_ConfigDefPOA
