/*
 * Turns text and command output from the debugger engine into styled, line-wrapped output in a
 * read-only text widget, optionally pausing after each screenful. Every input becomes an
 * OutputEvent whose update() runs on the display thread. There it queues an OutputBuffer of
 * wrapped lines and color ranges, appends lines, applies the styles and, when pagination is on,
 * stops at each page boundary with the shell in Pagination mode. Later next-page, end or cancel
 * events resume, flush or drop the queue. Queue, counters and pending styles are shared across all
 * events, so event order decides what is shown.
 */
package com.elnerix.debuggershell.views;

import com.elnerix.debuggershell.actions.EditorMessages;
import com.elnerix.debuggershell.config.Config;
import com.elnerix.debuggershell.model.CommandExecutionRequest;
import com.elnerix.debuggershell.model.Engine;
import com.elnerix.debuggershell.preferences.outputparser.OutputFormatter;
import com.elnerix.debuggershell.preferences.outputparser.OutputParser;
import com.elnerix.debuggershell.preferences.outputparser.Token;
import com.elnerix.debuggershell.preferences.outputparser.TokenType;
import com.elnerix.debuggershell.utils.CLDSUtil;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.text.TextViewer;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;

/**
 * Listens for engine command progress, widget resizes and mouse clicks, and drives scrolling and
 * paging of the shell's output text widget.
 */
public class OutputConsole implements Engine.CommandExecutionListener, ControlListener, MouseListener {

    /**
     * Set at the end of the constructor and read by the static format(); no TextEvent or
     * CommandResultsEvent can be built before an instance exists.
     */
    public static OutputConsole INSTANCE = null;

    private TextViewer    textViewer;
    private StyledText    stOutputArea;

    /**
     * Page size in character columns and text rows, refreshed on every resize; both are kept at
     * least 1 because they serve as wrap width and as a divisor.
     */
    private int           m_pageCols;
    private int           m_pageRows;
    /**
     * Widest wrapped line seen so far, in characters; it only grows until
     * resetMaxCharactersOutput() is called.
     */
    private int m_maxCharactersInLinesOutput;
    private int m_avgCharWdth;

    private Config m_config;
    
    /**
     * Pagination progress: lines already appended, total lines queued and pages already shown;
     * finish() and a new command line reset all three to zero.
     */
    private int m_paginationLineIndex;
    private int m_paginationLineCount;
    private int m_paginationPageIndex;
    /**
     * Absolute style ranges for text that is queued or being appended; each sync update reapplies
     * them, clipped to the text present so far.
     */
    private ArrayList<DebuggerShellStyle> m_paginationStyles = new ArrayList<DebuggerShellStyle>();

    private LinkedList<PaginationListener> m_paginationListeners;

    private DebuggerShell m_debuggerShell;

    private final DebuggerShellLayout m_layout;

    /**
     * Request whose output is being shown; its completion lets a sync update finish paging and
     * return to user input.
     */
    static CommandExecutionRequest activeRequest;

    /**
     * Told the current page index and the expected total page count whenever pagination is
     * recomputed.
     */
    public static interface PaginationListener
    {
        public void setTextForPagination(int fromPage, int toPage);
    };

    public OutputConsole(DebuggerShell debuggerShell, Config m_config, DebuggerShellLayout layout)
    {
        this.textViewer = debuggerShell.getTextViewer();
        this.stOutputArea = textViewer.getTextWidget();

        stOutputArea.setEditable(false);

        stOutputArea.setDoubleClickEnabled(true);
        stOutputArea.getCaret().setVisible(false);

        stOutputArea.addControlListener(this);
        stOutputArea.addMouseListener(this);
        
        // The shell must be stored before computePageDimensions(), which reads its lines per page.
        m_debuggerShell = debuggerShell;
        debuggerShell.setDocumentText(EditorMessages.OutputConsole_WelcomeText);
        
        m_layout = layout;

        this.m_config = m_config;
        m_debuggerShell = debuggerShell;
        m_paginationListeners = new LinkedList<PaginationListener>();
        
        // Dimensions are computed before the scroll check, which relies on m_pageRows.
        computePageDimensions();
        checkScrollPosition();

        INSTANCE = this;
    }

