/*
 * Fills a launch configuration with the default of the Abatron logging setting for each wire the
 * object was built with. setDefaults looks up the built-in ABATRON connection type of every wire
 * and passes its panel name to setDefaultAttrs. That method forms the panel's key and writes false
 * only where the key is missing, so stored values are kept. A CoreException is logged and the rest
 * is skipped.
 */
package com.elnerix.cdt.debug.cw.core.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;

import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Settings of the Abatron connection that every wire's panel has.
 */
public class AbatronCommonConnectionData implements ISettingsData {
	public static final String Enable_Logging = "logdata";
	public static final boolean Default_Enable_Logging = false;

	public static String SPN(String panelName, String cwPrefName) {
		return Utils.formShadowedPrefName(panelName, cwPrefName);
	}

	private EConnectionWire[] m_wires;

	public AbatronCommonConnectionData(EConnectionWire[] wires) {
		m_wires = wires;
	}

	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
		// An empty wire array writes nothing; each wire's panel gets its own key, so one setting
		// is stored once per panel.
		for (int i = 0; i < m_wires.length; i++) {
			BuiltInPhysicalConnectionType cinfo = ConnectionTypeInfos.getConnectionTypeInfoFor(EConnectionProtocol.ABATRON, m_wires[i]);
			setDefaultAttrs(cinfo.getCwPanelName(), configuration);
		}
	}

	/**
	 * Writes a default only where the panel's key has no value.
	 */
	public static void setDefaultAttrs(String panelName, ILaunchConfigurationWorkingCopy configuration) {
		try {
			Map<?, ?> attrs = configuration.getAttributes();
			if (!attrs.containsKey(SPN(panelName, Enable_Logging))) {
				configuration.setAttribute(SPN(panelName, Enable_Logging), Default_Enable_Logging);
			}
		} catch (CoreException exc) {
			CWExceptionLogger.log(exc);
		}
	}
}
