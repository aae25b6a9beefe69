/*
 * Lists as roots the non-null run configurations of the sequence given to the constructor, keeping
 * only the active debug context and the configurations that the run configuration manager reports
 * as visible. A configuration's children come from RCTableContentProvider.getTasks, so the tree
 * and the table show the same visible tasks for a configuration. The viewer's input is ignored.
 */
package com.elnerix.targettaskframework.arrangements;

import com.elnerix.targettaskframework.control.RunConfigurationManager;
import com.elnerix.targettaskframework.model.IRunConfiguration;
import com.elnerix.targettaskframework.model.Sequence;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Tree of the run configurations arrangement: the run configurations of open projects and the
 * active debug context, in their order, with their tasks.
 */
public class RCTreeContentProvider implements ITreeContentProvider
{
	private Sequence<IRunConfiguration> fContexts;

	public RCTreeContentProvider(Sequence<IRunConfiguration> contexts)
	{
		fContexts = contexts;
	}

	public Object[] getElements(Object inputElement)
	{
		List<IRunConfiguration> visible = new ArrayList<IRunConfiguration>();
		for (IRunConfiguration context : fContexts)
		{
			// The null test must come before getType because deleted slots hold null. The active
			// debug context is kept whatever the manager reports.
			if (context != null && (context.getType().equals("ActiveDebugContext") //$NON-NLS-1$
					|| RunConfigurationManager.getInstance().isRunConfigurationVisible(context)))
				visible.add(context);
		}
		return visible.toArray();
	}

	public Object[] getChildren(Object parentElement)
	{
		if (parentElement instanceof IRunConfiguration)
			return RCTableContentProvider.getTasks((IRunConfiguration) parentElement);
		return new Object[0];
	}

	public Object getParent(Object element)
	{
		// Always null, so the viewer cannot walk up from a task to its run configuration.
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
