/*
 * Provides an abstract RSE connection type for a TRK muxer: it defines the muxer property set,
 * builds the settings tab, and copies settings between the RSE host and a launch configuration.
 * The constructor puts the controls into controlContainer, and a subclass supplies the physical
 * connection control. createControl lays the controls out with a per-core tree of channel and port
 * columns, and initializeFields seeds the channels from the hypervisor description. performApply
 * writes host properties as launch attributes, including three index-aligned lists of core
 * instance id, channel and port. reverseApply, getLaunchConfigValue and getChannelAndPort read
 * them back. createControl must run before initializeFields and dispose, which use the widgets it
 * creates.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.hypervisor.Hypervisor;
import com.elnerix.cdt.debug.cw.core.hypervisor.Partition;
import com.elnerix.cdt.debug.cw.core.hypervisor.Stub;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.settings.CWTRKMuxerConnectionData;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.CWHostBareboard;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeCore;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRootImportedSystem;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;
import com.elnerix.swt.CWSwtUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.rse.ui.SystemConnectionForm;
import org.eclipse.rse.ui.validators.ValidatorPortInput;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

/**
 * Subclasses decide the physical link to the muxer only through createConnectionSettings;
 * everything else about the tab and the launch attributes is fixed here.
 */
public abstract class ConnectionTypeTrkMuxer extends ConnectionTypeBareboard
{

