/*
 * Project-name wizard page that extends the shared base page by checking the extra project names
 * reported by the owning CWWizard. When shown, it sets its title from the wizard info, optionally
 * as a step counter over the pages that will actually be visible.
 */
package com.elnerix.core.ide.newprojectwizard;

import com.elnerix.core.ide.wizard.ui.Page;

import java.util.ArrayList;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.IWizardPage;

public class ProjectNamePage extends com.elnerix.core.ide.wizard.ui.ProjectNamePage {
	private WizardInfo wizardInfo = null;	

	private boolean showSteps = false;
	
	public ProjectNamePage() {
	}

	public ProjectNamePage(String pageName, String title, String description) {
		super(pageName, title, description);
	}
	
	/**
	 * Passes the first extra project name to the base location logic, or null when there is none
	 * or no CWWizard is attached.
	 */
	protected void setLocationForSelection() {
		String collision = null;
		ArrayList<String> collisions = new ArrayList<String>();
		CWWizard wiz = (CWWizard)getWizard();
		if (wiz != null) {
			collisions = wiz.getMultiProjectNames();
			if (!collisions.isEmpty())
				collision = collisions.get(0);
		}	
		super.setLocationForSelection(collision);
	}
	

	protected boolean validatePage() {
		ArrayList<String> collisions = new ArrayList<String>();
		CWWizard wiz = (CWWizard)getWizard();
		if (wiz != null) {
			collisions = wiz.getMultiProjectNames();
			if (collisions.isEmpty())
				return super.validatePage(null);
			// Every extra name must pass the base check; the first failure rejects the page.
			for (String collision: collisions)
				if (!super.validatePage(collision))
					return false;
			
			IProject target = getProjectHandle(getProjectName());
	    	// An existing project with the entered name only raises a warning naming the first
	    	// extra project; the page still validates.
	    	if (target.exists()) {
	        	setMessage(Messages.getString("ProjectNamePage_collisionWarn", new Object[] { collisions.get(0), target.getName() }), IMessageProvider.WARNING); //$NON-NLS-1$
	        }
	    	return true;
		} else
			return super.validatePage(null);
	}
	
	public void setShowSteps(boolean showSteps) {
		this.showSteps = showSteps;
	}
	
	public void setWizardInfo(WizardInfo wizInfo) {
		this.wizardInfo = wizInfo;
	}

    public void setVisible(boolean visible) {
    	super.setVisible(visible);
        if (visible) {
        	if (wizardInfo != null) {
        		String hdr = wizardInfo.getNewProjectNamePageHeading();
        		if (hdr != null)
        			setTitle(hdr);
        		if (showSteps) {
        			// The pattern is fetched with null arguments so its placeholders survive for
        			// String.format, which receives the current title, step 1 and the page total.
        			setTitle(String.format(Messages.getString("ProjectNamePage_stepFormat", null), getTitle(), 1, calculatePageCount())); //$NON-NLS-1$
        		}
        	}
            projectNameField.setFocus();
        }
    }
    
    /**
     * Counts this page plus each following page that findNextPage returns. For example, a hidden
     * page followed by a visible one after this page gives 2.
     */
    private int calculatePageCount() {
    	int cnt = 1;
    	IWizardPage p = findNextPage(getNextPage());
    	while (p != null) {
    		cnt++;
    		p = findNextPage(p.getNextPage());
    	}
    	return cnt;
    }
    
    private IWizardPage findNextPage(IWizardPage p) {
    	// Skips Page instances whose isPageVisible is false; any other page type is returned as
    	// is.
    	while (p != null && p instanceof Page) {
    		Page cwp = (Page)p;
    		if (cwp.isPageVisible())
    			return p;
    		p = p.getNextPage();
    	}
    	return p;
    }
    
}
