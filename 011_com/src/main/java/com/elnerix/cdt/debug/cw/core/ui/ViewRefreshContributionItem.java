/*
 * Turns the labels from ViewRefreshActionDelegate.getDynamicItems into check-style menu items each
 * time the menu is built, and routes a click back to ViewRefreshActionDelegate.dynamicItemSelected
 * with the item's text. A label starting with checkedIndicator is shown checked, with that
 * character removed, and an empty label becomes a separator.
 */
package com.elnerix.cdt.debug.cw.core.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.actions.CompoundContributionItem;

public class ViewRefreshContributionItem extends CompoundContributionItem {
	protected IContributionItem[] getContributionItems(){
		List<IContributionItem> contribItems= new ArrayList<IContributionItem>();
		String dynamicItems[] = ViewRefreshActionDelegate.getDynamicItems();
		for(String item: dynamicItems){
			if(item.length()>0){
				// Stripping the indicator matters: the click handler sends the shown text, which
				// must equal the plain label the delegate compares against.
				boolean selected = item.charAt(0) == ViewRefreshActionDelegate.checkedIndicator;
				if(selected)
					item = item.substring(1);
				contribItems.add(new GroupItem(item, selected));
			}
			else
				contribItems.add(new Separator());
		}
		return contribItems.toArray(new IContributionItem[contribItems.size()]);
	}
	
	class GroupItem extends ContributionItem{
		private boolean m_checked;
		/**
		 * The label doubles as the contribution id, which fill reads back with getId for the menu
		 * text.
		 */
		GroupItem(String id, boolean checked){
			super(id);
			m_checked = checked;
		}
		public void fill(Menu menu, int index){
			MenuItem mi = new MenuItem(menu, SWT.CHECK, index);
			mi.setText(getId());
			mi.setSelection(m_checked);
			mi.addSelectionListener(new SelectionAdapter(){
				public void widgetSelected(SelectionEvent e){
					ViewRefreshActionDelegate.dynamicItemSelected(((MenuItem)e.widget).getText());
				}
			});
		}
		public boolean isDynamic(){
			return true;
		}		
	}
}
