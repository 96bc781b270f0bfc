package com.lantelor.superchm.Activity;

import com.lantelor.superchm.model.ChmMeta;

/**
 * 异步扫描CHM文件的时候，扫描进度的回调函数
 */
public interface ChmScanListener {
    /**
     * 开始扫描
     */
    void scanBegin();

    /**
     * 结束扫描
     */
    void scanEnd();

    /**
     * 当扫描到一个Chm文件的时候回调
     */
    void onChmFind(ChmMeta meta);
}
