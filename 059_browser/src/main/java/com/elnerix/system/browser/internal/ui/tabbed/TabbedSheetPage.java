/*
 * Builds one tab per descriptor, creating each tab's sections in the constructor, and shows the
 * tabs as pages of a folder whose tabs sit at the bottom once createControl has run. The folder's
 * selection listener and the first selection both go through show, which hides the tab shown
 * before and then shows the new one, so only one tab at a time is between aboutToBeShown and
 * aboutToBeHidden. setInput and refresh reach every tab, not only the shown one, while setFocus
 * goes only to the shown tab. getControl returns null until createControl has run.
 */
package com.elnerix.system.browser.internal.ui.tabbed;

import com.elnerix.system.browser.internal.ui.Tab;
import com.elnerix.system.browser.internal.ui.TabDescriptor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The tabs of the system browser, one folder page each; every tab gets the browser's input.
 */
public class TabbedSheetPage {
	/**
	 * One factory for all tabs, handed out through getWidgetFactory; dispose releases it only
	 * after every tab has been disposed.
	 */
	private final TabbedPropertySheetWidgetFactory widgetFactory = new TabbedPropertySheetWidgetFactory();
	private final Tab[] tabs;
	private CTabFolder folder;
	/**
	 * Stays null until createControl shows the first tab, and stays null when there are no
	 * descriptors, so setFocus then does nothing.
	 */
	private Tab shown;

	public TabbedSheetPage(TabDescriptor[] descriptors) {
		tabs = new Tab[descriptors.length];
		for (int i = 0; i < descriptors.length; i++) {
			tabs[i] = new Tab(descriptors[i]);
			tabs[i].setSections(descriptors[i].createSections());
		}
	}

	public TabbedPropertySheetWidgetFactory getWidgetFactory() {
		return widgetFactory;
	}

	public void createControl(Composite parent) {
		folder = new CTabFolder(parent, SWT.BOTTOM | SWT.FLAT);
		for (Tab tab : tabs) {
			CTabItem item = new CTabItem(folder, SWT.NONE);
			item.setText(tab.getDescriptor().getLabel());
			Composite holder = widgetFactory.createComposite(folder);
			holder.setLayout(new FillLayout());
			tab.createControls(holder, this);
			item.setControl(holder);
			// The tab is kept on its item so that the selection listener can get from the selected
			// CTabItem back to its Tab.
			item.setData(tab);
		}
		folder.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				show((Tab) e.item.getData());
			}
		});
		// SWT sends no selection event when setSelection is called from code, so the first tab is
		// shown here directly.
		if (tabs.length > 0) {
			folder.setSelection(0);
			show(tabs[0]);
		}
	}

	private void show(Tab tab) {
		// Choosing the tab already shown does nothing, so it never gets aboutToBeShown twice in a
		// row.
		if (shown == tab)
			return;
		if (shown != null)
			shown.aboutToBeHidden();
		shown = tab;
		tab.aboutToBeShown();
	}

	public Control getControl() {
		return folder;
	}

	/** Hands the debug element selected in the Debug view to every tab. */
	public void setInput(Object input) {
		for (Tab tab : tabs) {
			tab.setInput(input);
			// The refresh follows right away, so every tab shows the new input, hidden tabs
			// included.
			tab.refresh();
		}
	}

	/** Shows the target's state again. */
	public void refresh() {
		for (Tab tab : tabs)
			tab.refresh();
	}

	public void setFocus() {
		if (shown != null)
			shown.setFocus();
	}

	public void dispose() {
		for (Tab tab : tabs)
			tab.dispose();
		widgetFactory.dispose();
	}
}
