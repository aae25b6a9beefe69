package com.elnerix.targettaskframework;

/**
 * Help context ids of the target task framework.
 */
public interface IHelpContextIds
{
	public static final String PREFIX = TargettaskframeworkPlugin.getPluginId() + '.';

	public static final String NEW_PROJECT_WIZARD_PAGE = PREFIX + "New_Task_Wizard_Page";
}
