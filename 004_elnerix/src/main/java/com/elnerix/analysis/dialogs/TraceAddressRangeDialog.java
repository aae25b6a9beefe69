/*
 * Shows an SWT window where the user picks the program counter address range that a trace table
 * viewer should highlight, and for most viewer types also a data address range. Each checkbox and
 * address field is pre-filled from the viewer's current highlight settings when the window is
 * built. Nothing goes back to the viewer until Apply is pressed, which parses the hex text into
 * Address values and calls the viewer's range and enable methods. open() creates the shell, builds
 * the content, and then blocks in a read-and-dispatch loop until the shell is disposed by Close or
 * by the window trim. The data trace block is built only when the viewer is neither a
 * VTBTraceTableViewer nor a SimTraceTableViewer, so every use of the data trace widgets must allow
 * for them being null.
 */
package com.elnerix.analysis.dialogs;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.editors.trace.ITraceTableViewer;
import com.elnerix.analysis.editors.trace.sim.SimTraceTableViewer;
import com.elnerix.analysis.editors.trace.vtb.VTBTraceTableViewer;
import com.elnerix.analysis.utils.Address;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * 
 * Description:<br>
 * This class defines the highlight address range dialog used by trace editor
 */
public class TraceAddressRangeDialog extends Dialog
{
    /**
     * Null until open() creates it. Every widget in the dialog is a child of this shell, and the
     * Apply and Close handlers use it as the parent of error boxes and as the target of close().
     */
    private Shell dialogShell;
    /**
     * The viewer whose highlight state is read to pre-fill the widgets and written by Apply; its
     * parent control's shell also owns this dialog's shell.
     */
    private ITraceTableViewer parentViewer;
    private Button prgTraceCheckbox;
    private Label prgTraceDescLabel;
    private Label prgTraceStartAddrLabel;
    private Button closeButton;
    private Button applyButton;
    private Composite buttonComposite;
    private Text prgTraceStartAddrText;
    private Label prgTraceEndAddrLabel;
    private Text prgTraceEndAddrText;
    /**
     * These data trace widgets stay null when the viewer is a VTBTraceTableViewer or
     * SimTraceTableViewer, because createContentPane skips building them for those types.
     */
    private Label dataTraceDescLabel;
    private Button dataTraceCheckbox;
    private Label dataTraceStartAddrLabel;
    private Text dataTraceStartAddrText;
    private Label dataTraceEndAddrLabel;
    private Text dataTraceEndAddrText;

    protected boolean modified = false;
    protected boolean applied = false;
    protected boolean saved = false;
    protected boolean useView = false;

    /**
     * The constructor only stores the title with setText and keeps the viewer; no widget exists
     * until open() runs, and open() copies the stored title onto the new shell.
     */
    public TraceAddressRangeDialog(ITraceTableViewer parentViewer, String title, boolean isVisible)
    {
        // DIALOG_TRIM gives the title bar and close box, and RESIZE lets the user stretch the
        // window; the owner is the shell holding the viewer's parent control.
        super(parentViewer.getParent().getShell(), SWT.DIALOG_TRIM | SWT.RESIZE);
        setText(title);
        this.parentViewer = parentViewer;
    }

    /**
     * @desc Associates this dialog with a context sensitive help in the Help system
     */
    private void setHelpContextIds()
    {
        IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();

        String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.tracefilter"); //$NON-NLS-1$

        // This needs dialogShell to exist, which is why createContentPane calls it as its very
        // last step, after open() has created the shell.
        whs.setHelp(dialogShell, contextID);
    }

    /**
     * Runs from the dispose listener registered in open(). It frees nothing, because every widget
     * is a child of dialogShell and goes away with it, and the bold font belongs to the JFace
     * registry.
     */
    public void dispose()
    {
    }

    /**
     * @desc Creates and adds element to the trace address highlight range pane
     */
    private void createContentPane()
    {
        GridLayout gridLayout = new GridLayout();

        // Each block fills the five columns row by row: a description label spanning all five; a
        // checkbox spanning two plus a three-column filler; then start label, start text, spacer,
        // end label and end text in one row.
        gridLayout.numColumns = 5;
        dialogShell.setLayout(gridLayout);
        dialogShell.setImage(ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("highlightaddressrange.dialog.icon"))); //$NON-NLS-1$

