/* Stand-in for Eclipse RSE (org.eclipse.rse.ui): only the members this project calls. */
package org.eclipse.rse.ui.wizards.newconnection;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.internal.ui.SystemResources;
import org.eclipse.rse.services.clientserver.messages.SystemMessage;
import org.eclipse.rse.ui.ISystemConnectionFormCaller;
import org.eclipse.rse.ui.SystemConnectionForm;
import org.eclipse.rse.ui.messages.ISystemMessageLine;
import org.eclipse.swt.widgets.Composite;

/** The page of RSEDefaultNewConnectionWizard: the connection form, its errors in the page's message area. */
public class RSEDefaultNewConnectionWizardMainPage extends WizardPage implements ISystemMessageLine, ISystemConnectionFormCaller {

	private final RSEDefaultNewConnectionWizard wizard;
	private SystemConnectionForm form;

	public RSEDefaultNewConnectionWizardMainPage(RSEDefaultNewConnectionWizard wizard) {
		super("newConnectionMainPage");
		this.wizard = wizard;
		IRSESystemType type = wizard.getSystemType();
		setTitle(type == null ? SystemResources.RESID_NEWCONN_TITLE : type.getLabel());
		setDescription(SystemResources.RESID_NEWCONN_PAGE_DESCRIPTION.replace("%1", type == null ? "" : type.getLabel()));
	}

	public SystemConnectionForm getForm() {
		return form;
	}

	public void createControl(Composite parent) {
		form = wizard.newForm(this, this);
		setControl(form.createContents(parent, false, null));
		setPageComplete(form.isPageComplete());
	}

	public void setErrorMessage(SystemMessage message) {
		setErrorMessage(message == null ? null : message.getLevelOneText());
		setPageComplete(form.isPageComplete());
	}

	public void clearErrorMessage() {
		setErrorMessage((String) null);
		setPageComplete(form.isPageComplete());
	}

	public void systemTypeSelected(IRSESystemType systemType, boolean duringInitialization) {
		wizard.setSystemType(systemType);
	}
}
