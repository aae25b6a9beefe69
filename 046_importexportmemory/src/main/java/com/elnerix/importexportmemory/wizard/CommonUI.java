/*
 * Builds the shared address part of the memory wizard pages: a radio choice between a memory space
 * plus address and a free expression, followed by offset, element count and access size fields.
 * drawUI must be called first; it asks the task for memory-space names, sets one of three
 * availability states from the answer, builds the widgets with this object as their listener, then
 * loads the stored configuration and validates it. Every edit or selection re-runs
 * validateEntries, which gathers warnings, posts any error on the parent page, and on success
 * writes the entries back into the configuration. When enabled, a successful run also calls the
 * parent page's handleEvent(null) so the page can check its own fields.
 */
package com.elnerix.importexportmemory.wizard;

import com.elnerix.importexportmemory.ImportExportFillMemoryTask;
import com.elnerix.importexportmemory.MemoryTaskConfigurationAdapter;

import java.math.BigInteger;
import java.util.ArrayList;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public class CommonUI implements ModifyListener, SelectionListener, VerifyListener
{

	private Combo fMemSpace;
	/**
	 * Set once by initMemSpaceList, before any widget is built, and read by drawUI,
	 * selectExpression, readTaskSettings, validateEntries and setMemSpace.
	 */
	private MemorySpaceState fMemSpaceAvail;
	private String[] fMemSpaceList;
	private Text fAddress;
	private Text fExpression;
	private Text fOffset;
	private Text fNmemb;
	private Combo fAccessSize;
	private final WizardPage fParentPage;
	/**
	 * Result of the last validation, written only by setPageComplete; parent pages read it through
	 * getPageComplete before running their own checks.
	 */
	private boolean fbPageComplete = false;
	/**
	 * When true, a successful validateEntries forwards to the parent's handleEvent(null); a parent
	 * that keeps it false while building avoids a callback into widgets it has not created yet.
	 */
	private boolean fbValidateParent = false;
	private Button fbExpression;
	private Button fbMemSpaceAddress;
	private final MemoryTaskConfigurationAdapter fConfiguration;

	/**
	 * NoMemoryspaceInfo when the task returns null names, NoMemorySpace for an empty array,
	 * UsesMemorySpaces for one or more names.
	 */
	private static enum MemorySpaceState
	{
		NoMemoryspaceInfo, NoMemorySpace, UsesMemorySpaces
	}

	public CommonUI(WizardPage parent, MemoryTaskConfigurationAdapter configuration)
	{
		this.fParentPage = parent;
		this.fConfiguration = configuration;
	}

	public void setValidateParentOnChange(boolean validate)
	{
		fbValidateParent = validate;
	}

	void drawUI(Composite composite)
	{
		initMemSpaceList();

		Group addressGroup = new Group(composite, SWT.NONE);
		GridLayout groupGrid = new GridLayout();
		groupGrid.numColumns = 3;
		addressGroup.setLayout(groupGrid);
		addressGroup.setText(UIMessages.WizzardUI_AddressGroup);

		fbMemSpaceAddress = new Button(addressGroup, SWT.RADIO);
		fbMemSpaceAddress.setText(UIMessages.WizzardUI_MemorySpaceGroup);

		// Without any memory-space information the combo stays editable so a name can be typed;
		// otherwise it is read-only and limited to the task's list.
		if (fMemSpaceAvail == MemorySpaceState.NoMemoryspaceInfo)
		{
			fMemSpace = new Combo(addressGroup, SWT.BORDER);
		}
		else
		{
			fMemSpace = new Combo(addressGroup, SWT.BORDER | SWT.READ_ONLY);
			fMemSpace.setItems(fMemSpaceList);
		}

		fMemSpace.addModifyListener(this);

		fAddress = new Text(addressGroup, SWT.SINGLE | SWT.BORDER);
		fAddress.addVerifyListener(this);
		fAddress.addModifyListener(this);

		fbMemSpaceAddress.addSelectionListener(this);

		fbExpression = new Button(addressGroup, SWT.RADIO);
		fbExpression.setText(UIMessages.WizzardUI_ExpressionLabel);
		fbExpression.addSelectionListener(this);

		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.horizontalSpan = 2;

		fExpression = new Text(addressGroup, SWT.SINGLE | SWT.BORDER);
		fExpression.setLayoutData(gridData);
		fExpression.addModifyListener(this);

		gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.horizontalSpan = 3;
		addressGroup.setLayoutData(gridData);

		// -------
		new Label(composite, SWT.NONE).setText(UIMessages.WizzardUI_OffsetLabel);

		fOffset = new Text(composite, SWT.SINGLE | SWT.BORDER);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = 2;
		fOffset.setLayoutData(gridData);
		fOffset.addVerifyListener(this);
		fOffset.addModifyListener(this);

		// -------
		new Label(composite, SWT.NONE).setText(UIMessages.WizzardUI_ElementsNumberLabel);

		fNmemb = new Text(composite, SWT.SINGLE | SWT.BORDER);
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.horizontalSpan = 2;
		fNmemb.setLayoutData(gridData);
		fNmemb.addVerifyListener(this);
		fNmemb.addModifyListener(this);

		// --------
		new Label(composite, SWT.NONE).setText(UIMessages.WizzardUI_AccessSizeLabel);

		fAccessSize = new Combo(composite, SWT.READ_ONLY);
		fAccessSize.setItems(new String[] { "1", "2", "4" }); //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
		fAccessSize.select(0);
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.horizontalSpan = 2;
		fAccessSize.setLayoutData(gridData);
		fAccessSize.addSelectionListener(this);

		// Settings can be loaded only after every widget exists, and validation follows so the
		// page's state and messages match the loaded values.
		readTaskSettings();
		validateEntries();
	}

	@Override
	public void modifyText(ModifyEvent e)
	{
		validateEntries();
	}

	/**
	 * Keeps the two radios exclusive and enables only the inputs of the chosen mode; the
	 * memory-space combo stays disabled even in address mode when the task reports an empty list.
	 */
	private void selectExpression(boolean expr)
	{
		fbExpression.setSelection(expr);
		fbMemSpaceAddress.setSelection(!expr);
		fMemSpace.setEnabled((!expr) && (fMemSpaceAvail != MemorySpaceState.NoMemorySpace));
		fAddress.setEnabled(!expr);
		fExpression.setEnabled(expr);
	}

	private void readTaskSettings()
	{
		// A null configuration or one of type "Clean" starts in expression mode, with the first
		// memory space preselected when a list exists.
		if ((fConfiguration == null) || (fConfiguration.getType().compareTo("Clean") == 0)) //$NON-NLS-1$
		{
			selectExpression(true);
			if (fMemSpaceAvail == MemorySpaceState.UsesMemorySpaces)
			{
				fMemSpace.select(0);
			}
		}
		else
		{

			// canEnableMemspaces is true for both UsesMemorySpaces and NoMemoryspaceInfo; in
			// address mode the stored expression holds the address text.
			if (fConfiguration.getUsesMemSpace() && canEnableMemspaces())
			{
				selectExpression(false);
				fAddress.setText(fConfiguration.getExpression());
				setMemSpace(fConfiguration.getMemSpace());
			}
			else
			{
				selectExpression(true);
				fExpression.setText(fConfiguration.getExpression());
			}
		}

		final String accessSize = fConfiguration.getAccessSize();
		// Only access sizes 1, 2 and 4 (or "Clean") are kept; for example a stored "8" logs a
		// warning and is replaced by "1".
		if ((accessSize.compareTo("1") != 0) && (accessSize.compareTo("2") != 0) && (accessSize.compareTo("4") != 0) && (accessSize.compareTo("Clean") != 0)) //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$
		{
			logWarning(String.format(UIMessages.CommonUI_WarningUnsuportedAccessSize, accessSize));
			fConfiguration.setAccessSize("1"); //$NON-NLS-1$
		}

		fAccessSize.setText(fConfiguration.getAccessSize());
		fNmemb.setText(fConfiguration.getNumElems());
		fOffset.setText(fConfiguration.getOffset());
	}

	/**
	 * Checks run in order and the first failure posts its error and returns, leaving the
	 * configuration unchanged; warnings are cleared first so each run reports only its own.
	 */
	public void validateEntries()
	{
		clearWarnings();

		String expression;

		if (fbExpression.getSelection())
		{
			if (fExpression.getText().length() == 0)
			{
				setPageComplete(false, UIMessages.WizzardUI_ErrInvalidExpression);
				return;
			}
		}
		else if (fbMemSpaceAddress.getSelection())
		{
			// A memory space is required only when the task supplies a list of them.
			if ((fMemSpaceAvail == MemorySpaceState.UsesMemorySpaces) && (fMemSpace.getText().length() == 0))
			{
				setPageComplete(false, UIMessages.WizzardUI_ErrInvalidMemorySpace);
				return;
			}

			if (fAddress.getText().length() == 0)
			{
				setPageComplete(false, UIMessages.WizzardUI_ErrInvalidAddress);
				return;
			}

			final long address;
			final long accessSize;

			// A decimal address is still accepted; it only raises a warning.
			if (!fAddress.getText().startsWith("0x")) //$NON-NLS-1$
			{
				logWarning(UIMessages.WizzardUI_WarningDecimalAddress);
			}

			try
			{
				// Long.decode accepts "0x", "#" and leading-zero octal forms; text it cannot
				// parse, or a value outside the long range, ends in the invalid-address error
				// below.
				address = Long.decode(fAddress.getText());
				accessSize = Long.decode(fAccessSize.getText());

				// validate whether the address size is high enough to store the address
				if (fConfiguration.targetInformationAvailable() == true)
				{
					int addressSize = ((ImportExportFillMemoryTask) fConfiguration.getTask()).getAddressSize(fAddress.getText());
					// compare the size to the hex number size
					String hexAddr = Long.toHexString(address);

					// The address size counts bytes, and each byte is two hex digits: with a size
					// of 4, 0x123456789 has 9 digits, more than 8, and is rejected.
					if (addressSize * 2 < hexAddr.length())
					{
						setPageComplete(false, String.format(UIMessages.CommonUI_ErrInvalidAddressSize, addressSize));
						return;
					}
				}
			}
			catch (final NumberFormatException e)
			{
				setPageComplete(false, UIMessages.WizzardUI_ErrInvalidAddress2);
				return;
			}

			// Misalignment is only a warning: address 0x1002 with access size 4 leaves remainder
			// 2.
			if ((address % accessSize) != 0)
			{
				logWarning(String.format(UIMessages.CommonUI_WarningMisalignedAddress, accessSize));
			}

		}

		if (fNmemb.getText().length() == 0)
		{
			setPageComplete(false, UIMessages.WizzardUI_ErrZeroElementsNumber);
			return;
		}

		// A bare "0x" counts as a zero element count.
		if (fNmemb.getText().startsWith("0x") && (fNmemb.getText().length() == 2))  //$NON-NLS-1$
		{
			setPageComplete(false, UIMessages.WizzardUI_ErrZeroElementsValue);
			return;
		}

		final BigInteger numOfElements;

		// Hex counts are parsed after dropping the prefix, so "0x10" gives 16; anything else is
		// read as decimal.
		if (fNmemb.getText().startsWith("0x")) //$NON-NLS-1$
		{
			numOfElements = new BigInteger(fNmemb.getText().substring(2), 16);
		}
		else
		{
			numOfElements = new BigInteger(fNmemb.getText());
		}

		if (numOfElements.equals(BigInteger.ZERO))
		{
			setPageComplete(false, UIMessages.WizzardUI_ErrZeroElementsValue);
			return;
		}

		setPageComplete(true, null);

		fParentPage.setMessage(null);

		// In address mode the address text is saved as the expression, and the memory space is
		// saved separately below.
		expression = new String();
		if (fbExpression.getSelection())
		{
			expression = fExpression.getText();
		}
		else
		{
			expression = fAddress.getText();
		}

		fConfiguration.setExpression(expression);
		fConfiguration.setAccessSize(fAccessSize.getText());
		fConfiguration.setNumElems(fNmemb.getText());

		if (fbMemSpaceAddress.getSelection())
		{
			fConfiguration.setMemSpace(fMemSpace.getText());
			fConfiguration.setUsesMemSpace(true);
		}
		else
		{
			fConfiguration.setUsesMemSpace(false);
		}

		// let the parent page revalidate its own entries
		if ((fParentPage instanceof Listener) && (fbValidateParent))
		{
			((Listener) fParentPage).handleEvent(null);
		}
	} // validateEntries

	/**
	 * Records the result and replaces the parent's messages with the given error; a null message
	 * clears the error.
	 */
	private void setPageComplete(boolean complete, String message)
	{
		fbPageComplete = complete;
		fParentPage.setMessage(null);
		fParentPage.setErrorMessage(message);
		fParentPage.setPageComplete(false);
	}

	public boolean getPageComplete()
	{
		return fbPageComplete;
	}

	public boolean providesMemorySpace()
	{
		return fbMemSpaceAddress.getSelection();
	}

	public String getMemorySpace()
	{
		return fMemSpace.getText();
	}

	public String getAddress()
	{
		return fAddress.getText();
	}

	public String getExpression()
	{
		return fExpression.getText();
	}

	public String getAccessSize()
	{
		return fAccessSize.getText();
	}

	public String getNmemb()
	{
		return fNmemb.getText();
	}

	@Override
	public void widgetSelected(SelectionEvent e)
	{
		if (e.widget == fbExpression)
		{
			selectExpression(true);
		}
		else if (e.widget == fbMemSpaceAddress)
		{
			selectExpression(false);
		}

		// A new access size is copied into the configuration at once, before validation runs.
		if (e.widget == fAccessSize)
		{
			fConfiguration.setAccessSize(fAccessSize.getText());
		}

		validateEntries();
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e)
	{
	}

	/**
	 * Filters typed characters: count and address accept hex or decimal, and the offset also
	 * accepts a sign.
	 */
	@Override
	public void verifyText(VerifyEvent e)
	{
		if ((e.widget == fNmemb) || (e.widget == fAddress))
		{
			NumberVerifyer.verifyHexDecInput(e);
		}
		else if (e.widget == fOffset)
		{
			NumberVerifyer.verifySignedHexDecInput(e);
		}
		else
		{
			NumberVerifyer.verifyDecInput(e);
		}
	}

	/**
	 * The availability state chosen here decides whether drawUI builds an editable or a read-only
	 * combo.
	 */
	private void initMemSpaceList()
	{
		ImportExportFillMemoryTask task = (ImportExportFillMemoryTask) fConfiguration.getTask();

		fMemSpaceList = task.getMemorySpaceNames();

		if (fMemSpaceList == null)
		{
			fMemSpaceAvail = MemorySpaceState.NoMemoryspaceInfo;
		}
		else if (fMemSpaceList.length == 0)
		{
			fMemSpaceAvail = MemorySpaceState.NoMemorySpace;
		}
		else
		{
			assert (fMemSpaceList.length >= 0);
			fMemSpaceAvail = MemorySpaceState.UsesMemorySpaces;
		}
	} // initMemSpaceList

	private boolean canEnableMemspaces()
	{
		if (fMemSpaceAvail != MemorySpaceState.NoMemorySpace)
		{
			return true;
		}
		return false;
	}

	/**
	 * Without a list the name is put into the combo as it is; with a list it is matched ignoring
	 * case, an empty name selects the first entry, and an unknown name only posts an informational
	 * message.
	 */
	private void setMemSpace(String memSpace)
	{

		if (fMemSpaceAvail != MemorySpaceState.UsesMemorySpaces)
		{
			fMemSpace.setText(memSpace); // memspace doesn't exist
			return;
		}
		else
		{
			if ((memSpace.length() == 0) && (fMemSpaceList.length > 0))
			{
				fMemSpace.select(0);
			}
		}

		boolean bFound = false;
		for (int i = 0; i < fMemSpaceList.length; i++)
		{
			if (fMemSpaceList[i].compareToIgnoreCase(memSpace) == 0)
			{
				bFound = true;
				fMemSpace.select(i);
				break;
			}
		}

		if (!bFound)
		{
			fParentPage.setMessage(String.format(UIMessages.CommonUI_ErrInvalidMemorySpace, memSpace));
		}

	}

	public void enableOffsetField(boolean enable)
	{
		fOffset.setEnabled(enable);
	}

	public String getOffset()
	{
		return fOffset.getText();
	}

	public void setOffset(String offset)
	{
		fOffset.setText(offset);
	}

	/*****************************************************************************************
	 * warnings
	 *****************************************************************************************/

	private ArrayList<String> fWarnings = new ArrayList<String>();

	/**
	 * Holds the warnings of the last validateEntries run, since that method clears them at its
	 * start; parent pages show the first one.
	 */
	public String[] getWarnings()
	{
		return fWarnings.toArray(new String[fWarnings.size()]);
	}

	public void logWarning(String message)
	{
		fWarnings.add(message);
	}

	public void clearWarnings()
	{
		fWarnings.clear();
	}
}
