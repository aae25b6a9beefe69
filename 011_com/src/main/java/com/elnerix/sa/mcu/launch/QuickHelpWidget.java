/*
 * Holds a title and help text for a help tool button, and defines a popup that shows the text
 * read-only.
 */
package com.elnerix.sa.mcu.launch;

import org.eclipse.jface.dialogs.PopupDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolItem;

public class QuickHelpWidget 
{
	private Composite parent;
	private String helpTitle;
	private String helpText;
	private ToolItem helpButton;
	
	public QuickHelpWidget(Composite _parent, String _title, String _text) 
	{
	}
	
	public void setEnabled(boolean enabled) 
	{
	}
	
    public void changeHelpText(String newText)
    {
    	helpText = newText;
    }
    
	protected static class HelpPopupDialog extends PopupDialog
	{
		private String text;

		public HelpPopupDialog(Composite parent, String title, String text) 
		{
			// The flags make the popup take focus on open, save neither size nor location, and
			// show the dialog menu without persist actions; the title gets " - QuickHelp" added
			// and there is no info text.
			super(parent.getShell(), SWT.NONE, true,
					false, false, true, false, title + " - QuickHelp", null);

			this.text = text;
		}
		
		@Override
		protected Control createDialogArea(Composite parent) 
		{
			Composite composite = (Composite) super.createDialogArea(parent);
			Text t = new Text(composite, SWT.MULTI | SWT.READ_ONLY);
			// The leading newline leaves one blank line above the help text.
			t.setText("\n" + text);
			return composite;
		}
	}
}
