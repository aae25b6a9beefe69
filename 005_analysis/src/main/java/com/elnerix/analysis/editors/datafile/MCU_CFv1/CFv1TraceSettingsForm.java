/*
 * Shows and edits the settings of one CFv1 trace data object through two sections, target images
 * and source search paths. The constructor narrows the given data object to a trace object and
 * builds both sections; initForm then lays out the body, creates the sections' widgets, queues an
 * INIT refresh and sets the help context. update and reset queue UPDATE and RESET refreshes on the
 * display thread, while hasChanged and apply combine and forward to both sections. The remaining
 * getters and setters read and write the trace object's source paths and target images, logging
 * failures.
 */
package com.elnerix.analysis.editors.datafile.MCU_CFv1;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.MCU_CFv1Plugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.editors.datafile.DataFileConfigForm;
import com.elnerix.analysis.editors.datafile.DataFileEditor;
import com.elnerix.analysis.editors.datasource.SourceSearchPathSection;
import com.elnerix.analysis.editors.datasource.TargetImageSection;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * Form to show CFv1 trace data object settings page.
 */
public class CFv1TraceSettingsForm extends DataFileConfigForm {

    /**
     * getID appends "-" and the object's GUID to this base, so each trace object gets its own form
     * ID.
     */
    public static final String ID = "com.elnerix.analysis.editors.datafile.CFv1TraceSettingsForm"; //$NON-NLS-1$

    private DataFileEditor dfEditor = null;

    /**
     * Stays null when narrowing fails; performUpdate then does nothing.
     */
    public CFv1Trace_DataObjDef cfv1TraceDataObj;

    private Button applyAllCheckbox;

    /**
     * Set to true only for the duration of performUpdate, while both sections are refreshed.
     */
    private boolean updating = false;

    private boolean elfFilenameChanged = false;

    private boolean sourceChanged = false;

    private boolean applyAllChanged = false;

    // Update modes
    private final int INIT = 1;

    /**
     * The mode values are passed unchanged to both sections' performUpdate: INIT comes from init,
     * UPDATE from update and RESET from reset.
     */
    private final int UPDATE = 2;

    private final int RESET = 3;

    protected TargetImageSection cfv1TargetImageSection;

    protected SourceSearchPathSection cfv1SourceSearchSection;

    /**
     * Constructor.
     */
    public CFv1TraceSettingsForm(DataFileEditor parentEditor,
            Composite aParent, DataObjDef dataObj) {
        super(parentEditor, aParent, true);
        dfEditor = parentEditor;

        // Any exception from narrow is swallowed, leaving cfv1TraceDataObj null, and the sections
        // are still built.
        try {
            this.cfv1TraceDataObj = CFv1Trace_DataObjDefHelper
                    .narrow(dataObj);
        } catch (Exception ex) {
        }

        // The sections only hold this form here; their widgets are created later, in initForm.
        cfv1TargetImageSection = new TargetImageSection(this);
        cfv1SourceSearchSection = new SourceSearchPathSection(this,
                cfv1TraceDataObj);

    }

    public void initForm(FormToolkit aToolkit) {

        // Call to super
        super.initForm(aToolkit);

        // Form header text
        setText(MCU_CFv1Plugin.getUIResourceBundle().getString(
                "editors.datafile.cfv1.cfv1tracesettingsform.title")); //$NON-NLS-1$
        // The description is set again from its own current value.
        setDescription(getDescription());

        Composite composite = getBody();
        GridLayout layout = new GridLayout();

        // Set-up layout
        layout.horizontalSpacing = 10;
        layout.marginLeft = 10;
        layout.marginRight = 10;
        layout.numColumns = 1;
        composite.setLayout(layout);

        GridData data = new GridData();
        data.verticalAlignment = GridData.FILL;
        data.horizontalAlignment = GridData.FILL;
        composite.setLayoutData(data);

        // The target image section is created before the source search path section.
        cfv1TargetImageSection.createSection();

        cfv1SourceSearchSection.createSection();

        // Initialise page with correct values
        init();

        // Set help context IDs
        setHelpContextIds();
    }

    /**
     * Set help context IDs for this page.
     */
    private void setHelpContextIds() {

        // Set help context IDs
        IWorkbenchHelpSystem help = PlatformUI.getWorkbench()
                .getHelpSystem();

        String contextID = AnalysisPlugin.getHelpResourceBundle()
                .getContextID(
                        "editors.datasource.cfv1settingspage"); //$NON-NLS-1$

        help.setHelp(this, contextID);

    }

    /**
     * For GUID "g1" this returns the base ID followed by "-g1", the ID the home form's link
     * activates for that object.
     */
    public String getID() {
        String doGUID = this.cfv1TraceDataObj.getGUID();
        return ID + "-" + doGUID;
    }

    /**
     * Reports a change if either section has one; neither section is given priority.
     */
    public boolean hasChanged() {
        return (cfv1TargetImageSection.hasChanged() || cfv1SourceSearchSection
                .hasChanged());
    }

    /**
     * Updates both sections in the given mode.
     * 
     * @param mode
     *            one of INIT, UPDATE or RESET
     */
    private synchronized void performUpdate(int mode) {
        // Without a narrowed trace object both sections are left untouched.
        if (this.cfv1TraceDataObj == null)
            return;

        updating = true;
        cfv1TargetImageSection.performUpdate(mode, true);
        cfv1SourceSearchSection.performUpdate(mode);

        updating = false;

    }

    /**
     * Initialize the form fields.
     */
    private void init() {
        // The INIT refresh is queued to run later on the display thread, so it runs after initForm
        // has returned.
        Display display = getDisplay();
        display.asyncExec(new Runnable() {
            public void run() {
                performUpdate(INIT);
            }
        });
    }

    /**
     * Update the form fields.
     */
    public void update() {
        Display display = getDisplay();
        display.asyncExec(new Runnable() {
            public void run() {
                performUpdate(UPDATE);
            }
        });
    }

    /**
     * Reset to the original settings.
     */
    protected void reset() {
        // The apply and reset controls are disabled only after the RESET refresh has run, inside
        // the same queued task.
        Display display = getDisplay();
        display.asyncExec(new Runnable() {
            public void run() {
                performUpdate(RESET);
                setApplyResetEnabler(false);
            }
        });
    }

    /**
     * Both sections apply their changes, target images first.
     */
    public void apply() {
        cfv1TargetImageSection.apply();
        cfv1SourceSearchSection.apply();
    }

    public void setSourceFilePaths(String[] paths) {
        this.cfv1TraceDataObj.setSourceFilePaths(paths);
        return;
    }

    public String[] getSourceFilePaths() {
        String[] result = null;
        try {
            // A failed read is logged as an error and null is returned instead of throwing.
            result = this.cfv1TraceDataObj.getSourceFilePaths();
        } catch (Exception exception) {
            PluginLog.outputError("Not able to update source search paths section "
                    + exception.getMessage());
            result = null;
        }
        return result;
    }

    public String[] getTargetImages() {
        try {
            // A failed read is logged and the method returns null.
            return this.cfv1TraceDataObj.getTargetImages();
        } catch (Exception exception) {
            PluginLog.outputError("Not able to read target images "
                    + exception.getMessage());
        }
        return null;
    }

    public void setTargetImages(String[] images) {
        try {
            // A failed write is logged together with its cause and is not rethrown.
            this.cfv1TraceDataObj.setTargetImages(images);
        } catch (Exception exception) {
            PluginLog.outputError("Not able to write target image files"
                    + exception.getMessage() + "  " + exception.getCause());
        }
    }

}
