package com.elnerix.cdt.debug.cw.core.ui.settings;

/**
 * A debugger family's changes to one of the common debugger option panels.
 */
public interface IPanelCustomization
{
}
