package com.elnerix.sa.ui.traceviewer.disassembly;

import com.elnerix.sa.ui.utils.Address;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.part.ViewPart;

/**
 * Shows the disassembly of the traced instructions, mixed with their source lines, and selects the
 * instruction of the trace record chosen in a trace view.
 */
public class TraceDisassemblyView extends ViewPart {

	public static final String ID = "com.elnerix.sa.ui.traceviewer.disassembly.TraceDisassemblyView"; //$NON-NLS-1$

	private Table m_table;

	public void createPartControl(Composite parent) {
		m_table = new Table(parent, SWT.FULL_SELECTION | SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL);
		m_table.setHeaderVisible(true);
		new TableColumn(m_table, SWT.LEFT).setText("Address"); //$NON-NLS-1$
		new TableColumn(m_table, SWT.LEFT).setText("Instruction / Source"); //$NON-NLS-1$
		m_table.getColumn(0).setWidth(120);
		m_table.getColumn(1).setWidth(400);
	}

	public void setFocus() {
		m_table.setFocus();
	}

	public boolean isVisible() {
		return getSite().getPage().isPartVisible(this);
	}

	/**
	 * Lists the instructions of the trace model and selects the one at the address.
	 *
	 * @param dataObj the trace model: IMixedInstructions or IDisassemblyInstructionsOnly
	 */
	public void showAnalysisSelection(Object dataObj, Address address, String fileName, int targetLineNo) {
		m_table.removeAll();
		if (dataObj instanceof IMixedInstructions) {
			for (MixedInstructions line : ((IMixedInstructions) dataObj).getMixedInstructions()) {
				if (line != null) {
					add(line.kind == MixedInstructions.INSTRUCTION ? line.address : null, line.text, address);
				}
			}
		} else if (dataObj instanceof IDisassemblyInstructionsOnly) {
			InstructionsOnly[] instructions = ((IDisassemblyInstructionsOnly) dataObj).getDisassemblyInstructionsOnly();
			if (instructions != null) {
				for (InstructionsOnly instruction : instructions) {
					add(instruction.address, instruction.disassembly, address);
				}
			}
		}
	}

	private void add(Address lineAddress, String text, Address selected) {
		TableItem item = new TableItem(m_table, SWT.NONE);
		item.setText(new String[] { lineAddress == null ? "" : lineAddress.toHexString(), text == null ? "" : text }); //$NON-NLS-1$ //$NON-NLS-2$
		if (lineAddress != null && selected != null && lineAddress.toBigInteger().equals(selected.toBigInteger())) {
			m_table.setSelection(item);
			m_table.showItem(item);
		}
	}
}
