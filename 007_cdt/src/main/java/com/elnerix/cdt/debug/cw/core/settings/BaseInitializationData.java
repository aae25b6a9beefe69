/*
 * Defines the launch-configuration keys of the target initialization settings and writes their
 * defaults. Each key is this panel's name joined by SPN to a short setting name, computed once
 * when the class loads. setDefaults hands over to the static setDefaultAttrs, which reads the
 * configuration's attributes once. It then, key by key, writes a default only where the key is
 * absent, leaving stored values untouched. A CoreException at any step is logged, and the keys
 * after it stay unset.
 */
package com.elnerix.cdt.debug.cw.core.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Settings of the target initialization: init and memory configuration files, the system
 * and simulator, multicore and the target I/O model.
 */
public class BaseInitializationData implements ISettingsData {
	/**
	 * A compile-time constant, so SPN can use it whatever the order of the key fields below;
	 * renaming it changes every key, and configurations saved under the old keys would be refilled
	 * with defaults.
	 */
	public static final String CWPrefs_Name = "Embedded Initialization"; //$NON-NLS-1$

	/**
	 * Uses the same helper as the connection settings classes, so this panel's keys follow their
	 * scheme.
	 */
	private static String SPN(String cwPrefName) {
		return Utils.formShadowedPrefName(CWPrefs_Name, cwPrefName);
	}

	/**
	 * Paired with Target_Init_File; setDefaultAttrs gives the flag false and the file an empty
	 * string, and the same holds for Use_Memory_Config and Memory_Config_File.
	 */
	public static final String Use_Target_Init = SPN("useTargetInit");
	public static final String Target_Init_File = SPN("targetInitFile");
	public static final String Use_Memory_Config = SPN("useMemoryConfig");
	public static final String Memory_Config_File = SPN("memoryConfigFile");
	/**
	 * Each key ending in _List has a matching Default_ constant that setDefaultAttrs stores
	 * through the List form of setAttribute.
	 */
	public static final String Use_Target_Init_File_List = SPN("useTargetInitFileList");
	/**
	 * Collections.emptyList is immutable and shared, so code that takes this constant must copy it
	 * before adding, or the add throws UnsupportedOperationException.
	 */
	public static final List<String> Default_Use_Target_Init_File_List = Collections.emptyList();
	public static final String Target_Init_File_List = SPN("targetInitFileList");
	public static final List<String> Default_Target_Init_File_List = Collections.emptyList();
	public static final String Use_Memory_Config_File_List = SPN("useMemoryConfigFileList");
	public static final List<String> Default_Use_Memory_Config_File_List = Collections.emptyList();
	public static final String Memory_Config_File_List = SPN("memoryConfigFileList");
	public static final List<String> Default_Memory_Config_File_List = Collections.emptyList();
	/**
	 * The Wizard_ lists are keys of their own, apart from the four lists above; filling one set
	 * leaves the other untouched.
	 */
	public static final String Wizard_Use_Target_Init_File_List = SPN("wizardUseTargetInitFileList");
	public static final List<String> Default_Wizard_Use_Target_Init_File_List = Collections.emptyList();
	public static final String Wizard_Target_Init_File_List = SPN("wizardTargetInitFileList");
	public static final List<String> Default_Wizard_Target_Init_File_List = Collections.emptyList();
	public static final String Wizard_Use_Memory_Config_File_List = SPN("wizardUseMemoryConfigFileList");
	public static final List<String> Default_Wizard_Use_Memory_Config_File_List = Collections.emptyList();
	public static final String Wizard_Memory_Config_File_List = SPN("wizardMemoryConfigFileList");
	public static final List<String> Default_Wizard_Memory_Config_File_List = Collections.emptyList();
	public static final String Simulator = SPN("simulator");
	public static final String SystemType = SPN("systemType");
	/**
	 * Defaults to true, unlike most flags here, which default to false.
	 */
	public static final String Skip_System_Initialization = SPN("skipSystemInitialization");
	/**
	 * Stored as an int, so a later read must use the int form of getAttribute.
	 */
	public static final String Core_Index = SPN("coreIndex");
	public static final String Homogeneous_Multicore = SPN("homogeneousMulticore");
	public static final String SMP = SPN("smp");
	public static final String SMP_Cores = SPN("smpCores");
	public static final List<String> Default_SMP_Cores = Collections.emptyList();
	public static final String Use_NonIntrusive_Attach = SPN("nonIntrusiveAttach");
	/**
	 * Of the IO model flags, only IOModel_StopTransfer defaults to true; the others are false.
	 */
	public static final String IOModel_Disabled = SPN("ioDisabled");
	public static final String IOModel_StopTransfer = SPN("ioStopTransfer");
	public static final String IOModel_SerialTransfer = SPN("ioSerialTransfer");
	public static final String IOModel_HSST = SPN("ioHSST");
	public static final String IOModel_NetworkTransfer = SPN("ioNetworkTransfer");
	/**
	 * The network transfer details are all strings, down to the UDP port, defaulted to textual
	 * addresses, a net mask and a MAC string.
	 */
	public static final String IOModel_NetworkTransfer_EthCtrl = SPN("ioEthCtrl");
	public static final String IOModel_NetworkTransfer_TargetAddress = SPN("ioTargetAddress");
	public static final String IOModel_NetworkTransfer_DebuggerAddress = SPN("ioDebuggerAddress");
	public static final String IOModel_NetworkTransfer_NetMask = SPN("ioNetMask");
	public static final String IOModel_NetworkTransfer_UseGateway = SPN("ioUseGateway");
	public static final String IOModel_NetworkTransfer_Gateway = SPN("ioGateway");
	public static final String IOModel_NetworkTransfer_UseMACAddress = SPN("ioUseMACAddress");
	public static final String IOModel_NetworkTransfer_MACAddress = SPN("ioMACAddress");
	public static final String IOModel_NetworkTransfer_UseUDPPort = SPN("ioUseUDPPort");
	public static final String IOModel_NetworkTransfer_UDPPort = SPN("ioUDPPort");

