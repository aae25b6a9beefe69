/*
 * Supplies the connection pages and the launch-configuration mapping for a CCS-based simulator
 * connection, and reuses most behaviour from ConnectionTypeCcs. The Connection tab holds only the
 * CCS server settings group. The Advanced tab adds a JTAG configuration file group and an advanced
 * CCS settings group after the base content. On apply, the simulator name held by the instance
 * replaces whatever the base class stored. Reverse apply is accepted only when a configuration
 * names that same simulator.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeCcsSim2;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.TabFolder;

/**
 * User interface of the CCS Simulator 2.  Some of the functionality is implemented in the
 * ConnectionTypeCcs class.
 */
public class ConnectionTypeCcsSim2 extends ConnectionTypeCcs implements IConnectionTypeCcsSim2 {

	/**
	 * Value written to, and compared against, the Simulator launch attribute; it is fixed when the
	 * object is constructed.
	 */
	private String simulatorName;

	public ConnectionTypeCcsSim2() {
		simulatorName = CWMessages.SimulatorSelection_CCSSIM_ISS;
	}
	
	/**
	 * Lets subclasses reuse these pages under a different simulator name.
	 */
	protected ConnectionTypeCcsSim2(String simulatorName) {
		this.simulatorName = simulatorName;
	}
	
	protected String getSimulatorName() {
		return simulatorName;
	}
	
	/**
	 * Returns false for every pair of connections, unlike the Ethernet TAP type, which compares
	 * host settings.
	 */
	protected boolean disallowConnection0(IPropertySetContainer existingConnection, IPropertySetContainer proposedConnection) {
		return false;
	}
	
	protected Control createConnectionControl(TabFolder parent, int style) {
		// Create a page for the Connection tab.
		Composite connectionTabContents = new Composite(parent, style);
		connectionTabContents.setLayout(new GridLayout());

		// Add group and controls. 
		Group group = new Group(connectionTabContents, style);
		RseUtils.span(group, 1);
		group.setText(RseResources.CCS_SERVER_SETTINGS_LABEL);
		group.setLayout(new GridLayout(2, false));
		createCcsServerSettings(group, style);

		return connectionTabContents;
	}
	
	protected Composite createAdvancedControl(TabFolder parent, int style) {
		Composite advancedTabContents = super.createAdvancedControl(parent, style);

		// Add group and controls. 
		Group group = new Group(advancedTabContents, style);
		RseUtils.span(group, 1);
		group.setText(RseResources.JTAG_CONFIG_FILE_LABEL);
		group.setLayout(new GridLayout(2, false));
		createJtagConfigFileControl(group, style);

		// Add group and controls. 
		group = new Group(advancedTabContents, style);
		RseUtils.span(group, 1);
		group.setText(RseResources.CCS_ADVANCED_CCS_SETTINGS_LABEL);
		group.setLayout(new GridLayout(2, false));
		createCcsAdvancedSettings(group, style);

		return advancedTabContents;
	}

	protected void ccsPerformApply(ApplyContext context, IPropertySetContainer host, ILaunchConfigurationWorkingCopy lc) throws CoreException {
		// The base apply runs first, so the Simulator attribute set below replaces any value it
		// wrote.
		super.ccsPerformApply(context, host, lc);

		// Overwrite base class: 
		lc.setAttribute(BaseInitializationData.Simulator, simulatorName);
	}
	
	@Override
    protected boolean ccsCanDoReverseApply(ApplyContext context, ILaunchConfiguration config, ConnectionTypeConfigurationExtension cfgext) throws CoreException {
	    // Both the base checks and an exact, case-sensitive match of the stored Simulator
	    // attribute are required; a configuration made for another simulator name is rejected even
	    // when everything else matches.
	    boolean f = super.ccsCanDoReverseApply(context, config, cfgext);
	    if (f &&
	    	simulatorName.equals(config.getAttribute(BaseInitializationData.Simulator, ""))) {
	    	return true;
	    }
	    
	    return false;
    }

}
