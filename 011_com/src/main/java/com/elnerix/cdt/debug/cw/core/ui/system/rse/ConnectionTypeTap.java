/*
 * Builds the CCS connection types that talk to a TAP, adding a TAP control and a debug-interface
 * control ahead of the controls the CCS superclass adds. Subclasses supply both controls, the TAP
 * connection type id and the preference panel name. Those two strings go into the apply context
 * whenever either the automatic server or the manual connect-to-TAP setting is on. Reverse apply
 * also refuses configurations whose simulator is anything other than none or Palladium.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.ISimulatorSelections;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.rse.core.model.IPropertySetContainer;

abstract public class ConnectionTypeTap extends ConnectionTypeCcs {

    public static final String PROPERTY_SET_NAME_TAP = "cw.dbg.ct.tap";

    /**
     * Both controls stay null until initConnectionControl or the setters run, and
     * enableConnectionSettings needs them set.
     */
    private CcsTapControl tapControl;
    private CcsDebugInterfaceControl interfaceControl;

    protected CcsTapControl getTapControl() {
        return tapControl;
    }

    protected void setTapControl(CcsTapControl tapControl) {
        this.tapControl = tapControl;
    }

    protected CcsDebugInterfaceControl getInterfaceControl() {
        return interfaceControl;
    }

    protected void setInterfaceControl(CcsDebugInterfaceControl interfaceControl) {
        this.interfaceControl = interfaceControl;
    }

    @Override
    protected void initConnectionControl(ControlContainer tab) {
        // Order matters for the tab: the TAP control comes first, the interface control second,
        // and whatever the superclass adds comes last.
        this.tapControl = createCcsTapControl();
        this.tapControl.setShowInGroup(true);
        this.tapControl.init();
        tab.add(this.tapControl);

        this.interfaceControl = createCcsInterfaceControl();
        this.interfaceControl.setShowInGroup(true);
        this.interfaceControl.init();
        tab.add(this.interfaceControl);

        super.initConnectionControl(tab);
    }

    @Override
    protected CcsServerControl createCcsServerControl() {
        return new CcsServerForTapControl(this);
    }

    protected abstract CcsTapControl createCcsTapControl();

    protected abstract CcsDebugInterfaceControl createCcsInterfaceControl();

    protected abstract String getTapConnectionTypeId();

    protected abstract String getTapPrefPanelName();

    @Override
    protected ApplyContext getPerformApplyContext(IPropertySetContainer host) {
        // Example: with the auto server off but manual connect-to-TAP on, this gives true, so the
        // context carries the subclass's TAP id and panel name. With both off, a default context
        // is returned.
        boolean connectionSettingsEnabled = RsePropertyDefinition.getPropertyValue(host, CcsServerControl.AUTO_SERVER_ENABLED).booleanValue()
            || RsePropertyDefinition.getPropertyValue(host, CcsServerForTapControl.MANUAL_SERVER_CONNECT_TO_TAP).booleanValue();
        return connectionSettingsEnabled ? new ApplyContext(getTapConnectionTypeId(), getTapPrefPanelName()) : new ApplyContext();
    }

    @Override
    protected ApplyContext[] getCanDoReverseApplyContexts() {
        // Lists both kinds of context getPerformApplyContext can produce, the default one and the
        // TAP one.
        return new ApplyContext[]{new ApplyContext(), new ApplyContext(getTapConnectionTypeId(), getTapPrefPanelName())};
    }

    protected void enableConnectionSettings(boolean enabled) {
        tapControl.setEnabled(enabled);
        interfaceControl.setEnabled(enabled);
    }

    @Override
    protected boolean ccsCanDoReverseApply(ApplyContext c, ILaunchConfiguration config, ConnectionTypeConfigurationExtension cfgext)
        throws CoreException {
        if (!super.ccsCanDoReverseApply(c, config, cfgext)) {
            return false;
        }
        // only configurations without a simulator or with Palladium are accepted
        String sim = config.getAttribute(BaseInitializationData.Simulator, "");
        // A missing simulator attribute defaults to the empty string and is accepted like "None".
        // Any value other than these and the Palladium constant refuses the configuration.
        if (!sim.equals("None") && !sim.equals("") && !sim.equals(ISimulatorSelections.SIMULATOR_PALLADIUM)) {
            return false;
        }
        return true;
    }

}
