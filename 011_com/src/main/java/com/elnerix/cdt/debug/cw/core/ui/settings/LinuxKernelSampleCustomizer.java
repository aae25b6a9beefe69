/*
 * Adds a sample group of settings, a checkbox and a labelled text field, to a settings panel and
 * stores their values as two launch-configuration attributes. createCustomWidgets must run before
 * loadSettings or saveSettings, because those two read and write the widget fields it fills in.
 * Edits are reported through the listener passed to createCustomWidgets. getSettingsData supplies
 * an object that writes the same default values into a configuration.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class LinuxKernelSampleCustomizer implements ISettingsTabCustomizer
{
    /**
     * Both widget fields are null until createCustomWidgets runs, so loadSettings and saveSettings
     * would throw if called earlier.
     */
    private Text m_textWidget;
    private Button m_checkboxWidget;
    
    /**
     * The keys and defaults are shared by loadSettings, saveSettings and the defaults object in
     * getSettingsData; renaming a key leaves values stored under the old key unread.
     */
    private final String Checkbox_Pref = "com.elnerix.debug.linuxka.samplecustomizer.checkpref"; //$NON-NLS-1$
    private final boolean Checkbox_Pref_Default = false;

    private final String Text_Pref = "com.elnerix.debug.linuxka.samplecustomizer.textpref"; //$NON-NLS-1$
    private final String Text_Pref_Default = ""; //$NON-NLS-1$

    public void createCustomWidgets(ISettingsListener listener, Composite panel, int numberOfColumns )
    {
        final Group group = new Group(panel, SWT.NONE);
        
        group.setLayout(new GridLayout(2, false)); // two controls in this group
        group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
        group.setText(DebuggerUIMessages.LinuxKernelSampleCustomizer_SampleCustomizer); 
        
        // The checkbox fills the first row, so the label and text field below land in the first
        // and second columns of the two-column grid.
        m_checkboxWidget = new Button(group, SWT.CHECK);
        GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
        gridData.horizontalSpan = 2; // span of 2, since this checkbox extends over both columns
        m_checkboxWidget.setLayoutData(gridData);
        m_checkboxWidget.setText(DebuggerUIMessages.LinuxKernelSampleCustomizer_Preference1);
        // Forwarding selection events lets the enclosing panel learn that the checkbox changed.
        m_checkboxWidget.addSelectionListener(listener.getSelectionListener());

        Label label = new Label(group, SWT.NONE);
        label.setText(DebuggerUIMessages.LinuxKernelSampleCustomizer_Preference2); 
        
        m_textWidget = new Text(group, SWT.BORDER);
        // Each keystroke in the text field is reported through the listener's modify listener.
        m_textWidget.addModifyListener(listener.getModifyListener());
        m_textWidget.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
    }


    public void loadSettings( ILaunchConfiguration config )
    {
        try
        {
            // When an attribute is absent the default is returned, so a new configuration shows an
            // unchecked box and empty text.
            m_checkboxWidget.setSelection(config.getAttribute(Checkbox_Pref, Checkbox_Pref_Default));
            m_textWidget.setText(config.getAttribute(Text_Pref, Text_Pref_Default));
        }
        catch( SWTException e )
        {
            // A failure is only logged; if it happens on the checkbox line, the text line is
            // skipped and the text field keeps its previous value.
            CWExceptionLogger.log(e);
        }
        catch( CoreException e )
        {
            CWExceptionLogger.log(e);
        }
    }


    public void saveSettings( ILaunchConfigurationWorkingCopy config )
    {
        // Unlike loadSettings, nothing here is caught, so a disposed widget makes this method
        // throw.
        config.setAttribute(Checkbox_Pref, m_checkboxWidget.getSelection());
        config.setAttribute(Text_Pref, m_textWidget.getText());
    }


    public String getPanelId()
    {
        return "LinuxKernelPanelCustomizer"; //$NON-NLS-1$
    }


    public ISettingsData[] getSettingsData()
    {
        // The anonymous object reads this customizer's key and default fields, so it writes the
        // same values that loadSettings falls back to.
        ISettingsData settingsData = new ISettingsData() {
            public void setDefaults( ILaunchConfigurationWorkingCopy config )
            {
                config.setAttribute(Checkbox_Pref, Checkbox_Pref_Default);
                config.setAttribute(Text_Pref, Text_Pref_Default);
            }
        };
        return new ISettingsData[] { settingsData };
    }
}
