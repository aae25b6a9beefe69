/*
 * Eclipse editor part that shows trace data as a scrolled form of stacked sections. init accepts
 * only ITraceEditorInput and picks a TraceDataContributor: by architecture id for file inputs, or
 * by a fixed name for storage inputs. It then builds a SectionArea from the contributor's section
 * descriptors. createPartControl builds the form, loads the trace model under a progress dialog in
 * startModel, gives it to the sections, and creates their controls and toolbar actions, in that
 * order. The widget factory lives from init until dispose.
 */
package com.elnerix.sa.ui.editor.trace;

import com.elnerix.sa.ui.DefaultSection;
import com.elnerix.sa.ui.SAUIPlugin;
import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.ui.expressionbuilder.model.DataExpression;
import com.elnerix.sa.ui.internal.TraceDataContributor;
import com.elnerix.sa.ui.traceviewer.FormLayoutFactory;
import com.elnerix.sa.ui.traceviewer.TraceWidgetFactory;
import com.elnerix.sa.ui.traceviewer.models.ITraceEventModel;
import com.elnerix.sa.ui.traceviewer.sourcebrowser.TraceSourceBrowser;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.part.EditorPart;

/**
 * This editor handles temporarily open trace data in storage directories 
 * or specified in files.
 */
public class TraceEditor extends EditorPart {

    //***********************************************************************
    //	Private Data
    //***********************************************************************
    /** The ID of the Trace Editor */
    public static final String ID = "com.elnerix.sa.ui.traceEditor"; //$NON-NLS-1$
	
    /** The main form */
    private ScrolledForm m_mainForm;
    
    /** The child area. */
    private Composite m_childArea;
    
    /** trace data contributor */
    private TraceDataContributor m_traceContributor;
    
    /** trace data widget factory */
    private TraceWidgetFactory m_widgetFactory;

    /** section area */
    private SectionArea m_sectionArea;
    
	/** trace source browser */
	private TraceSourceBrowser m_traceSrcBrowser;
	
	/** The trace model. */
	private ITraceEventModel m_traceModel;
	
	/** filter expression */
	private DataExpression		m_filterExpression = null;


	//***********************************************************************
    //	EditorPart Lifecycle
    //***********************************************************************
    /** 
     * @see org.eclipse.ui.part.EditorPart#init(org.eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)
     */
    @Override
    public void init(IEditorSite site, IEditorInput input) 
            throws PartInitException {
        
		// Rejecting other input types keeps the ITraceEditorInput cast in createPartControl valid.
		if (!(input instanceof ITraceEditorInput)) {
			throw new PartInitException(UIMessages.Editor_PartInit_Error);
		}
        setSite(site);
        // getEditorInput in createPartControl returns what is stored here.
        setInput(input);

        // Created here, before any controls, because createPartControl, SectionArea.createControls
        // and dispose all use it.
        m_widgetFactory = new TraceWidgetFactory();
        
        if(input instanceof ITraceFileEditorInput) {
        	ITraceFileEditorInput myInput = (ITraceFileEditorInput) input;
        	// The lookup can return null for an unknown id; the section area then stays null and
        	// createPartControl shows only the generic caption.
        	m_traceContributor = TraceDataContributor.getTraceDataContributorForArch(myInput.getArchId());
        	if (m_traceContributor != null)
        		m_sectionArea = new SectionArea(
                    m_traceContributor.readSectionDescriptors());
        	
        } else if (input instanceof IStorageEditorInput) {
        	// Storage input carries no architecture id, so it is bound to a contributor by fixed
        	// name. An input that is neither file nor storage, such as NullEditorInput, leaves
        	// contributor and section area null.
        	m_traceContributor = TraceDataContributor.getTraceDataContributorForArch("ARM Generic");
        	m_sectionArea = new SectionArea(
                    m_traceContributor.readSectionDescriptors());
        	
        }
    }
    
    /** 
     * @see org.eclipse.ui.part.EditorPart#doSave(org.eclipse.core.runtime.IProgressMonitor)
     */
    @Override
    public void doSave(IProgressMonitor monitor) {}

    /** 
     * @see org.eclipse.ui.part.EditorPart#doSaveAs()
     */
    @Override
    public void doSaveAs() {}

    /** 
     * @see org.eclipse.ui.part.EditorPart#isDirty()
     */
    @Override
    public boolean isDirty() {
        // The trace view is read-only; with no dirty state and no Save As, doSave and doSaveAs are
        // never needed.
        return false;
    }

    /** 
     * @see org.eclipse.ui.part.EditorPart#isSaveAsAllowed()
     */
    @Override
    public boolean isSaveAsAllowed() {
        return false;
    }

