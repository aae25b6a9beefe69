/*
 * Routes incoming remote requests for the probe configuration interface to abstract operations
 * that a concrete subclass supplies. A static table maps each operation name to an integer.
 * _invoke switches on that integer to read the arguments from the request stream, call the
 * matching operation, and write either a normal reply or, for declared user exceptions, an
 * exception reply. Setter cases read one string and may report DataException or NotStopped, and
 * getter cases read nothing and write one string back. getOwner, validate and subscribe have their
 * own argument and result types, while _all_interfaces and the _this methods tie the servant to
 * its interface ids and typed references.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

import java.util.Hashtable;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Subclasses implement the operations from SLI_Probe_ConfigDefOperations and this class supplies
 * only the request routing, so a new operation can be called remotely only after it also has a
 * table entry and a switch case in _invoke.
 */
public abstract class SLI_Probe_ConfigDefPOA 
	extends Servant implements SLI_Probe_ConfigDefOperations, 
							org.omg.CORBA.portable.
							InvokeHandler {


    /**
     * Maps operation names to the switch indices used in _invoke, matching names exactly and
     * case-sensitively; it is filled once when the class loads and is only read after that, so
     * concurrent dispatches can share it.
     */
    private static Hashtable _methods = new Hashtable();
    static {
	// Indices run from 0 to 47, with each setter on an even number and its getter on the next odd
	// number up to 43; each number must equal the case label in _invoke, so renumbering one side
	// without the other sends requests to the wrong operation.
	_methods.put("setPredefinedConfig",
		     new java.lang.Integer(0));
	_methods.put("getPredefinedConfig",
		     new java.lang.Integer(1));
	_methods.put("setConfigTemplate",
		     new java.lang.Integer(2));
	_methods.put("getConfigTemplate",
		     new java.lang.Integer(3));
	_methods.put("setBusType",
		     new java.lang.Integer(4));
	_methods.put("getBusType",
		     new java.lang.Integer(5));
	_methods.put("setPortSize",
		     new java.lang.Integer(6));
	_methods.put("getPortSize",
		     new java.lang.Integer(7));
	_methods.put("setResetMask",
		     new java.lang.Integer(8));
	_methods.put("getResetMask",
		     new java.lang.Integer(9));
	_methods.put("setStrobeType",
		     new java.lang.Integer(10));
	_methods.put("getStrobeType",
		     new java.lang.Integer(11));
	_methods.put("setEndianessType",
		     new java.lang.Integer(12));
	_methods.put("getEndianessType",
		     new java.lang.Integer(13));
	_methods.put("setWordSwap",
		    new java.lang.Integer(14));
	_methods.put("getWordSwap",
		    new java.lang.Integer(15));
	_methods.put("setFrequencyRange",
		     new java.lang.Integer(16));
	_methods.put("getFrequencyRange",
		     new java.lang.Integer(17));
	_methods.put("setPhaseShift",
		     new java.lang.Integer(18));
	_methods.put("getPhaseShift",
		     new java.lang.Integer(19));
	_methods.put("setInvertClock",
		     new java.lang.Integer(20));
	_methods.put("getInvertClock",
		     new java.lang.Integer(21));
	_methods.put("setAddressStrobePolarity",
		     new java.lang.Integer(22));
	_methods.put("getAddressStrobePolarity",
		     new java.lang.Integer(23));
	_methods.put("setWriteStrobePolarity",
		     new java.lang.Integer(24));
	_methods.put("getWriteStrobePolarity",
		     new java.lang.Integer(25));
	_methods.put("setBusArbitrationPolarity",
		     new java.lang.Integer(26));
	_methods.put("getBusArbitrationPolarity",
		     new java.lang.Integer(27));
	_methods.put("setPortAddress",
		     new java.lang.Integer(28));
	_methods.put("getPortAddress",
		     new java.lang.Integer(29));
	_methods.put("setPortAddressMask",
		     new java.lang.Integer(30));
	_methods.put("getPortAddressMask",
		     new java.lang.Integer(31));
	_methods.put("setExtendedBus",
		     new java.lang.Integer(32));
	_methods.put("getExtendedBus",
		     new java.lang.Integer(33));
	_methods.put("setExtendedBusMask",
		     new java.lang.Integer(34));
	_methods.put("getExtendedBusMask",
		     new java.lang.Integer(35));
	_methods.put("setRouterImageFile",
		     new java.lang.Integer(36));
	_methods.put("getRouterImageFile",
		     new java.lang.Integer(37));
	_methods.put("setLCAImageFile",
		     new java.lang.Integer(38));
	_methods.put("getLCAImageFile",
		     new java.lang.Integer(39));
	_methods.put("setElfImageFile",
		     new java.lang.Integer(40));
	_methods.put("getElfImageFile",
		     new java.lang.Integer(41));
	_methods.put("setTriggerType",
		     new java.lang.Integer(42));
	_methods.put("getTriggerType",
		     new java.lang.Integer(43));
	// From 44 on the entries no longer come in setter/getter pairs: getGUID and getOwner only
	// return values, and validate and subscribe take arguments.
	_methods.put("getGUID",
		     new java.lang.Integer(44));
	_methods.put("getOwner",
		     new java.lang.Integer(45));
	_methods.put("validate",
		     new java.lang.Integer(46));
	_methods.put("subscribe",
		     new java.lang.Integer(47));
    }

    /**
     * Called for each request on this servant with the operation name, the argument stream and a
     * handler that creates the reply stream, and returns that reply stream once the result or
     * exception is written into it. For example, a request named getPortSize looks up 7, runs case
     * 7, which calls getPortSize, opens a normal reply and writes the returned string into it.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String $method,
                                org.omg.CORBA.portable.InputStream in,
				org.omg.CORBA.portable.ResponseHandler $rh)
    {
        // Every case below either assigns this from the response handler or lets an exception
        // leave _invoke, so a reply stream is in place whenever the method returns normally.
        org.omg.CORBA.portable.OutputStream out = null;
        java.lang.Integer __method = (java.lang.Integer)_methods.get($method);
        // A name that is not in the table is rejected with BAD_OPERATION, minor code 0 and status
        // COMPLETED_MAYBE, before any argument is read.
        if (__method == null) {
	    throw new org.omg.CORBA.BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
	}

        switch (__method.intValue()) {

	// Pattern for every even case up to 42: read the single string argument, call the operation,
	// and create the normal reply only after the call returns. The reply must come last because a
	// DataException or NotStopped thrown by the operation gets an exception reply instead; any
	// other exception leaves _invoke without a reply being created here.
	case 0:
	    try {
		String value = in.read_string();
                setPredefinedConfig(value);
		out = $rh.createReply();
	        break;
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
	        // The exception reply takes the place of the normal one, and the helper writes the
	        // exception into it so the caller receives it as the declared DataException.
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,$ex);
		break;
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
	        // Same handling for NotStopped, which has its own helper so its type and contents
	        // reach the caller.
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		break;
	    }
	// Pattern for each odd case up to 43 and for case 44: no arguments are read, the operation
	// runs, and the string it returns is written into a normal reply. No user exceptions are
	// caught here, so anything the getter throws leaves _invoke.
	case 1:
	    {
		String __result = null;
		__result = getPredefinedConfig();
		out = $rh.createReply();
		out.write_string(__result);
		break;
	    }
	case 2:
	    try {
		String value = in.read_string();
                setConfigTemplate(value);
		out = $rh.createReply();
	        break;        
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,$ex);
		break;
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		break;
	    }
	case 3:
	    {
		String __result = null;
		__result = getConfigTemplate();
		out = $rh.createReply();
		out.write_string(__result);
		break;
	    }
	// The value is passed to the subclass exactly as it was received; this method does no parsing
	// or range checking, so rejecting a bad value is left to the operation, which can signal it
	// with DataException.
	case 4:
	    try {
		String busType = in.read_string();
                setBusType(busType);              
		out = $rh.createReply();
	        break;
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,$ex);
		break;
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		break;
	    }
	case 5:
	    {
		String __result = null;
		__result = getBusType();
		out = $rh.createReply();
		out.write_string(__result);
		break;
	    }
	case 6:
	    try {
		// Port size, like every other value on this interface, travels as a string and not as a
		// number, so the format agreed with the caller is whatever the subclass accepts.
		String portSize = in.read_string();
                setPortSize(portSize);    
		out = $rh.createReply();
	        break;          
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,$ex);
		break;
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		break;
	    }
	case 7:
	    {
		String __result = null;
		__result = getPortSize();
		out = $rh.createReply();
		out.write_string(__result);
		break;
	    }
	case 8:
	    try {
		String resetMask = in.read_string();
                setResetMask(resetMask);               
		out = $rh.createReply();
	        break;
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,$ex);
		break;
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		break;
	    }
	case 9:
	    {
		String __result = null;
		__result = getResetMask();
		out = $rh.createReply();
		out.write_string(__result);
		break;
	    }
	case 10:
	    try {
		String strobeType = in.read_string();
                setStrobeType(strobeType);             
		out = $rh.createReply();
	        break;
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,$ex);
		break;
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		break;
	    }
	case 11:
	    {
		String __result = null;
		__result = getStrobeType();
		out = $rh.createReply();
		out.write_string(__result);
		break;
	    }
	case 12:
	    try {
		String endianType = in.read_string();
                // The operation name in the table and in this call must match the name the caller
                // sends, so it is kept exactly as written.
                setEndianessType(endianType);   
		out = $rh.createReply();
	        break;            
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,$ex);
		break;
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		break;
	    }
	case 13:
	    {
		String __result = null;
		__result = getEndianessType();
		out = $rh.createReply();
		out.write_string(__result);
		break;
	    }
	case 14:
	    try {
		String wordSwap = in.read_string();
                setWordSwap(wordSwap);    
		out = $rh.createReply();
	        break;           
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,$ex);
		break;
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		break;
	    }
	case 15:
	    {
		String __result = null;
		__result = getWordSwap();
		out = $rh.createReply();
		out.write_string(__result);
		break;
	    }
	case 16:
	    try {
		String freqRange = in.read_string();
                setFrequencyRange(freqRange);         
		out = $rh.createReply();
	        break;    
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,$ex);
		break;
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		break;
	    }
	case 17:
	    {
		String __result = null;
		__result = getFrequencyRange();
		out = $rh.createReply();
		out.write_string(__result);
		break;
	    }
	case 18:
	    try {
		String phaseShift = in.read_string();
                setPhaseShift(phaseShift);
		out = $rh.createReply();
	        break;              
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,$ex);
		break;
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		break;
	    }
	case 19:
	    {
		String __result = null;
		__result = getPhaseShift();
		out = $rh.createReply();
		out.write_string(__result);
		break;
	    }
	case 20:
	    try {
		String invertClk = in.read_string();
                setInvertClock(invertClk);
		out = $rh.createReply();
	        break;           
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,$ex);
		break;
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		break;
	    }
	case 21:
	    {
		String __result = null;
		__result = getInvertClock();
		out = $rh.createReply();
		out.write_string(__result);
		break;
	    }
	case 22:
	    try {
		// The short local names in cases 22 to 26 only hold the argument between the read and the
		// call and have no effect on what travels in the message.
		String asp = in.read_string();
                setAddressStrobePolarity(asp);
		out = $rh.createReply();
	        break;   
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,$ex);
		break;
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		break;
	    }
	case 23:
	    {
		String __result = null;
		__result = getAddressStrobePolarity();
		out = $rh.createReply();
		out.write_string(__result);
		break;
	    }
	case 24:
	    try {
		String wsp = in.read_string();
                setWriteStrobePolarity(wsp);  
		out = $rh.createReply();
	        break;             
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,$ex);
		break;
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		break;
	    }
	case 25:
	    {
		String __result = null;
		__result = getWriteStrobePolarity();
		out = $rh.createReply();
		out.write_string(__result);
		break;
	    }
	case 26:
	    try {
		String bap = in.read_string();
                setBusArbitrationPolarity(bap);
		out = $rh.createReply();
	        break;            
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,$ex);
		break;
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		break;
	    }
	case 27:
	    {
		String __result = null;
		__result = getBusArbitrationPolarity();
		out = $rh.createReply();
		out.write_string(__result);
		break;
	    }
	case 28:
	    try {
		String portAddress = in.read_string();
                setPortAddress(portAddress);
		out = $rh.createReply();
	        break;    
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,$ex);
		break;
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		break;
	    }
	case 29:
	    {
		String __result = null;
		__result = getPortAddress();
		out = $rh.createReply();
		out.write_string(__result);
		break;
	    }
	case 30:
	    try {
		String portAddrMask = in.read_string();
                setPortAddressMask(portAddrMask);   
		out = $rh.createReply();
	        break;          
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,$ex);
		break;
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		break;
	    }
	case 31:
	    {
		String __result = null;
		__result = getPortAddressMask();
		out = $rh.createReply();
		out.write_string(__result);
		break;
	    }
	case 32:
	    try {
		String extBus = in.read_string();
                setExtendedBus(extBus);        
		out = $rh.createReply();
	        break;   
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,$ex);
		break;
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		break;
	    }
	case 33:
	    {
		String __result = null;
		__result = getExtendedBus();
		out = $rh.createReply();
		out.write_string(__result);
		break;
	    }
	case 34:
	    try {
		String extBusMask = in.read_string();
                setExtendedBusMask(extBusMask);
		out = $rh.createReply();
	        break;
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,$ex);
		break;
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		break;
	    }
	case 35:
	    {
		String __result = null;
		__result = getExtendedBusMask();
		out = $rh.createReply();
		out.write_string(__result);
		break;
	    }
	// Cases 36 to 41 carry image file references as plain strings; this method neither opens nor
	// checks the files and leaves all of that to the subclass.
	case 36:
	    try {
		String rti = in.read_string();
                setRouterImageFile(rti);
		out = $rh.createReply();
	        break;            
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,$ex);
		break;
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		break;
	    }
	case 37:
	    {
		String __result = null;
		__result = getRouterImageFile();
		out = $rh.createReply();
		out.write_string(__result);
		break;
	    }
	case 38:
	    try {
		String lca = in.read_string();
                setLCAImageFile(lca);
		out = $rh.createReply();
	        break;          
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,$ex);
		break;
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		break;
	    }
	case 39:
	    {
		String __result = null;
		__result = getLCAImageFile();
		out = $rh.createReply();
		out.write_string(__result);
		break;
	    }
	case 40:
	    try {
		String elf = in.read_string();
                setElfImageFile(elf);
		out = $rh.createReply();
	        break;            
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,$ex);
		break;
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		break;
	    }
	case 41:
	    {
		String __result = null;
		__result = getElfImageFile();
		out = $rh.createReply();
		out.write_string(__result);
		break;
	    }
	// Last setter; after this point no case catches DataException or NotStopped.
	case 42:
	    try {
		String triggerType = in.read_string();
                setTriggerType(triggerType);  
		out = $rh.createReply();
	        break;            
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,$ex);
		break;
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		break;
	    }
	case 43:
	    {
		String __result = null;
		__result = getTriggerType();
		out = $rh.createReply();
		out.write_string(__result);
		break;
	    }
	// getGUID follows the getter pattern but has no matching setter in the table.
	case 44:
	    {
		String __result = null;
		__result = getGUID();
		out = $rh.createReply();
		out.write_string(__result);
		break;
	    }
	// getOwner returns a DataSourceDef instead of a string, so its result is written through
	// DataSourceDefHelper instead of write_string.
	case 45:
	    {
                com.elnerix.analysis.stubs.DataSourceM.DataSourceDef __result = null;
		__result = getOwner();
		out = $rh.createReply();
		com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write(out, __result);
		break;
	    }
	case 46:
	    {
		// validate is the only operation here with a boolean argument and a boolean result; it
		// catches no user exceptions, so whatever it throws leaves _invoke.
		boolean logErrors = in.read_boolean();
		boolean __result = false;
		__result = validate(logErrors);
		out = $rh.createReply();
		out.write_boolean(__result);
		break;
	    }
	// subscribe catches only BadObserveTypeException; DataException and NotStopped are not
	// translated here as they are for the setters.
	case 47:
	    try {
		// The callback reference must be read before the status-bit list because arguments are
		// read back in the order the caller wrote them, and swapping these reads would misread the
		// stream.
		com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callBackObj = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read(in);
		short observerTypes[] = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read(in);
                subscribe(callBackObj, observerTypes);
		out = $rh.createReply();
	        break;        
	    }
	    catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex) {
	        // An exception reply reports a bad observer type, which is the one user exception
	        // subscribe declares through this method.
	        out = $rh.createExceptionReply();
	        com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write(out,$ex);
		break;
	    }
	// Every index in the table has its own case, so control reaches this only if an entry is added
	// to the table without a matching case; the caller then sees the same BAD_OPERATION as for an
	// unknown name.
	default:
        throw new org.omg.CORBA.BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
	}
	// The stream returned here already holds the reply contents.
	return out;
    }

    // Type-specific CORBA::Object operations
    private static String[] ids = { 
	"IDL:SLI_ConfigM/SLI_Probe_ConfigDef:1.0", 
	"IDL:ConfigM/ConfigDef:1.0", 
	"IDL:ObserveM/RegisterDef:1.0"
	};

    /**
     * Returns this interface's own id followed by ConfigM/ConfigDef and ObserveM/RegisterDef, so a
     * type query on this servant matches all three. The POA and object id arguments are ignored,
     * so every object served by this class reports the same ids, and the clone stops a caller who
     * changes the returned array from changing the shared static one.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId) {
	return (String[])ids.clone();
    }

    /**
     * Narrows the reference that the Servant base class produces for this servant, through the
     * helper, so callers get a typed SLI_Probe_ConfigDef and not a plain CORBA object.
     */
    public SLI_Probe_ConfigDef _this() { 
	return SLI_Probe_ConfigDefHelper.narrow(super._this_object());
    }

    /**
     * Same as _this(), but hands the given ORB to the base class so it can connect this servant to
     * that ORB before producing the reference.
     */
    public SLI_Probe_ConfigDef _this(ORB orb) { 
	return SLI_Probe_ConfigDefHelper.narrow(super._this_object(orb));
    }

}
