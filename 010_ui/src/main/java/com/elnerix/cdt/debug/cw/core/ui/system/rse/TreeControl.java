/*
 * Shows a tree of system components (the root, its devices and their cores) in a JFace tree viewer
 * with one column per edited property, and moves those values between the widgets and their
 * stores. Callers first call a public createViewer, which builds the tree and empty column lists,
 * then add columns, then call finishViewer, which installs the content provider, cell editors,
 * cell modifier and column widths. Each ColumnControl keeps its own map from component to value.
 * doInitializeFields and performFinish copy each column's values to and from an RSE property-set
 * container for a whole subtree. initializeFrom and performApply do the same with a launch
 * configuration, but only the text column and the checked system column store anything there.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeCore;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;
import com.elnerix.cdt.debug.cw.core.ui.EmulatedNativeCheckboxImages;
import com.elnerix.cdt.debug.cw.core.ui.InputFileSelectionBlock.EnabledValue;
import com.elnerix.cdt.debug.cw.core.ui.InputFileSelectionCellEditor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.rse.services.clientserver.messages.SystemMessage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Holds one tree viewer at a time plus the ordered list of its column controls. Column
 * constructors read treeViewer, so a viewer must exist before any column is added.
 * ColumnControl_FirstChecked also needs checkboxTreeViewer, which only the SWT.CHECK path of
 * createViewer assigns.
 */
public class TreeControl implements IRseComponent {
	/**
	 * Reads the tree straight from the component model: parents, children and hasChildren are
	 * delegated to ISystemTypeComponent, so every element must be one.
	 */
	public static class ContentProvider implements ITreeContentProvider {
		public void dispose() { }

		public Object getParent(Object element) {
			return ((ISystemTypeComponent)element).getParent();
		}

		public Object[] getChildren(Object parentElement) {
			return ((ISystemTypeComponent)parentElement).getChildren().toArray();
		}

		public boolean hasChildren(Object element) {
			return ((ISystemTypeComponent)element).hasChildren();
		}