    /**
     * Moves the top line back if the view is scrolled past the last page; e.g. 50 lines and 20
     * rows give a maximum top index of 29, and with 10 lines the negative maximum is clamped to 0.
     */
    public void checkScrollPosition()
    {
        int maxTopIndex = stOutputArea.getLineCount() - 1 - m_pageRows;
        if (stOutputArea.getTopIndex() > maxTopIndex) {
            if (maxTopIndex <= 0)
                stOutputArea.setTopIndex(0);
            else
                stOutputArea.setTopIndex(maxTopIndex);
        }
    }

    /**
     * Measures the widget's average character width with a temporary GC, which is disposed right
     * away to release its native resource.
     */
    private void computePageDimensions()
    {
        // Compute number of columns and rows based on size of widget
        // and current font size.
        GC gc = new GC(stOutputArea);
        gc.setFont(stOutputArea.getFont());
        FontMetrics fontMetrics = gc.getFontMetrics();
        m_avgCharWdth = fontMetrics.getAverageCharWidth();
        gc.dispose();

        // One column is kept spare; e.g. a client width of 800 px at 8 px per character gives 99
        // columns.
        m_pageCols = Math.max(1, stOutputArea.getClientArea().width	/ m_avgCharWdth - 1);
        m_pageRows = Math.max(1, m_debuggerShell.getLinesPerPage());
    }
    
    public StyledText getWidget()
    {
        return stOutputArea;
    }

    /**
     * Template for every output action: subclasses decide, through the three abstract checks,
     * whether a sync update may append a page, count pages and finish paging.
     */
    private abstract class OutputEvent
    {
        private boolean beginPagingArea;
        void setBeginPagingArea(boolean beginPagingArea)
        {
            this.beginPagingArea = beginPagingArea;
        }
        
        boolean getBeginPagingArea()
        {
            return beginPagingArea;
        }
        
        /**
         * syncExec blocks the caller until the update has run on the UI thread, so events from
         * engine threads are applied one at a time and in order.
         */
        void update()
        {
            Runnable runnable = new Runnable() { public void run() { syncUpdate(); }};
            Display.getDefault().syncExec(runnable);
        }
        
        private void syncUpdate() 
        {
                // The widget may be gone once the view has closed; the event is dropped then.
                if (stOutputArea.isDisposed())
                    return;
                if (this instanceof TextEvent) {
                    ((TextEvent)this).processNewText();
                }

                // Text waits in the queue when the subclass forbids appending, e.g. new text
                // arriving while the user reads a paused page.
                if (this.canProcessNextPage() && buffers.size() > 0) {
                    processNextPage();
                }

                doScrollToBottom();

                // Undoes the redraw suspension that processNextPage() sets before it appends.
                m_debuggerShell.textViewSetRedraw(true);

                // Styles are applied only after the text is appended; ranges reaching past the
                // current end are cut so StyledText gets no out-of-bounds range.
                for (DebuggerShellStyle s : getApplicableDebuggerShellStyles(stOutputArea.getCharCount(), m_paginationStyles)) {
                    stOutputArea.setStyleRange(s.getStyleRange());
                }

                if(canEnterPaging() && m_config.isPaginationEnabled()){
                    computePagination(false);
                }

                // Paging also ends when the active request has completed while the console is not
                // paused on a page, so output that fits on one page returns to input mode right
                // away.
                if (canFinish() || (getActiveRequest()!= null && getActiveRequest().isCompleted() && m_debuggerShell.getConsoleMode()!= ConsoleMode.Pagination)){
                    finish();
                }
            }
                
