package com.elnerix.cdt.debug.cw.core.ui.memoryrenderings.disassembly;

import org.eclipse.debug.ui.memory.IMemoryRendering;
import org.eclipse.debug.ui.memory.IMemoryRenderingTypeDelegate;

/**
 * Creates the disassembly rendering for the Memory view (extension org.eclipse.debug.ui.memoryRenderings).
 */
public class DisassemblyRenderingTypeDelegate implements IMemoryRenderingTypeDelegate {

	public IMemoryRendering createRendering(String id) {
		return new DisassemblyRendering(id);
	}
}
