package com.elnerix.core.ide.rse.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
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
import org.eclipse.rse.core.IRSETemplate;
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
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.progress.UIJob;

/**
 * A Combo for selecting Hosts from a list. It allows the user to perform some
 * connection operations like "create new" or "edit". It is being created with
 * initial content - if one desires a different content, it is necessary to
 * update it by hand. NOTICE: <br>
 * For the combo to be initialized with content - the RSE plug-in should be fully
 * initialized - otherwise - the content is initialized when the RSE session is
 * over initing.
 */
@SuppressWarnings("restriction")
public class HostCombo extends CTreeCombo
{
	/**
	 * Indicates whether the user can create a new hosts.
	 */
	public static final int OPTION_DISPLAY_NEW = 0x00000001;

	/**
	 * Indicates whether the user can edit the current host.
	 */
	public static final int OPTION_DISPLAY_EDIT = 0x00000002;

	/**
	 * Indicates whether the hosts should be disabled or not.
	 */
	public static final int OPTION_DISPLAY_DISABLE_HOSTS = 0x00000004;

	/**
	 * Indicates whether there should be subSystems under each host.
	 */
	public static final int OPTION_DISPLAY_SUBSYSTEMS = 0x00000008;

	/**
	 * Indicates whether there should be a "Create new" item in host.
	 */
	public static final int OPTION_DISPLAY_CREATE_NEW = 0x00000010;

	/**
	 * Data value of the "Create new" item. Selecting that item reaches selection listeners with
	 * this string as the selected object. editHosts also selects it when the selected host has
	 * gone.
	 */
	public static final String ITEMS_CREATE_NEW_ITEM = "com.elnerix.hostCombo.items.createNewItem";

	/**
	 * The updated set of options for the Combo.
	 */
	protected int fOptions = OPTION_DISPLAY_DISABLE_HOSTS;

	/**
	 * The filter for the combo.
	 */
	protected Filter fFilter = new DefaultFilter();

	/**
	 * The currently selected object.
	 */
	protected Object fSelection;

	/**
	 * Represents the item Edit Remote in the combo item.
	 */
	protected CTreeComboItem fEditItem;

	/**
	 * Represents the item New Host in the combo item.
	 */
	protected CTreeComboItem fNewItem;

	/**
	 * Represents the item Create New in the combo item.
	 */
	protected CTreeComboItem fCreateNewItem;

	/**
	 * A filter for the types of hosts that could be displayed.
	 */
	protected IRSESystemType[] fSystemTypesRestriction = new IRSESystemType[] {};

	/**
	 * A filter for the templates which could be used when a user is creating a new hosts.
	 */
	protected IRSETemplate[] fTemplatesRestrictions = new IRSETemplate[] {};

	/**
	 * Determines whether new hosts may only be created from templates.
	 */
	protected Boolean fTemplatesOnlyMode = Boolean.FALSE;

	/**
	 * The list of the selection listeners for this. Must be treated separately.
	 */
	protected List<SelectionListener> fSelectionListeners = new LinkedList<SelectionListener>();

	/**
	 * Used for listening for initialization of RSE plug-in.
	 */
	private IRSEInitListener initListener;

	/**
	 * Disposed when the host combo is disposed. Contains all the images which
	 * are used by this widget.
	 */
	private List<Image> imageBin = new ArrayList<Image>();

	public HostCombo(Composite parent, int style, int options)
	{
		// READ_ONLY, FLAT and BORDER are always added to whatever style the caller passes.
		super(parent, style | SWT.READ_ONLY | SWT.FLAT | SWT.BORDER);

		fOptions = options;

		// changes the combo into a list when it is clear that there will be no
		// subSystems.
		displayAsList(!hasOption(OPTION_DISPLAY_SUBSYSTEMS));

		// Covers RSE finishing its start-up after this widget exists. The UIJob moves
		// initializeContent onto the UI thread, where widgets must be touched.
		initListener = new IRSEInitListener()
		{
			public void phaseComplete(int phase)
			{
				// phase 0: RSE initialization has completed
				if (phase == 0)
					new UIJob("")
					{
						public IStatus runInUIThread(IProgressMonitor monitor)
						{
							initializeContent();
							return Status.OK_STATUS;
						}
					}.schedule();
			}
		};
		RSECorePlugin.addInitListener(initListener);

		// If RSE is already initialized, fill the combo now. If the job also runs,
		// initializeContent just rebuilds, because it calls removeAll first.
		if (RSECorePlugin.isInitComplete(0))
			initializeContent();

		addDisposeListener(new DisposeListener()
		{
			public void widgetDisposed(DisposeEvent event)
			{
				doDispose(event);
			}
		});
	}

