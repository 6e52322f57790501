package com.selroren.app.custom.view.videoView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * In fit mode the view takes the full size allowed by the measure specs. In crop mode the width is
 * scaled to match the available height, and the view is shifted left by half the overflow so the
 * video stays centered.
 */
public final class CenterCropVideoView extends VideoView {


    public final int modeCrop;
    public final int modeFit;


    public int scaleMode;
    public int cropOffset;

    /**
     * Constructs a new instance of CenterCropVideoView with the given context and attribute set.
     *
     * @param context the context to use
     * @param attrs   the attribute set for the video view
     */
    public CenterCropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        modeCrop = 1;
        modeFit = 2;
        // Fit is the default. A scaleMode change takes effect only at the next measure and layout,
        // because nothing here requests one.
        scaleMode = modeFit;
    }

    /**
     * Overrides the layout method of the parent class.
     *
     * @param l the left position of the view relative to its parent
     * @param t the top position of the view relative to its parent
     * @param r the right position of the view relative to its parent
     * @param b the bottom position of the view relative to its parent
     */
    @Override
    public void layout(int l, int t, int r, int b) {
        // Check if the scale mode is crop
        if (scaleMode == modeCrop) {
            // Adjust the left and right positions by the crop offset
            l += cropOffset;
            // Both edges move by the same cropOffset, which keeps the width set in onMeasure. The
            // offset is zero or negative whenever the scaled width is at least the available
            // width.
            r += cropOffset;
            super.layout(l, t, r, b);
        } else {
            super.layout(l, t, r, b);
        }
    }

    /**
     * Overrides the onMeasure method to perform custom measurement and scaling of the video view.
     *
     * @param widthMeasureSpec  the width specification for the view
     * @param heightMeasureSpec the height specification for the view
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Call the superclass method to get the default measurement behavior
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Get the measured width and height of the video view
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        // Get the default width and height from the measure specs
        int defaultWidth = getDefaultSize(0, widthMeasureSpec);
        int defaultHeight = getDefaultSize(0, heightMeasureSpec);

        // Crop scaling applies only when the superclass filled the full spec width. Otherwise the
        // superclass size is kept and cropOffset stays 0.
        if (scaleMode == modeCrop) {
            // Reset on every pass so an offset from an earlier measure is never reused. Example:
            // super gives 1000x500 and the specs allow 1000x800. The scaled width is
            // (1000/500)*800 = 1600, so cropOffset = -(1600-1000)/2 = -300.
            cropOffset = 0;

            // Calculate the crop offset if the video width is equal to the default width
            if (measuredWidth == defaultWidth) {
                // Scale the width to fill the default height, keeping the aspect ratio
                int scaledVideoWidth = (int) (((float) measuredWidth / measuredHeight) * defaultHeight);

                // Set the measured dimension with the scaled video width
                setMeasuredDimension(scaledVideoWidth, defaultHeight);

                // Calculate the crop offset based on the difference between the scaled width and default width
                cropOffset = -(scaledVideoWidth - defaultWidth) / 2;
            } else {
                // Keep the measured size; the vertical offset is computed but not applied
                setMeasuredDimension(measuredWidth, measuredHeight);
                int verticalOffset = -((int) (((float) measuredHeight / (float) measuredWidth) * defaultWidth) - defaultHeight) / 2;

            }

            // Returning here keeps the fit branch from overriding the crop size.
            return;
        }

        // Any scaleMode other than crop or fit keeps the size measured by the superclass.
        if (scaleMode == modeFit) {
            // Set the measured dimension with the default width and height
            setMeasuredDimension(defaultWidth, defaultHeight);
        }
    }


}
