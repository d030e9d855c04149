/*
 * Centered dialog that puts the two strings given to setText into its two text fields and empties
 * both fields on dismiss.
 */
package com.solvenia.azffg.widget

import android.app.Activity
import android.view.Gravity

import com.luck.picture.lib.tools.ScreenUtils
import com.solvenia.azffg.R
import com.solvenia.azffg.databinding.DialogShowTextBinding

class ShowTextDialog(var activity: Activity) :
    com.solvenia.azffg.base.BaseDialog<DialogShowTextBinding>(activity) {

    override fun getLayoutId(): Int = R.layout.dialog_show_text

    override fun initView() {
        // Width is the screen width minus 36dp, e.g. 1080px at density 3 gives 1080 - 108 = 972px;
        // height stays wrap content.
        setWidthHeight(
            ScreenUtils.getScreenWidth(activity)- ScreenUtils.dip2px(
                activity,
                36f
            ))
        // Called without arguments, so neither the back button nor an outside touch cancels it.
        cancelable()
    }

    fun setText(from: String, to: String) {
        mBinding.tvContent.text = from
        mBinding.tvTranContent.text = to
    }

    override fun dismiss() {
        super.dismiss()
        mBinding.tvContent.text = ""
        mBinding.tvTranContent.text = ""
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun initListener() {

    }
}
