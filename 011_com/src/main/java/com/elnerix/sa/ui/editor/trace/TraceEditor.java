/*
 * Backs an Eclipse form editor that shows a trace, for either a raw trace file or a stored run
 * directory. init checks the input, looks up the architecture's TraceDataContributor, builds the
 * SectionArea from its section descriptors and, for stored runs, may decode the raw trace first.
 * createPartControl then builds the scrolled form, titles it, and either shows a plain
 * DefaultSection for an INullEditorInput or loads the trace model through startModel and hands it
 * to the SectionArea. refresh repeats the model load and asks the SectionArea to redraw, so the
 * fields set in init must be in place before either runs.
 */
package com.elnerix.sa.ui.editor.trace;

import com.elnerix.sa.flatdata.utils.AbstractSaEditor;
import com.elnerix.sa.ui.DefaultSection;
import com.elnerix.sa.ui.SAErrorDialog;
import com.elnerix.sa.ui.SAUIPlugin;
import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.ui.expressionbuilder.model.DataExpression;
import com.elnerix.sa.ui.internal.TraceDataContributor;
import com.elnerix.sa.ui.traceviewer.models.ITraceEventModel;
import com.elnerix.sa.ui.traceviewer.sourcebrowser.TraceSourceBrowser;
import com.elnerix.sa.ui.utils.DecodeRawTrace;
import com.elnerix.sa.ui.utils.FormLayoutFactory;
import com.elnerix.sa.ui.utils.SaUiUtils;
import com.elnerix.sa.ui.utils.TraceWidgetFactory;
import com.ibm.icu.text.MessageFormat;

