package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.hypervisor.Hypervisor;
import com.elnerix.cdt.debug.cw.core.hypervisor.Partition;
import com.elnerix.cdt.debug.cw.core.hypervisor.Stub;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.settings.BuiltInPhysicalConnectionType;
import com.elnerix.cdt.debug.cw.core.settings.CWTRKMuxerConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.ConnectionTypeInfos;
import com.elnerix.cdt.debug.cw.core.settings.EConnectionProtocol;
import com.elnerix.cdt.debug.cw.core.settings.EConnectionWire;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeCore;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRootImportedSystem;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.core.ui.CWVerifyListeners;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * Gui - code warrior TRK over TCP muxer connection
 */
public class CWTRKMuxerConnection extends CWTRKBaseConnection implements ISettingsPersistence {

	/*
	 * ip and port
	 */
	private Text m_ip;
	private Text m_port;
	/*
	 * table view - select muxer channels
	 */
	private final TableViewer m_tv;
	/*
	 * Advanced configuration of the child tcp/ip connection
	 */
	private MuxerAdvancedSettingsDialog m_dialogChild = null;
	
	private String m_currentSystemType = "";  //$NON-NLS-1$
	/**
	 * Null until the first rebuild. isEqualCoreIndexes returns false for null, so the first muxer
	 * load always rebuilds the table.
	 */
	private List<String> m_currentSystemCoreIndexes = null;
	/**
	 * Together with the system type, the core indexes and the base port text, this decides whether
	 * loadMuxerConfiguration rebuilds the channel list. While it is true the port column has no
	 * cell editor.
	 */
	private boolean m_autoPorts = false;

	public static final String CORE = DebuggerUIMessages.CWTRKMuxerConnection_Core;
	public static final String CHANNEL = DebuggerUIMessages.CWTRKMuxerConnection_Channel;
	public static final String PORT = DebuggerUIMessages.CWTRKMuxerConnection_Port;
	
	/**
	 * The order must match the table columns, the cell editor array and the label provider's
	 * column indexes: 0 core, 1 channel, 2 port.
	 */
	public static final String[] PROPS =  {CORE, CHANNEL, PORT};

	/**
	 * One table row holds the core instance id, the muxer channel number and the TCP port, all as
	 * text. The port is "" when none could be assigned.
	 */
	public class MuxerChannel
	{
		private String core;
		private String channel;
		private String port;
		
		public MuxerChannel(){};
		public MuxerChannel(String _core, String _channel, String _port)
		{
			this.core = _core;
			this.channel = _channel;
			this.port = _port;
		}

		public String getCore()           { return core; }
		public String getChannel()        { return channel; }
		public String getPort()           { return port; }
		
		public void   setCore(String _core){ this.core = _core;  }
		public void   setChannel(String _channel) { this.channel = _channel; }
		public void   setPort(String _port)      { this.port = _port; }
	}

	/**
	 * This is the viewer's input. It is cleared and refilled in place, so a refresh is enough to
	 * show new rows.
	 */
	private List<MuxerChannel> m_muxerChannels;

	static class MuxerChannelsContentProvider implements IStructuredContentProvider
	{
		public Object[] getElements(Object inputElement)
		{
			// The input is always the List of MuxerChannel given to setInput.
			return ((List<?>) inputElement).toArray();
		}

		public void dispose()
		{
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
		}
	}

	static class MuxerChannelsLabelProvider implements ITableLabelProvider
	{
		public Image getColumnImage(Object element, int columnIndex)
		{
			return null;
		}

		public String getColumnText(Object element, int columnIndex)
		{
			MuxerChannel muxerChannel = (MuxerChannel) element;
			switch (columnIndex)
			{
			case 0:
				return muxerChannel.getCore();
			case 1:
				return muxerChannel.getChannel();
			case 2:
				return muxerChannel.getPort();
			default:
				return null;
			}
		}

		public void addListener(ILabelProviderListener listener)
		{
		}

		public void dispose()
		{
		}

		public boolean isLabelProperty(Object element, String property)
		{
			return false;
		}

		public void removeListener(ILabelProviderListener listener)
		{
		}
	}

