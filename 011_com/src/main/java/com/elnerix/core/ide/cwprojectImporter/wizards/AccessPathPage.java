/*
 * A wizard page for viewing and editing the access paths of each target of the project being
 * imported. The combo lists the importer's targets, and the editable table shows the selected
 * target's access paths. initialize fills the combo and then calls populateAccessPathTable to read
 * the model into the table. Each table or checkbox edit calls dialogChanged, which rebuilds that
 * target's access-path vector from the table rows. It then reloads the table from the model,
 * stores the flatten option and broadcasts ACCESSPATH_CHANGED to the importer's other listeners.
 */
package com.elnerix.core.ide.cwprojectImporter.wizards;

import com.elnerix.core.ide.cwprojectImporter.CWAccessPath;
import com.elnerix.core.ide.cwprojectImporter.ProjectImporter;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

public class AccessPathPage extends WizardPage {

    /**
     * Attached to the page's container in createControl as its context-help id.
     */
    public static String HELP_ID = "com.elnerix.doc.fsl_eclipse_ext_guide.Access_Paths";

    MultiEditableTable fAccessPathTable = null;

    Combo fTargetCombo = null;
    Button fFlattenRecursivePathsButton = null;

    /**
     * Shared with the other wizard pages; it supplies the target list and new project and carries
     * change notifications between pages.
     */
    ProjectImporter fImporter = null; 

    /**
     * Creates the access path page for the given importer.
     * @param importer
     */
    public AccessPathPage(ProjectImporter importer) {

        super(NLS.bind(Messages.AccessPathPage_0, null));

        setTitle(NLS.bind(Messages.AccessPathPage_1, null));
        setDescription(NLS.bind(Messages.AccessPathPage_2, null));

        fImporter = importer;

        // Project, globals, main-target and options changes re-run initialize. ACCESSPATH_CHANGED
        // is left out of the mask, so this page's own notifyChange in dialogChanged does not loop
        // back into initialize through this listener.
        importer.addChangeListener(new ProjectImporter.ChangeListener(){

            public void importerChanged (int changeCode) {
                if ((changeCode & (ProjectImporter.PROJECT_CHANGED | ProjectImporter.GLOBALS_CHANGED |
                                   ProjectImporter.MAINTARGET_CHANGED | ProjectImporter.OPTIONS_CHANGED)) != 0)
                    initialize();
            }
        }
                                     );
    }

    /**
     * @see IDialogPage#createControl(Composite)
     */
    public void createControl(Composite parent) {

        Composite container = new Composite(parent, SWT.NULL);
        GridLayout layout = new GridLayout();

        container.setLayout(layout);

        container.setLayoutData(
                new GridData(GridData.FILL_BOTH)
                );

        layout.numColumns = 1;
        layout.verticalSpacing = 9;

        Label label = new Label(container, SWT.WRAP);

        label.setText(NLS.bind(Messages.AccessPathPage_3, null));

        GridData label_gd = new GridData(GridData.FILL_HORIZONTAL);

        label_gd.widthHint = 400;

        label.setLayoutData(label_gd);

        fTargetCombo = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);
        // Switching targets only reloads the table from the model; nothing is written back until
        // an edit calls dialogChanged.
        fTargetCombo.addSelectionListener(new SelectionListener() {

            public void widgetDefaultSelected (SelectionEvent e) {
                populateAccessPathTable();
            }

            public void widgetSelected (SelectionEvent e) {
                populateAccessPathTable();
            }
        } 
                                         );

        GridData combo_gd = new GridData();

        combo_gd.widthHint = 200;
        fTargetCombo.setLayoutData(combo_gd);

        fAccessPathTable = new MultiEditableTable(container);

        fAccessPathTable.setDefaultNumberOfVisibleRows(10);

        // The row that a new entry starts with: one value per column, in the same order (path,
        // recursive, user/system, unresolved marker).
        Vector defaultItem = new Vector();

