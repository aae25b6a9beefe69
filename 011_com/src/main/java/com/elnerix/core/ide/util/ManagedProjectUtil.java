/*
 * Decides whether a project uses CDT managed build by parsing its .cdtbuild file as XML and
 * looking for the build-info element. A missing file or any failure while reading or parsing
 * yields false.
 */
package com.elnerix.core.ide.util;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.w3c.dom.Document;

public class ManagedProjectUtil {

    /**
     * Element name looked for anywhere in the parsed document, not only at the root.
     */
    private static String ROOT_NODE_NAME = "ManagedProjectBuildInfo"; //$NON-NLS-1$
    /**
     * Returns whether the given project is managed by cdt.
     * 
     * @param project
     * @return true if project is managed by CDT
     */
    public static boolean manages(IProject project) {
        
        boolean result = false;
        
        IFile cdtProjectFile = project.getFile(".cdtbuild"); //$NON-NLS-1$
        if (cdtProjectFile.exists()) {
            try {
                // Passing true reads the file even if the workspace is out of sync with the file
                // system.
                InputStream in = cdtProjectFile.getContents(true);
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                // do not resolve external entities or DTDs
                dbf.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
                dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
                // This feature is parser-specific, so a parser that lacks it throws here and the
                // catch below turns that into false.
                dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
                dbf.setExpandEntityReferences(false);
                DocumentBuilder db = dbf.newDocumentBuilder();
                Document d = db.parse(in);
                
                // One matching element anywhere in the tree is enough.
                if (d.getElementsByTagName(ROOT_NODE_NAME).getLength() > 0) {
                    result = true;
                }
                else {
                    result = false;
                }
            }
            catch (Exception e) {
                // IO, parse and parser-setup errors all count as not managed.
                result = false;
            }
        }
        
        return result;
    }
}
