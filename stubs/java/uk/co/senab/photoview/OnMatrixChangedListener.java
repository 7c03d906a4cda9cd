// Stand-in for the PhotoView library (the served version does not fit): the shown image's rect after a change.
package uk.co.senab.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
