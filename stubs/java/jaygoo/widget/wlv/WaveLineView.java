/** Stand-in for WaveLineView: a wave line whose height follows the volume. */
package jaygoo.widget.wlv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveLineView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private boolean mRunning;
    private int mVolume;
    private float mPhase;

    public WaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mPaint.setColor(0xFF1E6FD9);
    }

    public void startAnim() {
        mRunning = true;
        invalidate();
    }

    public void stopAnim() {
        mRunning = false;
        mVolume = 0;
        invalidate();
    }

    /** 0..100 (clamped); each new value also moves the wave on. */
    public void setVolume(int volume) {
        mVolume = Math.max(0, Math.min(100, volume));
        // The wave moves on only when a new volume arrives, so it stands still between calls,
        // unlike the library's view, which animates continuously once started.
        mPhase += 0.6f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        float amplitude = mRunning ? mid * mVolume / 100f : 0;
        mPath.reset();
        mPath.moveTo(0, mid);
        for (int x = 0; x <= getWidth(); x += 4) {
            mPath.lineTo(x, mid + amplitude * (float) Math.sin(x * 4 * Math.PI / Math.max(1, getWidth()) + mPhase));
        }
        canvas.drawPath(mPath, mPaint);
    }
}
