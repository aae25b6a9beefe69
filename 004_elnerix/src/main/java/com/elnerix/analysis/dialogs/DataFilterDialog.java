/*
 * Builds a filter expression for an analysis table viewer and hands it to that viewer. The
 * constructor stores the viewer and the field descriptions. open() creates the shell, calls
 * createContentPane, then runs the event loop until the shell is disposed. createContentPane
 * builds a table with one editable row per field, an expression text box, and Apply and Close
 * buttons. Each row keeps an operator index and a typed value; Insert turns the selected row into
 * a text fragment in the expression box. Apply passes the raw text and the Use Cached state to
 * performFilter, and disposal clears applyButton so later enableFilter calls do nothing.
 */
package com.elnerix.analysis.dialogs;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.editors.IAnalysisTableViewer;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldType;

import java.util.Arrays;

import org.eclipse.jface.resource.FontRegistry;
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
 * This is the data filter dialog box.
 * 
 * Uses IAnalysisTableViewer to supply the current filter expression and to perform the filter.
 */
public class DataFilterDialog extends Dialog implements IFindFilterDialog {

	/**
	 * Class used to represent every row in the TableViewer
	 *
	 */
	public class EditableTableItem {
		/** name of this item, e.g. a field name */
		public String name;
		
		/** 0 = int, 1 = float, 2 = string, 3 = enum, 4 = bitmask enum */
		public int type;
		
		/** The index into the opXxxx array representing the operator selected by this row */
		public Integer opIndex;
		
		/** Integer value, as a String, set by this row */
		public String intValue;
		
		/** float value, as a String, set by this row */
		public String floatValue;
		
		/** String value, as a String, set by this row */
		public String strValue;
		
		/** The index into the enumValues array representing the enum constant selected by this row */
		public Integer enumIndex;
		
		/** The allowed enum values, as Strings */
		public String[] enumValues = {"Hello","World"};
		
		/**
		 * Construct a row using name and the operator index. The value
		 * will be initialized to zero.
		 */
		public EditableTableItem(String name, int type, Integer opSelIndex, boolean isHex) {
			// The int, float and string value fields are all filled, so the label provider and
			// getValue find a string for these rows; enumIndex stays null because these rows never
			// read it.
			this.name = name;
			this.opIndex = opSelIndex;
			this.type = type;
			enumIndex = null;
			// Hex integer fields start at "0x00000000", so the default value already appears in
			// hex form; other integer fields start at "0".
			if(isHex) intValue = "0x00000000";
			else intValue = "0";
			floatValue = "0.0";
			strValue = "";
		}
		
		/**
		 * Construct a row using name, the operator index, the allowed enum
		 * values and the selected enum index.
		 */
		public EditableTableItem(String name, int type, Integer opSelIndex, String[] enumValues, Integer enumSelIndex) {
			// Enum and bitmask rows keep only the value list and the selected index, and their
			// string fields are null. The label provider and the Insert handler read
			// enumValues[enumIndex] for these rows, so enumSelIndex must be a valid index into
			// enumValues.
			this.name = name;
			this.opIndex = opSelIndex;
			this.type = type;
			this.enumValues = enumValues;
			this.enumIndex = enumSelIndex;
			strValue = null;
			intValue = null;
			floatValue = null;
		}
	}
	
	/** Dialog shell */
	public Shell dialogShell;
	
	/** Parent viewer */
	private IAnalysisTableViewer parentViewer;
	
	/** Controls the size of the sub-expression end and the (bottom) expression end */
	private SashForm exprSash;
	
	/** Composite on the (bottom) expression end of the sash */
	private Composite exprComposite;
	
	/** Label for the (bottom) expression end */
	private Label exprLabel;
	
	/** Contents of the (bottom) expression end */
	private Text exprText;
	
	/** Composite on the (top) sub-expression end of the sash */
	private Composite subexprComposite;
	
	/** Label for the (top) sub-expression end */
	private Label subexprLabel;
	
	/** Button to insert a subexpression into the filter expression */
	private Button insertButton;
	
	/** Table selecting fields (which can be inserted into the expression) */
	private TableViewer subexprTableViewer;
	
	/** Composite for the bottom (with the END BUTTONS in it) */
	private Composite buttonComposite;
	
	/** Close button */
	private Button closeButton;
	
	/** false if the current input expression is bad and should not be used in a filter */
	private boolean enableFilter = true;
	
