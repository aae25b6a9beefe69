package com.elnerix.sa.arm.targetconfig.utils;

import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Text;

/**
 * Checks that a text field holds a decimal number in [minVal, maxVal]; an invalid field shows the
 * error as its tooltip on a red background.
 */
public abstract class DecFieldModifyListener implements ModifyListener
{
	private Text m_DecTextField = null;
	private String m_NoErrTooltip = "";
	private long m_MinVal = 0;
	private long m_MaxVal = 0;

	public DecFieldModifyListener(Text decTextField, String noErrTooltip, long minVal, long maxVal)
	{
		m_DecTextField = decTextField;
		m_NoErrTooltip = noErrTooltip;
		m_MinVal = minVal;
		m_MaxVal = maxVal;
	}

	public boolean validateText()
	{
		String errMsg = UiUtils.verifyDecField(m_DecTextField.getText(), m_MinVal, m_MaxVal);
		if (errMsg.length() != 0)
		{
			m_DecTextField.setToolTipText(errMsg);
			m_DecTextField.setBackground(new Color(m_DecTextField.getDisplay(), CommonConstants.RGB_RED_ERROR));
			return false;
		}
		m_DecTextField.setToolTipText(m_NoErrTooltip);
		m_DecTextField.setBackground(new Color(m_DecTextField.getDisplay(), CommonConstants.RGB_WHITE));
		return true;
	}
}
