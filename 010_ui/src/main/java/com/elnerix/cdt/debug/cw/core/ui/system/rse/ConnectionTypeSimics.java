/*
 * Adds Simics simulator settings on top of the inherited CCS connection type. init builds property
 * controls for a model script, an executable, an add-on file and a console check box, and the
 * connection tab lays them out above the inherited CCS server settings. ccsPerformApply copies the
 * host's property values into launch configuration attributes and stamps the configuration with
 * the "Simics" simulator name. ccsReverseApply reads the values back into the host, and
 * ccsCanDoReverseApply only accepts configurations carrying that name. init must run before
 * createConnectionControl, because the latter calls createControl on the fields that init assigns.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.eppc.SimicsSettingsData;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeSimics;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;
import com.elnerix.cdt.debug.cw.core.ui.CWSwtUtils;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.rse.ui.SystemConnectionForm;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;

/**
 * Simics connection type controls
 */
public class ConnectionTypeSimics extends ConnectionTypeCcs implements IConnectionTypeSimics {
	private PropertyControl	modelScript;
	private PropertyControl	exe;
	private PropertyControl	addon;
	private PropertyControl	showConsole;
	private Composite       note;
	
	/**
	 * Simics simulator name
	 */
	private static final String SIMULATOR_NAME = "Simics";
	
	/**
	 * Returning false means this type adds no rule that rejects a proposed connection because of
	 * an existing one.
	 */
	protected boolean disallowConnection0(IPropertySetContainer existingConnection, IPropertySetContainer proposedConnection) {
		return false;
	}
	
	/**
	 * super.init runs first so the inherited CCS controls exist. Each new control has its file
	 * picker or button enabled before it is registered with add.
	 */
	protected void init(SystemConnectionForm form, ConnectionTypeConfigurationExtension config) {
		super.init(form, config);
		
		modelScript = new PropertyControl(form, MODEL_SCRIPT);
		modelScript.enableFileControl(MODEL_SCRIPT);
		add(modelScript);
		
		exe = new PropertyControl(form, EXE);
		exe.enableFileControl(EXE);
		add(exe);
		
		addon = new PropertyControl(form, ADDON);
		addon.enableFileControl(ADDON);
		add(addon);
		
		showConsole = new PropertyControl(form, SHOW_CONSOLE);
		showConsole.enableButtonControl(SHOW_CONSOLE);
		add(showConsole);		
	}
	
	/**
	 * Builds two stacked groups, Simics settings and then the inherited CCS server settings, each
	 * laid out on a two-column grid.
	 */
	protected Control createConnectionControl(TabFolder parent, int style) {
		Composite connectionTabContents = new Composite(parent, style);
		connectionTabContents.setLayout(new GridLayout());
		
		/*
		 * Simics settings
		 */
		Group group = new Group(connectionTabContents, style);
		RseUtils.span(group, 1);
		group.setText(RseResources.SIMICS_SETTINGS_LABEL);
		group.setLayout(new GridLayout(2, false));
		
		// The controls are created in this order, which is the order they appear in the group.
		modelScript.createControl(group);
		exe.createControl(group);
		addon.createControl(group);
		showConsole.createControl(group);
		
		note = CWSwtUtils.createNote(group, RseResources.CCS_SIMICS_PATH_NOTE_LINE_1);
		// An empty label is placed before the second note line.
		new Label(note, SWT.NONE);
		(new Label(note, SWT.NONE)).setText(RseResources.CCS_SIMICS_PATH_NOTE_LINE_2);
		RseUtils.span(note, 2);
		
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
	 * Extends the tab built by super with a JTAG configuration file group followed by a CCS
	 * advanced settings group.
	 */
	protected Composite createAdvancedControl(TabFolder parent, int style) {
		Composite advancedTabContents = super.createAdvancedControl(parent, style);
    	Group group;
		
		/*
		 * Jtag Configuration File.
		 */			
    	group = new Group(advancedTabContents, style);
		RseUtils.span(group, 1);
		group.setText(RseResources.JTAG_CONFIG_FILE_LABEL);
		group.setLayout(new GridLayout(2, false));
		
		createJtagConfigFileControl(group, style);
		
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
	
	/**
	 * super writes the common CCS attributes first, then this method adds the simulator name and
	 * the four Simics paths and flag.
	 */
	protected void ccsPerformApply(ApplyContext c, IPropertySetContainer host, ILaunchConfigurationWorkingCopy lc)
			throws CoreException {
		super.ccsPerformApply(c, host, lc);
		
		lc.setAttribute(BaseInitializationData.Simulator, SIMULATOR_NAME);
		
		lc.setAttribute(SimicsSettingsData.Script_Path, RsePropertyDefinition.getPropertyValue(host, MODEL_SCRIPT));
		lc.setAttribute(SimicsSettingsData.Executable_Path, RsePropertyDefinition.getPropertyValue(host, EXE));
		lc.setAttribute(SimicsSettingsData.Addon_Path, RsePropertyDefinition.getPropertyValue(host, ADDON));
		// The console property value is unwrapped with booleanValue so the boolean overload of
		// setAttribute is used.
		lc.setAttribute(SimicsSettingsData.Cw_Debug, RsePropertyDefinition.getPropertyValue(host, SHOW_CONSOLE).booleanValue());
	}

	protected void ccsReverseApply(ApplyContext c, ILaunchConfiguration lc, IPropertySetContainer host)
			throws CoreException {
		super.ccsReverseApply(c, lc, host);
		
		// An attribute that is missing from the configuration becomes an empty string in the host
		// property.
		RsePropertyDefinition.setPropertyValue(host, MODEL_SCRIPT, lc.getAttribute(SimicsSettingsData.Script_Path, ""));
		RsePropertyDefinition.setPropertyValue(host, EXE, lc.getAttribute(SimicsSettingsData.Executable_Path, ""));
		RsePropertyDefinition.setPropertyValue(host, ADDON, lc.getAttribute(SimicsSettingsData.Addon_Path, ""));
		// If Cw_Debug is absent, the value falls back to Default_Cw_Debug and is rewrapped as a
		// Boolean for the host property.
		RsePropertyDefinition.setPropertyValue(host, SHOW_CONSOLE, Boolean.valueOf(lc.getAttribute(SimicsSettingsData.Cw_Debug, SimicsSettingsData.Default_Cw_Debug.booleanValue())));
	}
	
	protected boolean ccsCanDoReverseApply(ApplyContext c, ILaunchConfiguration config, ConnectionTypeConfigurationExtension cfgext)
			throws CoreException {
		// Both the inherited check and an exact match on "Simics" are required. A configuration
		// with no simulator attribute reads as "" and is refused.
		if (super.ccsCanDoReverseApply(c, config, cfgext) && SIMULATOR_NAME.equals(config.getAttribute(BaseInitializationData.Simulator, "")))
			return true;
		else
			return false;
	}	
}
