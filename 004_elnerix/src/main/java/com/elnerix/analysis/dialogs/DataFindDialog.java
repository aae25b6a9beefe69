/*
 * Shows an SWT dialog where the user builds a text search expression from per-field rows and
 * passes it to the parent table viewer's find. The constructor stores the viewer, the field
 * descriptions and the initial enable flags. open() creates the shell, has createContentPane build
 * every widget and one table row per FieldInfo, then runs the event loop until the shell is
 * disposed. The Insert button turns the selected row into a sub-expression and inserts it into the
 * expression text. Find sends that text to performFind, and Find Again sends a direction of 1 or
 * -1 to performFindAgain. Disposing the shell nulls the find buttons, so enableFind and
 * enableFindAgain then do nothing.
 */
package com.elnerix.analysis.dialogs;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.editors.IAnalysisTableViewer;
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
 * The Expression Find Filter dialog class.
 */
public class DataFindDialog extends Dialog implements IFindFilterDialog
{

	/** The dialog shell. */
	public Shell dialogShell;

	/** The viewer associated with the filter dialog. */
	private IAnalysisTableViewer parentViewer;

	// Composite stuff for the Expression Pane.
	private SashForm exprSash;
	/**
	 * Holds the label and free-text field for the full expression, in the lower pane of exprSash.
	 */
	private Composite exprComposite;
	private Label exprLabel;
	private Text exprText;

	// Composite stuff for the Sub-Expression Pane in the Editor.
	private Composite subexprComposite;
	/**
	 * The label, the table of per-field rows and the Insert button share subexprComposite, which
	 * is the upper pane of exprSash.
	 */
	private Label subexprLabel;
	private Button insertButton;
	private TableViewer subexprTableViewer;

	// Composite stuff for the Button Pane in the Editor.
	private Composite buttonComposite;
	/**
	 * The direction radios, the Use Cached checkbox and the Find, Find Again and Close buttons are
	 * laid out in the four-column buttonComposite.
	 */
	private Label directionLabel;
	private Button forwardRadioButton;
	private Button backwardRadioButton;
	private Button closeButton;
	private Button findButton;
	private Button useCachedCheckbox;
	/**
	 * Initial enabled state for the Find button, applied when the button is built; after that,
	 * enableFind(boolean) changes the button directly.
	 */
	private boolean enableFind = true;
	private Button findAgainButton;
	private boolean enableFindAgain = true;
	/**
	 * One entry per searchable field. Row i of the sub-expression table is built from
	 * fieldInfo[i], and the Insert handler relies on that index match.
	 */
	private FieldInfo[] fieldInfo;
	

	/**
	 * Class to wrap the different types in the sub-expression table.
	 */
	public class EditableTableItem
	{
		public String	name;
		public int		type;

		public Integer	opIndex;
		public Integer	enumIndex;    // The index into the enumValues array.
		public String[]	enumValues	= { "Hello", "World" };
		public String	intValue;
		public String	strValue;
		public String	floatValue;

		/**
		 * Constructor for int, float and string rows. All three value strings get defaults, and
		 * enumIndex stays null, so the enum columns must never be read for these types.
		 */
		public EditableTableItem(String name, int type, Integer opSelIndex,
		        boolean isHex)
		{
			this.name = name;
			this.opIndex = opSelIndex;
			this.type = type;
			this.enumIndex = null;
			if (isHex)
			{
				// A hex int field starts at "0x00000000" rather than "0", so its value is shown in
				// hex from the start.
				this.intValue = "0x00000000";
			} else
			{
				this.intValue = "0";
			}
			this.floatValue = "0.0";
			this.strValue = "";
		}