        abstract boolean canProcessNextPage();
        abstract boolean canEnterPaging();
        abstract boolean canFinish();

        /**
         * Appends queued lines until a page boundary is reached or every buffer is used up. When
         * the head buffer runs out it is removed and the next buffer's styles are registered at
         * the current end of text, where its lines will start. With 20 rows, the appended-line
         * counter hitting 20, 40, … ends the page and switches the console to Pagination mode.
         */
        void processNextPage()
        {
            boolean canPage = this.canEnterPaging() && m_config.isPaginationEnabled();
            m_debuggerShell.textViewSetRedraw(false);
            boolean didPage;
            do {
                OutputBuffer buffer = buffers.get(0);
                if (!buffer.hasMoreLines()) {
                    buffers.remove(0);
                    if (buffers.size() == 0) {
                        return;
                    }
                    buffer = buffers.get(0);
                    m_paginationStyles.addAll(buffer.getStyles(stOutputArea.getCharCount()));
                }
                // Ranges read just before the append are restored right after it, so earlier
                // coloring stays in place whatever appending does to it.
                StyleRange[] savedStyleRanges = stOutputArea.getStyleRanges();
                didPage = false;
                StringBuffer buf = new StringBuffer();
                String line = buffer.getNextLine();
                while (line != null) {
                    buf.append(line);
                    ++m_paginationLineIndex;
                    // canPage is false for end-of-paging events, so the loop then runs until every
                    // queued line has been appended.
                    if (canPage && (m_paginationLineIndex % m_pageRows) == 0) {
                            didPage = true;
                            ++m_paginationPageIndex;
                            if (m_debuggerShell.getConsoleMode() != ConsoleMode.Pagination) {
                                m_debuggerShell.setConsoleMode(ConsoleMode.Pagination);
                            }
                            break;
                    }
                    line = buffer.getNextLine();
                }
                m_debuggerShell.appendDocumentText(buf.toString());
                stOutputArea.setStyleRanges(savedStyleRanges);
            } while (!didPage);
        }

        /**
         * Returns the console to user input, resets all pagination counters and pending styles,
         * and moves the caret to the end of the text.
         */
        void finish()
        {
            m_paginationLineIndex = 0;
            m_paginationPageIndex = 0;
            m_paginationLineCount = 0;
            m_paginationStyles.clear();
            stOutputArea.setCaretOffset(stOutputArea.getCharCount());
            m_debuggerShell.setConsoleMode(ConsoleMode.UserInput);
        }
    }

    /**
     * Base for events that stop paging: none appends by itself or counts pages, and each ends in
     * finish().
     */
    private abstract class CancelPageEvent extends OutputEvent
    {
        boolean canProcessNextPage()
        {
            return false;
        }

        boolean canEnterPaging()
        {
            return false;
        }

        boolean canFinish()
        {
            return true;
        }
    }

    /**
     * Cancels paging by dropping all queued output before the usual reset.
     */
    private class AbortPageEvent extends CancelPageEvent
    {
        @Override
        void finish()
        {
            buffers.clear();
            super.finish();
        }
    }

    /**
     * Ends paging by flushing the queue: canEnterPaging() is false, so processNextPage() appends
     * every remaining line at once before finish().
     */
    private class EndPageEvent extends CancelPageEvent
    {
        boolean canProcessNextPage()
        {
            return true;
        }
    }
    
    /**
     * Shows the next page; paging finishes only once no buffer is left.
     */
    private class NextPageEvent extends OutputEvent
    {
        boolean canProcessNextPage()
        {
            return true;
        }

        boolean canEnterPaging()
        {
            return true;
        }

        boolean canFinish()
        {
            if (buffers.size() == 0) {
                return true;
            }
            return false;
        }
    }
    
    /**
     * New output text; it appends at once unless a page is being held, and finishing is left to
     * the active request's completion.
     */
    private class TextEvent extends OutputEvent
    {
        OutputBuffer text;

