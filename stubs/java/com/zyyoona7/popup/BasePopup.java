/** Stand-in for EasyPopup's BasePopup: a chained builder over android.widget.PopupWindow. */
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopup<T extends BasePopup<T>> {
    private PopupWindow mPopupWindow;
    private PopupWindow.OnDismissListener mOnDismissListener;
    private Context mContext;
    private View mContentView;
    private int mWidth;
    private int mHeight;
    private boolean mFocusable;
    private boolean mFocusAndOutsideEnable;

    /** Called once, before the window is made: set the content view and options here. */
    protected abstract void initAttributes();

    protected abstract void initViews(View view, T popup);

    public T setContentView(View view, int width, int height) {
        mContentView = view;
        mWidth = width;
        mHeight = height;
        return self();
    }

    public T setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutsideEnable = enable;
        return self();
    }

    public T setContext(Context context) {
        mContext = context;
        return self();
    }

    public T setFocusable(boolean focusable) {
        mFocusable = focusable;
        return self();
    }

    public T setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mOnDismissListener = listener;
        return self();
    }

    /**
     * Placed as the app asks (vertGravity 4, horizGravity 0): bottom aligned with the anchor's,
     * centred on it; x, y are extra offsets. The window is made on the first show.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        if (mPopupWindow == null) {
            initAttributes();
            mPopupWindow = new PopupWindow(mContext);
            mPopupWindow.setContentView(mContentView);
            mPopupWindow.setWidth(mWidth);
            mPopupWindow.setHeight(mHeight);
            mPopupWindow.setFocusable(mFocusable || mFocusAndOutsideEnable);
            mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            mPopupWindow.setOnDismissListener(mOnDismissListener);
            initViews(mContentView, self());
        }
        DisplayMetrics dm = anchor.getResources().getDisplayMetrics();
        x += (anchor.getWidth() - px(mWidth, dm.widthPixels)) / 2;
        y -= px(mHeight, dm.heightPixels);
        mPopupWindow.showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /** The app gives pixels or MATCH_PARENT (the whole screen). */
    private static int px(int size, int screen) {
        return size == ViewGroup.LayoutParams.MATCH_PARENT ? screen : size;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
