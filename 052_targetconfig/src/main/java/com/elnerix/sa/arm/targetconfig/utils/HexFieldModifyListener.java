package com.elnerix.sa.arm.targetconfig.utils;

import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Text;

/**
 * This class implements the ModifyListener interface and extends the validation of control functionality.
 * This class requires that the hex value specified in the text-field must be valid Hex string.
 * The hex string can be validated for any number of hex-digits by passing the anticipated size of the string
 * from the parent to the constructor of this class.
 * Further, this class paints the text-field with predefined color and sets the tool-tip of the hex field 
 * with predefined message. 
 */
public abstract class HexFieldModifyListener implements ModifyListener 
{

	// Private members.
	// This private member is the text-field that the parent wants to run this validation tests on.
	private Text m_HexTextField = null;
	/**
	 * Restored as the tooltip whenever the text validates, replacing any error message left by an
	 * earlier failed check.
	 */
	private String m_NoErrTooltip = "";
	/**
	 * Passed unchanged to UiUtils.verifyHexField as the anticipated size of the hex string.
	 */
	private int m_FieldSize = 0;
	
	/**
	 * This is the parameterized constructor. This function initializes the hex-text-field, the tool-tip to be displayed
	 * and the size of the hex string to be validated in the text-field which customizes the actual validation process
	 * to be performed by this listener.
	 */
	public HexFieldModifyListener(Text hexTextField, String noErrTooltip, int size)
	{
		m_HexTextField = hexTextField;
		m_NoErrTooltip = noErrTooltip;
		m_FieldSize = size;
	}

	/**
	 * This function calls the field validation check on the hex-string present in the text-field
	 * specified by the instantiator of this validator. 
	 * If there is an error in the hex string, the background color is set to light red to indicate 
	 * that the text string is an invalid one. 
	 * If there is no error, the background color is reset to indicate that the field is a valid one.
	 * 
	 * @return boolean - [true]  if the text in the hex field is a valid string.
	 * 					 [false] if the text in the hex field is an invalid one.
	 */
	public boolean validateText()
	{
		boolean valid = true;
		String errMsg = "";
		
		// An empty message means the text is valid. length() is called on the result directly, so
		// a null return from verifyHexField would throw here.
		errMsg = UiUtils.verifyHexField(m_HexTextField.getText(), m_FieldSize);
		
		if (errMsg.length() != 0)
		{
			// Show the error tooltip.
			m_HexTextField.setToolTipText(errMsg);
			// Paint the control.
			// TODO: Check if the color items can be released in .dispose() method.
			m_HexTextField.setBackground(new Color(m_HexTextField.getDisplay(), CommonConstants.RGB_RED_ERROR));
			// Set that the field is invalid.
			valid = false;
		}
		else
		{
			// Show the default tooltip.
			m_HexTextField.setToolTipText(m_NoErrTooltip);
			// Paint the control.
			// TODO: Check if the color items can be released in .dispose() method.
			m_HexTextField.setBackground(new Color(m_HexTextField.getDisplay(), CommonConstants.RGB_WHITE));
		}
		
		// Both branches set the tooltip and the background, so the field always shows the outcome
		// of the latest check rather than an earlier one.
		return valid;
	}
}
