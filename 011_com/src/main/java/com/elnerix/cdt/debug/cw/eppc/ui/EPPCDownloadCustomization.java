/*
 * Gives fixed, stateless answers for the download settings widgets: show the tasks configurator
 * and the standard download label, hide the Ctrl/Shift qualifiers label, and supply the label and
 * tooltip texts from EPPCPluginResources.
 */
package com.elnerix.cdt.debug.cw.eppc.ui;

import com.elnerix.cdt.debug.cw.core.ui.settings.IDownloadCustomization;
import com.elnerix.cdt.debug.cw.eppc.EPPCPluginResources;

/**
 * EPPC customization of the download settings widgets.
 */
public class EPPCDownloadCustomization implements IDownloadCustomization {

	@Override
	public boolean showTasksConfigurator() {
		return true;
	}

	@Override
	public boolean showStandardDownloadLabel() {
		return true;
	}

	@Override
	public boolean showCtrlShiftQualifiersLabel() {
		return false;
	}

	@Override
	public String getStandardDownloadLabel() {
		return EPPCPluginResources.EPPCDownload_perform_standard_download_label;
	}

	@Override
	public String getStandardDownloadNoteTip() {
		return EPPCPluginResources.EPPCDownload_perform_standard_download_tooltip;
	}
}
