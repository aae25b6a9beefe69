package com.elnerix.flashprogrammer.editor.modifiers;

import com.elnerix.flashprogrammer.editor.FlashPage;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Text;

/**
 * Keeps a hex text field from being left empty: an emptied field gets its default value back.
 * On the flash page it also passes the memory buffer fields to the task settings and marks the
 * editor dirty.
 */
public class TextModifyListener implements ModifyListener
{
	private String fDefaultValue;

	private boolean fRestoreDefault;

	private FlashPage fFlashPage;

	public TextModifyListener(String defaultValue, FlashPage flashPage)
	{
		fDefaultValue = defaultValue;
		fRestoreDefault = true;
		fFlashPage = flashPage;
	}

	public TextModifyListener(String defaultValue, boolean restoreDefault)
	{
		fDefaultValue = defaultValue;
		fRestoreDefault = restoreDefault;
	}

	public void modifyText(ModifyEvent e)
	{
		Text text = (Text) e.widget;
		if (fRestoreDefault && text.getText().length() == 0)
		{
			text.setText(fDefaultValue);
			return;
		}
		if (fFlashPage != null)
		{
			fFlashPage.updateBufferInfoInManager();
			fFlashPage.getFlashEditorPart().markDirty();
		}
	}
}
