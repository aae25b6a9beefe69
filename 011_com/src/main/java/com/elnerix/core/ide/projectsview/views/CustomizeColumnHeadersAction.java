/*
 * Adds a view action that opens a resizable dialog listing every alias known to the extension
 * manager, each with a checkbox, and on OK rewrites the view's visible column list and widths. The
 * dialog keeps a map of enabled alias ids, seeded from the currently visible columns and changed
 * by the checkbox cell modifier and the select all / deselect all buttons; the label provider
 * reads the same map to draw the checkbox images. After OK, run keeps the previously visible
 * aliases that are still enabled, in their old order with their old widths, appends the newly
 * enabled ones, then persists and reloads the headers. The alias with id "name" cannot be
 * unchecked from the table and is drawn grayed out.
 */
package com.elnerix.core.ide.projectsview.views;

import com.elnerix.core.ide.projectsview.Activator;
import com.elnerix.core.ide.projectsview.engine.Alias;
import com.elnerix.core.ide.projectsview.engine.ColumnHeaders;
import com.elnerix.core.ide.projectsview.engine.ExtensionManager;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.cdt.internal.ui.actions.AbstractToggleLinkingAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

/**
 * Lets the user choose which column headers are shown
 *
 */
public class CustomizeColumnHeadersAction extends AbstractToggleLinkingAction
{
    /**
     * View whose column headers are read, replaced and reloaded by run.
     */
    ProjectsView fCView;
    
    /**
     * Only the menu text is set here; the dialog is built fresh on each run, so every opening
     * starts from the view's current columns.
     */
    public CustomizeColumnHeadersAction(ProjectsView cview)
    {
        this.fCView = cview;
        setText(CViewMessages.getString("CustomizeColumnHeadersAction_CustomizeColumnHeaders")); //$NON-NLS-1$
    }

    /**
     * Builds the new visible list in two passes so existing columns keep their position and width,
     * and only aliases enabled for the first time go to the end.
     */
    public void run()
    {
        // Open the dialog
        ColumnHeaders columnHeaders = fCView.getColumnHeaders();
        // The dialog seeds its enabled map from the same ColumnHeaders instance that is updated
        // below.
        CustomizeWindow mydialog = new CustomizeWindow(columnHeaders);
        // On Cancel or close nothing is written, so the view's columns stay as they were.
        if (mydialog.open() == Window.OK) {
            // Called before the visible list and widths are read, so those reads see whatever
            // state the view has recorded by then.
            fCView.saveHeaders();
            // Ids of the aliases kept from the old list; the second pass uses it to skip aliases
            // that are already placed.
            Hashtable oldTables = new Hashtable();
            LinkedList listAliases = new LinkedList();
            LinkedList listWidth = new LinkedList();

            // The two arrays are paired by index, so widthList must be at least as long as the
            // visible list; for example visible [A, B] with widths [80, 120] gives A width 80 and
            // B width 120.
            Alias aliases[] = columnHeaders.getVisibleList();
            int widthList[] = columnHeaders.getWidthList();

            // Filter the already selected aliases to display only list again
            for (int i = 0; i < aliases.length; i++)
                if (mydialog.enabledAliases.containsKey(aliases[i].getId())) {
                    // Kept aliases stay in their old order with their old widths: unchecking A and
                    // keeping B leaves listAliases [B] and listWidth [120].
                    listAliases.add(aliases[i]);
                    listWidth.add(Integer.valueOf(widthList[i]));
                    oldTables.put(aliases[i].getId(), aliases[i]);
                }

            
            // Add new aliases to the end of the list
            LinkedList newTables = new LinkedList();
            // The second pass walks the full alias pool, so newly enabled aliases are appended in
            // pool order, not in the order they were checked.
            Alias aliasPool[] = ExtensionManager.getInstance().getAliases();
            for (Alias alias : aliasPool) {
                if (mydialog.enabledAliases.containsKey(alias.getId()))
                    newTables.add(alias);
            }
            for (Iterator iterator = newTables.iterator(); iterator.hasNext();) {
                Alias alias = (Alias) iterator.next();
                // Skips aliases kept by the first pass so none is added twice; a newly checked C
                // with width hint 60 turns [B] / [120] into [B, C] / [120, 60].
                if (!oldTables.containsKey(alias.getId())) {
                    listAliases.add(alias);
                    // New columns get the alias's own width hint, since they have no saved width.
                    listWidth.add(Integer.valueOf(alias.getWidthHint()));
                }
            }
            
            // The visible list and the width array are built from lists grown in step, so both
            // have the same length and order.
            columnHeaders.setVisibleList((Alias[]) listAliases.toArray(new Alias[0]));
            // Unboxes the Integer list into the int array that setWidthHint takes.
            int widthArray[] = new int[listWidth.size()];
            int i = 0;
            for (Iterator iterator = listWidth.iterator(); iterator.hasNext();) {
                Integer width = (Integer) iterator.next();
                widthArray[i++] = width.intValue();
            }
            
            columnHeaders.setWidthHint(widthArray);
                
            // Persists the new list and widths before the view rebuilds its columns from them.
            columnHeaders.writePrefs();
            fCView.reloadHeaders();
        }
    }