		/**
		 * Constructor for enum and bitmask rows. The three value strings are null, and the value
		 * column is read through enumIndex into enumValues instead.
		 */
		public EditableTableItem(String name, int type, Integer opSelIndex,
		        String[] enumValues, Integer enumSelIndex)
		{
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
	 * Operator labels for each type code. The table stores only an index into these arrays, and
	 * the same arrays feed the operator combo editors, so their order defines what each stored
	 * index means.
	 */
	public static String[]	enumOps		= { "=", "!=" };

	public static String[]	intOps		= { "=", "!=", ">", ">=", "<", "<=" };

	public static String[]	floatOps	= { "=", "!=", ">", ">=", "<", "<=" };

	public static String[]	strOps		=
	                                    { "LIKE", "CONTAINS", "DOESN'T CONTAIN" };

	public static String[]	bitOps		=
	                                    {
	        "INCLUDES", "DOESN'T INCLUDE" };

	/**
	 * The owning shell comes from the parent viewer's control. The style is kept by the Dialog
	 * base class and read back by open() through getStyle().
	 */
	public DataFindDialog(IAnalysisTableViewer parentViewer_, String title,
	        boolean canFind, boolean canFindAgain, FieldInfo[] fieldInfo_)
	{
		super(parentViewer_.getParent().getShell(), SWT.DIALOG_TRIM
		        | SWT.RESIZE);
		this.setText(title);
		this.parentViewer = parentViewer_;
		this.fieldInfo = fieldInfo_;

		this.enableFind = canFind;
		this.enableFindAgain = canFindAgain;

	} // end DataFindDialog( IAnalysisTableViewer, String, boolean, boolean, FieldInfo[] )

	/**
	 * Sets up help context IDs for the widgets in this dialog.
	 */
	private void setHelpContextIds()
	{
		// Binds the workbench help context for this dialog's shell. It runs at the end of
		// createContentPane because dialogShell must already exist.
		IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
		String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID(
		        "dialogs.tracefilter");
		whs.setHelp(this.dialogShell, contextID);

	} // end setHelpContextIds()

	/**
	 * Clean up when this dialog is disposed.
	 */
	public void dispose()
	{
		// dereference the find buttons
		findButton = null;
		findAgainButton = null;
		return;
	}

	/**
	 * Forcibly close the dialog shell.
	 */
	public void forceClose()
	{
		// Closing the shell disposes it, which fires the dispose listener and ends the event loop
		// in open().
		this.dialogShell.close();
	}

	/**
	 * Lay out the dialog's components.
	 */
	private void createContentPane()
	{
		// Builds the whole widget tree into dialogShell: the sash with the table and the
		// expression text, a separator, then the button pane. It ends by setting the default
		// button and help context.
		GridLayout gridLayout;

		gridLayout = new GridLayout();
		gridLayout.verticalSpacing = 0;
		dialogShell.setLayout(gridLayout);
		dialogShell.setImage(ResourceManager.getImage(AnalysisPlugin
		        .getUIResourceBundle().getPath("common.find.enabled.iconfile")));

		// Style for the labels above the tables
		Font boldFont = JFaceResources.getFontRegistry().getBold(
		        "org.eclipse.jface.defaultfont");

		// Construct the composite for the expression pane.
		exprSash = new SashForm(dialogShell, SWT.VERTICAL | SWT.BORDER);
		GridLayout exprSashLayout = new GridLayout();
		exprSashLayout.makeColumnsEqualWidth = true;
		exprSash.setLayout(exprSashLayout);
		GridData exprSashLData = new GridData();
		exprSashLData.grabExcessHorizontalSpace = true;
		exprSashLData.verticalAlignment = GridData.FILL;
		exprSashLData.horizontalAlignment = GridData.FILL;
		exprSashLData.grabExcessVerticalSpace = true;
		exprSash.setLayoutData(exprSashLData);

		// Now do the sub-expression pane.
		subexprComposite = new Composite(exprSash, SWT.NONE);
		GridLayout subexprCompositeLayout = new GridLayout();
		subexprCompositeLayout.makeColumnsEqualWidth = true;
		GridData subexprCompositeLData = new GridData();
		subexprCompositeLData.grabExcessHorizontalSpace = true;
		subexprCompositeLData.grabExcessVerticalSpace = true;
		subexprCompositeLData.horizontalAlignment = GridData.FILL;
		subexprCompositeLData.verticalAlignment = GridData.FILL;
		subexprComposite.setLayoutData(subexprCompositeLData);
		subexprComposite.setLayout(subexprCompositeLayout);

		subexprLabel = new Label(subexprComposite, SWT.NONE);
		subexprLabel.setText("Generate Expression");
		subexprLabel.setFont(boldFont);

		// SWT.SINGLE allows at most one selected row, which both the Insert enabling and the
		// Insert handler assume.
		subexprTableViewer = new TableViewer(subexprComposite, SWT.SINGLE
		        | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION
		        | SWT.BORDER);
		GridData subexprTableViewerLData = new GridData();
		subexprTableViewerLData.verticalAlignment = GridData.FILL;
		subexprTableViewerLData.horizontalAlignment = GridData.FILL;
		subexprTableViewerLData.grabExcessHorizontalSpace = true;
		subexprTableViewerLData.grabExcessVerticalSpace = true;
		subexprTableViewer.getControl().setLayoutData(subexprTableViewerLData);

		TableColumn tableColumn;
		final Table table = subexprTableViewer.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		// These names are also the column properties, and the cell modifier uses them as keys. Any
		// property other than "FieldName" or "Operator" is treated as the value column.
		String[] columnNames = new String[] { "FieldName", "Operator", "Value" };
		// Set up the column widths.
		int[] columnWidths = { 100, 60, 180 };
		// Set up the column alignments.
		int[] columnAlignments = { SWT.LEFT, SWT.LEFT, SWT.LEFT };

		for (int i = 0; i < columnNames.length; i++)
		{
			tableColumn = new TableColumn(table, columnAlignments[i]);
			tableColumn.setText(columnNames[i]);
			tableColumn.setWidth(columnWidths[i]);
		}

		subexprTableViewer.setColumnProperties(columnNames);

		// Add labels...
		subexprTableViewer.setLabelProvider(new ITableLabelProvider()
		{

			public Image getColumnImage(Object element, int columnIndex)
			{
				return null;
			}

			// Column 0 shows the name. Column 1 maps opIndex through the operator array for the
			// row's type; for example, an int row with opIndex 2 shows ">". Column 2 shows the
			// type's value string, or enumValues[enumIndex] for enum and bitmask rows.
			public String getColumnText(Object element, int columnIndex)
			{
				EditableTableItem data = (EditableTableItem) element;
				switch (columnIndex)
				{
					case 0:
						return data.name;
					case 1:
						Number index = (Number) data.opIndex;
						if (data.type == 0)
						{ // int
							return intOps[index.intValue()];
						} else if (data.type == 1)
						{ // float
							return floatOps[index.intValue()];
						} else if (data.type == 2)
						{ // string
							return strOps[index.intValue()];
						} else if (data.type == 3)
						{ // enum
							return enumOps[index.intValue()];
						} else if (data.type == 4)
						{ // bitmask
							return bitOps[index.intValue()];
						}
					case 2:
						if (data.type == 0)
						{ // int
							return data.intValue;
						} else if (data.type == 1)
						{ // float
							return data.floatValue;
						} else if (data.type == 2)
						{ // string
							return data.strValue;
						} else
						{
							Number ix = (Number) data.enumIndex;
							return data.enumValues[ix.intValue()];
						}
				}
				return "Invalid column: " + columnIndex;
			}

			public void addListener(ILabelProviderListener listener)
			{

			}

			public void dispose()
			{

			}

			public boolean isLabelProperty(Object element, String property)
			{
				return false;
			}

			public void removeListener(ILabelProviderListener lpl)
			{

			}

		});

		// Add a content provider for the table.
		subexprTableViewer.setContentProvider(new IStructuredContentProvider()
		{

			// The viewer input must be an Object[]; here it is the fieldData array of
			// EditableTableItem built below.
			public Object[] getElements(Object inputElement)
			{
				return (Object[]) inputElement;
			}

			public void dispose()
			{

			}

			public void inputChanged(Viewer viewer, Object oldInput,
			        Object newInput)
			{

			}

		});

		subexprTableViewer.setCellModifier(new ICellModifier()
		{

			// JFace asks canModify before opening an editor. The cell editors for the whole table
			// are replaced here to fit this row's type, so the operator combo lists the right
			// operators and enum or bitmask rows get a value combo over their own enumValues. Only
			// the FieldName column is refused.
			public boolean canModify(Object element, String property)
			{
				EditableTableItem data = (EditableTableItem) element;
				if (data.type == 0)
				{
					subexprTableViewer.setCellEditors(new CellEditor[] {
					        new TextCellEditor(table),
					        new ComboBoxCellEditor(table, intOps,
					                SWT.DROP_DOWN | SWT.READ_ONLY),
					        new TextCellEditor(table) });
				} else if (data.type == 1)
				{
					subexprTableViewer.setCellEditors(new CellEditor[] {
					        new TextCellEditor(table),
					        new ComboBoxCellEditor(table, floatOps,
					                SWT.DROP_DOWN | SWT.READ_ONLY),
					        new TextCellEditor(table) });
				} else if (data.type == 2)
				{
					subexprTableViewer.setCellEditors(new CellEditor[] {
					        new TextCellEditor(table),
					        new ComboBoxCellEditor(table, strOps,
					                SWT.DROP_DOWN | SWT.READ_ONLY),
					        new TextCellEditor(table) });
				} else if (data.type == 3)
				{
					subexprTableViewer.setCellEditors(new CellEditor[] {
					        new TextCellEditor(table),
					        new ComboBoxCellEditor(table, enumOps,
					                SWT.DROP_DOWN | SWT.READ_ONLY),
					        new ComboBoxCellEditor(table, data.enumValues,
					                SWT.DROP_DOWN | SWT.READ_ONLY) });
				} else if (data.type == 4)
				{
					subexprTableViewer.setCellEditors(new CellEditor[] {
					        new TextCellEditor(table),
					        new ComboBoxCellEditor(table, bitOps,
					                SWT.DROP_DOWN | SWT.READ_ONLY),
					        new ComboBoxCellEditor(table, data.enumValues,
					                SWT.DROP_DOWN | SWT.READ_ONLY) });
				}
				if ("FieldName".equals(property))
				{
					return false;
				}
				return true;
			}

			// Combo editors work with Integer indices and text editors with Strings. So this
			// returns opIndex for the operator column, enumIndex for enum and bitmask values, and
			// the type's value string otherwise.
			public Object getValue(Object element, String property)
			{
				EditableTableItem data = (EditableTableItem) element;
				if ("FieldName".equals(property))
				{
					return data.name;
				} else if ("Operator".equals(property))
				{
					return data.opIndex; // number
				}

				if (data.type == 0)
				{ // int
					return data.intValue;
				} else if (data.type == 1)
				{ // float
					return data.floatValue;
				} else if (data.type == 2)
				{ // string
					return data.strValue;
				} else
				{
					return data.enumIndex;
				}
			}

			public void modify(Object element, String property, Object value)
			{
				// JFace passes the TableItem here, not the model, so the row object is fetched
				// with getData().
				TableItem tableItem = (TableItem) element;
				EditableTableItem data = (EditableTableItem) tableItem.getData();
				if ("FieldName".equals(property))
				{
					data.name = value.toString();
				} else if ("Operator".equals(property))
				{
					// The casts mirror getValue: the operator combo and the enum or bitmask value
					// combo return Integer indices, and text editors return Strings.
					data.opIndex = (Integer) value; // Integer
				} else
				{
					if (data.type == 0)
					{
						data.intValue = (String) value; // string
					} else if (data.type == 1)
					{
						data.floatValue = (String) value; // string
					} else if (data.type == 2)
					{
						data.strValue = (String) value; // string
					} else
					{
						data.enumIndex = (Integer) value; // Integer
					}
				}
				// Redraws only this row so the new operator or value text shows straight away.
				subexprTableViewer.refresh(data);
			}

		});
		// Installs int-style editors up front so the viewer has editors before the first canModify
		// call swaps them for the row's type.
		subexprTableViewer.setCellEditors(new CellEditor[] {
		        new TextCellEditor(table),
		        new ComboBoxCellEditor(table, intOps,
		                SWT.DROP_DOWN | SWT.READ_ONLY),
		        new TextCellEditor(table) });

		// Add a listener for selection changes.
		subexprTableViewer
		        .addSelectionChangedListener(new ISelectionChangedListener()
		        {
			        public void selectionChanged(SelectionChangedEvent event)
			        {
				        IStructuredSelection selection = (IStructuredSelection) event
				                .getSelection();
				        // Insert is enabled only when exactly one row is selected. An empty or
				        // cleared selection disables it.
				        if (selection == null || selection.size() == 0)
				        {
					        insertButton.setEnabled(false);
				        } else if (selection.size() == 1)
				        {
					        insertButton.setEnabled(true);
				        } else
				        {
					        insertButton.setEnabled(false);
				        }
			        }
		        });

		// Fill in one row per field from the fieldInfo.
		Object[] fieldData = new Object[fieldInfo.length];
		for (int i = 0; i < fieldInfo.length; i++)
		{
			if (fieldInfo[i].discriminator() == FieldType.FieldInt)
			{
				boolean isHex = fieldInfo[i].intInfo().isHex;
				// Every row starts with operator index 0, so int and float rows start as "=" and
				// string rows as "LIKE".
				fieldData[i] = new EditableTableItem(fieldInfo[i].intInfo().name,
				        0, 0, isHex);
			} else if (fieldInfo[i].discriminator() == FieldType.FieldFloat)
			{
				fieldData[i] = new EditableTableItem(
				        fieldInfo[i].floatInfo().name, 1, 0, false);
			} else if (fieldInfo[i].discriminator() == FieldType.FieldStr)
			{
				fieldData[i] = new EditableTableItem(fieldInfo[i].strInfo().name, 2, 0, false);
			} else if (fieldInfo[i].discriminator() == FieldType.FieldEnum)
			{
				// Enum names are sorted alphabetically before use, so enumIndex refers to the
				// sorted order. For example, names {"RED","BLUE"} become {"BLUE","RED"}, and the
				// initial value, index 0, is "BLUE".
				String[] enumValues = fieldInfo[i].enumInfo().valNameList;
				Arrays.sort(enumValues);
				fieldData[i] = new EditableTableItem(
				        fieldInfo[i].enumInfo().name, 3, 0, enumValues, 0);
			} else if (fieldInfo[i].discriminator() == FieldType.FieldBitMaskEnum)
			{
				String[] enumValues = fieldInfo[i].bitMaskEnumInfo().valNameList;
				Arrays.sort(enumValues);
				fieldData[i] = new EditableTableItem(
				        fieldInfo[i].bitMaskEnumInfo().name, 4, 0, enumValues, 0);
			}
		}
		subexprTableViewer.setInput(fieldData);
		// Force the columns to be movable.
		TableColumn[] columns = subexprTableViewer.getTable().getColumns();
		for (int i = 0; i < columns.length; i++)
		{
			TableColumn column = columns[i];
			column.setMoveable(true);
		}

		// Button that inserts the selected sub-expression into the expression.
		insertButton = new Button(subexprComposite, SWT.PUSH | SWT.CENTER);
		GridData insertButtonLData = new GridData();
		insertButtonLData.horizontalAlignment = GridData.END;
		insertButtonLData.grabExcessHorizontalSpace = true;
		insertButtonLData.widthHint = 80;
		insertButton.setLayoutData(insertButtonLData);
		insertButton.setText("Insert");
		insertButton.setEnabled(false);
		insertButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent event)
			{
				IStructuredSelection selection = (IStructuredSelection) subexprTableViewer
				        .getSelection();
				// Builds "name operator value" from the selected row, using the FieldType
				// discriminator of fieldInfo at the selection index to choose the format.
				if (selection.size() == 1)
				{
					EditableTableItem selField = (EditableTableItem) selection
					        .getFirstElement();
					Table table = subexprTableViewer.getTable();
					int selIndex = table.getSelectionIndex();
					FieldInfo fieldDet = fieldInfo[selIndex];
					FieldType fieldType = fieldDet.discriminator();
					int fieldValue = fieldType.value();
					String subExpr = "";
					subExpr += selField.name;
					subExpr += " ";
					// Enum, int and float all follow the same pattern. For example, an int field
					// "count" with opIndex 2 and value "5" gives "count > 5".
					if (fieldValue == 3)
					{
						String op = enumOps[selField.opIndex.intValue()];
						subExpr += op;
						subExpr += " ";
						subExpr += selField.enumValues[selField.enumIndex
						        .intValue()];
					} else if (fieldValue == 0)
					{
						String op = intOps[selField.opIndex.intValue()];
						subExpr += op;
						subExpr += " ";
						subExpr += selField.intValue;
					} else if (fieldValue == 1)
					{
						String op = floatOps[selField.opIndex.intValue()];
						subExpr += op;
						subExpr += " ";
						subExpr += selField.floatValue;
					} else if (fieldValue == 2)
					{
						// All three string operators are written with LIKE, and only the pattern
						// and prefix differ. For a field "name" with text "abc": LIKE gives name
						// LIKE "abc", CONTAINS gives name LIKE "%abc%", and DOESN'T CONTAIN gives
						// name  NOT LIKE "%abc%" with two spaces before NOT.
						int index = selField.opIndex.intValue();
						if (index == 0)
						{ // LIKE
							String op = strOps[0];
							subExpr += op;
							subExpr += " ";
							subExpr += "\"" + selField.strValue + "\"";
						} else if (index == 1)
						{ // CONTAINS
							String op = strOps[0];
							subExpr += op;
							subExpr += " ";
							subExpr += "\"%" + selField.strValue + "%\"";
						} else if (index == 2)
						{ // DOESN'T CONTAIN
							String op = " NOT ";
							op += strOps[0];
							subExpr += op;
							subExpr += " ";
							subExpr += "\"%" + selField.strValue + "%\"";
						}
					} else if (fieldValue == 4)
					{ // BitMask
						// Bitmask tests use "&". For a field "flags" with value "A", INCLUDES
						// gives "flags & A", and any other operator index wraps it as "NOT (flags
						// & A)".
						int index = selField.opIndex.intValue();
						if (index == 0)
						{ // INCLUDES
							subExpr += "& ";
							subExpr +=
							        selField.enumValues[selField.enumIndex
							                .intValue()];
						} else
						{ // NOT INCLUDES
							subExpr = "NOT (" + subExpr;
							subExpr += "& ";
							subExpr +=
							        selField.enumValues[selField.enumIndex
							                .intValue()];
							subExpr += ")";
						}
					}
					// Text.insert puts the sub-expression at the caret, replacing any selected
					// text. Nothing joins it to earlier text, so the user types any connecting
					// operators.
					exprText.insert(subExpr);
					exprText.setFocus();
				}
			}
		});

