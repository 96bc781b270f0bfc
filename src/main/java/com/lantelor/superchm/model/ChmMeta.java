/*
 * Holds the saved reading state of one CHM file and converts it between a '||'-separated string
 * (toString, read back by getChmMeta), an Android Parcel (writeToParcel, read back by the Parcel
 * constructor through CREATOR) and field-by-field copies. The string and the Parcel carry the same
 * ten fields in the same order, with lastOpenTime as text in the FMT pattern, so each writer and
 * its reader must change together; currentPath is in neither. Sorting goes by title ignoring case,
 * while equality looks only at the file path.
 */
package com.lantelor.superchm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ChmMeta implements Parcelable, Comparable {
    public String file;         //chm文件路径。
    public String title;        //chm标题。
    public long size;           //chm文件大小。
    public int pageScale;       //页面缩放比例。
    public String recentChmPath;//上次打开的页面路径。
    public String currentPath;  //当前页面内容路径。
    public Date lastOpenTime;   //上次打开时间。
    public String encoding;     //编码。
    public int orientation;     //屏幕方向。
    public float scroll;        //滚动条位置。
    public boolean wideViewPort; //是否使用宽视口。
    public final static String FMT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Shared by all instances; every use sits inside synchronized (sdf) because SimpleDateFormat
     * keeps mutable state while parsing and formatting.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat(FMT);
    private static int FIELD_LENGTH_MIN = 3;

    /**
     * Returns null for null input or fewer than FIELD_LENGTH_MIN pieces; otherwise a missing piece
     * or unparsable number is caught and printed, and the meta filled up to that point is still
     * returned.
     */
    public static ChmMeta getChmMeta(String metaStr) {
        if (metaStr == null) {
            return null;
        }
        // The limit keeps trailing empty pieces, so a string ending in empty fields still splits
        // into all its positions.
        String[] fields = metaStr.split("\\|\\|", Integer.MAX_VALUE);
        if (fields.length < FIELD_LENGTH_MIN) {
            return null;
        }
        ChmMeta meta = new ChmMeta();
        try {
            meta.file = fields[0];
            meta.title = fields[1];
            meta.size = Long.parseLong(fields[2]);
            meta.pageScale = Integer.parseInt(fields[3]);
            meta.recentChmPath = fields[4];
            synchronized (sdf) {
                // An empty time piece leaves lastOpenTime null.
                if (fields[5].length() > 0) {
                    meta.lastOpenTime = sdf.parse(fields[5]);
                }
            }
            meta.encoding = fields[6];
            meta.orientation = Integer.parseInt(fields[7]);
            // Strings with only eight pieces leave scroll at 0 and wideViewPort false.
            if (fields.length > 8)
                meta.scroll = Float.parseFloat(fields[8]);
            if (fields.length > 9) {
                meta.wideViewPort = Integer.parseInt(fields[9]) == 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return meta;
    }

    public static ChmMeta getEmptyChmMeta() {
        return new ChmMeta();
    }


    /**
     * Private, so instances come only from the two factories or the Parcel constructor.
     */
    private ChmMeta() {

    }

    /**
     * Null titles sort first and two nulls compare equal; otherwise titles compare lowercased, so
     * "apple" comes before "Banana".
     */
    public int compareTo(ChmMeta meta) {
        if (meta.title == null) {
            return this.title == null ? 0 : 1;
        }
        if (this.title == null) {
            return -1;
        }
        return this.title.toLowerCase().compareTo(meta.title.toLowerCase());
    }

    /**
     * Bridge for the raw Comparable; an argument that is not a ChmMeta throws ClassCastException.
     */
    public int compareTo(Object o) {
        return compareTo((ChmMeta) o);
    }

    public void copy(ChmMeta meta) {
        file = meta.file;
        title = meta.title;
        size = meta.size;
        pageScale = meta.pageScale;
        recentChmPath = meta.recentChmPath;
        currentPath = meta.currentPath;
        // The reference is assigned, so both objects share one Date instance.
        lastOpenTime = meta.lastOpenTime;
        encoding = meta.encoding;
        orientation = meta.orientation;
        scroll = meta.scroll;
        wideViewPort = meta.wideViewPort;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (o instanceof ChmMeta) {
            ChmMeta meta = (ChmMeta) o;
            // Only the file path counts, and a null path on the other object is never equal.
            if (meta.file != null && meta.file.equals(file)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasRecentChmPath() {
        return recentChmPath != null && recentChmPath.length() > 0;
    }

    /**
     * Example: file "/sdcard/a.chm", title "A", size 1024, pageScale 100, null strings and time,
     * orientation 0, scroll 0 and false give "/sdcard/a.chm||A||1024||100||||||||0||0.0||0"; the
     * null strings come back from getChmMeta as empty strings.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(file == null ? "" : file).append("||");
        sb.append(title == null ? "" : title).append("||");
        sb.append(size).append("||");
        sb.append(pageScale).append("||");
        sb.append(recentChmPath == null ? "" : recentChmPath).append("||");
        synchronized (sdf) {
            sb.append(lastOpenTime == null ? "" : sdf.format(lastOpenTime)).append("||");
        }
        sb.append(encoding == null ? "" : encoding).append("||");
        sb.append(orientation).append("||");
        sb.append(scroll).append("||");
        sb.append(wideViewPort ? "1" : "0");
        return sb.toString();
    }

    /**
     * Write order must match the reads in ChmMeta(Parcel); the time keeps only whole seconds.
     */
    public void writeToParcel(Parcel out, int flag) {
        out.writeString(file);
        out.writeString(title);
        out.writeLong(size);
        out.writeInt(pageScale);
        out.writeString(recentChmPath);
        synchronized (sdf) {
            out.writeString(lastOpenTime != null ? sdf.format(lastOpenTime) : "");
        }
        out.writeString(encoding);
        out.writeInt(orientation);
        out.writeFloat(scroll);
        out.writeInt(wideViewPort ? 1 : 0);
    }

    ChmMeta(Parcel in) {
        file = in.readString();
        title = in.readString();
        size = in.readLong();
        pageScale = in.readInt();
        recentChmPath = in.readString();
        String time = in.readString();
        // A null or empty time, or one that fails to parse, leaves lastOpenTime null.
        if (time != null && time.length() > 0) {
            try {
                synchronized (sdf) {
                    lastOpenTime = new SimpleDateFormat(FMT).parse(time);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        encoding = in.readString();
        orientation = in.readInt();
        scroll = in.readFloat();
        wideViewPort = in.readInt() == 1;
    }

    public static final Creator CREATOR = new ChmMetaCreator();
}