	static class MuxerChannelCellModifier implements ICellModifier
	{
		private Viewer viewer;
		private ISettingsListener m_listener = null;

		public MuxerChannelCellModifier(Viewer viewer, ISettingsListener listener)
		{
			this.viewer = viewer;
			this.m_listener = listener;
		}

		/**
		 * Every property reports editable, but only the port column can have a cell editor, so
		 * only ports are edited in practice.
		 */
		public boolean canModify(Object element, String property)
		{
			return true;
		}

		public Object getValue(Object element, String property)
		{
			MuxerChannel muxCh = (MuxerChannel) element;
			if (CORE.equals(property))
				return muxCh.getCore();
			if (CHANNEL.equals(property))
				return muxCh.getChannel();
			if (PORT.equals(property))
				return muxCh.getPort();
			return null;
		}

		public void modify(Object element, String property, Object value)
		{
			// The table viewer passes the TableItem, not the row, so the row is read from its
			// data.
			if (element instanceof Item)
				element = ((Item) element).getData();

			MuxerChannel muxCh = (MuxerChannel) element;

			if (CORE.equals(property))
				muxCh.setCore((String) value);
			else
				if (CHANNEL.equals(property))
					muxCh.setChannel((String) value);
				else
					if (PORT.equals(property))
						muxCh.setPort((String) value);
			// The refresh shows the new value, and the listener is then told of the edit.
			viewer.refresh();
			m_listener.settingsChanged();
		}
	}

	final ISettingsListener m_listener_final;
	/**
	 * This is the base port text seen at the last rebuild. A different value in the port field
	 * forces ports to be recomputed.
	 */
	private String m_basePort = "";
	/**
	 * Null when the channel list matches the selected cores, or when the connection is not a muxer
	 * connection.
	 */
	private String m_errorMsg = null;

	/**
	 * Constructor
	 * @param listener
	 * @param parent
	 * @param style
	 */
	public CWTRKMuxerConnection(final ISettingsListener listener, final Composite parent, final int style) {
		super(parent, style);
		setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		setLayout(new GridLayout(2, false));

		//label host_ip
		Label label = new Label(this, SWT.NONE);
		label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		label.setText(DebuggerUIMessages.CWTRKMuxerConnection_ip_address);

		//text input host_ip
    	m_ip = new Text(this, SWT.BORDER);
		GridData textGrid = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		textGrid.widthHint = Utils.getTextSizeInPixels(m_ip, 30);
		m_ip.setLayoutData(textGrid);
		m_ip.addModifyListener(listener.getModifyListener());

		//label basePort
		label = new Label(this, SWT.NONE);
		label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		label.setText(DebuggerUIMessages.CWTRKMuxerConnection_port);
		// port base
    	m_port = new Text(this, SWT.BORDER);
		textGrid = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		textGrid.widthHint = Utils.getTextSizeInPixels(m_port, 8);
		m_port.setLayoutData(textGrid);
    	m_port.addModifyListener(listener.getModifyListener());
    	m_port.addVerifyListener(CWVerifyListeners.s_numeric);
		
		//initialize a list of muxer channels
		m_muxerChannels = new ArrayList<MuxerChannel>();
        //view of a table
		m_tv = new TableViewer(this, SWT.FULL_SELECTION | SWT.BORDER);
		m_tv.setContentProvider(new MuxerChannelsContentProvider());
		m_tv.setLabelProvider(new MuxerChannelsLabelProvider());
		m_tv.setInput(m_muxerChannels);

		//define the table - columns and layout
        Table table = m_tv.getTable();		
        GridData data = new GridData(GridData.FILL_BOTH);
        data.horizontalSpan = 2;
        data.grabExcessHorizontalSpace = false;  //grab vertical space only
		table.setLayoutData(data);

		new TableColumn(table, SWT.RIGHT).setText(CORE);
		new TableColumn(table, SWT.RIGHT).setText(CHANNEL);
		new TableColumn(table, SWT.RIGHT).setText(PORT);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		
		// Indexes follow PROPS. Core and channel come from the hypervisor description and have no
		// editor.
		CellEditor[] editors = new CellEditor[3];
		editors[0] = null;
		editors[1] = null;
		//port may be set by the user
		if (!m_autoPorts)
		{
			editors[2] = new TextCellEditor(table);
		}
		//set initial set of columns = names of the parameters
		m_tv.setColumnProperties(PROPS);

		//tells jface what editors based on which the model is modified...
		m_tv.setCellModifier(new MuxerChannelCellModifier(m_tv, listener));
		m_tv.setCellEditors(editors);
		
		m_listener_final = listener;
		
		//update over the entire muxer view
        UpdateMuxerView();
	}

