/*
 * Plots sampled data values as chart series inside an editor. createPartControl has startModel
 * build a DataVisualizationModel, creates an interactive chart with a combo row beneath it, and
 * calls initChart, which turns each data key into one series. Picking a combo entry sets
 * m_oxKeyName, the key whose values become the X axis, and calls refresh, which rebuilds the model
 * for stored traces and then redraws the chart. A mouse-move listener on the plot area shows a
 * tooltip for the point under the cursor. The casts to DataVisualizationModel assume m_traceModel
 * was assigned by startModel's runnable.
 */
package com.elnerix.sa.ui.editor.datavisualization;

import com.elnerix.sa.flatdata.utils.AbstractSaEditor;
import com.elnerix.sa.ui.SAErrorDialog;
import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.ui.editor.trace.IStorageEditorInput;
import com.elnerix.sa.ui.traceviewer.models.ITraceEventModel;

import java.util.Set;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.PartInitException;
import org.swtchart.Chart;
import org.swtchart.IAxisSet;
import org.swtchart.ILineSeries;
import org.swtchart.ISeries;
import org.swtchart.ISeriesSet;
import org.swtchart.ITitle;
import org.swtchart.LineStyle;
import org.swtchart.ext.InteractiveChart;

public class DataVisualizationEditor extends AbstractSaEditor {
    /**
     * Assigned inside startModel's runnable and replaced by a new model on each startModel call.
     */
    private ITraceEventModel m_traceModel;
    private Chart m_chart = null;

    public final static String ID = "com.elnerix.sa.ui.editor.datavisualization.DataVisualizationEditor"; //$NON-NLS-1$
    /**
     * initChart adds the number of plotted series to this base size and then shrinks the size by
     * one for each following series.
     */
    private static int CHART_SYMBOL_SIZE = 2;

    /**
     * Key whose values form the X coordinates; null means sample timestamps are used instead.
     */
    private String m_oxKeyName = null;
    private Combo m_oxKeyCombo = null;
    /**
     * Kept so initChart can remove the previous listener before adding a new one, so repeated
     * refreshes do not stack listeners on the plot area.
     */
    private MouseMoveListener m_mouseMoveListener = null;

