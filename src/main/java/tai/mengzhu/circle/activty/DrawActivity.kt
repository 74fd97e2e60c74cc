/*
 * Lets the user draw over a picture and save the result as a JPEG. The background bitmap comes
 * from a path passed in the intent, from an image picked later, or from a bundled default, and
 * each bitmap gets a fresh DoodleView placed in the frame layout. Once that view reports ready,
 * the current tool, color and size are applied to it again. The pen and eraser buttons share one
 * seek bar but keep separate sizes, and a color list sets the pen color. The doodle view's save
 * call reaches saveDoodle through the onSaved callback, which writes the bitmap on a worker thread
 * and then closes the screen.
 */
package tai.mengzhu.circle.activty

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.hzw.doodle.DoodleColor
import cn.hzw.doodle.DoodleOnTouchGestureListener
import cn.hzw.doodle.DoodlePen
import cn.hzw.doodle.DoodleShape
import cn.hzw.doodle.DoodleTouchDetector
import cn.hzw.doodle.DoodleView
import cn.hzw.doodle.IDoodleListener
import cn.hzw.doodle.core.IDoodle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.gzuliyujiang.colorpicker.ColorPicker
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.quexin.pickmedialib.model.MediaModel
import com.quexin.pickmedialib.model.MediaPickerParameter
import com.quexin.pickmedialib.result.contract.MediaPickerContract
import com.quexin.pickmedialib.utils.permission.PermissionUtils
import com.hjq.permissions.XXPermissions
import org.jetbrains.anko.startActivity
import tai.mengzhu.circle.R
import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.adapter.ColorAdapter
import tai.mengzhu.circle.util.BitmapSaver
import kotlin.concurrent.thread

class DrawActivity : AdActivity() {

    companion object {
        /**
         * Opens this screen with the image path under the path extra, which initViews reads back;
         * an empty string leads to the bundled default image.
         */
        fun start(context: Context?, picture: String) {
            context?.startActivity<DrawActivity>("path" to picture)
        }
    }

    /**
     * Replaced with a new instance for every background bitmap, so it is null until the first
     * image is set up and every use goes through a ?. call.
     */
    private var doodleView: DoodleView? = null
    private var touchDetector: DoodleOnTouchGestureListener? = null
    /**
     * Pen and eraser sizes are kept apart so switching tools restores the size last chosen for
     * that tool.
     */
    private var brushSize = 10f
    private var eraserSize = 10f
    private var penColor = Color.BLACK
    /**
     * Empty means no image was given, and the bundled default background is used.
     */
    private var imagePath = ""

    override fun getLayoutId(): Int {
        return com.gendfg.mdh.srhjt.R.layout.activity_draw
    }

    /**
     * Runs the base check and then calls showAd only when either the all-files access or the
     * legacy write permission is already granted.
     */
    override fun checkStoragePermission() {
        super.checkStoragePermission()
        if (
            XXPermissions.isGranted(mContext, Manifest.permission.MANAGE_EXTERNAL_STORAGE) ||
            XXPermissions.isGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            showAd()
        }
    }

    override fun initViews() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("画图")
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftImageButton(
            com.gendfg.mdh.srhjt.R.mipmap.back_white_icon,
            com.gendfg.mdh.srhjt.R.id.qmui_topbar_item_left_back
        ).setOnClickListener {
            finish()
        }
        findViewById<QMUITopBarLayout>(R.id.topBar)
            .addRightTextButton("保存", com.gendfg.mdh.srhjt.R.id.topbar_right_btn)
            .setOnClickListener {
                // Save asks for write permission first, and its grant handler calls showAd.
                requestStoragePermission()
            }

