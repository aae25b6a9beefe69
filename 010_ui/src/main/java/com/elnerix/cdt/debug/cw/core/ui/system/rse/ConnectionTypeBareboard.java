/*
 * Builds the settings pages of a bareboard connection in a remote-system connection form and
 * copies those settings into and out of debug launch configurations. initControls first creates
 * unbuilt PropertyControl and TreeControl objects for reset, target initialization, memory
 * configuration and I/O model properties; createControlTabs then builds the widgets. Systems with
 * more than one core get per-core tree columns, and single-core systems get plain checkboxes and
 * file fields. performApply turns host properties into launch attributes, scalar values plus
 * string lists kept in core order, and reverseApply, needsPrefsUpdate and updatePrefs read or
 * rewrite those same attributes. Nearly every method reads the shared systemType field, so one of
 * init, initForOnDemandReset, initConfig or getSystemType has to set it first.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.BareboardInitSupport;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData;
import com.elnerix.cdt.debug.cw.core.settings.ResetData;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeBareboard;
import com.elnerix.cdt.debug.cw.core.system.model.IRseSystemSettings;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeCore;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeProcessor;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;
import com.elnerix.cdt.debug.cw.core.ui.CWSwtUtils;
import com.elnerix.cdt.debug.cw.core.ui.InputFileSelectionBlock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.rse.ui.SystemConnectionForm;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * Abstract connection type for bareboard targets. Subclasses supply the connection tab through
 * createConnectionControl, and this class adds the initialization, system and I/O model tabs and
 * the launch configuration mapping. Most controls are created in initControls but only get widgets
 * when the matching create method runs.
 */