	/**
	 * Sets the filter for this HostCombo.
	 * 
	 * @param filter
	 *            - a Filter for hosts or subSystems.
	 */
	public void setFilter(Filter filter)
	{
		fFilter = filter;
	}

	/**
	 * Sets the selection of this to the supplied Object.
	 * 
	 * @param selection
	 *            - the Object to be Selected.
	 */
	public void setRSESelection(Object selection)
	{
		setRSESelection(selection, false);
	}

	/**
	 * Returns the current selection of the combo.
	 * 
	 * @return - the selected object.
	 */
	public Object getRSESelection()
	{
		return fSelection;
	}

	/**
	 * Restricts the combo to return hosts only with specified system types.
	 * 
	 * @param restrictions
	 *            - an array of RSESystemTypes, which will be the only ones
	 *            returned from the combo.
	 */
	public void restrictSystemTypes(IRSESystemType[] restrictions)
	{
		// Null becomes an empty array, which isRestricted treats as no restriction. Each
		// restriction setter rebuilds the whole content.
		fSystemTypesRestriction = restrictions == null ? new IRSESystemType[] {} : restrictions;
		initializeContent();
	}

	/**
	 * Restricts the combo to use only specified templates.
	 * 
	 * @param restrictions
	 *            - an array of templates, which will be the only ones used by
	 *            the combo if new host is created.
	 */
	public void restrictTemplates(IRSETemplate[] restrictions)
	{
		fTemplatesRestrictions = restrictions == null ? new IRSETemplate[] {} : restrictions;
		initializeContent();
	}

	/**
	 * Restricts the combo to only create new hosts from the specified
	 * templates.
	 * 
	 * @param restrictions
	 *            - a Boolean
	 */
	public void setTemplatesOnlyMode(boolean restrictions)
	{
		fTemplatesOnlyMode = restrictions;
		initializeContent();
	}

	/**
	 * Indicates whether the combo has the specified option.
	 * 
	 * @param option
	 *            - the option to be checked.
	 * @return true if the option is present false otherwise.
	 */
	public boolean hasOption(int option)
	{
		return ((fOptions & option) != 0) ? true : false;
	}

	/**
	 * Selection listeners are kept in a local list, not registered with the base widget. They are
	 * called from notifyListeners and comboItemSelected.
	 */
	public void addSelectionListener(SelectionListener listener)
	{
		fSelectionListeners.add(listener);
	}

	public void removeSelectionListener(SelectionListener listener)
	{
		fSelectionListeners.remove(listener);
	}

	public void removeListener(int eventType, Listener listener)
	{
		// The listener is also dropped from the local list in case it was added through
		// addSelectionListener. It is then removed from the base widget as usual.
		if ((eventType == SWT.Selection || eventType == SWT.DefaultSelection) && fSelectionListeners != null && fSelectionListeners.size() > 0)
		{
			fSelectionListeners.remove(listener);
		}
		super.removeListener(eventType, listener);
	}

	public void notifyListeners(int eventType, Event event)
	{
		super.notifyListeners(eventType, event);
		// For SWT.Selection, each local listener gets widgetDefaultSelected and then
		// widgetSelected, with a fresh SelectionEvent built from the same event.
		if (eventType == SWT.Selection)
		{
			Iterator<SelectionListener> iter = fSelectionListeners.iterator();
			while (iter.hasNext())
			{
				SelectionListener listener = iter.next();
				SelectionEvent sEvent = new SelectionEvent(event);
				listener.widgetDefaultSelected(sEvent);
				listener.widgetSelected(sEvent);
			}
		}
	}

