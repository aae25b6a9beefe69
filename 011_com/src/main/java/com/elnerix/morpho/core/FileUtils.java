package com.elnerix.morpho.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.channels.FileChannel;
import java.nio.file.Files;

import org.apache.log4j.Logger;

/**
 * FileUtils collects static helper functions for working with files.
 */
public class FileUtils {


    private static Logger LOGGER = Logger.getLogger(FileUtils.class);

    public FileUtils() {

    }

    /**
     * Deletes the whole directory tree.
     * This should work just like the o/s 'rm -rf' command.
     * It also works like Python's, 'shutil.rmtree' command.
     * @param dir the directory to delete
     * @return true if all deletions were successful, false if any failed.
     */
    public static boolean deleteDirTree(File dir) {
        LOGGER.debug("Deleting directory tree "+dir.getAbsolutePath());
        boolean res = true;
        // listFiles returns null when dir is not a directory or cannot be read; then only dir
        // itself is deleted.
        File[] files = dir.listFiles();
        if ( files != null ) {
            // A failure does not stop the walk. Every entry is still tried, and the result only
            // records that at least one deletion failed.
            for ( int i=0; i < files.length; i++ ) {
                if ( files[i].isDirectory() && ! Files.isSymbolicLink(files[i].toPath()) ) {
                    // the recursive call also deletes the subdirectory itself
                    if ( deleteDirTree(files[i]) == false ) {
                        res = false;
                    }
                }
                else if ( files[i].delete() == false ) {
                    res = false;
                }
            }
        }
        // A directory can only be removed once it is empty, so this step comes after its children.
        if ( dir.delete() == false ) {
            res = false;
        }
        if ( ! res )
            LOGGER.debug("Could not delete all the files in "+dir.getAbsolutePath());
        return res;
    }

    /**
     * Returns the contents of a file as a String.  If the file does not exist,
     * or an error occurs reading the file, an Exception is thrown.
     *
     * @param filePath the path to the file to read.
     * @return the contents of the file in a String
     * @throws Exception
     */
    public static String readFile(String filePath) throws Exception {
        StringBuffer data = new StringBuffer();
        // open the file, complain to caller if file does not exist (exception thrown from here)
        FileReader rdr = new FileReader(filePath);
        try {
            char[] buffer = new char[8096];
            while (rdr.ready()) {
                int read = rdr.read(buffer, 0, buffer.length);
                if (read > 0) {
                    data.append(buffer, 0, read);
                }
            }
        }
        finally {
            // The reader is closed even when reading throws.
            rdr.close();
        }
        return data.toString();
    }

    /**
     * Read in a specific portion of a file's data as a string.
     *
     * @param file a File specifying the subject of the data reading.
     * @param fromIndex lower index of the bytes to read
     * @param len the number of bytes to read
     * @return a String containing the requested data, or empty string.  Can be empty if the
     * file does not exist or if len is 0.
     * @throws Exception if an error occurs on the file
     */
    public static String readFileData(File file, long fromIndex, long len) throws Exception {
        // A negative len or a missing file gives an empty string without opening the file; a len
        // of 0 reads nothing.
        if ( len >= 0 && file.exists() ) {
            StringBuffer data = new StringBuffer();
            FileReader rdr = new FileReader(file);
            try {
                // skip may consume fewer characters than asked, so it loops until the whole offset
                // is passed or the end of the file is reached. Offsets count characters as decoded
                // by FileReader.
                long toSkip = fromIndex;
                while ( toSkip > 0 ) {
                    long skipped = rdr.skip(toSkip);
                    if ( skipped <= 0 ) break;
                    toSkip -= skipped;
                }
                int toReadLen = (int)len;
                char[] buffer = new char[toReadLen];
                int totalRead = 0;
                while ( rdr.ready() && totalRead != toReadLen ) {
                    int read = rdr.read( buffer, 0, toReadLen - totalRead);
                    if ( read > 0 ) {
                        data.append(buffer, 0, read);
                        totalRead += read;
                    }
                }
            }
            finally {
                rdr.close();
            }
            return data.toString();
        }
        return "";
    }

    /**
     * Write String contents to a file
     *
     * @param file File where the contents should be written.  If this file exists and
     * overwrite is false, an Exception is thrown.
     * @param text the String containing the contents to be written.
     * @param overwrite if true, any existing file will be overwritten.  If false, an
     * Exception is thrown if the file exists.
     * @throws Exception if this function fails.
     */
    public static void writeFile(File file, String text, boolean overwrite) throws Exception {
        if ( overwrite == false &&
                file.exists() ) {
            throw new Exception("Can not write file because it exists.");
        }
        // FileWriter creates the file or truncates an existing one, and writes in the platform
        // default charset.
        FileWriter writer = new FileWriter(file);
        try {
            writer.write(text);
        }
        finally {
            writer.close();
        }
    }

    /**
     * Copies a file, replacing the previous file contents if it existed.
     *
     * @param src the file to be copied
     * @param dst the file to be created/overwritten
     * @throws Exception
     */
    public static void copyFile(File src, File dst) throws Exception {
        FileInputStream fin = new FileInputStream(src);
        FileChannel chin = fin.getChannel();
        try {
            FileOutputStream fout = new FileOutputStream(dst);
            FileChannel chout = fout.getChannel();
            try {
                // The whole source is copied, measured at this moment; dst was already truncated
                // when its stream was opened.
                long size = chin.size();
                long pos = 0;
                while ( pos < size ) {
                    long moved = chin.transferTo(pos, size - pos, chout);
                    if ( moved <= 0 ) break;
                    pos += moved;
                }
            }
            finally {
                // Channels are closed before their streams, output first, so dst is released even
                // if the copy throws.
                chout.close();
                fout.close();
            }
        }
        finally {
            chin.close();
            fin.close();
        }
    }
}
