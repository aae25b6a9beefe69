package com.elnerix.targettaskframework.history;

/**
 * Told when the history of executed target tasks changed.
 */
public interface ITargetTaskExecuteHistoryChangedListener
{
	void targetTaskExecuteHistoryChanged();
}
