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
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Manages a list of sections, creates their controls and handles their activations.
 */
public class SectionArea {
	/** The list of sections, in order of display. */
	private final List<ISection> m_sections = new ArrayList<ISection>(5);
	/** Focus listener for keeping track of which section previously had the focus. */
	private Listener fFocusListener;
	/** Stores the last widget with the focus. */
	private Control fLastControlWithFocus;
	/** The main composite element of this area. */
	private Composite m_areaComposite;

	/**
	 * @param sectionDescriptors a non-null list with all the sections to manage.
	 */
	public SectionArea(final ISectionDescriptor[] sectionDescriptors) {
		// Each descriptor is asked for its section once; the order here is the display order.
		assert sectionDescriptors != null;
		for (final ISectionDescriptor descr : sectionDescriptors) {
			m_sections.add(descr.getSection());
		}
		fFocusListener = new Listener() {

			@Override
			public void handleEvent(final Event event) {
				// The filter sees focus events from the whole display, so only controls nested in
				// the area composite are remembered. Nothing is recorded before createControls
				// sets the composite.
				if (event.widget instanceof Control && m_areaComposite != null) {
					Control control = (Control)event.widget;
					// Walks up the parents. The loop ends at the area composite, or at null for a
					// control outside it.
					while (control != null && control != m_areaComposite) {
						control = control.getParent();
					}
					if (control == m_areaComposite) {
						fLastControlWithFocus = (Control)event.widget;
					}
				}
			}
		};
	}

	/**
	 * @return the list of sections, in order of display.
	 */
	public ISection[] getSections() {
		// A new array is returned each call, so changing it does not alter the managed list.
		return m_sections.toArray(new ISection[m_sections.size()]);
	}

	/**
	 * Creates the controls for all managed sections.
	 * This method should only be called once.
	 * 
	 * @param parent a non-null main parent composite
	 * @param theEditor a non-null editor providing the widget factory
	 * @see com.elnerix.sa.ui.ISection#createControls(Composite)
	 * @see TraceEditor#getWidgetFactory()
	 */
	public void createControls(final Composite parent, final TraceEditor theEditor) {
		// Set before the sections are built. It marks the controls as created and bounds the focus
		// tracking.
		m_areaComposite = parent;
		for (final ISection section : m_sections) {
			// Each section gets its own composite, one column with no margins, filling the width.
			final Composite sectionComposite = theEditor.getWidgetFactory().createComposite(parent, SWT.NO_FOCUS);
			final GridLayout layout = FormLayoutFactory.createClearGridLayout(true, 1);
			layout.marginWidth = 0; // no extra margins for the sections
			layout.marginHeight = 0; 
			sectionComposite.setLayout(layout);
			// Only sections asking for extra space grow vertically. The minimum height serves as
			// the preferred height hint.
			final GridData data = new GridData(SWT.FILL, SWT.FILL, true, section.shouldUseExtraSpace());
			data.heightHint = section.getMinimumHeight();
			sectionComposite.setLayoutData(data);
			final ISafeRunnable runnable = new ISafeRunnable() {

				@Override
				public void run() throws Exception {
					section.createControls(sectionComposite);
				}

				@Override
				public void handleException(final Throwable exception) {
				}
			};
			// SafeRunner catches and logs the exception, so one failing section does not stop the
			// others. The same holds for every loop below.
			SafeRunner.run(runnable);
		}
	}

	/**
	 * Calls dispose for all managed sections.
	 */
	public void dispose() {
		for (final ISection section : m_sections) {
			final ISafeRunnable runnable = new ISafeRunnable() {

				@Override
				public void run() throws Exception {
					section.dispose();
				}

				@Override
				public void handleException(final Throwable exception) {
				}
			};
			SafeRunner.run(runnable);
		}
		// remove the listener
		final Display display = Display.getCurrent();
		// Display.getCurrent is null off the UI thread, and then the filter stays registered.
		if (display != null) {
			display.removeFilter(SWT.FocusIn, fFocusListener);
		}
	}

	/**
	 * All managed sections will have their "aboutToBeShown" called.
	 */
	public void aboutToBeShown() {
		for (final ISection section : m_sections) {
			final ISafeRunnable runnable = new ISafeRunnable() {

				@Override
				public void run() throws Exception {
					section.aboutToBeShown();
				}

				@Override
				public void handleException(final Throwable exception) {
				}
			};
			SafeRunner.run(runnable);
		}
		// add the listener again
		final Display display = Display.getCurrent();
		if (display != null) {
			// Removing first keeps the filter from being added twice when the area is shown twice
			// without being hidden.
			display.removeFilter(SWT.FocusIn, fFocusListener);
			display.addFilter(SWT.FocusIn, fFocusListener);
		}
	}
	