        defaultItem.add("c:\\SourcePath"); //$NON-NLS-1$
        defaultItem.add("true"); //$NON-NLS-1$
        defaultItem.add("user"); //$NON-NLS-1$
        defaultItem.add("X");

        fAccessPathTable.setNewItemString(defaultItem);

        fAccessPathTable.addColumn(NLS.bind(Messages.AccessPathPage_8, null));
        fAccessPathTable.addColumn(NLS.bind(Messages.AccessPathPage_9, null), 70);
        fAccessPathTable.addColumn(NLS.bind(Messages.AccessPathPage_10, null), 50);
        fAccessPathTable.addColumn(NLS.bind(Messages.AccessPathPage_11, null), 50);


        fAccessPathTable.setColumnFlag(0, MultiEditableTable.COLUMN_FLAG_BROWSABLE_DIRECTORY);
        fAccessPathTable.setColumnFlag(1, MultiEditableTable.COLUMN_FLAG_USECOMBO);
        fAccessPathTable.setColumnFlag(2, MultiEditableTable.COLUMN_FLAG_USECOMBO);
        // Column 3 is display-only: populateAccessPathTable fills it only for unresolved paths,
        // and dialogChanged never reads it.
        fAccessPathTable.setColumnFlag(3, MultiEditableTable.COLUMN_FLAG_NOT_EDITABLE);


        fAccessPathTable.addModifyListener(new MultiEditableTable.ModifyListener() {

            public void somethingChanged () {
                dialogChanged();
            }
        } 
                                          );


        // The combo choices must be spelled exactly "true"/"false" and "user"/"system", because
        // dialogChanged turns them back into flags with equals("true") and equals("user").
        Vector booleanVector = new Vector();

        booleanVector.add("true");
        booleanVector.add("false");

        fAccessPathTable.setColumnList(1, booleanVector);
        
        Vector userVector = new Vector();

        userVector.add("user"); //$NON-NLS-1$
        userVector.add("system"); //$NON-NLS-1$

        fAccessPathTable.setColumnList(2, userVector);
        
        fFlattenRecursivePathsButton = new Button(container, SWT.CHECK);
        fFlattenRecursivePathsButton.setText(NLS.bind(Messages.AccessPathPage_FlattenRecursiveAccessPaths, null));
        fFlattenRecursivePathsButton.addSelectionListener(new SelectionListener() {

            public void widgetDefaultSelected (SelectionEvent e) {
                dialogChanged();
            }

            public void widgetSelected (SelectionEvent e) {
                dialogChanged();
            }
        } 
                                         );
        
