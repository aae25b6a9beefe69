/*
 * Checks a text field's content as a decimal number between the given bounds, marking it by
 * tooltip and background. The constructor makes one red and one white color on the field's display
 * and frees both when the field is disposed. validateText asks UiUtils.verifyDecField for an error
 * message: an empty one counts as valid.
 */
package com.elnerix.sa.arm.targetconfig.utils;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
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
	private Color m_ErrColor = null;
	private Color m_OkColor = null;

	public DecFieldModifyListener(Text decTextField, String noErrTooltip, long minVal, long maxVal)
	{
		m_DecTextField = decTextField;
		m_NoErrTooltip = noErrTooltip;
		m_MinVal = minVal;
		m_MaxVal = maxVal;
		// The listener owns both colors. SWT colors hold system resources until disposed, so they
		// are made once here rather than on each validation.
		m_ErrColor = new Color(decTextField.getDisplay(), CommonConstants.RGB_RED_ERROR);
		m_OkColor = new Color(decTextField.getDisplay(), CommonConstants.RGB_WHITE);
		decTextField.addDisposeListener(new DisposeListener()
		{
			@Override
			public void widgetDisposed(DisposeEvent e)
			{
				// Ties the colors' lifetime to the field, so no caller has to dispose the listener
				// itself.
				m_ErrColor.dispose();
				m_OkColor.dispose();
			}
		});
	}

	public boolean validateText()
	{
		String errMsg = UiUtils.verifyDecField(m_DecTextField.getText(), m_MinVal, m_MaxVal);
		if (errMsg.length() != 0)
		{
			m_DecTextField.setToolTipText(errMsg);
			m_DecTextField.setBackground(m_ErrColor);
			return false;
		}
		// Restores the caller's normal tooltip and white, so a field fixed after an error loses
		// its red state.
		m_DecTextField.setToolTipText(m_NoErrTooltip);
		m_DecTextField.setBackground(m_OkColor);
		return true;
	}
}
