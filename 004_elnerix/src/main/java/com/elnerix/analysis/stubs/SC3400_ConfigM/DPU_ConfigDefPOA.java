/*
 * Takes remote calls made through a CORBA ORB against a configuration object and routes each one
 * to an abstract operation that a concrete subclass must implement. The ORB passes _invoke an
 * operation name and a stream of arguments. The static methods table turns the name into a case
 * number. That case unmarshals the arguments in their declared order, calls the matching operation
 * on this servant, and marshals either the return value or a declared user exception into a reply
 * taken from the response handler. The tables methods and ids are static and are filled once when
 * the class loads, so all instances share them. _all_interfaces and the two _this methods give the
 * ORB and callers the servant's type identity and a typed reference to it.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.Counter;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterA0;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterA0Helper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterA1;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterA1Helper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterA2;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterA2Helper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterB0;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterB0Helper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterB1;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterB1Helper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterB2;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterB2Helper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterMode;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterModeExt;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterModeExtHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterModeHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.DisableEvent;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.DisableEventHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.EnableEvent;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.EnableEventHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.EventSourceTask;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.EventSourceTaskHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TraceMode;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TraceModeHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.Triad;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadConfig;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadConfigHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfigHelper;

/**
* SC3400_ConfigM/DPU_ConfigDefPOA.java .
*/

