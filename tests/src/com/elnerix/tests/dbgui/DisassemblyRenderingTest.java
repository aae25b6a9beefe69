/*
 * Checks the disassembly memory rendering and the trace trigger action that reads its selection.
 * The test launches on a new host, suspends the target, creates an extended memory block at 0x1000
 * and registers it. It then opens the Memory view, adds a new rendering to its first pane and
 * compares the selected table row with the engine's own first instruction at that address. The
 * same address must come back from the rendering and from the trigger action initialized on the
 * view, and refreshRendering must move the selection to 0x2000.
 */
package com.elnerix.tests.dbgui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;

import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import com.elnerix.cdt.debug.cw.core.utils.AddressUtils;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IMemoryBlockExtension;
import org.eclipse.debug.core.model.IMemoryBlockRetrievalExtension;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.IDebugUIConstants;
import org.eclipse.debug.ui.memory.IMemoryRenderingContainer;
import org.eclipse.debug.ui.memory.IMemoryRenderingSite;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.ui.memoryrenderings.Rendering;
import com.elnerix.sa.mcu.analysispoints.ui.actions.SetTraceTriggerDForDataVisActionDelegate;

/**
 * Disassembly memory rendering: the Memory view shows a memory block of the board as
 * the engine's instructions, from the block's base address, and goes to another address; the
 * Memory view's trace trigger reads the selected address from it.
 */
public class DisassemblyRenderingTest {
	private Board board;

	/** The Memory view's Set Data Visualization Trigger action. */
	static class TriggerAction extends SetTraceTriggerDForDataVisActionDelegate {
		/**
		 * Widens access to the inherited getSelectedAddress so the test can read what the action
		 * would use.
		 */
		BigInteger address() {
			return getSelectedAddress();
		}
	}

	@After
	public void cleanUp() throws Exception {
		if (board != null)
			board.dispose();
	}

	@Test
	public void theMemoryViewShowsTheEnginesInstructions() throws Exception {
		board = new Board("disassembly");
		// The host is created without setting a system type or connection properties, unlike the
		// other tests' hosts.
		board.host = (CWHost) RSECorePlugin.getTheSystemRegistry().createHost(
				RSECorePlugin.getTheCoreRegistry().getSystemTypeById(Board.HARDWARE), "disassembly board", "disassembly board", "");
		IDebugTarget target = board.launch((CWHost) board.host);
		// Memory is read only after the target reports that it is suspended.
		target.suspend();
		Board.waitFor("the board does not stop", target::isSuspended);

		// The address is passed as an expression string that the retrieval evaluates to the
		// block's base.
		IMemoryBlockExtension block = target.getAdapter(IMemoryBlockRetrievalExtension.class).getExtendedMemoryBlock("0x1000", target);
		// Registering the block lets the Memory view show it, which the rendering below needs
		// before the view takes it.
		DebugPlugin.getDefault().getMemoryBlockManager().addMemoryBlocks(new IMemoryBlockExtension[] { block });
		IMemoryRenderingSite site = (IMemoryRenderingSite) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.showView(IDebugUIConstants.ID_MEMORY_VIEW);
		IMemoryRenderingContainer container = site.getContainer(IDebugUIConstants.ID_RENDERING_VIEW_PANE_1);
		Rendering rendering = (Rendering) DebugUITools.getMemoryRenderingManager()
				.getRenderingType("com.elnerix.cdt.debug.cw.core.ui.memoryrenderings.disassembly").createRendering();
		rendering.init(container, block);
		// the view takes the rendering once it shows the memory block
		Board.waitFor("the Memory view does not take the rendering", () -> {
			// Adding is retried on each poll and stops once the rendering has a control.
			container.addMemoryRendering(rendering);
			return rendering.getControl() != null;
		});


		// Index 1 assumes that the rendering's top composite holds the instruction table as its
		// second child.
		Table table = (Table) ((org.eclipse.swt.widgets.Composite) rendering.getControl()).getChildren()[1];
		// Polls until rows exist and exactly one is selected, since the selected row is read next.
		Board.waitFor("no instructions are shown", () -> table.getItemCount() > 0 && table.getSelectionCount() == 1);
		Target engine = (Target) target.getAdapter(ICDITarget.class);
		// Asks for 4 instructions but only the first, at 0x1000, is compared.
		String first = engine.getInstructions(AddressUtils.getAddress(BigInteger.valueOf(0x1000), 0, engine), 4)[0].getInstruction();
		// The address column is 0x plus eight hex digits, so 0x1000 shows as 0x00001000.
		assertEquals("0x00001000", table.getSelection()[0].getText(0));
		// The instruction column may carry text before the instruction, so only its ending is
		// compared; the failure message shows the whole column.
		assertTrue(table.getSelection()[0].getText(1), table.getSelection()[0].getText(1).endsWith(first));
		assertEquals(BigInteger.valueOf(0x1000), rendering.getSelectedAddress());
		// the Memory view's trace trigger (MCU analysis points) takes the address the rendering shows
		TriggerAction trigger = new TriggerAction();
		// init on the Memory view part lets the action take its selection from the rendering shown
		// there.
		trigger.init((IViewPart) site);
		assertEquals(BigInteger.valueOf(0x1000), trigger.address());

		// Moves the rendering to 0x2000; the selected row must follow it and show 0x00002000.
		rendering.refreshRendering(BigInteger.valueOf(0x2000));
		assertEquals("0x00002000", table.getSelection()[0].getText(0));
		target.terminate();
	}
}
