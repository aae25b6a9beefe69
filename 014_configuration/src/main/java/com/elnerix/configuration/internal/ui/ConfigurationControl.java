/*
 * Builds a split view: a tree of the provider's preference nodes on the left and, on the right, a
 * scrolled stack showing the page of the selected node. As the pages' IPreferencePageContainer, it
 * hands them the current page's store and passes that page's validity to the feedback.
 * createContents must run first; until then load and showPage return at once and the tree is null.
 * load re-reads the nodes and restores a path set earlier with setSelectedNode, and the context
 * menu is rebuilt from the provider each time it opens.
 */
package com.elnerix.configuration.internal.ui;

import com.elnerix.configuration.model.IProfile;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.IPreferencePage;
import org.eclipse.jface.preference.IPreferencePageContainer;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * The tree of profiles and their pages beside the page of the selected node, as in the
 * preferences dialog. The nodes and the actions on them (in the tree's context menu) come from
 * an IProfileProvider; the pages' validity goes to the IErrorFeedback, if any.
 */
public class ConfigurationControl implements IPreferencePageContainer {

	/**
	 * Package-visible shell, which showPage grows when a page needs more room than the size given
	 * to setShellSize.
	 */
	Shell parentShell;
	private final IProfileProvider provider;
	private final IErrorFeedback feedback;
	private TreeViewer treeViewer;
	private Composite pageContainer;
	private StackLayout pageLayout;
	/**
	 * The page last shown; getPreferenceStore and updateButtons read it and give nothing until a
	 * first page is shown.
	 */
	private IPreferencePage currentPage;
	/**
	 * A path waiting to be selected by the next load, which clears it once used.
	 */
	private String selectedNodePath;
	/**
	 * Null until setShellSize is called; while it is null, showPage leaves the shell size alone.
	 */
	private Point shellSize;
	/**
	 * A flag toggled by the filter menu item and passed, negated, to the provider's filter action.
	 */
	private boolean filterExpert;

	/**
	 * feedback may be null, in which case updateButtons reports nothing.
	 */
	public ConfigurationControl(Shell parentShell, IProfileProvider provider, IErrorFeedback feedback) {
		this.parentShell = parentShell;
		this.provider = provider;
		this.feedback = feedback;
	}

	/**
	 * @param isDialog whether the control fills a dialog (the tree then takes less room)
	 * @return the top control
	 */
	public Control createContents(Composite parent, boolean isDialog) {
		SashForm sash = new SashForm(parent, SWT.HORIZONTAL);
		sash.setLayoutData(new GridData(GridData.FILL_BOTH));
		// In a dialog whose parent has no layout, a GridLayout is set so that the sash's GridData
		// takes effect.
		if (isDialog && parent.getLayout() == null)
			parent.setLayout(new org.eclipse.swt.layout.GridLayout());

		treeViewer = new TreeViewer(sash, SWT.SINGLE | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		// The elements are the root sub-nodes of the PreferenceManager that load gives as input;
		// the children are each node's sub-nodes.
		treeViewer.setContentProvider(new ITreeContentProvider() {
			public Object[] getElements(Object input) {
				return ((PreferenceManager) input).getRootSubNodes();
			}

			public Object[] getChildren(Object node) {
				return ((IPreferenceNode) node).getSubNodes();
			}

			public Object getParent(Object node) {
				return null;
			}

			public boolean hasChildren(Object node) {
				return ((IPreferenceNode) node).getSubNodes().length > 0;
			}

			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}
		});
		treeViewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object node) {
				return ((IPreferenceNode) node).getLabelText();
			}
		});
		// A selection of exactly one node shows that node's page; an empty or multiple selection
		// leaves the current page up.
		treeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				Object node = getSingleSelection(event.getSelection());
				if (node instanceof IPreferenceNode)
					showPage((IPreferenceNode) node);
			}
		});
		createContextMenu();

		ScrolledComposite scrolled = new ScrolledComposite(sash, SWT.H_SCROLL | SWT.V_SCROLL);
		scrolled.setExpandHorizontal(true);
		scrolled.setExpandVertical(true);
		pageContainer = new Composite(scrolled, SWT.NONE);
		pageLayout = new StackLayout();
		pageContainer.setLayout(pageLayout);
		scrolled.setContent(pageContainer);
		// Splits the width between tree and page as 25/75 in a dialog and 35/65 otherwise.
		sash.setWeights(isDialog ? new int[] { 25, 75 } : new int[] { 35, 65 });

		// Fills the tree now that the viewer exists; a load called before this point returns
		// early.
		load();
		return sash;
	}

	private void createContextMenu() {
		MenuManager menu = new MenuManager();
		// Items are removed before each showing, so the listener rebuilds the menu for whatever
		// node is selected at that moment.
		menu.setRemoveAllWhenShown(true);
		menu.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				// node is null when nothing or several items are selected; New and Import depend
				// on the provider's checks alone, while the node-specific actions also need a
				// node.
				IPreferenceNode node = (IPreferenceNode) getSingleSelection(treeViewer.getSelection());
				add(manager, provider.supportsNewAction(node), provider.getNewAction(node));
				add(manager, node != null && provider.supportsRenameAction(node), provider.getRenameAction(node));
				add(manager, node != null && provider.supportsDuplicateAction(node), provider.getDuplicateAction(node));
				add(manager, node != null && provider.supportsDeleteAction(node), provider.getDeleteAction(node));
				// The separators split the menu into node edits, import and export, and the filter
				// toggle.
				manager.add(new Separator());
				add(manager, provider.supportsImportAction(), provider.getImportAction());
				add(manager, node != null && provider.supportsExportAction(node), provider.getExportAction(node));
				if (node != null) {
					manager.add(new Separator());
					// The provider builds the filter action for the state the toggle will switch
					// to, hence the negated flag.
					final Action filter = provider.getFilterAction(node, !filterExpert);
					if (filter != null) {
						IAction toggle = new Action(Messages.getString("ConfigurationControl.0"), IAction.AS_CHECK_BOX) { //$NON-NLS-1$
							@Override
							public void run() {
								// Flips the flag before running the provider's action, so the next
								// time the menu opens it shows the new state.
								filterExpert = !filterExpert;
								filter.run();
							}
						};
						// The check mark shows the current state: checked while filterExpert is
						// true.
						toggle.setChecked(filterExpert);
						manager.add(toggle);
					}
				}
			}
		});
		treeViewer.getControl().setMenu(menu.createContextMenu(treeViewer.getControl()));
	}

	/**
	 * An action is added only when the provider supports it and has supplied one.
	 */
	private static void add(IMenuManager manager, boolean supported, Action action) {
		if (supported && action != null)
			manager.add(action);
	}

	public TreeViewer getTreeViewer() {
		return treeViewer;
	}

	/**
	 * Shows the provider's nodes again, keeping the selected node if it is still there.
	 */
	public void load() {
		// Does nothing before createContents or after the tree is disposed; the pending path then
		// stays for the next call.
		if (treeViewer == null || treeViewer.getControl().isDisposed())
			return;
		treeViewer.setInput(provider.getPreferenceManager());
		// Expanding everything first lets the setSelection below reach nested nodes.
		treeViewer.expandAll();
		if (selectedNodePath != null) {
			IPreferenceNode node = provider.getPreferenceManager().find(selectedNodePath);
			// Cleared before selecting, so a later load does not select it again; if the node is
			// gone, the request is simply dropped.
			selectedNodePath = null;
			if (node != null)
				treeViewer.setSelection(new StructuredSelection(node), true);
		}
	}

	/**
	 * @param path the path of the node to select when the nodes are shown, IDs separated by '.'
	 */
	public void setSelectedNode(String path) {
		// Takes effect at the next load, not immediately.
		selectedNodePath = path;
	}

	/**
	 * @return the profile of the selected node's page, or null
	 */
	public IProfile getSelectedProfile() {
		Object node = getSingleSelection(treeViewer.getSelection());
		if (node instanceof IPreferenceNode) {
			// getPage is null until the node's page has been created, and the result here is then
			// null too.
			IPreferencePage page = ((IPreferenceNode) node).getPage();
			if (page instanceof IPageBase)
				return ((IPageBase) page).getProfile();
		}
		return null;
	}

	/**
	 * @return the one selected element, or null when none or several are selected
	 */
	public Object getSingleSelection(ISelection selection) {
		if (selection instanceof IStructuredSelection && ((IStructuredSelection) selection).size() == 1)
			return ((IStructuredSelection) selection).getFirstElement();
		return null;
	}

	public void setShellSize(Point size) {
		// The size below which showPage never shrinks the shell; the shell only grows past it when
		// a page needs more room.
		shellSize = size;
	}

	/**
	 * Shows the page of the node, creating it first if needed.
	 */
	public void showPage(IPreferenceNode node) {
		if (pageContainer == null || pageContainer.isDisposed())
			return;
		// Pages are created lazily, the first time their node is shown, and reused afterwards.
		if (node.getPage() == null)
			node.createPage();
		IPreferencePage page = node.getPage();
		if (page == null)
			return;
		// The container is set before createControl so the page can reach its store and report its
		// validity through this control.
		page.setContainer(this);
		// The control is created once per page; a disposed one is created again.
		if (page.getControl() == null || page.getControl().isDisposed())
			page.createControl(pageContainer);
		currentPage = page;
		// StackLayout shows only topControl, so earlier pages stay created but hidden.
		pageLayout.topControl = page.getControl();
		page.setVisible(true);
		// The minimum size makes the scrolled composite show scroll bars when the page is larger
		// than the visible area.
		Point size = pageContainer.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		((ScrolledComposite) pageContainer.getParent()).setMinSize(size);
		pageContainer.layout(true, true);
		// Grows the shell to fit the page but never shrinks it: with shellSize 600x400 and a
		// wanted 700x350, the shell becomes 700x400.
		if (shellSize != null && parentShell != null && !parentShell.isDisposed()) {
			Point wanted = parentShell.computeSize(SWT.DEFAULT, SWT.DEFAULT);
			if (wanted.x > shellSize.x || wanted.y > shellSize.y)
				parentShell.setSize(Math.max(wanted.x, shellSize.x), Math.max(wanted.y, shellSize.y));
		}
		// Reports the validity of the page just shown.
		updateButtons();
	}

	public IPreferenceStore getPreferenceStore() {
		// Gives null before any page is shown, or when the current page is not a PreferencePage.
		return currentPage instanceof PreferencePage ? ((PreferencePage) currentPage).getPreferenceStore() : null;
	}

	public void updateButtons() {
		// Nothing is reported when there is no feedback or no page has been shown yet.
		if (feedback != null && currentPage != null)
			feedback.setIsValid(currentPage.isValid());
	}

	/**
	 * Left empty, since the control has no message or title area to refresh.
	 */
	public void updateMessage() {
	}

	public void updateTitle() {
	}
}
