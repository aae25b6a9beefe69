package com.elnerix.analysis.wizards.newdatasource;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;

/**
 * This is the parent for all of the wizard pages.
 */

public abstract class DataSourceWizardPage extends WizardPage implements IDataSourceWizardPage {

  /**
   * {@inheritDoc}
   */
  public DataSourceWizardPage(String aPageName) {
    super(aPageName);
  }

  /**
   * {@inheritDoc}
   */
  public DataSourceWizardPage(String aPageName, String aTitle, ImageDescriptor aTitleImage) {
    super(aPageName, aTitle, aTitleImage);
  }

  /**
   * Get the base configuration ID. Defer the retrieval to the
   * enclosing wizard.
   * @return a configuration ID.
   */
  public String getBaseConfiguration() {
    // Requires the page to belong to a NewDataSourceWizard. The ID comes from that wizard's
    // implementation.
    NewDataSourceWizard dsWizard = (NewDataSourceWizard)getWizard();
    return dsWizard.getWizardImpl().getBaseConfiguration();
  }
  
  /**
   * Return the enclosing parent wizard.
   * @return the parent wizard.
   */
  public NewDataSourceWizard getDataSourceWizard() {
    return (NewDataSourceWizard)getWizard();
  } 

  /**
   * {@inheritDoc}
   */
  public void updatePage() {
    // By default, do nothing.
  }       
  
  
  /**
   * By default a page does not enable Finish. Pages that allow finishing override this.
   */
  public boolean enableFinish() {
      return false;
  }
}