import java.io.File;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class TraceEditor extends AbstractSaEditor {
	public static final String ID = "com.elnerix.sa.ui.traceEditor"; //$NON-NLS-1$
	
	private ScrolledForm m_mainForm;
	private Composite m_childArea;
	private TraceDataContributor m_traceContributor;
	private TraceWidgetFactory m_widgetFactory;
	private SectionArea m_sectionArea;
	private ITraceEventModel m_traceModel;
	private final DataExpression m_filterExpression = null;
	private String m_launchConfigName = null;
	private String m_storageDirectory;
	private String m_baseFileName;	
	
	//
	// IEditorPart
	//
	
	@Override
	public void doSave(final IProgressMonitor monitor) {
		// Nothing
	}	
	@Override
	public void doSaveAs() {
		// Nothing
	}
	
	@Override
	public void init(final IEditorSite site, final IEditorInput input) throws PartInitException
	{
		// Rejecting other inputs here is what lets createPartControl and refresh cast
		// getEditorInput() to ITraceEditorInput without a check.
		if(!(input instanceof ITraceEditorInput)) {
			throw new PartInitException(UIMessages.Editor_PartInit_Error);
		}
		
		setSite(site);
		setInput(input);
		m_widgetFactory = new TraceWidgetFactory();
		
		if(input instanceof ITraceFileEditorInput) {
			final ITraceFileEditorInput myInput = (ITraceFileEditorInput)input;
			// For file inputs an unknown architecture is tolerated: m_traceContributor and
			// m_sectionArea stay null, and createPartControl falls back to the generic caption
			// with no sections.
			m_traceContributor = TraceDataContributor.getTraceDataContributorForArch(myInput.getArchId());
			if(m_traceContributor != null)
				m_sectionArea = new SectionArea(m_traceContributor.readSectionDescriptors());
		} else if ( input instanceof IStorageEditorInput){
			final IStorageEditorInput i = (IStorageEditorInput) input;
			final String arch = SaUiUtils.getArchId(i);
			m_traceContributor = TraceDataContributor.getTraceDataContributorForArch(arch);
			// Stored runs, unlike file inputs, cannot open without a contributor, so the editor
			// fails to open with the architecture named in the message.
			if(m_traceContributor == null) {
				final String msg = MessageFormat.format(UIMessages.Editor_NotSupportingArchitectureX_Error, new Object[] { arch });
				throw new PartInitException(msg);
			}
			m_sectionArea = new SectionArea(m_traceContributor.readSectionDescriptors());
			
				final IStorageEditorInput storageInput = (IStorageEditorInput) input.getAdapter(IStorageEditorInput.class);
				// These values are kept for later: the launch configuration name feeds the
				// TraceSourceBrowser in startModel, and the base file name is what getBaseName
				// returns.
				m_launchConfigName = storageInput.getLaunchConfigName();
				m_storageDirectory = storageInput.getStorageDirectory();
				m_baseFileName = storageInput.getBaseFileName();
				// Decoding only happens when the contributor asks for it, and it runs on the
				// calling thread before the editor has any controls.
				if (m_traceContributor.decodeTraceOnShow()) {
					decodeTrace(m_storageDirectory, m_baseFileName);
				}
		}
	}
	
	/**
	 * With directory "dir" and base name "t1", this looks for "dir/t1.config"; if that exists the
	 * trace is treated as already decoded and nothing happens. Otherwise "dir/t1.dpconfig" must
	 * exist and the raw trace is decoded and stored, or opening fails.
	 */
	private void decodeTrace(final String storageDirectory, String baseFileName) throws PartInitException {
		
		final String decodedTraceConfigPath = storageDirectory + '/' + baseFileName + "." + "config";
		final String rawTraceConfigPath = storageDirectory + '/' + baseFileName + "." + "dpconfig";
		
		final DecodeRawTrace decodeRawTrace = new DecodeRawTrace(new Path(storageDirectory), baseFileName);
		File configFile = new File(decodedTraceConfigPath);
		
		if (!configFile.exists()) {
			configFile = new File(rawTraceConfigPath);
			if (configFile.exists()) {
				// todo run as a separate thread
				decodeRawTrace.decodeAndStoreTrace();
				// The decoder is disposed straight after storing, so it is used for a single
				// decode only.
				decodeRawTrace.dispose();
			}
			else {
				throw new PartInitException("Missing configuration file.");
			}
		}
	}

	@Override
	public boolean isDirty() {
		return false;
	}
	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}
	
	//
	// IWorkbenchPart
	//
	
	@Override
	public void createPartControl (final Composite parent)
	{
		final ITraceEditorInput theInput = (ITraceEditorInput)getEditorInput();
		
		final String sampleName = theInput.getName();
		setPartName(sampleName);
		
		// Main Form
		m_mainForm = m_widgetFactory.createScrolledForm(parent);
		m_mainForm.setExpandHorizontal(true);
		m_mainForm.setExpandVertical(true);
		m_widgetFactory.decorateFormHeading(m_mainForm.getForm());
		
		// Child area
		m_childArea = m_mainForm.getForm().getBody();
		m_childArea.setLayout(FormLayoutFactory.createFormGridLayout(true, 1));
		
		// The default trace icon is set first and only replaced below when a contributor supplies
		// its own icon.
		m_mainForm.setImage(SAUIPlugin.getImageDescriptor("icons/trace.gif").createImage()); //$NON-NLS-1$
		if(m_traceContributor != null) {
			// Form Text / Image and toolbar actions
			String contextName;
			if(theInput instanceof StorageEditorInput) {
				final Path dirPath = new Path( ((StorageEditorInput)theInput).getStorageDirectory() );
				// Uses the name of the storage directory's parent as the context, so
				// "/ws/proj/run1" gives "proj".
				contextName = dirPath.removeLastSegments(1).lastSegment();
			} else {
				contextName = m_traceContributor.getName();
			}
			m_mainForm.setText("Trace - " + sampleName + " - " + contextName); //$NON-NLS-1$
			final ImageDescriptor icon = m_traceContributor.getIcon();
			if(icon != null)
				m_mainForm.setImage(icon.createImage());
			
			
				// create connection section
			if(theInput instanceof INullEditorInput) {
				final DefaultSection section = new DefaultSection();
				section.setInput(null);
				section.createControls(m_childArea);
				section.aboutToBeShown();
				section.refresh();
				section.setActions(m_mainForm.getToolBarManager());
				m_mainForm.getToolBarManager().update(true);
			} else if(m_sectionArea != null) {
				// startModel must run before setInput, since the runnable is what assigns
				// m_traceModel, which the next line reads.
				startModel(theInput);						
				m_sectionArea.setInput(m_traceModel);
				m_sectionArea.createControls(m_childArea, this);			
				m_sectionArea.setActions(m_mainForm.getToolBarManager());
				m_mainForm.getToolBarManager().update(true);
			}
		} else {
			m_mainForm.setText(UIMessages.Editor_TraceForm_Caption);
			m_mainForm.setImage(SAUIPlugin.getImageDescriptor("icons/trace.gif").createImage()); //$NON-NLS-1$
		}
		
		// Borders are painted after all sections have added their controls to m_childArea.
		m_widgetFactory.paintBordersFor(m_childArea);
		m_mainForm.layout();
		
		// set the help context
		final IWorkbenchPartSite site = getSite();
		// The help context is only registered when the part has a site to reach the workbench
		// through.
		if ( site != null ) {
			getSite().getWorkbenchWindow().getWorkbench().getHelpSystem().setHelp(parent, "com.elnerix.sa.ui.trace_editor_contexthelp");
		}	
	}
	@Override
	public void setFocus()
	{
		if(m_sectionArea != null)
			m_sectionArea.setFocus();
	}
	@Override
	public void dispose()
	{
		m_widgetFactory.dispose();
		if(m_sectionArea != null)
			m_sectionArea.dispose();
		// The widget factory and section area are released before the base editor's own disposal.
		super.dispose();
	}
	
	public TraceWidgetFactory getWidgetFactory() {
		return m_widgetFactory;
	}
	
	/**
	 * Builds a source browser bound to the active page and the stored launch configuration name,
	 * then passes a runnable to SAErrorDialog.startEditor with two message texts. The runnable
	 * takes a fresh model from the contributor, gives it the filter expression and source browser,
	 * and initializes it from the input with the supplied progress monitor.
	 */
	private void  startModel(final ITraceEditorInput theInput) {
		final IWorkbench workBench = PlatformUI.getWorkbench();
		final IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
		final IWorkbenchPage wbPage = wbWindow.getActivePage();
		final TraceSourceBrowser traceSrcBrowser = new TraceSourceBrowser(wbPage, m_launchConfigName);
		
		SAErrorDialog.startEditor(new IRunnableWithProgress() {
			@Override
			public void run(final IProgressMonitor monitor) {
				m_traceModel = m_traceContributor.getModelProvider();
				m_traceModel.setFilterExpression(m_filterExpression);
				m_traceModel.setSourceBrowser(traceSrcBrowser);
				m_traceModel.initialize(monitor, theInput);
			}
		},
		UIMessages.TraceEditor_2,
		UIMessages.TraceEditor_5);
		
		
	}
	@Override
	public void refresh() {		
		if(m_sectionArea == null)
			return;
		// Refreshing replaces m_traceModel with a newly initialized one from the current input
		// before the section area redraws the trace.
		startModel((ITraceEditorInput)getEditorInput());
		m_sectionArea.refreshTrace();
	}
	
	@Override
	public String getBaseName() {
		return m_baseFileName;
	}
	
	@Override
	public String getId() {
		return ID;
	}
}
