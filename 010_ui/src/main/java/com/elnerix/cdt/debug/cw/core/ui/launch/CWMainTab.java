/*
 * A CDT launch configuration main tab that, besides the project and executable fields, lets the
 * user pick an RSE host of a restricted set of system types, choose which cores of that host to
 * debug in a checkbox tree, and optionally toggle skipping system initialization. initializeFrom
 * reads the host, SMP core indices and core index from the configuration, then
 * handleSystemSelected rebuilds the per-host controls and checks cores from those values;
 * performApply reads the checked cores back and writes the SMP, core and host attributes. A system
 * registry listener registered in the constructor and removed in dispose keeps the host combo in
 * step with hosts being added, removed, changed or renamed. External selection listeners
 * registered through addSelectionListener are told about host, core and skip-init changes.
 */
package com.elnerix.cdt.debug.cw.core.ui.launch;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeManager;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionType;
import com.elnerix.cdt.debug.cw.core.system.model.IRseSystemSettings;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeCore;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.ui.CWSwtUtils;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.system.rse.RseConnectionWizard;
import com.elnerix.cdt.debug.cw.core.ui.system.rse.TreeControl;
import com.elnerix.cdt.launch.cw.validation.LaunchConfigValidatorForProjectSetting;
import com.elnerix.core.ide.rse.ui.CTreeComboItem;
import com.elnerix.core.ide.rse.ui.HostCombo;
import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.eclipse.cdt.launch.ui.CMainTab;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.ui.ILaunchConfigurationTab;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.events.ISystemModelChangeEvent;
import org.eclipse.rse.core.events.ISystemModelChangeListener;
import org.eclipse.rse.core.model.SystemStartHere;
import org.eclipse.rse.ui.wizards.newconnection.RSEMainNewConnectionWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.PreferencesUtil;

public class CWMainTab extends CMainTab implements ILaunchConfigurationTab
{
	/**
	 * When true the project group is labelled as an application, gets the executable row, and the
	 * Linux application system type is offered as a host.
	 */
	private boolean requiresExeFile;
	/**
	 * Gates both building the skip-initialization group in handleSystemSelected and writing its
	 * attribute in performApply.
	 */
	private boolean allowSkipInit;
	
	private HostCombo systemCombo;
	
	
	
	/**
	 * Set in handleSystemSelected when any core debugger of a multi-core system supports SMP;
	 * isValid rejects more than one checked core while it is false.
	 */
	private boolean supportsSmp;
	/**
	 * Holder for the per-host controls; its children are disposed and rebuilt on every CWHost
	 * selection.
	 */
	private Composite multicoreTableComposite;
	/**
	 * The tree and its core column are non-null only when the selected system has more than one
	 * core type; null selects the single-core paths in performApply, isValid and getDebuggerId.
	 */
	private TreeControl treeControl;
	private TreeControl.ColumnControl coreColumn;
	/**
	 * Root of the selected host's system type, set from initializeFrom and handleSystemSelected;
	 * performApply and getDebuggerId read it.
	 */
	private ISystemTypeRoot system;
	/**
	 * External listeners notified on host selection, core check changes, skip-init toggles and
	 * host model changes.
	 */
	private List<SelectionListener> listeners;
	
	private ISystemModelChangeListener systemListener;

	private Button editButton;
	private Button newButton;

	/**
	 * Indices of checked cores as decimal strings, positions in system.getCoreTypes(); together
	 * with coreIndex they decide which cores start checked.
	 */
	private List<String> smpIndices;
	/**
	 * Index of the primary core; -1 means no core chosen.
	 */
	private Integer coreIndex;
	/**
	 * Exists only when skip-init is allowed and the host's connection configuration supports init
	 * on attach; otherwise null and its attribute is not written.
	 */
	private Button skipInitButton;

