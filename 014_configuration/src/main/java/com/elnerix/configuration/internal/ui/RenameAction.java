/*
 * Lets the user rename the selected configuration profile in place within the tree. Each run
 * closes any open editor, then lays a framed Composite holding a Text box over the first selected
 * tree item through a shared TreeEditor, and shows it with the current name selected. Return or
 * focus loss sends the new name to the profile's provider through renameProfile, while Escape
 * closes the box unsaved. After a successful rename the tree node's id is updated and the viewer
 * refreshed. The action is enabled only while a profile is selected.
 */
package com.elnerix.configuration.internal.ui;

import com.elnerix.configuration.Activator;
import com.elnerix.configuration.model.IProfile;

import org.eclipse.jface.dialogs.MessageDialog;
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
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.actions.BaseSelectionListenerAction;

public class RenameAction extends BaseSelectionListenerAction {

	/* access to text widget */
	private TreeEditor fTreeEditor = null;
	/* Tree */
	private Tree fTree = null;
	/* tree viewer */
	private TreeViewer fTreeViewer = null;
	/* profile rename text box */
	private Text fTextEditor = null;
	/* original name */
	private String fOriginalText = null;
	/* background frame */
	private Composite fEditorParent = null;
	/* whether an unchanged name closes the editor */
	private boolean fDisposeEditor = false;
	
	/**
	 * Source of the tree viewer, the selected profile and the parent shell used for error dialogs.
	 */
	private ConfigurationControl configControl;

	public RenameAction(ConfigurationControl configurationControl) {
		super(Messages.getString("RenameAction.0")); //$NON-NLS-1$
		this.configControl=configurationControl;
		fTreeViewer =configurationControl. getTreeViewer();
		fTree = fTreeViewer.getTree();
		// One TreeEditor serves the action's whole life; each run binds a new Composite to it and
		// disposal unbinds it.
		fTreeEditor = new TreeEditor(fTree);

		// Registering as a selection listener makes updateSelection run on every tree selection
		// change, so the enabled state follows the selection.
		fTreeViewer.addSelectionChangedListener(this);

	}

	@Override
	public void run() {
		IProfile profile = configControl.getSelectedProfile();
		// With no profile selected the action does nothing.
		if (profile == null) {
			return;
		}
		fOriginalText = profile.getName();
		// Any editor left open is disposed, so each run builds a fresh one over the currently
		// selected item, bound to the currently selected profile.
		disposeEditor();
		// disposeEditor has just nulled fTextEditor, so a fresh editor is built here and its
		// listeners capture this run's profile.
		if (fTextEditor == null) {
			createEditor(profile);
		}
		showEditor(fOriginalText);
	}