        // The registry owns this shared bold font, so it must not be disposed here.
        Font boldFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);

        prgTraceDescLabel = new Label(dialogShell, SWT.NONE);
        GridData prgTraceDescLabelLData = new GridData();

        prgTraceDescLabelLData.grabExcessHorizontalSpace = true;
        prgTraceDescLabelLData.horizontalSpan = 5;
        prgTraceDescLabel.setLayoutData(prgTraceDescLabelLData);
        prgTraceDescLabel.setText("Enter the VLES PC address range to highlight"); //$NON-NLS-1$
        prgTraceCheckbox = new Button(dialogShell, SWT.CHECK | SWT.LEFT);
        GridData prgTraceCheckboxLData = new GridData();
        prgTraceCheckboxLData.horizontalSpan = 2;
        prgTraceCheckbox.setLayoutData(prgTraceCheckboxLData);
        prgTraceCheckbox.setText("VLES PC Trace Highlight"); //$NON-NLS-1$
        prgTraceCheckbox.setFont(boldFont);
        // The checkbox starts out matching the viewer's current program trace flag.
        prgTraceCheckbox.setSelection(parentViewer.getPrgTraceHighlight());

        // Keeps both program address fields enabled exactly while the checkbox is ticked. The
        // listener fires only on user clicks, so the initial enabled state is set separately below
        // from the same viewer flag.
        prgTraceCheckbox.addSelectionListener(new SelectionAdapter()
                {
                    public void widgetSelected(SelectionEvent ev)
                    {
                        if (prgTraceCheckbox.getSelection())
                        {
                            prgTraceStartAddrText.setEnabled(true);
                            prgTraceEndAddrText.setEnabled(true);
                        }
                        else
                        {
                            prgTraceStartAddrText.setEnabled(false);
                            prgTraceEndAddrText.setEnabled(false);
                        }
                    }
                });

        // Takes the remaining three columns of the checkbox row so that the start label begins a
        // new row.
        Label fillerLabel = new Label(dialogShell, SWT.NONE);
        GridData fillerLabelLData = new GridData();

        fillerLabelLData.horizontalSpan = 3;
        fillerLabelLData.grabExcessHorizontalSpace = true;
        fillerLabel.setLayoutData(fillerLabelLData);
        prgTraceStartAddrLabel = new Label(dialogShell, SWT.NONE);
        prgTraceStartAddrLabel.setText("Start Address"); //$NON-NLS-1$
        prgTraceStartAddrLabel.setFont(boldFont);
        GridData prgTraceStartAddrLData = new GridData();

        prgTraceStartAddrLData.minimumWidth = 80;
        prgTraceStartAddrLData.grabExcessHorizontalSpace = true;
        prgTraceStartAddrLData.horizontalAlignment = GridData.FILL;
        prgTraceStartAddrText = new Text(dialogShell, SWT.NONE);
        prgTraceStartAddrText.setLayoutData(prgTraceStartAddrLData);

        // Pre-fill rule: the viewer's stored start address is shown with toHexString, and when the
        // viewer returns null the field shows "0x0" instead, so it never opens blank.
        Address startVal = parentViewer.getPrgTraceStartAddr();

        if (startVal != null)
        {
            String hexStr = startVal.toHexString();
            prgTraceStartAddrText.setText(hexStr);
        }
        else
        {
            prgTraceStartAddrText.setText("0x0"); //$NON-NLS-1$
        }

        // The field starts enabled only when the viewer's program highlight is already on, which
        // matches the checkbox set above.
        prgTraceStartAddrText.setEnabled(parentViewer.getPrgTraceHighlight());
        // This spacer sits in the middle column between the start and end pairs and keeps at least
        // 20 pixels between them.
        Label spacerLabel = new Label(dialogShell, SWT.NONE);
        GridData spacerLabelLData = new GridData();

        spacerLabelLData.minimumWidth = 20;
        spacerLabelLData.horizontalAlignment = GridData.FILL;
        spacerLabelLData.grabExcessHorizontalSpace = true;
        spacerLabel.setLayoutData(spacerLabelLData);
        prgTraceEndAddrLabel = new Label(dialogShell, SWT.NONE);
        prgTraceEndAddrLabel.setText("End Address"); //$NON-NLS-1$
        prgTraceEndAddrLabel.setFont(boldFont);

        GridData prgTraceEndAddressTextLData = new GridData();

        prgTraceEndAddressTextLData.grabExcessHorizontalSpace = true;
        prgTraceEndAddressTextLData.horizontalAlignment = GridData.FILL;
        prgTraceEndAddressTextLData.minimumWidth = 80;
        prgTraceEndAddrText = new Text(dialogShell, SWT.NONE);
        prgTraceEndAddrText.setLayoutData(prgTraceEndAddressTextLData);

        // Same rule as the start field: a null end address is shown as "0x0".
        Address endVal = parentViewer.getPrgTraceEndAddr();

        if (endVal != null)
        {
            String hexStr = endVal.toHexString();
            prgTraceEndAddrText.setText(hexStr);
        }
        else
        {
            prgTraceEndAddrText.setText("0x0"); //$NON-NLS-1$
        }

        prgTraceEndAddrText.setEnabled(parentViewer.getPrgTraceHighlight());

        // An empty label spanning all five columns leaves a blank row between the program block
        // and the data block.
        Label spacerLabel1 = new Label(dialogShell, SWT.NONE);
        GridData spacerLabelLData1 = new GridData();
        spacerLabelLData1.horizontalSpan = 5;
        spacerLabel1.setLayoutData(spacerLabelLData1);

        // The data block is built only for viewer types other than these two, so for those types
        // the data fields stay null and Apply returns after the program block.
        if (!(parentViewer instanceof VTBTraceTableViewer) && !(parentViewer instanceof SimTraceTableViewer))
        {
            dataTraceDescLabel = new Label(dialogShell, SWT.NONE);
            GridData dataTraceDescLabelLData = new GridData();

            dataTraceDescLabelLData.grabExcessHorizontalSpace = true;
            dataTraceDescLabelLData.horizontalSpan = 5;
            dataTraceDescLabel.setLayoutData(dataTraceDescLabelLData);
            dataTraceDescLabel.setText("Enter the data address range to highlight"); //$NON-NLS-1$
            dataTraceCheckbox = new Button(dialogShell, SWT.CHECK | SWT.LEFT);
            GridData dataTraceCheckboxLData = new GridData();
            dataTraceCheckboxLData.horizontalSpan = 2;
            dataTraceCheckbox.setLayoutData(dataTraceCheckboxLData);
            dataTraceCheckbox.setText("Data Trace Highlight"); //$NON-NLS-1$
            dataTraceCheckbox.setFont(boldFont);
            dataTraceCheckbox.setSelection(parentViewer.getDataTraceHighlight());

            // Mirrors the program checkbox listener: both data address fields follow the
            // checkbox's ticked state.
            dataTraceCheckbox.addSelectionListener(new SelectionAdapter()
                    {
                        public void widgetSelected(SelectionEvent ev)
                        {
                            if (dataTraceCheckbox.getSelection())
                            {
                                dataTraceStartAddrText.setEnabled(true);
                                dataTraceEndAddrText.setEnabled(true);
                            }
                            else
                            {
                                dataTraceStartAddrText.setEnabled(false);
                                dataTraceEndAddrText.setEnabled(false);
                            }
                        }
                    });

            Label fillerLabel1 = new Label(dialogShell, SWT.NONE);
            GridData fillerLabelLData1 = new GridData();

            fillerLabelLData1.horizontalSpan = 3;
            fillerLabelLData1.grabExcessHorizontalSpace = true;
            fillerLabelLData1.horizontalAlignment = GridData.FILL;
            fillerLabel1.setLayoutData(fillerLabelLData1);
            dataTraceStartAddrLabel = new Label(dialogShell, SWT.NONE);
            dataTraceStartAddrLabel.setText("Start Address"); //$NON-NLS-1$
            dataTraceStartAddrLabel.setFont(boldFont);

            GridData dataTraceStartAddrLData = new GridData();

            dataTraceStartAddrLData.minimumWidth = 80;
            dataTraceStartAddrLData.grabExcessHorizontalSpace = true;
            dataTraceStartAddrLData.horizontalAlignment = GridData.FILL;
            dataTraceStartAddrText = new Text(dialogShell, SWT.NONE);
            dataTraceStartAddrText.setLayoutData(dataTraceStartAddrLData);

            // Same pre-fill rule as the program fields: a null data start address is shown as
            // "0x0".
            Address startVal1 = parentViewer.getDataTraceStartAddr();

            if (startVal1 != null)
            {
                String hexStr = startVal1.toHexString();
                dataTraceStartAddrText.setText(hexStr);
            }
            else
            {
                dataTraceStartAddrText.setText("0x0"); //$NON-NLS-1$
            }

            dataTraceStartAddrText.setEnabled(parentViewer.getDataTraceHighlight());

            // Fills the middle column of the data address row so the end label and text line up
            // under their program counterparts.
            Label spacerLabel2 = new Label(dialogShell, SWT.NONE);
            GridData spacerLabelLData2 = new GridData();

            spacerLabelLData2.minimumWidth = 20;
            spacerLabel2.setLayoutData(spacerLabelLData2);
            dataTraceEndAddrLabel = new Label(dialogShell, SWT.NONE);
            dataTraceEndAddrLabel.setText("End Address"); //$NON-NLS-1$
            dataTraceEndAddrLabel.setFont(boldFont);

            GridData dataTraceEndAddressTextLData = new GridData();

            dataTraceEndAddressTextLData.grabExcessHorizontalSpace = true;
            dataTraceEndAddressTextLData.horizontalAlignment = GridData.FILL;
            dataTraceEndAddressTextLData.minimumWidth = 80;
            dataTraceEndAddrText = new Text(dialogShell, SWT.NONE);
            dataTraceEndAddrText.setLayoutData(dataTraceEndAddressTextLData);

            Address endVal1 = parentViewer.getDataTraceEndAddr();

            if (endVal1 != null)
            {
                String hexStr = endVal1.toHexString();
                dataTraceEndAddrText.setText(hexStr);
            }
            else
            {
                dataTraceEndAddrText.setText("0x0"); //$NON-NLS-1$
            }

            dataTraceEndAddrText.setEnabled(parentViewer.getDataTraceHighlight());
        }

        // A horizontal separator across all five columns. Grabbing excess vertical space with END
        // alignment keeps it and the buttons at the bottom when the window is made taller.
        Label spacerLabel2 = new Label(dialogShell, SWT.SEPARATOR | SWT.HORIZONTAL);
        GridData spacerLabelLData2 = new GridData();
        spacerLabelLData2.horizontalSpan = 5;
        spacerLabelLData2.horizontalAlignment = GridData.FILL;
        spacerLabelLData2.grabExcessVerticalSpace = true;
        spacerLabelLData2.verticalAlignment = GridData.END;
        spacerLabel2.setLayoutData(spacerLabelLData2);
        spacerLabel2.setText("label1"); //$NON-NLS-1$
        // The buttons get their own four equal-width columns. A two-column spacer comes first, so
        // Apply and Close take the right half.
        buttonComposite = new Composite(dialogShell, SWT.NULL);
        GridLayout buttonCompositeLayout = new GridLayout();
        buttonCompositeLayout.makeColumnsEqualWidth = true;
        buttonCompositeLayout.numColumns = 4;
        GridData buttonCompositeLData = new GridData();
        buttonCompositeLData.horizontalSpan = 5;
        buttonCompositeLData.heightHint = 32;
        buttonCompositeLData.horizontalAlignment = GridData.FILL;
        buttonCompositeLData.grabExcessHorizontalSpace = true;
        buttonCompositeLData.grabExcessVerticalSpace = true;
        buttonCompositeLData.verticalAlignment = GridData.END;
        buttonComposite.setLayoutData(buttonCompositeLData);
        buttonComposite.setLayout(buttonCompositeLayout);
        Label spacerLabel3 = new Label(buttonComposite, SWT.NONE);
        GridData spacerLabelLData3 = new GridData();
        spacerLabelLData3.horizontalSpan = 2;
        spacerLabelLData3.horizontalAlignment = GridData.FILL;
        spacerLabelLData3.grabExcessHorizontalSpace = true;
        spacerLabel3.setLayoutData(spacerLabelLData3);
        applyButton = new Button(buttonComposite, SWT.CENTER | SWT.PUSH);
        GridData applyButtonLData = new GridData();
        applyButtonLData.horizontalAlignment = GridData.FILL;
        applyButton.setLayoutData(applyButtonLData);
        applyButton.setText("Apply"); //$NON-NLS-1$
        // Apply can be pressed any number of times while the dialog is open. Each press re-reads
        // both blocks and pushes whatever parses to the viewer, and the dialog stays open.
        applyButton.addSelectionListener(new SelectionAdapter()
                {
                    public void widgetSelected(SelectionEvent ev)
                    {
                        // The pc trace checkbox is enabled and parse address
                        if (prgTraceCheckbox.getSelection())
                        {
                            // Parsing sits inside the try so that bad text shows an error box
                            // instead of escaping the listener. The start address is parsed first,
                            // so if start parses but end does not, neither the range nor the flag
                            // is changed.
                            try
                            {
                                String hexStr = prgTraceStartAddrText.getText().trim();

                                // If either field is blank after trimming, nothing is sent to the
                                // viewer, and its highlight flag stays as it was even though the
                                // checkbox is ticked.
                                if (hexStr.length() > 0)
                                {
                                    Address startAddr = new Address(hexStr);

                                    hexStr = prgTraceEndAddrText.getText().trim();

                                    if (hexStr.length() > 0)
                                    {
                                        Address endAddr = new Address(hexStr);

                                        // The new range is handed to the viewer before the
                                        // highlight is switched on. Example: fields "0x100" and
                                        // "0x1FF" become two Address values passed together.
                                        parentViewer.setPrgTraceAddrRange(startAddr, endAddr);
                                        parentViewer.enablePrgTraceHighlight(true);
                                    }
                                }
                            }
                            catch (NumberFormatException e)
                            {
                                // After the error box closes, the handler goes on to the data
                                // block, so one Apply can report a program address error and still
                                // apply a valid data range.
                                MessageDialog.openError(dialogShell, "Invalid Address Program Address", //$NON-NLS-1$
                                        "The hex address specified must be in the hex format(0x00000000)"); //$NON-NLS-1$
                            }
                        }
                        else
                        {
                            // Unticking only clears the viewer's flag. No range is sent, so the
                            // viewer keeps whatever range it already holds.
                            parentViewer.enablePrgTraceHighlight(false);
                        }

                        // The data trace controls exist only for viewers that support data trace
                        if (dataTraceCheckbox == null)
                        {
                            return;
                        }

                        // The data trace checkbox is enabled and parse address
                        if (dataTraceCheckbox.getSelection())
                        {
                            // Same rules as the program block: start is parsed before end, and a
                            // blank field in either place leaves the viewer untouched.
                            try
                            {
                                String hexStr = dataTraceStartAddrText.getText().trim();

                                if (hexStr.length() > 0)
                                {
                                    Address startAddr = new Address(hexStr);

                                    hexStr = dataTraceEndAddrText.getText().trim();

                                    if (hexStr.length() > 0)
                                    {
                                        Address endAddr = new Address(hexStr);

                                        parentViewer.setDataTraceAddrRange(startAddr, endAddr);
                                        parentViewer.enableDataTraceHighlight(true);
                                    }
                                }
                            }
                            catch (NumberFormatException e)
                            {
                                // The title says which block failed, so the user can tell a data
                                // address error from a program address error.
                                MessageDialog.openError(dialogShell, "Invalid Address Data Address", //$NON-NLS-1$
                                        "The hex address specified must be in the hex format(0x00000000)"); //$NON-NLS-1$
                            }
                        }
                        else
                        {
                            // As with the program block, unticking clears the flag without sending
                            // a range.
                            parentViewer.enableDataTraceHighlight(false);
                        }
                    }
                });

        closeButton = new Button(buttonComposite, SWT.CENTER | SWT.PUSH);
        GridData closeButtonLData = new GridData();
        closeButtonLData.horizontalAlignment = GridData.FILL;
        closeButton.setLayoutData(closeButtonLData);
        closeButton.setText("Close"); //$NON-NLS-1$

        closeButton.addSelectionListener(new SelectionAdapter()
                {
                    public void widgetSelected(SelectionEvent ev)
                    {
                        // Closing disposes the shell, which ends the event loop in open() and
                        // fires the dispose listener.
                        dialogShell.close();
                    }
                });

        // Making Apply the default button lets Enter in an address field apply the values.
        dialogShell.setDefaultButton(applyButton);
        setHelpContextIds();
    }

    /**
     * @desc Opens the trace address highlight range dialog
     */
    public void open()
    {
        try
        {
            Shell parent = getParent();
            // A new shell is created on every call, using the style given to the constructor, so
            // the dialog can be opened again after it was closed.
            dialogShell = new Shell(parent, getStyle());
            dialogShell.addDisposeListener(new DisposeListener()
                    {
                        public void widgetDisposed(DisposeEvent ev)
                        {
                            // Shell disposal is forwarded to dispose(), whether it comes from
                            // Close or from the window's close box.
                            dispose();
                        }
                    });

            dialogShell.setText(getText());

            // The content has to be built after the shell exists and before pack(), because pack()
            // measures the children that createContentPane adds.
            createContentPane();

            dialogShell.pack();
            // pack() first computes the preferred size, then the window is set to a fixed 396 by
            // 221 pixels; RESIZE still lets the user change it afterwards.
            dialogShell.setSize(396, 221);
            dialogShell.open();

            Display display = dialogShell.getDisplay();

            // Blocks the caller, dispatching events until the shell is disposed, so open() returns
            // only after the dialog has closed.
            while (!dialogShell.isDisposed())
            {
                if (!display.readAndDispatch())
                {
                    display.sleep();
                }
            }
        }
        catch (Exception e)
        {
            // Any exception while building the window or running the loop is printed and logged
            // with its message, and open() returns normally instead of passing it on.
            e.printStackTrace();
            PluginLog.outputError(e.getMessage());
        }
    }
}
