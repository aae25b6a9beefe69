/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.ui): only the members this project calls. */
package org.eclipse.cdt.debug.internal.ui.actions;

import java.util.Iterator;

import org.eclipse.cdt.debug.ui.CDebugUIPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.debug.ui.IDebugUIConstants;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IActionDelegate2;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * An action on the elements selected in the Debug view: it is enabled for the selection and
 * updated when debug events arrive; run applies doAction to each selected element.
 */
public abstract class AbstractListenerActionDelegate implements IWorkbenchWindowActionDelegate, IViewActionDelegate,
		IActionDelegate2, ISelectionListener, IDebugEventSetListener {
	private IAction action;
	private IWorkbenchWindow window;
	private IViewPart view;
	private IStructuredSelection selection = StructuredSelection.EMPTY;

	public void init(IWorkbenchWindow window) {
		this.window = window;
		window.getSelectionService().addSelectionListener(IDebugUIConstants.ID_DEBUG_VIEW, this);
		DebugPlugin.getDefault().addDebugEventListener(this);
	}

	public void init(IViewPart view) {
		this.view = view;
		this.window = view.getSite().getWorkbenchWindow();
		DebugPlugin.getDefault().addDebugEventListener(this);
	}

	public void init(IAction action) {
		this.action = action;
	}

	public void dispose() {
		if (window != null && view == null)
			window.getSelectionService().removeSelectionListener(IDebugUIConstants.ID_DEBUG_VIEW, this);
		DebugPlugin.getDefault().removeDebugEventListener(this);
	}

	protected IAction getAction() {
		return action;
	}

	protected void setAction(IAction action) {
		this.action = action;
	}

	protected IWorkbenchWindow getWindow() {
		return window;
	}

	protected void setWindow(IWorkbenchWindow window) {
		this.window = window;
	}

	/** Whether init has given the action its window or view. */
	protected boolean isInitialized() {
		return window != null;
	}

	protected IViewPart getView() {
		return view;
	}

	protected IStructuredSelection getSelection() {
		return selection;
	}

	public void selectionChanged(IAction action, ISelection s) {
		setAction(action);
		update(action, s);
	}

	public void selectionChanged(IWorkbenchPart part, ISelection s) {
		update(getAction(), s);
	}

	protected void update(IAction action, ISelection s) {
		selection = s instanceof IStructuredSelection ? (IStructuredSelection) s : StructuredSelection.EMPTY;
		if (action != null)
			action.setEnabled(getEnableStateForSelection(selection));
	}

	protected boolean getEnableStateForSelection(IStructuredSelection selection) {
		if (selection.isEmpty())
			return false;
		for (Iterator<?> i = selection.iterator(); i.hasNext();)
			if (!isEnabledFor(i.next()))
				return false;
		return true;
	}

	/**
	 * Every element counts as enabled unless a subclass overrides this; in CDT's delegate this
	 * method is abstract, so each action must decide.
	 */
	protected boolean isEnabledFor(Object element) {
		return true;
	}

	public void runWithEvent(IAction action, Event event) {
		run(action);
	}

	public void run(IAction action) {
		final IStructuredSelection s = getSelection();
		if (isRunInBackground()) {
			Job job = new Job(getStatusMessage()) {
				protected IStatus run(IProgressMonitor monitor) {
					return doActions(s);
				}
			};
			job.schedule();
		} else {
			final IStatus status = doActions(s);
			if (!status.isOK() && getWindow() != null)
				ErrorDialog.openError(getWindow().getShell(), getErrorDialogTitle(), getErrorDialogMessage(), status);
		}
	}

	private IStatus doActions(IStructuredSelection s) {
		MultiStatus ms = new MultiStatus(CDebugUIPlugin.PLUGIN_ID, DebugException.REQUEST_FAILED, getStatusMessage(), null);
		for (Iterator<?> i = s.iterator(); i.hasNext();) {
			try {
				doAction(i.next());
			} catch (DebugException e) {
				ms.add(e.getStatus());
			}
		}
		return ms.isOK() ? Status.OK_STATUS : ms;
	}

	protected abstract void doAction(Object element) throws DebugException;

	protected boolean isRunInBackground() {
		return false;
	}

	/**
	 * This message and the two error dialog texts below are empty strings here, so a failure's job
	 * and dialog get no text unless a subclass overrides them; CDT's delegate leaves all three
	 * abstract.
	 */
	protected String getStatusMessage() {
		return ""; //$NON-NLS-1$
	}

	protected String getErrorDialogTitle() {
		return ""; //$NON-NLS-1$
	}

	protected String getErrorDialogMessage() {
		return ""; //$NON-NLS-1$
	}

	public void handleDebugEvents(final DebugEvent[] events) {
		Display display = Display.getDefault();
		if (display.isDisposed())
			return;
		display.asyncExec(new Runnable() {
			public void run() {
				for (DebugEvent e : events)
					doHandleDebugEvent(e);
			}
		});
	}

	/** Updates the action when an element of the selection changes state. */
	protected void doHandleDebugEvent(DebugEvent event) {
		if (getAction() != null && getSelection().toList().contains(event.getSource()))
			update(getAction(), getSelection());
	}
}
