/*
 * Presents a flat executable to the CDT binary parser framework. It represents either a file at a
 * path or a member of an archive, when an AR header is given. Its binary info is built lazily from
 * a ColdFireLinuxBinaryFlatFile for the path and rebuilt whenever the base class reports the file
 * changed.
 */
package com.elnerix.cdt.debug.cw.coldfire;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.cdt.core.IAddressFactory;
import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.utils.AR;
import org.eclipse.cdt.utils.Addr32Factory;
import org.eclipse.cdt.utils.BinaryObjectAdapter;
import org.eclipse.core.runtime.IPath;

public class ColdFireLinuxBinaryFlatObject extends BinaryObjectAdapter {

    private BinaryObjectAdapter.BinaryObjectInfo info;
    private IBinaryParser.ISymbol[] symbols;
    /**
     * Null for a standalone file; when set, the name and contents come from the archive member
     * rather than the file.
     */
    private final AR.ARHeader header;
    private IAddressFactory addressFactory;
    
    public ColdFireLinuxBinaryFlatObject(IBinaryParser parser, IPath path, AR.ARHeader header) {
        super(parser, path, IBinaryParser.IBinaryFile.EXECUTABLE);
        this.header = header;
    }
    
    public ColdFireLinuxBinaryFlatObject(IBinaryParser parser, IPath path, int type) {
        super(parser, path, IBinaryParser.IBinaryFile.EXECUTABLE);
        this.header = null;
    }
    
    @Override
    public String getName() {
        if (header != null) {
            return header.getObjectName();
        }
        return super.getName();
    }

    @Override
    public InputStream getContents() throws IOException {
        // Member bytes are served from memory only when a path is also present; otherwise the base
        // class reads the file.
        if (getPath() != null && header != null) {
            return new ByteArrayInputStream(header.getObjectData());
        }
        return super.getContents();
    }

    public IBinaryParser.ISymbol[] getSymbols() {
        // Rebuilt on first use or after a change, in each case to the empty symbol array.
        if (hasChanged() || symbols == null) {
            symbols = NO_SYMBOLS;
        }
        return symbols;
    }

    protected BinaryObjectInfo getBinaryObjectInfo() {
        if (hasChanged() || info == null) {
            loadInfo();
        }    
        return info;
    }

    public IAddressFactory getAddressFactory() {
        // While the field is unset, each call returns a new 32-bit address factory rather than a
        // cached one.
        if (addressFactory == null) {
            return new Addr32Factory();
        }
        return addressFactory;
    }

    protected ColdFireLinuxBinaryFlatFile getBFLT() {
        return new ColdFireLinuxBinaryFlatFile(getPath().toOSString());
    }

    /**
     * Load the info into memory.
     */
     protected void loadInfo() {
        ColdFireLinuxBinaryFlatFile bflt = null;
        bflt = getBFLT();
        loadInfo(bflt);
     }

     /**
      * Replaces info with a new object and copies the endianness, debug flag and CPU name from the
      * file's attributes.
      */
     protected void loadInfo(ColdFireLinuxBinaryFlatFile bflt) {
        info = new BinaryObjectInfo( this );
        ColdFireLinuxBinaryFlatFile.Attribute oa = bflt.getAttributes();
        info.isLittleEndian = oa.isLittleEndian();
        info.hasDebug = oa.hasDebug();
        info.cpu = oa.getCPU();
    }
}