	/**
	 * Registers the model listener right away, so it lives as long as the tab and must be removed
	 * in dispose.
	 */
	public CWMainTab(boolean terminalOption, boolean requiresExeFile, boolean allowSkipInit)
	{
		super(terminalOption);
		this.requiresExeFile = requiresExeFile;
		this.allowSkipInit = allowSkipInit;
		listeners = new ArrayList<SelectionListener>();
		
		systemListener = new ISystemModelChangeListener() {
			
			public void systemModelResourceChanged(ISystemModelChangeEvent event) {
				// Events arriving before initializeFrom has set config are ignored, since no host
				// selection exists yet to update.
				if (config == null)
					return;

				Object source = event.getResource();
				if (!(source instanceof CWHost))
					return;

				CWHost host = (CWHost)source;
				// Event type codes follow the comments on each case; other codes are ignored.
				switch (event.getEventType()) {
				// An added host only needs to appear in the combo; the current selection is
				// untouched, so no system-change handling follows.
				case 1: // resource added
					systemCombo.initializeContent();
					return;
				case 2: // resource removed
					// A removed host that was selected is deselected before the combo refreshes,
					// then the code falls through to the system-change handling so the per-host
					// controls and listeners update.
					if (host.equals(systemCombo.getRSESelection()))
						systemCombo.setRSESelection(null);

					systemCombo.initializeContent();
					break;
				case 4: // resource changed
				case 8: // resource renamed
					systemCombo.initializeContent();
					// Changes to hosts other than the selected one need only the combo refresh.
					if (!host.equals(systemCombo.getRSESelection()))
						return;

					// Re-selecting the host refreshes the shown text when a rename made it differ
					// from the host name.
					if (!systemCombo.getText().equals(host.getName())) {
						systemCombo.setRSESelection(host);
					}
					break;
				default:
					return;
				}
				handleSystemChangedEvent(host);
			}
		};
		SystemStartHere.getSystemRegistry().addSystemModelChangeListener(systemListener);
	}
	
