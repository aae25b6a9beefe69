package com.elnerix.analysis.wizards.newdatasource;

import org.eclipse.jface.wizard.IWizardPage;

/**
 * Interface for all pages that wish to participate in the DataSource wizard
 */

public interface IDataSourceWizardPage extends IWizardPage {
}
