/*
 * A read-only drop-down tree lists RSE connections and, optionally, their subsystems, along with
 * optional rows for creating, adding or editing connections. initializeContent rebuilds all rows
 * from the system registry. It runs from the constructor when RSE init phase 0 is already done,
 * from an init listener when that phase completes later, and from restrictSystemTypes, newHost and
 * editHosts. A Filter decides which hosts and subsystems get rows and which rows are enabled. When
 * a row is picked, comboItemSelected either runs the new or edit action or stores the row's data
 * in fSelection and notifies the listeners kept in fSelectionListeners.
 */
package com.elnerix.core.ide.rse.ui;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.rse.core.IRSEInitListener;
import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.subsystems.ISubSystem;
import org.eclipse.rse.ui.actions.SystemNewConnectionAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.progress.UIJob;

public class HostCombo extends CTreeCombo {
    
    /**
     * This string is the data of the create-new row. Rows are matched by identity of their data,
     * so this one constant identifies that row.
     */
    public static final String ITEMS_CREATE_NEW_ITEM = "com.elnerix.hostCombo.items.createNewItem"; //$NON-NLS-1$
    
    /**
     * These are bit flags combined with | into the options argument and tested by hasOption. For
     * example, 0x1 | 0x8 = 9 shows the new-connection row and the subsystems.
     */
    public static final int OPTION_DISPLAY_NEW = 0x1;
    public static final int OPTION_DISPLAY_EDIT = 0x2;
    public static final int OPTION_DISPLAY_DISABLE_HOSTS = 0x4;
    public static final int OPTION_DISPLAY_SUBSYSTEMS = 0x8;
    public static final int OPTION_DISPLAY_CREATE_NEW = 0x10;

    /**
     * This default applies only until the constructor body overwrites it with the caller's
     * options.
     */
    protected int fOptions = OPTION_DISPLAY_DISABLE_HOSTS;

    protected Filter fFilter = new DefaultFilter();
    /**
     * Holds the data of the chosen row (a host, a subsystem or the create-new marker), or null. It
     * is kept apart from the widget's own item selection.
     */
    protected Object fSelection;
    protected CTreeComboItem fEditItem;
    protected CTreeComboItem fNewItem;
    protected CTreeComboItem fCreateNewItem;
    protected IRSESystemType[] fSystemTypesRestriction;
    
    /**
     * Listeners given to addSelectionListener are kept here instead of being registered with the
     * superclass. doDispose sets this field to null.
     */
    protected List<SelectionListener> fSelectionListeners = new LinkedList<SelectionListener>();

    private IRSEInitListener initListener;
    
    public HostCombo(Composite parent, int style, int options) {
        super(parent, style | SWT.READ_ONLY | SWT.FLAT | SWT.BORDER);
        
        
        fOptions = options;
        this.displayAsList(!hasOption(OPTION_DISPLAY_SUBSYSTEMS));
        
        initListener  = new IRSEInitListener() {
            
            @Override
            public void phaseComplete(int phase) {
                // Only phase 0 triggers a rebuild. The UIJob runs initializeContent on the UI
                // thread, which SWT widget calls need.
                if (phase == 0)
                {
                    new UIJob("") {

                        @Override
                        public IStatus runInUIThread(IProgressMonitor monitor) {
                            initializeContent();
                            return Status.OK_STATUS;
                        }
                        
                    }.schedule();
                }
            }
        };
        RSECorePlugin.addInitListener(initListener);
        
        // This covers the case where phase 0 finished before the listener was added. If both paths
        // run, the second rebuild starts with removeAll and simply replaces the rows.
        if (RSECorePlugin.isInitComplete(0))
        {
            initializeContent();
        }
        
        addDisposeListener(new DisposeListener()
        {
            @Override
            public void widgetDisposed(DisposeEvent e)
            {
                doDispose(e);
            }
        });

    }

    public void setFilter(Filter filter)
    {
        fFilter = filter;
    }

    public void setRSESelection(Object selection)
    {
        setRSESelection(selection, false);
    }
    public Object getRSESelection()
    {
        return fSelection;
    }
    
