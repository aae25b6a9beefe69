/*
 * Extends the TAP settings group with JTAG options: fast download, diagnostics, asynchronous
 * multicore, a memory buffer address, a secure debug key, and memory read and write delays. init
 * always adds the fast-download checkbox and adds each other option only when the connection type
 * reports the matching customization. performApply, reverseApply and updateFromTemplate run the
 * base class first for the force-shell flag. They then handle all nine JTAG properties whether or
 * not their controls were created. reverseApply and getLaunchConfigValue share the private
 * getters, which keeps keys and fallback values in one place.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;

import java.math.BigInteger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;

/**
 * Implementation of the CodeWarrior Advanced Settings control for the JTAG connection type.
 */
public class CcsAdvancedJtagTapControl extends CcsAdvancedTapControl {

	/**
	 * RSE property definition for the asynchronous multicore option.
	 */
	public static final RsePropertyDefinition<Boolean> ASYNC_MULTICORE =
		new RsePropertyDefinition<Boolean>(RseResources.CCS_TAP_ASYNC_MULTICORE_LABEL, RseResources.CCS_TAP_ASYNC_MULTICORE_TIP, "cw.dbg.ct.tap.jtag", "asyncMulticore", Boolean.FALSE); //NON-NLS-1$

	/**
	 * RSE property definition for the disable fast download option.
	 */
	public static final RsePropertyDefinition<Boolean> DISABLE_FAST_DOWNLOAD =
		new RsePropertyDefinition<Boolean>(RseResources.CCS_TAP_DISABLE_FAST_DOWNLOAD_LABEL, RseResources.CCS_TAP_DISABLE_FAST_DOWNLOAD_TIP, "cw.dbg.ct.tap.jtag", "noFastDownload", Boolean.FALSE); //NON-NLS-1$

	/**
	 * RSE property definition for the enable JTAG diagnostics option.
	 */
	public static final RsePropertyDefinition<Boolean> ENABLE_JTAG_DIAGS =
		new RsePropertyDefinition<Boolean>(RseResources.CCS_TAP_ENABLE_JTAG_DIAGS_LABEL, RseResources.CCS_TAP_ENABLE_JTAG_DIAGS_TIP, "cw.dbg.ct.tap.jtag", "jtagTests", Boolean.FALSE); //NON-NLS-1$

	/**
	 * RSE property definition for the TAP Buffer enabled flag. This tells the debugger to enable a buffer.
	 */
	public static final RsePropertyDefinition<Boolean> BUFFER_ENABLED =
		new RsePropertyDefinition<Boolean>(RseResources.CCS_TAP_BUFFER_LABEL, RseResources.CCS_TAP_BUFFER_TIP, "cw.dbg.ct.tap.jtag", "useMemBuffer", Boolean.FALSE); //NON-NLS-1$

	/**
	 * RSE property definition for the TAP Buffer. This tells the debugger the address of the buffer to use.
	 */
	public static final RsePropertyDefinition<String> BUFFER =
		new RsePropertyDefinition<String>(RseResources.CCS_TAP_BUFFER_LABEL, RseResources.CCS_TAP_BUFFER_TIP, "cw.dbg.ct.tap.jtag", "tapMemBuffer", "0x00000000"); //NON-NLS-1$

	/**
	 * RSE property definition for the TAP Secure Debug Key enabled flag.
	 */
	public static final RsePropertyDefinition<Boolean> SECURE_DBG_KEY_ENABLED =
		new RsePropertyDefinition<Boolean>(RseResources.CCS_TAP_SECURE_DBG_KEY_LABEL, RseResources.CCS_TAP_SECURE_DBG_KEY_TIP, "cw.dbg.ct.tap.jtag", "useSecureDbgKey", Boolean.FALSE); //NON-NLS-1$

