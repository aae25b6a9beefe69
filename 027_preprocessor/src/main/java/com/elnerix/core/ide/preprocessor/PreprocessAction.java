package com.elnerix.core.ide.preprocessor;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * The Preprocess action of a file's popup menu: enabled when the tool chain has a disassembler
 * for the file, it runs Tool on it.
 */
public class PreprocessAction implements IObjectActionDelegate
{
	private IWorkbenchPart m_part;
	private IResource m_resource;

	public void setActivePart(IAction action, IWorkbenchPart targetPart)
	{
		m_part = targetPart;
	}

	public void run(IAction action)
	{
		if (m_resource != null)
		{
			Tool.execute(m_resource);
		}
	}

	public void selectionChanged(IAction action, ISelection selection)
	{
		m_resource = Tool.extractLocation(m_part != null ? m_part.getSite().getWorkbenchWindow() : null, selection);
		action.setEnabled(m_resource != null && Tool.hasPreprocessor(m_resource));
	}
}
