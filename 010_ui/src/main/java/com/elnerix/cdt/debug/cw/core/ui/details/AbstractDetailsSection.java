package com.elnerix.cdt.debug.cw.core.ui.details;

import org.eclipse.jface.action.IAction;
import org.eclipse.swt.widgets.Composite;

/**
 * A section of a sectioned details pane: it draws in its host composite what the pane's selection
 * (the data provider) holds, and may propose a new value to the other sections.
 */
public abstract class AbstractDetailsSection implements IDetailsSectionDelegate {
	protected Composite fCompositeHost;
	protected IDetailsDataProvider fDataProvider;
	protected IDetailsPendingValuePublisher fValuePublisher;
	private IDetailsSectionSizeChangedListener fSizeListener;

	/** Connects the section to its pane (DetailsSection does this when it makes the section). */
	void init(Composite host, IDetailsDataProvider dataProvider, IDetailsPendingValuePublisher valuePublisher,
			IDetailsSectionSizeChangedListener sizeListener) {
		fCompositeHost = host;
		fDataProvider = dataProvider;
		fValuePublisher = valuePublisher;
		fSizeListener = sizeListener;
	}

	/** Makes the section's controls in its host composite. */
	public abstract void initializeUi();

	public Composite getCompositeHost() {
		return fCompositeHost;
	}

	public IAction getAction(String actionID) {
		return null;
	}

	/** Tells the pane that the section's size changed. */
	protected void sizeChanged() {
		if (fSizeListener != null)
			fSizeListener.sectionSizeChanged();
	}
}
