/*
 * Builds the interrupts tab as a group with two label-and-control rows: a check box for masking
 * interrupts and a read-only, disabled level combo. Only the mask box is persisted, as one boolean
 * launch attribute read by loadSettings and written by saveSettings. The combo is never filled,
 * loaded or saved. Changes to the mask box reach the settings listener's selection listener.
 */
package com.elnerix.cdt.debug.cw.arm.ui;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.arm.ArmInterruptsData;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Implements the ARM "Interrupts" tab.
 */
public class ArmInterrupts extends Composite implements ISettingsPersistence {

    private Button m_maskInterrupts;
    private Combo m_interruptLevel;
    private Group m_interruptsArea;

    /**
     * Constructor
     * 
     * @param listener
     * @param parent
     * @param style
     */
    public ArmInterrupts(ISettingsListener listener, Composite parent, int style) {
        super(parent, style);

        // Need to create a layout to manage these controls
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 1;
        gridLayout.makeColumnsEqualWidth = true;
        this.setLayout(gridLayout);

        // create the group in which the interrupt controls will be shown
        m_interruptsArea = new Group(this, SWT.SHADOW_ETCHED_IN);
        m_interruptsArea.setText("Disable interrupts");
        // HORIZONTAL_ALIGN_END places the group against the right edge of the tab instead of
        // stretching it across.
        m_interruptsArea.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
        // The two columns pair each label with its control, so labels and controls must be added
        // alternately to keep the rows aligned.
        GridLayout areaGridLayout = new GridLayout(2, false);
        areaGridLayout.makeColumnsEqualWidth = true;
        m_interruptsArea.setLayout(areaGridLayout);

        Label label = new Label(m_interruptsArea, SWT.NONE);
        label.setText(ArmPluginResources.ArmInterrupts_mask);
        label.setLayoutData(new GridData());

        m_maskInterrupts = new Button(m_interruptsArea, SWT.CHECK);
        m_maskInterrupts.setLayoutData(new GridData());
        // The caption text is attached as the control's data, so the control carries its label
        // text even though the label is a separate widget.
        m_maskInterrupts.setData(label.getText());
        m_maskInterrupts.addSelectionListener(listener.getSelectionListener());

        // The variable is reused for the second row's label; the first label stays in the group.
        label = new Label(m_interruptsArea, SWT.NONE);
        label.setText(ArmPluginResources.ArmInterrupts_level);
        label.setLayoutData(new GridData());

        m_interruptLevel = new Combo(m_interruptsArea, SWT.DROP_DOWN | SWT.READ_ONLY);
        m_interruptLevel.setLayoutData(new GridData());
        m_interruptLevel.setData(label.getText());
        m_interruptLevel.setEnabled(false); // the level cannot be set, so it stays greyed out
    }

    /**
     * @see org.eclipse.swt.widgets.Widget#dispose()
     */
    public void dispose() {
        super.dispose();
    }

    /**
     * @see org.eclipse.swt.widgets.Widget#checkSubclass()
     */
    protected void checkSubclass() {
    // Disable the check that prevents subclassing of SWT components
    }

    /**
     * @see com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence#loadSettings(org.eclipse.debug.core.ILaunchConfiguration)
     */
    public void loadSettings(ILaunchConfiguration config) {
        try {
            // With no stored attribute the box loads checked, so interrupts are masked by default.
            m_maskInterrupts.setSelection(config.getAttribute(ArmInterruptsData.Mask_Interrupts_Name,
                    true));

        } catch (CoreException e) {
            // On failure the box keeps its current state and the error is only logged.
            CWExceptionLogger.log(e);
        }
    }

    /**
     * @see com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence#saveSettings(org.eclipse.debug.core.ILaunchConfigurationWorkingCopy)
     */
    public void saveSettings(ILaunchConfigurationWorkingCopy config) {
        boolean val;

        // The value is written on every save, whether or not it changed.
        val = m_maskInterrupts.getSelection();
        config.setAttribute(ArmInterruptsData.Mask_Interrupts_Name, val);
    }

    /**
     * Returns the display name of this tab.
     */
    static public String getDisplayName() {
        return ArmPluginResources.ArmInterrupts_interrupts;
    }

    /**
     * Returns the identifier of this panel.
     */
    public String getPanelId() {
        // This is a fixed identifier, separate from the localized tab name.
        return "ARM Interrupt";
    }

}
