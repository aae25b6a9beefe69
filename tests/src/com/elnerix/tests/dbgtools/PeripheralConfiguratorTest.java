/*
 * Runs the MMU view against simulated boards, each opened with Board in try-with-resources so it
 * closes when its test ends, while hideView removes the view afterwards. showView opens the Debug
 * view and waits for a non-empty debug context before opening the MMU view. Widgets are found by
 * walking the shell. Entries are written through the Eclipse register model, and the view's list
 * and its Read toolbar action are checked against them.
 */
package com.elnerix.tests.dbgtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.math.BigInteger;

import org.eclipse.debug.core.model.IRegister;
import org.eclipse.debug.core.model.IRegisterGroup;
import org.eclipse.debug.core.model.IStackFrame;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.IDebugUIConstants;
import org.eclipse.debug.ui.contexts.IDebugContextService;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Test;

/**
 * The peripheral configurator's view with the MMU configurator on a
 * Power Architecture board: it reads the MMU's TLB1 entries from the target and shows them;
 * an entry set on the target is read back by the view's Read action.
 */
public class PeripheralConfiguratorTest {
	private static final String VIEW = "com.elnerix.debug.periphconfig.mmu.MmuView";
	/**
	 * Set by showView and hidden after each test; it stays null if a test never opened the view.
	 */
	private IViewPart view;

	@After
	public void hideView() {
		if (view != null)
			view.getSite().getPage().hideView(view);
	}

	private IViewPart showView() throws Exception {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		// The Debug view is shown first so that a debug context gets selected before the MMU view
		// opens.
		page.showView(IDebugUIConstants.ID_DEBUG_VIEW);
		IDebugContextService contexts = DebugUITools.getDebugContextManager().getContextService(page.getWorkbenchWindow());
		DebuggerShellTest.dispatchUntil("nothing selected in the Debug view",
				() -> contexts.getActiveContext() != null && !contexts.getActiveContext().isEmpty());
		// Assigned and returned in one step, so hideView can close it later.
		return view = page.showView(VIEW);
	}

	/** The list of the TLB1 entries ("+ [N] VIRTUAL --> PHYSICAL", - for an entry not valid). */
	private static List entries(Composite parent) {
		for (Control c : parent.getChildren()) {
			if (c instanceof List && ((List) c).getItemCount() > 0 && ((List) c).getItem(0).matches("[+-] \\[0\\] .*"))
				return (List) c;
			if (c instanceof Composite && entries((Composite) c) != null)
				return entries((Composite) c);
		}
		return null;
	}

	/**
	 * True if any Label at any depth has exactly the message; && binds tighter than ||, so each
	 * instanceof guards its own cast.
	 */
	private static boolean shows(Composite parent, String message) {
		for (Control c : parent.getChildren())
			if (c instanceof Label && ((Label) c).getText().equals(message) || c instanceof Composite && shows((Composite) c, message))
				return true;
		return false;
	}

	/** Sets a TLB1 entry on the target, as the Registers view does. */
	private static void setEntry(Board board, int entry, BigInteger value) throws Exception {
		// Works on the first thread's top frame and writes to the first register named TLB1ENT
		// plus the entry number inside a group named regPPCTLB1.
		IStackFrame frame = board.target.getThreads()[0].getTopStackFrame();
		for (IRegisterGroup group : frame.getRegisterGroups())
			if (group.getName().equals("regPPCTLB1"))
				for (IRegister register : group.getRegisters())
					if (register.getName().equals("TLB1ENT" + entry)) {
						// The value is written as hex with a 0x prefix and no leading zeros, for
						// example 0x1 for BigInteger.ONE.
						register.setValue("0x" + value.toString(16));
						return;
					}
		// Reached only when no such register exists, so a renamed group or register fails here.
		throw new AssertionError("no register of TLB1 entry " + entry);
	}

	/** A valid entry: TSIZE 10 (1 MB), supervisor rwx, the real and effective page numbers of the addresses. */
	private static BigInteger entry(long virtual, long physical) {
		// Each field is shifted into place and ORed in: 10 at bit 123, 7 at bit 90, the physical
		// address with its low 10 bits dropped at bit 42, the virtual address likewise at bit 10,
		// and bit 0 set. For entry(0x40000000, 0x00400000) the physical part is 0x1000 shifted by
		// 42, and the virtual part is 0x100000 shifted by 10, which is 0x40000000 again.
		return BigInteger.valueOf(10).shiftLeft(123).or(BigInteger.valueOf(7).shiftLeft(90))
				.or(BigInteger.valueOf(physical >> 10).shiftLeft(42)).or(BigInteger.valueOf(virtual >> 10).shiftLeft(10)).or(BigInteger.ONE);
	}

	@Test
	public void theViewShowsTheEntriesSetOnTheTarget() throws Exception {
		try (Board board = new Board("periphconfig", "com.elnerix.cdt.debug.cw.eppc.EPPCDebugger", "MPC5674F")) {
			// Set before the view opens, so the view's first read from the target already sees
			// entry 3.
			setEntry(board, 3, entry(0x40000000L, 0x00400000L));
			// the view's reads ask the UI thread for the debug context: it keeps dispatching, with cheap checks
			IViewPart view = showView();
			DebuggerShellTest.dispatchUntil("the MMU pages do not show", () -> view.getTitle().equals("Mmu (View Only)"));
			DebuggerShellTest.dispatchUntil("no list of entries", () -> entries(view.getSite().getShell()) != null);
			// Found once, so the later waits read this same widget.
			List list = entries(view.getSite().getShell());
			DebuggerShellTest.dispatchUntil("the entry read from the target does not show",
					() -> list.getItemCount() > 3 && list.getItem(3).equals("+ [3] 0x40000000 --> 0x400000"));
			assertEquals(64, list.getItemCount());
			// Entry 2 is not set yet, so it shows as "-" with zero addresses; it is changed next
			// to test the Read action.
			assertEquals("- [2] 0x0 --> 0x0", list.getItem(2));

			// Written after the view has read the target, so only the Read action can bring this
			// value into the list.
			setEntry(board, 2, entry(0xFFF00000L, 0x20000000L));
			IAction read = null;
			// The toolbar action is found by its text; if several match, the last one wins.
			for (IContributionItem item : view.getViewSite().getActionBars().getToolBarManager().getItems())
				if (item instanceof ActionContributionItem && "Read from Target".equals(((ActionContributionItem) item).getAction().getText()))
					read = ((ActionContributionItem) item).getAction();
			assertNotNull("no Read action", read);
			// run is called on the action directly, not through a toolbar button.
			read.run();
			DebuggerShellTest.dispatchUntil("the changed entry is not read back",
					() -> list.getItem(2).equals("+ [2] 0xFFF00000 --> 0x20000000"));
		}
	}

	@Test
	public void aBoardWithoutMmuConfiguratorGetsAMessage() throws Exception {
		try (Board board = new Board("periphconfig")) {
			Composite parent = (Composite) showView().getSite().getShell();
			// The text must match the label exactly, at any depth of the shell.
			DebuggerShellTest.dispatchUntil("no message", () -> shows(parent, "No configurator is available for the processor of the selected process."));
			assertEquals(null, entries(parent));
		}
	}
}
