package com.elnerix.cdt.debug.cw.core.ui.memoryrenderings.disassembly;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.cdi.model.Instruction;
import com.elnerix.cdt.debug.cw.core.ui.memoryrenderings.RenderingContentProvider;
import com.elnerix.cdt.debug.cw.core.utils.AddressUtils;

import java.math.BigInteger;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIInstruction;
import org.eclipse.cdt.launch.ICDTLaunchConfigurationConstants;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunch;

/**
 * The instructions of the rendered memory range, disassembled by the debugger engine.
 */
public class DisassemblyRenderingContentProvider extends RenderingContentProvider {

	private static final long BLOCK_SIZE = 0x400;

	private Instruction[] fInstructions = new Instruction[0];
	/** The engine's disassembly option bits. */
	private int fOptions;

	public DisassemblyRenderingContentProvider() {
		setReadBlockSize(BLOCK_SIZE);
		fHalfBlockSize = BLOCK_SIZE / 2;
		fIncrement = BLOCK_SIZE / 4;
	}

	public Object[] getElements(Object inputElement) {
		return fInstructions;
	}

	protected void doRetrieveInstructions(String memorySpaceId) {
		if (fTarget == null)
			return;
		try {
			int space = fTarget.memSpaceNameToNumericID(memorySpaceId);
			int count = fBottomAddress.subtract(fTopAddress).intValue() + 1;
			ICDIInstruction[] cdi = fTarget.getInstructions(AddressUtils.getAddress(fTopAddress, space, fTarget), count, fOptions);
			Instruction[] instructions = new Instruction[cdi.length];
			System.arraycopy(cdi, 0, instructions, 0, cdi.length);
			fInstructions = instructions;
		} catch (CDIException e) {
			CWExceptionLogger.log(e);
			fInstructions = new Instruction[0];
		}
	}

	/**
	 * The row of the last instruction that starts at or before the address.
	 */
	public int getIndexForAddress(BigInteger address) {
		int index = 0;
		for (int i = 0; i < fInstructions.length; i++) {
			if (address(fInstructions[i]).compareTo(address) > 0)
				break;
			index = i;
		}
		return index;
	}

	public BigInteger getAddressForRecord(Object element) {
		return element instanceof Instruction ? address((Instruction) element) : null;
	}

	public BigInteger getAddressForRecordAfter(Object lastRecord) {
		for (int i = 0; i < fInstructions.length - 1; i++) {
			if (fInstructions[i] == lastRecord)
				return address(fInstructions[i + 1]);
		}
		return null;
	}

	private static BigInteger address(Instruction instruction) {
		return instruction.getAdress().getValue();
	}

	/**
	 * Sets or clears the option bits of the mask (a number, "0x" for hex) for the next
	 * disassembly.
	 */
	public void setDisassemblyOption(String mask, boolean value) {
		int bits = Integer.decode(mask).intValue();
		fOptions = value ? fOptions | bits : fOptions & ~bits;
	}

	/**
	 * @return the debugger of the launch of the rendered memory, empty if none is known
	 */
	public String getDebuggerId() {
		ILaunch launch = fMemBlock != null ? fMemBlock.getDebugTarget().getLaunch() : null;
		if (launch == null || launch.getLaunchConfiguration() == null)
			return ""; //$NON-NLS-1$
		try {
			return launch.getLaunchConfiguration().getAttribute(ICDTLaunchConfigurationConstants.ATTR_DEBUGGER_ID, ""); //$NON-NLS-1$
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
			return ""; //$NON-NLS-1$
		}
	}
}