	/**
     * Populate string list coreNames with names of the cores.
     * Match the selected core indexes with the core names from the multicore manager settings.
	 * @param system - environnement data
	 * @param coreIndexes - multi core indexes, "board" configuration
	 * @param coreNames - to be returned list of core names
	 */
	void getRecursiveCoreNames(ISystemTypeComponent system, List<String>coreIndexes, List<String> coreNames)
	{
		if (system instanceof ISystemTypeCore)
		{
			// Core indexes are matched as decimal strings, the same form held in the SMP_Cores
			// attribute.
			String sIndex = Integer.toString(((ISystemTypeCore)system).getIndex());
			int pos = coreIndexes.indexOf(sIndex);
			if (pos != -1) {
				// This uses set, not add, so the name lands at the position of its index.
				// coreNames must already hold one entry per index.
				coreNames.set(pos, ((ISystemTypeCore) system).getInstanceId());				
			}
		}
		// Cores may sit at any depth, so every child is searched.
		for (ISystemTypeComponent sys : system.getChildren()) {
			getRecursiveCoreNames(sys, coreIndexes, coreNames);
		}
	}	
	
	/**
	 * Get string list coreNames with names of the cores.
     * Match the selected core indexes with the core names from the multicore manager settings.
	 * @param system - environnement data
	 * @param coreIndexes - multi core indexes, "board" configuration
	 * @return list of core names, one entry per core index
	 */
	List<String> getCoreNames(ISystemTypeComponent system, List<String>coreIndexes)
	{
		List<String> coreNames = new ArrayList<String>();
		//create entries with no names assigned
		for (int i=0; i<coreIndexes.size(); i++) coreNames.add("");		//$NON-NLS-1$
		getRecursiveCoreNames(system,coreIndexes, coreNames);
		return coreNames;
	}
	
	/**
     * Recover any/already assigned port numbers for a muxer entry (core, channel, port).
	 * @param configuration - launch configuration
	 * @param muxCh - muxer channel entry
	 */
	private void LoadMuxerChannelPort(ILaunchConfiguration configuration, MuxerChannel muxCh)
	{
		// If the attributes cannot be read, the port stays as it was.
		try
		{
			List<String> muxerChannels = configuration.getAttribute(CWTRKMuxerConnectionData.MuxerChannels, CWTRKMuxerConnectionData.Default_MuxerChannels);
			int chPos = 0;
			for (String channel : muxerChannels)
			{
				// Channels match case-insensitively. The stored port list runs parallel to the
				// stored channel list, so the position of the match picks the port.
				if ((channel != null) && (channel.equalsIgnoreCase(muxCh.getChannel())))
				{
					//found the corresponding channel entry
					//recover also the port assigned, if any
		    		List<String> muxerPorts = configuration.getAttribute(CWTRKMuxerConnectionData.MuxerPorts, CWTRKMuxerConnectionData.Default_MuxerPorts);
		    		// A shorter port list leaves the port unchanged.
		    		if (muxerPorts.size() > chPos) {
		    			muxCh.setPort(muxerPorts.get(chPos));
		    		}
		    		break;
				}
				chPos++;
			}
		} catch (CoreException ce) {
		}
	}
	
