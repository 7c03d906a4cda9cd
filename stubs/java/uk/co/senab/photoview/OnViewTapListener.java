// Stand-in for the PhotoView library (the served version does not fit): a tap on the view.
package uk.co.senab.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