	// Properties
	public static final String PROPERTY_SET_NAME_MUXER = "cw.dbg.ct.muxer"; //$NON-NLS-1$
	/**
	 * The two radio properties default to the existing-host choice being on and the launch choice
	 * being off. Only the launch flag is written to the launch configuration; on the way back the
	 * existing-host flag is derived as its negation.
	 */
	public static final RsePropertyDefinition<Boolean> EXISTING_HOST_MUXER_ENABLED = new RsePropertyDefinition<Boolean>( // radio
		RseResources.MUXER_USE_EXISTING_HOST_LABEL, RseResources.MUXER_USE_EXISTING_HOST_TIP, PROPERTY_SET_NAME_MUXER,
		"existingHostMuxerEnabled", Boolean.valueOf(true)); //$NON-NLS-1$
	public static final RsePropertyDefinition<String> EXISTING_HOST_MUXER_HOSTNAME = new RsePropertyDefinition<String>( // field
		RseResources.MUXER_EXISTING_HOSTNAME_LABEL, RseResources.MUXER_EXISTING_HOSTNAME_TIP,
		PROPERTY_SET_NAME_MUXER, "existingHostMuxerHostname", ""); //$NON-NLS-1$ //$NON-NLS-2$
	public static final RsePropertyDefinition<Boolean> LAUNCH_HOST_MUXER_ENABLED = new RsePropertyDefinition<Boolean>( // radio
		RseResources.MUXER_LAUNCH_HOST_MUXER_LABEL, RseResources.MUXER_LAUNCH_HOST_MUXER_TIP,
		PROPERTY_SET_NAME_MUXER, "launchHostMuxerEnabled", Boolean.valueOf(false)); //$NON-NLS-1$
	public static final RsePropertyDefinition<Boolean> LAUNCH_HOST_MUXER_EXE_ENABLED = new RsePropertyDefinition<Boolean>( // check
		RseResources.MUXER_LAUNCH_EXECUTABLE_LABEL, RseResources.MUXER_LAUNCH_EXECUTABLE_TIP,
		PROPERTY_SET_NAME_MUXER, "launchHostMuxerExeEnabled", Boolean.valueOf(false)); //$NON-NLS-1$
	public static final RsePropertyDefinition<String> LAUNCH_HOST_MUXER_EXE = new RsePropertyDefinition<String>( // field
		RseResources.MUXER_LAUNCH_EXECUTABLE_LABEL, RseResources.MUXER_LAUNCH_EXECUTABLE_TIP,
		PROPERTY_SET_NAME_MUXER, "launchHostMuxerExe", ""); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Its default "None" is the value replace accepts without comparing against the connection
	 * name passed to the constructor.
	 */
	public static final RsePropertyDefinition<String> LAUNCH_HOST_MUXER_TARGET_MUXER_TYPE = new RsePropertyDefinition<String>(
		RseResources.MUXER_TARGET_MUXER_LABEL, RseResources.MUXER_TARGET_MUXER_TIP, PROPERTY_SET_NAME_MUXER,
		"launchHostMuxerTargetMuxerType", "None"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The default is chosen once, when the class loads, from the running OS: "COM1" on Windows and
	 * "/dev/ttyS0" elsewhere.
	 */
	public static final RsePropertyDefinition<String> LAUNCH_HOST_MUXER_SERIAL_PORT = new RsePropertyDefinition<String>(
		RseResources.DEBUGAGENT_SERIAL_PORT_LABEL, RseResources.DEBUGAGENT_SERIAL_PORT_TOOLTIP, PROPERTY_SET_NAME_MUXER,
		"Port", Platform.getOS().equals(Platform.OS_WIN32) ? "COM1" : "/dev/ttyS0"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final RsePropertyDefinition<String> LAUNCH_HOST_MUXER_SERIAL_PARITY = new RsePropertyDefinition<String>(
		RseResources.DEBUGAGENT_SERIAL_PARITY_LABEL, RseResources.DEBUGAGENT_SERIAL_PARITY_TOOLTIP,
		PROPERTY_SET_NAME_MUXER, "Parity", "None"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final RsePropertyDefinition<String> LAUNCH_HOST_MUXER_SERIAL_RATE = new RsePropertyDefinition<String>(
		RseResources.DEBUGAGENT_SERIAL_RATE_LABEL, RseResources.DEBUGAGENT_SERIAL_RATE_TOOLTIP, PROPERTY_SET_NAME_MUXER,
		"Rate", "115200"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final RsePropertyDefinition<String> LAUNCH_HOST_MUXER_SERIAL_STOP_BITS = new RsePropertyDefinition<String>(
		RseResources.DEBUGAGENT_SERIAL_STOPBITS_LABEL, RseResources.DEBUGAGENT_SERIAL_STOPBITS_TOOLTIP,
		PROPERTY_SET_NAME_MUXER, "Stop Bits", "1"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final RsePropertyDefinition<String> LAUNCH_HOST_MUXER_SERIAL_DATA_BITS = new RsePropertyDefinition<String>(
		RseResources.DEBUGAGENT_SERIAL_DATABITS_LABEL, RseResources.DEBUGAGENT_SERIAL_DATABITS_TOOLTIP,
		PROPERTY_SET_NAME_MUXER, "Data Bits", "8"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final RsePropertyDefinition<String> LAUNCH_HOST_MUXER_SERIAL_FLOW_CONTROL = new RsePropertyDefinition<String>(
		RseResources.DEBUGAGENT_SERIAL_FLOW_CONTROL_LABEL, RseResources.DEBUGAGENT_SERIAL_FLOW_CONTROL_TOOLTIP,
		PROPERTY_SET_NAME_MUXER, "Flow Control", "None"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final RsePropertyDefinition<String> LAUNCH_HOST_MUXER_HOSTNAME = new RsePropertyDefinition<String>(
		RseResources.MUXER_TARGET_MUXER_HOSTNAME_LABEL, RseResources.MUXER_TARGET_MUXER_HOSTNAME_TIP,
		PROPERTY_SET_NAME_MUXER, "launchHostMuxerHostname", ""); //$NON-NLS-1$ //$NON-NLS-2$
	public static final RsePropertyDefinition<String> LAUNCH_HOST_MUXER_PORT = new RsePropertyDefinition<String>(
		RseResources.DEBUGAGENT_PORT_LABEL, RseResources.DEBUGAGENT_PORT_TOOLTIP, PROPERTY_SET_NAME_MUXER,
		"launchHostMuxerPort", ""); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Stored per core for the tree's port column and also once without a core, where it holds the
	 * base port read from the BasePort launch attribute.
	 */
	public static final RsePropertyDefinition<String> MUXER_PORT = new RsePropertyDefinition<String>(
		RseResources.CONNECTION_TAB_MUXER_PORT_HEADER_LABEL, RseResources.CONNECTION_TAB_MUXER_PORT_HEADER_TIP,
		PROPERTY_SET_NAME_MUXER, "MuxerPorts", ""); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Stored per core only; performApply writes it into the MuxerChannels list at the same index
	 * as the core's instance id.
	 */
	public static final RsePropertyDefinition<String> MUXER_CHANNEL = new RsePropertyDefinition<String>(
		RseResources.CONNECTION_TAB_CHANNEL_HEADER_LABEL, RseResources.CONNECTION_TAB_CHANNEL_HEADER_TIP,
		PROPERTY_SET_NAME_MUXER, "MuxerChannels", ""); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Compared against the target muxer type property in replace.
	 */
	private String oldConnectionName;

	/**
	 * Every control built in the constructor is added here, and the init, apply, reverse-apply,
	 * verify, finish and listener methods forward to it.
	 */
	private ControlContainer controlContainer;
	private TreeControl treeControl;
	private PropertyControl existingHostRadioButton;
	private PropertyControl existingHostName;
	private PropertyControl launchHostMuxerRadioButton;
	private PropertyControl launchExecutable;
	/**
	 * Built by the subclass and also called directly from init, performApply and reverseApply.
	 */
	private PhysicalConnectionControl launchConnectionSettings;

	/**
	 * Root of the tab; dispose releases it, so it must exist before dispose runs.
	 */
	private Composite connectionTabContents;
	/**
	 * Both columns stay null until createControl runs with a non-null system type.
	 * initializeFields and the sequence button read them without a check.
	 */
	private TreeControl.ColumnControl channelControl;
	private TreeControl.ColumnControl portControl;

	/**
	 * The defaults matter: a core missing from the stored list keeps the empty channel, and
	 * reverseApply uses that empty channel to leave the core's host properties alone.
	 */
	private static class ChannelPort
	{
		String channel = ""; //$NON-NLS-1$
		String port = null;
	}

	/**
	 * The launch configuration's muxer lists, read again by each getChannelAndPort call.
	 */
	private List<String> coreNames;
	private List<String> channels;
	private List<String> ports;

	/**
	 * The controls are added in the order they appear on the tab. Widgets are not created yet,
	 * only the property bindings; createControl makes the SWT controls later.
	 */
	protected ConnectionTypeTrkMuxer(String label, String tooltipText, String oldConnectionName)
	{
		this.oldConnectionName = oldConnectionName;

		controlContainer = new ControlContainer(label, tooltipText, getParentForm());

		treeControl = new TreeControl();
		controlContainer.add(treeControl);

		existingHostRadioButton = new PropertyControl(EXISTING_HOST_MUXER_ENABLED, getParentForm());
		existingHostRadioButton.enableRadioControl(EXISTING_HOST_MUXER_ENABLED);
		controlContainer.add(existingHostRadioButton);

		existingHostName = new PropertyControl(EXISTING_HOST_MUXER_HOSTNAME, getParentForm());
		existingHostName.enableTextControl(EXISTING_HOST_MUXER_HOSTNAME);
		existingHostName.setIndent(1);
		controlContainer.add(existingHostName);

		launchHostMuxerRadioButton = new PropertyControl(LAUNCH_HOST_MUXER_ENABLED, getParentForm());
		launchHostMuxerRadioButton.enableRadioControl(LAUNCH_HOST_MUXER_ENABLED);
		controlContainer.add(launchHostMuxerRadioButton);

		launchExecutable = new PropertyControl(LAUNCH_HOST_MUXER_EXE_ENABLED, getParentForm());
		launchExecutable.enableButtonControl(LAUNCH_HOST_MUXER_EXE_ENABLED);
		launchExecutable.enableFileControl(LAUNCH_HOST_MUXER_EXE);
		launchExecutable.setIndent(1);
		controlContainer.add(launchExecutable);

		launchConnectionSettings = createConnectionSettings();
		controlContainer.add(launchConnectionSettings);

	}

	/**
	 * The connection settings control needs the form and configuration as well, which the
	 * constructor did not have.
	 */
	@Override
	public void init(SystemConnectionForm form, ConnectionTypeConfigurationExtension config)
	{
		super.init(form, config);

		launchConnectionSettings.init(form, config, true);
	}

	protected abstract PhysicalConnectionControl createConnectionSettings();

	/**
	 * Makes the two muxer modes mutually exclusive on screen: the host name field is live only for
	 * an existing muxer, while the executable and the connection fields are live only when the
	 * muxer is launched.
	 */
	private void setEnabledExistingHostMuxerRadio(boolean existingMuxerEnabled)
	{
		existingHostName.setEnabled(existingMuxerEnabled);
		launchExecutable.setEnabled(!existingMuxerEnabled);
		launchConnectionSettings.setEnabled(!existingMuxerEnabled);
	}

	/**
	 * Creates the controls in the parent's two-column grid in visual order. Only the existing-host
	 * radio has a listener, and its checked state alone decides which fields are enabled.
	 */
	private void createMuxerSettings(Composite parent, int style)
	{
		existingHostRadioButton.createControl(parent);
		existingHostRadioButton.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
			}

			public void widgetSelected(SelectionEvent e)
			{
				setEnabledExistingHostMuxerRadio(existingHostRadioButton.getChecked());
			}

		});
		existingHostName.createControl(parent);
		launchHostMuxerRadioButton.createControl(parent);
		launchExecutable.createControl(parent);
		// Launched connection fields.
		Control e = launchConnectionSettings.createUnicoreConnectionControl(parent, style);
		// The physical connection control spans both grid columns and is indented one level, so it
		// sits under the launch radio like the executable field.
		RseUtils.span(e, 2);
		RseUtils.indent(e, 1);

	}

	/**
	 * Builds the process group and the ports group. The tree gets its system type before any
	 * viewer exists.
	 */
	@Override
	public final Control createControl(Composite parent, int style)
	{
		treeControl.setSystemType(getForm().getCWSystemType());

		connectionTabContents = new Composite(parent, style);
		connectionTabContents.setLayout(new GridLayout());

		Group group = new Group(connectionTabContents, style);
		group.setText(RseResources.TRK_MUXER_PROCESS_GROUP);
		group.setLayout(new GridLayout(2, false));
		RseUtils.span(group, 1);

		createMuxerSettings(group, style);

		group = new Group(connectionTabContents, SWT.NONE);
		RseUtils.span(group, 2);
		group.setText(RseResources.TRK_MUXER_PORTS_GROUP);
		group.setLayout(new GridLayout(2, false));

		ISystemTypeRoot systemType = getForm().getCWSystemType();
		// With no system type, the method returns before the tree, its columns and the sequence
		// button are made, so channelControl and portControl stay null.
		if (systemType == null)
			return group;

		boolean supportsInitTarget = true;
		boolean showTree = true;

		if (showTree)
			treeControl.createViewer(group);
		if (supportsInitTarget)
		{
			channelControl = treeControl.addTextColumn(1, MUXER_CHANNEL, null);
			// The port column can be edited only on core rows; PortVerifier checks what is typed
			// against MUXER_PORT.
			portControl = treeControl.addTextColumn(2, MUXER_PORT, new TreeControl.CanModify()
			{
				public boolean canModify(Object element)
				{
					return element instanceof ISystemTypeCore;
				}
			}, new PropertyControl.PortVerifier(MUXER_PORT));

		}

		if (showTree)
		{
			// The tree is filled from the system type's components; the extra columns had to be
			// added before this call.
			treeControl.finishViewer(new TreeControl.ContentProvider(), systemType, true);

			treeControl.getTree().setLayoutData(new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL));

			createSequenceButton(group, systemType);
		}
		return connectionTabContents;

	}

	/**
	 * Adds a button that assigns every core a port equal to a base port plus that core's channel.
	 */
	private void createSequenceButton(Group group, ISystemTypeRoot systemType)
	{
		final Button button = new Button(group, SWT.PUSH);
		button.setText(RseResources.CONNECTION_TAB_MUXER_SEQUENCE_BUTTON_LABEL);
		button.setToolTipText(RseResources.CONNECTION_TAB_MUXER_SEQUENCE_BUTTON_TIP);
		button.setLayoutData(new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false));
		CWSwtUtils.setGridButtonSize(button);

		button.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
			}

			public void widgetSelected(SelectionEvent e)
			{
				InputDialog dialog = new InputDialog(button.getShell(),
					RseResources.CONNECTION_TAB_MUXER_SEQUENCE_DIALOG_TITLE,
					RseResources.CONNECTION_TAB_MUXER_SEQUENCE_DIALOG_MESSAGE, "", //$NON-NLS-1$
					new ValidatorPortInput());
				if (dialog.open() == InputDialog.OK)
				{
					// ValidatorPortInput has already checked the text, so it is parsed as a whole
					// number here.
					int basePort = Integer.valueOf(dialog.getValue());

					// Only core nodes get a port. For example, a base of 2000 and a core on
					// channel 3 give port 2003. Each channel cell must hold an integer string, and
					// initializeFields supplies that form.
					for (ISystemTypeComponent node : systemType)
						if (node instanceof ISystemTypeCore)
						{
							int channel = Integer.parseInt((String) channelControl.getValue(node));
							int port = basePort + channel;
							portControl.setValue(node, String.valueOf(port), false);
						}
					// Refreshing the tree shows the new port values in every row at once.
					treeControl.refresh();
				}
			}

		});
	}

	/**
	 * Loads the container's fields, then derives each core's channel from the hypervisor
	 * description. The system type must be an imported system whose description is a Hypervisor.
	 */
	@Override
	public void initializeFields(IPropertySetContainer psc)
	{
		controlContainer.initializeFields(psc);

		ISystemTypeRootImportedSystem systemType = (ISystemTypeRootImportedSystem) getForm().getCWSystemType();
		Hypervisor hv = (Hypervisor) (Object) systemType.getSystemDescription();

		// Maps a global core index to a channel. A partition's cores start after all earlier
		// partitions' vcpus, so a core's index is the running base plus its vcpu number.
		HashMap<Integer, Integer> channels = new HashMap<Integer, Integer>();
		int partitionBaseCoreIndex = 0;
		for (Partition partition : hv.partitions)
		{
			if (partition == null)
				continue;
			// A partition with no stubs adds no channels, but its vcpus still move the base index
			// on.
			if (partition.stubs != null)
			{
				for (Stub stub : partition.stubs)
				{
					if (stub == null)
						continue;
					// For each stub vcpu below the partition's cpu count, with a stub whose bc is
					// set. For example, if partition 0 has 2 vcpus and partition 1 has a stub on
					// vcpu 1 with channel 5, core index 3 gets channel 5.
					for (long vcpu : stub.vcpus)
						if (vcpu < partition.cpus.length && stub.bc != null)
						{
							int coreIndex = partitionBaseCoreIndex + (int) vcpu;
							channels.put(coreIndex, (int) stub.bc.channel);
						}
				}
			}
			// Null partitions and partitions without vcpus leave the base unchanged.
			if (partition.vcpus != null)
				partitionBaseCoreIndex += partition.vcpus.length;
		}

		for (ISystemTypeCore core : systemType.getCoreTypes())
		{
			Integer channel = channels.get(core.getIndex());
			// Cores with no stub mapping get "0", so the sequence button can still parse their
			// channel.
			channelControl.setValue(core, channel != null ? channel.toString() : "0", false); //$NON-NLS-1$
		}

		treeControl.refresh();
	}

	/**
	 * Writes the host's muxer settings into launch attributes after the superclass and the
	 * container have written theirs.
	 */
	@Override
	public void performApply(IPropertySetContainer host, ILaunchConfigurationWorkingCopy lc) throws CoreException
	{
		super.performApply(host, lc);
		controlContainer.performApply(host, lc);

		// Only the launch flag is stored; the existing-host choice is read back as its inverse.
		lc.setAttribute(CWTRKMuxerConnectionData.Launch_Muxer,
			((Boolean) RsePropertyDefinition.getPropertyValue(host, LAUNCH_HOST_MUXER_ENABLED)).booleanValue());
		lc.setAttribute(CWTRKMuxerConnectionData.Ip,
			(String) RsePropertyDefinition.getPropertyValue(host, EXISTING_HOST_MUXER_HOSTNAME));
		lc.setAttribute(CWTRKMuxerConnectionData.Specify_Muxer_Executable,
			((Boolean) RsePropertyDefinition.getPropertyValue(host, LAUNCH_HOST_MUXER_EXE_ENABLED)).booleanValue());
		lc.setAttribute(CWTRKMuxerConnectionData.Muxer_Executable,
			(String) RsePropertyDefinition.getPropertyValue(host, LAUNCH_HOST_MUXER_EXE));
		launchConnectionSettings.performApply(host, lc);

		List<String> coreNames = new ArrayList<String>();
		List<String> channels = new ArrayList<String>();
		List<String> ports = new ArrayList<String>();
		// The three lists are filled in the same loop, so index i in each refers to the same
		// debugged core. getChannelAndPort relies on this alignment.
		for (ISystemTypeCore core : MulticoreManager.getDebuggedCores(lc))
		{
			coreNames.add(core.getInstanceId());
			channels.add((String) RsePropertyDefinition.getPropertyValue(host, MUXER_CHANNEL, core));
			ports.add((String) RsePropertyDefinition.getPropertyValue(host, MUXER_PORT, core));
		}
		lc.setAttribute(CWTRKMuxerConnectionData.MuxerCores, coreNames);
		lc.setAttribute(CWTRKMuxerConnectionData.MuxerChannels, channels);
		lc.setAttribute(CWTRKMuxerConnectionData.MuxerPorts, ports);

		// The base port is the first core's port, or the property default when there are no cores.
		// For example, a first-core port of "1000" stores BasePort 1000.
		ISystemTypeRoot systemType = ((CWHostBareboard) host).getSystemTypeRoot();
		List<ISystemTypeCore> cores = systemType.getCoreTypes();
		String basePort = (String) MUXER_PORT.getDefaultValue();
		if (cores.size() > 0)
			basePort = (String) RsePropertyDefinition.getPropertyValue(host, MUXER_PORT, cores.get(0));
		try
		{
			lc.setAttribute(CWTRKMuxerConnectionData.BasePort, Integer.parseInt(basePort));
		}
		catch (NumberFormatException e)
		{
			CWExceptionLogger.log(e);
		}
	}

	/**
	 * Refuses the reverse apply when the superclass or the container refuses, or when the
	 * Simulator attribute holds any text.
	 */
	@Override
	public boolean canDoReverseApply(ILaunchConfiguration config, ConnectionTypeConfigurationExtension cfgext)
		throws CoreException
	{
		if (!super.canDoReverseApply(config, cfgext))
			return false;
		if (!controlContainer.canDoReverseApply(config, cfgext))
			return false;
		if (!"".equals(config.getAttribute(BaseInitializationData.Simulator, ""))) //$NON-NLS-1$ //$NON-NLS-2$
			return false;
		return true;
	}

	/**
	 * Copies launch attributes back into host properties in the reverse of performApply's mapping.
	 */
	@Override
	public void reverseApply(ILaunchConfiguration lc, IPropertySetContainer host) throws CoreException
	{
		super.reverseApply(lc, host);
		controlContainer.reverseApply(lc, host);

		RsePropertyDefinition.setPropertyValue(host, EXISTING_HOST_MUXER_ENABLED, getExistingMuxerEnabled(lc));
		RsePropertyDefinition.setPropertyValue(host, EXISTING_HOST_MUXER_HOSTNAME, getHostname(lc));
		RsePropertyDefinition.setPropertyValue(host, LAUNCH_HOST_MUXER_ENABLED, getLaunchMuxerEnabled(lc));
		RsePropertyDefinition.setPropertyValue(host, LAUNCH_HOST_MUXER_EXE_ENABLED, getExeEnabled(lc));
		RsePropertyDefinition.setPropertyValue(host, LAUNCH_HOST_MUXER_EXE, getExe(lc));
		launchConnectionSettings.reverseApply(lc, host);

		ISystemTypeRoot system = ((CWHostBareboard) host).getSystemTypeRoot();
		List<ISystemTypeCore> cores = system.getCoreTypes();
		for (ISystemTypeCore core : cores)
		{
			// A core whose instance id is not in the stored list comes back with an empty channel,
			// so its channel and port properties keep their current values.
			ChannelPort channelPort = getChannelAndPort(lc, core);
			if (channelPort.channel.length() > 0)
			{
				RsePropertyDefinition.setPropertyValue(host, MUXER_CHANNEL, channelPort.channel, core);
				RsePropertyDefinition.setPropertyValue(host, MUXER_PORT, channelPort.port, core);
			}
		}
		// The host-level port, with no core, takes the stored base port, or the property default
		// if BasePort is absent.
		RsePropertyDefinition.setPropertyValue(host, MUXER_PORT, getPort(lc));

	}

	/**
	 * Copies the same muxer properties from a template host: the top-level ones, then the channel
	 * and port of each of this host's cores, then the host-level port.
	 */
	@Override
	public void updateFromTemplate(IPropertySetContainer hostPsc, IPropertySetContainer templatePsc)
	{
		super.updateFromTemplate(hostPsc, templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, EXISTING_HOST_MUXER_ENABLED, templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, EXISTING_HOST_MUXER_HOSTNAME, templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, LAUNCH_HOST_MUXER_ENABLED, templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, LAUNCH_HOST_MUXER_EXE_ENABLED, templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, LAUNCH_HOST_MUXER_EXE, templatePsc);

		ISystemTypeRoot system = ((CWHostBareboard) hostPsc).getSystemTypeRoot();
		List<ISystemTypeCore> cores = system.getCoreTypes();
		for (ISystemTypeCore core : cores)
		{
			RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, MUXER_CHANNEL, templatePsc, core);
			RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, MUXER_PORT, templatePsc, core);
		}
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, MUXER_PORT, templatePsc);
	}

	/**
	 * Answers a property query from the launch configuration without touching the host.
	 * Definitions are matched by identity with the constants above, and any other definition goes
	 * to the superclass.
	 */
	@Override
	public <T> T getLaunchConfigValue(ILaunchConfiguration lc, RsePropertyDefinition<T> propertyDefinition,
		ISystemTypeComponent node) throws CoreException
	{
		if (propertyDefinition == EXISTING_HOST_MUXER_ENABLED)
			return (T) getExistingMuxerEnabled(lc);
		else if (propertyDefinition == EXISTING_HOST_MUXER_HOSTNAME)
			return (T) getHostname(lc);
		else if (propertyDefinition == LAUNCH_HOST_MUXER_ENABLED)
			return (T) getLaunchMuxerEnabled(lc);
		else if (propertyDefinition == LAUNCH_HOST_MUXER_EXE_ENABLED)
			return (T) getExeEnabled(lc);
		else if (propertyDefinition == LAUNCH_HOST_MUXER_EXE)
			return (T) getExe(lc);
		else if (propertyDefinition == MUXER_CHANNEL)
		{
			// The node must be a core here; for a core not in the stored list the channel is
			// empty.
			ChannelPort channelPort = getChannelAndPort(lc, (ISystemTypeCore) node);
			return (T) channelPort.channel;
		}
		else if (propertyDefinition == MUXER_PORT)
		{
			// A null node means the host-level port, which is the stored base port; a core node
			// returns that core's own port, or null when the core is not listed.
			if (node != null)
			{
				ChannelPort channelPort = getChannelAndPort(lc, (ISystemTypeCore) node);
				return (T) channelPort.port;
			}
			else
				return (T) getPort(lc);
		}
		else
			return super.getLaunchConfigValue(lc, propertyDefinition, node);
	}

	/**
	 * Not stored separately: true exactly when Launch_Muxer is false, including when that
	 * attribute is absent.
	 */
	private Boolean getExistingMuxerEnabled(ILaunchConfiguration lc) throws CoreException
	{
		return !getLaunchMuxerEnabled(lc);
	}

	private Boolean getLaunchMuxerEnabled(ILaunchConfiguration lc) throws CoreException
	{
		return lc.getAttribute(CWTRKMuxerConnectionData.Launch_Muxer, false);
	}

	private String getHostname(ILaunchConfiguration lc) throws CoreException
	{
		return lc.getAttribute(CWTRKMuxerConnectionData.Ip, ""); //$NON-NLS-1$
	}

	private Boolean getExeEnabled(ILaunchConfiguration lc) throws CoreException
	{
		return lc.getAttribute(CWTRKMuxerConnectionData.Specify_Muxer_Executable, false);
	}

	private String getExe(ILaunchConfiguration lc) throws CoreException
	{
		return lc.getAttribute(CWTRKMuxerConnectionData.Muxer_Executable, ""); //$NON-NLS-1$
	}

	/**
	 * Returns the channel and port stored for one core. The three lists are read from the given
	 * configuration on each call. A core whose instance id is not in the core list gets an empty
	 * channel and a null port.
	 */
	private ChannelPort getChannelAndPort(ILaunchConfiguration lc, ISystemTypeCore core) throws CoreException
	{
		// The fields are cleared first, so each null check below passes and the lists are fetched
		// from lc on every call. Missing attributes fall back to the CWTRKMuxerConnectionData
		// defaults.
		ChannelPort result = new ChannelPort();
		coreNames = channels = ports = null;

		if (coreNames == null)
			coreNames = lc.getAttribute(CWTRKMuxerConnectionData.MuxerCores,
				CWTRKMuxerConnectionData.Default_MuxerCores);
		// The index found in the core list is used directly on the channel and port lists, so
		// those lists must be at least as long as the core list.
		int index = coreNames.indexOf(core.getInstanceId());
		if (index == -1)
			return result;

		if (channels == null)
			channels = lc.getAttribute(CWTRKMuxerConnectionData.MuxerChannels,
				CWTRKMuxerConnectionData.Default_MuxerChannels);
		result.channel = channels.get(index);

		if (ports == null)
			ports = lc.getAttribute(CWTRKMuxerConnectionData.MuxerPorts, CWTRKMuxerConnectionData.Default_MuxerPorts);
		result.port = ports.get(index);

		return result;
	}

	/**
	 * Reads the raw attribute map because performApply stores BasePort as an int; String.valueOf
	 * turns 1000 into "1000".
	 */
	private String getPort(ILaunchConfiguration lc) throws CoreException
	{
		Object value = lc.getAttributes().get(CWTRKMuxerConnectionData.BasePort);
		return value != null ? String.valueOf(value) : (String) MUXER_PORT.getDefaultValue();
	}

	/**
	 * Allows replacement only when the target muxer type is "None" or equals the connection name
	 * given to the constructor. Any other value raises a CoreException and the superclass replace
	 * is not reached.
	 */
	@Override
	public void replace(String ctid, IPropertySetContainer host) throws CoreException
	{
		String oldPhysicalConnection = CWHost.getProperty(host, LAUNCH_HOST_MUXER_TARGET_MUXER_TYPE);
		if (!"None".equals(oldPhysicalConnection) && !oldConnectionName.equals(oldPhysicalConnection)) //$NON-NLS-1$
			throw new CoreException(new Status(IStatus.ERROR, CWDebugUIPlugin.getPluginId(),
				"failed replacing Muxer TRK connection type")); //$NON-NLS-1$
		super.replace(ctid, host);
	}

	/**
	 * Disposing the root composite also disposes the groups, tree and button inside it.
	 */
	@Override
	public void dispose()
	{
		connectionTabContents.dispose();
	}

	/**
	 * Listener registration reaches the controls only through the container, so the tree columns
	 * and sequence button are covered only as far as the container covers them.
	 */
	@Override
	public void addModifyListener(ModifyListener listener)
	{
		controlContainer.addModifyListener(listener);
	}

	@Override
	public void addSelectionListener(SelectionListener listener)
	{
		controlContainer.addSelectionListener(listener);
	}

	/**
	 * Finish and verify results come wholly from the container's controls; nothing in this class
	 * adds its own checks.
	 */
	@Override
	public boolean performFinish(IPropertySetContainer propertySetContainer)
	{
		return controlContainer.performFinish(propertySetContainer);
	}

	@Override
	public void removeModifyListener(ModifyListener listener)
	{
		controlContainer.removeModifyListener(listener);
	}

	@Override
	public void removeSelectionListener(SelectionListener listener)
	{
		controlContainer.removeSelectionListener(listener);
	}

	@Override
	public IRseComponentGui.VerifyError verify()
	{
		return controlContainer.verify();
	}

}