	/**
	 * RSE property definition for the TAP Secure Debug Key. This is the 64 bit key used to unlock a device.
	 */
	public static final RsePropertyDefinition<String> SECURE_DBG_KEY =
		new RsePropertyDefinition<String>(RseResources.CCS_TAP_SECURE_DBG_KEY_LABEL, RseResources.CCS_TAP_SECURE_DBG_KEY_TIP, "cw.dbg.ct.tap.jtag", "secureDbgKey", "0x0000000000000000"); //NON-NLS-1$

	/**
	 * RSE property definition for the TAP Memory Read Delay.
	 */
	public static final RsePropertyDefinition<Integer> MEM_READ_DELAY =
		new RsePropertyDefinition<Integer>(RseResources.CCS_TAP_MEMORY_READ_DELAY_LABEL, RseResources.CCS_TAP_MEMORY_READ_DELAY_TIP, "cw.dbg.ct.tap.jtag", "memRdDelay", 0); //NON-NLS-1$

	/**
	 * RSE property definition for the TAP Memory Write Delay.
	 */
	public static final RsePropertyDefinition<Integer> MEM_WRITE_DELAY =
		new RsePropertyDefinition<Integer>(RseResources.CCS_TAP_MEMORY_WRITE_DELAY_LABEL, RseResources.CCS_TAP_MEMORY_WRITE_DELAY_TIP, "cw.dbg.ct.tap.jtag", "memWtDelay", 0); //NON-NLS-1$

    /**
     * Property control used for the asyncMulticore property of the JTAG connection type.
     */
    private PropertyControl tapAsyncMulticore;

    /**
     * Property control used for the disableFastDownload property of the JTAG connection type.
     */
    private PropertyControl tapDisableFastDownload;

    /**
     * Property control used for the enableJtagDiags property of the JTAG connection type.
     */
    private PropertyControl tapEnableJtagDiags;

    /**
     * Property control used for the bufferEnabled property of the JTAG connection type.
     */
    private PropertyControl tapBuffer;

    /**
     * Property control used for the secureDbgKeyEnabled property of the JTAG connection type.
     */
    private PropertyControl tapSecureDbgKey;

    /**
     * Property control used for the TAP Memory Read Delay.
     */
    private PropertyControl tapMemoryReadDelay;

    /**
     * Property control used for the TAP Memory Write Delay.
     */
    private PropertyControl tapMemoryWriteDelay;

    public CcsAdvancedJtagTapControl(ConnectionTypeCcs ct) {
		// The label and tip come from CcsAdvancedTapControl, so this group carries the advanced
		// TAP settings title.
		super(ct);
	}
	