	public void createControl(Composite parent)
	{
		Composite comp = new Composite(parent, SWT.NONE);
		setControl(comp);
		GridLayout topLayout = new GridLayout();
		comp.setLayout(topLayout);
		
		Group projectGroup = new Group(comp, SWT.NONE);
		projectGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		projectGroup.setLayout(new GridLayout(5, false));
		// Application label when an executable is required, project label otherwise.
		if (requiresExeFile)
		{
			projectGroup.setText(DebuggerUIMessages.MainTab_ProjectGroup_ApplicationLabel);
		}
		else
		{
			projectGroup.setText(DebuggerUIMessages.MainTab_ProjectGroup_ProjectLabel);
		}
		createProjectGroup(projectGroup);
		if (requiresExeFile)
			createExeFileGroup(projectGroup);
		if (wantsTerminalOption()) {
			createTerminalOption(projectGroup, 5);
		}

		Group systemGroup = new Group(comp, SWT.NONE);
		systemGroup.setText(DebuggerUIMessages.LaunchConfiguration_MainTab_SystemGroup_label);
		systemGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		systemGroup.setLayout(new GridLayout(4, false));

		Label label = new Label(systemGroup, SWT.NONE);
		label.setText(DebuggerUIMessages.LaunchConfiguration_MainTab_SystemCombo_label + colon);
		label.setToolTipText(DebuggerUIMessages.LaunchConfiguration_MainTab_SystemCombo_tooltip);
		// The combo shares the four-column system group with its label and the Edit and New
		// buttons.
		systemCombo = new HostCombo(systemGroup, SWT.NONE, 2);
		systemCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		systemCombo.setToolTipText(DebuggerUIMessages.LaunchConfiguration_MainTab_SystemCombo_tooltip);
		systemCombo.setSelection(new CTreeComboItem[0]);
		
		// Hosts are limited to hardware and debug agent bare-board types, plus the Linux
		// application type only when an executable is required; the same array also restricts the
		// New wizard.
		final IRSESystemType bareboardSystemType = RSECorePlugin.getTheCoreRegistry().getSystemTypeById("com.elnerix.cdt.debug.cw.core.ui.rse.systemtype.bareboard.hardware");
		final IRSESystemType debugAgentType = RSECorePlugin.getTheCoreRegistry().getSystemTypeById("com.elnerix.cdt.debug.cw.core.ui.rse.systemtype.bareboard.trk");
		final IRSESystemType[] candidateSystemTypes; 
		if (requiresExeFile) {
			IRSESystemType linuxAppSystemType = RSECorePlugin.getTheCoreRegistry().getSystemTypeById("com.elnerix.cdt.debug.cw.core.ui.rse.systemtype.application.linuxtrk");
			candidateSystemTypes = new IRSESystemType[] {bareboardSystemType, debugAgentType, linuxAppSystemType};
		} else {
			candidateSystemTypes = new IRSESystemType[] { bareboardSystemType, debugAgentType };
		}

		final IRSESystemType[] restrictSystemTypes = candidateSystemTypes;
		systemCombo.restrictSystemTypes(restrictSystemTypes);
		systemCombo.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				for (SelectionListener listener : listeners)
					listener.widgetDefaultSelected(e);
			}
			// The per-host controls are rebuilt before listeners are told, so they see the new
			// tree, and the dialog update runs last.
			public void widgetSelected(SelectionEvent e) {
				handleSystemSelected();
				for (SelectionListener listener : listeners)
					listener.widgetSelected(e);
				updateLaunchConfigurationDialog();
			}
		});
		
		editButton = createPushButton(systemGroup, DebuggerUIMessages.LaunchConfiguration_MainTab_SystemEditButton_text, null);
		editButton.setToolTipText(DebuggerUIMessages.LaunchConfiguration_MainTab_SystemEditButton_tooltip);
		editButton.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {}
			public void widgetSelected(SelectionEvent e) {
				// Opens the host's property page; handleSystemSelected disables this button unless
				// the selection is a CWHost.
				Window dialog = PreferencesUtil.createPropertyDialogOn(getShell(), (IAdaptable)systemCombo.getRSESelection(), "com.elnerix.cdt.debug.cw.core.ui.rse.propertypage", null, null);
				dialog.open();
			}
		});
		
		newButton = createPushButton(systemGroup, DebuggerUIMessages.LaunchConfiguration_MainTab_SystemNewButton_text, null);
		newButton.setToolTipText(DebuggerUIMessages.LaunchConfiguration_MainTab_SystemNewButton_tooltip);
		// Runs the RSE new-connection wizard restricted to the same system types; on OK the combo
		// is reloaded, the new host is selected and handled as a system change.
		newButton.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {}
			public void widgetSelected(SelectionEvent e) {
				RSEMainNewConnectionWizard wizard = new RSEMainNewConnectionWizard();
				wizard.addSelectionChangedListener(new ISelectionChangedListener() {
					public void selectionChanged(SelectionChangedEvent event) {
					}
				});

				wizard.restrictToSystemTypes(restrictSystemTypes);
				Window dialog = new WizardDialog(getShell(), wizard);
				if (dialog.open() == Window.OK) {
					systemCombo.initializeContent();
					// The cast assumes the wizard the user ended in is an RseConnectionWizard
					// producing a CWHost.
					CWHost host = (CWHost)((RseConnectionWizard)wizard.getSelectedWizard()).getCreatedHost();
					systemCombo.setRSESelection(host);
					handleSystemChangedEvent(host);
				}
			}
		});
		
		// The per-host controls span all four columns of the system group below the combo row.
		multicoreTableComposite = CWSwtUtils.createTightGridComposite(systemGroup);
		fit(multicoreTableComposite, GridData.FILL_BOTH, 4);
		CdtLaunchInternals.setLaunchDialogShell(parent.getShell());
	}
	
	
	
	/**
	 * Lays out the project row to fill the five-column group: label, text spanning three columns,
	 * then the Browse button; every edit refreshes the dialog.
	 */
	protected void createProjectGroup(Composite parent) {
		fProjLabel = new Label(parent, SWT.NONE);
		fProjLabel.setText(CdtLaunchInternals.getString("CMainTab.&ProjectColon")); //$NON-NLS-1$
		fProjText = new Text(parent, SWT.SINGLE | SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		fProjText.setLayoutData(gd);
		fProjText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent evt) {
				updateLaunchConfigurationDialog();
			}
		});
		fProjButton = createPushButton(parent, CdtLaunchInternals.getString("Launch.common.Browse_1"), null); //$NON-NLS-1$
		fProjButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				handleProjectButtonSelected();
				updateLaunchConfigurationDialog();
			}
		});
	}

	/**
	 * Fills one five-column row with label, text, Search, binary Browse and Variables buttons,
	 * each action followed by a dialog update.
	 */
	protected void createExeFileGroup(Composite parent) {
		fProgLabel = new Label(parent, SWT.NONE);
		fProgLabel.setText(DebuggerUIMessages.MainTab_ProjectGroup_Application_Label);
		fProgText = new Text(parent, SWT.SINGLE | SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		fProgText.setLayoutData(gd);
		fProgText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent evt) {
				updateLaunchConfigurationDialog();
			}
		});
		fSearchButton = createPushButton(parent,
				CdtLaunchInternals.getString("CMainTab.Search..."), null); //$NON-NLS-1$
		fSearchButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				handleSearchButtonSelected();
				updateLaunchConfigurationDialog();
			}
		});
		Button fBrowseForBinaryButton = createPushButton(parent,
				CdtLaunchInternals.getString("Launch.common.Browse_2"), null); //$NON-NLS-1$
		fBrowseForBinaryButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				handleBinaryBrowseButtonSelected();
				updateLaunchConfigurationDialog();
			}
		});
		Button fBrowseForVariableButton = createPushButton(parent,
				CdtLaunchInternals.getString("Launch.common.Variables"), null); //$NON-NLS-1$
		fBrowseForVariableButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				handleVariableBrowseButtonSelected();
				updateLaunchConfigurationDialog();
			}
		});
	}

	/**
	 * Rebuilds the per-host controls for the combo's current host and checks cores from smpIndices
	 * and coreIndex.
	 */
	protected void handleSystemSelected()
	{
		// Any non-CWHost selection, null included, only disables Edit and leaves the existing
		// per-host controls in place.
		if (!(systemCombo.getRSESelection() instanceof CWHost))
		{
			editButton.setEnabled(false);
			return;
		}
		editButton.setEnabled(true);
		// Old controls are disposed and the per-host fields reset, so nothing later reads a tree
		// or button of the previous host.
		for (Control control : multicoreTableComposite.getChildren())
		{
			control.dispose();
		}
		coreColumn = null;
		supportsSmp = false;
		treeControl = null;
		skipInitButton = null;
		final CWHost rseHost = (CWHost)systemCombo.getRSESelection();
		system = rseHost.getSystemTypeRoot();
		if (system != null)
		{
			List<ISystemTypeCore> cores = system.getCoreTypes();
			// The core tree is built only for systems with more than one core type; single-core
			// systems keep treeControl and coreColumn null.
			if (cores.size() > 1)
			{
				// Stops at the first core whose debugger supports SMP; a debugger that fails to
				// load is logged and skipped.
				for (ISystemTypeCore core : cores)
				{
					Debugger debugger;
					try
					{
						debugger = Debugger.getDebugger(core.getDebuggerId());
						if (debugger.supportsSmp())
						{
							supportsSmp = true;
							break;
						}
					}
					catch (CoreException e)
					{
						CWExceptionLogger.log(e);
					}
				}
				Label label = new Label(multicoreTableComposite, SWT.NONE);
				fit(label, 0, 2);
				label.setText(
						supportsSmp ?
								DebuggerUIMessages.LaunchConfiguration_MainTab_SmpCoreSelection_label + colon
								:
									DebuggerUIMessages.LaunchConfiguration_MainTab_CoreSelection_label + colon);
	
				treeControl = new TreeControl();
				// Every cell is reported as modifiable and enabled.
				coreColumn = treeControl.createViewer(multicoreTableComposite, null, null, null, new TreeControl.ICanModify() {
					
					public boolean canModify(Object element) {
						return true;
					}

					public boolean cellEnabled(Object element)
					{
						return true;
					}
				});
				
				fit(treeControl.getTree(), GridData.FILL_BOTH, 2);
				
				treeControl.finishViewer(new TreeControl.ContentProvider(), system, true);

				final CheckboxTreeViewer checkboxTreeViewer = (CheckboxTreeViewer)treeControl.getViewer();
				checkboxTreeViewer.addCheckStateListener(new ICheckStateListener() {
				
					// A node that is not a known device is forced grayed and unchecked, then
					// listeners get a synthetic event whose widget is the tree, and the dialog is
					// refreshed.
					public void checkStateChanged(CheckStateChangedEvent event) {
						ISystemTypeComponent node = (ISystemTypeComponent)event.getElement();
						if (!MulticoreManager.isKnownDevice(node))
						{
							checkboxTreeViewer.setGrayed(node, true);
							checkboxTreeViewer.setChecked(node, false);
						}
						Event e = new Event();
						e.widget = treeControl.getViewer().getTree();
						for (SelectionListener listener : listeners)
							listener.widgetSelected(new SelectionEvent(e));
						updateLaunchConfigurationDialog();
					}
				});
				
			}
			

			// main tab skip initialization GUI
			if (allowSkipInit)
			{
				// The host's connection type id picks the matching extension among the
				// configurations for its RSE system type and system; with no match init on attach
				// counts as unsupported.
				ConnectionTypeConfigurationExtension configExtension = null;
				String systemId = RsePropertyDefinition.getPropertyValue(rseHost,IRseSystemSettings.FSL_SYSTEM_TYPE_ID);
				// This local system shadows the field and is built from the host's system type id
				// property.
				ISystemTypeRoot system = MulticoreManager.getDefault().getSystemTypeRoot(systemId);
				String ctid = RsePropertyDefinition.getPropertyValue(rseHost, IConnectionType.ID);
				String rseSystemTypeId = ConnectionTypeManager.findType(ctid).getRseSystemTypeId();
				Set<ConnectionTypeConfigurationExtension> exts = ConnectionTypeManager.findConfigurations(rseSystemTypeId, system);
				for (ConnectionTypeConfigurationExtension ext : exts)
				{
					if (ext.getId().equals(ctid))
					{
						configExtension = ext;
						break;
					}
				}

				boolean supportInitOnAttach = false;
				if (configExtension != null)
				{
					supportInitOnAttach = configExtension.customizationSupported("enableInitOnAttach", system);
				}

				Composite ignoreComposite = CWSwtUtils.createTightGridComposite(multicoreTableComposite);
				fit(ignoreComposite, GridData.FILL_HORIZONTAL, 2);
				Group ignoreInitGroup = new Group(ignoreComposite, SWT.NONE);
				ignoreInitGroup.setLayout(new GridLayout());
				ignoreInitGroup.setText(DebuggerUIMessages.LaunchConfiguration_MainTab_IgnoreInitializationGroup_label);
				GridData gridData  = new GridData(SWT.FILL, SWT.FILL, true, false);
				ignoreInitGroup.setLayoutData(gridData);
				fit(ignoreInitGroup, GridData.FILL_HORIZONTAL, 2);
				
				if (supportInitOnAttach)
				{
					Label ignoreLabel = new Label(ignoreInitGroup, SWT.NONE);
					ignoreLabel.setText(DebuggerUIMessages.LaunchConfiguration_MainTab_IgnoreInitializationDescription_label);
					skipInitButton = new Button(ignoreInitGroup, SWT.CHECK | SWT.LEFT);
					skipInitButton.setText(DebuggerUIMessages.LaunchConfiguration_MainTab_IgnoreInitialization_label);
					// Defaults to skipping both when the attribute is absent and when reading it
					// fails.
					boolean skipInit = true;
					try
					{
						skipInit = config.getAttribute(BaseInitializationData.Skip_System_Initialization, true);
					} catch (CoreException e) {
						CWExceptionLogger.log(e);
					}
					skipInitButton.setSelection(skipInit);
					// Toggling only notifies external listeners; no dialog update happens here.
					skipInitButton.addSelectionListener(new SelectionAdapter()
					{
						
						@Override
						public void widgetSelected(SelectionEvent e)
						{
							for (SelectionListener listener : listeners)
								listener.widgetSelected(e);
						}
						
					});
				} else {
					Label ignoreLabel = new Label(ignoreInitGroup, SWT.NONE);
					ignoreLabel.setText(DebuggerUIMessages.LaunchConfiguration_MainTab_IgnoreAllInitializationDescription_label);
				}
			}


		}
		multicoreTableComposite.layout();
		// Without a core tree there are no cores to check.
		if (treeControl == null || coreColumn == null)
			return;
		List<ISystemTypeCore> cores = system.getCoreTypes();
		int n = cores.size();
		// Core j is checked when j equals coreIndex or its string form is in smpIndices; with
		// smpIndices ["0","2"] and coreIndex 0, cores 0 and 2 are checked and core 1 is not.
		for (int j = 0; j < n; j++)
		{
			ISystemTypeCore core = cores.get(j);
			boolean enabled = j == coreIndex || smpIndices.contains(String.valueOf(j));
			coreColumn.setValue(core, enabled);
			// Checking a core checks every ancestor; unchecking clears an ancestor only when none
			// of its children is checked, so a cluster holding checked core 0 stays checked when
			// core 1 is unchecked, and the loop moves on to the next ancestor.
			for (ISystemTypeComponent ancestor = core.getParent(); ancestor != null; ancestor = ancestor.getParent())
			{
				if (!enabled)
				{
					boolean unchanged = false;
					for (ISystemTypeComponent child : ancestor.getChildren())
					{
						Boolean value = (Boolean)coreColumn.getValue(child);
						if (value != null && value)
						{
							unchanged = true; 
							break;
						}
					}
					if (unchanged)
						continue;
				}
				coreColumn.setValue(ancestor, enabled);
			}
		}
	}

	private final static String colon = ":";
	 
	/**
	 * Gives a control grid data of the given style spanning span columns.
	 */
	private static void fit(Control control, int style, int span)
	{
		GridData gd = new GridData(style);
		gd.horizontalSpan = span;
		control.setLayoutData(gd);
	}

	/**
	 * config is set before handleSystemSelected because the skip-init group reads it.
	 */
	public void initializeFrom(ILaunchConfiguration aConfig) {
		super.initializeFrom(aConfig);
		config = aConfig;
		CWHost host = null;
		try {
			// The host is looked up by the stored RSE system id, empty when not set; a failed read
			// leaves host null.
			host = (CWHost)RSESettingsCachePlugin.getHost(aConfig.getAttribute("com.elnerix.cdt.debug.cw.core.settings.rseSystemId", ""));
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
		}
		// With no host the previous system value is kept.
		if (host != null)
			system = host.getSystemTypeRoot();
		systemCombo.setRSESelection(host);
		
		int defaultCoreIndex;
		try {
			smpIndices = aConfig.getAttribute(BaseInitializationData.SMP_Cores, BaseInitializationData.Default_SMP_Cores);
			// Defaults to core 0 when there is no system or fewer than two cores, else -1; a
			// four-core system without Core_Index thus gets -1 and only smpIndices decide which
			// cores are checked.
			defaultCoreIndex = system == null || system.getCoreTypes().size() < 2 ? 0 : -1;
			coreIndex = aConfig.getAttribute(BaseInitializationData.Core_Index, defaultCoreIndex);
		} catch (CoreException e1) {
			CWExceptionLogger.log(e1);
		}
		
		handleSystemSelected();
	}
	
	
	/**
	 * Writes core and SMP attributes only for a CWHost selection; otherwise only the base tab's
	 * attributes are applied.
	 */
	public void performApply(ILaunchConfigurationWorkingCopy aConfig) {
		super.performApply(aConfig);
		Object rseSelection = systemCombo.getRSESelection();
		if (!(rseSelection instanceof CWHost))
			return;
		CWHost host = (CWHost)rseSelection;
		List<ISystemTypeCore> debuggedCores;
		boolean smpEnabled;
		// Collects checked cores in getCoreTypes order; with cores 1 and 3 checked, smpIndices is
		// ["1","3"], SMP is on and coreIndex is 1, while nothing checked gives -1.
		if (treeControl != null)
		{
			smpIndices = new ArrayList<String>();
			debuggedCores = new ArrayList<ISystemTypeCore>();
			List<ISystemTypeCore> cores = system.getCoreTypes();
			int n = cores.size();
			for (int i = 0; i < n; ++i)
			{
				ISystemTypeCore core = cores.get(i);
				Boolean value = (Boolean)coreColumn.getValue(core);
				if (value != null && value)
				{
					smpIndices.add(String.valueOf(i));
					debuggedCores.add(core);
				}
			}
			smpEnabled = coreColumn != null && debuggedCores.size() > 1;
			coreIndex = smpIndices.size() > 0 ? Integer.valueOf(smpIndices.get(0)) : -1;
		}
		else
		{
			// Single-core or unknown system: SMP off, core index 0, and every core type of the
			// system, possibly none, counts as debugged.
			smpIndices = Collections.emptyList();
			debuggedCores = system != null ? system.getCoreTypes() : Collections.<ISystemTypeCore>emptyList();
			smpEnabled = false;
			coreIndex = 0;
		}
		aConfig.setAttribute(BaseInitializationData.SMP, smpEnabled);
		aConfig.setAttribute(BaseInitializationData.SMP_Cores, smpIndices);
		aConfig.setAttribute(BaseInitializationData.Core_Index, (int)coreIndex);
		// Homogeneous_Multicore follows the debugger of the first debugged core; false if it fails to load.
		if (debuggedCores.size() > 0)
		{
			boolean supportsHomogeneousMulticore;
			try
			{
				supportsHomogeneousMulticore = Debugger.getDebugger(debuggedCores.get(0).getDebuggerId()).supportsHomogeneousMulticore();
			}
			catch (CoreException e)
			{
				CWExceptionLogger.log(e);
				supportsHomogeneousMulticore = false;
			}
			aConfig.setAttribute(BaseInitializationData.Homogeneous_Multicore, supportsHomogeneousMulticore);
		}
		// Only written when the checkbox was built for this host.
		if (allowSkipInit && skipInitButton != null)
		{
			aConfig.setAttribute(BaseInitializationData.Skip_System_Initialization, skipInitButton.getSelection());
		}
		
		// Host and system settings for the debugged cores are written, then the project name goes
		// to the project validator.
		CWHost.performApply(aConfig, host, system, debuggedCores);
		LaunchConfigValidatorForProjectSetting.getDefault().guiProjNameChanged(aConfig, fProjText.getText());
	}
	

	/**
	 * Only the base defaults are applied; host and cores get no default here.
	 */
	public void setDefaults(ILaunchConfigurationWorkingCopy aConfig)
	{
		super.setDefaults(aConfig);
	}
	
	/**
	 * Checks run in order: RSE migration, project name present, project exists, project open,
	 * executable when its field exists, host chosen, core count; the first failure sets the error
	 * and returns false.
	 */
	public boolean isValid(ILaunchConfiguration config)
	{
		setErrorMessage(null);
		setMessage(null);
		try {
			// A failure while checking for migration is logged and validation continues.
			if (MulticoreManager.needsRseMigration(config)) {
				setErrorMessage(DebuggerUIMessages.LaunchConfiguration_MainTab_rseMigrationNeeded);
				return false;
			}
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
		}
    	// project
		String name = fProjText.getText().trim();
	    if (name.length() == 0) {
	    	setErrorMessage(CdtLaunchInternals.getString("CMainTab.Project_not_specified"));
	        return false;
	    }
	    if (!ResourcesPlugin.getWorkspace().getRoot().getProject(name)
	            .exists()) {
	        setErrorMessage(CdtLaunchInternals.getString("Launch.common.Project_does_not_exist")); //$NON-NLS-1$
	        return false;
	    }
	    IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(
	            name);
	    if (!project.isOpen()) {
	        setErrorMessage(CdtLaunchInternals.getString("CMainTab.Project_must_be_opened")); //$NON-NLS-1$
	        return false;
	    }
		// The executable field exists only when createExeFileGroup built it.
		if (fProgText != null) {
	    	// program
	    	name = fProgText.getText().trim();

	    	IPath exePath = getExecutableAbsolutePath(name, project);
	    	// A null path returns invalid without setting a message here.
	    	if (exePath == null)
	    		return false;

	    	try {
	    		LaunchCachedInformation lci = LaunchCachedInformation.getInstance();
	    		// Whether the path is a binary is cached per path, so isBinary runs once and later
	    		// validations read the stored result.
	    		Object cachedInfo = lci.getCachedInformation(exePath, LaunchCachedInformation.IS_BINARY_KEY);
	    		boolean haveBinaryCheckResults = false;
	    		if (cachedInfo instanceof Boolean) {
	    			haveBinaryCheckResults = (Boolean)cachedInfo;
	    		}
	    		else {
	    			haveBinaryCheckResults = isBinary(project, exePath);
	    			lci.setCachedInformation(exePath, LaunchCachedInformation.IS_BINARY_KEY, new Boolean(haveBinaryCheckResults));
	    		}
	    		if (!(haveBinaryCheckResults)) {
	    			setErrorMessage(CdtLaunchInternals.getString("CMainTab.Program_is_not_a_recongnized_executable")); //$NON-NLS-1$
	    			return false;
	    		}
	    	} catch (org.eclipse.core.runtime.CoreException e) {
	    		CWExceptionLogger.log(e);
	    		setErrorMessage(e.getLocalizedMessage());
	    		return false;
	    	}
		}
		
		if (systemCombo.getRSESelection() == null)
		{
	    	setErrorMessage(DebuggerUIMessages.LaunchConfiguration_MainTab_noSystemSelectedError);
	        return false;
		}

		// Only core nodes are counted, ancestors are ignored; with no core column the single core
		// counts as one.
		int checkedCount = 0;
		if (coreColumn != null) {
			for (Object key : coreColumn.getValues().keySet())
			{
				if (key instanceof ISystemTypeCore && (Boolean)coreColumn.getValues().get(key))
					++checkedCount;
			}
		} else {
			checkedCount = 1;
		}		
		if (checkedCount == 0)
		{
			setErrorMessage(DebuggerUIMessages.LaunchConfiguration_MainTab_noCoreSelectedError);
			return false;
		}
		// Several cores are allowed only when a core debugger supports SMP.
		if (checkedCount > 1 && !supportsSmp)
		{
	    	setErrorMessage(DebuggerUIMessages.LaunchConfiguration_MainTab_multipleCoresSelectedError);
	        return false;
		}

		setErrorMessage(null);

        return true;
	}
	
	/**
	 * Clears the cached launch information and removes the registry listener added in the
	 * constructor.
	 */
	public void dispose() {
		// clean up cached data
		LaunchCachedInformation.dispose();
		super.dispose();
		SystemStartHere.getSystemRegistry().removeSystemModelChangeListener(systemListener);
	}

	/**
	 * Picks the debugger id for the current choice, falling back to the null debugger id when none
	 * is found.
	 */
	public String getDebuggerId()
	{
		try
		{
			// A configuration that is a migration candidate keeps the CDT debugger id it already
			// stores.
			if (config.isMigrationCandidate())
				return config.getAttribute("org.eclipse.cdt.launch.DEBUGGER_ID","");
		}
		catch (CoreException e)
		{
			CWExceptionLogger.log(e);
		}
		String debuggerId = "";
		if (system != null)
		{
			if (coreColumn != null) {
				// Uses the first checked core met while iterating the column's values, so which
				// core wins follows that map's key order.
				for (Object key : coreColumn.getValues().keySet())
				{
					if (key instanceof ISystemTypeCore && (Boolean)coreColumn.getValues().get(key))
					{
						debuggerId = ((ISystemTypeCore)key).getDebuggerId();
						break;
					}
				}
			} else 
				// no core column: use the first child of the system
				debuggerId = ((ISystemTypeCore)system.getChildren().get(0)).getDebuggerId();
		}
		else
		{
			// Without a system type root the id comes from the connection type configuration of
			// the selected host.
			CWHost rseHost = (CWHost)systemCombo.getRSESelection();
			if (rseHost != null) {
				ConnectionTypeConfigurationExtension ext = ConnectionTypeManager.findConfiguration(rseHost);
				if (ext != null)
					debuggerId = ext.getDebuggerId();
			}
		}
		return debuggerId.length() > 0 ? debuggerId : "com.elnerix.cdt.debug.cw.core.ui.debugger.null";
	}

	/**
	 * Listeners stay registered until removeSelectionListener is called; each registration is
	 * called once per event.
	 */
	public void addSelectionListener(SelectionListener listener) {
		listeners.add(listener);
	}

	public void removeSelectionListener(SelectionListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Lets MulticoreManager update the configuration for the host first, then rebuilds the
	 * per-host controls and notifies listeners with the host as event data and the combo as
	 * widget; a CoreException skips the rebuild and notifications.
	 */
	private void handleSystemChangedEvent(final CWHost host) {
		try {
			MulticoreManager.handleHostUpdate(host, config);
			handleSystemSelected();
			for (SelectionListener listener : listeners)
			{
				Event systemSelectionEvent = new Event();
				systemSelectionEvent.data = host;
				systemSelectionEvent.widget = systemCombo;
				listener.widgetSelected(new SelectionEvent(systemSelectionEvent));
			}
			updateLaunchConfigurationDialog();
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
		}
	}
	
}
