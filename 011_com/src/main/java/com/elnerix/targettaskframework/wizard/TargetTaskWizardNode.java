package com.elnerix.targettaskframework.wizard;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardNode;
import org.eclipse.swt.graphics.Point;

/**
 * The node of the new-task wizard that leads to the wizard of the chosen task provider, set when
 * the task is created on leaving the first page.
 */
class TargetTaskWizardNode implements IWizardNode
{
	private IWizard fWizard;

	public void setWizard(IWizard wizard)
	{
		fWizard = wizard;
	}

	public IWizard getWizard()
	{
		return fWizard;
	}

	public boolean isContentCreated()
	{
		return fWizard != null && fWizard.getPageCount() > 0;
	}

	public Point getExtent()
	{
		return new Point(-1, -1);
	}

	public void dispose()
	{
		if (fWizard != null)
			fWizard.dispose();
	}
}
