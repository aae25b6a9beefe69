/*
 * Builds an SWT tree from a content provider and a label provider, mixing plain tree items with
 * custom items whose rows hold combo, text and label widgets described by widget models.
 * setContentProvider and setLabelProvider must be called before setInput, and setInput before
 * createElements, which registers row-height measuring and walks the content recursively through
 * createChildren. Context menu actions report their changes through the public createElement and
 * removeElement calls, which only queue elements; once the action returns, the manager applies
 * both queues under the selected item and clears them. Combo and text edits notify the model's
 * listener, and then updateItem applies each model's pending operation to the row.
 */
package com.elnerix.core.ide.ui.tree.custom;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

import com.elnerix.core.ide.ui.tree.custom.WidgetModel.Operation;

public class CustomTreeManager {

	private CustomContentProvider contentProvider;
	
	private CustomLabelProvider labelProvider;
	
	private Object input;
	
	private Tree tree;
	
	/**
	 * Key in a custom item's data marking that its first effective combo change has already added
	 * a new sibling item.
	 */
	private static final String created = "created"; //$NON-NLS-1$
	
	/**
	 * Key under which a combo viewer keeps the index of the last selection it handled, used to
	 * skip repeats and to find the previous text.
	 */
	private static final String currentSelection = "current.selection"; //$NON-NLS-1$
	
	private static final String EMPTY_STR = ""; //$NON-NLS-1$
	
	/**
	 * Menu manager
	 */
	private MenuManager menuManager;
	
	/**
	 * representation of menu
	 */
	private Menu menu;
	
	/**
	 * list of created elements
	 */
	private List<Object> createdElements = new ArrayList<Object>();
	
	/**
	 * list of removed elements
	 */
	private List<Object> removedElements = new ArrayList<Object>();
	
	/**
	 * Listener for adjusting of heights of all items based on sice of current item's heights
	 */
	private Listener measureListener = new Listener() {
		// Shared by all measure events, so an item without a custom row gets the last computed
		// height if that is larger than its own; e.g. a custom row of 30 followed by a plain item
		// of 18 gives both 30.
		private int maxHeight = 21;
		public void handleEvent(Event event) {
			if( event.item instanceof TreeItem){
				TreeItem item = (TreeItem)event.item;
				Object obj = item.getData(CustomTreeItem.ITEM_DATA);
				if( obj instanceof CustomTreeItem){
					CustomTreeItem ctreeItem = (CustomTreeItem)obj;
					// Default size hints make the custom item report its preferred size; its label
					// is then placed for the chosen row height.
					Point size = ctreeItem.computeSize(-1, -1);
					maxHeight = Math.max( event.height, size.y );
					ctreeItem.updatePositionForLabel(ctreeItem, maxHeight);
				}
			}
			
			maxHeight = Math.max( event.height, maxHeight );
			event.height = maxHeight;
		}
	};
	
	public CustomTreeManager(Tree tree){
		this.tree = tree;
		
		createMenu();
	}
	
	public void setInput( Object input ){
		// The content provider must already be set, or this throws a NullPointerException.
		contentProvider.setInput(input);
		this.input = input;
	}
	
