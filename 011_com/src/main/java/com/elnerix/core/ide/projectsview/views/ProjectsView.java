package com.elnerix.core.ide.projectsview.views;

import com.elnerix.core.ide.projectsview.deferred.DeferredLoadingContentProvider;
import com.elnerix.core.ide.projectsview.deferred.DeferredLoadingSortedContentProvider;
import com.elnerix.core.ide.projectsview.deferred.DeferredTreeViewer;
import com.elnerix.core.ide.projectsview.engine.Alias;
import com.elnerix.core.ide.projectsview.engine.ColumnHeaders;
import com.elnerix.core.ide.projectsview.engine.ColumnValue;
import com.elnerix.core.ide.projectsview.engine.IColumn;

import java.util.LinkedList;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.model.WorkbenchLabelProvider;
import org.eclipse.ui.part.ViewPart;

/**
 * The Projects view: the workspace's projects in a tree whose columns are the visible aliases of
 * the ColumnInfo extension point. A dynamic filter shows, flat, the files whose value in the
 * filter column contains the filter text; the flat mode lists the files of each project without
 * their folders.
 */
public class ProjectsView extends ViewPart {

	public interface ITreeModeChangeListener {
		void treeModeChanged();
	}

	public interface IColumnHeaderChangeListener {
		void columnHeaderChanged();
	}

	/**
	 * The tree's columns: one for each visible alias of the column headers, in their order and at
	 * their widths. A column's data is its alias.
	 */
	class TreeColumnManager {
		ColumnHeaders columnHeaders = new ColumnHeaders();

		void createColumns(Tree tree) {
			Alias[] aliases = columnHeaders.getVisibleList();
			int[] widths = columnHeaders.getWidthList();
			for (int i = 0; i < aliases.length; i++) {
				int style = SWT.LEFT;
				if (Alias.CENTER.equals(aliases[i].getAlignment()))
					style = SWT.CENTER;
				else if (Alias.RIGHT.equals(aliases[i].getAlignment()))
					style = SWT.RIGHT;
				TreeColumn column = new TreeColumn(tree, style);
				column.setText(aliases[i].getName());
				column.setToolTipText(aliases[i].getDescription());
				column.setData(aliases[i]);
				column.setWidth(widths[i]);
				column.setResizable(aliases[i].getResizable());
				column.setMoveable(aliases[i].getMoveable());
			}
		}

		/** Takes the order and the widths the user gave the columns into the column headers. */
		void saveColumns(Tree tree) {
			TreeColumn[] columns = tree.getColumns();
			int[] order = tree.getColumnOrder();
			Alias[] aliases = new Alias[columns.length];
			int[] widths = new int[columns.length];
			for (int i = 0; i < order.length; i++) {
				aliases[i] = (Alias) columns[order[i]].getData();
				widths[i] = columns[order[i]].getWidth();
			}
			columnHeaders.setVisibleList(aliases);
			columnHeaders.setWidthHint(widths);
		}
	}

	/** The content of the view; flat while the view is. */
	class ContentProvider extends PVBaseCElementContentProvider {
		protected boolean isHierarchyMode() {
			return !fFlatten;
		}
	}

	/** The text of each column is the element's value of the column's alias. */
	class ViewLabelProvider extends LabelProvider implements ITableLabelProvider {
		WorkbenchLabelProvider fImages = new WorkbenchLabelProvider();

		public String getText(Object element) {
			IResource resource = IColumn.getResource(element);
			return resource != null ? resource.getName() : element.toString();
		}

		public Image getColumnImage(Object element, int columnIndex) {
			Alias alias = (Alias) fViewer.getTree().getColumn(columnIndex).getData();
			if (alias.getId().equals(Alias.NAME_COLUMN)) {
				IResource resource = IColumn.getResource(element);
				return fImages.getImage(resource != null ? resource : element);
			}
			if (Alias.BOOLEAN.equals(alias.getType()) && alias.getBooleanIcon() != null && "true".equals(getValue(alias, element))) //$NON-NLS-1$
				return alias.getBooleanIcon();
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			Alias alias = (Alias) fViewer.getTree().getColumn(columnIndex).getData();
			if (Alias.BOOLEAN.equals(alias.getType()) && alias.getBooleanIcon() != null)
				return ""; //$NON-NLS-1$
			return getValue(alias, element);
		}

