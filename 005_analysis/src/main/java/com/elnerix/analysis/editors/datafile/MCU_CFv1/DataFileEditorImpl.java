/*
 * Hands out the CFv1 forms of the data-file editor by form ID, building each form once and reusing
 * it after that. The home ID maps to one home form; any other ID containing "-" is read as a base
 * ID plus a data-object GUID and, for a CFv1Trace object, mapped to a cached settings form.
 */
package com.elnerix.analysis.editors.datafile.MCU_CFv1;

import com.elnerix.analysis.editors.datafile.DataFileEditor;
import com.elnerix.analysis.editors.datafile.IDataFileConfigForm;
import com.elnerix.analysis.editors.datafile.IDataFileEditor;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.widgets.Composite;

public class DataFileEditorImpl implements IDataFileEditor {

    private DataFileEditor dfEditor = null;

    private CFv1DataFileHomeForm homePage = null;

    /**
     * Settings forms are cached under their full ID, the settings base ID plus "-" plus the GUID.
     */
    private Map<String, IDataFileConfigForm> dataObjForms = new HashMap<String, IDataFileConfigForm>();

    public void setParentEditor(DataFileEditor editor) {
        this.dfEditor = editor;
    }

    public String getHomeFormID() {

        return CFv1DataFileHomeForm.ID;
    }

    public IDataFileConfigForm getForm(Composite parent, String configFormID) {

        IDataFileConfigForm o = null;
        // Get DataFile
        DataFileDef datafile = this.dfEditor.getDataFile();

        if (configFormID
                .equals(com.elnerix.analysis.editors.datafile.MCU_CFv1.CFv1DataFileHomeForm.ID)) {
            // The home form is built on the first request only; later requests return the same
            // instance.
            if (this.homePage == null)
                this.homePage = new com.elnerix.analysis.editors.datafile.MCU_CFv1.CFv1DataFileHomeForm(
                        this.dfEditor, parent);
            o = this.homePage;
        } else {
            if (this.dataObjForms.containsKey(configFormID))
                o = this.dataObjForms.get(configFormID);
            else {
                // Check if the form ID is for a data object
                int guidIndex = configFormID.indexOf("-");
                // Only text after the first "-" is taken as the GUID; the part before it is not
                // checked, and an ID with no "-" or one starting with it yields null.
                if (guidIndex > 0) {
                    String doGUID = configFormID.substring(guidIndex + 1);
                    try {
                        DataObjDef dataObj = datafile
                                .getDataObjectByGUID(doGUID);
                        String formID = CFv1TraceSettingsForm.ID + "-"
                                + dataObj.getGUID();
                        // Objects of any other type get no form and are not cached, so the method
                        // returns null for them.
                        if (dataObj.getType().equals("CFv1Trace")) {
                            CFv1TraceSettingsForm cfv1TraceSettings = new com.elnerix.analysis.editors.datafile.MCU_CFv1.CFv1TraceSettingsForm(
                                    this.dfEditor, parent, dataObj);
                            this.dataObjForms.put(formID, cfv1TraceSettings);
                            o = cfv1TraceSettings;
                        }
                    } catch (Exception ex) {
                    }
                }
            }
        }

        // Any exception during lookup or construction is swallowed, so callers get null rather
        // than an error.
        return o;
    }
}
