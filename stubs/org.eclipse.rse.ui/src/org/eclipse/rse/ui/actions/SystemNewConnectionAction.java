/* Stand-in for Eclipse RSE (org.eclipse.rse.ui): only the members this project calls. */
package org.eclipse.rse.ui.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.IRSETemplate;
import org.eclipse.rse.internal.ui.SystemResources;
import org.eclipse.rse.ui.wizards.newconnection.RSEMainNewConnectionWizard;
import org.eclipse.swt.widgets.Shell;

/** Opens the New Connection wizard, restricted to the given system types and templates. */
public class SystemNewConnectionAction extends Action {

	private final Shell shell;
	private IRSESystemType[] systemTypes;
	private IRSETemplate[] templates;
	private boolean templatesOnly;

	/**
	 * @param fromPopupMenu whether the action is shown in a pop-up menu
	 * @param selectionProvider the viewer the action works on
	 */
	public SystemNewConnectionAction(Shell shell, boolean fromPopupMenu, ISelectionProvider selectionProvider) {
		super(SystemResources.ACTION_NEWCONN_LABEL);
		this.shell = shell;
	}

	public void restrictSystemTypes(IRSESystemType[] systemTypes) {
		this.systemTypes = systemTypes;
	}

	public void restrictTemplates(IRSETemplate[] templates) {
		this.templates = templates;
	}

	public void setTemplatesOnlyMode(boolean templatesOnly) {
		this.templatesOnly = templatesOnly;
	}

	public void run() {
		RSEMainNewConnectionWizard wizard = new RSEMainNewConnectionWizard();
		wizard.restrictTo(systemTypes, templates, Boolean.valueOf(templatesOnly));
		new WizardDialog(shell, wizard).open();
	}
}
