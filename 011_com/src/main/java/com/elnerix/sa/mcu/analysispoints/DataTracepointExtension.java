package com.elnerix.sa.mcu.analysispoints;

import com.elnerix.sa.analysispoints.model.IDataTracepoint;
import com.elnerix.sa.analysispoints.model.IDataTracepointExtension;
import com.elnerix.sa.mcu.analysispoints.ui.actions.ChangeRWAttributes;
import com.elnerix.sa.model.PlatformType;

import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

public class DataTracepointExtension implements IDataTracepointExtension {

	/**
	 * Attribute handling is the same as in the DataTracepoint constructor.
	 */
	public IDataTracepoint createDataTracepoint(IResource res, Map<?,?> attrs, boolean setAttributes) throws CoreException {
		return new DataTracepoint(res, attrs, setAttributes);
	}
	
	/**
	 * Changes read/write attribute of a data tracepoint
	 * @param dp The data tracepoint to be modified
	 * @param rwDesired The new value for the r/w attribute
	 * @throws CoreException on marker write failure
	 */
	public void changeRWAttribute(IDataTracepoint dp, String rwDesired) throws CoreException {
		// A manager name matching none of the three literals leaves the tracepoint unchanged. A
		// null name throws.
		if (dp.getManagerName().equals("Hcs08TracepointsManager"))
		{
			ChangeRWAttributes.changeRWAttributeHcs08(dp, rwDesired);
		}
		else if (dp.getManagerName().equals("Cfv1TracepointsManager"))
		{
			// Cfv1 and S12 share one routine, told apart only by the platform type. S12 maps to
			// TYPE_S12Z.
			ChangeRWAttributes.changeRWAttributeCfv1S12z(dp, rwDesired, PlatformType.TYPE_CFv1);
		}
		else if (dp.getManagerName().equals("S12TracepointsManager"))
		{
			ChangeRWAttributes.changeRWAttributeCfv1S12z(dp, rwDesired, PlatformType.TYPE_S12Z);
		}
	}
}
