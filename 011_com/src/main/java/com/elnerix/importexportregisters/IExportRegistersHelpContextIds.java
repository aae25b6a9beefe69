/*
 * Defines help context identifiers for the register export and import wizard pages, each built by
 * appending a suffix to a shared prefix.
 */
package com.elnerix.importexportregisters;

public interface IExportRegistersHelpContextIds {
	public static final String PREFIX = "org.eclipse.debug.ui."; //$NON-NLS-1$

	public static final String EXPORT_REGISTERS_WIZARD_PAGE = PREFIX + "export_registers_wizard_page_context"; //$NON-NLS-1$

	public static final String IMPORT_REGISTERS_WIZARD_PAGE = PREFIX + "import_registers_wizard_page_context"; //$NON-NLS-1$
}
