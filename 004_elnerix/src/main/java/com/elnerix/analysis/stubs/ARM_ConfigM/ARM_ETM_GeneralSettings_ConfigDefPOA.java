/*
 * Server-side dispatch base for the general-settings config object: a concrete subclass implements
 * every operation named in _methods, and the ORB hands each incoming request to _invoke. _invoke
 * turns the operation name into a case number through the static _methods table, reads the
 * arguments from the request stream, calls the matching method, and builds either a normal reply
 * carrying any result or an exception reply carrying a declared user exception. The table, the
 * case labels and __ids are static and shared by every servant of this class, so they must stay in
 * step with one another. _this turns the servant's own reference into a typed reference through
 * the helper's narrow.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CPRTTrace;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CPRTTraceHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CTXIdSize;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CTXIdSizeHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.DataAccess;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.DataAccessHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortMode;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortModeHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortSize;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortSizeHelper;

/**
 * Abstract because it implements none of the twenty-four operations it dispatches; it only
 * unmarshals arguments, calls the method and marshals the outcome.
 */
public abstract class ARM_ETM_GeneralSettings_ConfigDefPOA extends org.omg.PortableServer.Servant
    implements ARM_ETM_GeneralSettings_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{
    /**
     * Maps each operation name received on the wire to a case label in _invoke; it is filled once
     * while the class loads and only read afterwards, so concurrent requests can share it.
     */
    private static java.util.Hashtable  _methods = new java.util.Hashtable ();

    static
    {
        // Each number must equal the case label that handles the name; for example, setSYNC maps
        // to 18, and case 18 reads a long and calls setSYNC, so renumbering only one side sends
        // requests to the wrong method.
        _methods.put ("setPortSize", new java.lang.Integer (0));
        _methods.put ("getPortSize", new java.lang.Integer (1));
        _methods.put ("setDataOnly", new java.lang.Integer (2));
        _methods.put ("getDataOnly", new java.lang.Integer (3));
        _methods.put ("setCPRT", new java.lang.Integer (4));
        _methods.put ("getCPRT", new java.lang.Integer (5));
        _methods.put ("setPortMode", new java.lang.Integer (6));
        _methods.put ("getPortMode", new java.lang.Integer (7));
        _methods.put ("setCTXIdSize", new java.lang.Integer (8));
        _methods.put ("getCTXIdSize", new java.lang.Integer (9));
        _methods.put ("setCycle", new java.lang.Integer (10));
        _methods.put ("getCycle", new java.lang.Integer (11));
        _methods.put ("setSEL", new java.lang.Integer (12));
        _methods.put ("getSEL", new java.lang.Integer (13));
        _methods.put ("setStall", new java.lang.Integer (14));
        _methods.put ("getStall", new java.lang.Integer (15));
        _methods.put ("setDataAccess", new java.lang.Integer (16));
        _methods.put ("getDataAccess", new java.lang.Integer (17));
        _methods.put ("setSYNC", new java.lang.Integer (18));
        _methods.put ("getSYNC", new java.lang.Integer (19));
        // Entries 20 to 23 are not declared in ARM_ETM_GeneralSettings_ConfigDefOperations; they
        // come from its supertypes and are dispatched here next to the settings operations.
        _methods.put ("getGUID", new java.lang.Integer (20));
        _methods.put ("getOwner", new java.lang.Integer (21));
        _methods.put ("validate", new java.lang.Integer (22));
        _methods.put ("subscribe", new java.lang.Integer (23));
    }

    /**
     * Repository IDs reported by _all_interfaces, most-derived first; the first entry equals the
     * helper's id().
     */
    private static String[]  __ids =
    {
        "IDL:ARM_ConfigM/ARM_ETM_GeneralSettings_ConfigDef:1.0",
        "IDL:ConfigM/ConfigDef:1.0",
        "IDL:ObserveM/RegisterDef:1.0"
    };

    /**
     * Called by the ORB once per request with the operation name and the argument stream, and
     * returns the reply stream from responseHandler; exceptions other than the user exceptions
     * caught below leave this method and go to the ORB.
     */
    public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler responseHandler)
    {
        // Every case that reaches break assigns this from createReply or createExceptionReply, so
        // the stream returned at the end is never null.
        org.omg.CORBA.portable.OutputStream out = null;
        java.lang.Integer __method = (java.lang.Integer)_methods.get (method);
        // An operation name missing from the table, such as a misspelled one, fails with
        // BAD_OPERATION, minor code 0 and status COMPLETED_MAYBE before any argument is read.
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        switch (__method.intValue ())
        {

/* SetPortSize ---------------------------------------------------------------*/
            case 0:

                // Arguments are read before the call, in the order the client wrote them;
                // setPortSize takes only the PortSize value.
                try
                {
                    PortSize psize = PortSizeHelper.read (in);
                    this.setPortSize (psize);
                    // createReply runs only after setPortSize returns, so if the method throws, no
                    // normal reply has been started and a catch below can create an exception
                    // reply instead.
                    out = responseHandler.createReply();
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    // Writing the exception into the exception reply lets the client receive it as
                    // the declared user exception, not as a system error.
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
                }
            break;

/* GetPortSize ---------------------------------------------------------------*/
            case 1:

                try
                {
                    // The result is written after createReply because the reply header must come
                    // before the body; if getPortSize throws, nothing is written here.
                    PortSize result = null;
                    result = this.getPortSize ();
                    out = responseHandler.createReply();
                    PortSizeHelper.write (out, result);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
                }
            break;

/* setDataOnly ---------------------------------------------------------------*/
            case 2:

                try
                {
                    // A boolean needs no helper and is read straight from the stream, unlike
                    // PortSize and the other package types.
                    boolean dataonly     = in.read_boolean ();
                    this.setDataOnly (dataonly);
                    out = responseHandler.createReply();
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
                }
            break;

/* getDataOnly ---------------------------------------------------------------*/
            case 3:

                try
                {
                    // The false default is always replaced by the call's value or never used,
                    // because a throw skips the write below.
                    boolean result = false;
                    result = this.getDataOnly ();
                    out = responseHandler.createReply();
                    out.write_boolean(result);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
                }
            break;

/* setCPRT ---------------------------------------------------------------*/
            case 4:

                try
                {
                    // CPRTTraceHelper reads the single argument; the same two-exception pattern as
                    // setPortSize applies.
                    CPRTTrace cprt = CPRTTraceHelper.read (in);
                    this.setCPRT (cprt);
                    out = responseHandler.createReply();
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
                }
            break;

/* getCPRT ---------------------------------------------------------------*/
            case 5:

                try
                {
                    // CPRTTraceHelper writes the returned value after the reply header.
                    CPRTTrace result = null;
                    result = this.getCPRT ();
                    out = responseHandler.createReply();
                    CPRTTraceHelper.write (out, result);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
                }
            break;

/* setPortMode ---------------------------------------------------------------*/
            case 6:

                try
                {
                    // PortModeHelper reads the single argument before setPortMode runs.
                    PortMode pmode     = PortModeHelper.read (in);
                    this.setPortMode (pmode);
                    out = responseHandler.createReply();
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
                }
            break;

/* getPortMode ---------------------------------------------------------------*/
            case 7:

                try
                {
                    // PortModeHelper marshals the returned value into the reply body.
                    PortMode result = null;
                    result = this.getPortMode ();
                    out = responseHandler.createReply();
                    PortModeHelper.write (out, result);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
                }
            break;

/* setCTXIdSize ---------------------------------------------------------------*/
            case 8:

                try
                {
                    // CTXIdSizeHelper reads the argument; nothing else follows it in the request.
                    CTXIdSize csize     = CTXIdSizeHelper.read (in);
                    this.setCTXIdSize (csize);
                    out = responseHandler.createReply();
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
                }
            break;

/* getCTXIdSize ---------------------------------------------------------------*/
            case 9:

                try
                {
                    // CTXIdSizeHelper writes the returned value after createReply.
                    CTXIdSize result = null;
                    result = this.getCTXIdSize ();
                    out = responseHandler.createReply();
                    CTXIdSizeHelper.write(out, result);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
                }
            break;

/* setCycle ---------------------------------------------------------------*/
            case 10:

                try
                {
                    // Read as one CORBA boolean, just like the other flag setters.
                    boolean cycle     = in.read_boolean ();
                    this.setCycle (cycle);
                    out = responseHandler.createReply();
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix  .analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
                }
            break;

/* getCycle ---------------------------------------------------------------*/
            case 11:

                try
                {
                    // The boolean result follows the reply header as a single value.
                    boolean result = false;
                    result = this.getCycle ();
                    out = responseHandler.createReply();
                    out.write_boolean(result);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
                }
            break;

/* setSEL ---------------------------------------------------------------*/
            case 12:

                try
                {
                    // Read as one boolean, with no helper.
                    boolean sel     = in.read_boolean ();
                    this.setSEL (sel);
                    out = responseHandler.createReply();
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
                }
            break;

/* getSEL ---------------------------------------------------------------*/
            case 13:

                try
                {
                    // Written back with write_boolean once getSEL returns.
                    boolean result = false;
                    result = this.getSEL ();
                    out = responseHandler.createReply();
                    out.write_boolean(result);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
                }
        catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
        {
            out = responseHandler.createExceptionReply();
            com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
        }
            break;

/* setStall ---------------------------------------------------------------*/
            case 14:

                try
                {
                    // Read as one boolean before setStall runs.
                    boolean stall     = in.read_boolean ();
                    this.setStall (stall);
                    out = responseHandler.createReply();
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
                }
            break;

/* getStall ---------------------------------------------------------------*/
            case 15:

                try
                {
                    // Written back with write_boolean only when getStall returns normally.
                    boolean result = false;
                    result = this.getStall ();
                    out = responseHandler.createReply();
                    out.write_boolean(result);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
                }
            break;

/* setDataAccess ---------------------------------------------------------------*/
            case 16:

                try
                {
                    // DataAccessHelper reads the single argument.
                    DataAccess data = DataAccessHelper.read (in);
                    this.setDataAccess (data);
                    out = responseHandler.createReply();
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
                }
            break;
/* getDataAccess ---------------------------------------------------------------*/
            case 17:
                try
                {
                    // DataAccessHelper writes the result after the reply header.
                    DataAccess result = null;
                    result = this.getDataAccess ();
                    out = responseHandler.createReply();
                    DataAccessHelper.write (out, result);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
                }
            break;
/* setSYNC ---------------------------------------------------------------*/
            case 18:

                try
                {
                    // read_long reads a 32-bit CORBA long into a Java int, so any value from
                    // -2147483648 to 2147483647 reaches setSYNC unfiltered, zero and negatives
                    // included.
                    int frequency     = in.read_long ();
                    this.setSYNC (frequency);
                    out = responseHandler.createReply();
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
                }
            break;

/* getSYNC ---------------------------------------------------------------*/
            case 19:

                try
                {
                    // Marshalled with write_long, the 32-bit counterpart of the read in case 18.
                    int result = 0;
                    result = this.getSYNC ();
                    out = responseHandler.createReply();
                    out.write_long(result);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
                }
            break;

/* getGUID -------------------------------------------------------------------*/
            case 20:
            {
                // There is no try block for getGUID, getOwner or validate, so anything they throw
                // leaves _invoke unhandled and is left to the ORB.
                String result = null;
                result = this.getGUID ();
                out = responseHandler.createReply();
                out.write_string (result);
            }
            break;

/* getOwner ------------------------------------------------------------------*/
            case 21:
            {
                // DataSourceDefHelper marshals the owner as an object reference after the reply
                // header.
                com.elnerix.analysis.stubs.DataSourceM.DataSourceDef result = null;
                result = this.getOwner ();
                out = responseHandler.createReply();
                com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write (out, result);
            }
            break;

/* validate ------------------------------------------------------------------*/
            case 22:
            {
                // The log flag is the only argument; the boolean result of validate goes into the
                // reply body.
                boolean log    = in.read_boolean ();
                boolean result = false;
                result = this.validate (log);
                out = responseHandler.createReply();
                out.write_boolean (result);
            }
            break;

/* subscribe -----------------------------------------------------------------*/
            case 23:

                try
                {
                    // The callback reference is read before the status bit list because the client
                    // writes them in that order; swapping these reads would misparse the request.
                    com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
                    // StatusBitListHelper yields a short array, so each status bit type travels as
                    // a 16-bit value.
                    short[] b_type = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);
                    this.subscribe (callback,b_type);
                    out = responseHandler.createReply();
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException ex)
                {
                    out = responseHandler.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, ex);
                }
            break;

            default:
                // Each of the 24 table entries has a matching case, so this is reached only if the
                // table and the case labels fall out of step.
                throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        return out;
    }

    public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
    {
        // Returns a clone so callers cannot change the shared static array.
        return (String[])__ids.clone ();
    }

    public ARM_ETM_GeneralSettings_ConfigDef _this()
    {
        // Gets the servant's object reference through _this_object and narrows it to the typed
        // interface through the helper.
        return ARM_ETM_GeneralSettings_ConfigDefHelper.narrow(super._this_object());
    }

    public ARM_ETM_GeneralSettings_ConfigDef _this(org.omg.CORBA.ORB orb)
    {
        // Same as _this(), but passes the ORB explicitly to _this_object.
        return ARM_ETM_GeneralSettings_ConfigDefHelper.narrow(super._this_object(orb));
    }

}
