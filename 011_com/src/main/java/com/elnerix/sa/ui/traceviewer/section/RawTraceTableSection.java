package com.elnerix.sa.ui.traceviewer.section;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.ui.traceviewer.models.ProgressMonitorListener;
import com.elnerix.sa.ui.SAUIPlugin;
import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.ui.editor.trace.TraceTree;
import com.elnerix.sa.ui.traceviewer.models.AbstractRawTraceEventModel;
import com.elnerix.sa.ui.traceviewer.models.DefaultTraceEventVisitor;
import com.elnerix.sa.ui.traceviewer.models.IRawTraceEventModel;
import com.elnerix.sa.ui.traceviewer.models.ITraceEventModel;
import com.elnerix.sa.ui.traceviewer.models.SearchDialog;
import com.elnerix.sa.ui.traceviewer.models.TraceEventData;
import com.elnerix.sa.ui.traceviewer.models.impl.RawTraceDataProviderImpl;
import com.elnerix.sa.ui.traceviewer.models.impl.RawTraceEventModelImpl;
import com.elnerix.sa.ui.traceviewer.models.impl.RawTraceTreeImpl;
import com.elnerix.sa.ui.traceviewer.models.impl.TraceTreeImpl;
import com.elnerix.sa.util.AttrNotFoundException;
import com.elnerix.sa.util.ConfigurationUtils;

import java.util.Vector;

import net.sourceforge.nattable.NatTable;
import net.sourceforge.nattable.selection.event.CellSelectionEvent;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.progress.UIJob;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaConfigurable;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaProgressMonitor;

/**
 * A TraceTableSection with specific methods to accommodate RawTraceTree.
 */
public class RawTraceTableSection extends TraceTableSection {

	/**
	 * Uses the cell that was selected to create a TraceEventData; the TraceEventData returned has the values of the raw data in the selected cell.
	 * 
	 * @param event
	 *            The cell event that specifies which cell was selected
	 * @return The TraceEventData corresponding to this cell
	 */
	@Override
	public TraceEventData getTraceEventDataFromCellEvent(CellSelectionEvent event) {
		// This cast assumes the rows come from a RawTraceTreeImpl; any other LineContents throws
		// ClassCastException.
		TraceTreeImpl.LineContents lineContents = getlineContentsFromCellEvent(event);

		return getTraceEventData((RawTraceTreeImpl.RawLineContents) lineContents);
	}

	/**
	 * Creates a TraceEventData that has the values of the raw data in the row that was clicked.
	 * 
	 * @param e The MouseEvent that specifies which row was clicked
	 * @return The TraceEventData corresponding to this row
	 */
	@Override
	public TraceEventData getTraceEventData(MouseEvent e) {
		TraceTreeImpl.LineContents lineContents = getLineContentFromMouseEvent(e);

		return getTraceEventData((RawTraceTreeImpl.RawLineContents) lineContents);
	}

	/**
	 * Create a TraceEventData that has the values of the LineContents that are passed in
	 * 
	 * @param lineContents
	 *            The LineContents
	 * @return The TraceEventData corresponding to this row
	 */
	public TraceEventData getTraceEventData(RawTraceTreeImpl.RawLineContents lineContents) {
		TraceEventData traceEvent = null;

		// groupIndex and index are 1-based, so a row with either value below 1 yields null. Group
		// g and index i map to element i - 1 of message group g - 1.
		if (lineContents.groupIndex >= 1 && lineContents.index >= 1) {
			RawTraceEventModelImpl model = (RawTraceEventModelImpl) m_traceTree.getModel();
			Vector<TraceEventData> events = model.getMessageData(lineContents.groupIndex - 1);
			traceEvent = events.get((int) (lineContents.index - 1));
		}

		return traceEvent;
	}

	/**
	 * Sets the model of the TraceTable
	 * 
	 * @param model
	 *            The model to set
	 */
	@Override
	public void setInput(Object model) {
		// Input that is not an ITraceEventModel is ignored, and the previous tree and provider are
		// kept. The request size of 50 is the same factor used by the index methods below.
		if (model instanceof ITraceEventModel) {
			ITraceEventModel eventModel = (ITraceEventModel) model;
			eventModel.setVisitor(new DefaultTraceEventVisitor(eventModel, true));
			eventModel.setEventRequestSize(50);
			m_traceTree = new RawTraceTreeImpl((AbstractRawTraceEventModel) model);
			m_dataProvider = new RawTraceDataProviderImpl((ITraceEventModel) model, m_traceTree);
		}
	}

	/**
	 * Creates the NatTable, opened at the location read from the data producer's configuration.
	 * 
	 * @param parent
	 *            The parent Composite
	 * @return The newly created NatTable
	 */
	@Override
	protected NatTable createNatTable(Composite parent) {
		IsaDataProducer dp = (SAUIPlugin.getTraceContentProvider().getContentDataProducer());
		IsaConfigurable configurable = (IsaConfigurable) dp.queryInterface("{45aa29a2-51ef-4cf2-a5c6-77a2d823689a}"); //$NON-NLS-1$

		// If the attribute is missing, the table opens at location 0.0.
		double openLocation = 0.0;
		try {
			openLocation = ConfigurationUtils.getFloatAttrValue(configurable.getConfig(), "General Config:Open Location"); //$NON-NLS-1$
		} catch (AttrNotFoundException e) {
		}
		
		return new TraceNatTable(parent, m_gridLayer, false, m_traceTree, m_bodyLayer, openLocation);
	}

