package com.elnerix.sa.ui.editor.trace.actions;

import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.ui.utils.TimeUnitUtils;

import org.eclipse.swt.widgets.Display;

/**
 * Asks for the CPU clock frequency (MHz) that converts the cycles of a trace into time, and keeps it
 * in the trace's configuration.
 */
public class FrequencyAction extends TraceAction {

	private final String m_decodedTraceConfigPath;
	private double m_freqSelection;

	public FrequencyAction(String decodedTraceConfigPath) {
		super(UIMessages.ConfigTimeUnit_CpuFreq, AS_PUSH_BUTTON);
		m_decodedTraceConfigPath = decodedTraceConfigPath;
		m_freqSelection = TimeUnitUtils.loadFrequency(decodedTraceConfigPath);
	}

	public double getFreqSelection() {
		return m_freqSelection;
	}

	/**
	 * Keeps the frequency the user chose and redraws the displays.
	 */
	public void setFreqSelection(double frequency) {
		m_freqSelection = frequency;
		TimeUnitUtils.saveFrequency(m_decodedTraceConfigPath, frequency);
		super.run();
	}

	public void run() {
		new SetFrequencyDialog(Display.getCurrent().getActiveShell(), m_configurableParents, m_freqSelection, this).open();
	}
}
