package com.elnerix.analysis.wizards.newdatasource;

/**
 * Interface for implementing various data source wizards. To add support for
 * a new type of debug interface, provide an implementation of this interface.
 * 
 */

public interface IDataSourceWizard {
  
  /**
   * Associate the wizard with the parent composite. This reference can be
   * used to access parameters from the parent, or to call directly into the
   * parent wizard class.
   * @param aParentWizard the parent wizard.
   */
  void setParentWizard(NewDataSourceWizard aParentWizard);
  
  /**
   * Retrieve the list of pages associated with this wizard.
   * @return an array of pages in the wizard.
   */
  IDataSourceWizardPage[] getPages();
  
  /**
   * Finalise the creation of the new data source. This is called when
   * the wizard has been completed and changes need to be committed.
   * @return true if the wizard completed succesfully, false otherwise. 
   */
  boolean performFinish();
  
  /**
   * Base configuration ID. Pages reach it through DataSourceWizardPage.getBaseConfiguration, which
   * defers to the implementation held by NewDataSourceWizard.
   */
  public String getBaseConfiguration();
}
