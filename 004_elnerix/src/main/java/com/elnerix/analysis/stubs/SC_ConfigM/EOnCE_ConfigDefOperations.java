package com.elnerix.analysis.stubs.SC_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask;
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorORAND;
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.OCETraceConf;

/**
 * Signatures only. The javadocs below say every call requires the DSP to be stopped, and each
 * setter has a matching getter.
 */
public interface EOnCE_ConfigDefOperations extends ConfigDefOperations {
	// ---------------------------------------------
	// EOnCE enabling Control Operations
	// ---------------------------------------------
	void setOCEEnable(boolean enable) throws DataException, NotStopped;
	/**
	 * Reads back the flag written by setOCEEnable.
	 */
	boolean getOCEEnable() throws DataException, NotStopped;

	// --------------------------------------------
	// Trace Configuration Operations
	// ---------------------------------------------
	void setOCETraceEnable(boolean enable) throws DataException, NotStopped;
	/**
	 * Trace enable is a separate flag from setOCEEnable, with its own getter.
	 */
	boolean getOCETraceEnable() throws DataException, NotStopped;
	/**
	 * Sets the trace options as one OCETraceConf value. The methods below set single bits of the
	 * status and control register.
	 */
	void setOCETraceConf(OCETraceConf conf) throws DataException, NotStopped;
	/**
	 * Returns the whole OCETraceConf value.
	 */
	OCETraceConf getOCETraceConf() throws DataException, NotStopped;
	// ---------------------------------------------
	// Trace Configuration Operations
	// --------------------------------------------- 
	/**
	 * Set/reset OnTraceCOF bit of EOnCE Status and Control Register 
	 *
	 * @param enable the boolean value to set/reset the OnTraceCOF.
	 * @exception DataException Raised when the format of enable 
	 *                          is wrong.
	 * @exception NotStopped Raised when is called without the 
	 *                       DSP stopped.
	 */
	void setOCETraceChangeOfFlow(boolean enable) throws DataException, NotStopped;
	/**
	 * Reads back the OnTraceCOF bit.
	 */
	boolean getOCETraceChangeOfFlow() throws DataException, NotStopped;

	/**
	 * Set/reset OnTraceEX bit of EOnCE Status and Control Register 
	 *
	 * @param enable the boolean value to set/reset the OnTraceEX.
	 * @exception DataException Raised when the format of enable 
	 *                          is wrong.
	 * @exception NotStopped Raised when is called without the 
	 *                       DSP stopped.
	 */
	void setOCETraceExceptionReturns(boolean enable) throws DataException, NotStopped;
	/**
	 * Reads back the OnTraceEX bit.
	 */
	boolean getOCETraceExceptionReturns() throws DataException, NotStopped;

	/**
	 * Set/reset OnTraceSC bit of EOnCE Status and Control Register
	 *
	 * @param enable the boolean value to set/reset the OnTraceSC.
	 * @exception DataException Raised when the format of enable 
	 *                          is wrong.
	 * @exception NotStopped Raised when is called without the 
	 *                       DSP stopped.
	 */
	void setOCETraceSubroutineCallReturn(boolean enable) throws DataException, NotStopped;
	/**
	 * Reads back the OnTraceSC bit.
	 */
	boolean getOCETraceSubroutineCallReturn() throws DataException, NotStopped;

	/**
	 * Set/reset OnTraceHWL bit of EOnCE Status and Control Register
	 *
	 * @param enable the boolean value to set/reset the OnTraceHWL.
	 * @exception DataException Raised when the format of enable 
	 *                          is wrong.
	 * @exception NotStopped Raised when is called without the 
	 *                       DSP stopped.
	 */
	void setOCETraceHwLoops(boolean enable) throws DataException, NotStopped;
	/**
	 * Reads back the OnTraceHWL bit.
	 */
	boolean getOCETraceHwLoops() throws DataException, NotStopped;

