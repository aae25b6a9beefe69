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
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;

/**
 * This class manages {@link DetailsSection}s.
 * Creates sections for a given view specific Composite, initializes them
 * and will ask them for updated values when the input or the pending value changes.
 */
public class DetailsSectionManager implements IDetailsDataProvider, IDetailsPendingValuePublisher,
		IDebugEventSetListener, IDetailsSectionSizeChangedListener
{
	/**
	 * Sections of this manager
	 */
	private DetailsSection[] fSections;
	/**
	 * Delegates of this manager
	 */
	private IDetailsSectionDelegate[] fSectionDelegates;
	/**
	 * Pending value
	 */
	private String fPendingValue;
	/**
	 * Parent Composite of this manager
	 */
	private Composite fParent;
	/**
	 * DebugElement as input
	 */
	private IDebugElement fDebugElement;

	/**
	 * ViewId of this manager
	 */
	private String fViewId;
	
	private FocusListener fFocusListener = new FocusListener();
	
	/**
	 * Parent ScrolledComposite of this manager (may be <code>null</code>)
	 */
	private ScrolledComposite fScrolledComposite;
	
	/**
	 * Constructor.
	 * 
	 * Initializes members and all sections
	 * 
	 * @param parent
	 *            parent to create sections into
	 * @param viewId
	 *            viewId of the sections
	 */
	public DetailsSectionManager(Composite parent, String viewId)
	{
		this.fParent = parent;
		// Walk up the ancestors to the nearest ScrolledComposite, which must be resized as
		// sections change size; it stays null if there is none.
		while (true)
		{
			parent = parent.getParent();
			if (parent == null)
				break;
			if (parent instanceof ScrolledComposite)
			{
				fScrolledComposite = (ScrolledComposite) parent;
				break;
			}
		}

		// Checked only when assertions are enabled; adjustScrollableComposite also tolerates null.
		assert (fScrolledComposite != null);

		fViewId = viewId;
		DebugPlugin.getDefault().addDebugEventListener(this);
		fParent.addDisposeListener(new DisposeListener()
		{
			public void widgetDisposed(DisposeEvent e)
			{
				DebugPlugin.getDefault().removeDebugEventListener(DetailsSectionManager.this);
			}
		});
	}
	
  	private DetailsSection createDetailsSection(IConfigurationElement extensionInfo)
  	{
  		DetailsSection s = new DetailsSection(extensionInfo, fParent, this);
  		// A missing attribute, or anything but "true" in any case, parses to false, so that
  		// section's delegate is created right away.
  		boolean bCollapsible = Boolean.parseBoolean(extensionInfo.getAttribute("collapsible"));
  		if (bCollapsible == false)
  		{
  			s.getSectionDelegate(); // fully initialize at this point if not collapsible
  		}
  		return s;
  	}
	
	/**
	 * Returns all sections
	 * @return get all sections
	 */
	public DetailsSection[] getDetailsSections()
	{
		// Sections are built once and cached; later calls return the same array.
		if (fSections != null)
			return fSections;
		
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint extension = registry.getExtensionPoint(CWDebugUIPlugin.getDefault().getBundle().getSymbolicName(), "detailPaneSections");
		IExtension[] extensions = extension.getExtensions();
		// This early return leaves both arrays null, so the registry is queried again on the next
		// call and getAllDelegates returns null.
		if (extensions.length == 0)
			return new DetailsSection[0];
		List<DetailsSection> sectionsList = new ArrayList<DetailsSection>();
		for (int i = 0; i < extensions.length; i++)
		{
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
			for (int j = 0; j < configElements.length; j++)
			{
				// Only "section" elements for this manager's view; every section element needs a
				// view attribute, or getAttribute returns null and equals throws.
				if (configElements[j].getName().equals("section")
						&& configElements[j].getAttribute("view").equals(fViewId))
				{
					sectionsList.add(createDetailsSection(configElements[j]));
				}
			}
		}

		fSections = sectionsList.toArray(new DetailsSection[sectionsList.size()]);
		// Parallel to fSections: index i holds the delegate of section i.
		fSectionDelegates = new IDetailsSectionDelegate[fSections.length];
		for (int i = 0; i < fSectionDelegates.length; ++i)
		{
			fSectionDelegates[i] = fSections[i].getSectionDelegate();
		}
		for (DetailsSection section : fSections)
		{
			section.initializeUi(false);
		}
		return fSections;
	}

	/**
	 * Updates the pending value. Causes a {@link IDetailsSectionDelegate#pendingValueChanged()} call on all sections,
	 * or an update of all sections if the value is <code>null</code>.
	 * @param value new pending value
	 */
	@Override
	public void setPendingValue(String value)
	{
		// if value is the same string and null is not pending value
		if (fPendingValue == value && value != null)
			return;
		
		// The earlier check compares by identity, so an equal but distinct string still triggers a
		// refresh, and null always does.
		fPendingValue = value;
		final String newValue = value;
		final DetailsSection[] sections = getDetailsSections();
		// Delegates are called on a background thread, so any widget work they do has to go
		// through the display.
		Job wJob = new Job("Update Details Pane Sections")
		{
			@Override
			public IStatus run(IProgressMonitor monitor)
			{
				for (int i = 0; i < sections.length; ++i)
				{
					// Null means the pending edit is over: sections reload their real values
					// instead of reacting to a pending one.
					if (newValue == null)
						sections[i].getSectionDelegate().update();
					else
						sections[i].getSectionDelegate().pendingValueChanged();
				}
				return Status.OK_STATUS;
			}
		};
		wJob.setSystem(true);
		wJob.schedule();
		// There is a current display only on the UI thread; from other threads the focus filter is
		// not installed.
		Display display = Display.getCurrent();
		if (display != null)
		{
			// Removing before adding keeps repeated calls from registering the filter twice.
			display.removeFilter(SWT.FocusIn, fFocusListener);
			display.addFilter(SWT.FocusIn, fFocusListener);
		}
	}

	class FocusListener implements Listener
	{
		public void handleEvent(Event event)
		{
			// The filter is registered for FocusIn only; any other event type is a programming
			// error.
			if (event.type != SWT.FocusIn)
			{
				Assert.isTrue(false);
				return;
			}

			if (fParent != null && !fParent.isDisposed())
			{
				// Focus on any control inside fParent's parent keeps the pending value.
				Composite view = fParent.getParent();
				if (event.widget instanceof Control)
				{
					Control control = (Control) event.widget;
					do
					{
						if (control == view)
						{
							return;
						}
						control = control.getParent();
					}
					while (control != null);
				}
			}

			if (event.widget instanceof Shell)
			{
				Shell shell = (Shell) event.widget;
				Control[] children = shell.getChildren();
				// A shell whose only child is a Table is treated as a combo dropdown popup and
				// keeps the pending value.
				if (children.length == 1 && children[0] instanceof Table /* combo table */)
					return;
			}
			else if (event.widget instanceof Table)
			{
				/* Workbench dropdown buttons */
				Table table = (Table) event.widget;
				// Likewise a table that is a shell's only child, as opened by workbench dropdown
				// buttons.
				if ((table.getParent() instanceof Shell) && (table.getParent().getChildren().length == 1))
					return;
			}

			// Focus left the view: drop the pending value and refresh, then the filter removes
			// itself until the next pending value.
			setPendingValue(null);
			Display.getCurrent().removeFilter(SWT.FocusIn, this);
		}
	}

	/**
	 * Updates all sections and removes pending value
	 */
	public void updateSections()
	{
		// Unlike setPendingValue(null), this always schedules an update and leaves the focus
		// filter alone.
		fPendingValue = null;
		final DetailsSection[] sections = getDetailsSections();
		Job wJob = new Job("Update Details Pane Sections")
		{
			@Override
			public IStatus run(IProgressMonitor monitor)
			{
				for (int i = 0; i < sections.length; ++i)
				{
					sections[i].getSectionDelegate().update();
				}
				return Status.OK_STATUS;
			}
		};
		wJob.setSystem(true);
		wJob.schedule();
	}

	/**
	 * Set a new <b>DebugElement</b> as input
	 * @param debugElement new debugElement as input
	 */
	public void setDebugElement(IDebugElement debugElement)
	{
		// Identity check: selecting the same element again does nothing, not even a refresh.
		if (fDebugElement != debugElement)
		{
			fDebugElement = debugElement;
			if (debugElement == null)
			{
				// Children are hidden rather than disposed, so the same controls come back when an
				// element is selected.
				for (Control child : fParent.getChildren())
				{
					child.setVisible(false);
				}
			}
			else
			{
				for (Control child : fParent.getChildren())
				{
					child.setVisible(true);
				}
				updateSections();
				// Recompute the scrolled area's minimum size now that the children are visible.
				adjustScrollableComposite();
			}
		}
	}

	/**
	 * Returns the pending value of this manager
	 * @return pending value
	 */
	@Override
	public String getPendingValue()
	{
		return fPendingValue;
	}

	/**
	 * Returns the <b>DebugElement</b> used as input
	 * @return debugElement used as input
	 */
	@Override
	public IDebugElement getSelection()
	{
		return fDebugElement;
	}

	public void handleDebugEvents(DebugEvent[] events)
	{
		for (int i = 0; i < events.length; i++)
		{
			DebugEvent event = events[i];
			// Only CHANGE events whose source is the current input refresh the sections.
			if (event.getSource() == fDebugElement && event.getKind() == DebugEvent.CHANGE)
			{
				updateSections();
			}
		}
	}
	
	/**
	 * Returns a {@link IDetailsSectionDelegate} for the given Control or <code>null</code> if no section is found.
	 * Checks whether it belongs to a section of not. Recursive implementation.
	 * 
	 * @param c
	 *            Control to search for
	 * @return IDetailsSectionDelegate which this control belongs to or null if no section is found
	 */
	IDetailsSectionDelegate findSection(Control c)
	{
		if (c == null)
			return null;

		if (c instanceof Composite && fSectionDelegates != null)
		{
			// Relies on getDetailsSections having filled fSectionDelegates; hosts are matched by
			// identity.
			for (int i = 0; i < fSectionDelegates.length; ++i)
			{
				if (fSectionDelegates[i].getCompositeHost() == c)
					return fSectionDelegates[i];
			}
		}
		// Climbs the parent chain until a host matches or a null parent ends the search.
		return findSection(c.getParent());
	}
	
	/**
	 * Returns the control of the parent's display which has the focus
	 * @return Control with focus or <code>null</code>
	 */
	private Control getFocusControl()
	{
		if (fParent == null || fParent.getDisplay() == null)
			return null;
		
		return fParent.getDisplay().getFocusControl();
	}
	
	/**
	 * Returns an action associated with the specified id in correlation to the focus control
	 * 
	 * @param actionID
	 *            Action id to retrieve an action for
	 * @return action associated with the specified id or <code>null</code> if no such action exists
	 */
	public IAction getAction(String actionID)
	{
		Control c = getFocusControl();
		if (c != null)
		{
			IDetailsSectionDelegate section = findSection(c);
			if (section != null)
				return section.getAction(actionID);
		}
		return null;
	}

	/**
	 * In ScrolledComposite scenarios after size changes of one of the DetailsSections, the ScrolledComposite has to be
	 * notified to update the min size.
	 */
	@Override
	public void sectionSizeChanged()
	{
		adjustScrollableComposite();
	}

	private void adjustScrollableComposite()
	{
		if (fScrolledComposite != null && !fScrolledComposite.isDisposed())
		{
			Rectangle r = fScrolledComposite.getClientArea();
			// The width hint is the visible client width, so content wraps to it and scrolls
			// vertically; a 400-pixel client area asks for the height the sections need at width
			// 400.
			fScrolledComposite.setMinSize(fParent.computeSize(r.width, SWT.DEFAULT));
		}
	}

	@Override
	public IDetailsSectionDelegate[] getAllDelegates()
	{
		// Null until getDetailsSections has built the sections.
		return fSectionDelegates;
	}
}
