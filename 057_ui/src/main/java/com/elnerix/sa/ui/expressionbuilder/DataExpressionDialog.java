package com.elnerix.sa.ui.expressionbuilder;

import com.elnerix.sa.ui.SAUIPlugin;
import com.elnerix.sa.ui.expressionbuilder.model.CompareExpression;
import com.elnerix.sa.ui.expressionbuilder.model.DataExpression;
import com.elnerix.sa.ui.expressionbuilder.model.InvisibleRoot;
import com.elnerix.sa.ui.expressionbuilder.model.LogicalExpression;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.IShellProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.mozilla.interfaces.IsaFieldDefinitionVector;

/**
 * The dialog used for editing and building DataExpressions.
 *
 */
public class DataExpressionDialog extends TrayDialog {
	private TreeViewer treeViewer;
	protected DataExpressionLabelProvider labelProvider;

	/**
	 * The root provides the top level of the tree structure on which the CompareExpression 
	 * objects live.  It is not displayed.
	 */
	protected DataExpression root;
	/**
	 * Searchable field list, made available to the child dialogs.
	 */
	protected IsaFieldDefinitionVector fields;
	
	/**
	 * The result expression that this dialog creates and returns.  Set to the root when
	 * OK is pressed.
	 */
	protected DataExpression resultExpression = null;
	
	/**
	 * Operation buttons available to build the expression.
	 */
	private Button addButton;
	private Button addGroupButton;
	private Button insertGroupButton;
	private Button editButton;
	private Button removeButton;

	/**
	 * "Right-click" menu for the tree.
	 */
	private Menu contextMenu;
	private MenuItem addItem;
	private MenuItem addGroupItem;
	private MenuItem insertItem;
	private MenuItem editItem;
	private MenuItem removeItem;

	/**
	 * Constructor.
	 * @param shell The parent of this UI element.
	 */
	public DataExpressionDialog(Shell shell) {
		super(shell);
		
		// Start with an empty root so the tree and getAddParent work when no expression is
		// supplied.
		root = new InvisibleRoot(null);
	}

	/**
	 * Constructor.
	 * @param parentShell A provider for the parent of this element.
	 */
	public DataExpressionDialog(IShellProvider parentShell) {
		super(parentShell);
		
		root = new InvisibleRoot(null);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(SAUIPlugin.getUIResourceBundle().getString("expressionbuilder.DataExpressionDialog.Title"));
	}

	protected boolean isResizable() {
		return true;
	}
	
	/**
	 * Allows the passing in of an existing expression input type. 
	 * Strictly from an MVC point of view, it is notifying the model.
	 * The expression becomes the single child of a new invisible root.
	 * 
	 * @param exp A pre-existing expression; it is directly added to the tree and editable
	 * from the UI.
	 */
	public void setExpression(DataExpression exp) {
		// Call before open(). The content provider and the tree input take root in
		// createDialogArea, so a later call does not reach the tree.
		root = new InvisibleRoot(exp);
	}
	
	/**
	 * Access to the expression built and modified by this dialog.
	 * @return The top-level DataExpression if OK was pressed, null otherwise
	 */
	public DataExpression getResult() {
		// OK stores the invisible root, and callers get its single child. The result is null if
		// the tree was left empty or the dialog was cancelled.
		if (resultExpression instanceof InvisibleRoot) {
			Object[] children = resultExpression.getChildren();
			if (children.length > 0)
				return (DataExpression) children[0];
			return null;
		}
		return resultExpression;
	}

