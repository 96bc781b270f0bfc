/*
 * Serves files from the open CHM book to a content resolver through openFile. The uri path, minus
 * any #fragment, is loaded from ChmBookShare.book. HTML pages get the night-mode CSS, a charset
 * meta tag and the super_zoom script injected, and text-like types are re-encoded with the book's
 * encoding. The bytes are returned as a read-only descriptor. On API 9 and up this is a pipe fed
 * by LoadChmTask on the provider's HandlerThread; below that it is a temp file that cleanTmpJob
 * removes. Query, insert, update and delete all throw.
 */
package com.lantelor.superchm.Activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;

import com.lantelor.superchm.model.ChmBook;
import com.lantelor.superchm.util.EncodingUtil;
import com.lantelor.superchm.util.FileUtil;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChmContentProvider extends ContentProvider {
    private static final String TEMP_DIR_NAME = ".superchm";
    /**
     * Below this SDK level openFile writes to a temp file instead of a pipe, and only then does
     * onCreate schedule the temp-file cleanup.
     */
    private static final int MINI_PIPE_SDK = 9;
    /**
     * Script put into each injected page. super_zoom finds the superchm_body element and sets its
     * width to the window width divided by the factor, minus a right padding of 15/factor clamped
     * to 15..25. It caps every element's max width at that value and gives images auto height.
     * Example: width 1080 and factor 1 give padding 15 and 1065px; factor 0.5 gives padding 30,
     * clamped to 25, so 2135px.
     */
    private static final String REFLOW_JS = "" +
            "    <script type=\"text/javascript\">\n" +
            "        function super_zoom(n_factor, needScale) {\n" +
            "            var window_width = window.outerWidth;\n" +
            "            var s_body = document.getElementById(\"superchm_body\");\n" +
            "            if (!s_body) {\n" +
            "                return;\n" +
            "            }\n" +
            "            if (needScale) {\n" +
            "                //s_body.style.zoom = n_factor;\n" +
            "            }\n" +
            "            var right_padding = 15 / n_factor;\n" +
            "            if (right_padding > 25) {\n" +
            "                right_padding = 25;\n" +
            "            } else if (right_padding < 15) {\n" +
            "                right_padding = 15;\n" +
            "            }\n" +
            "            var max_width = (window_width / n_factor - right_padding) + 'px';\n" +
            "            //s_body.innerHTML = max_width + \"<br/>\" + s_body.innerHTML;\n" +
            "            s_body.style.width = max_width;\n" +
            "            var nodes = document.querySelectorAll('*');\n" +
            "            for (var i = 0; i < nodes.length; i++) {\n" +
            "                if (nodes[i].tagName.toLowerCase() == 'img') {\n" +
            "                    nodes[i].style.height = 'auto';\n" +
            "                }\n" +
            "                nodes[i].style.maxWidth = max_width;\n" +
            "                nodes[i].style.overflow = 'visible';\n" +
            "            }\n" +
            "        }\n" +
            "    </script>";

    /**
     * Looper of the background thread started in onCreate; it runs both the pipe writes and the
     * cleanup job, one at a time.
     */
    Handler handler;
    File tempDir;
    /**
     * 需要按书本编码重新编码的文件类型
     */
    private List encodingFileTypes = new ArrayList() {
        {
            this.add("html");
            this.add("htm");
            this.add("js");
            this.add("txt");
        }
    };
    /**
     * Deletes .chmtmp files in tempDir whose name prefix is more than 60 seconds old. That prefix
     * is the creation time in milliseconds written by writeAndReturnApi8. The job then reposts
     * itself every 30 seconds, so once started it keeps running.
     */
    Runnable cleanTmpJob = new Runnable() {
        @Override
        public void run() {
            File[] files = tempDir.listFiles(new FileFilter() {

                @Override
                public boolean accept(File f) {
                    if (f.isFile() && f.getName().endsWith(".chmtmp")) {

                        try {
                            String name = f.getName();
                            // A name with no '-' makes substring throw; the catch logs it and the
                            // file is kept.
                            String timeStr = name.substring(0, name.indexOf("-"));
                            long time = Long.parseLong(timeStr);
                            long now = Calendar.getInstance().getTimeInMillis();

                            if (now - time > 60000) {
                                return true;
                            }
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                    }
                    return false;
                }
            });

            if (files != null) {
                for (File tmp : files) {
                    if (!tmp.delete()) {
                        // Fallback: the file is removed when the VM exits instead.
                        tmp.deleteOnExit();
                    }
                }
            }

            handler.postDelayed(cleanTmpJob, 30 * 1000);
        }
    };

    private String getBodyEndLine(String html) {
        if (html.contains("</body>")) {
            return "</body>";
        }

        if (html.contains("</BODY>")) {
            return "</BODY>";
        }

        return null;
    }

    /**
     * Returns the whole opening body tag with its attributes, e.g. '<body bgcolor=white>', trying
     * lowercase before uppercase. Returns null when neither form appears or no '>' follows it.
     */
    private String getBodyLine(String html) {
        String bodyLine = null;

        int bodyBegin = html.indexOf("<body");
        if (bodyBegin == -1) {
            bodyBegin = html.indexOf("<BODY");
        }

        if (bodyBegin != -1) {
            int bodyEnd = html.indexOf(">", bodyBegin);
            if (bodyEnd != -1) {
                bodyLine = html.substring(bodyBegin, bodyEnd + 1);
            }
        }

        return bodyLine;
    }

    /**
     * Only all-lowercase or all-uppercase closing head tags are recognized; mixed case yields
     * null, and injectCss then treats the page as having no head.
     */
    private String getHeadLine(String html) {
        if (html.contains("</head>")) {
            return "</head>";
        }

        if (html.contains("</HEAD>")) {
            return "</HEAD>";
        }

        return null;
    }

    /**
     * Adds the id that the CSS and script target: '<body bgcolor=white>' becomes '<body
     * bgcolor=white id="superchm_body">'. A tag not ending in '>' is returned unchanged.
     */
    private String getNewBodyLine(String bodyLine) {
        StringBuilder sb = new StringBuilder();
        if (bodyLine.endsWith(">")) {
            sb.append(bodyLine.substring(0, bodyLine.length() - 1)).append(" ");
            sb.append("id=\"superchm_body\">");
        } else {
            sb.append(bodyLine);
        }

        return sb.toString();
    }

    private static String getReflowJs() {
        return REFLOW_JS.replace("######", String.valueOf(1.0f));
    }

    /**
     * 将css及反流js代码注入给定的页面
     */
    private byte[] injectCss(byte[] page, ChmBook book) {
        byte[] ret = page;
        try {
            // The charset is guessed from the bytes so the page can be decoded and later written
            // back in the same encoding.
            String encoding = EncodingUtil.detectEncode(page);

            String html = new String(page, encoding);

            String bodyLine = getBodyLine(html);
            String newHtml;
            if (bodyLine != null) {
                String newBodyLine = this.getNewBodyLine(bodyLine);
                // String.replace swaps every occurrence of the exact tag text, not just the first.
                html = html.replace(bodyLine, newBodyLine);

                String headLine = getHeadLine(html);
                if (headLine != null) {
                    // Style and script go in front of the closing head tag, which is rewritten in
                    // lowercase.
                    newHtml = html.replace(headLine, getStyle(book) + getReflowJs() + "</head>");
                } else {
                    // No closing head tag: a head element is built and placed just before the
                    // marked body tag.
                    newHtml = html.replace(newBodyLine, "<head>" + getStyle(book) + getReflowJs() + "</head>" + newBodyLine);
                }

            } else {
                // No body tag at all: the whole decoded text is wrapped in a new head and a marked
                // body.
                newHtml = "<head>" + getStyle(book) + getReflowJs() + "</head>"
                        + "<body id=\"superchm_body\">" +
                        html +
                        "</body>";

            }

            ret = newHtml.getBytes(encoding);
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        return ret;
    }

    /**
     * Returns the read end at once and writes on the handler thread. A pipe write blocks once its
     * buffer is full, so writing here before the reader starts could stall on large pages.
     */
    private ParcelFileDescriptor writeAndReturn(byte[] page) throws FileNotFoundException {
        final ParcelFileDescriptor[] pipes;
        try {
            pipes = ParcelFileDescriptor.createPipe();
        } catch (Exception e) {
            e.printStackTrace();
            throw new FileNotFoundException("createPipe exception");
        }

        handler.post(new LoadChmTask(page, pipes[1]));

        return pipes[0];
    }

    /**
     * Writes to a file named '<millis>-<random>.chmtmp' in tempDir and opens it read-only;
     * cleanTmpJob parses that millis prefix to remove the file after about a minute. Any error
     * becomes FileNotFoundException.
     */
    private ParcelFileDescriptor writeAndReturnApi8(byte[] page) throws FileNotFoundException {
        try {
            File tmp = File.createTempFile(Calendar.getInstance().
                    getTimeInMillis() + "-", ".chmtmp", tempDir);
            try (FileOutputStream fos = new FileOutputStream(tmp)) {
                fos.write(page);
            }
            return ParcelFileDescriptor.open(tmp, ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (Exception exp) {
            throw new FileNotFoundException("write to tmp file exception");
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported by this provider");
    }

    @Override
    public String[] getStreamTypes(Uri uri, String mimeTypeFilter) {
        return new String[]{"image/png", "image/jpeg", "image/gif", "image/bmp", "text/html", "application/javascript"};
    }

    /**
     * The template's @@@@ placeholder becomes #superchm_body, so the night colors apply only
     * inside the marked body. Returns an empty string when no format is set and the book has no
     * encoding.
     */
    public String getStyle(ChmBook inBook) {
        String ret = "";
        if (ChmBookShare.hasFmt()) {
            String css = ChmBookShare.getFmt();
            css = css.replaceAll("@@@@", "#superchm_body");
            ret += css;
        }

        if (inBook.hasEncoding()) {
            ret += "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=" + inBook.encoding + "\" />";
        }
        return ret;
    }

    @Override
    public String getType(Uri uri) {
        if (uri == null) {
            throw new UnsupportedOperationException("Not supported by this provider");
        }

        // Maps the suffix to a MIME type; anything unmatched, such as htm or txt, is reported as
        // text/html.
        String type = "text/html";
        String path = uri.getPath();
        String suffix = FileUtil.getFileType(path);

        if ("png".equals(suffix)) {
            type = "image/png";
        } else if ("jpg".equals(suffix) || "jpeg".equals(suffix)) {
            type = "image/jpeg";
        } else if ("gif".equals(suffix)) {
            type = "image/gif";
        } else if ("bmp".equals(suffix)) {
            type = "image/bmp";
        } else if ("js".equals(suffix)) {
            type = "application/javascript";
        }

        return type;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not supported by this provider");
    }

    @Override
    public boolean onCreate() {

        // Background looper for pipe writes and cleanup, kept for the provider's lifetime.
        HandlerThread thread = new HandlerThread(ChmContentProvider.class.getName());
        thread.start();
        handler = new Handler(thread.getLooper());
        File externalDir = Environment.getExternalStorageDirectory();
        // Temp files go to external storage when it is mounted, and to app-private storage
        // otherwise.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempDir = new File(externalDir, TEMP_DIR_NAME);
        } else {
            tempDir = new File(this.getContext().getFilesDir(), TEMP_DIR_NAME);
        }

        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }

        if (Build.VERSION.SDK_INT < MINI_PIPE_SDK) {
            handler.postDelayed(cleanTmpJob, 30 * 1000);
        }

        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {

        // ChmBookShare.book must be set before any page of the book is requested.
        ChmBook inBook = ChmBookShare.book;

        if (inBook == null) {
            throw new FileNotFoundException("ChmBookShare.book is null");
        }

        String path = uri.getPath();
        if (path == null) {
            throw new FileNotFoundException("file does not exist");
        }

        // Strips the fragment: '/a/b.htm#sec2' is loaded as '/a/b.htm'.
        if (path.contains("#")) {
            path = path.substring(0, path.indexOf("#"));
        }

        //从chm中读取文件内容
        byte[] page = inBook.loadPage(path);

        if (page != null) {
            String fileType = FileUtil.getFileType(path);
            // Only html and htm get CSS and script; an injection error keeps the original bytes.
            if (fileType.equals("html") || fileType.equals("htm")) {
                try {
                    page = injectCss(page, inBook);
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }

            // For the listed types, decodes and re-encodes with the book's own charset, after any
            // injection above.
            if (encodingFileTypes.contains(fileType) && inBook.hasEncoding()) {

                try {
                    page = new String(page, inBook.encoding).getBytes(inBook.encoding);
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }
        }

        if (page == null) {
            throw new FileNotFoundException("loadPage error");
        }

        // API 9 and up use a pipe; older versions use a temp file.
        return Build.VERSION.SDK_INT < MINI_PIPE_SDK ? writeAndReturnApi8(page)
                : writeAndReturn(page);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        throw new UnsupportedOperationException("Not supported by this provider");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported by this provider");
    }

    /**
     * 把页面内容写入管道的后台任务
     */
    class LoadChmTask implements Runnable {
        private ParcelFileDescriptor pipeOut;
        private byte[] page;

        public LoadChmTask(byte[] page, ParcelFileDescriptor pipeOut) {
            this.page = page;
            this.pipeOut = pipeOut;
        }

        @Override
        public void run() {
            try {
                ParcelFileDescriptor.AutoCloseOutputStream fos = new ParcelFileDescriptor.AutoCloseOutputStream(pipeOut);
                fos.write(page);
            } catch (Exception exp) {
                exp.printStackTrace();
            } finally {
                try {
                    pipeOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
