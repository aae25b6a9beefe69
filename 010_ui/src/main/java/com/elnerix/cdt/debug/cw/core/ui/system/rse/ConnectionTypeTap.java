/*
 * Abstract base for JTAG and TAP connection types built on CCS. It adds a connect-to-TAP check box
 * to the CCS server group and a forced shell download box to an advanced TAP group. Subclasses
 * supply the TAP controls, the connection type id, the preference panel name and
 * enableConnectionSettings. Connection settings are enabled when either the auto server box or
 * connect-to-TAP is checked, and the same test picks the ApplyContext for perform-apply. Reverse
 * apply accepts only configurations whose simulator is empty, "None" or "Palladium".
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeTap;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.rse.ui.SystemConnectionForm;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.TabFolder;

/**
 * JTAG and Tap based connection type controls
 */
public abstract class ConnectionTypeTap extends ConnectionTypeCcs implements IConnectionTypeTap {
	/*
	 * Simulator names
	 */
	private final static String SIMULATOR_NONE = "None";
	
	/*
	 * Property controls
	 */
	private PropertyControl	connectToTap;
	private PropertyControl	tapShellDownload;
  	
	/**
	 * super.init runs first. Both new properties are check-box controls registered with add.
	 */
	protected void init(SystemConnectionForm form, ConnectionTypeConfigurationExtension config) {
		super.init(form, config);
		
		connectToTap = new PropertyControl(form, MANUAL_SERVER_CONNECT_TO_TAP);
		connectToTap.enableButtonControl(MANUAL_SERVER_CONNECT_TO_TAP);
		add(connectToTap);
		
		tapShellDownload = new PropertyControl(form, FORCE_SHELL_DOWNLOAD);
		tapShellDownload.enableButtonControl(FORCE_SHELL_DOWNLOAD);
		add(tapShellDownload);		
	}

	/**
	 * Builds the TAP group from the subclass's createTapControl, then the inherited CCS server
	 * group below it.
	 */
	protected Control createConnectionControl(TabFolder parent, int style) {
		Composite connectionTabContents = new Composite(parent, style);
		connectionTabContents.setLayout(new GridLayout());
		
		/*
		 * TAP settings
		 */
		Group group = new Group(connectionTabContents, style);
		RseUtils.span(group, 1);
		group.setText(RseResources.TAP_SETTINGS_LABEL);
		group.setLayout(new GridLayout(2, false));
		
		createTapControl(group, style);
		
		/*
		 * CCS Server settings
		 */
		group = new Group(connectionTabContents, style);
		RseUtils.span(group, 1);
		group.setText(RseResources.CCS_SERVER_SETTINGS_LABEL);
		group.setLayout(new GridLayout(2, false));
		
		createCcsServerSettings(group, style);	
		
		return connectionTabContents;
	}
	
	/**
	 * Whenever the local server is enabled, connect-to-TAP is disabled. Its checked state is still
	 * read below, so a checked box that has been disabled keeps the connection settings enabled.
	 */
	protected void setEnabledCcsServerRadio(boolean localEnabled) {
		super.setEnabledCcsServerRadio(localEnabled);
		
		connectToTap.setEnabled(!localEnabled);
		enableConnectionSettings(autoEnabled.getChecked() || connectToTap.getChecked());
	}
	