	/**
	 * Selects an object within this combo.
	 * 
	 * @param obj
	 *            - the object to be selected.
	 * @param notify
	 *            - determines whether the listener should be notified.
	 */
	public void setRSESelection(Object obj, boolean notify)
	{
		// Breadth-first search of the whole tree, matching item data by identity, not equals. If
		// nothing matches, the widget selection is left as it was, but fSelection still becomes
		// obj.
		if (obj != null)
		{
			List<CTreeComboItem> workList = new LinkedList<CTreeComboItem>(Arrays.asList(getItems()));
			while (!workList.isEmpty())
			{
				CTreeComboItem item = workList.get(0);
				workList.remove(0);
				if (item.getData() == obj)
				{
					setSelection(new CTreeComboItem[] { item });
					// Order matters: comboItemSelected only notifies when the data differs from
					// fSelection, so fSelection must be assigned after this call.
					if (notify)
						comboItemSelected(item);
					break;
				}
				else
					workList.addAll(Arrays.asList(item.getItems()));
			}
		}
		else
			setSelection(new CTreeComboItem[] {});
		fSelection = obj;
	}

	/**
	 * Empties the combo and re-initializes the list with new content.
	 */
	public void initializeContent()
	{
		IHost[] allHosts = RSECorePlugin.getTheSystemRegistry().getHosts();

		// Items are rebuilt from scratch on every call. Any held item reference (fEditItem,
		// fNewItem, fCreateNewItem) is replaced only when its option is set.
		removeAll();
		// Action items always come first, in this order: create new, new, edit. Their images are
		// created anew on each rebuild and kept in imageBin until dispose. For example, three
		// rebuilds with all three options hold nine images.
		if (hasOption(OPTION_DISPLAY_CREATE_NEW))
		{
			fCreateNewItem = new CTreeComboItem(this, SWT.NONE);
			fCreateNewItem.setText(Messages.HostCombo_CreateNewHost);
			fCreateNewItem.setImage(recordImageCreation(Activator.getPluginImageDescriptor("icons/creaternewconnection.gif").createImage()));
			fCreateNewItem.setData(ITEMS_CREATE_NEW_ITEM);
		}

		if (hasOption(OPTION_DISPLAY_NEW))
		{
			fNewItem = new CTreeComboItem(this, SWT.NONE);
			fNewItem.setText(Messages.HostCombo_NewHost);
			fNewItem.setImage(recordImageCreation(Activator.getPluginImageDescriptor("icons/newconnection.gif").createImage()));
			fNewItem.setAction(true);
		}
		if (hasOption(OPTION_DISPLAY_EDIT))
		{
			fEditItem = new CTreeComboItem(this, SWT.NONE);
			fEditItem.setText(Messages.HostCombo_EditRemote);
			fEditItem.setImage(recordImageCreation(Activator.getPluginImageDescriptor("icons/editconnection.gif").createImage()));
			fEditItem.setAction(true);
		}

		for (IHost host : allHosts)
			if (fFilter.shouldDisplay(host))
			{
				CTreeComboItem hostItem = new CTreeComboItem(this, SWT.NONE);
				hostItem.setText(host.getAliasName());
				// Icons from the registries are not recorded in imageBin, so this widget never
				// disposes them.
				Image hostImage = getSystemTypeIcon(host.getSystemType());
				if (hostImage != null)
					hostItem.setImage(hostImage);
				// Whether a host can be picked comes from the filter. Subsystems are nested under
				// their host only when the filter displays them, and every host item is expanded.
				hostItem.setEnabled(fFilter.isEnabled(host));
				hostItem.setData(host);

				for (ISubSystem subSystem : host.getSubSystems())
					if (fFilter.shouldDisplay(subSystem))
					{
						CTreeComboItem subSystemItem = new CTreeComboItem(hostItem, SWT.NONE);
						subSystemItem.setText(subSystem.getName());
						subSystemItem.setEnabled(fFilter.isEnabled(subSystem));
						Image image = getSubSystemIcon(subSystem.getConfigurationId());
						if (image != null)
							subSystemItem.setImage(image);
						subSystemItem.setData(subSystem);
					}
				hostItem.setExpanded(true);
			}
	}

