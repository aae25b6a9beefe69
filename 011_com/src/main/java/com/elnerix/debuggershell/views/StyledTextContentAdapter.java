/*
 * Implements the JFace field-assist content adapter interfaces for an SWT StyledText, so a
 * proposal adapter can read, replace and insert text, move the caret and selection, and place its
 * popup. Each method casts the given control to StyledText, so the adapter must only be attached
 * to one.
 */
package com.elnerix.debuggershell.views;

import org.eclipse.jface.fieldassist.IControlContentAdapter;
import org.eclipse.jface.fieldassist.IControlContentAdapter2;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;

/**
 * Lets content proposals read and change the text of a StyledText input line. The proposals of
 * the input line give the caret offset after their insertion in the whole line.
 */
class StyledTextContentAdapter implements IControlContentAdapter, IControlContentAdapter2 {

	StyledTextContentAdapter() {
	}

	public String getControlContents(Control control) {
		return ((StyledText) control).getText();
	}

	public void setControlContents(Control control, String contents, int cursorPosition) {
		StyledText text = (StyledText) control;
		text.setText(contents);
		text.setCaretOffset(cursorPosition);
	}

	public void insertControlContents(Control control, String contents, int cursorPosition) {
		StyledText text = (StyledText) control;
		text.insert(contents);
		// The cursor position is an offset in the whole text, not in the inserted string. It is
		// clamped to the character count, so 12 on an 8-character line puts the caret at 8.
		text.setCaretOffset(Math.min(cursorPosition, text.getCharCount()));
	}

	public int getCursorPosition(Control control) {
		return ((StyledText) control).getCaretOffset();
	}

	public Rectangle getInsertionBounds(Control control) {
		StyledText text = (StyledText) control;
		// The bounds are a box 1 pixel wide at the caret's location and one line high; the
		// proposal popup is positioned against it.
		Point location = text.getLocationAtOffset(text.getCaretOffset());
		return new Rectangle(location.x, location.y, 1, text.getLineHeight());
	}

	public void setCursorPosition(Control control, int index) {
		((StyledText) control).setCaretOffset(index);
	}

	public Point getSelection(Control control) {
		return ((StyledText) control).getSelection();
	}

	public void setSelection(Control control, Point range) {
		((StyledText) control).setSelection(range);
	}
}
