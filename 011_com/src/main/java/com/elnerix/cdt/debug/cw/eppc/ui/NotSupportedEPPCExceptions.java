/*
 * Replaces the composite's children with a single message label and returns null, which
 * EPPCExceptions treats as having no checkboxes, so nothing is loaded, saved or hooked to the
 * listener.
 */
package com.elnerix.cdt.debug.cw.eppc.ui;

import com.elnerix.cdt.debug.cw.eppc.EPPCPluginResources;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

public class NotSupportedEPPCExceptions {
	public static final String NOT_SUPPORTED_MESSAGE = EPPCPluginResources.NotSupportedEPPCExceptions_Not_Supported_Message;
    protected static EPPCExceptions.CheckboxArray buildUI (Composite composite) {
    	// The old family's widgets are disposed so they do not remain beside the message.
    	Control[] compos = composite.getChildren();
    	for (Control c : compos)
    		c.dispose();
    	FormLayout tabLayout = new FormLayout ();
    	composite.setLayout (tabLayout);

    	Composite mainComposite = new Composite (composite, SWT.NONE);
    	mainComposite.setLayout(new FormLayout());
    	
    	Label label1 = new Label (mainComposite, SWT.LEFT);
    	label1.setText (NOT_SUPPORTED_MESSAGE);
		FormData formData = new FormData ();
		// The label spans from 10% of the height plus 10 pixels down to 20% minus 5, inset 10
		// pixels on each side.
		formData.top = new FormAttachment (10, 10);
		formData.bottom = new FormAttachment (20, -5);
		formData.left = new FormAttachment (0, 10);
		formData.right = new FormAttachment (100, -10);
		label1.setLayoutData (formData);

    	return null;
    }
}
