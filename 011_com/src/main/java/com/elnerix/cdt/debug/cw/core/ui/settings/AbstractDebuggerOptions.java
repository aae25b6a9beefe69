package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.settings.EConnectionProtocol;
import com.elnerix.cdt.debug.cw.core.settings.EConnectionWire;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsTab;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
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
 * An abstract class that store the debugger options specific to the debugger.
 * New debugger can override it if they need more tabs.
 */
public abstract class AbstractDebuggerOptions extends Composite implements ISettingsPersistence {

    /**
	 * A reference to the debugger page for which this debugger options wizard is created
	 */
	protected AbstractDebuggerPage m_debuggerPage;
	
	private TabItem m_downloadTab;
	private TabItem m_otherExecutablesTab;
	private TabItem m_cacheSymbolicsTab;
	private final TabFolder m_tabFolder;
	
	/**
	 * Shared by every instance, so the tab chosen on one page is reopened on the next page built.
	 * It is an index, not an identity, so changing the order in which tabs are added changes which
	 * tab reopens.
	 */
	private static int s_lastTabFolder = 0;
	
	/**
	 * A class to help ordering the tabs on the debugger page.
	 */
	public static class CustomizationFlag {

		/**
		 * The tab option this flag applies to.
		 */
		public Enum<?> option;
		/**
		 * The protocol for which this tab is customized
		 */
		public EConnectionProtocol protocol;
		/**
		 * The wire for which this tab is customized. This flag can be null, if the
		 * tab is customized independently of the wire type.
		 */ 
		public EConnectionWire wire;
		/**
		 * Constructor 
		 * @param option The name of the tab to customize
		 * @param protocol The protocol for which the tab is customized
		 * @param wire the wire for which the tab is customized
		 */
		public CustomizationFlag(Enum<?> option, EConnectionProtocol protocol, EConnectionWire wire) {
			this.option = option;
			this.protocol = protocol;
			this.wire = wire;
			// This only checks anything when assertions are enabled, and it runs after the fields
			// are already assigned.
			assert (option != null && protocol != null);
		}
		