    /** 
     * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public void createPartControl(Composite parent) {
        // Set the title of the editor
        ITraceEditorInput theInput = (ITraceEditorInput)getEditorInput();
        // The tab title is the fixed prefix followed by the input's name.
        setPartName(UIMessages.Editor_PartDefault_Name + theInput.getName());

        m_mainForm = m_widgetFactory.createScrolledForm(parent);
    	
        // The scrolled form is configured to expand its form horizontally and vertically.
        m_mainForm.setExpandHorizontal(true);
        // Expanding both ways makes the form body fill the editor area, so sections asking for
        // extra space can grow.
        m_mainForm.setExpandVertical(true);
        
        m_widgetFactory.decorateFormHeading(m_mainForm.getForm());

    	m_childArea = m_mainForm.getForm().getBody();
		// A single-column grid stacks the sections vertically in descriptor order.
		m_childArea.setLayout(FormLayoutFactory.createFormGridLayout(true, 1));
    	
        // Temporary base icon for the editor before contributor overrides it
        m_mainForm.setImage(SAUIPlugin.getImageDescriptor("icons/trace.gif").createImage());
        
        // Create sections
        if (m_traceContributor != null) {
            // With a contributor, its name and icon replace the fallback title and image.
            m_mainForm.setText(m_traceContributor.getName());
            
            ImageDescriptor icon = m_traceContributor.getIcon();
            if (icon != null) {
                m_mainForm.setImage(icon.createImage());
            }

        	// An INullEditorInput gets one DefaultSection with a null model, driven through the
        	// same steps as the section area: input, controls, shown, refresh, actions.
        	if (theInput instanceof INullEditorInput) {
            	DefaultSection section = new DefaultSection();
                // Provide model to viewer
        	    section.setInput(null);
        	    // Create controls
        	    section.createControls(m_childArea);
                section.aboutToBeShown();
                section.refresh();
            
                // Set actions
                section.setActions(m_mainForm.getToolBarManager());
                // Forces the toolbar to rebuild so actions added by the sections appear.
                m_mainForm.getToolBarManager().update(true);

        	} else if(m_sectionArea != null) {
        		// initialize the trace model
        		startModel(theInput);

        		// Provide model to viewers
        		m_sectionArea.setInput(m_traceModel);

        		// Create controls
        		m_sectionArea.createControls(m_childArea, this);
        	
        		// Set actions
        		m_sectionArea.setActions(m_mainForm.getToolBarManager());
        		// The order above matters: sections get the model before their controls exist, and
        		// actions are added only after controls are created.
        		m_mainForm.getToolBarManager().update(true);
        	}
        
        } else {
            // No contributor was found, so only an empty titled form is shown.
            m_mainForm.setText(UIMessages.Editor_TraceForm_Caption);
            m_mainForm.setImage(SAUIPlugin.getImageDescriptor("icons/trace.gif").createImage());
        }
        
        // Paint the borders
        m_widgetFactory.paintBordersFor(m_childArea);
        // Layout runs last, after all section controls exist, so the form can compute their sizes.
        m_mainForm.layout();
    }
    
    /** 
     * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
     */
    @Override
    public void setFocus() {
        // The section area exists only when init found a contributor.
        if (m_sectionArea != null)
        	m_sectionArea.setFocus();
    }


    /** 
     * @see org.eclipse.ui.part.WorkbenchPart#dispose()
     */
    @Override
    public void dispose() {
        // The factory is disposed before the sections; super.dispose runs last, as EditorPart
        // requires.
        m_widgetFactory.dispose();
        if (m_sectionArea != null)
        	m_sectionArea.dispose();
        super.dispose();
    }


    //***********************************************************************
    //	Public Methods
    //***********************************************************************
    /**
     * Provides widget reuse and consistent formatting
     * @return the widget factory
     */
    public TraceWidgetFactory getWidgetFactory() {
        return m_widgetFactory;
    }
    
    /**
     * Builds m_traceModel from the contributor and initializes it from the input on a worker
     * thread, while a modal, cancelable progress dialog blocks the UI thread. Any failure or
     * cancellation is shown in an error dialog instead of being thrown. The model then stays null
     * or half initialized, and setInput still passes it on.
     */
    private void startModel(final ITraceEditorInput theInput) {
        IWorkbench workBench = PlatformUI.getWorkbench();
        IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
        // Must run on the UI thread with an active window, since it reads the active window, page
        // and shell.
        IWorkbenchPage wbPage = wbWindow.getActivePage();

        // The source browser is tied to the active page so the model can open source locations
        // from the trace.
        m_traceSrcBrowser = new TraceSourceBrowser(wbPage);

        // Handle failures to read trace file.
        String errMsg = null;

        ProgressMonitorDialog initDataPMDialog =  
            new ProgressMonitorDialog(wbWindow.getShell());
                
        try {
            // fork=true runs the runnable off the UI thread; a runtime exception inside it comes
            // back wrapped in InvocationTargetException.
            initDataPMDialog.run(true, true, new IRunnableWithProgress() {

                /**
                 * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
                 */
                public void run(IProgressMonitor monitor) {
                    // The filter expression (null by default) and the source browser are injected
                    // before initialize, which may depend on them.
                    m_traceModel = 
                        m_traceContributor.getModelProvider();

					// sets input filter expression if available
					m_traceModel.setFilterExpression(m_filterExpression);
					
					// sets source browser dependency injection
					m_traceModel.setSourceBrowser(m_traceSrcBrowser);

                    // The model reports progress and checks for cancellation through this monitor.
                    m_traceModel.initialize(monitor, theInput);
                }
            });
        } catch (InvocationTargetException e) {
            errMsg = "Unable to initialize trace data: " + e.toString();
            e.printStackTrace();
        } catch(InterruptedException ie) {
            errMsg = "Unable to initialize trace data: " + ie.toString();            
            ie.printStackTrace();
        }
        
        if (null != errMsg) {
            // Both failure paths end here, with the exception text included in the message.
            Status status = new Status(IStatus.ERROR, "Trace Events Viewer", IStatus.OK, errMsg, null);                
            // Display.getCurrent is valid here because startModel runs on the UI thread.
            ErrorDialog.openError(Display.getCurrent().getActiveShell(), "Unable to View Trace Data", null, status);
        }

        IProgressMonitor mon = initDataPMDialog.getProgressMonitor();
        mon.isCanceled();
    }

}
