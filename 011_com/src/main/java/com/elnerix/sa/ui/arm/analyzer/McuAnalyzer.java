package com.elnerix.sa.ui.arm.analyzer;

import com.elnerix.sa.model.BaseAnalyzer;
import com.elnerix.sa.model.IAnalysisSession;
import com.elnerix.sa.model.IAnalyzer;
import com.elnerix.sa.model.ILicenseAccessor;
import com.elnerix.sa.model.ILicenseCheckout;
import com.elnerix.sa.model.ILicenseSupport;
import com.elnerix.sa.model.PlatformType;
import com.elnerix.morpho.core.Morpho;
import com.elnerix.morpho.core.components.CoreLicense;
import com.elnerix.sa.Messages;

import java.text.MessageFormat;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunch;
import org.mozilla.interfaces.IcwLicense;
import org.mozilla.xpcom.XPCOMException;

/**
 * Analyzer of an MCU architecture: the engine plug-ins of its trace, the features it supports,
 * and the licence of its trace collection (Feature.TRACE), checked out from the core licence
 * service for as long as a launch collects trace.
 */
public class McuAnalyzer extends BaseAnalyzer implements ILicenseAccessor {

	private String[] mSupportedProcessors;
    private String mDataProducerFileProbeName;
    private String mDecoderPluginName;
    private String mConfigurationProvider;
    private String mFileprobePluginName;
    /**
     * Stays 1 for subclasses that never call setCoreCount.
     */
    private int mCoreCount = 1;	// most MCU analyzers only have 1 core
    private String mArchName;

	/**
	 * Package-private, so only classes in this package can call it.
	 */
	McuAnalyzer() {
		super();
	}
	
	/**
	 * Keeps the caller's array itself, not a copy, so later changes to it change what this
	 * analyzer reports.
	 */
	protected void setSupportedProcessors(final String[] processors) {
		this.mSupportedProcessors = processors;
	}

    protected void setDataProducerFileProbeName(final String dataProducerFileProbeName) {
        this.mDataProducerFileProbeName = dataProducerFileProbeName;
    }
    
    public void setDecoderPluginName(final String decoderPluginName) {
    	this.mDecoderPluginName = decoderPluginName;
    }
    
    public void setConfigurationProvider(final String configProviderName) {
    	this.mConfigurationProvider = configProviderName;
    }

    public void setFileprobePluginName(final String fileprobePluginName) {
    	this.mFileprobePluginName = fileprobePluginName;
    }
    
    public void setCoreCount(final int coreCount) {
    	this.mCoreCount = coreCount;
    }
    
	public void setArchName(final String archName) {
    	this.mArchName = archName;
    }
	
	@Override
	public String[] getProcessors() {
		return mSupportedProcessors;
	}

	@Override
	public String getConfigProviderName(String processor){
		// Only exact listed names (ignoring case) get a provider; unlike the getters below, there
		// is no platform-type fallback here.
		if (supportedProc(processor)) {
			return mConfigurationProvider;
		}
		else
			return null;
	}
	
	@Override
	public String getViewerDataProducerName(String processor) {
		if (supportedProc(processor))
			return mDataProducerFileProbeName;
		else {
			// If the name is not listed, map it to its platform type and retry with that type's
			// name, so a specific part can resolve to its family's entry.
			PlatformType platformType = PlatformType.getPlatformType(processor);
			if (supportedProc(platformType.toString()))
				return mDataProducerFileProbeName;
			
			return null;
		}	
	}

	
	public String getTraceProbeFilePluginName(String procName) { 
		if (supportedProc(procName))
			return mFileprobePluginName; 
		else {
			PlatformType platformType = PlatformType.getPlatformType(procName);
			if (supportedProc(platformType.toString()))
				return mFileprobePluginName;
			
			return null;
		}	
	}

	public String getDecoderPluginName(String procName) { 
		if (supportedProc(procName))
			return mDecoderPluginName; 
		else {
			PlatformType platformType = PlatformType.getPlatformType(procName);
			if (supportedProc(platformType.toString()))
				return mDecoderPluginName;
			
			return null;
		}	
	}
	
