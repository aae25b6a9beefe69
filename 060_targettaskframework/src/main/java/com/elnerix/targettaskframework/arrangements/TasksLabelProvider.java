/*
 * Gives the image and text for each column of a task row; subclasses replace the text of one
 * column index and pass the other columns here.
 */
package com.elnerix.targettaskframework.arrangements;

import com.elnerix.targettaskframework.model.ITargetTask;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Columns of the tasks table of the task groups arrangement: name, task type, run configuration.
 */
public class TasksLabelProvider extends LabelProvider implements ITableLabelProvider
{
	public Image getColumnImage(Object element, int columnIndex)
	{
		// Only the name column gets an image.
		if (columnIndex != 0)
			return null;
		return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_ELEMENT);
	}

	public String getColumnText(Object element, int columnIndex)
	{
		// Any element that is not a task throws ClassCastException.
		ITargetTask task = (ITargetTask) element;
		switch (columnIndex)
		{
		case 0:
			return task.getName();
		case 1:
			return task.getProvider().getName();
		// Every index from 2 up gets the run configuration's name, or an empty string when the
		// task has no run configuration.
		default:
			return task.getRunConfiguration() != null ? task.getRunConfiguration().getName() : ""; //$NON-NLS-1$
		}
	}
}
