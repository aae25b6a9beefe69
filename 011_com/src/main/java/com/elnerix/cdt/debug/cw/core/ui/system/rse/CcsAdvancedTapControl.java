/*
 * Shared abstract base for the advanced TAP settings groups, contributing a force-shell-download
 * checkbox that subclasses extend with their own options. It keeps that flag in the RSE host
 * property set and mirrors it to and from the launch-config attribute "forceShellDownload".
 * Subclasses call its init, performApply, reverseApply and updateFromTemplate before handling
 * their own options, and use its getLaunchConfigValue as the fallback.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;

/**
 * Base implementation of the CodeWarrior Advanced TAP Settings control.
 */
public abstract class CcsAdvancedTapControl extends CcsBaseControl {

	/**
	 * RSE property definition for the Force Shell Download option.
	 */
	public static final RsePropertyDefinition<Boolean> FORCE_SHELL_DOWNLOAD =
		new RsePropertyDefinition<Boolean>(RseResources.CCS_TAP_SHELL_DOWNLOAD_LABEL, RseResources.CCS_TAP_SHELL_DOWNLOAD_TIP, "cw.dbg.ct.tap", "forceShellDownload", Boolean.FALSE); //NON-NLS-1$

	/**
	 * Property control used for the force shell download property.
	 */
	private PropertyControl tapShellDownload;

	protected CcsAdvancedTapControl(ConnectionTypeCcs ct) {
		// Every subclass shares the advanced TAP settings label and tip set here.
		super(RseResources.CCS_ADVANCED_TAP_SETTINGS_LABEL, RseResources.CCS_ADVANCED_TAP_SETTINGS_TIP, ct);
	}
	
	@Override
	public void init() 
	{
		super.init();
		tapShellDownload = new PropertyControl(FORCE_SHELL_DOWNLOAD, getParentForm());
		tapShellDownload.enableButtonControl(FORCE_SHELL_DOWNLOAD);
		// The checkbox gets a span of 1 before it is added to the group.
		tapShellDownload.setSpan(1);
		add(tapShellDownload);
	}

    /**
     * Only the force-shell flag is written, and CcsBaseControl.performApply is not called. The key
     * comes from getReverseApplyCommonKey on the working copy, the same lookup getForceShell uses
     * to read the flag back.
     */
    @Override
    public void performApply(IPropertySetContainer    host, 
                             ILaunchConfigurationWorkingCopy lc) throws CoreException 
    {
        // Apply the UI changes from this page to the launch config.
        lc.setAttribute(getReverseApplyCommonKey(lc, "forceShellDownload"), ((Boolean)RsePropertyDefinition.getPropertyValue(host, FORCE_SHELL_DOWNLOAD)).booleanValue()); //NON-NLS-1$
    }

    @Override
    public void reverseApply(ILaunchConfiguration lc, IPropertySetContainer host) throws CoreException 
    {
    	// Only the force-shell flag is restored; like performApply, this does not defer to the
    	// base class.
    	RsePropertyDefinition.setPropertyValue(host, FORCE_SHELL_DOWNLOAD, getForceShell(lc));
    }

    @Override
    public void updateFromTemplate(IPropertySetContainer hostPsc, IPropertySetContainer templatePsc)
    {
    	super.updateFromTemplate(hostPsc, templatePsc);

    	RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, FORCE_SHELL_DOWNLOAD, templatePsc);
    }
    
    @Override
    public <T> T getLaunchConfigValue(ILaunchConfiguration lc, RsePropertyDefinition<T> propertyDefinition, ISystemTypeComponent node) throws CoreException 
    {
    	// FORCE_SHELL_DOWNLOAD is matched by reference, and every other definition goes to
    	// CcsBaseControl.
    	if (propertyDefinition == FORCE_SHELL_DOWNLOAD)
    		return (T)getForceShell(lc);
    		
    	return super.getLaunchConfigValue(lc, propertyDefinition, node);
    }

	private Boolean getForceShell(ILaunchConfiguration lc) throws CoreException {
		// An absent attribute reads as false, which matches FORCE_SHELL_DOWNLOAD's default.
		return lc.getAttribute(getReverseApplyCommonKey(lc, "forceShellDownload"), false); //NON-NLS-1$
	}
	
}
