package com.elnerix.sa.ui.traceviewer.models;

import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.ui.editor.trace.TraceTimelinePlot;
import com.elnerix.sa.ui.editor.trace.TraceTimelinePlot.Group;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.ColorDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * A dialog for editing groups of the Timeline view.
 */
public class EditTimelineGroupsDialog extends Dialog {
	/**
	 * The very heart of the dialog, this viewer allows the user to edit the Timeline groups: 1) their name, 2) addresses 3) and visibility
	 */
	private TableViewer m_groupsTableViewer;

	/**
	 * The table of Timeline groups is the viewer's widget
	 */
	private Table m_groupsTable;
	
	/**
	 * The table cell editors for the color column.
	 * This is in cases the color column has a color button instead of text.
	 */
	private Vector<TableEditor> m_colorEditors;
	
	/**
	 * Buttons for editing color cells in this grid
	 */
	private Vector<Button> m_colorButtons;
	
	/**
	 * Color swatch images shown on the color buttons
	 */
	private Vector<Image> m_images;
	
	/**
	 * Colors for editable color grid cells
	 */
	private Vector<Color> m_colors;
	
	/**
	 * The context menu for the table
	 */
	private Menu m_menu;
	
	/**
	 * Context menu items for the table
	 */
	private MenuItem m_deleteGroup, m_moveUp, m_moveDown, m_merge;
	
	
	
	/**
	 * A dialog that lets the user add one or more functions to a group
	 */
	private class AddFunctionDialog extends Dialog {
		/**
		 * A regular Java list for the selected functions
		 */
		List<Integer> m_selectedFuncs= new ArrayList<Integer>();
		
		/**
		 * Convenience method that adds a single selection to the list
		 * @param idx
		 */
		public void  addSelectedFunctionIndex(int idx) {
			m_selectedFuncs.add(idx);
		}
		
		/**
		 * Convenience method that returns a single selection from the list
		 * @param idx
		 */
		public int getSelectedFunctionIndex(int idx) {
			return	m_selectedFuncs.get(idx);
		}
		
		/**
		 * Convenience method that adds a multiple selection to the list
		 * @param indices selected indices to add
		 */
		public void setSelectedItems (int[] indices){
			// Appends without clearing; callers clear the list first so it mirrors the current
			// selection.
			for (int loopcnt= 0; loopcnt < indices.length; loopcnt++) {
				m_selectedFuncs.add(indices[loopcnt]);
			}
 		}
		
		public void clearListItems(){
			m_selectedFuncs.clear();
		}
		
		/**
		 * Creates the function chooser
		 * 
		 * @param parent parent shell
		 */
		public AddFunctionDialog(Shell parent) {
			super(parent);
		 }
		
		/**
		 * Populates the dialog with the app's functions
		 * 
		 * @param parent composite for the layout
		 */
		protected Control createDialogArea(Composite parent) {
			parent.setLayout(new GridLayout());
			parent.setLayoutData(new GridData(GridData.FILL_BOTH));
			
			final Table functions =new Table(parent, SWT.MULTI | SWT.FULL_SELECTION);
			// Rows are added in model order, so a row index here is also the function's index in
			// m_functionModel; the selection indices stored in m_selectedFuncs rely on this.
			functions.setHeaderVisible(true);
			functions.setLayoutData(new GridData(GridData.FILL_BOTH));
			TableColumn name = new TableColumn(functions, SWT.LEFT);
			name.setText(UIMessages.EditTimelineGroupsDialog_0);
			name.setWidth(150);
			TableColumn startAddress = new TableColumn(functions, SWT.LEFT);
			startAddress.setText(UIMessages.EditTimelineGroupsDialog_1);
			startAddress.setWidth(80);
			TableColumn endAddress = new TableColumn(functions, SWT.LEFT);
			endAddress.setText(UIMessages.EditTimelineGroupsDialog_2);
			endAddress.setWidth(80);
			
			for(int i=0;i<m_functionModel.getFunctionCount(); i++){
				TableItem item = new TableItem(functions, SWT.NONE);
				item.setText(0, m_functionModel.getFunction(i).getName());
				item.setText(1, "0x"+Long.toHexString(m_functionModel.getFunction(i).getStartAddress())); //$NON-NLS-1$
				// The end address is inclusive: start 0x1000 with code size 0x20 shows "0x1000" to
				// "0x101f".
				item.setText(2, "0x"+Long.toHexString(m_functionModel.getFunction(i).getStartAddress()+ //$NON-NLS-1$
						m_functionModel.getFunction(i).getCodeSize()-1));
				
			}
			functions.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseDoubleClick(MouseEvent event) {
					// A double-click on a row replaces any earlier selection with just that row
					// and closes the chooser with OK.
					Point pt = new Point(event.x, event.y);
					final TableItem item= functions.getItem(pt);
					if(item!= null){
						clearListItems();
						addSelectedFunctionIndex(functions.getSelectionIndex());
						okPressed();
					}
				}
			});
			
