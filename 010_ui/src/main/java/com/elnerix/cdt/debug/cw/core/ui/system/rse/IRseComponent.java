package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.rse.services.clientserver.messages.SystemMessage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Interface implemented by classes that work with user interface elements
 * in one way or the other
 * 
 *
 */
public interface IRseComponent
{
	/**
	 * Container for a SystemMessage and the control that has the error
	 */
	class VerifyError
	{
		/**
		 * As a member of an interface, VerifyError is implicitly public and static. Its
		 * package-private constructor means only classes in this package can create one, though
		 * anyone can change its public fields.
		 */
		public SystemMessage systemMessage;
		public Control controlInError;
		
		VerifyError(SystemMessage systemMessage, Control controlInError)
		{
			this.systemMessage = systemMessage;
			this.controlInError = controlInError;
		}
	}

	/**
	 * Creates the GUI.
	 */
	Control createControl(Composite parent, int numColumnsInArea);
	
	/**
	 * Differs from dispose in that it does not dispose the GUI but eg loose
	 * references to prevent memory leaks.
	 * Called when moving off the page this control was created on..
	 */
	void dispose();
	
	/**
	 * Verify/validate the input in the fields the control manages.
	 * @return null iff everything verifies, otherwise a VerifyError object
	 * containing a description of the error and the control responsible for
	 * showing it.
	 */
	VerifyError verify();
	
	/**
	 * Initialize the fields from the system properties
	 * 
	 * @param input			PropertySets holding the values
	 */
	void doInitializeFields(IPropertySetContainer input);
	
	/**
	 * Validate and extract the property values from the GUI and put them in
	 * the properties of input.
	 * 
	 * @param input		PropertySets to add the values to
	 * @return true iff all the input could be extracted=> ok to move on to next page
	 */
	boolean performFinish(IPropertySetContainer input);
}