        /**
         * Used by CommandResultsEvent, which sets the buffer itself.
         */
        TextEvent()
        {
        }

        /**
         * The text first goes through OutputFormatter. A non-empty color tag wraps the result in
         * an open and close tag plus a newline, so format() turns it into one token of that color.
         */
        TextEvent(boolean beginPagingArea, String text, Config.DebuggerShellColor color)
        {
            this.setBeginPagingArea(beginPagingArea);
            OutputFormatter formatter = new OutputFormatter(new StringReader(text));
            try {
                String tag = color.getTag();
                if (tag != null && ! tag.equals("")) {
                    this.text = format('<' + tag + '>' + formatter.yylex() + "</" + tag + ">\n");
                } else {
                    this.text = format(formatter.yylex());
                }
            } catch (IOException ioex) {
                // The reader is built from an in-memory string, so an IOException here is rethrown
                // unchecked instead of being declared.
                throw new RuntimeException(ioex);
            }
        }

        boolean canProcessNextPage()
        {
            if (m_debuggerShell.getConsoleMode() != ConsoleMode.Pagination) {
                return true;
            }
            return false;
        }

        boolean canEnterPaging()
        {
            return true;
        }

        boolean canFinish()
        {
            return false;
        }

        void processNewText()
        {
            // A new command line starts a fresh paging area: state, the active request and any
            // output still queued from the previous command are discarded.
            if (this.getBeginPagingArea()) {
                m_paginationStyles.clear();
                m_paginationLineCount = 0;
                m_paginationLineIndex = 0;
                m_paginationPageIndex = 0;
                setActiveRequest(null);
                buffers.clear();
            }
            if (text != null && text.size() > 0) {
                buffers.add(text);
                m_paginationLineCount += text.size();
                // Styles are registered only for a buffer that is at the head of the queue, whose
                // text starts at the current end; later buffers get theirs when processNextPage()
                // reaches them.
                if (buffers.size() == 1) {
                    m_paginationStyles.addAll(text.getStyles(stOutputArea.getCharCount()));
                }
            }
        }
    }

    /**
     * Output of one engine request; each update carries the request's whole output string so far.
     */
    private class CommandResultsEvent extends TextEvent
    {
        CommandExecutionRequest request;

        CommandResultsEvent(CommandExecutionRequest request)
        {
            this.request = request;

            StringBuffer output = new StringBuffer(1024);
            output.append(request.getOutput());
            // Each output snapshot is logged with a running counter prefix.
            log.add(i++ + output.toString());

            // A canceled request leaves text null, so nothing is queued, but the request still
            // becomes active in processNewText().
            if (request.isCanceled())
                return;

            text = format(output.toString());
        }

        @Override
        void processNewText()
        {
            super.processNewText();
            if (request != getActiveRequest()) {
                setActiveRequest(request);
            }
        }
    }

    /**
     * Echoes a command line in command colors and starts a new paging area.
     */
    public void appendCommandLine(String commandLine)
    {
        TextEvent event = new TextEvent(true, commandLine, Config.DebuggerShellColor.COLOR_COMMAND_TEXT);
        event.update();
    }

    /**
     * Appends text in the given color without resetting the paging state.
     */
    public void appendTextToOutput(String text, Config.DebuggerShellColor color)
    {
        TextEvent event = new TextEvent(false, text, color);
        event.update();
    }

