/*
 * Checks a JTAG clock value as an integer within range. Before each check it may replace the upper
 * bound with a customized maximum read from the connection type's configuration. The connection
 * type comes in through initialize; until then, only the bounds given to the constructor apply.
 * Palladium targets and other targets read separate customization keys, and both fall back to the
 * JTAG chain speed default.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;

import java.math.BigInteger;

import org.eclipse.rse.services.clientserver.messages.SystemMessage;

class JtagClockVerifier extends PropertyControl.IntegerVerifier
{

	private boolean fInitialized = false;
	private ConnectionTypeCcs fCt;
	
	public JtagClockVerifier(RsePropertyDefinition<?> def, BigInteger minValue, BigInteger maxValue) {
		super(def, minValue, maxValue);
	}
	
	@Override
	public SystemMessage verify(String stringValue, ISystemTypeComponent node) {
		// is the verifier initialized with a connection type?
		if (fInitialized && fCt != null) 
		{
			if (fCt.getForm().getTargetIsPalladium()) {
				if (fCt.customizationSupported("JtagClockPalladiumMaxValue")) {
					// get customized max value
					String jtagChainSpeedMaxValue = 
						fCt.getConfig().getCustomization().getStringAttribute(
								fCt.getForm().getCWSystemType().getName(), 
								fCt.getConfig().getId(), "JtagClockPalladiumMaxValue", 
								(String)ConnectionTypeJtagTap.JTAG_CHAIN_KHZ.getDefaultValue());
					// This overwrites the inherited maxValue, so the new bound also stays in force
					// for later calls.
					maxValue = BigInteger.valueOf(Integer.parseInt(jtagChainSpeedMaxValue));
				}
			} else if (fCt.customizationSupported("JtagClockMaxValue")) {
				// get customized max value
				String jtagChainSpeedMaxValue = 
					fCt.getConfig().getCustomization().getStringAttribute(
							fCt.getForm().getCWSystemType().getName(), 
							fCt.getConfig().getId(), "JtagClockMaxValue", 
							(String)ConnectionTypeJtagTap.JTAG_CHAIN_KHZ.getDefaultValue());
				maxValue = BigInteger.valueOf(Integer.parseInt(jtagChainSpeedMaxValue));
			}
			
			
		}

		// The superclass does the range check with whatever maxValue is now set.
		return super.verify(stringValue, node);
	}

	public void initialize(ConnectionTypeCcs ct) {
		fCt = ct;
		fInitialized = true;
	}

}
