package com.elnerix.flashprogrammer.config.providers;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The rows of the Actions table of the flash editor: the actions of an
 * ActionsTableElementProvider, in their order.
 */
public class ActionTableContentProvider implements IStructuredContentProvider
{
	public Object[] getElements(Object inputElement)
	{
		return ((ActionsTableElementProvider) inputElement).getActions().toArray();
	}

	public void dispose()
	{
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
	}
}
