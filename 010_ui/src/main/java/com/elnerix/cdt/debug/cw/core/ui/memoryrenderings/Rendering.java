package com.elnerix.cdt.debug.cw.core.ui.memoryrenderings;

import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;

import java.math.BigInteger;

import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.MemoryByte;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.debug.ui.memory.AbstractMemoryRendering;

/**
 * Base of the table renderings of the Memory view: a viewer over a {@link RenderingContentProvider},
 * the go-to-address panel, reset to the base address, and paging when the table is scrolled near
 * one of its ends.
 */
public abstract class Rendering extends AbstractMemoryRendering {

	protected RenderingContentProvider fContentProvider;
	protected RenderingViewer fViewer;
	protected IAction fCopyAction;
	protected MenuManager fOptionsMenu;
	protected Action fResetToBaseAction;
	protected GoToAddressAction fGoToAddressAction;
	protected GoToRenderingAddressComposite fGoToAddressComposite;

	private Composite fComposite;
	private Control fGoToAddressControl;
	/** Rows from either end of the table at which the next page is read. */
	private long fThreshold;

	public Rendering(String renderingId) {
		super(renderingId);
	}

	protected void setThreshold(long threshold) {
		fThreshold = threshold;
	}

	public Control createControl(Composite parent) {
		fComposite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginHeight = layout.marginWidth = 0;
		fComposite.setLayout(layout);
		fViewer = new RenderingViewer(fComposite);
		Table table = fViewer.getTable();
		table.setLayoutData(new GridData(GridData.FILL_BOTH));
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		return fComposite;
	}

	/**
	 * Ends createControl of a subclass: the go-to-address panel (hidden until asked for), the
	 * actions, the popup menu, paging, and the memory block as input, shown from its base address.
	 */
	protected Control finishCreateControl(GoToRenderingAddressComposite goToAddressComposite) {
		fGoToAddressComposite = goToAddressComposite;
		fGoToAddressControl = goToAddressComposite.createControl(fComposite);
		fGoToAddressControl.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		fGoToAddressControl.moveAbove(fViewer.getControl());
		hideGotoAddressComposite();
		goToAddressComposite.getButton(IDialogConstants.OK_ID).addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				doGoToAddress();
			}
		});
		goToAddressComposite.getButton(IDialogConstants.CANCEL_ID).addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				hideGotoAddressComposite();
			}
		});

		createActions();
		createPopupMenu();

		fViewer.getTable().getVerticalBar().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				loadPageIfNeeded();
			}
		});
		fViewer.setInput(getMemoryBlock(), fResetToBaseAction);
		return fComposite;
	}

	protected void createActions() {
		fResetToBaseAction = new Action(DebuggerUIMessages.DisassemblyRendering_4) {
			public void run() {
				refreshRendering(fContentProvider.getBaseAddress());
			}
		};
		fGoToAddressAction = new GoToAddressAction(this);
	}

	protected void createPopupMenu() {
		createPopupMenu(fViewer.getControl());
	}

	public Control getControl() {
		return fComposite;
	}

	/**
	 * Shows the rendering around the address (reading it if it lies outside the rows held) and
	 * selects its row.
	 */
	public void refreshRendering(BigInteger address) {
		if (address == null || fViewer == null || fViewer.getTable().isDisposed())
			return;
		if (fContentProvider.resetToAddress(address)) {
			fContentProvider.retrieveContent();
			fViewer.refresh();
		}
		selectAddress(address);
	}

	private void selectAddress(BigInteger address) {
		Table table = fViewer.getTable();
		int index = fContentProvider.getIndexForAddress(address);
		if (index >= 0 && index < table.getItemCount()) {
			table.setSelection(index);
			table.showSelection();
		}
	}

	/**
	 * Reads the page above or below when the first or last visible row is within the threshold of
	 * the table's end.
	 */
	private void loadPageIfNeeded() {
		Table table = fViewer.getTable();
		int count = table.getItemCount();
		if (count == 0)
			return;
		int top = table.getTopIndex();
		int visible = table.getClientArea().height / Math.max(table.getItemHeight(), 1);
		boolean bottom;
		if (top + visible >= count - fThreshold && fContentProvider.fBottomAddress.compareTo(fContentProvider.getEndAddress()) < 0)
			bottom = true;
		else if (top <= fThreshold && fContentProvider.fTopAddress.signum() > 0)
			bottom = false;
		else
			return;
		Object keep = fViewer.getElementAt(top);
		BigInteger keepAddress = keep != null ? fContentProvider.getAddressForRecord(keep) : null;
		fContentProvider.loadPage(bottom);
		fContentProvider.retrieveContent();
		fViewer.refresh();
		if (keepAddress != null)
			table.setTopIndex(fContentProvider.getIndexForAddress(keepAddress));
	}

	/**
	 * Goes to the address entered in the go-to-address panel.
	 */
	protected void doGoToAddress() {
		try {
			BigInteger address = fGoToAddressComposite.getGoToAddress(fContentProvider.getBaseAddress(), getSelectedAddress());
			fGoToAddressAction.doGoToAddress(address.toString(16));
			hideGotoAddressComposite();
		} catch (DebugException e) {
			openError(DebuggerUIMessages.GoToAddressAction_0, DebuggerUIMessages.GoToAddressAction_2, e);
		} catch (NumberFormatException e) {
			openError(DebuggerUIMessages.GoToAddressAction_0, DebuggerUIMessages.GoToAddressAction_2, e);
		}
	}

	public void showGotoAddressComposite() {
		setGoToAddressVisible(true);
		fGoToAddressComposite.getExpressionWidget().setFocus();
	}

	protected void hideGotoAddressComposite() {
		setGoToAddressVisible(false);
	}

	private void setGoToAddressVisible(boolean visible) {
		fGoToAddressControl.setVisible(visible);
		((GridData) fGoToAddressControl.getLayoutData()).exclude = !visible;
		fComposite.layout(true, true);
	}

	/**
	 * @return the address of the first selected row, or null when none is selected
	 */
	public BigInteger getSelectedAddress() {
		Object first = ((IStructuredSelection) fViewer.getSelection()).getFirstElement();
		return first != null ? fContentProvider.getAddressForRecord(first) : null;
	}

	/**
	 * @return the memory of the selected rows
	 */
	public abstract MemoryByte[] getSelectedAsBytes();

	protected void openError(String title, String message, Exception e) {
		MessageDialog.openError(fComposite.getShell(), title, message + "\n" + e.getMessage()); //$NON-NLS-1$
	}
}
