package com.elnerix.flashprogrammer.editor;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Opens the simple flash dialog (program or erase a file with a flash configuration).
 */
public class SimpleFlashHandler extends AbstractHandler
{
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		new SimpleFlashDialog(HandlerUtil.getActiveShellChecked(event)).open();
		return null;
	}
}
