/*
 * Builds the Advanced CCS settings group, which holds a timeout field and a logging checkbox, and
 * moves those two values between the RSE host property set and a launch configuration.
 * performApply copies the host values into the working copy. reverseApply copies launch-config
 * values back into the host, and both then defer to CcsBaseControl for its own properties.
 * updateFromTemplate copies the two properties from a template container. Launch-config reads go
 * through the private getters, so reverseApply and getLaunchConfigValue use the same keys and
 * fallbacks.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;

import java.math.BigInteger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;

/**
 * Implementation of the CodeWarrior Advanced Settings control for the CCS connection type.
 */
public class CcsAdvancedControl extends CcsBaseControl {

	/**
	 * RSE property definition for the logging on flag.
	 */
	public static final RsePropertyDefinition<Boolean> LOGGING =
		new RsePropertyDefinition<Boolean>(RseResources.LOGGING_LABEL, RseResources.LOGGING_TIP, "cw.dbg.ct.ccs", "loggingOn", Boolean.FALSE); //NON-NLS-1$

	/**
	 * RSE property definition for the CCS timeout.
	 */
	public static final RsePropertyDefinition<Integer> TIMEOUT =
		new RsePropertyDefinition<Integer>(RseResources.CCS_TIMEOUT_SETTINGS_LABEL, RseResources.CCS_TIMEOUT_SETTINGS_TIP, "cw.dbg.ct.ccs", "CCSTimeOut", 60);

	public CcsAdvancedControl(ConnectionTypeCcs ct) {
		// The group uses the advanced CCS settings label and tip and is marked to be shown as a
		// group.
		super(RseResources.CCS_ADVANCED_CCS_SETTINGS_LABEL, RseResources.CCS_ADVANCED_CCS_SETTINGS_TIP, ct);
		setShowInGroup(true);
	}

	@Override
	public void init() {
		PropertyControl timeout = new PropertyControl(TIMEOUT, getParentForm());
		// The verifier gets 1 as its lower limit and null as its upper limit, the same pattern the
		// JTAG delay fields use with 0.
		timeout.enableIntControl(TIMEOUT, new PropertyControl.IntegerVerifier(TIMEOUT, BigInteger.ONE, null));
		add(timeout);
		PropertyControl logging = new PropertyControl(LOGGING, getParentForm());
		logging.enableButtonControl(LOGGING);
		add(logging);
	}

	@Override
	public void performApply(IPropertySetContainer host, ILaunchConfigurationWorkingCopy wc) throws CoreException
	{		
		ConnectionTypeCcs.ApplyContext applyContext = getConnectionType().getPerformApplyContext(host);
		// The timeout is written as a string attribute, so 60 is stored as "60"; this is why
		// getTimeout parses it back with Integer.valueOf rather than reading an int.
		wc.setAttribute(applyContext.commonKey("CCSTimeOut"), String.valueOf((Object)RsePropertyDefinition.getPropertyValue(host, TIMEOUT))); //NON-NLS-1$
		wc.setAttribute(applyContext.commonKey("loggingOn"), ((Boolean)RsePropertyDefinition.getPropertyValue(host, LOGGING)).booleanValue()); //NON-NLS-1$

		// The base class runs after this class has written its two attributes.
		super.performApply(host, wc);
	}
	
    @Override
    public void reverseApply(ILaunchConfiguration lc, IPropertySetContainer host) throws CoreException 
    {
    	// Both values come from the same getters that getLaunchConfigValue uses; the base class
    	// then restores its own properties.
    	RsePropertyDefinition.setPropertyValue(host, TIMEOUT, getTimeout(lc));
    	RsePropertyDefinition.setPropertyValue(host, LOGGING, getLogging(lc));
    	super.reverseApply(lc, host);
    }

    @Override
    public void updateFromTemplate(IPropertySetContainer hostPsc, IPropertySetContainer templatePsc)
    {
    	// The base class copies its properties before this class's two are copied.
    	super.updateFromTemplate(hostPsc, templatePsc);

    	RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, TIMEOUT, templatePsc);
    	RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, LOGGING, templatePsc);
    }
    
    @Override
    public <T> T getLaunchConfigValue(ILaunchConfiguration lc, RsePropertyDefinition<T> propertyDefinition, ISystemTypeComponent node) throws CoreException 
    {
    	// Definitions are matched by reference against the static fields, so any other definition,
    	// even one with the same id and key, falls through to the base class.
    	if (propertyDefinition == TIMEOUT)
    		return (T)getTimeout(lc);
    	else if (propertyDefinition == LOGGING)
			return (T)getLogging(lc);
    	return super.getLaunchConfigValue(lc, propertyDefinition, node);
    }
	
	private Integer getTimeout(ILaunchConfiguration lc) throws CoreException {
		// A missing attribute falls back to "60", which parses to 60 and matches the TIMEOUT
		// default.
		return Integer.valueOf(lc.getAttribute(getReverseApplyCommonKey(lc, "CCSTimeOut"), "60")); //NON-NLS-1$
	}
	
	private Boolean getLogging(ILaunchConfiguration lc) throws CoreException {
		// getAttribute with a boolean default gives false when the attribute is absent, and
		// Boolean.valueOf boxes the result.
		return Boolean.valueOf(lc.getAttribute(getReverseApplyCommonKey(lc, "loggingOn"), false)); //NON-NLS-1$
	}

}
