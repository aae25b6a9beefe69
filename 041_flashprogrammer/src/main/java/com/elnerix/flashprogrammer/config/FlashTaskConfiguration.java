/*
 * Holds a flash task's device table, action table, target buffer address and size, and the
 * verify-writes flag. The buffer values start at zero and verification starts off. Edits go
 * through a new working copy that wraps this configuration. clone gives the copy its own provider
 * objects, so editing one configuration's tables does not change the other's.
 */
package com.elnerix.flashprogrammer.config;

import com.elnerix.flashprogrammer.config.providers.ActionsTableElementProvider;
import com.elnerix.flashprogrammer.config.providers.FlashDeviceProvider;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;
import com.elnerix.targettaskframework.model.TaskConfiguration;

import java.math.BigInteger;

/**
 * The saved settings of a flash task: its flash devices, its actions and the target memory
 * buffer. The working copy (FlashTaskConfigurationWorkingCopy) edits them and writes them back.
 */
public class FlashTaskConfiguration extends TaskConfiguration
{
	private ActionsTableElementProvider fActionsTableProvider = new ActionsTableElementProvider();

	private FlashDeviceProvider fFlashTableProvider = new FlashDeviceProvider();

	private BigInteger fBufferAddress = BigInteger.ZERO;

	private BigInteger fBufferSize = BigInteger.ZERO;

	private boolean fVerifyMemoryWrites = false;

	public ITaskConfigurationWorkingCopy getWorkingCopy()
	{
		// Each call makes a new working copy over this configuration.
		return new FlashTaskConfigurationWorkingCopy(this);
	}

	/**
	 * A copy with its own properties, actions and devices.
	 */
	public synchronized Object clone()
	{
		// The copy from super still points at this object's providers, so both are replaced below
		// by their own clones.
		FlashTaskConfiguration copy = (FlashTaskConfiguration) super.clone();
		// The BigInteger buffer values need no copying because BigInteger is immutable, and the
		// flag is a primitive.
		copy.fActionsTableProvider = (ActionsTableElementProvider) fActionsTableProvider.clone();
		copy.fFlashTableProvider = (FlashDeviceProvider) fFlashTableProvider.clone();
		return copy;
	}

	public ActionsTableElementProvider getActionsTableProvider()
	{
		return fActionsTableProvider;
	}

	public void setActionsTableProvider(ActionsTableElementProvider actionsTableProvider)
	{
		fActionsTableProvider = actionsTableProvider;
	}

	public FlashDeviceProvider getFlashTableProvider()
	{
		return fFlashTableProvider;
	}

	public void setFlashTableProvider(FlashDeviceProvider flashTableProvider)
	{
		fFlashTableProvider = flashTableProvider;
	}

	public BigInteger getBufferAddress()
	{
		return fBufferAddress;
	}

	public void setBufferAddress(BigInteger bufferAddress)
	{
		fBufferAddress = bufferAddress;
	}

	public BigInteger getBufferSize()
	{
		return fBufferSize;
	}

	public void setBufferSize(BigInteger bufferSize)
	{
		fBufferSize = bufferSize;
	}

	public boolean hasVerifyMemoryWrites()
	{
		return fVerifyMemoryWrites;
	}

	public void setVerifyMemoryWrites(boolean verifyMemoryWrites)
	{
		fVerifyMemoryWrites = verifyMemoryWrites;
	}
}
