/*
 * Form editor for ARM flash tasks with a single ArmFlashPage; a PartInitException when adding it
 * is logged rather than thrown.
 */
package com.elnerix.flashprogrammer.arm.editor;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.flashprogrammer.editor.FlashProgrammerActionEditor;

import org.eclipse.ui.PartInitException;

public class ArmFlashProgrammerActionEditor 
	extends FlashProgrammerActionEditor
{
	@Override
	protected void addPages()
	{
		try
		{
			fFlashPage = new ArmFlashPage( this ); 
	        addPage(fFlashPage);
		} 
		catch (PartInitException e) {
			CWExceptionLogger.log( e );
		}
	}
	

}
