package com.elnerix.sa.ui.editor.flatprofiler;

/**
 * Object used as input for the Flat Profiler editor.
 */
public class FlatProfilerEditorInput extends HierarchicalEditorInput {
    /**
     * Flat Profiler model object of the filecoverage tab
     */
    private final FlatProfilerInput m_fileCovInput;

    /**
     * Creates a new {@link FlatProfilerEditorInput} instance.
     * @param data - The input of the editor
     * @param fileCovData - The input of the file coverage tab
     * @param name - The name of the editor
     */
    public FlatProfilerEditorInput(FlatProfilerInput data, FlatProfilerInput fileCovData,String name) {
        // The critical-code data goes to the base class as m_input, which the base equals and
        // getInputFileName use.
        super(data,name);
        m_fileCovInput = fileCovData;
    }

    /**
     * Getter.
     * @return The dataInput of File Coverage Tab - {@link FlatProfilerInput}
     */
    public FlatProfilerInput getFileCovInput() {
        return m_fileCovInput;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean exists() {
        // The input exists only when both tab models are present.
        if (m_input == null ||  m_fileCovInput == null) {
            return false;
        }
        return true;
    }

    /**
     * @return the name of the file input for the file coverage
     */
    private String getFileCovInputFileName() {
        return m_fileCovInput.fileInput.m_fileName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        if (super.equals(obj)) {
            // the super method has checked that obj has the same class
            FlatProfilerEditorInput other = (FlatProfilerEditorInput) obj;
            // The inputs are unequal whenever this one lacks either model, even when the base
            // check passed on the editor name.
            if (m_input == null ||  m_fileCovInput == null) {
                return false;
            } else if (!getInputFileName().equals(other.getInputFileName())) {
                return false;
            } else if (other.m_fileCovInput == null || !getFileCovInputFileName().equals(other.getFileCovInputFileName())) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }



}
