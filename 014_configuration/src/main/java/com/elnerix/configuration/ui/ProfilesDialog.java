/*
 * Shows a resizable title-area dialog that hosts a ConfigurationControl fed by a
 * ProfilesDialogContentProvider, which is initialised with the given configuration provider.
 * Building the dialog area creates the provider and the control, optionally preselects the node at
 * path, and then creates the widgets. Pressing OK commits every preference node's page in
 * pre-order, and closing disposes every node's resources. The control reports validity back
 * through setIsValid, which toggles the OK button, and it is given the shell size once, the first
 * time that size is known.
 */
package com.elnerix.configuration.ui;

import com.elnerix.configuration.Activator;
import com.elnerix.configuration.internal.ui.ConfigurationControl;
import com.elnerix.configuration.internal.ui.IErrorFeedback;
import com.elnerix.configuration.internal.ui.ProfilesDialogContentProvider;
import com.elnerix.configuration.model.IConfigurationProvider;

import java.util.List;

import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.IPreferencePage;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.util.SafeRunnable;
import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class ProfilesDialog extends TitleAreaDialog implements IErrorFeedback {

	/**
	 * Used only while the dialog area is built, to initialise the content provider.
	 */
	private IConfigurationProvider provider;
	private ProfilesDialogContentProvider content;
	private ConfigurationControl configControl;
	/**
	 * The first shell size seen, captured by whichever runs first of constrainShellSize or the
	 * first activation; null means not captured yet, so the control is told the size only once.
	 */
	private Point lastShellSize;
	/**
	 * Node to preselect; null keeps the control's own initial selection.
	 */
	private String path;
	
	public ProfilesDialog(Shell parent, String path, IConfigurationProvider provider) {
		super(parent);
		this.provider = provider;
		this.path = path;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		setTitle(Messages.getString("ProfilesDialog.0"));
		setTitleImage(Activator.getImageDescriptor(Messages.getString("ProfilesDialog.1")).createImage()); //$NON-NLS-1$
		
		Composite composite = (Composite) super.createDialogArea(parent);
		Composite comp = new Composite(composite, composite.getStyle());
		comp.setLayoutData(new GridData(GridData.FILL_BOTH));
		
	    // The content provider and the control refer to each other, so the control is built around
	    // the not-yet-initialised provider, and the provider is then initialised with both the
	    // model provider and the control before any node is selected or any widget is created.
	    content = new ProfilesDialogContentProvider();
		configControl = new ConfigurationControl(getShell(), content, this);
		content.initialize(provider, configControl);
		if (path != null) {
		    configControl.setSelectedNode(path);
		}
		configControl.createContents(comp, true);
        
	    return composite;
	}
	
	@Override
	protected boolean isResizable() {
		return true;
	}
	
	@Override
	public boolean close() {
	    // dispose the resources held by every preference node
	    SafeRunnable runnable = new SafeRunnable() {
	        public void run() throws Exception {
	            // The pre-order walk lists every node in the manager's tree, with each parent
	            // before its children.
	            List nodes = content.getPreferenceManager().getElements(PreferenceManager.PRE_ORDER);
	            for (int i = 0; i < nodes.size(); i++) {
	                IPreferenceNode node = (IPreferenceNode) nodes.get(i);
	                node.disposeResources();
	            }
	        }
	        public void handleException(Throwable e) {
	            super.handleException(e);
	        }
	    };
	    // SafeRunner catches an exception thrown during disposal and passes it to handleException,
	    // so super.close() below still runs.
	    SafeRunner.run(runnable);

	    return super.close();
	}
	
    /**
     * Calls <code>performOk</code> on every preference page and closes
     * the dialog unless one of the pages fails.
     */
    protected void okPressed() {
        // Run performOk's in a safe runnable so that a
        // failure gets logged.
        SafeRunnable.run(new SafeRunnable() {
            public void run() {
                // OK stays disabled while pages commit and is re-enabled only when a page refuses.
                getButton(IDialogConstants.OK_ID).setEnabled(false);
                boolean hasFailedOK = false;
                try {
	                List nodes = content
	                        .getPreferenceManager().getElements(
	                                PreferenceManager.PRE_ORDER);
	                for (int i = 0; i < nodes.size(); i++) {
	                    IPreferenceNode node = (IPreferenceNode) nodes.get(i);
	                    IPreferencePage page = node.getPage();
	                    if (page != null) {
                            // The first page whose performOk returns false stops the loop, and the
                            // pages after it are not committed; the return still passes through
                            // finally, which records FAILED. Nodes whose page was never created
                            // return null and are skipped.
                            if (!page.performOk()) {
                                hasFailedOK = true;
                                return;
                            }
                        }
	                }
                } catch (Exception e) {
                	// An exception from a page is logged here; hasFailedOK is still false, so
                	// finally records OK and closes the dialog.
                	handleException(e);
                } finally {
                	if (hasFailedOK) {
            	        setReturnCode(FAILED);
            	        getButton(IDialogConstants.OK_ID).setEnabled(true);
            	    } else {
            	    	setReturnCode(OK);
            	        close();
            	    }
                }
            }
            public void handleException(Throwable e) {
                Activator.logErrorException("", e);
            }
        });
    }
		
	/**
	 * This is distinct from JFace's OK (0) and CANCEL (1) return codes, so a caller of open() can
	 * tell a refused commit from either.
	 */
	protected static final int FAILED = 2;

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.getString("ProfilesDialog.2")); //$NON-NLS-1$
		// If constrainShellSize has not already captured the size, the first activation does.
		newShell.addShellListener(new ShellAdapter() {
			public void shellActivated(ShellEvent e) {
				if (lastShellSize == null) {
					lastShellSize = getShell().getSize();
					configControl.setShellSize(lastShellSize);
				}
			}
		});
	}
	
	/**
	 * JFace calls this while sizing the shell on open; the first constrained size is handed to the
	 * control.
	 */
	protected void constrainShellSize() {
		super.constrainShellSize();
		if (lastShellSize == null) {
			lastShellSize = getShell().getSize();
			configControl.setShellSize(lastShellSize);
		}
	}
	
	/**
	 * The button bar may not exist yet, in which case getButton returns null and the validity
	 * report is ignored.
	 */
	public void setIsValid(boolean isValid) {
		Button button = super.getButton(IDialogConstants.OK_ID);
		if (button != null) {
			button.setEnabled(isValid);
		}
	}
}
