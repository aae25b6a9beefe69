/*
 * Supplies the tree of task providers: the roots are the non-null providers of the sequence given
 * to the constructor, each provider's children are its visible tasks, and tasks have no children.
 * The viewer's input is ignored, and the sequence is read again on each call, so a refresh shows
 * its current contents.
 */
package com.elnerix.targettaskframework.arrangements;

import com.elnerix.targettaskframework.model.ITaskProvider;
import com.elnerix.targettaskframework.model.Sequence;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Tree of the task types arrangement: the task providers, in their order, with their tasks.
 */
public class OrganizerContentProvider implements ITreeContentProvider
{
	private Sequence<ITaskProvider> fProviders;

	public OrganizerContentProvider(Sequence<ITaskProvider> providers)
	{
		fProviders = providers;
	}

	public Object[] getElements(Object inputElement)
	{
		List<ITaskProvider> providers = new ArrayList<ITaskProvider>();
		for (ITaskProvider provider : fProviders)
		{
			// Skips the empty slots that Sequence.delete leaves until the sequence is packed.
			if (provider != null)
				providers.add(provider);
		}
		return providers.toArray();
	}

	public Object[] getChildren(Object parentElement)
	{
		if (parentElement instanceof ITaskProvider)
			return ((ITaskProvider) parentElement).getVisibleTasks();
		return new Object[0];
	}

	public Object getParent(Object element)
	{
		// Always null, tasks included, so the viewer cannot walk up from a task to its provider.
		return null;
	}

	public boolean hasChildren(Object element)
	{
		return getChildren(element).length > 0;
	}

	public void dispose()
	{
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
	}
}
