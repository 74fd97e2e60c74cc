// Stand-in for the media picker library's contract: the system's picker (ACTION_GET_CONTENT); the
// picked item's path comes back (a file path for file: URIs, else the URI itself, which Glide loads).
package com.quexin.pickmedialib.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import com.quexin.pickmedialib.model.MediaBean;
import com.quexin.pickmedialib.model.MediaPickerParameter;
import com.quexin.pickmedialib.result.MediaPickerResult;

import java.util.ArrayList;
import java.util.List;

public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {
    @Override
    public Intent createIntent(Context context, MediaPickerParameter input) {
        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(input.getType());
    }

    @Override
    public MediaPickerResult parseResult(int resultCode, Intent intent) {
        List<MediaBean> data = new ArrayList<>();
        Uri uri = intent == null ? null : intent.getData();
        if (resultCode == Activity.RESULT_OK && uri != null) {
            MediaBean bean = new MediaBean();
            bean.setPath("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
            bean.setName(uri.getLastPathSegment());
            data.add(bean);
        }
        return new MediaPickerResult(data);
    }
}
