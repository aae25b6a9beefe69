/* Stand-in for Eclipse RSE (org.eclipse.rse.ui): only the members this project calls. */
package org.eclipse.rse.ui.wizards.newconnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.IRSETemplate;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.internal.ui.SystemResources;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * The New Connection wizard (File > New > Other > Remote System Explorer > Connection): its first
 * page picks a system type, the next pages are that system type's wizard, contributed through the
 * extension point org.eclipse.rse.ui.newConnectionWizards (element newConnectionWizard, attributes
 * class and systemTypeIds, a ';'-separated list of system type ids); a system type without one
 * gets RSEDefaultNewConnectionWizard. The wizard of the chosen type hears the choice as a
 * selectionChanged with the system type selected.
 */
public class RSEMainNewConnectionWizard extends Wizard implements INewWizard, ISelectionProvider {

	private IRSESystemType[] restrictedSystemTypes;
	private IRSETemplate[] validTemplates = new IRSETemplate[0];
	private boolean templatesOnlyMode;
	private IRSESystemType selectedType;
	private final Map<String, IWizard> wizards = new HashMap<String, IWizard>();
	private final List<ISelectionChangedListener> listeners = new CopyOnWriteArrayList<ISelectionChangedListener>();
	private RSENewConnectionWizardSelectionPage mainPage;

	public RSEMainNewConnectionWizard() {
		setWindowTitle(SystemResources.RESID_NEWCONN_TITLE);
		setForcePreviousAndNextButtons(true);
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

	/** Offers only these system types (null: all); with one, it is chosen already. */
	public void restrictToSystemTypes(IRSESystemType[] systemTypes) {
		restrictedSystemTypes = systemTypes;
		IRSESystemType[] valid = getValidSystemTypes();
		setSelectedSystemType(valid.length == 1 ? valid[0] : null);
	}

	/** Offers only these system types and templates; templatesOnly: new hosts must be made from a template. */
	public void restrictTo(IRSESystemType[] systemTypes, IRSETemplate[] templates, Boolean templatesOnly) {
		validTemplates = templates == null ? new IRSETemplate[0] : templates;
		templatesOnlyMode = templatesOnly != null && templatesOnly.booleanValue();
		restrictToSystemTypes(systemTypes == null || systemTypes.length == 0 ? null : systemTypes);
	}

	public boolean isRestrictedToSingleSystemType() {
		return getValidSystemTypes().length == 1;
	}

	/** The system types offered: the restriction, or every registered one. */
	public IRSESystemType[] getValidSystemTypes() {
		IRSESystemType[] all = RSECorePlugin.getTheCoreRegistry().getSystemTypes();
		if (restrictedSystemTypes == null)
			return all;
		List<IRSESystemType> valid = new ArrayList<IRSESystemType>();
		for (IRSESystemType type : restrictedSystemTypes)
			if (type != null && Arrays.asList(all).contains(type))
				valid.add(type);
		return valid.toArray(new IRSESystemType[valid.size()]);
	}

	void setSelectedSystemType(IRSESystemType type) {
		selectedType = type;
		SelectionChangedEvent event = new SelectionChangedEvent(this, getSelection());
		IWizard wizard = getSelectedWizard();
		if (wizard instanceof ISelectionChangedListener)
			((ISelectionChangedListener) wizard).selectionChanged(event);
		for (ISelectionChangedListener listener : listeners)
			listener.selectionChanged(event);
	}

	/** The wizard of the chosen system type, made once per type; null before a type is chosen. */
	public IWizard getSelectedWizard() {
		if (selectedType == null)
			return null;
		IWizard wizard = wizards.get(selectedType.getId());
		if (wizard == null) {
			wizard = createWizard(selectedType);
			if (wizard instanceof RSEDefaultNewConnectionWizard)
				((RSEDefaultNewConnectionWizard) wizard).restrictTemplates(validTemplates, templatesOnlyMode);
			wizards.put(selectedType.getId(), wizard);
		}
		return wizard;
	}

	private static IWizard createWizard(IRSESystemType type) {
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.rse.ui", "newConnectionWizards")) {
			String ids = element.getAttribute("systemTypeIds");
			if (ids == null || !Arrays.asList(ids.split("\\s*;\\s*")).contains(type.getId()))
				continue;
			try {
				return (IWizard) element.createExecutableExtension("class");
			} catch (CoreException | RuntimeException | LinkageError e) {
				Platform.getLog(RSEMainNewConnectionWizard.class).log(new Status(IStatus.ERROR, "org.eclipse.rse.ui",
						"New connection wizard of " + element.getContributor().getName() + " failed; the default wizard is used", e));
			}
		}
		return new RSEDefaultNewConnectionWizard();
	}

	public void addPages() {
		mainPage = new RSENewConnectionWizardSelectionPage(this);
		addPage(mainPage);
	}

	public boolean canFinish() {
		return false;
	}

	/** The chosen system type's wizard finished the work. */
	public boolean performFinish() {
		return true;
	}

	public ISelection getSelection() {
		return selectedType == null ? StructuredSelection.EMPTY : new StructuredSelection(selectedType);
	}

	public void setSelection(ISelection selection) {
		Object first = selection instanceof IStructuredSelection ? ((IStructuredSelection) selection).getFirstElement() : null;
		setSelectedSystemType(first instanceof IRSESystemType ? (IRSESystemType) first : null);
	}

	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		listeners.add(listener);
	}

	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		listeners.remove(listener);
	}
}