    /**
     * 
     * Dialog for choosing the visible column headers.
     */
    static class CustomizeWindow extends Dialog
    {
        /**
         * Held so the constructor can seed the enabled map from the current visible list.
         */
        ColumnHeaders columnHeaders;
        /**
         * Selection state of the dialog, keyed by alias id: containing an id means its checkbox is
         * on; run reads it after OK to decide which columns to show.
         */
        public Hashtable<String, Alias> enabledAliases = new Hashtable<String, Alias>();

        /**
         * Used by the label provider to choose the checked or empty checkbox image.
         */
        public boolean isEnabled(Alias alias)
        {
            return enabledAliases.containsKey(alias.getId());
        }
        TableViewer tableViewer;
        /**
         * Column titles, also used as the viewer's column properties, so the cell modifier
         * recognizes the checkbox column by comparing a property with headersName[0].
         */
        String headersName[] = { "-", CViewMessages.getString("CustomizeColumnHeadersAction_Name"), CViewMessages.getString("CustomizeColumnHeadersAction_Description") };
        /**
         * okButton is filled in createButtonsForButtonBar; selectAll and deselectAll in
         * createDialogArea.
         */
        Button okButton, selectAll, deselectAll;

        /**
         * Parents the dialog on the active workbench window's shell, so a workbench window must be
         * active when the action runs.
         */
        public CustomizeWindow(ColumnHeaders columnHeaders)
        {
            super(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
            this.columnHeaders = columnHeaders;
            
            // Prepare enabled aliases             
            Alias aliases[] = columnHeaders.getVisibleList();
            // Every visible alias starts checked; aliases in the pool but not visible start
            // unchecked.
            for (Alias alias : aliases)
                enabledAliases.put(alias.getId(), alias);
            
            // Allow the dialog to be resized
            setShellStyle(getShellStyle() | SWT.RESIZE);
        }

        /*
         * @see Dialog#createDialogArea(Composite)
         */
        protected Control createDialogArea(Composite parent)
        {
            // The dialog area is laid out as one column: the alias table above a row of buttons.
            Composite composite = (Composite) super.createDialogArea(parent);

            // Panel
            composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
            GridLayout layout = new GridLayout();
            composite.setLayout(layout);
            layout.numColumns = 1;
            layout.verticalSpacing = 9;

            // Alias table
            tableViewer = new TableViewer(composite, SWT.FULL_SELECTION | SWT.V_SCROLL);
            Table table = tableViewer.getTable();
            {
                GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
                data.horizontalAlignment = GridData.FILL;
                data.horizontalSpan = 1;
                // A 500 by 200 hint gives the dialog its starting size; the fill flags let the
                // table grow when the shell is resized.
                data.widthHint = 500;
                data.heightHint = 200;
                table.setLayoutData(data);
                table.setLayout(new TableLayout());
             
                // The description column takes what is left of the 500 pixel hint after the 25
                // pixel checkbox column and the 100 pixel name column, so it starts at 375.
                int headersWidth[] = new int[] { 25, 100, data.widthHint-25-100 };
                
                // Columns are created in headersName order, matching the column indexes used by
                // the label provider and the cell editors.
                for (int i = 0; i < headersName.length; i++) {
                    TableColumn tc = new TableColumn(table, SWT.LEFT, i);
                    tc.setText(headersName[i]);
                    tc.setData(headersName[i]);
                    tc.setResizable(true);
                    // Columns cannot be reordered, since the label provider and cell modifier rely
                    // on fixed indexes.
                    tc.setMoveable(false);
                    tc.setWidth(headersWidth[i]);
                }
                

                table.setHeaderVisible(true);
                table.showColumn(table.getColumn(0));
            }

            // Ignores the viewer input and always lists the whole alias pool, checked or not.
            tableViewer.setContentProvider(new IStructuredContentProvider() {
                public Object[] getElements(Object inputElement)
                {
                    return ExtensionManager.getInstance().getAliases();
                }

                public void dispose()
                {
                }

                public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
                {
                }
                
            });
            // These property strings are what the cell modifier receives as its property argument.
            tableViewer.setColumnProperties(headersName);
            // The label provider draws the checkbox state from this dialog's enabled map.
            tableViewer.setLabelProvider(new ViewLabelProvider(this));

            // The control that will be the editor must be a child of the Table
            tableViewer.setCellEditors(new CellEditor[] { new CheckboxCellEditor(table), new TextCellEditor(table, SWT.READ_ONLY), new TextCellEditor(table, SWT.READ_ONLY) });

            // Edits reach the enabled map only through this modifier.
            tableViewer.setCellModifier(new MyCellModifier());
            // The input object is only a trigger for the content provider; it does not affect the
            // element list.
            tableViewer.setInput(this);

            // Three-column row holding select all, deselect all and a filler label.
            Composite bComposite = new Composite(composite, SWT.NONE);
            GridLayout layout2 = new GridLayout();
            bComposite.setLayout(layout2);
            layout2.numColumns = 3;
            layout2.verticalSpacing = 9;
            GridData data2 = new GridData();
            data2.horizontalAlignment = GridData.FILL_HORIZONTAL;

            data2.horizontalSpan = 1;
            bComposite.setLayoutData(data2);

            selectAll = new Button(bComposite, SWT.PUSH);
            selectAll.setText(CViewMessages.getString("CustomizeColumnHeadersAction_SelectAll")); //$NON-NLS-1$
            GridData data = new GridData(GridData.FILL_HORIZONTAL);
            selectAll.setLayoutData(data);

            deselectAll = new Button(bComposite, SWT.PUSH);
            deselectAll.setText(CViewMessages.getString("CustomizeColumnHeadersAction_DeselectAll")); //$NON-NLS-1$
            GridData data1 = new GridData(GridData.FILL_HORIZONTAL);
            deselectAll.setLayoutData(data1);

            Label l = new Label(bComposite, SWT.NONE);
            data = new GridData();
            data.horizontalAlignment = GridData.FILL;
            data.horizontalSpan = 1;
            l.setLayoutData(data);

            selectAll.addSelectionListener(new SelectionListener() {

                /*
                 * (non-Javadoc)
                 * 
                 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
                 */
                public void widgetDefaultSelected(SelectionEvent arg0)
                {
                }

                /*
                 * (non-Javadoc)
                 * 
                 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
                 */
                public void widgetSelected(SelectionEvent arg0)
                {
                    // Checks every alias in the pool.
                    selectAllAliases();
                }
            });

            deselectAll.addSelectionListener(new SelectionListener() {

                /*
                 * (non-Javadoc)
                 * 
                 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
                 */
                public void widgetDefaultSelected(SelectionEvent arg0)
                {
                }

                /*
                 * (non-Javadoc)
                 * 
                 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
                 */
                public void widgetSelected(SelectionEvent arg0)
                {
                    // Unchecks everything except the "name" alias.
                    deselectAllAliases();
                }
            });

            applyDialogFont(composite);

            return composite;
        }

        /**
         * Adds only ids not already present, so aliases that are already checked keep their entry,
         * then refreshes so the checkbox images redraw.
         */
        void selectAllAliases()
        {
            Alias aliases[] = ExtensionManager.getInstance().getAliases();
            for (Alias alias : aliases)
                if (!enabledAliases.containsKey(alias.getId())) {
                    enabledAliases.put(alias.getId(), alias);
                }      
            tableViewer.refresh();
        }
        
        /**
         * Clears the map and puts back the "name" alias, matching the table rule that this alias
         * cannot be unchecked.
         */
        void deselectAllAliases()
        {
            enabledAliases.clear();
            // Relies on the extension manager holding an alias with id "name".
            Alias alias = ExtensionManager.getInstance().getAlias("name");
            enabledAliases.put(alias.getId(), alias);
            tableViewer.refresh();
        }

        /**
         * Returns the OK button created in createButtonsForButtonBar.
         */
        protected Button getOkButton()
        {
            return okButton;
        }

        /*
         * @see Dialog#createButtonsForButtonBar(Composite)
         */
        protected void createButtonsForButtonBar(Composite parent)
        {
            // Stretch horizontally
            parent.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

            // Add the default empty widget
            Label defaultWidget = new Label(parent, SWT.NONE);
            // A horizontally filling empty label placed before the buttons takes the spare width,
            // which pushes OK and Cancel to the right.
            defaultWidget.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

            // The label adds a widget to the button bar's grid, so one more column is needed to
            // keep OK and Cancel on the same row.
            GridLayout layout = (GridLayout) parent.getLayout();
            layout.numColumns++;
            // Unequal columns let the filler label take the extra width while the buttons keep
            // their natural size.
            layout.makeColumnsEqualWidth = false;
            // Created with default set to true, so pressing Enter triggers OK.
            okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
            createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        }

        /*
         * @see Dialog#buttonPressed(int)
         */
        protected void buttonPressed(int buttonId)
        {
            super.buttonPressed(buttonId);
        }

        protected void configureShell(Shell newShell)
        {
            super.configureShell(newShell);
            // Sets the dialog title on the shell before it is shown.
            newShell.setText(CViewMessages.getString("CustomizeColumnHeadersAction_CustomizeColumnHeadersAction")); //$NON-NLS-1$
        }

        /**
         * Makes only the checkbox column editable and writes the toggled value straight into the
         * enabled map.
         */
        class MyCellModifier implements ICellModifier
        {
            public MyCellModifier()
            {
            }

            /*
             * (non-Javadoc)
             * 
             * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object,
             *      java.lang.String)
             */
            public boolean canModify(Object element, String property)
            {
                // The "name" alias can never be toggled, which keeps it in whatever state the map
                // holds for it.
                if (((Alias) element).getId().equals("name"))
                    return false;
                
                // Only the checkbox column is editable; the name and description columns are
                // read-only.
                if (property.equals(headersName[0]))
                    return true;
                return false;
            }

            /*
             * (non-Javadoc)
             * 
             * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object,
             *      java.lang.String)
             */
            public Object getValue(Object element, String property)
            {
                Alias data = (Alias) element;

                // The checkbox editor takes a Boolean giving the current checked state.
                if (property.equals(headersName[0]))
                    return new Boolean(isEnabled(data));
                return null;
            }

            /*
             * (non-Javadoc)
             * 
             * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object,
             *      java.lang.String, java.lang.Object)
             */
            public void modify(Object element, String property, Object value)
            {
                // JFace passes the table item, not the model element, to modify, so the alias is
                // read back from the item's data.
                TableItem item = (TableItem) element;
                Alias data = (Alias) item.getData();
                if (property.equals(headersName[0]) && value instanceof Boolean) {
                    // A true value checks the alias and false unchecks it; other properties and
                    // value types leave the map unchanged.
                    if (((Boolean) value).booleanValue())
                        enabledAliases.put(data.getId(), data);
                    else {
                        enabledAliases.remove(data.getId());
                    }
                }
                // Refreshes so the label provider redraws the checkbox image from the updated map.
                tableViewer.refresh();
            }

        }
    }

