package com.elnerix.sa.ui.editor.flatprofiler;

import org.apache.log4j.Logger;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Object used as input for the hierrachical editor.
 *
 */
public class HierarchicalEditorInput implements IEditorInput {
    /** name of the object **/
	protected final String m_name;
    /** Flat Profiler model object **/
	protected final FlatProfilerInput m_input;

	/** Logger of this class **/
	private static Logger LOGGER = Logger.getLogger(HierarchicalEditorInput.class);
	
    /**
     * Creates a new {@link HierarchicalEditorInput} instance.
     */
    public HierarchicalEditorInput(FlatProfilerInput data, String name) {
        // data may be null. exists then reports false, and equals falls back to the editor name.
        m_input = data;
        m_name = name;
    }

    /**
     * Getter.
     * @return The dataInput - {@link FlatProfilerInput}
     */
    public FlatProfilerInput getDataInput() {
        return m_input;
    }

    /**
     * {@inheritDoc}
     */
    public boolean exists() {
        // The editor name alone does not make the input exist.
        if (m_input == null) {
            return false;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("rawtypes")
	public Object getAdapter(Class adapter) {
        // No adapters are offered.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public ImageDescriptor getImageDescriptor() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public String getName() {
        return m_name;
    }

    /**
     * {@inheritDoc}
     */
    public IPersistableElement getPersistable() {
        // null means the input is not saved for restoring the editor across sessions.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public String getToolTipText() {
        return ""; //$NON-NLS-1$
    }

    /**
     * @return the name of the input file
     */
    public String getInputFileName() {
        // Requires a non-null model; equals checks this side before calling it.
        return m_input.fileInput.m_fileName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The classes must match exactly, so a HierarchicalEditorInput never equals a
        // FlatProfilerEditorInput.
        if (getClass() != obj.getClass()) {
            return false;
        }

        HierarchicalEditorInput other = (HierarchicalEditorInput) obj;
        
        // With a model, only the input file names are compared and the editor names are ignored.
        if (m_input != null) {
	        if (other.m_input == null || !getInputFileName().equals(other.getInputFileName())) {
	            return false;
	        }
        } else {
        	// m_input may be null, in which case getInputFileName() would throw,
        	// so the inputs are compared by the name of the editor instead.
        	LOGGER.debug("[equals]: The input file is null. Trying to differentiate based on the name of the editor."); //$NON-NLS-1$
        	
        	if (m_name != null) {
	        	if (!m_name.equals(other.m_name)) {
	        		return false;
	        	}
        	} else {
        		LOGGER.debug("[equals]: null editor input name."); //$NON-NLS-1$
        		// test if the other has m_name == null
        		if (other.m_name == null) {
        		    return true;
        		} else {
        			return false;
        		}
        	}
        }
        
        return true;
    }

    @Override
    public int hashCode() {
        return HierarchicalEditorInput.class.getName().hashCode();
    }
}
