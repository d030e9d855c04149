package com.solvenia.azffg.ui.guide

import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.solvenia.azffg.R
import com.solvenia.azffg.ui.MainActivity

/**
 * 引导页视频//根据视频宽度自适应
 */
class GuideVideoActiviy : AppCompatActivity(), SurfaceHolder.Callback,
    MediaPlayer.OnVideoSizeChangedListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide_video)
        // surfaceCreated runs after onCreate returns, so path is assigned before it is read.
        initListener()

        //视频资源所在的路径
        path = "android.resource://${packageName}/2131623936"
        val videoView: SurfaceView = findViewById(R.id.video_view)
        val surfaceHolder: SurfaceHolder? = videoView.holder
        //设置类型
        surfaceHolder?.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
    }

    fun initListener() {
        findViewById<SurfaceView>(R.id.video_view).holder.addCallback(this)
        findViewById<View>(R.id.ll)

            .setOnClickListener {
                // Finishing after launching MainActivity keeps Back from returning to the guide
                // video.
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
    }

    var mPlayer: MediaPlayer? = null
    var path: String = ""

    /**
     * A new player is built per surface (surfaceDestroyed releases the last one), and setDisplay
     * binds it to this holder. prepare() blocks until it is ready, and start follows 300ms later.
     * Any failure is only printed, leaving the screen without playback.
     */
    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
        //初始化播放器
        mPlayer = MediaPlayer()
        // This is registered before prepare() so the size reported while preparing reaches
        // onVideoSizeChanged.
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
                setDataSource(this@GuideVideoActiviy, uri)
                //2.准备下 加载 解码
                prepare()
                //3.延时300毫秒后开始播放
                Handler().postDelayed({ //开始播放 (unless the player was released and nulled since)
                    mPlayer?.start()
                }, 300)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun surfaceChanged(surfaceHolder: SurfaceHolder?, format: Int, width: Int, height: Int) {
    }


    /**
     * The player is stopped and released before super.onDestroy, and nulled so that step cannot
     * run twice.
     */
    override fun onDestroy() {
        if (mPlayer != null) {
            //停止
            mPlayer!!.stop()
            //释放
            mPlayer!!.release()
            mPlayer = null
        }
        super.onDestroy()
    }

    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder?) {
        // the next surfaceCreated builds and starts a new player
        mPlayer?.release()
        mPlayer = null
    }

    override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {
        val vw = findViewById<SurfaceView>(R.id.video_view).width
        val vh = findViewById<SurfaceView>(R.id.video_view).height
        // The video is scaled by the larger ratio so it fits the view on both axes. For example,
        // 1280x720 in a 1080x1920 view gives a max of about 1.185, so it becomes 1080x608.
        val max: Double = (width.toFloat() / vw).coerceAtLeast(
            height.toFloat() / vh
        ).toDouble()

        val videoWidth = kotlin.math.ceil((width / max)).toInt()
        val videoHeight = kotlin.math.ceil((height / max)).toInt()
        val layoutParams = findViewById<SurfaceView>(R.id.video_view).layoutParams
        layoutParams.width = videoWidth
        layoutParams.height = videoHeight
        findViewById<SurfaceView>(R.id.video_view).layoutParams = layoutParams
    }
}
