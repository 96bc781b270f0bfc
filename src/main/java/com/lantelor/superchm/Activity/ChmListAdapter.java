/*
 * Backs the CHM file list, whose rows show the title, formatted size, last-open time and one of
 * two covers. loadChmList fills the list from ChmManager's stored records and may start a
 * background scan that reports through ChmScanListener. addChmMeta, deleteChm and updateOrder keep
 * the list in ChmManager's order and refresh the view.
 */
package com.lantelor.superchm.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantelor.superchm.R;
import com.lantelor.superchm.model.ChmManager;
import com.lantelor.superchm.model.ChmMeta;
import com.lantelor.superchm.util.FileUtil;
import com.lantelor.superchm.util.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChmListAdapter extends BaseAdapter {
    private Context context;
    private List chmMetaList = new ArrayList();
    private LayoutInflater mInflater;

    public ChmListAdapter(Context inContext) {
        context = inContext;
        // Each single call on the wrapped list is made under the wrapper's lock.
        chmMetaList = Collections.synchronizedList(chmMetaList);
    }

    public void addChmMeta(ChmMeta meta) {
        chmMetaList.add(meta);

        // Re-sorted on every add so the new item lands in ChmManager's order.
        ChmManager.mgr().sortChmList(chmMetaList);

        notifyDataSetChanged();
    }

    public void deleteChm(ChmMeta meta, boolean delete) {
        ChmManager.mgr().deleteChm(meta, delete);

        // After deleting, the whole list is reloaded from ChmManager rather than one row being
        // removed.
        updateOrder();
    }

    @Override
    public int getCount() {
        return chmMetaList.size();
    }

    @Override
    public Object getItem(int position) {
        return chmMetaList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View chmView = convertView;
        ChmTag mTag;
        if (mInflater == null) {
            // The inflater is created lazily from the parent's context when the first row is
            // built.
            mInflater = LayoutInflater.from(parent.getContext());
        }

        if (chmView == null) {
            chmView = mInflater.inflate(R.layout.chm_item, null);

            mTag = new ChmTag();
            mTag.chmTitleView = (TextView) chmView.findViewById(R.id.chm_title);
            mTag.chmSizeView = (TextView) chmView.findViewById(R.id.chm_size);
            mTag.chmTimeView = (TextView) chmView.findViewById(R.id.chm_time);
            mTag.chmCoverView = (ImageView) chmView.findViewById(R.id.chm_cover);

            chmView.setTag(R.id.key_chm_view_tag, mTag);
        }

        mTag = (ChmTag) chmView.getTag(R.id.key_chm_view_tag);

        ChmMeta meta = (ChmMeta) chmMetaList.get(position);

        mTag.chmTitleView.setText(meta.title);
        mTag.chmSizeView.setText(FileUtil.formatFileSize(meta.size));
        mTag.chmTimeView.setText(TimeUtil.showTime(meta.lastOpenTime, context));
        // The cover alternates by whole-kilobyte parity: 2048 bytes gives 2, even, so bookcover1;
        // 3072 bytes gives 3, odd, so bookcover2.
        if (meta.size / 1024 % 2 == 0) {
            mTag.chmCoverView.setImageResource(R.drawable.bookcover1);
        } else {
            mTag.chmCoverView.setImageResource(R.drawable.bookcover2);
        }

        chmView.setTag(R.id.key_chm_meta, meta);

        return chmView;
    }

    public void loadChmList(boolean forceScan, final ChmScanListener listener) {
        chmMetaList.clear();
        chmMetaList.addAll(ChmManager.mgr().loadChm());

        notifyDataSetChanged();

        // 如果自上次扫描已经超过 2 天
        if (forceScan || ChmManager.mgr().secondsFromLastScan() > 2 * 24 * 60 * 60) {
            final List tempChmList = new ArrayList();

            tempChmList.addAll(chmMetaList);

            Thread thread = new Thread() {
                @Override
                public void run() {
                    ChmManager.mgr().scan(tempChmList, listener);
                }
            };
            thread.start();

        }
    }

    public void updateChmMeta(ChmMeta meta) {
        if (meta != null) {
            // Finds the stored item through ChmMeta's equals and copies the new values into it in
            // place; no view refresh is triggered here.
            int index = chmMetaList.indexOf(meta);
            ChmMeta originalChm = index >= 0 ? (ChmMeta) chmMetaList.get(index) : null;
            if (originalChm != null) {
                originalChm.copy(meta);
            }
        }

    }

    public void updateOrder() {
        chmMetaList.clear();

        chmMetaList.addAll(ChmManager.mgr().loadChm());

        notifyDataSetChanged();
    }

    /**
     * 保存每一个Item的视图
     */
    class ChmTag {
        TextView chmTitleView;
        TextView chmSizeView;
        TextView chmTimeView;
        ImageView chmCoverView;
    }
}
