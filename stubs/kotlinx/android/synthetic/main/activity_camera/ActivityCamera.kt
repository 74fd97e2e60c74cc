// Stand-in for what Kotlin Android Extensions generates for layout activity_camera (its
// compiler plugin does not run here): one view property per id, looked up on each read.
// findViewById is @Nullable in the SDK jar, so a missing view fails here, at the read.
package kotlinx.android.synthetic.main.activity_camera

import android.app.Activity
import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zero.magicshow.widget.CountdownView
import com.zero.magicshow.widget.FocusView
import tai.mengzhu.circle.R

/**
 * Kotlin Android Extensions caches each view per Activity after the first lookup; these properties
 * call findViewById again on every read.
 */
val Activity.topBarLayout: QMUITopBarLayout get() = findViewById<QMUITopBarLayout>(R.id.topBarLayout)!!
val Activity.empty_view: QMUIEmptyView get() = findViewById<QMUIEmptyView>(R.id.empty_view)!!
val Activity.fl_camera_container: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_camera_container)!!
val Activity.fl_camera: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_camera)!!
val Activity.cfv_focus: FocusView get() = findViewById<FocusView>(R.id.cfv_focus)!!
val Activity.ct_countDown: CountdownView get() = findViewById<CountdownView>(R.id.ct_countDown)!!
val Activity.qib_flash: QMUIAlphaImageButton get() = findViewById<QMUIAlphaImageButton>(R.id.qib_flash)!!
val Activity.qib_take_photo: QMUIAlphaImageButton get() = findViewById<QMUIAlphaImageButton>(R.id.qib_take_photo)!!
val Activity.ib_cameraSize: QMUIAlphaImageButton get() = findViewById<QMUIAlphaImageButton>(R.id.ib_cameraSize)!!
val Activity.ib_countDown: QMUIAlphaImageButton get() = findViewById<QMUIAlphaImageButton>(R.id.ib_countDown)!!
val Activity.ib_cameraAlbum: QMUIAlphaImageButton get() = findViewById<QMUIAlphaImageButton>(R.id.ib_cameraAlbum)!!
val Activity.b_flashControl: Button get() = findViewById<Button>(R.id.b_flashControl)!!
val Activity.b_filter: Button get() = findViewById<Button>(R.id.b_filter)!!
val Activity.cl_filter: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.cl_filter)!!
val Activity.recycler_camera_filter: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_camera_filter)!!
