package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;

import org.eclipse.swt.widgets.Composite;

/**
 * Adds widgets of its own to a settings panel and keeps their values in the launch configuration.
 */
public interface ISettingsTabCustomizer extends ISettingsPersistence
{
	void createCustomWidgets(ISettingsListener listener, Composite panel, int numberOfColumns);

	ISettingsData[] getSettingsData();
}
