package com.elnerix.flashprogrammer.editor;

import com.elnerix.cdt.debug.cw.core.ui.InputFileSelectionBlock;

import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * The file field of the flash dialogs, with the dialog's own controls for the file (its type,
 * its offset) on a row below it.
 */
public class FPInputFileSelectionBlock extends InputFileSelectionBlock
{
	private Composite fExtraControls;

	/**
	 * @param extraControls the controls shown below the field; they move into the block
	 */
	public FPInputFileSelectionBlock(String labelText, String browseText, boolean mustExist, Composite extraControls,
			ModifyListener modifyListener, SelectionListener selectionListener)
	{
		super(labelText, browseText, mustExist, modifyListener, selectionListener);
		fExtraControls = extraControls;
	}

	public Composite createControl(Composite parent)
	{
		Composite composite = super.createControl(parent);
		fExtraControls.setParent(composite);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 3;
		fExtraControls.setLayoutData(data);
		return composite;
	}
}
