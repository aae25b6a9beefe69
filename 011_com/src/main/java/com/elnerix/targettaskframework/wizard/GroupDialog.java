/*
 * Shows the task groups as a tree under the root group and records the one selected when OK is
 * pressed, so getGroup gives it after the dialog closes. A button makes a new group under the
 * selected one, flags that a group was made and refreshes both this tree and the arrangement
 * proxy. The chosen group starts as the root group and changes only when OK is pressed with a
 * group selected.
 */
package com.elnerix.targettaskframework.wizard;

import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.arrangements.OrganizerPaneLabelProvider;
import com.elnerix.targettaskframework.control.TaskGroup;
import com.elnerix.targettaskframework.model.ITaskGroup;
import com.elnerix.targettaskframework.views.TTFViewMessages;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Lets the user choose a task group, or make a new group in the chosen one. The root group is
 * chosen until the user picks another.
 */
public class GroupDialog extends TitleAreaDialog
{
	/**
	 * Read from the proxy when the dialog object is made; it stays the root group if the dialog is
	 * cancelled.
	 */
	private ITaskGroup fGroup = ArrangementProxy.getInstance().getRootGroup();

	/**
	 * Set by the button and never reset, so it stays true even after a cancel.
	 */
	private boolean fNewGroupCreated = false;

	private TreeViewer fTreeViewer;

	public GroupDialog(Shell parentShell)
	{
		super(parentShell);
	}

	protected Control createContents(Composite parent)
	{
		// The title area exists only after the super call, so the title and message are set
		// afterwards.
		Control contents = super.createContents(parent);
		getShell().setText(TTFViewMessages.GroupDialog_Title_BrowseGroup);
		setTitle(TTFViewMessages.GroupDialog_Title_BrowseGroup);
		setMessage(TTFViewMessages.GroupDialog_Msg_BrowseGroup);
		return contents;
	}

	protected Control createDialogArea(Composite parent)
	{
		Composite composite = (Composite) super.createDialogArea(parent);

		fTreeViewer = new TreeViewer(composite, SWT.SINGLE | SWT.BORDER);
		GridData data = new GridData(GridData.FILL_BOTH);
		// Gives the tree a preferred height of 200 pixels while it fills the rest of the area.
		data.heightHint = 200;
		fTreeViewer.getControl().setLayoutData(data);
		fTreeViewer.setContentProvider(new ITreeContentProvider() {
			public Object[] getElements(Object inputElement)
			{
				// The input is the one-element array set below, so the root group is the only top
				// item.
				return (Object[]) inputElement;
			}

			public Object[] getChildren(Object parentElement)
			{
				return ((ITaskGroup) parentElement).getGroups();
			}

			public Object getParent(Object element)
			{
				return ((ITaskGroup) element).getParent();
			}

			public boolean hasChildren(Object element)
			{
				// An element has children only when it holds subgroups, as getChildren returns
				// groups only.
				return getChildren(element).length > 0;
			}

			public void dispose()
			{
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
			{
			}
		});
		fTreeViewer.setLabelProvider(new OrganizerPaneLabelProvider());
		// the root group is the tree's top item, not its input, so that its new groups can be shown
		fTreeViewer.setInput(new Object[] { ArrangementProxy.getInstance().getRootGroup() });
		fTreeViewer.expandAll();
		// Selects and reveals the starting group, the root group.
		fTreeViewer.setSelection(new StructuredSelection(fGroup), true);

		Button newGroup = new Button(composite, SWT.PUSH);
		newGroup.setText(TTFViewMessages.GroupDialog_Button_MakeNewGroup);
		newGroup.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				// getSelectedGroup falls back to the starting group when nothing is chosen; the
				// cast expects the shown group to be a TaskGroup.
				TaskGroup parentGroup = (TaskGroup) getSelectedGroup();
				// The new group gets a name unique among the parent's child groups, built from the
				// default new task group text.
				TaskGroup group = new TaskGroup(parentGroup.getUniqueNameForGroupChild(
						TTFViewMessages.TaskGroupArrangement_NewTaskGroup), parentGroup);
				fNewGroupCreated = true;
				fTreeViewer.refresh();
				fTreeViewer.setSelection(new StructuredSelection(group), true);
				// The proxy is refreshed too, so the arrangement outside this dialog reflects the
				// new group.
				ArrangementProxy.getInstance().refresh();
			}
		});
		return composite;
	}

	private ITaskGroup getSelectedGroup()
	{
		Object selected = ((IStructuredSelection) fTreeViewer.getSelection()).getFirstElement();
		return selected instanceof ITaskGroup ? (ITaskGroup) selected : fGroup;
	}

	protected void okPressed()
	{
		// The selection is read before super.okPressed closes the dialog and disposes the tree.
		fGroup = getSelectedGroup();
		super.okPressed();
	}

	/**
	 * The chosen group.
	 */
	public ITaskGroup getGroup()
	{
		return fGroup;
	}

	/**
	 * True if the user made a new group.
	 */
	public boolean newGroupCreated()
	{
		return fNewGroupCreated;
	}
}
