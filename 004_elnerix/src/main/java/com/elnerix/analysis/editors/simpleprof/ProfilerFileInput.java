/*
 * Supplies table data for a profiler editor from a profile file and watches that file for changes.
 * initializeConfiguration resets the maps and calls readFile. readFile takes records from
 * ProfilerFileReader and fills up to three tables: id 0 a flat list, id 1 a call tree linearized
 * by a recursive walk, and id 2 class rows. Every row gets ten cells in column-header order. The
 * constructor starts a UI job that checks the file's modification time every 500 ms and notifies
 * registered ChangeListeners when it differs. The job stops rescheduling once closeProvider sets
 * editorClosed.
 */
package com.elnerix.analysis.editors.simpleprof;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.progress.UIJob;

public class ProfilerFileInput extends ProfilerDataProvider {
	/**
	 * To set cell width we use cell length multiplier multiplied the value
	 * defined ProfilerCellWidthDivBase
	 */
	private static final int ProfilerCellWidthDivBase = 25;

	/**
	 * Defines cell indentation in pixels
	 */
	private static final int ProfilerCellIndent = 0;

	String fileName = null;
	/**
	 * Keyed by table id, 0 to 2, and replaced by an empty map on each initializeConfiguration, so
	 * rows from an earlier read never mix with new ones.
	 */
	public Map<Integer, TableData> allData = null;
	ProfilerFileBasedData profData = null;

	/**
	 * Stays 0 when the file is missing at construction, so the file's first appearance counts as a
	 * change and notifies listeners.
	 */
	private long previousFileModificationTimestamp = 0;

	/**
	 * Written by closeProvider and read by the refresh job before it reschedules, so once true the
	 * job runs at most once more.
	 */
	protected boolean editorClosed = false;  
	
	/**
	 * Replaced in readFile by a fresh instance with the same name.
	 */
	TableRecordConfiguration config = new TableRecordConfiguration(
			"SimpleProfilerDataLine", false, false);

	/**
	 * Does not read the file; tables stay empty until initializeConfiguration calls readFile.
	 */
	public ProfilerFileInput(String _fileName) {
		fileName = _fileName;
		listenerList = new EventListenerList();

		File file = new File(fileName);
		if (file.exists()) {
			previousFileModificationTimestamp = file.lastModified();
		}
		startAutomaticRefreshJob();

		allData = new HashMap<Integer, TableData>();

	}

	/**
	 * Returns null for ids other than 0, 1 and 2, and for every id when no records were read.
	 */
	@Override
	public TableData getTableData(int id) {
		return allData.get(id);
	}

	@Override
	public void initializeConfiguration() {
		tableRecordsConfigurations = new HashMap<String, TableRecordConfiguration>();
		allData = new HashMap<Integer, TableData>();
		readFile();

	}

	@Override
	public void closeProvider() {
		editorClosed = true;
	}

	/**
	 * Walks the tree held in the vector by index: children is the first child's index and next the
	 * following sibling's, with -1 ending either link. The first child's subtree gets index as
	 * parent, while the sibling chain keeps the same parent. Example: with 0.children=2 and
	 * 2.next=5, setParent(vec, 2, 0) gives records 2 and 5 parent 0.
	 */
	private void setParent(Vector<ProfilerTableRecords.DetailedTableRecord> vec, int index, int parent) {
		vec.get(index).setParent(parent);

		if (vec.get(index).getChildren() != -1) {
			setParent(vec, vec.get(index).getChildren(), index);
		}

		if (vec.get(index).getNext() != -1) {
			setParent(vec, vec.get(index).getNext(), parent);
		}
	}

	/**
	 * Adds ten cells in the same order as the column headers built in readFile, so the two lists
	 * must change together.
	 */
	private void fillRecord(ProfilerTableRecords.ProfilerRecord rec, TableRecordData record) {
		String cellContent = rec.getFuncName();
		record.cells.add(new TableCellData(cellContent, -1));

		cellContent = rec.getCount();
		record.cells.add(new TableCellData(cellContent, -1));

		cellContent = rec.getTime();
		record.cells.add(new TableCellData(cellContent, -1));

		cellContent = rec.getSinglePercent();
		record.cells.add(new TableCellData(cellContent, -1));

		cellContent = rec.getPlusChildren();
		record.cells.add(new TableCellData(cellContent, -1));

		cellContent = rec.getPlusChildrenPercent();
		record.cells.add(new TableCellData(cellContent, -1));

		cellContent = rec.getAverage();
		record.cells.add(new TableCellData(cellContent, -1));

		cellContent = rec.getMaximum();
		record.cells.add(new TableCellData(cellContent, -1));

		cellContent = rec.getMinimum();
		record.cells.add(new TableCellData(cellContent, -1));

		cellContent = rec.getStackSpace();
		record.cells.add(new TableCellData(cellContent, -1));

	}