	/** Applies the current filter expression */
	private Button applyButton;
	
	/** checkbox for determining if the filter should re-filter on the cached trace, or use the full trace */
	private Button useCachedCheckbox;
	
	/** this gives us all the info we need about the fields */
	private FieldInfo [] fieldInfo;
	
	/** operator possibilities for ENUMS */
	public static String [] enumOps = new String []{"=", "!="};
	
	/** operator possibilities for integers */
	public static String [] intOps = new String []{"=", "!=", ">", ">=", "<", "<="};

	/** operator possibilities for floats */
	public static String [] floatOps = new String []{"=", "!=", ">", ">=", "<", "<="};
	
	/** operator possibilities for Strings */
	public static String [] strOps = new String []{"LIKE" , "CONTAINS", "DOESN'T CONTAIN"};
	
	/** Bit operator possibilities for bitmask enums */
	public static String [] bitOps = new String []{"INCLUDES", "DOESN'T INCLUDE"};
	
	
	/**
	 * Constructs the data filter dialog
	 * 
	 * @param parentViewer - viewer the filter is applied to
	 * @param title - dialog title
	 * @param canFilter - If the Filter expression is valid (can be used for optimized filtering)
	 * @param fieldInfo - this gives us all the info we need about the fields
	 */
	public DataFilterDialog(IAnalysisTableViewer parentViewer, String title, 
			boolean canFilter, FieldInfo [] fieldInfo) {
		
		// The dialog's parent is the shell of the viewer's parent control, and the style adds a
		// resizable title bar.
		super(parentViewer.getParent().getShell(), SWT.DIALOG_TRIM | SWT.RESIZE);
		
		//Set Explicit title
		setText(title);
		
		//Store input data
		this.parentViewer = parentViewer;
		this.fieldInfo = fieldInfo;
		// canFilter only decides whether Apply starts enabled when the content is built;
		// enableFilter(boolean) can change it afterwards.
		enableFilter = canFilter;
	}
	
	/**
	 * Setup help IDs
	 */
	private void setHelpContextIds()
	{
		//Get the representation for the current Eclipse's help system
		IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
		
		//Get the Context-sensitive help ID for the current page
	    String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.tracefilter");
	    
	  //Set the help of the dialog
	    whs.setHelp(dialogShell, contextID);
	}
	
	/**
	 * Called from the shell's dispose listener installed in open(). Once applyButton is null,
	 * enableFilter(boolean) skips the widget, so callers may still call it after the dialog has
	 * closed.
	 */
	public void dispose() {
		
		//Null this to prevent NPE
		applyButton = null;
	}
	
	/**
	 * Valid only after open() has created dialogShell; before that dialogShell is null. Closing
	 * the shell disposes it, which ends the event loop in open() and runs dispose().
	 */
	public void forceClose() {
		dialogShell.close();
	}
	
