/*
 * Launches a debug target on a new hardware host and gets the memory block at 0x1000 through the
 * target's retrieval adapter. It then checks the block's persistable settings: the column size is
 * offered as an Integer and the format is not offered. A column size of 8 set through those
 * settings must be read back when the block is asked again. cleanUp resets that key in CWPlugin's
 * preferences and disposes the board.
 */
package com.elnerix.tests.dbgui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IMemoryBlockExtension;
import org.eclipse.debug.core.model.IMemoryBlockRetrievalExtension;
import org.eclipse.debug.internal.ui.memory.IPersistableDebugElement;
import org.eclipse.rse.core.RSECorePlugin;
import org.junit.After;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;

/**
 * Memory rendering settings: the Memory view's table renderings of a board's memory
 * take their column size from the debugger, and a size set there is kept for the next ones.
 */
public class MemoryRenderingSettingsTest {
	/**
	 * The Debug UI's key for a table rendering's column size; cleanUp resets the same string in
	 * the plug-in's preferences.
	 */
	private static final String COLUMN_SIZE = "org.eclipse.debug.ui.AbstractTableRendering.colSize";
	private Board board;

	@After
	public void cleanUp() throws Exception {
		// Runs even after a failed assertion, so a size of 8 left by the test does not reach later
		// runs.
		CWPlugin.getDefault().getPluginPreferences().setToDefault(COLUMN_SIZE);
		// Still null when the Board constructor threw.
		if (board != null)
			board.dispose();
	}

	@Test
	public void theColumnSizeIsTheDebuggersUntilOneIsSet() throws Exception {
		board = new Board("renderingSettings");
		board.host = (CWHost) RSECorePlugin.getTheSystemRegistry().createHost(
				RSECorePlugin.getTheCoreRegistry().getSystemTypeById(Board.HARDWARE), "settings board", "settings board", "");
		IDebugTarget target = board.launch((CWHost) board.host);
		IMemoryBlockExtension block = target.getAdapter(IMemoryBlockRetrievalExtension.class).getExtendedMemoryBlock("0x1000", target);

		IPersistableDebugElement settings = block.getAdapter(IPersistableDebugElement.class);
		assertTrue(settings.supportsProperty(null, COLUMN_SIZE));
		assertFalse(settings.supportsProperty(null, "org.eclipse.debug.ui.AbstractTableRendering.format"));
		// The message is the value as text, so a failure shows what came back.
		assertTrue(String.valueOf(settings.getProperty(null, COLUMN_SIZE)), settings.getProperty(null, COLUMN_SIZE) instanceof Integer);
		settings.setProperty(null, COLUMN_SIZE, Integer.valueOf(8));
		// Asks the block for its adapter again rather than reusing settings, so the value must be
		// kept past that one object.
		assertEquals(Integer.valueOf(8), block.getAdapter(IPersistableDebugElement.class).getProperty(null, COLUMN_SIZE));
		target.terminate();
	}
}
