/*
 * Keeps a table model of one CPU cache that creates and loads rows lazily and can sort, search,
 * write back and run cache commands over them. Rows live in fCacheLines, indexed by table (model)
 * position. They start as placeholders holding only set and way, and other columns are read from
 * the ICpuCache on demand. Synchronous reads go through getCacheLine. Asynchronous reads push
 * requests onto a bounded stack that LoadingJob drains on a worker thread, and UiUpdateJob then
 * runs each request's callback on the UI thread. Sorting reorders the array, so callers convert
 * between model positions and cache line numbers. The volatile fCanceled flag, set by
 * stopAllOperations and cleared by resurrect, stops loops and jobs.
 */
package com.elnerix.core.debugger.cacheviewer.views;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.cache.model.CacheException;
import com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache;
import com.elnerix.cdt.debug.cw.core.cdi.IDisassembleCode;
import com.elnerix.core.debugger.cacheviewer.CWMessages;
import com.elnerix.core.debugger.cacheviewer.CacheViewerPlugin;
import com.elnerix.core.debugger.cacheviewer.HexUtilities;
import com.elnerix.core.debugger.cacheviewer.ICacheViewerConst;
import com.elnerix.core.debugger.cacheviewer.model.Attribute;
import com.elnerix.core.debugger.cacheviewer.model.CacheLine;
import com.elnerix.core.debugger.cacheviewer.model.Empty;
import com.elnerix.core.debugger.cacheviewer.model.IElement;
import com.elnerix.core.debugger.cacheviewer.model.Mode;
import com.elnerix.core.debugger.cacheviewer.model.Word;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Stack;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.utils.Addr32;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.ui.progress.UIJob;

/**
 * A virtual model for the cache table. It does not
 * store all the information from the cache at once in 
 * order to spare memory. It stores however enough to be 
 * able to sort all the data based on any column. 
 */
public class CacheDataModel
{
	/**
	 * Bounded LIFO of pending row loads, so the most recently requested rows load first. When
	 * full, a push evicts the oldest request (the bottom, index 0) and calls its loadAbort. For
	 * example, with the limit of 120 set in the constructor, the 121st push drops the first entry.
	 */
	private static class SchedulingStack extends Stack<ScheduledEntry>
	{
		
		private static final long serialVersionUID = -7088527224408201987L;
		private int fMaxNrOfElements;
		public SchedulingStack(int max)
		{
			fMaxNrOfElements = max;
		}
		
		@Override
		public synchronized ScheduledEntry push(ScheduledEntry item)
		{
			// Lowering the limit later does not trim entries already queued, and each push removes
			// at most one.
			if (this.size() >= getMaxNrOfElements())
			{
				ScheduledEntry entry = elementAt(0);
				removeElementAt(0);
				entry.callback.loadAbort();
			}
			return super.push(item);
		}
		
		public final int getMaxNrOfElements()
		{
			return fMaxNrOfElements;
		}
		
		public synchronized void setMaxNrOfElements(int maxNrOfElements)
		{
			this.fMaxNrOfElements = maxNrOfElements;
		}
		
	}
	/** the ICpuCache object used to interface with the cache to be displayed */
	private ICpuCache fCache = null; 
	/** the IDisassembleCode object used to disassemble code for a line */
	private IDisassembleCode fDisassembleCode = null; 
	/** the Lines in this model */
	private CacheLine fCacheLines [] = null;
	
	/**
	 * Display mode handed to every CacheLine created; setMode also pushes it to lines that already
	 * exist.
	 */
	private Mode fMode = null;
	
	/** The number of words for each line: This is also fetched and stored 
	 * when this object is created; */
	private int fWords;
	private int fNumLines;
	private int fBytesPerWord;
	private int fAssociativity;

	/**
	 * Number of lines in each way, i.e. the number of sets; a line number n lies in set n %
	 * fDivisor and way n / fDivisor.
	 */
	private int fDivisor;
	
	/**
	 * Labels of the optional attribute columns this cache supports, placed after the
	 * always-supported ones.
	 */
	private String fSometimesSupportedAttributes [];
	
	/**
	 * Count of attribute columns; word columns start at this index.
	 */
	private int fNumberAttributes;
	
	/**
	 * Columns in each row: attributes first, then one column per word.
	 */
	private int fNumberElements;
	
	/**
	 * Address units per byte, used by searchOnceInAddress to compute how many addresses one line
	 * covers.
	 */
	private static final int fBytesPerAddress = 1;
	
	private SchedulingStack fToLoadStack = null;
	
	/**
	 * Created on first scheduled load and reused for every later batch.
	 */
	private LoadingJob fLoadJob = null;

	private UiUpdateJob fUiUpdater = new UiUpdateJob(CWMessages.CacheData_LineUpdateJob);

	/**
	 * Line and column of the last hit from searchOnceInAllElements; searchAgain resumes one column
	 * after it.
	 */
	private int fPreviousSearchReults[] = new int[2];
	/**
	 * Upper-cased term of the last search; null until the first search, which makes searchAgain
	 * throw.
	 */
	private String fSearchedTerm = null;
	/**
	 * Read by job threads and the UI thread, hence volatile; once true, loops stop early and no
	 * new loads are scheduled.
	 */
	private volatile boolean fCanceled = false;
	/**
	 * Once set by dispose, resurrect can no longer clear fCanceled.
	 */
	private volatile boolean fDisposed = false;

	/**
	 * True when either the line status flags or the extended display items carry the bit tested in
	 * the constructor; invalidateOneLine refuses to work without it.
	 */
	private boolean fValidAttributeSupported = false;
	
	private int fSupportedStatusFlags = 0x0; // It should cache also supported status flags.
	
	private int fExtendedFlags;

