package com.elnerix.analysis.stubs.TraceDataMgrModule;

/** 
 * This is the encapsulation of Trace View Detail information
 */
public final class TraceViewDetail implements org.omg.CORBA.portable.IDLEntity
{

	/** definition of event index 
	 */
	public int eventIndex = (int)0;

	/** definition of processor/source index of the event 
	 */
	public short sourceHandle = (short)0;

	/** definition of event category index 
	 */
	public short eventCategory = (short)0;

	/** definition of ASCII string description of the event 
	 */
	public String eventDesc = null;

	/** definition of ASCII string containing details of original data 
	 */
	public String eventDetails = null;

	/** definition of delta time relative to previous timing 
	 */
	public double deltaTime = (double)0;

	/** definition of elapsed time calculated from the beginning of the trace 
	 */
	public double elapsedTime = (double)0;

	/** trigger flag out of range
	 */
	public boolean triggerOut = false;

	/**
	 *	Default Constructor
	 */
	public TraceViewDetail ()
	{
	} // ctor

	/**
	 *	Constructor with TraceViewDetail fields initialization
	 *	@param $eventIndex definition of event index
	 *	@param $sourceHandle definition of processor/source index of the event
	 *	@param $eventCategory definition of event category index
	 *	@param $eventDesc definition of ASCII string description of the event
	 *	@param $eventDetails definition of ASCII string containing details of original data
	 *	@param $deltaTime definition of delta time relative to previous timing
	 *	@param $elapsedTime definition of elapsed time calculated from the beginning of the trace
	 *	@param $triggerOut trigger flag out of range
	 */
	public TraceViewDetail (int $eventIndex, short $sourceHandle, short $eventCategory, String $eventDesc, String $eventDetails, double $deltaTime, double $elapsedTime, boolean $triggerOut)
	{
		// Values are stored as passed, with no range or null checks. eventIndex travels as an IDL
		// long and the two handles as IDL shorts, so the Java widths match the wire. IDL strings
		// have no null, so eventDesc and eventDetails must be set before
		// TraceViewDetailHelper.write marshals this object.
		eventIndex = $eventIndex;
		sourceHandle = $sourceHandle;
		eventCategory = $eventCategory;
		eventDesc = $eventDesc;
		eventDetails = $eventDetails;
		deltaTime = $deltaTime;
		elapsedTime = $elapsedTime;
		triggerOut = $triggerOut;
	} // ctor

} // class TraceViewDetail
