package com.elnerix.flashprogrammer.hc08;

import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The plug-in of the HC08/RS08/ColdFire V1 flash programmer.
 */
public class HC08FlashProgrammerPlugin extends AbstractUIPlugin
{
	public static final String PLUGIN_ID = "com.elnerix.flashprogrammer.hc08"; //$NON-NLS-1$
}
