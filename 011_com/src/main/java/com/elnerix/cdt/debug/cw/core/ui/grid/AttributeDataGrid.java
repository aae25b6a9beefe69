/*
 * Shows an editable two-column table of name/value attributes, backed by the sorted set
 * m_tableAttrs, with an error label and add and remove buttons below it. Callers fill it through
 * addAttribute and read it back with getGridAttributes, while the content provider hands the
 * viewer the set's current contents on each refresh. Editing is routed per column through
 * AttributeTableEditingSupport, which picks a text, combo or path-dialog cell editor from each
 * attribute's editor type. Each cell edit, and each add or removal made from the buttons or keys,
 * fires an SWT.Modify event on the grid. Names act as keys, since the set, equals and hashCode all
 * use them, so a rename removes and re-adds the attribute.
 */
package com.elnerix.cdt.debug.cw.core.ui.grid;

import com.elnerix.core.ide.ui.Messages;
import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.ui.InputFileSelectionBlock;
import com.elnerix.swt.CWSwtUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.ICellEditorValidator;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.window.IShellProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;

public class AttributeDataGrid extends Composite
{
	/**
	 * Upper bound on rows shown at once in a combo drop-down; getCellEditor uses the smaller of
	 * this and the item count, so 35 items show 20 rows and 5 items show 5.
	 */
	public static final int MAX_COMBO_ITEM_LIST_COUNT = 20;
	/**
	 * Column header texts, indexed by COLUMN_NAME and COLUMN_VALUE.
	 */
	private static String[] ColumnNames = new String[] { Messages.AttributeDataGrid_Column_name, Messages.AttributeDataGrid_Column_value };
	/**
	 * Allowed name characters are letters, digits, underscore and space; the pattern also matches
	 * the empty string, which the name validator checks separately.
	 */
	private static final String PATTERN_VALIDATE_ALPHA_NUMERIC = "[0-9a-zA-Z_ ]*"; //$NON-NLS-1$
	/**
	 * Column indexes; they match the order in which createColumns adds the two columns.
	 */
	public static final int COLUMN_NAME = 0;
	public static final int COLUMN_VALUE = 1;

	protected TableViewer m_attrTable;
	/**
	 * Ordered by TableAttribute.compareTo, that is by name with case, so it holds at most one
	 * attribute per name; it is the only source of rows for the viewer.
	 */
	protected Set<TableAttribute> m_tableAttrs = new TreeSet<TableAttribute>();

	private Label m_errorLabel;

	/**
	 * Chooses the value-column cell editor; each constant maps to one editor registered in
	 * createColumns.
	 */
	public enum AttribEditorType { ATTRIBUTE_TYPE_TEXTBOX, ATTRIBUTE_TYPE_FILE_DIALOG, ATTRIBUTE_TYPE_COMBOBOX };

	public AttributeDataGrid(Composite parent, int swtstyle)
	{
		super(parent, swtstyle);

		setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		setLayout(new GridLayout());

		// The table is built first; its selection listener uses m_removeButton, which
		// createBottomPanel creates, so both calls finish before any selection event can arrive.
		createTableViewer();
		createBottomPanel();
	}

	/**
	 * Unlike the add button, this fires no modify event. value must be a String for the text and
	 * file types and a String[] of items for the combo type.
	 */
	public void addAttribute(String name, Object value, AttribEditorType editorType, boolean nameIsEditable, boolean isUserAdded)
	{
		addAttributeToGrid(name, value, editorType, nameIsEditable, isUserAdded);
	}

	public TableViewer getTableViewer()
	{
		return m_attrTable;
	}

	/**
	 * Called by TableAttribute.setName only when a name really changes; subclasses can override it
	 * to follow renames.
	 */
	protected void attributeNameChanged(String oldName, String newName)
	{
		// Default behavior nothing
	}

	/**
	 * Replaces the map's contents with name to value for every attribute; a null map is ignored. A
	 * combo attribute contributes its selected item as the value.
	 */
	public void getGridAttributes(Map<String, String> map)
	{
		if (map != null) {
			map.clear();
			
			for (TableAttribute attr : m_tableAttrs)
				map.put(attr.getName(), attr.getValue());
		}
	}