        // initialize fills the combo and table first, so the following dialogChanged writes a full
        // set of rows back and leaves the page complete.
        initialize();
        dialogChanged();
        setControl(container);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(container, HELP_ID);
    }

    private void initialize () {

        // The importer listener can call initialize before createControl has built the widgets, so
        // the null checks skip the widget work until then.
        if (fTargetCombo != null) {
            Vector targetList = fImporter.getTargetList();

            if (targetList.size() > 0) {
                String[] targetNames = new String[targetList.size()];
                Iterator iter = targetList.iterator();
                int i = 0;

                while (iter.hasNext())
                    targetNames[i++] = (String)iter.next();

                fTargetCombo.setItems(targetNames);
                // Index 0 is the default. With the managed-make option, the importer's main target
                // index replaces it; for example, a main target of 2 selects the third name.
                fTargetCombo.select(0);

                if (fImporter.getOption(ProjectImporter.IMPORT_OPTION_MANAGED_MAKE)) {
                    int mainTargetIndex = fImporter.getMainTarget();

                    fTargetCombo.select(mainTargetIndex);
                } else {
                    fTargetCombo.setEnabled(true);
                }
            } else {
                // With no targets the selection index becomes -1, so the populate call below only
                // clears the table.
                fTargetCombo.removeAll();
            }

            populateAccessPathTable();
        }
        
        if (fFlattenRecursivePathsButton != null) {
            // When the importer cannot flatten recursive paths, the box is unchecked and disabled.
            // dialogChanged then stores false for the option.
            if (fImporter.supportFlatteningRecursiveAccessPaths()) {
                fFlattenRecursivePathsButton.setEnabled(true);
                fFlattenRecursivePathsButton.setSelection(fImporter.getOption(ProjectImporter.IMPORT_OPTION_FLATEN_RECURSIVE_ACCESSPATHS));
            } else {
                fFlattenRecursivePathsButton.setEnabled(false);
                fFlattenRecursivePathsButton.setSelection(false);
            }
        }
    }

    /**
     * Rebuilds the table from the selected target's access paths, one row per CWAccessPath. A
     * recursive, system, unresolved path gives ["path","true","system","X"], and a resolved one
     * gives only the first three cells.
     */
    void populateAccessPathTable () {
        fAccessPathTable.clearAllElements();

        int targetNumber = fTargetCombo.getSelectionIndex();

        if (targetNumber != -1) {
            Vector accessPaths = fImporter.getNewProject().getTargetAccessPaths(targetNumber);

            Iterator iter = accessPaths.iterator();

            while (iter.hasNext()) {
                CWAccessPath ap = (CWAccessPath)iter.next();
                String accessPathText = ap.getPath();
                Vector textRow = new Vector();

                textRow.add(accessPathText);

                // flag 1 marks a recursive access path
                if (ap.getFlag(1))
                    textRow.add("true"); //$NON-NLS-1$
                else
                    textRow.add("false"); //$NON-NLS-1$

                if (ap.isUser())
                    textRow.add("user"); //$NON-NLS-1$
                else
                    textRow.add("system"); //$NON-NLS-1$

                if (!ap.isResolved())
                    textRow.add("X");
                fAccessPathTable.addElements(textRow);
            }
        }
    }

    /**
     * Writes the table back into the model, so the table rows become the only copy of the selected
     * target's paths while the rows are rebuilt. Nothing is written back when no target is
     * selected, but the option is still saved and the change is still sent.
     */
    private void dialogChanged () {
        int targetNumber = fTargetCombo.getSelectionIndex();

        if (targetNumber != -1) {
            Vector accessPaths = fImporter.getNewProject().getTargetAccessPaths(targetNumber);

            // The returned vector is emptied and refilled with new CWAccessPath objects, one per
            // row, in table order.
            accessPaths.clear();

            Iterator iter = fAccessPathTable.iterator();

            while (iter.hasNext()) {
                Vector row = (Vector)iter.next();
                String pathString = (String)row.get(0);
                String recursiveStr = (String)row.get(1);
                String userString = (String)row.get(2);
                CWAccessPath ap = new CWAccessPath(fImporter.getNewProject());

                ap.setPath(pathString);
                ap.setUser((userString.equals("user") ? true : false));

                // Only bit value 1 (recursive) is rebuilt from the row: "true" gives flags 1, and
                // anything else gives 0. The user flag comes from column 2, where "user" gives
                // true and "system" gives false.
                int flags = 0;

                if (recursiveStr.equals("true"))
                    flags |= 1;

                ap.setFlags(flags);
                accessPaths.add(ap);
            }
        }
        
        // Reloading after the rebuild refreshes the "X" column from the new objects' isResolved.
        populateAccessPathTable();
        
        // Reads the checkbox directly, so createControl must create the button before any path can
        // reach dialogChanged.
        fImporter.setOption(ProjectImporter.IMPORT_OPTION_FLATEN_RECURSIVE_ACCESSPATHS, fFlattenRecursivePathsButton.getSelection());
        fImporter.notifyChange(ProjectImporter.ACCESSPATH_CHANGED);
        updateStatus(null);
    }

    /**
     * A null message clears the error and marks the page complete. Every call shown here passes
     * null, so this page never blocks the wizard.
     */
    private void updateStatus (String message) {
        setErrorMessage(message);
        setPageComplete(message == null);
    }
}
