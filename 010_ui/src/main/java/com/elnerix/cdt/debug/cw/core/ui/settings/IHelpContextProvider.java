package com.elnerix.cdt.debug.cw.core.ui.settings;

/**
 * A debugger options tab that names its own help context (appended to the plug-in id).
 */
public interface IHelpContextProvider
{
	String provideContextID();
}
