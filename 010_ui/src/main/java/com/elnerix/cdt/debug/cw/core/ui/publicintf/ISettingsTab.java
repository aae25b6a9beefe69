package com.elnerix.cdt.debug.cw.core.ui.publicintf;

import com.elnerix.cdt.debug.cw.core.ui.settings.SettingsTab;

/**
 * A tab contributed to the debugger options through the customSettings extension point.
 */
public interface ISettingsTab extends SettingsTab
{
}
