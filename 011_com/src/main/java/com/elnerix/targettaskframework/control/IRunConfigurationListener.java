package com.elnerix.targettaskframework.control;

import com.elnerix.targettaskframework.model.IRunConfiguration;

/**
 * Told when a run configuration is created, changed or deleted.
 */
public interface IRunConfigurationListener
{
	void contextCreated(IRunConfiguration context);

	void contextChanged(IRunConfiguration context);

	void contextDeleted(IRunConfiguration context);
}
