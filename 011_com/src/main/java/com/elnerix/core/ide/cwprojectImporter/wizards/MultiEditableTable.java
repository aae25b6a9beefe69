/*
 * Shows rows of strings in an SWT table whose parent composite carries a TableColumnLayout,
 * keeping each row's strings in fData at the same index as its table item. Optional Add, Delete
 * and Clear buttons change both together. Selecting the same row twice or double-clicking it opens
 * a modal dialog built from the columns and their flags: non-editable columns are skipped, combo
 * columns offer a per-column string list, and other columns get a text field with an optional file
 * or directory browse button. On OK the edited strings go back into the table item and fData.
 * Registered listeners are notified after button-driven changes and after OK, but not by
 * addElements or clearAllElements. Columns must be added before their flags or lists are set,
 * because those vectors are sized by addColumn.
 */
package com.elnerix.core.ide.cwprojectImporter.wizards;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Scrollable;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

class MultiEditableTable {
	
	/**
	 * Callback fired after the user changes the rows through the buttons or the edit dialog.
	 */
	public static interface ModifyListener {
		void somethingChanged();
	}

	public void addModifyListener(ModifyListener listener) {
		fListeners.add(listener);
	}

	/**
	 * Listeners are called in the order they were added, and duplicates are called once per
	 * registration.
	 */
	Vector<ModifyListener> fListeners = new Vector<ModifyListener>(); 
	
	void notifyModifyListeners() {
		for (ModifyListener listener : fListeners) {
			listener.somethingChanged();
		}
	}
	
	public MultiEditableTable(Composite parent) {
		init(parent, true);
	}

	public MultiEditableTable(Composite parent, boolean addRemoveButton) {
		init(parent, addRemoveButton);
	}

	/**
	 * Blocks re-entry: the selection handler and the double-click handler can both call editTable
	 * for one gesture. Dialog.open blocks until the dialog closes, so the flag stays set for the
	 * whole edit.
	 */
	boolean edited = false;
	void editTable() {
		if (!edited) {
			edited = true;
			CustomInputDialog dlg = new CustomInputDialog(PlatformUI
					.getWorkbench().getActiveWorkbenchWindow().getShell());
			dlg.open();
			edited = false;
		}
	}

	/**
	 * Delete is enabled only while a row is selected, and Clear only while data exists. Both
	 * buttons stay null when the table is built without buttons.
	 */
	private void updateTableButtons() {
		int selection = fTable.getSelectionIndex();
		
		if (fDelete != null) fDelete.setEnabled(selection != -1);
		if (fClear != null)  fClear.setEnabled(fData.size() > 0);
	}

	
	/**
	 * Holds one flag word per column, indexed like the table columns. A null entry reads as 0,
	 * meaning an editable text column with no browse button.
	 */
	Vector<Integer>       m_flags = new Vector<Integer>();

	/**
	 * Bit flags. The directory flag includes the browsable bit, so a test for BROWSABLE is true
	 * for files and directories alike. Only the full 0x3 pattern selects a directory dialog.
	 */
	public static int COLUMN_FLAG_BROWSABLE = 0x1;
	public static int COLUMN_FLAG_BROWSABLE_FILE = COLUMN_FLAG_BROWSABLE;
	public static int COLUMN_FLAG_BROWSABLE_DIRECTORY = COLUMN_FLAG_BROWSABLE | 0x2;
	public static int COLUMN_FLAG_NOT_EDITABLE = 0x4;
	public static int COLUMN_FLAG_USECOMBO = 0x8;
	
	

	Table fTable;

	TableEditor fEditor;

	Text fEditWidget;

	/**
	 * Row i holds the strings of table item i. Add, delete, clear and dialog OK keep both in step.
	 */
	Vector<Vector<String>> fData = new Vector<Vector<String>>();

	/**
	 * Index of the row being edited. The selection and double-click handlers set it, and the
	 * dialog reads it.
	 */
	int fIndex;

	TableItem fNewItem;

	/**
	 * Remembers the previously selected row so that a second selection of the same row can start
	 * editing.
	 */
	TableItem fLastSelected;

	int fColumnCount = 0;

	/**
	 * Template row appended by the Add button. The default empty vector produces a row with blank
	 * cells.
	 */
	Vector<String> fNewItemString = new Vector<String>();
	
	/**
	 * Per-column choice lists for USECOMBO columns. Entries stay null until setColumnList fills
	 * them.
	 */
	Vector<Vector<String>>     fColumnStringList = new Vector<Vector<String>>();

