/*
 * Wraps one engine InstanceInfo record, a single resolved instance of a breakpoint, and exposes
 * its address, memory space, type, enablement and install state to CDI callers. Most getters read
 * straight from finfo. updateInfo replaces finfo with another wrapper's record, and synchInfo
 * replaces it with fresh data that the owning Breakpoint returns for this instance's address.
 * setEnabled turns getAddress and getAddressSpace into an IAddress through the static helper, then
 * delegates to the owning Breakpoint. So setEnabled and synchInfo both throw when no owning
 * breakpoint was given.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.utils.AddressUtils;

import cwdbg.ep.EEvptType;
import cwdbg.ep.InstanceInfo;

import java.math.BigInteger;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIBreakpoint;
import org.eclipse.cdt.debug.core.cdi.model.ICDIBreakpointInstance;
import org.eclipse.cdt.debug.core.cdi.model.ICDIEnablement;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;

/**
 * ICDIBreakpointInstance implementation.
 * 
 */

public class BreakpointInstInfo extends CObject implements ICDIBreakpointInstance, ICDIEnablement 
{
	/**
	 * Engine snapshot for this instance; every getter reflects whatever record was stored last.
	 */
	protected InstanceInfo finfo;
	/**
	 * Owning breakpoint, possibly null; setEnabled and synchInfo check it before casting it to
	 * Breakpoint.
	 */
	protected ICDIBreakpoint cdiBreakpoint;
	
	public BreakpointInstInfo(ICDIBreakpoint b, InstanceInfo info, ICDITarget target)
	{
		super(target);
		finfo=info;
		cdiBreakpoint=b;
	}
	public BigInteger getAddress() throws CDIException 
	{
		// Throwing here also makes getBreakpointInstanceAddress, and so setEnabled, fail for
		// instances without an address.
		if (!finfo.hasAddress)
			throw new CDIException(CWMessages.AddressNotAvailable);

		return BigInteger.valueOf(finfo.adr.nAddress);
	}
	
	public String getAddressSpace() throws CDIException 
	{
		String spaceName = ""; //$NON-NLS-1$
		// A terminated target returns the empty name right away, before the assertion below is
		// reached.
		if (m_target.isTerminated()) return spaceName;
		if(finfo.hasAddress)
			spaceName=((Target)m_target).numericIDTomemSpaceName(finfo.adr.nMemSpace);
		// Without an address, spaceName stays empty, so the assertion is logged, yet the empty
		// name is still returned.
		CWExceptionLogger.logAssert(
				spaceName != null && spaceName.length() > 0, CWMessages.AddressSpaceNotAvailable);
		
		return spaceName;
	}
	
	/** corresponds to cwdbg BreakpointInstInfo::instanceName */
	public String getInstanceName() throws CDIException
	{
		return finfo.instanceName;
	}
	
	/** corresponds to cwdbg BreakpointInstInfo::details details (not used so far) */
	public Object getDetails() throws CDIException 
	{
		return null;
	}
	
	public ICDIBreakpoint getBreakpoint() throws CDIException 
	{
		return cdiBreakpoint;
	}

	/** returns 0 for regular, 4 for software and 2 for hardware breakpoints */
	public int getResolvedBreakpointType() throws CDIException 
	{
		if (EEvptType.REGULAR_BREAKPOINT.equals(finfo.actualType))
		{
			return 0;
		}
		if (EEvptType.SOFTWARE_BREAKPOINT.equals(finfo.actualType))
		{
			return 4;
		}
		else if (EEvptType.HARDWARE_BREAKPOINT.equals(finfo.actualType))
		{
			return 2;
		}
		// Any other actualType logs this assertion and falls back to 0, the same value as a
		// regular breakpoint.
		CWExceptionLogger.logAssert(false, "unexpected breakpoint type"); //$NON-NLS-1$
		{
			return 0;
		}
	}

	public boolean canEnableDisable() 
	{
		return true;
	}

	public boolean isEnabled() throws CDIException {
		return finfo.isEnabled;
	}
	
	public void setEnabled(boolean enabled) throws CDIException 
	{
		if (cdiBreakpoint == null)
		{
			// The exception message depends on whether the caller was enabling or clearing.
			if (enabled)
			{
				throw new CDIException(CWMessages.ErrUnableToSetBreakpoint);
			}
			else
			{
				throw new CDIException(CWMessages.ErrUnableToClearBreakpoint);
			}
		}
		// Built from the current finfo, so this throws when the instance has no address.
		IAddress address = getBreakpointInstanceAddress(this);
		((Breakpoint)cdiBreakpoint).enableBreakpointInstance(address, enabled);
	}

	public String getBinaryPath() throws CDIException 
	{
		return finfo.targetPath;
	}

	public boolean isInstalled() throws CDIException 
	{
		return finfo.isInstalled;
	}
	
	public void updateInfo(BreakpointInstInfo info)
	{
		// Takes the other wrapper's InstanceInfo reference rather than copying its fields.
		finfo=info.finfo;
	}
	
	public void synchInfo() throws CDIException
	{
		if (cdiBreakpoint == null)
			throw new CDIException(CWMessages.ErrUnableToSetBreakpoint);
		// Without an address nothing is refreshed and the old finfo stays.
		if (finfo.hasAddress)
		{
			IAddress address=AddressUtils.getAddress(finfo.adr,m_target);
			finfo = ((Breakpoint) cdiBreakpoint).getInstanceInformation(address);
		}
	}

    /**
     * Round trip: the memory-space name from getAddressSpace is mapped back to its numeric ID,
     * then combined with the BigInteger address into an IAddress.
     */
    static IAddress getBreakpointInstanceAddress(ICDIBreakpointInstance instance) throws CDIException
	{
		final BigInteger instanceAddress = instance.getAddress();
		final Target target = (Target) instance.getTarget();
		final int memSpace = target.memSpaceNameToNumericID(instance.getAddressSpace());
		final IAddress address = AddressUtils.getAddress(instanceAddress, memSpace, instance);
		return address;
	}
}