	/**
	 * List of searchable fields.
	 * @param inFields Fields the user may compare to.
	 */
	public void setAvailableFields(IsaFieldDefinitionVector inFields) {
		// Passed on to every CompareExpressionEditDialog this dialog opens, so set it before the
		// user adds or edits.
		this.fields = inFields;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	protected void okPressed() {
		// Edits were applied to root as they were made; OK only publishes it.
		resultExpression = root;
		
		super.okPressed();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#cancelPressed()
	 */
	protected void cancelPressed() {
		super.cancelPressed();
	}

	/**
	 * Builds the dialog controls.
	 * @param parent The parent for this dialog.
	 * @return The control everything is created on.
	 */
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		
		GridLayout layout = new GridLayout();
		// Two columns: the tree on the left and the button column from createButtonGroup on the
		// right.
		layout.numColumns = 2;
		composite.setLayout(layout);
		
		GridData data = new GridData(GridData.FILL_BOTH);
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		composite.setLayoutData(data);
		
		treeViewer = new TreeViewer(composite);
		data = new GridData(GridData.FILL_BOTH);
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		treeViewer.getControl().setLayoutData(data);
		
		// The content provider holds root, and every add, replace and remove below goes through
		// it.
		treeViewer.setContentProvider(new DataExpressionContentProvider(root));
		labelProvider = new DataExpressionLabelProvider();
		treeViewer.setLabelProvider(labelProvider);
		// With hash lookup on, JFace finds elements by equals/hashCode, so those must stay stable
		// while an expression is in the tree.
		treeViewer.setUseHashlookup(true);
		
		treeViewer.setInput(root);
		treeViewer.expandAll();
		
		treeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				handleSelectionChanged(); 
			}
		});
		
		// Opening a node, for example by double-clicking it, edits it just like the Edit button.
		treeViewer.addOpenListener(new IOpenListener() {
			public void open(OpenEvent event) {
				handleEdit(); 
			}
		});
		
		// Create the context menu (RMB menu)
		contextMenu = new Menu(parent);
		// Add item
		addItem = new MenuItem(contextMenu, SWT.PUSH);
		addItem.setText(SAUIPlugin.getUIResourceBundle().getString("expressionbuilder.DataExpressionDialog.addButton"));
		addItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleAdd();
			}
		});
		// Add group item
		addGroupItem = new MenuItem(contextMenu, SWT.PUSH);
		addGroupItem.setText(SAUIPlugin.getUIResourceBundle().getString("expressionbuilder.DataExpressionDialog.addGroupButton"));
		addGroupItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleAddGroup();
			}
		});
		// Insert group item
		insertItem = new MenuItem(contextMenu, SWT.PUSH);
		insertItem.setText(SAUIPlugin.getUIResourceBundle().getString("expressionbuilder.DataExpressionDialog.insertGroupButton"));
		insertItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleInsertGroup();
			}
		});
		// Edit item
		editItem = new MenuItem(contextMenu, SWT.PUSH);
		editItem.setText(SAUIPlugin.getUIResourceBundle().getString("expressionbuilder.DataExpressionDialog.editButton"));
		editItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleEdit();
			}
		});
		// Remove item
		removeItem = new MenuItem(contextMenu, SWT.PUSH);
		removeItem.setText(SAUIPlugin.getUIResourceBundle().getString("expressionbuilder.DataExpressionDialog.removeButton"));
		removeItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleRemove();
			}
		});
		treeViewer.getTree().setMenu(contextMenu);
		
		// Setup buttons
		createButtonGroup(composite);
		
		return composite;
	}
	
	/**
	 * Picks the node that add and add-group attach to. With no selection, that is the root while
	 * it has no child. With a selection, it is the selected LogicalExpression unless its operator
	 * is NOT. Every other case yields null, which disables adding.
	 */
	private DataExpression getAddParent() {
		// Determine which parent will get any new nodes.
		// Check for empty tree first.
		// If there is a selection, use it if it is a LogicalExpression that is not a NOT.
		DataExpression newParent = null;
		if (treeViewer.getSelection().isEmpty()) {
			// The InvisibleRoot holds at most one child; new nodes go to the root only
			//  while it has none.
			Object[] rc = root.getChildren();
			if (rc.length == 0) 
				newParent = root;
			else {
				if (rc[0] == null)
					newParent = root;
			}
		} else {
			IStructuredSelection selection = (IStructuredSelection) treeViewer.getSelection();
			Object currentElement = selection.getFirstElement();
			// Comparisons are leaves and NOT groups are excluded, so neither ever receives a child
			// through add.
			if (currentElement instanceof LogicalExpression) 
				if(!"NOT".equals(((LogicalExpression) currentElement).getOperator()))
					newParent = (LogicalExpression) currentElement;
		}
		return newParent;
	}
	
	private void handleAdd() {
		DataExpression newParent = getAddParent();
		if (newParent != null) {
			CompareExpressionEditDialog d = new CompareExpressionEditDialog(getShell());
			d.setAvailableFields(fields);
			// Null opens the compare dialog in create mode.
			d.setInputExpression(null);
			int result = d.open();
			if (result == Dialog.OK) {
				DataExpressionContentProvider cp = (DataExpressionContentProvider) treeViewer.getContentProvider();
				cp.add(newParent, d.getResult());
				// The whole tree is refreshed and the buttons are re-evaluated, because filling an
				// empty root turns off further adds.
				treeViewer.refresh(root);
				handleSelectionChanged();
			}
		}
	}

	private void handleAddGroup() {
		DataExpression newParent = getAddParent();
		if (newParent != null) {
			LogicalExpressionEditDialog d = new LogicalExpressionEditDialog(getShell());
			d.setInputExpression(null);
			int result = d.open();
			if (result == Dialog.OK) {
				DataExpressionContentProvider cp = (DataExpressionContentProvider) treeViewer.getContentProvider();
				
				// Add the dialog result to the new parent
				cp.add(newParent, d.getResult());
				treeViewer.refresh(root);
				handleSelectionChanged();
			}
		}
	}
	
	/**
	 * Wraps the selected node in a new group. Any selection enables this, including a comparison.
	 */
	private void handleInsertGroup() {
		if (treeViewer.getSelection().isEmpty())
			return;
			
		IStructuredSelection selection = (IStructuredSelection) treeViewer.getSelection();
		Object currentElement = selection.getFirstElement();
		
		LogicalExpressionEditDialog d = new LogicalExpressionEditDialog(getShell());
		d.setInputExpression(null);
		int result = d.open();
		if (result == Dialog.OK) {
			DataExpressionContentProvider cp = (DataExpressionContentProvider) treeViewer.getContentProvider();
			// Replace the selected item
			cp.replace((DataExpression)currentElement, d.getResult());
			// Add the selected item to the new parent (d.getResult())
			cp.add(d.getResult(), (DataExpression) currentElement);
			treeViewer.refresh(root);
		}
	}
	
	/**
	 * Runs from the Edit button, the menu and open events, and does nothing unless a
	 * DataExpression is selected.
	 */
	private void handleEdit() {
		if (treeViewer.getSelection().isEmpty())
			return;
			
		IStructuredSelection selection = (IStructuredSelection) treeViewer.getSelection();
		Object currentElement = selection.getFirstElement();
		
		if (!(currentElement instanceof DataExpression))
			return;
			
		// Handles both compare and logical expressions
		if (currentElement instanceof CompareExpression) {
			CompareExpressionEditDialog d = new CompareExpressionEditDialog(getShell());
			d.setAvailableFields(fields);
			d.setInputExpression((CompareExpression)currentElement);
			int result = d.open();
			if (result == Dialog.OK) {
				DataExpressionContentProvider cp = (DataExpressionContentProvider) treeViewer.getContentProvider();
				// The selected node is replaced by whatever the dialog returned, and then the
				// whole tree is redrawn.
				cp.replace((DataExpression)currentElement, d.getResult());
				treeViewer.refresh(root);
			}
		} else if (currentElement instanceof LogicalExpression) {
			LogicalExpressionEditDialog d = new LogicalExpressionEditDialog(getShell());
			d.setInputExpression((LogicalExpression)currentElement);
			int result = d.open();
			if (result == Dialog.OK) {
				DataExpressionContentProvider cp = (DataExpressionContentProvider) treeViewer.getContentProvider();
				cp.replace((DataExpression)currentElement, d.getResult());
				treeViewer.refresh(root);
			}
		}
	}

	private void handleRemove() {
		if (treeViewer.getSelection().isEmpty())
			return;
			
		IStructuredSelection selection = (IStructuredSelection) treeViewer.getSelection();
		Object currentElement = selection.getFirstElement();
		
		if (!(currentElement instanceof DataExpression))
			return;
			
		DataExpressionContentProvider cp = (DataExpressionContentProvider) treeViewer.getContentProvider();
		// Only the element returned by remove is refreshed, not the whole tree. The buttons are
		// then re-evaluated because the root may be empty again.
		Object x = cp.remove((DataExpression)currentElement);
		treeViewer.refresh(x);
		handleSelectionChanged();
	}

	private void handleSelectionChanged() {
		// Adding needs a valid parent; the other operations need a selection.
		boolean enableAdd = (getAddParent() != null);
		// Insert, edit and remove share one rule: any selection enables them.
		boolean enableInsertGroup = !treeViewer.getSelection().isEmpty();
		
		// The null checks let this run before the buttons and menu items exist.
		if (addButton != null) 
			addButton.setEnabled(enableAdd);
		if (addItem != null) 
			addItem.setEnabled(enableAdd);
			
		if (addGroupButton != null) 
			addGroupButton.setEnabled(enableAdd);
		if (addGroupItem != null) 
			addGroupItem.setEnabled(enableAdd);
			
			
		if (insertGroupButton != null) 
			insertGroupButton.setEnabled(enableInsertGroup);
		if (insertItem != null) 
			insertItem.setEnabled(enableInsertGroup);
			
		
		if (editButton != null) 
			editButton.setEnabled(enableInsertGroup);
		if (editItem != null) 
			editItem.setEnabled(enableInsertGroup);
			
		
		if (removeButton != null) 
			removeButton.setEnabled(enableInsertGroup);
		if (removeItem != null) 
			removeItem.setEnabled(enableInsertGroup);
	}
	
	/**
	 * Creates the button group.
	 * @param parent the parent composite
	 */
	private void createButtonGroup(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.numColumns = 1;
		composite.setLayout(layout);
		// The button column neither grabs extra space nor grows, so the tree takes any resizing.
		GridData data = new GridData(SWT.FILL, SWT.FILL, false, false);
		composite.setLayoutData(data);
		composite.setFont(parent.getFont());
		
		addButton = new Button(composite, SWT.PUSH);
		addButton.setText(SAUIPlugin.getUIResourceBundle().getString("expressionbuilder.DataExpressionDialog.addButton"));
		addButton.setToolTipText((SAUIPlugin.getUIResourceBundle().getString("expressionbuilder.DataExpressionDialog.addButtonHelp")));
		data = new GridData(SWT.FILL, SWT.FILL, false, false);
		addButton.setLayoutData(data);
		addButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleAdd();
			}
		});
				
		addGroupButton = new Button(composite, SWT.PUSH);
		addGroupButton.setText(SAUIPlugin.getUIResourceBundle().getString("expressionbuilder.DataExpressionDialog.addGroupButton"));
		addGroupButton.setToolTipText((SAUIPlugin.getUIResourceBundle().getString("expressionbuilder.DataExpressionDialog.addGroupButtonHelp")));
		data = new GridData(SWT.FILL, SWT.FILL, false, false);
		addGroupButton.setLayoutData(data);
		addGroupButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleAddGroup();
			}
		});
			
		insertGroupButton = new Button(composite, SWT.PUSH);
		insertGroupButton.setText(SAUIPlugin.getUIResourceBundle().getString("expressionbuilder.DataExpressionDialog.insertGroupButton"));
		insertGroupButton.setToolTipText((SAUIPlugin.getUIResourceBundle().getString("expressionbuilder.DataExpressionDialog.insertGroupButtonHelp")));
		data = new GridData(SWT.FILL, SWT.FILL, false, false);
		insertGroupButton.setLayoutData(data);
		insertGroupButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleInsertGroup();
			}
		});
		editButton = new Button(composite, SWT.PUSH);
		editButton.setText(SAUIPlugin.getUIResourceBundle().getString("expressionbuilder.DataExpressionDialog.editButton"));
		editButton.setToolTipText((SAUIPlugin.getUIResourceBundle().getString("expressionbuilder.DataExpressionDialog.editButtonHelp")));
		data = new GridData(SWT.FILL, SWT.FILL, false, false);
		editButton.setLayoutData(data);
		editButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleEdit();
			}
		});
			
		removeButton = new Button(composite, SWT.PUSH);
		removeButton.setText(SAUIPlugin.getUIResourceBundle().getString("expressionbuilder.DataExpressionDialog.removeButton"));
		removeButton.setToolTipText((SAUIPlugin.getUIResourceBundle().getString("expressionbuilder.DataExpressionDialog.removeButtonHelp")));
		data = new GridData(SWT.FILL, SWT.FILL, false, false);
		removeButton.setLayoutData(data);
		removeButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleRemove();
			}
		});
		
		// Sets the initial enabled state once all buttons exist. With no selection, only the add
		// actions can be on, and only while the root is empty.
		handleSelectionChanged();
	}
}
