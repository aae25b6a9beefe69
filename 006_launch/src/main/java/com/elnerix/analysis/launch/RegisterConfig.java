/*
 * Builds a modal dialog that edits a register value both as one checkbox per bit and as a hex
 * string. The constructor creates the shell and the name array. setBitName and setEnableMask must
 * be called before open, because open reads them while building the widgets. open copies the
 * shared RegisterValue into tmpRegValue, and listeners on the checkboxes and the hex field keep
 * that copy and the other view in step. Only Ok writes tmpRegValue back into the RegisterValue.
 */
package com.elnerix.analysis.launch;

import com.elnerix.analysis.LaunchPlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/********************************************************************
 *	this class is about the GUI-configuration of register(system)
 ********************************************************************/
public class RegisterConfig
{
	Shell current_shell;
	String name;
	short bitNum;
	/**
	 * Index 0 is the highest bit: button i shows bit bitNum-i-1.
	 */
	Button[] bitButtton;
	private String bitNames[];
	/**
	 * A set bit makes that bit's checkbox editable. The default of all ones enables every bit.
	 */
	private int enableMask;
	
	private RegisterValue regValue;
	/**
	 * Working copy that edits change. It reaches regValue only on Ok.
	 */
	private int tmpRegValue;

	public RegisterConfig(Shell parent, String name, short length, RegisterValue value)
	{
		enableMask = 0xFFFFFFFF;
		regValue = value;
		
		current_shell = new Shell(parent, SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM);
		this.name = name;
		current_shell.setText("Configure " + name + " register");
		current_shell.setImage(com.elnerix.analysis.ResourceManager.getImage(LaunchPlugin.getUIResourceBundle()
				.getPath("analysistab.iconfile")));
		bitNum = length;
		bitNames = new String[bitNum];
		current_shell.setLayout(new GridLayout());
		current_shell.setLayoutData(new GridData(GridData.FILL_BOTH));
	}
	
	public void setBitName(String[] inputBitNames)
	{
		// Copies the first bitNum names, so inputBitNames needs at least that many entries. Entry
		// 0 labels the top bit.
		for (short i = 0; i < bitNum; i++)
		{
			bitNames[i] = inputBitNames[i];
		}
	}
	
	public void setEnableMask(int mask)
	{
		enableMask = mask;
	}

