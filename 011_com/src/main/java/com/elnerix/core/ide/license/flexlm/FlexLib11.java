/*
 * A JNI binding to the native FlexLib11 library, loaded at class initialisation, with the same
 * structure as FlexLib. Each instance holds one native handle: initialize opens it, terminate
 * closes it, and the other overridden methods forward that handle to a native call and return its
 * result as is. A handle of 0 means no session is open, so the other methods depend on a
 * successful initialize first.
 */
package com.elnerix.core.ide.license.flexlm;

public class FlexLib11 extends IFlexLib{

    /**
     * Stays 0 until initialize succeeds and is set back to 0 by terminate.
     */
    private int m_lmHandle = 0;

    static {
        // Loading happens once per class. If FlexLib11 is not on java.library.path, loading fails
        // with UnsatisfiedLinkError.
        System.loadLibrary("FlexLib11");
    }
    /**
     * This declaration hides the inherited SUCCESS but has the same value, so initialize returns 0
     * on success through either name.
     */
    public final static int SUCCESS = 0;

    public FlexLib11() {
    }

    static native String getDiskID(int handle);
    static native String getDongleID(int handle);

    static native int initializeNative(java.lang.String fileName);
    static native void terminateNative(int handle);

    static native java.lang.String getDefaultHostIDNative(int handle);

    static native java.lang.String getDiskIDNative(int handle);

    static native java.lang.String getDongleIDNative(int handle);

    static native int getExpirationNative(java.lang.String feature, java.lang.String version, int handle);

    static native int checkoutNative(int handle, java.lang.String feature, java.lang.String version, int count);

    static native int checkinNative(int handle, java.lang.String feature, int retain);

    static native int setAttributeNative(int handle, int attribute, int value);

    static native java.lang.String getLastErrorNative(int handle);
    
    static native int getAuthenticatedInformationNative(int handle, String key, String[] buf);
    
    @Override
    public int initialize(java.lang.String fileName) {
        if(m_lmHandle != 0) {
            // Any open session is closed before a new handle replaces it.
            terminate();
        }

        m_lmHandle = initializeNative(fileName);
        // A 0 handle from the native call means failure, and it is reported as -1.
        if(m_lmHandle == 0)
            return -1;
        return SUCCESS;
    }

    @Override
    public void terminate() {
        if(m_lmHandle != 0)
            terminateNative(m_lmHandle);
        // Cleared every time, so calling terminate again does not repeat the native call.
        m_lmHandle = 0;
    }

    @Override
    public java.lang.String getDefaultHostID() {
        return getDefaultHostIDNative(m_lmHandle);
    }

    @Override
    public java.lang.String getDiskID() {
        return getDiskIDNative(m_lmHandle);
    }

    @Override
    public java.lang.String getDongleID() {
        return getDongleIDNative(m_lmHandle);
    }

    @Override
    public int getExpiration(java.lang.String product, java.lang.String version) {
        // The handle goes last in this native call.
        return getExpirationNative(product, version, m_lmHandle);
    }

    @Override
    public int checkout(java.lang.String product, java.lang.String version, int timeout) {
        return checkoutNative(m_lmHandle, product, version, timeout);
    }

    @Override
    public int checkin(java.lang.String product, boolean retain) {
        // The boolean is converted to 1 or 0 for the native int parameter.
        return checkinNative(m_lmHandle, product, (retain ? 1 : 0));
    }

    @Override
    public int setAttribute(int attribute, int value) {
        return setAttributeNative(m_lmHandle, attribute, value);
    }

    @Override
    public java.lang.String getLastError() {
        return getLastErrorNative(m_lmHandle);
    }
    
    @Override
    protected int getAuthenticatedInformation(String key, String[] buf){
    	return getAuthenticatedInformationNative(m_lmHandle, key, buf);
    }

    /**
     * A manual check: it opens a fixed license file and prints the handle, IDs and one expiration
     * result.
     */
    public static void main(String arg[]) {
        System.out.println("FlexLib_started");
        FlexLib11 lm = new FlexLib11();
        lm.initialize("C:\\Pro9-Int1_5.7_b1820_codegen_412\\license.dat");
        System.out.println("FlexLib_handle: " + lm.m_lmHandle);
        System.out.println("FlexLib_defaultHost: " + lm.getDefaultHostID());
        System.out.println("FlexLib_diskID: " + lm.getDiskID());
        System.out.println("FlexLib_dongleID: " + lm.getDongleID());
        System.out.println("FlexLib_exp: " + lm.getExpiration("MacOS_CWIDE_Unlimited", "5.8"));
    }



}
