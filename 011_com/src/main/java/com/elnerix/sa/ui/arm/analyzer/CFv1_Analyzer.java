package com.elnerix.sa.ui.arm.analyzer;

public class CFv1_Analyzer extends CF_Analyzer {

	private static final String ARCH_NAME = "CFv1"; //$NON-NLS-1$
	private static final String[] SUPPORTED_PROCESSORS = { ARCH_NAME }; // DO NOT EDIT UNLESS YOU KNOW WHAT YOU'RE DOING

    public CFv1_Analyzer() {
	    super();
		setSupportedProcessors(SUPPORTED_PROCESSORS);
	    setArchName(ARCH_NAME);  // CF - CF_Analyzer
	}
    
}