    /**
     * Parses raw output into colored tokens, wraps lines at m_pageCols and returns a buffer of
     * lines whose style ranges are relative to the start of the result. Tokens are concatenated
     * and each is recorded as a range at its offset in that text.
     */
    private static OutputBuffer format(String rawLine)
    {
        // "\r\n" is replaced before a lone '\r', so a Windows line end becomes one newline, not
        // two.
        rawLine = rawLine.replace("\r\n", "\n").replace('\r', '\n'); // normalize to \n
        final class FormatRange
        {
            int start;
            int length;
            TokenType type;
            FormatRange(int start, int length, TokenType type)
            {
                this.start = start;
                this.length = length;
                this.type = type;
            }
        }
        List<FormatRange> formatRanges = new ArrayList<FormatRange>();
        StringBuffer parsedResult = new StringBuffer();
        OutputParser parser = new OutputParser(new StringReader(rawLine));
        int nextStart = 0;
        while (true) {
            if (parser.isEof()) {
                // apply tag parser
                rawLine = parsedResult.toString();
                // apply line break algorithm
                StringBuffer result = new StringBuffer();
                int maxCharactersInLinesOutput = 0;
                
                //We need to see if any of these lines are too long. The value for the length of these lines is stored here
                for (String unbrokenLine: CLDSUtil.breakNewlines(rawLine)) {
                    // Wrapping example with 10 columns: in "hello world foo" the character at 10
                    // is 'd', the backward search stops at the space at 5, and the cut at 6 gives
                    // "hello " and then "world foo".
                    int pHi = Math.min(INSTANCE.m_pageCols, unbrokenLine.length());
                    if (unbrokenLine.length() == 0) {
                        result.append('\n');
                    } else {
                        while (unbrokenLine.length() != 0) {
                            int oldpHi = pHi;
                            // Only a piece that fills the page width and has more text after it
                            // looks for a break point; shorter remainders are taken whole.
                            if (pHi == INSTANCE.m_pageCols && pHi < unbrokenLine.length()) {
                                // search backward for whitespace
                                while (pHi != 0 && !Character.isWhitespace(unbrokenLine.charAt(pHi))) {
                                    --pHi;
                                }
                            }
                            
                            // no whitespace found: break at the page width
                            if (pHi == 0) {
                                // With no whitespace the line is cut hard at the page width;
                                // otherwise the cut falls right after the whitespace, which stays
                                // on the first piece.
                                pHi = oldpHi;
                            } else {
                                pHi = Math.min(oldpHi, pHi + 1);
                            }
                            result.append(unbrokenLine.substring(0, pHi));
                            
                            //Figure out how long this column of text is
                            if (maxCharactersInLinesOutput <= pHi){
                                // Records the widest piece plus two; pieces of 6 and 9 characters
                                // leave 11.
                                maxCharactersInLinesOutput = pHi + 2;
                            }
                            
                            result.append('\n');
                            
                            // Only breaks added inside a line shift later ranges right by one and
                            // grow a range they fall inside, keeping ranges aligned with the
                            // wrapped text.
                            if (pHi != unbrokenLine.length()) {
                                for(FormatRange r: formatRanges){
                                    if (r.start > result.length()) {
                                        ++r.start;
                                    } else if (r.start + r.length > result.length()) {
                                        ++r.length;
                                    }
                                }
                            }
                            unbrokenLine = unbrokenLine.substring(pHi);
                            pHi = Math.min(INSTANCE.m_pageCols, unbrokenLine.length());
                        }
                    }
                }
                
                // Updates the widest-line cache on the shared instance, which
                // getMaxLineOutputWidth() reports in pixels.
                INSTANCE.setMaxCharactersOutput(maxCharactersInLinesOutput);
                ArrayList<DebuggerShellStyle> debuggerShellStyles = new ArrayList<DebuggerShellStyle>();
                for (FormatRange r: formatRanges) {
                    Config.DebuggerShellColor foregroundColor;
                    Config.DebuggerShellColor backgroundColor;
                    // Each token type maps to its foreground and background setting; any unlisted
                    // type gets the normal-text colors.
                    switch (r.type) {
                    case NormalText:
                        foregroundColor = Config.DebuggerShellColor.COLOR_NORMAL_TEXT;
                        backgroundColor = Config.DebuggerShellColor.COLOR_NORMAL_BACKGROUND;
                        break;
                    case RegisterText:
                        foregroundColor = Config.DebuggerShellColor.COLOR_REGISTER_TEXT;
                        backgroundColor = Config.DebuggerShellColor.COLOR_REGISTER_BACKGROUND;
                        break;
                    case MemoryText:
                        foregroundColor = Config.DebuggerShellColor.COLOR_MEMORY_TEXT;
                        backgroundColor = Config.DebuggerShellColor.COLOR_MEMORY_BACKGROUND;
                        break;
                    case ErrorText:
                        foregroundColor = Config.DebuggerShellColor.COLOR_ERROR_TEXT;
                        backgroundColor = Config.DebuggerShellColor.COLOR_ERROR_BACKGROUND;
                        break;
                    case ScriptText:
                        foregroundColor = Config.DebuggerShellColor.COLOR_SCRIPT_TEXT;
                        backgroundColor = Config.DebuggerShellColor.COLOR_SCRIPT_BACKGROUND;
                        break;
                    case CommandText:
                        foregroundColor = Config.DebuggerShellColor.COLOR_COMMAND_TEXT;
                        backgroundColor = Config.DebuggerShellColor.COLOR_COMMAND_BACKGROUND;
                        break;
                    default:
                        foregroundColor = Config.DebuggerShellColor.COLOR_NORMAL_TEXT;
                        backgroundColor = Config.DebuggerShellColor.COLOR_NORMAL_BACKGROUND;
                        break;
                    }
                    
                    // Colors are looked up in the config's color registry by the setting's string
                    // form.
                    debuggerShellStyles.add(new DebuggerShellStyle(backgroundColor, foregroundColor, new StyleRange(r.start, r.length, INSTANCE.m_config.getColorRegistry().get(foregroundColor.toString()), INSTANCE.m_config.getColorRegistry().get(backgroundColor.toString()))));
                }
                
                OutputBuffer outputBuffer = new OutputBuffer();
                outputBuffer.initialize(result.toString(), debuggerShellStyles);
                return outputBuffer;
            } else {
                try {
                    Token t = parser.yylex();
                    formatRanges.add(new FormatRange(nextStart, t.getImage().length(), t.getTokenType()));
                    nextStart += t.getImage().length();
                    parsedResult.append(t.getImage());
                } catch (IOException ioex) {
                    // shouldn't happen?
                    throw new RuntimeException(ioex);
                }
            }
        }
    }