	/**
	 * All managed sections will have their "aboutToBeHidden" called.
	 */
	public void aboutToBeHidden() {
		for (final ISection section : m_sections) {
			final ISafeRunnable runnable = new ISafeRunnable() {

				@Override
				public void run() throws Exception {
					section.aboutToBeHidden();
				}

				@Override
				public void handleException(final Throwable exception) {
				}
			};
			SafeRunner.run(runnable);
		}
		// remove the listener
		final Display display = Display.getCurrent();
		if (display != null) {
			display.removeFilter(SWT.FocusIn, fFocusListener);
		}
	}

	/**
	 * All managed sections will have their "setInput" called.
	 * 
	 * @param input the input to pass on to the sections (from the editor)
	 */
	public void setInput(final Object input) {
		// There is no controlsHaveBeenCreated guard here, so sections receive the input even
		// before their controls exist.
		for (final ISection section : m_sections) {
			final ISafeRunnable runnable = new ISafeRunnable() {

				@Override
				public void run() throws Exception {
					section.setInput(input);
				}

				@Override
				public void handleException(final Throwable exception) {
				}
			};
			SafeRunner.run(runnable);
		}
	}

	/**
	 * All managed sections will have their "setActions" called.
	 * 
	 * @param toolbarMgr the action bar in which to add the actions
	 * @see com.elnerix.sa.ui.ISection#setActions(IToolBarManager)
	 */
	public void setActions(final IToolBarManager toolbarMgr) {
		for (final ISection section : m_sections) {
			final ISafeRunnable runnable = new ISafeRunnable() {

				@Override
				public void run() throws Exception {
					section.setActions(toolbarMgr);
				}

				@Override
				public void handleException(final Throwable exception) {
				}
			};
			SafeRunner.run(runnable);
		}
	}

	/**
	 * @return {@code true} if {@link #createControls(Composite, TraceEditor)} has been invoked.
	 */
	public boolean controlsHaveBeenCreated() {
		if (m_areaComposite != null) {
			return true;
		}
		return false;
	}

	/**
	 * Calls the "refresh" method on all managed sections.
	 */
	public void refresh() {
		// Before createControls there is nothing to refresh, so this does nothing.
		if(!controlsHaveBeenCreated()) {
			return;
		}
		for (final ISection section : m_sections) {
			final ISafeRunnable runnable = new ISafeRunnable() {

				@Override
				public void run() throws Exception {
					section.refresh();
				}

				@Override
				public void handleException(final Throwable exception) {
				}
			};
			SafeRunner.run(runnable);
		}
	}
    
	/**
	 * Calls the "invalidate" method on all managed sections.
	 */
	public void invalidate() {
		if(!controlsHaveBeenCreated()) {
			return;
		}
		for (final ISection section : m_sections) {
			final ISafeRunnable runnable = new ISafeRunnable() {

				@Override
				public void run() throws Exception {
					section.invalidate();
				}

				@Override
				public void handleException(final Throwable exception) {
				}
			};
			SafeRunner.run(runnable);
		}
	}

	/**
	 * Sets the focus on this section area. If in the previous tab there was
	 * a control which had the focus, this one will regain the focus.
	 */
    public void setFocus() {
        // The remembered control may have been disposed or hidden since; then focus goes to the
        // area itself. This needs createControls to have run, since m_areaComposite is used.
        if (fLastControlWithFocus != null && !fLastControlWithFocus.isDisposed() && fLastControlWithFocus.isVisible()) {
            fLastControlWithFocus.setFocus();
        } else {
            m_areaComposite.setFocus();
        }
    }
    
	/**
	 * Forces an invalidation and refresh of the data behind the various sections.
	 */
	public void refreshTrace() {
		// Same guard as refresh.
		if (controlsHaveBeenCreated()) {
			for (final ISection section : m_sections) {
				final ISafeRunnable runnable = new ISafeRunnable() {
	
					@Override
					public void run() throws Exception {
						section.refreshTrace();
					}
	
					@Override
					public void handleException(final Throwable exception) {
					}
				};
				SafeRunner.run(runnable);
			}
		}
	}
}
