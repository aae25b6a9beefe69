/*
 * Gives the text of the disassembly table's columns for an Instruction element: column 0 holds the
 * address and every other column holds the instruction text; no column has an image.
 */
package com.elnerix.cdt.debug.cw.core.ui.memoryrenderings.disassembly;

import com.elnerix.cdt.debug.cw.core.cdi.model.Instruction;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Columns of the disassembly rendering: the address, and the instruction with its function and
 * offset.
 */
public class DisassemblyRenderingLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		Instruction instruction = (Instruction) element;
		if (columnIndex == 0)
			return "0x" + instruction.getAdress().toHexAddressString().substring(2).toUpperCase(); //$NON-NLS-1$
		String function = instruction.getFuntionName();
		String text = instruction.getInstruction();
		// With a known function the text gets a function+offset prefix, so function "main", offset
		// 12 and text "nop" give "main+12:  nop".
		if (function != null && function.length() > 0)
			text = function + "+" + instruction.getOffset() + ":  " + text; //$NON-NLS-1$ //$NON-NLS-2$
		return text;
	}
}
