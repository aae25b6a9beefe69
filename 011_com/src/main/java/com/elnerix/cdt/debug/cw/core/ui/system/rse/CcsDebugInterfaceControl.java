/*
 * Provides the JTAG clock speed setting for a CCS connection through one combo, bound to a
 * property definition and choice list given by the constructor. performApply writes the chosen
 * speed as the chain TCK speed under the apply context's common key. It also always clears the
 * user-specified-speed flag and stores 1000 as the TCK speed. reverseApply and
 * getLaunchConfigValue read the chain speed back, with 1000 as the fallback. initializeFields
 * seeds the JTAG chain kHz property from a customization default when the container lacks that
 * set, and initializes the verifier only if init has already created it.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;

import java.math.BigInteger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySet;
import org.eclipse.rse.core.model.IPropertySetContainer;

public class CcsDebugInterfaceControl extends CcsBaseControl {
	/**
	 * Bound to the combo; the verifier and initializeFields work with
	 * ConnectionTypeJtagTap.JTAG_CHAIN_KHZ instead, whatever definition is passed here.
	 */
	private RsePropertyDefinition<String> clockSpeedDef;
	private PropertyControl clockSpeed;
	private JtagClockVerifier fJtagClockVerifier;
	private String[] clockSpeeds;

	public CcsDebugInterfaceControl(String labelText, String noteText, ConnectionTypeCcs ct,
										RsePropertyDefinition<String> clockSpeedDef,
										String[] clockSpeeds) {
		super(labelText, noteText, ct);
		this.clockSpeedDef = clockSpeedDef;
		this.clockSpeeds = clockSpeeds;

	}

	@Override
	public void init() {
		super.init();
		clockSpeed = new PropertyControl(clockSpeedDef, getParentForm());

		// Kept in a field so initializeFields can initialize it later with the connection type.
		fJtagClockVerifier = new JtagClockVerifier(ConnectionTypeJtagTap.JTAG_CHAIN_KHZ, BigInteger.ONE, null);
		clockSpeed.enableComboControl(clockSpeedDef,
				clockSpeeds, false, fJtagClockVerifier);

		add(clockSpeed);
	}

	/**
	 * Toggles only the clock speed combo, which exists only after init.
	 */
	public void setEnabled(boolean enabled) {
		clockSpeed.setEnabled(enabled);
	}

	@Override
	public void performApply(IPropertySetContainer fPsc,
			ILaunchConfigurationWorkingCopy lc) throws CoreException {
		super.performApply(fPsc, lc);
		ConnectionTypeCcs.ApplyContext c = getConnectionType().getPerformApplyContext(fPsc);
		// The stored speed must parse as an integer, or NumberFormatException is thrown; keys come
		// from the apply context, so they can differ per connection.
		lc.setAttribute(c.commonKey("chainSpeedTCK"), Integer.valueOf((String) RsePropertyDefinition.getPropertyValue(fPsc, clockSpeedDef)).intValue());
		lc.setAttribute(c.commonKey("specifySpeedTCK"),	false);
		// the TCK divide clock is not specified by the user
		lc.setAttribute(c.commonKey("speedTCK"), 1000);

	}

	@Override
	public void reverseApply(ILaunchConfiguration lc,
			IPropertySetContainer fPsc) throws CoreException {
		super.reverseApply(lc, fPsc);
		RsePropertyDefinition.setPropertyValue(fPsc, clockSpeedDef, getClockSpeed(lc));
	}

	@Override
	public void updateFromTemplate(IPropertySetContainer hostPsc,
			 				       IPropertySetContainer templatePsc) {
		super.updateFromTemplate(hostPsc, templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, clockSpeedDef, templatePsc);
	}

	@Override
	public <T> T getLaunchConfigValue(ILaunchConfiguration lc,
			 						  RsePropertyDefinition<T> propertyDefinition,
			 						  ISystemTypeComponent node)
	throws CoreException {
		if(propertyDefinition == clockSpeedDef) {
			return (T) getClockSpeed(lc);
		} else {
			return super.getLaunchConfigValue(lc, propertyDefinition, node);
		}
	}

	private String getClockSpeed(ILaunchConfiguration lc)
	throws CoreException {
		// Reads with the reverse-apply key for the same name performApply used; an absent
		// attribute yields "1000".
		int clockSpeed = lc.getAttribute(getReverseApplyCommonKey(lc, "chainSpeedTCK"), 1000);
		return String.valueOf(clockSpeed);
	}

	@Override
	public void initializeFields(IPropertySetContainer psc) {
		// A default is seeded only when the container has no JTAG chain property set at all, so
		// existing values are never overwritten.
		IPropertySet propertySet = psc.getPropertySet(ConnectionTypeJtagTap.JTAG_CHAIN_KHZ.getSetName());
		if(propertySet == null) {
			String jtagChainCustommizedDefault = null;
			ConnectionTypeCcs ct = getConnectionType();
			if(ct.customizationSupported("provideJtagClockDefault")) {
				// The customization is looked up by system type name, configuration id and
				// attribute name, with the JTAG chain definition's own default as the fallback.
				jtagChainCustommizedDefault = ct.getConfig().getCustomization().getStringAttribute(ct.getForm().getCWSystemType().getName(),
																								   ct.getConfig().getId(),
																								   "provideJtagClockDefault",
																								   (String) ConnectionTypeJtagTap.JTAG_CHAIN_KHZ.getDefaultValue());
			}
			// Stays null when the customization is not supported, in which case nothing is
			// written.
			if(jtagChainCustommizedDefault != null) {
				RsePropertyDefinition.setPropertyValue(psc, ConnectionTypeJtagTap.JTAG_CHAIN_KHZ, jtagChainCustommizedDefault);
			}
		}
		if(fJtagClockVerifier != null)
			fJtagClockVerifier.initialize(getConnectionType());

		// Runs after seeding, so the base class sees the customized default in the container.
		super.initializeFields(psc);
	}

} // class
