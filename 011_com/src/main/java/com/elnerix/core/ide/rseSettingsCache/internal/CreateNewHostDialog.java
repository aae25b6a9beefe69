package com.elnerix.core.ide.rseSettingsCache.internal;

import com.elnerix.core.ide.rseSettingsCache.Activator;
import com.elnerix.core.ide.rseSettingsCache.preferences.MergePreferencePage;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog asking whether to create a new host for a host that is referenced by
 * a project but no longer exists
 */
public class CreateNewHostDialog extends MessageDialog {
	// The missing host abstract
	HostAbstract host;

	/**
	 * Asks the user if he wishes to create a new host for the host in the
	 * supplied host abstract (that no longer exists), unless she's opted to
	 * "don't ever ask again", in which case it will check the value of the
	 * opt-out preference and then proceed to either create a new host or
	 * discard the dangling reference
	 * 
	 * @param project
	 *            Reference to the project owner
	 * @param ha
	 *            HostAbstract instance with the stored state of the missing
	 *            host
	 * @return Returns true if the user wished to create the host
	 */
	public static boolean shouldCreateHost(IProject project, HostAbstract ha) {
		// The stored preference settles the answer without showing a dialog: "createNew" means
		// yes, "discard" means no, and any other value falls through to asking the user.
		IPreferenceStore ps = Activator.getDefault().getPreferenceStore();
		if (ps.getString("stringDefaultMissingOption") //$NON-NLS-1$
				.equals("createNew")) { //$NON-NLS-1$
			return true;
		}
		if (ps.getString("stringDefaultMissingOption") //$NON-NLS-1$
				.equals("discard")) { //$NON-NLS-1$
			return false;
		}

		// Ask the user
		CreateNewHostDialog dialog = new CreateNewHostDialog(project, ha);
		// MessageDialog.open returns the pressed button's index, so Yes (index 0) equals
		// Window.OK; No, or closing the window, counts as not creating the host.
		return dialog.open() == Window.OK;
	}

	/**
	 * Constructor
	 * 
	 * @param project
	 *            Project that references the host
	 * @param host
	 *            HostAbstract to create
	 */
	public CreateNewHostDialog(IProject project, HostAbstract host) {
		// The dialog is parented to the active workbench window's shell, so it has to be opened on
		// the UI thread while a workbench window is active; Yes, at index 0, is the default
		// button.
		super(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
				Messages.CreateNewHostDialog_HostMissing, Activator
						.getImageDescriptor("icons/warning.gif").createImage(), //$NON-NLS-1$
				NLS.bind(Messages.CreateNewHostDialog_2, project.getName(), host
						.getProperty("host.name")), //$NON-NLS-1$
				MessageDialog.WARNING, new String[] { IDialogConstants.YES_LABEL,
						IDialogConstants.NO_LABEL }, 0);
		this.host = host;
	}

	/**
	 * Create the details area for the dialog.
	 */
	protected Control createCustomArea(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		// The outer margins are zero, but the details are indented 40 pixels from the left.
		layout.marginLeft = 40;
		layout.numColumns = 1;
		layout.verticalSpacing = 9;

		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		Composite composite2 = new Composite(composite, SWT.BORDER);
		composite2.setLayoutData(new GridData(GridData.FILL_BOTH));

		GridLayout gl = new GridLayout();
		gl.marginHeight = 4;
		gl.marginWidth = 4;
		gl.numColumns = 1;
		composite2.setLayout(gl);

		TextViewer tv = new TextViewer(composite2, SWT.MULTI);
		
		String s = host.getDescription();
		tv.setDocument(new Document(s));
		
		// Show the first line in bold
		StyleRange sr = new StyleRange();
		sr.start = 0;
		// The offset of line 1 is where the second line starts, so the bold range covers the first
		// line and its line break; for "Host A\nport 22" the length is 7.
		sr.length = tv.getTextWidget().getOffsetAtLine(1);
		sr.fontStyle = SWT.BOLD;
		tv.getTextWidget().setStyleRange(sr);
		
		GridData gd = new GridData(GridData.FILL_BOTH);
		tv.getTextWidget().setLayoutData(gd);
		// The bordered box takes the text widget's background so that the frame and the text read
		// as one area.
		composite2.setBackground(tv.getTextWidget().getBackground());
		
		// The link goes into the outer composite, below the bordered box, and spans its full
		// width.
		Control cc = MergePreferencePage.createLinkWidget(composite);
		cc.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		// The inner bordered composite is returned, not the outer one holding the link.
		return composite2;
	}
}
