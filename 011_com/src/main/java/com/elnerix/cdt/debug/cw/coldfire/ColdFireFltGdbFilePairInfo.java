package com.elnerix.cdt.debug.cw.coldfire;

import com.elnerix.cdt.debug.cw.core.ICWFileSetInfo;

import java.io.File;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Class that associates a GDB file with a FLT executable.
 */
class ColdFireFltGdbFilePairInfo implements ICWFileSetInfo {

    private IPath fltPath;
    private IPath gdbPath;

    /**
     * The GDB file is checked only once, here. If it appears later, gdbPath stays null for this
     * instance.
     */
    public ColdFireFltGdbFilePairInfo(String fltFile) {
        fltPath = new Path(fltFile);

        // Create the GDB name, test for its presence
        String gdbFile = associateGDBtoFLT(fltFile);
        File ptrGDB = new File(gdbFile);
        if (ptrGDB.exists()) {
            gdbPath = new Path(gdbFile);
        } else {
            gdbPath = null;
        }
    }

    /* (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.ICWFileSetInfo#getMainFile()
     */
    public IPath getMainFile() {
        return fltPath;
    }

    /* (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.ICWFileSetInfo#hasDependentFiles()
     */
    public boolean hasDependentFiles() {
        // This is always true, even when gdbPath is null. In that case getDependentFiles returns a
        // one-element array holding null.
        return true;
    }

    /* (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.ICWFileSetInfo#dependentFileClone(org.eclipse.core.runtime.IPath, org.eclipse.core.runtime.IPath)
     */
    public IPath dependentFileClone(IPath mainFile, IPath gdbFile) {
        // The GDB file of the clone is named after the cloned flt file
        IPath clone = new Path(associateGDBtoFLT(mainFile.toPortableString()));
        // The gdbFile argument is ignored; the clone's name comes only from mainFile.
        return clone;
    }

    /* (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.ICWFileSetInfo#getDependentFiles()
     */
    public IPath[] getDependentFiles() {
        IPath[] deps = new IPath[1];
        deps[0] = gdbPath;
        return deps;
    }

    /** 
     * Gets the GDB File Path
     */
    public IPath getGDBPath() {
        return gdbPath;
    }

    /**
     * Forms the GDB file name belonging to a FLT file
     * 
     * @param flt  The flt file name
     * @return The gdb file name
     */
    private String associateGDBtoFLT(String flt) {
        // Appends rather than replaces the extension, so "app.flt" becomes "app.flt.gdb".
        return new String(flt + ".gdb"); //$NON-NLS-1$
    }
}
