package com.elnerix.sa.ui.editor.trace;

import com.elnerix.sa.ui.SAUIPlugin;
import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.ui.utils.SaUiUtils;
import com.ibm.icu.text.MessageFormat;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;

/**
 * An IEditorInput for the SA Trace Editor which lives on storage.
 */
public class StorageEditorInput implements ITraceEditorInput, IStorageEditorInput {

    private String m_storageDir;
    private String m_baseFileName;
    private String m_launchConfigName;
    
    /**
     * Defaults to empty, so equals compares the type unless it was set to null.
     */
    private String m_typeInput = ""; //$NON-NLS-1$
    
    /**
     * Sets the type of the current opened case.
     *  @param typeInput {@link String} type of the case
     */
    public void setTypeInput(String typeInput){
    	this.m_typeInput = typeInput;
    }

    /**
     * Get the type of the current opened case
     *  @return {@link String} type of the case
     */
    public String getTypeInput(){
         return this.m_typeInput;
    }
    
    
	/**
	 * Creates a new {@link StorageEditorInput} instance.
     * @param storageDir an absolute path on the filesystem, to the directory in which the trace can be found.
     * @param baseConfigFileName the name of the model configuration file which was parsed to produce the trace.
     * @param launchConfigName the name of the launch configuration
	 */
	public StorageEditorInput(final String storageDir, final String baseConfigFileName, final String launchConfigName) {
        m_storageDir = storageDir;
        m_baseFileName = baseConfigFileName;
        // The name is stored in simplified form, so equals compares the simplified name.
        m_launchConfigName = SaUiUtils.simplifiedFileName(launchConfigName ,false); 
	}

    /**
     * Creates a new {@link StorageEditorInput} instance without a launch configuration name.
     * */
    public StorageEditorInput(final String storageDir, final String baseConfigFileName) {
        // m_launchConfigName stays null here, which makes equals ignore the launch configuration.
        m_storageDir = storageDir;
        m_baseFileName = baseConfigFileName;
        
    }


	/**
	 * {@inheritDoc}
	 * @see IEditorInput#exists()
	 */
	@Override
    public boolean exists() {
        // Only the directory and file name are required. A missing launch configuration name still
        // counts as existing.
        if (m_storageDir == null || m_baseFileName == null) {
            return false;
        }
        return true;
    }

	/**
	 * {@inheritDoc}
	 * @see IEditorInput#getImageDescriptor()
	 */
	@Override
    public ImageDescriptor getImageDescriptor() {
        return SAUIPlugin.getImageDescriptor(ITraceEditorInput.DEFAULT_ICON_PATH);
    }

	/**
	 * {@inheritDoc}
	 * @see IEditorInput#getName()
	 * @return the value of {@link #m_baseFileName}
	 */
	@Override
    public String getName() {
        return m_baseFileName;
    }

	/**
	 * {@inheritDoc}
	 * @see IEditorInput#getPersistable()
	 */
	@Override
    public IPersistableElement getPersistable() {
        return null;
    }

	/**
	 * {@inheritDoc}
	 * @see IEditorInput#getToolTipText()
	 */
	@Override
    public String getToolTipText() {
        // The tooltip shows the base file name through the message pattern.
        return MessageFormat.format(UIMessages.Editor_Input_Tooltip, m_baseFileName);
    }

	/**
	 * {@inheritDoc}
	 * @see IEditorInput#getAdapter(Class)
	 * @return on {@link Class#equals(Object) equality} with {@link IStorageEditorInput} or {@link ITraceEditorInput}
	 *   the current object; otherwise {@code null}
	 */
	@SuppressWarnings("rawtypes")
	@Override
    public Object getAdapter(final Class adapter) {
        // Class.equals matches these two interfaces exactly. A subtype, or
        // StorageEditorInput.class itself, gives null.
        if(IStorageEditorInput.class.equals(adapter) || ITraceEditorInput.class.equals(adapter)) {
            return this;
        }
        return null;
    }

	/**
	 * {@inheritDoc}
	 * @see IStorageEditorInput#getStorageDirectory()
	 */
	@Override
    public String getStorageDirectory() {
        return m_storageDir;
    }

	/**
	 * {@inheritDoc}
	 * @see IStorageEditorInput#getBaseFileName()
	 */
	@Override
	public String getBaseFileName() {
		return m_baseFileName;
	}

	/**
	 * {@inheritDoc}
	 * @see IStorageEditorInput#getLaunchConfigName()
	 */
	public String getLaunchConfigName() {
		return m_launchConfigName;
	}

    @Override
    public boolean equals(final Object o) {
        // instanceof also rejects null and accepts subclasses.
        if (o instanceof StorageEditorInput == false) {
            return false;
        }
        final StorageEditorInput editorInput = (StorageEditorInput)o;
        // A field that is null on this side is not compared, so it matches any value on the other
        // side. Example: an input with no launch configuration name equals another with the same
        // directory, file name and type, whatever that one's name is.
        if ((m_launchConfigName != null && !m_launchConfigName.equals(editorInput.getLaunchConfigName()))
        	|| (m_baseFileName != null && !m_baseFileName.equals(editorInput.getBaseFileName()))
        	|| (m_storageDir != null && !m_storageDir.equals(editorInput.getStorageDirectory()))
        	|| (m_typeInput != null && !m_typeInput.equals(editorInput.getTypeInput()))){
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return StorageEditorInput.class.getName().hashCode();
    }
}
