/*
 * Dispatches incoming requests for NexusPortController_ConfigDef to a servant subclass, which
 * supplies the operations; the ORB calls _invoke with each request's operation name and argument
 * stream. _invoke looks the name up in the static _methods table and switches on the number. It
 * then decodes the arguments in declared order, calls the matching abstract operation, and writes
 * the result into a reply obtained from the ResponseHandler. Declared user exceptions are caught
 * and written into an exception reply instead, while any other exception leaves _invoke. __ids
 * lists the repository IDs the servant reports, and both _this methods narrow the servant's
 * reference through the Helper.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Generated from IDL interface "NexusPortController_ConfigDef"
 */

public abstract class NexusPortController_ConfigDefPOA
    extends Servant
    implements NexusPortController_ConfigDefOperations,InvokeHandler
{
    /**
     * Maps each operation name a client may send to the case label that handles it in _invoke. It
     * is filled once by the static initializer and only read afterwards. Names are matched
     * exactly, including case, so adding an operation means a new entry here and a case with the
     * same number below.
     */
    private static java.util.Hashtable  _methods = new java.util.Hashtable();

    static {
        // Indexes 0 to 21 pair each attribute's setter (even) with its getter (the next odd
        // number), for example setTSS 4 and getTSS 5.
        _methods.put("setSEN", new java.lang.Integer(0));
        _methods.put("getSEN", new java.lang.Integer(1));
        _methods.put("setTEN", new java.lang.Integer(2));
        _methods.put("getTEN", new java.lang.Integer(3));
        _methods.put("setTSS", new java.lang.Integer(4));
        _methods.put("getTSS", new java.lang.Integer(5));
        _methods.put("setTSE", new java.lang.Integer(6));
        _methods.put("getTSE", new java.lang.Integer(7));
        _methods.put("setTSM", new java.lang.Integer(8));
        _methods.put("getTSM", new java.lang.Integer(9));
        _methods.put("setTSCE", new java.lang.Integer(10));
        _methods.put("getTSCE", new java.lang.Integer(11));
        _methods.put("setOPC", new java.lang.Integer(12));
        _methods.put("getOPC", new java.lang.Integer(13));
        _methods.put("setMCKEN", new java.lang.Integer(14));
        _methods.put("getMCKEN", new java.lang.Integer(15));
        _methods.put("setMCKDIV", new java.lang.Integer(16));
        _methods.put("getMCKDIV", new java.lang.Integer(17));
        _methods.put("setMSC", new java.lang.Integer(18));
        _methods.put("getMSC", new java.lang.Integer(19));
        _methods.put("setDDREN", new java.lang.Integer(20));
        _methods.put("getDDREN", new java.lang.Integer(21));
        // Entries 22 to 25 are single operations, and their cases differ from the pairs above in
        // which exceptions they turn into replies.
        _methods.put("getGUID", new java.lang.Integer(22));
        _methods.put("getOwner", new java.lang.Integer(23));
        _methods.put("validate", new java.lang.Integer(24));
        _methods.put("subscribe", new java.lang.Integer(25));
    }

    /**
     * Returns the stream holding either the normal reply or an exception reply; the handler
     * creates that stream, so nothing is written before the operation has returned or thrown. For
     * a request named getTSS, the lookup yields 5, case 5 runs getTSS(), and its byte becomes the
     * reply body.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, ResponseHandler handler)
    {
        // Stays null until a case creates a reply; for an unknown operation BAD_OPERATION is
        // thrown before any stream is created.
        org.omg.CORBA.portable.OutputStream _output = null;
        // Hashtable.get returns null for a name that is not a key, which the next line turns into
        // BAD_OPERATION marked COMPLETED_MAYBE.
        java.lang.Integer tmpMethod = (java.lang.Integer)_methods.get(method);
        if (tmpMethod == null)
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        // The integer's value picks the case, and the name in each case's trailing comment has to
        // agree with the table entry carrying that number.
        switch (tmpMethod.intValue())
        {
               case 0: // setSEN
               {
                   // Only DataException and NotStopped are converted into exception replies here;
                   // any other exception, including one from reading the argument, propagates out
                   // of _invoke.
                   try {
                       // Arguments must be read before the operation is called and in the order
                       // the client wrote them; this operation takes one boolean.
                       boolean sen = _input.read_boolean();
                       setSEN(sen);
                       // The reply is created only after setSEN returns, so a thrown user
                       // exception never leaves a started normal reply behind; a setter's reply
                       // carries no body.
                       _output = handler.createReply();
                   } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                       // The exception body has to be written into the stream that
                       // createExceptionReply returns, which is why that stream is created before
                       // the Helper writes the exception.
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_output,ex);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                       // NotStopped is answered the same way through its own Helper; each
                       // operation from 0 to 21 catches exactly these two exceptions, getters
                       // included.
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(_output,ex);
                   }
                   break;
               }

               case 1: // getSEN
               {
                   try {
                       // The initial false is always overwritten when getSEN returns; if it
                       // throws, the catch blocks write the exception and this value is never
                       // sent.
                       boolean _result = false;
                       _result = getSEN();
                    _output = handler.createReply();
                    // The result follows the reply header that createReply produced, encoded as
                    // one CORBA boolean.
                    _output.write_boolean(_result);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_output,ex);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(_output,ex);
                   }
                   break;
               }

               case 2: // setTEN
               {
                   try {
                       // Same shape as setSEN: one boolean read, one call, an empty reply.
                       boolean ten = _input.read_boolean();
                       setTEN(ten);
                       _output = handler.createReply();
                   } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_output,ex);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(_output,ex);
                   }
                   break;
               }

               case 3: // getTEN
               {
                   try {
                       boolean _result = false;
                       _result = getTEN();
                    _output = handler.createReply();
                    _output.write_boolean(_result);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_output,ex);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(_output,ex);
                   }
                   break;
               }

               case 4: // setTSS
               {
                   try {
                       // The TrigBits argument is decoded by TrigBitsHelper into a Java byte.
                       byte tss = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.TrigBitsHelper.read(_input);
                       setTSS(tss);
                       _output = handler.createReply();
                   } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_output,ex);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(_output,ex);
                   }
                   break;
               }

               case 5: // getTSS
               {
                   try {
                       byte _result = (byte) 0;
                       _result = getTSS();
                    _output = handler.createReply();
                    // getTSS's reply is written with write_octet directly rather than through
                    // TrigBitsHelper, so the byte the operation returns is sent unchanged as one
                    // octet.
                    _output.write_octet(_result);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_output,ex);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(_output,ex);
                   }
                   break;
               }

               case 6: // setTSE
               {
                   try {
                       // setTSE decodes its argument with the same TrigBitsHelper as setTSS and
                       // passes the byte to setTSE.
                       byte tss = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.TrigBitsHelper.read(_input);
                       setTSE(tss);
                       _output = handler.createReply();
                   } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_output,ex);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(_output,ex);
                   }
                   break;
               }

               case 7: // getTSE
               {
                   try {
                       byte _result = (byte) 0;
                       _result = getTSE();
                    _output = handler.createReply();
                    // Like getTSS, the TSE value is returned as a single octet.
                    _output.write_octet(_result);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_output,ex);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(_output,ex);
                   }
                   break;
               }

               case 8: // setTSM
               {
                   try {
                       // setTSM and setTSCE each take one boolean and reply with no body.
                       boolean tsm = _input.read_boolean();
                       setTSM(tsm);
                       _output = handler.createReply();
                   } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_output,ex);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(_output,ex);
                   }
                   break;
               }

               case 9: // getTSM
               {
                   try {
                       boolean _result = false;
                       // getTSM and getTSCE return their booleans the same way as getSEN.
                       _result = getTSM();
                    _output = handler.createReply();
                    _output.write_boolean(_result);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_output,ex);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(_output,ex);
                   }
                   break;
               }

               case 10: // setTSCE
               {
                   try {
                       boolean tsce = _input.read_boolean();
                       setTSCE(tsce);
                       _output = handler.createReply();
                   } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_output,ex);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(_output,ex);
                   }
                   break;
               }

               case 11: // getTSCE
               {
                   try {
                       boolean _result = false;
                       _result = getTSCE();
                    _output = handler.createReply();
                    _output.write_boolean(_result);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_output,ex);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(_output,ex);
                   }
                   break;
               }

               case 12: // setOPC
               {
                   try {
                       // The OPCMode argument is decoded wholly by OPCModeHelper; this class does
                       // not look at its encoding.
                       com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCMode opc = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCModeHelper.read(_input);
                       setOPC(opc);
                       _output = handler.createReply();
                   } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_output,ex);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(_output,ex);
                   }
                   break;
               }

               case 13: // getOPC
               {
                   try {
                       // null is only a placeholder until getOPC returns. The returned value is
                       // written back through OPCModeHelper, the same Helper setOPC reads with, so
                       // a value takes the same encoding in both directions.
                       com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCMode _result = null;
                       _result = getOPC();
                    _output = handler.createReply();
                    com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCModeHelper.write(_output,_result);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_output,ex);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(_output,ex);
                   }
                   break;
               }

               case 14: // setMCKEN
               {
                   try {
                       // setMCKEN, setMSC and setDDREN follow the one-boolean setter pattern of
                       // setSEN.
                       boolean mcken = _input.read_boolean();
                       setMCKEN(mcken);
                       _output = handler.createReply();
                   } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_output,ex);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(_output,ex);
                   }
                   break;
               }

               case 15: // getMCKEN
               {
                   try {
                       boolean _result = false;
                       // getMCKEN, getMSC and getDDREN likewise send one boolean after the reply
                       // header.
                       _result = getMCKEN();
                    _output = handler.createReply();
                    _output.write_boolean(_result);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_output,ex);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(_output,ex);
                   }
                   break;
               }

               case 16: // setMCKDIV
               {
                   try {
                       // MCKDiv is decoded by MCKDivHelper, the same Helper getMCKDIV writes with,
                       // so the value travels in one form in both directions.
                       com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv mck_div = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDivHelper.read(_input);
                       setMCKDIV(mck_div);
                       _output = handler.createReply();
                   } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_output,ex);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(_output,ex);
                   }
                   break;
               }

               case 17: // getMCKDIV
               {
                   try {
                       // As with getOPC, the null placeholder is replaced by getMCKDIV's result
                       // before MCKDivHelper writes it.
                       com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv _result = null;
                       _result = getMCKDIV();
                    _output = handler.createReply();
                    com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDivHelper.write(_output,_result);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_output,ex);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(_output,ex);
                   }
                   break;
               }

               case 18: // setMSC
               {
                   try {
                       boolean msc = _input.read_boolean();
                       setMSC(msc);
                       _output = handler.createReply();
                   } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_output,ex);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(_output,ex);
                   }
                   break;
               }

               case 19: // getMSC
               {
                   try {
                       boolean _result = false;
                       _result = getMSC();
                    _output = handler.createReply();
                    _output.write_boolean(_result);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_output,ex);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(_output,ex);
                   }
                   break;
               }

               case 20: // setDDREN
               {
                   try {
                       boolean ddr = _input.read_boolean();
                       setDDREN(ddr);
                       _output = handler.createReply();
                   } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_output,ex);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(_output,ex);
                   }
                   break;
               }

               case 21: // getDDREN
               {
                   try {
                       boolean _result = false;
                       _result = getDDREN();
                    _output = handler.createReply();
                    _output.write_boolean(_result);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_output,ex);
                   } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(_output,ex);
                   }
                   break;
               }

               case 22: // getGUID
               {
                    // getGUID has no try block, so any exception it throws leaves _invoke instead
                    // of being written as an exception reply.
                    String _result = null;
                    // The result is sent as returned; no null check is made before write_string.
                    _result = getGUID();
                    _output = handler.createReply();
                    _output.write_string(_result);
                    break;
               }

               case 23: // getOwner
               {
                    // getOwner also catches nothing; its DataSourceDef result is marshalled by
                    // DataSourceDefHelper after the reply header.
                    com.elnerix.analysis.stubs.DataSourceM.DataSourceDef _result = null;
                    _result = getOwner();
                    _output = handler.createReply();
                    com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write(_output,_result);
                    break;
               }

               case 24: // validate
               {
                   // validate reads its boolean log flag first, then calls validate and sends the
                   // boolean it returns; like getGUID and getOwner, it catches no exception.
                   boolean log = _input.read_boolean();
                    boolean _result = false;
                    _result = validate(log);
                    _output = handler.createReply();
                    _output.write_boolean(_result);
                    break;
               }

               case 25: // subscribe
               {
                   try {
                       // The callback is read before the status-bit list because the client writes
                       // them in that order; swapping the two reads would misparse the stream.
                       com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read(_input);
                       // StatusBitListHelper yields the observer types as a short array, and no
                       // check of its length or values happens here.
                       short[] observerTypes = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read(_input);
                    // subscribe returns nothing, so its normal reply has no body.
                    subscribe(callback,observerTypes);
                    _output = handler.createReply();
                   } catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException ex) {
                       // subscribe is the only operation whose handled exception is
                       // BadObserveTypeException; DataException and NotStopped are not caught in
                       // this case.
                       _output = handler.createExceptionReply();
                       com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write(_output,ex);
                   }
                   break;
               }

            default:
                // Reached only for a number in _methods that has no case here; it raises the same
                // BAD_OPERATION as an unknown name.
                throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        // Every case that finishes normally has assigned _output from createReply or
        // createExceptionReply, so the returned stream is non-null on this path.
        return _output;
    }

    /**
     * The first ID is the one NexusPortController_ConfigDefHelper.id() returns, and the others are
     * further IDs the servant also claims. The servant's default _is_a answers from this list.
     */
    private static String[] __ids = {
        "IDL:SC3400_ConfigM/NexusPortController_ConfigDef:1.0", "IDL:SC_ConfigM/NexusPortController_ConfigDef:1.0", "IDL:Nexus_ConfigM/NexusPortController_ConfigDef:1.0", "IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0"};

    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        // Returns a copy so a caller cannot change the shared static array; the poa and objectId
        // arguments do not affect the result.
        return (String[])__ids.clone();
    }

    public NexusPortController_ConfigDef _this()
    {
        // _this_object obtains a reference for this servant through the POA. narrow then turns it
        // into the typed interface, throwing BAD_PARAM if the reference does not report this
        // type's ID.
        return NexusPortController_ConfigDefHelper.narrow(super._this_object());
    }

    public NexusPortController_ConfigDef _this(org.omg.CORBA.ORB orb)
    {
        // Same as _this(), but the servant is first associated with the given ORB, so it can be
        // called before the servant has been connected to any ORB.
        return NexusPortController_ConfigDefHelper.narrow(super._this_object(orb));
    }


}