    public void restrictSystemTypes(IRSESystemType[] systemTypes)
    {
        fSystemTypesRestriction = systemTypes;
        initializeContent();
    }

    public boolean hasOption(int option)
    {
        if ((fOptions & option) != 0)
        {
            return true;
        }
        return false;
    }

    @Override
    public void addSelectionListener(SelectionListener listener)
    {
        fSelectionListeners.add(listener);
    }
    
    @Override
    public void removeListener(int eventType, Listener listener) {
        // For both selection event types the listener is also dropped from the local list before
        // the superclass removes it.
        if ((eventType == SWT.DefaultSelection) || (eventType == SWT.Selection)) {
            if ((fSelectionListeners != null) && (fSelectionListeners.size() > 0)) {
                fSelectionListeners.remove(listener);
            }
        }
        super.removeListener(eventType, listener);
    }
    
    @Override
    public void notifyListeners(int eventType, Event event) {
        super.notifyListeners(eventType, event);
        
        if (eventType == SWT.Selection) {
            // Each stored listener receives both callbacks, the default one first, each time with
            // a new SelectionEvent that wraps the same SWT event.
            for (SelectionListener listener : fSelectionListeners) {
                SelectionEvent selectionEvent = new SelectionEvent( event);
                listener.widgetDefaultSelected(selectionEvent);
                listener.widgetSelected(selectionEvent); 
            }
        }
    }

    
    public void setRSESelection(Object selection, boolean comboItemSelected)
    {    
        if (selection != null)
        {
            // This is a breadth-first search. The queue starts with the top-level rows, and each
            // row that is visited appends its children, so the first row whose data is the very
            // same object as selection wins.
            LinkedList<CTreeComboItem> comboItems = new LinkedList<CTreeComboItem>(Arrays.asList(getItems()));
            while (!comboItems.isEmpty())
            {
                CTreeComboItem comboItem = comboItems.getFirst();
                comboItems.removeFirst();
                
                if (comboItem.getData() == selection)
                {
                    setSelection(new CTreeComboItem[] { comboItem });
                    
                    // When comboItemSelected is true, the matched row is handled as if the user
                    // picked it, which can notify listeners.
                    if (comboItemSelected)
                    {
                        comboItemSelected(comboItem);
                    }
                    break;
                }
                comboItems.addAll(Arrays.asList(comboItem.getItems()));
            }
        }
        else
        {
            setSelection(new CTreeComboItem[0]);
        }
        // This assignment comes after the search, so comboItemSelected above still compares
        // against the previous value and notifies listeners only on a change. It is also set when
        // no row matched.
        fSelection = selection;
    }
    
