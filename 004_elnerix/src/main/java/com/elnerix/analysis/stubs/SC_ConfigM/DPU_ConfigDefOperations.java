package com.elnerix.analysis.stubs.SC_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.Counter;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterA0;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterA1;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterA2;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterB0;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterB1;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterB2;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterMode;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterModeExt;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.DisableEvent;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.EnableEvent;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.EventSourceTask;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TraceMode;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.Triad;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadConfig;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig;

/**
 * Signatures only. Every method, getters included, declares NotStopped, so callers must handle
 * that exception on reads as well as writes. Each setter is paired with a getter of the same type.
 */
public interface DPU_ConfigDefOperations extends ConfigDefOperations{
	// -------------------------------------------------------
	// DPU Control Register Configuration Group Operations
	// -------------------------------------------------------
	// --------------------------------------------
	// DPU Control Register Configuration Operations
	// ---------------------------------------------
	void setDPUEnable(boolean enable) throws DataException, NotStopped;
	/**
	 * Reads back the flag written by setDPUEnable. It may still raise NotStopped, like every other
	 * operation here.
	 */
	boolean getDPUEnable() throws DataException, NotStopped;
	/**
	 * The mode must be one of the TraceMode values. The javadoc of the sibling setters ties
	 * DataException to values outside the type.
	 */
	void setDPUTraceMode(TraceMode mode) throws DataException, NotStopped;
	TraceMode getDPUTraceMode() throws DataException, NotStopped;
	/**
	 * A short is signed 16-bit. A caller treating the ID as unsigned passes values above 32767 in
	 * two's-complement form, so 0xFFFF is passed as (short)-1.
	 */
	void setDPUPID(short pid) throws DataException, NotStopped;
	/**
	 * Comes back signed. Masking with 0xFFFF gives the unsigned reading, for example -1 & 0xFFFF =
	 * 65535.
	 */
	short getDPUPID() throws DataException, NotStopped;
	/**
	 * Same signed 16-bit rule as setDPUPID: 0x8000 is passed as (short)-32768.
	 */
	void setDPUDID(short did) throws DataException, NotStopped;
	/**
	 * Signed like getDPUPID. Mask with 0xFFFF for an unsigned value.
	 */
	short getDPUDID() throws DataException, NotStopped;

	// ---------------------------------------------
	// Trigger Configuration Operations
	// ---------------------------------------------
	void setDPUTriadConfig(Triad triad,
			               TriadConfig config) 
	                           throws DataException, NotStopped;
	/**
	 * Returns the TriadConfig for the given triad only. Each triad is configured and read
	 * independently.
	 */
	TriadConfig getDPUTriadConfig(Triad triad) throws DataException, NotStopped;
	/**
	 * Takes a TriadPredefinedConfig instead of the explicit TriadConfig, for the same triad
	 * argument.
	 */
	void setDPUTriadPredefinedConfig(Triad triad, 
			                         TriadPredefinedConfig config)
	                                     throws DataException, NotStopped;
	/**
	 * Per-triad read of the predefined configuration.
	 */
	TriadPredefinedConfig getDPUTriadPredefinedConfig(Triad triad) throws DataException, NotStopped;
	// ---------------------------------------------
	// Counter Configuration Operations
	// ---------------------------------------------
	/**
	 * Specifies the event source task by which DPU counters will count. 
	 * The event source task may be:
	 * a. counter A
	 * b. counter B
	 * c. both A and B like AND or OR
	 *
	 * @param triad the triad for which the event source task is specified 
	 * @param task the instance of EventSourceTask to be set for the counters of the specified triad
	 * @exception DataException raised if the <em>task</em> value does not exits in <em>EventSourceTask</em> values
	 * @exception NotStopped raised if the DPU isn't stopped
	 */
	void setDPUTriadCountersEventSourceTask(Triad triad,
			                                EventSourceTask task) 
	                                            throws DataException, NotStopped;
	/**
	 * Returns the task last set for this triad's counters.
	 */
	EventSourceTask getDPUTriadCountersEventSourceTask(Triad triad) throws DataException, NotStopped;

