/*
 * Gives groups and tasks their names and images; the task type and run configuration label
 * providers handle their own root types and pass every other element on to these methods.
 */
package com.elnerix.targettaskframework.arrangements;

import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskGroup;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Labels of the groups and tasks in the trees of the arrangements.
 */
public class OrganizerPaneLabelProvider extends LabelProvider
{
	public String getText(Object element)
	{
		if (element instanceof ITaskGroup)
			return ((ITaskGroup) element).getName();
		if (element instanceof ITargetTask)
			return ((ITargetTask) element).getName();
		// Any other element shows as its string form, and null shows as "null".
		return String.valueOf(element);
	}

	public Image getImage(Object element)
	{
		ISharedImages images = PlatformUI.getWorkbench().getSharedImages();
		if (element instanceof ITaskGroup)
			return images.getImage(ISharedImages.IMG_OBJ_FOLDER);
		// Every element that is not a group, tasks and unknown elements alike, gets the element
		// image.
		return images.getImage(ISharedImages.IMG_OBJ_ELEMENT);
	}
}