	/**
	 * Emits index and its subtree into table 1, which must already exist. For a non-root node the
	 * next sibling is emitted first, so a sibling chain A then B lands as B, A. A root's next is
	 * followed only after its own subtree, and children always come after their parent.
	 */
	private void showRecord(Vector<ProfilerTableRecords.DetailedTableRecord> vec, int index) {
		if (vec.size() > 0) {
			if ((vec.get(index).getNext() != -1)
					&& (vec.get(index).getParent() != -1)) {
				showRecord(vec, vec.get(index).getNext());
			}

			TableRecordData record = new TableRecordData(index, vec.get(index)
					.getParent(), config.name, null);
			fillRecord(vec.get(index), record);
			allData.get(1).records.add(record);

			if (vec.get(index).getChildren() != -1) {
				showRecord(vec, vec.get(index).getChildren());
			}

			if ((vec.get(index).getNext() != -1)
					&& (vec.get(index).getParent() == -1)) {
				showRecord(vec, vec.get(index).getNext());
			}
		}

	}

	/**
	 * Returns with no tables when the name is null. When the reader yields null, the column config
	 * is still rebuilt, but no table or configuration is registered.
	 */
	private void readFile() {

		if (fileName == null)
			return;

		int loopCnt = 0;
		/* Column headers to be displayed */
		String[] columnHeaderNames = { Messages.profiler_editor_column_function,
				Messages.profiler_editor_column_count,
				Messages.profiler_editor_column_time, "%", //$NON-NLS-1$
				Messages.profiler_editor_column_plus_children, "%", //$NON-NLS-1$
				Messages.profiler_editor_column_average,
				Messages.profiler_editor_column_maximum,
				Messages.profiler_editor_column_minimum,
				Messages.profiler_editor_column_stack_space };

		/*
		 * Define columns length multiplier, applied to ProfilerCellWidthDivBase
		 */
		short[] columnLengthMultiplier = { 7, 2, 3, 2, 3, 2, 3, 3, 3, 3 };

		ProfilerFileReader reader = new ProfilerFileReader(fileName);
		ProfilerTableRecords currentProfilerTableRecs = reader
				.generateTableRecords();

		// A fresh config is needed because the loop below appends cells; reusing the old one would
		// add another ten columns on every reread.
		config = new TableRecordConfiguration(config.name, false, false);
		Vector<TableCellConfiguration> columnHeaders = new Vector<TableCellConfiguration>();
		// Each width is 25 times the column's multiplier, so the function column gets 175 and
		// count gets 50.
		for (loopCnt = 0; loopCnt < columnHeaderNames.length; loopCnt++) {
			columnHeaders.add(new TableCellConfiguration(
					columnHeaderNames[loopCnt], true, false,
					(ProfilerCellWidthDivBase * columnLengthMultiplier[loopCnt]), 
					ProfilerCellIndent));
			config.cells.add(columnHeaders.get(loopCnt));
		}

		if (null != currentProfilerTableRecs) {
			tableRecordsConfigurations.put(config.name, config);
			allData.put(0, new TableData(0));
			int count = currentProfilerTableRecs.totalRecordsCount;
			for (loopCnt = 0; loopCnt < count; loopCnt++) {
				TableRecordData record = new TableRecordData(config.name, null);
				fillRecord(currentProfilerTableRecs.flatProfilerTableRecords[loopCnt], record);
				allData.get(0).records.add(record);
			}

			allData.put(1, new TableData(1));
			// Sets parents from each record that has children. Records never reached as a child
			// keep the parent value the reader gave them, and the later steps treat -1 as a root.
			for (loopCnt = 0; loopCnt < currentProfilerTableRecs.detailedProfilerTableRecords
					.size(); loopCnt++) {
				if (currentProfilerTableRecs.detailedProfilerTableRecords
						.get(loopCnt).getChildren() != -1) {
					setParent(
						currentProfilerTableRecs.detailedProfilerTableRecords,
							currentProfilerTableRecs.detailedProfilerTableRecords
									.get(loopCnt).getChildren(), loopCnt);
				}
			}

			// Picks the highest-index root with no next link, which is the tail of the root chain
			// before the reversal below.
			int firstIndex = -1;
			for (loopCnt = 0; loopCnt < currentProfilerTableRecs.detailedProfilerTableRecords
					.size(); loopCnt++) {
				if ((currentProfilerTableRecs.detailedProfilerTableRecords
						.get(loopCnt).getParent() == -1)
						&& (currentProfilerTableRecs.detailedProfilerTableRecords
								.get(loopCnt).getNext() == -1)) {
					firstIndex = loopCnt;
				}

			}

			// Reverses the root chain: each root's next is saved and cleared, then the saved
			// target points back at it. Example: roots 0 to 3 to 7 become 7 to 3 to 0, so
			// firstIndex 7 is now the head and showRecord lists the roots from 7.
			int[] rootNext = new int[currentProfilerTableRecs.detailedProfilerTableRecords.size()];
			for (loopCnt = 0; loopCnt < currentProfilerTableRecs.detailedProfilerTableRecords
					.size(); loopCnt++) {
				rootNext[loopCnt] = -1;
				if (currentProfilerTableRecs.detailedProfilerTableRecords
						.get(loopCnt).getParent() == -1) {
					rootNext[loopCnt] = currentProfilerTableRecs.detailedProfilerTableRecords
							.get(loopCnt).getNext();
					currentProfilerTableRecs.detailedProfilerTableRecords
							.get(loopCnt).setNext(-1);
				}
			}
			for (loopCnt = 0; loopCnt < rootNext.length; loopCnt++) {
				int next = rootNext[loopCnt];
				if (next != -1) {
					currentProfilerTableRecs.detailedProfilerTableRecords
							.get(next).setNext(loopCnt);
				}
			}

			showRecord(currentProfilerTableRecs.detailedProfilerTableRecords,
					firstIndex);

			// Class rows keep their list index as id and the parent given by the reader.
			allData.put(2, new TableData(2));
			for (loopCnt = 0; loopCnt < currentProfilerTableRecs.classProfilerTableRecords
					.size(); loopCnt++) {
				TableRecordData record = new TableRecordData(loopCnt,
						currentProfilerTableRecs.classProfilerTableRecords
								.get(loopCnt).getParent(), config.name, null);
				fillRecord(currentProfilerTableRecs.classProfilerTableRecords
						.get(loopCnt), record);
				allData.get(2).records.add(record);
			}

		}
	}
	
