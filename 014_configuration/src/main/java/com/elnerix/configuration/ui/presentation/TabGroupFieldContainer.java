/*
 * Presents a set of field editors spread over the tabs of a CTabFolder and acts as one field
 * editor to the preference framework. addTab gives each tab its own grid composite and a
 * TabItemData that records the tab's key and, after setFields, its child editors. Store, page,
 * listener, load, default and validity calls are passed on to the children of every tab, while
 * column counts and layout follow only the selected tab. Give each tab its fields before any of
 * these calls, since each walks every tab's field list.
 */
package com.elnerix.configuration.ui.presentation;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class TabGroupFieldContainer extends FieldEditor {

	private CTabFolder folder;
	/**
	 * Outer composite holding the folder; its grid column count and span follow the count handed
	 * down by the page.
	 */
	private Composite folderComposite;
	
	/**
	 * Column count for new tab grids, set once in the constructor.
	 */
	int numColumns;
	
	public TabGroupFieldContainer(Composite parent, String name, String label, int numColumns) {
		
		// Name and label are registered only when both are given, so the container can exist
		// without a preference name of its own.
		if ((name != null) && (label != null)) {
			init(name, label);
		}
		
		this.numColumns = numColumns;
		Font font = parent.getFont();
		folderComposite = new Composite(parent, 8388736);
		folder = new CTabFolder(folderComposite, SWT.NONE);
		folder.setFont(font);
		folder.marginHeight = 7;
		folder.marginWidth = 7;
		folder.setBorderVisible(false);
		
		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = 8;
		
		layout.numColumns = numColumns;
		
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.verticalIndent = 4;
		folderComposite.setLayoutData(gd);
		folderComposite.setLayout(layout);
		
		// Switching tabs lays out the newly selected tab again, using its widest child as the
		// column count; a tab whose children report no controls is left as it is.
		folder.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				CTabItem selection = folder.getSelection();
				
				if ( selection != null )
				{
					int columns = getNumberOfControls();
					if ( columns <= 0 )
						return;
					adjustTabFolder(columns);
					
					Composite tabComposite = (Composite) selection.getControl();
					
					tabComposite.layout(true);
					refreshValidState();
				}
			}
			
		});
		
	}
	
	/**
	 * The container's own store is set first, then each child on each tab gets the same store, so
	 * all of them read and write the store the page uses.
	 */
	public void setPreferenceStore(IPreferenceStore store) {
		super.setPreferenceStore(store);
		if ((folder != null) && !folder.isDisposed()) {
			
			CTabItem[] items = folder.getItems();
			for (CTabItem item : items) {
				TabItemData itemData = (TabItemData) item.getData();
				for (FieldEditor fe : itemData.tabFields) {
					fe.setPreferenceStore(store);
				}
			}
		} else {
			return;
		}
	}

	public void setPage(DialogPage dialogPage) {
		if ((folder != null) && !folder.isDisposed()) {
			CTabItem[] items = folder.getItems();
			for (CTabItem item : items) {
				TabItemData itemData = (TabItemData) item.getData();
				for (FieldEditor fe : itemData.tabFields) {
					fe.setPage(dialogPage);
				}
			}
		} else {
			return;
		}
	}

	public boolean isValid() {
		// Fields on every tab are checked, not just the selected one.
		for (CTabItem item : folder.getItems()) {
			TabItemData itemData = (TabItemData) item.getData();
			for (FieldEditor fe : itemData.tabFields) {
				if (!fe.isValid()){
					return false;
				}
			}
		}	
		return true;
	}	
	
	public void setPropertyChangeListener(IPropertyChangeListener listener) {
		if ((folder != null) && !folder.isDisposed()) {
			CTabItem[] items = folder.getItems();
			for (CTabItem item : items) {
				TabItemData itemData = (TabItemData) item.getData();
				for (FieldEditor fe : itemData.tabFields) {
					fe.setPropertyChangeListener(listener);
				}
			}
		} else {
			return;
		}
	}		
	
	/**
	 * Only the selected tab is checked; the first invalid child found is reloaded from the store,
	 * and the rest are left untouched.
	 */
	protected void refreshValidState() {
		TabItemData itemData = getCurrentFields();
		for (FieldEditor fe : itemData.tabFields) {
			if (!fe.isValid()){
				fe.load();
				return;
			}
		}		
	}	
	
	/**
	 * Per-tab record attached to each CTabItem; tabIndex is the caller's key used by setFields and
	 * can differ from the item's position.
	 */
	class TabItemData {
		int tabIndex;
		List<FieldEditor> tabFields;
		Composite tabComposite;
	}
	
	public Composite addTab(int tabIndex, String tabTitle) {
		CTabItem item = new CTabItem(folder, SWT.NONE);
		item.setText(tabTitle);
		Composite tabComposite = new Composite(folder, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = 8;

		layout.numColumns = numColumns;
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.verticalIndent = 4;
		tabComposite.setLayoutData(gd);
		tabComposite.setLayout(layout);
		item.setControl(tabComposite);
		TabItemData data = new TabItemData();
		data.tabIndex = tabIndex;
		data.tabComposite = tabComposite;
		item.setData(data);
		/* Select the first tab */
		folder.setSelection(0);
		
		return tabComposite;
	}
	
	/**
	 * Uses the current tab count as the key, so tabs added only through this overload get keys 0,
	 * 1, 2 matching their positions.
	 */
	public Composite addTab(String tabTitle){
		return addTab(folder.getItemCount(), tabTitle);
	}
	
	public int getTabCount(){
		return folder.getItemCount();
	}
	
	private TabItemData getCurrentFields() {
		CTabItem selection = folder.getSelection();
		if ( selection != null ) 
			return (TabItemData) selection.getData(); 
		return null;
	}
	
	/**
	 * The parameter hides the field, so the count stored for new tabs stays as it was.
	 */
	protected void adjustForNumColumns(int numColumns) {
		((GridLayout) folderComposite.getLayout()).numColumns = numColumns;
		
		((GridData) folderComposite.getLayoutData()).horizontalSpan = numColumns;

		adjustTabFolder(numColumns);
	}

	/**
	 * The selected tab's composite takes the given column count and span, then each of its child
	 * editors fills itself into that grid again.
	 */
	private void adjustTabFolder(int numColumns) {
		TabItemData itemData = getCurrentFields();
		List<FieldEditor> fields = itemData.tabFields;
		
		((GridLayout) itemData.tabComposite.getLayout()).numColumns = numColumns;
		((GridData) itemData.tabComposite.getLayoutData()).horizontalSpan = numColumns;
		for (FieldEditor fe : fields) {
			fe.fillIntoGrid(itemData.tabComposite, numColumns);
		}
	}

	
	/**
	 * Called through FieldEditor.fillIntoGrid; the folder fills its row horizontally, and the
	 * outer composite and selected tab adopt the page's column count.
	 */
	protected void doFillIntoGrid(Composite parent, int numColumns) {
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		folder.setLayoutData(gd);
		
		adjustForNumColumns(numColumns);
	}

	@Override
	protected void doLoad() {
		CTabItem[] items = folder.getItems();
		for (CTabItem item : items) {
			TabItemData itemData = (TabItemData) item.getData();
			for (FieldEditor fe : itemData.tabFields) {
				fe.load();
			}
		}
	}

	@Override
	protected void doLoadDefault() {
		CTabItem[] items = folder.getItems();
		for (CTabItem item : items) {
			TabItemData itemData = (TabItemData) item.getData();
			for (FieldEditor fe : itemData.tabFields) {
				fe.loadDefault();
			}
		}
		// The children keep their own default flags, so store must reach them through doStore.
		setPresentsDefaultValue(false);
	}

	/**
	 * Writes every child on every tab, including tabs that were never shown.
	 */
	@Override
	protected void doStore() {
		CTabItem[] items = folder.getItems();
		for (CTabItem item : items) {
			TabItemData itemData = (TabItemData) item.getData();
			for (FieldEditor fe : itemData.tabFields) {
				fe.store();
			}
		}		
	}
	
	@Override
	public int getNumberOfControls() {
		int result = 0;
		TabItemData itemData = getCurrentFields(); 
		if ( itemData == null || itemData.tabFields == null )
			return 0;
		
		List<FieldEditor> fields = itemData.tabFields;
		if (fields != null) {
			Iterator<?> e = fields.iterator();
			while (e.hasNext()) {
				FieldEditor pe = (FieldEditor) e.next();
				result = Math.max(result, pe.getNumberOfControls());
			}
		}
		return result;
	}
		
	/**
	 * Finds the tab by its stored key, not its position; if no tab has the key nothing changes,
	 * and with duplicate keys only the first match is set.
	 */
	public void setFields(int tabIndex, List<FieldEditor> fields){
		CTabItem[] items = folder.getItems();
		for (CTabItem item : items) {
			TabItemData data = (TabItemData) item.getData();
			if (data.tabIndex == tabIndex){
				data.tabFields = fields;
				break;
			}
		}
	}
	
	/**
	 * Derives the last tab's key from the item count, so three tabs give 2; with no tabs the call
	 * does nothing.
	 */
	public void setFieldsForLastTab(List<FieldEditor> fields){
		int index = folder.getItemCount()-1;
		if (index >= 0)
			setFields(index,fields);
	}
}
