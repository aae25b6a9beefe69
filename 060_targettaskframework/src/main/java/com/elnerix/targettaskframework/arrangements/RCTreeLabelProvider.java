package com.elnerix.targettaskframework.arrangements;

import com.elnerix.targettaskframework.model.IRunConfiguration;

import org.eclipse.debug.ui.IDebugUIConstants;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the run configurations and their tasks in the tree of the run configurations
 * arrangement.
 */
public class RCTreeLabelProvider extends OrganizerPaneLabelProvider
{
	public String getText(Object element)
	{
		if (element instanceof IRunConfiguration)
			return ((IRunConfiguration) element).getName();
		return super.getText(element);
	}

	public Image getImage(Object element)
	{
		if (element instanceof IRunConfiguration)
			return DebugUITools.getImage(IDebugUIConstants.IMG_OBJS_LAUNCH_DEBUG);
		return super.getImage(element);
	}
}
