/*
 * Serves remote requests for a GPIO collection configuration object by turning each named CORBA
 * operation into a call on the abstract operations that a subclass implements. _invoke looks the
 * operation name up in the static _methods table to get an index and switches on it. Each case
 * reads the arguments from the request stream in wire order, calls the matching method on this,
 * and writes the result into a reply from the ResponseHandler. Declared user exceptions are caught
 * per operation and written into an exception reply instead. __ids and the _this methods give the
 * ORB the interface identity and a typed reference for the servant.
 */
package com.elnerix.analysis.stubs.GPIO_ConfigM;

import com.elnerix.analysis.stubs.CTCommonDef.StringListHelper;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethodHelper;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicyHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.CollectionMode;
import com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.CollectionModeHelper;
import com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.GroupsNamesListHelper;
import com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.Signal;
import com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.SignalHelper;
import com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.SignalListHelper;
import com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.StopCondition;
import com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.StopConditionHelper;
import com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.TriggerPosition;
import com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.TriggerPositionHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;

import java.util.Hashtable;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Abstract servant: a subclass provides every method of GPIO_Collection_ConfigDefOperations, and
 * the ORB routes each incoming request through _invoke because the class implements InvokeHandler.
 */
public abstract class GPIO_Collection_ConfigDefPOA extends Servant
	implements com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefOperations, InvokeHandler
{

    /**
     * Maps each IDL operation name to the case label that handles it in _invoke, so an entry and
     * its case must always carry the same number; the names must match the wire operation names
     * exactly. The static block fills it once, with indexes 0 to 41, before any request can be
     * dispatched.
     */
    private static Hashtable _methods = new Hashtable ();
    static
    {
	_methods.put ("setGPIOEnable", new Integer (0));
	_methods.put ("getGPIOEnable", new Integer (1));
	_methods.put ("setGPIOSignalState", new Integer (2));
	_methods.put ("getGPIOSignalState", new Integer (3));
	_methods.put ("setGPIOSignalName", new Integer (4));
	_methods.put ("getGPIOSignalName", new Integer (5));
	_methods.put ("setGPIOSignalGroup", new Integer (6));
	_methods.put ("getGPIOSignalGroup", new Integer (7));
	_methods.put ("getGPIOGroups", new Integer (8));
	_methods.put ("deleteGPIOGroup", new Integer (9));
	_methods.put ("setTraceBufferSize", new Integer (10));
	_methods.put ("getTraceBufferSize", new Integer (11));
	_methods.put ("setTriggerPosition", new Integer (12));
	_methods.put ("getTriggerPosition", new Integer (13));
	_methods.put ("setStopCondition", new Integer (14));
	_methods.put ("getStopCondition", new Integer (15));
	_methods.put ("setIncludeSyncID", new Integer (16));
	_methods.put ("getIncludeSyncID", new Integer (17));
	_methods.put ("setCollectionMode", new Integer (18));
	_methods.put ("getCollectionMode", new Integer (19));
	_methods.put ("setUpdatePolicy", new Integer (20));
	_methods.put ("getUpdatePolicy", new Integer (21));
	_methods.put ("setUpdateMethod", new Integer (22));
	_methods.put ("getUpdateMethod", new Integer (23));
	_methods.put ("setAutoUpdateInterval", new Integer (24));
	_methods.put ("getAutoUpdateInterval", new Integer (25));
	_methods.put ("setAutoUploadMeasurement", new Integer (26));
	_methods.put ("getAutoUploadMeasurement", new Integer (27));
	_methods.put ("setTargetImages", new Integer (28));
	_methods.put ("getTargetImages", new Integer (29));
	_methods.put ("validateTargetImages", new Integer (30));
	_methods.put ("setTgtConfigureOnRun", new Integer (31));
	_methods.put ("setStartMeasurementOnRun", new Integer (32));
	_methods.put ("setConfigClockRate", new Integer (33));
	_methods.put ("getConfigClockRate", new Integer (34));
	_methods.put ("setExeFile", new Integer (35));
	_methods.put ("setAutoCollect", new Integer (36));
	_methods.put ("getAutoCollect", new Integer (37));
	_methods.put ("getGUID", new Integer (38));
	_methods.put ("getOwner", new Integer (39));
	_methods.put ("validate", new Integer (40));
	_methods.put ("subscribe", new Integer (41));
    }

    /**
     * Repository IDs of the interfaces this servant supports, most derived first and then its base
     * interfaces; _all_interfaces hands them to the ORB for type checks such as is_a and narrow.
     */
    private static String[] __ids = {
		"IDL:GPIO_ConfigM/GPIO_Collection_ConfigDef:1.0",
		"IDL:ConfigM/Collection_ConfigDef:1.0",
		"IDL:ConfigM/ConfigDef:1.0",
		"IDL:ObserveM/RegisterDef:1.0"};

    /**
     * Decodes one request and encodes its reply: the name gives the case, the case reads its
     * arguments from in, calls the operation, and fills out. Arguments must be read in the same
     * order and with the same types the client wrote them, or every later value on the stream is
     * misread.
     */
    public org.omg.CORBA.portable.OutputStream _invoke (String $method,
						org.omg.CORBA.portable.InputStream in,
						ResponseHandler $rh)
    {
	// Every case assigns out on each of its paths, and the default throws, so a returned reply is
	// never null.
	OutputStream out = null;
	// An operation name not present in the table yields null here rather than an exception.
	Integer __method = (Integer)_methods.get ($method);
	// An unknown operation is reported to the caller as BAD_OPERATION with minor code 0 and
	// completion status COMPLETED_MAYBE.
	if (__method == null)
	    throw new org.omg.CORBA.BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);

	switch (__method.intValue ())
	{

		 // Reads one boolean and passes it on. createReply comes after the call, so when the call
		 // throws DataException or NotStopped, no normal reply has been started and an exception
		 // reply is built in its place.
		 case 0: // GPIO_ConfigM/GPIO_Collection_ConfigDef/setGPIOEnable
		 {
		 	try {
		 		boolean gen = in.read_boolean();
		 		this.setGPIOEnable (gen);
		 		out = $rh.createReply();
		 	} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
		 		out = $rh.createExceptionReply ();
		 		com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
		 	} catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
		 		out = $rh.createExceptionReply ();
		 		com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
		 	}
		 }
		 break;

		 case 1: // GPIO_ConfigM/GPIO_Collection_ConfigDef/getGPIOEnable
		 {
		 	try {
		 		// The initial value only satisfies definite assignment; the call below always
		 		// overwrites it before anything is written.
		 		boolean $result = false;
		 		$result = this.getGPIOEnable ();
		 		// The reply header must be created before the result is written, because the
		 		// result goes into the stream that createReply returns.
		 		out = $rh.createReply();
		 		out.write_boolean ($result);
		 	} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
		 		out = $rh.createExceptionReply ();
		 		com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
		 	} catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
		 		out = $rh.createExceptionReply ();
		 		com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
		 	}
		 }
		 break;

		    case 2: // GPIO_ConfigM/GPIO_Collection_ConfigDef/setGPIOSignalState
		    {
		    	try {
		    	    // The Signal is unmarshalled through its helper before the boolean, which
		    	    // matches the parameter order of setGPIOSignalState.
		    	    Signal s = SignalHelper.read (in);
		    	    boolean value = in.read_boolean ();
		    	    this.setGPIOSignalState (s, value);
		    	    out = $rh.createReply();
		    	} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
		    	    out = $rh.createExceptionReply ();
		    	    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
		    	} catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
		    	    out = $rh.createExceptionReply ();
		    	    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
		    	}
		    }
		    break;

		    case 3: // GPIO_ConfigM/GPIO_Collection_ConfigDef/getGPIOSignalState
		    {
		    	try {
		    	    // The signal identifies which state to query; the boolean answer is written
		    	    // only after the call succeeds.
		    	    Signal s = SignalHelper.read (in);
		    	    boolean $result = false;
		    	    $result = this.getGPIOSignalState (s);
		    	    out = $rh.createReply();
		    	    out.write_boolean ($result);
		    	} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
		    	    out = $rh.createExceptionReply ();
		    	    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
		    	} catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
		    	    out = $rh.createExceptionReply ();
		    	    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
		    	}
		    }
		    break;

		    case 4: // GPIO_ConfigM/GPIO_Collection_ConfigDef/setGPIOSignalName
		    {
		    	try {
		    	    Signal s = SignalHelper.read (in);
					// The name string follows the signal on the stream, so these two reads cannot
					// be swapped.
					String s_name = in.read_string();
		    	    this.setGPIOSignalName(s, s_name);
		    	    out = $rh.createReply();
		    	} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
		    	    out = $rh.createExceptionReply ();
		    	    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
		    	} catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
		    	    out = $rh.createExceptionReply ();
		    	    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
		    	}
		    }
		    break;

		    case 5: // GPIO_ConfigM/GPIO_Collection_ConfigDef/getGPIOSignalName
		    {
		    	try {
		    	    // The signal is the only argument; a thrown exception replaces the string
		    	    // result with an exception reply.
		    	    Signal s = SignalHelper.read (in);
		    	    String $result = null;
		    	    $result = this.getGPIOSignalName (s);
		    	    out = $rh.createReply();
		    	    out.write_string ($result);
		    	} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
		    	    out = $rh.createExceptionReply ();
		    	    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
		    	} catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
		    	    out = $rh.createExceptionReply ();
		    	    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
		    	}
		    }
		    break;

		    case 6: // GPIO_ConfigM/GPIO_Collection_ConfigDef/setGPIOSignalGroup
		    {
		    	try {
		    		// The group name precedes the signal list on the wire; the list is read as a
		    		// sequence through SignalListHelper.
		    		String g_name = in.read_string();
		    	    Signal[] s_list = SignalListHelper.read (in);
		    	    
		    	    this.setGPIOSignalGroup (g_name, s_list);
		    	    out = $rh.createReply();
		    	} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
		    	    out = $rh.createExceptionReply ();
		    	    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
		    	} catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
		    	    out = $rh.createExceptionReply ();
		    	    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
		    	}
		    }
		    break;

		    case 7: // GPIO_ConfigM/GPIO_Collection_ConfigDef/getGPIOSignalGroup
		    {
		    	try {
		    		String g_name = in.read_string();
		    	    Signal[] $result = null;
		    	    
		    	    // Returns the signals of the named group, which SignalListHelper writes back
		    	    // as a sequence.
		    	    $result = this.getGPIOSignalGroup (g_name);
		    	    out = $rh.createReply();
		    	    SignalListHelper.write (out, $result);
		    	} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
		    	    out = $rh.createExceptionReply ();
		    	    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
		    	} catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
		    	    out = $rh.createExceptionReply ();
		    	    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
		    	}
		    }
		    break;
		    
		    case 8: // GPIO_ConfigM/GPIO_Collection_ConfigDef/getGPIOGroups
		    {
		    	try {
		    	    String $result[] = null;
		    	    
		    	    // Takes no arguments; the array of group names is marshalled through
		    	    // GroupsNamesListHelper.
		    	    $result = this.getGPIOGroups ();
		    	    out = $rh.createReply();
		    	    GroupsNamesListHelper.write (out, $result);
		    	} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
		    	    out = $rh.createExceptionReply ();
		    	    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
		    	} catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
		    	    out = $rh.createExceptionReply ();
		    	    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
		    	}
		    }
		    break;
		    
		    case 9: // GPIO_ConfigM/GPIO_Collection_ConfigDef/deleteGPIOGroup
		    {
		    	try {
		    	    // Only the group name is needed to remove a group; a successful call sends an
		    	    // empty reply.
		    	    String g_name = in.read_string();
		    	    
		    	    this.deleteGPIOGroup (g_name);
		    	    out = $rh.createReply();
		    	} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
		    	    out = $rh.createExceptionReply ();
		    	    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
		    	} catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
		    	    out = $rh.createExceptionReply ();
		    	    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
		    	}
		    }
		    break;
		
    case 10: // ConfigM/Collection_ConfigDef/setTraceBufferSize
    {
	try
	{
	    // An IDL long is a 32-bit value read into a Java int, so the entry count is limited to the
	    // int range.
	    int traceBufferEntries =  in.read_long ();
	    this.setTraceBufferSize (traceBufferEntries);
	    out = $rh.createReply ();
	}
	catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
	{
	    out = $rh.createExceptionReply ();
	    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
	}
	catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex)
	{
	    out = $rh.createExceptionReply ();
	    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
	}
    }
    break;

    // This case maps only DataException; it is the sole user exception the getter can raise, since
    // Java requires every checked exception to be caught or declared.
    case 11: // ConfigM/Collection_ConfigDef/getTraceBufferSize
    {
	try
	{
	    int $result = (int) 0;
	    $result = this.getTraceBufferSize ();
	    out = $rh.createReply ();
	    out.write_long ($result);
	}
	catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
	{
	    out = $rh.createExceptionReply ();
	    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
	}
    }
    break;

    case 12: // ConfigM/Collection_ConfigDef/setTriggerPosition
    {
	try
	{
	    // The trigger position is read through its helper; only NotStopped is mapped for this
	    // setter.
	    TriggerPosition pos = TriggerPositionHelper.read (in);
	    this.setTriggerPosition (pos);
	    out = $rh.createReply ();
	}
	catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex)
	{
	    out = $rh.createExceptionReply ();
	    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
	}
    }
    break;

    case 13: // ConfigM/Collection_ConfigDef/getTriggerPosition
    {
	try
	{
	    // The getter maps only DataException; the position value is written by
	    // TriggerPositionHelper after the call returns.
	    TriggerPosition $result = null;
	    $result = this.getTriggerPosition ();
	    out = $rh.createReply ();
	    TriggerPositionHelper.write (out, $result);
	}
	catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
	{
	    out = $rh.createExceptionReply ();
	    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
	}
    }
    break;

    case 14: // ConfigM/Collection_ConfigDef/setStopCondition
    {
	try
	{
	    // Same shape as setTriggerPosition: one helper-read argument, and NotStopped as the only
	    // mapped exception.
	    StopCondition cond = StopConditionHelper.read (in);
	    this.setStopCondition (cond);
	    out = $rh.createReply ();
	}
	catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex)
	{
	    out = $rh.createExceptionReply ();
	    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
	}
    }
    break;

    case 15: // ConfigM/Collection_ConfigDef/getStopCondition
    {
	try
	{
	    StopCondition $result = null;
	    $result = this.getStopCondition ();
	    out = $rh.createReply ();
	    StopConditionHelper.write (out, $result);
	}
	catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
	{
	    out = $rh.createExceptionReply ();
	    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
	}
    }
    break;

    case 16: // ConfigM/Collection_ConfigDef/setIncludeSyncID
    {
	try
	{
	    // The flag is read as a single boolean; NotStopped is the only exception turned into an
	    // exception reply.
	    boolean onoff =  in.read_boolean ();
	    this.setIncludeSyncID (onoff);
	    out = $rh.createReply ();
	}
	catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex)
	{
	    out = $rh.createExceptionReply ();
	    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
	}
    }
    break;

    case 17: // ConfigM/Collection_ConfigDef/getIncludeSyncID
    {
	try
	{
	    boolean $result = false;
	    $result = this.getIncludeSyncID ();
	    out = $rh.createReply ();
	    out.write_boolean ($result);
	}
	catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
	{
	    out = $rh.createExceptionReply ();
	    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
	}
    }
    break;

    case 18: // ConfigM/Collection_ConfigDef/setCollectionMode
    {
	try
	{
	    // The mode is unmarshalled through CollectionModeHelper before the call.
	    CollectionMode mode = CollectionModeHelper.read (in);
	    this.setCollectionMode (mode);
	    out = $rh.createReply ();
	}
	catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex)
	{
	    out = $rh.createExceptionReply ();
	    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
	}
    }
    break;

    case 19: // ConfigM/Collection_ConfigDef/getCollectionMode
    {
	try
	{
	    CollectionMode $result = null;
	    $result = this.getCollectionMode ();
	    out = $rh.createReply ();
	    CollectionModeHelper.write (out, $result);
	}
	catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
	{
	    out = $rh.createExceptionReply ();
	    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
	}
    }
    break;

    case 20: // ConfigM/Collection_ConfigDef/setUpdatePolicy
    {
	// No try block: CORBA user exceptions are checked, so setUpdatePolicy declares none and this
	// case always yields a normal reply unless an unchecked exception leaves _invoke.
	UpdatePolicy policy = UpdatePolicyHelper.read (in);
	this.setUpdatePolicy (policy);
	out = $rh.createReply ();
    }
    break;

    case 21: // ConfigM/Collection_ConfigDef/getUpdatePolicy
    {
	// Like the setter above, this getter raises no user exception, so the policy is always written
	// into a normal reply.
	UpdatePolicy $result = null;
	$result = this.getUpdatePolicy ();
	out = $rh.createReply ();
	UpdatePolicyHelper.write (out, $result);
    }
    break;

    case 22: // ConfigM/Collection_ConfigDef/setUpdateMethod
    {
	try
	{
	    // The update method value is read through its helper; a DataException from the setter
	    // becomes an exception reply.
	    UpdateMethod updMethod = UpdateMethodHelper.read (in);
	    this.setUpdateMethod (updMethod);
	    out = $rh.createReply ();
	}
	catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
	{
	    out = $rh.createExceptionReply ();
	    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
	}
    }
    break;

    case 23: // ConfigM/Collection_ConfigDef/getUpdateMethod
    {
	// No user exception applies to this getter, so its result always goes into a normal reply.
	UpdateMethod $result = null;
	$result = this.getUpdateMethod ();
	out = $rh.createReply ();
	UpdateMethodHelper.write (out, $result);
    }
    break;

    case 24: // ConfigM/Collection_ConfigDef/setAutoUpdateInterval
    {
	try
	{
	    // The interval is a 32-bit IDL long, read as a Java int.
	    int interval =  in.read_long ();
	    this.setAutoUpdateInterval (interval);
	    out = $rh.createReply ();
	}
	catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
	{
	    out = $rh.createExceptionReply ();
	    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
	}
    }
    break;

    case 25: // ConfigM/Collection_ConfigDef/getAutoUpdateInterval
    {
	// No user exception is mapped here; the int result goes out with write_long.
	int $result = (int) 0;
	$result = this.getAutoUpdateInterval ();
	out = $rh.createReply ();
	out.write_long ($result);
    }
    break;

    case 26: // ConfigM/Collection_ConfigDef/setAutoUploadMeasurement
    {
	try
	{
	    boolean onoff =  in.read_boolean ();
	    this.setAutoUploadMeasurement (onoff);
	    out = $rh.createReply ();
	}
	catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex)
	{
	    out = $rh.createExceptionReply ();
	    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
	}
    }
    break;

    case 27: // ConfigM/Collection_ConfigDef/getAutoUploadMeasurement
    {
	try
	{
	    boolean $result = false;
	    $result = this.getAutoUploadMeasurement ();
	    out = $rh.createReply ();
	    out.write_boolean ($result);
	}
	catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
	{
	    out = $rh.createExceptionReply ();
	    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
	}
    }
    break;

    case 28: // ConfigM/Collection_ConfigDef/setTargetImages
    {
	try
	{
	    // The file names arrive as one string sequence decoded by StringListHelper.
	    String filenames[] = StringListHelper.read (in);
	    this.setTargetImages (filenames);
	    out = $rh.createReply ();
	}
	catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex)
	{
	    out = $rh.createExceptionReply ();
	    com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
	}
    }
    break;

    case 29: // ConfigM/Collection_ConfigDef/getTargetImages
    {
	try
	{
	    // The image list is written back with the same helper that reads it in the setter.
	    String $result[] = null;
	    $result = this.getTargetImages ();
	    out = $rh.createReply ();
	    StringListHelper.write (out, $result);
	}
	catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
	{
	    out = $rh.createExceptionReply ();
	    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
	}
    }
    break;

    case 30: // ConfigM/Collection_ConfigDef/validateTargetImages
    {
	try
	{
	    // Same argument layout as setTargetImages, but this operation maps DataException rather
	    // than NotStopped.
	    String filenames[] = StringListHelper.read (in);
	    this.validateTargetImages (filenames);
	    out = $rh.createReply ();
	}
	catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
	{
	    out = $rh.createExceptionReply ();
	    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
	}
    }
    break;

    case 31: // ConfigM/Collection_ConfigDef/setTgtConfigureOnRun
    {
	try
	{
	    // Two booleans in fixed order, applyTgtConfig first and firstRunOnly second, matching the
	    // parameter order.
	    boolean applyTgtConfig =  in.read_boolean ();
	    boolean firstRunOnly =  in.read_boolean ();
	    this.setTgtConfigureOnRun (applyTgtConfig, firstRunOnly);
	    out = $rh.createReply ();
	}
	catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
	{
	    out = $rh.createExceptionReply ();
	    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
	}
    }
    break;

    case 32: // ConfigM/Collection_ConfigDef/setStartMeasurementOnRun
    {
	try
	{
	    // Same two-boolean layout as setTgtConfigureOnRun, with startMeasurement first.
	    boolean startMeasurement =  in.read_boolean ();
	    boolean firstRunOnly =  in.read_boolean ();
	    this.setStartMeasurementOnRun (startMeasurement, firstRunOnly);
	    out = $rh.createReply ();
	}
	catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
	{
	    out = $rh.createExceptionReply ();
	    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
	}
    }
    break;

    case 33: // ConfigM/Collection_ConfigDef/setConfigClockRate
    {
	try
	{
	    // The frequency is a 32-bit IDL long read into an int.
	    int freq =  in.read_long ();
	    this.setConfigClockRate (freq);
	    out = $rh.createReply ();
	}
	catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
	{
	    out = $rh.createExceptionReply ();
	    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
	}
    }
    break;

    case 34: // ConfigM/Collection_ConfigDef/getConfigClockRate
    {
	// This getter raises no user exception, so the rate is always written into a normal reply.
	int $result = (int) 0;
	$result = this.getConfigClockRate ();
	out = $rh.createReply ();
	out.write_long ($result);
    }
    break;

    case 35: // ConfigM/Collection_ConfigDef/setExeFile
    {
	try
	{
	    // The executable name is a single string argument; a DataException from the setter becomes
	    // an exception reply.
	    String exefile =  in.read_string ();
	    this.setExeFile (exefile);
	    out = $rh.createReply ();
	}
	catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
	{
	    out = $rh.createExceptionReply ();
	    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
	}
    }
    break;

    case 36: // ConfigM/Collection_ConfigDef/setAutoCollect
    {
	try
	{
	    // One boolean argument; only DataException is mapped.
	    boolean collect =  in.read_boolean ();
	    this.setAutoCollect (collect);
	    out = $rh.createReply ();
	}
	catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
	{
	    out = $rh.createExceptionReply ();
	    com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
	}
    }
    break;

    case 37: // ConfigM/Collection_ConfigDef/getAutoCollect
    {
	// No user exception is mapped, so the flag always goes into a normal reply.
	boolean $result = false;
	$result = this.getAutoCollect ();
	out = $rh.createReply ();
	out.write_boolean ($result);
    }
    break;

    case 38: // ConfigM/Collection_ConfigDef/getGUID
    {
    	// Takes no arguments and returns the identifier as a string.
    	String $result = null;
    	$result = this.getGUID();;
    	out = $rh.createReply ();
    	out.write_string ($result);
    }
    break;
    case 39: // ConfigM/Collection_ConfigDef/getOwner
    {
    	// The owner is an object reference, which DataSourceDefHelper marshals as a reference
    	// rather than by value.
    	DataSourceDef $result = null;
    	$result = this.getOwner();;
    	out = $rh.createReply ();
    	DataSourceDefHelper.write(out, $result);
    }
    break;

    case 40: // ConfigM/Collection_ConfigDef/validate
    {
    // The boolean argument is read before the call; the boolean result of validate is written
    // after createReply.
    boolean log = in.read_boolean();
	boolean $result = false;
	$result = this.validate(log);
	out = $rh.createReply ();
	out.write_boolean ($result);
    }
    break;

    //*** Inherited from ObserveM/RegisterDef ***
    case 41: // ObserveM/RegisterDef/subscribe
    {
	try
	{
	    // The callback is unmarshalled as an object reference, followed by a sequence of shorts
	    // naming the status bits to observe; BadObserveTypeException is the only exception mapped.
	    CallbackObjDef callback = CallbackObjDefHelper.read (in);
	    short[] observerTypes = StatusBitListHelper.read (in);
	    this.subscribe (callback, observerTypes);
	    out = $rh.createReply ();
	}
	catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex)
	{
	    out = $rh.createExceptionReply ();
	    com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, $ex);
	}
    }
    break;

	// Reached only if _methods held an index with no matching case; it reports the same
	// BAD_OPERATION as an unknown name.
	default:
	    throw new org.omg.CORBA.BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
	}

	// The ORB sends this stream back to the caller, whether it holds a normal or an exception
	// reply.
	return out;
    }// _invoke

    /**
     * Returns a copy so a caller cannot alter the shared static array; the POA and object id
     * arguments are ignored, so each object of this servant reports the same interfaces.
     */
    public String[] _all_interfaces (POA poa, byte[] objectId)
    {
	return (String[])__ids.clone ();
    } // _all_interfaces

    /**
     * Asks the servant base class for the CORBA reference of this servant and narrows it to the
     * typed GPIO_Collection_ConfigDef interface, which checks the reference against that type.
     */
    public GPIO_Collection_ConfigDef _this ()
    {
	return GPIO_Collection_ConfigDefHelper.narrow (super._this_object ());
    }

    /**
     * Same as the overload without arguments, but obtains the reference through the given ORB
     * before narrowing it.
     */
    public GPIO_Collection_ConfigDef _this (ORB orb)
    {
	return GPIO_Collection_ConfigDefHelper.narrow (super._this_object (orb));
    }


}
