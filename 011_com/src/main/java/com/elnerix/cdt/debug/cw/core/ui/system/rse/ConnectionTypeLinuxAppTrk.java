/*
 * Combines the base connection-type behaviour with one physical connection control that the
 * subclass constructor supplies, and forwards each lifecycle call to both. Apply, reverse apply,
 * field setup, finish, verification and listener registration each run the superclass first and
 * then the same call on the control. After initConfig, and again after reverseApply, the host's
 * TRK debugger id is rewritten from the current config.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.IRseSystemSettings;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;

public abstract class ConnectionTypeLinuxAppTrk extends ConnectionTypeBase {
	public static final String PROPERTY_SET_NAME_LINUXAPP = "cw.dbg.ct.linuxapp"; //$NON-NLS-N$

	/**
	 * Set once by the constructor; every delegating method dereferences it.
	 */
	private PhysicalConnectionControl impl = null;

	public ConnectionTypeLinuxAppTrk(PhysicalConnectionControl impl) {
		this.impl = impl;
	}

	protected PhysicalConnectionControl getImpl() {
		return impl;
	}

	@Override
	protected RseConnectionForm getForm() {
		// Narrows the inherited form so that impl.init receives an RseConnectionForm; the cast
		// throws if the base form is of another type.
		return (RseConnectionForm) super.getForm();
	}

	@Override
	protected void initConnectionControl(ControlContainer tab) {
		super.initConnectionControl(tab);

		// The control is initialised and given the tab's parent form before it is added, after the
		// base class has placed its own controls.
		impl.init(getForm(), getConfig(), true);
		impl.setShowInGroup(true);
		impl.setParentForm(tab.getParentForm());
		tab.add(impl);
	}

	@Override
	public void initConfig(CWHost host) {
		super.initConfig(host);

		setDebuggerId(host);
	}

	@Override
	public void performApply(IPropertySetContainer host,
			ILaunchConfigurationWorkingCopy lc) throws CoreException {
		super.performApply(host, lc);
		impl.performApply(host, lc);
	}

	@Override
	public void reverseApply(ILaunchConfiguration config,
			IPropertySetContainer host) throws CoreException {
		super.reverseApply(config, host);
		impl.reverseApply(config, host);

		// Reapplied after the control's reverseApply, so the debugger id from getConfig() is the
		// value that remains in the host.
		setDebuggerId(host);
	}

	private void setDebuggerId(IPropertySetContainer host) {
		RsePropertyDefinition.setPropertyValue(
				host,
				IRseSystemSettings.TRK_DEBUGGER_ID,
				getConfig().getDebuggerId());
	}

	@Override
	public boolean canDoReverseApply(ILaunchConfiguration config,
			ConnectionTypeConfigurationExtension cfgext) throws CoreException {
		// Both parts must accept the configuration; when the superclass refuses, the control is
		// never asked.
		if (super.canDoReverseApply(config, cfgext)
				&& impl.canDoReverseApply(config, cfgext)) {
			return true;
		}
		return false;
	}

	@Override
	public <T> T getLaunchConfigValue(ILaunchConfiguration lc,
			RsePropertyDefinition<T> propertyDefinition,
			ISystemTypeComponent node) throws CoreException {

		// The control is asked first, with a null node. Only a null answer falls through to the
		// superclass, which receives the caller's node.
		T result = impl.getLaunchConfigValue(lc, propertyDefinition, null);
				
		return (result != null) ? result
				: super.getLaunchConfigValue(lc, propertyDefinition, node);
	}

	/*
	 * ISystemTypeComponent interface
	 */

	public void initializeFields(IPropertySetContainer propertySetContainer) {
		super.initializeFields(propertySetContainer);
		impl.initializeFields(propertySetContainer);
	}

	public boolean performFinish(IPropertySetContainer propertySetContainer) {
		// The control's performFinish runs even when the superclass has already reported a change;
		// the result is true if either part changed.
		boolean changed = super.performFinish(propertySetContainer);

		if (impl.performFinish(propertySetContainer)) {
			changed = true;
		}

		return changed;
	}

	public VerifyError verify() {
		// A superclass error is returned on its own, and the control is then not verified.
		VerifyError verifyError = super.verify();
		if (verifyError != null) {
			return verifyError;
		}

		return impl.verify();
	}

	public void addModifyListener(ModifyListener listener) {
		super.addModifyListener(listener);
		impl.addModifyListener(listener);
	}

	public void addSelectionListener(SelectionListener listener) {
		super.addSelectionListener(listener);
		impl.addSelectionListener(listener);
	}

	public void removeModifyListener(ModifyListener listener) {
		super.removeModifyListener(listener);
		impl.removeModifyListener(listener);
	}

	public void removeSelectionListener(SelectionListener listener) {
		super.removeSelectionListener(listener);
		impl.removeSelectionListener(listener);
	}
}
