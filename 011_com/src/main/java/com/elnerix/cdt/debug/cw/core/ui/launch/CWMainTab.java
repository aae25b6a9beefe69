/*
 * Provides the main tab of a launch configuration dialog. Besides the project and optional
 * application fields, it offers a system (RSE host) selector, a core checkbox tree for systems
 * with several cores, and a skip-initialization option on attach tabs. initializeFrom reads the
 * host id and core index from the configuration and selects the host. It then calls
 * handleSystemSelected, which rebuilds the system-specific controls and checks cores from the
 * saved index list. performApply writes the SMP flag, core indices, homogeneous-multicore flag and
 * skip-init choice, then lets the host add its own attributes. isValid enforces project, program,
 * system and core-selection rules, while registered SelectionListeners are told of every system,
 * core or skip-init change.
 */
package com.elnerix.cdt.debug.cw.core.ui.launch;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.CWHostBareboard;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeManager;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionType;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeConfigurationCustomization;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeCore;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeProcessor;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.system.rse.RseConnectionTypes;
import com.elnerix.cdt.debug.cw.core.ui.system.rse.TreeControl;
import com.elnerix.cdt.launch.cw.BaseLaunchDelegate;
import com.elnerix.cdt.launch.cw.validation.LaunchConfigValidatorForProjectSetting;
import com.elnerix.core.ide.rse.ui.HostComboControl;
import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;
import com.elnerix.core.ide.util.LaunchUtils;
import com.elnerix.swt.CWSwtUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.eclipse.cdt.debug.core.CDebugUtils;
import org.eclipse.cdt.launch.ui.CMainTab;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.ui.ILaunchConfigurationTab;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.events.ISystemModelChangeEvent;
import org.eclipse.rse.core.events.ISystemModelChangeListener;
import org.eclipse.rse.core.model.IHost;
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

@SuppressWarnings("restriction")
public class CWMainTab extends CMainTab implements ILaunchConfigurationTab {
	public static final String ID = CWDebugUIPlugin.getPluginId() + ".launchConfigurationTab.main";

	/**
	 * When true, the tab adds the application field, the build option group and the Linux AppTRK
	 * system type. fProgText exists only in that case, and isValid uses it to decide whether to
	 * check the program.
	 */
	private boolean requiresExeFile;
	/**
	 * Turns on the skip-initialization control and its saving. Together with requiresExeFile it
	 * also sets the build-before-launch default to 0.
	 */
	private boolean attachTab;

	private HostComboControl systemCombo;
	/**
	 * Recomputed for each system by createMulticoreSelectionControl. It is true once any core's
	 * debugger supports SMP, and isValid then accepts more than one checked core.
	 */
	private boolean supportsSmp;

	/**
	 * Container emptied and refilled by handleSystemSelected for each selected system; it holds
	 * the core tree and the skip-init group.
	 */
	private Composite multicoreTableComposite;
	private TreeControl treeControl;
	/**
	 * Boolean column mapping tree components to their checked state. It stays null when no tree is
	 * built (no host, no system model, or fewer than two cores), and several methods branch on
	 * that null.
	 */
	private TreeControl.ColumnControl coreColumn;
	/**
	 * System model root of the selected bareboard host, or null for any other host.
	 */
	private ISystemTypeRoot system;

	/**
	 * External listeners forwarded system combo, core check and skip-init events, so an owning
	 * dialog can react to this tab's changes.
	 */
	private List<SelectionListener> listeners;
	/**
	 * Last configuration passed to initializeFrom; the model change listener ignores events while
	 * it is still null.
	 */
	private ILaunchConfiguration config;

	/**
	 * Index of the primary core. initializeFrom reads it with a default of 0 or -1, and
	 * performApply recomputes it from the checked cores.
	 */
	private Integer coreIndex;

	private Button skipInitButton;

	public CWMainTab(boolean terminalOption, boolean requiresExeFile, boolean attachTab) {
		super(terminalOption);
		this.requiresExeFile = requiresExeFile;
		this.attachTab = attachTab;
		// Listeners are kept in a plain list, so the same listener added twice is notified twice.
		listeners = new ArrayList<SelectionListener>();
	}

	@Override
	public String getId() {
		return ID;
	}

