package com.elnerix.cdt.debug.cw.coldfire.ui;

import com.elnerix.cdt.debug.cw.coldfire.ColdFireMessages;
import com.elnerix.cdt.debug.cw.core.ui.settings.IDownloadCustomization;

/**
 * A class to take care of Coldfire's customizations specific to Download (compared to the generic
 * one). Overrides IDownloadCustomization, please see javadocs there for more details.
 * 
 * 
 */
public class ColdFireDownloadCustomization implements IDownloadCustomization
{

	/**
	 * Shows the task configurator and the standard download label, but not the Ctrl/Shift
	 * qualifiers label.
	 */
	public boolean showTasksConfigurator()
	{
		return true;
	}

	public boolean showStandardDownloadLabel()
	{
		return true;
	}

	public boolean showCtrlShiftQualifiersLabel()
	{
		return false;
	}

	public String getStandardDownloadLabel()
	{
		// Label text comes from ColdFireMessages.
		return ColdFireMessages.ColdFireDownload_perform_standard_download;
	}

	public String getStandardDownloadNoteTip()
	{
		// no note tip
		return null;
	}
}
