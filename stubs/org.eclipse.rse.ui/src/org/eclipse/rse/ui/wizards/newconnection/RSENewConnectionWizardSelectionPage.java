/* Stand-in for Eclipse RSE (org.eclipse.rse.ui): only the members this project calls. */
package org.eclipse.rse.ui.wizards.newconnection;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardNode;
import org.eclipse.jface.wizard.WizardSelectionPage;
import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.internal.ui.SystemResources;
import org.eclipse.rse.ui.RSESystemTypeAdapter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/** The first page of the New Connection wizard: the system types to choose from. */
public class RSENewConnectionWizardSelectionPage extends WizardSelectionPage {

	private final RSEMainNewConnectionWizard wizard;

	public RSENewConnectionWizardSelectionPage(RSEMainNewConnectionWizard wizard) {
		super("newConnectionSystemTypePage");
		this.wizard = wizard;
		setTitle(SystemResources.RESID_NEWCONN_SYSTEMTYPE_PAGE_TITLE);
		setDescription(SystemResources.RESID_NEWCONN_SYSTEMTYPE_PAGE_DESCRIPTION);
	}

	public void createControl(Composite parent) {
		final TableViewer viewer = new TableViewer(parent, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		viewer.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				return ((IRSESystemType) element).getLabel();
			}

			public Image getImage(Object element) {
				return RSESystemTypeAdapter.getImage((IRSESystemType) element);
			}
		});
		viewer.setInput(wizard.getValidSystemTypes());
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				wizard.setSelectedSystemType((IRSESystemType) ((IStructuredSelection) event.getSelection()).getFirstElement());
				updateNode();
			}
		});
		viewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				if (canFlipToNextPage())
					getContainer().showPage(getNextPage());
			}
		});
		if (wizard.getSelection() instanceof StructuredSelection)
			viewer.setSelection(wizard.getSelection(), true);
		updateNode();
		setControl(viewer.getControl());
	}

	private void updateNode() {
		final IWizard selected = wizard.getSelectedWizard();
		setSelectedNode(selected == null ? null : new IWizardNode() {
			public IWizard getWizard() {
				return selected;
			}

			public boolean isContentCreated() {
				return selected.getPageCount() > 0;
			}

			public Point getExtent() {
				return new Point(-1, -1);
			}

			public void dispose() {
			}
		});
	}
}
