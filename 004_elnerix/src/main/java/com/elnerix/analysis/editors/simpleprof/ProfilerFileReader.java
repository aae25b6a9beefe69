/*
 * Loads a profiler data file and turns its per-call-site records into the flat, detailed and
 * class-grouped rows of a ProfilerTableRecords for display. The constructor reads the file and
 * splits its NUL-separated mangled name table into entries. It then starts the debugger engine and
 * asks the engine's factory object to unmangle every entry, so the two name arrays correspond
 * index by index. Records refer to functions by a character offset into the raw name string, so
 * each per-function statistic first converts a name back to that offset and then scans every
 * record. Time fields are hi/lo pairs, converted to doubles according to the timebase in the file
 * header.
 */
package com.elnerix.analysis.editors.simpleprof;

import com.elnerix.analysis.EngineServerRegistry;
import com.elnerix.analysis.editors.simpleprof.ProfilerTableRecords.ClassTableRecord;
import com.elnerix.analysis.editors.simpleprof.ProfilerTableRecords.DetailedTableRecord;
import com.elnerix.analysis.editors.simpleprof.ProfilerTableRecords.ProfilerRecord;
import com.elnerix.analysis.stubs.EngineServer.ObjectContainer;
import com.elnerix.cdt.debug.cw.CWCorbaMgr;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

public class ProfilerFileReader {
    /**
     * 65536 squared, that is 2^32, the weight of the hi half of a time interval: the pair hi=1,
     * lo=5 stands for 4294967301 units.
     */
    private static final double timeMagnitude = 65536.0*65536.0;
    /**
     * Divisors indexed by ProfilerTimeBase ordinal; TimeIntervalToDouble reads them only for the
     * first four time bases, so reordering the enum changes which divisor a timebase gets.
     */
    private static final double[] conversionTable = {0.06, 1000.0, 1000.0, 1000000.0, 1.0, 1000.0};

    /**
     * Parsed file contents: its header supplies the record count, timebase and conversion factor,
     * and its mwpRecords array holds the records.
     */
    private ProfilerFileBasedData profData = null;
    /**
     * Raw name table with entries separated by NUL; the name offset stored in each record is a
     * character position in this string.
     */
    private String mangledNameStr = null;
    /**
     * Entries of mangledNameStr in order; its length is the function count that sizes the flat
     * rows and bounds the class pass.
     */
    private String[] profilerMangledNameTable = null;
    /**
     * Names returned by the engine, expected to line up index for index with the mangled table;
     * stays null when no factory is found or the call fails, and the record generators then return
     * early.
     */
    private String[] profilerUnMangledNameTable = null;
    //get this value when generating flat records. 
    double funcOnlyTotalExecTime = 0.0;
   
    public ProfilerFileReader(String fileName) {
        profData = new ProfilerFileBasedData(fileName);
        profData.readFileData();
        // The mangled table must be built first, because UnmangleNameTable sends that whole array
        // to the engine.
        createMagledNameTable(false);
        UnmangleNameTable();
    }

    /**
     * Timebase kinds for the header code; getProfilerTimeBase maps codes 0 to 5 onto these in
     * declaration order and every other code onto invalid, which converts to 0.0.
     */
    private enum ProfilerTimeBase
    {
        ticksTimeBase,
        timeMgrTimeBase,
        microsecondsTimeBase,
        PPCTimeBase,
        bestTimeBase,
        win32TimeBase,
        invalid
    }

    /**
     * Time value held as two longs worth hi * 2^32 + lo; being a non-static inner class, it is
     * created through a reader instance. MaxTime marks the maximum value by setting both halves to
     * -1.
     */
    public class Profiler_timeInterval_long
    {
        private long hi = 0;
        private long lo = 0; /* total is hi * 65536^2 + lo in units */

        public Profiler_timeInterval_long(long _hi, long _lo)
        {
            this.hi = _hi;
            this.lo = _lo;
        }

        public void setProfilerTimeInterval(long hiVal, long loVal)
        {
            setHi(hiVal);
            setLo(loVal);
        }

        private void setHi(long hiVal)
        {
            this.hi = hiVal;
        }

        public long getHi()
        {
            return this.hi;
        }

        private void setLo(long loVal)
        {
            this.lo = loVal;
        }

        public long getLo()
        {
            return this.lo;
        }
    }

