package com.elnerix.analysis.editors.datafile;

import org.eclipse.ui.forms.widgets.FormToolkit;

/**   
 * com.elnerix.analysis.editors.datafile is a package to define the
 * dynamic UI elements for the generic editor to support extension point.
 * IFileConfigForm is an interface which define the common methods for
 * ConfigFormFile, which is actually a SWT form.
 */
public interface IFileConfigForm {

	/**
	 * Return the ID of the form defined by the extension point.
	 * @return Form ID of this form.
	 */
	public String getID();

	/**
	 * Initialize the form. During the initilization, the form 
	 * need to setup the UI.
	 */
	public void initForm(FormToolkit aToolkit);

	/**
	 * Activate the form, the content of the form should be updated 
	 * according to current datasource. 
	 */
	public void activateForm();

	/**
	 * Check if anything has been changed in the form.
	 * @return true if anything has been modified.
	 */
	public boolean hasChanged();

	/**
	 * Tell if need to submit the change before leaving the form.
	 * @return true if need to detect the change and apply.
	 */
	public boolean canLeaveThePage();

	/**
	 * Save the change to the file.
	 */
	public void apply();

	/**
	 * Update the editable data of the form according to the datafile 
	 * object.
	 */
	public void update();

	/**
	 * Set whether the system is updating the UI data.
	 * @param aUpdating true while the UI data is being updated.
	 */
	public void setUpdating(boolean aUpdating);
	/**
	 * Tell if the system is updating the UI data, as last set through setUpdating.
	 */
	public boolean isUpdating();

	/**
	 * Return the form toolkit of this form, the one given to initForm.
	 */
	public FormToolkit getFormToolkit();
	/**
	 * Return the editor this form belongs to, giving access to its navigation and save actions.
	 */
	public DataFileEditor getEditor();
}