		/**
		 * Checks if the given set of flags contains the given parameters.
		 * @param data The array of CustomizationFlag to search. Can be null.
		 * @param option The name of the tab to find
		 * @param protocol The protocol for which the tab is searched
		 * @param wire The wire for which the tab is searched
		 * @return true if the given set of flags contains an occurrence of the given parameters.
		 */
		public static boolean containsFlags(CustomizationFlag[] data, Enum<?> option, EConnectionProtocol protocol, EConnectionWire wire) {
			if (data != null) {
				for (CustomizationFlag elem : data) {
					// Enum values are compared by identity. A flag with a null wire acts as a
					// wildcard and matches any wire, including a null one.
					if (elem.option == option && elem.protocol == protocol 
							&& (elem.wire == null || elem.wire == wire)) { 
						return true;
					}
				}
				return false;
			} else {
				return false;
			}
		}
		
	}

	
	/**
	 * Constructs an AbstractDebuggerOptions
	 * 
	 * @param page
	 *            The debugger page owning these options
	 * @param e
	 *            The parent composite
	 * @param swtstyle
	 */
	public AbstractDebuggerOptions(AbstractDebuggerPage page, Composite e, int swtstyle) {
		super(e,swtstyle);
		setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL | GridData.FILL_BOTH));
		m_debuggerPage = page;
		TabItem item;
		
		GridLayout tabLayout = new GridLayout();
		setLayout(tabLayout);									  

		m_tabFolder = new TabFolder(this,SWT.NONE);		       
		m_tabFolder.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL | GridData.FILL_BOTH));
		
		item = new TabItem(m_tabFolder,SWT.NONE);
		item.setText(DebuggerUIMessages.Debug_name);
		try {
			// If the debugger cannot be resolved, the Debug tab remains with no control.
			// Construction carries on after logging.
			item.setControl(new DebugSubtab(m_debuggerPage, m_tabFolder,SWT.NONE,Debugger.getDebugger(page.getDebuggerId())));
		} catch (CoreException ce) {
			CWExceptionLogger.log(ce);
		}

		// let subclasses add their own tabs first
		addCustomTabs(m_tabFolder);
				
		if ((m_debuggerPage.panelsWanted() & AbstractDebuggerPage.Download_Panel) != 0) {
			m_downloadTab = new TabItem(m_tabFolder, SWT.NONE);
			m_downloadTab.setText(Download.getDisplayName());
			// The cast holds because getPanelCustomizer only returns IDownloadCustomization
			// instances for this ID. It may pass null when there is no customizer.
			m_downloadTab.setControl(new Download(page,m_tabFolder,SWT.NONE, (IDownloadCustomization) m_debuggerPage.getPanelCustomizer(AbstractDebuggerPage.Download_Panel)));
		}
		
		if ((m_debuggerPage.panelsWanted() & AbstractDebuggerPage.Pic_Panel) != 0){
			item = new TabItem(m_tabFolder, SWT.NONE);
			item.setText(PIC.getDisplayName());
			item.setControl(new PIC(page,m_tabFolder,SWT.NONE));			
		}
		
		if ((m_debuggerPage.panelsWanted() & AbstractDebuggerPage.Remote_Panel) != 0) {
			item = new TabItem(m_tabFolder, SWT.NONE);
			item.setText(Remote.getDisplayName());
			item.setControl(new Remote(page,m_tabFolder,SWT.NONE));
		}
		
		if ((m_debuggerPage.panelsWanted() & AbstractDebuggerPage.SysCallServices_Panel) != 0){
			item = new TabItem(m_tabFolder,SWT.NONE);
			item.setText(SysCallServices.getDisplayName());
			item.setControl(new SysCallServices(page, m_tabFolder,SWT.NONE));
		}
		
		String debuggerId = m_debuggerPage.getDebuggerId();
		
		// Other Executables and Symbolics are always created. loadSettings removes them for
		// connect launches.
		m_otherExecutablesTab = new TabItem(m_tabFolder,SWT.NONE);
		m_otherExecutablesTab.setText(OtherExecutables.getDisplayName());
		m_otherExecutablesTab.setControl(new OtherExecutables(page, m_tabFolder, SWT.NONE));
		
		m_cacheSymbolicsTab = new TabItem(m_tabFolder, SWT.NONE);
		m_cacheSymbolicsTab.setText(Symbolics.getDisplayName());
		m_cacheSymbolicsTab.setControl(new Symbolics(page, m_tabFolder, SWT.NONE));
		
		if (OSAwareness.debuggerHasOsContributions(debuggerId)) {
			item = new TabItem(m_tabFolder, SWT.NONE);
			item.setText(OSAwareness.getDisplayName());
			item.setControl(new OSAwareness(m_debuggerPage, m_tabFolder, SWT.NONE));
		}
		
		// Plugin-contributed tabs go after OS awareness and before OCE reservation.
		addSettingsTabsFromPlugins(m_tabFolder);
        	
		if ((m_debuggerPage.panelsWanted() & AbstractDebuggerPage.OCEReservation_Panel) != 0) {
			item = new TabItem(m_tabFolder, SWT.NONE);
			item.setText(OCEReservation.getDisplayName());
			item.setControl(new OCEReservation(page, m_tabFolder, SWT.NONE));
		}
		
		
		// The parent is re-laid out so that it takes the size of the fully populated folder.
		getParent().layout();
						
		m_tabFolder.addSelectionListener(
        		new SelectionListener(){
        			public void widgetDefaultSelected(SelectionEvent se) {}
        			public void widgetSelected(SelectionEvent se) {
        				s_lastTabFolder = m_tabFolder.getSelectionIndex();
        			}
        		}
        		);																
        // The remembered index may come from an instance with more tabs. For example, index 7 with
        // only 6 tabs here falls back to the first tab.
        if (s_lastTabFolder >= m_tabFolder.getItemCount()) {
        	s_lastTabFolder = 0;
        }
		m_tabFolder.setSelection(s_lastTabFolder);
		LaunchConfigDialogResizer.registerConfigDialogResizer(m_tabFolder);
	}
	
	/**
	 * Adds custom tabs to the parent tab folder. This allows a debugger
	 * implementation to add tabs at the top of the tab folder. By default, 
	 * it does nothing.
	 * 
	 * @param parentFolder The tab folder to populate
	 */
	public void addCustomTabs(TabFolder parentFolder) {
	}

	public void loadSettings(ILaunchConfiguration configuration) {
		
		// Attach and connect launches have no download; connect launches also drop other executables and symbolics
		try {
			// Attach and connect launches lose the download tab. The disposal is permanent for
			// this instance, and the fields are not cleared.
			if (m_downloadTab != null && (isLaunchAttach(configuration.getType()) || isLaunchConnect(configuration.getType()))) {
				m_downloadTab.dispose();
			}
			if (m_otherExecutablesTab != null && isLaunchConnect(configuration.getType())) {
				m_otherExecutablesTab.dispose();
			}
			if (m_cacheSymbolicsTab != null && isLaunchConnect(configuration.getType())) {
				m_cacheSymbolicsTab.dispose();
			}
			// With no connection type stored yet, help is not associated. A later load with a
			// connection type attaches it.
			String connectionType = configuration.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", ""); //$NON-NLS-1$ //$NON-NLS-2$
			if (connectionType.length() == 0) {
				return;
			} 
			associateHelpForDebuggerTabs();
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
		}
	}

	/**
	 * The help id is the plugin id, a dot, and then either the provider's id or the tab's text.
	 * For example, a tab titled Download gets "<pluginId>.Download". If a provider returns null,
	 * the previous help context on the folder stays in place.
	 */
	private void SetHelpForTab(int idx) {
		TabItem tabItem = m_tabFolder.getItem(idx);
		Control control = tabItem.getControl();
		if (control != null) {
			if (control instanceof IHelpContextProvider) {
				String providerID = ((IHelpContextProvider)control).provideContextID();
				if (providerID != null) {
					// Help is set on the whole folder rather than on the tab control, so each
					// selection change must reset it.
					PlatformUI.getWorkbench().getHelpSystem().setHelp(m_tabFolder,
							CWDebugUIPlugin.getPluginId() + '.'	+ providerID);
				}
			} else {
				PlatformUI.getWorkbench().getHelpSystem().setHelp(m_tabFolder,
						CWDebugUIPlugin.getPluginId() + '.'	+ tabItem.getText());
			}
		}
	}
	
	/**
	 * Guards against adding a second help listener every time loadSettings runs.
	 */
	private boolean m_helpWasAssociated = false;
	private void associateHelpForDebuggerTabs() {
		if (m_helpWasAssociated) {
			return;
		}
		 
		TabItem[] tabItems = m_tabFolder.getItems();
		if (tabItems.length > 0) {
			// Help starts on the first tab's context even when a different tab was restored as
			// selected. Later selections update it.
			SetHelpForTab(0);
		}
		
		m_tabFolder.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				int idx = m_tabFolder.getSelectionIndex();
				SetHelpForTab(idx);
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			
		});
		m_helpWasAssociated = true;
	}
	
	
	/**
	 * 
	 * @param t The configuration type for which it should be determined if it is
	 * the type for standard download launch.
	 * @return true if the given configuration type identifies the standard download, false otherwise
	 * @throws CoreException If an exception occurs
	 */
	public static boolean isLaunchStandard(ILaunchConfigurationType t) throws CoreException {
		// A launch type is identified by an exact match on its identifier string.
		return (t.getIdentifier().equals("com.elnerix.cdt.launch.cw.download")); //$NON-NLS-1$
	}

	/**
	 * Checks if the given launch configuration type represents the 
	 * attach launch configuration.
	 * @param t The launch configuration type to check
	 * @return true if the given configuration type identifies the attach launch, false otherwise
	 * @throws CoreException If an exception occurs
	 */
	public static boolean isLaunchAttach(ILaunchConfigurationType t) throws CoreException {
			return (t.getIdentifier().equals("com.elnerix.cdt.launch.cw.attach")); //$NON-NLS-1$
	}

	/**
	 * Checks if the given launch configuration type represents the 
	 * connect launch configuration.
	 * @param t The launch configuration type to check
	 * @return true if the given configuration type identifies the connect launch, false otherwise
	 * @throws CoreException If an exception occurs
	 */
	public static boolean isLaunchConnect(ILaunchConfigurationType t) throws CoreException {
		return (t.getIdentifier().equals("com.elnerix.cdt.launch.cw.connect")); //$NON-NLS-1$
	}

	public void saveSettings(ILaunchConfigurationWorkingCopy config) {
	}

	/**
	 * Appends a debugger panel as a tab on to the tab folder
	 * @param folder 
	 * @param item the item info
	 */
	protected void addSettingsTab(TabFolder folder,ISettingsTab item){
		// The tab is created before its content, so content is added in extension order.
		TabItem tabItem = new TabItem(folder,SWT.NONE);
		tabItem.setText(item.getDisplayName());
		Control control = item.createContent(m_debuggerPage,folder,SWT.NONE);
		tabItem.setControl(control);
				
		ISettingsData settings [] = item.getSettingsData();
		// A null settings array still leaves the tab in place; it just registers no data.
		if(settings == null) {
			return;
		}
		
		for (int i = 0; i < settings.length; i++) {
			m_debuggerPage.addSettings(settings[i]);
		}
	}
	
	/**
	 * Adds all configure element registered for the 
	 * debugger settings
	 * @param folder the tab folder 
	 */
	protected final void addSettingsTabsFromPlugins(TabFolder folder) {
		
		IExtensionRegistry registry = Platform.getExtensionRegistry();

		// Only "settingsTab" elements of this plugin's "customSettings" point are used. A failing
		// contribution is logged and the rest still load.
		IConfigurationElement[] elements = registry.getConfigurationElementsFor(CWDebugUIPlugin.getDefault().getBundle().getSymbolicName(), "customSettings");	 //$NON-NLS-1$
		for (IConfigurationElement elem : elements) {
			try {
				String name = elem.getName();
				if (name.equals("settingsTab")) { //$NON-NLS-1$
						
					ISettingsTab tab = (ISettingsTab) elem.createExecutableExtension("class"); //$NON-NLS-1$
					addSettingsTab(folder,tab);
				}
			} catch (CoreException ce) {
				CWExceptionLogger.log(ce);
			}
		}
	}
	
	/**
	 * Traverses up the widget tree looking for the Field Options Panel
	 * and refreshes the new layout
	 */
	public static void adjustSize(Composite composite){
		Composite c = composite;
		// Precondition: the composite must sit inside an AbstractDebuggerOptions. Otherwise the
		// walk reaches a null parent and throws a NullPointerException.
		while(!(c instanceof AbstractDebuggerOptions) ){
			c = c.getParent();
		}
		c.layout(true);
	}
	
	/**
	 * This always returns null.
	 */
	public String getPanelId() {
		return null;
	}
}