    /*
     * Read out the mangled name table of  the profile data to a mangled function name table
     * Parameters:
     * 1. dumpToSysConsole - if true, the fucntion will dump the function names to the Sytem console. 
     * if false, only the internal data for function names will be initialized.
     * 
     */
    public void createMagledNameTable(boolean dumpToSysConsole)
    {
        try {
            mangledNameStr = profData.ReadMangledNameTable();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // String.split drops trailing empty strings, so a final NUL adds no empty entry, while two
        // adjacent NULs inside the string do yield one; "main\0foo\0" becomes ["main", "foo"], the
        // layout getNameOffset relies on to rebuild offsets.
        profilerMangledNameTable = mangledNameStr.split("\0");

        if(dumpToSysConsole)
        {
            // The dump walks the records rather than the name table, so a name is printed once for
            // each record that refers to it.
            int cntLimit = profData.getProfileHeaderFile().getNumRecords();
            int[] recordsNameOffset = new int[cntLimit];
            for(int loopCnt=0; loopCnt < cntLimit; loopCnt++) {
                String str = new String();
                recordsNameOffset[loopCnt] =  profData.mwpRecords[loopCnt].getNameOffset();
                str = getMangledFunctionNameByOffset(mangledNameStr, recordsNameOffset[loopCnt]);
                if (str != null) {
                    System.out.println("[Rec_no = " + loopCnt + "]:" + str + "(name offset = " + recordsNameOffset[loopCnt] + ")");
                }
            }
        }
    }

    /*
     * For a given offset in the name table return the function name
     */
    private String getMangledFunctionNameByOffset(String mangledNames, int offset) {
        // Copies characters from offset up to the next NUL: for "main\0foo\0", offset 5 gives
        // "foo". The offset must point at the start of an entry that has a NUL after it inside the
        // string.
        StringBuffer result = new StringBuffer();
        int index = offset;

        // A null table yields null rather than an empty name.
        if (mangledNames != null) {
            char currentChar;
            while (((currentChar = mangledNames.charAt(index)) != '\0')) {
                result.append(currentChar);
                index++;
            }
            return result.toString();
        }
        else {
            return null;
        }
    }


    /*
     * Start the debugger engine in a background job
     */
    private static synchronized Job startDE() {

        // Initialises the debugger engine in a background job; a CoreException from the init is
        // turned into an ERROR status returned by the job instead of propagating.
        Job job = new Job("Starting Debugger Engine") {
            protected IStatus run(IProgressMonitor monitor) {
                try
                {
                    CWCorbaMgr.init(monitor);       
                    return Status.OK_STATUS;
                }
                catch (CoreException exc)
                {
                    return new Status (IStatus.ERROR, "DebuggerEngineLauncher",
                        0, "Failed to launch CodeWarrior debugger engine.", exc);
                }
            }
        };
        // schedule returns at once, so a caller that needs the engine must join the returned job,
        // as UnmangleNameTable does.
        job.schedule ();        
        return job;
    }

    /*
     * Unmangle the the mangled function name table
     */
    private void UnmangleNameTable() {
        String fEngineKey = "";
        
        String engineKeyTemp="";
        try {
            // The registry key is the lower-cased canonical local host name and the lower-cased
            // user name joined by "::".
            engineKeyTemp = InetAddress.getLocalHost().getCanonicalHostName().toLowerCase()+"::"+System.getProperty ("user.name").toLowerCase();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        
        fEngineKey = engineKeyTemp;
        try {
            // join blocks the calling thread until the engine job has finished, so the factory
            // lookup below runs after initialisation; any exception here is only printed and the
            // lookup still proceeds.
            startDE().join();
        }
        catch (Exception exc) {
            exc.printStackTrace();
        }

        ObjectContainer factory;

        // When no factory is registered under this key, the unmangled table keeps its null value.
        factory = EngineServerRegistry.getInstance().getFactoryObject( fEngineKey );
        if (null != factory) {
            try {
                // The whole mangled array goes to the engine in one call, and the returned array
                // replaces the field.
                profilerUnMangledNameTable = factory.getUnmangledName(profilerMangledNameTable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }        
    }

    /**
     * Counts name-table entries, not profile records; several records can name the same function.
     */
    public int getFuncNum() {
        return profilerMangledNameTable.length;
    }

    /*
     * Get the unmangled name table.
     */
    public String[] getUnMangledNameTable() {
        return profilerUnMangledNameTable;
    }

    /*
     * Return the char offset of the whole NUL-separated entry equal to funcName, or -1.
     */
    private int getNameOffset(String funcName) {
        // Rebuilds an entry's offset by adding each preceding entry's length plus one for its NUL:
        // in ["main", "foo"], "foo" is at 0 + 4 + 1 = 5. The first equal entry wins, and -1
        // matches no record unless a record stores -1.
        int offset = 0;
        for (String name : profilerMangledNameTable) {
            if (name.equals(funcName))
                return offset;
            offset += name.length() + 1;
        }
        return -1;
    }

    /*
     * Calculate the execute total count of function
     * Parameters: funcName - the mangled name of function which is used to perform 
     * comparisons with function name strings stored in the profile data table
     */
    private int getFuncTotalCount(String funcName) {
        // Char position of the entry equal to funcName in the NUL-separated table. Records
        // are matched on this offset, so the table string and the record offsets must count
        // positions the same way.
        int nameoffset = getNameOffset(funcName);
        // Counts are added up over every record with this offset, so a function reached from
        // several call sites gets one combined count.
        int totalCount = 0;

        for(int loopCnt=0; loopCnt < profData.getProfileHeaderFile().getNumRecords(); loopCnt++) {
            if (nameoffset == profData.mwpRecords[loopCnt].getNameOffset()) {
                totalCount += profData.mwpRecords[loopCnt].getCount();
            }
        }
        return totalCount;
    }

    /*
     * Calculate the execute total time of function
     * Parameters: funcName - the mangled name of function which will be used to perform comparisons with 
     * function name strings stored in the profile data table
     */
    private double getFuncOnlyTotalExecTime(String funcName) {
        Profiler_timeInterval_long pti = new Profiler_timeInterval_long(0, 0);
        int nameoffset = getNameOffset(funcName);
        long funconlyHi = 0;
        long funconlyLo = 0;
        short timebase = profData.getProfileHeaderFile().getTimebase();
        int conversionFactor = profData.getProfileHeaderFile().getTbConversionFactor();
        double result = 0;

        for(int loopCnt=0; loopCnt < profData.getProfileHeaderFile().getNumRecords(); loopCnt++) {
            if (nameoffset == profData.mwpRecords[loopCnt].getNameOffset()) {
                // The hi and lo halves are summed separately across records; since the conversion
                // to double is linear in both halves, a lo sum past 2^32 still yields the right
                // total.
                funconlyHi += profData.mwpRecords[loopCnt].getFunctionOnlyHi();
                funconlyLo += profData.mwpRecords[loopCnt].getFunctionOnlyLo();
            }
        }

        pti.setProfilerTimeInterval(funconlyHi, funconlyLo);
        ProfilerTimeBase profTimeBase = getProfilerTimeBase(timebase);
        result = TimeIntervalToDouble(pti, profTimeBase, conversionFactor);
        return result;
    }

    /**
     * Same conversion as getFuncOnlyTotalExecTime, but for one record only; the detailed rows use
     * it.
     */
    private double getFuncOnlyExecTimeFromRecord(int recIndex) {
        Profiler_timeInterval_long pti = new Profiler_timeInterval_long(0, 0);
        long funconlyHi = 0;
        long funconlyLo = 0;
        short timebase = profData.getProfileHeaderFile().getTimebase();
        int conversionFactor = profData.getProfileHeaderFile().getTbConversionFactor();
        double result = 0;

        funconlyHi = profData.mwpRecords[recIndex].getFunctionOnlyHi();
        funconlyLo = profData.mwpRecords[recIndex].getFunctionOnlyLo();

        pti.setProfilerTimeInterval(funconlyHi, funconlyLo);
        ProfilerTimeBase profTimeBase = getProfilerTimeBase(timebase);
        result = TimeIntervalToDouble(pti, profTimeBase, conversionFactor);
        return result;
    }


    /*
     * Calculate the execute time of a function including the child functions it has called
     * Parameters: funcName - the mangled name of function which will be used to perform comparisons 
     * with function name strings stored in the profile data table
     * Returns -1 if the recorded time is the maximum time value.
     */
    private double getPlusChildrenTotalExecTime(String funcName) {
        Profiler_timeInterval_long pti = new Profiler_timeInterval_long(0, 0);
        int nameoffset = getNameOffset(funcName);
        long funconlyHi = 0;
        long funconlyLo = 0;
        short timebase = profData.getProfileHeaderFile().getTimebase();
        int conversionFactor = profData.getProfileHeaderFile().getTbConversionFactor();
        double result = 0;

        for(int loopCnt=0; loopCnt < profData.getProfileHeaderFile().getNumRecords(); loopCnt++)
        {
            if (nameoffset == profData.mwpRecords[loopCnt].getNameOffset())
            {
                // Unlike the count and function-only totals, only the first matching record is
                // read before the loop stops; with no match both halves stay 0 and the result is
                // 0.0.
                funconlyHi = profData.mwpRecords[loopCnt].getFunctionAndChildrenHi();
                funconlyLo = profData.mwpRecords[loopCnt].getFunctionAndChildrenLo();
                break;
            }
        }

        pti.setProfilerTimeInterval(funconlyHi, funconlyLo);
        // Both halves at -1 mark the maximum time, which is reported as -1 instead of being
        // converted.
        if (IsMaxTime(pti)) {
            return -1;
        }

        ProfilerTimeBase profTimeBase = getProfilerTimeBase(timebase);
        result = TimeIntervalToDouble(pti, profTimeBase, conversionFactor);
        return result;
    }

    /**
     * Per-record variant of getPlusChildrenTotalExecTime, without the maximum-time check.
     */
    private double getPlusChildrenExecTimeFromRecord(int recIndex) {
        Profiler_timeInterval_long pti = new Profiler_timeInterval_long(0, 0);
        long funconlyHi = 0;
        long funconlyLo = 0;
        short timebase = profData.getProfileHeaderFile().getTimebase();
        int conversionFactor = profData.getProfileHeaderFile().getTbConversionFactor();
        double result = 0;

        funconlyHi = profData.mwpRecords[recIndex].getFunctionAndChildrenHi();
        funconlyLo = profData.mwpRecords[recIndex].getFunctionAndChildrenLo();

        pti.setProfilerTimeInterval(funconlyHi, funconlyLo);
        ProfilerTimeBase profTimeBase = getProfilerTimeBase(timebase);
        result = TimeIntervalToDouble(pti, profTimeBase, conversionFactor);
        return result;
    }

    /*
     * Function to get the maximum time spent in a function
     * Parameters: funcName - the mangled name of function which will be used to perform comparisons 
     * with function name string stored in the profile data table 
     */
    private double funcInfoGetMax(String funcName) {
        Profiler_timeInterval_long pti = new Profiler_timeInterval_long(0, 0);
        int nameoffset = getNameOffset(funcName);
        long funconlyHi = 0;
        long funconlyLo = 0;
        short timebase = profData.getProfileHeaderFile().getTimebase();
        int conversionFactor = profData.getProfileHeaderFile().getTbConversionFactor();
        double result = 0;

        for (int loopCnt=0; loopCnt < profData.getProfileHeaderFile().getNumRecords(); loopCnt++) {
            if (nameoffset == profData.mwpRecords[loopCnt].getNameOffset()) {
                // There is no break, so each matching record overwrites the halves and the result
                // is the maximum stored in the last matching record.
                funconlyHi = profData.mwpRecords[loopCnt].getMaxHi();
                funconlyLo = profData.mwpRecords[loopCnt].getMaxLo();
            }
        }

        pti.setProfilerTimeInterval(funconlyHi, funconlyLo);
        ProfilerTimeBase profTimeBase = getProfilerTimeBase(timebase);
        result = TimeIntervalToDouble(pti, profTimeBase, conversionFactor);
        return result;
    }

    /**
     * Reads one record's stored maximum for the detailed rows.
     */
    private double funcInfoGetMaxFromRecord(int recIndex) {
        long funconlyHi = 0;
        long funconlyLo = 0;
        double result = 0;
        short timebase = profData.getProfileHeaderFile().getTimebase();
        int conversionFactor = profData.getProfileHeaderFile().getTbConversionFactor();
        
        Profiler_timeInterval_long pti = new Profiler_timeInterval_long(0, 0);
        funconlyHi = profData.mwpRecords[recIndex].getMaxHi();
        funconlyLo = profData.mwpRecords[recIndex].getMaxLo();
        pti.setProfilerTimeInterval(funconlyHi, funconlyLo);
        ProfilerTimeBase profTimeBase = getProfilerTimeBase(timebase);
        result = TimeIntervalToDouble(pti, profTimeBase, conversionFactor);
        return result;
    }

    /*
     * Function to get the minimum time spent in a function
     * Parameters: funcName - the mangled name of function which will be used to perform comparisons 
     * with function name strings stored in the profile data table
     */
    private double funcInfoGetMin(String funcName) {
        Profiler_timeInterval_long pti = new Profiler_timeInterval_long(0, 0);
        int nameoffset = getNameOffset(funcName);
        long funconlyHi = 0;
        long funconlyLo = 0;
        short timebase = profData.getProfileHeaderFile().getTimebase();
        int conversionFactor = profData.getProfileHeaderFile().getTbConversionFactor();
        double result = 0;

        for (int loopCnt = 0; loopCnt < profData.getProfileHeaderFile().getNumRecords(); loopCnt++)
        {
            if (nameoffset == profData.mwpRecords[loopCnt].getNameOffset())
            {
                // As in funcInfoGetMax, the last matching record's minimum is kept.
                funconlyHi = profData.mwpRecords[loopCnt].getMinHi();
                funconlyLo = profData.mwpRecords[loopCnt].getMinLo();
            }
        }

        pti.setProfilerTimeInterval(funconlyHi, funconlyLo);
        ProfilerTimeBase profTimeBase = getProfilerTimeBase(timebase);
        result = TimeIntervalToDouble(pti, profTimeBase, conversionFactor);
        return result;
    }

    private double funcInfoGetMinFromRecord(int recIndex) {
        long funconlyHi = 0;
        long funconlyLo = 0;
        double result = 0;
        short timebase = profData.getProfileHeaderFile().getTimebase();
        int conversionFactor = profData.getProfileHeaderFile().getTbConversionFactor();
        Profiler_timeInterval_long pti = new Profiler_timeInterval_long(0, 0);

        funconlyHi = profData.mwpRecords[recIndex].getMinHi();
        funconlyLo = profData.mwpRecords[recIndex].getMinLo();
        pti.setProfilerTimeInterval(funconlyHi, funconlyLo);
        ProfilerTimeBase profTimeBase = getProfilerTimeBase(timebase);
        result = TimeIntervalToDouble(pti, profTimeBase, conversionFactor);
        return result;
    }

    /*
     * Function to get the total stack space of a function
     * Parameters: funcName - the mangled name of function which will be used to perform comparisons 
     * with function name strings stored in the profile data table
     */
    private double funcInfoGetStackSpace(String funcName) {
        int stackSpaceTotal = 0;
        int nameoffset = getNameOffset(funcName);

        for (int loopCnt=0; loopCnt < profData.getProfileHeaderFile().getNumRecords(); loopCnt++) {
            if (nameoffset == profData.mwpRecords[loopCnt].getNameOffset()) {
                // Summed as an int over all records of the function and only widened to double on
                // return.
                stackSpaceTotal += profData.mwpRecords[loopCnt].getStackSpace();
            }
        }
        return (double)(stackSpaceTotal);
    }

    /*
     * Function to get the stack space stored in a single profile record
     * Parameters: recIndex - the index of the record in the profile data table
     */
    private double funcInfoGetStackSpaceFromRecord(int recIndex) {
        int stackSpace = 0;
        stackSpace = profData.mwpRecords[recIndex].getStackSpace();

        return (double)(stackSpace);
    }

    private ProfilerTimeBase getProfilerTimeBase(short tb) {
        if (tb == 0) {
            return ProfilerTimeBase.ticksTimeBase;
        }
        else if(tb == 1) {
            return ProfilerTimeBase.timeMgrTimeBase;
        }
        else if (tb == 2) 
        {
            return ProfilerTimeBase.microsecondsTimeBase;
        }
        else if (tb == 3)
        {
            return ProfilerTimeBase.PPCTimeBase;
        }
        else if (tb == 4)
        {
            return ProfilerTimeBase.bestTimeBase;
        }
        else if (tb == 5)
        {
            return ProfilerTimeBase.win32TimeBase;
        }
        else
        {
            return ProfilerTimeBase.invalid;
        }
    }

    private double TimeIntervalToDouble(Profiler_timeInterval_long time, ProfilerTimeBase timeBase, int conversionFactor)
    {
        double d = 0.0;

        switch (timeBase)
        {
        case ticksTimeBase:
        case timeMgrTimeBase:
        case microsecondsTimeBase:
        case PPCTimeBase:
            // For these four bases, the combined value is divided by the table entry at the base's
            // ordinal: ticks with lo=60 give 60 / 0.06 = 1000, and PPC with hi=1, lo=0 gives
            // 4294967296 / 1000000 = 4294.967296.
            d = ((double) time.getHi() * timeMagnitude + time.getLo());
            d = d/ conversionTable[timeBase.ordinal()];
            break;
        case bestTimeBase:
            // Scaled by the header's conversion factor as value * 10 / factor, so lo=500 with
            // factor 50 gives 100.
            d = ((double) time.getHi() * timeMagnitude + time.getLo()) * (10.0/conversionFactor);
            break;
        case win32TimeBase:
            // Divided by 1000, so lo=2500 gives 2.5.
            d = ((double) time.getHi() * timeMagnitude + time.getLo()) * (1.0/1000.0);
            break;
        // invalid falls through and yields 0.0.
        default:
            break;
        }
        return d;

    }

    /**
     * Fills the first count flat rows, one per name-table entry, pairing unmangled name i with
     * mangled name i for the statistics lookups.
     */
    private void GenerateFlatRecords(ProfilerRecord[] recs, int count) {

        double funcOnlyExecTime = 0.0;
        double funcAndChildrenExecTime = 0.0;
        double funcAndChildrenTotalExecTime = 0.0;
        int loopCnt = 0;

        // With either name table missing or empty, nothing is filled and funcOnlyTotalExecTime is
        // left unchanged.
        if( null == profilerUnMangledNameTable || null == profilerMangledNameTable)
            return;

        if( profilerUnMangledNameTable.length == 0 || profilerMangledNameTable.length == 0)
            return;

        for(loopCnt=0; loopCnt < count; loopCnt++) {

            // A shorter name table ends the whole method here, before the percentage pass, so the
            // later rows and all percentages stay unset.
            if(loopCnt  >= profilerUnMangledNameTable.length || loopCnt >= profilerMangledNameTable.length)
                return;

            String funcUnmangledName = profilerUnMangledNameTable[loopCnt];
            String funcMangledName = profilerMangledNameTable[loopCnt];

            recs[loopCnt].setFuncName(funcUnmangledName);
            recs[loopCnt].setCount(getFuncTotalCount(funcMangledName));
            funcOnlyExecTime = getFuncOnlyTotalExecTime(funcMangledName);
            // This running sum in the field is also the denominator the detailed pass divides by.
            funcOnlyTotalExecTime += funcOnlyExecTime;
            recs[loopCnt].setTime(funcOnlyExecTime);

            funcAndChildrenExecTime = getPlusChildrenTotalExecTime(funcMangledName);
            funcAndChildrenTotalExecTime += funcAndChildrenExecTime;
            recs[loopCnt].setPlusChildren(funcAndChildrenExecTime);
        }

        // A second pass is needed because the percentages need the totals of the whole first pass;
        // the per-function values are recomputed rather than read back from the rows.
        for(loopCnt=0; loopCnt < count; loopCnt++) {
            double singlePercent = 0.0;
            double plusChildPercent = 0.0;
            double average = 0.0;

            String funcName = profilerMangledNameTable[loopCnt];

            double fet = getFuncTotalCount(funcName);

            // Function-only times of 30 and 70 give a total of 100, so the two rows get 30% and
            // 70%.
            if(funcOnlyTotalExecTime != 0)
                singlePercent = (getFuncOnlyTotalExecTime(funcName)*100/funcOnlyTotalExecTime);
            else
                singlePercent = 0.0;

            // Set only when both totals are non-zero, yet it divides by the function-only total,
            // so a plus-children time of 150 against that total of 100 shows 150%.
            if(funcAndChildrenTotalExecTime !=0 && funcOnlyTotalExecTime != 0)
                plusChildPercent = (getPlusChildrenTotalExecTime(funcName)*100/funcOnlyTotalExecTime);
            else
                plusChildPercent = 0.0;

            // Total function-only time over total call count, so 90 units over 3 calls gives 30;
            // with zero calls the average stays 0.0.
            if(fet != 0)
                average = getFuncOnlyTotalExecTime(funcName)/fet;

            recs[loopCnt].setSinglePercent(singlePercent);
            recs[loopCnt].setPlusChildrenPercent(plusChildPercent);
            recs[loopCnt].setAverage(average);
            // Maximum and minimum come from the last record matching the name, while stack space
            // is the sum over all of them.
            recs[loopCnt].setMaximum(funcInfoGetMax(funcName));
            recs[loopCnt].setMinimum(funcInfoGetMin(funcName));
            recs[loopCnt].setStackSpace(funcInfoGetStackSpace(funcName));
        }
    }


    /**
     * Emits one detailed row per profile record, in file order, naming each one through its name
     * offset and the unmangled entry at the same index as the matching mangled entry.
     */
    private void GenerateDetailedRecords(ProfilerTableRecords recs, int count) {
        int loopCnt = 0;
        String mangledFuncName = "";
        String unmangledFuncName = "";

        if( null == recs || null == mangledNameStr || null == profilerMangledNameTable || null == profilerUnMangledNameTable || null== profData)
            return;

        // The index-based name mapping below needs both tables to have the same length.
        if(profilerMangledNameTable.length != profilerUnMangledNameTable.length)
            return;
        if(profilerMangledNameTable.length == 0)
            return;

        for(loopCnt=0; loopCnt < count; loopCnt++) {
            // count is the header's record count here, so indexing mwpRecords assumes the array
            // holds that many records.
            mangledFuncName = getMangledFunctionNameByOffset(mangledNameStr,profData.mwpRecords[loopCnt].getNameOffset());
            unmangledFuncName = "";

            // A name not found in the mangled table leaves the row's name empty.
            for(int i=0; i<profilerMangledNameTable.length; i++) {
                if(mangledFuncName.equals(profilerMangledNameTable[i])) {
                    unmangledFuncName = profilerUnMangledNameTable[i];                  
                    break;
                }
            }

            DetailedTableRecord dtr = recs.new DetailedTableRecord();
            dtr.setFuncName(unmangledFuncName);
            dtr.setCount(profData.mwpRecords[loopCnt].getCount());
            dtr.setTime(getFuncOnlyExecTimeFromRecord(loopCnt));

            double total = getFuncOnlyTotalExecTime(mangledFuncName);
            if (total != 0) {
                // This record's share is taken against the function-only total from the flat pass,
                // so a record time of 20 against a total of 100 shows 20%; the function's own
                // total only decides whether the percentage is set.
                dtr.setSinglePercent(getFuncOnlyExecTimeFromRecord(loopCnt) * 100 / funcOnlyTotalExecTime);
            }

            dtr.setPlusChildren(getPlusChildrenExecTimeFromRecord(loopCnt));
            total = getPlusChildrenTotalExecTime(mangledFuncName);

            if(total != 0)
                dtr.setPlusChildrenPercent(getPlusChildrenExecTimeFromRecord(loopCnt) * 100 / funcOnlyTotalExecTime);

            // The average uses the function's totals across all its records, so every record of
            // one function shows the same average.
            double fet = getFuncTotalCount(mangledFuncName);
            if(fet != 0)
                dtr.setAverage (getFuncOnlyTotalExecTime(mangledFuncName) / fet);

            dtr.setMaximum(funcInfoGetMaxFromRecord(loopCnt));
            dtr.setMinimum(funcInfoGetMinFromRecord(loopCnt));
            dtr.setStackSpace(funcInfoGetStackSpaceFromRecord(loopCnt));
            // Next and children values are copied unchanged from the record.
            dtr.setNext(profData.mwpRecords[loopCnt].getNext());
            dtr.setChildren(profData.mwpRecords[loopCnt].getChildren());
            recs.detailedProfilerTableRecords.add(dtr);
        }
    }

    /**
     * Builds a two-level table: a parent row per class prefix with a child row per member, and a
     * parent row plus one child row for each name without a prefix.
     */
    private void GenerateClassRecords(ProfilerTableRecords recs, int count) {    	
        if(null == recs)
        	return ;
        if(null == profilerUnMangledNameTable)
        	return ;
        if(profilerUnMangledNameTable.length == 0)
        	return ;

        String className = new String();
        String memberName = new String();
        String regex = "::";

        int loopCnt = 0;
        int rec_index = 0;

        // Holds one group: the class prefix, the member names collected under it, and whether the
        // group came from a qualified name.
        class class_data{
            String class_name = null;
            Vector <String >class_methods = null;
            private boolean isObject;
            class_data(){
                class_name = new String();
                class_methods = new Vector<String>();
                this.setObject(false);
            }
            public void setObject(boolean isObject) {
                this.isObject = isObject;
            }
            public boolean isObject() {
                return isObject;
            }
        };

        Vector <class_data> class_info = new Vector <class_data>();

        for (loopCnt=0 ; loopCnt < count ; loopCnt++) {

            if( loopCnt >= profilerUnMangledNameTable.length)
                return ;
            String funcName = profilerUnMangledNameTable[loopCnt];

            // A null name stops the whole method, so no class rows are emitted at all.
            if(null == funcName)
                return ;

            boolean boAppended = false;
            class_data cd = new class_data();
            // indexOf > 0 needs at least one character before "::"; names that start with "::" or
            // lack it become standalone groups.
            if(funcName.indexOf(regex) > 0) {
                // split a name like "Outer::Inner::method" into
                // the class name "Outer" and the member name "Inner::method"
                String[] nameSplitResult = getUnMangledNameTable()[loopCnt].split(regex);
                className = nameSplitResult[0];
                int memberNameComponentsCnt = nameSplitResult.length;
                // Parts after the first are rejoined with "::", so only the first separator
                // divides class from member.
                if (memberNameComponentsCnt > 2)
                {
                    memberName = nameSplitResult[1];
                    for (int i = 2; i < memberNameComponentsCnt; i++) {
                        memberName = memberName + "::";
                        memberName = memberName + nameSplitResult[i];                               
                    }
                }
                else {
                    memberName = nameSplitResult[1];
                }
                // The member is added to every existing group of the same name; the flag only
                // stops a second group from being created for that name.
                for(int i=0; i<class_info.size(); i++) {
                    String cmpStr = class_info.get(i).class_name;
                    if(className.equals(cmpStr)) {
                        class_info.get(i).class_methods.add(memberName);    
                        boAppended = true;                                                              
                    }
                }
                if (!boAppended) {
                    cd.class_name = className;
                    cd.class_methods.add(memberName);
                    class_info.add(cd);
                }
                // The flag is set on cd, which is kept only when it was added as a new group.
                cd.setObject(true);
            }
            else {
                // Each unqualified name gets its own group, even if the same name appears again.
                cd.class_name = funcName;
                cd.class_methods.add(funcName);
                class_info.add(cd);
            }                       
        }

        // Turns groups into rows; each child row stores the list index of its parent row.
        for (loopCnt= 0; loopCnt < class_info.size() ; loopCnt++)
        {
            if (class_info.get(loopCnt).isObject)
            {
                ProfilerRecord parentRecord = recs.new ProfilerRecord();
                ClassTableRecord ctr = recs.new ClassTableRecord();
                ProfilerRecord pr = recs.new ProfilerRecord();
                for (int i = 0; i < class_info.get(loopCnt).class_methods.size(); i++) {
                    String funcName = class_info.get(loopCnt).class_name + regex + class_info.get(loopCnt).class_methods.get(i);
                    // Members are looked up in the flat rows by the rebuilt full name, which
                    // equals the unmangled name it was split from; a name not found is left out of
                    // the sum.
                    pr = getFlatProfilerRecordByFuncName(recs, funcName); 
                    // parentRecord is replaced by the result of add each time, building up the
                    // parent row from its members' rows.
                    if (pr != null)
                        parentRecord= parentRecord.add(pr);
                }
                parentRecord.setFuncName(class_info.get(loopCnt).class_name);
                ctr.copyProfilerRecord(parentRecord);
                ctr.setParent(-1);  // parent record
                recs.classProfilerTableRecords.add(ctr);
                // The parent's index is read right after it is appended, before its children
                // follow it.
                rec_index = recs.classProfilerTableRecords.size() - 1;

                for (int i = 0; i < class_info.get(loopCnt).class_methods.size(); i++) {
                    ClassTableRecord ctr_cpy = recs.new ClassTableRecord();
                    String funcName = class_info.get(loopCnt).class_name + regex + class_info.get(loopCnt).class_methods.get(i);
                    pr = getFlatProfilerRecordByFuncName(recs, funcName); 
                    ctr_cpy.copyProfilerRecord(pr);
                    ctr_cpy.setParent(rec_index);   // children
                    // Child rows show only the member part, for example "Inner::method" under the
                    // parent "Outer".
                    ctr_cpy.setFuncName(class_info.get(loopCnt).class_methods.get(i));  
                    recs.classProfilerTableRecords.add(ctr_cpy);
                }
            }
            else
            {
                ClassTableRecord ctr = recs.new ClassTableRecord();
                ProfilerRecord pr= recs.new ProfilerRecord();
                // An unqualified name becomes a parent row and one child row copied from the same
                // flat row; the child keeps the full name.
                pr = getFlatProfilerRecordByFuncName(recs, class_info.get(loopCnt).class_name);
                ctr.copyProfilerRecord(pr);
                ctr.setParent(-1);
                recs.classProfilerTableRecords.add(ctr);
                rec_index = recs.classProfilerTableRecords.size() - 1;

                ClassTableRecord ctr_cpy = recs.new ClassTableRecord();
                ctr_cpy.copyProfilerRecord(pr);
                ctr_cpy.setParent(rec_index);
                recs.classProfilerTableRecords.add(ctr_cpy);
            }
        }

    }

    /**
     * Linear scan returning the first flat row whose name equals funcname, or null when there is
     * none or an argument is null.
     */
    private ProfilerRecord getFlatProfilerRecordByFuncName(ProfilerTableRecords recs, String funcname)
    {
        if(recs.flatProfilerTableRecords != null && funcname != null)
            for(int i=0; i<recs.flatProfilerTableRecords.length; i++)
                if(funcname.equals(recs.flatProfilerTableRecords[i].getFuncName()))
                    return recs.flatProfilerTableRecords[i];
        return null;
    }

    /*
     * Generate profiler table records data which will be used to display profile data in the profile editor according to 
     * the profile file
     * Return a ProfilerTableRecords object, or null if there are no functions
     */
    public ProfilerTableRecords generateTableRecords() {
        // The function count from the name table sizes the flat rows, while the detailed pass
        // below uses the header's record count.
        int totalFuncCnt = getFuncNum();

		if( totalFuncCnt > 0) {
			ProfilerTableRecords currentProfilerTableRecs = new ProfilerTableRecords(
					totalFuncCnt);
			if (null != currentProfilerTableRecs) {
				if (null != currentProfilerTableRecs.flatProfilerTableRecords)
					GenerateFlatRecords(
							currentProfilerTableRecs.flatProfilerTableRecords,
							totalFuncCnt);
				int totalCnt = profData.getProfileHeaderFile().getNumRecords();
				if (totalCnt > 0)
					GenerateDetailedRecords(currentProfilerTableRecs, totalCnt);
				// Runs after the flat pass because class rows look flat rows up by name; the
				// detailed pass likewise relies on the total the flat pass accumulated.
				GenerateClassRecords(currentProfilerTableRecs, totalFuncCnt);				
				return currentProfilerTableRecs;
			}
		} 						
		return null;
	}

    /**
     * Orders by hi first, then by the lo difference cast to int; only the sign or zero of the
     * result matter, and IsMaxTime uses only the zero case.
     */
    private int CmpTime(Profiler_timeInterval_long src1, Profiler_timeInterval_long src2) {
        if ( src1.hi < src2.hi) {
            return -1;
        }
        if( src1.hi > src2.hi) {
            return 1;
        }
        return (int) (src1.lo - src2.lo);
    }



    private void MaxTime(Profiler_timeInterval_long ioTime) {
        // The private fields are set directly, since the nested class is accessible from the
        // enclosing reader.
        ioTime.hi = -1;
        ioTime.lo = -1;
    }

    private boolean IsMaxTime(Profiler_timeInterval_long inTime) {
        Profiler_timeInterval_long mTime = new Profiler_timeInterval_long(0, 0);
        MaxTime(mTime);
        // True only when hi and lo are both -1.
        return (CmpTime(inTime, mTime) == 0);
    }
}
