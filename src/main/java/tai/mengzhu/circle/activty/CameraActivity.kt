/*
 * Runs a camera screen with a live preview, filters, flash, front/back switching, a 3-second
 * self-timer, aspect-ratio modes and picking from the album. Preview mode, lens facing, filter
 * position and timer are stored in one preference store and restored in initViews before the
 * preview is built. A shot or a picked image is loaded with Glide and copied into
 * ThemeResources.defaultBitmap, and then PsSaveActivity is opened. This screen closes when
 * PsSaveActivity returns RESULT_OK. Layout changes go through fl_camera_container's
 * ConstraintLayout params, while the preview's own ratio is set on cameraView.
 */
package tai.mengzhu.circle.activty

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.UNSET
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction
import com.quexin.pickmedialib.model.MediaBean
import com.quexin.pickmedialib.model.MediaPickerParameter
import com.quexin.pickmedialib.result.contract.MediaPickerContract
import com.zero.magicshow.callback.camera.TakePhotoListener
import com.zero.magicshow.core.widget.MagicCameraView2
import com.zero.magicshow.engine.camera.CameraEngine
import com.zero.magicshow.widget.CountdownView
import com.hjq.permissions.XXPermissions
import kotlinx.android.synthetic.main.activity_camera.*
import org.greenrobot.eventbus.EventBus
import tai.mengzhu.circle.R
import tai.mengzhu.circle.util.BitmapSaver
import tai.mengzhu.circle.util.PreferenceStore
import tai.mengzhu.circle.util.ThemeResources
import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.adapter.CameraFilterAdapter
import tai.mengzhu.circle.entity.RefreshWorkEvent

@SuppressLint("all")
class CameraActivity : AdActivity() {

    /**
     * Stays null until the posted block in initCameraView runs, so calls made through ?. before
     * that do nothing; each rebuild replaces it with a new view.
     */
    private var cameraView: MagicCameraView2? = null

    /** 画面比例：0.全屏 2.3:4 3.正方形  */
    private var cameraSize = 0

    /**
     * Created in initCameraSettings, which initViews runs before initFilterRecycler and
     * initCameraView because both of those read from it.
     */
    private lateinit var mSpUtils: PreferenceStore

    /**
     * Created in initFilterRecycler; the filter listener set in initCameraView reads it, so it
     * must exist before the preview reports ready.
     */
    private lateinit var mFilterAdapter: CameraFilterAdapter

    /**
     * Name of the preference file; the four keys below are stored in it.
     */
    private val spName = "sp_camear"
    private val cameraSizeKey = "camera_size"
    private val cameraBackKey = "camera_is_back"
    private val cameraFilterKey = "camera_filter"
    private val countDownKey = "camera_count_down"


    /**
     * Registered in initViews; its callback closes this screen when PsSaveActivity finishes with
     * RESULT_OK.
     */
    private lateinit var saveTurn: ActivityResultLauncher<Intent>

    /** 延时拍摄 */
    private var countDown = 0

    override fun getLayoutId(): Int = R.layout.activity_camera