			functions.addSelectionListener(new SelectionAdapter() {

				@Override
				public void widgetSelected(SelectionEvent e) {
					// The list is rebuilt from scratch on every selection change, because
					// setSelectedItems only appends.
					clearListItems();
					setSelectedItems(functions.getSelectionIndices());

				}
				
			});
			
			return parent;
		}

	}
	
	
	
	/**
	 * Default Constructor
	 * @param parent    parent shell
	 * @param functionsModel    the app's functions
	 * @param initialGroups    the client's initial groups; edited in place
	 */
	public EditTimelineGroupsDialog(Shell parent, ITimelineFunctionModel functionsModel, Vector<Group> initialGroups) {
		super(parent);
		setShellStyle(getShellStyle() | SWT.RESIZE);
		m_functionModel= functionsModel;
		// The client's vector is kept, not copied: okPressed rewrites it and getGroups returns it.
		m_groups= initialGroups;
		
		// Names of special groups are recorded once here; rows with these names get a gray
		// background and are excluded from editing, from the Delete menu item and key and from
		// overlap checks.
		for (Group group : m_groups) {
			if (group.isSpecial()) {
				m_specialGroups.add(group.getName());
			}
		}
	}

	
	/**
	 * Full address range given to a newly inserted group
	 */
	private static String TEXT_FULL_RANGE= "0x0 - 0xFFFFFFFF"; //$NON-NLS-1$

	/**
	 * The client's original groups. Client populates this before opening and we get the result when user chooses OK
	 */
	private Vector<TraceTimelinePlot.Group> m_groups= null;
	
	/**
	 * Used to lock names for the special groups to prevent renaming
	 */
	private List<String> m_specialGroups= new ArrayList<String>();
	
	/**
	 * The app's functions; we'll need them when user tries to add a new function
	 */
	ITimelineFunctionModel m_functionModel= null;
	
	/**
	 * Used to track whether the Control key is down; affects key handling in the dialog. 
	 */
	private boolean Ctrl= false;
	
	/**
	 * Indices of the rows being dragged
	 */
	private int dragItemIndex[] = null;


	/**
	 * Adds a group to the table.
	 * @param name    group name
	 * @param addresses    group address ranges
	 * @param checked    whether the group is shown
	 * @param color    group color
	 * @return int    row number where it was added
	 */
	private int addTableItem(String name, String addresses, boolean checked, Color color) {
		// Rows are always appended here; callers move them into place with swapHandler.
		// m_colorEditors, m_colorButtons, m_colors and m_images are parallel to the table rows and
		// share index i.
		int i= m_groupsTable.getItemCount();
		TableItem item= new TableItem(m_groupsTable, SWT.NONE, i);
		item.setText(0, name);
		item.setText(1, addresses);
		m_groupsTable.getItem(i).setChecked(checked);
		if (m_specialGroups.contains(name)) { //gray the background to denote special group.
			
			item.setBackground(TraceTimelinePlot.getDefaultReservedColor());
		}
		m_colorEditors.add(i, new TableEditor(m_groupsTable));
		m_colorButtons.add(i, new Button(m_groupsTable, SWT.PUSH));
		m_colors.add(i, color);
		
		m_colorButtons.elementAt(i).computeSize(SWT.DEFAULT, m_groupsTable.getItemHeight());
		m_colorEditors.elementAt(i).grabHorizontal = true;
		m_colorEditors.elementAt(i).minimumHeight= m_colorButtons.elementAt(i).getSize().y;
		m_colorEditors.elementAt(i).minimumWidth= m_colorButtons.elementAt(i).getSize().x;
		// The color button sits in column 2 of this row; editors and buttons stay bound to their
		// row position for the life of the row.
		m_colorEditors.elementAt(i).setEditor(m_colorButtons.elementAt(i), m_groupsTable.getItem(i), 2);
		
		// The swatch is 8 pixels smaller than the cell in each direction, e.g. 42 pixels wide for
		// the 50-pixel color column.
		try {
			// paint a color swatch image for the button
			m_images.add(i, new Image(getShell().getDisplay(), m_groupsTable.getColumn(2).getWidth()-8, m_groupsTable.getItemHeight()-8));
			GC gc= new GC(m_images.elementAt(i));
			gc.setBackground(m_colors.elementAt(i));
			gc.fillRectangle(m_images.elementAt(i).getBounds());
			gc.dispose();

			m_colorButtons.elementAt(i).setImage(m_images.elementAt(i));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The row index is captured once. It stays correct after reordering because swapHandler
		// moves colors and images between indices while the buttons stay put.
		final int index= i;
		m_colorButtons.elementAt(i).addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				ColorDialog dialog = new ColorDialog(getShell());
				if (m_colors.elementAt(index) != null) { 				
					dialog.setRGB(m_colors.elementAt(index).getRGB());
				}
				// The dialog returns null on cancel, leaving the current color and swatch
				// untouched.
				RGB rgb = dialog.open();
				if (rgb != null) {
					if (m_colors.elementAt(index) != null) {
						// The old Color and Image are disposed before being replaced, since SWT
						// resources are not reclaimed by garbage collection.
						m_colors.elementAt(index).dispose();
					}
					m_colors.set(index, new Color(getShell().getDisplay(), rgb));
					
					if (m_images.elementAt(index) != null) {
						m_images.elementAt(index).dispose();
					}

					m_images.set(index, new Image(getShell().getDisplay(), m_groupsTable.getColumn(2).getWidth()-8, m_groupsTable.getItemHeight()-8));
					GC gc= new GC(m_images.elementAt(index));
					gc.setBackground(m_colors.elementAt(index));
					gc.fillRectangle(m_images.elementAt(index).getBounds());
					gc.dispose();

					m_colorButtons.elementAt(index).setImage(m_images.elementAt(index));
				}
			}
		});
		
		m_groupsTable.redraw();
		
		return i;
	}
	
	
	/**
	 * Deletes a group at index
	 * @param i    index of the group to delete
	 */
	private void deleteTableItem(int i) {
		// The row to delete is bubbled to the end by successive swaps, e.g. deleting row 1 of 4
		// swaps (1,2) then (2,3), so only the last row and the last entry of each parallel vector
		// need removing.
		for ( ; i<m_groupsTable.getItemCount()-1; i++)
			swapHandler(i,i+1);
		m_groupsTable.remove(m_groupsTable.getItemCount()-1);
		
		// After the bubbling, the last image and color are the deleted row's own; the last editor
		// and button are simply the surplus ones for the now missing row.
		m_colorEditors.elementAt(m_colorEditors.size()-1).dispose();
		m_colorButtons.elementAt(m_colorButtons.size()-1).dispose();
		m_images.elementAt(m_images.size()-1).dispose();
		m_colors.elementAt(m_colors.size()-1).dispose();
		m_colorEditors.remove(m_colorEditors.size()-1);
		m_colorButtons.remove(m_colorButtons.size()-1);
		m_images.remove(m_images.size()-1);
		m_colors.remove(m_colors.size()-1);
		m_groupsTable.redraw();
	}


	/**
	 * Handles user's request to add functions. Request is made via a function chooser that lets the user add one or more functions to a group
	 */
	private void insertFunctionHandler() {
		AddFunctionDialog addFunction= new AddFunctionDialog(getShell());
		if (addFunction.open() != Window.OK) {
			return;
		}

		// New rows go above the selected row, or at the end when nothing is selected.
		int insertIndex= 0;
		if(m_groupsTable.getSelectionCount()==0)
			insertIndex=m_groupsTable.getItemCount();
		else
			insertIndex=m_groupsTable.getSelectionIndex();

		for(int loopcnt=0         ; loopcnt < addFunction.m_selectedFuncs.size(); loopcnt++)
		{
			int funcIdx= addFunction.getSelectedFunctionIndex(loopcnt);
			// A negative index stops the whole insertion, including any functions still left in
			// the list.
			if (funcIdx < 0) {
				return;
			}
			
			int tableItemsCnt = m_groupsTable.getItemCount();
			
			boolean boFound= false;
			
			// skip functions that already have a row
			for ( int cnt =  0; cnt < tableItemsCnt; cnt ++)
			{
				// A function whose name already matches a row's name column is skipped, so a
				// function appears at most once.
				if( m_functionModel.getFunction(funcIdx).getName().equals(m_groupsTable.getItem(cnt).getText()))
				{
					boFound= true;
					break;
				}
				
			}
			
			if(! boFound)
			{
			
			// The range uses the same inclusive end as the chooser, e.g. "0x1000 - 0x101f".
			int added= addTableItem(m_functionModel.getFunction(funcIdx).getName(),
			"0x"+Long.toHexString(m_functionModel.getFunction(funcIdx).getStartAddress()) + " - " +  //$NON-NLS-1$ //$NON-NLS-2$
			"0x"+Long.toHexString(m_functionModel.getFunction(funcIdx).getStartAddress() +  //$NON-NLS-1$
			m_functionModel.getFunction(funcIdx).getCodeSize() - 1), true, TraceTimelinePlot.getDefaultPointColor() ); 
			// Each new row is appended and then bubbled up to insertIndex, so several functions
			// chosen at once end up in reverse of their selection order.
			for(int i=added;i>insertIndex;i--)
			{
				swapHandler(i,i-1);
			}
			}
			
		}

		m_groupsTable.setSelection(insertIndex);
	}

	
	/**
	 * Adds a new group with the default name. Usually, the user will change the name.
	 */
	private void insertGroupHandler() {
		int insertIndex= 0;
		if(m_groupsTable.getSelectionCount()==0)
			insertIndex=m_groupsTable.getItemCount();
		else
			insertIndex=m_groupsTable.getSelectionIndex();
		
		// A new group covers the full range given by TEXT_FULL_RANGE and starts checked.
		int added= addTableItem(UIMessages.EditTimelineGroupsDialog_8, TEXT_FULL_RANGE, true, TraceTimelinePlot.getDefaultPointColor());
		
		for(int i=added;i>insertIndex;i--)
			swapHandler(i,i-1);

		m_groupsTable.setSelection(insertIndex);
	}
	
	
	/**
	 * Deletes selected groups. Equivalent to user's hitting delete key in groups table.
	 */
	private void deleteGroupsHandler() {
		// The clone is needed because handled entries are overwritten with -1 below.
		int delete[]= m_groupsTable.getSelectionIndices().clone();
		int max=-1;
		int position=0;
		for(int i=0;i<delete.length;i++)
		{
			max=-1;
			for(int j=0;j<delete.length;j++)
			{
				if(delete[j]>max)
				{
					position=j;
					max=delete[j];
				}
				
			}
			// Rows are deleted from the highest index down, so deleting one never shifts the
			// indices still waiting; a selection {1, 3} deletes 3 and then 1.
			deleteTableItem(delete[position]);
			delete[position]=-1;
		}
		// Clears the selection, since the deleted rows no longer exist.
		m_groupsTable.setSelection(-1);
	}
	
	/**
	 * Merge indexed items and destination together
	 * @param sources array of srcs to merge
	 * @param destination what sources will be merge to
	 */
	private void mergeHandler(int sources[], int destination) {
		TableItem destinationItem= m_groupsTable.getItem(destination);
		mergeHandler(sources,destinationItem);
	}
	
	/**
	 * Merge indexed items and destination together
	 * @param sources array of srcs to merge
	 * @param destinationItem what sources will be merge to
	 */
	private void mergeHandler(int sources[], TableItem destinationItem) {
		//First, collect the source items
		TableItem sourceItems[]= new TableItem[sources.length];
		// Address lists are joined with ", ", and the destination ends up checked if it or any
		// source was checked.
		for (int i= 0; i < sources.length; i++) {
			sourceItems[i]= m_groupsTable.getItem(sources[i]);
		}
		for (int i= 0; i < sources.length; i++) {
			destinationItem.setText(1, destinationItem.getText(1) + ", " + //$NON-NLS-1$
					sourceItems[i].getText(1));
			destinationItem.setChecked( destinationItem.getChecked() || sourceItems[i].getChecked());
		}

		//Remove the merged sources
		int destinationIndex= m_groupsTable.indexOf(destinationItem);
		int shift= 0;
		for (int i= 0; i < sources.length; i++) {
			if (sources[i] < destinationIndex) {
				shift++;
			}
		}
		m_groupsTable.setSelection(sources);
		// The sources are removed by selecting them and reusing the multi-row delete, which keeps
		// the parallel vectors in step.
		deleteGroupsHandler();
		m_groupsTable.setSelection(destinationIndex - shift);
		m_groupsTable.redraw();

	}

	
	/**
	 * Handles swap requests.
	 * @param item1 Index of item 1 to swap
	 * @param item2 Index of item 2 to swap
	 */
	private void swapHandler(int item1, int item2) {
		// swap the cells' text, check state, background, images and colors;
		// the buttons stay in place and get their images reassigned.

		TableItem item1Item= m_groupsTable.getItem(item1);
		TableItem item2Item= m_groupsTable.getItem(item2);
		boolean checkBuffer1= item1Item.getChecked();
		boolean checkBuffer2= item2Item.getChecked();
		String buffer1= item1Item.getText(0);
		String buffer2= item2Item.getText(0);

		String address1Buffer= item1Item.getText(1);
		String address2Buffer= item2Item.getText(1);

		item1Item.setChecked( checkBuffer2 );
		item1Item.setText( 0, buffer2);
		item1Item.setText( 1, address2Buffer);

		// The background is recomputed from the new name, because the gray marking belongs to the
		// name, not to the row position.
		if( m_specialGroups.contains(item1Item.getText(0))) {
			item1Item.setBackground( TraceTimelinePlot.getDefaultReservedColor());
		} else {
			item1Item.setBackground( item1Item.getParent().getBackground());
		}

		item2Item.setChecked( checkBuffer1 );
		item2Item.setText( 0, buffer1);
		item2Item.setText( 1, address1Buffer);

		if( m_specialGroups.contains(item2Item.getText(0))) {
			item2Item.setBackground( TraceTimelinePlot.getDefaultReservedColor());
		} else {
			item2Item.setBackground( item2Item.getParent().getBackground());
		}


		// Images and colors move with the row content; buttons and editors stay with the row
		// position and just receive the other image.
		Image imageBuffer1= m_images.elementAt( item1);
		Image imageBuffer2= m_images.elementAt( item2);
		// Each remove is followed by an add at the same index, so the vector size and the
		// positions of all other entries are unchanged.
		m_images.remove( item1);
		m_images.add( item1, imageBuffer2);
		m_images.remove( item2);
		m_images.add( item2, imageBuffer1);

		Color colorBuffer1= m_colors.elementAt( item1);
		Color colorBuffer2= m_colors.elementAt( item2);
		m_colors.remove( item1);
		m_colors.add( item1, colorBuffer2);
		m_colors.remove( item2);
		m_colors.add( item2, colorBuffer1);

		m_colorButtons.elementAt( item1).setImage( m_images.elementAt( item1));
		m_colorButtons.elementAt( item2).setImage( m_images.elementAt( item2));

		// The selection follows the moved row, so repeated swaps keep carrying the same content.
		m_groupsTable.setSelection( item2);
	}

	
	/**
	 * Creates the groups table, its context menu and its handlers
	 * @param parent the container the dialog's objects live in
	 * @return Control parent 
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		
		parent.setLayout(new GridLayout());
		parent.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		//set the dialog title
		getShell().setText(UIMessages.EditTimelineGroupsDialog_11);
		
		/* The entire groups table is owned by this viewer.
		 * We make it a check table. User can check items, indicating he wishes to see the relevant group.
		 */
		m_groupsTableViewer= new TableViewer(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.CHECK);
		m_groupsTable= m_groupsTableViewer.getTable();
		GridData data= new GridData(SWT.FILL,SWT.FILL,true,true);
		m_groupsTable.setLayoutData(data);
		m_groupsTable.setHeaderVisible(true);
		m_groupsTable.setLinesVisible(true);
		// Checking a box also fires a selection event, so OK is re-enabled here; OK stays disabled
		// whenever no group is checked.
		m_groupsTable.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				int countChecked= 0;
				for (int i= 0; i < m_groupsTable.getItemCount(); i++) {
					if (m_groupsTable.getItem(i).getChecked()) {
						countChecked++;
					}
				}
				getButton(IDialogConstants.OK_ID).setEnabled(countChecked > 0);
			}
		});
		
		//Per-row color editors, buttons, images and colors
		m_colorEditors= new Vector<TableEditor>();
		m_colorButtons= new Vector<Button>();
		m_images= new Vector<Image>();
		m_colors= new Vector<Color>();

		//Create columns for the table
		TableColumn name= new TableColumn(m_groupsTable, SWT.LEFT);
		name.setText(UIMessages.EditTimelineGroupsDialog_12);
		name.setWidth(150);
		TableColumn addresses= new TableColumn(m_groupsTable, SWT.LEFT);
		addresses.setText(UIMessages.EditTimelineGroupsDialog_13);
		addresses.setWidth(400);
		TableColumn color= new TableColumn(m_groupsTable, SWT.LEFT);
		color.setText( UIMessages.EditTimelineGroupsDialog_14);
		color.setWidth(50);
		color.setResizable( false);
		
		// One shared text editor serves the name and address cells; any earlier editor control is
		// disposed before a new one is attached.
		final TableEditor editor = new TableEditor(m_groupsTable);
		editor.horizontalAlignment = SWT.LEFT;
		editor.grabHorizontal = true;
		
		//Fill in table with m_groups
		for (int i= 0; i < m_groups.size(); i++) {
			// A show index of 0 or more marks a checked group. A new Color is made for each row;
			// the table owns it from here on.
			addTableItem(m_groups.elementAt(i).getName(), m_groups.elementAt(i).getUserAddresses(), 
					m_groups.elementAt(i).getShowIndex() >= 0, new Color(getShell().getDisplay(), m_groups.elementAt(i).getColor()));
		}

		Transfer[] transferTypes= new Transfer[]{TextTransfer.getInstance()};		
		m_groupsTableViewer.addDragSupport(DND.DROP_COPY | DND.DROP_MOVE,transferTypes,
				new DragSourceAdapter()	{
		
			public void dragSetData(DragSourceEvent e){
					if(m_groupsTable.getSelectionCount()>0){
						// The dragged row indices are kept for the drop handler; only the first
						// selected row's name travels as text.
						dragItemIndex=m_groupsTable.getSelectionIndices().clone();
						e.data= m_groupsTable.getSelection()[0].getText();
					}
					
				}
			}
		);
		m_groupsTableViewer.addDropSupport(DND.DROP_MOVE | DND.DROP_COPY | DND.DROP_DEFAULT, transferTypes,
				new DropTargetAdapter(){
					public void dragOver(DropTargetEvent e){
						e.feedback = DND.FEEDBACK_SELECT | DND.FEEDBACK_SCROLL;
					}
					public void drop(DropTargetEvent e){
						// Drops only act when the drag started in this table, and merge the
						// dragged rows into the row they land on.
						if(dragItemIndex != null){
							if(e.item!=null){
								int position=-1;
								for(int i= 0; i < dragItemIndex.length; i++){
									if(m_groupsTable.getItem(dragItemIndex[i]) == e.item){
										position=i;
										break;
									}
								}
								
								if(position != -1){
									int [] temp= new int[dragItemIndex.length-1];
									int count = 0;
									for(int i = 0; i < dragItemIndex.length; i++){
										if(i != position){
											temp[count]= dragItemIndex[i];
											count++;
										}
									}
									dragItemIndex= temp;
								}
								else{
									int D[]= dragItemIndex;
								}
			
								mergeHandler(dragItemIndex, (TableItem)e.item);
							}
							// Reset so a later drop without a drag from this table does nothing.
							dragItemIndex= null;
						}
					}
				}
		);

		m_groupsTable.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				char c = 0;
				// Only key codes below 256 are character keys, so only those are lowercased for
				// the letter shortcuts.
				if (e.keyCode < 256) {
					c = Character.toLowerCase((char) e.keyCode);
				}

				if (e.keyCode == SWT.DEL) {
					for (TableItem item : m_groupsTable.getSelection()) {
						if (m_specialGroups.contains(item.getText(0))) {
							return; // special groups can't be deleted
						}
					}
					deleteGroupsHandler();
				} else if (e.keyCode == SWT.CTRL)
				{
					// The Ctrl state is tracked across pressed and released events; Ctrl+Up and
					// Ctrl+Down move the selected row, Ctrl+G inserts a group and Ctrl+F inserts
					// functions.
					Ctrl = true;
				} else if (e.keyCode == SWT.ARROW_UP && Ctrl && m_groupsTable.getSelectionCount() > 0 && m_groupsTable.getSelectionIndex() > 0) {
					swapHandler(m_groupsTable.getSelectionIndex(), m_groupsTable.getSelectionIndex()-1);
				} else if (e.keyCode == SWT.ARROW_DOWN && Ctrl && m_groupsTable.getSelectionCount() > 0 && m_groupsTable.getSelectionIndex() < m_groupsTable.getItemCount() - 1) {
					swapHandler(m_groupsTable.getSelectionIndex(), m_groupsTable.getSelectionIndex()+1);
				} else if (c == 'g' && Ctrl) {
					insertGroupHandler();
				} else if (c == 'f' && Ctrl) {
					insertFunctionHandler();
				}
			}

			public void keyReleased(KeyEvent e)
			{
				if (e.keyCode == SWT.CTRL)
				{
					Ctrl = false;
				}
			}
		});

		/* The context menu is created once, together with the table, and attached to it.
		 * We adjust enabling/disabling of context menu items in mouseDown.
		 */
		m_menu= new Menu(getShell());

		MenuItem insertGroup= new MenuItem(m_menu, SWT.PUSH);
		insertGroup.setText(UIMessages.EditTimelineGroupsDialog_15);
		insertGroup.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				insertGroupHandler();
		}});
		
		MenuItem insertFunction= new MenuItem(m_menu, SWT.PUSH);
		insertFunction.setText(UIMessages.EditTimelineGroupsDialog_16);
		insertFunction.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				insertFunctionHandler();
		}});

		new MenuItem(m_menu, SWT.SEPARATOR);
		
		m_deleteGroup= new MenuItem(m_menu, SWT.PUSH);
		m_deleteGroup.setText(UIMessages.EditTimelineGroupsDialog_17);
		m_deleteGroup.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				deleteGroupsHandler();
		}});

		new MenuItem(m_menu, SWT.SEPARATOR);
		
		// Move Up & Down MenuItem
		m_moveUp= new MenuItem(m_menu, SWT.PUSH);
		m_moveUp.setText(UIMessages.EditTimelineGroupsDialog_18);
		m_moveUp.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				swapHandler(m_groupsTable.getSelectionIndex(), m_groupsTable.getSelectionIndex() - 1);
		}});

		m_moveDown= new MenuItem(m_menu, SWT.PUSH);
		m_moveDown.setText(UIMessages.EditTimelineGroupsDialog_19);
		m_moveDown.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				swapHandler(m_groupsTable.getSelectionIndex(), m_groupsTable.getSelectionIndex() + 1);
		}});
		
		new MenuItem(m_menu, SWT.SEPARATOR);
		//Merge
		m_merge= new MenuItem(m_menu, SWT.PUSH);
		m_merge.setText( UIMessages.EditTimelineGroupsDialog_20);
		m_merge.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
			//Merge selected items
				int sources[]= new int[m_groupsTable.getSelectionCount() - 1];
				// The row returned by getSelectionIndex is the merge destination; every other
				// selected row becomes a source, so sources has one slot fewer than the selection.
				// The item is only enabled with two or more rows selected.
				int count= 0;
				for (int i= 0; i < m_groupsTable.getSelectionCount(); i++) {
					if (m_groupsTable.getSelectionIndices()[i] != m_groupsTable.getSelectionIndex()) {
						sources[count]= m_groupsTable.getSelectionIndices()[i];
						count++;
					}
				}
				mergeHandler(sources,m_groupsTable.getSelectionIndex());
			}
		});
		
		m_groupsTable.setMenu(m_menu);

		m_groupsTable.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent event) {
				Control old = editor.getEditor();
				//if cell is being edited dispose the editor
				if (old != null) {
					old.dispose();
				}
				// Button 3 is the right mouse button. Clicking empty space clears the selection,
				// so the menu items below are enabled against an empty selection.
				if (event.button == 3) {
					//Get the TableItem where the right click was recorded. If it was on empty space, set selection to nothing
					Point pt= new Point(event.x, event.y);
					final TableItem item= m_groupsTable.getItem(pt);
					if(item == null) {
						m_groupsTable.setSelection(-1);
					}
					//Show the menu and adjust its items
					m_menu.setVisible(true);
					// The Delete item is disabled when the clicked row is a special group.
					if (item != null && m_specialGroups.contains(item.getText(0))) { // special groups can't be deleted
						m_deleteGroup.setEnabled( false);
					} else {
						m_deleteGroup.setEnabled( m_groupsTable.getSelectionCount() > 0);
					}
					m_moveUp.setEnabled(m_groupsTable.getSelectionCount() > 0 && m_groupsTable.getSelectionIndex() > 0);
					m_moveDown.setEnabled(m_groupsTable.getSelectionCount() > 0 && m_groupsTable.getSelectionIndex() < m_groupsTable.getItemCount() - 1);
					m_merge.setEnabled(m_groupsTable.getSelectionCount() > 1);
				}
			}

			public void mouseDoubleClick(MouseEvent event) {
				Control old = editor.getEditor();
				//if cell is being edited dispose the editor
				if (old != null) {
					old.dispose();
				}
				
				Point pt = new Point(event.x, event.y);
				final TableItem item = m_groupsTable.getItem(pt);
				if (item != null) {
					if (m_specialGroups.contains(item.getText(0))) {
						// special groups can't be edited
					} else {
						// Identify the selected row & column
						int column = -1;
						// Finds the column whose cell bounds contain the click point.
						int n = m_groupsTable.getColumnCount();
						for (int i= 0; i < n; i++) {
							Rectangle rect = item.getBounds(i);
							if (rect.contains(pt)) {
								column = i; // have column index
								break;
							} 
						}

						// The control that will be the editor must be a child of the Table
						Text text = new Text(m_groupsTable, SWT.NONE);
						text.setForeground(item.getForeground());
						text.setText(item.getText(column));
						text.setForeground(item.getForeground());
						text.selectAll();
						text.setFocus();
						editor.minimumWidth = text.getBounds().width;
						editor.setEditor(text, item, column);
						final int col= column;
						// Edits are written to the cell on every keystroke, so there is no
						// separate commit step.
						text.addModifyListener(new ModifyListener() {
							public void modifyText(ModifyEvent event) {
								item.setText(col, text.getText());
							}
						});
					}
				}
			}
		});
		
		parent.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				// Only images and colors are disposed here, one per row, because the table owns
				// them.
				for (int i= 0; i < m_groupsTable.getItemCount(); i++) {
					if (m_images.elementAt(i) != null) {
						m_images.elementAt(i).dispose();
					}
					if (m_colors.elementAt(i) != null) {
						m_colors.elementAt(i).dispose();
					}
				}
			}
		});
		
		// set contexthelp help id
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.elnerix.sa.ui.timeline_contexthelp");  //$NON-NLS-1$
        
        return parent;
	}

	/**
	 * Rebuilds m_groups in table order from the rows. On any validation failure the client's
	 * vector is restored from the shallow backup and the dialog stays open.
	 */
	@Override
	protected void okPressed()
	{
		//Copy of m_groups -- used for restore if validation fails somehow
		Vector<Group> backup= new Vector<Group>(m_groups);
		
		// Take items' info and put it in m_groups vector
		m_groups.clear();
		// A checked row's show index is the number of checked rows above it; checked, unchecked,
		// checked gives 0, -1, 1.
		int countShow= 0;
		Group group= null;
NEW_GROUP:	for (int i= 0; i < m_groupsTable.getItemCount(); i++)
		{			
			group= new Group(m_groupsTable.getItem(i).getText(0),
							 m_groupsTable.getItem(i).getText(1),
							 m_colors.get(i).getRGB(), 
							 m_groupsTable.getItem(i).getChecked() ? countShow : -1);
			if (m_specialGroups.contains(group.getName())) {
				group.setSpecial(true);
			}
			
			// check for duplicate group name
			for (int j= 0; j < i; ++j)
			{
				Group grj= m_groups.get(j);
				
				// A repeated name is rejected only when both groups are shown.
				if (group.getName().equals(grj.getName()) && group.getShowIndex() >= 0 && grj.getShowIndex() >= 0)
				{
					showDuplicateNameError(group.getName());
					m_groups.clear();
					break NEW_GROUP;
				}
			}
			
			// A group with an empty address string is rejected.
			if (group.getAddressString() == null || group.getAddressString().isEmpty())
			{
				showInvalidError(group.getName());
				m_groups.clear();
				break NEW_GROUP;
			}
			m_groups.add(group);
			
			if (m_groupsTable.getItem(i).getChecked()) {
				countShow++;
			}
		}
		// An empty m_groups means a check above failed or the table had no rows, so validation is
		// skipped and the backup restored.
		if(m_groups.size() > 0)
		{
			try
			{
				// An exception from validation is printed and treated as a failure.
				if (validateGroups())
				{
					super.okPressed();
					return;
				}
			}
			catch(Exception ex) 
			{ 
				ex.printStackTrace();
			}
		}

			
		m_groups.clear();
		m_groups.addAll(backup);
	}
	
	/**
	 * Gets the new groups.
	 * @return the groups.
	 */
	public Vector<TraceTimelinePlot.Group> getGroups()
	{
		// Returns the same vector passed to the constructor, which okPressed has already updated.
		return m_groups;
	}
	
	/**
	 * Overlap, invalid and duplicate-name errors are all shown with ErrorDialog on the display's
	 * active shell, using the plug-in id "com.elnerix.sa.ui".
	 */
	@SuppressWarnings("deprecation")
	private void showOverlapError(String name1, String name2)
	{
		String text= MessageFormat.format(UIMessages.EditTimelineGroupsDialog_error_0, name1, name2);
		Status status= new Status(IStatus.ERROR, "com.elnerix.sa.ui", text, null); //$NON-NLS-1$
	    ErrorDialog.openError(Display.getCurrent().getActiveShell(), UIMessages.EditTimelineGroupsDialog_error_1, null, status);
	}
	
	@SuppressWarnings("deprecation")
	private void showInvalidError(String name)
	{
		String text= MessageFormat.format(UIMessages.EditTimelineGroupsDialog_error_2, name);
		Status status= new Status(IStatus.ERROR, "com.elnerix.sa.ui", text, null); //$NON-NLS-1$
	    ErrorDialog.openError(Display.getCurrent().getActiveShell(), UIMessages.EditTimelineGroupsDialog_error_3, null, status);
	}
	
	@SuppressWarnings("deprecation")
	private void showDuplicateNameError(String name)
	{
		String text= MessageFormat.format(UIMessages.EditTimelineGroupsDialog_error_4, name);
		Status status= new Status(IStatus.ERROR, "com.elnerix.sa.ui", text, null); //$NON-NLS-1$
	    ErrorDialog.openError(Display.getCurrent().getActiveShell(), UIMessages.EditTimelineGroupsDialog_error_5, null, status);
	}

	
	/**
	 * Returns false and shows an error at the first overlapping pair of shown, non-special groups.
	 * Endpoints are tested both ways, so a range inside another is caught too: with A = 0x0 - 0xFF
	 * and B = 0x10 - 0x20, B's start 0x10 lies in A.
	 */
	private boolean validateGroups() {
		for (int i= 0; i < m_groups.size() - 1; ++i)
		{
			Group gri= m_groups.get(i);

			if (gri.isSpecial() || gri.getShowIndex() < 0) {
				continue; // special and unchecked groups are not checked for overlap
			}

			for (int j= i + 1; j < m_groups.size(); ++j)
			{
				Group grj= m_groups.get(j);

				if (grj.isSpecial() || grj.getShowIndex() < 0) {
					continue; // special and unchecked groups are not checked for overlap
				}

				// all start and end addresses of group grj must not be contained
				// in the ranges of gri

				long[] startAddrVec= grj.getStartAddresses();
				long[] endAddrVec= grj.getEndAddresses();

				for (long addr : startAddrVec)
				{
					if (gri.containsAddress(addr))
					{
						showOverlapError(gri.getName(), grj.getName());
						return false;
					}
				}
				for (long addr : endAddrVec)
				{
					if (gri.containsAddress(addr))
					{
						showOverlapError(gri.getName(), grj.getName());
						return false;
					}
				}

				// the other way: start and end addresses of group gri must not be contained
				// in the ranges of grj

				startAddrVec= gri.getStartAddresses();
				endAddrVec= gri.getEndAddresses();

				for (long addr : startAddrVec)
				{
					if (grj.containsAddress(addr))
					{
						showOverlapError(gri.getName(), grj.getName());
						return false;
					}
				}
				for (long addr : endAddrVec)
				{
					if (grj.containsAddress(addr))
					{
						showOverlapError(gri.getName(), grj.getName());
						return false;
					}
				}
			}
		}

		return true;
	}

}
