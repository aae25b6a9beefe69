package com.elnerix.analysis.utils;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.model.WorkbenchLabelProvider;

/**
 * A tree of the workspace's projects (and, unless only projects are shown, their folders) in
 * which a container is picked, optionally with a field for the name of a new container. The
 * listener is told of each change of the selection.
 */
public class ContainerSelectionGroup extends Composite {

	/** The tree of containers */
	public TreeViewer treeViewer;

	private Listener listener;
	private Text containerNameField;
	private IContainer selectedContainer;

	public ContainerSelectionGroup(Composite parent, Listener listener, boolean allowNewContainerName, String message,
			boolean showClosedProjects, int heightHint, boolean projectsOnly) {
		super(parent, SWT.NONE);
		this.listener = listener;
		setLayout(new GridLayout());
		setLayoutData(new GridData(GridData.FILL_BOTH));
		if (message != null) {
			Label label = new Label(this, SWT.WRAP);
			label.setText(message);
		}
		if (allowNewContainerName) {
			containerNameField = new Text(this, SWT.SINGLE | SWT.BORDER);
			containerNameField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			containerNameField.addListener(SWT.Modify, listener);
		}
		treeViewer = new TreeViewer(this, SWT.BORDER | SWT.SINGLE);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = heightHint;
		data.widthHint = 320;
		treeViewer.getTree().setLayoutData(data);
		final boolean onlyProjects = projectsOnly;
		treeViewer.setContentProvider(new FileContentProvider(showClosedProjects, true) {
			@Override
			public Object[] getChildren(Object element) {
				if (onlyProjects && element instanceof IResource && ((IResource) element).getType() == IResource.PROJECT)
					return new Object[0];
				return super.getChildren(element);
			}
		});
		treeViewer.setLabelProvider(WorkbenchLabelProvider.getDecoratingWorkbenchLabelProvider());
		treeViewer.setComparator(new ViewerComparator());
		treeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				Object item = ((IStructuredSelection) event.getSelection()).getFirstElement();
				containerSelectionChanged(item instanceof IContainer ? (IContainer) item : null);
			}
		});
		treeViewer.setInput(ResourcesPlugin.getWorkspace());
	}

	private void containerSelectionChanged(IContainer container) {
		selectedContainer = container;
		if (containerNameField != null)
			containerNameField.setText(container == null ? "" : container.getFullPath().makeRelative().toString()); //$NON-NLS-1$
		if (listener != null) {
			Event event = new Event();
			event.type = SWT.Selection;
			event.widget = this;
			listener.handleEvent(event);
		}
	}

	/**
	 * The workspace path of the picked container (or of the name typed in), or null.
	 */
	public IPath getContainerFullPath() {
		if (containerNameField != null) {
			String name = containerNameField.getText().trim();
			return name.length() == 0 ? null : new org.eclipse.core.runtime.Path(name).makeAbsolute();
		}
		return selectedContainer == null ? null : selectedContainer.getFullPath();
	}

	/**
	 * The workspace path of the picked container without its leading separator ("" for none);
	 * for a project, its name.
	 */
	public String getSelectionName() {
		IPath path = getContainerFullPath();
		return path == null ? "" : path.makeRelative().toString(); //$NON-NLS-1$
	}
}
