/*
 * Builds the Swing-free SWT editor for a debugger connection type as a tab folder and keeps it in
 * step with RSE host properties and launch configurations. One of the init methods fills the
 * folder with a connection tab and then an advanced tab, each filled by an overridable hook.
 * createControl places the folder in a tight grid composite. Almost every other method forwards to
 * the folder, so the tabs and the controls in them do the real reading, writing, verifying and
 * listener work. performApply first writes the protocol plugin name taken from the stored
 * configuration extension.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeManager;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;
import com.elnerix.swt.CWSwtUtils;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.rse.ui.SystemConnectionForm;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public abstract class ConnectionTypeBase extends RseComponentBase implements IConnectionTypeGui {
	
	/**
	 * Set only by init(form, config); the initConfig paths leave it as it was, so it may stay
	 * null.
	 */
	private SystemConnectionForm form;
	/**
	 * Shared sink for every tab built by init(); each call to any init path appends two more tabs
	 * to this same folder.
	 */
	private FolderControl folder = new FolderControl(RseResources.CONNECTION_TAB_LABEL, RseResources.CONNECTION_TAB_TIP);
	protected ConnectionTypeConfigurationExtension config;
	/**
	 * Outer composite from createControl; null until then, which is why dispose checks it.
	 */
	private Composite comp;
	
	public ConnectionTypeBase() {
		super(RseResources.CONNECTION_TAB_LABEL, RseResources.CONNECTION_TAB_TIP);
	}

	/**
	 * Default advanced content is one grouped AdvancedConnectionControl; subclasses may add their
	 * own controls before calling this.
	 */
	protected void initAdvancedControl(ControlContainer tab) {
		
		AdvancedConnectionControl ccsAdvancedControl = new AdvancedConnectionControl(getParentForm());
		ccsAdvancedControl.setShowInGroup(true);
		tab.add(ccsAdvancedControl);
	}

	/**
	 * Hook left empty, so the connection tab has no controls unless a subclass fills it.
	 */
	protected void initConnectionControl(ControlContainer tab) { }

	/*
	 * @see com.elnerix.cdt.debug.cw.core.ui.system.rse.IConnectionTypeGui#createControl(org.eclipse.swt.widgets.Composite,
	 *      int)
	 */
	public Control createControl(Composite parent, int style) {
		// The folder control is given FILL_BOTH so it takes all of this composite's space.
		comp = CWSwtUtils.createTightGridComposite(parent);
		Control folderControl = folder.createControl(comp, style);
		folderControl.setLayoutData(new GridData(GridData.FILL_BOTH));
		return comp;
	}

	@Override
	public void dispose() {
		if (comp != null) {
			comp.dispose();
		}
	}

	public void init(SystemConnectionForm form, ConnectionTypeConfigurationExtension config) {
		this.form = form;
		this.config = config;
		init();
	}

	/**
	 * Fixed order: connection tab first, then advanced tab, each passed to its hook before it
	 * joins the folder.
	 */
	private void init() {
		ControlContainer connectionTab = new ControlContainer(RseResources.CONNECTION_TAB_LABEL,
															  RseResources.CONNECTION_TAB_TIP,
															  getParentForm());
		initConnectionControl(connectionTab);
		folder.add(connectionTab);
		
		ControlContainer advancedTab = new ControlContainer(RseResources.ADVANCED_TAB_LABEL,
															RseResources.ADVANCED_TAB_TIP,
															getParentForm());
		initAdvancedControl(advancedTab);
		folder.add(advancedTab);
	}
	
	protected SystemConnectionForm getForm() {
		return form;
	}
	
	/**
	 * Returns null when the form does not implement ITemplatizableForm, or when no form has been
	 * set through init(form, config); controls then get a null parent form.
	 */
	protected ITemplatizableForm getParentForm() {
		ITemplatizableForm parentForm = null;
		if (form instanceof ITemplatizableForm) {
			parentForm = (ITemplatizableForm) form;
		}
		return parentForm;
	}

	/**
	 * Looks up the extension for the host through ConnectionTypeManager, then builds the tabs
	 * without a form.
	 */
	public void initConfig(CWHost host) {
		this.config = ConnectionTypeManager.findConfiguration(host);
		init();
	}
	
	public void initConfig(ConnectionTypeConfigurationExtension ext) {
		this.config = ext;
		init();
	}

	public ConnectionTypeConfigurationExtension getConfig() {
		return config;
	}

	/**
	 * Falls back to an empty string when no extension is stored; the host and working-copy
	 * arguments are not used here.
	 */
	public String getProtocolPluginName(IPropertySetContainer host, ILaunchConfigurationWorkingCopy wc) throws CoreException {
		if (getConfig() == null) {
			return "";
		}
		return config.getDefaultProtocolPluginName();
	}

	/**
	 * Here config is the working copy parameter, not the field of the same name; the field is read
	 * only inside getProtocolPluginName.
	 */
	public void performApply(IPropertySetContainer host, ILaunchConfigurationWorkingCopy config) throws CoreException {
		
		String protocolPluginName = getProtocolPluginName(host, config);
		// The protocol attribute is written before the folder applies its own values.
		config.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Protocol Plugin Name", protocolPluginName);
		
		folder.performApply(host, config);
	}
	
	public void reverseApply(ILaunchConfiguration config, IPropertySetContainer host) throws CoreException {
		folder.reverseApply(config, host);
	}

	public boolean canDoReverseApply(ILaunchConfiguration config, ConnectionTypeConfigurationExtension configExtension) throws CoreException {
		return folder.canDoReverseApply(config, configExtension);
	}

	public boolean isEquivalentForReverseApply(ILaunchConfiguration configA, ILaunchConfiguration configB) {
		return folder.isEquivalentForReverseApply(configA, configB);
	}

	public boolean isEquivalentForReverseApply(CWHost hostA, ILaunchConfiguration configB) {
		return folder.isEquivalentForReverseApply(hostA, configB);
	}

	/**
	 * The node argument is ignored; the folder always gets null in its place.
	 */
	public <T> T getLaunchConfigValue(ILaunchConfiguration lc, RsePropertyDefinition<T> propertyDefinition, ISystemTypeComponent node) throws CoreException {
		return folder.getLaunchConfigValue(lc, propertyDefinition, null);
	}

	public void replace(String ctid, IPropertySetContainer host) throws CoreException {
		// Writes ctid into the inherited ID property of the host.
		RsePropertyDefinition.setPropertyValue(host, ID, ctid);
	}

	/**
	 * The base never vetoes a connection: it returns null for every pair.
	 */
	public String disallowConnection(IPropertySetContainer existingConnection, IPropertySetContainer proposedConnection) {
		return null;
	}

	public boolean needsPrefsUpdate(ILaunchConfiguration config) {
		return false;
	}

	public boolean updatePrefs(ILaunchConfigurationWorkingCopy config) {
		return false;
	}

	@Override
	public void addModifyListener(ModifyListener listener) {
		folder.addModifyListener(listener);
	}

	@Override
	public void addSelectionListener(SelectionListener listener) {
		folder.addSelectionListener(listener);
	}

	@Override
	public void initializeFields(IPropertySetContainer propertySetContainer) {
		folder.initializeFields(propertySetContainer);
	}

	@Override
	public boolean performFinish(IPropertySetContainer propertySetContainer) {
		return folder.performFinish(propertySetContainer);
	}

	@Override
	public void restoreDefaults() {
		folder.restoreDefaults();
	}

	/**
	 * Left empty, so unlike its neighbours it does not reach the folder.
	 */
	@Override
	public void markDirty(boolean dirty) {
	}

	@Override
	public void changedTemplate(IPropertySetContainer template) {
		folder.changedTemplate(template);
	}

	@Override
	public void updateFromTemplate(IPropertySetContainer host, IPropertySetContainer template) {
		folder.updateFromTemplate(host, template);
	}

	@Override
	public void removeModifyListener(ModifyListener listener) {
		folder.removeModifyListener(listener);
	}

	@Override
	public void removeSelectionListener(SelectionListener listener) {
		folder.removeSelectionListener(listener);
	}

	@Override
	public IRseComponentGui.VerifyError verify() {
		return folder.verify();
	}
}