	/**
	 * Set/reset OnTraceMinInt bit of EOnCE Status and Control Register
	 *
	 * @param enable the boolean value to set/reset the OnTraceMinInt.
	 * @exception DataException Raised when the format of enable 
	 *                          is wrong.
	 * @exception NotStopped Raised when is called without the 
	 *                       DSP stopped.
	 */
	void setOCETraceInterrupts(boolean enable) throws DataException, NotStopped;
	/**
	 * Reads back the OnTraceMinInt bit.
	 */
	boolean getOCETraceInterrupts() throws DataException, NotStopped;

	/**
	 * Same set and get pattern with a boolean, but these trace flags carry no register bit name.
	 */
	void setOCETraceAppendCounter(boolean enable) throws DataException, NotStopped;
	boolean getOCETraceAppendCounter() throws DataException, NotStopped;
	void setOCETraceAppendExtendedCounter(boolean enable) throws DataException, NotStopped;
	boolean getOCETraceAppendExtendedCounter() throws DataException, NotStopped;
	void setOCETraceProfilerAssist(boolean enable) throws DataException, NotStopped;
	boolean getOCETraceProfilerAssist() throws DataException, NotStopped;

	// --------------------------------------------
	// Event Selector Configuration Operations
	// ---------------------------------------------
	// "OR...AND" Event enable/disable
	// Event Difinition Association = A'B'CD + A'B'CD'
	// Event Mask Operations
	// ---------------------------------------------
	/**
	 * Sets the event enable bit of EOnCE OR...AND Event Control Register
	 * for the specified selector
	 *
	 * @param selector the OR...AND event selector to be enabled.
	 * @exception DataException Raised when the format of selector of 
	 *                          type EventSelectorORAND is wrong.
	 * @exception NotStopped Raised when is called without the 
	 *                       DSP stopped.
	 */
	void setOCEEventSelectorORANDEventEnable(EventSelectorORAND selector) throws DataException, NotStopped;
	/**
	 * Enable state is kept per selector, so it is read for one EventSelectorORAND at a time.
	 */
	boolean getOCEEventSelectorORANDEventEnable(EventSelectorORAND selector) throws DataException, NotStopped;

	/**
	 * Disable takes no boolean and has its own getter, so enable and disable are read back
	 * separately.
	 */
	void setOCEEventSelectorORANDEventDisable(EventSelectorORAND selector) throws DataException, NotStopped;
	boolean getOCEEventSelectorORANDEventDisable(EventSelectorORAND selector) throws DataException, NotStopped;

	// ---------------------------------------------
	// EDC_A, EDC_B & EDC_C Descrete Event Selection Operations
	// ---------------------------------------------
	void setOCEEventSelectorMaskEnableTrace(EventSelectorMask mask, boolean enable) throws DataException, NotStopped;
	/**
	 * Enable trace is scoped to a single EventSelectorMask.
	 */
	boolean getOCEEventSelectorMaskEnableTrace(EventSelectorMask mask) throws DataException, NotStopped;
	/**
	 * Here the argument is named disable, so true asks for tracing to be disabled.
	 */
	void setOCEEventSelectorMaskDisableTrace(EventSelectorMask mask, boolean disable) throws DataException, NotStopped;
	boolean getOCEEventSelectorMaskDisableTrace(EventSelectorMask mask) throws DataException, NotStopped;

	/**
	 * Reference values A and B are stored per EventSelectorMask as signed 64-bit longs.
	 */
	void setOCEEDCARefValA(EventSelectorMask mask, long value) throws DataException, NotStopped;
	long getOCEEDCARefValA(EventSelectorMask mask) throws DataException, NotStopped;
	/**
	 * Second reference value for the same mask. It is set and read independently of A.
	 */
	void setOCEEDCARefValB(EventSelectorMask mask, long value) throws DataException, NotStopped;
	long getOCEEDCARefValB(EventSelectorMask mask) throws DataException, NotStopped;
}
