/*
 * Builds a fixed-size SWT window where the user picks an output file, starts or aborts a
 * diagnostic for one data source, and sees the result as a text label beside an image.
 * createContents lays out a single-column grid of sections separated by blank spacer labels: an
 * output-file group (path field, browse button, start and abort buttons), a result group, and a
 * cancel row. Every widget field is assigned in createContents, so the other methods that touch
 * widgets depend on it having run first. The start and abort handlers flip each other's enabled
 * state, so after either click exactly one of the two buttons is enabled. updateDialogPage and
 * SetDiagnosticLabelsEnabled reset the controls and the result labels, and the two Display methods
 * report the stub exception types in an error box titled with the page title.
 */
package com.elnerix.analysis.dialogs;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * <BR>Dialog for running a diagnostic of the data source, with an output
 * <BR>file selection and a field showing the diagnostic result.
 * <BR>
 */
public class DiagnosticPage extends Window
{
    
    /**
     * Empty labels used only as spacers; each gets a 12-pixel height hint, giving fixed vertical
     * gaps between the sections of the main grid.
     */
    private Label blankLabel1;
    private Label blankLabel2;
    private Label blankLabel3;
    /**
     * Layout containers; OutputFileComposite holds the path field and browse button in two
     * columns, and StartAbortComposite holds the start and abort buttons side by side.
     */
    private Composite OutputFileComposite;
    private Composite StartAbortComposite;
    private Composite compositeDiagnostic;
    private Composite CancelComposite;
    private Group groupOutputFile;
    private Group groupDiagnosticResult;
    private Label diagnosticTextLabel;
    private CLabel diagnosticImagecLabel;
    private Button browseButton;
    private Button abortButton;
    private Button startButton;
    private Button cancelButton;
    /**
     * Set once by the constructor; when it is null, the start and abort handlers return right
     * after toggling their buttons.
     */
    private DataSourceDef datasource = null;
    /**
     * Holds the output path, either typed in or filled by the browse dialog; the start handler
     * refuses to proceed while it is empty.
     */
    private Text OutputFileTxt;
    
    /**
     * Taken from the shared JFace font registry rather than created here; it is applied only in
     * the FAILED and SUCCESS states.
     */
    private Font boldFont = JFaceResources.getFontRegistry().getBold(
            JFaceResources.DEFAULT_FONT); // for the bold fonts of messages
                                          // below the diagnostic result image
    
    private enum DiagnosticState
    {
        /**
         * INITIAL clears the result text and shows the initial icon; SUCCESS and FAILED set bold
         * text and their own icon, all looked up through the UI resource bundle.
         */
        INITIAL, SUCCESS, FAILED
    }
    
    /**
     * Constructor sets the shell style & datasource
     * 
     * @param datasource
     * <BR>data source to diagnose
     * @param parentShell
     * <BR>shell to place the diagnostic page dailog
     */
    public DiagnosticPage(DataSourceDef datasource, Shell parentShell)
    {
        super(parentShell);
        // SWT.CLOSE on its own replaces the default shell style, giving the window a close box but
        // no resize, minimize or maximize trim.
        this.setShellStyle(SWT.CLOSE);
        this.datasource = datasource;
    }
    
