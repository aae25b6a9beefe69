package com.elnerix.sa.ui.editor.trace;

import com.elnerix.sa.ui.ISection;
import com.elnerix.sa.ui.internal.ISectionDescriptor;
import com.elnerix.sa.ui.traceviewer.FormLayoutFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * A collection of trace viewer sections.
 * 
 *
 */
public class SectionArea {

	/** The ordered set of sections */
	private final List<ISection> m_sections = new ArrayList<ISection>(5);

	/** Reference to the section area composite */
	private Composite m_areaComposite;

	/** Last control that got focus */
	private Control fLastControlWithFocus;

	/** The focus listener */
	private Listener fFocusListener;

	
           
	/**
	 * Constructor
	 * @param descriptors descriptors for the sections that are part of this 
	 *        trace editor.
	 */
	public SectionArea(ISectionDescriptor[] descriptors) {
        // The assert only runs with assertions enabled. Otherwise a null array fails in the loop
        // below. Sections keep the descriptors' order.
        assert(descriptors != null);
	    
		for (ISectionDescriptor descr : descriptors) {
			m_sections.add(descr.getSection());
		}

		// This is a Display-wide FocusIn filter. It records the focused widget only if walking up
		// its parents reaches the area composite. Before createControls the composite is null, so
		// nothing is recorded.
		fFocusListener = new Listener() {
			public void handleEvent(Event event) {
				if (event.widget instanceof Control && m_areaComposite != null) {
					Control control = (Control) event.widget;
					while (control != null && control != m_areaComposite)
						control = control.getParent();
					if (control == m_areaComposite)
						 fLastControlWithFocus= (Control)event.widget;
				}
			}
		};
	}

       
	/**
	 * @return the sections of this section area
	 */
	public ISection[] getSections() {
		// Returns a new array, so callers cannot change the section list through it.
		return m_sections.toArray(new ISection[m_sections.size()]);
	}

	
	/** 
	 * Creates controls for sections in this section area. 
	 * @param parent the parent composite
	 * @param theEditor the trace editor
	 */
	public void createControls(Composite parent, TraceEditor theEditor) {
		// A non-null composite is what marks the controls as created; refresh and invalidate do
		// nothing until then.
		m_areaComposite = parent;
		
		for (final ISection section : m_sections) {
			// Each section gets its own NO_FOCUS wrapper composite. Its height hint is the
			// section's minimum height, and it grows vertically only if the section asks for extra
			// space.
			Composite sectionComposite = theEditor.getWidgetFactory().createComposite(parent, SWT.NO_FOCUS);
			sectionComposite.setLayout(FormLayoutFactory.createClearGridLayout(true, 1));
			GridData data = new GridData(SWT.FILL, SWT.FILL, true, section.shouldUseExtraSpace());
			data.heightHint = section.getMinimumHeight();
			sectionComposite.setLayoutData(data);
			
			ISafeRunnable runnable = new ISafeRunnable() {
				public void run() throws Exception {
					// sectionComposite is captured by the anonymous class, so it must stay
					// effectively final.
					section.createControls(sectionComposite);
				}
				public void handleException(Throwable exc) {
					// Handled automatically.
					// By default, the exception gets logged and the workbench status line shows a message.
				}
			};
			// SafeRunner contains a failing section, so the remaining sections are still created.
			SafeRunner.run(runnable);
		}
	}

	
	/** Cleans up */
	public void dispose() {
		for (final ISection section : m_sections) {
			ISafeRunnable runnable = new ISafeRunnable() {
				public void run() throws Exception {
					section.dispose();
				}
				public void handleException(Throwable exc) {
					// Handled automatically.
					// By default, the exception gets logged and the workbench status line shows a message.
				}
			};
			SafeRunner.run(runnable);
		}
		// The filter lives on the Display. Off the UI thread getCurrent() is null, so the filter
		// is not removed.
		Display display = Display.getCurrent();
		if (display != null)
			display.removeFilter(SWT.FocusIn, fFocusListener);
	}

	
	/** Notifies sections that the section area is about to be shown */
	public void aboutToBeShown() {
		for (final ISection section : m_sections) {
			ISafeRunnable runnable = new ISafeRunnable() {
				public void run() throws Exception {
					section.aboutToBeShown();
				}
				public void handleException(Throwable exc) {
					// Handled automatically.
					// By default, the exception gets logged and the workbench status line shows a message.
				}
			};
			SafeRunner.run(runnable);
		}
		Display display = Display.getCurrent();
		if (display != null) {
			// Removing before adding keeps repeated show calls from registering the same filter
			// twice.
			display.removeFilter(SWT.FocusIn, fFocusListener);
			display.addFilter(SWT.FocusIn, fFocusListener);
		}
	}

	
	/** Notifies sections that the section area is about to be hidden */
	public void aboutToBeHidden() {
		for (final ISection section : m_sections) {
			ISafeRunnable runnable = new ISafeRunnable() {
				public void run() throws Exception {
					section.aboutToBeHidden();
				}
				public void handleException(Throwable exc) {
					// Handled automatically.
					// By default, the exception gets logged and the workbench status line shows a message.
				}
			};
			SafeRunner.run(runnable);
		}
		Display display = Display.getCurrent();
		if (display != null)
			display.removeFilter(SWT.FocusIn, fFocusListener);
	}

	
	/**
	 * Provides the model for the viewer
	 * @param input the input object - trace model
	 */
	public void setInput(final Object input) {
		for (final ISection section : m_sections) {
			ISafeRunnable runnable = new ISafeRunnable() {
				public void run() throws Exception {
					section.setInput(input);
				}
				public void handleException(Throwable exc) {
					// Handled automatically.
					// By default, the exception gets logged and the workbench status line shows a message.
				}
			};
			SafeRunner.run(runnable);
		}
	}

	
	/** 
	 * Configures the toolbar with this viewer's toolbar actions
	 * @param toolbarMgr the toolbar manager 
	 */
	public void setActions(final IToolBarManager toolbarMgr) {
		for (final ISection section : m_sections) {
			ISafeRunnable runnable = new ISafeRunnable() {
				public void run() throws Exception {
					section.setActions(toolbarMgr);
				}
				public void handleException(Throwable exc) {
					// Handled automatically.
					// By default, the exception gets logged and the workbench status line shows a message.
				}
			};
			SafeRunner.run(runnable);
		}
	}
	
	
	/**
	 * @return true if controls have been created; false otherwise
	 */
	public boolean controlsHaveBeenCreated() {
		if (m_areaComposite != null)
			return true;
		return false;
	}
	