	public CacheDataModel(ICpuCache cache, IDisassembleCode disass) throws CacheException
	{
		if(cache == null || disass == null)
		{
			throw new IllegalArgumentException("The ICpuCache and IDisassembleCode objects " + //$NON-NLS-1$
				"should not be null");  //$NON-NLS-1$
		}
		fCache = cache;
		fDisassembleCode = disass;
		
		setCacheDataNeedsUpdating(true);

		//the parameters of each line are the same
		ICpuCache.CacheParameters params = fCache.getCacheParameters(0);

		fWords = (int)params.numWordsPerLine;
		fNumLines = (int) params.numLines;
		fBytesPerWord = (int)params.bytesPerWord;
		
		fAssociativity = (int) params.associativity;
		
		// Associativity must be positive and no larger than the line count; otherwise fDivisor
		// would be zero or produce wrong set/way numbers.
		if(fNumLines < fAssociativity || fAssociativity == 0 || fAssociativity < 0)
		{
			throw new IllegalArgumentException("The cache oject has wrong parameters!"); //$NON-NLS-1$
		}
		
		fDivisor = fNumLines / fAssociativity;
		
		fSupportedStatusFlags = fCache.getSupportedStatusFlags(0L); //take them for all lines
		fExtendedFlags = fCache.getSupportedExDisplayItems();
		
		ArrayList<String> attrLabels = new ArrayList<String>();
		ArrayList<String> attrToolTips = new ArrayList<String>();
		
		// Fills the two lists with the optional attributes that these flags enable; only the
		// labels are kept.
		CacheView.getSometimesSupportedAttributes(attrLabels, attrToolTips, fSupportedStatusFlags, fExtendedFlags, fNumLines);
		
		fSometimesSupportedAttributes = attrLabels.toArray(new String[0]);
		fNumberAttributes = CacheView.ALWAYS_SUPPORTED_ATTRIBUTES.length + fSometimesSupportedAttributes.length;
		
		// Column order is: set, way and tag (indices 0 to 2), then the optional attributes, then
		// the words.
		fNumberElements = fWords + fNumberAttributes;
		
		//does it support valid bit?
		if(((fSupportedStatusFlags & 0x20000000) != 0x0) ||
				((fExtendedFlags & 0x80000000) != 0x0))
		{
			fValidAttributeSupported = true;
		}
		
		fCacheLines = new CacheLine[fNumLines];

		fMode = Mode.HEX;
		
		fToLoadStack = new SchedulingStack(120);
		
	}

	/**
	 * Only rows that already exist are touched, because a null slot has no elements to reset.
	 */
	private void clearHighlight() {
		for (CacheLine line : fCacheLines) {
			if (fCanceled) {
				break;
			}
			if (line != null) {
				IElement[] elements = line.getElements();
				for (IElement element : elements) {
					element.setHighlighted(false);
				}
			}
		}
	}
	
	/**
	 * Clears every highlight first, so at most one element is highlighted afterwards. getCacheLine
	 * may read the whole line from the cache synchronously.
	 */
	public void highlightElement(int lineIndex, int elementIndex) {
		clearHighlight();
		try {
			CacheLine line = getCacheLine(lineIndex);
			if (!fCanceled && (line != null)) {
				
				line.getElement(elementIndex).setHighlighted(true);
			}
		} catch (CacheException e) {
			CWExceptionLogger.log(e);
		}
	}
	
	/**
	 * Resets the changed mark on every element of the existing rows; it stops early if the model
	 * is canceled.
	 */
	public void clearChanges() {
		for (CacheLine line : fCacheLines) {
			if (fCanceled) {
				break;
			}
			if (line != null) {
				IElement[] elements = line.getElements();
				for (IElement element : elements) {
					element.setChanged(false);
				}
			}
		}
	}
	
	/**
	 * Number of rows, equal to the cache's line count; it does not depend on how many rows are
	 * loaded.
	 */
	public int size()
	{
		return fCacheLines.length; 
	}

	/**
	 * Synchronous access by model index. An absent row is read in full with createDataCacheLine,
	 * and a placeholder row gets its missing columns filled in, so the result is always loaded
	 * unless a read throws.
	 */
	public CacheLine getCacheLine(int index) throws CacheException
	{
		if(fCacheLines[index] == null)
		{
			//create this cacheLine from the ICpuCache interface
			fCacheLines[index] = createDataCacheLine(index);
		}
		else
		{
			if (!fCacheLines[index].isLoaded()) {
				completeLoadingLine(fCacheLines[index]);
			}
		}
		return fCacheLines[index];
	}
	
	/**
	 * Load all the elements of this line
	 * @param lineToLoad
	 * @throws CacheException
	 */
	private synchronized void completeLoadingLine(CacheLine lineToLoad) throws CacheException {
		// Each Empty element triggers loadColumnForLine, which fills its whole group (all optional
		// attributes or all words). Later columns of that group are then no longer Empty and are
		// skipped.
		for (int i = 0; i < fNumberElements; i++) {
			if (lineToLoad.getElement(i).equals(Empty.EMPTY)) {
				loadColumnForLine(i, lineToLoad);
			}
		}
		lineToLoad.setLoaded(true);
	}

	/**
	 * Gets a cacheLine. Will trigger loading of the information
	 * in a new job and will return the current state. The callback 
	 * will be notified when the information has been loaded.
	 * @param index
	 * @param toRun
	 * @return the line in its current state
	 */
	public CacheLine asyncGetCacheLine(int index, ILineLoadCallback toRun)
	{
		// Returns at once with whatever the row holds. A new slot gets a placeholder with only set
		// and way, and a request is queued unless the row is already loaded or the model is
		// canceled.
		if(fCacheLines[index] == null)
		{
			//create this cacheLine from the ICpuCache interface
			fCacheLines[index] = createEmptyCacheLine(index, null);
		}
		if(!fCanceled && !fCacheLines[index].isLoaded())
		{
			scheduleLoading(toRun, index);
		}
		
		return fCacheLines[index];
	}
	
	/**
	 * The job is scheduled only when it is idle (state NONE); a running job picks up new entries
	 * itself, because its loop drains the stack until it is empty.
	 */
	private void scheduleLoading(ILineLoadCallback toRun, int lineIndex)
	{
		if (!fCanceled) {
			fToLoadStack.push(new ScheduledEntry(toRun, lineIndex));
			if (fLoadJob == null) {
				fLoadJob = new LoadingJob();
				fLoadJob.setUser(false);
			}
			if (fLoadJob.getState() == Job.NONE) {
				fLoadJob.schedule();
			}
		}
	}
	