	/**
	 * Sets the counting mode for the counters of the specified triad
	 *
	 * @param triad the triad for which the counters mode is specified 
	 * @param mode the counter mode to be set for the counters of the specified triad
	 * @exception DataException raised if the <em>mode</em> value does not exits in <em>CounterMode</em> values
	 * @exception NotStopped raised if the DPU isn't stopped
	 */
	void setDPUTriadCountersMode(Triad triad, CounterMode mode) throws DataException, NotStopped;
	/**
	 * Triad-level mode uses CounterMode, never CounterModeExt, even though two single counters
	 * take the extended type.
	 */
	CounterMode getDPUTriadCountersMode(Triad triad) throws DataException, NotStopped;

	// ---------------------------------------------
	// Trigger.Enable Event Operations
	// ---------------------------------------------
	/**
	 * Specifies the number of edge pulses that enable the DPU counters  
	 * which count those pulses. The event source task may be:
	 * a. counter A
	 * b. counter B
	 * c. both A and B like AND or OR
	 *
	 * @param triad the triad for which the enable event is specified 
	 * @param event the number of events that enable Trigger.Enable triggers
	 * @exception DataException raised if the <em>event</em> value does not exits in <em>EnableEvent</em> values
	 * @exception NotStopped raised if the DPU isn't stopped
	 */
	void setDPUTriadEnableEvent(Triad triad,
						        EnableEvent event) 
	                                    throws DataException, NotStopped;
	/**
	 * Per-triad read of the Trigger.Enable event count.
	 */
	EnableEvent getDPUTriadEnableEvent(Triad triad) throws DataException, NotStopped;

	/**
	 * Specifies the event source task by which DPU counters will count 
	 * the edge pulses written into Trigger.Enable event.  
	 * The event source task may be:
	 * a. counter A
	 * b. counter B
	 * c. both A and B like AND or OR
	 *
	 * @param triad the triad for which the event source task  
	 *             is specified to count the Trigger.Enable edge pulses
	 * @param task the instance of EventSourceTask to be set to specify 
	 * 			   the event source task for edge pulses  that enable 
	 *		       Trigger.Enable trigger
	 * @exception DataException raised if the <em>task</em> value does not exits in <em>EventSourceTask</em> values
	 * @exception NotStopped raised if the DPU isn't stopped
	 */
	void setDPUTriadEnableEventSourceTask(Triad triad,
			                              EventSourceTask task) 
	                                          throws DataException, NotStopped;
	/**
	 * Reads the task counting Trigger.Enable pulses. It is kept apart from the counters' own task
	 * in getDPUTriadCountersEventSourceTask.
	 */
	EventSourceTask getDPUTriadEnableEventSourceTask(Triad triad) throws DataException, NotStopped;

	// ---------------------------------------------
	// Trigger.Disable Event Operations
	// ---------------------------------------------
	/**
	 * Specifies the number of edge pulses that disable the DPU counters  
	 * which count those pulses. The event source task may be:
	 * a. counter A
	 * b. counter B
	 * c. both A and B like AND or OR
	 *
	 * @param triad the triad for which the disable event is specified 
	 * @param event the number of events that disable Trigger.Disable triggers  
	 * @exception DataException raised if the <em>event</em> value does not exits in <em>DisableEvent</em> values
	 * @exception NotStopped raised if the DPU isn't stopped
	 */
	void setDPUTriadDisableEvent(Triad triad,
	                             DisableEvent event)
	                                   throws DataException, NotStopped;
	/**
	 * Per-triad read of the Trigger.Disable event count.
	 */
	DisableEvent getDPUTriadDisableEvent(Triad triad) throws DataException, NotStopped;

	/**
	 * Specifies the event source task by which DPU counters will count 
	 * the edge pulses written into Trigger.Disable event.  
	 * The event source task may be:
	 * a. counter A
	 * b. counter B
	 * c. both A and B like AND or OR
	 *
	 * @param triad the triad for which the event source task  
	 *             is specified to count the Trigger.Disable edge pulses
	 * @param task the instance of EventSourceTask to be set to specify 
	 * 			   the event source task for edge pulses  that disable 
	 *		       Trigger.Disable trigger
	 * @exception DataException raised if the <em>task</em> value does not exits in <em>EventSourceTask</em> values
	 * @exception NotStopped raised if the DPU isn't stopped
	 */
	void setDPUTriadDisableEventSourceTask(Triad triad,
			                               EventSourceTask task) 
	                                           throws DataException, NotStopped;
	/**
	 * Reads the task counting Trigger.Disable pulses for this triad.
	 */
	EventSourceTask getDPUTriadDisableEventSourceTask(Triad triad) throws DataException, NotStopped;

