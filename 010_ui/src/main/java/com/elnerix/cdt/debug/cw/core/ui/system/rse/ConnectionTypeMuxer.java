/*
 * Edits and stores the settings for a debug connection that goes through a TRK muxer, either over
 * serial or over TCP/IP, with concrete subclasses choosing which through isSerial. init builds
 * property controls bound to the muxer property definitions, and createConnectionControl lays them
 * out along with a tree that holds a channel and a port for each core. doInitializeFields then
 * fills the channel column from the hypervisor partition description, and the sequence button can
 * derive ports from those channels. performApply copies the host properties into launch
 * configuration attributes, while canDoReverseApply and reverseApply recognise and read back
 * exactly the attributes that performApply writes.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.hypervisor.Hypervisor;
import com.elnerix.cdt.debug.cw.core.hypervisor.Partition;
import com.elnerix.cdt.debug.cw.core.hypervisor.Stub;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.settings.CWTRKMuxerConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.CWTRKMuxerSerialConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.CWTRKMuxerTcpIpConnectionData;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeMuxer;
import com.elnerix.cdt.debug.cw.core.system.model.IRseSystemSettings;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeCore;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRootImportedSystem;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;
import com.elnerix.cdt.debug.cw.core.ui.CWSwtUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.rse.ui.SystemConnectionForm;
import org.eclipse.rse.ui.validators.ValidatorPortInput;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.TabFolder;

abstract public class ConnectionTypeMuxer extends ConnectionTypeBareboard implements IConnectionTypeMuxer {

	/**
	 * Tree of system-type components whose channel and port columns are added in
	 * createConnectionControl.
	 */
	private TreeControl treeControl;
	private PropertyControl serialPort;
	private PropertyControl serialParity;
	private PropertyControl serialRate;
	private PropertyControl serialStopBits;
	private PropertyControl serialDataBits;
	private PropertyControl serialFlowControl;
	private PropertyControl tcpHostIPAddress;
	private PropertyControl tcpPort;
	protected PropertyControl existingHostRadioButton;
	private PropertyControl launchExecutable;
	private PropertyControl launchHostMuxerRadioButton;
	private PropertyControl existingHostName;
	/**
	 * Column handles that stay null until createConnectionControl has built the tree columns, so
	 * doInitializeFields and the sequence button depend on that method having run first.
	 */
	private TreeControl.ColumnControl channelControl;
	private TreeControl.ColumnControl portControl;

	@Override
	protected void init(SystemConnectionForm form, ConnectionTypeConfigurationExtension config) {
		// Each control below is created against the same form and bound to one property
		// definition; only the launch-executable control combines a checkbox with a file chooser.
		super.init(form, config);

		treeControl = new TreeControl(getForm(), getForm().getCWSystemType());
		add(treeControl);

		serialPort = new PropertyControl(form, LAUNCH_HOST_MUXER_SERIAL_PORT);
		// The combo choices come from the lists that ConnectionTypeDebugAgent also offers for its
		// serial settings.
		serialPort.enableComboControl(LAUNCH_HOST_MUXER_SERIAL_PORT, toArray(ConnectionTypeDebugAgent.serialPortTypes));
		add(serialPort);

		serialParity = new PropertyControl(form, LAUNCH_HOST_MUXER_SERIAL_PARITY);
		serialParity.enableComboControl(LAUNCH_HOST_MUXER_SERIAL_PARITY, toArray(ConnectionTypeDebugAgent.serialParityTypes));
		add(serialParity);

		serialRate = new PropertyControl(form, LAUNCH_HOST_MUXER_SERIAL_RATE);
		serialRate.enableComboControl(LAUNCH_HOST_MUXER_SERIAL_RATE, toArray(ConnectionTypeDebugAgent.serialRateTypes));
		add(serialRate);

		serialStopBits = new PropertyControl(form, LAUNCH_HOST_MUXER_SERIAL_STOP_BITS);
		serialStopBits.enableComboControl(LAUNCH_HOST_MUXER_SERIAL_STOP_BITS, toArray(ConnectionTypeDebugAgent.serialStopBitsTypes));
		add(serialStopBits);

		serialDataBits = new PropertyControl(form, LAUNCH_HOST_MUXER_SERIAL_DATA_BITS);
		serialDataBits.enableComboControl(LAUNCH_HOST_MUXER_SERIAL_DATA_BITS, toArray(ConnectionTypeDebugAgent.serialDataBitsTypes));
		add(serialDataBits);

		serialFlowControl = new PropertyControl(form, LAUNCH_HOST_MUXER_SERIAL_FLOW_CONTROL);
		serialFlowControl.enableComboControl(LAUNCH_HOST_MUXER_SERIAL_FLOW_CONTROL, toArray(ConnectionTypeDebugAgent.serialFlowControlTypes));
		add(serialFlowControl);

		tcpHostIPAddress = new PropertyControl(form, LAUNCH_HOST_MUXER_HOSTNAME);
		tcpHostIPAddress.enableTextControl(LAUNCH_HOST_MUXER_HOSTNAME);
		add(tcpHostIPAddress);

		tcpPort = new PropertyControl(form, LAUNCH_HOST_MUXER_PORT);
		// The port text is checked by a PortVerifier tied to the same port property.
		tcpPort.enableTextControl(LAUNCH_HOST_MUXER_PORT, new PropertyControl.PortVerifier(LAUNCH_HOST_MUXER_PORT));
		add(tcpPort);

		existingHostRadioButton = new PropertyControl(form, EXISTING_HOST_MUXER_ENABLED);
		existingHostRadioButton.enableRadioControl(EXISTING_HOST_MUXER_ENABLED);
		add(existingHostRadioButton);

		existingHostName = new PropertyControl(form, EXISTING_HOST_MUXER_HOSTNAME);
		existingHostName.enableTextControl(EXISTING_HOST_MUXER_HOSTNAME);
		add(existingHostName);

		launchHostMuxerRadioButton = new PropertyControl(form, LAUNCH_HOST_MUXER_ENABLED);
		launchHostMuxerRadioButton.enableRadioControl(LAUNCH_HOST_MUXER_ENABLED);
		add(launchHostMuxerRadioButton);

		launchExecutable = new PropertyControl(form, LAUNCH_HOST_MUXER_EXE_ENABLED);
		launchExecutable.enableButtonControl(LAUNCH_HOST_MUXER_EXE_ENABLED);
		launchExecutable.enableFileControl(LAUNCH_HOST_MUXER_EXE);
		add(launchExecutable);

	}

	/**
	 * Copies the list into an exactly sized array; an empty list gives an empty array.
	 */
	private String[] toArray(List<String> subject) {
		return subject.toArray(new String[subject.size()]);
	}

	/**
	 * Switches between the two muxer modes: when an existing muxer is used only its hostname field
	 * is editable, otherwise the executable, serial and TCP/IP fields are. Serial and TCP/IP
	 * controls are both toggled whichever set was actually created.
	 */
	protected void setEnabledExistingHostMuxerRadio(boolean existingMuxerEnabled) {
		existingHostName.setEnabled(existingMuxerEnabled);
		launchExecutable.setEnabled(!existingMuxerEnabled);

		serialPort.setEnabled(!existingMuxerEnabled);
		serialParity.setEnabled(!existingMuxerEnabled);
		serialRate.setEnabled(!existingMuxerEnabled);
		serialStopBits.setEnabled(!existingMuxerEnabled);
		serialDataBits.setEnabled(!existingMuxerEnabled);
		serialPort.setEnabled(!existingMuxerEnabled);
		serialFlowControl.setEnabled(!existingMuxerEnabled);

		tcpHostIPAddress.setEnabled(!existingMuxerEnabled);
		tcpPort.setEnabled(!existingMuxerEnabled);
	}

	protected void createMuxerSettings(final Composite parent, int style) {
		existingHostRadioButton.createControl(parent);
		// Re-applies the enablement each time the existing-host radio is selected, so the form
		// follows the radio choice.
		existingHostRadioButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				setEnabledExistingHostMuxerRadio(existingHostRadioButton.getChecked());
			}
		});
		existingHostName.createControl(parent, 1);

		launchHostMuxerRadioButton.createControl(parent);
		launchExecutable.createControl(parent, 1);
		// Only one transport's fields are created; the serial ones go into a four-column composite
		// spanning both columns of the parent's two-column grid, giving two label-and-combo pairs
		// per row.
		if (isSerial()) {
			Composite comp = CWSwtUtils.createTightGridComposite(parent, 4, false);
			RseUtils.span(comp, 2);
			serialPort.createControl(comp, 1);
			serialParity.createControl(comp, 1);
			serialRate.createControl(comp, 1);
			serialStopBits.createControl(comp, 1);
			serialDataBits.createControl(comp, 1);
			serialFlowControl.createControl(comp, 1);
		} else {
			tcpHostIPAddress.createControl(parent, 1);
			tcpPort.createControl(parent, 1);
		}
	}

	/**
	 * Chooses the transport for the whole class: layout, the attributes written by performApply,
	 * the reverse-apply match and the allowed replacement all branch on it.
	 */
	abstract boolean isSerial();

	@Override
	protected Control createConnectionControl(final TabFolder parent, int style) {
		Composite connectionTabContents = new Composite(parent, style);
		connectionTabContents.setLayout(new GridLayout());

		Group group = new Group(connectionTabContents, style);
		group.setText(RseResources.TRK_MUXER_PROCESS_GROUP);
		group.setLayout(new GridLayout(2, false));
		RseUtils.span(group, 1);

		// system specific contents
		createMuxerSettings(group, style);

		// ports tree
		group = new Group(connectionTabContents, SWT.NONE);
		// The ports group spans two columns.
		RseUtils.span(group, 2);
		group.setText(RseResources.TRK_MUXER_PORTS_GROUP);
		group.setLayout(new GridLayout(2, false));

		ISystemTypeRoot systemType = getForm().getCWSystemType();
		// Without a system type the tab holds only the muxer group, and neither the tree columns
		// nor the sequence button are created.
		if (systemType == null) return connectionTabContents;
		boolean supportsInitTarget = true;
		boolean showTree = supportsInitTarget;
		if (showTree) treeControl.createViewer(group);
		if (supportsInitTarget) {
			// The channel column gets no modify callback; it is filled by doInitializeFields.
			channelControl = treeControl.addTextColumn(1, MUXER_CHANNEL, null);
			portControl = treeControl.addTextColumn(2, MUXER_PORT, new TreeControl.ICanModify() {
				@Override
				public boolean canModify(Object element) {
					// Only core rows have an editable port; other tree nodes such as groups do
					// not.
					return element instanceof ISystemTypeCore;
				}
				public boolean cellEnabled(Object element) {
					return true;
				}
			}, new PropertyControl.PortVerifier(MUXER_PORT));
		}
		if (showTree) {
			// The viewer is completed only after both columns exist, then made to fill the group,
			// with the sequence button placed beside it.
			treeControl.finishViewer(new TreeControl.ContentProvider(), systemType, true);
			treeControl.getTree().setLayoutData(new GridData(GridData.FILL_BOTH));
			createSequenceButton(group, systemType);
		}

		return connectionTabContents;
	}

	/**
	 * Adds a push button that fills every core's port as a base port plus that core's channel.
	 */
	private void createSequenceButton(final Group group, final ISystemTypeRoot systemType) {
		final Button button = new Button(group, SWT.PUSH);
		button.setText(RseResources.CONNECTION_TAB_MUXER_SEQUENCE_BUTTON_LABEL);
		button.setToolTipText(RseResources.CONNECTION_TAB_MUXER_SEQUENCE_BUTTON_TIP);
		button.setLayoutData(new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false));
		CWSwtUtils.setGridButtonSize(button);
		button.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				InputDialog dialog = new InputDialog(button.getShell(), RseResources.CONNECTION_TAB_MUXER_SEQUENCE_DIALOG_TITLE,
						RseResources.CONNECTION_TAB_MUXER_SEQUENCE_DIALOG_MESSAGE, "",
						new ValidatorPortInput());
				if (dialog.open() == Window.OK) {
					// The dialog's ValidatorPortInput checks the text before OK is accepted, and
					// it is then parsed as the base port.
					int basePort = Integer.valueOf(dialog.getValue());
					for (ISystemTypeComponent node : systemType) {
						if (node instanceof ISystemTypeCore) {
							// The channel cell must hold an integer string or parseInt throws.
							// Example: base port 1000 and channel 3 give port 1003 for that core.
							int channel = Integer.parseInt((String)channelControl.getValue(node));
							int port = basePort + channel;
							portControl.setValue(node, String.valueOf(port));
						}

					}
					// Refresh so the tree shows the port values set above.
					treeControl.refresh();
				}
			}});
	}

	/**
	 * Fills each core's channel from the imported hypervisor description; this needs
	 * createConnectionControl to have created channelControl and the system type to be an imported
	 * system.
	 */
	@Override
	public void doInitializeFields(IPropertySetContainer psc) {
		super.doInitializeFields(psc);

		// set up the channels field
		ISystemTypeRootImportedSystem systemType = (ISystemTypeRootImportedSystem)getForm().getCWSystemType();
		// The double cast lets the system description be treated as a Hypervisor, and a
		// ClassCastException follows if it is something else.
		Hypervisor hv = (Hypervisor)(Object)systemType.getSystemDescription();
		HashMap<Integer, Integer> channels = new HashMap<Integer, Integer>(); // map of core to channel
		// Cores are numbered across partitions: each partition's vcpus are offset by the total
		// vcpu_size of the non-null partitions before it.
		int partitionBaseCoreIndex = 0;
		for (Partition partition : hv.partitions) {
			if (partition != null) {
				if (partition.stubs != null) {
					for (Stub stub : partition.stubs) {
						if (stub != null) {
							for (long vcpu : stub.vcpus) {
								// A vcpu is mapped only when it indexes into the partition's cpus
								// array and the stub has a bc entry. Example: partition 0 with
								// vcpu_size 2 and a stub on vcpus 0 and 1 with channel 3 maps
								// cores 0 and 1 to 3; a stub on vcpu 0 of partition 1 with channel
								// 5 maps core 2 to 5.
								if (vcpu < partition.cpus.length && stub.bc != null) {
									int coreIndex = partitionBaseCoreIndex + (int)vcpu;
									// A later stub on the same core overwrites the earlier
									// channel.
									channels.put(coreIndex, (int)stub.bc.channel);
								}
							}
						}
					}

				}
				// The offset grows even for partitions without stubs, so core indices stay aligned
				// with the partition layout.
				partitionBaseCoreIndex += partition.vcpu_size;
			}
		}

		for (ISystemTypeCore core : systemType.getCoreTypes()) {
			Integer channel = channels.get(core.getIndex());
			// Cores that no stub maps to get channel "0".
			channelControl.setValue(core, (channel != null)?channel.toString():"0");
		}

		treeControl.refresh();
	}


	@Override
	public void performApply(IPropertySetContainer host, ILaunchConfigurationWorkingCopy lc) throws CoreException {
		super.performApply(host, lc);

		lc.setAttribute(CWTRKMuxerConnectionData.Launch_Muxer, RsePropertyDefinition.getPropertyValue(host, LAUNCH_HOST_MUXER_ENABLED).booleanValue());
		lc.setAttribute(CWTRKMuxerConnectionData.Ip, RsePropertyDefinition.getPropertyValue(host, EXISTING_HOST_MUXER_HOSTNAME));
		lc.setAttribute(CWTRKMuxerConnectionData.Specify_Muxer_Executable, RsePropertyDefinition.getPropertyValue(host, LAUNCH_HOST_MUXER_EXE_ENABLED).booleanValue());
		lc.setAttribute(CWTRKMuxerConnectionData.Muxer_Executable, RsePropertyDefinition.getPropertyValue(host, LAUNCH_HOST_MUXER_EXE));

		if (isSerial()) {

			// These two fixed attributes mark the configuration as a muxer serial connection, and
			// canDoReverseApply checks for the same values.
			lc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type",
					"com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKMuxerSerialConnection.CodeWarriorTRK Serial");
			lc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel",
					"Muxer_Remote_Communications");
			lc.setAttribute(CWTRKMuxerSerialConnectionData.DataBits, RsePropertyDefinition.getPropertyValue(host, LAUNCH_HOST_MUXER_SERIAL_DATA_BITS));
			lc.setAttribute(CWTRKMuxerSerialConnectionData.FlowControl, RsePropertyDefinition.getPropertyValue(host, LAUNCH_HOST_MUXER_SERIAL_FLOW_CONTROL));
			lc.setAttribute(CWTRKMuxerSerialConnectionData.Parity, RsePropertyDefinition.getPropertyValue(host, LAUNCH_HOST_MUXER_SERIAL_PARITY));
			lc.setAttribute(CWTRKMuxerSerialConnectionData.Port, RsePropertyDefinition.getPropertyValue(host, LAUNCH_HOST_MUXER_SERIAL_PORT));
			lc.setAttribute(CWTRKMuxerSerialConnectionData.Rate, RsePropertyDefinition.getPropertyValue(host, LAUNCH_HOST_MUXER_SERIAL_RATE));
			lc.setAttribute(CWTRKMuxerSerialConnectionData.StopBits, RsePropertyDefinition.getPropertyValue(host, LAUNCH_HOST_MUXER_SERIAL_STOP_BITS));
		} else {
			lc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type",
					"com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKMuxerTcpIpConnection.CodeWarriorTRK TCPIP");
			lc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel",
					"Muxer_Remote_Communications");

			// Hostname and port are stored as one "host:port" value; only the port is trimmed, so
			// " 1234 " with host "board" becomes "board:1234".
			String hostname = RsePropertyDefinition.getPropertyValue(host, LAUNCH_HOST_MUXER_HOSTNAME);
			hostname = hostname + ':' + RsePropertyDefinition.getPropertyValue(host, LAUNCH_HOST_MUXER_PORT).trim();
			lc.setAttribute(CWTRKMuxerTcpIpConnectionData.Ip, hostname);
		}

		// The three lists are parallel: position i in each holds the instance id, channel and port
		// of the i-th debugged core.
		List<String> coreNames = new ArrayList<String>();
		List<String> channels = new ArrayList<String>();
		List<String> ports = new ArrayList<String>();
		for (ISystemTypeCore core : MulticoreManager.getDebuggedCores(lc)) {
			coreNames.add(core.getInstanceId());
			channels.add(RsePropertyDefinition.getPropertyValue(host, MUXER_CHANNEL, core));
			ports.add(RsePropertyDefinition.getPropertyValue(host, MUXER_PORT, core));
		}
		lc.setAttribute(CWTRKMuxerConnectionData.MuxerCores, coreNames);
		lc.setAttribute(CWTRKMuxerConnectionData.MuxerChannels, channels);
		lc.setAttribute(CWTRKMuxerConnectionData.MuxerPorts, ports);
		String systemId = RsePropertyDefinition.getPropertyValue(host, IRseSystemSettings.FSL_SYSTEM_TYPE_ID);
		ISystemTypeRoot systemType = MulticoreManager.getDefault().getSystemTypeRoot(systemId);
		List<ISystemTypeCore> cores = systemType.getCoreTypes();
		// The base port is the first core's port, or the port definition's default when the system
		// has no cores; parseInt throws if that value is not a number.
		String basePort = MUXER_PORT.getDefaultValue();
		if (cores.size() > 0)
			basePort = RsePropertyDefinition.getPropertyValue(host, MUXER_PORT, cores.get(0));
		lc.setAttribute(CWTRKMuxerConnectionData.BasePort, Integer.parseInt(basePort));
		// An empty simulator attribute is written so canDoReverseApply, which requires it empty,
		// accepts this configuration later.
		lc.setAttribute(BaseInitializationData.Simulator, "");
	}

	/**
	 * Accepts a configuration only if the base class does, the panel is the muxer one, the
	 * connection type matches this class's transport, and no simulator is set.
	 */
	@Override
	public boolean canDoReverseApply(ILaunchConfiguration config, ConnectionTypeConfigurationExtension cfgext) throws CoreException {
		final String prefsName = config.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel", "");
		String connType = config.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", "");
		if (super.canDoReverseApply(config, cfgext)
				&& prefsName.equals("Muxer_Remote_Communications")
				&& ((isSerial() && connType.equals("com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKMuxerSerialConnection.CodeWarriorTRK Serial"))
						||
						(!isSerial() && connType.equals("com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKMuxerTcpIpConnection.CodeWarriorTRK TCPIP")))
						&& ("".equals(config.getAttribute(BaseInitializationData.Simulator, "")))) {
			return true;
		}
		return false;
	}

	@Override
	public void reverseApply(ILaunchConfiguration lc, IPropertySetContainer host) throws CoreException {
		super.reverseApply(lc, host);

		boolean launchHostMuxer = lc.getAttribute(CWTRKMuxerConnectionData.Launch_Muxer, false);
		// The existing-host and launch radios are set as opposites from the single Launch_Muxer
		// flag, which defaults to false and so selects the existing host.
		RsePropertyDefinition.setPropertyValue(host, EXISTING_HOST_MUXER_ENABLED, !launchHostMuxer);
		RsePropertyDefinition.setPropertyValue(host, EXISTING_HOST_MUXER_HOSTNAME, lc.getAttribute(CWTRKMuxerConnectionData.Ip, ""));
		RsePropertyDefinition.setPropertyValue(host, LAUNCH_HOST_MUXER_ENABLED, launchHostMuxer);
		RsePropertyDefinition.setPropertyValue(host, LAUNCH_HOST_MUXER_EXE_ENABLED, lc.getAttribute(CWTRKMuxerConnectionData.Specify_Muxer_Executable, false));
		RsePropertyDefinition.setPropertyValue(host, LAUNCH_HOST_MUXER_EXE, lc.getAttribute(CWTRKMuxerConnectionData.Muxer_Executable, ""));

		if (isSerial()) {
			// Each serial setting falls back to a fixed default string when the attribute is
			// absent.
			RsePropertyDefinition.setPropertyValue(host, LAUNCH_HOST_MUXER_SERIAL_DATA_BITS, lc.getAttribute(CWTRKMuxerSerialConnectionData.DataBits, Integer.toString(4)));
			RsePropertyDefinition.setPropertyValue(host, LAUNCH_HOST_MUXER_SERIAL_FLOW_CONTROL, lc.getAttribute(CWTRKMuxerSerialConnectionData.FlowControl, Integer.toString(0)));
			RsePropertyDefinition.setPropertyValue(host, LAUNCH_HOST_MUXER_SERIAL_PARITY, lc.getAttribute(CWTRKMuxerSerialConnectionData.Parity, Integer.toString(0)));
			RsePropertyDefinition.setPropertyValue(host, LAUNCH_HOST_MUXER_SERIAL_PORT, lc.getAttribute(CWTRKMuxerSerialConnectionData.Port, Integer.toString(0)));
			RsePropertyDefinition.setPropertyValue(host, LAUNCH_HOST_MUXER_SERIAL_RATE, lc.getAttribute(CWTRKMuxerSerialConnectionData.Rate, Integer.toString(8)));
			RsePropertyDefinition.setPropertyValue(host, LAUNCH_HOST_MUXER_SERIAL_STOP_BITS, lc.getAttribute(CWTRKMuxerSerialConnectionData.StopBits, Integer.toString(0)));
		} else {
			String hostAndPort = lc.getAttribute(CWTRKMuxerTcpIpConnectionData.Ip, "");
			String hostname;
			String port;
			// Splits at the first colon: "board:1234" gives host "board" and port "1234", while a
			// value without a colon keeps all of it as host and uses the default port.
			int colonPos = hostAndPort.indexOf(':');
			if (colonPos != -1) {
				hostname = hostAndPort.substring(0, colonPos);
				port = hostAndPort.substring(colonPos + 1);
			} else {
				hostname = hostAndPort;
				port = LAUNCH_HOST_MUXER_PORT.getDefaultValue();
			}
			RsePropertyDefinition.setPropertyValue(host, LAUNCH_HOST_MUXER_HOSTNAME, hostname);
			RsePropertyDefinition.setPropertyValue(host, LAUNCH_HOST_MUXER_PORT, port);
		}

		String systemId = RsePropertyDefinition.getPropertyValue(host, IRseSystemSettings.FSL_SYSTEM_TYPE_ID);
		ISystemTypeRoot system = MulticoreManager.getDefault().getSystemTypeRoot(systemId);
		List<ISystemTypeCore> cores = system.getCoreTypes();
		// Cores are matched by instance id into the parallel lists; cores not listed keep their
		// current channel and port, and the channel and port lists must be at least as long as the
		// core list or get throws.
		List<String> coreNames = lc.getAttribute(CWTRKMuxerConnectionData.MuxerCores, CWTRKMuxerConnectionData.Default_MuxerCores);
		List<String> channels = lc.getAttribute(CWTRKMuxerConnectionData.MuxerChannels, CWTRKMuxerConnectionData.Default_MuxerChannels);
		List<String> ports = lc.getAttribute(CWTRKMuxerConnectionData.MuxerPorts, CWTRKMuxerConnectionData.Default_MuxerPorts);
		for (ISystemTypeCore core : cores) {
			final int index = coreNames.indexOf(core.getInstanceId());
			if (index != -1) {
				RsePropertyDefinition.setPropertyValue(host, MUXER_CHANNEL, channels.get(index), core);
				RsePropertyDefinition.setPropertyValue(host, MUXER_PORT, ports.get(index), core);
			}
		}

		// The stored base port is also written to the port property without a core, after the
		// per-core values.
		RsePropertyDefinition.setPropertyValue(host, MUXER_PORT, String.valueOf(lc.getAttribute(CWTRKMuxerConnectionData.BasePort, Integer.parseInt(MUXER_PORT.getDefaultValue()))));
	}

	/**
	 * Allows replacement only when the previous physical connection was "None" or matches this
	 * class's transport; any other value, including a missing one, fails with a CoreException.
	 */
	@Override
	public void replace(String ctid, IPropertySetContainer host) throws CoreException {
		String oldPhysicalConnection = CWHost.getProperty(host, LAUNCH_HOST_MUXER_TARGET_MUXER_TYPE);
		if (
				"None".equals(oldPhysicalConnection) ||
				(isSerial() && "Serial".equals(oldPhysicalConnection)) ||
				(!isSerial() && "TCP/IP".equals(oldPhysicalConnection)))
			super.replace(ctid, host);
		else
			throw new CoreException(new Status(IStatus.ERROR, CWDebugUIPlugin.getPluginId(),
					"failed replacing Muxer TRK connection type"));
	}
}