    /**
     * 
     * Label provider for the alias table.
     * 
     * 
     */
    static class ViewLabelProvider extends LabelProvider implements ITableLabelProvider, IColorProvider
    {
        /**
         * Dialog whose enabled map decides which checkbox image each row shows.
         */
        CustomizeWindow window;
        /**
         * Black for editable rows and gray for the locked "name" row; both are system colors owned
         * by the display.
         */
        Color activeColor, inactiveColor;

        public ViewLabelProvider(CustomizeWindow window)
        {
            this.window = window;
            // The constructor reads the dialog's shell, so it can only run after the shell exists,
            // as it does inside createDialogArea.
            activeColor = window.getShell().getDisplay().getSystemColor(SWT.COLOR_BLACK);
            inactiveColor = window.getShell().getDisplay().getSystemColor(SWT.COLOR_GRAY);
        }

        /**
         * The three checkbox images are created when the provider is built, as field initializers
         * before the constructor body.
         */
        Image checkBoxImage = Activator.getImageDescriptor(CViewMessages.getString("CustomizeColumnHeadersAction_imageCheckBox")).createImage();

        Image emptyCheckBoxImage = Activator.getImageDescriptor(CViewMessages.getString("CustomizeColumnHeadersAction_imageEmptyCheckBox")).createImage();

