/*
 * Dispatches incoming CORBA requests for the EOnCE configuration interface to the abstract
 * operations that a concrete servant subclass supplies. _invoke looks up the operation name in the
 * static methods table to get a case number. The matching switch case reads the arguments from the
 * request stream in declared order and calls the operation. It then writes either the result into
 * a normal reply or a declared user exception into an exception reply from the ResponseHandler.
 * Unknown names raise BAD_OPERATION, and because the table and the switch share one numbering,
 * they must be changed together.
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
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask;
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMaskHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorORAND;
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorORANDHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.OCETraceConf;
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.OCETraceConfHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class EOnCE_ConfigDefPOA extends Servant implements EOnCE_ConfigDefOperations, InvokeHandler{
	/**
	 * Maps each operation name the ORB passes to _invoke onto the case number of its switch
	 * branch. The static initializer fills it once and it is only read afterwards. Names are
	 * matched exactly, including letter case, so a name here must equal the IDL operation name the
	 * client sends.
	 */
	private static Hashtable methods = new Hashtable();
	static{
		// Numbers 0 to 33 pair up, with the setter on the even number and the getter on the next
		// odd number; for example, setOCETraceConf is 4 and getOCETraceConf is 5. Numbers 34 to 37
		// are the four remaining operations. A new operation needs a new unique number here and a
		// case with the same number in _invoke.
		methods.put("setOCEEnable",new java.lang.Integer(0));
		methods.put("getOCEEnable",new java.lang.Integer(1));
		methods.put("setOCETraceEnable",new java.lang.Integer(2));
		methods.put("getOCETraceEnable",new java.lang.Integer(3));
		methods.put("setOCETraceConf",new java.lang.Integer(4));
		methods.put("getOCETraceConf",new java.lang.Integer(5));
		methods.put("setOCETraceChangeOfFlow",new java.lang.Integer(6));
		methods.put("getOCETraceChangeOfFlow",new java.lang.Integer(7));
		methods.put("setOCETraceExceptionReturns",new java.lang.Integer(8));
		methods.put("getOCETraceExceptionReturns",new java.lang.Integer(9));
		methods.put("setOCETraceSubroutineCallReturn",new java.lang.Integer(10));
		methods.put("getOCETraceSubroutineCallReturn",new java.lang.Integer(11));
		methods.put("setOCETraceHwLoops",new java.lang.Integer(12));
		methods.put("getOCETraceHwLoops",new java.lang.Integer(13));
		methods.put("setOCETraceInterrupts",new java.lang.Integer(14));
		methods.put("getOCETraceInterrupts",new java.lang.Integer(15));
		methods.put("setOCETraceAppendCounter",new java.lang.Integer(16));
		methods.put("getOCETraceAppendCounter",new java.lang.Integer(17));
		methods.put("setOCETraceAppendExtendedCounter",new java.lang.Integer(18));
		methods.put("getOCETraceAppendExtendedCounter",new java.lang.Integer(19));
		methods.put("setOCETraceProfilerAssist",new java.lang.Integer(20));
		methods.put("getOCETraceProfilerAssist",new java.lang.Integer(21));
		methods.put("setOCEEventSelectorORANDEventEnable",new java.lang.Integer(22));
		methods.put("getOCEEventSelectorORANDEventEnable",new java.lang.Integer(23));
		methods.put("setOCEEventSelectorORANDEventDisable",new java.lang.Integer(24));
		methods.put("getOCEEventSelectorORANDEventDisable",new java.lang.Integer(25));
		methods.put("setOCEEventSelectorMaskEnableTrace",new java.lang.Integer(26));
		methods.put("getOCEEventSelectorMaskEnableTrace",new java.lang.Integer(27));
		methods.put("setOCEEventSelectorMaskDisableTrace",new java.lang.Integer(28));
		methods.put("getOCEEventSelectorMaskDisableTrace",new java.lang.Integer(29));
		methods.put("setOCEEDCARefValA",new java.lang.Integer(30));
		methods.put("getOCEEDCARefValA",new java.lang.Integer(31));
		methods.put("setOCEEDCARefValB",new java.lang.Integer(32));
		methods.put("getOCEEDCARefValB",new java.lang.Integer(33));
		methods.put("getGUID",new java.lang.Integer(34));
		methods.put("getOwner",new java.lang.Integer(35));
		methods.put("validate",new java.lang.Integer(36));
		methods.put("subscribe",new java.lang.Integer(37));
	}
	/**
	 * Interface ids this servant reports, most specific first; _all_interfaces hands out a copy of
	 * this array.
	 */
	private static String [] repositoryIds = {
		"IDL:SC_ConfigM/EOnCE_ConfigDef:1.0",
		"IDL:ConfigM/ConfigDef:1.0",
		"IDL:ObserveM/RegisterDef:1.0"
		};
	/**
	 * Called by the ORB once per request: in holds the marshalled arguments and rh creates the
	 * reply stream. The returned stream carries either the normal reply or a user exception reply.
	 * Exceptions that no case catches leave this method and are left to the ORB.
	 */
	public OutputStream _invoke(String opName, InputStream in, ResponseHandler rh){
		OutputStream out = null;
		// A miss returns null, for example for an operation name that is not in the table or
		// differs only in letter case.
		java.lang.Integer method = (java.lang.Integer)methods.get(opName);
		// Rejects unknown names before any argument is read or any operation is called.
		if	(method == null)
			throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		switch(method.intValue()){
			case 0:
				try{
					// Each set case reads its arguments from in before calling the operation. The
					// reads must match the order and types the client marshalled, or later values
					// come from the wrong bytes.
					boolean oe = in.read_boolean();
					setOCEEnable(oe);
					// The reply is created only after the operation returns, so when the operation
					// throws, no normal reply has been started and the catch below builds an
					// exception reply instead. A void operation writes nothing more into it.
					out = rh.createReply();
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 1:
				try{
					// The call always overwrites the default false; if the call throws, result is
					// never written out.
					boolean result = false;
					result = getOCEEnable();
					// Each get case writes its result after createReply, so the value is the only
					// content of the normal reply.
					out = rh.createReply();
					out.write_boolean(result);
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 2:
				try{
					// Even cases from 2 to 20, apart from 4, follow this shape: one boolean is
					// read, one setter is called and an empty normal reply is sent.
					boolean oe = in.read_boolean();
					setOCETraceEnable(oe);
					out = rh.createReply();
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 3:
				try{
					boolean result = false;
					// Odd cases from 3 to 21, apart from 5, read no argument and return one
					// boolean.
					result = getOCETraceEnable();
					out = rh.createReply();
					out.write_boolean(result);
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 4:
				try{
					// Struct arguments are read through their generated helper instead of a single
					// primitive read.
					OCETraceConf oc = OCETraceConfHelper.read(in);
					setOCETraceConf(oc);
					out = rh.createReply();
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 5:
				try{
					OCETraceConf result = null;
					result = getOCETraceConf();
					out = rh.createReply();
					// The struct result is written back with the same helper that case 4 uses to
					// read it.
					OCETraceConfHelper.write(out,result);
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 6:
				try{
					boolean cof = in.read_boolean();
					setOCETraceChangeOfFlow(cof);
					out = rh.createReply();
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 7:
				try{
					boolean result = false;
					result = getOCETraceChangeOfFlow();
					out = rh.createReply();
					out.write_boolean(result);
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 8:
				try{
					boolean er = in.read_boolean();
					setOCETraceExceptionReturns(er);
					out = rh.createReply();
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 9:
				try{
					boolean result = false;
					result = getOCETraceExceptionReturns();
					out = rh.createReply();
					out.write_boolean(result);
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 10:
				try{
					boolean scr = in.read_boolean();
					setOCETraceSubroutineCallReturn(scr);
					out = rh.createReply();
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 11:
				try{
					boolean result = false;
					result = getOCETraceSubroutineCallReturn();
					out = rh.createReply();
					out.write_boolean(result);
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 12:
				try{
					boolean hl = in.read_boolean();
					setOCETraceHwLoops(hl);
					out = rh.createReply();
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 13:
				try{
					boolean result = false;
					result = getOCETraceHwLoops();
					out = rh.createReply();
					out.write_boolean(result);
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 14:
				try{
					boolean ti = in.read_boolean();
					setOCETraceInterrupts(ti);
					out = rh.createReply();
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 15:
				try{
					boolean result = false;
					result = getOCETraceInterrupts();
					out = rh.createReply();
					out.write_boolean(result);
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 16:
				try{
					boolean ac = in.read_boolean();
					setOCETraceAppendCounter(ac);
					out = rh.createReply();
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 17:
				try{
					boolean result = false;
					result = getOCETraceAppendCounter();
					out = rh.createReply();
					out.write_boolean(result);
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 18:
				try{
					boolean aec = in.read_boolean();
					setOCETraceAppendExtendedCounter(aec);
					out = rh.createReply();
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 19:
				try{
					boolean result = false;
					result = getOCETraceAppendExtendedCounter();
					out = rh.createReply();
					out.write_boolean(result);
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 20:
				try{
					boolean pa = in.read_boolean();
					setOCETraceProfilerAssist(pa);
					out = rh.createReply();
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 21:
				try{
					boolean result = false;
					result = getOCETraceProfilerAssist();
					out = rh.createReply();
					out.write_boolean(result);
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 22:
				try{
					// The two ORAND setters read one EventSelectorORAND and send an empty reply on
					// success.
					EventSelectorORAND es = EventSelectorORANDHelper.read(in);
					setOCEEventSelectorORANDEventEnable(es);
					out = rh.createReply();
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 23:
				try{
					// Unlike the plain getters, the ORAND and mask getters take an argument. The
					// selector to query is read first and passed to the operation, whose boolean
					// answer is the only value in the reply.
					EventSelectorORAND es = EventSelectorORANDHelper.read(in);
					boolean result = false;
					result = getOCEEventSelectorORANDEventEnable(es);
					out = rh.createReply();
					out.write_boolean(result);
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 24:
				try{
					EventSelectorORAND es = EventSelectorORANDHelper.read(in);
					setOCEEventSelectorORANDEventDisable(es);
					out = rh.createReply();
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 25:
				try{
					EventSelectorORAND es = EventSelectorORANDHelper.read(in);
					boolean result = false;
					result = getOCEEventSelectorORANDEventDisable(es);
					out = rh.createReply();
					out.write_boolean(result);
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 26:
				try{
					// The mask is read before the boolean because the client writes them in that
					// order; swapping the two reads would misread both values.
					EventSelectorMask esm = EventSelectorMaskHelper.read(in);
					boolean value = in.read_boolean();
					setOCEEventSelectorMaskEnableTrace(esm,value);
					out = rh.createReply();
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 27:
				try{
					EventSelectorMask esm = EventSelectorMaskHelper.read(in);
					boolean result = false;
					result = getOCEEventSelectorMaskEnableTrace(esm);
					out = rh.createReply();
					out.write_boolean(result);
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 28:
				try{
					EventSelectorMask esm = EventSelectorMaskHelper.read(in);
					boolean value = in.read_boolean();
					setOCEEventSelectorMaskDisableTrace(esm,value);
					out = rh.createReply();
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 29:
				try{
					EventSelectorMask esm = EventSelectorMaskHelper.read(in);
					boolean result = false;
					result = getOCEEventSelectorMaskDisableTrace(esm);
					out = rh.createReply();
					out.write_boolean(result);
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 30:
				try{
					EventSelectorMask esm = EventSelectorMaskHelper.read(in);
					// An IDL long long arrives as a 64-bit Java long, so the full signed range
					// passes through unchanged.
					long value = in.read_longlong();
					setOCEEDCARefValA(esm,value);
					out = rh.createReply();
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 31:
				try{
					EventSelectorMask esm = EventSelectorMaskHelper.read(in);
					// Initialized to zero only so that the variable is assigned before use; the
					// operation's return value replaces it.
					long result = (long)0;
					result = getOCEEDCARefValA(esm);
					out = rh.createReply();
					out.write_longlong(result);
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 32:
				try{
					EventSelectorMask esm = EventSelectorMaskHelper.read(in);
					// Reference value B uses the same mask-then-value layout as value A in case
					// 30.
					long value = in.read_longlong();
					setOCEEDCARefValB(esm,value);
					out = rh.createReply();
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			case 33:
				try{
					EventSelectorMask esm = EventSelectorMaskHelper.read(in);
					long result = (long)0;
					result = getOCEEDCARefValB(esm);
					out = rh.createReply();
					out.write_longlong(result);
				}catch(DataException ex){
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}catch(NotStopped ex){
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			// Cases 34 to 36 have no try block because these operations declare no user exception
			// here; anything they throw leaves _invoke.
			case 34:
				{
					String result = null;
					result = getGUID();
					out = rh.createReply();
					out.write_string(result);
				}
				break;
			case 35:
				{
					DataSourceDef result = null;
					// getOwner takes no arguments, so nothing is read from in before the call.
					result = getOwner();
					out = rh.createReply();
					DataSourceDefHelper.write(out,result);
				}
				break;
			case 36:
				{
					// The single boolean argument is read first and passed as log; the boolean
					// that validate returns is the reply.
					boolean log = in.read_boolean();
					boolean result = false;
					result = validate(log);
					out = rh.createReply();
					out.write_boolean(result);
				}
				break;
			case 37:
				try{
					// subscribe reads a callback reference followed by a list of shorts from
					// StatusBitListHelper, in that order.
					CallbackObjDef callback = CallbackObjDefHelper.read(in);
					short []observerTypes = StatusBitListHelper.read(in);
					subscribe(callback,observerTypes);
					out = rh.createReply();
				}catch(BadObserveTypeException ex){
					out = rh.createExceptionReply();
					BadObserveTypeExceptionHelper.write(out,ex);
				}
				break;
			// Reached only when the table holds a number that has no case, for example a name put
			// with 38 when no case 38 exists.
			default:
				throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		}
		// Every case either assigns out or throws, so a returned stream is never null.
		return out;
	}
	/**
	 * poa and objectId are not used, so the same ids are returned for every object. The clone
	 * keeps callers from changing the shared static array.
	 */
	public String []_all_interfaces(POA poa, byte[] objectId){
		return (String [])repositoryIds.clone();
	}
	/**
	 * Gets this servant's object reference from Servant._this_object and narrows it to the typed
	 * interface through the helper.
	 */
	public EOnCE_ConfigDef _this(){
		return EOnCE_ConfigDefHelper.narrow(super._this_object());
	}
	/**
	 * Works like _this(), but obtains the reference for the given ORB.
	 */
	public EOnCE_ConfigDef _this(ORB orb){
		return EOnCE_ConfigDefHelper.narrow(super._this_object(orb));
	}
}
