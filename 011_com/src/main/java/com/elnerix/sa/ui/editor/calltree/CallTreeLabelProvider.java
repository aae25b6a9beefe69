/*
 * Supplies the text, icon, font and colors for each Function row of a multi-column call-tree
 * table. Column 0 shows the name with one of two icons and may be colored for functions on the
 * max-size or max-call stacks. Columns 1 to 4 show the call count, two percentages and the
 * inclusive time. Recursive functions are drawn in bold.
 */
package com.elnerix.sa.ui.editor.calltree;

import com.elnerix.sa.SAPlugin;
import com.elnerix.sa.ui.ResourceManager;

import java.text.DecimalFormat;

import org.eclipse.core.runtime.Path;
import org.eclipse.jface.viewers.IFontProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

class CallTreeLabelProvider extends LabelProvider implements IFontProvider, ITableLabelProvider, ITableColorProvider {

	private Image m_imgIsr = null;
	private Image m_imgFunc = null;

	public final static int MAX_SIZE_STACK_COL = 5;

	/**
	 * Groups thousands with the default locale's separator; for example, 1234567 becomes
	 * "1,234,567" and 0 becomes "0".
	 */
	private DecimalFormat comma1000sSeparator = new DecimalFormat( ",##0" );
	/**
	 * Constructor CallTreeLabelProvider
	 */
	public CallTreeLabelProvider() {}
	
	@Override
	public Font getFont(Object obj) {
		((Function)obj).getChildren(((Function)obj).getId());
		
		// Returns Tahoma 8 point bold for recursive functions and Tahoma 8 point normal for all
		// others.
		if (((Function)obj).isRecursive())
			return ResourceManager.getFont("Tahoma", 8, SWT.BOLD);
		else
			return ResourceManager.getFont("Tahoma", 8, SWT.NORMAL);
	}
	
	private void loadImages()
	{
		// Returns early only when both images are loaded. If either is still null, the next call
		// tries to load both again.
		if(m_imgIsr != null && m_imgFunc != null)
			return;
		
		try{
			m_imgIsr = ResourceManager.getImage(new Path("icons/calltree_isr.gif")); //$NON-NLS-N$
			m_imgFunc = ResourceManager.getImage(new Path("icons/calltree_func.gif")); //$NON-NLS-N$
		}
		catch(Exception e) {
			// On failure the error is logged and the fields keep whatever was loaded, so a null
			// image simply leaves column 0 without an icon.
			SAPlugin.log(e);
		}
	}
	
	
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		
		Image image = null;
		
		if(columnIndex == 0)
		{
			loadImages();
			// The test is a case-sensitive substring match on the name, so any name containing
			// IntVec gets the isr icon and every other name gets the function icon.
			if(((Function)element).getName().contains("IntVec"))
				image = m_imgIsr;
			else 
				image = m_imgFunc;
		}
		
		
		return image;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		String text = "";
		
		// A row whose id is 0 shows only its name, and every other column is blank.
		if ( (((Function)element).getId() == 0)
				&& (columnIndex != 0) )
			return text;
		switch (columnIndex) {
		case 0:
			text = ((Function)element).getName();
			break;
		case 1:
			text = comma1000sSeparator.format( ((Function)element).getNumCalls() );
			break;
		case 2:
			// Formats with two decimals in the default locale, so 33.3333 becomes "33.33". Column
			// indexes above 4 fall through the switch and yield "".
			text = String.format("%.2f", ((Function)element).getPctTotalCallsOfParent());
			break;
		case 3:
			text = String.format("%.2f", ((Function)element).getPctTotalTimesItWasCalled());
			break;
		case 4:
			text = comma1000sSeparator.format( ((Function)element).getInclusiveTime() );
			break;
		}

		return text;
	}

	@Override
	public void addListener(ILabelProviderListener listener) {		
	}

	@Override
	public void dispose() {		
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {		
	}
	
	/**
	 * Display.getCurrent() returns a display only on the UI thread, so this method and
	 * getBackground must be called there.
	 */
	@Override
	public Color getForeground(Object element, int columnIndex) {

		// we highlight only the first column
		if (columnIndex == 0)
		{
			// show function that overflow the max stack size with green 
			if (((Function)element).isOnMaxSizeStack())
				return Display.getCurrent().getSystemColor(SWT.COLOR_GREEN); 
			// show if function is part of the call stack with the maximum accumulated time spent in the function
			else if (((Function)element).isOnMaxCallStack())
				return Display.getCurrent().getSystemColor(SWT.COLOR_WHITE);
		}
		// Green is tested first, so a function on both stacks shows green. Null leaves the
		// viewer's default foreground color.
		return null;
	}

	@Override
	public Color getBackground(Object element, int columnIndex) {
		// this dark gray background marks the functions on the call stack with the biggest accumulated time
		if ((columnIndex == 0) && (((Function)element).isOnMaxCallStack()))
			return Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY);
		// With getForeground, a function on only the max call stack shows white text on dark gray,
		// and one also on the max-size stack shows green text on dark gray.
		return null;
	}
	
	
	
}
