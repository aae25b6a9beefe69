package com.elnerix.analysis.editors.aluagu.sim;

import com.elnerix.analysis.editors.IAnalysisEditorInput;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;

/**
 * A concrete implementation of the IEditorInput interface for Alu-Agu usage data.
 * Used by the {@link AluAguViewer}.
 * 
 */
public final class AluAguEditorInput implements IAnalysisEditorInput
{
   private IFile dfFile;
   private String  doGUID;

   /**
    * AluAguEditorInput constructor set the data member.
    * @param file - file object of the analysis
    * @param guid - the GUID of the data object
    */
   public AluAguEditorInput(IFile file, String guid)
   {
      // The file is not checked for null, and exists, getName, getToolTipText and equals all
      // dereference it.
      this.dfFile = file;
      this.doGUID = guid;
   }
     
   /**
    * @see com.elnerix.analysis.editors.IAnalysisEditorInput#exists()
    */
   public boolean exists()
   {
       return this.dfFile.exists();
   }

   /**
    * @see com.elnerix.analysis.editors.IAnalysisEditorInput#getImageDescriptor()
    */
   public ImageDescriptor getImageDescriptor() { return null;}

   /**
    * @see com.elnerix.analysis.editors.IAnalysisEditorInput#getName()
    */
   public String getName()
   {
      // The display name is the file name plus a fixed suffix, e.g. "run.xml Alu-Agu usage".
      return this.dfFile.getName() + " Alu-Agu usage";
   }

   /**
    * Returns the data member iFile
    */
   public IFile getFile()
   {
      return this.dfFile;
   }
   
   /**
    * Returns the guid of the data object
    * @return - GUID
    */
   public String getDataObjGUID()
   {
       return this.doGUID;
   }

   /**
    * @see com.elnerix.analysis.editors.IAnalysisEditorInput#getPersistable()
    */
   public IPersistableElement getPersistable() { return null;}
   
   /**
    * @see com.elnerix.analysis.editors.IAnalysisEditorInput#getToolTipText()
    */
   public String getToolTipText()
   {
      return "Alu-Agu-usage Data from the file " + this.dfFile.getFullPath().toString(); 
   }
   
   /**
    * 
    * @see com.elnerix.analysis.editors.IAnalysisEditorInput#getAdapter(Class)
    */
   public Object getAdapter(Class adapter)
   {
      return null;
   }
   
   /**
    * Compares the equality of 'this' object to another object. The specific
    * comparison is of the two data members iFile.
    * @see java.lang.Object#equals(Object)
    */
   public boolean equals(Object obj)
   {
       // Equality uses only the file, not the GUID. Two inputs for the same file but different
       // data objects count as the same input.
       if (obj == this) {
           return true;
       }
       if (obj instanceof AluAguEditorInput) {
           return this.dfFile.equals(((AluAguEditorInput)obj).dfFile);
       }
       return false;
   }
}