        // A missing extra leaves imagePath empty, which selects the default background.
        intent.getStringExtra("path")?.let {
            imagePath = it
        }
        loadBackgroundBitmap()
        setupToolsPanel()
    }

    override fun onViewReady() {
        super.onViewReady()
        // Posting to the top bar moves resetDoodle to a later main-thread message instead of
        // running it during setup.
        findViewById<QMUITopBarLayout>(R.id.topBar).post {
            resetDoodle()
        }
    }

    private fun requestStoragePermission() {
        PermissionUtils.requestPermissions(
            mActivity,
            "需要存储权限，用于图片，文件的获取和保存，实现功能",
            object : PermissionUtils.PermissionListener {
                override fun onGranted() {
                    showAd()
                }
            },
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }


    private fun setupToolsPanel() {
        findViewById<QMUIAlphaImageButton>(R.id.qib_pen).apply {
            val button = this
            // The pen starts selected, so the brush is the tool in use until the eraser is tapped.
            isSelected = true
            setOnClickListener {
                // Tapping the active tool does nothing, so its seek bar position and size are not
                // reset.
                if (button.isSelected) {
                    return@setOnClickListener
                }
                findViewById<QMUIAlphaImageButton>(R.id.qib_pen).isSelected = true
                this@DrawActivity.findViewById<QMUIAlphaImageButton>(R.id.qib_eraser).isSelected = false
                // The seek bar shows size minus 10: a brush size of 25 gives progress 15, and the
                // default of 10 gives 0.
                this@DrawActivity.findViewById<SeekBar>(R.id.sb_draw).progress = (brushSize - 10f).toInt()
                doodleView?.setSize(brushSize)
                doodleView?.pen = DoodlePen.BRUSH
            }
        }

        findViewById<QMUIAlphaImageButton>(R.id.qib_eraser).setOnClickListener {
            if (it.isSelected) {
                return@setOnClickListener
            }
            findViewById<QMUIAlphaImageButton>(R.id.qib_pen).isSelected = false
            findViewById<QMUIAlphaImageButton>(R.id.qib_eraser).isSelected = true
            findViewById<SeekBar>(R.id.sb_draw).progress = (eraserSize - 10f).toInt()
            doodleView?.setSize(eraserSize)
            doodleView?.pen = DoodlePen.ERASER
        }

        ColorAdapter().apply {
            val adapter = this
            setOnItemClickListener { _, colorView, position ->
                if (position == itemCount - 1) {
                    val colorPicker = ColorPicker(mActivity)
                    colorPicker.setInitColor(penColor)
                    colorPicker.setOnColorPickListener { color1: Int ->
                        if (penColor != color1) {
                            penColor = color1
                            doodleView?.setColor(DoodleColor(penColor))
                            adapter.selectPosition(position)
                        }

                    }
                    colorPicker.show()
                } else {
                    // The pen color changes only when selectPosition returns true for the tapped
                    // item.
                    if (adapter.selectPosition(position)) {
                        val itemData = getItem(position)
                        // Preset items hold the color as an Int, which is cast and wrapped in
                        // DoodleColor.
                        penColor = itemData as Int
                        doodleView?.setColor(DoodleColor(penColor))
                    }
                }
            }
            findViewById<RecyclerView>(R.id.recycler_color).layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            (findViewById<RecyclerView>(R.id.recycler_color).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
            findViewById<RecyclerView>(R.id.recycler_color).adapter = adapter

        }
        // The Activity Result API requires registering before the activity is started, so this
        // launcher is registered during setup rather than in the click handler. A picked image
        // replaces the path and rebuilds the doodle view, so strokes on the old one are dropped.
        mediaPicker = registerForActivityResult(MediaPickerContract()) {
            if (it.isPicked()) {
                imagePath = it.getPath()
                loadBackgroundBitmap()
            }
        }
        findViewById<QMUIAlphaImageButton>(R.id.qib_picture).setOnClickListener {
            PermissionUtils.requestPermissions(
                mActivity, "添加本地图片",
                object : PermissionUtils.PermissionListener {
                    override fun onGranted() {
                        mediaPicker.launch(MediaPickerParameter())
                    }
                },
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
            )
        }
        findViewById<SeekBar>(R.id.sb_draw).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Size changes apply only when the drag ends, and only to the selected tool: progress
            // 15 sets that tool's size to 25.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // the seek bar progress is the size minus 10
                if (findViewById<QMUIAlphaImageButton>(R.id.qib_pen).isSelected) {
                    brushSize = findViewById<SeekBar>(R.id.sb_draw).progress + 10f
                    doodleView?.setSize(brushSize)
                } else {
                    eraserSize = findViewById<SeekBar>(R.id.sb_draw).progress + 10f
                    doodleView?.setSize(eraserSize)
                }
            }

        })
    }

    /**
     * Set in setupToolsPanel, and the picture button's click uses it, so the panel setup must run
     * before that button can be tapped.
     */
    private lateinit var mediaPicker: ActivityResultLauncher<MediaPickerParameter>

    private fun loadBackgroundBitmap() {
        // With no path, the bundled default is decoded synchronously and no loading indicator is
        // involved.
        if (imagePath.isEmpty()) {
            val bmp = BitmapFactory.decodeResource(
                resources,
                com.gendfg.mdh.srhjt.R.mipmap.ic_draw_default
            )
            setupDoodleView(bmp!!)
            return
        }
        // The load is started on the main thread, bound to this screen, and Glide hands results to
        // the target there too, so both callbacks can touch views and call hideLoading.
        runOnUiThread {
            Glide.with(this).asBitmap().apply {
                load(imagePath)
                // The target keeps no reference to the bitmap, so nothing has to be released when
                // Glide clears it.
                into(object : CustomTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        // A failed load keeps whatever doodle view is already shown and only
                        // reports an error.
                        hideLoading()
                        showErrorTip(findViewById<QMUITopBarLayout>(R.id.topBar), "图片错误")
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        hideLoading()
                        // Glide's bitmap becomes the background of a new doodle view.
                        setupDoodleView(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}

                })
            }
        }
    }

    private fun setupDoodleView(bmp: Bitmap) {
        bmp.let {
            // The old view is dropped and then removed from the frame below, so strokes drawn on
            // it are lost when a new image is set.
            doodleView = null
            doodleView = DoodleView(mContext, it, object : IDoodleListener {
                // Called after save(); the bitmap passed here is what saveDoodle writes.
                override fun onSaved(doodle: IDoodle, bitmap: Bitmap, isChanged: Runnable) {
                    saveDoodle(bitmap)
                }

                // The pen, shape, color and size are applied again here because a new DoodleView
                // starts with its own defaults, and the current color and the selected tool with
                // its size carry over to the new image.
                override fun onReady(doodle: IDoodle) {
                    val eraser = findViewById<QMUIAlphaImageButton>(R.id.qib_eraser).isSelected
                    doodleView?.setEditMode(false) // 进入涂鸦模式，如果涂鸦控件之前是处于编辑模式，则切换成涂鸦模式
                    doodleView?.pen = if (eraser) DoodlePen.ERASER else DoodlePen.BRUSH
                    doodleView?.shape = DoodleShape.HAND_WRITE
                    doodleView?.setColor(DoodleColor(penColor))
                    doodleView?.setSize(if (eraser) eraserSize else brushSize) // 默认笔刷大小
                    runOnUiThread {
                        // The touch detector is rebuilt for every new doodle view, because the
                        // gesture listener is bound to the instance passed to it.
                        touchDetector = DoodleOnTouchGestureListener(doodleView, null)
                        doodleView?.setDefaultTouchDetector(DoodleTouchDetector(mContext, touchDetector))
                    }
                }
            })
            // Clearing the frame first keeps exactly one doodle view in it.
            findViewById<FrameLayout>(R.id.fl_doodle).removeAllViews()
            findViewById<FrameLayout>(R.id.fl_doodle).addView(doodleView) // 填充涂鸦控件
        }
    }

    /**
     * Asks the current doodle view, if there is one, to save, and the result arrives through
     * onSaved.
     */
    private fun resetDoodle() {
        doodleView?.save()

    }

    private fun saveDoodle(bitmap: Bitmap?) {
        // A null or recycled bitmap cannot be encoded, so the user is told to reopen the screen
        // and nothing is written.
        if (bitmap == null || bitmap.isRecycled) {
            showTip(
                findViewById<QMUITopBarLayout>(R.id.topBar),
                "画图异常，建议重新进入当前页面"
            )
            return
        }
        val items = ArrayList<MediaModel>()
        showLoading("")
        // Encoding and writing the file run off the main thread, and the UI work afterwards goes
        // back to it through runOnUiThread.
        thread {
            val saveJpg = BitmapSaver.saveJpg(mContext, bitmap)
            val mediaBean = MediaModel()
            mediaBean.setPath(saveJpg)
            // The file name is the text after the last slash: a returned path ending in
            // /Pictures/a.jpg gives a.jpg.
            val fileName = saveJpg.substring(saveJpg.lastIndexOf("/") + 1)
            mediaBean.setName(fileName)
            items.add(mediaBean)
            runOnUiThread {
                hideLoading()
                showToast("绘图已保存")
                // The screen closes once the file is written.
                finish()
            }
        }
    }


}