	/**
	 * A null or empty message hides the label; any other text is shown in dark red beside the
	 * buttons.
	 */
	protected void displayErrorMessage(String errorMsg)
	{
		if ((errorMsg != null) && (errorMsg.length() > 0)) {
			m_errorLabel.setVisible(true);
			m_errorLabel.setText(errorMsg);
		}
		else
			m_errorLabel.setVisible(false);
	}

	/**
	 * A combo value that is not a String[] yields null after logging, and a non-String value for
	 * the other types fails its cast. As the set keeps one attribute per name, adding a name
	 * already present leaves the set unchanged.
	 */
	protected TableAttribute addAttributeToGrid(String gridAttribName, Object value, AttribEditorType editorType, boolean nameIsEditable, boolean isUserDefined)
	{
		TableAttribute tableAttrib = null;

		if ((editorType == AttribEditorType.ATTRIBUTE_TYPE_TEXTBOX) || (editorType == AttribEditorType.ATTRIBUTE_TYPE_FILE_DIALOG)) {
			tableAttrib = new TableAttribute(gridAttribName, (String)value, editorType, isUserDefined);
		}
		else if (editorType == AttribEditorType.ATTRIBUTE_TYPE_COMBOBOX) {
			if (value instanceof String[])
				tableAttrib = new ComboTableAttribute(gridAttribName, (String[])value);
		}
		else
			assert false : "unexpected attribute editor type"; //$NON-NLS-1$
		
		if (tableAttrib == null) {
			CWExceptionLogger.logAssert(false, "Could not add attribute to grid"); //$NON-NLS-1$
			return null;
		}

		// Constructors default to an editable name, so this call decides whether the name cell can
		// be edited and whether removeAttribute will drop the row.
		tableAttrib.setNameIsEditable(nameIsEditable);
		m_tableAttrs.add(tableAttrib);

		m_attrTable.refresh();
		return tableAttrib;
	}