	/**
	 * Manages the selection of a new item in the combo.
	 * 
	 * @param widget
	 *            - the selected item.
	 */
	protected void comboItemSelected(CTreeComboItem widget)
	{
		// The Edit and New items only open dialogs; they never become the selection.
		if (widget == fEditItem)
			editHosts();
		else if (widget == fNewItem)
			newHost();
		else
		{
			Object newObj = widget.getData();

			// Picking the object already selected, or an item without data, fires nothing. Unlike
			// notifyListeners, only widgetSelected is called, with the selected object in
			// sEvent.data.
			if (newObj != null && newObj != fSelection)
			{
				fSelection = newObj;
				Iterator<SelectionListener> iterator = fSelectionListeners.iterator();
				while (iterator.hasNext())
				{
					SelectionListener listener = iterator.next();
					Event e = new Event();
					e.widget = widget;
					SelectionEvent sEvent = new SelectionEvent(e);
					sEvent.data = fSelection;
					listener.widgetSelected(sEvent);
				}
				return;
			}
		}
	}

	/**
	 * Creates a new host connection.
	 */
	protected void newHost()
	{
		IHost[] currentHosts = RSECorePlugin.getTheSystemRegistry().getHosts();
		SystemNewConnectionAction newHostAction = new SystemNewConnectionAction(getShell(), true, new ISelectionProvider()
		{

			public void addSelectionChangedListener(ISelectionChangedListener listener)
			{
			}

			public ISelection getSelection()
			{
				return null;
			}

			public void removeSelectionChangedListener(ISelectionChangedListener listener)
			{
			}

			public void setSelection(ISelection selection)
			{
			}

		});
		super.dropDown(false);

		// An empty restriction array means no restriction, so the action is restricted only when
		// something was set.
		if (fSystemTypesRestriction.length > 0)
			newHostAction.restrictSystemTypes(fSystemTypesRestriction);

		if (fTemplatesRestrictions.length > 0)
			newHostAction.restrictTemplates(fTemplatesRestrictions);

		if (fTemplatesOnlyMode != null)
			newHostAction.setTemplatesOnlyMode(fTemplatesOnlyMode.booleanValue());

		newHostAction.run();
		IHost[] newHosts = RSECorePlugin.getTheSystemRegistry().getHosts();

		// Initially this should be enough to check whether the user created new
		// connection.
		if (currentHosts.length != newHosts.length)
		{
			initializeContent();
			for (IHost host : newHosts)
			{
				// A host is new when no host from before equals it. The first new host that the
				// filter both displays and enables is selected with notification, and the search
				// stops.
				boolean isNew = true;
				for (IHost currentHost : currentHosts)
					isNew &= !currentHost.equals(host);

				if (isNew && fFilter.isEnabled(host) && fFilter.shouldDisplay(host))
				{
					// With DefaultFilter and OPTION_DISPLAY_DISABLE_HOSTS, hosts are never
					// enabled. So the subsystem branch is reached only with a custom filter, and a
					// host without subsystems selects nothing.
					if (!hasOption(OPTION_DISPLAY_DISABLE_HOSTS))
						setRSESelection(host, true);
					else if (host.getSubSystems().length > 0)
						setRSESelection(host.getSubSystems()[0], true);
					return;
				}
			}
		}

	}

