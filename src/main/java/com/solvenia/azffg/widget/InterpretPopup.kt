/*
 * Popup holding a wave-line view and a tips text formatted from two strings. initAttributes
 * inflates the binding and sets a full-width, 110dp-high content view; showLocation anchors the
 * popup to a view, fills the tips and starts the wave, setVolume passes levels to the wave, and
 * dismiss stops the animation.
 */
package com.solvenia.azffg.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solvenia.azffg.R
import com.solvenia.azffg.databinding.PopupInterpretBinding
import com.yalantis.ucrop.util.ScreenUtils
import com.zyyoona7.popup.BasePopup

class InterpretPopup(@set:JvmName("setContext_2") var context: Context) :
    BasePopup<InterpretPopup>() {
    lateinit var mBinding: PopupInterpretBinding
    public lateinit var listener: (String) -> Unit

    override fun initAttributes() {
        // mBinding is created here, so initViews, showLocation and setVolume rely on this having
        // run first.
        mBinding = PopupInterpretBinding.inflate(LayoutInflater.from(context))
        setContentView(mBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(context,110f))
            .setFocusAndOutsideEnable(true)
            .setContext(context)
            .setFocusable(true)
    }

    override fun initViews(view: View, popup: InterpretPopup) {
        mBinding.btnStop.setOnClickListener {
            this.dismiss()
        }
    }

    fun showLocation(v:View , from : String , to : String){
        this.showAtAnchorView(
            v, 4,
            0,
            0,
            0
        )
        mBinding.tvTips.text = context.resources.getString(R.string.interpret_text , from, to)
        mBinding.waveLineView.startAnim()
    }

    fun setVolume(volume: Int){
        mBinding.waveLineView.setVolume(volume)
    }

    override fun dismiss() {
        // The stop button also closes through this override, so every close ends the wave
        // animation.
        super.dismiss()
        mBinding.waveLineView.stopAnim()
    }

}
