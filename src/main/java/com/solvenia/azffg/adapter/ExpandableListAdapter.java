/*
 * Feeds an ExpandableListView from one list of language groups. Each ListLangBean is a group row
 * showing its name, and each entry of that group's inner list is a child row showing its native
 * name. Counts, items and views all index straight into the list given to the constructor, which
 * the adapter keeps by reference, so a change to that list shows only after the view is told to
 * refresh. Group rows and child rows come from two layouts and are reused through convertView.
 */
package com.solvenia.azffg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.solvenia.azffg.R;
import com.solvenia.azffg.bean.PictureTranslationBean;

import java.util.List;

/**
 * The language picker: one group per language name, its entries as children by native name.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * The outer index is groupPosition and the inner index is childPosition; every method below
     * resolves its positions against this one list.
     */
    private List<PictureTranslationBean.ListLangBean> list;

    public ExpandableListAdapter(Context context, List<PictureTranslationBean.ListLangBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids restart at 0 in each group, so group 0 child 1 and group 3 child 1 both get id 1.
     * With hasStableIds false, the view does not rely on ids across data changes.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A non-null convertView is a recycled row of this layout, so only its text is rewritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expandable_group_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.expandable_group_text)).setText(list.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.seletion_language_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.seletion_languase_text)).setText(list.get(groupPosition).getList().get(childPosition).getToNativeName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets a tap on a child reach the list's child click listener.
        return true;
    }
}
