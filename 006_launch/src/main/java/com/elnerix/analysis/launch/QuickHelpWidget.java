/*
 * Holds a help title and text and shows them in a popup dialog. The dialog is created on demand by
 * HelpSelectionAdapter, which reads the package-visible parent, helpTitle and helpText fields.
 * changeHelpText replaces the text for later popups and leaves any popup already open unchanged.
 */
package com.elnerix.analysis.launch;

import org.eclipse.jface.dialogs.PopupDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Quick help widget.
 * Shows a popup with the help text.
 */
public class QuickHelpWidget
{
	Composite parent;
	String helpTitle;
	String helpText;
	private ToolItem helpButton;
	
	public QuickHelpWidget(Composite parent, String title, String htext)
	{
	}

	public void setEnabled(boolean enabled)
	{
	}
	
	public void changeHelpText(String text)
	{
		helpText = text;
	}
	
	protected class HelpPopupDialog extends PopupDialog
	{
		private String text;
		
		public HelpPopupDialog(Composite parent, String title, String text)
		{
			// The shell comes from the parent composite, the title gets " - QuickHelp" appended,
			// and the info text is null.
			super(parent.getShell(),
					SWT.NONE,true,false,true,false,title+" - QuickHelp",null);
			this.text = text;
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.dialogs.PopupDialog#createDialogArea(org.eclipse.swt.widgets.Composite)
		 */
		protected Control createDialogArea(Composite parent)
		{
			Composite composite = (Composite) super.createDialogArea(parent);
			Text t  = new Text(composite, SWT.READ_ONLY|SWT.MULTI);
			// The leading newline puts a blank line above the help text in the read-only field.
			t.setText("\n"+text);
			return composite;
		}
	}

};
