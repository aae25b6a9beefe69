package com.elnerix.flashprogrammer.editor;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.Section;

/**
 * The section of the flash page that holds its controls; marking it dirty makes the editor dirty.
 */
public class FlashEditorPart extends SectionPart
{
	public FlashEditorPart(FlashPage page, Composite parent)
	{
		super(parent, page.getManagedForm().getToolkit(), Section.NO_TITLE);
	}
}