	// -------------------------------------------------------
	// DPU Counter Configuration Group Operations
	// -------------------------------------------------------
	// ---------------------------------------------
	// Counter Operations
	// ---------------------------------------------
	/**
	 * Resets the A0 counter.
	 *
	 * @param counter the reset information for the A0 counter
	 * @exception DataException raised if the counter is null.
	 * @exception NotStopped raised if the DPU isn't stopped.
	 */
	void setDPUCounterA0(CounterA0 counter) throws DataException, NotStopped;
	/**
	 * The setter is documented as a reset, not a value store. Plain values go through
	 * setDPUCounterValue with a Counter argument.
	 */
	CounterA0 getDPUCounterA0() throws DataException, NotStopped;
	/**
	 * Resets the A1 counter.
	 *
	 * @param counter the reset information for the A1 counter
	 * @exception DataException raised if the counter is null.
	 * @exception NotStopped raised if the DPU isn't stopped.
	 */
	void setDPUCounterA1(CounterA1 counter) throws DataException, NotStopped;
	/**
	 * One typed pair per counter. A1 cannot be reached through the A0 methods.
	 */
	CounterA1 getDPUCounterA1() throws DataException, NotStopped;
	/**
	 * Resets the A2 counter.
	 *
	 * @param counter the reset information for the A2 counter
	 * @exception DataException raised if the counter is null.
	 * @exception NotStopped raised if the DPU isn't stopped.
	 */
	void setDPUCounterA2(CounterA2 counter) throws DataException, NotStopped;
	/**
	 * Same reset-and-read pattern as A0, typed as CounterA2.
	 */
	CounterA2 getDPUCounterA2() throws DataException, NotStopped;
	/**
	 * Resets the B0 counter.
	 *
	 * @param counter the reset information for B0 counter
	 * @exception DataException raised if the counter is null.
	 * @exception NotStopped raised if the DPU isn't stopped.
	 */
	void setDPUCounterB0(CounterB0 counter) throws DataException, NotStopped;
	/**
	 * Same reset-and-read pattern, typed as CounterB0.
	 */
	CounterB0 getDPUCounterB0() throws DataException, NotStopped;
	/**
	 * Resets the B1 counter.
	 *
	 * @param counter the reset information for the B1 counter
	 * @exception DataException raised if the counter is null.
	 * @exception NotStopped raised if the DPU isn't stopped.
	 */
	void setDPUCounterB1(CounterB1 counter) throws DataException, NotStopped;
	/**
	 * Same reset-and-read pattern, typed as CounterB1.
	 */
	CounterB1 getDPUCounterB1() throws DataException, NotStopped;
	/**
	 * Resets the B2 counter.
	 *
	 * @param counter the reset information for the B2 counter
	 * @exception DataException raised if the counter is null.
	 * @exception NotStopped raised if the DPU isn't stopped.
	 */
	void setDPUCounterB2(CounterB2 counter) throws DataException, NotStopped;
	/**
	 * Same reset-and-read pattern, typed as CounterB2.
	 */
	CounterB2 getDPUCounterB2() throws DataException, NotStopped;

	// ---------------------------------------------
	// Counter.EventSourceTask Operations
	// ---------------------------------------------
	/**
	 * Configures the specified counter event source task.
	 *
	 * @param counter the counter for which the event source task is specified  
	 * @param task the task instance for the specified counter
	 * @exception DataException raised if the <em>task</em> value does not exits in <em>EventSourceTask</em> values
	 * @exception NotStopped raised if the DPU isn't stopped
	 */
	void setDPUCounterEventSourceTask(Counter counter,
			                          EventSourceTask task) 
	                                      throws DataException, NotStopped;
	/**
	 * From here on, operations select the counter with a Counter argument rather than one method
	 * per counter.
	 */
	EventSourceTask getDPUCounterEventSourceTask(Counter counter) throws DataException, NotStopped;