        Image disabledCheckBoxImage = Activator.getImageDescriptor(CViewMessages.getString("CustomizeColumnHeadersAction_imageDisabledCheckBox")).createImage(); //$NON-NLS-1$ //$NON-NLS-1$

        /**
         * Main line icon
         * 
         * @see ITableLabelProvider#getColumnImage(Object, int)
         */
        public Image getColumnImage(Object element, int columnIndex)
        {
            // Only the first column shows an image; the checkbox is drawn as a picture rather than
            // as a native control.
            if (columnIndex == 0) {
                Alias item = (Alias) element;
                // The "name" alias always gets the disabled image, whatever its state in the map.
                if (item.getId().equals("name"))
                    return disabledCheckBoxImage;
                if (window.isEnabled(item))
                    return checkBoxImage;
                return emptyCheckBoxImage;
            }
            return null;
        }

        /**
         * Provide the text for the label
         * 
         * @see ITableLabelProvider#getColumnText(Object, int)
         */
        public String getColumnText(Object element, int columnIndex)
        {
            Alias item = (Alias) element;
            switch (columnIndex) {
                case 0:
                    // The checkbox column has no text, only its image.
                    return null;
                case 1:
                    return item.getName();
                case 2:
                    return item.getDescription();
            }
            return null;
        }

        /**
         * No background color, so the table's default is used.
         */
        public Color getBackground(Object element)
        {
            return null;
        }

        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.jface.viewers.IColorProvider#getForeground(java.lang.Object)
         */
        public Color getForeground(Object element)
        {
            // The locked "name" row is grayed to match its disabled checkbox.
            if (((Alias) element).getId().equals("name"))
                return inactiveColor;
            return activeColor;
        }
    }
    
}
