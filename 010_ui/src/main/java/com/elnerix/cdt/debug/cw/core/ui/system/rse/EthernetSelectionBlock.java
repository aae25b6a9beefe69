package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.RseResources;
import com.elnerix.swt.widgets.CheckboxGroup;

import org.eclipse.rse.ui.SystemWidgetHelpers;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * This class represents a panel with a hostname and port related widgets
 */
public class EthernetSelectionBlock
{
	/**
	 * value class
	 */
	public static class Value
	{
		/**
		 * The fields are public and mutable. Callers may assign null, which toString tolerates.
		 */
		public String hostname;
		public String port;
		public Value(String hostname, String port)
		{
			this.hostname = hostname;
			this.port= port;
		}

		/**
		 * Both fields start empty, so toString of a fresh Value is ":".
		 */
		public Value()
		{
			hostname = new String();		
			port = new String();		
		}
		
		@Override
		public String toString()
		{
			// For example, ("host", "1534") gives "host:1534". A null hostname prints as "null"
			// rather than throwing.
			return new StringBuilder(String.valueOf(hostname)).append(':').append(port).toString();
		}
	}
	
	
	/*
	 * CONTROLES
	 */
	protected Text hostnameText;		// hostname
	protected Text portText;			// port
	
	/*
	 * LISTENERS
	 */
	private ModifyListener modifyListener;
	protected SelectionListener selectionListener;
	protected WidgetListener listener = new WidgetListener();

	/**
	 * Forwards text modifications to the client's listener when one was supplied. Selection events
	 * are ignored.
	 */
	private class WidgetListener extends SelectionAdapter implements ModifyListener
	{
		/*
		 * (non-Javadoc)
		 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
		 */
		public void modifyText(ModifyEvent e)
		{
			if (modifyListener != null)
			{
				modifyListener.modifyText(e);
			}
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
		 */
		public void widgetSelected(SelectionEvent e)
		{
		}
	}
	
	private String errorMessage;

	public EthernetSelectionBlock(boolean displayUseDefault, ModifyListener modifyListener, SelectionListener selectionListener)
	{
		this.modifyListener = modifyListener;
		this.selectionListener = selectionListener;
	}
	