		/**
		 * finishViewer passes a one-element list, so that element (the root component) becomes the
		 * only top-level row; any input that is not a List gives an empty tree.
		 */
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof List) {
				List<ISystemTypeComponent> inputList = (List<ISystemTypeComponent>)inputElement;
				return inputList.toArray();
			}
			else
				return new Object[0];
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) { }
	}

	/**
	 * Column-level policy: canModify decides whether a row's cell is editable and rendered at all,
	 * and cellEnabled decides whether an edit is accepted, and how a checkbox image is drawn.
	 */
	public static interface ICanModify {
		boolean canModify(Object element);
		boolean cellEnabled(Object element);
	}

	/**
	 * Base label provider for every column; it shows a component's name and greys out rows that
	 * cannot be edited. Column subclasses override getText and getImage to show their own values,
	 * and inherit the colouring.
	 */
	private class SystemLabelProvider extends ColumnLabelProvider {
		private ICanModify modifier;
		SystemLabelProvider(ICanModify modifier) {
			this.modifier = modifier;
		}
		public Image getImage(Object element) {
			return null;
		}

		/**
		 * Cores with an index get it appended, e.g. name "core" with index 1 shows "core-1"; an
		 * index of -1 marks a core without one and shows the bare name.
		 */
		public String getText(Object element) {
			ISystemTypeComponent type = (ISystemTypeComponent)element;
			if(!(type instanceof ISystemTypeCore)) {
				return type.getName();
			}
			ISystemTypeCore coreType = (ISystemTypeCore)type;
			if(coreType.getIndex() == -1) {
				return type.getName();
			} else {
				return type.getName() + "-" + coreType.getIndex();
			}
		}

		public void addListener(ILabelProviderListener listener) { }

		public void dispose() { }

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) { }

		@Override
		public Color getBackground(Object element) {
			ISystemTypeComponent node = (ISystemTypeComponent)element;
			// A row gets the widget background when its column's modifier refuses it or when
			// MulticoreManager does not know the device; a null modifier only leaves the device
			// check. The same test drives getForeground, so both colours change together.
			if ((modifier != null && !modifier.canModify(element)) ||
				!MulticoreManager.isKnownDevice(node)) {
				return Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);
			}
			return super.getBackground(element);
		}

		@Override
		public Color getForeground(Object element) {
			ISystemTypeComponent node = (ISystemTypeComponent)element;
			// Uses the shadow colour as the text colour, under the same test as getBackground, so
			// refused or unknown rows read as disabled.
			if ((modifier != null && !modifier.canModify(element)) ||
				!MulticoreManager.isKnownDevice(node)) {
				return Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW);
			}
			return super.getForeground(element);
		}
	}

	/**
	 * One column of the tree: it creates its TreeViewerColumn in the constructor and keeps the
	 * edited values in the values map, keyed by component. finishViewer collects each column's
	 * cellEditor, and the shared cell modifier finds the column by its columnProperty. The
	 * modifier is read straight from the field by that cell modifier.
	 */
	public abstract class ColumnControl {
		private String columnProperty;
		protected CellEditor cellEditor;
		private ICanModify modifier;
		/**
		 * Edited state per component for this column. It is filled by doInitializeFields or
		 * initializeFrom, changed through setValue, and read by the label provider, performFinish,
		 * performApply and verify.
		 */
		protected Map<Object, Object> values;
		private TreeViewerColumn viewerColumn;
		private PropertyControl.IVerifier verifier;

		ColumnControl(int index, String columnProperty, String tooltip, ICanModify modifier) {
			this(index, columnProperty, tooltip, modifier, null);
		}

		/**
		 * The column header text doubles as the cell-modifier property name, so two columns with
		 * the same text would share one entry in columnsByProperty.
		 */
		ColumnControl(int index, String columnProperty, String tooltip, ICanModify modifier, PropertyControl.IVerifier verifier) {
			this.columnProperty = columnProperty;
			this.modifier = modifier;
			this.verifier = verifier;
			viewerColumn = new TreeViewerColumn(treeViewer, SWT.LEFT, index);
			TreeColumn column = viewerColumn.getColumn();
			column.setText(columnProperty);
			column.setToolTipText(tooltip);
			values = new HashMap<Object, Object>();
		}

		protected void setLabelProvider(SystemLabelProvider labelProvider) {
			viewerColumn.setLabelProvider(labelProvider);
		}

		protected void setCellEditor(CellEditor cellEditor) {
			this.cellEditor = cellEditor;
		}

		public ICanModify getModifier() {
			return modifier;
		}

		/**
		 * Default for columns without an editor: the shared cell modifier gets null.
		 */
		public Object getValue(Object element) {
			return null;
		}

		public void setValue(Object element, Object value) {
		}

		abstract void doInitializeFields(IPropertySetContainer propertySetContainer, ISystemTypeComponent node);

		abstract boolean performFinish(IPropertySetContainer propertySetContainer, ISystemTypeComponent node);

		public void setEnabled(boolean enabled) {
		}

		public Map<Object, Object> getValues() {
			return values;
		}

		abstract void initializeFrom(ILaunchConfiguration configuration, ISystemTypeComponent node);

		abstract void performApply(ILaunchConfigurationWorkingCopy configuration, ISystemTypeComponent node);

		/**
		 * Runs the optional verifier on this column's value for the node, but only for rows the
		 * modifier allows, or for every row when there is no modifier. It casts the stored value
		 * to String, so it is meant for columns that store strings. The first non-null message is
		 * wrapped in a VerifyError tied to the tree control.
		 */
		VerifyError verify(ISystemTypeComponent node) {
			if(verifier != null && (modifier == null || modifier.canModify(node))) {
				SystemMessage msg = verifier.verify((String)values.get(node));
				if(msg != null) {
					return new VerifyError(msg, getTree());
				}
			}
			return null;
		}

	}

	/**
	 * Depth used by the checkbox images: -1 until finishViewer computes it from the tree height
	 * when a checkbox column is present.
	 */
	private int maxIndent = -1;
	private RseConnectionForm form;
	private ISystemTypeRoot systemType;
	private TreeViewer treeViewer;
	private List<ColumnControl> columns;

	/**
	 * Lookup from column header text to column, used by the cell modifier; it is replaced together
	 * with columns each time createViewer runs.
	 */
	private Map<String, ColumnControl> columnsByProperty;

	/**
	 * Only set by the SWT.CHECK branch of createViewer; ColumnControl_FirstChecked registers its
	 * check listener on it.
	 */
	private CheckboxTreeViewer checkboxTreeViewer;

	public TreeControl() { }

	public TreeControl(RseConnectionForm form, ISystemTypeRoot systemType) {
		this.form = form;
		this.systemType = systemType;
	}

	/**
	 * Plain tree whose first column only shows component names and stores nothing.
	 */
	public ColumnControl createViewer(Composite parent) {
		createViewer(parent, SWT.NONE);
		ColumnControl columnControl = new ColumnControl_FirstUnchecked();
		addColumn(columnControl);
		return columnControl;
	}

	/**
	 * Checkbox tree whose first column keeps per-component check states; the states are stored in
	 * the launch configuration under keys built from propertySet and propertyKey.
	 */
	public ColumnControl createViewer(Composite parent, String systemColumnTooltip, String propertySet, String propertyKey, ICanModify modifier) {
		createViewer(parent, SWT.CHECK);
		ColumnControl columnControl = new ColumnControl_FirstChecked(systemColumnTooltip, propertySet, propertyKey, modifier);
		addColumn(columnControl);
		return columnControl;
	}

	/**
	 * Any earlier tree is disposed and both column collections are replaced by empty ones. Columns
	 * added before this call are dropped, so add columns only after it.
	 */
	private void createViewer(Composite parent, int style) {
		if(treeViewer != null) {
			treeViewer.getTree().dispose();
			treeViewer = null;
		}
		if((style & SWT.CHECK) == SWT.CHECK) {
			treeViewer = checkboxTreeViewer = new CheckboxTreeViewer(parent,
					style | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		} else {
			treeViewer = new TreeViewer(parent, style | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		}
		columnsByProperty = new HashMap<String, ColumnControl>();
		columns = new ArrayList<ColumnControl>();
	}

	public ColumnControl addCheckboxColumn(String columnProperty, String tooltip,
			RsePropertyDefinition<Boolean> definition, ICanModify modifier) {
		// The new column's position is the number of distinct header texts registered so far. With
		// unique headers this places it after all earlier columns.
		ColumnControl columnControl = new ColumnControl_Checkbox(columnsByProperty.size(), columnProperty, tooltip, definition, modifier);
		addColumn(columnControl);
		return columnControl;
	}

	public ColumnControl addFileColumn(String columnProperty, String tooltip,
			RsePropertyDefinition<Boolean> enabledDefinition,
			RsePropertyDefinition<String> fileDefinition, String dialogTitle,
			ICanModify modifier) {
					
		ColumnControl columnControl = new ColumnControl_File(columnsByProperty.size(), columnProperty, tooltip, enabledDefinition, fileDefinition, dialogTitle, modifier);
		addColumn(columnControl);
		return columnControl;
	}

	/**
	 * A null modifier makes the column read-only, so it gets no text cell editor.
	 */
	public ColumnControl addTextColumn(int index, RsePropertyDefinition<String> definition, ICanModify modifier) {
		return addTextColumn(index, definition, modifier, null);
	}

	public ColumnControl addTextColumn(int index, RsePropertyDefinition<String> definition, ICanModify modifier,
			PropertyControl.IVerifier verifier) {
		// The read-only flag is derived from the modifier being null, so editability and the
		// modifier checks in the cell modifier always agree.
		ColumnControl columnControl = new ColumnControl_Text(index, definition, modifier == null, modifier, verifier);
		addColumn(columnControl);
		return columnControl;
	}
	
	public ColumnControl addSerialColumn(String columnProperty, String tooltip,
			RsePropertyDefinition<String> serial_Port,
			RsePropertyDefinition<String> serial_Parity,
			RsePropertyDefinition<String> serial_Rate,
			RsePropertyDefinition<String> serial_stop_Bits,
			RsePropertyDefinition<String> serial_data_Bits,
			RsePropertyDefinition<String> serial_flow_Control,
			String dialogTitle, ICanModify modifier) {
		ColumnControl columnControl = new ColumnControl_Serial(columnsByProperty.size(), columnProperty, tooltip, serial_Port, serial_Parity, serial_Rate, serial_stop_Bits, serial_data_Bits, serial_flow_Control, dialogTitle, modifier);
		addColumn(columnControl);
		return columnControl;
	}

	public ColumnControl addEthernetColumn(String columnProperty, String tooltip,
			RsePropertyDefinition<String> tcp_host_Name,
			RsePropertyDefinition<String> tcp_Port,
			String dialogTitle, ICanModify modifier) {
		
		ColumnControl columnControl = new ColumnControl_Ethernet(columnsByProperty.size(), columnProperty, tooltip, tcp_host_Name, tcp_Port, dialogTitle, modifier);
		addColumn(columnControl);
		return columnControl;
	}

	private void addColumn(ColumnControl columnControl) {
		columns.add(columnControl);
		// A later column with the same header text replaces the earlier one in the lookup map, but
		// both stay in the list.
		columnsByProperty.put(columnControl.columnProperty, columnControl);
	}

	/**
	 * Measures the height of a component tree, counting the root as generation 1. The two counters
	 * are fields, so one instance serves one count call.
	 */
	private class Generations {
		private int maxGenerations, curGenerations;
		
		int count(ISystemTypeComponent root) {
			count0(root);
			return maxGenerations;
		}

		/**
		 * Depth-first walk: curGenerations is the depth of the current node, and each leaf updates
		 * the maximum. Example: root, then a device, then a core leaf gives 3.
		 */
		private void count0(ISystemTypeComponent node) {
			curGenerations++;
			if(node.hasChildren()) {
				for(ISystemTypeComponent child : node.getChildren()) {
					count0(child);
				}
			} else if(curGenerations > maxGenerations) {
				maxGenerations = curGenerations;
			}
			curGenerations--;
		}
	}

	/**
	 * Completes the viewer after all columns are added. It sets the input, expands the tree,
	 * registers properties and editors in column-list order, installs the shared cell modifier and
	 * sizes the columns; fillLastColumn lets the last column take any spare width.
	 */
	public void finishViewer(IContentProvider contentProvider,
			Object input, boolean fillLastColumn) {
		treeViewer.setContentProvider(contentProvider);
		// Wrapping the root in a list makes ContentProvider.getElements return it as the single
		// top-level element.
		List<Object> inputList = new ArrayList<Object>();
		inputList.add(input);
		treeViewer.setInput(inputList);
		// Every component obtained by iterating the root that is not a core is expanded, so
		// devices show their cores at once.
		List<Object> expandedElements = new ArrayList<Object>();
		for(ISystemTypeComponent node : ((ISystemTypeComponent)input)) {
			if(!(node instanceof ISystemTypeCore)) {
				expandedElements.add(node);
			}
		}
		treeViewer.setExpandedElements(expandedElements.toArray());
		int n = columns.size();
		String[] properties = new String[n];
		CellEditor[] editors = new CellEditor[n];
		for(int i = 0; i < n; ++i) {
			ColumnControl column = columns.get(i);
			properties[i] = column.columnProperty;
			editors[i] = column.cellEditor;
			// The tree height minus one gives the deepest parent count a node can have. For root,
			// device and core, Generations returns 3, so maxIndent is 2, which matches the indent
			// counted for a core in the checkbox label provider.
			if(maxIndent == -1
				// only auto-detect the maximum indent if using checkboxes
				&& column instanceof ColumnControl_Checkbox) {
				Generations generations = new Generations();
				maxIndent = generations.count((ISystemTypeComponent)input) - 1;
			}
		}
		treeViewer.setColumnProperties(properties);
		treeViewer.setCellEditors(editors);
		// One cell modifier serves all columns: it finds the column by property name and asks that
		// column's modifier, so a column with a null modifier is never edited through the viewer.
		treeViewer.setCellModifier(new ICellModifier() {
			// Rows of devices unknown to MulticoreManager cannot be edited in any column, in line
			// with the greyed colours of SystemLabelProvider.
			public boolean canModify(Object element, String property) {
				if(!MulticoreManager.isKnownDevice((ISystemTypeComponent)element)) {
					return false;
				}
				ColumnControl control = columnsByProperty.get(property);
				if(control == null) return false;
				ICanModify modifier = control.modifier;
				if(modifier == null) return false;
				return modifier.canModify(element);
			}

			public Object getValue(Object element, String property) {
				return columnsByProperty.get(property).getValue(element);
			}

			public void modify(Object element, String property, Object value) {
				// The modifier may be handed the tree item rather than the model element, so the
				// item's data is unwrapped before the column lookup.
				if(element instanceof Item) {
					element = ((Item)element).getData();
				}
				ColumnControl control = columnsByProperty.get(property);
				if(control == null) return;
				ICanModify modifier = control.modifier;
				if(modifier == null) return;
				// canModify has already let the editor open; cellEnabled is a second test at
				// commit time, and a refused edit is dropped without refreshing. An accepted edit
				// refreshes the whole tree, because setValue may also change other rows.
				if(modifier.cellEnabled(element)) {
					control.setValue(element, value);
					treeViewer.refresh();
				}
			}
		});
		Tree tree = treeViewer.getTree();
		// Grid lines are only drawn when there is more than the system column.
		boolean multipleColumns = tree.getColumns().length > 1;
		tree.setHeaderVisible(true);
		tree.setLinesVisible(multipleColumns);

		// From here on, columns is the SWT column array, which hides the field of the same name.
		TreeColumn[] columns = tree.getColumns();
		if(columns.length > 0) {
			// The first column gets a 50-pixel margin and the others 10 each. Example: packed
			// widths of 120 and 80 give 4 + 170 + 90 = 264.
			int width = 4; // fudge factor
			width += pack(columns[0], 50);
			n = columns.length;
			for(int i = 1; i < n; ++i) {
				width += pack(columns[i], 10);
			}
			tree.pack();
			final Rectangle rect = tree.getBounds();
			// If the packed tree is wider than the summed columns, the last column takes the
			// difference. Example: tree width 300 and sum 264 widen the last column by 36.
			if(fillLastColumn && rect.width > width) {
				TreeColumn lastColumn = columns[n - 1];
				lastColumn.setWidth(lastColumn.getWidth() + rect.width - width);
			}
		}
	}

	/**
	 * Packs the column to its content, adds the margin and returns the resulting width for
	 * finishViewer's total.
	 */
	private int pack(TreeColumn treeColumn, int buffer) {
		treeColumn.pack();
		treeColumn.setWidth(treeColumn.getWidth() + buffer);
		return treeColumn.getWidth();
	}

	public Control getTree() {
		return treeViewer.getTree();
	}

	//////////////////////////////////////////
	// IRseComponent
	//////////////////////////////////////////

	public void doInitializeFields(IPropertySetContainer propertySetContainer) {
		// IRseComponent entry points act on the whole tree from the root given to the constructor.
		doInitializeFields(propertySetContainer, systemType);
	}

	public boolean performFinish(IPropertySetContainer propertySetContainer) {
		return performFinish(propertySetContainer, systemType);
	}

	/**
	 * Each column loads its values for the node and, in the concrete columns, recursively for its
	 * children. The viewer is then refreshed once. With no node, or before createViewer, nothing
	 * happens.
	 */
	public void doInitializeFields(IPropertySetContainer propertySetContainer, ISystemTypeComponent node) {
		if(node == null || columns == null) {
			return;
		}
		for(ColumnControl column : columns) {
			column.doInitializeFields(propertySetContainer, node);
		}
		treeViewer.refresh();
	}

	/**
	 * Every column is written even after one reports a change, because the loop does not stop
	 * early. The result is true when any column changed any property; before createViewer it is
	 * false.
	 */
	public boolean performFinish(IPropertySetContainer propertySetContainer, ISystemTypeComponent node) {
		if(columns == null) {
			return false;
		}
		boolean changed = false;
		for(ColumnControl column : columns) {
			if(column.performFinish(propertySetContainer, node)) {
				changed = true;
			}
		}
		return changed;
	}

	/**
	 * Each column reads its own state for the given node; columns that store nothing ignore the
	 * call.
	 */
	public void initializeFrom(ILaunchConfiguration configuration, ISystemTypeComponent node) {
		if(columns == null) {
			return;
		}
		for(ColumnControl column : columns) {
			column.initializeFrom(configuration, node);
		}
		treeViewer.refresh();
	}

	/**
	 * Writes each column's state for the given node; the same columns as in initializeFrom take
	 * part.
	 */
	public void performApply(ILaunchConfigurationWorkingCopy configuration, ISystemTypeComponent node) {
		if(columns == null) {
			return;
		}
		for(ColumnControl column : columns) {
			column.performApply(configuration, node);
		}
	}

	/**
	 * Safe to call before any viewer exists or after its tree is disposed; in both cases it does
	 * nothing.
	 */
	public void refresh() {
		if(treeViewer != null && !treeViewer.getTree().isDisposed()) {
			treeViewer.refresh();
		}
	}

	public TreeViewer getViewer() {
		return treeViewer;
	}

	public Control createControl(Composite parent, int style) {
		return null;
	}

	public VerifyError verify() {
		return verify(systemType);
	}

	/**
	 * Columns form the outer loop, so the first error of the earliest column wins, even if a later
	 * column fails on an earlier node.
	 */
	private VerifyError verify(ISystemTypeComponent systemType) {
		if(columns == null) return null;
		for(ColumnControl column : columns) {
			// The nodes checked are those produced by iterating the root component.
			for(ISystemTypeComponent node : systemType) {
				VerifyError verifyError = column.verify(node);
				if(verifyError != null) return verifyError;
			}
		}
		return null;
	}

	/**
	 * Unlike refresh, this expects a viewer to exist.
	 */
	public void dispose() {
		treeViewer.getTree().dispose();
	}

	//////////////////////////////////////////////////////
	// ColumnControl implementations
	//////////////////////////////////////////////////////

	private class ColumnControl_File extends ColumnControl {
		/**
		 * When set, values are EnabledValue pairs of a flag and a file name; when null, values are
		 * plain strings.
		 */
		private RsePropertyDefinition<Boolean> enabledDefinition;
		private RsePropertyDefinition<String> fileDefinition;

		ColumnControl_File(int index, String columnProperty, String tooltip, RsePropertyDefinition<Boolean> enabledDefinition, RsePropertyDefinition<String> fileDefinition,
				String dialogTitle, TreeControl.ICanModify modifier) {
			super(index, columnProperty, tooltip, modifier);
			this.enabledDefinition = enabledDefinition;
			this.fileDefinition = fileDefinition;
			// The cell editor gets a checkbox only when there is an enabled property to store. An
			// invalid file name is not treated as an error, so the cell does not refuse it.
			InputFileSelectionCellEditor cellEditor = new InputFileSelectionCellEditor(treeViewer.getTree(), enabledDefinition != null ? SWT.CHECK : SWT.NONE);
			cellEditor.setWindowTitle(dialogTitle);
			cellEditor.treatInvalidFileAsError(false);
			cellEditor.setDialogMessage(RseResources.MULTICORE_SYSTEM_DIALOG_MESSAGE);
			setCellEditor(cellEditor);
			setLabelProvider(new SystemLabelProvider(modifier) {
				public Image getImage(Object element) {
					return null;
				}
				// Text is shown only for rows the modifier allows. A disabled EnabledValue shows
				// nothing, and so does a value of an unexpected type.
				public String getText(Object element) {
					if(!modifier.canModify(element)) {
						return null;
					}
					Object value = values.get(element);
					if(value == null)
						return null;
					if(value instanceof String)
						return (String)value;
					if(!(value instanceof EnabledValue))
						return null;
					EnabledValue enabledValue = (EnabledValue)value;
					return enabledValue.enabled ? enabledValue.text : null;
				}
			});
		}

		/**
		 * A missing value is created and stored before the editor receives it, so the editor
		 * always gets a non-null value of the right kind.
		 */
		public Object getValue(Object element) {
			Object value = values.get(element);
			if(value == null) {
				value = enabledDefinition != null ? new EnabledValue() : "";
				values.put(element, value);
			}
			return value;
		}

		private void setValue0(Object element, Object value) {
			values.put(element, value);
		}

		/**
		 * Commits a file edit to every component produced by iterating the edited node, then lets
		 * the form verify again.
		 */
		public void setValue(Object element, Object value) {
			// An editor that was opened but not changed leaves all values untouched.
			if(!cellEditor.isDirty()) {
				return;
			}
			ISystemTypeComponent node = (ISystemTypeComponent)element;
			// The condition tests the edited node, not each component produced by the loop, so
			// either all of them are written or none are.
			for(ISystemTypeComponent descendant : node) {
				if(MulticoreManager.isKnownDevice(node)) {
					setValue0(descendant, value);
				}
			}
			if(form != null) {
				form.verify(false);
			}
		}

		@Override
		public void doInitializeFields(IPropertySetContainer propertySetContainer, ISystemTypeComponent node) {
			boolean enabled = enabledDefinition == null ? true : CWHost.getBooleanProperty(propertySetContainer, enabledDefinition.getSetName(),
					enabledDefinition.getKey(node), enabledDefinition.getDefaultValue());
			String text = CWHost.getProperty(propertySetContainer, fileDefinition.getSetName(), fileDefinition.getKey(node), fileDefinition.getDefaultValue());
			Object value = enabledDefinition == null ? text : new EnabledValue(enabled, text);
			values.put(node, value);
			for(ISystemTypeComponent child : node.getChildren()) {
				doInitializeFields(propertySetContainer, child);
			}
		}

		@Override
		public boolean performFinish(IPropertySetContainer propertySetContainer, ISystemTypeComponent node) {
			boolean changed = false;
			Object value = values.get(node);
			EnabledValue enabledValue;
			boolean enabled;
			String text;
			// A plain string arises when there is no enabled definition; it is treated as enabled,
			// and only the file property is written.
			if(value instanceof EnabledValue) { // need this check in case not checkbox or invalid 
				enabledValue = (EnabledValue)value;
				enabled = enabledValue.enabled; 
				text = enabledValue.text; 
			} else {
				enabledValue = null;
				enabled = true;
				text = (String)value;
			}
			// The flag is written only for EnabledValue entries. A change in either property, or
			// anywhere below the node, makes the result true.
			if(enabledValue != null && CWHost.setBooleanProperty(propertySetContainer, enabledDefinition.getSetName(),
					enabledDefinition.getKey(node), enabled)) {
				changed = true;
			}
			if(CWHost.setProperty(propertySetContainer, fileDefinition.getSetName(), fileDefinition.getKey(node), text)) {
				changed = true;
			}
			for(ISystemTypeComponent child : node.getChildren()) {
				if(performFinish(propertySetContainer, child)) {
					changed = true;
				}
			}
			return changed;
		}

		@Override
		void initializeFrom(ILaunchConfiguration configuration,
							ISystemTypeComponent node) {
		}

		@Override
		void performApply(ILaunchConfigurationWorkingCopy configuration,
						  ISystemTypeComponent node) {
		}

		/**
		 * Replaces the base verifier check: an enabled file with an empty name is an error, but
		 * only on cores. The message names the property label and the core path from getCorePath.
		 */
		@Override
		VerifyError verify(ISystemTypeComponent node) {
			Object value = values.get(node);
			if(!(value instanceof EnabledValue)) return null;
			EnabledValue enabledValue = (EnabledValue)value;
			if(enabledValue.enabled && enabledValue.text.length() <= 0) {
				if(!(node instanceof ISystemTypeCore)) {
					return null;
				}
				ISystemTypeCore core = (ISystemTypeCore)node;
				String path = getCorePath(core);
				return new VerifyError(Messages.createUndefined(fileDefinition.getLabel(), path), getTree());
			}
			return null;
		}
	}

	/**
	 * Keeps a host name and port per component as an EthernetSelectionBlock.Value and stores them
	 * as two string properties.
	 */
	private class ColumnControl_Ethernet extends ColumnControl {
		private RsePropertyDefinition<String> tcp_host_Name;
		private RsePropertyDefinition<String> tcp_Port;

		ColumnControl_Ethernet(int index, String columnProperty, String tooltip, RsePropertyDefinition<String> tcp_host_Name, RsePropertyDefinition<String> tcp_Port,
				String dialogTitle, TreeControl.ICanModify modifier) {
			super(index, columnProperty, tooltip, modifier);
			this.tcp_host_Name = tcp_host_Name;
			this.tcp_Port = tcp_Port;
			// The editor opens an Ethernet selection dialog with the given title and a fixed
			// message.
			EthernetSelectionCellEditor cellEditor = new EthernetSelectionCellEditor(treeViewer.getTree(), SWT.CHECK);
			cellEditor.setWindowTitle(dialogTitle);
			cellEditor.setDialogMessage(RseResources.DEBUGAGENT_DIALOG_MESSAGE);
			setCellEditor(cellEditor);
			setLabelProvider(new SystemLabelProvider(modifier) {
				public Image getImage(Object element) {
					return null;
				}

				public String getText(Object element) {
					if(!modifier.canModify(element)) {
						return null;
					}
					EthernetSelectionBlock.Value value = (EthernetSelectionBlock.Value)values.get(element);
					if(value == null)
						return null;
					return value.toString();
				}
			});
		}

		/**
		 * Creates an empty host and port on first access, stores them, then loads both into the
		 * editor before it opens.
		 */
		public Object getValue(Object element) {
			EthernetSelectionBlock.Value value = (EthernetSelectionBlock.Value)values.get(element);
			if(value == null) {
				value = new EthernetSelectionBlock.Value();
				values.put(element, value);
				value.hostname = new String();
				value.port = new String();
			}
			((EthernetSelectionCellEditor)cellEditor).set_tcp_host_Name(value.hostname);
			((EthernetSelectionCellEditor)cellEditor).set_tcp_Port(value.port);
			return value;
		}

		private void setValue0(Object element, Object value) {
			values.put(element, value);
		}

		/**
		 * With no modifier the value is stored only for the element itself. Otherwise a non-dirty
		 * editor is ignored, and the value goes to every component produced by iterating the node
		 * when that node is a known device.
		 */
		public void setValue(Object element, Object value) {
			if(getModifier() == null) {
				setValue0(element, value);
				return;
			}
			if(!cellEditor.isDirty()) {
				return;
			}
			ISystemTypeComponent node = (ISystemTypeComponent)element;
			for(ISystemTypeComponent descendant : node) {
				if(MulticoreManager.isKnownDevice(node)) {
					setValue0(descendant, value);
				}
			}
			if(form != null) {
				form.verify(false);
			}
		}

		/**
		 * Builds a fresh value per node from the two properties, falling back to each definition's
		 * default.
		 */
		@Override
		public void doInitializeFields(IPropertySetContainer propertySetContainer, ISystemTypeComponent node) {
				EthernetSelectionBlock.Value value = new EthernetSelectionBlock.Value();

				value.hostname = CWHost.getProperty(propertySetContainer, tcp_host_Name.getSetName(), tcp_host_Name.getKey(node), tcp_host_Name.getDefaultValue());
				value.port = CWHost.getProperty(propertySetContainer, tcp_Port.getSetName(), tcp_Port.getKey(node), tcp_Port.getDefaultValue());
				values.put(node, value);
			for(ISystemTypeComponent child : node.getChildren()) {
				doInitializeFields(propertySetContainer, child);
			}
		}

		/**
		 * Expects an entry for the node and every child, as doInitializeFields puts them. Host and
		 * port are written separately, and either change, or a change below, returns true.
		 */
		@Override
		public boolean performFinish(IPropertySetContainer propertySetContainer, ISystemTypeComponent node) {
			boolean changed = false;
			EthernetSelectionBlock.Value value = (EthernetSelectionBlock.Value)values.get(node);
			if(CWHost.setProperty(propertySetContainer, tcp_host_Name.getSetName(), tcp_host_Name.getKey(node), value.hostname)) {
				changed = true;
			}

			if(CWHost.setProperty(propertySetContainer, tcp_Port.getSetName(), tcp_Port.getKey(node), value.port)) {
				changed = true;
			}

			for(ISystemTypeComponent child : node.getChildren()) {
				if(performFinish(propertySetContainer, child)) {
					changed = true;
				}
			}
			return changed;
		}

		@Override
		void initializeFrom(ILaunchConfiguration configuration,
							ISystemTypeComponent node) {
		}

		@Override
		void performApply(ILaunchConfigurationWorkingCopy configuration,
						  ISystemTypeComponent node) {
		}
	}

	/**
	 * Keeps six serial settings per component as a SerialSelectionBlock.Value and stores each as
	 * its own string property.
	 */
	private class ColumnControl_Serial extends ColumnControl {
		private RsePropertyDefinition<String> serial_Port;
		private RsePropertyDefinition<String> serial_Parity;
		private RsePropertyDefinition<String> serial_Rate;
		private RsePropertyDefinition<String> serial_stop_Bits;
		private RsePropertyDefinition<String> serial_data_Bits;
		private RsePropertyDefinition<String> serial_flow_Control;

		ColumnControl_Serial(int index, String columnProperty, String tooltip,
							RsePropertyDefinition<String> serial_Port,
							RsePropertyDefinition<String> serial_Parity,
							RsePropertyDefinition<String> serial_Rate,
							RsePropertyDefinition<String> serial_stop_Bits,
							RsePropertyDefinition<String> serial_data_Bits,
							RsePropertyDefinition<String> serial_flow_Control,
							String dialogTitle, TreeControl.ICanModify modifier) {
			super(index, columnProperty, tooltip, modifier);
			
			this.serial_Port 			= serial_Port;
			this.serial_Parity 			= serial_Parity;
			this.serial_Rate 			= serial_Rate;
			this.serial_stop_Bits 		= serial_stop_Bits;
			this.serial_data_Bits 		= serial_data_Bits;
			this.serial_flow_Control 	= serial_flow_Control;
			
			SerialSelectionCellEditor cellEditor = new SerialSelectionCellEditor(treeViewer.getTree(), SWT.CHECK);
			cellEditor.setWindowTitle(dialogTitle);
			cellEditor.setDialogMessage(RseResources.DEBUGAGENT_DIALOG_MESSAGE);
			setCellEditor(cellEditor);
			setLabelProvider(new SystemLabelProvider(modifier) {
				public Image getImage(Object element) {
					return null;
				}

				public String getText(Object element) {
					if(!modifier.canModify(element)) {
						return null;
					}
					SerialSelectionBlock.Value value = (SerialSelectionBlock.Value)values.get(element);
					if(value == null)
						return null;
					return value.toString();
				}
			});
		}

		/**
		 * Creates a value with six empty strings on first access, stores it, and loads every field
		 * into the editor before it opens.
		 */
		public Object getValue(Object element) {
			SerialSelectionBlock.Value value = (SerialSelectionBlock.Value)values.get(element);
			if(value == null) {
				value = new SerialSelectionBlock.Value();
				values.put(element, value);
				value.serial_data_Bits  = new String();
				value.serial_flow_Control = new String();
				value.serial_Parity = new String();
				value.serial_Port = new String();
				value.serial_Rate = new String();
				value.serial_stop_Bits  = new String();
			}
			((SerialSelectionCellEditor)cellEditor).set_serial_data_Bits(value.serial_data_Bits);
			((SerialSelectionCellEditor)cellEditor).set_serial_flow_Control(value.serial_flow_Control);
			((SerialSelectionCellEditor)cellEditor).set_serial_Parity(value.serial_Parity);
			((SerialSelectionCellEditor)cellEditor).set_serial_Port(value.serial_Port);
			((SerialSelectionCellEditor)cellEditor).set_serial_Rate(value.serial_Rate);
			((SerialSelectionCellEditor)cellEditor).set_serial_stop_Bits(value.serial_stop_Bits);
			return value;
		}

		private void setValue0(Object element, Object value) {
			values.put(element, value);
		}

		/**
		 * Same commit rules as the Ethernet column: no modifier stores only the element itself,
		 * and a non-dirty editor is ignored.
		 */
		public void setValue(Object element, Object value) {
			if(getModifier() == null) {
				setValue0(element, value);
				return;
			}
			if(!cellEditor.isDirty()) {
				return;
			}
			ISystemTypeComponent node = (ISystemTypeComponent)element;
			for(ISystemTypeComponent descendant : node) {
				if(MulticoreManager.isKnownDevice(node)) {
					setValue0(descendant, value);
				}
			}
			if(form != null) {
				form.verify(false);
			}
		}

		@Override
		public void doInitializeFields(IPropertySetContainer propertySetContainer, ISystemTypeComponent node) {
				SerialSelectionBlock.Value value = new SerialSelectionBlock.Value();
				
				value.serial_Port = CWHost.getProperty(propertySetContainer, serial_Port.getSetName(), serial_Port.getKey(node), serial_Port.getDefaultValue());
				value.serial_Parity = CWHost.getProperty(propertySetContainer, serial_Parity.getSetName(), serial_Parity.getKey(node), serial_Parity.getDefaultValue());
				value.serial_Rate = CWHost.getProperty(propertySetContainer, serial_Rate.getSetName(), serial_Rate.getKey(node), serial_Rate.getDefaultValue());

				value.serial_stop_Bits = CWHost.getProperty(propertySetContainer, serial_stop_Bits.getSetName(), serial_stop_Bits.getKey(node), serial_stop_Bits.getDefaultValue());
				value.serial_data_Bits = CWHost.getProperty(propertySetContainer, serial_data_Bits.getSetName(), serial_data_Bits.getKey(node), serial_data_Bits.getDefaultValue());

				value.serial_flow_Control = CWHost.getProperty(propertySetContainer, serial_flow_Control.getSetName(), serial_flow_Control.getKey(node), serial_flow_Control.getDefaultValue());

				values.put(node, value);
			for(ISystemTypeComponent child : node.getChildren()) {
				doInitializeFields(propertySetContainer, child);
			}
		}

		/**
		 * Each of the six properties is written separately, and any change, here or in a child,
		 * makes the result true. The node must already have an entry in values.
		 */
		@Override
		public boolean performFinish(IPropertySetContainer propertySetContainer, ISystemTypeComponent node) {
			boolean changed = false;
			SerialSelectionBlock.Value value = (SerialSelectionBlock.Value)values.get(node);
			if(CWHost.setProperty(propertySetContainer, serial_Port.getSetName(), serial_Port.getKey(node), value.serial_Port)) {
				changed = true;
			}
			if(CWHost.setProperty(propertySetContainer, serial_Parity.getSetName(), serial_Parity.getKey(node), value.serial_Parity)) {
				changed = true;
			}
			if(CWHost.setProperty(propertySetContainer, serial_Rate.getSetName(), serial_Rate.getKey(node), value.serial_Rate)) {
				changed = true;
			}
			if(CWHost.setProperty(propertySetContainer, serial_stop_Bits.getSetName(), serial_stop_Bits.getKey(node), value.serial_stop_Bits)) {
				changed = true;
			}
			if(CWHost.setProperty(propertySetContainer, serial_data_Bits.getSetName(), serial_data_Bits.getKey(node), value.serial_data_Bits)) {
				changed = true;
			}
			if(CWHost.setProperty(propertySetContainer, serial_flow_Control.getSetName(), serial_flow_Control.getKey(node), value.serial_flow_Control)) {
				changed = true;
			}
			for(ISystemTypeComponent child : node.getChildren()) {
				if(performFinish(propertySetContainer, child)) {
					changed = true;
				}
			}
			return changed;
		}

		@Override
		void initializeFrom(ILaunchConfiguration configuration,
							ISystemTypeComponent node) {
		}

		@Override
		void performApply(ILaunchConfigurationWorkingCopy configuration,
						  ISystemTypeComponent node) {
		}
	}

	/**
	 * A boolean per component drawn as an emulated checkbox image. Checking or unchecking a node
	 * also updates its ancestors, so a parent stays checked while any known child is.
	 */
	private class ColumnControl_Checkbox extends ColumnControl {
		private RsePropertyDefinition<Boolean> definition;

		ColumnControl_Checkbox(int index, String columnProperty, String tooltip, RsePropertyDefinition<Boolean> definition, TreeControl.ICanModify modifier) {
			super(index, columnProperty, tooltip, modifier);
			this.definition = definition;
			setCellEditor(new CheckboxCellEditor());
			setLabelProvider(new SystemLabelProvider(modifier) {
				// The checkbox is indented by the number of parents. Example: a core under a
				// device under the root gets indent 2, which the image lookup matches against
				// maxIndent.
				public Image getImage(Object element) {
					if(!modifier.canModify(element)) {
						return null;
					}
					Boolean value = (Boolean)values.get(element);
					if(value == null) {
						return null;
					}
					int indent = 0;
					ISystemTypeComponent node = (ISystemTypeComponent)element;
					for(ISystemTypeComponent parent = node.getParent(); parent != null; parent = parent.getParent()) {
						indent++;
					}
					return EmulatedNativeCheckboxImages.get(value, modifier.cellEnabled(element), indent, maxIndent);
				}

				public String getText(Object element) {
					return null;
				}
			});
		}

		public Object getValue(Object element) {
			return values.get(element);
		}

		protected void setValue0(Object element, Object value) {
			values.put(element, value);
		}

		/**
		 * Sets the clicked value on the components produced by iterating the node, then walks up
		 * the ancestors and finally re-verifies the form.
		 */
		public void setValue(Object element, Object value) {
			ISystemTypeComponent node = (ISystemTypeComponent)element;
			for(ISystemTypeComponent descendant : node) {
				if(MulticoreManager.isKnownDevice(node)) {
					setValue0(descendant, value);
				}
			}
			// The value arrives as a Boolean; null would fail on unboxing here.
			boolean checked = (Boolean)value;
			for(ISystemTypeComponent parent = node.getParent(); parent != null; parent = parent.getParent()) {
				// Unchecking clears an ancestor only when none of its known-device children is
				// still checked. Example: parent P with children A checked and B, unchecking B
				// leaves P checked. The loop then continues with P's own parent.
				if(!checked) {
					boolean unchanged = false;
					for(ISystemTypeComponent sibling : parent.getChildren()) {
						// Each known-device child needs a stored Boolean, because getValue's
						// result is unboxed.
						if(MulticoreManager.isKnownDevice(sibling) && (Boolean)getValue(sibling)) {
							// this child is still checked
							unchanged = true;
							break;
						}
					}
					if(unchanged) {
						continue;
					}
				}
				setValue0(parent, checked);
			}
			if(form != null) {
				form.verify(false);
			}
		}

		/**
		 * The property is read per node with the definition's default and stored as a Boolean,
		 * then children are loaded recursively.
		 */
		@Override
		public void doInitializeFields(IPropertySetContainer propertySetContainer, ISystemTypeComponent node) {
			values.put(node, CWHost.getBooleanProperty(propertySetContainer, definition.getSetName(), definition.getKey(node), definition.getDefaultValue()));
			for(ISystemTypeComponent child : node.getChildren()) {
				doInitializeFields(propertySetContainer, child);
			}
		}

		/**
		 * Writes the flag for the node, then for each child; any write that changed something
		 * makes the result true.
		 */
		@Override
		public boolean performFinish(IPropertySetContainer propertySetContainer, ISystemTypeComponent node) {
			boolean changed = CWHost.setBooleanProperty(propertySetContainer, definition.getSetName(), definition.getKey(node), (Boolean)values.get(node));
			for(ISystemTypeComponent child : node.getChildren()) {
				if(performFinish(propertySetContainer, child)) {
					changed = true;
				}
			}
			return changed;
		}

		@Override
		void initializeFrom(ILaunchConfiguration configuration,
							ISystemTypeComponent node) {
		}

		@Override
		void performApply(ILaunchConfigurationWorkingCopy configuration,
						  ISystemTypeComponent node) {
		}
	}

	/**
	 * A string per component stored under a property definition; the definition's label and
	 * tooltip become the column header.
	 */
	private class ColumnControl_Text extends ColumnControl {
		private RsePropertyDefinition<String> definition;

		ColumnControl_Text(int index, RsePropertyDefinition<String> definition,
				boolean readOnly,
				TreeControl.ICanModify modifier, PropertyControl.IVerifier verifier) {
			super(index, definition.getLabel(), definition.getTooltip(), modifier, verifier);
			this.definition = definition;
			// Without a modifier the column has no editor, and the label simply shows the stored
			// string.
			if(!readOnly) {
				setCellEditor(new TextCellEditor(treeViewer.getTree()));
			}
			setLabelProvider(new SystemLabelProvider(modifier) {
				public Image getImage(Object element) {
					return null;
				}

				public String getText(Object element) {
					return (String)values.get(element);
				}

				public void addListener(ILabelProviderListener listener) { }

				public void dispose() { }

				public boolean isLabelProperty(Object element, String property) {
					return false;
				}

				public void removeListener(ILabelProviderListener listener) { }
			});
		}

		@Override
		public void doInitializeFields(IPropertySetContainer propertySetContainer, ISystemTypeComponent node) {
			values.put(node, CWHost.getProperty(propertySetContainer, definition.getSetName(), definition.getKey(node), definition.getDefaultValue()));
			for(ISystemTypeComponent child : node.getChildren()) {
				doInitializeFields(propertySetContainer, child);
			}
		}

		@Override
		public boolean performFinish(IPropertySetContainer propertySetContainer, ISystemTypeComponent node) {
			boolean changed = false;
			changed = CWHost.setProperty(propertySetContainer, definition.getSetName(), definition.getKey(node), (String)values.get(node));
			for(ISystemTypeComponent child : node.getChildren()) {
				if(performFinish(propertySetContainer, child)) {
					changed = true;
				}
			}
			return changed;
		}

		public String getValue(Object element) {
			return (String)values.get(element);
		}

		private void setValue0(Object element, Object value) {
			values.put(element, value);
		}

		/**
		 * Stores directly when there is no modifier, which is how initializeFrom fills read-only
		 * columns. Otherwise it copies the value like the other columns and re-verifies the form.
		 */
		public void setValue(Object element, Object value) {
			if(getModifier() == null) {
				setValue0(element, value);
				return;
			}
			ISystemTypeComponent node = (ISystemTypeComponent)element;
			for(ISystemTypeComponent descendant : node) {
				if(MulticoreManager.isKnownDevice(node)) {
					setValue0(descendant, value);
				}
			}
			if(form != null) {
				form.verify(false);
			}
		}

		private String getKey(ISystemTypeComponent node) {
			return node.getId();
		}

		/**
		 * Reads the attribute named by the node id, with the definition's default as fallback.
		 */
		@Override
		void initializeFrom(ILaunchConfiguration configuration, ISystemTypeComponent node) {
			String value = definition.getDefaultValue();
			try {
				value = configuration.getAttribute(getKey(node), value);
			} catch (CoreException e) {
				// On a read error the default is kept and still applied, so the column always gets
				// a value.
				CWExceptionLogger.log(e);
			}
			setValue(node, value);
		}

		/**
		 * A missing value is written as the definition's default, so the attribute is always
		 * present after apply.
		 */
		@Override
		void performApply(ILaunchConfigurationWorkingCopy configuration, ISystemTypeComponent node) {
			String value = getValue(node);
			configuration.setAttribute(getKey(node), value != null ? value : definition.getDefaultValue());
		}
		
	}

	/**
	 * Name-only system column: nothing is loaded, saved or checked, and it has no editor.
	 */
	private class ColumnControl_FirstUnchecked extends ColumnControl {
		public ColumnControl_FirstUnchecked() {
			super(0, RseResources.INITIALIZATION_TAB_SYSTEM_COLUMN_LABEL, RseResources.INITIALIZATION_TAB_SYSTEM_COLUMN_TIP, null);
			setLabelProvider(new SystemLabelProvider(null));
		}


		@Override
		public void doInitializeFields(IPropertySetContainer propertySetContainer,
				ISystemTypeComponent node) {
		}

		@Override
		public boolean performFinish(IPropertySetContainer propertySetContainer,
				ISystemTypeComponent node) {
			return false;
		}

		@Override
		void initializeFrom(ILaunchConfiguration configuration,
				ISystemTypeComponent node) {
		}

		@Override
		void performApply(ILaunchConfigurationWorkingCopy configuration,
				ISystemTypeComponent node) {
		}
	}

	/**
	 * System column of a checkbox tree; its check states are kept in values and mirrored onto the
	 * viewer's own checkboxes.
	 */
	private class ColumnControl_FirstChecked extends ColumnControl {
		private String propertySet;
		private String propertyKey;

		ColumnControl_FirstChecked(String systemColumnTooltip, String propertySet, String propertyKey, TreeControl.ICanModify modifier) {
			super(0, RseResources.INITIALIZATION_TAB_SYSTEM_COLUMN_LABEL, systemColumnTooltip, modifier);
			this.propertySet = propertySet;
			this.propertyKey = propertyKey;
			setLabelProvider(new SystemLabelProvider(modifier));
			// Same propagation as ColumnControl_Checkbox, but it runs from the viewer's checkbox
			// clicks. Each setValue also updates the tree checkbox and re-verifies the form, so
			// the form may verify once per touched node.
			checkboxTreeViewer.addCheckStateListener(new ICheckStateListener() {
				public void checkStateChanged(CheckStateChangedEvent event) {
					ISystemTypeComponent node = (ISystemTypeComponent)event.getElement();
					boolean checked = event.getChecked();
					for(ISystemTypeComponent descendant : node) {
						if(MulticoreManager.isKnownDevice(node)) {
							setValue(descendant, checked);
						}
					}
					// Unchecking leaves an ancestor checked while any known-device child still
					// holds true. getValue is unboxed here, so those children need stored values.
					for(ISystemTypeComponent ancestor = node.getParent(); ancestor != null; ancestor = ancestor.getParent()) {
						if(!checked) {
							boolean unchanged = false;
							for(ISystemTypeComponent sibling : ancestor.getChildren()) {
								if(MulticoreManager.isKnownDevice(sibling) && getValue(sibling)) {
									// this child is still checked
									unchanged = true;
									break;
								}
							}
							if(unchanged) {
								continue;
							}
						}
						setValue(ancestor, checked);
					}
					treeViewer.refresh();
				}
			});
		}

		@Override
		public void doInitializeFields(IPropertySetContainer propertySetContainer, ISystemTypeComponent node) { }

		public Boolean getValue(Object element) {
			return (Boolean)values.get(element);
		}

		/**
		 * Keeps the map and the visible checkbox in step; the value must be a non-null Boolean.
		 */
		public void setValue(Object element, Object value) {
			values.put(element, value);
			checkboxTreeViewer.setChecked(element, (Boolean)value);
			if(form != null) {
				form.verify(false);
			}
		}

		@Override
		public boolean performFinish(IPropertySetContainer propertySetContainer, ISystemTypeComponent node) {
			return false;
		}

		/**
		 * Attribute name built from id, set and key, e.g. node id "n1" with set "s" and key "k"
		 * gives "n1.s.k".
		 */
		private String getKey(ISystemTypeComponent node) {
			return node.getId() + "." + propertySet + "." + propertyKey;
		}

		/**
		 * Only the given node is read; a missing attribute or a read error gives false.
		 */
		@Override
		void initializeFrom(ILaunchConfiguration configuration,
				ISystemTypeComponent node) {
			boolean value = false;
			try {
				value = configuration.getAttribute(getKey(node), value);
			} catch (CoreException e) {
				CWExceptionLogger.log(e);
			}
			setValue(node, value);
		}

		/**
		 * A node with no stored state is written as false, so the attribute always exists after
		 * apply.
		 */
		@Override
		void performApply(ILaunchConfigurationWorkingCopy configuration,
				ISystemTypeComponent node) {
			Boolean value = getValue(node);
			configuration.setAttribute(getKey(node), value != null ? value : false);
		}
	}

	/**
	 * Builds the path shown in error messages for a core: its instance id with a trailing index
	 * suffix rewritten, prefixed by all ancestor names when the core sits below a device.
	 */
	public static String getCorePath(ISystemTypeCore core) {
		String indexPattern = "#" + core.getIndex();
		StringBuilder path = new StringBuilder(core.getInstanceId());
		// turn a trailing "#N" instance suffix into "-N"
		int pos = path.lastIndexOf(indexPattern);
		// The suffix must end the string exactly. Example: instance id "cpu#2" with index 2 gives
		// pattern "#2" at position 3; 5 − 3 = 2 equals the pattern length, so the result is
		// "cpu-2". For "cpu#12" the pattern "#2" is not found and the id is kept.
		if(pos != -1 && (path.length() - pos) == indexPattern.length()) {
			path.replace(pos, pos + 1, "-");
		}
		// prefix the ancestor names unless the core's parent is the root
		if(core.getRoot() != core.getParent()) {
			// Every ancestor up to and including the root is prepended, then a leading slash.
			// Example: root R, device D and core id "cpu-2" give "/R/D/cpu-2".
			ISystemTypeComponent traverse = core;
			while(traverse.getParent() != null) {
				traverse = traverse.getParent();
				path.insert(0, traverse.getName() + '/');
			}
			path.insert(0, '/');
		}
		return path.toString();
	}

}
