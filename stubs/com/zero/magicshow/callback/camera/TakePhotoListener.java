// Stand-in for the MagicShow camera library's photo callback (com.zero.magicshow).
package com.zero.magicshow.callback.camera;

import android.graphics.Bitmap;

public interface TakePhotoListener {
    void onTakePhoto(Bitmap bitmap);
}
