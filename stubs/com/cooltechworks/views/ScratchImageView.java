// Replacement for the scratch card view library, which no registry here serves: an ImageView whose
// picture is covered by a plain grey scratch layer, a grid of small squares that touch moves wipe
// away where the finger passes. Once REVEAL_THRESHOLD of the squares are gone the whole picture shows.
package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ScratchImageView extends ImageView {

    /** The share of the card, from 0 to 1, that once scratched reveals the whole picture. */
    public static final float REVEAL_THRESHOLD = 0.7f;
    /** The side of one square of the scratch layer and the finger's radius, in dp. */
    private static final float CELL_DP = 8, FINGER_DP = 16;
    private static final int COVER_COLOR = 0xFF9E9E9E;

    public interface IRevealListener {
        void onRevealed(ScratchImageView iv);

        void onRevealPercentChangedListener(ScratchImageView siv, float percent);
    }

    private final Paint cover = new Paint();
    private final float cell = CELL_DP * getResources().getDisplayMetrics().density;
    private final float finger = FINGER_DP * getResources().getDisplayMetrics().density;
    private boolean[][] scratched = new boolean[0][0];
    private int scratchedCount;
    private float lastX, lastY;
    private boolean revealed;
    private IRevealListener listener;

    public ScratchImageView(Context context) {
        this(context, null);
    }

    public ScratchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cover.setColor(COVER_COLOR);
    }

    public void setRevealListener(IRevealListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scratched = new boolean[(int) Math.ceil(h / cell)][(int) Math.ceil(w / cell)];
        scratchedCount = 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed || scratched.length == 0 || scratched[0].length == 0) {
            return super.onTouchEvent(event);
        }
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
            scratch(x, y, x, y);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scratch(lastX, lastY, x, y);
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** Wipes the squares along the finger's way from (x0, y0) to (x1, y1) and reports what grew. */
    private void scratch(float x0, float y0, float x1, float y1) {
        int before = scratchedCount;
        int steps = Math.max(1, (int) Math.ceil(Math.hypot(x1 - x0, y1 - y0) / (cell / 2)));
        for (int i = 0; i <= steps; i++) {
            wipe(x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps);
        }
        if (scratchedCount == before) {
            return;
        }
        invalidate();
        float percent = scratchedCount / (float) (scratched.length * scratched[0].length);
        if (listener != null) {
            listener.onRevealPercentChangedListener(this, percent);
        }
        if (percent >= REVEAL_THRESHOLD) {
            revealed = true;
            if (listener != null) {
                listener.onRevealed(this);
            }
        }
    }

    private void wipe(float x, float y) {
        int rows = scratched.length, columns = scratched[0].length;
        for (int r = Math.max(0, (int) ((y - finger) / cell)); r <= Math.min(rows - 1, (int) ((y + finger) / cell)); r++) {
            for (int c = Math.max(0, (int) ((x - finger) / cell)); c <= Math.min(columns - 1, (int) ((x + finger) / cell)); c++) {
                if (!scratched[r][c] && Math.hypot((c + 0.5f) * cell - x, (r + 0.5f) * cell - y) <= finger) {
                    scratched[r][c] = true;
                    scratchedCount++;
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (revealed) {
            return;
        }
        for (int r = 0; r < scratched.length; r++) {
            for (int c = 0; c < scratched[r].length; c++) {
                if (!scratched[r][c]) {
                    canvas.drawRect(c * cell, r * cell, Math.min((c + 1) * cell, getWidth()),
                            Math.min((r + 1) * cell, getHeight()), cover);
                }
            }
        }
    }
}
