/*
 * Wizard page that creates or edits a workbench working set of analysis points. createControl
 * builds a name field and an embedded checkbox tree, seeded with the analysispoints view's
 * selection, plus buttons that check or uncheck everything. Every name edit and button press
 * reruns validateInput, which sets the error message and whether the page is complete.
 * setSelection supplies a set to edit, and finish either creates a new working set from the name
 * and checked points or renames and refills the edited one. fFirstCheck keeps an empty name from
 * showing an error before the user has typed.
 */
package com.elnerix.analysis.views.analysispoints;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.analysispoints.model.IAnalysispoint;
import com.elnerix.analysis.analysispoints.ui.SWTFactory;
import com.elnerix.analysis.analysispoints.ui.importexport.EmbeddedAnalysispointsViewer;

import java.util.ArrayList;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkingSet;
import org.eclipse.ui.IWorkingSetManager;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.IWorkingSetPage;

public class AnalysispointWorkingSetPage extends WizardPage implements
        IWorkingSetPage {

    /**
     * Loaded once from the UI resource bundle when the class is initialized, so every page
     * instance shares the same title.
     */
    private static final String PAGE_TITLE = AnalysisPlugin
            .getUIResourceBundle().getString(
                    "wizards.analysispoints.workingsetpage.title"); //$NON-NLS-1$

    private static final String PAGE_ID = "analysispointWorkingSetPage"; //$NON-NLS-1$

    /**
     * Text field for the working set name.
     */
    private Text fWorkingSetName;

    /**
     * Analysispoint tree viewer.
     */
    private EmbeddedAnalysispointsViewer fTViewer;

    /**
     * Flag to indicate if the page is displayed for the first time. Turned to
     * <code>false</code> after first input validation.
     */
    private boolean fFirstCheck;

    /**
     * Working set being edited. <code>null</code> if a new working set is
     * being created.
     */
    private IWorkingSet fWorkingSet;

    /**
     * Creates a new AnalysispointWorkingSetPage.
     */
    public AnalysispointWorkingSetPage() {
        // The icon is resolved from a path stored in the UI bundle and turned into an image
        // descriptor by ResourceManager.
        super(PAGE_ID, PAGE_TITLE, ResourceManager
                .getImageDescriptor(AnalysisPlugin.getUIResourceBundle()
                        .getPath("wizards.analysispoints.workingset.icon"))); //$NON-NLS-1$
        String desc = AnalysisPlugin.getUIResourceBundle().getString(
                "wizards.analysispoints.workingsetpage.description"); //$NON-NLS-1$
        setDescription(desc);
        // Starts true so the first validation of an empty name marks the page incomplete without
        // displaying an error.
        fFirstCheck = true;
    }

    /**
     * @see IDialogPage#createControl(Composite)
     */
    public void createControl(Composite parent) {

        // Computes font metrics from the parent so dialog-unit conversions are available to this
        // page.
        initializeDialogUnits(parent);

        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayout(new GridLayout());
        composite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        setControl(composite);

        Label label = new Label(composite, SWT.WRAP);
        String strLabel = AnalysisPlugin.getUIResourceBundle()
                .getString(
                        "wizards.analysispoints.workingsetpage.workingsetname.label"); //$NON-NLS-1$
        label.setText(strLabel);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_CENTER);
        label.setLayoutData(gd);

        fWorkingSetName = new Text(composite, SWT.SINGLE | SWT.BORDER);
        fWorkingSetName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        // Revalidating on every keystroke keeps the error message and the page's completion state
        // in step with the field.
        fWorkingSetName.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                AnalysispointWorkingSetPage.this.validateInput();
            }
        });
        fWorkingSetName.setFocus();

        label = new Label(composite, SWT.WRAP);
        strLabel = AnalysisPlugin
                .getUIResourceBundle()
                .getString(
                        "wizards.analysispoints.workingsetpage.workingsets.label"); //$NON-NLS-1$
        label.setText(strLabel);
        gd = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_CENTER);
        label.setLayoutData(gd);

        // Take the selection from the analysispoints view if it is open,
        // otherwise start with an empty selection
        IViewPart viewpart = AnalysisPlugin.getActiveWorkbenchWindow()
                .getActivePage().findView(
                        "com.elnerix.analysis.views.analysispoints.AnalysispointsView"); //$NON-NLS-1$
        // Whatever the open view currently has selected becomes the viewer's initial selection,
        // cast to a structured selection.
        IStructuredSelection selection;
        if (viewpart == null)
            selection = new StructuredSelection();
        else
            selection = (IStructuredSelection) viewpart.getViewSite().getSelectionProvider().getSelection();

        // Construct the viewer and put the selection into it
        fTViewer = new EmbeddedAnalysispointsViewer(composite,
                AnalysisPlugin.getInstance().getAnalysispointManager(), selection);

        Composite buttonComposite = new Composite(composite, SWT.NONE);
        buttonComposite.setLayout(new GridLayout(2, false));
        buttonComposite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));

        strLabel = AnalysisPlugin
                .getUIResourceBundle()
                .getString(
                        "wizards.analysispoints.workingsetpage.selectall.label"); //$NON-NLS-1$
        Button selectAllButton = SWTFactory.createPushButton(buttonComposite,
                strLabel, null);
        String strTooltip = AnalysisPlugin
                .getUIResourceBundle()
                .getString(
                        "wizards.analysispoints.workingsetpage.selectall.tooltip"); //$NON-NLS-1$
        selectAllButton.setToolTipText(strTooltip);
        selectAllButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent selectionEvent) {
                AnalysispointsViewer viewer = fTViewer
                        .getViewer();
                // Checking all works by selecting every tree item, copying that selection into the
                // checked set, and clearing any grayed state. The selection is then dropped, so
                // only the check marks remain.
                viewer.getTree().selectAll();
                viewer.setCheckedElements(((IStructuredSelection) viewer
                        .getSelection()).toArray());
                viewer.setGrayedElements(new Object[0]);
                viewer.getTree().deselectAll();
                AnalysispointWorkingSetPage.this.validateInput();
            }
        });

        strLabel = AnalysisPlugin
                .getUIResourceBundle()
                .getString(
                        "wizards.analysispoints.workingsetpage.deselectall.label"); //$NON-NLS-1$
        Button deselectAllButton = SWTFactory.createPushButton(buttonComposite,
                strLabel, null);

        strTooltip = AnalysisPlugin
                .getUIResourceBundle()
                .getString(
                        "wizards.analysispoints.workingsetpage.deselectall.label"); //$NON-NLS-1$
        deselectAllButton.setToolTipText(strTooltip);
        deselectAllButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent selectionEvent) {
                AnalysispointsViewer viewer = fTViewer.getViewer();
                // Only the check marks are cleared; the tree's selection and grayed state are not
                // touched here.
                viewer.setCheckedElements(new Object[0]);
                AnalysispointWorkingSetPage.this.validateInput();
            }
        });

        // initialize the working set name with fWorkingSet's name (edit case)
        if (fWorkingSet != null) {
            fWorkingSetName.setText(fWorkingSet.getName());
        }
        // For a new set with an empty name, this first call leaves the page incomplete without an
        // error. For an edited set, the name equals the set's own name, so the duplicate check is
        // skipped and the page is complete.
        validateInput();

        Dialog.applyDialogFont(composite);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.dialogs.IWorkingSetPage#getSelection()
     */
    public IWorkingSet getSelection() {
        return fWorkingSet;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.dialogs.IWorkingSetPage#setSelection(org.eclipse.ui.IWorkingSet)
     */
    public void setSelection(IWorkingSet workingSet) {
        // A null working set fails this assertion instead of being stored.
        Assert.isNotNull(workingSet, "Working set must not be null"); //$NON-NLS-1$

        fWorkingSet = workingSet;
        // If the controls do not exist yet, only the set is stored; createControl later copies its
        // name into the field.
        if (getContainer() == null || getShell() == null
                || fWorkingSetName == null)
            return;

        // Clearing the flag means an empty name is reported as an error from now on.
        fFirstCheck = false;
        fWorkingSetName.setText(fWorkingSet.getName());
        validateInput();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.dialogs.IWorkingSetPage#finish()
     */
    public void finish() {
        String workingSetName = fWorkingSetName.getText();
        // Checked elements that are not IAnalysispoint instances are dropped, so the working set
        // holds analysis points only.
        Object[] adaptable = fTViewer.getCheckedElements().toArray();
        ArrayList elements = new ArrayList();
        for (int i = 0; i < adaptable.length; i++) {
            if (adaptable[i] instanceof IAnalysispoint)
                elements.add(adaptable[i]);
        }
        if (fWorkingSet == null) {
            IWorkingSetManager workingSetManager = PlatformUI.getWorkbench()
                    .getWorkingSetManager();
            // The newly created set is kept in fWorkingSet, so getSelection returns it after
            // finish.
            fWorkingSet = workingSetManager.createWorkingSet(workingSetName,
                    (IAdaptable[]) elements
                            .toArray(new IAdaptable[elements.size()]));
        } else {
            // In the edit case the existing set is renamed and its elements replaced in place.
            fWorkingSet.setName(workingSetName);
            fWorkingSet.setElements((IAdaptable[]) elements
                    .toArray(new IAdaptable[elements.size()]));
        }
    }

    /**
     * Validates the contents of this page's controls. Sets the error message
     * and the completion state of this page according to the result of
     * validation.
     */
    private void validateInput() {
        String errorMessage = null;

        String newText = fWorkingSetName.getText();

        // A name with leading or trailing whitespace is rejected. For example, " sets" differs
        // from its trimmed form "sets".
        if (!newText.equals(newText.trim()))
            errorMessage = AnalysisPlugin.getMessageResourceBundle().getString(
                    "msg.error.invalidworkingsetname"); //$NON-NLS-1$	
        if (newText.equals("")) //$NON-NLS-1$
        {
            // An empty name on the first check only disables completion. On later checks it gets
            // the blank-name error.
            if (fFirstCheck) {
                setPageComplete(false);
                fFirstCheck = false;
                return;
            } else {
                errorMessage = AnalysisPlugin.getMessageResourceBundle()
                        .getString("msg.error.blankworkingsetname"); //$NON-NLS-1$
            }
        }

        // Every call after the first, including ones that return early above, treats an empty name
        // as an error.
        fFirstCheck = false;
        // The duplicate search runs only when no error was found and the name is new or differs
        // from the edited set's own name. Editing set "A" while keeping "A" is accepted. Renaming
        // it to "B" while another set named "B" exists gets the duplicate error.
        if (errorMessage == null && (fWorkingSet == null || !newText.equals(fWorkingSet.getName()))) {
            IWorkingSet[] workingSets = PlatformUI.getWorkbench()
                    .getWorkingSetManager().getWorkingSets();
            for (int i = 0; i < workingSets.length; i++) {
                if (newText.equals(workingSets[i].getName())) {
                    errorMessage = AnalysisPlugin.getMessageResourceBundle()
                            .getString("msg.error.duplicateworkingsetname"); //$NON-NLS-1$
                }
            }
        }
        setErrorMessage(errorMessage);
        // The page is complete exactly when validation found no error.
        setPageComplete(errorMessage == null);
    }
}
