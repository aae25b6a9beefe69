/*
 * Dispatches incoming requests for the external output selector configuration object to the
 * operations a subclass implements. For each call, _invoke turns the operation name into a case
 * number through the static _methods table and reads the arguments from the request stream in IDL
 * order. It then calls the operation on this servant and writes either the result or a declared
 * user exception to a reply stream from the response handler. The six per-output operations take
 * an ExtOutID first, and the other four cases cover the GUID, owner, validation and subscription
 * operations. _all_interfaces and the two _this methods let the ORB type-check the servant and
 * hand out references to it.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

/**
*
* IDL definition of External Output Selector Configuration Def
				 control interface


*
* @ingroup idlDef
*/
public abstract class ExtOuts_ConfigDefPOA extends org.omg.PortableServer.Servant
        implements ExtOuts_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{

    /**
     * Maps each operation name to its switch case; ten entries are filled once when the class
     * loads, so a new operation needs both an entry here and a case with the same number in
     * _invoke.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();
    static
    {
        // Numbers 0 to 5 are the per-output set and get pairs, and 6 to 9 are the operations that
        // also appear in the input selector skeleton.
        _methods.put ("setFCN", new java.lang.Integer (0));
        _methods.put ("getFCN", new java.lang.Integer (1));
        _methods.put ("setResourceA", new java.lang.Integer (2));
        _methods.put ("getResourceA", new java.lang.Integer (3));
        _methods.put ("setResourceB", new java.lang.Integer (4));
        _methods.put ("getResourceB", new java.lang.Integer (5));
        _methods.put ("getGUID", new java.lang.Integer (6));
        _methods.put ("getOwner", new java.lang.Integer (7));
        _methods.put ("validate", new java.lang.Integer (8));
        _methods.put ("subscribe", new java.lang.Integer (9));
    }

    public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                                        org.omg.CORBA.portable.InputStream in,
                                                        org.omg.CORBA.portable.ResponseHandler $rh)
    {
        org.omg.CORBA.portable.OutputStream out = null;
        // A name missing from the table, such as a misspelt "setFcn", yields null here.
        java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
        // The request is rejected before its body is touched, so none of the arguments are
        // consumed.
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        switch (__method.intValue ())
        {

        // void setFCN ( in ExtOutID xout , in EVTEXPR expr )

            case 0:  // ExtOuts_ConfigDef/setFCN
            {

                try {
                    // The output id comes first on the wire and the event expression second; each
                    // helper consumes only its own value, so this order must match the setFCN
                    // signature.
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutID xout = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutIDHelper.read (in);
                    com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR expr = com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPRHelper.read (in);

                    // Runs the subclass implementation; if it returns normally, a reply without a
                    // body is sent.
                    this.setFCN (xout, expr);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    // DataException and NotStopped are the two user exceptions declared here; each
                    // one goes back as an exception reply written by its own helper, so the client
                    // can rethrow the same type. Any other exception leaves _invoke uncaught.
                    out = $rh.createExceptionReply ();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply ();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
            }
                

        // EVTEXPR getFCN ( in ExtOutID xout )

            case 1:  // ExtOuts_ConfigDef/getFCN
            {

                try {
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutID xout = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutIDHelper.read (in);

                    // getFCN reads only the output id; the event expression travels the other way,
                    // as the reply body written after createReply.
                    com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR $result = null;
                    $result = this.getFCN (xout);
                    out = $rh.createReply();
                    com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPRHelper.write (out, $result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply ();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply ();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
            }
                

        // void setResourceA ( in ExtOutID xout , in RES resa )

            case 2:  // ExtOuts_ConfigDef/setResourceA
            {

                try {
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutID xout = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutIDHelper.read (in);
                    // The resource is read with the RES helper right after the output id, the same
                    // layout as setFCN with a resource in place of the expression.
                    com.elnerix.analysis.stubs.ARM_ConfigM.RES resa = com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper.read (in);

                    this.setResourceA (xout, resa);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply ();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply ();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
            }
                

        // RES getResourceA ( in ExtOutID xout )

            case 3:  // ExtOuts_ConfigDef/getResourceA
            {

                try {
                    // Like getFCN: one ExtOutID in and one RES out, with the same two mapped
                    // exceptions.
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutID xout = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutIDHelper.read (in);

                    com.elnerix.analysis.stubs.ARM_ConfigM.RES $result = null;
                    $result = this.getResourceA (xout);
                    out = $rh.createReply();
                    com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper.write (out, $result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply ();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply ();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
            }
                

        // void setResourceB ( in ExtOutID xout , in RES resb )

            case 4:  // ExtOuts_ConfigDef/setResourceB
            {

                try {
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutID xout = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutIDHelper.read (in);
                    com.elnerix.analysis.stubs.ARM_ConfigM.RES resb = com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper.read (in);

                    // Only the method called sets this apart from setResourceA; the stream layout,
                    // an ExtOutID followed by a RES, is the same.
                    this.setResourceB (xout, resb);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply ();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply ();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
            }
                

        // RES getResourceB ( in ExtOutID xout )

            case 5:  // ExtOuts_ConfigDef/getResourceB
            {

                try {
                    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutID xout = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutIDHelper.read (in);

                    com.elnerix.analysis.stubs.ARM_ConfigM.RES $result = null;
                    // Resource B getter: it reads the output id and replies with a RES, as
                    // getResourceA does.
                    $result = this.getResourceB (xout);
                    out = $rh.createReply();
                    com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper.write (out, $result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply ();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply ();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
            }
                

        // GUID getGUID ( )

            case 6:  // ExtOuts_ConfigDef/getGUID
            {

                // No user exceptions are declared for getGUID, getOwner and validate, so these
                // three cases have no try block and write their result directly.
                String $result = null;
                $result = this.getGUID ();
                out = $rh.createReply();
                // The GUID is sent as a plain IDL string.
                out.write_string ($result);
                break;
            }
                

        // DataSourceDef getOwner ( )

            case 7:  // ExtOuts_ConfigDef/getOwner
            {

                com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = null;
                $result = this.getOwner ();
                out = $rh.createReply();
                // The owner is marshalled by the DataSourceDef helper.
                com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write (out, $result);
                break;
            }
                

        // boolean validate ( in boolean log )

            case 8:  // ExtOuts_ConfigDef/validate
            {

                // log is the only argument and is passed straight to validate; the boolean it
                // returns becomes the reply.
                boolean log = in.read_boolean ();

                boolean $result = (boolean)false;
                $result = this.validate (log);
                out = $rh.createReply();
                out.write_boolean ($result);
                break;
            }
                

        // void subscribe ( in CallbackObjDef callback , in StatusBitList observerTypes )

            case 9:  // ExtOuts_ConfigDef/subscribe
            {

                try {
                    // The callback reference comes before the StatusBitList, which is read as an
                    // array of shorts, matching the subscribe signature.
                    com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
                    short[] observerTypes = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);

                    this.subscribe (callback, observerTypes);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex) {
                    // subscribe declares only BadObserveTypeException, so DataException and
                    // NotStopped are not mapped to exception replies in this case.
                    out = $rh.createExceptionReply ();
                    com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, $ex);
                }
                break;
            }
                

            // Reachable only if a table entry has no case; the call is treated like an unknown
            // operation name.
            default:
                throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        // Either the normal reply or the exception reply built in the chosen case.
        return out;
    } // _invoke

    // Type-specific CORBA::Object operations
    private static String[] __ids =  {
            "IDL:ARM11_ETM_ConfigM/ExtOuts_ConfigDef:1.0",
            "IDL:ARM_ConfigM/ARM_ETM_ExtOuts_ConfigDef:1.0",
            "IDL:ConfigM/ConfigDef:1.0",
            "IDL:ObserveM/RegisterDef:1.0"};

    public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
    {
        // Returns a copy so the shared array cannot be altered through it; poa and objectId are
        // ignored, so every servant of this class reports the same four ids, starting with its own
        // interface.
        return (String[])__ids.clone ();
    }

    public ExtOuts_ConfigDef _this()
    {
        // Obtains a reference to this servant through the inherited _this_object and narrows it
        // with ExtOuts_ConfigDefHelper, so callers get the typed interface.
        return ExtOuts_ConfigDefHelper.narrow(super._this_object());
    }

    public ExtOuts_ConfigDef _this(org.omg.CORBA.ORB orb)
    {
        // Variant that takes an explicit ORB and passes it on to _this_object.
        return ExtOuts_ConfigDefHelper.narrow(super._this_object(orb));
    }

} // class ExtOuts_ConfigDefPOA
