package com.elnerix.core.debugger.cacheviewer.views;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.cache.model.CacheException;
import com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache;
import com.elnerix.cdt.debug.cw.core.cdi.IDisassembleCode;
import com.elnerix.core.debugger.cacheviewer.model.CacheLine;
import com.elnerix.core.debugger.cacheviewer.model.Mode;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.cdt.debug.internal.core.CMemoryBlockRetrievalExtension;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.debug.core.model.IMemoryBlock;
import org.eclipse.debug.core.model.IMemoryBlockRetrieval;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.memory.IMemoryRendering;
import org.eclipse.debug.ui.memory.IMemoryRenderingContainer;
import org.eclipse.debug.ui.memory.IMemoryRenderingSite;
import org.eclipse.debug.ui.memory.IMemoryRenderingType;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * This class controls all review of data related with cache settings.
 *
 * Manager all SWT components in CacheView:
 * <li> attribute and data table
 * <li> edit fields
 * <li> sorting button
 * <li> etc 
 */
public class CacheTableViewer extends SashForm implements ISelectionProvider, ISelectionChangedListener {
  // Use those tables to display cache attributes and cache data separately.
  private TableViewer m_AttributeTableViewer;
  private Table m_AttributeTable;

  private TableViewer m_DataTableViewer;
  private Table m_DataTable;

  private ArrayList<String> m_AttributeLabels = new ArrayList<String>();
  private ArrayList<String> m_AttributeToolTips = new ArrayList<String>();

  private CacheDataModel m_DataModel = null;

  private final static DummyLabelProvider m_sDummyLabelProvider = new DummyLabelProvider();
  private final static DummyLabelDecorator m_sDummyLabelDecorator = new DummyLabelDecorator();

  private CacheLabelProvider m_DataLabelProvider = new CacheLabelProvider(m_sDummyLabelProvider,
      m_sDummyLabelDecorator, 0);
  private CacheLabelProvider m_AttrProvider = new CacheLabelProvider(m_sDummyLabelProvider, m_sDummyLabelDecorator, 0);

  private int m_CurrentLine;

  /**
   * DisassembleCode instance.
   */
  private IDisassembleCode m_DisassembleCode;

  private ICpuCache m_cache = null;
  private ICpuCache.CacheParameters m_CurrentParams;

