/*
 * Builds a panel with a checkbox to mask interrupts and a read-only drop-down of levels 0 to 7. It
 * copies both to and from a launch configuration under the keys in ColdFireInterruptsData. The
 * checkbox reports changes through the listener's selection listener, and the drop-down through
 * its modify listener.
 */
package com.elnerix.cdt.debug.cw.coldfire.ui;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.coldfire.ColdFireInterruptsData;
import com.elnerix.cdt.debug.cw.coldfire.ColdFireMessages;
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
 * This composite controls which interrupts are masked
 * 
 */
public class ColdFireInterrupts extends Composite implements ISettingsPersistence
{
	private Group m_interruptsArea;

	private Button m_maskInterrupts;
	private Combo m_interruptLevel;
/**
 * Create the necessary UI.
 * 
 * @param listener
 * @param parent
 * @param style
 */
public ColdFireInterrupts(ISettingsListener listener, Composite parent, int style)
{
	super(parent, style);
	GridLayout gridLayout = new GridLayout();
	gridLayout.numColumns = 1;
	gridLayout.makeColumnsEqualWidth = true;
	setLayout(gridLayout);
	
        m_interruptsArea = new Group(this, SWT.SHADOW_ETCHED_IN);
        m_interruptsArea.setText (ColdFireMessages.ColdFireInterrupts_mask_interrupts_level);
        // Aligns the group to the end of its cell rather than stretching it across the panel.
        m_interruptsArea.setLayoutData( new GridData( GridData.HORIZONTAL_ALIGN_END ) );
       
        // The two columns hold a label and its control side by side: "mask" beside the checkbox,
        // "level" beside the drop-down.
        GridLayout areaGridLayout = new GridLayout( 2,false );
        areaGridLayout.makeColumnsEqualWidth = true;
        m_interruptsArea.setLayout (areaGridLayout);

        Label l = new Label(m_interruptsArea,SWT.NONE);
        l.setText (ColdFireMessages.ColdFireInterrupts_mask);
		l.setLayoutData( new GridData(  ) );

		m_maskInterrupts = new Button(m_interruptsArea, SWT.CHECK);
       	m_maskInterrupts.setLayoutData( new GridData(  ) );
       	// The label text is stored as widget data, so a listener can tell which control fired.
       	m_maskInterrupts.setData (l.getText());
       	m_maskInterrupts.addSelectionListener (listener.getSelectionListener());		
		
		
		l = new Label(m_interruptsArea,SWT.NONE);
        l.setText (ColdFireMessages.ColdFireInterrupts_level);
		l.setLayoutData( new GridData(  ) );


       m_interruptLevel = new Combo (m_interruptsArea, SWT.DROP_DOWN | SWT.READ_ONLY);
       m_interruptLevel.setLayoutData (new GridData ( ));
       m_interruptLevel.setData (l.getText());
       // Each item index equals the level it shows, for example index 3 holds "3", so the stored
       // integer serves as both level and index.
       for ( int i = 0; i < 8; ++i )
       {
    	   m_interruptLevel.add( String.valueOf( i ), i );
       }
       m_interruptLevel.addModifyListener (listener.getModifyListener());		
}

public void dispose()
{
	super.dispose();
}

protected void checkSubclass()
{
	// Disable the check that prevents subclassing of SWT components
}

public void loadSettings(ILaunchConfiguration configuration)
{
	try
	{
        m_maskInterrupts.setSelection(configuration.getAttribute(ColdFireInterruptsData.Mask_Interrupts_Name, 
        			false));
        
        // The stored int is used directly as an index. A missing key selects level 0, and SWT
        // ignores an index outside 0 to 7.
        m_interruptLevel.select(configuration.getAttribute(ColdFireInterruptsData.Interrupt_Level_Name, 
        				0 
        				) 
        				);

	}
	catch (CoreException e)
	{
		// Only logged; both controls keep what they showed before.
		CWExceptionLogger.log(e);
	}
}

public void saveSettings(ILaunchConfigurationWorkingCopy configuration)
{
    boolean val =  m_maskInterrupts.getSelection();
    configuration.setAttribute(ColdFireInterruptsData.Mask_Interrupts_Name , val);
    // Returns -1 when nothing is selected, and that value is stored as it is.
    int i = m_interruptLevel.getSelectionIndex();
    configuration.setAttribute(  ColdFireInterruptsData.Interrupt_Level_Name , i);	
}

public static String getDisplayName()
{
        return ColdFireMessages.ColdFireInterrupts_interrupts;
}

public String getPanelId()
{
        return "CF Interrupt";
}

}
