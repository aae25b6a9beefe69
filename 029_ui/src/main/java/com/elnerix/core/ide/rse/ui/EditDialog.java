/*
 * Shows a resizable dialog with one OK button whose custom area holds a Remote System Explorer
 * tree over the global system registry, so connections can be managed in place. The constructor
 * stores an optional array of system types. createCustomArea is called by the dialog framework
 * while the dialog is built. It lays out the tree and, when that array is not null, adds a viewer
 * filter that hides hosts of other types.
 */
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

class EditDialog extends MessageDialog {
    
    private IRSESystemType[] restrictions;


    public EditDialog(Shell parent, IRSESystemType[] systemTypesRestriction) {
        // The dialog has no image and no message, and its single OK button at index 0 is also the
        // default button.
        super(parent, Messages.HostCombo_EditRemoteSystemExplorer, null, null, 0, new String[] { Messages.HostCombo_OK }, 0);
        // Adding SWT.RESIZE to the inherited style lets the user enlarge the dialog and, through
        // the grab settings below, the tree.
        setShellStyle(getShellStyle() | SWT.RESIZE);
        this.restrictions = systemTypesRestriction;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.MessageDialog#createCustomArea(org.eclipse.swt.widgets.Composite)
     */
    protected Control createCustomArea(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout gl = new GridLayout();
        // Outer margins are zero so the tree sits flush with the dialog area, except for a
        // five-pixel inset on the left.
        gl.marginHeight = 0;
        gl.marginWidth = 0;
        gl.marginLeft = 5;
        gl.numColumns = 1;
        gl.verticalSpacing = 9;
        composite.setLayout(gl);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));
        
        ISystemRegistry registry = RSECorePlugin.getTheSystemRegistry();
        // The view is built over the registry's hosts, with a new SystemMessageLine passed as its
        // message line and scroll bars plus a border on the tree.
        SystemView systemView = new SystemView(getShell(), composite, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER, registry, new SystemMessageLine());

        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        // The hints give the tree a starting size of 300 by 200 pixels, and FILL with grab lets it
        // grow beyond that when the dialog is resized.
        data.widthHint = 300;
        data.heightHint = 200;
        systemView.getTree().setLayoutData(data);

        // Only hosts whose system type is the very same instance as one of the restrictions
        // pass; other elements, such as subsystems, are shown. An empty array hides every host.
        if (restrictions != null)
        {
            systemView.addFilter(new ViewerFilter() {

                @Override
                public boolean select(Viewer viewer, Object parentElement, Object element) 
                {
                    if (!(element instanceof IHost))
                        return true;
                    for (IRSESystemType type : restrictions) {
                        if (((IHost)element).getSystemType() == type)
                        {
                            return true;
                        }
                    }
                    return false;
                }
            });
        }

        return composite;
    }

}
