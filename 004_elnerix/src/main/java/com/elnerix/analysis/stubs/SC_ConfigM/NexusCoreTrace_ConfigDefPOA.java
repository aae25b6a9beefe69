/*
 * Serves remote calls for the NexusCoreTrace_ConfigDef CORBA interface and passes each one to an
 * abstract operation that a concrete subclass supplies. The ORB gives _invoke an operation name,
 * an input stream holding the marshalled arguments and a response handler. _invoke looks the name
 * up in the static methods table and switches on the index it gets. The chosen case reads the
 * arguments in order, calls the matching operation on this servant, and writes either the return
 * value or a caught user exception into the reply. The static ids array feeds _all_interfaces, and
 * the two _this methods turn the servant into a typed object reference.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

import org.omg.PortableServer.POA;


/**
 * Subclasses must implement every method of NexusCoreTrace_ConfigDefOperations. This class
 * supplies only the request dispatch, through InvokeHandler, and the POA hooks. All its fields are
 * static, so an instance carries no state of its own beyond what the Servant base class keeps.
 */
public abstract class NexusCoreTrace_ConfigDefPOA extends org.omg.PortableServer.Servant
    implements com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefOperations, 
    org.omg.CORBA.portable.InvokeHandler
{

     // Maps each operation name to its dispatch index in _invoke
     private static java.util.Hashtable methods = new java.util.Hashtable ();

     /**
      * Runs once when the class loads, so the table is complete before any request can reach
      * _invoke, and after that it is only read. Indices run without gaps from 0 to 55, and each
      * must equal a case label in _invoke. An operation added to the interface therefore needs
      * both a put here and a case with the same number, or its requests fail. Keys are matched by
      * exact, case-sensitive String equality.
      */
     static
   {
         // The SC_ConfigM set/get pairs take consecutive indices, with the setter on the even
         // number and the getter on the following odd one. For example, setSEN is 0 and getSEN is
         // 1, and the pattern runs up to setWMD 50 and getWMD 51.
         methods.put ("setSEN", new java.lang.Integer (0));
         methods.put ("getSEN", new java.lang.Integer (1));
         methods.put ("setVEN", new java.lang.Integer (2));
         methods.put ("getVEN", new java.lang.Integer (3));
         methods.put ("setEOC", new java.lang.Integer (4));
         methods.put ("getEOC", new java.lang.Integer (5));
         methods.put ("setWEN", new java.lang.Integer (6));
         methods.put ("getWEN", new java.lang.Integer (7));
         methods.put ("setOVC", new java.lang.Integer (8));
         methods.put ("getOVC", new java.lang.Integer (9));
         methods.put ("setEIC", new java.lang.Integer (10));
         methods.put ("getEIC", new java.lang.Integer (11));
         methods.put ("setTM", new java.lang.Integer (12));
         methods.put ("getTM", new java.lang.Integer (13));
         methods.put ("setEWC", new java.lang.Integer (14));
         methods.put ("getEWC", new java.lang.Integer (15));
         methods.put ("setUBA", new java.lang.Integer (16));
         methods.put ("getUBA", new java.lang.Integer (17));
         // The PTS, PTE, DTS and DTE names appear twice, with suffix 1 at indices 18 to 25 and
         // suffix 2 at 26 to 33. Each name is its own key, so the two groups dispatch to separate
         // cases.
         methods.put ("setPTS1", new java.lang.Integer (18));
         methods.put ("getPTS1", new java.lang.Integer (19));
         methods.put ("setPTE1", new java.lang.Integer (20));
         methods.put ("getPTE1", new java.lang.Integer (21));
         methods.put ("setDTS1", new java.lang.Integer (22));
         methods.put ("getDTS1", new java.lang.Integer (23));
         methods.put ("setDTE1", new java.lang.Integer (24));
         methods.put ("getDTE1", new java.lang.Integer (25));
         methods.put ("setPTS2", new java.lang.Integer (26));
         methods.put ("getPTS2", new java.lang.Integer (27));
         methods.put ("setPTE2", new java.lang.Integer (28));
         methods.put ("getPTE2", new java.lang.Integer (29));
         methods.put ("setDTS2", new java.lang.Integer (30));
         methods.put ("getDTS2", new java.lang.Integer (31));
         methods.put ("setDTE2", new java.lang.Integer (32));
         methods.put ("getDTE2", new java.lang.Integer (33));
         // The entries from setRWT to getDTEA are the channel-scoped operations. Their cases in
         // _invoke read a Channel argument before anything else.
         methods.put ("setRWT", new java.lang.Integer (34));
         methods.put ("getRWT", new java.lang.Integer (35));
         methods.put ("setRC", new java.lang.Integer (36));
         methods.put ("getRC", new java.lang.Integer (37));
         methods.put ("setDTSA", new java.lang.Integer (38));
         methods.put ("getDTSA", new java.lang.Integer (39));
         methods.put ("setDTEA", new java.lang.Integer (40));
         methods.put ("getDTEA", new java.lang.Integer (41));
         methods.put ("setPID", new java.lang.Integer (42));
         methods.put ("getPID", new java.lang.Integer (43));
         methods.put ("setDID", new java.lang.Integer (44));
         methods.put ("getDID", new java.lang.Integer (45));
         methods.put ("setPMSK", new java.lang.Integer (46));
         methods.put ("getPMSK", new java.lang.Integer (47));
         methods.put ("setPRIV", new java.lang.Integer (48));
         methods.put ("getPRIV", new java.lang.Integer (49));
         methods.put ("setWMD", new java.lang.Integer (50));
         methods.put ("getWMD", new java.lang.Integer (51));
         // Indices 52 to 55 belong to operations from the ConfigM/ConfigDef and
         // ObserveM/RegisterDef interfaces. That is why their case comments in _invoke carry those
         // interface paths and not SC_ConfigM. getGUID and getOwner have no setter partner, so
         // from here on the even/odd pairing no longer holds.
         methods.put ("getGUID", new java.lang.Integer (52));
         methods.put ("getOwner", new java.lang.Integer (53));
         methods.put ("validate", new java.lang.Integer (54));
         methods.put ("subscribe", new java.lang.Integer (55));
   }

     /**
      * Lists the CORBA repository IDs, with the most-derived interface first, followed by the two
      * base interfaces whose operations _invoke also dispatches. The standard Servant type check
      * behind is_a consults this list through _all_interfaces. A client asking whether the object
      * is a ConfigM/ConfigDef is therefore answered yes.
      */
     private static String [] ids =
   {
         "IDL:SC_ConfigM/NexusCoreTrace_ConfigDef:1.0",
         "IDL:ConfigM/ConfigDef:1.0",
         "IDL:ObserveM/RegisterDef:1.0"
   };

     /**
      * Returns the stream for the ORB to send back. On success it comes from $rh.createReply; when
      * the operation throws a user exception that the case catches, it comes from
      * $rh.createExceptionReply. Arguments are read from in strictly in parameter order, because
      * the stream is sequential and the caller marshalled them in that same order. An unknown name
      * throws BAD_OPERATION instead of returning.
      */
     @Override
     public org.omg.CORBA.portable.OutputStream _invoke (String $method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh)
   {
        // Each case assigns this before its break, in both the try path and every catch path. Any
        // other path leaves _invoke by throwing.
        org.omg.CORBA.portable.OutputStream out = null;
        // A name missing from the table yields null here. That covers a request for an operation
        // this interface lacks, a misspelt name such as "getSen", and an operation whose put is
        // missing from the static block.
        java.lang.Integer __method = (java.lang.Integer)methods.get ($method);
        // The BAD_OPERATION system exception, with minor code 0, goes back to the caller. At this
        // point nothing has been read from in and nothing has been invoked on the servant.
        if (__method == null)
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        // Example trace: a request named "getRWT" maps to 35. Case 35 reads one Channel from in,
        // calls getRWT with it, creates the normal reply and writes the byte result as a single
        // octet.
        switch (__method.intValue ())
     {

           // In the setter pattern, the single argument is read, the operation runs, and only then
           // is the normal reply created. Its body stays empty because setSEN returns nothing. If
           // setSEN throws, no normal reply has been started, and the catch builds an exception
           // reply instead.
           case 0:  // SC_ConfigM/NexusCoreTrace_ConfigDef/setSEN
       {
                try {
                    // read_boolean consumes exactly one boolean from in. This must be the only
                    // read, since setSEN has one parameter.
                    boolean that_sen = in.read_boolean ();
                    this.setSEN (that_sen);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    // The exception reply is created first so that the helper on the next line has
                    // a stream to write the exception into. The client then sees a DataException,
                    // not a normal reply.
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    // NotStopped is handled the same way as DataException, through its own helper.
                    // These two catches are the only user exceptions the SC_ConfigM cases report;
                    // any other exception leaves _invoke and is left to the ORB that called it.
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // In the getter pattern, the value is fetched before the reply exists. If getSEN
           // throws, the client receives only the exception reply, and the initial false is never
           // sent.
           case 1:  // SC_ConfigM/NexusCoreTrace_ConfigDef/getSEN
       {
                try {
                    boolean $result = false;
                    $result = this.getSEN ();
                    // The reply is created after the call and before the write, because
                    // write_boolean needs a stream to append to.
                    out = $rh.createReply();
                    out.write_boolean ($result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // Has the same boolean setter shape as setSEN: one read_boolean, the call, then an
           // empty normal reply.
           case 2:  // SC_ConfigM/NexusCoreTrace_ConfigDef/setVEN
       {
                try {
                    boolean that_ven = in.read_boolean ();
                    this.setVEN (that_ven);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // Mirrors getSEN for the VEN flag, replying with one boolean.
           case 3:  // SC_ConfigM/NexusCoreTrace_ConfigDef/getVEN
       {
                try {
                    boolean $result = false;
                    $result = this.getVEN ();
                    out = $rh.createReply();
                    out.write_boolean ($result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // EVTOCtrl is a constructed type, so EVTOCtrlHelper.read unmarshals it from in. Its
           // layout on the wire must match what the client wrote for the value to arrive intact.
           case 4:  // SC_ConfigM/NexusCoreTrace_ConfigDef/setEOC
       {
                try {
                    com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTOCtrl that_eoc = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTOCtrlHelper.read (in);
                    this.setEOC (that_eoc);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // Whatever getEOC returns is passed to EVTOCtrlHelper.write without any check in this
           // method.
           case 5:  // SC_ConfigM/NexusCoreTrace_ConfigDef/getEOC
       {
                try {
                    com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTOCtrl $result = null;
                    $result = this.getEOC ();
                    out = $rh.createReply();
                    com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTOCtrlHelper.write (out, $result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // Has the same boolean setter shape as setSEN, applied to setWEN.
           case 6:  // SC_ConfigM/NexusCoreTrace_ConfigDef/setWEN
       {
                try {
                    boolean that_wen = in.read_boolean ();
                    this.setWEN (that_wen);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // Replies with the single boolean that getWEN returns.
           case 7:  // SC_ConfigM/NexusCoreTrace_ConfigDef/getWEN
       {
                try {
                    boolean $result = false;
                    $result = this.getWEN ();
                    out = $rh.createReply();
                    out.write_boolean ($result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // OVCCtrl, like EVTOCtrl, is unmarshalled through its helper and not through a
           // primitive read on in.
           case 8:  // SC_ConfigM/NexusCoreTrace_ConfigDef/setOVC
       {
                try {
                    com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.OVCCtrl that_ovc = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.OVCCtrlHelper.read (in);
                    this.setOVC (that_ovc);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // Writes the OVCCtrl result with OVCCtrlHelper, the counterpart of the read in case 8.
           case 9:  // SC_ConfigM/NexusCoreTrace_ConfigDef/getOVC
       {
                try {
                    com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.OVCCtrl $result = null;
                    $result = this.getOVC ();
                    out = $rh.createReply();
                    com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.OVCCtrlHelper.write (out, $result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // EVTICtrl follows the same helper-based read as EVTOCtrl in case 4. setEIC receives
           // the unmarshalled value.
           case 10:  // SC_ConfigM/NexusCoreTrace_ConfigDef/setEIC
       {
                try {
                    com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTICtrl that_eic = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTICtrlHelper.read (in);
                    this.setEIC (that_eic);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // Writes the EVTICtrl result with EVTICtrlHelper after the reply is created.
           case 11:  // SC_ConfigM/NexusCoreTrace_ConfigDef/getEIC
       {
                try {
                    com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTICtrl $result = null;
                    $result = this.getEIC ();
                    out = $rh.createReply();
                    com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTICtrlHelper.write (out, $result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // TraceBitsHelper.read yields a Java byte, which setTM receives directly.
           case 12:  // SC_ConfigM/NexusCoreTrace_ConfigDef/setTM
       {
                try {
                    byte that_tm = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.TraceBitsHelper.read (in);
                    this.setTM (that_tm);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // The starting value of 0 is overwritten by getTM before anything is written. It is
           // never sent on its own, because a throw from getTM skips the write.
           case 13:  // SC_ConfigM/NexusCoreTrace_ConfigDef/getTM
       {
                try {
                    byte $result = (byte)0;
                    $result = this.getTM ();
                    out = $rh.createReply();
                    // write_octet sends the byte's eight bits unchanged. A getTM result of -16
                    // goes out as the octet 240 (0xF0), so the sign matters only on the Java side.
                    out.write_octet ($result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // The argument is read through EVTOBitsHelper, while getEWC in case 15 writes its byte
           // result with a plain write_octet.
           case 14:  // SC_ConfigM/NexusCoreTrace_ConfigDef/setEWC
       {
                try {
                    byte that_ewc = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTOBitsHelper.read (in);
                    this.setEWC (that_ewc);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // Replies with one octet holding the byte that getEWC returns.
           case 15:  // SC_ConfigM/NexusCoreTrace_ConfigDef/getEWC
       {
                try {
                    byte $result = (byte)0;
                    $result = this.getEWC ();
                    out = $rh.createReply();
                    out.write_octet ($result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // The Address type is a byte array read through AddressHelper. Its length is whatever
           // the helper decodes from the stream, and this method checks neither that length nor
           // the contents before setUBA sees them.
           case 16:  // SC_ConfigM/NexusCoreTrace_ConfigDef/setUBA
       {
                try {
                    byte that_uba[] = com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper.read (in);
                    this.setUBA (that_uba);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // The array that getUBA returns goes straight to AddressHelper.write, with no length
           // check in this method.
           case 17:  // SC_ConfigM/NexusCoreTrace_ConfigDef/getUBA
       {
                try {
                    byte $result[] = null;
                    $result = this.getUBA ();
                    out = $rh.createReply();
                    com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper.write (out, $result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // Cases 18 to 25 read their argument through WPT1BitsHelper, and cases 26 to 33 through
           // WPT2BitsHelper. The getters in both groups write a plain octet, so the typed helpers
           // appear only on the incoming side.
           case 18:  // SC_ConfigM/NexusCoreTrace_ConfigDef/setPTS1
       {
                try {
                    byte that_pts = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WPT1BitsHelper.read (in);
                    this.setPTS1 (that_pts);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // Replies with the PTS1 byte as one octet.
           case 19:  // SC_ConfigM/NexusCoreTrace_ConfigDef/getPTS1
       {
                try {
                    byte $result = (byte)0;
                    $result = this.getPTS1 ();
                    out = $rh.createReply();
                    out.write_octet ($result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // Uses the same WPT1BitsHelper read as setPTS1. Only the target operation differs.
           case 20:  // SC_ConfigM/NexusCoreTrace_ConfigDef/setPTE1
       {
                try {
                    byte that_pte = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WPT1BitsHelper.read (in);
                    this.setPTE1 (that_pte);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // Replies with the byte that getPTE1 returns.
           case 21:  // SC_ConfigM/NexusCoreTrace_ConfigDef/getPTE1
       {
                try {
                    byte $result = (byte)0;
                    $result = this.getPTE1 ();
                    out = $rh.createReply();
                    out.write_octet ($result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // The DTS1 value is read with WPT1BitsHelper like the other suffix-1 setters.
           case 22:  // SC_ConfigM/NexusCoreTrace_ConfigDef/setDTS1
       {
                try {
                    byte that_dts = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WPT1BitsHelper.read (in);
                    this.setDTS1 (that_dts);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // Replies with the byte that getDTS1 returns.
           case 23:  // SC_ConfigM/NexusCoreTrace_ConfigDef/getDTS1
       {
                try {
                    byte $result = (byte)0;
                    $result = this.getDTS1 ();
                    out = $rh.createReply();
                    out.write_octet ($result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // The DTE1 value is read with WPT1BitsHelper and then handed to setDTE1.
           case 24:  // SC_ConfigM/NexusCoreTrace_ConfigDef/setDTE1
       {
                try {
                    byte that_dte = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WPT1BitsHelper.read (in);
                    this.setDTE1 (that_dte);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // Replies with the byte that getDTE1 returns.
           case 25:  // SC_ConfigM/NexusCoreTrace_ConfigDef/getDTE1
       {
                try {
                    byte $result = (byte)0;
                    $result = this.getDTE1 ();
                    out = $rh.createReply();
                    out.write_octet ($result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // The suffix-2 setters switch to WPT2BitsHelper. The local name that_pts is the same as
           // in case 18, but that variable lives only inside this case's block.
           case 26:  // SC_ConfigM/NexusCoreTrace_ConfigDef/setPTS2
       {
                try {
                    byte that_pts = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WPT2BitsHelper.read (in);
                    this.setPTS2 (that_pts);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // Replies with the byte that getPTS2 returns, written as one octet.
           case 27:  // SC_ConfigM/NexusCoreTrace_ConfigDef/getPTS2
       {
                try {
                    byte $result = (byte)0;
                    $result = this.getPTS2 ();
                    out = $rh.createReply();
                    out.write_octet ($result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // setPTE2 reads its byte with WPT2BitsHelper.
           case 28:  // SC_ConfigM/NexusCoreTrace_ConfigDef/setPTE2
       {
                try {
                    byte that_pte = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WPT2BitsHelper.read (in);
                    this.setPTE2 (that_pte);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // Replies with the byte that getPTE2 returns.
           case 29:  // SC_ConfigM/NexusCoreTrace_ConfigDef/getPTE2
       {
                try {
                    byte $result = (byte)0;
                    $result = this.getPTE2 ();
                    out = $rh.createReply();
                    out.write_octet ($result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // setDTS2 reads its byte with WPT2BitsHelper.
           case 30:  // SC_ConfigM/NexusCoreTrace_ConfigDef/setDTS2
       {
                try {
                    byte that_dts = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WPT2BitsHelper.read (in);
                    this.setDTS2 (that_dts);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // Replies with the byte that getDTS2 returns.
           case 31:  // SC_ConfigM/NexusCoreTrace_ConfigDef/getDTS2
       {
                try {
                    byte $result = (byte)0;
                    $result = this.getDTS2 ();
                    out = $rh.createReply();
                    out.write_octet ($result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // setDTE2 reads its byte with WPT2BitsHelper.
           case 32:  // SC_ConfigM/NexusCoreTrace_ConfigDef/setDTE2
       {
                try {
                    byte that_dte = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WPT2BitsHelper.read (in);
                    this.setDTE2 (that_dte);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // Replies with the byte that getDTE2 returns.
           case 33:  // SC_ConfigM/NexusCoreTrace_ConfigDef/getDTE2
       {
                try {
                    byte $result = (byte)0;
                    $result = this.getDTE2 ();
                    out = $rh.createReply();
                    out.write_octet ($result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // The channel-scoped cases 34 to 41 read the Channel first. The setters then read the
           // value, matching the parameter order of setRWT(ch, rwt). Swapping the two reads would
           // decode channel data as the RWT value.
           case 34:  // SC_ConfigM/NexusCoreTrace_ConfigDef/setRWT
       {
                try {
                    com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.Channel that_ch = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.ChannelHelper.read (in);
                    byte that_rwt = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.RWTBitsHelper.read (in);
                    this.setRWT (that_ch, that_rwt);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // Unlike the earlier getters, getRWT takes an argument. The Channel is read from in
           // before the call, and nothing else is read.
           case 35:  // SC_ConfigM/NexusCoreTrace_ConfigDef/getRWT
       {
                try {
                    com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.Channel that_ch = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.ChannelHelper.read (in);
                    byte $result = (byte)0;
                    $result = this.getRWT (that_ch);
                    out = $rh.createReply();
                    out.write_octet ($result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // The Channel is read first, then one boolean for RC, and both are passed to setRC in
           // that order.
           case 36:  // SC_ConfigM/NexusCoreTrace_ConfigDef/setRC
       {
                try {
                    com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.Channel that_ch = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.ChannelHelper.read (in);
                    boolean that_rc = in.read_boolean ();
                    this.setRC (that_ch, that_rc);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // Reads only the Channel, then replies with the boolean that getRC returns for it.
           case 37:  // SC_ConfigM/NexusCoreTrace_ConfigDef/getRC
       {
                try {
                    com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.Channel that_ch = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.ChannelHelper.read (in);
                    boolean $result = false;
                    $result = this.getRC (that_ch);
                    out = $rh.createReply();
                    out.write_boolean ($result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // The Channel is followed by an Address byte array read through AddressHelper, the same
           // type that setUBA takes.
           case 38:  // SC_ConfigM/NexusCoreTrace_ConfigDef/setDTSA
       {
                try {
                    com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.Channel that_ch = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.ChannelHelper.read (in);
                    byte that_dtsa[] = com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper.read (in);
                    this.setDTSA (that_ch, that_dtsa);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // Replies with the Address array that getDTSA returns for the given Channel.
           case 39:  // SC_ConfigM/NexusCoreTrace_ConfigDef/getDTSA
       {
                try {
                    com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.Channel that_ch = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.ChannelHelper.read (in);
                    byte $result[] = null;
                    $result = this.getDTSA (that_ch);
                    out = $rh.createReply();
                    com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper.write (out, $result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // The argument layout matches setDTSA, a Channel then an Address, but the values go to
           // setDTEA.
           case 40:  // SC_ConfigM/NexusCoreTrace_ConfigDef/setDTEA
       {
                try {
                    com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.Channel that_ch = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.ChannelHelper.read (in);
                    byte that_dtea[] = com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper.read (in);
                    this.setDTEA (that_ch, that_dtea);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // Replies with the Address array that getDTEA returns for the given Channel.
           case 41:  // SC_ConfigM/NexusCoreTrace_ConfigDef/getDTEA
       {
                try {
                    com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.Channel that_ch = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.ChannelHelper.read (in);
                    byte $result[] = null;
                    $result = this.getDTEA (that_ch);
                    out = $rh.createReply();
                    com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper.write (out, $result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // PIDTypeHelper.read yields a Java short, and getPID in case 43 writes the matching
           // value with write_short.
           case 42:  // SC_ConfigM/NexusCoreTrace_ConfigDef/setPID
       {
                try {
                    short that_pid = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.PIDTypeHelper.read (in);
                    this.setPID (that_pid);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // Replies with the short that getPID returns. write_short sends 16 bits, so values from
           // -32768 to 32767 pass unchanged.
           case 43:  // SC_ConfigM/NexusCoreTrace_ConfigDef/getPID
       {
                try {
                    short $result = (short)0;
                    $result = this.getPID ();
                    out = $rh.createReply();
                    out.write_short ($result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // DIDTypeHelper.read yields the short that setDID receives.
           case 44:  // SC_ConfigM/NexusCoreTrace_ConfigDef/setDID
       {
                try {
                    short that_did = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.DIDTypeHelper.read (in);
                    this.setDID (that_did);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // Replies with the short that getDID returns.
           case 45:  // SC_ConfigM/NexusCoreTrace_ConfigDef/getDID
       {
                try {
                    short $result = (short)0;
                    $result = this.getDID ();
                    out = $rh.createReply();
                    out.write_short ($result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // setPMSK reads its argument with PIDTypeHelper, the same helper as setPID, so its
           // value arrives in the same short form.
           case 46:  // SC_ConfigM/NexusCoreTrace_ConfigDef/setPMSK
       {
                try {
                    short that_pmsk = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.PIDTypeHelper.read (in);
                    this.setPMSK (that_pmsk);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // Replies with the short that getPMSK returns.
           case 47:  // SC_ConfigM/NexusCoreTrace_ConfigDef/getPMSK
       {
                try {
                    short $result = (short)0;
                    $result = this.getPMSK ();
                    out = $rh.createReply();
                    out.write_short ($result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // Has the same boolean setter shape as setSEN, applied to setPRIV.
           case 48:  // SC_ConfigM/NexusCoreTrace_ConfigDef/setPRIV
       {
                try {
                    boolean that_priv = in.read_boolean ();
                    this.setPRIV (that_priv);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // Replies with the boolean that getPRIV returns.
           case 49:  // SC_ConfigM/NexusCoreTrace_ConfigDef/getPRIV
       {
                try {
                    boolean $result = false;
                    $result = this.getPRIV ();
                    out = $rh.createReply();
                    out.write_boolean ($result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // WorkMode is unmarshalled through WorkModeHelper. Whatever that helper accepts is
           // passed to setWMD without further checks here.
           case 50:  // SC_ConfigM/NexusCoreTrace_ConfigDef/setWMD
       {
                try {
                    com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WorkMode that_wmd = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WorkModeHelper.read (in);
                    this.setWMD (that_wmd);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // Writes the WorkMode result with WorkModeHelper, the counterpart of the read in case
           // 50.
           case 51:  // SC_ConfigM/NexusCoreTrace_ConfigDef/getWMD
       {
                try {
                    com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WorkMode $result = null;
                    $result = this.getWMD ();
                    out = $rh.createReply();
                    com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WorkModeHelper.write (out, $result);
                } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
                } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
                }
                break;
       }
           // This case has no try block, so no user exception is caught. Anything that getGUID
           // throws leaves _invoke before a reply exists and is left to the ORB. No arguments are
           // read.
           case 52:  // ConfigM/ConfigDef/getGUID
       {
                String $result = null;
                $result = this.getGUID ();
                out = $rh.createReply();
                out.write_string ($result);
                break;
       }
           // getOwner's result is marshalled by DataSourceDefHelper. As in case 52, nothing is
           // caught and no arguments are read.
           case 53:  // ConfigM/ConfigDef/getOwner
       {
                com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = null;
                $result = this.getOwner ();
                out = $rh.createReply();
                com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write (out, $result);
                break;
       }
           // validate takes the single boolean timeit and replies with a boolean. As in cases 52
           // and 53, any exception it throws leaves _invoke uncaught.
           case 54:  // ConfigM/ConfigDef/validate
       {
                boolean timeit = in.read_boolean ();
                boolean $result = false;
                $result = this.validate (timeit);
                out = $rh.createReply();
                out.write_boolean ($result);
                break;
       }
           // The callback is read first and the StatusBitList of shorts second, matching the
           // parameter order of subscribe. The only user exception caught here is
           // BadObserveTypeException; DataException and NotStopped handling does not apply to this
           // case.
           case 55:  // ObserveM/RegisterDef/subscribe
       {
                try {
                    com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
                    // StatusBitListHelper.read yields a short array whose length comes from the
                    // stream. It is passed to subscribe without checks in this method.
                    short observerTypes[] = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);
                    this.subscribe (callback, observerTypes);
                    out = $rh.createReply();
                } catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex) {
                    out = $rh.createExceptionReply();
                    com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, $ex);
                }
                break;
       }

           // Reached only if methods maps a name to an index that has no case. Entries 0 to 55 all
           // have cases, so this guards against the table and the switch drifting apart.
           default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
     }

        // out is non-null on every path that reaches here, since each case assigns it before
        // breaking. The ORB sends this stream as the reply.
        return out;
   } // _invoke

     /**
      * poa and objectId are ignored, so every object this servant incarnates reports the same
      * three IDs. A clone is returned so that a caller who edits the array cannot change the
      * shared static ids seen by later calls.
      */
     @Override
     public String[] _all_interfaces (POA poa, byte[] objectId)
   {
         return (String[])ids.clone ();
   }

     /**
      * The no-argument _this_object needs the servant to be tied to an ORB already, for example
      * while it is handling a request or after it has been activated. narrow then turns the
      * generic reference into a typed NexusCoreTrace_ConfigDef reference.
      */
     public NexusCoreTrace_ConfigDef _this() 
     {
         return NexusCoreTrace_ConfigDefHelper.narrow(
             super._this_object());
     }

     /**
      * Passing an ORB lets _this_object tie the servant to that ORB first. Under a POA that allows
      * implicit activation, this can activate it. The result is narrowed the same way as in the
      * no-argument form.
      */
     public NexusCoreTrace_ConfigDef _this(org.omg.CORBA.ORB orb) 
     {
         return NexusCoreTrace_ConfigDefHelper.narrow(
             super._this_object(orb));
     }

} // class NexusCoreTrace_ConfigDefPOA
