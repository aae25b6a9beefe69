/*
 * Holds the plug-in's localized UI strings as public static fields that NLS fills when the class
 * is first loaded. Each field name must match a key in the message bundle named after this class's
 * canonical name, because NLS binds values to fields by name. Readers such as the activator and
 * the module commands only see the strings through these fields.
 */
package com.elnerix.debugger.kernel.aware.linux;

import org.eclipse.osgi.util.NLS;

public class KernelAwareResources extends NLS {

	public static String KernelAware_Error_IllegalState;
	public static String KernelAware_NoInfo;

	public static String Info_Desc_ProcessorText;
	public static String Info_Desc_EndianessText;
	public static String Info_Desc_VersionText;
	public static String Info_Desc_BuildText;
	public static String Info_Desc_Label;

	public static String Modules_Desc_Name_Load;
	public static String Modules_Desc_ToolTip_Load;
	public static String Modules_Desc_Name_Unload;
	public static String Modules_Desc_ToolTip_Unload;
	public static String Modules_Desc_Name_Reload;
	public static String Modules_Desc_ToolTip_Reload;
	public static String Modules_Desc_Name_Config;
	public static String Modules_Desc_ToolTip_Config;
	public static String Modules_Desc_Ko_Ext;
	public static String Modules_Desc_O_Ext;

	public static String LinuxKernelModulesDialog_Desc_UpdateLaunch;
	public static String LinuxKernelModulesDialog_Desc_ModulesDialogDescr;
	public static String LinuxKernelModulesDialog_Desc_ModulesDialog;

	static {
		// Runs on the first access to any field, so every string is populated before any class
		// reads it.
		NLS.initializeMessages(KernelAwareResources.class.getCanonicalName(), KernelAwareResources.class);
	}
}