	/**
     * Assign port numbers for a muxer entry using the base port number + channel number.
     * 
	 * @param muxCh - muxer channel entry
	 */
	private void LoadMuxerChannelPort(MuxerChannel muxCh)
	{
		try
		{
			// The port is the base port plus the channel number, e.g. base 1234 and channel 2 give
			// 1236. An empty or non-numeric field leaves the port unchanged.
			int basePort = Integer.valueOf(m_port.getText());
			int channelId = Integer.valueOf(muxCh.getChannel());
			muxCh.setPort(String.valueOf(basePort + channelId));
		} catch (Exception e) {
		}
	}
	

	private boolean isEqualCoreIndexes(List<String> coreIndex, List<String> coreIndexTo) {
		// Null on either side counts as different, which forces a rebuild.
		if (coreIndex != null && coreIndex.equals(coreIndexTo)) {
			// one size equals the other
			if (coreIndex.size() != coreIndexTo.size()) {
				return false;
			}
			// check each element
			for (int i = 0; i < coreIndex.size(); i++) {
				String coreI = coreIndex.get(i);
				String coreITo = coreIndexTo.get(i);
				if (coreI != null && coreITo != null
						&& coreI.equalsIgnoreCase(coreITo)) {
					continue;
				} else {
					return false; 
				}
			}
			return true;
		} else {
			return false;
		}
	}

	
	/**
	 * Parse launch settings and store muxer information in this panel 
     * Build the list of muxer channel that were selected by the user.
     * Use a viewer/container associated with a table to display&edit.
	 * @param configuration - launch configuration
	 * @param fromLaunch - true to take the ports from the launch settings, false to compute them from the base port
	 */
	private void loadMuxerConfiguration(ILaunchConfiguration configuration, boolean fromLaunch) {

		Hypervisor hv = null;
		ISystemTypeComponent system = null;
		List<String> coreIndexes = null;
		List<String> systemCoreIndexes = null;
		String systemType = ""; //$NON-NLS-1$
		String currentConnection = ""; //$NON-NLS-1$
		try {
			
			// Current connection type.
			currentConnection = configuration
					.getAttribute(
							"com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", //$NON-NLS-1$
							""); //$NON-NLS-1$
			// If these reads fail, the error is logged and "" and null are used, and they still
			// count as a change below.
			systemType = configuration.getAttribute(BaseInitializationData.SystemType, ""); //$NON-NLS-1$
			systemCoreIndexes = configuration.getAttribute(BaseInitializationData.SMP_Cores, BaseInitializationData.Default_SMP_Cores);
		} catch (CoreException e1) {
            CWExceptionLogger.log(e1);
		}

		try {
			BuiltInPhysicalConnectionType conn = ConnectionTypeInfos.getConnectionTypeInfoFor(EConnectionProtocol.CWTRK, EConnectionWire.Muxer);
			// Other connection types leave the table and its cache untouched and clear the error.
			// This return also skips UpdateMuxerView.
			if (!currentConnection.equalsIgnoreCase(conn.getId()))
			{
				//only the CWTRK muxer connection type needs the muxer processing
				m_errorMsg = null;
				return;
			}
			
			boolean autoPorts = configuration.getAttribute(CWTRKMuxerConnectionData.Launch_Muxer, false);

			// The table is rebuilt when loading from the launch settings or when one of these values
			// changed. Otherwise the existing rows are kept, including ports edited in the table. The
			// null check guards only the system type test.
			if ((m_currentSystemType != null) && m_currentSystemType.compareTo(systemType) != 0 //
					|| !isEqualCoreIndexes(m_currentSystemCoreIndexes, systemCoreIndexes) //
					|| !m_basePort.equalsIgnoreCase(m_port.getText())//
					|| (m_autoPorts != autoPorts) //
					|| fromLaunch //
					) {
				// new search of hypervisor attributes required, if the system one differs
				m_currentSystemType = systemType;
				m_currentSystemCoreIndexes = systemCoreIndexes;
				m_basePort = m_port.getText();
				m_autoPorts = autoPorts;
				//look for the system description matching the hypervisor
				for (ISystemTypeComponent type : MulticoreManager.getDefault().getTypes()) {
					if (type instanceof ISystemTypeRootImportedSystem) {
						if ((type.getName().compareTo(systemType) == 0)) {
							Object obj = ((ISystemTypeRootImportedSystem) type).getSystemDescription();
							if (obj instanceof Hypervisor) {
								hv = (Hypervisor) obj;
								system = type;
								break;
							}
						}
					}
				}
				m_errorMsg = null;
				//build the muxer channel per board/cpu 
				if (m_muxerChannels == null) {
					m_muxerChannels = new ArrayList<MuxerChannel>();
				}
				// The list is cleared before the hypervisor lookup is used, so a system type with
				// no hypervisor description leaves the table empty.
				m_muxerChannels.clear();
				//from the partitions and stubs
				if ((hv != null) && (hv.partitions != null)) {
					// load the core indexes from configuration
					coreIndexes = configuration.getAttribute(BaseInitializationData.SMP_Cores, BaseInitializationData.Default_SMP_Cores);
					List<String> coreNames = getCoreNames(system, coreIndexes);
					for (Partition partition : hv.partitions) {
						if (partition != null && partition.stubs != null) {
							Stub[] stubs = partition.stubs;
							for (Stub stub : stubs) {
								if (stub != null) {
									// Convert the statically linked partition & stub core to an index of the core in the SMP system configuration.
									for (long vcpu : stub.vcpus) {
										// vcpu indexes the partition's cpus array, which maps it
										// to the core index of the SMP system. Out-of-range vcpus
										// and stubs without bc are skipped.
										if (vcpu < partition.cpus.length && stub.bc != null) {
											int coreIndex = (int)partition.cpus[(int)vcpu];
											int pos =  coreIndexes.indexOf(Integer.toString(coreIndex));
											// Cores not selected in SMP_Cores get no row.
											if (pos != -1) {
												//for each entry add a line of fields associated with
												//each node displayed by the table
												MuxerChannel muxCh = new MuxerChannel(coreNames.get(pos), Integer .toString((int) (stub.bc.channel)),"");
												//get the port assigned in the launch settings or take the base_port+channel no
												if (fromLaunch) {
													LoadMuxerChannelPort(configuration, muxCh);
												} else {
													LoadMuxerChannelPort(muxCh);
												}
												m_muxerChannels.add(muxCh);
											}
										}
									}
								}
							}
						}
					}
					// Every selected core needs exactly one channel. Two selected cores with one
					// stub channel found, or one core served by two stubs, both raise the error.
					if (coreIndexes.size() != m_muxerChannels.size()) {
						m_errorMsg = DebuggerUIMessages.CWTRKMuxerSettingsDialog_nochannel_error;
					}
				} else
				{
					// No hypervisor description matches this system type.
					m_errorMsg = DebuggerUIMessages.CWTRKMuxerSettingsDialog_nochannel_error;
				}
			}
			//update view
			UpdateMuxerView();
		} catch (CoreException ce) {
            CWExceptionLogger.log(ce);
		}
	}
	
