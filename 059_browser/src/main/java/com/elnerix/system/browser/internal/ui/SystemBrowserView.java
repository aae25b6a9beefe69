/*
 * Hosts a tabbed page with the tasks tab and follows the debug context of its workbench window. On
 * creation it registers as a listener and takes the current context; each activation event then
 * resets the page input. Only a CDebugElement reaches the page as input, and anything else clears
 * it. dispose unregisters the listener before it disposes the page.
 */
package com.elnerix.system.browser.internal.ui;

import com.elnerix.system.browser.internal.actions.RefreshAction;
import com.elnerix.system.browser.internal.ui.builtintab.tasks.TasksTabDescriptor;
import com.elnerix.system.browser.internal.ui.tabbed.TabbedSheetPage;

import org.eclipse.cdt.debug.internal.core.model.CDebugElement;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.contexts.DebugContextEvent;
import org.eclipse.debug.ui.contexts.IDebugContextListener;
import org.eclipse.debug.ui.contexts.IDebugContextService;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * The system browser: the tasks of the target machine of the debug element selected in the
 * Debug view.
 */
public class SystemBrowserView extends ViewPart implements IDebugContextListener {
	public static final String VIEW_ID = "com.elnerix.system.browser.view"; //$NON-NLS-1$

	private TabbedSheetPage page;

	public void createPartControl(Composite parent) {
		// The page must exist before the refresh action and the context listener use it.
		page = new TabbedSheetPage(new TabDescriptor[] { new TasksTabDescriptor() });
		page.createControl(parent);
		getViewSite().getActionBars().getToolBarManager().add(new RefreshAction(page));
		IDebugContextService service = DebugUITools.getDebugContextManager().getContextService(getSite().getWorkbenchWindow());
		service.addDebugContextListener(this);
		// Takes the context that is already active, because the listener is told only of later
		// changes.
		setInput(service.getActiveContext());
	}

	public void debugContextChanged(DebugContextEvent event) {
		// Only activation events change the input; events with other flags are ignored.
		if ((event.getFlags() & DebugContextEvent.ACTIVATED) != 0)
			setInput(event.getContext());
	}

	/** The first debug element of the selection becomes the input. */
	private void setInput(ISelection selection) {
		// A selection that is not structured, or that is empty, gives null, and null clears the
		// page input.
		Object element = selection instanceof IStructuredSelection ? ((IStructuredSelection) selection).getFirstElement() : null;
		page.setInput(element instanceof CDebugElement ? element : null);
	}

	public void setFocus() {
		page.setFocus();
	}

	public void dispose() {
		DebugUITools.getDebugContextManager().getContextService(getSite().getWorkbenchWindow()).removeDebugContextListener(this);
		page.dispose();
		super.dispose();
	}
}
