package com.elnerix.cdt.debug.cw.core.ui.settings;

/**
 * A debugger family's changes to the Download panel.
 */
public interface IDownloadCustomization extends IPanelCustomization
{
	/** Whether the table of download tasks is shown. */
	boolean showTasksConfigurator();

	/** Whether the label of the standard download is shown. */
	boolean showStandardDownloadLabel();

	/** Whether the note on the Ctrl/Shift qualifiers of the launch is shown. */
	boolean showCtrlShiftQualifiersLabel();

	String getStandardDownloadLabel();

	/** The tip of the standard download label, or null. */
	String getStandardDownloadNoteTip();
}
