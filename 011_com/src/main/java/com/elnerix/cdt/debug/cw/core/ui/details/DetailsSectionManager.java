/*
 * Builds the detail-pane sections that the "detailPaneSections" extension point contributes for
 * one view, caches them with their delegates, and refreshes them on a background system job when
 * the shown element or the pending edit value changes. setPendingValue schedules a pending-value
 * notification and adds a display-wide FocusIn filter. When focus moves outside the data pane,
 * except for two single-table shell cases, the filter clears the pending value and removes itself.
 * New selections and section size changes reset the minimum size of the enclosing
 * ScrolledComposite so the pane can scroll. getAction maps the focused control to the section
 * delegate whose host composite contains it.
 */
package com.elnerix.cdt.debug.cw.core.ui.details;

import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;

/**
 * I review the various sections on the details panel And handle events to grow
 * and shrink the scrollable region when required
 * 
 */
public class DetailsSectionManager implements IDetailsDataProvider, IDetailsPendingValuePublisher, IDetailsSectionSizeChangedListener {
	/**
	 * Delegates in the same order as fSections; null until getDetailsSections first runs.
	 */
	protected IDetailsSectionDelegate fSectionDelegates[];
	/**
	 * Last value given to setPendingValue; updateSections and the focus filter clear it.
	 */
	private String fPendingValue;
	protected Composite fParent;
	private FocusListener fFocusListener = new FocusListener();
	/**
	 * Nearest ScrolledComposite ancestor, found once in the constructor and used by
	 * adjustScrollableComposite.
	 */
	private ScrolledComposite fScrolledComposite;
	private IDetailsElement fDetailsElement;
	private DetailsSection[] fSections;
	private String fViewId;
	/**
	 * A single job instance is reused: each asyncUpdate cancels it and schedules it again, so a
	 * newer request replaces a queued one.
	 */
	private final UpdateSectionsJob fUpdateSectionsJob = new UpdateSectionsJob();

	public DetailsSectionManager(final Composite parent, String viewId) {
		fViewId = viewId;
		fParent = parent;
		Composite ancestor = parent;
		// The loop steps up before it tests, so the parent itself is never checked, only its
		// ancestors.
		while ((ancestor = ancestor.getParent()) != null) {
			if (ancestor instanceof ScrolledComposite) {
				fScrolledComposite = (ScrolledComposite) ancestor;
				break;
			}
		}
		assert fScrolledComposite!=null;

		// A system job, so the platform does not show it as a user-visible job.
		fUpdateSectionsJob.setSystem(true);
	}

	/**
	 * Creates the sections on the first call and caches them; later calls return the same array
	 * without reading the registry again.
	 */
	public DetailsSection[] getDetailsSections() {
		if (fSections != null)
			return fSections;
		fSections = fetchDetailSections();
		fSectionDelegates = new IDetailsSectionDelegate[fSections.length];
		for(int i=0;i<fSectionDelegates.length;i++){
			fSectionDelegates[i]=fSections[i].getSectionDelegate();
		}
		// Sections are initialized only after every delegate has been collected into
		// fSectionDelegates.
		for (DetailsSection section : fSections) {
			section.initializeUi(false);
		}
		return fSections;
	}

	private DetailsSection[] fetchDetailSections() {
		IExtensionRegistry extReg = Platform.getExtensionRegistry(); 

		// Looks up the extension point declared by this plugin's own bundle.
		IExtensionPoint extensionPoint = extReg.getExtensionPoint(CWDebugUIPlugin.getDefault().getBundle().getSymbolicName(),
				"detailPaneSections");

		IConfigurationElement[] config = null;

		IExtension[] extensions = extensionPoint.getExtensions();

		if (extensions.length == 0) {
			return new DetailsSection[0];
		}

		List<DetailsSection> sectionsList = new ArrayList<DetailsSection>();
		for (int i = 0; i < extensions.length; i++) {
			config = extensions[i].getConfigurationElements();

			for (int j = 0; j < config.length; j++) {

				// Keeps only "section" elements whose "view" attribute equals this manager's view
				// id, in registry order.
				if (config[j].getName().equals("section")) {

					if (config[j].getAttribute("view").equals(fViewId)) {

						sectionsList.add(createDetailsSection(config[j]));
					}
				}
			}
		}

		return (DetailsSection[]) sectionsList.toArray(new DetailsSection[sectionsList.size()]);
	}

	private DetailsSection createDetailsSection(IConfigurationElement extensionInfo) {
		DetailsSection section = new DetailsSection(extensionInfo, fParent, this);

		// parseBoolean treats a missing attribute as false, so any section not marked
		// collapsible="true" has getSectionDelegate called at once.
		if (!Boolean.parseBoolean(extensionInfo.getAttribute("collapsible"))) {
			
			section.getSectionDelegate();
		}

		return section;
	}

	public void setPendingValue(String value) {
		// Null always gets through, so clearing triggers a new update each time; repeating the
		// same non-null value does nothing.
		if (value==null||!value.equals(fPendingValue)) {
			this.fPendingValue = value;
			DetailsSection[] sections = getDetailsSections();
			// A non-null value makes the job call pendingValueChanged; null makes it call update.
			fUpdateSectionsJob.asyncUpdate(sections, value != null);
			
			Display current = Display.getCurrent();
			if (current!=null) {
				// Removing before adding keeps the filter registered once, however often a value
				// is set.
				current.removeFilter(SWT.FocusIn, fFocusListener);
				current.addFilter(SWT.FocusIn, fFocusListener);
			}
		}
	}

