/*
 * Builds an SWT settings panel for one debugger connection protocol. It has a protocol area that
 * subclasses fill in, and a physical-connection group holding a read-only combo above a stack of
 * subpanels. The constructor collects connection types from the given wires and from matching
 * physicalConnectionType extensions, then lists their display names in the combo. Built-in
 * subpanels come from the subclass through createSubpanels and getSubpanelForPhysicalConnection,
 * while extension factories create the custom ones. A combo selection or a loadSettings call runs
 * syncPhysicalConnectionSubpanel, which puts the matching subpanel on top of the stack.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.BuiltInPhysicalConnectionType;
import com.elnerix.cdt.debug.cw.core.settings.ConnectionTypeInfos;
import com.elnerix.cdt.debug.cw.core.settings.CustomPhysicalConnectionType;
import com.elnerix.cdt.debug.cw.core.settings.EConnectionProtocol;
import com.elnerix.cdt.debug.cw.core.settings.EConnectionWire;
import com.elnerix.cdt.debug.cw.core.settings.IBuiltinPhysicalConnectionInfo;
import com.elnerix.cdt.debug.cw.core.settings.ICustomPhysicalConnectionInfo;
import com.elnerix.cdt.debug.cw.core.settings.IPhysicalConnectionType;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.IPhysicalConnectionPanelFactory;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public abstract class BaseConnection extends Composite implements ISettingsPersistence, 
IConnectionProtocolSettingsProvider
{
    /**
     * Built-in types come first, in wire order, followed by custom extension types; combo items
     * are added in this same order.
     */
    protected PhysicalConnection[] m_physicalConnections;

    /**
     * Lookups go through the combo's text, not its index, so two connections with the same display
     * name both resolve to the first one.
     */
    private Combo m_physicalConn;
    private Composite m_stackControl;
    private StackLayout m_stackLayout;
    /**
     * Set by both loadSettings and saveSettings, even when loading fails; CCSConnection passes it
     * to its advanced dialog.
     */
    protected ILaunchConfiguration m_configuration; // keep track of this

    // this is the name of the debugger plugin e.g. com.elnerix.cdt.debug.cw.ccs
    // so that one extension point can be shared with different implementations.
    // It says, basically, that the this panel is acting for this particular debugger.
    protected String m_protocolPlugin;

    protected EConnectionWire[] m_wires;

    protected Composite m_protocolArea; // wrapper object that all children wrap their contents in
    protected Group m_physicalArea;

    protected AbstractDebuggerOptions.CustomizationFlag[] m_opts;

    /**
     * Get the protocol for this settings object.
     */
    public abstract EConnectionProtocol getConnectionProtocol();

    /**
     * Get the name of the protocol, as shown to the user.
     */
    public abstract String getProtocolName();

    /**
     * Get the subpanels for the various connection types
     */
    public abstract Composite getSubpanelForPhysicalConnection(IPhysicalConnectionType physicalConnection);

    /**
     * @param listener
     * @param parent
     */
    public abstract void createSubpanels(ISettingsListener listener, Composite parent);

    /**
     * Holds only custom types whose factory returned a non-null composite. The same info instance
     * stored in PhysicalConnection.info is used for both put and get.
     */
    private Map<IPhysicalConnectionType, Composite> m_customSubPanels = new HashMap<IPhysicalConnectionType, Composite>();

    /**
     * Create contents of the connection panel.
     * 
     * @param listener
     * @param parent
     * @param protocolPlugin
     * @param wires
     * @param swtstyle
     * @param opts
     */
    public BaseConnection(ISettingsListener listener, Composite parent, String protocolPlugin, 
                          EConnectionWire[] wires, int swtstyle, 
                          AbstractDebuggerOptions.CustomizationFlag[] opts) {
        super(parent, swtstyle);
        m_wires = wires;
        m_protocolPlugin = protocolPlugin;
        m_opts = opts;
                
        // populate the list of physical connections from the predefined wires
        ArrayList<PhysicalConnection> list = new ArrayList<PhysicalConnection>();
        for (int i = 0; i < m_wires.length; i++) {
            // getConnectionProtocol is abstract and runs while the superclass is still being
            // constructed, so an implementation must not rely on its own subclass fields, which
            // are not yet initialized.
            BuiltInPhysicalConnectionType ctinfo = ConnectionTypeInfos.getConnectionTypeInfoFor(getConnectionProtocol(), 
                                                                                                m_wires[i]);
            // A wire with no type info for this protocol is dropped and gets no combo entry.
            if (ctinfo != null) {
                list.add(new PhysicalConnection(ctinfo, m_protocolPlugin));
            } else {
                assert ctinfo == null;
            }
        }
        
        // populate the list of physical connections from custom extensions
        IConfigurationElement[] elements = Platform.getExtensionRegistry().getExtensionPoint(
                        CWDebugUIPlugin.getPluginId(), "physicalConnectionType").getConfigurationElements(); //$NON-NLS-1$
        // Every protocolPlugin child whose name equals protocolPlugin adds an entry, so an element
        // that lists the same plugin twice adds two entries.
        for (IConfigurationElement element : elements) {
            if (element.getName().equals("physicalConnectionType")) { //$NON-NLS-1$
                IConfigurationElement[] children = element.getChildren("protocolPlugin");
                for (IConfigurationElement child : children) {
                    String pplugin = child.getAttribute("name");
                    if (pplugin.equals(protocolPlugin)) {
                        CustomPhysicalConnectionType ctinfo = new CustomPhysicalConnectionType(element);
                        list.add(new PhysicalConnection(ctinfo, m_protocolPlugin));
                    }
                }
            }
        }
        
        m_physicalConnections = list.toArray(new PhysicalConnection[list.size()]);

        setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        setLayout(new GridLayout());

        // Empty here; subclasses put their protocol-wide controls in it, and CCSConnection
        // replaces its layout.
        m_protocolArea = new Composite(this, SWT.NONE);
        m_protocolArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        m_protocolArea.setLayout(new GridLayout());

        m_physicalArea = new Group(this, SWT.SHADOW_ETCHED_IN);
        m_physicalArea.setText(DebuggerUIMessages.DebuggerOptions_connection_physical_connection);

        m_physicalArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        // Two columns: the label and the combo share the first row, and the stack below spans both
        // columns.
        GridLayout gridLayout = new GridLayout(2, false);
        m_physicalArea.setLayout(gridLayout);

        Label label = new Label(m_physicalArea, SWT.NONE);
        label.setLayoutData(new GridData());
        label.setText(DebuggerUIMessages.CCSConnection_connection);

        m_physicalConn = new Combo(m_physicalArea, SWT.READ_ONLY);
        m_physicalConn.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
        m_physicalConn.setToolTipText(DebuggerUIMessages.DebuggerOptions_connection_physical_connection_tooltip);
        PhysicalConnection[] physConns = getPhysicalConnections();
        for (int i = 0; i < physConns.length; ++i) {
            m_physicalConn.add(physConns[i].info.getDisplayName());
        }
        // Starts on the first connection. When the list is empty the combo has no items and SWT
        // ignores the out-of-range index.
        m_physicalConn.select(0);
        m_physicalConn.addSelectionListener(listener.getSelectionListener());
        // Registered after the settings listener, so every selection both reports a change and
        // swaps the visible subpanel.
        m_physicalConn.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                syncPhysicalConnectionSubpanel();
            }
        });

        m_stackControl = new Composite(m_physicalArea, SWT.NONE);
        GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.horizontalSpan = 2;
        m_stackControl.setLayoutData(gridData);
        // A StackLayout sizes only its top control; syncPhysicalConnectionSubpanel chooses which
        // child that is.
        m_stackLayout = new StackLayout();
        m_stackControl.setLayout(m_stackLayout);

        // hook up settings to list of physical connections
        createSubpanels(listener, m_stackControl);

        // now we have completed the array, extract the custom panels...
        for (PhysicalConnection physConn : m_physicalConnections) {
            // Runs after createSubpanels has already placed the built-in panels in the stack;
            // custom panels are added to the same stack.
            if (physConn.info instanceof ICustomPhysicalConnectionInfo) {
                try {
                    IConfigurationElement extension = ((ICustomPhysicalConnectionInfo) physConn.info).getExtension();
                    // Instantiates the class named by the extension. On CoreException the error is
                    // logged and the type gets no panel, so selecting it leaves the stack empty.
                    Object obj = extension.createExecutableExtension("class"); //$NON-NLS-1$
                    if (obj instanceof IPhysicalConnectionPanelFactory) {
                        String panelId = extension.getAttribute("id");
                        // When the id is missing, the factory's fully qualified class name is used
                        // as the panel id.
                        if (panelId == null) {
                            // can't happen in theory
                            panelId = obj.getClass().getName();
                            CWExceptionLogger.logAssert(false, "physical connection panel lacks panel ID; using qualified class name instead");
                        }
                        Composite composite = ((IPhysicalConnectionPanelFactory) obj).createComposite(listener, 
                                                                                                      m_stackControl, 
                                                                                                      swtstyle,
                                                                                                      m_protocolPlugin, panelId);
                        if (composite != null) {
                            m_customSubPanels.put(physConn.info, composite);
                        }
                    } else {
                        CWExceptionLogger.logAssert(false, "unexpected instance type; should be IPhysicalConnectionPanelFactory");
                    }
                } catch (CoreException e) {
                    CWExceptionLogger.log(e);
                }
            }
        }
        
        // Shows the panel for the initially selected entry, or nothing if that connection has no
        // panel.
        syncPhysicalConnectionSubpanel();
        // this panel is now ready.
    }

    /**
     * Display whatever physical connection subsubpanel is selected in the GUI in the main subpanel
     */
    public void syncPhysicalConnectionSubpanel() {
        // remove old top control
        if (m_stackLayout.topControl != null) {
            // The old top control is hidden explicitly so that it does not stay drawn under the
            // new one.
            m_stackLayout.topControl.setVisible(false);
        }
        // this code effectively sets the top control
        m_stackLayout.topControl = getSelectedPhysicalConnectionPanel();
        // The new top control can be null, for a custom type without a panel or an unknown wire,
        // which leaves the stack blank.
        if (m_stackLayout.topControl != null) {
            m_stackLayout.topControl.setVisible(true);
        }
        // Re-runs the StackLayout so that the new top control is sized and placed.
        m_stackControl.layout();
    }

    protected String getConnectionType(ILaunchConfiguration configuration) throws CoreException 
    {
        // The attribute holds the id of the chosen connection type; subclasses may override this
        // method to read it differently.
        return configuration.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", "");
    }

    @Override
    public void loadSettings(ILaunchConfiguration configuration) {
        try {
            String connectionType = getConnectionType(configuration);
            // Falls back to the first entry when no id matches. The loop does not break, so if
            // several ids match, the last one wins.
            int physConnSelection = 0;

            PhysicalConnection[] physConns = getPhysicalConnections();
            for (int i = 0; i < physConns.length; ++i) {
                if (physConns[i].info.getId().equals(connectionType)) {
                    // The index comes from the combo by display name, because combo items store
                    // only names.
                    int index = m_physicalConn.indexOf(physConns[i].info.getDisplayName());
                    if (index == -1) {
                        assert false;
                        physConnSelection = 0;
                    } else {
                        physConnSelection = index;
                    }
                }
            }
            m_physicalConn.select(physConnSelection);
            syncPhysicalConnectionSubpanel();
        } catch (CoreException e) {
            CWExceptionLogger.log(e);
        }
        m_configuration = configuration;
    }

    @Override
    public void saveSettings(ILaunchConfigurationWorkingCopy configuration) {
        // do nothing here - delegate responsibility to subpanels
        m_configuration = configuration;
    }

    /**
     * @return the currently selected physical connection for this protocol.
     */
    @Override
    public PhysicalConnection getSelectedPhysicalConnection() {
        // A read-only combo's text is the selected item, which is compared to the display names.
        // The result is null when nothing matches, for example when the combo is empty.
        String connectionSelection = m_physicalConn.getText();

        PhysicalConnection[] physConns = getPhysicalConnections();
        for (int i = 0; i < physConns.length; ++i) {
            if (physConns[i].info.getDisplayName().equals(connectionSelection)) {
                return physConns[i];
            }
        }

        return null;
    }

    /**
     * Note: non-override.
     * 
     * @return the currently selected physical connection subpanel for this protocol.
     */
    public Composite getSelectedPhysicalConnectionPanel() {
        Composite result = null;
        PhysicalConnection conn = getSelectedPhysicalConnection();
        if (conn != null) {
            IPhysicalConnectionType info = conn.info;
            // Built-in types get their panel from the subclass, and custom types get it from
            // m_customSubPanels.
            if (info instanceof IBuiltinPhysicalConnectionInfo) {
                result = getSubpanelForPhysicalConnection(info);
            } else if (info instanceof ICustomPhysicalConnectionInfo) {
                result = m_customSubPanels.get(info);
            } else {
                CWExceptionLogger.logAssert(false, "unexpected physical connection type");
            }
        }
        
        return result;
    }

    @Override
    public PhysicalConnection[] getPhysicalConnections() {
        // Returns the internal array itself, not a copy, so callers share it.
        return m_physicalConnections;
    }

    @Override
    public void dispose() {
        // Custom panels are disposed before super.dispose; the isDisposed check skips any panel
        // already disposed elsewhere.
        Set<Map.Entry<IPhysicalConnectionType, Composite>> set = m_customSubPanels.entrySet();
        Iterator<Map.Entry<IPhysicalConnectionType, Composite>> iter = set.iterator();
        while (iter.hasNext()) {
            Map.Entry<IPhysicalConnectionType, Composite> entry = iter.next();
            Composite composite = entry.getValue();
            if (! composite.isDisposed()) {
                composite.dispose();
            }
        }
        m_customSubPanels.clear();
        super.dispose();
    }
}
