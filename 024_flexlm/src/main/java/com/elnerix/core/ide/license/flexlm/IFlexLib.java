package com.elnerix.core.ide.license.flexlm;

/**
 * This is the contract for one native license session. initialize opens the session, the getters
 * read host identifiers and expirations through it, and terminate closes it.
 */
public interface IFlexLib 
{
	/**
	 * initialize returns this value when a session was opened. Callers should compare the result
	 * only against this value.
	 */
	public static final int SUCCESS        = 0;
	
	/**
	 * getExpiration returns these three values instead of a time. They are negative so they stay
	 * apart from SUCCESS and from ordinary results.
	 */
	public static final int LASTS_PERMANENT = -1;
	public static final int LASTS_EXPIRED   = -2;
	public static final int CHECKOUT_ERROR  = -3;

	/**
	 * The error codes continue the negative range from -4 downward, below the three expiration
	 * results, so none of them collides with SUCCESS.
	 */
	public static final int LM_BADCODE              = -4;		// Invalid authorization code
	public static final int LM_BADFILE              = -5;		// Can't open license file
	public static final int LM_BADHANDSHAKE         = -6;		// OS issue
	public static final int LM_BADVERSION           = -7;		// Requested feature version is too high
	public static final int LM_BADPARAM             = -8;		// Invalid parameter
	public static final int LM_BUSYNEWSERV          = -9;		// Server busy
	public static final int LM_CANTCONNECT          = -10;		// Can't connect to server
	public static final int LM_FEATQUEUE            = -11;		// Feature is queued
	public static final int LM_FUNCNOTAVAIL         = -12;		// Requested function not available
	public static final int LM_LOCALFILTER          = -13;		// Can't read or execute local filter
	public static final int LM_MAXUSERS             = -14;		// Too many users
	public static final int LM_NO_SERVER_IN_FILE    = -15;		// No SERVER lines in license file
	public static final int LM_NOFEATURE            = -16;		// Feature doesn't exist
	public static final int LM_NOSERVSUPP           = -17;		// Network server doesn't support feature
	public static final int LM_OLDVER               = -18;		// Attempt to run pre-FLEXlm v2.0 application