	/**
	 * Display filter that ends a pending edit when keyboard focus leaves the data pane.
	 */
	class FocusListener implements Listener {
		public void handleEvent(Event event) {
			if (event.type != SWT.FocusIn) {
				Assert.isTrue(false);
				return;
			}

			// yeah, we don't really care to much about focus events that have to do with the data pane
			if (fParent != null && !fParent.isDisposed()) {
				// The data pane is fParent's parent; focus on any of its descendants keeps the
				// pending value.
				Composite dataPane = fParent.getParent();
				if (event.widget instanceof Control) {
					Control current = (Control) event.widget;
					while (current != null) {
						if (current == dataPane) {
							return;
						}
						current = current.getParent();
					}
				}
			}

			// vile hack no. 1: if the focus went to a shell with only one child,
			// and that child is a table, assume its the task pane, and otherwise ignore it
			if (event.widget instanceof Shell) {
				Shell shell = (Shell) event.widget;
				Control[] children = shell.getChildren();
				if (children.length == 1 && children[0] instanceof Table) {
					return;
				}
			} else {

				// vile hack no. 2: if the focus went to a table who's parent is a shell,
				// with only 1 child, assume its the task pane,
				// and otherwise ignore it

				if (event.widget instanceof Table) {
					Table table = (Table) event.widget;
					if (table.getParent() instanceof Shell) {
						if (table.getParent().getChildren().length == 1) {
							return;
						}
					}
				}
			}
			setPendingValue(null);
			// setPendingValue(null) has just added this filter again, so removing it here leaves
			// it off until the next non-null value arrives.
			Display.getCurrent().removeFilter(SWT.FocusIn,this);
		}

	}

	/**
	 * Drops the pending value without a pendingValueChanged notice; every section gets update.
	 */
	public void updateSections() {
		fPendingValue = null;
		DetailsSection[] sections = getDetailsSections();
		fUpdateSectionsJob.asyncUpdate(sections);
			
	}

	public String getPendingValue() {
		return fPendingValue;
	}

	public IDetailsElement getSelection() {
		return fDetailsElement;
	}

	/**
	 * The same element, compared by identity, returns at once. Null hides the parent's children
	 * without updating sections. Any other element shows them, refreshes the sections and resizes
	 * the scroll area.
	 */
	public void setDetailsElement(IDetailsElement detailsElement) {
		if (fDetailsElement != detailsElement) {
			this.fDetailsElement = detailsElement;
		} else {
			return;
		}
		if(detailsElement == null){
			Control[] children = fParent.getChildren();
			for (Control child : children) {
				child.setVisible(false);
			}
			return;
		}
		Control[] children = fParent.getChildren();
		for (Control child : children) {
			child.setVisible(true);
		}
		updateSections();
		adjustScrollableComposite();

	}

	public IDetailsSectionDelegate[] getAllDelegates() {
		return fSectionDelegates;
	}
	
	 /**
	  * Walks up from c through its parents to the first composite that hosts a delegate, or
	  * returns null at the top; needs getDetailsSections to have filled the delegates.
	  */
	 IDetailsSectionDelegate findSection(Control c){
		if(c==null)
			return null;
		IDetailsSectionDelegate[] delegates = getAllDelegates();
		if(c instanceof Composite){
			for(int i=0;i<delegates.length;i++){
				if(delegates[i].getCompositeHost() == c){
					return delegates[i];
				}
			}
		}
		return findSection(c.getParent());
	}
	
	private Control getFocusControl(){
		if(fParent != null && fParent.getDisplay() != null)
			return fParent.getDisplay().getFocusControl();
		return null;
	}

	/**
	 * Sends the action id to the section holding keyboard focus; null when focus is in no section.
	 */
	public IAction getAction(String actionID) {
		
		Control c = getFocusControl();
		if( c!=null ){	
			IDetailsSectionDelegate delegate = findSection(c);
			if( delegate!=null )
				return delegate.getAction(actionID);
		}

		return null;
	}
	
	public void sectionSizeChanged() {
		adjustScrollableComposite();
	}
	
	protected void adjustScrollableComposite() {
		if(fScrolledComposite != null && !fScrolledComposite.isDisposed()){
			Rectangle r = fScrolledComposite.getClientArea();
			// The width is fixed to the visible client width and only the height is computed. For
			// example, a 300-pixel client area gives computeSize(300, DEFAULT), so content lays
			// out at that width and only its height can exceed the view.
			fScrolledComposite.setMinSize(fParent.computeSize(r.width, SWT.DEFAULT));
		}
	}
	private static class UpdateSectionsJob extends Job {
		private DetailsSection[] sectionsToUpdate;
		private boolean valueChanged;

		public UpdateSectionsJob() {
			super("Update Details Pane Sections");
		}

		@Override
		public IStatus run(IProgressMonitor monitor) {
			// Copies the fields into locals because asyncUpdate may replace them while this pass
			// runs.
			if (this.sectionsToUpdate != null) { 
				DetailsSection[] sections = this.sectionsToUpdate;
				boolean changed = this.valueChanged;
				for (int i = 0; i < sections.length; i++) {
					// Cancellation is checked before each section, so a newer asyncUpdate stops
					// this pass between sections.
					if (monitor.isCanceled())
						return Status.CANCEL_STATUS; 
					if(changed){
						// Only the field is reset; the local changed flag stays true, so every
						// section in this pass gets pendingValueChanged.
						valueChanged = false;
						sections[i].getSectionDelegate().pendingValueChanged();
					}else{
						sections[i].getSectionDelegate().update();
					}
				}
			}
			return Status.OK_STATUS;
		}
		
		public void asyncUpdate(DetailsSection[] sections, boolean pendingNewValue) {
		    this.cancel();
			this.valueChanged = pendingNewValue;
			this.sectionsToUpdate = sections;
		    this.schedule();
		}

		public void asyncUpdate(DetailsSection[] sections) {
			asyncUpdate(sections, false);
		}

	};
}