    @Override
    public void createPartControl(Composite parent) {

        IWorkbenchPartSite site = getSite();
        // site may be null
        if(site != null) {
            getSite().getWorkbenchWindow().getWorkbench().getHelpSystem().setHelp(parent, "com.elnerix.sa.ui.data_visualization_contexthelp"); //$NON-NLS-1$
        }

        // The cast holds because init rejects any input that is not an IStorageEditorInput.
        IStorageEditorInput theInput = (IStorageEditorInput)getEditorInput();
        startModel(theInput);

        parent.setLayout(new FillLayout());

        // A vertical sash with the chart on top and the combo row below; resizeChart later sets
        // the heights of the two panes.
        SashForm chartComposite = new SashForm(parent, SWT.VERTICAL);
        chartComposite.setLayout(new FormLayout());
        m_chart = new InteractiveChart(chartComposite, SWT.NONE);

        m_chart.getTitle().setText(UIMessages.DataVisualizationTitle);

        initChart();

        Composite comboComposite = new Composite(chartComposite, SWT.NONE);
        comboComposite.setLayout(new FillLayout());
        // FillLayout gives equal width to the empty label, the combo and the second empty label,
        // so the combo takes the middle third of the row.
        Label left = new Label(comboComposite, SWT.NONE);
        left.setText(""); //$NON-NLS-1$
        m_oxKeyCombo = new Combo(comboComposite, SWT.READ_ONLY);
        ITitle oyTitle = m_chart.getAxisSet().getYAxis(0).getTitle();
        // The combo borrows the Y axis title's color and font so it looks like an axis caption.
        m_oxKeyCombo.setForeground(oyTitle.getForeground());
        m_oxKeyCombo.setFont(oyTitle.getFont());
        final String firstOption = UIMessages.DataVisualizationXAxisTitle;
        DataVisualizationModel model = (DataVisualizationModel) m_traceModel;
        Object[] addrKeys = model.getDataKeySet().toArray();
        // Index 0 is the time option and the keys follow in the set's iteration order; for
        // example, keys {a, b} give three items, with a at index 1.
        String [] items = new String[addrKeys.length+1];
        items[0] = firstOption;
        for( int i = 0; i < addrKeys.length; i++ ) {
            items[i+1] = (String) addrKeys[i];
        }
        m_oxKeyCombo.setItems(items);
        m_oxKeyCombo.select(0);
        m_oxKeyCombo.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent evt) {
                // Index 0 maps to null, which makes initChart plot against timestamps again.
                if( m_oxKeyCombo.getSelectionIndex() == 0 ) {
                    m_oxKeyName = null;
                } else {
                    m_oxKeyName = m_oxKeyCombo.getItem(m_oxKeyCombo.getSelectionIndex());
                }

                refresh();
            }

        });
        Label right = new Label(comboComposite, SWT.NONE);
        right.setText(""); //$NON-NLS-1$
    }

    /**
     * Rebuilds every series from the model: it removes the old series by key, creates one line
     * series per key except the X key, assigns colors and shrinking symbol sizes, rescales the
     * axes and reinstalls the hover listener.
     */
    private void initChart() {
        DataVisualizationModel model = (DataVisualizationModel) m_traceModel;
        IAxisSet axisSet = m_chart.getAxisSet();
        axisSet.getXAxis(0).getTitle().setText(""); //$NON-NLS-1$
        axisSet.getYAxis(0).getTitle().setText(UIMessages.DataVisualizationYAxisTitle);

        Set<String> addrKeys = model.getDataKeySet();
        int colorIdx = 0;
        int colorRange= 14;
        // For example, with 4 keys and an X key chosen, this is 2 + 3 = 5, and the three plotted
        // series get circle sizes 5, 4 and 3.
        int symbolSize = CHART_SYMBOL_SIZE + (addrKeys.size() - ((m_oxKeyName == null)?0:1));
        Vector<DataInformation> oxValues = model.getDataValues(m_oxKeyName);
        // With a chosen X key that has no values, the method returns early and leaves the existing
        // series and listener unchanged.
        if(m_oxKeyName != null && oxValues.size() == 0) {
            return;
        }
        ISeriesSet seriesSet = m_chart.getSeriesSet();
        for (String key : addrKeys) {
            // The IllegalArgumentException caught here, for keys that have no series yet, is
            // ignored so the rebuild can continue.
            try {
                seriesSet.deleteSeries(key);
            } catch (java.lang.IllegalArgumentException e) { /* do nothing */ }
        }
        for (String key : addrKeys) {
            // The X key is not plotted against itself.
            if (key.equals(m_oxKeyName)) {
                continue;
            }
            Vector<DataInformation> values = model.getDataValues(key);
            double[] xSeries = new double[values.size()];
            double[] ySeries = new double[values.size()];
            for (int i = 0; i < values.size(); i++) {
                if (m_oxKeyName != null) {
                    // Points are paired by index, not by time; if the X key has 2 values and this
                    // series has 3, the third point gets x = 0.0.
                    if (oxValues.size() > i) {
                        xSeries[i] = oxValues.get(i).value;
                    } else {
                        xSeries[i] = 0.0;
                    }
                } else {
                    xSeries[i] = values.get(i).timestamp;
                }
                ySeries[i] = values.get(i).value;
            }
            ILineSeries lineSeries = null;;
            lineSeries = (ILineSeries) m_chart.getSeriesSet().createSeries(ISeries.SeriesType.LINE, key);

            if (lineSeries != null) {
                lineSeries.setXSeries(xSeries);
                lineSeries.setYSeries(ySeries);
                // Colors cycle through the SWT system color ids 2 to 15; the 15th series (colorIdx
                // 14) reuses color id 2.
                int col = (colorIdx % colorRange)+2;
                Color color = Display.getDefault().getSystemColor(col);
                lineSeries.setSymbolType(ILineSeries.PlotSymbolType.CIRCLE);
                lineSeries.setSymbolColor(color);
                lineSeries.setSymbolSize(symbolSize);
                // Against another key the points are drawn as unconnected circles; against time
                // they are joined by a line of the same color.
                if(m_oxKeyName != null) {
                    lineSeries.setLineStyle(LineStyle.NONE);
                } else {
                    lineSeries.setLineColor(color);
                }
                colorIdx++;
                symbolSize--;
            }
        }

        // The axes are rescaled only after all series hold their data, so the range covers every
        // series.
        m_chart.getAxisSet().adjustRange();
        if (m_mouseMoveListener != null) {
            m_chart.getPlotArea().removeMouseMoveListener(m_mouseMoveListener);
        }
        m_mouseMoveListener =
                new MouseMoveListener() {

                    public void mouseMove(MouseEvent e) {

                        // Scans every point of every series on each move; the first point within
                        // its symbol size in pixels of the cursor, in series order, sets the
                        // tooltip.
                        for (final ISeries series : m_chart.getSeriesSet().getSeries()) {
                            for (int i = 0; i < series.getYSeries().length; i++) {
                                Point p = series.getPixelCoordinates(i);
                                double distance = Math.sqrt(Math.pow(e.x - p.x, 2)
                                        + Math.pow(e.y - p.y, 2));

                                if (distance < ((ILineSeries) series).getSymbolSize()) {
                                    setToolTipText(series, i);
                                    return;
                                }
                            }

                        }
                        // Clears the tooltip when no point is close enough.
                        m_chart.getPlotArea().setToolTipText(null);
                    }

                    private void setToolTipText(ISeries series, int valueIndex) {
                        m_chart.getPlotArea().setToolTipText("Series: " + series.getId()
                                + "\nTime: " + series.getXSeries()[valueIndex] + "\nValue: "
                                + series.getYSeries()[valueIndex]);
                    }
                };
        m_chart.getPlotArea().addMouseMoveListener(m_mouseMoveListener);

    }

    public void doSave(IProgressMonitor monitor) {
    }

    public void doSaveAs() {
    }

    @Override
    public boolean isSaveAsAllowed() {
        return false;
    }

    @Override
    public void setFocus() {
        // The sash is resized here as well as focused, using the widget sizes current at that
        // moment.
        m_chart.getPlotArea().setFocus();
        resizeChart();
    }

    private void resizeChart() {
        // The combo's parent is the combo row and that row's parent is the sash. The combo pane
        // gets the combo height plus 10 pixels and the chart gets the rest; a 600-pixel sash with
        // a 25-pixel combo gives weights 565 and 35.
        Composite form = m_oxKeyCombo.getParent().getParent();
        if( (form != null) && (form instanceof SashForm) ) {
            SashForm sash = (SashForm) form;
            sash.setWeights(new int[] { form.getSize().y - m_oxKeyCombo.getSize().y - 10, m_oxKeyCombo.getSize().y + 10});
        }
    }

    @Override
    public boolean isDirty() {
        return false;
    }

    @Override
    public void init(IEditorSite site, IEditorInput editorInput) throws PartInitException {
        // Refusing other inputs here is what keeps the IStorageEditorInput casts in this class
        // valid.
        if ( !(editorInput instanceof IStorageEditorInput)) {
            throw new PartInitException(UIMessages.Editor_PartInit_Error);
        }

        setSite(site);
        setInput(editorInput);
        setPartName(editorInput.getName());
    }

    private void startModel(final IStorageEditorInput theInput) {
        // Creates and initializes a new model through SAErrorDialog.startEditor, passing the
        // monitor to the model's initialize.
        SAErrorDialog.startEditor(
                new IRunnableWithProgress() {
                    public void run(IProgressMonitor monitor)
                    {
                        m_traceModel = new DataVisualizationModel();
                        m_traceModel.initialize(monitor,theInput);
                    }
                }, UIMessages.TraceEditor_2, UIMessages.TraceEditor_5);
    }

    @Override
    public void dispose() {
        m_chart.dispose();
    }

    @Override
    public void refresh() {
        IEditorInput input = getEditorInput();
        if( input instanceof IRuntimeEditorInput ) {
            IRuntimeEditorInput rti = (IRuntimeEditorInput) input;
            if( rti.getRuntimeDataCount() > 0 ) {
                initChart();
                m_chart.update();
                m_chart.redraw();
                return;
            }
        }
        startModel((IStorageEditorInput)input);
        initChart();
        m_chart.update();
        m_chart.redraw();
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getBaseName() {
        return ((IStorageEditorInput) getEditorInput()).getBaseFileName();
    }
}
