/*
 * Shows the bitmap held in ThemeResources.defaultBitmap, saves it as a PNG on a background thread
 * once the view is ready, and lets the user save or share it. When the save has already produced a
 * path, the save and share buttons act at once. Otherwise they record the tapped button in
 * savedView and call showAd. When SaveTask's main-thread callback runs, it checks savedView to
 * choose between saving a RecordModel and closing or sharing, then clears it. imagePath and
 * savedView are the state shared between the buttons and SaveTask.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import tai.mengzhu.circle.R;
import tai.mengzhu.circle.util.ImageShareHelper;
import tai.mengzhu.circle.util.BitmapSaver;
import tai.mengzhu.circle.util.ThemeResources;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.entity.RecordModel;

public final class PsSaveActivity extends AdActivity {
    /**
     * The button tapped before a path existed, or null; SaveTask's callback compares it with the
     * two buttons.
     */
    private View savedView;

    /**
     * Written on the save thread by BitmapSaver.savePng and read by the click handlers on the main
     * thread; null or empty means not saved yet.
     */
    private String imagePath;
    private HashMap _$_findViewCache;

    @Override
    protected int getLayoutId() {
        return com.gendfg.mdh.srhjt.R.layout.activity_ps_save;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) this._$_findCachedViewById(R.id.topBar)).setTitle("保存");
        ((QMUITopBarLayout) this._$_findCachedViewById(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        // Without the shared bitmap there is nothing to show or save, so the screen closes at
        // once.
        if (ThemeResources.defaultBitmap == null) {
            finish();
        } else {
            ((ImageView) this._$_findCachedViewById(R.id.iv_img)).setImageBitmap(ThemeResources.defaultBitmap);
            ((QMUIAlphaTextView) this._$_findCachedViewById(R.id.qtv_save)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // A path means the automatic save has finished, so the image is not written
                    // again; this branch reports RESULT_OK and closes without creating a
                    // RecordModel.
                    if (imagePath != null && imagePath.length() != 0) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        BaseActivity currentActivity = activity;
                        Intrinsics.checkNotNullExpressionValue(currentActivity, "activity");
                        // The b callback, the only one that reaches showAd, marks the save button
                        // as waiting.
                        com.quexin.pickmedialib.e.b.a.a(currentActivity, "保存图片", new com.quexin.pickmedialib.e.b.a.a_2() {
                            @Override
                            public void a() {
                                com.quexin.pickmedialib.e.b.a.a_2.a_3.a(this);
                            }

                            @Override
                            public void b() {
                                savedView = _$_findCachedViewById(R.id.qtv_save);
                                showAd();
                            }
                        }, "android.permission.WRITE_EXTERNAL_STORAGE");
                    }

                }
            });
            ((QMUIAlphaTextView) this._$_findCachedViewById(R.id.qtv_share)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // With a path already saved, sharing happens at once; otherwise the share
                    // button is marked as waiting in the same way as the save button.
                    if (imagePath != null && imagePath.length() != 0) {
                        ImageShareHelper.share(PsSaveActivity.this, imagePath);
                    } else {
                        BaseActivity currentActivity = activity;
                        Intrinsics.checkNotNullExpressionValue(currentActivity, "activity");
                        com.quexin.pickmedialib.e.b.a.a(currentActivity, "分享图片", new com.quexin.pickmedialib.e.b.a.a_2() {
                            @Override
                            public void a() {
                                com.quexin.pickmedialib.e.b.a.a_2.a_3.a(this);
                            }

                            @Override
                            public void b() {
                                savedView = _$_findCachedViewById(R.id.qtv_share);
                                showAd();
                            }
                        }, "android.permission.WRITE_EXTERNAL_STORAGE");
                    }

                }
            });
        }
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        ((QMUITopBarLayout) this._$_findCachedViewById(R.id.topBar)).post(new Runnable() {
            @Override
            public final void run() {
                saveInBackground();
            }
        });
    }

    private final void saveInBackground() {
        // The loading dialog covers the save; SaveTask's main-thread callback hides it.
        this.showLoading("");
        // Starts a non-daemon thread at once, with default class loader, name and priority,
        // running SaveTask.
        ThreadsKt.thread(true, false, null, null, -1, new PsSaveActivity.SaveTask());
    }

    /**
     * Same lookup cache as in the player screen: findViewById only on a miss, and a stored null is
     * looked up again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Body of the save thread: invoke runs save and returns Unit, as Function0 requires.
     */
    private final class SaveTask extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            this.save();
            return Unit.INSTANCE;
        }

        public final void save() {
            // Runs off the main thread; the click handlers treat a null or empty result as not yet
            // saved.
            imagePath = BitmapSaver.savePng(PsSaveActivity.this, ThemeResources.defaultBitmap);
            // Views, toasts and finish are touched only after switching back to the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    hideLoading();
                    // Only the save button creates a record and closes, and only the share button
                    // shares the image; null from the automatic save does neither.
                    if (Intrinsics.areEqual(savedView, _$_findCachedViewById(R.id.qtv_save))) {
                        RecordModel record = new RecordModel();
                        record.setImg(imagePath);
                        record.save();
                        Toast.makeText(PsSaveActivity.this.activity, "保存成功", Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        finish();
                    } else if (Intrinsics.areEqual(savedView, _$_findCachedViewById(R.id.qtv_share))) {
                        ImageShareHelper.share(PsSaveActivity.this, imagePath);
                    }

                    // Cleared so a later pass through this callback does not repeat the record or
                    // the share.
                    savedView = null;
                }
            });
        }

        /**
         * Arity 0, matching Function0's invoke with no arguments.
         */
        SaveTask() {
            super(0);
        }
    }
}
