/*
 * Dispatches remote calls on a DPU configuration object to abstract operations that a subclass
 * implements. The static methods table turns each operation name into an index. _invoke switches
 * on that index, reads the arguments from the request stream in their declared order and calls the
 * matching method of DPU_ConfigDefOperations. It then writes either the return value into a normal
 * reply or a declared user exception into an exception reply. The ids array holds the three
 * repository IDs that _all_interfaces reports, and the two _this methods turn the servant into a
 * typed DPU_ConfigDef reference through DPU_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;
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
 * Abstract servant base: the subclass supplies every operation of DPU_ConfigDefOperations, and
 * this class supplies the Servant and InvokeHandler side so the ORB can hand requests to _invoke
 * without knowing the concrete class. Because each case calls this.setDPUEnable, this.getDPUPID
 * and so on, the subclass's implementation is what runs for each request.
 */
public abstract class DPU_ConfigDefPOA
	extends org.omg.PortableServer.Servant
	implements DPU_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{
	/**
	 * Maps each operation name, exactly as it arrives in a request, to a case index in _invoke. It
	 * is filled once when the class loads, is shared by every servant instance and is only read
	 * afterwards. Lookup is an exact, case-sensitive string match, so a name spelled differently
	 * by a client finds no entry and ends in BAD_OPERATION.
	 */
	private static java.util.Hashtable methods = new java.util.Hashtable();
	static
	{
		// Indexes 0 to 59 come in set/get pairs, with the setter on the even index and its getter
		// on the next odd one. For example, setDPUPID is 4 and getDPUPID is 5. Every index stored
		// here must have a matching case label in _invoke; a name mapped to an index with no case
		// would reach the default branch instead.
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
		// From index 24 the pairs move from triad-level settings to the individual counters A0,
		// A1, A2, B0, B1 and B2, followed by operations that take a Counter selector.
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
		// The last four names belong to the inherited ConfigM/ConfigDef and ObserveM/RegisterDef
		// interfaces, matching the second and third repository IDs in ids and the prefixes in the
		// comments on cases 60 to 63.
		methods.put ("getGUID", new java.lang.Integer (60));
		methods.put ("getOwner", new java.lang.Integer (61));
		methods.put ("validate", new java.lang.Integer (62));
		methods.put ("subscribe", new java.lang.Integer (63));
	}
	/**
	 * Repository IDs this servant answers for: the DPU configuration interface first, then the two
	 * interfaces whose operations cases 60 to 63 serve. Adding an operation from another interface
	 * would need its ID here as well as its name in methods.
	 */
	private static String[] ids = {"IDL:SC_ConfigM/DPU_ConfigDef:1.0", "IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0"};
	/**
	 * Entry point the ORB calls once per request. $method is the operation name, in holds the
	 * marshalled arguments and $rh creates the reply stream. The result is either a normal reply
	 * carrying any return value or an exception reply carrying a declared user exception.
	 * Exceptions other than the ones caught in each case pass out of this method uncaught.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke (String $method,
																									 org.omg.CORBA.portable.InputStream in,
																									 org.omg.CORBA.portable.ResponseHandler $rh)
	{
		 // Stays null only until a case assigns a reply. Every case that finishes without throwing
		 // sets it before its break.
		 org.omg.CORBA.portable.OutputStream out = null;
		 // Hashtable.get gives null for a missing name. The cast to Integer holds because the
		 // static block stores only Integer values.
		 java.lang.Integer __method = (java.lang.Integer)methods.get ($method);
		 // An unknown name raises a CORBA system exception with minor code 0 before anything is
		 // read from in. COMPLETED_MAYBE tells the client it cannot be sure whether the request
		 // had any effect.
		 if (__method == null)
			 throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		 // Each case keeps the same order: read the arguments, call the operation, create the
		 // reply, write the result. So a normal reply is only created after the operation has
		 // returned without throwing.
		 switch (__method.intValue ())
		 {
			 case 0: // SC_ConfigM/DPU_ConfigDef/setDPUEnable
			 {
				 // Both user exceptions declared for the DPU operations, DataException and
				 // NotStopped, become exception replies here. Since createReply is reached only
				 // after setDPUEnable returns, a thrown exception never leaves a half-built normal
				 // reply behind.
				 try {
					 // A single boolean is the whole argument list for this operation, and nothing
					 // else is read from in.
					 boolean dpue = in.read_boolean ();
					 this.setDPUEnable (dpue);
					 // A setter writes nothing into its reply, so the client receives only the
					 // confirmation that the call completed.
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 // createExceptionReply starts a separate reply stream, and the helper
					 // marshals the caught exception into it, so the client receives a
					 // DataException rather than a generic system error.
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 // break stops control from falling into the next case, which would read more
				 // arguments from in and replace out.
				 break;
			 }

			 case 1: // SC_ConfigM/DPU_ConfigDef/getDPUEnable
			 {
				 try {
					 // The initial false never reaches the reply: the call either assigns a value
					 // before the write or throws past it.
					 boolean $result = false;
					 $result = this.getDPUEnable ();
					 out = $rh.createReply();
					 // The getter's value is written after createReply, so it travels as the body
					 // of the normal reply.
					 out.write_boolean ($result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 2: // SC_ConfigM/DPU_ConfigDef/setDPUTraceMode
			 {
				 try {
					 // TraceModeHelper.read takes the TraceMode value from the request stream. The
					 // helper defines how that type is laid out on the wire.
					 TraceMode tm = TraceModeHelper.read (in);
					 this.setDPUTraceMode (tm);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 3: // SC_ConfigM/DPU_ConfigDef/getDPUTraceMode
			 {
				 try {
					 TraceMode $result = null;
					 $result = this.getDPUTraceMode ();
					 out = $rh.createReply();
					 // TraceModeHelper.write mirrors the read used by setDPUTraceMode, so a client
					 // reads back the same encoding it sends.
					 TraceModeHelper.write (out, $result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 4: // SC_ConfigM/DPU_ConfigDef/setDPUPID
			 {
				 try {
					 // read_short takes a 16-bit CORBA short, so the PID handed to setDPUPID lies
					 // between -32768 and 32767. For example, a wanted value of 40000 cannot be
					 // carried in this type.
					 short pid = in.read_short ();
					 this.setDPUPID (pid);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 5: // SC_ConfigM/DPU_ConfigDef/getDPUPID
			 {
				 try {
					 short $result = (short)0;
					 $result = this.getDPUPID ();
					 out = $rh.createReply();
					 // The PID goes back with the same 16-bit width that setDPUPID reads, so a
					 // value set and then read round-trips unchanged through the stream.
					 out.write_short ($result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 6: // SC_ConfigM/DPU_ConfigDef/setDPUDID
			 {
				 try {
					 // The DID uses the same 16-bit short encoding and the same range as the PID
					 // in the two cases above.
					 short did = in.read_short ();
					 this.setDPUDID (did);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 7: // SC_ConfigM/DPU_ConfigDef/getDPUDID
			 {
				 try {
					 short $result = (short)0;
					 $result = this.getDPUDID ();
					 out = $rh.createReply();
					 out.write_short ($result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 8: // SC_ConfigM/DPU_ConfigDef/setDPUTriadConfig
			 {
				 try {
					 // Arguments are read in the order the client wrote them: the Triad selector
					 // first, then its TriadConfig. Swapping these two reads would decode the
					 // bytes as the wrong types.
					 Triad t = TriadHelper.read (in);
					 TriadConfig tc = TriadConfigHelper.read (in);
					 this.setDPUTriadConfig (t, tc);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 9: // SC_ConfigM/DPU_ConfigDef/getDPUTriadConfig
			 {
				 try {
					 // The only argument is the Triad, so the reply carries the TriadConfig for
					 // that one triad. For example, "getDPUTriadConfig" maps to 9, reads one
					 // Triad, calls the getter and writes the result with TriadConfigHelper.
					 Triad t = TriadHelper.read (in);
					 TriadConfig $result = null;
					 $result = this.getDPUTriadConfig (t);
					 out = $rh.createReply();
					 TriadConfigHelper.write (out, $result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 10: // SC_ConfigM/DPU_ConfigDef/setDPUTriadPredefinedConfig
			 {
				 try {
					 Triad t = TriadHelper.read (in);
					 // Same Triad-then-value layout as setDPUTriadConfig, but the value is a
					 // TriadPredefinedConfig read by its own helper, so the two kinds of triad
					 // configuration travel as distinct types.
					 TriadPredefinedConfig tpc = TriadPredefinedConfigHelper.read (in);
					 this.setDPUTriadPredefinedConfig (t, tpc);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 11: // SC_ConfigM/DPU_ConfigDef/getDPUTriadPredefinedConfig
			 {
				 try {
					 Triad t = TriadHelper.read (in);
					 TriadPredefinedConfig $result = null;
					 $result = this.getDPUTriadPredefinedConfig (t);
					 out = $rh.createReply();
					 TriadPredefinedConfigHelper.write (out, $result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 12: // SC_ConfigM/DPU_ConfigDef/setDPUTriadCountersEventSourceTask
			 {
				 try {
					 // The triad-scoped setters in cases 12 to 22 share one shape: a Triad, then
					 // one EventSourceTask, CounterMode, EnableEvent or DisableEvent value, both
					 // passed to the operation together.
					 Triad t = TriadHelper.read (in);
					 EventSourceTask est = EventSourceTaskHelper.read (in);
					 this.setDPUTriadCountersEventSourceTask (t, est);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 13: // SC_ConfigM/DPU_ConfigDef/getDPUTriadCountersEventSourceTask
			 {
				 try {
					 // The getter for the triad counters' event source task reads only the Triad
					 // and answers with an EventSourceTask written by the same helper the setter
					 // reads with.
					 Triad t = TriadHelper.read (in);
					 EventSourceTask $result = null;
					 $result = this.getDPUTriadCountersEventSourceTask (t);
					 out = $rh.createReply();
					 EventSourceTaskHelper.write (out, $result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 14: // SC_ConfigM/DPU_ConfigDef/setDPUTriadCountersMode
			 {
				 try {
					 Triad t = TriadHelper.read (in);
					 // The mode for all counters of a triad is the plain CounterMode type, the
					 // same type that cases 38, 40, 44 and 46 use for counters A0, A1, B0 and B1.
					 CounterMode cm = CounterModeHelper.read (in);
					 this.setDPUTriadCountersMode (t, cm);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 15: // SC_ConfigM/DPU_ConfigDef/getDPUTriadCountersMode
			 {
				 try {
					 Triad t = TriadHelper.read (in);
					 CounterMode $result = null;
					 $result = this.getDPUTriadCountersMode (t);
					 out = $rh.createReply();
					 CounterModeHelper.write (out, $result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 16: // SC_ConfigM/DPU_ConfigDef/setDPUTriadEnableEvent
			 {
				 try {
					 Triad t = TriadHelper.read (in);
					 // EnableEvent is read after the Triad through its own helper, and the getter
					 // in case 17 writes it back through the same helper.
					 EnableEvent ee = EnableEventHelper.read (in);
					 this.setDPUTriadEnableEvent (t, ee);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 17: // SC_ConfigM/DPU_ConfigDef/getDPUTriadEnableEvent
			 {
				 try {
					 Triad t = TriadHelper.read (in);
					 EnableEvent $result = null;
					 $result = this.getDPUTriadEnableEvent (t);
					 out = $rh.createReply();
					 EnableEventHelper.write (out, $result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 18: // SC_ConfigM/DPU_ConfigDef/setDPUTriadEnableEventSourceTask
			 {
				 try {
					 Triad t = TriadHelper.read (in);
					 // The enable-event source task reuses EventSourceTask, so one triad has three
					 // separate settings of this type: counters (case 12), enable (case 18) and
					 // disable (case 22).
					 EventSourceTask est = EventSourceTaskHelper.read (in);
					 this.setDPUTriadEnableEventSourceTask (t, est);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 19: // SC_ConfigM/DPU_ConfigDef/getDPUTriadEnableEventSourceTask
			 {
				 try {
					 Triad t = TriadHelper.read (in);
					 EventSourceTask $result = null;
					 $result = this.getDPUTriadEnableEventSourceTask (t);
					 out = $rh.createReply();
					 EventSourceTaskHelper.write (out, $result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 20: // SC_ConfigM/DPU_ConfigDef/setDPUTriadDisableEvent
			 {
				 try {
					 Triad t = TriadHelper.read (in);
					 // DisableEvent pairs with EnableEvent in case 16: the same Triad-first
					 // layout, with a different value type and helper.
					 DisableEvent de = DisableEventHelper.read (in);
					 this.setDPUTriadDisableEvent (t, de);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 21: // SC_ConfigM/DPU_ConfigDef/getDPUTriadDisableEvent
			 {
				 try {
					 Triad t = TriadHelper.read (in);
					 DisableEvent $result = null;
					 $result = this.getDPUTriadDisableEvent (t);
					 out = $rh.createReply();
					 DisableEventHelper.write (out, $result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 22: // SC_ConfigM/DPU_ConfigDef/setDPUTriadDisableEventSourceTask
			 {
				 try {
					 Triad t = TriadHelper.read (in);
					 EventSourceTask est = EventSourceTaskHelper.read (in);
					 this.setDPUTriadDisableEventSourceTask (t, est);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 23: // SC_ConfigM/DPU_ConfigDef/getDPUTriadDisableEventSourceTask
			 {
				 try {
					 Triad t = TriadHelper.read (in);
					 EventSourceTask $result = null;
					 $result = this.getDPUTriadDisableEventSourceTask (t);
					 out = $rh.createReply();
					 EventSourceTaskHelper.write (out, $result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 24: // SC_ConfigM/DPU_ConfigDef/setDPUCounterA0
			 {
				 try {
					 // The per-counter setters in cases 24 to 34 take one counter-specific struct,
					 // CounterA0 through CounterB2, each read by its own helper. They take no
					 // selector, because the operation name already fixes which counter is meant.
					 CounterA0 ca0 = CounterA0Helper.read (in);
					 this.setDPUCounterA0 (ca0);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 25: // SC_ConfigM/DPU_ConfigDef/getDPUCounterA0
			 {
				 try {
					 // The counter getters in these cases read nothing from the request. The
					 // counter is chosen by which operation name was dispatched, and the reply
					 // carries that counter's struct.
					 CounterA0 $result = null;
					 $result = this.getDPUCounterA0 ();
					 out = $rh.createReply();
					 CounterA0Helper.write (out, $result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 26: // SC_ConfigM/DPU_ConfigDef/setDPUCounterA1
			 {
				 try {
					 CounterA1 ca1 = CounterA1Helper.read (in);
					 this.setDPUCounterA1 (ca1);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 27: // SC_ConfigM/DPU_ConfigDef/getDPUCounterA1
			 {
				 try {
					 CounterA1 $result = null;
					 $result = this.getDPUCounterA1 ();
					 out = $rh.createReply();
					 CounterA1Helper.write (out, $result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 28: // SC_ConfigM/DPU_ConfigDef/setDPUCounterA2
			 {
				 try {
					 CounterA2 ca2 = CounterA2Helper.read (in);
					 this.setDPUCounterA2 (ca2);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 29: // SC_ConfigM/DPU_ConfigDef/getDPUCounterA2
			 {
				 try {
					 CounterA2 $result = null;
					 $result = this.getDPUCounterA2 ();
					 out = $rh.createReply();
					 CounterA2Helper.write (out, $result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 30: // SC_ConfigM/DPU_ConfigDef/setDPUCounterB0
			 {
				 try {
					 // The B counters use the same one-argument layout as the A counters, with
					 // CounterB0, CounterB1 and CounterB2 types that are distinct from their A
					 // equivalents.
					 CounterB0 cb0 = CounterB0Helper.read (in);
					 this.setDPUCounterB0 (cb0);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 31: // SC_ConfigM/DPU_ConfigDef/getDPUCounterB0
			 {
				 try {
					 CounterB0 $result = null;
					 $result = this.getDPUCounterB0 ();
					 out = $rh.createReply();
					 CounterB0Helper.write (out, $result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 32: // SC_ConfigM/DPU_ConfigDef/setDPUCounterB1
			 {
				 try {
					 CounterB1 cb1 = CounterB1Helper.read (in);
					 this.setDPUCounterB1 (cb1);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 33: // SC_ConfigM/DPU_ConfigDef/getDPUCounterB1
			 {
				 try {
					 CounterB1 $result = null;
					 $result = this.getDPUCounterB1 ();
					 out = $rh.createReply();
					 CounterB1Helper.write (out, $result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 34: // SC_ConfigM/DPU_ConfigDef/setDPUCounterB2
			 {
				 try {
					 CounterB2 cb2 = CounterB2Helper.read (in);
					 this.setDPUCounterB2 (cb2);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 35: // SC_ConfigM/DPU_ConfigDef/getDPUCounterB2
			 {
				 try {
					 CounterB2 $result = null;
					 $result = this.getDPUCounterB2 ();
					 out = $rh.createReply();
					 CounterB2Helper.write (out, $result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 36: // SC_ConfigM/DPU_ConfigDef/setDPUCounterEventSourceTask
			 {
				 try {
					 // The counter operations in cases 36 and 50 to 59 begin with a Counter value
					 // naming which counter is meant. A setter follows it with the new value, and
					 // a getter reads only the Counter.
					 Counter c = CounterHelper.read (in);
					 EventSourceTask est = EventSourceTaskHelper.read (in);
					 this.setDPUCounterEventSourceTask (c, est);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 37: // SC_ConfigM/DPU_ConfigDef/getDPUCounterEventSourceTask
			 {
				 try {
					 Counter c = CounterHelper.read (in);
					 EventSourceTask $result = null;
					 $result = this.getDPUCounterEventSourceTask (c);
					 out = $rh.createReply();
					 EventSourceTaskHelper.write (out, $result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 38: // SC_ConfigM/DPU_ConfigDef/setDPUCounterA0Mode
			 {
				 try {
					 // Counters A0, A1, B0 and B1 take a CounterMode, while A2 and B2 take a
					 // CounterModeExt read by a different helper. A client must send the mode type
					 // that matches the counter's operation.
					 CounterMode cm = CounterModeHelper.read (in);
					 this.setDPUCounterA0Mode (cm);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 39: // SC_ConfigM/DPU_ConfigDef/getDPUCounterA0Mode
			 {
				 try {
					 CounterMode $result = null;
					 $result = this.getDPUCounterA0Mode ();
					 out = $rh.createReply();
					 CounterModeHelper.write (out, $result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 40: // SC_ConfigM/DPU_ConfigDef/setDPUCounterA1Mode
			 {
				 try {
					 CounterMode cm = CounterModeHelper.read (in);
					 this.setDPUCounterA1Mode (cm);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 41: // SC_ConfigM/DPU_ConfigDef/getDPUCounterA1Mode
			 {
				 try {
					 CounterMode $result = null;
					 $result = this.getDPUCounterA1Mode ();
					 out = $rh.createReply();
					 CounterModeHelper.write (out, $result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 42: // SC_ConfigM/DPU_ConfigDef/setDPUCounterA2Mode
			 {
				 try {
					 // CounterModeExt is used only for the A2 and B2 modes. Both the setter and
					 // the getter for A2 go through CounterModeExtHelper, so what is set can be
					 // read back in the same encoding.
					 CounterModeExt cme = CounterModeExtHelper.read (in);
					 this.setDPUCounterA2Mode (cme);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 43: // SC_ConfigM/DPU_ConfigDef/getDPUCounterA2Mode
			 {
				 try {
					 CounterModeExt $result = null;
					 $result = this.getDPUCounterA2Mode ();
					 out = $rh.createReply();
					 CounterModeExtHelper.write (out, $result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 44: // SC_ConfigM/DPU_ConfigDef/setDPUCounterB0Mode
			 {
				 try {
					 CounterMode cm = CounterModeHelper.read (in);
					 this.setDPUCounterB0Mode (cm);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 45: // SC_ConfigM/DPU_ConfigDef/getDPUCounterB0Mode
			 {
				 try {
					 CounterMode $result = null;
					 $result = this.getDPUCounterB0Mode ();
					 out = $rh.createReply();
					 CounterModeHelper.write (out, $result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 46: // SC_ConfigM/DPU_ConfigDef/setDPUCounterB1Mode
			 {
				 try {
					 CounterMode cm = CounterModeHelper.read (in);
					 this.setDPUCounterB1Mode (cm);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 47: // SC_ConfigM/DPU_ConfigDef/getDPUCounterB1Mode
			 {
				 try {
					 CounterMode $result = null;
					 $result = this.getDPUCounterB1Mode ();
					 out = $rh.createReply();
					 CounterModeHelper.write (out, $result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 48: // SC_ConfigM/DPU_ConfigDef/setDPUCounterB2Mode
			 {
				 try {
					 CounterModeExt cme = CounterModeExtHelper.read (in);
					 this.setDPUCounterB2Mode (cme);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 49: // SC_ConfigM/DPU_ConfigDef/getDPUCounterB2Mode
			 {
				 try {
					 CounterModeExt $result = null;
					 $result = this.getDPUCounterB2Mode ();
					 out = $rh.createReply();
					 CounterModeExtHelper.write (out, $result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 50: // SC_ConfigM/DPU_ConfigDef/setDPUCounterValue
			 {
				 try {
					 Counter c = CounterHelper.read (in);
					 // read_long reads a 32-bit CORBA long, which maps to a Java int, so the
					 // counter value ranges from -2147483648 to 2147483647. A value such as
					 // 4000000000 cannot be sent in this argument.
					 int value = in.read_long ();
					 this.setDPUCounterValue (c, value);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 51: // SC_ConfigM/DPU_ConfigDef/getDPUCounterValue
			 {
				 try {
					 Counter c = CounterHelper.read (in);
					 int $result = (int)0;
					 $result = this.getDPUCounterValue (c);
					 out = $rh.createReply();
					 // write_long sends the int back with the same 32-bit width that
					 // setDPUCounterValue reads.
					 out.write_long ($result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 52: // SC_ConfigM/DPU_ConfigDef/setDPUCounterEnableEvent
			 {
				 try {
					 // Counter first, then the EnableEvent. This is the per-counter counterpart of
					 // the triad-level setDPUTriadEnableEvent, with Counter in place of Triad.
					 Counter c = CounterHelper.read (in);
					 EnableEvent ee = EnableEventHelper.read (in);
					 this.setDPUCounterEnableEvent (c, ee);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 53: // SC_ConfigM/DPU_ConfigDef/getDPUCounterEnableEvent
			 {
				 try {
					 Counter c = CounterHelper.read (in);
					 EnableEvent $result = null;
					 $result = this.getDPUCounterEnableEvent (c);
					 out = $rh.createReply();
					 EnableEventHelper.write (out, $result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 54: // SC_ConfigM/DPU_ConfigDef/setDPUCounterEnableEventSourceTask
			 {
				 try {
					 // The per-counter enable-event source task again reuses EventSourceTask,
					 // alongside the general source task in case 36 and the disable one in case
					 // 58.
					 Counter c = CounterHelper.read (in);
					 EventSourceTask est = EventSourceTaskHelper.read (in);
					 this.setDPUCounterEnableEventSourceTask (c, est);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 55: // SC_ConfigM/DPU_ConfigDef/getDPUCounterEnableEventSourceTask
			 {
				 try {
					 Counter c = CounterHelper.read (in);
					 EventSourceTask $result = null;
					 $result = this.getDPUCounterEnableEventSourceTask (c);
					 out = $rh.createReply();
					 EventSourceTaskHelper.write (out, $result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 56: // SC_ConfigM/DPU_ConfigDef/setDPUCounterDisableEvent
			 {
				 try {
					 // DisableEvent for one counter, laid out Counter-then-value like the
					 // enable-event case just above.
					 Counter c = CounterHelper.read (in);
					 DisableEvent de = DisableEventHelper.read (in);
					 this.setDPUCounterDisableEvent (c, de);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 57: // SC_ConfigM/DPU_ConfigDef/getDPUCounterDisableEvent
			 {
				 try {
					 Counter c = CounterHelper.read (in);
					 DisableEvent $result = null;
					 $result = this.getDPUCounterDisableEvent (c);
					 out = $rh.createReply();
					 DisableEventHelper.write (out, $result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 58: // SC_ConfigM/DPU_ConfigDef/setDPUCounterDisableEventSourceTask
			 {
				 try {
					 Counter c = CounterHelper.read (in);
					 EventSourceTask est = EventSourceTaskHelper.read (in);
					 this.setDPUCounterDisableEventSourceTask (c, est);
					 out = $rh.createReply();
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 59: // SC_ConfigM/DPU_ConfigDef/getDPUCounterDisableEventSourceTask
			 {
				 try {
					 Counter c = CounterHelper.read (in);
					 EventSourceTask $result = null;
					 $result = this.getDPUCounterDisableEventSourceTask (c);
					 out = $rh.createReply();
					 EventSourceTaskHelper.write (out, $result);
				 } catch (DataException $ex) {
					 out = $rh.createExceptionReply ();
					 DataExceptionHelper.write (out, $ex);
				 } catch (NotStopped $ex) {
					 out = $rh.createExceptionReply ();
					 NotStoppedHelper.write (out, $ex);
				 }
				 break;
			 }

			 case 60: // ConfigM/ConfigDef/getGUID
			 {
				 // getGUID, getOwner and validate come from ConfigM/ConfigDef and have no try
				 // block. Their cases build only normal replies, and any exception thrown
				 // propagates out of _invoke.
				 String $result = null;
				 $result = this.getGUID ();
				 out = $rh.createReply();
				 // The GUID returned by the subclass is marshalled as a CORBA string in the reply
				 // body.
				 out.write_string ($result);
				 break;
			 }

			 case 61: // ConfigM/ConfigDef/getOwner
			 {
				 DataSourceDef $result = null;
				 $result = this.getOwner ();
				 out = $rh.createReply();
				 // The owner is marshalled by DataSourceDefHelper, the same helper family used for
				 // every other non-primitive result here.
				 DataSourceDefHelper.write (out, $result);
				 break;
			 }

			 case 62: // ConfigM/ConfigDef/validate
			 {
				 // The log flag is the only argument, and validate's boolean outcome becomes the
				 // reply body.
				 boolean log = in.read_boolean ();
				 boolean $result = false;
				 $result = this.validate (log);
				 out = $rh.createReply();
				 out.write_boolean ($result);
				 break;
			 }

			 case 63: // ObserveM/RegisterDef/subscribe
			 {
				 try {
					 // subscribe reads the callback object first and then the observer types as a
					 // short array through StatusBitListHelper. Both are handed unchanged to the
					 // subclass.
					 CallbackObjDef callback = CallbackObjDefHelper.read (in);
					 short[] observerTypes = StatusBitListHelper.read (in);
					 this.subscribe (callback, observerTypes);
					 out = $rh.createReply();
				 } catch (BadObserveTypeException $ex) {
					 out = $rh.createExceptionReply ();
					 BadObserveTypeExceptionHelper.write (out, $ex);
				 }
				 break;
			 }

			 // Reached only if methods maps a name to an index with no case. Every index from 0 to
			 // 63 in the current table has a case, so unknown names are rejected by the lookup
			 // check before the switch.
			 default:
				 throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		 }

		 // Handed back to the ORB, which sends it to the client as the reply.
		 return out;
	}

	 /**
	  * poa and objectId are ignored, so every object served by this servant reports the same three
	  * interfaces. Cloning gives each caller its own array, so changing the result cannot alter
	  * the shared static ids.
	  */
	 public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
		return (String[])ids.clone ();
	}

	public DPU_ConfigDef _this () 
	{
		// _this_object yields a plain CORBA reference for this servant, and
		// DPU_ConfigDefHelper.narrow turns it into the DPU_ConfigDef type, so callers get the
		// typed operations.
		return DPU_ConfigDefHelper.narrow(
		super._this_object());
	}
	
	public DPU_ConfigDef _this(org.omg.CORBA.ORB orb) 
	{
		// Same as _this, but passes orb to _this_object so the reference is obtained through that
		// ORB before it is narrowed to DPU_ConfigDef.
		return DPU_ConfigDefHelper.narrow(
		super._this_object(orb));
	}

}