	/*
	 * @see ILaunchConfigurationTab#createControl(Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		setControl(comp);
		CWDebugUIPlugin.getDefault().getWorkbench().getHelpSystem().setHelp(getControl(),
				"org.eclipse.cdt.launch.launch_configuration_dialog_main_tab"); //$NON-NLS-1$

		GridLayout topLayout = new GridLayout();
		comp.setLayout(topLayout);

		Group projectGroup = new Group(comp, SWT.NONE);
		projectGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		projectGroup.setLayout(new GridLayout(5, false));
		// The group title names an application when an executable is required, otherwise a
		// project.
		if (requiresExeFile) {
			projectGroup.setText(DebuggerUIMessages.MainTab_ProjectGroup_ApplicationLabel);
		} else {
			projectGroup.setText(DebuggerUIMessages.MainTab_ProjectGroup_ProjectLabel);
		}
		createProjectGroup(projectGroup);
		if (requiresExeFile) {
			createExeFileGroup(projectGroup);
			// The build option group goes on the outer composite, not inside the project group, so
			// it spans the tab's single column.
			createBuildOptionGroup(comp, 1);
		}
		if (wantsTerminalOption()) {
			createTerminalOption(projectGroup, 5);
		}

		Group systemGroup = new Group(comp, SWT.NONE);
		systemGroup.setText(DebuggerUIMessages.LaunchConfiguration_MainTab_SystemCombo_label);
		systemGroup.setLayoutData(new GridData(GridData.FILL_BOTH));
		systemGroup.setLayout(new GridLayout(4, false));

		Label label = new Label(systemGroup, SWT.NONE);
		label.setText(DebuggerUIMessages.LaunchConfiguration_MainTab_SystemCombo_label + colon);
		label.setToolTipText(DebuggerUIMessages.LaunchConfiguration_MainTab_SystemCombo_tooltip);

		// Only hardware and TRK connection types are offered, plus Linux AppTRK when an executable
		// is required.
		systemCombo = new HostComboControl(systemGroup, DebuggerUIMessages.LaunchConfiguration_MainTab_SystemCombo_tooltip, 0);
		List<IRSESystemType> restrictSystemTypes = new ArrayList<IRSESystemType>();
		restrictSystemTypes.add(RSECorePlugin.getTheCoreRegistry().getSystemTypeById(RseConnectionTypes.HARDWARE_CONNECTION.getId()));
		restrictSystemTypes.add(RSECorePlugin.getTheCoreRegistry().getSystemTypeById(RseConnectionTypes.TRK_CONNECTION.getId()));
		if (requiresExeFile) {
			restrictSystemTypes.add(RSECorePlugin.getTheCoreRegistry().getSystemTypeById(RseConnectionTypes.LINUX_APPTRK.getId()));
		}
		systemCombo.restrictSystemTypes(restrictSystemTypes.toArray(new IRSESystemType[restrictSystemTypes.size()]));
		systemCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// On selection the per-system controls are rebuilt first, so forwarded listeners and the
		// dialog refresh already see the new core tree.
		systemCombo.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				for (SelectionListener listener : listeners) {
					listener.widgetDefaultSelected(e);
				}
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				handleSystemSelected();
				for (SelectionListener listener : listeners) {
					listener.widgetSelected(e);
				}
				updateLaunchConfigurationDialog();
			}
		});
		// Model changes are handled only after initializeFrom has stored a configuration, because
		// the handler writes the change into it.
		systemCombo.addSystemModelChangeListener(new ISystemModelChangeListener() {
			public void systemModelResourceChanged(ISystemModelChangeEvent event) {
				if (config == null) {
					return;
				}
				handleSystemChangedEvent(event);
			}
		});

		multicoreTableComposite = CWSwtUtils.createTightGridComposite(systemGroup);
		// The multicore area spans all four columns of the system group, under the label and the
		// combo.
		fit(multicoreTableComposite, GridData.FILL_BOTH, 4);

		CdtLaunchInternals.setLaunchDialogShell(parent.getShell());
	}

	@Override
	protected void createProjectGroup(Composite parent) {
		// PROJECT:
		fProjLabel = new Label(parent, SWT.NONE);
		fProjLabel.setText(CdtLaunchInternals.getString("CMainTab.&ProjectColon")); //$NON-NLS-1$
		fProjText = new Text(parent, SWT.SINGLE | SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		fProjText.setLayoutData(gd);
		fProjText.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent evt) {
				// A changed project name resets base-class state tied to the old project before
				// the dialog revalidates.
				fPreviouslyCheckedProgram = null;
				updateBuildConfigCombo(""); //$NON-NLS-1$
				updateLaunchConfigurationDialog();
			}
		});
		fProjButton = createPushButton(parent, CdtLaunchInternals.getString("Launch.common.Browse_1"), null); //$NON-NLS-1$
		fProjButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evt) {
				handleProjectButtonSelected();
				updateLaunchConfigurationDialog();
			}
		});
	}

	/**
	 * Label, text and three buttons fill the five columns of the project group, giving the
	 * application its own row.
	 */
	protected void createExeFileGroup(Composite parent) {
		fProgLabel = new Label(parent, SWT.NONE);
		fProgLabel.setText(DebuggerUIMessages.MainTab_ProjectGroup_Application_Label);
		fProgText = new Text(parent, SWT.SINGLE | SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		fProgText.setLayoutData(gd);
		fProgText.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent evt) {
				updateLaunchConfigurationDialog();
			}
		});
		fSearchButton = createPushButton(parent, CdtLaunchInternals.getString("CMainTab.Search..."), null); //$NON-NLS-1$
		fSearchButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evt) {
				handleSearchButtonSelected();
				updateLaunchConfigurationDialog();
			}
		});
		Button fBrowseForBinaryButton = createPushButton(parent, CdtLaunchInternals.getString("Launch.common.Browse_2"), null); //$NON-NLS-1$
		fBrowseForBinaryButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evt) {
				handleBinaryBrowseButtonSelected();
				updateLaunchConfigurationDialog();
			}
		});
		Button fBrowseForVariableButton = createPushButton(parent, CdtLaunchInternals.getString("Launch.common.Variables"), null); //$NON-NLS-1$
		fBrowseForVariableButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evt) {
				handleVariableBrowseButtonSelected();
				updateLaunchConfigurationDialog();
			}
		});
	}

	/**
	 * Returns null when nothing is selected or the selection is not a CWHost, and callers treat
	 * null as no system.
	 */
	private CWHost getSystemSelection() {
		Object object = systemCombo.getRSESelection();
		return object instanceof CWHost ? (CWHost)object : null;
	}

	protected void handleSystemSelected() {

		/*
		 * Flush child controls
		 */
		for (Control control : multicoreTableComposite.getChildren()) {
			control.dispose();
		}
		multicoreTableComposite.layout();

		CWHost rseHost = getSystemSelection();
		// Field references are cleared together with the widgets; otherwise later calls would use
		// disposed controls or a stale supportsSmp.
		coreColumn = null;
		supportsSmp = false;
		treeControl = null;
		skipInitButton = null;
		system = rseHost instanceof CWHostBareboard ? ((CWHostBareboard)rseHost).getSystemTypeRoot() : null;
		// With no host the multicore area stays empty and coreColumn stays null.
		if (rseHost == null) {
			return;
		}
		if(system != null) {
			List<ISystemTypeCore> cores = system.getCoreTypes();
			// A tree is built only for two or more cores. For a single core, isValid counts one
			// checked core and performApply stores core index 0.
			if(cores.size() > 1) {
				createMulticoreSelectionControl(cores, rseHost);
			}
			if (attachTab) {
				createIgnoreTargetInitControl(rseHost);
			}
		}

		multicoreTableComposite.layout();

		//
		// Check the selected cores and their ancestors...
		//
		if (treeControl != null && coreColumn != null) {
			List<ISystemTypeCore> cores = system.getCoreTypes();
			List<String> smpIndices;
			try {
				smpIndices = config.getAttribute(BaseInitializationData.SMP_Cores, BaseInitializationData.Default_SMP_Cores);
			} catch (CoreException e) {
				CWExceptionLogger.log(e);
				smpIndices = Collections.emptyList();
			}
			for (int i = 0, n = cores.size(); i < n; i++) {
				ISystemTypeCore core = cores.get(i);
				// A core is checked if it is the primary core or listed in SMP_Cores. For example,
				// coreIndex 0 and SMP_Cores ["2"] on three cores checks cores 0 and 2 and leaves
				// core 1 unchecked.
				boolean enabled = i == coreIndex.intValue() || smpIndices.contains(String.valueOf(i));
				coreColumn.setValue(core, enabled, false);
				coreColumn.setEnabled(false);
				// A checked core checks every ancestor. An unchecked core unchecks an ancestor
				// only when no child of it is already checked, and continue just moves to the next
				// ancestor up. With cores 0 and 1 under one processor and only core 0 checked, the
				// processor stays checked when core 1 is processed.
				for (ISystemTypeComponent ancestor = core.getParent(); ancestor != null; ancestor = ancestor.getParent()) {
					if (!enabled) {
						boolean unchanged = false;
						for (ISystemTypeComponent child : ancestor.getChildren()) {
							Boolean value = (Boolean)coreColumn.getValue(child);
							if (value != null && value == true) {
								unchanged = true;
								break;
							}
						}
						if (unchanged) {
							continue;
						}
					}
					coreColumn.setValue(ancestor, enabled, false);
				}
			}
		}
	}

	private void createMulticoreSelectionControl(List<ISystemTypeCore> cores, CWHost rseHost) {
		final CheckboxTreeViewer checkboxTreeViewer;

		// The search stops at the first core whose debugger supports SMP. A core whose debugger
		// lookup fails is logged and skipped.
		for (ISystemTypeCore core : cores) {
			Debugger debugger;
			try {
				debugger = Debugger.getDebugger(core.getDebuggerId());
				if (!debugger.supportsSmp()) {
					continue;
				}
				supportsSmp = true;
				break;
			} catch (CoreException e) {
				CWExceptionLogger.log(e);
			}
		}

		Label label = new Label(multicoreTableComposite, SWT.NONE);
		fit(label, SWT.NONE, 2);
		// The label text changes with SMP support so the user knows whether several cores may be
		// checked.
		label.setText(supportsSmp ?
				DebuggerUIMessages.LaunchConfiguration_MainTab_SmpCoreSelection_label + colon :
				DebuggerUIMessages.LaunchConfiguration_MainTab_CoreSelection_label + colon);

		treeControl = new TreeControl();
		// Every tree value starts as Boolean.FALSE until handleSystemSelected sets the saved
		// checks.
		RsePropertyDefinition<Boolean> definition = new RsePropertyDefinition<Boolean>(null, null, null, null, Boolean.FALSE);
		coreColumn = treeControl.createViewer(multicoreTableComposite, null, definition, new TreeControl.CanModify());
		fit(treeControl.getTree(), GridData.FILL_BOTH, 2);
		treeControl.finishViewer(new TreeControl.ContentProvider(), system, true);

		checkboxTreeViewer = (CheckboxTreeViewer)treeControl.getViewer();
		checkboxTreeViewer.addCheckStateListener(new ICheckStateListener() {
			// Unknown devices are grayed and forced unchecked, and a grayed known node cannot be
			// checked. Listeners then get a synthetic selection event whose widget is the tree.
			public void checkStateChanged(CheckStateChangedEvent event) {
				ISystemTypeComponent node = (ISystemTypeComponent)event.getElement();
				if (!MulticoreManager.isKnownDevice(node)) {
					checkboxTreeViewer.setGrayed(node, true);
					checkboxTreeViewer.setChecked(node, false);
				} else if (checkboxTreeViewer.getGrayed(node)) {
					checkboxTreeViewer.setChecked(node, false);
				}
				Event e = new Event();
				e.widget = treeControl.getViewer().getTree();
				for (SelectionListener listener : listeners) {
					listener.widgetSelected(new SelectionEvent(e));
				}
				updateLaunchConfigurationDialog();
			}
		});

		/*
		 * Disable checkboxes of generic cores and of cores that do not
		 * support the connection type
		 */
		String ctid = (String) RsePropertyDefinition.getPropertyValue(rseHost, IConnectionType.ID);
		ConnectionTypeConfigurationExtension configuration = ConnectionTypeManager.findConfiguration(rseHost);
		if (configuration != null) {
			IConnectionTypeConfigurationCustomization config;
			try {
				config = null;
				// The customization object is created from the extension's "class" attribute. A
				// failure here or inside the loop is logged and stops graying for the remaining
				// cores.
				config = (IConnectionTypeConfigurationCustomization)configuration.getExtension().createExecutableExtension("class"); //$NON-NLS-1$
				for (ISystemTypeCore core : cores) {
					// Each core's parent is treated as its processor, whose target processor
					// preference is part of the lookup.
					String targetProc = ((ISystemTypeProcessor)core.getParent()).getTargetProcessorPrefValue();
					// Generic-architecture cores, and cores the customization does not enable for
					// this connection type, are grayed and unchecked; the check listener keeps
					// them unchecked afterwards.
					if (core.getArchitecture() == ECoreArchitecture.Generic || !config.getAttribute(targetProc, core.getName(), ctid, "customEnableConnectionType")) { //$NON-NLS-1$
						checkboxTreeViewer.setGrayed(core, true);
						checkboxTreeViewer.setChecked(core, false);
					}
				}
			} catch (CoreException e) {
				CWExceptionLogger.log(e);
			}
		}
	}

	private void createIgnoreTargetInitControl(CWHost rseHost) {
		ConnectionTypeConfigurationExtension configExtension = ConnectionTypeManager.findConfiguration(rseHost);

		boolean supportInitOnAttach = false;

		if (configExtension != null) {
			// Whether initialization on attach can be configured depends on the connection type
			// extension and the system. Without an extension the option is unsupported.
			supportInitOnAttach = configExtension.customizationSupported("enableInitOnAttach", system); //$NON-NLS-1$
		}

		Composite ignoreComposite = CWSwtUtils.createTightGridComposite(multicoreTableComposite);
		fit(ignoreComposite, GridData.FILL_HORIZONTAL, 2);

		Group ignoreInitGroup = new Group(ignoreComposite, SWT.NONE);
		ignoreInitGroup.setLayout(new GridLayout(1, false));
		ignoreInitGroup.setText(DebuggerUIMessages.LaunchConfiguration_MainTab_IgnoreInitializationGroup_label);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false);
		ignoreInitGroup.setLayoutData(gridData);
		fit(ignoreInitGroup, GridData.FILL_HORIZONTAL, 2);

		// When supported, the checkbox starts from Skip_System_Initialization (default true).
		// Otherwise only a description label is shown, skipInitButton stays null and performApply
		// writes nothing.
		if (supportInitOnAttach) {
			Label ignoreLabel = new Label(ignoreInitGroup, SWT.NONE);
			ignoreLabel.setText(DebuggerUIMessages.LaunchConfiguration_MainTab_IgnoreInitializationDescription_label);
			skipInitButton = new Button(ignoreInitGroup, SWT.CHECK | SWT.LEFT);
			skipInitButton.setText(DebuggerUIMessages.LaunchConfiguration_MainTab_IgnoreInitialization_label);
			boolean skipInit = true;
			try {
				skipInit = config.getAttribute(BaseInitializationData.Skip_System_Initialization, true);
			} catch (CoreException e) {
				CWExceptionLogger.log(e);
			}
			skipInitButton.setSelection(skipInit);
			// Toggling only notifies the external listeners and does not refresh the dialog
			// itself.
			skipInitButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					for (SelectionListener listener : listeners) {
						listener.widgetSelected(e);
					}
				}
			});
		} else {
			Label ignoreLabel = new Label(ignoreInitGroup, SWT.NONE);
			ignoreLabel.setText(DebuggerUIMessages.LaunchConfiguration_MainTab_IgnoreAllInitializationDescription_label);
		}
	}

	private static String colon = ":"; //$NON-NLS-1$

	/**
	 * Replaces the control's layout data with a GridData of the given style spanning span columns.
	 */
	private static void fit(Control control, int style, int span) {
		GridData gd = new GridData(style);
		gd.horizontalSpan = span;
		control.setLayoutData(gd);
	}

	/*
	 * @see ILaunchConfigurationTab#initializeFrom(ILaunchConfiguration)
	 */
	@Override
	public void initializeFrom(ILaunchConfiguration config) {
		// The base class fills the project and program fields first; this tab then adds the host
		// and core state.
		super.initializeFrom(config);

		// Stored before handleSystemSelected runs, which reads SMP_Cores and the skip-init
		// attribute from it.
		this.config = config;
		IHost host = null;
		try {
			// The host is looked up by the saved RSE system id, and an empty id is passed when
			// none is saved.
			host = RSESettingsCachePlugin.getHost(config.getAttribute("com.elnerix.cdt.debug.cw.core.settings.rseSystemId", "")); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
		}
		// The system is taken only from a bareboard host. handleSystemSelected recomputes it from
		// the combo selection anyway.
		if(host instanceof CWHostBareboard) {
			system = ((CWHostBareboard)host).getSystemTypeRoot();
		}
		systemCombo.setRSESelection(host);

		try {
			int defaultCoreIndex; // 0 (first core) for single-core systems, -1 for multi-core systems
			// Single-core or unknown systems default to core 0. Multi-core systems default to -1,
			// so no core is the primary until the user picks one.
			if (system == null || system.getCoreTypes().size() < 2) {
				defaultCoreIndex = 0;
			} else {
				defaultCoreIndex = -1;
			}
			coreIndex = config.getAttribute(BaseInitializationData.Core_Index, defaultCoreIndex);
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
		}
		// Rebuilds the system controls for the restored host and applies the saved core checks.
		handleSystemSelected();
	}

	/**
	 * @see ILaunchConfigurationTab#performApply(ILaunchConfigurationWorkingCopy)
	 */
	@Override
	public void performApply(ILaunchConfigurationWorkingCopy config) {

		super.performApply(config);

		// Without a CWHost selection only the base-class attributes are written.
		CWHost host = getSystemSelection();
		if (host == null) {
			return;
		}
		List<String> smpIndices;
		List<ISystemTypeCore> debuggedCores;
		boolean smpEnabled;
		// Checked cores are gathered in the system's core order. With cores 0 to 3 and 1 and 3
		// checked, SMP_Cores becomes ["1","3"], SMP is true and coreIndex is 1. With none checked,
		// coreIndex becomes -1 and SMP false.
		if (treeControl != null) {
			smpIndices = new ArrayList<String>();
			debuggedCores = new ArrayList<ISystemTypeCore>();
			List<ISystemTypeCore> cores = system.getCoreTypes();
			for (int i = 0, n = cores.size(); i < n; i++) {
				ISystemTypeCore core = cores.get(i);
				Boolean value = (Boolean)coreColumn.getValue(core);
				if (value != null && value) {
					smpIndices.add(String.valueOf(i));
					debuggedCores.add(core);
				}
			}
			smpEnabled = coreColumn != null && debuggedCores.size() > 1;
			coreIndex = smpIndices.size() > 0 ? Integer.parseInt(smpIndices.get(0)) : -1;
		} else {
			smpIndices = Collections.emptyList();
			debuggedCores = system != null ? system.getCoreTypes() : Collections.<ISystemTypeCore>emptyList();
			smpEnabled = false;
			coreIndex = 0;
		}
		config.setAttribute(BaseInitializationData.SMP, smpEnabled);
		config.setAttribute(BaseInitializationData.SMP_Cores, smpIndices);
		config.setAttribute(BaseInitializationData.Core_Index, coreIndex.intValue());
		// The homogeneous multicore flag comes from the debugger of the first debugged core, and
		// is false if that debugger cannot be found.
		if (debuggedCores.size() > 0) {
			Debugger debugger;
			boolean supportsHomogeneousMulticore;
			try {
				debugger = Debugger.getDebugger(debuggedCores.get(0).getDebuggerId());
				supportsHomogeneousMulticore = debugger.supportsHomogeneousMulticore();
			} catch (CoreException e) {
				CWExceptionLogger.log(e);
				supportsHomogeneousMulticore = false;
			}
			config.setAttribute(BaseInitializationData.Homogeneous_Multicore, supportsHomogeneousMulticore);
		}

		// Skip-init is saved only when the checkbox exists, so unsupported systems keep whatever
		// value the configuration already has.
		if (attachTab && skipInitButton != null) {
			config.setAttribute(BaseInitializationData.Skip_System_Initialization, skipInitButton.getSelection());
		}

		try {
			// The host writes its own attributes after the tab's, so they win on any attribute
			// both set.
			host.performApply(config);
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
		}
		
		// IMPORTANT: check if there are any validation errors after set the new project name.
		LaunchConfigValidatorForProjectSetting.getDefault().guiProjNameChanged(config, fProjText.getText());
	}

	/*
	 * @see ILaunchConfigurationTab#setDefaults(ILaunchConfigurationWorkingCopy)
	 */
	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy config) {

		super.setDefaults(config);

		// Only tabs that both need an executable and attach get the build-before-launch default of
		// 0.
		if (requiresExeFile && attachTab) {
			/*
			 * Default 'Build (if required) before Launching' to NONE.
			 */
			config.setAttribute("org.eclipse.cdt.launch.ATTR_BUILD_BEFORE_LAUNCH_ATTR", 0); //$NON-NLS-1$
		}
	}

	/*
	 * @see ILaunchConfigurationTab#isValid(ILaunchConfiguration)
	 */
	@Override
	public boolean isValid(ILaunchConfiguration config) {
		// Messages are cleared first so a passing check never shows an earlier error. Each check
		// below sets one message and returns at the first failure.
		setErrorMessage(null);
		setMessage(null);

		/*
		 * Do not permit launching configurations that still need RSE migration.
		 */
		try {
			if (MulticoreManager.needsRseMigration(config)) {
				setErrorMessage(DebuggerUIMessages.LaunchConfiguration_MainTab_rseMigrationNeeded);
				return false;
			}
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
		}

		String name = fProjText.getText().trim();
		if (name.length() == 0) {
			setErrorMessage(CdtLaunchInternals.getString("CMainTab.Project_not_specified")); //$NON-NLS-1$
			return false;
		}
		if (!ResourcesPlugin.getWorkspace().getRoot().getProject(name).exists()) {
			setErrorMessage(CdtLaunchInternals.getString("Launch.common.Project_does_not_exist")); //$NON-NLS-1$
			return false;
		}
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		if (!project.isOpen()) {
			setErrorMessage(CdtLaunchInternals.getString("CMainTab.Project_must_be_opened")); //$NON-NLS-1$
			return false;
		}
		// The program is checked only when the application field exists, that is when
		// requiresExeFile was set.
		if (fProgText != null) {
			name = fProgText.getText().trim();
			if (name.length() == 0) {
				setErrorMessage(CdtLaunchInternals.getString("CMainTab.Program_not_specified")); //$NON-NLS-1$
				return false;
			}
			try {
				final IPath exePath = CDebugUtils.getProgramAbsolutePath(name, project, getSelectedConfig(project));
				boolean isBinary = false;
				LaunchCachedInformation launchCachedInformation = LaunchCachedInformation.getInstance();
				// The result of isBinary is cached per absolute path under "isBinary", so later
				// validations of the same path skip the check. The cache is cleared in dispose.
				Object value = launchCachedInformation.getCachedInformation(exePath, "isBinary"); //$NON-NLS-1$
				if (!(value instanceof Boolean)) {
					isBinary = isBinary(project, exePath);
					launchCachedInformation.setCachedInformation(exePath, "isBinary", isBinary); //$NON-NLS-1$
				} else {
					isBinary = ((Boolean) value).booleanValue();
				}
				if (!isBinary) {
					setErrorMessage(CdtLaunchInternals.getString("CMainTab.Program_is_not_a_recongnized_executable")); //$NON-NLS-1$
					return false;
				}
			} catch (CoreException e) {
				setErrorMessage(e.getLocalizedMessage());
				return false;
			} catch (IllegalArgumentException e) {
				setErrorMessage(e.getLocalizedMessage());
				return false;
			}
		}
		if (getSystemSelection() == null) {
			setErrorMessage(DebuggerUIMessages.LaunchConfiguration_MainTab_noSystemSelectedError);
			return false;
		}
		// Checked cores and their architectures are counted from the tree. Without a tree the
		// system counts as one core, which passes the checks below.
		int checkedCount = 0;
		Set<ECoreArchitecture> architectures = EnumSet.noneOf(ECoreArchitecture.class);
		if (coreColumn != null) {
			for (Object key : coreColumn.getValues().keySet()) {
				if (key instanceof ISystemTypeCore && (Boolean)coreColumn.getValues().get(key)) {
					architectures.add(((ISystemTypeCore)key).getArchitecture());
					checkedCount++;
				}
			}
		} else {
			checkedCount = 1;
		}
		if (checkedCount == 0) {
			setErrorMessage(DebuggerUIMessages.LaunchConfiguration_MainTab_noCoreSelectedError);
			return false;
		}
		// Several checked cores are allowed only when some core's debugger supports SMP.
		if (checkedCount > 1 && !supportsSmp) {
			setErrorMessage(DebuggerUIMessages.LaunchConfiguration_MainTab_multipleCoresSelectedError);
			return false;
		}
		// Even with SMP support, all checked cores must share one architecture.
		if (architectures.size() > 1) {
			setErrorMessage(DebuggerUIMessages.LaunchConfiguration_MainTab_multipleArchitecturesSelectedError);
			return false;
		}
		setErrorMessage(null);

		return true;
	}

	@Override
	public void dispose() {
		// Clears the shared isBinary cache before the base class disposes the tab.
		LaunchCachedInformation.dispose();
		super.dispose();
	}

	/*
	 * Return first debugger in selected system selection.
	 */
	public String getDebuggerId() {

		/*
		 * Preserve the old DebuggerId so that we don't fail the initial migration logic.
		 */
		try {
			// Migration candidates return their saved debugger id unchanged. This relies on config
			// being set by initializeFrom.
			if (config.isMigrationCandidate()) {
				return config.getAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", ""); //$NON-NLS-1$ //$NON-NLS-2$
			}
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
		}

		// The debugger is chosen in this order: the first checked core found in the column values,
		// the first core of the system when there is no tree, the connection type extension's
		// debugger for hosts without a system model, and finally the launch delegate's default.
		String debuggerId = "";
		CWHost rseHost = getSystemSelection();
		if (rseHost != null) {
			if (system != null) {
				if (coreColumn != null) {
					for (Object key : coreColumn.getValues().keySet()) {
						if (key instanceof ISystemTypeCore && (Boolean)coreColumn.getValues().get(key)) {
							debuggerId = ((ISystemTypeCore)key).getDebuggerId();
							break;
						}
					}
				} else {
					List<ISystemTypeCore> cores = system.getCoreTypes();
					if (cores.size() > 0) {
						debuggerId = cores.get(0).getDebuggerId();
					}
				}
			} else {
				ConnectionTypeConfigurationExtension ext = ConnectionTypeManager.findConfiguration(rseHost);
				if (ext != null) {
					debuggerId = ext.getDebuggerId();
				}
			}
		}
		if (debuggerId.length() > 0) {
			return debuggerId;
		}
		return BaseLaunchDelegate.getDefaultDebuggerId();
	}

	public void addSelectionListener(SelectionListener listener) {
		listeners.add(listener);
	}

	public void removeSelectionListener(SelectionListener listener) {
		// Removes one occurrence, so a listener added twice stays registered once.
		listeners.remove(listener);
	}

	private void handleSystemChangedEvent(final ISystemModelChangeEvent event) {
		Object source = event.getResource();
		// Only changes to CWHost resources are applied; all other model events are ignored.
		if (!(source instanceof CWHost)) {
			return;
		}
		final CWHost host = (CWHost)source;
		try {
			// The host updates a working copy of the stored configuration through LaunchUtils. A
			// failure is logged and the tab is left unchanged.
			LaunchUtils.modifyLaunchConfiguration(config, new LaunchUtils.ModificationRunnable(config, false) {
				@Override
				protected IStatus run(ILaunchConfigurationWorkingCopy wc, IProgressMonitor monitor) throws CoreException {
					host.handleSystemModelResourceChanged(event, new ILaunchConfiguration[] {wc}, monitor);
					return Status.OK_STATUS;
				}
			}, null);
			// The tab is rebuilt after the configuration change, and listeners get a synthetic
			// event carrying the host as data and the combo as widget.
			handleSystemSelected();
			for (SelectionListener listener : listeners) {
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