  /**
   * Instance of CacheTableViewer
   * 
   * @param parent
   *          Composite
   * @param style
   *          the style of table
   */
  public CacheTableViewer(Composite parent, int style) {
    // The sash is always horizontal. The style argument is applied to the two tables instead.
    super(parent, SWT.HORIZONTAL);

    // FillLayout makes this sash fill the whole parent.
    parent.setLayout(new FillLayout());

    GridData gridData = new GridData(GridData.FILL_BOTH);
    gridData.grabExcessVerticalSpace = true;
    // horizontally span 3 columns
    gridData.horizontalSpan = 3;

    // Create attribute colums viewer
    m_AttributeTable = new Table(this, style);
    m_AttributeTable.setLayoutData(gridData);
    m_AttributeTable.setLinesVisible(true);
    m_AttributeTable.setHeaderVisible(true);

    m_DataTable = new Table(this, style);
    m_DataTable.setLayoutData(gridData);
    m_DataTable.setLinesVisible(true);
    m_DataTable.setHeaderVisible(true);

    // Keep the vertical scroll positions of the two tables in sync.
    m_AttributeTable.getVerticalBar().addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent event) {
        int pos = m_AttributeTable.getTopIndex();
        m_DataTable.setTopIndex(pos);
      }
    });

    m_DataTable.getVerticalBar().addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent event) {
        int pos = m_DataTable.getTopIndex();
        m_AttributeTable.setTopIndex(pos);
      }
    });

    initTableViewers();

    // If the Table size has been changed, adjust how many lines the model schedules for loading.
    m_DataTable.addControlListener(new ControlAdapter() {
      public void controlResized(ControlEvent e) {
        if (m_DataModel != null) {
          // The model schedules up to three pages of lines for loading. With 21 visible rows that
          // is 63 lines. Nothing is scheduled until setInput has created a model.
          m_DataModel.setMaxLinesToScheduleLoading(getPageLength() * 3);
        }
      }
    });
  }

  /**
   * Get number of attribute columns.
   * 
   * @return int - number of columns in the attribute table.
   */
  public int getNumberAttributes() {
    return m_AttributeTable.getColumnCount();
  }

  /**
   * Initialize label and data table viewers.
   */
  private void initTableViewers() {
    // Initialize label viewer

    m_AttributeTableViewer = new TableViewer(m_AttributeTable);
    m_AttributeTableViewer.setUseHashlookup(false);
    m_AttributeTableViewer.setContentProvider(new DataContentProvider());

    // set up a cell modifier for editing the cells
    m_AttributeTableViewer.setCellModifier(new CacheCellModifier(this));

    m_AttributeTableViewer.setLabelProvider(m_AttrProvider);
    m_AttributeTableViewer.addSelectionChangedListener(getPropagationListener());

    // Initialize data viewer
    m_DataTableViewer = new TableViewer(m_DataTable);
    m_DataTableViewer.setUseHashlookup(false);
    m_DataTableViewer.setContentProvider(new DataContentProvider());

    // set up a cell modifier for editing the cells
    m_DataTableViewer.setCellModifier(new CacheCellModifier(this));

    m_DataLabelProvider.setOffset(0);
    m_DataTableViewer.setLabelProvider(m_DataLabelProvider);
    // Only data table selections update the current line and alignment. The attribute viewer
    // forwards its selection through the propagation listener.
    m_DataTableViewer.addSelectionChangedListener(this);
  }

  /** {@inheritDoc} */
  public void selectionChanged(SelectionChangedEvent event) {
    ISelection sel = event.getSelection();
    if (!(sel instanceof IStructuredSelection)) {
      // A selection that is not structured resets the current line to 0. An empty structured
      // selection keeps the previous value.
      m_CurrentLine = 0;
      return;
    }

    CacheLine line = (CacheLine) ((IStructuredSelection) sel).getFirstElement();
    if (line == null) {
      return;
    }

    reveal(line);

    int pos = m_DataTable.getTopIndex();
    m_AttributeTable.setTopIndex(pos);

    // The value is -1 when no row of the data table is selected.
    m_CurrentLine = m_DataTableViewer.getTable().getSelectionIndex();

  }

  /**
   * Reveals the given element in the label and data viewer.
   * 
   * @param line
   *          element to be revealed
   */
  void reveal(CacheLine line) {
    // reveal the element in the two viewers
    m_AttributeTableViewer.reveal(line);
    m_DataTableViewer.reveal(line);
  }

  /**
   * Returns a selection listener which propagates the selection to the other viewer.
   * 
   * @return the selection listener
   */
  private ISelectionChangedListener getPropagationListener() {
    return new ISelectionChangedListener() {
      public void selectionChanged(SelectionChangedEvent event) {
        ISelection selection = event.getSelection();
        if (!(selection instanceof StructuredSelection)) {
          return;
        }
        Object source = event.getSource();
        // The equality check stops the two viewers from setting each other's selection back and
        // forth.
        if (source == m_AttributeTableViewer && !selection.equals(m_DataTableViewer.getSelection())) {
          m_DataTableViewer.setSelection(selection, true);
          return;
        }
        if (source == m_DataTableViewer && !selection.equals(m_DataTableViewer.getSelection())) {
          m_AttributeTable.setTopIndex(m_DataTable.getTopIndex());
        }
      }
    };
  }

  /**
   * Computes the number of table rows visible on one page.
   * 
   * @return visible cache entry count
   */
  private int getPageLength() {
    // Rows per page is the table height divided by the row height less two pixels, plus one for a
    // partly shown row. For example, 400 px high with 22 px rows gives 400 / 20 = 20, so 21.
    int len = m_DataTable.getSize().y / (m_DataTable.getItemHeight() - 2);
    len += 1;
    return len;
  }

  /**
   * Set up the columns and edit fields of both tables.
   */
  private void initTables() {
    assert (m_DataTableViewer != null);
    assert (m_AttributeTable != null);
    // setInput must set m_cache and m_CurrentParams before this runs.
    assert (m_cache != null);

    // Start setting up label table.
    String[] attributeLabels;
    String[] attributeToolTips;

    int initialRightWidth = 0;

    try {
      attributeLabels = getAttributeColumnLabels();
      attributeToolTips = getAttributeColumnToolTips();
      m_AttributeTableViewer.setColumnProperties(attributeLabels);
    } catch (CacheException e) {
      CWExceptionLogger.log(e);
      return;
    }

    for (TableColumn oldColumn : m_AttributeTable.getColumns()) {
      oldColumn.dispose();
    }

    for (int i = 0; i < attributeLabels.length; i++) {
      String label = attributeLabels[i];

      final TableColumn column = new TableColumn(m_AttributeTable, SWT.LEFT);
      column.setText(label);
      // Add listener.
      column.addSelectionListener(new SortColumnListener(this, i, m_AttributeTable, m_DataTable));

      column.setToolTipText(attributeToolTips[i]);

      // Set the maximum header text with for making sure the address column
      // will not be too small.
      column.pack();
      int textSize = 0;
      if (i == 2) {
        int addrByteSize = 4;
        // Column 2 is sized for two characters per byte of a 4-byte address plus two, that is 10
        // characters or 90 px.
        textSize = (2 * addrByteSize) + 2;
      } else if (i == 1) {
        // Column 1 is sized for the digits of the associativity. For example, 8 ways gives 1
        // digit.
        textSize = Long.toString(m_CurrentParams.associativity).length();
      } else if (i == 0) {
        // Column 0 is sized for the largest set index, numLines / associativity, with
        // associativity 0 treated as 1. For example, 512 lines / 4 ways = 128 gives 3 digits, so
        // 27 px.
        textSize = Long.toString(m_CurrentParams.numLines
            / (m_CurrentParams.associativity == 0 ? 1 : m_CurrentParams.associativity)).length();
      }

      // Set the maximum header text with for making sure the column
      // will not be too small.
      if (textSize > 0) {
        // At 9 px per character the column is only ever widened, never narrowed below its packed
        // header width.
        int textPixels = 9 * textSize;
        if (textPixels > column.getWidth()) {
          column.setWidth(textPixels);
        }
      }
      initialRightWidth += column.getWidth();
    }

    // Add one pixel per column.
    initialRightWidth += attributeLabels.length;

    // Add additional 30 pixels for scroll bar when it will appears.
    initialRightWidth += 30;
    // The attribute table shows no vertical bar of its own. Its scroll position follows the data
    // table through the top-index syncing.
    m_AttributeTable.getVerticalBar().setVisible(false);

    // Start setting up data table.
    String[] wordLabels;
    int bytesPerWord = 1;

    try {
      wordLabels = getDataColumnLabels();
      m_DataTableViewer.setColumnProperties(wordLabels);
      bytesPerWord = (int) m_CurrentParams.bytesPerWord;
    } catch (CacheException e) {
      CWExceptionLogger.log(e);
      return;
    }

    for (TableColumn oldColumn : m_DataTable.getColumns()) {
      oldColumn.dispose();
    }

    for (int i = 0; i < wordLabels.length; i++) {
      String label = wordLabels[i];

      final TableColumn column = new TableColumn(m_DataTable, SWT.LEFT);
      // Add listener.
      column.addSelectionListener(new SortColumnListener(this, i + attributeLabels.length,
          m_DataTable, m_AttributeTable));

      column.setText(label);
      // 9 pixels per digit, 2 digits per byte.
      int maxWidth = 18 * bytesPerWord;

      // Also need to set up size of column header:
      int headerWidth = 9 * label.length();

      // Now choose the larger; as that'll always fit.
      int colWidth = Math.max(maxWidth, headerWidth);
      // Each column is wide enough for the longer of the data and the header. For example, 4 bytes
      // per word gives 72 px, and a 10-character label needs 90 px.
      column.setWidth(colWidth);

    }

    // Cell editors are set on the data table only. There is one per word, matching the data
    // columns in order.
    m_DataTableViewer.setCellEditors(getEditors());

    // Give the attribute table at most 70% of the width
    int labelSize = (int) (getBounds().width * 0.7);
    if (initialRightWidth > labelSize) {
      initialRightWidth = labelSize;
    }

    // The attribute and data widths are passed as sash weights, so together they add up to the
    // current width of this sash.
    int rightWidth = getBounds().width - initialRightWidth;

    setWeights(new int[] { initialRightWidth, rightWidth });

    // Data columns are numbered after the attribute columns in one shared index space. This
    // offset, the SortColumnListener index i + attributeLabels.length, asyncSort in
    // preserveSorting and highlightCacheLine all rely on that numbering.
    m_DataLabelProvider.setOffset(attributeLabels.length);
  }

  /**
   * This method creates the cell editors of a table.
   * 
   * @return the cell editors of the table viewer
   */
  private CellEditor[] getEditors() {
    if (m_DataTableViewer == null) {
      return new CellEditor[0];
    }

    if (m_cache == null) {
      return new CellEditor[0];
    }

    int bytesPerWord = (int) m_CurrentParams.bytesPerWord;
    int words = (int) m_CurrentParams.numWordsPerLine;

    // Now have proper number. Allocate the cell editors.
    final CellEditor[] editors = new CellEditor[words];
    for (int i = 0; i < words; i++) {
      editors[i] = new TextCellEditor(m_DataTable);

      // Limit each cell to 2 * bytesPerWord + 2 characters.
      Text field = (Text) editors[i].getControl();
      // A 4-byte word allows 10 characters.
      field.setTextLimit(2 * bytesPerWord + 2);
    }

    return editors;
  }

  /**
   * Refresh the tables.
   */
  void refresh() {
    m_DataTableViewer.refresh();
    m_AttributeTableViewer.refresh();
  }

  /**
   * Query attribute column labels.
   * 
   * @return String array
   * @throws CacheException
   *           in case of exception
   */
  private String[] getAttributeColumnLabels() throws CacheException {
    if (m_DataTableViewer == null) {
      return new String[0];
    }

    if (m_cache == null) {
      return new String[0];
    }

    // These come from addAttributeLabel, so labels added after setInput get no column until the
    // next setInput.
    String[] labels = m_AttributeLabels.toArray(new String[0]);
    return labels;
  }

  /**
   * Query attribute column tool tips.
   * 
   * @return String array
   * @throws CacheException
   *           in case of exception
   */
  private String[] getAttributeColumnToolTips() throws CacheException {
    if (m_DataTableViewer == null) {
      return new String[0];
    }

    if (m_cache == null) {
      return new String[0];
    }

    return m_AttributeToolTips.toArray(new String[0]);
  }

  /**
   * Query data column labels.
   * 
   * @return String[] data column labels
   * @throws CacheException
   *           in case of exception
   */
  private String[] getDataColumnLabels() throws CacheException {
    if (m_DataTableViewer == null) {
      return new String[0];
    }

    if (m_cache == null) {
      return new String[0];
    }

    ArrayList<String> list = new ArrayList<String>();
    long words = m_CurrentParams.numWordsPerLine;
    // Zero words per line gives no data columns and no cell editors.
    if (words == 0) {
      return new String[0];
    }

    for (int i = 0; i < words; i++) {
      // Word names use the word size of parameter set 0.
      list.add(CacheView.getWordName(i, (int) m_cache.getCacheParameters(0).bytesPerWord));
    }

    return list.toArray(new String[0]);
  }

  /**
   * Table controller can be used for get Object table.
   * 
   * @return Table of labels
   */
  public Table getAttributeTable() {
    return m_AttributeTable;
  }

  /**
   * Table controller used for get Object table.
   * 
   * @return Table of data
   */
  public Table getDataTable() {
    return m_DataTable;
  }

  /**
   * Set input data for model.
   * 
   * @param cache
   *          data
   * @param disass
   *          DisassembleCode instance
   * @throws CacheException
   * @throws InterruptedException
   * @throws InvocationTargetException
   */
  public void setInput(ICpuCache cache, IDisassembleCode disass) throws CacheException, InvocationTargetException,
      InterruptedException {
    m_cache = cache;
    m_DisassembleCode = disass;
    // Only parameter set 0 of the cache is shown.
    m_CurrentParams = cache.getCacheParameters(0);

    // Stop any existing jobs that might still be using the old model
    if (m_DataModel != null) {
      m_DataModel.stopAllOperations();
    }
    m_DataModel = new CacheDataModel(cache, disass);

    m_AttributeTableViewer.setInput(m_DataModel);
    m_DataTableViewer.setInput(m_DataModel);
    int numLines = (int) m_CurrentParams.numLines;
    // Both viewers get the same row count, so a row index means the same cache line in both
    // tables.
    m_AttributeTableViewer.setItemCount(numLines);
    m_DataTableViewer.setItemCount(numLines);

    // This must come after the model and parameters are set, since initTables reads them.
    initTables();
  }

  /**
   * Return ICpuCache data.
   * 
   * @return cache for CacheTableViewer
   */
  public ICpuCache getInput() {
    return m_cache;
  }

  /**
   * Return DisassembleCode instance.
   * 
   * @return DisassembleCode instance
   */
  public IDisassembleCode getDisassembleCode() {
    return m_DisassembleCode;
  }

  /** {@inheritDoc} */
  public void addSelectionChangedListener(ISelectionChangedListener listener) {
    m_AttributeTableViewer.addSelectionChangedListener(listener);
    m_DataTableViewer.addSelectionChangedListener(listener);
  }

  /** {@inheritDoc} */
  public IStructuredSelection getSelection() {
    // We ignore the attribute selection and return just data table selection.
    ISelection sel = m_DataTableViewer.getSelection();
    if (sel == null) {
      return null;
    }
    if (!(sel instanceof IStructuredSelection)) {
      return null;
    }
    
    IStructuredSelection structSel = (IStructuredSelection)sel;
    CacheLine line = (CacheLine)structSel.getFirstElement();
    // Lines not yet loaded appear blank. For such a line, or when nothing is selected, this
    // returns null.
    if ((line == null) || (line.isLoaded() == false)) {
      // Don't allow selection of non-loaded aka blank lines.
      return null;
    }
    
    return structSel;
  }

  /** {@inheritDoc} */
  public void removeSelectionChangedListener(ISelectionChangedListener listener) {
    m_AttributeTableViewer.removeSelectionChangedListener(listener);
    m_DataTableViewer.removeSelectionChangedListener(listener);
  }

  /** {@inheritDoc} */
  public void setSelection(ISelection selection) {
    m_DataTableViewer.setSelection(selection, true);
  }

  /**
   * Add attribute label and its tool tip. <b>It must be called before setInput()</b>
   * 
   * @param label
   *          attribute label
   * @param toolTip
   *          attribute tool tip
   */
  public void addAttributeLabel(String label, String toolTip) {
    m_AttributeLabels.add(label);
    m_AttributeToolTips.add(toolTip);
  }

  /**
   * Remove all rows of the attributes table. <b>It must be called before setInput()</b>
   */
  public void removeAttributeLabels() {
    m_AttributeLabels.clear();
    m_AttributeToolTips.clear();
  }

  /**
   * Set input data mode for model.
   * 
   * @param mode
   *          for set input data for model
   */
  public void setMode(Mode mode) {
    // setInput must have been called first, since the model is created there.
    m_DataModel.setMode(mode);
    m_DataTableViewer.refresh();
  }

  /**
   * Get Mode.
   * 
   * @return Mode
   */
  public Mode getMode() {
    return m_DataModel.getMode();
  }

  /**
   * Highlights the given element in the data model's highlight list, and then highlights it in the data and attribute
   * tables.
   * 
   * @param lineIndex
   *          - line number to be highlighted
   * @param elementIndex
   *          - element index of element to highlight between attribute & data tables together. If index is in the range
   *          of the # of attributes, it is an attribute. Otherwise, it is an element in the data table
   */
  public void highlightCacheLine(int lineIndex, int elementIndex) {
    m_DataModel.highlightElement(lineIndex, elementIndex);

    m_AttributeTableViewer.refresh();
    m_DataTableViewer.refresh();

    int attributes = m_AttributeTable.getColumnCount();

    // The elementIndex is either the # of the column of one of the attributes (w/ 0=cache entry field), or
    // is the element number in the data table (assuming first element in data table is 1 greater than last attribute in
    // attribute table)
    if (elementIndex < attributes) {
      TableColumn col = m_AttributeTable.getColumn(elementIndex);
      m_AttributeTable.showColumn(col);
    } else {
      TableColumn col = m_DataTable.getColumn(elementIndex - attributes);
      m_DataTable.showColumn(col);
    }

    // Scroll the line into view without leaving it selected
    m_AttributeTable.setSelection(lineIndex);
    m_AttributeTable.deselect(lineIndex);
    m_DataTable.setSelection(lineIndex);
    m_DataTable.deselect(lineIndex);
  }

  /**
   * get current focused line.
   * 
   * @return int
   */
  public int getCurrentLine() {
    return m_CurrentLine;
  }

  /**
   * clear all changes.
   */
  public void clearChanges() {
    if (m_DataModel != null) {
      m_DataModel.clearChanges();
    }
  }

  /**
   * Get list of the labels of all attribute columns followed by all data columns.
   * 
   * @return List - contains a String object for each column in the view.
   * @throws CacheException
   *           - failure to get cache data
   */
  public List<String> getHeaderLabels() throws CacheException {
    ArrayList<String> list = new ArrayList<String>();

    list.addAll(Arrays.asList(getAttributeColumnLabels()));
    list.addAll(Arrays.asList(getDataColumnLabels()));

    return list;
  }

  /**
   * Open memory view on the selected line.
   * 
   * @param debugTarget
   *          - debug target for memory view
   * @throws CacheException
   *           - in case of error during loading cache data
   * @throws CoreException
   *           - in case of error during processing memory display
   */
  public void viewMemoryOnSelectedLine(IDebugElement debugTarget) throws CacheException, CoreException {
    if (debugTarget == null) {
      return;
    }
    if (m_cache == null) {
      return;
    }

    // The selected row index is used directly as the model line index.
    CacheLine line = m_DataModel.getCacheLine(m_DataTable.getSelectionIndex());
    long address = line.getAddressAsLong();
    long length = m_CurrentParams.numWordsPerLine;
    length *= m_CurrentParams.bytesPerWord;
    // The length is ten cache lines. For example, 8 words × 4 bytes × 10 gives 320 bytes. It is
    // used only when the retrieval is not the CDT extension.
    length *= 10;

    IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
    if (page == null) {
      return;
    }

    IViewPart view = page.showView("org.eclipse.debug.ui.MemoryView"); //$NON-NLS-1$
    if (!(view instanceof IMemoryRenderingSite)) {
      return;
    }

    IMemoryBlockRetrieval retrieval = debugTarget.getAdapter(IMemoryBlockRetrieval.class);
    IMemoryBlock mem_block = null;
    if (retrieval instanceof CMemoryBlockRetrievalExtension) {

      CMemoryBlockRetrievalExtension extretrieval = (CMemoryBlockRetrievalExtension) retrieval;
      // The CDT extension takes the address as text together with the cache's memory space, not
      // the length.
      mem_block = extretrieval.getMemoryBlockWithMemorySpaceID(line.getAddress().toString(), m_cache.getMemorySpace(),
          debugTarget);
    } else {
      mem_block = retrieval.getMemoryBlock(address, length);
    }

    // The block is registered with the memory block manager before a rendering is created for it.
    DebugPlugin.getDefault().getMemoryBlockManager().addMemoryBlocks(new IMemoryBlock[] { mem_block });
    IMemoryRenderingType type = DebugUITools.getMemoryRenderingManager().getRenderingType(
        "org.eclipse.debug.ui.rendering.raw_memory"); //$NON-NLS-1$
    if (type == null) {
      return;
    }

    IMemoryRenderingContainer container = ((IMemoryRenderingSite) view)
        .getContainer("org.eclipse.debug.ui.MemoryView.RenderingViewPane.1"); //$NON-NLS-1$
    if (container == null) {
      return;
    }

    IMemoryRendering rendering = type.createRendering();
    rendering.init(container, mem_block);
    container.addMemoryRendering(rendering);
  }

  /**
   * Locks/Unlocks the selected cache line.
   * 
   * @throws CacheException
   *           If cache operation is unsuccessful.
   */
  public void lockUnlockSelectedLine() throws CacheException {
    int selectedLine = m_DataTable.getSelectionIndex();
    CacheLine line = m_DataModel.getCacheLine(selectedLine);

    line.toggleLockUnlock();

    // Refresh the lock/unlock attribute
    m_AttributeTable.clear(selectedLine);
  }

  /**
   * Invalidate selected cache line.
   * 
   * @throws CacheException
   *           If error happens when invalidating a cache line.
   */
  public void invalidateSelectedLine() throws CacheException {
    int selectedLine = m_DataTable.getSelectionIndex();
    m_DataModel.invalidateOneLine(selectedLine);

    // Only the attribute row is redrawn after the model changes the line.
    m_AttributeTable.clear(selectedLine);

  }

  /**
   * Flush selected cache line.
   * 
   * @throws CacheException
   *           If error happens when flushing a cache line.
   */
  public void flushSelectedLine() throws CacheException {
    int selectedLine = m_DataTable.getSelectionIndex();
    m_DataModel.flushOneLine(selectedLine);
    m_AttributeTable.clear(selectedLine);
    
  }

  /**
   * Synchronize selected cache line.
   * 
   * @throws CacheException
   *           If error happens when synchronizing a cache line.
   */
  public void synchronizeSelectedLine() throws CacheException {
    int selectedLine = m_DataTable.getSelectionIndex();
    m_DataModel.synchronizeOneLine(selectedLine);

    m_AttributeTable.clear(selectedLine);

  }

  /**
   * Get total number of available lines.
   * 
   * @return int
   */
  public int getLength() {
    return m_DataModel.size();
  }
  
  /**
   * get top index of cache.
   * @return int
   */
  public int getTopIndex() {
    return m_DataTable.getTopIndex();
  }

  boolean m_SkipResize = false;
  
  /**
   * check whether the parameters changes or not.
   * 
   * @param newParams new parameters for cache
   * @return true if changed, otherwise false
   */
  public boolean paramsChanged(ICpuCache.CacheParameters newParams) {
  
    // Compare current parameters with new ones to see if they are different.

    // No parameters known yet, so treat them as changed
    if (m_CurrentParams == null) {
      return true;
    }

    // A difference in associativity, line count, word size, words per line or type counts as a
    // change. Any other field is ignored.
    if (m_CurrentParams.associativity != newParams.associativity) {
      return true;
    }

    if (m_CurrentParams.numLines != newParams.numLines) {
      return true;
    }

    if (m_CurrentParams.bytesPerWord != newParams.bytesPerWord) {
      return true;
    }

    if (m_CurrentParams.numWordsPerLine != newParams.numWordsPerLine) {
      return true;
    }

    if (m_CurrentParams.type != newParams.type) {
      return true;
    }

    return false;
  }

