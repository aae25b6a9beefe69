package com.elnerix.core.ide.preprocessor;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * One "tool" element of the preprocessor extension point: the tools derived from toolId are
 * preprocessed with the configuration's tool derived from preprocessorId.
 */
class Extension {
	private final String m_toolId;
	private final String m_preprocessorId;
	private final String m_needCmdArray;
	private final String m_consoleFilterTxt;

	Extension(IConfigurationElement element) {
		m_toolId = element.getAttribute("toolId"); //$NON-NLS-1$
		m_preprocessorId = element.getAttribute("preprocessorId"); //$NON-NLS-1$
		m_needCmdArray = element.getAttribute("needCmdArray"); //$NON-NLS-1$
		m_consoleFilterTxt = element.getAttribute("consoleFilterTxt"); //$NON-NLS-1$
	}

	String getToolId() {
		return m_toolId;
	}

	String getPreprocessorId() {
		return m_preprocessorId;
	}

	boolean isCmdArrayNeeded() {
		return "true".equals(m_needCmdArray); //$NON-NLS-1$
	}

	String getConsoleFilterTxt() {
		return m_consoleFilterTxt;
	}
}