	/**
	 * Takes nothing from the instance, so it does the same as calling setDefaultAttrs directly.
	 */
	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
		setDefaultAttrs(configuration);
	}

	/**
	 * Writes a default only where the configuration has no value.
	 */
	public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy configuration) {
		try {
			// Read once before any write; each key is distinct, so no write here changes a later
			// containsKey check.
			Map<?, ?> attrs = configuration.getAttributes();
			// For a configuration holding Use_Target_Init true but no Target_Init_File, this write
			// is skipped and true is kept, and the next step writes an empty string.
			if (!attrs.containsKey(Use_Target_Init)) {
				configuration.setAttribute(Use_Target_Init, false);
			}
			if (!attrs.containsKey(Target_Init_File)) {
				configuration.setAttribute(Target_Init_File, "");
			}
			if (!attrs.containsKey(Use_Memory_Config)) {
				configuration.setAttribute(Use_Memory_Config, false);
			}
			if (!attrs.containsKey(Memory_Config_File)) {
				configuration.setAttribute(Memory_Config_File, "");
			}
			// The stored value is the shared empty list.
			if (!attrs.containsKey(Use_Target_Init_File_List)) {
				configuration.setAttribute(Use_Target_Init_File_List, Default_Use_Target_Init_File_List);
			}
			if (!attrs.containsKey(Target_Init_File_List)) {
				configuration.setAttribute(Target_Init_File_List, Default_Target_Init_File_List);
			}
			if (!attrs.containsKey(Use_Memory_Config_File_List)) {
				configuration.setAttribute(Use_Memory_Config_File_List, Default_Use_Memory_Config_File_List);
			}
			if (!attrs.containsKey(Memory_Config_File_List)) {
				configuration.setAttribute(Memory_Config_File_List, Default_Memory_Config_File_List);
			}
			if (!attrs.containsKey(Wizard_Use_Target_Init_File_List)) {
				configuration.setAttribute(Wizard_Use_Target_Init_File_List, Default_Wizard_Use_Target_Init_File_List);
			}
			if (!attrs.containsKey(Wizard_Target_Init_File_List)) {
				configuration.setAttribute(Wizard_Target_Init_File_List, Default_Wizard_Target_Init_File_List);
			}
			if (!attrs.containsKey(Wizard_Use_Memory_Config_File_List)) {
				configuration.setAttribute(Wizard_Use_Memory_Config_File_List, Default_Wizard_Use_Memory_Config_File_List);
			}
			if (!attrs.containsKey(Wizard_Memory_Config_File_List)) {
				configuration.setAttribute(Wizard_Memory_Config_File_List, Default_Wizard_Memory_Config_File_List);
			}
			if (!attrs.containsKey(Simulator)) {
				configuration.setAttribute(Simulator, "");
			}
			if (!attrs.containsKey(SystemType)) {
				configuration.setAttribute(SystemType, "");
			}
			if (!attrs.containsKey(Skip_System_Initialization)) {
				configuration.setAttribute(Skip_System_Initialization, true);
			}
			if (!attrs.containsKey(Core_Index)) {
				configuration.setAttribute(Core_Index, 0);
			}
			if (!attrs.containsKey(Homogeneous_Multicore)) {
				configuration.setAttribute(Homogeneous_Multicore, false);
			}
			if (!attrs.containsKey(SMP)) {
				configuration.setAttribute(SMP, false);
			}
			if (!attrs.containsKey(SMP_Cores)) {
				configuration.setAttribute(SMP_Cores, Default_SMP_Cores);
			}
			if (!attrs.containsKey(Use_NonIntrusive_Attach)) {
				configuration.setAttribute(Use_NonIntrusive_Attach, false);
			}
			if (!attrs.containsKey(IOModel_Disabled)) {
				configuration.setAttribute(IOModel_Disabled, false);
			}
			if (!attrs.containsKey(IOModel_StopTransfer)) {
				configuration.setAttribute(IOModel_StopTransfer, true);
			}
			if (!attrs.containsKey(IOModel_SerialTransfer)) {
				configuration.setAttribute(IOModel_SerialTransfer, false);
			}
			if (!attrs.containsKey(IOModel_HSST)) {
				configuration.setAttribute(IOModel_HSST, false);
			}
			if (!attrs.containsKey(IOModel_NetworkTransfer)) {
				configuration.setAttribute(IOModel_NetworkTransfer, false);
			}
			if (!attrs.containsKey(IOModel_NetworkTransfer_EthCtrl)) {
				configuration.setAttribute(IOModel_NetworkTransfer_EthCtrl, "UEC1");
			}
			if (!attrs.containsKey(IOModel_NetworkTransfer_TargetAddress)) {
				configuration.setAttribute(IOModel_NetworkTransfer_TargetAddress, "127.0.0.1");
			}
			if (!attrs.containsKey(IOModel_NetworkTransfer_DebuggerAddress)) {
				configuration.setAttribute(IOModel_NetworkTransfer_DebuggerAddress, "127.0.0.1");
			}
			if (!attrs.containsKey(IOModel_NetworkTransfer_NetMask)) {
				configuration.setAttribute(IOModel_NetworkTransfer_NetMask, "255.255.255.255");
			}
			if (!attrs.containsKey(IOModel_NetworkTransfer_UseGateway)) {
				configuration.setAttribute(IOModel_NetworkTransfer_UseGateway, false);
			}
			if (!attrs.containsKey(IOModel_NetworkTransfer_Gateway)) {
				configuration.setAttribute(IOModel_NetworkTransfer_Gateway, "127.0.0.1");
			}
			if (!attrs.containsKey(IOModel_NetworkTransfer_UseMACAddress)) {
				configuration.setAttribute(IOModel_NetworkTransfer_UseMACAddress, false);
			}
			if (!attrs.containsKey(IOModel_NetworkTransfer_MACAddress)) {
				configuration.setAttribute(IOModel_NetworkTransfer_MACAddress, "**-**-**-**-**-**");
			}
			if (!attrs.containsKey(IOModel_NetworkTransfer_UseUDPPort)) {
				configuration.setAttribute(IOModel_NetworkTransfer_UseUDPPort, false);
			}
			if (!attrs.containsKey(IOModel_NetworkTransfer_UDPPort)) {
				// The port is stored as a string, not an int, so readers must parse it.
				configuration.setAttribute(IOModel_NetworkTransfer_UDPPort, "1234");
			}
		} catch (CoreException exc) {
			// The caller is not told; keys after the step that failed stay without a value.
			CWExceptionLogger.log(exc);
		}
	}
}
