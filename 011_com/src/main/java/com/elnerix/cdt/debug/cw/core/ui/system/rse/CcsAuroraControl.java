/*
 * Adds Aurora link settings (data rate, receive lanes, transmit lanes and simplex/duplex type) to
 * a CCS connection control. It converts these settings between RSE host properties and launch
 * configuration attributes. Only the data rate gets an on-screen combo in init; the other three
 * properties are still copied through performApply, reverseApply, updateFromTemplate and
 * getLaunchConfigValue. performApply writes the attributes only for a Gigabit TAP apply context,
 * while reverseApply reads them back for any context. Each override calls the superclass before
 * handling the Aurora settings.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.settings.CCSGigabitTapConnectionData;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;
import com.elnerix.swt.CWSwtUtils;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

public class CcsAuroraControl extends CcsBaseControl {

	/**
	 * All four Aurora definitions share one property set, and their string defaults match what the
	 * getters below return when the attribute is missing: 2500000 reads back as "2.5", 2 as "2",
	 * and 1 as "Simplex".
	 */
	public static final RsePropertyDefinition<String> DATA_RATE 
		= new RsePropertyDefinition<String>(RseResources.CCS_GTAP_AURORA_DATA_RATE_LABEL,
								RseResources.CCS_GTAP_AURORA_DATA_RATE_TIP,
								"cw.dbg.ct.gtap.aurora", "auroraDataRate", "2.5");

	public static final RsePropertyDefinition<String> RECEIVE_LANES
		= new RsePropertyDefinition<String>(RseResources.CCS_GTAP_AURORA_RXLANES_LABEL,
								RseResources.CCS_GTAP_AURORA_RXLANES_TIP,
								"cw.dbg.ct.gtap.aurora", "auroraReceiveLanes", "2");

	public static final RsePropertyDefinition<String> TRANSMIT_LANES
		= new RsePropertyDefinition<String>(RseResources.CCS_GTAP_AURORA_TXLANES_LABEL,
								RseResources.CCS_GTAP_AURORA_TXLANES_TIP,
								"cw.dbg.ct.gtap.aurora", "auroraTransmitLanes", "2");

	public static final RsePropertyDefinition<String> TYPE
		= new RsePropertyDefinition<String>(RseResources.CCS_GTAP_AURORA_TYPE_LABEL,
								RseResources.CCS_GTAP_AURORA_TYPE_TIP,
								"cw.dbg.ct.gtap.aurora", "auroraType", "Simplex");

	/**
	 * Combo choices in GHz; both scale exactly to stored integers, 3.125 to 3125000 and 2.5 to
	 * 2500000.
	 */
	static final String[] AURORA_CLOCK_SPEEDS_GHZ = { "3.125", "2.5" };

	// scales the GHz value to the stored integer value
	private static final double DATA_RATE_STORAGE_FACTOR = 1.0e6;
	/**
	 * Integer codes stored in the Type attribute; performApply maps the exact string "Simplex" to
	 * 1 and any other string to 0.
	 */
	private static final int SIMPLEX_INDEX = 1;
	private static final int DUPLEX_INDEX  = 0;

	// selection will be a float value string indicating the speed in GHz
	private PropertyControl gtapAuroraDataRate;

	public CcsAuroraControl(String labelText, String noteText, ConnectionTypeCcs ct) {
		super(labelText, noteText, ct);
	}

	@Override
	public void init() {
		super.init();
		// The verifier is tied to DATA_RATE, the same definition the combo edits.
		gtapAuroraDataRate = new PropertyControl(DATA_RATE, getParentForm());
		gtapAuroraDataRate.enableComboControl(DATA_RATE, AURORA_CLOCK_SPEEDS_GHZ, false,
											  new PropertyControl.DoubleVerifier(DATA_RATE, 1.0e-6, null));
		add(gtapAuroraDataRate);
	}

	@Override
	public Control createControl(Composite parent, int style) {
		Composite comp = (Composite)super.createControl(parent, style);
		// The empty label goes in before the second note line, so dropping it shifts where that
		// line sits in the note layout.
		Composite note = CWSwtUtils.createNote(comp, RseResources.CCS_GTAP_AURORA_NOTE_LINE_1);
		RseUtils.span(note, 2);
		new Label(note, style); // placeholder
		new Label(note, style).setText(RseResources.CCS_GTAP_AURORA_NOTE_LINE_2);
		return comp;
	}

	@Override
	public void performApply(IPropertySetContainer host,
			 ILaunchConfigurationWorkingCopy lc)
	throws CoreException {
		super.performApply(host, lc);
		ConnectionTypeCcs.ApplyContext c = getConnectionType().getPerformApplyContext(host);
		// For any other apply context, the Aurora attributes are left as they were in the launch
		// configuration.
		if(c instanceof ConnectionTypeGigabitTap.GigabitTapContext) {
			// data rate is in GHz as a floating point -- scale it to the stored integer value
			String dataRateValue = (String) RsePropertyDefinition.getPropertyValue(host, DATA_RATE);
			// Example: "3.125" becomes 3.125 × 1e6 = 3125000; the int cast truncates any fraction
			// below one unit, and a non-numeric string throws NumberFormatException.
			lc.setAttribute(CCSGigabitTapConnectionData.DataRate,
							(int) (DATA_RATE_STORAGE_FACTOR * Double.valueOf(dataRateValue)));

			// Lane counts are stored as ints, so the property string must parse as an integer.
			lc.setAttribute(CCSGigabitTapConnectionData.ReceiveLanes,
							Integer.valueOf((String) RsePropertyDefinition.getPropertyValue(host, RECEIVE_LANES)).intValue());

			lc.setAttribute(CCSGigabitTapConnectionData.TransmitLanes,
							Integer.valueOf((String) RsePropertyDefinition.getPropertyValue(host, TRANSMIT_LANES)).intValue());

			// The comparison is case-sensitive, so "simplex" would be stored as DUPLEX_INDEX (0).
			lc.setAttribute(CCSGigabitTapConnectionData.Type,
							((String) RsePropertyDefinition.getPropertyValue(host, TYPE)).equals("Simplex")?SIMPLEX_INDEX:DUPLEX_INDEX);
		}
	}

	@Override
	public void reverseApply(ILaunchConfiguration lc,
							 IPropertySetContainer host)
	throws CoreException {
		super.reverseApply(lc, host);
		// Runs whatever the connection context, so Aurora properties are always filled, from
		// defaults if the attributes are absent.
		RsePropertyDefinition.setPropertyValue(host, DATA_RATE, getDataRate(lc));
		RsePropertyDefinition.setPropertyValue(host, RECEIVE_LANES, getReceiveLanes(lc));
		RsePropertyDefinition.setPropertyValue(host, TRANSMIT_LANES, getTransmitLanes(lc));
		RsePropertyDefinition.setPropertyValue(host, TYPE, getAuroraType(lc));
	}

	@Override
	public void updateFromTemplate(IPropertySetContainer hostPsc,
			 				       IPropertySetContainer templatePsc) {
		super.updateFromTemplate(hostPsc, templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, DATA_RATE, templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, RECEIVE_LANES, templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, TRANSMIT_LANES, templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, TYPE, templatePsc);
	}

	@Override
	public <T> T getLaunchConfigValue(ILaunchConfiguration lc,
			 						  RsePropertyDefinition<T> propertyDefinition,
			 						  ISystemTypeComponent node)
	throws CoreException {
		// Matches by identity against the static definitions; an equal but separate definition
		// object falls through to the superclass.
		if(propertyDefinition == DATA_RATE) {
			return (T) getDataRate(lc);
		} else if(propertyDefinition == RECEIVE_LANES) {
			return (T) getReceiveLanes(lc);
		} else if(propertyDefinition == TRANSMIT_LANES) {
			return (T) getTransmitLanes(lc);
		} else if(propertyDefinition == TYPE) {
			return (T) getAuroraType(lc);
		} else {
			return super.getLaunchConfigValue(lc, propertyDefinition, node);
		}
	}

	// extracts the data rate from the launch configuration in a string indicating GHz
	private String getDataRate(ILaunchConfiguration lc)
	throws CoreException {
		// Reverses the storage scaling: 3125000 / 1e6 gives "3.125"; an absent attribute gives
		// 2500000 and so "2.5".
		double dataRate = (lc.getAttribute(CCSGigabitTapConnectionData.DataRate, 2500000) / DATA_RATE_STORAGE_FACTOR);
		return String.valueOf(dataRate);
	}

	private String getReceiveLanes(ILaunchConfiguration lc)
	throws CoreException {
		int lanes = lc.getAttribute(CCSGigabitTapConnectionData.ReceiveLanes, 2);
		return String.valueOf(lanes);
	}

	private String getTransmitLanes(ILaunchConfiguration lc)
	throws CoreException {
		int lanes = lc.getAttribute(CCSGigabitTapConnectionData.TransmitLanes, 2);
		return String.valueOf(lanes);
	}

	private String getAuroraType(ILaunchConfiguration lc)
	throws CoreException {
		int type = lc.getAttribute(CCSGigabitTapConnectionData.Type, 1);
		// Any stored value other than 1, including 0 or an unexpected number, reads back as
		// "Duplex".
		return ((type == SIMPLEX_INDEX)? "Simplex" : "Duplex");
	}
}