	@Override
	public void init() 
	{
		// This runs first, so the base class's force-shell checkbox is added before any JTAG
		// option.
		super.init();		
		// Fast download is the only JTAG option added unconditionally.
		tapDisableFastDownload = new PropertyControl(DISABLE_FAST_DOWNLOAD, getParentForm());
		tapDisableFastDownload.enableButtonControl(DISABLE_FAST_DOWNLOAD);
		add(tapDisableFastDownload);
		ConnectionTypeCcs ct = getConnectionType();
		// Each customization id is checked on the connection type. When it is unsupported, the
		// matching control field stays null, so any code that later uses these fields must allow
		// for null.
		if (ct.customizationSupported("customEnableJtagDiags")) //NON-NLS-1$
		{
			tapEnableJtagDiags = new PropertyControl(ENABLE_JTAG_DIAGS, getParentForm());
			tapEnableJtagDiags.enableButtonControl(ENABLE_JTAG_DIAGS);
			add(tapEnableJtagDiags);
		}
		
		// Async multicore follows the diagnostics pattern: a single checkbox, added only when this
		// customization is supported.
		if (ct.customizationSupported("customEnableAsyncMulticore")) //NON-NLS-1$
		{
			tapAsyncMulticore = new PropertyControl(ASYNC_MULTICORE, getParentForm());
			tapAsyncMulticore.enableButtonControl(ASYNC_MULTICORE);
			add(tapAsyncMulticore);
		}
		
		if (ct.customizationSupported("customEnableTapBuffer")) //NON-NLS-1$
		{
			// One control pairs the BUFFER_ENABLED checkbox with the BUFFER text field, and the
			// text field's verifier is given null for both limits.
			tapBuffer = new PropertyControl(BUFFER_ENABLED, getParentForm());
			tapBuffer.enableButtonControl(BUFFER_ENABLED);
			tapBuffer.enableTextControl(BUFFER, new PropertyControl.IntegerVerifier(BUFFER, null, null));
			add(tapBuffer);
		}
		
		if (ct.customizationSupported("customEnableSecureDbgKey")) //NON-NLS-1$
		{
			// The secure debug key uses the same pairing: the SECURE_DBG_KEY_ENABLED checkbox plus
			// a SECURE_DBG_KEY text field whose verifier has null for both limits.
			tapSecureDbgKey = new PropertyControl(SECURE_DBG_KEY_ENABLED, getParentForm());
			tapSecureDbgKey.enableButtonControl(SECURE_DBG_KEY_ENABLED);
			tapSecureDbgKey.enableTextControl(SECURE_DBG_KEY, new PropertyControl.IntegerVerifier(SECURE_DBG_KEY, null, null));
			add(tapSecureDbgKey);
		}
		
		// Both delay fields depend on one customization flag, so they appear or are left out
		// together; each verifier gets 0 as its lower limit and no upper limit.
		if (ct.customizationSupported("customEnableMemDelay")) //NON-NLS-1$
		{
			tapMemoryReadDelay = new PropertyControl(MEM_READ_DELAY, getParentForm());
			tapMemoryReadDelay.enableIntControl(MEM_READ_DELAY, new PropertyControl.IntegerVerifier(MEM_READ_DELAY, BigInteger.ZERO, null));
			add(tapMemoryReadDelay);
			
			tapMemoryWriteDelay = new PropertyControl(MEM_WRITE_DELAY, getParentForm());
			tapMemoryWriteDelay.enableIntControl(MEM_WRITE_DELAY, new PropertyControl.IntegerVerifier(MEM_WRITE_DELAY, BigInteger.ZERO, null));
			add(tapMemoryWriteDelay);
		}
	}

	@Override
	public void performApply(IPropertySetContainer     host, 
			                 ILaunchConfigurationWorkingCopy lc) throws CoreException
	{
		// The base class writes forceShellDownload first; the apply context from the connection
		// type then builds the keys for the JTAG attributes.
		super.performApply(host, lc);
		ConnectionTypeCcs.ApplyContext c = getConnectionType().getPerformApplyContext(host);

		// All nine values are copied from the host, including those whose controls init did not
		// add. Booleans and ints are unboxed into typed attributes.
		lc.setAttribute(c.commonKey("asyncMulticore"), ((Boolean)RsePropertyDefinition.getPropertyValue(host, ASYNC_MULTICORE)).booleanValue()); //NON-NLS-1$
		lc.setAttribute(c.commonKey("noFastDownload"), ((Boolean)RsePropertyDefinition.getPropertyValue(host, DISABLE_FAST_DOWNLOAD)).booleanValue()); //NON-NLS-1$
		lc.setAttribute(c.commonKey("useMemBuffer"), ((Boolean)RsePropertyDefinition.getPropertyValue(host, BUFFER_ENABLED)).booleanValue()); //NON-NLS-1$
		// The buffer address and the key are copied as plain strings and are not parsed, so
		// "0x00000000" is stored as that exact text.
		lc.setAttribute(c.commonKey("tapMemBuffer"), (String)RsePropertyDefinition.getPropertyValue(host, BUFFER)); //NON-NLS-1$
		lc.setAttribute(c.commonKey("useSecureDbgKey"), ((Boolean)RsePropertyDefinition.getPropertyValue(host, SECURE_DBG_KEY_ENABLED)).booleanValue()); //NON-NLS-1$
		lc.setAttribute(c.commonKey("secureDbgKey"), (String)RsePropertyDefinition.getPropertyValue(host, SECURE_DBG_KEY)); //NON-NLS-1$
		// The delays are stored as int attributes, unlike the CCS timeout, so getReadDelay and
		// getWriteDelay read them with an int default.
		lc.setAttribute(c.commonKey("memRdDelay"), ((Integer)RsePropertyDefinition.getPropertyValue(host, MEM_READ_DELAY)).intValue()); //NON-NLS-1$
		lc.setAttribute(c.commonKey("memWtDelay"), ((Integer)RsePropertyDefinition.getPropertyValue(host, MEM_WRITE_DELAY)).intValue()); //NON-NLS-1$
		lc.setAttribute(c.commonKey("jtagTests"), ((Boolean)RsePropertyDefinition.getPropertyValue(host, ENABLE_JTAG_DIAGS)).booleanValue()); //NON-NLS-1$
	}
	