	public static final int LM_SERVBUSY             = -19;		// Server is busy
	public static final int LM_NOCONFFILE           = -20;		// Can't locate config file
	public static final int LM_NOSERVER             = -21;		// Can't find server
	public static final int LM_NOSERVICE            = -22;		// No such service or protocol
	public static final int LM_NOSOCKET             = -23;		// No more sockets available
	public static final int LM_NOTTHISHOST          = -24;		// Not licensed to run on this host
	public static final int LM_LONGGONE             = -25;		// Server can be reached, but not the daemon
	public static final int LM_BADDATE              = -26;		// Bad date in server.
	public static final int LM_BADCOMM              = -27;		// Bad comm link to server.
	public static final int LM_BADHOST              = -28;		// Bad hostname.
	public static final int LM_CANTREAD             = -29;		// Can't read data from socket.
	public static final int LM_CANTWRITE            = -30;		// Can't write data into socket.
	public static final int LM_SELECTERR            = -31;		// Can't call select().
	public static final int LM_CHECKINBAD           = -32;		// Can't checkin specified feature.
	public static final int LM_USERSQUEUED          = -33;		// Can't do as some feat. usr. queued.
	public static final int LM_SERVLONGGONE         = -34;		// Login failed due to server timeout
	public static final int LM_TOOMANY              = -35;		// Too many servers.
	public static final int LM_CANTREADKMEM         = -36;		// Can't read kernel memory (Unix only).
	public static final int LM_CANTREADVMUNIX       = -37;		// Can't read /vmunix file (Unix only).
	public static final int LM_CANTFINDETHER        = -38;		// Can't find the network interface.
	public static final int LM_NOREADLIC            = -39;		// Can't read license info from server.
	public static final int LM_TOOEARLY             = -40;		// Too early for requested feature.
	public static final int LM_NOSUCHATTR           = -41;		// No such attribute in config file.
	public static final int LM_CLOCKBAD             = -42;		// System clock has been set back.
	public static final int LM_FEATCORRUPT          = -43;		// FLEXlm incompatibility detected.
	public static final int LM_BADFEATPARAM         = -44;		// Bad feature param in license file.
	public static final int LM_FEATEXCLUDE          = -45;
	public static final int LM_FEATNOTINCLUDE       = -46;
	public static final int LM_CANTMALLOC           = -47;		// Can't allocate memory
	public static final int LM_NEVERCHECKOUT        = -48;		// Feature not checked out
	public static final int LM_NOKEYDATA            = -49;		// No key data available
	public static final int LM_BADKEYDATA           = -50;		// Bad key data from vendor keys file
	public static final int LM_DEMOKIT              = -51;		// Demo kit
	public static final int LM_NOCLOCKCHECK         = -52;		// Daemon doesn't detect time tampering
	public static final int LM_BADPLATFORM          = -53;		// Bad platform for demo kit feature
	public static final int LM_DATE_TOOBIG          = -54;		// Checkout date too big
	public static final int LM_EXPIREDKEYS          = -55;		// Keys have expired
	public static final int LM_NOFLEXLMINIT         = -56;		// Function called before init proc called
	public static final int LM_NOSERVRESP           = -57;		// No response from server
	public static final int LM_CHECKOUTFILTERED     = -58;		// Checkout was filtered
	public static final int LM_NOFEATSET            = -59;		// Can't open feature set config file
	public static final int LM_BADFEATSET           = -60;		// Bad feature set config file line
	public static final int LM_CANTCOMPUTEFEATSET   = -61;		// Can't decipher feature set
	public static final int LM_SOCKETFAIL           = -61;		// WSAStartup for PCs
	public static final int LM_SETSOCKFAIL          = -62;		// Cannot set socket on PC - icc
	public static final int LM_BADCHECKSUM          = -63;		// Non-recoverable checksum error
	public static final int LM_SERVBADCHECKSUM      = -64;		// Server couldn't checksum line
	public static final int LM_SERVNOREADLIC        = -65;		// Server couldn't read this license
	public static final int LM_NONETWORK            = -66;		// FLEXlm used on non-net machine
	public static final int LM_NOTLICADMIN          = -67;		// This utility needs user-level admin. license
	public static final int LM_REMOVETOOSOON        = -68;		// Can't remove feature - too soon
	public static final int LM_BADVENDORDATA        = -69;		// Vendor not compatible with encr. key
	public static final int LM_LIBRARYMISMATCH      = -70;		// Compat/crypt libs mismatch
	public static final int LM_NONETOBORROW         = -71;		// Network-less machine can't borrow
	public static final int LM_NOBORROWSUPP         = -72;		// Network server doesn't support borrow
	public static final int LM_NOTONSERVER          = -73;		// Can't borrow - can't reach server now
	public static final int LM_BORROWLOCKED         = -74;		// Must modify timer before checkout
	public static final int LM_BAD_TZ               = -75;		// Timezone wrong - check env var TZ.
	public static final int LM_OLDVENDORDATA        = -76;		// Encryption key should not be VENDOR_KEY_5
	public static final int LM_ENDPATH              = -77;		// End of path reached
	public static final int LM_VMS_SETIMR_FAILED    = -78;		// VMS SetImr call failed.
	public static final int LM_INTERNAL_ERROR       = -79;		// Please call FLEXlm customer service.
	public static final int LM_BAD_VERSION          = -80;		// Mismatch of version among daemons
	public static final int LM_NOADMINAPI           = -81;
	public static final int LM_NOFILEOPS            = -82;		// Can't perform operations on license file
	public static final int LM_NODATAFILE           = -83;		// Error license file
	public static final int LM_NOFILEVSEND          = -84;		// Unable to get file version
	public static final int LM_BADPKG               = -85;		// Invalid package
	public static final int LM_SERVOLDVER           = -86;		// Server too old
	public static final int LM_USER_BASED           = -87;		// No server with user based file
	public static final int LM_NOSERVCAP            = -88;		// Server can't supply requested feature
	public static final int LM_OBJECTUSED           = -89;		// Can't remove object in use
	public static final int LM_MAXLIMIT             = -90;		// Max limit of apps/users reached
	public static final int LM_BADSYSDATE           = -91;		// Bad system date
	public static final int LM_PLATNOTLIC           = -92;		// Platform not supported by vendor
	public static final int LM_FUTURE_FILE          = -93;		// Future FLEXlm license file
	public static final int LM_DEFAULT_SEEDS        = -94;		// FLEXlm vendor key seeds unchanged
	public static final int LM_SERVER_REMOVED       = -95;		// Server has been shut down
	public static final int LM_POOL                 = -96;		// Cannot pool product
	public static final int LM_LGEN_VER             = -97;		// lm_get_attr() with too long verno
	public static final int LM_NOT_THIS_HOST        = -98;		// Not licensed for this host
	public static final int LM_HOSTDOWN             = -99;		// Cannot connect to vendor daemon
	public static final int LM_VENDOR_DOWN          = -100;		// Vendor daemon not responding
	public static final int LM_CANT_DECIMAL         = -101;		// Can't convert numbers in decimal fmt.
	public static final int LM_BADDECFILE           = -102;		// Cannot read decimal format file
	public static final int LM_REMOVE_LINGER        = -103;		// Cannot remove - lingering busy
	public static final int LM_RESVFOROTHERS        = -104;		// Req'd feature is reserved for others
	public static final int LM_BORROW_ERROR         = -105;		// Borrow daemon error
	public static final int LM_TSOK_ERR             = -106;		// Can't checkout last used token.
	public static final int LM_BORROW_TOOLONG       = -107;		// Borrow period too big
	public static final int LM_UNBORROWED_ALREADY   = -108;		// Feature has already been returned
	public static final int LM_SERVER_MAXED_OUT     = -109;		// Borrowing license(s) will go over limit
	public static final int LM_NOBORROWCOMP         = -110;		// Library cannot support borrowing
	public static final int LM_BORROW_METEREMPTY    = -111;
	public static final int LM_NOBORROWMETER        = -112;		// Fullcount borrowing isn't supported
	public static final int LM_NODONGLE             = -113;		// Program needs to lock a dongle
	public static final int LM_NORESLINK            = -114;
	public static final int LM_NODONGLEDRIVER       = -115;		// Can't locate the dongle driver
	public static final int LM_FLEXLOCK2CKOUT       = -116;		// Program tries to lock multiple dongles
	public static final int LM_SIGN_REQ             = -117;		// Public key signature required on vendor code
	public static final int LM_PUBKEY_ERR           = -118;		// Cannot open algorithm2 public key file
	public static final int LM_NOCROSUPPORT         = -119;		// Cross thread LIVETIMEOUT Not supported
	public static final int LM_BORROW_LINGER_ERR    = -120;		// Can't lock linger lock file
	public static final int LM_BORROW_EXPIRED       = -121;		// Borrow license expires
	public static final int LM_MUST_BE_LOCAL        = -122;		// Borrow takes local license
	public static final int LM_BORROW_DOWN          = -123;		// Network server is down
	public static final int LM_FLOATOK_ONEHOSTID    = -124;		// Can't use FLOAT_OK on SERVER line
	public static final int LM_BORROW_DELETE_ERR    = -125;		// Error deleting borrowed license
	public static final int LM_BORROW_RETURN_EARLY_ERR = -126;	// Attempt to return NODE_LOCKED lic
	public static final int LM_BORROW_RETURN_SERVER_ERR = -127;	// For NODE_LOCKED return, must do on server node
	public static final int LM_CANT_CHECKOUT_JUST_PACKAGE = -128; // Cannot get just package P lic

	/**
	 * This returns SUCCESS, or -1 in the implementations here when the native side gives back no
	 * handle. Note that -1 has the same value as LASTS_PERMANENT, so that result means failure
	 * only in this context. A session that is already open is closed before the new one is opened.
	 */
	int    initialize(String strLicensePath);
	/**
	 * The implementations accept this call when no session is open, and they accept repeated
	 * calls.
	 */
	void   terminate();
	/**
	 * The getters pass the current handle to native code without checking it first, so whatever
	 * they return before initialize depends on that code.
	 */
	String getDefaultHostID();
	String getDiskID();
	String getDongleID();
	/**
	 * The result is either an expiration time or one of LASTS_PERMANENT, LASTS_EXPIRED or
	 * CHECKOUT_ERROR. Test for those three before treating the value as a time.
	 */
	int    getExpiration(String strFeature, String strVersion);
}
