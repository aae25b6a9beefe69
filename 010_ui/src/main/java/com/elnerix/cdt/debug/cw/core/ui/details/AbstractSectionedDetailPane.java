package com.elnerix.cdt.debug.cw.core.ui.details;

import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.debug.ui.IDetailPane;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPartSite;

/**
 * Base pane that shows a single selected debug element through a DetailsSectionManager built by
 * initSections.
 */
public abstract class AbstractSectionedDetailPane implements IDetailPane
{
	private IWorkbenchPartSite fWorkbenchPartSite;
	private DetailsSectionManager fSectionManager;

	/**
	 * Will be called by sub classes to correctly initialize the pane
	 */
	public void init(final IWorkbenchPartSite workbench)
	{
		fWorkbenchPartSite = workbench;
	}

	/**
	 * Will be called by sub classes to correctly initialize the sections of the pane
	 */
	public void initSections(final Composite parent, final String viewId)
	{
		fSectionManager = new DetailsSectionManager(parent, viewId);
	}

	/**
	 * Nothing to dispose in the base implementation
	 */
	public void dispose()
	{
		// Intentionally empty
	}
	
	/**
	 * We don't care about the type of selection and will just take the first element if available
	 */
	public void display(final IStructuredSelection selection)
	{
		// Until initSections has run, display does nothing.
		if (fSectionManager != null)
		{
			// No selection, or more than one element, clears the input, which hides the section
			// controls.
			if (selection == null || selection.isEmpty() || selection.size() > 1)
			{
				fSectionManager.setDebugElement(null);
				return;
			}

			Object selObj = selection.getFirstElement();
			// A single selection that is not a debug element leaves the previous input shown.
			if (selObj instanceof IDebugElement)
			{
				fSectionManager.setDebugElement((IDebugElement) selObj);
			}
		}
	}
	
	/**
	 * Convenience method for sub classes to get the viewsite for this pane. Will return null if no viewpart is specified
	 * 
	 * @return viewsite for this pane, <code>null</code> if {@link #init(IWorkbenchPartSite)} has been called with null.
	 */
	protected IViewSite getViewSite()
	{
		if (fWorkbenchPartSite == null)
			return null;

		// Casts the part's site to a view site; a pane hosted in an editor throws
		// ClassCastException here.
		return (IViewSite) fWorkbenchPartSite.getPart().getSite();
	}

	/**
	 * Convenience method for sub classes to get the WorkbenchSite (parent editor or view) for this pane.
	 * 
	 * @return site for this pane, <code>null</code> if {@link #init(IWorkbenchPartSite)} has been called with null.
	 */
	protected IWorkbenchPartSite getWorkbenchPartSite()
	{
		return fWorkbenchPartSite;
	}

	/**
	 * Method for sub classes to determine, whether this pane is in a view or not
	 * 
	 * @return <code>true</code> if in view, <code>false</code> otherwise
	 */
	protected boolean isInView()
	{
		// Being in a view is judged only by whether init received a non-null site.
		if (fWorkbenchPartSite != null)
			return true;
		return false;
	}	
}
