/*
 * Gives fixed answers for the standard download controls. The tasks configurator and a localized
 * standard-download label are shown, the Ctrl/Shift qualifiers label is hidden, and no note tip is
 * supplied.
 */
package com.elnerix.cdt.debug.cw.arm.ui;

import com.elnerix.cdt.debug.cw.core.ui.settings.IDownloadCustomization;

/**
 * Customization data for "standard download" button of "Debugger"->"Download" panel.
 */
public class ArmDownloadCustomization implements IDownloadCustomization {

	public boolean showTasksConfigurator() {
		return true;
	}

	public boolean showStandardDownloadLabel() {
		return true;
	}

	public boolean showCtrlShiftQualifiersLabel() {
		return false;
	}

	public String getStandardDownloadLabel() {
		return ArmPluginResources.ArmDownload_perform_standard_download;
	}

	public String getStandardDownloadNoteTip() {
		return null;
	}

}
