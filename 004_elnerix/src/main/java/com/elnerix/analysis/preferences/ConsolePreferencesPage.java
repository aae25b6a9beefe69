/*
 * Builds a grid-layout preference page where the user picks colors for info, warning, error and
 * debug console messages and toggles showing the console on error, all kept in the plugin's
 * preference store under the pref_console_ keys. createFieldEditors adds a heading and then
 * registers each editor with addField, so the page loads, stores and resets them together;
 * performOk saves the plugin preferences and then lets the superclass store each editor's value.
 */
package com.elnerix.analysis.preferences;

import com.elnerix.analysis.AnalysisPlugin;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.ColorFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class ConsolePreferencesPage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

    private ColorFieldEditor infoColorEditor;
    private ColorFieldEditor warningColorEditor;
    private ColorFieldEditor errorColorEditor;
    private ColorFieldEditor debugColorEditor;
    private BooleanFieldEditor showOnMessage;
    
    public ConsolePreferencesPage() {
        super(FieldEditorPreferencePage.GRID);
        
        // Set in the constructor, before createFieldEditors runs, so every editor reads and writes
        // the plugin's store.
        setPreferenceStore(AnalysisPlugin.getInstance().getPreferenceStore());
        
    }
    
    @Override
    protected void createFieldEditors() {
        // Hauptgruppe
        Composite c = getFieldEditorParent(); 
        // Labels come from the UI resource bundle; a missing key makes getString throw
        // MissingResourceException.
        createLabel(c, AnalysisPlugin.getUIResourceBundle().getString("console.consolecolorsettings.label"));
        
        // Info-Nachrichten
        infoColorEditor = createColorFieldEditor("pref_console_info_color",
                AnalysisPlugin.getUIResourceBundle().getString("console.infocolor.label"),c);
        addField(infoColorEditor);
       
        // Warning message
        warningColorEditor = createColorFieldEditor("pref_console_warning_color",
                AnalysisPlugin.getUIResourceBundle().getString("console.warningcolor.label"),c);
        addField(warningColorEditor);
        
        // ERROR message
        errorColorEditor = createColorFieldEditor("pref_console_error_color",
                AnalysisPlugin.getUIResourceBundle().getString("console.errorcolor.label"),c);
        addField(errorColorEditor);

        // DEBUG message
        debugColorEditor = createColorFieldEditor("pref_console_debug_color",
                AnalysisPlugin.getUIResourceBundle().getString("console.debugcolor.label"),c);
        addField(debugColorEditor);

        // Show the console on error
        showOnMessage = new BooleanFieldEditor("pref_console_show_on_error",
                AnalysisPlugin.getUIResourceBundle().getString("console.showonerror.label"),c);
        addField(showOnMessage);
        

 
    }
    
    private Label createLabel(Composite parent, String text) {
        Label header = new Label(parent,SWT.LEFT);
        header.setText(text);
        GridData gd = new GridData();
        // Spanning two columns puts the heading on its own full row above the label-and-button
        // color editors.
        gd.horizontalSpan=2;
        gd.horizontalAlignment=SWT.FILL;
        header.setLayoutData(gd);
        return header;
    }
    
    private ColorFieldEditor createColorFieldEditor(String name,String labelText, Composite parent) {
        ColorFieldEditor cfe = new ColorFieldEditor(name,labelText,parent);
        // Linking the page lets the editor report its state to this page, and the explicit store
        // lets it load its value from the plugin store.
        cfe.setPreferencePage(this);
        cfe.setPreferenceStore(getPreferenceStore());
        return cfe;
    }

    
    /**
     * Nothing to do here, because the preference store is already assigned in the constructor.
     */
    public void init(IWorkbench workbench) {
        
        
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.preference.PreferencePage#performOk()
     */
    @Override
    public boolean performOk() {
        AnalysisPlugin.getInstance().savePluginPreferences();
        return super.performOk();
    }

}
