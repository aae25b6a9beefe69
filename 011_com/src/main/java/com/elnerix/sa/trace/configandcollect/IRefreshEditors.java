package com.elnerix.sa.trace.configandcollect;

/**
 * Refreshes the open analysis editors of a launch configuration when its trace changed; contributed
 * to the refreshEditors extension point.
 */
public interface IRefreshEditors {

	public void refreshEditors(String launchConfigName);
}
