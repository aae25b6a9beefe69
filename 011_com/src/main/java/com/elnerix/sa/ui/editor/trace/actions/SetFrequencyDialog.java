/*
 * Modal dialog that shows the current frequency in MHz and lets the user type a new one. The OK
 * button starts disabled and is enabled only while the typed text parses as a Double, and each
 * parse that succeeds overwrites m_Frequency. On OK, the last parsed value is sent as a string to
 * every configurable parent as the frequency setting and then handed to the frequency action.
 */
package com.elnerix.sa.ui.editor.trace.actions;

import com.elnerix.sa.ui.IConfigurableDisplay;
import com.elnerix.sa.ui.UIMessages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class SetFrequencyDialog extends Dialog {

    /**
     * Holds the initial frequency until the user types a valid number, then the last value that
     * parsed; the constructor always replaces the -1.0 default.
     */
    private Double  m_Frequency       = -1.0;
    private Text    m_newFreqText;
    private List< IConfigurableDisplay > m_configurableParents = new ArrayList<IConfigurableDisplay> ();
    private FrequencyAction m_frequencyAction;
    
	/**
	 * configurableParents is kept by reference, so changes the caller makes to that list before OK
	 * are seen when OK is pressed.
	 */
	public SetFrequencyDialog( Shell parentShell, List<IConfigurableDisplay> configurableParents, double m_freqInitialValue, FrequencyAction frequencyAction) {
                super(parentShell);
                m_Frequency = m_freqInitialValue;
                m_configurableParents = configurableParents;
                m_frequencyAction = frequencyAction;
	}
    
	protected Control createDialogArea(Composite parent) {
		parent.getShell().setText(UIMessages.FrequencyDialog_Title);
	    
	    Composite parentComposite = new Composite(parent, SWT.NONE);
	    parentComposite.setLayout(new GridLayout(3, false));

	    initCurrentFreqWidgets(parentComposite);
	    initNewFreqWidgets(parentComposite);
	    
	    return parent;
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
	    super.createButtonsForButtonBar(parent);
		// The buttons exist only after the superclass has created them, so OK is disabled here,
		// and the modify listener enables it later.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
	}
    
    /**
     * Applies the frequency typed by the user to all configurable parents.
     */
    @Override
    protected void okPressed() 
    {
        // super.okPressed closes the dialog before the parents are configured; the value is still
        // available because it lives in a field, not in a widget.
        super.okPressed();
        
        for (IConfigurableDisplay configurableParent : m_configurableParents)
        {
        	configurableParent.configure(IConfigurableDisplay.CONFIG_ELEMENT.FREQ_ELM, m_Frequency.toString());
        }        
        m_frequencyAction.setFreqSelection(m_Frequency);
    }
    
    private void initCurrentFreqWidgets(Composite parentComposite)
    {
		//Current frequency label
		Label label = new Label(parentComposite, SWT.NONE);
		label.setText(UIMessages.FrequencyDialog_CrtFreq);

		
		Label freqLabel = new Label(parentComposite, SWT.NONE);
		// Shows the value passed to the constructor, e.g. 100.0 for an initial 100, since nothing
		// has been typed yet.
		freqLabel.setText(m_Frequency.toString());
		
		Label unitLabel = new Label(parentComposite, SWT.LEFT);
		unitLabel.setText("MHz");
    }
 
    private void initNewFreqWidgets(Composite parentComposite)
    {
		//New frequency label
		Label label = new Label(parentComposite, SWT.NONE);
		label.setText(UIMessages.FrequencyDialog_NewFreq);

		m_newFreqText = new Text(parentComposite, SWT.SINGLE | SWT.BORDER);
		m_newFreqText.setText("");
		
		Label unitLabel = new Label(parentComposite, SWT.LEFT);
		unitLabel.setText("MHz");

		// Install listeners
		m_newFreqText.addListener(SWT.Modify, new Listener() {
			// Runs on every edit. Text such as 12.5 parses and enables OK, while an empty field or
			// 12.a throws and disables OK, leaving m_Frequency at its last valid value. Because OK
			// is disabled whenever the text does not parse, pressing OK always applies the current
			// text.
			public void handleEvent( Event event ) {
				try
				{
					m_Frequency = new Double(m_newFreqText.getText());
					getButton(IDialogConstants.OK_ID).setEnabled(true);
				}
				catch (Exception e)
				{
					getButton(IDialogConstants.OK_ID).setEnabled(false);
				}
			}});        
    }
}