    public void initializeContent()
    {
        IHost[] connections = RSECorePlugin.getTheSystemRegistry().getHosts();

        // Every rebuild clears all rows first, so the action-row fields refer to newly created
        // items afterwards.
        removeAll();

        // Rows appear in this order: create-new, new, edit, and then one row for each host the
        // filter displays.
        if (hasOption(OPTION_DISPLAY_CREATE_NEW))
        {
            fCreateNewItem = new CTreeComboItem(this, SWT.NONE);
            fCreateNewItem.setText(Messages.HostCombo_CreateNewHost);
            fCreateNewItem.setImage(Activator.getPluginImageDescriptor("icons/creaternewconnection.gif").createImage()); //$NON-NLS-1$
            fCreateNewItem.setData(ITEMS_CREATE_NEW_ITEM);   // Any unique object will do
        }
        
        if (hasOption(OPTION_DISPLAY_NEW))
        {
            fNewItem = new CTreeComboItem(this, SWT.NONE);
            fNewItem.setText(Messages.HostCombo_NewHost);
            fNewItem.setImage(Activator.getPluginImageDescriptor("icons/newconnection.gif").createImage()); //$NON-NLS-1$
            // The new and edit rows carry no data, so comboItemSelected recognises them by
            // identity instead.
            fNewItem.setAction(true);
        }
        if (hasOption(OPTION_DISPLAY_EDIT))
        {
            fEditItem = new CTreeComboItem(this, SWT.NONE);
            fEditItem.setText(Messages.HostCombo_EditRemote);
            fEditItem.setImage(Activator.getPluginImageDescriptor("icons/editconnection.gif").createImage()); //$NON-NLS-1$
            fEditItem.setAction(true);
        }
        
        for (IHost connection : connections)
        {
            if (fFilter.shouldDisplay(connection))
            {
                CTreeComboItem hostItem = new CTreeComboItem(this, SWT.NONE);
                hostItem.setText(connection.getAliasName());
                Image hostIcon = getSystemTypeIcon(connection.getSystemType());
                if (hostIcon != null)
                {
                    hostItem.setImage(hostIcon);
                }
                // A host that is displayed can still be disabled. With the default filter this
                // happens whenever OPTION_DISPLAY_DISABLE_HOSTS is set, which leaves only
                // subsystems selectable.
                hostItem.setEnabled(fFilter.isEnabled(connection));
                hostItem.setData(connection);

                {
                    // Subsystem rows are children of their host row. The default filter shows them
                    // only when OPTION_DISPLAY_SUBSYSTEMS is set.
                    for (ISubSystem subSystem : connection.getSubSystems())
                    {
                        if (fFilter.shouldDisplay(subSystem))
                        {
                            CTreeComboItem subSystemItem = new CTreeComboItem(hostItem, SWT.NONE);
                            subSystemItem.setText(subSystem.getName());
                            subSystemItem.setEnabled(fFilter.isEnabled(subSystem));
                            Image subSysttemIcon = getSubSystemIcon(subSystem.getConfigurationId());
                            if (subSysttemIcon != null)
                            {
                                subSystemItem.setImage(subSysttemIcon);
                            }
                            subSystemItem.setData(subSystem);
                        }
                    }
                }
                
                // Host rows are expanded so that their subsystem rows show without an extra click.
                hostItem.setExpanded(true);
            }
        }
    }

    @Override
    protected void comboItemSelected(CTreeComboItem item)
    {
        if (item == fEditItem)
        {
            editHosts();
        }
        else if (item == fNewItem)
        {
            newHost();
        }
        else
        {
            Object data = item.getData();
            // Rows without data, and picking the current selection again, notify no one. The event
            // carries the picked row as widget and the new selection in its data field.
            if ((data != null) && (data != fSelection))
            {
                fSelection = data;

                for (SelectionListener listener : fSelectionListeners)
                {
                    Event event = new Event();
                    event.widget = item;
                    SelectionEvent selectionEvent = new SelectionEvent(event);
                    selectionEvent.data = fSelection;
                    listener.widgetSelected(selectionEvent);
                }
            }
        }
    }
    
