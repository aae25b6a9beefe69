package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.settings.EConnectionProtocol;
import com.elnerix.cdt.debug.cw.core.settings.EConnectionWire;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.launch.DebuggerTab;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsTab;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.ui.PlatformUI;

/**
 * Base class for debugger options, offers a main tab and optional user specified tabs.  To be extended
 * by each debugger plugin.
 */
public abstract class AbstractDebuggerOptions extends Composite implements ISettingsPersistence
{
	protected AbstractDebuggerPage m_debuggerPage;
	private TabItem m_downloadTab;
	private TabItem m_otherExecutablesTab;
	private TabItem m_cacheSymbolicsTab;
	/**
	 * This is called from the base constructor, before subclass field initializers run. Tabs added
	 * here sit after Debug and before the common panels.
	 */
	public void addCustomTabs(TabFolder tabFolder){}


	public static class CustomizationFlag
	{
		/**
		 * Option being customized
		 */
		public Enum<?> option;

		/**
		 * Affected protocol
		 */
		public EConnectionProtocol protocol;

		/**
		 * Affected wire. If null, all wires are customized.
		 */
		public EConnectionWire wire;

		/**
		 * A null wire makes the flag apply to every wire of the protocol.
		 */
		public CustomizationFlag(Enum<?> option, EConnectionProtocol protocol, EConnectionWire wire) {
			this.option = option;
			this.protocol = protocol;
			this.wire = wire;
			// This check only runs when assertions are enabled.
			assert(option != null && protocol != null);
		}

