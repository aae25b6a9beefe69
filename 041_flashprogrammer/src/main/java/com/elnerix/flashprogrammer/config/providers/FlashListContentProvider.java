package com.elnerix.flashprogrammer.config.providers;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The rows of the Flash Devices tables: the devices of a FlashDeviceProvider.
 */
public class FlashListContentProvider implements IStructuredContentProvider
{
	public Object[] getElements(Object inputElement)
	{
		return ((FlashDeviceProvider) inputElement).getDeviceList().toArray();
	}

	public void dispose()
	{
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
	}
}
