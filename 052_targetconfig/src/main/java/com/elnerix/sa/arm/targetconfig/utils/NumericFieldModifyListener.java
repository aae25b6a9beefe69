package com.elnerix.sa.arm.targetconfig.utils;

import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Text;

/**************************************************************************
 * This abstract class defined the parameters to be used when checking that the 
 * input string entered into a neumeric text field match the respective range.
 * The "modification alarm" is given a visual highlight by changing the background 
 * color to red.  
 * Once the field value is correct the bakground is reset to white.
 **************************************************************************

 */
public abstract class NumericFieldModifyListener implements ModifyListener 
{
    private Text   m_NumTextField   = null;
    private String m_NoErrTooltip   = "";
    private int    m_FieldSize      = 0;
    private long   m_MinVal        = 0;
    private long   m_MaxVal        = 0;
    
    /**
     * Constructor of the abstract class. Identical parameters must be provided for all extending classes.
     *  
     * @param numTextField the text field whose value is modified.
     * @param noErrTooltip the string to be presented when there's no error in the field input.
     * @param size the field size (number of bits)
     * @param minVal the minimum possible numeric value
     * @param maxVal the maximum possible numeric value
     * 
     * 
     */
    public NumericFieldModifyListener(Text numTextField, String noErrTooltip, int size, long minVal, long maxVal)
    {
        m_NumTextField = numTextField;
        m_NoErrTooltip = noErrTooltip;
        m_FieldSize = size;
        m_MinVal = minVal;
        m_MaxVal = maxVal;
    }
    
    /**
     * Validate the current text contained in the neumeric text field.
     * Highlights the field to indicate an error (by changing its background) or removes the highlight if required.
     * 
     * @return <code>true</code> if the field contains a valid value
     * <br> <code>false</code> if not  
     */
    public boolean validateText()
    {
        boolean valid = true;
        String errMsg = "";
        
        // Only a lowercase "0x" anywhere in the text selects the hex check. Text such as "0X1F"
        // goes to the decimal check, whose parse rejects it.
        if(m_NumTextField.getText().contains("0x"))
        {
            // hexadecimal number field
            errMsg = UiUtils.verifyHexField(m_NumTextField.getText(), m_FieldSize);
            if(errMsg.length() != 0)
            {
                // On an error, the tooltip shows the error message in place of the normal hint
                // until the text validates again.
                m_NumTextField.setToolTipText(errMsg);
                m_NumTextField.setBackground(new Color(m_NumTextField.getDisplay(),CommonConstants.RGB_RED_ERROR));
                valid = false;
            }
            else
            {
                // The normal tooltip and white background are restored only when this call finds
                // the text valid.
                m_NumTextField.setToolTipText(m_NoErrTooltip);
                m_NumTextField.setBackground(new Color(m_NumTextField.getDisplay(), CommonConstants.RGB_WHITE));
            }
        }
        else
        {
            // decimal number field
            errMsg = UiUtils.verifyDecField(m_NumTextField.getText(), m_MinVal, m_MaxVal);
            if(errMsg.length() != 0)
            {
                m_NumTextField.setToolTipText(errMsg);
                m_NumTextField.setBackground(new Color(m_NumTextField.getDisplay(),CommonConstants.RGB_RED_ERROR));
                valid = false;
            }
            else
            {
                m_NumTextField.setToolTipText(m_NoErrTooltip);
                m_NumTextField.setBackground(new Color(m_NumTextField.getDisplay(), CommonConstants.RGB_WHITE));
            }
        }
        // The result is true only when the active check returned an empty error message.
        return valid;
    }
}
