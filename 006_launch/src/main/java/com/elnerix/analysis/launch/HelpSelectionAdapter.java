/*
 * Opens a quick-help popup for a button selection, building it from the widget's parent, title and
 * text at the moment of the click.
 */
package com.elnerix.analysis.launch;

import org.eclipse.jface.dialogs.PopupDialog;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class HelpSelectionAdapter extends SelectionAdapter
{
	final QuickHelpWidget widget;
	HelpSelectionAdapter(QuickHelpWidget widget)
	{
		this.widget = widget;
	}

	public void widgetSelected(SelectionEvent e)
	{
		// A new dialog is built on each click, so text set through changeHelpText appears the next
		// time.
		PopupDialog helpPopup = widget.new HelpPopupDialog(widget.parent, widget.helpTitle, widget.helpText);
		helpPopup.open();
	}
}