		// Now do the whole expression editing pane.
		exprComposite = new Composite(exprSash, SWT.NONE);
		GridLayout exprCompositeLayout = new GridLayout();
		exprCompositeLayout.makeColumnsEqualWidth = true;
		GridData exprCompositeLData = new GridData();
		// heightHint 50 is only a hint, because the sash weights set below decide the pane
		// heights.
		exprCompositeLData.heightHint = 50;
		exprComposite.setLayoutData(exprCompositeLData);
		exprComposite.setLayout(exprCompositeLayout);

		exprLabel = new Label(exprComposite, SWT.NONE);
		exprLabel.setText("Define Search Expression");
		exprLabel.setFont(boldFont);

		exprText = new Text(exprComposite, SWT.WRAP | SWT.BORDER);
		GridData exprTextLData = new GridData();
		exprTextLData.verticalAlignment = GridData.FILL;
		exprTextLData.horizontalAlignment = GridData.FILL;
		exprTextLData.grabExcessHorizontalSpace = true;
		exprTextLData.grabExcessVerticalSpace = true;
		exprText.setLayoutData(exprTextLData);
		// Show the current expression.
		exprText.setText(parentViewer.getFindExpr());

		// Now set the weights of the two panes: 2 parts sub-expression, 1 part
		// expression.
		exprSash.setWeights(new int[] { 2, 1 });

