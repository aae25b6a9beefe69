/*
 * Declares what a simulator collection configuration adds to the general collection configuration:
 * five boolean settings, each with a setter and a getter. Every one of the ten methods may throw
 * DataException or NotStopped, getters included, so callers must handle both even when only
 * reading a value.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefOperations;

/**
 * An implementation must also provide every inherited collection configuration operation.
 */
public interface SC_Sim_Collection_ConfigDefOperations extends Collection_ConfigDefOperations
{
	void setProfilerEnabled (boolean profilerEnabled) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

	/**
	 * The Nexus port getters in this package report only DataException, but this getter and the
	 * other four here also declare NotStopped.
	 */
	boolean getProfilerEnabled() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

	void setSeparateInterrupts (boolean separateInterrupts) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

	boolean getSeparateInterrupts() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

	void setDisableInternalLibs (boolean disableInternalLibs) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

	boolean getDisableInternalLibs() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

	void setAutoAcquireImage (boolean autoAcquireImage) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

	boolean getAutoAcquireImage() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

	/**
	 * setBackupEld has the same contract as the other setters: one boolean, and either declared
	 * exception may be thrown.
	 */
	void setBackupEld (boolean backupEld) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

	boolean getBackupEld() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

} // interface SC_Sim_Collection_ConfigDefOperations
