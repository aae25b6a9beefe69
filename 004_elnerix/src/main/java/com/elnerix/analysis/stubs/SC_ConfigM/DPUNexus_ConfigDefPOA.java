/*
 * Server-side skeleton for DPUNexus_ConfigDef: a servant subclass implements the operations, and
 * the ORB calls _invoke with the operation name and an argument stream. _invoke maps the name to
 * an index through a static table and reads the arguments in the order the caller wrote them. It
 * then calls the matching method and writes either the result or a declared user exception into a
 * reply stream obtained from the ResponseHandler. _all_interfaces reports the repository ids that
 * the servant supports.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

import com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDefPackage.DPUNexusOutput;

abstract public class DPUNexus_ConfigDefPOA extends org.omg.PortableServer.Servant
    implements com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{
    /**
     * Gets an object reference for this servant through the PortableServer machinery and narrows
     * it to the typed interface.
     */
    public DPUNexus_ConfigDef _this ()
    {
        return DPUNexus_ConfigDefHelper.narrow (super._this_object ());
    }

    /**
     * Does the same, but with the ORB given explicitly.
     */
    public DPUNexus_ConfigDef _this (org.omg.CORBA.ORB orb)
    {
        return DPUNexus_ConfigDefHelper.narrow (super._this_object (orb));
    }



    /**
     * Maps each operation name the servant accepts to its case number in _invoke. The table and
     * the switch must be kept in step, since a name missing here is rejected before the switch is
     * reached.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable ();
    static
    {
        _methods.put ("setDPUNexusEnable", new java.lang.Integer (0));
        _methods.put ("getDPUNexusEnable", new java.lang.Integer (1));
        _methods.put ("setDPUNexusOutput", new java.lang.Integer (2));
        _methods.put ("getDPUNexusOutput", new java.lang.Integer (3));
        _methods.put ("getGUID", new java.lang.Integer (4));
        _methods.put ("getOwner", new java.lang.Integer (5));
        _methods.put ("validate", new java.lang.Integer (6));
        _methods.put ("subscribe", new java.lang.Integer (7));
    }

    public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler)
    {
        org.omg.CORBA.portable.OutputStream out = null;
        // For example, "validate" maps to 6, which reads one boolean argument and replies with one
        // boolean.
        java.lang.Integer __method = (java.lang.Integer)_methods.get (method);
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        switch (__method.intValue ())
        {
	    // Methods for interface DPUNexus_ConfigDef.

            // setDPUNexusEnable
            case 0:
            {
                // The reply is created only after the method returns, so a thrown DataException or
                // NotStopped becomes an exception reply with no normal reply written.
                try {
                    boolean dpune = in.read_boolean ();

                    this.setDPUNexusEnable (dpune);
                    out = handler.createReply ();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                    // The exception itself is marshalled into the exception reply so the caller
                    // can rebuild it. Exceptions not listed in these catch clauses leave _invoke.
                    out = handler.createExceptionReply ();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                    out = handler.createExceptionReply ();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
                }
                break;
            }

            // getDPUNexusEnable
            case 1:
            {
                try {
                    boolean result = false;

                    result = this.getDPUNexusEnable ();
                    out = handler.createReply ();
                    // The result is written after createReply, into the stream that becomes the
                    // reply body.
                    out.write_boolean (result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                    out = handler.createExceptionReply ();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                    out = handler.createExceptionReply ();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
                }
                break;
            }

            // setDPUNexusOutput
            case 2:
            {
                try {
                    DPUNexusOutput dpuno = com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDefPackage.DPUNexusOutputHelper.read (in);

                    this.setDPUNexusOutput (dpuno);
                    out = handler.createReply ();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                    out = handler.createExceptionReply ();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                    out = handler.createExceptionReply ();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
                }
                break;
            }

            // getDPUNexusOutput
            case 3:
            {
                try {
                    DPUNexusOutput result = null;

                    result = this.getDPUNexusOutput ();
                    out = handler.createReply ();
                    com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDefPackage.DPUNexusOutputHelper.write (out, result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                    out = handler.createExceptionReply ();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                    out = handler.createExceptionReply ();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
                }
                break;
            }

	    // Methods for interface ConfigDef.
            // We have inherited these operations from com.elnerix.analysis.stubs.ConfigM.ConfigDef.

            // getGUID
            case 4:
            {
                // Cases 4 to 6 serve the inherited ConfigDef operations and catch no user
                // exceptions, so anything they throw propagates out of _invoke.
                java.lang.String result = null;

                result = this.getGUID ();
                out = handler.createReply ();
                out.write_string (result);
                break;
            }

            // getOwner
            case 5:
            {
                com.elnerix.analysis.stubs.DataSourceM.DataSourceDef result = null;

                result = this.getOwner ();
                out = handler.createReply ();
                com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write (out, result);
                break;
            }

            // validate
            case 6:
            {
                // The log flag is read before the call; as in every case, arguments must be read
                // in the order the caller wrote them.
                boolean log = in.read_boolean ();

                boolean result = false;
                result = this.validate (log);
                out = handler.createReply ();
                out.write_boolean (result);
                break;
            }

	    // Methods for interface RegisterDef.

            // subscribe
            case 7:
            {
                // subscribe comes from RegisterDef, and only BadObserveTypeException is turned
                // into an exception reply here.
                try {
                    com.elnerix.analysis.stubs.ObserveM.CallbackObjDef cbd = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
                    // Read after the callback reference, matching the order of the two parameters
                    // in the call.
                    short observeType[] = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);

                    this.subscribe (cbd, observeType);
                    out = handler.createReply ();
                } catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException ex) {
                    out = handler.createExceptionReply ();
                    com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, ex);
                }
                break;
            }

            // Reached only if _methods holds an index that has no case above.
            default:
                throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        // out is never null here, since every case either assigns it or throws.
        return out;
    } // _invoke

    // Type-specific CORBA::Object operations

    static private String[] __ids = {
		"IDL:SC_ConfigM/DPUNexus_ConfigDef:1.0",
		"IDL:ConfigM/ConfigDef:1.0",
		"IDL:ObserveM/RegisterDef:1.0"};

    /**
     * Returns a copy of the id list, most derived interface first, so a caller that changes the
     * array does not alter the shared static one. The list also names RegisterDef, whose subscribe
     * is served in case 7.
     */
    public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
    {
        return (String[])__ids.clone ();
    }
}