    /**
     * The UIJob runs in the UI thread and starts at once. Because scheduling sits in finally, it
     * reschedules 500 ms after each run even if the check throws, until editorClosed is set.
     */
    protected void startAutomaticRefreshJob() {
        UIJob job = new UIJob(Messages.profiler_file_automatic_refresh_job_name) {

            @Override
            public IStatus runInUIThread(IProgressMonitor monitor) {
                try {
                    automaticRefresh(fileName);
                }
                finally{
                 	 // reschedule job only if editor is still opened
                 	 if(!editorClosed){
                          this.schedule(500);
                      }
                }
              
                return Status.OK_STATUS;
            }

        };
        job.schedule();
    }
	

    /**
     * Any change in modification time counts, earlier as well as later. The timestamp is saved
     * before notifying, so a listener that rereads the file does not trigger a second
     * notification.
     */
    protected void automaticRefresh(String fileName) {
        File file = new File(fileName);
    	// if file exists and has been modified
        if (file.exists() && file.lastModified() != previousFileModificationTimestamp) {
			// save new timestamp
			previousFileModificationTimestamp = file.lastModified();
			// notify listeners
			Object[] listeners = listenerList.getListenerList();
			// The listener list holds alternating class and listener entries, hence the step of
			// two; only ChangeListener entries receive a new event with this provider as source.
			for (int i = 0; i < listeners.length; i += 2) {
				if (listeners[i] == ChangeListener.class) {
					((ChangeListener) listeners[i + 1])
							.stateChanged(new ChangeEvent(this));
				}
			}
        }
    }

}