		public void dispose() {
			fImages.dispose();
			super.dispose();
		}
	}

	/**
	 * Orders elements by name, except an element that orders itself among its siblings.
	 */
	static class ViewSorter extends ViewerSorter {
		public int compare(Viewer viewer, Object e1, Object e2) {
			if (e1 instanceof IStaticSorter)
				return ((IStaticSorter) e1).compare(viewer, e1, e2);
			return super.compare(viewer, e1, e2);
		}
	}

	/** While a dynamic filter is set, keeps the projects and the elements whose value matches it. */
	class DynamicFilter extends ViewerFilter {
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			if (fDynamicFilter == null || element instanceof IProjectWrapper)
				return true;
			return getValue(fDynamicFilterColumn, element).toLowerCase().indexOf(fDynamicFilter.toLowerCase()) >= 0;
		}
	}

	TreeColumnManager treeColumnManager;
	DeferredTreeViewer fViewer;
	DeferredLoadingSortedContentProvider fContentProvider;
	ColumnValue fColumnValue = new ColumnValue();
	DynamicFilterActionGroup fDynamicFilterGroup;

	boolean fFlatten = false;
	/** The tree mode to go back to when the dynamic filter is cleared. */
	boolean fFlattenBeforeFilter = false;
	String fDynamicFilter = null;
	Alias fDynamicFilterColumn = null;

	LinkedList<ITreeModeChangeListener> fTreeModeListeners = new LinkedList<ITreeModeChangeListener>();
	LinkedList<IColumnHeaderChangeListener> fColumnHeaderListeners = new LinkedList<IColumnHeaderChangeListener>();

	IResourceChangeListener fResourceListener = new IResourceChangeListener() {
		public void resourceChanged(IResourceChangeEvent event) {
			asyncRefresh();
		}
	};

	IColumn.IProjectLoadedListener fProjectLoadedListener = new IColumn.IProjectLoadedListener() {
		public void projectLoaded() {
			asyncRefresh();
		}
	};

	public void createPartControl(Composite parent) {
		fViewer = new DeferredTreeViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		fViewer.setUseHashlookup(true);
		fViewer.getTree().setHeaderVisible(true);
		fViewer.getTree().setLinesVisible(true);
		treeColumnManager = new TreeColumnManager();
		treeColumnManager.createColumns(fViewer.getTree());

		fViewer.setLabelProvider(new ViewLabelProvider());
		fViewer.setSorter(new ViewSorter());
		fViewer.addFilter(new DynamicFilter());
		fContentProvider = new DeferredLoadingSortedContentProvider(new DeferredLoadingContentProvider(fViewer, new ContentProvider(), getSite()), fViewer);
		// The viewer takes the sorted provider as a plain tree content provider on a tree that is not
		// virtual: as a lazy one, its SetData callbacks change the tree's rows while GTK draws them.
		final ITreeContentProvider provider = fContentProvider;
		fViewer.setContentProvider(new ITreeContentProvider() {
			public Object[] getElements(Object input) {
				return provider.getElements(input);
			}

			public Object[] getChildren(Object parent) {
				return provider.getChildren(parent);
			}

			public Object getParent(Object element) {
				return provider.getParent(element);
			}

			public boolean hasChildren(Object element) {
				return provider.hasChildren(element);
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
				provider.inputChanged(viewer, oldInput, newInput);
			}

			public void dispose() {
				provider.dispose();
			}
		});
		fViewer.addDropSupport(DND.DROP_COPY | DND.DROP_MOVE | DND.DROP_DEFAULT, new Transfer[] { FileTransfer.getInstance() },
				new DefaultTransferDropAdapter(fViewer));
		fViewer.setInput(CoreModel.getDefault().getCModel());
		getSite().setSelectionProvider(fViewer);

		fDynamicFilterGroup = new DynamicFilterActionGroup(this);
		IActionBars actionBars = getViewSite().getActionBars();
		fDynamicFilterGroup.fillActionBars(actionBars);
		IToolBarManager toolBar = actionBars.getToolBarManager();
		toolBar.add(new FlattenAction(this));
		actionBars.getMenuManager().add(new CustomizeColumnHeadersAction(this));

		// The context menu: the action group's items, then the object contributions
		MenuManager menuManager = new MenuManager();
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				fDynamicFilterGroup.fillContextMenu(manager);
				manager.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
			}
		});
		fViewer.getTree().setMenu(menuManager.createContextMenu(fViewer.getTree()));
		getSite().registerContextMenu(menuManager, fViewer);

		ResourcesPlugin.getWorkspace().addResourceChangeListener(fResourceListener, IResourceChangeEvent.POST_CHANGE);
		IColumn.addProjectLoadedListener(fProjectLoadedListener);
	}

	public void setFocus() {
		fViewer.getControl().setFocus();
	}

	public void dispose() {
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(fResourceListener);
		IColumn.removeProjectLoadedListener(fProjectLoadedListener);
		if (fDynamicFilterGroup != null)
			fDynamicFilterGroup.dispose();
		super.dispose();
	}

	/**
	 * The element's value of the alias, "" where it has none: only the name column has values for
	 * projects and folders.
	 */
	String getValue(Alias alias, Object element) {
		IColumn column = fColumnValue.getColumn(alias, element);
		if (column == null || (!alias.getId().equals(Alias.NAME_COLUMN) && !IColumn.isValidObject(element)))
			return ""; //$NON-NLS-1$
		try {
			String value = column.getStringValue(alias, element);
			return value != null ? value : ""; //$NON-NLS-1$
		} catch (RuntimeException e) {
			return ""; //$NON-NLS-1$
		}
	}

	/** Rereads the whole tree, dropping the children the content provider keeps. */
	void refresh() {
		fContentProvider.getContentManager().structuralRefresh(null);
	}

	void asyncRefresh() {
		if (fViewer.getControl().isDisposed())
			return;
		fViewer.getControl().getDisplay().asyncExec(new Runnable() {
			public void run() {
				if (!fViewer.getControl().isDisposed())
					refresh();
			}
		});
	}

	public void setFlatten(boolean flatten) {
		if (flatten == fFlatten)
			return;
		fFlatten = flatten;
		for (ITreeModeChangeListener listener : fTreeModeListeners)
			listener.treeModeChanged();
		refresh();
	}

	public void addTreeModeChangeListeners(ITreeModeChangeListener listener) {
		fTreeModeListeners.add(listener);
	}

	public void addColumnHeaderChangeListener(IColumnHeaderChangeListener listener) {
		fColumnHeaderListeners.add(listener);
	}

	public String getDynamicFilter() {
		return fDynamicFilter;
	}

	/**
	 * An empty text clears the filter. Setting a filter shows the view flat; clearing it goes back
	 * to the tree mode that was shown before.
	 */
	public void setDynamicFilter(String filter) {
		if (filter != null && filter.length() == 0)
			filter = null;
		if (filter == null && fDynamicFilter == null)
			return;
		if (fDynamicFilter == null)
			fFlattenBeforeFilter = fFlatten;
		fDynamicFilter = filter;
		boolean flatten = filter != null || fFlattenBeforeFilter;
		if (flatten != fFlatten)
			setFlatten(flatten);
		else
			refresh();
	}

	public Alias getDynamicFilterColumn() {
		return fDynamicFilterColumn;
	}

	/** @param name the name of a visible column */
	public void setDynamicFilterColumn(String name) {
		for (Alias alias : treeColumnManager.columnHeaders.getVisibleList())
			if (alias.getName().equals(name))
				fDynamicFilterColumn = alias;
		if (fDynamicFilter != null)
			refresh();
	}

	public ColumnHeaders getColumnHeaders() {
		return treeColumnManager.columnHeaders;
	}

	/** Keeps the columns' current order and widths in the preferences. */
	public void saveHeaders() {
		treeColumnManager.saveColumns(fViewer.getTree());
		treeColumnManager.columnHeaders.writePrefs();
	}

	/** Makes the tree's columns again from the column headers. */
	public void reloadHeaders() {
		Tree tree = fViewer.getTree();
		tree.setRedraw(false);
		try {
			for (TreeColumn column : tree.getColumns())
				column.dispose();
			treeColumnManager.createColumns(tree);
		} finally {
			tree.setRedraw(true);
		}
		for (IColumnHeaderChangeListener listener : fColumnHeaderListeners)
			listener.columnHeaderChanged();
		refresh();
	}
}