    static CommandExecutionRequest getActiveRequest()
    {
        return activeRequest;
    }

    static void setActiveRequest(CommandExecutionRequest request)
    {
        activeRequest = request;
    }

    /**
     * Queue of formatted output not yet fully appended, in arrival order; the head buffer is the
     * one being appended.
     */
    static ArrayList<OutputBuffer> buffers = new ArrayList<OutputBuffer>();
    static List<String> log = new ArrayList<String>();
    static int i = 0;

    /**
     * Wrapped lines of one output chunk, a read cursor over them and style ranges relative to the
     * chunk's first character.
     */
    private static class OutputBuffer
    {
        private ArrayList<String> lines = new ArrayList<String>();
        private ArrayList<DebuggerShellStyle> styles = null;
        private int pos;

        public OutputBuffer()
        {
        }

        public boolean hasMoreLines()
        {
            if (pos < lines.size()) {
                return true;
            }
            return false;
        }

        /**
         * Splits the wrapped text into lines; the buffer keeps the style list passed in, not a
         * copy.
         */
        public void initialize(String text, ArrayList<DebuggerShellStyle> styles)
        {
            for (String line : CLDSUtil.breakNewlines(text)) {
                lines.add(line);
            }
            this.styles = styles;
        }

        /**
         * Each line comes back with a '\n' appended; null marks the end of the buffer.
         */
        public String getNextLine()
        {
            if (pos >= lines.size()) {
                return null;
            } else {
                return lines.get(pos++) + '\n';
            }
        }