	// ---------------------------------------------
	// Counter.Mode Operations
	// ---------------------------------------------
	/**
	 * Sets the counting mode of A0 counter.
	 *
	 * @param mode the counter mode to be set for A0 counter 
	 * @exception DataException raised if the <em>mode</em> value does not exits in <em>CounterMode</em> values
	 * @exception NotStopped raised if the DPU isn't stopped
	 */
	void setDPUCounterA0Mode(CounterMode mode) throws DataException, NotStopped;
	/**
	 * A0, A1, B0 and B1 take CounterMode.
	 */
	CounterMode getDPUCounterA0Mode() throws DataException, NotStopped;

	/**
	 * Sets the counting mode of A1 counter.
	 *
	 * @param mode the counter mode to be set for A1 counter 
	 * @exception DataException raised if the <em>mode</em> value does not exits in <em>CounterMode</em> values
	 * @exception NotStopped raised if the DPU isn't stopped
	 */
	void setDPUCounterA1Mode(CounterMode mode) throws DataException, NotStopped;
	/**
	 * Same CounterMode type as A0.
	 */
	CounterMode getDPUCounterA1Mode() throws DataException, NotStopped;
	
	/**
	 * Sets the counting mode of A2 counter.
	 *
	 * @param mode the counter mode to be set for A2 counter 
	 * @exception DataException raised if the <em>mode</em> value does not exits in <em>CounterModeExt</em> values
	 * @exception NotStopped raised if the DPU isn't stopped
	 */
	void setDPUCounterA2Mode(CounterModeExt mode) throws DataException, NotStopped;
	/**
	 * A2 uses CounterModeExt, so a CounterMode value will not compile here.
	 */
	CounterModeExt getDPUCounterA2Mode() throws DataException, NotStopped;

	/**
	 * Sets the counting mode of B0 counter.
	 *
	 * @param mode the counter mode to be set for B0 counter 
	 * @exception DataException raised if the <em>mode</em> value does not exits in <em>CounterMode</em> values
	 * @exception NotStopped raised if the DPU isn't stopped
	 */
	void setDPUCounterB0Mode(CounterMode mode) throws DataException, NotStopped;
	/**
	 * B0 shares CounterMode with A0 and A1.
	 */
	CounterMode getDPUCounterB0Mode() throws DataException, NotStopped;

	/**
	 * Sets the counting mode of B1 counter.
	 *
	 * @param mode the counter mode to be set for B1 counter 
	 * @exception DataException raised if the <em>mode</em> value does not exits in <em>CounterMode</em> values
	 * @exception NotStopped raised if the DPU isn't stopped
	 */
	void setDPUCounterB1Mode(CounterMode mode) throws DataException, NotStopped;
	/**
	 * Same CounterMode type as B0.
	 */
	CounterMode getDPUCounterB1Mode() throws DataException, NotStopped;

	/**
	 * Sets the counting mode of B2 counter.
	 *
	 * @param mode the counter mode to be set for B2 counter 
	 * @exception DataException raised if the <em>mode</em> value does not exits in <em>CounterModeExt</em> values
	 * @exception NotStopped raised if the DPU isn't stopped
	 */
	void setDPUCounterB2Mode(CounterModeExt mode) throws DataException, NotStopped;
	/**
	 * B2 uses CounterModeExt, matching A2 as the third counter of its bank.
	 */
	CounterModeExt getDPUCounterB2Mode() throws DataException, NotStopped;

	// ---------------------------------------------
	// Counter.Value Operations
	// ---------------------------------------------
	/**
	 * Sets the value of counter whose reference is specified by its first parameter.
	 *
	 * @param counter the instance of Counter whose value is being set
	 * @param value the new value of the specified counter
	 * @exception DataException raised when the counter is null
	 * @exception NotStopped raised if the DPU isn't stopped
	 */
	void setDPUCounterValue(Counter counter, int value)
	                             throws DataException, NotStopped;
	/**
	 * An int is signed 32-bit. Counts above Integer.MAX_VALUE read back negative. Masking with
	 * 0xFFFFFFFFL restores them, for example -1 becomes 4294967295.
	 */
	int getDPUCounterValue(Counter counter) throws DataException, NotStopped;

