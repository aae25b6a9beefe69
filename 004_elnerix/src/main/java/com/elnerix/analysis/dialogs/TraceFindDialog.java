/*
 * Builds and runs a find dialog for a trace table viewer. The upper pane lists one editable row
 * per trace field (name, operator, value), and the Insert button turns the selected row into a
 * text sub-expression at the caret of the expression box. Find hands the finished expression and
 * the wrap flag to the parent viewer. open() creates the shell, calls createContentPane() to build
 * every widget, then runs the SWT event loop until the shell is disposed, so the caller blocks
 * until the dialog closes. Each row's type code (0 int, 1 float, 2 string, 3 enum, 4 bit-mask
 * enum) selects the operator array, the cell editors and the value field that the row shows and
 * edits.
 */
package com.elnerix.analysis.dialogs;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.editors.trace.ITraceTableViewer;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldType;

import java.util.Arrays;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * The widget fields below are created only inside createContentPane() during open(), so they are
 * null until the dialog has been opened.
 */
public class TraceFindDialog extends Dialog {

	public Shell dialogShell; // The dialog

	/**
	 * Supplies the stored find expression that seeds the expression box and wrap checkbox, and
	 * receives performFind() when Find is pressed.
	 */
	private ITraceTableViewer parentViewer;

	private SashForm exprSash;

	private Composite exprComposite;

	private Label exprLabel;

	private Text exprText;

	private Composite subexprComposite;

	private Label subexprLabel;

	private Button insertButton;

	private TableViewer subexprTableViewer;

	private Composite buttonComposite;

	private Label directionLabel;

	private Button wrapButton;

	private Button closeButton;

	private Button findButton;

	private Button useCachedCheckbox;

	/**
	 * Initial enabled state for the Find button, taken from the constructor; after the dialog is
	 * built, changes go through enableFind(boolean).
	 */
	private boolean enableFind = true;

	private Button findAgainButton;

	private boolean enableFindAgain = true;

	/**
	 * Field descriptions in table order; the Insert handler indexes this array with the table's
	 * selection index, so row i must stay the row built from fieldInfo[i].
	 */
	private FieldInfo[] fieldInfo;

	/*
	 * For enumerations
	 */
	public static String[] enumOps = new String[] {"=", "!="};

	/*
	 * For integers
	 */
	public static String[] intOps = new String[] {"=", "!=", ">", ">=", "<", "<="};

	/*
	 * For floats
	 */
	public static String[] floatOps = new String[] {"=", "!=", ">", ">=", "<", "<="};

	/*
	 * For strings
	 */
	public static String[] strOps = new String[] {"LIKE", "CONTAINS", "DOESN'T CONTAIN"};

	/*
	 * For bit-mask enumerations
	 */
	public static String[] bitOps = new String[] {"INCLUDES", "DOESN'T INCLUDE"};

	/**
	 * Mutable row model behind the sub-expression table: the label provider reads it, and the cell
	 * modifier writes edits back into it.
	 */
	public class EditableTableItem {
		public String name;
		/*
		 * 0 - integer 1 - float 2 - string 3 - enum 4 - bit-enum, includes / doesn't include 
		 */
		public int type;
		/**
		 * Index into the operator array that matches type; the operator combo editor reads and
		 * writes it as an Integer.
		 */
		public Integer opIndex;
		/**
		 * Index into enumValues for types 3 and 4, and null for the text-valued types.
		 */
		public Integer enumIndex;
		/**
		 * Only the second constructor replaces this array, and only types 3 and 4 ever read it.
		 */
		public String[] enumValues = new String[] {"Hello", "World"};
		/**
		 * Value texts are kept exactly as typed and copied unchanged into the inserted
		 * sub-expression; nothing here parses or checks them.
		 */
		public String intValue;
		public String strValue;
		public String floatValue;

		/**
		 * Builds an int, float or string row: all three value texts get defaults, so whichever one
		 * the type selects already has something to show.
		 */
		public EditableTableItem(String name, int type, Integer opSelIndex, boolean isHex) {
			this.name = name;
			this.opIndex = opSelIndex;
			this.type = type;
			this.enumIndex = null;
			// Hex integer fields start as "0x00000000" so the user edits in the same notation,
			// while other integers start as "0".
			if (isHex) {
				this.intValue = "0x00000000";
			} else {
				this.intValue = "0";
			}
			this.floatValue = "0.0";
			this.strValue = "";
		}