	/**
	 * Applies m_autoPorts to the port editor, then resizes the columns and the panel to fit the
	 * current rows.
	 */
	private void UpdateMuxerView()
	{
		Table table = m_tv.getTable();
		//set cell editor
		CellEditor[] editors = m_tv.getCellEditors();

		//reset
		if (m_autoPorts)
		{
			// A null editor makes the port column read-only while ports are computed
			// automatically.
			editors[2] = null;
		} else {
			// An existing editor is reused rather than created again on each update.
			if (editors[2] == null)
				editors[2] = new TextCellEditor(table);
	    }
		m_tv.setCellEditors(editors);
		// pack the columns (pack them all)...
		for (TableColumn c : table.getColumns()) {
			c.pack();
		}
        m_tv.refresh(true, true);
		pack(true);
		layout(true, true);
	}

	@Override
	public void loadSettings(final ILaunchConfiguration configuration) {
		try {
			
			String setting = configuration.getAttribute(CWTRKMuxerConnectionData.Ip, ""); //$NON-NLS-1$
			m_ip.setText(setting);
			
			// 1234 is the base port when none is stored.
			int basePort = configuration.getAttribute(CWTRKMuxerConnectionData.BasePort, 1234);
			m_port.setText(String.valueOf(basePort));
			//update all the table lines
			loadMuxerConfiguration(configuration, true);
			
			//set the error msg
			if (m_errorMsg != null) {
				if (m_listener_final instanceof LaunchConfigurationTab) {
					((LaunchConfigurationTab) m_listener_final).setPanelErrorMsg(m_errorMsg);
				}
			}			
			//advanced
			if (m_dialogChild != null) {
				m_dialogChild.loadSettings(configuration);
			}
		} catch (CoreException ce) {
            CWExceptionLogger.log(ce);
		}
	}