public abstract class DPU_ConfigDefPOA extends org.omg.PortableServer.Servant
 implements DPU_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{
  /**
   * Maps each operation name, exactly as the caller sends it and case sensitive, to a dense case
   * number from 0 to 63 that selects a branch of the switch in _invoke. Adding an operation needs
   * both an entry here and a case with the same number. For example, "getDPUPID" maps to 5, so a
   * call with that name runs the branch that reads no arguments and writes back one short. Lookups
   * never modify the table after the class has loaded.
   */
  private static java.util.Hashtable methods = new java.util.Hashtable();
  /**
   * Java runs a static initializer once, before the class can be used, so _invoke cannot see a
   * half-filled table even when the ORB dispatches on several threads.
   */
  static
  {
    // From 0 to 59 the entries come in pairs: the even number is a setter and the next odd number
    // is the matching getter. For example, setDPUTraceMode is 2 and getDPUTraceMode is 3.
    methods.put ("setDPUEnable", new java.lang.Integer (0));
    methods.put ("getDPUEnable", new java.lang.Integer (1));
    methods.put ("setDPUTraceMode", new java.lang.Integer (2));
    methods.put ("getDPUTraceMode", new java.lang.Integer (3));
    methods.put ("setDPUPID", new java.lang.Integer (4));
    methods.put ("getDPUPID", new java.lang.Integer (5));
    methods.put ("setDPUDID", new java.lang.Integer (6));
    methods.put ("getDPUDID", new java.lang.Integer (7));
    methods.put ("setDPUTriadConfig", new java.lang.Integer (8));
    methods.put ("getDPUTriadConfig", new java.lang.Integer (9));
    methods.put ("setDPUTriadPredefinedConfig", new java.lang.Integer (10));
    methods.put ("getDPUTriadPredefinedConfig", new java.lang.Integer (11));
    methods.put ("setDPUTriadCountersEventSourceTask", new java.lang.Integer (12));
    methods.put ("getDPUTriadCountersEventSourceTask", new java.lang.Integer (13));
    methods.put ("setDPUTriadCountersMode", new java.lang.Integer (14));
    methods.put ("getDPUTriadCountersMode", new java.lang.Integer (15));
    methods.put ("setDPUTriadEnableEvent", new java.lang.Integer (16));
    methods.put ("getDPUTriadEnableEvent", new java.lang.Integer (17));
    methods.put ("setDPUTriadEnableEventSourceTask", new java.lang.Integer (18));
    methods.put ("getDPUTriadEnableEventSourceTask", new java.lang.Integer (19));
    methods.put ("setDPUTriadDisableEvent", new java.lang.Integer (20));
    methods.put ("getDPUTriadDisableEvent", new java.lang.Integer (21));
    methods.put ("setDPUTriadDisableEventSourceTask", new java.lang.Integer (22));
    methods.put ("getDPUTriadDisableEventSourceTask", new java.lang.Integer (23));
    methods.put ("setDPUCounterA0", new java.lang.Integer (24));
    methods.put ("getDPUCounterA0", new java.lang.Integer (25));
    methods.put ("setDPUCounterA1", new java.lang.Integer (26));
    methods.put ("getDPUCounterA1", new java.lang.Integer (27));
    methods.put ("setDPUCounterA2", new java.lang.Integer (28));
    methods.put ("getDPUCounterA2", new java.lang.Integer (29));
    methods.put ("setDPUCounterB0", new java.lang.Integer (30));
    methods.put ("getDPUCounterB0", new java.lang.Integer (31));
    methods.put ("setDPUCounterB1", new java.lang.Integer (32));
    methods.put ("getDPUCounterB1", new java.lang.Integer (33));
    methods.put ("setDPUCounterB2", new java.lang.Integer (34));
    methods.put ("getDPUCounterB2", new java.lang.Integer (35));
    methods.put ("setDPUCounterEventSourceTask", new java.lang.Integer (36));
    methods.put ("getDPUCounterEventSourceTask", new java.lang.Integer (37));
    methods.put ("setDPUCounterA0Mode", new java.lang.Integer (38));
    methods.put ("getDPUCounterA0Mode", new java.lang.Integer (39));
    methods.put ("setDPUCounterA1Mode", new java.lang.Integer (40));
    methods.put ("getDPUCounterA1Mode", new java.lang.Integer (41));
    methods.put ("setDPUCounterA2Mode", new java.lang.Integer (42));
    methods.put ("getDPUCounterA2Mode", new java.lang.Integer (43));
    methods.put ("setDPUCounterB0Mode", new java.lang.Integer (44));
    methods.put ("getDPUCounterB0Mode", new java.lang.Integer (45));
    methods.put ("setDPUCounterB1Mode", new java.lang.Integer (46));
    methods.put ("getDPUCounterB1Mode", new java.lang.Integer (47));
    methods.put ("setDPUCounterB2Mode", new java.lang.Integer (48));
    methods.put ("getDPUCounterB2Mode", new java.lang.Integer (49));
    methods.put ("setDPUCounterValue", new java.lang.Integer (50));
    methods.put ("getDPUCounterValue", new java.lang.Integer (51));
    methods.put ("setDPUCounterEnableEvent", new java.lang.Integer (52));
    methods.put ("getDPUCounterEnableEvent", new java.lang.Integer (53));
    methods.put ("setDPUCounterEnableEventSourceTask", new java.lang.Integer (54));
    methods.put ("getDPUCounterEnableEventSourceTask", new java.lang.Integer (55));
    methods.put ("setDPUCounterDisableEvent", new java.lang.Integer (56));
    methods.put ("getDPUCounterDisableEvent", new java.lang.Integer (57));
    methods.put ("setDPUCounterDisableEventSourceTask", new java.lang.Integer (58));
    methods.put ("getDPUCounterDisableEventSourceTask", new java.lang.Integer (59));
    // Numbers 60 to 63 belong to the operations that the switch labels with the ConfigM/ConfigDef
    // and ObserveM/RegisterDef interfaces. They are dispatched from the same table, so a caller
    // that knows only those interfaces still reaches this servant.
    methods.put ("getGUID", new java.lang.Integer (60));
    methods.put ("getOwner", new java.lang.Integer (61));
    methods.put ("validate", new java.lang.Integer (62));
    methods.put ("subscribe", new java.lang.Integer (63));
  }
  /**
   * Repository IDs that this servant claims to support. The most derived interface comes first and
   * the interfaces it inherits follow, which matches the four interface prefixes named in the
   * switch labels. The ORB uses this list to answer type checks and narrowing for the servant's
   * references.
   */
  private static String[] ids = {"IDL:SC3400_ConfigM/DPU_ConfigDef:1.0","IDL:SC_ConfigM/DPU_ConfigDef:1.0","IDL:ConfigM/ConfigDef:1.0","IDL:ObserveM/RegisterDef:1.0"};
  /**
   * Entry point that the ORB calls for every incoming request. $method is the operation name and
   * in is positioned at the first argument. $rh creates the reply stream. The returned stream
   * carries either a normal reply or an exception reply for a declared user exception.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    // out remains null until a branch asks $rh for a reply. Every branch that finishes normally
    // assigns it before its break, so a non-null stream is returned whenever no exception leaves
    // the method.
    org.omg.CORBA.portable.OutputStream out = null;
    // Hashtable.get returns null for a name that is not in the table, and the check below depends
    // on that.
    java.lang.Integer __method = (java.lang.Integer)methods.get ($method);
    // An unknown name becomes a CORBA system exception with minor code 0 and COMPLETED_MAYBE.
    // Nothing has been read from in and no operation has been called at this point.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    // Each case body is a separate block, so local names such as t, c and $result can be reused
    // from case to case without clashing.
    switch (__method.intValue ())
    {
       // setDPUEnable takes a single boolean and returns nothing, so a successful reply has an
       // empty body.
       case 0:  // SC3400_ConfigM/DPU_ConfigDef/setDPUEnable
       {
         // Cases 0 through 59 all catch the same two user exceptions, DataException and
         // NotStopped, and turn them into exception replies. Any other exception thrown by the
         // operation is not caught here and propagates out of _invoke to the ORB.
         try {
           boolean dpue = in.read_boolean ();
           // The operation runs before createReply. If it throws, control jumps to a catch block
           // and no normal reply is ever started.
           this.setDPUEnable (dpue);
           // The reply is created only after the call has returned, and for a setter nothing more
           // is written to it.
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           // An exception reply replaces the normal reply. The helper then writes the caught
           // exception into it, so the caller receives the declared user exception instead of a
           // generic failure.
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           // NotStopped is handled exactly like DataException except that it uses its own helper
           // to write the exception.
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // The getter reads no arguments because getDPUEnable takes none, so in is not touched in
       // this case.
       case 1:  // SC3400_ConfigM/DPU_ConfigDef/getDPUEnable
       {
         try {
           // The initial false never reaches the stream. A normal return overwrites it, and a
           // throw skips the write entirely.
           boolean $result = false;
           $result = this.getDPUEnable ();
           out = $rh.createReply();
           // The result can only be written after createReply has given out a value, which is why
           // this write comes after the reply is created.
           out.write_boolean ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // The trace mode arrives as a TraceMode, and its helper decodes it from in.
       case 2:  // SC3400_ConfigM/DPU_ConfigDef/setDPUTraceMode
       {
         try {
           // TraceModeHelper.read consumes exactly the bytes of one TraceMode, leaving in
           // positioned after it.
           TraceMode tm = TraceModeHelper.read (in);
           this.setDPUTraceMode (tm);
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

       // Mirror of case 2. The TraceMode returned by the subclass is encoded with the same helper
       // used to decode it in the setter.
       case 3:  // SC3400_ConfigM/DPU_ConfigDef/getDPUTraceMode
       {
         try {
           TraceMode $result = null;
           $result = this.getDPUTraceMode ();
           out = $rh.createReply();
           // Encoding the value with TraceModeHelper keeps the reply in the format the caller
           // decodes for this operation.
           TraceModeHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // The PID travels as an IDL short, which is 16 bits and signed, so only values from -32768
       // to 32767 can be sent.
       case 4:  // SC3400_ConfigM/DPU_ConfigDef/setDPUPID
       {
         try {
           // read_short takes the next 16-bit value from in, and that value is passed straight to
           // setDPUPID without any range check here.
           short pid = in.read_short ();
           this.setDPUPID (pid);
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

       // Getter for the same short. If the subclass reports, for example, 100, the reply body is
       // the 16-bit value 100.
       case 5:  // SC3400_ConfigM/DPU_ConfigDef/getDPUPID
       {
         try {
           short $result = (short)0;
           $result = this.getDPUPID ();
           out = $rh.createReply();
           // write_short must match the read_short in case 4 so that a value set and then read
           // back travels in the same 16-bit form.
           out.write_short ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // DID uses the same 16-bit short layout as PID in cases 4 and 5, and follows the same
       // steps.
       case 6:  // SC3400_ConfigM/DPU_ConfigDef/setDPUDID
       {
         try {
           short did = in.read_short ();
           this.setDPUDID (did);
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

       // Returns the DID as a short after the reply has been created.
       case 7:  // SC3400_ConfigM/DPU_ConfigDef/getDPUDID
       {
         try {
           short $result = (short)0;
           $result = this.getDPUDID ();
           out = $rh.createReply();
           out.write_short ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // Setters for triad settings take two arguments. The first is a Triad that selects the
       // triad, and the second is the new value.
       case 8:  // SC3400_ConfigM/DPU_ConfigDef/setDPUTriadConfig
       {
         try {
           // The arguments must be read in the order the caller wrote them, Triad then
           // TriadConfig. If these two reads were swapped, the bytes of one would be decoded as
           // the other.
           Triad t = TriadHelper.read (in);
           TriadConfig tc = TriadConfigHelper.read (in);
           this.setDPUTriadConfig (t, tc);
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

       // Unlike the getters that take no arguments, this getter first reads a Triad from in and
       // passes it to the call, because the result depends on which triad is selected.
       case 9:  // SC3400_ConfigM/DPU_ConfigDef/getDPUTriadConfig
       {
         try {
           // The Triad must be read before the call, because getDPUTriadConfig needs it to choose
           // which configuration to return.
           Triad t = TriadHelper.read (in);
           TriadConfig $result = null;
           $result = this.getDPUTriadConfig (t);
           out = $rh.createReply();
           TriadConfigHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // Uses the same Triad-then-value layout as case 8, but the value is a
       // TriadPredefinedConfig.
       case 10:  // SC3400_ConfigM/DPU_ConfigDef/setDPUTriadPredefinedConfig
       {
         try {
           Triad t = TriadHelper.read (in);
           // TriadPredefinedConfigHelper reads the value that follows the Triad on the stream.
           TriadPredefinedConfig tpc = TriadPredefinedConfigHelper.read (in);
           this.setDPUTriadPredefinedConfig (t, tpc);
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

       // Reads the Triad selector, then returns the predefined configuration for that triad
       // through the matching helper.
       case 11:  // SC3400_ConfigM/DPU_ConfigDef/getDPUTriadPredefinedConfig
       {
         try {
           Triad t = TriadHelper.read (in);
           TriadPredefinedConfig $result = null;
           $result = this.getDPUTriadPredefinedConfig (t);
           out = $rh.createReply();
           TriadPredefinedConfigHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // Cases 12 through 23 all begin with a Triad. Setters follow it with a second value whose
       // type varies by case, while getters read only the Triad.
       case 12:  // SC3400_ConfigM/DPU_ConfigDef/setDPUTriadCountersEventSourceTask
       {
         try {
           Triad t = TriadHelper.read (in);
           // EventSourceTask is also the value type in cases 18 and 22, and the same helper
           // decodes it each time.
           EventSourceTask est = EventSourceTaskHelper.read (in);
           this.setDPUTriadCountersEventSourceTask (t, est);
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

       // Reads the Triad and encodes the returned EventSourceTask with the same helper that case
       // 12 used to decode it.
       case 13:  // SC3400_ConfigM/DPU_ConfigDef/getDPUTriadCountersEventSourceTask
       {
         try {
           Triad t = TriadHelper.read (in);
           EventSourceTask $result = null;
           $result = this.getDPUTriadCountersEventSourceTask (t);
           out = $rh.createReply();
           EventSourceTaskHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // The CounterMode read here is the same type that cases 38, 40, 44 and 46 take for single
       // counters.
       case 14:  // SC3400_ConfigM/DPU_ConfigDef/setDPUTriadCountersMode
       {
         try {
           Triad t = TriadHelper.read (in);
           // The CounterMode follows the Triad on the stream, so it can only be read after
           // TriadHelper.read has consumed the Triad.
           CounterMode cm = CounterModeHelper.read (in);
           this.setDPUTriadCountersMode (t, cm);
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

       // Returns the CounterMode for the selected triad, encoded with CounterModeHelper.
       case 15:  // SC3400_ConfigM/DPU_ConfigDef/getDPUTriadCountersMode
       {
         try {
           Triad t = TriadHelper.read (in);
           CounterMode $result = null;
           $result = this.getDPUTriadCountersMode (t);
           out = $rh.createReply();
           CounterModeHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // Sets the EnableEvent of the triad chosen by the first argument.
       case 16:  // SC3400_ConfigM/DPU_ConfigDef/setDPUTriadEnableEvent
       {
         try {
           Triad t = TriadHelper.read (in);
           EnableEvent ee = EnableEventHelper.read (in);
           this.setDPUTriadEnableEvent (t, ee);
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

       // Reads the Triad selector and writes back that triad's EnableEvent.
       case 17:  // SC3400_ConfigM/DPU_ConfigDef/getDPUTriadEnableEvent
       {
         try {
           Triad t = TriadHelper.read (in);
           EnableEvent $result = null;
           $result = this.getDPUTriadEnableEvent (t);
           out = $rh.createReply();
           EnableEventHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // Same layout as case 12, Triad then EventSourceTask, but it calls
       // setDPUTriadEnableEventSourceTask.
       case 18:  // SC3400_ConfigM/DPU_ConfigDef/setDPUTriadEnableEventSourceTask
       {
         try {
           Triad t = TriadHelper.read (in);
           EventSourceTask est = EventSourceTaskHelper.read (in);
           this.setDPUTriadEnableEventSourceTask (t, est);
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

       // Getter paired with case 18. It reads a Triad and returns an EventSourceTask.
       case 19:  // SC3400_ConfigM/DPU_ConfigDef/getDPUTriadEnableEventSourceTask
       {
         try {
           Triad t = TriadHelper.read (in);
           EventSourceTask $result = null;
           $result = this.getDPUTriadEnableEventSourceTask (t);
           out = $rh.createReply();
           EventSourceTaskHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // Sets the DisableEvent of the selected triad, using the same Triad-first order as the
       // other triad setters.
       case 20:  // SC3400_ConfigM/DPU_ConfigDef/setDPUTriadDisableEvent
       {
         try {
           Triad t = TriadHelper.read (in);
           DisableEvent de = DisableEventHelper.read (in);
           this.setDPUTriadDisableEvent (t, de);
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

       // Reads the Triad and writes back its DisableEvent with DisableEventHelper.
       case 21:  // SC3400_ConfigM/DPU_ConfigDef/getDPUTriadDisableEvent
       {
         try {
           Triad t = TriadHelper.read (in);
           DisableEvent $result = null;
           $result = this.getDPUTriadDisableEvent (t);
           out = $rh.createReply();
           DisableEventHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // The third triad operation that takes an EventSourceTask, alongside cases 12 and 18. It
       // differs only in the operation it calls.
       case 22:  // SC3400_ConfigM/DPU_ConfigDef/setDPUTriadDisableEventSourceTask
       {
         try {
           Triad t = TriadHelper.read (in);
           EventSourceTask est = EventSourceTaskHelper.read (in);
           this.setDPUTriadDisableEventSourceTask (t, est);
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

       // Last of the triad getters. It reads the Triad and returns an EventSourceTask.
       case 23:  // SC3400_ConfigM/DPU_ConfigDef/getDPUTriadDisableEventSourceTask
       {
         try {
           Triad t = TriadHelper.read (in);
           EventSourceTask $result = null;
           $result = this.getDPUTriadDisableEventSourceTask (t);
           out = $rh.createReply();
           EventSourceTaskHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // Cases 24 through 35 take no selector. The operation name identifies the counter, and each
       // counter has its own value type and helper, here CounterA0.
       case 24:  // SC3400_ConfigM/DPU_ConfigDef/setDPUCounterA0
       {
         try {
           // CounterA0Helper decodes the whole value. Because no selector comes first, this is the
           // first and only read from in.
           CounterA0 ca0 = CounterA0Helper.read (in);
           this.setDPUCounterA0 (ca0);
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

       // Reads nothing and writes the CounterA0 value returned by the subclass.
       case 25:  // SC3400_ConfigM/DPU_ConfigDef/getDPUCounterA0
       {
         try {
           CounterA0 $result = null;
           $result = this.getDPUCounterA0 ();
           out = $rh.createReply();
           CounterA0Helper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // Same steps as case 24, but with the CounterA1 type and helper.
       case 26:  // SC3400_ConfigM/DPU_ConfigDef/setDPUCounterA1
       {
         try {
           CounterA1 ca1 = CounterA1Helper.read (in);
           this.setDPUCounterA1 (ca1);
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

       // Returns CounterA1, encoded with its own helper.
       case 27:  // SC3400_ConfigM/DPU_ConfigDef/getDPUCounterA1
       {
         try {
           CounterA1 $result = null;
           $result = this.getDPUCounterA1 ();
           out = $rh.createReply();
           CounterA1Helper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // Sets counter A2 from a CounterA2 value.
       case 28:  // SC3400_ConfigM/DPU_ConfigDef/setDPUCounterA2
       {
         try {
           CounterA2 ca2 = CounterA2Helper.read (in);
           this.setDPUCounterA2 (ca2);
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

       // Returns CounterA2 after the reply has been created.
       case 29:  // SC3400_ConfigM/DPU_ConfigDef/getDPUCounterA2
       {
         try {
           CounterA2 $result = null;
           $result = this.getDPUCounterA2 ();
           out = $rh.createReply();
           CounterA2Helper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // The B counters use the same layout as the A counters, each with its own type, starting
       // here with CounterB0.
       case 30:  // SC3400_ConfigM/DPU_ConfigDef/setDPUCounterB0
       {
         try {
           CounterB0 cb0 = CounterB0Helper.read (in);
           this.setDPUCounterB0 (cb0);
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

       // Returns CounterB0.
       case 31:  // SC3400_ConfigM/DPU_ConfigDef/getDPUCounterB0
       {
         try {
           CounterB0 $result = null;
           $result = this.getDPUCounterB0 ();
           out = $rh.createReply();
           CounterB0Helper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // Sets counter B1 from a CounterB1 value.
       case 32:  // SC3400_ConfigM/DPU_ConfigDef/setDPUCounterB1
       {
         try {
           CounterB1 cb1 = CounterB1Helper.read (in);
           this.setDPUCounterB1 (cb1);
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

       // Returns CounterB1.
       case 33:  // SC3400_ConfigM/DPU_ConfigDef/getDPUCounterB1
       {
         try {
           CounterB1 $result = null;
           $result = this.getDPUCounterB1 ();
           out = $rh.createReply();
           CounterB1Helper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // Sets counter B2 from a CounterB2 value.
       case 34:  // SC3400_ConfigM/DPU_ConfigDef/setDPUCounterB2
       {
         try {
           CounterB2 cb2 = CounterB2Helper.read (in);
           this.setDPUCounterB2 (cb2);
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

       // Returns CounterB2, the last of the per-counter getters that take no arguments.
       case 35:  // SC3400_ConfigM/DPU_ConfigDef/getDPUCounterB2
       {
         try {
           CounterB2 $result = null;
           $result = this.getDPUCounterB2 ();
           out = $rh.createReply();
           CounterB2Helper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // Cases 36 and 37 and cases 50 to 59 select a counter with a Counter argument read first.
       // Cases 24 to 35 and 38 to 49 instead identify the counter by the operation name.
       case 36:  // SC3400_ConfigM/DPU_ConfigDef/setDPUCounterEventSourceTask
       {
         try {
           // The Counter must be read before the EventSourceTask, because that is the order in
           // which the arguments appear on the stream.
           Counter c = CounterHelper.read (in);
           EventSourceTask est = EventSourceTaskHelper.read (in);
           this.setDPUCounterEventSourceTask (c, est);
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

       // Reads the Counter selector, then returns that counter's EventSourceTask.
       case 37:  // SC3400_ConfigM/DPU_ConfigDef/getDPUCounterEventSourceTask
       {
         try {
           Counter c = CounterHelper.read (in);
           EventSourceTask $result = null;
           $result = this.getDPUCounterEventSourceTask (c);
           out = $rh.createReply();
           EventSourceTaskHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // Cases 38 through 49 set or return one counter's mode, with the counter given by the
       // operation name. A0 uses the plain CounterMode.
       case 38:  // SC3400_ConfigM/DPU_ConfigDef/setDPUCounterA0Mode
       {
         try {
           CounterMode cm = CounterModeHelper.read (in);
           this.setDPUCounterA0Mode (cm);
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

       // Returns A0's mode as a CounterMode.
       case 39:  // SC3400_ConfigM/DPU_ConfigDef/getDPUCounterA0Mode
       {
         try {
           CounterMode $result = null;
           $result = this.getDPUCounterA0Mode ();
           out = $rh.createReply();
           CounterModeHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // A1 also uses the plain CounterMode.
       case 40:  // SC3400_ConfigM/DPU_ConfigDef/setDPUCounterA1Mode
       {
         try {
           CounterMode cm = CounterModeHelper.read (in);
           this.setDPUCounterA1Mode (cm);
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

       // Returns A1's mode as a CounterMode.
       case 41:  // SC3400_ConfigM/DPU_ConfigDef/getDPUCounterA1Mode
       {
         try {
           CounterMode $result = null;
           $result = this.getDPUCounterA1Mode ();
           out = $rh.createReply();
           CounterModeHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // A2 takes a CounterModeExt instead of a CounterMode, so a caller must send the extended
       // type here. Sending the plain type would make the helper decode the wrong bytes.
       case 42:  // SC3400_ConfigM/DPU_ConfigDef/setDPUCounterA2Mode
       {
         try {
           CounterModeExt cme = CounterModeExtHelper.read (in);
           this.setDPUCounterA2Mode (cme);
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

       // Returns A2's mode as a CounterModeExt, matching the type its setter accepts.
       case 43:  // SC3400_ConfigM/DPU_ConfigDef/getDPUCounterA2Mode
       {
         try {
           CounterModeExt $result = null;
           $result = this.getDPUCounterA2Mode ();
           out = $rh.createReply();
           CounterModeExtHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // B0 uses the plain CounterMode, as A0 and A1 do.
       case 44:  // SC3400_ConfigM/DPU_ConfigDef/setDPUCounterB0Mode
       {
         try {
           CounterMode cm = CounterModeHelper.read (in);
           this.setDPUCounterB0Mode (cm);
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

       // Returns B0's mode as a CounterMode.
       case 45:  // SC3400_ConfigM/DPU_ConfigDef/getDPUCounterB0Mode
       {
         try {
           CounterMode $result = null;
           $result = this.getDPUCounterB0Mode ();
           out = $rh.createReply();
           CounterModeHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // B1 also uses the plain CounterMode.
       case 46:  // SC3400_ConfigM/DPU_ConfigDef/setDPUCounterB1Mode
       {
         try {
           CounterMode cm = CounterModeHelper.read (in);
           this.setDPUCounterB1Mode (cm);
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

       // Returns B1's mode as a CounterMode.
       case 47:  // SC3400_ConfigM/DPU_ConfigDef/getDPUCounterB1Mode
       {
         try {
           CounterMode $result = null;
           $result = this.getDPUCounterB1Mode ();
           out = $rh.createReply();
           CounterModeHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // B2 takes CounterModeExt, the same as A2. Within each group of three counters, only the
       // third uses the extended mode type.
       case 48:  // SC3400_ConfigM/DPU_ConfigDef/setDPUCounterB2Mode
       {
         try {
           CounterModeExt cm1 = CounterModeExtHelper.read (in);
           this.setDPUCounterB2Mode (cm1);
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

       // Returns B2's mode as a CounterModeExt.
       case 49:  // SC3400_ConfigM/DPU_ConfigDef/getDPUCounterB2Mode
       {
         try {
           CounterModeExt $result = null;
           $result = this.getDPUCounterB2Mode ();
           out = $rh.createReply();
           CounterModeExtHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // Takes a Counter selector followed by the new value.
       case 50:  // SC3400_ConfigM/DPU_ConfigDef/setDPUCounterValue
       {
         try {
           Counter c = CounterHelper.read (in);
           // read_long reads an IDL long, which is 32 bits and signed, so it maps to a Java int.
           // The value can range from -2147483648 to 2147483647.
           int value = in.read_long ();
           this.setDPUCounterValue (c, value);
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

       // Reads the Counter selector and returns that counter's current value as a 32-bit int.
       case 51:  // SC3400_ConfigM/DPU_ConfigDef/getDPUCounterValue
       {
         try {
           Counter c = CounterHelper.read (in);
           int $result = (int)0;
           $result = this.getDPUCounterValue (c);
           out = $rh.createReply();
           // write_long writes the int in the same 32-bit form that case 50 reads.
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

       // Sets the EnableEvent of the counter chosen by the Counter argument.
       case 52:  // SC3400_ConfigM/DPU_ConfigDef/setDPUCounterEnableEvent
       {
         try {
           Counter c = CounterHelper.read (in);
           EnableEvent ee = EnableEventHelper.read (in);
           this.setDPUCounterEnableEvent (c, ee);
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

       // Reads the Counter and returns its EnableEvent.
       case 53:  // SC3400_ConfigM/DPU_ConfigDef/getDPUCounterEnableEvent
       {
         try {
           Counter c = CounterHelper.read (in);
           EnableEvent $result = null;
           $result = this.getDPUCounterEnableEvent (c);
           out = $rh.createReply();
           EnableEventHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // Uses Counter then EventSourceTask, the same argument order as case 36.
       case 54:  // SC3400_ConfigM/DPU_ConfigDef/setDPUCounterEnableEventSourceTask
       {
         try {
           Counter c = CounterHelper.read (in);
           EventSourceTask est = EventSourceTaskHelper.read (in);
           this.setDPUCounterEnableEventSourceTask (c, est);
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

       // Reads the Counter and returns its enable-side EventSourceTask.
       case 55:  // SC3400_ConfigM/DPU_ConfigDef/getDPUCounterEnableEventSourceTask
       {
         try {
           Counter c = CounterHelper.read (in);
           EventSourceTask $result = null;
           $result = this.getDPUCounterEnableEventSourceTask (c);
           out = $rh.createReply();
           EventSourceTaskHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // Sets the DisableEvent of the selected counter.
       case 56:  // SC3400_ConfigM/DPU_ConfigDef/setDPUCounterDisableEvent
       {
         try {
           Counter c = CounterHelper.read (in);
           DisableEvent de = DisableEventHelper.read (in);
           this.setDPUCounterDisableEvent (c, de);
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

       // Reads the Counter and returns its DisableEvent.
       case 57:  // SC3400_ConfigM/DPU_ConfigDef/getDPUCounterDisableEvent
       {
         try {
           Counter c = CounterHelper.read (in);
           DisableEvent $result = null;
           $result = this.getDPUCounterDisableEvent (c);
           out = $rh.createReply();
           DisableEventHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // The last operation whose exception handling matches cases 0 through 58. It reads Counter
       // then EventSourceTask.
       case 58:  // SC3400_ConfigM/DPU_ConfigDef/setDPUCounterDisableEventSourceTask
       {
         try {
           Counter c = CounterHelper.read (in);
           EventSourceTask est = EventSourceTaskHelper.read (in);
           this.setDPUCounterDisableEventSourceTask (c, est);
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

       // Reads the Counter and returns its disable-side EventSourceTask.
       case 59:  // SC3400_ConfigM/DPU_ConfigDef/getDPUCounterDisableEventSourceTask
       {
         try {
           Counter c = CounterHelper.read (in);
           EventSourceTask $result = null;
           $result = this.getDPUCounterDisableEventSourceTask (c);
           out = $rh.createReply();
           EventSourceTaskHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // Cases 60 through 62 have no try block because none of them has user exceptions to convert
       // into an exception reply. Anything they throw propagates out of _invoke to the ORB.
       case 60:  // ConfigM/ConfigDef/getGUID
       {
         String $result = null;
         $result = this.getGUID ();
         out = $rh.createReply();
         // The result is written as an IDL string after the reply has been created.
         out.write_string ($result);
         break;
       }

       // Returns a DataSourceDef, which DataSourceDefHelper encodes into the reply.
       case 61:  // ConfigM/ConfigDef/getOwner
       {
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = null;
         $result = this.getOwner ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write (out, $result);
         break;
       }

       // Reads a single boolean argument, named log, and returns a boolean.
       case 62:  // ConfigM/ConfigDef/validate
       {
         // This is the only argument, and it is passed unchanged to validate.
         boolean log = in.read_boolean ();
         boolean $result = false;
         $result = this.validate (log);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       // Takes a callback and a list of shorts. It catches only BadObserveTypeException, unlike
       // the DataException and NotStopped handled in cases 0 through 59.
       case 63:  // ObserveM/RegisterDef/subscribe
       {
         try {
           com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
           // StatusBitListHelper decodes the second argument as a short array, read after the
           // callback in argument order.
           short[] observerTypes = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);
           this.subscribe (callback, observerTypes);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex) {
           // BadObserveTypeException is converted into an exception reply in the same way as the
           // exceptions in the other cases.
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Throws the same BAD_OPERATION as an unknown name, so a number that is in the table
       // without a matching case fails in the same way.
       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // The ORB sends this stream back to the caller. It holds either the normal reply or the
    // exception reply written above.
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // Returns a copy, so a caller that changes the returned array cannot alter the static ids
    // shared by all servants of this class.
    return (String[])ids.clone ();
  }

  /**
   * narrow checks that the reference supports this interface and returns it typed as
   * DPU_ConfigDef, so callers do not need to cast it themselves.
   */
  public DPU_ConfigDef _this() 
  {
    return DPU_ConfigDefHelper.narrow(
    super._this_object());
  }

  /**
   * This overload ties the servant to the given ORB before obtaining the reference, then narrows
   * the result in the same way as the version without arguments.
   */
  public DPU_ConfigDef _this(org.omg.CORBA.ORB orb) 
  {
    return DPU_ConfigDefHelper.narrow(
    super._this_object(orb));
  }


}