    @Override
    public void reverseApply(ILaunchConfiguration lc, IPropertySetContainer host) throws CoreException 
    {
    	// The base class restores the force-shell flag first; each JTAG value then comes from the
    	// same getter that getLaunchConfigValue uses.
    	super.reverseApply(lc, host);
    	RsePropertyDefinition.setPropertyValue(host, ASYNC_MULTICORE, getAsyncMulticore(lc));
    	RsePropertyDefinition.setPropertyValue(host, DISABLE_FAST_DOWNLOAD, getFastDownloadDisabled(lc));
    	RsePropertyDefinition.setPropertyValue(host, BUFFER_ENABLED, getBufferEnabled(lc));
    	RsePropertyDefinition.setPropertyValue(host, BUFFER, getBuffer(lc));
    	RsePropertyDefinition.setPropertyValue(host, SECURE_DBG_KEY_ENABLED, getSecureDbgKeyEnabled(lc));
    	RsePropertyDefinition.setPropertyValue(host, SECURE_DBG_KEY, getSecureDbgKey(lc));
    	RsePropertyDefinition.setPropertyValue(host, MEM_READ_DELAY, getReadDelay(lc));
    	RsePropertyDefinition.setPropertyValue(host, MEM_WRITE_DELAY, getWriteDelay(lc));
    	RsePropertyDefinition.setPropertyValue(host, ENABLE_JTAG_DIAGS, getEnableDiags(lc));
    }
    
