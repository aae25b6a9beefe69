package com.elnerix.targettaskframework.views.internal;

import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.control.TaskGroup;
import com.elnerix.targettaskframework.history.TargetTaskHistoryManager;
import com.elnerix.targettaskframework.model.ITaskGroup;
import com.elnerix.targettaskframework.views.TTFViewMessages;

import java.text.MessageFormat;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.actions.BaseSelectionListenerAction;

/**
 * Action to rename a tree object in place
 */
public class TreeObjectRenameAction extends BaseSelectionListenerAction {
	private TreeEditor fTreeEditor = null;
	private Tree fTree = null;
	private TreeViewer fTreeViewer = null;
	private Text fTextEditor = null;
	private String fOriginalText = null;
	private Composite fEditorParent = null;
	private boolean fDisposeEditor = false;
	// Target object on which action is to be performed
	private Object fTargetObject;
	
	/**
	 * Creates a new action instance
	 * @param viewer The tree viewer
	 */
	public TreeObjectRenameAction(TreeViewer viewer) {
		super(TTFViewMessages.TreeObjectRenameAction_Rename);
		fTreeViewer = viewer;
		fTree = viewer.getTree();
		fTreeEditor = new TreeEditor(fTree);
		viewer.addSelectionChangedListener(this);		
	}

	/**
	 * Opens an in-place editor over the selected item, filled with the current task group name.
	 */
	public void run() {
		fTargetObject = getStructuredSelection().getFirstElement();
		if (fTargetObject == null)
			return;
		
		// Extract the original name
		// TODO Support any name... not just restrict to TaskGroup hardcoded
		if (fTargetObject instanceof ITaskGroup) {
			// Rename of arrangement (root group) is not allowed
			if (fTargetObject.equals(ArrangementProxy.getInstance().getRootGroup()))
				return;
			fOriginalText = ((ITaskGroup) fTargetObject).getName();
		}

		if (fOriginalText == null)
			// Unknown, cannot be renamed
			return;
		
		// Create editor and display it
		if (fTextEditor == null)
			createEditor();
		fDisposeEditor = true;
		showEditor(fOriginalText);
	}

