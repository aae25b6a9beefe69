/*
 * Fills in logging and speed defaults for the panel of each wire under the PNE_CYCLONE protocol.
 * The wire array from the constructor drives setDefaults, which resolves each wire to a panel name
 * through ConnectionTypeInfos. setDefaultAttrs then joins that name with each setting name via SPN
 * and writes a default only where the key is missing. A CoreException is logged, not thrown.
 */
package com.elnerix.cdt.debug.cw.core.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;

import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public class PnECycloneMaxCommonConnectionData implements ISettingsData{
	public static final String Enable_Logging = "logData";
	public static final boolean Default_Enable_Logging = false;
	public static final String Speed = "speed";
	public static final int Default_Speed = 0;

	public static String SPN(String panelName, String cwPrefName) {
		return Utils.formShadowedPrefName(panelName, cwPrefName);
	}

	private EConnectionWire[] m_wires;

	public PnECycloneMaxCommonConnectionData(EConnectionWire[] wires) {
		m_wires = wires;
	}

	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
		// Example: for two wires with different panel names, two passes run and up to four keys
		// are added. A repeated wire only writes keys still absent, so it changes nothing already
		// stored.
		for(int i=0; i<m_wires.length; i++) {
			BuiltInPhysicalConnectionType cinfo = ConnectionTypeInfos.getConnectionTypeInfoFor(EConnectionProtocol.PNE_CYCLONE, m_wires[i]);
			setDefaultAttrs(cinfo.getCwPanelName(), configuration);
		}
	}

	public static void setDefaultAttrs(String panelName, ILaunchConfigurationWorkingCopy configuration) {
		try {
			Map<?, ?> attrs = configuration.getAttributes();

			if(!attrs.containsKey(SPN(panelName, Enable_Logging))) {
				configuration.setAttribute(SPN(panelName, Enable_Logging), Default_Enable_Logging);
			}
			if(!attrs.containsKey(SPN(panelName, Speed))) {
				configuration.setAttribute(SPN(panelName, Speed), Default_Speed);
			}
		}
		catch (CoreException exc) {
			CWExceptionLogger.log(exc);
		}
	}
}