	// ---------------------------------------------
	// Counter.Enable Event Operations
	// ---------------------------------------------
	/**
	 * Specifies the number of edge pulses that enable the DPU counters  
	 * which count those pulses. The event source task may be:
	 * a. counter A
	 * b. counter B
	 * c. both A and B like AND or OR
	 *
	 * @param counter the counter for which the enable event is specified 
	 * @param event the number of events that enable Counter.Enable triggers
	 * @exception DataException raised if the <em>event</em> value does not exits in <em>EnableEvent</em> values
	 * @exception NotStopped raised if the DPU isn't stopped
	 */
	void setDPUCounterEnableEvent(Counter counter,
	                              EnableEvent event)
		                                throws DataException, NotStopped;
	/**
	 * Per-counter read of the Counter.Enable event count.
	 */
	EnableEvent getDPUCounterEnableEvent(Counter counter) throws DataException, NotStopped;

	/**
	 * Specifies the event source task by which DPU counters will count 
	 * the edge pulses written into Counter.Enable event.  
	 * The event source task may be:
	 * a. counter A
	 * b. counter B
	 * c. both A and B like AND or OR
	 *
	 * @param counter the counter for which the event source task is specified 
	 *             to count Counter.Enable edge pulses
	 * @param task the instance of EventSourceTask to be set to specify 
	 * 			   the event source task for edge pulses  that enable 
	 *		       Counter.Enable trigger
	 * @exception DataException raised if the <em>task</em> value does not exits in <em>EventSourceTask</em> values
	 * @exception NotStopped raised if the DPU isn't stopped
	 */
	void setDPUCounterEnableEventSourceTask(Counter counter,
			                                EventSourceTask task)
	                                            throws DataException, NotStopped;
	/**
	 * Reads the task counting Counter.Enable pulses for this counter.
	 */
	EventSourceTask getDPUCounterEnableEventSourceTask(Counter counter) throws DataException, NotStopped;

	// ---------------------------------------------
	// Counter.Disable Event Operations
	// ---------------------------------------------
	/**
	 * Specifies the number of edge pulses that disable the DPU counters  
	 * which count those pulses. The event source task may be:
	 * a. counter A
	 * b. counter B
	 * c. both A and B like AND or OR
	 *
	 * @param counter the counter for which the disable event is specified 
	 * @param event the number of events that disable Counter.Disable triggers  
	 * @exception DataException raised if the <em>event</em> value does not exits in <em>DisableEvent</em> values
	 * @exception NotStopped raised if the DPU isn't stopped
	 */
	void setDPUCounterDisableEvent(Counter counter,
			                       DisableEvent event)
	                                   throws DataException, NotStopped;
	/**
	 * Per-counter read of the Counter.Disable event count.
	 */
	DisableEvent getDPUCounterDisableEvent(Counter counter) throws DataException, NotStopped;

	/**
	 * Specifies the event source task by which DPU counters will count 
	 * the edge pulses written into Counter.Disable event.  
	 * The event source task may be:
	 * a. counter A
	 * b. counter B
	 * c. both A and B like AND or OR
	 *
	 * @param counter the counter for which the event source task  
	 *             is specified to count the Counter.Disable edge pulses
	 * @param task the instance of EventSourceTask to be set to specify 
	 * 			   the event source task for edge pulses  that disable 
	 *		       Counter.Disable trigger
	 * @exception DataException raised if the <em>task</em> value does not exits in <em>EventSourceTask</em> values
	 * @exception NotStopped raised if the DPU isn't stopped
	 */
	void setDPUCounterDisableEventSourceTask(Counter counter,
			                                 EventSourceTask task)
	                                             throws DataException, NotStopped;
	/**
	 * Reads the task counting Counter.Disable pulses for this counter.
	 */
	EventSourceTask getDPUCounterDisableEventSourceTask(Counter counter) throws DataException, NotStopped;
}
