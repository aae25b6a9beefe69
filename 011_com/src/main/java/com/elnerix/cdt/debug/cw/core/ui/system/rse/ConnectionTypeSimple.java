/*
 * Gives a bareboard connection type a single physical-connection control, created once in the
 * constructor through createConnectionSettings and kept for the object's life. The lifecycle calls
 * init, performApply, reverseApply and canDoReverseApply run the superclass step first and then
 * the same step on that control. The GUI calls for listeners, field setup, finish and verify go
 * only to the control. createControl picks a single-core or multi-core layout from the number of
 * core types in the form's system type, and launch-config values are looked up in the control
 * before the superclass is asked.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.rse.ui.SystemConnectionForm;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Superclass for connection types that have only one physical connection control in
 * the launch configuration.
 */
abstract public class ConnectionTypeSimple extends ConnectionTypeBareboard {

    /**
     * Assigned only in the constructor, and every delegating method below dereferences it.
     */
    private PhysicalConnectionControl launchConnectionSettings;

    ConnectionTypeSimple() {
        // This runs inside this class's constructor, before any subclass field initializers, so
        // implementations of createConnectionSettings must not read their own instance fields.
        this.launchConnectionSettings = createConnectionSettings();
    }

    abstract protected PhysicalConnectionControl createConnectionSettings();

    @Override
    public void init(SystemConnectionForm form, ConnectionTypeConfigurationExtension config) {
        super.init(form, config);
        this.launchConnectionSettings.init(form, config, false);
    }

    @Override
    protected void initConnectionControl(ControlContainer tab) {
        ISystemTypeRoot systemType = getForm().getCWSystemType();
        // Without a CW system type the control is left out of the tab, so the tab gets nothing
        // from this class.
        if (systemType == null) {
            return;
        }
        tab.add(this.launchConnectionSettings);
    }

    @Override
    public Control createControl(Composite parent, int style) {
        ISystemTypeRoot systemType = getForm().getCWSystemType();
        // The form must already have a CW system type here, and its count of core types decides
        // the layout. For example, one core gives the unicore control spanning two columns, while
        // any other count, including zero, gives the multicore control built from the whole system
        // type.
        int cores = systemType.getCoreTypes().size();
        if (cores == 1) {
            Control control = this.launchConnectionSettings.createUnicoreConnectionControl(parent, style);
            RseUtils.span(control, 2);
            return control;
        }
        return this.launchConnectionSettings.createMulticoreConnectionControl(parent, systemType);
    }

    @Override
    public void performApply(IPropertySetContainer host, ILaunchConfigurationWorkingCopy lc) throws CoreException {
        super.performApply(host, lc);
        this.launchConnectionSettings.performApply(host, lc);
    }

    @Override
    public void reverseApply(ILaunchConfiguration config, IPropertySetContainer host) throws CoreException {
        super.reverseApply(config, host);
        this.launchConnectionSettings.reverseApply(config, host);
    }

    @Override
    public <T> T getLaunchConfigValue(ILaunchConfiguration lc, RsePropertyDefinition<T> propertyDefinition, ISystemTypeComponent node)
        throws CoreException {
        // The control is asked with a null node rather than the given one. A null answer means it
        // does not hold the property, and then the superclass is asked with the original node.
        T result = this.launchConnectionSettings.getLaunchConfigValue(lc, propertyDefinition, null);
        return result != null ? result : super.getLaunchConfigValue(lc, propertyDefinition, node);
    }

    @Override
    public boolean canDoReverseApply(ILaunchConfiguration config, ConnectionTypeConfigurationExtension cfgext)
        throws CoreException {
        // Both the superclass and the control must accept the configuration. The superclass is
        // checked first, and a refusal there skips the control.
        if (!super.canDoReverseApply(config, cfgext)) {
            return false;
        }
        if (!this.launchConnectionSettings.canDoReverseApply(config, cfgext)) {
            return false;
        }
        return true;
    }

    //
    // Delegate GUI interface to launchConnectionSettings.
    //

    @Override
    public void addModifyListener(ModifyListener listener) {
        this.launchConnectionSettings.addModifyListener(listener);
    }

    @Override
    public void addSelectionListener(SelectionListener listener) {
        this.launchConnectionSettings.addSelectionListener(listener);
    }

    @Override
    public void initializeFields(IPropertySetContainer propertySetContainer) {
        this.launchConnectionSettings.initializeFields(propertySetContainer);
    }

    @Override
    public boolean performFinish(IPropertySetContainer propertySetContainer) {
        return this.launchConnectionSettings.performFinish(propertySetContainer);
    }

    @Override
    public void removeModifyListener(ModifyListener listener) {
        this.launchConnectionSettings.removeModifyListener(listener);
    }

    @Override
    public void removeSelectionListener(SelectionListener listener) {
        this.launchConnectionSettings.removeSelectionListener(listener);
    }

    @Override
    public IRseComponentGui.VerifyError verify() {
        return this.launchConnectionSettings.verify();
    }
}
