package com.elnerix.targettaskframework.views;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * A labelled field for the folder a target task file is saved in, with a button choosing it.
 * The path may hold string variables (${workspace_loc} ...), which its user substitutes.
 */
public class TTPathSelectionBlock
{
	private String fLabel;

	private String fPath;

	private ModifyListener fModifyListener;

	private SelectionListener fSelectionListener;

	private Label fLabelControl;

	private Text fText;

	private Button fBrowse;

	/**
	 * @param label the label of the field
	 * @param path the folder shown first
	 * @param isRequired unused: the dialog using the block checks the folder
	 * @param modifyListener told when the path is edited, or null
	 * @param selectionListener told when a folder is chosen with the button, or null
	 */
	public TTPathSelectionBlock(String label, String path, boolean isRequired, ModifyListener modifyListener,
			SelectionListener selectionListener)
	{
		fLabel = label;
		fPath = path;
		fModifyListener = modifyListener;
		fSelectionListener = selectionListener;
	}

	public void createControl(Composite parent)
	{
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(3, false));
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		fLabelControl = new Label(composite, SWT.NONE);
		fLabelControl.setText(fLabel);
		fText = new Text(composite, SWT.SINGLE | SWT.BORDER);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 300;
		fText.setLayoutData(data);
		fText.setText(fPath);
		if (fModifyListener != null)
			fText.addModifyListener(fModifyListener);
		fBrowse = new Button(composite, SWT.PUSH);
		fBrowse.setText(TTFViewMessages.Wizard_Btn_BrowseGroup);
		fBrowse.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				DirectoryDialog dialog = new DirectoryDialog(fText.getShell());
				dialog.setText(TTFViewMessages.TTPathSelection_Title_SelectParent);
				dialog.setMessage(TTFViewMessages.TTPathSelection_Msg_SelectParent);
				dialog.setFilterPath(fText.getText());
				String folder = dialog.open();
				if (folder != null)
				{
					fText.setText(folder);
					if (fSelectionListener != null)
						fSelectionListener.widgetSelected(e);
				}
			}
		});
	}

	/**
	 * Shows the path.
	 */
	public void initialize(String path, boolean isRequired, String[] filterNames, String[] filterExtensions)
	{
		fPath = path;
		if (fText != null)
			fText.setText(path);
	}

	public String getFilePath()
	{
		return fText != null ? fText.getText() : fPath;
	}

	public void setEnabled(boolean enabled)
	{
		fLabelControl.setEnabled(enabled);
		fText.setEnabled(enabled);
		fBrowse.setEnabled(enabled);
	}
}