	// trace decoder plug-in: get number of cores
	public int getCoreCount(String procName) {
		if (supportedProc(procName))
			return mCoreCount; 
		else {
			PlatformType platformType = PlatformType.getPlatformType(procName);
			if (supportedProc(platformType.toString()))
				return mCoreCount;
			
			// -1 marks an unsupported processor, since an int result cannot be null.
			return -1;
		}	
	}

	/**
	 * @param procName
	 * @return TRUE if procName matches any entry in mSupportedProcessors[] list.  Else, FALSE.
	 */
	private boolean supportedProc(String procName) {
		boolean supportedProc = false;
		// The match ignores case, so "kinetis" finds "Kinetis". A null procName matches nothing.
		// The list must be set, with no null entries, before any lookup runs.
		for (int i = 0; i < mSupportedProcessors.length; i++) {
			if (mSupportedProcessors[i].equalsIgnoreCase(procName)) {
				supportedProc = true;
				break;
			}
		}
		return supportedProc;
	}
	
	public IAnalysisSession createAnalysisSession(ILaunch launch) throws CoreException 	{		return null;
	}

	/**
	 * Platform analyzers can disable / enable IDE features here, or in their chip- or family-specific analyzers.
	  *  This can be done at different levels:
	 * platform (e.g., Trend), chip family (e.g., 56xx), probe family (e.g., Nexus), probe type (e.g., JTAG vs. OnCE)
	 */
	public boolean supports(IAnalyzer.Feature feature) {
		switch (feature) {
		case TRACE:			// true if architecture has Trace view
		case TIMELINE:		// true if architecture has Timeline view
		case CRITICAL_CODE:	// true if architecture has Critical Code view
		case PERFORMANCE:
		case CALL_TREE:
		case START_STOP:	// true if start/stop triggers are implemented
		case DBG_LOG:
			return true;
		}
		// Any feature not listed above is reported unsupported.
		return false;
	}

	@Override
	public String getArchName() {
		return mArchName;
	}

	/**
	 * Trace collection (Feature.TRACE) needs the licence of feature "SA_TRACE" (version
	 * TRACE_LICENSE_VERSION); the other features need none.
	 */
	public ILicenseSupport getLicense(IAnalyzer.Feature feature, String processor) {
		if (feature != IAnalyzer.Feature.TRACE)
			return null;
		return new FeatureLicense("SA_" + feature.name(), TRACE_LICENSE_VERSION); //$NON-NLS-1$
	}

	/** Version of the licensed analysis features. */
	static final String TRACE_LICENSE_VERSION = "1.0"; //$NON-NLS-1$

	/**
	 * A feature licence of the core licence service (CoreLicense contract ID, IcwLicense). It is
	 * held from checkout to checkin, under the code the service gave.
	 */
	static class FeatureLicense implements ILicenseSupport, ILicenseCheckout {
		private final String m_feature;
		private final String m_version;
		private int m_code;
		private boolean m_held;

		FeatureLicense(String feature, String version) {
			m_feature = feature;
			m_version = version;
		}

		public boolean isRequired() {
			return true;
		}

		public boolean isExtant() {
			try {
				int code = take();
				service().checkin(code);
				return true;
			} catch (XPCOMException e) {
				return false;
			}
		}

		public synchronized void checkout() throws CoreException {
			if (m_held)
				return;
			try {
				m_code = take();
				m_held = true;
			} catch (XPCOMException e) {
				String msg = MessageFormat.format("{0}: {1} {2}", Messages.LicenseNotFound, m_feature, m_version); //$NON-NLS-1$
				throw new CoreException(new Status(IStatus.ERROR, "com.elnerix.sa", 0, msg, e)); //$NON-NLS-1$
			}
		}

		public synchronized void checkin() {
			if (!m_held)
				return;
			m_held = false;
			try {
				service().checkin(m_code);
			} catch (XPCOMException e) {
				// the licence is given back when the service ends anyway
			}
		}

		private int take() {
			int[] code = new int[1];
			String[] license = new String[1];
			service().checkout(m_feature, m_version, System.getProperty("user.name", ""), code, license); //$NON-NLS-1$ //$NON-NLS-2$
			return code[0];
		}

		private static IcwLicense service() {
			return (IcwLicense) Morpho.getInstance().getRegistrar().getServiceByContractID(
					CoreLicense.CONTRACTID, IcwLicense.ICWLICENSE_IID);
		}
	}
}
