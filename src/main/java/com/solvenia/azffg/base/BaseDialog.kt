/*
 * Base for data-binding dialogs: onCreate inflates the subclass layout into mBinding, sets it as
 * content, then calls initView and initListener, and finally applies getGravity to the window.
 * Subclasses supply the four abstract hooks, while the helper methods adjust cancel behaviour,
 * window size and background dimming.
 */
package com.solvenia.azffg.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.solvenia.azffg.R

abstract class BaseDialog<VB : ViewDataBinding>(context: Context) :
    Dialog(context, R.style.dialog_style) {

    lateinit var mBinding: VB
    /**
     * 宽度
     */
    var width = WindowManager.LayoutParams.WRAP_CONTENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding is assigned before initView and initListener, so both hooks may use mBinding;
        // reading it before onCreate has run throws.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false)
        setContentView(mBinding.root)
        initView()
        initListener()

        window?.setGravity(getGravity())
    }

    /**
     * 设置是否点击外部取消，和返回按钮
     */
    fun cancelable(flag: Boolean = false , cancel : Boolean = false) {
        // Both parameters default to false, so a bare call blocks closing by back button and by
        // touching outside.
        setCancelable(flag)
        setCanceledOnTouchOutside(cancel)
    }

    /**
     * 设置宽度和高度
     */
    fun setWidthHeight(width: Int = WindowManager.LayoutParams.WRAP_CONTENT , height : Int =WindowManager.LayoutParams.WRAP_CONTENT) {
        window?.let {
            it.attributes.width = width
            it.attributes.height = height
        }
    }

    /**
     * 去除背景阴影
     */
    fun hideBackgroundShadows() {
        window?.attributes?.dimAmount = 0f
    }

    /**
     * 设置布局位置
     * @return Int
     */
    abstract fun getGravity(): Int

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initListener()


}
