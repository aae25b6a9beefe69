/*
 * Server-side skeleton for the external input selector configuration object. The ORB calls _invoke
 * with an operation name, which is looked up in a static table to get a case number. The arguments
 * are then read from the request stream and the matching operation, implemented by a subclass, is
 * called on this servant. Either the result or a declared user exception is written to a reply
 * stream taken from the response handler. The repository id list tells the ORB which interfaces
 * the servant supports, and _this turns the servant into a typed object reference.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

/**
*
* IDL definition of Extern Input Selector Configuration
 				control interface


*
* @ingroup idlDef
*/
public abstract class ExtInsSels_ConfigDefPOA extends org.omg.PortableServer.Servant
        implements ExtInsSels_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{

    /**
     * Maps each operation name the ORB may deliver to its case number in _invoke; eight entries
     * are filled once in the static block, so any name added here needs a case with the same
     * number in the switch below.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();
    static
    {
        _methods.put ("setSel1", new java.lang.Integer (0));
        _methods.put ("getSel1", new java.lang.Integer (1));
        _methods.put ("setSel2", new java.lang.Integer (2));
        _methods.put ("getSel2", new java.lang.Integer (3));
        _methods.put ("getGUID", new java.lang.Integer (4));
        _methods.put ("getOwner", new java.lang.Integer (5));
        _methods.put ("validate", new java.lang.Integer (6));
        _methods.put ("subscribe", new java.lang.Integer (7));
    }

    public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                                        org.omg.CORBA.portable.InputStream in,
                                                        org.omg.CORBA.portable.ResponseHandler $rh)
    {
        org.omg.CORBA.portable.OutputStream out = null;
        // Names are exact, case-sensitive keys, so a request for "setsel1" finds no entry and gets
        // null.
        java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
        // An unknown operation is rejected with BAD_OPERATION before any argument is read from the
        // request stream.
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        switch (__method.intValue ())
        {

        // void setSel1 ( in long val )

            case 0:  // ExtInsSels_ConfigDef/setSel1
            {

                try {
                    // The single IDL long argument maps to a Java int and has to be read before
                    // the operation runs.
                    int val = in.read_long ();

                    this.setSel1 (val);
                    // The reply is created only after setSel1 returns normally; for a void
                    // operation it carries no body.
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    // DataException and NotStopped, the user exceptions declared for this
                    // operation, become an exception reply written by the exception's own helper,
                    // so the client sees the same typed exception; any other exception is not
                    // caught here.
                    out = $rh.createExceptionReply ();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply ();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
            }
                

        // long getSel1 ( )

            case 1:  // ExtInsSels_ConfigDef/getSel1
            {

                try {
                    // The initial 0 is always overwritten by the call; if getSel1 throws, no
                    // normal reply is built and no value is sent.
                    int $result = (int)0;
                    $result = this.getSel1 ();
                    out = $rh.createReply();
                    // The value is written only after createReply, so it follows the reply header
                    // in the stream.
                    out.write_long ($result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply ();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply ();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
            }
                

        // void setSel2 ( in long val )

            case 2:  // ExtInsSels_ConfigDef/setSel2
            {

                try {
                    // Same layout as setSel1: one long in, no reply body, and the same two mapped
                    // exceptions.
                    int val = in.read_long ();

                    this.setSel2 (val);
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
                

        // long getSel2 ( )

            case 3:  // ExtInsSels_ConfigDef/getSel2
            {

                try {
                    int $result = (int)0;
                    $result = this.getSel2 ();
                    out = $rh.createReply();
                    out.write_long ($result);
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

            case 4:  // ExtInsSels_ConfigDef/getGUID
            {

                // getGUID, getOwner and validate declare no user exceptions, so these cases have
                // no try block and write their result directly.
                String $result = null;
                $result = this.getGUID ();
                out = $rh.createReply();
                // The GUID is sent as a plain IDL string.
                out.write_string ($result);
                break;
            }
                

        // DataSourceDef getOwner ( )

            case 5:  // ExtInsSels_ConfigDef/getOwner
            {

                com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = null;
                $result = this.getOwner ();
                out = $rh.createReply();
                // The owner is marshalled by the DataSourceDef helper.
                com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write (out, $result);
                break;
            }
                

        // boolean validate ( in boolean log )

            case 6:  // ExtInsSels_ConfigDef/validate
            {

                // The boolean log flag is the only argument; the boolean that validate returns
                // becomes the reply body.
                boolean log = in.read_boolean ();

                boolean $result = (boolean)false;
                $result = this.validate (log);
                out = $rh.createReply();
                out.write_boolean ($result);
                break;
            }
                

        // void subscribe ( in CallbackObjDef callback , in StatusBitList observerTypes )

            case 7:  // ExtInsSels_ConfigDef/subscribe
            {

                try {
                    // The callback reference is read first and the status-bit list, an array of
                    // shorts, second, matching the subscribe parameter order; reading them the
                    // other way round would misread the stream.
                    com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
                    short[] observerTypes = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);

                    this.subscribe (callback, observerTypes);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex) {
                    // Only BadObserveTypeException is declared for subscribe, so it is the only
                    // exception turned into an exception reply here.
                    out = $rh.createExceptionReply ();
                    com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, $ex);
                }
                break;
            }
                

            // Reached only if the table holds a number with no case; the call is rejected the same
            // way as an unknown name.
            default:
                throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        // Holds either the normal reply or the exception reply built in the chosen case.
        return out;
    } // _invoke

    // Type-specific CORBA::Object operations
    private static String[] __ids =  {
            "IDL:ARM11_ETM_ConfigM/ExtInsSels_ConfigDef:1.0",
            "IDL:ARM_ConfigM/ARM_ETM_ExtInsSels_ConfigDef:1.0",
            "IDL:ConfigM/ConfigDef:1.0",
            "IDL:ObserveM/RegisterDef:1.0"};

    public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
    {
        // A copy is returned so the shared id array cannot be changed through it; poa and objectId
        // are not used, so every servant of this class reports the same four ids, with its own
        // interface first.
        return (String[])__ids.clone ();
    }

    public ExtInsSels_ConfigDef _this()
    {
        // Gets a reference for this servant through the inherited _this_object and narrows it with
        // the helper to the typed interface.
        return ExtInsSels_ConfigDefHelper.narrow(super._this_object());
    }

    public ExtInsSels_ConfigDef _this(org.omg.CORBA.ORB orb)
    {
        // Same, but passes the given ORB on to _this_object.
        return ExtInsSels_ConfigDefHelper.narrow(super._this_object(orb));
    }

} // class ExtInsSels_ConfigDefPOA
