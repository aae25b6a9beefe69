/*
 * Defines the Simics settings of a CCS connection: a model script, an executable, an add-on path
 * and a show-console flag, all in the "cw.dbg.ct.simics" property set. init builds one form row
 * per property, and createControl adds a two-line note after them. performApply writes the four
 * values under SimicsSettingsData keys. reverseApply and getLaunchConfigValue read those same keys
 * through the private getters. Unlike the CCS server form, keys are used as they are, with no
 * connection-specific prefix.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.settings.SimicsSettingsData;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;
import com.elnerix.swt.CWSwtUtils;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

public class CcsSimicsControl extends CcsBaseControl {

	public static final String PROPERTY_SET_NAME_SIMICS = "cw.dbg.ct.simics"; //$NON-NLS-1$

	/**
	 * Each of the three path definitions ends with "", the same fallback its getter uses for a
	 * missing attribute.
	 */
	public static final RsePropertyDefinition<String> MODEL_SCRIPT = new RsePropertyDefinition<String>(
			RseResources.CCS_SIMICS_MODEL_SCRIPT_LABEL,
			RseResources.CCS_SIMICS_MODEL_SCRIPT_TIP,
			PROPERTY_SET_NAME_SIMICS, 
			"script_path", //$NON-NLS-1$
			""); //$NON-NLS-1$

	public static final RsePropertyDefinition<String> EXE = new RsePropertyDefinition<String>(
			RseResources.CCS_SIMICS_EXE_LABEL,
			RseResources.CCS_SIMICS_EXE_TIP,
			PROPERTY_SET_NAME_SIMICS, 
			"executable_path", //$NON-NLS-1$
			""); //$NON-NLS-1$

	public static final RsePropertyDefinition<String> ADDON = new RsePropertyDefinition<String>(
			RseResources.CCS_SIMICS_ADDON_LABEL,
			RseResources.CCS_SIMICS_ADDON_TIP,
			PROPERTY_SET_NAME_SIMICS, 
			"addon_path", //$NON-NLS-1$
			""); //$NON-NLS-1$

	/**
	 * This definition ends with true, but getShowConsole falls back to
	 * SimicsSettingsData.Default_Cw_Debug instead.
	 */
	public static final RsePropertyDefinition<Boolean> SHOW_CONSOLE = new RsePropertyDefinition<Boolean>(
			RseResources.CCS_SIMICS_SHOW_CONSOLE_LABEL,
			RseResources.CCS_SIMICS_SHOW_CONSOLE_TIP,
			PROPERTY_SET_NAME_SIMICS, 
			"debug_console", //$NON-NLS-1$
			true);

	private PropertyControl modelScript;

	private PropertyControl exe;

	private PropertyControl addon;

	private PropertyControl showConsole;

	public CcsSimicsControl(ConnectionTypeCcs ct) {
		super(RseResources.SIMICS_SETTINGS_LABEL, RseResources.SIMICS_SETTINGS_TIP, ct);
	}

	public void init() {
		super.init();

		// Three file rows and then the checkbox row, added in this order.
		modelScript = new PropertyControl(MODEL_SCRIPT, getParentForm());
		modelScript.enableFileControl(MODEL_SCRIPT);
		add(modelScript);

		exe = new PropertyControl(EXE, getParentForm());
		exe.enableFileControl(EXE);
		add(exe);

		addon = new PropertyControl(ADDON, getParentForm());
		addon.enableFileControl(ADDON);
		add(addon);

		showConsole = new PropertyControl(SHOW_CONSOLE, getParentForm());
		showConsole.enableButtonControl(SHOW_CONSOLE);
		add(showConsole);
	}
	
	public Control createControl(Composite parent, int style) {
		// The cast relies on the base class returning a Composite. The note is created inside it
		// after all property rows.
		Composite innerParent = (Composite) super.createControl(parent, style);
		
		Composite note = CWSwtUtils.createNote(innerParent, RseResources.CCS_SIMICS_PATH_NOTE_LINE_1);
		
		// This empty label is the indent for the second note line, as marked. It must be created
		// before the text label that follows it.
		new Label(note, SWT.NONE); // indent
		Label label = new Label(note, SWT.NONE);
		label.setText(RseResources.CCS_SIMICS_PATH_NOTE_LINE_2);
		
		RseUtils.span(note, 2);
		return innerParent;
	}

	public void performApply(IPropertySetContainer host,
			ILaunchConfigurationWorkingCopy lc) throws CoreException {
		// Each value goes to the SimicsSettingsData key that the matching private getter reads, so
		// performApply followed by reverseApply gives back the same four values.
		lc.setAttribute(SimicsSettingsData.Script_Path, (String)RsePropertyDefinition.getPropertyValue(host, MODEL_SCRIPT));
		lc.setAttribute(SimicsSettingsData.Executable_Path, (String)RsePropertyDefinition.getPropertyValue(host, EXE));
		lc.setAttribute(SimicsSettingsData.Addon_Path, (String)RsePropertyDefinition.getPropertyValue(host, ADDON));
		lc.setAttribute(SimicsSettingsData.Cw_Debug, ((Boolean)RsePropertyDefinition.getPropertyValue(host, SHOW_CONSOLE)).booleanValue());
	}

	public void reverseApply(ILaunchConfiguration lc,
			IPropertySetContainer host) throws CoreException {
		// A missing attribute becomes "" for each path and the Default_Cw_Debug value for the
		// console flag.
		RsePropertyDefinition.setPropertyValue(host, MODEL_SCRIPT, getModelScript(lc));
		RsePropertyDefinition.setPropertyValue(host, EXE, getExe(lc));
		RsePropertyDefinition.setPropertyValue(host, ADDON, getAddOn(lc));
		RsePropertyDefinition.setPropertyValue(host, SHOW_CONSOLE, getShowConsole(lc));
	}

	public void updateFromTemplate(IPropertySetContainer hostPsc,
			IPropertySetContainer templatePsc) {
		super.updateFromTemplate(hostPsc, templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, MODEL_SCRIPT, templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, EXE, templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, ADDON, templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, SHOW_CONSOLE, templatePsc);
	}

	public <T> T getLaunchConfigValue(ILaunchConfiguration lc,
			RsePropertyDefinition<T> propertyDefinition, ISystemTypeComponent node)
			throws CoreException {
		// Definitions are matched by reference, so only these four static instances are answered
		// here. Anything else goes to the base class.
		if (propertyDefinition==MODEL_SCRIPT) {
			return (T)getModelScript(lc);
		} else if (propertyDefinition==EXE) {
			return (T)getExe(lc);
		} else if (propertyDefinition==ADDON) {
			return (T)getAddOn(lc);
		} else if (propertyDefinition==SHOW_CONSOLE) {
			return (T)getShowConsole(lc);
		} else {
			return super.getLaunchConfigValue(lc, propertyDefinition, node);
		}	
	}


	private String getModelScript(ILaunchConfiguration lc) throws CoreException
	{
		return lc.getAttribute(SimicsSettingsData.Script_Path, ""); //$NON-NLS-1$
	}

	private String getExe(ILaunchConfiguration lc) throws CoreException
	{
		return lc.getAttribute(SimicsSettingsData.Executable_Path, ""); //$NON-NLS-1$
	}

	private String getAddOn(ILaunchConfiguration lc) throws CoreException
	{
		return lc.getAttribute(SimicsSettingsData.Addon_Path, ""); //$NON-NLS-1$
	}

	private Boolean getShowConsole(ILaunchConfiguration lc) throws CoreException
	{
		// The fallback is SimicsSettingsData.Default_Cw_Debug, unboxed for getAttribute, not the
		// true that SHOW_CONSOLE ends with.
		return lc.getAttribute(SimicsSettingsData.Cw_Debug, SimicsSettingsData.Default_Cw_Debug.booleanValue());
	}

}
