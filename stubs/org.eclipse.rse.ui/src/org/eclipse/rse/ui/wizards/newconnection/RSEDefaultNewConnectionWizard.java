/* Stand-in for Eclipse RSE (org.eclipse.rse.ui): only the members this project calls. */
package org.eclipse.rse.ui.wizards.newconnection;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.IRSETemplate;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.internal.ui.SystemResources;
import org.eclipse.rse.ui.ISystemConnectionFormCaller;
import org.eclipse.rse.ui.SystemConnectionForm;
import org.eclipse.rse.ui.messages.ISystemMessageLine;

/**
 * Makes a host of one system type: a page with the system type's connection form; Finish creates
 * the host in the system registry. The system type comes as the selection of the main wizard
 * (selectionChanged). A system type's own wizard, contributed through
 * org.eclipse.rse.ui.newConnectionWizards, extends this one: it overrides createConnectionForm,
 * and performFinish to store its settings in getCreatedHost() after super.performFinish().
 */
public class RSEDefaultNewConnectionWizard extends Wizard implements ISelectionChangedListener {

	private IRSESystemType systemType;
	private IRSETemplate[] validTemplates = new IRSETemplate[0];
	private boolean templatesOnlyMode;
	private RSEDefaultNewConnectionWizardMainPage mainPage;
	private IHost createdHost;

	public RSEDefaultNewConnectionWizard() {
		setWindowTitle(SystemResources.RESID_NEWCONN_TITLE);
		setNeedsProgressMonitor(false);
	}

	public void selectionChanged(SelectionChangedEvent event) {
		ISelection selection = event.getSelection();
		if (selection instanceof IStructuredSelection && ((IStructuredSelection) selection).getFirstElement() instanceof IRSESystemType)
			setSystemType((IRSESystemType) ((IStructuredSelection) selection).getFirstElement());
	}

	public void setSystemType(IRSESystemType systemType) {
		this.systemType = systemType;
	}

	public IRSESystemType getSystemType() {
		return systemType;
	}

	/** The templates the new host may be made from, and whether it must be made from one. */
	public void restrictTemplates(IRSETemplate[] templates, boolean templatesOnly) {
		validTemplates = templates;
		templatesOnlyMode = templatesOnly;
	}

	public void addPages() {
		mainPage = new RSEDefaultNewConnectionWizardMainPage(this);
		addPage(mainPage);
	}

	/** The form of the main page; a system type's wizard returns its own subclass. */
	protected SystemConnectionForm createConnectionForm(ISystemMessageLine msgLine, ISystemConnectionFormCaller caller) {
		return new SystemConnectionForm(msgLine, caller);
	}

	SystemConnectionForm newForm(ISystemMessageLine msgLine, ISystemConnectionFormCaller caller) {
		SystemConnectionForm form = createConnectionForm(msgLine, caller);
		form.restrictSystemTypes(new IRSESystemType[] { systemType });
		form.restrictTemplates(validTemplates, templatesOnlyMode);
		return form;
	}

	public SystemConnectionForm getConnectionForm() {
		return mainPage == null ? null : mainPage.getForm();
	}

	/** Creates the host from the form, if the form has no error. */
	public boolean performFinish() {
		SystemConnectionForm form = getConnectionForm();
		if (!form.verify(true))
			return false;
		IRSESystemType type = form.getSystemType() != null ? form.getSystemType() : systemType;
		createdHost = RSECorePlugin.getTheSystemRegistry().createHost(type, form.getConnectionName(), form.getHostName(), form.getConnectionDescription());
		return createdHost != null;
	}

	/** The host that Finish created, else null. */
	public IHost getCreatedHost() {
		return createdHost;
	}
}
