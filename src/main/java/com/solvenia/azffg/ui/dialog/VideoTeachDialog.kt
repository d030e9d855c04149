/*
 * A centered dialog plays a bundled video on a SurfaceView sized to the screen minus margins.
 * initListener registers the dialog as the surface callback, so each surfaceCreated builds,
 * prepares and schedules a MediaPlayer, while surfaceDestroyed and dismiss release it. The player
 * reports the video's size to onVideoSizeChanged, which resizes the view to keep the video's
 * aspect ratio. mPlayer is the shared state, set to null after every release so later calls skip
 * it.
 */
package com.solvenia.azffg.ui.dialog

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.view.Gravity
import android.view.SurfaceHolder
import com.solvenia.azffg.R
import com.solvenia.azffg.base.BaseDialog
import com.solvenia.azffg.databinding.DialogVideoTeachBinding
import com.solvenia.azffg.utils.ScreenUtil
import com.yalantis.ucrop.util.ScreenUtils

/**
 * 视频教学弹窗
 */
class VideoTeachDialog(
    context: Context,
    var success: () -> Unit = { }
) : BaseDialog<DialogVideoTeachBinding>(context),
    SurfaceHolder.Callback, MediaPlayer.OnVideoSizeChangedListener {
    var mPlayer: MediaPlayer? = null

    override fun initView() {
        // The dialog is 30dp narrower and 96dp shorter than the screen, with dp converted to
        // pixels before subtracting.
        val screenWidth = ScreenUtil.getScreenWidth(context) - ScreenUtils.dip2px(context, 30f)
        val screenHeight = ScreenUtil.getScreenHeight(context) - ScreenUtils.dip2px(context, 96f)
        setWidthHeight(screenWidth, screenHeight)

        //视频资源所在的路径
        path = "android.resource://${context.packageName}/2131623936"
        val videoView = mBinding.videoView
        val surfaceHolder: SurfaceHolder? = videoView.holder
        //设置类型
        surfaceHolder?.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
    }

    override fun initListener() {
        //设置surfaceHolder的回调
        mBinding.videoView.holder.addCallback(this)
        //弹窗点击
        mBinding.btnClose.setOnClickListener {
            // The callback runs before dismiss stops and releases the player.
            success()
            dismiss()
        }
    }

    override fun getLayoutId() = R.layout.dialog_video_teach

    override fun getGravity() = Gravity.CENTER

    // Read by surfaceCreated when it sets the data source.
    var path: String = ""

    // A new player is built each time the surface is created, since setDisplay needs a live
    // surface; surfaceDestroyed releases the last one.
    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
        //初始化播放器
        mPlayer = MediaPlayer()
        mPlayer?.setOnVideoSizeChangedListener(this)
        mPlayer?.run {
            //设置声音效果
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            //设置播放画面
            setDisplay(surfaceHolder)
            try {
                //定义视频所在的路径
                val uri = Uri.parse(path)
                //1.设置数据源
                setDataSource(context, uri)
                //2.准备下 加载 解码
                prepare()
                //3.延时300毫秒后开始播放
                Handler().postDelayed({ //开始播放 (unless the player was released and nulled since)
                    mPlayer?.start()
                }, 300)
            } catch (e: Exception) {
                // A failing setDataSource or prepare is only printed, and the dialog stays open
                // without playback.
                e.printStackTrace()
            }
        }

    }

    override fun surfaceChanged(surfaceHolder: SurfaceHolder?, format: Int, width: Int, height: Int) {
    }


    // Nulling mPlayer here also cancels the delayed start, because that start only runs through
    // mPlayer?.
    override fun dismiss() {
        if (mPlayer != null) {
            //停止
            mPlayer!!.stop()
            //释放
            mPlayer!!.release()
            mPlayer = null
        }
        super.dismiss()
    }

    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder?) {
        // the next surfaceCreated builds and starts a new player
        mPlayer?.release()
        mPlayer = null
    }

    override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {
        val vw = mBinding.videoView.width
        val vh = mBinding.videoView.height
        // The larger of the two ratios scales the video to fit inside the view. For example, a
        // 1920x1080 video in a 960x800 view gives ratios 2.0 and 1.35, so max is 2.0 and the view
        // becomes 960x540.
        val max: Double = (width.toFloat() / vw).coerceAtLeast(
            height.toFloat() / vh
        ).toDouble()

        val videoWidth = kotlin.math.ceil((width / max)).toInt()
        val videoHeight = kotlin.math.ceil((height / max)).toInt()
        val layoutParams = mBinding.videoView.layoutParams
        layoutParams.width = videoWidth
        layoutParams.height = videoHeight
        // Assigning the params back makes the view lay out again at the fitted size.
        mBinding.videoView.layoutParams = layoutParams
    }
}