		public static boolean containsFlags(CustomizationFlag[] list, Enum<?> option, EConnectionProtocol protocol, EConnectionWire wire) {
			// A null list means nothing is customized.
			if (list == null)
				return false;
			for (CustomizationFlag custom : list) {
				// Enum constants are compared by identity. A flag wire of null matches any wire,
				// including null.
				if (custom.option == option && custom.protocol == protocol &&
						(custom.wire == null || custom.wire == wire)) {
					return true;
				}
			}
			return false;
		}
	}
	/**
	 * Creates a tab folder.  The "Debug" sub-tab is always displayed.
	 * Which other tabs are displayed depends on the panels wanted by the debugger page.
	 * @param debuggerPage
	 * @param parent
	 * @param swtstyle
	 */
	public AbstractDebuggerOptions( AbstractDebuggerPage debuggerPage, Composite parent, int swtstyle	)
	{
		super( parent, swtstyle );

		setLayoutData( new GridData( GridData.FILL_BOTH ) );
		m_debuggerPage = debuggerPage;
		setLayout( new GridLayout() );

		TabItem tabItem;
		m_tabFolder = new TabFolder( this, SWT.NONE );
		m_tabFolder.setLayoutData( new GridData( GridData.FILL_BOTH ) );
		/*
		** Add Debug tab.  This is always displayed.
		 */
		tabItem = new TabItem( m_tabFolder, SWT.NONE );
		tabItem.setText( DebuggerUIMessages.Debug_name );
		try {
			// If the current debugger's configuration cannot be read, the Debug tab is left
			// without a control and the error is only logged.
			tabItem.setControl( new DebugSubtab(
					m_debuggerPage, m_tabFolder, SWT.NONE, Debugger.getDebugger(
							DebuggerTab.getDefault().getConfigForCurrentDebugger().getID()) ) );
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
		}
		/*
		 * Add any debugger specific tabs.
		 */
		addCustomTabs(m_tabFolder);

		/*
		** Now, add any common panels.
		 */
		if( ( m_debuggerPage.panelsWanted() & 2 ) != 0 )
		{
			// panelsWanted() is a bit mask checked once per panel: 2 is Download, 4 is PIC, 8 is
			// Remote, 0x10 is SysCallServices and 0x40 is OCEReservation. For example, 0x0A adds
			// Download and Remote. Download is kept in a field so loadSettings can dispose it.
			m_downloadTab = new TabItem( m_tabFolder, SWT.NONE );
			m_downloadTab.setText( Download.getDisplayName() );
			m_downloadTab.setControl( new Download( m_debuggerPage, m_tabFolder, SWT.NONE, 
					(IDownloadCustomization)m_debuggerPage.getPanelCustomizer( 2 )) );
		}

		if( ( m_debuggerPage.panelsWanted() & 4 ) != 0 )
		{
			tabItem = new TabItem( m_tabFolder, SWT.NONE );
			tabItem.setText( PIC.getDisplayName() );
			tabItem.setControl( new PIC( m_debuggerPage, m_tabFolder, SWT.NONE ) );
		}
		
		if( ( m_debuggerPage.panelsWanted() & 8 ) != 0 )
		{
			tabItem = new TabItem( m_tabFolder, SWT.NONE );
			tabItem.setText( Remote.getDisplayName() );
			tabItem.setControl( new Remote( m_debuggerPage, m_tabFolder, SWT.NONE ) );
		}
		
		if( ( m_debuggerPage.panelsWanted() & 0x10 ) != 0 )
		{
			tabItem = new TabItem( m_tabFolder, SWT.NONE );
			tabItem.setText( SysCallServices.getDisplayName() );
			tabItem.setControl( new SysCallServices( m_debuggerPage, m_tabFolder, SWT.NONE ) );
		}

		String debuggerId = m_debuggerPage.getDebuggerId();

		//Always add
		m_otherExecutablesTab = new TabItem( m_tabFolder, SWT.NONE );
		m_otherExecutablesTab.setText( OtherExecutables.getDisplayName() );
		m_otherExecutablesTab.setControl( new OtherExecutables( m_debuggerPage, m_tabFolder, SWT.NONE ) );
		
		//Always add cached symbolics
		m_cacheSymbolicsTab = new TabItem( m_tabFolder, SWT.NONE );
		m_cacheSymbolicsTab.setText( Symbolics.getDisplayName() );
		m_cacheSymbolicsTab.setControl( new Symbolics( m_debuggerPage, m_tabFolder, SWT.NONE ) );
				
		if( OSAwareness.debuggerHasOsContributions( debuggerId ) )
		{
			tabItem = new TabItem( m_tabFolder, SWT.NONE );
			tabItem.setText( OSAwareness.getDisplayName() );
			tabItem.setControl( new OSAwareness( m_debuggerPage, m_tabFolder, SWT.NONE ) );
		}

		// Plugin tabs follow the built-in tabs and come before the OCE reservation tab, which
		// stays last.
		addSettingsTabsFromPlugins( m_tabFolder );

		/*
		** OCE Reservation panel is added at the bottom of the list.
		 */
		if( ( m_debuggerPage.panelsWanted() & 0x40 ) != 0 )
		{
			tabItem = new TabItem( m_tabFolder, SWT.NONE );
			tabItem.setText( OCEReservation.getDisplayName() );
			tabItem.setControl( new OCEReservation( m_debuggerPage, m_tabFolder, SWT.NONE ) );
		}
		
		// add a listener that gets called when a different tab is selected by the user.  Use it to
		// record this new tab as the "last selected tab", so that a new created launch dialog can 
		// select the same tab automatically.
		getParent().layout();

		// The index is static, so it is shared by every options panel. The next panel opens at the
		// same position, even if its tab set differs.
		m_tabFolder.addSelectionListener( new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) { }
			public void widgetSelected(SelectionEvent e) {
				s_lastTabFolder = m_tabFolder.getSelectionIndex();
			}
		});
		
		/*
		 * Restore the last selected tab and let the launch dialog resize to fit the tab folder.
		 */
		{
			// A panel with fewer tabs than the remembered index falls back to the first tab.
			if (s_lastTabFolder >= m_tabFolder.getItemCount())
			{
				s_lastTabFolder = 0;
			}

			m_tabFolder.setSelection( s_lastTabFolder );
			
			new LaunchConfigDialogResizer( m_tabFolder );
		}


		
		
	}

	/**
	 * Utility function, refreshes views based on launch config selection.
	 * @param configuration
	 */
	public void loadSettings(ILaunchConfiguration configuration)
	{
		try
		{

			// Disposed tabs are never recreated here. Once a panel has loaded an attach or connect
			// configuration, those tabs are gone for good, and the indices of later tabs shift.
			if( m_downloadTab != null && ( isLaunchAttach( configuration ) || isLaunchConnect( configuration ) ) )
				m_downloadTab.dispose();
			
			// Disable "other executables" tab for CW connect.
			if( m_otherExecutablesTab != null && isLaunchConnect( configuration ) )
			{
				m_otherExecutablesTab.dispose();
			}
			// Disable "cached symbolics" tab for CW connect.
			if( m_cacheSymbolicsTab != null && isLaunchConnect( configuration ) )
			{
				m_cacheSymbolicsTab.dispose();
			}
			String connType = configuration.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", "");
			// Help is not associated until the configuration has a connection type.
			if( connType.length() == 0 ) return;
			
			associateHelpForDebuggerTabs();
		}
		catch ( CoreException e )
		{
			CWExceptionLogger.log(e);
		}
	}

	/**
	 * The help ID is the control's own context ID when it provides one, and null sets nothing.
	 * Otherwise the plugin ID is joined with the tab's label. Tabs without a control leave the
	 * current help unchanged.
	 */
	private void SetHelpForTab(int idx) {
		TabItem tab = m_tabFolder.getItem(idx);
		Control control = tab.getControl();
		if (control != null) {
			if (control instanceof IHelpContextProvider) {
				String id = ((IHelpContextProvider) control).provideContextID();
				if (id != null) {
					// Help is set on the whole tab folder, so each selection replaces the previous
					// context.
					PlatformUI.getWorkbench().getHelpSystem().setHelp(m_tabFolder,
							CWDebugUIPlugin.getPluginId() + "." + id);
				}				
			} else {
				PlatformUI.getWorkbench().getHelpSystem().setHelp(m_tabFolder,
						CWDebugUIPlugin.getPluginId() + "." + tab.getText());
			}			
		}
	}
	
	private boolean m_helpWasAssociated = false;
	private void associateHelpForDebuggerTabs()
	{
		// This guard keeps repeated loads from stacking more selection listeners.
		if (m_helpWasAssociated)
			return;
		TabItem[] tabs = m_tabFolder.getItems();
		if (tabs.length > 0) {
			SetHelpForTab(0);
		}
		m_tabFolder.addSelectionListener( new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				int idx = m_tabFolder.getSelectionIndex();
				SetHelpForTab(idx);
			}
		});
		m_helpWasAssociated = true;
	}

	/**
	 * Utility function, informs caller if it is a standard launch configuration selection.
	 * @param configuration
	 * @return true if standard launch configuration selection was made
	 * @throws CoreException
	 */
	public static boolean isLaunchStandard(ILaunchConfiguration configuration) throws CoreException
	{
		String strLaunchConfigType = configuration.getType().getIdentifier();

		return strLaunchConfigType.equals("com.elnerix.cdt.launch.cw.download");
	}

	/**
	 * Utility function, informs caller if it is an attach launch configuration selection.
	 * @param configuration
	 * @return true if attach launch configuration selection was made
	 * @throws CoreException
	 */
	public static boolean isLaunchAttach(ILaunchConfiguration configuration) throws CoreException
	{
		String strLaunchConfigType = configuration.getType().getIdentifier();
		return strLaunchConfigType.equals("com.elnerix.cdt.launch.cw.attach");
	}

	/**
	 * Utility function, informs caller if it is an connect launch configuration selection.
	 * @param configuration
	 * @return true if connect launch configuration selection was made
	 * @throws CoreException
	 */
	public static boolean isLaunchConnect(ILaunchConfiguration configuration) throws CoreException
	{
		String strLaunchConfigType = configuration.getType().getIdentifier();
		return strLaunchConfigType.equals("com.elnerix.cdt.launch.cw.connect");
	}

	public void saveSettings(ILaunchConfigurationWorkingCopy config)
	{
	}

	/**
	 * Extract tab specific data from the settings tab object and put it into a separate tab.
	 * @param parent the SWT object
	 * @param tab the settings tab to add
	 */
	protected void addSettingsTab(TabFolder parent, ISettingsTab tab) {
		TabItem tabItem = new TabItem(parent, SWT.NONE);
		tabItem.setText(tab.getDisplayName());
		// Settings data is registered with the page only after the tab content exists. A null
		// array registers nothing.
		tabItem.setControl(tab.createContent(m_debuggerPage, parent, SWT.NONE));
		ISettingsData[] tabData = tab.getSettingsData();
		if(tabData == null) return;
		for(int i = 0; i < tabData.length; i++) {
			m_debuggerPage.addSettings(tabData[i]);
		}
	}
	
	/**
	 * Add panels contributed via extension point.  This is called in the super class constructor.
	 * @param parent
	 */
	protected final void addSettingsTabsFromPlugins(TabFolder parent) {
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		String pluginId = CWDebugUIPlugin.getDefault().getBundle().getSymbolicName();
		IConfigurationElement[] elements = reg.getConfigurationElementsFor(pluginId, "customSettings");
		// Only "settingsTab" elements are used. A tab that fails to load is logged and skipped,
		// and the rest are still added.
		for(IConfigurationElement elem : elements) {
			try {
				if(elem.getName().equals("settingsTab")) {
					ISettingsTab tab = (ISettingsTab)elem.createExecutableExtension("class");
					addSettingsTab(parent, tab);
				}
			} catch (CoreException e) {
				CWExceptionLogger.log(e);
			}
		}
	}

	/**
	 * Lays out the enclosing AbstractDebuggerOptions of the given composite.
	 * 
	 * @param composite
	 */
	public static void adjustSize(Composite composite) {
		// The composite must sit inside an AbstractDebuggerOptions, which may be the composite
		// itself. If it does not, the walk runs out of parents.
		while(!(composite instanceof AbstractDebuggerOptions))
			composite = composite.getParent();
		composite.layout(true);
	}
	
	@Override
	public String getPanelId() {
		// Not panelized
		return null;
	}

	private final TabFolder	m_tabFolder;
	private static int s_lastTabFolder = 0;

}
