package com.elnerix.targettaskframework.arrangements;

import com.elnerix.targettaskframework.model.ITaskProvider;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Labels of the task providers and their tasks in the tree of the task types arrangement.
 */
public class OrganizerLabelProvider extends OrganizerPaneLabelProvider
{
	public String getText(Object element)
	{
		if (element instanceof ITaskProvider)
			return ((ITaskProvider) element).getName();
		return super.getText(element);
	}

	public Image getImage(Object element)
	{
		if (element instanceof ITaskProvider)
			return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FILE);
		return super.getImage(element);
	}
}
