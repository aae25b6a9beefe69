/* Stand-in for Eclipse CDT (org.eclipse.cdt.launch): only the members this project calls. */
package org.eclipse.cdt.launch.internal.ui;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.cdt.debug.core.CDebugCorePlugin;
import org.eclipse.cdt.debug.core.ICDebugConfiguration;
import org.eclipse.cdt.debug.ui.ICDebuggerPage;
import org.eclipse.cdt.launch.ICDTLaunchConfigurationConstants;
import org.eclipse.cdt.launch.ui.CLaunchConfigurationTab;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * The Debugger tab: a combo of the debuggers contributed to org.eclipse.cdt.debug.core.CDebugger,
 * and below it the page the chosen debugger contributes to org.eclipse.cdt.debug.ui.CDebuggerPage.
 */
public abstract class AbstractCDebuggerTab extends CLaunchConfigurationTab {
	private ICDebugConfiguration[] debugConfigs = new ICDebugConfiguration[0];
	private final Map<String, ICDebuggerPage> pages = new HashMap<String, ICDebuggerPage>();
	protected Combo fDCombo;
	private Composite fDynamicTabHolder;
	private ICDebuggerPage fDynamicTab;
	private ILaunchConfiguration fLaunchConfiguration;
	private ILaunchConfigurationWorkingCopy fWorkingCopy;
	private boolean fInitDefaults;
	private boolean fIsInitializing;

	public void createControl(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(new GridLayout(2, false));
		setControl(comp);
		createDebuggerCombo(comp, 2);
	}

	protected void createDebuggerCombo(Composite parent, int colspan) {
		new Label(parent, SWT.NONE).setText("Debugger:"); //$NON-NLS-1$
		fDCombo = new Combo(parent, SWT.READ_ONLY | SWT.DROP_DOWN);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = Math.max(1, colspan - 1);
		fDCombo.setLayoutData(gd);
		fDCombo.addModifyListener(e -> {
			if (!isInitializing()) {
				setInitializeDefault(true);
				handleDebuggerChanged();
			}
		});
	}

	protected void createDebuggerGroup(Composite parent, int colspan) {
		Group group = new Group(parent, SWT.NONE);
		group.setText("Debugger Options"); //$NON-NLS-1$
		group.setLayout(new GridLayout(1, false));
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = colspan;
		group.setLayoutData(gd);
		fDynamicTabHolder = group;
	}

	protected void loadDebuggerCombo(ICDebugConfiguration[] debugConfigs, String current) {
		this.debugConfigs = debugConfigs;
		fDCombo.removeAll();
		int select = -1;
		for (int i = 0; i < debugConfigs.length; i++) {
			fDCombo.add(debugConfigs[i].getName());
			if (debugConfigs[i].getID().equals(current))
				select = i;
		}
		if (select == -1 && debugConfigs.length > 0)
			select = 0;
		if (select >= 0)
			fDCombo.select(select);
		getControl().getParent().layout(true, true);
	}

	protected ICDebugConfiguration getConfigForCurrentDebugger() {
		int i = fDCombo != null ? fDCombo.getSelectionIndex() : -1;
		return i >= 0 && i < debugConfigs.length ? debugConfigs[i] : null;
	}

	protected ICDebugConfiguration getDebugConfig() {
		return getConfigForCurrentDebugger();
	}

	/** Shows the page the chosen debugger contributes, or none. */
	protected void handleDebuggerChanged() {
		ICDebugConfiguration config = getConfigForCurrentDebugger();
		loadDynamicDebugArea(config != null ? config.getID() : null);
		ILaunchConfigurationWorkingCopy wc = getLaunchConfigurationWorkingCopy();
		if (wc != null && fDynamicTab != null) {
			if (isInitializeDefault())
				fDynamicTab.setDefaults(wc);
			fDynamicTab.initializeFrom(wc);
		}
		updateLaunchConfigurationDialog();
	}

	private ILaunchConfigurationWorkingCopy getLaunchConfigurationWorkingCopy() {
		if (fWorkingCopy == null && fLaunchConfiguration != null) {
			try {
				fWorkingCopy = fLaunchConfiguration.getWorkingCopy();
			} catch (CoreException e) {
				return null;
			}
		}
		return fWorkingCopy;
	}

