/*
 * Builds the JTAG part of a remote connection settings form and moves those settings to and from a
 * debug launch configuration. init creates one PropertyControl per setting and registers it with
 * add. createTapControl and createAdvancedTapControl later lay those controls out in a parent
 * composite, so init must run before either. The clock speed verifier checks the Palladium
 * checkbox each time it runs to choose its upper bound. ccsPerformApply writes host property
 * values to launch attributes under keys built by the ApplyContext. ccsReverseApply reads most of
 * those keys back, using defaults when an attribute is absent.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.settings.CCSCommonConnectionData;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeJtagTap;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;

import java.math.BigInteger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySet;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.rse.services.clientserver.messages.SystemMessage;
import org.eclipse.rse.ui.SystemConnectionForm;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public abstract class ConnectionTypeJtagTap extends ConnectionTypeTap implements IConnectionTypeJtagTap {

	private PropertyControl tapJtagClockSpeed;
	private PropertyControl targetIsPalladium;
	private PropertyControl tapAsyncMulticore;
	private PropertyControl tapDisableFastDownload;
	private PropertyControl tapEnableJtagDiags;
	private PropertyControl tapBuffer;
	private PropertyControl tapSecureDebugKey;
	private PropertyControl tapMemoryReadDelay;
	private PropertyControl tapMemoryWriteDelay;
	/**
	 * When false, the clock speed and Palladium controls are still built in init, but
	 * createTapControl does not lay them out.
	 */
	private boolean showJtagSettingsInTapSettings;
	

	/**
	 * By default the JTAG settings appear in the TAP section.
	 */
	protected ConnectionTypeJtagTap() {
		this(true);
	}

	protected ConnectionTypeJtagTap(boolean showJtagSettingsInTapSettings) {
		this.showJtagSettingsInTapSettings = showJtagSettingsInTapSettings;

	}

	@Override
	protected void init(SystemConnectionForm form, ConnectionTypeConfigurationExtension config) {
		super.init(form, config);

		targetIsPalladium = new PropertyControl(form, TARGET_IS_PALLADIUM);
		targetIsPalladium.enableButtonControl(TARGET_IS_PALLADIUM);
		add(targetIsPalladium);

		tapJtagClockSpeed = new PropertyControl(form, JTAG_CHAIN_KHZ);
		// The combo lists the speeds the subclass supplies, and the verifier is given
		// BigInteger.ONE as its lower argument. verify below may reassign maxValue before each
		// check.
		tapJtagClockSpeed.enableComboControl(JTAG_CHAIN_KHZ, getJtagClockSpeeds(), false, new PropertyControl.IntegerVerifier(JTAG_CHAIN_KHZ, BigInteger.ONE, null)  {
			@Override
			public SystemMessage verify(String stringValue) {;
				String jtagChainSpeedMaxValue;
				// The Palladium limit applies only when that checkbox is both enabled and checked.
				// If the matching customization is not supported, maxValue keeps whatever bound it
				// last held.
				if(targetIsPalladium.getEnabled() && targetIsPalladium.getChecked()){
					if (customizationSupported("JtagClockPalladiumMaxValue")) {
						jtagChainSpeedMaxValue = getConfig().getCustomization().getStringAttribute(getSystemTypeName(), 
								getConfig().getId(), "JtagClockPalladiumMaxValue", JTAG_CHAIN_KHZ.getDefaultValue());
						// Integer.parseInt throws NumberFormatException if the customized string,
						// or the fallback default, is not a decimal int.
						maxValue=BigInteger.valueOf(Integer.parseInt(jtagChainSpeedMaxValue));
					}
				}else {
					if (customizationSupported("JtagClockMaxValue")) {
						jtagChainSpeedMaxValue = getConfig().getCustomization().getStringAttribute(getSystemTypeName(), 
								getConfig().getId(), "JtagClockMaxValue", JTAG_CHAIN_KHZ.getDefaultValue());
						maxValue=BigInteger.valueOf(Integer.parseInt(jtagChainSpeedMaxValue));
					}
				}
				// The superclass does the range check, so the bound must be set before this call.
				return super.verify(stringValue);
			}
		});
		add(tapJtagClockSpeed);
		
		tapAsyncMulticore = new PropertyControl(form, ASYNC_MULTICORE);
		tapAsyncMulticore.enableButtonControl(ASYNC_MULTICORE);
		add(tapAsyncMulticore);

		tapDisableFastDownload = new PropertyControl(form, DISABLE_FAST_DOWNLOAD);
		tapDisableFastDownload.enableButtonControl(DISABLE_FAST_DOWNLOAD);
		add(tapDisableFastDownload);
		
		tapEnableJtagDiags = new PropertyControl(form, ENABLE_JTAG_DIAGS);
		tapEnableJtagDiags.enableButtonControl(ENABLE_JTAG_DIAGS);
		add(tapEnableJtagDiags);
		
	    tapBuffer = new PropertyControl(form, BUFFER_ENABLED);
	    tapBuffer.enableButtonControl(BUFFER_ENABLED);
	    // The buffer has a checkbox and a text field, and its verifier gets null for both bound
	    // arguments.
	    tapBuffer.enableTextControl(BUFFER, new PropertyControl.IntegerVerifier(BUFFER, null, null));
	    add(tapBuffer);
	    
	    tapSecureDebugKey = new PropertyControl(form, SECURE_DBG_KEY_ENABLED);
	    tapSecureDebugKey.enableButtonControl(SECURE_DBG_KEY_ENABLED);
	    tapSecureDebugKey.enableTextControl(SECURE_DBG_KEY, new PropertyControl.IntegerVerifier(SECURE_DBG_KEY, null, null));
	    add(tapSecureDebugKey);
	    
	    tapMemoryReadDelay = new PropertyControl(form, MEM_READ_DELAY);
	    // Both delay verifiers get BigInteger.ZERO as the lower bound and null as the upper.
	    tapMemoryReadDelay.enableIntControl(MEM_READ_DELAY,  new PropertyControl.IntegerVerifier(MEM_READ_DELAY, BigInteger.ZERO, null));
	    add(tapMemoryReadDelay);

	    tapMemoryWriteDelay = new PropertyControl(form, MEM_WRITE_DELAY);
	    tapMemoryWriteDelay.enableIntControl(MEM_WRITE_DELAY,  new PropertyControl.IntegerVerifier(MEM_WRITE_DELAY, BigInteger.ZERO, null));
	    add(tapMemoryWriteDelay);
	}

	@Override
	public void doInitializeFields(IPropertySetContainer host) {
		IPropertySet tapPropertySet = null;
		if (host != null) {
			tapPropertySet = host.getPropertySet(JTAG_CHAIN_KHZ.getSetName());
			// A missing property set means nothing has been saved for the clock speed yet. Only in
			// that case is a customized default written, so stored values are never overwritten.
			if (tapPropertySet == null) {
				String jtagChainCustommizedDefault = null;
				if (customizationSupported("provideJtagClockDefault")) {
					jtagChainCustommizedDefault = getConfig().getCustomization().getStringAttribute(getSystemTypeName(), 
							getConfig().getId(), "provideJtagClockDefault", JTAG_CHAIN_KHZ.getDefaultValue());
				}
				// The value stays null when the customization is unsupported, and then nothing is
				// written.
				if (jtagChainCustommizedDefault != null)
					RsePropertyDefinition.setPropertyValue(host, JTAG_CHAIN_KHZ, jtagChainCustommizedDefault);
			}
		}
		// Runs after the default is written, so the fields it fills from host can pick up that
		// default.
		super.doInitializeFields(host);
	}
	
	protected abstract String[] getJtagClockSpeeds();
	
	@Override
	protected void createTapControl(Composite parent, int style) {
		if (showJtagSettingsInTapSettings) {
			createJtagControl(parent, style);
		}
	}

	protected void createJtagControl(Composite parent, int style) {
		tapJtagClockSpeed.createControl(parent);
		// Every edit to the combo text re-runs form verification, so the range message tracks
		// typing.
		tapJtagClockSpeed.getComboControl().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				getForm().verify(false);
			}
		});

		// Without this customization the Palladium checkbox is never placed, though
		// enableJtagControl still calls setEnabled on it.
		if(customizationSupported("enablePalladium")){
			targetIsPalladium.createControl(parent);
		}
	}

	protected void enableJtagControl(boolean enable) {
		tapJtagClockSpeed.setEnabled(enable);
		targetIsPalladium.setEnabled(enable);
	}

	@Override
	protected boolean createAdvancedTapControl(Composite parent, int style) {
		// odd records whether the last row holds an unpaired one-column checkbox, and each such
		// checkbox flips it. Example: super returns false, fast download makes it true, diags
		// false, async true. A later section or the final call then adds one filler Label and
		// resets it to false.
		boolean odd = super.createAdvancedTapControl(parent, style);

		tapDisableFastDownload.createControl(parent, 0, 1);
		odd = !odd;
		
		if (customizationSupported("customEnableJtagDiags")) {
			tapEnableJtagDiags.createControl(parent, 0, 1);
			odd = !odd;
		}
		
		if (customizationSupported("customEnableAsyncMulticore")) {
			tapAsyncMulticore.createControl(parent, 0, 1);
			odd = !odd;
		}
		// Each full-width section first closes any half-filled checkbox row, so it starts on a
		// fresh row.
		if (customizationSupported("customEnableTapBuffer")) {
			odd = finalizeButtonSection(parent, style, odd);
			tapBuffer.createControl(parent);
		}
		if (customizationSupported("customEnableSecureDbgKey")) {
			odd = finalizeButtonSection(parent, style, odd);
			tapSecureDebugKey.createControl(parent);
		}
		if (customizationSupported("customEnableMemDelay")) {
			odd = finalizeButtonSection(parent, style, odd);
			tapMemoryReadDelay.createControl(parent);
			tapMemoryWriteDelay.createControl(parent);
		}
		
		// The final call leaves no row half-filled, so the method always returns false here.
		odd = finalizeButtonSection(parent, style, odd);
		return odd;
	}

	/**
	 * Adds an empty Label to fill the row when a checkbox is unpaired. It always returns false
	 * because the row is then complete.
	 */
	private boolean finalizeButtonSection(Composite parent, int style, boolean odd) {
		if (odd)
			new Label(parent, style);
		return false;
	}

	@Override
	protected void ccsPerformApply(ApplyContext c, IPropertySetContainer host, ILaunchConfigurationWorkingCopy lc)
			throws CoreException {
		super.ccsPerformApply(c, host, lc);

		// The stored clock speed string is parsed with Integer.valueOf and throws
		// NumberFormatException if it is not an int.
		lc.setAttribute(c.commonKey("chainSpeedTCK"), Integer.valueOf(RsePropertyDefinition.getPropertyValue(host, JTAG_CHAIN_KHZ)).intValue());
		// specifySpeedTCK and speedTCK are fixed at false and 1000, whatever the host holds.
		lc.setAttribute(c.commonKey("specifySpeedTCK"), false);
		lc.setAttribute(c.commonKey("speedTCK"), 1000);
		lc.setAttribute(c.commonKey("asyncMulticore"), RsePropertyDefinition.getPropertyValue(host, ASYNC_MULTICORE).booleanValue());
		lc.setAttribute(c.commonKey("noFastDownload"), RsePropertyDefinition.getPropertyValue(host, DISABLE_FAST_DOWNLOAD).booleanValue());
		
		lc.setAttribute(c.commonKey("useMemBuffer"), RsePropertyDefinition.getPropertyValue(host, BUFFER_ENABLED).booleanValue());
		// The buffer and secure key values are passed to setAttribute as returned, without
		// parsing.
		lc.setAttribute(c.commonKey("tapMemBuffer"), RsePropertyDefinition.getPropertyValue(host, BUFFER));
		
		lc.setAttribute(c.commonKey("useSecureDbgKey"), RsePropertyDefinition.getPropertyValue(host, SECURE_DBG_KEY_ENABLED).booleanValue()); 
		lc.setAttribute(c.commonKey("secureDbgKey"), RsePropertyDefinition.getPropertyValue(host, SECURE_DBG_KEY));
		
		lc.setAttribute(c.commonKey("memRdDelay"), RsePropertyDefinition.getPropertyValue(host, MEM_READ_DELAY).intValue());
		lc.setAttribute(c.commonKey("memWtDelay"), RsePropertyDefinition.getPropertyValue(host, MEM_WRITE_DELAY).intValue());
		
		lc.setAttribute(c.commonKey("jtagTests"), RsePropertyDefinition.getPropertyValue(host, ENABLE_JTAG_DIAGS).booleanValue());
	}

	@Override
	protected void ccsReverseApply(ApplyContext c, ILaunchConfiguration lc, IPropertySetContainer host)
			throws CoreException {
		super.ccsReverseApply(c, lc, host);

		// The int attribute is stored back as a String. If the attribute is absent,
		// CCSCommonConnectionData.Default_Chain_Tck is used; specifySpeedTCK and speedTCK are not
		// read back.
		RsePropertyDefinition.setPropertyValue(host, JTAG_CHAIN_KHZ,
				String.valueOf(lc.getAttribute(c.commonKey("chainSpeedTCK"), CCSCommonConnectionData.Default_Chain_Tck)));
		RsePropertyDefinition.setPropertyValue(host, ASYNC_MULTICORE, lc.getAttribute(c.commonKey("asyncMulticore"), false));
		RsePropertyDefinition.setPropertyValue(host, DISABLE_FAST_DOWNLOAD, lc.getAttribute(c.commonKey("noFastDownload"), false ));
		
		RsePropertyDefinition.setPropertyValue(host, BUFFER_ENABLED, lc.getAttribute(c.commonKey("useMemBuffer"), false));
		// Missing buffer and key attributes fall back to zero-valued hex strings, and missing
		// delays fall back to 0.
		RsePropertyDefinition.setPropertyValue(host, BUFFER, lc.getAttribute(c.commonKey("tapMemBuffer"), "0x00000000"));
		
		RsePropertyDefinition.setPropertyValue(host, SECURE_DBG_KEY_ENABLED, lc.getAttribute(c.commonKey("useSecureDbgKey"), false));
		RsePropertyDefinition.setPropertyValue(host, SECURE_DBG_KEY, lc.getAttribute(c.commonKey("secureDbgKey"), "0x0000000000000000"));
		
		RsePropertyDefinition.setPropertyValue(host, MEM_READ_DELAY, lc.getAttribute(c.commonKey("memRdDelay"), 0));
		RsePropertyDefinition.setPropertyValue(host, MEM_WRITE_DELAY, lc.getAttribute(c.commonKey("memWtDelay"), 0));
		
		RsePropertyDefinition.setPropertyValue(host, ENABLE_JTAG_DIAGS, lc.getAttribute(c.commonKey("jtagTests"), false));
	}

}
