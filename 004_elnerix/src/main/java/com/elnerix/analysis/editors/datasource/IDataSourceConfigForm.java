package com.elnerix.analysis.editors.datasource;

import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * A data source configuration form providing an interface for users
 * to review a data source definition and make changes to it if necessary.
 * Each of the data source configuration pages will implement this
 * interface to take advantage of the editor framework.
 */
public interface IDataSourceConfigForm {
	/**
     * Retrieves the string id uniquely identifying a data source
     * configuration form.  This by convention is done by retrieving
     * the class package and name for a selected form.
     * @return The string identification of this instance.
     */
    public String getID();
    
    /**
     * Initiates the data source configuration form.  The <code>toolKit</code>
     * provides all of the necessary UI elements needed to build the data source
     * configuration form.
     * <p>
     * The implementing data source configuration form must
     * construct all elements in a UI and attach them to the
     * form using the <code>toolKit</code>.  Refer to the appropriate
     * documentation for <code>FormToolkit</code> for all
     * details.
     */    
    public void initForm(FormToolkit toolKit);
    
    /**
     * Activates the data source configuration form.  A complete UI
     * must be constructed before this is called, so it is recommended
     * that part construction take place in <code>initForm</code>
     * and activation takes place in <code>activateForm</code>.
     * <p>
     * Upon being activated, the form is notified that it will
     * be in view.  The form is responsible of activating
     * whatever views reside on the UI for the end user.
     */
    public void activateForm();
    
    /**
     * Determines whether the data source maintained by the environment
     * has changed outside of this instance of this data source
     * configuration form.
     * @return <code>false</code> if the data source maintained
     * outside of this instance of this data source configuration form
     * has not yet been applied to the data source within this
     * instance.
     */
    public boolean hasChanged();
    
    /**
     * Determines whether or not the page should allow all forms to leave a page. This is used to stop the user
     * from making changes in any of the other pages until acceptable values have been entered into the page
     * that was originally active. The implementation is responsible not only for validating the data of the
     * page but providing detailed error information.
     * @return True if validation occurred successfully and the user may go to another page, or false if
     * validation detected an error.
     */
    public boolean canLeaveThePage();

    /**
     * Applies the user changes made within this instance of the
     * data source configuration form to the data source.  If the
     * data source is not mutable, this method will perform no action
     * (the data source itself will not be changed).
     */
    public void apply();

    /**
     * Notifies the data source configuration form that it should
     * update with any changes made to the data source that took
     * place external to the form.  This can occur if the data
     * source represented by this instance of this data source
     * configuration form has been changed by another instance
     * (such as in a different page of the editor).
     * <p>
     * If the data source represented by this instance of this
     * data source configuration form has not been changed,
     * this method will perform nothing (no changes will occur
     * to the UI).
     */
    public void update();
    
    /**
     * Notifies the data source configuration form that changes were made to the data source.
     * This can occur if general data source changes took place external to the form. The form
     * can now perform action based on that change fact, such as enabling Save All.
     */
    public void setModified(boolean flag);

    /**
     * Notifies the data source configuration form that it is in the process of updating with
     * any changes made to the data source that took place external to the form.  This occurs
     * if the data source represented by this instance of this data source configuration form
     * has been changed by another instance (such as in a different page of the editor). It is
     * possible that a form needs to be notified explicitly that it is performing this update so
     * that it does not fire in the same way as if user edited values directly.
     */
    public void setUpdating(boolean flag);
    
    /**
     * Retrieves the value set by the last call by the form editor to setUpdating(). If this call returns true,
     * then any changes in this form result from external notification. Otherwise the changes in this form are
     * a result of user actions directly on this form.
     */
    public boolean isUpdating();
    
    /**
     * Validates the user entered data to the extent possible based on the data source
     * entries currently represented in this form.
     * @return <code>true</code> if there were no errors, otherwise <code>false</code>.
     */
	public boolean validate(); 
	
	/**
	 * Performs validation of the data entered in the form, including both RegEx string
	 * validation and more complex validation algorithms. Informative messages will be
	 * written to the status panel for any errors encountered in the form. When completed
	 * the 'quiet' argument is used to determine if errors is pop-up dialog is appropriate.
	 * Individual warning dialogs for specific fields may be invoked. Otherwise, a single
	 * summary dialog may optionally be displayed to the user.
	 *
	 * @param quiet True if user should not be notified directly with a dialog. False for user
	 * dialogs summary dialog or a warning.
	 */
	public void doValidate(boolean quiet);
	
	/**
	 * The datasource in the editor just had something changed. The intention here is that the
	 * editor should trigger the enablement of the save all menu option. This is like markAsDirty,
	 * except that in still shouldn't allow saves (because addition data is required by the configuration)
	 * but should have data still to save. 
	 */
	public void enableSaveall();
	
	/**
	 * Causes a form that was enabled on the page... to be disabled because changes have
	 * been written out. The save has occurred, and no more changes are necessary.
	 */
	public void disableSaveall();
}
