package com.elnerix.sa.mcu.analysispoints.ui.dialogs;

import com.elnerix.analysis.dialogs.CFv1MemoryTriggerDialog;
import com.elnerix.sa.analysispoints.AnalysispointsConstants;
import com.elnerix.sa.analysispoints.model.ITracepoint;
import com.elnerix.sa.analysispoints.ui.actions.ToggleTracepointAdapter;
import com.elnerix.sa.analysispoints.ui.dialogs.ITracePointDialog;
import com.elnerix.sa.mcu.analysispoints.DataTracepoint;
import com.elnerix.sa.model.PlatformType;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.utils.Addr32Factory;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.widgets.Shell;

/**
 * The trace trigger dialogs of the MCU platforms, and the data tracepoint each one sets.
 */
public class TriggerDialogFactory {

	/** Memory access type of a new HCS08 trigger: Read/Write. */
	private static final int DEFAULT_ACCESS_TYPE = 2;

	/**
	 * @param address the address of the trigger, or the register name for a DSC register trigger
	 * @param exists whether the trigger replaces one already set
	 */
	public ITracePointDialog createDialog(Shell shell, String title, String address, int size, String range,
			boolean exists, PlatformType plat) {
		ITracePointDialog dialog;
		if (plat == PlatformType.TYPE_HCS08) {
			dialog = new Hcs08TriggerDialog(shell, address, size, DEFAULT_ACCESS_TYPE);
		} else if (plat == PlatformType.TYPE_DSC) {
			DscTriggerDialog memory = new DscTriggerDialog(shell, address, size);
			dialog = memory.validateNumber(address) != null ? memory : new DscRegisterTriggerDialog(shell, address, size);
		} else {
			CFv1MemoryTriggerDialog cfv1 = new CFv1MemoryTriggerDialog(shell, exists, plat);
			cfv1.initializeAddressAndAccess(address, DEFAULT_ACCESS_TYPE, 0);
			cfv1.initializeRange(false, range, true);
			dialog = cfv1;
		}
		return dialog;
	}

	/**
	 * Sets the data tracepoint of the trace action at the address the dialog gives, with its access
	 * settings, for the platform's analysis points manager.
	 *
	 * @return the tracepoint set
	 */
	public static ITracepoint setTracepoint(ITracePointDialog dialog, IProject iproj, PlatformType type, int traceAction,
			String description) throws CoreException {
		String manager;
		IAddress addr;
		if (dialog instanceof Hcs08TriggerDialog) {
			manager = AnalysispointsConstants.HCS08_ANALYSISPOINTS_MANAGER_NAME;
			addr = ((Hcs08TriggerDialog) dialog).getAddress();
		} else if (dialog instanceof DscTriggerDialog) {
			manager = AnalysispointsConstants.DSC_ANALYSISPOINTS_MANAGER_NAME;
			addr = ((DscTriggerDialog) dialog).getAddress();
		} else {
			manager = type == PlatformType.TYPE_S12Z ? AnalysispointsConstants.S12_ANALYSISPOINTS_MANAGER_NAME
					: AnalysispointsConstants.CFV1_ANALYSISPOINTS_MANAGER_NAME;
			addr = new Addr32Factory().createAddress(((CFv1MemoryTriggerDialog) dialog).getAddressString());
		}
		ITracepoint tracepoint = ToggleTracepointAdapter.getInstance().toggleAnalysispointInMemoryView(iproj, addr,
				traceAction, AnalysispointsConstants.TracePointType.DATA_TP, manager);
		// a trigger already set here for another action was changed; one for this action was removed
		if (tracepoint == null)
			tracepoint = ToggleTracepointAdapter.getInstance().toggleAnalysispointInMemoryView(iproj, addr, traceAction,
					AnalysispointsConstants.TracePointType.DATA_TP, manager);
		if (!(tracepoint instanceof DataTracepoint))
			return tracepoint;
		DataTracepoint dataTp = (DataTracepoint) tracepoint;
		if (dialog instanceof Hcs08TriggerDialog) {
			dataTp.setAccessType(((Hcs08TriggerDialog) dialog).getMemoryAccessType());
		} else if (dialog instanceof DscTriggerDialog) {
			dataTp.setAccessSize(((DscTriggerDialog) dialog).getMemoryAccessSize());
		} else {
			CFv1MemoryTriggerDialog cfv1 = (CFv1MemoryTriggerDialog) dialog;
			dataTp.setAccessType(cfv1.getAccess());
			dataTp.setAccessSize(cfv1.getAccessSize());
			dataTp.setEnableRange(cfv1.getEnableRange());
			dataTp.setRange(cfv1.getRange().getValue().intValue());
			dataTp.setOutsideRange(cfv1.getOutsideRange());
			dataTp.setEnableDataCompare(cfv1.getEnableDataCompare());
			dataTp.setDataCompareMode(cfv1.getCompareMode());
			dataTp.setDataCompareValue(cfv1.getDataCompare().getValue().intValue());
			dataTp.setDataCompareMask(cfv1.getDataMask().getValue().intValue());
		}
		dataTp.setManagerName(manager);
		dataTp.setDescription(description);
		return dataTp;
	}
}
