package com.elnerix.importexportregisters.actions;

import com.elnerix.importexportregisters.debug.model.LiteModelElement;

import org.eclipse.cdt.debug.internal.ui.actions.AbstractListenerActionDelegate;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.model.IRegisterGroup;
import org.eclipse.debug.core.model.IStackFrame;
import org.eclipse.debug.ui.IDebugUIConstants;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Action for exporting the user selected registers data into an xml file.
 * The selected register's value will be saved. Also the location, if needed.
 * Container for exported registers' value is file specified by the user
 * when calling this action. Format of exported xml file is specified
 * into IImportExportConstants.
 */
public class ExportRegistersAction extends AbstractListenerActionDelegate implements IViewActionDelegate {


	/**
	 * Opens the export wizard for the register groups of the selected stack frame
	 */
	@Override
	public void run(final IAction action) {
		// Only a stack frame selected in the Debug view can start an export; without one the
		// action does nothing.
		final IStackFrame stackFrame = getStackFrame();
		IRegisterGroup[] groups;

		if (stackFrame == null) {
			return;
		}

		// getAllRegisters returns an empty array, not null, when there is no frame or the lookup
		// fails, so the wizard can still open with no groups.
		groups = getAllRegisters(stackFrame);

		if (groups == null) {
			return;
		}

		final WizardExportRegisters wiz = new WizardExportRegisters();
		// groups are generic and thus are converted into lite groups
		final LiteModelElement mocker = new LiteModelElement(stackFrame);
		// The selection and the groups are both converted through the same stack frame, so the
		// wizard sees one consistent set of lite elements.
		wiz.init(mocker.createLiteStructureSelection(getSelection()),
				mocker.createLiteRegisterGroups(groups));

		final WizardDialog wizdialog = new WizardDialog(getWindow().getShell(),
				wiz);
		// Blocks until the user finishes or cancels the wizard.
		wizdialog.setBlockOnOpen(true);
		wizdialog.open();
	}


	/**
	 * @return the stack frame of the active debug session, if any, null otherwise
	 */
	protected IStackFrame getStackFrame() {
		final IWorkbenchWindow window = getWindow();

		// A disposed shell cannot parent the wizard dialog, so this case is treated as having no
		// stack frame.
		if (window == null || window.getShell() == null
				|| window.getShell().isDisposed()) {
			return null;
		}

		ISelection selection;
		final IWorkbenchPage activePage = window.getActivePage();

		if (activePage == null) {
			return null;
		}

		selection = activePage.getSelection(IDebugUIConstants.ID_DEBUG_VIEW);

		if (selection instanceof IStructuredSelection) {
			// Only the first selected element counts, and only when it is a stack frame.
			final Object selectedObj = ((IStructuredSelection) selection).getFirstElement();

			if (selectedObj != null && selectedObj instanceof IStackFrame) {
				return (IStackFrame) selectedObj;
			}
		}

		return null;
	}


	/**
	 * Never returns null: a failed lookup is logged and an empty array is returned.
	 */
	protected IRegisterGroup[] getAllRegisters(final IStackFrame stackFrame) {
		IRegisterGroup[] registerGroups = new IRegisterGroup[0];

		if (stackFrame != null) {
			try {
				registerGroups = stackFrame.getRegisterGroups();
			} catch (final DebugException e) {
				DebugPlugin.log(e);
			}
		}
		return registerGroups;
	}


	@Override
	protected void doAction(final Object element) throws DebugException {
		// nothing, the work is done in run()
	}



	@Override
	protected boolean getEnableStateForSelection(final IStructuredSelection selection) {
		// Enabled for any selection; the action is disabled only by the debug events handled
		// below.
		return true;
	}

	@Override
	protected void doHandleDebugEvent(final DebugEvent event) {
		super.doHandleDebugEvent(event);

		switch (event.getKind()) {
		// A resume that is not an implicit evaluation falls through to the terminate case and
		// disables the action.
		case DebugEvent.RESUME:
			// implicit evaluations keep the action enabled
			if (event.isEvaluation() &&
					(event.getDetail() & DebugEvent.EVALUATION_IMPLICIT) != 0) {
				break;
			}
		case DebugEvent.TERMINATE:
			getAction().setEnabled(false);
			break;
		}
	}


	public void init(final IAction action) {
	}

	@Override
	public void init(final IWorkbenchWindow window) {
		super.init(window);
		// Registering as a listener is what makes doHandleDebugEvent receive events.
		DebugPlugin.getDefault().addDebugEventListener(this);
	}

	@Override
	public void init(final IViewPart view) {
		super.init(view);
		DebugPlugin.getDefault().addDebugEventListener(this);
		// A view-contributed action gets its window from the view site, so getWindow() works in
		// run().
		setWindow(view.getViewSite().getWorkbenchWindow());
	}
}