        public int size()
        {
            return lines.size();
        }

        /**
         * Copies of the styles moved to absolute positions: offset 500 turns a range starting at 3
         * into one starting at 503, while the stored ranges stay relative.
         */
        public ArrayList<DebuggerShellStyle> getStyles(int offset)
        {
            ArrayList<DebuggerShellStyle> result = new ArrayList<DebuggerShellStyle>();
            for (DebuggerShellStyle style : this.styles) {
                StyleRange range = style.getStyleRange();
                result.add(new DebuggerShellStyle(style.getBackgroundColorSetting(),style.getForegroundColorSetting(), new StyleRange(range.start + offset, range.length, range.foreground, range.background)));
            }
            return result;
        }
    }

    /**
     * Keeps only non-empty ranges that start before charCount and cuts them at it; e.g. with
     * charCount 100 a range at 90 of length 20 becomes length 10.
     */
    private ArrayList<DebuggerShellStyle> getApplicableDebuggerShellStyles(int charCount, ArrayList<DebuggerShellStyle> styles)
    {
        ArrayList<DebuggerShellStyle> result = new ArrayList<DebuggerShellStyle>();
        for (DebuggerShellStyle s : styles) {
            StyleRange range = s.getStyleRange();
            if (range.start < charCount && range.length > 0) {
                result.add(new DebuggerShellStyle(s.getBackgroundColorSetting(), s.getForegroundColorSetting(), truncateStyle(s.getStyleRange(), charCount)));
            }
        }
        return result;
    }

    /**
     * Ranges ending at or before endPoint are returned unchanged; only longer ones are replaced by
     * a shorter copy.
     */
    private StyleRange truncateStyle(StyleRange s, int endPoint)
    {
        if (s.start + s.length <= endPoint) {
            return s;
        }
        return new StyleRange(s.start, endPoint - s.start, s.foreground, s.background);
    }

    public void doClear()
    {
        m_debuggerShell.setDocumentText("\n");
    }

    public void doScrollToTop()
    {
        stOutputArea.setTopIndex(0);
        m_layout.updateScrollbars2();
    }

    public void doScrollToBottom()
    {
        // Puts the last page in view, then places the caret before the final character when there
        // is text.
        stOutputArea.setTopIndex(stOutputArea.getLineCount() - 1 - m_pageRows);
        int textLen = textViewer.getTextWidget().getCharCount();
        textViewer.getTextWidget().setCaretOffset(textLen - (textLen > 0 ? 1: 0));
        m_layout.updateScrollbars2();
    }

    public void doScrollUp(int amountToScroll)
    {
        // Scrolling up stops at the first line; scrolling down stops at the layout's maximum top
        // index.
        stOutputArea.setTopIndex(Math.max(0, stOutputArea.getTopIndex() - amountToScroll));
        m_layout.updateScrollbars2();
    }

    public void doScrollDown(int amountToScroll)
    {   
        stOutputArea.setTopIndex(Math.min(m_layout.getMaxIndex(), stOutputArea.getTopIndex() + amountToScroll));
        m_layout.updateScrollbars2();
    }
    
    public void doPaginationNext()
    {
        new NextPageEvent().update();
    }

    public void doPaginationEnd()
    {
        new EndPageEvent().update();
    }

    public void doPaginationCancel()
    {
        new AbortPageEvent().update();
    }

    public void doPageUp()
    {
        Rectangle outputDisplay = stOutputArea.getClientArea();
        // Visible rows from client height and line height; paging scrolls one row fewer to keep a
        // line of context, e.g. 400/16 = 25 rows move 24, never below 1.
        int lineCount = outputDisplay.height/stOutputArea.getLineHeight();

        doScrollUp(Math.max(lineCount - 1, 1));

    }

    public void doPageDown()
    {

        Rectangle outputDisplay = stOutputArea.getClientArea();
        int lineCount = outputDisplay.height/stOutputArea.getLineHeight();

        doScrollDown(Math.max(lineCount - 1, 1));
    }

