package com.elnerix.cdt.debug.cw.core.ui.publicintf;

import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;

/**
 * Told by the settings panels of a launch configuration tab when the user changes a value.
 */
public interface ISettingsListener
{
	ModifyListener getModifyListener();

	SelectionListener getSelectionListener();

	void settingsChanged();
}