	/**
	 * Gets the index value for the specified TraceLine
	 * 
	 * @param traceLine
	 *            The TraceLine
	 * @return The index of the TraceLine
	 */
	@Override
	protected String getIndexFromTraceLine(TraceTree.TraceLine traceLine) {
		// Rows that are not raw lines report "0".
		String index = "0"; //$NON-NLS-1$

		Object o = traceLine.getContents();

		if (o != null && o instanceof RawTraceTreeImpl.RawLineContents) {
			RawTraceTreeImpl.RawLineContents lineContents = (RawTraceTreeImpl.RawLineContents) o;

			// The format is "<start>-<offset>", where start = (groupIndex - 1) * 50 and offset =
			// index - 1. For groupIndex 3 and index 5 this gives "100-4".
			index = Long.toString((lineContents.groupIndex - 1) * 50) + '-' + Long.toString(lineContents.index - 1);
		}

		return index;
	}

	/**
	 * Gets the index of the group containing the specified index
	 * 
	 * @param index
	 *            The absolute index
	 * @return The index of the group
	 */
	@Override
	protected int getEventIndex(String index) {
		String[] indexes = index.split("-"); //$NON-NLS-1$
		// This rounds the start up to whole groups of 50: "100-4" gives 2, "120-0" gives 3 and
		// "0-0" gives 0. For strings built above, the result is groupIndex - 1.
		int messageIndex = Integer.parseInt(indexes[0]);

		if (messageIndex % 50 > 0)
			messageIndex = messageIndex / 50 + 1;
		else
			messageIndex = messageIndex / 50;

		return messageIndex;

	}

	/**
	 * Get the index of the LineContent in its TraceEventData
	 * 
	 * @param index
	 *            The index of the LineContent with respect to all of the messages in every TraceEventData
	 * @return The index of the TraceEventData represented within its group
	 */
	@Override
	protected int getLeafEventIndex(String index) {
		String[] indexes = index.split("-"); //$NON-NLS-1$ 

		// The string must contain '-', or indexing the second part throws.
		return Integer.parseInt(indexes[1]);
	}

	/**
	 * Create the search dialog for searching the source
	 * 
	 * @return The search dialog
	 */
	@Override
	protected SearchDialog createSearchDialog() {
		return new SearchDialog(m_traceTable.getShell(), true);
	}

	/**
	 * Finds the next index where the text specified in the dialog is located. If the dialog has not been created, then this method first creates
	 * and opens the dialog.
	 */
	@Override
	protected void findNext() {
		if (m_searchDialog == null) {
			m_searchDialog = new SearchDialog(m_traceTable.getShell(), true);
			m_searchDialog.open();
		}

		ITraceEventModel model = m_dataProvider.get_model();

		if (!(model instanceof RawTraceEventModelImpl)) {
			return;
		}

		final RawTraceEventModelImpl rawModel = (RawTraceEventModelImpl) model;

		// An empty filter text leaves the model's current filter in place. A changed, non-empty
		// filter is applied and the trace is reloaded before searching.
		if (!m_searchDialog.getFilterText().isEmpty()) {
			String filterText = m_searchDialog.getFilterText();

			if (!rawModel.getFilterText().equals(filterText)) {
				rawModel.setFilterText(filterText);
				refreshTrace();
			}
		}

		if (!m_searchDialog.getSearchText().isEmpty()) {
			// The starting point is read here on the calling thread, before the job runs.
			String lastSelected = getIndexOfLastSelected();

			Morpho morpho = Morpho.getInstance();
			IcwRegistrar registrar = morpho.getRegistrar();
			final IsaProgressMonitor progressMonitor = (IsaProgressMonitor) registrar.createInstanceByContractID("@elnerix.com/fsl.components.sa.progressmonitor;1", null, //$NON-NLS-1$
					"{34628596-6e1e-49c5-b28b-9b6e45565633}"); //$NON-NLS-1$

			final ProgressJob job = new ProgressJob(UIMessages.SearchJobName) {
				@Override
				protected IStatus run(IProgressMonitor monitor) {
					try {
						m_monitor = monitor;
						m_monitor.beginTask(getName(), 100);

						final String searchResult = m_dataProvider.search(progressMonitor, m_searchDialog.getSearchText(), rawModel.getFilterText(),
								lastSelected, 0);

						// "-1" means no match. The row is selected from a UIJob because this job
						// does not run on the UI thread.
						if (!searchResult.equals("-1")) { //$NON-NLS-1$
							UIJob uiJob = new UIJob(UIMessages.SelectingSearchResultJobName) {
								@Override
								public IStatus runInUIThread(IProgressMonitor monitor) {
									selectRow(searchResult);
									return Status.OK_STATUS;
								}
							};
							uiJob.schedule();
						}
					} finally {
						// The listener is detached even if the search throws.
						progressMonitor.detach(m_listener);
					}

					return Status.OK_STATUS;
				}

				@Override
				protected void canceling() {
					// Cancelling the job forwards the cancel request to the data provider's
					// search.
					m_dataProvider.cancelSearch();
				}
			};
			
			ProgressMonitorListener listener = new ProgressMonitorListener() {
				public synchronized void onPercentChange(float percentage) {
					job.setPercentComplete(percentage);
				}
			};

			// The listener is attached before the job is scheduled, so progress from the start of
			// the search reaches the job.
			progressMonitor.attach(listener);
			job.setProgressMonitorListener(listener);
			job.schedule();
		}
	}
}
