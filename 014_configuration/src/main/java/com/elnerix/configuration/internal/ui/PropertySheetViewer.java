/*
 * Shows property sheet entries as a two-column tree of name and value. The root entry and the
 * input may come in either order: setInput keeps the source objects and passes them on only once a
 * root exists, and setRootEntry applies any kept objects. The root's listener refreshes the tree
 * or a single row when entries change. Values are edited through the cell editor that each entry
 * supplies, and the entry then applies that editor's value itself.
 */
package com.elnerix.configuration.internal.ui;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.views.properties.IPropertySheetEntry;
import org.eclipse.ui.views.properties.IPropertySheetEntryListener;
import org.eclipse.ui.views.properties.PropertySheetEntry;

/**
 * A table of properties: the entries of the property sources given as input, by name and value,
 * each value edited in place with the entry's own cell editor. Its selection holds the entries.
 */
public class PropertySheetViewer extends TreeViewer {

	/**
	 * Kept so that a root entry set later still receives the sources.
	 */
	private Object[] input;
	private PropertySheetEntry rootEntry;

	/**
	 * Registered on the current root entry only: a change of child entries rebuilds the whole
	 * tree, while a value change relabels only that entry's row.
	 */
	private final IPropertySheetEntryListener entryListener = new IPropertySheetEntryListener() {
		public void childEntriesChanged(IPropertySheetEntry node) {
			refresh();
		}

		public void valueChanged(IPropertySheetEntry entry) {
			update(entry, null);
		}

		public void errorMessageChanged(IPropertySheetEntry entry) {
		}
	};

	public PropertySheetViewer(Composite parent) {
		super(parent, SWT.FULL_SELECTION | SWT.SINGLE | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		Tree tree = getTree();
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
		// The root entry is the viewer's input, its children are the top rows, and each entry's
		// children nest below it; because getParent returns null, the viewer cannot walk up from
		// an entry to its ancestors.
		setContentProvider(new ITreeContentProvider() {
			public Object[] getElements(Object root) {
				return ((IPropertySheetEntry) root).getChildEntries();
			}

			public Object[] getChildren(Object entry) {
				return ((IPropertySheetEntry) entry).getChildEntries();
			}

			public Object getParent(Object entry) {
				return null;
			}

			public boolean hasChildren(Object entry) {
				return ((IPropertySheetEntry) entry).hasChildEntries();
			}

			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}
		});

		TreeViewerColumn name = new TreeViewerColumn(this, SWT.LEFT);
		name.getColumn().setText(Messages.getString("PropertySheetViewer.0")); //$NON-NLS-1$
		name.getColumn().setWidth(200);
		name.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				return ((IPropertySheetEntry) element).getDisplayName();
			}
		});

		TreeViewerColumn value = new TreeViewerColumn(this, SWT.LEFT);
		value.getColumn().setText(Messages.getString("PropertySheetViewer.1")); //$NON-NLS-1$
		value.getColumn().setWidth(250);
		value.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				return ((IPropertySheetEntry) element).getValueAsString();
			}
		});
		// getCellEditor stores the editor it hands out, and getValue reads that stored editor
		// back, so the editor's value is the one the entry put in when it was created.
		value.setEditingSupport(new EditingSupport(this) {
			private CellEditor editor;

			@Override
			protected CellEditor getCellEditor(Object element) {
				editor = ((IPropertySheetEntry) element).getEditor(getTree());
				return editor;
			}

			@Override
			protected boolean canEdit(Object element) {
				return element instanceof IPropertySheetEntry;
			}

			@Override
			protected Object getValue(Object element) {
				// the entry has put its value into the editor it handed out
				return editor != null ? editor.getValue() : null;
			}

			@Override
			protected void setValue(Object element, Object v) {
				((IPropertySheetEntry) element).applyEditorValue();
			}
		});
	}

	/**
	 * @param objects the property sources whose properties are shown
	 */
	public void setInput(Object[] objects) {
		input = objects;
		// Before a root entry exists the objects are only stored, and setRootEntry applies them
		// later.
		if (rootEntry != null) {
			rootEntry.setValues(objects);
			super.setInput(rootEntry);
		}
	}

	/**
	 * @param entry the entry under which the properties of the input are shown
	 */
	public void setRootEntry(PropertySheetEntry entry) {
		// The listener moves off the old root, so that root's events no longer refresh this
		// viewer.
		if (rootEntry != null)
			rootEntry.removePropertySheetEntryListener(entryListener);
		rootEntry = entry;
		rootEntry.addPropertySheetEntryListener(entryListener);
		// Sources given earlier through setInput reach the new root before it becomes the viewer's
		// input.
		if (input != null)
			rootEntry.setValues(input);
		super.setInput(rootEntry);
	}
}
