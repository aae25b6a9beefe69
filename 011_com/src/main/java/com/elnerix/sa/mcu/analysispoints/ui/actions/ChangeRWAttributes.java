/*
 * Lets the user edit an existing data tracepoint through a platform-specific trigger dialog and
 * copies the edited values back only when the dialog closes with OK. One entry point serves CFv1
 * and S12z through CFv1MemoryTriggerDialog, and the other serves HCS08 through Hcs08TriggerDialog.
 * Both do nothing unless the tracepoint is a DataTracepoint. Each method reads the tracepoint's
 * fields, formats them for the dialog, opens it modally, and on OK writes the dialog's values back
 * to the same tracepoint object.
 */
package com.elnerix.sa.mcu.analysispoints.ui.actions;

import com.elnerix.sa.analysispoints.model.IDataTracepoint;
import com.elnerix.sa.mcu.analysispoints.DataTracepoint;
import com.elnerix.sa.mcu.analysispoints.McuAnalysispointsPlugin;
import com.elnerix.analysis.dialogs.CFv1MemoryTriggerDialog;
import com.elnerix.sa.mcu.analysispoints.ui.dialogs.Hcs08TriggerDialog;
import com.elnerix.sa.model.PlatformType;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.window.Window;

public class ChangeRWAttributes {

	/**
	 * The platform type decides which fields are exchanged: access size and the range settings are
	 * read and written only for TYPE_CFv1, while other types pass an access size of 0 and leave
	 * the range untouched.
	 */
	public static void changeRWAttributeCfv1S12z(
			IDataTracepoint tp, 
			String title, 
			PlatformType type
	) throws CoreException {
		
		if (tp instanceof DataTracepoint)
		{
			DataTracepoint tracepoint = (DataTracepoint) tp;
			
			CFv1MemoryTriggerDialog dlg = new CFv1MemoryTriggerDialog
				(McuAnalysispointsPlugin.getActiveWorkbenchWindow().getShell(), false,
						type);
			
			String address = tracepoint.getAddress();
			int access = tracepoint.getAccessType();
			// Stays 0 for non-CFv1 types so the dialog gets a defined value even though the
			// tracepoint's size is not read.
			int accessSize = 0;
			if (type == PlatformType.TYPE_CFv1)
			{
				accessSize = tracepoint.getAccessSize();
			}
			
			dlg.initializeAddressAndAccess(address, access, accessSize);

			if (type == PlatformType.TYPE_CFv1)
			{
				String range = Integer.toString(tracepoint.getRange());
				boolean enableRange = tracepoint.getEnableRange();
				// The dialog works with an "inside range" flag while the tracepoint stores
				// "outside range", so the value is negated here; the write-back reads
				// getOutsideRange from the dialog and needs no negation.
				boolean insideRange = !tracepoint.getOutsideRange();
				dlg.initializeRange(enableRange,range,insideRange);
			}

			boolean enableDataCompare = tracepoint.getEnableDataCompare();
			// Formats the compare value as "0x" plus lowercase hex, e.g. 255 gives "0xff" and -1
			// gives "0xffffffff", because Integer.toHexString treats the int as unsigned.
			String dataCompare = new StringBuilder().append("0x").append(Integer.toHexString(
					tracepoint.getDataCompareValue())).toString();
			String dataMask = new StringBuilder().append("0x").append(Integer.toHexString(
					tracepoint.getDataCompareMask())).toString();
			int compareMode = tracepoint.getDataCompareMode();
			
			dlg.initializeDataCompare(enableDataCompare,dataCompare,dataMask,compareMode);
			
			// On Cancel nothing is written, so the tracepoint keeps its previous settings.
			if (dlg.open() == Window.OK)
			{
				tracepoint.setAddress(dlg.getAddress().toHexAddressString());
				tracepoint.setAccessType(dlg.getAccess());
				
				if (type == PlatformType.TYPE_CFv1)
				{
					tracepoint.setAccessSize(dlg.getAccessSize());
	
					tracepoint.setEnableRange(dlg.getEnableRange());
					// The dialog's range value is narrowed to int with intValue(), so a value
					// beyond the int range would wrap.
					tracepoint.setRange(dlg.getRange().getValue().intValue());
					tracepoint.setOutsideRange(dlg.getOutsideRange());
				}

				tracepoint.setEnableDataCompare(dlg.getEnableDataCompare());
				tracepoint.setDataCompareMode(dlg.getCompareMode());
				tracepoint.setDataCompareValue(dlg.getDataCompare().getValue().intValue());
				tracepoint.setDataCompareMask(dlg.getDataMask().getValue().intValue());
			}
		}
	}

	
	public static void changeRWAttributeHcs08(
            IDataTracepoint tp, 
            String title
    ) throws CoreException {
		
		if (tp instanceof DataTracepoint)
		{
		    DataTracepoint tracepoint = (DataTracepoint) tp;
		    
			String address = tracepoint.getAddress();
			int accessType = tracepoint.getAccessType();
			
			// The access size is fixed at 1 here; only the address and access type come from the
			// tracepoint.
			Hcs08TriggerDialog dlg = new Hcs08TriggerDialog(McuAnalysispointsPlugin.getActiveWorkbenchWindow().getShell(),
														 address, 
														 1/*Memory access size*/, 
														 accessType);
			// The shell is created before open() so the title can be set on it; create() is called
			// only when no shell exists yet.
			if(dlg.getShell() == null)
			{
				dlg.create();
			}
			dlg.getShell().setText(title);
			
			if (dlg.open() == Window.OK)
		    {
				tracepoint.setAddress(dlg.getAddress().toHexAddressString());
				tracepoint.setAccessType(dlg.getMemoryAccessType());
		    }
		}
    }
	
}
