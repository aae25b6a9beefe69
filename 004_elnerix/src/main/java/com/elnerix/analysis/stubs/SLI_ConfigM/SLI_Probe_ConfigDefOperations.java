/*
 * Operations a probe configuration object offers beyond ConfigDefOperations: setter and getter
 * pairs for the predefined config, template, bus and port layout, clock, strobe and bus
 * arbitration settings, image files and trigger type. Every value here, including masks,
 * addresses, polarities and clock settings, is passed as a String, so this interface fixes no
 * format or range. Every setter may throw DataException or NotStopped, and no getter declares an
 * exception.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;

public interface SLI_Probe_ConfigDefOperations
	extends ConfigDefOperations
{

	void setPredefinedConfig(String value)
			throws DataException ,NotStopped;

	String getPredefinedConfig();

	void setConfigTemplate(String value)
			throws DataException ,NotStopped;

	String getConfigTemplate();

	void setBusType(String value)
			throws DataException ,NotStopped;

	String getBusType();

	void setPortSize(String value)
			throws DataException ,NotStopped;

	String getPortSize();

	void setResetMask(String value)
			throws DataException ,NotStopped;

	String getResetMask();

	void setStrobeType(String value)
			throws DataException ,NotStopped;

	String getStrobeType();

	void setEndianessType(String value)
			throws DataException ,NotStopped;

	String getEndianessType();

	void setWordSwap(String value)
			throws DataException ,NotStopped;

	String getWordSwap();

	/**
	 * Frequency range, phase shift and clock inversion are strings here too, not numbers or
	 * booleans.
	 */
	void setFrequencyRange(String range)
			throws DataException ,NotStopped;

	String getFrequencyRange();

	void setPhaseShift(String shift)
			throws DataException ,NotStopped;

	String getPhaseShift();

	void setInvertClock(String invert)
			throws DataException ,NotStopped;

	String getInvertClock();

	void setAddressStrobePolarity(String polarity)
			throws DataException ,NotStopped;

	String getAddressStrobePolarity();

	void setWriteStrobePolarity(String polarity)
			throws DataException ,NotStopped;

	String getWriteStrobePolarity();

	void setBusArbitrationPolarity(String polarity)
			throws DataException ,NotStopped;

	String getBusArbitrationPolarity();

	/**
	 * Port and extended bus addresses and their masks are set separately, each as its own string.
	 */
	void setPortAddress(String value)
			throws DataException ,NotStopped;

	String getPortAddress();

	void setPortAddressMask(String value)
			throws DataException ,NotStopped;

	String getPortAddressMask();

	void setExtendedBus(String value)
			throws DataException ,NotStopped;

	String getExtendedBus();

	void setExtendedBusMask(String value)
			throws DataException ,NotStopped;

	String getExtendedBusMask();


	/**
	 * The three image setters each take a single file name string.
	 */
	void setRouterImageFile(String filename)
			throws DataException ,NotStopped;

	String getRouterImageFile();

	void setLCAImageFile(String filename)
			throws DataException ,NotStopped;

	String getLCAImageFile();

	void setElfImageFile(String filename)
			throws DataException ,NotStopped;

	String getElfImageFile();

	void setTriggerType(String type)
			throws DataException ,NotStopped;

	String getTriggerType();
}