    /**
     * Called by JFace when the window is created; it builds the whole widget tree and returns the
     * parent it was given, not the inner composite.
     */
    protected Control createContents(Composite parent)
    {
        // Size and position are fixed pixel values, so the window opens at the same screen point
        // at 468 by 326 regardless of where the parent shell is.
        parent.setSize(468, 326);
        parent.getShell().setText(
                AnalysisPlugin.getUIResourceBundle().getString(
                        "datasource.diagnostic.pageTitle"));
        parent.getShell().setImage(
                ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle()
                        .getPath("datasource.diagnostic.iconfile")));
        parent.getShell().setLocation(550, 250);
        // The default GridLayout has one column, so children stack vertically in the order they
        // are created: spacer, output group, spacer, result group, spacer, cancel row.
        compositeDiagnostic = new Composite(parent, SWT.BORDER);
        GridLayout compositeDiagnosricLayout = new GridLayout();
        compositeDiagnostic.setLayout(compositeDiagnosricLayout);
        {
            GridData blankLabel1LData = new GridData();
            blankLabel1LData.widthHint = 440;
            blankLabel1LData.heightHint = 12;
            blankLabel1LData.grabExcessHorizontalSpace = true;
            blankLabel1 = new Label(compositeDiagnostic, SWT.NONE);
            blankLabel1.setLayoutData(blankLabel1LData);
        }
        {
            // One column, so the file row sits above the start/abort row inside this group.
            groupOutputFile = new Group(compositeDiagnostic, SWT.NONE);
            GridLayout groupOutputFileLayout = new GridLayout();
            groupOutputFileLayout.numColumns = 1;
            groupOutputFile.setLayout(groupOutputFileLayout);
            {
                GridData groupOutputFileLData = new GridData();
                groupOutputFileLData.widthHint = 440;
                groupOutputFileLData.heightHint = 100;
                groupOutputFileLData.grabExcessHorizontalSpace = true;
                groupOutputFile.setLayoutData(groupOutputFileLData);
                groupOutputFile.setText(AnalysisPlugin.getUIResourceBundle()
                        .getString("datasource.diagnostic.outFileLabel"));
            }
            {
                // Two columns: the text field takes 360 of the 430-pixel width hint and the browse
                // button sits in the second column.
                OutputFileComposite = new Composite(groupOutputFile, SWT.NONE);
                GridLayout OutputFileCompositeLayout = new GridLayout();
                OutputFileCompositeLayout.numColumns = 2;
                GridData OutputFileCompositeLData = new GridData();
                OutputFileCompositeLData.widthHint = 430;
                OutputFileCompositeLData.heightHint = 35;
                OutputFileComposite.setLayoutData(OutputFileCompositeLData);
                OutputFileComposite.setLayout(OutputFileCompositeLayout);
                {
                    GridData OutputFileTxtLData = new GridData();
                    OutputFileTxtLData.widthHint = 360;
                    OutputFileTxtLData.heightHint = 16;
                    OutputFileTxtLData.grabExcessHorizontalSpace = true;
                    OutputFileTxt = new Text(OutputFileComposite, SWT.BORDER);
                    OutputFileTxt.setLayoutData(OutputFileTxtLData);
                }
                {
                    browseButton = new Button(OutputFileComposite, SWT.PUSH
                            | SWT.CENTER);
                    browseButton.setText(AnalysisPlugin.getUIResourceBundle()
                            .getString("datasource.diagnostic.outFileBrowseButton"));
                    // Delegates to browseButtonWidgetSelected, which fills OutputFileTxt from a
                    // file dialog.
                    browseButton.addSelectionListener(new SelectionAdapter()
                    {
                        public void widgetSelected(SelectionEvent evt)
                        {
                            browseButtonWidgetSelected(evt);
                        }
                    });
                }
            }
            {
                StartAbortComposite = new Composite(groupOutputFile, SWT.NONE);
                GridLayout StartAbortCompositeLayout = new GridLayout();
                StartAbortCompositeLayout.numColumns = 2;
                GridData StartAbortCompositeLData = new GridData();
                StartAbortCompositeLData.widthHint = 430;
                StartAbortCompositeLData.heightHint = 43;
                StartAbortComposite.setLayoutData(StartAbortCompositeLData);
                StartAbortComposite.setLayout(StartAbortCompositeLayout);
                {
                    startButton = new Button(StartAbortComposite, SWT.PUSH
                            | SWT.CENTER);
                    GridData startButtonLData = new GridData();
                    startButtonLData.widthHint = 100;
                    startButtonLData.heightHint = 25;
                    startButtonLData.grabExcessHorizontalSpace = true;
                    startButtonLData.horizontalAlignment = GridData.CENTER;
                    startButton.setLayoutData(startButtonLData);
                    startButton.setText(AnalysisPlugin.getUIResourceBundle()
                            .getString("datasource.diagnostic.StartButton"));
                    startButton.addSelectionListener(new SelectionAdapter()
                    {
                        public void widgetSelected(SelectionEvent evt)
                        {
                            // Buttons are flipped before validation, so the empty-name branch
                            // below has to flip them back before returning.
                            abortButton.setEnabled(true);
                            startButton.setEnabled(false);
                            String fileName = OutputFileTxt.getText();
                            // For an empty path, an error message from the message bundle is shown
                            // and the start/abort states are restored; a path of only spaces
                            // passes this check.
                            if (fileName == null || fileName.equals(""))
                            {
                                String errorMessage = AnalysisPlugin.getMessageResourceBundle().getString(
                                        "error.probe.noOutputFileError");
                                MessageDialog.openError(getShell(),
                                        AnalysisPlugin.getUIResourceBundle()
                                                .getString("datasource.diagnostic.pageTitle"),
                                        errorMessage);
                                startButton.setEnabled(true);
                                abortButton.setEnabled(false);
                                return;
                            }
                            // With no data source, the handler returns leaving abort enabled and
                            // start disabled.
                            if (datasource == null)
                                return;
                        }
                    });
                }
                {
                    abortButton = new Button(StartAbortComposite, SWT.PUSH
                            | SWT.CENTER);
                    GridData abortButtonLData = new GridData();
                    abortButtonLData.widthHint = 100;
                    abortButtonLData.heightHint = 25;
                    abortButtonLData.grabExcessHorizontalSpace = true;
                    abortButtonLData.horizontalAlignment = GridData.CENTER;
                    abortButton.setLayoutData(abortButtonLData);
                    abortButton.setText(AnalysisPlugin.getUIResourceBundle()
                            .getString("datasource.diagnostic.AbortButton"));
                    // Abort starts disabled; of the shown code, only the start handler enables it.
                    abortButton.setEnabled(false);
                    abortButton.addSelectionListener(new SelectionAdapter()
                    {
                        public void widgetSelected(SelectionEvent evt)
                        {
                            // Re-enables start and disables abort, the mirror image of a
                            // successful start click.
                            startButton.setEnabled(true);
                            abortButton.setEnabled(false);
                            if (datasource == null)
                                return;
                        }
                    });
                }
            }
        }
        {
            GridData blankLabel3LData = new GridData();
            blankLabel3LData.widthHint = 440;
            blankLabel3LData.heightHint = 12;
            blankLabel3 = new Label(compositeDiagnostic, SWT.NONE);
            blankLabel3.setLayoutData(blankLabel3LData);
        }
        {
            // Two columns: the text label on the left and the image label on the right, each
            // centred in its half because both grab excess horizontal space.
            groupDiagnosticResult = new Group(compositeDiagnostic, SWT.NONE);
            GridLayout groupDiagnosticResultLayout = new GridLayout();
            groupDiagnosticResultLayout.numColumns = 2;
            groupDiagnosticResult.setLayout(groupDiagnosticResultLayout);
            {
                GridData groupDiagnosticResultLData = new GridData();
                groupDiagnosticResultLData.widthHint = 440;
                groupDiagnosticResultLData.heightHint = 43;
                groupDiagnosticResultLData.grabExcessHorizontalSpace = true;
                groupDiagnosticResult.setLayoutData(groupDiagnosticResultLData);
                groupDiagnosticResult.setText(AnalysisPlugin.getUIResourceBundle()
                        .getString("datasource.diagnostic.diagnosticResultLabel"));
            }
            {
                GridData diagnosticTextLabelLData = new GridData();
                diagnosticTextLabelLData.grabExcessHorizontalSpace = true;
                diagnosticTextLabelLData.horizontalAlignment = GridData.CENTER;
                diagnosticTextLabelLData.widthHint = 61;
                diagnosticTextLabelLData.heightHint = 16;
                diagnosticTextLabel = new Label(groupDiagnosticResult, SWT.SHADOW_IN
                        | SWT.SHADOW_OUT);
                diagnosticTextLabel.setLayoutData(diagnosticTextLabelLData);
            }
            {
                GridData diagnosticImagecLabelLData = new GridData();
                diagnosticImagecLabelLData.grabExcessHorizontalSpace = true;
                diagnosticImagecLabelLData.horizontalAlignment = GridData.CENTER;
                diagnosticImagecLabel = new CLabel(groupDiagnosticResult, SWT.SHADOW_IN
                        | SWT.SHADOW_OUT);
                diagnosticImagecLabel.setLayoutData(diagnosticImagecLabelLData);
            }
            // Puts the result area into the INITIAL state, disabled, before any diagnostic has
            // run; it must come after both result labels are created because the method
            // dereferences them.
            SetDiagnosticLabelsEnabled(DiagnosticState.INITIAL, false);
        }
        {
            GridData blankLabel2LData = new GridData();
            blankLabel2LData.widthHint = 440;
            blankLabel2LData.heightHint = 12;
            blankLabel2 = new Label(compositeDiagnostic, SWT.NONE);
            blankLabel2.setLayoutData(blankLabel2LData);
        }
        {
            // One-column row holding a separator with the cancel button below it, pushed to the
            // right edge by END alignment.
            CancelComposite = new Composite(compositeDiagnostic, SWT.NONE);
            GridLayout CancelCompositeLayout = new GridLayout();
            CancelCompositeLayout.numColumns = 1;
            GridData CancelCompositeLData = new GridData();
            CancelCompositeLData.widthHint = 440;
            CancelCompositeLData.heightHint = 45;
            CancelComposite.setLayoutData(CancelCompositeLData);
            CancelComposite.setLayout(CancelCompositeLayout);
            {
                Label separator = new Label(CancelComposite, 259);
                GridData separatorLData = new GridData();
                separatorLData.grabExcessHorizontalSpace = true;
                separatorLData.horizontalSpan = 2;
                separatorLData.grabExcessVerticalSpace = true;
                separatorLData.horizontalAlignment = GridData.FILL;
                separator.setLayoutData(separatorLData);
            }
            {
                cancelButton = new Button(CancelComposite, SWT.PUSH | SWT.CENTER);
                GridData cancelButtonLData = new GridData();
                cancelButtonLData.widthHint = 100;
                cancelButtonLData.heightHint = 25;
                cancelButtonLData.grabExcessHorizontalSpace = true;
                cancelButtonLData.horizontalAlignment = GridData.END;
                cancelButton.setLayoutData(cancelButtonLData);
                cancelButton.setText(AnalysisPlugin.getUIResourceBundle().getString(
                        "datasource.diagnostic.CancelButton"));
                cancelButton.addSelectionListener(new SelectionAdapter()
                {
                    public void widgetSelected(SelectionEvent evt)
                    {
                        // Closes the shell directly; nothing else in the dialog is reset or
                        // notified first.
                        getShell().close();
                    }
                });
            }
        }
        // Runs last because it registers help on OutputFileTxt, browseButton, startButton and
        // cancelButton, which must already exist.
        setHelpContextIds();
        return parent;
    }
    
    /**
     * Opens a file dialog whose filter list offers *.txt first and *.*; for example, choosing a
     * file named out.txt puts its full path into the field.
     */
    private void browseButtonWidgetSelected(SelectionEvent evt)
    {
        final String DEFAULT_EXTENSION = "*.txt";
        FileDialog dialog = new FileDialog(getShell(), SWT.SAVE | SWT.OPEN);
        dialog.setFilterExtensions(new String[]
        { DEFAULT_EXTENSION, "*.*" });
        String path = dialog.open();
        // FileDialog.open returns null when the user cancels, in which case the field keeps
        // whatever it held before.
        if (path == null) {
            return;
        }
        OutputFileTxt.setText(path);
    }
    
    /**
     * With collecting false, the path field, browse, start and abort are all disabled; with true,
     * the field, browse and start are enabled and abort stays disabled. In both branches the
     * result labels go back to INITIAL and disabled.
     */
    public void updateDialogPage(boolean collecting)
    {
        if (!collecting)
        { // not collecting data
          // user specifications
          // part 1
            OutputFileTxt.setEnabled(false);
            browseButton.setEnabled(false);
            // part 2
            SetDiagnosticLabelsEnabled(DiagnosticState.INITIAL, false);
            // start and abort button
            startButton.setEnabled(false);
            abortButton.setEnabled(false);
        }
        else
        { // currently running probe, enable all
          // fields accordingly
            // user specifications
            // part 1
            OutputFileTxt.setEnabled(true);
            browseButton.setEnabled(true);
            // part 2
            // disable result
            SetDiagnosticLabelsEnabled(DiagnosticState.INITIAL, false);
            // start and abort button
            startButton.setEnabled(true);
            abortButton.setEnabled(false);
        }
    }
    
    /**
     * This method sets the text and image of the labels under the diagnostics
     * part in the dialog according to the given state, and enables or disables
     * them.
     * 
     * @param diagstate
     *            diagnostic result to show
     * @param enabledState
     *            whether the labels are enabled
     */
    private void SetDiagnosticLabelsEnabled(DiagnosticState diagstate,
            boolean enabledState)
    {
        // We want to set the image here as well depending on the result..
        switch (diagstate)
        {
        // FAILED and SUCCESS differ only in the resource keys used for text and icon; both switch
        // the text label to the bold font.
        case FAILED:
            diagnosticTextLabel.setFont(boldFont);
            diagnosticTextLabel.setText(AnalysisPlugin.getUIResourceBundle().getString(
                    "datasource.diagnostic.diagnosticTextLabel.failedTxt"));
            diagnosticImagecLabel.setImage(ResourceManager.getImage(AnalysisPlugin
                    .getUIResourceBundle().getPath(
                            "datasource.diagnostic.failed.iconfile")));
            break;
        case SUCCESS:
            diagnosticTextLabel.setFont(boldFont);
            diagnosticTextLabel.setText(AnalysisPlugin.getUIResourceBundle().getString(
                    "datasource.diagnostic.diagnosticTextLabel.successTxt"));
            diagnosticImagecLabel.setImage(ResourceManager.getImage(AnalysisPlugin
                    .getUIResourceBundle().getPath(
                            "datasource.diagnostic.success.iconfile")));
            break;
        // The INITIAL case empties the text but leaves the font as it is, so a previous bold font
        // has no visible text to apply to.
        case INITIAL:
            diagnosticTextLabel.setText("");
            diagnosticImagecLabel.setImage(ResourceManager.getImage(AnalysisPlugin
                    .getUIResourceBundle().getPath(
                            "datasource.diagnostic.initial.iconfile")));
            break;
        default:
            diagnosticTextLabel.setText("");
            diagnosticImagecLabel.setImage(ResourceManager.getImage(AnalysisPlugin
                    .getUIResourceBundle().getPath(
                            "datasource.diagnostic.initial.iconfile")));
            break;
        }
        // The enabled flag is applied after the text and image in every state; every call in the
        // shown code passes false.
        diagnosticTextLabel.setEnabled(enabledState);
        diagnosticImagecLabel.setEnabled(enabledState);
    }
    
    /**
     * The message body is the exception's toString, a newline, then ex.msg turned into a String,
     * under the page-title key used elsewhere in this dialog.
     */
    public void DisplayDataExceptionErrorMessage(DataException ex)
    {
        MessageDialog.openError(getShell(), AnalysisPlugin.getUIResourceBundle()
                .getString("datasource.diagnostic.pageTitle"), ex + "\n"
                + new String(ex.msg));
    }
    
    /**
     * Same message format as the DataException variant, using the NotStopped exception's toString
     * and msg field.
     */
    public void DisplayNotStoppedErrorMessage(NotStopped ex)
    {
        MessageDialog.openError(getShell(), AnalysisPlugin.getUIResourceBundle()
                .getString("datasource.diagnostic.pageTitle"), ex + "\n"
                + new String(ex.msg));
    }
    
    /**
     * Looks up a context ID per widget in the help resource bundle and registers it with the
     * workbench help system; abort, the result labels and the path's group get no help ID here.
     */
    public void setHelpContextIds()
    {
        // Relies on the Eclipse workbench being running, since the help system is obtained through
        // PlatformUI.
        IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
        String contextID;
        
        contextID = AnalysisPlugin.getHelpResourceBundle().getContextID(
                "dialogs.diagnosticpage.outputfile");
        // Each lookup reuses contextID, so every setHelp call must follow its own lookup to pair
        // the right ID with the right widget.
        whs.setHelp(OutputFileTxt, contextID);
        
        contextID = AnalysisPlugin.getHelpResourceBundle().getContextID(
                "dialogs.diagnosticpage.outputfile.browsebutton");
        whs.setHelp(browseButton, contextID);
        
        contextID = AnalysisPlugin.getHelpResourceBundle().getContextID(
                "dialogs.diagnosticpage.startdiagnostic");
        whs.setHelp(startButton, contextID);
        
        contextID = AnalysisPlugin.getHelpResourceBundle().getContextID(
                "dialogs.diagnosticpage.canceldiagnostic");
        whs.setHelp(cancelButton, contextID);
    }
    
}
