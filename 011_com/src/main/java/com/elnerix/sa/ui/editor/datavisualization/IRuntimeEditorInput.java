package com.elnerix.sa.ui.editor.datavisualization;

import java.util.LinkedList;

/**
 * An editor input that carries samples collected at run time. While it holds samples the data
 * visualization shows them instead of the stored trace files.
 */
public interface IRuntimeEditorInput {

	void addRuntimeData(LinkedList<SampleRecord> data);

	LinkedList<SampleRecord> getRuntimeData();

	int getRuntimeDataCount();

	void clear();
}
