package com.elnerix.flashprogrammer.s12z.editor;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.flashprogrammer.editor.FlashProgrammerActionEditor;

import org.eclipse.ui.PartInitException;

/**
 * Flash programmer action editor for the S12Z task. 
 */
public class S12ZFlashProgrammerActionEditor extends	FlashProgrammerActionEditor 
{
	/**
	 * Default constructor
	 */
	public S12ZFlashProgrammerActionEditor()
	{
		super();
	}

	/**
	 *  Creates a S12ZFlashPage object and adds it to the editor.
	 *  
	 */
	@Override
	protected void addPages()
	{
		try 
		{
			// The field is set before addPage. If a PartInitException occurs it is only logged,
			// and the editor is left without the page.
			fFlashPage = new S12ZFlashPage(this);
			addPage(fFlashPage);		
		}
		catch (PartInitException e) 
		{
			CWExceptionLogger.log(e);
		}
		
	}
}
