/*
 * Builds the exceptions tab and persists each exception choice as a boolean launch attribute.
 * Above a two-column group of seven check boxes, one per exception type, sits a greyed,
 * always-checked semihosting box. addCheckBox fills two parallel arrays at the same index, so
 * button i is loaded and saved under setting name i. Every box reports changes to the settings
 * listener's selection listener. The semihosting box is neither loaded nor saved.
 */
package com.elnerix.cdt.debug.cw.arm.ui;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.arm.ArmExceptionsData;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Implements the ARM "Exceptions" tab.
 */
public class ArmExceptions extends Composite implements ISettingsPersistence {

    // Data
    private Button           m_enableSemihosting;
    private Group            m_exceptionGroup;
    /**
     * This holds exactly as many slots as the constructor has addCheckBox calls. An eighth call
     * would throw ArrayIndexOutOfBoundsException. Fewer calls would leave null entries, which the
     * listener, load and save loops dereference.
     */
    private Button[]         m_buttons            = new Button[7];
    /**
     * This runs parallel to m_buttons: entry i is the launch attribute name that button i is
     * stored under.
     */
    private String[]         m_buttonIdxToSettingIdx = new String[7];
    /**
     * This is the next free slot in both arrays; after the constructor it equals 7.
     */
    private int               m_buttAddIndex      = 0;
    
    /**
     * The box is created inside m_exceptionGroup, so the group must exist before the first call.
     * Its attribute name is recorded at the same index as the button.
     */
    private void addCheckBox( String labelStr, String settingLabel ) {
        m_buttons[m_buttAddIndex]  = new Button(m_exceptionGroup, SWT.CHECK);
        m_buttons[m_buttAddIndex].setText( labelStr);
        m_buttonIdxToSettingIdx[m_buttAddIndex] = settingLabel;
        m_buttAddIndex++;
    }

    /**
     * Constructor
     * @param listener
     * @param parent
     * @param style
     */
    public ArmExceptions( ISettingsListener listener, Composite parent, int style ) {
        super( parent, style );
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 1;
        this.setLayout(gridLayout);
        GridData gridData = new GridData( GridData.FILL_HORIZONTAL );
        
        // Semihosting is always enabled; the checkbox is shown checked and greyed out.
        m_enableSemihosting = new Button(this, SWT.CHECK);
        m_enableSemihosting.setText( ArmPluginResources.ArmSettings_Desc_EnableSemihosting );
        m_enableSemihosting.setToolTipText( ArmPluginResources.ArmSettings_Desc_EnableSemihostingHelp );
        m_enableSemihosting.setSelection(true);
        m_enableSemihosting.setLayoutData(gridData);
        m_enableSemihosting.setEnabled( false );

        m_exceptionGroup = new Group( this, SWT.NONE );
        GridLayout exceptGridLayout = new GridLayout();
        exceptGridLayout.numColumns = 2;
        exceptGridLayout.makeColumnsEqualWidth = true;
        m_exceptionGroup.setLayout( exceptGridLayout );
        m_exceptionGroup.setText( ArmPluginResources.ArmExceptions_suspend_execution_on_selected_exception_types );

        // The call order fixes both the grid position (two columns, filled row by row) and each
        // setting's index. For example, the bus error box gets index 1, which is the first row,
        // second column.
        addCheckBox( ArmPluginResources.ArmExceptions_interr, ArmExceptionsData.IntErr_Name );
        addCheckBox( ArmPluginResources.ArmExceptions_buserr, ArmExceptionsData.BusErr_Name );
        addCheckBox( ArmPluginResources.ArmExceptions_harderr, ArmExceptionsData.HardErr_Name );
        addCheckBox( ArmPluginResources.ArmExceptions_staterr, ArmExceptionsData.StateErr_Name );
        addCheckBox( ArmPluginResources.ArmExceptions_chkerr, ArmExceptionsData.CheckErr_Name );
        addCheckBox( ArmPluginResources.ArmExceptions_nocperr, ArmExceptionsData.NoCoproc_Name );
        addCheckBox( ArmPluginResources.ArmExceptions_mmerr, ArmExceptionsData.MemManageErr_Name );


        // This runs only after all seven boxes exist, so no slot is null; each toggle then reaches
        // the shared listener.
        for (int idx =  0; idx < m_buttons.length; idx++) {
            m_buttons[idx].addSelectionListener( listener.getSelectionListener() );
        }

    }

    /**
     * @see org.eclipse.swt.widgets.Widget#dispose()
     */
    public void dispose() {
        super.dispose();
    }

    /**
     * @see com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence#loadSettings(org.eclipse.debug.core.ILaunchConfiguration)
     */
    public void loadSettings( ILaunchConfiguration config ) {
        try {
            for (int idx =  0; idx < m_buttons.length; idx++) {
                // An attribute missing from the configuration loads as true, so a new
                // configuration starts with every exception type selected.
                m_buttons[idx].setSelection(config.getAttribute(m_buttonIdxToSettingIdx[idx], true));
            }
        }
        catch (CoreException e) {
            // A CoreException ends the loop, so the boxes not yet reached keep their previous
            // state; the error is only logged.
            CWExceptionLogger.log( e );
        }
        return;
    }

    /**
     * @see com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence#saveSettings(org.eclipse.debug.core.ILaunchConfigurationWorkingCopy)
     */
    public void saveSettings( ILaunchConfigurationWorkingCopy config ) {
        boolean val;
        for (int idx =  0; idx < m_buttons.length; idx++) {
            val = m_buttons[idx].getSelection();
            // Every box is written whether selected or not, so the saved configuration holds all
            // seven attributes.
            config.setAttribute( m_buttonIdxToSettingIdx[idx], val );
        }
        return;
    }

    /**
     * Returns the display name of this tab.
     */
    static public String getDisplayName() {
        return ArmPluginResources.ArmExceptions_exceptions;
    }

    /**
     * Returns the identifier of this panel.
     */    
    public String getPanelId() {
        // This is a fixed identifier, independent of the localized display name.
        return "ARM Exceptions";
    }

}
