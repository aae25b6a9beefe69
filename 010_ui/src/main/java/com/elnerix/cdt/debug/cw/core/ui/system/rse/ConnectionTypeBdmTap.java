/*
 * Adds BDM-specific TAP settings on top of ConnectionTypeTap: a clock-speed combo filled from the
 * subclass's getBdmClockSpeeds and a checkbox for disabling synchronous clocking. Both are
 * registered after the inherited controls, so they are initialized, saved and verified after them.
 * On apply, the combo's string value is parsed into an integer chain speed and written with fixed
 * speed settings. Reverse apply turns the integer back into a string for the combo.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.settings.CCSCommonConnectionData;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeBdmTap;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.rse.ui.SystemConnectionForm;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;

@SuppressWarnings("restriction")
public abstract class ConnectionTypeBdmTap extends ConnectionTypeTap implements IConnectionTypeBdmTap {
    private PropertyControl tapBdmClockSpeed;
    private PropertyControl tapDisableSynchronousClocking;

    @Override
    protected void init(SystemConnectionForm form, ConnectionTypeConfigurationExtension config) {
        super.init(form, config);

        // getBdmClockSpeeds is called here, during init, so a subclass must be able to return its
        // list before its own init code runs; the Ethernet subclass returns a constant.
        tapBdmClockSpeed = new PropertyControl(form, BDM_CHAIN_KHZ);
        tapBdmClockSpeed.enableComboControl(BDM_CHAIN_KHZ, getBdmClockSpeeds(), false);
        add(tapBdmClockSpeed);
        tapDisableSynchronousClocking = new PropertyControl(form, DISABLE_SYNCHRONOUS_CLOCKING);
        tapDisableSynchronousClocking.enableButtonControl(DISABLE_SYNCHRONOUS_CLOCKING);
        add(tapDisableSynchronousClocking);
    }

    protected abstract String [] getBdmClockSpeeds();

    @Override
    protected void createTapControl(Composite parent, int style)
    {
        tapBdmClockSpeed.createControl(parent);
        // Each change to the combo text re-runs form verification.
        tapBdmClockSpeed.getComboControl().addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e)
            {
                getForm().verify(false);
            }
        });
    }

    /**
     * Puts the synchronous-clocking checkbox in the advanced TAP area.
     */
    protected boolean createAdvancedTapControl(Composite parent, int style)
    {
        tapDisableSynchronousClocking.createControl(parent, 0, 1);
        return true;
    }

    @Override
    protected void ccsPerformApply(ApplyContext c, IPropertySetContainer host, ILaunchConfigurationWorkingCopy lc) throws CoreException {
        super.ccsPerformApply(c, host, lc);
        // The host stores the chain speed as a string, so Integer.valueOf parses it. For example,
        // "1000" is written as 1000; text that is not a number throws NumberFormatException.
        lc.setAttribute(c.commonKey("chainSpeedTCK"), Integer.valueOf(RsePropertyDefinition.getPropertyValue(host, BDM_CHAIN_KHZ)).intValue()); //$NON-NLS-1$
        // These two keys are written with fixed values: speedTCK is not taken from the host, and
        // specifySpeedTCK is always false.
        lc.setAttribute(c.commonKey("specifySpeedTCK"), false); //$NON-NLS-1$
        lc.setAttribute(c.commonKey("speedTCK"), 1000); //$NON-NLS-1$
        lc.setAttribute(c.commonKey("disableSyncClock"), RsePropertyDefinition.getPropertyValue(host, DISABLE_SYNCHRONOUS_CLOCKING).booleanValue()); //$NON-NLS-1$
    }

    @Override
    protected void ccsReverseApply(ApplyContext c, ILaunchConfiguration lc, IPropertySetContainer host) throws CoreException {
        super.ccsReverseApply(c, lc, host);
        // A missing chain speed falls back to Default_Chain_Tck and is turned into a string so it
        // matches the combo's entries; for example, 1000 becomes "1000", which performApply parses
        // back to 1000.
        RsePropertyDefinition.setPropertyValue(host, BDM_CHAIN_KHZ, String.valueOf(lc.getAttribute(c.commonKey("chainSpeedTCK"), CCSCommonConnectionData.Default_Chain_Tck))); //$NON-NLS-1$
        // A missing disableSyncClock attribute leaves synchronous clocking enabled.
        RsePropertyDefinition.setPropertyValue(host, DISABLE_SYNCHRONOUS_CLOCKING, Boolean.valueOf(lc.getAttribute(c.commonKey("disableSyncClock"), false))); //$NON-NLS-1$
    }
}