		/**
		 * Builds an enum or bit-mask enum row, where the value is an index into enumValues, so the
		 * three text values stay null.
		 */
		public EditableTableItem(String name, int type, Integer opSelIndex, String[] enumValues, Integer enumSelIndex) {
			this.name = name;
			this.opIndex = opSelIndex;
			this.type = type;
			this.enumValues = enumValues;
			this.enumIndex = enumSelIndex;
			this.strValue = null;
			this.intValue = null;
			this.floatValue = null;
		}
	}

	/**
	 * Creates the find dialog for the given trace table viewer.
	 *
	 * @param parentViewer
	 * @param title
	 * @param canFind
	 * @param canFindAgain
	 * @param fieldInfo
	 */
	public TraceFindDialog(ITraceTableViewer parentViewer, String title, boolean canFind, boolean canFindAgain,
			FieldInfo[] fieldInfo) {
		// The dialog's parent shell is taken from the viewer's parent control, and the style gives
		// a resizable window with the usual title bar.
		super(parentViewer.getParent().getShell(), SWT.DIALOG_TRIM | SWT.RESIZE);
		this.setText(title);
		this.parentViewer = parentViewer;
		this.fieldInfo = fieldInfo;

		this.enableFind = canFind;
		this.enableFindAgain = canFindAgain;
	}

	/**
	 * Set the widget context-sensitive help IDs
	 */
	private void setHelpContextIds() {
		IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
		String contextID = null;
		// The context ID comes from the plugin's help resource bundle and is attached to the whole
		// dialog shell, so help requests anywhere in the dialog resolve to it.
		contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.tracefilter");
		whs.setHelp(this.dialogShell, contextID);
	}

	/**
	 * Release the references to the find buttons
	 */
	public void dispose() {
		// Called from the shell's dispose listener; with the references nulled, enableFind and
		// enableFindAgain become no-ops once the dialog is gone.
		findButton = null;
		findAgainButton = null;
	}

	/**
	 * Immediately close the dialog
	 */
	public void forceClose() {
		// a dialog closed already is left as it is
		if (dialogShell != null && !dialogShell.isDisposed())
			dialogShell.close();
	}

	/**
	 * Builds the whole dialog inside dialogShell, which open() must create first: a vertical sash
	 * with the field table above the expression box, a separator, then the button row.
	 */
	private void createContentPane() {
		GridLayout gridLayout = new org.eclipse.swt.layout.GridLayout();
		gridLayout.verticalSpacing = 0;
		this.dialogShell.setLayout(gridLayout);

		this.dialogShell.setImage(ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath(
				"common.find.enabled.iconfile")));