    public void doLineUp()
    {
        doScrollUp(1);
    }

    public void doLineDown()
    {
        doScrollDown(1);
    }

    /**
     * Each progress report queues the request's current output as a new event, which also makes
     * the request active.
     */
    public void commandUpdated(CommandExecutionRequest request)
    {
        new CommandResultsEvent(request).update();
    }

    /**
     * The final output is pushed before the shell is told the command ended.
     */
    public void commandFinished(CommandExecutionRequest request)
    {
        commandUpdated(request);
        m_debuggerShell.finishCommand();
    }

    /**
     * A cancel queues no output; the shell only ends the command.
     */
    public void commandCancelled(CommandExecutionRequest request)
    {
        m_debuggerShell.terminateCommand();
    }
    
    public boolean commandWaitInput(CommandExecutionRequest request)
    {
        return m_debuggerShell.inputCommand();
    }

    public void dispose()
    {
    }

    /**
     * Expected total pages = pages shown plus remaining lines over rows, rounded up; e.g. 95
     * lines, 40 appended, 20 rows and 2 pages give ceil(55/20) + 2 = 5.
     */
    private void computePagination(boolean controlBeingResized)
    {
        int newTotal = (int)Math.ceil(((double)m_paginationLineCount - m_paginationLineIndex) / m_pageRows) + m_paginationPageIndex;
        for (PaginationListener l :m_paginationListeners) {
            l.setTextForPagination(m_paginationPageIndex, newTotal);
        }
    }
    
    public void invokeAction(int action)
    {
        stOutputArea.invokeAction(action);
    }

    public void controlMoved(ControlEvent e)
    {
        // ignore
    }

    /**
     * Only text formatted after a resize uses the new column count; pagination totals are
     * recomputed at once with the new row count.
     */
    public void controlResized(ControlEvent e)
    {
        computePageDimensions();
        if (m_config != null && m_config.isPaginationEnabled()) {
            computePagination(true);
        }
    }

    /**
     * Focus moves to the output widget for the scroll and then back to the shell.
     */
    public void handleMouseWheelEvent(Event event)
    {
        stOutputArea.setFocus();
        // Wheel clicks are divided by three and rounded up: count 3 scrolls up 1, count 4 scrolls
        // up 2, count -3 scrolls down 1, and count 0 does not move.
        int amt  = (int) Math.ceil(event.count / 3.0f);
        if (amt>0){
            doScrollUp(amt);
        }else{
            doScrollDown(-amt);
        }
        m_debuggerShell.setFocus();
    }    
    
    public void addPaginationListener(PaginationListener listener)
    {
        m_paginationListeners.add(listener);
    }
    
    public void removePaginationListener(PaginationListener listener)
    {
        m_paginationListeners.remove(listener);
    }

    public void mouseUp(MouseEvent e)
    {
        m_debuggerShell.setFocus();
    }

    public void mouseDown(MouseEvent e)
    {
    }

    public void mouseDoubleClick(MouseEvent e)
    {
    }
    
    /*Width in pixels of the widest output line seen so far */
    public int getMaxLineOutputWidth(){
        // Example: 11 characters at an average width of 8 px give 88 px.
        return m_maxCharactersInLinesOutput * m_avgCharWdth;
    }
    
    /*Cache the maximum width found based on largest content in a column */
    private void setMaxCharactersOutput(int maxCharactersInLinesOutput){
        if (maxCharactersInLinesOutput > m_maxCharactersInLinesOutput)
        {
            m_maxCharactersInLinesOutput = maxCharactersInLinesOutput;
        }
    }
    
    /**
     * Lets the widest-line cache shrink again, e.g. after the output has been cleared.
     */
    public void resetMaxCharactersOutput(){
        m_maxCharactersInLinesOutput = 0;
    }
    
}