/**
 * reload cache data.
 * 
 * @param keepSorting whether sorting should be performed
 */
  public void reloadData(final boolean keepSorting) {
    if (m_DataModel != null) {
      // Model data is dropped on the caller's thread. Only the table work is posted to the UI
      // thread, so this may be called from any thread.
      m_DataModel.clearAllData();
    }

    // Run the reset data function in the UI thread.
    Display.getDefault().asyncExec(new Runnable() {
      @Override
      public void run() {
        reloadDataUIThread(keepSorting);
      }
    });
  }

private void reloadDataUIThread(boolean keepSorting) {
    // The runnable runs later, so the viewer may be disposed by then.
    if (isDisposed()) {
      return;
    }

    if (keepSorting) {
      preserveSorting();
    } else {
      if (!m_AttributeTable.isDisposed()) {
        m_AttributeTable.setSortColumn(null);
      }
      if (!m_DataTable.isDisposed()) {
        m_DataTable.setSortColumn(null);
      }
      clearTables();
    }
  }

  /**
   * Clear the attribute and data tables.
   */
  public void clearTables() {
    if (isDisposed()) {
      return;
    }

    // syncExec blocks the caller until both tables are cleared. This lets the sort job's done
    // listener, which may run off the UI thread, clear them too.
    Display.getDefault().syncExec(new Runnable() {
      public void run() {
        if (!m_AttributeTable.isDisposed()) {
          m_AttributeTable.clearAll();
        }
        if (!m_DataTable.isDisposed()) {
          m_DataTable.clearAll();
        }
      }
    });
  }
  
  /**
   * get data model.
   * @return CacheDataModel
   */
  public CacheDataModel getDataModel() {
    return m_DataModel;
  }
  
  /**
   * get selection index.
   * @return int
   */
  public int getSelectionIndex() {
    return m_DataTable.getSelectionIndex();
  }
  /**
   * Re-sort the model by the current sort column, if any, and clear the contents of the tables.
   */
  private void preserveSorting() {
    // Determine which column was sorted (if any) and sort that model instead
    TableColumn sortCol = m_AttributeTable.getSortColumn();

    if (sortCol != null) {
      int indexSortCol = m_AttributeTable.indexOf(sortCol);
      if (indexSortCol != -1) {
        int direction = m_AttributeTable.getSortDirection();
        if (direction != SWT.NONE) {
          // If a sort is needed, call an asynch sort, and only clear the table
          // if it successfully completes
          m_DataModel.asyncSort(indexSortCol, direction, new JobChangeAdapter() {
            public void done(IJobChangeEvent event) {
              // Only a result equal to Status.OK_STATUS clears the tables. Any other result leaves
              // the current rows shown.
              if (event.getResult().equals(Status.OK_STATUS)) {
                clearTables();
              }
            }
          });
          return;
        }
      }
    }

    sortCol = m_DataTable.getSortColumn();
    if (sortCol != null) {
      int indexSortCol = m_DataTable.indexOf(sortCol);
      if (indexSortCol != -1) {
        int direction = m_DataTable.getSortDirection();
        if (direction != SWT.NONE) {
          // If a sort is needed, call an asynch sort, and clear the table
          // again if it successfully completes
          m_DataModel.asyncSort(indexSortCol + m_AttributeTable.getColumnCount(), direction, new JobChangeAdapter() {
            public void done(IJobChangeEvent event) {
              if (event.getResult().equals(Status.OK_STATUS)) {
                clearTables();
              }
            }
          });
        }
      }
    }

    clearTables();
  }

  /**
   * Disposes of resources used by this CacheTableViewer
   */
  public void dispose() {
    // Since we are disposing, terminate all jobs
    if (m_DataModel != null) {
      // Jobs are stopped before the widgets go away. Afterwards getDataModel returns null, and
      // setMode and getMode must not be called.
      m_DataModel.stopAllOperations();
      m_DataModel = null;
    }

    super.dispose();
  }

}