	private void createEditor(final IProfile profile) {
		fEditorParent = new Composite(fTree, SWT.NONE);
		// Relies on the tree having a selection, which a selected profile implies; element 0 is
		// the row the editor covers.
		TreeItem[] selectedItems = fTree.getSelection();
		fTreeEditor.horizontalAlignment = SWT.LEFT;
		fTreeEditor.grabHorizontal = true;
		fTreeEditor.setEditor(fEditorParent, selectedItems[0]);		
		// Kept hidden until showEditor has set its text and bounds.
		fEditorParent.setVisible(false);
		
		fEditorParent.addListener(SWT.Paint, new Listener() {
			public void handleEvent(Event e) {
				// Draws a one-pixel frame around the text, for example width min(96 + 4, 199) =
				// 100 when the text is 96 wide and the parent 200.
				Point textSize = fTextEditor.getSize();
				Point parentSize = fEditorParent.getSize();
				e.gc.drawRectangle(0, 0, Math.min(textSize.x + 4,
						parentSize.x - 1), parentSize.y - 1);
			}
		});
		fTextEditor = new Text(fEditorParent, SWT.NONE);
		fTextEditor.setFont(fTree.getFont());
		fEditorParent.setBackground(fTextEditor.getBackground());

		fTextEditor.addListener(SWT.Modify, new Listener() {
			public void handleEvent(Event e) {
				Point textSize = fTextEditor.computeSize(SWT.DEFAULT,
						SWT.DEFAULT);
				// Pads the width by one line height, e.g. a computed 80x16 becomes 96 wide, capped
				// at the parent width minus 4 so a 2-pixel margin stays inside the frame.
				textSize.x += textSize.y;
				Point parentSize = fEditorParent.getSize();
				fTextEditor.setBounds(2, 1, Math.min(textSize.x,
						parentSize.x - 4), parentSize.y - 2);
				fEditorParent.redraw();
			}
		});

		// Setting detail to TRAVERSE_NONE with doit true consumes the key here, so no focus
		// traversal follows Escape or Return.
		fTextEditor.addListener(SWT.Traverse, new Listener() {
			public void handleEvent(Event event) {
				switch (event.detail) {
				case SWT.TRAVERSE_ESCAPE:
					/**escape key pressed */
					disposeTextWidget();
					event.doit = true;
					event.detail = SWT.TRAVERSE_NONE;
					break;
				case SWT.TRAVERSE_RETURN:
					/**return key pressed */
					saveChangesAndDisposeEditor(profile);
					event.doit = true;
					event.detail = SWT.TRAVERSE_NONE;
					break;
				}
			}
		});

		// Leaving the box commits like Return, using the profile captured when the editor was
		// built.
		fTextEditor.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent fe) {
				saveChangesAndDisposeEditor(profile);
			}
		});
	}

	private void saveChangesAndDisposeEditor(IProfile profile) {

		String newText = fTextEditor.getText();
		// Comparison ignores case, so renaming "Debug" to "debug" counts as unchanged and no
		// rename is sent; the editor then closes only if an earlier non-empty save set
		// fDisposeEditor.
		if (fOriginalText.compareToIgnoreCase(newText) == 0) {
			if (fDisposeEditor == true) {
				disposeEditor();
			}
			return;
		}

		// A blank or whitespace-only name shows an error, restores the original text and keeps the
		// editor open.
		if (newText.trim().length() == 0) {
			MessageDialog.openError(configControl.parentShell, Messages.getString("RenameAction.1"), //$NON-NLS-1$
					Messages.getString("RenameAction.2")); //$NON-NLS-1$
			showEditor(fOriginalText);
			fDisposeEditor = false;
			return;
		}

		fDisposeEditor = true;

		boolean renamed = false;
		try {
			// A false result shows an error and an exception is only logged; in every case the
			// editor closes below, and the tree node is renamed only on success.
			renamed = profile.getConfigurationProvider().renameProfile(profile, newText);
			if (renamed == false)
				MessageDialog.openError(configControl.parentShell, Messages
						.getString("RenameAction.3"), Messages.getString("RenameAction.4"));//$NON-NLS-1$//$NON-NLS-2$
		} catch (Exception e) {
			Activator.logError(Messages.getString("RenameAction.5")+ e.getLocalizedMessage());//$NON-NLS-1$
		}
		disposeEditor();
		if (renamed) {
			// The current viewer selection is taken to be the renamed profile's ProfileNode.
			ProfileNode pn = (ProfileNode) configControl
					.getSingleSelection(fTreeViewer.getSelection());
			pn.setId(newText);
		}
		// Refreshes labels as well, so the tree shows the new id.
		fTreeViewer.refresh(true);

	}

	private void disposeEditor() {
		if (fEditorParent != null) {
			fEditorParent.dispose();
			fEditorParent = null;
			fTextEditor = null;
			fTreeEditor.setEditor(null, null);
		}
	}

	/**
	 * Used by Escape: closes the editor without reading or saving its text.
	 */
	private void disposeTextWidget() {
		if (fEditorParent != null) {
			fEditorParent.dispose();
			fEditorParent = null;
			fTextEditor = null;
			fTreeEditor.setEditor(null, null);
		}
	}

	private void showEditor(String text) {
		fTextEditor.setText(text);
		fEditorParent.setVisible(true);
		// Same sizing as the Modify listener, so the text fits its initial content.
		Point textSize = fTextEditor.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		textSize.x += textSize.y;
		Point parentSize = fEditorParent.getSize();
		fTextEditor.setBounds(2, 1, Math.min(textSize.x, parentSize.x - 4),
				parentSize.y - 2);
		// redraw the composite otherwise the frame isnt painted
		fEditorParent.redraw();
		// Selecting all text lets the first keystroke replace the whole name.
		fTextEditor.selectAll();
		fTextEditor.setFocus();
	}

	@Override
	protected boolean updateSelection(IStructuredSelection selection) {
		// The selection argument is not used; enablement depends only on whether the control
		// reports a selected profile.
		if (configControl.getSelectedProfile() != null)
			return true;
		else
			return false;
	}

}