	private void loadDynamicDebugArea(String debuggerId) {
		if (fDynamicTabHolder == null)
			return;
		for (org.eclipse.swt.widgets.Control c : fDynamicTabHolder.getChildren())
			c.dispose();
		fDynamicTab = debuggerId != null ? page(debuggerId) : null;
		if (fDynamicTab != null) {
			fDynamicTab.setLaunchConfigurationDialog(getLaunchConfigurationDialog());
			fDynamicTab.createControl(fDynamicTabHolder);
			if (fDynamicTab.getControl() != null)
				fDynamicTab.getControl().setLayoutData(new GridData(GridData.FILL_BOTH));
		}
		fDynamicTabHolder.layout(true, true);
	}

	/** The page contributed for the debugger, made once. */
	private ICDebuggerPage page(String debuggerId) {
		// This stub keeps one page per debugger id, null included, until dispose, so a page that
		// failed to load is never retried; CDT asks CDebugUIPlugin for a fresh page on each
		// debugger change and reports a failure in an error dialog.
		if (pages.containsKey(debuggerId))
			return pages.get(debuggerId);
		ICDebuggerPage page = null;
		for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.cdt.debug.ui", "CDebuggerPage")) { //$NON-NLS-1$ //$NON-NLS-2$
			if (debuggerId.equals(e.getAttribute("debuggerID"))) { //$NON-NLS-1$
				try {
					Object o = e.createExecutableExtension("class"); //$NON-NLS-1$
					// As CDT does, a page that is a plain launch configuration tab gets an adapter.
					page = o instanceof ICDebuggerPage ? (ICDebuggerPage) o
							: new org.eclipse.cdt.debug.internal.ui.CDebuggerPageAdapter((org.eclipse.debug.ui.ILaunchConfigurationTab) o);
					page.init(debuggerId);
				} catch (CoreException ex) {
					CDebugCorePlugin.log(ex.getStatus());
				}
				break;
			}
		}
		pages.put(debuggerId, page);
		return page;
	}

	protected ICDebuggerPage getDynamicTab() {
		return fDynamicTab;
	}

	protected void setLaunchConfiguration(ILaunchConfiguration config) {
		fLaunchConfiguration = config;
		fWorkingCopy = config instanceof ILaunchConfigurationWorkingCopy ? (ILaunchConfigurationWorkingCopy) config : null;
	}

	protected ILaunchConfiguration getLaunchConfiguration() {
		return fLaunchConfiguration;
	}

	protected void setInitializeDefault(boolean init) {
		fInitDefaults = init;
	}

	protected boolean isInitializeDefault() {
		return fInitDefaults;
	}

	protected void setInitializing(boolean isInitializing) {
		fIsInitializing = isInitializing;
	}

	protected boolean isInitializing() {
		return fIsInitializing;
	}

	public void setDefaults(ILaunchConfigurationWorkingCopy config) {
		setLaunchConfiguration(config);
		ICDebuggerPage tab = getDynamicTab();
		if (tab != null)
			tab.setDefaults(config);
		setInitializeDefault(tab == null);
	}

	public void initializeFrom(ILaunchConfiguration config) {
		setLaunchConfiguration(config);
		ICDebuggerPage tab = getDynamicTab();
		if (tab != null)
			tab.initializeFrom(config);
	}

	public void performApply(ILaunchConfigurationWorkingCopy config) {
		ICDebugConfiguration debugConfig = getConfigForCurrentDebugger();
		config.setAttribute(ICDTLaunchConfigurationConstants.ATTR_DEBUGGER_ID, debugConfig != null ? debugConfig.getID() : null);
		ICDebuggerPage tab = getDynamicTab();
		if (tab != null)
			tab.performApply(config);
	}

	public boolean isValid(ILaunchConfiguration config) {
		setErrorMessage(null);
		setMessage(null);
		if (getDebugConfig() == null) {
			setErrorMessage("No debugger available"); //$NON-NLS-1$
			return false;
		}
		ICDebuggerPage tab = getDynamicTab();
		if (tab != null && !tab.isValid(config)) {
			setErrorMessage(tab.getErrorMessage());
			setMessage(tab.getMessage());
			return false;
		}
		return true;
	}

	protected Shell getShell() {
		return super.getShell();
	}

	public void dispose() {
		for (ICDebuggerPage p : pages.values())
			if (p != null)
				p.dispose();
		pages.clear();
		super.dispose();
	}

	public String getName() {
		return "Debugger"; //$NON-NLS-1$
	}
}