		Font boldFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);

		// The sash stacks the field-table pane over the expression pane, and the user can drag its
		// divider between them.
		this.exprSash = new SashForm(dialogShell, SWT.VERTICAL | SWT.BORDER);
		GridLayout exprSashLayout = new GridLayout();
		exprSashLayout.makeColumnsEqualWidth = true;
		this.exprSash.setLayout(exprSashLayout);
		GridData exprSashLData = new GridData();
		exprSashLData.grabExcessHorizontalSpace = true;
		exprSashLData.verticalAlignment = GridData.FILL;
		exprSashLData.horizontalAlignment = GridData.FILL;
		exprSashLData.grabExcessVerticalSpace = true;
		this.exprSash.setLayoutData(exprSashLData);

		this.subexprComposite = new Composite(this.exprSash, SWT.NONE);
		GridLayout subexprCompositeLayout = new GridLayout();
		subexprCompositeLayout.makeColumnsEqualWidth = true;
		GridData subexprCompositeLData = new GridData();
		subexprCompositeLData.grabExcessHorizontalSpace = true;
		subexprCompositeLData.grabExcessVerticalSpace = true;
		subexprCompositeLData.horizontalAlignment = GridData.FILL;
		subexprCompositeLData.verticalAlignment = GridData.FILL;
		this.subexprComposite.setLayoutData(subexprCompositeLData);
		this.subexprComposite.setLayout(subexprCompositeLayout);

		this.subexprLabel = new Label(subexprComposite, SWT.NONE);
		this.subexprLabel.setText("Generate Expression");
		this.subexprLabel.setFont(boldFont);

		subexprTableViewer = new TableViewer(subexprComposite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.FULL_SELECTION | SWT.BORDER);
		GridData subexprTableViewerLData = new GridData();
		subexprTableViewerLData.verticalAlignment = GridData.FILL;
		subexprTableViewerLData.horizontalAlignment = GridData.FILL;
		subexprTableViewerLData.grabExcessHorizontalSpace = true;
		subexprTableViewerLData.grabExcessVerticalSpace = true;
		subexprTableViewer.getControl().setLayoutData(subexprTableViewerLData);

		// Held in a final local so the anonymous cell modifier can build cell editors on this
		// table.
		final Table table = subexprTableViewer.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		String[] columnNames = new String[] {"FieldName", "Operator", "Value"};
		int[] columnWidths = new int[] {100, 60, 180};
		int[] columnAlignments = new int[] {SWT.LEFT, SWT.LEFT, SWT.LEFT};

		for (int i = 0; i < columnNames.length; i++) {
			TableColumn tableColumn = new TableColumn(table, columnAlignments[i]);
			tableColumn.setText(columnNames[i]);
			tableColumn.setWidth(columnWidths[i]);
		}

		// Column properties are the column titles, so the cell modifier below tells columns apart
		// by comparing these exact strings.
		subexprTableViewer.setColumnProperties(columnNames);

		// labels

		subexprTableViewer.setLabelProvider(new ITableLabelProvider() {

			public Image getColumnImage(Object element, int columnIndex) {
				return null;
			}

			// Column 0 gives the field name, column 1 looks up opIndex in the operator array for
			// the row's type, and column 2 shows the value that type uses.
			public String getColumnText(Object element, int columnIndex) {
				// get the row object
				EditableTableItem data = (EditableTableItem) element;
				// find out which column
				switch (columnIndex) {
				case 0:
					return data.name;
				case 1:
					Number opIndexValue = data.opIndex;
					if (data.type == 0) {
						return TraceFindDialog.intOps[opIndexValue.intValue()];
					} else if (data.type == 1) {
						return TraceFindDialog.floatOps[opIndexValue.intValue()];
					} else if (data.type == 2) {
						return TraceFindDialog.strOps[opIndexValue.intValue()];
					} else if (data.type == 3) {
						return TraceFindDialog.enumOps[opIndexValue.intValue()];
					} else if (data.type == 4) {
						return TraceFindDialog.bitOps[opIndexValue.intValue()];
					}
				case 2:
					if (data.type == 0) {
						return data.intValue;
					} else if (data.type == 1) {
						return data.floatValue;
					} else if (data.type == 2) {
						return data.strValue;
					} else { // enumeration?
						// Types 3 and 4 both show the enum name at enumIndex; for example
						// enumIndex 1 with values {"A","B"} shows "B".
						Number enumIndexValue = data.enumIndex;
						return data.enumValues[enumIndexValue.intValue()];
					}
				default:
					return "Invalid column: " + columnIndex;
				}
			}

			public void addListener(ILabelProviderListener listener) {
			}

			public void dispose() {
			}

			public boolean isLabelProperty(Object element, String property) {
				return false;
			}

			public void removeListener(ILabelProviderListener lpl) {
			}
		});

		// content provider

		subexprTableViewer.setContentProvider(new IStructuredContentProvider() {

			// The viewer input must be an Object[]; createContentPane passes the fieldData array
			// built from fieldInfo.
			public Object[] getElements(Object inputElement) {
				return (Object[]) inputElement;
			}

			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}
		});

		// cell modifier

		subexprTableViewer.setCellModifier(new ICellModifier() {
			// canModify - decides whether an element's property can be modified or not

			public boolean canModify(Object element, String property) {
				// get the row object

				EditableTableItem data = (EditableTableItem) element;
				// JFace asks canModify before it activates a cell editor, so the editors are
				// swapped here to match this row's type: combo choices for the operator and, for
				// enums, a combo of enum names instead of a text box.
				if (data.type == 0) {
					subexprTableViewer.setCellEditors(new CellEditor[] {new TextCellEditor(table),
							new ComboBoxCellEditor(table, TraceFindDialog.intOps, SWT.DROP_DOWN | SWT.READ_ONLY),
							new TextCellEditor(table),});
				} else if (data.type == 1) {
					subexprTableViewer.setCellEditors(new CellEditor[] {new TextCellEditor(table),
							new ComboBoxCellEditor(table, TraceFindDialog.floatOps, SWT.DROP_DOWN | SWT.READ_ONLY),
							new TextCellEditor(table),});
				} else if (data.type == 2) {
					subexprTableViewer.setCellEditors(new CellEditor[] {new TextCellEditor(table),
							new ComboBoxCellEditor(table, TraceFindDialog.strOps, SWT.DROP_DOWN | SWT.READ_ONLY),
							new TextCellEditor(table),});
				} else if (data.type == 3) {
					subexprTableViewer.setCellEditors(new CellEditor[] {new TextCellEditor(table),
							new ComboBoxCellEditor(table, TraceFindDialog.enumOps, SWT.DROP_DOWN | SWT.READ_ONLY),
							new ComboBoxCellEditor(table, data.enumValues, SWT.DROP_DOWN | SWT.READ_ONLY),});
				} else if (data.type == 4) {
					subexprTableViewer.setCellEditors(new CellEditor[] {new TextCellEditor(table),
							new ComboBoxCellEditor(table, TraceFindDialog.bitOps, SWT.DROP_DOWN | SWT.READ_ONLY),
							new ComboBoxCellEditor(table, data.enumValues, SWT.DROP_DOWN | SWT.READ_ONLY),});
				}

				// examine the property being checked
				if ("FieldName".equals(property)) {
					// The name column is read-only, so its text editor is never activated.
					return false;
				} else
					return true;
			}

			// getValue returns the property of the element.

			public Object getValue(Object element, String property) {
				// be strict about type safety

				EditableTableItem data = (EditableTableItem) element;

				// examine the property being queried
				if ("FieldName".equals(property)) {
					return data.name;
				} else if ("Operator".equals(property)) {
					// Combo editors work with Integer indexes, which is why opIndex and enumIndex
					// are returned as Integer rather than as text.
					return data.opIndex;
				} else if (data.type == 0) {
					return data.intValue;
				} else if (data.type == 1) {
					return data.floatValue;
				} else if (data.type == 2) {
					return data.strValue;
				} else {
					// Types 3 and 4 both reach this branch and hand the combo editor the enum
					// index.
					return data.enumIndex;
				}
			}

			// modify changes the property of the element.
			// NOTE that the first parameter is the TableItem, not the model object

			public void modify(Object element, String property, Object value) {
				// get TableItem from passed in object

				TableItem tableItem = (TableItem) element;

				// get the row object corresponding to the TableItem

				EditableTableItem data = (EditableTableItem) tableItem.getData();

				// examine the property being set

				if ("FieldName".equals(property)) {
					data.name = value.toString();
				} else if ("Operator".equals(property)) {
					// The combo editor hands back the chosen index as an Integer, which is stored
					// as is.
					data.opIndex = (Integer) value;
				} else if (data.type == 0) {
					data.intValue = (String) value;
				} else if (data.type == 1) {
					data.floatValue = (String) value;
				} else if (data.type == 2) {
					data.strValue = (String) value;
				} else {
					data.enumIndex = (Integer) value;
				}

				// Refresh the viewer with the element that was changed so the new data
				// will be shown

				subexprTableViewer.refresh(data);
			}
		});

		// Default editors, matching an integer row, in place before canModify first installs
		// editors for a particular row.
		subexprTableViewer.setCellEditors(new CellEditor[] {new TextCellEditor(table),
				new ComboBoxCellEditor(table, intOps, SWT.DROP_DOWN | SWT.READ_ONLY), new TextCellEditor(table),});

		subexprTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();

				// Insert is enabled only when exactly one row is selected, because the handler
				// builds a sub-expression from a single row.
				if (selection == null || selection.size() == 0) {
					insertButton.setEnabled(false);
				} else if (selection.size() == 1) {
					insertButton.setEnabled(true);
				} else {
					insertButton.setEnabled(false);
				}
			}
		});

		/*
		 * Setup fields of Analysis Trace elements
		 */
		Object[] fieldData = new Object[fieldInfo.length];

		// One row per field, in fieldInfo order, with operator index 0 and, for enums, value index
		// 0 as the starting choice.
		for (int i = 0; i < fieldInfo.length; i++) {
			if (fieldInfo[i].discriminator() == FieldType.FieldInt) {
				boolean isHex = fieldInfo[i].intInfo().isHex;
				fieldData[i] = new EditableTableItem(fieldInfo[i].intInfo().name, 0, new Integer(0), isHex);
			} else if (fieldInfo[i].discriminator() == FieldType.FieldFloat) {
				fieldData[i] = new EditableTableItem(fieldInfo[i].floatInfo().name, 1, new Integer(0), false);
			} else if (fieldInfo[i].discriminator() == FieldType.FieldStr) {
				fieldData[i] = new EditableTableItem(fieldInfo[i].strInfo().name, 2, new Integer(0), false);
			} else if (fieldInfo[i].discriminator() == FieldType.FieldEnum) {
				String[] enumValues = fieldInfo[i].enumInfo().valNameList;
				// Sorts the value names in place, so enumIndex always refers to the alphabetical
				// order shown in the combo and in the label.
				Arrays.sort(enumValues);
				fieldData[i] = new EditableTableItem(fieldInfo[i].enumInfo().name, 3, new Integer(0), enumValues,
						new Integer(0));
			} else if (fieldInfo[i].discriminator() == FieldType.FieldBitMaskEnum) {
				String[] enumValues = fieldInfo[i].bitMaskEnumInfo().valNameList;
				Arrays.sort(enumValues);
				fieldData[i] = new EditableTableItem(fieldInfo[i].bitMaskEnumInfo().name, 4, new Integer(0), enumValues,
						new Integer(0));
			}
		}

		// Setting the input passes fieldData to the content provider and fills the table.
		subexprTableViewer.setInput(fieldData);

		TableColumn[] columns = table.getColumns();
		for (int i = 0; i < columns.length; i++) {
			// Lets the user drag columns into a different order; editing still looks columns up by
			// their property name.
			columns[i].setMoveable(true);
		}

		insertButton = new Button(subexprComposite, SWT.PUSH | SWT.CENTER);
		GridData insertButtonLData = new GridData();
		insertButtonLData.horizontalAlignment = GridData.END;
		insertButtonLData.grabExcessHorizontalSpace = true;
		insertButtonLData.widthHint = 80;
		insertButton.setLayoutData(insertButtonLData);
		insertButton.setText("Insert");
		// Starts disabled until the selection listener sees exactly one selected row.
		insertButton.setEnabled(false);
		insertButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				IStructuredSelection selection = (IStructuredSelection) subexprTableViewer.getSelection();

				if (selection.size() == 1) {
					EditableTableItem selField = (EditableTableItem) selection.getFirstElement();

					Table table = subexprTableViewer.getTable();
					int selIndex = table.getSelectionIndex();
					// The table has no sorter, so the selection index still matches the fieldInfo
					// entry that built the row.
					FieldInfo fieldDet = fieldInfo[selIndex];

					FieldType fieldType = fieldDet.discriminator();
					// The branches below go by the field type's numeric value from fieldInfo, not
					// by the row's own type code.
					int fieldValue = fieldType.value();

					// field: op: value
					String subExpr = "";

					subExpr += selField.name;
					subExpr += " ";

					// field type values: 0 - int, 1 - float, 2 - string, 3 - enum, 4 - bit-mask enum
					if (fieldValue == 3) {
						// For example, an enum row "state" with opIndex 1 and selected value
						// "IDLE" yields "state != IDLE".
						String op = TraceFindDialog.enumOps[selField.opIndex.intValue()];
						subExpr += op;
						subExpr += " ";
						subExpr += selField.enumValues[selField.enumIndex.intValue()];
					} else if (fieldValue == 0) {
						// For example, an int row "count" with opIndex 2 and value "5" yields
						// "count > 5".
						String op = TraceFindDialog.intOps[selField.opIndex.intValue()];
						subExpr += op;
						subExpr += " ";
						subExpr += selField.intValue;
					} else if (fieldValue == 1) {
						String op = TraceFindDialog.floatOps[selField.opIndex.intValue()];
						subExpr += op;
						subExpr += " ";
						subExpr += selField.floatValue;
					} else if (fieldValue == 2) {
						// All three string operators are written with LIKE: LIKE passes the value
						// through in quotes, and the other two wrap it in % signs.
						int index = selField.opIndex.intValue();
						if (index == 0) {
							String op = TraceFindDialog.strOps[0];
							subExpr += op;
							subExpr += " ";
							subExpr += "\"" + selField.strValue + "\"";
						} else if (index == 1) {
							String op = TraceFindDialog.strOps[0];
							subExpr += op;
							subExpr += " ";
							// For example, CONTAINS with value abc yields: name LIKE "%abc%".
							subExpr += "\"%" + selField.strValue + "%\"";
						} else if (index == 2) {
							String op = TraceFindDialog.strOps[0];
							// The op string already begins with a space, so after the space added
							// earlier the result reads: name  NOT LIKE "%abc%", with two spaces.
							op = " NOT " + op;
							subExpr += op;
							subExpr += " ";
							subExpr += "\"%" + selField.strValue + "%\"";
						}
					} else if (fieldValue == 4) {
						// Bit-mask rows are written as a bitwise AND with the chosen flag name,
						// since INCLUDES and DOESN'T INCLUDE test membership.
						int index = selField.opIndex.intValue();
						if (index == 0) {
							subExpr += "& ";
							subExpr += selField.enumValues[selField.enumIndex.intValue()];
						} else { // doesn't include
							// For example, DOESN'T INCLUDE on field flags with value READ yields
							// "NOT (flags & READ)".
							subExpr = "NOT (" + subExpr;
							subExpr += "& ";
							subExpr += selField.enumValues[selField.enumIndex.intValue()];
							subExpr += ")";
						}
					}

					// now, add the new sub-expression
					exprText.insert(subExpr);
					exprText.setFocus();
				}
			}
		});

		exprComposite = new Composite(this.exprSash, SWT.NONE);
		GridLayout exprCompositeLayout = new GridLayout();
		exprCompositeLayout.makeColumnsEqualWidth = true;
		GridData exprCompositeLData = new GridData();
		// Height hint for the expression pane; the sash weights set below decide the split that is
		// actually shown.
		exprCompositeLData.heightHint = 50;
		exprComposite.setLayoutData(exprCompositeLData);
		exprComposite.setLayout(exprCompositeLayout);

		{
			exprLabel = new Label(exprComposite, SWT.NONE);
			exprLabel.setText("Define Search Expression");
			exprLabel.setFont(boldFont);
		}
		{
			exprText = new Text(exprComposite, SWT.WRAP | SWT.BORDER);
			GridData exprTextLData = new GridData();
			exprTextLData.verticalAlignment = GridData.FILL;
			exprTextLData.horizontalAlignment = GridData.FILL;
			exprTextLData.grabExcessHorizontalSpace = true;
			exprTextLData.grabExcessVerticalSpace = true;
			exprText.setLayoutData(exprTextLData);

			// the stored find expression ends with the wrap flag character
			String findText = parentViewer.getFindExpr();

			// The stored expression's last character is the wrap flag, so it is removed here: "x =
			// 51" becomes "x = 5", while a one-character string leaves the box empty.
			if (findText.length() >= 2) {
				exprText.setText(findText.substring(0, findText.length() - 1));
			} else {
				exprText.setText("");
			}
			exprText.setToolTipText("Insert expressions from above table. Compound them using AND, OR, ( and )");
		}

		// Gives the field table two thirds of the sash height and the expression box one third.
		exprSash.setWeights(new int[] {2, 1});

		{
			Label seperatorLabel = new Label(dialogShell, SWT.SEPARATOR | SWT.HORIZONTAL);
			GridData gData2 = new GridData();
			gData2.horizontalAlignment = GridData.FILL;
			gData2.grabExcessHorizontalSpace = true;
			seperatorLabel.setLayoutData(gData2);
		}
		{
			buttonComposite = new Composite(dialogShell, SWT.NONE);
			GridLayout buttonCompositeLayout = new GridLayout();
			buttonCompositeLayout.numColumns = 4;
			GridData buttonCompositeLData = new GridData();
			buttonCompositeLayout.makeColumnsEqualWidth = false;
			buttonCompositeLData.verticalAlignment = GridData.FILL;
			buttonCompositeLData.grabExcessHorizontalSpace = true;
			buttonCompositeLData.horizontalAlignment = GridData.FILL;
			buttonComposite.setLayoutData(buttonCompositeLData);
			buttonComposite.setLayout(buttonCompositeLayout);
		}
		{
			wrapButton = new Button(buttonComposite, SWT.CHECK | SWT.LEFT);
			GridData wrapButtonLData = new GridData();
			wrapButtonLData.grabExcessVerticalSpace = true;
			wrapButtonLData.grabExcessHorizontalSpace = true;
			wrapButtonLData.horizontalAlignment = GridData.BEGINNING;
			wrapButtonLData.widthHint = 80;
			wrapButton.setLayoutData(wrapButtonLData);
			wrapButton.setText("Wrap Search");

			String findFlags = parentViewer.getFindExpr();
			// The checkbox is ticked only when the stored expression's last character is '1'.
			wrapButton.setSelection((findFlags.charAt(findFlags.length() - 1) == '1'));
		}
		{
			findButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
			GridData findButtonLData = new GridData();
			findButtonLData.grabExcessVerticalSpace = true;
			findButtonLData.grabExcessHorizontalSpace = true;
			findButtonLData.horizontalAlignment = GridData.END;
			findButtonLData.widthHint = 80;
			findButton.setLayoutData(findButtonLData);
			findButton.setText("FIND (F3)");
			// Reflects the constructor's canFind; enableFind(boolean) can change it later while
			// the dialog is open.
			findButton.setEnabled(enableFind);
			findButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent ev) {
					// Sends the raw expression text and the wrap choice to the viewer, gives the
					// viewer focus back, then closes the dialog.
					parentViewer.performFind(exprText.getText(), wrapButton.getSelection());
					parentViewer.setFocus();
					dialogShell.close();
				}
			});
		}
		{
			closeButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
			GridData closeButtonLData = new GridData();
			closeButtonLData.widthHint = 80;
			closeButtonLData.horizontalAlignment = GridData.END;
			closeButton.setLayoutData(closeButtonLData);

			closeButton.setText("Cancel");
			closeButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent ev) {
					dialogShell.close();
				}
			});
		}

		// Makes Enter in the dialog trigger Find.
		dialogShell.setDefaultButton(findButton);
		exprText.setFocus();
		exprText.selectAll();

		setHelpContextIds();
	}

	/**
	 * Creates the shell, builds its content, then blocks in the event loop until the shell is
	 * disposed; when the shell is disposed, its listener calls dispose(), which releases the
	 * button references.
	 */
	public void open() {
		try {
			Shell parent = getParent();
			this.dialogShell = new Shell(parent, getStyle());
			this.dialogShell.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent ev) {
					dispose();
				}
			});
			this.dialogShell.setText(getText());
			createContentPane();
			this.dialogShell.pack();
			// pack() is called first, then the size is fixed at 400 by 450 pixels.
			this.dialogShell.setSize(400, 450);
			this.dialogShell.open();
			Display display = this.dialogShell.getDisplay();
			// Local event loop: it dispatches pending events and sleeps when the queue is empty,
			// and it returns only after Find or Cancel closes the shell or the user closes the
			// window.
			while (!this.dialogShell.isDisposed()) {
				if (!display.readAndDispatch()) {
					display.sleep();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			PluginLog.outputError(e.getMessage());
		}
	}

	/**
	 * The null check makes this a no-op before open() builds the button and after dispose() has
	 * released it.
	 */
	public void enableFind(boolean onoff) {
		if (findButton != null) {
			findButton.setEnabled(onoff);
		}
	}

	/**
	 * Same guard as enableFind: the call does nothing while the button reference is null.
	 */
	public void enableFindAgain(boolean onoff) {
		if (findAgainButton != null) {
			findAgainButton.setEnabled(onoff);
		}
	}
}
