package com.elnerix.flashprogrammer.editor;

import com.elnerix.flashprogrammer.config.ActionItem;

import org.eclipse.swt.widgets.Shell;

/**
 * A dialog of the flash editor that adds an action to the task or, when editing, replaces one.
 */
public interface IFlashTaskDialog
{
	void open();

	Shell getShell();

	FlashPage getParentFlashPage();

	/**
	 * A new action made from the dialog's settings.
	 */
	ActionItem getDialogAction();

	/**
	 * Fills the dialog from the action being edited.
	 */
	void populateInterface(ActionItem action);

	boolean isEditingDialog();

	void setEditingDialog(boolean isEditingDialog);

	ActionItem getEditAction();

	void setEditAction(ActionItem editAction);

	/**
	 * Marks the flash editor dirty.
	 */
	void markDirty();
}