	/**
	 * configurationChanged runs first so the rows reflect the configuration being saved. With
	 * fromLaunch false it recomputes ports only when the system, the cores, the base port or the
	 * auto flag changed.
	 */
	@Override
	public void saveSettings(final ILaunchConfigurationWorkingCopy configuration) {
		//save the advanced settings
		if (m_dialogChild != null) {
			m_dialogChild.saveSettings(configuration);
		}
		//enforce some updates first
		configurationChanged(configuration);
		//save the ip address
		configuration.setAttribute(CWTRKMuxerConnectionData.Ip, m_ip.getText());
		//save the base port
		int basePort = 1234;
		try
		{
			// A non-numeric or empty field saves the default 1234.
			basePort = Integer.valueOf(m_port.getText());

		} catch (Throwable t) {
		}
		configuration.setAttribute(CWTRKMuxerConnectionData.BasePort, basePort);
		
		// The three lists are parallel: entry i of cores, channels and ports describes one row.
		// LoadMuxerChannelPort relies on this when it reads ports back.
		List<String> channels = new ArrayList<String>();
		List<String> cores = new ArrayList<String>();
		List<String> bc = new ArrayList<String>();
		for (int i = 0; i < m_muxerChannels.size(); i++) {
			cores.add(m_muxerChannels.get(i).core);
			channels.add(m_muxerChannels.get(i).channel);
			bc.add(m_muxerChannels.get(i).port);
		}
		configuration.setAttribute(CWTRKMuxerConnectionData.MuxerCores, (List<String>) null);
		configuration.setAttribute(CWTRKMuxerConnectionData.MuxerCores, cores);

		configuration.setAttribute(CWTRKMuxerConnectionData.MuxerPorts, (List<String>) null);
		configuration.setAttribute(CWTRKMuxerConnectionData.MuxerPorts, bc);
				
		configuration.setAttribute(CWTRKMuxerConnectionData.MuxerChannels, (List<String>) null);
		configuration.setAttribute(CWTRKMuxerConnectionData.MuxerChannels, channels);
	}

	/**
	 * Rows are recomputed with fromLaunch false, so a changed key reassigns ports as the base port
	 * plus the channel. The IP is disabled while Launch_Muxer is set, and a failed read counts as
	 * unset. The error is always pushed, so null clears an earlier one.
	 */
	public void configurationChanged(final ILaunchConfiguration configuration) {
		//check for changes and update the table viewer
		loadMuxerConfiguration(configuration, false);

		boolean isLaunchMuxer = false;
		try {
			isLaunchMuxer = configuration.getAttribute(CWTRKMuxerConnectionData.Launch_Muxer, false);
		} catch (CoreException ce) {
			isLaunchMuxer = false;
		}		
		if (isLaunchMuxer) {
			m_ip.setEnabled(false);
		} else {
			m_ip.setEnabled(true);
		}
		//set the error msg from the table
		if (m_listener_final instanceof LaunchConfigurationTab)
			((LaunchConfigurationTab) m_listener_final).setPanelErrorMsg(m_errorMsg);
	}

	@Override
	public String getPanelId() {
		return CWTRKMuxerConnectionData.conTypeInfo.getCwPanelName();
	}

	@Override
	public boolean isAdvanceVisible() {
		return true;
	}

	@Override
	public void showAdvance(final ILaunchConfiguration configuration) {
		// A new dialog is made on each call and kept, so later loadSettings and saveSettings calls
		// also pass through to it.
		m_dialogChild = new MuxerAdvancedSettingsDialog(getShell(), m_listener_final, configuration);
		m_dialogChild.open();
	}

}
