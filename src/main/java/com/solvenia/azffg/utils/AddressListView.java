/*
 * ExpandableListView that can smooth-scroll to a child identified by its group index and child
 * index.
 */
package com.solvenia.azffg.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class AddressListView extends ExpandableListView {

    public AddressListView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    public AddressListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AddressListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddressListView(Context context) {
        super(context);
    }

    /**
     * 滚动到指定分组指定位置（下标）
     *
     * @param index 组的下标
     * @param child 子项下标
     */
    public void scroll(int index, int child) {
        // Counts flat rows before the target group: one for each group header, plus its children
        // when that group is expanded. For example, with group 0 expanded with 3 children, group 1
        // collapsed, index 2 and child 1, the loop gives 5, and the target is 5 + 1 + 1 = 7, which
        // is the second child of group 2; the + 1 skips the target group's own header.
        int position = 0;
        for (int i = 0; i < index; i++) {
            position++;
            if (isGroupExpanded(i))
                position += getExpandableListAdapter().getChildrenCount(i);
        }
        super.smoothScrollToPosition(position + 1 + child);
    }

}
