package com.elnerix.core.ide.disassembler;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * One "tool" element of the disassembler extension point, with its attributes read once in the
 * constructor.
 */
class Extension {
	static final int TYPE_NORMAL = 0;
	static final int TYPE_STDOUT = 1;
	int m_type;
	// The project type this extension handles
	String m_projectType;
	// The disassembly tool to use
	String m_disassembler;
	// The file extensions that this tool accepts as inputs
	String extensions[];
	// The flag to remove from the command line
	String m_removeFlag;
	String m_targetTool;
	// Extra flag added to the command line
	String m_extraFlag;
	String m_needCmdArray;
	private String m_consoleFilterTxt;

	public Extension(IConfigurationElement element) {
		m_removeFlag = null;
		m_targetTool = null;
		extensions = null;
		m_extraFlag = null;
		m_needCmdArray = null;
		// Stays TYPE_NORMAL for any "type" value other than "stdout".
		m_type = TYPE_NORMAL;
		// Read the required values
		m_projectType = element.getAttribute("projectType"); //$NON-NLS-1$
		m_disassembler = element.getAttribute("disassembler"); //$NON-NLS-1$
		m_targetTool = element.getAttribute("targetTool"); //$NON-NLS-1$
		// Read in other potential values
		m_extraFlag = element.getAttribute("extraArgs"); //$NON-NLS-1$
		m_removeFlag = element.getAttribute("removeArgs"); //$NON-NLS-1$
		m_needCmdArray = element.getAttribute("needCmdArray"); //$NON-NLS-1$
		m_consoleFilterTxt = element.getAttribute("consoleFilterTxt"); //$NON-NLS-1$
		/*
		 * Without an extension list this tool applies to all files. The
		 * optional "extension" attribute takes a comma-separated list of file
		 * extensions that limits the files this tool accepts as inputs.
		 */
		String type = element.getAttribute("type"); //$NON-NLS-1$
		String extensionList = element.getAttribute("extension"); //$NON-NLS-1$
		// Without this attribute, extensions stays null and every file is accepted. Spaces are
		// kept by the split, so "elf, abs" yields "elf" and " abs", and " abs" never matches
		// "abs".
		if (extensionList != null)
			extensions = extensionList.split(","); //$NON-NLS-1$
		// handle the different tool types.
		if ("normal".equals(type)) //$NON-NLS-1$
			m_type = TYPE_NORMAL;
		else if ("stdout".equals(type)) //$NON-NLS-1$
			m_type = TYPE_STDOUT;
	}	
	
	public String getRemoveFlag() {
		return m_removeFlag;
	}
	
	/*
	 * Returns true if the given extension is in the list of accepted
	 * extensions, or if no list was given
	 */
	public boolean matchesExtension(String extension) {

		// Comparison ignores case, so "ELF" matches a listed "elf"; with a list present, anything
		// not in it is rejected.
		if (extensions != null) {
			for (int i = 0; i < extensions.length; i++) {
				if (extensions[i].compareToIgnoreCase(extension) == 0)
					return true;
			}
			return false;
		}
		return true;
	}
	
	public boolean isCmdArrayNeeded() {
		if (m_needCmdArray != null) {
			// Only the exact, case-sensitive "true" counts; "TRUE" or a missing attribute gives
			// false.
			if (m_needCmdArray.equals("true")) //$NON-NLS-1$
				return true;
		}
		return false;
	}
	public String getExtraFlag() {
		return m_extraFlag;
	}
	public String getProjectType() {
		return m_projectType;
	}
	
	public String getTargetTool() {
		return m_targetTool;
	}
	public String getDisassembler() {
		return m_disassembler;
	}

	public int getType() {
		return m_type;
	}
	
	public String getConsoleFilterTxt() {
		return m_consoleFilterTxt;
	}
}