	/**
	 * The table gets its own wrapper composite because a TableColumnLayout must lay out a parent
	 * whose only child is the table. The buttons are placed as a sibling of that wrapper in the
	 * caller's composite.
	 */
	void init(final Composite parent, boolean addRemoveButton) {
		m_flags.setSize(1);

		final Composite ctable = new Composite(parent, SWT.NONE);
		GridData gdT = new GridData(SWT.FILL, SWT.FILL, true, true);
		gdT.grabExcessHorizontalSpace = true;
		gdT.grabExcessVerticalSpace = true;

		ctable.setLayoutData(gdT);

		fTable = new Table(ctable, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);

		GridData gdTL = new GridData(SWT.FILL, SWT.FILL, true, true);

		// default of three visible rows
		gdTL.heightHint = fTable.getItemHeight() * 3;
		fTable.setLayoutData(gdTL);

		fTable.setLinesVisible(true);

		fEditor = new TableEditor(fTable);

		fTable.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				updateTableButtons();
				
				// empty selection?
				fIndex = fTable.getSelectionIndex();

				if (fIndex == -1)
					return;

				TableItem tableItem = fEditor.getItem();
				fNewItem = fTable.getItem(fIndex);

				// The first selection only records the row. Selecting it again opens the editor.
				if ((fNewItem != tableItem) && (fNewItem == fLastSelected)) {
					// second click on the same row: make it visible and edit it
					fTable.showSelection();
					editTable();
				} else {
					fLastSelected = fNewItem;
				}
			}
		});

		fTable.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				fIndex = fTable.getSelectionIndex();
				if (fIndex == -1)
					return;
				editTable();
			}

		});

		// Replaces the field's initial layout object, so the one set on ctable is the one that
		// addColumn gives column weights to.
		tableColumnLayout = new TableColumnLayout();
		ctable.setLayout(tableColumnLayout);

		if (addRemoveButton) {

			// Compute a shared FontMetrics object to avoid repeated trips to
			// the OS for information on size of dialogs. These are
			// called dialogUnits or DLUs

			GC gc = new GC(parent);
			FontMetrics fontMetrics;
			try {
				gc.setFont(parent.getFont());
				fontMetrics = gc.getFontMetrics();

			} finally {
				// The GC is disposed even if reading the metrics fails, since it holds a native
				// resource.
				gc.dispose();
			}

			Composite buttons = new Composite(parent, SWT.NONE);
			final GridLayout layout = new GridLayout();
			// Three grid columns, one for each of Add, Delete and Clear.
			layout.numColumns = 3;
			layout.verticalSpacing = 2;
			buttons.setLayout(layout);
			buttons.setLayoutData(new GridData(SWT.BEGINNING, SWT.FILL, false, false));

			Button add = new Button(buttons, SWT.PUSH);

			add.setText(NLS.bind(Messages.MultiEditableTable_3, null));

			GridData gd = new GridData();
			gd.widthHint = Dialog.convertHorizontalDLUsToPixels(fontMetrics,
					61);
			add.setLayoutData(gd);

			add.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Appends the template vector itself, so repeated clicks store the same
					// instance in several rows of fData.
					addElements(fNewItemString);
					notifyModifyListeners();
				}
			});


			fDelete = new Button(buttons, SWT.PUSH);

			fDelete.setText(NLS.bind(Messages.MultiEditableTable_4, null));

			GridData gdr = new GridData();
			gdr.widthHint = Dialog.convertHorizontalDLUsToPixels(fontMetrics,
					61);
			fDelete.setLayoutData(gdr);

			fDelete.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// The table is SWT.SINGLE, so this holds at most one index. Removing that
					// index from fData keeps it aligned with the items. With no selection nothing
					// is removed, though listeners are still notified.
					int [] selection = fTable.getSelectionIndices();
					fTable.remove(selection);
					
					for (int i=0; i<selection.length; i++) {
						fData.remove(selection[i]);
					}
					notifyModifyListeners();
					updateTableButtons();
				}
			});

			fClear = new Button(buttons, SWT.PUSH);

			fClear.setText(NLS.bind(Messages.MultiEditableTable_5, null));

			GridData gds = new GridData();
			gds.widthHint = Dialog.convertHorizontalDLUsToPixels(fontMetrics, 61);
			fClear.setLayoutData(gds);

			fClear.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					clearAllElements();
					notifyModifyListeners();
				}
			});
			
			// Sets the starting state: Delete is disabled because nothing is selected yet.
			updateTableButtons();
		}
	}

	Button fDelete, fClear;
	TableColumnLayout tableColumnLayout = new TableColumnLayout();
	
	/**
	 * Swaps the layout data for horizontal-only fill. For example, rowCount 5 asks for five item
	 * heights but no longer grabs spare vertical space.
	 */
	void setDefaultNumberOfVisibleRows(int rowCount) {
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.heightHint = fTable.getItemHeight() * rowCount;
		fTable.setLayoutData(gd);
	}
	
	public void addColumn(String name) {
		addColumn(name, 180);
	}
	
	/**
	 * Weights are relative. Two columns added through addColumn(name) both get 180 and split the
	 * width evenly.
	 */
	public void addColumn(String name, int weight) {
		fColumnCount++;
		
		// Settings the Columns
		final TableColumn column = new TableColumn(fTable, SWT.LEFT);
		column.setText(name);
		// The cast relies on the GridData that init set on the wrapper composite.
		GridData gd = (GridData)fTable.getParent().getLayoutData();
		gd.horizontalSpan = fColumnCount;
		fTable.setHeaderVisible(true);
		
		// Growing the vector pads it with nulls, which getColumnFlags reads as flags 0.
		m_flags.setSize(fColumnCount);
		fColumnStringList.setSize(fColumnCount);
		tableColumnLayout.setColumnData(column, new ColumnWeightData(weight));
	}
	
	/**
	 * The column must already exist, or setElementAt throws. A USECOMBO column needs a list here
	 * because the dialog reads its size.
	 */
	public void setColumnList(int column, Vector<String> list) {
		fColumnStringList.setElementAt(list, column);
	}
	
	public void setColumnFlag(int column, int flag) {
		m_flags.setElementAt(new Integer(flag), column);
	}
	
	

	/**
	 * Stores the caller's vector by reference and does not notify listeners.
	 */
	public void addElements(Vector<String> elements) {
		TableItem fNewTableEntry = new TableItem(fTable, SWT.NONE);
		for (int i = 0; i < elements.size(); i++) {
			fNewTableEntry.setText(i, elements.elementAt(i));
		}
		fData.addElement(elements);
		
		updateTableButtons();
	}

	public void clearAllElements() {
		fTable.removeAll();
		fData.clear();
		
		updateTableButtons();
	}

	/**
	 * Iterates fData directly. Vector's iterator fails fast if rows change during iteration.
	 */
	public Iterator<Vector<String>> iterator() {
		return fData.iterator();
	}

	/**
	 * texts gets one control per editable column, in column order. buttonPressed reads them back
	 * with its own counter that skips non-editable columns.
	 */
	class CustomInputDialog extends Dialog {
		private Button okButton;

		private Vector<Scrollable> texts = new Vector<Scrollable>();

		public CustomInputDialog(Shell parentShell) {
			super(parentShell);
		}

		int getColumnFlags(int column) {
			int flags = 0;
			Object v = m_flags.get(column);
			if (v != null) {
				flags = ((Integer) v).intValue();
			}
			return flags;
		}

		@Override
		protected Control createDialogArea(Composite parent) {
			Composite c = (Composite) super.createDialogArea(parent);
			c.setLayout(new GridLayout());

			final Group dialogArea = new Group(c, SWT.NONE);

			final GridLayout layout = new GridLayout();
			layout.numColumns = 3;
			layout.verticalSpacing = 9;
			dialogArea.setLayout(layout);
			dialogArea.setLayoutData(new GridData(SWT.BEGINNING, SWT.FILL, false, false));

			// Edits the row at fIndex, which the table handlers set just before opening the
			// dialog.
			TableItem item = fTable.getItem(fIndex);
			TableColumn columns[] = fTable.getColumns();
			for (int i = 0; i < columns.length; i++) {
				int flags = getColumnFlags(i);
				if ((flags & COLUMN_FLAG_NOT_EDITABLE) == 0 ) {
					new Label(dialogArea, SWT.NONE).setText(columns[i]
							.getText());
					
					boolean added = false;
					
					if ((flags & COLUMN_FLAG_USECOMBO) != 0) {
						Combo combo = new Combo(dialogArea,
								SWT.READ_ONLY | SWT.DROP_DOWN);
						GridData gridData = new GridData();
						gridData.widthHint = 120;
						combo.setLayoutData(gridData);
						Vector<String> selections = fColumnStringList.get(i);
						String s[] = new String[selections.size()];
						for (int j = 0; j < selections.size(); j++) {
							s[j] = selections.get(j);
						}
						combo.setItems(s);
						String text = item.getText(i);
						// Preselects the entry equal to the cell's current text. If no entry
						// matches, none is selected.
						for (int j = 0; j < selections.size(); j++) {
							if (text.equals(s[j])) {
								combo.select(j);
								break;
							}
						}
						
						texts.add(combo);
					} else {
					
						Text text = new Text(dialogArea, SWT.BORDER | SWT.SINGLE);
					
						GridData gd1 = new GridData(GridData.FILL_HORIZONTAL);
						gd1.minimumWidth = 300;
						text.setLayoutData(gd1);
	
						text.setText(item.getText(i));
						texts.add(text);
						if ((flags & COLUMN_FLAG_BROWSABLE) != 0) {
							Button dirButton = new Button(dialogArea, SWT.PUSH);
							dirButton.setText(NLS.bind(Messages.MultiEditableTable_0, null));
							// For example, flags 0x3 give a directory chooser, while 0x1 gives 0x3
							// & 0x1 = 0x1 and a file chooser.
							dirButton.addSelectionListener(new ItemSelectionAdapter(text, (flags & COLUMN_FLAG_BROWSABLE_DIRECTORY) == COLUMN_FLAG_BROWSABLE_DIRECTORY));
							added = true;
						}
					}
					// fill the third grid column when there is no browse button
					if (! added) new Label(dialogArea, SWT.NONE);
					
				}
			}
			return dialogArea;
		}

		protected Button getOkButton() {
			return okButton;
		}

		@Override
		protected void createButtonsForButtonBar(Composite parent) {
			okButton = createButton(parent, IDialogConstants.OK_ID,
					IDialogConstants.OK_LABEL, true);

			createButton(parent, IDialogConstants.CANCEL_ID,
					IDialogConstants.CANCEL_LABEL, false);
			Object o = texts.firstElement();
			if (o instanceof Text) {
				Text t = (Text)o;
			    t.setFocus();
			    t.selectAll();
			}
			if (o instanceof Combo) {
				Combo t = (Combo)o;
			    t.setFocus();
			}
		}
		
		
		/**
		 * Writes the chosen path into its text field. fFilerPath lives on the outer table, so the
		 * last folder is shared across file and directory dialogs and across dialog openings.
		 */
		class ItemSelectionAdapter extends SelectionAdapter {

			Text fText;
			boolean fDirectory;

			public ItemSelectionAdapter(Text text, boolean directory) {
				super();
				this.fText = text;
				this.fDirectory = directory;
			}


			public void widgetSelected(SelectionEvent e) {
				String result;
				
				if (fDirectory) {
					DirectoryDialog dlg = new DirectoryDialog(PlatformUI
							.getWorkbench().getActiveWorkbenchWindow().getShell(),
							SWT.NONE);
					dlg.setFilterPath(fFilerPath);
				
					result = dlg.open();
					
					fFilerPath = dlg.getFilterPath();
				} else {
					FileDialog dlg = new FileDialog(PlatformUI
							.getWorkbench().getActiveWorkbenchWindow().getShell(),
							SWT.OPEN);
					dlg.setFilterPath(fFilerPath);
				
					result = dlg.open();
					
					fFilerPath = dlg.getFilterPath();
					
				}
				
				// A cancelled chooser returns null and leaves the field as it was.
				if (result != null) {
					fText.setText(result);
				}
				
			}
			
		}

		@Override
		protected void buttonPressed(int buttonId) {
			if (buttonId == IDialogConstants.OK_ID) {
				Vector<String> data  = new Vector<String>(); 
				
				TableItem item = fTable.getItem(fIndex);
				TableColumn columns[] = fTable.getColumns();
				// Indexes texts, which only has entries for editable columns. For example, if
				// column 0 is not editable, column 1 reads texts[0].
				int col = 0;
				for (int i = 0; i < columns.length; i++) {
					
					String s;
					int flags = getColumnFlags(i);
					if ((flags & COLUMN_FLAG_NOT_EDITABLE) == 0 ) {
						if ((flags & COLUMN_FLAG_USECOMBO) != 0) {
							s  = ((Combo)texts.elementAt(col)).getText();
						} else {
							s  = ((Text)texts.elementAt(col)).getText();
						}
						data.add(s);
						item.setText(i, s);
						col++;
					} else {
						// Non-editable columns keep their existing text in the row data and the
						// table item.
						data.add(item.getText(i));
					}
				}
				
				// Replaces the row's vector instead of changing the stored one, which can be
				// shared with the Add template or other rows.
				fData.setElementAt(data, fIndex);
				notifyModifyListeners();
			}
			// The superclass handles OK and Cancel, which close the dialog.
			super.buttonPressed(buttonId);
		}

		@Override
		protected void configureShell(Shell newShell) {
			super.configureShell(newShell);
			newShell.setText(NLS.bind(Messages.MultiEditableTable_2, null));
		}
	}
	

	/**
	 * Null at first, so the first chooser opens at its default location.
	 */
	String fFilerPath = null;
	
	/**
     * @param newItemString
     *            The fNewItemString to set.
     */ 
    public void setNewItemString(Vector<String> newItemString) {
        // Kept by reference: later changes to the caller's vector affect what Add inserts.
        fNewItemString = newItemString;
    }
}
