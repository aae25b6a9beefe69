/*
 * Holds the localized strings for the host combo and its edit dialog; NLS fills each public static
 * field at class load from the bundle entry whose key matches the field name.
 */
package com.elnerix.core.ide.rse.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{

	private static final String BUNDLE_NAME = "com.elnerix.core.ide.rse.ui.messages"; //$NON-NLS-1$

	public static String HostCombo_EditRemote;
	public static String HostCombo_EditRemoteSystemExplorer;
	public static String HostCombo_NewHost;
	public static String HostCombo_OK;
	public static String HostCombo_CreateNewHost;
	
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages()
	{
	}
}