    override fun initViews() {
        topBarLayout.setTitle("相机").setTextColor(Color.BLACK)
        topBarLayout.addLeftImageButton(R.mipmap.back_icon, R.id.top_bar_left_image)
            .setOnClickListener { finish() }
        initCameraSettings()
        initFilterRecycler()
        bindClickListeners()
        initCameraView()

        // Registering during initViews keeps this before the activity starts, which the Activity
        // Result API requires.
        saveTurn = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) finish()
        }
    }

    /**
     * Also called from checkPermissionAndInit, so it can run more than once; each run builds a
     * fresh preview.
     */
    override fun initCameraView() {
        super.initCameraView()
        empty_view.hide()
        // 初始化相机 View
        fl_camera_container.post {
            // Clears any earlier preview so that repeated calls don't stack several camera views.
            fl_camera.removeAllViews()
            cameraView = MagicCameraView2(this)
            cameraView?.setZOrderOnTop(false)
            // The ratio is height over width; for example, a 1080x1920 frame gives 1920/1080 ≈
            // 1.78.
            cameraView?.setRatio(fl_camera.height.toFloat() / fl_camera.width)
            cameraView?.setIsBackCamera(mSpUtils.getBoolean2(cameraBackKey, true))
            // The stored position defaults to -1 here, in which case no filter is applied when the
            // preview starts.
            cameraView?.setInitFilterListener {
                val type = mSpUtils.getInt2(cameraFilterKey, -1)
                if (type != -1) {
                    cameraView?.setFilter(mFilterAdapter.getItem(type))
                }
            }
            // View changes are wrapped in runOnUiThread; the JPEG is saved between the two blocks,
            // outside both of them.
            cameraView?.setTakePhotoListener(object : TakePhotoListener {
                override fun onTakePhoto(bitmap: Bitmap) {
                    runOnUiThread {
                        /** 关闭闪关灯 */
                        qib_flash.isSelected = false
                        qib_flash.setImageResource(R.mipmap.ic_camera_flash_off)
                    }
                    val savePath = BitmapSaver.saveJpg(this@CameraActivity, bitmap)

                    runOnUiThread {
                        // Re-enables the shutter that takePhoto disabled, so only one shot is in
                        // flight at a time.
                        qib_take_photo.isClickable = true
                        if (countDown > 0) {
                            // Puts the timer digits back on the countdown view so that it shows
                            // them again for the next shot.
                            ct_countDown.setSecond(countDown.toString())
                        }
                        openSavedPhoto(savePath)
                        EventBus.getDefault().post(RefreshWorkEvent())
                    }
                }
            })
            fl_camera.addView(cameraView)
        }
    }

    private fun initFilterRecycler() {
        // An int extra named camera_filter takes precedence; otherwise the stored position is
        // used, defaulting to 0, and it becomes the adapter's initial selection.
        val filter = intent.getIntExtra("camera_filter", mSpUtils.getInt2(cameraFilterKey, 0))
        mFilterAdapter = CameraFilterAdapter(filter)
        mFilterAdapter.setOnItemClickListener { adapter, _, position ->
            if (mFilterAdapter.selectPosition(position)) {
                cameraView?.setFilter(mFilterAdapter.getItem(position))
                mSpUtils.putInt2(cameraFilterKey, position)
            }
        }
        recycler_camera_filter.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val defaultItemAnimator = recycler_camera_filter.itemAnimator
        //关闭刷新动画
        (defaultItemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recycler_camera_filter.adapter = mFilterAdapter
    }

    override fun checkPermissionAndInit() {
        super.checkPermissionAndInit()
        // The preview is rebuilt only when both permissions are granted; otherwise nothing more
        // happens here.
        if (XXPermissions.isGranted(this, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE))
            initCameraView()
    }


    /**
     * Used both after a shot and after an album pick; the path is loaded asynchronously, so the
     * launch happens later in onResourceReady.
     */
    private fun openSavedPhoto(path: String) {
        val list: MutableList<Bitmap> = mutableListOf()
        Glide.with(this)
            .asBitmap()
            .load(path)
            .into(object : CustomTarget<Bitmap>() {
                // Nothing shown here holds the bitmap, so there is nothing to release.
                override fun onLoadCleared(drawable: Drawable?) {}
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    list.add(resource)
                    // The list holds only this one bitmap; createBitmap copies it, so the shared
                    // field does not point at Glide's own bitmap.
                    ThemeResources.defaultBitmap = Bitmap.createBitmap(list[0])
                    saveTurn.launch(Intent(mContext, PsSaveActivity::class.java))
                    EventBus.getDefault().post(RefreshWorkEvent())
                }
            })
    }



    /**
     * Fixes the container to the given width:height ratio centred vertically, and sets the preview
     * ratio as height/width; for example, (3, 4) gives "3:4" and 4/3 ≈ 1.33.
     */
    private fun applyPreviewRatio(
        widthRatio: Int,
        heightRatio: Int,
        iconRes: Int
    ) {
        cameraView?.setRatio(heightRatio.toFloat() / widthRatio)
        val params = fl_camera_container.layoutParams as ConstraintLayout.LayoutParams
        params.topToTop = PARENT_ID
        params.bottomToBottom = PARENT_ID
        params.dimensionRatio = "$widthRatio:$heightRatio"
        // With a height of 0 the constraint ratio sets the height from the width.
        params.height = 0
        fl_camera_container.layoutParams = params
        ib_cameraSize.setImageResource(iconRes)
    }

    /**
     * Mode 0: the container is anchored only at the top and sized 9:16, with a preview ratio of
     * 16/9 ≈ 1.78.
     */
    private fun applyFullScreenRatio() {
        cameraView?.setRatio(16f / 9)
        val params = fl_camera_container.layoutParams as ConstraintLayout.LayoutParams
        params.topToTop = PARENT_ID
        params.bottomToBottom = UNSET
        params.dimensionRatio = "9:16"
        params.height = 0
        fl_camera_container.layoutParams = params
        ib_cameraSize.setImageResource(R.mipmap.ic_camera_size1)
    }

    // 切换前后摄像头并记录当前朝向
    private fun toggleFlash() {
        // If the flash is on, the click runs switchFlash, which hides the filters and toggles the
        // flash; otherwise only the filters are hidden.
        if (qib_flash.isSelected) {
            qib_flash.performClick()
        } else {
            setFilterVisible(false)
        }
        val open = cameraView?.switchCamera() ?: false
        // The negation of switchCamera's result is stored as the back-camera flag; a missing view
        // stores true.
        mSpUtils.putBoolean2(cameraBackKey, !open)
    }

    private fun setFilterVisible(visible: Boolean) {
        cl_filter.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun switchFlash() {
        setFilterVisible(false)
        // Asks the engine for the opposite of the current state and keeps whatever it returns;
        // false when there is no view or engine.
        qib_flash.isSelected = cameraView?.cameraEngine2?.switchFlash(!qib_flash.isSelected) ?: false
        qib_flash.setImageResource(
            if (qib_flash.isSelected) {
                R.mipmap.ic_camera_flash_on
            } else {
                R.mipmap.ic_camera_flash_off
            }
        )
    }

    private fun takePhoto() {
        setFilterVisible(false)
        // Stays unclickable until onTakePhoto runs.
        qib_take_photo.isClickable = false
        // With the timer on, the shot is taken by the countdown's onFinish set in
        // bindClickListeners.
        if (countDown > 0) ct_countDown.start(countDown)
        else cameraView?.cameraEngine2?.takePhoto()
    }


    private fun toggleCountDown() {
        setFilterVisible(false) //隐藏滤镜列表
        // The timer has only two states, 0 and 3 seconds, and the choice is saved.
        if (countDown == 0) {
            countDown = 3
            ib_countDown.setImageResource(R.mipmap.ic_camera_count_down2)
            ct_countDown.setSecond("3")
        } else {
            countDown = 0
            ct_countDown.setSecond("")
            ib_countDown.setImageResource(R.mipmap.ic_camera_count_down)
        }
        mSpUtils.putInt2(countDownKey, countDown)
    }

    /**
     * Offers three modes with codes 0, 2 and 3, matching cameraSize; each one persists its code
     * and applies its layout.
     */
    private fun showSizePopup() {
        setFilterVisible(false) //显示尺寸选择，隐藏滤镜列表
        val quickAction: QMUIQuickAction = QMUIPopups.quickAction(
            mContext, QMUIDisplayHelper.dp2px(
                mContext,
                60
            ), QMUIDisplayHelper.dp2px(mContext, 70)
        )
        quickAction.bgColor(Color.WHITE)
        quickAction.borderColor(Color.WHITE)
        quickAction.radius(QMUIDisplayHelper.dp2px(mContext, 5))
        quickAction.skinManager(com.qmuiteam.qmui.skin.QMUISkinManager.defaultInstance(mContext))
        quickAction.shadow(false)
        var builder = QMUIQuickAction.Action()
        builder.icon(R.mipmap.ic_camera_size1)
        builder.text("9:16")
        builder.onClick(object : QMUIQuickAction.OnClickListener {
            override fun onClick(
                quickAction: QMUIQuickAction,
                action: QMUIQuickAction.Action,
                position: Int
            ) {
                quickAction.dismiss()
                // Picking the mode already in use only closes the popup.
                if (cameraSize == 0) return

                cameraSize = 0
                mSpUtils.putInt2(cameraSizeKey, cameraSize)
                applyFullScreenRatio()
            }
        })
        quickAction.addAction(builder)
        builder = QMUIQuickAction.Action()
        builder.icon(R.mipmap.ic_camera_size2)
        builder.text("3:4")
        builder.onClick(object : QMUIQuickAction.OnClickListener {
            override fun onClick(
                quickAction: QMUIQuickAction,
                action: QMUIQuickAction.Action,
                position: Int
            ) {
                quickAction.dismiss()
                if (cameraSize == 2) return

                cameraSize = 2
                mSpUtils.putInt2(cameraSizeKey, cameraSize)
                applyPreviewRatio(3, 4, R.mipmap.ic_camera_size2)
            }
        })
        quickAction.addAction(builder)
        builder = QMUIQuickAction.Action()
        builder.icon(R.mipmap.ic_camera_size3)
        builder.text("1:1")
        builder.onClick(object : QMUIQuickAction.OnClickListener {
            override fun onClick(
                quickAction: QMUIQuickAction,
                action: QMUIQuickAction.Action,
                position: Int
            ) {
                quickAction.dismiss()
                if (cameraSize == 3) return

                cameraSize = 3
                mSpUtils.putInt2(cameraSizeKey, cameraSize)
                applyPreviewRatio(1, 1, R.mipmap.ic_camera_size3)
            }
        })
        quickAction.addAction(builder)
        quickAction.show(ib_cameraSize)
    }

    private fun initCameraSettings() {
        mSpUtils = PreferenceStore(this, spName)
        // 初始化视图尺寸模式
        cameraSize = mSpUtils.getInt2(cameraSizeKey, cameraSize)
        // Mode 0, or any unknown code, keeps the layout from the XML.
        when (cameraSize) {
            // 正方形
            3 -> applyPreviewRatio(1, 1, R.mipmap.ic_camera_size3)
            // 3:4 比例
            2 -> applyPreviewRatio(3, 4, R.mipmap.ic_camera_size2)
            else -> {}
        }
        // 读取延时设置
        countDown = mSpUtils.getInt2(countDownKey, countDown)
        // Only the 3-second value updates the timer display and icon; a stored 0 leaves the
        // defaults.
        if (countDown == 3) {
            ct_countDown.setSecond(countDown.toString())
            ib_countDown.setImageResource(R.mipmap.ic_camera_count_down2)
        }

        // 点击预览区域隐藏滤镜面板并对焦
        fl_camera.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                setFilterVisible(false)
                if (cameraView != null) {
                    // Touch coordinates are in fl_camera's own space; the focus ring stays up
                    // until the engine reports that focusing has finished.
                    cfv_focus.startFocus(event.x, event.y)
                    cameraView?.cameraEngine2?.focusOnPoint(event.x, event.y, object : CameraEngine.FocusCallback {
                        override fun onFocusFinished() {
                            cfv_focus.focusFinish()
                        }
                    })
                }
            }
            // Returning false leaves the touch event unconsumed.
            false
        }
    }

    private fun bindClickListeners() {
        ib_cameraSize.setOnClickListener { showSizePopup() }
        ib_countDown.setOnClickListener { toggleCountDown() }
        // Fires when the timer set in takePhoto runs out.
        ct_countDown.setListener(object : CountdownView.CountdownListener {
            override fun onFinish() {
                cameraView?.cameraEngine2?.takePhoto()
            }
        })
        qib_flash.setOnClickListener { switchFlash() }
        // This button runs toggleFlash, which switches between the front and back cameras.
        b_flashControl.setOnClickListener { toggleFlash() }
        // 多媒体选择器
        val mediaPicker =
            registerForActivityResult(MediaPickerContract()) { result ->
                if (result.isSuccess) {
                    // Only the first picked item is used; as after a shot, this activity stays while
                    // the image loads for PsSaveActivity, and closes when that screen returns OK.
                    val path = (result.data[0] as MediaBean).path
                    openSavedPhoto(path)
                }
            }
        ib_cameraAlbum.setOnClickListener {
            setFilterVisible(false)
            val config = MediaPickerParameter()
            config.picture()
            mediaPicker.launch(config)
        }
        qib_take_photo.setOnClickListener { takePhoto() }
        b_filter.setOnClickListener {
            // Tapping toggles the filter panel between visible and gone.
            val show = cl_filter.visibility != View.VISIBLE
            setFilterVisible(show) //切换滤镜的显输状态
        }
    }

    override fun doOnBackPressed() {
        // A back press first closes an open filter panel; only when it is already hidden does it
        // go to the base handling.
        if (cl_filter.visibility == View.VISIBLE) {
            setFilterVisible(false) //隐藏滤镜列表
        } else {
            super.doOnBackPressed()
        }
    }
}
