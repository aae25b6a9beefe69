package com.elnerix.sa.ui.traceviewer.eventtable;

import com.elnerix.sa.ui.SAUIPlugin;
import com.elnerix.sa.ui.traceviewer.IRepositionableTrace;

import org.eclipse.debug.core.DebugException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;

/**
 * Go to the specified index in the current trace.
 */
public class GoToTraceIndexAction extends Action
{
	private IRepositionableTrace fRendering = null;
    
/**
 * @param rendering
 */
public GoToTraceIndexAction(IRepositionableTrace rendering)
{
	super(Messages.getString("GoToTraceIndexAction_title"));
    this.setToolTipText(Messages.getString("GoToTraceIndexAction_title"));
	fRendering = rendering;
}

/**
 * @param expr
 * @throws DebugException
 */
public void doGoToIndex(String expr) throws DebugException, NumberFormatException
{
	// Parsed as a base-10 long; text that is not a decimal number throws NumberFormatException,
	// which run() shows in an error dialog.
	Long index=Long.valueOf(expr);
	fRendering.goToIndex(index);
}

/**
 * parse and check the goto index expression, return the expression which is suitable for Long.valueOf.
 * 
 * @param expr
 * @return
 */
public String parseExpression(String expr)
{
	// change all characters to uppercase.
	expr = expr.toUpperCase();
	// Uppercasing first lets one "0X" test cover both prefix cases; for example " 0x12 " becomes
	// "18".
	expr = expr.trim();
	
	// If like "0x1234", strip 0x and convert the hexadecimal digits to decimal
	if (expr.startsWith("0X"))
		expr = Long.toString(Long.parseLong(expr.substring(2), 16));
	
	return expr;
}

/* (non-Javadoc)
 * @see org.eclipse.jface.action.IAction#run()
 */
public void run()
{
	String expr = "";
	Shell shell = SAUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
	try {
		GoToTraceIndexDialog dg = new GoToTraceIndexDialog(shell);
		dg.open();
		
		int retCode = dg.getReturnCode();
		// Cancelling the dialog returns before any parsing, so no error dialog appears.
		if (retCode == Window.CANCEL)
			return;
		
		expr = dg.getExpression();
		expr = parseExpression(expr);
		doGoToIndex(expr);
	} catch (DebugException e) {
		String emsg = (e!=null)?e.getMessage():"";
		MessageDialog.openError(shell, "Goto Index failed.", emsg);
	} catch (NumberFormatException e) {
		String emsg = (e!=null)?e.getMessage():"";
		MessageDialog.openError(shell, "Goto Index failed.", emsg);
	}
}


}