    protected void newHost()
    {
        
        // This snapshot of the hosts is taken before the wizard runs and is compared afterwards to
        // find the host that was added.
        IHost[] connections = RSECorePlugin.getTheSystemRegistry().getHosts();

        // The action gets a selection provider that never has a selection and ignores listeners.
        SystemNewConnectionAction newHostAction = new SystemNewConnectionAction(getShell(), true, new ISelectionProvider() {

            @Override
            public void addSelectionChangedListener(ISelectionChangedListener listener) {
            }

            @Override
            public ISelection getSelection() {
                return null;
            }

            @Override
            public void removeSelectionChangedListener(ISelectionChangedListener listener) {
            }

            @Override
            public void setSelection(ISelection selection) {
            }
        });
        super.dropDown(false);

        if (fSystemTypesRestriction != null)
        {
            newHostAction.restrictSystemTypes(fSystemTypesRestriction);
        }
        
        newHostAction.run();

        IHost[] newConnections = RSECorePlugin.getTheSystemRegistry().getHosts();
        
        // Check for the added system type, then set selection to first config
        if (connections.length != newConnections.length)
        {
            initializeContent();
            
            // Select an item in the list
            for (IHost connection : newConnections) {

                // A host counts as new when it equals none of the earlier hosts. Only the first
                // such host is selected.
                boolean found = true;
                for (IHost was : connections) {
                    if (was.equals(connection))
                    {
                        found = false;
                    }
                }
                
                if (found)  // This is the new connection, set it as selected item.
                {
                    // When hosts are disabled, the new host's first subsystem is selected instead.
                    // A new host without subsystems leaves the selection unchanged.
                    if (!hasOption(OPTION_DISPLAY_DISABLE_HOSTS))
                    {
                        setRSESelection(connection, true);
                    }
                    else if (connection.getSubSystems().length > 0)
                    {
                        setRSESelection(connection.getSubSystems()[0], true);
                    }

                    break;
                }
            }
            
        }
       
    }

    
    protected void editHosts()
    {
        // open returns once the dialog closes, so the host list read next reflects any edits or
        // deletions.
        new EditDialog(getShell(), fSystemTypesRestriction).open();
        IHost[] connections = RSECorePlugin.getTheSystemRegistry().getHosts();
        initializeContent();
        
        Object selection = getRSESelection();
        if (selection instanceof IHost)
        {
            IHost previewsSelection = (IHost) selection;
            boolean found = false;
            for (IHost connection : connections) {

                if (connection.equals(previewsSelection))
                {
                    found = true;
                    break;
                }
            }
            
            // If the previously selected host no longer exists, the selection falls back to the
            // create-new row when that option is on and is cleared otherwise. A subsystem or
            // marker selection is not checked.
            if ((found == false) && hasOption(OPTION_DISPLAY_CREATE_NEW))
            {
                setRSESelection(fCreateNewItem.getData(), true);
            }
            else if (found == false)
            {
                setRSESelection(null);
            }
        }
    }

    /**
     * This may return null, and callers set an image only when one is found.
     */
    private Image getSubSystemIcon(String configurationId)
    {
        SubSystemConfigurationRegistry registry = SubSystemConfigurationRegistry.getInstance();
        Image image = registry.getIcon(configurationId);
        return image;
    }

    private Image getSystemTypeIcon(IRSESystemType systemType)
    {
        SystemTypeRegistry registry = SystemTypeRegistry.getInstance();
        Image image = registry.getIcon(systemType.getId());
        return image;
    }

    /**
     * Returns true when a restriction is set and the host's type id matches none of its entries,
     * while null means no restriction. Unlike the filter in EditDialog, types are compared by id
     * rather than identity.
     */
    protected boolean isRestricted(IHost connection)
    {
        if (fSystemTypesRestriction == null)
        {
            return false;
        }
        for (IRSESystemType type : fSystemTypesRestriction)
        {
            if (type.getId().equals(connection.getSystemType().getId()))
            {
                return false;
            }
        }
        return true;
    }
    
    public void doDispose(DisposeEvent e) {
        
        if (fSelectionListeners != null)
        {
          fSelectionListeners = null;
        }
        
        // Removing the init listener stops a later phase completion from rebuilding a disposed
        // combo.
        if (initListener != null) {
            RSECorePlugin.removeInitListener(initListener);
            initListener = null;
        }
    }

    /**
     * A Filter decides, for each host or subsystem, whether it gets a row and whether that row can
     * be picked. It is read only inside initializeContent, so setFilter takes effect at the next
     * rebuild.
     */
    interface Filter
    {

        boolean isEnabled(Object host);

        boolean shouldDisplay(Object host);

    }

    /**
     * This is an inner class so that it reads the current options and type restriction of its own
     * combo.
     */
    public class DefaultFilter implements Filter
    {

        public boolean isEnabled(Object object)
        {
            if (object instanceof IHost)
            {
                return !hasOption(OPTION_DISPLAY_DISABLE_HOSTS);
            }
            return true;
        }

        public boolean shouldDisplay(Object object)
        {
            if (object instanceof ISubSystem)
            {
                return hasOption(HostCombo.OPTION_DISPLAY_SUBSYSTEMS);
            }
            else if (object instanceof IHost)
            {
                return !isRestricted((IHost) object);
            }
            // Any object other than a host or subsystem gets no row.
            return false;
        }

    }

    
}
