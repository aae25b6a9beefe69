package com.elnerix.core.ide.rse.ui;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.ISystemRegistry;
import org.eclipse.rse.internal.ui.view.SystemView;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * A dialog which displays and allows the editing of the RSE model.
 */
class EditDialog extends MessageDialog
{
	private IRSESystemType[] restrictions;

	/**
	 * Creates a new Edit Dialog.
	 * 
	 * @param parent
	 *            - the parent of the dialog.
	 * @param filters
	 *            - the system types of the hosts to be shown, or null for all.
	 */
	public EditDialog(Shell parent, IRSESystemType[] filters)
	{
		// A message dialog with no image and one OK button at index 0, which is also the default.
		// The tree edits the RSE model directly, so the return code carries no choice.
		super(parent, Messages.HostCombo_EditRemoteSystemExplorer, null, null, MessageDialog.NONE, new String[] { Messages.HostCombo_OK }, 0);
		// RESIZE is added to the inherited style so the tree can be enlarged beyond its 300x200
		// size hint.
		setShellStyle(getShellStyle() | SWT.RESIZE);
		this.restrictions = filters;
	}

	protected Control createCustomArea(Composite parent)
	{

		Composite dialogArea = new Composite(parent, SWT.NONE);
		GridLayout dialogAreaLayout = new GridLayout();
		dialogAreaLayout.marginHeight = 0;
		dialogAreaLayout.marginWidth = 0;
		dialogAreaLayout.marginLeft = 5;
		dialogAreaLayout.numColumns = 1;
		dialogAreaLayout.verticalSpacing = 9;
		dialogArea.setLayout(dialogAreaLayout);
		dialogArea.setLayoutData(new GridData(GridData.FILL_BOTH));

		ISystemRegistry theSystemRegistry = RSECorePlugin.getTheSystemRegistry();
		SystemView localView = new SystemView(getShell(), dialogArea, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL, theSystemRegistry, new SystemMessageLine());
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		data.widthHint = 300;
		data.heightHint = 200;
		localView.getTree().setLayoutData(data);

		// A null array adds no filter at all. An empty array adds one that lets everything
		// through, so both show every element.
		if (restrictions != null)
		{
			localView.addFilter(new ViewerFilter()
			{
				public boolean select(Viewer viewer, Object parentElement, Object element)
				{
					if (restrictions.length > 0 && element instanceof IHost)
					{
						// Only hosts are filtered; other elements, such as subsystems, are always
						// shown. Types are matched with equals, while
						// HostCombo.isRestricted compares ids.
						for (IRSESystemType type : restrictions)
							if (((IHost) element).getSystemType().equals(type))
								return true;
						return false;
					}
					return true;
				}

			});
		}

		return dialogArea;
	}
}
