package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.core.ddd.DebugDatabase;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData;
import com.elnerix.cdt.debug.cw.core.settings.DownloadData;
import com.elnerix.cdt.debug.cw.core.settings.OCEReservationData;
import com.elnerix.cdt.debug.cw.core.settings.OSAwarenessData;
import com.elnerix.cdt.debug.cw.core.settings.OtherExecutablesData;
import com.elnerix.cdt.debug.cw.core.settings.PICData;
import com.elnerix.cdt.debug.cw.core.settings.RefreshPolicyData;
import com.elnerix.cdt.debug.cw.core.settings.RemoteData;
import com.elnerix.cdt.debug.cw.core.settings.SymbolicsData;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIUtils;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * An abstract class that implements all of the DebuggerPage specific
 * functionality common to the CodeWarrior compliant debuggers.  This is the
 * entry point for building standard CW debugger launch configurations.
 * Plugins must extend the AbstractDebuggerPage because A) it has the 
 * DebuggerCommonData included and B) there are several things that reference
 * the AbstractDebuggerPage that would not know how to handle the common panels
 * if the extending class did not know about the AbstractDebuggerPage (and thus 
 * about the ISettings passed by the panels.
 *
 */
public abstract class AbstractDebuggerPage extends LaunchConfigurationTab {
	
	/**
	 * This variable defines which of the (common) panels this debugger wants.
	 * In addition, there is @see ISettings.getID() which denote which
	 * options inside those panels it wants.
	 */
	private int m_panelsWanted;
	/**
	 * Customizes common panels. May be empty if not needed.
	 */
	private IPanelCustomization[] m_panelCustomizers = new IPanelCustomization[0];
	/**
	 * The processor for this debugger.
	 */
	private String m_processorAttributeName;
	
	/**
	 * Defines the degree to which this debugger wants the download panel.
	 */
	public static final int	Download_Panel = 0x02;
	/**
	 * Defines the degree to which this debugger wants the PIC panel.
	 */
	public static final int	Pic_Panel = 0x04;
	/**
	 * Defines the degree to which this debugger wants the remote panel.
	 */
	public static final int	Remote_Panel = 0x08;
	/**
	 * Defines the degree to which this debugger wants the SysCalls panel.
	 */
	public static final int	SysCallServices_Panel = 0x10;
	/**
	 * Defines the degree to which this debugger wants the RefreshPolicy panel.
	 */
	public static final int	RefreshPolicy_Panel = 0x20;
	/**
	 * Defines the degree to which this debugger wants the OCE Reservation panel.
	 */
	public static final int	OCEReservation_Panel = 0x40; 
	/**
	 * The debugger ID associated with this page.
	 */
	protected String m_debuggerId;

	/**
	 * Constructor - adds the panels requested here.  These are the ISettings
	 * (would-be registered Eclipse SettingsData) associated with the base
	 * options that the debugger wants.  Requesting these panels here is not
	 * enough.  See ISettings.getID().
	 * @param processorAttributeName the processor attribute name
	 * @param panelsWanted Defines the requested panels.  Use one of the above
	 * CW panel identifiers, or a combination thereof.
	 */
	public AbstractDebuggerPage(String processorAttributeName, int panelsWanted){
		this(processorAttributeName, panelsWanted, null);
	}
	/**
	 * Constructor - adds the panels requested here.  These are the ISettings
	 * (would-be registered Eclipse SettingsData) associated with the base
	 * options that the debugger wants.  Requesting these panels here is not
	 * enough.  See ISettings.getID().
	 * @param processorAttributeName the processor attribute name
	 * @param panelsWanted Defines the requested panels.  Use one of the above
	 * CW panel identifiers, or a combination thereof.
	 * @param panelCustomizers Customizes common panels. May be empty if not needed.
	 */
	public AbstractDebuggerPage(String processorAttributeName, int panelsWanted, IPanelCustomization[] panelCustomizers){
		// The flags are OR-ed bits. For example, Download_Panel | Remote_Panel = 0x0A asks for
		// both panels.
		m_panelsWanted = panelsWanted; 
		// A null argument keeps the empty array, so getPanelCustomizer never iterates over null.
		if (panelCustomizers != null) m_panelCustomizers = panelCustomizers;
		m_processorAttributeName = processorAttributeName;
		
		// Common data is always registered, and it is registered before any optional panel's data.
		addSettings(new DebuggerCommonData());
		
		if ((panelsWanted & Pic_Panel) != 0) {
			addSettings(new PICData());
		}
		
		if ((panelsWanted & Remote_Panel) != 0) {
			addSettings(new RemoteData());
		}
		
		if ((panelsWanted & Download_Panel) != 0) {
			addSettings(new DownloadData());
		}
		
		addSettings(new OtherExecutablesData());
		addSettings(new SymbolicsData());
		
		// This runs inside the constructor. getDebuggerId uses getClass(), so it resolves the
		// concrete subclass's registry entry.
		String debuggerId = getDebuggerId();
		if (OSAwareness.debuggerHasOsContributions(debuggerId)) {
			addSettings(new OSAwarenessData() );
			ISettingsData[] settings  = OSAwareness.getSettings(debuggerId);
			for(ISettingsData s: settings ) {
				addSettings(s);
			}
		}
		
		// This only registers data. AbstractDebuggerOptions builds no tab for this flag.
		if ((panelsWanted & RefreshPolicy_Panel) != 0){
			addSettings(new RefreshPolicyData());
		}
		
		if ((panelsWanted & OCEReservation_Panel) != 0) {
			addSettings(new OCEReservationData());
		}
	}
	
	
	/**
	 * Returns which panels are wanted.  Set by super constructor.
	 * @return see super constructor
	 */
	public final int panelsWanted(){
		return m_panelsWanted;
	}
	
	/**
	 * Gets the panel customizer for the given panel ID, if any.  May return null
	 * if no customizer exists for this panel.
	 * @param panelID The ID of the panel, defined in this class.
	 * @return see method description
	 */
	public final IPanelCustomization getPanelCustomizer(int panelID){
		// Only Download_Panel has a lookup, so any other ID yields null. The first matching
		// customizer wins.
		IPanelCustomization retCust = null;
		for(IPanelCustomization cust : m_panelCustomizers){
			if(panelID == Download_Panel && cust instanceof IDownloadCustomization){
				retCust = cust;
				break;
			}
		}
		return retCust;
	}
	/**
	 * @return the processor attribute name
	 */
	public String getProcessorAttributeName() {
		return m_processorAttributeName;
	}
	
	/**
	 * @return The debuggerID associated with this page.
	 */
	public final synchronized String getDebuggerId(){
		// The result is cached lazily under the lock. If no registry entry matches the canonical
		// class name, the field stays null and the scan repeats on every call.
		if(this.m_debuggerId == null){
			//build the cache
			IExtensionRegistry registry = null;
			registry = Platform.getExtensionRegistry(); 
			IExtensionPoint extensionPoint = registry.getExtensionPoint("org.eclipse.cdt.debug.ui", "CDebuggerPage"); //$NON-NLS-1$ //$NON-NLS-2$
			IConfigurationElement[] infos = extensionPoint.getConfigurationElements();
			for(IConfigurationElement info : infos){
				String clas = info.getAttribute("class"); //$NON-NLS-1$
				// Anonymous or local classes have a null canonical name, so they never match.
				if(clas != null && clas.equals(this.getClass().getCanonicalName())){
					this.m_debuggerId = info.getAttribute("debuggerID"); //$NON-NLS-1$
					break;
				}
			}
		}
		
		return this.m_debuggerId;
	}
	
	/**
	 * This returns immediately once the database is initialised. Otherwise it waits through a UI
	 * job.
	 */
	protected static boolean loadDDD() {
		if (DebugDatabase.isDbInitDone() == true) return true;
		
		IRunnableWithProgress action = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor)
					throws InvocationTargetException, InterruptedException {
				
				// The loop polls until initialisation finishes. Cancelling the monitor ends it
				// with InterruptedException, which makes the wait report incomplete.
				while (true) {
					if (monitor.isCanceled()) {
						throw new InterruptedException();
					}
					if (DebugDatabase.isDbInitDone() == true) {
						break;
					}
					try {
						// The loop rechecks every 100 ms.
						Thread.sleep(100);
					} catch (InterruptedException ex) {
						throw ex;
					}
				}
				
				
			}
		};
		boolean completed = CWDebugUIUtils.waitJobOnUI(action, DebuggerUIMessages.AbstractDebuggerPage_LoadingDDD);
		return completed;
	}
}