	public void createElements(){
		// Added before any item exists, so every item created below is measured by it.
		tree.addListener(SWT.MeasureItem, measureListener);
		// A null parent item makes the top-level children root items of the tree.
		createChildren(input, null );
		
		if(CustomTreeItem.LINUX_OS){
			// fix case for Linux OS to save background colot when the tree selection has been lost
			tree.addListener(SWT.EraseItem, new Listener(){
				public void handleEvent(Event event) {
					// Paints the selection color across the row from x 0, then clears the selected
					// bit so the platform does not draw its own selection over this fill.
					if( (event.detail & SWT.SELECTED) != 0){
						GC gc = event.gc;
						Rectangle rect = event.getBounds();
						
						Color gcForeground = gc.getForeground();
						Color gcBackground = gc.getBackground();
						
						Color background = Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION );
						
						gc.setForeground(Display.getDefault().getSystemColor( SWT.COLOR_RED ));
						gc.setBackground( background );
						gc.fillRectangle( 0, rect.y, rect.width, rect.height );
						// make foreground and background colors the same as it was before this operation
						gc.setForeground(gcForeground);
						gc.setBackground(gcBackground);
						
						event.detail &= ~SWT.SELECTED;
					}
				}
			});
		}
	}
	
	/**
	 * Recurses through createCustomTreeItem and createTreeItem, each of which calls back here for
	 * its own element, so the whole subtree is built depth first.
	 */
	private void createChildren( Object parent, TreeItem item ){
		Object[] children = contentProvider.getChildren(parent);
		if( children != null ){
			for( Object obj : children ){
				if( contentProvider.isCustomElement(obj) ){
					createCustomTreeItem(item, obj);
				}else{
					createTreeItem(obj, item);
				}
			}
		}
	}
	
	/**
	 * Searches downward from el: an item holding a different non-null element only passes the
	 * search on to its children. An item that matches, or has no data, first has each child
	 * removed by that child's own data, then loses its custom widgets. It is then disposed, and
	 * the tree is repainted.
	 */
	@SuppressWarnings("unchecked")
	private void removeElement(Object element, TreeItem el) {
		if(el != null && !el.isDisposed()){
			Object data = el.getData();
			// E.g. removing B below root A: A differs, so the search goes into A's children; at B,
			// its children go first, then B itself.
			if(data != null && !data.equals(element)){
				for (TreeItem child : el.getItems()) {
					removeElement(element, child);
				}
				return;
			}
			TreeItem[] children = el.getItems();
			for (TreeItem child : children) {
				removeElement(child.getData(), child);
			}
			if((data != null && data.equals(element)) || data == null){
				Object customTreeItem = el.getData(CustomTreeItem.ITEM_DATA);
				if(customTreeItem instanceof CustomTreeItem)
					((CustomTreeItem) customTreeItem).dispose();
				// The static current custom item may refer to the item being disposed, so it is
				// reset here.
				CustomTreeItem.currentCustomItem = null;
			}
			el.dispose();
			triggerTreeFullRepaint(tree);
		}
	}

	/**
	 * Adds element as a new child of item, as a custom item or a plain one with its subtree;
	 * nothing happens when either argument is null.
	 */
	@SuppressWarnings("unchecked")
	private void createElement(Object element, TreeItem item) {
		
		if (element != null && item != null) {
			
			if (contentProvider.isCustomElement(element)) {
				createCustomTreeItem(item, element);
			} else{
				createTreeItem(element, item);
			}
			
		}
		
		
	}
	
	/**
	 * Builds a custom item under parent, lets the content provider fill a fresh row of widget
	 * models, creates one widget per model, leaves edit mode and then builds the subtree. The row
	 * belongs to this item and is shared by every listener of its widgets.
	 */
	@SuppressWarnings( "unchecked" )
	private void createCustomTreeItem( TreeItem parent, Object element ){
		CustomTreeItem viewerItem = new CustomTreeItem(parent, element, menu);
		String text = labelProvider.getDefaultText( element );
		WidgetModelRow widgetModelRow = new WidgetModelRow();
		viewerItem.setDefaultText(text);
		
		Image image = labelProvider.getImage(element);
		if( image != null ){
			viewerItem.setImage(image);
		}
		// Models made through the row's create methods start as ADD; createWidgetModel resets each
		// to NONE.
		contentProvider.updateWidgetModels(element, widgetModelRow);
		List<WidgetModel> modelList = widgetModelRow.getWidgetModels();
		for( WidgetModel model : modelList ){
			createWidgetModel(model, viewerItem, element, parent, widgetModelRow);
		}
		viewerItem.deactivateEditableMode(viewerItem);
		createChildren(element, viewerItem.getTreeItem());
	}

	/**
	 * Creates the control for one model on item, stores it back on the model and sets the model to
	 * NONE so updateItem will not build it again. A type other than the three handled creates
	 * nothing but still relays out the item.
	 */
	private void createWidgetModel(final WidgetModel model,
			final CustomTreeItem item, final Object element, final TreeItem parent,
			final WidgetModelRow rowModel) {
		Control control;
		
		switch( model.getType() ){
			case WidgetModel.TYPE_COMBO:
			{
				final ControlViewer viewer = item.createCombo(SWT.BORDER | SWT.READ_ONLY, item, model);
				viewer.setWidgetModel(model);
				viewer.setLabelProvider(labelProvider);
				model.setOperation(WidgetModel.Operation.NONE);
				control = viewer.getControl();
				model.setControl(control);
				
				final Object[] items = ((ComboWidgetModel)model).getItems();
				// Without items no selection listener is added, so such a combo never reports
				// changes.
				if( items != null && items.length > 0){
					viewer.setItems(items, ((ComboWidgetModel)model).getSelection());
					viewer.addSelectionListener(new SelectionAdapter(){
						/**
						 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
						 */
						@Override
						public void widgetSelected(SelectionEvent e) {
							Combo combo = viewer.getCombo();
							int selection = combo.getSelectionIndex( );
							String currentText = combo.getItem(selection);
							
							String previousText = null;
							// Per-index data is stored under the index as a string; without it,
							// the row's own element is reported.
							Object currentComboData = combo.getData(String.valueOf(selection));
							if( currentComboData == null )
								currentComboData = element;
							
							Object oldSelectionObj = viewer.getData(currentSelection);
							int oldSelection = -1;
							if( oldSelectionObj != null ){
								oldSelection = (Integer)oldSelectionObj;
								// The stored index is checked against the current item count
								// before its text is read.
								if( oldSelection >= 0 && oldSelection < combo.getItemCount()){
									previousText = combo.getItem( oldSelection );
								}
							}	
							
							
							// Stored before the comparison; e.g. the first pick has no stored
							// index, so old is -1 and it proceeds, while picking index 2 twice
							// returns early the second time.
							viewer.setData(currentSelection,selection);
							
							if( selection == oldSelection ){
								return;
							}
							
							// Only the first effective change on this item asks the provider for a
							// new element and adds a custom item for it under the same parent; the
							// flag blocks later additions.
							if( item.getData(created) == null ){
								Object newElement = contentProvider.getNewElement(element);
								CustomTreeManager.this.createCustomTreeItem(parent, newElement);
								item.setData(created, new Boolean(true));
								triggerTreeFullRepaint(tree);
							}
							
							if( model.getListener() != null ){
								model.getListener().valueChanged(currentComboData, previousText, currentText, rowModel);
							}
							
							// The listener may have marked models on the row for adding or
							// removal; updateItem applies those marks to the widgets.
							updateItem(rowModel, item, currentComboData, parent);
							
						}
					});
				}
					}
				break;
			case WidgetModel.TYPE_TEXT:
			{	
				final ControlViewer viewer = item.createText(SWT.NONE, item, model);
				viewer.setWidgetModel(model);
				model.setOperation(WidgetModel.Operation.NONE);
				viewer.setText(labelProvider.getEditModeText( (SimpleWidgetModel)model));
				control = viewer.getText();
				model.setControl(control);
				viewer.addModifyListener(new ModifyListener(){
					// Starts empty, so the first change reports an empty old text even when the
					// field was filled by the setText call above, which runs before this listener
					// is added.
					private String previousText = EMPTY_STR;
					public void modifyText(ModifyEvent e) {
						String currentText = viewer.getText().getText();
						String oldText = previousText;
						
						if( model.getListener() != null ){
							model.getListener().valueChanged(element, oldText, currentText, rowModel);
						}
						// Runs on every modification, so the row is reconciled after each
						// keystroke.
						CustomTreeManager.this.updateItem(rowModel, item, element, parent);
						previousText = currentText;
					}
					
				});
			}
				break;
			case WidgetModel.TYPE_LABEL:
			{
				LabelViewer viewer = item.createLabel(SWT.NONE, model);
				Label label = viewer.getLabel();
				model.setOperation(WidgetModel.Operation.NONE);
				label.setText(labelProvider.getEditModeText((SimpleWidgetModel)model));
				control = label;
				model.setControl(control);
			}
				break;
		}
		item.doLayout();
	}

	/**
	 * triggers complete repaint of tee
	 * @param tree
	 */
	private void triggerTreeFullRepaint(Tree tree) {
		Rectangle rect = tree.getBounds();
		tree.setBounds(rect.x, rect.y, rect.width, rect.height + 1);
		tree.setBounds(rect.x, rect.y, rect.width, rect.height);
	}

	/**
	 * Applies pending operations on the row: REMOVE models lose their controls, are marked EMPTY
	 * and leave the list; ADD models get new widgets. UPDATE and NONE models are left as they are.
	 * Models are collected first so the list is not changed while it is iterated.
	 */
	@SuppressWarnings("unchecked")
	private void updateItem(WidgetModelRow row, CustomTreeItem item, Object element, TreeItem parent) {
		List<WidgetModel> models = row.getWidgetModels();
		List<Control> deletedControls = new ArrayList<Control>();
		List<WidgetModel> removedModels = new ArrayList<WidgetModel>();
		List<WidgetModel> createdModels = new ArrayList<WidgetModel>();
		for( WidgetModel model : models ){
			if( model.getOperation() != Operation.EMPTY ){
				switch( model.getOperation() ){
					case REMOVE:{
						deletedControls.add(model.getControl());
						// EMPTY keeps removeWidgetModel from marking this model again.
						model.setOperation(Operation.EMPTY);
						removedModels.add(model);
						break;
									}
					case ADD:
						createdModels.add(model);
						break; 
				}
			}
		}
		
		item.removeControls(item, deletedControls);
		models.removeAll(removedModels);
		
		for( WidgetModel model : createdModels ){
			createWidgetModel(model, item, element, parent, row);
			model.setOperation(Operation.NONE);
		}
		
	}
	
	/**
	 * Stores element as the item's data, which removeElement matches on later; a null parent item
	 * makes a root item.
	 */
	@SuppressWarnings("unchecked")
	private void createTreeItem( Object element, TreeItem mainItem ){
		Image image = null;
		TreeItem item;
		
		if( mainItem == null )
			item = new TreeItem(tree, SWT.NONE);
		else
			item = new TreeItem(mainItem, SWT.NONE);
		item.setData(element);
		String text = labelProvider.getText(element);
		image = labelProvider.getImage(element);
		item.setText(text);
		if( image != null )
			item.setImage(image);
		createChildren(element, item);
	}

	
	/**
	 * adds new element to the tree
	 * @param newElement
	 */
	public void createElement(Object newElement) {
		// Only queues the element; it appears once the running menu action returns. A call outside
		// an action is dropped when the next action starts.
		createdElements.add(newElement);	
	}

	
	/**
	 * removes element from the tree
	 * @param element
	 */
	public void removeElement(Object element) {
		// Queued like createElement and applied only under the selected item after the action.
		removedElements.add(element);
	}
	
	/**
	 * creates menu which will be shown when user clicks right button mouse on tree
	 */
	private void createMenu(){
		
		menuManager = new MenuManager();
	    menu = menuManager.createContextMenu(tree);
	    menuManager.addMenuListener(new IMenuListener(){

	    	// The menu is rebuilt on each showing from the actions offered for the first selected
	    	// item's element.
	    	public void menuAboutToShow(IMenuManager manager) {
	    		TreeItem[] items = tree.getSelection();
	    		
	    		if( items.length > 0 ){
		    		final TreeItem item = items[0];
		    		final Object element = item.getData();
		    		CustomMenuAction[] actions = contentProvider.getMenuActions(element);
		    		
		    		if(actions!= null)
		    		for( final CustomMenuAction customAction : actions){
			    		manager.add(new Action(customAction.getName()) {
				    		    public void run() {
		    		        // Cleared first so anything queued outside an action is dropped.
		    		        clearTempLists();
		    			    customAction.execute(element);
		    		    		if(removedElements.size() > 0){
		    		    			for (Object object : removedElements) {
	    								// The search starts at the selected item, so only it and
	    								// its descendants can be removed.
	    								removeElement(object, item);
	    							}
		    		    		}
		    		    		// The selected item may itself have been disposed by the removals
		    		    		// above, and then nothing is added.
		    		    		if(createdElements.size() > 0 && !item.isDisposed()){
		    		    			for (Object object : createdElements) {
	    								createElement(object, item);
	    							}
		    		    		}
		    		    		clearTempLists();
		    			    
		    			   }
			
			    		});
	    		    }
	    			
	    	
	    	    }
	    	}
	    });
	    // Empties the menu before each showing so actions from earlier selections do not pile up.
	    menuManager.setRemoveAllWhenShown(true);
	    tree.setMenu(menu);
	}
    /**
     * clears all temp buffers
     */
    private void clearTempLists() {
    	createdElements.clear();
    	removedElements.clear();
	}
    
    
	/**
	 * @return the contentProvider
	 */
	public CustomContentProvider getContentProvider() {
		return contentProvider;
	}

	/**
	 * @param contentProvider the contentProvider to set
	 */
	public void setContentProvider(CustomContentProvider contentProvider) {
		this.contentProvider = contentProvider;
	}
	
	/**
	 * @return the labelProvider
	 */
	public CustomLabelProvider getLabelProvider() {
		return labelProvider;
	}
	
	/**
	 * @param labelProvider the labelProvider to set
	 */
	public void setLabelProvider(CustomLabelProvider labelProvider) {
		this.labelProvider = labelProvider;
	}
	
	/**
	 * @return the input
	 */
	public Object getInput() {
		return input;
	}
	
	/**
	 * @return the tree
	 */
	public Tree getTree() {
		return tree;
	}

	
	/**
	 * disposes all created tree item and clears all tags
	 */
	@SuppressWarnings("unchecked")
	public void dispose(){
		// Removes the subtree of each root item, custom widgets included, then detaches the
		// measure listener and the menu; the static current custom item is cleared even when the
		// tree is already disposed.
		if( tree != null && !tree.isDisposed() ){
			TreeItem[] items = tree.getItems();
			for( TreeItem item : items ){
				removeElement(item.getData(), item);
			}
			tree.removeListener(SWT.MeasureItem, measureListener);
			tree.setMenu(null);
		}
		CustomTreeItem.currentCustomItem = null;
	}
	
}
