/*
 * Shows a resizable dialog for building a filter expression for a trace table and returns it to
 * the viewer that opened it. Each field description from the viewer becomes one editable row in a
 * table, where the user picks an operator and a value. Insert turns the selected row into
 * expression text at the caret of the text box below, which starts out holding the viewer's
 * current filter. FILTER passes that text to the viewer's performFilter and Initial Trace passes
 * an empty expression; both then close the shell. open() builds the shell and runs its own event
 * loop until the shell is disposed, and the dispose listener then clears the button references
 * that enableFilter checks.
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
 * Trace Filter Dialog box
 * 
 * 
 */
public class TraceFilterDialog extends Dialog {

    /**
     * inner class implementing the editable items in the viewer
     */
    public class EditableTableItem {

        public String   name;

        /**
         * Row kind code that picks the operator list, the cell editors and the value field: 0 int,
         * 1 float, 2 string, 3 enum, 4 bit mask enum; the label provider, cell modifier and Insert
         * handler all branch on these same numbers.
         */
        public int      type;

        /**
         * Index into the operator array for this row's type (intOps, floatOps, strOps, enumOps or
         * bitOps), so it must stay below that array's length; rows start at 0, the first operator.
         */
        public Integer  opIndex;

        /**
         * Index into enumValues for enum and bit mask rows; null for int, float and string rows,
         * which never read it.
         */
        public Integer  enumIndex;

        /**
         * Kept only by the scalar constructor; the enum constructor replaces it with the field's
         * sorted value names, and it is read only for rows of type 3 or 4.
         */
        public String[] enumValues = new String[] {
                                                   "Hello",
                                                   "World"
                                   };

        /**
         * The int, float and string values are kept as the raw text the user typed and are copied
         * unchanged into the expression, with no parsing or range check.
         */
        public String   intValue;

        public String   strValue;

        public String   floatValue;

        /**
         * Builds an int, float or string row: the matching text value gets a default and enumIndex
         * stays null, so getValue and modify always use the text fields for these types.
         */
        public EditableTableItem(String name, int type, Integer opInd,
                        boolean isHex) {
            this.name = name;
            this.opIndex = opInd;
            this.type = type;

            enumIndex = null;
            // Hex int fields start with a ten-character hex literal so the user edits a value
            // already in the expected form; other ints start at "0".
            if (isHex)
                intValue = "0x00000000";
            else
                intValue = "0";
            floatValue = "0.0";
            strValue = "";
        }

        /**
         * Builds an enum or bit mask row; the three text values are null because the label
         * provider, getValue and modify route types 3 and 4 to enumIndex instead.
         */
        public EditableTableItem(String name, int type, Integer opInd,
                        String[] enumVals, Integer enumInd) {
            this.name = name;
            this.opIndex = opInd;
            this.type = type;
            this.enumValues = enumVals;
            this.enumIndex = enumInd;
            strValue = null;
            intValue = null;
            floatValue = null;
        }

    }

    /**
     * Created in open() and public so callers can reach the shell; it is null until open() runs
     * and is disposed once the dialog closes.
     */
    public Shell                dialogShell;

    /**
     * Source of the starting filter text and receiver of performFilter when FILTER or Initial
     * Trace is pressed; its parent control's shell also becomes this dialog's parent.
     */
    private ITraceTableViewer   parentViewer;

    private SashForm            exprSash;

    private Composite           exprComposite;

    private Label               exprLabel;

    private Text                exprText;

    private Composite           subexprComposite;

    private Label               subexprLabel;

    private Button              insertButton;

    private TableViewer         subexprTableViewer;

    private Composite           buttonComposite;

    private Button              closeButton;

    /**
     * Initial enabled state for FILTER and Initial Trace, applied when the buttons are created;
     * later changes go through enableFilter(boolean).
     */
    private boolean             enableFilter  = true;

    private Button              applyButton;

    private Button              initialTraceButton;

    private Button              useCachedCheckbox;

    /**
     * One entry per table row, in the same order; the Insert handler looks up the selected row's
     * FieldInfo by table index, so the two must stay aligned.
     */
    private FieldInfo[]         fieldInfo;

    /**
     * The position of each operator in these arrays is what opIndex stores and what the operator
     * combo box returns, so reordering an array changes the meaning of indices already held by
     * rows.
     */
    public static String[] enumOps = new String[] {
                                        "=",
                                        "!="
                        };

