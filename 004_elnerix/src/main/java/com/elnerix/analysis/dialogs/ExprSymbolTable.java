package com.elnerix.analysis.dialogs;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.filter_search.EventTypeField;
import com.elnerix.analysis.stubs.CTRepositoryDef.indexError;
import com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnMap;

import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * Composite for holding and displaying a symbol table.  Allows adding,
 * modifying and deleting entries.  Stores the basic symbol information
 * (name, expression, description) in an Object[] which is added
 * to a list (symbols).  Expressions are also added to the symbol table
 * by name.
 *
 */
public class ExprSymbolTable extends Composite
{
    
    // Column names and #s
    public static final int nameCol = 0;
    /**
     * Each constant is an index into a row's Object[]; only nameCol, exprCol and descCol are shown
     * as table columns.
     */
    public static final int exprCol = 1;
    public static final int descCol = 2;
    public static final int srcCol = 3;
    public static final int typeCol = 4;
    public static final int fieldCol = 5;
    public static final int exExprCol = 6;
    
    /**
     * Built once when the class loads, so each label key must exist in the UI resource bundle or
     * the class will not load.
     */
    public static final String[] columnNames =
    {
        AnalysisPlugin.getUIResourceBundle().getString("tracefilter.name.label"),
        AnalysisPlugin.getUIResourceBundle().getString("tracefilter.expr.label"),
        AnalysisPlugin.getUIResourceBundle().getString("tracefilter.desc.label"),
        AnalysisPlugin.getUIResourceBundle().getString("tracefilter.src.label"),
        AnalysisPlugin.getUIResourceBundle().getString("tracefilter.type.label"),
        AnalysisPlugin.getUIResourceBundle().getString("tracefilter.exprall.label"),
        AnalysisPlugin.getUIResourceBundle().getString("tracefilter.field.label"),
    };
    
    // Visible columns
    final int NO_VISIBLE_COLS = 3;
    
    // Initial column width
    final int NAME_WIDTH = 80;
    final int EXPR_WIDTH = 80;
    final int DESC_WIDTH = 200;
 
    private TableViewer tableViewer;
    private Hashtable symbolTable = null;   // Symbol table for expressions
    /**
     * Each element is one row's Object[]; its position is the table row number, since the viewer
     * input is this Vector.
     */
    private Vector symbols;                 // symbols in vector of Object[]
    private Composite parent;
    
    /*
     * Constructor
     * @param composite parent
     * @param style
     */
    public ExprSymbolTable(Composite parent, int style) {
        super(parent, style);
        
        this.parent = parent;
        this.symbols = new Vector();

        initGUI();
    }

