/*
 * Collects where a new configuration file goes, what it is called and which target architecture it
 * is for, and keeps the wizard from finishing until these are usable. createControl builds the
 * three fields, fills the target list from the configurators of the subclass's view, prefills
 * folder and name, and revalidates on every edit of folder or name. The wizard reads the result
 * through the three getters once the page is complete.
 */
package com.elnerix.debug.periphconfig.wizards;

import com.elnerix.debug.periphconfig.AbstractPeripheralConfiguratorTargetProvider;
import com.elnerix.debug.periphconfig.IPeripheralConfigurator;
import com.elnerix.debug.periphconfig.IPeripheralConfiguratorTargetProvider;
import com.elnerix.debug.periphconfig.PeripheralConfiguratorTargetProviders;

import java.util.TreeSet;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The folder, name and target architecture of a new configuration file. The architectures are
 * those of the configurators contributed for the configurator's view.
 */
public abstract class PeripheralConfiguratorWizardPage extends WizardPage {
	/**
	 * Only used to prefill the folder; the widgets below exist only after createControl, so the
	 * getters must not be called before it.
	 */
	private final ISelection m_selection;
	private Text m_container;
	private Text m_fileName;
	private Combo m_target;

	public PeripheralConfiguratorWizardPage(ISelection selection) {
		super("peripheralConfiguratorWizardPage"); //$NON-NLS-1$
		m_selection = selection;
	}

	/** @return the extension of the configuration files, without the dot */
	public abstract String getDefaultFilnameSuffix();

	/** @return the view whose configurators edit these files */
	public abstract String getConfiguratorViewId();

	public abstract String getDescriptionString();

	public abstract String getInitialFilename();

	public abstract String getPageTitle();

	public void createControl(Composite parent) {
		setTitle(getPageTitle());
		setDescription(getDescriptionString());
		Composite c = new Composite(parent, SWT.NONE);
		c.setLayout(new GridLayout(2, false));
		new Label(c, SWT.NONE).setText("&Folder:"); //$NON-NLS-1$
		m_container = new Text(c, SWT.BORDER | SWT.SINGLE);
		m_container.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		new Label(c, SWT.NONE).setText("File &name:"); //$NON-NLS-1$
		m_fileName = new Text(c, SWT.BORDER | SWT.SINGLE);
		m_fileName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		new Label(c, SWT.NONE).setText("&Target:"); //$NON-NLS-1$
		m_target = new Combo(c, SWT.DROP_DOWN | SWT.READ_ONLY);
		m_target.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// The combo is read-only, so only these sorted, distinct architectures can be chosen; the
		// first is preselected when there is any.
		for (String a : architectures())
			m_target.add(a);
		if (m_target.getItemCount() > 0)
			m_target.select(0);

		m_container.setText(initialContainer());
		// E.g. an initial name "a" and suffix "b" give "a.b".
		m_fileName.setText(getInitialFilename() + '.' + getDefaultFilnameSuffix());
		// The listeners are added after the texts are set and validate runs once at the end, so
		// the page opens already showing its error message if the prefilled folder is unusable.
		m_container.addModifyListener(e -> validate());
		m_fileName.addModifyListener(e -> validate());
		setControl(c);
		validate();
	}

	private TreeSet<String> architectures() {
		TreeSet<String> result = new TreeSet<String>();
		for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor(
				IPeripheralConfigurator.EXTENSION_POINT_PERIPHERAL_CONFIGURATOR)) {
			// Only configurator elements whose view attribute equals this page's view contribute;
			// the TreeSet merges architectures offered by several configurators.
			if (e.getName().equals("configurator") && getConfiguratorViewId().equals(e.getAttribute("view"))) { //$NON-NLS-1$ //$NON-NLS-2$
				IPeripheralConfiguratorTargetProvider p = PeripheralConfiguratorTargetProviders.getInstance().getProvider(e);
				// Providers of any other kind are skipped, so their architectures never appear.
				if (p instanceof AbstractPeripheralConfiguratorTargetProvider)
					result.addAll(((AbstractPeripheralConfiguratorTargetProvider) p).getArchitectures());
			}
		}
		return result;
	}

	/** The selected folder, or the folder of the selected file. */
	private String initialContainer() {
		if (m_selection instanceof IStructuredSelection) {
			Object o = ((IStructuredSelection) m_selection).getFirstElement();
			if (o instanceof IResource) {
				IResource r = (IResource) o;
				// A selected file /p/d/x gives /p/d, and a selected folder or project gives its
				// own path; any other selection leaves the folder empty, which validate then
				// rejects.
				IContainer container = r instanceof IContainer ? (IContainer) r : r.getParent();
				return container.getFullPath().toString();
			}
		}
		return ""; //$NON-NLS-1$
	}

	private void validate() {
		// The checks run in order and only the first failure is shown: the path must name an
		// existing project or folder, not the workspace root (as "/" would), then a file name must
		// be given, then at least one architecture must exist.
		IResource container = ResourcesPlugin.getWorkspace().getRoot().findMember(new Path(getContainerName()));
		String message = null;
		if (!(container instanceof IContainer) || container.getType() == IResource.ROOT)
			message = "Choose an existing project or folder"; //$NON-NLS-1$
		else if (getFileName().length() == 0)
			message = "Enter a file name"; //$NON-NLS-1$
		else if (m_target.getItemCount() == 0)
			message = "No configurator knows a target"; //$NON-NLS-1$
		setErrorMessage(message);
		// The wizard can finish only while no message is set.
		setPageComplete(message == null);
	}

	public String getContainerName() {
		return m_container.getText().trim();
	}

	public String getFileName() {
		return m_fileName.getText().trim();
	}

	/** @return the target architecture chosen */
	public String getTargetName() {
		// Empty when no configurator offers an architecture, though validate keeps the page
		// incomplete then.
		return m_target.getText();
	}
}