	protected void createCcsServerSettings(Composite parent, int style) {
		super.createCcsServerSettings(parent, style);
		
		// The connect-to-TAP box is added after the inherited server controls in the same parent.
		connectToTap.createControl(parent, 1);

		connectToTap.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				// A null event is also accepted, so the handler can be invoked directly to refresh
				// the enabled state.
				if (e == null || e.getSource() == connectToTap.getButtonControl()) {
					enableConnectionSettings(autoEnabled.getChecked() || connectToTap.getChecked());
					// Revalidates the form after the enabled state changes.
					getForm().verify(false);
				}
			}
		});		
	}
	
	protected Composite createAdvancedControl(TabFolder parent, int style) {
		Composite advancedTabContents = super.createAdvancedControl(parent, style);
    	Group group;
    	
		/*
		 * Jtag Configuration File.
		 */	
		if (this instanceof ConnectionTypeJtagTap) {		
			group = new Group(advancedTabContents, style);
			RseUtils.span(group, 1);
			group.setText(RseResources.JTAG_CONFIG_FILE_LABEL);
			group.setLayout(new GridLayout(2, false));
			
			createJtagConfigFileControl(group, style);	
		}
		
		/*
		 * Advanced Tap settings
		 */
		group = new Group(advancedTabContents, style);
		RseUtils.span(group, 1);
		group.setText(RseResources.CCS_ADVANCED_TAP_SETTINGS_LABEL);
		group.setLayout(new GridLayout(2, false));
		
		createAdvancedTapControl(group, style);		
		
		/*
		 * CCS Advanced settings
		 */
		group = new Group(advancedTabContents, style);
		RseUtils.span(group, 1);
		group.setText(RseResources.CCS_ADVANCED_CCS_SETTINGS_LABEL);
		group.setLayout(new GridLayout(2, false));
		
		createCcsAdvancedSettings(group, style);
		
		return advancedTabContents;
	}
	
	protected abstract void createTapControl(Composite parent, int style);
	
	/**
	 * This method always returns true after placing the shell download box.
	 */
	protected boolean createAdvancedTapControl(Composite parent, int style) {
		tapShellDownload.createControl(parent, 0, 1);
		
		return true;
	}
	
	abstract protected String getTapConnectionTypeId();
	
	abstract protected String getTapPrefPanelName();
	
	abstract protected void enableConnectionSettings(boolean enabled);

	/**
	 * Example: if auto server is off and connect-to-TAP is on, this returns a context built from
	 * the subclass's id and panel name. If both are off, it returns the default ApplyContext.
	 */
	protected ApplyContext getPerformApplyContext(IPropertySetContainer host) {
		boolean connectionSettingsEnabled = RsePropertyDefinition.getPropertyValue(host, AUTO_SERVER_ENABLED) ||
			RsePropertyDefinition.getPropertyValue(host, MANUAL_SERVER_CONNECT_TO_TAP);
		
		return (connectionSettingsEnabled) ? new ApplyContext(getTapConnectionTypeId(), getTapPrefPanelName()) : new ApplyContext();
	}
			
	protected void ccsPerformApply(ApplyContext c, IPropertySetContainer host, ILaunchConfigurationWorkingCopy lc) throws CoreException {
		super.ccsPerformApply(c, host, lc);
		
		String simulatorValue = "";
		
		// "Palladium" is written only when the enablePalladium customization is supported and the
		// host flag is set. Otherwise the empty string overwrites any earlier simulator value.
		if (customizationSupported("enablePalladium")) {
			if (RsePropertyDefinition.getPropertyValue(host, TARGET_IS_PALLADIUM)) {
				simulatorValue = "Palladium";
			}
		}

		lc.setAttribute(BaseInitializationData.Simulator, simulatorValue);
		
		// The key comes from the context's commonKey, so the attribute name depends on which
		// ApplyContext was chosen.
		lc.setAttribute(c.commonKey("forceShellDownload"), RsePropertyDefinition.getPropertyValue(host, FORCE_SHELL_DOWNLOAD).booleanValue());
	}

	protected void ccsReverseApply(ApplyContext c, ILaunchConfiguration lc, IPropertySetContainer host) throws CoreException {
		super.ccsReverseApply(c, lc, host);
		
		String simulatorValue = lc.getAttribute(BaseInitializationData.Simulator, "");

		// The Palladium flag is true only for an exact "Palladium" value. An empty or "None" value
		// clears it.
		RsePropertyDefinition.setPropertyValue(host, TARGET_IS_PALLADIUM, Boolean.valueOf("Palladium".equals(simulatorValue)));

		// A missing attribute restores as false.
		RsePropertyDefinition.setPropertyValue(host, FORCE_SHELL_DOWNLOAD, Boolean.valueOf(lc.getAttribute(c.commonKey("forceShellDownload"), false)));
		
		// The connect-to-TAP flag becomes true for any connection type other than the generic CCS
		// one, including a missing attribute, which reads as "".
		RsePropertyDefinition.setPropertyValue(host, MANUAL_SERVER_CONNECT_TO_TAP,			
			Boolean.valueOf(!lc.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", "").equals("com.elnerix.cdt.debug.cw.core.settings.CCSConnection.Generic")));
	}
		
	/**
	 * Lists the default context and the TAP-specific context, which are the two contexts
	 * getPerformApplyContext can produce.
	 */
	protected ApplyContext[] getCanDoReverseApplyContexts() {
		return new ApplyContext[] { new ApplyContext(),	new ApplyContext(getTapConnectionTypeId(), getTapPrefPanelName()) };
	}
	
	protected boolean ccsCanDoReverseApply(ApplyContext c, ILaunchConfiguration config, ConnectionTypeConfigurationExtension cfgext) throws CoreException {
		if (!super.ccsCanDoReverseApply(c, config, cfgext))
			return false;
		
		String simulatorValue = config.getAttribute(BaseInitializationData.Simulator, "");
		
		// Example: "Simics" fails this test and is refused, while "", "None" and "Palladium" pass.
		if (simulatorValue.length() != 0 && !simulatorValue.equals(SIMULATOR_NONE) && !simulatorValue.equals("Palladium"))
			return false;
		
		return true;
	}
}
