package com.elnerix.core.ide.cwprojectImporter.wizards;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class SingleEditableTable {
	
	/**
	 * List containing objects to notify if an element or the order of the data
	 * vector changes
	 */
	Vector<ModifyListener> fListeners= new Vector<ModifyListener>();
    
    /**
     * A listener of this type is called when something within the list
     * of data added to this component changes.
     */
	public interface ModifyListener {
		public void somethingChanged();
	}
	
	/**
	 * Adds a listener to the list which will be notified when the data changes.
	 *
	 * @param l the listener
	 */
	public void addModifyListener(ModifyListener l) {
		fListeners.add(l);
	}
	
	/**
	 * Notifies the listeners of model changes.
	 * <p>
	 * Enumerates over the list of listeners and calls the <code>somethingChanged</code>
	 * method for each listener.
	 * </p>
	 */
	void notifyModifyListeners() {
		// Listeners run in the order they were added.
		for (ModifyListener fListener : fListeners) {
			(fListener).somethingChanged();
		}
	}
	
	Table fTable;
	TableEditor fEditor;
	Text fEditWidget;
	Vector<String> fData= new Vector<String>();
	int fIndex;
	TableItem fNewItem;
	TableItem fLastSelected;	
	int fColumnCount=0;
	String fNewItemString = NLS.bind(Messages.SingleEditableTable_3, null);
	
	Button fClear;
	Button fDelete;

	private void updateTableButtons() {
		int index=fTable.getSelectionIndex();
		if(fDelete != null)
			fDelete.setEnabled(index != -1);
		if(fClear != null)
			fClear.setEnabled(fData.size()>0);
	}
	/**
	 * Constructor for table with only single column
	 */
	public SingleEditableTable(Composite composite) {
		//create SWT table
		FontMetrics fontMetrics;
		GC gc= new GC(composite);
		try {
			gc.setFont(composite.getFont());
			fontMetrics= gc.getFontMetrics();
		} finally {
			gc.dispose();
		}

		fTable = new Table(composite, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		// The table is sized to show about three rows.
		gd.heightHint = 3*fTable.getItemHeight();
		fTable.setLayoutData(gd);
		
		fEditor = new TableEditor(fTable);
		 
		fTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateTableButtons();
				// Any open edit is committed before the selection index is reread, so it lands on
				// the row it was started on.
				resetEditors();
				fIndex=fTable.getSelectionIndex();
				if(fIndex == -1)
					return;
				TableItem itemWithFocus = fEditor.getItem(); 
				fNewItem=fTable.getItem(fIndex);
				// a second click on the already selected row starts editing it
				if (fNewItem != itemWithFocus && fNewItem == fLastSelected) {
					fTable.showSelection();
					fEditWidget=new Text(fTable, SWT.NONE);
					createEditWidget(fEditWidget, fEditor);
					return;
				}
				// This remembers the clicked row, so a later click on the same row opens the
				// editor.
				fLastSelected=fNewItem;
			}
		});
	
		//create button column
		Composite buttonComposite = new Composite(composite, SWT.NONE);
		
		GridLayout layout = new GridLayout();
		// Three columns place Add, Delete and Clear in one row.
		layout.numColumns = 3;
		layout.verticalSpacing = 2;
		buttonComposite.setLayout(layout);

		Button add = new Button(buttonComposite, SWT.PUSH);
		add.setText(NLS.bind(Messages.SingleEditableTable_0, null));
		GridData gridData = new GridData();
		// Each button is 61 dialog units wide, converted with the composite's font.
		gridData.widthHint = Dialog.convertHorizontalDLUsToPixels(fontMetrics, 61);
		add.setLayoutData(gridData);
		
		add.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				addElement(fNewItemString);
				//store changes
				notifyModifyListeners();
			}
		});
		
		fDelete = new Button(buttonComposite, SWT.PUSH);
		fDelete.setText(NLS.bind(Messages.SingleEditableTable_1, null));
		gridData = new GridData();
		gridData.widthHint = Dialog.convertHorizontalDLUsToPixels(fontMetrics, 61);
		fDelete.setLayoutData(gridData);
		
		fDelete.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// leave the editor before deleting
				resetEditors();
				// The table is SWT.SINGLE, so this holds at most one index. Removing indices from
				// fData one by one therefore cannot shift a later index.
				int[] indices = fTable.getSelectionIndices();
				fTable.remove(indices);
				for(int i=0;i<indices.length;i++)
					fData.remove(indices[i]);
				updateTableButtons();
				//store changes
				notifyModifyListeners();

			}
		});
		
		fClear = new Button(buttonComposite, SWT.PUSH);
		fClear.setText(NLS.bind(Messages.SingleEditableTable_2, null));
		gridData = new GridData();
		gridData.widthHint = Dialog.convertHorizontalDLUsToPixels(fontMetrics, 61);
		fClear.setLayoutData(gridData);
		
		fClear.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				clearAllElements();
				//store modifications
				notifyModifyListeners();
			}
		});

		// At first nothing is selected and no data exists, so Delete and Clear start disabled.
		updateTableButtons();
	}
	
	/**
	 * The element is appended to both the table and fData, keeping their order in step. Listeners
	 * are notified by the Add button handler, not here.
	 */
	public void addElement(String element){
		TableItem item = new TableItem(fTable, SWT.NONE);
		item.setText(0, element);
		
		fData.addElement(element);
		resetEditors();
		updateTableButtons();
	}
	
	public void clearAllElements(){
		resetEditors();
		fTable.removeAll();
		fData.clear();
		updateTableButtons();
	}
	
	/**
	 * This iterates over the live data vector. Changing the table while iterating fails fast.
	 */
	public Iterator<String> iterator(){
		return fData.iterator();
	}
	
	
	/**
	 *  Hides the active editor and applies its text to the edited row
	 */
	void resetEditors(){
		// This is non-null only while an edit widget is shown. When no edit is open, the method
		// changes no data and notifies no one.
		TableItem itemWithFocus = fEditor.getItem();
		// Hide old editor
		fEditor.setEditor(null, null, -1);
		if(itemWithFocus!=null){
			int index=fTable.indexOf(itemWithFocus);
			// Row index and data index match, because rows and fData are always added, removed and
			// cleared together. The edited text goes into fData first, and the row is then set
			// from it.
			fData.setElementAt(fEditWidget.getText(), index);
			itemWithFocus.setText(0,fData.elementAt(index).toString());
			fEditWidget.dispose();
			//store changes
			notifyModifyListeners();
		}
	}
	
	void createEditWidget(Text editWidget, TableEditor editor){
			editWidget.setText(fNewItem.getText(0));
			editor.horizontalAlignment = SWT.LEFT;
			editor.grabHorizontal = true;
			
			editor.minimumWidth = 50;
			editor.setEditor(editWidget, fNewItem,0);	
			                
			editWidget.addTraverseListener(new TraverseListener() {
				public void keyTraversed(TraverseEvent e) {
					if(e.detail==SWT.TRAVERSE_RETURN || e.detail==SWT.TRAVERSE_TAB_NEXT){
						//apply
						resetEditors();
					}
					if(e.detail==SWT.TRAVERSE_ESCAPE){
						//cancel
						disposeEditors();
					}	
				}
			});
	}


	public void setNewItemString(String newItemString) {
		fNewItemString = newItemString;
	}

	/**
	 * Escape hides the widget without copying its text, so fData and the row keep their old value
	 * and no listener is notified.
	 */
	void disposeEditors(){
		fEditor.setEditor(null, null, -1);
		fEditWidget.dispose();
	}
	
}
