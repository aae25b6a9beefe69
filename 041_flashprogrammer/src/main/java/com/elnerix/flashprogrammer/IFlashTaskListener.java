package com.elnerix.flashprogrammer;

import org.eclipse.core.runtime.IStatus;

/**
 * Told when a flash task has run one of its actions and when it is done.
 */
public interface IFlashTaskListener
{
	/**
	 * @param status the result of the action
	 * @param actionID the id of the action (ActionItem.getActionID())
	 */
	void actionDone(IStatus status, int actionID);

	void taskDone(IStatus status);
}
