package com.elnerix.system.browser.internal.ui;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.ui.CWSwtUtils;
import com.elnerix.system.browser.internal.ui.tabbed.TabbedSheetPage;
import com.elnerix.system.browser.ui.ISection;

import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * A tab is one of the tabs shown in the tabbed view which contains
 * a collection of sections.
 */
public class Tab {
	/**
	 * The tab's descriptor
	 */
	private TabDescriptor fDescriptor;
	
	/**
	 * The tab's sections
	 */
	private ISection fSections[];

	/**
	 * A listener to remember the last control to have focus (for this tab)
	 */
	private Listener fFocusListener;

	/**
	 * The last control (within this tab) to have focus
	 */
	private Control fLastControlWithFocus;
	
	/**
	 * The composite parent of all of the page's controls.
	 */
	private Composite fPageComposite;

	/**
	 * Constructor for Tab.
	 */
	public Tab(TabDescriptor descriptor) {
		super();
		assert descriptor != null;

		fDescriptor = descriptor;
		// The listener runs as a display-wide FocusIn filter. It walks up the parents and records
		// only controls inside this tab's page composite. Before createControls, fPageComposite is
		// null and nothing is recorded.
		fFocusListener = new Listener() {
			public void handleEvent(Event event) {
				if (event.widget instanceof Control) {
					if (fPageComposite != null) {
						Control control = (Control) event.widget;
						while (control != null && control != fPageComposite) {
							control = control.getParent();
						}
						if (control == fPageComposite) {
							fLastControlWithFocus = (Control) event.widget;
						}
					}
				}
			}
		};
	}

	/**
	 * Returns the descriptor.
	 * @return TabDescriptor
	 */
	public TabDescriptor getDescriptor() {
		return fDescriptor;
	}
	
	/**
	 * Returns a clone of the sections.
	 * @return ISection[]
	 */
	public ISection[] getSections() {
		// fSections is null until setSections is called, so this method and every section loop
		// throw before that.
		return fSections.clone();
	}

	/**
	 * Creates the tab's controls.
	 */
	public void createControls(final Composite parent, final TabbedSheetPage page) {
		fPageComposite = page.getWidgetFactory().createComposite(parent, SWT.NO_FOCUS);
		fPageComposite.setLayout(CWSwtUtils.makeTight(new GridLayout()));
		for (final ISection section : fSections) {
			final Composite sectionComposite = page.getWidgetFactory().createComposite(fPageComposite, SWT.NO_FOCUS);
			sectionComposite.setLayout(new FillLayout());
			// A section grows vertically only when shouldUseExtraSpace is true; heightHint
			// requests its minimum height.
			GridData data = new GridData(SWT.FILL, SWT.FILL, true, section.shouldUseExtraSpace());
			data.heightHint = section.getMinimumHeight();
			sectionComposite.setLayoutData(data);

			// Each section runs under SafeRunner, so a failing section is logged and the remaining
			// sections are still created.
			ISafeRunnable runnable = new ISafeRunnable() {
				public void run() throws Exception {
					section.createControls(sectionComposite, page);
				}
				public void handleException(Throwable exc) {
					CWExceptionLogger.log(exc);
				}
			};
			SafeRunner.run(runnable);
		}
	}
	
	/**
	 * Disposes each section in this tab.
	 */
	public void dispose() {
		for (final ISection section : fSections) {
			ISafeRunnable runnable = new ISafeRunnable() {
				public void run() throws Exception {
					section.dispose();
				}
				public void handleException(Throwable exc) {
					CWExceptionLogger.log(exc);
				}
			};
			SafeRunner.run(runnable);
		}

		// Display.getCurrent is null off the UI thread, and then the focus filter stays installed.
		Display display = Display.getCurrent();
		if (display != null) {
			display.removeFilter(SWT.FocusIn, fFocusListener);
		}
	}
	
	/**
	 * Transfers the input to each section in this tab.
	 * @param input
	 */
	public void setInput(final Object input) {
		for (final ISection section : fSections) {
			ISafeRunnable runnable = new ISafeRunnable() {
				public void run() throws Exception {
					section.setInput(input);
				}
				public void handleException(Throwable exc) {
					CWExceptionLogger.log(exc);
				}
			};
			SafeRunner.run(runnable);
		}
	}
	
	/**
	 * Notifies each section that the tab is about to be hidden.
	 */
	public void aboutToBeHidden() {
		for (final ISection section : fSections) {
			ISafeRunnable runnable = new ISafeRunnable() {
				public void run() throws Exception {
					section.aboutToBeHidden();
				}
				public void handleException(Throwable exc) {
					CWExceptionLogger.log(exc);
				}
			};
			SafeRunner.run(runnable);
		}

		Display display = Display.getCurrent();
		if (display != null) {
			display.removeFilter(SWT.FocusIn, fFocusListener);
		}
	}

	/**
	 * Notifies each section that the tab is about to be shown.
	 */
	public void aboutToBeShown() {
		for (final ISection section : fSections) {
			ISafeRunnable runnable = new ISafeRunnable() {
				public void run() throws Exception {
					section.aboutToBeShown();
				}
				public void handleException(Throwable exc) {
					CWExceptionLogger.log(exc);
				}
			};
			SafeRunner.run(runnable);
		}

		Display display = Display.getCurrent();
		if (display != null) {
			// Removing the filter first keeps a single registration when the tab is shown twice
			// without being hidden.
			display.removeFilter(SWT.FocusIn, fFocusListener);
			display.addFilter(SWT.FocusIn, fFocusListener);
		}
	}

	/**
	 * Sets the sections.
	 * @param sections
	 */
	public void setSections(ISection[] sections) {
		// The array is copied, so later changes to the caller's array do not affect this tab; the
		// section objects themselves are shared.
		fSections = sections.clone();
	}
	
	/**
	 * Returns whether the tab's controls have been created.
	 * @return whether the tab's controls have been created
	 */
	public boolean controlsHaveBeenCreated() {
		if (fPageComposite != null) {
			return true;
		}
		return false;
	}

	/**
	 * Notifies each section to refresh.
	 */
	public void refresh() {
		// Refresh and invalidate do nothing until createControls has run.
		if (controlsHaveBeenCreated()) {
			for (final ISection section : fSections) {
				ISafeRunnable runnable = new ISafeRunnable() {
					public void run() throws Exception {
						section.refresh();
					}
					public void handleException(Throwable exc) {
						CWExceptionLogger.log(exc);
					}
				};
				SafeRunner.run(runnable);
			}
		}
	}

	/**
	 * Notifies each section to invalidate.
	 */
	public void invalidate() {
		if (controlsHaveBeenCreated()) {
			for (final ISection section : fSections) {
				ISafeRunnable runnable = new ISafeRunnable() {
					public void run() throws Exception {
						section.invalidate();
					}
					public void handleException(Throwable exc) {
						CWExceptionLogger.log(exc);
					}
				};
				SafeRunner.run(runnable);
			}
		}
	}

	/**
	 * Sets focus to the last widget in this tab that has focus.
	 */
	public void setFocus() {
		// If no control is remembered, or it is disposed or hidden, focus falls back to the page
		// composite. That fallback throws if the controls were never created.
		if (fLastControlWithFocus != null && !fLastControlWithFocus.isDisposed() && fLastControlWithFocus.isVisible()) {
			fLastControlWithFocus.setFocus();
		} else {
			fPageComposite.setFocus();
		}
	}

}
