/*
 * Concrete toolbar action that inherits all its menu and click behavior.
 */
package com.elnerix.hwdiag.actions;

public class HardwareDiagnosticToolbarAction extends AbstractHardwareDiagnosticTaskToolbarAction 
{
	
}
