/*
 * Builds a four-column grid of six labelled combos for serial settings (port, parity, rate, stop
 * bits, data bits, flow control), each filled from a list in ConnectionTypeDebugAgent, and copies
 * values between those combos and the plain Value holder. createControl must run before
 * initialize, because initialize uses the combo fields without null checks. The getters and
 * setters check for null instead, returning empty strings or doing nothing. All six combos send
 * text changes to one shared inner listener, which forwards them to the modify listener given to
 * the constructor.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.RseResources;
import com.elnerix.swt.widgets.CheckboxGroup;

import java.util.List;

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

public class SerialSelectionBlock
{
	/**
	 * Holds one set of serial settings as strings, with no link to the widgets; getValue and
	 * setValue move it to and from the combos.
	 */
	public static class Value
	{
		public Value(String serial_Port, String serial_Parity, String serial_Rate, String serial_stop_Bits,
				String serial_data_Bits, String serial_flow_Control)
		{
			this.serial_Port = serial_Port;
			this.serial_Parity = serial_Parity;
			this.serial_Rate = serial_Rate;
			this.serial_stop_Bits = serial_stop_Bits;
			this.serial_data_Bits = serial_data_Bits;
			this.serial_flow_Control = serial_flow_Control;
		}

		public Value()
		{
			// Every field starts as an empty string, so toString and equals calls work on a fresh
			// Value.
			serial_Port = new String();
			serial_Parity = new String();
			serial_Rate = new String();
			serial_stop_Bits = new String();
			serial_data_Bits = new String();
			serial_flow_Control = new String();
		}

		public String	serial_Port;

		public String	serial_Parity;

		public String	serial_Rate;

		public String	serial_stop_Bits;

		public String	serial_data_Bits;

		public String	serial_flow_Control;

		@Override
		public String toString()
		{
			// Calls equals on parity and flow control, so those two must be non-null; e.g. port
			// "COM1", rate "9600", data "8", stop "1", parity "None", flow "None" gives
			// "COM1:9600,8,1,No Parity,No Flow Control".
			return serial_Port + ':' + serial_Rate + ',' + serial_data_Bits 
					+ ',' + serial_stop_Bits + ','
					+ (serial_Parity.equals("None") ? "No Parity" : serial_Parity) 
					+ ',' + (serial_flow_Control.equals("None") ? "No Flow Control" : serial_flow_Control); 
		}
	}

	protected Combo									serial_Port_Combo;

	protected Combo									serial_Parity_Combo;

	protected Combo									serial_Rate_Combo;

	protected Combo									serial_stop_Bits_Combo;

	protected Combo									serial_data_Bits_Combo;

	protected Combo									serial_flow_Control_Combo;

	protected Composite							fParent;

	protected CheckboxGroup					fParentCheckBoxGroup;

	private ModifyListener					fModifyListener;

	protected SelectionListener			fSelectionListener;

	/**
	 * Last message stored by setErrorMessage; isValid always resets it to null.
	 */
	private String									fError;

	/**
	 * One instance is registered on all six combos, so they share one forwarding path for modify
	 * events.
	 */
	protected WidgetListener				fListener	= new WidgetListener();


	/**
	 * Either listener may be null.
	 */
	public SerialSelectionBlock(boolean displayUseDefault, ModifyListener modifyListener, SelectionListener selectionListener)
	{
		fModifyListener = modifyListener;
		fSelectionListener = selectionListener;
	}

	public Composite createControlInCheckboxGroup(CheckboxGroup parentCheckBoxGroup)
	{
		fParentCheckBoxGroup = parentCheckBoxGroup;
		// The controls are placed inside the group's inner composite, not in the CheckboxGroup
		// itself.
		Composite composite = createControl(parentCheckBoxGroup.getGroup());
		parentCheckBoxGroup.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e)
			{
			}
		});
		return composite;
	}

	/**
	 * Creates the serial settings controls without a message.
	 */
	public Composite createControl(Composite parent)
	{
		return createControl(parent, SWT.NONE, null);
	}

	/**
	 * Items are added in list order, so a combo index matches the index in its source list; the
	 * optional selection listener is added only when non-null.
	 */
	public Combo doCreateComboControl(Composite parent, SelectionListener listener, String toolTip, String[] items)
	{
		Combo control = SystemWidgetHelpers.createReadonlyCombo(parent, null, toolTip);
		for (String item : items)
		{
			control.add(item);
		}
		control.addModifyListener(fListener);
		if (listener != null)
		{
			control.addSelectionListener(listener);
		}
		return control;
	}

	Label doCreateLabelControl(Composite parent, String labelText, String tooltip)
	{
		Label control = new Label(parent, SWT.NONE);
		// A colon is appended, so "Port" is shown as "Port:".
		control.setText(labelText + ":");
		control.setToolTipText(tooltip);
		return control;
	}

	public Text doCreateTextControl(Composite parent, String labelText, String tooltip)
	{
		Text text = SystemWidgetHelpers.createTextField(parent, null, tooltip);
		return text;
	}

	public Composite createControl(Composite parent, int colSpan, String message)
	{
		fParent = new Composite(parent, SWT.NONE);
		Font font = fParent.getFont();

		// Four columns hold two label/combo pairs per row, giving the rows port/parity, rate/stop
		// bits and data bits/flow control.
		GridLayout layout = new GridLayout(4, false);

		fParent.setLayout(layout);

		fParent.setFont(font);

		// A null or empty message adds no header; otherwise the message and a blank label each
		// span all four columns, leaving a gap above the settings.
		if (message != null && message.length() > 0)
		{
			Label line = new Label(fParent, SWT.NONE);
			line.setText(message);
			RseUtils.span(line, 4);

			line = new Label(fParent, SWT.NONE);
			RseUtils.span(line, 4);
		}

		// serial_Port
		doCreateLabelControl(fParent, RseResources.DEBUGAGENT_SERIAL_PORT_LABEL, RseResources.DEBUGAGENT_SERIAL_PORT_TOOLTIP);
		// Widgets fill the grid left to right in creation order, so each label must be created
		// just before its combo.
		serial_Port_Combo = doCreateComboControl(fParent, null, RseResources.DEBUGAGENT_SERIAL_PORT_TOOLTIP,
				toArray(ConnectionTypeDebugAgent.serialPortTypes));
			
		// serial_Parity
		doCreateLabelControl(fParent, RseResources.DEBUGAGENT_SERIAL_PARITY_LABEL,
				RseResources.DEBUGAGENT_SERIAL_PARITY_TOOLTIP);
		serial_Parity_Combo = doCreateComboControl(fParent, null, RseResources.DEBUGAGENT_SERIAL_PARITY_TOOLTIP,
				toArray(ConnectionTypeDebugAgent.serialParityTypes));

		// serial_Rate
		doCreateLabelControl(fParent, RseResources.DEBUGAGENT_SERIAL_RATE_LABEL, RseResources.DEBUGAGENT_SERIAL_RATE_TOOLTIP);
		serial_Rate_Combo = doCreateComboControl(fParent, null, RseResources.DEBUGAGENT_SERIAL_RATE_TOOLTIP, 
				toArray(ConnectionTypeDebugAgent.serialRateTypes));

		// serial_stop_Bits
		doCreateLabelControl(fParent, RseResources.DEBUGAGENT_SERIAL_STOPBITS_LABEL,
				RseResources.DEBUGAGENT_SERIAL_STOPBITS_TOOLTIP);
		serial_stop_Bits_Combo = doCreateComboControl(fParent, null, RseResources.DEBUGAGENT_SERIAL_STOPBITS_TOOLTIP,
				toArray(ConnectionTypeDebugAgent.serialStopBitsTypes));

		// serial_data_Bits
		doCreateLabelControl(fParent, RseResources.DEBUGAGENT_SERIAL_DATABITS_LABEL,
				RseResources.DEBUGAGENT_SERIAL_DATABITS_TOOLTIP);
		serial_data_Bits_Combo = doCreateComboControl(fParent, null, RseResources.DEBUGAGENT_SERIAL_DATABITS_TOOLTIP,
				toArray(ConnectionTypeDebugAgent.serialDataBitsTypes));

		// serial_flow_Control
		doCreateLabelControl(fParent, RseResources.DEBUGAGENT_SERIAL_FLOW_CONTROL_LABEL,
				RseResources.DEBUGAGENT_SERIAL_FLOW_CONTROL_TOOLTIP);
		serial_flow_Control_Combo = doCreateComboControl(fParent, null, RseResources.DEBUGAGENT_SERIAL_FLOW_CONTROL_TOOLTIP,
				toArray(ConnectionTypeDebugAgent.serialFlowControlTypes));

		return fParent;
	}

	private String[] toArray(List<String> subject)
	{
		// A correctly sized array is passed, so toArray fills it and returns it.
		return subject.toArray(new String[subject.size()]);
	}

	private class WidgetListener extends SelectionAdapter implements ModifyListener
	{
		public void modifyText(ModifyEvent e)
		{
			// The null check lets the block run without any modify listener.
			if (fModifyListener != null)
			{
				fModifyListener.modifyText(e);
			}
		}

		@Override
		public void widgetSelected(SelectionEvent e)
		{
		}

	}

	/**
	 * Performs no checks on the combos; it only clears the error and reports success.
	 */
	public boolean isValid()
	{
		setErrorMessage(null);
		return true;
	}

	public String getError()
	{
		return fError;
	}

	private void setErrorMessage(String errorMsg)
	{
		fError = errorMsg;
	}

	/**
	 * Parameter order differs from the Value constructor, with data bits first. indexOf gives -1
	 * for text not in the list, and SWT's select ignores out-of-range indices, so an unknown value
	 * leaves that combo unchanged. Unlike the setters, no handle_*_changed hook is called.
	 */
	public void initialize(String dataBits, String flowControl, String Parity, String Port, String Rate, String stopBits)
	{
		serial_Port_Combo.select(serial_Port_Combo.indexOf(Port));;

		serial_Parity_Combo.select(serial_Parity_Combo.indexOf(Parity));

		serial_Rate_Combo.select(serial_Rate_Combo.indexOf(Rate));

		serial_stop_Bits_Combo.select(serial_stop_Bits_Combo.indexOf(stopBits));

		serial_data_Bits_Combo.select(serial_data_Bits_Combo.indexOf(dataBits));

		serial_flow_Control_Combo.select(serial_flow_Control_Combo.indexOf(flowControl));

		isValid();
	}

	protected String getAttributeValueFrom(Text attrib)
	{
		if (attrib != null)
		{
			// Leading and trailing spaces are removed, e.g. "  COM2 " becomes "COM2".
			String attValue = attrib.getText().trim();
			if (attValue.length() > 0)
			{
				return attValue;
			}
		}
		// Returned both for a null control and for blank text.
		return new String();

	}


	protected Button createPushButton(Composite parent, String label, Image image)
	{
		Button button = new Button(parent, SWT.PUSH);
		button.setText(label);
		button.setImage(image);
		return button;
	}

	public String getSerialPort()
	{
		// Returns an empty string until createControl has built the combo.
		return serial_Port_Combo != null ? serial_Port_Combo.getText() : new String();
	}

	public String getSerialParity()
	{
		return serial_Parity_Combo != null ? serial_Parity_Combo.getText() : new String();
	}

	public String getSerialRate()
	{
		return serial_Rate_Combo != null ? serial_Rate_Combo.getText() : new String();
	}

	public String getSerialStopBits()
	{
		return serial_stop_Bits_Combo != null ? serial_stop_Bits_Combo.getText() : new String();
	}

	public String getSerialDataBits()
	{
		return serial_data_Bits_Combo != null ? serial_data_Bits_Combo.getText() : new String();
	}

	public String getSerialFlowControl()
	{
		return serial_flow_Control_Combo != null ? serial_flow_Control_Combo.getText() : new String();
	}

	/**
	 * Subclasses can override this to react when setSerialPort runs.
	 */
	public void handle_serial_Port_Combo_changed(String serial_Port)
	{
		// no action by default
	}


	/**
	 * Does nothing before createControl. The hook runs even when the value is not in the list and
	 * the selection stays as it was.
	 */
	public void setSerialPort(String serialPort)
	{
		if (serial_Port_Combo != null)
		{
			serial_Port_Combo.select(serial_Port_Combo.indexOf(serialPort));
			handle_serial_Port_Combo_changed(serialPort);
		}
	}

	public void handle_serial_Parity_Combo_changed(String serial_Parity)
	{
		// no action by default
	}

	public void setSerialParity(String serial_Parity)
	{
		if (serial_Parity_Combo != null)
		{
			serial_Parity_Combo.select(serial_Parity_Combo.indexOf(serial_Parity));
			handle_serial_Parity_Combo_changed(serial_Parity);
		}
	}

	public void handle_serial_Rate_Combo_changed(String serial_Rate)
	{
		// no action by default
	}

	public void setSerialRate(String serial_Rate)
	{
		if (serial_Rate_Combo != null)
		{
			serial_Rate_Combo.select(serial_Rate_Combo.indexOf(serial_Rate));
			handle_serial_Rate_Combo_changed(serial_Rate);
		}
	}

	public void handle_serial_stop_Bits_Combo_changed(String serial_stop_Bits)
	{
		// no action by default
	}


	public void setSerialStopBits(String serial_stop_Bits)
	{
		if (serial_stop_Bits_Combo != null)
		{
			serial_stop_Bits_Combo.select(serial_stop_Bits_Combo.indexOf(serial_stop_Bits));
			handle_serial_stop_Bits_Combo_changed(serial_stop_Bits);
		}
	}

	public void handle_serial_data_Bits_Combo_changed(String serial_data_Bits)
	{
		// no action by default
	}


	public void setSerialDataBits(String serial_data_Bits)
	{
		if (serial_data_Bits_Combo != null)
		{
			serial_data_Bits_Combo.select(serial_data_Bits_Combo.indexOf(serial_data_Bits));
			handle_serial_data_Bits_Combo_changed(serial_data_Bits);
		}
	}

	public void handle_serial_flow_Control_Combo_changed(String serial_flow_Control)
	{
		// no action by default
	}


	public void setSerialFlowControl(String serial_flow_Control)
	{
		if (serial_flow_Control_Combo != null)
		{
			serial_flow_Control_Combo.select(serial_flow_Control_Combo.indexOf(serial_flow_Control));
			handle_serial_flow_Control_Combo_changed(serial_flow_Control);
		}
	}

	/**
	 * Returns the values currently selected in the combos.
	 * 
	 * @return the selected settings
	 */
	public Value getValue()
	{
		// Each field comes from its getter, so every field is an empty string if the controls were
		// never created.
		Value setting = new Value();
		setting.serial_Port = getSerialPort();
		setting.serial_Parity = getSerialParity();
		setting.serial_Rate = getSerialRate();
		setting.serial_stop_Bits = getSerialStopBits();
		setting.serial_data_Bits = getSerialDataBits();
		setting.serial_flow_Control = getSerialFlowControl();
		return setting;
	}

	/**
	 * Selects the given values in the combos.
	 * 
	 * @param setting
	 *        to be set
	 */
	public void setValue(Value setting)
	{
		// The settings are applied in this order, so subclass hooks fire for port, parity, rate,
		// stop bits, data bits and then flow control; setting must be non-null.
		setSerialPort(setting.serial_Port);

		setSerialParity(setting.serial_Parity);

		setSerialRate(setting.serial_Rate);

		setSerialStopBits(setting.serial_stop_Bits);

		setSerialDataBits(setting.serial_data_Bits);

		setSerialFlowControl(setting.serial_flow_Control);

	}
}
