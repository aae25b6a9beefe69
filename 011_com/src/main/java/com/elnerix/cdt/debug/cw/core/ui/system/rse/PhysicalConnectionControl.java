/*
 * Base for connection-type panels that move a physical connection's settings between an RSE host
 * and a launch configuration. init must run first: it records whether the single-core layout is
 * shown, adds a core tree for multicore system types, and always adds a logging checkbox.
 * createControl builds a titled group for the single-core layout, while
 * createMulticoreConnectionControl fills a caller's composite with the tree. performApply writes
 * the connection type, panel name and optional logging flag; canDoReverseApply matches those two
 * strings, and reverseApply copies logging back to the host. Subclasses supply the type-specific
 * widgets through the two abstract create methods.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.CWHostBareboard;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeCore;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;
import com.elnerix.swt.CWSwtUtils;

import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.rse.ui.SystemConnectionForm;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

public abstract class PhysicalConnectionControl extends ControlContainer 
{ 
	
	private final String propertySetName;
	/**
	 * Written to, and matched against, the launch configuration's connection type attribute.
	 */
	private final String connectionTypeAttrValue;
	/**
	 * Written to, and matched against, the connection type panel attribute.
	 */
	private final String connectionTypePrefsName;
	/**
	 * Launch configuration attribute that holds the logging flag. When it is null the connection
	 * type has no logging, and every logging step is skipped.
	 */
	private final String loggingAttrName;
	private final boolean loggingAttrDefault;
	
	/**
	 * Built per instance because its property set name varies; getLaunchConfigValue compares
	 * against it by identity.
	 */
	private final RsePropertyDefinition<Boolean> LOGGING;
	
	private TreeControl treeControl;
	private PropertyControl logging;
	
	/**
	 * Set by init; when false, createControl builds nothing and returns null.
	 */
	private boolean showUnicore;
	
	PhysicalConnectionControl(String label, String tooltip, String propertySetName, String connectionTypeAttrValue, String connectionTypePrefsName, ITemplatizableForm parentForm) {
		// Constructor for connection types without logging.
		this(label, tooltip, propertySetName, connectionTypeAttrValue, connectionTypePrefsName, null, false, parentForm);
	}
	
	PhysicalConnectionControl(String label, String tooltip, String propertySetName, String connectionTypeAttrValue, String connectionTypePrefsName, String loggingAttrName, boolean loggingAttrDefault, ITemplatizableForm parentForm) {
		super(label, tooltip, parentForm);
		this.propertySetName = propertySetName;
		this.connectionTypeAttrValue = connectionTypeAttrValue;
		this.connectionTypePrefsName = connectionTypePrefsName;
		this.loggingAttrName = loggingAttrName;
		this.loggingAttrDefault = loggingAttrDefault;
		LOGGING = new RsePropertyDefinition<Boolean>(RseResources.LOGGING_LABEL, RseResources.LOGGING_TIP, propertySetName, "logging", false);
	}
	
	protected String getPropertySetName() {
		return propertySetName;
	}
	
	Control createUnicoreConnectionControl(Composite parent, int style) {
		// Two-column composite that holds the subclass widgets, followed by the logging checkbox
		// when supported.
		Composite comp = CWSwtUtils.createTightGridComposite(parent, 2, false);
		
		doCreateUnicoreConnectionControl(comp, style);
			
		if (supportsLogging()) {
			logging.createControl(comp);
		}
		
		return comp;
	}
	
	Control createMulticoreConnectionControl(Composite parent, ISystemTypeRoot systemType) {
		// The tree exists only when init chose a multicore layout; otherwise only logging is added
		// and null is returned.
		if (treeControl != null) {
			treeControl.createViewer(parent);
			// The viewer must exist before the subclass fills it, and it is finished only
			// afterwards.
			doCreateMulticoreConnectionControl(parent, systemType, treeControl);
			
			// make the tree viewer fit nicely into (and automatically resize along with) the layout
			treeControl.finishViewer(new TreeControl.ContentProvider(), systemType, true);
			treeControl.getTree().setLayoutData(new GridData(GridData.FILL_BOTH));
			// Spans both columns of the parent's two-column grid.
			RseUtils.span(treeControl.getTree(), 2);
		}
		
		if (supportsLogging()) {
			logging.createControl(parent);
		}

		return treeControl != null ? treeControl.getTree() : null;
	}

	/**
	 * Sets the enablement state of the logging control and of the tree, if any.
	 */
	public void setEnabled(boolean enabled) {
		logging.setEnabled(enabled);
		if (treeControl != null && treeControl.getViewer() != null) {
			treeControl.getTree().setEnabled(enabled);
		}
	}
	
	protected boolean supportsLogging() {
		if (loggingAttrName != null) {
			return true;
		}
		return false;
	}
	
	protected String getLoggingAttrName() {
		return loggingAttrName;
	}
	
	protected boolean getLoggingAttrDefault() {
		return loggingAttrDefault;
	}
	
	protected abstract void doCreateUnicoreConnectionControl(Composite parent, int style);
	
	protected abstract void doCreateMulticoreConnectionControl(Composite parent, ISystemTypeRoot systemType, TreeControl tree);

	public void performApply(IPropertySetContainer host, ILaunchConfigurationWorkingCopy lc) throws CoreException {
		// These keys must match the ones read in canDoReverseApply.
		lc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", connectionTypeAttrValue);
		lc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel", connectionTypePrefsName);
		if (supportsLogging()) {
			// Uses the value stored on the host, not the checkbox state.
			lc.setAttribute(getLoggingAttrName(), RsePropertyDefinition.getPropertyValue(host, LOGGING).booleanValue());
		}
	}

	public void reverseApply(ILaunchConfiguration config, IPropertySetContainer host) throws CoreException {
		if (supportsLogging()) {
			// A missing attribute falls back to the default given to the constructor.
			RsePropertyDefinition.setPropertyValue(host, LOGGING, getLogging(config));
		}
	}

	public void updateFromTemplate(IPropertySetContainer hostPsc, IPropertySetContainer templatePsc) {
		super.updateFromTemplate(hostPsc, templatePsc);
		// Logging is refreshed here in addition to whatever the superclass updates.
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, LOGGING, templatePsc);
	}

	public boolean canDoReverseApply(ILaunchConfiguration config, ConnectionTypeConfigurationExtension cfgext) throws CoreException {
		String ct = config.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", "");
		String prefs = config.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel", "");
		// Both strings must match; the same connection type with a different panel name is
		// rejected.
		if (ct.equals(connectionTypeAttrValue) && prefs.equals(connectionTypePrefsName)) {
			return true;
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	public <T> T getLaunchConfigValue(ILaunchConfiguration lc, RsePropertyDefinition<T> propertyDefinition, ISystemTypeComponent node) throws CoreException {
		// Only the logging definition is answered here; every other property goes to the
		// superclass.
		if (propertyDefinition == LOGGING && supportsLogging()) {
			return (T) getLogging(lc);
		}
		return super.getLaunchConfigValue(lc, propertyDefinition, node);
	}

	private Boolean getLogging(ILaunchConfiguration config) throws CoreException {
		return config.getAttribute(getLoggingAttrName(), getLoggingAttrDefault());
	}

	protected ISystemTypeCore getCore(ILaunchConfiguration config, IPropertySetContainer host) {

		// Only a bareboard host whose system type has more than one core can yield a core: the
		// first debugged core in the configuration. Otherwise, or when no cores are debugged, the
		// result is null.
		if (!(host instanceof CWHostBareboard)) {
			return null;
		}

		ISystemTypeRoot system = ((CWHostBareboard)host).getSystemTypeRoot();
		List<ISystemTypeCore> cores = system.getCoreTypes();

		if (cores.size() > 1) {
			// multicore
			List<ISystemTypeCore> debuggedCores = MulticoreManager.getDebuggedCores(config);
			if (debuggedCores.size() > 0) {
				return debuggedCores.get(0);
			}
		}
		
		return null;
	}

	public void init(SystemConnectionForm form, ConnectionTypeConfigurationExtension config, boolean showUnicore) {

		this.showUnicore = showUnicore;
		
		// target initialization support is always assumed
		boolean supportsInitTarget = true;

		ISystemTypeRoot systemType = null;
		if (form instanceof RseConnectionFormBareboard) {
			systemType = ((RseConnectionFormBareboard)form).getCWSystemType();
		}
		
		// only create the tree control for multicore systems and non-targetSelected systems
		boolean showTree = !showUnicore 
			&& supportsInitTarget
			&& systemType != null 
			&& systemType.getCoreTypes().size() > 1;
		
		if (showTree) {
			// add the tree
			treeControl = new TreeControl();
			treeControl.setSystemType(systemType);
			add(treeControl);
		}
		
		// add the logging button 
		logging = new PropertyControl(LOGGING, getParentForm());
		logging.enableButtonControl(LOGGING);
		add(logging);  
	}

    public Control createControl(Composite parent, int style) {

		if (showUnicore) {
			Group group = new Group(parent, style);
			RseUtils.span(group, 2);
			group.setLayout(new GridLayout(2, false));
			group.setText(getLabel());
			group.setToolTipText(getTooltip());
			
			Control control = createUnicoreConnectionControl(group, style);
			
			// The inner composite spans both columns of the group's two-column grid.
			RseUtils.span(control, 2);
			
			return group;
		}

		return null;
		
    }
    
}
