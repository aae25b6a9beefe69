package com.elnerix.targettaskframework.listeners;

/**
 * Listener for opened, closed or deleted projects to the project window.
 * @see ProjectManager.addListener
 */
public interface IProjectManagerListener
{
	/**
	 * Called when a project is opened.
	 * @param name
	 * -Name of the project.
	 */
	void projectOpened(String name);

	/**
	 * Called when a project is closed.
	 * @param name
	 * -Name of the project.
	 */
	void projectClosed(String name);

	/**
	 * Called when a project is deleted.
	 * @param name
	 * -Name of the project.
	 */
	void projectDeleted(String name);

}