    /**
     * Initialize GUI components
     */
    private void initGUI() {

        try {
            GridLayout thisLayout = new GridLayout();
            this.setLayout(thisLayout);
            
            thisLayout.marginWidth = 0;
            thisLayout.marginHeight = 0;

            GridData tableViewerLData = new GridData();
            tableViewerLData.grabExcessHorizontalSpace = true;
            tableViewerLData.grabExcessVerticalSpace = true;
            tableViewerLData.horizontalAlignment = GridData.FILL;
            tableViewerLData.verticalAlignment = GridData.FILL;
            
            /* Let's create a new table viewer */
            tableViewer = new TableViewer(this,SWT.BORDER | SWT.FULL_SELECTION);
            tableViewer.getControl().setLayoutData(tableViewerLData);

            // Each of the three columns gets an equal weight, so they share extra width evenly but
            // never shrink below their minimum width.
            TableLayout layout = new TableLayout();
            
            // 33% width on the table, minimum width for each column
            layout.addColumnData (new ColumnWeightData(33, NAME_WIDTH, true));
            layout.addColumnData (new ColumnWeightData(33, EXPR_WIDTH, true));
            layout.addColumnData (new ColumnWeightData(33, DESC_WIDTH, true));
            tableViewer.getTable().setLayout (layout);
    
            /* We are going to draw lines and the headers*/
            tableViewer.getTable().setLinesVisible (true);
            tableViewer.getTable().setHeaderVisible (true);
    
            /* The content provides the table with content */
            tableViewer.setContentProvider(new IStructuredContentProvider()
            {
                /**
                 * Compute the array of objects to display, given the
                 * table input.  Used by the ContentProvider.
                 * @param inputElement The table input
                 * @return Array of row Object[] entries
                 */
                public Object[] getElements(Object inputElement)
                {
                    // The row list is copied into an array here, so the viewer only sees later
                    // changes after setInput is called again.
                    if (inputElement == null)
                        return (new Object[0]);
                    else if (inputElement instanceof Vector)
                        return ((Vector)inputElement).toArray();
                    else
                        return (new Object[0]);
                }
                /**
                 * Dispose of any open resources - Nothing to dispose
                 */
                 public void dispose() {}
                /**
                 * Handle a change in the table input - Ignored
                 * @param viewer The viewer
                 * @param oldInput The previous input
                 * @param newInput The new input
                 */
                 public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
            });
    
            /* The label provider will provide our strings for the table */
            tableViewer.setLabelProvider(new SymTableLabelProvider());
    
            // Name column
            TableColumn nameColumn = new TableColumn(tableViewer.getTable(), SWT.CENTER);
            nameColumn.setText (columnNames[nameCol]);
            nameColumn.setWidth (NAME_WIDTH);
    
            // Expression column
            TableColumn exprColumn = new TableColumn(tableViewer.getTable(), SWT.CENTER);
            exprColumn.setText (columnNames[exprCol]);
            exprColumn.setWidth (EXPR_WIDTH);

            // Description column
            TableColumn descColumn = new TableColumn(tableViewer.getTable(), SWT.CENTER);
            descColumn.setText (columnNames[descCol]);
            descColumn.setWidth (DESC_WIDTH);
    
            /* Set the table input */
            tableViewer.setInput(symbols);
    
            /* Ask the composite to accomodate the new components */
            this.layout();
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set help for the table
     * @param context Help context
     */
    public void setHelp(String context) {

        try {
            IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
            whs.setHelp(tableViewer.getControl(), context);
        } catch(Exception ex) {
            PluginLog.outputDebug(ex.getMessage(), PluginLog.DEBUG_LEV5);
        }
    }
      
    /**
     * Report the number of objects in the table
     * @return number of objects or -1 if there is a problem
     */
    public int getRowCount() {

        if( (tableViewer != null) && (tableViewer.getTable() != null) ) {
            return tableViewer.getTable().getItemCount();
        }
        
        // Returned when the viewer or its table does not exist yet.
        return(-1);
    }
      
    /**
     * Report the currently selected number of objects in the table
     * @return number of selected objects or -1 if there is a problem
     */
    public int getSelectedRowCount()  {

        if( (tableViewer != null) && (tableViewer.getTable() != null) ) {
            return tableViewer.getTable().getSelectionCount();
        }
        
        return(-1);
    }
    
    /**
     * Allow adding a selection changed listener
     * @param listener ISelectionChangedListener to add
     */
    public void addSelectionChangedListener(ISelectionChangedListener listener) {
        tableViewer.addSelectionChangedListener(listener);
    }
    
    /**
     * Allow adding a double click listener
     * @param listener IDoubleClickListener to add
     */
    public void addDoubleClickListener(IDoubleClickListener listener) {
        tableViewer.addDoubleClickListener(listener);
    }
    
    /**
     * Report the selected row
     * @return the selected row number or -1 if no selection
     */
    public int getSelectionIndex() {
        
        if( (tableViewer != null) && (tableViewer.getTable() != null) ) {
            return tableViewer.getTable().getSelectionIndex();
        }
        
        return(-1);
    }
    
    /**
     * Report the data for the row at index
     * @param row row number to return
     * @return Object[] with data
     */
    public Object[] getDataAtRow(int row) {
        
        // Returns null instead of throwing when row is out of range.
        if(row >= 0 && row < symbols.size()) {
            return( (Object[])symbols.get(row) );
        }
        
        return(null);
    }
    
    /**
     * Report the data for the selected row
     * @return String with name
     */
    public String getSelectedName() {
        
        // Returns -1 when nothing is selected, which falls through to the null return.
        int row = tableViewer.getTable().getSelectionIndex();
        
        if(row >= 0 && row <= symbols.size()) {
            
            try {
                Object[] entry = (Object[])symbols.get(row); // Row data
                // Null when the row has no String in its name entry.
                String name = ((entry[0] != null) && (entry[0] instanceof String)) ? (String)entry[0] : null;
                return(name);
                
            } catch(Exception ex) { }
        }
        
        return(null);
    }
    
    /**
     * Add an expression in Object[] format
     * @param value Object[] with columns: name, expression, description
     * @return true if successful, false otherwise
     */
    public boolean addExpr(Object[] value) {
        
        // Rejects nulls and arrays too short for the indexes read below; value[0] must be a
        // non-null String because Hashtable rejects null keys.
        if( (value == null) || (value.length < 4) ) {
            return(false);
        }
        
        if(symbolTable == null) {
            symbolTable = new Hashtable(10);
        }
        
        // If we have a duplicate, don't permit the add
        if(symbolTable.get((String)value[0]) != null) {

            String[] args = {(String)value[0]};   // Check name
            MessageDialog.openInformation(parent.getShell(), AnalysisPlugin.getUIResourceBundle().getString("tracefilter.adderr.title"),
                    AnalysisPlugin.getMessageResourceBundle().getFormatString("TraceFilter.error.addDuplicate",args));
            return(false);
        }

        // If we have a null expr, set it to the symbol name
        if(value[1] == null) {
            value[1] = "(" + value[0] + ")";
            if(value.length > exExprCol) {
                value[6] = value[1];
            }
        }
        
        // The row is added before the symbol-table entry is built, so it stays in the table and
        // true is returned even when building that entry reports an error.
        symbols.add(value);                 // Add to vector of symbols
        tableViewer.setInput(symbols);      // Reset the table
        String name = (String)value[0];
        
        // Add object to symbol table, if possible
        try {
            if(symbolTable == null) {
                symbolTable = new Hashtable(10);
            }

            symbolTable.put(name,new SymbolTableObj( (String)value[1],getSymbolMap(value) ) );
            
        } catch(indexError ex) {
            MessageDialog.openInformation(parent.getShell(), AnalysisPlugin.getUIResourceBundle().getString("tracefilter.adderr.title"),ex.msg);
        } catch(ArrayIndexOutOfBoundsException ex) {
            MessageDialog.openInformation(parent.getShell(), AnalysisPlugin.getUIResourceBundle().getString("tracefilter.adderr.title"),ex.getMessage());
        }
        
        return(true);
    }
    
    /**
     * Modify an expression.
     * @param value Object[] with columns: name, expression, description
     * @return true if successful, false otherwise
     */
    public boolean modExpr(Object[] value) {
        
        if( (value == null) || (value.length < 1) ) {
            return(false);
        }
        
        // The selected row takes priority; the name in value[0] is used only when nothing is
        // selected.
        int row = tableViewer.getTable().getSelectionIndex();
        if(row == -1 && value[0] != null) {
            row = getRowNumberByName( (String)value[0] );
        }

        if(row == -1) {     // Nothing was selected or found
            MessageDialog.openInformation(parent.getShell(), AnalysisPlugin.getUIResourceBundle().getString("tracefilter.mod.label"),
                    AnalysisPlugin.getUIResourceBundle().getString("tracefilter.moderr.title"));
            return(false);
        }
        
        // With no symbol table, nothing has been added yet, so there is nothing to modify.
        if(symbolTable == null) {
            return(false);
        }
        
        // Replace the row data with new values
        try {
            modifyRow(row, value);
            tableViewer.setInput(symbols);
            return(true);
        } catch(indexError ex) {
            MessageDialog.openInformation(parent.getShell(), AnalysisPlugin.getUIResourceBundle().getString("tracefilter.moderr.title"), ex.getMessage());
        } catch(ArrayIndexOutOfBoundsException ex) {
            MessageDialog.openInformation(parent.getShell(), AnalysisPlugin.getUIResourceBundle().getString("tracefilter.moderr.title"), ex.getMessage());
        }
        
        return(false);
    }
    
    /**
     * Modify the columns of an element at row - used by modExpr
     * @param row 0-based row number to modify
     * @throws ArrayIndexOutOfBoundsException if row is invalid
     * @param value Object[] with columns: name, expression, description
     * @throws indexError if exception from getSymbolMapAtRow
     */
    public void modifyRow(int row, Object[] value) throws ArrayIndexOutOfBoundsException, indexError {
        
        if(value == null) {
            removeRow(row);
            return;
        }
        
        // Name MUST match (or symbol table is incoherent)
        String name = (String)( (Object[])symbols.get(row) )[0];
        value[0] = name;
        
        String expr;
        expr = (String)value[1];
        // An empty or missing expression defaults to "(name)", the same as in addExpr.
        if(expr == null || expr.length() < 1) {
            value[1] = "(" + value[0] + ")";
            expr = (String)value[1];
        }

        // Copy over default description, if not modifying
        if(value[2] == null) {
            value[2] = ( (Object[])symbols.get(row) )[2];
        }
        
        // Copy to row data
        for(int i=0;i<value.length;i++) {
            try {
                Object[] entry = (Object[])symbols.get(row);
                entry[i] = value[i];
            } catch(Exception ex) { }
        }
        
        // Fall back to the stored description if empty
        String desc = (String)value[2];
        if(desc == null || desc.length() < 1) {
            value[2] = ( (Object[])symbols.get(row) )[2];
        }
        
        // Copy object to symbol table
        if(symbolTable != null) {
            SymbolTableObj obj;
            obj = new SymbolTableObj(expr, getSymbolMapAtRow(row));
            symbolTable.put(name, obj);                 // updates existing
        }
    }
	
    /**
     * Delete an expression at selected row (if applicable)
     * @return true if successful, false otherwise
     */
    public boolean delExpr() {
        
        int row = tableViewer.getTable().getSelectionIndex();
        if(row == -1) {     // Nothing was selected
            MessageDialog.openInformation(parent.getShell(), AnalysisPlugin.getUIResourceBundle().getString("tracefilter.delerr.title"),
                    AnalysisPlugin.getUIResourceBundle().getString("tracefilter.delerr.label"));
            return(false);
        }

        // Check if this symbol is used by another expression
        try {
            symbolInRowIsInUse(row);
            
        } catch(ExprSyntaxException ex) {
            MessageDialog.openError(parent.getShell(), AnalysisPlugin.getUIResourceBundle().getString("tracefilter.delerr.title"),
                    AnalysisPlugin.getUIResourceBundle().getString("tracefilter.delerr.label"));
            return(false);
        }
        
        // Delete the selected row
        try {
            removeRow(row);
            tableViewer.setInput(symbols);      // Updates the table view
            return(true);
        } catch(ArrayIndexOutOfBoundsException ex) {
            MessageDialog.openError(parent.getShell(), AnalysisPlugin.getUIResourceBundle().getString("tracefilter.delerr.title"), ex.getMessage());
        }
        
        return(false);
    }
    	
    /**
     * Remove the row at position row number
     * @param row 0-based row number
     * @throws ArrayIndexOutOfBoundsException if row is invalid
     */
    public void removeRow(int row) throws ArrayIndexOutOfBoundsException {
        
        // Remove from the symbol table
        if(symbolTable != null) {
            // Vector.get throws ArrayIndexOutOfBoundsException for a bad row, which is the
            // exception this method declares.
            String symbolName = (String)( (Object[])symbols.get(row) )[0];

            if(symbolName!=null)
            {
            	symbolTable.remove(symbolName);
            }
        }
        
        symbols.remove(row);
    }
    
    /**
     * Return the 0-based row number for a symbol name
     * @param name name for which to search
     * @return row number of the name, or -1 if not found
     */
    public int getRowNumberByName(String name) {
        
        if(name == null) {
            return(-1);
        }
        
        // Returns the first row whose name equals name exactly, with case counted.
        for(int i=0;i<symbols.size();i++) {
            Object[] entry = (Object[])symbols.get(i);
            if((entry[0] != null) && (entry[0] instanceof String)) {
                if( ((String)entry[0]).compareTo(name) == 0) {
                    return(i);
                }
            }
        }
        
        return(-1);
    }
    
    /**
     * Get a SymbolDefnMap for a symbol at a row in the table
     *
     * @param row row number - not validated
     * @return SymbolDefnMap, or null if none could be built
     */
    public SymbolDefnMap getSymbolMapAtRow(int row) throws ArrayIndexOutOfBoundsException, indexError {
        
        try {
            SymbolDefnMap symMap = null;
            String exprName = (String)( (Object[])symbols.get(row) )[0];
            String srcName = (String)( (Object[])symbols.get(row) )[3];
            short srcHandle = 1;
            String typeName = (String)( (Object[])symbols.get(row) )[4];
            short typeHandle = 2;
            EventTypeField field = (EventTypeField)( (Object[])symbols.get(row) )[5];
            
            return(symMap);
        } catch(Exception ex) {
            return(null);
        }
    }
    
    /**
     * Get an expression by symbol name. If found, returns the value, else null.
     * @param name symbol name to search
     * @return expression represented by name, or null if not found
     */
    public String getExprByName(String name) {

        // Lookups return null before the first add, because the symbol table is created lazily.
        if(name == null || symbolTable == null) {
            return(null);
        }

        SymbolTableObj obj = (SymbolTableObj)symbolTable.get(name);

        return( (obj == null) ? null : obj.getExpr());
    }
    
    /**
     * Get a SymbolDefnMap for a symbol name
     *
     * @param name symbol name to search
     * @return SymbolDefnMap
     */
    public SymbolDefnMap getSymbolMapByName(String name) {
        
        if(name == null || symbolTable == null) {
            return(null);
        }
        
        SymbolTableObj obj = (SymbolTableObj)symbolTable.get(name);

        return( (obj != null) ? obj.getSymbolMap() : null);
    }
    
    /**
     * Get a SymbolDefnMap from the values of a row.
     * The row holds the expression name, source, event type and field.
     *
     * @param value Object[] value of the row from which to extract definitions
     * @return SymbolDefnMap, or null if none could be built
     */
    public SymbolDefnMap getSymbolMap(Object[] value) throws ArrayIndexOutOfBoundsException, indexError {

        SymbolDefnMap symMap = null;
        
        try {
            String exprName = (String)value[0];
            String srcName = (String)value[3];
            short srcHandle = 1;
            String typeName = (String)value[4];
            short typeHandle = 2;
            EventTypeField field = (EventTypeField)value[5];
        } catch(Exception ex) {
        }
        
        return(symMap);
    }
    

    
    /**
     * Return if symbol name is used.  TRUE if used, FALSE if not.
     */
    public boolean nameIsUsed(String name) {

    	if(name == null) {
            return(false);
        }

    	if(symbolTable == null) {
            return(false);
        }
    	if(symbolTable.get(name) == null) {
            return(false);
        }
    	return(true);
    }
    
    /**
     * Check if symbol in row is used in other rows (expressions).
     * Throws ExprSyntaxException if used, otherwise returns FALSE.
     * Since the symbol table should be inserted before the tokenization
     * phase, we can assume that all expressions have been tokenized OK.  No
     * need to do tokenizing to check for syntax.
     */
    private boolean symbolInRowIsInUse(int row) throws ExprSyntaxException {
        
        if(tableViewer == null || row < 0) {
            return(false);
        }
        
        if(symbols.get(row) == null || !(symbols.get(row) instanceof Object[])) {
            return(false);      // Better to display nothing rather than an exception!
        }
        
        String symbol = (String)( (Object[])symbols.get(row) )[0];
        if(symbol == null || symbol.length() < 1) {
            return(false);
        }

        // Tokens are separated by spaces and parens, so these four patterns only match the whole
        // name. For symbol "a", "(> a 2)" matches but "(> ab 2)" does not.
        String sym1 = " " + symbol + " ";   // Exact matches on name only
        String sym2 = "(" + symbol + " ";   // First and last
        String sym3 = " " + symbol + ")";
        String sym4 = "(" + symbol + ")";
        
        // The item count equals symbols.size() as long as setInput was called after the last
        // change.
        for(int i=0;i<tableViewer.getTable().getItemCount();i++) {
            // The row's own expression is skipped, because a default expression such as "(a)"
            // refers to itself.
            if(i != row) {
                String expr = (String)( (Object[])symbols.get(i) )[1];  // Just use expr

                if(expr != null) {
                    if(expr.indexOf(sym1) >= 0 || expr.indexOf(sym2) >= 0 ||
                            expr.indexOf(sym3) >= 0 || expr.indexOf(sym4) >= 0) {
                        String[] args = {symbol, expr};
                        throw new ExprSyntaxException("TraceFilter.error.symbolUsed",args);
                    }
                }
            }
        }

        return(false);
    }
    
    /**
     * Private class to display an expr in label form - Overrides the default
     * LabelProvieder which takes the toString() method.
     */
    private class SymTableLabelProvider extends LabelProvider implements ITableLabelProvider
    {
        /**
         * Image for column - no images is the default
         * @param element The row data
         * @param columnIndex The column
         * @return always null
         */
        public Image getColumnImage(Object element, int columnIndex) {
            return null;           // Labels - no images for specific columns
        }

        /**
         * Text for column
         * @param element The row data
         * @param columnIndex The column
         * @return the text of the row data in columnIndex
         */
        @Override
        public String getColumnText(Object element, int columnIndex)
        {
            // Format for label is Object[] in string
            
            if( (element != null) && (element instanceof Object[]) ) {
                Object[] elements = (Object[])element;

                if(columnIndex >= 0 && columnIndex < NO_VISIBLE_COLS) {
                    // Entries 0 to 2 of every row must be non-null, or toString throws here.
                    return( elements[columnIndex].toString() );
                }
                
                return("Invalid Column: " + columnIndex);
            }

            return("");
        }
    }
    
    /**
     * Symbol table object used store the expr value in a Hashtable.
     * 3 Types of expr values are stored:
     *  1) Unoptimized expression, such as "AND((> a 2) b)"
     *  2) Optimized expression
     *  3) SymbolMap
     */
    private class SymbolTableObj
    {
        private String expr = null;     // boolean expression, unoptimized
        private String exExpr = null;   // As above, optimized NOT/AND/OR values
        private SymbolDefnMap symMap = null;
        
        /**
         * realExpr is not stored here; exExpr starts out equal to expr.
         */
        public SymbolTableObj(String expr, String realExpr, SymbolDefnMap map) {
            this.expr = expr;
            this.exExpr = expr; // Same initially
            symMap = map;
        }
        
        // Initialize exExpr = expr
        public SymbolTableObj(String expr, SymbolDefnMap map) {
            this(expr,expr,map);
        }
        public SymbolTableObj() {
            this(null,null,null);
        }
        
        public void setExpr (String expr) { this.expr = expr; }
        public String getExpr () { return(expr); }
        
        public void setRealExpr (String realExpr) { this.exExpr = realExpr; }
        public String getRealExpr () { return(exExpr); }
        
        public void setSymbolMap (SymbolDefnMap map) { symMap = map; }
        public SymbolDefnMap getSymbolMap () { return(symMap); }
    }
}