	/**
	 * Factory method for creating the composite for the portListener widgets.
	 * This composite will be created in the given CheckboxGroup. This must be called by the client
	 * at the proper time.
	 * @param parentCheckBoxGroup The checkbox group instance in which to place the compsoite.
	 * @return The new composite instance
	 */
	public Composite createControlInCheckboxGroup(CheckboxGroup parentCheckBoxGroup)
	{
		// The composite is built inside the group's inner Group widget. The selection listener
		// added to the group does nothing.
		Composite composite = createControl(parentCheckBoxGroup.getGroup());
		parentCheckBoxGroup.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e)
			{
			}});
		return composite;
	}
	
	/**
	 * Factory method for creating the composite for the portListener widgets. This must be
	 * called by the client at the proper time.
	 * <p>
	 * @param parent Parent composite.
	 * @return the new composite.
	 */
	public Composite createControl(Composite parent)
	{
		return createControl(parent, 0, null);
	}
	
	/**
	 * Method used for creating combo controls in the hostname and portListener groups.
	 * Subclasses can override to provide their own widgets.
	 * @param parent The parent control of the combo
	 * @param selectionListener The selection listener that must be attached to the combo
	 * @param toolTip The tool tip text of the combo
	 * @param values The values to populate the combo
	 * @return The new combo widget
	 */
	public Combo doCreateComboControl(Composite parent, SelectionListener selectionListener, String toolTip, String[] values)
	{
		// The combo is read-only, so only the supplied values can be chosen. values must not be
		// null.
		Combo combo = SystemWidgetHelpers.createReadonlyCombo(parent, null, toolTip); 
		for (String v : values)
		{
			combo.add(v);
		}

		return combo;
	}
	
	/**
	 * Creates a label for this panel.
	 * @param parent The parent control of the label
	 * @param text The label's text
	 * @param toolTip The label's tool tip
	 * @return The new label instance
	 */
	Label doCreateLabelControl(Composite parent, String text, String toolTip)
	{
		Label label = new Label(parent, SWT.NONE);
		// A colon is appended to the given text, so callers pass it without one.
		label.setText(text + ":");
		label.setToolTipText(toolTip);
		return label;
	}
	
	/**
	 * Creates a Text instance for this panel.
	 * @param parent The parent control of the Text
	 * @param label The label text (not used)
	 * @param toolTip The tool tip text
	 * @return the new instance of Text
	 */
	public Text doCreateTextControl(Composite parent, String label, String toolTip)
	{
		Text text = SystemWidgetHelpers.createTextField(parent, null, toolTip);
		return text;
	}

	public Composite createControl(Composite parent, int style, String message)
	{
		// Create the composite
		Composite composite = new Composite(parent, SWT.NONE);
		Font parentFont = composite.getFont();
		
	    // Two columns hold a label and its field on each row. The message and the blank spacer
	    // label span both columns.
	    GridLayout layout = new GridLayout(2, false);
        composite.setLayout(layout);
        composite.setFont(parentFont);
		
		// A null or empty message adds no rows.
		if (message != null && message.length() > 0)
		{
			Label label = new Label(composite, SWT.NONE);
			label.setText(message);
			RseUtils.span(label, 2);

			label = new Label(composite, SWT.NONE);
			RseUtils.span(label, 2);
		}


		/*
		 * hostname
		 */
		doCreateLabelControl(composite, RseResources.CCS_HOSTNAME_LABEL, RseResources.CCS_HOSTNAME_TIP);
		hostnameText = doCreateTextControl(composite, null, RseResources.CCS_HOSTNAME_TIP);
		hostnameText.addModifyListener(listener);

		/*
		 * Port number widgets
		 */
		doCreateLabelControl(composite, RseResources.DEBUGAGENT_PORT_LABEL, RseResources.DEBUGAGENT_PORT_TOOLTIP);
		portText = doCreateTextControl(composite, null, RseResources.DEBUGAGENT_PORT_TOOLTIP);
		portText.addModifyListener(listener);
		
		return composite;
	}
	
	/**
	 * Checks that the data entered is valid.
	 * @return <i>true</i> if data is valid; <i>false</i> otherwise
	 */
	public boolean isValid()
	{
		// This always clears the error and returns true, so getError returns null after any
		// validation.
		setErrorMessage(null);
		return true;
	}
	
	/**
	 * @return an error message describing an invalid state of this page
	 */
	public String getError()
	{
		return errorMessage;
	}

	/**
	 * Sets the error message
	 * 
	 * @param errorMessage the error message to set
	 */
	private void setErrorMessage(String errorMessage)
	{
		this.errorMessage = errorMessage;
	}
	
	/**
	 * Initialize this block using the supplied hostname and port
	 * @param hostname Initializaion hostname
	 * @param port Initialization port
	 */
	public void initialize(String hostname, String port)
	{
		// createControl must have run first. Unlike setTcpHostName, this does not check for
		// missing widgets.
		hostnameText.setText(hostname);
		portText.setText(port);
		
		isValid();
	}
	
	/**
	 * @param text which is holding an attribute value.
	 * @return return a non-<b>null</b> string value of the <b>Text</b> control, or presets it to anon-<b>null</b> value
	 */
	protected String getAttributeValueFrom(Text text)
	{
		if (text != null)
		{
			// The text is trimmed. A missing control or blank text yields an empty string, never
			// null.
			String val = text.getText().trim();
			if (val.length()>0)
			{
				return val;
			}
		}
		return new String();
	}
	
	/**
	 * Factory method for Button widgets. This method standardizes the
	 * creation of buttons in this panel.
	 * @param parent Parent composite that gets the button
	 * @param label Label for the button
	 * @param image Image for the button. OPTIONAL
	 * @return the new Button instance
	 */
	protected Button createPushButton(Composite parent, String label,
			Image image)
	{
		Button button = new Button(parent, SWT.PUSH);
		button.setText(label);
		button.setImage(image);

		return button;
	}

	//
	// Getters and setters
	//
	public String getTcpHostName()
	{
		// Returns the raw, untrimmed text, or an empty string before the controls exist.
		return hostnameText!=null ? hostnameText.getText() : new String();
	}
	
	public String getTcpPort()
	{
		return portText!=null ? portText.getText() : new String();
	}
	public void handle_tcp_host_Name_Text_changed(String tcp_host_Name)
	{
	}
	public void setTcpHostName(String hostname)
	{
		// This is a no-op until createControl has run. The change hook fires only after the text
		// is set.
		if (hostnameText != null)
		{
			hostnameText.setText(hostname);
			handle_tcp_host_Name_Text_changed(hostname);
		}
	}

	// -----------------------
	public void handle_tcp_Port_Text_changed(String tcp_Port)
	{
	}

	public void setTcpPort(String port)
	{
		if (portText != null)
		{
			portText.setText(port);
			handle_tcp_Port_Text_changed(port);
		}
	}
	
	public Value getValue()
	{
		// Returns a new snapshot. Later edits in the widgets do not change it.
		Value v = new Value();
		v.hostname = getTcpHostName();
		v.port = getTcpPort();
		return v;
	}
	
	public void setValue(Value v)
	{
		setTcpHostName(v.hostname);
		setTcpPort(v.port);
	}
}
