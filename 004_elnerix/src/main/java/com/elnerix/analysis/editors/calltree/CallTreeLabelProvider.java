/*
 * Supplies the text, icon, font and colours of each call tree row from its Function node. Text and
 * icons are chosen per column, recursive functions are drawn in a bold font, and functions on the
 * maximum call stack are highlighted in the first column. The two fonts are created lazily, shared
 * by all rows and released in dispose.
 */
package com.elnerix.analysis.editors.calltree;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;

import java.util.List;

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

class CallTreeLabelProvider extends LabelProvider implements IFontProvider,
	ITableLabelProvider, ITableColorProvider {

	private Font boldFont;
	private Font normalFont;

	public CallTreeLabelProvider()
	{
	}

	@Override
	public Font getFont(Object obj)
	{
		// loading the children sets the recursive flag of the function
		List childrens = ((Function)obj).getChildren(((Function)obj).getId());
		// Both fonts are 8-point Tahoma, created once on first use and reused for every later row.
		if(((Function)obj).isRecursive()) {
			if(boldFont == null)
				boldFont = new Font(Display.getDefault(), "Tahoma",8, SWT.BOLD);
			return boldFont;
		} else {
			if(normalFont == null)
				normalFont = new Font(Display.getDefault(), "Tahoma",8, SWT.NONE);
			return normalFont;
		}
	}
	

	public Image getColumnImage(Object element, int columnIndex)
	{
		Image image = null;

		switch (columnIndex) {
		case 0:

			// Names containing "IntVec" get the calltreeisr icon key and all other rows get the
			// calltreefunc key; only column 0 carries an image.
			if(((Function)element).getName().contains("IntVec")) 
				image = ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("analysis.calltreeisr.iconfile"));
			else
				image = ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("analysis.calltreefunc.iconfile"));
			break;
		}
		return image;
	}

	@Override
	public String getColumnText(Object element, int columnIndex)
	{

		String text = "";

		// Rows whose ID is 0 show only their name, and every other column stays empty.
		if((((Function)element).getId()  == 0) && (columnIndex != 0))
			return text;
		
	
		switch (columnIndex) {
		case 0:
			text = ((Function)element).getName();
			break;
		case 1:
			text = String.valueOf(((Function)element).getNumCalls());
			break;
		case 2:
			// Percentages are formatted with two decimals, so 33.3333 becomes "33.33".
			text = String.format("%.2f",((Function)element).getPctTotalCallsOfParent());
			break;
		case 3:
			text = String.format("%.2f",((Function)element).getPctTotalTimesItWasCalled());
			break;
		case 4:
			text = String.valueOf(((Function)element).getInclusiveTime());
			break;

		}
		return text;
	}

	public Color getForeground(Object element, int columnIndex)
	{

	
		// The first column of a node on the maximum call stack is drawn white on dark gray;
		// returning null keeps the tree's default colours.
		if(columnIndex ==0 && ((Function)element).onMaxCallStack)
			return Display.getCurrent().getSystemColor(SWT.COLOR_WHITE);
		return null;
	}

	public Color getBackground(Object element, int columnIndex)
	{
		
		if(columnIndex ==0 && ((Function)element).onMaxCallStack)
			return Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY);
		
		return null;
	}

	@Override
	public void addListener(ILabelProviderListener listener) {
		
	}

	@Override
	public void dispose() {
		// The fields are reset to null after disposal, so a later getFont call creates new fonts
		// instead of returning disposed ones.
		if(boldFont != null) {
			boldFont.dispose();
			boldFont = null;
		}
		if(normalFont != null) {
			normalFont.dispose();
			normalFont = null;
		}
		
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
		
	}

}