	/**
	 * Manages the edit item selection, creates edit dialog and handles the
	 * changes.
	 */
	protected void editHosts()
	{
		EditDialog editDialog = new EditDialog(getShell(), fSystemTypesRestriction);
		editDialog.open();

		// Read after the dialog has closed, so this list already reflects the edits. "Deleted"
		// means the selected host is no longer in the registry.
		IHost[] oldHosts = RSECorePlugin.getTheSystemRegistry().getHosts();
		initializeContent();

		// Check whether the selection item still exists.
		Object obj = getRSESelection();
		if (obj instanceof IHost)
		{
			IHost currHost = (IHost) obj;
			boolean deleted = true;
			for (IHost host : oldHosts)
				if (host.equals(currHost))
				{
					deleted = false;
					break;
				}

			// fCreateNewItem is not null here, since initializeContent just ran with this option
			// set. Its data is ITEMS_CREATE_NEW_ITEM, and listeners are notified.
			if (deleted && hasOption(OPTION_DISPLAY_CREATE_NEW))
			{
				setRSESelection(fCreateNewItem.getData(), true);
				return;
			}
			else if (deleted)
				setRSESelection(null);

		}
	}

	private Image getSubSystemIcon(String configurationId)
	{
		return SubSystemConfigurationRegistry.getInstance().getIcon(configurationId);
	}

	/**
	 * Saves the images which were created by this host combo in one place so it
	 * can dispose them when it is disposed.
	 */
	private Image recordImageCreation(Image image)
	{
		imageBin.add(image);
		return image;
	}

	private Image getSystemTypeIcon(IRSESystemType systemType)
	{
		return SystemTypeRegistry.getInstance().getIcon(systemType.getId());
	}

	/**
	 * Determines whether a selected host is allowed.
	 * 
	 * @param host
	 *            - the host which should be checked.
	 * @return true if the specified host is excluded by the system type
	 *         restrictions.
	 */
	protected boolean isRestricted(IHost host)
	{
		// An empty restriction array allows every host. Otherwise a host must match one restricted
		// type by id.
		if (fSystemTypesRestriction.length == 0)
			return false;
		for (IRSESystemType systemType : fSystemTypesRestriction)
		{
			if (systemType.getId().equals(host.getSystemType().getId()))
				return false;
		}
		return true;
	}

	/**
	 * Handles the disposing of this Host Combo and the resources it created.
	 */
	public void doDispose(DisposeEvent event)
	{
		// Clears listeners and unregisters from RSE before freeing resources, so RSE stops calling
		// into this widget.
		if (fSelectionListeners != null)
			fSelectionListeners.clear();

		if (initListener != null)
		{
			RSECorePlugin.removeInitListener(initListener);
			initListener = null;
		}

		// Only images created through recordImageCreation are disposed here.
		for (Image img : imageBin)
			img.dispose();

		// These items may already have been disposed together with the base widget, so
		// disposeWidget checks first.
		disposeWidget(fEditItem);
		disposeWidget(fCreateNewItem);
		disposeWidget(fNewItem);
	}

	private void disposeWidget(Widget widget)
	{
		if (widget != null && !widget.isDisposed())
			widget.dispose();
	}

	/**
	 * Decides which hosts and subSystems are displayed and enabled.
	 */
	interface Filter
	{
		boolean shouldDisplay(Object obj);

		boolean isEnabled(Object obj);
	}

	/**
	 * A default Filter which applies the combo's options and system type
	 * restrictions to hosts and subSystems.
	 */
	public class DefaultFilter implements Filter
	{

		public boolean isEnabled(Object obj)
		{
			// Hosts are disabled while OPTION_DISPLAY_DISABLE_HOSTS is set; everything else is
			// enabled.
			if (obj instanceof IHost)
				return !hasOption(OPTION_DISPLAY_DISABLE_HOSTS);
			return true;
		}

		public boolean shouldDisplay(Object obj)
		{
			// Subsystems appear only with OPTION_DISPLAY_SUBSYSTEMS, and hosts only when not
			// excluded by the system type restriction. Anything else is hidden.
			if (obj instanceof ISubSystem)
				return hasOption(OPTION_DISPLAY_SUBSYSTEMS);
			if (obj instanceof IHost)
				return !isRestricted((IHost) obj);
			return false;
		}
	}

}
