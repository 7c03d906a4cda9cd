// Stand-in for the PhotoView library (the served version does not fit): a tap outside the shown image.
package uk.co.senab.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
