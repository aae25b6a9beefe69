/*
 * Carries table layout options as plain fields, each with a getter and a setter. A caller sets
 * only what differs from the defaults below, as the erase and protect dialogs do for the
 * container, spans, height and style.
 */
package com.elnerix.flashprogrammer.editor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * How FlashPage.createFlashListTable lays out a Flash Devices table: its container, the spans
 * and height of its group and table, its style, and whether its cells can be edited and devices
 * added or removed.
 */
public class FlashTableConfig
{
	private FormToolkit fToolkit;

	private Composite fContainer;

	/**
	 * Off by default; isAdaptToolkit reports it to whoever builds the table.
	 */
	private boolean fAdaptToolkit;

	/**
	 * The group's column count; the dialogs set 3 and make the table span all 3 columns.
	 */
	private int fGroupLayoutSize = 1;

	private int fGroupHorizontalSpan = 1;

	private int fGroupVerticalSpan = 1;

	private int fTableHorizontalSpan = 1;

	private int fTableVerticalSpan = 1;

	/**
	 * SWT.DEFAULT means no height hint; the dialogs set 100.
	 */
	private int fTableHeightHint = SWT.DEFAULT;

	/**
	 * This flag and fShowEditButtons are both off by default, so a table is read-only with no add
	 * or remove buttons unless a caller asks for them.
	 */
	private boolean fEditCells;

	private boolean fShowEditButtons;

	/**
	 * Single selection by default; the erase and protect dialogs replace it with SWT.MULTI so
	 * several devices can be chosen.
	 */
	private int fStyle = SWT.BORDER | SWT.FULL_SELECTION | SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL;

	public FormToolkit getToolkit() { return fToolkit; }

	public void setToolkit(FormToolkit toolkit) { fToolkit = toolkit; }

	public Composite getContainer() { return fContainer; }

	public void setContainer(Composite container) { fContainer = container; }

	public boolean isAdaptToolkit() { return fAdaptToolkit; }

	public void setAdaptToolkit(boolean adaptToolkit) { fAdaptToolkit = adaptToolkit; }

	public int getGroupLayoutSize() { return fGroupLayoutSize; }

	public void setGroupLayoutSize(int groupLayoutSize) { fGroupLayoutSize = groupLayoutSize; }

	public int getGroupHorizontalSpan() { return fGroupHorizontalSpan; }

	public void setGroupHorizontalSpan(int span) { fGroupHorizontalSpan = span; }

	public int getGroupVerticalSpan() { return fGroupVerticalSpan; }

	public void setGroupVerticalSpan(int span) { fGroupVerticalSpan = span; }

	public int getTableHorizontalSpan() { return fTableHorizontalSpan; }

	public void setTableHorizontalSpan(int span) { fTableHorizontalSpan = span; }

	public int getTableVerticalSpan() { return fTableVerticalSpan; }

	public void setTableVerticalSpan(int span) { fTableVerticalSpan = span; }

	public int getTableHeightHint() { return fTableHeightHint; }

	public void setTableHeightHint(int heightHint) { fTableHeightHint = heightHint; }

	public boolean isEditCells() { return fEditCells; }

	public void setEditCells(boolean editCells) { fEditCells = editCells; }

	public boolean isShowEditButtons() { return fShowEditButtons; }

	public void setShowEditButtons(boolean showEditButtons) { fShowEditButtons = showEditButtons; }

	public int getStyle() { return fStyle; }

	public void setStyle(int style) { fStyle = style; }
}