	public void open()
	{
		tmpRegValue = regValue.getVal();
		
		Composite collectComp = new Composite(current_shell, SWT.NONE);
		collectComp.setLayout(new GridLayout());
		collectComp.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		Group fRegisterBits = new Group(collectComp, SWT.SHADOW_ETCHED_IN);
		fRegisterBits.setText(name+" Register Bits");
		// Sixteen columns per row, so a 32-bit register lays out on two rows.
		fRegisterBits.setLayout(new GridLayout(16, false));
		fRegisterBits.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		bitButtton = new Button[bitNum];
		for (int i = 0; i < bitNum; i++)
		{
			Composite bitComp = new Composite(fRegisterBits, SWT.NONE);
			bitComp.setLayout(new GridLayout(1, false));
			bitComp.setLayoutData(new GridData(GridData.FILL_BOTH));

			Label indexLabel = new Label(bitComp,SWT.CHECK);
			// For bitNum 8, i 0 gets the label "7".
			indexLabel.setText("" + (bitNum - i - 1));

			bitButtton[i] = new Button(bitComp, SWT.CHECK);
			bitButtton[i].setEnabled(((enableMask >> (bitNum - i - 1)) & 1) != 0);
			// Disabled boxes are never selected, whatever the value holds.
			if (bitButtton[i].getEnabled())
				bitButtton[i].setSelection(((tmpRegValue >> (bitNum - i - 1)) & 1) != 0);

			Label nameLabel = new Label(bitComp,SWT.CHECK);
			if (bitNames[i] != null)
				nameLabel.setText("" + bitNames[i]);

		}

		Composite bottomComp = new Composite(collectComp, SWT.NONE);
		bottomComp.setLayout(new GridLayout(2, false));
		bottomComp.setLayoutData(new GridData(GridData.FILL_BOTH));

		Composite hexValComp = new Composite(bottomComp, SWT.NONE);
		hexValComp.setLayout(new GridLayout(2, false));
		hexValComp.setLayoutData(new GridData(GridData.FILL_BOTH));
		Label fHexLabel = new Label(hexValComp,SWT.CHECK);
		fHexLabel.setText("Value (hex):");
		
		final Text fHexText = new Text(hexValComp, SWT.SINGLE | SWT.BORDER);
		fHexText.setEditable(true);
		String text = "";
		// Pads with zeros to (bitNum+3)/4 digits. For bitNum 12 and value 0x1F, the width is 3, so
		// one zero gives "01F".
		for (short i=0; i < (bitNum+3)/4 - Integer.toHexString(tmpRegValue).toUpperCase().length(); i++)
			text = text + "0";
		fHexText.setText(text + Integer.toHexString(tmpRegValue).toUpperCase());
		
		fHexText.addVerifyListener(new VerifyListener()
		{
			// The length cap is lifted while text is selected, because the typed character
			// replaces the selection. keyCode 0 lets setText calls from the checkbox listener
			// through.
			public void verifyText(VerifyEvent aVerifyEvent)
			{
				// Accept only hex digits up to the register width; delete, backspace and non-key edits always pass.
				if ((((aVerifyEvent.character < 'a') || (aVerifyEvent.character > 'f')) && ((aVerifyEvent.character < 'A') || (aVerifyEvent.character > 'F')) 
						&& ((aVerifyEvent.character < '0') || (aVerifyEvent.character > '9')) 
						|| !((fHexText.getText().length() < (bitNum + 3) / 4) || (fHexText.getSelectionCount() != 0)))
						&& (aVerifyEvent.keyCode != SWT.DEL) && (aVerifyEvent.keyCode != SWT.BS) && (aVerifyEvent.keyCode != 0))
					aVerifyEvent.doit = false;
			}
		});
		
		fHexText.addModifyListener(new ModifyListener()
		{
			/*
			 * (non-Javadoc)
			 * 
			 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
			 */
			public void modifyText(ModifyEvent e)
			{
				String hexValue = fHexText.getText();
				// Parsing goes through Long, so eight digits above 7FFFFFFF still parse. For
				// example, "FFFFFFFF" becomes 4294967295 and then the int -1. An empty field
				// counts as 0.
				tmpRegValue = (hexValue.length() == 0) ? 0 : Long.valueOf(hexValue,16).intValue();
				for (int i = 0; i < bitNum; i++)
				{
					// Setting the selection from code fires no Selection event, so this does not
					// loop back into the checkbox listener.
					if (bitButtton[i].getEnabled())
						bitButtton[i].setSelection((((tmpRegValue) >> (bitNum-i-1)) & 1) != 0);
				}
			}
		});
		
		Composite okCancelComp = new Composite(bottomComp, SWT.NONE);
		okCancelComp.setLayout(new GridLayout(2,false));
		okCancelComp.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		final Button fOK = new Button(okCancelComp, SWT.PUSH);
		fOK.setText("      Ok      ");
		final Button fCancel = new Button(okCancelComp, SWT.PUSH);
		fCancel.setText(" Cancel ");

		Listener okCancelListener = new Listener()
		{
			public void handleEvent(Event event)
			{
				// Cancel only closes the shell, leaving regValue as it was.
				if (event.widget == fOK)
				{
					regValue.setVal(tmpRegValue);
				}
				current_shell.close();
			}
		};

		fOK.addListener(SWT.Selection, okCancelListener);
		fCancel.addListener(SWT.Selection, okCancelListener);

		for (int i = 0; i < bitNum; i++)
		{
			bitButtton[i].addListener(SWT.Selection, new Listener()
			{
				public void handleEvent(Event event)
				{
					// Rebuilds the low bitNum bits from the boxes, starting at bit 0 with the last
					// button. Bits above bitNum keep their value, and disabled boxes, being
					// unselected, clear their bits.
					int mask = 1;
					for (int i = 0; i < bitNum; i++)
					{
						if (bitButtton[bitNum-i-1].getSelection())
							tmpRegValue |= mask;
						else
							tmpRegValue &= ~mask;
						mask = mask << 1;
					}
					
					String text = "";
					for (short i=0; i < (bitNum+3)/4 - Integer.toHexString(tmpRegValue).toUpperCase().length(); i++)
						text = text + "0";
					// This setText fires modifyText, which parses the same value again and
					// reapplies it to the enabled boxes.
					fHexText.setText(text + Integer.toHexString(tmpRegValue).toUpperCase());
					
				}
			});
		}
		
		current_shell.pack();

		// open returns at once without running an event loop. The caller sees the new value in its
		// RegisterValue only after Ok is pressed.
		current_shell.open();
	}
}
