/*
 * Builds the settings page for a GigabitTAP probe used over Aurora, and maps between host
 * properties and a debug-interface context in both directions. initConnectionControl adds four
 * grouped controls to the tab. getPerformApplyContext chooses a context from the host's server and
 * debug-connection properties. getReverseApplyContext chooses one from the launch configuration's
 * integer DebugInterface attribute. Every non-empty context is built by the private getContext, so
 * both directions produce the same three selections.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.CCSGigabitTapConnectionData;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.rse.core.model.IPropertySetContainer;

public class ConnectionTypeGigabitTapAurora extends ConnectionTypeGigabitTap {
	public static final String PROPERTY_SET_NAME_GTAP_AURORA = "cw.dbg.ct.gtap.aurora"; //$NON-NLS-N$

	/**
	 * Kept in a field, unlike the other three controls: the tap and JTAG controls are handed to
	 * the base class through setters, and the server control is only added to the tab.
	 */
	CcsAuroraControl auroraControl;

	/**
	 * The tab receives the controls in this order: tap, JTAG settings, Aurora settings, then
	 * server.
	 */
	@Override
	protected void initConnectionControl(ControlContainer tab) {
		// group=CCS GigabitTAP [plus]
		CcsTapControl tapControl = new CcsGigabitTapPlusTraceControl(
				RseResources.GIGABIT_TAP_AURORA_LABEL,
				RseResources.GIGABIT_TAP_AURORA_TIP,
				this);
		setTapControl(tapControl);
		tapControl.setShowInGroup(true);
		tapControl.init();
		tab.add(tapControl);

		// group=JTAG Settings:
		CcsDebugInterfaceControl interfaceControl = new CcsDebugInterfaceControl(
				RseResources.JTAG_SETTINGS_LABEL,
				RseResources.JTAG_SETTINGS_TIP,
				this,
				JTAG_CHAIN_KHZ,
				JTAG_CLOCK_SPEEDS_KHZ);
		setInterfaceControl(interfaceControl);
		interfaceControl.setShowInGroup(true);
		interfaceControl.init();
		tab.add(interfaceControl);

		// group=Aurora Settings:
		auroraControl = new CcsAuroraControl(
				RseResources.AURORA_SETTINGS_LABEL,
				RseResources.AURORA_SETTINGS_TIP,
				this);
		auroraControl.setShowInGroup(true);
		auroraControl.init();
		tab.add(auroraControl);

		// group=Debug Server Launcher and Connection:
		CcsServerControl serverControl = createCcsServerControl();
		serverControl.setShowInGroup(true);
		serverControl.init();
		tab.add(serverControl);
	}

	@Override
	protected ApplyContext getPerformApplyContext(IPropertySetContainer host) {
		// Connection settings count as enabled when either the automatic server launch or the
		// manual connect-to-TAP option is set. With both off, an empty context is returned and the
		// debug-connection property is never read.
		boolean connectionSettingsEnabled = ((Boolean) RsePropertyDefinition
				.getPropertyValue(host, CcsServerControl.AUTO_SERVER_ENABLED))
				||
				((Boolean) RsePropertyDefinition.getPropertyValue(host,
						CcsServerForTapControl.MANUAL_SERVER_CONNECT_TO_TAP));

		if (!connectionSettingsEnabled) {
			return new ApplyContext();
		}

		String debugSelection = (String) RsePropertyDefinition.getPropertyValue(
				host,
				CcsGigabitTapControl.DEBUG_CONNECTION);

		return getContext(debugSelection);
	}

	/**
	 * Each JTAG selection maps to itself. Any other string, the Aurora selection included, falls
	 * through to the Aurora selection; for example, an unrecognised value yields
	 * GigabitTapContext(CCS_GTAP_AURORA_SELECTION, true).
	 */
	private ApplyContext getContext(String debugSelection) {
		if (debugSelection.equals(RseResources.CCS_GTAP_JTAG_OVER_JTAG_SELECTION)) {
			return new GigabitTapContext(
					RseResources.CCS_GTAP_JTAG_OVER_JTAG_SELECTION, true);
		}

		if (debugSelection.equals(RseResources.CCS_GTAP_JTAG_OVER_AURORA_SELECTION)) {
			return new GigabitTapContext(
					RseResources.CCS_GTAP_JTAG_OVER_AURORA_SELECTION, true);
		}

		/*
		 * any other debug selection defaults to gigabit tap over aurora
		 */
		return new GigabitTapContext(RseResources.CCS_GTAP_AURORA_SELECTION,
				true);
	}

	@Override
	protected ApplyContext getReverseApplyContext(ILaunchConfiguration lc)
			throws CoreException {
		// Codes 0, 1 and 2 map to JTAG over JTAG, JTAG over Aurora and Aurora; a missing attribute
		// reads as 0.
		switch (lc.getAttribute(CCSGigabitTapConnectionData.DebugInterface,
				0)) {

		case 0:
			return getContext(RseResources.CCS_GTAP_JTAG_OVER_JTAG_SELECTION);
		case 1:
			return getContext(RseResources.CCS_GTAP_JTAG_OVER_AURORA_SELECTION);
		case 2:
			return getContext(RseResources.CCS_GTAP_AURORA_SELECTION);
		default:
			// An out-of-range code is logged as an assertion failure and then treated as JTAG over
			// JTAG, so reverse apply still returns a context.
			CWExceptionLogger.logAssert(false, "internal error");
			return getContext(RseResources.CCS_GTAP_JTAG_OVER_JTAG_SELECTION);
		}
	}

	@Override
	protected ApplyContext[] getCanDoReverseApplyContexts() {
		// Lists the empty context first, then the three debug-interface contexts, built through
		// getContext exactly as getReverseApplyContext builds them.
		return new ApplyContext[] {
				new ApplyContext(),

				getContext(RseResources.CCS_GTAP_JTAG_OVER_JTAG_SELECTION),
				getContext(RseResources.CCS_GTAP_JTAG_OVER_AURORA_SELECTION),
				getContext(RseResources.CCS_GTAP_AURORA_SELECTION)
		};
	}
}
