/*
 * Checks that a register can be edited in the Registers view. The test launches and stops a board
 * and takes the first register of the top frame. It then asks the register's IElementEditor
 * adapter for a cell modifier in a Registers view presentation context, requires that modifier to
 * be VariableCellModifier, and passes it "0x1234" for the value column. Reading the register
 * straight back must give 0x1234, so the write must already have taken effect when modify returns.
 */
package com.elnerix.tests.dbgui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IRegister;
import org.eclipse.debug.core.model.IStackFrame;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IElementEditor;
import org.eclipse.debug.internal.ui.viewers.model.provisional.PresentationContext;
import org.eclipse.debug.ui.IDebugUIConstants;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.rse.core.RSECorePlugin;
import org.junit.After;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.ui.VariableCellModifier;

/**
 * Edit variable and register values in the views: the Registers view's editor of a
 * board register is the debugger's, and a value entered in the value column is written to the
 * register.
 */
public class VariableEditingTest {
	/**
	 * The id passed as the edited property, naming the value column of the variable column
	 * presentation exactly as this string spells it.
	 */
	private static final String VALUE_COLUMN = "org.eclipse.debug.ui.VARIALBE_COLUMN_PRESENTATION.COL_VAR_VALUE";
	private Board board;

	@After
	public void cleanUp() throws Exception {
		if (board != null)
			board.dispose();
	}

	@Test
	public void aRegisterValueEnteredInTheViewIsWritten() throws Exception {
		board = new Board("editing");
		board.host = (CWHost) RSECorePlugin.getTheSystemRegistry().createHost(
				RSECorePlugin.getTheCoreRegistry().getSystemTypeById(Board.HARDWARE), "editing board", "editing board", "");
		IDebugTarget target = board.launch((CWHost) board.host);
		target.suspend();
		Board.waitFor("the board does not stop", target::isSuspended);
		IStackFrame frame = target.getThreads()[0].getTopStackFrame();
		IRegister register = frame.getRegisterGroups()[0].getRegisters()[0];

		IElementEditor editor = register.getAdapter(IElementEditor.class);
		ICellModifier modifier = editor.getCellModifier(new PresentationContext(IDebugUIConstants.ID_REGISTER_VIEW), register);
		// The failure message names the modifier class that was actually found.
		assertTrue(modifier.getClass().getName(), modifier instanceof VariableCellModifier);
		modifier.modify(register, VALUE_COLUMN, "0x1234");
		// 0x1234 is 4660; the value is decoded from the register's string form.
		assertEquals(0x1234L, Long.decode(register.getValue().getValueString()).longValue());
		target.terminate();
	}
}