    /**
     * The int and float lists hold the same six comparisons but are separate arrays, so either can
     * change without affecting the other.
     */
    public static String[] intOps  = new String[] {
                                        "=",
                                        "!=",
                                        ">",
                                        ">=",
                                        "<",
                                        "<="
                        };

    public static String[] floatOps = new String[] {
                                        "=",
                                        "!=",
                                        ">",
                                        ">=",
                                        "<",
                                        "<="
                        };

    /**
     * These labels appear only in the combo; Insert writes every string operator as LIKE, and for
     * index 1 and 2 wraps the value in % wildcards, adding NOT before LIKE for index 2.
     */
    public static String[] strOps  = new String[] {
                                        "LIKE",
                                        "CONTAINS",
                                        "DOESN'T CONTAIN"
                        };

    /**
     * Shown only in the operator combo; Insert writes index 0 as "field & VALUE" and any other
     * index as "NOT (field & VALUE)".
     */
    public static String[] bitOps  = new String[] {
                                        "INCLUDES",
                                        "DOESN'T INCLUDE"
                        };

    /**
     * Constructs the Dialog
     * 
     * @param parentViewer
     *            The viewer that launched it
     * @param _title
     *            The dialog box caption
     * @param enableFilter
     *            whether the filter buttons are enabled
     * @param fieldInfo
     *            Detailed info about each field
     */
    public TraceFilterDialog(ITraceTableViewer parentViewer, String _title,
                    boolean enableFilter, FieldInfo[] fieldInfo) {
        // The style bits saved here are read back by getStyle() in open() when the shell is built,
        // so the dialog gets a border, a title, a close box and can be resized.
        super(parentViewer.getParent().getShell(), SWT.BORDER | SWT.CLOSE
                        | SWT.TITLE | SWT.RESIZE);
        setText(_title);
        this.parentViewer = parentViewer;
        this.fieldInfo = fieldInfo;

        this.enableFilter = enableFilter;
    }

    /**
     * Register each component with an appropriate context ID
     */
    private void setHelpContextIds() {
        // Must run after dialogShell exists, because the help context is attached to the shell
        // itself; it is called at the end of createContentPane.
        IWorkbenchHelpSystem whs = PlatformUI.getWorkbench()
                        .getHelpSystem();

        String contextID = AnalysisPlugin.getHelpResourceBundle()
                        .getContextID("dialogs.tracefilter");

        whs.setHelp(dialogShell, contextID);
    }

    /**
     * Runs from the shell's dispose listener; clearing the two buttons makes enableFilter a no-op
     * afterwards, since calling setEnabled on a disposed SWT widget throws.
     */
    public void dispose() {
        applyButton = null;
        initialTraceButton = null;

    }

    public void forceClose() {
        // Closing disposes the shell, which ends the event loop in open() and runs dispose(); a dialog
        // closed already is left as it is.
        if (dialogShell != null && !dialogShell.isDisposed())
            dialogShell.close();
    }

