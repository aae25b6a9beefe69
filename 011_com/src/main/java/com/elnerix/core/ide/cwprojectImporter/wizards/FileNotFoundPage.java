/*
 * A read-only wizard page that lists, for the selected target, the files the new project reports
 * as not found. The combo is filled from the importer's target list in the same way as on the
 * access-path page. populateFileNotFoundTable reloads the table whenever the selection changes or
 * the importer reports a change. dialogChanged shows a warning when the importer contains file
 * names with spaces, and it always leaves the page complete.
 */
package com.elnerix.core.ide.cwprojectImporter.wizards;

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
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

public class FileNotFoundPage extends WizardPage {

    public static String HELP_ID = "com.elnerix.doc.fsl_eclipse_ext_guide.Files_Not_Found";

    Table fAccessPathTable = null;

    Combo fTargetCombo = null;

    ProjectImporter fImporter = null; 

    /**
     * Creates the files-not-found page for the given importer.
     * @param importer
     */
    public FileNotFoundPage(ProjectImporter importer) {

        super(NLS.bind(Messages.FileNotFoundPage_0, null));

        setTitle(NLS.bind(Messages.FileNotFoundPage_1, null));
        setDescription(NLS.bind(Messages.FileNotFoundPage_2, null));

        fImporter = importer;

        // The mask includes ACCESSPATH_CHANGED, so edits on the access-path page, which broadcast
        // that code, refresh this list.
        importer.addChangeListener(new ProjectImporter.ChangeListener(){

            public void importerChanged (int changeCode) {
                if ((changeCode & (ProjectImporter.ACCESSPATH_CHANGED | ProjectImporter.PROJECT_CHANGED | ProjectImporter.MAINTARGET_CHANGED | ProjectImporter.GLOBALS_CHANGED | ProjectImporter.OPTIONS_CHANGED)) != 0)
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
        layout.numColumns = 1;
        layout.verticalSpacing = 9;

        Label label = new Label(container, SWT.WRAP);

        label.setText(NLS.bind(Messages.FileNotFoundPage_3, null));

        GridData label_gd = new GridData(GridData.FILL_HORIZONTAL);

        label_gd.widthHint = 400;

        label.setLayoutData(label_gd);

        label = new Label(container, SWT.WRAP);

        label.setText(NLS.bind(Messages.FileNotFoundPage_4, null));

        label_gd = new GridData(GridData.FILL_HORIZONTAL);

        label_gd.widthHint = 400;

        label.setLayoutData(label_gd);

        fTargetCombo = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);
        fTargetCombo.addSelectionListener(new SelectionListener() {

            public void widgetDefaultSelected (SelectionEvent e) {
                populateFileNotFoundTable();
            }

            public void widgetSelected (SelectionEvent e) {
                populateFileNotFoundTable();
            }
        } 
                                         );

        GridData combo_gd = new GridData();

        combo_gd.widthHint = 200;
        fTargetCombo.setLayoutData(combo_gd);

        // Only setText(0, ...) is used and no TableColumn is created, so each not-found file fills
        // a single text cell per row.
        fAccessPathTable = new Table(container, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);

        GridData accessPathTable_gd = new GridData(GridData.FILL_HORIZONTAL);

        // Sized to show ten rows; for example, a 17-pixel item height gives a 170-pixel hint.
        accessPathTable_gd.heightHint = fAccessPathTable.getItemHeight() * 10;
        fAccessPathTable.setLayoutData(accessPathTable_gd);

        // initialize already ends in populate and dialogChanged once the combo exists. The extra
        // dialogChanged call only repeats the warning check and the page-complete step.
        initialize();
        dialogChanged();
        setControl(container);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(container, HELP_ID);
    }

    private void initialize () {

        // Skips all widget work when the listener fires before createControl has created the
        // combo.
        if (fTargetCombo != null) {
            Vector targetList = fImporter.getTargetList();

            if (targetList.size() > 0) {
                String[] targetNames = new String[targetList.size()];
                Iterator iter = targetList.iterator();
                int i = 0;

                while (iter.hasNext())
                    targetNames[i++] = (String)iter.next();

                fTargetCombo.setItems(targetNames);
                fTargetCombo.select(0);

                // In managed-make mode the main target replaces index 0 as the shown selection.
                if (fImporter.getOption(ProjectImporter.IMPORT_OPTION_MANAGED_MAKE)) {
                    int mainTargetIndex = fImporter.getMainTarget();

                    fTargetCombo.select(mainTargetIndex);
                } else {
                    fTargetCombo.setEnabled(true);
                }
            } else {
                fTargetCombo.removeAll();
            }

            populateFileNotFoundTable();
        }
    }

    /**
     * Clears the table and adds one row per string from the selected target's not-found list. With
     * no selection (index -1) the table stays empty.
     */
    void populateFileNotFoundTable () {
        fAccessPathTable.removeAll();

        int targetNumber = fTargetCombo.getSelectionIndex();

        if (targetNumber != -1) {
            Vector file_not_found = fImporter.getNewProject().getTargetFileNotFounds(targetNumber);

            Iterator iter = file_not_found.iterator();

            while (iter.hasNext()) {
                String accessPathText = (String)iter.next();
                TableItem newItem = new TableItem(fAccessPathTable, SWT.NONE);

                newItem.setText(0, accessPathText);
            }
        }

        // Re-checks the warning each time the list is rebuilt.
        dialogChanged();
    }

    private void dialogChanged () {

        // Shown at WARNING level through setMessage, so the page still completes; a null message
        // removes the warning.
        if (fImporter.containsFilesWithSpaces())
            setMessage(NLS.bind(Messages.FileNotFoundPage_5, null), WizardPage.WARNING);
        else
            setMessage(null);

        updateStatus(null);
    }

    private void updateStatus (String message) {
        setErrorMessage(message);
        setPageComplete(message == null);
    }
}