public abstract class ConnectionTypeBareboard
	extends ConnectionTypeBase
	implements IConnectionTypeBareboard
{

	//
	// System type
	//
	
	private ISystemTypeRoot systemType;

	/**
	 * The name is the first key of every customization lookup made here, together with the
	 * configuration id. systemType must already be set when this is called.
	 */
	public String getSystemTypeName()
	{
		return systemType.getName();
	}


	/**
	 * Initialization tab controls
	 */
	private PropertyControl systemReset;
	/**
	 * Created only in on-demand reset mode, as a radio button. In the normal mode it stays null,
	 * and createInitControl reaches it only inside the on-demand branch.
	 */
	private PropertyControl processorReset;
	/**
	 * Like processorReset, this is created only for the on-demand reset tab.
	 */
	private PropertyControl coreReset;
	/**
	 * Created in both modes. In the single-core layout it is a standalone control, and
	 * setEnabledReset enables or disables it to follow the system reset control.
	 */
	private PropertyControl runOutOfReset;
	/**
	 * Single-core form of the init-target option: a checkbox combined with a file field. The
	 * multicore layout uses initTargetColumn and initTargetScriptColumn instead.
	 */
	private PropertyControl initTarget;
	/**
	 * Stays null unless the multicore tree was built with init-target support. verify and the
	 * script column's callbacks depend on that null check.
	 */
	private TreeControl.ColumnControl initTargetColumn;
	/**
	 * Read by the run-out-of-reset column callbacks. They query it only when per-processor reset
	 * is supported, which is the same condition under which it is assigned.
	 */
	private TreeControl.ColumnControl executeProcessorResetColumn;
	/**
	 * Per-core reset column. It is bound to EXECUTE_RESET for each element, and performApply reads
	 * that same per-core property when it builds the per-core reset list.
	 */
	private TreeControl.ColumnControl executeCoreResetColumn;
	/**
	 * File column paired with initTargetColumn. verify reads it as a String for each core whose
	 * init checkbox is set.
	 */
	private TreeControl.ColumnControl initTargetScriptColumn;
	/**
	 * Built with systemType while initControls runs. Its viewer and columns exist only after
	 * createInitControl has taken the multicore branch.
	 */
	private TreeControl initTreeControl;

	/**
	 * System tab controls
	 */
	private PropertyControl memConfig;
	/**
	 * Null unless the multicore system tab was built with memory configuration support. verify
	 * skips the memory check while this is null.
	 */
	private TreeControl.ColumnControl memConfigColumn;
	/**
	 * File column for the memory configuration path. Its editability follows memConfigColumn.
	 */
	private TreeControl.ColumnControl memConfigFileColumn;
	/**
	 * Tree for the system tab. It gets a viewer only in createSystemControl's multicore branch.
	 */
	private TreeControl systemTreeControl;

	/**
	 * Whether this is for On-Demand Reset tab.
	 */
	private boolean onDemandReset = false;

	/**
	 * Sets up this instance for the on-demand reset tab without an RSE form. onDemandReset has to
	 * be true before initControls runs, because that flag decides whether the reset controls are
	 * radios or a single checkbox. systemType also has to be set first, because the TreeControl
	 * constructors receive it.
	 */
	public void initForOnDemandReset(ISystemTypeRoot system, ConnectionTypeConfigurationExtension config)
	{
		super.init(null, config);
		onDemandReset = true;
		systemType = system;
		initControls(null);
	}

	/**
	 * Standard constructor.
	 */
	public ConnectionTypeBareboard()
	{
	}
	
	/**
	 * Initialize the controls.
	 * 
	 * @param form The RSE form.
	 * @param config The connection type configuration.
	 */
	@Override
	protected void init(SystemConnectionForm form, ConnectionTypeConfigurationExtension config)
	{
		// The superclass keeps the form and configuration. getConfig and getForm depend on them in
		// the rest of this class.
		super.init(form, config);
	
		// Initialize system type
		RseConnectionFormBareboard ourForm = (RseConnectionFormBareboard) form;
		// Assumes the form is an RseConnectionFormBareboard. Any other form type fails this cast.
		systemType = ourForm.getCWSystemType();
		
		// Controls are created only after systemType is known, because the two trees are built
		// around it.
		initControls(ourForm);
	}

	/**
	 * Initialize the connection data.
	 * 
	 * @param host The host.
	 */
	@Override
	public void initConfig(CWHost host)
	{
		// Refreshes only the system type from the host. No controls are created on this path.
		super.initConfig(host);
		
		// Initialize system type
		systemType = host.getSystemTypeRoot();
	}
	
	/**
	 * Standard controls initialization routine.
	 * 
	 * @param form The RSE form or null.
	 */
	private void initControls(RseConnectionForm form)
	{
		// Initialization tab
		if (onDemandReset)
		{
			// The on-demand tab offers three radio choices, for system, core or processor reset.
			// They share one mode so the user picks a single reset scope.
			systemReset = new PropertyControl(form, ON_DEMAND_EXECUTE_RESET);
			systemReset.enableRadioControl(ON_DEMAND_EXECUTE_RESET);
			add(systemReset);
			coreReset = new PropertyControl(form, ON_DEMAND_EXECUTE_CORE_RESET);
			coreReset.enableRadioControl(ON_DEMAND_EXECUTE_CORE_RESET);
			add(coreReset);
			processorReset = new PropertyControl(form, ON_DEMAND_EXECUTE_PROCESSOR_RESET);
			processorReset.enableRadioControl(ON_DEMAND_EXECUTE_PROCESSOR_RESET);
			add(processorReset);
		}
		else
		{
			// In the normal connection tab, system reset is a checkbox, and the processor and core
			// controls are never created.
			systemReset = new PropertyControl(form, EXECUTE_RESET);
			systemReset.enableButtonControl(EXECUTE_RESET);
			add(systemReset);
		}
		// Run-out-of-reset and init target are created in both modes, whether or not the system
		// type supports them. createInitControl decides later whether they get widgets.
		runOutOfReset = new PropertyControl(form, RUN_OUT_OF_RESET);
		runOutOfReset.enableButtonControl(RUN_OUT_OF_RESET);
		add(runOutOfReset);
		initTarget = new PropertyControl(form, INIT_FILE_ENABLED);
		initTarget.enableButtonControl(INIT_FILE_ENABLED);
		initTarget.enableFileControl(INIT_FILE);
		add(initTarget);
		// The viewer is not built here. createInitControl calls createViewer, adds its columns and
		// then calls finishViewer.
		initTreeControl = new TreeControl(form, systemType);
		add(initTreeControl);

		// Memory configuration pairs an enable checkbox with a file path, like the init target
		// control.
		memConfig = new PropertyControl(form, MEMORY_CONFIG_FILE_ENABLED);
		memConfig.enableButtonControl(MEMORY_CONFIG_FILE_ENABLED);
		memConfig.enableFileControl(MEMORY_CONFIG_FILE);
		add(memConfig);
		systemTreeControl = new TreeControl(form, systemType);
		add(systemTreeControl);

		//
		// IO Model
		//
		if (wantsNoIOModel())
		{
			// Each I/O model control is created only when its wants predicate holds.
			// createIOModelControls tests the same predicates before it touches a control, so it
			// never reaches a null one, provided the customization answers have not changed
			// between the two calls.
			noIOModel = new PropertyControl(form, IO_MODEL_NONE);
			noIOModel.enableRadioControl(IO_MODEL_NONE);
			add(noIOModel);
		}
		if (wantsJTAGStopTransferIOModel())
		{
			ioModelJTAGStopTransfer = new PropertyControl(form, IO_MODEL_JTAG_STOP_TRANSFER);
			ioModelJTAGStopTransfer.enableRadioControl(IO_MODEL_JTAG_STOP_TRANSFER);
			add(ioModelJTAGStopTransfer);
		}
		if (wantsJTAGHSSTIOModel())
		{
			ioModelJTAGHSST = new PropertyControl(form, IO_MODEL_JTAG_HSST);
			ioModelJTAGHSST.enableRadioControl(IO_MODEL_JTAG_HSST);
			add(ioModelJTAGHSST);
		}
		if (wantsSerialIOModel())
		{
			ioModelSerial = new PropertyControl(form, IO_MODEL_SERIAL);
			ioModelSerial.enableRadioControl(IO_MODEL_SERIAL);
			add(ioModelSerial);
		}
		if (wantsNetworkIOModel())
		{
			ioModelNetwork = new PropertyControl(form, IO_MODEL_NETWORK);
			ioModelNetwork.enableRadioControl(IO_MODEL_NETWORK);
			add(ioModelNetwork);
			
			// The controller names come from the customization, with an empty list as the default.
			// wantsNetworkIOModel is true only when this list is not empty, so the combo gets at
			// least one entry.
			@SuppressWarnings("unchecked")
			List<String> ethCtrls = (List<String>) getConfig().getCustomization().getListAttribute(getSystemTypeName(), getConfig().getId(), "ethControllersConfig", Collections.emptyList());

			// Every network-detail control below is created only in this branch.
			// setEnabledNetworkIOModelRadio therefore expects the network I/O model to be
			// supported.
			ethController = new PropertyControl(form, ETH_CONTROLLER);
			ethController.enableComboControl(ETH_CONTROLLER, ethCtrls.toArray(new String[ethCtrls.size()]));
			add(ethController);

			macAddress = new PropertyControl(form, USE_MAC_ADDRESS);
			macAddress.enableButtonControl(USE_MAC_ADDRESS);
			macAddress.enableTextControl(MAC_ADDRESS);
			add(macAddress);
			
			targetIPAddress = new PropertyControl(form, TARGET_ADDRESS);
			targetIPAddress.enableTextControl(TARGET_ADDRESS);
			add(targetIPAddress);
			
			netmask = new PropertyControl(form, NET_MASK);
			netmask.enableTextControl(NET_MASK);
			add(netmask);

			gateway = new PropertyControl(form, USE_GATEWAY);
			gateway.enableButtonControl(USE_GATEWAY);
			gateway.enableTextControl(GATEWAY);
			add(gateway);
			
			dbgIPAddress = new PropertyControl(form, DEBUGGER_ADDRESS);
			dbgIPAddress.enableTextControl(DEBUGGER_ADDRESS);
			add(dbgIPAddress);
			
			portUDP = new PropertyControl(form, USE_UDP_PORT);
			portUDP.enableButtonControl(USE_UDP_PORT);
			// The port text field gets a port verifier, so its input is checked for the UDP_PORT
			// property.
			portUDP.enableTextControl(UDP_PORT, new PropertyControl.PortVerifier(UDP_PORT));
			add(portUDP);
		}
	}

	@Override
	protected RseConnectionFormBareboard getForm()
	{
		// Narrows the superclass form to the bareboard form type. createControlTabs reads the
		// system type from it.
		return (RseConnectionFormBareboard) super.getForm();
	}

	/**
	 * Control to configure core resets.
	 *
	 * @param parent The composite parent.
	 * @param style The widget style.
	 * 
	 * @return The control.
	 */
	public Control createInitControl(Composite parent, int style)
	{
	    // Three grid columns let one row hold the system, processor and core radios side by side,
	    // with spans adding up to three.
	    Composite comp = new Composite(parent, SWT.NONE);
	    comp.setLayout(new GridLayout(3, false));
	    
		// Without a system type the tab is left empty rather than failing.
		if (systemType == null)
		{
			return comp; // empty
		}
		
		// The support flags from the configuration and system type decide which controls and tree
		// columns are shown.
		BareboardInitSupport support = BareboardInitSupport.getInitSupport(getConfig(), systemType);
		
		int cores = systemType.getCoreTypes().size();
		
		if (onDemandReset)
		{
			Label label = new Label(comp, SWT.NONE);
			String s;
			// Chooses the heading for the on-demand tab. For example, 4 cores with per-core reset
			// and system reset gives the reset-with-core-reset label, 4 cores with only per-core
			// reset gives the connection-reset label, and 1 core gives the plain reset label.
			if ((cores > 1) && (support.perProcessorReset  || support.perCoreReset))
			{
				if (support.systemReset)
				{
					s = RseResources.ON_DEMAND_RESET_WITH_CORE_RESET_LABEL;
				}
				else
				{
					s = RseResources.ON_DEMAND_CONNECTION_RESET_LABEL;
				}
			}
			else
			{
				s = RseResources.ON_DEMAND_RESET_LABEL;
			}
			label.setText(s);
			// The heading spans all three grid columns, so it sits on its own row.
			RseUtils.span(label, 3);
		}

		// Zero or one core uses plain controls and no tree.
		if (cores < 2)
		{
			if (onDemandReset)
			{
				if (support.runOutOfReset)
				{
					// In on-demand single-core mode no system reset radio is created.
					// isSystemResetChecked then falls back to the support flags to decide.
					runOutOfReset.createControl(comp, SWT.NONE, 3);
				}
			}
			else
			{
				if (support.systemReset)
				{
					// Single-core label and tooltip. The multicore branch sets different texts on
					// the same control.
					systemReset.setLabel(RseResources.INITIALIZATION_TAB_RESET_LABEL);
					systemReset.setTooltip(RseResources.INITIALIZATION_TAB_RESET_TIP);
					systemReset.createControl(comp, SWT.NONE, 3);
				}
				if (support.runOutOfReset)
				{
					runOutOfReset.createControl(comp, 1, 3);
					// Attaches the listener only after runOutOfReset is built, because
					// setEnabledReset enables that control. The listener is added only when the
					// system reset checkbox was also created.
					createSystemResetListener();
				}
			}
			if (support.initTarget)
			{
				// The one-argument overload lays out the checkbox and its file field.
				initTarget.createControl(comp);
			}
		}
		else
		{
			if (onDemandReset)
			{
				// On-demand radios are shown only when there is a real choice. With system reset
				// but no per-processor or per-core reset, no radio appears.
				if (support.systemReset && (support.perProcessorReset || support.perCoreReset))
				{
					systemReset.setLabel(RseResources.ON_DEMAND_SYSTEM_RESET_LABEL);
					systemReset.setTooltip(RseResources.ON_DEMAND_SYSTEM_RESET_TIP);
					systemReset.createControl(comp, 1, 1);
					
					if (support.perProcessorReset)
					{
						processorReset.setLabel(RseResources.ON_DEMAND_PROCESSOR_RESET_LABEL);
						processorReset.setTooltip(RseResources.ON_DEMAND_PROCESSOR_RESET_TIP);
						// Spans fill the three-column row. For example, system (1) + processor (1)
						// + core (1) = 3, and without core reset it is system (1) + processor (2)
						// = 3.
						processorReset.createControl(comp, 1, support.perCoreReset ? 1 : 2);
					}
					
					if (support.perCoreReset)
					{
						coreReset.setLabel(RseResources.ON_DEMAND_CORE_RESET_LABEL);
						coreReset.setTooltip(RseResources.ON_DEMAND_CORE_RESET_TIP);
						coreReset.createControl(comp, 1, 1);
					}
				}
			}
			else
			{
				if (support.systemReset)
				{
					systemReset.setLabel(RseResources.INITIALIZATION_TAB_RESET_MULTICORE_LABEL);
					systemReset.setTooltip(RseResources.INITIALIZATION_TAB_RESET_MULTICORE_TIP);
					// Outside on-demand mode the multicore system reset is one checkbox spanning
					// the row, above the tree.
					systemReset.createControl(comp, SWT.NONE, 3);
				}
			}
			
			// The tree is shown when any per-row column would be added to it. System reset alone
			// stays a checkbox and needs no tree.
			boolean showTree = (support.perProcessorReset || support.perCoreReset ||
				support.runOutOfReset || support.initTarget);
			if (showTree)
			{
				// createViewer has to run before any addCheckboxColumn or addFileColumn call, and
				// finishViewer runs after all of them.
				initTreeControl.createViewer(comp);
				// Lets toggling the system reset checkbox refresh the tree, so cellEnabled is
				// evaluated again.
				createSystemResetListener();
			}

			if (support.perProcessorReset)
			{
				executeProcessorResetColumn = initTreeControl.addCheckboxColumn(
					RseResources.INITIALIZATION_TAB_PROCESSOR_RESET_COLUMN_LABEL,
					RseResources.INITIALIZATION_TAB_PROCESSOR_RESET_COLUMN_TIP,
					EXECUTE_PROCESSOR_RESET, new TreeControl.ICanModify()
				{
					// Processor reset is editable on every row that is not a core, so core rows
					// under a processor cannot be toggled in this column.
					public boolean canModify(Object element)
					{
						return !(element instanceof ISystemTypeCore);
					}
					
					public boolean cellEnabled(Object element)
					{
						// In on-demand mode these cells are disabled while the system reset radio
						// is selected, because the system reset already covers them.
						return !onDemandReset || !isSystemResetChecked();
					}
				});
			}

			if (support.perCoreReset)
			{
				String label, tip;
				// When there is no system reset, resetting a core is labelled as a connection
				// reset. The column still stores EXECUTE_RESET for each row.
				if (support.systemReset)
				{
					label = RseResources.INITIALIZATION_TAB_CORE_RESET_COLUMN_LABEL;
					tip = RseResources.INITIALIZATION_TAB_CORE_RESET_COLUMN_TIP;
				}
				else
				{
					label = RseResources.INITIALIZATION_TAB_CONN_RESET_COLUMN_LABEL;
					tip = RseResources.INITIALIZATION_TAB_CONN_RESET_COLUMN_TIP;
				}
				// Keeping the column in a field lets the run-out-of-reset callbacks read each
				// row's core reset value.
				executeCoreResetColumn = initTreeControl.addCheckboxColumn(
					label,
					tip,
					EXECUTE_RESET, new TreeControl.ICanModify()
				{
					// Every row may toggle core reset. Whether the cell is active depends only on
					// the on-demand mode and the system reset state.
					public boolean canModify(Object element)
					{
						return true;
					}
					
					public boolean cellEnabled(Object element)
					{
						return !onDemandReset || !isSystemResetChecked();
					}
				});
			}

			if (support.runOutOfReset)
			{
				initTreeControl.addCheckboxColumn(
					RseResources.INITIALIZATION_TAB_RUN_OUT_OF_RESET_LABEL,
					RseResources.INITIALIZATION_TAB_RUN_OUT_OF_RESET_MULTICORE_TIP,
					RUN_OUT_OF_RESET, new TreeControl.ICanModify()
				{
					public boolean canModify(Object element)
					{
						// Run out of reset is editable on a row only when some reset will happen
						// for it. That means system reset is checked, or this row's processor
						// reset or core reset cell is true.
						boolean executePerCoreReset = false;
						if (support.perCoreReset)
						{
							Object value = executeCoreResetColumn.getValue(element);
							// A missing cell value counts as false, so a row with no stored reset
							// flag cannot be edited here unless system reset is checked.
							executePerCoreReset = (value != null) ? ((Boolean) value).booleanValue() : false;
						}
						boolean executePerProcessorReset = false;
						if (support.perProcessorReset)
						{
							Object value = executeProcessorResetColumn.getValue(element);
							executePerProcessorReset = (value != null) ? ((Boolean) value).booleanValue() : false;
						}

						if (support.runOutOfReset && (isSystemResetChecked()
							|| (support.perProcessorReset && executePerProcessorReset)
							|| (support.perCoreReset && executePerCoreReset)))
						{
							return true;
						}
						return false;
					}

					public boolean cellEnabled(Object element)
					{
						// Same rule as canModify, written with Boolean.TRUE.equals so that null
						// and false both count as not set.
						if (support.runOutOfReset && (isSystemResetChecked()
							|| (support.perProcessorReset && Boolean.TRUE.equals(executeProcessorResetColumn.getValue(element)))
							|| (support.perCoreReset && Boolean.TRUE.equals(executeCoreResetColumn.getValue(element)))))
						{
							return true;
						}
						return false;
					}
					
				});
			}
			if (support.initTarget)
			{
				// Kept in a field so the script column and verify can read each row's checkbox.
				initTargetColumn = initTreeControl.addCheckboxColumn(
					RseResources.INITIALIZATION_TAB_INITIALIZE_TARGET_LABEL,
					RseResources.INITIALIZATION_TAB_INITIALIZE_TARGET_TIP,
					INIT_FILE_ENABLED, new TreeControl.ICanModify()
				{
					public boolean canModify(Object element)
					{
						return true;
					}
					
					public boolean cellEnabled(Object element)
					{
						return true;
					}
				});
				// File column for each core's init script. Its editability follows the checkbox
				// column to its left.
				initTargetScriptColumn = initTreeControl.addFileColumn(
					RseResources.INITIALIZATION_TAB_INITIALIZE_TARGET_SCRIPT_LABEL,
					RseResources.INITIALIZATION_TAB_INITIALIZE_TARGET_SCRIPT_TIP,
					null, INIT_FILE,
					RseResources.INITIALIZATION_TAB_INITIALIZE_TARGET_DIALOG_LABEL,
					new TreeControl.ICanModify()
				{
					public boolean canModify(Object element)
					{
						// The script is editable unless the checkbox is explicitly false. A null
						// checkbox value leaves it editable.
						Object value = initTargetColumn.getValue(element);
						return (value != null) ? ((Boolean) value).booleanValue() : true;
					}
					
					public boolean cellEnabled(Object element)
					{
						// Same rule for enablement: only an explicit Boolean.FALSE disables the
						// cell.
						return !Boolean.FALSE.equals(initTargetColumn.getValue(element));
					}
				});
			}
			if (showTree)
			{
				// Fills the tree from the system type root after all columns have been added. The
				// viewer has no content before this call.
				initTreeControl.finishViewer(new TreeControl.ContentProvider(),
					systemType, true);
				initTreeControl.getTree().setLayoutData(new GridData(GridData.FILL_BOTH));
				// The tree spans all three grid columns and takes the remaining space.
				RseUtils.span(initTreeControl.getTree(), 3);
				
				if (support.initTarget)
				{
					String msg;
					// The note under the tree explains how init scripts relate to resets. Its text
					// depends on the mode and on whether per-core reset exists.
					if (!onDemandReset)
					{
						if (support.perCoreReset)
						{
							msg = RseResources.INITIALIZATION_TAB_MULTICORE_PER_CORE_INIT_TARGET_NOTE;
						}
						else
						{
							msg = RseResources.INITIALIZATION_TAB_MULTICORE_SYSTEM_RESET_INIT_TARGET_NOTE;
						}
					}
					else
					{
						msg = RseResources.ON_DEMAND_TARGET_INIT_NOTE;
					}
					Composite note = CWSwtUtils.createNote(comp, msg);
					RseUtils.span(note, 3);
				}
			}
		}

		return comp;
	}

	@Override
	public IRseComponent.VerifyError verify()
	{
		// Errors found by the superclass are reported first, and the per-core checks run only when
		// those pass.
		IRseComponent.VerifyError verifyError = super.verify();
		if (verifyError != null)
			return verifyError;
		
		// Single-core layouts and trees without init or memory columns have no per-core file pairs
		// to check.
		if ((initTargetColumn == null) && (memConfigColumn == null))
			return null; // nothing to check

		// Returns the first core type, in list order, that has a checkbox set with an empty file
		// path. For example, if core 0 has init enabled and the path "", the error names core 0's
		// tree path.
		for (ISystemTypeCore core : systemType.getCoreTypes())
		{
			if (initTargetColumn != null)
			{
				Object value = initTargetColumn.getValue(core);
				// The file path counts as missing when its String value has length zero. An
				// unchecked or null checkbox skips the check.
				if ((value != null) && (Boolean) value && (((String) initTargetScriptColumn.getValue(core)).length() == 0))
				{
					return new IRseComponent.VerifyError(
						Messages.createUndefined(RseResources.INITIALIZATION_TAB_INITIALIZE_TARGET_SCRIPT_LABEL, TreeControl.getCorePath(core)), null);
				}
			}
			if (memConfigColumn != null)
			{
				Object value = memConfigColumn.getValue(core);
				// Same check for the memory configuration column on the system tab.
				if ((value != null) && (Boolean) value && (((String) memConfigFileColumn.getValue(core)).length() == 0))
				{
					return new IRseComponent.VerifyError(
						Messages.createUndefined(RseResources.SYSTEM_TAB_MEM_CONFIG_FILE_LABEL, TreeControl.getCorePath(core)), null);
				}
			}
		}
		
		// No core has an enabled option without a file.
		return null;
	}

	/**
	 * Create listener for system reset.
	 */
	void createSystemResetListener()
	{
		// only when the system reset control was created
		if (systemReset.isCreated())
		{
			// Every selection change on the system reset control updates runOutOfReset and the
			// tree's per-cell enablement.
			systemReset.addSelectionListener(new SelectionListener()
			{
				public void widgetDefaultSelected(SelectionEvent e)
				{
					// empty
				}
				
				public void widgetSelected(SelectionEvent e)
				{
					setEnabledReset();
				}
			});
		}
	}
	
	/**
	 * Check if On-Demand Reset tab must reset/init the system.
	 * 
	 * @return Returns <code>true</code> if On-Demand Reset tab will
	 * reset/init the system.
	 */
	boolean isSystemResetChecked()
	{
		// When the system reset control exists, its own checked state decides.
		if (systemReset.isCreated())
		{
			return systemReset.getChecked();
		}
		
		// When only one radio button is shown, it is always selected
		BareboardInitSupport support = BareboardInitSupport.getInitSupport(getConfig(), systemType);
		// In on-demand mode with neither per-processor nor per-core reset, no radio is created,
		// and the system reset is the only reset scope. It counts as selected.
		if (onDemandReset && !support.perProcessorReset && !support.perCoreReset)
		{
			return true;
		}
		
		// Otherwise, a system reset control that was never created means it is not checked.
		return false;
	}

	/**
	 * Check if init tab is supported.
	 * 
	 * @return <code>true</code> if init tab will be visible.
	 */
	protected boolean supportsInit()
	{
		BareboardInitSupport support = BareboardInitSupport.getInitSupport(getConfig(), systemType);
		// The init tab is shown when either system reset or target init is supported.
		// Per-processor, per-core and run-out-of-reset flags alone do not show it.
		if (!support.systemReset && !support.initTarget)
		{
			return false;
		}
		return true;
	}

	/**
	 * Check if given customization is supported.
	 * 
	 * @param key The key to lookup.
	 * 
	 * @return <code>true</code> if customization is supported, <code>false</code> otherwise.
	 */
	protected boolean customizationSupported(String key)
	{
		// Support is looked up in the connection configuration for this instance's system type, so
		// systemType needs to be set.
		return getConfig().customizationSupported(key, systemType);
	}

	/**
	 * Reset the I/O model selection to the configured default when the
	 * stored selection is not supported.
	 * 
	 * @param host The connection form.
	 */
	@Override
	public void doInitializeFields(IPropertySetContainer host)
	{
	    // Nothing is corrected when the system type supports no I/O model at all.
	    if ( wantsIoModelSupport() ) {
			boolean doInit;
			// Finds the first stored I/O model flag that is true, in a fixed order, and checks
			// whether that model is supported. If no flag is set, or the stored model is
			// unsupported, the fields are reinitialized.
			if (RsePropertyDefinition.getPropertyValue(host, IO_MODEL_NONE)) {
				doInit = !wantsNoIOModel();
			} else if (RsePropertyDefinition.getPropertyValue(host, IO_MODEL_JTAG_STOP_TRANSFER)) {
				doInit = !wantsJTAGStopTransferIOModel();
			} else if (RsePropertyDefinition.getPropertyValue(host, IO_MODEL_JTAG_HSST)) {
				doInit = !wantsJTAGHSSTIOModel();
			} else if (RsePropertyDefinition.getPropertyValue(host, IO_MODEL_SERIAL)) {
				doInit = !wantsSerialIOModel();
			} else if (RsePropertyDefinition.getPropertyValue(host, IO_MODEL_NETWORK)) {
				doInit = !wantsNetworkIOModel();
			} else {
				doInit = true;
			}
			if (doInit) {
				// All five flags are cleared first. After this block at most one of them is true.
				RsePropertyDefinition.setPropertyValue(host, IO_MODEL_NONE, false);
				RsePropertyDefinition.setPropertyValue(host, IO_MODEL_JTAG_STOP_TRANSFER, false);
				RsePropertyDefinition.setPropertyValue(host, IO_MODEL_JTAG_HSST, false);
				RsePropertyDefinition.setPropertyValue(host, IO_MODEL_SERIAL, false);
				RsePropertyDefinition.setPropertyValue(host, IO_MODEL_NETWORK, false);

				// The default model name comes from the customization, with "" when none is
				// configured. An empty value leaves all five flags false.
				String defaultIOModel = getConfig().getCustomization().getStringAttribute(getSystemTypeName(), getConfig().getId(), "defaultIOModelConfig", "");
				if (defaultIOModel.length() > 0) {
					// The default names are the same customization keys that the wants predicates
					// test. Each one selects the flag of the matching model, and a name that
					// matches none of them leaves every flag false.
					if (defaultIOModel.equals("noIOModelConfig")) {
						RsePropertyDefinition.setPropertyValue(host, IO_MODEL_NONE, true);
					} else if (defaultIOModel.equals("enableStopTransferIOModelConfig")) {
						RsePropertyDefinition.setPropertyValue(host, IO_MODEL_JTAG_STOP_TRANSFER, true);
					} else if (defaultIOModel.equals("enableHSSTIOModelConfig")) {
						RsePropertyDefinition.setPropertyValue(host, IO_MODEL_JTAG_HSST, true);
					} else if (defaultIOModel.equals("enableSerialIOModelConfig")) {
						RsePropertyDefinition.setPropertyValue(host, IO_MODEL_SERIAL, true);
					} else if (defaultIOModel.equals("enableNetworkIOModelConfig")) {
						RsePropertyDefinition.setPropertyValue(host, IO_MODEL_NETWORK, true);
					}
				}
			}
	    }

		// The superclass initializes its own fields after the I/O model selection has been
		// settled.
		super.doInitializeFields(host);
	}
	
	/**
	 * Initialize reset related GUI components.
	 */
	private void setEnabledReset()
	{
		// Run out of reset is only meaningful when a system reset happens, so its enablement
		// follows the reset checkbox.
		boolean enabled = isSystemResetChecked();

		runOutOfReset.setEnabled(enabled);
		// Refreshing the tree makes each column's cellEnabled callback run again, so per-core
		// cells follow the new system reset state.
		initTreeControl.refresh();
	}


	//
	// System support routines
	//

	private class SystemControlSupport
	{
		/**
		 * Set by getSystemControlSupport from the enableMemoryConfig customization. It is the only
		 * system-tab feature checked here.
		 */
		boolean memConfig;
		
		/**
		 * Instances are created only by getSystemControlSupport, which fills the flag.
		 */
		SystemControlSupport()
		{
		}
	}

	/**
	 * Check if system control features are supported for given system type.
	 * 
	 * @return Returns <code>true</code> if system control features are supported.
	 */
	protected boolean supportsSystemControlFeatures()
	{
		// Memory configuration is the only feature checked, so the system tab exists exactly when
		// it is supported.
		SystemControlSupport support = getSystemControlSupport();
		// are any features supported?
		return support.memConfig;
	}

	/**
	 * Get system control support.
	 * 
	 * @return Returns system control support.
	 */
	private SystemControlSupport getSystemControlSupport()
	{
		// A new snapshot is built on every call, so it reflects the customization and system type
		// as they are at that moment.
		SystemControlSupport support = new SystemControlSupport();
		support.memConfig = customizationSupported("enableMemoryConfig");
		return support;
	}

	/**
	 * Control to configure system features.
	 *
	 * @param parent The composite parent.
	 * @param style The widget style.
	 * 
	 * @return The control.
	 */
	protected Control createSystemControl(Composite parent, int style)
	{
	    Composite comp = new Composite(parent, SWT.NONE);
	    // Two grid columns suit the checkbox-plus-file layout of memConfig and the tree span
	    // below.
	    comp.setLayout(new GridLayout(2, false));
	    
		if (systemType == null)
		{
			return comp; // empty
		}

		SystemControlSupport support = getSystemControlSupport();
		int cores = systemType.getCoreTypes().size();
		// Zero or one core uses the single memConfig control. Two or more use per-core tree
		// columns.
		if (cores < 2)
		{
			if (support.memConfig)
			{
				memConfig.createControl(comp);
			}
		}
		else
		{
			// Multicore GUI

			boolean showTree = support.memConfig;
			if (showTree)
			{
				systemTreeControl.createViewer(comp);
			}

			if (support.memConfig)
			{
				// Kept in a field so verify and the file column's callbacks can read each row's
				// enable flag.
				memConfigColumn = systemTreeControl.addCheckboxColumn(
					RseResources.SYSTEM_TAB_MEM_CONFIG_LABEL,
					RseResources.SYSTEM_TAB_MEM_CONFIG_TIP,
					MEMORY_CONFIG_FILE_ENABLED, new TreeControl.ICanModify()
				{
					public boolean canModify(Object element)
					{
						return true;
					}
					
					public boolean cellEnabled(Object element)
					{
						return true;
					}
				});
				
				memConfigFileColumn = systemTreeControl.addFileColumn(
					RseResources.SYSTEM_TAB_MEM_CONFIG_FILE_LABEL,
					RseResources.SYSTEM_TAB_MEM_CONFIG_FILE_TIP,
					null, MEMORY_CONFIG_FILE,
					RseResources.SYSTEM_TAB_MEM_CONFIG_DIALOG_LABEL,
					new TreeControl.ICanModify()
				{
					public boolean canModify(Object element)
					{
						// The file is editable unless the checkbox is explicitly false. A null
						// value leaves it editable.
						Object value = memConfigColumn.getValue(element);
						return (value != null) ? ((Boolean) value).booleanValue() : true;
					}
					
					public boolean cellEnabled(Object element)
					{
						// Only Boolean.FALSE disables the file cell. null and true both leave it
						// enabled.
						return !Boolean.FALSE.equals(memConfigColumn.getValue(element));
					}
				});
				
			}
			
			if (showTree)
			{
				// Populates the tree from the system type root after both columns have been added.
				systemTreeControl.finishViewer(new TreeControl.ContentProvider(),
					systemType, true);
				systemTreeControl.getTree().setLayoutData(new GridData(GridData.FILL_BOTH));
				// The tree spans both grid columns of this composite.
				RseUtils.span(systemTreeControl.getTree(), 2);
			}
		}

		return comp;
	}


	//
	// Unicore system group
	//
	
	/**
	 * Unicore system control.
	 *
	 * @param parent The composite parent.
	 * @param style The widget style.
	 * 
	 * @return The control.
	 */
	protected Control createUnicoreSystemControl(Composite parent, int style)
	{
		// For a single-core system, initialization and system settings share one tab, each in its
		// own group. The multicore path gives each one a separate tab.
		Composite systemTabContents = new Composite(parent, style);
		systemTabContents.setLayout(new GridLayout());

		Group group;
		
		// The group is added only when supportsInit is true, which is the same test
		// createControlTabs uses for the multicore init tab.
		if (supportsInit())
		{
			group = new Group(systemTabContents, style);
			group.setLayout(new GridLayout(2, false));
			RseUtils.span(group, 1);
			group.setText(RseResources.INITIALIZATION_TAB_LABEL);
			group.setToolTipText(RseResources.INITIALIZATION_TAB_TIP);
			// createInitControl builds its own three-column composite inside this two-column
			// group, and the composite spans both group columns.
			RseUtils.span(createInitControl(group, style), 2);
		}
		
		// The memory configuration group appears only when that customization is supported.
		if (supportsSystemControlFeatures())
		{
			group = new Group(systemTabContents, style);
			group.setLayout(new GridLayout(2, false));
			RseUtils.span(group, 1);
			group.setText(RseResources.SYSTEM_TAB_LABEL);
			group.setToolTipText(RseResources.SYSTEM_TAB_TIP);
			RseUtils.span(createSystemControl(group, style), 2);
		}
		
		return systemTabContents;
	}


	//
	// Launch configuration support
	//
	
	@Override
	public void performApply(IPropertySetContainer host, ILaunchConfigurationWorkingCopy wc)
		throws CoreException
	{
		// The superclass attributes are written first, and this method adds the bareboard-specific
		// attributes after them.
		super.performApply(host, wc);

		// Make sure the system type is resolved
		getSystemType(host);
						
		// Save debuggerId and target processor string in the launch configuration.
		List<ISystemTypeCore> debuggedCores = MulticoreManager.getDebuggedCores(wc);
		// The first debugged core decides the debugger id and the target processor name. With no
		// debugged cores, both attributes are left as they are.
		if (debuggedCores.size() > 0)
		{
			ISystemTypeCore core = debuggedCores.get(0);
			wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", core.getDebuggerId());
			// Assumes a core's parent is a processor node.
			ISystemTypeProcessor processor = (ISystemTypeProcessor) core.getParent();
			DebuggerCommonData.setProcessorName(wc, processor.getTargetProcessorPrefValue());
		}
				
		BareboardInitSupport support = BareboardInitSupport.getInitSupport(getConfig(), systemType);

		// When the system type has no system reset, the property default is written instead of the
		// host's value.
		boolean executeReset = EXECUTE_RESET.getDefaultValue();
		if (support.systemReset)
		{
			executeReset = RsePropertyDefinition.getPropertyValue(host, EXECUTE_RESET);
		}
	    wc.setAttribute(ResetData.ExecuteReset, executeReset);
	    
	    // Launch list attributes hold strings, so every boolean is stored as "true" or "false".
	    // The run-out-of-reset list has one entry per core type, and the other per-core lists have
	    // one entry per debugged core.
	    List<String> roorList = new ArrayList<String>();
	    List<String> pprList = new ArrayList<String>();
		List<String> pcrList = new ArrayList<String>();
		InputFileSelectionBlock.EnabledValue initTarget = new InputFileSelectionBlock.EnabledValue();
		List<String> useInitTargetList = new ArrayList<String>();
		List<String> initTargetList = new ArrayList<String>();
		InputFileSelectionBlock.EnabledValue memConfig = new InputFileSelectionBlock.EnabledValue();
		List<String> useMemConfigList = new ArrayList<String>();
		List<String> memConfigList = new ArrayList<String>();

	    // Both flags start at EXECUTE_RESET's default and are replaced only when the matching
	    // per-scope reset is supported.
	    boolean executePerProcessorReset = EXECUTE_RESET.getDefaultValue();
    	boolean executePerCoresReset = EXECUTE_RESET.getDefaultValue();

    	List<ISystemTypeCore> cores = systemType.getCoreTypes();
	    // Any core count other than one, including zero, takes the per-core path.
	    if (cores.size() != 1)
	    {
			for (ISystemTypeCore core : cores)
			{
				// One entry per core type, in getCoreTypes order, including cores that are not
				// debugged. The cast to Object makes the String.valueOf(Object) overload apply.
				roorList.add(String.valueOf((Object) RsePropertyDefinition.getPropertyValue(host, RUN_OUT_OF_RESET, core)));
			}

	    	if (support.perProcessorReset)
	    	{
				for (ISystemTypeCore core : debuggedCores)
				{
					// The parent is cast to a processor before the null check, and the children
					// are added only when it is non-null and its processor reset flag is set.
					ISystemTypeProcessor parent = (ISystemTypeProcessor)core.getParent();
			    	// The processor's flag decides whether its cores join the reset list.
			    	boolean processorResetChecked = RsePropertyDefinition.getPropertyValue(host, EXECUTE_PROCESSOR_RESET, parent);
					if (parent != null && processorResetChecked)
					{
						for (ISystemTypeComponent child : parent.getChildren())
						{
							// Every child of a checked processor is added, whether it is debugged
							// or not. Two debugged cores with the same processor add that
							// processor's children twice, so ids can repeat.
							pprList.add(((ISystemTypeCore)child).getInstanceId());
						}
					}
				}
				// Per-processor reset counts as on when any debugged core's processor is checked.
				executePerProcessorReset = pprList.size() > 0;
	    	}
	    	// Walks the debugged cores in order, so index i of each init and memory list matches
	    	// debugged core i.
	    	for (ISystemTypeCore core : debuggedCores)
	    	{
				if(RsePropertyDefinition.getPropertyValue(host, EXECUTE_RESET, core))
				{
					pcrList.add(core.getInstanceId());
				}
				// One holder is reused for both the init and memory values. Each value is copied
				// into its list before it is overwritten.
				InputFileSelectionBlock.EnabledValue item = new InputFileSelectionBlock.EnabledValue();
				item.enabled = RsePropertyDefinition.getPropertyValue(host, INIT_FILE_ENABLED, core);
				item.text = RsePropertyDefinition.getPropertyValue(host, INIT_FILE, core);
				useInitTargetList.add(String.valueOf(item.enabled));
				initTargetList.add(item.text);

				item.enabled = RsePropertyDefinition.getPropertyValue(host, MEMORY_CONFIG_FILE_ENABLED, core);
				item.text = RsePropertyDefinition.getPropertyValue(host, MEMORY_CONFIG_FILE, core);
				useMemConfigList.add(String.valueOf(item.enabled));
				memConfigList.add(item.text);
	    	}

	    	// Per-core reset counts as on when at least one debugged core has EXECUTE_RESET set.
	    	if (support != null && support.perCoreReset)
	    	{
	    		executePerCoresReset = pcrList.size() > 0;
	    	}

	    	// The scalar init and memory attributes mirror the first debugged core. With no
	    	// debugged cores they keep the defaults of a new EnabledValue.
	    	if (debuggedCores.size() > 0)
	    	{
		    	ISystemTypeCore core = debuggedCores.get(0);
				initTarget.enabled = RsePropertyDefinition.getPropertyValue(host, INIT_FILE_ENABLED, core);
				initTarget.text = RsePropertyDefinition.getPropertyValue(host, INIT_FILE, core);
				memConfig.enabled = RsePropertyDefinition.getPropertyValue(host, MEMORY_CONFIG_FILE_ENABLED, core);
				memConfig.text = RsePropertyDefinition.getPropertyValue(host, MEMORY_CONFIG_FILE, core);
	    	}
		}
		else
		{
			// A single-core system stores properties without a core argument. Each list gets
			// exactly one entry.
			roorList.add(String.valueOf((Object) RsePropertyDefinition.getPropertyValue(host, RUN_OUT_OF_RESET)));
			initTarget.enabled = RsePropertyDefinition.getPropertyValue(host, INIT_FILE_ENABLED);
			initTarget.text = RsePropertyDefinition.getPropertyValue(host, INIT_FILE);
			useInitTargetList.add(String.valueOf(initTarget.enabled));
			initTargetList.add(initTarget.text);
			memConfig.enabled = RsePropertyDefinition.getPropertyValue(host, MEMORY_CONFIG_FILE_ENABLED);
			memConfig.text = RsePropertyDefinition.getPropertyValue(host, MEMORY_CONFIG_FILE);
			useMemConfigList.add(String.valueOf(memConfig.enabled));
			memConfigList.add(memConfig.text);
		}
	    
		// The reset flags and lists are written together, so the launch side sees a matching flag
		// and id list for each scope.
		wc.setAttribute(ResetData.ExecutePerProcessorReset, executePerProcessorReset);
	    wc.setAttribute(ResetData.PerProcessorResetList, pprList);
	    wc.setAttribute(ResetData.ExecutePerCoresReset, executePerCoresReset);
	    wc.setAttribute(ResetData.PerCoreResetList, pcrList);
	    wc.setAttribute(ResetData.RunOutOfResetList, roorList);
	    
		// Scalar and list forms of init and memory settings are both written. reverseApply prefers
		// the lists when their sizes match.
		wc.setAttribute(BaseInitializationData.Use_Target_Init, initTarget.enabled);
		wc.setAttribute(BaseInitializationData.Target_Init_File, initTarget.text);
		wc.setAttribute(BaseInitializationData.Use_Memory_Config, memConfig.enabled);
		wc.setAttribute(BaseInitializationData.Memory_Config_File, memConfig.text);
		wc.setAttribute(BaseInitializationData.Use_Target_Init_File_List, useInitTargetList);
		wc.setAttribute(BaseInitializationData.Target_Init_File_List, initTargetList);
		wc.setAttribute(BaseInitializationData.Use_Memory_Config_File_List, useMemConfigList);
		wc.setAttribute(BaseInitializationData.Memory_Config_File_List, memConfigList);

		// Names every core type in getCoreTypes order, the same order as the run-out-of-reset
		// list.
		List<String>coreNames = new ArrayList<String>();
		for (ISystemTypeCore core : cores)
		{
			coreNames.add(core.getInstanceId());
		}
		wc.setAttribute(ResetData.CoreNameList, coreNames);

		// The I/O model and network attributes are copied from the host whether or not those
		// models are supported.
		boolean disableIO = RsePropertyDefinition.getPropertyValue(host, IO_MODEL_NONE);
		wc.setAttribute(BaseInitializationData.IOModel_Disabled, disableIO);

		boolean useStopTransfer = RsePropertyDefinition.getPropertyValue(host, IO_MODEL_JTAG_STOP_TRANSFER);
		wc.setAttribute(BaseInitializationData.IOModel_StopTransfer, useStopTransfer);

		boolean useHSSTTransfer = RsePropertyDefinition.getPropertyValue(host, IO_MODEL_JTAG_HSST);
		wc.setAttribute(BaseInitializationData.IOModel_HSST, useHSSTTransfer);

		boolean useSerialTransfer = RsePropertyDefinition.getPropertyValue(host, IO_MODEL_SERIAL);
		wc.setAttribute(BaseInitializationData.IOModel_SerialTransfer, useSerialTransfer);

		boolean useNetworkTransfer = RsePropertyDefinition.getPropertyValue(host, IO_MODEL_NETWORK);
		wc.setAttribute(BaseInitializationData.IOModel_NetworkTransfer, useNetworkTransfer);
		
		String ethCtrl = RsePropertyDefinition.getPropertyValue(host, ETH_CONTROLLER);
		wc.setAttribute(BaseInitializationData.IOModel_NetworkTransfer_EthCtrl, ethCtrl);

		boolean useMacAddr = RsePropertyDefinition.getPropertyValue(host, USE_MAC_ADDRESS); 
		wc.setAttribute(BaseInitializationData.IOModel_NetworkTransfer_UseMACAddress, useMacAddr);
		
		String macAddr = RsePropertyDefinition.getPropertyValue(host, MAC_ADDRESS);
		wc.setAttribute(BaseInitializationData.IOModel_NetworkTransfer_MACAddress, macAddr);
		
		String targetAddr = RsePropertyDefinition.getPropertyValue(host, TARGET_ADDRESS); 
		wc.setAttribute(BaseInitializationData.IOModel_NetworkTransfer_TargetAddress, targetAddr);

		String netMask = RsePropertyDefinition.getPropertyValue(host, NET_MASK);
		wc.setAttribute(BaseInitializationData.IOModel_NetworkTransfer_NetMask, netMask);

		boolean useGateway = RsePropertyDefinition.getPropertyValue(host, USE_GATEWAY); 
		wc.setAttribute(BaseInitializationData.IOModel_NetworkTransfer_UseGateway, useGateway);

		String gateway = RsePropertyDefinition.getPropertyValue(host, GATEWAY);
		wc.setAttribute(BaseInitializationData.IOModel_NetworkTransfer_Gateway, gateway);

		String dbgAddr = RsePropertyDefinition.getPropertyValue(host, DEBUGGER_ADDRESS);
		wc.setAttribute(BaseInitializationData.IOModel_NetworkTransfer_DebuggerAddress, dbgAddr);

		boolean useUdpPort = RsePropertyDefinition.getPropertyValue(host, USE_UDP_PORT); 
		wc.setAttribute(BaseInitializationData.IOModel_NetworkTransfer_UseUDPPort, useUdpPort);

		String udpPort = RsePropertyDefinition.getPropertyValue(host, UDP_PORT);
		wc.setAttribute(BaseInitializationData.IOModel_NetworkTransfer_UDPPort, udpPort);
	}
	
	/**
	 * Resolves the system type from the host's system type id property only when the field is
	 * still null, and caches it. A later call returns the cached value whatever host is passed.
	 */
	protected ISystemTypeRoot getSystemType(IPropertySetContainer host) throws CoreException
	{
		if (systemType == null)
		{
			String systemId = RsePropertyDefinition.getPropertyValue(host, IRseSystemSettings.FSL_SYSTEM_TYPE_ID);
			systemType = MulticoreManager.getDefault().getSystemTypeRoot(systemId);
			if (systemType == null)
			{
				// An unknown id raises a CoreException whose message ends with that id, and the
				// field stays null.
				throw new CoreException(new Status(IStatus.ERROR, CWDebugUIPlugin.getPluginId(),
					RseResources.ConnectionTypeBareboard_UnknownSystemType + systemId));
			}
		}
		return systemType;
	}

	@Override
	public boolean canDoReverseApply(ILaunchConfiguration config, ConnectionTypeConfigurationExtension cfgext)
		throws CoreException
	{
		// Reverse apply is refused first when the superclass refuses it.
		if (!super.canDoReverseApply(config, cfgext))
			return false;
		
		// Check debugger type
		
		List<ISystemTypeCore> debuggedCores = MulticoreManager.getDebuggedCores(config, getFslSystemTypeForReverseApply(config));
		// A launch configuration with no debugged core is logged as an assertion failure and
		// cannot be reverse-applied.
		if (debuggedCores.size() == 0)
		{
			CWExceptionLogger.logAssert(false, "internal error: no core selected for debug in launch config " + config.getName());
			return false;
		}
		ISystemTypeCore core = debuggedCores.get(0);
		// Reverse apply is allowed only when the stored debugger id matches the first debugged
		// core's debugger id.
		return config.getAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", "").equals(core.getDebuggerId());
	}
	
	@Override
	public void reverseApply(ILaunchConfiguration lc, IPropertySetContainer host) throws CoreException
	{
		// The superclass restores its own properties before the bareboard values below.
		super.reverseApply(lc, host);

		List<String> roorList = new ArrayList<String>();
		InputFileSelectionBlock.EnabledValue initTarget = new InputFileSelectionBlock.EnabledValue();
		InputFileSelectionBlock.EnabledValue memConfig = new InputFileSelectionBlock.EnabledValue();
		List<String> wizardUseInitTargetList = new ArrayList<String>();
		List<String> wizardInitTargetList = new ArrayList<String>();
		List<String> wizardUseMemConfigList = new ArrayList<String>();
		List<String> wizardMemConfigList = new ArrayList<String>();
		List<String> useInitTargetList = new ArrayList<String>();
		List<String> initTargetList = new ArrayList<String>();
		List<String> useMemConfigList = new ArrayList<String>();
		List<String> memConfigList = new ArrayList<String>();

		// The system type is resolved from the host property here, not from the cached field.
		String systemId = RsePropertyDefinition.getPropertyValue(host, IRseSystemSettings.FSL_SYSTEM_TYPE_ID);
		
		ISystemTypeRoot system = MulticoreManager.getDefault().getSystemTypeRoot(systemId);
		List<ISystemTypeCore> cores = system.getCoreTypes();
		
		// The system reset flag is copied from the launch config for single-core systems, or when
		// the host's flag is currently off. A multicore host whose flag is on keeps it.
		if (cores.size() < 2 || !RsePropertyDefinition.getPropertyValue(host, EXECUTE_RESET))
		{
			boolean executeReset = lc.getAttribute(ResetData.ExecuteReset, false);
			RsePropertyDefinition.setPropertyValue(host, EXECUTE_RESET, executeReset);
		}

		// Each local list receives the list read from the launch configuration, or the given
		// default when the attribute is missing.
		roorList = lc.getAttribute(ResetData.RunOutOfResetList, ResetData.Default_RunOutOfReset);

		initTarget.enabled = lc.getAttribute(BaseInitializationData.Use_Target_Init, false);
		initTarget.text = lc.getAttribute(BaseInitializationData.Target_Init_File, "");
		memConfig.enabled = lc.getAttribute(BaseInitializationData.Use_Memory_Config, false);
		memConfig.text = lc.getAttribute(BaseInitializationData.Memory_Config_File, "");
	
		// Wizard lists are read next to the regular lists. When both wizard lists of a kind have
		// one entry per core type, they take precedence.
		wizardUseInitTargetList = lc.getAttribute(BaseInitializationData.Wizard_Use_Target_Init_File_List,
				BaseInitializationData.Default_Wizard_Use_Target_Init_File_List);
		wizardInitTargetList = lc.getAttribute(BaseInitializationData.Wizard_Target_Init_File_List,
				BaseInitializationData.Default_Wizard_Target_Init_File_List);
		wizardUseMemConfigList = lc.getAttribute(BaseInitializationData.Wizard_Use_Memory_Config_File_List,
				BaseInitializationData.Default_Wizard_Use_Memory_Config_File_List);
		wizardMemConfigList = lc.getAttribute(BaseInitializationData.Wizard_Memory_Config_File_List,
				BaseInitializationData.Default_Wizard_Memory_Config_File_List);
		useInitTargetList = lc.getAttribute(BaseInitializationData.Use_Target_Init_File_List,
				BaseInitializationData.Default_Use_Target_Init_File_List);
		initTargetList = lc.getAttribute(BaseInitializationData.Target_Init_File_List,
				BaseInitializationData.Default_Target_Init_File_List);
		useMemConfigList = lc.getAttribute(BaseInitializationData.Use_Memory_Config_File_List,
				BaseInitializationData.Default_Use_Memory_Config_File_List);
		memConfigList = lc.getAttribute(BaseInitializationData.Memory_Config_File_List,
				BaseInitializationData.Default_Memory_Config_File_List);
		
		// Defaults used when an attribute is missing. Stop transfer is the only I/O model that
		// defaults to true.
		boolean disableIO = lc.getAttribute(BaseInitializationData.IOModel_Disabled, false);
		boolean useStopTransfer = lc.getAttribute(BaseInitializationData.IOModel_StopTransfer, true);
		boolean useHSSTTransfer = lc.getAttribute(BaseInitializationData.IOModel_HSST, false);
		boolean useSerialTransfer = lc.getAttribute(BaseInitializationData.IOModel_SerialTransfer, false);
		boolean useNetworkTransfer = lc.getAttribute(BaseInitializationData.IOModel_NetworkTransfer, false);
		String ethCtrl = lc.getAttribute(BaseInitializationData.IOModel_NetworkTransfer_EthCtrl, "UEC1");
		boolean useMacAddr = lc.getAttribute(BaseInitializationData.IOModel_NetworkTransfer_UseMACAddress, false);
		String macAddr = lc.getAttribute(BaseInitializationData.IOModel_NetworkTransfer_MACAddress, "**-**-**-**-**-**");
		String targetAddr = lc.getAttribute(BaseInitializationData.IOModel_NetworkTransfer_TargetAddress, "127.0.0.1");
		String netMask = lc.getAttribute(BaseInitializationData.IOModel_NetworkTransfer_NetMask, "255.255.255.255");
		boolean useGateway = lc.getAttribute(BaseInitializationData.IOModel_NetworkTransfer_UseGateway, false);
		String gateway = lc.getAttribute(BaseInitializationData.IOModel_NetworkTransfer_Gateway, "127.0.0.1");
		String dbgAddr = lc.getAttribute(BaseInitializationData.IOModel_NetworkTransfer_DebuggerAddress, "127.0.0.1");
		boolean useUdpPort = lc.getAttribute(BaseInitializationData.IOModel_NetworkTransfer_UseUDPPort, false);
		String udpPort = lc.getAttribute(BaseInitializationData.IOModel_NetworkTransfer_UDPPort, "1234");

		if (cores.size() != 1)
		{
			boolean wizardPopulatedInitFile = false;
			boolean wizardPopulatedMemConfigFile = false;

			// Per-debugged-core lists written by performApply are matched to cores through this
			// list's order.
			List<ISystemTypeCore> debuggedCores = MulticoreManager.getDebuggedCores(lc);
			int roorListSize = roorList.size();
			int n = cores.size();
			for (int i = 0; i < n; ++i)
			{
				ISystemTypeCore core = cores.get(i);
				// A list with one entry per core type is applied by index. An empty list clears
				// run out of reset on every core. Any other size is read as one entry per debugged
				// core, for example core types c0..c3 with debugged c1 and c3 give c1 list[0] and
				// c3 list[1], and c0 and c2 are left alone.
				if (roorListSize == n)
				{
					RsePropertyDefinition.setPropertyValue(host, RUN_OUT_OF_RESET, Boolean.parseBoolean(roorList.get(i)), core);
				}
				else if (roorListSize == 0)
				{
					RsePropertyDefinition.setPropertyValue(host, RUN_OUT_OF_RESET, false, core);
				}
				else
				{
					if (debuggedCores.contains(core))
					{
						RsePropertyDefinition.setPropertyValue(host, RUN_OUT_OF_RESET,
							Boolean.parseBoolean(roorList.get(debuggedCores.indexOf(core))), core);
					}
				}
				// Wizard values apply only when both lists have exactly one entry per core type.
				// The flag then stops the per-debugged-core lists from overwriting them.
				if ((wizardUseInitTargetList.size() == n) && (wizardInitTargetList.size() == n))
				{
					RsePropertyDefinition.setPropertyValue(host, INIT_FILE_ENABLED, Boolean.valueOf(wizardUseInitTargetList.get(i)), core);
					RsePropertyDefinition.setPropertyValue(host, INIT_FILE, wizardInitTargetList.get(i), core);
					wizardPopulatedInitFile = true;
				}
				if ((wizardUseMemConfigList.size() == n) && (wizardMemConfigList.size() == n))
				{
					RsePropertyDefinition.setPropertyValue(host, MEMORY_CONFIG_FILE_ENABLED, Boolean.valueOf(wizardUseMemConfigList.get(i)), core);
					RsePropertyDefinition.setPropertyValue(host, MEMORY_CONFIG_FILE, wizardMemConfigList.get(i), core);
					wizardPopulatedMemConfigFile = true;
				}
			}

			// Second pass over debugged cores only, using listIndex so list entry i maps to
			// debugged core i.
			int debuggedCoresSize = debuggedCores.size();
			int listIndex = 0;
			for (ISystemTypeCore core : debuggedCores)
			{
				if (!wizardPopulatedInitFile)
				{
					// Lists that match the debugged core count are applied by index. Otherwise
					// only the first debugged core receives the scalar init value.
					if ((useInitTargetList.size() == debuggedCoresSize) && (initTargetList.size() == debuggedCoresSize))
					{
						RsePropertyDefinition.setPropertyValue(host, INIT_FILE_ENABLED, Boolean.valueOf(useInitTargetList.get(listIndex)), core);
						RsePropertyDefinition.setPropertyValue(host, INIT_FILE, initTargetList.get(listIndex), core);
					}
					else if (listIndex == 0) // first core gets the value
					{
						RsePropertyDefinition.setPropertyValue(host, INIT_FILE_ENABLED, initTarget.enabled, core);
						RsePropertyDefinition.setPropertyValue(host, INIT_FILE, initTarget.text, core);
					}
				}
				
				// Unlike init target, a size mismatch here copies the scalar memory configuration
				// to every debugged core.
				if (!wizardPopulatedMemConfigFile)
				{
					if ((useMemConfigList.size() == debuggedCoresSize) && (memConfigList.size() == debuggedCoresSize))
					{
						RsePropertyDefinition.setPropertyValue(host, MEMORY_CONFIG_FILE_ENABLED, Boolean.valueOf(useMemConfigList.get(listIndex)), core);
						RsePropertyDefinition.setPropertyValue(host, MEMORY_CONFIG_FILE, memConfigList.get(listIndex), core);
					}
					else // for memConfig assign the same value to all cores
					{
						RsePropertyDefinition.setPropertyValue(host, MEMORY_CONFIG_FILE_ENABLED, memConfig.enabled, core);
						RsePropertyDefinition.setPropertyValue(host, MEMORY_CONFIG_FILE, memConfig.text, core);
					}
				}
				
				// listIndex advances for every debugged core, including cores where no value was
				// written.
				++listIndex;
			}
		}
		else
		{
			// This check runs only when assertions are enabled. Without them, any other size falls
			// through to the false default below.
			assert(roorList.size() == 0 || roorList.size() == 1);
			boolean roor = (roorList.size() == 1) ? Boolean.parseBoolean(roorList.get(0)) : false;
			RsePropertyDefinition.setPropertyValue(host, RUN_OUT_OF_RESET, roor);
			// The first list entry is preferred over the scalar attribute. It is used only when
			// both lists are non-empty.
			if (useInitTargetList.size() > 0 && initTargetList.size() > 0)
			{
				RsePropertyDefinition.setPropertyValue(host, INIT_FILE_ENABLED, Boolean.valueOf(useInitTargetList.get(0)));
				RsePropertyDefinition.setPropertyValue(host, INIT_FILE, initTargetList.get(0));
			}
			else
			{
				RsePropertyDefinition.setPropertyValue(host, INIT_FILE_ENABLED, initTarget.enabled);
				RsePropertyDefinition.setPropertyValue(host, INIT_FILE, initTarget.text);
			}
			if (useMemConfigList.size() > 0 && memConfigList.size() > 0)
			{
				RsePropertyDefinition.setPropertyValue(host, MEMORY_CONFIG_FILE_ENABLED, Boolean.valueOf(useMemConfigList.get(0)));
				RsePropertyDefinition.setPropertyValue(host, MEMORY_CONFIG_FILE, memConfigList.get(0));
			}
			else
			{
				RsePropertyDefinition.setPropertyValue(host, MEMORY_CONFIG_FILE_ENABLED, memConfig.enabled);
				RsePropertyDefinition.setPropertyValue(host, MEMORY_CONFIG_FILE, memConfig.text);
			}
		}

		// I/O model and network values are restored whether or not those models are supported.
		// doInitializeFields is the step that corrects unsupported selections.
		RsePropertyDefinition.setPropertyValue(host, IO_MODEL_NONE, disableIO);
		RsePropertyDefinition.setPropertyValue(host, IO_MODEL_JTAG_STOP_TRANSFER, useStopTransfer);
		RsePropertyDefinition.setPropertyValue(host, IO_MODEL_JTAG_HSST, useHSSTTransfer);
		RsePropertyDefinition.setPropertyValue(host, IO_MODEL_SERIAL, useSerialTransfer);
		RsePropertyDefinition.setPropertyValue(host, IO_MODEL_NETWORK, useNetworkTransfer);
		RsePropertyDefinition.setPropertyValue(host, ETH_CONTROLLER, ethCtrl);
		RsePropertyDefinition.setPropertyValue(host, USE_MAC_ADDRESS, useMacAddr);
		RsePropertyDefinition.setPropertyValue(host, MAC_ADDRESS, macAddr);
		RsePropertyDefinition.setPropertyValue(host, TARGET_ADDRESS, targetAddr);
		RsePropertyDefinition.setPropertyValue(host, NET_MASK, netMask);
		RsePropertyDefinition.setPropertyValue(host, USE_GATEWAY, useGateway);
		RsePropertyDefinition.setPropertyValue(host, GATEWAY, gateway);
		RsePropertyDefinition.setPropertyValue(host, DEBUGGER_ADDRESS, dbgAddr);
		RsePropertyDefinition.setPropertyValue(host, USE_UDP_PORT, useUdpPort);
		RsePropertyDefinition.setPropertyValue(host, UDP_PORT, udpPort);
	}
	
	public String getFslSystemTypeForReverseApply(ILaunchConfiguration config) throws CoreException
	{
		// Returns the system type id stored in the launch configuration, or "" when none is
		// stored.
		return config.getAttribute(BaseInitializationData.SystemType, "");
	}

	
	//
	// GUI creation
	//
	
	/**
	 * Generate the control tab contents.
	 * This methods adds all defined tabs to the folder.
	 * Sub-classes may override to install their own tabs.
	 * 
	 * @param style The style to use. 
	 */
	@Override
	protected void createControlTabs(int style)
	{
		// The connection tab always comes first. createConnectionControl is supplied by the
		// subclass.
		TabItem tabItem = new TabItem(folder, style);
		tabItem.setText(RseResources.CONNECTION_TAB_LABEL);
		tabItem.setToolTipText(RseResources.CONNECTION_TAB_TIP);
		tabItem.setControl(createConnectionControl(folder, style));

		// The core count is taken from the form's system type, so this method needs a form, as set
		// up by init.
		boolean isMulticore = getForm().getCWSystemType().getCoreTypes().size() > 1;
		// Multicore systems get separate initialization and system tabs. Single-core systems merge
		// both into one system tab.
		if (isMulticore)
		{
			// Initialization tab
			if (supportsInit())
			{
				tabItem = new TabItem(folder, style);
				tabItem.setText(RseResources.INITIALIZATION_TAB_LABEL);
				tabItem.setToolTipText(RseResources.INITIALIZATION_TAB_TIP);
				tabItem.setControl(createInitControl(folder, style));
			}

			// List system details tab
			if (supportsSystemControlFeatures())
			{
				tabItem = new TabItem(folder, style);
				tabItem.setText(RseResources.SYSTEM_TAB_LABEL);
				tabItem.setToolTipText(RseResources.SYSTEM_TAB_TIP);
				tabItem.setControl(createSystemControl(folder, style));
			}
		}
		else
		{
			if (supportsInit() || supportsSystemControlFeatures())
			{
				tabItem = new TabItem(folder, style);
				tabItem.setText(RseResources.SYSTEM_TAB_LABEL);
				tabItem.setToolTipText(RseResources.SYSTEM_TAB_TIP);
				tabItem.setControl(createUnicoreSystemControl(folder, style));
			}
		}
		
		// The I/O model tab is added when at least one I/O model is supported.
		if (wantsIoModelSupport())
		{
			tabItem = new TabItem(folder, style);
			tabItem.setText(RseResources.IOMODEL_TAB_LABEL);
			tabItem.setToolTipText(RseResources.IOMODEL_TAB_TIP);
			tabItem.setControl(createIOModelControls(folder, style));
		}
		
		// Superclass tabs are added after the bareboard tabs.
		super.createControlTabs(style);
	}

	/**
	 * Create connection control.
	 * 
	 * @param parent The composite parent.
	 * @param style The widget style.
	 * 
	 * @return The control.
	 */
	abstract protected Control createConnectionControl(TabFolder parent, int style);
	
	//
	// I/O model
	//
	
	private PropertyControl noIOModel;
	/**
	 * Each I/O model and network control stays null unless its wants predicate held when
	 * initControls ran.
	 */
	private PropertyControl ioModelJTAGStopTransfer;
	private PropertyControl ioModelJTAGHSST;
	private PropertyControl ioModelSerial;
	private PropertyControl ioModelNetwork;
	private PropertyControl ethController;
	private PropertyControl macAddress;
	private PropertyControl targetIPAddress;
	private PropertyControl netmask;
	private PropertyControl gateway;
	private PropertyControl dbgIPAddress;
	private PropertyControl portUDP;

	/**
	 * True when any of the five I/O models is supported, and false when none is. It gates the I/O
	 * model tab and doInitializeFields.
	 */
	protected boolean wantsIoModelSupport(){
		if ( wantsNoIOModel() || wantsJTAGStopTransferIOModel() ||
				wantsJTAGHSSTIOModel() || wantsSerialIOModel() ||
				wantsNetworkIOModel() ) {
			return true;
		}
		return false;
	}
	/**
	 * Each predicate checks the customization key of one I/O model. doInitializeFields uses the
	 * same key strings as default model names.
	 */
	protected boolean wantsNoIOModel() {
		return customizationSupported("noIOModelConfig");
	}
	protected boolean wantsJTAGStopTransferIOModel() {
		return customizationSupported("enableStopTransferIOModelConfig");
	}
	protected boolean wantsJTAGHSSTIOModel() {
		return customizationSupported("enableHSSTIOModelConfig");
	}
	protected boolean wantsSerialIOModel() {
		return customizationSupported("enableSerialIOModelConfig");
	}
	protected boolean wantsNetworkIOModel() {
		// Network I/O needs both the customization flag and at least one Ethernet controller name.
		// Without controllers the combo would be empty.
		if (customizationSupported("enableNetworkIOModelConfig")) {
			@SuppressWarnings("unchecked")
			List<?> ethCtrls = getConfig().getCustomization().getListAttribute(getSystemTypeName(), 
					getConfig().getId(), "ethControllersConfig", 
					Collections.emptyList());
			return !ethCtrls.isEmpty();
		}
		return false;
	}

	protected Control createIOModelControls(Composite parent, int style) {
		// Two grid columns hold the radio buttons and the network-detail label and field pairs.
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(new GridLayout(2, false));
		IWorkbenchHelpSystem helpSystem = PlatformUI.getWorkbench().getHelpSystem();
		// Help context ids are the first core type's debugger id, a dot, and a fixed suffix. For
		// example, debugger id "abc" gives "abc.noIOModelHelpID".
		String debuggerID = systemType.getCoreTypes().get(0).getDebuggerId();
		String helpID = null;
		// These checks repeat initControls' predicates, so each control touched here was created
		// there.
		if (wantsNoIOModel()) {
			noIOModel.createControl(comp);
			helpID = debuggerID + "." + "noIOModelHelpID";
			helpSystem.setHelp(noIOModel.getButtonControl(), helpID);
		}
		if (wantsJTAGStopTransferIOModel()) {
			ioModelJTAGStopTransfer.createControl(comp);
			helpID = debuggerID + "." + "enableStopTransferIOModelHelpID";
			helpSystem.setHelp(ioModelJTAGStopTransfer.getButtonControl(), helpID);
		}
		if (wantsJTAGHSSTIOModel()) {
			ioModelJTAGHSST.createControl(comp);
			helpID = debuggerID + "." + "enableHSSTIOModelHelpID";
			helpSystem.setHelp(ioModelJTAGHSST.getButtonControl(), helpID);
		}
		if (wantsSerialIOModel()) {
			ioModelSerial.createControl(comp);
			helpID = debuggerID + "." + "enableSerialIOModelHelpID";
			helpSystem.setHelp(ioModelSerial.getButtonControl(), helpID);
		}
		if (wantsNetworkIOModel()) {
			ioModelNetwork.createControl(comp);
			helpID = debuggerID + "." + "enableNetworkIOModelHelpID";
			helpSystem.setHelp(ioModelNetwork.getButtonControl(), helpID);
			
			// Toggling the network radio enables or disables every network-detail field below.
			ioModelNetwork.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
					// empty
				}
				public void widgetSelected(SelectionEvent e) {
					setEnabledNetworkIOModelRadio(ioModelNetwork.getChecked());
				}
			});
			
			// The network-detail fields are built here, after the network radio.
			ethController.createControl(comp, 1);
			// Every network-detail widget shares the network model's help id.
			helpSystem.setHelp(ethController.getComboControl(), helpID);
			
			macAddress.createControl(comp, 1);
			helpSystem.setHelp(macAddress.getButtonControl(), helpID);
			helpSystem.setHelp(macAddress.getTextControl(), helpID);
			// Editing the MAC address triggers form verification on each change, and the gateway
			// and UDP port fields below do the same.
			macAddress.getTextControl().addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					getForm().verify(false);
				}
			});
			
			// The target address field gets a help id but no modify listener.
			targetIPAddress.createControl(comp, 1);
			helpSystem.setHelp(targetIPAddress.getTextControl(), helpID);
			
			netmask.createControl(comp, 1);
			helpSystem.setHelp(netmask.getTextControl(), helpID);
			
			gateway.createControl(comp, 1);
			helpSystem.setHelp(gateway.getButtonControl(), helpID);
			helpSystem.setHelp(gateway.getTextControl(), helpID);
			gateway.getTextControl().addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					getForm().verify(false);
				}
			});

			dbgIPAddress.createControl(comp, 1);
			helpSystem.setHelp(dbgIPAddress.getTextControl(), helpID);
			
			portUDP.createControl(comp, 1);
			helpSystem.setHelp(portUDP.getButtonControl(), helpID);
			helpSystem.setHelp(portUDP.getTextControl(), helpID);
			portUDP.getTextControl().addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					getForm().verify(false);
				}
			});
		}
		
		return comp;
	}
	
	/**
	 * Sets enabled/disabled state on the local settings composite.
	 * 
	 * @param localEnabled <code>true</code> to enabled the settings, 
	 * 		  <code>false</code> otherwise.
	 */
	protected void setEnabledNetworkIOModelRadio(boolean localEnabled) {
		// Enables or disables all seven network-detail controls together. It assumes they were
		// created, which happens only when the network I/O model is supported.
		ethController.setEnabled(localEnabled);
		macAddress.setEnabled(localEnabled);
		targetIPAddress.setEnabled(localEnabled);
		netmask.setEnabled(localEnabled);
		gateway.setEnabled(localEnabled);
		dbgIPAddress.setEnabled(localEnabled);
		portUDP.setEnabled(localEnabled);
	}
	
	//
	// Target Preferences Page
	//
	@Override
	public boolean needsPrefsUpdate(ILaunchConfiguration lc) {
		try {
			// Without a host for the configuration there is nothing to compare, so no update is
			// reported.
			CWHost host = CWHost.getHost(lc);
			if (host == null) {
				return false;
			}

			List<ISystemTypeCore> debuggedCores = MulticoreManager.getDebuggedCores(lc);

			// The new list is replaced at once by the attribute value, or by the default when the
			// attribute is missing.
			List<String> useInitTargetList = new ArrayList<String>();
			useInitTargetList = lc.getAttribute(BaseInitializationData.Use_Target_Init_File_List, BaseInitializationData.Default_Use_Target_Init_File_List);
			// Any per-core list whose length differs from the debugged core count is stale. For
			// example, 2 debugged cores and a list of 1 entry returns true.
			if (useInitTargetList.size() != debuggedCores.size()) { return true; }

			List<String> initTargetList = new ArrayList<String>();
			initTargetList = lc.getAttribute(BaseInitializationData.Target_Init_File_List, BaseInitializationData.Default_Target_Init_File_List);
			if (initTargetList.size() != debuggedCores.size()) { return true; }

			List<String> useMemConfigList = new ArrayList<String>();
			useMemConfigList = lc.getAttribute(BaseInitializationData.Use_Memory_Config_File_List, BaseInitializationData.Default_Use_Memory_Config_File_List);
			if (useMemConfigList.size() != debuggedCores.size()) { return true; }

			List<String> memConfigList = new ArrayList<String>();
			memConfigList = lc.getAttribute(BaseInitializationData.Memory_Config_File_List, BaseInitializationData.Default_Memory_Config_File_List);
			if (memConfigList.size() != debuggedCores.size()) { return true; }
		} catch (CoreException exc) {
			CWExceptionLogger.log(exc);
			return false;
		}
		return false;
	}

	@Override
	public boolean updatePrefs(ILaunchConfigurationWorkingCopy wc) {
		// Without a host no attributes are written, and false is returned.
		CWHost host = CWHost.getHost(wc);
		if (host == null) {
			return false;
		}
		
		boolean useFile = false;
		String fileName = "";
		List<String> useInitTargetList = new ArrayList<String>();
		List<String> initTargetList = new ArrayList<String>();
		List<String> useMemConfigList = new ArrayList<String>();
		List<String> memConfigList = new ArrayList<String>();

		List<ISystemTypeCore> cores = systemType.getCoreTypes();
		// Builds the four lists the same way performApply does: one entry per debugged core when
		// the core count is not one, and one entry otherwise.
		if (cores.size() != 1) {
			List<ISystemTypeCore> debuggedCores = MulticoreManager.getDebuggedCores(wc);
			for (ISystemTypeCore core : debuggedCores) {
				useFile = RsePropertyDefinition.getPropertyValue(host, INIT_FILE_ENABLED, core);
				useInitTargetList.add(String.valueOf(useFile));
				fileName = RsePropertyDefinition.getPropertyValue(host, INIT_FILE, core);
				initTargetList.add(fileName);

				useFile = RsePropertyDefinition.getPropertyValue(host, MEMORY_CONFIG_FILE_ENABLED, core);
				useMemConfigList.add(String.valueOf(useFile));
				fileName = RsePropertyDefinition.getPropertyValue(host, MEMORY_CONFIG_FILE, core);
				memConfigList.add(fileName);
			}
		} else {
			useFile = RsePropertyDefinition.getPropertyValue(host, INIT_FILE_ENABLED);
			useInitTargetList.add(String.valueOf(useFile));
			fileName = RsePropertyDefinition.getPropertyValue(host, INIT_FILE);
			initTargetList.add(fileName);

			useFile = RsePropertyDefinition.getPropertyValue(host, MEMORY_CONFIG_FILE_ENABLED);
			useMemConfigList.add(String.valueOf(useFile));
			fileName = RsePropertyDefinition.getPropertyValue(host, MEMORY_CONFIG_FILE);
			memConfigList.add(fileName);
		}
		// Only the four file lists are rewritten. Scalar and reset attributes are left as they
		// are.
		wc.setAttribute(BaseInitializationData.Use_Target_Init_File_List, useInitTargetList);
		wc.setAttribute(BaseInitializationData.Target_Init_File_List, initTargetList);
		wc.setAttribute(BaseInitializationData.Use_Memory_Config_File_List, useMemConfigList);
		wc.setAttribute(BaseInitializationData.Memory_Config_File_List, memConfigList);

		// Returns true whenever a host was found and the lists were written.
		return true;
	}	
	
	@Override
	public boolean isEquivalentForReverseApply(ILaunchConfiguration configA, ILaunchConfiguration configB)
	{
		try
		{
			// Configurations that already differ for the superclass are not equivalent, whatever
			// their system type.
			if (!super.isEquivalentForReverseApply(configA, configB))
			{
				return false;
			}
			else
			{
				// Equivalence also needs the same stored system type id string.
				if (getFslSystemTypeForReverseApply(configA).equals(getFslSystemTypeForReverseApply(configB)))
				{
					return true;
				}
				else
				{
					return false;
				}
			}
		}
		catch (CoreException e)
		{
			// A read failure is logged, and the configurations count as equivalent, so an error
			// alone never marks them different.
			CWExceptionLogger.log(e);
			return true; // take the safe way out
		}
	}

	@Override
	public boolean isEquivalentForReverseApply(CWHost hostA, ILaunchConfiguration configB)
	{
		try
		{
			// Host variant: the superclass comparison must pass before the system types are
			// compared.
			if (!super.isEquivalentForReverseApply(hostA, configB))
			{
				return false;
			}
			else
			{
				// getSystemType may resolve and cache the host's system type into this instance's
				// field as a side effect. An unknown id throws and is handled below.
				if (getSystemType(hostA).getId().equals(getFslSystemTypeForReverseApply(configB)))
				{
					return true;
				}
				else
				{
					return false;
				}
			}
		}
		catch (CoreException e)
		{
			// As in the configuration variant, an error is logged and the pair counts as
			// equivalent.
			CWExceptionLogger.log(e);
			return true; // take the safe way out
		}
	}
}