    /**
     * Builds every control inside dialogShell, so it must run after open() creates the shell. The
     * order matters: the table, its providers and the modifier come first, then the rows, then the
     * Insert button and the expression text that the Insert handler writes to, then the bottom
     * buttons.
     */
    private void createContentPane() {
        GridLayout gridLayout = new GridLayout();
        gridLayout.verticalSpacing = 0;

        dialogShell.setLayout(gridLayout);
        dialogShell.setImage(ResourceManager.getImage(AnalysisPlugin
                        .getUIResourceBundle().getPath(
                                        "highlightaddressrange.dialog.icon")));

        // used later
        final Font boldFont = JFaceResources.getFontRegistry().getBold(
                        JFaceResources.DEFAULT_FONT);

        // The vertical sash holds the field table above the expression box; the weights set later
        // give the table two thirds of the height.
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
        subexprComposite = new Composite(exprSash, SWT.NULL);
        GridLayout subexprCompositeLayout = new GridLayout();
        subexprCompositeLayout.makeColumnsEqualWidth = true;
        GridData subexprCompositeLData = new GridData();
        subexprCompositeLData.grabExcessHorizontalSpace = true;
        subexprCompositeLData.grabExcessVerticalSpace = true;
        subexprCompositeLData.horizontalAlignment = GridData.FILL;
        subexprCompositeLData.verticalAlignment = GridData.FILL;
        subexprComposite.setLayoutData(subexprCompositeLData);
        subexprComposite.setLayout(subexprCompositeLayout);
        subexprLabel = new Label(subexprComposite, SWT.NULL);
        subexprLabel.setText("Generate Expression"); //$NON-NLS-1$
        subexprLabel.setFont(boldFont);
        // SWT.SINGLE limits selection to one row, which is the case the Insert button acts on.
        subexprTableViewer = new TableViewer(subexprComposite, SWT.SINGLE
                        | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER
                        | SWT.FULL_SELECTION);
        GridData subexprTableViewerLData = new GridData();
        subexprTableViewerLData.verticalAlignment = GridData.FILL;
        subexprTableViewerLData.horizontalAlignment = GridData.FILL;
        subexprTableViewerLData.grabExcessHorizontalSpace = true;
        subexprTableViewerLData.grabExcessVerticalSpace = true;
        subexprTableViewer.getControl().setLayoutData(subexprTableViewerLData);

        final Table table = subexprTableViewer.getTable();
        table.setLinesVisible(true);
        table.setHeaderVisible(true);

        // These names double as column properties, so they are the exact strings the cell modifier
        // compares against; renaming a header changes which branch of canModify, getValue and
        // modify runs.
        String[] columnNames = new String[] {
                                              "FieldName", //$NON-NLS-1$
                                              "Operator", //$NON-NLS-1$
                                              "Value" //$NON-NLS-1$
                        };
        int[] columnWidths = new int[] {
                                         100,
                                         60,
                                         180
                        };

        int[] columnAlignment = new int[] {
                                           SWT.LEFT,
                                           SWT.LEFT,
                                           SWT.LEFT
                        };
        // Columns are created in the same order as the names, so column index 0, 1 and 2 in the
        // label provider means name, operator and value.
        for (int i = 0; i < columnNames.length; i++) {
            TableColumn tableColumn = new TableColumn(table,
                            columnAlignment[i]);
            tableColumn.setText(columnNames[i]);
            tableColumn.setWidth(columnWidths[i]);
        }

        // Without column properties the viewer would not call the cell modifier, so no cell could
        // be edited.
        subexprTableViewer.setColumnProperties(columnNames);

        // The label provider turns a row into its three cell strings; it creates no images or
        // other resources, so its dispose does nothing.
        subexprTableViewer
                        .setLabelProvider(new ITableLabelProvider() {

                            /*
                             * (non-Javadoc)
                             * 
                             * @see
                             * org.eclipse.jface.viewers.ITableLabelProvider
                             * #getColumnImage(java.lang.Object, int)
                             */
                            public Image getColumnImage(Object element,
                                            int columnIndex) {
                                return null; // We don't have images!
                            }

                            /*
                             * (non-Javadoc)
                             * 
                             * @see
                             * org.eclipse.jface.viewers.ITableLabelProvider
                             * #getColumnText(java.lang.Object, int)
                             */
                            public String getColumnText(Object element,
                                            int columnIndex) {
                                EditableTableItem data = (EditableTableItem) element;
                                // Column 0 shows the name. Column 1 maps opIndex through the array
                                // for the row's type; for example an int row with opIndex 3 shows
                                // ">=". Column 2 leaves the switch and falls through to the value
                                // lookup below.
                                switch (columnIndex) {
                                case 0:
                                    return data.name;
                                case 1:
                                    Number index = data.opIndex;
                                    if (data.type == 0)
                                        return intOps[index.intValue()];
                                    else if (data.type == 1)
                                        return floatOps[index.intValue()];
                                    else if (data.type == 2)
                                        return strOps[index.intValue()];
                                    else if (data.type == 3)
                                        return enumOps[index.intValue()];
                                    else if (data.type == 4)
                                        return bitOps[index.intValue()];
                                    // Reached only when the type is outside 0 to 4, in which case
                                    // control also falls through to the value lookup.
                                    break;
                                case 2:
                                    break;
                                default:
                                    return "Invalid column: " + columnIndex;
                                }

                                // The value cell shows the raw text for types 0 to 2 and the
                                // chosen name for enum rows; for example a row with enumValues
                                // {"A","B"} and enumIndex 1 shows "B".
                                if (data.type == 0)
                                    return data.intValue;
                                else if (data.type == 1)
                                    return data.floatValue;
                                else if (data.type == 2)
                                    return data.strValue;
                                else {
                                    Number val = data.enumIndex;
                                    return data.enumValues[val
                                                    .intValue()];
                                }
                            }

                            /*
                             * (non-Javadoc)
                             * 
                             * @see
                             * org.eclipse.jface.viewers.IBaseLabelProvider
                             * #addListener
                             * (org.eclipse.jface.viewers.ILabelProviderListener
                             * )
                             */
                            public void addListener(
                                            ILabelProviderListener listener) {
                                // Ignore it. we don't want this called back!
                            }

                            /*
                             * (non-Javadoc)
                             * 
                             * @see
                             * org.eclipse.jface.viewers.IBaseLabelProvider
                             * #dispose()
                             */
                            public void dispose() {
                                // We don't create any resources,
                                // so we don't need to dispose any!
                            }

                            /*
                             * (non-Javadoc)
                             * 
                             * @see
                             * org.eclipse.jface.viewers.IBaseLabelProvider
                             * #isLabelProperty(java.lang.Object,
                             * java.lang.String)
                             */
                            public boolean isLabelProperty(Object element,
                                            String property) {
                                return false;
                            }

                            /*
                             * (non-Javadoc)
                             * 
                             * @see
                             * org.eclipse.jface.viewers.IBaseLabelProvider
                             * #removeListener
                             * (org.eclipse.jface.viewers.ILabelProviderListener
                             * )
                             */
                            public void removeListener(
                                            ILabelProviderListener lpl) {

                            }
                        });

        // The viewer input is the Object[] built from fieldInfo, and getElements hands it back as
        // is, so rows appear in fieldInfo order.
        subexprTableViewer
                        .setContentProvider(new IStructuredContentProvider() {

                            /*
                             * (non-Javadoc)
                             * 
                             * @see
                             * org.eclipse.jface.viewers.IContentProvider
                             * #dispose()
                             */
                            public void dispose() {
                                // We don't create any resources,
                                // so we don't need to dispose any!
                            }

                            /*
                             * (non-Javadoc)
                             * 
                             * @see
                             * org.eclipse.jface.viewers.IStructuredContentProvider
                             * #getElements(java.lang.Object)
                             */
                            public Object[] getElements(Object inputElement) {
                                return ((Object[]) inputElement);
                            }

                            /*
                             * (non-Javadoc)
                             * 
                             * @see
                             * org.eclipse.jface.viewers.IContentProvider
                             * #inputChanged
                             * (org.eclipse.jface.viewers.Viewer,
                             * java.lang.Object, java.lang.Object)
                             */
                            public void inputChanged(Viewer viewer,
                                            Object oldInput, Object newInput) {
                            }
                        });

        // The cell modifier connects the editors to EditableTableItem fields; values move as a
        // String for text editors and as an Integer index for combo editors.
        subexprTableViewer.setCellModifier(new ICellModifier() {
            // The viewer asks canModify before it starts an edit, so this is where the editors are
            // swapped to match the row being edited: the operator combo lists that type's
            // operators, and enum and bit mask rows get a combo of value names instead of a text
            // box.
            public boolean canModify(Object element, String property) {
                EditableTableItem data = (EditableTableItem) element;

                if (data.type == 0)
                    subexprTableViewer.setCellEditors(new CellEditor[] {
                                                                        new TextCellEditor(
                                                                                        table),
                                                                        new ComboBoxCellEditor(
                                                                                        table,
                                                                                        intOps,
                                                                                        SWT.DROP_DOWN
                                                                                                        | SWT.READ_ONLY),
                                                                        new TextCellEditor(
                                                                                        table) });
                else if (data.type == 1)
                    subexprTableViewer.setCellEditors(new CellEditor[] {
                                                                        new TextCellEditor(
                                                                                        table),
                                                                        new ComboBoxCellEditor(
                                                                                        table,
                                                                                        floatOps,
                                                                                        SWT.DROP_DOWN
                                                                                                        | SWT.READ_ONLY),
                                                                        new TextCellEditor(
                                                                                        table) });
                else if (data.type == 2)
                    subexprTableViewer.setCellEditors(new CellEditor[] {
                                                                        new TextCellEditor(
                                                                                        table),
                                                                        new ComboBoxCellEditor(
                                                                                        table,
                                                                                        strOps,
                                                                                        SWT.DROP_DOWN
                                                                                                        | SWT.READ_ONLY),
                                                                        new TextCellEditor(
                                                                                        table) });
                else if (data.type == 3)
                    subexprTableViewer.setCellEditors(new CellEditor[] {
                                                                        new TextCellEditor(
                                                                                        table),
                                                                        new ComboBoxCellEditor(
                                                                                        table,
                                                                                        enumOps,
                                                                                        SWT.DROP_DOWN
                                                                                                        | SWT.READ_ONLY),
                                                                        new ComboBoxCellEditor(
                                                                                        table,
                                                                                        data.enumValues,
                                                                                        SWT.DROP_DOWN
                                                                                                        | SWT.READ_ONLY) });
                else if (data.type == 4)
                    subexprTableViewer.setCellEditors(new CellEditor[] {
                                                                        new TextCellEditor(
                                                                                        table),
                                                                        new ComboBoxCellEditor(
                                                                                        table,
                                                                                        bitOps,
                                                                                        SWT.DROP_DOWN
                                                                                                        | SWT.READ_ONLY),
                                                                        new ComboBoxCellEditor(
                                                                                        table,
                                                                                        data.enumValues,
                                                                                        SWT.DROP_DOWN
                                                                                                        | SWT.READ_ONLY) });

                // The name column is never editable; the editors are still replaced above even
                // when this returns false.
                if ("FieldName".equals(property))
                    return false;

                return true;
            }

            // Returns the type each editor expects: a String for the name and the int, float and
            // string values, and an Integer index for the operator and for enum or bit mask
            // values.
            public Object getValue(Object element, String property) {
                EditableTableItem data = (EditableTableItem) element;

                if ("FieldName".equals(property))
                    return data.name;
                else if ("Operator".equals(property))
                    return data.opIndex;
                else {
                    // Types 3 and 4 land in the last branch and return enumIndex, which is the
                    // index the value combo box selects.
                    if (data.type == 0)
                        return data.intValue;
                    else if (data.type == 1)
                        return data.floatValue;
                    else if (data.type == 2)
                        return data.strValue;
                    else
                        return data.enumIndex;
                }

            }

            // The opposite of getValue: the value type follows the editor, so a combo returns an
            // Integer and a text box returns a String.
            public void modify(Object element, String property,
                            Object value) {
                // JFace passes the table item here rather than the row object, so the row is taken
                // from the item's data.
                TableItem ti = (TableItem) element;
                EditableTableItem data = (EditableTableItem) ti
                                .getData();

                if ("FieldName".equals(property))
                    data.name = value.toString();
                else if ("Operator".equals(property))
                    data.opIndex = (Integer) value;
                else if (data.type == 0)
                    data.intValue = (String) value;
                else if (data.type == 1)
                    data.floatValue = (String) value;
                else if (data.type == 2)
                    data.strValue = (String) value;
                else
                    data.enumIndex = (Integer) value;
                // The row's labels are redrawn so the new operator or value shows at once.
                subexprTableViewer.refresh(data);

            }

        });

        // An initial editor set in the int layout, so the viewer has editors before the first
        // canModify call replaces them for the row being edited.
        subexprTableViewer.setCellEditors(new CellEditor[] {
                                                            new TextCellEditor(
                                                                            table),
                                                            new ComboBoxCellEditor(
                                                                            table,
                                                                            intOps,
                                                                            SWT.DROP_DOWN
                                                                                            | SWT.READ_ONLY),
                                                            new TextCellEditor(
                                                                            table) });

        // Insert is enabled only while exactly one row is selected, the only case its handler acts
        // on.
        subexprTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(SelectionChangedEvent event) {
                IStructuredSelection selection = (IStructuredSelection) event
                                .getSelection();
                if (selection == null || selection.size() == 0) {
                    insertButton.setEnabled(false);
                } else if (selection.size() == 1) {
                    // insert field expr
                    insertButton.setEnabled(true);
                } else {
                    insertButton.setEnabled(false);
                }

            }

        });

        // Each FieldInfo becomes one row whose type code follows its discriminator. Operators
        // start at index 0, and enum and bit mask rows also start at the first value name.
        Object[] fieldData = new Object[fieldInfo.length];
        for (int i = 0; i < fieldInfo.length; ++i) {
            if (fieldInfo[i].discriminator() == FieldType.FieldInt) {
                //Add all ints
                boolean isHex = fieldInfo[i].intInfo().isHex;
                fieldData[i] = new EditableTableItem(
                                fieldInfo[i].intInfo().name, 0,
                                new Integer(0), isHex);
            } else if (fieldInfo[i].discriminator() == FieldType.FieldFloat) {
                fieldData[i] = new EditableTableItem(fieldInfo[i]
                                .floatInfo().name, 1, new Integer(0), false);
            } else if (fieldInfo[i].discriminator() == FieldType.FieldStr) {
                fieldData[i] = new EditableTableItem(fieldInfo[i].strInfo().name,
                                2, new Integer(0), false);
            } else if (fieldInfo[i].discriminator() == FieldType.FieldEnum) {
                //Add all enums
                String[] enumValues = fieldInfo[i].enumInfo().valNameList;
                // Sorts the valNameList array in place, so the FieldInfo passed in is reordered
                // too. The combo box, the label and the inserted text then all index into the same
                // alphabetical list.
                Arrays.sort(enumValues);
                fieldData[i] = new EditableTableItem(
                                fieldInfo[i].enumInfo().name, 3,
                                new Integer(0), enumValues, new Integer(0));
            } else if (fieldInfo[i].discriminator() == FieldType.FieldBitMaskEnum) {
                //Add all enums
                String[] enumValues = fieldInfo[i].bitMaskEnumInfo().valNameList;
                Arrays.sort(enumValues);
                fieldData[i] = new EditableTableItem(
                                fieldInfo[i].bitMaskEnumInfo().name, 4,
                                new Integer(0), enumValues, new Integer(0));
            }
        }

        // The array passed here is the one getElements returns, so the table row order equals the
        // fieldInfo order.
        subexprTableViewer.setInput(fieldData);

        // Moving a column changes only where it is shown; the label provider and modifier still
        // receive column indices in creation order.
        TableColumn[] tc = table.getColumns();
        for (int i = 0; i < tc.length; ++i) {
            tc[i].setMoveable(true);
        }

        // Created after the table but laid out below it in the same composite; it starts disabled
        // until the selection listener sees a single selected row.
        insertButton = new Button(subexprComposite, SWT.PUSH
                        | SWT.CENTER);
        GridData insertButtonLData = new GridData();
        insertButtonLData.horizontalAlignment = GridData.END;
        insertButtonLData.grabExcessHorizontalSpace = true;
        insertButtonLData.widthHint = 80;
        insertButton.setLayoutData(insertButtonLData);
        insertButton.setText("Insert"); //$NON-NLS-1$
        insertButton.setEnabled(false);
        // Builds a fragment of the form "field operator value" from the selected row and writes it
        // into the expression box. The user joins fragments with AND, OR and parentheses.
        insertButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                IStructuredSelection selection = (IStructuredSelection) subexprTableViewer
                                .getSelection();

                // With nothing selected the handler does nothing, even though the button is
                // normally disabled in that state.
                if (selection.size() == 1) {
                    // insert field expr
                    EditableTableItem selField = (EditableTableItem) selection
                                    .getFirstElement();
                    Table table = subexprTableViewer.getTable();
                    // The table index is used against fieldInfo, which relies on rows being in
                    // fieldInfo order, as no sorter or filter is set on the viewer.
                    int selIndex = table.getSelectionIndex();

                    FieldInfo fieldDet = fieldInfo[selIndex];
                    FieldType fieldType = fieldDet.discriminator();
                    // The branch is chosen by the FieldType's numeric value rather than by
                    // selField.type, so the two numberings have to agree for the right operator
                    // array to be used.
                    int fieldValue = fieldType.value();

                    //  field operator constant/enum
                    String subExpr = "";

                    subExpr += selField.name;
                    subExpr += " ";

                    // 3 = enum, 0 = int, 1 = float, 2 = string, 4 = bit mask enum
                    if (fieldValue == 3) {
                        // Enum example: field "state", enumOps index 1 and chosen value "IDLE"
                        // give "state != IDLE", with no quotes around the name.
                        String op = TraceFilterDialog.enumOps[selField.opIndex
                                        .intValue()];
                        subExpr += op;
                        subExpr += " ";
                        subExpr += selField.enumValues[selField.enumIndex
                                        .intValue()];

                    } else if (fieldValue == 0) {
                        // Int example: field "count" with opIndex 2 and text "5" gives "count >
                        // 5"; the text is written exactly as typed, including a hex form such as
                        // 0x00000010.
                        String op = TraceFilterDialog.intOps[selField.opIndex
                                        .intValue()];
                        subExpr += op;
                        subExpr += " ";
                        subExpr += selField.intValue;
                    } else if (fieldValue == 1) {
                        String op = TraceFilterDialog.floatOps[selField.opIndex
                                        .intValue()];
                        subExpr += op;
                        subExpr += " ";
                        subExpr += selField.floatValue;

                    } else if (fieldValue == 2) {
                        // String values are wrapped in double quotes. For example, value abc gives
                        // name LIKE "abc" for index 0, name LIKE "%abc%" for index 1, and name
                        // followed by NOT LIKE "%abc%" for index 2. Because op starts with a
                        // space, index 2 leaves two spaces after the name.
                        int index = selField.opIndex.intValue();
                        if (index == 0) {
                            // LIKE -> exact match
                            String op = TraceFilterDialog.strOps[0];
                            subExpr += op;
                            subExpr += " ";
                            subExpr += "\"" + selField.strValue + "\"";
                        } else if (index == 1) {
                            // CONTAINS -> LIKE with wildcards
                            String op = TraceFilterDialog.strOps[0];
                            subExpr += op;
                            subExpr += " ";
                            subExpr += "\"%" + selField.strValue + "%\"";
                        } else if (index == 2) {
                            // DOESN'T CONTAIN -> NOT LIKE with wildcards
                            String op = " NOT ";
                            op += TraceFilterDialog.strOps[0];
                            subExpr += op;
                            subExpr += " ";
                            subExpr += "\"%" + selField.strValue + "%\"";
                        }
                    } else if (fieldValue == 4) {
                        // Bit mask fragments use & rather than the operator label. INCLUDES on
                        // field "flags" with value "ERR" gives "flags & ERR", and DOESN'T INCLUDE
                        // gives "NOT (flags & ERR)".
                        int index = selField.opIndex.intValue();
                        if (index == 0) {
                            // Includes -> appropriate enum
                            subExpr += "& ";
                            subExpr += selField.enumValues[selField.enumIndex
                                            .intValue()];
                        } else {
                            // The opening parenthesis goes before the name already written, so the
                            // closing one added below encloses the whole test.
                            subExpr = "NOT (" + subExpr; // prefix
                            subExpr += "& ";
                            subExpr += selField.enumValues[selField.enumIndex
                                            .intValue()];
                            subExpr += ")";
                        }
                    }

                    // Text.insert replaces any selected text in the box; otherwise it inserts at
                    // the caret. Focus then returns to the box so the user can keep typing the
                    // expression.
                    exprText.insert(subExpr);
                    exprText.setFocus();
                }
            }
        });

        // The lower sash pane. The sash sizes it by the weights set below, so the height hint here
        // has no say in the split.
        exprComposite = new Composite(exprSash, SWT.NULL);
        GridLayout exprCompositeLayout = new GridLayout();
        exprCompositeLayout.makeColumnsEqualWidth = true;
        GridData exprCompositeLData = new GridData();
        exprCompositeLData.heightHint = 50;
        exprComposite.setLayoutData(exprCompositeLData);
        exprComposite.setLayout(exprCompositeLayout);
        exprLabel = new Label(exprComposite, SWT.NULL);
        exprLabel
                        .setText("Define Filter Expression"); //$NON-NLS-1$
        exprLabel.setFont(boldFont);
        exprText = new Text(exprComposite, SWT.WRAP | SWT.BORDER);
        GridData exprTextLData = new GridData();
        exprTextLData.verticalAlignment = GridData.FILL;
        exprTextLData.horizontalAlignment = GridData.FILL;
        exprTextLData.grabExcessHorizontalSpace = true;
        exprTextLData.grabExcessVerticalSpace = true;
        exprText.setLayoutData(exprTextLData);
        // The box starts with the viewer's current filter, so reopening the dialog lets the user
        // edit the previous expression.
        exprText.setText(parentViewer.getFilterExpr());
        exprText
                        .setToolTipText("Insert expressions from above table. Compound them using AND, OR, ( and )"); //$NON-NLS-1$
        // Two to one in favour of the field table.
        exprSash.setWeights(new int[] {
                                       2,
                                       1
                        });

        Label separatorLabel = new Label(dialogShell, SWT.HORIZONTAL
                        | SWT.SEPARATOR);
        GridData separatorLabelLData = new GridData();
        separatorLabelLData.horizontalAlignment = GridData.FILL;
        separatorLabelLData.grabExcessHorizontalSpace = true;
        separatorLabel.setLayoutData(separatorLabelLData);

        // A separate row under the separator holds the dialog's buttons.
        buttonComposite = new Composite(dialogShell, SWT.NULL);
        GridLayout buttonCompositeLayout = new GridLayout();
        buttonCompositeLayout.numColumns = 4;
        buttonCompositeLayout.makeColumnsEqualWidth = false;
        GridData buttonCompositeLData = new GridData();
        buttonCompositeLData.verticalAlignment = GridData.FILL;
        buttonCompositeLData.grabExcessHorizontalSpace = true;
        buttonCompositeLData.horizontalAlignment = GridData.FILL;
        buttonComposite.setLayoutData(buttonCompositeLData);
        buttonComposite.setLayout(buttonCompositeLayout);

        initialTraceButton = new Button(buttonComposite, SWT.PUSH
                        | SWT.CENTER);
        GridData initialTraceButtonLData = new GridData();
        initialTraceButtonLData.widthHint = 80;
        initialTraceButtonLData.grabExcessHorizontalSpace = true;
        initialTraceButtonLData.grabExcessVerticalSpace = true;
        initialTraceButtonLData.horizontalAlignment = GridData.BEGINNING;
        initialTraceButton.setLayoutData(initialTraceButtonLData);
        initialTraceButton.setText("Initial Trace"); //$NON-NLS-1$
        // FILTER and Initial Trace both start in the state given to the constructor; Cancel is
        // always enabled.
        initialTraceButton.setEnabled(enableFilter);
        initialTraceButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent ev) {
                boolean force = false;

                // Passes an empty expression with force set to false and closes; the viewer
                // decides what an empty expression means.
                parentViewer.performFilter("", force);
                dialogShell.close();

            }
        });

        applyButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
        GridData applyButtonLData = new GridData();
        applyButtonLData.widthHint = 80;
        applyButtonLData.grabExcessHorizontalSpace = true;
        applyButtonLData.grabExcessVerticalSpace = true;
        applyButtonLData.horizontalAlignment = GridData.END;
        applyButton.setLayoutData(applyButtonLData);
        applyButton.setText("FILTER"); //$NON-NLS-1$
        applyButton.setEnabled(enableFilter);
        applyButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent ev) {
                boolean force = false;

                // Sends the expression text as it stands, without checking it here; any syntax
                // error is left to performFilter.
                parentViewer.performFilter(exprText.getText(), force);
                dialogShell.close();

            }
        });

        closeButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
        GridData closeButtonLData = new GridData();
        closeButtonLData.widthHint = 80;
        closeButtonLData.horizontalAlignment = GridData.END;
        closeButton.setLayoutData(closeButtonLData);
        closeButton.setText("Cancel"); //$NON-NLS-1$
        // Cancel closes the shell without calling the viewer, so its filter stays unchanged.
        closeButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent ev) {
                dialogShell.close();
            }
        });

        // As the default button, FILTER runs when Enter reaches the shell from a control that does
        // not use the key itself.
        dialogShell.setDefaultButton(applyButton);
        exprText.setFocus();
        // The whole starting expression is selected, so typing replaces it, and so does an Insert
        // done while that selection is still in place.
        exprText.selectAll();

        setHelpContextIds();
    }

    /**
     * Blocks the caller until the shell is disposed, by running its own read-and-dispatch loop.
     * Any exception while building or running the dialog is printed and logged here and not passed
     * on.
     */
    public void open() {
        try {
            Shell parent = getParent();
            // getStyle() returns the bits given to the constructor, and the shell must exist
            // before createContentPane, which builds every control inside it.
            dialogShell = new Shell(parent, getStyle());
            // Added before the content is built, so dispose() runs however the shell ends: a
            // button, the close box or forceClose.
            dialogShell.addDisposeListener(new DisposeListener() {
                public void widgetDisposed(DisposeEvent ev) {
                    dispose();
                }
            });
            dialogShell
                            .setText(getText());
            createContentPane();
            dialogShell.pack();

            // pack computes a preferred size first, but the fixed 400 by 450 set next replaces it
            // as the starting size.
            dialogShell.setSize(400, 450);
            dialogShell.open();
            Display display = dialogShell.getDisplay();

            // Returns only once the shell is disposed; while it waits, the display sleeps whenever
            // there are no events to dispatch.
            while (!dialogShell.isDisposed()) {
                if (!display.readAndDispatch())
                    display.sleep();
            }
        } catch (Exception e) {
            e.printStackTrace();
            PluginLog.outputError(e.getMessage());
        }
    }

    /**
     * Can be called before open() or after closing. The buttons are null before createContentPane
     * and again after dispose(), and the null checks skip them then.
     */
    public void enableFilter(boolean onoff) {
        if (applyButton != null) {
            applyButton.setEnabled(onoff);
        }
        if (initialTraceButton != null) {
            initialTraceButton.setEnabled(onoff);
        }
    }
}