	// The buttons to add and remove which are displayed below the grid.
	private Button m_removeButton;
	/**
	 * Lays out one row under the table in three columns: the error label, which takes the spare
	 * width, then the add and remove buttons.
	 */
	void createBottomPanel()
	{
		Composite buttonpanel = new Composite(this, SWT.NONE);
		buttonpanel.setLayoutData(new GridData(GridData.FILL, SWT.BOTTOM, true, false));
		buttonpanel.setLayout(new GridLayout(3, false));

		m_errorLabel = new Label(buttonpanel, SWT.NONE);
		m_errorLabel.setLayoutData(new GridData(GridData.FILL, GridData.BEGINNING, true, false));
		m_errorLabel.setForeground(getDisplay().getSystemColor(SWT.COLOR_DARK_RED));
		m_errorLabel.setVisible(false);

		Button button = new Button(buttonpanel, SWT.NONE);
		button.addSelectionListener(
				new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						addAtribute();
					}
				}
				);
		CWSwtUtils.setGridButtonSize(button);
		button.setText(Messages.AttributeDataGrid_Button_add);

		m_removeButton = new Button(buttonpanel, SWT.NONE);
		m_removeButton.addSelectionListener(
				new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						removeAttribute();
					}
				}
				);
		CWSwtUtils.setGridButtonSize(m_removeButton);
		m_removeButton.setText(Messages.AttributeDataGrid_Button_remove);
	}

	/**
	 * One instance per column; column selects whether getValue and setValue act on the name or the
	 * value. The value column's instance holds all three editor kinds, keyed by editor type.
	 */
	class AttributeTableEditingSupport extends EditingSupport
	{
		private Map<AttribEditorType, CellEditor> m_editors = new EnumMap<AttribEditorType, CellEditor>(AttribEditorType.class);
		private int column;

		public AttributeTableEditingSupport(ColumnViewer viewer, int column) {
			super(viewer);
			this.column = column;
		}
		
		/**
		 * Files the editor under the type its class implies, so a later editor of the same kind
		 * replaces an earlier one.
		 */
		private void addCellEditor(CellEditor editor)
		{
			AttribEditorType type = AttribEditorType.ATTRIBUTE_TYPE_TEXTBOX; 
			if (editor instanceof PathDialogCellEditor)
				type = AttribEditorType.ATTRIBUTE_TYPE_FILE_DIALOG;
			else if (editor instanceof ComboBoxCellEditor)
				type = AttribEditorType.ATTRIBUTE_TYPE_COMBOBOX;
			else if (editor instanceof TextCellEditor)
				type = AttribEditorType.ATTRIBUTE_TYPE_TEXTBOX;
			else
				assert(false);

			m_editors.put(type, editor);
		}

		/**
		 * Always true; returning null from getCellEditor is what blocks name edits for fixed
		 * names.
		 */
		@Override
		protected boolean canEdit(Object element) 
		{
			return true;
		}

		@Override
		protected CellEditor getCellEditor(Object element)
		{
			TableAttribute attr = (TableAttribute)element;
			CellEditor editor = null;

			if (attr == null)
				return null;

			// Name cells get the text editor only when the name is editable; value cells get the
			// editor matching the attribute's editor type.
			switch (column) {
			case COLUMN_NAME:
				if (attr.isNameEditable())
					editor = m_editors.get(AttribEditorType.ATTRIBUTE_TYPE_TEXTBOX);
				break;

			case COLUMN_VALUE:
				editor = m_editors.get(attr.getEditorType());
				if (editor != null) {
					// The combo and path editors are shared by all rows, so they are reloaded here
					// per row: the combo gets this attribute's items and drop-down height, the
					// dialog gets the current value and a title built from the name.
					if (attr.getEditorType() == AttribEditorType.ATTRIBUTE_TYPE_COMBOBOX) {
						String[] items = ((ComboTableAttribute)attr).getItems(); 
						((ComboBoxCellEditor)editor).setItems(items);
						int count = Math.min(items.length, MAX_COMBO_ITEM_LIST_COUNT);
						((CCombo)editor.getControl()).setVisibleItemCount(count);
					}
					else if (attr.getEditorType() == AttribEditorType.ATTRIBUTE_TYPE_FILE_DIALOG) {
						((PathDialogCellEditor)editor).setPath(attr.getValue());
						((PathDialogCellEditor)editor).setWindowTitle(MessageFormat.format(Messages.AttributeDataGrid_PathEditorTitle, attr.getName()));
					}

					// Value cells carry no validator, so any value is accepted.
					editor.setValidator(null);
				}
				break;
			default:
				break;
			}

			return editor;
		}

		@Override
		protected Object getValue(Object element)
		{
			TableAttribute attr = (TableAttribute)element;
			switch (column) {
			case COLUMN_NAME:
				return attr.getName();

			case COLUMN_VALUE:
				// ComboBoxCellEditor works with an Integer index, so combo attributes expose the
				// selected index rather than the text.
				if (attr instanceof ComboTableAttribute)
					return ((ComboTableAttribute)attr).getIndex();

				return attr.getValue();
			}
			
			return null;
		}

		@Override
		protected void setValue(Object element, Object value)
		{
			TableAttribute attr = (TableAttribute)element;

			// A null value leaves the attribute unchanged and fires no event.
			if (value == null)
				return;

			switch (column) {
			case COLUMN_NAME:
				// The set is ordered by name, so the attribute leaves it while its name changes.
				m_tableAttrs.remove(attr);
				attr.setName((String)value);
				m_tableAttrs.add(attr);
				break;

			case COLUMN_VALUE:
				if (attr instanceof ComboTableAttribute)
					((ComboTableAttribute)attr).setIndex((Integer)value);
				else
					attr.setValue((String)value);
				break;
			}

			// Each accepted edit fires SWT.Modify on the grid, then the row's labels are redrawn.
			notifyGridChanged();
			getViewer().update(element, null);
		}
	}

	/**
	 * Builds the name and value columns with their label providers and editing support, plus the
	 * selection listener that drives the remove button.
	 */
	private void createColumns()
	{
		// Create the first column
		TableViewerColumn column = new TableViewerColumn(m_attrTable, SWT.NONE);
		column.getColumn().setWidth(200);
		column.getColumn().setText(ColumnNames[COLUMN_NAME]);
		column.getColumn().setMoveable(true);
		column.setLabelProvider(
				new ColumnLabelProvider() {
					@Override
					public String getText(Object element) {
						TableAttribute attr = (TableAttribute)element;
						return attr.getName();
					}
				});

		// Marks the name column as the sort column; clicking its header only refreshes, since the
		// viewer comparator fixes the order.
		m_attrTable.getTable().setSortColumn(column.getColumn());
		column.getColumn().addSelectionListener(
				new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						m_attrTable.refresh(true);
					}
				});

		AttributeTableEditingSupport attribEditSupport = new AttributeTableEditingSupport(m_attrTable, COLUMN_NAME);
		CellEditor editor = new TextCellEditor(m_attrTable.getTable());
		editor.setValidator(
				new ICellEditorValidator() {
					public String isValid(Object value) {
						// Checks run in order and a later failure overwrites an earlier message: a
						// blank name gives the empty-name error, while "a-b" gives the
						// alpha-numeric error. An empty result hides the error label.
						String err = ""; //$NON-NLS-1$
						if (value instanceof String) {
							String key = ((String)value).trim();

							if (key.length() == 0)
								err = Messages.AttributeDataGrid_Err_name_empty;

							// A name found in the set is an error only when it belongs to a row
							// other than the selected one, so re-entering a row's own name passes.
							if (getAttribute(key) != null) {
								int index = m_attrTable.getTable().getSelectionIndex();
								TableAttribute element = (TableAttribute)m_attrTable.getElementAt(index);
								if (!element.getName().equals(key))
									err = Messages.AttributeDataGrid_Err_name_exists;
							}

							if (!key.matches(PATTERN_VALIDATE_ALPHA_NUMERIC))
								err = Messages.AttributeDataGrid_Err_alpha_numeric;
						}

						displayErrorMessage(err);
						return err;
					}
				});
		editor.addListener(
				new ICellEditorListener() {
					public void editorValueChanged(boolean oldValidState, boolean newValidState) {}
					// Cancelling hides any message the validator left on the label.
					public void cancelEditor() { displayErrorMessage(""); } //$NON-NLS-1$
					public void applyEditorValue() {}
				});

		attribEditSupport.addCellEditor(editor);
		column.setEditingSupport(attribEditSupport);

		// Create the second column
		column = new TableViewerColumn(m_attrTable, SWT.NONE);
		column.getColumn().setWidth(200);
		column.getColumn().setText(ColumnNames[COLUMN_VALUE]);
		column.getColumn().setMoveable(true);
		column.setLabelProvider(
				new ColumnLabelProvider() {
					@Override
					public String getText(Object element)
					{
						TableAttribute attr = (TableAttribute)element;
						return attr.getValue();
					}
				});

		attribEditSupport = new AttributeTableEditingSupport(m_attrTable, COLUMN_VALUE);
		attribEditSupport.addCellEditor(new TextCellEditor(m_attrTable.getTable()));

		// Read-only drop-down created with no items; getCellEditor loads each row's items before
		// editing.
		ComboBoxCellEditor combo = new ComboBoxCellEditor(m_attrTable.getTable(), new String[0], SWT.DROP_DOWN | SWT.READ_ONLY);
		combo.setActivationStyle(ComboBoxCellEditor.DROP_DOWN_ON_MOUSE_ACTIVATION | ComboBoxCellEditor.DROP_DOWN_ON_KEY_ACTIVATION);
		// Moving focus to the grid takes it from the combo, whose focus-lost handling then applies
		// the chosen index without a further click.
		combo.getControl().addListener(
				SWT.Selection,
				new Listener() {
					public void handleEvent(Event event) {
						forceFocus();
					}
				});
		attribEditSupport.addCellEditor(combo);

		attribEditSupport.addCellEditor(new PathDialogCellEditor(m_attrTable.getTable()));
		column.setEditingSupport(attribEditSupport);

		// The remove button is enabled only when every selected row was added by the user; any
		// predefined row, which includes every combo attribute, disables it, and an empty
		// selection enables it.
		m_attrTable.addSelectionChangedListener(
				new ISelectionChangedListener() {
					public void selectionChanged(SelectionChangedEvent event) {
						StructuredSelection s = (StructuredSelection)event.getSelection();
						boolean containsPredef = false;

						if (!s.isEmpty()) {
							Iterator i = s.toList().iterator();
							while (i.hasNext()) {
								Object item = i.next();
								if (!((TableAttribute)item).isUserAdded()) {
									containsPredef = true;
									break;
								}
							}
						}

						m_removeButton.setEnabled(!containsPredef);
					}
				});
	}

	private void createTableViewer()
	{
		// Single selection, so removeAttribute and the name validator can take getSelectionIndex
		// as the one selected row.
		int style = SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE | SWT.BORDER | SWT.HIDE_SELECTION | SWT.FULL_SELECTION;
		m_attrTable = new TableViewer(this, style);
		// Hash lookup is off, as TableAttribute's equals and hashCode follow its editable name.
		m_attrTable.setUseHashlookup(false);
		m_attrTable.setContentProvider(
				new IStructuredContentProvider() {
					public Object[] getElements(Object inputElement)
					{
						// Returns a fresh array of the set on each call, so rows added to or
						// removed from the set show up after a refresh.
						return m_tableAttrs.toArray();
					}

					public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
					public void dispose() {}
				});

		// The content provider ignores its input, so the grid itself only serves as a non-null
		// input that makes the viewer ask for elements.
		m_attrTable.setInput(this);

		createColumns();

		Table table = m_attrTable.getTable();
		GridData gd = new GridData(GridData.FILL_BOTH);
		// Initial table height of about eight rows.
		gd.heightHint = table.getItemHeight() * 8;
		table.setLayoutData(gd);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		table.addListener(
				SWT.MeasureItem,
				new Listener() {
					public void handleEvent(Event event) {
						// Fixes every row's height at 15 pixels.
						event.height = 15;
					}
				});

		m_attrTable.getTable().addKeyListener(
				new KeyListener() {					
					public void keyReleased(KeyEvent e)
					{
						// Delete removes the selected row if its name is editable and keeps focus
						// on the table; Insert adds a new attribute and opens its name for
						// editing.
						if (e.keyCode == SWT.DEL) {
							removeAttribute();
							m_attrTable.getTable().forceFocus();
						}
						else if (e.keyCode == SWT.INSERT) {
							addAtribute();
						}
					}

					public void keyPressed(KeyEvent e) {}
				});

		// Setup the default sort options, which makes attributes with fixed names sit first, followed by the ones with editable names.
		m_attrTable.setComparator(
				new ViewerSorter() {
					@Override
					public int compare(Viewer viewer, Object o1, Object o2)
					{
						TableAttribute attribute1 = (TableAttribute)o1;
						TableAttribute attribute2 = (TableAttribute)o2;

						if (attribute1.isNameEditable() && !attribute2.isNameEditable())
							return 1;

						if (!attribute1.isNameEditable() && attribute2.isNameEditable())
							return -1;

						// Within each group, names compare without case, so "alpha" sorts before
						// "Beta".
						return attribute1.getName().compareToIgnoreCase(attribute2.getName());
					}
				});
	}

	private void notifyGridChanged()
	{
		notifyListeners(SWT.Modify, null);
	}

	/**
	 * Tries name, then name_1 up to name_14, returning the first not in use; if name and name_1
	 * exist it returns name_2. When all 15 candidates are taken it returns null.
	 */
	private String setNextUniqueAttributeName(String name)
	{
		final int iterCount = 16; // Magic number of max iterations before error
		String temp = name;

		for (int i = 1; i < iterCount; i++) {
			if (getAttribute(temp) == null)
				return temp;

			temp = name + '_' + i;
		}

		return null;
	}

	/**
	 * Linear scan with case-sensitive equals; returns null when no attribute has exactly this
	 * name.
	 */
	protected TableAttribute getAttribute(String name)
	{
		Iterator i = m_tableAttrs.iterator();
		while (i.hasNext()) {
			TableAttribute attr = (TableAttribute)i.next();
			if (attr.getName().equals(name))
				return attr;
		}

		return null;
	}

	private void addAtribute()
	{
		// An unused default name lets the new row enter the set, which keeps only one attribute
		// per name.
		String name = setNextUniqueAttributeName(Messages.AttributeDataGrid_String_new_attribute);
		if (name == null)
			return; // Unexpected - cannot add any more User Attributes

		// New rows use the text editor, an editable name and the user-added flag, so they can be
		// renamed and removed.
		TableAttribute attribute = addAttributeToGrid(name, Messages.AttributeDataGrid_String_value, AttribEditorType.ATTRIBUTE_TYPE_TEXTBOX, true, true);
		if (attribute != null) {
			// The table takes focus and scrolls to the row before its name cell opens, so the user
			// can type the real name at once.
			m_attrTable.getTable().forceFocus();
			m_attrTable.reveal(attribute);
			m_attrTable.editElement(attribute, AttributeDataGrid.COLUMN_NAME);
			notifyGridChanged();
		}
	}

	private void removeAttribute()
	{
		// Remove the selected attribute
		if (!m_attrTable.getSelection().isEmpty()) {
			// With single selection this index is the one selected row; rows with fixed names stay
			// in place.
			int index = m_attrTable.getTable().getSelectionIndex();
			TableAttribute attribute = (TableAttribute)m_attrTable.getElementAt(index);

			if (attribute.isNameEditable()) {
				// Removed from both the set and the viewer, so the row disappears without a full
				// refresh.
				m_tableAttrs.remove(attribute);
				m_attrTable.remove(attribute);
				m_attrTable.getTable().forceFocus();
				notifyGridChanged();
			}
		}
	}

	/**
	 * Row model. Ordering, equals and hashCode all use the name, so it must not change while the
	 * attribute sits in a sorted or hashed collection; the editing support removes and re-adds the
	 * attribute around setName.
	 */
	class TableAttribute implements Comparable<Object>
	{
		private String m_name;
		private String m_value;
		private AttribEditorType m_editorType;
		private boolean m_nameIsEditable;
		private boolean m_isUserAdded;

		public TableAttribute(String gridAttrName, String value, AttribEditorType editorType, boolean isUserDefined)
		{
			assert((gridAttrName != null) && (gridAttrName.length() > 0));
			assert(value != null);
			assert(editorType != null);

			m_name = gridAttrName;
			m_value = value;
			m_editorType = editorType;
			m_nameIsEditable = true;
			m_isUserAdded = isUserDefined;
		}

		public int compareTo(Object o)
		{
			// Also compares against a bare String name; any other argument throws
			// ClassCastException.
			if (o instanceof TableAttribute)
				return m_name.compareTo(((TableAttribute)o).m_name);
			else if (o instanceof String)
				return m_name.compareTo((String)o);
			throw new ClassCastException();
		}

		@Override
		public boolean equals(Object obj)
		{
			if (obj instanceof TableAttribute)
				return ((TableAttribute)obj).m_name.equals(m_name);

			return super.equals(obj);
		}

		@Override
		public int hashCode()
		{
			return (m_name != null ? m_name.hashCode() : 0);
		}

		public void setName(String name)
		{
			assert(name != null);
			// Unchanged names skip the hook, so attributeNameChanged sees only real renames.
			if (!m_name.equals(name)) {
				String oldName = m_name;
				m_name = name;
				attributeNameChanged(oldName, name);
			}
		}

		public String getName()
		{
			return m_name;
		}

		public void setValue(String value)
		{
			m_value = value;
		}

		public String getValue()
		{
			return m_value;
		}

		public void setEditorType(AttribEditorType type)
		{
			m_editorType = type;
		}

		public AttribEditorType getEditorType()
		{
			return m_editorType;
		}

		public void setNameIsEditable(boolean nameIsEditable)
		{
			m_nameIsEditable = nameIsEditable;
		}

		public boolean isNameEditable()
		{
			return m_nameIsEditable;
		}

		public boolean isUserAdded()
		{
			return m_isUserAdded;
		}
	}

	/**
	 * Value is one of a fixed item list, held as an index: with items {"a","b","c"}, setValue("b")
	 * stores index 1 and getValue returns "b", while setValue("z") changes nothing. Always created
	 * as not user-added.
	 */
	class ComboTableAttribute extends TableAttribute
	{
		private List<String> m_items = new ArrayList<String>();
		private int m_index;

		public ComboTableAttribute(String name, String[] items)
		{
			// Starts with an empty value string and index 0; getValue reads the item list, not the
			// stored string.
			super(name, "", AttribEditorType.ATTRIBUTE_TYPE_COMBOBOX, false); //$NON-NLS-1$
			setItems(items);
			setIndex(0);
		}

		@Override
		public void setValue(String value)
		{
			int i = m_items.indexOf(value);
			if (i != -1) {
				super.setValue(m_items.get(i));
				m_index = i;
			}
		}

		@Override
		public String getValue()
		{
			return m_items.get(m_index);
		}

		/**
		 * A null array keeps the current items; otherwise the list is replaced by a copy of the
		 * array.
		 */
		public void setItems(String[] items)
		{
			if (items != null) {
				m_items.clear();
				for (int i = 0; i < items.length; i++)
					m_items.add(items[i]);
			}
		}

		/**
		 * Returns a new array on each call, so changing it does not touch the item list.
		 */
		public String[] getItems()
		{
			String[] list = new String[m_items.size()];
			m_items.toArray(list);
			return list;
		}

		/**
		 * Stored unchecked; getValue reads the item at this index.
		 */
		public void setIndex(int index)
		{
			m_index = index;
		}

		public int getIndex()
		{
			return m_index;
		}
	}

	/**
	 * Opens a PathEditDialog for the cell. One dialog is built per editor and reused for each row,
	 * so setPath and setWindowTitle are called before each open, as getCellEditor does.
	 */
	class PathDialogCellEditor extends DialogCellEditor
	{
		private PathEditDialog m_dialog;

		public PathDialogCellEditor(Composite parent)
		{
			super(parent);
			m_dialog = new PathEditDialog(parent.getShell());
		}

		public void setPath(String path)
		{
			m_dialog.setPath(path);
		}

		public void setWindowTitle(String title)
		{
			m_dialog.setWindowTitle(title);
		}

		@Override
		protected Object openDialogBox(Control cellEditorWindow)
		{
			// Returns the chosen path on OK; a cancel returns null, which leaves the cell value
			// unchanged.
			if (m_dialog.open() == Window.OK) {
				return m_dialog.getPath();
			}

			return null;
		}
	}

	class PathEditDialog extends Dialog
	{
		private InputFileSelectionBlock m_pathEditor;
		private Label m_errorLabel;
		private String m_path = ""; //$NON-NLS-1$
		private String m_windowTitle = ""; //$NON-NLS-1$

		public PathEditDialog(Shell parentShell)
		{
			super(parentShell);
		}

		public PathEditDialog(IShellProvider parentShell)
		{
			super(parentShell);
		}

		private void validateFileLocation()
		{
			// Runs only once dialogArea is set, so the OK button exists. An empty path counts as
			// valid; otherwise the selection block's own check decides, and its error text is
			// shown when it fails.
			if (dialogArea != null) {
				Button button = super.getButton(IDialogConstants.OK_ID);
				String path = m_pathEditor.getFilePath();
				boolean valid = (((path != null) && (path.length() == 0)) ? true : m_pathEditor.isValid());
				button.setEnabled(valid);

				m_errorLabel.setVisible(!valid);
				if (!valid)
					m_errorLabel.setText(m_pathEditor.getError());
			}
		}

		@Override
		public void create()
		{
			// super.create builds the controls; setting the path afterwards fires the modify
			// listener while the OK button exists, so the starting path is validated.
			super.create();
			m_pathEditor.setFilePath(m_path);
		}

		@Override
		protected void okPressed()
		{
			// Read before super.okPressed closes the dialog and disposes its controls.
			m_path = m_pathEditor.getFilePath();
			super.okPressed();
		}

		@Override
		protected Control createDialogArea(Composite parent)
		{
			Composite container = (Composite)super.createDialogArea(parent);
			container.setLayout(new GridLayout());

			ModifyListener modifyListener = new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					validateFileLocation();
				}
			};

			m_errorLabel = new Label(container, SWT.NONE);
			m_errorLabel.setForeground(parent.getDisplay().getSystemColor(SWT.COLOR_DARK_RED));
			m_errorLabel.setVisible(false);
			m_errorLabel.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));

			// modifyListener revalidates on every change to the path text.
			m_pathEditor = new InputFileSelectionBlock("", "", false, modifyListener, null); //$NON-NLS-1$ //$NON-NLS-2$
			m_pathEditor.createControl(container);
			m_pathEditor.initialize(m_path, false, new String[0], new String[0]);

			validateFileLocation();
			return container;
		}

		@Override
		protected void createButtonsForButtonBar(Composite parent)
		{
			// OK is the default button.
			createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
			createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		}

		public void setPath(String path)
		{
			m_path = path;
		}

		public String getPath()
		{
			return m_path;
		}

		@Override
		protected void configureShell(Shell newShell)
		{
			super.configureShell(newShell);
			// The title is read when the shell is configured, so setWindowTitle has to be called
			// before open.
			newShell.setText(m_windowTitle);
		}

		public void setWindowTitle(String windowTitle)
		{
			m_windowTitle = windowTitle;
		}
	}
}