	/** Causes the sections to refresh their displays */
	public void refresh() {
		if (controlsHaveBeenCreated()) {
			for (final ISection section : m_sections) {
				ISafeRunnable runnable = new ISafeRunnable() {
					public void run() throws Exception {
						section.refresh();
					}
					public void handleException(Throwable exc) {
						// Handled automatically.
						// By default, the exception gets logged and the workbench status line shows a message.
					}
				};
				SafeRunner.run(runnable);
			}
		}
	}

	
	/** Invalidates the sections */
	public void invalidate() {
		if (controlsHaveBeenCreated()) {
			for (final ISection section : m_sections) {
				ISafeRunnable runnable = new ISafeRunnable() {
					public void run() throws Exception {
						section.invalidate();
					}
					public void handleException(Throwable exc) {
						// Handled automatically.
						// By default, the exception gets logged and the workbench status line shows a message.
					}
				};
				SafeRunner.run(runnable);
			}
		}
	}
	
	
	/** Determines which control should get focus */
	public void setFocus() {
		// Focus goes back to the last control inside the area if it is still usable. Otherwise the
		// area composite takes focus, which requires createControls to have run.
		if (fLastControlWithFocus != null && !fLastControlWithFocus.isDisposed() && fLastControlWithFocus.isVisible()) {
			fLastControlWithFocus.setFocus();
		}
		else
			m_areaComposite.setFocus();
	}

}