    @Override
    public void updateFromTemplate(IPropertySetContainer hostPsc, IPropertySetContainer templatePsc)
    {
    	// The base class copies the force-shell property first; the nine JTAG properties follow in
    	// the same order performApply writes them.
    	super.updateFromTemplate(hostPsc, templatePsc);

    	RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, ASYNC_MULTICORE, templatePsc);
    	RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, DISABLE_FAST_DOWNLOAD, templatePsc);
    	RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, BUFFER_ENABLED, templatePsc);
    	RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, BUFFER, templatePsc);
    	RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, SECURE_DBG_KEY_ENABLED, templatePsc);
    	RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, SECURE_DBG_KEY, templatePsc);
    	RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, MEM_READ_DELAY, templatePsc);
    	RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, MEM_WRITE_DELAY, templatePsc);
    	RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, ENABLE_JTAG_DIAGS, templatePsc);
    }
    
    @Override
    public <T> T getLaunchConfigValue(ILaunchConfiguration lc, RsePropertyDefinition<T> propertyDefinition, ISystemTypeComponent node) throws CoreException 
    {
    	// Definitions are matched by reference against the static fields. The unchecked cast to T
    	// holds because each getter returns the type argument of its definition: MEM_READ_DELAY is
    	// RsePropertyDefinition<Integer>, and getReadDelay returns Integer.
    	if (propertyDefinition == ASYNC_MULTICORE)
    		return (T)getAsyncMulticore(lc);
    	else if (propertyDefinition == DISABLE_FAST_DOWNLOAD)
    		return (T)getFastDownloadDisabled(lc);
    	else if (propertyDefinition == BUFFER_ENABLED)
    		return (T)getBufferEnabled(lc);
    	else if (propertyDefinition == BUFFER)
    		return (T)getBuffer(lc);
    	else if (propertyDefinition == SECURE_DBG_KEY_ENABLED)
    		return (T)getSecureDbgKeyEnabled(lc);
    	else if (propertyDefinition == SECURE_DBG_KEY)
    		return (T)getSecureDbgKey(lc);
    	else if (propertyDefinition == MEM_READ_DELAY)
    		return (T)getReadDelay(lc);
    	else if (propertyDefinition == MEM_WRITE_DELAY)
    		return (T)getWriteDelay(lc);
    	else if (propertyDefinition == ENABLE_JTAG_DIAGS)
    		return (T)getEnableDiags(lc);
    		
    	// Any definition that is not a JTAG one, such as FORCE_SHELL_DOWNLOAD, is resolved by
    	// CcsAdvancedTapControl.
    	return super.getLaunchConfigValue(lc, propertyDefinition, node);
    }
    	
	private Boolean getAsyncMulticore(ILaunchConfiguration lc) throws CoreException {
		// The boolean form of getAttribute returns a primitive that autoboxes to Boolean; an
		// absent attribute gives false, which matches the definition's default.
		return lc.getAttribute(getReverseApplyCommonKey(lc, "asyncMulticore"), false); //NON-NLS-1$
	}
	
	private Boolean getFastDownloadDisabled(ILaunchConfiguration lc) throws CoreException {
		// This reads false when the attribute is absent, matching DISABLE_FAST_DOWNLOAD's default.
		return lc.getAttribute(getReverseApplyCommonKey(lc, "noFastDownload"), false); //NON-NLS-1$
	}
	
	private Boolean getBufferEnabled(ILaunchConfiguration lc) throws CoreException {
		// This reads false when absent, the same default as BUFFER_ENABLED.
		return lc.getAttribute(getReverseApplyCommonKey(lc, "useMemBuffer"), false); //NON-NLS-1$
	}
	
	private String getBuffer(ILaunchConfiguration lc) throws CoreException {
		// When the attribute is missing, this falls back to the same string as BUFFER's default.
		return lc.getAttribute(getReverseApplyCommonKey(lc, "tapMemBuffer"), "0x00000000"); // NON-NLS-1$ //$NON-NLS-1$
	}

	private Boolean getSecureDbgKeyEnabled(ILaunchConfiguration lc) throws CoreException {
		// This reads false when absent, matching SECURE_DBG_KEY_ENABLED.
		return lc.getAttribute(getReverseApplyCommonKey(lc, "useSecureDbgKey"), false); //NON-NLS-1$
	}
	
	private String getSecureDbgKey(ILaunchConfiguration lc) throws CoreException {
		// The fallback is the same string that SECURE_DBG_KEY declares as its default.
		return lc.getAttribute(getReverseApplyCommonKey(lc, "secureDbgKey"), "0x0000000000000000"); // NON-NLS-1$ //$NON-NLS-1$
	}

	private Integer getReadDelay(ILaunchConfiguration lc) throws CoreException {
		// The int form of getAttribute returns 0 when the attribute is missing, boxed to Integer;
		// 0 is also the lower limit given to the delay verifier.
		return lc.getAttribute(getReverseApplyCommonKey(lc, "memRdDelay"), 0); //NON-NLS-1$
	}
	
	private Integer getWriteDelay(ILaunchConfiguration lc) throws CoreException {
		// This uses the same fallback of 0 as the read delay.
		return lc.getAttribute(getReverseApplyCommonKey(lc, "memWtDelay"), 0); //NON-NLS-1$
	}
	
	private Boolean getEnableDiags(ILaunchConfiguration lc) throws CoreException {
		// The diagnostics flag reads false when absent, matching ENABLE_JTAG_DIAGS.
		return lc.getAttribute(getReverseApplyCommonKey(lc, "jtagTests"), false); //NON-NLS-1$
	}
}