	/**
	 * Builds the controls of the dialog.
	 */
	private void createContentPane()
	{
		// Zero vertical spacing keeps the sash, the separator and the button row flush against
		// each other.
		GridLayout gridLayout = new GridLayout();
		gridLayout.verticalSpacing = 0;
		
		dialogShell.setLayout(gridLayout);
		
		// The shell icon path is looked up in the UI resource bundle and the image is loaded
		// through ResourceManager.
		dialogShell.setImage(ResourceManager.getImage(
				AnalysisPlugin.getUIResourceBundle().getPath("highlightaddressrange.dialog.icon")));
		
		FontRegistry fontRegistry= JFaceResources.getFontRegistry();
		// The bold default font comes from the shared JFace registry and is used for both section
		// labels; the registry owns it, so it is not disposed here.
		Font boldFont = fontRegistry.getBold(JFaceResources.DEFAULT_FONT);
		
		{
			// A vertical sash splits the shell, with the field table on top and the expression box
			// below; setWeights at the end of this block sizes the two parts.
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
			
			{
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
				
				{
					subexprLabel = new Label(subexprComposite, SWT.NONE);
					subexprLabel.setText("Generate Expression");
					subexprLabel.setFont(boldFont);
				}
				{
					final Table table;
					
					// SWT.SINGLE allows only one selected row, which the Insert handler relies on
					// when it reads getSelectionIndex.
					subexprTableViewer = new TableViewer(subexprComposite, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
					GridData subexprTableViewerLData = new GridData();
					subexprTableViewerLData.verticalAlignment = GridData.FILL;
					subexprTableViewerLData.horizontalAlignment = GridData.FILL;
					subexprTableViewerLData.grabExcessHorizontalSpace = true;
					subexprTableViewerLData.grabExcessVerticalSpace = true;
					subexprTableViewer.getControl().setLayoutData(subexprTableViewerLData);
					table = subexprTableViewer.getTable();
					table.setLinesVisible(true);
					table.setHeaderVisible(true);
					
					// These names are also the column properties passed to the cell modifier. The
					// "FieldName" and "Operator" strings tested there must match this array. The
					// third property, "Value", is never tested and is reached through the
					// modifier's final else branches.
					final String[] columnNames = new String[] {"FieldName", "Operator", "Value"};
					final int[] columnWidths = new int[] { 100, 60, 180};
					final int[] columnAlignments = new int[] {SWT.LEFT, SWT.LEFT, SWT.LEFT};
					for (int i = 0; i < columnNames.length; i++) {
						TableColumn tableColumn = new TableColumn (table, columnAlignments[i]);
						tableColumn.setText(columnNames[i]);
						tableColumn.setWidth(columnWidths[i]);
					}
					subexprTableViewer.setColumnProperties(columnNames);
					subexprTableViewer.setLabelProvider(new ITableLabelProvider(){

						public Image getColumnImage(Object element, int columnIndex) {
							return null;
						}

						// Column 0 shows the name and column 1 looks up the operator text by the
						// row's type code. Column 2 breaks out of the switch to the value lookup
						// below.
						public String getColumnText(Object element, int columnIndex) {
							EditableTableItem data = (EditableTableItem)element;
							Number index;
							switch (columnIndex) {
							case 0:
								return data.name;
							case 1:
								// For example, an int row with opIndex 2 shows intOps[2], ">".
								index = data.opIndex;
								if(data.type == 0)
									return intOps[index.intValue()];
								else if(data.type == 1)
									return floatOps[index.intValue()];
								else if(data.type == 2)
									return strOps[index.intValue()];
								else if(data.type == 3)
									return enumOps[index.intValue()];
								else if(data.type == 4)
									return bitOps[index.intValue()];
								break;
							case 2:
								break;
							default:
								return "Invalid column: " + columnIndex;
							}
							// Types 0 to 2 show their stored value string. Any other type falls
							// through to the enum lookup, so enum and bitmask rows show the name
							// at enumIndex; enumValues {"A","B"} with enumIndex 1 shows "B".
							if (data.type == 0) 
								return data.intValue;
							else if (data.type == 1) {
								return data.floatValue;
							}
							else if (data.type == 2) {
								return data.strValue;
							}
							index = data.enumIndex;
							return data.enumValues[index.intValue()];
						}

						public void addListener(ILabelProviderListener listener) {
						}

						public void dispose() {
						}

						// No property change on its own triggers a relabel; modify() refreshes the
						// whole row instead.
						public boolean isLabelProperty(Object element, String property) {
							return false;
						}

						public void removeListener(ILabelProviderListener lpl) {	
						}

					});
					subexprTableViewer.setContentProvider(new IStructuredContentProvider(){

						public Object[] getElements(Object inputElement) {
							// The viewer input is the Object[] built from fieldInfo below,
							// returned unchanged, so table row i is fieldData[i].
							Object[] input = (Object[])inputElement;
							return input;
						}

						public void dispose() {
						}

						public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {						
						}

					});
					

					subexprTableViewer.setCellModifier(new ICellModifier() {

						// The viewer asks canModify before it activates an editor, so the editors
						// for the row being edited are installed here. The editor set is shared by
						// the whole table and is replaced on every edit. Operator editors are
						// read-only combos over the type's operator array. Enum and bitmask rows
						// also get a combo over their own enumValues for the value column.
						public boolean canModify(Object element, String property) {
							// Install the cell editors that match the type of the row being edited
							EditableTableItem data = (EditableTableItem)element;
							if (data.type == 0)
							{
								String[] values = intOps;
								CellEditor operatorEditor = new ComboBoxCellEditor(table, values, SWT.DROP_DOWN | SWT.READ_ONLY);
								subexprTableViewer.setCellEditors(new CellEditor[] {new TextCellEditor(table), operatorEditor, new TextCellEditor(table)});
							}	
							else if (data.type == 1)
							{
								String[] values = floatOps;
								CellEditor operatorEditor = new ComboBoxCellEditor(table, values, SWT.DROP_DOWN | SWT.READ_ONLY);
								subexprTableViewer.setCellEditors(new CellEditor[] {new TextCellEditor(table), operatorEditor, new TextCellEditor(table)});
							}	
							else if (data.type == 2)
							{
								String[] values = strOps;
								CellEditor operatorEditor = new ComboBoxCellEditor(table, values, SWT.DROP_DOWN | SWT.READ_ONLY);
								subexprTableViewer.setCellEditors(new CellEditor[] {new TextCellEditor(table), operatorEditor, new TextCellEditor(table)});
							}	
							else if (data.type == 3)
							{
								String[] values = enumOps;
								CellEditor operatorEditor = new ComboBoxCellEditor(table, values, SWT.DROP_DOWN | SWT.READ_ONLY);
								subexprTableViewer.setCellEditors(new CellEditor[] {new TextCellEditor(table), operatorEditor, 
										new ComboBoxCellEditor(table, data.enumValues, SWT.DROP_DOWN | SWT.READ_ONLY)});
							}
							else if (data.type == 4)
							{
								String[] values = bitOps;
								CellEditor operatorEditor = new ComboBoxCellEditor(table, values, SWT.DROP_DOWN | SWT.READ_ONLY);
								subexprTableViewer.setCellEditors(new CellEditor[] {new TextCellEditor(table), operatorEditor, 
										new ComboBoxCellEditor(table, data.enumValues, SWT.DROP_DOWN | SWT.READ_ONLY)});
							}
							
							// The name column is read-only; the operator and value columns are
							// editable for every type.
							if ("FieldName".equals(property))
								return false;
							else return true;
						}
						
						// ComboBoxCellEditor works with Integer indices and TextCellEditor works
						// with Strings. So operators and enum or bitmask values come back as the
						// stored Integer index, and int, float and string values come back as
						// their String.
						public Object getValue(Object element, String property) {
							EditableTableItem data = (EditableTableItem)element;

							if ("FieldName".equals(property))
								return data.name;
							else if ("Operator".equals(property))
								return data.opIndex;
							else if (data.type == 0) 
								return data.intValue;
							else if (data.type == 1) 
								return data.floatValue;
							else if (data.type == 2) 
								return data.strValue;
							else
								return data.enumIndex;
						}

						public void modify(Object element, String property, Object value) {
							// The viewer passes the TableItem widget rather than the row object,
							// so the row is taken from the item's data.
							TableItem tableItem = (TableItem) element;
							EditableTableItem data = (EditableTableItem)tableItem.getData();
							if ("FieldName".equals(property)) 
								data.name = value.toString();
							else if ("Operator".equals(property)) {
								// The combo returns the selected position as an Integer, which the
								// label provider and Insert later use to index the operator array.
								data.opIndex = (Integer)value;
							}
							else if (data.type == 0) 
								data.intValue = (String)value;
							else if (data.type == 1) 
								data.floatValue = (String)value;
							else if (data.type == 2) 
								data.strValue = (String)value;
							else
								data.enumIndex = (Integer)value;
							// Refreshing the row redraws its labels, so the edited value appears
							// at once.
							subexprTableViewer.refresh(data);
						}

					});
					// These starting editors suit an int row; canModify replaces them before any
					// edit begins.
					subexprTableViewer.setCellEditors(new CellEditor[] {new TextCellEditor(table), new ComboBoxCellEditor(table, intOps, SWT.DROP_DOWN | SWT.READ_ONLY), new TextCellEditor(table)});
					
					subexprTableViewer.addSelectionChangedListener(new ISelectionChangedListener () {
						public void selectionChanged(SelectionChangedEvent event) {
							IStructuredSelection selection = (IStructuredSelection)event.getSelection();
							// Insert is enabled only while exactly one row is selected; an empty
							// or null selection disables it.
							if (selection == null || selection.size() == 0) {
								insertButton.setEnabled(false);
							} else if (selection.size() == 1) {
								insertButton.setEnabled(true);
							} else {
								insertButton.setEnabled(false);
							}
						}					
					});
					
					// One row is built per field, in fieldInfo order. The Insert handler depends
					// on that order because it maps the selected table index back to fieldInfo.
					Object[] fieldData = new Object[fieldInfo.length];
					
					for (int i=0; i<fieldInfo.length; i++) {

						// Each field kind becomes a type code: int 0, float 1, string 2, enum 3
						// and bitmask enum 4. Every row starts at operator index 0.
						if (fieldInfo[i].discriminator() == FieldType.FieldInt) {
							boolean isHex = (fieldInfo[i].intInfo().isHex);
							
							fieldData[i] = new EditableTableItem(fieldInfo[i].intInfo().name, 0, new Integer(0), isHex);
						}
						else if (fieldInfo[i].discriminator() == FieldType.FieldFloat) {
							fieldData[i] = new EditableTableItem(fieldInfo[i].floatInfo().name, 1, new Integer(0), false);
						}
						else if (fieldInfo[i].discriminator() == FieldType.FieldStr) {
							fieldData[i] = new EditableTableItem(fieldInfo[i].strInfo().name, 2, new Integer(0), false);
						}
						else if (fieldInfo[i].discriminator() == FieldType.FieldEnum) {
							String [] enumValues = fieldInfo[i].enumInfo().valNameList;
							// Arrays.sort reorders the array in place, so the FieldInfo's own
							// valNameList is sorted too. The combo and the inserted text both use
							// this sorted order, and the starting enumIndex 0 picks the
							// alphabetically first name.
							Arrays.sort(enumValues);
							fieldData[i] = new EditableTableItem(fieldInfo[i].enumInfo().name, 3, new Integer(0), enumValues, new Integer(0));
						} 
						else if (fieldInfo[i].discriminator() == FieldType.FieldBitMaskEnum) {
							String [] enumValues = fieldInfo[i].bitMaskEnumInfo().valNameList;
							Arrays.sort(enumValues);
							fieldData[i] = new EditableTableItem(fieldInfo[i].bitMaskEnumInfo().name, 4, new Integer(0), enumValues, new Integer(0));
						} 
					}
					
					subexprTableViewer.setInput(fieldData);
					TableColumn[] columns = table.getColumns();
			        for (int i = 0, n = columns.length; i < n; i++) {
			            // Columns may be dragged into a new order; SWT keeps their creation
			            // indices, and the label provider and cell editors use those.
			            columns[i].setMoveable(true);
			        }
				}
				{
					insertButton = new Button(subexprComposite, SWT.PUSH | SWT.CENTER);
					GridData insertButtonLData = new GridData();
					insertButtonLData.horizontalAlignment = GridData.END;
					insertButtonLData.grabExcessHorizontalSpace = true;
					insertButtonLData.widthHint = 80;
					insertButton.setLayoutData(insertButtonLData);
					insertButton.setText("Insert");
					// Stays disabled until the selection listener sees exactly one selected row.
					insertButton.setEnabled(false);
					insertButton.addSelectionListener(new SelectionAdapter() {
						public void widgetSelected(SelectionEvent event) {
							IStructuredSelection selection = (IStructuredSelection)subexprTableViewer.getSelection();
							if (selection.size() == 1) {
								EditableTableItem selField = (EditableTableItem)selection.getFirstElement();
								Table table = subexprTableViewer.getTable();
								// The selected row's table index finds its FieldInfo, which is why
								// rows must stay in fieldInfo order.
								int selIndex = table.getSelectionIndex();
								FieldInfo fieldDet = fieldInfo[selIndex];
								
								FieldType fieldType = fieldDet.discriminator();
								// The branch is chosen from the numeric value of the field's
								// FieldType, not from the row's type code; the row supplies the
								// name, the operator index and the value.
								int fieldValue = fieldType.value();
																
								// The fragment starts with the field name and a space, for example
								// "count ".
								String subExpr = "";
								subExpr += selField.name;
								subExpr += " "; 
								String op = "";
								if (fieldValue == 3) {
									// An enum row with opIndex 1 and the selected name HIGH gives
									// "level != HIGH".
									op = enumOps[selField.opIndex.intValue()];
									subExpr += op;
									subExpr += " ";
									subExpr += selField.enumValues[selField.enumIndex.intValue()];
								}
								else if (fieldValue == 0) {
									// An int row with opIndex 3 and intValue "0x10" gives "count
									// >= 0x10".
									op = intOps[selField.opIndex.intValue()];
									subExpr += op;
									subExpr += " ";
									subExpr += selField.intValue;
								}
								else if (fieldValue == 1) {
									op = floatOps[selField.opIndex.intValue()];
									subExpr += op;
									subExpr += " ";
									subExpr += selField.floatValue;
								}
								else if (fieldValue == 2) {
									// All string operators are expressed with LIKE
									int index = selField.opIndex.intValue();
									// Index 0 (LIKE) quotes the value as typed: name msg and value
									// err give msg LIKE "err".
									if(index == 0){
										op = strOps[0];
										subExpr += op;
										subExpr += " ";
										subExpr += ("\"" + selField.strValue + "\"");
									}				
									else if(index == 1){
										// Index 1 (CONTAINS) wraps the value in % wildcards and
										// still uses LIKE: msg LIKE "%err%".
										op = strOps[0];
										subExpr += op;
										subExpr += " ";
										String searchValue = "\"%" + selField.strValue + "%\"";
										subExpr += searchValue; 
									}
									else if(index == 2){
										// Index 2 (DOESN'T CONTAIN) puts NOT before LIKE. Because
										// op begins with a space, the text has two spaces after
										// the name: msg  NOT LIKE "%err%".
										op = " NOT ";
										op += strOps[0];
										subExpr += op;
										subExpr += " ";
										String searchValue = "\"%" + selField.strValue + "%\"";
										subExpr += searchValue; 
									}
								}
								else if (fieldValue == 4) {
									
									int index = selField.opIndex.intValue();
									// INCLUDES becomes a bitwise AND with the chosen name, for
									// example flags & READY; no text from bitOps is inserted.
									if(index == 0){
										subExpr += "& ";
										subExpr += selField.enumValues[selField.enumIndex.intValue()];
									}				
									else {
										// DOESN'T INCLUDE wraps the same test in NOT and
										// parentheses, giving NOT (flags & READY).
										op = "NOT";
										subExpr = op + " (" + subExpr;
										subExpr += "& ";
										subExpr += selField.enumValues[selField.enumIndex.intValue()];
										subExpr += ")";
									}
								}
								
								// Text.insert replaces any selected text in the expression box or
								// inserts at the caret. Focus then returns to the box so the user
								// can keep typing.
								exprText.insert(subExpr);
								exprText.setFocus();
							}
						}					
					});
				}
			}
			{
				exprComposite = new Composite(exprSash, SWT.NONE);
				GridLayout exprCompositeLayout = new GridLayout();
				exprCompositeLayout.makeColumnsEqualWidth = true;
				GridData exprCompositeLData = new GridData();
				exprCompositeLData.heightHint = 50;
				exprComposite.setLayoutData(exprCompositeLData);
				exprComposite.setLayout(exprCompositeLayout);
				{
					exprLabel = new Label(exprComposite, SWT.NONE);
					exprLabel.setText("Define Filter Expression");
					exprLabel.setFont(boldFont);
				}
				{
					exprText = new Text(exprComposite, SWT.BORDER | SWT.WRAP);
					GridData exprTextLData = new GridData();
					exprTextLData.verticalAlignment = GridData.FILL;
					exprTextLData.horizontalAlignment = GridData.FILL;
					exprTextLData.grabExcessHorizontalSpace = true;
					exprTextLData.grabExcessVerticalSpace = true;
					exprText.setLayoutData(exprTextLData);
					// The box starts with the viewer's current filter expression, so an existing
					// expression can be edited rather than retyped.
					exprText.setText(parentViewer.getFilterExpr());
					
				}
			}
			// The table gets two thirds of the sash height and the expression box one third; the
			// weights follow the order in which the two composites were created.
			exprSash.setWeights(new int[] {2, 1});
		}
		
		{
			Label separatorLabel = new Label(dialogShell, SWT.HORIZONTAL | SWT.SEPARATOR);
			GridData separatorLabelLData = new GridData();
			separatorLabelLData.horizontalAlignment = GridData.FILL;
			separatorLabelLData.grabExcessHorizontalSpace = true;
			separatorLabel.setLayoutData(separatorLabelLData);
		}
		
		{
			buttonComposite = new Composite(dialogShell, SWT.NONE);
			GridLayout buttonCompositeLayout = new GridLayout();
			// With two columns, the checkbox spans both on a row of its own, and Apply and Close
			// share the row below it.
			buttonCompositeLayout.numColumns = 2;
			buttonCompositeLayout.makeColumnsEqualWidth = true;
			GridData buttonCompositeLData = new GridData();
			buttonCompositeLData.verticalAlignment = GridData.FILL;
			buttonCompositeLData.grabExcessHorizontalSpace = true;
			buttonCompositeLData.horizontalAlignment = GridData.END;
			buttonComposite.setLayoutData(buttonCompositeLData);
			buttonComposite.setLayout(buttonCompositeLayout);
			
			{
				
				useCachedCheckbox = new Button(buttonComposite, SWT.CHECK | SWT.CENTER);
				GridData useCachedCheckboxLData = new GridData();
				useCachedCheckboxLData.widthHint = 80;
				useCachedCheckboxLData.horizontalSpan = 2;
				useCachedCheckboxLData.horizontalAlignment = GridData.END;
				useCachedCheckbox.setLayoutData(useCachedCheckboxLData);
				useCachedCheckbox.setText("Use Cached");
				// Use Cached starts checked, so Apply passes true to performFilter unless the user
				// clears it.
				useCachedCheckbox.setSelection(true);
			}
			{
				applyButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
				GridData applyButtonLData = new GridData();
				applyButtonLData.widthHint = 80;
				applyButtonLData.grabExcessHorizontalSpace = true;
				applyButtonLData.grabExcessVerticalSpace = true;
				applyButtonLData.horizontalAlignment = GridData.END;
				applyButton.setLayoutData(applyButtonLData);
				applyButton.setText("Apply");
				// Uses the canFilter value given to the constructor, because enableFilter(boolean)
				// does nothing while applyButton is null.
				applyButton.setEnabled(enableFilter);
				applyButton.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent ev) {
						// The expression is sent as typed; the dialog does no parsing itself and
						// stays open afterwards.
						boolean useCached = useCachedCheckbox.getSelection();
						parentViewer.performFilter(exprText.getText(), useCached);
					}
				});
				
			}
			{
				closeButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
				GridData closeButtonLData = new GridData();
				closeButtonLData.widthHint = 80;
				closeButtonLData.horizontalAlignment = GridData.END;
				closeButton.setLayoutData(closeButtonLData);
				closeButton.setText("Close");
				closeButton.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent ev) {
						// Closing disposes the shell, which ends the event loop in open() and runs
						// dispose() through the dispose listener.
						dialogShell.close();
					}
				});
			}
		}
		
		//Make the apply button default
		dialogShell.setDefaultButton(applyButton);
		
		//Set Context-sensitive html doc names
		setHelpContextIds();
	}
	
	/**
	 * Opens the dialog and runs its event loop until it is closed.
	 */
	public void open() 
	{
		try 
		{
			Shell parent = getParent();
			// getStyle() returns the DIALOG_TRIM | RESIZE style passed to the superclass in the
			// constructor.
			dialogShell = new Shell(parent, getStyle());
			// The listener runs dispose() however the shell goes away: through Close, through
			// forceClose, or through the window's own close box.
			dialogShell.addDisposeListener(new DisposeListener(){
				public void widgetDisposed(DisposeEvent ev) {
					dispose();
				}
			});
			dialogShell.setText(getText());
			// The content is built only after the shell exists, because every control is parented
			// to dialogShell.
			createContentPane();
			dialogShell.pack();
			// pack computes a preferred size, but setSize then sets the shell to 400 by 450 pixels
			// anyway.
			dialogShell.setSize(400,450);
			dialogShell.open();
			Display display = dialogShell.getDisplay();
			// This loop blocks the caller until the shell is disposed, so open() returns only
			// after the dialog has closed.
			while (!dialogShell.isDisposed()) {
				if (!display.readAndDispatch())
					display.sleep();
			}
		} 
		catch (Exception e) 
		{
			// Any exception while building or running the dialog is printed and its message is
			// logged. It is not rethrown, so open() returns normally.
			e.printStackTrace();
			PluginLog.outputError(e.getMessage());
		}

	}
	
	/**
	 * Before open() builds the controls, and after dispose() has run, applyButton is null and the
	 * call is ignored. It never updates the enableFilter field, which is read only when Apply is
	 * created.
	 */
	public void enableFilter(boolean onoff) {
		if(applyButton != null)
			applyButton.setEnabled(onoff);
	}
}