	public void sort(int column, int direction) throws CacheException {
		sort(column, direction, null);
	}
	
	/**
	 * Runs the sort as a user-visible job. The listener is attached before scheduling so it sees
	 * the completion, and any Throwable is logged and turned into an error status with code 1001.
	 */
	public void asyncSort(final int column, final int direction, IJobChangeListener listener) {
		Job sortJob = new Job(CWMessages.CacheData_SortingJob) {
			
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				try {
					// One unit per row for loading the sort column, plus one for the sort itself.
					monitor.beginTask(CWMessages.CacheData_SortingProgress, fCacheLines.length + 1);
					return sort(column, direction, monitor);
				} catch (Throwable e) {
					CWExceptionLogger.log(e);
					return new Status(Status.ERROR, ICacheViewerConst.CACHE_VIEWER_PLUGIN_ID, 1001, CWMessages.CacheData_Err_SortError, e);
				}
			}
		}; 
		if (listener != null) {
			sortJob.addJobChangeListener(listener);
		}
		sortJob.setUser(true);
		sortJob.schedule(); 
		
	}

	/**
	 * Makes every row exist, loads only the sorted column's group where it is still Empty, then
	 * reorders fCacheLines. After this, model index and cache line number can differ, and no slot
	 * is null.
	 */
	private synchronized IStatus sort(int column, int direction, IProgressMonitor monitor) throws CacheException {
		if (monitor != null) {
			monitor.subTask(CWMessages.CacheData_LoadingProgress);
		}
		//load the relevant elements from all the cacheLines
		for(int i = 0; i < fCacheLines.length; i++)
		{
			CacheLine line = fCacheLines[i];
			
			if(line == null)
			{
				//create this cacheLine from the ICpuCache interface
				line = createEmptyCacheLine(i, null);
				fCacheLines[i] = line;
			}
			// Loaded rows already hold every column, so only placeholders need the read.
			if (!line.isLoaded() && line.getElement(column).equalsElement(Empty.EMPTY)) {
				//now load the needed column from this line
				loadColumnForLine(column, line);
			}
			if (monitor != null) {
				monitor.worked(1);
				if (monitor.isCanceled()) {
					return Status.CANCEL_STATUS;
				}
			}
			if (fCanceled) {
				return Status.CANCEL_STATUS;
			}
		}
		
		//and now perform the actual sorting
		if (monitor != null) {
			monitor.subTask(CWMessages.CacheData_SortingProgress);
		}
		synchronized (this) {
			Arrays.sort(fCacheLines, new CacheLinesComparator(column, direction));
		}
		if (monitor != null) {
			monitor.worked(1);
			monitor.done();
		}
		return Status.OK_STATUS;
	}
	
	/**
	 * Builds a placeholder for cache line number index: set and way are computed from the number
	 * alone, and every other column is Empty. oldLine is passed to the CacheLine constructor;
	 * callers pass the row being replaced, or null.
	 */
	private CacheLine createEmptyCacheLine(int index, CacheLine oldLine)
	{
		int current = 0;
		IElement elements[] = new IElement[fNumberElements];
		
		//Only the set and the way are known without reading the cache;
		//the other elements are loaded later
		
		//the set 
		int set = index % fDivisor;
		elements[current] = new Attribute(CacheView.ALWAYS_SUPPORTED_ATTRIBUTES[0], Integer.toString(set), current);
		current++;
		//the way
		int way = index / fDivisor;
		elements[current] = new Attribute(CacheView.ALWAYS_SUPPORTED_ATTRIBUTES[1], Integer.toString(way), current);
		current++;
		
		while(current < fNumberElements)
		{
			elements[current] = Empty.EMPTY; 
			current++;
		}
		
		return new CacheLine(fCache, fDisassembleCode, index, elements, fMode, oldLine);
	}
	
	/**
	 * Loads a column inside a line. For an attribute column all the
	 * optional attributes are updated at once, for a word column all the words.
	 * @param column
	 * @param line
	 */
	private void loadColumnForLine(int column, CacheLine line) throws CacheException
	{
		int lineIndex = (int) line.getLineNumber();
		// Column 2 is the tag address, rendered as hex from the line's address value and size.
		if (column == 2) {
			//the tag address
			IAddress address = line.getAddress();
			BigInteger bigAddress = address.getValue();
			int addressSize = address.getSize();
			IElement element = new Attribute(CacheView.ALWAYS_SUPPORTED_ATTRIBUTES[2], 
					HexUtilities.toHex(bigAddress.toByteArray(), addressSize, true), column);
			line.setElement(2, element);

		} else if ((column > 2) && (column < fNumberAttributes)) {
			int current = CacheView.ALWAYS_SUPPORTED_ATTRIBUTES.length;
			// Values come back in the same order as fSometimesSupportedAttributes, so entry j goes
			// to column 3 + j when the always-supported columns are set, way and tag.
			String attrValues[] = CacheView.getSometimesSupportedAttributeValues(fCache,
					lineIndex, fSometimesSupportedAttributes, fSupportedStatusFlags,
					fCache.getLineStatus(lineIndex), fExtendedFlags);
			for(int j = 0; j < fSometimesSupportedAttributes.length; j++)
			{
				String attribute = fSometimesSupportedAttributes[j];
				
				IElement element = new Attribute(attribute, 
						attrValues[j], current);				
				line.setElement(current, element);
				current++;
			}
		} else if (column >= fNumberAttributes) {
			byte[] bytes = (byte[]) null;
			bytes = fCache.getLineData(lineIndex, 1L);
			
			boolean[] wordValidity = (boolean[]) null;
			boolean lineValidity = false;
			boolean cacheHasValidLine = false;
			boolean[] wordDirty = (boolean[]) null;
			
			// If the line-level flag is supported, the line's status bit sets lineValidity.
			if ((fCache.getSupportedStatusFlags(lineIndex) & 0x20000000) != 0) {
				cacheHasValidLine = true;
				long status = fCache.getLineStatus(lineIndex);
				if ((status & 0x20000000L) != 0L) {
					lineValidity = true;
				}
			}
			// A per-word bitmap, when supported, is ANDed with the line-level validity; for
			// example, bitmap {true,false} with an invalid line gives {false,false}. Without the
			// bitmap, every word copies the line-level value. If neither is supported, word
			// validity is left unset.
			if ((fCache.getSupportedStatusFlags(lineIndex) & 0x2000000) != 0) {
				wordValidity = fCache.getLineValidWordBitmap(lineIndex);
				CWExceptionLogger.logAssert((wordValidity != null) && (wordValidity.length >= fWords), 
						"wordValidity is null or wordValidity.length is less than number of words"); //$NON-NLS-1$
				if ((wordValidity != null) && (fWords > 0) &&
						(wordValidity.length >= fWords)) {
					if (cacheHasValidLine) {
						for (int j = 0; j < fWords; ++j) {
							wordValidity[j] &= lineValidity;
						}
					}
				}
			} else {
				if ((fWords > 0) && cacheHasValidLine) {
					wordValidity = new boolean[fWords];
					for (int j = 0; j < fWords; ++j) {
						wordValidity[j] = lineValidity;
					}
				}
			}
			// A line-level flag marks every word dirty or clean alike. The extended per-word
			// bitmap string, when present and long enough, then overrides it, with character '1'
			// meaning dirty: "0110" marks words 1 and 2.
			final boolean supportDirty = (fCache.getSupportedStatusFlags(lineIndex) & 0x40000000) != 0;
			final boolean supportExDirty = (fExtendedFlags & 0x40000000) != 0;
			if (supportDirty) {
				long status = fCache.getLineStatus(lineIndex);
				boolean isDirty = (status & 0x40000000L) != 0L;
				wordDirty = new boolean[fWords];
				for (int j = 0; j < fWords; ++j) {
					wordDirty[j] = isDirty;
				}
			}
			
			if (supportExDirty) {
				String dirtyBitmap = fCache.getLineInformation(1073741824, lineIndex);
				CWExceptionLogger.logAssert((dirtyBitmap != null), "dirty bitmap took from plugin is null"); //$NON-NLS-1$
				if ((dirtyBitmap != null) && (fWords > 0) && 
						dirtyBitmap.length() >= fWords) {
					if (wordDirty == null) {
						wordDirty = new boolean[fWords];
					}
					for (int j = 0; j < fWords; ++j) {
						wordDirty[j] = (dirtyBitmap.toCharArray()[j] == '1');
					}
				}
			}
			
			// Word j takes bytes j*fBytesPerWord onward; with 4-byte words, word 3 copies bytes 12
			// to 15. With no line data, every word gets a null byte array.
			int current = fNumberAttributes;
			for(int j = 0; j < fWords; j++)
			{
				byte word[] = (byte[]) null;
				int pos = j * fBytesPerWord;
				if(bytes != null)
				{
					word = new byte[fBytesPerWord];
					System.arraycopy(bytes, pos, word, 0, fBytesPerWord);
				}
				Word aWord = new Word(CacheView.getWordName(j, fBytesPerWord), 
										line, j, word, current, fBytesPerWord);
				boolean isReadOnly = false;
				aWord.setReadOnly(isReadOnly);
				if ((wordValidity != null) && (j < wordValidity.length)) {
					aWord.setValid(wordValidity[j]);
				}
				if ((wordDirty != null) && (j < wordDirty.length)) {
					aWord.setDirty(wordDirty[j]);
				}
				line.setElement(current, aWord);
				current++;
			}
		}
	}
	
	/**
	 * Reads everything for one cache line in a single pass and returns a row already marked
	 * loaded. It fills columns in the same order as createEmptyCacheLine and loadColumnForLine so
	 * that column indices match across both paths.
	 */
	public synchronized CacheLine createDataCacheLine(int lineNumber) throws CacheException
	{
		/* Reads the whole line from the cache and
		 * fills in all the line values
		*/
		int current = 0;
		int numberAttributes = CacheView.ALWAYS_SUPPORTED_ATTRIBUTES.length 
			+ fSometimesSupportedAttributes.length;
		IElement elements[] = new IElement[fWords + numberAttributes];
		CacheLine line = new CacheLine(fCache, fDisassembleCode, lineNumber, fMode);
		
		//the set 
		int set = lineNumber % fDivisor;
		elements[current] = new Attribute(CacheView.ALWAYS_SUPPORTED_ATTRIBUTES[0], Integer.toString(set), current);
		current++;
		
		//the way
		int way = lineNumber / fDivisor;
		elements[current] = new Attribute(CacheView.ALWAYS_SUPPORTED_ATTRIBUTES[1], Integer.toString(way), current);
		current++;
		
		//the tag address
		ICpuCache.LineAddressInfo addressInfo = fCache.getLineTagInformation(lineNumber);
		BigInteger bigAddress = addressInfo.address.getValue();
		int addressSize = addressInfo.address.getSize();
		elements[current] = new Attribute(CacheView.ALWAYS_SUPPORTED_ATTRIBUTES[2], 
				HexUtilities.toHex(bigAddress.toByteArray(), addressSize, true),
				current);
		current++;
		
		boolean[] wordValidity = (boolean[]) null;
		boolean lineValidity = false;
		boolean cacheHasValidLine = false;
		boolean[] wordDirty = (boolean[]) null;
		
		if ((fCache.getSupportedStatusFlags(lineNumber) & 0x20000000) != 0) {
			cacheHasValidLine = true;
			long status = fCache.getLineStatus(lineNumber);
			if ((status & 0x20000000L) != 0L) {
				lineValidity = true;
			}
		}
		if ((fCache.getSupportedStatusFlags(lineNumber) & 0x2000000) != 0) {
			wordValidity = fCache.getLineValidWordBitmap(lineNumber);
			CWExceptionLogger.logAssert((wordValidity != null) && (wordValidity.length >= fWords), 
					"wordValidity is null or wordValidity.length is less than number of words"); //$NON-NLS-1$
			if ((wordValidity != null) && (fWords > 0) &&
					(wordValidity.length >= fWords)) {
				if (cacheHasValidLine) {
					for (int j = 0; j < fWords; ++j) {
						wordValidity[j] &= lineValidity;
					}
				}
			}
		} else {
			if ((fWords > 0) && cacheHasValidLine) {
				wordValidity = new boolean[fWords];
				for (int j = 0; j < fWords; ++j) {
					wordValidity[j] = lineValidity;
				}
			}
		}
		final boolean supportDirty = (fCache.getSupportedStatusFlags(lineNumber) & 0x40000000) != 0;
		final boolean supportExDirty = (fExtendedFlags & 0x40000000) != 0;
		if (supportDirty) {
			long status = fCache.getLineStatus(lineNumber);
			boolean isDirty = (status & 0x40000000L) != 0L;
			wordDirty = new boolean[fWords];
			for (int j = 0; j < fWords; ++j) {
				wordDirty[j] = isDirty;
			}
		}
		
		if (supportExDirty) {
			String dirtyBitmap = fCache.getLineInformation(1073741824, lineNumber);
			CWExceptionLogger.logAssert((dirtyBitmap != null), "dirty bitmap took from plugin is null"); //$NON-NLS-1$
			if ((dirtyBitmap != null) && (fWords > 0) && 
					dirtyBitmap.length() >= fWords) {
				if (wordDirty == null) {
					wordDirty = new boolean[fWords];
				}
				for (int j = 0; j < fWords; ++j) {
					wordDirty[j] = (dirtyBitmap.toCharArray()[j] == '1');
				}
			}
		}

		//Continue with others
		String attrValues[] = CacheView.getSometimesSupportedAttributeValues(fCache,
				lineNumber, fSometimesSupportedAttributes, fSupportedStatusFlags,
				addressInfo.statusMask, fExtendedFlags);
		for(int j = 0; j < fSometimesSupportedAttributes.length; j++)
		{
			String attribute = fSometimesSupportedAttributes[j];
			elements[current] = new Attribute(attribute, 
					attrValues[j], current);				
			current ++;
		}
		
		// get line's data (cache words data)
		
		byte bytes [] = (byte[]) null;
		// A failed data read is swallowed so the attributes still show; the words then carry no
		// bytes.
		try {
			bytes = fCache.getLineData(lineNumber, 1L);
		} catch (CacheException e) {
			//the words are left without data
		}
		
		for(int j = 0; j < fWords; j++)
		{
			byte word[] = (byte[]) null;
			int pos = j * fBytesPerWord;
			if(bytes != null)
			{
				word = new byte[fBytesPerWord];
				System.arraycopy(bytes, pos, word, 0, fBytesPerWord);
			}
			
			Word aWord = new Word(CacheView.getWordName(j, fBytesPerWord), 
					line, j, word, current, fBytesPerWord);
			boolean isReadOnly = false;
			aWord.setReadOnly(isReadOnly);
			if ((wordValidity != null) && (j < wordValidity.length)) {
				aWord.setValid(wordValidity[j]);
			}
			if ((wordDirty != null) && (j < wordDirty.length)) {
				aWord.setDirty(wordDirty[j]);
			}
			elements[current] = aWord;
			current++;
		}
		
		line.setElements(elements);
		line.setLoaded(true);
		return line;
	}
	
	/**
	 * Applies to rows created later through fMode and to every existing row.
	 */
	public synchronized void setMode(Mode mode)
	{
		fMode = mode;
		for (int i = 0; i < fCacheLines.length; i++) {
			CacheLine line = fCacheLines[i];
			if (line != null) {
				line.setMode(mode);
			}
		}
	}
	
	public Mode getMode()
	{
		return fMode;
	}
	
	/**
	 * Stops jobs first, then replaces every existing row with a placeholder that keeps its cache
	 * line number, so sorted positions stay put while data is reread lazily. Finally it marks the
	 * cache data stale and re-enables the model. It does nothing if the model is already canceled.
	 */
	public synchronized void clearAllData()
	{
		if (!fCanceled) {
			stopAllOperations();
			
			for (int i = 0; i < fCacheLines.length; i++) {
				if (fCacheLines[i] != null) {
					fCacheLines[i] = createEmptyCacheLine((int) fCacheLines[i].getLineNumber(), fCacheLines[i]);
				}
			}
			setCacheDataNeedsUpdating(true);
			
			resurrect();
		}
	}
	
	/**
	 * Always requests a refresh from the cache; a failure is only logged.
	 */
	public void setCacheDataNeedsUpdating(boolean update)
	{
		try {
			fCache.setCacheDataNeedsUpdating(true);
		} catch (CacheException e) {
			//should not happen usually
			CWExceptionLogger.log(e);
		}

	}
		
	/**
	 * Writes back each row marked changed, then clears its mark so a second commit does not
	 * rewrite it. One progress unit per row; cancellation returns CANCEL_STATUS and can leave some
	 * rows unwritten.
	 */
	public synchronized IStatus commitModelChanges(IProgressMonitor monitor) throws CacheException {
		if (monitor != null) {
			monitor.beginTask(CWMessages.CacheData_WriteCacheDataProgress, fCacheLines.length);
		}		
		for(CacheLine line : fCacheLines)
		{
			if ((line != null) && line.getIsChanged()) {
				line.setLineData();
				line.setIsChanged(false);
			}
			if (monitor != null) {
				monitor.worked(1);
				if (monitor.isCanceled()) {
					monitor.done();
					return Status.CANCEL_STATUS;
				}
			}
			if (fCanceled) {
				return Status.CANCEL_STATUS;
			}
		}
		if (monitor != null) {
			monitor.done();
		}
		return Status.OK_STATUS;
	}
	
	public void commitModelChanges() throws CacheException {
		commitModelChanges(null);
	}
	
	public int searchOnceInAddress(String term, boolean useCacheFindFeature) throws CacheException {
		return searchOnceInAddress(term, useCacheFindFeature, null);
	}
	
	/**
	 * Returns the model index of the line whose tag range contains the hex address, or -1. The
	 * cache's own find is tried first when requested, and its result is a cache index mapped to a
	 * model index. A CacheException there falls through to the line-by-line scan.
	 */
	public synchronized int searchOnceInAddress(String term, boolean useCacheFindFeature, IProgressMonitor monitor) throws CacheException {
		long address = HexUtilities.hexToLong(term);
		if (useCacheFindFeature && !fCanceled) {
			try {
				Long position = fCache.findAddressInCache(new Addr32(address));
				if (position != null) {
					return getModelIndexForCacheIndex(position.intValue());
				}
			} catch (CacheException e) {
				//fall back to searching line by line
			}
		}
		for (int i = 0; (i < fCacheLines.length) && !fCanceled; ++i) {
			if (fCacheLines[i] == null) {
				fCacheLines[i] = createEmptyCacheLine(i, null);
			}
			// Fills in every missing column, so scanning reads each visited line in full from the
			// cache.
			CacheLine line = getCacheLine(i);
			IElement addressElement = line.getElement(CacheView.ALWAYS_SUPPORTED_ATTRIBUTES[2]);
			if (addressElement != null) {
				if (addressElement.equalsElement(Empty.EMPTY)) {
					loadColumnForLine(2, line);
				}
				String valueAsString = addressElement.getValue();
				long val = HexUtilities.hexToLong(valueAsString);
				// Example: 4-byte words, 8 words per line gives 32 addresses, so tag 0x1000
				// matches 0x1000 through 0x101F.
				long addressesPerLine = (fBytesPerWord * fWords) / fBytesPerAddress;
				if ((val <= address) && ((val + addressesPerLine) > address)) {
					return i;
				}
			}
			if (monitor != null) {
				if (monitor.isCanceled()) {
					return -1;
				}
				monitor.worked(1);
			}
		}
		return -1;
	}
	
	public int[] searchOnceInAllElements(String term, int startLine, int startColumn) throws CacheException
	{
		return searchOnceInAllElements(term, startLine, startColumn, null);
	}
	
	public synchronized int[] searchOnceInAllElements(String term, int startLine, int startColumn, 
			IProgressMonitor monitor) throws CacheException
	{
		String strToFound = ""; //$NON-NLS-1$
		if(term != null)
		{
			strToFound = term.toUpperCase();
		}
		fSearchedTerm = strToFound;
		int results[] = (int[]) null;
		
		int currentLineIdx = startLine;
		for(int i = 0; (i <= size()) && !fCanceled; ++i)
		{
			CacheLine line = getCacheLine(currentLineIdx);
				
			IElement elements[] = line.getElements();
			
			int columnFrom = 0;
			int columnTo = elements.length;
			
			if(i == 0)
			{
				columnFrom = startColumn;
			}
			
			if (i == size()) {
				//end in the previous element from the start
				columnTo = startColumn;
			}
			
			for (int j = columnFrom; j < columnTo; ++j) {
				IElement element = elements[j];
				if (element.getValue().toUpperCase().indexOf(strToFound) != -1) {
					results = new int[2];
					results[0] = currentLineIdx;
					results[1] = j;
					fPreviousSearchReults[0] = results[0];
					fPreviousSearchReults[1] = results[1];
					return results;
				}
			}
			
			++currentLineIdx;
			if(currentLineIdx >= size())
			{
				//continue from 0
				currentLineIdx = 0;
			}
			if (monitor != null) {
				if (monitor.isCanceled()) {
					return null;
				}
				monitor.worked(1);
			}
	
		}
		return results;
	}
	
	public int[] searchAgain() throws CacheException
	{
		return searchAgain(null);
	}
	
	public int[] searchAgain(IProgressMonitor monitor) throws CacheException
	{
		if(fSearchedTerm == null)
		{
			throw new IllegalStateException("No previous search was made!"); //$NON-NLS-1$
		}
		
		int[] nextPos = new int[]{fPreviousSearchReults[0], fPreviousSearchReults[1]};
		++nextPos[1];
		if(nextPos[1] >= fNumberElements)
		{
			nextPos[1] = 0;
			++nextPos[0];
		}
		if(nextPos[0] >= size())
		{
			nextPos[0] = 0;
		}
		
		return searchOnceInAllElements(fSearchedTerm, nextPos[0], nextPos[1], monitor);
	}
	
	/**
	 * Prefers a single whole-cache command; otherwise it flushes line by line. It returns false
	 * when neither command is supported or the model is canceled. The value passed to doCommand
	 * equals the bit tested in commands.
	 */
	public synchronized boolean flushCache() throws CacheException
	{
		int commands = fCache.getSupportedCommands();
		if (!fCanceled) {
			if ((commands & 0x2000000) != 0) {
				return fCache.doCommand(33554432, 0L);
			} else if ((commands & 0x1000000) != 0) {
				for (int i = 0; i < fCacheLines.length; ++i) {
					// The per-line path replaces each existing row with a placeholder so its data
					// is reread.
					flushOneLine(i);
					if (fCanceled) {
						return false;
					}
				}
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Same structure as flushCache: a whole-cache command if supported, otherwise one command per
	 * line, otherwise false.
	 */
	public synchronized boolean synchronizeCache() throws CacheException
	{
		int commands = fCache.getSupportedCommands();
		if (!fCanceled) {
			if ((commands & 0x10000) != 0) {
				return fCache.doCommand(65536, 0L);
			} else if ((commands & 0x8000) != 0) {
				for (int i = 0; i < fCacheLines.length; ++i) {
					synchronizeOneLine(i);
					if (fCanceled) {
						return false;
					}
				}
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Same structure as flushCache. The per-line path goes through invalidateOneLine, which throws
	 * if the valid attribute is unsupported.
	 */
	public synchronized boolean invalidateCache() throws CacheException
	{
		int commands = fCache.getSupportedCommands();
		if (!fCanceled) {
			if ((commands & 0x800000) != 0) {
				return fCache.doCommand(8388608, 0L);
			} else if ((commands & 0x400000) != 0) {
				for (int i = 0; i < fCacheLines.length; ++i) {
					invalidateOneLine(i);
					if (fCanceled) {
						return false;
					}
				}
				return true;
			}
		}
		return false;
	}
	
	public ICpuCache.WayConfigurations getWayConfigurations() throws CacheException {
		return fCache.getWaysConfiguration(0);
	}
	
	public void doLockConfig(int config) throws CacheException {
		if (!fCanceled) {
			fCache.doCommand(524288, config);
		}
	}
	
	/**
	 * Locks or unlocks every line in the way of the given row. A whole-way command is preferred;
	 * otherwise each line whose number i / fDivisor equals that way is locked or unlocked
	 * individually. It returns false if nothing is supported or the operation is canceled.
	 */
	public synchronized boolean lockUnlockWayLine(CacheLine line, boolean lock, IProgressMonitor monitor) throws CacheException {
		if (!fCanceled) {
			int way = getWay(line);
			int commands = fCache.getSupportedCommands();
			boolean globalCommand = false;
			boolean lineCommand = false;
			int command = 0;
			if (lock == true) {
				if ((commands & 0x200000) != 0) {
					globalCommand = true;
					command = 2097152;
				} else if ((commands & 0x8000000) != 0) {
					lineCommand = true;
					command = 134217728;
				}
			} else {
				if ((commands & 0x100000) != 0) {
					globalCommand = true;
					command = 1048576;
				} else if ((commands & 0x8000000) != 0) {
					lineCommand = true;
					command = 134217728;
				}
			}
			if (globalCommand) {
				return fCache.doCommand(command, way);
			} else if (lineCommand) {
				// Here i is a cache line number passed straight to setLineLock, so this loop does
				// not depend on the current sort order.
				for (int i = 0; i < size(); ++i) {
					if (fCanceled) {
						return false;
					}
					if ((monitor != null) && monitor.isCanceled()) {
						return false;
					}
					int currentWay = i / fDivisor;
					if (currentWay == way) {
						fCache.setLineLock(i, 1L, lock);
					}
				}
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Parses the way text from column 1, which is always written with Integer.toString when a row
	 * is built.
	 */
	public int getWay(CacheLine line) {
		IElement wayElement = line.getElement(CacheView.ALWAYS_SUPPORTED_ATTRIBUTES[1]);
		String wayValue = wayElement.getValue();
		int way = Integer.parseInt(wayValue);
		return way;
	}
	
	/**
	 * Fast path: a null slot exists only before any sort, and an unsorted row sits at its own line
	 * number, so the index maps to itself. Otherwise the rows are scanned linearly, and -1 is
	 * returned if none carries that line number.
	 */
	public synchronized int getModelIndexForCacheIndex(int cacheIndex) {
		if ((fCacheLines[cacheIndex] == null) || 
				(fCacheLines[cacheIndex].getLineNumber() == cacheIndex)) {
			return cacheIndex;
		} else {
			for (int i = 0; i < fCacheLines.length; ++i) {
				CacheLine line = fCacheLines[i];
				if (line.getLineNumber() == cacheIndex) {
					return i;
				}
			}
			return -1;
		}
	}
	

	/**
	 * Returns the -1 value if index is outside the data model!
	 * @param selIdx The line index inside data model
	 * @return the line number in the cache
	 */
	public int getCacheIndexForModelIndex(int selIdx) {
		// Out-of-range indices give -1. A null slot means no sort has run yet, so a placeholder
		// for the same index is created and its line number equals selIdx.
		if (selIdx < 0 || selIdx >= fCacheLines.length) {
			return -1;
		}
		if (fCacheLines[selIdx] == null) {
			// creating this line will copy an empty line to it, but
			// here we just need it to get the position from the line
			// in cache.
			fCacheLines[selIdx] = createEmptyCacheLine(selIdx, null);
		}
		return (int) fCacheLines[selIdx].getLineNumber();
	}

	/**
	 * Stop all running jobs and scheduled jobs.
	 */
	public void stopAllOperations() {
		// Set first so loops already running in other threads stop at their next check. Queued
		// entries are removed without calling loadAbort, since removeAllElements does not go
		// through push.
		fCanceled = true;
		if (fLoadJob != null) {
			fLoadJob.cancel();
		}
		if(fToLoadStack != null)
		{
			fToLoadStack.removeAllElements();
		}
		fUiUpdater.cancel();
	}
	
	/**
	 * Same as stopAllOperations, but waits for the loading job to finish, so no row is being
	 * filled once this returns.
	 */
	public void stopAllOperationsSync() {
		stopAllOperations();
		if (fLoadJob == null) {
			return;
		}
		try {
			fLoadJob.join();
		} catch (InterruptedException e) {
			CWExceptionLogger.log(e);
		}
	}
	
	/**
	 * Re-enables loading and commands after a stop, unless the model has been disposed.
	 */
	public void resurrect() {
		if (!fDisposed) {
			fCanceled = false;
		}
	}
	
	/**
	 * Bounds the pending-load stack, for example to the number of rows currently visible.
	 */
	public void setMaxLinesToScheduleLoading(int maxLines)
	{
		if(fToLoadStack != null)
		{
			fToLoadStack.setMaxNrOfElements(maxLines);
		}
	}
	
	/**
	 * index is a model index. If the row exists, its cache line number is used and the row is
	 * reset to a placeholder so the next read shows the new state; a null slot means unsorted, so
	 * index is the line number.
	 */
	public void invalidateOneLine(int index) throws CacheException {
		if (fValidAttributeSupported) {
			if (fCacheLines[index] == null) {
				fCache.invalidateLines(index, 1L);
			} else {
				int lineNumber = (int) fCacheLines[index].getLineNumber();
				fCache.invalidateLines(lineNumber, 1L);
				fCacheLines[index] = createEmptyCacheLine(lineNumber, fCacheLines[index]);
			}
		} else {
			throw new CacheException(CWMessages.CacheData_Err_UnsuportedAttr + CacheView.VALID_ATTRIBUTE);
		}
	}
	/**
	 * Flushes one line by model index, translating it like invalidateOneLine and resetting the row
	 * so it reloads.
	 */
	public void flushOneLine(int index) throws CacheException {
		if (fCacheLines[index] == null) {
			fCache.doCommand(16777216, index);
		} else {
			int lineNumber = (int) fCacheLines[index].getLineNumber();
			fCache.doCommand(16777216, lineNumber);
			fCacheLines[index] = createEmptyCacheLine(lineNumber, fCacheLines[index]);
		}
	}
	/**
	 * Synchronizes one line by model index, translating it like invalidateOneLine and resetting
	 * the row so it reloads.
	 */
	public void synchronizeOneLine(int index) throws CacheException {
		if (fCacheLines[index] == null) {
			fCache.doCommand(32768, index);
		} else {
			int lineNumber = (int) fCacheLines[index].getLineNumber();
			fCache.doCommand(32768, lineNumber);
			fCacheLines[index] = createEmptyCacheLine(lineNumber, fCacheLines[index]);
		}
	}
	
	/**
	 * Pairs a row's model index with the callback to notify when loading finishes or is aborted.
	 */
	private static class ScheduledEntry {
		ILineLoadCallback callback;
		int index;
		ScheduledEntry(ILineLoadCallback runnable, int lineIndex) {
			callback = runnable;
			index = lineIndex;
		}
		
	}
	
	/**
	 * Delivers loadOk callbacks on the UI thread. Entries are pushed by LoadingJob, and each push
	 * schedules this job.
	 */
	private class UiUpdateJob extends UIJob {
		
		Stack<ScheduledEntry> m_stack = new Stack<ScheduledEntry>();
		
		public UiUpdateJob(String name) {
			super(name);
		}
		
		/**
		 * Rescheduling stops when the stack is empty or the model is canceled, which ends the
		 * self-rescheduling in runInUIThread.
		 */
		public synchronized boolean shouldSchedule() {
			if (fCanceled || m_stack.isEmpty()) {
				return false;
			}
			return true;
		}
		
		public synchronized void pushEntry(ScheduledEntry entry) {
			m_stack.push(entry);
			schedule();
		}
		
		private synchronized ScheduledEntry popEntry() {
			if (m_stack.isEmpty()) {
				return null;
			}
			return m_stack.pop();
		}
		
		/**
		 * Drains all pending entries in one run. It reschedules itself afterwards; shouldSchedule
		 * refuses when nothing is pending, so the cycle ends once the stack stays empty.
		 */
		public IStatus runInUIThread(IProgressMonitor monitor) {
			ScheduledEntry entry = null;
			while(!monitor.isCanceled() && (entry = popEntry()) != null) {
				entry.callback.loadOk();
			}
			synchronized (this) {
				if (monitor.isCanceled()) {
					//drop the pending callbacks
					m_stack.clear();
				} else {
					this.schedule();
				}
			}
			return Status.OK_STATUS;
		}
		
		@Override
		public boolean shouldRun() {
			return !fCanceled;
		}
	}
	
	/**
	 * Worker that pops load requests newest-first, fills each row's missing columns, and hands the
	 * entry to the UI updater.
	 */
	private class LoadingJob extends Job {
	
		public LoadingJob() {
			super(CWMessages.CacheData_LoadingDataJob);
		}
		
		@Override
		protected IStatus run(IProgressMonitor monitor) {
			try {
				while (!fToLoadStack.empty()) {
					if (monitor.isCanceled() || fCanceled) {
						fUiUpdater.cancel();
						return Status.CANCEL_STATUS;
					}
					final ScheduledEntry entry = fToLoadStack.pop();
					
					// The row may have been loaded synchronously after the request was queued, so
					// a second read is skipped.
					if (!fCacheLines[entry.index].isLoaded()) {
						completeLoadingLine(fCacheLines[entry.index]);
					}
					fUiUpdater.pushEntry(entry);
				}
			} catch (CacheException e) {
				//Error occured while loading the cache data.
				fCanceled = true;
				if(fToLoadStack != null)
				{
					fToLoadStack.removeAllElements();
				}
				return new Status(IStatus.ERROR, CacheViewerPlugin.getPluginId(), getCacheMessage(e), e);
			}
			return Status.OK_STATUS;
		}

		@Override
		public boolean shouldSchedule() {
			return !fCanceled;
		}
		
		@Override
		public boolean shouldRun() {
			return !fCanceled;
		}

	}
	
	/**
	 * Resets every existing row whose cache line lies in the given way, keeping its line number
	 * and position. Null slots are skipped because they hold no data.
	 */
	public synchronized void clearWayData(int way) {
		for (int i = 0; i < fCacheLines.length; ++i) {
			if (fCanceled) {
				return;
			}
			int currentWay = (fCacheLines[i] == null) ? i / fDivisor : (int) fCacheLines[i].getLineNumber() / fDivisor;
			if ((currentWay == way) && (fCacheLines[i] != null)) {
				fCacheLines[i] = createEmptyCacheLine((int) fCacheLines[i].getLineNumber(), fCacheLines[i]);
			}
		}
	}
	
	/**
	 * Appends the detail in brackets when it is non-empty; for example, "Read failed" with detail
	 * "timeout" becomes "Read failed [timeout]".
	 */
	public static String getCacheMessage(CDIException e) {
		String msg = e.getMessage();
		
		String detailMsg = null;
		detailMsg = e.getDetailMessage();
				
		if ((detailMsg != null) && (detailMsg.length() != 0)) {
			msg += " [" + detailMsg + "]";
		}
		return msg;
	}
	
	public int getNumberOfAttributes() {
		return fNumberAttributes;
	}

	/**
	 * After this, resurrect has no effect, so the model stays stopped; it also waits for the
	 * loading job to end.
	 */
	public void dispose() {
		fDisposed = true;
		stopAllOperationsSync();
	}
	
	
}
