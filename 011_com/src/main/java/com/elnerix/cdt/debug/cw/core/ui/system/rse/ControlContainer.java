/*
 * Groups child GUI components and forwards each call to every child in the order they were added.
 * Results are combined per method: performFinish reports a change if any child changed, and verify
 * returns the first error. The reverse-apply checks need every child to agree, and
 * getLaunchConfigValue returns the first non-null answer. createControl lays the children out
 * inside a composite built by the superclass.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class ControlContainer extends RseComponentBase {

    public ControlContainer(String label, String tooltip, ITemplatizableForm parentForm) {
        super(label, tooltip);
        this.parentForm = parentForm;
    }

    /**
     * Children are held in insertion order, which sets the order of widgets, of verification and
     * of the first-match lookups. Duplicates are not filtered, so a control added twice receives
     * every call twice.
     */
    private List<IRseComponentGui> propertyControls = new ArrayList<IRseComponentGui>();

    private ITemplatizableForm parentForm;

    public ITemplatizableForm getParentForm() {
        return this.parentForm;
    }

    public void setParentForm(ITemplatizableForm parentForm) {
        this.parentForm = parentForm;
    }

    public void add(IRseComponentGui propertyControl) {
        this.propertyControls.add(propertyControl);
    }

    protected List<IRseComponentGui> getPropertyControls() {
        return this.propertyControls;
    }

    @Override
    public void initializeFields(IPropertySetContainer psc) {
        for (IRseComponentGui propertyControl : this.propertyControls) {
            propertyControl.initializeFields(psc);
        }
    }

    @Override
    public void restoreDefaults() {
        for (IRseComponentGui propertyControl : this.propertyControls) {
            propertyControl.restoreDefaults();
        }
    }

    /**
     * Does nothing and is not forwarded, so children are not marked dirty through the container.
     */
    @Override
    public void markDirty(boolean touched) {
    }

    @Override
    public void changedTemplate(IPropertySetContainer templatePsc) {
        for (IRseComponentGui propertyControl : this.propertyControls) {
            propertyControl.changedTemplate(templatePsc);
        }
    }

    @Override
    public void updateFromTemplate(IPropertySetContainer hostPsc, IPropertySetContainer templatePsc) {
        for (IRseComponentGui propertyControl : this.propertyControls) {
            propertyControl.updateFromTemplate(hostPsc, templatePsc);
        }
    }

    @Override
    public boolean performFinish(IPropertySetContainer psc) {
        // Every child runs its performFinish even after one reports a change, because the loop
        // does not stop early. The result is true if at least one child reported a change.
        boolean changed = false;
        for (IRseComponentGui propertyControl : this.propertyControls) {
            if (propertyControl.performFinish(psc)) {
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public VerifyError verify() {
        // Stops at the first child that reports an error, so later children are not verified. With
        // no children or no errors, the result is null.
        for (IRseComponentGui propertyControl : this.propertyControls) {
            VerifyError err = propertyControl.verify();
            if (err != null) {
                return err;
            }
        }
        return null;
    }

    @Override
    public void addModifyListener(ModifyListener listener) {
        // Only children present at this call receive the listener, and controls added later do
        // not.
        for (IRseComponentGui propertyControl : this.propertyControls) {
            propertyControl.addModifyListener(listener);
        }
    }

    @Override
    public void addSelectionListener(SelectionListener listener) {
        for (IRseComponentGui propertyControl : this.propertyControls) {
            propertyControl.addSelectionListener(listener);
        }
    }

    @Override
    public void removeModifyListener(ModifyListener listener) {
        for (IRseComponentGui propertyControl : this.propertyControls) {
            propertyControl.removeModifyListener(listener);
        }
    }

    @Override
    public void removeSelectionListener(SelectionListener listener) {
        for (IRseComponentGui propertyControl : this.propertyControls) {
            propertyControl.removeSelectionListener(listener);
        }
    }

    @Override
    public Control createControl(Composite parent, int style) {
        // The superclass builds the inner composite, and each child creates its widgets inside it.
        // Controls added after this call get no widgets from it.
        Composite inner = (Composite) super.createControl(parent, style);
        for (IRseComponentGui propertyControl : this.propertyControls) {
            propertyControl.createControl(inner, style);
        }
        return inner;
    }

    @Override
    public void dispose() {
        // Only the children are disposed, and the superclass's dispose is not called here.
        for (IRseComponentGui propertyControl : this.propertyControls) {
            propertyControl.dispose();
        }
    }

    @Override
    public boolean canDoReverseApply(ILaunchConfiguration config, ConnectionTypeConfigurationExtension cfgext) throws CoreException {
        // Stops at the first refusal, and an empty container accepts any configuration.
        for (IRseComponentGui propertyControl : this.propertyControls) {
            if (!propertyControl.canDoReverseApply(config, cfgext)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void performApply(IPropertySetContainer host, ILaunchConfigurationWorkingCopy wc) throws CoreException {
        // Each child writes its part of the launch configuration in turn. A CoreException from one
        // child ends the loop and leaves the later children unapplied.
        for (IRseComponentGui propertyControl : this.propertyControls) {
            propertyControl.performApply(host, wc);
        }
    }

    @Override
    public void reverseApply(ILaunchConfiguration config, IPropertySetContainer host) throws CoreException {
        // As in performApply, an exception from one child leaves the rest unprocessed.
        for (IRseComponentGui propertyControl : this.propertyControls) {
            propertyControl.reverseApply(config, host);
        }
    }

    @Override
    public boolean isEquivalentForReverseApply(CWHost hostA, ILaunchConfiguration configB) {
        // Every child must call the host and the configuration equivalent, and an empty container
        // returns true.
        for (IRseComponentGui propertyControl : this.propertyControls) {
            if (!propertyControl.isEquivalentForReverseApply(hostA, configB)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEquivalentForReverseApply(ILaunchConfiguration configA, ILaunchConfiguration configB) {
        for (IRseComponentGui propertyControl : this.propertyControls) {
            if (!propertyControl.isEquivalentForReverseApply(configA, configB)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public <T> T getLaunchConfigValue(ILaunchConfiguration lc, RsePropertyDefinition<T> propertyDefinition, ISystemTypeComponent node)
        throws CoreException {
        // The node argument is ignored and null is passed down. The first child with a non-null
        // value wins, so order decides overlaps, and null means no child knows the property.
        for (IRseComponentGui propertyControl : this.propertyControls) {
            T result = propertyControl.getLaunchConfigValue(lc, propertyDefinition, null);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