		// Add a separator label here.
		Label separatorLabel = new Label(dialogShell, SWT.SEPARATOR
		        | SWT.HORIZONTAL);
		GridData separatorLabelLData = new GridData();
		separatorLabelLData.horizontalAlignment = GridData.FILL;
		separatorLabelLData.grabExcessHorizontalSpace = true;
		separatorLabel.setLayoutData(separatorLabelLData);

		// build the button pane
		this.buttonComposite = new Composite(dialogShell, SWT.NONE);
		// Four columns give three rows. Row 1 holds the Direction label and Use Cached, which
		// spans 3 columns. Row 2 holds Forward, Backward, Find and Find Again. Row 3 holds Close,
		// which spans all 4.
		GridLayout buttonCompositeLayout = new GridLayout();
		buttonCompositeLayout.numColumns = 4;
		GridData buttonCompositeLData = new GridData();
		buttonCompositeLData.verticalAlignment = GridData.FILL;
		buttonCompositeLData.grabExcessHorizontalSpace = true;
		buttonCompositeLData.horizontalAlignment = GridData.FILL;
		buttonComposite.setLayoutData(buttonCompositeLData);
		buttonComposite.setLayout(buttonCompositeLayout);
		// build and insert the direction label
		this.directionLabel = new Label(this.buttonComposite, SWT.NONE);
		this.directionLabel.setText("Direction");
		this.directionLabel.setFont(boldFont);
		// build and insert UseCached checkbox
		useCachedCheckbox = new Button(buttonComposite, SWT.CHECK | SWT.CENTER);
		GridData useCachedCheckboxLData = new GridData();
		useCachedCheckboxLData.widthHint = 80;
		useCachedCheckboxLData.horizontalSpan = 3;
		useCachedCheckboxLData.horizontalAlignment = GridData.END;
		useCachedCheckbox.setLayoutData(useCachedCheckboxLData);
		useCachedCheckbox.setText("Use Cached");
		// Checked by default, so Find passes useCached = true unless the user clears it.
		useCachedCheckbox.setSelection(true);
		// build and insert the forward radio button
		this.forwardRadioButton = new Button(this.buttonComposite,
		        SWT.RADIO | SWT.LEFT);
		this.forwardRadioButton.setText("Forward");
		this.forwardRadioButton.setSelection(true);
		// Each radio handler clears the other radio when it becomes selected, so Forward and
		// Backward stay mutually exclusive. Forward starts selected.
		this.forwardRadioButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent ev)
			{
				// if the forward button is pressed then remove the selection
				// from the backward button
				if (forwardRadioButton.getSelection())
				{
					backwardRadioButton.setSelection(false);
				}
			} // end widgetSelected()

		});
		// build and insert the backward radio button
		this.backwardRadioButton = new Button(this.buttonComposite,
		        SWT.RADIO | SWT.LEFT);
		this.backwardRadioButton.setText("Backward");
		this.backwardRadioButton.setSelection(false);
		this.backwardRadioButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent ev)
			{
				// if the backward button is pressed then remove the selection
				// from the forward button
				if (backwardRadioButton.getSelection())
				{
					forwardRadioButton.setSelection(false);
				}
			} // end widgetSelected()

		});
		// build and insert the find button
		this.findButton = new Button(this.buttonComposite, SWT.PUSH | SWT.CENTER);
		GridData findButtonLData = new GridData();
		findButtonLData.grabExcessVerticalSpace = true;
		findButtonLData.grabExcessHorizontalSpace = true;
		findButtonLData.horizontalAlignment = GridData.END;
		findButtonLData.widthHint = 80;
		this.findButton.setLayoutData(findButtonLData);
		this.findButton.setText("Find");
		this.findButton.setEnabled(this.enableFind);
		this.findButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent ev)
			{
				// Find sends the raw expression text and the cached flag to the viewer, then moves
				// focus back to the viewer so the found row is visible in the active control.
				boolean useCached = useCachedCheckbox.getSelection();
				// run the search in the parent viewer
				parentViewer.performFind(exprText.getText(), useCached);
				parentViewer.setFocus();
			} // end widgetSelected()

		});
		// build and insert the find again button
		this.findAgainButton = new Button(this.buttonComposite, SWT.PUSH | SWT.CENTER);
		GridData findAgainButtonLData = new GridData();
		findAgainButtonLData.widthHint = 80;
		findAgainButtonLData.horizontalAlignment = GridData.END;
		this.findAgainButton.setLayoutData(findAgainButtonLData);
		this.findAgainButton.setText("Find Again");
		this.findAgainButton.setEnabled(this.enableFindAgain);
		this.findAgainButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent ev)
			{
				// Find Again sends only a direction, 1 when Forward is selected and -1 otherwise,
				// and the viewer repeats its last search.
				int dir;
				// determine the direction we are searching in
				if (forwardRadioButton.getSelection())
				{
					// we are going forwards
					dir = 1;
				} else
				{
					// we are going backwards
					dir = -1;
				}
				// repeat the search in the parent viewer
				parentViewer.performFindAgain(dir);
				parentViewer.setFocus();
			} // end widgetSelected()

		});
		// build and insert the close button
		this.closeButton = new Button(this.buttonComposite, SWT.PUSH | SWT.CENTER);
		GridData closeButtonLData = new GridData();
		closeButtonLData.widthHint = 80;
		closeButtonLData.horizontalSpan = 4;
		closeButtonLData.horizontalAlignment = GridData.END;
		this.closeButton.setLayoutData(closeButtonLData);
		this.closeButton.setText("Close");
		// Close disposes the shell, which ends the event loop in open() and runs dispose() through
		// the listener.
		this.closeButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent ev)
			{
				dialogShell.close();
			} // end widgetSelected()

		});

		// Makes Enter trigger Find while the dialog has focus.
		this.dialogShell.setDefaultButton(this.findButton);
		
		this.setHelpContextIds();
		return;

	} // end createContentPane()

	/**
	 * Opens this dialog.
	 */
	public void open()
	{

		try
		{
			// The shell is a child of the parent viewer's shell and uses the style given in the
			// constructor.
			Shell parent = getParent();
			this.dialogShell = new Shell(parent, getStyle());
			// Ties cleanup to the shell's lifetime, so the button references are nulled however
			// the shell closes.
			this.dialogShell.addDisposeListener(new DisposeListener()
			{
				public void widgetDisposed(DisposeEvent ev) { DataFindDialog.this.dispose(); }
			});
			this.dialogShell.setText(getText());
			this.createContentPane();
			// pack() runs before the fixed 400x450 size, which then replaces the packed size.
			this.dialogShell.pack();
			this.dialogShell.setSize(400, 450);
			// open the dialog
			this.dialogShell.open();
			// run the event loop until the dialog is closed
			Display display = this.dialogShell.getDisplay();
			// A local event loop: open() does not return until the shell is disposed by Close,
			// forceClose or the window's close control.
			while (!dialogShell.isDisposed())
			{
				if (!display.readAndDispatch())
				{
					display.sleep();
				}
			}

		} catch (Exception e)
		{
			// Any exception while building or running the dialog is printed, logged through
			// PluginLog and not rethrown, so open() returns normally.
			e.printStackTrace();
			PluginLog.outputError(e.getMessage());
		}
	} // end open()

	/**
	 * This method is called to enable/disable the Find button in the dialog.
	 * 
	 * @param onoff
	 *            The enable flag.
	 */
	public void enableFind(boolean onoff)
	{
		// The null check covers calls before open() builds the button and after disposal nulls it.
		// In both cases the call does nothing.
		if (this.findButton != null)
		{
			this.findButton.setEnabled(onoff);
		}
		return;

	} // end enableFind( boolean )

	/**
	 * This method is called to enable/disable the Find Again button in the
	 * dialog.
	 * 
	 * @param onoff
	 *            The enable flag.
	 */
	public void enableFindAgain(boolean onoff)
	{
		// Same rule as enableFind: no effect unless the Find Again button exists.
		if (this.findAgainButton != null)
		{
			this.findAgainButton.setEnabled(onoff);
		}
		return;

	} // end enableFindAgain( boolean )

} // end DataFindDialog class definition