	private void createEditor() {
		fEditorParent = new Composite(fTree, SWT.NONE);
		TreeItem[] selectedItems = fTree.getSelection();
		
		fTreeEditor.horizontalAlignment = SWT.LEFT;
		fTreeEditor.grabHorizontal = true;
		// Anchors the editor to the first selected tree item. Run reaches here only with a
		// non-empty selection.
		fTreeEditor.setEditor(fEditorParent, selectedItems[0]);

		fEditorParent.setVisible(false);
		fEditorParent.addListener(SWT.Paint, new Listener() {
		    public void handleEvent(Event e) {
		        Point textSize = fTextEditor.getSize();
		        Point parentSize = fEditorParent.getSize();
		        // Draws a border 4 pixels wider than the text, but never past the parent's last
		        // pixel column or row.
		        e.gc.drawRectangle(0, 0, Math.min(textSize.x + 4, parentSize.x - 1), parentSize.y - 1);
		    }
	    });

		Listener textListener = new Listener() {
		    public void handleEvent(Event e) {
		        switch (e.type) {
			        case SWT.Traverse:
			            switch (e.detail) {
			                case SWT.TRAVERSE_RETURN:
			                	// Press return to save and dispose editor
			                	saveChangesAndDisposeEditor();
			                    // Setting detail to TRAVERSE_NONE consumes the traversal, so
			                    // Return or Escape does not move focus or trigger the shell's own
			                    // handling.
			                    e.doit = true;
			                    e.detail = SWT.TRAVERSE_NONE;
			                    break;
			                case SWT.TRAVERSE_ESCAPE:
			                    // Press escape, discard changes and close editor
			                    disposeTextWidget();
			                    e.doit = true;
			                    e.detail = SWT.TRAVERSE_NONE;
			                    break;
			            }
			            break;
		        }
		    }
	    };
	
	    fTextEditor = new Text(fEditorParent, SWT.NONE);
	    fTextEditor.setFont(fTree.getFont());
	    // TODO Listen for "Text" modify event ? and do some data validation at that time, for quick feedback!
	    fEditorParent.setBackground(fTextEditor.getBackground());
	    // Resize text editor with its content
	    fTextEditor.addListener(SWT.Modify, new Listener() {
		    public void handleEvent(Event e) {
		        Point textSize = fTextEditor.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		        // Widens the text by one line height and keeps a 2 pixel margin for the border.
		        // For example, an 80x16 text becomes 96 wide, capped at 96 in a 100 pixel wide
		        // parent.
		        textSize.x += textSize.y;
		        Point parentSize = fEditorParent.getSize();
		        fTextEditor.setBounds(2, 1, Math.min(textSize.x, parentSize.x - 4), parentSize.y - 2);
		        fEditorParent.redraw();
		    }
	    });

	    fTextEditor.addListener(SWT.Traverse, textListener);
	    
	    fTextEditor.addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent fe) {
	        	saveChangesAndDisposeEditor();
	        }	        
	    });
	}
	
	private void saveChangesAndDisposeEditor() {
		String newText = fTextEditor.getText();
        // The comparison ignores case, so a rename that only changes letter case counts as no
        // change and is never saved. The editor is closed here only when fDisposeEditor is set.
        if (fOriginalText.compareToIgnoreCase(newText) == 0) {
        	if (fDisposeEditor)
        		disposeEditor();
        	return;
        }
        
        // Check empty entry
        if (newText.trim().length() == 0) {
        	MessageBox mb = new MessageBox(fTreeViewer.getControl().getShell(), 
        			SWT.ICON_ERROR | SWT.OK);
        	mb.setText(TTFViewMessages.RenameAction_ErrorTitleDlg);
        	mb.setMessage(TTFViewMessages.RenameAction_Msg_EmptyName);
    		// Opening the message box takes focus from the text, and that focus loss calls this
    		// method again. Resetting the text to the original name and clearing fDisposeEditor
    		// makes that call return early, so the editor stays open.
    		showEditor(fOriginalText);
    		fDisposeEditor = false;
        	mb.open();
        	return;  // Stop the processing of this input
        }
        
        // Check for duplicate name and/or validateName
		ITaskGroup parent = null;
		
		if (fTargetObject instanceof ITaskGroup)
			parent = ((ITaskGroup) fTargetObject).getParent();
		
		// The check needs the parent as a concrete TaskGroup. The root group is rejected in run
		// and never gets here.
		if (!((TaskGroup) parent).isGroupNameUniqueInGroup(newText)) {
        	MessageBox mb = new MessageBox(fTreeViewer.getControl().getShell(), 
        			SWT.ICON_ERROR | SWT.OK);
        	mb.setText(TTFViewMessages.RenameAction_ErrorTitleDlg);
        	mb.setMessage(MessageFormat.format(TTFViewMessages.RenameAction_Msg_NameExists, newText));
    		showEditor(fOriginalText);
    		fDisposeEditor = false;
        	mb.open();
			return;
		}

		// Marks the edit as finished, so a later call that finds the text unchanged closes the
		// editor instead of leaving it open.
		fDisposeEditor = true;
    	saveChanges(newText);
    	disposeEditor();
    	
    	// Refresh without disturbing the selection
    	fTreeViewer.refresh();
	}
	
	/**
	 * The history manager is called before setName, so the group it receives still carries its old
	 * name.
	 */
	private void saveChanges(String newText) {
		// The target object to be renamed is the one captured when the editor was opened
		if (fTargetObject == null)
			return;
		
		// Change the name
		// TODO Support any name... not just restrict to TaskGroup hardcoded		
		TargetTaskHistoryManager.getInstance().renameGroup((ITaskGroup) fTargetObject, newText);
		((ITaskGroup) fTargetObject).setName(newText);
	}	
	
	/**
	 * Disposing the parent composite also disposes the Text. Both fields are nulled, so the next
	 * run builds a fresh editor on the current selection.
	 */
	private void disposeEditor() {
		if (fEditorParent != null) {
			fEditorParent.dispose();
			fEditorParent = null;
			fTextEditor = null;
			fTreeEditor.setEditor(null, null);
		}
	}
	
	/**
	 * Closes the editor without saving, with the same teardown as disposeEditor.
	 */
	private void disposeTextWidget() {
		if (fEditorParent != null) {
			fEditorParent.dispose();
			fEditorParent = null;
			fTextEditor = null;
			fTreeEditor.setEditor(null, null);
		}
	}
	
	/**
	 * Loads the text and sizes it as the Modify listener does, then selects all of it so typing
	 * replaces the old name.
	 */
	private void showEditor(String text) {
		fTextEditor.setText(text);
		fEditorParent.setVisible(true);		
        Point textSize = fTextEditor.computeSize(SWT.DEFAULT, SWT.DEFAULT);
        textSize.x += textSize.y;
        Point parentSize = fEditorParent.getSize();
        fTextEditor.setBounds(2, 1, Math.min(textSize.x, parentSize.x - 4), parentSize.y - 2);
        fEditorParent.redraw();
        fTextEditor.selectAll();
        fTextEditor.setFocus();		
	}
	
	/**
	 * Enabled only for exactly one selected ITaskGroup that is not the root group, matching the
	 * checks in run.
	 */
	protected boolean updateSelection(IStructuredSelection selection) {
		// Enable only if the selected item is a single item and is renameable.
		if (selection.size() != 1)
			return false;
		
		// Support only TaskGroup renames. Force it to be hardcoded as of now
		if (selection.getFirstElement() instanceof ITaskGroup 
				// Cannot rename Arrangement (root group)
				&& !selection.getFirstElement().equals(ArrangementProxy.getInstance().getRootGroup())) {
			return true;	
		}

		return false;
	}
}
