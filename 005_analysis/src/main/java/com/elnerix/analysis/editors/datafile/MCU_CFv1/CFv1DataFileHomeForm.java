/*
 * Builds the CFv1 home page of the data-file editor, a form that lists each CFv1 trace data object
 * of the open data file as a bold hyperlink. initForm styles the form header, stops early if there
 * is no data file, and then fills the body with the trace section, its links and a filler.
 * Clicking a link activates the settings form whose ID is CFv1TraceSettingsForm.ID plus "-" plus
 * the object's GUID, the same ID that DataFileEditorImpl parses and that
 * CFv1TraceSettingsForm.getID returns.
 */
package com.elnerix.analysis.editors.datafile.MCU_CFv1;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.MCU_CFv1Plugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.editors.datafile.DataFileConfigForm;
import com.elnerix.analysis.editors.datafile.DataFileEditor;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;

import java.util.ArrayList;
import java.util.Vector;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

public class CFv1DataFileHomeForm extends DataFileConfigForm {

    /**
     * DataFileEditorImpl returns this ID as the home form ID and compares requested IDs against it
     * to hand out this form.
     */
    public static String ID = "com.elnerix.analysis.editors.datafile.CFv1DataFileHomeForm"; //$NON-NLS-1$

    private Composite compBody;

    private Section cfv1TraceSection;

    private ArrayList<Hyperlink> cfv1TraceLinks;

    public CFv1DataFileHomeForm(DataFileEditor parentEditor, Composite aParent) {
        super(parentEditor, aParent, false, true);
    }

    /**
     * Initialise Form.
     */
    public void initForm(FormToolkit aToolkit) {

        // Invoke parent
        super.initForm(aToolkit);

        setFormToolkit(aToolkit);

        // Parent form setup
        setExpandHorizontal(true);
        setExpandVertical(true);

        // Set to home page background
        FormColors colors = getFormToolkit().getColors();
        // The header takes the toolkit's background and title colours so the page matches other
        // forms built by the same toolkit.
        setBackground(colors.getBackground());
        setForeground(colors.getColor(IFormColors.TITLE));
        setFont(JFaceResources.getHeaderFont());
        setText(MCU_CFv1Plugin.getUIResourceBundle().getString(
                "editors.datafile.cfv1.datafilehomeform.pagetitle"));

        updateToolBar();

        // Get DataFile
        DataFileDef datafile = getDataFileEditor().getDataFile();
        // With no data file the body gets no layout, links or help context, so the page shows only
        // its header and toolbar.
        if (datafile == null)
            return;

        // Setup body
        GridLayout layout = new GridLayout();
        compBody = getBody();
        compBody.setLayout(layout);

        // Links are added before the filler, so in the body's grid the filler always comes after
        // them.
        createCFv1TraceLinks(compBody, datafile);
        createFiller(compBody);

        // Set help context IDs
        IWorkbenchHelpSystem help = PlatformUI.getWorkbench()
                .getHelpSystem();
        // The help context ID comes from the shared analysis help bundle, not the CFv1 bundle used
        // for the page texts.
        String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID(
                "editors.datafile.homeform");
        help.setHelp(this, contextID);
    }

    public String getID() {
        return ID;
    }

    /**
     * Creates CFv1 section links.
     * @param composite
     * @param datafile
     */
    protected void createCFv1TraceLinks(Composite composite,
            DataFileDef datafile) {

        // Collect the CFv1 trace data objects
        Vector<DataObjDef> typedDataObjs = new Vector<DataObjDef>();

        // If reading the data objects fails, the exception is logged at debug level and printed,
        // and any objects collected before the failure are still shown.
        try {
            DataObjDef[] dataObjs = datafile.getDataObjs();
            for (int i = 0; i < dataObjs.length; i++) {
                DataObjDef dataObj = dataObjs[i];
                // The type must equal "CFv1Trace" exactly; objects of any other type get no link.
                if (dataObj.getType().equals("CFv1Trace"))
                    typedDataObjs.add(dataObj);
            }

        } catch (Exception ex) {
            PluginLog.outputDebug(ex.getMessage(), PluginLog.DEBUG_LEV5);
            ex.printStackTrace();

        }

        // Check to see if any CFv1 data objects exist
        if (typedDataObjs.size() > 0) {

            // Create CFv1 section
            cfv1TraceSection = getFormToolkit().createSection(compBody,
                    ExpandableComposite.TITLE_BAR);
            // The section is only built when at least one CFv1 trace object was found, so a file
            // without one shows no empty section.
            String sectionTitle = MCU_CFv1Plugin.getUIResourceBundle()
                    .getString("editors.datafile.cfv1.homesection.title"); //$NON-NLS-1$
            cfv1TraceSection.setText(sectionTitle);

            // The section fills the body horizontally and takes any extra width.
            GridData data = new GridData();
            data.verticalAlignment = GridData.FILL;
            data.grabExcessHorizontalSpace = true;
            data.horizontalAlignment = GridData.FILL;
            cfv1TraceSection.setLayoutData(data);

            // Setup client for CFv1 section
            Composite cfv1TraceObjComposite = getFormToolkit()
                    .createComposite(cfv1TraceSection);
            GridLayout layout = new GridLayout();
            cfv1TraceObjComposite.setLayout(layout);
            cfv1TraceSection.setClient(cfv1TraceObjComposite);

            // Links follow the order of the data file's objects, one per collected object.
            for (int i = 0; i < typedDataObjs.size(); i++) {
                DataObjDef dataObj = typedDataObjs.get(i);
                final String doGUID = dataObj.getGUID();
                Hyperlink lnkCFv1TraceSettings = getFormToolkit()
                        .createHyperlink(composite, dataObj.getName(),
                                SWT.WRAP);
                // The GUID is stored on the widget so the listener can read it back from the event
                // instead of relying on the loop variable.
                lnkCFv1TraceSettings.setData(doGUID);
                lnkCFv1TraceSettings.setFont(getBoldFont());
                lnkCFv1TraceSettings.addHyperlinkListener(new HyperlinkAdapter() {
                    public void linkActivated(HyperlinkEvent event) {

                        String doGUID = (String) event.widget.getData();
                        // For a GUID "g1" this gives the base settings ID followed by "-g1", the
                        // key DataFileEditorImpl uses to find or build that object's form.
                        String formID = CFv1TraceSettingsForm.ID + "-"
                                + doGUID;
                        CFv1DataFileHomeForm.this.getDataFileEditor()
                                .activateForm(formID, true);
                    }
                });

            }
        }

    }

    protected Composite getCompBody() {
        return compBody;
    }

}
