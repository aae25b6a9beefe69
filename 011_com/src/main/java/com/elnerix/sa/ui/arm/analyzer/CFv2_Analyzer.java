package com.elnerix.sa.ui.arm.analyzer;

import com.elnerix.sa.model.IAnalyzer;

public class CFv2_Analyzer extends CF_Analyzer {

	private static final String ARCH_NAME = "CFv2"; //$NON-NLS-1$
	private static final String[] SUPPORTED_PROCESSORS = { ARCH_NAME }; // DO NOT EDIT UNLESS YOU KNOW WHAT YOU'RE DOING
	private static final String DATAPRODUCER_FILEPROBE_NAME = "CFv2 Trace Probe File";
	private static final String CONFIGURATION_PROVIDER = "CFv2 Config Provider";	

	public CFv2_Analyzer() {
        super.setDataProducerFileProbeName(DATAPRODUCER_FILEPROBE_NAME);
        super.setConfigurationProvider(CONFIGURATION_PROVIDER);
		setSupportedProcessors(SUPPORTED_PROCESSORS);
        setArchName(ARCH_NAME);  // CF - CF_Analyzer
	}
	
	/**
	 * IAnalyzer features can be disabled here, or for the entire architecture.  this can be done at different levels:
	 * platform (e.g., Trend), chip family (e.g., 56xx), probe family (e.g., Nexus), probe type (e.g., JTAG vs. OnCE)
	 */
	public boolean supports(IAnalyzer.Feature feature) {
		switch (feature) {
		case TRACE:			// true if architecture has Trace view

		case TIMELINE:		// true if architecture has Timeline view
		case CRITICAL_CODE:	// true if architecture has Critical Code view
		case PERFORMANCE:	//true if architecture has Performance view
		case CALL_TREE:		// true if architecture has Call Tree view
		case DBG_LOG:
			return true;
		case START_STOP:	// true if start/stop triggers are implemented
			return false;
		}
		return false;
	}
}
