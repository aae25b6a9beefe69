/* Stand-in for Eclipse RSE (org.eclipse.rse.ui): only the members this project calls. */
package org.eclipse.rse.internal.ui.view;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.rse.core.events.ISystemModelChangeEvent;
import org.eclipse.rse.core.events.ISystemModelChangeListener;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.ISystemRegistry;
import org.eclipse.rse.internal.ui.SystemResources;
import org.eclipse.rse.ui.RSESystemTypeAdapter;
import org.eclipse.rse.ui.actions.SystemNewConnectionAction;
import org.eclipse.rse.ui.messages.ISystemMessageLine;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.PreferencesUtil;

/**
 * The hosts of the system registry in a tree, kept up to date with the registry. Its pop-up menu
 * makes new connections, deletes hosts and opens a host's properties (also on double-click).
 */
public class SystemView extends TreeViewer implements ISystemModelChangeListener {

	private final Shell shell;
	private final ISystemRegistry registry;

	public SystemView(Shell shell, Composite parent, int style, ISystemRegistry registry, ISystemMessageLine msgLine) {
		super(parent, style);
		this.shell = shell;
		this.registry = registry;
		setContentProvider(new ITreeContentProvider() {
			public Object[] getElements(Object input) {
				return (Object[]) input;
			}

			// No host has children in this stub, whereas the Remote Systems view of RSE shows a
			// host's subsystems under it.
			public Object[] getChildren(Object parentElement) {
				return new Object[0];
			}

			public Object getParent(Object element) {
				return null;
			}

			public boolean hasChildren(Object element) {
				return false;
			}
		});
		setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				return ((IHost) element).getAliasName();
			}

			public Image getImage(Object element) {
				return RSESystemTypeAdapter.getImage(((IHost) element).getSystemType());
			}
		});
		setComparator(new ViewerComparator());
		setInput(registry.getHosts());
		registry.addSystemModelChangeListener(this);
		getTree().addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				SystemView.this.registry.removeSystemModelChangeListener(SystemView.this);
			}
		});
		addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				openProperties();
			}
		});
		MenuManager menu = new MenuManager();
		menu.setRemoveAllWhenShown(true);
		menu.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				fillMenu(manager);
			}
		});
		getTree().setMenu(menu.createContextMenu(getTree()));
	}

	private IHost selectedHost() {
		Object first = ((IStructuredSelection) getSelection()).getFirstElement();
		return first instanceof IHost ? (IHost) first : null;
	}

	private void fillMenu(IMenuManager manager) {
		manager.add(new SystemNewConnectionAction(shell, true, this));
		final IHost host = selectedHost();
		if (host == null)
			return;
		manager.add(new Action(SystemResources.ACTION_DELETE_LABEL) {
			public void run() {
				if (MessageDialog.openConfirm(shell, SystemResources.ACTION_DELETE_LABEL, SystemResources.ACTION_DELETE_CONFIRM.replace("%1", host.getAliasName())))
					registry.deleteHost(host);
			}
		});
		manager.add(new Action(SystemResources.ACTION_PROPERTIES_LABEL) {
			public void run() {
				openProperties();
			}
		});
	}

	private void openProperties() {
		IHost host = selectedHost();
		PreferenceDialog dialog = host == null ? null : PreferencesUtil.createPropertyDialogOn(shell, host, null, null, null);
		if (dialog != null)
			dialog.open();
	}

	public void systemModelResourceChanged(ISystemModelChangeEvent event) {
		if (getTree().isDisposed())
			return;
		getTree().getDisplay().asyncExec(new Runnable() {
			public void run() {
				if (!getTree().isDisposed()) {
					setInput(registry.getHosts());
				}
			}
		});
	}
}
